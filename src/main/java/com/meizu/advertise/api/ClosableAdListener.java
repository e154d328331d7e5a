package com.meizu.advertise.api;

/**
 * An AdListener for ads the user can close. AdListener.Proxy calls onClose when the plugin
 * reports the ad closed.
 */
public interface ClosableAdListener extends AdListener {
    public void onClose();
}
