package com.meizu.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meizu.advertise.api.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void installsThePluginInTheBackgroundWithTheManifestAppId() throws Exception {
        ShadowLog.stream = System.out;
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        long t = System.currentTimeMillis();
        AdManager.setTimeout(10000);
        AdManager.getClassLoader();
        System.out.println("waited " + (System.currentTimeMillis() - t));
        assertTrue(AdManager.preload());
    }
}
