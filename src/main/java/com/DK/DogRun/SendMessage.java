/*
 * Posts one status-bar notification and then closes at once, so launching this activity shows no
 * screen of its own. onCreate calls showNotification and then finish. Tapping the notification
 * reopens MainActivity through a PendingIntent. Both notify and cancel use id 0, so a later
 * notification replaces the earlier one.
 */
package com.DK.DogRun;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

public class SendMessage extends Activity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showNotification();
        super.finish();
    }

    private void showNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(this).setContentTitle("狗狗想你了").setContentText("你的狗狗想你了").setSmallIcon(R.drawable.app_icon).build();
        // Auto-cancel removes the notification once tapped. The lights flag, blue colour and 1000
        // ms on-time control the LED where the device has one.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 1000;
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
        notification.setLatestEventInfo(this, "狗狗想你了", "你的狗狗想你了", contentIntent);
        notificationManager.notify(0, notification);
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
    }
}
