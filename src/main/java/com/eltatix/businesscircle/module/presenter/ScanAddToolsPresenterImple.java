/*
 * Handles the follow-up to a QR scan. It asks the server what type a scanned numeric code is,
 * fetches the QR code list for a given type through obtainMineQrcode, or verifies a scanned
 * string. The raw scan text passed in as result is kept through each request and handed back to
 * the view with the success callback. This lets the view continue with the original text once the
 * server has answered. Each call shows loading, runs on the io scheduler, observes on the Android
 * main thread and hides loading in doFinally. View calls are skipped once the view is detached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MineQrcodeModel;
import com.eltatix.businesscircle.module.contract.ScanAddToolsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class ScanAddToolsPresenterImple extends BasePresenter<ScanAddToolsContract.IView> implements ScanAddToolsContract.IPresenter {
    /**
     * The anonymous observer captures qrCode and result, so queryQrcodeTypeSuccess receives the
     * server's Integer type together with the same code and text the method was called with. A
     * null type is dropped and no callback fires.
     */
    @Override
    public void queryQrcodeType(long qrCode, String result) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).queryQRCard(qrCode)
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
                .subscribe(new BaseResponseObserver<Integer>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().queryQrcodeTypeFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Integer> response) {
                        if (isViewAttached() && response.getData() != null) {
                            getView().queryQrcodeTypeSuccess(response.getData(), qrCode, result);
                        }
                    }
                });
    }

    /**
     * The type argument selects which list obtainMineQrcode returns. The list and the untouched
     * result string go to obtainQrcodeSuccess; a null list is dropped.
     */
    @Override
    public void obtainQrcode(int type, String result) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).obtainMineQrcode(type)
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
                .subscribe(new BaseResponseObserver<List<MineQrcodeModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainQrcodeFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<MineQrcodeModel>> response) {
                        if (isViewAttached() && response.getData() != null) {
                            getView().obtainQrcodeSuccess(response.getData(), result);
                        }
                    }
                });
    }

    /**
     * Percent-encodes the scanned text as UTF-8 before sending it, so spaces, & or = in a scan
     * cannot split the request parameters. For example, "a b&c" is sent as "a+b%26c".
     */
    @Override
    public void verificationQrcode(String result) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // s stays null only if encoding throws, and in that case no request is made.
        String s = null;
        try {
            // The request is built inside the try, so it is skipped if encoding throws. UTF-8
            // support is required on every Java platform, so that branch is not expected to run.
            s = URLEncoder.encode(result, "utf-8");
            RxHttpUtils.createApi(ApiService.class).verificationQrcode(s)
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
                    .subscribe(new BaseResponseObserver<HashMap<String, String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            if (!isViewAttached()) {
                                return;
                            }
                            getView().verificationQrcodeFail(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                            if (isViewAttached() && response.getData() != null) {
                                // The view gets the original result text, not the encoded s, along
                                // with the verification map; a null map is dropped.
                                getView().verificationQrcodeSuccess(response.getData(), result);
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

}
