/*
 * Follows a banner tap to its landing page. It checks the click message to the game, the started
 * WebSurfingActivity with its AdWebView and URL, and back closing the page. It also checks
 * WebHandler's download and install reports, logged under the AdPlugin tag.
 */
package com.meizu.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meizu.adplatform.api.activity.WebSurfingActivity;
import com.meizu.advertise.api.WebHandler;
import com.meizu.advertise.webview.AdWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {
    @Rule
    public Game game = new Game();

    @Test
    public void aTapOnAnAdOpensItsLandingPage() {
        Main main = new Main();
        main.initBanner("555");
        main.showBanner();
        game.run(0);
        ViewGroup content = game.activity.findViewById(android.R.id.content);
        // The content's first child is the banner container; its first child is the banner view,
        // whose first child takes the click.
        ViewGroup banner = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals(1, game.got("Banner|onADClicked"));

        // The tap only records the activity start, so the test builds WebSurfingActivity itself
        // from the recorded intent.
        Intent intent = game.started();
        WebSurfingActivity page = Robolectric.buildActivity(WebSurfingActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(webView instanceof AdWebView);
        // The URL ends with the ad id given to initBanner, here 555.
        assertEquals("https://example.com/ad/555", shadowOf(webView).getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());

        WebHandler.onDownloadComplete(9);
        WebHandler.onInstallComplete("com.example.game");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdPlugin");
        // The two reports are the last two AdPlugin entries, in the order they were made.
        assertEquals("download complete: 9", logs.get(logs.size() - 2).msg);
        assertEquals("install complete: com.example.game", logs.get(logs.size() - 1).msg);
    }
}
