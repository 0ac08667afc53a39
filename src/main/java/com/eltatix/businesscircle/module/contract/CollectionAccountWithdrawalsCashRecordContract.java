/*
 * Fetches withdrawal records one page at a time by an int page number. The view receives a list of
 * CollectionAccountWithdrawalCashRecordModel or a failure message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CollectionAccountWithdrawalCashRecordModel;

import java.util.List;

public interface CollectionAccountWithdrawalsCashRecordContract {
    interface IPresenter extends IBasePresenter<IView> {
        void obtaiWithdrawalsCashRecord(int page);
    }

    interface IView extends IBaseView {
        void obtainWithdrawalsCashRecordSuccess(List<CollectionAccountWithdrawalCashRecordModel> list);
        void obtainWithdrawalsCashRecordFail(String msg);
    }
}
