/*
 * Pairs a presenter that submits a random full-reduction offer with a view that receives a result
 * string or an error message. The offer is made from a limit amount, a minimum and maximum coupon
 * amount, and a start and end time.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface RandomFullReductionAddContract {

     interface IPresenter extends IBasePresenter<IView> {
         //提交随机满减
         void submitRandomFullReduction(double limitAmount, double couponAmountMin, double couponAmountMax, String startTime, String endTime);
     }

     interface IView extends IBaseView {
         //提交随机满减-返回
         void submitRandomFullReductionSuccess(String data);
         void submitRandomFullReductionFail(String errorMessage);
     }
}
