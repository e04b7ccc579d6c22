/*
 * Holds shared static texts and store links, plus small helpers for the keyboard, toasts, the
 * clipboard, connectivity, package lookup and the daily alarm. scheduleDailyAlarm and
 * cancelDailyAlarm each build the same broadcast PendingIntent for AlarmReceiver with
 * alarmRequestCode, which is what lets cancel find the alarm that schedule set.
 * getNotificationTime supplies the alarm's first trigger time.
 */
package com.raldabex.englisharabictranslator;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.raldabex.helper.AlarmReceiver;

import java.util.Calendar;

public class Constants {

    /**
     * These three are mutable statics set in the static block below; Global later replaces
     * storedData with the key read by FileIOUtils.
     */
    public static String appTitle;
    public static String storedData;
    public static String secretKey;
    /**
     * alarmRequestCode identifies the alarm's PendingIntent, so scheduling and cancelling must use
     * the same value.
     */
    public static int alarmRequestCode = 1010, reminderId = 1212;
    public static String appName = "English Arabic Translator";
    public static String dailyNotificationTitle = "Daily Notification", notificationTitle = "English Arabic Translator Notification", notificationText = "Check English/Arabic Meaning of Words";
    public static String notificationHeader = "English Arabic Translator", notificationDescription = "Daily English Arabic Translator Notification";
    /**
     * Built once at class load from appName, which is declared above and so already set; changing
     * appName later does not change this text.
     */
    public static String shareText = appName +"\nDownload Free Now" +"\nhttps://play.google.com/store/apps/details?id=com.raldabex.englisharabictranslator";
    public static String marketUrl = "market://details?id=com.raldabex.englisharabictranslator";
    public static String playStoreUrl = "http://play.google.com/store/apps/details?id=com.raldabex.englisharabictranslator";

    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";

    static{
        secretKey = "YOUR_SECRET_KEY";
        storedData = "";
        // Static blocks run in text order after the field initializers above, so appName is set
        // when appTitle copies it.
        appTitle = appName;
    }

    /**
     * Returns the next 8 PM on the device's calendar: today at 8:00:00.000 PM if that is still
     * ahead, otherwise the same time a day later. At 9:15 PM, today's 8 PM has passed, so one day
     * is added.
     */
    public static Calendar getNotificationTime(){
        Calendar calNow = Calendar.getInstance();
        Calendar calSet = (Calendar) calNow.clone();

        calSet.set(Calendar.HOUR, 8);
        calSet.set(Calendar.MINUTE, 0);
        calSet.set(Calendar.SECOND, 0);
        calSet.set(Calendar.MILLISECOND, 0);
        calSet.set(Calendar.AM_PM, Calendar.PM);

        // The comparison is strict, so a call at exactly 8 PM keeps today's time.
        if (System.currentTimeMillis() > calSet.getTimeInMillis()) {
            calSet.setTimeInMillis(calSet.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        }

        return calSet;
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window that holds editText, with no extra flags.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Places the toast at the centre of the screen instead of its default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void copyToClipboard(Context context, String label, String text){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);

        // Every copy is followed by a short "Copied" toast.
        showToast(context, "Copied");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network; otherwise the network must also
        // report itself connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void scheduleDailyAlarm(Context context){
        Calendar calendar = getNotificationTime();
        Intent intent = new Intent(context, AlarmReceiver.class);
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent for this request code, and setRepeating
        // with an equal PendingIntent replaces the earlier alarm, so scheduling again never adds a
        // second alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time even when the device sleeps, repeating every
        // INTERVAL_DAY after the first trigger.
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Returns true when the package manager finds packageName, and false when the lookup throws
     * NameNotFoundException.
     */
    public static boolean isPackageInstalled(Context ctx, String packageName) {
        boolean installed;

        PackageManager pm = ctx.getPackageManager();

        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    public static void cancelDailyAlarm(Context context){
        Intent intent = new Intent(context, AlarmReceiver.class);
        // The intent and request code match those used by scheduleDailyAlarm, so this finds the
        // same PendingIntent; the alarm is removed, then the PendingIntent itself is cancelled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }
}
