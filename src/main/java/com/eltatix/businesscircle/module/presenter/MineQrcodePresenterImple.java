/*
 * Drives the QR-code screen: each of its four public methods shows a loading indicator, sends one
 * ApiService request, and reports the result through a matching success or failure callback on the
 * view. All four build the same Rx chain, so loading state is paired: showLoading before the
 * request, and hideLoading once the stream ends or is disposed. Every view call is gated on
 * isViewAttached(), because responses arrive asynchronously and the view may have detached by
 * then. No state is kept between calls, so the methods can be called in any order.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MineQrcodeModel;
import com.eltatix.businesscircle.model.QRBindRelationModel;
import com.eltatix.businesscircle.module.contract.MineQrcodeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineQrcodePresenterImple extends BasePresenter<MineQrcodeContract.IView> implements MineQrcodeContract.IPresenter {

    /**
     * Requests the QR codes for codeType and passes the returned list back together with the same
     * codeType, so the view's callback receives the type the request was made for.
     */
    @Override
    public void obtainQrcode(final int codeType) {
        // The view is touched only when attached, but the request below is sent either way, so a
        // detached presenter still makes the network call.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // A client is created from ApiService on every call. The chain applies the library's
        // switchSchedulers transformer, subscribes on the io scheduler, and delivers results on
        // the Android main thread, where view callbacks have to run.
        RxHttpUtils.createApi(ApiService.class)
                .obtainMineQrcode(codeType)
                .compose(Transformer.<List<MineQrcodeModel>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs after the terminal event or on disposal, so hideLoading is
                    // called on success, error and cancellation alike, as long as the view is
                    // still attached.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<MineQrcodeModel>>() {

                    @Override
                    protected void onSuccess(BaseResponse<List<MineQrcodeModel>> response) {
                        // A null data list is dropped silently: neither the success nor the
                        // failure callback fires, and only hideLoading tells the view that the
                        // request ended.
                        if (isViewAttached() && response.getData() != null) {
                            getView().obtainQrcodeSuccess(response.getData(), codeType);
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        // The error string is forwarded unchanged; when the view is detached the
                        // failure is simply discarded.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainQrcodeFail(errorMessage);
                    }
                });
    }

    /**
     * Fetches the existing QR bind relations. It takes no arguments and follows the same loading
     * and attachment rules as obtainQrcode.
     */
    @Override
    public void queryQrBindRelation() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .queryQRBindRelation()
                .compose(Transformer.<List<QRBindRelationModel>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<List<QRBindRelationModel>>() {

                    @Override
                    protected void onSuccess(BaseResponse<List<QRBindRelationModel>> response) {
                        // As in obtainQrcode, a null list produces no view callback at all.
                        if (isViewAttached() && response.getData() != null) {
                            getView().queryQrBindRelationSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().queryQrBindRelationFail(errorMessage);
                    }
                });
    }

    /**
     * Binds codeQr to eqQr through bindQrAndEQ; both ints go to the API as given, with no checks
     * here.
     */
    @Override
    public void bindQrRelation(int codeQr, int eqQr) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .bindQrAndEQ(codeQr, eqQr)
                .compose(Transformer.<Void>switchSchedulers())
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
                    protected void onSuccess(BaseResponse<Void> response) {
                        // A Void response carries no data, so success is reported with the
                        // server's message instead. There is no null check on that message before
                        // it reaches the view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().bindQrRelationSuccess(response.getMsg());
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().bindQrRelationFail(errorMessage);
                    }
                });
    }

    /**
     * Removes a binding using codeQr alone. Success and failure are reported the same way as in
     * bindQrRelation, through getMsg() or the error string.
     */
    @Override
    public void unBindQrRelation(int codeQr) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .unBindQrAndEQ(codeQr)
                .compose(Transformer.<Void>switchSchedulers())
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
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().unBindQrRelationSuccess(response.getMsg());
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().unBindQrRelationFail(errorMessage);
                    }
                });
    }
}
