/*
 * Controls an interstitial ad that has no view of its own; its logic is a plugin class reached by
 * reflection. Every constructor tries to build the plugin delegate. The methods forward dismiss,
 * load, release, show and the setters to that delegate by method name, and each hands any failure
 * to AdManager.handleException. The deprecated constructors pass the ad data or ad id and a
 * proxied listener straight to the plugin constructor, with null for its ViewGroup parameter. A
 * null delegate turns each call into a no-op, except load, which tells the stored listener there
 * is no ad.
 */
package com.meizu.advertise.api;

import android.content.Context;
import android.view.ViewGroup;

import com.meizu.reflect.Reflect;

public class Interstitial {
    private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.views.Interstitial";

    private AdListener mAdListener;
    private Object mDelegate;

    public Interstitial(Context context) {
        try {
            mDelegate = Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME)
                    .constructor(Context.class).newInstance(AdManager.newPluginContext(context));
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    @Deprecated
    public Interstitial(Context context, AdData adData) {
        this(context, adData, null);
    }

    @Deprecated
    public Interstitial(Context context, AdData adData, AdListener adListener) {
        try {
            ClassLoader cl = AdManager.getClassLoader();
            // The caller's AdData is unwrapped to its plugin-side object, and its parameter type
            // is looked up with the same class loader as the plugin class, so the constructor
            // signature matches the plugin's own types.
            Object adDataDelegate = AdData.Proxy.getDelegate(adData);
            mDelegate = Reflect.from(cl, DELEGATE_CLASS_NAME)
                    .constructor(Context.class, ViewGroup.class, AdData.Proxy.getDelegateClass(cl), AdListener.Proxy.getDelegateClass())
                    .newInstance(AdManager.newPluginContext(context), null, adDataDelegate, AdListener.Proxy.newProxyInstance(adListener));
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    @Deprecated
    public Interstitial(Context context, String id) {
        this(context, id, null);
    }

    @Deprecated
    public Interstitial(Context context, String id, AdListener adListener) {
        // Delegates with a maxAge of -1L. The two-argument id constructor also arrives here,
        // carrying a null listener.
        this(context, id, -1L, adListener);
    }

    @Deprecated
    public Interstitial(Context context, String id, long maxAge, AdListener adListener) {
        try {
            mDelegate = Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME)
                    .constructor(Context.class, ViewGroup.class, String.class, long.class, AdListener.Proxy.getDelegateClass())
                    .newInstance(AdManager.newPluginContext(context), null, id, maxAge, AdListener.Proxy.newProxyInstance(adListener));
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void dismiss() {
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("dismiss").invoke(mDelegate);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
    }

    public void load() {
        if(mDelegate == null) {
            // mAdListener is assigned only in setAdListener, so a listener passed to one of the
            // deprecated constructors is not called on this path.
            if(mAdListener != null) mAdListener.onNoAd(-1L);
            return;
        }
        try {
            Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("load").invoke(mDelegate);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void release() {
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("release").invoke(mDelegate);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
    }

    public Interstitial setAdListener(AdListener adListener) {
        // Kept locally for load's no-delegate path. The plugin gets a proxy of the listener, typed
        // as its own listener class.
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
    public Interstitial setAutoReload(boolean auto) {
        if(mDelegate != null) {
            try {
                // The boolean passes through unchanged. As in the other forwarders, the plugin
                // class is resolved by name again on every call.
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("setAutoReload", boolean.class).invoke(mDelegate, auto);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
        return this;
    }

    public Interstitial setId(String id) {
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("setId", String.class).invoke(mDelegate, id);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
        return this;
    }

    public void show() {
        if(mDelegate != null) {
            try {
                Reflect.from(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("show").invoke(mDelegate);
            } catch(Exception e) {
                AdManager.handleException(e);
            }
        }
    }
}
