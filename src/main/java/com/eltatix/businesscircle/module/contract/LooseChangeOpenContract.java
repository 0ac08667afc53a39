/*
 * Pairs a presenter for setting up a mini-program feature with a view of Success and Fail
 * callbacks. The presenter reads the settings and index data, sends a verification code to a phone
 * and verifies it, reads and sets the module info, and pauses the feature or creates it from a
 * parameter map. Every request has one Success callback carrying a model or a string, and one Fail
 * callback carrying an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.ModeInfo;
import com.eltatix.businesscircle.model.WxIndex;

import java.util.HashMap;

public interface LooseChangeOpenContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取小程序配置
         void getWxSetting();
         //获取微信数据
         void getWxIndex();
         //发送验证码
         void sendCodeMoney(String phone, int type);
         //验证码开通
         void VerifyCodeMoney(String phone, String verificationCode);
         //获取模块信息
         void ModeInfo();
         //设置模块
         void setModel(HashMap<String, Object> params);
         //暂停
         void WxClose();
         //开通
         void WxCreate(HashMap<String, Object> params);
     }

     interface IView extends IBaseView {
         /**
          * The settings result is a single WxIndex, the same type that getWxIndexSuccess receives,
          * so the parameter name resultList does not mean a list.
          */
         void getWxSettingSuccess(WxIndex resultList);
         void getWxSettingFail(String errorMessage);
         //获微信数据
         void getWxIndexSuccess(WxIndex data);
         void getWxIndexFail(String errorMessage);
         //发送验证码
         void sendCodeMoneySuccess(String data);
         void sendCodeMoneyFail(String errorMessage);
         //验证码开通
         void VerifyCodeMoneySuccess(String data);
         void VerifyCodeMoneyFail(String errorMessage);
         //获取模块信息
         void ModeInfoSuccess(ModeInfo data);
         void ModeInfoFail(String errorMessage);
         //设置模块
         void setModelSuccess(String str);
         void setModelFail(String errorMessage);
         //暂停
         void WxCloseSuccess(String str);
         void WxCloseFail(String errorMessage);
         //开通
         void WxCreateSuccess(String str);
         void WxCreateFail(String errorMessage);

     }
}
