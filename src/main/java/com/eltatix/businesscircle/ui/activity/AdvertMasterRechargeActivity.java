/*
 * Lets the user top up an account balance: it shows the balance passed in the launching Intent,
 * takes an amount from one of three preset radio buttons or a typed field, and asks the presenter
 * to create a recharge order for the chosen pay type. When the presenter calls
 * advertRechargeSuccess, the Alipay order string goes to the Alipay SDK on a worker thread. That
 * thread posts its result back through mHandler, which shows a toast and, on success, sets
 * RESULT_OK and finishes. A WeChat request path is also present; its confirmation is handled as an
 * EventBus event in receiveEvent. mPayType is read both when the order is placed and when its
 * reply arrives.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.module.contract.AdvertMasterRechargeContract;
import com.eltatix.businesscircle.module.presenter.AdvertMasterRechargePresenterImple;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * 类描述:充值
 */

public class AdvertMasterRechargeActivity extends BaseMvpActivity<AdvertMasterRechargeContract.IPresenter> implements AdvertMasterRechargeContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.balance_tv)
    AppCompatTextView balanceTv;
    @BindView(R.id.recharge100_rb)
    AppCompatRadioButton recharge100Rb;
    @BindView(R.id.recharge500_rb)
    AppCompatRadioButton recharge500Rb;
    @BindView(R.id.recharge1000_rb)
    AppCompatRadioButton recharge1000Rb;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.inputmoney_et)
    AppCompatEditText inputmoneyEt;
    @BindView(R.id.payAlipayCb)
    AppCompatCheckBox payAlipayCb;
    @BindView(R.id.payWechatCb)
    AppCompatCheckBox payWechatCb;
    @BindView(R.id.recharge_btn)
    MaterialButton rechargeBtn;
    //总金额
    public static final String EXTRA_ACCOUNT_AMOUNT = "EXTRA_ACCOUNT_AMOUNT";

    /**
     * Balance read from EXTRA_ACCOUNT_AMOUNT in initData, 0 when the extra is absent; it is only
     * displayed.
     */
    double mAccountAmount;

    /**
     * Starts at 2, so Alipay is used before any pay row is tapped; it is read again in
     * advertRechargeSuccess, so the value current when the reply arrives picks the payment path.
     */
    private int mPayType = 2;// 支付类型  1微信支付，2阿里支付
    /**
     * Recomputed on each recharge tap; if the field is empty and no preset is checked, it keeps
     * its previous value, 100 on the first tap.
     */
    private double rechargeMoney = 100d;
    /**
     * The what code of the Message that carries the Alipay result map from the pay thread to
     * mHandler.
     */
    private static final int ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK = 1;// alipaysdk重要通知

    @Override
    protected AdvertMasterRechargeContract.IPresenter createPresenter() {
        return new AdvertMasterRechargePresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert_master_recharge;
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into EventBus delivery, which receiveEvent depends on.
        return true;
    }

    @Override
    protected boolean isRegisterWxApi() {
        // Opts into the base class's WeChat API setup; sendWeChatPreInfo sends nothing while
        // iwxApi is null.
        return true;
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();

        toolbarTitle.setText(R.string.toolbar_advert_master_recharge);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAccountAmount = getIntent().getDoubleExtra(EXTRA_ACCOUNT_AMOUNT, 0d);
        /** 余额 */
        balanceTv.setText(DateUtil.removeZeros(DecimalFormatUtil.format(mAccountAmount)));

        // The filter limits what can be typed as an amount; the recharge tap passes the text
        // straight to Double.parseDouble.
        inputmoneyEt.setFilters(new InputFilter[]{new CashierInputFilter()});

        // The watcher keeps the preset buttons and the typed amount from both being in effect; see
        // mTextWatcher.
        inputmoneyEt.addTextChangedListener(mTextWatcher);


    }

    @OnClick({R.id.toolbarBack, R.id.payAlipayLayout, R.id.payWechatLayout, R.id.recharge_btn})
    public void onViewClicked(View view) {

        // Ignores quick repeat taps, so one burst of taps on the recharge button does not place
        // several orders.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.payAlipayLayout:
                mPayType = 2;
                payAlipayCb.setChecked(true);
                payWechatCb.setChecked(false);
                break;
            case R.id.payWechatLayout:
                mPayType = 1;
                payAlipayCb.setChecked(false);
                payWechatCb.setChecked(true);
                break;
            case R.id.recharge_btn:
                // A typed amount takes priority over the presets. With the field empty, the
                // checked button decides, so 500 checked gives 500.0. With "250.5" typed, 250.5 is
                // sent.
                if (TextUtils.isEmpty(inputmoneyEt.getText())) {
                    if (recharge100Rb.isChecked()) {
                        rechargeMoney = 100d;
                    } else if (recharge500Rb.isChecked()) {
                        rechargeMoney = 500d;
                    } else if (recharge1000Rb.isChecked()) {
                        rechargeMoney = 1000d;
                    }
                } else {
                    rechargeMoney = Double.parseDouble(inputmoneyEt.getText().toString());
                }
                // WeChat (type 1) is refused with a toast before any order is created, so only
                // type 2 reaches the presenter.
                if(mPayType==1){
                    toast("暂不支持");
                    return;
                }
                // The reply comes back through advertRechargeSuccess, carrying payment parameters
                // for the pay type.
                presenter.advertRecharge(rechargeMoney, mPayType);
                break;
        }
    }

    @Override
    public void advertRechargeSuccess(AlipayAndWechatParamsModel alipayAndWechatParamsModel) {
        // Branches on the current mPayType, not on the reply, to choose which part of the model is
        // used.
        switch (mPayType) {
            case 1://微信支付
                //全局变量微信回调类型
                UserInfoUtil.getInstance().setWechatCallback(1);
                AlipayAndWechatParamsModel.WechatBean wechatParams = alipayAndWechatParamsModel.getWechat();

                sendWeChatPreInfo(wechatParams.getAppid(), wechatParams.getPartnerid(), wechatParams.getPrepayid(), wechatParams.getPackageX(),
                        wechatParams.getNoncestr(), wechatParams.getTimestamp(), wechatParams.getSign());
                break;
            case 2://支付宝支付
                // The Ali order string is passed unchanged to payV2.
                startAliPayTask(alipayAndWechatParamsModel.getAli());
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void advertRechargeFail(String error) {

    }

    private void sendWeChatPreInfo(String appid, String partnerid, String prepayid, String packageValue, String noncestr,
                                  String timeStamp, String sign) {
        // sendReq runs on a new thread with every request field copied as-is from the server
        // reply.
        Runnable sendWeChart = new Runnable() {
            @Override
            public void run() {
                if (iwxApi != null) {
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    request.prepayId = prepayid;
                    request.packageValue = packageValue;
                    request.nonceStr = noncestr;
                    request.timeStamp = timeStamp;
                    request.sign = sign;
                    iwxApi.sendReq(request);
                }
            }
        };
        Thread sentThread = new Thread(sendWeChart);
        sentThread.start();
    }


    @Override
    protected void receiveEvent(MessageEvent event) {
        // Code 3 is treated as a finished recharge: the WeChat callback type set in
        // advertRechargeSuccess is reset to 0 before the screen closes with RESULT_OK.
        if (event.getCode() == 3) {
            toast("充值成功");
            UserInfoUtil.getInstance().setWechatCallback(0);
            setResult(RESULT_OK);
            finish();
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {//输入框有文字，则不选中radiogroup，刚进页面，默认选中第一项
            // Typing clears the preset selection, and emptying the field re-checks the 100 button,
            // so a preset is selected again whenever no amount is typed.
            if (!TextUtils.isEmpty(editable)) {
                radiogroup.clearCheck();
            } else {
                recharge100Rb.setChecked(true);
            }
        }
    };

    private void startAliPayTask(String alipayParam) {
        Runnable goAlipay = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread.
                PayTask alipay = new PayTask(AdvertMasterRechargeActivity.this);
                Map<String, String> result = alipay.payV2(alipayParam, true);

                // The result goes through mHandler so that the toast, setResult and finish run on
                // the main thread, where this field's Handler was created.
                Message msg = new Message();
                msg.what = ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(goAlipay);
        payThread.start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();// 同步返回需要验证的信息
                    // Only status "9000" closes the screen with RESULT_OK; any other status shows
                    // a toast and leaves the user on this screen.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        toast("支付完成");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if (TextUtils.equals(resultInfo, "6001")) {
                            toast("支付取消");
                        } else if (TextUtils.equals(resultInfo, "6002")) {
                            toast("网络连接出错");
                        } else {
                            toast("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removes any queued pay-result message so that handleMessage cannot toast or finish
            // after the Activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
