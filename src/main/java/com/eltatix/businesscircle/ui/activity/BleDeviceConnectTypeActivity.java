/*
 * Lets the user switch a BLE device between Bluetooth mode and WiFi mode, and records the chosen
 * mode on the server. initData reads the device and its QR number from the launching Intent. A
 * sticky get-mode event then reports the current mode, and setCurrentMode swaps that tile to its
 * _gray drawables and disables it. Tapping a tile writes a fixed hex command over BLE. For
 * Bluetooth, the write success makes the presenter upload mode 1; WiFi mode 2 is uploaded only
 * from the WiFi-connected event. When the upload succeeds, the screen broadcasts event code 10,
 * calls ActivityCollector.removeAll and finishes.
 */
package com.eltatix.businesscircle.ui.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.BleDeviceConnectTypeContract;
import com.eltatix.businesscircle.module.presenter.BleDeviceConnectTypePresenterImple;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.BleOptions;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.HexUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.XLog;

/**
 * 设备连接方式页面
 */
public class BleDeviceConnectTypeActivity extends BaseMvpActivity<BleDeviceConnectTypeContract.IPresenter> implements BleDeviceConnectTypeContract.IView {

    public static final String EXTRA_BLE_DEVICE = "extra_ble_device";  //蓝牙连接对象
    public static final String EXTRA_BLE_DEVICE_QRCODE = "extra_ble_device_qrcode"; //设备二维码信息

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.bluetooth_layout)
    LinearLayout bluetoothLayout;
    @BindView(R.id.ble_image)
    ImageView bleImage;
    @BindView(R.id.bluetooth_tv)
    AppCompatTextView bluetoothTv;
    @BindView(R.id.wifi_layout)
    LinearLayout wifiLayout;
    @BindView(R.id.wifi_image)
    ImageView wifiImage;
    @BindView(R.id.wifi_tv)
    AppCompatTextView wifiTv;

    /**
     * Null when the Intent has no EXTRA_BLE_DEVICE; writeModel then ignores both tiles.
     */
    private BleDevice bleDevice;

    /**
     * Defaults to 0 when the extra is absent. It is passed unchanged to every uploadDeviceMode
     * call and to the WiFi settings screen.
     */
    private int mDeviceQr;


    @Override
    protected BleDeviceConnectTypeContract.IPresenter createPresenter() {
        return new BleDeviceConnectTypePresenterImple();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bledevice_connect_type;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_bluedevice_connect);
        // The right toolbar text is hidden unless made visible here; tapping it opens the WiFi
        // settings screen.
        toolbarRightTv.setText(R.string.bluetooth_settings_6);
        toolbarRightTv.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bleDevice = getIntent().getParcelableExtra(EXTRA_BLE_DEVICE);
        mDeviceQr = getIntent().getIntExtra(EXTRA_BLE_DEVICE_QRCODE, 0);
        // A missing device only skips the log line; the screen still opens with both tiles active.
        if (bleDevice == null) {
            return;
        }
        XLog.d("----有值：" + bleDevice.getBleName() + " mac:" + bleDevice.getBleAddress());

    }

    /**
     * The sticky get-mode event carries the current mode as a string, compared ignoring case. Any
     * other value, including null, shows the default state with both options enabled.
     */
    @Override
    protected void receiveStickyEvent(MessageEvent event) {

        switch (event.getCode()) {
            case CommonTools.EVENT_CODE_RECEIVE_GET_MODE:
                // The payload is cast without a check, so non-String data would throw
                // ClassCastException here.
                String mode = (String) event.getData();
                if ("mode_bluetooth".equalsIgnoreCase(mode)) {
                    //蓝牙模式
                    setCurrentMode(1);
                } else if ("mode_wifi".equalsIgnoreCase(mode)) {
                    //wifi模式
                    setCurrentMode(2);
                } else {
                    setCurrentMode(0);
                }
                // Removes the consumed sticky event so that a later registration does not replay a
                // stale mode.
                EventBusUtil.removeStickyEvent(event);
                break;
        }
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // The WiFi-connected event is the only path that uploads WIFI mode (2). A successful WIFI
        // byte write alone uploads nothing.
        switch (event.getCode()) {
            case CommonTools.EVENT_CODE_RECEIVE_WIFI_CONNECTED:
                toastSuccess("WIFI模式设置成功,正在进行数据配置,请稍后");
                //同步模式至服务器
                presenter.uploadDeviceMode(mDeviceQr, 2);

                break;
        }
    }

    /**
     * 设置当前的模式  0：默认  1：蓝牙模式  2:wifi模式
     */
    private void setCurrentMode(int type) {
        // Modes 1 and 2 each touch only their own tile; the other tile keeps its current state.
        // For example, setCurrentMode(1) disables the Bluetooth tile and leaves the WiFi tile as
        // it was. Only 0 restores both tiles.
        if (type == 1) {
            //整体布局设置背景
            bluetoothLayout.setBackgroundResource(R.drawable.device_type_blue_gray);
            //图片改变
            bleImage.setImageResource(R.drawable.ic_type_bluetooth_gray);
            //文字描述
            bluetoothTv.setText("已切换为蓝牙模式");

            // Both enabled and clickable are cleared so that the active mode's command cannot be
            // sent again.
            bluetoothLayout.setEnabled(false);
            bluetoothLayout.setClickable(false);
        } else if (type == 2) {

            //整体布局设置背景
            wifiLayout.setBackgroundResource(R.drawable.device_type_wifi_gray);
            //图片改变
            wifiImage.setImageResource(R.drawable.ic_type_wifi_gray);
            //文字描述
            wifiTv.setText("已切换为WIFI模式");
            wifiLayout.setEnabled(false);
            wifiLayout.setClickable(false);
        } else {
            //整体布局设置背景
            bluetoothLayout.setBackgroundResource(R.drawable.device_type_blue);
            //图片改变
            bleImage.setImageResource(R.drawable.ic_type_bluetooth);
            //文字描述
            bluetoothTv.setText("切换为蓝牙模式");
            bluetoothLayout.setEnabled(true); //可点击
            bluetoothLayout.setClickable(true);

            //整体布局设置背景
            wifiLayout.setBackgroundResource(R.drawable.device_type_wifi);
            //图片改变
            wifiImage.setImageResource(R.drawable.ic_type_wifi);
            //文字描述
            wifiTv.setText("切换为WIFI模式");
            wifiLayout.setEnabled(true);
            wifiLayout.setClickable(true);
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

    @OnClick({R.id.toolbarBack, R.id.bluetooth_layout, R.id.wifi_layout, R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        // Repeated taps are dropped here on top of the debouncing listener that the view binding
        // installs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.bluetooth_layout:
                // The false flag means a successful write uploads Bluetooth mode at once.
                writeModel(false, "f021010113");
                break;
            case R.id.wifi_layout:
                // The true flag defers the WiFi upload to the WiFi-connected event, so a write
                // success alone changes nothing here.
                writeModel(true, "f021010214");
                break;
            case R.id.toolbarRightTv:
                JumpUtil.goWifiSettingsActivity(this, bleDevice, mDeviceQr);
                // The WiFi screen takes the setup on (its 1002 fetches the websocket address);
                // left open, this screen would act on the same 1002 and close it half-way.
                finish();
                break;

        }
    }

    /**
     * 设置模式数据写入
     */
    private void writeModel(final boolean isWifiModel, String hexStr) {
        // With no device there is nothing to write to, so the tap is silently ignored.
        if (bleDevice == null) {
            return;
        }
        // HexUtil turns the hex text into the raw bytes sent to the device; the callback runs once
        // the write completes or fails.
        BleOptions.writeData(bleDevice, HexUtil.hexStr2Bytes(hexStr), new BleOptions.BleCallback() {
            @Override
            public void onWriteSuccess(BleDevice bleDevice, BluetoothGattCharacteristic characteristic) {
                super.onWriteSuccess(bleDevice, characteristic);
                if (!isWifiModel) {
                    //蓝牙模式设置成功以后，上传至服务器。
                    presenter.uploadDeviceMode(mDeviceQr, 1);
                }
            }

            @Override
            public void onWiteFailed(BleDevice bleDevice, String msg) {
                super.onWiteFailed(bleDevice, msg);
            }
        });
    }


    @Override
    public void uploadDeviceModeSuccess(String msg, int type) {
        // type echoes the mode passed to uploadDeviceMode. Any other value shows no toast, but the
        // screen still broadcasts and finishes.
        if (type == 1) {
            toastSuccess("已切换为蓝牙模式");
        } else if (type == 2) {
            toastSuccess("已切换为WIFI模式");
        }
        EventBusUtil.sendEvent(new MessageEvent(10, "修改设备模式成功"));
        //删除全部返回
        ActivityCollector.removeAll(MainActivity.class, CollectionToolsActivity.class);
        finish();

    }

    @Override
    public void uploadDeviceModeFail(String msg) {

    }

}
