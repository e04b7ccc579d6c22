/*
 * Sets up app-wide services once per process before any activity runs: the FirebaseAnalytics
 * instance that screens reach through getApplication, the LifecycleHandler activity callbacks,
 * Mobile Ads, the stored key in Constants.storedData and OneSignal push handling.
 */
package com.raldabex.englisharabictranslator;

import android.app.Application;

import com.raldabex.helper.FileIOUtils;
import com.raldabex.helper.LifecycleHandler;
import com.raldabex.onesignalhandler.NotificationOpenedHandler;
import com.raldabex.onesignalhandler.NotificationReceivedHandler;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class Global extends Application {

    /**
     * Public so activities can log events after casting getApplication to Global.
     */
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Registered in Application.onCreate, before any activity is created, so LifecycleHandler
        // sees every activity of the process.
        registerActivityLifecycleCallbacks(new LifecycleHandler());
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_id));
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_interstitial_id));
        // Replaces the value set in Constants' static block with the key that FileIOUtils reads,
        // so later readers of storedData get this value.
        Constants.storedData = FileIOUtils.getProviderKey(getApplicationContext());

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationReceivedHandler(new NotificationReceivedHandler())
                .setNotificationOpenedHandler(new NotificationOpenedHandler(getApplicationContext()))
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
}
