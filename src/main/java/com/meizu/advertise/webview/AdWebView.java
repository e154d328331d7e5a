package com.meizu.advertise.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of the landing page, built in code by WebSurfingActivity.
 */
public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
