/*
 * Fetches, deletes and updates shipping templates for the ExpressTemplateContract view by calling
 * getLogisticstemp, deleteTemp and Defaultemp on ApiService. Each action shows the loading
 * indicator, subscribes with results observed on the main thread, and forwards the payload or
 * error message to the view's matching Success or Fail method. It then hides the indicator in
 * doFinally once the result has been delivered. The only state involved is the view reference held
 * by BasePresenter, which is rechecked in every callback.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.ExpressTemplateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ExpressTemplatePresenterImple extends BasePresenter<ExpressTemplateContract.IView> implements ExpressTemplateContract.IPresenter {
    @Override
    public void getLogisticstemp() {
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getLogisticstemp()
                .compose(Transformer.<BaseResponse<List<Logisticstemp>>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs after the success or fail callback has been delivered, or on disposal,
                    // so the indicator shown at the start of the method is cleared on every
                    // terminal path.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<Logisticstemp>>() {
                    @Override
                    protected void onError(String msg) {
                        // A late result after the screen has detached is dropped here, so no view
                        // method is called on a missing view.
                        if (!isViewAttached()) return;
                        getView().getLogisticstempFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Logisticstemp>> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().getLogisticstempSuccess(baseResponse.data);
                    }

                });
    }

    @Override
    public void deleteTemp(int tempId) {
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .deleteTemp(tempId)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().deleteTempFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().deleteTempSuccess(baseResponse.data);
                    }

                });
    }

    @Override
    public void Defaultemp(HashMap<String, Object> map) {
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .Defaultemp(map)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().DefaultempFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().DefaultempSuccess(baseResponse.data);
                    }

                });
    }
}
