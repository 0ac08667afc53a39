/*
 * Displays a collection QR code for the record whose "id" arrives in the intent extras, and lets
 * the user save the card to the gallery. initToolbar reads the id and asks the presenter for
 * details. QrDetailSuccess fills the texts and encodes the returned url, with the rasterized logo,
 * into the QR image. The save button needs both storage permissions. Without them, a dialog either
 * requests the permissions or opens the app's settings page, depending on per-permission flags
 * that the permission callbacks store in SPUtils. A second save route writes a PNG on a worker
 * thread and posts its path to a main-thread Handler for media registration.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.util.ImageUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.qrcode.QRCodeEncoder;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class CollectionOrderQrActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.saveView)
    LinearLayout saveView;
    @BindView(R.id.mAccImg2)
    ImageView mAccImg2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.idStr)
    TextView idStr;
    @BindView(R.id.mchName)
    TextView mchName;

    /**
     * Record id from the "id" extra. Bundle.getInt yields 0 when the key is absent.
     */
    private int id;
    /**
     * Last QR image produced by QrDetailSuccess. It stays null until then, and is null again if
     * encoding fails.
     */
    Bitmap qrBitmap = null;
    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_order_qr;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar() {
        toolbarRightImg.setVisibility(View.GONE);
        if (getIntent() != null) {
            id = getIntent().getExtras().getInt("id");
        }
        // The result comes back through QrDetailSuccess or QrDetailFail, so id must be read before
        // this call.
        presenter.QrDetail(id);
    }

    /**
     * Returns a bitmap for a drawable resource. Above API 21 the drawable is drawn onto a canvas
     * at its intrinsic size, which also works for vector XML that BitmapFactory cannot decode. On
     * API 21 and below, the resource is decoded directly as a raster image.
     */
    public static Bitmap getVectorToBitmap(Context context, int drawableId) {
        Bitmap bm = null;
        if (Build.VERSION.SDK_INT > 21) {
            // VectorDrawable矢量图
            Drawable drawable = context.getDrawable(drawableId);
            bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            // Bounds must cover the whole canvas before draw; with the default empty bounds
            // nothing would be painted.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            // 位图
            bm = BitmapFactory.decodeResource(context.getResources(), drawableId);
        }
        return bm;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.toolbarBack, R.id.add_btn})
    public void onViewClicked(View view) {
        // Repeated taps in quick succession are dropped so the save or finish runs once.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.add_btn:
                // Saving proceeds only when both read and write storage permissions are held;
                // otherwise the explanation dialog is shown.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    savePicture(saveView);
                } else {
                    checkAppIsNotiLocationEnabled();
                }
                break;
        }
    }

    private void checkAppIsNotiLocationEnabled() {
        // Missing flags default to true, meaning the permission has not been refused yet. For
        // example, the first tap finds no flags and takes the request branch. After a denial,
        // onPermissionsDenied stores false, and the next tap takes the settings branch.
        Boolean is_first = true;
            if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, is_first) &&
                    SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, is_first)) {
                //第一次请求权限
                new MessageDialog.Builder(this)
                        // 标题
                        .setTitle(R.string.alert_dialog_title_2)
                        // 内容
                        .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                        // 确定按钮文本
                        .setConfirm(R.string.alert_dialog_confirm_19)
                        // 取消按钮文本
                        .setCancel(R.string.alert_dialog_cancel_20)
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Confirming hands the system permission prompt both storage
                                // permissions tagged with RC_CODE.
                                EasyPermissions.requestPermissions(CollectionOrderQrActivity.this, "应用程序需要获取一些权限,才能正常访问", RC_CODE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);//读写sd卡
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

            } else {
                // At least one permission was stored as refused, so this dialog cannot be
                // dismissed by tapping outside or pressing back, and its confirm button leads to
                // system settings instead.
                new MessageDialog.Builder(this)
                        // 标题
                        .setTitle(R.string.alert_dialog_title_2)
                        // 内容
                        .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                        // 确定按钮文本
                        .setConfirm(R.string.alert_dialog_confirm_19)
                        // 取消按钮文本
                        .setCancel(R.string.alert_dialog_cancel_20)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                //第二次请求某一个权限
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" URI built from this app's package name makes the
                                // settings screen open on this app's detail page.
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

        /**
         * Renders the view as currently drawn into a bitmap through ImageUtil and stores that in
         * the gallery; a null view saves nothing.
         */
        private void savePicture( View view){
            if(view!=null){
                ImageUtil.saveImageToGallery(this,ImageUtil.viewToBitmap(view));
            }
        }

        @Override
        public void QrDetailSuccess (HashMap<String, Object> map){
            toolbarTitle.setText(map.get("title").toString());
            title.setText(map.get("title").toString());
            // The number is shown with a prefix, so an idStr of 1024 appears as "No.1024".
            idStr.setText("No."+map.get("idStr").toString());
            mchName.setText(map.get("mchName").toString());
            Bitmap bitmap = getVectorToBitmap(this, R.drawable.logo);
            // The QR side is 173 pt converted to pixels for the current screen, with black modules
            // and the logo bitmap handed to the encoder. A null result shows an error toast and
            // leaves the image view unchanged.
            qrBitmap = QRCodeEncoder.syncEncodeQRCode(map.get("url").toString(), AutoSizeUtils.pt2px(this, 173), Color.BLACK, bitmap);
            if (qrBitmap != null) {
                mAccImg2.setImageBitmap(qrBitmap);
            } else {
                toastError("创建失败！");
            }

        }

        @Override
        public void QrDetailFail (String message){
            toast(message);
        }


        /**
         * The view must already be laid out, since createBitmap rejects a zero width or height.
         * The bitmap matches the view's current size and is saved under the name "jykQr".
         */
        private void createViewBitmap (View v){
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
            saveMyBitmap("jykQr", bitmap);
        }

        // 保存完成后将图片加入图库并通知媒体扫描
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String path = (String) msg.obj;
                String[] split = path.split("/");
                // The last path segment becomes the gallery title, e.g.
                // ".../DCIM/Camera/jykQr.png" gives "jykQr.png".
                String fileName = split[split.length - 1];

                try {
                    MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(),
                            path, fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The scan broadcast asks the media scanner to index the file at its path,
                // alongside the MediaStore insert above.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+path));
                sendBroadcast(intent);
                toastSuccess("图片保存图库成功");
            }
        };


        /**
         * The PNG is written off the main thread to DCIM/Camera/<bitName>.png under external
         * storage. When the file already exists, createNewFile returns false and the output stream
         * truncates it, so each save replaces the previous one. I/O errors are only logged and no
         * message is sent.
         */
        private void saveMyBitmap ( final String bitName, final Bitmap mBitmap){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String path = Environment.getExternalStorageDirectory().getPath();

                    File f = new File(path + "/DCIM/Camera/" + bitName + ".png");

                    try {
                        f.createNewFile();
                        FileOutputStream fOut = new FileOutputStream(f);

                        // PNG is lossless, so the quality value of 100 is ignored by compress.
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

                        Message obtain = Message.obtain();
                        obtain.obj = f.getPath();
                        handler.sendMessage(obtain);

                        fOut.flush();
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }

        /**
         * Request code attached to the storage permission request made from the first-time dialog.
         */
        private final int RC_CODE = 134;

        @Override
        public void onPermissionsGranted ( int requestCode, List < String > perms){
            toast("设置里面设置权限成功");
            //第一次请求成功
            for (String perm : perms) {
                SPUtils.getInstance().save(perm, true);
            }
        }


        @Override
        public void onPermissionsDenied ( int requestCode, List < String > perms){
            //第一次请求失败
            for (String perm : perms) {
                SPUtils.getInstance().save(perm, false);
            }
        }


        @Override
        public void onRequestPermissionsResult ( int requestCode, String[] permissions,
        int[] grantResults){
            // The super call keeps the framework and base-class handling of the result.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                toast("设置读写手机存储权限");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                // A failure to start the settings activity is only logged, so the activity keeps
                // running.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
