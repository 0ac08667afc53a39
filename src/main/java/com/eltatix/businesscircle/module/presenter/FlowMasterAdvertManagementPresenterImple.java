/*
 * Drives the advert management screen: it loads a paged list of adverts filtered by a state value,
 * and it can shield or un-shield a single advert. Each of the three methods follows the same
 * sequence. It shows the view's loading indicator and builds the request from ApiService. The
 * request runs on the io scheduler and is delivered on the Android main thread. The indicator is
 * hidden when the stream ends, and then the data or the error message goes to the matching view
 * callback. The only shared state is the view attachment held by BasePresenter, which is checked
 * before every view call because a response can arrive after the screen has gone.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.FlowMasterAdvertManagementModel;
import com.eltatix.businesscircle.module.contract.FlowMasterAdvertManagementContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FlowMasterAdvertManagementPresenterImple extends BasePresenter<FlowMasterAdvertManagementContract.IView> implements FlowMasterAdvertManagementContract.IPresenter {

    @Override
    public void getFlowMasterAdvertData(int state, int page) {
        // The request is still sent when no view is attached; only the loading indicator is
        // skipped.
        if (isViewAttached()) {
            getView().showLoading();
        }

        // The page size is fixed by CommonTools.COMMON_PAGESIZE_10, so the caller only picks the
        // state filter and which page of that size to fetch.
        RxHttpUtils
                .createApi(ApiService.class)
                .getFlowMasterAdvertManagement(state, page, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs once the stream terminates with success or error, or is
                    // disposed, so the indicator shown above is hidden on every outcome.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<FlowMasterAdvertManagementModel>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<FlowMasterAdvertManagementModel>> response) {
                        if (!isViewAttached()) return;
                        // A successful response with null data calls neither the success nor the
                        // failure callback; the view only sees the loading indicator disappear.
                        if (response.getData() != null) {
                            getView().getFlowMasterAdvertDataSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String exceptionMessage) {
                        // Errors are dropped once the view is gone; otherwise the message text is
                        // passed on as received.
                        if (!isViewAttached()) return;
                        getView().getFlowMasterAdvertDataFail(exceptionMessage);
                    }
                });
    }

    /**
     * position is not sent to the server; it is carried through to the callback so the view can
     * update the row the user acted on.
     */
    @Override
    public void advertShield(String advertId, int position) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // advertId identifies the advert on the server; the response type is Void, so it carries
        // no data payload.
        RxHttpUtils
                .createApi(ApiService.class)
                .advertShield(advertId)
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
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        // With no data to return, success is reported through the server message;
                        // a null message leaves the view with no result callback at all.
                        if (response.getMsg() != null) {
                            getView().advertShieldSuccess(response.getMsg(), position);
                        }
                    }

                    @Override
                    protected void onError(String exceptionMessage) {
                        if (!isViewAttached()) return;
                        getView().advertShieldFail(exceptionMessage);
                    }
                });
    }

    /**
     * Mirrors advertShield against the cancel endpoint, with the same message check and position
     * passthrough.
     */
    @Override
    public void advertShieldCancel(String advertId, int position) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils
                .createApi(ApiService.class)
                .advertShieldCancel(advertId)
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
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (!isViewAttached()) return;
                        if (response.getMsg() != null) {
                            getView().advertShieldCancelSuccess(response.getMsg(), position);
                        }
                    }

                    @Override
                    protected void onError(String exceptionMessage) {
                        if (!isViewAttached()) return;
                        getView().advertShieldCancelFail(exceptionMessage);
                    }
                });
    }

}
