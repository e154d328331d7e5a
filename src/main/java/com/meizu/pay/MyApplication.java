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

        String appId = getMeteValue("MeizuPayAppId", "null");
        String appKey = getMeteValue("MeizuPayAppKey", "null");
        Log.i(TAG, "appId:"+appId + ",appKey:" + appKey);
        MzGameCenterPlatform.init(this, appId, appKey);
    }

    private String getMeteValue(String mKey, String defValue) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return defValue;
            }
            Object appIdObj = info.metaData.get(mKey);
            if (appIdObj != null) {
                defValue = appIdObj.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return defValue;
    }
}
