/*
 * Declares the contract for the welfare subsidy page, which issues two independent paged queries:
 * account flow records through getWater and welfare commission records through getFuli. Each query
 * has its own success and failure callback pair on the view, so the view can tell which query a
 * result or error belongs to.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;

import java.util.List;

/**
 * 福利补贴页面
 */
public interface WelfareSubsidyContract {
  interface IView extends IBaseView {
    void getFuliSuccess(List<CommissionFuLiRecordList> list);

    void getFuliFail(String msg);

    void getWaterSuccess(List<AccountRecordsViewListResult> water);

    void getWaterFail(String msg);
  }

  interface IPresenter extends IBasePresenter<IView> {
    /**获取流水*/
    void getWater(String type, int location , int page , int limit,
                  String startDate,String endDate,int lasterIndex,int year,int month);

    /**福利佣金交易记录*/
    void getFuli( int page , int limit , String startDate, String endDate);
  }
}
