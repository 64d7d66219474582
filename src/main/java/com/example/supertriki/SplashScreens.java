/*
 * Portrait splash screen that keeps the display on and checks for an active network connection. If
 * connected, it schedules an ActivityTask to run five seconds later; otherwise it shows a
 * non-cancelable dialog whose exit button goes to ExitDialogListener. Whatever the outcome of that
 * check, it then writes Unity Ads GDPR and privacy consent metadata as true on every launch.
 */
package com.example.supertriki;

import insets.WindowInsetsListener;

import tasks.ActivityTask;

import app.ExitDialogListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.unity3d.ads.metadata.MetaData;

@SuppressLint("CustomSplashScreen")
public class SplashScreens extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // orientacion vertical
        EdgeToEdge.enable(SplashScreens.this);
        setContentView(R.layout.activity_splashscreens);

        final View rootView = findViewById(R.id.root_view);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsListener(12));

        // Keeps the display from turning off while this window is in front, so it does not dim
        // during the wait.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Check network connection
        try
        {
            // Check for network connections
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which the check treats
            // the same as a disconnected network.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
            {
                // A Handler created without a Looper binds to the current thread, here the main
                // thread, so the task runs there after 5000 ms.
                Handler handler = new Handler();
                handler.postDelayed(new ActivityTask(this, 1), 5000); // 5 segundos
            }
            else{
                showNoConnectionDialog();
            }
        }
        catch (Exception e) {
            // Exceptions from the connectivity check are printed and ignored, so neither the task
            // nor the dialog starts and onCreate goes on to the consent metadata.
            e.printStackTrace();
        }

        // consentimiento GDPR y de privacidad para Unity Ads
        final boolean GDPR_compliant = true;
        // Two separate MetaData objects are each committed, one per consent key.
        MetaData mdGDPR = new MetaData(this);
        mdGDPR.set("gdpr.consent", GDPR_compliant);
        mdGDPR.commit();

        MetaData mdPC = new MetaData(this);
        mdPC.set("privacy.consent", GDPR_compliant);
        mdPC.commit();

    }



    public final void showNoConnectionDialog(){
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_sin_conexion, null);
        TextView txt_salir_sinconx = dialoglayout.findViewById(R.id.txt_salir_sinconx);
        txt_salir_sinconx.setText(getResources().getString(R.string.app_se_cerrara));

        AlertDialog.Builder dialogo = new AlertDialog.Builder(SplashScreens.this);
        dialogo.setTitle(this.getResources().getString(R.string.dialogo_message_no_sincronizar));
        // Not cancelable, so back or an outside tap cannot close it; the dialog only closes
        // through its exit button.
        dialogo.setCancelable(false);
        dialogo.setNegativeButton(this.getResources().getString(R.string.btn_exit),new ExitDialogListener(this));
        dialogo.setView(dialoglayout);
        dialogo.show();

    }

}
