package com.meizu.advertise.api;

/**
 * An AdListener for splash ads. AdListener.Proxy calls onAdDismissed when the plugin reports the
 * splash closed.
 */
public interface SplashAdListener extends AdListener {
    public void onAdDismissed();
}
