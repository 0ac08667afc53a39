/*
 * Loads the insurance details for the InsuranceDetailsContract view with a single ApiService
 * request. Loading is shown if a view is attached, the call runs on the IO scheduler, and the
 * results are delivered on the main thread. A doFinally step hides loading, and success or failure
 * goes to the view's info callbacks.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.InsuranceDetailsModel;
import com.eltatix.businesscircle.module.contract.InsuranceDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InsuranceDetailsPresenterImple extends BasePresenter<InsuranceDetailsContract.IView>
        implements InsuranceDetailsContract.IPresenter {

    @Override
    public void obtainInsuranceDetails() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // subscribe(Observer) keeps no handle, so the request cannot be cancelled here. That is
        // why every callback checks that the view is still attached.
        RxHttpUtils.createApi(ApiService.class).obtainInsuranceDetails()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<InsuranceDetailsModel>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }

                getView().obtainInsuranceInfoFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<InsuranceDetailsModel> data) {
                // A null InsuranceDetailsModel payload is dropped. The view then gets neither
                // obtainInsuranceInfoSuccess nor obtainInsuranceInfoFail, only hideLoading.
                if (!isViewAttached() || data.getData() == null) {
                    return;
                }

                getView().obtainInsuranceInfoSuccess(data.getData());
            }
        });
    }
}
