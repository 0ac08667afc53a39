/*
 * Runs a filtered balance query between a start time and an end time, for a given type and page,
 * and delivers a single result model to the attached view. getScreenResult passes the time strings
 * and the type to the API untouched, so their format is whatever the caller and the server agree
 * on. Loading is shown before the call and hidden in doFinally, and results arrive on the Android
 * main thread.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CollectionAccountBalanceScreenResultModel;
import com.eltatix.businesscircle.module.contract.CollectionAccountBalanceScreenResultContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class CollectionAccountBalanceScreenResultPresenterImple extends BasePresenter<CollectionAccountBalanceScreenResultContract.IView> implements CollectionAccountBalanceScreenResultContract.IPresenter {
    @Override
    public void getScreenResult(String startTime, String endTime, int type,int currentPage) {

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class)
        .getCollectionAccountBalanceScreen(startTime,endTime,type,currentPage,CommonTools.COMMON_PAGESIZE_10)
        .compose(Transformer.switchSchedulers())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (isViewAttached()) getView().hideLoading();
            }
        })
        .subscribe(new BaseResponseObserver<CollectionAccountBalanceScreenResultModel>() {
            @Override
            protected void onError(String msg) {
                if (!isViewAttached()) return;
                getView().getScreenResultFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<CollectionAccountBalanceScreenResultModel> response) {
                if (isViewAttached()){
                    // The data here is one model rather than a list. When it is null,
                    // getScreenResultSuccess is skipped, and the view gets neither a success nor a
                    // failure callback for this request.
                    if (response.getData() != null){
                        getView().getScreenResultSuccess(response.getData());
                    }
                }
            }
        });
    }
}
