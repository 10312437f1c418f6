// Stand-in for the CustomWebView of com.qingchen.lib, the app's base library (not served by any registry):
// a WebView with JavaScript and DOM storage on that opens links inside itself.
package com.qingchen.lib.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
