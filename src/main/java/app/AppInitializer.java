package app;

import android.app.Application;

/**
 * Made once in App.onCreate; it holds the Application.
 */
public final class AppInitializer {
    public final Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }
}
