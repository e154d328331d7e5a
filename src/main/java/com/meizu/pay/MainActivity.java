/*
 * Bridges a Unity game to the Meizu game-center platform. Unity calls init to store the app
 * credentials, then pay, login or logout, and each is forwarded to MzGameCenterPlatform. For
 * payment, generatePayInfo checks the amount and name, saves them to shared preferences and builds
 * a signed order bundle. onPayResult then turns the platform's result code into a short string
 * sent to the Unity object and method chosen through setCallBack. pay relies on init having stored
 * the app id and secret first.
 */
package com.meizu.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.utils.MD5Utils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity implements MzPayListener, MzLoginListener {

    private String TAG = "MeizuPay_Unity";
    private String mAppId = null;
    private String mAppKey = null;
    private String mAppSecret = null;

    private String callBackClassName = "TJSDK";
    private String callBackFunctionName = "OnPayResult";

    /**
     * Sends a result string to the Unity GameObject and method currently named by the callback
     * fields.
     */
    public void UnitySendMessage(String res) {
        UnityPlayer.UnitySendMessage(callBackClassName, callBackFunctionName, res);
    }

    /**
     * Sends later pay results to another Unity object and method; until this is called,
     * TJSDK.OnPayResult is used.
     */
    public void setCallBack(String className, String functionName) {
        Log.i(TAG, "setCallBack: " + className + "," + functionName);
        callBackClassName = className;
        callBackFunctionName = functionName;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The platform is told about the activity only once it is attached to a window.
        MzGameCenterPlatform.onActivityCreate(MainActivity.this);
    }

    //初始化
    public void init(String appid, String appkey, String appSecret) {
        mAppId = appid;
        mAppKey = appkey;
        mAppSecret = appSecret;
    }

    //调用魅族支付  AMOUNT  金额 PRODUCE_NAME 产品名 DESCRIBE 描述
    public void pay(String AMOUNT, String PRODUCE_NAME, String DESCRIBE) {
        // generatePayInfo returns null for a bad amount or name, and that null is passed on to
        // singlePay unchanged.
        Bundle bundle = generatePayInfo(AMOUNT, PRODUCE_NAME);
        MzGameCenterPlatform.singlePay(this, bundle, this);
    }

    //魅族登录
    public void login() {
        MzGameCenterPlatform.login(this, this);
    }

    //注销
    public void logout() {
        // Logout uses its own listener, which only logs, so logout results never reach
        // onLoginResult or Unity.
        MzGameCenterPlatform.logout(this, new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo mzAccountInfo, String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    @Override
    public void onPayResult(int code, Bundle bundle, String msg) {
        // The order id is only used in logs and stays null when the platform returns no bundle.
        String orderid = null;
        if (bundle != null) {
            orderid = bundle.getString("orderId");
        }

        // Codes map to Unity strings: 0 (success) and -1 (SMS payment) send "0", 2 (user cancel)
        // sends "-1", and 6 (repeat payment), 5 and any other code send "1". For example, code 6
        // logs a repeat payment and sends "1".
        if (code == 0) {
            Log.i(TAG, "支付成功:" + orderid);
            UnitySendMessage("0");
        }
        else if (code == -1) {
            Log.i(TAG, "短信支付:" + orderid);
            UnitySendMessage("0");
        }
        else if (code == 2) {
            Log.i(TAG, "用户取消:" + orderid);
            UnitySendMessage("-1");
        }
        else if (code == 6) {
            Log.i(TAG, "重复支付:" + orderid);
            UnitySendMessage("1");
        }
        else if (code == 5) {
            Log.i(TAG, msg);
            UnitySendMessage("1");
        }
        else {
            Log.i(TAG, "支付失败:" + code + "," + msg);
            UnitySendMessage("1");
        }
        // Runs for every code, after the Unity message has been sent.
        Log.i(TAG, msg + code);
    }

    private Bundle generatePayInfo(String amount, String name) {

        Bundle bundle = null;

        // Stays 0 when amount is null or not a number, because the exception is swallowed. The
        // check below then rejects it, as it does "-3", while "6" parses to 6.0.
        double i = 0;
        try {
            i = Double.parseDouble(amount);
        } catch (Exception ex) {

        }

        // An invalid order only logs an order-info error and leaves the bundle null.
        if (i <= 0 || TextUtils.isEmpty(name)) {
            Log.i(TAG, "订单信息错误");

        }else{
            // Saves the raw amount string and the name under "local_history" before the order is
            // built, even though the sign step comes later.
            setRecord("amount", amount);
            setRecord("order_name", name);

            // 应用id
            final String ORDER_APP_ID = mAppId;
            //用户信息
            final String CP_USER_INFO = "test";
            //订单总金额
            final String TOTAL_PRICE = String.valueOf(i);
            //CP订单号
            final String CP_ORDER_ID = System.currentTimeMillis() + "";
            //商品ID
            final String PRODUCT_ID = "001";
            //商品标题
            final String PRODUCT_SUBJECT = name;
            //商品描述
            final String PRODUCE_BODY = "";
            //支付类型
            final int PAY_TYPE = 0;
            //用户创建订单时间
            final long CREATE_TIME = System.currentTimeMillis();

            // Builds the string to sign as key=value pairs joined by &, in alphabetical key order,
            // followed by ':' and the app secret. The price is the parsed double, so an amount of
            // "6" is signed as total_price=6.0. The order id and create time come from two
            // separate clock reads.
            StringBuilder builder = new StringBuilder();
            builder.append("app_id=").append(ORDER_APP_ID).append("&");
            builder.append("cp_order_id=").append(CP_ORDER_ID).append("&");
            builder.append("create_time=").append(CREATE_TIME).append("&");
            builder.append("pay_type=").append(PAY_TYPE).append("&");
            builder.append("product_body=").append(PRODUCE_BODY).append("&");
            builder.append("product_id=").append(PRODUCT_ID).append("&");
            builder.append("product_subject=").append(PRODUCT_SUBJECT).append("&");
            builder.append("total_price=").append(TOTAL_PRICE).append("&");
            builder.append("user_info=").append(CP_USER_INFO);
            builder.append(":").append(this.mAppSecret);

            // The MD5 of that string becomes the sign. Each signed value must equal the one put in
            // the bundle, so changing a field means changing it in both places.
            String signMd5 = MD5Utils.sign(builder.toString());
            String signType = "md5";

            // Carries the same values that were signed, plus dis_sms and payChannel, which are not
            // part of the signature.
            bundle = new Bundle();
            bundle.putString("orderAppid", ORDER_APP_ID);
            bundle.putString("cpInfo", CP_USER_INFO);
            bundle.putString("amount", TOTAL_PRICE);
            bundle.putString("orderId", CP_ORDER_ID);
            bundle.putString("productBody", PRODUCE_BODY);
            bundle.putString("productId", PRODUCT_ID);
            bundle.putString("productSubject", PRODUCT_SUBJECT);
            bundle.putInt("payType", PAY_TYPE);
            bundle.putString("sign", signMd5);
            bundle.putString("signType", signType);
            bundle.putBoolean("dis_sms", true);
            bundle.putLong("createTime", CREATE_TIME);
            bundle.putInt("payChannel", 0);
        }
        return bundle;
    }

    @Override
    public void onLoginResult(int code, MzAccountInfo mzAccountInfo, String msg) {
        // Code 0 logs the account name and uid, code 2 is ignored, and any other code is logged as
        // a failure. No login result is sent to Unity.
        switch (code) {
            case 0://成功
                Log.i(TAG, "登录成功!\r\n"
                        + " 用户名:" + mzAccountInfo.getName() + "\r\n"
                        + " Uid:" + mzAccountInfo.getUid());
                break;
            case 2:
                break;
            default:
                Log.i(TAG, "登录失败 : " + msg + " , code = " + code);
                break;
        }
    }

    /**
     * Overwrites any earlier value for the key; apply writes to disk asynchronously and reports no
     * failure.
     */
    private void setRecord(String name, String value) {
        SharedPreferences sp = getSharedPreferences("local_history", Context.MODE_PRIVATE);
        sp.edit().putString(name, value).apply();
    }
}
