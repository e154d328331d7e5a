// Plain stand-in for the ad plug-in service's splash: a full placeholder in the host view that
// closes when skipped, or when its timeout has run out after it was shown.
package com.meizu.advertise.plugin.views;

import android.content.Context;
import android.view.ViewGroup;

import com.meizu.advertise.plugin.AdManager;

public class SplashAd extends PlaceholderAd {
    static final long DEFAULT_TIMEOUT = 3000L;
    private long mTimeout = DEFAULT_TIMEOUT;
    private int mShown;

    public SplashAd(Context context, ViewGroup host) {
        super(context, host, "Splash", 0xFF2E7D32, false);
    }

    public void setTimeout(long timeout) {
        mTimeout = timeout;
    }

    public void skip() {
        mShown++;
        close();
    }

    @Override
    int placeholderHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    void onExposed() {
        final int shown = ++mShown;
        AdManager.post(new Runnable() {
            @Override
            public void run() {
                // Only the showing that started this timeout is closed by it.
                if (shown == mShown) {
                    close();
                }
            }
        }, mTimeout);
    }
}
