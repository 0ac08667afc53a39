/*
 * Configures a BLE device's wifi through a two-command exchange driven by events. On creation it
 * reads the device and an integer code from the intent, then either scans for wifi or asks for
 * location permission. Scan results fill mWifiList, and the account field's drop-down popup shows
 * that list and lets the user pick an entry. The next button encodes the SSID and password into a
 * hex command written over BLE. Later events in receiveEvent ask the presenter for a websocket
 * address, write it as a second command, and finally upload the device mode before the screen
 * closes. The wifi broadcast receiver is registered in onResume and unregistered in onPause, and
 * the progress dialog spans the whole configuration exchange.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.WifiSettingsContract;
import com.eltatix.businesscircle.module.presenter.WifiSettingsPresenterImple;
import com.eltatix.businesscircle.receiver.WifiBroadcastReceiver;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.ui.adapter.WiFiListAdapter;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.BleOptions;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.HexUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.CustomPopWindow;
import com.eltatix.businesscircle.widget.PasswordEditText;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Acts as the presenter's view: obtainWebsocketSuccess/Fail and uploadDeviceModeSuccess/Fail
 * advance or end the flow, while the EasyPermissions callbacks drive the permission branch.
 */
public class WifiSettingsActivity extends BaseMvpActivity<WifiSettingsContract.IPresenter> implements WifiSettingsContract.IView, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "WifiSettingsActivity";

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.tips_tv)
    AppCompatTextView tipsTv;
    @BindView(R.id.wifi_account_tv)
    AppCompatEditText wifiAccountTv;
    @BindView(R.id.wifi_password_et)
    PasswordEditText wifiPasswordEt;
    @BindView(R.id.next_btn)
    AppCompatButton nextBtn;

    /**
     * Device the commands are written to; initData stops setting up the screen when the intent
     * carries none.
     */
    private BleDevice bleDevice;
    /**
     * Read from EXTRA_BLE_DEVICE_QRCODE with a default of 0, and passed unchanged to both
     * presenter calls.
     */
    private int mDeviceQr;

    public static final String EXTRA_BLE_DEVICE = "extra_ble_device";
    public static final String EXTRA_BLE_DEVICE_QRCODE = "extra_ble_device_qrcode";


    /**
     * A new instance is made on every onResume, so the one unregistered in onPause is the one
     * registered by the preceding onResume.
     */
    WifiBroadcastReceiver wifiReceiver;
    WifiManager mWifiManager;
    /**
     * One list shared by the scan handler, the popup adapter and the item click handler; it is
     * cleared and refilled in place, so adapter positions and click positions index the same
     * entries.
     */
    List<ScanResult> mWifiList = new ArrayList<>();
    WiFiListAdapter adapter;
    CustomPopWindow popWindow;
    /**
     * Progress dialog for the configuration exchange, created lazily by showProgress and set back
     * to null by hideProgress.
     */
    ProgressDialog dialog;


    @Override
    protected WifiSettingsContract.IPresenter createPresenter() {
        return new WifiSettingsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_settings;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Must stay true, because scan results and device replies are handled as events in
        // receiveEvent.
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_wifi_settings);
        toolbarRightTv.setText(R.string.toolbar_wifi_settings_problem);
        toolbarRightTv.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        bleDevice = getIntent().getParcelableExtra(EXTRA_BLE_DEVICE);
        mDeviceQr = getIntent().getIntExtra(EXTRA_BLE_DEVICE_QRCODE, 0);
        // Without a device the inputs get no listeners and neither a scan nor a permission prompt
        // starts, so the next button keeps whatever state the layout gives it.
        if (bleDevice == null)
            return;
        XLog.d("----\u6709\u503c\uff1a" + bleDevice.getBleName() + " mac:" + bleDevice.getBleAddress());

        // Gaining focus on the account field opens the scanned-list popup; both inputs share one
        // watcher that gates the next button.
        wifiAccountTv.setOnFocusChangeListener(mInputOnFocusChangeListener);
        wifiAccountTv.addTextChangedListener(mTextWatcher);
        wifiPasswordEt.addTextChangedListener(mTextWatcher);

        tipsTv.setText(SpannableStringUtils.getBuilder(this.getString(R.string.wifi_settings_2))
                .append(this.getString(R.string.wifi_settings_2_1))
                .setBold()
                .setForegroundColor(Color.BLACK)
                .append(this.getString(R.string.wifi_settings_2_2))
                .create());


        // Scan right away if location permission is already granted, otherwise ask for it
        if (EasyPermissions.hasPermissions(this, CommonTools.PER_LOCATION)) {
            startScanWifi();
        } else {
            checkAppIsNotiLocationEnabled();
        }

    }

    /**
     * Asks for the location permission, or sends the user to the app settings
     * if it was denied before.
     */
    private void checkAppIsNotiLocationEnabled() {
        // SPUtils defaults to true, so a permission that was never answered reads as true. Both
        // true means ask through EasyPermissions; once onPermissionsDenied has stored false for
        // either one, the second dialog opens this app's system details page instead.
        if (SPUtils.getInstance().get(Manifest.permission.ACCESS_COARSE_LOCATION, true) && SPUtils.getInstance().get(Manifest.permission.ACCESS_FINE_LOCATION, true)) {
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("\u6253\u5f00\u624b\u673a\u4f4d\u7f6e\u670d\u52a1\u529f\u80fd\u624d\u53ef\u4ee5\u4f7f\u7528\u84dd\u7259\u626b\u63cf/WIFI\u914d\u7f6e\u529f\u80fd\uff0c\u662f\u5426\u7acb\u523b\u6388\u6743\uff1f")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The answer comes back through onRequestPermissionsResult, which
                            // forwards it to onPermissionsGranted or onPermissionsDenied.
                            EasyPermissions.requestPermissions(WifiSettingsActivity.this, getString(R.string.rationale_location), CommonTools.RC_LOCATION_LOCATION_PERM, CommonTools.PER_LOCATION);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
        } else {
            // Back and outside touches cannot dismiss this dialog; only its buttons close it.
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("\u6253\u5f00\u624b\u673a\u4f4d\u7f6e\u670d\u52a1\u529f\u80fd\u624d\u53ef\u4ee5\u4f7f\u7528\u84dd\u7259\u626b\u63cf/WIFI\u914d\u7f6e\u529f\u80fd\uff0c\u662f\u5426\u7acb\u523b\u6388\u6743\uff1f")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
        }

    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv, R.id.wifi_account_tv, R.id.next_btn})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil reports as too fast are dropped, so a quick double tap on next
        // writes one command.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                KeyboardUtil.hideSoftInput(this);
                finish();
                break;
            case R.id.next_btn:
                KeyboardUtil.hideSoftInput(this);
                // Shown before the command is built. It is hidden on a wifi-failed event, on presenter
                // failures, or on the final upload success.
                showProgress();

                // Both inputs are trimmed, so leading or trailing spaces in an SSID or password
                // are not sent.
                String wifiAccount = wifiAccountTv.getText().toString().trim();
                String wifiPassword = wifiPasswordEt.getText().toString().trim();
                // Values are sent as their UTF-8 bytes in hex, and halving the hex length gives
                // the byte count: the SSID Home becomes 8 hex digits and a length of 4.
                String wifiAccountNameHex = HexUtil.bytes2HexStr(wifiAccount.getBytes(UTF_8));
                String wifiPasswordHex = HexUtil.bytes2HexStr(wifiPassword.getBytes(UTF_8));

                String wifiAccountNameLenHex = HexUtil.intToHex(wifiAccountNameHex.length() / 2);
                String wifiPasswordHexLenHex = HexUtil.intToHex(wifiPasswordHex.length() / 2);

                XLog.d("\u8d26\u53f7\u957f\u5ea6:" + wifiAccountNameLenHex + " \u8d26\u53f7:" + wifiAccountNameHex);
                XLog.d("\u5bc6\u7801\u957f\u5ea6:" + wifiPasswordHexLenHex);

                String dataHex;
                // Payload: length-prefixed SSID followed by length-prefixed password ("00" when empty)
                if (!TextUtils.isEmpty(wifiPassword)) {
                    dataHex =
                            wifiAccountNameLenHex + wifiAccountNameHex
                                    + wifiPasswordHexLenHex + wifiPasswordHex;
                } else {
                    // With no password a single 00 byte stands in for a zero-length password, so
                    // the payload still ends with a password length field.
                    dataHex =
                            wifiAccountNameLenHex + wifiAccountNameHex + "00";
                }

                // The payload length counts both length fields as well as the data: SSID Home with
                // password 12345678 gives 1 + 4 + 1 + 8 = 14 bytes.
                String dataLenHex = HexUtil.intToHex(dataHex.length() / 2);
                // Command header, payload length and payload
                String operationCode = "f022" + dataLenHex + dataHex;
                // The checksum covers the header, the payload length and the payload, and is
                // appended after them.
                String checkCode = HexUtil.makeChecksum(operationCode);
                String operationCmdHex = operationCode + checkCode;
                // This write's outcome is not handled here; the flow resumes when receiveEvent
                // gets a wifi connected or wifi failed event.
                writeWifiInfo(operationCmdHex, false);
                break;
            case R.id.toolbarRightTv:
                KeyboardUtil.hideSoftInput(this);
                JumpUtil.goCommonWebActivity(this, getString(R.string.aboutus_4), "https://issues.example/issueList");
                break;

        }
    }

    /**
     * Starts a wifi scan; results arrive through the broadcast receiver.
     */
    private void startScanWifi() {
        // Uses the base dialog, not the ProgressDialog held in dialog, so hideProgress does not
        // close it.
        showDialog("\u6b63\u5728\u626b\u63cf\u9644\u8fd1WIFI\n\u8bf7\u7a0d\u540e");

        // Kept in mWifiManager because getScanList reads results through it; while it is null,
        // getScanList returns null.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            // Results are not read here; they are read in receiveEvent's wifi-scan case, which also closes
            // the scanning dialog.
            mWifiManager.startScan();
        }
    }


    private EditText.OnFocusChangeListener mInputOnFocusChangeListener = new EditText.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus == true) {
                // Runs on every focus gain, building a new popup and adapter each time.
                showPopListView();
            }
        }
    };
    /**
     * Shows the scanned wifi list below the account input.
     */
    private void showPopListView() {
        // An empty list means no scan has filled it yet or the scan found nothing, and a toast
        // takes the popup's place.
        if (mWifiList.isEmpty()) {
            toast("\u672a\u626b\u63cf\u5230WiFi");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popup_listview, null);
        handleListView(view);
        // Kept in popWindow so that choosing an item can dismiss it; the popup drops 10 pixels
        // below the account field.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(wifiAccountTv, 0, 10);
    }

    private void handleListView(View view) {

        RecyclerView mPopupRecyclerView = view.findViewById(R.id.popupRecyclerView);
        mPopupRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets mWifiList itself, so the positions it reports index that same list in
        // the click handler.
        adapter = new WiFiListAdapter(mWifiList);
        mPopupRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_name_tv:
                    // Setting the SSID fires the text watcher, which enables the next button.
                    wifiAccountTv.setText(mWifiList.get(position).SSID);
                    if (popWindow != null) {
                        popWindow.dissmiss();
                    }
                    break;

            }
        }
    };


    /**
     * Enables the next button only while an account is entered.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the account is checked, so an empty password is allowed and is encoded with a
            // zero length.
            if (!TextUtils.isEmpty(wifiAccountTv.getText())) {
                nextBtn.setEnabled(true);
            } else {
                nextBtn.setEnabled(false);
            }
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions needs the raw result to call back onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        XLog.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        // Remember the result for each permission
        for (String perm : perms) {
            // Storing true keeps checkAppIsNotiLocationEnabled on its request branch for these
            // permissions.
            SPUtils.getInstance().save(perm, true);
        }
        // Scanning starts even if only some of the requested permissions were granted.
        startScanWifi();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        XLog.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        for (String perm : perms) {
            // A stored false switches later prompts to the dialog that opens the app settings
            // page.
            SPUtils.getInstance().save(perm, false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        wifiReceiver = new WifiBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registration lasts only while the screen is in the foreground; broadcasts sent while it
        // is paused are not received here.
        this.registerReceiver(wifiReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must pair with the registration in onResume, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        this.unregisterReceiver(wifiReceiver);
    }

    /**
     * Returns the scan results with one entry per SSID, keeping the strongest signal.
     *
     * @return the results, or null when nothing can be read
     */
    public List<ScanResult> getScanList() {
        if (mWifiManager != null) {
            List<ScanResult> scanResults = mWifiManager.getScanResults();
            // Stays null when the manager returns no list, which receiveEvent treats like an empty
            // result.
            List<ScanResult> list = null;
            if (scanResults != null) {
                list = new ArrayList<>();
                WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                for (int i = 0; i < scanResults.size(); i++) {
                    if (!TextUtils.isEmpty(wifiInfo.getSSID())) {
                        int position = getItemPosition(list, scanResults.get(i));
                        if (position != -1) {
                            ScanResult scanResult = list.get(position);
                            // Duplicate SSIDs keep the first position but the stronger entry: -70
                            // dBm followed by -50 dBm for the same SSID leaves the -50 result
                            // where the -70 one was.
                            if (scanResult.level < scanResults.get(i).level) {
                                list.remove(position);
                                list.add(position, scanResults.get(i));
                            }
                        } else {
                            list.add(scanResults.get(i));
                        }
                    }
                }
            }
            return list;
        }
        return null;

    }

    /**
     * Linear search by exact SSID, returning -1 when the SSID is not yet present; it runs once per
     * scan result, so the work grows with the square of the result count.
     */
    private int getItemPosition(List<ScanResult> list, ScanResult scanResult) {
        for (int i = 0; i < list.size(); i++) {
            if (scanResult.SSID.equals(list.get(i).SSID)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes a hex command to the BLE device.
     *
     * @param operationCmdHex command as hex string
     * @param isWebSocketdata whether the command carries the websocket address
     */
    private void writeWifiInfo(String operationCmdHex, boolean isWebSocketdata) {
        // Converts the hex command back to bytes and hands it to BleOptions for bleDevice.
        BleOptions.writeData(bleDevice, HexUtil.hexStr2Bytes(operationCmdHex), new BleOptions.BleCallback() {
        });

    }

    @Override
    public void obtainWebsocketSuccess(String websocketUrl) {
        // Same framing as the wifi command, with header f023, one length field and the URL's UTF-8
        // bytes: a 20-byte URL gives a length of 20 and 40 hex digits.
        String websocketUrlHex = HexUtil.bytes2HexStr(websocketUrl.getBytes(UTF_8));
        String dataLenHex = HexUtil.intToHex(websocketUrlHex.length() / 2);
        String operationCode = "f023" + dataLenHex + websocketUrlHex;
        String checkCode = HexUtil.makeChecksum(operationCode);
        String operationCmdHex = operationCode + checkCode;
        writeWifiInfo(operationCmdHex, true);

    }

    @Override
    public void obtainWebsocketFail(String errorMsg) {
        // Ends the flow; closing the progress dialog lets the user tap next again.
        hideProgress();
    }

    @Override
    public void uploadDeviceModeSuccess(String msg, int mode) {
        hideProgress();
        // Posts a MessageEvent with code 10, then passes MainActivity and CollectionToolsActivity
        // to ActivityCollector.removeAll before finishing.
        EventBusUtil.sendEvent(new MessageEvent(10, "\u4fee\u6539\u8bbe\u5907\u6a21\u5f0f\u6210\u529f"));
        ActivityCollector.removeAll(MainActivity.class, CollectionToolsActivity.class);
        finish();
    }

    @Override
    public void uploadDeviceModeFail(String errorMsg) {
        // Closes the progress dialog, but the screen stays open.
        hideProgress();
    }

    @Override
    public void showLoading() {
        // Presenter loading uses the base dialog, which is separate from the ProgressDialog used
        // for configuration.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    private void showProgress() {
        // Built once and reused until hideProgress clears it. Back can close it, but that does not
        // stop an exchange already under way.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("\u6b63\u5728\u914d\u7f6e\u7f51\u7edc,\u8bf7\u8010\u5fc3\u7b49\u5f85...");
        }
        dialog.show();
    }

    private void hideProgress() {
        if (dialog != null) {
            // Dropping the reference makes repeat calls harmless, because a second hideProgress
            // finds null and does nothing.
            dialog.cancel();
            dialog = null;
        }
    }


    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case CommonTools.EVENT_CODE_WIFI_SCAN:// refresh the scanned wifi list
                // Cleared before reading, so a failed read leaves an empty list rather than old
                // results.
                mWifiList.clear();
                List<ScanResult> scanResults = getScanList();
                if (scanResults != null && scanResults.size() > 0) {
                    XLog.d("wifi\u5217\u8868:" + scanResults.toString());
                    mWifiList.addAll(scanResults);
                }
                // Closes the scanning dialog from startScanWifi whether or not results were found.
                dismissDialog();
                break;
            // Steps after the wifi command: WIFI_CONNECTED fetches the websocket address, whose
            // success sends the second command. WEBSOCKET_WRITE_SUCCESSED uploads the device mode,
            // and WIFI_FAILED ends the flow with an error.
            case CommonTools.EVENT_CODE_RECEIVE_WIFI_CONNECTED:
                toastSuccess("WIFI\u6a21\u5f0f\u8bbe\u7f6e\u6210\u529f,\u6b63\u5728\u8fdb\u884c\u6570\u636e\u914d\u7f6e,\u8bf7\u7a0d\u540e");
                // The serial comes from UserInfoUtil's default BLE SN, not from bleDevice.
                presenter.obtainWebsocket(UserInfoUtil.getInstance().getDeviceDefaultBleSN(), mDeviceQr);
                break;
            case CommonTools.EVENT_CODE_RECEIVE_WIFI_FAILED:
                toastError("\u7f51\u7edc\u914d\u7f6e\u5931\u8d25,\u8bf7\u68c0\u67e5WIFI\u5bc6\u7801\u662f\u5426\u6b63\u786e");
                // Only the progress dialog closes, so the user can correct the password and tap
                // next again.
                hideProgress();
                break;
            case CommonTools.EVENT_CODE_RECEIVE_WEBSOCKET_WRITE_SUCCESSED:
                // Passes mDeviceQr with mode 2; uploadDeviceModeSuccess then closes this screen.
                presenter.uploadDeviceMode(mDeviceQr, 2);
                break;
        }
    }
}
