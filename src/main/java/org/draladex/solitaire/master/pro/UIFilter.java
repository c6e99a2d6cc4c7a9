/*
 * Builds and runs a libGDX scene2d filter panel: six groups of check buttons (type, win, luck,
 * difficulty, decks, time), each headed by a group button that mirrors its items, plus All, None
 * and Favourites buttons in a header. The constructor creates every actor once, fills the six
 * group tables row by row and wires each listener. configureActors places the header, a separator
 * and the group tables in three columns when wS/hS exceeds COEF_CHANGE_LAYOUT, else in two.
 * setUIElements, given the room available, rebuilds that placement whenever the orientation no
 * longer matches cfgLayout, then sets sizes, pads and font scales from game.sizeRef and sets the
 * panel's bounds. Item listeners push a none/all/some summary up to their group button, group
 * buttons push their value down to every item, and the listeners call createTableGamesToShow on
 * game.scrMenu.menuGames.listGamesAndFilters, either directly or through doActionsButtonFilter.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;

public class UIFilter extends Table {

    public static final boolean DEVELOP = false;

    /**
     * The test in configureActors and setUIElements uses a strict greater-than, so a ratio of
     * exactly 0.9 counts as portrait; 1920 by 1080 gives about 1.78 (landscape) and 1080 by 1920
     * gives 0.5625 (portrait).
     */
    public static final float COEF_CHANGE_LAYOUT = 0.9f; //if higher -> layout is horizontal;
                                                         //else (if lower)  -> layout is vertical
    //layout config
    public static final int CFG_LAYOUT_NONE      = 0;
    /**
     * cfgLayout holds one of these values. NONE, its starting value, differs from both LANDSCAPE
     * and PORTRAIT, so the first setUIElements call always sees a mismatch and runs
     * configureActors.
     */
    public static final int CFG_LAYOUT_LANDSCAPE = 1;
    public static final int CFG_LAYOUT_PORTRAIT  = 2;


    //filter groups
    public static final int GROUP_FILTER_TYPE       = 0;
    /**
     * These values pick the branch in setEnableGroupOfFilters and checkButtonGroupOfFilters; any
     * other int matches no case, and both methods then leave every button unchanged.
     */
    public static final int GROUP_FILTER_WIN        = 1;
    public static final int GROUP_FILTER_LUCK       = 2;
    public static final int GROUP_FILTER_DIFFICULTY = 3;
    public static final int GROUP_FILTER_DECKS      = 4;
    public static final int GROUP_FILTER_TIME       = 5;

    //common
    Array<UIButtonCheck> checkButtonsType  = new Array<>();
    /**
     * Each checkButtons array is paired by index with the labels array of the same group: the
     * constructor puts button i and label i on one row, and setUIElements sizes them in the same
     * loop. The pairs hold 10 type, 5 win, 5 luck, 3 difficulty, 3 decks and 3 time entries, and
     * paired arrays must keep equal lengths.
     */
    Array<UIButtonCheck> checkButtonsWin   = new Array<>();
    Array<UIButtonCheck> checkButtonsLuck  = new Array<>();
    Array<UIButtonCheck> checkButtonsDifficulty  = new Array<>();
    Array<UIButtonCheck> checkButtonsDecks  = new Array<>();
    Array<UIButtonCheck> checkButtonsTime  = new Array<>();
    /**
     * Holds the six group titles in the order type, win, luck, difficulty, decks, time. It is
     * walked only to set their color in the constructor and their font scale in setUIElements;
     * placing them in columns goes through the single title fields instead.
     */
    Array<Label>         labelsTitles = new Array<>();
    Array<Label>         labelsType   = new Array<>();
    Array<Label>         labelsWin    = new Array<>();
    Array<Label>         labelsLuck   = new Array<>();
    Array<Label>         labelsDifficulty = new Array<>();
    Array<Label>         labelsDecks  = new Array<>();
    Array<Label>         labelsTime   = new Array<>();
    //vars
    float widthMainTable;
    /**
     * Both sizes are written by setUIElements and include the parent table's padding; setBounds
     * subtracts that padding again, so the panel itself ends up smaller by padX and padY.
     */
    float heightMainTable;
    int cfg = CFG_LAYOUT_NONE;
    /**
     * Records which arrangement configureActors last built, LANDSCAPE or PORTRAIT, so
     * setUIElements can skip the rebuild when the ratio has not crossed the threshold.
     */
    int cfgLayout = CFG_LAYOUT_NONE;
    //other
    SolitaireMaster game;
    Skin skin;
    /**
     * setUIElements reads this table's padding to cap the height and to place and size the panel,
     * so it must refer to the enclosing table before that call; it is package-visible and nothing
     * in this class assigns it.
     */
    Table parentTable;
    //tables
    Table tableType;
    Table tableWin;
    Table tableLuck;
    Table tableDifficulty;
    Table tableDecks;
    Table tableTime;
    /**
     * tableHeader and the three column tables are emptied and refilled by every configureActors
     * call, while the six group tables are filled once in the constructor and afterwards only
     * moved between columns.
     */
    Table tableHeader;
    Table tableColumn1;
    Table tableColumn2;
    Table tableColumn3;
    //labels
    Label labelAll;
    Label labelNone;
    Label labelFavourites;
    Label labelTitleType;
    Label labelTitleWin;
    Label labelTitleLuck;
    Label labelTitleDifficulty;
    Label labelTitleDecks;
    Label labelTitleTime;
    Label labelType1;
    Label labelType2;
    Label labelType3;
    Label labelType4;
    Label labelType5;
    Label labelType6;
    Label labelType7;
    Label labelType8;
    Label labelType9;
    Label labelType10;
    Label labelWin1;
    Label labelWin2;
    Label labelWin3;
    Label labelWin4;
    Label labelWin5;
    Label labelLuck1;
    Label labelLuck2;
    Label labelLuck3;
    Label labelLuck4;
    Label labelLuck5;
    Label labelDiff1;
    Label labelDiff2;
    Label labelDiff3;
    Label labelDecks1;
    Label labelDecks2;
    Label labelDecks3;
    Label labelTime1;
    Label labelTime2;
    Label labelTime3;
    //buttons
    MyButton buttonAll;
    MyButton buttonNone;
    /**
     * Favourites belongs to no group: no group button counts it, and setEnableAllGroupsOfFilters
     * turns it off before switching the groups.
     */
    UIButtonCheck buttonFavourites;
    /**
     * Each group button has a state field that this class reads and writes as 0, 1 or 2, and it is
     * built with a different last constructor flag from the item buttons.
     * checkButtonGroupOfFilters keeps that state in step with the group's items.
     */
    UIButtonCheck buttonGroupType;
    UIButtonCheck buttonGroupWin;
    UIButtonCheck buttonGroupLuck;
    UIButtonCheck buttonGroupDifficulty;
    UIButtonCheck buttonGroupDecks;
    UIButtonCheck buttonGroupTime;
    UIButtonCheck buttonType1;
    UIButtonCheck buttonType2;
    UIButtonCheck buttonType3;
    UIButtonCheck buttonType4;
    UIButtonCheck buttonType5;
    UIButtonCheck buttonType6;
    UIButtonCheck buttonType7;
    UIButtonCheck buttonType8;
    UIButtonCheck buttonType9;
    UIButtonCheck buttonType10;
    UIButtonCheck buttonWin1;
    UIButtonCheck buttonWin2;
    UIButtonCheck buttonWin3;
    UIButtonCheck buttonWin4;
    UIButtonCheck buttonWin5;
    UIButtonCheck buttonLuck1;
    UIButtonCheck buttonLuck2;
    UIButtonCheck buttonLuck3;
    UIButtonCheck buttonLuck4;
    UIButtonCheck buttonLuck5;
    UIButtonCheck buttonDiff1;
    UIButtonCheck buttonDiff2;
    UIButtonCheck buttonDiff3;
    UIButtonCheck buttonDecks1;
    UIButtonCheck buttonDecks2;
    UIButtonCheck buttonDecks3;
    UIButtonCheck buttonTime1;
    UIButtonCheck buttonTime2;
    UIButtonCheck buttonTime3;
    //separator
    Image separator;

    /**
     * Creates every actor once and wires its listener, but puts none of them into this table; that
     * happens in configureActors, which the first setUIElements call runs. gam.skinUI must hold
     * every drawable and style named here, and the listeners reach into
     * gam.scrMenu.menuGames.listGamesAndFilters, which must exist by the time any button fires.
     */
    public UIFilter(final SolitaireMaster gam) {
        this.game = gam;
        skin = gam.skinUI;

        tableType = new Table();
        // All six group tables share this background; tableHeader and the three column tables get
        // none.
        tableType.setBackground(gam.skinUI.getDrawable("background_menu_light"));
        tableWin = new Table();
        tableWin.setBackground(gam.skinUI.getDrawable("background_menu_light"));
        tableLuck = new Table();
        tableLuck.setBackground(gam.skinUI.getDrawable("background_menu_light"));
        tableDifficulty = new Table();
        tableDifficulty.setBackground(gam.skinUI.getDrawable("background_menu_light"));
        tableDecks = new Table();
        tableDecks.setBackground(gam.skinUI.getDrawable("background_menu_light"));
        tableTime = new Table();
        tableTime.setBackground(gam.skinUI.getDrawable("background_menu_light"));

        tableHeader  = new Table();
        tableColumn1 = new Table();
        tableColumn2 = new Table();
        tableColumn3 = new Table();

        // Labels start with null text; setTextLabels at the end of the constructor fills them once
        // every label exists.
        labelAll = new Label(null, skin, "font_regular");
        labelAll.setColor(Constants.COLOR_TXT_GENERIC);
        labelNone = new Label(null, skin, "font_regular");
        labelNone.setColor(Constants.COLOR_TXT_GENERIC);
        labelFavourites = new Label(null, skin, "font_regular");
        labelFavourites.setColor(Constants.COLOR_TXT_GENERIC);

        // Each assignment stores the label in its field and also appends it to the array, so field
        // and array entry are the same actor: setTextLabels reaches it through the field, and the
        // color and font-scale loops reach it through the array.
        labelsTitles.add(labelTitleType  = new Label(null, skin, "font_regular"));
        labelsTitles.add(labelTitleWin   = new Label(null, skin, "font_regular"));
        labelsTitles.add(labelTitleLuck  = new Label(null, skin, "font_regular"));
        labelsTitles.add(labelTitleDifficulty  = new Label(null, skin, "font_regular"));
        labelsTitles.add(labelTitleDecks = new Label(null, skin, "font_regular"));
        labelsTitles.add(labelTitleTime  = new Label(null, skin, "font_regular"));
        for(int i = 0; i < labelsTitles.size; i++) {
            // Titles take COLOR_TXT_TITLE_2; every other label in the panel uses
            // COLOR_TXT_GENERIC.
            labelsTitles.get(i).setColor(Constants.COLOR_TXT_TITLE_2);
        }

        labelsType.add(labelType1  = new Label(null, skin, "font_regular"));
        labelsType.add(labelType2  = new Label(null, skin, "font_regular"));
        labelsType.add(labelType3  = new Label(null, skin, "font_regular"));
        labelsType.add(labelType4  = new Label(null, skin, "font_regular"));
        labelsType.add(labelType5  = new Label(null, skin, "font_regular"));
        labelsType.add(labelType6  = new Label(null, skin, "font_regular"));
        labelsType.add(labelType7  = new Label(null, skin, "font_regular"));
        labelsType.add(labelType8  = new Label(null, skin, "font_regular"));
        labelsType.add(labelType9  = new Label(null, skin, "font_regular"));
        labelsType.add(labelType10 = new Label(null, skin, "font_regular"));
        for(int i = 0; i < labelsType.size; i++) {
            labelsType.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        labelsWin.add(labelWin1 = new Label(null, skin, "font_regular"));
        labelsWin.add(labelWin2 = new Label(null, skin, "font_regular"));
        labelsWin.add(labelWin3 = new Label(null, skin, "font_regular"));
        labelsWin.add(labelWin4 = new Label(null, skin, "font_regular"));
        labelsWin.add(labelWin5 = new Label(null, skin, "font_regular"));
        for(int i = 0; i < labelsWin.size; i++) {
            labelsWin.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        labelsLuck.add(labelLuck1 = new Label(null, skin, "font_regular"));
        labelsLuck.add(labelLuck2 = new Label(null, skin, "font_regular"));
        labelsLuck.add(labelLuck3 = new Label(null, skin, "font_regular"));
        labelsLuck.add(labelLuck4 = new Label(null, skin, "font_regular"));
        labelsLuck.add(labelLuck5 = new Label(null, skin, "font_regular"));
        for(int i = 0; i < labelsLuck.size; i++) {
            labelsLuck.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        labelsDifficulty.add(labelDiff1 = new Label(null, skin, "font_regular"));
        labelsDifficulty.add(labelDiff2 = new Label(null, skin, "font_regular"));
        labelsDifficulty.add(labelDiff3 = new Label(null, skin, "font_regular"));
        for(int i = 0; i < labelsDifficulty.size; i++) {
            labelsDifficulty.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        labelsDecks.add(labelDecks1 = new Label(null, skin, "font_regular"));
        labelsDecks.add(labelDecks2 = new Label(null, skin, "font_regular"));
        labelsDecks.add(labelDecks3 = new Label(null, skin, "font_regular"));
        for(int i = 0; i < labelsDecks.size; i++) {
            labelsDecks.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        labelsTime.add(labelTime1 = new Label(null, skin, "font_regular"));
        labelsTime.add(labelTime2 = new Label(null, skin, "font_regular"));
        labelsTime.add(labelTime3 = new Label(null, skin, "font_regular"));
        for(int i = 0; i < labelsTime.size; i++) {
            labelsTime.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        buttonAll = new MyButton(gam.skinUI, "btn_filter_check");
        buttonAll.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The click sound plays only when gam.optSounds is set; the filter change below
                // happens either way.
                if(gam.optSounds) gam.resources.sound_button.play();

                // Switches every group and all their items on and turns Favourites off before the
                // list is rebuilt, so the rebuild sees the new states.
                setEnableAllGroupsOfFilters(true);

                //automatic apply filters
                gam.scrMenu.menuGames.listGamesAndFilters.createTableGamesToShow(true);
            }
        });

        buttonNone = new MyButton(gam.skinUI, "btn_filter_uncheck");
        buttonNone.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if(gam.optSounds) gam.resources.sound_button.play();

                // Same path as All but with false, so every group ends at state 0; the rebuild
                // that follows is then called with false instead of true.
                setEnableAllGroupsOfFilters(false);
                //automatic apply filters
                gam.scrMenu.menuGames.listGamesAndFilters.createTableGamesToShow(false);
            }
        });

        // The last three constructor flags are all false here, unlike every group and item button;
        // its listener only runs doActionsButtonFilter and starts no group recount.
        buttonFavourites = new UIButtonCheck(gam, false, false, false);
        buttonFavourites.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonFavourites);
            }
        });

        buttonGroupType = new UIButtonCheck(gam, true, false, true);
        buttonGroupType.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // Order matters: isChecked is read here, before doActionsButtonFilter calls
                // changeState on this same button, so the items receive the negation of that
                // earlier reading and the list is rebuilt only after the items have changed.
                setEnableGroupOfFilters(GROUP_FILTER_TYPE, !buttonGroupType.isChecked());
                doActionsButtonFilter(buttonGroupType);
            }
        });

        buttonGroupWin = new UIButtonCheck(gam, true, false, true);
        buttonGroupWin.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                setEnableGroupOfFilters(GROUP_FILTER_WIN, !buttonGroupWin.isChecked());
                doActionsButtonFilter(buttonGroupWin);
            }
        });

        buttonGroupLuck = new UIButtonCheck(gam, true, false, true);
        buttonGroupLuck.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                setEnableGroupOfFilters(GROUP_FILTER_LUCK, !buttonGroupLuck.isChecked());
                doActionsButtonFilter(buttonGroupLuck);
            }
        });

        buttonGroupDifficulty = new UIButtonCheck(gam, true, false, true);
        buttonGroupDifficulty.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                setEnableGroupOfFilters(GROUP_FILTER_DIFFICULTY, !buttonGroupDifficulty.isChecked());
                doActionsButtonFilter(buttonGroupDifficulty);
            }
        });

        buttonGroupDecks = new UIButtonCheck(gam, true, false, true);
        buttonGroupDecks.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                setEnableGroupOfFilters(GROUP_FILTER_DECKS, !buttonGroupDecks.isChecked());
                doActionsButtonFilter(buttonGroupDecks);
            }
        });

        buttonGroupTime = new UIButtonCheck(gam, true, false, true);
        buttonGroupTime.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                setEnableGroupOfFilters(GROUP_FILTER_TIME,!buttonGroupTime.isChecked());
                doActionsButtonFilter(buttonGroupTime);
            }
        });

        // Each item listener first runs doActionsButtonFilter on its own button and then recounts
        // its group, so the count sees the item's state as changeState left it and the group
        // button shows none, all or some.
        checkButtonsType.add(buttonType1 = new UIButtonCheck(gam, true, false, false));
        buttonType1.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType1);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        checkButtonsType.add(buttonType2 = new UIButtonCheck(gam, true, false, false));
        buttonType2.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType2);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        checkButtonsType.add(buttonType3 = new UIButtonCheck(gam, true, false, false));
        buttonType3.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType3);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        checkButtonsType.add(buttonType4 = new UIButtonCheck(gam, true, false, false));
        buttonType4.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType4);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        checkButtonsType.add(buttonType5 = new UIButtonCheck(gam, true, false, false));
        buttonType5.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType5);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        checkButtonsType.add(buttonType6 = new UIButtonCheck(gam, true, false, false));
        buttonType6.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType6);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        checkButtonsType.add(buttonType7 = new UIButtonCheck(gam, true, false, false));
        buttonType7.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType7);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        checkButtonsType.add(buttonType8 = new UIButtonCheck(gam, true, false, false));
        buttonType8.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType8);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        checkButtonsType.add(buttonType9 = new UIButtonCheck(gam, true, false, false));
        buttonType9.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType9);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        checkButtonsType.add(buttonType10 = new UIButtonCheck(gam, true, false, false));
        buttonType10.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonType10);
                checkButtonGroupOfFilters(GROUP_FILTER_TYPE);
            }
        });

        // The five Win items follow the same pattern, each recounting GROUP_FILTER_WIN after its
        // own change.
        checkButtonsWin.add(buttonWin1 = new UIButtonCheck(gam, true, false, false));
        buttonWin1.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonWin1);
                checkButtonGroupOfFilters(GROUP_FILTER_WIN);
            }
        });

        checkButtonsWin.add(buttonWin2 = new UIButtonCheck(gam, true, false, false));
        buttonWin2.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonWin2);
                checkButtonGroupOfFilters(GROUP_FILTER_WIN);
            }
        });

        checkButtonsWin.add(buttonWin3 = new UIButtonCheck(gam, true, false, false));
        buttonWin3.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonWin3);
                checkButtonGroupOfFilters(GROUP_FILTER_WIN);
            }
        });

        checkButtonsWin.add(buttonWin4 = new UIButtonCheck(gam, true, false, false));
        buttonWin4.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonWin4);
                checkButtonGroupOfFilters(GROUP_FILTER_WIN);
            }
        });

        checkButtonsWin.add(buttonWin5 = new UIButtonCheck(gam, true, false, false));
        buttonWin5.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonWin5);
                checkButtonGroupOfFilters(GROUP_FILTER_WIN);
            }
        });

        // The five Luck items recount GROUP_FILTER_LUCK after their own change.
        checkButtonsLuck.add(buttonLuck1 = new UIButtonCheck(gam, true, false, false));
        buttonLuck1.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonLuck1);
                checkButtonGroupOfFilters(GROUP_FILTER_LUCK);
            }
        });

        checkButtonsLuck.add(buttonLuck2 = new UIButtonCheck(gam, true, false, false));
        buttonLuck2.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonLuck2);
                checkButtonGroupOfFilters(GROUP_FILTER_LUCK);
            }
        });

        checkButtonsLuck.add(buttonLuck3 = new UIButtonCheck(gam, true, false, false));
        buttonLuck3.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonLuck3);
                checkButtonGroupOfFilters(GROUP_FILTER_LUCK);
            }
        });

        checkButtonsLuck.add(buttonLuck4 = new UIButtonCheck(gam, true, false, false));
        buttonLuck4.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonLuck4);
                checkButtonGroupOfFilters(GROUP_FILTER_LUCK);
            }
        });

        checkButtonsLuck.add(buttonLuck5 = new UIButtonCheck(gam, true, false, false));
        buttonLuck5.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonLuck5);
                checkButtonGroupOfFilters(GROUP_FILTER_LUCK);
            }
        });

        // Difficulty, Decks and Time have three items each and follow the same pattern with their
        // own group constants.
        checkButtonsDifficulty.add(buttonDiff1 = new UIButtonCheck(gam, true, false, false));
        buttonDiff1.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonDiff1);
                checkButtonGroupOfFilters(GROUP_FILTER_DIFFICULTY);
            }
        });

        checkButtonsDifficulty.add(buttonDiff2 = new UIButtonCheck(gam, true, false, false));
        buttonDiff2.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonDiff2);
                checkButtonGroupOfFilters(GROUP_FILTER_DIFFICULTY);
            }
        });

        checkButtonsDifficulty.add(buttonDiff3 = new UIButtonCheck(gam, true, false, false));
        buttonDiff3.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonDiff3);
                checkButtonGroupOfFilters(GROUP_FILTER_DIFFICULTY);
            }
        });

        checkButtonsDecks.add(buttonDecks1 = new UIButtonCheck(gam, true, false, false));
        buttonDecks1.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonDecks1);
                checkButtonGroupOfFilters(GROUP_FILTER_DECKS);
            }
        });

        checkButtonsDecks.add(buttonDecks2 = new UIButtonCheck(gam, true, false, false));
        buttonDecks2.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonDecks2);
                checkButtonGroupOfFilters(GROUP_FILTER_DECKS);
            }
        });

        checkButtonsDecks.add(buttonDecks3 = new UIButtonCheck(gam, true, false, false));
        buttonDecks3.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonDecks3);
                checkButtonGroupOfFilters(GROUP_FILTER_DECKS);
            }
        });

        checkButtonsTime.add(buttonTime1 = new UIButtonCheck(gam, true, false, false));
        buttonTime1.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonTime1);
                checkButtonGroupOfFilters(GROUP_FILTER_TIME);
            }
        });

        checkButtonsTime.add(buttonTime2 = new UIButtonCheck(gam, true, false, false));
        buttonTime2.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonTime2);
                checkButtonGroupOfFilters(GROUP_FILTER_TIME);
            }
        });

        checkButtonsTime.add(buttonTime3 = new UIButtonCheck(gam, true, false, false));
        buttonTime3.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                doActionsButtonFilter(buttonTime3);
                checkButtonGroupOfFilters(GROUP_FILTER_TIME);
            }
        });

        // One row per item: the check button left in the first column, its label in the second
        // expanding to take the spare width. labelsType is indexed with the button index, so a
        // shorter label array would make Array.get throw for the missing index.
        for(int i = 0; i < checkButtonsType.size; i++) {
            tableType.add(checkButtonsType.get(i)).left();
            tableType.add(labelsType.get(i)).expandX().left().row();
        }
        for(int i = 0; i < checkButtonsWin.size; i++) {
            tableWin.add(checkButtonsWin.get(i)).left();
            tableWin.add(labelsWin.get(i)).expandX().left().row();
        }
        for(int i = 0; i < checkButtonsLuck.size; i++) {
            tableLuck.add(checkButtonsLuck.get(i)).left();
            tableLuck.add(labelsLuck.get(i)).expandX().left().row();
        }
        for(int i = 0; i < checkButtonsDifficulty.size; i++) {
            tableDifficulty.add(checkButtonsDifficulty.get(i)).left();
            tableDifficulty.add(labelsDifficulty.get(i)).expandX().left().row();
        }
        for(int i = 0; i < checkButtonsDecks.size; i++) {
            tableDecks.add(checkButtonsDecks.get(i)).left();
            tableDecks.add(labelsDecks.get(i)).expandX().left().row();
        }
        for(int i = 0; i < checkButtonsTime.size; i++) {
            tableTime.add(checkButtonsTime.get(i)).left();
            tableTime.add(labelsTime.get(i)).expandX().left().row();
        }

        // configureActors later switches this image between two skin drawables according to the
        // orientation it builds.
        separator = new Image(gam.skinUI, "separator1_25");

        // Runs last because it writes to every label created above.
        setTextLabels();
    }

    /**
     * Looks every text up in game.bundleStr by key each time it runs, so a later call shows
     * whatever strings the bundle holds at that moment; it changes no cell sizes or colors.
     */
    public void setTextLabels() {
        labelAll.setText(game.bundleStr.get("labelAll"));
        labelNone.setText(game.bundleStr.get("labelNone"));
        labelFavourites.setText(game.bundleStr.get("labelFavorites"));

        // The six group titles use keys that match their field names.
        labelTitleType .setText(game.bundleStr.get("labelTitleType"));
        labelTitleWin  .setText(game.bundleStr.get("labelTitleWin"));
        labelTitleLuck .setText(game.bundleStr.get("labelTitleLuck"));
        labelTitleDifficulty .setText(game.bundleStr.get("labelTitleDifficulty"));
        labelTitleDecks.setText(game.bundleStr.get("labelTitleDecks"));
        labelTitleTime .setText(game.bundleStr.get("labelTitleTime"));

        labelType1.setText(game.bundleStr.get("labelType_1"));
        labelType2.setText(game.bundleStr.get("labelType_2"));
        labelType3.setText(game.bundleStr.get("labelType_3"));
        labelType4.setText(game.bundleStr.get("labelType_4"));
        labelType5.setText(game.bundleStr.get("labelType_5"));
        labelType6.setText(game.bundleStr.get("labelType_6"));
        labelType7.setText(game.bundleStr.get("labelType_7"));
        labelType8.setText(game.bundleStr.get("labelType_8"));
        labelType9.setText(game.bundleStr.get("labelType_9"));
        labelType10.setText(game.bundleStr.get("labelType_10"));

        labelWin1.setText(game.bundleStr.get("labelWin_1"));
        labelWin2.setText(game.bundleStr.get("labelWin_2"));
        labelWin3.setText(game.bundleStr.get("labelWin_3"));
        labelWin4.setText(game.bundleStr.get("labelWin_4"));
        labelWin5.setText(game.bundleStr.get("labelWin_5"));

        labelLuck1.setText(game.bundleStr.get("labelLuck_1"));
        labelLuck2.setText(game.bundleStr.get("labelLuck_2"));
        labelLuck3.setText(game.bundleStr.get("labelLuck_3"));
        labelLuck4.setText(game.bundleStr.get("labelLuck_4"));
        labelLuck5.setText(game.bundleStr.get("labelLuck_5"));

        labelDiff1.setText(game.bundleStr.get("labelDifficulty_1"));
        labelDiff2.setText(game.bundleStr.get("labelDifficulty_2"));
        labelDiff3.setText(game.bundleStr.get("labelDifficulty_3"));

        labelDecks1.setText(game.bundleStr.get("labelDecks_1"));
        labelDecks2.setText(game.bundleStr.get("labelDecks_2"));
        labelDecks3.setText(game.bundleStr.get("labelDecks_3"));

        labelTime1.setText(game.bundleStr.get("labelTime_1"));
        labelTime2.setText(game.bundleStr.get("labelTime_2"));
        labelTime3.setText(game.bundleStr.get("labelTime_3"));
    }

    /**
     * Rebuilds the placement from scratch for the current ratio and records it in cfgLayout. It
     * only adds actors to cells; sizes and pads come from setUIElements, which reads cells back
     * with getCell and so relies on each actor being in the table this method put it in.
     */
    public void configureActors() {
        // Emptying this table and the four layout tables first means no cells from the previous
        // arrangement remain when the same actors are added again in new positions.
        clearChildren();
        tableHeader  .clear();
        tableColumn1 .clear();
        tableColumn2 .clear();
        tableColumn3 .clear();

        // The same ratio test as in setUIElements, so both methods always choose the same branch.
        // Float division never throws: hS of zero gives Infinity (landscape) when wS is positive,
        // or NaN when both are zero, which fails the test and goes portrait.
        float auxValForConfigLayout = game.actScr.wS / game.actScr.hS;
        float coefToChangeLayout = COEF_CHANGE_LAYOUT;

        if(auxValForConfigLayout > coefToChangeLayout) {
            //layout horizontal - doing in: > coefToChangeLayout
            cfgLayout = CFG_LAYOUT_LANDSCAPE;
            // Landscape uses the second skin drawable for the separator, which here stands between
            // the header column and the group columns.
            separator.setDrawable(game.skinUI, "separator1_25_v");

            //header: buttons and labels "All, None & Favourites"
            tableHeader.add(buttonAll).top().row();
            // expandY on None takes the header's spare height, pushing Favourites and its label to
            // the bottom of the header column.
            tableHeader.add(buttonNone).top().expandY().row();
            tableHeader.add(buttonFavourites).bottom().row();
            tableHeader.add(labelFavourites).bottom();

            // Three columns: Type alone in the first, Decks, Time and Difficulty in the second,
            // Win and Luck in the third. Each group is a title row of group button and title, then
            // its group table spanning both cells.
            tableColumn1.add(buttonGroupType);
            tableColumn1.add(labelTitleType).left().expandX().row();
            tableColumn1.add(tableType).fill().expand().colspan(2);

            tableColumn2.add(buttonGroupDecks);
            tableColumn2.add(labelTitleDecks).left().expandX().row();
            tableColumn2.add(tableDecks).fill().expand().colspan(2).row();
            tableColumn2.add(buttonGroupTime);
            tableColumn2.add(labelTitleTime).left().expandX().row();
            tableColumn2.add(tableTime).fill().expand().colspan(2).row();
            tableColumn2.add(buttonGroupDifficulty);
            tableColumn2.add(labelTitleDifficulty).left().expandX().row();
            tableColumn2.add(tableDifficulty).fill().colspan(2).expand();

            tableColumn3.add(buttonGroupWin);
            tableColumn3.add(labelTitleWin).left().expandX().row();
            tableColumn3.add(tableWin).fill().expand().colspan(2).row();
            tableColumn3.add(buttonGroupLuck);
            tableColumn3.add(labelTitleLuck).left().expandX().row();
            tableColumn3.add(tableLuck).fill().colspan(2).expand();

            // A single row of five cells: header, separator, then the three columns, which share
            // the spare space.
            this.add(tableHeader).fillY().expandY();
            this.add(separator).fillY().expandY();
            this.add(tableColumn1).fill().expand();
            this.add(tableColumn2).fill().expand();
            this.add(tableColumn3).fill().expand();
        }
        else {
            //layout vertical - doing in: <= coefToChangeLayout
            cfgLayout = CFG_LAYOUT_PORTRAIT;
            // Portrait returns to the drawable the constructor set, since the separator now lies
            // between the header row and the columns.
            separator.setDrawable(game.skinUI, "separator1_25");

            //header: buttons and labels "All, None & Favourites"
            tableHeader.add(buttonAll).left();
            // expandX on None fills the header row, so All and None stay left while Favourites and
            // its label sit at the right.
            tableHeader.add(buttonNone).left().expandX();
            tableHeader.add(buttonFavourites).right();
            tableHeader.add(labelFavourites).right();

            // Two columns: Type and Win in the first, Decks, Time, Difficulty and Luck in the
            // second, so Win and Luck move compared with landscape.
            tableColumn1.add(buttonGroupType);
            tableColumn1.add(labelTitleType).left().expandX().row();
            tableColumn1.add(tableType).fill().expand().colspan(2).row();
            tableColumn1.add(buttonGroupWin);
            tableColumn1.add(labelTitleWin).left().expandX().row();
            tableColumn1.add(tableWin).fill().expand().colspan(2);

            tableColumn2.add(buttonGroupDecks);
            tableColumn2.add(labelTitleDecks).left().expandX().row();
            tableColumn2.add(tableDecks).fill().expand().colspan(2).row();
            tableColumn2.add(buttonGroupTime);
            tableColumn2.add(labelTitleTime).left().expandX().row();
            tableColumn2.add(tableTime).fill().expand().colspan(2).row();
            tableColumn2.add(buttonGroupDifficulty);
            tableColumn2.add(labelTitleDifficulty).left().expandX().row();
            tableColumn2.add(tableDifficulty).fill().expand().colspan(2).row();
            tableColumn2.add(buttonGroupLuck);
            tableColumn2.add(labelTitleLuck).left().expandX().row();
            tableColumn2.add(tableLuck).fill().expand().colspan(2);

            // Header and separator each span the two cells of the row below and stretch across its
            // width.
            this.add(tableHeader).fillX().expandX().colspan(2).row();
            this.add(separator).fillX().expandX().colspan(2).row();
            this.add(tableColumn1).fill().expand();
            this.add(tableColumn2).fill().expand();
        }
    }

    //-------------------------------------------------------------------------------------
    //Button: button with a filter type
    //-------------------------------------------------------------------------------------
    public void doActionsButtonFilter(UIButtonCheck button) {
            // Shared by Favourites, the group buttons and every item button: it calls
            // changeState(true, true) on the clicked button and then rebuilds with
            // createTableGamesToShow(true), so each click takes effect at once without a separate
            // apply step.
            button.changeState(true, true);

            //automatic apply filters
            game.scrMenu.menuGames.listGamesAndFilters.createTableGamesToShow(true);
    }

    //-------------------------------------------------------------------------------------
    //All filters type
    //-------------------------------------------------------------------------------------
    public void setEnableAllGroupsOfFilters(boolean bValue) {
        //if button is checked, uncheck.
        if(buttonFavourites.isChecked()) {
            // Favourites is turned off for both true and false and is not turned back on later.
            buttonFavourites.changeState(false, true);
        }

        //group button state: 0 = unchecked, 1 = checked
        //Type
        if((bValue && buttonGroupType.state!= 1) || (!bValue && buttonGroupType.state!= 0) ) {
            // A group is touched only when its state differs from the target, so a partly checked
            // group (state 2) always goes to full on or full off. Example: All with Win at 2 sets
            // Win to 1 and passes true down, which flips only the Win items still unchecked.
            buttonGroupType.setState(bValue ? 1 : 0, true);

            // Groups already at the target are skipped together with their items, which relies on
            // checkButtonGroupOfFilters having kept state 1 meaning every item checked and state 0
            // meaning none.
            setEnableGroupOfFilters(GROUP_FILTER_TYPE, bValue);
        }

        //Win
        if((bValue && buttonGroupWin.state!= 1) || (!bValue && buttonGroupWin.state!= 0) ) {
            buttonGroupWin.setState(bValue ? 1 : 0, true);

            setEnableGroupOfFilters(GROUP_FILTER_WIN, bValue);
        }

        //Luck
        if((bValue && buttonGroupLuck.state!= 1) || (!bValue && buttonGroupLuck.state!= 0) ) {
            buttonGroupLuck.setState(bValue ? 1 : 0, true);

            setEnableGroupOfFilters(GROUP_FILTER_LUCK, bValue);
        }

        //Difficulty
        if((bValue && buttonGroupDifficulty.state!= 1) || (!bValue && buttonGroupDifficulty.state!= 0) ) {
            buttonGroupDifficulty.setState(bValue ? 1 : 0, true);

            setEnableGroupOfFilters(GROUP_FILTER_DIFFICULTY, bValue);
        }

        //Decks
        if((bValue && buttonGroupDecks.state!= 1) || (!bValue && buttonGroupDecks.state!= 0) ) {
            buttonGroupDecks.setState(bValue ? 1 : 0, true);

            setEnableGroupOfFilters(GROUP_FILTER_DECKS, bValue);
        }

        //Time
        if((bValue && buttonGroupTime.state!= 1) || (!bValue && buttonGroupTime.state!= 0) ) {
            buttonGroupTime.setState(bValue ? 1 : 0, true);

            setEnableGroupOfFilters(GROUP_FILTER_TIME, bValue);
        }
    }

    //-------------------------------------------------------------------------------------
    //Filter type: type group filter (all checkbox to be enable or disable)
    //-------------------------------------------------------------------------------------
    public void setEnableGroupOfFilters(int type, boolean bValue) {
        // No default branch: an unknown type leaves every button as it is.
        switch(type) {
            case GROUP_FILTER_TYPE:
                for(int i = 0; i < checkButtonsType.size; i++) {
                    // Only items whose checked state differs from bValue get changeState(false,
                    // true), the same call used above to turn Favourites off; items already
                    // matching are left alone. Example: Decks items checked, unchecked, checked
                    // with bValue true touches only the second item.
                    if(checkButtonsType.get(i).isChecked() != bValue) {
                        checkButtonsType.get(i).changeState(false, true);
                    }
                }
            break;

            case GROUP_FILTER_WIN:
                for(int i = 0; i < checkButtonsWin.size; i++) {
                    if(checkButtonsWin.get(i).isChecked() != bValue) {
                        checkButtonsWin.get(i).changeState(false, true);
                    }
                }
            break;

            case GROUP_FILTER_LUCK:
                for(int i = 0; i < checkButtonsLuck.size; i++) {
                    if(checkButtonsLuck.get(i).isChecked() != bValue) {
                        checkButtonsLuck.get(i).changeState(false, true);
                    }
                }
            break;

            case GROUP_FILTER_DIFFICULTY:
                for(int i = 0; i < checkButtonsDifficulty.size; i++) {
                    if(checkButtonsDifficulty.get(i).isChecked() != bValue) {
                        checkButtonsDifficulty.get(i).changeState(false, true);
                    }
                }
                break;

            case GROUP_FILTER_DECKS:
                for(int i = 0; i < checkButtonsDecks.size; i++) {
                    if(checkButtonsDecks.get(i).isChecked() != bValue) {
                        checkButtonsDecks.get(i).changeState(false, true);
                    }
                }
                break;

            case GROUP_FILTER_TIME:
                for(int i = 0; i < checkButtonsTime.size; i++) {
                    if(checkButtonsTime.get(i).isChecked() != bValue) {
                        checkButtonsTime.get(i).changeState(false, true);
                    }
                }
            break;

        }
    }

    //-------------------------------------------------------------------------------------
    //Check buttons for each group type
    //-------------------------------------------------------------------------------------
    public void checkButtonGroupOfFilters(int type) {
        // For an unknown type buttonGroup stays null and both counts stay zero; the null checks at
        // the end then stop every state update.
        UIButtonCheck buttonGroup = null;
        int totalItems = 0;
        int totalItemsChecked = 0;

        // Each case points buttonGroup at its group button and counts checked items across that
        // group's whole array.
        switch(type) {
            case GROUP_FILTER_TYPE:
                buttonGroup = buttonGroupType;
                totalItems = checkButtonsType.size;
                for(int i = 0; i < totalItems; i++) {
                    if(checkButtonsType.get(i).isChecked()) {
                        totalItemsChecked++;
                    }
                }
            break;

            case GROUP_FILTER_WIN:
                buttonGroup = buttonGroupWin;
                totalItems = checkButtonsWin.size;
                for(int i = 0; i < totalItems; i++) {
                    if(checkButtonsWin.get(i).isChecked()) {
                        totalItemsChecked++;
                    }
                }
            break;

            case GROUP_FILTER_LUCK:
                buttonGroup = buttonGroupLuck;
                totalItems = checkButtonsLuck.size;
                for(int i = 0; i < totalItems; i++) {
                    if(checkButtonsLuck.get(i).isChecked()) {
                        totalItemsChecked++;
                    }
                }
            break;

            case GROUP_FILTER_DIFFICULTY:
                buttonGroup = buttonGroupDifficulty;
                totalItems = checkButtonsDifficulty.size;
                for(int i = 0; i < totalItems; i++) {
                    if(checkButtonsDifficulty.get(i).isChecked()) {
                        totalItemsChecked++;
                    }
                }
                break;

            case GROUP_FILTER_DECKS:
                buttonGroup = buttonGroupDecks;
                totalItems = checkButtonsDecks.size;
                for(int i = 0; i < totalItems; i++) {
                    if(checkButtonsDecks.get(i).isChecked()) {
                        totalItemsChecked++;
                    }
                }
                break;

            case GROUP_FILTER_TIME:
                buttonGroup = buttonGroupTime;
                totalItems = checkButtonsTime.size;
                for(int i = 0; i < totalItems; i++) {
                    if(checkButtonsTime.get(i).isChecked()) {
                        totalItemsChecked++;
                    }
                }
            break;
        }

        //update group button state: 0 = unchecked, 1 = checked, 2 = partially checked
        if(totalItemsChecked == 0 && buttonGroup!= null && buttonGroup.state != 0) {
            // The zero test comes first, and each branch skips setState when the button already
            // shows that state. Example: Win with 5 items and 2 checked fails the first two tests
            // and gets state 2; checking the other 3 later gives 5 of 5 and state 1.
            buttonGroup.setState(0, true);
        }
        else if(totalItemsChecked == totalItems && buttonGroup!= null && buttonGroup.state != 1) {
            buttonGroup.setState(1, true);
        }
        else if(totalItemsChecked > 0 && totalItemsChecked < totalItems && buttonGroup!= null && buttonGroup.state != 2) {
            buttonGroup.setState(2, true);
        }
    }

    /**
     * maxWidthMainTable caps the width and maxHeightMainTable caps the height. If the orientation
     * changed, the layout is rebuilt first; then every cell size, pad and font scale is set again.
     */
    public void setUIElements(float maxWidthMainTable, float maxHeightMainTable) {
        // wS and hS come from game.actScr, the same source configureActors uses for its ratio, so
        // the two orientation decisions agree.
        float wtmp = game.actScr.wS;
        float htmp = game.actScr.hS;
        float sizeRef = game.sizeRef;
        float fontScale = game.fontScale;

        // Check button size follows sizeRef: with sizeRef 80, buttonSize is 44 and item cells get
        // 10 padding above and below and 20 left and right.
        float buttonSize = 0.55f*sizeRef;

        float auxValForConfigLayout = wtmp / htmp;
        float coefToChangeLayout = COEF_CHANGE_LAYOUT;

        //configure actors again?
        if((auxValForConfigLayout > coefToChangeLayout && cfgLayout != CFG_LAYOUT_LANDSCAPE) || (!(auxValForConfigLayout > coefToChangeLayout)  && cfgLayout != CFG_LAYOUT_PORTRAIT) ) {
            // Runs when the stored arrangement does not match the current ratio, and always on the
            // first call because cfgLayout starts at NONE. It must run before the getCell calls
            // below, because getCell returns null for an actor not in that table.
            configureActors();
        }

        // The header cell is found on this table itself, so tableHeader has to be placed by
        // configureActors beforehand, in either orientation.
        getCell(tableHeader).pad(0.25f*sizeRef);

        //tableType: elements
        buttonGroupType.setUIElements();
        // Item cells are found in the group tables the constructor filled; configureActors never
        // clears those tables, so these lookups work in both orientations.
        for(int i = 0; i < checkButtonsType.size; i++) {
            // Size and pad are set on the cell, not on the button; UIButtonCheck.setUIElements
            // then adjusts the button itself.
            tableType.getCell(checkButtonsType.get(i)).size(buttonSize).pad(0.125f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.25f*sizeRef);
            checkButtonsType.get(i).setUIElements();
            labelsType.get(i).setFontScale(0.9f*fontScale);
        }

        //tableWin: elements
        buttonGroupWin.setUIElements();
        for(int i = 0; i < checkButtonsWin.size; i++) {
            tableWin.getCell(checkButtonsWin.get(i)).size(buttonSize).pad(0.125f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.25f*sizeRef);
            checkButtonsWin.get(i).setUIElements();
            labelsWin.get(i).setFontScale(0.9f*fontScale);
        }

        //tableLuck: elements
        buttonGroupLuck.setUIElements();
        for(int i = 0; i < checkButtonsLuck.size; i++) {
            tableLuck.getCell(checkButtonsLuck.get(i)).size(buttonSize).pad(0.125f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.25f*sizeRef);
            checkButtonsLuck.get(i).setUIElements();
            labelsLuck.get(i).setFontScale(0.9f*fontScale);
        }

        //tableDifficulty: elements
        buttonGroupDifficulty.setUIElements();
        for(int i = 0; i < checkButtonsDifficulty.size; i++) {
            tableDifficulty.getCell(checkButtonsDifficulty.get(i)).size(buttonSize).pad(0.125f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.25f*sizeRef);
            checkButtonsDifficulty.get(i).setUIElements();
            labelsDifficulty.get(i).setFontScale(0.9f*fontScale);
        }

        //tableDecks: elements
        buttonGroupDecks.setUIElements();
        for(int i = 0; i < checkButtonsDecks.size; i++) {
            tableDecks.getCell(checkButtonsDecks.get(i)).size(buttonSize).pad(0.125f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.25f*sizeRef);
            checkButtonsDecks.get(i).setUIElements();
            labelsDecks.get(i).setFontScale(0.9f*fontScale);
        }

        //tableTime: elements
        buttonGroupTime.setUIElements();
        for(int i = 0; i < checkButtonsTime.size; i++) {
            tableTime.getCell(checkButtonsTime.get(i)).size(buttonSize).pad(0.125f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.25f*sizeRef);
            checkButtonsTime.get(i).setUIElements();
            labelsTime.get(i).setFontScale(0.9f*fontScale);
        }

        // Repeats the ratio test so the lookups below target the cells configureActors built for
        // this orientation; titles and group buttons sit in different column tables per layout,
        // for example Win in the third column here and the first in portrait.
        if(auxValForConfigLayout > coefToChangeLayout) {
            //horizontal - layout  - buttons All & None: up (vertical)
            widthMainTable = Math.min(maxWidthMainTable, 20.0f*sizeRef);
            // widthMainTable, set just above, is capped at 20 sizeRef in landscape: with sizeRef
            // 80 and maxWidthMainTable 1800 it becomes 1600. All and None get square cells of one
            // sizeRef.
            tableHeader.getCell(buttonAll) .size(sizeRef, sizeRef).pad(0.25f*sizeRef);
            tableHeader.getCell(buttonNone).size(sizeRef, sizeRef).pad(0.25f*sizeRef);
            tableHeader.getCell(buttonFavourites).size(buttonSize).pad(0.25f*sizeRef, 0.25f*sizeRef, 0.25f*sizeRef, 0.25f*sizeRef);
            buttonFavourites.setUIElements();
            labelFavourites.setFontScale(0.9f*fontScale);

            tableColumn1.getCell(labelTitleType).pad(0.25f*sizeRef, 0.4f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(labelTitleDecks).pad(0.25f*sizeRef, 0.4f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(labelTitleTime).pad(0.25f*sizeRef, 0.4f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(labelTitleDifficulty).pad(0.25f*sizeRef, 0.4f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn3.getCell(labelTitleWin).pad(0.25f*sizeRef, 0.4f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn3.getCell(labelTitleLuck).pad(0.25f*sizeRef, 0.4f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);

            // Title fonts are scaled through labelsTitles, which holds all six titles whichever
            // column they are in.
            for(int i = 0; i < labelsTitles.size; i++) {
                labelsTitles.get(i).setFontScale(0.9f*fontScale);
            }

            //button groups
            tableColumn1.getCell(buttonGroupType)      .size(buttonSize).pad(0.25f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn2.getCell(buttonGroupDecks)     .size(buttonSize).pad(0.25f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn2.getCell(buttonGroupTime)      .size(buttonSize).pad(0.25f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn2.getCell(buttonGroupDifficulty).size(buttonSize).pad(0.25f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn3.getCell(buttonGroupWin)       .size(buttonSize).pad(0.25f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn3.getCell(buttonGroupLuck)      .size(buttonSize).pad(0.25f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef, 0.0f);

            //tables
            tableColumn1.getCell(tableType)      .pad(0.0f, 0.25f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef);
            // Inner group tables in the middle column get no bottom pad except the last one,
            // Difficulty, which closes the column with 0.25 sizeRef.
            tableColumn2.getCell(tableDecks)     .pad(0.0f, 0.125f*sizeRef, 0.0f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(tableTime)      .pad(0.0f, 0.125f*sizeRef, 0.0f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(tableDifficulty).pad(0.0f, 0.125f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef);
            tableColumn3.getCell(tableWin)       .pad(0.0f, 0.125f*sizeRef, 0.0f*sizeRef, 0.25f*sizeRef);
            tableColumn3.getCell(tableLuck)      .pad(0.0f, 0.125f*sizeRef, 0.25f*sizeRef, 0.25f*sizeRef);

            // The separator stands between header and columns here, so its thickness is a width:
            // 0.03 sizeRef, 2.4 with sizeRef 80.
            getCell(separator).width(0.03f*sizeRef);
        }
        else {
            //vertical - layout - buttons All & None: left (horizontal)
            widthMainTable = Math.min(maxWidthMainTable, 12.0f*sizeRef);
            // widthMainTable, set just above, is capped at 12 sizeRef in portrait (960 with
            // sizeRef 80), narrower than the landscape cap because there are two columns instead
            // of three.
            tableHeader.getCell(buttonAll).size(sizeRef, sizeRef).pad(0.25f*sizeRef);
            tableHeader.getCell(buttonNone).size(sizeRef, sizeRef).pad(0.25f*sizeRef, 0.25f*sizeRef, 0.25f*sizeRef, 0.25f*sizeRef);
            tableHeader.getCell(buttonFavourites).size(buttonSize).pad(0.125f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.25f*sizeRef);
            // Only this layout pads the Favourites label, which ends the header row at its right
            // edge.
            tableHeader.getCell(labelFavourites).padRight(0.25f*sizeRef);

            buttonFavourites.setUIElements();
            labelFavourites.setFontScale(0.9f*fontScale);

            // The first title in each column gets a larger top pad (0.4 sizeRef) to clear the
            // separator above; the titles after it use 0.25.
            tableColumn1.getCell(labelTitleType).pad(0.4f*sizeRef, 0.4f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn1.getCell(labelTitleWin) .pad(0.25f*sizeRef, 0.4f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(labelTitleDecks).pad(0.40f*sizeRef, 0.275f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(labelTitleTime).pad(0.25f*sizeRef, 0.275f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(labelTitleDifficulty).pad(0.25f*sizeRef, 0.275f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(labelTitleLuck).pad(0.25f*sizeRef, 0.275f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef);

            for(int i = 0; i < labelsTitles.size; i++) {
                labelsTitles.get(i).setFontScale(0.9f*fontScale);
            }

            //button groups
            tableColumn1.getCell(buttonGroupType)      .size(buttonSize).pad(0.4f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn1.getCell(buttonGroupWin)       .size(buttonSize).pad(0.25f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn2.getCell(buttonGroupDecks)     .size(buttonSize).pad(0.40f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn2.getCell(buttonGroupTime)      .size(buttonSize).pad(0.25f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn2.getCell(buttonGroupDifficulty).size(buttonSize).pad(0.25f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef, 0.0f);
            tableColumn2.getCell(buttonGroupLuck)      .size(buttonSize).pad(0.25f*sizeRef, 0.125f*sizeRef, 0.125f*sizeRef, 0.0f);

            //tables
            tableColumn1.getCell(tableType).pad(0.0f, 0.25f*sizeRef, 0.0f, 0.125f*sizeRef);
            tableColumn1.getCell(tableWin) .pad(0.0f, 0.25f*sizeRef, 0.25f*sizeRef, 0.125f*sizeRef);
            tableColumn2.getCell(tableDecks) .pad(0.0f, 0.125f*sizeRef, 0.0f, 0.25f*sizeRef);
            tableColumn2.getCell(tableTime) .pad(0.0f, 0.125f*sizeRef, 0.0f, 0.25f*sizeRef);
            tableColumn2.getCell(tableDifficulty).pad(0.0f, 0.125f*sizeRef, 0.0f, 0.25f*sizeRef);
            tableColumn2.getCell(tableLuck).pad(0.0f, 0.125f*sizeRef, 0.25f*sizeRef, 0.25f*sizeRef);

            // Here the separator lies between the header row and the columns, so its thickness is
            // a height.
            getCell(separator).height(0.03f*sizeRef);
        }

        // pack sizes this table to its preferred size with the cell settings above, and getHeight
        // then feeds the height cap below. Width is not taken from pack: setBounds uses
        // widthMainTable minus the parent's padX, so 1600 with padX 40 gives a final width of
        // 1560.
        pack();
        // The packed height plus the parent's vertical padding is capped by maxHeightMainTable.
        // Both stored sizes include the parent padding, and setBounds takes it off again. Example:
        // preferred height 600, padY 40 and maxHeightMainTable 800 give heightMainTable 640 and a
        // final height of 600.
        heightMainTable = Math.min(maxHeightMainTable, getHeight() + parentTable.getPadY());

        //Size table and set Position
        setBounds(parentTable.getPadLeft(), parentTable.getPadBottom(), (widthMainTable - parentTable.getPadX()), (heightMainTable - parentTable.getPadY()));
    }

}
