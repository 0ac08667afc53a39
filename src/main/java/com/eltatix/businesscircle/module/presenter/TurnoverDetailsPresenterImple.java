/*
 * Loads the details for one order number through ApiService.getTurnoverDetails and passes the
 * TurnoverDetail to the attached TurnoverDetailsContract view. A loading indicator is shown before
 * the request and cleared in doFinally. Each callback checks that the view is still attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.TurnoverDetail;
import com.eltatix.businesscircle.module.contract.TurnoverDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class TurnoverDetailsPresenterImple extends BasePresenter<TurnoverDetailsContract.IView> implements TurnoverDetailsContract.IPresenter{

    @Override
    public void getTurnoverDetails(String orderNo) {
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getTurnoverDetails(orderNo)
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
                .subscribe(new BaseResponseObserver<TurnoverDetail>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().turnoverDetailsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<TurnoverDetail> response) {
                        // Null data ends the request with no callback, so the screen only sees the
                        // loading indicator close.
                        if(!isViewAttached() || response.getData()==null){
                            return;
                        }
                        getView().turnoverDetailsSuccess(response.getData());
                    }
                });
    }
}
