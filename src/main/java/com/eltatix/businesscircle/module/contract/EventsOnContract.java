/*
 * Contract for a screen that creates and reads a setting record, sends and verifies a code for a
 * phone number, and fetches a mode record. Every presenter method returns void and has a
 * Success/Fail pair on the view. getWxIndex and getWxSetting both deliver a WxIndex, and ModeInfo
 * delivers a ModeInfo.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ModeInfo;
import com.eltatix.businesscircle.model.WxIndex;

import java.util.HashMap;

public interface EventsOnContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Parameters go in a HashMap of String to Object, so the compiler does not check the keys
         * or the value types.
         */
        void WxCreate(HashMap<String,Object> params);
        void getWxIndex();
        void getWxSetting();
        /**
         * The phone is a String and type is an int. VerifyCodeMoney takes the same phone with the
         * code as a String, and both calls report back only with message strings.
         */
        void sendCodeMoney(String phone, int type);
        void VerifyCodeMoney(String phone, String code);
        void ModeInfo();
    }

    interface IView extends IBaseView {
        void WxCreateSuccess(String msg);
        void WxCreateFail(String msg);
        void getWxIndexSuccess(WxIndex wxIndex);
        void getWxIndexFail(String msg);
        void getWxSettingSuccess(WxIndex wxIndex);
        void getWxSettingFail(String msg);
        void sendCodeMoneySuccess(String msg);
        void sendCodeMoneyFail(String msg);
        void VerifyCodeMoneySuccess(String msg);
        void VerifyCodeMoneyFail(String msg);
        void ModeInfoSuccess(ModeInfo wxIndex);
        void ModeInfoFail(String msg);
    }
}
