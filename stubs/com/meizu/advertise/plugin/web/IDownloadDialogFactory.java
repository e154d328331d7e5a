// Plain stand-in for the ad plug-in's dialog factory interface; the host hands in a proxy of it.
package com.meizu.advertise.plugin.web;

import android.app.Dialog;
import android.content.DialogInterface;

public interface IDownloadDialogFactory {
    Dialog createDialog(String title, String message, String positive,
                        DialogInterface.OnClickListener positiveListener);
}
