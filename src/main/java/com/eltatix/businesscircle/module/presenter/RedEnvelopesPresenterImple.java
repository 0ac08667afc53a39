/*
 * Loads the red-envelope list, fetches one red envelope's detail, and deletes a red envelope by
 * id, each through ApiService, and routes every outcome to the attached RedEnvelopesContract view.
 * Each method shows loading, runs its call on the io scheduler, observes on the Android main
 * thread, and hides loading in doFinally. All view callbacks check isViewAttached first, because a
 * request can outlive the screen that started it. The presenter holds no fields of its own, so
 * overlapping calls do not share state beyond the view reference kept by BasePresenter.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.RedEnvelopesDetailModel;
import com.eltatix.businesscircle.model.RedEnvelopesModel;
import com.eltatix.businesscircle.module.contract.RedEnvelopesContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RedEnvelopesPresenterImple extends BasePresenter<RedEnvelopesContract.IView> implements RedEnvelopesContract.IPresenter {
    /**
     * Requests the whole list with no paging arguments. A non-null list, including an empty one,
     * goes to obtainRedEnvelopesSuccess; a null data field is dropped silently.
     */
    @Override
    public void obtainRedEnvelopes() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getRed()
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
                .subscribe(new BaseResponseObserver<List<RedEnvelopesModel>>(){

                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().obtainRedEnvelopesListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<RedEnvelopesModel>> response) {
                        if (isViewAttached()&&response.getData()!=null){
                            getView().obtainRedEnvelopesSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Deletes by id through fullDelete. The reply carries no payload (Void), so success is
     * reported with the server's message from getMsg instead of data.
     */
    @Override
    public void deleteRedEnvelopes(int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).fullDelete(id)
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
                .subscribe(new BaseResponseObserver<Void>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().deleteRedEnvelopesFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        // Only attachment is checked here. There is no data field to test, so
                        // getMsg is forwarded as it is, whether or not the server filled it.
                        if (!isViewAttached()){
                            return;
                        }
                        getView().deleteRedEnvelopesSuccess(response.getMsg());
                    }
                });
    }




    /**
     * Fetches the detail for one id and passes the RedEnvelopesDetailModel to
     * getRedEnvelopesSuccess. Errors go through deleteRedEnvelopesFail, so delete and detail share
     * one failure callback on the view.
     */
    @Override
    public void getRedEnvelopes(int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getRedDetail(id)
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
                .subscribe(new BaseResponseObserver<RedEnvelopesDetailModel>(){

                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().deleteRedEnvelopesFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<RedEnvelopesDetailModel> response) {
                        // A null detail is dropped. The view then gets neither a success nor a
                        // failure call, only the hidden indicator.
                        if (isViewAttached()&&response.getData()!=null){
                            getView().getRedEnvelopesSuccess(response.getData());
                        }
                    }
                });
    }


}
