/*
 * Lets a merchant edit the shop detail page: a text description plus a grid of images, loaded from
 * the presenter and saved back through it as an "images" list and a "description" string. Images
 * are added through a bottom popup that opens the camera or album picker. The picked files are
 * uploaded as multipart form data, and the returned paths are appended to two lists kept
 * index-aligned. mainImageListResult holds the server paths that get submitted, and imageListAll
 * holds the LocalMedia entries the adapter shows. When the popup opens, a background thread points
 * the path of each compressed image at a local file, downloading remote images through Glide.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.http.AppUrlConfig;
import com.eltatix.businesscircle.http.upload.UploadUtil;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.ShopDetailsModel;
import com.eltatix.businesscircle.module.contract.ShopManagementContract;
import com.eltatix.businesscircle.module.presenter.ShopManagementPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ImageMultileBeautifulAdapter;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.PictureSelectorUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.dialog.MessageBgDialog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.MobSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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

import org.json.JSONArray;
import org.json.JSONException;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 门店详情美化
 */

public class ShopDetailBeautificationActivity extends BaseMvpActivity<ShopManagementContract.IPresenter> implements ShopManagementContract.IView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.pic_rv)
    RecyclerView mPicRv;
    @BindView(R.id.details)
    EditText mDetails;
    ImageMultileBeautifulAdapter adapter;
    /**
     * Holds only the latest picker result; onActivityResult replaces it on each result and uploads
     * just these entries.
     */
    List<LocalMedia> imageList = new ArrayList<>();
    /**
     * Every image shown in the grid, both loaded and uploaded; it is the list handed to the
     * adapter, the previewer and the album picker.
     */
    List<LocalMedia> imageListAll = new ArrayList<>();
    /**
     * Server-side paths submitted as "images"; entry i belongs to imageListAll entry i, because
     * both lists are always appended together in the same order.
     */
    private List<String> mainImageListResult = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Copy of imageListAll taken on the main thread before the resolve thread starts.
     */
    private List<LocalMedia> resolveList = new ArrayList<>();

    @Override
    protected ShopManagementContract.IPresenter createPresenter() {
        return new ShopManagementPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail_beautiful;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("门店详情美化");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightImg.setImageResource(R.drawable.toolbar_add);
        // The layout manager is set before notifyAdapter attaches the adapter, giving a
        // three-column grid.
        mPicRv.setLayoutManager(new GridLayoutManager(this, 3));
        notifyAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The reply arrives through obtainShopDetailSuccess, which fills the description and the
        // image lists.
        presenter.obtainShopDetail();
    }


    /**
     * Builds the adapter once over imageListAll with a limit of 10000 items; later calls only
     * refresh the existing adapter.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new ImageMultileBeautifulAdapter(this, imageListAll, 10000, isAndroidQ());
            mPicRv.setAdapter(adapter);
            adapter.setOnItemClickListener(mOnItemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int pos) {

        }

        @Override
        public void onItemSubClickListener(View view, final int position) {
            super.onItemSubClickListener(view, position);
            switch (view.getId()) {
                case R.id.imageView:
                    // The position indexes imageListAll, the same list the adapter was built on.
                    PictureSelectorUtil.previewPictures(ShopDetailBeautificationActivity.this, position, imageListAll);
                    break;
                case R.id.deleteImage:
                    new MessageDialog.Builder(ShopDetailBeautificationActivity.this)
                            .setTitle("提示")
                            .setMessage("是否删除当前所选图片？")
                            .setConfirm("是")
                            .setCancel("否")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The size check skips the server-path removal when no path
                                    // exists at this position, so a short list is not indexed past
                                    // its end.
                                    adapter.removeItem(position);
                                    if (mainImageListResult.size() >= position + 1) {
                                        mainImageListResult.remove(position);
                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                case R.id.addLayout:
                    // The soft keyboard is hidden before the popup opens, so it does not cover the
                    // popup.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(ShopDetailBeautificationActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                    bottomwindow(view);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes REQUEST_CAMERA and 188 read the picker result the same way. A cancelled result or
        // any other code uploads nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureSelectorUtil.REQUEST_CAMERA:
                imageList = PictureSelectorUtil.forResult(data);
                break;
            case 188:     // 相册
                imageList = PictureSelectorUtil.forResult(data);
                break;
            default:
                return;
        }
        // Each picked image is turned into a local file path; every file is then sent in one
        // multipart request.
        List<Object> filePaths = new ArrayList<>();
        List<File> files = new ArrayList<>();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (LocalMedia media : imageList) {
            String path;
            // On Android Q the copied path is used when it is present and the original path
            // otherwise; on older versions a compressed image uploads its compressed file instead
            // of the original.
            if (isAndroidQ()) {
                if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                    path = media.getPath();
                } else {
                    path = media.getAndroidQToPath();
                }
            } else {
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
            }
            filePaths.add(UploadUtil.uploadImage(path));
            files.add(new File(path));
        }

        // This "file" part carries the text form of the File list, not file contents; the contents
        // go in the "files" parts below.
        builder.addFormDataPart("file", files.toString());
        // The merchant id of the current user is appended to the upload URL as a query value.
        String url = AppUrlConfig.at("https://push.merchant.example/upload/merchant/multi?merchantId=")
                + UserInfoUtil.getInstance().getMechantId();
        // Connect, read and write each time out after 10 seconds, and a timeout reaches onFailure.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Each picked file becomes its own "files" part, named after the file and sent as
        // application/octet-stream.
        for (File file : files) {
            builder.addFormDataPart("files", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        MultipartBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(body);
        // Both callbacks run off the main thread, so list and adapter changes are posted with
        // runOnUiThread.
        httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("图片上传失败，请重试！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in a string for parsing and
                // logging.
                String strResponse = response.body().string();
                // Status 400 is treated as a rejected image, and nothing is added to the lists.
                if (response.code() == 400) {
                    toast("图片涉嫌违规，请重新上传！");
                } else {
                    StringBuffer sb = new StringBuffer();
                    final List<String> paths = new ArrayList<>();
                    final List<LocalMedia> medias = new ArrayList<>();
                    try {
                        // The reply must be a JSON array of path strings. The raw strings go to
                        // paths, and display URLs go to medias.
                        JSONArray jsonArray = new JSONArray(strResponse);
                        int size = jsonArray.length();
                                for (int i = 0; i < size; i++) {
                                    LocalMedia localMedia = new LocalMedia();
                                    paths.add(jsonArray.get(i).toString());
                                    String upLoadEnsure = "https://sq.static.merchant.example";
                                    // A value without "http" is relative and gets the static-host
                                    // prefix, so "/a.jpg" becomes that host plus "/a.jpg"; a full
                                    // URL is kept unchanged.
                                    if (jsonArray.get(i).toString() != null && !jsonArray.get(i).toString().contains("http")) {
                                        upLoadEnsure = upLoadEnsure + jsonArray.get(i).toString();
                                    } else {
                                        upLoadEnsure = jsonArray.get(i).toString();
                                    }
                                    localMedia.setCompressPath(upLoadEnsure);
                                    localMedia.setPath(upLoadEnsure);
                                    medias.add(localMedia);
                                }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toast("图片上传失败，请重试！");
                            }
                        });
                    }
                    XLog.d(strResponse + "上传图片");
                    // Server paths and media entries are appended in the same order, which keeps
                    // the two lists index-aligned.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mainImageListResult.addAll(paths);
                            imageListAll.addAll(medias);
                            // The adapter is refreshed only when at least one image exists.
                            if (imageListAll.size() > 0)
                                adapter.setList(imageListAll);
                        }
                    });
                }
            }
        });

    }

    @OnClick({R.id.toolbarBack, R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                new MessageBgDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("当前编辑内容暂未应用")
                        .setConfirm("应用")
                        .setCancel("取消")
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setListener(new MessageBgDialog.OnListener() {
                            @Override
                            public void onConfirm(final BaseDialog dialog) {
                                // Confirming submits without closing; the screen closes only in
                                // settingDetailSuccess.
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("images", mainImageListResult);
                                params.put("description", mDetails.getText().toString().trim());
                                presenter.settingDetail(params);
                            }

                            @Override
                            public void onCancel(final BaseDialog dialog) {
                                // Cancel leaves without submitting, dropping the unsaved edits.
                                finish();
                            }
                        }).show();
                break;
            case R.id.apply_btn:
                HashMap<String, Object> params = new HashMap<>();
                params.put("images", mainImageListResult);
                params.put("description", mDetails.getText().toString().trim());
                presenter.settingDetail(params);
                break;
            default:
                break;
        }
    }

    @Override
    public void obtainShopDetailSuccess(ShopDetailsModel shopDetailsModel) {
        mDetails.setText(shopDetailsModel.getDescription());
        if (shopDetailsModel.getImages() != null) {
            for (String str : shopDetailsModel.getImages()) {
                mainImageListResult.add(str);
                LocalMedia localMedia = new LocalMedia();
                // Marking an entry compressed lets mainRunnable later resolve its compress path to
                // a local file.
                localMedia.setCompressed(true);
                // A relative stored path gets the static-host prefix for display, while the raw
                // value stays in mainImageListResult for submission.
                if (GlideUtil.isHttp(str)) {
                    localMedia.setCompressPath(str);
                    localMedia.setPath(str);
                } else {
                    localMedia.setCompressPath("https://sq.static.merchant.example" + str);
                    localMedia.setPath("https://sq.static.merchant.example" + str);
                }
                imageListAll.add(localMedia);
            }
            // The adapter is updated only when the detail contains an image list; a null list
            // leaves the grid empty.
            adapter.setList(imageListAll);
        }
    }

    @Override
    public void obtainShopDetailFail(String msg) {

    }

    @Override
    public void settingDetailSuccess(String msg) {
        // Shows the server message and closes the screen; this is the only place a save leads to
        // finish().
        toast(msg);
        finish();
    }

    @Override
    public void settingDetailFail(String msg) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    /**
     * Blocks on Glide's FutureTarget until the image is downloaded at 160x160 and returns the
     * cached file's absolute path, so it must run off the main thread. On any exception it returns
     * an empty string.
     */
    private String getImgCachePath(String imgUrl) {
        String path = "";
        FutureTarget<File> mFutureTarget = Glide.with(getBaseContext())
                .load(imgUrl)
                .downloadOnly(160, 160);
        try {
            path = mFutureTarget.get().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            toast(e.getMessage());
        }
        return path;
    }

    /**
     * Opens the camera/album popup anchored to the clicked view and starts the background path
     * resolution.
     */
    private void bottomwindow(View view) {
        //协议授权
        MobSDK.submitPolicyGrantResult(true, null);
        // 1.窗口已经显示，这里就不处理
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // The resolve thread works on a copy of the image list taken here on the main thread.
        resolveList = new ArrayList<>(imageListAll);
        // mainRunnable reads resolveList, so the copy must be assigned before the thread starts.
        new Thread(mainRunnable).start();
        // 2.创建弹出窗口
        View contentView = getLayoutInflater().inflate(R.layout.pop_carmer_bottom_layout, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置focusable=true才可以点击非PopupWindow区域（如SoftInputWindow）将PopupWindow消除
        popupWindow.setFocusable(true);
        //设置背景才可以点击back键消除PopupWindow
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //获取锚点控件在屏幕上的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The activity window is dimmed to half opacity while the popup shows; onDismiss restores
        // it.
        darkenBackground(0.5f);
        // 6.获取弹出层布局中的控件并添加监听
        TextView btnCamera = contentView.findViewById(R.id.camera);
        TextView btnAlbum = contentView.findViewById(R.id.photoAlbum);
        TextView cancel = contentView.findViewById(R.id.cancel);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera button checks only the two storage permissions, while the album
                // button also needs CAMERA. A missing permission leads to the explain-or-settings
                // flow.
                if (EasyPermissions.hasPermissions(ShopDetailBeautificationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PictureSelectorUtil.carmer(ShopDetailBeautificationActivity.this, imageList);
                } else {
                    // Do not have permissions, request them now
                    checkAppIsNotiLocationEnabled();
                }
                popupWindow.dismiss();
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EasyPermissions.hasPermissions(ShopDetailBeautificationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    //相册
                    PictureSelectorUtil.ofImage(ShopDetailBeautificationActivity.this, 10000, imageListAll, false, 188);
                } else {
                    // Do not have permissions, request them now
                    checkAppIsNotiLocationEnabled();
                }
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                darkenBackground(1f);
            }
        });
        // Opened at the bottom-left of the screen, offset by the anchor's on-screen vertical
        // position.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中恢复透明度
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        for (String permission : list){
            SPUtils.getInstance().save(permission, true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        for (String permission : list){
            SPUtils.getInstance().save(permission, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied get called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 检查相机和存储权限，未授权时提示申请或跳转到应用设置
     */
    private void checkAppIsNotiLocationEnabled() {
        // An unrecorded permission counts as true. Until one of the three has been recorded as
        // denied, the dialog requests them in-app with request code 1001.
        if(SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true)
                && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                && SPUtils.getInstance().get(Manifest.permission.CAMERA, true)){
            new MessageDialog.Builder(ShopDetailBeautificationActivity.this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            EasyPermissions.requestPermissions(ShopDetailBeautificationActivity.this, "应用程序需要获取一些权限,才能正常访问", 1001,  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                        }
                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }else {
            // After a recorded denial, the dialog cannot be dismissed by tapping outside or
            // pressing back, and confirming opens this app's system settings page.
            new MessageDialog.Builder(ShopDetailBeautificationActivity.this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // 跳转到应用设置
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

    // 设置屏幕透明度
    private void darkenBackground(Float bgcolor) {
        // Sets the whole window's alpha, 0.5 to dim or 1 to restore, with FLAG_DIM_BEHIND added
        // each time.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Walks resolveList on the background thread. For each compressed entry, a local compress path
     * is copied into path, and a remote one is downloaded and path becomes the cached file. The
     * list is a copy, but its LocalMedia objects are the same ones the adapter shows, so their
     * paths change in place.
     */
    Runnable mainRunnable = new Runnable() {
        @Override
        public void run() {
            List<LocalMedia> list = resolveList;
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = list.get(i);
                if (localMedia.isCompressed()) {
                    if (!localMedia.getCompressPath().contains("http") &&
                            !localMedia.getCompressPath().contains("https")) {
                        localMedia.setPath(localMedia.getCompressPath());
                    } else {
                        localMedia.setPath(getImgCachePath(localMedia.getCompressPath()));
                    }
                }
            }
        }
    };
}
