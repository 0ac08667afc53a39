/*
 * Starts a recharge of the advert account: the amount and payment channel are packed into a
 * parameter map and sent to the server, and the payment parameters the server returns are handed
 * to the view, with the usual loading indicator around the request.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.module.contract.AdvertMasterRechargeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AdvertMasterRechargePresenterImple extends BasePresenter<AdvertMasterRechargeContract.IView> implements AdvertMasterRechargeContract.IPresenter {
    
    @Override
    public void advertRecharge(double money, int channel) {

        HashMap<String, Object> params = new HashMap<>();
        // The keys money and payType are what the server receives, so renaming them changes the
        // request. Neither value is checked, so a zero or negative amount and any channel number
        // are sent as given.
        params.put("money", money);
        params.put("payType", channel);

        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class).advertRecharge(params)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<AlipayAndWechatParamsModel>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().advertRechargeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AlipayAndWechatParamsModel> baseResponse) {
                        // The returned model is forwarded only when non-null; a successful
                        // response without data produces no callback.
                        if (isViewAttached() && baseResponse.getData() != null) {
                            getView().advertRechargeSuccess(baseResponse.getData());
                        }
                    }
                });
    }
}
