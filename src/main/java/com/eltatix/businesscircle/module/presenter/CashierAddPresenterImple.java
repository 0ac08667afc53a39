/*
 * Creates a cashier account from a phone number and a name. The two values are packed into a
 * string map, sent through ApiService.cashierCreate, and the result is reported to the attached
 * view, with loading shown for the duration.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.CashierAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CashierAddPresenterImple extends BasePresenter<CashierAddContract.IView> implements CashierAddContract.IPresenter {
    /**
     * The map keys "phone" and "name" are the field names sent to cashierCreate. Values are not
     * validated, so null or empty input is sent as it is.
     */
    @Override
    public void submitAccount(String mobile, String userName) {
        HashMap<String, String> meminfo = new HashMap<>();
        meminfo.put("phone", mobile);
        meminfo.put("name", userName);
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .cashierCreate(meminfo)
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
                        getView().submitAccountFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        // The response type is Void, so there is no data to pass on. The view
                        // receives only the server's message text from getMsg().
                        if (!isViewAttached()) return;
                        getView().submitAccountSuccess(response.getMsg());
                    }
                });
    }
}
