package app;

import android.content.DialogInterface;

import com.example.supertriki.SplashScreens;

/**
 * The no-connection dialog's exit button: finishing the splash closes the app.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final SplashScreens activity;

    public ExitDialogListener(SplashScreens activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
