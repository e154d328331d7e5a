// Plain stand-in for the game engine's Java side: messages to the game are printed.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String object, String method, String text) {
        System.out.println(object + "." + method + "(" + text + ")");
    }
}
