/*
 * Sends the goods-publishing screen's seven server requests and reports each outcome to the
 * attached view. Every method follows the same path: it shows loading if a view is attached,
 * builds the ApiService call through RxHttpUtils, subscribes on the io scheduler and observes on
 * the Android main thread, then makes exactly one Fail or Success call on the view. The only state
 * involved is the view reference inherited from BasePresenter. Every view access is guarded by
 * isViewAttached, because a response can arrive after the screen has detached. No request depends
 * on another, and no subscription is kept by this class.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.Category;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.module.contract.PublishGoodsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class PublishGoodsPresenterImple extends BasePresenter<PublishGoodsContract.IView>
        implements PublishGoodsContract.IPresenter {
    /**
     * Sends the caller's map to draftSave as it is, with no keys added or checked. On success the
     * view gets the response message rather than its data, and ProductSave reports the same way.
     */
    @Override
    public void draftSave(HashMap<String,Object> map) {
        // Loading is shown only when a view is present, but the request below is sent either way.
        if (isViewAttached()) getView().showLoading();
        // RxHttpUtils creates the ApiService proxy for each call. subscribeOn(io) moves the
        // network work off the main thread, and observeOn(mainThread) lets the observer callbacks
        // touch the view.
        RxHttpUtils
                .createApi(ApiService.class)
                .draftSave(map)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    // doFinally runs once the stream ends, whether by success, error or disposal,
                    // so loading is hidden on every outcome, after the observer's terminal call.
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The guard drops the result when the view has detached during the
                        // request. Without it, getView() would be used on a screen that is gone.
                        if(!isViewAttached()) return;
                        getView().draftSaveFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if(!isViewAttached()) return;
                        // The message is passed instead of data, because for this call the result
                        // the screen shows is the server's text.
                        getView().draftSaveSuccess(response.getMsg());
                    }

                });
    }

    /**
     * Takes no arguments and delivers the parsed List of Category from the response's data field
     * to categorySuccess.
     */
    @Override
    public void category() {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getCategory()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<List<Category>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        getView().categoryFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Category>> response) {
                        if(!isViewAttached()) return;
                        // response.data is forwarded as it is. An empty list reaches the view as
                        // empty, and it is not turned into a failure here.
                        getView().categorySuccess(response.data);
                    }

                });
    }

    /**
     * Same pipeline as draftSave, sending the caller's map unchanged to the ProductSave endpoint.
     * Results go to the ProductSave pair of view callbacks, and success carries response.getMsg().
     */
    @Override
    public void ProductSave(HashMap<String,Object> map) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .ProductSave(map)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        getView().ProductSaveFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if(!isViewAttached()) return;
                        // The message, not data, is reported, matching draftSave.
                        getView().ProductSaveSuccess(response.getMsg());
                    }

                });
    }

    /**
     * Fetches the list of Logisticstemp with no parameters and hands data to
     * getLogisticstempSuccess.
     */
    @Override
    public void getLogisticstemp() {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getLogisticstemp()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<List<Logisticstemp>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        getView().getLogisticstempFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Logisticstemp>> response) {
                        if(!isViewAttached()) return;
                        getView().getLogisticstempSuccess(response.data);
                    }

                });
    }

    /**
     * productType goes to the server unchanged. The result is parsed as a list of Logisticstemp and handed
     * to getProduceGroupSuccess.
     */
    @Override
    public void getProduceGroup(int productType) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getProduceGroup(productType)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<List<Logisticstemp>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        getView().getProduceGroupFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Logisticstemp>> response) {
                        if(!isViewAttached()) return;
                        // Uses the same element type as getLogisticstemp, but a separate callback,
                        // so the view can tell the two lists apart.
                        getView().getProduceGroupSuccess(response.data);
                    }

                });
    }

    /**
     * Loads one Product by id. Its results go to the libraryDetail pair of callbacks, the same
     * pair libraryDetail uses, so the view cannot tell which request a Product came from.
     */
    @Override
    public void draftDetail(int id) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .draftDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<Product>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        // libraryDetailFail is shared with libraryDetail, as noted on the method.
                        getView().libraryDetailFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<Product> response) {
                        if(!isViewAttached()) return;
                        getView().libraryDetailSuccess(response.data);
                    }

                });
    }

    /**
     * Loads one Product by id from the libraryDetail endpoint and reports through the
     * libraryDetailFail and libraryDetailSuccess callbacks.
     */
    @Override
    public void libraryDetail(int id) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .libraryDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())               //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())  //请求结束后在主线程
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()) getView().hideLoading();

                    }
                })                                          //请求完成
                .subscribe(new BaseResponseObserver<Product>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()) return;
                        getView().libraryDetailFail(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseResponse<Product> response) {
                        if(!isViewAttached()) return;
                        // response.data is passed unchanged. If the server sends no product,
                        // whatever the parser produced reaches the view.
                        getView().libraryDetailSuccess(response.data);
                    }

                });
    }
}
