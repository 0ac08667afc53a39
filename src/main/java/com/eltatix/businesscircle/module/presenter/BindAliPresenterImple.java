/*
 * Presenter for the view behind BindAliContract: each public method shows the loading indicator,
 * sends one request through an ApiService proxy from RxHttpUtils and reports the outcome through a
 * paired success or failure callback on the view. Requests are subscribed on the IO scheduler and
 * observed on the Android main thread, so every view call happens on the UI thread. The presenter
 * keeps no fields of its own; the only shared state is the attached view from BasePresenter.
 * Because responses arrive later, attachment is checked again before each view call. The methods
 * are independent and need no particular calling order.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.WithdrawInfo;
import com.eltatix.businesscircle.module.contract.BindAliContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BindAliPresenterImple extends BasePresenter<BindAliContract.IView> implements BindAliContract.IPresenter {


    @Override
    public void sendSms(String phone, int type) {
        // The map keys are the field names the server receives, so renaming "phone" or "codeType"
        // changes the request; type is sent unchanged as the code type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("codeType", type);

        // Shown before the request starts; the doFinally action below is what hides it, on
        // success, error or disposal alike.
        if (isViewAttached()) getView().showLoading();

        // createApi is called afresh on each request; the presenter stores no proxy between calls.
        RxHttpUtils
                .createApi(ApiService.class)
                .sendCode(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        // The failure text from BaseResponseObserver goes to the view as it is.
                        getView().sendSmsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        // Only the server message is forwarded; the String payload of the response
                        // is not read.
                        getView().sendSmsSuccess(response.getMsg());
                    }
                });
    }

    @Override
    public void obtainMchInfo() {
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getMchInfo()
                .compose(Transformer.<HashMap<String, String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<HashMap<String, String>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().obtainMchInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                        // A null payload counts as nothing to show: neither success nor failure is
                        // reported, and only doFinally runs, clearing the indicator.
                        if (isViewAttached() && response.getData() != null) {
                            getView().obtainMchInfoSuccess(response.getData());

                        }
                    }
                });
    }

    @Override
    public void BindAliAccount(String code,String aliLoginId) {

        if (isViewAttached()) getView().showLoading();

        HashMap<String,Object> map=new HashMap<>();
        // These keys start with a capital letter, unlike the other requests in this class; they
        // must match the server's field names exactly.
        map.put("Code",code);
        map.put("AliLoginId",aliLoginId);

        RxHttpUtils
                .createApi(ApiService.class)
                .setBindAli(map)
                .compose(Transformer.<Void>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().bindAliAccountFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        // The whole response is handed over, not just its message, so the view
                        // reads whatever it needs from it; Void means there is no payload.
                        getView().bindAliAccountSuccess(response);
                    }
                });

    }

    @Override
    public void getMchWithInfo() {
        if (isViewAttached()) getView().showLoading();

        // Same pipeline as obtainMchInfo but typed to WithdrawInfo, so on success the view
        // receives a parsed model rather than a string map.
        RxHttpUtils
                .createApi(ApiService.class)
                .getMchWithInfo()
                .compose(Transformer.<WithdrawInfo>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<WithdrawInfo>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getMchWithInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<WithdrawInfo> response) {
                        if (isViewAttached() && response.getData() != null) {
                            // As in obtainMchInfo, a null WithdrawInfo is skipped and the view
                            // gets no callback.
                            getView().getMchWithInfoSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void UpdateMchWithdrawedAccInfo( boolean isPublicSettle, String holderName, String bankCard
            , String branchCode, String phone, int actionType, String code,String bankName) {
        // Loading is shown before the body is built; all eight arguments then go into the map as
        // given, nulls included.
        if (isViewAttached()) getView().showLoading();
        HashMap<String,Object> map=new HashMap<>();
        // isPublicSettle and actionType are autoboxed to Boolean and Integer when stored in the
        // map.
        map.put("isPublicSettle",isPublicSettle);
        map.put("holderName",holderName);
        map.put("bankCard",bankCard);
        map.put("branchCode",branchCode);
        map.put("phone",phone);
        map.put("actionType",actionType);
        map.put("code",code);
        map.put("bankName",bankName);
        RxHttpUtils
                .createApi(ApiService.class)
                .UpdateMchWithdrawedAccInfo(map)
                .compose(Transformer.<Void>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().UpdateMchWithdrawedAccInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        // As with the Alipay binding, the full Void response is passed on rather
                        // than only its message.
                        getView().UpdateMchWithdrawedAccInfoSuccess(response);
                    }
                });
    }
}
