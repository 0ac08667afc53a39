/*
 * Scans a code with the camera through ZXingView and either redeems it or returns it to the
 * caller, depending on the "type" extra. With type 0 the scanned text becomes a coupon pickup code
 * sent to the presenter, and both the success and the failure callback toast and finish. Any other
 * type returns the text as a RESULT_OK "result" extra. The camera opens on each onStart once
 * camera permission is held and stops in onStop. A per-permission flag in SPUtils, written by the
 * permission callbacks, decides whether the prompt asks through the system dialog or sends the
 * user to the app settings page. A flashlight toggle appears when the scene is dark and the device
 * has a flash.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.CouponDto;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.util.BeepUtil;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.util.qrcode.ZXingView;
import com.eltatix.businesscircle.util.qrcode.core.QRCodeView;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CheckSalesScanActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.flashing_light_image)
    AppCompatImageView flashingLightImage;
    @BindView(R.id.flashing_light_state_tv)
    AppCompatTextView flashingLightStateTv;
    @BindView(R.id.flashing_light_Layout)
    LinearLayout flashingLightLayout;
    /**
     * 0 redeems the scanned code; any other value hands it back to the caller.
     */
    private int type = 0;
    /**
     * Limits the permission prompt to the first onStart of this instance. Coming back from the
     * settings page without granting therefore does not prompt again.
     */
    private boolean isFirst = true;
    BeepUtil beepUtil;
    /**
     * True while the torch is on. It keeps the toggle visible after the scene brightens so the
     * torch can still be switched off.
     */
    private boolean isOpenFlashLight;
    BaseDialog agreementDialog;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_check_sales;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        beepUtil = new BeepUtil(this);
        mZXingView.setDelegate(mDelegate);
        int windowWidth = DisplayUtil.getWindowWidth(this);
        // The scan box is 3/5 of the window width, in integer pixels; for example, 1080 * 3 / 5 =
        // 648.
        mZXingView.getScanBoxView().setRectWidth(windowWidth * 3 / 5);
    }

    private void openCamera() {
        // The camera must be started before recognition begins; both calls run again on every
        // onStart because onStop stops the camera.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Permission is checked on every start, so granting it in the settings page and returning
        // opens the camera here.
        boolean hasCameraPermission = EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
        if (hasCameraPermission) {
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
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.stopCamera();
        super.onDestroy();
    }

    /**
     * 振动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    private void checkAppIsNotiKFEnabled() {
        // The flag defaults to true when nothing is stored. onPermissionsDenied writes false, so
        // once the user has denied, later prompts take the settings-page branch instead of the
        // system dialog.
        boolean isRequestPermission = SPUtils.getInstance().get(Manifest.permission.CAMERA, true);
        if (isRequestPermission) {
            // Dismissible prompt; confirming shows the system permission dialog, whose outcome
            // comes back through onRequestPermissionsResult.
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
                            // The request code is not checked in the callbacks, so any grant opens
                            // the camera.
                            EasyPermissions.requestPermissions(CheckSalesScanActivity.this, "应用程序需要获取一些权限,才能正常访问", CommonTools.RC_CAMERA_PERM, Manifest.permission.CAMERA);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // Non-dismissible prompt used after a denial. Confirming opens this app's details page
            // in system settings so the permission can be granted there.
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
                            // A "package" scheme URI with this app's package name selects its own
                            // details page.
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        for (String permission : perms) {
            // Saving true keeps any later prompt on the system-dialog branch.
            SPUtils.getInstance().save(permission, true);
        }
        // onStart has already run by the time the grant arrives, so the camera is opened here
        // directly.
        openCamera();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, false);
        }
    }

    @OnClick({R.id.toolbarBack, R.id.flashing_light_Layout})
    public void onViewClicked(View view) {
        // Taps that come too fast on the same view are ignored.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.flashing_light_Layout:
                // The current flash mode is read from the camera's parameters rather than from
                // isOpenFlashLight. If it is off, the torch is turned on and the toggle is forced
                // visible.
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
        }
    }

    /**
     * 扫码回调
     */
    private QRCodeView.Delegate mDelegate = new QRCodeView.Delegate() {
        @Override
        public void onScanQRCodeSuccess(String result) {
            // Recognition stops at the first result, so the same code is not reported again while
            // the request runs or before the screen finishes.
            mZXingView.stopSpot();
            beepUtil.playAndVibrate();
            XLog.v("扫描结果:" + result);
            if (type == 0) {
                // The scanned text is sent as the pickup code. The outcome arrives in
                // TaskCouponSuccess or TaskCouponFail, and both close the screen.
                CouponDto couponDto = new CouponDto();
                couponDto.setPickupCode(result);
                presenter.TaskCoupon(couponDto);
            } else {
                // Any type other than 0 returns the raw scanned text to the calling activity under
                // "result".
                Intent intent = new Intent();
                intent.putExtra("result", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onCameraAmbientBrightnessChanged(boolean isDark) {
            String tipText = mZXingView.getScanBoxView().getTipText();
            // The darkness hint is appended to and removed from the existing tip text as a suffix.
            String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
            if (isDark) {
                // The contains check keeps repeated dark callbacks from appending the hint more
                // than once.
                if (!tipText.contains(ambientBrightnessTip)) {
                    mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
                }
                // The toggle is shown only on devices that report a camera flash.
                if (hasSystemFeature()) {
                    flashingLightLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (tipText.contains(ambientBrightnessTip)) {
                    // Cutting at the hint's index restores the tip text as it was before the hint
                    // was appended.
                    tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                    mZXingView.getScanBoxView().setTipText(tipText);
                }
                // Once the scene is bright, the toggle is hidden unless the torch is on.
                flashingLightLayout.setVisibility(isOpenFlashLight ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            toast("打开相机出错,请允许应该访问相机权限");
        }
    };

    /**
     * 获取系统模块，判断是否有闪光灯
     */
    private boolean hasSystemFeature() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 判断闪光灯是关闭状态
     */
    private boolean isCloseFlash() {
        Camera.Parameters params = mZXingView.getCamera().getParameters();
        String flashMode = params.getFlashMode();
        return flashMode.equals(Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * 延迟扫码
     */
    private void delayScan() {
        // Resumes recognition after 3000 ms. The null check skips the restart if the view field
        // has already been cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mZXingView != null) {
                    mZXingView.startSpot();
                }
            }
        }, 3000);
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
    public void TaskCouponSuccess(BaseResponse response) {
        // The server's message is shown, then the screen closes; one scan allows one redemption
        // attempt.
        toast(response.msg);
        finish();
    }

    @Override
    public void TaskCouponFail(String errorMsg) {
        toast(errorMsg);
        finish();
    }
}
