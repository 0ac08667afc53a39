/*
 * Loads the details of a single message by id for a MessageDetailsContract view, with a loading
 * indicator shown while the request runs and removed in doFinally whatever the outcome.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MessageDetailsModel;
import com.eltatix.businesscircle.module.contract.MessageDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class MessageDetailsPresenterImple extends BasePresenter<MessageDetailsContract.IView> implements MessageDetailsContract.IPresenter {
    /**
     * Each call issues a fresh request with no caching, so calling it again refetches. The result
     * is a single MessageDetailsModel rather than a list, and failures reach
     * obtainMessageDetailsFail with the error text.
     */
    @Override
    public void obtainMessageDetails(int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getMessageDetails(id)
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
                }).subscribe(new BaseResponseObserver<MessageDetailsModel>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().obtainMessageDetailsFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<MessageDetailsModel> response) {
                // When the server returns no details object, neither callback fires and the view
                // only sees loading end.
                if (isViewAttached() && response.getData() != null) {
                    getView().obtainMessageDetailsSuccess(response.getData());
                }
            }
        });
    }
}
