package com.meizu.advertise.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of the landing page, built in code by WebSurfingActivity.
 */
public class a_2 extends WebView {
    public a_2(Context context) {
        super(context);
    }
}
