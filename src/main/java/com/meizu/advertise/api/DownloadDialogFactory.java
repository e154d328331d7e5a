package com.meizu.advertise.api;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Builds the dialogs the plugin's web handler shows, for example before a download.
 */
public interface DownloadDialogFactory {
    public Dialog createDialog(String title, String message, String positive,
                               DialogInterface.OnClickListener positiveListener);
}
