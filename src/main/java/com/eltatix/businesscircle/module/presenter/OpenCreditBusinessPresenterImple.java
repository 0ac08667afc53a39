/*
 * Fetches the purchasable VIP products as a list of OpenCreditBusinessModel and hands it to the
 * attached view, or hands over the error message on failure. Loading is shown for the duration of
 * the request.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.OpenCreditBusinessModel;
import com.eltatix.businesscircle.module.contract.OpenCreditBusinessContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OpenCreditBusinessPresenterImple extends BasePresenter<OpenCreditBusinessContract.IView> implements OpenCreditBusinessContract.IPresenter {

    /**
     * Takes no input, and each call starts a fresh request with nothing shared between calls.
     * Repeated calls are not merged, so two taps give two requests and two callbacks.
     */
    @Override
    public void obtainVipProducts() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .obtainVipProducts()
                .compose(Transformer.<List<OpenCreditBusinessModel>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Hides loading once the stream finishes or is disposed, provided the view is
                    // still attached.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<OpenCreditBusinessModel>>() {

                    @Override
                    protected void onSuccess(BaseResponse<List<OpenCreditBusinessModel>> response) {
                        // A missing product list sends neither a success nor a failure callback;
                        // the view only sees loading end.
                        if (isViewAttached() && response.getData() != null) {
                            getView().obtainVipProductsSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        // Errors reach the view as the observer's message string, and only while
                        // it is attached.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainVipProductsFail(errorMessage);
                    }
                });
    }
}
