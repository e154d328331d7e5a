package com.meizu.ads;

import android.content.Context;

/**
 * Looks up the app's own resources by type and name, so the plug-in needs no compiled R ids.
 * Each method returns 0 when there is no such resource.
 */
public class GetID {

    public static int getStyle(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getIdLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
