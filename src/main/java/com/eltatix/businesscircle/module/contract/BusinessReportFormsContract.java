package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.BusinessReportFormsModel;

public interface BusinessReportFormsContract {

    interface IPresenter extends IBasePresenter<IView> {
        /*获取营业额报表*/
        void obtainBusinessReoprtForms(int dateType, int page, int shopId, int menuDateId, String date);
    }

    interface IView extends IBaseView {
        void obtainBusinessReoprtFormsSuccess(BusinessReportFormsModel businessReportFormsModel);

        void obtainBusinessReoprtFormsFail(String error);
    }
}
