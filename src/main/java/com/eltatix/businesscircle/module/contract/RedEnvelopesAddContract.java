/*
 * Declares the two halves of creating a red envelope. The presenter, bound to IView through
 * IBasePresenter, takes a full submission, a picture upload or a money amount for a rate lookup.
 * The view receives each outcome through typed callbacks.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.model.BirthdayRateModelModel;

import okhttp3.MultipartBody;

/**
 * 红包新增
 */
public interface RedEnvelopesAddContract {

    interface IView extends IBaseView {
        void submitRedEnvelopesSuccess(AlipayAndWechatParamsModel data);

        void submitRedEnvelopesFail(String msg);

        void uploadPicSuccess(String picUrl);

        void uploadPicFail(String msg);

        /**
         * The rate lookup has only this success callback; the contract declares no fail method for
         * getRate.
         */
        void getRateSuccess(BirthdayRateModelModel rate);
    }

    /**
     * uploadPic takes a ready okhttp MultipartBody.Part, and its success returns the picture URL
     * as a String.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Eleven positional arguments, several of the same type, so swapped values still compile.
         * Success hands back an
         * AlipayAndWechatParamsModel, not a message.
         */
        void submitRedEnvelopes(String title, String detail, double payAmount, int count, String startTime,
                                String img, double longitude, double latitude, String address, String cityCode, int payType);

        void uploadPic(MultipartBody.Part file);

        /**
         * money is a double, the same type as payAmount in submitRedEnvelopes.
         */
        void getRate(double money);
    }
}
