// Plain stand-in for the game centre's billing and sign-in, which are not rebuilt here. Billing
// answers unpaid and sign-in fails, unless a test's own call has set the answer or an account.
package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

public class MzGameCenterPlatform {
    public static final int CODE_CANCEL = 2;
    public static final int CODE_FAILED = 1;

    private static Context sContext;
    private static String sAppId;
    private static String sAppKey;
    private static Activity sActivity;
    private static Integer sPayAnswer;
    private static MzAccountInfo sAccount;

    public static void init(Context context, String appId, String appKey) {
        sContext = context;
        sAppId = appId;
        sAppKey = appKey;
    }

    public static void onActivityCreate(Activity activity) {
        sActivity = activity;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    /**
     * For a test's own call only: the code that singlePay answers, or null for unpaid.
     */
    public static void setPayAnswer(Integer code) {
        sPayAnswer = code;
    }

    /**
     * For a test's own call only: the account that login answers, or null for none.
     */
    public static void setAccount(MzAccountInfo account) {
        sAccount = account;
    }

    public static void singlePay(Activity activity, Bundle order, MzPayListener listener) {
        if (sContext == null) {
            listener.onPayResult(CODE_FAILED, order, "game centre not initialised");
        } else if (order == null) {
            listener.onPayResult(CODE_FAILED, null, "no order");
        } else if (sPayAnswer == null) {
            listener.onPayResult(CODE_CANCEL, order, "no billing service here: unpaid");
        } else {
            listener.onPayResult(sPayAnswer, order, "answer set by test");
        }
    }

    public static void login(Activity activity, MzLoginListener listener) {
        if (sAccount == null) {
            listener.onLoginResult(CODE_FAILED, null, "no account service here");
        } else {
            listener.onLoginResult(0, sAccount, "signed in");
        }
    }

    public static void logout(Activity activity, MzLoginListener listener) {
        listener.onLoginResult(0, null, "signed out");
    }
}
