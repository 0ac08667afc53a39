/*
 * Declares the contract for filtering welfare flow statistics by date type, date range and page,
 * with lasterIndex passed through as given; the view receives one FuliStatisticsScreenView or a
 * failure message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.FuliStatisticsScreenView;

/**筛选*/
public interface WelfareSubsidyWaterScreenContract {
  interface IView extends IBaseView {
    void getFilterSuccess(FuliStatisticsScreenView result);

    void getFilterFail(String msg);
  }

  interface IPresenter extends IBasePresenter<IView> {
    /**筛选*/
    void getFilter(int dateType,int page , int limit , String startDate,
                           String endDate,int lasterIndex);

  }
}
