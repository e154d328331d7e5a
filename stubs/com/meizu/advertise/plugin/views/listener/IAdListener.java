// Plain stand-in for the ad plug-in's listener interface; the host hands in a proxy of it.
package com.meizu.advertise.plugin.views.listener;

public interface IAdListener {
    void onLoadFinished();

    void onNoAd(long code);

    void onError(String message);

    void onExposed();

    void onClick();

    void onClose();
}
