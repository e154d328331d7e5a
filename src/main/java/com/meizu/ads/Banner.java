/*
 * Shows a banner ad from the ad SDK in a container laid over the activity's existing content,
 * anchored at the top or bottom and either full width or 320 dp wide. init stores the placement
 * key and layout choices, then builds the container and the banner view. show loads an ad into
 * that view, close empties the container, and setUp rebuilds the container at the other edge. The
 * SDK listener sends each ad event to Unity as a pipe-separated message and keeps mIsReady in step
 * with load success or no-fill.
 */
package com.meizu.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.meizu.advertise.api.BannerView;
import com.meizu.advertise.api.ClosableAdListener;

public class Banner {
    BannerView mBannerView;
    Activity mActivity = null;
    RelativeLayout mContainer;
    boolean mPosUp = false;
    boolean mMatchWidth = false;
    /**
     * Written from SDK callbacks and read by isReady, so it is volatile; it becomes true after a
     * load finishes and false after a no-ad result.
     */
    private volatile boolean mIsReady = false;
    private boolean mIsInit = false;
    String bannerKey;

    Handler delayHandler = new Handler();
    Runnable countRunnable = null;

    public void init(Activity activity, String BannerPosID, int posUp, int match) {
        Logger.log(this, "初始化Banner,BannerPosID: " + BannerPosID);

        bannerKey = BannerPosID;
        mActivity = activity;
        // Any nonzero value selects true: 0 places the banner at the bottom, while 1 or -1 place
        // it at the top; match follows the same rule for full width.
        mPosUp = (posUp == 0) ? false : true;
        mMatchWidth = (match == 0) ? false : true;

        mIsInit = true;

        // The container must be created first, because initBannerView adds the banner view into
        // mContainer.
        setBannerLayout(mActivity, mPosUp, mMatchWidth);
        initBannerView();
    }

    private void initBannerView() {
        mBannerView = new BannerView(mActivity);
        mBannerView.setAdListener(closableAdListener);

        FrameLayout.LayoutParams bannerParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        mContainer.addView(mBannerView, bannerParam);
    }

    private ClosableAdListener closableAdListener = new ClosableAdListener() {
        @Override
        public void onClose() {
            Logger.log(this, "关闭Banner");
            Main.UnitySendMessage("Banner|onADClosed");
        }

        @Override
        public void onError(String errorCode) {
            Logger.log(this, "加载Banner错误，错误码: " + errorCode);
            Main.UnitySendMessage("Banner|onADError|"+errorCode);
        }

        @Override
        public void onLoadFinished() {
            Logger.log(this, "接收到Banner");
            Main.UnitySendMessage("Banner|onADReceive");
            mIsReady = true;
        }

        @Override
        public void onClick() {
            Logger.log(this, "点击Banner");
            Main.UnitySendMessage("Banner|onADClicked");
        }

        @Override
        public void onExposure() {
            Logger.log(this, "曝光Banner");
            Main.UnitySendMessage("Banner|onADExposure");
        }

        @Override
        public void onNoAd(long errorCode) {
            Logger.logError(this, "无Banner广告，错误码: " + errorCode);
            // A no-fill with code 5, for example, reaches Unity as Banner|onNoAD|5.
            Main.UnitySendMessage("Banner|onNoAD|" + errorCode);
            mIsReady = false;
        }
    };

    public boolean isReady() {
        Logger.log(this, "Banner是否加载好：" + mIsReady);

        return mIsReady;
    }

    public void show() {
        Logger.log(this, "展示Banner");

        if (mIsInit) {
            if (mBannerView == null) {
                // A previous close or setUp drops the view, so show rebuilds it in the current
                // container before loading.
                initBannerView();
            }
            mBannerView.setId(bannerKey).load();
        } else {
            Logger.logError(this, "Banner没有初始化完成");
            // Before init, show reschedules itself every 1000 ms until mIsInit becomes true; close
            // cancels the pending retry.
            countRunnable = new Runnable() {

                @Override
                public void run() {
                    show();
                }
            };
            delayHandler.postDelayed(countRunnable, 1000);
        }

    }

    public void close() {
        Logger.log(this, "关闭Banner");

        if (countRunnable != null) {
            delayHandler.removeCallbacks(countRunnable);
            countRunnable = null;
        }

        if (mIsInit) {
            if (mContainer != null) {
                // Only the child views are removed; the container stays attached, so a later show
                // can add a fresh banner view to it.
                mContainer.removeAllViews();
            }
            if (mBannerView != null) {
                mBannerView = null;
            }
        } else {
            Logger.logError(this, "Banner没有初始化完成");
        }

    }

    public void setUp(boolean isUp) {
        mPosUp = isUp;
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
        if (mBannerView != null) {
            mBannerView = null;
        }
        // Builds a new container with the new gravity; no banner view is added to it until the
        // next show.
        setBannerLayout(mActivity, mPosUp, mMatchWidth);
    }

    public Banner() {
    }

    public void setBannerLayout(Activity activity, boolean posUp, boolean matchWidth) {
        mContainer = new RelativeLayout(activity);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        if (posUp ) {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }

        if (!matchWidth) {
            params.width = dpToPx(activity, 320);
        }

        activity.addContentView(mContainer, params);
    }

    private float density = -1;

    private int dpToPx(Context context, int dp) {
        // Density is read once and then cached, since the field starts at -1; for example, 320 dp
        // at density 2.0 gives (int)(640 + 0.5) = 640 px, and at density 1.5 gives (int)(480.5) =
        // 480 px.
        density = density > 0 ? density : context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
