/*
 * Presenter for commission and revenue detail screens. It requests paged record lists filtered by
 * time range and other criteria, then hands the data or an error message to the attached view.
 * Paging and filter arguments pass straight through to ApiService without checks, so page
 * numbering and time formats follow whatever the server expects. Requests guard every view call
 * with isViewAttached and hide the loading indicator in doFinally after the observer's callback
 * has run.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.AccountRecordsViewListResultData;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;
import com.eltatix.businesscircle.module.contract.CommissionRevenuesDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommissionRevenuesDetailPresenterImple extends BasePresenter<CommissionRevenuesDetailContract.IView> implements CommissionRevenuesDetailContract.IPresenter{
    @Override
    public void getFuli(int pageNum, int pageSize, String startTime, String endTime) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // pageNum, pageSize, startTime and endTime are forwarded unchanged. This presenter does
        // not validate or convert them.
        RxHttpUtils.createApi(ApiService.class).getFuli(pageNum,  pageSize,  startTime,  endTime)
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
                        if (!isViewAttached()) return;
                        getView().getFuliFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<CommissionFuLiRecordList>> response) {
                        if (!isViewAttached()) return;
                        // A null list is skipped without any callback, while an empty page is
                        // forwarded to getFuliSuccess as it is.
                        if (response.getData()!=null){
                            getView().getFuliSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getWater(String type, int location, int pageNum, int pageSize, String startTime, String endTime, int lasterIndex, int year, int month) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // All nine arguments, including lasterIndex, year and month, are passed to the server in
        // the order they arrive, and this presenter adds none of its own.
        RxHttpUtils.createApi(ApiService.class).getWater(type,  location,  pageNum, pageSize,  startTime,  endTime, lasterIndex, year, month)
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
                        if (!isViewAttached()) return;
                        // getWaterDate also reports its errors through getWaterFail, so from this
                        // callback alone the view cannot tell which of the two requests failed.
                        getView().getWaterFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<AccountRecordsViewListResult>> response) {
                        if (!isViewAttached()) return;
                        if (response.getData()!=null){
                            getView().getWaterSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getWaterNoType(int page, int pageSize, int status, String time, String endTime, int orderId, int isPromotion, int type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
    }

    @Override
    public void getWaterDate(String type, int dateType, int pageNum, int pageSize, String startTime, String endTime, int lasterIndex) {

        if (isViewAttached()) {
            getView().showLoading();
        }
        // The first argument is fixed at 2 on every call and comes before the caller's parameters.
        // The result is a single AccountRecordsViewListResultData rather than the list that
        // getWater returns.
        RxHttpUtils.createApi(ApiService.class).getWaterDate(2, type,  dateType,  pageNum, pageSize,  startTime,  endTime, lasterIndex)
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
                .subscribe(new BaseResponseObserver<AccountRecordsViewListResultData>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getWaterFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AccountRecordsViewListResultData> response) {
                        if (!isViewAttached()) return;
                        if (response.getData()!=null){
                            // Success goes to getWaterDateSuccess instead of getWaterSuccess, so
                            // this request shares its fail path with getWater but has its own
                            // success path. Null data produces no callback.
                            getView().getWaterDateSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getWaterNoTypeDate(int flag, int status, int pageNum, int pageSize, String flag2, String startTime, int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
    }
}
