// Stand-in for the Unity engine's player, which is not rebuilt here. There is no scene, so
// UnitySendMessage delivers nothing; it writes each message to the Android log, tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String value) {
        Log.i("Unity", gameObject + "." + method + "(" + value + ")");
    }
}
