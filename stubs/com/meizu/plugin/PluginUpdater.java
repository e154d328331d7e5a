// Stand-in for the outside plug-in loader's update hook.
package com.meizu.plugin;

import java.io.File;

public interface PluginUpdater {
    /**
     * Returns a newer plug-in file, or null when there is none.
     */
    File update(String currentVersion, String packageName, int expectedVerCode);
}
