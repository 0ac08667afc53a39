/*
 * Declares after-sale screens: the negotiation history for one id, and a filtered, paged list of
 * refund orders. Each is answered with a list or an error string.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.Negotiations;

import java.util.List;

public interface AfterSaleContract {

    /**
     * getRefundOrder filters by several int codes, a keyword, and start and end time strings, with
     * the page number last.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 获取协商
         */
        void getNegotiations(int id);

        /**
         * 获取退款中
         */
        void getRefundOrder(int type, int state, int returnState,int orderBelong,String keywords, String startTime, String endTime,int page);
    }

    interface IView extends IBaseView {

        //获取协商
        void getNegotiationsSuccess(List<Negotiations> data);

        void getNegotiationsFail(String error);

        //获取退款
        void getRefundOrderSuccess(List<LogisticsOrder> data);

        void getRefundOrderFail(String error);
    }
}
