/*
 * Loads the shop home screen: the shop's index info and its current state. Each is fetched with
 * the same sequence: show loading, make the request on the IO scheduler, deliver on the main
 * thread, hide loading in doFinally. Each result goes to a matching success or failure view
 * method. Both success paths forward the response's data field directly with no null check, so the
 * view receives null if the server sends none. The attached view is the only state touched, and
 * each access is guarded because the reply can arrive after the view detaches.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ShopIndexInfo;
import com.eltatix.businesscircle.model.ShopState;
import com.eltatix.businesscircle.module.contract.ShopIndexContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class ShopIndexPresenterImple extends BasePresenter<ShopIndexContract.IView> implements ShopIndexContract.IPresenter {

    /**
     * Fetches the index info. This call and getShopState are independent, so callers may issue
     * them together, each driving its own loading show and hide.
     */
    @Override
    public void ShopIndexInfo() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getShopIndexInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // The action runs on completion, error or disposal, keeping hideLoading paired
                    // with the showLoading above for every outcome.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<ShopIndexInfo>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().ShopIndexInfoFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ShopIndexInfo> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().ShopIndexInfoSuccess(baseResponse.data);
                    }
                });
    }

    /**
     * Fetches the shop state as a ShopState. Failure hands the view the observer's error string
     * unchanged.
     */
    @Override
    public void getShopState() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getShopState()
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
                .subscribe(new BaseResponseObserver<ShopState>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().getShopStateFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ShopState> baseResponse) {
                        // The attachment check comes first so that a reply after the view detached
                        // is dropped instead of calling into it.
                        if (!isViewAttached()) return;
                        getView().getShopStateSuccess(baseResponse.data);
                    }
                });
    }
}
