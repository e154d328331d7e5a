/*
 * Checks that an exception given to AdManager.handleException is written to the host log file
 * under external storage, with its tag, package, message and exception line.
 */
package com.meizu.advertise.api;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HostLoggerTest {

    @Test
    public void aHandledExceptionReachesTheHostLogFile() throws Exception {
        AdManager.handleException(new IllegalStateException("boom"));
        File file = new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.meizu.ads/MzAdLog/AdLog-Host");
        String text = "";
        // The write can land after handleException returns, so this polls up to 100 times at 50 ms
        // (about five seconds) and stops once the message appears. A missing file counts as empty
        // text.
        for (int i = 0; i < 100 && !text.contains("boom"); i++) {
            Thread.sleep(50);
            text = file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
        }
        // The file text is the failure message, so a failed check shows what the file held.
        assertTrue(text, text.contains("E/AdLog-Host [com.meizu.ads]: handle exception"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: boom"));
    }
}
