/*
 * Covers leaving the main screen and handling pushes. Back first closes the in-app keyboard panel,
 * then shows the rating dialog: its positive button only closes it, negative records the rating as
 * shown and opens the store, and neutral finishes. Once the rating has been shown, back finishes
 * at once. Pushes are fed to NotificationExtender as intents: a push naming a package that is not
 * installed posts a notification whose tap leads through PushNotification to that package's store
 * page, while one naming an installed package posts nothing.
 */
package com.raldabex.englisharabictranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.raldabex.onesignalhandler.NotificationExtender;
import com.raldabex.sharedPreference.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class LeavingPushTest extends AppDriver {

    private final Context app = RuntimeEnvironment.getApplication();

    private AlertDialog backToDialog() {
        main.onBackPressed();
        // Takes whatever dialog was shown last, assuming back has just shown the rating dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the click posted to the main looper, so dismissal and any activity start
        // have happened before the asserts.
        idle(0);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void push(Intent intent) {
        // handleIntent runs the service's intent handling on the test thread, so the notification
        // or launch exists when this returns.
        Robolectric.buildIntentService(NotificationExtender.class, intent).create().handleIntent();
    }

    @Test
    public void backClosesThePanelThenAsksForARating() {
        startApp();
        // Switching direction and pressing on the Urdu field brings up the in-app panel, so the
        // next back has something to close.
        main.switchLang.performClick();
        view(0, R.id.et_urdu_search).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        main.onBackPressed();
        assertEquals(View.GONE, main.mKeyboardView_rl.getVisibility());
        // That back press was used up by the panel, so no dialog has appeared yet.
        assertNull(ShadowDialog.getLatestDialog());

        AlertDialog dialog = backToDialog();
        assertTrue(dialog.isShowing());
        tap(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // The positive button only closes the dialog; the activity stays open.
        assertFalse(main.isFinishing());

        tap(backToDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new SharedPref(app).isRateUsShown());
        assertEquals(Uri.parse(Constants.marketUrl), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void leaveButtonFinishes() {
        startApp();
        tap(backToDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
        // Leaving through the neutral button does not count as having shown the rating.
        assertFalse(new SharedPref(app).isRateUsShown());
    }

    @Test
    public void openedPushOpensTheNamedPackagesStorePage() {
        startApp();
        // The first line logged under "TAG" at startup carries the user id.
        assertTrue(ShadowLog.getLogsForTag("TAG").get(0).msg.startsWith("User Id: "));
        push(new Intent().putExtra("title", "New app").putExtra("body", "Try it").putExtra("data", "{\"app\":\"com.example.other\"}"));
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals("New app", notification.extras.getString(Notification.EXTRA_TITLE));

        // Feeding the notification's saved content intent back to the extender plays out the tap,
        // which starts an activity carrying the package under "LINK".
        push(shadowOf(notification.contentIntent).getSavedIntent());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.other", opened.getStringExtra("LINK"));
        Robolectric.buildActivity(PushNotification.class, opened).create();
        assertEquals(Uri.parse("market://details?id=com.example.other"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void extenderShowsNothingWhenTheNamedPackageIsInstalled() {
        startApp();
        // Marking the package as installed makes the extender skip the push, so no notification is
        // posted.
        shadowOf(app.getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{ packageName = "com.example.installed"; }});
        push(new Intent().putExtra("title", "Installed").putExtra("data", "{\"app\":\"com.example.installed\"}"));
        assertEquals(0, shadowOf(notifications()).size());
    }
}
