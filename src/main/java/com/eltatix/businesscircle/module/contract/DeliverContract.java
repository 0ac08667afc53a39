/*
 * Loads an express list, ships goods from a parameter map and looks up logistics by order number.
 * The express-list callbacks have empty defaults. The four shipping and logistics callbacks are
 * abstract.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.LogisticsOrder;

import java.util.HashMap;

public interface DeliverContract {
    interface IPresenter extends IBasePresenter<IView> {
        //获取物流公司列表
        void getExpresslist();

        void deliverGoods(HashMap<String, Object> params);

        void getLogisticsDetail(String orderNo);
    }

    interface IView extends IBaseView {

        /**
         * The list arrives as a HashMap<String, String>, and a HashMap has no defined iteration
         * order.
         */
        default void getExpresslistSuccess(HashMap<String, String> data) {

        }
        default void getExpresslistFailed(String msg) {
        }

        void deliverGoodsSuccess(String data);

        void deliverGoodsFail(String msg);

        void LogisticsDetailSuccess(LogisticsOrder data);

        void LogisticsDetailFail(String msg);
    }
}
