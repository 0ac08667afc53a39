package com.eltatix.businesscircle.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.WebBankSignAgreementModel;
import com.eltatix.businesscircle.module.contract.SupplierCooperationContract;
import com.eltatix.businesscircle.module.presenter.SupplierCooperationPresenterImple;
import com.eltatix.businesscircle.receiver.H5FaceWebChromeClient;
import com.eltatix.businesscircle.service.WBH5FaceVerifySDK;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.URLEncodeing;
import com.eltatix.businesscircle.util.XLog;
import com.just.agentweb.WebViewClient;

/**
 * 供应商合作签署（银行电子签）
 */

public class ContractWebBankSignActivity extends BaseMvpActivity<SupplierCooperationContract.IPresenter>
implements SupplierCooperationContract.IView{

    private String TAG = ContractWebBankSignActivity.class.getSimpleName();

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.webViewLayout)
    WebView mWebView;

    /**
     * Contract id read from the "id" extra in initData and passed unchanged to
     * presenter.getSignpath.
     */
    private int id;

    private WebViewClient mWebViewClient = new WebViewClient(){



        // Legacy string overload: only below Lollipop does it route the URL through
        // interceptAgreementEvent; on newer versions the request-based overload does that work, so
        // this one defers to the parent.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                XLog.v("shouldOverrideUrlLoading 6.0：" + url);
                return interceptAgreementEvent(Uri.parse(url));
            }
            return super.shouldOverrideUrlLoading(view, url);

        }

        // On Lollipop and above, the request's URL goes through interceptAgreementEvent; returning
        // true stops the WebView from trying to load the custom callback link.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                XLog.v("shouldOverrideUrlLoading 6.1：" + request.getUrl());
                return interceptAgreementEvent(request.getUrl());
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        // Runs for every resource the page loads, so the check repeats many times per page; it
        // inspects the page's current URL, not the resource URL.
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.e("hao", "WebView3:" + view.getUrl() + "\\n" +
                    "   URL3:" + url);
            String[] urlS = view.getUrl().split("\\?");
            if (urlS.length > 1) {
                //判断链接里面的参数
                if (urlS[1].contains("jykcontract=1") || urlS[0].contains("refuseresult")) {
                    //关闭拟合同界面
                    if (ActivityCollector.isActivityExist(SupplierCooperationPreviewActivity.class)) {
                        // Closes the contract preview screen as well, so both screens end together
                        // once signing is over.
                        ActivityCollector.closeActivityExist(SupplierCooperationPreviewActivity.class);

                    }

                    finish();

                }
            }
        }

        // Any certificate error cancels the request, so that page does not load over the failing
        // connection.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e("TAG", "webview访问网址ssl证书无效！询问客户");
            handler.cancel();
        }

    };

    /**
     * Acts only on URIs with scheme "jyksq" and authority "signcallback": the rps query parameter
     * is URL-decoded, parsed by Gson into WebBankSignAgreementModel, and a non-null model goes to
     * analysisModel. It returns true for every matching URI, even when the model is null, so the
     * WebView never loads the custom scheme; all other URIs return false and load normally.
     */
    private boolean interceptAgreementEvent(Uri uri) {
        if ("jyksq".equals(uri.getScheme()) && "signcallback".equals(uri.getAuthority())) {
            String paramat = uri.getQueryParameter("rps");
            String json = URLEncodeing.toURLDecoder(paramat);
            WebBankSignAgreementModel signAgreementModel = new Gson().fromJson(json, WebBankSignAgreementModel.class);
            if (signAgreementModel != null) {
                analysisModel(signAgreementModel);
            }
            return true;

        } else {
            return false;
        }
    }

    /**
     * Finishes when the outer status is not "ok", or when it is "ok" but the signed value's result
     * is not (both compared ignoring case); when both are "ok", nothing happens here and the
     * activity stays open.
     */
    private void analysisModel(WebBankSignAgreementModel signAgreementModel) {
        //签署结果返回
        if (!"ok".equalsIgnoreCase(signAgreementModel.getStatus())){
            finish();
        } else if (!"ok".equalsIgnoreCase(signAgreementModel.getSignedValue().getResult())) {
            finish();
        }
    }

    /**
     * Back always finishes, so the WebView's own page history is never walked back.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_web_common;
    }

    @Override
    protected SupplierCooperationContract.IPresenter createPresenter() {
        return new SupplierCooperationPresenterImple();
    }

    /**
     * Expects the launching intent to carry an int extra "id". The WebView clients and settings
     * are installed before getSignpath so the URL later passed to getSignpathSuccess loads with
     * them already in place.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getExtras().getInt("id");
        toolbarTitle.setText("供应商合作");
        initWebView();
        presenter.getSignpath(id);

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Rapid repeat taps are dropped by SingleClickUtil; only the toolbar back button is bound to
     * this handler.
     */
    @OnClick(R.id.toolbarBack)
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stops any page load and dismisses a still-showing permission dialog so it does not outlive
     * the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mWebView) {
            mWebView.stopLoading();
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Chrome client used for face verification; the permission methods start verification through
     * it, so initWebView must have run before any of them is called.
     */
    private H5FaceWebChromeClient webViewClient;

    /**
     * Navigation goes to mWebViewClient, page UI callbacks to the face-verify chrome client, and
     * all WebView settings are left to the SDK using the application context.
     */
    private void initWebView() {
        mWebView.setWebViewClient(mWebViewClient);
        webViewClient = new H5FaceWebChromeClient(this);
        mWebView.setWebChromeClient(webViewClient);
        // 交给 SDK 进行处理 WebView 相关的设置
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(mWebView,
                getApplicationContext());
    }

    /**
     * Request codes shared by the runtime permission request and the settings-page round trip, so
     * both result callbacks can tell the flows apart: 11 for camera plus audio, 12 for camera
     * only.
     */
    private static final int PERMISSION_QUEST_CAMERA_RECORD_VERIFY = 11;
    private static final int PERMISSION_QUEST_TRTC_CAMERA_VERIFY = 12;

    /**
     * Stored by requestCameraAndSomePermissions so a later grant in onRequestPermissionsResult can
     * pass the same value to enterOldModeFaceVerify.
     */
    private boolean belowApi21;
    /**
     * Returning from the settings page with code 12 or 11 re-runs the matching permission check,
     * which either starts verification or prompts again; the camera-and-audio path is re-run with
     * false, not with the stored flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult --------" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);

        // The face-verify recording result is passed straight to the SDK.
        if (requestCode == WBH5FaceVerifySDK.VIDEO_REQUEST) { // 录制权限回调申请
            Log.d(TAG, "onActivityResult recordVideo");
            WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(
                    requestCode, resultCode, data
            );
        } else if (requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY) {
            // 设置页面相机权限回调
            Log.d(TAG, "onActivityResult camera");
            requestCameraPermission();
        } else if (requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY) {
            // 设置页面相机、录制权限回调
            Log.d(TAG, "onActivityResult cameraAndSome");
            requestCameraAndSomePermissions(false);
        }
    }

    /**
     * With CAMERA already granted it starts TRTC face verification at once. Otherwise, on API 23+
     * it requests CAMERA under code 12 (both rationale branches make the same request and differ
     * only in logging); below 23 there is no runtime request, so the settings dialog is shown
     * instead.
     */
    public void requestCameraPermission() {
        if (checkSdkPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "checkSelfPermission false");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean shouldExplain = ActivityCompat.shouldShowRequestPermissionRationale(
                        this, android.Manifest.permission.CAMERA);
                if (shouldExplain) {
                    Log.d(TAG, "shouldShowRequestPermissionRationale true");
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.CAMERA},
                            PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                } else {
                    Log.d(TAG, "shouldShowRequestPermissionRationale false");
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.CAMERA},
                            PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                }
            } else { // 版本过低，跳转到系统设置开启权限
                openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
            }
        } else {
            Log.d(TAG, "checkSelfPermission true");
            webViewClient.enterTrtcFaceVerify();
        }
    }

    /**
     * Same flow as requestCameraPermission for CAMERA and RECORD_AUDIO under code 11: if either is
     * missing, both are requested together. belowApi21 is stored first so the grant path can reuse
     * it.
     */
    public void requestCameraAndSomePermissions(boolean belowApi21) {
        Log.d(TAG, "requestCameraAndSomePermissionsNew");
        this.belowApi21 = belowApi21;
        if (checkSdkPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                checkSdkPermission(android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "checkSelfPermissionNew false");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean shouldExplainCamera = ActivityCompat.shouldShowRequestPermissionRationale(
                        this, android.Manifest.permission.CAMERA);
                boolean shouldExplainRecord = ActivityCompat.shouldShowRequestPermissionRationale(
                        this, android.Manifest.permission.RECORD_AUDIO);
                if (shouldExplainCamera || shouldExplainRecord) {
                    Log.d(TAG, "shouldShowRequestPermissionRationale true");
                    // 版本足够，首次请求权限没点「禁止并勾选不再提示」或 权限被撤回，才会返回： true
                    // shouldExplainCamera = false shouldExplainRecord = false 表示之前点 ‘禁止并勾选不再提示’
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.RECORD_AUDIO},
                            PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                } else {
                    Log.d(TAG, "shouldShowRequestPermissionRationale false");
                    // 版本足够，以下两种情况都返回 false
                    // 1. 第一次请求权限（没点禁止过，没点禁止并勾选不再提示）
                    // 2. 禁止并勾选不再提示 后
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.RECORD_AUDIO},
                            PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                }
            } else {
                // 版本过低，跳转到系统设置开启权限
                openAppDetail(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
            }
        } else {
            webViewClient.enterOldModeFaceVerify(belowApi21);
        }
    }

    /**
     * An empty grantResults array, as when a request is interrupted, falls through with no action
     * for either code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {
            // Camera only: a grant starts verification; a denial with no rationale left (the user
            // chose not to be asked again) shows the settings dialog; any other denial toasts and
            // finishes via askPermissionError.
            case PERMISSION_QUEST_TRTC_CAMERA_VERIFY:
                // 版本足够
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // 授权成功，继续
                        Log.d(TAG, "onRequestPermissionsResult grant");
                        webViewClient.enterTrtcFaceVerify();
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                                android.Manifest.permission.CAMERA)) {
                        Log.d(TAG, "onRequestPermissionsResult deny");
                        // 被禁止，且勾选了不再提示
                        openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                    } else {  // 被禁止，但是 没有勾选不再提示
                        Log.d(TAG, "拒绝权限并且之前没有点击不再提醒");
                        askPermissionError();
                    }
                }
                break;

            // Index 0 is CAMERA and index 1 RECORD_AUDIO, matching the order of the request array.
            // Both granted starts old-mode verification; a permanently denied permission gets a
            // toast plus the settings dialog; otherwise askPermissionError ends the activity.
            case PERMISSION_QUEST_CAMERA_RECORD_VERIFY:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 相机权限的判断
                        // 授权成功，继续
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) { // 录制权限的判断
                            Log.d(TAG, "PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED ");
                            webViewClient.enterOldModeFaceVerify(belowApi21);
                        } else { // 录制权限被禁止
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    android.Manifest.permission.RECORD_AUDIO)) {
                                // 被禁止，且勾选了不再提示
                                Toast.makeText(this,
                                        "请前往设置->应用->权限中打开录制权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                                openAppDetail(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                            } else {  // 被禁止，但是 没有勾选不再提示
                                Log.d(TAG, "onRequestPermissionsResult  record deny");
                                askPermissionError();
                            }
                        }
                    } else { // 相机权限被禁止
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                android.Manifest.permission.CAMERA)) {
                            // 被禁止，且勾选了不再提示
                            Toast.makeText(this,
                                    "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                            openAppDetail(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                        } else {  // 被禁止，但是 没有勾选不再提示
                            Log.d(TAG, "onRequestPermissionsResult  camera deny");
                            askPermissionError();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only shows the warning dialog; the settings page opens later, and only if the user confirms.
     */
    private void openAppDetail(final int requestCode) {
        showWarningDialog(requestCode);
    }

    /**
     * The warning dialog currently shown, or null; both dialog buttons and onDestroy dismiss it
     * and reset it to null.
     */
    AlertDialog dialog;

    /**
     * Not cancelable, so the user must choose: OK opens the app's settings page under the same
     * request code so onActivityResult re-checks on return, and Cancel finishes the activity. Each
     * call replaces the stored dialog reference.
     */
    private void showWarningDialog(final int requestCode) {
        dialog = new AlertDialog.Builder(this).setTitle("权限申请提示")
                .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContractWebBankSignActivity.this.dialog != null) {
                            if (ContractWebBankSignActivity.this.dialog.isShowing()) {
                                ContractWebBankSignActivity.this.dialog.dismiss();
                            }
                        }
                        ContractWebBankSignActivity.this.dialog = null;
                        enterSettingActivity(requestCode);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContractWebBankSignActivity.this.dialog != null) {
                            if (ContractWebBankSignActivity.this.dialog.isShowing()) {
                                ContractWebBankSignActivity.this.dialog.dismiss();
                            }
                        }
                        ContractWebBankSignActivity.this.dialog = null;
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                }).setCancelable(false).show();
    }

    /**
     * Launches the app-details settings screen only if some activity resolves the intent; if none
     * does, nothing happens and the user stays on this screen.
     */
    private void enterSettingActivity(int requestCode) {
        Uri packageURI = Uri.fromParts("package",
                getApplicationContext().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                packageURI);
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            // 进入设置系统应用权限界面
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The isFinishing check keeps finish from being called again while the activity is already
     * closing.
     */
    private void askPermissionError() {
        Toast.makeText(this, "用户拒绝了权限,退出刷脸", Toast.LENGTH_SHORT).show();
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * On API 23+ uses the runtime check from ContextCompat; below that it asks PackageManager
     * whether this package holds the permission, which there reflects what was granted at install.
     */
    private int checkSdkPermission(String permission) {
        int checkResult;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkResult = ContextCompat.checkSelfPermission(this, permission);
            Log.d(TAG, "checkSdkPermission >=23 " + checkResult + " permission=" + permission);
        } else {
            checkResult = getPackageManager().checkPermission(permission,
                    getPackageName());
            Log.d(TAG, "checkSdkPermission <23 =" + checkResult + " permission=" + permission);
        }
        return checkResult;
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
     * The response message holds the sign page URL, which is loaded into the WebView as-is.
     */
    @Override
    public void getSignpathSuccess(BaseResponse baseResponse) {
        mWebView.loadUrl(baseResponse.getMsg());
    }

    /**
     * Only a toast is shown; the activity stays open with nothing loaded in the WebView.
     */
    @Override
    public void getSignpathFail(String errorDesc) {
        toast(errorDesc);
    }



}
