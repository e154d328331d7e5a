// Stand-in for the outside log file writer: appends one line per call to the given file.
package com.meizu.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFileWriter {
    private final File mFile;
    private final String mPackageName;

    public LogFileWriter(File file, String packageName) {
        mFile = file;
        mPackageName = packageName;
    }

    public void debug(String tag, String message) {
        write("D", tag, message, null);
    }

    public void warn(String tag, String message) {
        write("W", tag, message, null);
    }

    public void error(String tag, String message) {
        write("E", tag, message, null);
    }

    public void error(String tag, String message, Throwable throwable) {
        write("E", tag, message, throwable);
    }

    private synchronized void write(String level, String tag, String message, Throwable throwable) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (PrintWriter out = new PrintWriter(new FileWriter(mFile, true))) {
            out.println(time + " " + level + "/" + tag + " [" + mPackageName + "]: " + message);
            if (throwable != null) {
                throwable.printStackTrace(out);
            }
        } catch (IOException e) {
            Log.w(tag, "can't write " + mFile + ": " + e);
        }
    }
}
