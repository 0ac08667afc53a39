/*
 * Pairs a presenter with a view. The presenter fetches a page of logistics orders, filtered by
 * delivery state, keywords and a start and end date-time, or the parcel list of one order number.
 * The view receives a list or an error message for each request.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.NewParcel;

import java.util.List;

public interface LogisticsOrderContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取数据
         void getLogisticsOrder(int deliveryOrderState,String keywords, String startDateTime, String endDateTime, int page);

         void expressesList(String orderNo);

     }

     interface IView extends IBaseView {
         void LogisticsOrderSuccess(List<LogisticsOrder> resultList);
         void LogisticsOrderFail(String errorMessage);

         void expressesListSuccess(List<NewParcel> resultList);
         void expressesListFail(String errorMessage);
     }
}
