/*
 * Declares a single save operation. The presenter takes a whole WifiDto, and the view learns the
 * outcome from a success or fail String message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.WifiDto;

/**
 * wifi 设置
 */
public interface SetWifiNetContract {

    interface IView extends IBaseView {
        void saveWifiNetFail(String msg);

        void saveWifiNetSuccess(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void saveWifiNet(WifiDto wifiDto);
    }
}
