// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves:
// Android's WebChromeClient plus the file-chooser callbacks older WebViews called for <input type=file>
// (current WebViews call onShowFileChooser instead, so these do nothing unless a subclass overrides them).
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient extends android.webkit.WebChromeClient {

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }
}
