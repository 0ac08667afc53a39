/*
 * Requests one CollectionToolsGetDeviceModel, with no arguments, through getConditionsOfReceip.
 * The view receives the model, or a message string on failure.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CollectionToolsGetDeviceModel;

public interface CollectionToolsGetDeviceContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getConditionsOfReceip();
    }

    interface IView extends IBaseView {
        void getConditionsOfReceipSuccess(CollectionToolsGetDeviceModel data);
        void getConditionsOfReceipFail(String msg);
    }
}
