/*
 * Empty cache holder whose package-private constructor lets only classes in this package create
 * it.
 */
package com.meizu.gslb.cache;

public class GslbCache {
    GslbCache() {
    }

}
