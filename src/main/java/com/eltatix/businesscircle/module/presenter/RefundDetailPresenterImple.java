/*
 * Drives the refund-detail screen. It loads one refund's LogisticsOrder, loads the express company
 * list, and posts three kinds of map-based updates: deliverGoods, RefundSet and Remark. The
 * map-based methods pass the caller's HashMap unchanged to the matching ApiService call, so the
 * caller decides every key and value. All five methods follow the same order: show loading,
 * request on the io scheduler, observe on the Android main thread, run the result callback, then
 * hide loading in doFinally. Unlike the single-object fetches in the other presenters, the success
 * callbacks here only check that the view is attached. They pass the data through even when it is
 * null.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.module.contract.RefundDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RefundDetailPresenterImple extends BasePresenter<RefundDetailContract.IView> implements RefundDetailContract.IPresenter {


    /**
     * Passes postParams as given, with no keys added or checked here. The string data of the reply
     * goes to deliverGoodsSuccess, and an error message goes to deliverGoodsFail.
     */
    @Override
    public void deliverGoods(HashMap<String, Object> postParams) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).deliverGoods(postParams)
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
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().deliverGoodsFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // Success checks only attachment. A reply without data still reports
                        // success, passing null to the view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().deliverGoodsSuccess(response.data);
                    }
                });
    }

    /**
     * Loads one refund by id, with the payload typed as LogisticsOrder. The payload reaches
     * getRefundDetailSuccess even when it is null, so the view must handle a missing order itself.
     */
    @Override
    public void getRefundDetail(int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getRefundDetail(id)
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
                    protected void onError(String errorMsg) {
                        // A detached view gets nothing. Otherwise the server or network message is
                        // shown through getRefundDetailFail.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getRefundDetailFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<LogisticsOrder> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getRefundDetailSuccess(response.data);
                    }
                });
    }


    /**
     * Posts the caller's params to RefundSet. The reply string goes to RefundSetSuccess and errors
     * go to RefundSetFail; neither path alters the map.
     */
    @Override
    public void RefundSet(HashMap<String, Object> postParams) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).RefundSet(postParams)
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
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().RefundSetFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // As in deliverGoods, there is no null check on the reply string before it
                        // is handed on.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().RefundSetSuccess(response.data);
                    }
                });
    }

    /**
     * Fetches the express companies as a string-to-string map and takes no arguments. The view
     * receives the map exactly as returned, which can be null or empty.
     */
    @Override
    public void getExpresslist() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getExpresslist()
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
                .subscribe(new BaseResponseObserver<HashMap<String, String>>() {


                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getExpresslistFailed(errorMsg);
                    }

                    // Uses getData() where the neighbouring callbacks read the data field
                    // directly. Either way the map is forwarded without a null check.
                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getExpresslistSuccess( response.getData());
                    }
                });
    }

    /**
     * Posts a remark built by the caller. The reply string goes to RemarkSuccess and errors go to
     * RemarkFail, following the same show and hide pattern as the other updates.
     */
    @Override
    public void Remark(HashMap<String, Object> postParams) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).Remark(postParams)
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
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().RemarkFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().RemarkSuccess(response.data);
                    }
                });
    }

}
