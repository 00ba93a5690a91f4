/*
 * This Builder takes no options, unlike the SDK's.
 */
package com.google.android.gms.ads;

/** Stand-in for Google's Mobile Ads SDK, not served here: a request that carries nothing. */
public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
