// Plain stand-in for the ad plug-in service's landing page handler: it loads the address from the
// activity's intent into the host's web view and tells the title listener of each title.
package com.meizu.advertise.plugin.web;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebHandler {
    private static final String TAG = "AdPlugin";
    private final Activity mActivity;
    private final WebView mWebView;

    public WebHandler(ContextWrapper context, WebView webView, IDownloadDialogFactory dialogFactory,
                      final IWebTitleChangedListener titleListener) {
        mActivity = (Activity) context.getBaseContext();
        mWebView = webView;
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleListener.onTitleChanged(title);
            }
        });
    }

    public static void onDownloadComplete(long downloadId) {
        Log.i(TAG, "download complete: " + downloadId);
    }

    public static void onInstallComplete(String packageName) {
        Log.i(TAG, "install complete: " + packageName);
    }

    public void onCreate(Bundle savedInstanceState) {
        mWebView.loadUrl(mActivity.getIntent().getStringExtra("url"));
    }

    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mActivity.finish();
        }
    }

    public void onDestroy() {
        mWebView.destroy();
    }

    public void onCopyUrl() {
        Log.i(TAG, "copy url: " + mWebView.getUrl());
    }

    public void onOpenWithBrowser() {
        Log.i(TAG, "open with browser: " + mWebView.getUrl());
    }

    public void onRefresh() {
        Log.i(TAG, "refresh: " + mWebView.getUrl());
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "save instance state: " + outState);
    }

    public void onStart() {
        Log.i(TAG, "start");
    }

    public void onRestart() {
        Log.i(TAG, "restart");
    }

    public void onResume() {
        Log.i(TAG, "resume");
    }

    public void onPause() {
        Log.i(TAG, "pause");
    }

    public void onStop() {
        Log.i(TAG, "stop");
    }
}
