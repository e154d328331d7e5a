/*
 * Keeps the Android context and configuration it is given, and creates its own cache in the
 * constructor. The lastUpdateTime field is static, so every instance shares it, and it starts at
 * -1.
 */
package com.meizu.gslb.cache;

import android.content.Context;

public class GslbManager implements GslbProvider{
    private Context context;
    private GslbConfig config;
    private GslbCache cache;
    private static long lastUpdateTime = -1;

    public GslbManager(Context context, GslbConfig config) {
        this.context = context;
        this.config = config;
        this.cache = new GslbCache();
    }

}
