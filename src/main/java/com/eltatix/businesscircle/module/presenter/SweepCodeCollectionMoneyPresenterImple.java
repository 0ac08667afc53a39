/*
 * Sends a code with a total amount through bScanC, and looks up a result by transaction id through
 * bScanCQueryResult. Both report to the attached SweepCodeCollectionMoneyContract view, using the
 * same RxHttpUtils request chain and BaseResponseObserver routing. The two methods share no state
 * here: the caller must supply the transaction id to the query itself, and each response is
 * checked for an attached view before use.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.SweepCodeBScanCModel;
import com.eltatix.businesscircle.model.SwwpCodeBScanCResultModel;
import com.eltatix.businesscircle.module.contract.SweepCodeCollectionMoneyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class SweepCodeCollectionMoneyPresenterImple extends BasePresenter<SweepCodeCollectionMoneyContract.IView> implements SweepCodeCollectionMoneyContract.IPresenter {

    @Override
    public void bScanC(String code,double totalAmount) {
        if(isViewAttached()){
            getView().showLoading();
        }
        // The request runs on the io scheduler and its result is delivered on the main thread.
        RxHttpUtils.createApi(ApiService.class)
                .bScanC(code,totalAmount)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The spinner from showLoading is cleared after success, error or
                        // disposal.
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<SweepCodeBScanCModel>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().bScanCFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<SweepCodeBScanCModel> response) {
                        // A null SweepCodeBScanCModel produces no callback at all, so the view
                        // gets neither success nor failure.
                        if(!isViewAttached() || response.getData()==null){
                            return;
                        }
                        getView().bScanCSuccess(response.getData());
                    }
                });
    }

    @Override
    public void bScanCQueryResult(String transactionId) {
        // This method never calls showLoading, but its doFinally still calls hideLoading, so it
        // clears any indicator that is already showing when the query ends.
        RxHttpUtils.createApi(ApiService.class)
                .bScanCQueryResult(transactionId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<SwwpCodeBScanCResultModel>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().bScanCQueryResultFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<SwwpCodeBScanCResultModel> response) {
                        // A result without data is ignored. A caller that polls with this method
                        // gets no signal for that case.
                        if(!isViewAttached()  || response.getData()==null){
                            return;
                        }
                        getView().bScanCQueryResultSuccess(response.getData());
                    }
                });
    }



}
