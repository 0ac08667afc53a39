/*
 * Presenter for the actual account book screen. Each public method sends one request through the
 * ApiService proxy built by RxHttpUtils, subscribes to it on the io scheduler, and reports back to
 * the attached view through a matching pair of success and fail callbacks. Three of the four
 * methods show a loading indicator before the request and hide it again in doFinally. The only
 * shared state is the view held by BasePresenter. Every callback checks isViewAttached first, so a
 * view that detaches while a request is running receives nothing.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ActualAccountBookMode;
import com.eltatix.businesscircle.model.Ledger;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.module.contract.ActualAccountBookContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActualAccountBookPresenterImple extends BasePresenter<ActualAccountBookContract.IView>
        implements ActualAccountBookContract.IPresenter {

    @Override
    public void getAccountBookRecord(String shopId, int pageNum) {
        // The indicator is shown only when a view is attached, but the request is sent either way.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getActualBook(shopId, pageNum, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally sits after observeOn, so this action runs once the observer has
                    // received the terminal signal, or on disposal. The indicator is therefore
                    // hidden on both the success path and the error path.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<ActualAccountBookMode>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().getAccountBookRecordFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<ActualAccountBookMode>> data) {
                        // If the response data is null, the method stops here without calling
                        // either view callback. The view only sees the loading indicator go away.
                        if (!isViewAttached())
                            return;
                        else if (data.getData() == null) {
                            return;
                        }
                        getView().getAccountBookRecordSuccess(data.getData());
                    }
                });
    }

    /**
     * Fetches the whole shop list as a single ShopManagementModel, with no paging arguments. No
     * loading indicator is shown for this request, and the doFinally action here touches no view
     * state.
     */
    @Override
    public void obtainAllShopList() {
        RxHttpUtils.createApi(ApiService.class)
                .getAllShopList()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (!isViewAttached())
                            return;
                    }
                })
                .subscribe(new BaseResponseObserver<ShopManagementModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().obtainAllShopListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ShopManagementModel> data) {
                        if (!isViewAttached()) return;
                        else if (data.getData() == null) {
                            return;
                        }
                        getView().obtainAllShopListSuccess(data.getData());
                    }
                });
    }

    /**
     * Follows the same flow as getAccountBookRecord but calls the transaction endpoint. The page
     * size is a literal 20 here, not the CommonTools constant, so pages are a different size from
     * the account book record pages.
     */
    @Override
    public void getTransactionList(String shopId, int pageNum) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getTransactionList(shopId, pageNum,20)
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
                .subscribe(new BaseResponseObserver<List<Ledger>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().getTransactionListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Ledger>> data) {
                        if (!isViewAttached()) return;
                        else if (data.getData() == null) {
                            return;
                        }
                        getView().getTransactionListSuccess(data.getData());
                    }
                });
    }

    /**
     * Queries transaction records for a date and an mchId at 20 per page. The result is delivered
     * as a list of Ledger.Records directly, not wrapped in Ledger objects as getTransactionList
     * delivers them.
     */
    @Override
    public void getTransactionList2(String date, String mchId, int pageNum) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getTransactionList2(date, mchId,pageNum,20)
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
                .subscribe(new BaseResponseObserver<List<Ledger.Records>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().getTransactionList2Fail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<Ledger.Records>> data) {
                        if (!isViewAttached()) return;
                        else if (data.getData() == null) {
                            return;
                        }
                        getView().getTransactionList2Success(data.getData());
                    }
                });
    }

}
