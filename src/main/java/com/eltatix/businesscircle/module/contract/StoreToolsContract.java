/*
 * Declares one argument-free request for equipment types. The view receives either a list of
 * StoreToolsModel items or a String failure message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.StoreToolsModel;

import java.util.List;

/**
 * 门店工具
 */
public interface StoreToolsContract {

    interface IView extends IBaseView {
        void getEquipmentTypesSuccess(List<StoreToolsModel> data);

        void getEquipmentTypesFail(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getEquipmentTypes();
    }
}
