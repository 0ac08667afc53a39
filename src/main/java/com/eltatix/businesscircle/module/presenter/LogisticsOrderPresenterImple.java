/*
 * Loads logistics data for a list screen: a page of logistics orders filtered by state, keywords
 * and a date range, and the parcel list for one order. Both methods show the loading indicator and
 * send the request through RxHttpUtils on the IO scheduler. They deliver results on the main
 * thread and hide the indicator in doFinally. Callbacks reach the view only while it is still
 * attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.NewParcel;
import com.eltatix.businesscircle.module.contract.LogisticsOrderContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LogisticsOrderPresenterImple extends BasePresenter<LogisticsOrderContract.IView> implements LogisticsOrderContract.IPresenter {
    /**
     * The caller supplies the page number while the page size is fixed at
     * CommonTools.COMMON_PAGESIZE_10. The arguments go to the API in the order state, keywords,
     * start, end, page, size.
     */
    @Override
    public void getLogisticsOrder(int deliveryOrderState, String keywords, String startDateTime, String endDateTime, int page) {
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getLogisticsOrder(deliveryOrderState, keywords,startDateTime,endDateTime,page, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The stream can end after the screen is torn down, and in that case
                        // hideLoading is skipped.
                        if(isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<List<LogisticsOrder>>() {
            @Override
            protected void onError(String error) {
                if(!isViewAttached()){
                    return;
                }
                getView().LogisticsOrderFail(error);
            }

            @Override
            protected void onSuccess(@NonNull BaseResponse<List<LogisticsOrder>> response) {
                if(!isViewAttached()){
                    return;
                }
                // The data field is read directly and passed on without a null check, so a reply
                // without data reaches LogisticsOrderSuccess as null rather than as an empty list.
                getView().LogisticsOrderSuccess(response.data);

            }
        });
    }

    /**
     * Fetches the parcels for one order id in the same way as getLogisticsOrder. It uses the same
     * loading handling and the same direct, unchecked pass-through of response.data, here to
     * expressesListSuccess.
     */
    @Override
    public void expressesList(String orderId) {
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .expressesList(orderId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<List<NewParcel>>() {
            @Override
            protected void onError(String error) {
                if(!isViewAttached()){
                    return;
                }
                getView().expressesListFail(error);
            }

            @Override
            protected void onSuccess(@NonNull BaseResponse<List<NewParcel>> response) {
                if(!isViewAttached()){
                    return;
                }
                getView().expressesListSuccess(response.data);

            }
        });
    }
}
