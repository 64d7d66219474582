/*
 * Shows the rules layout in portrait, drawn edge to edge with insets applied to the root view. A
 * banner ad is loaded in onCreate and released in onDestroy.
 */
package com.example.supertriki;

import insets.WindowInsetsListener;

import app.AdsInitListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Reglas extends AppCompatActivity {

    public AdView mAdView;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(Reglas.this);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // orientacion vertical
        setContentView(R.layout.activity_reglas);
        final View rootView = findViewById(R.id.root_view);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsListener(11));


        // The banner request is built right after SDK initialization is requested and does not
        // wait for the init listener.
        MobileAds.initialize(this, new AdsInitListener(4));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    @Override
    public final void onDestroy() {
        // The null check covers an onCreate that stopped before mAdView was assigned.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
