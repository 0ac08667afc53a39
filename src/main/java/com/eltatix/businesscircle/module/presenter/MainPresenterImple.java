/*
 * Presenter for the main screen, covering a refresh of the merchant info model and three device
 * calls: setDeviceId, unbindtag and clearDeviceId. Each method builds its request through
 * ApiService, observes on the main thread and reports through a success/fail pair on the view.
 * Every callback is guarded with isViewAttached, so replies that come after the view detaches are
 * ignored. None of the four methods shows a loading indicator before its request starts, and only
 * the three device calls hide it afterwards.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.module.contract.MainContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MainPresenterImple extends BasePresenter<MainContract.IView> implements MainContract.IPresenter {

    /**
     * No loading indicator is touched here, unlike the three device calls below.
     */
    @Override
    public void updateMechantInfo() {
        RxHttpUtils.createApi(ApiService.class)
                .updateMechantInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<MechantInfoModel>(){
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()) return;
                        getView().updateMechantInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MechantInfoModel> response) {
                        if (!isViewAttached()) return;
                        // A null payload counts as nothing to show, so neither
                        // updateMechantInfoSuccess nor updateMechantInfoFail is called and the
                        // view hears nothing for that request.
                        if (response.getData() != null){
                            getView().updateMechantInfoSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void setDevice(String deviceId) {
        // The request body is a map of named fields. Only deviceId varies per call, while
        // devicePlatform is the fixed value 1 on every call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("devicePlatform", 1);
        RxHttpUtils.createApi(ApiService.class)
                .setDeviceId(params)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<Void>() {
            @Override
            protected void onError(String msg) {
                if (!isViewAttached()) return;
                getView().setDeviceFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                if (!isViewAttached()) return;
                // The success callback receives the response message rather than data, because the
                // payload type is Void.
                getView().setDeviceSuccess(response.getMsg());
            }
        });
    }

    @Override
    public void unbindtag(String token, String mobile) {
        // token and mobile are passed straight to unbindtag, with no local check for null or empty
        // values before the request goes out.
        RxHttpUtils.createApi(ApiService.class)
                .unbindtag(token, mobile)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<Void>() {
            @Override
            protected void onError(String msg) {
                if (!isViewAttached()) return;
                getView().unbindtagFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                if (!isViewAttached()) return;
                getView().unbindtagSuccess(response.getMsg());
            }
        });
    }

    @Override
    public void clearDevice(String deviceId) {

        // Unlike setDevice, the id is sent as a bare argument rather than inside a parameter map,
        // and no platform value accompanies it.
        RxHttpUtils.createApi(ApiService.class)
                .clearDeviceId(deviceId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<Void>() {
            @Override
            protected void onError(String msg) {
                if (!isViewAttached()) return;
                getView().clearDeviceFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                if (!isViewAttached()) return;
                getView().clearDeviceSuccess(response.getMsg());
            }
        });
    }

}
