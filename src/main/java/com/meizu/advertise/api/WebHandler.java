/*
 * Bridges an activity's WebView to a web handler implemented in the plugin, and drives it through
 * reflection. The plugin class, its constructor and each forwarded method are looked up on first
 * use and cached in static fields, so later instances reuse them. The constructor wraps the
 * caller's download dialog factory and title listener in proxies and builds one delegate per
 * WebView. The lifecycle and menu methods then invoke the matching method on that delegate.
 * onDownloadComplete and onInstallComplete instead call static plugin methods with no instance.
 * All exceptions are handed to AdManager.handleException.
 */
package com.meizu.advertise.api;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.webkit.WebView;

import com.meizu.advertise.bridge.DownloadDialogHandler;
import com.meizu.advertise.bridge.WebTitleListenerHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class WebHandler {
    private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.web.WebHandler";

    /**
     * Loaded once by getDelegateClass and shared by all instances and the static callbacks. The
     * Method fields below are filled in the same lazy way.
     */
    private static Class<?> sDelegateClass;
    private static Constructor<?> sDelegateConstructor;
    private static Method sOnBackPressedMethod;
    private static Method sOnCopyUrlMethod;
    private static Method sOnCreateMethod;
    private static Method sOnDestroyMethod;
    private static Method sOnDownloadCompleteMethod;
    private static Method sOnInstallCompleteMethod;
    private static Method sOnOpenWithBrowserMethod;
    private static Method sOnPauseMethod;
    private static Method sOnRefreshMethod;
    private static Method sOnRestartMethod;
    private static Method sOnResumeMethod;
    private static Method sOnStartMethod;
    private static Method sOnStopMethod;
    private static Method sOnSaveInstanceStateMethod;

    /**
     * Plugin-side handler, left null if the constructor failed.
     */
    private Object mWebHandler;

    public WebHandler(Activity activity, WebView webView,
                      DownloadDialogFactory factory, WebTitleChangedListener listener) {
        try {
            if(sDelegateConstructor == null) {
                // getConstructor finds only a public constructor whose parameter types match
                // exactly. The factory and listener types are supplied by DownloadDialogHandler
                // and WebTitleListenerHandler.
                Constructor cstr = getDelegateClass()
                        .getConstructor(ContextWrapper.class, WebView.class,
                                DownloadDialogHandler.loadFactoryClass(),
                                WebTitleListenerHandler.loadListenerClass());
                cstr.setAccessible(true);
                sDelegateConstructor = cstr;
            }
            // The first constructor parameter is declared as ContextWrapper. The context returned
            // here must therefore be a ContextWrapper at run time, or newInstance throws
            // IllegalArgumentException, which the catch passes on.
            Context pluginContext = AdManager.newPluginContext(activity);
            // The factory and listener are wrapped in proxies because the cached constructor
            // expects the types returned by the two handler classes, not the caller's interfaces.
            mWebHandler = sDelegateConstructor.newInstance(pluginContext, webView,
                    DownloadDialogHandler.createProxy(factory), WebTitleListenerHandler.createProxy(listener));
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    /**
     * A ClassNotFoundException from the plugin class loader propagates to the caller's catch
     * block. The class is cached only after a successful load, so a failed load is retried on the
     * next call.
     */
    private static Class<?> getDelegateClass() throws Exception {
            if (sDelegateClass == null) {
                ClassLoader cl = AdManager.getClassLoader();
                sDelegateClass = cl.loadClass(DELEGATE_CLASS_NAME);
            }
            return sDelegateClass;
    }

    public static void onDownloadComplete(long downloadId) {
        try {
            if(sOnDownloadCompleteMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onDownloadComplete", long.class);
                m.setAccessible(true);
                sOnDownloadCompleteMethod = m;
            }
            // The null receiver means the plugin's onDownloadComplete must be static; if it were
            // an instance method, invoke would throw NullPointerException.
            sOnDownloadCompleteMethod.invoke(null, downloadId);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public static void onInstallComplete(String packageName) {
        try {
            if(sOnInstallCompleteMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onInstallComplete", String.class);
                m.setAccessible(true);
                sOnInstallCompleteMethod = m;
            }
            // A static call as above, with the package name passed through unchanged.
            sOnInstallCompleteMethod.invoke(null, packageName);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onBackPressed() {
        try {
            if(sOnBackPressedMethod == null) {
                // getDeclaredMethod sees only methods declared on the plugin class itself, of any
                // access, which is why setAccessible follows. The Method is cached, so later calls
                // skip the lookup.
                Method m = getDelegateClass().getDeclaredMethod("onBackPressed");
                m.setAccessible(true);
                sOnBackPressedMethod = m;
            }
            // If the constructor failed, mWebHandler is null and invoke throws
            // NullPointerException for this instance method. The catch forwards it to
            // AdManager.handleException, and every other lifecycle method here behaves the same
            // way.
            sOnBackPressedMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onCopyUrl() {
        try {
            if(sOnCopyUrlMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onCopyUrl");
                m.setAccessible(true);
                sOnCopyUrlMethod = m;
            }
            sOnCopyUrlMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        try {
            if(sOnCreateMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onCreate", Bundle.class);
                m.setAccessible(true);
                sOnCreateMethod = m;
            }
            // savedInstanceState is passed through as is, including the null that Android supplies
            // on a first create.
            sOnCreateMethod.invoke(mWebHandler, savedInstanceState);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onDestroy() {
        try {
            if(sOnDestroyMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onDestroy");
                m.setAccessible(true);
                sOnDestroyMethod = m;
            }
            sOnDestroyMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onOpenWithBrowser() {
        try {
            if(sOnOpenWithBrowserMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onOpenWithBrowser");
                m.setAccessible(true);
                sOnOpenWithBrowserMethod = m;
            }
            sOnOpenWithBrowserMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onPause() {
        try {
            if(sOnPauseMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onPause");
                m.setAccessible(true);
                sOnPauseMethod = m;
            }
            sOnPauseMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onRefresh() {
        try {
            if(sOnRefreshMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onRefresh");
                m.setAccessible(true);
                sOnRefreshMethod = m;
            }
            sOnRefreshMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onRestart() {
        try {
            if(sOnRestartMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onRestart");
                m.setAccessible(true);
                sOnRestartMethod = m;
            }
            sOnRestartMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onResume() {
        try {
            if(sOnResumeMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onResume");
                m.setAccessible(true);
                sOnResumeMethod = m;
            }
            sOnResumeMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        try {
            if(sOnSaveInstanceStateMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onSaveInstanceState", Bundle.class);
                m.setAccessible(true);
                sOnSaveInstanceStateMethod = m;
            }
            // outState is handed to the plugin method unchanged; this wrapper adds nothing to the
            // bundle itself.
            sOnSaveInstanceStateMethod.invoke(mWebHandler, outState);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onStart() {
        try {
            if(sOnStartMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onStart");
                m.setAccessible(true);
                sOnStartMethod = m;
            }
            sOnStartMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }

    public void onStop() {
        try {
            if(sOnStopMethod == null) {
                Method m = getDelegateClass().getDeclaredMethod("onStop");
                m.setAccessible(true);
                sOnStopMethod = m;
            }
            sOnStopMethod.invoke(mWebHandler);
        } catch(Exception e) {
            AdManager.handleException(e);
        }
    }
}
