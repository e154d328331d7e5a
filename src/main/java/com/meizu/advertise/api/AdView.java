/*
 * A FrameLayout that hosts the plugin's ad view. Each constructor creates, by reflection, an
 * instance of the plugin view class, passing a plugin context and this layout as parent, and each
 * public method forwards to it by method name. If the plugin is not ready in time the delegate
 * stays null. load and bindData then report "time out" to the listener on the main thread, while
 * the other methods do nothing or fall back to FrameLayout behaviour.
 */
package com.meizu.advertise.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meizu.reflect.Reflect;

public class AdView extends FrameLayout {

    private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.views.AdView";
    private AdListener mAdListener;
    /**
     * Null when creating the plugin view failed. Every method checks it before forwarding.
     */
    private Object mDelegate;

    public AdView(Context context) {
        super(context);
        newDelegate(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        newDelegate(context);
    }

    @Deprecated
    public AdView(Context context, AdData adData) {
        this(context);
        bindData(adData);
    }

    @Deprecated
    public AdView(Context context, AdData adData, AdListener adListener) {
        this(context);
        // The listener is set before bindData, so a bindData failure reaches it through
        // onException.
        setAdListener(adListener).bindData(adData);
    }

    @Deprecated
    public AdView(Context context, String uuid) {
        this(context);
        load(uuid);
    }

    @Deprecated
    public AdView(Context context, String uuid, long timeout) {
        this(context);
        // The timeout is applied before load starts the request.
        setDataRequestTimeout(timeout).load(uuid);
    }

    @Deprecated
    public AdView(Context context, String uuid, long timeout, AdListener adListener) {
        this(context);
        setDataRequestTimeout(timeout).setAdListener(adListener).load(uuid);
    }

    @Deprecated
    public AdView(Context context, String uuid, AdListener adListener) {
        this(context);
        setAdListener(adListener).load(uuid);
    }

    public static AdView create(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        } else {
            return new AdView(context);
        }
    }

    private void newDelegate(Context context) {
        try {
            // Both AdManager calls may block for up to its install timeout, inside view
            // construction on the calling thread.
            ClassLoader classLoader = AdManager.getClassLoader();
            Context pluginContext = AdManager.newPluginContext(context);
            mDelegate = Reflect.on(classLoader, DELEGATE_CLASS_NAME).constructor(Context.class, ViewGroup.class).newInstance(pluginContext, this);
        } catch (Exception e) {
            AdManager.handleException(e);
        }
    }

    /**
     * Runs onError on the main thread. It reads mAdListener when the runnable runs, so a listener
     * set just after the failure still receives the error.
     */
    private void onException() {
        AdManager.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onError("time out");
                }
            }
        });
    }

    public AdView bindData(AdData data) {
        if (mDelegate == null) {
            onException();
        } else {
            try {
                ClassLoader classLoader = AdManager.getClassLoader();
                // The parameter type comes from the same plugin class loader as the unwrapped
                // data, so the reflective lookup matches the plugin's bindData signature. A null
                // AdData passes null through.
                Class<?> delegateClass = AdData.Proxy.getDelegateClass(classLoader);
                Object delegateData = AdData.Proxy.getDelegate(data);
                Reflect.on(classLoader, DELEGATE_CLASS_NAME).method("bindData", delegateClass).invoke(mDelegate, delegateData);
            } catch (Exception ex) {
                AdManager.handleException(ex);
                onException();
            }
        }
        return this;
    }

    public int getInteractionType() {
        int result = 0;
        if (mDelegate != null) {
            try {
                // Stays 0 when there is no delegate or the call fails. getStyleType behaves the
                // same way.
                result = (Integer) Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("getInteractionType").invoke(mDelegate);
            } catch (Exception e) {
                AdManager.handleException(e);
                result = 0;
            }
        }
        return result;
    }

    public int getStyleType() {
        int result = 0;
        if (mDelegate != null) {
            try {
                result = (Integer) Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("getStyleType").invoke(mDelegate);
            } catch (Exception e) {
                AdManager.handleException(e);
                result = 0;
            }
        }
        return result;
    }

    public AdView load(String uuid) {
        if (mDelegate == null) {
            onException();
        } else {
            try {
                Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("load", String.class).invoke(mDelegate, uuid);
            } catch (Exception e) {
                AdManager.handleException(e);
                onException();
            }
        }
        return this;
    }

    /**
     * The plugin view is told about attach only after FrameLayout's own handling.
     * onDetachedFromWindow keeps the same order.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDelegate != null) {
            try {
                Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("onAttachedToWindow").invoke(mDelegate);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDelegate != null) {
            try {
                Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("onDetachedFromWindow").invoke(mDelegate);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
        }
    }

    public void release() {
        if (mDelegate != null) {
            try {
                Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("release").invoke(mDelegate);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
        }
    }

    public AdView setAdListener(AdListener adListener) {
        // Stored even without a delegate, so onException can still report failures. The plugin
        // receives a dynamic proxy that wraps this listener.
        mAdListener = adListener;
        if (mDelegate != null) {
            try {
                Class<?> clazz = AdListener.Proxy.getDelegateClass();
                Object delegateListener = AdListener.Proxy.newProxyInstance(adListener);
                Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("setAdListener", clazz).invoke(mDelegate, delegateListener);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
        }
        return this;
    }

    public AdView setDataRequestTimeout(long milliseconds) {
        if (mDelegate != null) {
            try {
                // Long.TYPE matches a primitive long parameter, and reflection unboxes the
                // argument.
                Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME).method("setDataTimeout", Long.TYPE)
                        .invoke(mDelegate, milliseconds);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
        }
        return this;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Without a delegate, or when forwarding fails, the padding goes to FrameLayout itself.
        if (mDelegate == null) {
            super.setPadding(left, top, right, bottom);
        } else {
            try {
                Reflect.on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME)
                        .method("setPadding", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        .invoke(mDelegate, left, top, right, bottom);
            } catch (Exception e) {
                AdManager.handleException(e);
                super.setPadding(left, top, right, bottom);
            }
        }
    }

    public void updateMode() {
        if (mDelegate != null) {
            try {
                Reflect
                        .on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME)
                        .method("updateMode")
                        .invoke(mDelegate);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
        }
    }
}
