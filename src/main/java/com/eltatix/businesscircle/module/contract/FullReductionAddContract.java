/*
 * Submits one full-reduction entry made of an amount and a favouramount, both doubles, and a start
 * and end time as Strings. The view is answered with a Success or Fail message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface FullReductionAddContract {
    interface IPresenter extends IBasePresenter<IView> {
        void submitFullReduction(double amount, double favouramount, String startTime, String endTime);
    }

    interface IView extends IBaseView {
        void submitFullReductionSuccess(String msg);

        void submitFullReductionFail(String msg);
    }
}
