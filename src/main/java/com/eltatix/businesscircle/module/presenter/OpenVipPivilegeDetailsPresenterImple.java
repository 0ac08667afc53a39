/*
 * Asks the server to return capital for one order: returnCapital sends the order id, shows loading
 * during the request, and reports the server's message or the error string to the attached view.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.OpenVipPivilegeDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class OpenVipPivilegeDetailsPresenterImple extends BasePresenter<OpenVipPivilegeDetailsContract.IView> implements OpenVipPivilegeDetailsContract.IPresenter {

    /**
     * orderId is sent as given, with no range check, so zero or negative ids reach the API
     * unchanged.
     */
    @Override
    public void returnCapital(int orderId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .returnCapital(orderId)
                .compose(Transformer.<Void>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Called on termination or disposal, so loading is hidden after either outcome
                    // while the view is attached.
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
                        // No data comes back, so the success message from the response is what the
                        // view receives.
                        getView().returnCapitalSuccess(response.getMsg());
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The error string passes through unchanged and is dropped if the view has
                        // detached.
                        getView().returnCapitalFail(errorMessage);
                    }
                });
    }

}
