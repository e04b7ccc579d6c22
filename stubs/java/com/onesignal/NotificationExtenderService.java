// Stand-in for OneSignal's NotificationExtenderService (its push service can't be reached here): a
// real service. An intent with a push ("title", "body", "data": the additional data as JSON) goes to
// onNotificationProcessing and the received handler; displayNotification posts it, and a tap on the
// posted notification comes back here as ACTION_OPENED for the opened handler.
package com.onesignal;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends IntentService {

    public static final String ACTION_OPENED = "com.onesignal.OPENED";
    static final String CHANNEL_ID = "push";

    private OSNotificationPayload payload;

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    protected void onHandleIntent(Intent intent) {
        payload = new OSNotificationPayload();
        payload.title = intent.getStringExtra("title");
        payload.body = intent.getStringExtra("body");
        String data = intent.getStringExtra("data");
        try {
            payload.additionalData = data == null ? null : new JSONObject(data);
        } catch (JSONException e) {
            payload.additionalData = null;
        }
        if (ACTION_OPENED.equals(intent.getAction())) {
            OneSignal.openedHandler.notificationOpened(new OSNotificationOpenResult(new OSNotification(payload)));
            return;
        }
        onNotificationProcessing(new OSNotificationReceivedResult(payload));
        OneSignal.receivedHandler.notificationReceived(new OSNotification(payload));
    }

    /** Posts the notification being processed, with the settings' extender applied. */
    protected void displayNotification(OverrideSettings overrideSettings) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent opened = new Intent(this, getClass()).setAction(ACTION_OPENED)
                .putExtra("title", payload.title).putExtra("body", payload.body)
                .putExtra("data", payload.additionalData == null ? null : payload.additionalData.toString());
        int id = (int) System.currentTimeMillis();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(payload.title)
                .setContentText(payload.body)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(this, id, opened, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.extend(overrideSettings.extender);
        manager.notify(id, builder.build());
    }
}
