/*
 * Presenter for withdrawing account balance to a bank card. It fetches the user's bank cards,
 * fetches the withdrawal fee, and submits a withdrawal made of a card number, a name and an
 * amount. Each request shows the view's loading indicator for its whole lifetime, and doFinally
 * hides it again. Each request hands either its data or an error message to the matching view
 * callback. The presenter keeps no fields and enforces no order between these calls, so the view
 * decides when to fetch the fee and when to submit.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.BankCardSelectedModel;
import com.eltatix.businesscircle.module.contract.CollectionAccountWithdrawalsCashContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class CollectionWithdrawalsCashPresenterImple extends BasePresenter<CollectionAccountWithdrawalsCashContract.IView> implements CollectionAccountWithdrawalsCashContract.IPresenter{
    @Override
    public void queryDefaultBankCard() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The whole card list returned by getBankCardsInfo goes to queryDefaultBankCardSuccess,
        // and no single card is picked out here.
        RxHttpUtils.createApi(ApiService.class).getBankCardsInfo()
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
                .subscribe(new BaseResponseObserver<List<BankCardSelectedModel>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().queryDefaultBankCardFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<BankCardSelectedModel>> response) {
                        if (!isViewAttached()) return;
                        // A null list produces no callback at all, but an empty list is forwarded,
                        // so handling the case of no cards is left to the view.
                        if (response.getData()!=null){
                            getView().queryDefaultBankCardSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void queryWithdrawalsCashFee() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The fee arrives boxed as a Double. If the data is null, neither the fee success callback
        // nor the fail callback is called.
        RxHttpUtils.createApi(ApiService.class).getWithdrawalsCashFee()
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
                .subscribe(new BaseResponseObserver<Double>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().queryWithdrawalsCashFeeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Double> response) {
                        if (!isViewAttached()) return;
                        if (response.getData()!=null){
                            getView().queryWithdrawalsCashFeeSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void requestWithdrawalsCash(String bankCardNo, String name, double amount) {
        // The keys in this map are the field names of the request body. bankCardNo and name are
        // sent exactly as given, with no trimming, emptiness check or validation here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankCardNo", bankCardNo);
        map.put("name", name);
        // amount is autoboxed to Double and sent as a number, not as a formatted string.
        map.put("amount", amount);
        if (isViewAttached()) {
            getView().showLoading();
        }
        // As in the other requests, hideLoading runs in doFinally after the observer's callback,
        // whether the request succeeded, failed or was disposed.
        RxHttpUtils.createApi(ApiService.class).submitWithdrawalsBalanceToBank(map)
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
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        // Only the error message string reaches the view, and it is dropped if the
                        // view has already detached.
                        getView().requestWithdrawalsCashFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        // The Void response has no payload, so only the server's message text is
                        // passed to requestWithdrawalsCashSuccess.
                        getView().requestWithdrawalsCashSuccess(response.getMsg());
                    }
                });
    }
}
