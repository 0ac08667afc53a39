/*
 * Presenter that submits a birthday-care amount: submitBirthdayCare sends the value to the server,
 * shows the loading indicator while the request runs and reports the server's message or the error
 * text to the view. The request is subscribed on the IO scheduler and observed on the main thread,
 * and each view call is guarded by isViewAttached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.BirthdayCareAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class BirthdayCareAddPresenterImple extends BasePresenter<BirthdayCareAddContract.IView>
        implements BirthdayCareAddContract.IPresenter {

    @Override
    public void submitBirthdayCare(double consumeMoneyFee) {
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .AddBirthday(consumeMoneyFee)
                .compose(Transformer.<Void>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Clears the indicator whether the request succeeded, failed or was
                        // disposed.
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().submitBirthdayCareFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        // Only the message is forwarded; Void means there is no payload to read.
                        getView().submitBirthdayCareSuccess(response.getMsg());
                    }
                });
    }
}
