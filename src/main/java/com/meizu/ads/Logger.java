/*
 * Static switches send each message to logcat and, optionally, to a short toast; the logcat tag is
 * a fixed prefix plus the runtime class name of the object passed. Toasts use the activity
 * captured by showToast, so they stay off until that call runs, and any exception from showing a
 * toast is swallowed.
 */
package com.meizu.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class Logger {
    private static String TAG = "Unity_GDT_";

    public static boolean openLog = true;
    public static boolean openToast = false;
	static Activity mActivity;

    public static void showLog(boolean b) {
        openLog = b;
    }

    public static void showToast(boolean b) {
		mActivity = UnityPlayer.currentActivity;
        openToast = b;
    }

    public static void log(Object mClass, String log) {
        if (openLog) {
            Log.i(TAG + mClass.getClass().getName(), log);
        }
        if (openToast) {
            try {
                Toast.makeText(mActivity, log, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        }
    }

    public static void logError(Object mClass, String log) {
        if (openLog) {
            Log.e(TAG + mClass.getClass().getName(), log);
        }
        if (openToast) {
            try {
                Toast.makeText(mActivity, "错误: " + log, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        }
    }

}
