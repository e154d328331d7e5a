/*
 * Empty interface used as the configuration type handed to the manager.
 */
package com.meizu.gslb.cache;

public interface GslbConfig {
}
