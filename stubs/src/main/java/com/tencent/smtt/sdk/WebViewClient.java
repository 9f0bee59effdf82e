// Stand-in for the X5 SDK's WebViewClient: called by WebView from the system WebViewClient it installs.
package com.tencent.smtt.sdk;

public class WebViewClient {
    /** By default the WebView loads the URL itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
