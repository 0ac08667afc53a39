package com.eltatix.businesscircle.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Glue between the bank's H5 face check page and the phone: prepares the WebView, records the
 * face video with the front camera when the page asks for a video file, and hands the recording
 * back to the page.
 */
public class WBH5FaceVerifySDK {

    /**
     * Request code of the video recording; the activity passes this result back through
     * receiveH5FaceVerifyResult.
     */
    public static final int VIDEO_REQUEST = 17;

    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageAboveL;

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewSettings(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setTextZoom(100);
        settings.setDatabasePath(context.getDir("webview_db", Context.MODE_PRIVATE).getPath());
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * True when the page's file request asks for a video, the face recording.
     */
    public boolean isVideoRequest(WebChromeClient.FileChooserParams params) {
        if (params == null || params.getAcceptTypes() == null) {
            return false;
        }
        for (String type : params.getAcceptTypes()) {
            if (type != null && type.contains("video")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the front camera recording for a page on Android 5.0 and later.
     */
    public void recordVideoForApi21(ValueCallback<Uri[]> filePathCallback, Activity activity) {
        mUploadMessageAboveL = filePathCallback;
        recordVideo(activity);
    }

    /**
     * Starts the front camera recording for the old WebView file request.
     */
    public void recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, Activity activity) {
        mUploadMessage = uploadMsg;
        recordVideo(activity);
    }

    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * Passes the recording (or nothing, when the user backed out) to the waiting page. Returns
     * false for other request codes.
     */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        if (mUploadMessageAboveL != null) {
            mUploadMessageAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadMessageAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        return true;
    }
}
