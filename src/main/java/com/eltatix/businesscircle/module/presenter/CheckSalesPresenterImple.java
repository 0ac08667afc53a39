/*
 * Loads paged sales-check lists for a view: a plain page, a filtered page, and a page of
 * goods-level check sales. All three make one ApiService call run on the io scheduler and observed
 * on the Android main thread. Each passes non-null data to a success method on the attached view,
 * or a message to a failure method, and hides loading in doFinally. The plain and filtered loads
 * share the getCheckSalesList endpoint but report to separate view methods.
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
import com.eltatix.businesscircle.module.contract.CheckSalesContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckSalesPresenterImple extends BasePresenter<CheckSalesContract.IView> implements CheckSalesContract.IPresenter {
    /**
     * Calls the same endpoint as getCheckSalesSelectList, with the goods, sku and time arguments
     * fixed to empty strings, and reports through getCheckSalesListSuccess or
     * getCheckSalesListFail.
     */
    @Override
    public void getCheckSalesList(int pageNum, int pageSize) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getCheckSalesList(pageNum, pageSize, "", "", "", "")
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
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getCheckSalesListFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<CheckSalesModel>> response) {
                        // Null data sends no callback at all, so the view only sees hideLoading.
                        // An empty list is still delivered to getCheckSalesListSuccess.
                        if (isViewAttached() && response.getData() != null) getView().getCheckSalesListSuccess(response.getData());
                    }
                });
    }

    /**
     * Passes all six arguments through in order: pageNum, pageSize, goodIds, skuIds, startTime,
     * endTime. For example, page 1 of size 10 becomes getCheckSalesList(1, 10, goodIds, skuIds,
     * startTime, endTime).
     */
    @Override
    public void getCheckSalesSelectList(int pageNum, int pageSize, String goodIds, String skuIds, String startTime, String endTime) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getCheckSalesList(pageNum, pageSize, goodIds, skuIds, startTime, endTime)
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
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().selectCheckSalesListFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<CheckSalesModel>> response) {
                        // Besides the list, the server message is handed to
                        // selectCheckSalesListSuccess, which the plain load does not do.
                        if (isViewAttached() && response.getData() != null) getView().selectCheckSalesListSuccess(response.getData(),response.getMsg());
                    }
                });
    }

    /**
     * This method issues the request rather than receiving a result. It calls
     * getGoodsCheckSalesList with only the paging values and reports to GoodsCheckSalesListSuccess
     * or GoodsCheckSalesListFail.
     */
    @Override
    public void getGoodsCheckSalesListSuccess(int pageNum, int pageSize) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getGoodsCheckSalesList(pageNum, pageSize)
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
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().GoodsCheckSalesListFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<GoodsCheckSalesModel>> response) {
                        if (isViewAttached() && response.getData() != null) getView().GoodsCheckSalesListSuccess(response.getData());
                    }
                });
    }
}
