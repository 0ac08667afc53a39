/*
 * Backs a view with two server calls. One loads a FuliStatisticsView summary. The other sends a
 * transfer request with no arguments and returns a string. Both show the loading indicator first
 * and hide it when the stream terminates, and both guard every view callback against a detached
 * view. They differ on success: the statistics call ignores a null data field, while the transfer
 * call forwards its data string even when it is null.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.FuliStatisticsView;
import com.eltatix.businesscircle.module.contract.WelfareSubsidyWaterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class WelfareSubsidyWaterPresenterImple extends BasePresenter<WelfareSubsidyWaterContract.IView> implements WelfareSubsidyWaterContract.IPresenter {
    @Override
    public void getStatistics() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getStatistics()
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
                .subscribe(new BaseResponseObserver<FuliStatisticsView>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getStatisticsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<FuliStatisticsView> response) {
                        // Null statistics trigger neither getStatisticsSuccess nor
                        // getStatisticsFail; only hideLoading reaches the view.
                        if (isViewAttached()&& response.getData() != null) {
                            getView().getStatisticsSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void transferToJuyouke() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .transferToJuyouke()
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().transferToJuyoukeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Unlike getStatistics, the data string is passed through without a null
                        // check.
                        getView().transferToJuyoukeSuccess(response.getData());
                    }
                });
    }
}
