/*
 * Updates settings of a payment device for the attached view. It can change the push voice type,
 * cancel voice pushes with a given state, or set the device's name and collection amount. Each
 * method shows the loading indicator and sends its ApiService call, then observes the result on
 * the Android main thread. It hides the indicator in doFinally and reports the outcome to the
 * view. The responses carry no payload, so success callbacks receive the server message, with the
 * requested type added for voice type changes.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.EditPaymentCodeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class EditpaymentCodePresenterImple  extends BasePresenter<EditPaymentCodeContract.IView> implements EditPaymentCodeContract.IPresenter {

    /**
     * Sends the device bill number and the new voice type as received.
     */
    @Override
    public void updateVoiceType(String deviceBillNo,int type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .updatePushVoiceType(deviceBillNo,type)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Hides the indicator after completion, failure or disposal, as long as the
                    // view is still attached.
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
                        getView().updateVoiceTypeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> data) {
                        if (!isViewAttached()) return;
                        // The type comes from the method argument, not from the server. The view
                        // learns which type it asked for, next to the server message.
                        getView().updateVoiceTypeSuccess(data.getMsg(),type);

                    }
                });
    }

    /**
     * Sends the bill number and state to updatePushTypeCancel as received.
     */
    @Override
    public void updateVoicCancel(String deviceBillNo,int state) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .updatePushTypeCancel(deviceBillNo,state)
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
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().updateVoicCancelFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> data) {
                        if (!isViewAttached()) return;
                        // Only the server message comes back. The cancelled state is not passed on
                        // to the view.
                        getView().updateVoicCancelSuccess(data.getMsg());

                    }
                });
    }

    /**
     * Unlike the other two methods, this one builds a request body itself. It puts the bill number
     * as a long under qr, the name under name and the collection money as a boxed Double under
     * amount.
     */
    @Override
    public void setDeviceInfo(String deviceBillNo, String name,double collectionMoney) {

        HashMap<String, Object> map = new HashMap<>();
        // Long.parseLong drops leading zeros, so "00123" is sent as 123. A null or non-numeric
        // bill number throws NumberFormatException here, before the indicator is shown or any
        // request is made.
        map.put("qr", Long.parseLong(deviceBillNo));
        map.put("name",name);
        map.put("amount",collectionMoney);

        // The map is fully built first, so a parse failure above never leaves the loading
        // indicator showing.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .setDeviceInfo(map)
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
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().setDeviceInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> data) {
                        if (!isViewAttached()) return;
                        // Only the server message is passed to the view. The name and amount that
                        // were sent are not echoed back.
                        getView().setDeviceInfoSuccess(data.getMsg());

                    }
                });
    }
}
