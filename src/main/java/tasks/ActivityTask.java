package tasks;

import android.content.Intent;

import com.example.supertriki.Inicio;
import com.example.supertriki.SplashScreens;

/**
 * Posted by the splash when a network is up: opens the menu and finishes the splash.
 */
public final class ActivityTask implements Runnable {
    public final SplashScreens activity;
    public final int task;

    public ActivityTask(SplashScreens activity, int task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Inicio.class));
        activity.finish();
    }
}
