/*
 * Holds a splash screen while an interstitial ad loads, then opens MainTabActivity with the tab
 * index and notification flag it was launched with. onResume schedules delayedNavigation and
 * requests an ad. The ad callbacks record a load, retry a failed load, or move on once the ad is
 * closed. delayedNavigation shows a loaded ad, or keeps polling each second while the network is
 * up, fewer than three loads have failed and the wait is under ten seconds; otherwise it goes
 * straight to the main screen.
 */
package com.raldabex.englisharabictranslator;

import android.os.Bundle;
import android.os.Handler;

import com.raldabex.helper.GoogleAds;
import com.raldabex.listener.InterstitialAdListener;
import com.raldabex.sharedPreference.SharedPref;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashActivity extends BaseActivity implements InterstitialAdListener {

    /* Declare other objects */
    private final Handler handler = new Handler();
    /**
     * Doubles as the elapsed wait: each poll adds 1000, and onResume uses it again as the delay
     * after a pause.
     */
    private long splashDelay = 2000; //in milliseconds
    private int tabIndex;
    /**
     * Counts failed ad loads; once it reaches three, the next run of delayedNavigation stops
     * polling.
     */
    private int retryCount = 0;
    private boolean fromNotif = false;
    private boolean adLoaded = false;
    private boolean isPaused = false;
    private Runnable delayedNavigation = new Runnable() {
        @Override
        public void run() {
            // splashDelay starts at 2000 and only grows, so a loaded ad is shown at the first run
            // that sees it; navigation then waits for onAdClosed.
            if (adLoaded && splashDelay >= 2000) {
                //Show Interstitial ad
                googleAds.showInterstitial(true);
            }
            // Check if application has internet connection and retry system based on specified count
            else if (Constants.isNetworkAvailable(context) && retryCount < 3 && splashDelay < 10000) {
                // Trace with network and no ad: the runs at 2000 through 9000 each add 1000, and
                // the run at 10000 fails the bound and navigates, about ten seconds in all.
                splashDelay += 1000;
                handler.postDelayed(this, 1000); //re-schedule
            }
            // Otherwise navigate to Main screen
            else {
                goToMain();
            }
        }
    };

    // ==================================================
    // Private methods
    // ==================================================

    /* Open main activity */
    private void goToMain() {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", tabIndex);
        bundle.putBoolean("FROM_NOTIF", fromNotif);
        openActivity(MainTabActivity.class, bundle);
        // finish removes the splash from the back stack, so pressing back on the main screen does
        // not return here.
        finish();
    }

    // ==================================================
    // Activity's events
    // ==================================================
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Initialize global reference and components
        context = this;
        // Initializing objects
        sharedPref = new SharedPref(context);
        tabIndex = getIntent().getIntExtra("INDEX", 0);
        fromNotif = getIntent().getBooleanExtra("FROM_NOTIF", false);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        googleAds = new GoogleAds(context);
        googleAds.initInterstitial(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialListener(this);
        //Firebase - track event
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Splash Screen");
        ((Global) (getApplication())).firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }
    // ==================================================
    // Other component's events
    // ==================================================
    @Override
    public void onAdLoaded() {
        adLoaded = true;
    }

    @Override
    public void onAdClosed() {
        goToMain();
    }

    @Override
    public void onAdFailedToLoad() {
        // No retry while paused; onResume requests an ad again if none is loaded.
        if (!isPaused) {
            retryCount++;
            googleAds.requestInterstitial(true);
        }
    }

    // Disable back key while screen loading
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        // Indicate paused when paused
        isPaused = true;
        // Remove runnable when paused
        handler.removeCallbacks(delayedNavigation);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Indicate resumed when resumed
        isPaused = false;
        // Remove runnable while callback resumed
        handler.removeCallbacks(delayedNavigation);
        // Schedule navigation to main screen
        handler.postDelayed(delayedNavigation, splashDelay);
        // googleAds is created in setupViews, which must have run before this point. Resuming
        // waits the whole accumulated splashDelay again, for example 5000 ms if the pause came
        // after three polls.
        if (!googleAds.isInterstitialLoaded()) {
            googleAds.requestInterstitial(false);
        }
        super.onResume();
    }
}
