/*
 * Presenter for province selection whose single method has an empty body.
 */
package com.eltatix.businesscircle.module.presenter;

import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.module.contract.ProvinceChooseContract;

public class ProvinceChoosePresenterImple extends BasePresenter<ProvinceChooseContract.IView> implements ProvinceChooseContract.IPresenter {
    /**
     * Calling this sends no request and triggers no view callback.
     */
    @Override
    public void checkVersionCode() {
    }
}
