/*
 * Pairs a presenter that fetches the parcel list for one order code with a view that receives a
 * NewParcel list or an error message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.NewParcel;

import java.util.List;

public interface MultiPackageContract {

     interface IPresenter extends IBasePresenter<IView> {
         //获取物流
         void expressesList(String orderCode);

     }

     interface IView extends IBaseView {
         void expressesListSuccess(List<NewParcel> resultList);
         void expressesListFail(String errorMessage);
     }
}
