/*
 * Presenter for the second bank-card step and related account setup. It runs five independent
 * requests: the bind request, the bind confirmation, the sign-info query, the sign URL fetch and
 * opening a sub-account. Each one shows the loading indicator, subscribes on the io scheduler,
 * observes on the main thread, hides the indicator in doFinally, and reports to the view only
 * while one is attached. Nothing in this class enforces an order between the calls. The values
 * that startBindCard sends, such as tranceNum and transDate, must come from the caller.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.BankCardMemberSignModel;
import com.eltatix.businesscircle.model.RequestBindCardModel;
import com.eltatix.businesscircle.module.contract.AddBankCardStep2Contract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AddBankCardStep2PresenterImple extends BasePresenter<AddBankCardStep2Contract.IView>
        implements AddBankCardStep2Contract.IPresenter {
    @Override
    public void requestBindCard(String name, String identityNo, String cardNo, String phoneNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("identityNo", identityNo);
        map.put("cardNo", cardNo);
        map.put("phone", phoneNo);
        // The map is built before this check, so building it does not depend on a view being
        // attached.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .requestBindCard(map)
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
                .subscribe(new BaseResponseObserver<RequestBindCardModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().requestBindCardFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<RequestBindCardModel> data) {
                        // A null data payload is dropped silently. The view then gets no
                        // requestBindCard callback at all, only hideLoading.
                        if (!isViewAttached()) return;
                        else if (data.getData() == null) {
                            return;
                        }
                        getView().requestBindCardSuccess(data.getData());
                    }
                });
    }

    @Override
    public void startBindCard(String tranceNum, String transDate, String verificationCode, String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tranceNum", tranceNum);
        map.put("transDate", transDate);
        map.put("verificationCode", verificationCode);
        map.put("phone", phone);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .startBindCard(map)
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
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().startBindCardFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> data) {
                        if (!isViewAttached()) return;
                        getView().startBindCardSuccess(data.getMsg());
                    }
                });

    }

    @Override
    public void queryBankCardMemberSignInfo() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getBankCardMemberSignInfo()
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
                .subscribe(new BaseResponseObserver<BankCardMemberSignModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().queryBankCardMemberSignInfoFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<BankCardMemberSignModel> data) {
                        // As in the other queries, a response with null data produces no view
                        // callback.
                        if (!isViewAttached()) return;
                        else if (data.getData() == null) {
                            return;
                        }
                        getView().queryBankCardMemberSignInfoSuccess(data.getData());
                    }
                });
    }

    @Override
    public void getBankSignUrl() {
        HashMap<String, String> map = new HashMap<>();
        // jumpUrl is a fixed callback address, not a parameter, so every call requests the same
        // return target. Changing it here changes it for every caller.
        map.put("jumpUrl", "jyksq://signcallback");
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getBankSignUrl(map)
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().getBankSignUrlFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> data) {
                        // The sign URL reaches the view only when data is non-null. If it is null,
                        // the indicator is hidden and nothing else happens.
                        if (!isViewAttached()) return;
                        else if (data.getData() == null) {
                            return;
                        }
                        getView().getBankSignUrlSuccess(data.getData());
                    }
                });
    }

    @Override
    public void openSubAccount() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .openSubAccount()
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
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().openSubAccountFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> data) {
                        if (!isViewAttached()) return;
                        getView().openSubAccountSuccess(data.getMsg());
                    }
                });
    }
}
