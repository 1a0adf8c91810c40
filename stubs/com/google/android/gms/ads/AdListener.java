package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: told when an interstitial has loaded.
 */
public abstract class AdListener {
    /**
     * Only callback here; the real listener has more.
     */
    public void onAdLoaded() {
    }
}
