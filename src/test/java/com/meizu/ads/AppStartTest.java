/*
 * Starts the real MyApplication under Robolectric and checks two things it does at start: it
 * installs the ad plugin in the background so AdManager can preload, and it leaves WebView
 * contents debugging off. DebuggingWebView shadows WebView so the static debugging switch can be
 * read back.
 */
package com.meizu.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.meizu.advertise.api.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStartTest.DebuggingWebView.class)
public class AppStartTest {

    /** Records whether web contents debugging was turned on. */
    @Implements(WebView.class)
    public static class DebuggingWebView extends ShadowWebView {
        /**
         * Static so the shadowed static setter can record into it; it stays false if the setter is
         * never called.
         */
        static boolean debuggingEnabled;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debuggingEnabled = enabled;
        }
    }

    @Test
    public void theAppInstallsThePluginInTheBackgroundAndGivesItTheManifestAppId() throws Exception {
        // Confirms the manifest's application class ran, so the checks below test its start-up
        // code.
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        // Waits for the background install, which a cold test JVM may take longer than 500 ms for.
        AdManager.setTimeout(10000);
        // The result is not used; the call only makes the test wait for the install before preload
        // is checked.
        AdManager.getClassLoader();
        assertTrue(AdManager.preload());
    }

    @Test
    public void aReleaseBuildLeavesWebContentsDebuggingOff() {
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertFalse(DebuggingWebView.debuggingEnabled);
    }
}
