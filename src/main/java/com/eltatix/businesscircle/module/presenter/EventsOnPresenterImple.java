/*
 * Drives the EventsOnContract screen by turning each view request into one ApiService call built
 * through RxHttpUtils and reporting the outcome back to the view. Every method runs the same
 * sequence: show the loading indicator, start the call, observe results on the Android main
 * thread, then hand either the payload or an error message to a matching Success or Fail method on
 * the view. The presenter keeps no state of its own. The only shared piece is the view reference
 * from BasePresenter, which is checked with isViewAttached before each use because a response can
 * arrive after the screen has detached.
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
import com.eltatix.businesscircle.module.contract.EventsOnContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Each call starts its own request. Overlapping calls each show and hide the loading indicator on
 * their own.
 */
public class EventsOnPresenterImple extends BasePresenter<EventsOnContract.IView> implements EventsOnContract.IPresenter {
    @Override
    public void WxCreate(HashMap<String, Object> map) {
        if (isViewAttached())
            getView().showLoading();

        // Because observeOn sits before doFinally and subscribe, both the hideLoading action and
        // the observer callbacks run on the Android main thread, where view methods are called.
        RxHttpUtils
                .createApi(ApiService.class)
                .WxCreate(map)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs after the terminal event has reached the observer below, so
                    // hideLoading comes after WxCreateSuccess or WxCreateFail. It also runs if the
                    // subscription is disposed.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        // The view may have detached while the request was in flight. Returning
                        // early drops the result instead of calling into a missing view.
                        if (!isViewAttached()) return;
                        getView().WxCreateFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().WxCreateSuccess(baseResponse.data);
                    }

                });
    }

    @Override
    public void ModeInfo() {
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .ModeInfo()
                .compose(Transformer.<BaseResponse<ModeInfo>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<ModeInfo>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().ModeInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ModeInfo> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().ModeInfoSuccess(baseResponse.data);
                    }

                });

    }



    @Override
    public void getWxIndex() {
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getWxIndex()
                .compose(Transformer.<BaseResponse<WxIndex>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<WxIndex>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getWxIndexFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<WxIndex> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().getWxIndexSuccess(baseResponse.data);
                    }

                });
    }


    @Override
    public void sendCodeMoney(String phone, int codeType) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("codeType",codeType);
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .sendCodeMoney(map)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().sendCodeMoneyFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        // Unlike the calls that return a payload, success here forwards the
                        // server's message text from getMsg, not data.
                        getView().sendCodeMoneySuccess(baseResponse.getMsg());
                    }

                });
    }

    @Override
    public void VerifyCodeMoney(String phone,String code) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code",code);
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .VerifyCodeMoney(map)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().VerifyCodeMoneyFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().VerifyCodeMoneySuccess(baseResponse.getMsg());
                    }

                });
    }

    @Override
    public void getWxSetting() {
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getWxSetting()
                .compose(Transformer.<BaseResponse<WxIndex>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<WxIndex>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getWxSettingFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<WxIndex> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().getWxSettingSuccess(baseResponse.data);
                    }

                });
    }
}
