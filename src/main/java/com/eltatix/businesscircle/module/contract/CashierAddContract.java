/*
 * Declares one request, submitAccount, which takes a mobile number and a user name; its outcome
 * returns to the view as a success or failure message string.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface CashierAddContract {
    interface IPresenter extends IBasePresenter<IView> {
        void submitAccount(String mobile,String userName);
    }

    interface IView extends IBaseView {
        void submitAccountSuccess(String msg);
        void submitAccountFail(String msg);
    }
}
