package com.eltatix.businesscircle.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to a payment: WeChat starts this screen with the result. A payment made goes to
 * the pay screen waiting for it (the WeChat callback it set: 1 advert recharge, 2 opening the shop
 * or membership, 3 device activation); a cancel or a failure is shown as a toast. No layout: the
 * screen closes at once.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // iwxApi is registered at the end of BaseActivity.onCreate.
        super.onCreate(savedInstanceState);
        iwxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        iwxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            // the event code each pay screen waits for
            switch (UserInfoUtil.getInstance().getWechatCallback()) {
                case 1: //AdvertMasterRecharge
                    EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_WECHAT_PAY_RECHARGE, ""));
                    break;
                case 2: //OpenPay, VerifyPay
                    EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_WECHAT_PAY_OPEN_VIP, ""));
                    break;
                case 3: //ActivationDevice
                    EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_WECHAT_PAY_ACTIVATION_DEVICE, ""));
                    break;
            }
        } else if (resp.errCode == -2) {
            toast("支付取消");
        } else {
            toast("支付失败");
        }
        finish();
    }
}
