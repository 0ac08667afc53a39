package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.util.AgentWebCreator;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.FileUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.XLog;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * description:WEB公共页面加载
 */
public class WebApplyOpenActivity extends BaseActivity {

    /**
     * Intent extra keys that callers use to pass the toolbar title and the page URL.
     */
    public static final String WEB_TITLE = "wab-title";
    public static final String WEB_URL = "wab-url";
    private static final int FILECHOOSER_RESULTCODE = 1234; // 表单的结果回调
    String webTitle;
    String webUrl;
    /**
     * Temp file URI handed to camera apps as EXTRA_OUTPUT; it is returned to the page when a
     * capture succeeds without a data URI.
     */
    Uri imageUri;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.webViewLayout)
    FrameLayout webViewLayout;
    private AgentWeb mAgentWeb;
    private ValueCallback<Uri> mUploadMessage; // 表单的数据信息
    /**
     * Pending callback for the array-based onShowFileChooser path; onActivityResult serves it
     * ahead of mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadMessageAboveL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_common;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        webTitle = getIntent().getStringExtra(WEB_TITLE);
        webUrl = getIntent().getStringExtra(WEB_URL);
        toolbarTitle.setText(webTitle);
        XLog.v("加载网址:" + webUrl);
        // mWebChromeClient and mWebViewClient are field initializers, so they already exist when
        // passed here.
        mAgentWeb = AgentWebCreator.create(this, webViewLayout, webUrl, mWebChromeClient, mWebViewClient);
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarClose})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                // AgentWeb.back() returns false when no page history is left, and only then is the
                // activity closed; the close button finishes at once.
                if (!mAgentWeb.back()) finish();
                break;
            case R.id.toolbarClose:
                finish();
                break;
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only pre-Lollipop devices are screened in this overload; on newer ones the
            // WebResourceRequest overload does the screening.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                XLog.v("shouldOverrideUrlLoading 6.0：" + url);
                return interceptUrl(Uri.parse(url));
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                XLog.v("shouldOverrideUrlLoading 6.1：" + request.getUrl());
                return interceptUrl(request.getUrl());
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    private boolean interceptUrl(Uri url) {
        if (url != null && url.toString().startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            startActivity(intent);
            return true;
        } else if (url != null && url.getScheme() != null && "js".equals(url.getScheme()) && url.getAuthority() != null && "webview".equals(url.getAuthority())) {
            String title = url.getQueryParameter("arg1");
            String getApplyOpen_Step = url.getQueryParameter("arg2");
            SparseArray<Object> objectSparseArray = new SparseArray<>();
            objectSparseArray.put(0, title);
            objectSparseArray.put(1, getApplyOpen_Step);
            EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_APPLY_REGISTER, objectSparseArray));
            return true;
        }
        return false;
    }

    /**
     * 处理input[type=file]
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        // Every openFileChooser variant stores its callback and opens the same image chooser;
        // acceptType and capture are not consulted.
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            selectImage();
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            selectImage();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            selectImage();
        }

        // Returning true tells the WebView this callback will be answered; onActivityResultAboveL
        // answers it with URIs or null.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> pvalueCallback, FileChooserParams fileChooserParams) {
            mUploadMessageAboveL = pvalueCallback;
            selectImage();
            return true;
        }
    };

    /**
     * 操作处理选择图片
     */
    private void selectImage() {
        // If the temp file cannot be created, any pending callback receives null so the page's
        // file input is released, and no chooser is shown.
        File imageFile = null;
        try {
            imageFile = FileUtil.createTmpFile(this);
        } catch (IOException e) {
            e.printStackTrace();
            if (mUploadMessage != null) mUploadMessage.onReceiveValue(null);
            if (mUploadMessageAboveL != null) mUploadMessageAboveL.onReceiveValue(null);
            mUploadMessage = null;
            mUploadMessageAboveL = null;
            return;
        }
        imageUri = Uri.fromFile(imageFile);

        List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        // Builds one explicit capture intent per camera activity found, each told to write into
        // imageUri, so they appear beside the gallery pickers in the chooser.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }

        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        // The chooser's main intent picks any openable image; the camera intents are added as
        // extra initial choices.
        final Intent chooserIntent = Intent.createChooser(i, "选择图片");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        WebApplyOpenActivity.this.startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadMessageAboveL)
                return;
            // result is null on cancel, on missing data, or when the picker returned no URI. A
            // camera capture returns RESULT_OK with no data URI, so the single-URI path then falls
            // back to imageUri, while a cancel sends null.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();// 拍照之后resultCode也为-1即RESULT_OK
            if (mUploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                if (result == null) {
                    mUploadMessage.onReceiveValue(resultCode == RESULT_OK ? imageUri : null);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    /**
     * Works out the Uri[] for the array callback. With RESULT_OK, missing data means a camera
     * capture and gives {imageUri}, and clip data gives one entry per item, but a non-null data
     * string then replaces that with a single parsed URI. A null outcome delivers {imageUri} on
     * RESULT_OK and null otherwise. The callback is cleared after delivery.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadMessageAboveL == null)
            return;

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        if (results != null) {
            mUploadMessageAboveL.onReceiveValue(results);
            mUploadMessageAboveL = null;
        } else {
            results = resultCode == Activity.RESULT_OK ? new Uri[]{imageUri} : null;
            mUploadMessageAboveL.onReceiveValue(results);
            mUploadMessageAboveL = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any page load still running once the activity is torn down.
        if (mAgentWeb != null) mAgentWeb.getUrlLoader().stopLoading();
    }

    @Override
    public void onBackPressed() {
        // System back follows the toolbar back button: it steps back in page history first and
        // closes only when none is left.
        if (!mAgentWeb.back()) finish();
    }
}
