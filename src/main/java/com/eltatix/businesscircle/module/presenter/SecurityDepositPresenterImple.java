/*
 * Drives the security deposit screen with two separate server calls: one fetches the deposit
 * record and one asks for a refund. Each method shows the loading indicator and starts its request
 * by subscribing to an ApiService observable. It observes the reply on the Android main thread. A
 * doFinally step hides the indicator however the request ends. The observer then routes the reply
 * to the matching success or failure method of the view. The two methods share no fields, so
 * neither depends on the other having been called first.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.SecurityDeposit;
import com.eltatix.businesscircle.module.contract.SecurityDepositContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
* 保证金页面
*/
public class SecurityDepositPresenterImple extends BasePresenter<SecurityDepositContract.IView> implements SecurityDepositContract.IPresenter {
    //获取保证金页面接口
    @Override
    public void getRecordDetail() {
        // The indicator is shown before the request starts, and the doFinally below is its only
        // matching hide.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getRecordDetail()
                .compose(Transformer.<BaseResponse<SecurityDeposit>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<SecurityDeposit>() {
                    @Override
                    protected void onError(String msg) {
                        // The reply can arrive after the screen has detached, so each callback
                        // checks first and drops the result if nothing is attached.
                        if (!isViewAttached()) return;
                        getView().getRecordDetailFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<SecurityDeposit> baseResponse) {
                        if (!isViewAttached()) return;
                        // The data field is passed on as read, with no null check. A successful
                        // reply without data therefore reaches the view as null, unlike
                        // getScreenResult, which drops it.
                        getView().getRecordDetailSuccess(baseResponse.data);
                    }
                });
    }
    //退款接口
    @Override
    public void getRefund() {
        // Same flow as getRecordDetail, but this request takes no arguments and its payload is
        // typed as a String.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getRefund()
                .compose(Transformer.<BaseResponse<String>>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getRefundFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        // The refund payload string goes to the view unchecked, null included.
                        getView().getRefundSuccess(baseResponse.data);
                    }
                });
    }
}
