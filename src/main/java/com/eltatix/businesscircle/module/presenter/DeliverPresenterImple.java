/*
 * Handles three delivery requests for the attached view: logistics details for an order,
 * submitting a shipment, and loading the express company list. Each method follows the same path.
 * It shows the loading indicator, builds the call from ApiService, and observes the result on the
 * Android main thread. It hides the indicator in doFinally, then sends the payload to a success
 * method or the error message to a failure method on the view. The presenter keeps no state of its
 * own, so the three calls are independent and may run in any order or overlap.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.module.contract.DeliverContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DeliverPresenterImple extends BasePresenter<DeliverContract.IView> implements DeliverContract.IPresenter {
    /**
     * Looks up logistics for one order number, which goes to ApiService exactly as received.
     */
    @Override
    public void getLogisticsDetail(String orderNo) {
        if (isViewAttached()) {getView().showLoading();}
        RxHttpUtils
                .createApi(ApiService.class)
                .getLogisticsDetail(orderNo)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after completion, failure or disposal, so the indicator never stays
                        // on after the stream ends.
                        if (isViewAttached()) {getView().hideLoading();}
                    }
                })
                .subscribe(new BaseResponseObserver<LogisticsOrder>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().LogisticsDetailFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<LogisticsOrder> data) {
                        if (!isViewAttached()) return;
                        // Unlike the other handlers here, the payload is read from the data field
                        // directly and passed on even when it is null.
                        getView().LogisticsDetailSuccess(data.data);
                    }
                });
    }

    /**
     * Sends the caller's map to deliverGoods as it is. The presenter adds, checks and removes no
     * keys, so the caller alone decides what is submitted.
     */
    @Override
    public void deliverGoods( HashMap<String, Object> jsonObject) {
        // When two requests overlap, each shows the indicator and each hides it when it finishes.
        // The first one to end hides it while the other may still be running.
        if (isViewAttached()) {getView().showLoading();}
        RxHttpUtils
                .createApi(ApiService.class)
                .deliverGoods(jsonObject)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {getView().hideLoading();}
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().deliverGoodsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> data) {
                        if (!isViewAttached()) return;
                        // The success callback gets the response's String payload unchanged, null
                        // included.
                        getView().deliverGoodsSuccess(data.data);
                    }
                });
    }

    /**
     * Loads the express company list as a map of strings to strings and gives it to the view
     * without reading it.
     */
    @Override
    public void getExpresslist() {
        if (isViewAttached()) {getView().showLoading();}
        RxHttpUtils
                .createApi(ApiService.class)
                .getExpresslist()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {getView().hideLoading();}
                    }
                })
                .subscribe(new BaseResponseObserver<HashMap<String,String>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getExpresslistFailed(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String,String>> data) {
                        if (!isViewAttached()) return;
                        // The map from getData goes straight to the view, and there is no null
                        // check here.
                        getView().getExpresslistSuccess(data.getData());
                    }
                });
    }
}
