// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves:
// the page client the app extends; it is Android's WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
