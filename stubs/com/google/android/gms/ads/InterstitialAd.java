/*
 * Unlike the SDK, loadAd fills at once and show only calls onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google's Mobile Ads SDK, not served here: it always fills; the viewer closes it at once. */
public final class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
