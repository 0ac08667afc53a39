/*
 * Reads an account balance with a no-argument request. The view receives a single
 * MchBalanceViewListResult, or a message string on failure.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MchBalanceViewListResult;

public interface CommissionRevenuesFContract {
    interface IPresenter extends IBasePresenter<IView> {
        //先获佣金账户余额
        void getBalance();
    }

    interface IView extends IBaseView {
        void getBalanceSuccess(MchBalanceViewListResult data);

        void getBalanceFail(String msg);
    }
}
