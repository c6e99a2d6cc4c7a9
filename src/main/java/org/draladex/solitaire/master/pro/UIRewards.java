/*
 * Builds a rewards panel with three selector buttons for jokers, medals and stars, plus a content
 * area showing the selected kind's title, description and counts. configureActors puts the
 * buttons, a separator and the content side by side when the screen is wider than tall, and stacks
 * them otherwise. setUIElements rebuilds that arrangement when the ratio crosses the threshold,
 * then scales fonts, sizes cells and packs. On a full pass it also places the panel inside
 * parentTable and moves a highlight image over the selected button. calculateHeight lays out every
 * kind once and keeps the tallest height, so switching kinds does not resize the panel.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;

public class UIRewards extends Table {

    /**
     * Width-to-height ratio above which the side-by-side layout is used; at exactly 1.0 the
     * stacked layout applies.
     */
    public static final float COEF_CHANGE_LAYOUT = 1.0F;

    /**
     * JOKERS, MEDALS and STARS also index arrayButtons as type - 1 in relocateMask, so their
     * values must follow the order in which the buttons are added.
     */
    public static final int TYPE_NONE    = 0;
    public static final int TYPE_JOKERS  = 1;
    public static final int TYPE_MEDALS  = 2;
    public static final int TYPE_STARS   = 3;


    /**
     * Records which arrangement configureActors last built, so setUIElements rebuilds only when
     * the ratio moves to the other side of COEF_CHANGE_LAYOUT. NONE forces the first build.
     */
    public static final int CFG_LAYOUT_NONE     = 0;
    public static final int CFG_LAYOUT_LANDSCAPE= 1;
    public static final int CFG_LAYOUT_PORTRAIT = 2;


    public static final boolean DEVELOP = false;


    // MAIN CONTAINER
    Table parentTable;
    Table tableButtons, tableDescription, tableRewards;
    Label labelTitle, labelDescription, labelReward1, labelReward2, labelReward3;
    MyButton buttonJokers, buttonMedals, buttonStars;
    Image selectMask;
    Image separator;

    /**
     * Holds the buttons in the order jokers, medals, stars, matching type - 1.
     */
    Array<Button> arrayButtons = new Array<>();


    int cfgLayout = CFG_LAYOUT_NONE;
    int type = TYPE_NONE;

    /**
     * heightMainTable is the height from the latest layout. trueHeightMainTable is the tallest of
     * the three kinds found by calculateHeight, and heightCalculated marks that it is ready.
     */
    float heightMainTable, trueHeightMainTable;
    /**
     * The limits last passed to calculateHeight, reused when a button press reruns setUIElements.
     */
    float maxHeightMainTable, maxWidthMainTable;
    float widthButtonsTable, widthRewardTable;
    boolean heightCalculated;

    SolitaireMaster game;

    float widthMainTable, heightPreview;


    public UIRewards(final SolitaireMaster game){
        this.game = game;

        // ----------------------------------------------------------
        // Crear tablas pero no añadirlas
        // ----------------------------------------------------------

        tableButtons     = new Table();
        tableRewards     = new Table();


        tableDescription = new Table();
        tableDescription.setBackground(game.skinUI.getDrawable("background_menu_light"));


        // ----------------------------------------------------------
        // Crear etiquetas, botones, imagen y separador pero no añadirlos
        // ----------------------------------------------------------

        // ETIQUETAS
        labelTitle        = new Label(null, game.skinUI, "font_regular");
        labelTitle.setColor(Constants.COLOR_TXT_TITLE_1);

        labelDescription        = new Label(null, game.skinUI, "font_regular");
        labelDescription.setColor(Constants.COLOR_TXT_GENERIC);
        labelDescription.setWrap(true);

        labelReward1        = new Label(null, game.skinUI, "font_regular");
        labelReward1.setColor(Constants.COLOR_TXT_TITLE_2);
        labelReward2        = new Label(null, game.skinUI, "font_regular");
        labelReward2.setColor(Constants.COLOR_TXT_TITLE_2);
        labelReward3        = new Label(null, game.skinUI, "font_regular");
        labelReward3.setColor(Constants.COLOR_TXT_TITLE_2);


        // BOTONES
        arrayButtons.add(buttonJokers    = new MyButton(game.skinUI, "btn_reward_joker"));
        buttonJokers.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Evitar refrescar igual pulsado
                if (type == TYPE_JOKERS) return;

                if (game.optSounds)	game.resources.sound_submenu.play();

                configureTypeOfReward(TYPE_JOKERS);
                setUIElements(maxWidthMainTable, maxHeightMainTable, false);

            }
        });


        arrayButtons.add(buttonMedals    = new MyButton(game.skinUI, "btn_reward_medals"));
        buttonMedals.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // Evitar refrescar igual pulsado
                if (type == TYPE_MEDALS) return;

                if (game.optSounds)	game.resources.sound_submenu.play();

                configureTypeOfReward(TYPE_MEDALS);
                setUIElements(maxWidthMainTable, maxHeightMainTable, false);

            }
        });


        arrayButtons.add(buttonStars    = new MyButton(game.skinUI, "btn_reward_star"));
        buttonStars.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // Evitar refrescar igual pulsado
                if (type == TYPE_STARS) return;

                if (game.optSounds)	game.resources.sound_submenu.play();
                configureTypeOfReward(TYPE_STARS);
                setUIElements(maxWidthMainTable, maxHeightMainTable, false);
            }
        });


        // Boton seleccionado. Se situará con los sizes y coords gracias a relocateMask.
        selectMask = new Image(game.skinUI, "box_32");
        selectMask.setColor(  Constants.COLOR_SELECT_MASK );

        // configureActors sets its drawable to the vertical or horizontal separator to match the
        // chosen layout.
        separator         = new Image();



        // ----------------------------------------------------------------------------------------------------------------
        // Añadir componentes descripción dentro de tableDescription
        tableDescription.add(labelDescription).fillX().expandX();

    }


    /**
     * Sets type and rebuilds tableRewards as title, description, then that kind's counts. Jokers
     * always show the earned count; only when neededJokers() is true do they add the available
     * count and, if showVideoRewards() allows, the rewarded video row configured as a normal
     * reward. Medals show three counts and stars show one. Any other value leaves tableRewards
     * empty.
     */
    public void configureTypeOfReward(int typeOfReward){
        type = typeOfReward;

        // Clearing drops every earlier cell, so getCell returns null for any actor this kind does
        // not add again; setUIElements checks for that with labelReward2, labelReward3 and the
        // video row.
        tableRewards.clear();

        // Configurar texto, localización y añadir al contenedor
        switch (type){

            case TYPE_JOKERS:

                labelTitle.setText(game.bundleStr.get("labelJokers"));

                // The premium description is chosen exactly when neededJokers() is false, which is
                // also when the available count and video row are left out below.
                labelDescription.setText(game.bundleStr.get(!game.neededJokers()?"labelJokersDescriptionPremium":"labelJokersDescriptionNoPremium"));

                labelReward1.setText(game.bundleStr.format("labelJokersWon", game.jsonManager.generalData.jokersEarned));
                labelReward2.setText(game.bundleStr.format("labelJokersAvailable", game.jsonManager.generalData.jokersAvailable));

                tableRewards.add(labelTitle).row();
                tableRewards.add(tableDescription).fillX().expandX().row();

                tableRewards.add(labelReward1).row();
                if (game.neededJokers()){

                    tableRewards.add(labelReward2).row();

                    // Mostrar la opción de vídeo recompensado.
                    if (game.showVideoRewards()){

                        tableRewards.add(game.rewardedVideo);
                        game.rewardedVideo.configure(UIRewardedVideo.TYPE_REWARD_NORMAL, 0, 0);

                    }

                }

                break;

            case TYPE_MEDALS:

                labelTitle.setText(game.bundleStr.get("labelMedals"));

                labelDescription.setText(game.bundleStr.get("labelMedalsDescription"));

                labelReward1.setText(game.bundleStr.format("labelGoldMedalsWon",   game.scrMenu.menuGames.listGamesAndFilters.medalsGold));
                labelReward2.setText(game.bundleStr.format("labelSilverMedalsWon", game.scrMenu.menuGames.listGamesAndFilters.medalsSilver));
                labelReward3.setText(game.bundleStr.format("labelBronzeMedalsWon", game.scrMenu.menuGames.listGamesAndFilters.medalsBronze));

                tableRewards.add(labelTitle).row();
                tableRewards.add(tableDescription).fillX().expandX().row();

                tableRewards.add(labelReward1).row();
                tableRewards.add(labelReward2).row();
                tableRewards.add(labelReward3);

                break;

            case TYPE_STARS:

                labelTitle.setText(game.bundleStr.get("labelStars"));

                labelDescription.setText(game.bundleStr.get("labelStarsDescription"));

                labelReward1.setText(game.bundleStr.format("labelStarsWon", game.jsonManager.generalData.starsEarned));

                tableRewards.add(labelTitle).row();
                tableRewards.add(tableDescription).fillX().expandX().row();

                tableRewards.add(labelReward1);

                break;

        }

    }

    /**
     * Updates the two joker count labels in place without rebuilding tableRewards.
     */
    public void updateTextJokers(){

        labelReward1.setText(game.bundleStr.format("labelJokersWon", game.jsonManager.generalData.jokersEarned));
        labelReward2.setText(game.bundleStr.format("labelJokersAvailable", game.jsonManager.generalData.jokersAvailable));

    }


    // Cambiar entre horizontal y vertical según tamaño
    public void configureActors(){

        // clearChildren empties this table's cells while the inner tables keep their contents.
        // tableButtons.clear also removes the mask, which is added back before the buttons so it
        // is drawn beneath them.
        clearChildren();
        tableButtons.clear();

        tableButtons     .addActor(selectMask);


        // Layout horizontal
        if (game.actScr.wS / game.actScr.hS > COEF_CHANGE_LAYOUT){

            cfgLayout = CFG_LAYOUT_LANDSCAPE;

            // Cambiar drawable separador.
            separator.setDrawable(game.skinUI, "separator1_25_v");

            // Mostrar un botón por fila
            tableButtons.add(buttonJokers)    .fillY().expandY().row();
            tableButtons.add(buttonMedals)    .fillY().expandY().row();
            tableButtons.add(buttonStars)     .fillY().expandY();


            // Botones, separador y recompensas en la misma fila
            // ---------------------------------------------------------------------------------
            add(tableButtons)   .fillY().expandY();
            add(separator)      .fillY().expandY();
            add(tableRewards)       .top();

        }

        // Layout vertical
        else{

            cfgLayout = CFG_LAYOUT_PORTRAIT;

            // Cambiar drawable separador.
            separator.setDrawable(game.skinUI, "separator1_25");

            // Mostrar todos los botones en la misma fila
            tableButtons.add(buttonJokers)   .fillX().expandX();
            tableButtons.add(buttonMedals)   .fillX().expandX();
            tableButtons.add(buttonStars)    .fillX().expandX();


            // Botones, separador y recompensas en filas sucesivas
            // ---------------------------------------------------------------------------------
            add(tableButtons)       .fillX().expandX().row();
            add(separator )         .fillX().expandX().row();
            add(tableRewards)       .top().fillX().expand();

        }

    }


    /**
     * Lays out each kind in turn while heightCalculated is false, so setUIElements only packs and
     * records heightMainTable and moves nothing. It keeps the largest result: heights 300, 420 and
     * 360 give 420 for every kind. It then restores the previous kind's content without laying it
     * out; the setUIElements pass that called it does that next. The restored type must be one of
     * the three kinds, because that pass pads labelTitle's cell with no null check and
     * relocateMask reads index type - 1.
     */
    public void calculateHeight(float maxWidthMainTable, float maxHeightMainTable){
        heightCalculated = false;
        trueHeightMainTable = 0;

        this.maxWidthMainTable = maxWidthMainTable;
        this.maxHeightMainTable = maxHeightMainTable;

        // Apuntar el que estuviera seleccionado
        int actualType = type;

        for(int i = TYPE_JOKERS; i <= TYPE_STARS; i ++){
            configureTypeOfReward(i);
            setUIElements(this.maxWidthMainTable, this.maxHeightMainTable, false);

            // Recoger en trueHeightMainTable el valor máximo.
            trueHeightMainTable = Math.max(trueHeightMainTable, heightMainTable);

        }

        heightCalculated = true;

        configureTypeOfReward(actualType);

    }

    // Reubicar el highlight mask cuando se pulsa un botón o se escala la UI.
    public void relocateMask(){

        // Sets the mask to the selected button's bounds grown by 0.25 sizeRef on every side. For
        // example, a button at (20, 40) sized 150 with sizeRef 100 gives a mask at (-5, 15) sized
        // 200. It reads the button's laid-out position, so the table must be validated first.
        float sizeRef = game.sizeRef;

        selectMask   .setBounds(   arrayButtons.get(type-1).getX() -          0.25F * sizeRef,
                                            arrayButtons.get(type-1).getY() -          0.25F * sizeRef,
                                            arrayButtons.get(type-1).getWidth() +      0.5F  * sizeRef,
                                            arrayButtons.get(type-1).getHeight() +     0.5F  * sizeRef  );

    }


    /**
     * With needCalculateHeight true this is a full pass: all kinds are measured first, then the
     * selected one is laid out. wS over hS picks the arrangement; for example 1920 by 1080 gives
     * about 1.78, which is side by side.
     */
    public void setUIElements(float maxWidthMainTable, float actualHeightMainTable, boolean needCalculateHeight){

        // -----------------------------------------
        // Lo primero es calcular altura total necesaria
        // -----------------------------------------
        if (needCalculateHeight) calculateHeight(maxWidthMainTable, actualHeightMainTable);

        float wS = game.actScr.wS;
        float hS = game.actScr.hS;
        float sizeRef = game.sizeRef;
        float fontScale = game.fontScale;

        // Ancho y alto referencia botones globales
        float refButtonsUISize = 1.5F * sizeRef;

        // Ancho máximo del contenedor para layout vertical y horizontal
        int widthButtonsPreviousTable = 11;
        // Maximum panel widths in sizeRef units: 11 when stacked and 19 when side by side.
        int widthPreviousTable = 19;
        float screenRatio = wS / hS;

        // Si el layout no es coherente con el configurado previamente, se lanza el metodo para reconfigurar los componentes de todo el panel.
        if (     (screenRatio > COEF_CHANGE_LAYOUT && cfgLayout != CFG_LAYOUT_LANDSCAPE)
                || (screenRatio <= COEF_CHANGE_LAYOUT && cfgLayout != CFG_LAYOUT_PORTRAIT)             )
            configureActors();

        // -----------------------------------------------
        // Establecer tamaño fuentes
        // -----------------------------------------------

        labelTitle.setFontScale(1.1F * fontScale);
        labelDescription.setFontScale(0.9F * fontScale);

        labelReward1.setFontScale(0.9F * fontScale);
        labelReward2.setFontScale(0.9F * fontScale);
        labelReward3.setFontScale(0.9F * fontScale);

        // ----------------------------------
        // Aplicar cambios tamaño a celdas
        // ----------------------------------

            // Tabla con botones
            getCell(tableButtons)          .pad(0.25F * sizeRef);

                // Every selector button gets a square cell of 1.5 sizeRef with 0.25 sizeRef
                // padding.
                for (int i = 0; i < arrayButtons.size; i ++)
                            tableButtons.getCell(arrayButtons.get(i))   .size(refButtonsUISize).pad(0.25F * sizeRef);

                // tableDescription

                tableDescription.getCell(labelDescription)     .pad(0.25F * sizeRef);

            // Elementos reward
            tableRewards .getCell(labelTitle).pad(0 * sizeRef, 0 * sizeRef, 0.25F * sizeRef, 0 * sizeRef);
            tableRewards . getCell(tableDescription).pad(0 * sizeRef, 0 * sizeRef, 0f, 0 * sizeRef);

            tableRewards .getCell(labelReward1).pad(sizeRef * 0.4f, 0 * sizeRef, 0.25f * sizeRef, 0 * sizeRef);


            // Only the actors the current kind added have cells, so these three lookups are
            // null-checked.
            if (tableRewards.getCell(labelReward2)  != null)
                tableRewards .getCell(labelReward2).pad(0 * sizeRef, 0 * sizeRef, 0.25f * sizeRef, 0 * sizeRef);

            if (tableRewards .getCell(labelReward3) != null)
                tableRewards .getCell(labelReward3).pad(0 * sizeRef, 0 * sizeRef, 0.25f * sizeRef, 0 * sizeRef);


            // The video row is sized only when the joker content included it.
            if (tableRewards .getCell(game.rewardedVideo) != null)
                game.rewardedVideo.setUIElements();

            // Layout horizontal
            if ( screenRatio > 1 ){

                // Separador
                final float widthOfSeparatorV = 0.03F * sizeRef;

                // Side by side, the content width is what remains after the parent's padding, the
                // button column (1.5 + 0.5 sizeRef), the separator and one sizeRef. With sizeRef
                // 100, padX 40 and enough room, that is 1900 - 40 - 200 - 3 - 100 = 1557. This
                // branch tests screenRatio > 1 directly, which agrees with the layout choice only
                // while COEF_CHANGE_LAYOUT is 1.0.
                widthMainTable = Math.min(maxWidthMainTable, widthPreviousTable * sizeRef );

                // Ancho contenedor botones
                widthButtonsTable = refButtonsUISize + (0.5F * sizeRef);

                // Ancho contenedor texto
                widthRewardTable = widthMainTable - parentTable.getPadX() - widthButtonsTable - widthOfSeparatorV - sizeRef;

                getCell(tableRewards).width(widthRewardTable).pad(sizeRef * 0.4f, 0.25F * sizeRef, 0.25F * sizeRef, 0.25F * sizeRef);
                getCell(separator).width(widthOfSeparatorV);

            }else{

                // Ancho UI entero.
                widthMainTable = Math.min(maxWidthMainTable, widthButtonsPreviousTable * sizeRef );

                // Ancho contenedor botones
                widthButtonsTable = widthRewardTable = widthMainTable - parentTable.getPadX() - (0.5F * sizeRef);

                // Stacked, the button row and the content share one width; with sizeRef 100, padX
                // 40 and enough room, that is 1100 - 40 - 50 = 1010.
                getCell(tableRewards).width(widthRewardTable).pad(0.25F * sizeRef);
                getCell(separator).height(sizeRef * 0.03F);
            }

        // ---------------------------------
        // Hacer pack, obtener actualHeightMainTable y establecer tamaños finales
        // ---------------------------------

        pack();

        // Packed height plus the parent's vertical padding, capped by the allowed height. Once
        // calculateHeight has finished, the tallest kind's height replaces it, so every kind keeps
        // the same size.
        heightMainTable = Math.min(actualHeightMainTable, getHeight() + parentTable.getPadY());

        // Si ya se ha calculado, usar la altura máxima
        if (heightCalculated) heightMainTable = trueHeightMainTable;

        // Posición y tamaño dentro del contenedor padre, validar y reubicar la máscara
        if (heightCalculated){
            // Bounds are set only after measurement is finished. validate lays out the children at
            // once, so relocateMask reads the buttons' current positions.
            setBounds(parentTable.getPadLeft(), parentTable.getPadBottom(), widthMainTable - parentTable.getPadX(), heightMainTable - parentTable.getPadY());
            validate();
            relocateMask();
        }

    }


}
