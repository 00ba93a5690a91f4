/*
 * Creates an interstitial for the ad unit id in resources and starts loading it before returning.
 * Callers get an ad that may still be loading, so they check isLoaded before show.
 */
package basic.math.freeapp.other;

import android.content.Context;

import basic.math.freeapp.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Makes the app's interstitial, its first ad requested. */
public class AdmobUtill {

    private final Context context;

    public AdmobUtill(Context context) {
        this.context = context;
    }

    public InterstitialAd intertitialAdMob() {
        // Each call makes and loads a separate ad, so a caller keeps the returned instance to
        // reuse it.
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
