/*
 * Drives the member, shop-state, card, activity and member-record screens by sending one HTTP
 * request per presenter call through an ApiService proxy from RxHttpUtils and routing each outcome
 * back to the attached view. Every method follows the same sequence: show the loading indicator if
 * a view is attached, build the request, deliver results on the Android main thread, hide the
 * indicator in doFinally, then call a method-specific success or failure callback on the view. The
 * only state shared across calls is the view attachment held by BasePresenter. Each view access is
 * checked against it because responses arrive asynchronously. Calls keep no request handle or
 * counter, so several may be in flight at once.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.FlowAccountRecordResult;
import com.eltatix.businesscircle.model.MemberDetailModel;
import com.eltatix.businesscircle.model.MemberNumberModel;
import com.eltatix.businesscircle.model.MemberStoreListModel;
import com.eltatix.businesscircle.model.MemberStoreRecordModel;
import com.eltatix.businesscircle.model.ShopStateManagementModel;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * Has no fields of its own. Each public method is one contract operation that maps one ApiService
 * call onto one pair of view callbacks, named after that operation with a Success or Fail suffix.
 */
public class MemberDetailsPresenterImple extends BasePresenter<MemberDetailsContract.IView> implements MemberDetailsContract.IPresenter {

    /**
     * Fetches the shop state list with no parameters. On success the decoded list from the
     * response data goes to obtainAllShopListSuccess. On failure the view gets only the message
     * string handed to the onError(String) hook of BaseResponseObserver.
     */
    @Override
    public void obtainAllShopList() {
        // The indicator is shown only when a view is attached, but the request is sent either way;
        // if the view is absent its result is later dropped by the guards in the callbacks.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // A new API proxy is created on every call. Because
        // observeOn(AndroidSchedulers.mainThread()) comes before doFinally and subscribe, both the
        // hideLoading action and the observer callbacks run on the Android UI thread, which is
        // where the view methods are called from.
        RxHttpUtils
                .createApi(ApiService.class)
                .getAllShopStateList()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs once when the stream completes, errors or is disposed, so the indicator
                    // shown at the start is cleared on every outcome, including cancellation.
                    @Override
                    public void run() throws Exception {
                        // The view can detach while the request is in flight, so hiding the
                        // indicator is guarded just like showing it.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                })
                .subscribe(new BaseResponseObserver<List<ShopStateManagementModel>>() {
                    // Returns early when the view is gone. The error is discarded, not kept for a
                    // later reattach.
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainAllShopListFail(errorMsg);
                    }

                    // Forwards getData() unchanged, so the view itself has to deal with an empty
                    // or null list.
                    @Override
                    protected void onSuccess(BaseResponse<List<ShopStateManagementModel>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().obtainAllShopListSuccess(response.getData());
                    }
                });
    }

    /**
     * Sends the caller's map untouched as the request payload; its keys and values are whatever
     * ApiService.setAllShopStateList expects. Failure goes to setShopListFail. Success forwards
     * only the response message, not its data, to setShopListSuccess.
     */
    @Override
    public void setAllShopStateList(Map<String, java.lang.Object> shopList) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .setAllShopStateList(shopList)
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
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setShopListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setShopListSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Requests user info with no arguments. The FlowAccountRecordResult from the response data
     * goes to getUserInfoDataSuccess, and the error message goes to getUserInfoDataFail.
     */
    @Override
    public void getUserInfoData() {

        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getUserInfoData()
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
                .subscribe(new BaseResponseObserver<FlowAccountRecordResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getUserInfoDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<FlowAccountRecordResult> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getUserInfoDataSuccess(response.getData());
                    }
                });
    }

    /**
     * Fetches card settings as a flat string-to-string map and forwards it unchanged to
     * getCardSettingSuccess. The keys it contains are set by the response, not by this code.
     */
    @Override
    public void getCardSetting() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RxHttpUtils.createApi(ApiService.class)
                .getCardSetting()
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
                .subscribe(new BaseResponseObserver<HashMap<String, String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getCardSettingFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().getCardSettingSuccess(response.getData());
                    }
                });
    }

    /**
     * Sends the boolean flag as the only request argument. On success only getMsg() is read, so
     * the view receives the response message rather than a data payload.
     */
    @Override
    public void setJump(boolean jump) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .setJump(jump)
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
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setJumpFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setJumpSuccess(response.getMsg());
                    }
                });
    }

    /**
     * Submits the caller-built parameter map as is. No entry is validated here, so any rejection
     * comes back only through onError and addActivityFail.
     */
    @Override
    public void addActivity(HashMap<String, Object> mParams) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .addActivity(mParams)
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
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().addActivityFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().addActivitySuccess(response.getMsg());
                    }
                });
    }

    /**
     * Lists activities for the given state code, which is passed straight to getActivityList. The
     * response data is a list of MemberStoreListModel and is forwarded without filtering.
     */
    @Override
    public void activityList(int state) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getActivityList(state)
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
                .subscribe(new BaseResponseObserver<List<MemberStoreListModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().activityListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<MemberStoreListModel>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().activityListSuccess(response.getData());
                    }
                });
    }

    /**
     * Switches off the activity with the given id. Unlike setJump and addActivity, the success
     * path forwards getData() rather than getMsg(), so the view receives the String payload of the
     * response.
     */
    @Override
    public void activityOff(int activityId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .activityOff(activityId)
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
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().activityOffFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().activityOffSuccess(response.getData());
                    }
                });
    }

    /**
     * Requests a string-to-string map with no arguments and hands the response data unchanged to
     * realDataSuccess, or the error message to realDataFail.
     */
    @Override
    public void realData() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .realData()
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
                .subscribe(new BaseResponseObserver<HashMap<String, String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().realDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().realDataSuccess(response.getData());
                    }
                });
    }

    /**
     * Fetches one page of member records. The argument order to ApiService.memberRecord matters:
     * keyword, startTime, endTime and supportMchId are all Strings, so swapping any of them still
     * compiles but sends the wrong filters. supportMchId comes after the page size constant, not
     * next to the other strings.
     */
    @Override
    public void memberRecord(int type, String keyword, String startTime, String endTime, int userId, int page, String supportMchId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The 10 after page is a fixed argument that callers cannot override. All other
        // filters pass straight through, including null strings and zero ids, and their handling
        // is left to the server.
        RxHttpUtils
                .createApi(ApiService.class)
                .memberRecord(type, keyword, startTime, endTime, userId, page, CommonTools.COMMON_PAGESIZE_10, supportMchId)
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
                .subscribe(new BaseResponseObserver<MemberStoreRecordModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().memberRecordFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MemberStoreRecordModel> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().memberRecordSuccess(response.getData());
                    }
                });
    }

    /**
     * The presenter keeps no page counter. The caller chooses page and must advance it itself, and
     * the result for each page arrives as one MemberNumberModel.
     */
    @Override
    public void memberUserList(String keyword, String startTime, String endTime, int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The page size comes from the same CommonTools constant used by memberRecord, so changing
        // it changes both lists. keyword, startTime and endTime are three Strings in a row, so
        // their order must match the ApiService signature.
        RxHttpUtils
                .createApi(ApiService.class)
                .memberUserList(keyword, startTime, endTime, page, CommonTools.COMMON_PAGESIZE_10)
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
                .subscribe(new BaseResponseObserver<MemberNumberModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().memberUserListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MemberNumberModel> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().memberUserListSuccess(response.getData());
                    }
                });
    }

    /**
     * Loads the detail of one member by userId and forwards the MemberDetailModel from the
     * response data. The id is not checked here, so a zero or unknown id is left to the server
     * response.
     */
    @Override
    public void memberUserDetail(int userId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .memberUserDetail(userId)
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
                .subscribe(new BaseResponseObserver<MemberDetailModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().memberUserDetailFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MemberDetailModel> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().memberUserDetailSuccess(response.getData());
                    }
                });
    }

    /**
     * Sends the card number exactly as given, with no trimming or format check. On success the
     * string map from the response data is forwarded, not the message.
     */
    @Override
    public void unRegisterCard(String cardNo) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .unRegisterCard(cardNo)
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
                .subscribe(new BaseResponseObserver<HashMap<String, String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().unRegisterCardFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, String>> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().unRegisterCardSuccess(response.getData());
                    }
                });
    }
}
