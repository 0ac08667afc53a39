/*
 * Pairs a presenter that requests a refund-only return of a member order by its numeric id with a
 * view that receives a result string or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface OpenVipPivilegeDetailsContract {

     interface IPresenter extends IBasePresenter<IView> {
         //仅退款回售会员订单
         void returnCapital(int orderId);
     }

     interface IView extends IBaseView {
         //仅退款回售会员订单-获取
         void returnCapitalSuccess(String result);
         void returnCapitalFail(String errorMessage);
     }
}
