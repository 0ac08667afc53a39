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
    public void getRoundRecords(String deductiveType, int pageNum, int pageSize, int typeId, String keyWord,
                                String startTime, String endTime){
        if (isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getRoundRecords(deductiveType, pageNum, pageSize, typeId, keyWord, startTime, endTime)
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
