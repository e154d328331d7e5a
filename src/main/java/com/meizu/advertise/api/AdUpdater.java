/*
 * On each plugin update check, decides whether the current network allows an update. If it does,
 * it asks UpdateChecker to download into a new file in the cache directory. The check interval and
 * the weak-network and strong-network switches come from the MZ_AD_CONFIG shared preferences. Any
 * failure is logged and reported as no update, which is a null file.
 */
package com.meizu.advertise.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.meizu.advertise.logging.HostLogger;
import com.meizu.advertise.network.NetworkUtils;
import com.meizu.plugin.PluginUpdater;
import com.meizu.updater.check.UpdateChecker;
import com.meizu.updater.model.UpdateRequest;

import java.io.File;
import java.util.UUID;

public class AdUpdater implements PluginUpdater {
    private Context mContext;

    public AdUpdater(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The interval is in milliseconds. The default of 86400000 ms is 24 hours, and a stored value
     * of zero or less falls back to it.
     */
    private long getCheckInterval() {
        long ret = 86400000L;
        SharedPreferences sp = mContext.getSharedPreferences("MZ_AD_CONFIG", Context.MODE_PRIVATE);
        long interval = sp.getLong("UPDATE_CHECK_INTERVAL", 86400000L);
        if (interval > 0) {
            ret = interval;
        }
        HostLogger.debug("update check interval: " + ret);
        return ret;
    }

    private boolean getStrongNetworkUpdate() {
        SharedPreferences sp = mContext.getSharedPreferences("MZ_AD_CONFIG", Context.MODE_PRIVATE);
        return sp.getBoolean("STRONG_NETWORK_UPDATE", true);
    }

    /**
     * Drops the four hyphens from a random UUID, turning the 36-character form into 32 hex
     * characters. The result is used as a unique temporary file name.
     */
    private static String getUUID() {
        String uuid = UUID.randomUUID().toString();
        return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18)
                + uuid.substring(19, 23) + uuid.substring(24);
    }

    private boolean getWeakNetworkUpdate() {
        SharedPreferences sp = mContext.getSharedPreferences("MZ_AD_CONFIG", Context.MODE_PRIVATE);
        return sp.getBoolean("WEAK_NETWORK_UPDATE", false);
    }

    private boolean isUpdateEnable() {
        int networkClass = NetworkUtils.getNetworkType(mContext);
        HostLogger.debug("networkClass: " + networkClass);
        boolean ret = false;
        // Network types 1 to 3 use the weak-network switch, which is off by default. Type 4 uses
        // the strong-network switch, which is on by default. Any other value disables the update.
        switch (networkClass) {
            case 1:
            case 2:
            case 3:
                ret = getWeakNetworkUpdate();
                break;
            case 4:
                ret = getStrongNetworkUpdate();
                break;
        }
        return ret;
    }

    @Override
    public File update(String currentVersion, String packageName, int expectedVerCode) {
        File file = null;
        boolean updateEnable = isUpdateEnable();
        HostLogger.debug("updateEnable: " + updateEnable);
        if (updateEnable) {
            HostLogger.debug("update start...");
            try {
                String uuid = getUUID();
                File tempFile = new File(mContext.getCacheDir(), uuid);
                UpdateRequest updateRequest = new UpdateRequest();
                updateRequest.setCurrentVersion(currentVersion);
                updateRequest.setPackageName(packageName);
                updateRequest.setFilePath(tempFile.getAbsolutePath());
                updateRequest.setRequestType(0);
                // The cast to int keeps the 86400000 default intact, but any stored interval above
                // 2147483647 ms, about 24.8 days, wraps around.
                updateRequest.setCheckInterval((int) getCheckInterval());
                // Only a true result hands the temporary file back to the plugin loader.
                if (UpdateChecker.checkUpdate(mContext, updateRequest)) {
                    HostLogger.debug("update success: " + tempFile.getAbsolutePath());
                    file = tempFile;
                } else {
                    HostLogger.debug("no plugin update info");
                }
            } catch (Exception e) {
                HostLogger.error("update fail", e);
            }
        }
        return file;
    }
}
