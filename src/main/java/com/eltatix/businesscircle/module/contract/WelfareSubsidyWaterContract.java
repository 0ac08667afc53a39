/*
 * Declares the contract for the welfare flow screen: getStatistics loads a FuliStatisticsView, and
 * transferToJuyouke triggers a transfer whose outcome arrives as a string. Neither call takes
 * arguments.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.FuliStatisticsView;

/**水流数据*/
public interface WelfareSubsidyWaterContract {
  interface IView extends IBaseView {
    void getStatisticsSuccess(FuliStatisticsView result);

    void getStatisticsFail(String msg);

    void transferToJuyoukeSuccess(String result);

    void transferToJuyoukeFail(String msg);
  }

  interface IPresenter extends IBasePresenter<IView> {
    void getStatistics();
    void transferToJuyouke();
  }
}
