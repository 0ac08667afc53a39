/*
 * Declares a single toggle. changeType sends the wanted lock state, and the view is told the
 * result by message, with the success also carrying an isLock flag.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

/**
 * 锁定登录模式
 */
public interface SettingLockGuestContract {



    interface IView extends IBaseView {
        /**
         * isLock in the success callback lets the view set its state from the result instead of
         * remembering what it requested.
         */
        void changeTypeSuccess(String msg, boolean isLock);

        void changeTypeFail(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void changeType(boolean isLock);
    }
}
