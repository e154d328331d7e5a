// Plain stand-in for the ad plug-in service's banner: a closable placeholder in the host view.
package com.meizu.advertise.plugin.views;

import android.content.Context;
import android.view.ViewGroup;

public class BannerView extends PlaceholderAd {
    private boolean mPaused;

    public BannerView(Context context, ViewGroup host) {
        super(context, host, "Banner", 0xFF1565C0, true);
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        exposeIfShown();
    }

    @Override
    boolean isShown() {
        return !mPaused && super.isShown();
    }
}
