/*
 * Lets the user confirm and pay an amount received as an intent extra, choosing WeChat Pay or
 * Alipay with a pair of mutually exclusive check rows. Pressing pay stores the choice in mPayType
 * and asks the presenter for payment parameters; getPaySuccess then branches on that same field.
 * The WeChat branch hands a PayReq to the inherited iwxApi on a worker thread, and completion is
 * handled later in receiveEvent. The Alipay branch runs PayTask on a worker thread and posts the
 * result map to mHandler on the main thread. Both success paths open PaySuccessActivity, return
 * RESULT_OK and finish.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.module.contract.LiberalShopContract;
import com.eltatix.businesscircle.module.presenter.LiberalShopPresenterImple;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

public class VerifyPayActivity extends BaseMvpActivity<LiberalShopContract.IPresenter> implements LiberalShopContract.IView {

    /**
     * Intent extra key the caller uses for the amount; initToolbar reads it as a double and falls
     * back to 0 when it is absent.
     */
    public static final String SECURITY_MONEY = "SecurityMoney";    //保证金额度Key
    /**
     * Amount shown in tv_money; it is set once from the intent and never changed afterwards.
     */
    private double money;

    @BindView(R.id.toolbar)
    Toolbar appbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.btn_pay)
    MaterialButton btn_pay;

    @BindView(R.id.payAlipayLayout)
    LinearLayout payAlipayLayout;               //支付宝支付
    @BindView(R.id.payWxLayout)
    LinearLayout payWxLayout;                     //微信支付
    @BindView(R.id.payAlipayCb)
    AppCompatCheckBox payAlipayCb;
    @BindView(R.id.payWxCb)
    AppCompatCheckBox payWxCb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verifypay;
    }

    /* 1 表示微信支付 2 表示支付宝*/
    private int mPayType = 1;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected LiberalShopContract.IPresenter createPresenter() {
        return new LiberalShopPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("确认支付");
        toolbarRightTv.setVisibility(View.GONE);
        // initData formats this value, so it depends on initToolbar having run before initData.
        money = getIntent().getDoubleExtra(SECURITY_MONEY, 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The default selection matches mPayType's initial value of 1, which means WeChat.
        payWxCb.setChecked(true);
        payAlipayCb.setChecked(false);
        appbar.setBackgroundColor(Color.parseColor("#00000000")); //变透明
        // The amount becomes text by string concatenation, so 50.0 enters the helper as "50.0".
        // The currency sign is drawn bold at 0.7 scale and the number at 1.2.
        tv_money.setText(SpannableStringUtil.getBuilder("￥")
                .setProportion(0.7f).setBold()
                .append(com.eltatix.businesscircle.util.TextUtils.subZeroAndDot(money+""))
                .setProportion(1.2f).create());
    }

    @OnClick({R.id.btn_pay, R.id.payAlipayLayout, R.id.payWxLayout, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // This check adds to the binder's debouncing listener; a tap it reports as too fast
        // returns before any request is sent.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_pay:
                // Only the WeChat box is read, so any state with it unchecked pays by Alipay. The
                // value is kept in the field because getPaySuccess branches on it when the
                // presenter calls back.
                mPayType = payWxCb.isChecked() ? 1 : 2;
                HashMap<String, Object> mParmsMap = new HashMap<>();
                mParmsMap.put("payType", mPayType);  //1.微信  2.支付宝
                // The presenter answers through getPaySuccess or getPayFail, and payType is the
                // only parameter sent.
                presenter.getPay(mParmsMap);
                break;
            case R.id.payAlipayLayout:
                // The two rows behave like a radio pair: tapping one checks its own box and clears
                // the other.
                payAlipayCb.setChecked(true);
                payWxCb.setChecked(false);
                break;
            case R.id.payWxLayout:
                payAlipayCb.setChecked(false);
                payWxCb.setChecked(true);
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }


    /* ------------------- 接口回调 ------------------- */

    /* 支付相关 */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * 支付参数
     */
    @Override
    public void getPaySuccess(AlipayAndWechatParamsModel alipayAndWechatParamsModel) {
        //1 表示微信支付 2 表示支付宝
        if (mPayType == 1) {
            // This flag stays at 2 until receiveEvent sees event code 4 and resets it to 0. This
            // class has no other completion path for the WeChat branch.
            UserInfoUtil.getInstance().setWechatCallback(2);
            AlipayAndWechatParamsModel.WechatBean wechatParams = alipayAndWechatParamsModel.getWechat();
            sendWeChatPreInfo(wechatParams.getAppid(), wechatParams.getPartnerid(), wechatParams.getPrepayid()
                    , wechatParams.getPackageX(), wechatParams.getNoncestr(), wechatParams.getTimestamp(), wechatParams.getSign());
        } else if (mPayType == 2) {
            // Alipay takes a single order string from getAli, while WeChat needs seven separate
            // fields.
            startAliPayTask(alipayAndWechatParamsModel.getAli());
        }
    }

    @Override
    public void getPayFail(String message) {
    }


    /* ------------ 微信支付 ------------ */

    /**
     * 去微信下单
     */
    private void sendWeChatPreInfo(String appid, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // iwxApi comes from the base class, which registers it because isRegisterWxApi
                // returns true. When it is null, nothing is sent and no message is shown.
                if (iwxApi != null) {
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerId;
                    request.prepayId = prepayId;
                    request.packageValue = packageValue;
                    request.nonceStr = nonceStr;
                    request.timeStamp = timeStamp;
                    request.sign = sign;

                    iwxApi.sendReq(request);
                }
            }
        };
        // The request is handed off on a new thread, so sendReq does not run on the UI thread.
        Thread wxPayThread = new Thread(payRunnable);
        wxPayThread.start();
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }


    /* ------------ EventBus events  ------------ */
    @Override
    protected void receiveEvent(MessageEvent event) {
        // Only event code 4 ends the screen. The steps match the Alipay success path, plus
        // resetting the callback flag set in getPaySuccess.
        if (event.getCode() == 4) {
            startActivity(new Intent(VerifyPayActivity.this, PaySuccessActivity.class));
            UserInfoUtil.getInstance().setWechatCallback(0);     /*设置默认值*/
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    /* ------------------- Start 支付宝支付 ------------------- */
    private static final int ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK = 1;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a worker thread and posts its result
     * map to mHandler instead of touching the UI here.
     */
    private void startAliPayTask(final String alipayParam) {
        Runnable updateAliPayRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VerifyPayActivity.this);
                Map<String, String> resultMap = alipay.payV2(alipayParam, true);
                Message msg = new Message();
                msg.what = ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK;
                msg.obj = resultMap;
                mHandler.sendMessage(msg);
            }
        };
        Thread alipayTaskThread = new Thread(updateAliPayRunnable);
        alipayTaskThread.start();
    }

    //子线程 无法在子线程里直接弹出toast
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is created in a field initializer on the main thread, so it uses the
            // main looper and the toasts, startActivity and finish below run on the UI thread.
            switch (msg.what) {
                case ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK:
                    // Only messages carrying the flag above reach this cast, and startAliPayTask
                    // always puts the payV2 result map in obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Statuses are compared as strings with TextUtils.equals, which accepts null,
                    // so a missing status ends in the generic failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(new Intent(VerifyPayActivity.this, PaySuccessActivity.class));
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        toast("支付取消");
                    }else if(TextUtils.equals(resultStatus, "6002")){
                        toast("网络连接出错");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        toast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /* ------------------- END 支付宝支付 ------------------- */


    @Override
    protected void onDestroy() {
        // Drops any queued Alipay result message, so handleMessage cannot start PaySuccessActivity
        // or call finish after the screen is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
