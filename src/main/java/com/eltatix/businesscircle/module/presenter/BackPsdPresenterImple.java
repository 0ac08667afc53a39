/*
 * Handles password recovery in two requests. sendSms asks the server to send a verification code
 * to the phone, and backPsd submits the phone, the received code and a new password. This
 * presenter keeps no state between the two calls, so nothing here enforces their order. Both
 * methods build a parameter map, show loading, call ApiService, hide loading when the stream ends,
 * and report the server message or the error text to the attached view.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.BackPsdContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BackPsdPresenterImple extends BasePresenter<BackPsdContract.IView> implements BackPsdContract.IPresenter {


    @Override
    public void sendSms(String phone, int codeType) {
        // Object values let the map hold the String phone next to the int codeType.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // codeType is sent as "codeType" unchanged. This presenter puts no range on it.
        map.put("codeType", codeType);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).sendCode(map)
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().sendSmsFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> t) {
                        if (!isViewAttached()) return;
                        // The data string in the response is not used; only the message goes to
                        // the view.
                        getView().sendSmsSuccess(t.getMsg());
                    }
                });
    }

    @Override
    public void backPsd(String phone, String code, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The code goes as a number; one that is no int (too long) goes as typed, so the server
        // refuses it instead of the screen crashing.
        try {
            // For example, "123456" is sent as the Integer 123456 and "012345" as 12345, so the
            // leading zero is dropped; "12a4" fails to parse and is sent as the string.
            map.put("code", Integer.parseInt(code));
        } catch (NumberFormatException e) {
            map.put("code", code);
        }
        // The password is put in the map exactly as passed, under the key pwd.
        map.put("pwd", password);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).backPsd(map)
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        // Failure reaches the view only as text, so the screen cannot tell a wrong
                        // code from a network error by type.
                        getView().backPsdFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> t) {
                        if (!isViewAttached()) return;
                        getView().backPsdSuccess(t.getMsg());
                    }
                });
    }
}
