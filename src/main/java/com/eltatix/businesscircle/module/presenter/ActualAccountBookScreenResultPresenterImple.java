/*
 * Presenter for filtered account book results. Its two methods send the same ten filter values to
 * ApiService: one fetches a page of matching records and the other requests an export. Each
 * request shows the loading indicator first, subscribes on the io scheduler, observes on the
 * Android main thread, and hides the indicator in doFinally. Every view callback is skipped when
 * no view is attached.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ActualAccountBookScreenResultModel;
import com.eltatix.businesscircle.module.contract.ActualAccountBookScreenResultContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class ActualAccountBookScreenResultPresenterImple extends BasePresenter<ActualAccountBookScreenResultContract.IView>
        implements ActualAccountBookScreenResultContract.IPresenter {


    /**
     * The filters are passed positionally, in declaration order, followed by the CommonTools page
     * size, so this call must match the parameter order of the ApiService method exactly. Swapping
     * two String arguments, such as startDate and endDate, would still compile and would silently
     * send the wrong filter.
     */
    @Override
    public void getScreenResult(String shopId, String qrId, String startDate, String endDate, int payType, String preferentialType, String equipmentType, String orderType, int transStatus, int pageNum) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getActualBookScreenResult(shopId, qrId, startDate, endDate, payType, preferentialType, equipmentType, orderType, transStatus, pageNum, CommonTools.COMMON_PAGESIZE_10)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs after the success or fail callback has been delivered, so the
                        // indicator is hidden whichever way the request ends.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<ActualAccountBookScreenResultModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) return;
                        getView().getScreenResultFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ActualAccountBookScreenResultModel> data) {
                        // Null data ends the call silently. The view gets neither
                        // getScreenResultSuccess nor getScreenResultFail, only hideLoading from
                        // doFinally.
                        if (!isViewAttached())
                            return;
                        else if (data.getData() == null) {
                            return;
                        }
                        getView().getScreenResultSuccess(data.getData());
                    }
                });
    }

    /**
     * Export request using the same filters as getScreenResult. Here page sits in the position
     * pageNum has there, and 10 is passed in the page-size position.
     */
    @Override
    public void getActualBookExportResult(String shopId, String qrId, String startDate, String endDate, int payType, String preferentialType, String equipmentType, String orderType, int transStatus, int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getActualBookExportResult(shopId, qrId, startDate, endDate, payType, preferentialType, equipmentType, orderType, transStatus, page, CommonTools.COMMON_PAGESIZE_10)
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
                        if (!isViewAttached()) return;
                        getView().getActualBookExportResultFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> data) {
                        if (!isViewAttached()) return;
                        // The export reports the response message, not the response data. The
                        // observer is typed String, but getData is never read here, so the view
                        // receives whatever text arrives in msg.
                        getView().getActualBookExportResultSuccess(data.getMsg());
                    }
                });
    }
}
