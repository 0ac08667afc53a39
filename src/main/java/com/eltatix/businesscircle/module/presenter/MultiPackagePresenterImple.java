/*
 * Loads the parcels for one order: expressesList sends the order code to the API and passes the
 * returned NewParcel list, or an error message, back to the attached view. The call is wrapped in
 * showLoading and hideLoading.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.NewParcel;
import com.eltatix.businesscircle.module.contract.MultiPackageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MultiPackagePresenterImple extends BasePresenter<MultiPackageContract.IView> implements MultiPackageContract.IPresenter {
    @Override
    public void expressesList(String orderCode) {
        // orderCode is sent as it is, so a null or empty code goes to the API unchanged.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .expressesList(orderCode)
                .compose(Transformer.<List<NewParcel>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Hides loading after success, error or disposal, but only while the view is
                    // still attached.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<NewParcel>>() {

                    @Override
                    protected void onSuccess(BaseResponse<List<NewParcel>> response) {
                        // Unlike the list requests in the other presenters here, the data is not
                        // null-checked. A response without data still calls expressesListSuccess,
                        // passing null.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().expressesListSuccess(response.getData());
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The failure text is handed over unchanged; a detached view gets nothing.
                        getView().expressesListFail(errorMessage);
                    }
                });
    }
}
