/*
 * The SDK's listener has more callbacks than this.
 */
package com.google.android.gms.ads;

/** Stand-in for Google's Mobile Ads SDK, not served here: told when the ad closes. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
