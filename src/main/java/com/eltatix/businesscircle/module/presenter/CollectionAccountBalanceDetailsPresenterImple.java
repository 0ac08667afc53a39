/*
 * Loads one page of balance detail entries for a given year and month and hands them to the
 * attached view. getMonthDetails shows the loading indicator, requests the page with the fixed
 * page size constant from CommonTools, and observes the result on the Android main thread.
 * doFinally hides the indicator whichever way the request ends. Every call into the view is
 * guarded by isViewAttached(), but the request itself is sent either way.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CollectionAccountBalanceDetailsMode;
import com.eltatix.businesscircle.module.contract.CollectionAccountBalanceDetailsContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectionAccountBalanceDetailsPresenterImple extends BasePresenter<CollectionAccountBalanceDetailsContract.IView> implements CollectionAccountBalanceDetailsContract.IPresenter {
    @Override
    public void getMonthDetails(int year, int month,int currentPage) {

        // The matching hideLoading sits in doFinally, so this call is paired with it on success,
        // on error and on disposal alike.
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class)
                .getCollectionAccountBalanceMonthDetails(year,month,currentPage,CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<CollectionAccountBalanceDetailsMode>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getMonthDetailsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<CollectionAccountBalanceDetailsMode>> response) {
                        if (isViewAttached()){
                            // A successful response with null data produces no view callback at
                            // all, so the view only sees the loading indicator go away. An empty
                            // list still reaches getMonthDetailsSuccess.
                            if (response.getData() != null){
                                getView().getMonthDetailsSuccess(response.getData());
                            }
                        }
                    }
                });
    }
}
