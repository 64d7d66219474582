/*
 * Initializes the Mobile Ads SDK at process start, then constructs an AppInitializer with this
 * application.
 */
package com.example.supertriki;

import app.AppInitializer;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        new AppInitializer(this);

    }
}
