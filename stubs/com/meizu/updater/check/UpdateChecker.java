// Stand-in for the outside update service, which can't be had here: a newer plug-in is served
// only where one has been put as <files>/plugin_updates/<package name>.apk.
package com.meizu.updater.check;

import android.content.Context;

import com.meizu.updater.model.UpdateRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UpdateChecker {

    /**
     * Copies the served plug-in to the request's file path and answers true, else false.
     */
    public static boolean checkUpdate(Context context, UpdateRequest request) throws IOException {
        File served = new File(new File(context.getFilesDir(), "plugin_updates"), request.getPackageName() + ".apk");
        if (!served.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(served);
             OutputStream out = new FileOutputStream(request.getFilePath())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return true;
    }
}
