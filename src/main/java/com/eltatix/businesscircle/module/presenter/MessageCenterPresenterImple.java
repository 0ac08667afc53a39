/*
 * Fetches one page of message-center entries for a MessageCenterContract view, filtered by a type
 * value that is passed straight through to the request. The flow matches the other presenters: an
 * optional loading indicator, the request on the IO scheduler, callbacks on the main thread, the
 * indicator hidden in doFinally, and a check that the view is still attached before each callback.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MessageCenterModel;
import com.eltatix.businesscircle.module.contract.MessageCenterContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageCenterPresenterImple extends BasePresenter<MessageCenterContract.IView> implements MessageCenterContract.IPresenter {
    /**
     * Page and type are sent unchanged, with the fixed page size placed between them; the order of
     * the API arguments is page, size, type.
     */
    @Override
    public void obtainMessageCenter(int page,int type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getMessageCenter(page,CommonTools.COMMON_PAGESIZE_10,type)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs after success, error or disposal, so loading never stays visible once
                    // the request ends.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<List<MessageCenterModel>>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().obtainMessageCenterFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MessageCenterModel>> response) {
                // Null data produces no view callback at all, leaving only the hideLoading from
                // doFinally.
                if (isViewAttached() && response.getData() != null) {
                    getView().obtainMessageCenterSuccess(response.getData());
                }
            }
        });
    }
}
