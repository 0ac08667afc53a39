/*
 * Loads the paged list of pickup orders and sets an order's pickup number for the pickup-order
 * list screen. Both methods show loading when a view is attached, send the request on the io
 * scheduler, deliver on the main thread, hide loading in doFinally, and finish with one Fail or
 * Success view call. The presenter holds no paging state, so the caller must track and pass the
 * page number for each request.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.module.contract.ReachShopContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReachShopPresenterImple extends BasePresenter<ReachShopContract.IView>
        implements ReachShopContract.IPresenter {
    /**
     * deliveryOrderState, keyword, the two times and page are all sent unchanged. The call adds a sixth
     * argument that is always 10, and callers cannot change it.
     */
    @Override
    public void getPickupsOrder(int deliveryOrderState,String keyword, String startTime, String endTime, int page) {
        // Loading is shown for every page, including later pages fetched while the list is already
        // on screen.
        if (isViewAttached()) getView().showLoading();
        // The page size comes from CommonTools.COMMON_PAGESIZE_10, so changing that constant
        // changes the page size of every caller that uses it.
        RxHttpUtils
                .createApi(ApiService.class)
                .getPickupsOrder(deliveryOrderState,keyword,startTime,endTime,page,CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<List<LogisticsOrder>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        getView().getPickupsOrderFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<LogisticsOrder>> response) {
                        if(!isViewAttached()) return;
                        // The list from data is forwarded as it is. Deciding whether a short or
                        // empty page means the end of the list is left to the view.
                        getView().getPickupsOrderSuccess(response.data);
                    }

                });
    }

    /**
     * Sends orderNo and pickupNo unchanged and reports through pickupsSetFail or
     * pickupsSetSuccess.
     */
    @Override
    public void pickupsSet(String orderNo, String pickupNo) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .pickupsSet(orderNo, pickupNo)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally hides loading on success, error or disposal, so every outcome
                        // ends the indicator.
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        getView().pickupsSetFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if(!isViewAttached()) return;
                        // Success passes the String data field, not response.getMsg().
                        getView().pickupsSetSuccess(response.data);
                    }

                });
    }
}
