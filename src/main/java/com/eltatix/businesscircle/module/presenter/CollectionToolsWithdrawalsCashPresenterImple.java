/*
 * Presenter for a cash-withdrawal screen. Each public method sends one request through ApiService
 * and passes either the response data or an error message to a matching success or fail callback
 * on the attached view. Most methods wrap the request in the view's loading indicator. The
 * merchant id comes from the shared UserInfoUtil instance, and the caller supplies the qr value
 * and the withdrawal password. The class has no fields of its own, so calls do not depend on each
 * other. Results are observed on the Android main thread, so view callbacks run there.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.Collection;
import com.eltatix.businesscircle.model.CollectionToolsWithdrawalsCashModel;
import com.eltatix.businesscircle.model.InvisiteRecordModel;
import com.eltatix.businesscircle.module.contract.CollectionToolsWithdrawalsCashContract;
import com.eltatix.businesscircle.util.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Every view call is guarded by isViewAttached from BasePresenter. A request can finish after its
 * screen has gone, and without the guard getView would be called when no view is attached.
 */
public class CollectionToolsWithdrawalsCashPresenterImple extends BasePresenter<CollectionToolsWithdrawalsCashContract.IView> implements CollectionToolsWithdrawalsCashContract.IPresenter{
    @Override
    public void getWithdrawalsCashForCount() {
        // The loading indicator is shown only when a view is attached, but the request below is
        // sent either way.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // doFinally sits upstream of subscribe, so hideLoading runs after the observer's onError
        // or onSuccess has finished. It also runs when the subscription is disposed, so a shown
        // indicator is hidden on every ending.
        RxHttpUtils.createApi(ApiService.class).getWithdrawalsCashForCount()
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
                .subscribe(new BaseResponseObserver<Integer>() {
                    @Override
                    protected void onError(String msg) {
                        // Returning early drops a result that arrives after the view detached,
                        // rather than calling into a view that is gone.
                        if (!isViewAttached()) return;
                        getView().getWithdrawalsCashForCountFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Integer> response) {
                        if (!isViewAttached()) return;
                        // A successful response with null data triggers neither the success nor
                        // the fail callback, so the view only sees loading end.
                        if (response.getData()!=null){
                            getView().getWithdrawalsCashForCountSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getCanWithdrawalsCash(String qr) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The merchant id is read from UserInfoUtil each time this is called. qr is sent as the
        // caller's string without parsing, unlike applyWithdrawalsCash, which converts it to a
        // long.
        RxHttpUtils.createApi(ApiService.class).getWithdrawalsCashCan(UserInfoUtil.getInstance().getMechantId() ,qr)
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
                .subscribe(new BaseResponseObserver<Boolean>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getCanWithdrawalsCashFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Boolean> response) {
                        if (!isViewAttached()) return;
                        if (response.getData()!=null){
                            getView().getCanWithdrawalsCashSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getWithdrawBefore() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getWithdrawBefore()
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
                .subscribe(new BaseResponseObserver<Collection>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().applyWithdrawBeforeFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Collection> response) {
                        if (!isViewAttached()) return;
                        // Unlike the other handlers in this class, this one forwards the data
                        // without a null check, so applyWithdrawBeforeSuccess must accept a null
                        // Collection.
                        getView().applyWithdrawBeforeSuccess(response.getData());
                    }
                });
    }

    @Override
    public void applyWithdrawalsCash(String qr, String withdrawPwd) {
        // The request body pairs the key qr with a long and withdrawPwd with the password as
        // given. For example, qr "1024" is sent as the number 1024L.
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Long.parseLong throws NumberFormatException for a null, empty or non-numeric qr. The
        // exception is thrown synchronously, before loading is shown or a request is made, so no
        // fail callback reaches the view.
        map.put("qr", Long.parseLong(qr));
        map.put("withdrawPwd", withdrawPwd);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).applyWithdrawalsCash(map)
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
                .subscribe(new BaseResponseObserver<CollectionToolsWithdrawalsCashModel>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().applyWithdrawalsCashFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CollectionToolsWithdrawalsCashModel> response) {
                        if (!isViewAttached()) return;
                        if (response.getData()!=null){
                            getView().applyWithdrawalsCashSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void withdrawalAlipayQueryOrder(String orderNo) {
        // No loading indicator is shown or hidden here, so this order query runs without blocking
        // the screen. Its results still reach only an attached view, and a null result gives no
        // callback.
        RxHttpUtils.createApi(ApiService.class).applyWithdrawalsCashQuery(orderNo)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<CollectionToolsWithdrawalsCashModel>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().withdrawalAlipayQueryOrderFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CollectionToolsWithdrawalsCashModel> response) {
                        if (!isViewAttached()) return;
                        if (response.getData()!=null){
                            getView().withdrawalAlipayQueryOrderSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getInviteRecord() {
        // This request also runs without a loading indicator. A null list produces no callback,
        // while an empty list is passed to getInviteRecordSuccess as it is.
        RxHttpUtils.createApi(ApiService.class).getInvisitedList()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<List<InvisiteRecordModel>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getInviteRecordFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<InvisiteRecordModel>> response) {
                        if (!isViewAttached()) return;
                        if (response.getData()!=null){
                            getView().getInviteRecordSuccess(response.getData());
                        }
                    }
                });
    }
}
