// Stand-in for Google Mobile Ads (no ad service can be reached here): MobileAds.initialize as Global calls it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /** Starts the ads SDK for the given app id; here there is nothing to start, so it only logs. */
    public static void initialize(Context context, String appId) {
        Log.d("MobileAds", "initialized with " + appId);
    }
}
