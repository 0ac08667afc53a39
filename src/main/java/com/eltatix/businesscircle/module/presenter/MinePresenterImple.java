/*
 * Fetches the account info model, uploads a picture tied to the current merchant id, and submits a
 * new portrait image URL for a MineContract view. Most requests use the ApiService built by
 * RxHttpUtils. The upload instead goes through ApiHelper's image service and reads the merchant id
 * from the UserInfoUtil singleton when the request is built. Scheduling is the same everywhere:
 * the request runs on the IO thread, callbacks run on the main thread, and the attached view is
 * checked before each use.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.jason.rxhttp.observer.CommonObserver;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiHelper;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MineInfoModel;
import com.eltatix.businesscircle.module.contract.MineContract;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class MinePresenterImple extends BasePresenter<MineContract.IView> implements MineContract.IPresenter {

    /**
     * Unlike the other methods, this one has no showLoading call and no doFinally, so the view's
     * loading state does not change while it runs.
     */
    @Override
    public void obtainAssetsInfo() {
        RxHttpUtils.createApi(ApiService.class).obtainMineInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<MineInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainAssetsInfoFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MineInfoModel> response) {
                        // The info model is delivered only when non-null; otherwise the view
                        // receives no callback for this request.
                        if (isViewAttached() && response.getData() != null) {
                            getView().obtainAssetsInfoSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * 上传商家图片
     *
     * @param part 封装的图片
     */
    @Override
    public void uploadPic(MultipartBody.Part part) {
        // The merchant id is read at the moment the request is built, so changing it later does
        // not affect an upload already sent.
        if (isViewAttached()) {
            getView().showLoading();
        }
        ApiHelper.getApiImageService().upLoadPicture(part, UserInfoUtil.getInstance().getMechantId())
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
                })
                .subscribe(new CommonObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        XLog.d(errorMsg + "查看数据 errorMsg");
                        if (isViewAttached()) {
                            getView().uploadPicFail(errorMsg);
                        }
                    }

                    // A successful upload is only written to the log. The view gets no success
                    // callback, and the loading indicator is cleared by doFinally.
                    @Override
                    protected void onSuccess(Object data) {
                        XLog.d(data.toString() + "查看数据 doOnNext");
                    }
                });
    }

    @Override
    public void modifyPortrait(String imgUrl) {
        // The image URL is sent as a one-entry map under the key "img"; HashMap accepts a null
        // value, so a null imgUrl is put in as is.
        HashMap<String, String> map = new HashMap<>();
        map.put("img", imgUrl);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).modifyPortrait(map)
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
                getView().modifyPortraitFail(errorMsg);
            }

            // The body is typed Void, so the view receives the server's message text from getMsg
            // as confirmation of the portrait change.
            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().modifyPortraitSuccess(response.getMsg());
            }
        });
    }
}
