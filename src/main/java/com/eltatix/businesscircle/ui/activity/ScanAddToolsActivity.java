/*
 * Runs a camera QR scanner that checks each decoded code through the presenter and then either
 * opens a follow-up screen or resumes scanning after a delay. onStart opens the camera when the
 * camera permission is held. Otherwise, once per activity instance, it shows a dialog that either
 * requests the permission or, after a denial recorded in SPUtils, sends the user to the app's
 * system settings page. A decoded result stops recognition, beeps and vibrates, and goes to
 * verificationQrcode. Its answer either leads to queryQrcodeType or re-arms scanning, and
 * queryQrcodeType's answer picks the destination screen. The flash toggle and the brightness
 * callback share isOpenFlashLight to decide whether the flash control stays visible.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MineQrcodeModel;
import com.eltatix.businesscircle.module.contract.ScanAddToolsContract;
import com.eltatix.businesscircle.module.presenter.ScanAddToolsPresenterImple;
import com.eltatix.businesscircle.util.BeepUtil;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.util.qrcode.ZXingView;
import com.eltatix.businesscircle.util.qrcode.core.QRCodeView;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ScanAddToolsActivity extends BaseMvpActivity<ScanAddToolsContract.IPresenter>
        implements ScanAddToolsContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.flashing_light_image)
    AppCompatImageView flashingLightImage;

    @BindView(R.id.flashing_light_state_tv)
    AppCompatTextView flashingLightStateTv;
    @BindView(R.id.flashing_light_Layout)
    LinearLayout flashingLightLayout;


    /**
     * Created in initData and used on every successful decode to play a sound and vibrate.
     */
    BeepUtil beepUtil;


    /**
     * Set by the flash toggle and read by the brightness callback, so the flash control stays
     * visible in bright light while the flash is on.
     */
    private boolean isOpenFlashLight;

    /**
     * Limits the permission dialog to the first onStart without permission in this activity
     * instance; later onStart calls, such as coming back from settings still without permission,
     * show nothing.
     */
    private boolean isFirst = true;

    BaseDialog agreementDialog;

    /**
     * 二维码扫描回调接口
     */
    private QRCodeView.Delegate mDelegate = new QRCodeView.Delegate() {
        /**
         * 解析结果
         */
        @Override
        public void onScanQRCodeSuccess(String result) {
            // Recognition stops before the verification request, so the same code is not decoded
            // again while it runs; delayScan restarts it on every path that stays on this screen.
            mZXingView.stopSpot();
            beepUtil.playAndVibrate();
            XLog.v("扫描结果:" + result);
            presenter.verificationQrcode(result);
        }

        /**
         * 环境亮度发生改变，暗环境显示闪光灯
         */
        @Override
        public void onCameraAmbientBrightnessChanged(boolean isDark) {
            String tipText = mZXingView.getScanBoxView().getTipText();
            // The hint is appended at most once, and the bright branch cuts the tip text at this
            // marker. For example, a tip "Scan" becomes "Scan" plus this line when dark and goes
            // back to "Scan" when bright.
            String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
            if (isDark) {
                if (!tipText.contains(ambientBrightnessTip)) {
                    mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
                }
                // The flash control only appears on devices that report a camera flash.
                if (hasSystemFeature()) {
                    flashingLightLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (tipText.contains(ambientBrightnessTip)) {
                    tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                    mZXingView.getScanBoxView().setTipText(tipText);
                }
                // In bright light the control is hidden unless the flash is on, which keeps a way
                // to switch it off.
                flashingLightLayout.setVisibility(isOpenFlashLight ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * 摄像头打开错误
         */
        @Override
        public void onScanQRCodeOpenCameraError() {
            toast("打开相机出错,请允许应该访问相机权限");
        }
    };

    @Override
    protected ScanAddToolsContract.IPresenter createPresenter() {
        return new ScanAddToolsPresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        beepUtil = new BeepUtil(this);

        //扫描结果回调
        mZXingView.setDelegate(mDelegate);

        int wight = DisplayUtil.getWindowWidth(this);
        // The scan box is three fifths of the window width, with the multiplication done before
        // the integer division: for a 1080-pixel window, 1080 * 3 / 5 = 648.
        mZXingView.getScanBoxView().setRectWidth(wight * 3 / 5);


    }

    /**
     * Reached from onStart when the permission is already held and from onPermissionsGranted; both
     * steps below are needed before codes are recognized.
     */
    private void openCamera() {
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    // Activity Callback
    //==============================================================================================


    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every onStart, so the camera reopens after onStop closed it.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            //User has already granted this permission
            openCamera();
        } else {
            if (isFirst) {
                checkAppIsNotiKFEnabled();
                isFirst = false;
            }
        }
    }


    private void checkAppIsNotiKFEnabled() {
        // The key is the permission name itself. The default true means no denial has been
        // recorded yet; onPermissionsGranted and onPermissionsDenied write this value.
        boolean isAppFirstApply = SPUtils.getInstance().get(Manifest.permission.CAMERA, true);
        if (isAppFirstApply) {
            // First request: a dismissible dialog that asks the system for the permission with
            // request code RC_CAMERA_PERM.
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("扫码需要相机权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            EasyPermissions.requestPermissions(ScanAddToolsActivity.this, "应用程序需要获取一些权限,才能正常访问", CommonTools.RC_CAMERA_PERM, Manifest.permission.CAMERA);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        } else {
            // After a recorded denial, this dialog cannot be dismissed by back or an outside
            // touch. Confirm opens this app's details page in system settings, where the
            // permission can be granted by hand.
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("扫码需要相机权限，是否立刻授权？")
                    // 确定按钮文本
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package-scheme URI with the app's own package name selects which
                            // app's settings page opens.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }


    @Override
    protected void onStop() {
        // Closes the preview whenever the activity stops; onStart opens it again.
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.stopCamera();

        super.onDestroy();
    }


    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Setting each granted permission's flag back to true means a later prompt takes the
        // first, dismissible dialog path.
        for (String perm : perms) {
            SPUtils.getInstance().save(perm, true);
        }
        // requestCode is not checked, so any grant reported here starts the camera.
        openCamera();

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Storing false makes the next prompt in a new activity instance show the settings dialog
        // instead of the system request.
        for (String perm : perms) {
            SPUtils.getInstance().save(perm, false);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // butterKnife

    @OnClick({R.id.flashing_light_Layout, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // A rapid repeat tap on the same view is ignored.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.flashing_light_Layout:
                // The flash state is read from the camera parameters rather than from
                // isOpenFlashLight, so the toggle follows the camera's actual mode.
                if (isCloseFlash()) {
                    flashingLightLayout.setVisibility(View.VISIBLE);
                    flashingLightImage.setImageResource(R.drawable.flashing_light_open);
                    flashingLightStateTv.setText(R.string.scan_2);
                    mZXingView.openFlashlight();
                    isOpenFlashLight = true;
                } else {
                    mZXingView.closeFlashlight();
                    flashingLightImage.setImageResource(R.drawable.flashing_light_close);
                    flashingLightStateTv.setText(R.string.scan_1);
                    isOpenFlashLight = false;
                }
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    private boolean hasSystemFeature() {
        return getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private boolean isCloseFlash() {
        // Needs the camera that mZXingView has opened. Any flash mode other than FLASH_MODE_OFF
        // counts as on.
        Camera.Parameters parameter = mZXingView.getCamera().getParameters();
        String flash = parameter.getFlashMode();
        return flash.equals(Camera.Parameters.FLASH_MODE_OFF);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_add;
    }

    /**
     * 不需要实现滑动关闭功能
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void obtainQrcodeSuccess(List<MineQrcodeModel> list, String qrcode) {

    }

    private void delayScan() {
        // Re-arms recognition 3000 ms later. The null check covers the case where unbind has
        // already cleared mZXingView.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (null != mZXingView) {
                    mZXingView.startSpot();
                }
            }
        }, 3000);
    }

    @Override
    public void queryQrcodeTypeSuccess(int type, long code, String qrcode) {
        // type picks the next screen: 2 opens the activation card screen with code, 3 opens the
        // Bluetooth search screen with code as text, and any other value opens the device
        // activation screen with the raw qrcode. Each path then closes the scanner.
        delayScan();
        if (type == 2) {
            //跳转激活卡片
            JumpUtil.goActivationCodeCardActivity(this, code);
            finish();
        } else if (type == 3) {//激活蓝牙
            JumpUtil.goBluetoothSearchActivity(this, code + "", "");
            finish();
        } else {
            //激活设备
            JumpUtil.goActivationDeviceActivity(this, qrcode);
            finish();
        }
    }

    @Override
    public void queryQrcodeTypeFail(String message) {
        // The failure message is not shown; scanning only resumes after the delay.
        delayScan();
    }

    @Override
    public void obtainQrcodeFail(String message) {
        delayScan();
    }

    @Override
    public void verificationQrcodeSuccess(HashMap<String, String> map, String qrcode) {
        // state must be present as a numeric string. 1 means already activated and warns and
        // rescans. 2 passes code to queryQrcodeType as both a number and a string. Any other value
        // warns and rescans.
        int type = Integer.parseInt(map.get("state").toString());
        if (type == 1) {
            delayScan();
            toastWarning("此设备已激活");
        } else if (type == 2) {
            presenter.queryQrcodeType(Long.parseLong(map.get("code").toString()), map.get("code").toString());
        } else {
            delayScan();
            toastWarning("请使用星河汇专用收款设备");
        }
    }

    @Override
    public void verificationQrcodeFail(String message) {
        // A failed verification only re-arms scanning; no message is shown.
        delayScan();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
