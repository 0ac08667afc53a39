/*
 * Shows the QR code for the content passed in the intent, with its number and the merchant shop
 * name, and lets the user save the framed code to the gallery. initData reads the extras, fills
 * the labels and starts generateQrcode, which encodes the content into qrBitmap and sets it on the
 * image once the observable completes. The save button runs a storage-permission flow. If the
 * permissions are held, the card is saved at once. If neither is recorded as denied, a rationale
 * dialog leads to an EasyPermissions request; otherwise a dialog opens the app's settings page.
 * Each result is stored in SPUtils under the permission name, and that stored flag picks the
 * branch on the next tap.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.util.CommonSchedulers;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.ImageUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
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

/**
 * Implements EasyPermissions.PermissionCallbacks so that the forwarded permission results arrive
 * in onPermissionsGranted and onPermissionsDenied.
 */
public class CollectionToolsQrCodeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = CollectionToolsQrCodeActivity.class.getSimpleName();

    /**
     * The bound view fields are package-private because CollectionToolsQrCodeActivity_ViewBinding
     * assigns them directly from outside this class.
     */
    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.number_tv)
    AppCompatTextView numberTv;
    @BindView(R.id.qrcodeImage)
    SquareImageView qrcodeImage;
    @BindView(R.id.borderView)
    CardView borderView;
    @BindView(R.id.save_to_album_btn)
    MaterialButton saveToAlbumBtn;
    @BindView(R.id.mchName)
    TextView mchName;

    /**
     * Intent extra keys read in initData: EXTRA_URL carries the text encoded into the QR code and
     * EXTRA_NUMBER the label shown above it.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_NUMBER = "extra_number";
    /**
     * Written inside generateQrcode's observable and read back in onComplete; stays null when
     * encoding fails.
     */
    private Bitmap qrBitmap; //二维码图片
    String qrNumber;
    private String mCodeContent;//二维码内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collectiontools_qrcode;
    }


    /**
     * Runs the base toolbar setup first, then restyles it for this screen with a white back icon
     * and title on color31.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarBack.setImageResource(R.drawable.back_white);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitle.setText(R.string.toolbar_qrcode_collection);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color31));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Either extra may be absent: a missing number is formatted by String.format as NO.null,
        // and a missing URL reaches the encoder as null.
        mCodeContent = getIntent().getStringExtra(EXTRA_URL);
        qrNumber = getIntent().getStringExtra(EXTRA_NUMBER);
        XLog.d(qrNumber + "---------------");
        numberTv.setText(String.format("NO.%s", qrNumber));

        // Concatenating "" yields a String even when the shop name is null, in which case the text
        // null is shown.
        mchName.setText(UserInfoUtil.getInstance().getMechantShopName() + "");

        // Must come after mCodeContent is assigned, since the encoder reads that field.
        generateQrcode();
    }


    @OnClick({R.id.save_to_album_btn, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Drops taps that SingleClickUtil reports as too quick, in addition to the debouncing
        // listener the binding installs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.save_to_album_btn:
                // When both storage permissions are already held, the card is saved straight away
                // and no dialog appears.
                if (EasyPermissions.hasPermissions(this, CommonTools.PER_STORAGE)) {
                    savePicture();
                } else {
                    //读写权限未被拒绝过时先说明再申请，否则引导到应用设置页
                    if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true) && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)) {
                        checkAppIsNotiLocationEnabled();
                    } else {
                        // Once either permission is stored as denied, this non-cancelable dialog
                        // does not request again; confirming opens the system app-details page
                        // instead, and cancelling simply closes it.
                        new MessageDialog.Builder(this)
                                .setTitle(R.string.alert_dialog_title_2)
                                .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                                .setConfirm(R.string.alert_dialog_confirm_19)
                                .setCancel(R.string.alert_dialog_cancel_20)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // A package-scheme URI with this app's package name points
                                        // the settings intent at this app's own details page.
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
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    /**
     * Cancelable rationale dialog. Confirming requests PER_STORAGE with RC_READ_WRITE_PERM. The
     * answer comes back through onRequestPermissionsResult.
     */
    private void checkAppIsNotiLocationEnabled() {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                .setConfirm(R.string.alert_dialog_confirm_19)
                .setCancel(R.string.alert_dialog_cancel_20)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        EasyPermissions.requestPermissions(CollectionToolsQrCodeActivity.this,
                                getString(R.string.rationale_storage),
                                CommonTools.RC_READ_WRITE_PERM,
                                CommonTools.PER_STORAGE);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * The bitmap is never passed through onNext: the emitter either completes or errors, and
     * onComplete reads the result from qrBitmap. The thread the encoding runs on is set by the
     * CommonSchedulers.io_main() transformer.
     */
    private void generateQrcode() {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {

                // When the vector logo converts to a bitmap, it is embedded in a black-on-white
                // code; otherwise a plain black code is made. Both branches use a side of 200 dp
                // converted by BGAQRCodeUtil.dp2px.
                Bitmap logo = ImageUtil.getVectorToBitmap(getApplicationContext(), R.drawable.logo);
                if (logo != null) {
                    //参2为二维码图片的大小(单位为像素)
                    qrBitmap = QRCodeEncoder.syncEncodeQRCode(mCodeContent, BGAQRCodeUtil.dp2px(CollectionToolsQrCodeActivity.this, 200), Color.BLACK, Color.WHITE, logo);
                } else {
                    //生成黑色二维码
                    qrBitmap = QRCodeEncoder.syncEncodeQRCode(mCodeContent, BGAQRCodeUtil.dp2px(CollectionToolsQrCodeActivity.this, 200), Color.BLACK);
                }

                // A null bitmap becomes an error, which the observer ignores, so the image view
                // stays empty.
                if (qrBitmap != null) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("二维码创建失败"));
                }
            }
        }).compose(CommonSchedulers.io_main())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // qrBitmap is non-null here, because completion is only signaled after the
                        // null check.
                        qrcodeImage.setImageBitmap(qrBitmap);
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions turns the raw result into calls to onPermissionsGranted
        // and onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        XLog.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        // Storing true for each granted permission keeps later taps off the settings-dialog
        // branch; saving then follows without checking requestCode.
        for (String perm : perms) {
            SPUtils.getInstance().save(perm, true);
        }
        savePicture();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        XLog.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Storing false here switches later taps to the dialog that opens the app settings.
        for (String perm : perms) {
            SPUtils.getInstance().save(perm, false);
        }
    }

    /**
     * Saves a bitmap rendered from the whole borderView card rather than qrBitmap alone, so the
     * saved image matches what the card shows; nothing is saved while borderView is null.
     */
    private void savePicture() {
        if (borderView != null) {
            ImageUtil.saveImageToGallery(CollectionToolsQrCodeActivity.this, ImageUtil.viewToBitmap(borderView));
        }
    }
}
