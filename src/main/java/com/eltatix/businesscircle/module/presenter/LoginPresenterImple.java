/*
 * Exposes the login screen's server calls: fetching an experience account, exchanging a login name
 * and password for a token, loading merchant info, loading agreements and loading contact details.
 * Each method builds one request through RxHttpUtils on the ApiService interface, subscribes on
 * the IO scheduler and observes on the Android main thread. It then hands the outcome to a
 * matching success or failure method on the view. The only shared state is the view held by
 * BasePresenter. Every reply arrives later and asynchronously, so each callback checks
 * isViewAttached first and drops the result if the screen has gone.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ExperienceAccountModel;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.UserAgreementResult;
import com.eltatix.businesscircle.module.contract.LoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class LoginPresenterImple extends BasePresenter<LoginContract.IView> implements LoginContract.IPresenter {

    /**
     * Shows the loading indicator before subscribing. The paired hideLoading in doFinally then
     * closes it whether the request succeeds or fails.
     */
    @Override
    public void getExperienceAccount() {
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getExperienceAccount()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally sits after observeOn, so when the stream ends it runs on the main
                    // thread, after the observer has handled the result, and the view is touched
                    // from that thread.
                    @Override
                    public void run() throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<ExperienceAccountModel>() {
                    @Override
                    protected void onError(String error) {
                        // The error reaches this callback already as a message string and is
                        // passed to the view unchanged.
                        if (!isViewAttached()) return;
                        getView().getExperienceAccountFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<ExperienceAccountModel> response) {
                        if (!isViewAttached()) return;

                        // A successful reply with no data is ignored entirely. Neither the success
                        // nor the failure method of the view is called, so the screen only sees
                        // the loading indicator disappear.
                        if (response.getData() == null) return;
                        getView().getExperienceAccountSuccess(response.getData());
                    }
                });
    }

    /**
     * 登录
     */
    @Override
    public void getToken(String name, String password) {
        // The login name is sent under the key "phone" and the password under "pwd". For example,
        // name "u1" and password "p1" are sent as {phone=u1, pwd=p1}.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", name);
        map.put("pwd", password);
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getToken(map)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                     @Override
                     public void run() throws Exception {
                         if (!isViewAttached()) return;
                         getView().hideLoading();
                     }
                })
                .subscribe(new BaseResponseObserver<HashMap<String, Object>>() {
                    @Override
                    protected void onError(String error) {
                        if (!isViewAttached()) return;
                        getView().getTokenFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<HashMap<String, Object>> response) {
                        // There is no null check on the data here, so getTokenSuccess receives the
                        // returned map as is, including null.
                        if (!isViewAttached()) return;
                        getView().getTokenSuccess(response.getData());
                    }
                });
    }

    /**
     * 获取商家信息
     */
    @Override
    public void updateMechantInfo() {
        // Neither showLoading nor hideLoading is called here, so the loading indicator is left as
        // other calls set it. A null data payload is dropped without notifying the view.
        RxHttpUtils
                .createApi(ApiService.class)
                .updateMechantInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<MechantInfoModel>() {
                    @Override
                    protected void onError(String error) {
                        if (!isViewAttached()) return;
                        getView().updateMechantInfoFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<MechantInfoModel> response) {
                        if (!isViewAttached()) return;

                        if (response.getData() == null) return;
                        getView().updateMechantInfoSuccess(response.getData());
                    }
                });
    }

    /**
     * Hides the loading indicator when the stream ends but does not show it first, so the
     * indicator it clears is whatever was already on screen.
     */
    @Override
    public void getAgreements() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getAgreements()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<UserAgreementResult>>() {
                    @Override
                    protected void onError(String error) {
                        if (!isViewAttached()) return;
                        getView().getAgreementsFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<List<UserAgreementResult>> response) {
                        if (!isViewAttached()) return;

                        // A null list is ignored rather than reported, while an empty list still
                        // reaches getAgreementsSuccess.
                        if (response.getData() == null) return;
                        getView().getAgreementsSuccess(response.getData());
                    }
                });
    }

    /**
     * The contact details come back as a single string, which is handed to getContactusSuccess
     * only when it is non-null.
     */
    @Override
    public void getContactus() {
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getContactus()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (!isViewAttached()) return;
                        getView().getContactusFail(error);
                    }

                    @Override
                    protected void onSuccess(@NonNull BaseResponse<String> response) {
                        if (!isViewAttached()) return;

                        if (response.getData() == null) return;
                        getView().getContactusSuccess(response.getData());
                    }
                });
    }
}
