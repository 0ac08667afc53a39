/*
 * Sends an entered card number to ApiService to look up bank card details, showing the loading
 * indicator while the request runs on the io scheduler and hiding it in doFinally. The resulting
 * QueryBankCardInfoModel, or the error message, is passed to the attached view, and only if a view
 * is still attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.QueryBankCardInfoModel;
import com.eltatix.businesscircle.module.contract.AddBankCardStep1Contract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class AddBankCardStep1PresenterImple extends BasePresenter<AddBankCardStep1Contract.IView>
        implements AddBankCardStep1Contract.IPresenter {

    @Override
    public void queryBankCardInfo(String cardNo) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .queryBankCardInfo(cardNo)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            // Placed in doFinally, this hides the indicator after either callback
                            // has run, as well as when the subscription is disposed.
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<QueryBankCardInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().queryBankCardInfoFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<QueryBankCardInfoModel> data) {
                        // A response without data stops here, so the view receives neither
                        // queryBankCardInfoSuccess nor queryBankCardInfoFail for it.
                        if (!isViewAttached()) return;
                        else if (data.getData() == null) {
                            return;
                        }
                        getView().queryBankCardInfoSuccess(data.getData());
                    }
                });
    }
}
