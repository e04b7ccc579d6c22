/*
 * Checks the settings page (tab 3) and the daily reminder through AppDriver. Switch taps must be
 * both stored in SharedPref and acted on: the daily switch cancels and then re-schedules a
 * repeating alarm at Constants.getNotificationTime, and the history switch flips isKeepHistory.
 * The buttons must start the expected intents, and the rate button must fall back to the web store
 * address when nothing handles the market link. The fired alarm must post the reminder, whose tap
 * passes through AlarmNotification to the splash with FROM_NOTIF set.
 */
package com.raldabex.englisharabictranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.raldabex.helper.AlarmReceiver;
import com.raldabex.sharedPreference.SharedPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class SettingsTest extends AppDriver {

    private final Context app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        // The shadow exposes what the app scheduled, so the alarm's time and interval can be read
        // back.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns, so repeated calls never read the same started
        // activity twice.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void switchesAreStoredAndSetTheDailyAlarm() {
        startApp();
        selectTab(3);
        // The daily switch starts on, so an alarm is already scheduled when the settings page
        // first shows.
        assertEquals(Constants.getNotificationTime().getTimeInMillis(), alarms().getNextScheduledAlarm().triggerAtTime);
        view(3, R.id.switch_w_day).performClick();
        // Turning the switch off cancels the alarm, leaving nothing scheduled.
        assertNull(alarms().getNextScheduledAlarm());
        assertFalse(new SharedPref(app).isDaily());
        view(3, R.id.switch_w_day).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // The reminder hour is 20 on the 24-hour clock, so the alarm fires at
        // getNotificationTime's 20:00.
        assertEquals(20, Constants.getNotificationTime().get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(Constants.getNotificationTime().getTimeInMillis(), alarm.triggerAtTime);
        // The re-scheduled alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertTrue(new SharedPref(app).isDaily());

        // Keep-history starts on, so the first tap stores false and the second stores true again.
        view(3, R.id.switch_k_history).performClick();
        assertFalse(new SharedPref(app).isKeepHistory());
        view(3, R.id.switch_k_history).performClick();
        assertTrue(new SharedPref(app).isKeepHistory());
    }

    @Test
    public void buttonsOpenAboutRateShareAndMoreApps() {
        startApp();
        selectTab(3);
        view(3, R.id.btn_rate).performClick();
        assertEquals(Uri.parse(Constants.marketUrl), nextStarted().getData());
        view(3, R.id.btn_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps a text intent in a chooser; the inner EXTRA_INTENT carries
        // Constants.shareText.
        assertEquals(Constants.shareText, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        view(3, R.id.btn_more).performClick();
        assertEquals(Uri.parse(Constants.developerUrl), nextStarted().getData());

        view(3, R.id.btn_about).performClick();
        AboutActivity about = next(AboutActivity.class);
        assertEquals(android.view.View.GONE, about.adview.getVisibility());
        about.findViewById(R.id.btn_more_apps).performClick();
        assertEquals(Uri.parse(Constants.developerUrl), nextStarted().getData());
        // The toolbar's back icon is its only ImageButton child, and tapping it finishes About.
        for (int i = 0; i < about.toolbar.getChildCount(); i++)
            if (about.toolbar.getChildAt(i) instanceof android.widget.ImageButton)
                about.toolbar.getChildAt(i).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        startApp();
        // With this set, startActivity throws when no activity resolves the intent, so the market
        // link fails and the app's fallback runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.playStoreUrl));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store address resolves, to a made-up browser entry, so the fallback has
        // something to start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        selectTab(3);
        view(3, R.id.btn_rate).performClick();
        assertEquals(Uri.parse(Constants.playStoreUrl), nextStarted().getData());
    }

    @Test
    public void dailyAlarmPostsTheNotificationWhoseTapOpensSplash() throws Exception {
        startApp();
        PendingIntent operation = alarms().getNextScheduledAlarm().operation;
        // Calling onReceive directly with the alarm's saved intent plays out the alarm firing,
        // without waiting for the scheduled time.
        new AlarmReceiver().onReceive(app, shadowOf(operation).getSavedIntent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(Constants.reminderId);
        assertEquals(Constants.notificationTitle, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Constants.notificationText, notification.extras.getString(Notification.EXTRA_TEXT));
        // The channel that onReceive creates carries Constants.notificationHeader as its name.
        assertEquals(Constants.notificationHeader, manager.getNotificationChannel(notification.getChannelId()).getName());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AlarmNotification.class.getName(), tap.getComponent().getClassName());
        AlarmNotification alarmNotification = org.robolectric.Robolectric.buildActivity(AlarmNotification.class, tap).create().get();
        // AlarmNotification finishes as soon as it is created, after passing control on to the
        // splash screen.
        assertTrue(alarmNotification.isFinishing());
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("FROM_NOTIF", false));
    }
}
