// Plain stand-in for the ad plug-in's ad data: the position id of an ad.
package com.meizu.advertise.plugin.data;

public class AdData {
    private final String mId;

    public AdData(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
