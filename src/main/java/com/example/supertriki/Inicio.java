/*
 * Menu screen. onCreate lays the screen out edge to edge and turns the insets into root padding.
 * It then initializes the ads SDK, loads the banner, and wires the four buttons to listeners by
 * action index; onDestroy releases the banner. The banner request is made right after initialize,
 * without waiting for the init listener.
 */
package com.example.supertriki;

import insets.WindowInsetsListener;

import app.AdsInitListener;
import app.InicioClickListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Menu screen, opened by the splash. Its buttons open the game, the settings, the rules and the
 * other apps screen.
 */
public class Inicio extends AppCompatActivity {

    public AdView mAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets content run under the system bars. The insets listener set below pads the root view
        // so the buttons stay clear of those bars.
        EdgeToEdge.enable(Inicio.this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // orientacion vertical
        setContentView(R.layout.activity_inicio);
        final View rootView = findViewById(R.id.root_view);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsListener(8));

        MobileAds.initialize(this, new AdsInitListener(1));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The numbers 0..3 index InicioClickListener's screen table: game, settings, rules, other
        // apps.
        findViewById(R.id.buttonJugar).setOnClickListener(new InicioClickListener(this, 0));
        findViewById(R.id.buttonConfiguracion).setOnClickListener(new InicioClickListener(this, 1));
        findViewById(R.id.buttonReglas).setOnClickListener(new InicioClickListener(this, 2));
        findViewById(R.id.buttonOtrasApps).setOnClickListener(new InicioClickListener(this, 3));
    }


    @Override
    public final void onDestroy() {
        // mAdView is null only when onCreate ended before assigning it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
