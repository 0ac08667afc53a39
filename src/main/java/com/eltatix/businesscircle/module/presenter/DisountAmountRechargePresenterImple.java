/*
 * Loads two lists for the discount recharge screen: daily return records for a given id, and a
 * paged history of switch records filtered by time range and keyword. Both methods show the
 * loading indicator and build the call from ApiService. They observe the result on the Android
 * main thread and hide the indicator in doFinally. Each then passes a non-null list to the view's
 * success method or the error message to its failure method. Every view call is skipped when
 * isViewAttached is false.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MchReturnDayViewListResult;
import com.eltatix.businesscircle.model.SwitchRecord;
import com.eltatix.businesscircle.module.contract.DiscountAmountRechargeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DisountAmountRechargePresenterImple extends BasePresenter<DiscountAmountRechargeContract.IView> implements DiscountAmountRechargeContract.IPresenter {

    /**
     * Sends the id unchanged as the only parameter of the daily return request.
     */
    @Override
    public void getReturnDay(int id) {
        if (isViewAttached()) {getView().showLoading();}
        RxHttpUtils
                .createApi(ApiService.class)
                .getReturnDay(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on completion, failure or disposal, so the indicator is cleared
                        // even if the stream is cancelled before a result arrives.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<MchReturnDayViewListResult>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getReturnDayFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<MchReturnDayViewListResult>> data) {
                        if (!isViewAttached()) return;
                        // A null list leads to no success callback, while an empty list is still
                        // delivered.
                        if(data.getData() != null){
                            getView().getReturnDaySuccess(data.getData());
                        }
                    }
                });
    }


    /**
     * Forwards all five paging and filter values to getReturnmchswitchrecord in the same order
     * they were received. No defaults are filled in.
     */
    @Override
    public void getReturnmchswitchrecord(int pageNumber, int pageSize, String startTime, String endTime, String keyword) {
        if (isViewAttached()) {getView().showLoading();}
        RxHttpUtils
                .createApi(ApiService.class)
                .getReturnmchswitchrecord(pageNumber,pageSize,startTime,endTime,keyword)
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
                .subscribe(new BaseResponseObserver<List<SwitchRecord>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getReturnmchswitchrecordFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<SwitchRecord>> data) {
                        if (!isViewAttached()) return;
                        // A null list is dropped without telling the view, so it receives neither
                        // success nor failure for that response.
                        if(data.getData() != null){
                            getView().getReturnmchswitchrecordSuccess(data.getData());
                        }
                    }
                });
    }
}
