/*
 * Submits the name, phone and address for receiving a device, and reports the result to the
 * FillinReceiveDeviceInfoContract view with loading shown for the duration of the request.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.FillinReceiveDeviceInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FillinReceiveDeviceInfoPresenterImple extends BasePresenter<FillinReceiveDeviceInfoContract.IView> implements FillinReceiveDeviceInfoContract.IPresenter {
    @Override
    public void submitInfo(String name, String phone, String address) {
        HashMap<String,String> map = new HashMap<>();
        map.put("name",name);
        map.put("phone",phone);
        map.put("address",address);
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .submitDeviceReceiveInfo(map)
                .compose(Transformer.<BaseResponse<Void>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().submitInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        // Drops the result if the screen has already detached.
                        if (!isViewAttached()) return;
                        // The body is Void, so the message text from getMsg is what the view
                        // receives on success. doFinally then hides the loading indicator.
                        getView().submitInfoSuccess(baseResponse.getMsg());
                    }

                });
    }
}
