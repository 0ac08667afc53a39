/*
 * Adds a logistics template. The caller's map is sent to ApiService.AddLogisticstemp, with the
 * loading indicator shown while the request runs on the io scheduler and hidden in doFinally. The
 * String result or the error message is then passed to the attached view.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.module.contract.AddTemplateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddTemplatePresenterImple extends BasePresenter<AddTemplateContract.IView>
        implements AddTemplateContract.IPresenter {
    @Override
    public void AddLogisticstemp(Map<String,Object> map) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .AddLogisticstemp(map)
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached())
                            return;

                        // The error message is passed through as received, and only if a view is
                        // still attached.
                        getView().AddLogisticstempFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> data) {
                        if (!isViewAttached())
                            return;

                        // data.data is read directly, with no null check, so the view can receive
                        // null when the response carries no data. The other presenters return
                        // early in that case instead.
                        getView().AddLogisticstempSuccess(data.data);

                    }
                });
    }
}
