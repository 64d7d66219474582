/*
 * Robolectric tests of the game screen, reached as a user would reach it. Settings are written
 * under the settings screen's keys, the menu's play button is clicked, and the started Juego is
 * built. A move is a cell click followed by an action-button click. The board is read back as one
 * character per cell in cellViews order. The move lists check where the next move must go, section
 * wins and ties, whole-game wins and ties, and the computer's reply.
 */
package com.example.supertriki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends HostTest {

    /** Saves the settings under the keys the settings screen writes, then starts a game from the menu. */
    private Juego startGame(int mode, int versus) {
        // commit() writes synchronously, so the values are stored before Juego reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(app.getString(R.string.preferences_version), mode)
                .putInt(app.getString(R.string.preferences_versustype), versus).commit();
        Robolectric.buildActivity(Inicio.class).setup().get().findViewById(R.id.buttonJugar).performClick();
        return openStarted(Juego.class);
    }

    /**
     * Each cell is one whole turn: the cell click selects and the action button plays. Against the
     * PC, the same click also plays the computer's reply.
     */
    private static void play(Juego game, int... cells) {
        for (int cell : cells) {
            game.cellViews.get(cell).performClick();
            game.actionButton.performClick();
        }
    }

    private static String board(Juego game) {
        StringBuilder out = new StringBuilder();
        for (TextView cell : game.cellViews) {
            // Empty cells become '.', so every snapshot is 81 characters and two snapshots compare
            // directly.
            out.append(cell.getText().length() == 0 ? "." : cell.getText());
        }
        return out.toString();
    }

    @Test
    public void superTrikiSectionWonThenNextMoveGoesWhereTheLastPoints() {
        // Version 1 with versus type 1 is Super Triki, 1 Vs 1, matching the settings test's
        // labels.
        Juego game = startGame(1, 1);
        play(game, 0, 4, 37, 9, 1, 11, 21, 27);
        // activeSection counts from 1. The last move, 27, is the first cell of its section, so the
        // next move goes to section 1.
        assertEquals(1, game.activeSection);
        play(game, 2);

        // Once X wins section 0, its grid holds a single X view and all nine of its cells count as
        // taken.
        assertEquals(1, game.gridSection0.getChildCount());
        assertEquals("X", ((TextView) game.gridSection0.getChildAt(0)).getText().toString());
        for (int i = 0; i < 9; i++) {
            assertTrue(game.cellTaken.get(i));
        }
        assertEquals(app.getString(R.string.turnmessage0), game.statusText.getText().toString());
        // Cell 2 is the third of its section, so O must play in the third section.
        assertEquals(3, game.activeSection);

        // The snapshot shows that the two refused moves below leave the board unchanged.
        String before = board(game);
        // Cell 45 lies in cells 45..53, outside the required third section, cells 18..26.
        play(game, 45);
        assertEquals("Debes jugar en la seccion señalada", ShadowToast.getTextOfLatestToast());
        play(game, 37);
        assertEquals("Casilla ya jugada", ShadowToast.getTextOfLatestToast());
        assertEquals(before, board(game));

        // Cell 19 is in the third section and is the second cell of its section, so the next move
        // goes to section 2.
        play(game, 19);
        assertEquals("O", game.cellViews.get(19).getText().toString());
        assertEquals(2, game.activeSection);
    }

    @Test
    public void threeSectionsInALineWinTheGame() {
        // Version 0 is the classic game, where these alternating moves may go to any free cell.
        Juego game = startGame(0, 1);
        play(game, 0, 36, 1, 37, 2, 39, 9, 41, 10, 45, 11, 46, 18, 48, 19, 50);
        assertFalse(game.gameOver);
        // Cell 20 completes X's third section, so sections 0, 1 and 2 form a line.
        play(game, 20);

        assertTrue(game.gameOver);
        assertEquals("X", ((TextView) game.resultGrid.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, game.actionButton.getVisibility());
        assertEquals(app.getString(R.string.endstatetext), game.statusText.getText().toString());
        String after = board(game);
        // With the game over, a further move at 80 leaves the board unchanged.
        play(game, 80);
        assertEquals(after, board(game));
    }

    @Test
    public void threeTiedSectionsInALineWinNothing() {
        Juego game = startGame(0, 1);
        // Sections 0, 1 and 2 each end full with no three in a line.
        play(game, 0, 1, 2, 4, 3, 5, 7, 6, 8, 9, 10, 11, 13, 12, 14, 16, 15, 17, 18, 19, 20, 22, 21, 23, 25, 24, 26);

        // A drawn section's grid shows the tie text, and three such sections in a line produce no
        // game result.
        assertEquals(app.getString(R.string.tie), ((TextView) game.gridSection2.getChildAt(0)).getText().toString());
        assertFalse(game.gameOver);
        assertEquals(0, game.resultGrid.getChildCount());
    }

    @Test
    public void theMoveClosingTheLastSectionWithALineWins() {
        Juego game = startGame(0, 1);
        // X wins sections 0, 1, 5 and 6, O sections 3, 4, 7 and 8; X then closes section 2.
        play(game, 0, 3, 1, 21, 2, 27, 9, 28, 10, 29, 11, 36, 45, 37, 46, 38, 47, 63, 54, 64, 55, 65, 56, 72, 18, 73, 19, 74);
        assertFalse(game.gameOver);
        play(game, 20);

        assertTrue(game.gameOver);
        assertEquals("X", ((TextView) game.resultGrid.getChildAt(0)).getText().toString());
        assertEquals(app.getString(R.string.endstatetext), game.statusText.getText().toString());
    }

    @Test
    public void allSectionsClosedWithoutALineIsATie() {
        Juego game = startGame(0, 1);
        // X takes sections 0, 2, 3, 7 and 8, O sections 1, 4, 5 and 6: no three in a line.
        int[] x = {0, 1, 2, 18, 19, 20, 27, 28, 29, 63, 64, 65, 72, 73, 74};
        int[] o = {21, 30, 9, 10, 11, 36, 37, 38, 45, 46, 47, 54, 55, 56};
        for (int i = 0; i < o.length; i++) {
            play(game, x[i], o[i]);
            assertFalse(game.gameOver);
        }
        // This closes section 8, and with it every section, with no line for either side, so the
        // result is a tie.
        play(game, 74);

        assertTrue(game.gameOver);
        assertEquals(app.getString(R.string.tie), ((TextView) game.resultGrid.getChildAt(0)).getText().toString());
        assertEquals(app.getString(R.string.draw_statusText), game.statusText.getText().toString());
        assertEquals(View.GONE, game.actionButton.getVisibility());
    }

    @Test
    public void againstThePcOneTapPlaysTheCellAndTheComputersAnswer() {
        // Super Triki against the computer.
        Juego game = startGame(1, 0);
        // One play() places X at 40, and the same action click also plays the computer's reply.
        play(game, 40);

        assertEquals("X", game.cellViews.get(40).getText().toString());
        String board = board(game);
        // Cell 40 is the middle of the middle section: the computer must answer there.
        int answer = board.indexOf('O');
        // Exactly one O, somewhere in cells 36..44, and 79 empty cells: one X, one O, nothing
        // else.
        assertEquals(answer, board.lastIndexOf('O'));
        assertTrue(answer >= 36 && answer < 45);
        assertEquals(81 - 2, board.replace("X", "").replace("O", "").length());
        assertFalse(game.oTurn);
    }

    @Test
    public void settingsButtonOpensSettingsForTheNextGame() {
        Juego game = startGame(1, 1);
        // The settings button must start Configuracion and finish the game.
        game.findViewById(R.id.settingsButton).performClick();
        openStarted(Configuracion.class);
        assertTrue(game.isFinishing());
    }
}
