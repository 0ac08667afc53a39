/*
 * Declares binding a MAC and a QR string to a device. The device goes in as a Parcelable, and the
 * success callback hands a Parcelable back with the message.
 */
package com.eltatix.businesscircle.module.contract;

import android.os.Parcelable;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface BluetoothSettingsContract {
  interface IPresenter extends IBasePresenter<IView> {
    void bindMacQrToDevice(String qr, String mac, Parcelable deviceBean);
  }

  interface IView extends IBaseView {
    void bindMacQrToDeviceSuccess(String message, Parcelable parcelable);

    void bindMacQrToDeviceFail(String error);
  }
}
