package com.DK.DogRun;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

/**
 * Has no UI: it posts the notification and then finishes in the same onCreate.
 */
public class SendMessage extends Activity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showNotification();
        super.finish();
    }

    private void showNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        Notification notification = new Notification.Builder(this).setContentTitle("狗狗想你了").setContentText("你的狗狗想你了").setSmallIcon(R.drawable.app_icon).build();
        notification.flags |= 16;
        notification.flags |= 1;
        notification.defaults = 4;
        notification.ledARGB = -16776961;
        notification.ledOnMS = 1000;
        CharSequence contentTitle = "狗狗想你了";
        CharSequence contentText = "你的狗狗想你了";
        // Tapping the notification opens MainActivity.
        PendingIntent contentItent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
        notification.setLatestEventInfo(this, contentTitle, contentText, contentItent);
        // Uses notification id 0, the same id that clearNotification cancels.
        notificationManager.notify(0, notification);
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        notificationManager.cancel(0);
    }
}
