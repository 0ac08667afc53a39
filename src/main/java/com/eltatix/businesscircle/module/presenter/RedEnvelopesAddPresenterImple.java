/*
 * Sends the red-envelope form, a picture upload and a rate lookup to the server through
 * ApiService, and reports each outcome to the attached view. All three methods run in the same
 * order: show the loading indicator, issue the call on the io scheduler, receive the result on the
 * Android main thread, call the view's success or failure callback, then hide the indicator in
 * doFinally. Every view call is guarded by isViewAttached, because the view can be detached before
 * the network call returns. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.model.BirthdayRateModelModel;
import com.eltatix.businesscircle.module.contract.RedEnvelopesAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class RedEnvelopesAddPresenterImple extends BasePresenter<RedEnvelopesAddContract.IView> implements RedEnvelopesAddContract.IPresenter {
    /**
     * Packs the eleven form values into one map under fixed keys and posts it with AddRed. The
     * reply payload is an AlipayAndWechatParamsModel, and it reaches the view only when the
     * response actually carries data.
     */
    @Override
    public void submitRedEnvelopes(String title, String detail, double payAmount, int count, String startTime, String img, double longitude, double latitude, String address, String cityCode, int payType) {
        // The keys must match the field names the AddRed endpoint reads. Primitive arguments are
        // autoboxed on insertion, so a payAmount of 9.9 is stored as a Double and a count of 10 as
        // an Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("title",title);
        params.put("detail",detail);
        params.put("payAmount",payAmount);
        params.put("count",count);
        params.put("startTime",startTime);
        params.put("img",img);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("address",address);
        params.put("cityCode",cityCode);
        params.put("payType",payType);
        // Shown before subscribing so it pairs with the hide in doFinally. When no view is
        // attached, both the show and the hide are skipped.
        if (isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).AddRed(params)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<AlipayAndWechatParamsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Returning early keeps a detached view from receiving the message.
                        if(!isViewAttached()){
                            return;
                        }
                        getView().submitRedEnvelopesFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AlipayAndWechatParamsModel> response) {
                        // A successful response whose data is null reaches neither callback. In
                        // that case the view only sees the loading indicator disappear.
                        if (isViewAttached()&&response.getData()!=null){
                            getView().submitRedEnvelopesSuccess(response.getData());
                        }
                    }
                });
    }



    /**
     * Uploads a single multipart image part through upLoadPicture. The string returned as data is
     * passed to uploadPicSuccess; an error message goes to uploadPicFail.
     */
    @Override
    public void uploadPic(MultipartBody.Part img) {
        if (isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).upLoadPicture(img)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().uploadPicFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // A null string in the reply is dropped rather than passed on, the same as
                        // in the submit request.
                        if (isViewAttached()&&response.getData()!=null){
                            getView().uploadPicSuccess(response.getData());
                        }
                    }
                });
    }
    /**
     * Asks getBirthdayRate for the rate that applies to the given amount and passes the
     * BirthdayRateModelModel to getRateSuccess. A failure is reported through
     * submitRedEnvelopesFail, the same view callback the submit request uses.
     */
    @Override
    public void getRate(double payAmount) {
        if (isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getBirthdayRate(payAmount)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<BirthdayRateModelModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().submitRedEnvelopesFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<BirthdayRateModelModel> response) {
                        if (isViewAttached()&&response.getData()!=null){
                            getView().getRateSuccess(response.getData());
                        }
                    }
                });
    }
}
