// Stand-in for OneSignal's OSNotification (its push service can't be reached here).
package com.onesignal;

public class OSNotification {
    /** The notification's payload. */
    public OSNotificationPayload payload;

    OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
