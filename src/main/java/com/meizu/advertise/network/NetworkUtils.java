/*
 * Maps the active network to the class number its Javadoc lists, using ConnectivityManager's
 * active network info and, for mobile networks, the TelephonyManager subtype.
 */
package com.meizu.advertise.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network class for update decisions: 0 none, 1 to 3 a 2G, 3G or 4G mobile network, 4 Wi-Fi.
 */
public class NetworkUtils {

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts the same as no active network and gives 0.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        // Any connected type other than Wi-Fi or mobile, such as Ethernet, is reported as no
        // network.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return 3;
            // Every subtype not listed above, including an unknown subtype, falls to 2; for
            // example NETWORK_TYPE_UMTS gives 2.
            default:
                return 2;
        }
    }
}
