/*
 * Loads one page of detail records for the flow master screen and passes them to the view. The
 * call shows the loading indicator, runs the request on the io scheduler, delivers on the main
 * thread and hides the indicator when the stream ends. It then reports the list or the error
 * message, checking each time that a view is still attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.FlowMasterDetailsMode;
import com.eltatix.businesscircle.module.contract.FlowMasterDetailsContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FlowMasterDetailsPresenterImple extends BasePresenter<FlowMasterDetailsContract.IView> implements FlowMasterDetailsContract.IPresenter {

    @Override
    public void getFlowMasterDetails(int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // Pages are requested at the size set by CommonTools.COMMON_PAGESIZE_10; the caller only
        // supplies the page number.
        RxHttpUtils
                .createApi(ApiService.class)
                .getFlowMasterDetails(page, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs after success, error or disposal, pairing with the showLoading call at
                    // the top of the method.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<FlowMasterDetailsMode>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<FlowMasterDetailsMode>> response) {
                        if (!isViewAttached()) return;
                        // Null data ends the request silently: neither the success nor the failure
                        // callback reaches the view.
                        if (response.getData() != null) {
                            getView().getFlowMasterDetailsSuccess(response.getData());
                        }
                    }

                    @Override
                    protected void onError(String exceptionMessage) {
                        // A detached view drops the error, since the screen that asked for it is
                        // no longer there to show it.
                        if (!isViewAttached()) return;
                        getView().getFlowMasterDetailsFail(exceptionMessage);
                    }
                });
    }

}
