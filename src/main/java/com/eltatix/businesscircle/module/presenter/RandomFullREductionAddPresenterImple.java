/*
 * Submits one random full-reduction offer to the server and tells the attached view whether it
 * succeeded. The single method packs its five arguments into a map and then runs the same loading,
 * io-thread request, main-thread result and doFinally hide-loading sequence used by the other
 * presenters.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.RandomFullReductionAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RandomFullREductionAddPresenterImple extends BasePresenter<RandomFullReductionAddContract.IView>
        implements RandomFullReductionAddContract.IPresenter {
    /**
     * The amounts are put into the map as boxed Double values and the times as the caller's
     * strings, with nothing checked, such as whether the minimum is below the maximum.
     */
    @Override
    public void submitRandomFullReduction(double limitAmount, double couponAmountMin, double couponAmountMax, String startTime, String endTime) {
        // Each call builds a fresh map, so no values carry over from one submission to the next.
        HashMap<String,Object> map =new HashMap<>();
        map.put("limitAmount",limitAmount);
        map.put("couponAmountMin",couponAmountMin);
        map.put("couponAmountMax",couponAmountMax);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .AddRandom(map)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        getView().submitRandomFullReductionFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if(!isViewAttached()) return;
                        // The server's message goes to the view, because the response carries no
                        // usable data.
                        getView().submitRandomFullReductionSuccess(response.getMsg());
                    }

                });
    }
}
