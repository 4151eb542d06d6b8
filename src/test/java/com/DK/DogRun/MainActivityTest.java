/*
 * Robolectric tests that call MainActivity's Unity-facing methods and check which messages reach
 * Unity, read from the "Unity" log that the UnityPlayer stub writes. Each test gets a fresh
 * platform singleton and a freshly set-up MainActivity. The stub platform answers through
 * runnables posted to the main looper, so unity() must run that looper before reading the log.
 * started() checks that the next screen MainActivity launched is of the expected class and builds
 * it from that same intent.
 */
package com.DK.DogRun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import com.duoku.platform.DkPlatform;
import com.unity3d.player.UnityPlayer;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Messages are joined with spaces, e.g. "SetSessionID(<uuid>) SetUserID(guest1)
     * SetLogin(true)"; the id values change on every login, so they are matched with .+.
     */
    static final String LOGIN = "SetSessionID\\(.+\\) SetUserID\\(.+\\) SetLogin\\(true\\)";
    static final String LOGOUT = "SetSessionID() SetUserID() SetLogin(false)";
    MainActivity main;

    @Before
    public void launch() throws Exception {
        Field platform = DkPlatform.class.getDeclaredField("instance");
        platform.setAccessible(true);
        // A new instance has null settings, so until SetInit the stub reports NOT_INITIALISED and
        // LOGIN_FAILED.
        platform.set(null, null); // each test is a new process, with the platform not yet set up
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper; gives what reached "MyMsgObj" since the last call. */
    String unity() {
        shadowOf(Looper.getMainLooper()).idle();
        // Only the "MyMsgObj." prefix is stripped, so messages to any other object keep theirs and
        // fail the exact comparisons; clearing the log afterwards makes each call return only new
        // messages, and an empty log gives "".
        String sent = ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg.replace("MyMsgObj.", "")).collect(Collectors.joining(" "));
        ShadowLog.clear();
        return sent;
    }

    void loggedIn() {
        main.SetInit();
        assertTrue(unity().matches(LOGIN));
    }

    <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void startThenSetInitLogsIn() {
        assertSame(main, UnityPlayer.currentActivity);
        loggedIn();
    }

    @Test
    public void setUpdataLogsIn() {
        loggedIn();
        main.SetUpdata();
        assertTrue(unity().matches(LOGIN));
    }

    @Test
    public void setUpdataBeforeInitFinishes() {
        main.SetUpdata();
        assertEquals("", unity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void setLoginSendsOnlyOnSuccess() {
        main.SetLogin();
        assertEquals("", unity());
        loggedIn();
        main.SetLogin();
        assertTrue(unity().matches(LOGIN));
    }

    @Test
    public void setLoginOutLogsOut() {
        loggedIn();
        main.SetLoginOut();
        assertEquals(LOGOUT, unity());
    }

    @Test
    public void setPayHandsTheOrderOnAndSendsNothing() {
        loggedIn();
        // The arguments are server, user, order, amount and description, in that order, as the
        // charge-centre log line shows.
        main.SetPay("1", "10001", "A-1", "6", "bone");
        assertEquals("charge centre: server 1, user 10001, order A-1, amount 6, bone",
                ShadowLog.getLogsForTag("DkPlatform").get(0).msg);
        // The stub still posts onPlatformBackground, yet the test expects no message to reach
        // Unity.
        assertEquals("", unity());
    }

    @Test
    public void setEditLogoutSendsBackLogin() {
        loggedIn();
        main.SetEdit();
        assertEquals(LOGOUT + " backLogin()", unity());
    }

    @Test
    public void invalidSessionLogsInAgain() {
        loggedIn();
        // Thirty minutes is exactly the stub's session length, so its expiry runnable fires and
        // the test expects a new login to follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(unity().matches(LOGIN));
    }

    @Test
    public void takePhotoShowsWhatTheTypeAsksFor() {
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ImageView shown = answer("camera", MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo));
        assertSame(photo, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        Uri picked = Uri.parse("android.resource://com.DK.DogRun/" + R.drawable.pin_image);
        assertNotNull(answer("album", Intent.ACTION_PICK, new Intent().setData(picked)).getDrawable());
        // A null result makes answer() reply with RESULT_CANCELED; the screen is reached through
        // the view's context to check that it finished.
        assertTrue(((Activity) answer("camera", MediaStore.ACTION_IMAGE_CAPTURE, null).getContext()).isFinishing());
    }

    ImageView answer(String type, String action, Intent result) {
        main.TakePhoto(type);
        WebViewActivity web = started(WebViewActivity.class);
        Intent asked = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        // The reply goes to WebViewActivity.onActivityResult; it must match the intent that the
        // screen asked with.
        shadowOf(web).receiveResult(asked, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        return web.findViewById(R.id.photoimageID);
    }

    @Test
    public void openMapShowsTheMap() {
        main.OpenMap(39.9f, 116.4f);
        UnityMap map = started(UnityMap.class);
        // A delta of 0 demands the exact float values put into the "la" and "lo" extras.
        assertEquals(39.9f, map.getIntent().getFloatExtra("la", 0), 0);
        assertEquals(116.4f, map.getIntent().getFloatExtra("lo", 0), 0);
        assertNotNull(map.findViewById(R.id.l2));
    }

    @Test
    public void setMessagePostsTheNotification() {
        main.SetMessage();
        SendMessage message = started(SendMessage.class);
        Notification posted = shadowOf(message.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("狗狗想你了/你的狗狗想你了", posted.extras.get(Notification.EXTRA_TITLE) + "/" + posted.extras.get(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.app_icon, posted.icon);
        assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Tapping the notification must open MainActivity, checked through the intent saved in its
        // PendingIntent.
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(message.isFinishing());
    }
}
