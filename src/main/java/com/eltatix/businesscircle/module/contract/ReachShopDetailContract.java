/*
 * Pairs a presenter with a view. The presenter loads one pickup order's detail by order number,
 * submits a pickup number for an order, and submits a remark from a parameter map. The view
 * receives a LogisticsOrder, a string or an error message for each request.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.LogisticsOrder;

import java.util.HashMap;

public interface ReachShopDetailContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取数据
         void getPickupsDetail(String  orderNo);
         void pickupsSet(String  orderNo, String  pickupNo);
         //提交备注
         void Remark(HashMap<String, Object> map);

     }

     interface IView extends IBaseView {
         void PickupsDetailSuccess(LogisticsOrder data);
         void PickupsDetailFail(String errorMessage);


         void pickupsSetSuccess(String  data);
         void pickupsSetFail(String errorMessage);


         void RemarkSuccess(String data);
         void RemarkFail(String errorMessage);
     }
}
