/*
 * Shows a portrait settings screen with a banner ad and four spinners. Each spinner is filled from
 * one of the fixed option arrays and preselected from an integer position stored in the default
 * SharedPreferences. The Save button's clicks go to a ConfiguracionClickListener built with this
 * activity. That listener can reach the public editor and spinner fields. The banner is released
 * in onDestroy.
 */
package com.example.supertriki;

import insets.WindowInsetsListener;

import app.AdsInitListener;
import app.ConfiguracionClickListener;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Configuracion extends AppCompatActivity {

    public AdView mAdView;

    /**
     * Editor on the default preferences, opened in onCreate; changes made through it only persist
     * once applied or committed.
     */
    public SharedPreferences.Editor preferencesEditor;
    public Spinner spinnerVersion, spinnerVersusType, spinnerLevel, spinnerTime;

    /**
     * The order of each array defines the integer positions kept in preferences, so reordering
     * entries changes which label a saved value selects.
     */
    public final String[] gameTypeOptions  = {"Clasico","Super Triki"};
    public final String[] opponentOptions = {"1 Vs PC","1 Vs 1"};
    public final String[] levelOptions    = {"Basico","Intermedio"};
    /**
     * Seven entries, so valid positions for this spinner run from 0 to 6.
     */
    public final String[] blockCountOptions  = {"Desactivado","5 Casillas","10 Casillas","15 Casillas","20 Casillas","25 Casillas","30 Casillas"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(Configuracion.this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // orientacion vertical
        setContentView(R.layout.activity_configuracion);
        final View rootView = findViewById(R.id.root_view);

        // Insets are applied to the root view because edge-to-edge drawing lets content extend
        // under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsListener(7));


        MobileAds.initialize(this, new AdsInitListener(0));
        mAdView = findViewById(R.id.adView);
        // A default request with no extra parameters; the banner loads asynchronously into the
        // AdView declared in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = sharedPreferences.edit();

        spinnerVersion  =   findViewById(R.id.spinner_version);
        spinnerVersusType    =   findViewById(R.id.spinner_versusType);
        spinnerLevel    =   findViewById(R.id.spinner_level);
        spinnerTime     =   findViewById(R.id.spinner_time);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.txtitem, gameTypeOptions);
        // The drop-down rows use the same spinner_item layout as the closed spinner.
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerVersion.setAdapter(adapter);
        // With nothing saved, position 1 is selected, so the second game type label shows on first
        // launch.
        spinnerVersion.setSelection(sharedPreferences.getInt(getString(R.string.preferences_version), 1));

        adapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.txtitem, opponentOptions);
        spinnerVersusType.setAdapter(adapter);
        // Also defaults to position 1, the second opponent label.
        spinnerVersusType.setSelection(sharedPreferences.getInt(getString(R.string.preferences_versustype), 1));

        adapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.txtitem, levelOptions);
        spinnerLevel.setAdapter(adapter);
        // Level and time default to position 0, the first entry of their arrays.
        spinnerLevel.setSelection(sharedPreferences.getInt(getString(R.string.preferences_level), 0));

        adapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.txtitem, blockCountOptions);
        spinnerTime.setAdapter(adapter);
        spinnerTime.setSelection(sharedPreferences.getInt(getString(R.string.preferences_time), 0));

        Button buttonSaveChanges =   findViewById(R.id.buttonSaveChanges);
        buttonSaveChanges.setOnClickListener(new ConfiguracionClickListener(this, 0));
    }


    @Override
    public final void onDestroy() {
        // The null check covers an onCreate that ended before mAdView was assigned.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
