/*
 * Declares the contract for loading one turnover detail by order number; the view receives a
 * TurnoverDetail on success or a message string on failure.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.TurnoverDetail;

/**
 * 营业额
 */
public interface TurnoverDetailsContract {
    interface IView extends IBaseView {

        void turnoverDetailsSuccess(TurnoverDetail result);

        void turnoverDetailsFail(String msg);
    }

    interface IPresenter extends IBasePresenter<TurnoverDetailsContract.IView> {

        void getTurnoverDetails(String orderNo);
    }
}
