// Stand-in for the Unity engine's player activity, which is not rebuilt here: like the player, it
// makes itself UnityPlayer.currentActivity when it is created.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike Unity's own activity, which creates a UnityPlayer view and makes it the content
        // view, this stub shows nothing.
        UnityPlayer.currentActivity = this;
    }
}
