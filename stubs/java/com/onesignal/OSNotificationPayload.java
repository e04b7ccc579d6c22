// Stand-in for OneSignal's notification payload (its push service can't be reached here).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    String title;
    String body;
    /** The payload's additional data. */
    public JSONObject additionalData;
}
