package com.meizu.gslb.cache;

/**
 * What GslbManager provides.
 */
public interface GslbProvider {
}
