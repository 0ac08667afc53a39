/*
 * Switches the lock type through one ApiService request and reports the result to a
 * SettingLockGuestContract.IView. changeType shows loading before the request and hides it in
 * doFinally on any outcome. It forwards either the failure message or the server's success message
 * to the view. The request carries no arguments, so the direction the caller wanted exists only in
 * the flag handed back on success.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.SettingLockGuestContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class SettingLockGuestPresenterImple extends BasePresenter<SettingLockGuestContract.IView> implements SettingLockGuestContract.IPresenter {

    @Override
    public void changeType(final boolean changeToLockGuest) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .changeLockType()
                .compose(Transformer.<BaseResponse<Void>>switchSchedulers())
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
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().changeTypeFail(msg);
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        // A late response after the view detaches is dropped here, so the flag is
                        // never delivered in that case.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().changeTypeSuccess(response.getMsg(), changeToLockGuest);
                    }
                });
    }
}
