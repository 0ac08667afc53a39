/*
 * Fetches the merchant ranking list for the LastedWaterRunningContract view. getRank shows
 * loading, sends the two range values to ApiService.getRank on the IO scheduler and observes the
 * response on the main thread. Loading is hidden in doFinally after success, failure or disposal.
 * Errors go to getRankFail, and a non-null list goes to getRankSuccess.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MchAmountRankViewListResult;
import com.eltatix.businesscircle.module.contract.LastedWaterRunningContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <p>描述：商家排名</p>
 */
public class LastedWaterRunningPresenterImple extends BasePresenter<LastedWaterRunningContract.IView>
        implements LastedWaterRunningContract.IPresenter {

    /**
     * Requests the merchant ranking. areaRange and dateRange go to the server unchanged, so
     * their values are whatever getRank expects.
     */
    @Override
    public void getRank(int areaRange, int dateRange) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // The two ints are sent in the order areaRange then dateRange. Swapping them at this call
        // would send each value in the other's place.
        RxHttpUtils.createApi(ApiService.class)
                .getRank(areaRange, dateRange)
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
                .subscribe(new BaseResponseObserver<List<MchAmountRankViewListResult>>() {
            @Override
            protected void onError(String errorMsg) {
                // Written as a single-line guard. It behaves the same as the block form used
                // elsewhere: with no view attached, the error is dropped.
                if (!isViewAttached()) return;
                getView().getRankFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MchAmountRankViewListResult>> data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null list produces no callback, so the view keeps whatever ranking it showed
                // before. An empty list is still passed on to getRankSuccess.
                if (data.getData() != null) {
                    getView().getRankSuccess(data.getData());
                }
            }
        });
    }
}
