/*
 * Loads goods-library data and runs product actions against ApiService for a GoodsLibraryContract
 * view. Every method follows the same steps: show loading, make the call off the main thread,
 * deliver results on the main thread, then hide loading once the stream ends. Three methods
 * (libraryGoods, libraryDetail, ProductTypeCount) return data through their own success and
 * failure callbacks. The six write actions (productDelete, draftDelete, CopyGoods, revocation,
 * onOff, specailAudit) all report through the shared productSuccess and productFail pair. The only
 * state involved is BasePresenter's view attachment, which every view call checks first.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.model.ProductCount;
import com.eltatix.businesscircle.module.contract.GoodsLibraryContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.List;

/**
 * Keeps no fields of its own, so calls can overlap; each one builds its own API proxy and
 * observer, and the view is read through getView() only after isViewAttached() confirms it.
 */
public class GoodsLibraryPresenterImple extends BasePresenter<GoodsLibraryContract.IView> implements GoodsLibraryContract.IPresenter {
    /**
     * Loads one page of library goods filtered by product state, keyword and time range. Success
     * passes response.data to libraryGoodsSuccess unchanged.
     */
    @Override
    public void libraryGoods(int productState, String keyword, String startTime, String endTime, int page) {
        // The attachment check keeps a detached screen from being touched, and it pairs with the
        // hideLoading in doFinally below so the indicator is shown and cleared for the same
        // request.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .libraryGoods(productState, keyword, startTime, endTime, page, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<Product>>() {
                    @Override
                    protected void onError(String msg) {
                        // The screen may detach while the request is still in flight, so each
                        // callback returns early instead of calling a view that is no longer
                        // attached.
                        if (!isViewAttached()) return;
                        getView().libraryGoodsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Product>> response) {
                        if (!isViewAttached()) return;
                        getView().libraryGoodsSuccess(response.data);
                    }
                });
    }

    /**
     * Deletes a product by id; like the other write actions it returns nothing to inspect, only
     * the server's message passed to productSuccess or an error message passed to productFail.
     */
    @Override
    public void productDelete(int productId) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .productDelete(productId)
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
                        getView().productFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        // Sends response.getMsg() rather than response.data, so the view shows the
                        // server's text and gets no record of which action succeeded.
                        getView().productSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Deletes a draft by id and reports through the same productSuccess and productFail callbacks
     * as productDelete, so the view must track which action it started.
     */
    @Override
    public void draftDelete(int draftId) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .draftDelete(draftId)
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
                        getView().productFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        getView().productSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Asks the server to copy the goods with the given id; the result reaches the view only as a
     * message through productSuccess or productFail.
     */
    @Override
    public void CopyGoods(int goodsId) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .CopyGoods(goodsId)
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
                        getView().productFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        getView().productSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Sends the given id to the revocation endpoint and reports the outcome through the shared
     * productSuccess and productFail callbacks.
     */
    @Override
    public void revocation(int id) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .revocation(id)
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
                        getView().productFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        getView().productSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Passes the caller's map to the onOff endpoint unchanged; this presenter adds, checks and
     * removes no keys, so the caller decides the request contents.
     */
    @Override
    public void onOff(Map<String, Object> map) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .onOff(map)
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
                        getView().productFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        getView().productSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Forwards the caller's map to the specailAudit endpoint as is and reports through the shared
     * productSuccess and productFail channel used by the other write actions.
     */
    @Override
    public void specailAudit(Map<String, Object> map) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .specailAudit(map)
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
                        getView().productFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        getView().productSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Fetches one library product by id and hands response.data, a single Product, to
     * libraryDetailSuccess; errors go to libraryDetailFail rather than the shared product
     * callbacks.
     */
    @Override
    public void libraryDetail(int id) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .libraryDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<Product>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().libraryDetailFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Product> response) {
                        if (!isViewAttached()) return;
                        getView().libraryDetailSuccess(response.data);
                    }
                });
    }

    /**
     * Takes no arguments and requests a ProductCount from the server, passing response.data to
     * ProductTypeCountSuccess or the error message to ProductTypeCountFail.
     */
    @Override
    public void ProductTypeCount() {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .ProductTypeCount()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<ProductCount>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        // How a reply is routed to onError or onSuccess is decided inside
                        // BaseResponseObserver; this presenter only turns each outcome into the
                        // matching view call.
                        getView().ProductTypeCountFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ProductCount> response) {
                        if (!isViewAttached()) return;
                        getView().ProductTypeCountSuccess(response.data);
                    }
                });
    }
}
