/*
 * Supplies the discount and return screens with three kinds of server data: overall return
 * statistics, a paged list of monthly return records, and a paged list of message center notices.
 * Each method shows the loading indicator and builds its call from ApiService, then observes the
 * result on the Android main thread. It hides the indicator in doFinally and reports either the
 * payload or an error message to the view. Each view call first checks isViewAttached, and a
 * success with a null payload is dropped without calling the view. The presenter holds no fields,
 * so requests do not affect one another.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MchReturnMonthViewListResult;
import com.eltatix.businesscircle.model.MchReturnViewResult;
import com.eltatix.businesscircle.model.MessageCenterModel;
import com.eltatix.businesscircle.module.contract.DiscountAmountContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DiscountAmountPresenterImple  extends BasePresenter<DiscountAmountContract.IView> implements DiscountAmountContract.IPresenter {

    /**
     * Takes no arguments. The statistics request carries nothing from the caller.
     */
    @Override
    public void getReturnStatistics() {
        if (isViewAttached()) {getView().showLoading();}
        RxHttpUtils
                .createApi(ApiService.class)
                .getReturnStatistics()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Hides the indicator on completion, failure or disposal, and skips it
                        // when the view has already detached.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<MchReturnViewResult>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getReturnStatisticsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MchReturnViewResult> data) {
                        if (!isViewAttached()) return;
                        // When the payload is null, no success or failure method is called on the
                        // view, and the screen gets only the hidden indicator.
                        if(data.getData() != null){
                            getView().getReturnStatisticsSuccess(data.getData());
                        }
                    }
                });
    }

    /**
     * Forwards the page number, page size, time range and keyword unchanged. Any checks on these
     * values, such as an end time before the start time, are left to the server.
     */
    @Override
    public void getReturnMonth(int page,int pageSize,String starttime,String endtime,String keyword) {
        if (isViewAttached()) {getView().showLoading();}
        RxHttpUtils
                .createApi(ApiService.class)
                .getReturnMonth(page,pageSize,starttime,endtime,keyword)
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
                .subscribe(new BaseResponseObserver<List<MchReturnMonthViewListResult>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getReturnMonthFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<MchReturnMonthViewListResult>> data) {
                        if (!isViewAttached()) return;
                        // A null list is dropped here. An empty list is still passed to the view,
                        // which can tell it apart from a missing result.
                        if(data.getData() != null){
                            getView().getReturnMonthSuccess(data.getData());
                        }
                    }
                });
    }

    /**
     * The caller picks the page and notice type, but the page size is fixed by a shared constant.
     * Every page is therefore requested at that same size, whatever screen calls this.
     */
    @Override
    public void obtainMessageCenter(int page,int  noticeType) {
        if (isViewAttached()) {getView().showLoading();}
        // Sends the caller's page, then the CommonTools page-size constant, then the notice type.
        RxHttpUtils
                .createApi(ApiService.class)
                .getMessageCenter(page,CommonTools.COMMON_PAGESIZE_10,noticeType)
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
                .subscribe(new BaseResponseObserver<List<MessageCenterModel>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().obtainMessageCenterFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<MessageCenterModel>> data) {
                        if (!isViewAttached()) return;
                        // When the server returns no notice list, the view gets neither a success
                        // nor a failure callback.
                        if(data.getData() != null){
                            getView().obtainMessageCenterSuccess(data.getData());
                        }
                    }
                });
    }


}
