/*
 * Fetches paged sales-check records and goods sales-check records over HTTP and hands them to the
 * attached view. Each method shows the loading indicator, runs the request on the io scheduler,
 * observes on the Android main thread and hides the indicator in doFinally. It then routes the
 * outcome to its own success or fail callback. Two methods share one endpoint, getCheckSalesList.
 * One uses fixed empty filters for the plain list, and the other takes goods, SKU and time filters
 * from the caller. Success callbacks are skipped when the response data is null.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CheckSalesModel;
import com.eltatix.businesscircle.model.GoodsCheckSalesModel;
import com.eltatix.businesscircle.module.contract.StatisticSearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StatisticSearchPresenterImple extends BasePresenter<StatisticSearchContract.IView> implements StatisticSearchContract.IPresenter {
    @Override
    public void getCheckSalesList(int pageIndex, int pageSize) {
        // pageIndex and pageSize are passed straight through, with no range or base check made
        // here.
        if (isViewAttached()) getView().showLoading();
      // This calls the same endpoint as getCheckSalesSelectList, with the four filter arguments
      // fixed to empty strings.
      RxHttpUtils.createApi(ApiService.class).getCheckSalesList(pageIndex, pageSize,"","","","")
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on the main thread after termination or disposal, so the
                        // indicator is hidden on success, on error and on the null-data path
                        // alike.
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<CheckSalesModel>>() {
                    @Override
                    protected void onError(final String s) {
                        if (!isViewAttached()) return;
                        getView().getCheckSalesListFail(s);
                    }

                    @Override
                    protected void onSuccess(final BaseResponse<List<CheckSalesModel>> response) {
                        // A null data field ends the call silently. Neither the success nor the
                        // fail callback runs, and only hideLoading in doFinally reaches the view.
                        if (!isViewAttached() || response.getData() == null) return;
                        getView().getCheckSalesListSuccess(response.getData());
                    }
                });

    }

    /**
     * Results go to the selectCheckSalesList callbacks rather than the getCheckSalesList ones, so
     * the view can tell a filtered load from a plain one. All four filter strings are forwarded
     * without checks.
     */
    @Override
    public void getCheckSalesSelectList(int pageIndex, int pageSize, String goodIds, String skuIds, String startTime, String endTime) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class).getCheckSalesList(pageIndex, pageSize,goodIds,skuIds,startTime,endTime)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<CheckSalesModel>>() {
                    @Override
                    protected void onError(final String s) {
                        if (!isViewAttached()) return;
                        getView().selectCheckSalesListFail(s);
                    }

                    @Override
                    protected void onSuccess(final BaseResponse<List<CheckSalesModel>> response) {
                        if (!isViewAttached() || response.getData() == null) return;
                        // Besides the list, the response message from getMsg() is passed to the
                        // view.
                        getView().selectCheckSalesListSuccess(response.getData(), response.getMsg());
                    }
                });

    }

    /**
     * Starts the paged goods request. The view's GoodsCheckSalesListSuccess and
     * GoodsCheckSalesListFail receive the outcome.
     */
    @Override
    public void getGoodsCheckSalesListSuccess(int pageIndex, int pageSize) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class).getGoodsCheckSalesList(pageIndex, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<GoodsCheckSalesModel>>() {
                    @Override
                    protected void onError(final String s) {
                        if (!isViewAttached()) return;
                        getView().GoodsCheckSalesListFail(s);
                    }

                    @Override
                    protected void onSuccess(final BaseResponse<List<GoodsCheckSalesModel>> response) {
                        // The same null-data rule applies as above: a null list reaches neither
                        // view callback.
                        if (!isViewAttached() || response.getData() == null) return;
                        getView().GoodsCheckSalesListSuccess(response.getData());
                    }
                });
    }
}
