/*
 * Submits a member recharge entry, built by the caller as an AddMemberJson, through
 * ApiService.AddRecharge and reports the outcome to the attached view. It follows the same
 * sequence as the other presenters: show the loading indicator, send the request, deliver on the
 * main thread, hide the indicator in doFinally, then call the success or failure callback. Every
 * view access is guarded by isViewAttached, because the response can arrive after the view has
 * detached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.json.AddMemberJson;
import com.eltatix.businesscircle.module.contract.MemberRecharegeAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class MemberRechargeAddPresenterImple extends BasePresenter<MemberRecharegeAddContract.IView> implements MemberRecharegeAddContract.IPresenter {

    /**
     * The JSON object is sent as the request body without any local checks. A rejected entry comes
     * back only as an error message to submitMemberRecharegeFail.
     */
    @Override
    public void submitBirthdayCare(AddMemberJson json) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .AddRecharge(json)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs on completion, error or disposal, so the indicator is always cleared,
                    // even when neither callback reaches the view.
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
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().submitMemberRecharegeFail(errorMsg);
                    }

                    // The response data type is Void, so the message from getMsg() is the only
                    // information passed on success.
                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().submitMemberRecharegeSuccess(response.getMsg());
                    }
                });
    }
}
