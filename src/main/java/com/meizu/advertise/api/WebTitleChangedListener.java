package com.meizu.advertise.api;

/**
 * Told by the plugin's web handler when the page title changes.
 */
public interface WebTitleChangedListener {
    public void onTitleChanged(String title);
}
