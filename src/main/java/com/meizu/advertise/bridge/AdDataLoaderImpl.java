package com.meizu.advertise.bridge;

import com.meizu.advertise.api.AdDataLoader;

/**
 * The AdDataLoader that AdManager hands out.
 */
public class AdDataLoaderImpl implements AdDataLoader {
}
