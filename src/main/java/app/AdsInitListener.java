package app;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Handed to MobileAds.initialize by each screen with a banner; the screen loads its banner itself,
 * so nothing waits for the result.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int screen;

    public AdsInitListener(int screen) {
        this.screen = screen;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
