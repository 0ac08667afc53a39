/*
 * Backs the screen for adding or editing a shop branch. It loads the data that fills the form: an
 * existing branch's details by branchId, the industry list and the district list. It uploads a
 * picture as a multipart part, submits the form as an AddSubMchJson to either the add or the
 * update endpoint, and checks a coupon rule for a sub-merchant. Every call shows loading, runs on
 * the IO scheduler, returns to the Android main thread, hides loading in doFinally and reports to
 * a matching view callback, always only while the view is still attached. Loading is shown per
 * call, so overlapping calls each trigger their own show and hide.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.IndustrySecondModel;
import com.eltatix.businesscircle.model.ShopBranchDetailsModel;
import com.eltatix.businesscircle.model.ShopCityModel;
import com.eltatix.businesscircle.model.json.AddSubMchJson;
import com.eltatix.businesscircle.module.contract.ShopAddOrUpdateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class ShopAddOrUpdatePresenterImple extends BasePresenter<ShopAddOrUpdateContract.IView> implements ShopAddOrUpdateContract.IPresenter {

    /**
     * Loads an existing branch's details for editing. branchId goes to the endpoint unchanged, and
     * the details are reported only when data is non-null.
     */
    @Override
    public void obtainShopDetails(String branchId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // subscribeOn(io) keeps the request off the UI thread. observeOn(mainThread) puts the
        // doFinally action and the observer callbacks back on it, where the view methods are
        // called.
        RxHttpUtils.createApi(ApiService.class)
                .getShopDetails(branchId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // hideLoading runs when the stream completes, errors or is disposed, so a
                    // failed load never leaves the loading state on.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<ShopBranchDetailsModel>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().obtainShopDetailsFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ShopBranchDetailsModel> baseResponse) {
                        if (!isViewAttached()) return;
                        // A null data field produces no callback at all: neither
                        // obtainShopDetailsSuccess nor obtainShopDetailsFail is called.
                        if (baseResponse.getData() != null) {
                            getView().obtainShopDetailsSuccess(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the industry list as IndustrySecondModel entries. Only a null list is dropped; an
     * empty list still reaches obtainIndustrySuccess.
     */
    @Override
    public void obtainIndustry() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getIndustry()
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
                .subscribe(new BaseResponseObserver<List<IndustrySecondModel>>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        // Failure forwards the error string from BaseResponseObserver to the view
                        // as is.
                        getView().obtainIndustryFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<IndustrySecondModel>> baseResponse) {
                        if (!isViewAttached()) return;
                        if (baseResponse.getData() != null) {
                            getView().obtainIndustrySuccess(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the district list as ShopCityModel entries, using the same null-only filter as
     * obtainIndustry.
     */
    @Override
    public void obtainDistrict() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getDistrict()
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
                .subscribe(new BaseResponseObserver<List<ShopCityModel>>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().obtainDistrictFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<ShopCityModel>> baseResponse) {
                        if (!isViewAttached()) return;
                        if (baseResponse.getData() != null) {
                            getView().obtainDistrictSuccess(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Uploads one picture, given as an already built MultipartBody.Part. On success the view gets
     * the String data from the response; the callback is skipped when that data is null.
     */
    @Override
    public void uploadPic(MultipartBody.Part file) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .upLoadPicture(file)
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
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().uploadPicFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        if (baseResponse.getData() != null) {
                            getView().uploadPicSuccess(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Submits a new branch. addInfo and updateInfo differ only in the endpoint, shopAdd or
     * shopUpdate. Both report through addOrUpdateInfoSuccess and addOrUpdateInfoFail, so the
     * callback alone does not tell the view which one ran.
     */
    @Override
    public void addInfo(AddSubMchJson params) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .shopAdd(params)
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
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().addOrUpdateInfoFail(e);
                    }

                    // The response type is Void, so success forwards the server message from
                    // getMsg and never looks at data.
                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().addOrUpdateInfoSuccess(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Same as addInfo but sent to the update endpoint; params is passed on as given.
     */
    @Override
    public void updateInfo(AddSubMchJson params) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .shopUpdate(params)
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
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().addOrUpdateInfoFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> baseResponse) {
                        if (!isViewAttached()) return;
                        getView().addOrUpdateInfoSuccess(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Checks couponRule for subMchId on the server. Success requires non-null data but hands the
     * view the whole BaseResponse, so the view can read both data and the message.
     */
    @Override
    public void JudgeCouponRule(String couponRule, String subMchId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .JudgeCouponRule(couponRule, subMchId)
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
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        // A failed check goes to JudgeCouponRuleFail with the observer's error
                        // string.
                        getView().JudgeCouponRuleFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        if (!isViewAttached()) return;
                        if (baseResponse.getData() != null) {
                            getView().JudgeCouponRuleSuccess(baseResponse);
                        }
                    }
                });
    }
}
