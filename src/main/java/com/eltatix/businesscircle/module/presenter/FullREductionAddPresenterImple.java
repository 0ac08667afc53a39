/*
 * Sends a new full-reduction entry built from a limit, a minimum coupon amount and a start and end
 * time, and reports the outcome to the attached view. The loading indicator is shown before the
 * request and hidden in doFinally, and callbacks are skipped once the view detaches.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.FullReductionAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FullREductionAddPresenterImple extends BasePresenter<FullReductionAddContract.IView> implements FullReductionAddContract.IPresenter {

    /**
     * Puts the four values in the map under their own parameter names exactly as given; this
     * method checks neither the amounts' ranges nor that startTime comes before endTime.
     */
    @Override
    public void submitFullReduction(double limitAmount, double couponAmountMin, String startTime, String endTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("limitAmount", limitAmount);
        params.put("couponAmountMin", couponAmountMin);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .AddFull(params)
                .compose(Transformer.<Void>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so the indicator shown
                        // above is hidden whichever way the request ends.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<Void>() {
            @Override
            protected void onError(String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                getView().submitFullReductionFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                if(!isViewAttached()){
                    return;
                }
                // The reply body is Void, so the server's message text is the only thing passed on
                // success.
                getView().submitFullReductionSuccess(response.getMsg());
            }
        });
    }

}
