/*
 * Drives an order detail view with three requests. The first loads a LogisticsOrder by order
 * number. The second loads the NewParcel list for that number. The third submits a remark built by
 * the caller as a map. Each request shows the loading indicator, runs off the main thread and
 * hides the indicator when the stream ends. Then it forwards either the data or the error message
 * to the view's matching callback. The view can detach before a reply arrives, so every callback
 * checks attachment first. In all three, success data is forwarded without a null check.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.NewParcel;
import com.eltatix.businesscircle.module.contract.WlOrderDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class WlOrderDetailPresenterImple extends BasePresenter<WlOrderDetailContract.IView> implements WlOrderDetailContract.IPresenter {
    @Override
    public void getLogisticsDetail(String orderNo) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getLogisticsDetail(orderNo)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<LogisticsOrder>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            // The reply may arrive after the view detached, and then the error is
                            // discarded.
                            return;
                        }
                        getView().LogisticsDetailFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<LogisticsOrder> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The order is passed on even when data is null, so a missing order
                        // reaches the view as null.
                        getView().LogisticsDetailSuccess(response.getData());
                    }
                });
    }

    @Override
    public void expressesList(String orderNo) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .expressesList(orderNo)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<NewParcel>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().expressesListFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<List<NewParcel>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The list is forwarded as received, so a null or empty list is left to
                        // the view to handle.
                        getView().expressesListSuccess(response.getData());
                    }
                });
    }

    @Override
    public void Remark(HashMap<String, Object> map) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .Remark(map)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().RemarkFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The string from the response data is passed on as received, including
                        // null.
                        getView().RemarkSuccess(response.getData());
                    }
                });
    }
}
