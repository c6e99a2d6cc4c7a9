/*
 * Displays help topics picked from a select box, building each topic's content from numbered
 * bundle entries. `setHelpBlock` reads the keys "<topic>_0", "<topic>_1", and so on until one is
 * missing. The two-character prefix of each entry decides whether its text goes straight into the
 * scrolled table (a1, a2) or into a framed sub-table (b1, b2, b3, or a "--" separator). Labels,
 * sub-tables and separators come from pools created once in the constructor and are returned by
 * `clearElements`. Per-table counts recorded during parsing let `setUIElements` match the flat
 * label lists back to their tables when applying sizes, which needs `parentTable` to be set first.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.TimeUtils;

public class UIHelp extends Table {
    SolitaireMaster game;
    Skin skin;

    /**
     * Assigned from outside this class; its padding is subtracted from label widths and used as
     * this table's position in `setUIElements`, so it must be non-null before that runs.
     */
    Table parentTable;

    float heightMainTable;
    float widthMainTable;
    /**
     * Remembered so the select box listener can re-lay out a new topic with the last size it was
     * given.
     */
    float maxWidthMainTable;
    float maxHeightMainTable;

    SelectBox<String> selectBox;

    Array<String> selectBoxTitles = new Array<>();

    /**
     * Pool of `MAX_LABELS` labels; each a or b entry pops one into its type list, and
     * `clearElements` pushes them all back. Because at most `MAX_LABELS` entries are read, the
     * pool never runs dry.
     */
    Array<Label> labels = new Array<>();
    Array<Label> labelsTypeA1 = new Array<>();
    Array<Label> labelsTypeA2 = new Array<>();
    Array<Label> labelsTypeB1 = new Array<>();
    Array<Label> labelsTypeB2 = new Array<>();
    Array<Label> labelsTypeB3 = new Array<>();

    Array<Table> tablesTypeB = new Array<>();

    Image separator0;
    Array<Image> separators = new Array<>();
    
    /**
     * One entry per framed table, in creation order, holding how many labels of that kind the
     * table received; `setUIElements` walks these alongside the flat label lists.
     */
    IntArray numLabelsB1 = new IntArray(4);
    IntArray numLabelsB2 = new IntArray(4);
    IntArray numLabelsB3 = new IntArray(4);
    IntArray numSeparators = new IntArray(4);
    
    com.badlogic.gdx.utils.StringBuilder stringBuilder = new com.badlogic.gdx.utils.StringBuilder();
    
    Table tableInScroll;
    ScrollPane scrollPane;

    final public static int MAX_LABELS = 82;
    final public static int MAX_TABLES_B = 10;
    final public static int MAX_SEPARATORS = 10;

    public final static boolean DEVELOP = false;
    Button devButton;

    /**
     * `totalSeparators` indexes the separator pool across the whole topic, while
     * `counterSeparators` counts only those in the currently open framed table.
     */
    int totalSeparators = 0; // Equals total separators in all blocks
    int counterLabelsB1 = 0;
    int counterLabelsB2 = 0;
    int counterLabelsB3 = 0;
    int counterSeparators = 0;
    int totalTablesB = 0;
    int selectedBlock = 0;

    /**
     * Each name is both the bundle key of a select box title and the key prefix of that topic's
     * entries; its position is the index passed to `setHelpBlock`.
     */
    public final static String[] HELP_BLOCKS = {"first_steps",
            "menus",
            "menu_games",
            "menu_settings",
            "menu_achievements",
            "menu_shop",
            "menu_help",
            "game_screen",
            "gestures",
            "custom_graph",
            "score",
            "statistics",
            "rewards"
    };

    public UIHelp(final SolitaireMaster game) {
        this.game = game;
        this.skin = game.skinUI;
        
        selectBox = new SelectBox<String>(skin, "select_box");
        setTextsSelectBox();
        // `setHelpBlock` calls `setSelected`; without this, that call would fire the change
        // listener and re-enter `setHelpBlock`.
        selectBox.getSelection().setProgrammaticChangeEvents(false);
        selectBox.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                if (game.optSounds) game.resources.sound_click.play();
                // Rebuilds the chosen topic and lays it out again at the stored size, resetting
                // the scroll so the new topic opens at its top.
                setHelpBlock(selectBox.getSelectedIndex());
                setUIElements(maxWidthMainTable, maxHeightMainTable, true);
            }
        });
        devButton = new Button(game.skinUI, "default");
        // Fully transparent, so the button is invisible but still takes touches.
        devButton.setColor(1, 1, 1, 0);
        // The third argument is the long-press duration in seconds, so the developer menu opens
        // only after holding for 5 seconds. The menu is created on first use.
        devButton.addListener(new ActorGestureListener(20,0.4f,5,Integer.MAX_VALUE
        ) {
            @Override
            public boolean longPress (Actor actor, float x, float y) {
                if (game.devMenuUI == null) game.devMenuUI = new UIDevMenu(game);
                game.devMenuUI.showMenu();
                return true;
            }
        });

        tableInScroll = new Table();
        scrollPane = new ScrollPane(tableInScroll, game.skinUI, "scrollpane_no_bg");
        // Only vertical scrolling is allowed; wrapped labels get explicit widths in
        // `setUIElements` so they fit the visible width.
        scrollPane.setScrollingDisabled(true, false);
        
        // Pre-populate labels and other components for helps
        for (int i = 0; i < MAX_LABELS; i++) labels.add(new Label(null, skin, "font_regular"));
        // Pool capacity caps a topic at 10 framed tables and 10 separators in total; more would
        // index past the pools.
        for (int i = 0; i < MAX_TABLES_B; i++) {
            tablesTypeB.add(new Table());
            tablesTypeB.get(i).setBackground(skin.getDrawable("background_menu_light"));
        }
        separator0 = new Image(game.skinUI, "separator_up");
        for (int i = 0; i < MAX_SEPARATORS; i++) separators.add(new Image(game.skinUI, "separator1_25"));

        // The select box and hidden button share the first row, and the separator and scroll pane
        // span both columns below.
        add(selectBox).expandX().align(Align.left);
        add(devButton).row();
        add(separator0).fillX().expandX().colspan(2).row();
        add(scrollPane).fillX().expand().colspan(2).top();

        setHelpBlock(0);
    }

    /**
     * Entries are read in key order until a missing key raises the caught exception. An entry such
     * as "a1:Title" yields the prefix "a1", and the text starts at index 3, skipping the character
     * at index 2. Every entry must have at least two characters. Unknown prefixes are ignored. A
     * topic must begin with an a entry, because b entries and separators need a framed table that
     * only a preceding a entry opens.
     */
    public void setHelpBlock(int selectedBlock) {
        TimeUtils.nanoTime();

        this.selectedBlock = selectedBlock;
        selectBox.setSelected(game.bundleStr.get(HELP_BLOCKS[selectedBlock]));
        // Returns pooled labels and empties the per-table counts before any new content is added.
        clearElements();
        totalSeparators = 0;
        totalTablesB = 0;
        counterLabelsB1 = 0;
        counterLabelsB2 = 0;
        counterLabelsB3 = 0;
        counterSeparators = 0;
        // True while the last content entry was an a entry, so the first b entry after it knows to
        // open a new framed table.
        boolean isTypeA = false;

        for (int block = 0; block < MAX_LABELS; block++) {
            stringBuilder.setLength(0);
            try {
                stringBuilder.append(game.bundleStr.get(HELP_BLOCKS[selectedBlock] + "_" + block));
            } catch (Exception e) {
                // If not available, will throw exception
                if (totalTablesB != 0) setCounters();
                break;
            }

            switch (stringBuilder.substring(0, 2)) {
            case "--":
                // A separator goes into the framed table opened most recently.
                tablesTypeB.get(totalTablesB - 1).add(separators.get(totalSeparators)).fillX().expandX().row();
                counterSeparators++;
                totalSeparators++;
                break;
            case "a1":
                // The first a entry after a run of b entries closes the open framed table by
                // recording its counts.
                if (!isTypeA) {
                    if (totalTablesB != 0) setCounters();
                    isTypeA = true;
                }
                labelsTypeA1.add(labels.pop());
                labelsTypeA1.peek().setWrap(false);
                labelsTypeA1.peek().setColor(Constants.COLOR_TXT_TITLE_2);
                labelsTypeA1.peek().setText(stringBuilder.substring(3));
                tableInScroll.add(labelsTypeA1.peek()).fillX().expandX().row();
                break;
            case "a2":
                if (!isTypeA) {
                    if (totalTablesB != 0) setCounters();
                    isTypeA = true;
                }
                labelsTypeA2.add(labels.pop());
                labelsTypeA2.peek().setWrap(true);
                labelsTypeA2.peek().setColor(Constants.COLOR_TXT_GENERIC);
                labelsTypeA2.peek().setText(stringBuilder.substring(3));
                tableInScroll.add(labelsTypeA2.peek()).expandX().left().row();
                break;
            case "b1":
                // Opens the next pooled framed table, clearing children left from an earlier topic
                // before adding it to the scroll content.
                if (isTypeA) {
                    tablesTypeB.get(totalTablesB).clearChildren();
                    tableInScroll.add(tablesTypeB.get(totalTablesB)).fillX().expandX().row();
                    totalTablesB++;
                    isTypeA = false;
                }
                labelsTypeB1.add(labels.pop());
                labelsTypeB1.peek().setWrap(true);
                labelsTypeB1.peek().setColor(Constants.COLOR_TXT_TITLE_1);
                labelsTypeB1.peek().setText(stringBuilder.substring(3));
                tablesTypeB.get(totalTablesB - 1).add(labelsTypeB1.peek()).fillX().expandX().row();
                counterLabelsB1++;
                break;
            case "b2":
                if (isTypeA) {
                    tablesTypeB.get(totalTablesB).clearChildren();
                    tableInScroll.add(tablesTypeB.get(totalTablesB)).fillX().expandX().row();
                    totalTablesB++;
                    isTypeA = false;
                }
                labelsTypeB2.add(labels.pop());
                labelsTypeB2.peek().setWrap(true);
                labelsTypeB2.peek().setColor(Constants.COLOR_TXT_GENERIC);
                labelsTypeB2.peek().setText(stringBuilder.substring(3));
                tablesTypeB.get(totalTablesB - 1).add(labelsTypeB2.peek()).fillX().expandX().row();
                counterLabelsB2++;
                break;
            case "b3":
                if (isTypeA) {
                    tablesTypeB.get(totalTablesB).clearChildren();
                    tableInScroll.add(tablesTypeB.get(totalTablesB)).fillX().expandX().row();
                    totalTablesB++;
                    isTypeA = false;
                }
                labelsTypeB3.add(labels.pop());
                labelsTypeB3.peek().setWrap(true);
                labelsTypeB3.peek().setColor(Constants.COLOR_TXT_GENERIC);
                labelsTypeB3.peek().setText(stringBuilder.substring(3));
                tablesTypeB.get(totalTablesB - 1).add(labelsTypeB3.peek()).fillX().expandX().row();
                counterLabelsB3++;
                break;
            }

        }

        TimeUtils.nanoTime();

    }

    /**
     * Titles are added in `HELP_BLOCKS` order, so the select box index equals the topic index.
     */
    public void setTextsSelectBox() {
        selectBoxTitles.clear();
        for (int i = 0; i < HELP_BLOCKS.length; i++) selectBoxTitles.add(game.bundleStr.get(HELP_BLOCKS[i]));
        selectBox.setItems(selectBoxTitles);
    }

    /**
     * For a language change, this reloads the titles and rebuilds the current topic, but does not
     * lay it out again.
     */
    public void setTextLabels() {
        setTextsSelectBox();
        setHelpBlock(selectedBlock);
    }

    /**
     * Closes the current framed table by appending its four counts and zeroing the counters for
     * the next table.
     */
    public void setCounters() {
        numLabelsB1.add(counterLabelsB1 );
        numLabelsB2.add(counterLabelsB2);
        numLabelsB3.add(counterLabelsB3);
        numSeparators.add(counterSeparators);
        counterLabelsB1 = 0;
        counterLabelsB2 = 0;
        counterLabelsB3 = 0;
        counterSeparators = 0;
    }

    /**
     * Framed tables keep their old children here; they are cleared only when reused in
     * `setHelpBlock`.
     */
    public void clearElements() {
        tableInScroll.clearChildren();
        
        for (int i = labelsTypeA1.size - 1; i >= 0; i--) labels.add(labelsTypeA1.pop());
        for (int i = labelsTypeA2.size - 1; i >= 0; i--) labels.add(labelsTypeA2.pop());
        for (int i = labelsTypeB1.size - 1; i >= 0; i--) labels.add(labelsTypeB1.pop());
        for (int i = labelsTypeB2.size - 1; i >= 0; i--) labels.add(labelsTypeB2.pop());
        for (int i = labelsTypeB3.size - 1; i >= 0; i--) labels.add(labelsTypeB3.pop());

        numLabelsB1.clear();
        numLabelsB2.clear();
        numLabelsB3.clear();
        numSeparators.clear();
    }

    /**
     * Applies size-dependent pads, widths and font scales to everything built by `setHelpBlock`.
     * Width is capped at 21 `sizeRef`; for example, with `sizeRef` 50 and a maximum of 1200 the
     * table is 1050 wide. When `resetScroll` is false, the scroll position is kept as a
     * percentage.
     */
    public void setUIElements(float maxWidthMainTable, float maxHeightMainTable ,boolean resetScroll) {
        // Keep the current scroll position unless a reset is requested
        float scrollPercentY = scrollPane.getScrollPercentY();

        float sizeRef = game.sizeRef;
        float fontScale = game.fontScale;
        float totalPad = 0.05f * sizeRef;
        float heightSeparators = 0.03f * sizeRef;

        this.maxWidthMainTable = maxWidthMainTable;
        this.maxHeightMainTable = maxHeightMainTable;
        widthMainTable = Math.min(maxWidthMainTable, 21f * sizeRef);

        getCell(selectBox).height(sizeRef).pad(0.25f * sizeRef);
        BitmapFont bitmapFont = selectBox.getStyle().font;
        // The scale is set on the font object held by the select box style, so anything drawing
        // with that same font is scaled too.
        bitmapFont.getData().setScale(fontScale * 1.1f);

        getCell(devButton).size(sizeRef).pad(0.25f * sizeRef);

        for (int i = 0; i < labelsTypeA1.size; i++) {
            // The first title gets a larger top pad (0.4 `sizeRef`) than later titles (0.15).
            tableInScroll.getCell(labelsTypeA1.get(i)).pad(i == 0 ? sizeRef * 0.4f : 0.15f * sizeRef,
                    sizeRef * 0.4f, 0,0.25f * sizeRef);
            labelsTypeA1.get(i).setFontScale(fontScale * 1.1f);
        }
        for (int i = 0; i < labelsTypeA2.size; i++) {
            tableInScroll.getCell(labelsTypeA2.get(i)).width(widthMainTable - parentTable.getPadX()
                    - (0.75f * sizeRef) - 4f).pad(0.1f * sizeRef,
                    sizeRef * 0.4f, 0,0.25f * sizeRef);
            labelsTypeA2.get(i).setFontScale(fontScale * 0.9f);
        }

        // Running indexes into the flat label lists. For example, if `numLabelsB2` is [2, 3],
        // table 0 takes b2 labels 0–1 and table 1 takes labels 2–4.
        int b1Counter = 0;
        int b2Counter = 0;
        int b3Counter = 0;

        for (int i = 0; i < totalTablesB; i++) {
            tableInScroll.getCell(tablesTypeB.get(i)).pad(0.25f * sizeRef,0.25f * sizeRef,
                    0.25f * sizeRef,0.25f * sizeRef - 4f);
            if (numLabelsB1.notEmpty()) {
                for (int m = 0; m < numLabelsB1.get(i); m++) {
                    tablesTypeB.get(i).getCell(labelsTypeB1.get(b1Counter)).pad(sizeRef * 0.15f, (0.25f * sizeRef),
                            totalPad , (0.25f * sizeRef) );
                    labelsTypeB1.get(b1Counter).setFontScale(fontScale);
                    b1Counter++;
                }
            }
            if (numLabelsB2.notEmpty()) {
                for (int m = 0; m < numLabelsB2.get(i); m++) {
                    tablesTypeB.get(i).getCell(labelsTypeB2.get(b2Counter)).width(widthMainTable - parentTable.getPadX()
                            - (1.0f * sizeRef) - 4f - tablesTypeB.get(0).getPadX()).pad(totalPad,
                            (0.25f * sizeRef), (0.25f * sizeRef), (0.25f * sizeRef));
                    labelsTypeB2.get(b2Counter).setFontScale(fontScale * 0.9f);
                    b2Counter++;
                }
            }
            if (numLabelsB3.notEmpty()) {
                for (int m = 0; m < numLabelsB3.get(i); m++) {
                    // Third-level text is indented further than b2, with a left pad of 0.75
                    // instead of 0.25, and its width shrinks by 1.5 `sizeRef` instead of 1.0.
                    tablesTypeB.get(i).getCell(labelsTypeB3.get(b3Counter)).width(widthMainTable - parentTable.getPadX()
                            - (1.5f * sizeRef) - 4f - tablesTypeB.get(0).getPadX()).pad(totalPad, (0.75f * sizeRef),
                            (0.25f * sizeRef), (0.25f * sizeRef));
                    labelsTypeB3.get(b3Counter).setFontScale(fontScale * 0.9f);
                    b3Counter++;
                }
            }
        }

        getCell(separator0).height(totalPad);
        int counter = 0;
        // Separators were taken from the pool in table order, so one running counter walks them in
        // step with `numSeparators`.
        for (int i = 0; i < totalTablesB; i++) {
            for (int m = 0; m < numSeparators.get(i); m++) {
                tablesTypeB.get(i).getCell(separators.get(counter)).height(heightSeparators);
                counter++;
            }
        }
        this.pack();
        heightMainTable = maxHeightMainTable;
        // The table is placed inside the parent's padding and given the full maximum height, so
        // the scroll pane absorbs any extra content.
        setBounds(parentTable.getPadLeft(), parentTable.getPadBottom(),
                widthMainTable - parentTable.getPadX(), heightMainTable - parentTable.getPadY());
        this.validate();
        // Reapplied only after `validate` so the percentage is measured against the new content
        // size; `updateVisualScroll` jumps there without animating.
        scrollPane.setScrollPercentY(resetScroll ? 0 : scrollPercentY);
        scrollPane.updateVisualScroll();

        // Sync dev menu if active
        if (game.devMenuUI != null) game.devMenuUI.setUIElements();

    }


}
