// Plain stand-in for the ad plug-in service: the part its ad views share. A served ad is a
// placeholder of one solid colour naming the kind of ad and its id; a tap on it opens the
// landing page.
package com.meizu.advertise.plugin.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.advertise.plugin.AdManager;
import com.meizu.advertise.plugin.views.listener.IAdListener;

import java.lang.reflect.Proxy;

public abstract class PlaceholderAd {
    /** Answered by onNoAd when there is no ad for the position id. */
    public static final long NO_AD = 1001L;
    private static final IAdListener NO_LISTENER = (IAdListener) Proxy.newProxyInstance(
            IAdListener.class.getClassLoader(), new Class<?>[]{IAdListener.class},
            (proxy, method, args) -> null);

    final Context mContext;
    final ViewGroup mHost;
    private final String mKind;
    private final int mColor;
    private final boolean mClosable;
    IAdListener mListener = NO_LISTENER;
    String mId;
    View mPlaceholder;
    private boolean mExposed;
    private int[] mPadding;

    PlaceholderAd(Context context, ViewGroup host, String kind, int color, boolean closable) {
        mContext = context;
        mHost = host;
        mKind = kind;
        mColor = color;
        mClosable = closable;
    }

    public void setAdListener(IAdListener listener) {
        mListener = listener == null ? NO_LISTENER : listener;
    }

    public void setId(String id) {
        mId = id;
    }

    public void load() {
        final String id = mId;
        AdManager.post(new Runnable() {
            @Override
            public void run() {
                if (!AdManager.hasAppId()) {
                    mListener.onError("app id not set");
                } else if (TextUtils.isEmpty(id) || "null".equals(id)) {
                    mListener.onNoAd(NO_AD);
                } else {
                    removePlaceholder();
                    mPlaceholder = newPlaceholder(id);
                    if (mPadding != null) {
                        mPlaceholder.setPadding(mPadding[0], mPadding[1], mPadding[2], mPadding[3]);
                    }
                    if (mHost != null) {
                        mHost.addView(mPlaceholder, new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, placeholderHeight()));
                    }
                    mListener.onLoadFinished();
                    exposeIfShown();
                }
            }
        }, 0);
    }

    int placeholderHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private View newPlaceholder(final String id) {
        LinearLayout placeholder = new LinearLayout(mContext);
        placeholder.setBackgroundColor(mColor);
        TextView text = new TextView(mContext);
        text.setText(mKind + " ad " + id);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setPadding(24, 24, 24, 24);
        placeholder.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick();
                Intent intent = new Intent().setClassName(mContext,
                        "com.meizu.adplatform.api.activity.WebSurfingActivity");
                intent.putExtra("url", "https://example.com/ad/" + id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        if (mClosable) {
            Button close = new Button(mContext);
            close.setText("Close");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            placeholder.addView(close);
        }
        return placeholder;
    }

    /**
     * Whether the ad can be seen: for a view, while its host is attached.
     */
    boolean isShown() {
        return mHost != null && mHost.isAttachedToWindow();
    }

    /**
     * Reports onExposed once an ad is both loaded and shown.
     */
    void exposeIfShown() {
        if (mPlaceholder != null && !mExposed && isShown()) {
            mExposed = true;
            mListener.onExposed();
            onExposed();
        }
    }

    void onExposed() {
    }

    /**
     * The close control: the ad is taken away and onClose reported.
     */
    void close() {
        if (mPlaceholder != null) {
            removePlaceholder();
            mListener.onClose();
        }
    }

    void removePlaceholder() {
        if (mPlaceholder != null) {
            ViewGroup parent = (ViewGroup) mPlaceholder.getParent();
            if (parent != null) {
                parent.removeView(mPlaceholder);
            }
            mPlaceholder = null;
            mExposed = false;
        }
    }

    public void onAttachedToWindow() {
        AdManager.post(new Runnable() {
            @Override
            public void run() {
                exposeIfShown();
            }
        }, 0);
    }

    public void onDetachedFromWindow() {
        AdManager.post(new Runnable() {
            @Override
            public void run() {
                removePlaceholder();
            }
        }, 0);
    }

    public void release() {
        removePlaceholder();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding = new int[]{left, top, right, bottom};
        if (mPlaceholder != null) {
            mPlaceholder.setPadding(left, top, right, bottom);
        }
    }
}
