/*
 * Lists Logisticstemp templates, deletes one, and sets the default among them. Each of the three
 * void presenter calls has a Success/Fail pair on the view, and only the list call returns data.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.Logisticstemp;

import java.util.HashMap;
import java.util.List;

public interface ExpressTemplateContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getLogisticstemp();
        void deleteTemp(int id);
        /**
         * Unlike deleteTemp, which takes an int id, this takes a HashMap of String to Object, so
         * its keys are not checked at compile time.
         */
        void Defaultemp(HashMap<String, Object> params);
    }

    interface IView extends IBaseView {
        void getLogisticstempSuccess(List<Logisticstemp> logisticstemps);
        void getLogisticstempFail(String msg);
        void deleteTempSuccess(String msg);
        void deleteTempFail(String msg);
        void DefaultempSuccess(String msg);
        void DefaultempFail(String msg);
    }
}
