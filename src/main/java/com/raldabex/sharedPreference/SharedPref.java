/*
 * Wraps one private SharedPreferences file holding three boolean flags: rate-us shown, daily, and
 * keep history. Each setter writes through the single editor made in the constructor and commits
 * right away. The getters and getSettings apply the same defaults: false for rate-us and true for
 * the other two.
 */
package com.raldabex.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SharedPref {
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int mode = Context.MODE_PRIVATE;

    public SharedPref(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences(
                "OnlineEUDictionaryPref", mode);
        editor = prefs.edit();
    }

    public void setRateUsShown(boolean isRateUsShown) {
        editor.putBoolean("is_rateus_shown", isRateUsShown);
        // commit writes synchronously on the calling thread, so the value is stored before the
        // method returns.
        editor.commit();
    }

    public boolean isRateUsShown() {
        return prefs.getBoolean("is_rateus_shown", false);
    }

    public void setDaily(boolean isDaily) {
        editor.putBoolean("is_daily", isDaily);
        editor.commit();
    }

    public boolean isDaily() {
        return prefs.getBoolean("is_daily", true);
    }

    public void setKeepHistory(boolean isKeepHistory) {
        editor.putBoolean("is_keep_history", isKeepHistory);
        editor.commit();
    }

    public boolean isKeepHistory() {
        return prefs.getBoolean("is_keep_history", true);
    }

    /**
     * Returns a fresh snapshot map keyed by the stored key names; changing the map does not change
     * the preferences.
     */
    public HashMap<String, Boolean> getSettings(){
        HashMap<String, Boolean> map = new HashMap<>();
        map.put("is_daily", prefs.getBoolean("is_daily", true));
        map.put("is_keep_history", prefs.getBoolean("is_keep_history", true));

        return map;
    }
}
