/*
 * Runs one game of 9-by-9 tic-tac-toe on an Android screen: 81 cell views form nine 3-by-3
 * sections, a section closes once it has a line or is full, and the game ends when the closed
 * sections form a line of their own or every section is closed. onCreate builds the parallel lists
 * cellViews, cellTaken and sectionWon, reads the saved settings, can scatter random starting
 * marks, and attaches a JuegoClickListener to each cell and button. A move goes through playMove,
 * which writes the mark through claimCell, closes the section through checkSectionWin and
 * markSectionResult, tests the whole board and, under classicRules, picks the section the next
 * player must use. pickComputerMove and highlightPlayableCells set lastCell, and both isPlayable
 * and claimCell depend on it, so lastCell must point at a cell's view before that cell is played.
 */
package com.example.supertriki;

import insets.WindowInsetsListener;

import app.AdsInitListener;
import app.JuegoClickListener;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

/**
 * All game state lives in public fields of this activity, and every JuegoClickListener is built
 * with a reference to it.
 */
public class Juego extends AppCompatActivity {
    /**
     * One view per cell, added in id order, so cellN sits at index N-1. Section k owns indices 9k
     * to 9k+8, laid out row by row as offsets 0-2, 3-5 and 6-8, which is how checkSectionWin reads
     * its lines.
     */
    public ArrayList<TextView> cellViews;
    /**
     * Parallel to cellViews. An entry becomes true once the cell holds a mark or its section has
     * been closed, because markSectionResult marks all nine cells of a closed section.
     */
    public ArrayList<Boolean> cellTaken;
    /**
     * One entry per section, set by checkSectionWin when the section is won or tied. playMove
     * calls the game a tie only when all nine are true.
     */
    public ArrayList<Boolean> sectionWon;
    /**
     * False while X is to move. claimCell and markSectionResult read it before playMove flips it
     * at the end, so during a move it names the player making that move.
     */
    public boolean oTurn = false;
    /**
     * Changed only by playMove under classicRules. isPlayable compares it with a cell's 1-based
     * section number, and pickComputerMove turns it back into a first cell index with
     * (activeSection - 1) * 9.
     */
    public int activeSection; // 0: sin seccion, 1:seccion 1, 2: seccion 2, etc
    /**
     * Section grids in cell order: gridSection0 holds cells 0-8 and gridSection8 holds cells
     * 72-80. After a section closes, its grid holds only the result view, and playMove treats that
     * child count of 1 as the sign of a closed section. resultGrid receives the whole-game result.
     */
    public GridLayout gridSection0, gridSection1, gridSection2, gridSection3, gridSection4,
            gridSection5, gridSection6, gridSection7, gridSection8, resultGrid;
    /**
     * Scratch flag used inside pickComputerMove and reset to false before that method returns.
     */
    public boolean retryFlag = false;
    /**
     * Banner loaded in onCreate and destroyed in onDestroy.
     */
    public AdView adView;

    /**
     * Read from preferences in onCreate and shown in tvdifficulty; pickComputerMove overwrites it
     * with 3.
     */
    public int difficulty; // (0) Basico, (1) Intermedio
    public int lastMove = -1;
    /**
     * True when the stored game mode is 1. With it, a move must go to the section chosen by the
     * previous move; without it, any free cell is allowed.
     */
    public boolean classicRules = true;
    /**
     * True when the stored opponent setting is 1. False shows the difficulty row and enables the
     * free-choice toasts in playMove.
     */
    public boolean humanVsHuman = true;
    /**
     * The stored pre-fill setting times five. For example, setting 3 gives 15 random marks placed
     * at the end of onCreate.
     */
    public int preFilledCount = 0;

    public SharedPreferences.Editor prefsEditor;
    /**
     * The view a move is written into: claimCell sets its text instead of looking the cell up by
     * index, and isPlayable accepts only the cell whose view this is. It is set by
     * highlightPlayableCells and pickComputerMove and stays null until first assigned.
     */
    public TextView lastCell;
    /**
     * Set by playMove when the whole game is tied or won.
     */
    public boolean gameOver = false;

    /**
     * Shared source for the pre-filled cells and the computer's picks.
     */
    public final Random random = new Random();

    /**
     * Display labels indexed directly by the stored settings in onCreate. Each stored value must
     * be a valid index (0-1 for mode, opponent and difficulty, 0-6 for pre-fill), or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    public final String[] modeNames = {"Clasico", "Super Triki"};
    public final String[] opponentNames = {"1 Vs PC", "1 Vs 1"};
    public final String[] difficultyNames = {"Basico", "Intermedio"};
    public final String[] prefillNames = {"Desactivado", "5 Casillas", "10 Casillas", "15 Casillas", "20 Casillas", "25 Casillas", "30 Casillas"};

    //componentes interfaz funcionales
    public TextView statusText;
    /**
     * Its colors show whether a cell is currently playable, and playMove hides it when the game
     * ends.
     */
    public Button actionButton;

    public static final int playerNone = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.main_layout);

        // Every findViewById in this method depends on setContentView having already run; before
        // that they return null.
        View mainLayout = findViewById(R.id.main_layout);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new WindowInsetsListener(9));

        //ADMOB INITIALIZATION
        MobileAds.initialize(this, new AdsInitListener(2));

        // The banner request is made right after SDK initialization is started; onDestroy releases
        // the view.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // cellViews - acceso a todas las vistas de celdas
        cellViews = new ArrayList<>();
        // Cells are added in id order, so each cell's list index is its number minus one, and the
        // rest of the class relies on that order. Every cell gets its own JuegoClickListener built
        // with the argument 2, while the action and settings buttons get 0 and 1.
        TextView cell1 = findViewById(R.id.cell1);
        cellViews.add(cell1);
        cell1.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell2 = findViewById(R.id.cell2);
        cellViews.add(cell2);
        cell2.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell3 = findViewById(R.id.cell3);
        cellViews.add(cell3);
        cell3.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell4 = findViewById(R.id.cell4);
        cellViews.add(cell4);
        cell4.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell5 = findViewById(R.id.cell5);
        cellViews.add(cell5);
        cell5.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell6 = findViewById(R.id.cell6);
        cellViews.add(cell6);
        cell6.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell7 = findViewById(R.id.cell7);
        cellViews.add(cell7);
        cell7.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell8 = findViewById(R.id.cell8);
        cellViews.add(cell8);
        cell8.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell9 = findViewById(R.id.cell9);
        cellViews.add(cell9);
        cell9.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell10 = findViewById(R.id.cell10);
        cellViews.add(cell10);
        cell10.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell11 = findViewById(R.id.cell11);
        cellViews.add(cell11);
        cell11.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell12 = findViewById(R.id.cell12);
        cellViews.add(cell12);
        cell12.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell13 = findViewById(R.id.cell13);
        cellViews.add(cell13);
        cell13.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell14 = findViewById(R.id.cell14);
        cellViews.add(cell14);
        cell14.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell15 = findViewById(R.id.cell15);
        cellViews.add(cell15);
        cell15.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell16 = findViewById(R.id.cell16);
        cellViews.add(cell16);
        cell16.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell17 = findViewById(R.id.cell17);
        cellViews.add(cell17);
        cell17.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell18 = findViewById(R.id.cell18);
        cellViews.add(cell18);
        cell18.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell19 = findViewById(R.id.cell19);
        cellViews.add(cell19);
        cell19.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell20 = findViewById(R.id.cell20);
        cellViews.add(cell20);
        cell20.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell21 = findViewById(R.id.cell21);
        cellViews.add(cell21);
        cell21.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell22 = findViewById(R.id.cell22);
        cellViews.add(cell22);
        cell22.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell23 = findViewById(R.id.cell23);
        cellViews.add(cell23);
        cell23.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell24 = findViewById(R.id.cell24);
        cellViews.add(cell24);
        cell24.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell25 = findViewById(R.id.cell25);
        cellViews.add(cell25);
        cell25.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell26 = findViewById(R.id.cell26);
        cellViews.add(cell26);
        cell26.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell27 = findViewById(R.id.cell27);
        cellViews.add(cell27);
        cell27.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell28 = findViewById(R.id.cell28);
        cellViews.add(cell28);
        cell28.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell29 = findViewById(R.id.cell29);
        cellViews.add(cell29);
        cell29.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell30 = findViewById(R.id.cell30);
        cellViews.add(cell30);
        cell30.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell31 = findViewById(R.id.cell31);
        cellViews.add(cell31);
        cell31.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell32 = findViewById(R.id.cell32);
        cellViews.add(cell32);
        cell32.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell33 = findViewById(R.id.cell33);
        cellViews.add(cell33);
        cell33.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell34 = findViewById(R.id.cell34);
        cellViews.add(cell34);
        cell34.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell35 = findViewById(R.id.cell35);
        cellViews.add(cell35);
        cell35.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell36 = findViewById(R.id.cell36);
        cellViews.add(cell36);
        cell36.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell37 = findViewById(R.id.cell37);
        cellViews.add(cell37);
        cell37.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell38 = findViewById(R.id.cell38);
        cellViews.add(cell38);
        cell38.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell39 = findViewById(R.id.cell39);
        cellViews.add(cell39);
        cell39.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell40 = findViewById(R.id.cell40);
        cellViews.add(cell40);
        cell40.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell41 = findViewById(R.id.cell41);
        cellViews.add(cell41);
        cell41.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell42 = findViewById(R.id.cell42);
        cellViews.add(cell42);
        cell42.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell43 = findViewById(R.id.cell43);
        cellViews.add(cell43);
        cell43.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell44 = findViewById(R.id.cell44);
        cellViews.add(cell44);
        cell44.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell45 = findViewById(R.id.cell45);
        cellViews.add(cell45);
        cell45.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell46 = findViewById(R.id.cell46);
        cellViews.add(cell46);
        cell46.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell47 = findViewById(R.id.cell47);
        cellViews.add(cell47);
        cell47.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell48 = findViewById(R.id.cell48);
        cellViews.add(cell48);
        cell48.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell49 = findViewById(R.id.cell49);
        cellViews.add(cell49);
        cell49.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell50 = findViewById(R.id.cell50);
        cellViews.add(cell50);
        cell50.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell51 = findViewById(R.id.cell51);
        cellViews.add(cell51);
        cell51.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell52 = findViewById(R.id.cell52);
        cellViews.add(cell52);
        cell52.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell53 = findViewById(R.id.cell53);
        cellViews.add(cell53);
        cell53.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell54 = findViewById(R.id.cell54);
        cellViews.add(cell54);
        cell54.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell55 = findViewById(R.id.cell55);
        cellViews.add(cell55);
        cell55.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell56 = findViewById(R.id.cell56);
        cellViews.add(cell56);
        cell56.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell57 = findViewById(R.id.cell57);
        cellViews.add(cell57);
        cell57.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell58 = findViewById(R.id.cell58);
        cellViews.add(cell58);
        cell58.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell59 = findViewById(R.id.cell59);
        cellViews.add(cell59);
        cell59.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell60 = findViewById(R.id.cell60);
        cellViews.add(cell60);
        cell60.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell61 = findViewById(R.id.cell61);
        cellViews.add(cell61);
        cell61.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell62 = findViewById(R.id.cell62);
        cellViews.add(cell62);
        cell62.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell63 = findViewById(R.id.cell63);
        cellViews.add(cell63);
        cell63.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell64 = findViewById(R.id.cell64);
        cellViews.add(cell64);
        cell64.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell65 = findViewById(R.id.cell65);
        cellViews.add(cell65);
        cell65.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell66 = findViewById(R.id.cell66);
        cellViews.add(cell66);
        cell66.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell67 = findViewById(R.id.cell67);
        cellViews.add(cell67);
        cell67.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell68 = findViewById(R.id.cell68);
        cellViews.add(cell68);
        cell68.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell69 = findViewById(R.id.cell69);
        cellViews.add(cell69);
        cell69.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell70 = findViewById(R.id.cell70);
        cellViews.add(cell70);
        cell70.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell71 = findViewById(R.id.cell71);
        cellViews.add(cell71);
        cell71.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell72 = findViewById(R.id.cell72);
        cellViews.add(cell72);
        cell72.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell73 = findViewById(R.id.cell73);
        cellViews.add(cell73);
        cell73.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell74 = findViewById(R.id.cell74);
        cellViews.add(cell74);
        cell74.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell75 = findViewById(R.id.cell75);
        cellViews.add(cell75);
        cell75.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell76 = findViewById(R.id.cell76);
        cellViews.add(cell76);
        cell76.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell77 = findViewById(R.id.cell77);
        cellViews.add(cell77);
        cell77.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell78 = findViewById(R.id.cell78);
        cellViews.add(cell78);
        cell78.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell79 = findViewById(R.id.cell79);
        cellViews.add(cell79);
        cell79.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell80 = findViewById(R.id.cell80);
        cellViews.add(cell80);
        cell80.setOnClickListener(new JuegoClickListener(this, 2));

        TextView cell81 = findViewById(R.id.cell81);
        cellViews.add(cell81);
        cell81.setOnClickListener(new JuegoClickListener(this, 2));

        // cellTaken - false = no tomada, true = tomada ( asigna 'false' a las 81 celdas cuando el juego inicia)
        cellTaken = new ArrayList<>();
        // 81 is 9 sections of 9 cells; this size also bounds random.nextInt in the pre-fill loop
        // and in the computer's move.
        for (int i = 0; i < 81; i++) {
            cellTaken.add(false);
        }

        // sectionWon - false cuando la seccion no se ha completado (una entrada por cada una de las 9 secciones)
        sectionWon = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            sectionWon.add(false);
        }

        //inicializar componentes interfaz de usuario
        statusText = findViewById(R.id.statusText);
        // Receives the whole-game result view from playMove.
        resultGrid = findViewById(R.id.ResultGrid1);

        // gridSectionK must be the grid that holds cells 9K to 9K+8, because markSectionResult and
        // playMove choose grids by that number.
        gridSection0 = findViewById(R.id.GridSection0);
        gridSection1 = findViewById(R.id.GridSection1);
        gridSection2 = findViewById(R.id.GridSection2);
        gridSection3 = findViewById(R.id.GridSection3);
        gridSection4 = findViewById(R.id.GridSection4);
        gridSection5 = findViewById(R.id.GridSection5);
        gridSection6 = findViewById(R.id.GridSection6);
        gridSection7 = findViewById(R.id.GridSection7);
        gridSection8 = findViewById(R.id.GridSection8);

        actionButton = findViewById(R.id.actionButton);
        Button settingsButton = findViewById(R.id.settingsButton);

        //Cargar ajustes
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        // Defaults when nothing is stored: mode 1, opponent 1, difficulty 0, pre-fill 0. A first
        // launch therefore gets classicRules, two human players and no pre-filled cells.
        int gameModeInt = prefs.getInt(getString(R.string.game_mode), 1);
        int gameVsInt = prefs.getInt(getString(R.string.game_vs), 1);
        int difficultyInt = prefs.getInt(getString(R.string.difficulty), 0);
        int preFillInt = prefs.getInt(getString(R.string.pre_fill), 0);

        // Only the value 1 counts. Any other stored mode or opponent value means non-classic rules
        // or play against the computer.
        classicRules = gameModeInt == 1;
        humanVsHuman = gameVsInt == 1;
        difficulty = difficultyInt;
        // For example, a stored 6 gives 30 pre-filled cells, matching prefillNames[6].
        preFilledCount = preFillInt * 5;

        //aplicar configuracion
        TextView tvgamemode = findViewById(R.id.tvgamemode);
        TextView tvgamevs = findViewById(R.id.tvgamevs);
        TextView tvdifficulty = findViewById(R.id.tvdifficulty);
        TextView tvprefill = findViewById(R.id.tvprefill);
        LinearLayout linearLayoutdifficulty = findViewById(R.id.linearLayoutdifficulty);

        tvgamemode.setText(modeNames[gameModeInt]);
        tvgamevs.setText(opponentNames[gameVsInt]);
        tvdifficulty.setText(difficultyNames[difficultyInt]);
        tvprefill.setText(prefillNames[preFillInt]);

        // The difficulty row is shown only for games against the computer.
        if (!humanVsHuman) {
            linearLayoutdifficulty.setVisibility(View.VISIBLE);
        } else {
            linearLayoutdifficulty.setVisibility(View.GONE);
        }
        prefsEditor.apply();

        // 0 lets the first move go into any section.
        activeSection = 0;
        // Starts with the accent background that highlightPlayableCells also restores on each
        // call.
        actionButton.setBackgroundColor(getColor(R.color.accent));
        actionButton.setOnClickListener(new JuegoClickListener(this, 0));
        settingsButton.setOnClickListener(new JuegoClickListener(this, 1));

        // llenado previo de valores
        if(preFilledCount > 0){
            // Counts successful placements only: a hit on a taken cell undoes the increment, so
            // the loop ends after preFilledCount new marks. Each pass flips oTurn before choosing
            // the symbol, so the marks alternate O, X, O and so on. With 5 cells oTurn ends true
            // and the first played move is O; with an even count it ends false and X moves first.
            for(int i = 0; i < preFilledCount; i++){
                // Draws from all 81 cells, including cells of a section closed by an earlier
                // pre-fill mark; those count as taken and are retried.
                int randomIndex = random.nextInt(cellTaken.size());
                if(!cellTaken.get(randomIndex)){
                    //valor aleatorio
                    cellTaken.set(randomIndex, true);
                    oTurn = !oTurn;
                    String symbol = oTurn ? getString(R.string.O) :getString(R.string.X);
                    cellViews.get(randomIndex).setText(symbol);
                    // A pre-filled mark can already close a section. oTurn matches the mark just
                    // written, so markSectionResult credits it to the right symbol. Pre-filling
                    // sets neither lastCell nor activeSection, so the first real move may still go
                    // anywhere.
                    checkSectionWin(randomIndex);
                }else{
                    i--; // si no esta vacia esa casilla, reduce el valor de i, para intentar de nuevo
                }
            }
        }
    }

    @Override
    public final void onDestroy(){
        // adView stays null if onCreate never got as far as assigning it; the banner is released
        // before the activity's own teardown.
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Closes the section holding lastTaken if it now has a line or is full. For example, lastTaken
     * 40 gives sectionNum 4 and startCell 36, so rows 36-38, 39-41 and 42-44, columns such as
     * 36/39/42, and both diagonals are checked. The first matching line passes a new 60sp view to
     * markSectionResult, which shows the mover's symbol; with no line and no free cell it shows a
     * tie. In both cases sectionWon[sectionNum] becomes true. If a free cell remains, the method
     * returns before that and nothing changes.
     */
    public final void checkSectionWin(int lastTaken) {
        // buscar la fila de filas (0, 9, 18, 27, 36, 45, 54, 63, or 72)
        int sectionNum = lastTaken / 9;
        int startCell = sectionNum * 9;

        // 60 is the text size in sp for a section result; the whole-board result in playMove uses
        // 150.
        TextView tv = createResultView(60);

        //verificar horizontalmente
        if (sameThreeCells(startCell, startCell + 1, startCell + 2)) {
            markSectionResult(startCell, tv, false);
        } else if (sameThreeCells(startCell + 3, startCell + 4, startCell + 5)) {
            markSectionResult(startCell, tv, false);
        } else if (sameThreeCells(startCell + 6, startCell + 7, startCell + 8)) {
            markSectionResult(startCell, tv, false);
        }
        //verificar verticalmente
        else if (sameThreeCells(startCell, startCell + 3, startCell + 6)) {
            markSectionResult(startCell, tv, false);
        } else if (sameThreeCells(startCell + 1, startCell + 4, startCell + 7)) {
            markSectionResult(startCell, tv, false);
        } else if (sameThreeCells(startCell + 2, startCell + 5, startCell + 8)) {
            markSectionResult(startCell, tv, false);
        }

        else if (sameThreeCells(startCell, startCell + 4, startCell + 8)) {
            markSectionResult(startCell, tv, false);
        } else if (sameThreeCells(startCell + 2, startCell + 4, startCell + 6)) {
            markSectionResult(startCell, tv, false);
        }
        // check for draw
        else {
            // Reached only when no line exists; a single free cell keeps the section open.
            for (int i = startCell; i < startCell + 9; i++) {
                if (!cellTaken.get(i)) {
                    // seccion sin ganador y con casillas libres
                    return;
                }
            }
            markSectionResult(startCell, tv, true);
        }

        // Ajustar los ganadores de la sección
        if (startCell == 0) {
            // startCell is 0 only when sectionNum is 0, so both branches set the entry for
            // sectionNum.
            sectionWon.set(startCell, true);
        } else {
            sectionWon.set(sectionNum, true);
        }
    }

    /**
     * Shows a section's result and locks the section. removeAllViews takes the section's nine cell
     * views off the screen and leaves the result view as the grid's only child, which playMove
     * later reads as a closed section. The cell views stay in cellViews, so their texts can still
     * be compared.
     */
    public final void markSectionResult(int startCell, TextView tv, boolean draw) {
        //cambia el valor de el tv segun se gano, perdio o empato
        if (draw) {
            tv.setText(getString(R.string.tie));
        } else {
            // Uses the current oTurn. In playMove it is still the mover; in the pre-fill loop it
            // was flipped before the mark was written. In both cases it matches the mark that
            // closed the line.
            tv.setText(oTurn ? getString(R.string.O) : getString(R.string.X));
        }

        // agregar resultado a la seccion correspondiente
        switch (startCell) {
            case 0:
                gridSection0.removeAllViews();
                gridSection0.addView(tv);
                break;
            case 9:
                gridSection1.removeAllViews();
                gridSection1.addView(tv);
                break;
            case 18:
                gridSection2.removeAllViews();
                gridSection2.addView(tv);
                break;
            case 27:
                gridSection3.removeAllViews();
                gridSection3.addView(tv);
                break;
            case 36:
                gridSection4.removeAllViews();
                gridSection4.addView(tv);
                break;
            case 45:
                gridSection5.removeAllViews();
                gridSection5.addView(tv);
                break;
            case 54:
                gridSection6.removeAllViews();
                gridSection6.addView(tv);
                break;
            case 63:
                gridSection7.removeAllViews();
                gridSection7.addView(tv);
                break;
            case 72:
                gridSection8.removeAllViews();
                gridSection8.addView(tv);
                break;
        }

        // marcar seccion como ocupada
        for (int i = startCell; i < startCell + 9; i++) {
            cellTaken.set(i, true);
        }
    }

    /**
     * Builds a centered, bold serif TextView that fills its parent. The size argument is applied
     * last and replaces the earlier 20sp: 60 for a section result and 150 for the game result.
     */
    public final TextView createResultView(int size){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv = new TextView(this);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20); // using sp instead of dp for a font
        tv.setLayoutParams(layoutParams);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return tv;
    }

    /**
     * Draws cells until one is free and accepted by isPlayable, then highlights that cell and
     * returns its index without playing it. isPlayable accepts only the cell lastCell points to,
     * so each candidate is stored in lastCell before the loop condition tests it again. With
     * activeSection 5 the picks stay within cells 36-44; with activeSection 0 they range over all
     * 81 cells.
     */
    public final int pickComputerMove() {
        // Starting at 0 means the loop body runs unless cell 0 is both free and the cell lastCell
        // already points to.
        int computerChoice = 0;
        // Overwrites the difficulty loaded in onCreate, so the switch below takes case 3.
        difficulty = 3; // la PC siempre usa el nivel 3

        while (cellTaken.get(computerChoice) || !isPlayable(computerChoice)) {
            computerChoice = random.nextInt(cellTaken.size());

            switch (difficulty) {
                case (0) -> { // 0 (Basico/random)
                    // Escoger una jugada aleatoria (jugadas validas)
                    computerChoice = random.nextInt(cellTaken.size());
                    if (lastMove != -1) {
                        int startCell = (lastMove / 9) * 9;
                        ArrayList<Integer> sectionCellNumbers = new ArrayList<>();
                        for (int i = startCell; i < startCell + 9; i += 2) {
                            sectionCellNumbers.add(i);
                        }
                        computerChoice = sectionCellNumbers.get(random.nextInt(sectionCellNumbers.size()));
                        // check si la sección esta llena, si lo esta, reintentar
                        retryFlag = true;
                        for (int i = 0; i < sectionCellNumbers.size(); i++) {
                            if (!cellTaken.get(sectionCellNumbers.get(i))) {
                                retryFlag = false;
                                break;
                            }
                        }
                        for (int i = startCell; i < startCell + 9; i++) {
                            if (!cellTaken.get(i)) {
                                retryFlag = false;
                                break;
                            }
                        }
                        if (retryFlag) {
                            computerChoice = random.nextInt(cellTaken.size());
                        }
                    }
                }
                case (1) -> { // 1
                    // trata de bloquear la casilla que completa dos casillas iguales en linea
                    int startCell = lastMove / 9 * 9;
                    computerChoice = 0;

                    if ((cellTaken.get(startCell + 1) && cellTaken.get(startCell + 2) && cellViews.get(startCell + 1).getText().equals(cellViews.get(startCell + 2).getText())) || // horizontal
                            (cellTaken.get(startCell + 3) && cellTaken.get(startCell + 6) && cellViews.get(startCell + 3).getText().equals(cellViews.get(startCell + 6).getText())) || // vertical
                            (cellTaken.get(startCell + 4) && cellTaken.get(startCell + 8) && cellViews.get(startCell + 4).getText().equals(cellViews.get(startCell + 8).getText()))) { // diagonal1
                        if (!cellTaken.get(startCell)) {
                            computerChoice = startCell;
                        }
                    }
                    if ((cellTaken.get(startCell) && cellTaken.get(startCell + 2) && cellViews.get(startCell).getText().equals(cellViews.get(startCell + 2).getText())) || // horizontal
                            (cellTaken.get(startCell + 4) && cellTaken.get(startCell + 7) && cellViews.get(startCell + 4).getText().equals(cellViews.get(startCell + 7).getText()))) { // vertical (center)
                        if (!cellTaken.get(startCell + 1)) {
                            computerChoice = startCell + 1;
                        }
                    }
                    if ((cellTaken.get(startCell) && cellTaken.get(startCell + 1) && cellViews.get(startCell).getText().equals(cellViews.get(startCell + 1).getText())) || // horizontal
                            (cellTaken.get(startCell + 5) && cellTaken.get(startCell + 8) && cellViews.get(startCell + 5).getText().equals(cellViews.get(startCell + 8).getText())) || // vertical (right)
                            (cellTaken.get(startCell + 4) && cellTaken.get(startCell + 6) && cellViews.get(startCell + 4).getText().equals(cellViews.get(startCell + 6).getText()))) { // diagonal
                        if (!cellTaken.get(startCell + 2)) {
                            computerChoice = startCell + 2;
                        }
                    }
                    if ((cellTaken.get(startCell) && cellTaken.get(startCell + 6) && cellViews.get(startCell).getText().equals(cellViews.get(startCell + 6).getText())) || // vertical (left)
                            (cellTaken.get(startCell + 4) && cellTaken.get(startCell + 5) && cellViews.get(startCell + 4).getText().equals(cellViews.get(startCell + 5).getText()))) { // horizontal (center)
                        if (!cellTaken.get(startCell + 3)) {
                            computerChoice = startCell + 3;
                        }
                    }
                    if ((cellTaken.get(startCell) && cellTaken.get(startCell + 8) && cellViews.get(startCell).getText().equals(cellViews.get(startCell + 8).getText())) || // diagonal
                            (cellTaken.get(startCell + 2) && cellTaken.get(startCell + 6) && cellViews.get(startCell + 2).getText().equals(cellViews.get(startCell + 6).getText())) || // diagonal
                            (cellTaken.get(startCell + 1) && cellTaken.get(startCell + 7) && cellViews.get(startCell + 1).getText().equals(cellViews.get(startCell + 7).getText())) || // vertical (center)
                            (cellTaken.get(startCell + 3) && cellTaken.get(startCell + 5) && cellViews.get(startCell + 3).getText().equals(cellViews.get(startCell + 5).getText()))) { // horizontal (center)
                        if (!cellTaken.get(startCell + 4)) {
                            computerChoice = startCell + 4;
                        }
                    }
                    if ((cellTaken.get(startCell + 2) && cellTaken.get(startCell + 8) && cellViews.get(startCell + 2).getText().equals(cellViews.get(startCell + 8).getText())) || // vertical (right)
                            (cellTaken.get(startCell + 3) && cellTaken.get(startCell + 4) && cellViews.get(startCell + 3).getText().equals(cellViews.get(startCell + 4).getText()))) { // horizontal (center)
                        if (!cellTaken.get(startCell + 5)) {
                            computerChoice = startCell + 5;
                        }
                    }
                    if ((cellTaken.get(startCell) && cellTaken.get(startCell + 3) && cellViews.get(startCell).getText().equals(cellViews.get(startCell + 3).getText())) || // vertical (left)
                            (cellTaken.get(startCell + 2) && cellTaken.get(startCell + 4) && cellViews.get(startCell + 2).getText().equals(cellViews.get(startCell + 4).getText())) || // diagonal
                            (cellTaken.get(startCell + 7) && cellTaken.get(startCell + 8) && cellViews.get(startCell + 7).getText().equals(cellViews.get(startCell + 8).getText()))) { // horizontal(bottom)
                        if (!cellTaken.get(startCell + 6)) {
                            computerChoice = startCell + 6;
                        }
                    }
                    if ((cellTaken.get(startCell + 1) && cellTaken.get(startCell + 4) && cellViews.get(startCell + 1).getText().equals(cellViews.get(startCell + 4).getText())) || // vertical (center)
                            (cellTaken.get(startCell + 6) && cellTaken.get(startCell + 8) && cellViews.get(startCell + 6).getText().equals(cellViews.get(startCell + 8).getText()))) { // horizontal (bottom)
                        if (!cellTaken.get(startCell + 7)) {
                            computerChoice = startCell + 7;
                        }
                    }
                    if ((cellTaken.get(startCell + 2) && cellTaken.get(startCell + 5) && cellViews.get(startCell + 2).getText().equals(cellViews.get(startCell + 5).getText())) || // vertical (right)
                            (cellTaken.get(startCell) && cellTaken.get(startCell + 4) && cellViews.get(startCell).getText().equals(cellViews.get(startCell + 4).getText())) || // diagonal
                            (cellTaken.get(startCell + 6) && cellTaken.get(startCell + 7) && cellViews.get(startCell + 6).getText().equals(cellViews.get(startCell + 7).getText()))) { // horizontal (bottom)
                        if (!cellTaken.get(startCell + 8)) {
                            computerChoice = startCell + 8;
                        }
                    }

                    // jugada aleatoria si no se puede impedir el ataque
                    if (cellTaken.get(computerChoice)) {
                        retryFlag = true;
                    }
                    if (retryFlag) {
                        computerChoice = random.nextInt(cellTaken.size());
                    }
                }
                case (2) -> { // 2
                    // jugar en la seccion central si le quedan casillas libres
                    computerChoice = 0;
                    for (int i = 36; i < 45; i++) {
                        if (!cellTaken.get(i)) {
                            computerChoice = random.nextInt(9) + 36;
                        }
                    }
                }
                case (3) -> { // 3
                    // activeSection 0 means no section is imposed. Outside classicRules this holds
                    // throughout, since only playMove's classic branch changes activeSection.
                    if (activeSection == 0) { // si se puede jugar en cualquier seccion
                        computerChoice = random.nextInt(cellTaken.size());
                    } else {
                        // jugada aleatoria dentro de la seccion activa
                        int startCell = (activeSection - 1) * 9;
                        computerChoice = random.nextInt(9) + startCell;
                    }
                } //case 3
            } // switch(difficulty)
            // The while condition calls isPlayable, which compares against lastCell, so the
            // candidate must be stored here first. When a candidate is rejected, lastCell stays on
            // it until the next draw replaces it.
            lastCell = cellViews.get(computerChoice);
            isPlayable(computerChoice);
        } // while

            // Cleared so that the flag does not carry over into the next call.
            retryFlag = false;
            // highlightPlayableCells sets lastCell to the chosen view again and repaints the
            // board. After the return, lastCell is the view claimCell would write into if this
            // index is passed to playMove.
            highlightPlayableCells(cellViews.get(computerChoice));
            return computerChoice;
    }

    /**
     * True when the three cells show the same text and that text is not R.string.empty, so three
     * untouched cells never count as a line. Cells are compared only by their text, not by
     * cellTaken.
     */
    public final boolean sameThreeCells(int num1, int num2, int num3) {
        return (cellViews.get(num1).getText().equals(cellViews.get(num2).getText()) && cellViews.get(num1).getText().equals(cellViews.get(num3).getText()) && !cellViews.get(num1).getText().equals(getString(R.string.empty)));
    }

    /**
     * Plays move for the side that oTurn names and returns true. It returns false with a toast if
     * the cell is taken or, under classicRules, if isPlayable rejects it; a rejected move changes
     * no state. The mark goes into lastCell, so lastCell must already be the view of cell move.
     * After the claim the order is: close the section, test the whole board, pick the next
     * section, then flip oTurn, because the result views read oTurn as the mover.
     */
    public final boolean playMove(int move) {
        if (!cellTaken.get(move)) { // si la casilla esta libre
            // Only classic rules check isPlayable. Otherwise any free cell goes straight to
            // claimCell, which still writes into lastCell.
            if (classicRules) {
                if (isPlayable(move)) {
                    claimCell(move);
                } else{
                    Toast.makeText(this, "Debes jugar en la seccion señalada", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else{
                claimCell(move);
            }

            // Must run before the board test below, because it is what sets sectionWon and puts
            // the result view into the section grid.
            checkSectionWin(move);

            // aqui comienza la revision interna del juego completo
            TextView tv = createResultView(150);
            boolean draw = true;
            // A tie needs all nine sections closed, whether won or tied; the first open section
            // ends the scan.
            for (int i = 0; i < 9; i++) {
                if (sectionWon.get(i)) {
                } else {
                    draw = false;
                    break;
                }
            }
            // The draw test runs first. The winner check below runs after it as well, so a line
            // completed by the move that closes the last section replaces the tie.
            if (draw) {
                // el juego empata (todas las secciones fueron completadas)
                tv.setText(getString(R.string.tie));
                // Removing the old views first leaves resultGrid with a single result.
                resultGrid.removeAllViews();
                resultGrid.addView(tv);
                // Hiding the action button and setting gameOver are the end-of-game signals this
                // branch shares with the win branch.
                actionButton.setVisibility(View.GONE);
                gameOver = true;
                statusText.setText(getString(R.string.draw_statusText));
            }

            // revisar por compartir ganador de secciones
            {

                // getChildAt returns null for a grid with no children, and null fails the
                // instanceof test below.
                View section0 = gridSection0.getChildAt(0);
                View section1 = gridSection1.getChildAt(0);
                View section2 = gridSection2.getChildAt(0);
                View section3 = gridSection3.getChildAt(0);
                View section4 = gridSection4.getChildAt(0);
                View section5 = gridSection5.getChildAt(0);
                View section6 = gridSection6.getChildAt(0);
                View section7 = gridSection7.getChildAt(0);
                View section8 = gridSection8.getChildAt(0);

                //verificar si es un TextView y no saltarse secciones vacias
                if (section0 instanceof TextView && section1 instanceof TextView && section2 instanceof TextView && section3 instanceof TextView && section4 instanceof TextView && section5 instanceof TextView && section6 instanceof TextView && section7 instanceof TextView && section8 instanceof TextView) {

                    String message;
                    String message1;
                    String message2;
                    String message3;
                    String message4;
                    String message5;
                    String message6;
                    String message7;
                    String message8;

                    message = getString(R.string.empty);
                    message1 = getString(R.string.empty);
                    message2 = getString(R.string.empty);
                    message3 = getString(R.string.empty);
                    message4 = getString(R.string.empty);
                    message5 = getString(R.string.empty);
                    message6 = getString(R.string.empty);
                    message7 = getString(R.string.empty);
                    message8 = getString(R.string.empty);

                    // Only a closed section has exactly one child, its result view. An open one
                    // keeps R.string.empty, and neither it nor a tied one can complete a line.
                    if (gridSection0.getChildCount() == 1) {
                        message = ((TextView) section0).getText().toString();
                    }

                    if (gridSection1.getChildCount() == 1) {
                        message1 = ((TextView) section1).getText().toString();
                    }

                    if (gridSection2.getChildCount() == 1) {
                        message2 = ((TextView) section2).getText().toString();
                    }

                    if (gridSection3.getChildCount() == 1) {
                        message3 = ((TextView) section3).getText().toString();
                    }

                    if (gridSection4.getChildCount() == 1) {
                        message4 = ((TextView) section4).getText().toString();
                    }

                    if (gridSection5.getChildCount() == 1) {
                        message5 = ((TextView) section5).getText().toString();
                    }

                    if (gridSection6.getChildCount() == 1) {
                        message6 = ((TextView) section6).getText().toString();
                    }

                    if (gridSection7.getChildCount() == 1) {
                        message7 = ((TextView) section7).getText().toString();
                    }

                    if (gridSection8.getChildCount() == 1) {
                        message8 = ((TextView) section8).getText().toString();
                    }

                    // Eight lines over the 3x3 board of sections, by grid number: rows 0-1-2,
                    // 3-4-5 and 6-7-8; columns 0-3-6, 1-4-7 and 2-5-8; diagonals 0-4-8 and 2-4-6.
                    // Each line needs three equal results that are neither R.string.empty nor tie.
                    // For example, sections 2, 4 and 6 all showing X, with X making this move, end
                    // the game.
                    if (message.equals(message1) && message.equals(message2) && !message.equals(getString(R.string.empty)) && !message.equals(getString(R.string.tie)) || message3.equals(message4) && message3.equals(message5) && !message3.equals(getString(R.string.empty)) && !message3.equals(getString(R.string.tie)) || message6.equals(message7) && message6.equals(message8) && !message6.equals(getString(R.string.empty)) && !message6.equals(getString(R.string.tie)) || message.equals(message3) && message.equals(message6) && !message.equals(getString(R.string.empty)) && !message.equals(getString(R.string.tie)) || message1.equals(message4) && message1.equals(message7) && !message1.equals(getString(R.string.empty)) && !message1.equals(getString(R.string.tie)) || message2.equals(message5) && message2.equals(message8) && !message2.equals(getString(R.string.empty)) && !message2.equals(getString(R.string.tie)) || message.equals(message4) && message.equals(message8) && !message.equals(getString(R.string.empty)) && !message.equals(getString(R.string.tie)) || message2.equals(message4) && message2.equals(message6) && !message2.equals(getString(R.string.empty)) && !message2.equals(getString(R.string.tie))) {
                        // The winner comes from oTurn, that is the player who made this move, not
                        // from the matching sections' text.
                        String Winner = oTurn ? getString(R.string.O) : getString(R.string.X);
                        tv.setText(Winner);
                        resultGrid.removeAllViews();
                        resultGrid.addView(tv);
                        statusText.setText(getString(R.string.endstatetext));
                        actionButton.setVisibility(View.GONE);
                        gameOver = true;

                    }
                }
            } // checking if the entire game is a "draw" and/or the winner of the game statement end........

            // Next-section rule. Every section first gets its normal border back; then the section
            // numbered by the move's offset inside its own section (move % 9) is highlighted and
            // becomes active. For example, move 40 is offset 4 in its section, so activeSection
            // becomes 5 and gridSection4, cells 36-44, is highlighted.
            if (classicRules){
                Drawable normalBG = ContextCompat.getDrawable(this, R.drawable.custom_border);
                gridSection0.setBackground(normalBG);
                Drawable normalBG1 = ContextCompat.getDrawable(this, R.drawable.custom_border_1);
                gridSection1.setBackground(normalBG1);
                Drawable normalBG2 = ContextCompat.getDrawable(this, R.drawable.custom_border_2);
                gridSection2.setBackground(normalBG2);
                Drawable normalBG3 = ContextCompat.getDrawable(this, R.drawable.custom_border_3);
                gridSection3.setBackground(normalBG3);
                Drawable normalBG4 = ContextCompat.getDrawable(this, R.drawable.custom_border_4);
                gridSection4.setBackground(normalBG4);
                Drawable normalBG5 = ContextCompat.getDrawable(this, R.drawable.custom_border_5);
                gridSection5.setBackground(normalBG5);
                Drawable normalBG6 = ContextCompat.getDrawable(this, R.drawable.custom_border_6);
                gridSection6.setBackground(normalBG6);
                Drawable normalBG7 = ContextCompat.getDrawable(this, R.drawable.custom_border_7);
                gridSection7.setBackground(normalBG7);
                Drawable normalBG8 = ContextCompat.getDrawable(this, R.drawable.custom_border_8);
                gridSection8.setBackground(normalBG8);

                // cambia a la siguiente seccion (si no esta llena)
                if (move % 9 == 0) {
                    // cambio en activeSection = 1
                    int sectionFilled = gridSection0.getChildCount();
                    activeSection = 1;
                    Drawable highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    gridSection0.setBackground(highlightBG);
                    if (sectionFilled == 1) {
                        // seccion llena, siguiente jugada en otra seccion
                        activeSection = 0;
                        // oTurn has not flipped yet, so in games against the computer this toast
                        // appears only after an O move.
                        if (oTurn && !humanVsHuman) {
                            Toast.makeText(this, "Puedes jugar en cualquier seccion", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (move % 9 == 1) {
                    // cambio en activeSection = 2
                    int sectionFilled = gridSection1.getChildCount();
                    activeSection = 2;
                    Drawable highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    gridSection1.setBackground(highlightBG);
                    if (sectionFilled == 1) {
                        // seccion llena, siguiente jugada en otra seccion
                        activeSection = 0;
                        if (oTurn && !humanVsHuman) {
                            Toast.makeText(this, "Puedes jugar en cualquier seccion", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (move % 9 == 2) {
                    // cambio en activeSection = 3
                    int sectionFilled = gridSection2.getChildCount();
                    activeSection = 3;
                    Drawable highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    gridSection2.setBackground(highlightBG);
                    if (sectionFilled == 1) {
                        // seccion llena, siguiente jugada en otra seccion
                        activeSection = 0;
                        if (oTurn && !humanVsHuman) {
                            Toast.makeText(this, "Puedes jugar en cualquier seccion", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (move % 9 == 3) {
                    // cambio en activeSection = 4
                    int sectionFilled = gridSection3.getChildCount();
                    activeSection = 4;
                    Drawable highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    gridSection3.setBackground(highlightBG);
                    if (sectionFilled == 1) {
                        // seccion llena, siguiente jugada en otra seccion
                        activeSection = 0;
                        if (oTurn && !humanVsHuman) {
                            Toast.makeText(this, "Puedes jugar en cualquier seccion", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (move % 9 == 4) {
                    // cambio en activeSection = 5
                    int sectionFilled = gridSection4.getChildCount();
                    activeSection = 5;
                    Drawable highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    gridSection4.setBackground(highlightBG);
                    if (sectionFilled == 1) {
                        // seccion llena, siguiente jugada en otra seccion
                        activeSection = 0;
                        if (oTurn && !humanVsHuman) {
                            Toast.makeText(this, "Puedes jugar en cualquier seccion", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (move % 9 == 5) {
                    // cambio en activeSection = 6
                    int sectionFilled = gridSection5.getChildCount();
                    activeSection = 6;
                    Drawable highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    gridSection5.setBackground(highlightBG);
                    if (sectionFilled == 1) {
                        // seccion llena, siguiente jugada en otra seccion
                        activeSection = 0;
                        if (oTurn && !humanVsHuman) {
                            Toast.makeText(this, "Puedes jugar en cualquier seccion", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (move % 9 == 6) {
                    // cambio en activeSection = 7
                    int sectionFilled = gridSection6.getChildCount();
                    activeSection = 7;
                    Drawable highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    gridSection6.setBackground(highlightBG);
                    if (sectionFilled == 1) {
                        // seccion llena, siguiente jugada en otra seccion
                        activeSection = 0;
                        if (oTurn && !humanVsHuman) {
                            Toast.makeText(this, "Puedes jugar en cualquier seccion", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (move % 9 == 7) {
                    // cambio en activeSection = 8
                    int sectionFilled = gridSection7.getChildCount();
                    activeSection = 8;
                    Drawable highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    gridSection7.setBackground(highlightBG);
                    if (sectionFilled == 1) {
                        // seccion llena, siguiente jugada en otra seccion
                        activeSection = 0;
                        if (oTurn && !humanVsHuman) {
                            Toast.makeText(this, "Puedes jugar en cualquier seccion", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (move % 9 == 8) {
                    // cambio en activeSection = 9
                    int sectionFilled = gridSection8.getChildCount();
                    activeSection = 9;
                    Drawable highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    gridSection8.setBackground(highlightBG);
                    if (sectionFilled == 1) {
                        // seccion llena, siguiente jugada en otra seccion
                        activeSection = 0;
                        if (oTurn && !humanVsHuman) {
                            Toast.makeText(this, "Puedes jugar en cualquier seccion", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // no deberia de pasar
                    activeSection = 0;
                }
            } // cambio de seccion con classicRules == true

            // Flipped last, after every step that reads oTurn as the mover.
            oTurn = !oTurn;
            return true;
        }
        // Reached only for a taken cell, and nothing else changes.
        Toast.makeText(this, "Casilla ya jugada", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Points lastCell at v and repaints all 81 cells, then recolors the action button if some cell
     * is playable. v must be a TextView, or the cast throws. isPlayable accepts only the free cell
     * that lastCell points to, so at most v itself gets the highlighted border; every other cell
     * gets the border for its position in its section.
     */
    public final void highlightPlayableCells(View v) {
        /*
         * Explicacion de highlightPlayableCells
         * ...en que cell se jugo
         * ...que cells (de un color) pueden ser presionados ahora
         * */

        lastCell = (TextView) v;
        // Becomes true once any cell passes isPlayable, and decides the action button colors at
        // the end.
        boolean dontshowall = false;

        //cambiar la apariencia del actionbutton
        actionButton.setTextColor(getColor(R.color.white));
        actionButton.setBackgroundColor(getColor(R.color.accent));

        //mapear las caracteristicas de las celdas jugadas
        for (int i = 0; i < cellViews.size(); i++) {
            Drawable highlightBG = null;
            // (i + 1) % 9 is the cell's 1-based position inside its section, with 0 standing for
            // the ninth. For example, i = 0 uses cell_border_1, i = 8 uses cell_border_9, and i =
            // 9 starts again at cell_border_1. All nine values have a case, so highlightBG is
            // always set.
            switch ((i + 1) % 9) {
                case 0 -> {
                    if (isPlayable(i)) {
                        dontshowall = true;
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    } else {
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.cell_border_9);
                    }
                }
                case 1 -> {
                    if (isPlayable(i)) {
                        dontshowall = true;
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    } else {
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.cell_border_1);
                    }
                }
                case 2 -> {
                    if (isPlayable(i)) {
                        dontshowall = true;
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    } else {
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.cell_border_2);
                    }
                }
                case 3 -> {
                    if (isPlayable(i)) {
                        dontshowall = true;
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    } else {
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.cell_border_3);
                    }
                }
                case 4 -> {
                    if (isPlayable(i)) {
                        dontshowall = true;
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    } else {
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.cell_border_4);
                    }
                }
                case 5 -> {
                    if (isPlayable(i)) {
                        dontshowall = true;
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    } else {
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.cell_border_5);
                    }
                }
                case 6 -> {
                    if (isPlayable(i)) {
                        dontshowall = true;
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    } else {
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.cell_border_6);
                    }
                }
                case 7 -> {
                    if (isPlayable(i)) {
                        dontshowall = true;
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    } else {
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.cell_border_7);
                    }
                }
                case 8 -> {
                    if (isPlayable(i)) {
                        dontshowall = true;
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.custom_border_highlighted);
                    } else {
                        highlightBG = ContextCompat.getDrawable(this, R.drawable.cell_border_8);
                    }
                }
            }
            cellViews.get(i).setBackground(highlightBG);
        }
        // Black text on the primary color shows that v can be played.
        if (dontshowall) {
            //cambiar color de fuente
            actionButton.setTextColor(getColor(R.color.black));
            actionButton.setBackgroundColor(getColor(R.color.primary));
        }
    }

    /**
     * True when cellNumber is the free cell lastCell points to. Under classicRules, its section
     * must also be the active one, or activeSection must be 0. For example, with activeSection 5,
     * cell 40 (section 40 / 9 + 1 = 5) can pass and cell 8 (section 1) cannot.
     */
    public final boolean isPlayable(int cellNumber) {
        //checar si un jugador puede tocar la celda
        boolean playable = false;

        boolean openCell = false;
        boolean playableSection = false;

        //checar si es la ultima celda jugada
        if (lastCell == cellViews.get(cellNumber) && !cellTaken.get(cellNumber)) {
            openCell = true;
        }

        //checar si es jugable
        int section;
        // 0 / 9 + 1 is also 1, so both branches give the 1-based section number that activeSection
        // uses.
        if (cellNumber == 0) {
            section = 1;
        } else {
            section = (cellNumber / 9 + 1);
        }
        if (activeSection == 0 || activeSection == section) {
            playableSection = true;
        }

        // Outside classic rules the section is ignored and only the lastCell match matters.
        if (classicRules) {
            if (openCell && playableSection) {
                playable = true;
            }
        } else {
            if (openCell) {
                playable = true;
            }
        }
        return playable;
    }

    /**
     * Marks the cell taken and writes the mover's symbol into lastCell, not into
     * cellViews.get(cellNumber), so both must be the same view and lastCell must not be null.
     */
    public final void claimCell(int cellNumber) {
        cellTaken.set(cellNumber, true);

        // turnmessage1 is shown after an O move and turnmessage0 after an X move.
        if (oTurn) {
            lastCell.setText(getString(R.string.O));
            statusText.setText(getString(R.string.turnmessage1));
        } else {
            lastCell.setText(getString(R.string.X));
            statusText.setText(getString(R.string.turnmessage0));
        }
    }

}
