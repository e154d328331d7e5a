/*
 * Once the base application has started, reads the Meizu app id and key from the manifest's
 * meta-data and initializes MzGameCenterPlatform with them before any activity runs. An entry that
 * is missing falls back to the literal text "null", and both values are logged.
 */
package com.meizu.pay;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.meizu.gamesdk.offline.core.MzGameApplication;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;

public class MyApplication extends MzGameApplication {
    private String TAG = "Unity_meizu_pay";

    @Override
    public void onCreate() {
        super.onCreate();

        String appId = getMetaValue("MeizuPayAppId", "null");
        String appKey = getMetaValue("MeizuPayAppKey", "null");
        Log.i(TAG, "appId:"+appId + ",appKey:" + appKey);
        MzGameCenterPlatform.init(this, appId, appKey);
    }

    /**
     * Returns the default when the package or its meta-data bundle is absent. Non-string values go
     * through toString, so a numeric id stored as 12345 comes back as "12345".
     */
    private String getMetaValue(String mKey, String defValue) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return defValue;
            }
            Object valueObj = info.metaData.get(mKey);
            if (valueObj != null) {
                defValue = valueObj.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return defValue;
    }
}
