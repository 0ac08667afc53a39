/*
 * Loads and deletes member recharge entries, and pages through the user's members, one member's
 * records and member search results for a MemberRechargeContract view. Every method follows the
 * same sequence: show loading if a view is attached, create an ApiService through RxHttpUtils, run
 * the request on the IO scheduler and deliver on the Android main thread, hide loading in
 * doFinally, then route the result to one view callback. The presenter keeps no state between
 * calls. The only shared thing is the view held by BasePresenter, which is checked before each use
 * because responses arrive asynchronously and the view may have detached in the meantime.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.MemberRechargeModel;
import com.eltatix.businesscircle.model.MyMemberModel;
import com.eltatix.businesscircle.module.contract.MemberRechargeContract;
import com.eltatix.businesscircle.util.CommonTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MemberRechargePresenterImple extends BasePresenter<MemberRechargeContract.IView> implements MemberRechargeContract.IPresenter {
    /**
     * Fetches the whole recharge list in one request with no paging arguments. A failure goes to
     * obtainMemberRechargeFail and a non-null list goes to obtainMemberRechargeSuccess.
     */
    @Override
    public void obtainMemberRecharge() {
        // Loading is shown only when a view exists, but the request below is sent either way, so a
        // detached presenter still performs the network call.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getRecharge()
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
                }).subscribe(new BaseResponseObserver<List<MemberRechargeModel>>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().obtainMemberRechargeFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MemberRechargeModel>> response) {
                // A response whose data is null is dropped: the view gets neither success nor
                // failure, only the hideLoading from doFinally.
                if (isViewAttached() && response.getData() != null) {
                    getView().obtainMemberRechargeSuccess(response.getData());
                }
            }
        });
    }

    /**
     * Deletes one recharge entry by id. The response body is typed Void, so success passes the
     * server's message text from getMsg to the view instead of any data.
     */
    @Override
    public void delete(int id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).Delete(id)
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
                }).subscribe(new BaseResponseObserver<Void>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().deleteFMemberRechargeFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().deleteMemberRechargeSuccess(response.getMsg());
            }
        });
    }

    /**
     * Requests one page of the user's members, using the shared fixed page size constant. The page
     * number is passed through unchanged, so the caller decides where numbering starts and when to
     * stop paging.
     */
    @Override
    public void getMyMember(int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getMyMember(page,CommonTools.COMMON_PAGESIZE_10)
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
                }).subscribe(new BaseResponseObserver<List<MyMemberModel>>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                // Errors from the member list share obtainMemberRechargeFail with the recharge
                // list, so that callback alone does not tell the view which request failed.
                getView().obtainMemberRechargeFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MyMemberModel>> response) {
                if (isViewAttached() && response.getData() != null) {
                    getView().obtainMyMemberSuccess(response.getData());
                }
            }
        });
    }



    /**
     * Loads one page of records for the member with the given id. The items are parsed as
     * MyMemberModel, the same type as the member list, and go to obtainMyMemberRecordSuccess.
     */
    @Override
    public void getMyMemberRecord(int id,int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class).getMyMemberRecord(id,page,CommonTools.COMMON_PAGESIZE_10)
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
                }).subscribe(new BaseResponseObserver<List<MyMemberModel>>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().obtainMemberRechargeFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MyMemberModel>> response) {
                if (isViewAttached() && response.getData() != null) {
                    getView().obtainMyMemberRecordSuccess(response.getData());
                }
            }
        });
    }

    /**
     * Searches members by key, one page at a time. Results go to obtainMyMemberRecordSuccess, the
     * same callback as getMyMemberRecord, and errors go to obtainMemberRechargeFail, so the view
     * handles search results and member records through one path.
     */
    @Override
    public void MyMemberSearch(String key, int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The key is forwarded as given, with no trimming or empty check here, followed by the
        // page and the fixed page size.
        RxHttpUtils.createApi(ApiService.class).getMyMemberSearch(key,page,CommonTools.COMMON_PAGESIZE_10)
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
                }).subscribe(new BaseResponseObserver<List<MyMemberModel>>() {
            @Override
            protected void onError(String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().obtainMemberRechargeFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MyMemberModel>> response) {
                if (isViewAttached() && response.getData() != null) {
                    getView().obtainMyMemberRecordSuccess(response.getData());
                }
            }
        });
    }

}
