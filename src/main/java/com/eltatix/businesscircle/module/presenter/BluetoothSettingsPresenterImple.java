/*
 * Presenter that binds a device's MAC address to a QR code on the server, without a loading
 * indicator. The device object is never sent. The observer holds it and hands it back to the view
 * on success, so the view can go on with the same device once the binding is accepted.
 */
package com.eltatix.businesscircle.module.presenter;

import android.os.Parcelable;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.BluetoothSettingsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BluetoothSettingsPresenterImple extends BasePresenter<BluetoothSettingsContract.IView> implements BluetoothSettingsContract.IPresenter {
    @Override
    public void bindMacQrToDevice(String qr, String mac, Parcelable deviceBean) {
        // Only qr and mac form the body; here qr is a String, whereas the device-mode upload sends
        // it as a long.
        HashMap<String,Object>map=new HashMap<>();
        map.put("qr",qr);
        map.put("mac",mac);

        RxHttpUtils
                .createApi(ApiService.class)
                .bindMACForQrToDevice(map)
                .compose(Transformer.<Void>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().bindMacQrToDeviceFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        // deviceBean is the object the caller passed in, unchanged, which pairs
                        // the result with that device.
                        getView().bindMacQrToDeviceSuccess(response.getMsg(), deviceBean);
                    }
                });
    }
}
