/*
 * Drives a settings screen built on eight server calls. Two reads return a WxIndex (getWxIndex and
 * getWxSetting), one returns a ModeInfo, three are writes (WxCreate, WxClose, setModel), and a
 * final pair sends and then verifies a code for a phone number. Every method shows the loading
 * indicator if a view is attached and builds the request through RxHttpUtils on ApiService. It
 * subscribes on the IO scheduler, observes on the main thread and hides the indicator in
 * doFinally. Either the error string or the reply goes to a dedicated pair of view methods, and
 * results are dropped whenever the view has been detached by the time they arrive.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ModeInfo;
import com.eltatix.businesscircle.model.WxIndex;
import com.eltatix.businesscircle.module.contract.LooseChangeOpenContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LooseChangeOpenPresenterImple extends BasePresenter<LooseChangeOpenContract.IView> implements LooseChangeOpenContract.IPresenter {
    /**
     * Loads a WxIndex. getWxSetting returns the same model type through a different endpoint and
     * reports through its own pair of view methods.
     */
    @Override
    public void getWxIndex() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getWxIndex()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // This runs once the observer has handled the end of the stream, so the view
                    // receives its result before hideLoading is called.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<WxIndex>() {
                    @Override
                    protected void onError(String error) {
                        // The reply can arrive after the screen has gone, so the detached check
                        // comes first and nothing is reported in that case.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getWxIndexFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<WxIndex> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // response.data is passed through as is, so a reply with no data reaches
                        // getWxIndexSuccess as null.
                        getView().getWxIndexSuccess(response.data);
                    }
                });
    }

    /**
     * The caller builds the whole request map. It is forwarded to ApiService.WxCreate without any
     * keys added or checked here, so the required fields are up to the caller.
     */
    @Override
    public void WxCreate(HashMap<String, Object> map) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .WxCreate(map)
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
                    protected void onError(String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().WxCreateFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The success payload is the String taken from data, not the message text.
                        getView().WxCreateSuccess(response.data);
                    }
                });
    }

    /**
     * Sends no parameters and reports the reply's string data to WxCloseSuccess.
     */
    @Override
    public void WxClose() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .WxClose()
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
                    protected void onError(String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().WxCloseFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().WxCloseSuccess(response.data);
                    }
                });
    }

    /**
     * Reads a ModeInfo and hands response.data to ModeInfoSuccess, or the error string to
     * ModeInfoFail.
     */
    @Override
    public void ModeInfo() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .ModeInfo()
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
                .subscribe(new BaseResponseObserver<ModeInfo>() {
                    @Override
                    protected void onError(String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().ModeInfoFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<ModeInfo> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().ModeInfoSuccess(response.data);
                    }
                });
    }

    /**
     * Like WxCreate, this forwards the caller's map untouched to ApiService.setModel and reports
     * the string data on success.
     */
    @Override
    public void setModel(HashMap<String, Object> map) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .setModel(map)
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
                    protected void onError(String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setModelFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setModelSuccess(response.data);
                    }
                });
    }

    @Override
    public void sendCodeMoney(String phone, int codeType) {
        // Builds the body from the arguments under keys of the same names, with codeType boxed to
        // an Integer. For example, sendCodeMoney("p", 2) sends {phone=p, codeType=2}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("codeType", codeType);

        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .sendCodeMoney(map)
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
                    protected void onError(String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().sendCodeMoneyFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Success reports the server's message rather than the data, so the view
                        // shows whatever text the reply carries.
                        getView().sendCodeMoneySuccess(response.getMsg());
                    }
                });
    }

    @Override
    public void VerifyCodeMoney(String phone, String code) {
        // Sends the same phone key that sendCodeMoney uses, plus the entered code, both as
        // strings. For example, phone "p" and code "1234" become {phone=p, code=1234}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);

        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .VerifyCodeMoney(map)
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
                    protected void onError(String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().VerifyCodeMoneyFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // As with sending the code, success is reported through getMsg rather than
                        // through data.
                        getView().VerifyCodeMoneySuccess(response.getMsg());
                    }
                });
    }

    /**
     * Uses the same request shape and the same WxIndex model as getWxIndex, but the result goes to
     * the getWxSetting pair of view methods, so the screen can tell the two replies apart.
     */
    @Override
    public void getWxSetting() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getWxSetting()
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
                .subscribe(new BaseResponseObserver<WxIndex>() {
                    @Override
                    protected void onError(String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getWxSettingFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<WxIndex> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getWxSettingSuccess(response.data);
                    }
                });
    }
}
