/*
 * Pairs presenter requests to list, delete and fetch red envelopes with view callbacks for their
 * results. Deleting and fetching take an int id; listing takes no arguments.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.RedEnvelopesDetailModel;
import com.eltatix.businesscircle.model.RedEnvelopesModel;

import java.util.List;

/**
 * 红包活动
 */
public interface RedEnvelopesContract {

    interface IView extends IBaseView {
        void obtainRedEnvelopesSuccess(List<RedEnvelopesModel> data);

        /**
         * The list failure is named obtainRedEnvelopesListFail, not obtainRedEnvelopesFail, so
         * implementers must match this exact name.
         */
        void obtainRedEnvelopesListFail(String msg);

        void deleteRedEnvelopesSuccess(String msg);

        void deleteRedEnvelopesFail(String msg);

        /**
         * Fetching one envelope has only this success callback; no fail method is declared for
         * getRedEnvelopes.
         */
        void getRedEnvelopesSuccess(RedEnvelopesDetailModel data);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void obtainRedEnvelopes();

        void deleteRedEnvelopes(int id);

        void getRedEnvelopes(int id);
    }
}
