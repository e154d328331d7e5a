/*
 * Drives Main's banner calls on the Game activity and checks what the game is told and where the
 * banner container sits. Banner containers are added to the end of the activity's content view, so
 * lastContainer gives the newest one. Game.got counts the messages sent to the game.
 */
package com.meizu.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Rule
    public Game game = new Game();

    private ViewGroup lastContainer() {
        ViewGroup content = game.activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void showBannerReachesTheGame() {
        Main main = new Main();
        main.initBanner("555");
        // The banner is not ready right after init; it counts as ready once showBanner's load has
        // run on the looper.
        assertFalse(main.isBannerReady());
        main.showBanner();
        game.run(0);
        assertEquals(1, game.got("Banner|onADReceive"));
        assertEquals(1, game.got("Banner|onADExposure"));
        assertTrue(main.isBannerReady());
    }

    @Test
    public void bannerSitsAtTheBottom320dpWideByDefaultAtTheTopOrFullWidthOtherwise() {
        new Main().initBanner("555");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lastContainer().getLayoutParams();
        float density = game.activity.getResources().getDisplayMetrics().density;
        // The default width is 320 dp converted to pixels and rounded: at density 1.0 that is 320
        // px, and at 1.5 it is 480.5, which truncates to 480.
        assertEquals((int) (320 * density + 0.5f), params.width);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);

        Main top = new Main();
        // With the arguments 2 and 1, the container fills the width and sits at the top.
        top.initBanner("555", 2, 1);
        params = (FrameLayout.LayoutParams) lastContainer().getLayoutParams();
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, params.gravity);
    }

    @Test
    public void setBannerUpAndCloseBannerDoNothingBeforeInitAndMoveOrEmptyTheBannerAfter() {
        Main main = new Main();
        ViewGroup content = game.activity.findViewById(android.R.id.content);
        // Before initBanner there is no container, so these calls add nothing to the content view.
        main.setBannerUp(true);
        main.closeBanner();
        assertEquals(0, content.getChildCount());

        main.initBanner("555");
        main.showBanner();
        game.run(0);
        main.closeBanner();
        // closeBanner empties the container but leaves it in the content view.
        assertEquals(0, lastContainer().getChildCount());

        main.setBannerUp(true);
        main.showBanner();
        game.run(0);
        // Moving the banner up adds a second container at the top that holds the newly shown
        // banner, and the game gets a second onADReceive.
        assertEquals(2, content.getChildCount());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP,
                ((FrameLayout.LayoutParams) lastContainer().getLayoutParams()).gravity);
        assertEquals(1, lastContainer().getChildCount());
        assertEquals(2, game.got("Banner|onADReceive"));
    }
}
