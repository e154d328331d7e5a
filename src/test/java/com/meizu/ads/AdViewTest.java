/*
 * Checks AdView and AdManager on the Game activity. Each AdListener callback appends a word to
 * events, and each assertion compares the list's text after the main looper has run. The tests
 * cover a native ad's load, exposure and release, binding ready-made data or null, and AdManager's
 * preload and deferred main-thread work.
 */
package com.meizu.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meizu.advertise.api.AdData;
import com.meizu.advertise.api.AdListener;
import com.meizu.advertise.api.AdManager;
import com.meizu.advertise.api.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
    @Rule
    public Game game = new Game();

    /**
     * Filled in callback order, so comparing its toString checks both which events came and in
     * what order.
     */
    private final List<String> events = new ArrayList<String>();

    private final AdListener listener = new AdListener() {
        public void onLoadFinished() { events.add("loaded"); }
        public void onNoAd(long code) { events.add("noAd " + code); }
        public void onError(String message) { events.add("error " + message); }
        public void onExposure() { events.add("exposed"); }
        public void onClick() { events.add("click"); }
    };

    @Test
    public void nativeAdLoadsShowsAndIsReleased() {
        AdView adView = AdView.create(game.activity).setAdListener(listener).setDataRequestTimeout(2000);
        adView.load("777");
        // The load result arrives through the main looper, so nothing is in events until the
        // queued work runs, with no time passing.
        game.run(0);
        assertEquals("[loaded]", events.toString());
        assertEquals(1, adView.getChildCount());
        // Exposure is not reported at load; it comes once the view is attached and the looper runs
        // again.
        game.activity.setContentView(adView);
        game.run(0);
        assertEquals("[loaded, exposed]", events.toString());
        assertEquals(1, adView.getInteractionType());
        assertEquals(1, adView.getStyleType());
        adView.setPadding(1, 2, 3, 4);
        // The view's padding reaches its child: the top value of setPadding(1, 2, 3, 4) is 2.
        assertEquals(2, adView.getChildAt(0).getPaddingTop());
        adView.updateMode();
        adView.release();
        assertEquals(0, adView.getChildCount());
        assertEquals(0, adView.getStyleType());
    }

    @Test
    public void bindDataServesThePositionOfTheDataAndNoDataGivesNoAd() {
        AdView adView = AdView.create(game.activity).setAdListener(listener);
        adView.bindData(AdData.Proxy.newInstance(new com.meizu.advertise.plugin.data.AdData("778")));
        // The null binding is reported as noAd with code 1001, after the loaded event from the
        // first binding.
        adView.bindData(null);
        game.run(0);
        assertEquals("[loaded, noAd 1001]", events.toString());
    }

    @Test
    public void managerPreloadsAndRunsOnTheMainThreadLater() {
        assertTrue(AdManager.preload());
        AdManager.runOnMainThread(new Runnable() {
            public void run() { events.add("ran"); }
        });
        // runOnMainThread posts the work rather than running it at once, even when called on the
        // main thread.
        assertEquals("[]", events.toString());
        game.run(0);
        assertEquals("[ran]", events.toString());
    }
}
