/*
 * Sends a WifiDto to the server through ApiService.getWifi and reports the outcome to the attached
 * view. saveWifiNet shows the loading indicator and subscribes at once. It handles the reply on
 * the Android main thread, where doFinally hides the indicator on any outcome. A failure passes
 * the observer's message to saveWifiNetFail. A success passes the payload string to
 * saveWifiNetSuccess. Each view call first checks isViewAttached, since the screen may close
 * before the reply comes back.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.WifiDto;
import com.eltatix.businesscircle.module.contract.SetWifiNetContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class SetWifiNetPresenterImple extends BasePresenter<SetWifiNetContract.IView> implements SetWifiNetContract.IPresenter {

    @Override
    public void saveWifiNet(WifiDto wifiDto) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The DTO goes to the server as given; this method does not check its fields.
        RxHttpUtils.createApi(ApiService.class)
                .getWifi(wifiDto)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Hiding in doFinally pairs with the showLoading above for success and
                        // failure alike.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().saveWifiNetFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        // A success with null data is still reported to the view, with an empty string.
                        if (!isViewAttached()) return;
                        String data = baseResponse.getData();
                        // For example, data "ok" reaches the view as "ok", and data null reaches
                        // it as "".
                        getView().saveWifiNetSuccess(data == null ? "" : data);
                    }
                });
    }
}
