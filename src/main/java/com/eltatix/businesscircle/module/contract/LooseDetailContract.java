/*
 * Pairs a presenter that pages through merged bulk-goods order records for a fromMerSeqNo with a
 * view that receives a RoundOrder list or an error message. The records are filtered by type, a
 * start and end time and a keyword.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.RoundOrder;

import java.util.List;

public interface LooseDetailContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取散装商品合并订单列表
         void getRoundRecords(String fromMerSeqNo, int type, int pageNum, int pageSize, String startTime, String endTime, String keyWord);
     }

     interface IView extends IBaseView {
         //获取散装商品合并订单列表回调
         void getRoundRecordsSuccess(List<RoundOrder> resultList);
         void getRoundRecordsFail(String errorMessage);
     }
}
