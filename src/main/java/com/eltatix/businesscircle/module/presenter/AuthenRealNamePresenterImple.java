/*
 * Submits a real-name verification. The name and identity number are packed into a string map and
 * sent through ApiService.summitAuthenInfo. The outcome reaches the attached view as the server
 * message on success or the error text on failure, with loading shown before the call and hidden
 * once it ends.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.AuthenRealNameContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AuthenRealNamePresenterImple extends BasePresenter<AuthenRealNameContract.IView> implements AuthenRealNameContract.IPresenter {

    @Override
    public void submitAuthenInfo(String name, String idCard) {
        // The server field for the ID number is identityNo, not idCard, and neither value is
        // trimmed or validated before it is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("identityNo", idCard);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).summitAuthenInfo(map)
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
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The view is checked again here because it can detach before the response
                        // arrives on the main thread.
                        if (!isViewAttached()) return;
                        getView().submitAuthenInfoFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> t) {
                        if (!isViewAttached()) return;
                        // The response carries no data, so only its message is shown.
                        getView().submitAuthenInfoSuccess(t.getMsg());
                    }
                });
    }
}
