package com.eltatix.businesscircle.receiver;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.eltatix.businesscircle.service.WBH5FaceVerifySDK;
import com.eltatix.businesscircle.ui.activity.ContractWebBankSignActivity;

/**
 * Chrome client of the bank signing page. The page's face check asks either for the camera
 * (real-time mode: onPermissionRequest) or for a recorded video (old mode: a file request). Each
 * request is held while the activity gets the runtime permissions, and carried out when it calls
 * enterTrtcFaceVerify or enterOldModeFaceVerify.
 */
public class H5FaceWebChromeClient extends WebChromeClient {

    private final ContractWebBankSignActivity mActivity;
    private PermissionRequest mPermissionRequest;
    private ValueCallback<Uri[]> mFilePathCallback;
    private ValueCallback<Uri> mUploadMsg;

    public H5FaceWebChromeClient(ContractWebBankSignActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        mPermissionRequest = request;
        mActivity.requestCameraPermission();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (!WBH5FaceVerifySDK.getInstance().isVideoRequest(fileChooserParams)) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        mFilePathCallback = filePathCallback;
        mActivity.requestCameraAndSomePermissions(false);
        return true;
    }

    /**
     * File request of WebViews before Android 5.0 (not part of the public API there).
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMsg = uploadMsg;
        mActivity.requestCameraAndSomePermissions(true);
    }

    /**
     * Camera granted: lets the page use it.
     */
    public void enterTrtcFaceVerify() {
        if (mPermissionRequest != null) {
            mPermissionRequest.grant(mPermissionRequest.getResources());
            mPermissionRequest = null;
        }
    }

    /**
     * Camera and microphone granted: records the face video for the held file request.
     */
    public void enterOldModeFaceVerify(boolean belowApi21) {
        if (belowApi21) {
            if (mUploadMsg != null) {
                WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(mUploadMsg, mActivity);
                mUploadMsg = null;
            }
        } else if (mFilePathCallback != null) {
            WBH5FaceVerifySDK.getInstance().recordVideoForApi21(mFilePathCallback, mActivity);
            mFilePathCallback = null;
        }
    }
}
