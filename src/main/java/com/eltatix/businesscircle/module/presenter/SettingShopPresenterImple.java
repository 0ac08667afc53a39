/*
 * Drives the shop settings screen's three server calls: fetching the close-shop tips, closing the
 * shop and fetching an agreement for a product type. Each method follows the same sequence: show
 * the view's loading state, build the request with RxHttpUtils from ApiService, run it on the IO
 * scheduler and deliver the result on the Android main thread, hide loading when the stream ends,
 * then report to a matching success or failure method on the view. The attached view, held by
 * BasePresenter, is the only shared state. Every access to it is guarded by isViewAttached because
 * the response can arrive after the screen has gone.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CloseTips;
import com.eltatix.businesscircle.module.contract.SettingShopContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class SettingShopPresenterImple extends BasePresenter<SettingShopContract.IView> implements SettingShopContract.IPresenter {


    /**
     * Requests the close-shop tips. The success path forwards the response's data field directly,
     * without a null check, so the view receives whatever the server put there, null included.
     */
    @Override
    public void CloseShopTips() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // subscribeOn(io) runs the request on the IO scheduler. The later observeOn(mainThread)
        // makes the doFinally action and both observer callbacks run on the UI thread, where the
        // view methods are called.
        RxHttpUtils.createApi(ApiService.class)
                .CloseShopTips()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs once the stream completes, errors or is disposed, so the
                    // loading state is cleared on every outcome and not only on success.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<CloseTips>() {
                    @Override
                    protected void onError(String e) {
                        // The attachment check must come first. A reply that lands after the view
                        // detached is dropped instead of being sent to a view that is gone.
                        if (!isViewAttached()) return;
                        getView().CloseShopTipsFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CloseTips> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().CloseShopTipsSuccess(baseResponse.data);
                    }
                });
    }

    /**
     * Same flow as CloseShopTips against the close-shop endpoint. The String result is passed
     * through from data unchecked.
     */
    @Override
    public void CloseShop() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getCloseShop()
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().CloseShopFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().CloseShopSuccess(baseResponse.data);
                    }
                });
    }

    /**
     * Fetches the agreement for productType, which is sent to the endpoint as given. Unlike the
     * other calls here, success hands the view the response message from getMsg, not the data
     * field.
     */
    @Override
    public void getAgreement(int productType) {

        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils.createApi(ApiService.class)
                .getAgreement(productType)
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().getAgreementFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().getAgreementSuccess(baseResponse.getMsg());
                    }
                });
    }
}
