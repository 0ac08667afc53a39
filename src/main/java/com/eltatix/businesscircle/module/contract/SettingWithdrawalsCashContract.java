/*
 * Declares the withdrawal screen's contract. The presenter loads channel info and a withdrawal
 * fee, neither taking arguments. The view receives a SettingWithdrawalsCashModel or a fee on
 * success and a String message on failure.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.SettingWithdrawalsCashModel;

/**
 * 提现
 */
public interface SettingWithdrawalsCashContract {

    interface IView extends IBaseView {
        void obtainChannelsInfoSuccess(SettingWithdrawalsCashModel data);

        void obtainChannelsInfoFail(String msg);

        /**
         * The fee arrives as a bare double with no model around it, and the request sends no
         * amount.
         */
        void queryWithdrawalsCashFeeSuccess(double data);

        void queryWithdrawalsCashFeeFail(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void obtainChannelsInfo();

        void queryWithdrawalsCashFee();
    }
}
