// Stand-in for the outside plug-in loader's configuration: it keeps what AdManager sets.
package com.meizu.plugin;

public class PluginConfig {
    String packageName;
    String minVersion;
    int minVersionCode;
    String serverVersion;
    String assetPath;
    boolean debug;
    boolean forceUpdate;
    PluginUpdater updater;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUpdater(PluginUpdater updater) {
        this.updater = updater;
    }
}
