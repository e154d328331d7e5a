/*
 * Shows a Meizu splash ad in one of two modes, chosen by the launching intent's "IsInGame" extra.
 * In-game mode puts a white RelativeLayout over the game and reports each ad event to Unity as a
 * "Splash|event" string through Main.UnitySendMessage. Pre-game mode inflates mz_splash, reads the
 * ad key and the next activity from this activity's manifest meta-data, and starts that activity
 * afterwards. The ad is loaded once in onCreate, and a missing ad, an error or a dismissal each
 * end in jump(), which finishes this activity.
 */
package com.meizu.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meizu.advertise.api.SplashAd;
import com.meizu.advertise.api.SplashAdListener;
import com.unity3d.player.UnityPlayerActivity;

public class SplashActivity extends Activity {
    private RelativeLayout container = null;
    /**
     * Holds the literal text "null" unless the extra or the meta-data supplies a key.
     */
    private String splashKey = "null"; //MeizuSplashKey 属性
    public boolean canJump = false;
    private boolean isInGame = false; //是否游戏中进入
    private String launcherActivity;

    private SplashAd mSplashAd;
    private Class<?> jumpClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getBoolean("IsInGame", false)) { //游戏中
            container = new RelativeLayout(this);
            container.setBackgroundColor(Color.parseColor("#FFFFFF"));
            setTheme(GetID.getStyle(this, "TJMZTranslucent_NoTitleBar"));
            setContentView(container);
            isInGame = true;
            // In-game mode takes the key from the extra, so launcherActivity stays null and shows
            // as null in the log below.
            splashKey=bundle.getString("MeizuSplashKey");
        }else { //游戏前
            setTheme(GetID.getStyle(this, "TJMZNoTitleBar"));
            setContentView(GetID.getIdLayout(this, "mz_splash"));
            container = this.findViewById(GetID.getId(this, "splashContent"));

            splashKey = getMetaValue("MeizuSplashKey", "null"); //基础属性
            launcherActivity = getMetaValue("LauncherActivity", "null");

            // With no LauncherActivity meta-data the name is the text "null", Class.forName
            // throws, and the fallback UnityPlayerActivity is used with a toast.
            try {
                jumpClass = Class.forName(launcherActivity);
            } catch (ClassNotFoundException e) {
                jumpClass = UnityPlayerActivity.class;
                Toast.makeText(SplashActivity.this, "未设置跳转Activity", Toast.LENGTH_SHORT).show();
            }
        }
        Logger.log(this,"MeizuSplashKey:" + splashKey + ",launcherActivity:" + launcherActivity);

        mSplashAd = new SplashAd(this);
        mSplashAd.setId(splashKey).setAdListener(splashAdListener).load();
    }

    /**
     * Reads this activity's own meta-data bundle; returns defValue when there is no bundle, no
     * such key, or the component lookup fails, and turns non-string values such as integers into
     * text with toString.
     */
    private String getMetaValue(String mKey, String defValue) {
        String value = defValue;
        try {
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if (activityInfo.metaData != null) {
                Object valueObj = activityInfo.metaData.get(mKey);
                if (valueObj != null)
                    value = valueObj.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }

    private SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onNoAd(long errMsg) {
            Logger.logError(this,"开屏广告加载失败，错误码: " + errMsg);
            if (isInGame) Main.UnitySendMessage("Splash|onNoAD|" + errMsg);
            jump();
        }

        @Override
        public void onLoadFinished() {
            Logger.log(this, "开屏广告收到");

            // The ad view joins the container only after it has loaded.
            container.addView(mSplashAd);
            if (isInGame) Main.UnitySendMessage("Splash|onADReceive");
        }

        @Override
        public void onExposure() {
            Logger.log(this, "开屏广告展示");

            if (isInGame)
                Main.UnitySendMessage("Splash|onADExposure");
            else {
                // Pre-game mode only: fades the container from transparent to opaque over 300 ms.
                container.setAlpha(1.0f);
                AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
                aa.setDuration(300);
                container.setAnimation(aa);
                aa.startNow();
            }
        }

        @Override
        public void onError(String errMsg) {
            Logger.logError(this,"开屏广告加载失败，错误码: " + errMsg);
            if (isInGame) Main.UnitySendMessage("Splash|onNoAD|" + errMsg);
            jump();
        }

        @Override
        public void onClick() {
            Logger.log(this,"开屏广告点击");
            if (isInGame) Main.UnitySendMessage("Splash|onADClicked");
          }

        @Override
        public void onAdDismissed() {
            Logger.log(this,"开屏广告关闭");
            if (isInGame) Main.UnitySendMessage("Splash|onADClosed");
            jump();
        }
    };

    /**
     * Jumps when canJump is already set; otherwise only sets it, so a later call can jump.
     */
    private void next() {
        if (this.canJump) {
            this.jump();
        } else {
            this.canJump = true;
        }
    }

    /**
     * In-game mode only finishes, uncovering the game below; pre-game mode first starts jumpClass.
     */
    private void jump() {
        if (!isInGame) {
            Logger.log(this,"跳转");
            Intent i = new Intent(this, jumpClass);
            startActivity(i);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // next() is reached only when canJump is already true; afterwards the flag is true either
        // way, and onPause clears it again.
        if (this.canJump) {
            this.next();
        }
        this.canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so neither key closes the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
