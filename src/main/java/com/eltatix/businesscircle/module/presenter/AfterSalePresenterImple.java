/*
 * Backs the after-sale order screen with two requests that follow one pattern: show loading, call
 * ApiService, hide loading when the stream ends, then hand the result to the attached view's
 * success or fail method. The refund-order query forwards every filter argument to the server
 * unchanged and adds a fixed page size from CommonTools, while the negotiation query needs only an
 * id. Callbacks arrive on the Android main thread and return early once the view has detached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.Negotiations;
import com.eltatix.businesscircle.module.contract.AfterSaleContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AfterSalePresenterImple extends BasePresenter<AfterSaleContract.IView> implements AfterSaleContract.IPresenter {
    @Override
    public void getRefundOrder(int type, int state, int returnState, int orderBelong, String keywords,
                               String startTime, String endTime, int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getRefundOrder(type, state, returnState, orderBelong, keywords, startTime, endTime, page, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs after success or failure alike, so loading is cleared even
                        // when the view has received an error message.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<LogisticsOrder>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().getRefundOrderFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<LogisticsOrder>> t) {
                        if (!isViewAttached()) return;
                        // t.data is read directly and handed over without a null check, so the
                        // view must accept a null list.
                        getView().getRefundOrderSuccess(t.data);
                    }
                });
    }

    @Override
    public void getNegotiations(int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getNegotiations(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<Negotiations>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().getNegotiationsFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Negotiations>> t) {
                        if (!isViewAttached()) return;
                        // As with refund orders, a null data list is passed on unchanged.
                        getView().getNegotiationsSuccess(t.data);
                    }
                });
    }
}
