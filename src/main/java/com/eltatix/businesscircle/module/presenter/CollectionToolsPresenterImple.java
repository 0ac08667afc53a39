/*
 * Fetches a list of CollectionToolsModel entries from
 * ApiService.obtainAllCollectionDeviceAndQrCodeBrand and hands it to the attached view.
 * obtainCollectionDevice shows loading, subscribes on the io scheduler, observes on the main
 * thread, and hides loading in doFinally after the observer's onSuccess or onError has run.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CollectionToolsModel;
import com.eltatix.businesscircle.module.contract.CollectionToolsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 收款工具
 */
public class CollectionToolsPresenterImple extends BasePresenter<CollectionToolsContract.IView> implements CollectionToolsContract.IPresenter {

    @Override
    public void obtainCollectionDevice() {
        // Loading is shown only if a view is attached when the call starts.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .obtainAllCollectionDeviceAndQrCodeBrand()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<CollectionToolsModel>>() {
                    @Override
                    protected void onError(String e) {
                        // A view that detached during the request gets no failure callback.
                        if (!isViewAttached()) return;
                        getView().obtainCollectionDeviceFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<CollectionToolsModel>> response) {
                        if (!isViewAttached()) return;
                        // A null list calls neither obtainCollectionDeviceSuccess nor
                        // obtainCollectionDeviceFail, so the view sees only loading end. An empty
                        // but non-null list is still passed on.
                        if (response.getData() != null) {
                            getView().obtainCollectionDeviceSuccess(response.getData());
                        }
                    }
                });
    }
}
