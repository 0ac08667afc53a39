/*
 * Handles the server calls for one pickup order's detail screen: loading the order, saving a
 * remark and setting its pickup number. Each of the three methods shows loading when a view is
 * attached, runs the request on the io scheduler, handles the result on the main thread, hides
 * loading in doFinally, and calls one Fail or Success method on the view. The only state is the
 * view reference from BasePresenter, checked before every use, because a response can arrive after
 * the screen has left.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.module.contract.ReachShopDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ReachShopDetailPresenterImple extends BasePresenter<ReachShopDetailContract.IView>
        implements ReachShopDetailContract.IPresenter {
    /**
     * orderNo is sent unchanged. The result is delivered as one LogisticsOrder.
     */
    @Override
    public void getPickupsDetail(String orderNo) {
        // The request is sent even when no view is attached, and only the loading indicator
        // depends on the check.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getPickupsDetail(orderNo)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Loading is hidden after the stream ends for any reason, including
                        // errors, so a failed lookup does not leave the indicator showing.
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<LogisticsOrder>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        // The callbacks start with a capital letter here, so a search for
                        // "pickupsDetail" in lower case will not find them.
                        getView().PickupsDetailFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<LogisticsOrder> response) {
                        if(!isViewAttached()) return;
                        getView().PickupsDetailSuccess(response.data);
                    }

                });
    }

    /**
     * Sends the caller's map unchanged to the Remark endpoint, with no keys added or validated.
     */
    @Override
    public void Remark(HashMap<String,Object> map) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .Remark(map)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        getView().RemarkFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if(!isViewAttached()) return;
                        // Unlike the publish presenters, success forwards response.data, the
                        // String payload, and not the message.
                        getView().RemarkSuccess(response.data);
                    }

                });
    }

    /**
     * pickupNo is a String and is passed through unchanged. ReachShopPresenterImple.pickupsSet makes
     * the same call and reports through the same pair of callbacks.
     */
    @Override
    public void pickupsSet(String orderNo, String pickupNo) {
        // orderNo identifies the order whose pickup number is set. Neither value is checked for
        // null or empty before sending.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .pickupsSet(orderNo,pickupNo)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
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
                        // The String data field is reported, not the message.
                        // ReachShopPresenterImple does the same.
                        getView().pickupsSetSuccess(response.data);
                    }

                });
    }
}
