/*
 * Shows a summary panel for the selected game: a localized type name plus four rated attributes
 * (win, time, luck, difficulty), each drawn as a level icon. The constructor builds a two-column
 * grid of nested tables once. `updateData` reads the record for `game.gameSelected` and swaps the
 * type text and icon drawables. `setTextLabels` reapplies localized captions, and the `setBounds`
 * override resizes every cell from `game.sizeRef` and `game.fontScale` whenever bounds change.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class UIGameTypeResume extends Table {
    SolitaireMaster game;
    com.badlogic.gdx.utils.StringBuilder tempString = new com.badlogic.gdx.utils.StringBuilder();

    Table typeTable;
    Table winTable;
    Table timeTable;
    Table luckTable;
    Table difficultyTable;

    Label typeTitleLabel;
    Label typeLabel;
    Label winLabel;
    Label timeLabel;
    Label luckLabel;
    Label difficultyLabel;
    Image win;
    Image time;
    Image luck;
    Image difficulty;
    Image separator1;
    Image separator2;

    /**
     * Multiplied by `sizeRef` in `setBounds`, so at 0.00 the outer margin is zero and the bounds
     * are passed to the superclass unchanged.
     */
    public final static float COEF_MARGIN_EXT = 0.00f;
    public final static boolean DEVELOP = false;

    /**
     * Stays null until the first `updateData` call, which is why `setTextLabels` checks it before
     * touching the type label.
     */
    SolDB_Element gameElementSelected;

    /**
     * Bundle keys chosen by `filterType % 200 - 1`; for example, 203 gives index 2 and the key
     * "labelType_3". The remainder must fall in 1..10, or the lookup goes past the array.
     */
    public final static String[] TYPE = {"labelType_1",
            "labelType_2",
            "labelType_3",
            "labelType_4",
            "labelType_5",
            "labelType_6",
            "labelType_7",
            "labelType_8",
            "labelType_9",
            "labelType_10"
    };
    public final static String[] DECKS = {"labelDecks_1","labelDecks_2","labelDecks_3"};

    /**
     * Skin drawable names for five-step ratings; win uses the `_INV` set and luck uses the plain
     * one, both indexed by the filter value's remainder minus one.
     */
    public final static String[] LEVEL_5 = {"level_5_1", "level_5_2", "level_5_3", "level_5_4", "level_5_5"};
    public final static String[] LEVEL_5_INV = {"level_5_1_inv", "level_5_2_inv", "level_5_3_inv", "level_5_4_inv", "level_5_5_inv"};
    /**
     * Three-step icons shared by time (`filterTime % 700`) and difficulty (`filterDiff % 500`), so
     * either remainder must be 1..3.
     */
    public final static String[] LEVEL_3 = {"level_3_1", "level_3_2", "level_3_3"};

    public UIGameTypeResume(SolitaireMaster game) {
        this.game = game;
        setBackground(game.skinUI.getDrawable("box_32_20"));

        typeTable = new Table();
        winTable = new Table();
        timeTable = new Table();
        luckTable = new Table();
        difficultyTable = new Table();

        typeTitleLabel = new Label(null, game.skinUI, "font_regular");
        typeTitleLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        typeTitleLabel.setAlignment(Align.left);
        typeLabel = new Label(null, game.skinUI, "font_regular");
        typeLabel.setColor(Constants.COLOR_TXT_GENERIC);
        typeLabel.setAlignment(Align.right);
        winLabel = new Label(null, game.skinUI, "font_regular");
        winLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        timeLabel = new Label(null, game.skinUI, "font_regular");
        timeLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        luckLabel = new Label(null, game.skinUI, "font_regular");
        luckLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        luckLabel.setAlignment(Align.left);
        difficultyLabel = new Label(null, game.skinUI, "font_regular");
        difficultyLabel.setColor(Constants.COLOR_TXT_TITLE_1);
        // Captions are filled now, but the type label stays empty because no game element has been
        // read yet.
        setTextLabels();

        win = new Image();
        win.setScaling(Scaling.fit);
        time = new Image();
        time.setScaling(Scaling.fit);
        luck = new Image();
        luck.setScaling(Scaling.fit);
        difficulty = new Image();
        difficulty.setScaling(Scaling.fit);

        // Two separate images are needed because one actor can sit in only one cell of the grid.
        separator1 = new Image(game.skinUI, "separator1_25");
        separator2 = new Image(game.skinUI, "separator1_25");

        typeTable.add(typeTitleLabel).fillX().expand();
        typeTable.add(typeLabel).fillX().expand();

        winTable.add(winLabel).fillX().expand().left();
        winTable.add(win).right();
        timeTable.add(timeLabel).fillX().expand().left();
        timeTable.add(time).right();
        luckTable.add(luckLabel).fillX().expand().left();
        luckTable.add(luck).right();
        difficultyTable.add(difficultyLabel).fillX().expand().left();
        difficultyTable.add(difficulty).right();

        // Row 1 is the type line and row 2 a separator, both spanning two columns. Row 3 pairs win
        // with time, row 4 is a second separator, and row 5 pairs luck with difficulty.
        add(typeTable).fillX().expand().colspan(2).row();
        add(separator1).fillX().expandX().colspan(2).row();
        add(winTable).fillX().expand();
        add(timeTable).fillX().expand().row();
        add(separator2).fillX().expandX().colspan(2).row();
        add(luckTable).fillX().expand();
        add(difficultyTable).fillX().expand().row();
    }

    /**
     * Called again after a language change. It rereads every caption from `game.bundleStr` and,
     * once a game is selected, its type name.
     */
    public void setTextLabels() {
        typeTitleLabel.setText(game.bundleStr.get("typeTitleLabel"));
        if (gameElementSelected != null && gameElementSelected.filterType != 0) {
            typeLabel.setText(game.bundleStr.get(TYPE[(gameElementSelected.filterType % 200) - 1]));
        }
        winLabel.setText(game.bundleStr.get("winTitleLabel"));
        timeLabel.setText(game.bundleStr.get("timeTitleLabel"));
        luckLabel.setText(game.bundleStr.get("luckTitleLabel"));
        difficultyLabel.setText(game.bundleStr.get("difficultyTitleLabel"));
    }

    /**
     * A zero filter value clears that icon with a null drawable. A nonzero value picks an icon by
     * remainder; for example, `filterWin` 302 gives 302 % 300 = 2, index 1, "level_5_2_inv". When
     * `filterType` is 0 the type label keeps its previous text.
     */
    public void updateData() {
        tempString.setLength(0);

        gameElementSelected = Sol_DB.games[game.gameSelected];

        if (gameElementSelected.filterType != 0) typeLabel.setText(game.bundleStr.get(TYPE[(gameElementSelected.filterType % 200) - 1]));

        if (gameElementSelected.filterWin != 0) win.setDrawable(game.skinUI, LEVEL_5_INV[(gameElementSelected.filterWin % 300) - 1]);
        else win.setDrawable(null);

        if (gameElementSelected.filterTime != 0) time.setDrawable(game.skinUI, LEVEL_3[(gameElementSelected.filterTime % 700) - 1]);
        else time.setDrawable(null);

        if (gameElementSelected.filterLuck != 0) luck.setDrawable(game.skinUI, LEVEL_5[(gameElementSelected.filterLuck % 400) - 1]);
        else luck.setDrawable(null);

        if (gameElementSelected.filterDiff != 0) difficulty.setDrawable(game.skinUI, LEVEL_3[(gameElementSelected.filterDiff % 500) - 1]);
        else difficulty.setDrawable(null);
    }

    /**
     * All sizes derive from `sizeRef`. For example, with `sizeRef` 40 the title rows are 32 high,
     * separators 1.2, and icons 40 by 20 with a bottom pad of 4. Cells are looked up by actor, so
     * the constructor must have added them first.
     */
    @Override
    public void setBounds(float x, float y, float width, float height) {
        float sizeRef = game.sizeRef;
        float fontScale = game.fontScale;
        float margin = sizeRef * COEF_MARGIN_EXT;

        float heightTitleMin = 0.8f * sizeRef;
        float heightSeparatorsMin = 0.03f * sizeRef;

        super.setBounds(x + margin, y + margin, width - (margin * 2), height - (margin * 2));

        typeTable.getCell(typeTitleLabel).height(heightTitleMin).padLeft(0.25f * sizeRef);
        typeTable.getCell(typeLabel).height(heightTitleMin).padRight(0.25f * sizeRef);

        getCell(separator1).height(heightSeparatorsMin);

        // The outer side of each column gets 0.25 `sizeRef` and the inner side 0.125, so the two
        // inner pads together match the outer margin.
        getCell(winTable).pad(0, 0.25f * sizeRef, 0, 0.125f * sizeRef);
        winTable.getCell(winLabel).height(heightTitleMin);
        winTable.getCell(win).size(sizeRef, 0.5f * sizeRef).padBottom(0.1f * sizeRef);

        getCell(timeTable).pad(0, 0.125f * sizeRef, 0, 0.25f * sizeRef);
        timeTable.getCell(timeLabel).height(heightTitleMin);
        timeTable.getCell(time).size(sizeRef, 0.5f * sizeRef).padBottom(0.1f * sizeRef);

        getCell(separator2).height(heightSeparatorsMin);
        
        getCell(luckTable).pad(0, 0.25f * sizeRef, 0, 0.125f * sizeRef);
        luckTable.getCell(luckLabel).height(heightTitleMin);
        luckTable.getCell(luck).size(sizeRef, 0.5f * sizeRef).padBottom(0.1f * sizeRef);

        getCell(difficultyTable).pad(0, 0.125f * sizeRef, 0, 0.25f * sizeRef);
        difficultyTable.getCell(difficultyLabel).height(heightTitleMin);
        difficultyTable.getCell(difficulty).size(sizeRef, 0.5f * sizeRef).padBottom(0.1f * sizeRef);

        // One shared scale of 0.85 times the global font scale keeps all six labels the same size.
        typeTitleLabel.setFontScale(fontScale * 0.85f);
        typeLabel.setFontScale(fontScale * 0.85f);
        winLabel.setFontScale(fontScale * 0.85f);
        timeLabel.setFontScale(fontScale * 0.85f);
        luckLabel.setFontScale(fontScale * 0.85f);
        difficultyLabel.setFontScale(fontScale * 0.85f);

    }

}
