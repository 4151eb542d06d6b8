/*
 * Shows the mapmain layout inside a fragment-capable activity and does nothing else.
 */
package com.DK.DogRun;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class UnityMap extends FragmentActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapmain);
    }
}
