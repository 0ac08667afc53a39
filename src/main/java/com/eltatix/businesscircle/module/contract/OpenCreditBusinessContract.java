/*
 * Pairs a presenter that fetches the credit service products, taking no arguments, with a view
 * that receives an OpenCreditBusinessModel list or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.OpenCreditBusinessModel;

import java.util.List;

public interface OpenCreditBusinessContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取信用通产品列表
         void obtainVipProducts();
     }

     interface IView extends IBaseView {
         //获取信用通产品列表
         void obtainVipProductsSuccess(List<OpenCreditBusinessModel> result);
         void obtainVipProductsFail(String errorMessage);
     }
}
