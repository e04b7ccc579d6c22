/*
 * Callbacks reporting an interstitial ad's load, close and load failure.
 */
package com.raldabex.listener;

public interface InterstitialAdListener {

    void onAdLoaded();

    void onAdClosed();

    void onAdFailedToLoad();
}
