/*
 * Uploads a picture and publishes an advert position for a MineAdvertPositionAddContract view.
 * Both methods follow the same pattern of loading indicator, IO-thread request, main-thread
 * callbacks and doFinally cleanup. Each call stands alone: the presenter stores nothing, so the
 * String handed to uploadPicSuccess is kept only by the view.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.json.MineAdvertPositionPublishJson;
import com.eltatix.businesscircle.module.contract.MineAdvertPositionAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class MineAdvertPositonPresenterImple extends BasePresenter<MineAdvertPositionAddContract.IView> implements MineAdvertPositionAddContract.IPresenter {
    /**
     * Sends the prepared multipart part through the default ApiService from RxHttpUtils. The
     * upload in MinePresenterImple, by contrast, goes through ApiHelper's image service and also
     * sends a merchant id.
     */
    @Override
    public void uploadPic(MultipartBody.Part part) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).upLoadPicture(part)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Clears loading after success, error or disposal, including when the server
                    // returns no data.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().uploadPicFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // The String data is forwarded only when it is non-null; a null payload
                        // ends with hideLoading and no other callback.
                        if (isViewAttached() && response.getData() != null) {
                            getView().uploadPicSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Posts the publish JSON exactly as given. No field is checked here, so whatever the view
     * filled in is what gets sent.
     */
    @Override
    public void publishAdvert(MineAdvertPositionPublishJson json) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).publishMineAdvertsPos(json)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<Void>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().publishAdvertFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                if (!isViewAttached()) {
                    return;
                }
                // The body is typed Void, so success reports the server's message from getMsg
                // rather than any returned data.
                getView().publishAdvertSuccess(response.getMsg());
            }
        });
    }
}
