/*
 * Fetches supplier status, contract lists, contract previews, coupons, sign links and contact
 * details through ApiService, and reports each outcome to the attached SupplierCooperationContract
 * view. Every public method builds one request with RxHttpUtils.createApi, applies
 * Transformer.switchSchedulers, subscribes on the io scheduler and observes on the Android main
 * thread. A BaseResponseObserver then routes the result to the view's matching success or fail
 * method. The presenter keeps no fields of its own; the only shared state is the view attachment
 * inherited from BasePresenter. That attachment is checked before every view call because
 * responses arrive asynchronously, after the view may have been detached. Some methods wrap the
 * request in showLoading and hideLoading, while others run without any loading indicator.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ContractBean;
import com.eltatix.businesscircle.model.ContractCouponBean;
import com.eltatix.businesscircle.model.ContractPreviewBean;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.module.contract.SupplierCooperationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Callers are expected to attach a view first; with no view attached, requests still run but every
 * result is discarded.
 */
public class SupplierCooperationPresenterImple extends BasePresenter<SupplierCooperationContract.IView> implements SupplierCooperationContract.IPresenter {
    @Override
    public void getSupplierState() {
        // Shows loading only when attached; the matching hideLoading sits in doFinally, so the two
        // calls bracket the whole request.
        if(isViewAttached()){
            getView().showLoading();
        }
        // The request is built when the method is called and is sent on subscribe. The result
        // comes back on the main thread so the view may be updated directly from the observer.
        RxHttpUtils.createApi(ApiService.class)
                .getSupplierState()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs once after success, error or disposal, so the indicator is
                    // cleared on every path. Because it is placed after observeOn, normal
                    // termination runs it on the main thread.
                    @Override
                    public void run() throws Exception {
                        if(isViewAttached()){
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<HashMap<String, String>>() {
                    @Override
                    protected void onError(String msg) {
                        // The attachment is re-checked here because the view may have detached
                        // while the request was in flight.
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getSupplierStateFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                        if(!isViewAttached()){
                            return;
                        }
                        // There is no null check on data, so the view can receive a null map when
                        // the response carries no data.
                        getView().getSupplierStateSuccess(response.data);
                    }
                });
    }

    @Override
    public void getSupplierContractList() {
        // Runs without a loading indicator, so the screen gets no busy state while the list loads.
        RxHttpUtils.createApi(ApiService.class)
                .getSupplierContractList()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new BaseResponseObserver<List<ContractBean>>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getSupplierContractListFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<ContractBean>> response) {
                        // Null data is dropped silently: neither the success nor the fail callback
                        // fires, so the view must not wait for one of them to arrive.
                        if(!isViewAttached() || response.getData()==null){
                            return;
                        }
                        getView().getSupplierContractListSuccess(response.data);
                    }
                });
    }

    @Override
    public void getSupplierContractAuth() {
        // Runs without a loading indicator, like getSupplierContractList.
        RxHttpUtils.createApi(ApiService.class)
                .getSupplierContractAuth()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getSupplierContractAuthFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if(!isViewAttached()){
                            return;
                        }
                        // Passes the whole BaseResponse rather than only data, so the view reads
                        // data and any other fields itself. Data is not null-checked here.
                        getView().getSupplierContractAuthSuccess(response);
                    }
                });
    }

    @Override
    public void getCreateContractAuth() {
        // Unlike getSupplierContractAuth, this call shows a loading indicator while it runs.
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getCreateContractAuth()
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getCreateContractAuthFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if(!isViewAttached()){
                            return;
                        }
                        // The whole response goes to the view with no null check, the same as
                        // getSupplierContractAuth.
                        getView().getCreateContractAuthSuccess(response);
                    }
                });

    }

    @Override
    public void updateMechantInfo() {
        // Has neither a loading indicator nor a doFinally step; a result only ever reaches the
        // view through the observer.
        RxHttpUtils.createApi(ApiService.class)
                .updateMechantInfo()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<MechantInfoModel>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().updateMechantInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MechantInfoModel> response) {
                        // When data is null, the view hears nothing, which is the same dropping
                        // rule as the contract list.
                        if(!isViewAttached() || response.getData()==null){
                            return;
                        }
                        // Hands over the unwrapped MechantInfoModel, which is known to be non-null
                        // at this point.
                        getView().updateMechantInfoSuccess(response.getData());
                    }
                });
    }

    @Override
    public void getSupplierSilentSign() {
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getSupplierSilentSign()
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
                .subscribe(new BaseResponseObserver<String>() {

                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getSupplierSilentSignFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // Data is null-checked here, yet the whole response is passed on, so the
                        // view gets a response whose data is present.
                        if(!isViewAttached() || response.getData()==null){
                            return;
                        }
                        getView().getSupplierSilentSignSuccess(response);
                    }
                });
    }

    @Override
    public void getContactUs() {
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getContactUs()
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
                .subscribe(new BaseResponseObserver<HashMap<String,String>>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().ContactUsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String,String>> response) {
                        if(!isViewAttached()){
                            return;
                        }
                        // As in getSupplierState, the map is passed unchecked and may be null.
                        getView().ContactUsSuccess(response.data);
                    }
                });
    }

    @Override
    public void getSupplierContractPreview(int id) {
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getSupplierContractPreview(id)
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
                .subscribe(new BaseResponseObserver<ContractPreviewBean>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getSupplierContractPreviewFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ContractPreviewBean> response) {
                        // A null preview is discarded without any callback, so the loading
                        // indicator closes with nothing shown.
                        if(!isViewAttached() || response.getData()==null){
                            return;
                        }
                        getView().getSupplierContractPreviewSuccess(response.data);
                    }
                });
    }

    @Override
    public void getSupplierContractCoupons(int id) {
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getSupplierContractCoupons(id)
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
                .subscribe(new BaseResponseObserver<List<ContractCouponBean>>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getSupplierContractCouponsFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<ContractCouponBean>> response) {
                        if(!isViewAttached() || response.getData()==null){
                            return;
                        }
                        getView().getSupplierContractCouponsSuccess(response.data);
                    }
                });
    }

    @Override
    public void getSignpath(int id) {
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getSignpath(id)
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getSignpathFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // There is no data check here, and the whole response is passed on, so a
                        // null sign path can reach the view.
                        if(!isViewAttached() ){
                            return;
                        }
                        getView().getSignpathSuccess(response);
                    }
                });
    }

    @Override
    public void getContactus() {
        if(isViewAttached()){
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getContactus()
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
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getContactusFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // A null string is dropped; otherwise only the unwrapped data goes to the
                        // view.
                        if(!isViewAttached()|| response.getData()==null){
                            return;
                        }
                        getView().getContactusSuccess(response.getData());
                    }
                });
    }
}
