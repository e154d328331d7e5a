package com.meizu.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.meizu.ads.Main;
import com.meizu.pay.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The engine's part, done by one short example: it starts a plug-in as the game's engine does and
 * makes the calls of a calls file (-Dcalls=...) on it by name, as a game script does. Android's
 * part is Robolectric's. Run: mvn -q test -Dtest=PluginExample#ads -Dcalls=example/ads.calls
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ads() throws Exception {
        showLog();
        // The launcher runs until it starts the activity it hands over to; that one is started in turn.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        runStartedActivities();
        call(new Main());
    }

    @Test
    @Config(application = com.meizu.pay.MyApplication.class)
    public void pay() throws Exception {
        showLog();
        call(start(new Intent(app, MainActivity.class)));
    }

    /**
     * The log on standard output from here on, and what the app's start logged before, less the
     * framework's StrictMode reports and their stack traces.
     */
    private static void showLog() {
        ShadowLog.stream = new PrintStream(System.out, true) {
            private boolean skipping;

            @Override
            public void println(Object entry) {
                println(String.valueOf(entry));
            }

            @Override
            public void println(String entry) {
                // A stack trace printed after an entry goes with it.
                if (entry.matches("(?s)[VDIWEA]/.*")) {
                    skipping = entry.matches("(?s)./(StrictMode|ContextImpl|LifecycleMonitor): .*");
                }
                if (!skipping) {
                    super.println(entry);
                }
            }
        };
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            ShadowLog.stream.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main thread run a few seconds at a time, starting each activity asked for. */
    private void runStartedActivities() throws Exception {
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                return;
            }
            start(next);
        }
    }

    private void call(Object target) throws Exception {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            Method method = null;
            Object[] args = new Object[words.length - 1];
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(words[0]) && m.getParameterCount() == args.length && convert(m, words, args)) {
                    method = m;
                    break;
                }
            }
            if (method == null) {
                System.out.println("no such method: " + words[0] + " with " + args.length + " arguments");
                continue;
            }
            Object result = method.invoke(target, args);
            runStartedActivities();
            if (method.getReturnType() != void.class) {
                System.out.println(words[0] + " returned " + result);
            }
        }
    }

    /** Text, whole numbers, true or false, as the method's parameters take them. */
    private static boolean convert(Method method, String[] words, Object[] args) {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            String word = words[i + 1];
            if (types[i] == String.class) {
                args[i] = word;
            } else if (types[i] == int.class && word.matches("-?\\d+")) {
                args[i] = Integer.parseInt(word);
            } else if (types[i] == boolean.class && word.matches("true|false")) {
                args[i] = Boolean.parseBoolean(word);
            } else {
                return false;
            }
        }
        return true;
    }
}
