/*
 * Feeds the flow master home screen from three independent requests: banner entries for a given
 * location, the flow master's info record, and a paged list of earnings records. Each request is
 * built from ApiService, executed on the io scheduler and delivered on the Android main thread.
 * Its result goes to a dedicated success or fail callback on the view. The info and earnings calls
 * bracket themselves with showLoading and hideLoading, while the banner call leaves the indicator
 * alone. The view attachment kept by BasePresenter is the only shared state and is checked before
 * every view call.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.FlowMasterInfoModel;
import com.eltatix.businesscircle.model.FlowMasterProfitModel;
import com.eltatix.businesscircle.module.contract.FlowMasterContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FlowMasterPresenterImple extends BasePresenter<FlowMasterContract.IView> implements FlowMasterContract.IPresenter {

    /**
     * There is no loading indicator here, so banners can load alongside the other requests without
     * showing or hiding it; failures still reach obtainBannersFail.
     */
    @Override
    public void obtainBanners(int location) {
        RxHttpUtils
                .createApi(ApiService.class)
                .obtainBanners(location)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<List<String>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<String>> response) {
                        if (!isViewAttached()) return;
                        // Banners arrive as a list of strings; null data produces no callback at
                        // all.
                        if (response.getData() != null) {
                            getView().obtainBannersSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String exceptionMessage) {
                        if (!isViewAttached()) return;
                        getView().obtainBannersFail(exceptionMessage);
                    }
                });
    }

    @Override
    public void getFlowMasterInfo() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils
                .createApi(ApiService.class)
                .getFlowMasterInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Hides the indicator on success, error or disposal, pairing with the
                    // showLoading call at the top of the method.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<FlowMasterInfoModel>() {
                    @Override
                    protected void onSuccess(BaseResponse<FlowMasterInfoModel> response) {
                        if (!isViewAttached()) return;
                        // Null data skips both callbacks, leaving the view with only the hidden
                        // indicator.
                        if (response.getData() != null) {
                            getView().getFlowMasterInfoSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String exceptionMessage) {
                        if (!isViewAttached()) return;
                        getView().getFlowMasterInfoFail(exceptionMessage);
                    }
                });
    }

    /**
     * page is passed straight to the server together with the fixed page size from
     * CommonTools.COMMON_PAGESIZE_10, so the view only has to track the page number when paging.
     */
    @Override
    public void getFlowMasterEarns(int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils
                .createApi(ApiService.class)
                .getFlowMasterEarns(page, CommonTools.COMMON_PAGESIZE_10)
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
                .subscribe(new BaseResponseObserver<List<FlowMasterProfitModel>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<FlowMasterProfitModel>> response) {
                        if (!isViewAttached()) return;
                        // As with the info call, a null list reports nothing to the view, neither
                        // success nor failure.
                        if (response.getData() != null) {
                            getView().getFlowMasterEarnsSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String exceptionMessage) {
                        // The error message goes to the view only while it is attached; a late
                        // error after the screen has closed is ignored.
                        if (!isViewAttached()) return;
                        getView().getFlowMasterEarnsFail(exceptionMessage);
                    }
                });
    }
}
