/*
 * Backs a cashier screen. It reads the quick-sum limit and the list of quick sums, adds or deletes
 * a quick-sum amount, and posts a payment amount to cScanB, which returns String data. Each method
 * makes one ApiService call, runs it on the io scheduler, observes it on the Android main thread,
 * and routes the result to a matching success or failure method on the attached view, hiding
 * loading in doFinally. The add and delete methods take a list position that is never sent to the
 * server; it is only handed back to the view with the success message. No state is kept in the
 * presenter between calls.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.CashierContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CashierPresenterImple extends BasePresenter<CashierContract.IView> implements CashierContract.IPresenter {

    /**
     * The limit arrives as a Double. Null data suppresses the success callback, leaving the view
     * with only hideLoading.
     */
    @Override
    public void getQuickSumLimit() {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getQuickSumLimit()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Double>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getQuickSumLimitFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Double> response) {
                        if (isViewAttached() && response.getData() != null)
                            getView().getQuickSumLimitSuccess(response.getData());
                    }
                });
    }

    /**
     * Returns the stored amounts as a List of Double, passed to the view as received. Null data
     * produces no view callback at all.
     */
    @Override
    public void getQuickSum() {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getQuickSum()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<Double>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getQuickSumFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Double>> response) {
                        if (isViewAttached() && response.getData() != null)
                            getView().getQuickSumSuccess(response.getData());
                    }
                });
    }

    /**
     * Only amount reaches deleteQuickSum. Position is captured by the anonymous observer and
     * passed unchanged to deltetQuickSumSuccess, while the failure callback gets only the message.
     */
    @Override
    public void deltetQuickSum(int position, double amount) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .deleteQuickSum(amount)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().deltetQuickSumFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        getView().deltetQuickSumSuccess(position,response.getMsg());
                    }
                });
    }

    /**
     * Mirrors deltetQuickSum: amount goes to addQuickSum, and position is echoed to
     * addQuickSumSuccess together with the server message. For example, addQuickSum(2, 50.0) ends
     * in addQuickSumSuccess(2, msg) or addQuickSumFail(msg).
     */
    @Override
    public void addQuickSum(int position, double amount) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .addQuickSum(amount)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().addQuickSumFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        getView().addQuickSumSuccess(position,response.getMsg());
                    }
                });
    }

    /**
     * No showLoading call precedes this request, yet doFinally still calls hideLoading when the
     * stream ends. The success callback receives the String data and is skipped when that data is
     * null.
     */
    @Override
    public void cScanB(double paymentMoney) {
        RxHttpUtils.createApi(ApiService.class)
                .cScanB(paymentMoney)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().cScanBFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (isViewAttached() && response.getData()!=null) getView().cScanBSuccess(response.getData());
                    }
                });
    }
}
