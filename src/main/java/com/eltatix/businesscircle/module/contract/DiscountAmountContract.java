/*
 * Bundles three unrelated reads under one presenter: return statistics, a paged and
 * keyword-filtered return list between two date Strings, and a message center page filtered by an
 * int noticeType. All six callbacks are abstract.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.MchReturnMonthViewListResult;
import com.eltatix.businesscircle.model.MchReturnViewResult;
import com.eltatix.businesscircle.model.MessageCenterModel;

import java.util.List;

public interface DiscountAmountContract {
    /**
     * obtainMessageCenter takes a page but no page size, while getReturnMonth takes both.
     */
    interface IPresenter extends IBasePresenter<IView> {
        //企业号获取退款未退款统计
        void getReturnStatistics();
        //企业号账户流水明细列表
        void getReturnMonth(int page,int pageSize,String starttime, String endtime,String keyword);
//获取系统消息
        void obtainMessageCenter(int page,int noticeType);
    }

    interface IView extends IBaseView {
        void getReturnStatisticsSuccess(MchReturnViewResult data);
        void getReturnStatisticsFail(String msg);
        void getReturnMonthSuccess(List<MchReturnMonthViewListResult> data);
        void getReturnMonthFail(String msg);
        void obtainMessageCenterSuccess(List<MessageCenterModel> data);
        void obtainMessageCenterFail(String msg);
    }
}
