// Plain stand-in for the ad plug-in service, which is not rebuilt here: it keeps the context and
// the app id, and serves placeholder ads once an app id other than "null" was set.
package com.meizu.advertise.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdManager {
    static final String TAG = "AdPlugin";
    private static Context sContext;
    private static String sAppId;

    public static void init(Context context) {
        sContext = context;
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        sAppId = appId;
        Log.i(TAG, "app id " + appId);
    }

    public static Boolean preload() {
        return hasAppId();
    }

    public static boolean hasAppId() {
        return sAppId != null && !"null".equals(sAppId);
    }

    /**
     * Every event of the plug-in reaches the host on the main thread.
     */
    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
