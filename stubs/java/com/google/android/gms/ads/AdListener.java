// Stand-in for Google Mobile Ads (not served): the listener the app's interstitials report to.
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial. Each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
