// Plain stand-in for the ad plug-in service's native ad: a placeholder in the host view.
package com.meizu.advertise.plugin.views;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.meizu.advertise.plugin.data.AdData;

public class AdView extends PlaceholderAd {
    /** A served ad opens a landing page. */
    public static final int INTERACTION_WEB = 1;
    /** A served ad is a plain placeholder. */
    public static final int STYLE_PLAIN = 1;
    private long mDataTimeout;

    public AdView(Context context, ViewGroup host) {
        super(context, host, "Native", 0xFFE65100, false);
    }

    public void load(String id) {
        setId(id);
        load();
    }

    public void bindData(AdData data) {
        load(data == null ? null : data.getId());
    }

    public void setDataTimeout(long milliseconds) {
        mDataTimeout = milliseconds;
    }

    public int getInteractionType() {
        return mPlaceholder == null ? 0 : INTERACTION_WEB;
    }

    public int getStyleType() {
        return mPlaceholder == null ? 0 : STYLE_PLAIN;
    }

    public void updateMode() {
        Log.i("AdPlugin", "updateMode " + mId + ", data timeout " + mDataTimeout);
    }
}
