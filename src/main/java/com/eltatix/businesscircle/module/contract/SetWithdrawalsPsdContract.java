/*
 * Declares the contract for password, account and authorization settings. The presenter sends SMS
 * codes, submits withdrawal and login passwords, applies for account logout, binds or unbinds
 * authorizations and loads merchant info. The view hears back through success and fail pairs,
 * mostly carrying String messages. Every request has its own callbacks, except that
 * uploadAuthCode, getAuthToken, unbindAuth and unbindAuthWx each report through their own pair.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MechantInfoModel;

import java.util.HashMap;

/**
 * 设置密码
 */
public interface SetWithdrawalsPsdContract {

    interface IView extends IBaseView {
        void submitPsdSuccess(String msg);

        void submitPsdFail(String msg);

        void applyLogoutAccountSuccess(String msg);

        void applyLogoutAccountFail(String msg);

        void obtainMchInfoSuccess(HashMap<String, String> map);

        void obtainMchInfoFail(String msg);

        /**
         * Only the WeChat bind-code callbacks have default bodies here; every other IView method
         * must be implemented.
         */
        default void WxBindCodeSuccess(String msg) {
        }

        default void WxBindCodeFail(String msg) {
        }

        void uploadAuthCodeSuccess(String msg);

        void uploadAuthCodeFail(String msg);

        void getAuthTokenSuccess(String msg);

        void getAuthTokenFail(String msg);

        void unbindAuthSuccess(String msg);

        void unbindAuthFail(String msg);

        /**
         * updateMechantInfo takes no argument, yet its success returns a full MechantInfoModel.
         */
        void updateMechantInfoSuccess(MechantInfoModel data);

        void updateMechantInfoFail(String msg);

        /**
         * unbindAuthWx reports through this pair, separate from unbindAuth's pair, though both
         * requests take one String authcode.
         */
        void unbindAuthWxFail(String msg);

        void unbindAuthWxSuccess(String msg);

        void submitLoginPwdSuccess(String msg);

        void submitLoginPwdFail(String msg);

        void sendSmsFail(String msg);

        void sendSmsSuccess(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Three Strings in the order phone, code, password; swapping them still compiles.
         */
        void submitPsd(String phone, String code, String pwd);

        void applyLogoutAccount(String code);

        void obtainMchInfo();

        /**
         * The request is getWxBindCode, while its callbacks are WxBindCodeSuccess and
         * WxBindCodeFail, without the get prefix.
         */
        void getWxBindCode(String code);

        void uploadAuthCode(String authCode);

        /**
         * getAuthToken, unbindAuth and unbindAuthWx each take a single String authcode.
         */
        void getAuthToken(String authcode);
        void unbindAuth(String authcode);
        void unbindAuthWx(String authcode);

        void updateMechantInfo();
        /**
         * code comes first, then loginPwd. Both are Strings, so swapping them still compiles.
         */
        void submitLoginPwd(String code,String loginPwd);
        /**
         * codeType is an int here, unlike the String code that applyLogoutAccount takes.
         */
        void sendSms(String phone, int codeType);
    }
}
