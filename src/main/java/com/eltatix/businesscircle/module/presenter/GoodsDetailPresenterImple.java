/*
 * Loads one product's details and runs actions on it (delete, copy, revocation, an on/off toggle
 * and a special audit) against ApiService, passing each outcome to a GoodsDetailContract.IView.
 * Each method shows loading when a view is attached, runs the request on the io scheduler with
 * results observed on the Android main thread, hides loading in doFinally, and forwards success or
 * failure through a BaseResponseObserver. Several methods share view callbacks. Both detail loads
 * use libraryDetailSuccess and libraryDetailFail, and both deletes use deleteSuccess and
 * deleteFail. Copy, revocation and special audit use productSuccess and productFail, so the view
 * must track which action it started in order to interpret a callback.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.module.contract.GoodsDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class GoodsDetailPresenterImple extends BasePresenter<GoodsDetailContract.IView> implements GoodsDetailContract.IPresenter {
    /**
     * Loads the product with the given id through libraryDetail.
     */
    @Override
    public void libraryDetail(int product_id) {
        // Guarding with isViewAttached lets the method be called while no view is attached; the
        // request still goes out and its results are simply discarded.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The request runs on io and delivery happens on the main thread, so the callbacks below
        // can update the view directly.
        RxHttpUtils
                .createApi(ApiService.class)
                .libraryDetail(product_id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs after termination or disposal, so the indicator from showLoading is
                    // hidden for success, error and cancellation alike.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }

                }).subscribe(new BaseResponseObserver<Product>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().libraryDetailFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<Product> baseResponse) {
                // The view may have detached while the request was in flight, so it is checked
                // again before use.
                if (!isViewAttached()) {
                    return;
                }
                // The data field is read directly and not null-checked, so a response without data
                // reaches libraryDetailSuccess as null, unlike FullReductionPresenterImple, which
                // drops such responses.
                getView().libraryDetailSuccess(baseResponse.data);
            }
        });
    }

    /**
     * Same flow as libraryDetail but reads from draftDetail. It also reports through the
     * libraryDetail callbacks, so the view handles library and draft products alike.
     */
    @Override
    public void draftDetail(int product_id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .draftDetail(product_id)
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

                }).subscribe(new BaseResponseObserver<Product>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().libraryDetailFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<Product> baseResponse) {
                if (!isViewAttached()) {
                    return;
                }
                getView().libraryDetailSuccess(baseResponse.data);
            }
        });
    }

    /**
     * Deletes the product with the given id via productDelete; on success the response message,
     * not its data, goes to deleteSuccess.
     */
    @Override
    public void productDelete(int product_id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
            .createApi(ApiService.class)
            .productDelete(product_id)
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
            }).subscribe(new BaseResponseObserver<String>() {
                @Override
                protected void onError(String errorMsg) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().deleteFail(errorMsg);
                }

                @Override
                protected void onSuccess(BaseResponse<String> baseResponse) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // getMsg rather than the String data is forwarded, so any data in the response
                    // is ignored.
                    getView().deleteSuccess(baseResponse.getMsg());
                }
        });
    }

    /**
     * Deletes through draftDelete and shares deleteSuccess and deleteFail with productDelete, so
     * both delete paths look the same to the view.
     */
    @Override
    public void draftDelete(int product_id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .draftDelete(product_id)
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
                }).subscribe(new BaseResponseObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().deleteFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> baseResponse) {
                if (!isViewAttached()) {
                    return;
                }
                getView().deleteSuccess(baseResponse.getMsg());
            }
        });
    }

    /**
     * Calls CopyGoods for the product. The result message goes to productSuccess, the callback
     * also used by revocation and specailAudit.
     */
    @Override
    public void CopyGoods(int product_id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .CopyGoods(product_id)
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
                }).subscribe(new BaseResponseObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().productFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> baseResponse) {
                if (!isViewAttached()) {
                    return;
                }
                getView().productSuccess(baseResponse.getMsg());
            }
        });
    }

    /**
     * Calls revocation for the product id with the same handling as CopyGoods.
     */
    @Override
    public void revocation(int product_id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .revocation(product_id)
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
                }).subscribe(new BaseResponseObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().productFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> baseResponse) {
                if (!isViewAttached()) {
                    return;
                }
                getView().productSuccess(baseResponse.getMsg());
            }
        });
    }

    /**
     * Sends the caller's map unchanged to onOff. The presenter adds and validates no keys, so the
     * caller must supply whatever the endpoint expects. This is the only action that reports
     * through OffSuccess and OffFail.
     */
    @Override
    public void onOff(HashMap<String, Object> map) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .onOff(map)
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
                }).subscribe(new BaseResponseObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                // The observer's onError receives only a message string, so that string is all the
                // view learns about a failure.
                if (!isViewAttached()) {
                    return;
                }
                getView().OffFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> baseResponse) {
                if (!isViewAttached()) {
                    return;
                }
                getView().OffSuccess(baseResponse.getMsg());
            }
        });
    }

    /**
     * Sends the map to specailAudit as given and reports through productSuccess and productFail,
     * like CopyGoods and revocation.
     */
    @Override
    public void specailAudit(HashMap<String, Object> map) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .specailAudit(map)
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
                }).subscribe(new BaseResponseObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().productFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> baseResponse) {
                if (!isViewAttached()) {
                    return;
                }
                getView().productSuccess(baseResponse.getMsg());
            }
        });
    }
}
