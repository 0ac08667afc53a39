/*
 * Contracts for a cashier screen that keeps a list of quick amounts, reads an amount limit and
 * sends a cScanB request with a total amount. Every IView method here is abstract, so a view must
 * implement all ten callbacks.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

import java.util.List;

public interface CashierContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * addQuickSum and deltetQuickSum take a list position along with the amount. Their success
         * callbacks hand the position back, so the view can tell which entry a reply is for.
         */
        void addQuickSum(int position, double amount);

        void getQuickSum();

        void deltetQuickSum(int position, double amount);

        void getQuickSumLimit();

        void cScanB(double totalAmount);
    }

    interface IView extends IBaseView {
        //c扫b收款码支付
        void cScanBSuccess(String msg);

        void cScanBFail(String msg);

        //获取收银台金额限制
        void getQuickSumLimitSuccess(Double maxAmount);

        void getQuickSumLimitFail(String msg);

        //删除金额
        void deltetQuickSumSuccess(int position, String msg);

        void deltetQuickSumFail(String msg);

        //获取金额
        void getQuickSumSuccess(List<Double> data);

        void getQuickSumFail(String msg);

        //新增收银台金额
        void addQuickSumSuccess(int position, String msg);

        void addQuickSumFail(String msg);
    }
}
