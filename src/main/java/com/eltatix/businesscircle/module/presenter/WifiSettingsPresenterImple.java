/*
 * Sends two device-related requests for a view without showing or hiding a loading indicator. The
 * first uploads a mode for a device identified by a numeric QR code. The second fetches a string
 * through obtainWebSocketUrl for a device id and QR code. Results are delivered on the main thread
 * to success or fail callbacks, each guarded by a view-attachment check.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.WifiSettingsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WifiSettingsPresenterImple extends BasePresenter<WifiSettingsContract.IView> implements WifiSettingsContract.IPresenter {
    @Override
    public void uploadDeviceMode(long qrCode, int model) {
        // The keys "qr" and "mode" are the field names sent in the request, so renaming either one
        // changes what is sent.
        HashMap<String,Object> map = new HashMap<>();
        map.put("qr",qrCode);
        map.put("mode",model);
        RxHttpUtils
                .createApi(ApiService.class)
                .uploadDeviceModel(map)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().uploadDeviceModeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // model is captured from the method argument, so the view receives the
                        // mode it asked for together with the server message.
                        getView().uploadDeviceModeSuccess(response.getMsg(),model);
                    }
                });
    }

    @Override
    public void obtainWebsocket(String deviceId, long qrCode) {
        RxHttpUtils
                .createApi(ApiService.class)
                .obtainWebSocketUrl(deviceId,qrCode)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainWebsocketFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // A null string is dropped silently, so neither obtainWebsocketSuccess nor
                        // obtainWebsocketFail fires.
                        if (isViewAttached() && response.getData() != null) {
                            getView().obtainWebsocketSuccess(response.getData());
                        }
                    }
                });
    }
}
