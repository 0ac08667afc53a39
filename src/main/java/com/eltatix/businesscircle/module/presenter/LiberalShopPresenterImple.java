/*
 * Sends one payment request for the LiberalShopContract view and passes back the payment
 * parameters the server returns. The steps are the same as in the other presenters: show loading,
 * call ApiService on the IO scheduler, observe on the main thread, and hide loading in doFinally.
 * A failure goes to getPayFail, and the payload goes to getPaySuccess.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.module.contract.LiberalShopContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LiberalShopPresenterImple extends BasePresenter<LiberalShopContract.IView>
        implements LiberalShopContract.IPresenter {

    /**
     * Starts a payment request using the caller's orderPrice map as the request data. The map's
     * keys and values are defined by the caller and sent without checks, and the reply carries
     * Alipay or WeChat payment parameters.
     */
    @Override
    public void getPay(HashMap<String, Object> orderPrice) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // Runs on the IO scheduler and delivers on the main thread. doFinally hides loading
        // however the request ends.
        RxHttpUtils.createApi(ApiService.class)
                .getPay(orderPrice)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<AlipayAndWechatParamsModel>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().getPayFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<AlipayAndWechatParamsModel> data) {
                if (!isViewAttached()) {
                    return;
                }
                // Reads the data field directly with no null check, so getPaySuccess may receive
                // null and must guard before using the parameters.
                getView().getPaySuccess(data.data);

            }
        });
    }
}
