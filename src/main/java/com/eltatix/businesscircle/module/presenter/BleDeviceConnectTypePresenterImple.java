/*
 * Presenter that reports a Bluetooth device's connection mode to the server and echoes the
 * submitted mode back to the view. Unlike most presenters here, it shows no loading indicator and
 * has no doFinally step, so the view gets only the success or failure callback.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.BleDeviceConnectTypeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BleDeviceConnectTypePresenterImple extends BasePresenter<BleDeviceConnectTypeContract.IView> implements BleDeviceConnectTypeContract.IPresenter {


    @Override
    public void uploadDeviceMode(long qr, int model) {
        HashMap<String,Object> map=new HashMap<>();
        // qr is a long and is boxed to Long in the map; the parameter model is sent under the key
        // "mode".
        map.put("qr",qr);
        map.put("mode",model);

        RxHttpUtils
                .createApi(ApiService.class)
                .uploadDeviceModel(map)
                .compose(Transformer.<Void>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().uploadDeviceModeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        // The anonymous observer captures model, so each success callback carries
                        // the mode from its own call, even if several uploads are in flight.
                        getView().uploadDeviceModeSuccess(response.getMsg(), model);
                    }
                });

    }
}
