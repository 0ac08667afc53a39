/*
 * Sends SMS codes, submits withdrawal and login passwords, handles Alipay authorisation codes,
 * loads merchant information and requests merchant logout, each through one ApiService call. Every
 * method follows the same steps. It builds the request arguments, shows the loading indicator and
 * subscribes to the ApiService observable. The reply is delivered on the Android main thread to a
 * success or failure method of the view. doFinally hides the indicator on each outcome.
 * updateMechantInfo is the exception: it neither shows nor hides one. The methods share no fields.
 * Every view call checks isViewAttached first, because a reply can arrive after the screen has
 * gone.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.module.contract.SetWithdrawalsPsdContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 设置提款密码 presenter
 */

public class SetWithdrawalsPsdPresenterImple extends BasePresenter<SetWithdrawalsPsdContract.IView> implements SetWithdrawalsPsdContract.IPresenter {
    /**
     * Asks the server to send a verification code to the phone. The view is told only whether the
     * request succeeded.
     */
    @Override
    public void sendSms(String phone,int codeType) {
        // The request body is a map, so codeType travels as an Integer value beside the phone
        // string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("codeType",codeType);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .sendCode(map)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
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
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().sendSmsFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        // Success reports the server's message, not the data payload, so a null
                        // message reaches sendSmsSuccess as null.
                        getView().sendSmsSuccess(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Submits the withdrawal password together with the phone number and the verification code the
     * user typed.
     */
    @Override
    public void submitPsd(String phone, String code, String pwd) {
        // The keys "phone", "code" and "pwd" form the request body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The code goes as a number; one that is no int (too long) goes as typed, so the server
        // refuses it instead of the screen crashing.
        try {
            // Example: "123456" is sent as the Integer 123456. "99999999999" is above 2147483647,
            // so it stays the String "99999999999". A null code also lands in the catch, which
            // leaves null under "code".
            map.put("code", Integer.parseInt(code));
        } catch (NumberFormatException e) {
            map.put("code", code);
        }
        map.put("pwd",pwd);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .setWithdrawalsPsd(map)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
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
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().submitPsdFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        // As with sendSms, the view receives the server's message rather than the
                        // payload.
                        getView().submitPsdSuccess(baseResponse.getMsg());
                    }
                });
    }
    /**
     * Submits a new login password with a verification code. Unlike submitPsd, no phone number is
     * sent.
     */
    @Override
    public void submitLoginPwd(String code, String loginPwd) {
        HashMap<String, Object> map = new HashMap<>();
        // Here the code goes into the map as the raw String, with no numeric conversion. The new
        // password goes under the key "newPwd".
        map.put("code", code);
        map.put("newPwd",loginPwd);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .updateLoginPwd(map)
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
                        if (!isViewAttached()) return;
                        getView().submitLoginPwdFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().submitLoginPwdSuccess(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Refreshes merchant information without showLoading or doFinally, so the screen gets no
     * indicator for this call, only the success or failure callback.
     */
    @Override
    public void updateMechantInfo() {
        RxHttpUtils.createApi(ApiService.class)
                .updateMechantInfo()
                .compose(Transformer.<BaseResponse<MechantInfoModel>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<MechantInfoModel>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().updateMechantInfoFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<MechantInfoModel> baseResponse) {
                        // A successful reply without data reaches no callback at all.
                        if (!isViewAttached() || baseResponse.getData() == null) return;
                        getView().updateMechantInfoSuccess(baseResponse.getData());
                    }
                });
    }

    /**
     * Exchanges an Alipay authorisation code for a token string.
     */
    @Override
    public void getAuthToken(String authcode) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The code is a plain argument to getAlipayAuthToken, not a map. How it is placed in the
        // request is set by ApiService.
        RxHttpUtils.createApi(ApiService.class)
                .getAlipayAuthToken(authcode)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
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
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getAuthTokenFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        // The token string is the payload. When it is null, getAuthTokenSuccess is
                        // skipped and only the indicator is hidden.
                        if (!isViewAttached() || baseResponse.getData() == null) return;
                        getView().getAuthTokenSuccess(baseResponse.getData());
                    }
                });
    }

    /**
     * Sends an authorisation code to the server. Its flow and null handling mirror getAuthToken,
     * with a different endpoint and different view callbacks.
     */
    @Override
    public void uploadAuthCode(String authcode) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .uploadAuthCode(authcode)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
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
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().uploadAuthCodeFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        // Only a non-null payload string is passed to uploadAuthCodeSuccess.
                        if (!isViewAttached() || baseResponse.getData() == null) return;
                        getView().uploadAuthCodeSuccess(baseResponse.getData());
                    }
                });
    }

    /**
     * Unlinks an Alipay authorisation using a code.
     */
    @Override
    public void unbindAuth(String authcode) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The code is wrapped in a one-entry String map under "code", not passed directly as in
        // getAuthToken.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", authcode);
        RxHttpUtils.createApi(ApiService.class)
                .unbindAlipayAuth(map)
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
                        if (!isViewAttached()) return;
                        getView().unbindAuthFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        // With a Void payload, the server message is the only result. A null
                        // message suppresses the success callback, so the view then only sees the
                        // indicator disappear.
                        if (!isViewAttached() || baseResponse.getMsg() == null) return;
                        getView().unbindAuthSuccess(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Same body shape and null handling as unbindAuth, but it calls unbindAlipayAuthWx and reports
     * through the unbindAuthWx view callbacks.
     */
    @Override
    public void unbindAuthWx(String authcode) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("code", authcode);
        RxHttpUtils.createApi(ApiService.class)
                .unbindAlipayAuthWx(map)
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
                        if (!isViewAttached()) return;
                        getView().unbindAuthWxFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        // A null message again means no success callback reaches the view.
                        if (!isViewAttached() || baseResponse.getMsg() == null) return;
                        getView().unbindAuthWxSuccess(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Fetches merchant details as a map of string keys to string values.
     */
    @Override
    public void obtainMchInfo() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getMchInfo()
                .compose(Transformer.<BaseResponse<HashMap<String,String>>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<HashMap<String,String>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().obtainMchInfoFail(msg);
                    }
                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String,String>> baseResponse) {
                        if (!isViewAttached() || baseResponse.getData() == null) return;
                        getView().obtainMchInfoSuccess(baseResponse.getData());
                    }
                });
    }
    /**
     * 获取微信绑定接口
     */
    @Override
    public void getWxBindCode(String code) {
        // The code is passed straight to ApiService.getWxBindCode.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getWxBindCode(code)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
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
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().WxBindCodeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        // Although the payload is typed String, the view receives the message, and
                        // a null message is passed on without a check.
                        getView().WxBindCodeSuccess(baseResponse.getMsg());
                    }
                });
    }

    /**
     * 应用商户注销
     */
    @Override
    public void applyLogoutAccount(String code) {
        // Asks the server to log the merchant out, passing the code straight to logoutMerchant.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .logoutMerchant(code)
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
                        if (!isViewAttached()) return;
                        getView().applyLogoutAccountFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        if (!isViewAttached()) return;
                        // The Void reply offers only its message, which goes to the view even when
                        // it is null.
                        getView().applyLogoutAccountSuccess(baseResponse.getMsg());
                    }
                });
    }
}
