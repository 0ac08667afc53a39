/*
 * Shows a scanned device's activation details and takes payment to activate it. initData reads the
 * QR number extra and asks the presenter for device info. obtainDeviceInfoSuccess fills the views,
 * replaces qrCode with the server's number and keeps the model. Tapping activate asks the
 * presenter for pay parameters, and obtainPayParamsSuccess dispatches on mPayType. Alipay runs
 * PayTask on a worker thread and posts the result map to mHandler on the main thread. A WeChat
 * request is answered as EventBus code 5 in receiveEvent. Both routes end in paySuccessed, which
 * decides whether to open the success screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ActivationDeviceModel;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.module.contract.ActivationDeviceContract;
import com.eltatix.businesscircle.module.presenter.ActivationDevicePresenterImple;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class ActivationDeviceActivity extends BaseMvpActivity<ActivationDeviceContract.IPresenter> implements ActivationDeviceContract.IView {

    /**
     * Intent key under which callers pass the QR number as a string; initData parses all of it
     * with Long.parseLong, so a missing or non-numeric value throws there.
     */
    public static final String EXTRA_QRCODE                    = "extra_qrcode";//二维码编号
    /**
     * Message.what tag that links the Alipay worker thread's result to handleMessage; messages
     * with any other what value are ignored.
     */
    private static final int ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK  = 1;//支付宝支付回调
    @BindView(R.id.toolbarTitle)//标题
    AppCompatTextView toolbarTitle;
    @BindView(R.id.device_image)//图片
    AppCompatImageView deviceImage;
    @BindView(R.id.device_name_tv)//设备名称
    AppCompatTextView deviceNameTv;
    @BindView(R.id.device_describe_tv)//设备描述
    AppCompatTextView deviceDescribeTv;
    @BindView(R.id.device_number_tv)//设备编号
    AppCompatTextView deviceNumberTv;
    @BindView(R.id.device_deposit_tv)//设备押金
    AppCompatTextView deviceDepositTv;
    @BindView(R.id.target_amount_tv)//可提现金额
    AppCompatTextView targetAmountTv;
    @BindView(R.id.wechat_cb)//微信选项
    AppCompatRadioButton wechatCb;
    @BindView(R.id.alipay_cb)//支付宝选项
    AppCompatRadioButton alipayCb;
    @BindView(R.id.total_amount_tv)//总金额
    AppCompatTextView totalAmountTv;
    @BindView(R.id.activation_btn)//立即激活
    MaterialButton activationBtn;
    /**
     * Starts as the intent extra and is replaced by the server's QR number once device info loads;
     * the activate click strips its first four characters before parsing.
     */
    String qrCode;
    /**
     * Stays null until obtainDeviceInfoSuccess runs; paySuccessed only finishes, without
     * navigating, while it is null.
     */
    ActivationDeviceModel activationDeviceModel = null;
    /**
     * Defaults to Alipay (2) and is rewritten from the WeChat radio button on each activate tap;
     * obtainPayParamsSuccess later reads it to pick the branch, so it must still hold the value
     * from that tap.
     */
    private int mPayType = 2;//1微信支付   2支付宝支付
    //    支付宝回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler binds to the Looper of the thread that built the activity,
            // so this runs on the main thread even though PayTask ran on a worker thread, and the
            // toasts and finish are safe to call here.
            if (msg.what == ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Only "9000" counts as success; "6001" and "6002" get their own toasts
                // (cancelled, network error), and every other status, including null, falls to the
                // generic failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccessed();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    toast("支付取消");
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    toast("网络连接出错");
                } else {
                    toast("支付失败");
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activation_device;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected ActivationDeviceContract.IPresenter createPresenter() {
        return new ActivationDevicePresenterImple();
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_activation_device);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        qrCode = getIntent().getStringExtra(EXTRA_QRCODE);
        // A null or non-numeric extra throws NumberFormatException here, before any request is
        // sent.
        presenter.obtainDeviceInfo(Long.parseLong(qrCode));
    }


    @OnClick({R.id.activation_btn, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs, on top of the debouncing listener
        // that the binding class installs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack://返回
                ActivationDeviceActivity.this.finish();
                break;
            case R.id.activation_btn://点击激活，发起支付
                //设置支付方式  1微信   2支付宝
                mPayType = wechatCb.isChecked() ? 1 : 2;
                // WeChat stops here with a "not supported yet" toast, so no pay parameters are
                // requested for it.
                if (mPayType == 1) {
                    toast("暂不支持");
                    return;
                }
                //去掉二维码前4位前缀后请求支付参数
                presenter.obtainPayParams(Long.parseLong(qrCode.substring(4)), mPayType);
                break;
            default:
                break;
        }
    }


    @Override
    public void obtainDeviceInfoSuccess(ActivationDeviceModel activationDeviceModel) {
        // Deposit and withdrawable amounts go through DecimalFormatUtil into string-resource
        // templates; the total below repeats the deposit amount after a "¥ " prefix, scaled 1.3
        // times by setProportion.
        deviceDepositTv.setText(String.format(getString(R.string.scan_activation_device_2), DecimalFormatUtil.format(activationDeviceModel.getActiviteMoney())));
        targetAmountTv.setText(String.format(getString(R.string.scan_activation_device_3), DecimalFormatUtil.format(activationDeviceModel.getWithdrawMoney())));
        totalAmountTv.setText(SpannableStringUtils.getBuilder("¥ ").append(DecimalFormatUtil.format(activationDeviceModel.getActiviteMoney())).setProportion(1.3f).create());
        deviceDescribeTv.setText(activationDeviceModel.getIntro());
        deviceNameTv.setText(activationDeviceModel.getTitle());
        deviceNumberTv.setText(String.format(activationDeviceModel.getQrNum()));
        // Replaces the intent value, so later payment requests and the success screen use the
        // server's number.
        qrCode = activationDeviceModel.getQrNum();
        //Glide加载图片
        if (GlideUtil.isHttp(activationDeviceModel.getIcon())) {//判断是否是网络路径，如果不是拼接图片域名
            GlideUtil.load(this, activationDeviceModel.getIcon(), deviceImage);
        } else {
            GlideUtil.load(this, "https://images.example" + activationDeviceModel.getIcon(), deviceImage);
        }
        // Assigned last, so paySuccessed can read the equipment type; if an earlier line throws,
        // the field stays null.
        this.activationDeviceModel = activationDeviceModel;

    }

    /**
     * Any info failure closes the screen, and msg is not shown.
     */
    @Override
    public void obtainDeviceInfoFail(String msg) {
        //不刷新界面，直接退出
        finish();
    }

    @Override
    public void obtainPayParamsSuccess(AlipayAndWechatParamsModel alipayAndWechatParamsModel) {
        // Branches on mPayType as set by the last activate tap. The WeChat branch sets the
        // UserInfoUtil callback flag to 3 before sending, and receiveEvent resets it to 0.
        switch (mPayType) {
            case 1://微信支付
                UserInfoUtil.getInstance().setWechatCallback(3);
                AlipayAndWechatParamsModel.WechatBean wechatBean = alipayAndWechatParamsModel.getWechat();
                sendWeChatPreInfo(wechatBean.getAppid(),
                        wechatBean.getPartnerid(),
                        wechatBean.getPrepayid(),
                        wechatBean.getPackageX(),
                        wechatBean.getNoncestr(),
                        wechatBean.getTimestamp(),
                        wechatBean.getSign());
                break;
            case 2://支付宝支付
                startAliPayTask(alipayAndWechatParamsModel.getAli());
                break;
            default:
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


    /**
     * 发送微信请求
     */
    private void sendWeChatPreInfo(String appid, String partnerId, String prepayId,
                                   String packageValue, String nonceStr, String timeStamp, String sign) {
        // The request is built and sent on a new thread. If the inherited iwxApi is null, nothing
        // is sent and the user gets no feedback.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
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
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * EventBus接收事件
     *
     * @param messageEvent  消息事件
     */
    @Override
    protected void receiveEvent(MessageEvent messageEvent) {
        // Code 5 clears the WeChat callback flag and goes through paySuccessed, whether or not a
        // payment was started from this screen.
        if (messageEvent.getCode() == 5) {//支付成功
            UserInfoUtil.getInstance().setWechatCallback(0);
            paySuccessed();
        }
    }

    /**
     * 开启支付宝支付
     */
    private void startAliPayTask(String aliPayInfo) {
        //发起异步任务，进行支付路线请求
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why it runs on its own
                // thread; passing true asks the SDK to show its loading UI.
                PayTask alipay = new PayTask(ActivationDeviceActivity.this);
                Map<String, String> result = alipay.payV2(aliPayInfo, true);
                Message msg = new Message();
                msg.what = ALIPAY_SDK_PAY_FLAG_UPGRADE_CALLBACK;
                msg.obj = result;
                // The result map reaches the UI thread only through mHandler, where handleMessage
                // wraps it in PayResult.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removes any result message still queued so it is not handled after the activity is
            // gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 支付成功
     */
    private void paySuccessed() {
        // The success toast always appears first. Without device info there is no equipment type
        // to check, so the screen just closes.
        toastSuccess("支付完成");
        if (EmptyUtil.isEmpty(activationDeviceModel)){
            finish();
            return;
        }
        //设备类型为4或5时直接结束
        if (activationDeviceModel.getEquipmentType() == 5 ||activationDeviceModel.getEquipmentType() == 4){
            finish();
            return;
        }
        // When device info has loaded, qrCode is the server's number, not the scanned extra.
        JumpUtil.goActivationDeviceSuccessActivity(this, qrCode);//跳转激活成功界面
        //结束本界面
        finish();
    }


}
