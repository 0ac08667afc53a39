package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.Negotiations;

import java.util.List;

public interface AfterSaleContract {

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 获取协商
         */
        void getNegotiations(int type);

        /**
         * 获取退款中
         *
         * @param shopId 店铺id
         * @param status 发货状态
         */
        void getRefundOrder(int page, int pageSize, int shopId,int status,String startDate, String endDate, String keyword,int type);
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
