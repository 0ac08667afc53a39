/*
 * Loads the two pieces of server data the withdrawal settings screen uses: the available channels
 * and the withdrawal fee. Both methods run the same request pattern: show loading, call ApiService
 * on the IO scheduler, observe on the Android main thread, hide loading in doFinally and route the
 * outcome to a matching success or failure view method. Success is reported only when the response
 * carries non-null data. The two calls share no state besides the view, so they can be made in any
 * order.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.SettingWithdrawalsCashModel;
import com.eltatix.businesscircle.module.contract.SettingWithdrawalsCashContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class SettingWithdrawalsCashPresenterImple extends BasePresenter<SettingWithdrawalsCashContract.IView> implements SettingWithdrawalsCashContract.IPresenter {

    /**
     * Fetches the withdrawal channel info as a SettingWithdrawalsCashModel and reports it only
     * when present.
     */
    @Override
    public void obtainChannelsInfo() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getChannels()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The action runs on completion, error or disposal, so hideLoading follows
                        // every request that showed loading, provided the view is still attached.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<SettingWithdrawalsCashModel>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().obtainChannelsInfoFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<SettingWithdrawalsCashModel> baseResponse) {
                        // The view may have detached while the request was in flight, so that
                        // check comes before anything else. A null data field then triggers
                        // neither the success nor the failure callback, and the view sees only
                        // hideLoading.
                        if (!isViewAttached()) return;
                        if (baseResponse.getData() != null) {
                            getView().obtainChannelsInfoSuccess(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Queries the withdrawal fee, delivered as a Double. The fee can therefore be null and is
     * checked before it is handed to the view, in the same way as in obtainChannelsInfo.
     */
    @Override
    public void queryWithdrawalsCashFee() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getWithdrawalsCashFee()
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
                .subscribe(new BaseResponseObserver<Double>() {
                    @Override
                    protected void onError(String e) {
                        // Failure passes the string produced by BaseResponseObserver straight to
                        // the view, unchanged.
                        if (!isViewAttached()) return;
                        getView().queryWithdrawalsCashFeeFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Double> baseResponse) {
                        if (!isViewAttached()) return;
                        if (baseResponse.getData() != null) {
                            getView().queryWithdrawalsCashFeeSuccess(baseResponse.getData());
                        }
                    }
                });
    }
}
