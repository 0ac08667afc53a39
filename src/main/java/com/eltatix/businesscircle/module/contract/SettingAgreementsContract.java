/*
 * Declares the agreements screen's contract. One argument-free request loads a list of
 * UserAgreementResult items, and another loads an agreement URL as a String. Each has its own
 * success and fail callbacks.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.UserAgreementResult;

import java.util.List;

/**
 * 用户协议
 */
public interface SettingAgreementsContract {

    interface IView extends IBaseView {
        void getAgreementsSuccess(List<UserAgreementResult> data);

        void getAgreementsFail(String msg);

        void getAgreementUrlSuccess(String data);

        void getAgreementUrlFail(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getAgreements();

        void getAgreementUrl();
    }
}
