/*
 * Receives OneSignal notifications as they arrive; it only reads their additional data into a
 * local and does nothing else.
 */
package com.raldabex.onesignalhandler;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {
        JSONObject data = notification.payload.additionalData;
    }
}
