/*
 * Declares uploading a device mode for a long id; on success the view gets a message and an int
 * mode identifier.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface BleDeviceConnectTypeContract {
  interface IPresenter extends IBasePresenter<IView> {
    void uploadDeviceMode(long qr, int model);
  }

  interface IView extends IBaseView {
    void uploadDeviceModeSuccess(String message, int modeIdentifier);

    void uploadDeviceModeFail(String error);
  }
}
