/*
 * Fetches two paged record lists for a view. One list is filtered by a start and end date. The
 * other takes a wider set of filters: type, location, year, month and an index. Both requests show
 * loading, run the call on an IO thread, observe on the main thread and hide loading when the
 * stream ends. The outcome then goes to a success or fail callback. Errors are always forwarded to
 * an attached view. Success is forwarded only when the response carries non-null data, so a reply
 * with no data produces neither callback.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;
import com.eltatix.businesscircle.module.contract.WelfareSubsidyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WelfareSubsidyPresenterImple extends BasePresenter<WelfareSubsidyContract.IView> implements WelfareSubsidyContract.IPresenter {
    @Override
    public void getFuli(int page, int limit, String startDate, String endDate) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getFuli(page, limit,startDate,endDate)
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
                .subscribe(new BaseResponseObserver<List<CommissionFuLiRecordList>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getFuliFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<CommissionFuLiRecordList>> response) {
                        // Both conditions must hold. A detached view or null data makes this a
                        // no-op, yet doFinally still hides the indicator, so the view sees the
                        // request end with no result callback.
                        if (isViewAttached()&& response.getData() != null) {
                            getView().getFuliSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getWater(String type, int location, int page, int limit, String startDate, String endDate, int lasterIndex, int year, int month) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getWater(type,location,page,limit,startDate,endDate,lasterIndex,year,month)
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
                .subscribe(new BaseResponseObserver<List<AccountRecordsViewListResult>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getWaterFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<AccountRecordsViewListResult>> response) {
                        // The same rule as getFuli applies: null data is dropped silently rather
                        // than reported through getWaterFail.
                        if (isViewAttached()&& response.getData() != null) {
                            getView().getWaterSuccess(response.getData());
                        }
                    }
                });
    }
}
