/*
 * Tests SplashActivity both as the app's launch screen and as an in-game splash or awake ad
 * started from Main. At launch it shows an ad in its splashContent view and, after 3 s, starts the
 * launcher activity named in its meta-data, falling back to UnityPlayerActivity with a toast.
 * Started from the game, it reports ad events that Game.got counts, finishes on its own, and stays
 * open right after a click on the awake ad. inGame builds the activity from the intent Main asked
 * to start.
 */
package com.meizu.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public Game game = new Game();

    @Test
    public void launchSplashShowsAnAdThenStartsTheLauncherActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        game.run(0);
        // The view id is looked up by name through GetID, so the layout must define splashContent.
        ViewGroup content = splash.findViewById(GetID.getId(splash, "splashContent"));
        assertEquals(1, content.getChildCount());
        assertEquals(R.style.TJMZNoTitleBar, (int) shadowOf(splash).callGetThemeResId());
        // Three seconds later the launch splash hands over to the launcher activity and finishes.
        game.run(3000);
        assertEquals(UnityPlayerActivity.class.getName(), game.started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A launch splash does not send onADClosed to the game.
        assertEquals(0, game.got("Splash|onADClosed"));
    }

    @Test
    public void unknownLauncherActivityFallsBackToUnityPlayerActivityWithAToast() throws Exception {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0);
        info.metaData = new Bundle();
        info.metaData.putString("LauncherActivity", "com.example.NoSuchActivity");
        // Replaces the activity's meta-data with a class name that does not exist, so the launcher
        // lookup fails.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("未设置跳转Activity", ShadowToast.getTextOfLatestToast());
        game.run(3000);
        // Even after the failed lookup, the start still happens after 3 s, to UnityPlayerActivity.
        assertEquals(UnityPlayerActivity.class.getName(), game.started().getComponent().getClassName());
    }

    /**
     * Calls initSplash and then showAwake or showSplash. It then checks the IsAwake extra: the
     * default given to getBooleanExtra is the opposite of awake, so the assertion fails if the
     * extra is missing.
     */
    private SplashActivity inGame(String key, boolean awake) {
        Main main = new Main();
        main.initSplash(key);
        if (awake) {
            main.showAwake();
        } else {
            main.showSplash();
        }
        Intent intent = game.started();
        assertEquals(awake, intent.getBooleanExtra("IsAwake", !awake));
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void inGameSplashAndAwakeReportEachEventThenFinish() {
        SplashActivity splash = inGame("444", false);
        game.run(0);
        assertEquals(1, game.got("Splash|onADReceive"));
        assertEquals(1, game.got("Splash|onADExposure"));
        game.run(3000);
        assertEquals(1, game.got("Splash|onADClosed"));
        assertTrue(splash.isFinishing());
        // An in-game splash returns to the game by finishing, so no new activity is started.
        assertEquals(null, game.started());

        SplashActivity awake = inGame("444", true);
        game.run(0);
        // The count runs across the whole test, so 2 means the awake ad was exposed once.
        assertEquals(2, game.got("Splash|onADExposure"));
        ViewGroup container = (ViewGroup) ((ViewGroup) awake.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(1, game.got("Splash|onADClicked"));
        // The click leaves the awake splash open.
        assertFalse(awake.isFinishing());
    }

    @Test
    public void inGameSplashWithAnEmptyIdSendsNoAdAndFinishes() {
        // An empty ad id gives onNoAD with code 1001, and the activity finishes after a single
        // looper run.
        SplashActivity splash = inGame("", false);
        game.run(0);
        assertEquals(1, game.got("Splash|onNoAD|1001"));
        assertTrue(splash.isFinishing());
    }
}
