/*
 * Loads one page of round-order records for a view. It shows the loading indicator, then asks the
 * API for records matching the sender number, type, page window, time range and keyword. The
 * resulting list or error message goes back to the view on the main thread. The view is reached
 * through the base presenter and is checked before every callback, because the request can finish
 * after the view is gone.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.RoundOrder;
import com.eltatix.businesscircle.module.contract.LooseDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LooseDetailPresenterImple extends BasePresenter<LooseDetailContract.IView>
        implements LooseDetailContract.IPresenter {
    @Override
    public void getRoundRecords(String fromMerSeqNo, int type, int pageNum, int pageSize, String startTime,
                                String endTime, String keyWord){
        // Loading is shown only while a view is attached; doFinally below hides it again when the
        // request succeeds, fails or is disposed.
        if (isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getRoundRecords(fromMerSeqNo, type, pageNum, pageSize, startTime, endTime, keyWord)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<List<RoundOrder>>() {
            @Override
            protected void onError(String msg) {
                // A reply that arrives after the view detaches is dropped, so neither callback
                // fires.
                if (!isViewAttached()) return;
                getView().getRoundRecordsFail(msg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<RoundOrder>> response) {
                if (!isViewAttached()) return;
                getView().getRoundRecordsSuccess(response.getData());
            }
        });
    }
}
