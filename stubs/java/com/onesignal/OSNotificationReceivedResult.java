// Stand-in for OneSignal's OSNotificationReceivedResult (its push service can't be reached here).
package com.onesignal;

public class OSNotificationReceivedResult {
    /** The received payload. */
    public OSNotificationPayload payload;

    OSNotificationReceivedResult(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
