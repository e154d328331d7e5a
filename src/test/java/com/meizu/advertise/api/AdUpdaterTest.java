/*
 * Checks when AdUpdater.update hands back a plugin file, using the MZ_AD_CONFIG preferences and
 * Robolectric's network state. serve writes a file under files/plugin_updates named after the
 * plugin package, and update returns that file's text or null. The tests vary the
 * WEAK_NETWORK_UPDATE and STRONG_NETWORK_UPDATE switches across a mobile network, Wi-Fi and no
 * network.
 */
package com.meizu.advertise.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdUpdaterTest {
    private static final String PACKAGE = "com.meizu.advertise.plugin";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences config = app.getSharedPreferences("MZ_AD_CONFIG", Context.MODE_PRIVATE);
    private final AdUpdater updater = new AdUpdater(app);

    private void serve(String plugin) throws Exception {
        File dir = new File(app.getFilesDir(), "plugin_updates");
        dir.mkdirs();
        // The file holds only the given text, so update's result can be compared as a string.
        Files.write(new File(dir, PACKAGE + ".apk").toPath(), plugin.getBytes("UTF-8"));
    }

    private String update() throws Exception {
        File file = updater.update("4.5.15", PACKAGE, 4005015);
        return file == null ? null : new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    private void network(NetworkInfo info) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void aMobileNetworkUpdatesOnlyWithWeakNetworkUpdateAndOnlyWhatIsServed() throws Exception {
        serve("plugin 4.5.16");
        // On the default network, with WEAK_NETWORK_UPDATE unset, no file is handed back even
        // though one is served.
        assertNull(update());
        config.edit().putBoolean("WEAK_NETWORK_UPDATE", true).commit();
        assertEquals("plugin 4.5.16", update());
        new File(app.getFilesDir(), "plugin_updates/" + PACKAGE + ".apk").delete();
        // With the switch on but the served file deleted, there is nothing to hand back.
        assertNull(update());
    }

    @Test
    public void wifiUpdatesUnlessStrongNetworkUpdateIsOffAndNoNetworkNever() throws Exception {
        serve("plugin 4.5.16");
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // On Wi-Fi the update happens while STRONG_NETWORK_UPDATE is unset, so an unset switch
        // counts as on.
        assertEquals("plugin 4.5.16", update());
        config.edit().putBoolean("STRONG_NETWORK_UPDATE", false).commit();
        // Turning that switch off stops Wi-Fi updates.
        assertNull(update());

        config.edit().putBoolean("STRONG_NETWORK_UPDATE", true).putBoolean("WEAK_NETWORK_UPDATE", true).commit();
        network(null);
        // With no active network, update gives null even with both switches on.
        assertNull(update());
    }
}
