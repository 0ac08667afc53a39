/*
 * Loads the equipment types in one request and passes the StoreToolsModel list to the attached
 * view. It shows the loading indicator, requests on the io scheduler, observes on the main thread
 * and hides the indicator in doFinally. It then calls the success or fail callback, but only if
 * the view is still attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.StoreToolsModel;
import com.eltatix.businesscircle.module.contract.StoreToolsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StoreToolsPresenterImple extends BasePresenter<StoreToolsContract.IView> implements StoreToolsContract.IPresenter {

    @Override
    public void getEquipmentTypes() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // No paging or filter arguments are sent from here.
        RxHttpUtils.createApi(ApiService.class).getEquipmentAll()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Because doFinally runs after termination, the indicator is hidden after
                        // the success or fail callback.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<StoreToolsModel>>() {
                    @Override
                    protected void onError(final String s) {
                        if (!isViewAttached()) return;
                        getView().getEquipmentTypesFail(s);
                    }

                    @Override
                    protected void onSuccess(final BaseResponse<List<StoreToolsModel>> response) {
                        if (!isViewAttached()) return;

                        // Unlike in StatisticSearchPresenterImple, the data is not null-checked,
                        // so the view may receive null.
                        getView().getEquipmentTypesSuccess(response.getData());
                    }
                });
    }
}
