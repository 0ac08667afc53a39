/*
 * Scans a member's QR code with the camera and sends the decoded text to the presenter to unbind
 * that member's card. onStart opens the camera when the CAMERA permission is held. Otherwise, on
 * the first onStart only, it shows a prompt that either requests the permission in-app or opens
 * the system settings page, chosen by a per-permission flag saved in SPUtils. A successful decode
 * pauses recognition until the presenter answers. The activity closes on success, or recognition
 * restarts three seconds after any other result. The flashlight toggle's icon, text and visibility
 * follow isOpenFlashLight, the scanner's brightness callback and the camera's current flash mode.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.app.Service;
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
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.util.BeepUtil;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.util.qrcode.ZXingView;
import com.eltatix.businesscircle.util.qrcode.core.QRCodeView;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * describe:  二维码扫描解绑   扫会员二维码解除绑定
 */
public class UnregisterCardScanActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements
        MemberDetailsContract.IView,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.flashing_light_image)
    AppCompatImageView flashingLightImage;
    @BindView(R.id.flashing_light_Layout)
    LinearLayout flashingLightLayout;
    @BindView(R.id.flashing_light_state_tv)
    AppCompatTextView flashingLightStateTv;

    BeepUtil beepUtil;
    BaseDialog agreementDialog;
    //默认已经关灯
    private boolean isOpenFlashLight;
    /**
     * Limits the permission prompt to the first onStart without camera permission, so returning
     * from Settings or another screen does not show it again.
     */
    private boolean isFirst = true;

    /**
     * Scanner callbacks. Recognition is stopped on a successful decode, and it starts again after
     * a delay when the unbind does not succeed, or when the camera is reopened in onStart.
     */
    private QRCodeView.Delegate mDelegate = new QRCodeView.Delegate() {
        @Override
        public void onScanQRCodeSuccess(String result) {
            // Pausing recognition first keeps the same code from being decoded again while the
            // unbind request is pending.
            mZXingView.stopSpot();
            beepUtil.playAndVibrate();
            XLog.v("扫描结果:" + result);
            // The decoded string is passed unchanged; the outcome comes back through
            // unRegisterCardSuccess or unRegisterCardFail.
            presenter.unRegisterCard(result);
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            toast("打开相机出错,请允许应该访问相机权限");
        }

        @Override
        public void onCameraAmbientBrightnessChanged(boolean isDark) {
            String tipText = mZXingView.getScanBoxView().getTipText();
            if (isDark) {
                // The dark hint is appended only if absent, so repeated dark callbacks do not
                // stack copies of it.
                if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                    mZXingView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
                }
                // The toggle is shown only on devices that report a camera flash.
                if (hasSystemFeature()) {
                    flashingLightLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                    // Cutting at the hint's first position restores the tip text as it was before
                    // the hint was appended.
                    int index = tipText.indexOf("\n环境过暗，请打开闪光灯");
                    tipText = tipText.substring(0, index);
                    mZXingView.getScanBoxView().setTipText(tipText);
                }
                // In bright light the toggle stays visible only while the light is on, so the user
                // can still switch it off.
                flashingLightLayout.setVisibility(isOpenFlashLight ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_check_sales;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        beepUtil = new BeepUtil(this);
        mZXingView.setDelegate(mDelegate);
        int width = DisplayUtil.getWindowWidth(this);
        // The scan box is three fifths of the window width, for example 1080 px gives 648 px.
        mZXingView.getScanBoxView().setRectWidth(width * 3 / 5);
    }

    /**
     * Shared by onStart and onPermissionsGranted, so the scanner starts both on a normal start and
     * right after a grant.
     */
    private void openCamera() {
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别

        mZXingView.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is reopened on every start because onStop closes it.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            if (isFirst) {
                checkAppIsNotiKFEnabled();
                isFirst = false;
            }
        }
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        // The flag, icon and label are reset together so the toggle shows "off" the next time the
        // camera opens.
        isOpenFlashLight = false;
        flashingLightImage.setImageResource(R.drawable.flashing_light_close);
        flashingLightStateTv.setText(R.string.scan_1);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.stopCamera();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    private void checkAppIsNotiKFEnabled() {
        // The stored flag defaults to true when nothing is saved, so the first prompt requests the
        // permission in-app; once a denial is saved as false, the other branch sends the user to
        // Settings instead.
        if (SPUtils.getInstance().get(Manifest.permission.CAMERA, true)) {
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("扫码需要相机权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The system's answer arrives in onRequestPermissionsResult, which
                            // hands it to EasyPermissions and leads to onPermissionsGranted or
                            // onPermissionsDenied.
                            EasyPermissions.requestPermissions(
                                    UnregisterCardScanActivity.this,
                                    "应用程序需要获取一些权限,才能正常访问",
                                    CommonTools.RC_CAMERA_PERM,
                                    Manifest.permission.CAMERA);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        } else {
            //2.被拒绝：点击回调
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("扫码需要相机权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Opens this app's details page in system Settings; when the user
                            // returns, onStart checks the permission again but shows no new prompt
                            // because isFirst is already false.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the EasyPermissions callbacks below would never run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        for (String s : list) {
            SPUtils.getInstance().save(s, true);
        }
        openCamera();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        for (String s : list) {
            // A saved false switches the next prompt to the Settings branch.
            SPUtils.getInstance().save(s, false);
        }
    }

    @OnClick({R.id.flashing_light_Layout, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Taps arriving too soon after the previous one are ignored.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                //关闭当前界面
                finish();
                break;
            case R.id.flashing_light_Layout:
                // The branch depends on the camera's actual flash mode, not on isOpenFlashLight.
                if (isCloseFlash()) {
                    flashingLightLayout.setVisibility(View.VISIBLE);
                    flashingLightImage.setImageResource(R.drawable.flashing_light_open);
                    flashingLightStateTv.setText(R.string.scan_2);
                    mZXingView.openFlashlight(); // 打开闪光灯
                    isOpenFlashLight = true;
                } else {
                    mZXingView.closeFlashlight(); // 关闭闪光灯
                    flashingLightImage.setImageResource(R.drawable.flashing_light_close);
                    flashingLightStateTv.setText(R.string.scan_1);
                    isOpenFlashLight = false;
                }
                break;
            default:
        }
    }

    private boolean hasSystemFeature() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private boolean isCloseFlash() {
        // Reads the flash mode from the live camera parameters, so it is only meaningful while the
        // camera is open.
        return mZXingView.getCamera().getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void delayScan() {
        // Waits 3000 ms before resuming recognition, giving the user time to read the toast and
        // move the code away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field can be null if the view bindings were cleared before the delay ran
                // out.
                if (mZXingView != null) {
                    mZXingView.startSpot(); // 开始识别
                }
            }
        }, 3000);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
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
    public void unRegisterCardSuccess(HashMap<String, String> mapResult) {
        // A transStatus of "1", compared case-insensitively, counts as success; any other status
        // shows the server message and rescans.
        if (mapResult.get("transStatus").equalsIgnoreCase("1")) {
            toast(mapResult.get("msg"));
            finish();
        } else {
            toast(mapResult.get("msg"));
            delayScan();
        }
    }

    @Override
    public void unRegisterCardFail(String errorInfo) {
        // A failed request also restarts scanning, so the user can try again without leaving the
        // screen.
        toast(errorInfo);
        delayScan();
    }
}
