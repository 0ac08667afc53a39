/*
 * Drives the screen for creating an advert through four independent server calls: fetching the
 * cost limit, fetching the industry list, uploading one picture and publishing the finished
 * advert. Each method follows the same path: show the loading indicator, send the request through
 * ApiService with the work subscribed on an io thread, deliver results on the Android main thread,
 * hide the indicator once the stream ends, and route the outcome to a matching success or fail
 * callback on the view. The class declares no fields of its own; the only shared state is the view
 * held by BasePresenter, which every callback checks is still attached. No call order is enforced
 * here.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AdverAddCostLimitModel;
import com.eltatix.businesscircle.model.IndustrySecondModel;
import com.eltatix.businesscircle.model.json.AdvertPublishJson;
import com.eltatix.businesscircle.module.contract.AdvertMasterAddAdvertiseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class AdvertMasterAddAdvertisePresenterImple extends BasePresenter<AdvertMasterAddAdvertiseContract.IView> implements AdvertMasterAddAdvertiseContract.IPresenter {

    @Override
    public void obtainLimitInfo() {

        // The loading indicator is shown only when a view is attached, but the request below is
        // sent either way, so a detached presenter still makes the network call.
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class).obtainLimitCost()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<AdverAddCostLimitModel>() {

                    @Override
                    protected void onError(String msg) {
                        // The response can arrive after the view has detached, so the callback
                        // returns instead of touching the view.
                        if (!isViewAttached()) return;
                        getView().obtainLimitInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AdverAddCostLimitModel> baseResponse) {
                        // A response whose data is null triggers neither the success nor the fail
                        // callback, so the view only sees the loading indicator disappear.
                        if (isViewAttached() && baseResponse.getData() != null) {
                            getView().obtainLimitInfoSuccess(baseResponse.getData());
                        }
                    }
                });

    }

    @Override
    public void analysisIndustry() {

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class).analysisIndustry()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<IndustrySecondModel>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().analysisIndustryFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<IndustrySecondModel>> baseResponse) {
                        if (isViewAttached() && baseResponse.getData() != null) {
                            getView().analysisIndustrySuccess(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Uploads one multipart part built by the caller; on success the view receives the string the
     * server returns as data.
     */
    @Override
    public void uploadPic(MultipartBody.Part part) {

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class).upLoadPicture(part)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().uploadPicFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (isViewAttached() && baseResponse.getData() != null) {
                            getView().uploadPicSuccess(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Publishes the advert described by json; the view gets no returned object back, only the
     * server's message.
     */
    @Override
    public void publishAdvert(AdvertPublishJson json) {

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class).advertPublish(json)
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
                        getView().publishAdvertFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        // With a Void payload there is no data to null-check, so success is
                        // forwarded on the attached check alone, passing getMsg() to the view.
                        if (!isViewAttached()) return;
                        getView().publishAdvertSuccess(baseResponse.getMsg());
                    }
                });
    }
}
