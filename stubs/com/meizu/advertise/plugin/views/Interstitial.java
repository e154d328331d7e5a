// Plain stand-in for the ad plug-in service's interstitial: a closable placeholder shown in a
// Dialog; with auto-reload on it loads again after closing.
package com.meizu.advertise.plugin.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class Interstitial extends PlaceholderAd {
    private boolean mAutoReload;
    private Dialog mDialog;

    public Interstitial(Context context) {
        super(context, null, "Interstitial", 0xFF6A1B9A, true);
    }

    public void setAutoReload(boolean autoReload) {
        mAutoReload = autoReload;
    }

    public void show() {
        if (mPlaceholder == null || mPlaceholder.getParent() != null) {
            mListener.onError("no ad loaded");
            return;
        }
        mDialog = new Dialog(mContext);
        mDialog.setContentView(mPlaceholder);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog = null;
                close();
                if (mAutoReload) {
                    load();
                }
            }
        });
        mDialog.show();
        exposeIfShown();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    void close() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else {
            super.close();
        }
    }

    @Override
    boolean isShown() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void release() {
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
        super.release();
    }
}
