/*
 * Runs the network requests behind the settings screen and reports each result to a
 * SettingContract.IView. Every public method builds one ApiService call with RxHttpUtils,
 * subscribes on the IO scheduler and observes on the Android main thread. Each then subscribes a
 * BaseResponseObserver whose onError and onSuccess forward to that method's own pair of view
 * callbacks. Most methods show loading before the call and hide it in doFinally, but
 * updateMechantInfo, faceverification and faceverificationQuery run without any loading indicator.
 * The presenter holds no fields; the only shared state is BasePresenter's view attachment, checked
 * before every view call because results arrive asynchronously.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AccBanding;
import com.eltatix.businesscircle.model.AutoWithDraw;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.SettingLockGuestModel;
import com.eltatix.businesscircle.module.contract.SettingContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

public class SettingPresenterImple extends BasePresenter<SettingContract.IView> implements SettingContract.IPresenter {

    /**
     * Requests an auth token and hands the string in the response data to getAuthTokenSuccess.
     */
    @Override
    public void getAuthToken() {
        // Loading is shown before the request is built, and doFinally below hides it once the
        // stream ends. The two stay paired as long as the view remains attached.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // observeOn(mainThread) comes before doFinally and subscribe, so on success or error the
        // loading hide and the view callbacks run on the main thread. Moving observeOn after them
        // would run those view calls on an IO thread.
        RxHttpUtils.createApi(ApiService.class)
                .getAlipayAuthToken("")
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally also fires after disposal, when neither observer callback
                        // runs, so it needs its own attachment check.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        // Results can arrive after the screen has detached, so each callback
                        // returns early rather than call into a missing view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getAuthTokenFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // When data is null, neither getAuthTokenSuccess nor getAuthTokenFail is
                        // called. The view only sees loading end.
                        if (response.getData() != null) {
                            getView().getAuthTokenSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Refreshes merchant info with no showLoading and no doFinally, so this request leaves the
     * view's loading state untouched. A MechantInfoModel reaches updateMechantInfoSuccess only
     * when data is non-null; otherwise nothing is reported.
     */
    @Override
    public void updateMechantInfo() {
        RxHttpUtils.createApi(ApiService.class)
                .updateMechantInfo()
                .compose(Transformer.<BaseResponse<MechantInfoModel>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<MechantInfoModel>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().updateMechantInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MechantInfoModel> response) {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (response.getData() != null) {
                            getView().updateMechantInfoSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * code is passed to the request unchanged.
     */
    @Override
    public void getWxBindCode(String code) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getWxBindCode(code)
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
                        getView().WxBindCodeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Success reports the response message, not its data, to
                        // WxBindCodeSuccess. The view methods for this request are spelled with a
                        // leading capital W.
                        getView().WxBindCodeSuccess(response.getMsg());
                    }
                });
    }

    /**
     * The parameter map is passed to the request as given. Like faceverificationQuery below, this
     * method neither shows nor hides loading. A response with null data ends with no view callback
     * at all.
     */
    @Override
    public void faceverification(HashMap<String, Object> map) {
        RxHttpUtils.createApi(ApiService.class)
                .faceverification(map)
                .compose(Transformer.<BaseResponse<HashMap<String, String>>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<HashMap<String, String>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().faceverificationFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                        if (!isViewAttached()) {
                            return;
                        }

                        // The data map reaches faceverificationSuccess only when present. An
                        // absent map falls through silently rather than being reported as a
                        // failure.
                        if (response.getData() != null) {
                            getView().faceverificationSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Same flow as faceverification, against the query endpoint, reporting through the
     * faceverificationQuery pair of view callbacks.
     */
    @Override
    public void faceverificationQuery(HashMap<String, Object> map) {
        RxHttpUtils.createApi(ApiService.class)
                .faceverificationQuery(map)
                .compose(Transformer.<BaseResponse<HashMap<String, String>>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<HashMap<String, String>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().faceverificationQueryFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (response.getData() != null) {
                            getView().faceverificationQuerySuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Sends the code string to uploadAuthCode unchanged, wrapped in the same showLoading/doFinally
     * pairing as getAuthToken.
     */
    @Override
    public void uploadAuthCode(String alipayCode) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .uploadAuthCode(alipayCode)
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
                        getView().uploadAuthCodeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }

                        // Only a non-null data string reaches uploadAuthCodeSuccess. A null one
                        // ends after hideLoading with no success or fail call.
                        if (response.getData() != null) {
                            getView().uploadAuthCodeSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * state goes to updatePushState as given; for example, setPushState(1) sends 1.
     */
    @Override
    public void setPushState(int state) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .updatePushState(state)
                .compose(Transformer.<BaseResponse<Void>>switchSchedulers())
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
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setPushStateFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The response type is Void, so success reports the server message rather
                        // than any data.
                        getView().setPushStateSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Fetches the current lock type as a SettingLockGuestModel, which
     * SettingLockGuestPresenterImple.changeType can later switch.
     */
    @Override
    public void obtainCurrentLockType() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getLockType()
                .compose(Transformer.<BaseResponse<SettingLockGuestModel>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<SettingLockGuestModel>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainCurrentLockTypeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<SettingLockGuestModel> response) {
                        if (!isViewAttached()) {
                            return;
                        }

                        // A null model produces neither obtainCurrentLockTypeSuccess nor
                        // obtainCurrentLockTypeFail, so the view must not wait on one of them to
                        // leave a pending state.
                        if (response.getData() != null) {
                            getView().obtainCurrentLockTypeSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Fetches merchant info as a string-to-string map. This differs from updateMechantInfo, which
     * returns a MechantInfoModel and shows no loading.
     */
    @Override
    public void obtainMchInfo() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getMchInfo()
                .compose(Transformer.<BaseResponse<HashMap<String, String>>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<HashMap<String, String>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainMchInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (response.getData() != null) {
                            getView().obtainMchInfoSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the AutoWithDraw settings behind AuthTransferSuccess and AuthTransferFail.
     */
    @Override
    public void getAuthTransfer() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getAuthTransfer()
                .compose(Transformer.<BaseResponse<AutoWithDraw>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<AutoWithDraw>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().AuthTransferFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AutoWithDraw> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Unlike most handlers here, data is forwarded without a null check, so
                        // AuthTransferSuccess can receive null.
                        getView().AuthTransferSuccess(response.getData());
                    }
                });
    }

    /**
     * Submits the caller's map as given and reports through the AuthTransferSetting pair of
     * callbacks.
     */
    @Override
    public void getAuthTransferSetting(Map<String, Object> map) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getAuthTransferSetting(map)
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
                        getView().AuthTransferSettingFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Success passes the server message, not data, since the data string is
                        // not read here.
                        getView().AuthTransferSettingSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Same flow as getAuthTransferSetting, against the check endpoint. On success the response
     * message is forwarded to AuthTransferCheckSuccess.
     */
    @Override
    public void getAuthTransferCheck(Map<String, Object> map) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getAuthTransferCheck(map)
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
                        getView().AuthTransferCheckFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().AuthTransferCheckSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Loads the list of AccBanding entries with the usual showLoading/doFinally pairing.
     */
    @Override
    public void accBandingInfo() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .accBandingInfo()
                .compose(Transformer.<BaseResponse<List<AccBanding>>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<List<AccBanding>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().accBandingInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<AccBanding>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The list is forwarded without a null check, so accBandingInfoSuccess can
                        // receive null as well as an empty or filled list.
                        getView().accBandingInfoSuccess(response.getData());
                    }
                });
    }
}
