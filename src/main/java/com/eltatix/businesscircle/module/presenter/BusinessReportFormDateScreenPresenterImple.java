/*
 * Presenter that loads the day, week and month choices for the business report date filter. The
 * three methods share one pipeline and differ only in endpoint and list type. Each shows loading,
 * fetches on the IO scheduler, observes on the main thread and hides loading in doFinally. It then
 * passes a non-null list to the view or an error message to the matching failure callback. None
 * takes arguments, none depends on another, and they share nothing except the attached view from
 * BasePresenter.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ReportDateScreenDayModel;
import com.eltatix.businesscircle.model.ReportDateScreenMonthModel;
import com.eltatix.businesscircle.model.ReportDateScreenWeeklyModel;
import com.eltatix.businesscircle.module.contract.BusinessReportFormDateScreenContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BusinessReportFormDateScreenPresenterImple extends BasePresenter<BusinessReportFormDateScreenContract.IView> implements BusinessReportFormDateScreenContract.IPresenter {

    @Override
    public void getScreenDayView() {
        // Every one of the three calls shows its own indicator and clears it in its own doFinally.
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getScreenDayView()
                .compose(Transformer.<List<ReportDateScreenDayModel>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success, failure or disposal, so the indicator never outlives
                        // the request while the view is attached.
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<ReportDateScreenDayModel>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getScreenDayViewFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<ReportDateScreenDayModel>> response) {
                        // A null list produces no view callback at all, while an empty list still
                        // reaches getScreenDayViewSuccess, so the view must handle zero entries.
                        if (isViewAttached() && response.getData() != null) {
                            getView().getScreenDayViewSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getScreenWeekView() {
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getScreenWeekView()
                .compose(Transformer.<List<ReportDateScreenWeeklyModel>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<ReportDateScreenWeeklyModel>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getScreenWeekViewFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<ReportDateScreenWeeklyModel>> response) {
                        // Same rule as the day list: null reports nothing, and an empty list is
                        // passed on.
                        if (isViewAttached() && response.getData() != null) {
                            getView().getScreenWeekViewSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getScreenMonthView() {
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .getScreenMonthView()
                .compose(Transformer.<List<ReportDateScreenMonthModel>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<ReportDateScreenMonthModel>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getScreenMonthViewFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<ReportDateScreenMonthModel>> response) {
                        // Same rule for the month list: a null list is dropped, and an empty one
                        // reaches the view.
                        if (isViewAttached() && response.getData() != null) {
                            getView().getScreenMonthViewSuccess(response.getData());
                        }
                    }
                });
    }
}
