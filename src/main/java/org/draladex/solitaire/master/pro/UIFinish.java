/*
 * Builds the end-of-game panel: a results grid that sets the current game's time, score and moves
 * beside the best ones on record, a rewards line, an optional rewarded-video widget and two
 * buttons that either return to the main menu or start a new deal. The constructor creates and
 * arranges the inner tables once. configureActors then places them in this table, and
 * calculateStatsAndRewards fills the values. setUIElements sizes and pads the cells. Because
 * setUIElements looks up cells with getCell, it must run after configureActors. The outer
 * parentTable must be set before setUIElements, since its padding is read there.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

// ==============================================
//
// CLASE = "UIFINISH"
//
// ==============================================

// Clase que implementa el finish del juego..
public class UIFinish extends Table {
    // CONSTANTES ----------------------------------------------------------------------------------
    
    public static final boolean DEVELOP = false;
    
    
    // VARIABLES -----------------------------------------------------------------------------------
    
    SolitaireMaster game;
    
    // Layout actors
    Table  parentTable;         // actor padre
    float  widthMainTable;      // anchura actual
    float  heightMainTable;     // altura actual
    
    // Actors
    Table  tableResults;        // incluye resultados del juego y
    Table  tableRewards;        // recompensas
    Table  tableButtons;
    Image  timerImage;
    Image  scoreImage;
    Image  movesImage;
    MyButton homeButton;
    MyButton newGameButton;
    Label  titleCurrentLabel;   // defimir los títulos
    Label  titleBestLabel;
    Label  titleTimeLabel;
    Label  titleScoreLabel;
    Label  titleMovesLabel;
    Label  timeLabel;
    Label  bestTimeLabel;
    Label  scoreLabel;
    Label  bestScoreLabel;
    Label  movesLabel;
    Label  bestMovesLabel;
    Label  jokersWon;
    Image  separator1;          // separadores
    Image  separator2;
    
    /**
     * Copied from the stored record in calculateStatsAndRewards. When no record exists these three
     * keep whatever they held before, while the labels show dashes.
     */
    int bestTime;               // mejor tiempo ganador
    int bestScore;              // mejor puntuación
    int bestMoves;              // mejor movimientos ganador
    
    
    // CONSTRUCTOR ---------------------------------------------------------------------------------
    
    // Constructor de la clase
    public UIFinish(SolitaireMaster game) {
        this.game = game;
        
        //
        // CONFIGURACIÓN DE LOS ACTORES
        //
        
        // Tabla con resultados del juego
        tableResults = new Table();
        tableResults.setBackground(game.skinUI.getDrawable("background_menu_light"));
        
        // Tabla con recompensas del juego
        tableRewards = new Table();
        tableRewards.setBackground(game.skinUI.getDrawable("background_menu_light"));
        
        // Tabla con botones
        tableButtons = new Table();
        
        // Resto de actores
        timerImage = new Image(game.skinUI, "img_timer");
        timerImage.setColor(Constants.COLOR_TOPBAR_TEXT_MTS2);
        scoreImage = new Image(game.skinUI, "img_score");
        scoreImage.setColor(Constants.COLOR_TOPBAR_TEXT_MTS2);
        movesImage = new Image(game.skinUI, "img_moves");
        movesImage.setColor(Constants.COLOR_TOPBAR_TEXT_MTS2);
        
        // Botón HOME
        homeButton = new MyButton(game.skinUI, "btn_finish_home");
        // Home button: plays the button sound if sounds are on, then resets the finisher, turns
        // the bars off, disables the floating finish window and goes back to the main menu. Marks
        // are re-enabled with false as the second flag, unlike the new-game path.
        homeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) {
                    game.resources.sound_button.play();
                }

                game.sol.setMarksEnabled(true, false);
                game.scrGame.finisher.reset();
                game.scrGame.buttonsBar.turnOnBars(false);
                game.winFloatFinish.disable();
                game.scrGame.returnToMainMenu(true);
            }
        });
        
        // Botón START GAME
        newGameButton = new MyButton(game.skinUI, "btn_menu_play");
        newGameButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (game.optSounds) {
                    game.resources.sound_start.play();
                }

                // The solitaire is rebuilt with the game screen's stored origin and size only when
                // the finisher has flagged a resize. This happens before createGame, so the new
                // deal is laid out on the resized board.
                if (game.scrGame.finisher.needResizeSolitaire) {
                    game.sol.resizeAndCreateSolitaire(game.scrGame.oX, game.scrGame.oY, game.scrGame.wS, game.scrGame.hS, game.optTopBar, !game.optMainBarFloating, true);
                }
                game.sol.setMarksEnabled(true, true);
                game.scrGame.finisher.reset();
                game.scrGame.buttonsBar.turnOnBars(true);
                game.winFloatFinish.disable();
                game.sol.createGame(SolitaireClass.TYPE_NEWGAME);
                // The screen is switched to running only after the new game has been created and
                // the bars turned back on.
                game.scrGame.state = Screen_Game.ST_RUNNING;
            }
        });
        
        // Títulos
        titleCurrentLabel = new Label(null, game.skinUI, "font_regular");
        titleCurrentLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        titleBestLabel =  new Label(null, game.skinUI, "font_regular");
        titleBestLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        titleTimeLabel =  new Label(null, game.skinUI, "font_regular");
        titleTimeLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        titleScoreLabel =  new Label(null, game.skinUI, "font_regular");
        titleScoreLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        titleMovesLabel =  new Label(null, game.skinUI, "font_regular");
        titleMovesLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        
        // Tiempo, movimientos y puntuación del juego
        timeLabel = new Label(null, game.skinUI, "font_regular");
        timeLabel.setColor(Constants.COLOR_TXT_GENERIC);
        bestTimeLabel = new Label("-", game.skinUI, "font_regular");
        bestTimeLabel.setColor(Constants.COLOR_TXT_GENERIC);
        scoreLabel = new Label(null, game.skinUI, "font_regular");
        scoreLabel.setColor(Constants.COLOR_TXT_GENERIC);
        bestScoreLabel = new Label("-", game.skinUI, "font_regular");
        bestScoreLabel.setColor(Constants.COLOR_TXT_GENERIC);
        movesLabel = new Label(null, game.skinUI, "font_regular");
        movesLabel.setColor(Constants.COLOR_TXT_GENERIC);
        bestMovesLabel = new Label("-", game.skinUI, "font_regular");
        bestMovesLabel.setColor(Constants.COLOR_TXT_GENERIC);
        
        // Tesoros ganados
        jokersWon = new Label(null, game.skinUI, "font_regular");
        jokersWon.setColor(Constants.COLOR_TXT_TITLE_2);
        // Runs after all five title labels exist, because it writes into each of them.
        setTextLabels();

        separator1 = new Image(game.skinUI, "separator1_25");
        separator2 = new Image(game.skinUI, "separator1_25");
        
        //
        // AÑADIMOS ACTORES A LAS TABLAS
        //
        
        // Tabla superior con resultados de la partida
/*
            xxxxxxxxxxxxx   xxxxxxxxxxxxxx
           x  Title Big 1 x Title Big 2   x
           x              x               xx
           x              x   Separator
           x   Time1               Time2   xx
           x              x               xx
           x   Score1   s Score1   Score2  x
           x   Moves1   s Moves1   Moves2  x
            xxxxxxxxxxxxx   xxxxxxxxxxxxxx
 */
        
        // Celdas vacías para rellenar columan izquierda
        tableResults.add((Actor) null);
        // The first column holds the time, score and moves icons, so the title row and separator
        // row start with an empty cell. That keeps the current and best titles over the two value
        // columns.
        tableResults.add(titleCurrentLabel).expandX();
        tableResults.add(titleBestLabel).expandX();
        tableResults.row();
        
        tableResults.add((Actor) null);
        // Spans both value columns so the line runs under the two titles but not under the icon
        // column.
        tableResults.add(separator1).fillX().expandX().colspan(2);
        tableResults.row();
        
        tableResults.add(timerImage).expandX();
        tableResults.add(timeLabel).expandX();
        tableResults.add(bestTimeLabel).expandX();
        tableResults.row();
        
        tableResults.add(scoreImage).expandX();
        // uniformX on these two cells makes the current and best value columns share one width, so
        // the two sets of numbers line up.
        tableResults.add(scoreLabel).expandX().uniformX();
        tableResults.add(bestScoreLabel).expandX().uniformX();
        tableResults.row();
        
        tableResults.add(movesImage).expandX();
        tableResults.add(movesLabel).expandX();
        tableResults.add(bestMovesLabel).expandX();

        // Tabla con recompensas
        tableRewards.add(jokersWon).expandX();
        tableRewards.row();
        
        // Tabla de botones
        tableButtons.add(homeButton).fillX().expandX();
        tableButtons.add(newGameButton).fillX().expandX(); 
    }
    
    // Configura los actores en la ventana flotante
    public void configureActors() {
        // Clears the previous arrangement first, so repeated calls rebuild the layout instead of
        // stacking duplicate rows.
        clearChildren();
        add(tableResults).row();
        add(tableRewards).row();
        // The rewarded-video widget is added only when showVideoRewards is true at this moment.
        // Later code checks getCell for null to find out whether it was placed.
        if (game.showVideoRewards()) {
            add(game.rewardedVideo).fillX().expandX().row();
        }
        add(separator2).fillX().expandX().row();
        add(tableButtons).fillX().expandX(); 
    }
    
    // Inserta los valores de las cadenas en los labels
    public void setTextLabels() {
        titleCurrentLabel.setText(game.bundleStr.get("Current_Game_Title"));
        titleBestLabel.setText(game.bundleStr.get("Best_Game_Title"));
        titleTimeLabel.setText(game.bundleStr.get("Time_Title"));
        titleScoreLabel.setText(game.bundleStr.get("Score_Title"));
        titleMovesLabel.setText(game.bundleStr.get("Moves_Title"));
    }
    
    // Rellena los labels
    public void calculateStatsAndRewards() {        
        // The current-game column is filled from the live timer, score and move counters. The best
        // column comes from the stored statistics for the selected game, looked up by its name
        // without spaces.
        RecGameStatistics gs = game.jsonManager.getGameStats(Sol_DB.games[game.gameSelected].nameNoSpc, true);
        // The current time, score and moves come from the game itself. With no record, only the
        // best column falls back to "-".
        timeLabel.setText(Tools.SecondsToStringBuilder(game.sol.timer.getTime(), false));
        scoreLabel.setText(game.sol.score.getScore());
        movesLabel.setText(game.sol.moves.getMoves());
        if (gs != null) {        
            bestTime = gs.timeBestWon;
            bestScore = gs.scoreBest;
            bestMoves = gs.movesBestWon;
            
            bestTimeLabel.setText(Tools.SecondsToStringBuilder(bestTime, false));
            bestScoreLabel.setText(bestScore);
            bestMovesLabel.setText(bestMoves);
        }
        else {
            bestTimeLabel.setText("-");
            bestScoreLabel.setText("-");
            bestMovesLabel.setText("-");
        }
        // The jokers amount is the fixed per-game value from Sol_DB, formatted into the localized
        // text. It does not depend on this game's result.
        jokersWon.setText(game.bundleStr.format("Jokers_Earned", Sol_DB.games[game.gameSelected].jokersWin));
    }
    
    // Configura las recompensas del objeto RewardedVideo
    public void configureRewards() {
        // Configures the widget only under the same condition that configureActors uses to add it.
        if (game.showVideoRewards()) {
            game.rewardedVideo.configure(UIRewardedVideo.TYPE_REWARD_WIN, 0, 0);
        }
    }
    
    // Actualiza los actores con los valores actuales
    public void setUIElements(float parentWidth, float parentHeight) {
        // All padding and sizes are multiples of sizeRef. For example, with scl = 100 the icons
        // are 60 wide, the buttons 150, and the separators are texPad = 3 high.
        float scl       = game.sizeRef;
        float fontScale = game.fontScale * 0.9f;
        float texPad    = 0.03f * scl;  // separación de las texturas

        // Configuraciones padding y tamaños
        getCell(tableResults).pad(0.5f * scl, 0.25f * scl, 0.125f * scl, 0.25f * scl);
        getCell(tableRewards).pad(0.125f * scl, 0.25f * scl, 0.25f * scl, 0.25f * scl);
        // getCell returns null when the video widget was not added, so padding it unguarded would
        // fail.
        if (getCell(game.rewardedVideo) != null) {
            getCell(game.rewardedVideo).pad(0.0f * scl, 0.25f * scl, 0.25f * scl, 0.25f * scl);
        }
        getCell(tableButtons).pad(0.25f * scl, 0.25f * scl, 0.25f * scl, 0.25f * scl);
        
        tableResults.getCell(titleCurrentLabel).pad(0.25f * scl, 0.25f * scl, 0.2f * scl, 0.25f * scl);
        titleCurrentLabel.setFontScale(fontScale);
        tableResults.getCell(titleBestLabel).pad(0.25f * scl, 0.25f * scl, 0.2f * scl, 0.25f * scl);
        titleBestLabel.setFontScale(fontScale);
        tableResults.getCell(timerImage).size(0.6f * scl).pad(0.2f * scl, 0.5f * scl, 0.1f * scl, 0.5f * scl);
        tableResults.getCell(timeLabel).pad(0.2f * scl, 0.25f * scl, 0.1f * scl, 0.25f * scl);
        timeLabel.setFontScale(fontScale);
        tableResults.getCell(bestTimeLabel).pad(0.2f * scl, 0.25f * scl, 0.1f * scl, 0.25f * scl);
        bestTimeLabel.setFontScale(fontScale);
        tableResults.getCell(scoreImage).size(0.6f * scl).pad(0.1f * scl, 0.5f * scl, 0.1f * scl, 0.5f * scl);
        tableResults.getCell(scoreLabel).pad(0.1f * scl, 0.25f * scl, 0.1f * scl, 0.25f * scl);
        scoreLabel.setFontScale(fontScale);
        tableResults.getCell(bestScoreLabel).pad(0.1f * scl, 0.25f * scl, 0.1f * scl, 0.25f * scl);
        bestScoreLabel.setFontScale(fontScale);
        tableResults.getCell(movesImage).size(0.6f * scl).pad(0.1f * scl, 0.5f * scl, 0.2f * scl, 0.5f * scl);
        tableResults.getCell(movesLabel).pad(0.1f * scl, 0.25f * scl, 0.2f * scl, 0.25f * scl);
        movesLabel.setFontScale(fontScale);
        tableResults.getCell(bestMovesLabel).pad(0.1f * scl, 0.25f * scl, 0.2f * scl, 0.25f * scl);
        bestMovesLabel.setFontScale(fontScale);
        
        tableRewards.getCell(jokersWon).pad(0.25f * scl);
        // Uses the full font scale, while the results labels use 0.9 of it.
        jokersWon.setFontScale(game.fontScale);
        
        // Botones y recompensas por ver video
        tableButtons.getCell(homeButton).size(1.5f * scl);
        tableButtons.getCell(newGameButton).size(1.5f * scl);
        if (getCell(game.rewardedVideo) != null) {
            game.rewardedVideo.setUIElements();
        }
        

        
        // Configura separadores
        tableResults.getCell(separator1).height(texPad);
        
        // getCell returns null if separator2 is not a child of this table, for example before
        // configureActors has run.
        if (getCell(separator2) != null) {
            getCell(separator2).height(texPad);
        }
        
        // Pack widgets y tamaño de la venta completa
        pack();
        // Width is capped at 16 * scl and height at the parent height, then the bounds are inset
        // by the parent's padding. For example, with scl = 100, parentWidth = 2000 and padX = 40,
        // widthMainTable is 1600 and the table gets width 1560, placed at x = padLeft.
        widthMainTable = Math.min(parentWidth, 16.0f * scl);
        heightMainTable = Math.min(parentHeight, getHeight() + parentTable.getPadY());
        setBounds(parentTable.getPadLeft(), parentTable.getPadBottom(), widthMainTable - parentTable.getPadX(), heightMainTable - parentTable.getPadY());
    }  
}
