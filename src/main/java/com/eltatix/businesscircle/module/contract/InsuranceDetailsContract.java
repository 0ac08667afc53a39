/*
 * Makes one argument-free request for insurance details. Success delivers an InsuranceDetailsModel
 * and failure delivers a message, through methods named obtainInsuranceInfo rather than
 * obtainInsuranceDetails.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.InsuranceDetailsModel;

public interface InsuranceDetailsContract {

    interface IPresenter extends IBasePresenter<IView> {
        void obtainInsuranceDetails();
    }

    interface IView extends IBaseView {
        void obtainInsuranceInfoSuccess(InsuranceDetailsModel result);

        void obtainInsuranceInfoFail(String msg);


    }
}
