/*
 * Uploads a log file, uploads feedback pictures and submits the feedback form for the
 * FeedbackContract view. Each method issues one ApiService call, shows loading before it and hides
 * it in doFinally after the result arrives. It routes the outcome to the view's Success or Fail
 * method on the main thread. The two upload methods differ from the submit method by dropping a
 * success response whose data is null.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.json.FeedbackJson;
import com.eltatix.businesscircle.module.contract.FeedbackContract;
import com.eltatix.businesscircle.util.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class FeedbackPresenterImple extends BasePresenter<FeedbackContract.IView> implements FeedbackContract.IPresenter {

    @Override
    public void uploadLog(MultipartBody.Part part) {
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .upLoadLog(part)
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().uploadLogFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;

                        // A success response with null data calls neither uploadLogSuccess nor
                        // uploadLogFail. In that case the view only sees hideLoading and gets no
                        // result callback.
                        if (baseResponse.getData() != null) {
                            getView().uploadLogSuccess(baseResponse.getData());
                        }
                    }

                });
    }

    @Override
    public void uploadPic(List<MultipartBody.Part> part) {
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .upLoadPictures(part, UserInfoUtil.getInstance().getMechantId())
                .compose(Transformer.<BaseResponse<List<String>>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<String>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().uploadPicFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<String>> baseResponse) {
                        if (!isViewAttached()) return;

                        // As with uploadLog, null data leaves the view with no success or fail
                        // call. Otherwise the whole list of strings returned by the server is
                        // passed on.
                        if (baseResponse.getData() != null) {
                            getView().uploadPicSuccess(baseResponse.getData());
                        }
                    }

                });
    }

    @Override
    public void submitFeedback(FeedbackJson json) {
        if (isViewAttached())
            getView().showLoading();

        RxHttpUtils
                .createApi(ApiService.class)
                .submitFeedback(json)
                .compose(Transformer.<BaseResponse<Void>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        // Only the error text is passed, so the view cannot tell a network failure
                        // from a rejected form here.
                        getView().submitFeedbackFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().submitFeedbackSuccess(baseResponse.getMsg());
                    }

                });
    }
}
