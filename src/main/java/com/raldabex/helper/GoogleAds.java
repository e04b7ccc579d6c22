package com.raldabex.helper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.raldabex.listener.InterstitialAdListener;

/**
 * Drives one interstitial ad for a screen and reports it to an InterstitialAdListener; adView is the
 * screen's banner, if it has one, paused and resumed with the screen.
 */
public class GoogleAds {

    private Context context;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialListener;

    public GoogleAds(Context context) {
        this(context, null);
    }

    public GoogleAds(Context context, AdView adView) {
        this.context = context;
        this.adView = adView;
    }

    public void initInterstitial(String unitId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialListener.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                interstitialListener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                interstitialListener.onAdFailedToLoad();
            }
        });
    }

    public void setInterstitialListener(InterstitialAdListener listener) {
        this.interstitialListener = listener;
    }

    /**
     * force asks again even while a load is under way (the splash's retry after a failure); without
     * it a load already under way is left to answer.
     */
    public void requestInterstitial(boolean force) {
        if (force || !interstitialAd.isLoading())
            interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * adChecked: the caller has already seen the ad loaded. Otherwise, with no ad loaded, the
     * listener is told at once that none came, so a held tap goes through.
     */
    public void showInterstitial(boolean adChecked) {
        if (adChecked || isInterstitialLoaded())
            interstitialAd.show();
        else
            interstitialListener.onAdFailedToLoad();
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd.isLoaded();
    }

    public void pause() {
        if (adView != null)
            adView.pause();
    }

    public void resume() {
        if (adView != null)
            adView.resume();
    }
}
