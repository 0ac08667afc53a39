/*
 * Sends a merchant account logout request carrying a code, showing the loading indicator while it
 * runs and reporting the result to the attached view. The reply carries no data, so success is
 * reported with the server's message and failure with the error string.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.LogoutMerchantContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class LogoutMerchantPresenterImple extends BasePresenter<LogoutMerchantContract.IView> implements LogoutMerchantContract.IPresenter {
    /**
     * The code is passed to ApiService.logoutMerchant unchanged, and doFinally hides the loading
     * indicator on both success and error.
     */
    @Override
    public void applyLogoutAccount(String code) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .logoutMerchant(code)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<Void>() {
            @Override
            protected void onError(String error) {
                if (!isViewAttached()) return;
                getView().applyLogoutAccountFail(error);
            }

            @Override
            protected void onSuccess(@NonNull BaseResponse<Void> response) {
                if (!isViewAttached()) return;
                // With the response typed as Void there is no payload to read, so the message text
                // is what the view receives.
                getView().applyLogoutAccountSuccess(response.getMsg());

            }
        });
    }
}
