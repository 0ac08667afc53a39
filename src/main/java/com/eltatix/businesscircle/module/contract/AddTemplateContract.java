/*
 * Declares adding a logistics template: the presenter takes the template fields as a map with
 * string keys and loosely typed values, and the view gets a success or failure message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

import java.util.Map;

public interface AddTemplateContract {

    interface IPresenter extends IBasePresenter<IView>{
        //添加物流模板
        void AddLogisticstemp(Map<String,Object> map);
    }

    interface IView extends IBaseView{
        void AddLogisticstempSuccess(String message);
        void AddLogisticstempFail(String message);
    }

}
