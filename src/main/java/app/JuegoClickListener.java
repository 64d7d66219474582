package app;

import android.content.Intent;
import android.view.View;

import com.example.supertriki.Configuracion;
import com.example.supertriki.Juego;

/**
 * Juego's buttons and cells: 0 = action button (plays the selected cell, then the computer's move
 * in 1 Vs PC), 1 = settings button, 2 = a cell (selects it).
 */
public final class JuegoClickListener implements View.OnClickListener {
    public final Juego activity;
    public final int action;

    public JuegoClickListener(Juego activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                if (!activity.gameOver && activity.lastCell != null
                        && activity.playMove(activity.cellViews.indexOf(activity.lastCell))
                        && !activity.humanVsHuman && !activity.gameOver) {
                    activity.playMove(activity.pickComputerMove());
                }
            }
            case 1 -> {
                // Juego reads the settings only in onCreate, so they apply to a new game.
                activity.startActivity(new Intent(activity, Configuracion.class));
                activity.finish();
            }
            case 2 -> {
                if (!activity.gameOver) {
                    activity.highlightPlayableCells(v);
                }
            }
        }
    }
}
