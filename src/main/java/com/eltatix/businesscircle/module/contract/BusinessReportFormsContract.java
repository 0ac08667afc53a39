/*
 * Declares a turnover report query by year, month, day, report type and merchant id. The date
 * parts are separate ints, and the view gets a BusinessReportFormsModel or an error string.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.BusinessReportFormsModel;

public interface BusinessReportFormsContract {

    interface IPresenter extends IBasePresenter<IView> {
        /*获取营业额报表*/
        void obtainBusinessReoprtForms(int year, int month, int day, int reportType, String mchId);
    }

    interface IView extends IBaseView {
        void obtainBusinessReoprtFormsSuccess(BusinessReportFormsModel businessReportFormsModel);

        void obtainBusinessReoprtFormsFail(String error);
    }
}
