/*
 * Makes a single argument-free switchLock request, whose outcome reaches the view as a message
 * through switchLockSuccess or switchLockFail.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface InvitationCodeContract {
    interface IPresenter extends IBasePresenter<IView> {
        void switchLock();
    }

    interface IView extends IBaseView {
        void switchLockSuccess(String msg);
        void switchLockFail(String msg);
    }
}
