// Stand-in for the outside plug-in loader's timeout error.
package com.meizu.plugin;

public class PluginTimeoutException extends Exception {
    public PluginTimeoutException(String message) {
        super(message);
    }
}
