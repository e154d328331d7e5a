package com.meizu.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.meizu.advertise.api.AdManager;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

/**
 * The engine's part in the ads tests: its activity, the messages the game gets, and time passing
 * on the main thread.
 */
public class Game extends ExternalResource {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;
    Activity activity;

    @Override
    protected void before() throws Exception {
        // Waits for the background install, which a cold test JVM may take longer than 500 ms for.
        AdManager.setTimeout(10000);
        AdManager.getClassLoader();
        console = System.out;
        System.setOut(new PrintStream(out, true));
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Override
    protected void after() {
        System.setOut(console);
    }

    void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many times the game got that message through the default callback target. */
    int got(String message) {
        int count = 0;
        for (String line : out.toString().split("\n")) {
            if (line.equals("TJSDK.OnADCallBack(" + message + ")")) {
                count++;
            }
        }
        return count;
    }

    /** The next activity the app asked to start. */
    Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
