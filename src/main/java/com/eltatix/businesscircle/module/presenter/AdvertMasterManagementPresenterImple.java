/*
 * Backs the advert management screen: one call pages through the user's adverts filtered by a
 * state value, and two calls act on a single advert by id, one changing its state and one deleting
 * it. Each call shows the loading indicator, runs the request with an io-thread subscription,
 * hides the indicator when the stream ends, and hands the data, the server message or the error
 * text to the view. None of the calls reloads the list, and the presenter keeps no list or page of
 * its own, so refreshing after a change is left to the caller.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AdvertMasterAdvertManagementModel;
import com.eltatix.businesscircle.module.contract.AdvertMasterManagementContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvertMasterManagementPresenterImple extends BasePresenter<AdvertMasterManagementContract.IView> implements AdvertMasterManagementContract.IPresenter {

    @Override
    public void obtainAdvertMasterManagement(int state, int pageNum) {

        if (isViewAttached()) getView().showLoading();

        // state and pageNum go straight to the server unchecked. Page size is always 10.
        RxHttpUtils.createApi(ApiService.class).advertMasterManagement(state, pageNum, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<AdvertMasterAdvertManagementModel>>() {

                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().obtainAdvertMasterManagementFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<AdvertMasterAdvertManagementModel>> baseResponse) {
                        // Only non-null data is forwarded; an empty page arrives as an empty list
                        // and still reaches the success callback.
                        if (isViewAttached() && baseResponse.getData() != null) {
                            getView().obtainAdvertMasterManagementSuccess(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Only the advert id is sent, so which state the advert moves to is decided by the server, not
     * by this method.
     */
    @Override
    public void advertChangeState(int advertId) {
        
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class).advertChangeState(advertId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().advertChangeStateFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        // Success carries no payload, so the server's message is what gets passed
                        // to the view.
                        if (!isViewAttached()) return;
                        getView().advertChangeStateSuccess(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Deletes one advert by id through the advertChangeDelete endpoint; as with the state change,
     * the view gets back only the server's message or the error text.
     */
    @Override
    public void advertDelete(int advertId) {

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class).advertChangeDelete(advertId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success, error or disposal alike, so a failed delete does not
                        // leave the indicator showing.
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().advertDeleteFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().advertDeleteSuccess(baseResponse.getMsg());
                    }
                });

    }
}
