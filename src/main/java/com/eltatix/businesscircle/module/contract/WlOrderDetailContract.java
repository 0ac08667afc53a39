/*
 * Declares the contract for the logistics order detail screen, which loads the order and its
 * parcel list and saves a remark. The order and parcel queries take an order number, while Remark
 * takes a free-form map of request fields.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.NewParcel;

import java.util.HashMap;
import java.util.List;

/**
 * 物流订单详情
 */
public interface WlOrderDetailContract {

  interface IView extends IBaseView {
    void LogisticsDetailSuccess(LogisticsOrder result);

    void LogisticsDetailFail(String msg);

    void RemarkSuccess(String result);

    void RemarkFail(String msg);

    void expressesListSuccess(List<NewParcel> list);

    void expressesListFail(String msg);

  }

  interface IPresenter extends IBasePresenter<IView> {

    void getLogisticsDetail(String orderNo);

    public void Remark(HashMap<String, Object> map);

    void expressesList(String orderNo);
  }
}
