/*
 * Drives a phone-number change with two kinds of request. One sends an SMS code for a phone and
 * code type; the other submits the old and new numbers with their codes. Both build a HashMap of
 * named fields and send it through ApiService on the io scheduler, observe on the Android main
 * thread, and report back to the attached view, with hideLoading in doFinally. The view is checked
 * with isViewAttached before every callback, since replies can arrive after it detaches.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.ChangePhoneContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChangePhonePresenterImple extends BasePresenter<ChangePhoneContract.IView>
        implements ChangePhoneContract.IPresenter {

    /**
     * codeType is put in the request map and also echoed to both sendSmsSuccess and sendSmsFail.
     * This lets one view match each reply to the code type it asked for, even when several
     * requests are in flight.
     */
    @Override
    public void sendSms(String phone, int codeType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("codeType", codeType);
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .sendCode(map)
                .compose(Transformer.switchSchedulers())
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
                        getView().sendSmsFail(msg, codeType);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        // Only the server's message is passed on; the String data in the response
                        // is not read.
                        getView().sendSmsSuccess(response.getMsg(), codeType);
                    }
                });
    }

    /**
     * All four values go into one map under the keys oldPhone, oldPhoneCode, newPhone and
     * newPhoneCode. The two codes travel as ints, not strings. On success the view receives only
     * the server message.
     */
    @Override
    public void submitChange(String oldPhone, int oldPhoneCode, String newPhone, int newPhoneCode) {
        if (isViewAttached()) getView().showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("oldPhone", oldPhone);
        map.put("oldPhoneCode", oldPhoneCode);
        map.put("newPhone", newPhone);
        map.put("newPhoneCode", newPhoneCode);
        RxHttpUtils.createApi(ApiService.class)
                .changePhone(map)
                .compose(Transformer.switchSchedulers())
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
                        getView().submitChangeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        getView().submitChangeSuccess(response.getMsg());
                    }
                });

    }

}
