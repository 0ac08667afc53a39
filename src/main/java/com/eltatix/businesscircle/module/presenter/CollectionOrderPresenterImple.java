/*
 * Sends merchant-form and collection-record requests to the server and reports each outcome to the
 * attached view. Every method builds the same RxJava chain: it shows loading if a view is
 * attached, calls one ApiService endpoint, subscribes on the io scheduler, and observes on the
 * Android main thread. It then hides loading in doFinally and routes the response to a paired
 * Success or Fail method on the view. The only state involved is the view attachment held by
 * BasePresenter, and every callback checks it again. The methods keep no fields of their own and
 * need no particular call order.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.CollectionOrderRecordDetailFlowMode;
import com.eltatix.businesscircle.model.CollectionOrderRecordDetailMode;
import com.eltatix.businesscircle.model.CollectionOrderRecordMode;
import com.eltatix.businesscircle.model.MchFormCreateModel;
import com.eltatix.businesscircle.model.MchFormModel;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * @function 二维码处理:获取、设置、修改、删除
 */

public class CollectionOrderPresenterImple extends BasePresenter<CollectionOrderContract.IView> implements CollectionOrderContract.IPresenter {

    /**
     * Loads the merchant form list. A state of 0 is sent as null, so 0 means no state value goes
     * with the request. The third argument is always 999999, whatever page the caller passes.
     */
    @Override
    public void getMchForm(int state, int page) {
        // Loading is shown only when a view is attached at call time. The doFinally step below
        // hides it after success, after error or on disposal.
        if (isViewAttached()) getView().showLoading();
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so the observer callbacks below reach the view on the UI thread.
        RxHttpUtils
                .createApi(ApiService.class)
                .getMchForm(state == 0 ? null : state, page, 999999)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs after the downstream observer has handled the terminal event,
                    // so the view gets its Success or Fail call before hideLoading.
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<MchFormModel>>() {
                    @Override
                    protected void onError(String e) {
                        // The view can detach while the request is in flight. Returning here drops
                        // the error instead of calling into a view that is gone.
                        if (!isViewAttached()) return;
                        getView().getMchFormFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<MchFormModel>> response) {
                        if (!isViewAttached()) return;
                        // When data is null, neither getMchFormSuccess nor getMchFormFail is
                        // called, so the view only sees loading end.
                        if (response.getData() != null) {
                            getView().getMchFormSuccess(response.getData());
                        }
                    }
                });
    }


    /**
     * Posts the caller's body unchanged. On success the view receives the response data string,
     * and, as in getMchForm, null data produces no view callback at all.
     */
    @Override
    // 设置二维码
    public void setMchForm(MchFormCreateModel body) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .setMchForm(body)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().setMchFormFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        if (response.getData() != null) {
                            getView().setMchFormSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * postBody is sent as built by the caller; this method adds no keys.
     */
    @Override
    public void changeMchFormState(HashMap<String, Object> postBody) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .changeMchFormState(postBody)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().changeMchFormStateFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        // Unlike setMchForm, success is reported even when the data field is null,
                        // so changeMchFormStateSuccess must accept null.
                        getView().changeMchFormStateSuccess(response.getData());
                    }
                });
    }

    /**
     * The id is passed straight to the endpoint with no mapping.
     */
    @Override
    // 导出
    public void exprot(int id) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .exprot(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().exprotFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        // Success hands the view response.getMsg(), the server's message text, and
                        // the data field is never read.
                        getView().exprotSuccess( response.getMsg());
                    }
                });
    }

    // 收款记录
    @Override
    public void getCollectionOrderRecord(int id, int payType, int page, int limit, String start, String end) {
        // Loads the collection records for one id. A payType of -1 is sent as null, so -1 means no
        // pay type value goes with the request.
        if (isViewAttached()) getView().showLoading();
        // page, limit, start and end are sent unchanged. For example, payType 2 with page 1 sends
        // 2 and 1, while payType -1 sends null and 1.
        RxHttpUtils
                .createApi(ApiService.class)
                .getCollectionOrderRecord(id, payType == -1 ? null : payType, page, limit,start,end)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<List<CollectionOrderRecordMode>>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().getCollectionOrderRecordFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<CollectionOrderRecordMode>> response) {
                        if (!isViewAttached()) return;
                        // The list goes to the view without a null check, so
                        // getCollectionOrderRecordSuccess may receive null.
                        getView().getCollectionOrderRecordSuccess(response.getData());
                    }
                });
    }

    //收款记录查询
    @Override
    public void QueryCollectionOrderRecord(int id, int payType, int transStatus, int page, int limit, String start, String end) {
        // payType and transStatus each map -1 to null on their own. For example, payType 3 with
        // transStatus -1 sends 3 and null, and both at -1 send two nulls.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .queryCollectionOrderRecord(id, payType == -1 ? null : payType, transStatus == -1 ? null : transStatus, page, limit,start,end)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<CollectionOrderRecordMode>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().QueryCollectionOrderRecordFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CollectionOrderRecordMode> response) {
                        if (!isViewAttached()) return;
                        getView().QueryCollectionOrderRecordSuccess(response.getData());
                    }
                });
    }

    // 根据订单id获取详细信息
    @Override
    public void getCollectionOrderRecordDetail(int id) {
        // Takes an int id and passes the CollectionOrderRecordDetailMode to the view with no null
        // check.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getCollectionOrderRecordDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<CollectionOrderRecordDetailMode>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().getCollectionOrderRecordDetailFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CollectionOrderRecordDetailMode> response) {
                        if (!isViewAttached()) return;
                        getView().getCollectionOrderRecordDetailSuccess(response.getData());
                    }
                });
    }

    /**
     * Takes the id as a String and calls getCollectionOrderDetailFlow, which yields a
     * CollectionOrderRecordDetailFlowMode. It is separate from getCollectionOrderRecordDetail,
     * which takes an int id.
     */
    @Override
    public void getCollectionOrderDetail(String id) {
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getCollectionOrderDetailFlow(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<CollectionOrderRecordDetailFlowMode>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().getCollectionOrderDetailFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CollectionOrderRecordDetailFlowMode> response) {
                        if (!isViewAttached()) return;
                        getView().getCollectionOrderDetailSuccess(response.getData());
                    }
                });
    }

    @Override
    public void deleteOrder(int id) {
        // The id is wrapped in a map under the key "id" to form the request body. The map is built
        // before the attachment check, so it exists even when no view is attached.
        HashMap<String,Object> postBody = new HashMap<>();
        postBody.put("id",id);


        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .deleteOrder(postBody)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<String>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().deleteFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        if (!isViewAttached()) return;
                        // deleteSuccess receives response.getData() as is, including null.
                        getView().deleteSuccess(response.getData());
                    }
                });
    }

    // 收款二维码详情
    @Override
    public void QrDetail(int id) {
        // The result arrives as an untyped HashMap<String,Object>, and no keys are read or checked
        // here.
        if (isViewAttached()) getView().showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .QrDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached())
                            getView().hideLoading();
                    }
                })
                .subscribe(new BaseResponseObserver<HashMap<String,Object>>() {
                    @Override
                    protected void onError(String e) {
                        if (!isViewAttached()) return;
                        getView().QrDetailFail(e);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HashMap<String,Object>> response) {
                        if (!isViewAttached()) return;
                        // A null data map produces neither QrDetailSuccess nor QrDetailFail, so
                        // only hideLoading reaches the view.
                        if (response.getData()!=null){
                            getView().QrDetailSuccess(response.getData());
                        }
                    }
                });
    }
}
