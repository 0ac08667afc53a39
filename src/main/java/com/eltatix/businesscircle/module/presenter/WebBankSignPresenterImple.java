/*
 * Sends a request with no arguments to open a sub-account and reports the outcome to the view. A
 * loading indicator is shown before the request and hidden when the stream terminates, and both
 * result callbacks run only while the view is still attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.WebBankSignContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class WebBankSignPresenterImple extends BasePresenter<WebBankSignContract.IView> implements WebBankSignContract.IPresenter {
    @Override
    public void openSubAccount() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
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
                    protected void onError(String msg) {
                        // Skips the callback if the view detached while the request was pending.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().openSubAccountFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().openSubAccountSuccess(response.getMsg());
                    }
                });
    }
}
