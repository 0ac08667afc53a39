/*
 * Shows a bind QR code for the merchant's shop and lets the user save it to the gallery or fetch a
 * fresh one. initData reads "code" and "qrcode" from the intent extras and hands the content to
 * generateQrcode, which encodes a bitmap inside an Observable composed with
 * CommonSchedulers.io_main() and sets it on iv_code when that stream completes. Tapping tv_anew
 * asks the presenter for new content using the stored code, and WxBindCodeSuccess stores that
 * content and renders it again. Saving needs storage permission: each grant or denial is recorded
 * per permission in SPUtils, and a recorded false sends the user to the app settings page instead
 * of asking again.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.SettingContract;
import com.eltatix.businesscircle.module.presenter.SettingPresenterImple;
import com.eltatix.businesscircle.util.CommonSchedulers;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.ImageUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.qrcode.QRCodeEncoder;
import com.eltatix.businesscircle.util.qrcode.core.BGAQRCodeUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.square.SquareImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WxBindActivity extends BaseMvpActivity<SettingContract.IPresenter>
        implements SettingContract.IView, EasyPermissions.PermissionCallbacks {
    /**
     * Filled in by WxBindActivity_ViewBinding, which throws if any of these ids is missing from
     * the layout; its unbind sets them all back to null.
     */
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_code)
    SquareImageView iv_code;
    @BindView(R.id.tv_mchname)
    AppCompatTextView tv_mchname;
    @BindView(R.id.lin_code)
    LinearLayout lin_code;
    /**
     * 二维码bitmap
     */
    private Bitmap qrBitmap;
    /**
     * 二维码内容
     */
    private String qrcode;
    /**
     * 绑定码
     */
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxbind;
    }

    @Override
    protected SettingContract.IPresenter createPresenter() {
        return new SettingPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_wxbind);
        // The transparent toolbar background lets the screen's own background show behind the
        // title.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        tv_mchname.setText(UserInfoUtil.getInstance().getMechantShopName());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without extras, code and qrcode stay null, so no QR code is drawn, savePicture returns
        // early, and a tap on tv_anew passes a null code to the presenter.
        if (getIntent().getExtras() != null) {
            code = getIntent().getExtras().getString("code");
            qrcode = getIntent().getExtras().getString("qrcode");
            generateQrcode(qrcode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.toolbarBack, R.id.tv_save, R.id.tv_anew})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            //拦截重复点击事件
            return;
        }
        // Handles only the three ids listed in @OnClick; any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.tv_save:
                // If storage permission is already held, the picture is saved at once with no
                // dialog.
                if (EasyPermissions.hasPermissions(this, CommonTools.PER_STORAGE)) {
                    savePicture();
                } else {
                    // The default of true means a permission never recorded counts as still
                    // askable. Only a false written by onPermissionsDenied for either permission
                    // leads to the settings dialog below.
                    if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                            && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)) {
                        //请求存储权限
                        checkAppIsNotiLocationEnabled();
                    } else {
                        //用户勾选了，不再询问
                        new MessageDialog.Builder(this)
                                .setTitle(R.string.alert_dialog_title_2)
                                .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                                // 确定按钮文本
                                .setConfirm(R.string.alert_dialog_confirm_19)
                                .setCancel(R.string.alert_dialog_cancel_20)
                                // 点击对话框外部不关闭
                                .setCanceledOnTouchOutside(false)
                                // 不能点击Back键
                                .setCancelable(false)
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // 跳转到应用详情设置页
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // A "package" URI with this app's own package name makes
                                        // the settings intent open this app's details page, where
                                        // storage access can be switched on by hand.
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
                break;
            case R.id.tv_anew:
                // Reuses the code from the intent extras; the reply arrives in WxBindCodeSuccess
                // or WxBindCodeFail.
                presenter.getWxBindCode(code);
                break;
        }
    }

    /**
     * 提示并请求存储权限
     */
    private void checkAppIsNotiLocationEnabled() {
        // Unlike the settings dialog, this one can be dismissed by Back or an outside touch.
        // Confirm starts the system request with RC_READ_WRITE_PERM, and the answer comes back
        // through onRequestPermissionsResult.
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                // 确定按钮文本
                .setConfirm(R.string.alert_dialog_confirm_19)
                .setCancel(R.string.alert_dialog_cancel_20)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // 进行权限请求
                        EasyPermissions.requestPermissions(WxBindActivity.this, getString(R.string.rationale_storage),
                                CommonTools.RC_READ_WRITE_PERM, CommonTools.PER_STORAGE);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 保存二维码
     */
    private void savePicture() {
        // A null qrcode means nothing has been rendered yet. The saved image is the whole lin_code
        // layout turned into a bitmap, not qrBitmap alone.
        if (qrcode == null) return;

        //将布局转成bitmap保存
        ImageUtil.saveImageToGallery(this, ImageUtil.viewToBitmap(lin_code));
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
    public void WxBindCodeSuccess(String qrCode) {
        // A null reply is ignored, so the QR code already on screen stays in place.
        if (qrCode != null) {
            qrcode = qrCode;
            generateQrcode(qrCode);
        }
    }

    @Override
    public void WxBindCodeFail(String error) {
        // The empty-string prefix turns a null error into the text "null" rather than passing null
        // to the toast.
        ToastUtils.show("" + error);
    }

    /**
     * 生成二维码
     *
     * @param content 二维码内容
     */
    private void generateQrcode(final String content) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // The logo comes from a vector drawable; if it converts to null, the code is
                // encoded without a logo instead.
                Bitmap logoBitmap = ImageUtil.getVectorToBitmap(getApplicationContext(), R.drawable.logo);// 获取logo图片，非必填
                if (logoBitmap != null) {
                    // Either way the bitmap is 200 dp on each side, converted to pixels for this
                    // activity's display, black on white.
                    qrBitmap = QRCodeEncoder.syncEncodeQRCode(content,
                            BGAQRCodeUtil.dp2px(WxBindActivity.this, 200),
                            Color.BLACK,
                            Color.WHITE,
                            logoBitmap);
                } else {
                    qrBitmap = QRCodeEncoder.syncEncodeQRCode(content,
                            BGAQRCodeUtil.dp2px(WxBindActivity.this, 200),
                            Color.BLACK);
                }
                // The bitmap travels through the qrBitmap field, not onNext: completion tells the
                // observer to read the field. On null the stream errors with a message, and
                // onError does nothing, so iv_code keeps its old image.
                if (qrBitmap != null) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("二维码创建失败"));
                }
            }
        })
                .compose(CommonSchedulers.io_main())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Reads qrBitmap, which the subscribe body assigned before it called
                        // onComplete.
                        iv_code.setImageBitmap(qrBitmap);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted and
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 设置权限请求结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Recording true keeps later taps on the request path; the save that prompted the request
        // then runs.
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, true);
        }
        savePicture();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Recording false makes the next save tap show the dialog that leads to app settings
        // instead of the system prompt.
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, false);
        }
    }
}
