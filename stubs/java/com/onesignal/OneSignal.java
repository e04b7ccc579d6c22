// Stand-in for the OneSignal push SDK (its push service can't be reached here): the init chain keeps
// the handlers and options it is given, idsAvailable answers with an id made for this install, and
// NotificationExtenderService hands received and opened notifications to the kept handlers.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    static Context appContext;
    static OSInFocusDisplayOption inFocusDisplayOption;
    static NotificationReceivedHandler receivedHandler;
    static NotificationOpenedHandler openedHandler;
    static boolean unsubscribeWhenNotificationsAreDisabled;

    /** Starts the init chain; init() at its end keeps what the chain was given. */
    public static Builder startInit(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /** Answers with this install's id, made on first use; there is no push registration here. */
    public static void idsAvailable(IdsAvailableHandler handler) {
        SharedPreferences prefs = appContext.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        handler.idsAvailable(userId, null);
    }

    public static class Builder {
        private final Context context;
        private OSInFocusDisplayOption displayOption;
        private NotificationReceivedHandler received;
        private NotificationOpenedHandler opened;
        private boolean unsubscribe;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler received) {
            this.received = received;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler opened) {
            this.opened = opened;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribeWhenNotificationsAreDisabled) {
            this.unsubscribe = unsubscribeWhenNotificationsAreDisabled;
            return this;
        }

        public void init() {
            appContext = context;
            inFocusDisplayOption = displayOption;
            receivedHandler = received;
            openedHandler = opened;
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
        }
    }
}
