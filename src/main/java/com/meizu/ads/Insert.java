/*
 * Loads and shows an interstitial ad for one placement key, with the SDK's auto-reload turned on
 * and an extra reload 3 seconds after each no-fill. Every SDK event is sent to Unity as an
 * Insert|event message, and mIsReady tracks the latest load outcome. init must run first, because
 * load and show both use the interstitial it creates.
 */
package com.meizu.ads;

import android.app.Activity;
import android.os.Handler;

import com.meizu.advertise.api.ClosableAdListener;
import com.meizu.advertise.api.Interstitial;

public class Insert {
    Interstitial mInterstitial;
    /**
     * Set from SDK callbacks and read through isReady from other callers, hence volatile.
     */
    protected volatile boolean mIsReady = false;
    Activity mActivity = null;
    private boolean mIsInit = false;
    String interKey;

    public void init(Activity activity, String InsertPosID) {
        Logger.log(this, "初始化插屏,InsertPosID: " + InsertPosID);

        interKey = InsertPosID;
        mActivity = activity;
        mIsInit = true;

        mInterstitial = new Interstitial(mActivity)
                .setAutoReload(true)
                .setAdListener(adListener);
        load();
    }

    public void load() {
        mInterstitial.setId(interKey).load();
    }

    ClosableAdListener adListener = new ClosableAdListener() {
        @Override
        public void onClose() {
            Logger.log(this, "关闭插屏");

            Main.UnitySendMessage("Insert|onADClosed");

        }

        @Override
        public void onError(String errorCode) {
            Logger.log(this, "加载插屏错误，错误码:" + errorCode);

            Main.UnitySendMessage("Insert|onADError|" + errorCode);
        }

        @Override
        public void onLoadFinished() {
            Logger.log(this, "接收到插屏");

            Main.UnitySendMessage("Insert|onADReceive");
            mIsReady = true;
        }

        @Override
        public void onNoAd(long errorCode) {
            Logger.logError(this, "无插屏广告，错误码:" + errorCode);

            Main.UnitySendMessage("Insert|onNoAD|" + errorCode);
            mIsReady = false;
            // The Handler binds to the looper of the thread delivering this callback and retries
            // the load after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    load();
                }
            }, 3000);
        }

        @Override
        public void onExposure() {
            Logger.log(this, "插屏曝光");
            Main.UnitySendMessage("Insert|onADExposure");
        }

        @Override
        public void onClick() {
            Logger.log(this, "点击插屏");

            Main.UnitySendMessage("Insert|onADClick");

        }
    };

    public boolean isReady() {
        Logger.log(this, "插屏是否加载好：" + mIsReady);
        return mIsReady;
    }

    public void show() {
        Logger.log(this, "展示插屏");

        if (mIsInit) {
            // mIsReady is not checked here; whether anything appears is left to the SDK.
            mInterstitial.show();
        } else {
            Logger.logError(this, "广告没有初始化完成");
        }

    }
}
