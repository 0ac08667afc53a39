/*
 * Presenter behind the round-order screens, sending four independent API requests: a filtered,
 * paged order list, a string-to-string map, a coupon list keyed by isUsed, and one page of orders
 * under a parent order number. Every method follows the same sequence. It shows loading if a view
 * is attached, builds the call from ApiService and moves results to the main thread. It then hides
 * loading in doFinally and routes the data or error message to the matching view callback. The
 * presenter keeps no state between calls, and each request's completion hides the shared loading
 * indicator on its own.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.DeductionRollBean;
import com.eltatix.businesscircle.model.RoundOrder;
import com.eltatix.businesscircle.module.contract.LooseOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class LooseOrderPresenterImple extends BasePresenter<LooseOrderContract.IView>
        implements LooseOrderContract.IPresenter {
    /**
     * All eight arguments are passed unchanged, in this order, to ApiService.getRoundOrder. No
     * value is checked or given a default here, so empty keyword or time strings and zero or
     * negative page and limit values reach the API as given.
     */
    @Override
    public void getRoundOrder(int roundPackSource, int inQueue, int page, int limit, String startTime, String endTime,
                              String keyWord, int isAsc) {
        if (isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getRoundOrder(roundPackSource, inQueue, page, limit, startTime, endTime, keyWord, isAsc)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<List<RoundOrder>>() {
            @Override
            protected void onError(String msg) {
                // The attachment check comes first because this callback can run after the screen
                // has been torn down; the message is forwarded as the observer supplies it.
                if (!isViewAttached()) return;
                getView().getRoundOrderFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<RoundOrder>> response) {
                if (!isViewAttached()) return;
                // getData() is forwarded without a null check, so the view callback must cope with
                // a null or empty list.
                getView().getRoundOrderSuccess(response.getData());
            }
        });
    }

    /**
     * Takes no arguments and yields a HashMap of strings. This code reads no keys from it and
     * hands the whole map to getRoundOrderLetAndSubsidySuccess.
     */
    @Override
    public void getRoundOrderLetAndSubsidy() {
        if (isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getRoundOrderLetAndSubsidy()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<HashMap<String, String>>() {
            @Override
            protected void onError(String msg) {
                if (!isViewAttached()) return;
                getView().getRoundOrderLetAndSubsidyFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                if (!isViewAttached()) return;
                getView().getRoundOrderLetAndSubsidySuccess(response.getData());
            }
        });
    }

    /**
     * isUsed is passed unchanged to getRoundCoupons, and the returned list of DeductionRollBean
     * goes to getRoundCouponsSuccess without filtering.
     */
    @Override
    public void getRoundCoupons(int isUsed) {
        if (isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getRoundCoupons(isUsed)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<List<DeductionRollBean>>() {
            @Override
            protected void onError(String msg) {
                if (!isViewAttached()) return;
                getView().getRoundCouponsFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<DeductionRollBean>> response) {
                if (!isViewAttached()) return;
                getView().getRoundCouponsSuccess(response.getData());
            }
        });
    }

    /**
     * parentOrderNo, pageNum and pageSize go to the API unchanged. The returned page of RoundOrder
     * items is the list given to getRoundMergeOrderSuccess, and the same loading and attachment
     * handling as the other requests applies.
     */
    @Override
    public void getRoundMergeOrder(String parentOrderNo, int pageNum, int pageSize) {
        if (isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getRoundMergeOrder(parentOrderNo, pageNum, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<List<RoundOrder>>() {
            @Override
            protected void onError(String msg) {
                if (!isViewAttached()) return;
                getView().getRoundMergeOrderFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<RoundOrder>> response) {
                if (!isViewAttached()) return;
                getView().getRoundMergeOrderSuccess(response.getData());
            }
        });
    }
}
