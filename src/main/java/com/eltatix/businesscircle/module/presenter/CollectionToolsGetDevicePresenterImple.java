/*
 * Asks the server, through ApiService.isCanGetDevice, for a CollectionToolsGetDeviceModel and
 * passes it to the attached view. The one method shows loading, subscribes on the io scheduler,
 * observes on the main thread, hides loading in doFinally, and routes the result to
 * getConditionsOfReceipSuccess or getConditionsOfReceipFail.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CollectionToolsGetDeviceModel;
import com.eltatix.businesscircle.module.contract.CollectionToolsGetDeviceContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class CollectionToolsGetDevicePresenterImple extends BasePresenter<CollectionToolsGetDeviceContract.IView> implements CollectionToolsGetDeviceContract.IPresenter {

    @Override
    public void getConditionsOfReceip() {
        // The request takes no arguments, so every call sends the same request.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .isCanGetDevice()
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
                .subscribe(new BaseResponseObserver<CollectionToolsGetDeviceModel>() {
                    @Override
                    protected void onError(String e) {
                        // If the view detached mid-request, the error is dropped here.
                        if (!isViewAttached()) return;
                        getView().getConditionsOfReceipFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CollectionToolsGetDeviceModel> response) {
                        if (!isViewAttached()) return;
                        // With null data neither the Success nor the Fail method runs, so the view
                        // only sees loading end.
                        if (response.getData() != null) {
                            getView().getConditionsOfReceipSuccess(response.getData());
                        }
                    }
                });
    }
}
