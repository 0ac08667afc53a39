/*
 * Payment screen for one VIP product passed in under EXTRA_MODEL: initData shows the product's
 * name and price and asks the presenter for the inviter, and the pay button asks the presenter for
 * payment parameters for the chosen method. obtainPayParamsSuccess then starts either a WeChat
 * request or an Alipay task, each on a new thread. The Alipay result returns to the main thread
 * through mHandler, while the WeChat result arrives as event code 4 in receiveEvent. On success
 * both paths mark the user as VIP, set RESULT_OK and finish, which makes the product list screen
 * reload.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.model.OpenCreditBusinessModel;
import com.eltatix.businesscircle.module.contract.OpenPayContract;
import com.eltatix.businesscircle.module.presenter.OpenPayPresenterImple;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

public class OpenPayActivity extends BaseMvpActivity<OpenPayContract.IPresenter>
        implements OpenPayContract.IView{

    /**
     * Key of the Parcelable product model; when it is absent initData returns before showing
     * anything or fetching the inviter.
     */
    public static final String EXTRA_MODEL = "extra_model";

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.vip_name_tv)
    AppCompatTextView vipNameTv;
    @BindView(R.id.vip_money_tv)
    AppCompatTextView vipMoneyTv;
    @BindView(R.id.recommender_tv)
    AppCompatTextView recommenderTv;
    @BindView(R.id.wechat_cb)
    AppCompatRadioButton wechatCb;
    @BindView(R.id.pay_btn)
    MaterialButton payBtn;
    @BindView(R.id.alipay_cb)
    AppCompatRadioButton alipayCb;
    /**
     * Null when the extra is missing, in which case pay clicks return early.
     */
    OpenCreditBusinessModel creditBusinessModel;
    /**
     * 1 for WeChat and 2 for Alipay, set on each pay click; obtainPayParamsSuccess switches on it,
     * so it must not change while a request is pending.
     */
    private int mPayType = 1;
    /**
     * Sent with the payment request; null until the inviter query returns, and an empty string
     * when there is none or the query fails.
     */
    private String mInviter;

    /**
     * The what value of Alipay result messages posted to mHandler.
     */
    private static final int ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK = 1;

    @Override
    protected OpenPayContract.IPresenter createPresenter() {
        return new OpenPayPresenterImple();
    }

    @Override
    protected void initToolbar(){
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_open_credit_business_pay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_pay;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        creditBusinessModel = getIntent().getParcelableExtra(EXTRA_MODEL);
        if(creditBusinessModel == null){
            return;
        }
        // Inserts the product name into the resource format string.
        vipNameTv.setText(String.format(getString(R.string.credit_business_open_1),creditBusinessModel.getName()));
        vipMoneyTv.setText(SpannableStringUtils.getBuilder("¥")
                        .append(DecimalFormatUtil.format(creditBusinessModel.getPayMoney()))
                        .setProportion(1.5f)
                        .create());

        presenter.obtainVipInviter();
    }

    @OnClick({R.id.toolbarBack, R.id.pay_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.pay_btn:
                if(creditBusinessModel == null){
                    return;
                }
                // A checked WeChat button gives 1, anything else gives 2.
                mPayType = wechatCb.isChecked() ? 1 : 2;

                //暂不支持微信支付
                if(mPayType == 1){
                    toast("暂不支持");
                    return;
                }

                presenter.obtainPayParams(mInviter, creditBusinessModel.getId(), mPayType);
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    @Override
    public void obtainVipInviterSuccess(List<String> msg) {
        // The first entry is used as the inviter; an empty list hides the recommender line
        // instead.
        if(!msg.isEmpty()){
            mInviter = msg.get(0);
            recommenderTv.setText(String.format(getString(R.string.credit_business_open_5),mInviter));
        }else{
            mInviter = "";
            recommenderTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void obtainVipInviterFail(String msg) {
        mInviter = "";
        // The recommender line shows a query-failed text while an empty inviter is sent with the
        // payment.
        recommenderTv.setText(String.format(getString(R.string.credit_business_open_5),"查询失败"));
    }

    @Override
    public void obtainPayParamsSuccess(AlipayAndWechatParamsModel paramsModel) {
        switch (mPayType){
            case 1: //微信
                // Stores 2 as the WeChat callback value before sending; receiveEvent resets it to
                // 0 after a successful payment.
                UserInfoUtil.getInstance().setWechatCallback(2);
                AlipayAndWechatParamsModel.WechatBean wechat = paramsModel.getWechat();
                sendWeChatPreInfo(wechat.getAppid(),
                        wechat.getPartnerid(),
                        wechat.getPrepayid(),
                        wechat.getPackageX(),
                        wechat.getNoncestr(),
                        wechat.getTimestamp(),
                        wechat.getSign());
                break;
            case 2: //支付宝
                startAliPayTask(paramsModel.getAli());
                break;
        }
    }

    @Override
    public void obtainPayParamsFail(String msg) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    private void sendWeChatPreInfo(final String appid,
                                   final String partnerId,
                                   final String prepayId,
                                   final String packageK,
                                   final String nonceStr,
                                   final String timeStamp,
                                   final String sign) {

        // The request is built and sent on a new thread, and nothing is sent when iwxApi is null.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (iwxApi != null) {
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerId;
                    request.prepayId = prepayId;
                    request.packageValue = packageK;
                    request.nonceStr = nonceStr;
                    request.timeStamp = timeStamp;
                    request.sign = sign;
                    iwxApi.sendReq(request);
                }
            }
        };

        new Thread(runnable).start();
    }

    @Override
    protected void receiveEvent(MessageEvent messageEvent) {
        switch(messageEvent.getCode()) {
            // Event code 4 is handled as a completed WeChat payment and follows the same success
            // steps as the Alipay path.
            case 4: //微信支付回调
                toastSuccess("支付成功");
                UserInfoUtil.getInstance().setWechatCallback(0);
                UserInfoUtil.getInstance().setMechantVip(true);
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    private void startAliPayTask(final String alipayParam){

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // its result map is posted to mHandler so the toasts and finish run on the main
                // thread.
                PayTask payTask = new PayTask(OpenPayActivity.this);
                Map<String, String> result = payTask.payV2(alipayParam, true);
                Message msg = new Message();
                msg.what = ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread's looper.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK: //支付宝回调
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is handled as success; "6001" and "6002" get their own toasts,
                    // and any other value gets a generic failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) { //支付成功
                        toastSuccess("支付成功");
                        UserInfoUtil.getInstance().setMechantVip(true);
                        setResult(RESULT_OK);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        toast("支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        toast("网络连接出错");
                    } else {
                        toast("支付失败");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        if(mHandler != null){
            // Drops messages already queued so a pending payment result is not handled after the
            // screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
