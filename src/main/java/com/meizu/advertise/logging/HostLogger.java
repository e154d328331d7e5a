/*
 * Each log call writes to logcat at once. While file logging is enabled, it also queues a task on
 * a single worker thread that appends the same entry to a file under the app's external data
 * directory. The file writer is created lazily on that thread once AdManager has a context. If the
 * log directory cannot be created, file logging is switched off for the rest of the process.
 */
package com.meizu.advertise.logging;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.meizu.advertise.api.AdManager;
import com.meizu.log.LogFileWriter;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Log traces to file for host developer.
 */
public class HostLogger {

    /**
     * Cleared only by getFileLogger when the log directory cannot be made, and never set back to
     * true.
     */
    private static boolean enabled = true;
    private static LogFileWriter fileLogger;
    private static final String LOG_FILE = "AdLog-Host";
    private static final String LOG_TAG = "AdLog-Host";
    private static final String LOG_TYPE_DEBUG = "D";
    private static final String LOG_TYPE_WARN = "W";
    private static final String LOG_TYPE_ERROR = "E";
    /**
     * One worker thread with an unbounded queue, so file entries are written in call order.
     */
    private static Executor executor = new ThreadPoolExecutor(1, 1, 60,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private static class LogTask implements Runnable {
        private String level;
        private String message;
        private Throwable throwable;

        LogTask(String level, String message, Throwable throwable) {
            this.level = level;
            this.message = message;
            this.throwable = throwable;
        }

        @Override
        public void run() {
            // Null until AdManager has stored a context. Such entries are dropped, but enabled
            // stays true, so later entries try again.
            final LogFileWriter logger = getFileLogger();
            if (logger != null) {
                if (LOG_TYPE_DEBUG.equals(level)) {
                    logger.debug(LOG_TAG, message);
                } else if (LOG_TYPE_WARN.equals(level)) {
                    logger.warn(LOG_TAG, message);
                } else if (LOG_TYPE_ERROR.equals(level)) {
                    if (throwable == null) {
                        logger.error(LOG_TAG, message);
                    } else {
                        logger.error(LOG_TAG, message, throwable);
                    }
                }
            }
        }
    }

    public static int debug(String message) {
        Log.d(LOG_TAG, message);
        if (enabled) {
            enqueue(LOG_TYPE_DEBUG, message, null);
        }
        return 0;
    }

    private static void enqueue(String type, String message, Throwable throwable) {
        LogTask task = new LogTask(type, message, throwable);
        executor.execute(task);
    }

    public static int error(String message, Throwable throwable) {
        // Expects a non-null throwable, because its message is read here. The file entry receives
        // the whole throwable.
        Log.e(LOG_TAG, message + ": " + throwable.getMessage());
        if (enabled) {
            enqueue(LOG_TYPE_ERROR, message, throwable);
        }
        return 0;
    }

    public static int logError(String message) {
        Log.e(LOG_TAG, message);
        if (enabled) {
            enqueue(LOG_TYPE_ERROR, message, null);
        }
        return 0;
    }

    /**
     * Only called from LogTask.run on the single executor thread, so the lazy creation never runs
     * concurrently.
     */
    private static LogFileWriter getFileLogger() {
        if (fileLogger == null) {
            Context context = AdManager.getContext();
            if (context == null) {
                return null;
            }
            String packageName = context.getPackageName();
            // For package com.example.app this is the external storage root followed by
            // /Android/data/com.example.app/MzAdLog/, and the file inside it is named AdLog-Host.
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + packageName + "/MzAdLog/";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    enabled = false;
                    return null;
                }
            }
            File file = new File(dir, LOG_FILE);
            fileLogger = new LogFileWriter(file, packageName);
        }
        return fileLogger;
    }
}
