/*
 * Routes the menu's four buttons. Each listener holds an action index into a fixed table of screen
 * classes, and a click starts that screen from the menu activity, which is not finished here.
 */
package app;

import android.content.Intent;
import android.view.View;

import com.example.supertriki.Configuracion;
import com.example.supertriki.Inicio;
import com.example.supertriki.Juego;
import com.example.supertriki.OtrasApps;
import com.example.supertriki.Reglas;

/**
 * The menu's buttons: 0 Juego, 1 Configuracion, 2 Reglas, 3 OtrasApps.
 */
public final class InicioClickListener implements View.OnClickListener {
    /**
     * The order must match the action numbers Inicio passes. An action outside 0..3 throws
     * ArrayIndexOutOfBoundsException on click.
     */
    private static final Class<?>[] screens = {Juego.class, Configuracion.class, Reglas.class, OtrasApps.class};

    public final Inicio activity;
    public final int action;

    public InicioClickListener(Inicio activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, screens[action]));
    }
}
