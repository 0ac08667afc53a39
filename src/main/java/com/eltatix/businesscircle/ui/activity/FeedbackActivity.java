/*
 * Collects a problem description, a contact phone and up to four pictures, and sends them as
 * feedback through the presenter. It also offers a link into an in-app customer-service chat and,
 * for master users, a device-log upload. Picked pictures are uploaded at once with OkHttp from
 * onActivityResult. The comma-separated addresses the server returns are kept in sImageList, and
 * submit later formats them into the imgs field. imageList (local picks shown in the grid) and
 * sImageList (server addresses) are shared state matched by index. Permission prompts store each
 * granted or denied permission in SPUtils, and that stored flag decides whether the next prompt
 * asks again or opens the app settings page.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.http.AppUrlConfig;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.http.upload.UploadUtil;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.json.FeedbackJson;
import com.eltatix.businesscircle.module.contract.FeedbackContract;
import com.eltatix.businesscircle.module.presenter.FeedbackPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ImageMultileAdapter;
import com.eltatix.businesscircle.util.ClickableMovementMethod;
import com.eltatix.businesscircle.util.FileUtil;
import com.eltatix.businesscircle.util.PictureSelectorUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.GlideImageKFLoader;
import com.eltatix.businesscircle.widget.LimitCountEditText;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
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
 * 用户反馈界面
 */
public class FeedbackActivity extends BaseMvpActivity<FeedbackContract.IPresenter> implements FeedbackContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    /**
     * Holds the composed text whose middle part is a clickable span that opens the
     * customer-service chat.
     */
    @BindView(R.id.online_tv)
    AppCompatTextView onlineTv;

    @BindView(R.id.descript_tv)
    LimitCountEditText descriptTv;
    @BindView(R.id.phoneEt)
    ClearEditText phoneEt;
    @BindView(R.id.submit_btn)
    MaterialButton submitBtn;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Filled by noEmpty just before a submit, so they reflect the fields at the moment of the last
     * submit tap.
     */
    private String sContent;
    private String sPhone;
    private int themeType;

    /**
     * Created lazily by notifyAdapter and bound to imageList, so the grid shows whatever imageList
     * holds after each refresh.
     */
    ImageMultileAdapter adapter;
    List<LocalMedia> imageList = new ArrayList<>();
    /**
     * Server addresses of uploaded pictures; after a successful upload, index i matches imageList
     * index i, which the delete handler relies on.
     */
    private List<String> sImageList = new ArrayList<>();
    /**
     * Created on the first valid submit and reused afterwards, so each later submit overwrites the
     * same object's fields.
     */
    private FeedbackJson feedbackJsons;

    /**
     * Span for the middle part of onlineTv's text: tapping it opens the chat when permissions are
     * held, otherwise it starts the permission prompt flow.
     */
    private ClickableSpan clickableSpan = new ClickableSpan() {

        @Override
        public void onClick(@NonNull View view) {
            {
                // The chat is opened directly only when camera, storage-write and audio
                // permissions are all granted at once.
                if (EasyPermissions.hasPermissions(FeedbackActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    //拍照，发送录音 文件文件 图片视频需要相机，录音，存储权限
                    openChatIM();
                } else {
                    checkAppIsNotiKFEnabled();
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // ARGB colour with full alpha, applied together with an underline so the span reads as
            // a link.
            textPaint.setColor(Color.parseColor("#FFD5A72C"));
            textPaint.setUnderlineText(true);
        }
    };

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, int position) {

        }

        @Override
        public void onItemSubClickListener(View view, int position) {
            super.onItemSubClickListener(view, position);

            switch (view.getId()) {
                // Picker limit is the number of free slots: with one picture already chosen, 4 - 1
                // = 3 more may be picked. Request code 188 is the one onActivityResult handles.
                case R.id.addLayout:
                    // 图片添加
                    if (EasyPermissions.hasPermissions(FeedbackActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                        //打开图库
                        PictureSelectorUtil.ofImage(FeedbackActivity.this, 4 - imageList.size(), imageList, false, 188);
                    } else {
                        checkAppIsNotiLocationEnabled();
                    }
                    break;
                case R.id.imageView:
                    // 预览图片
                    PictureSelectorUtil.previewPictures(FeedbackActivity.this, position, imageList);
                    break;
                case R.id.deleteImage:
                    // 删除图片
                    adapter.removeItem(position);
                    // 上传未完成或失败时，已上传地址可能少于图片数量
                    if (position < sImageList.size()) {
                        sImageList.remove(position);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackContract.IPresenter createPresenter() {
        return new FeedbackPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_feedback);
        toolbarRightTv.setText("设备日志");
        // The device-log action is offered only to master users; for others the view is removed
        // from layout.
        toolbarRightTv.setVisibility(UserInfoUtil.getInstance().isMaster()?View.VISIBLE:View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //SpannableStringBuilder 拼接
        onlineTv.setText(SpannableStringUtils.getBuilder(getText(R.string.feedback_1))
                .append(getText(R.string.feedback_1_1)).setClickSpan(clickableSpan)
                .append(getText(R.string.feedback_1_2))
                .create());
        //设置可以点击
        onlineTv.setMovementMethod(ClickableMovementMethod.getInstance());
        // Focus, click and long-click are turned off on the view so taps reach the span through
        // the movement method and not the TextView itself.
        onlineTv.setFocusable(false);
        onlineTv.setClickable(false);
        onlineTv.setLongClickable(false);

        // Four columns, matching the limit of four pictures given to the adapter.
        mRecyclerView.setLayoutManager(new GridLayoutManager(FeedbackActivity.this, 4));
        // On this first call adapter is still null, so it is created and attached here.
        notifyAdapter();
    }

    /**
     * SPUtils returns true when no flag is stored, so the request branch runs until any of the
     * four checked permissions has been recorded as denied; after that only the settings route is
     * offered.
     */
    private void checkAppIsNotiKFEnabled() {
        // 权限未被彻底拒绝时（首次安装默认为 true）可以继续申请
        if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true) && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                && SPUtils.getInstance().get(Manifest.permission.RECORD_AUDIO, true) && SPUtils.getInstance().get(Manifest.permission.CAMERA, true)) {
            new MessageDialog.Builder(this).setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者录音、文件图片视频需要相机、录音、存储权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            //申请权限 拍照，发送录音 文件文件 图片视频需要相机，录音，存储权限
                            EasyPermissions.requestPermissions(FeedbackActivity.this, "应用程序需要获取一些权限,才能正常访问", 146, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();

        } else {
            //彻底拒绝权限请手动开启
            new MessageDialog.Builder(this).setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照或者录音、文件图片视频需要相机、录音、存储权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package URI for this app makes the settings screen open on this
                            // app's own details page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
        }
    }

    @OnClick({R.id.toolbarBack, R.id.submit_btn, R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        // Repeated fast taps on the same view are dropped so a submit or upload is not started
        // twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                //返回
                finish();
                break;
            case R.id.toolbarRightTv:
                // 上传设备日志
                new MessageDialog.Builder(this).setTitle(R.string.alert_dialog_title_2)
                        .setMessage("仅收集当日蓝牙音箱设备连接信息,上传日志仅用于分析")
                        .setCancel(R.string.alert_dialog_cancel_7)
                        .setConfirm("上传")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The Bluetooth log file is wrapped with the same multipart helper
                                // used for images; the presenter reports back through
                                // uploadLogSuccess or uploadLogFail.
                                MultipartBody.Part part = UploadUtil.uploadImage(FileUtil.getBleLogPath());
                                presenter.uploadLog(part);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        }).show();
                break;
            case R.id.submit_btn:
                //是否填写全

                if (noEmpty()) {
                    // Validation fills sContent and sPhone; nothing is sent unless both are
                    // non-empty.
                    if (feedbackJsons == null) {
                        feedbackJsons = new FeedbackJson();
                    }

                    feedbackJsons.setContent(sContent);
                    feedbackJsons.setPhone(sPhone);

                    if (sImageList.isEmpty()) {
                        // With no uploaded pictures the field still carries an empty JSON-style
                        // array rather than being left unset.
                        feedbackJsons.setImgs("[]");
                    } else {
                        String[] oo = sImageList.toArray(new String[sImageList.size()]);
                        // List.toString gives "[a, b]". If entries carry brackets themselves,
                        // doubled brackets are collapsed: entries "[u1" and "u2]" give "[[u1,
                        // u2]]", which becomes "[u1, u2]".
                        feedbackJsons.setImgs(sImageList.toString().replace("[[", "[").replace("]]", "]"));
                    }
                    XLog.d(feedbackJsons.toString());
                    // The result comes back through submitFeedbackSuccess or submitFeedbackFail.
                    presenter.submitFeedback(feedbackJsons);
                }
                break;
            default:
                break;
        }
    }

    /**
     * First call creates and attaches the adapter with a limit of 4 and the Android Q flag; later
     * calls only redraw from imageList.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new ImageMultileAdapter(this, imageList, 4, isAndroidQ());
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(mOnItemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Each granted permission is stored as true, so the check methods keep taking the request
     * branch for it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 同意权限
        for (String s : perms) {
            //缓存临时保存数据
            SPUtils.getInstance().save(s, true);
        }
    }

    /**
     * Any denial stores false, which moves the next check for that permission to the settings
     * dialog branch.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 拒绝权限
        for (String s : perms) {
            //缓存临时保存数据
            SPUtils.getInstance().save(s, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions needs the raw result forwarded here to call onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //调用onRequestPermissionsResult生成回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Same two-branch flow as checkAppIsNotiKFEnabled, but for picking images: storage read and
     * write plus camera, with request code 1001.
     */
    private void checkAppIsNotiLocationEnabled() {
        // 权限未被彻底拒绝时（首次安装默认为 true）可以继续申请
        if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true) && SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                && SPUtils.getInstance().get(Manifest.permission.CAMERA, true)) {
            new MessageDialog.Builder(this).setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机,媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            //申请权限 媒体文件 相机
                            EasyPermissions.requestPermissions(FeedbackActivity.this, "应用程序需要获取一些权限,才能正常访问", 1001, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();

        } else {
            //彻底拒绝权限请手动开启
            new MessageDialog.Builder(this).setTitle(R.string.alert_dialog_title_2)
                    .setMessage("拍照，获取手机的图片、视频数据需要访问手机相机，媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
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
        // A cancelled picker returns another result code and leaves both lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // New picks are appended, and the loop below sends every picture in imageList,
                    // older ones included. The response therefore replaces sImageList as a whole
                    // rather than adding to it.
                    imageList.addAll(PictureSelectorUtil.forResult(data));
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    final List<File> fileList = new ArrayList<>();
                    // 拼装请求体
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    for (LocalMedia i : imageList) {
                        String img;
                        // On Android Q the picker's Q-specific path is used; otherwise the
                        // compressed copy is preferred when one exists, then the original path.
                        if (isAndroidQ()) {
                            img = i.getAndroidQToPath();
                        } else {
                            if (i.isCompressed()) {
                                img = i.getCompressPath();
                            } else {
                                img = i.getPath();
                            }
                        }

                        parts.add(UploadUtil.uploadImage(img));
                        // 加入多张图片
                        fileList.add(new File(img));
                    }
                    builder.addFormDataPart("file", "" + fileList.toString());

                    //开始上传
                    // 生成URL
                    String url = AppUrlConfig.at("https://upload.example/upload/merchant/multi") + "?merchantId=" + UserInfoUtil.getInstance().getMechantId();

                    // 开始 网络上传
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                    for (File file : fileList) {
                        // Each file becomes its own "files" part carrying its file name and a
                        // generic binary media type.
                        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    }
                    RequestBody requestBody = builder.build();

                    Request.Builder request = new Request.Builder();
                    request.url(url);
                    request.post(requestBody);
                    Call call = client.newCall(request.build());
                    // enqueue returns at once and runs the callbacks on an OkHttp background
                    // thread, which is why every list or view change below goes through
                    // runOnUiThread.
                    call.enqueue(new Callback() {
                        // On failure both lists are cleared. While an upload is pending sImageList
                        // can be shorter than imageList; the delete handler and the submit path must
                        // allow for that.
                        @Override
                        public void onFailure(Call call, IOException e) {
                            onImageUploadFailed();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (!response.isSuccessful()) {
                                // The response is closed before failure handling so its connection
                                // is released even though the body is never read.
                                response.close();
                                onImageUploadFailed();
                                return;
                            }
                            // 返回以逗号分隔的图片地址
                            String o = response.body().string();
                            // A body of "u1,u2" splits into ["u1", "u2"]; a body with no comma
                            // gives a one-element array.
                            String[] oo = o.split(",");
                            XLog.d(o + "上传图片");

                            // Both lists are changed on the UI thread, where the click handlers
                            // also touch them, so they are never modified from two threads.
                            runOnUiThread(() -> {
                                sImageList.clear();
                                Collections.addAll(sImageList, oo);
                                if (imageList.size() > 0) {
                                    adapter.setList(imageList);
                                }
                            });

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Failure clears the stored addresses and, through uploadPicFail, the local pictures as well,
     * so the grid is left empty and the user must pick again.
     */
    private void onImageUploadFailed() {
        runOnUiThread(() -> {
            sImageList.clear();
            uploadPicFail("");
            toast("图片上传失败");
        });
    }

    /**
     * Fields are read first, then checked in order, content before phone, stopping at the first
     * empty one with a toast. Only emptiness is tested, so "  " passes as content.
     */
    private boolean noEmpty() {
        sContent = descriptTv.getText().toString();
        sPhone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(sContent)) {
            toast("请输入问题描述");
            return false;
        }
        if (TextUtils.isEmpty(sPhone)) {
            toast("请留下您的联系方式");
            return false;
        }
        return true;
    }

    @Override
    public void uploadLogSuccess(String desc) {
        // After the log upload succeeds, confirming the non-cancelable dialog closes the screen.
        new MessageDialog.Builder(this).setTitle(R.string.alert_dialog_title_2)
                .setMessage(R.string.alert_dialog_title_1)
                .setConfirm(R.string.alert_dialog_confirm_1)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    @Override
    public void uploadLogFail(String msg) {

    }

    @Override
    public void uploadPicSuccess(List<String> url) {
        sImageList.clear();
        sImageList.addAll(url);
        if (imageList.size() > 0) {
            adapter.setList(imageList);
        }
    }

    @Override
    public void uploadPicFail(String e) {
        imageList.clear();
        adapter.setList(imageList);
    }


    @Override
    public void submitFeedbackSuccess(String msg) {
        // Shows the server's message; the dialog cannot be dismissed, and confirming it closes the
        // screen.
        new MessageDialog.Builder(this).setTitle(R.string.alert_dialog_title_1)
                .setMessage(msg)
                .setConfirm(R.string.alert_dialog_confirm_1)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    @Override
    public void submitFeedbackFail(String msg) {

    }

    /**
     * The presenter drives the shared loading dialog through these two calls.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Sets the chat SDK's request base, foreground-service use and Glide image loader before
     * initialising the session. The display name is "shop(contact/phone)", with the contact name
     * for masters and the cashier nickname otherwise: shop "A", contact "B", phone "123" gives
     * "A(B/123)". The user id is the merchant id.
     */
    private void openChatIM() {
        //获取在线客服单例
        KfStartHelper kfStartHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
        IMChatManager.setUSE_ForegroundService(true);
        kfStartHelper.setImageLoader(new GlideImageKFLoader());
        // 初始化客服会话：接入号、显示名称 店名(联系人/手机号)、用户ID
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", String.format("%s(%s)", UserInfoUtil.getInstance().getMechantShopName(),
                (UserInfoUtil.getInstance().isMaster() ? UserInfoUtil.getInstance().getMechantContactName() : UserInfoUtil.getInstance().getCashierNick()) + "/" +
                UserInfoUtil.getInstance().getCurrentPhone()), UserInfoUtil.getInstance().getMechantId());
    }
}
