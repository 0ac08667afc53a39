/*
 * Connects a coupon-management view to the backend coupon, random-sub and usage-record requests.
 * Each public method turns one view request into one ApiService call and sends the outcome to a
 * matching success or failure callback on the view. Every method runs the same sequence: show
 * loading, build the request through RxHttpUtils, run it on an I/O thread, deliver results on the
 * Android main thread, and hide loading when the stream ends. The only shared state is the view
 * reference held by BasePresenter. Each callback checks isViewAttached again because the screen
 * may detach while a request is running.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CouponDto;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.model.CouponViewForRecordBean;
import com.eltatix.businesscircle.model.RandomSubBean;
import com.eltatix.businesscircle.model.RandomSubDetailBean;
import com.eltatix.businesscircle.module.contract.CashCouponContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * The class declares no fields, so calls are independent. Two calls in a row run at the same time,
 * and each one shows loading, hides loading and reports on its own.
 */
public class CashCouponPresenterImple extends BasePresenter<CashCouponContract.IView> implements CashCouponContract.IPresenter {
    /**
     * Fetches one page of coupons. pageNo and pageSize go to the server unchanged, with no range
     * check here.
     */
    @Override
    public void getCouponList(int pageNo, int pageSize) {
        // Loading is shown before the request is built so it covers the whole round trip. With no
        // view attached this step is skipped, but the request is still sent.
        if (isViewAttached()) getView().showLoading();
        // subscribeOn(Schedulers.io()) keeps the network call off the caller's thread.
        // observeOn(mainThread) makes doFinally and both observer callbacks run on the Android
        // main thread, which is where view methods are called.
        RxHttpUtils.createApi(ApiService.class)
                .getCouponList(pageNo, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs once per subscription, after the terminal event has reached
                    // the observer or when the subscription is disposed. Loading is therefore
                    // hidden on success, on failure and on cancel without calling hideLoading in
                    // each branch.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<CouponView>>() {
                    // The failure arrives here already reduced to a message string, and the view
                    // receives only that text.
                    @Override
                    protected void onError(String msg) {
                        // If the screen closed while the request ran, the failure is dropped and
                        // nothing is reported.
                        if (!isViewAttached()) return;
                        getView().getCouponListFail(msg);
                    }

                    // On success the view receives only the list from the response, not the
                    // wrapper.
                    @Override
                    protected void onSuccess(BaseResponse<List<CouponView>> response) {
                        // When the response holds null data, no view callback runs at all, neither
                        // success nor failure. The view only sees loading disappear.
                        if (isViewAttached() && response.getData() != null) {
                            getView().getCouponListSuccess(response.getData());
                        }
                    }
                });
    }


    /**
     * Same flow as getCouponList, but it calls getRandomSubList and expects RandomSubBean items.
     * Null data is dropped in the same silent way.
     */
    @Override
    public void getRandomSubList(int pageNo, int pageSize) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getRandomSubList(pageNo, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<RandomSubBean>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getRandomSubListFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<RandomSubBean>> response) {
                        // Attachment and non-null data are both required before the list is handed
                        // over.
                        if (isViewAttached() && response .getData() != null) {
                            getView().getRandomSubListSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Same paging flow as getCouponList, calling getRandomSubDetailList with RandomSubDetailBean
     * items. pageNo and pageSize are forwarded as given.
     */
    @Override
    public void getRandomSubDetailList(int pageNo, int pageSize) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getRandomSubDetailList(pageNo, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<RandomSubDetailBean>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getRandomSubDetailListFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<RandomSubDetailBean>> response) {
                        // As in the other list methods, null data ends the request with no success
                        // or failure callback.
                        if (isViewAttached() && response .getData() != null) {
                            getView().getRandomSubDetailListSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Passes the CouponView unchanged to ApiService.editCoupon. Unlike the list methods, success
     * hands the whole BaseResponse to the view and does not check data first.
     */
    @Override
    public void editCoupon(CouponView couponView) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .editCoupon(couponView)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().editCouponFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        // Only attachment is checked. A response whose data is null still reaches
                        // editCouponSuccess, so the view must cope with a null payload.
                        if (!isViewAttached()) return;
                        getView().editCouponSuccess(response);
                    }
                });
    }

    /**
     * Same pattern as editCoupon, passing the RandomSubBean to editRandomSub and reporting through
     * the editRandomSub callbacks.
     */
    @Override
    public void editRandomSub(RandomSubBean randomSubBean) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .editRandomSub(randomSubBean)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().editRandomSubFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        // The full response goes to the view whether or not its data is null.
                        if (!isViewAttached()) return;
                        getView().editRandomSubSuccess(response);
                    }
                });
    }

    /**
     * Deletes by couponId through ApiService.deleteCoupont. It reports like editCoupon: the full
     * response on success, with no data check.
     */
    @Override
    public void deleteCoupont(int couponId) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .deleteCoupont(couponId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().deleteCoupontFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        if (!isViewAttached()) return;
                        getView().deleteCoupontSuccess(response);
                    }
                });
    }

    /**
     * The view-facing name is deleteRandomSub, but the request goes to ApiService.deleteRandom
     * with sid.
     */
    @Override
    public void deleteRandomSub(int sid) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .deleteRandom(sid)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().deleteRandomSubFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        // As with the other delete, any successful response is forwarded whole.
                        if (!isViewAttached()) return;
                        getView().deleteRandomSubSuccess(response);
                    }
                });
    }


    /**
     * Sends the CouponDto to couponUpdateState and forwards the full response on success. State
     * changes and edits report the same way.
     */
    @Override
    public void couponUpdateState(CouponDto couponDto) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .couponUpdateState(couponDto)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().couponUpdateStateFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        if (!isViewAttached()) return;
                        getView().couponUpdateStateSuccess(response);
                    }
                });
    }


    /**
     * Mirror of couponUpdateState for the random-sub side. It takes the same CouponDto type but
     * calls randomUpdateState and uses the randomUpdateState callbacks.
     */
    @Override
    public void randomUpdateState(CouponDto couponDto) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .randomUpdateState(couponDto)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().randomUpdateStateFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        if (!isViewAttached()) return;
                        getView().randomUpdateStateSuccess(response);
                    }
                });
    }

    /**
     * The nine filter arguments are forwarded by position in their declared order, from mch_id
     * through page and limit. Reordering this signature or the ApiService method requires the same
     * change in the other. The result is a single CouponViewForRecordBean rather than a list.
     */
    @Override
    public void getMchCouponUseList(String mch_id,
                                    int userCouponState,
                                    int couponType,
                                    String startTime,
                                    String endTime,
                                    String keyword,
                                    int userId,
                                    int page,
                                    int limit) {
        // Loading is shown before the chain is built, as in every other method.
        if (isViewAttached()) getView().showLoading();

        RxHttpUtils.createApi(ApiService.class).
                getMchCouponUseList(mch_id, userCouponState,couponType,startTime,endTime,keyword,userId,page,limit)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                        // Loading is hidden on every ending, including when onSuccess drops null
                        // data.
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<CouponViewForRecordBean>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getMchCouponUseListFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CouponViewForRecordBean> response) {

                        // A record result with null data is dropped without any callback, like the
                        // list methods.
                        if (isViewAttached() && response.getData() != null) {

                            getView().getMchCouponUseListSuccess(response.getData());

                        }
                    }
                });
    }

    /**
     * Sends the CouponDto to ApiService.TaskCoupon. Success forwards the whole response with only
     * an attachment check.
     */
    @Override
    public void TaskCoupon(CouponDto couponDto) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .TaskCoupon(couponDto)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().TaskCouponFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        if (!isViewAttached()) return;
                        getView().TaskCouponSuccess(response);
                    }
                });
    }

    /**
     * Mixes the two reporting styles. It requires non-null data, like the list methods, yet hands
     * the whole BaseResponse to TaskCouponByNumSuccess.
     */
    @Override
    public void TaskCouponByNum(CouponDto couponDto) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .TaskCouponByNum(couponDto)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().TaskCouponByNumFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        // Example: a successful response with null data gives no
                        // TaskCouponByNumSuccess call, and the view sees only hideLoading.
                        if (isViewAttached() && response.getData() != null) {
                            getView().TaskCouponByNumSuccess(response);

                        }
                    }
                });
    }

    /**
     * couponId and price are both passed as strings exactly as given. No parsing or formatting is
     * done here.
     */
    @Override
    public void JudgeCouponRule(String couponId,String price) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .JudgeCouponRule(couponId, price)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().JudgeCouponRuleFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        // Non-null data is required, and the view then receives the full response
                        // rather than the bare string.
                        if (isViewAttached() && response.getData() != null) {
                            getView().JudgeCouponRuleSuccess(response);

                        }
                    }
                });
    }

    /**
     * Calls JudgeCouponRule1 with a url built by the caller. It reports through the same
     * JudgeCouponRuleSuccess and JudgeCouponRuleFail callbacks as JudgeCouponRule, so the view
     * cannot tell which request produced a result.
     */
    @Override
    public void JudgeCouponRuleDiscount(String url) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .JudgeCouponRule1(url)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        // The failure callback is the one JudgeCouponRule uses, so an error from
                        // either request lands in the same handler.
                        getView().JudgeCouponRuleFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        if (isViewAttached() && response.getData() != null) {
                            getView().JudgeCouponRuleSuccess(response);

                        }
                    }
                });
    }

    /**
     * Fetches details for one couponId and couponRecordId pair. The result is an untyped map of
     * string keys to objects, so the view must know the key names and cast the values itself.
     */
    @Override
    public void UserCouponDetail(int couponId, int couponRecordId) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .UserCouponDetail(couponId, couponRecordId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<HashMap<String, Object>>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        getView().getCoupDetailFailed(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String, Object>> response) {

                        // The null check uses getData(), while the value handed to the view is
                        // read from the public data field.
                        if (isViewAttached() && response.getData() != null) {
                            getView().getCoupDetailSuccess(response.data);

                        }
                    }
                });
    }

    /**
     * Calls ApiService.GetCouponMaxCount for coupId. The count comes back as String data, and the
     * whole response is passed on only when that data is non-null.
     */
    @Override
    public void getCouponMaxCount(int coupId) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .GetCouponMaxCount(coupId)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (!isViewAttached()) return;
                        // Failure callbacks for this request use the CouponMaxCount names, not a
                        // getCouponMaxCount prefix.
                        getView().CouponMaxCountFail(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {

                        if (isViewAttached() && response.getData() != null) {
                            getView().CouponMaxCountSuccess(response);

                        }
                    }
                });
    }
}
