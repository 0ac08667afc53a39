/*
 * Grants a holiday gift pack by packing four form values into a map and posting it through
 * ApiService.AddGift. The loading, threading and callback sequence is the same as in the other
 * presenters: indicator shown, request on I/O, result on the main thread, indicator hidden in
 * doFinally, then a message to the view.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.HolidayGiftAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class HolidayGiftAddPresenterImple extends BasePresenter<HolidayGiftAddContract.IView> implements HolidayGiftAddContract.IPresenter {
    /**
     * 节日大礼包赠送
     * */
    @Override
    public void submitHolidayGift(double couponAmountMin, String startTime, String endTime, String remark) {
        // The map keys are the request field names; couponAmountMin is autoboxed to a Double, and
        // the start and end times go through as strings with no order check.
        HashMap<String,Object>map = new HashMap<>();
        map.put("couponAmountMin",couponAmountMin);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("remark",remark);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).AddGift(map)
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
                }).subscribe(new BaseResponseObserver<Void>() {
            @Override
            protected void onError(String message) {
                if (!isViewAttached()) return;
                getView().submitHolidayGiftFail(message);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> baseResponse) {
                if (!isViewAttached()) return;
                getView().submitHolidayGiftSuccess(baseResponse.getMsg());
            }
        });
    }
}
