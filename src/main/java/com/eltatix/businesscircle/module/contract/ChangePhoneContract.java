package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface ChangePhoneContract {
    interface IPresenter extends IBasePresenter<IView> {
        void submitChange(String oldPhone, int oldPhoneCode,String newPhone,int newPhoneCode);

        void sendSms(String phone,int codeType);
    }

    interface IView extends IBaseView {
        void submitChangeSuccess(String msg);
        void submitChangeFail(String msg);

        /**
         * Both SMS callbacks hand codeType back, so one view serving several pages can tell which
         * request a reply belongs to.
         */
        void sendSmsSuccess(String msg,int codeType);
        void sendSmsFail(String msg,int codeType);

    }
}
