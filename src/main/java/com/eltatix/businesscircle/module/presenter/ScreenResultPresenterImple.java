/*
 * Loads one page of filtered turnover results from the server and passes it to the attached
 * screen. getScreenResult shows the loading indicator, then builds the request through RxHttpUtils
 * and ApiService and subscribes to it at once, so the call returns before any answer arrives. The
 * reply is observed on the Android main thread. There the loading indicator is hidden, and then
 * either the success or the failure callback of the view runs. Every view call first checks
 * isViewAttached, because the screen can go away while the request is in flight.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.Turnover;
import com.eltatix.businesscircle.module.contract.ScreenResultContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class ScreenResultPresenterImple extends BasePresenter<ScreenResultContract.IView> implements ScreenResultContract.IPresenter {

    @Override
    public void getScreenResult(int pageType, int orderType, double maxAmount, double minAmount, int timeType,
                                int page, int pageSize, String startTime,String endTime,String keyword ) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Subscribing at the end of this chain is what starts the request. The filter values go to
        // ApiService.getScreenResult as positional arguments.
        RxHttpUtils.createApi(ApiService.class)
                .getScreenResult(pageType,orderType, maxAmount, minAmount, timeType, page, 20, startTime,endTime,keyword )
                .compose(Transformer.<BaseResponse<Turnover>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<Turnover>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getScreenResultFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Turnover> baseResponse) {
                        // A successful reply without data reaches neither view callback; the
                        // screen only loses its loading indicator.
                        if (!isViewAttached() || baseResponse.getData() == null) return;
                        getView().getScreenResultSuccess(baseResponse.getData());
                    }
                });
    }
}
