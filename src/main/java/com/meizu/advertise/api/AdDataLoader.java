package com.meizu.advertise.api;

/**
 * Loads ad data for the host. AdManager.getAdDataLoader hands out the bridge implementation.
 */
public interface AdDataLoader {
}
