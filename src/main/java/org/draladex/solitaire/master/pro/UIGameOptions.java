/*
 * Shows one row per game option of the current layout, each with a wrapped label and a check
 * button, and applies the chosen states to the layout's rules. Each gameOptions entry is an int
 * array: index 0 holds the option type, index 1 holds the default state, and for the fill options
 * index 2 picks a rule value. States are loaded from the stored preferences, with 0 meaning
 * nothing stored. The options array holds the effective states. Clicking a button updates that
 * array, saves all of it and applies the one option straight away. doActions reapplies every
 * option without touching the buttons.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;

// ==============================================
//
// CLASE = "UIGAMEOPTIONS"
//
// ==============================================

public class UIGameOptions extends Table {
    // CONSTANTES ----------------------------------------------------------------------------------
    
    public static final boolean DEVELOP = false;
    
    // Utilizados para el array de preferencias, se utilizan en los
    // UIButtonCheck 
    public static final int ST_CHECKED      = 2;
    /**
     * 0 is left out of these two states. setStateGameOptions reads a stored 0 as no saved choice
     * and falls back to the layout's default.
     */
    public static final int ST_UNCHECKED    = 1;
    
    // Máximo número de opciones de juego que podemos tener
    public static final int MAX_OPTIONS     = 2;
    
    // Tipos de opción de juego
    public static final int TYPE_SUPERMOVES             = 0;
    public static final int TYPE_FILL_EMPTY_PILES       = 1;
    public static final int TYPE_FILL_EMPTY_RESERVES    = 2;
    public static final int TYPE_REMAINING_CARDS_PILES  = 3;
    
    
    // VARIABLES -----------------------------------------------------------------------------------
    
    SolitaireMaster game;
    Skin skin;
    
    // Layout actors
    Table  parentTable;         // actor padre
    float  widthMainTable;      // anchura actual
    float  heightMainTable;     // altura actual
    
    // Actores
    Array<Label>        labelsOptions = new Array<Label>();             // Labels para opciones
    Array<Image>        separatorsOptions = new Array<Image>();         // separadores
    Array<UIButtonCheck> checkButtonsOptions = new Array<UIButtonCheck>();   // Botones para opciones
    
    // Preferencias
    RecGamePrefs recgameprefs;
    /**
     * Indexed by the position of the option in the layout's gameOptions list, not by option type.
     */
    int[] options = new int[4];

    
    
    // CONSTRUCTOR ---------------------------------------------------------------------------------
    
    // Constructor de la clase
    public UIGameOptions(SolitaireMaster game) {
        // Variables
        this.game = game;
        skin = game.skinUI;
        
        //
        // CREACIÓN DE LOS ACTORES
        //
        
        // labelsOptions
        for (int i = 0; i < MAX_OPTIONS; i++) {
            labelsOptions.add(new Label(null, skin, "font_regular"));
            labelsOptions.peek().setColor(Constants.COLOR_TXT_GENERIC);
            labelsOptions.peek().setWrap(true);
        }
        
        // Separadores
        separatorsOptions.add(new Image(game.skinUI, "separator1_25"));
                
        // Checkbuttons
        for (int i = 0; i < MAX_OPTIONS; i++) {
            // UIButtonCheck
            checkButtonsOptions.add(new UIButtonCheck(game, false));
			
            // UIcheckoptions añadimos listener
            final int opt = i;
            // The button's state is toggled first, then mapped to a stored state: 0 becomes
            // ST_UNCHECKED and anything else ST_CHECKED. The whole array is then saved for the
            // selected game and the effect is applied at once through doAction.
            checkButtonsOptions.peek().addListener(new ChangeListener() {
            @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    checkButtonsOptions.get(opt).changeState(true, true);
                    options[opt] = (checkButtonsOptions.get(opt).state == 0 ? ST_UNCHECKED : ST_CHECKED);
                    game.jsonManager.updateGamePrefs_GameOptions(Sol_DB.games[game.gameSelected].nameNoSpc, true, options);
                    doAction(opt);
                }
            });
        }
    }
    
    // Configura el estado de todos los widgets que hay en el lateral en función de los valores
    public void configure() {
        // Rows must be added before setStateGameOptions and setTextLabels run, and before
        // setUIElements, which looks up their cells.
        configureActors();
        setStateGameOptions(true);
        setTextLabels();
    }
    
    // Añade el actor correspondiente que se muestra en el Layout
    public void configureActors() {
        clearChildren();
        add(labelsOptions.first()).expandX().left();
        add(checkButtonsOptions.first()).right().row();
        // Row i is preceded by separator i - 1, so a layout with n options gets n - 1 separators
        // between rows.
        for (int i = 1; i < game.sol.lyt.gameOptions.size; i++) {
            add(separatorsOptions.get(i - 1)).fillX().expandX().colspan(2).row();
            add(labelsOptions.get(i)).expandX().left();
            add(checkButtonsOptions.get(i)).right().row();
        }
    }
    
    // Establece el estado de los botones
    public void setStateGameOptions(boolean configureButtons) {
        recgameprefs = game.jsonManager.getGamePrefs(Sol_DB.games[game.gameSelected].nameNoSpc);
        
        for (int i = 0; i < game.sol.lyt.gameOptions.size; i++) {
            // Example: a stored value of 0 with a layout default of 2 gives options[i] =
            // ST_CHECKED. A stored 1 overrides any default and gives ST_UNCHECKED.
            options[i] = recgameprefs.options[i] == 0 ? game.sol.lyt.gameOptions.get(i)[1] : recgameprefs.options[i];
            if (configureButtons) {
                checkButtonsOptions.get(i).setState(options[i] == ST_UNCHECKED ? 0 : 1, false);
            }
        }
    }
    
    // Configura el texto de los labels
    public void setTextLabels() {
        for (int i = 0; i < game.sol.lyt.gameOptions.size; i++) {
            switch(game.sol.lyt.gameOptions.get(i)[0]) {
                case TYPE_SUPERMOVES:
                    labelsOptions.get(i).setText(game.bundleStr.get("gameOpt_Supermoves"));
                    break;
                case TYPE_FILL_EMPTY_PILES:
                    labelsOptions.get(i).setText(game.bundleStr.get("gameOpt_FillEmptyPiles"));
                    break;
                case TYPE_FILL_EMPTY_RESERVES:
                    labelsOptions.get(i).setText(game.bundleStr.get("gameOpt_FillEmptyReserves"));
                    break;
                case TYPE_REMAINING_CARDS_PILES:
                    labelsOptions.get(i).setText(game.bundleStr.get("gameOpt_RemaingCardsDiscardPile"));
                    break;
            }

        }
    }
    
    // Hacemos las configuraciones para el estado actual de opciones
    public void doActions() {
        // Passes false so the stored states are reloaded without changing the check buttons.
        setStateGameOptions(false);
        
        for (int i = 0; i < game.sol.lyt.gameOptions.size; i++) {
            doAction(i);
        }
    }
    
    // Configura los parámetros necesarios con el estado actual las opciones de juego
    public void doAction(int boxNr) {
        switch(game.sol.lyt.gameOptions.get(boxNr)[0]) {
            case TYPE_SUPERMOVES:
                // When the option is checked, rulesBeginInPiles is set to 0 and 51; otherwise it
                // is set to 0 alone. The list is cleared first either way.
                game.sol.lyt.superMoves = options[boxNr] == ST_CHECKED;
                if (options[boxNr] == ST_CHECKED) {
                    game.sol.lyt.rulesBeginInPiles.clear();
                    game.sol.lyt.rulesBeginInPiles.add(0, 51);
                }
                else {
                    game.sol.lyt.rulesBeginInPiles.clear();
                    game.sol.lyt.rulesBeginInPiles.add(0);
                }
                break;
            case TYPE_FILL_EMPTY_PILES:
            case TYPE_FILL_EMPTY_RESERVES:
                // Both fill options share this code. Index 2 of the option entry picks the rule
                // value, so an entry with index 2 equal to 1 adds 3. needAutoPlayRules is emptied
                // first, which leaves it empty when the option is unchecked.
                int[] values = {5, 3, 4};
                game.sol.lyt.needAutoPlayRules.clear();
                if (options[boxNr] == ST_CHECKED) {
                    game.sol.lyt.needAutoPlayRules.add(values[game.sol.lyt.gameOptions.get(boxNr)[2]]);
                }
                break;
                
            case TYPE_REMAINING_CARDS_PILES:
                game.sol.lyt.isLabelCards = options[boxNr] == ST_CHECKED;
                break;
        }
    }
    
    // Actualiza los actores con los valores actuales
    // Recibe las dimensiones del ventana que contiene el Layout
    public void setUIElements(float parentWidth, float parentHeight) {
        float scl       = game.sizeRef;
        float fontScal  = game.fontScale;
        // Width is capped at 12 * scl and does not come from pack, while the height below does.
        float newWidth  = Math.min(parentWidth, 12.0f * scl);

        // Configuraciones padding y tamaños
        for (int i = 0; i < game.sol.lyt.gameOptions.size; i++) {
            labelsOptions.get(i).setFontScale(fontScal * 0.9f);
            // The 1.65 * scl taken from the label width equals the check button cell (0.65 wide
            // plus 0.25 padding on each side) plus the label's own 0.25 padding on each side. This
            // leaves the row exactly wide enough for both.
            getCell(labelsOptions.get(i)).width(newWidth - parentTable.getPadX() - 1.65f * scl).pad(0.25f * scl);
        }
        
        for (int i = 0; i < game.sol.lyt.gameOptions.size; i++) {
            // Cell del widget
            getCell(checkButtonsOptions.get(i)).size(0.65f * scl, 0.65f * scl).pad(0.25f * scl);
            
            // Widget setUIElements
            checkButtonsOptions.get(i).setUIElements();
        }
        
        // Configura separadores
        for (int i = 0; i < game.sol.lyt.gameOptions.size - 1; i++) {
            // Loops to size - 1, matching the separators that configureActors placed.
            getCell(separatorsOptions.get(i)).height(0.03f * scl);
        }
        
        pack();
        widthMainTable = newWidth;
        // Height is the packed height plus the parent's vertical padding, capped at the parent
        // height. The bounds are then inset by that padding.
        heightMainTable = Math.min(parentHeight, getHeight() + parentTable.getPadY());
        setBounds(parentTable.getPadLeft(), parentTable.getPadBottom(), widthMainTable - parentTable.getPadX(), heightMainTable - parentTable.getPadY());
    }
}
