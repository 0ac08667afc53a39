/*
 * Pairs a presenter with a view. The presenter pages through pickup orders, filtered by delivery
 * state, keyword and a start and end time, and it submits a pickup number for an order number. The
 * view receives a LogisticsOrder list, a result string or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.LogisticsOrder;

import java.util.List;

public interface ReachShopContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取数据
         void getPickupsOrder(int deliveryOrderState, String keyword, String startTime, String endTime, int page);

         /**
          * pickupNo is sent together with orderNo. The outcome arrives through pickupsSetSuccess or
          * pickupsSetFail.
          */
         void pickupsSet(String  orderNo, String  pickupNo);

     }

     interface IView extends IBaseView {
         void getPickupsOrderSuccess(List<LogisticsOrder> resultList);
         void getPickupsOrderFail(String errorMessage);


         void pickupsSetSuccess(String  data);
         void pickupsSetFail(String errorMessage);
     }
}
