/*
 * Loads collection device entries as a list of CollectionToolsModel. The request takes no
 * arguments, so any scoping to an account happens inside the implementation.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CollectionToolsModel;

import java.util.List;

public interface CollectionToolsContract {
    interface IPresenter extends IBasePresenter<IView> {
        void obtainCollectionDevice();
    }

    interface IView extends IBaseView {
        void obtainCollectionDeviceSuccess(List<CollectionToolsModel> data);
        void obtainCollectionDeviceFail(String msg);
    }
}
