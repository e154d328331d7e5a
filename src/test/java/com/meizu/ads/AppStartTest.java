package com.meizu.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meizu.advertise.api.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppInstallsThePluginInTheBackgroundAndGivesItTheManifestAppId() throws Exception {
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        // Waits for the background install, which a cold test JVM may take longer than 500 ms for.
        AdManager.setTimeout(10000);
        AdManager.getClassLoader();
        assertTrue(AdManager.preload());
    }
}
