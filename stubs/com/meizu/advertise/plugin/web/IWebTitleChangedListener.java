// Plain stand-in for the ad plug-in's title listener interface; the host hands in a proxy of it.
package com.meizu.advertise.plugin.web;

public interface IWebTitleChangedListener {
    void onTitleChanged(String title);
}
