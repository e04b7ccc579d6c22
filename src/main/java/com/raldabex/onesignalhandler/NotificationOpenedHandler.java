/*
 * OneSignal handler for taps on notifications. It reads the value under the final key of the
 * payload's additional data and opens the PushNotification activity with that value as the "LINK"
 * extra. Nothing is opened when there is no additional data.
 */
package com.raldabex.onesignalhandler;

import android.content.Context;
import android.content.Intent;

import com.raldabex.englisharabictranslator.PushNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.util.Iterator;

import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private Context context;

    public NotificationOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        if(data != null){
            // the value of the last key is the link to open
            Iterator<String> keys = data.keys();
            String key;
            do {
                key = keys.next();
            } while(keys.hasNext());
            String value = data.optString(key);
            if(value!=null) {
                Intent intent = new Intent(context, PushNotification.class);
                intent.putExtra("LINK", value);
                // NEW_TASK is needed to start an activity from a Context that may not be an
                // Activity. EXCLUDE_FROM_RECENTS keeps the task off the recents list, and
                // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
            }
        }
    }
}
