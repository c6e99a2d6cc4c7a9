/*
 * Builds the graphics settings panel, a scene2d table with four category buttons (deck, card back,
 * marks, win animation), a highlight mask over the active button, the shared select box
 * `game.selectBoxUI` and a preview background. Each button switches the select box to its type,
 * plays the submenu sound if sounds are on and moves the mask. `configureActors` rebuilds the
 * table for the current screen (a title row only on `Screen_Menu`) and for its aspect ratio.
 * `setUIElements` rebuilds when needed, sizes every cell, places the panel inside `parentTable`
 * and restores the select box scroll.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

public class UISettingsGraphics extends Table {

    public static final boolean DEVELOP = false;

    /**
     * Bundle keys indexed by select box type minus one, so type 1 maps to the first key and type 4
     * to the last.
     */
    public static final String[] CFG_GRAPHICS_TITLE = new String[]{"cfg_graphics_deck", "cfg_graphics_backcard", "cfg_graphics_marks", "cfg_graphics_animations"};
    /**
     * Width/height ratio above which the landscape layout is used: 1600/900 ≈ 1.78 is landscape,
     * 1080/1920 ≈ 0.56 is portrait.
     */
    public static final float COEF_CHANGE_LAYOUT = 0.85f;
    public static final int CFG_LAYOUT_NONE = 0;
    public static final int CFG_LAYOUT_LANDSCAPE = 1;
    public static final int CFG_LAYOUT_PORTRAIT = 2;

    SolitaireMaster game;
    /**
     * Read for its pads in `setUIElements`, so it must be assigned before that is called.
     */
    Table parentTable;
    Table tableTitle, tableSelection, tablePreview, tableButtons;
    BackgroundGame previewBackground;
    Label labelTitle;
    MyButton backButton, buttonDecks, buttonBackcards, buttonMarks, buttonAnimations;
    Image separator1, separator2;
    Image selectMask;
    float widthMainTable, heightMainTable, widthPreview, heightPreview, widthSelectBox;

    /**
     * Layout last built by `configureActors`; `setUIElements` compares it with the current ratio
     * to decide whether to rebuild.
     */
    int cfgLayout = CFG_LAYOUT_NONE;
    /**
     * 1 when built for `Screen_Menu` (with title and separator), 2 for any other screen, 0 before
     * the first build, which forces one.
     */
    int cfg = 0;

    public UISettingsGraphics(SolitaireMaster sol) {
        super();

        game = sol;
        tableTitle = new Table();
        tableSelection = new Table();
        tableSelection.setBackground(sol.skinUI.getDrawable("pruebanaranja2"));
        tablePreview = new Table();
        tableButtons = new Table();
        previewBackground = new BackgroundGame(sol, true);

        // Created without text; `setTextLabels` fills it from the bundle.
        labelTitle = new Label(null, sol.skinUI, "font_regular");
        labelTitle.setColor(Constants.COLOR_TXT_TITLE_1);

        backButton = new MyButton(sol.skinUI, "btn_previous");
        backButton.addListener(new ChangeListener() {

            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (sol.optSounds) sol.resources.sound_back.play();
                sol.settingsUI.hideGraphicsSettings();
            }
        });

        buttonDecks = new MyButton(sol.skinUI, "btn_graph_deck");
        buttonDecks.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Pressing the button of the type already shown does nothing, with no sound and no
                // reconfiguration.
                if (sol.selectBoxUI.type != UISelectBox.TYPE_DECK) {
                    if (sol.optSounds) {
                        sol.resources.sound_submenu.play();
                    }
                    sol.selectBoxUI.configure(UISelectBox.TYPE_DECK, true);
                    sol.selectBoxUI.adjustScrollToSelection();
                    relocateMask();
                    setScrollSelectBox();
                }
            }
        });

        buttonBackcards = new MyButton(sol.skinUI, "btn_graph_backcard");
        buttonBackcards.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (sol.selectBoxUI.type != UISelectBox.TYPE_BACKCARD) {
                    if (sol.optSounds) {
                        sol.resources.sound_submenu.play();
                    }
                    sol.selectBoxUI.configure(UISelectBox.TYPE_BACKCARD, true);
                    sol.selectBoxUI.adjustScrollToSelection();
                    relocateMask();
                    setScrollSelectBox();
                }
            }
        });

        buttonMarks = new MyButton(sol.skinUI, "btn_graph_mark");
        buttonMarks.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (sol.selectBoxUI.type != UISelectBox.TYPE_MARKS) {
                    if (sol.optSounds) {
                        sol.resources.sound_submenu.play();
                    }
                    sol.selectBoxUI.configure(UISelectBox.TYPE_MARKS, true);
                    sol.selectBoxUI.adjustScrollToSelection();
                    relocateMask();
                    setScrollSelectBox();
                }
            }
        });

        buttonAnimations = new MyButton(sol.skinUI, "btn_graph_final");
        buttonAnimations.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (sol.selectBoxUI.type != UISelectBox.TYPE_WIN_ANIMATION) {
                    if (sol.optSounds) {
                        sol.resources.sound_submenu.play();
                    }
                    sol.selectBoxUI.configure(UISelectBox.TYPE_WIN_ANIMATION, true);
                    // Unlike the other types, this one scrolls to the top instead of to the
                    // current selection.
                    sol.selectBoxUI.adjustScrollPercentage(0.0f);
                    relocateMask();
                    setScrollSelectBox();
                }
            }
        });

        // Added to `tableButtons` with `addActor` rather than `add`, so it has no cell, is
        // positioned only by `relocateMask`, and is drawn beneath the buttons added after it.
        selectMask = new Image(sol.skinUI, "box_32");
        selectMask.setColor(Constants.COLOR_SELECT_MASK);

        separator1 = new Image(sol.skinUI, "separator_up");
        separator2 = new Image(sol.skinUI, "separator_up");


        // configuration of actors
        tableTitle.add(backButton).align(Align.left);
        tableTitle.add(labelTitle).expandX().row();

        tableButtons.addActor(selectMask);
        tableButtons.add(buttonDecks).fillX().expandX();
        tableButtons.add(buttonBackcards).fillX().expandX();
        tableButtons.add(buttonMarks).fillX().expandX();
        tableButtons.add(buttonAnimations).fillX().expandX().row();
        // Spans all four button columns.
        tableButtons.add(separator2).fillX().expandX().colspan(4);
    }


    /**
     * Only types 1 to 4 change the title; on `Screen_Game` the floating window's title is updated
     * with the same text.
     */
    public void setTextLabels() {
        if (game.selectBoxUI.type >= 1 && game.selectBoxUI.type <= 4) {
            labelTitle.setText(game.bundleStr.get(CFG_GRAPHICS_TITLE[game.selectBoxUI.type - 1]));
            if (game.actScr instanceof Screen_Game) {
                game.winFloat.labelTitle.setText(game.bundleStr.get(CFG_GRAPHICS_TITLE[game.selectBoxUI.type - 1]));
            }

        }
    }

    // adds the actors depending on the configuration
    public void configureActors() {

        // Any screen other than `Screen_Menu` gets cfg 2.
        cfg = (game.actScr instanceof Screen_Menu) ? 1 : 2;
        cfgLayout = (game.actScr.wS / game.actScr.hS) > COEF_CHANGE_LAYOUT ? CFG_LAYOUT_LANDSCAPE : CFG_LAYOUT_PORTRAIT;


        // Empties this table and both inner tables before re-adding, so repeated calls don't stack
        // cells; `tableButtons` keeps its cells and the mask.
        clearChildren();
        tableSelection.clear();
        tablePreview.clear();

        // Landscape puts the selection and the preview side by side, so the title and separator
        // span two columns.
        if (cfgLayout == CFG_LAYOUT_LANDSCAPE) {

            tableSelection.add(tableButtons).fillX().row();
            tableSelection.add(game.selectBoxUI).fill().expand();
            tablePreview.add(previewBackground).fill().expand();

            if (cfg == 1) {
                this.add(tableTitle).fillX().expandX().colspan(2).row();
                this.add(separator1).fillX().expandX().colspan(2).row();
            }
            this.add(tableSelection).fill().expand();
            this.add(tablePreview).fillY().expandY();
        } else {

            tableSelection.add(tableButtons).fillX().row();
            tableSelection.add(game.selectBoxUI).fill().expand();
            tablePreview.add(previewBackground).fill().expand();

            if (cfg == 1) {
                this.add(tableTitle).fillX().expandX().row();
                this.add(separator1).fillX().expandX().row();
            }
            this.add(tableSelection).fill().expand().row();
            this.add(tablePreview).fillX().expandX();

        }
    }

    /**
     * Covers the button that matches types 1 to 4 with the mask, 0.25·ref wider on each side and
     * 0.15·ref taller above and below. With ref 40 and a button at (50, 10), the bounds are (40,
     * 4, 70, 62). It uses the button's laid-out position, so it needs a completed layout.
     */
    public void relocateMask() {
        float refSize = game.sizeRef;
        Button ref = null;
        switch (game.selectBoxUI.type) {
            case 1:
                ref = buttonDecks;
                break;
            case 2:
                ref = buttonBackcards;
                break;
            case 3:
                ref = buttonMarks;
                break;
            case 4:
                ref = buttonAnimations;
                break;
        }
        selectMask.setBounds(ref.getX() - (0.25f * refSize), ref.getY() - (0.15f * refSize), (1.25f * refSize + (0.5f * refSize)), (1.25f * refSize + (0.3f * refSize)));
    }

    public void setScrollSelectBox() {
    }


    public void setUIElements(float w, float h) {

        // Saved before any rebuild or relayout moves the scroll, and restored at the end.
        float posY = game.selectBoxUI.scrollPane.getScrollPercentY();
        float wS = game.actScr.wS, hS = game.actScr.hS;
        float refSize = game.sizeRef;
        float refScale = game.fontScale;

        // The panel width is capped at 30·ref; the height follows the main settings table.
        widthMainTable = Math.min(w, 30f * refSize);
        heightMainTable = game.settingsUI.heightMainTable;

        if ((game.actScr instanceof Screen_Menu && cfg != 1) || (game.actScr instanceof Screen_Game && cfg != 2)) {
            configureActors();
        } else {
            // `&&` binds tighter than `||`, so this rebuilds if the orientation changed or if the
            // shared select box is no longer a cell of `tableSelection`.
            if (wS / hS > COEF_CHANGE_LAYOUT && cfgLayout != CFG_LAYOUT_LANDSCAPE || wS / hS <= COEF_CHANGE_LAYOUT && cfgLayout != CFG_LAYOUT_PORTRAIT || tableSelection.getCell(game.selectBoxUI) == null) {
                configureActors();
            }
        }


        // Title and separator cells exist only in the menu build, so they are sized only there.
        if (game.actScr instanceof Screen_Menu) {

            getCell(tableTitle).pad(refSize * 0.15f, refSize * 0.25f, refSize * 0.15f, refSize * 0.25f);
            tableTitle.getCell(labelTitle).padRight(refSize);
            tableTitle.getCell(backButton).size(refSize, refSize);
            labelTitle.setFontScale(refScale * 1.10f);
            getCell(separator1).height(refSize * 0.05f);
        }

        // Each button is 1.25·ref square with 0.25·ref padding, which matches the mask size in
        // `relocateMask`.
        tableButtons.getCell(buttonDecks).size(1.25f * refSize, 1.25f * refSize).pad(refSize * 0.25f);
        tableButtons.getCell(buttonBackcards).size(1.25f * refSize, 1.25f * refSize).pad(refSize * 0.25f);
        tableButtons.getCell(buttonMarks).size(1.25f * refSize, 1.25f * refSize).pad(refSize * 0.25f);
        tableButtons.getCell(buttonAnimations).size(1.25f * refSize, 1.25f * refSize).pad(refSize * 0.25f);
        tableButtons.getCell(separator2).height(refSize * 0.05f);


        if (cfgLayout == CFG_LAYOUT_LANDSCAPE) {
            // The preview takes 58% of the width and keeps the screen's aspect ratio. With a width
            // of 1000 on a 1600×900 screen, the preview is 580×326.25.
            widthPreview = widthMainTable * 0.58f;
            heightPreview = (widthPreview * hS) / wS;

            // 0.75·ref equals the horizontal cell pads set below (0.25 + 0.125 + 0.125 + 0.25).
            // With ref 40 and width 1000, 390 is left before the table pads are subtracted.
            widthSelectBox = widthMainTable - widthPreview - refSize * 0.75f - parentTable.getPadX() - tableSelection.getPadX();

            getCell(tableSelection).pad(refSize * 0.25f, refSize * 0.25f, refSize * 0.25f, refSize * 0.125f);
            if (tableSelection.getCell(tableButtons) != null)
                tableSelection.getCell(tableButtons).width(widthSelectBox);
            tableSelection.getCell(game.selectBoxUI).width(widthSelectBox);
            getCell(tablePreview).pad(refSize * 0.25f, refSize * 0.125f, refSize * 0.25f, refSize * 0.25f);
            tablePreview.getCell(previewBackground).width(widthPreview);
        } else {
            // In portrait the preview height is 45% of the main table height, and the select box
            // takes the full width less pads.
            heightPreview = heightMainTable * 0.45f;

            widthSelectBox = widthMainTable - refSize * 0.75f - parentTable.getPadX() - tableSelection.getPadX();

            getCell(tableSelection).pad(refSize * 0.125f, refSize * 0.25f, refSize * 0.125f, refSize * 0.25f);
            if (tableSelection.getCell(tableButtons) != null)
                tableSelection.getCell(tableButtons).width(widthSelectBox);
            tableSelection.getCell(game.selectBoxUI).width(widthSelectBox);
            getCell(tablePreview).pad(refSize * 0.125f, refSize * 0.25f, refSize * 0.25f, refSize * 0.25f);
            tablePreview.getCell(previewBackground).height(heightPreview);
        }

        // Gives the preview a nominal size before `pack`; its real laid-out size is applied after
        // validation.
        previewBackground.setDimensions(1.0f, 1.0f);

        pack();
        // When the graphics menu is not showing, the panel sits to the right of the main settings
        // table, offset by that table's width.
        float indentH = (game.settingsUI.isShowingGraphicsMenu) ? 0.0f : game.settingsUI.widthMainTable;
        setBounds(parentTable.getPadLeft() + indentH, parentTable.getPadBottom(), widthMainTable - parentTable.getPadX(), heightMainTable - parentTable.getPadY());

        game.selectBoxUI.setUIElements();
        // The select box lays out first, and `validate` then settles all positions, so the mask
        // and selection are placed on final coordinates.
        validate();

        relocateMask();

        // The win animation list keeps its top scroll and is not moved to its selection.
        if (game.selectBoxUI.type != UISelectBox.TYPE_WIN_ANIMATION) game.selectBoxUI.relocateSelection();

        // Pushes the size the layout gave the preview to the preview and its inner graphics.
        previewBackground.setDimensions(previewBackground.getWidth(), previewBackground.getHeight());
        previewBackground.previewGraphics.setDimensions(previewBackground.getWidth(), previewBackground.getHeight());


        game.selectBoxUI.adjustScrollPercentage(posY);
    }
}
