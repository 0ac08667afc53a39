/*
 * Loads paged turnover lists for a view through two server calls that differ in the filters they
 * send and in the element type of the list they return. Each call shows the view's loading
 * indicator first. It then runs the request off the main thread and delivers the outcome on the
 * main thread. The indicator is hidden once the stream ends. Success hands the response data to
 * the matching success callback, and failure hands a message string to the matching fail callback.
 * The view can detach while a request is in flight, so every callback checks attachment again
 * before touching it.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.Turnover;
import com.eltatix.businesscircle.module.contract.TurnoverContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TurnoverPresenterImple extends BasePresenter<TurnoverContract.IView> implements TurnoverContract.IPresenter {
    @Override
    public void getReceiptsReceivedList(int pageType, String keyword, int page, int limit) {
        // Loading is shown only when a view exists, but the request is sent either way.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getReceiptsReceivedList(pageType, keyword, page, limit)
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
                .subscribe(new BaseResponseObserver<List<Turnover>>() {
                    @Override
                    protected void onError(String msg) {
                        // The reply arrives asynchronously, so the view may have detached since
                        // the call began; in that case the error is dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getReceiptsReceivedListFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Turnover>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The data is passed on as received without a null check, so a response
                        // with no data reaches the view as null.
                        getView().getReceiptsReceivedListSuccess(response.getData());
                    }
                });
    }

    @Override
    public void getReceiptsReceivedList2(int pageType, String date, String keyword, int page, int limit) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getReceiptsReceivedList2(pageType, date, keyword, page, 20)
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
                .subscribe(new BaseResponseObserver<List<Turnover.Records>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getReceiptsReceivedList2Fail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Turnover.Records>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getReceiptsReceivedList2Success(response.getData());
                    }
                });
    }
}
