package com.eltatix.businesscircle.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.WebBankSignAgreementModel;
import com.eltatix.businesscircle.module.contract.WebBankSignContract;
import com.eltatix.businesscircle.module.presenter.WebBankSignPresenterImple;
import com.eltatix.businesscircle.util.AgentWebCreator;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.URLEncodeing;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

/**
 * 提现电子签约协议显示界面
 */
public class WebBankSignActivity extends BaseMvpActivity<WebBankSignContract.IPresenter> implements WebBankSignContract.IView {

    public static final String WEB_TITLE = "wab-title";
    public static final String WEB_URL = "wab-url";
    String webTitle;
    String webUrl;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.webViewLayout)
    FrameLayout webViewLayout;
    private AgentWeb mAgentWeb;
    /**
     * Set only after a successful signing callback; it decides whether leaving needs the
     * confirmation dialog.
     */
    private boolean isAlreadlySign = false;//是否已经签约

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_common;
    }

    @Override
    protected WebBankSignContract.IPresenter createPresenter() {
        return new WebBankSignPresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        webTitle = getIntent().getStringExtra(WEB_TITLE);
        webUrl = getIntent().getStringExtra(WEB_URL);
        toolbarTitle.setText(webTitle);
        XLog.v("加载网址:" + webUrl);
        mAgentWeb = AgentWebCreator.create(this, webViewLayout, webUrl, null, mWebViewClient);
        // The notice has no cancel button and ignores back presses and outside taps, so only its
        // confirm button closes it.
        showWarnTip();
    }

    /**
     * 展示提示框
     */
    private void showWarnTip() {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(R.string.alert_dialog_message_7)
                .setConfirm(R.string.alert_dialog_confirm_5)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarClose})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                // Back steps through page history first; with none left, an unsigned page asks
                // before leaving while a signed one finishes.
                if (!mAgentWeb.back()) {
                    if (!isAlreadlySign)
                        cancelActivity();
                    else
                        finish();
                }
                break;
            case R.id.toolbarClose:
                // Close skips page history and applies the same signed or unsigned rule straight
                // away.
                if (!isAlreadlySign)
                    cancelActivity();
                else
                    finish();
                break;
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only pre-Lollipop devices are screened in this overload; newer ones go through the
            // WebResourceRequest overload.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                XLog.v("shouldOverrideUrlLoading 6.0：" + url);
                return interceptAgreementEvent(Uri.parse(url));
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                XLog.v("shouldOverrideUrlLoading 6.1：" + request.getUrl());
                return interceptAgreementEvent(request.getUrl());
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    private boolean interceptAgreementEvent(Uri url) {
        if (url != null && url.getScheme() != null && "jyksq".equals(url.getScheme()) && url.getAuthority() != null && "signcallback".equals(url.getAuthority())) {
            //获取url中存在的参数：rps
            String rps = url.getQueryParameter("rps");
            //url解码
            String strData = URLEncodeing.toURLDecoder(rps);
            Gson gson = new Gson();
            WebBankSignAgreementModel model = gson.fromJson(strData, WebBankSignAgreementModel.class);
            if (model != null)
                analysisModel(model);
            return true;
        }
        return false;
    }


    private void analysisModel(WebBankSignAgreementModel model) {
        String status = model.getStatus();
        // equalsIgnoreCase is called on the literal, so a null status just fails the test; e.g.
        // status "OK" with result "ok" passes.
        if ("ok".equalsIgnoreCase(status) && "ok".equalsIgnoreCase(model.getSignedValue().getResult())) {
            // The flag is set before the presenter call, so leaving while the request runs no
            // longer asks for confirmation.
            isAlreadlySign = true;
            //直接开通提现功能
            presenter.openSubAccount();
        } else {
            finish();
        }
    }

    /**
     * 展示取消页面
     */
    private void cancelActivity() {
        // The confirm button only closes the dialog and keeps the user on the page; the cancel
        // button closes it and finishes the activity.
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_3)
                .setMessage(R.string.alert_dialog_message_8)
                .setConfirm(R.string.alert_dialog_confirm_6)
                .setCancel(R.string.alert_dialog_cancel_2)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back button: page history first, then confirm if unsigned or
        // finish if signed.
        if (!mAgentWeb.back()) {
            if (!isAlreadlySign)
                cancelActivity();
            else
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any page load still running once the activity is torn down.
        if (mAgentWeb != null) mAgentWeb.getUrlLoader().stopLoading();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Called by the presenter once the sub-account is opened: it shows the returned message and
     * closes the page.
     */
    @Override
    public void openSubAccountSuccess(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void openSubAccountFail(String message) {

    }

    @Override
    public void showLoading() {
        // Loading hooks for the presenter, mapped to the base activity's progress dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
