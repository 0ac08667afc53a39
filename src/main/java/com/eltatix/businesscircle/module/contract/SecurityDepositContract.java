/*
 * Declares the deposit screen's contract. The presenter loads a record detail or asks for a
 * refund, neither taking arguments. The view gets a SecurityDeposit or a message on success and a
 * message on failure.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.SecurityDeposit;

/**
 * 保证金
 */
public interface SecurityDepositContract {

    interface IView extends IBaseView {
        void getRecordDetailSuccess(SecurityDeposit data);

        void getRecordDetailFail(String msg);

        /**
         * Refund success delivers only a String message, not a model.
         */
        void getRefundSuccess(String msg);

        void getRefundFail(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getRecordDetail();

        void getRefund();
    }
}
