/*
 * Presenter that sends a new push voice playback state to the server and reports the outcome to
 * the attached view. The single request is wrapped in the view's loading indicator, which
 * doFinally hides on success, error or disposal.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.CollectionVoiceSettingContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class CollectionVoiceSettingPresenterImple extends BasePresenter<CollectionVoiceSettingContract.IView> implements CollectionVoiceSettingContract.IPresenter{
    @Override
    public void updateVoicePlay(int state) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // state is passed through unchanged, and no range check is made here.
        RxHttpUtils.createApi(ApiService.class).updatePushVoicePlayState(state)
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
                        // Failures pass only the error message string to the view, and the view is
                        // skipped if it has already detached.
                        getView().updateVoicePlayFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        // The response carries no data, so the server's message text is the only
                        // thing passed to the view on success.
                        getView().updateVoicePlaySuccess(response.getMsg());
                    }
                });
    }
}
