/*
 * Hosts a splash ad in a FrameLayout, while the ad logic runs in a plugin class that is created
 * and called through reflection. The three view constructors share init, which builds the delegate
 * with a plugin context and this layout as its parent. The deprecated constructors build the
 * delegate themselves, also with this layout as parent, from ad data or from an ad id plus a
 * timeout and a listener. Load, the attach and detach callbacks and the setters are forwarded by
 * method name, with any exception passed to AdManager.handleException. A null delegate makes calls
 * no-ops, and load then reports no ad to the stored listener.
 */
package com.meizu.advertise.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meizu.reflect.Reflect;

public class SplashAd extends FrameLayout {
    private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.views.SplashAd";
    /**
     * Used as the timeOut for the deprecated id constructors that take none. For example,
     * SplashAd(context, id) reaches the four-argument constructor with 1000L and a null listener.
     */
    private static final long DEFAULT_TIMEOUT = 1000L;

    private AdListener mAdListener;
    private Object mDelegate;

    public SplashAd(Context context) {
        super(context);
        init(context);
    }

    public SplashAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SplashAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Deprecated
    public SplashAd(Context context, AdData adData) {
        this(context, adData, null);
    }

    @Deprecated
    public SplashAd(Context context, AdData adData, AdListener adListener) {
        // Calls super directly instead of chaining to a view constructor. As a result, init does
        // not run, and the delegate is built only by the reflective call below.
        super(context);
        try {
            ClassLoader cl = AdManager.getClassLoader();
            Object adDataDelegate = AdData.Proxy.getDelegate(adData);
            // Besides the plugin context and this layout, the plugin receives the unwrapped AdData
            // object and a proxied listener; the AdData plugin type is resolved with the same
            // class loader.
            mDelegate = Reflect.from(cl, DELEGATE_CLASS_NAME)
                    .constructor(Context.class, ViewGroup.class, AdData.Proxy.getDelegateClass(cl), AdListener.Proxy.getDelegateClass())
                    .newInstance(AdManager.newPluginContext(context), this, adDataDelegate, AdListener.Proxy.newProxyInstance(adListener));
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    @Deprecated
    public SplashAd(Context context, String id) {
        this(context, id, DEFAULT_TIMEOUT);
    }

    @Deprecated
    public SplashAd(Context context, String id, AdListener adListener) {
        this(context, id, DEFAULT_TIMEOUT, adListener);
    }

    @Deprecated
    public SplashAd(Context context, String id, long timeOut) {
        this(context, id, timeOut, null);
    }

    @Deprecated
    public SplashAd(Context context, String id, long timeOut, AdListener adListener) {
        super(context);
        try {
            mDelegate = Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME)
                    .constructor(Context.class, ViewGroup.class, String.class, long.class, AdListener.Proxy.getDelegateClass())
                    .newInstance(AdManager.newPluginContext(context), this, id, timeOut, AdListener.Proxy.newProxyInstance(adListener));
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    /**
     * Shared by the three view constructors, including the AttributeSet ones used by layout
     * inflation. A failure leaves mDelegate null rather than throwing out of the constructor.
     */
    private void init(Context context) {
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
            // With no delegate, the listener set through setAdListener is told onNoAd(-1L)
            // immediately, and nothing else runs.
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

    public SplashAd setAdListener(AdListener adListener) {
        // Stored locally for load's fallback even when the delegate is null. The plugin is given a
        // proxy in its own listener type.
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

    public SplashAd setId(String id) {
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("setId", String.class).invoke(mDelegate, id);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
        return this;
    }

    public SplashAd setTimeout(long timeout) {
        if(mDelegate != null) {
            try {
                // This is the only way to change the timeout on an instance built through init,
                // since only the deprecated constructors take one.
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("setTimeout", long.class).invoke(mDelegate, timeout);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
        return this;
    }

    public void skip() {
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("skip").invoke(mDelegate);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
    }
}
