/*
 * Declares password recovery with two requests, sending an SMS and resetting with mobile,
 * verification code and new password. The view gets a message string for the success and the
 * failure of each.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface BackPsdContract {
    interface IPresenter extends IBasePresenter<IView>{
        //发送短信
        void sendSms(String mobile,int smsType);
        //重置密码
        void backPsd(String mobile,String verifyCode,String password);
    }

    interface IView extends IBaseView{
        void sendSmsSuccess(String message);
        void sendSmsFail(String message);

        void backPsdSuccess(String message);
        void backPsdFail(String message);
    }
}
