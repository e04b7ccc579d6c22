// Stand-in for Google Mobile Ads' InterstitialAd: with no ad server here, every load answers "no fill",
// later and on the main thread, never inside the call that asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    /** How long a load takes to answer; the callers ask again on failure, so it must not be 0. */
    static final long NO_FILL_DELAY_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        }, NO_FILL_DELAY_MS);
    }

    public boolean isLoading() {
        return loading;
    }

    /** No load ever fills, so no ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
