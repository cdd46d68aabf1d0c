// Stand-in for the X5 web SDK's (com.tencent.smtt) WebViewClient: page events of the wrapped system web view.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** X5's own blank-page report; the system web view never makes it. */
    public void onDetectedBlankScreen(String url, int status) {
    }
}
