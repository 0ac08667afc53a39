/*
 * Fetches the merchant balance from the server and passes it to the attached view, with a loading
 * indicator shown while the request runs. The request comes from the ApiService interface and its
 * results are observed on the Android main thread. The observer then calls either the view's
 * success method with the payload or its failure method with a message. Each view call is guarded
 * by isViewAttached, so a view that detached during the request is not touched.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MchBalanceViewListResult;
import com.eltatix.businesscircle.module.contract.CommissionRevenuesFContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class CommissionRevenuesFPresenterImple extends BasePresenter<CommissionRevenuesFContract.IView> implements CommissionRevenuesFContract.IPresenter{

    @Override
    public void getBalance() {
        // Only the indicator depends on the view. The request below is sent even when no view is
        // attached.
        if (isViewAttached()) {getView().showLoading();}
        RxHttpUtils
                .createApi(ApiService.class)
                .getBalance()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs once the stream completes, fails or is disposed, so the
                    // indicator is hidden however the request ends.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<MchBalanceViewListResult>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getBalanceFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MchBalanceViewListResult> data) {
                        if (!isViewAttached()) return;
                        // A successful response with a null payload leads to no view callback.
                        // Only the loading indicator is hidden.
                        if(data.getData() != null){
                            getView().getBalanceSuccess(data.getData());
                        }
                    }
                });
    }
}
