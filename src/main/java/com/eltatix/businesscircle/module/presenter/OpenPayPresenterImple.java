/*
 * Supports the VIP payment step with two independent requests: obtainVipInviter loads a list of
 * inviter strings, and obtainPayParams sends the chosen invitation code, product and pay type and
 * gets back an AlipayAndWechatParamsModel. Each request shows loading before it starts and hides
 * it when its stream ends. Each reports to its own success or failure callback only while the view
 * is attached. Nothing is stored between the two calls; the caller supplies the invitation code
 * and ids to obtainPayParams directly.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.module.contract.OpenPayContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class OpenPayPresenterImple extends BasePresenter<OpenPayContract.IView> implements OpenPayContract.IPresenter {

    /**
     * The result is a list of plain strings, not models. A null list produces no view callback.
     */
    @Override
    public void obtainVipInviter() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .obtainVipInviter()
                .compose(Transformer.<List<String>>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<List<String>>() {

                    @Override
                    protected void onSuccess(BaseResponse<List<String>> response) {
                        if (isViewAttached() && response.getData() != null) {
                            getView().obtainVipInviterSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainVipInviterFail(errorMessage);
                    }
                });
    }

    @Override
    public void obtainPayParams(String invitationCode, int productId, int payType) {
        // The map holds mixed value types, a String and two autoboxed Integers, which is why it is
        // typed HashMap<String, Object>. The keys invitationCode, productId and payType are the
        // field names sent to obtainVipPay, and invitationCode goes in as given, even if it is
        // null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("invitationCode", invitationCode);
        map.put("productId", productId);
        map.put("payType", payType);
        // Both methods drive the same showLoading and hideLoading calls with no counting here. If
        // both requests run at once, the first to finish hides loading while the other is still
        // pending.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .obtainVipPay(map)
                .compose(Transformer.<AlipayAndWechatParamsModel>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs after success, error or disposal and hides loading if the view is still
                    // attached.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<AlipayAndWechatParamsModel>() {

                    @Override
                    protected void onSuccess(BaseResponse<AlipayAndWechatParamsModel> response) {
                        // A null payment model produces no callback, so the view only learns that
                        // loading ended.
                        if (isViewAttached() && response.getData() != null) {
                            getView().obtainPayParamsSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainPayParamsFail(errorMessage);
                    }
                });
    }
}
