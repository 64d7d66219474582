/*
 * Saves the settings screen's choices. A click with action 0 writes the four spinner positions
 * through the activity's preferences editor, each under a key named by a string resource, then
 * applies them, confirms with a toast and finishes the screen. Any other action value does
 * nothing.
 */
package app;

import android.view.View;
import android.widget.Toast;

import com.example.supertriki.Configuracion;
import com.example.supertriki.R;

/**
 * Configuracion's buttons. 0 = save: stores the four spinners' positions and closes the screen.
 */
public final class ConfiguracionClickListener implements View.OnClickListener {
    public final Configuracion activity;
    public final int action;

    public ConfiguracionClickListener(Configuracion activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            // Positions are stored rather than item texts, so each spinner's entries must keep
            // their order for a saved value to keep its meaning.
            activity.preferencesEditor.putInt(activity.getString(R.string.preferences_version), activity.spinnerVersion.getSelectedItemPosition());
            activity.preferencesEditor.putInt(activity.getString(R.string.preferences_versustype), activity.spinnerVersusType.getSelectedItemPosition());
            activity.preferencesEditor.putInt(activity.getString(R.string.preferences_level), activity.spinnerLevel.getSelectedItemPosition());
            activity.preferencesEditor.putInt(activity.getString(R.string.preferences_time), activity.spinnerTime.getSelectedItemPosition());
            // None of the four puts is applied until this call, and the toast and finish come only
            // after it.
            activity.preferencesEditor.apply();
            Toast.makeText(activity, "Cambios guardados", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
