/*
 * Loads one URL into an AgentWeb page that AgentWebCreator creates inside the webViewLayout frame.
 * The title, URL and type are read from the launching Intent under the keys below. A custom
 * WebViewClient sends tel: links to the dialler. The toolbar back arrow and the system back key
 * both go through onBackPressed, while close always finishes.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.util.AgentWebCreator;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.XLog;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

/**
 * description:WEB公共页面加载（协议、签约、收益、物流、帮助等）
 */
public class WebCommonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys: callers put the title and URL as strings and the type as an int.
     */
    public static final String WEB_TITLE = "wab-title";
    public static final String WEB_URL = "wab-url";
    /**
     * 0 (absent) a plain page; 1 the agreement to sign, 2 the signing info. A signed form must
     * not be reached again through the page history, so on the signing pages back closes the
     * screen.
     */
    public static final String WEB_TYPE = "wab-type";

    private int webType;
    private AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_common;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String webTitle = getIntent().getStringExtra(WEB_TITLE);
        String webUrl = getIntent().getStringExtra(WEB_URL);
        // A missing type extra defaults to 0, the plain page.
        webType = getIntent().getIntExtra(WEB_TYPE, 0);
        ((AppCompatTextView) findViewById(R.id.toolbarTitle)).setText(webTitle);
        findViewById(R.id.toolbarBack).setOnClickListener(this);
        findViewById(R.id.toolbarClose).setOnClickListener(this);
        XLog.v("加载网址:" + webUrl);
        // mWebViewClient is already assigned here, because field initializers run at construction,
        // before initData is called on the instance.
        mAgentWeb = AgentWebCreator.create(this, findViewById(R.id.webViewLayout), webUrl, null, mWebViewClient);
    }

    @Override
    public void onClick(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                // Routed through onBackPressed, so the toolbar arrow follows the same type rule as
                // the system back key.
                onBackPressed();
                break;
            case R.id.toolbarClose:
                finish();
                break;
        }
    }

    /**
     * Phone numbers on the pages (help, contact) open the dialler instead of loading.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, a link to tel:123 starts ACTION_VIEW on that URI, and returning true
            // keeps the WebView from trying to load it.
            if (url != null && url.startsWith("tel:")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // All other URLs get AgentWeb's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load still in progress as the screen goes away.
        if (mAgentWeb != null) mAgentWeb.getUrlLoader().stopLoading();
    }

    @Override
    public void onBackPressed() {
        // Because of short-circuiting, back() is never called for a nonzero type, so page history
        // is skipped. For type 0, back() steps back one page, and the screen finishes only when it
        // returns false.
        if (webType != 0 || !mAgentWeb.back()) finish();
    }
}
