/*
 * Receives the result of loading OtrasApps' interstitial. On success the ad is stored on the
 * activity and shown at once; on failure the activity's reference is cleared.
 */
package callbacks;

import com.example.supertriki.OtrasApps;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * OtrasApps' interstitial: kept and shown once loaded, cleared when the load fails.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final OtrasApps activity;
    public final int request;

    public InterstitialLoadCallback(OtrasApps activity, int request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        // The ad is shown over the activity held here as soon as loading ends, with no wait for a
        // user action.
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }
}
