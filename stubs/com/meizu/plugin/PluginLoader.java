// Stand-in for the outside plug-in loader. A plug-in APK can't be loaded on the JVM, so install
// asks the updater for a newer plug-in, logs what it got, and hands out the stand-in ad plug-in,
// whose classes stand on the app's own class path.
package com.meizu.plugin;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginLoader {
    private static final String TAG = "PluginLoader";
    private static final Map<String, PluginHandle> sHandles = new ConcurrentHashMap<String, PluginHandle>();

    public static PluginHandle install(Context context, PluginConfig config) {
        if (config.updater != null) {
            File update = config.updater.update(config.serverVersion, config.packageName, config.minVersionCode);
            Log.i(TAG, config.packageName + " update: " + (update == null ? "none" : update.getAbsolutePath()));
        }
        PluginHandle handle = new PluginHandle(PluginLoader.class.getClassLoader());
        sHandles.put(config.packageName, handle);
        Log.i(TAG, "installed " + config.packageName + " " + config.serverVersion);
        return handle;
    }

    /**
     * Null until the package is installed.
     */
    public static ClassLoader getClassLoader(String packageName) {
        PluginHandle handle = sHandles.get(packageName);
        return handle == null ? null : handle.getClassLoader();
    }

    public static Context createPluginContext(Context context, String packageName) {
        return new ContextWrapper(context);
    }

    public static void reportException(Context context, Exception e, String packageName) {
        Log.w(TAG, packageName + " reported: " + e);
    }

    public static boolean shouldSkipInstall(Context context, String version) {
        return false;
    }
}
