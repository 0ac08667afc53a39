/*
 * Fetches the detail of one sales check by order id and hands it to the attached view. It shows
 * loading before the call and hides it in doFinally once the stream ends, whether by success,
 * error or disposal.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CheckSalesDetailModel;
import com.eltatix.businesscircle.module.contract.CheckSalesDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class CheckSalesDetailPresenterImple extends BasePresenter<CheckSalesDetailContract.IView> implements CheckSalesDetailContract.IPresenter {

    @Override
    public void getCheckSalesDetail(String orderId) {
        if (isViewAttached()) getView().showLoading();
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so both view callbacks below run on the main thread.
        RxHttpUtils.createApi(ApiService.class)
                .getCheckSalesDetail(orderId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<CheckSalesDetailModel>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getCheckSalesDetailFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CheckSalesDetailModel> response) {
                        if (!isViewAttached()) return;
                        // The whole BaseResponse goes to the view rather than response.getData(),
                        // and the data is not null-checked here. The view therefore receives the
                        // message together with the model and handles an absent model itself.
                        getView().getCheckSalesDetailSuccess(response);
                    }
                });
    }
}
