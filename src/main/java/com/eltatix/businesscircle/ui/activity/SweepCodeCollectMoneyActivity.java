/*
 * Collects payment of the amount passed in the launching intent by scanning a code with the camera
 * and sending it to the presenter, then shows the outcome and closes. onStart opens the camera
 * when camera permission is held; otherwise it shows a permission dialog once. The ZXing delegate
 * pauses spotting on each decoded result and hands it, with the amount, to the presenter. A
 * definite result finishes the screen. An unknown result starts polling by merchant sequence
 * number every three seconds through mHandler and mRunnable, bounded by mCount. The
 * ambient-brightness callback drives the dark-scene tip and the visibility of the flashlight
 * toggle.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera.Parameters;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.SweepCodeBScanCModel;
import com.eltatix.businesscircle.model.SwwpCodeBScanCResultModel;
import com.eltatix.businesscircle.module.contract.SweepCodeCollectionMoneyContract;
import com.eltatix.businesscircle.module.presenter.SweepCodeCollectionMoneyPresenterImple;
import com.eltatix.businesscircle.util.BeepUtil;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.util.qrcode.ZXingView;
import com.eltatix.businesscircle.util.qrcode.core.QRCodeView;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SweepCodeCollectMoneyActivity extends BaseMvpActivity<SweepCodeCollectionMoneyContract.IPresenter> implements SweepCodeCollectionMoneyContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.money_tv)
    AppCompatTextView moneyTv;
    @BindView(R.id.flashing_light_image)
    AppCompatImageView flashingLightImage;
    @BindView(R.id.flashing_light_state_tv)
    AppCompatTextView flashingLightStateTv;
    @BindView(R.id.flashing_light_Layout)
    LinearLayout flashingLightLayout;

    /**
     * Intent key for the amount. It is read as a double, and 0 is used when the extra is absent.
     */
    public static final String EXTRA_AMOUNT = "EXTRA_AMOUNT";
    BeepUtil beepUtil;

    /**
     * onStart runs every time the screen returns to the foreground, for example after visiting
     * system settings, so this flag limits the permission dialog to the first start of this
     * activity instance.
     */
    private boolean isFirst = true;
    /**
     * Set only by the flash toggle. When the scene turns bright, the toggle stays visible while
     * this is true so the user can still switch the light off.
     */
    private boolean isOpenFlashLight;

    double mAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweepcode_collectmoney;
    }

    @Override
    protected SweepCodeCollectionMoneyContract.IPresenter createPresenter() {
        return new SweepCodeCollectionMoneyPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        beepUtil = new BeepUtil(this);
        // The same amount is shown here and later sent with each scanned code in
        // onScanQRCodeSuccess.
        mAmount = getIntent().getDoubleExtra(EXTRA_AMOUNT, 0);
        moneyTv.setText(String.format("¥ %s", DecimalFormatUtil.format(mAmount)));
        mZXingView.setDelegate(mDelegate);
        // Multiplication happens before integer division, so a 1080-pixel-wide window gives 1080 *
        // 3 / 5 = 648 pixels for the scan box.
        int rectWidth = DisplayUtil.getWindowWidth(this) * 3 / 5;
        mZXingView.getScanBoxView().setRectWidth(rectWidth);
    }

    /**
     * The camera must be started before spotting begins. onStop stops it, and onStart or a
     * permission grant calls this again.
     */
    private void openCamera() {
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (EasyPermissions.hasPermissions(SweepCodeCollectMoneyActivity.this, Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            // Without permission, the dialog appears only on the first start. Later starts do
            // nothing until permission is granted.
            if (isFirst) {
                checkAppIsNotiKFEnabled();
                isFirst = false;
            }
        }
    }

    private void checkAppIsNotiKFEnabled() {
        // The saved flag for the camera permission defaults to true and becomes false once
        // onPermissionsDenied records a denial. The first case asks for permission in the app, in
        // a dismissible dialog.
        if (SPUtils.getInstance().get(Manifest.permission.CAMERA, true)) {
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
                            EasyPermissions.requestPermissions(SweepCodeCollectMoneyActivity.this, "应用程序需要获取一些权限,才能正常访问",
                                    CommonTools.RC_CAMERA_PERM, Manifest.permission.CAMERA);
                            dialog.dismiss();
                        }
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // After a recorded denial, the dialog cannot be dismissed by touching outside or
            // pressing back, and it sends the user to this app's system details page to grant
            // camera access manually.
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
                            // 跳转到应用详情设置页
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" URI carrying this app's package name selects which app's
                            // details page the settings screen opens.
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
    protected void onStop() {
        // The camera is released whenever the screen is no longer visible, and onStart reopens it
        // if permission is held.
        mZXingView.stopCamera();
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        mZXingView.stopCamera();
        // This also cancels any pending result poll, so a query cannot fire after the activity is
        // gone.
        stopHandle();
        super.onDestroy();

    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    private QRCodeView.Delegate mDelegate = new QRCodeView.Delegate() {
        @Override
        public void onScanQRCodeSuccess(String result) {
            // Spotting stops so the same code is not decoded and submitted again while the request
            // is in flight. delayScan restarts it if the request fails.
            mZXingView.stopSpot();
            beepUtil.playAndVibrate();
            XLog.v("扫描结果:" + result);
            presenter.bScanC(result, mAmount);
        }

        @Override
        public void onCameraAmbientBrightnessChanged(boolean isDark) {
            if (isDark) {
                String tipStr = mZXingView.getScanBoxView().getTipText();
                // The contains check keeps repeated dark callbacks from appending the tip more
                // than once.
                if (!tipStr.contains("\n环境过暗，请打开闪光灯")) {
                    mZXingView.getScanBoxView().setTipText(tipStr + "\n环境过暗，请打开闪光灯");
                }
                // The flash toggle is shown only on devices that report a camera flash.
                if (hasSystemFeature()) {
                    flashingLightLayout.setVisibility(View.VISIBLE);
                }
            } else {
                String tipStr = mZXingView.getScanBoxView().getTipText();
                if (tipStr.contains("\n环境过暗，请打开闪光灯")) {
                    // Cutting at the tip's first index drops the tip and anything after it,
                    // restoring the text as it was before the tip was appended.
                    tipStr = tipStr.substring(0, tipStr.indexOf("\n环境过暗，请打开闪光灯"));
                    mZXingView.getScanBoxView().setTipText(tipStr);
                }
                // When the scene is bright, the toggle is hidden unless the flash is on, since the
                // user would otherwise have no way to turn the light off.
                flashingLightLayout.setVisibility(isOpenFlashLight ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            toast("打开相机出错,请允许应该访问相机权限");
        }
    };


    @OnClick({R.id.flashing_light_Layout, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Clicks that the utility reports as too fast are ignored, so a double tap cannot toggle
        // the flash twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.flashing_light_Layout:
                // The flash state is read from the camera itself rather than from
                // isOpenFlashLight, so the toggle follows the real hardware mode.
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
            default:
                break;
        }
    }

    private boolean hasSystemFeature() {
        // 判断设备是否支持闪光灯
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private boolean isCloseFlash() {
        // Returns true only when the camera's current flash mode equals FLASH_MODE_OFF. Any other
        // mode, such as torch, counts as on.
        boolean isCloseFlash = false;
        Parameters p = mZXingView.getCamera().getParameters();
        if (p.getFlashMode().equals(Parameters.FLASH_MODE_OFF)) {
            isCloseFlash = true;
        }
        return isCloseFlash;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        for (String perm : perms) {
            // Each result is stored under the permission name. checkAppIsNotiKFEnabled reads it
            // later to choose between the in-app request and the settings page.
            SPUtils.getInstance().save(perm, true);
        }
        openCamera();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        for (String perm : perms) {
            SPUtils.getInstance().save(perm, false);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void bScanCSuccess(SweepCodeBScanCModel model) {

        // Status 0 means the outcome is not known yet, so it must be confirmed by querying with
        // the merchant sequence number. Without that number, the screen cannot poll and gives up.
        // Statuses other than 0, 1 and 2 fall through every branch and leave the screen as it is.
        if (model.getTransStatus() == 0) { //未知
            XLog.v("收款失败:" + model.getMsg());
            //查询收款结果
            mMerSeqNo = model.getMerSeqNo();
            if (!TextUtils.isEmpty(mMerSeqNo)) {
                // The first query is sent immediately. Only a failed or still-unknown reply
                // schedules further queries through mHandler.
                presenter.bScanCQueryResult(mMerSeqNo);
            } else {
                toastError(model.getMsg());
                finish();
            }
        } else if (1 == model.getTransStatus()) { //成功
            cashierSuccess();
        } else if (2 == model.getTransStatus()) { //失败
            toastError(model.getMsg());
            finish();
        }
    }

    @Override
    public void bScanCFail(String message) {
        // A failed charge request leaves the screen open and resumes spotting after three seconds,
        // so the user can present the code again.
        delayScan();
    }

    /**
     * Counts the retries already posted. It is shared by bScanCQueryResultFail and queryError, so
     * both paths draw on one retry budget.
     */
    private int mCount;

    int maxMillis = 1000 * 15;
    int mDelayMillis = 1000 * 3;

    @Override
    public void bScanCQueryResultFail(String message) {
        // Retries continue while 15000 is greater than mCount * 3000: counts 0 through 4 give 0 to
        // 12000 and post a retry, while count 5 gives 15000 and ends polling. This makes at most
        // five delayed queries about three seconds apart.
        if (maxMillis > mCount * mDelayMillis) {
            mHandler.postDelayed(mRunnable, mDelayMillis);
            mCount++;
        } else {
            toastError(TextUtils.isEmpty(message) ? "收款失败" : message);
            stopHandle();
            finish();
        }
    }

    /**
     * Re-runs the result query for the stored sequence number. It is skipped when the number is
     * empty.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(mMerSeqNo)) {
                presenter.bScanCQueryResult(mMerSeqNo);
            }
        }
    };

    /**
     * Created together with the activity, so it is bound to that thread's looper and the delayed
     * queries run there.
     */
    private Handler mHandler = new Handler();
    private String mMerSeqNo;

    @Override
    public void bScanCQueryResultSuccess(SwwpCodeBScanCResultModel model) {
        // An unknown status on a query reply counts against the same retry limit as a failed
        // query.
        if (model.getTransStatus() == 0) { //未知
            queryError(model);
        } else if (model.getTransStatus() == 1) { //成功
            cashierSuccess();
        } else if (model.getTransStatus() == 2) { //失败
            toastError(TextUtils.isEmpty(model.getMsg()) ? "收款失败" : model.getMsg());
            stopHandle();
            finish();
        }
    }

    private void queryError(SwwpCodeBScanCResultModel model) {
        if (maxMillis > mCount * mDelayMillis) {
            mHandler.postDelayed(mRunnable, mDelayMillis);
            mCount++;
        } else {
            toastError(TextUtils.isEmpty(model.getMsg()) ? "收款失败" : model.getMsg());
            stopHandle();
            finish();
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

    private void delayScan() {
        // A fresh handler is used here, so stopHandle, which removes only mRunnable, does not
        // cancel this restart. The null check covers the view field being cleared before the three
        // seconds pass.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mZXingView != null) {
                    mZXingView.startSpot();
                }
            }
        }, 3000);
    }

    /**
     * Called on every terminal failure path and in onDestroy. It hides the loading dialog and
     * drops any queued result query.
     */
    private void stopHandle() {
        dismissDialog();
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    private void cashierSuccess() {
        toastSuccess("收款成功");
        // Posted sticky so a receiver that registers after this screen finishes still gets the
        // cashier-success event.
        EventBusUtil.sendStickyEvent(new MessageEvent<>(CommonTools.EVENT_CODE_CASHIER_SUCCESS, null));
        finish();
    }
}
