/*
 * Presenter that fetches one business report for a merchant and date. obtainBusinessReoprtForms
 * packs the date parts, report type and merchant id into a request body and shows loading while
 * the request runs on the IO scheduler. On the main thread it gives a non-null report model to the
 * view, or the error text to the failure callback.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.BusinessReportFormsModel;
import com.eltatix.businesscircle.module.contract.BusinessReportFormsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BusinessReportFormsPresenterImple extends BasePresenter<BusinessReportFormsContract.IView> implements BusinessReportFormsContract.IPresenter {

    @Override
    public void obtainBusinessReoprtForms(int year, int month, int day, int reportType, String mchId) {
        // year, month and day are sent as separate integers with no validation, so the server
        // decides what a day of 0 or an out-of-range month means; reportType and mchId are also
        // sent unchecked.
        HashMap<String,Object> map=new HashMap<>();
        map.put("year",year);
        map.put("month",month);
        map.put("day",day);
        map.put("reportType",reportType);
        map.put("mchId",mchId);

        // Loading is shown only after the body is built, just before the request starts.
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getBusinessReportForm(map)
                .compose(Transformer.<BusinessReportFormsModel>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Clears the indicator after any outcome, including disposal, provided the
                        // view is still attached.
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<BusinessReportFormsModel>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().obtainBusinessReoprtFormsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<BusinessReportFormsModel> response) {
                        // A null report model is dropped with no callback; doFinally still hides
                        // the indicator.
                        if (isViewAttached() && response.getData() != null) {
                            getView().obtainBusinessReoprtFormsSuccess(response.getData());
                        }
                    }
                });
    }
}
