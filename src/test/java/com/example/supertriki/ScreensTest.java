/*
 * Robolectric tests of the flow between screens. With a network, they check the splash's timing
 * and keep-screen-on flag; without one, they check the exit dialog. They also check the menu's
 * four buttons, saving settings and its effect on the next game, and each screen's banner through
 * pause, resume and destroy. texts() flattens a view tree's text so screen content can be checked
 * as one string.
 */
package com.example.supertriki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class ScreensTest extends HostTest {

    @Test
    public void splashWithNetworkOpensMenuAfterFiveSeconds() {
        // Read before setup, so the five seconds are counted from the splash's creation.
        long created = SystemClock.uptimeMillis();
        SplashScreens splash = Robolectric.buildActivity(SplashScreens.class).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // Showing the screen takes a few ms of the host's clock: wait until 1 ms before 5 s.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(created + 4999 - SystemClock.uptimeMillis()));
        // At 4999 ms, nothing has been started and the splash is still running.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The last millisecond reaches 5 s, so the menu is started and the splash is finishing.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(1));
        openStarted(Inicio.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutNetworkShowsDialogWhoseExitClosesTheApp() {
        // A null active network makes the splash find no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreens splash = Robolectric.buildActivity(SplashScreens.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.dialogo_message_no_sincronizar), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.app_se_cerrara), ((TextView) dialog.findViewById(R.id.txt_salir_sinconx)).getText().toString());

        // The negative button is the exit, which finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        // Even after five more seconds, the menu is never opened.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        Inicio menu = Robolectric.buildActivity(Inicio.class).setup().get();
        // Each openStarted call takes the started intent off the queue, so the next check sees
        // only the next screen.
        menu.findViewById(R.id.buttonJugar).performClick();
        openStarted(Juego.class);
        menu.findViewById(R.id.buttonConfiguracion).performClick();
        openStarted(Configuracion.class);
        menu.findViewById(R.id.buttonOtrasApps).performClick();
        openStarted(OtrasApps.class);
        menu.findViewById(R.id.buttonReglas).performClick();
        Reglas rules = openStarted(Reglas.class);
        // The rules text must appear somewhere in the rules screen's view tree.
        assertTrue(texts(rules.findViewById(R.id.root_view)).contains(app.getString(R.string.reglas_texto)));
    }

    @Test
    public void savedSettingsComeBackAndStartTheNextGame() {
        Configuracion settings = Robolectric.buildActivity(Configuracion.class).setup().get();
        // Nothing saved yet: Super Triki, 1 Vs 1, Basico, Desactivado.
        assertEquals(1, settings.spinnerVersion.getSelectedItemPosition());
        assertEquals(1, settings.spinnerVersusType.getSelectedItemPosition());
        // Chooses Clasico and 1 Vs PC, with level position 1 and time position 2.
        settings.spinnerVersion.setSelection(0);
        settings.spinnerVersusType.setSelection(0);
        settings.spinnerLevel.setSelection(1);
        settings.spinnerTime.setSelection(2);
        settings.findViewById(R.id.buttonSaveChanges).performClick();
        assertEquals("Cambios guardados", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        // A new settings screen must show the saved positions again.
        Configuracion again = Robolectric.buildActivity(Configuracion.class).setup().get();
        Spinner[] spinners = {again.spinnerVersion, again.spinnerVersusType, again.spinnerLevel, again.spinnerTime};
        int[] saved = {0, 0, 1, 2};
        for (int i = 0; i < spinners.length; i++) {
            assertEquals(saved[i], spinners[i].getSelectedItemPosition());
        }

        // A game built directly reads the same preferences. The mode line must read "Clasico 1 Vs
        // PC Intermedio 10 Casillas", the difficulty row must be visible, and ten cells must
        // already hold a mark.
        Juego game = Robolectric.buildActivity(Juego.class).setup().get();
        assertEquals("Clasico 1 Vs PC Intermedio 10 Casillas", texts(game.findViewById(R.id.tvgamemode).getParent()).trim());
        assertEquals(View.VISIBLE, game.findViewById(R.id.linearLayoutdifficulty).getVisibility());
        int filled = 0;
        for (TextView cell : game.cellViews) {
            filled += cell.getText().length() > 0 ? 1 : 0;
        }
        assertEquals(10, filled);
    }

    @Test
    public void everyBannerLoadsAndGoesWithItsScreen() {
        // Each of the five screens with a banner goes through a full lifecycle.
        for (Class<? extends Activity> screen : List.of(Inicio.class, Juego.class, Configuracion.class, Reglas.class, OtrasApps.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            AdView banner = controller.get().findViewById(R.id.adView);
            assertTrue(screen.getSimpleName(), banner.loaded);
            controller.pause();
            // Only OtrasApps is expected to pause its banner with the activity, yet every banner
            // must end unpaused after resume and be destroyed with its screen.
            assertEquals(screen == OtrasApps.class, banner.paused);
            controller.resume();
            assertFalse(banner.paused);
            controller.pause().stop().destroy();
            assertTrue(screen.getSimpleName(), banner.destroyed);
        }
    }

    /** The texts of a view and all views inside it, in layout order. */
    static String texts(Object view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            // Each text gets a trailing space, so callers trim the result or search inside it.
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
