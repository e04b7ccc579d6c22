/*
 * Posts the daily reminder each time the alarm fires. On Android O and later it first makes sure
 * the notification channel exists, then wraps a launch of AlarmNotification in a PendingIntent and
 * posts the notification. Constants.reminderId is both the PendingIntent request code and the
 * notification id, so each firing replaces the previous reminder instead of adding another.
 */
package com.raldabex.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.raldabex.englisharabictranslator.AlarmNotification;
import com.raldabex.englisharabictranslator.Constants;
import com.raldabex.englisharabictranslator.R;

/**
 * Receives the daily alarm set by Constants.scheduleDailyAlarm and posts the daily notification,
 * whose tap opens AlarmNotification.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * The channel created below and the builder must use this same id, or the notification would
     * target a channel that does not exist.
     */
    public static final String CHANNEL_ID = "daily_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one again with an existing id leaves the
        // channel in place, so repeating this on every alarm adds nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, Constants.notificationHeader, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(Constants.notificationDescription);
            manager.createNotificationChannel(channel);
        }
        Intent open = new Intent(context, AlarmNotification.class);
        // The launch comes from a receiver context, not an activity, so a new task is needed.
        // CLEAR_TOP drops any activities above an existing AlarmNotification.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT reuses the PendingIntent under the same request code and refreshes
        // its extras, rather than keeping stale ones.
        PendingIntent contentIntent = PendingIntent.getActivity(context, Constants.reminderId, open, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(Constants.notificationTitle)
                .setContentText(Constants.notificationText)
                .setSubText(Constants.dailyNotificationTitle)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // A notification is posted on every call, whether or not an earlier one is still showing.
        manager.notify(Constants.reminderId, builder.build());
    }
}
