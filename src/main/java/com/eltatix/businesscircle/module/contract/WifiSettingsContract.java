/*
 * Declares the contract for connecting a device to WiFi: obtainWebsocket takes a device id and a
 * numeric QR code, and uploadDeviceMode sends a mode for that QR code.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

/**
 * 设备连接WiFi
 */
public interface WifiSettingsContract {
  interface IView extends IBaseView {
    void obtainWebsocketSuccess(String result);

    void obtainWebsocketFail(String msg);

    /**
     * The success callback also carries the mode value back to the view.
     */
    void uploadDeviceModeSuccess(String msg, int mode);

    void uploadDeviceModeFail(String msg);
  }

  interface IPresenter extends IBasePresenter<IView> {
    void obtainWebsocket(String deviceId, long qrCode);

    /**上传音响数据*/
    void uploadDeviceMode(long qrCode, int model);
  }
}
