/*
 * Supplies the advert owner's main screen with three kinds of data: a list of banner strings for a
 * given location, an AdvertMasterInfoModel and an AdvertMasterChartModel for a number of days.
 * obtainBanners runs quietly with no loading indicator, while the other two show the indicator
 * before the request and hide it in doFinally. Every result is delivered on the main thread and
 * passed to a success or fail callback on the view only while the view is still attached, and null
 * data is dropped without any callback.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AdvertMasterChartModel;
import com.eltatix.businesscircle.model.AdvertMasterInfoModel;
import com.eltatix.businesscircle.module.contract.AdvertMasterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvertMasterPresenterImple extends BasePresenter<AdvertMasterContract.IView> implements AdvertMasterContract.IPresenter {

    /**
     * Unlike the other calls, this one neither shows nor hides the loading indicator, so running
     * it alongside them never hides an indicator another request still needs.
     */
    @Override
    public void obtainBanners(int location) {
        // location is passed to the server unchanged, and the banners come back as a list of
        // strings.
        RxHttpUtils.createApi(ApiService.class).obtainBanners(location)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<List<String>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().obtainBannersFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<String>> baseResponse) {
                        if (isViewAttached() && baseResponse.getData() != null) {
                            getView().obtainBannersSuccess(baseResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void getAdvertMasterInfo() {

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class).getAdvertMasterInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<AdvertMasterInfoModel>() {

                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getAdvertMasterInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AdvertMasterInfoModel> baseResponse) {
                        // With null data the view receives no call at all, neither success nor
                        // fail.
                        if (isViewAttached() && baseResponse.getData() != null) {
                            getView().getAdvertMasterInfoSuccess(baseResponse.getData());
                        }
                    }
                });

    }

    /**
     * Requests chart data for the given number of days with the same loading pattern as
     * getAdvertMasterInfo; both share one indicator, so if they run together the first to finish
     * hides it.
     */
    @Override
    public void getAdvertMasterChart(int days) {

        if (isViewAttached()) getView().showLoading();

        // days is passed through unchecked. Its meaning is decided by the server.
        RxHttpUtils.createApi(ApiService.class).getAdvertMasterChart(days)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Hiding here instead of in each callback also covers the case where the
                        // subscription is disposed before a response arrives.
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<AdvertMasterChartModel>() {

                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getAdvertMasterChartFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AdvertMasterChartModel> baseResponse) {
                        if (isViewAttached() && baseResponse.getData() != null) {
                            getView().getAdvertMasterChartSuccess(baseResponse.getData());
                        }
                    }
                });
    }
}
