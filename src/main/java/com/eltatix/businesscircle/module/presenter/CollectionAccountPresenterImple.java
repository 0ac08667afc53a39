/*
 * Drives the collection-account screen through four independent requests: the account balance, the
 * bank-card member sign status, the bank sign URL, and opening a sub-account. Each method follows
 * the same pattern: show loading if a view is attached, run the API call on the io scheduler,
 * observe on the Android main thread, hide loading in doFinally, and route the outcome to a
 * matching Success or Fail method on the view. The methods share no fields, so they can be called
 * in any order. Overlapping calls each call showLoading and hideLoading on their own.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.BankCardMemberSignModel;
import com.eltatix.businesscircle.module.contract.CollectionAccountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CollectionAccountPresenterImple extends BasePresenter<CollectionAccountContract.IView> implements CollectionAccountContract.IPresenter {
    @Override
    public void getAccountBalance() {

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class)
                .getBankBalance()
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
                        // onError receives only a message string, so no exception detail reaches
                        // the view.
                        if (!isViewAttached()) return;
                        getView().getAccountBalanceFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Double> response) {
                        if (isViewAttached()){
                            // Keeps a null balance from reaching getAccountBalanceSuccess. In that
                            // case the view receives neither callback, and only the loading
                            // indicator is hidden.
                            if (response.getData() != null){
                                getView().getAccountBalanceSuccess(response.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void queryBankCardMemberSignInfo() {

        // This uses the same show/hide pairing as getAccountBalance. If both requests are in
        // flight at once, nothing here coordinates the two indicator calls.
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class)
                .getBankCardMemberSignInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<BankCardMemberSignModel>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().queryBankCardMemberSignInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<BankCardMemberSignModel> response) {
                        if (isViewAttached()){
                            // Sign info follows the same null rule as the balance: no data means
                            // no callback.
                            if (null != response.getData()){
                                getView().queryBankCardMemberSignInfoSuccess(response.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void getBankSignUrl() {

        // The request body is a single-entry map whose jumpUrl key holds a fixed app-scheme value.
        // The map is built before the attachment check, so it is created, and the request sent,
        // even with no view attached.
        HashMap<String,String> map = new HashMap<>();
        map.put("jumpUrl","jyksq://signcallback");

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class)
                .getBankSignUrl(map)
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
                        getView().getBankSignUrlFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (isViewAttached()){
                            if (null != response.getData()){
                                // On success the view receives the string the server returned,
                                // unchanged.
                                getView().getBankSignUrlSuccess(response.getData());
                            }
                        }
                    }
                });

    }

    @Override
    public void openSubAccount() {

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class)
        .openSubAccount()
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
                getView().openSubAccountFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                // The payload type is Void, so success is reported with the server's message text
                // instead of data. Unlike the other success paths, there is no null check here, so
                // a null message is passed straight to openSubAccountSuccess.
                if (!isViewAttached()) return;
                getView().openSubAccountSuccess(response.getMsg());
            }
        });

    }
}
