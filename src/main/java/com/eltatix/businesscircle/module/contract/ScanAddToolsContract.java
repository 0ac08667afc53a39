/*
 * Declares the calls behind adding a device by scanning: listing QR codes by an int type, querying
 * a code's type and verifying a scanned string. Each request has success and fail callbacks on the
 * view. Every request takes a String result, and every success callback also carries a String
 * result.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MineQrcodeModel;

import java.util.HashMap;
import java.util.List;

/**
 * 扫码添加设备
 */
public interface ScanAddToolsContract {

    interface IView extends IBaseView {
        void obtainQrcodeSuccess(List<MineQrcodeModel> data, String result);

        void obtainQrcodeFail(String msg);

        /**
         * Delivers a result code with the qrCode and result that queryQrcodeType was given.
         */
        void queryQrcodeTypeSuccess(int code, long qrCode, String result);

        void queryQrcodeTypeFail(String msg);

        /**
         * Verification success hands back a HashMap<String, String> rather than a typed model.
         */
        void verificationQrcodeSuccess(HashMap<String, String> data, String result);

        void verificationQrcodeFail(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void obtainQrcode(int type, String result);

        /**
         * qrCode is a long, so codes beyond int range fit. The String result travels alongside it.
         */
        void queryQrcodeType(long qrCode, String result);

        void verificationQrcode(String result);

    }

}
