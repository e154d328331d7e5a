/*
 * Installs the ad plugin on a background thread, waits a bounded time for it, and exposes its
 * class loader and contexts to the other wrappers. init stores the application context and app id
 * and, unless the loader says to skip, starts the install on a single-thread executor through a
 * FutureTask. getClassLoader and newPluginContext block on that future for at most sTimeout
 * milliseconds, then initialize the plugin side once. The nested Proxy reaches the plugin's own
 * manager class by reflection, and its failures go to handleException for logging and reporting.
 */
package com.meizu.advertise.api;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meizu.advertise.bridge.AdDataLoaderImpl;
import com.meizu.advertise.logging.HostLogger;
import com.meizu.analytics.Analytics;
import com.meizu.plugin.PluginConfig;
import com.meizu.plugin.PluginHandle;
import com.meizu.plugin.PluginLoader;
import com.meizu.plugin.PluginTimeoutException;
import com.meizu.reflect.Reflect;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdManager {

    private static Context sContext;
    private static AdDataLoaderImpl sAdDataLoaderProxy;
    private static AdManager sAdManager;
    private static String sAppId;
    private static FutureTask<PluginHandle> sInstallFuture;
    /**
     * Set by the install thread once PluginLoader.install returns, even when it returned null.
     * Read by preload on other threads.
     */
    private static volatile boolean sInstalled;
    private static Handler sMainHandler;
    /**
     * Volatile so that a preload request made before install finishes is seen by the install
     * thread, which then preloads right after init.
     */
    private static volatile boolean sPreload;
    /**
     * Stays true until the first wait succeeds. After that, no caller blocks on the install future
     * again.
     */
    private static boolean sShouldWait;
    private static long sTimeout;
    /**
     * Marks that the lazy path has run the plugin init and setAppId. install initializes the
     * plugin without setting this flag, so the first getClassLoader or newPluginContext call runs
     * init once more.
     */
    private static boolean mInit = false;
    private static final long TIMEOUT = 500; // millis
    private static Executor sExecutor;

    static {
        sAdManager = new AdManager();
        sTimeout = TIMEOUT;
        sShouldWait = true;
        sAdDataLoaderProxy = new AdDataLoaderImpl();
    }

    private AdManager() {
    }

    @Deprecated
    public static synchronized AdManager get() {
        if (sAdManager == null) {
            sAdManager = new AdManager();
        }
        return sAdManager;
    }

    public static AdDataLoader getAdDataLoader() {
        return sAdDataLoaderProxy;
    }

    public static ClassLoader getClassLoader() throws Exception {
        // Throws PluginTimeoutException if install is not done within sTimeout. The AdView callers
        // catch it and report it through handleException.
        waitForInstall();
        ClassLoader classLoader = PluginLoader.getClassLoader("com.meizu.advertise.plugin");
        if(!mInit) {
            Context pluginContext = PluginLoader.createPluginContext(sContext, "com.meizu.advertise.plugin");
            Proxy.init(pluginContext, classLoader);
            Proxy.setAppId(sAppId, classLoader);
            mInit = true;
        }
        return classLoader;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void handleException(Exception e) {
        if (sContext == null) {
            HostLogger.logError("init fail: Context is null");
        } else {
            HostLogger.error("handle exception", e);
            PluginLoader.reportException(sContext, e, "com.meizu.advertise.plugin");
        }
    }

    public static void init(Context context, String appId) {
        // Only the first call takes effect, and later context or app id values are ignored. Any
        // non-Application context is replaced by its application context, so the static field does
        // not keep an activity alive.
        if (sContext == null) {
            if (context instanceof Application) {
                sContext = context;
            } else {
                sContext = context.getApplicationContext();
            }
            sAppId = appId;
            // When the loader says to skip, no install starts here. The first waitForInstall call
            // starts it instead.
            if (!PluginLoader.shouldSkipInstall(context, "4.5.15")) {
                installPlugin();
            }
            Log.d("AdLog-Host", "package: " + context.getPackageName() + ", host version: 4.5.15");
        }
    }

    /**
     * Runs on the executor thread inside sInstallFuture. It configures the plugin with an asset
     * path and AdUpdater as its update source, installs it, then initializes it directly with the
     * handle's class loader.
     */
    private static PluginHandle install() {
        PluginConfig config = new PluginConfig();
        config.setPackageName("com.meizu.advertise.plugin");
        config.setMinVersion("4.5.15");
        config.setMinVersionCode(4005015);
        config.setServerVersion("4.5.15");
        config.setAssetPath("com.meizu.advertise.plugin.apk");
        config.setDebug(false);
        config.setForceUpdate(false);

        config.setUpdater(new AdUpdater(sContext));

        PluginHandle pluginHandle = PluginLoader.install(sContext, config);
        sInstalled = true;
        if (pluginHandle != null) {
            ClassLoader classLoader = pluginHandle.getClassLoader();
            Proxy.init(pluginHandle.createPluginContext(sContext), classLoader);
            Proxy.setAppId(sAppId, classLoader);
            // Preloads here only if preload() was called before this point. A later call preloads
            // on its own.
            if (sPreload) {
                Proxy.preload(classLoader);
            }
        }
        return pluginHandle;
    }

    /**
     * Synchronized so concurrent callers create at most one future. Later calls do nothing, so
     * install runs at most once per process, even if it failed.
     */
    private static synchronized void installPlugin() {
        if (sInstallFuture == null) {
            Callable<PluginHandle> installTask = new Callable<PluginHandle>() {
                @Override
                public PluginHandle call() throws Exception {
                    return install();
                }
            };
            sInstallFuture = new FutureTask<PluginHandle>(installTask);
            if (sExecutor == null) {
                // A single worker thread with an unbounded queue, so queued tasks run one at a
                // time.
                sExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>());
            }
            sExecutor.execute(sInstallFuture);
        }
    }

    public static Context newPluginContext(Context context) throws Exception {
        waitForInstall();
        // Built from the caller's context. This differs from the application-context plugin
        // context passed to init.
        Context pluginContext = PluginLoader.createPluginContext(context, "com.meizu.advertise.plugin");
        if(!mInit) {
            ClassLoader classLoader = PluginLoader.getClassLoader("com.meizu.advertise.plugin");
            Proxy.init(PluginLoader.createPluginContext(sContext, "com.meizu.advertise.plugin"), classLoader);
            Proxy.setAppId(sAppId, classLoader);
            mInit = true;
        }
        return pluginContext;
    }

    private static void onEvent(String eventID, String label,
                                Map<String, String> attributes) {
        Analytics.getEventTracker(sContext, true).onEvent(eventID, label, attributes);
    }

    private static void onEventLib(String libName, String eventName, Map<String, String> args) {
        Analytics.getEventTracker(sContext, true).onEvent(libName, eventName, args);
    }

    private static void onPageStart(String pageName) {
        Analytics.getPageTracker(sContext, true).onPageStart(pageName);
    }

    private static void onPageStop(String pageName) {
        Analytics.getPageTracker(sContext, true).onPageStop(pageName);
    }

    public static boolean preload() {
        sPreload = true;
        // Returns false without calling the plugin while install is unfinished. The flag set above
        // lets install do the preload later.
        return sInstalled && Proxy.preload();
    }

    public static void runOnMainThread(final Runnable runnable) {
        // Posts to the main looper, so the runnable runs later even when called from the main
        // thread.
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        sMainHandler.post(runnable);
    }

    /**
     * Only affects waits that have not yet succeeded, because sShouldWait stays false after the
     * first success.
     */
    public static void setTimeout(long timeout) {
        sTimeout = timeout;
    }

    private static void waitForInstall() throws PluginTimeoutException {
        if (sShouldWait) {
            installPlugin();
            try {
                // Every failure here becomes the same PluginTimeoutException: a timeout, an
                // interruption, or an exception thrown inside install. On failure sShouldWait
                // stays true, so the next caller waits again on the same future.
                sInstallFuture.get(sTimeout, TimeUnit.MILLISECONDS);
                sShouldWait = false;
            } catch (Exception e) {
                throw new PluginTimeoutException("time out");
            }
        }
    }

    /**
     * Static reflective calls into the plugin's manager class. Each call catches its exception,
     * reports it through handleException, and returns null or false.
     */
    public static class Proxy {

        private static final String DELEGATE_CLASS_NAME = "com.meizu.advertise.plugin.AdManager";

        /**
         * Goes through getClassLoader, so it may block for up to sTimeout.
         */
        public static Object getAdDataLoader() {
            Object result = null;
            try {
                result = Reflect
                        .on(AdManager.getClassLoader(), DELEGATE_CLASS_NAME)
                        .method("getAdDataLoader")
                        .invoke(null);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
            return result;
        }

        /**
         * Takes the class loader as a parameter so install can call it on the worker thread. Going
         * through getClassLoader there would make the worker wait on the very future it is
         * running, until the timeout.
         */
        static void init(Context context, ClassLoader classLoader) {
            try {
                Reflect
                        .on(classLoader, DELEGATE_CLASS_NAME)
                        .method("init", new Class[]{Context.class})
                        .invoke(null, context);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
        }

        static boolean preload() {
            boolean result = false;
            try {
                result = preload(AdManager.getClassLoader());
            } catch (Exception e) {
                AdManager.handleException(e);
            }
            return result;
        }

        static boolean preload(ClassLoader classLoader) {
            boolean result = false;
            try {
                // If the plugin returns null, the unboxing throws inside the try, which is
                // reported, and the result stays false.
                result = (Boolean) Reflect
                        .on(classLoader, DELEGATE_CLASS_NAME)
                        .method("preload")
                        .invoke(null);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
            return result;
        }

        static void setAppId(String appId, ClassLoader classLoader) {
            try {
                Reflect
                        .on(classLoader, DELEGATE_CLASS_NAME)
                        .method("setAppId", new Class[]{String.class})
                        .invoke(null, appId);
            } catch (Exception e) {
                AdManager.handleException(e);
            }
        }
    }
}
