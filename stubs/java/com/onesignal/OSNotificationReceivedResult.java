// Stand-in for OneSignal's OSNotificationReceivedResult (its push service can't be reached here).
package com.onesignal;

public class OSNotificationReceivedResult {
    /** The received payload. */
    public OSNotificationPayload c;

    OSNotificationReceivedResult(OSNotificationPayload payload) {
        c = payload;
    }
}
