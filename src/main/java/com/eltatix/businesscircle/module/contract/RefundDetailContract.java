/*
 * Declares the refund-detail screen's contract. The presenter loads an order by int id, sends
 * remark, refund-setting and delivery requests, and fetches an express list. The view gets a
 * LogisticsOrder, String messages or a String map back.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.LogisticsOrder;

import java.util.HashMap;

/**
 * 退款详情
 */
public interface RefundDetailContract {

    interface IView extends IBaseView {
        void getRefundDetailSuccess(LogisticsOrder data);

        void getRefundDetailFail(String msg);

        void RemarkSuccess(String msg);

        void RemarkFail(String msg);

        void RefundSetSuccess(String msg);

        void RefundSetFail(String msg);

        void deliverGoodsSuccess(String msg);

        void deliverGoodsFail(String msg);
        /**
         * Default empty bodies let views that never request the express list leave out these two
         * callbacks.
         */
        default void getExpresslistSuccess(HashMap<String, String> map) {
        }
        default void getExpresslistFailed(String msg) {

        }
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getRefundDetail(int orderId);

        /**
         * Remark, RefundSet and deliverGoods take a HashMap<String, Object> of request fields
         * rather than typed parameters, so the keys and value types are not checked at compile
         * time.
         */
        void Remark(HashMap<String, Object> map);

        void RefundSet(HashMap<String, Object> map);

        void deliverGoods(HashMap<String, Object> map);

        void getExpresslist();
    }
}
