package com.eltatix.businesscircle.util;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

/**
 * Opens a web page filling the given frame, with the page's own web clients (the chrome client
 * may be null).
 */
public class AgentWebCreator {

    public static AgentWeb create(Activity activity, FrameLayout parent, String url, WebChromeClient chromeClient,
                                  WebViewClient client) {
        AgentWeb.AgentBuilder builder = AgentWeb.with(activity)
                .setAgentWebParent(parent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(client);
        if (chromeClient != null) {
            builder.setWebChromeClient(chromeClient);
        }
        return builder.createAgentWeb().ready().go(url);
    }
}
