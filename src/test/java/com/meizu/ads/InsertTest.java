/*
 * Tests the interstitial flow through Main. The ad loads on initInsert and shows in a dialog.
 * Closing it from the placeholder's close control starts a new load, and a no-ad result is retried
 * after a delay. Game.run moves time so the retry can be checked to the millisecond.
 */
package com.meizu.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InsertTest {
    @Rule
    public Game game = new Game();

    @Test
    public void interstitialShowsClosesAndLoadsAgain() {
        Main main = new Main();
        main.initInsert("666");
        game.run(0);
        assertEquals(1, game.got("Insert|onADReceive"));
        assertTrue(main.isInsertReady());

        main.showInsert();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Exposure is sent as soon as the dialog shows, with no looper run needed.
        assertEquals(1, game.got("Insert|onADExposure"));

        // The placeholder's close control.
        ViewGroup placeholder = (ViewGroup) dialog.findViewById(android.R.id.content);
        ((ViewGroup) placeholder.getChildAt(0)).getChildAt(1).performClick();
        game.run(0);
        assertFalse(dialog.isShowing());
        assertEquals(1, game.got("Insert|onADClosed"));
        // Closing starts another load, so onADReceive has now come twice.
        assertEquals(2, game.got("Insert|onADReceive"));
    }

    @Test
    public void noAdReloadsAfter3sAndIsInsertReadyQueuesALoad() {
        Main main = new Main();
        // With this key the load ends in onNoAD with code 1001.
        main.initInsert("null");
        game.run(0);
        assertEquals(1, game.got("Insert|onNoAD|1001"));
        game.run(2900);
        // At 2900 ms there is no retry yet; the next 100 ms reaches 3000 ms, and the retry sends
        // the second onNoAD.
        assertEquals(1, game.got("Insert|onNoAD|1001"));
        game.run(100);
        assertEquals(2, game.got("Insert|onNoAD|1001"));

        // isInsertReady returns false and also queues a load, whose result comes on the next
        // looper run as the third onNoAD.
        assertFalse(main.isInsertReady());
        game.run(0);
        assertEquals(3, game.got("Insert|onNoAD|1001"));
    }
}
