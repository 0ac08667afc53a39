/*
 * Declares the presenter and view for editing a payment-code device. There are three void
 * requests, keyed by a device id or a bill number, and the view answers each with a Success and a
 * Fail method that carry a message string.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface EditPaymentCodeContract {
    interface IPresenter extends IBasePresenter<IView> {
        void updateVoiceType(String deviceId,int device_voice_type);
        /**
         * collectionMoney is a double here, unlike the int voice type passed to updateVoiceType.
         */
        void setDeviceInfo(String deviceBillNo,String name,double collectionMoney);
        /**
         * state is a plain int, and nothing in the contract limits its range.
         */
        void updateVoicCancel(String deviceBillNo,int state);
    }

    interface IView extends IBaseView {
        /**
         * Besides the message, success carries an int voice type, which has the same type as the
         * device_voice_type argument of updateVoiceType.
         */
        void updateVoiceTypeSuccess(String msg,int devicevoicetype);
        void updateVoiceTypeFail(String msg);
        void setDeviceInfoSuccess(String msg);
        void setDeviceInfoFail(String msg);
        void updateVoicCancelSuccess(String msg);
        void updateVoicCancelFail(String msg);
    }
}
