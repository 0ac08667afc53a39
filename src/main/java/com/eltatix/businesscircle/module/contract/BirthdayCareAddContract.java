/*
 * Declares adding a birthday care rule from one double amount, with string results for success and
 * for failure.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface BirthdayCareAddContract {
    interface IPresenter extends IBasePresenter<IView> {
        void submitBirthdayCare(double consumeMoneyFee);
    }

    interface IView extends IBaseView {
        void submitBirthdayCareSuccess(String data);
        void submitBirthdayCareFail(String error);
    }
}
