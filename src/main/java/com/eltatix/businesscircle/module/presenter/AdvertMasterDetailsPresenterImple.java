/*
 * Loads one page of advert details for the view, using the same show-loading, request,
 * hide-loading sequence as the other presenters and passing either the list or the error message
 * to the view's paired callbacks. The presenter holds no paging state, so the caller keeps track
 * of which page it is on.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AdvertMasterDetailsMode;
import com.eltatix.businesscircle.module.contract.AdvertMasterDetailsContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvertMasterDetailsPresenterImple extends BasePresenter<AdvertMasterDetailsContract.IView> implements AdvertMasterDetailsContract.IPresenter {

    @Override
    public void getAdvertMasterDetails(int pageNum) {

        if (isViewAttached()) getView().showLoading();

        // pageNum is sent as given and the page size comes from CommonTools, so moving to the next
        // page means calling again with pageNum incremented, for example 1 then 2.
        RxHttpUtils.createApi(ApiService.class).getAdvertMasterDetails(pageNum, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<AdvertMasterDetailsMode>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getAdvertMasterDetailsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<AdvertMasterDetailsMode>> baseResponse) {
                        // An empty list is non-null and still reaches the success callback; only
                        // null data is dropped without any callback.
                        if (isViewAttached() && baseResponse.getData() != null) {
                            getView().getAdvertMasterDetailsSuccess(baseResponse.getData());
                        }
                    }
                });

    }
}
