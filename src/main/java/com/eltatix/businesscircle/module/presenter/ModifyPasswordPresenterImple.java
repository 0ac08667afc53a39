/*
 * Sends a password change: modifyPsd packs the old and new passwords into a map and calls
 * updatePsd. It then reports the server's message or an error string to the attached view, showing
 * loading before the call and hiding it when the stream ends.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.ModifyPasswordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ModifyPasswordPresenterImple extends BasePresenter<ModifyPasswordContract.IView> implements ModifyPasswordContract.IPresenter {

    @Override
    public void modifyPsd(String oldPsd, String newPsd) {
        // The keys oldPwd and newPwd are the field names the API receives, so renaming them
        // changes what is sent. Neither value is checked for null or emptiness here, so any
        // validation has to happen in the caller or on the server.
        HashMap<String, String> map = new HashMap<>();
        map.put("oldPwd", oldPsd);
        map.put("newPwd", newPsd);
        // Loading is shown only when the view is attached, but the request is sent regardless.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .updatePsd(map)
                .compose(Transformer.<Void>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs on termination or disposal, so the loading indicator is hidden after
                    // both success and error whenever the view is still attached.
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
                        // The response has no data, so the server's message is what the view
                        // receives on success.
                        getView().modifyPsdSuccess(response.getMsg());
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().modifyPsdFail(errorMessage);
                    }
                });
    }
}
