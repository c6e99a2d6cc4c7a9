package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

// ==============================================
//
// CLASE = "UIGAMESTATSRESUME"
//
// ==============================================

// Clase para mostrar el resumen de estadísticas del juego seleccionado.
// Este resumen incluye 3 datos:
//  - Partidas jugadas.
//  - Partidas ganadas (Porcentaje).
//  - Mejor tiempo partida ganada.
//
// Hereda de Table la cual se insertará posteriormente en el Layout, como
// actor del Layout con la posibilidad que se inserte más actores en otras células.


public class UIGameStatsResume extends Table {
    // CONSTANTES ----------------------------------------------------------------------------------
    
    public static final float COEF_MARGIN_EXT  = 0.0f;
    
    
    // VARIABLES -----------------------------------------------------------------------------------
    SolitaireMaster game;
    
    // Actores
    Table  playedTable;         // Tablas
    Table  wonTable;
    Table  timeTable;
    Label  playedTitleLabel;    // Labels
    Label  playedNumberLabel;
    Label  wonTitleLabel;
    Label  wonNumberLabel;
    Label  bestTimeTitleLabel;
    Label  bestTimeNumberLabel;
    Image  separator1;          // separadores tabbla
    Image  separator2;
    
    // Estadísticas de juego
    RecGameStatistics gameStats;        // Registro



    // CONSTRUCTOR ---------------------------------------------------------------------------------
    
    // Constructor de la clase
    public UIGameStatsResume(SolitaireMaster game) {
        // Each statistic sits in its own two-cell table so its title hugs the left edge and its
        // number the right. Sizes are applied in setBounds, not here.
        this.game = game;
        
        // Fondo tabla general
        setBackground(game.skinUI.getDrawable("box_32_20"));

        
        //
        // CREACIÓN DE LOS ACTORES
        //
        
        // Tablas
        playedTable =  new Table();
        wonTable =  new Table();
        timeTable =  new Table();

        // Labels
        playedTitleLabel =  new Label(null, game.skinUI, "font_regular");
        playedTitleLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        playedTitleLabel.setAlignment(Align.left);
        playedNumberLabel =  new Label(null, game.skinUI, "font_regular");
        playedNumberLabel.setColor(Constants.COLOR_TXT_GENERIC);
        playedNumberLabel.setAlignment(Align.right);
        
        wonTitleLabel =  new Label(null, game.skinUI, "font_regular");
        wonTitleLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        wonTitleLabel.setAlignment(Align.left);
        wonNumberLabel =  new Label(null, game.skinUI, "font_regular");
        wonNumberLabel.setColor(Constants.COLOR_TXT_GENERIC);
        wonNumberLabel.setAlignment(Align.right);
        
        bestTimeTitleLabel =  new Label(null, game.skinUI, "font_regular");
        bestTimeTitleLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        bestTimeTitleLabel.setAlignment(Align.left);
        bestTimeNumberLabel =  new Label(null, game.skinUI, "font_regular");
        bestTimeNumberLabel.setColor(Constants.COLOR_TXT_GENERIC);
        bestTimeNumberLabel.setAlignment(Align.right);
        // This must run after all three title labels exist.
        setTextLabels();

        // Separadores
        separator1 = new Image(game.skinUI, "separator1_25");
        separator2 = new Image(game.skinUI, "separator1_25");
        
        //
        // AÑADIMOS ACTORES A CADA TABLA
        //
        
        // Tabla partidas jugadas
        playedTable.add(playedTitleLabel).fillX().expand();
        // Both cells expand and fill, so they split the row. The label alignment then pushes the
        // title left and the number right.
        playedTable.add(playedNumberLabel).fillX().expand();
        
        // Tabla partidas ganadas
        wonTable.add(wonTitleLabel).fillX().expand();
        wonTable.add(wonNumberLabel).fillX().expand();
        
        // Tabla mejor tiempo partidas ganadas
        timeTable.add(bestTimeTitleLabel).fillX().expand();
        timeTable.add(bestTimeNumberLabel).fillX().expand();
        
        //
        // AÑADIMOS TABLAS A LA TABLA GENERAL
        //
        
        // Añadimos a la tabla general las 3 tablas creadas anteriormente
        add(playedTable).fillX().expand().row();
        add(separator1).fillX().expandX().row();
        add(wonTable).fillX().expand().row();
        add(separator2).fillX().expandX().row();
        add(timeTable).fillX().expand();
    }
    
    // Inserta los valores de las cadenas en los labels
    public void setTextLabels() {
        playedTitleLabel.setText(game.bundleStr.get("playedTitleLabel"));
        wonTitleLabel.setText(game.bundleStr.get("wonTitleLabel"));
        bestTimeTitleLabel.setText(game.bundleStr.get("bestTimeTitleLabel"));
    }
    
    // Calcula e inserta los valores calculados en los Labels
    public void calculateStats() {
        // The win rate is gamesWon × 100 / gamesPlayed rounded to the nearest percent: 7 of 9
        // gives 77.8, shown as "7 (78%)". For 0 of 0 the float division gives NaN, which
        // Math.round returns as 0.
        gameStats = game.jsonManager.getGameStats(Sol_DB.games[game.gameSelected].nameNoSpc, true);

        // With no record, every value shows "-".
        if (gameStats == null) {
            playedNumberLabel.setText("-");
            wonNumberLabel.setText("-");
            bestTimeNumberLabel.setText("-");
        }
        else {
            // Insertar el numero de partidas jugadas en el Label
            playedNumberLabel.setText(gameStats.gamesPlayed + "");
            
            // Insertar el numero de partidas y el porcentaje ganadas en el Label
            wonNumberLabel.setText(gameStats.gamesWon + " (" + Math.round(gameStats.gamesWon * 100.0f / gameStats.gamesPlayed) + "%)");
            
            // Insertar el mejr tiempo en partidas ganadas en su Label
            if (gameStats.gamesWon == 0) {
                // Without a win there is no winning time to show, so timeBestWon is not read.
                bestTimeNumberLabel.setText("-");
            }
            else {
                bestTimeNumberLabel.setText(Tools.SecondsToStringBuilder(gameStats.timeBestWon, false));
            }
        }
    }    
    
    // Actualiza los actores con los valores actuales
    @Override
    public void setBounds(float x, float y, float width, float height) {
        // This is overridden so every resize also reapplies row heights, paddings and font scales
        // from the current sizeRef and fontScale.
        float scl       = game.sizeRef;
        float fontScal  = game.fontScale;
        // COEF_MARGIN_EXT is 0, so the bounds pass through unchanged. A nonzero value insets every
        // side: 0.1 with sizeRef 100 moves x and y by 10 and shrinks width and height by 20.
        float coefMargin = COEF_MARGIN_EXT * scl;
        float separadoresAltura = 0.03f * scl;
        
        super.setBounds(x + coefMargin, y + coefMargin, width - 2 * coefMargin, height - 2 * coefMargin);        
        
        super.setBounds(x + coefMargin, y + coefMargin, width - 2 * coefMargin, height - 2 * coefMargin);
        
        // Tablas
        playedTable.getCell(playedTitleLabel).height(0.8f * scl).padLeft(0.25f * scl);
        playedTable.getCell(playedNumberLabel).height(0.8f * scl).padRight(0.25f * scl);;
        
        getCell(separator1).height(separadoresAltura);
        
        wonTable.getCell(wonTitleLabel).height(0.8f * scl).padLeft(0.25f * scl);
        wonTable.getCell(wonNumberLabel).height(0.8f * scl).padRight(0.25f * scl);
        
        getCell(separator2).height(separadoresAltura);
        
        timeTable.getCell(bestTimeTitleLabel).height(0.8f * scl).padLeft(0.25f * scl);
        timeTable.getCell(bestTimeNumberLabel).height(0.8f * scl).padRight(0.25f * scl);
        
        // Configurar tamaño de fuentes
        playedTitleLabel.setFontScale(fontScal * 0.85f);
        playedNumberLabel.setFontScale(fontScal * 0.85f);
        wonTitleLabel.setFontScale(fontScal * 0.85f);
        wonNumberLabel.setFontScale(fontScal * 0.85f);
        bestTimeTitleLabel.setFontScale(fontScal * 0.85f);
        bestTimeNumberLabel.setFontScale(fontScal * 0.85f);
    }
}
