/*
 * Runs the withdrawal-related server calls for one view. Each method sends a single ApiService
 * request and routes the BaseResponseObserver success or error hook to a matching view callback.
 * Most methods follow the same chain: build a parameter map, show loading if a view is attached,
 * run the request, then hide loading in doFinally. The only shared state is the view held by
 * BasePresenter. Every hook and doFinally checks isViewAttached first, so a reply that arrives
 * after the view detaches is dropped. The order query and the merchant refresh run without the
 * loading indicator.
 */
package com.eltatix.businesscircle.module.presenter;

import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.base.BasePresenter;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.FlowWithdrawalAlipayQueryResultModel;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.WidthrawRuleView;
import com.eltatix.businesscircle.model.WithDrawResult;
import com.eltatix.businesscircle.module.contract.FlowMasterWithdrawalsCashContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Declares no fields and keeps no reference to the subscriptions it starts, so requests may
 * overlap and nothing in this class cancels one in flight.
 */
public class FlowMasterWithdrawalsCashPresenterImple extends BasePresenter<FlowMasterWithdrawalsCashContract.IView> implements FlowMasterWithdrawalsCashContract.IPresenter {


    /**
     * Sends money and withdrawPwd as map entries; the reply body is Void, so success reports the
     * server's message text instead of data.
     */
    @Override
    public void withdrawalAdvertAccount(double money, String withdrawPwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("withdrawPwd", withdrawPwd);
        if (isViewAttached()) {
            // Shown only while a view is attached; the doFinally below hides it after success,
            // error or disposal, so each showLoading here is paired with one hideLoading as long
            // as the view stays attached.
            getView().showLoading();
        }
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and because
        // observeOn(AndroidSchedulers.mainThread()) comes before doFinally and subscribe, the hide
        // action and both hooks run on the Android main thread, where view calls belong.
        RxHttpUtils.createApi(ApiService.class)
                .flowWithddrawAdvertAccount(params)
                .compose(Transformer.<Void>switchSchedulers())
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
                // Returning early once detached means getView() is only reached while a view is
                // attached.
                if(!isViewAttached()){
                    return;
                }
                getView().withdrawalAdvertAccountFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                if(!isViewAttached()){
                    return;
                }
                getView().withdrawalAdvertAccountSuccess(response.getMsg());
            }
        });
    }

    /**
     * Same request shape as withdrawalAdvertAccount, but the reply is parsed into a
     * FlowWithdrawalAlipayQueryResultModel and that model, not the message, goes to the view.
     */
    @Override
    public void withdrawalAlipayAccount(double money, String withdrawPwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("withdrawPwd", withdrawPwd);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .flowWithddrawAlipayAccount(params)
                .compose(Transformer.<FlowWithdrawalAlipayQueryResultModel>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<FlowWithdrawalAlipayQueryResultModel>() {
            @Override
            protected void onError(String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                getView().withdrawalAlipayAccountFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<FlowWithdrawalAlipayQueryResultModel> response) {
                if(!isViewAttached()){
                    return;
                }
                FlowWithdrawalAlipayQueryResultModel data = response.getData();
                // A success with null data calls neither the success nor the fail callback; the
                // view only sees hideLoading from doFinally.
                if(data==null){
                    return;
                }
                getView().withdrawalAlipayAccountSuccess(data);
            }
        });
    }

    @Override
    public void withdrawalWxAccount(double money, String withdrawPwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("withdrawPwd", withdrawPwd);
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Parses the reply into the same FlowWithdrawalAlipayQueryResultModel type that the Alipay
        // withdrawal uses, so both success callbacks receive that model.
        RxHttpUtils.createApi(ApiService.class)
                .flowWithddrawWxAccount(params)
                .compose(Transformer.<FlowWithdrawalAlipayQueryResultModel>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<FlowWithdrawalAlipayQueryResultModel>() {
            @Override
            protected void onError(String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                getView().withdrawalWxAccountFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<FlowWithdrawalAlipayQueryResultModel> response) {
                if(!isViewAttached()){
                    return;
                }
                // As with the Alipay call, null data on success ends silently with no view
                // callback.
                if(response.getData()==null){
                    return;
                }
                getView().withdrawalWxAccountSuccess(response.getData());
            }
        });
    }

    /**
     * Has no showLoading and no doFinally, so calling it repeatedly for one orderId never toggles
     * the view's loading state; null data on success is again dropped without a callback.
     */
    @Override
    public void withdrawalAlipayAccountQueryOrder(String orderId) {
        RxHttpUtils.createApi(ApiService.class)
                .flowWithddrawAlipayAccountQueryResult(orderId)
                .compose(Transformer.<FlowWithdrawalAlipayQueryResultModel>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<FlowWithdrawalAlipayQueryResultModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().withdrawalAlipayAccountQueryOrderFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<FlowWithdrawalAlipayQueryResultModel> response) {
                        if(!isViewAttached()){
                            return;
                        }
                        if(response.getData()==null){
                            return;
                        }
                        getView().withdrawalAlipayAccountQueryOrderSuccess(response.getData());
                    }
                });
    }

    /**
     * Takes no parameters; a success whose rule data is null is ignored rather than reported as a
     * failure.
     */
    @Override
    public void getFlowRule() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getFlowRule()
                .compose(Transformer.<WidthrawRuleView>switchSchedulers())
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
                .subscribe(new BaseResponseObserver<WidthrawRuleView>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().getFlowRuleFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<WidthrawRuleView> response) {
                        if(!isViewAttached()){
                            return;
                        }
                        if(response.getData()==null){
                            return;
                        }
                        getView().getFlowRuleSuccess(response.getData());
                    }
                });
    }

    /**
     * Sends only money; success forwards the public response.data field with no null check, so
     * getWithdrawalJudgmentSuccess can receive null.
     */
    @Override
    public void getWithdrawalJudgment(double money) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("money",money);
        RxHttpUtils.createApi(ApiService.class)
                .getWithdrawalJudgment(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                getView().getWithdrawalJudgmentFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if(!isViewAttached()){
                    return;
                }
                getView().getWithdrawalJudgmentSuccess(response.data);
            }
        });
    }

    /**
     * Differs from getWithdrawalJudgment only in the endpoint it calls. It reports through the
     * same getWithdrawalJudgmentSuccess and getWithdrawalJudgmentFail callbacks, so a view that
     * issues both requests cannot tell from the callback which one answered.
     */
    @Override
    public void getWithdrawalAdvJudgment(double money) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("money",money);
        RxHttpUtils.createApi(ApiService.class)
                .getWithdrawalAdvJudgment(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                getView().getWithdrawalJudgmentFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if(!isViewAttached()){
                    return;
                }
                getView().getWithdrawalJudgmentSuccess(response.data);
            }
        });
    }

    /**
     * Runs without the loading indicator; a success carrying a null MechantInfoModel is dropped
     * without any view callback.
     */
    @Override
    public void updateMechantInfo() {
        RxHttpUtils.createApi(ApiService.class)
                .updateMechantInfo()
                .compose(Transformer.<MechantInfoModel>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<MechantInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().updateMechantInfoFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MechantInfoModel> response) {
                        if(!isViewAttached()){
                            return;
                        }
                        if(response.getData()==null){
                            return;
                        }
                        getView().updateMechantInfoSuccess(response.getData());
                    }
                });
    }

    /**
     * Unlike the Alipay and Wx withdrawals, success passes getData() without a null check, so
     * WithdrawBankcardSuccess can receive null.
     */
    @Override
    public void WithdrawBankcard(double money, String withdrawPwd) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("money", money);
        map.put("withdrawPwd", withdrawPwd);
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .WithdrawBankcard(map)
                .compose(Transformer.<WithDrawResult>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<WithDrawResult>() {
            @Override
            protected void onError(String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                getView().WithdrawBankcardFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<WithDrawResult> response) {
                if(!isViewAttached()){
                    return;
                }
                getView().WithdrawBankcardSuccess(response.getData());
            }
        });
    }

    /**
     * Queries by outBizNo and hands the view an int parsed from the string data, instead of the
     * raw string.
     */
    @Override
    public void geBankcardSta(String outBizNo) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .geBankcardSta(outBizNo)
                .compose(Transformer.<String>switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                }).subscribe(new BaseResponseObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                getView().geBankcardStaFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if(!isViewAttached()){
                    return;
                }
                // The data is the card state (1 paid out, 0 pending, -1 failed); the response code
                // of a success is always 200.
                int state;
                // Integer.parseInt throws NumberFormatException for null, empty or non-integer
                // text, so any unparsable data becomes a failure carrying the server message. For
                // example, data "-1" gives geBankcardStaSuccess(-1), while data "1.0" or null
                // leads to geBankcardStaFail(response.getMsg()).
                try {
                    state = Integer.parseInt(response.getData());
                } catch (NumberFormatException e) {
                    getView().geBankcardStaFail(response.getMsg());
                    return;
                }
                getView().geBankcardStaSuccess(state);
            }
        });
    }

}
