/*
 * Serves as the object Unity calls into: it captures Unity's current activity at construction,
 * posts every view-touching call to that activity's UI thread, and lazily creates at most one
 * Banner and one Insert. Ad events go back to Unity through the static UnitySendMessage, whose
 * target object and method names are static and so shared by every instance and by Banner and
 * Insert. Splash and awake screens start SplashActivity with extras naming the mode and the key
 * stored by initSplash, and removeAd records an opt-out flag in shared preferences.
 */
package com.meizu.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class Main {

    private Activity mActivity;
    private Banner banner = null;
    private Insert insert = null;

    private String mSplashKey = null;

    public Main() {
        mActivity = UnityPlayer.currentActivity;
    }

    /**
     * Default Unity target; setCallBack replaces both names for all later messages.
     */
    private static String callBackClassName = "TJSDK";
    private static String callBackFunctionName = "OnADCallBack";

    private void runInUI(Runnable runnable) {
        mActivity.runOnUiThread(runnable);
    }

    public static void UnitySendMessage(String msg) {
        // Each msg is a pipe-separated event string such as Insert|onADReceive, delivered to the
        // named method on the named Unity game object.
        UnityPlayer.UnitySendMessage(callBackClassName, callBackFunctionName, msg);
    }

    public void setCallBack(String className, String functionName) {
        Logger.log(Main.class, "setCallBack: " + className + "," + functionName);
        callBackClassName = className;
        callBackFunctionName = functionName;
    }

    public void initBanner(final String BannerID) {
        initBanner(BannerID, 0, 0);
    }

    public void initBanner(final String BannerID, int pos) {
        initBanner(BannerID, pos, 0);
    }

    public void initBanner(final String BannerID, final int pos, final int match) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A second initBanner is ignored once a banner exists, so its position and width
                // choices cannot change here; setBannerUp is what changes the edge.
                if (banner == null) {
                    banner = new Banner();
                    banner.init(mActivity, BannerID, pos, match);
                }
            }

        });
    }

    public boolean isBannerReady() {
        if (banner != null) {
            // Read directly without switching to the UI thread; the ready flag is volatile.
            return banner.isReady();
        }
        return false;
    }

    public void setBannerUp(final boolean isUp) {
        runInUI(new Runnable() {
            @Override
            public void run() {
                if (banner != null) {
                    banner.setUp(isUp);
                } else {
                    Logger.logError(this, "Banner 没有初始化");
                }
            }
        });

    }

    public void showBanner() {
        runInUI(new Runnable() {
            @Override
            public void run() {
                if (banner != null) {
                    banner.show();
                } else {
                    Logger.logError(this, "Banner 没有初始化");
                }
            }
        });
    }

    public void closeBanner() {
        runInUI(new Runnable() {
            @Override
            public void run() {
                if (banner != null) {
                    banner.close();
                } else {
                    Logger.logError(this, "Banner 没有初始化");
                }
            }
        });
    }

    public void initInsert(final String InsertID) {
        runInUI(new Runnable() {
            @Override
            public void run() {
                if (insert == null) {
                    insert = new Insert();
                    insert.init(mActivity, InsertID);
                }
            }
        });
    }

    public boolean isInsertReady() {
        boolean isReady = false;
        if (insert != null) {
            runInUI(new Runnable() {
                @Override
                public void run() {
                    // A reload is posted when the ad is not ready, but the value returned below is
                    // read at once and does not wait for that load, so the first call after a
                    // no-fill still returns false.
                    if (!insert.isReady()) {
                        insert.load();
                    }
                }
            });
            isReady = insert.isReady();
        }
        return isReady;
    }

    public void showInsert() {
        runInUI(new Runnable() {
            @Override
            public void run() {
                if (insert != null) {
                    insert.show();
                } else {
                    Logger.logError(this, "插屏没有初始化");
                }
            }
        });
    }

    public void initSplash(String SplashID) {
        // Only stores the key; nothing loads until showSplash or showAwake starts SplashActivity
        // with it, and a null key is passed if this was never called.
        mSplashKey = SplashID;
    }

    public void showSplash() {
        runInUI(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, SplashActivity.class);
                Bundle bundle = new Bundle();
                // IsAwake false marks the splash mode; showAwake sends the same extras with
                // IsAwake true.
                bundle.putBoolean("IsInGame", true);
                bundle.putBoolean("IsAwake", false);
                bundle.putString("MeizuSplashKey", mSplashKey);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
        });

    }


    public void showAwake() {
        runInUI(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, SplashActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("IsInGame", true);
                bundle.putBoolean("IsAwake", true);
                bundle.putString("MeizuSplashKey", mSplashKey);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);

            }
        });

    }

    public void removeAd() {
        // commit writes synchronously, so the read-back in the log sees the stored flag.
        SharedPreferences prefs = mActivity.getSharedPreferences("TJSDKData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isRemoveAd", true);
        editor.commit();
        Logger.log(Main.class, "移除广告: " + prefs.getBoolean("isRemoveAd", false));
    }

}
