/*
 * Five paged commission-record queries report through only three success/failure pairs. Those
 * pairs deliver a list of AccountRecordsViewListResult, a single AccountRecordsViewListResultData,
 * or a list of CommissionFuLiRecordList.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.AccountRecordsViewListResultData;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;

import java.util.List;

/**
 * Paging arguments vary across requests: some take page and others pageNum, and two add
 * lasterIndex. Fill each call exactly as declared.
 */
public interface CommissionRevenuesDetailContract {
    /**
     * The filtered requests take a type string first and the unfiltered ones do not.
     */
    interface IPresenter extends IBasePresenter<IView> {
        //先获佣金交易记录（全部）
        void getWaterNoType(int page,int pageSize,int status,String time,String endTime,int orderId,int isPromotion,int type);
        //先获佣金交易流水（筛选）
        void getWater(String type,int location,int pageNum,int pageSize,String startTime,String endTime,int lasterIndex,int year,int month);
        //按天查看数据列表（全部
        void getWaterNoTypeDate(int id,int page,int pageSize,int status,String time,String endTime,int isPromotion);
        //按天查看数据列表（筛选
        void getWaterDate(String type,int dateType,int pageNum,int pageSize,String startTime,String endTime,int lasterIndex);
        //先获福利佣金交易明细
        void getFuli(int pageNum,int pageSize,String startTime,String endTime);
    }

    /**
     * There are no defaults here, so a view must implement all six callbacks even if it issues
     * only one kind of request.
     */
    interface IView extends IBaseView {
        void getWaterSuccess(List<AccountRecordsViewListResult> data);
        void getWaterFail(String msg);
        /**
         * Unlike getWaterSuccess, this callback receives a single data object rather than a list.
         */
        void getWaterDateSuccess(AccountRecordsViewListResultData data);
        void getWaterDateFail(String msg);
        void getFuliSuccess( List<CommissionFuLiRecordList> data);
        void getFuliFail(String msg);
    }
}
