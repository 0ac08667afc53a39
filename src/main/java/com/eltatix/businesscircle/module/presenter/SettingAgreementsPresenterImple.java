/*
 * Loads agreement data for the settings screen through two independent one-shot requests.
 * getAgreements fetches a list of UserAgreementResult and getAgreementUrl fetches a single string.
 * Each builds its call with RxHttpUtils, subscribes on the IO scheduler and observes on the
 * Android main thread. It then routes the outcome to a paired success or fail callback on
 * SettingAgreementsContract.IView. The presenter holds no fields; the only shared state is the
 * view attachment from BasePresenter, which is checked before every view call.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.UserAgreementResult;
import com.eltatix.businesscircle.module.contract.SettingAgreementsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SettingAgreementsPresenterImple extends BasePresenter<SettingAgreementsContract.IView> implements SettingAgreementsContract.IPresenter {

    @Override
    public void getAgreements() {
        // doFinally runs once the stream ends by success, error or disposal, so hideLoading is
        // reached on every outcome while the view is attached. This method does not call
        // showLoading itself.
        RxHttpUtils.createApi(ApiService.class)
                .getAgreements()
                .compose(Transformer.<BaseResponse<List<UserAgreementResult>>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<List<UserAgreementResult>>() {
                    @Override
                    protected void onError(String msg) {
                        // The response can arrive after the view has detached, so the callback
                        // returns early rather than call into a missing view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getAgreementsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<UserAgreementResult>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null data list produces no view call at all: the view sees loading
                        // end, but neither getAgreementsSuccess nor getAgreementsFail.
                        if (response.getData() != null) {
                            getView().getAgreementsSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getAgreementUrl() {
        RxHttpUtils.createApi(ApiService.class)
                .getAgreementUrl()
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getAgreementUrlFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The view receives the response's message field, not its data, as the
                        // agreement URL result.
                        getView().getAgreementUrlSuccess(response.getMsg());
                    }
                });
    }
}
