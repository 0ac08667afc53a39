/*
 * Presenter for the index screen that sends ApiService requests and reports each outcome to the
 * attached IndexContract view. Every public method sends one request and follows the same steps.
 * It shows loading if a view is attached, builds the call, subscribes on the IO scheduler and
 * observes on the Android main thread. It then hides loading in doFinally and routes the result
 * through a BaseResponseObserver to a matching Success or Fail view method. Only the BasePresenter
 * view reference is shared, so the methods can be called in any order, and several requests can be
 * in flight at once, each calling showLoading and hideLoading separately.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.IndexDataModel;
import com.eltatix.businesscircle.model.IndexWindow;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.model.ShopState;
import com.eltatix.businesscircle.model.WxIndex;
import com.eltatix.businesscircle.module.contract.IndexContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Declares no fields of its own. Every callback reaches the view only after isViewAttached
 * confirms it is still there.
 */
public class IndexPresenterImple extends BasePresenter<IndexContract.IView>
        implements IndexContract.IPresenter {

    /**
     * Loads the main index data. The call runs showLoading before the request and hideLoading
     * after it. It ends in obtainDataSuccess or obtainDataFail, unless the view has detached or
     * the payload is null.
     */
    @Override
    public void obtainData() {
        // The view may be absent when this is called, so loading is shown only if one is attached;
        // the request is sent either way.
        if (isViewAttached()) {
            getView().showLoading();
        }

        // subscribeOn(Schedulers.io()) keeps the network work off the main thread, and
        // observeOn(mainThread) delivers the callbacks where view calls belong.
        // subscribe(Observer) returns nothing, so no handle is kept and the request runs to the
        // end even if the view leaves.
        RxHttpUtils.createApi(ApiService.class)
                .obtainIndexData()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<IndexDataModel>() {
            @Override
            protected void onError(String errorMsg) {
                // A failed request arrives here as a message string. When no view is attached, the
                // error is dropped without any callback.
                if (!isViewAttached()) {
                    return;
                }

                getView().obtainDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<IndexDataModel> data) {
                // A successful response whose data is null is dropped. For example, a reply with a
                // null data field calls neither obtainDataSuccess nor obtainDataFail, so the view
                // only sees hideLoading.
                if (!isViewAttached() || data.getData() == null) {
                    return;
                }

                getView().obtainDataSuccess(data.getData());
            }
        });
    }

    /**
     * Fetches the agreement as a plain String payload. It uses the same loading, threading and
     * attach-check steps as obtainData.
     */
    @Override
    public void getAgreement() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils.createApi(ApiService.class)
                .getAgreement()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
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

                getView().getAgreementFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> data) {
                if (!isViewAttached()) {
                    return;
                }

                // Unlike obtainData, there is no null check on the payload here, so
                // getAgreementSuccess must cope with a null string.
                getView().getAgreementSuccess(data.getData());
            }
        });
    }

    /**
     * Fetches the WxIndex payload. Loading is shown here with no blank line before the request
     * chain, but the flow matches the other methods.
     */
    @Override
    public void getWxIndex() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getWxIndex()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<WxIndex>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().getWxIndexFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<WxIndex> data) {
                if (!isViewAttached()) {
                    return;
                }
                // Reads the public data field directly instead of calling getData(). Nothing
                // filters a null value, so getWxIndexSuccess can receive null.
                getView().getWxIndexSuccess(data.data);

            }
        });
    }

    /**
     * The method name is shared with the ApiService call and with the view's IndexWindowSuccess
     * and IndexWindowFail callbacks.
     */
    @Override
    public void IndexWindow() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils.createApi(ApiService.class)
                .IndexWindow()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<IndexWindow>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().IndexWindowFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<IndexWindow> data) {
                // A null IndexWindow payload is skipped, so IndexWindowSuccess is only ever called
                // with a non-null value.
                if (!isViewAttached() || data.getData() == null) {
                    return;
                }
                getView().IndexWindowSuccess(data.getData());

            }
        });
    }

    /**
     * Requests the full shop list, which arrives as a ShopManagementModel.
     */
    @Override
    public void obtainAllShopList() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils.createApi(ApiService.class)
                .getAllShopList()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<ShopManagementModel>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }

                getView().obtainAllShopListFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<ShopManagementModel> data) {
                // As in obtainData, a null payload produces no success or fail callback.
                if (!isViewAttached() || data.getData() == null) {
                    return;
                }

                getView().obtainAllShopListSuccess(data.getData());
            }
        });
    }

    /**
     * bean must not be null, because its merchant id is read while the request is built, after
     * showLoading has already run.
     */
    @Override
    public void chanegShop(ShopManagementModel.ShopsBean bean) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // Only the merchant id from bean is sent; the rest of the bean stays local to this
        // presenter.
        RxHttpUtils.createApi(ApiService.class)
                .changeShop(bean.getMchId())
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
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

                getView().chanegShopFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> data) {
                if (!isViewAttached()) {
                    return;
                }

                // The response body is Void, so the success callback hands back the same bean that
                // was passed in. This tells the view which shop the change applied to.
                getView().chanegShopSuccess(bean);
            }
        });
    }

    /**
     * Reads the switch settings, which arrive as a map from String keys to untyped values.
     */
    @Override
    public void getSwich() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getSwich()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<HashMap<String, Object>>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().getSwichFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<HashMap<String, Object>> data) {
                if (!isViewAttached()) {
                    return;
                }
                // The map is passed on from the data field with no null check, so getSwichSuccess
                // may get null. Callers must also cast each Object value themselves.
                getView().getSwichSuccess(data.data);

            }
        });

    }

    /**
     * Loads the current ShopState. It uses the same show, request, hide pattern as the other
     * methods.
     */
    @Override
    public void getShopState() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils.createApi(ApiService.class)
                .getShopState()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<ShopState>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().getShopStateFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<ShopState> data) {
                if (!isViewAttached()) {
                    return;
                }
                // Forwards the raw data field with no null filter, unlike obtainData and
                // obtainAllShopList.
                getView().getShopStateSuccess(data.data);
            }
        });

    }

    /**
     * Requests the update state, which the server returns as a String payload.
     */
    @Override
    public void getUpdateState() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils.createApi(ApiService.class)
                .getUpdateState()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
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
                getView().getUpdateStateFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> data) {
                if (!isViewAttached()) {
                    return;
                }
                // The String from the data field goes to getUpdateStateSuccess as it is, and it
                // may be null.
                getView().getUpdateStateSuccess(data.data);
            }
        });
    }
}
