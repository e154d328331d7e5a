/*
 * Runs once per process before any activity: it turns on developer switches, then reads the ad app
 * id from the manifest meta-data and initializes the ad SDK with it.
 */
package com.meizu.ads;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import com.meizu.advertise.api.AdManager;

public class MyApplication extends Application {
    private String TAG = "Unity_meizu_ads";

    @Override
    public void onCreate() {
        super.onCreate();
        // 启用 DEBUG 开关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Web contents debugging is turned on for debuggable builds only; StrictMode defaults
            // are turned on for every build.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { // 严苛模式
            StrictMode.enableDefaults();
        }

        // If the MeizuAdsAppId entry is absent, the literal string "null" is passed to
        // AdManager.init, not a null reference.
        final String appId = getMetaValue("MeizuAdsAppId", "null");
        Log.i(TAG, "appId:" + appId);
        AdManager.init(this, appId);
    }

    private String getMetaValue(String mKey, String def) {
        String value = def;
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // Non-string values, such as a numeric id, are converted with toString; a missing key
            // or a NameNotFoundException leaves def as the result.
            Object o = appInfo.metaData.get(mKey);
            if (o != null) {
                value = o.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }
}
