/*
 * Checks that Main's setCallBack changes where the game's messages go, that removeAd stores its
 * flag in shared preferences, and that Logger's toast and log switches act separately.
 */
package com.meizu.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallbackTest {
    @Rule
    public Game game = new Game();

    @Test
    public void setCallBackRemoveAdAndLoggerSwitches() {
        Main main = new Main();
        main.setCallBack("AdReceiver", "OnAd");
        main.initBanner("555");
        main.showBanner();
        game.run(0);
        // Game.got counts only messages to TJSDK.OnADCallBack, so the messages sent to the other
        // target count as none.
        assertEquals(0, game.got("Banner|onADReceive"));
        main.setCallBack("TJSDK", "OnADCallBack");
        main.showBanner();
        game.run(0);
        assertEquals(1, game.got("Banner|onADReceive"));

        main.removeAd();
        assertTrue(game.activity.getSharedPreferences("TJSDKData", 0).getBoolean("isRemoveAd", false));

        Logger.showToast(true);
        Logger.log(main, "shown");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        Logger.showLog(false);
        ShadowLog.clear();
        Logger.logError(main, "hidden");
        // With logging off nothing reaches the log, but the toast still shows the message with its
        // error prefix.
        assertEquals(0, ShadowLog.getLogs().size());
        assertEquals("错误: hidden", ShadowToast.getTextOfLatestToast());
    }
}
