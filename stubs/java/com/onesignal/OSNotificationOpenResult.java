// Stand-in for OneSignal's OSNotificationOpenResult (its push service can't be reached here).
package com.onesignal;

public class OSNotificationOpenResult {
    /** The notification that was opened. */
    public OSNotification notification;

    OSNotificationOpenResult(OSNotification notification) {
        this.notification = notification;
    }
}
