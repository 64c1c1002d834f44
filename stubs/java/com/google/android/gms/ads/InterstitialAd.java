// Stand-in for Google Mobile Ads (not served): an interstitial that never has an ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Every load fails with {@link AdRequest#ERROR_CODE_NO_FILL}, so {@link #isLoaded()} stays false
 * and {@link #show()} has nothing to show.
 */
public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // The failure is reported at once inside loadAd, while the real SDK calls back later,
        // after a network load.
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
