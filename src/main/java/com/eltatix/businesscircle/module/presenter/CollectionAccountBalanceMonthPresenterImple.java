/*
 * Fetches one page of per-month balance summaries and passes the list to the attached view.
 * obtaiBalanceMonth shows loading and requests the page with the fixed page size from CommonTools.
 * It switches to the Android main thread for the result and hides loading in doFinally. Each
 * callback into the view first checks isViewAttached().
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CollectionAccountBalanceListModel;
import com.eltatix.businesscircle.module.contract.CollectionAccountBalanceMonthContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectionAccountBalanceMonthPresenterImple extends BasePresenter<CollectionAccountBalanceMonthContract.IView> implements CollectionAccountBalanceMonthContract.IPresenter {
    @Override
    public void obtaiBalanceMonth(int currentPage) {

        if (isViewAttached()) getView().showLoading();

        // currentPage is forwarded unchanged. The presenter keeps no paging state, so the caller
        // tracks which page comes next.
        RxHttpUtils.createApi(ApiService.class)
        .getCollectionAccountBalanceMonth(currentPage,CommonTools.COMMON_PAGESIZE_10)
        .compose(Transformer.switchSchedulers())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (isViewAttached()) getView().hideLoading();
            }
        })
        .subscribe(new BaseResponseObserver<List<CollectionAccountBalanceListModel>>() {
            @Override
            protected void onError(String msg) {
                // Returning early on a detached view drops the error message. doFinally still runs
                // afterwards, but it skips hideLoading for the same reason.
                if (!isViewAttached()) return;
                getView().obtaiBalanceMonthdFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<CollectionAccountBalanceListModel>> response) {
                if (isViewAttached()){
                    if (response.getData() != null){
                        getView().obtaiBalanceMonthSuccess(response.getData());
                    }
                }
            }
        });

    }
}
