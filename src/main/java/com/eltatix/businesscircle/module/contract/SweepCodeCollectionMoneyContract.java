/*
 * Declares the scan-to-collect payment contract. bScanC sends a scanned code and an amount, and
 * success yields a SweepCodeBScanCModel. bScanCQueryResult takes an orderNo String, and success
 * yields a SwwpCodeBScanCResultModel.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.SweepCodeBScanCModel;
import com.eltatix.businesscircle.model.SwwpCodeBScanCResultModel;

/**
 * 扫码收款
 */
public interface SweepCodeCollectionMoneyContract {
    interface IView extends IBaseView {
        void bScanCSuccess(SweepCodeBScanCModel data);

        void bScanCFail(String msg);

        void bScanCQueryResultSuccess(SwwpCodeBScanCResultModel data);

        void bScanCQueryResultFail(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * code is the scanned String and money is a double amount.
         */
        void bScanC(String code, double money);

        void bScanCQueryResult(String orderNo);
    }
}
