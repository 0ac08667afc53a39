/*
 * Toggles the lock through one ApiService call and reports the result to the
 * InvitationCodeContract view. The request runs on the IO scheduler and is observed on the main
 * thread. Loading is shown before it starts and hidden in doFinally whatever the outcome. The
 * response carries no payload, so success reports the server's message.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.InvitationCodeContract;
import com.eltatix.businesscircle.util.XLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvitationCodePresenterImple extends BasePresenter<InvitationCodeContract.IView>
        implements InvitationCodeContract.IPresenter {

    @Override
    public void switchLock() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils.createApi(ApiService.class)
                .switchLock()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<Void>() {
            @Override
            protected void onError(String errorMsg) {
                // This debug log runs before the attach check, so failures are logged even when no
                // view is left to notify.
                XLog.d("获取二维码信息onError");
                if (!isViewAttached()) {
                    return;
                }

                getView().switchLockFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> data) {
                if (!isViewAttached()) {
                    return;
                }

                // With a Void body there is no data to hand on, so the message from getMsg() is
                // what reaches switchLockSuccess.
                getView().switchLockSuccess(data.getMsg());
            }
        });
    }
}
