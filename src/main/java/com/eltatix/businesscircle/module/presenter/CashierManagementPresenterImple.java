/*
 * Loads the cashier list and sends per-cashier state-change and delete requests, each as one
 * network call through ApiService that runs on the io scheduler and is observed on the Android
 * main thread. Every method follows the same path. It shows loading if a view is attached, makes
 * the call, and reports the outcome through a matching success or failure method on the attached
 * view. Loading is hidden when the stream ends. Each view callback re-checks isViewAttached
 * because the response can arrive after the view has detached, and the presenter keeps no state of
 * its own between calls.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CashierManagementModel;
import com.eltatix.businesscircle.module.contract.CashierManagementContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CashierManagementPresenterImple extends BasePresenter<CashierManagementContract.IView> implements CashierManagementContract.IPresenter {

    /**
     * Fetches all cashiers. When the response carries null data, the view gets neither
     * obtainCashierInfoSuccess nor obtainCashierInfoFail, only the hideLoading call from
     * doFinally.
     */
    @Override
    public void obtainCashierInfo() {
        // The attach check guards only showLoading, so calling this with no view attached still
        // fires the request.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getCashierList()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<CashierManagementModel>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().obtainCashierInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<CashierManagementModel>> response) {
                        if (isViewAttached() && response.getData() != null)
                            getView().obtainCashierInfoSuccess(response.getData());
                    }
                });
    }

    /**
     * Sends only the cashier id. The response is typed Void, so on success the view receives just
     * the server's message and no cashier data.
     */
    @Override
    public void changeCashierState(int cashierId) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .cashierChangeState(cashierId)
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
                        getView().changeCashierStateeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        getView().changeCashierStateSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Same flow as changeCashierState but against cashierDelete. Success and failure both report a
     * message string, never the removed cashier.
     */
    @Override
    public void deleteCashierState(int cashierId) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .cashierDelete(cashierId)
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
                        getView().deleteCashierStateFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        getView().deleteCashierStateSuccess(response.getMsg());
                    }
                });
    }
}
