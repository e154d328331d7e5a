// Stand-in for the outside plug-in loader's handle of an installed plug-in.
package com.meizu.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class PluginHandle {
    private final ClassLoader mClassLoader;

    PluginHandle(ClassLoader classLoader) {
        mClassLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return mClassLoader;
    }

    /**
     * The plug-in's context: a wrapper of the given one.
     */
    public Context createPluginContext(Context context) {
        return new ContextWrapper(context);
    }
}
