/*
 * Loads and unbinds the user's bank cards for a card selection screen. Both methods share one
 * request shape: show loading on the attached view, call ApiService on the io scheduler, receive
 * the BaseResponse on the main thread, hide loading when the stream ends, and pass either the data
 * or the server message to a matching success or fail method. This presenter does not reload the
 * list after an unbind, so the view must ask for it again to see the change.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.BankCardSelectedModel;
import com.eltatix.businesscircle.module.contract.BankCardSelectedContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BankCardSelectedPresenterImple extends BasePresenter<BankCardSelectedContract.IView> implements BankCardSelectedContract.IPresenter {
    @Override
    public void getBankCardsList() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getBankCardsInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<BankCardSelectedModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().getBankCardsListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<BankCardSelectedModel>> t) {
                        if (!isViewAttached()) return;
                        // A null card list leads to no view call other than hideLoading, so the
                        // screen stays as it was; an empty non-null list is still passed on.
                        if (t.getData() != null) {
                            getView().getBankCardsListSuccess(t.getData());
                        }
                    }
                });
    }

    @Override
    public void unBindBankCard(String cardId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).unBindBankCard(cardId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            // Hiding happens in doFinally rather than in the two callbacks, so it
                            // also runs if the subscription is disposed before a response arrives.
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().unBindBankCardFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> t) {
                        if (!isViewAttached()) return;
                        getView().unBindBankCardSuccess(t.getMsg());
                    }
                });
    }
}
