/*
 * Loads lock-guest flow profit details for the LockGuestDetailsContract view.
 * obtainFlowProfitDetails shows loading and calls ApiService.getFlowLockGuest on the IO scheduler.
 * It observes on the main thread and hides loading in doFinally. A failure reaches
 * obtainFlowProfitDetailsFail, and a non-null LockGuestDetailsModel reaches
 * obtainFlowProfitDetailsSuccess.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.LockGuestDetailsModel;
import com.eltatix.businesscircle.module.contract.LockGuestDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LockGuestDetailsPresenterImple extends BasePresenter<LockGuestDetailsContract.IView>
        implements LockGuestDetailsContract.IPresenter {

    /**
     * Loads flow profit details through getFlowLockGuest. type and id are passed
     * straight through.
     */
    @Override
    public void obtainFlowProfitDetails(int type, int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // The arguments keep the type, id order of the method signature. Because both are ints,
        // the compiler would not catch them being swapped.
        RxHttpUtils.createApi(ApiService.class)
                .getFlowLockGuest(type, id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<LockGuestDetailsModel>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }

                getView().obtainFlowProfitDetailsFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<LockGuestDetailsModel> data) {
                // A null payload ends the callback with no success or fail call, so the view sees
                // only hideLoading. For example, a reply whose data is null leaves the screen
                // unchanged.
                if (!isViewAttached() || data.getData() == null) {
                    return;
                }

                getView().obtainFlowProfitDetailsSuccess(data.getData());
            }
        });
    }
}
