/*
 * Loads one page of withdrawal records for the collection account and passes the list to the
 * attached view. obtaiWithdrawalsCashRecord shows loading, requests the page with the fixed
 * CommonTools page size, observes on the Android main thread and hides loading in doFinally. The
 * request is sent even when no view is attached; only the view callbacks are guarded.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CollectionAccountWithdrawalCashRecordModel;
import com.eltatix.businesscircle.module.contract.CollectionAccountWithdrawalsCashRecordContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectionAccountWithdrawalsCashRecordPresenterImple extends BasePresenter<CollectionAccountWithdrawalsCashRecordContract.IView> implements CollectionAccountWithdrawalsCashRecordContract.IPresenter {
    @Override
    public void obtaiWithdrawalsCashRecord(int currentPage) {

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class)
        .getCollectionAccountWithdrawalCashRecord(currentPage,CommonTools.COMMON_PAGESIZE_10)
        .compose(Transformer.switchSchedulers())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Runs after success, after error or on disposal, so the indicator is also cleared
                // when the subscription is disposed while a view is still attached.
                if (isViewAttached()) getView().hideLoading();
            }
        })
        .subscribe(new BaseResponseObserver<List<CollectionAccountWithdrawalCashRecordModel>>() {
            @Override
            protected void onError(String msg) {
                if (!isViewAttached()) return;
                getView().obtainWithdrawalsCashRecordFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<CollectionAccountWithdrawalCashRecordModel>> response) {
                if (isViewAttached()){
                    // A null list produces no callback, while an empty list still reaches
                    // obtainWithdrawalsCashRecordSuccess. Deciding whether paging has ended is
                    // left to the view.
                    if (response.getData() != null){
                        getView().obtainWithdrawalsCashRecordSuccess(response.getData());
                    }
                }
            }
        });
    }
}
