/*
 * Loads filtered statistics for a view with one paged request that takes a date type, a date range
 * and an index, and reports the FuliStatisticsScreenView result. The view's loading indicator
 * wraps the request. Results reach the view on the main thread, and only while it is still
 * attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.FuliStatisticsScreenView;
import com.eltatix.businesscircle.module.contract.WelfareSubsidyWaterScreenContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class WelfareSubsidyWaterScreenPresenterImple extends BasePresenter<WelfareSubsidyWaterScreenContract.IView> implements WelfareSubsidyWaterScreenContract.IPresenter {
    @Override
    public void getFilter(int dateType, int page, int limit, String startDate, String endDate, int lasterIndex) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getFilter(dateType,page,limit,startDate,endDate,lasterIndex)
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
                .subscribe(new BaseResponseObserver<FuliStatisticsScreenView>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getFilterFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<FuliStatisticsScreenView> response) {
                        // A response with null data is dropped without calling getFilterFail, so
                        // the view only sees hideLoading.
                        if (isViewAttached()&& response.getData() != null) {
                            getView().getFilterSuccess(response.getData());
                        }
                    }
                });
    }
}
