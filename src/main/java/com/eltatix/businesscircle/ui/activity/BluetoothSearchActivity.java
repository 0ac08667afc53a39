/*
 * Finds nearby Bluetooth LE devices, connects the one the user taps, and checks the QR code that
 * device reports against the one passed in the launching intent before binding them through the
 * presenter. Startup drops every existing BLE connection and then runs a chain: location
 * permission, then GPS, then Bluetooth enable, then scan. onPermissionsGranted and
 * onActivityResult pick the chain up again after each system screen. Scan results fill the list,
 * and a tap starts a connection. Later event-bus messages drive validation, a delayed reply write,
 * the bind request and finally goNext. The list, the spin animation and the shared Ble instance
 * are fields that these callbacks all share.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MessageEventBleInfo;
import com.eltatix.businesscircle.module.contract.BluetoothSettingsContract;
import com.eltatix.businesscircle.module.presenter.BluetoothSettingsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.BluetoothListAdapter;
import com.eltatix.businesscircle.util.BleOptions;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.FileUtil;
import com.eltatix.businesscircle.util.HexUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BluetoothSearchActivity extends BaseMvpActivity<BluetoothSettingsContract.IPresenter> implements BluetoothSettingsContract.IView, EasyPermissions.PermissionCallbacks  {
    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_btn)
    MaterialButton searchBtn;
    @BindView(R.id.refresh_image)
    AppCompatImageView refreshImage;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private static final String TAG = BluetoothSearchActivity.class.getSimpleName();
    private static final int REQUESTCODE_GPS_OPEN = 1101;

    /**
     * Intent extra keys that the caller must set; the QR value is later compared with what the
     * device reports and is also sent with the bind request.
     */
    public static final String EXTRA_BLE_QR = "extra_ble_QR";
    public static final String EXTRA_BLE_MAC = "extra_ble_mac";
    //设备信息
    private String deviceMac;
    private String deviceQr;

    /**
     * Backing list handed to the adapter on creation, so the adapter's add and clear calls change
     * this same list.
     */
    private List<BleDevice> modelList = new ArrayList<>();
    private BluetoothListAdapter adapter;
    Animation animation;


    /**
     * Read once when the activity is constructed; if it is null, initData returns before building
     * the list and the search button refuses to scan.
     */
    Ble<BleDevice> mBleDevice = BleOptions.getBleDevice();


    @Override
    protected BluetoothSettingsContract.IPresenter createPresenter() {
        return new BluetoothSettingsPresenterImple();
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setBackgroundColor(Color.parseColor("#FF202020"));
        toolbarBack.setImageResource(R.drawable.back_white);
        toolbarRightTv.setText(R.string.toolbar_wifi_settings_problem);
        toolbarRightTv.setTextColor(Color.WHITE);
        toolbarRightTv.setVisibility(View.VISIBLE);
        // Loaded here because scanCallback.onStart spins refreshImage with it; the linear
        // interpolator keeps the rotation speed even, and fillAfter keeps the last frame once the
        // animation stops.
        animation = AnimationUtils.loadAnimation(this,R.anim.refresh_rotate);
        LinearInterpolator lirInterpolator = new LinearInterpolator();
        animation.setInterpolator(lirInterpolator);
        animation.setFillAfter(true);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this, Color.parseColor("#FF202020"), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_search;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a Ble instance nothing is set up, so the adapter stays null and no permission or
        // scan step runs.
        if (mBleDevice == null) {
            return;
        }
        toastWarning("为确保正确加载音箱设置,请重新连接蓝牙音箱");
        // Existing links are dropped and the saved default device is cleared, so a device only
        // becomes the default again after it passes validation here.
        BleOptions.disconnectAll();
        UserInfoUtil.getInstance().setDeviceDefaultBleClass(null);
        //初始化数据
        deviceQr = getIntent().getStringExtra(EXTRA_BLE_QR);
        deviceMac = getIntent().getStringExtra(EXTRA_BLE_MAC);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // On this first call the adapter is still null, so this creates it and attaches the row
        // click listener.
        notifyAdapter();
        checkPermission();

    }

    private void checkPermission() {
        // When permission is missing, the chain resumes in onPermissionsGranted; when it is
        // already held, the chain goes straight on to the GPS and Bluetooth checks.
        if (!EasyPermissions.hasPermissions(this, CommonTools.PER_LOCATION)) {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_wifi),
                    CommonTools.RC_LOCATION_LOCATION_PERM, CommonTools.PER_LOCATION);
            toastPerSuccess("位置权限说明:\n打开手机位置服务功能才可以使用蓝牙扫描/WIFI配置功能");
        }else{
            checkGPS();
        }
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv, R.id.search_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:// 返回
                finish();
                break;
            case R.id.toolbarRightTv:// 常见问题
                JumpUtil.goCommonWebActivity(this,getString(R.string.aboutus_4),"https://help.example/issueList");
                break;
            case R.id.search_btn:// 重新扫描
                // A scan that is already running blocks a restart; this avoids a second startScan
                // on top of the running one.
                if (mBleDevice == null || mBleDevice.isScanning()){
                    toast("扫描中,请勿频繁扫描");
                    return;
                }
                // The list is rebuilt from the devices that are still connected, and then
                // checkPermission runs the whole chain again, which ends in a fresh scan.
                adapter.clear();
                adapter.addDevices(mBleDevice.getConnetedDevices());
                checkPermission();
                break;
            default:
                break;
        }
    }

    private void notifyAdapter() {
        // Creates the adapter once; later calls only refresh the rows it already shows.
        if (adapter == null) {
            adapter = new BluetoothListAdapter(modelList);
            mRecyclerView.setAdapter(adapter);

            adapter.setOnItemChildClickListener(mOnItemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * item点击事件
     */
    private BaseQuickAdapter.OnItemChildClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Uses a 2000 ms window here, wider than the toolbar buttons, so that a double tap
            // cannot start two connections.
            if (SingleClickUtil.isFastClick(view,2000)) {
                return;
            }
            if (view.getId() == R.id.border_layout) {
                BleDevice bleDevice = BluetoothSearchActivity.this.adapter.getData().get(position);
                if (bleDevice == null){
                    return;
                }
                // Scanning stops before connecting, so no further results arrive while the link is
                // being set up.
                if (mBleDevice.isScanning()){
                    mBleDevice.stopScan();
                }

                // A connection is only tried when the device reports that it is fully
                // disconnected; taps on connected or connecting rows do nothing.
                if (!bleDevice.isConnected() && !bleDevice.isConnectting() && bleDevice.isDisconnected()) {
                    //连接
                    showDialog("连接中...");
                    BleOptions.connect(bleDevice,new ConnectBleCallback(BluetoothSearchActivity.this.adapter));
                }
            }
        }
    };

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //请求权限成功后的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        XLog.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        checkGPS();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        XLog.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // 同意了某些权限可能不能再次要求，重定向到应用设置中
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.title_settings)
                    .setRationale(R.string.rationale_ask_again)
                    .build()
                    .show();
        }
    }

    /**
     * 检查GPS是否打开
     */
    private void checkGPS() {
        // From API 23 the GPS provider must be on before scanning; on older versions this step is
        // skipped and only Bluetooth is checked.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!checkGPSIsOpen()) {
                MessageDialog.Builder messageDialog = new MessageDialog.Builder(this);
                messageDialog.setTitle(R.string.alert_dialog_title_2)
                        .setMessage(R.string.alert_dialog_message_10)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setConfirm(R.string.alert_dialog_confirm_8)
                        .setCancel(R.string.alert_dialog_cancel_4)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                //去打开GPS设置
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, REQUESTCODE_GPS_OPEN);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                // Declining to turn on GPS closes the screen, because without it
                                // the scan is never reached.
                                finish();
                            }
                        })
                        .show();
            } else {
                // Request code 1 brings the Bluetooth-enable result back to onActivityResult,
                // which either starts the scan or finishes.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                boolean enabled = bluetoothAdapter.isEnabled();
                if (!enabled) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 1);
                } else {
                    mBleDevice.startScan(scanCallback);
                }
            }
        } else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            boolean enabled = bluetoothAdapter.isEnabled();
            if (!enabled) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 1);
            } else {
                mBleDevice.startScan(scanCallback);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings with RESULT_CANCELED runs the GPS check again, so the
        // dialog returns until GPS is on.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUESTCODE_GPS_OPEN) {
            checkGPS();
        }
        // Request code 1 is the Bluetooth-enable prompt: cancelling it closes the screen, and
        // accepting it starts the scan that checkGPS would have started.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            finish();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mBleDevice.startScan(scanCallback);
        }
    }

    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With no location service, GPS counts as off, so the settings dialog is shown.
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 蓝牙扫描
     */
    private BleScanCallback<BleDevice> scanCallback = new BleScanCallback<BleDevice>() {
        @Override
        public void onLeScan(final BleDevice device, int rssi, byte[] scanRecord) {
            XLog.d("onLeScan" + device.getBleName());
            // Devices with no name, or whose name lacks the required marker text, are left off the
            // list.
            if (TextUtils.isEmpty(device.getBleName())){
                return;
            }
            if (!device.getBleName().contains("JYK")){
                return;
            }
            // Adds the device while holding the Ble library's lock object, so the list does not
            // change during the library's own work on its device collections.
            synchronized (mBleDevice.getLocker()) {
                adapter.addDevice(device);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // Null checks guard against the scan starting or stopping after the view fields are no
            // longer bound.
            if (refreshImage != null){
                refreshImage.setVisibility(View.VISIBLE);
                refreshImage.startAnimation(animation);
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            if (refreshImage != null){
                refreshImage.clearAnimation();
            }
        }
    };

    @Override
    protected void receiveEvent(MessageEvent event) {
        // The QR and SN reply from a connected device starts validation here.
        if (event.getCode() == CommonTools.EVENT_CODE_RECEIVE_QR_SN) {//蓝牙连接成功
            MessageEventBleInfo bleInfo = (MessageEventBleInfo) event.getData();
            if (bleInfo == null) return;
            //发后台校验绑定
            validationCode(bleInfo.getBleDevice(), bleInfo.getCharacterHexValue());
        } else if (event.getCode() == CommonTools.EVENT_CODE_BLE_CONNECT_RESULT) {
            // The connect result only closes the "连接中..." dialog.
            dismissDialog();
        }
    }

    /**
     * 接收到数据的check
     * @param bleDevice
     * @param characterHexValue
     */
    private void validationCode(BleDevice bleDevice, String characterHexValue) {
        // The frame must hold at least 8 hex characters and an even count beyond those 8; for
        // example, a length of 36 passes because (36 - 8) % 2 == 0, while 35 is rejected.
        if (characterHexValue == null || characterHexValue.length() < 8
                || (characterHexValue.length() - 8) % 2 != 0) {
            rejectDevice(bleDevice);
            return;
        }
        // Cuts 6 hex characters (3 bytes) from the front and 2 (1 byte) from the end; for a
        // 36-character frame, substring(6, 34) leaves 28 characters, which is 14 bytes.
        String hex = characterHexValue.substring(6, characterHexValue.length() - 2);
        XLog.d("连接成功后接收的截取数据:" + hex);
        byte[] bytes = HexUtil.hexStr2Bytes(hex);
        if (bytes == null) {
            rejectDevice(bleDevice);
            return;
        }
        String str = new String(bytes, StandardCharsets.UTF_8);
        XLog.d("解析的数据:" + str);
        // The decoded text must be at least 8 characters long: the first 8 are the QR and the rest
        // is the SN, which may be empty.
        if (str.length() < 8) {
            rejectDevice(bleDevice);
            return;
        }
        XLog.d("QR:" + str.substring(0, 8) + "  SN:" + str.substring(8));
        String qr = str.substring(0, 8);
        String sn = str.substring(8);

        // A QR that is not numeric stores 0 and always fails. A numeric QR passes only if its text
        // matches deviceQr; for example, "00001234" equals an extra of "00001234", but a null
        // extra becomes "null" and never matches.
        Integer qrNumber = parseQr(qr);
        final int qrValue = qrNumber != null ? qrNumber : 0;
        boolean isSuccess = qrNumber != null && qr.equalsIgnoreCase(String.valueOf(deviceQr));
        FileUtil.writeBleLog("SN And QR Verification results:" + isSuccess +" \tqr:"+qr);
        //回复数据(由表示“TRUE”或“FALSE”组成的HEX)
        final String hexInstruct;
        if (isSuccess) {
            hexInstruct = "f020045452554554";//TRUE
        } else {
            hexInstruct = "f020054641494C4576";//FALSE
        }

        // The reply goes out 1500 ms later, on the main looper because this runs on the UI thread;
        // the pass or fail result travels with it to bindDeviceForMerchant.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                XLog.d("发送的数据:" + hexInstruct);
                bindDeviceForMerchant(isSuccess,bleDevice,HexUtil.hexStr2Bytes(hexInstruct),qrValue,sn);
            }
        }, 1500);

    }

    /**
     * Returns null instead of throwing, so a non-numeric QR shows up as a failed match rather than
     * a crash.
     */
    private static Integer parseQr(String qr) {
        try {
            return Integer.parseInt(qr);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Shared handler for malformed frames: it tells the user, drops the link and closes the
     * connecting dialog.
     */
    private void rejectDevice(BleDevice bleDevice) {
        toastError("请连接正确的设备");
        BleOptions.disconnect(bleDevice);
        dismissDialog();
    }

    /**
     * The stored QR and SN and the bind request are only acted on after the reply write succeeds;
     * if the write fails, the connecting dialog stays open.
     */
    private void bindDeviceForMerchant(boolean isSuccess,BleDevice bleDevice,byte[] data,int qr,String sn) {
        BleOptions.writeData(bleDevice, data,new BleOptions.BleCallback(){
            @Override
            public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                super.onWriteSuccess(device, characteristic);
                if (isSuccess){
                    UserInfoUtil.getInstance().setDeviceDefaultBleQR(qr);
                    UserInfoUtil.getInstance().setDeviceDefaultBleSN(sn);
                    presenter.bindMacQrToDevice(deviceQr,bleDevice.getBleAddress(),bleDevice);
                }else{
                    UserInfoUtil.getInstance().setDeviceDefaultBleQR(0);
                    UserInfoUtil.getInstance().setDeviceDefaultBleSN("");
                    toastError("请连接正确的设备");
                    BleOptions.disconnect(bleDevice);
                    dismissDialog();
                }
            }
            @Override
            public void onWiteFailed(BleDevice device, String errorMessage) {
                super.onWiteFailed(device, errorMessage);
            }
        });
    }

    @Override
    public void bindMacQrToDeviceSuccess(String resultData, Parcelable bleDeviceParcelable) {
        // The presenter hands back the same device it was given, and goNext casts it back to
        // BleDevice.
        goNext((BleDevice)bleDeviceParcelable);
    }

    @Override
    public void bindMacQrToDeviceFail(String errorMessage) {

    }

    @Override
    protected void onDestroy() {
        // The scan is stopped before teardown so that scanCallback does not touch views after the
        // activity is destroyed.
        if (mBleDevice != null) {
            mBleDevice.stopScan();
        }
        super.onDestroy();
    }

    /**
     * Closes the dialog, saves the validated device as the default, opens the next screen with the
     * same QR, and finishes so that Back does not return here.
     */
    private void goNext(BleDevice bleDevice) {
        dismissDialog();
        UserInfoUtil.getInstance().setDeviceDefaultBleMAC(bleDevice.getBleAddress());
        UserInfoUtil.getInstance().setDeviceDefaultBleClass(bleDevice);
        JumpUtil.goBleDeviceConnectTypeActivity(this,bleDevice,deviceQr);
        finish();
    }
}
