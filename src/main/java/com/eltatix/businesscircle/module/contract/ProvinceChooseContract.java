/*
 * Pairs a presenter that checks the app version, taking no arguments, with a view that receives a
 * CheckVersionCodeModel or an error message. Nothing in it concerns provinces.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CheckVersionCodeModel;

public interface ProvinceChooseContract {

     interface IPresenter extends IBasePresenter<IView> {
         //检查版本号
         void checkVersionCode();
     }

     interface IView extends IBaseView {
         //检查版本号-返回
         void checkVersionCodeSuccess(CheckVersionCodeModel result);
         void checkVersionCodeFail(String errorMessage);
     }
}
