/*
 * Wraps a banner ad whose logic lives in a plugin class, and presents it as an ordinary
 * FrameLayout. Each constructor builds the plugin delegate once through reflection, passing a
 * plugin context and this layout as its parent ViewGroup. Every later call looks the plugin class
 * up again by name and invokes the same-named method on that delegate. If construction failed, the
 * delegate stays null and calls do nothing, except load, which reports no ad to the listener kept
 * here.
 */
package com.meizu.advertise.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meizu.reflect.Reflect;

public class BannerView extends FrameLayout {
    private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.views.BannerView";

    private AdListener mAdListener;
    /**
     * Plugin-side banner instance, or null when the reflective construction in init failed; every
     * public method checks it before forwarding.
     */
    private Object mDelegate;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Exceptions from loading or constructing the plugin class go to AdManager.handleException
        // instead of propagating, so the view constructor still completes when the plugin is
        // unavailable.
        try {
            mDelegate = Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME)
                    .constructor(Context.class, ViewGroup.class)
                    .newInstance(AdManager.newPluginContext(context), this);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void load() {
        if(mDelegate == null) {
            // Without a delegate nothing can load, so the locally stored listener, if one is set,
            // receives onNoAd(-1L) at once rather than waiting for a callback that would never
            // come.
            if(mAdListener != null) mAdListener.onNoAd(-1L);
            return;
        }
        try {
            Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("load").invoke(mDelegate);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Forwarded only after super has run; the detach override below keeps the same order.
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("onAttachedToWindow").invoke(mDelegate);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("onDetachedFromWindow").invoke(mDelegate);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
    }

    public void pause() {
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("pause").invoke(mDelegate);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
    }

    public void resume() {
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("resume").invoke(mDelegate);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
    }

    public BannerView setAdListener(AdListener adListener) {
        // Stored even when the delegate is null, so that load can still report onNoAd. The plugin
        // receives a proxy built by AdListener.Proxy in its own listener type, not this object.
        mAdListener = adListener;
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("setAdListener",
                        AdListener.Proxy.getDelegateClass()).invoke(mDelegate, AdListener.Proxy.newProxyInstance(adListener));
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
        return this;
    }

    public BannerView setId(String id) {
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("setId", String.class).invoke(mDelegate, id);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
        return this;
    }
}
