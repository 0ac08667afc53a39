/*
 * Lets a merchant create an advert position with a content type chosen on a radio group (1 =
 * picture and text, 2 = link, 4 = picture only), a name, a link and an uploaded picture. Picking a
 * picture goes through a storage/camera permission check, then the picker, and returns to
 * onActivityResult, which posts the file straight to the upload endpoint with OkHttp and keeps the
 * response body in sImage. On submit, noEmpty validates and captures the inputs, a
 * MineAdvertPositionPublishJson is filled and handed to the presenter, and publishAdvertSuccess
 * returns RESULT_OK and closes. Permission grants and denials are saved in SPUtils, and the next
 * prompt reads them to decide between asking again and opening the system settings.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.http.AppUrlConfig;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.json.MineAdvertPositionPublishJson;
import com.eltatix.businesscircle.module.contract.MineAdvertPositionAddContract;
import com.eltatix.businesscircle.module.presenter.MineAdvertPositonPresenterImple;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.KeyboardUtil;
import com.eltatix.businesscircle.util.PictureSelectorUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 添加广告位
 */
public class AdvertPositionAddActivity extends BaseMvpActivity<MineAdvertPositionAddContract.IPresenter> implements MineAdvertPositionAddContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.piclink_rb)
    AppCompatRadioButton piclinkRb;
    @BindView(R.id.link_cb)
    AppCompatRadioButton linkCb;
    @BindView(R.id.pic_cb)
    AppCompatRadioButton picCb;
    @BindView(R.id.adver_name_et)
    ClearEditText adverNameEt;
    @BindView(R.id.link_ui_layout)
    LinearLayout linkuiLayout;
    @BindView(R.id.adver_link_et)
    ClearEditText adverLinkEt;
    @BindView(R.id.pic_ui_layout)
    LinearLayout picuiLayout;

    @BindView(R.id.select_picture_tip_tv)
    AppCompatTextView selectPictureTipTv;
    @BindView(R.id.select_picture_image)
    AppCompatImageView selectPictureImage;
    @BindView(R.id.submit_report_btn)
    MaterialButton submitReportBtn;

    /**
     * Current picker selection; it is passed to the picker as the preselection and replaced
     * wholesale by the picker result in onActivityResult.
     */
    List<LocalMedia> imageList = new ArrayList<>();
    /**
     * Created on the first submit that passes validation and reused afterwards; every submit
     * overwrites all four fields it sets.
     */
    private MineAdvertPositionPublishJson publishJson;
    /**
     * sTitle and sTurnUrl are refreshed from the inputs by noEmpty on each submit; sImage is set
     * only by an upload result and stays null until then, so noEmpty rejects types 1 and 4 before
     * any upload has succeeded.
     */
    private String sTitle, sTurnUrl, sImage;

    //    - contentType: 内容类型:1=图文,2=链接,4=纯图
    private int mContentType = 1;

    @Override
    protected MineAdvertPositionAddContract.IPresenter createPresenter() {
        return new MineAdvertPositonPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_advert_position_add);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Picture-only is the type in effect until the radio group reports a change.
        mContentType = 4;
        radiogroup.setOnCheckedChangeListener(onCheckedChangeListener);

        // Pre-fills the link scheme when the empty link field gains focus, so the user only types
        // the rest; text already present is left untouched.
        adverLinkEt.setOnFocusChangeListener(new View.OnFocusChangeListener() { //添加焦点变化监听
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String sLink = adverLinkEt.getText().toString();
                if (hasFocus && TextUtils.isEmpty(sLink)) {
                    adverLinkEt.setText("http://");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertposit_add;
    }

    @OnClick({R.id.select_picture_tip_tv, R.id.select_picture_image, R.id.submit_report_btn, R.id.toolbarBack, R.id.select_picture_layout})
    public void onViewClicked(View view) {
        // Repeated taps on the same view are dropped before anything else runs.
        if (SingleClickUtil.isFastClick(view)) return;
        KeyboardUtil.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.submit_report_btn:
                // noEmpty must run first: besides validating, it copies the current field text
                // into sTitle and sTurnUrl, which the setters below read.
                if (noEmpty()) {
                    if (null == publishJson) {
                        publishJson = new MineAdvertPositionPublishJson();
                    }
                    publishJson.setContentType(mContentType);
                    publishJson.setTitle(sTitle);
                    // The link text is sent for every type, including 4 where the link layout is
                    // hidden.
                    publishJson.setTurnUrl(sTurnUrl);
                    // Only types that show the picture layout publish the image; for type 2 an
                    // image uploaded earlier is replaced by an empty string.
                    publishJson.setImg((mContentType == 1 || mContentType == 4) ? sImage : "");
                    // The outcome comes back through publishAdvertSuccess or publishAdvertFail.
                    presenter.publishAdvert(publishJson);
                }
                break;
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.select_picture_tip_tv:
            case R.id.select_picture_image:
            case R.id.select_picture_layout:
                // All three permissions must already be held to open the picker; if any is
                // missing, the two-way prompt below runs instead.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    // 188 is the request code that onActivityResult matches to handle the picked
                    // image.
                    PictureSelectorUtil.ofImage(this, imageList, true, 610, 248, 610, 248, 188);

                } else {
                    checkAppIsNotiLocationEnabled();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否选中
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each type shows the input layouts that noEmpty later requires: 1 shows link and
            // picture, 2 link only, 4 picture only; an unmatched id leaves the type unchanged.
            switch (checkedId) {
                case R.id.piclink_rb://  图文选中
                    mContentType = 1;
                    linkuiLayout.setVisibility(View.VISIBLE);
                    picuiLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.link_cb: // 链接选中
                    mContentType = 2;
                    linkuiLayout.setVisibility(View.VISIBLE);
                    picuiLayout.setVisibility(View.GONE);
                    break;
                case R.id.pic_cb: // 图片选中
                    mContentType = 4;
                    linkuiLayout.setVisibility(View.GONE);
                    picuiLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * The returned data is ignored; the caller only learns of success through RESULT_OK.
     */
    @Override
    public void publishAdvertSuccess(String data) {
        toast("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void publishAdvertFail(String err) {
    }


    /**
     * Records each granted permission by name in SPUtils so checkAppIsNotiLocationEnabled can tell
     * a fresh state from an earlier denial.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, true);
        }
    }

    /**
     * A stored false makes the next prompt send the user to the system settings instead of asking
     * again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        for (String permission : perms) {
            SPUtils.getInstance().save(permission, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 二次提示授权
     */
    private void checkAppIsNotiLocationEnabled() {
        // Each flag defaults to true, so a permission never recorded counts as not denied. If no
        // permission has been recorded as denied, a cancellable dialog requests all three at
        // runtime; if any one has, a non-cancellable dialog offers only the app settings page.
        if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true) &&
                SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true) &&
                SPUtils.getInstance().get(Manifest.permission.CAMERA, true)
        ) {
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true).setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Requests all three together; the answer arrives via
                            // onRequestPermissionsResult and is stored by the callbacks above.
                            EasyPermissions.requestPermissions(AdvertPositionAddActivity.this, "应用程序需要获取一些权限,才能正常访问", 1001, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
        } else {
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false).setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Opens this package's app details page so the user can grant the
                            // permissions manually; no result is awaited, so the user has to tap
                            // the picture again afterwards.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves imageList and sImage as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    imageList = PictureSelectorUtil.forResult(data);
                    if (imageList.size() > 0) {
                        LocalMedia localMedia = imageList.get(0);
                        String realPath;
                        // 是否为Android Q版本
                        realPath = isAndroidQ() ? localMedia.getAndroidQToPath() : localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                        // 图片上传到服务器
                        String url = AppUrlConfig.at("https://upload.example/upload/merchant/image?merchantId=") + UserInfoUtil.getInstance().getMechantId();
                        File inputFile = new File(realPath);
                        // The file goes up as raw bytes in a multipart form part named "file",
                        // with the local path sent as the file name.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), inputFile);
                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", realPath, fileBody)
                                .build();

                        Request request = new Request.Builder().url(url).post(requestBody).build();
                        //创建okhttpclien
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                                .readTimeout(10, TimeUnit.SECONDS)//设置读取时间
                                .writeTimeout(10, TimeUnit.SECONDS)//设置写入时间
                                .build();
                        // enqueue returns at once and runs the callbacks on an OkHttp worker
                        // thread, which is why every view and toast update below is posted with
                        // runOnUiThread.
                        okHttpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                hideLoading();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        toastWarning("图片上传失败");
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // Stays null when the HTTP status is not successful or reading the
                                // body throws; the UI step below treats null as a failed upload.
                                String result = null;
                                try {
                                    if (response.isSuccessful()) {
                                        result = response.body().string();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Copied into a final local so the Runnable can capture it.
                                final String uploaded = result;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The whole response body of a successful upload is taken
                                        // as the image reference. Otherwise the previous sImage
                                        // stays.
                                        if (uploaded == null) {
                                            toastWarning("图片上传失败");
                                            return;
                                        }
                                        sImage = uploaded;
                                        selectPictureTipTv.setVisibility(View.GONE);
                                        selectPictureImage.setVisibility(View.VISIBLE);
                                        // A value without an http scheme is treated as a path and
                                        // prefixed with the static host before loading; for
                                        // example "/a.png" is loaded as the static host followed
                                        // by "/a.png".
                                        if (GlideUtil.isHttp(sImage)) {
                                            GlideUtil.load(AdvertPositionAddActivity.this, sImage, selectPictureImage);
                                        } else {
                                            GlideUtil.load(AdvertPositionAddActivity.this, "https://static.example" + sImage, selectPictureImage);
                                        }
                                    }
                                });
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片回调
     */
    @Override
    public void uploadPicSuccess(String result) {
        // Same result handling as the direct upload response: store the reference, swap the tip
        // text for the image, and load it with the same http check.
        sImage = result;
        selectPictureTipTv.setVisibility(View.GONE);
        selectPictureImage.setVisibility(View.VISIBLE);
        if (GlideUtil.isHttp(sImage)) {
            GlideUtil.load(this, sImage, selectPictureImage);
        } else {
            GlideUtil.load(this, "https://static.example" + sImage, selectPictureImage);
        }
    }

    @Override
    public void uploadPicFail(String err) {
    }

    /**
     * Captures the name and link text, then checks in a fixed order: name, link for types 1 and 2,
     * image for types 1 and 4. The first failed check shows its warning and returns false. For
     * example, type 2 with name "A" and an empty link fails at the link check; type 4 with a name
     * but no uploaded image fails at the image check.
     */
    private boolean noEmpty() {
        sTitle = adverNameEt.getText().toString();
        sTurnUrl = adverLinkEt.getText().toString();
        if (TextUtils.isEmpty(sTitle)) {
            toastWarning("请输入广告名称");
            return false;
        } else if ((mContentType == 1 || mContentType == 2) && TextUtils.isEmpty(sTurnUrl)) {
            toastWarning("请输入链接地址");
            return false;
        } else if ((mContentType == 1 || mContentType == 4) && TextUtils.isEmpty(sImage)) {
            toastWarning("请选择图片");
            return false;
        }
        return true;
    }
}
