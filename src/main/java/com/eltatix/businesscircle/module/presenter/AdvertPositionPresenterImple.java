/*
 * Drives the advert-position management screen. Each of its three presenter methods shows the
 * view's loading state, calls one ApiService endpoint and sends the BaseResponse back to a
 * matching success or fail method on the attached view. The listing call fetches one page of
 * positions filtered by status. The other two calls act on a single position by id and report only
 * the server's message. Requests run on the io scheduler and results arrive on the Android main
 * thread, where the view is checked again before each callback because it may detach while a
 * request is in flight.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AdvertPositionListModel;
import com.eltatix.businesscircle.module.contract.AdvertPositionContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvertPositionPresenterImple extends BasePresenter<AdvertPositionContract.IView> implements AdvertPositionContract.IPresenter {

    @Override
    public void obtainAdvertMasterManagement(int status, int page) {
        // Loading is shown only to an attached view, but the request is sent either way.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // observeOn(mainThread) is the last scheduler switch in the chain, so the observer
        // callbacks below run on the main thread and may touch the view.
        RxHttpUtils.createApi(ApiService.class).obtainMineAdvertsPos(status, page, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs after success, failure or disposal, so the loading state set
                        // above is cleared on every outcome.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<AdvertPositionListModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().obtainAdvertMasterManagementFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<AdvertPositionListModel>> v) {
                        if (!isViewAttached()) return;
                        // If the response carries null data, the view gets neither a success nor a
                        // fail call; only hideLoading runs.
                        if (v.getData() != null) {
                            getView().obtainAdvertMasterManagementSuccess(v.getData());
                        }
                    }
                });
    }

    @Override
    public void advertChangeState(int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).changeMineAdvertsPos(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().advertChangeStateFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> v) {
                        if (!isViewAttached()) return;
                        getView().advertChangeStateSuccess(v.getMsg());
                    }
                });
    }

    @Override
    public void advertDelete(int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).deleteMineAdvertsPos(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().advertDeleteFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> v) {
                        if (!isViewAttached()) return;
                        getView().advertDeleteSuccess(v.getMsg());
                    }
                });
    }
}
