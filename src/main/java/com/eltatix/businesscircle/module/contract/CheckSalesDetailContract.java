/*
 * Fetches one detail record by an order number string. On success the view receives the whole
 * BaseResponse wrapping a CheckSalesDetailModel, not just the model; on failure it receives a
 * message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CheckSalesDetailModel;

public interface CheckSalesDetailContract {
    interface IPresenter extends IBasePresenter<IView> {
        //获取详单信息
        void getCheckSalesDetail(String orderNo);
    }

    interface IView extends IBaseView {
        void getCheckSalesDetailSuccess(BaseResponse<CheckSalesDetailModel> data);
        void getCheckSalesDetailFail(String msg);
    }
}
