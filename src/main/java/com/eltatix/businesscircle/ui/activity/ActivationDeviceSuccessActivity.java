/*
 * Shown after a successful activation payment. It reports activation over EventBus as soon as it
 * initializes, and its button checks Bluetooth support before opening the Bluetooth search screen
 * with the QR number.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.util.BleOptions;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;

/**
 * 激活设备成功界面
 */

public class ActivationDeviceSuccessActivity extends BaseActivity {
    /**
     * Same key string as ActivationDeviceActivity's extra. The value is passed on unchanged to the
     * search screen and is null if the caller left it out.
     */
    public static final String EXTRA_QRCODE = "extra_qrcode";//二维码编号
    String qrCode;
    @BindView(R.id.toolbarTitle)//标题
    AppCompatTextView toolbarTitle;
    @BindView(R.id.setting_device_model_btn)//设置设备模式
    MaterialButton settingDeviceModelBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activation_device_success;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_activation_device_success);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        qrCode = getIntent().getStringExtra(EXTRA_QRCODE);
        // The activation-success event is sent every time initData runs, before the user does
        // anything on this screen.
        EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_ACTIVATION_DEVICE_SUCCESSED, "activationSuccess"));
    }

    @OnClick({R.id.setting_device_model_btn, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps before any branch runs, as the activation screen does.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.setting_device_model_btn://设置设备
                // Support is checked on each tap. On a device without Bluetooth, an error toast is
                // shown and the screen stays; otherwise the search screen opens with qrCode and an
                // empty string as its last argument.
                boolean isSupport = BleOptions.getBleDevice().isSupportBle(this);
                if (isSupport) {
                    //跳转蓝牙搜索界面
                    JumpUtil.goBluetoothSearchActivity(this, qrCode, "");
                } else {
                    toastError("您的设备不支持蓝牙功能");
                }

                break;
            case R.id.toolbarBack://返回
                finish();
                break;
            default:
                break;
        }
    }
}
