/*
 * Plays a scripted sequence of MainActivity calls in a single Robolectric test and prints a
 * transcript instead of asserting. For each call it invokes the method by reflection and then runs
 * the main looper so that posted platform answers land. It then builds every screen the call
 * started and hands it to run(), which supplies a photo when one is asked for, prints new
 * notifications and says what the screen shows.
 */
package com.DK.DogRun;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.ImageView;
import com.unity3d.player.UnityPlayer;
import java.lang.reflect.Method;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** The start: plays the Unity scene's part, calling MainActivity's methods by name (unity.calls). */
@RunWith(RobolectricTestRunner.class)
public class UnitySceneExample {
    /**
     * getAllNotifications is asked again for every screen, so this set keeps each notification to
     * one printed line.
     */
    final Set<Notification> printed = new HashSet<>();

    @Test
    public void play() throws Exception {
        // Sends all log output, including the Unity and DkPlatform lines, to the console, in order
        // with the printed steps.
        ShadowLog.stream = System.out;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        System.out.println("UnityPlayer.currentActivity: " + UnityPlayer.currentActivity);
        String calls = "SetInit;SetUpdata;SetLogin;SetPay 1 10001 A-1 6 bone;SetEdit;SetLogin;SetLoginOut;"
                + "TakePhoto camera;TakePhoto album;OpenMap 39.9 116.4;SetMessage";
        // The property replaces the whole script: calls separated by ";", words within a call by
        // one or more spaces.
        for (String call : System.getProperty("unity.calls", calls).split(";")) {
            System.out.println("> " + call);
            String[] words = call.trim().split(" +");
            // Every public overload with the name is invoked. An unknown name does nothing, and a
            // count that does not match the parameters makes invoke throw.
            for (Method method : MainActivity.class.getMethods()) {
                if (method.getName().equals(words[0])) {
                    Object[] args = new Object[words.length - 1];
                    for (int i = 0; i < args.length; i++)
                        args[i] = method.getParameterTypes()[i] == float.class ? Float.valueOf(words[i + 1]) : words[i + 1];
                    method.invoke(main, args);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Drains the queue of started screens until it returns null, so a call that starts
            // several screens gets all of them run.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; )
                run(started);
        }
    }

    /** Runs a screen that a call started, answers what it asks for (a photo), and prints what it did. */
    void run(Intent intent) throws Exception {
        System.out.println("  starts " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        if (asked != null) {
            System.out.println("  asks for " + asked);
            // A camera request gets a 64x48 bitmap under "data"; any other request gets the
            // pin_image resource Uri.
            Intent answer = MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())
                    ? new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
                    : new Intent().setData(Uri.parse("android.resource://com.DK.DogRun/" + R.drawable.pin_image));
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, answer);
        }
        for (Notification n : shadowOf(screen.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (printed.add(n)) System.out.println("  posts " + n + " " + n.extras + ", icon " + screen.getResources().getResourceEntryName(n.icon)
                    + ", tap opens " + shadowOf(n.contentIntent).getSavedIntent());
        }
        // The first child of the content frame is the root of the layout passed to setContentView.
        View shown = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(screen.isFinishing() ? "  finishes" : "  shows " + shown + (shown instanceof ImageView ? " with " + ((ImageView) shown).getDrawable() : ""));
    }
}
