/*
 * Hosts an ad-platform web page in a full-screen web view built in code, and hands that view to a
 * WebHandler that receives every lifecycle event the activity gets. The activity passes itself to
 * the handler twice, as the download dialog factory and as the title listener, so the handler's
 * dialog and title requests come back to the two methods at the end.
 */
package com.meizu.adplatform.api.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meizu.advertise.api.DownloadDialogFactory;
import com.meizu.advertise.api.WebHandler;
import com.meizu.advertise.api.WebTitleChangedListener;
import com.meizu.advertise.webview.AdWebView;

public class WebSurfingActivity extends Activity implements DownloadDialogFactory, WebTitleChangedListener {
    private WebHandler webHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注意在代码中创建的WebView
        WebView webView = new AdWebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(webView);
        // The handler must exist before any lifecycle forwarding below runs, since every callback
        // dereferences it; onCreate is the first place that reaches it.
        webHandler = new WebHandler(this, webView, this, this);
        webHandler.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to the handler; super is not called, so the framework's default
        // back handling does not finish the activity here.
        webHandler.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        webHandler.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webHandler.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webHandler.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        webHandler.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webHandler.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        webHandler.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webHandler.onSaveInstanceState(outState);
    }

    @Override
    public Dialog createDialog(String title, String message, String positive, DialogInterface.OnClickListener positiveListener) {
        return null;
    }

    @Override
    public void onTitleChanged(String title) {
    }

}
