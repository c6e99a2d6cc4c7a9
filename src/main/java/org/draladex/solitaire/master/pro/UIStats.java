/*
 * Builds a statistics panel that switches between figures for the selected game and totals over
 * every game in Sol_DB.games, all read through game.jsonManager. Two toggle buttons pick the view.
 * Each switch updates the window title, the remove-button icons, the value labels and the layout,
 * and the totals are recomputed only when isGeneralStatsUpdated is false. Two remove buttons act
 * only on a long press: they discard saved in-progress games, stored statistics or both, and then
 * recompute. setUIElements must run after any size or screen change; it rebuilds the arrangement
 * when the aspect ratio crosses 1, sizes everything from game.sizeRef and places the selection
 * mask.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * A Table with a button column or row, a separator and a scroll pane holding five sections of
 * name/value rows. The figures shown live in the int fields below, and the setLabelsWith...
 * methods push them into the value labels.
 */
public class UIStats extends Table{
    public static final boolean DEVELOP = false;
    /**
     * Aspect-ratio threshold: width/height above it gives the landscape arrangement in
     * configureActors. setUIElements tests the same boundary with a literal 1. If only this value
     * changed, the two tests would disagree and configureActors would run on every setUIElements
     * call.
     */
    public static final float COEF_CHANGE_LAYOUT = 1.f;

    /**
     * Which view is showing. It is NONE until a toggle is pressed. selectRemoveIcons and
     * relocateMask treat NONE like the general view, and the long-press and hint handlers do
     * nothing for it.
     */
    public static final int TYPE_STATS_NONE = 0;
    public static final int TYPE_STATS_INDIVIDUAL = 1;
    public static final int TYPE_STATS_GENERAL = 2;
    int type = TYPE_STATS_NONE;
    
    public static final int CFG_LAYOUT_NONE = 0;
    public static final int CFG_LAYOUT_LANDSCAPE = 1;
    public static final int CFG_LAYOUT_PORTRAIT = 2;
    /**
     * Arrangement last built by configureActors. Its starting value NONE matches neither test in
     * setUIElements, so the first call always builds the layout.
     */
    int cfgLayout = CFG_LAYOUT_NONE;

    SolitaireMaster game;
    /**
     * parentTable is read only for its padding in setUIElements and must be assigned before that
     * runs. mainTable is the scrolled content, and tableButtons holds the two view toggles plus
     * the selection mask.
     */
    Table parentTable, mainTable, tableButtons, tableRemoveButtons;
    ScrollPane scrollPane;
    Table tableGames, tableTimes, tableStreaks, tableScores, tableMoves;

    MyButton buttonStatsIndividual;    
    MyButton buttonStatsGeneral;

    // Remove buttons listeners and actors
    boolean isLongPressed;
    /**
     * Shared by both remove buttons; longPress tells them apart by comparing the actor it
     * receives.
     */
    ActorGestureListener removeGestureListener;
    MyButton buttonRemoveStats;
    /**
     * The One styles are taken from the skin-built buttons, so switching back restores them
     * exactly. The All styles carry only an up drawable. selectRemoveIcons swaps between the two.
     */
    Button.ButtonStyle buttonRemoveStatsStyleOne, buttonRemoveStatsStyleAll;
    MyButton buttonRemoveGames;
    Button.ButtonStyle buttonRemoveGamesStyleOne, buttonRemoveGamesStyleAll;

    // Selection mask and separator
    Image selectMask;
    /**
     * Line between the buttons and the scroll pane. Its drawable, and whether it gets a width or a
     * height, depend on the arrangement.
     */
    Image separator;

    Label labelTitleGames;    
    Label labelTitleTimes;
    Label labelTitleStreaks;
    Label labelTitleScores;
    Label labelTitleMoves;

    Label lblGamesPlayed;
    Label lblGamesPlayedValue;
    Label lblGamesWon;
    Label lblGamesWonValue;
    Label lblGamesWonWithoutUndo;
    Label lblGamesWonWithoutUndoValue;
    Label lblGamesLost;
    Label lblGamesLostValue;
    Label lblGamesPercentWon;
    Label lblGamesPercentWonValue;
    Label lblTimeTotal;    
    Label lblTimeTotalValue;
    Label lblTimeAverage;    
    Label lblTimeAverageValue;
    Label lblTimeAverageWon;
    Label lblTimeAverageWonValue;
    Label lblTimeBestWon;
    Label lblTimeBestWonValue;
    Label lblTimeWorstWon;
    Label lblTimeWorstWonValue;
    Label lblStreakCurrent;
    Label lblStreakCurrentValue;
    Label lblStreakWon;
    Label lblStreakWonValue;
    Label lblStreakLost;
    Label lblStreakLostValue;
    Label lblScoreTotal;
    Label lblScoreTotalValue;
    Label lblScoreAverage;
    Label lblScoreAverageValue;
    Label lblScoreBest;
    Label lblScoreBestValue;
    Label lblMovesBestWon;
    Label lblMovesBestWonValue;
    Label lblMovesWorstWon;
    Label lblMovesWorstWonValue;

    /**
     * Each array lists name/value label pairs in row order. setUIElements walks them to pad every
     * cell and apply the font scale, so a new label must be added both to its table and to its
     * array, or getCell will not find it.
     */
    Array <Label> labelsGameArray = new Array <Label>();
    Array <Label> labelsTimeArray = new Array <Label>();
    Array <Label> labelsStreakArray = new Array <Label>();
    Array <Label> labelsScoreArray = new Array <Label>();
    Array <Label> labelsMovesArray = new Array <Label>();

    /**
     * One separator per gap between rows: the five game rows need four, the five time rows four,
     * the three streak rows two, the three score rows two and the two move rows one.
     */
    Array <Image> separatorsGame = new Array <Image>();
    Array <Image> separatorsTime = new Array <Image>();
    Array <Image> separatorsStreak = new Array <Image>();
    Array <Image> separatorsScore = new Array <Image>();
    Array <Image> separatorsMoves = new Array <Image>();

    /**
     * Last record fetched from jsonManager. setTextLabels writes the current-streak value only
     * when this is non-null.
     */
    RecGameStatistics gameStats;
    // Individual Stats
    int gamesPlayed;
    int gamesWon;
    int gamesWonWithoutUndo;
    int gamesLost;
    int gamesPercentWon;
    int timeTotal;
    int timeAverage;
    int timeAverageWon;
    int timeBestWon;
    /**
     * Holds the record's timeWorstWon, the longest winning time.
     */
    int timeLongestWin;
    /**
     * Signed value: positive is a run of wins, zero or negative a run of losses shown as its
     * absolute value. updateGeneralStatsGameWon also overwrites it.
     */
    int streakCurrent;
    int streakLongestWon;
    int streakLongestLost;
    int scoreTotal;
    int scoreAverage;
    int scoreBest;
    int movesBestWon;
    int movesWorstWon;
    // All Games Stats    
    int gamesPlayedAll;
    int gamesWonAll;
    int gamesWonWithoutUndoAll;
    int gamesLostAll;
    int gamesPercentWonAll;
    int timeTotalAll;
    /**
     * Kept apart from timeTotalAll so the average winning time divides only won time by won games.
     */
    int timeTotalWonAll;
    int timeAverageAll;
    int timeAverageWonAll;
    int timeBestWonAll;
    int timeWorstWonAll;
    int streakLongestWonAll;
    int streakLongestLostAll;
    int scoreTotalAll;    
    int scoreAverageAll;
    int scoreBestAll;
    int movesBestWonAll;
    int movesWorstWonAll;

    /**
     * Set false after a per-game deletion so the totals are recomputed lazily the next time the
     * general view is chosen; calculateGeneralStats sets it back to true.
     */
    boolean isGeneralStatsUpdated;

    /**
     * Size last applied by setUIElements. The toggle listeners reuse it to re-run the layout
     * without being given a new size.
     */
    float widthMainTable, heightMainTable;


    /**
     * Builds every actor and fills the five tables, then computes the totals across all games,
     * which also writes general values into the labels. The panel has no size until setUIElements
     * runs.
     */
    public UIStats (SolitaireMaster game) {
        isGeneralStatsUpdated = false;

        this.game = game;

        mainTable = new Table();

        tableButtons = new Table();

        tableRemoveButtons = new Table();

        scrollPane = new ScrollPane(mainTable, game.skinUI, "scrollpane_no_bg");
        // Only vertical scrolling is allowed, so the sections always take the pane's width.
        scrollPane.setScrollingDisabled(true, false);

        tableGames = new Table();
        tableGames.setBackground(game.skinUI.getDrawable("background_menu_light"));

        tableTimes = new Table();
        tableTimes.setBackground(game.skinUI.getDrawable("background_menu_light"));

        tableStreaks = new Table();
        tableStreaks.setBackground(game.skinUI.getDrawable("background_menu_light"));

        tableScores = new Table();
        tableScores.setBackground(game.skinUI.getDrawable("background_menu_light"));

        tableMoves = new Table();
        tableMoves.setBackground(game.skinUI.getDrawable("background_menu_light"));

        buttonStatsIndividual = new MyButton(game.skinUI, "btn_stats_one");
        buttonStatsIndividual.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // A press on the view already showing is ignored, which avoids a sound and a
                // redundant relayout. Per-game values are not recalculated here, so the labels
                // show whatever calculateIndividualStats last produced.
                if (type != TYPE_STATS_INDIVIDUAL) {
                    if (game.optSounds) {
                      game.resources.sound_submenu.play();
                    }
                    game.winFloat.labelTitle.setText(game.bundleStr.format("Statistics_Title", Sol_DB.games[game.gameSelected].name));
                    setTypeOfStats(TYPE_STATS_INDIVIDUAL);
                    selectRemoveIcons();
                    setLabelsWithIndividualValues();
                    // Re-run with the stored size so the mask moves to the pressed button and the
                    // scroll position is kept.
                    setUIElements(widthMainTable, heightMainTable);
                }
            }
        });

        buttonStatsGeneral = new MyButton(game.skinUI, "btn_stats_all");
        buttonStatsGeneral.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (type != TYPE_STATS_GENERAL) {
                    if (game.optSounds) {
                      game.resources.sound_submenu.play();
                    }
                    game.winFloat.labelTitle.setText(game.bundleStr.get("Statistics_General_Title"));
                    setTypeOfStats(TYPE_STATS_GENERAL);
                    selectRemoveIcons();
                    // Totals are rebuilt only when a per-game deletion marked them stale.
                    // Otherwise the running totals kept by the two update methods are shown.
                    if (!isGeneralStatsUpdated) {
                        calculateGeneralStats();
                    }
                    setLabelsWithGeneralValues();
                    setUIElements(widthMainTable, heightMainTable);
                }
            }
        });

        // The arguments are the half tap square size, the tap interval, the long-press delay in
        // seconds (3 here) and the fling delay. setUIElements later rescales the tap square to the
        // reference size.
        removeGestureListener = new ActorGestureListener(20, .4f, 3, Integer.MAX_VALUE) {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The super call keeps the gesture detector's tracking. The flag is cleared so
                // each press starts out counted as a short tap.
                super.touchDown(event, x, y, pointer, button);
                isLongPressed = false;
            }

            @Override
            public boolean longPress(Actor actor, float x, float y) {
                // Acts only while the button still reports being pressed; otherwise nothing is
                // deleted and false is returned.
                if (!((Button)actor).isPressed()) {
                   return false;
                }
                // Set before any deletion so the ChangeListener that fires on release skips its
                // hint toast.
                isLongPressed = true;
                if (actor == buttonRemoveStats) {
                    if (game.optSounds) {
                      game.resources.sound_delete.play();
                    }            

                   // Delete particular statistics of selected game
                   if (type == TYPE_STATS_INDIVIDUAL) {
                       // First the saved in-progress game is discarded, which also updates its
                       // stored statistics, and then the stored record is deleted. The recount
                       // runs if either step removed something.
                       boolean stateDeleted = deleteGameStarted(Sol_DB.games[game.gameSelected].nameNoSpc);
                       boolean statsDeleted = deleteGameStatistics(Sol_DB.games[game.gameSelected].nameNoSpc);
                       if (stateDeleted || statsDeleted) {
                           calculateIndividualStats();
                           // Only this game changed, so the totals are only flagged stale here and
                           // recomputed later.
                           isGeneralStatsUpdated = false;
                           game.scrMenu.menuGames.gameStats.calculateStats();
                       }

                       // The toast appears whether or not anything was removed.
                       game.toast.show (game.bundleStr.format
                           ("removedStats1", Sol_DB.games[game.gameSelected].name), 0, false);
                   }

                   // Delete general statistics for all games
                   else if (type == TYPE_STATS_GENERAL) {
                       // Both helpers visit every game and return true if anything was found.
                       boolean stateDeleted = deleteAllGamesStarted();
                       boolean statsDeleted = deleteAllGamesStatistics();
                       if (stateDeleted || statsDeleted) {
                           // Per-game values are recomputed before the totals on purpose.
                           // calculateGeneralStats runs last and leaves general values in the
                           // labels, which is the view being shown.
                           calculateIndividualStats();
                           calculateGeneralStats();
                           game.scrMenu.menuGames.gameStats.calculateStats();
                       }

                       game.toast.show (game.bundleStr.format
                           ("removedStatsAll", Sol_DB.games[game.gameSelected].name), 0, false);
                   }
               }

               else if (actor == buttonRemoveGames) {
                   if (game.optSounds) {
                      game.resources.sound_delete.play();
                   }

                    // Delete started game of selected game
                    if (type == TYPE_STATS_INDIVIDUAL) {
                        boolean stateDeleted = deleteGameStarted(Sol_DB.games[game.gameSelected].nameNoSpc);
                        if (stateDeleted) {
                            calculateIndividualStats();
                            isGeneralStatsUpdated = false;
                            game.scrMenu.menuGames.gameStats.calculateStats();
                        }
                        game.toast.show (game.bundleStr.format
                           ("removedGame1", Sol_DB.games[game.gameSelected].name), 0, false);
                    }

                    // Delete started games for all games
                    else if (type == TYPE_STATS_GENERAL) {
                        boolean stateDeleted = deleteAllGamesStarted();
                        if (stateDeleted) {
                            calculateIndividualStats();
                            calculateGeneralStats();
                            game.scrMenu.menuGames.gameStats.calculateStats();
                        }
                        game.toast.show (game.bundleStr.format
                           ("removedGamesAll", Sol_DB.games[game.gameSelected].name), 0, false);
                    }
                }
                // Reports the long press as handled. The release still fires the button's
                // ChangeListener, which checks isLongPressed.
                return true;
            }
        };

        buttonRemoveStats = new MyButton(game.skinUI, "btn_remove_stats_1");
        buttonRemoveStatsStyleOne = buttonRemoveStats.getStyle();
        buttonRemoveStatsStyleAll = new Button.ButtonStyle(game.skinUI.getDrawable("btn_remove_stats_all"), null, null);

        buttonRemoveStats.addListener(removeGestureListener);
        buttonRemoveStats.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // A plain tap only shows a toast explaining that a long press is needed.
                // isLongPressed is true when the release follows a long press that already did the
                // work.
                if (!isLongPressed) {
                    if(type == TYPE_STATS_INDIVIDUAL) {
                        game.toast.show (game.bundleStr.format("removeStats1LongPress", Sol_DB.games[game.gameSelected].name), 0, false);
                    }
                    else if (type == TYPE_STATS_GENERAL) {
                        game.toast.show (game.bundleStr.get("removeStatsAllLongPress"), 0, false);
                    }
                }
            }
        });

        buttonRemoveGames = new MyButton(game.skinUI, "btn_remove_games_1");
        buttonRemoveGamesStyleOne = buttonRemoveGames.getStyle();
        buttonRemoveGamesStyleAll = new Button.ButtonStyle(game.skinUI.getDrawable("btn_remove_games_all"), null, null);

        buttonRemoveGames.addListener(removeGestureListener);
        buttonRemoveGames.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Same tap-versus-long-press split as the stats button, with hint texts about
                // saved games.
                if (type == TYPE_STATS_INDIVIDUAL) {
                    if (!isLongPressed) {
                        game.toast.show (game.bundleStr.format("removeGame1LongPress", Sol_DB.games[game.gameSelected].name), 0, false);
                    }
                }
                else if (type == TYPE_STATS_GENERAL) {
                    if (!isLongPressed) {
                        game.toast.show (game.bundleStr.get("removeGamesAllLongPress"), 0, false);
                    }
                }
            }
        });

        // Its tint marks the active toggle; relocateMask sets its bounds.
        selectMask = new Image(game.skinUI, "box_32");
        selectMask.setColor(Constants.COLOR_SELECT_MASK);

        separator = new Image();

        // Title and name texts start as null and are filled by setTextLabels.
        labelTitleGames = new Label(null, game.skinUI, "font_regular");
        labelTitleGames.setColor(Constants.COLOR_TXT_TITLE_1);

        labelTitleTimes = new Label(null, game.skinUI, "font_regular");
        labelTitleTimes.setColor(Constants.COLOR_TXT_TITLE_1);

        labelTitleStreaks = new Label(null, game.skinUI, "font_regular");
        labelTitleStreaks.setColor(Constants.COLOR_TXT_TITLE_1);

        labelTitleScores = new Label(null, game.skinUI, "font_regular");
        labelTitleScores.setColor(Constants.COLOR_TXT_TITLE_1);

        labelTitleMoves = new Label(null, game.skinUI, "font_regular");
        labelTitleMoves.setColor(Constants.COLOR_TXT_TITLE_1);

        // Each assignment inside add does two things: it keeps a named field for setText and it
        // records the label in the array used for padding and font scaling.
        labelsGameArray.add(lblGamesPlayed = new Label(null, game.skinUI, "font_regular"));
        labelsGameArray.add(lblGamesPlayedValue = new Label(null, game.skinUI, "font_regular"));
        labelsGameArray.add(lblGamesWon = new Label(null, game.skinUI, "font_regular"));
        labelsGameArray.add(lblGamesWonValue = new Label(null, game.skinUI, "font_regular"));
        labelsGameArray.add(lblGamesWonWithoutUndo = new Label(null, game.skinUI, "font_regular"));
        labelsGameArray.add(lblGamesWonWithoutUndoValue = new Label(null, game.skinUI, "font_regular"));
        labelsGameArray.add(lblGamesLost = new Label(null, game.skinUI, "font_regular"));
        labelsGameArray.add(lblGamesLostValue = new Label(null, game.skinUI, "font_regular"));
        labelsGameArray.add(lblGamesPercentWon = new Label(null, game.skinUI, "font_regular"));
        labelsGameArray.add(lblGamesPercentWonValue = new Label(null, game.skinUI, "font_regular"));
        for (int i = 0; i < labelsGameArray.size; i++) {
            labelsGameArray.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        labelsTimeArray.add(lblTimeTotal = new Label(null, game.skinUI, "font_regular"));      
        labelsTimeArray.add(lblTimeTotalValue = new Label(null, game.skinUI, "font_regular"));
        labelsTimeArray.add(lblTimeAverage = new Label(null, game.skinUI, "font_regular"));    
        labelsTimeArray.add(lblTimeAverageValue = new Label(null, game.skinUI, "font_regular"));
        labelsTimeArray.add(lblTimeAverageWon = new Label(null, game.skinUI, "font_regular"));
        labelsTimeArray.add(lblTimeAverageWonValue = new Label(null, game.skinUI, "font_regular"));
        labelsTimeArray.add(lblTimeBestWon = new Label(null, game.skinUI, "font_regular"));
        labelsTimeArray.add(lblTimeBestWonValue = new Label(null, game.skinUI, "font_regular"));
        labelsTimeArray.add(lblTimeWorstWon = new Label(null, game.skinUI, "font_regular"));
        labelsTimeArray.add(lblTimeWorstWonValue = new Label(null, game.skinUI, "font_regular"));
        for (int i = 0; i < labelsTimeArray.size; i++) {
            labelsTimeArray.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        labelsStreakArray.add(lblStreakCurrent = new Label(null, game.skinUI, "font_regular"));
        labelsStreakArray.add(lblStreakCurrentValue = new Label(null, game.skinUI, "font_regular"));
        labelsStreakArray.add(lblStreakWon = new Label(null, game.skinUI, "font_regular"));
        labelsStreakArray.add(lblStreakWonValue = new Label(null, game.skinUI, "font_regular"));
        labelsStreakArray.add(lblStreakLost = new Label(null, game.skinUI, "font_regular"));
        labelsStreakArray.add(lblStreakLostValue = new Label(null, game.skinUI, "font_regular"));
        for (int i = 0; i < labelsStreakArray.size; i++) {
            labelsStreakArray.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        labelsScoreArray.add(lblScoreTotal = new Label(null, game.skinUI, "font_regular"));
        labelsScoreArray.add(lblScoreTotalValue = new Label(null, game.skinUI, "font_regular"));
        labelsScoreArray.add(lblScoreAverage = new Label(null, game.skinUI, "font_regular"));
        labelsScoreArray.add(lblScoreAverageValue = new Label(null, game.skinUI, "font_regular"));
        labelsScoreArray.add(lblScoreBest = new Label(null, game.skinUI, "font_regular"));
        labelsScoreArray.add(lblScoreBestValue = new Label(null, game.skinUI, "font_regular"));
        for (int i = 0; i < labelsScoreArray.size; i++) {
            labelsScoreArray.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        labelsMovesArray.add(lblMovesBestWon = new Label(null, game.skinUI, "font_regular"));
        labelsMovesArray.add(lblMovesBestWonValue = new Label(null, game.skinUI, "font_regular"));
        labelsMovesArray.add(lblMovesWorstWon = new Label(null, game.skinUI, "font_regular"));
        labelsMovesArray.add(lblMovesWorstWonValue = new Label(null, game.skinUI, "font_regular"));
        for (int i = 0; i < labelsMovesArray.size; i++) {
            labelsMovesArray.get(i).setColor(Constants.COLOR_TXT_GENERIC);
        }

        // Called once every label exists, since it writes to every name label. gameStats is still
        // null here, so the current-streak value is left empty.
        setTextLabels();

        // The counts follow the row gaps of each table below.
        for (int i = 0; i < 4; i++) {
            separatorsGame.add(new Image(game.skinUI, "separator1_25"));
        }

        for (int i = 0; i < 4; i++) {
            separatorsTime.add(new Image(game.skinUI, "separator1_25"));
        }

        for (int i = 0; i < 2; i++) {
            separatorsStreak.add(new Image(game.skinUI, "separator1_25"));
        }

        for (int i = 0; i < 2; i++) {
            separatorsScore.add(new Image(game.skinUI, "separator1_25"));
        }

        separatorsMoves.add(new Image(game.skinUI, "separator1_25"));

        // Each stat row holds a left-aligned name that takes the spare width and a right-aligned
        // value. A full-width separator spanning both columns follows every row except the last.
        tableGames.add(lblGamesPlayed).expandX().left();
        tableGames.add(lblGamesPlayedValue).right().row();
        tableGames.add(separatorsGame.get(0)).fillX().expandX().colspan(2).row();
        tableGames.add(lblGamesWon).expandX().left();
        tableGames.add(lblGamesWonValue).right().row();
        tableGames.add(separatorsGame.get(1)).fillX().expandX().colspan(2).row();
        tableGames.add(lblGamesWonWithoutUndo).expandX().left();
        tableGames.add(lblGamesWonWithoutUndoValue).right().row();
        tableGames.add(separatorsGame.get(2)).fillX().expandX().colspan(2).row();
        tableGames.add(lblGamesLost).expandX().left();
        tableGames.add(lblGamesLostValue).right().row();
        tableGames.add(separatorsGame.get(3)).fillX().expandX().colspan(2).row();
        tableGames.add(lblGamesPercentWon).expandX().left();
        tableGames.add(lblGamesPercentWonValue).right().row();

        tableTimes.add(lblTimeTotal).expandX().left();
        tableTimes.add(lblTimeTotalValue).right().row();
        tableTimes.add(separatorsTime.get(0)).fillX().expandX().colspan(2).row();
        tableTimes.add(lblTimeAverage).expandX().left();
        tableTimes.add(lblTimeAverageValue).right().row();
        tableTimes.add(separatorsTime.get(1)).fillX().expandX().colspan(2).row();
        tableTimes.add(lblTimeAverageWon).expandX().left();
        tableTimes.add(lblTimeAverageWonValue).right().row();
        tableTimes.add(separatorsTime.get(2)).fillX().expandX().colspan(2).row();
        tableTimes.add(lblTimeBestWon).expandX().left();
        tableTimes.add(lblTimeBestWonValue).right().row();
        tableTimes.add(separatorsTime.get(3)).fillX().expandX().colspan(2).row();
        tableTimes.add(lblTimeWorstWon).expandX().left();
        tableTimes.add(lblTimeWorstWonValue).right().row();

        tableStreaks.add(lblStreakCurrent).expandX().left();
        tableStreaks.add(lblStreakCurrentValue).right().row();
        tableStreaks.add(separatorsStreak.get(0)).fillX().expandX().colspan(2).row();
        tableStreaks.add(lblStreakWon).expandX().left();
        tableStreaks.add(lblStreakWonValue).right().row();
        tableStreaks.add(separatorsStreak.get(1)).fillX().expandX().colspan(2).row();
        tableStreaks.add(lblStreakLost).expandX().left();
        tableStreaks.add(lblStreakLostValue).right().row();

        tableScores.add(lblScoreTotal).expandX().left();
        tableScores.add(lblScoreTotalValue).right().row();
        tableScores.add(separatorsScore.get(0)).fillX().expandX().colspan(2).row();
        tableScores.add(lblScoreAverage).expandX().left();
        tableScores.add(lblScoreAverageValue).right().row();
        tableScores.add(separatorsScore.get(1)).fillX().expandX().colspan(2).row();
        tableScores.add(lblScoreBest).expandX().left();
        tableScores.add(lblScoreBestValue).right().row();

        tableMoves.add(lblMovesBestWon).expandX().left();
        tableMoves.add(lblMovesBestWonValue).right().row();
        tableMoves.add(separatorsMoves.get(0)).fillX().expandX().colspan(2).row();
        tableMoves.add(lblMovesWorstWon).expandX().left();
        tableMoves.add(lblMovesWorstWonValue).right().row();

        // Two equal-width remove buttons. This table is placed in mainTable only when
        // configureMainTable gets true.
        tableRemoveButtons.add(buttonRemoveStats).fillX().expandX();
        tableRemoveButtons.add(buttonRemoveGames).fillX().expandX();

        // Starts with the remove buttons shown; setUIElements drops them on the game screen.
        configureMainTable(true);

        // Fills the totals and the labels with general values and sets isGeneralStatsUpdated.
        calculateGeneralStats();
    }

    /**
     * Rebuilds mainTable as a column of five title/table pairs, adding the remove-button table
     * last when showButtons is true. clearChildren drops the old cells, so cell padding must be
     * applied again afterwards, which setUIElements does after calling this.
     */
    public void configureMainTable(boolean showButtons) {
        mainTable.clearChildren();
        mainTable.add(labelTitleGames).fillX().expandX().align(Align.left).row();
        mainTable.add(tableGames).fillX().expandX().row();
        mainTable.add(labelTitleTimes).fillX().expandX().align(Align.left).row();
        mainTable.add(tableTimes).fillX().expandX().row();
        mainTable.add(labelTitleStreaks).fillX().expandX().align(Align.left).row();
        mainTable.add(tableStreaks).fillX().expandX().row();
        mainTable.add(labelTitleScores).fillX().expandX().align(Align.left).row();
        mainTable.add(tableScores).fillX().expandX().row();
        mainTable.add(labelTitleMoves).fillX().expandX().align(Align.left).row();
        mainTable.add(tableMoves).fillX().expandX().row();
        if (showButtons) {
            mainTable.add(tableRemoveButtons).fillX().expandX().row();
        }

    }

    /**
     * Only stores the view. Callers must then call selectRemoveIcons, set the labels and run
     * setUIElements, as the toggle listeners do.
     */
    public void setTypeOfStats (int type) {
        this.type = type;
    }

    /**
     * Rebuilds the outer layout for the current screen's aspect ratio and records the result in
     * cfgLayout. Landscape stacks the toggles in a column to the left of a vertical separator and
     * the scroll pane. Otherwise the toggles sit in a row above a horizontal separator. Example:
     * 1920x1080 gives about 1.78, so landscape; 1080x1920 gives about 0.56, so portrait.
     */
    public void configureActors() {
        clearChildren();

        // clear removes both children and cells. The mask is re-added first, which puts it behind
        // the buttons in draw order.
        tableButtons.clear();
        tableButtons.addActor(selectMask);

        float ar = game.actScr.wS / game.actScr.hS;
        if (ar > COEF_CHANGE_LAYOUT) {                
            cfgLayout = CFG_LAYOUT_LANDSCAPE;

            separator.setDrawable(game.skinUI, "separator_left");

            tableButtons.add(buttonStatsIndividual).fillY().expandY().row();
            tableButtons.add(buttonStatsGeneral).fillY().expandY();

            add(tableButtons).fillY().expandY();
            add(separator).fillY().expandY();
            add(scrollPane).fill().expand();
        }
        else {
            cfgLayout = CFG_LAYOUT_PORTRAIT;

            separator.setDrawable(game.skinUI, "separator_up");

            tableButtons.add(buttonStatsIndividual).fillX().expandX();
            tableButtons.add(buttonStatsGeneral).fillX().expandX();

            add(tableButtons).fillX().expandX().row();
            add(separator).fillX().expandX().row();
            // top keeps the content against the separator when it is shorter than the space left.
            add(scrollPane).top().fillX().expand();
        }
    }

    /**
     * Sets every title and name label from game.bundleStr, so calling it again after the bundle
     * changes relabels the panel. Value labels are left alone, except the current streak, whose
     * wording also comes from the bundle.
     */
    public void setTextLabels() {
        labelTitleGames.setText(game.bundleStr.get("labelTitleGames"));
        labelTitleTimes.setText(game.bundleStr.get("labelTitleTimes"));
        labelTitleStreaks.setText(game.bundleStr.get("labelTitleStreaks"));
        labelTitleScores.setText(game.bundleStr.get("labelTitleScores"));
        labelTitleMoves.setText(game.bundleStr.get("labelTitleMoves"));

        lblGamesPlayed.setText(game.bundleStr.get("lblGamesPlayed"));
        lblGamesWon.setText(game.bundleStr.get("lblGamesWon"));        
        lblGamesWonWithoutUndo.setText(game.bundleStr.get("lblGamesWonWithoutUndo"));
        lblGamesLost.setText(game.bundleStr.get("lblGamesLost"));
        lblGamesPercentWon.setText(game.bundleStr.get("lblGamesPercentWon"));

        lblTimeTotal.setText(game.bundleStr.get("lblTimeTotal"));    
        lblTimeAverage.setText(game.bundleStr.get("lblTimeAverage"));
        lblTimeAverageWon.setText(game.bundleStr.get("lblTimeAverageWin"));
        lblTimeBestWon.setText(game.bundleStr.get("lblTimeShortesWin"));
        lblTimeWorstWon.setText(game.bundleStr.get("lblTimeLongestWin"));

        lblStreakCurrent.setText(game.bundleStr.get("lblStreaksCurrent"));
        // Uses the stored signed streak: 4 gives the win text with 4, -2 gives the loss text with
        // 2, and 0 gives the loss text with 0.
        if (gameStats != null) {
            lblStreakCurrentValue.setText(streakCurrent > 0 ? 
                    game.bundleStr.format("lblStreaksCurrentValueWin", streakCurrent) :
                    game.bundleStr.format("lblStreaksCurrentValueLoss", -streakCurrent));
        }
        lblStreakWon.setText(game.bundleStr.get("lblStreaksWin"));
        lblStreakLost.setText(game.bundleStr.get("lblStreaksLoss"));

        lblScoreTotal.setText(game.bundleStr.get("lblScoreTotal"));
        lblScoreAverage.setText(game.bundleStr.get("lblScoreAverage"));
        lblScoreBest.setText(game.bundleStr.get("lblScoreBest"));

        lblMovesBestWon.setText(game.bundleStr.get("lblMovesFewestWin"));
        lblMovesWorstWon.setText(game.bundleStr.get("lblMovesMostWin"));
    }

    /**
     * Loads the selected game's record and derives the lost count, win percentage and averages
     * from it. It then writes the per-game labels even if another view is showing.
     */
    public void calculateIndividualStats() {
        gameStats = game.jsonManager.getGameStats(Sol_DB.games[game.gameSelected].nameNoSpc, true);

        if (gameStats == null) {
            gamesPlayed = 0;
        }
        else {
            gamesPlayed = gameStats.gamesPlayed;
            gamesWon = gameStats.gamesWon;
            gamesWonWithoutUndo = gameStats.gamesWonWithoutUndo;
            gamesLost = gamesPlayed - gamesWon;
            // Float division: 7 wins in 9 games gives 77.78, rounded to 78. Float arithmetic means
            // a zero divisor gives NaN or infinity rather than an exception.
            gamesPercentWon = Math.round((gamesWon * 100f) / gamesPlayed);
            timeTotal = gameStats.timeTotal;
            timeAverage = Math.round(timeTotal * 1f / gamesPlayed);
            // With no wins the divisor is zero. The result is not displayed, because the
            // average-win label shows a dash when gamesWon is 0.
            timeAverageWon = Math.round(gameStats.timeTotalWon * 1f / gamesWon);
            timeBestWon = gameStats.timeBestWon;
            timeLongestWin = gameStats.timeWorstWon;
            streakCurrent = gameStats.streakCurrent;
            streakLongestWon = gameStats.streakLongestWon;
            streakLongestLost = gameStats.streakLongestLost;
            scoreTotal = gameStats.scoreTotal;
            scoreAverage = Math.round(scoreTotal * 1f / gamesPlayed);
            scoreBest = gameStats.scoreBest;
            movesBestWon = gameStats.movesBestWon;
            movesWorstWon = gameStats.movesWorstWon;
        }

        setLabelsWithIndividualValues();
    }

    /**
     * Clears the totals and folds in every game's stored record. Counts, time and score are
     * summed. Worst time, longest streaks and best score take the maximum, and best time and
     * fewest moves take the minimum. Derived values are computed only when at least one game was
     * played, and then the labels are overwritten with general values.
     */
    public void calculateGeneralStats() {

        resetGeneralStats();

        RecGameStatistics stats;
        for (int i = 0; i < Sol_DB.games.length; i++) {
            stats = game.jsonManager.getGameStats(Sol_DB.games[i].nameNoSpc, true);
            gameStats = stats;
            if (stats != null){
                gamesPlayedAll += stats.gamesPlayed;
                gamesWonAll += stats.gamesWon;
                gamesWonWithoutUndoAll += stats.gamesWonWithoutUndo;
                timeTotalAll += stats.timeTotal;
                timeTotalWonAll += stats.timeTotalWon;
                // Zero means no recorded win, so it never takes part in the minimum. Accumulated 0
                // and a record of 120 gives 120; a record of 0 then keeps 120; a record of 90 then
                // gives 90.
                timeBestWonAll = timeBestWonAll == 0 ? stats.timeBestWon :
                        stats.timeBestWon == 0 ? timeBestWonAll : Math.min(timeBestWonAll, stats.timeBestWon);
                timeWorstWonAll = Math.max(timeWorstWonAll, stats.timeWorstWon);
                streakLongestWonAll = Math.max(streakLongestWonAll, stats.streakLongestWon);
                streakLongestLostAll = Math.max(streakLongestLostAll, stats.streakLongestLost);
                scoreTotalAll += stats.scoreTotal;
                scoreBestAll = Math.max(scoreBestAll, stats.scoreBest);
                // Same zero-as-missing rule as the best time.
                movesBestWonAll = movesBestWonAll == 0 ? stats.movesBestWon :
                        stats.movesBestWon == 0 ? movesBestWonAll : Math.min(movesBestWonAll, stats.movesBestWon);
                movesWorstWonAll = Math.max(movesWorstWonAll, stats.movesWorstWon);
            }
        }
        // With no games at all, the derived totals keep their old values, but the labels show
        // dashes because gamesPlayedAll is 0.
        if (gamesPlayedAll != 0) calculateDerivedGeneralStats();

        setLabelsWithGeneralValues();

        isGeneralStatsUpdated = true;
    }

    /**
     * Returns jsonManager's result, which the long-press handler uses to decide whether to
     * recount.
     */
    public boolean deleteGameStatistics(String gameName) {
        return game.jsonManager.deleteGameStats(gameName);
    }

    /**
     * deleteGameStats comes first in the condition, so it still runs for every game after one has
     * succeeded. The result is true if any deletion reported success.
     */
    public boolean deleteAllGamesStatistics() {
        boolean isDeleted = false;
        for (int i = 0; i < Sol_DB.games.length; i++) {
            if (game.jsonManager.deleteGameStats(Sol_DB.games[i].nameNoSpc) || isDeleted) {
                isDeleted = true;
            }
        }
        return isDeleted;
    }

    /**
     * If a saved in-progress game exists, it is recorded as discarded with its time and its score
     * less 500, floored at zero (350 becomes 0, 800 becomes 300). The saved state is then deleted
     * and play achievements are refreshed. The state is read before it is deleted, so this order
     * is required. Returns false when nothing was saved.
     */
    public boolean deleteGameStarted(String gameName) {
        RecGameState state = game.jsonManager.getGameState(gameName);
        if (state != null) {
            game.jsonManager.updateGameStats_DiscardGame
                (gameName, state.time, Math.max(state.score - 500, 0));
            game.jsonManager.deleteGameState(gameName);
            game.achievements.updatePlayAchievements();
            return true;
        }
        return false;
    }

    /**
     * Applies the same discard to every game that has a saved state, refreshing achievements once
     * per discarded game. Returns true if at least one was found.
     */
    public boolean deleteAllGamesStarted() {
        boolean isDeleted = false;
        RecGameState state;
        for (int i = 0; i < Sol_DB.games.length; i++) {
            state = game.jsonManager.getGameState(Sol_DB.games[i].nameNoSpc);
            if (state != null) {
                game.jsonManager.updateGameStats_DiscardGame
                    (Sol_DB.games[i].nameNoSpc, state.time, Math.max(state.score - 500, 0));
                game.jsonManager.deleteGameState(Sol_DB.games[i].nameNoSpc);
                game.achievements.updatePlayAchievements();
                isDeleted = true;
            }
        }
        return isDeleted;
    }

    /**
     * Zeroes the accumulated totals before a full recount. Derived values (lost count, percentage,
     * averages) are not reset here; calculateDerivedGeneralStats overwrites them.
     */
    public void resetGeneralStats() {
        gamesPlayedAll = 0;
        gamesWonAll  = 0;
        gamesWonWithoutUndoAll  = 0;
        timeTotalAll = 0;
        timeTotalWonAll = 0;
        timeBestWonAll = 0;
        timeWorstWonAll = 0;
        streakLongestWonAll = 0;
        streakLongestLostAll = 0;
        scoreTotalAll = 0;
        scoreBestAll = 0;
        movesBestWonAll = 0;
        movesWorstWonAll = 0;
    }

    /**
     * A stored record must exist for gameName, because its streakCurrent is read without a null
     * check.
     */
    public void updateGeneralStatsGameWon(String gameName, int time, int score, int moves, boolean wonWithoutUndo) {
        gameStats = game.jsonManager.getGameStats(gameName, false);

        // Updates running totals and extremes for a single win without rereading every game. Lost
        // count, percentage and averages are derived again from the totals, and no label is
        // refreshed here.
        gamesPlayedAll++;
        gamesWonAll++;
        gamesWonWithoutUndoAll = wonWithoutUndo ? gamesWonWithoutUndoAll + 1 : gamesWonWithoutUndoAll;
        timeTotalAll += time;
        timeTotalWonAll += time;
        // The first won time is taken as is: 0 then 150 gives 150, and a later 130 gives 130.
        timeBestWonAll = timeBestWonAll == 0 ? time : Math.min(time, timeBestWonAll);
        timeWorstWonAll = Math.max(time, timeWorstWonAll);
        // A win extends a positive streak or starts a new one, computed from the streak read from
        // the record: 3 gives 4, and -2 gives 1. The result also replaces the per-game
        // streakCurrent field.
        streakCurrent = Math.max(gameStats.streakCurrent, 0) + 1;
        streakLongestWonAll = Math.max(streakCurrent, streakLongestWonAll);
        scoreTotalAll += score;
        scoreBestAll = Math.max(score, scoreBestAll);
        // Same first-value rule as the best time, applied to moves.
        movesBestWonAll = movesBestWonAll == 0 ? moves : Math.min(moves, movesBestWonAll);
        movesWorstWonAll = Math.max(moves, movesWorstWonAll);
        calculateDerivedGeneralStats();

    }

    /**
     * Derives lost games, win percentage and averages from the totals, so gamesPlayedAll must be
     * positive for these to mean anything. With zero wins, the won-time average divides by zero in
     * float arithmetic, but it is shown as a dash. Example: 12 of 20 won gives 8 lost and 60%.
     */
    private void calculateDerivedGeneralStats() {
        gamesLostAll = gamesPlayedAll - gamesWonAll;
        gamesPercentWonAll = Math.round((gamesWonAll * 100f)/gamesPlayedAll);
        timeAverageAll = Math.round(timeTotalAll * 1f / gamesPlayedAll);
        timeAverageWonAll = Math.round(timeTotalWonAll * 1f / gamesWonAll);
        scoreAverageAll = Math.round(scoreTotalAll * 1f / gamesPlayedAll);
    }

    /**
     * Adds one played game that is not counted as won, together with its time and score, so it
     * shows up as a loss through gamesLostAll. A stored record must exist for gameName, since its
     * streak is read directly.
     */
    public void updateGeneralStatisticsNewGame(String gameName, int time, int score) {
        gameStats = game.jsonManager.getGameStats(gameName, false);

        gamesPlayedAll++;
        timeTotalAll += time;
        // Extends a losing run or starts one: a streak of 2 gives -1, and -3 gives -4. The
        // absolute value feeds the longest losing streak.
        int streakNew = Math.min(gameStats.streakCurrent, 0) - 1;
        streakLongestLostAll = Math.max(Math.abs(streakNew), streakLongestLostAll);
        scoreTotalAll += score;
        calculateDerivedGeneralStats();
    }

    /**
     * Puts a dash in every value label; used when the active view has no games played.
     */
    public void setLabelsWithoutValue() {
        lblGamesPlayedValue.setText("-");
        lblGamesWonValue.setText("-");
        lblGamesWonWithoutUndoValue.setText("-");
        lblGamesLostValue.setText("-");
        lblGamesPercentWonValue.setText("-");
        lblTimeTotalValue.setText("-");
        lblTimeAverageValue.setText("-");
        lblTimeAverageWonValue.setText("-");
        lblTimeBestWonValue.setText("-");
        lblTimeWorstWonValue.setText("-");
        lblStreakCurrentValue.setText("-");
        lblStreakWonValue.setText("-");
        lblStreakLostValue.setText("-");
        lblScoreTotalValue.setText("-");
        lblScoreAverageValue.setText("-");
        lblScoreBestValue.setText("-");
        lblMovesBestWonValue.setText("-");
        lblMovesWorstWonValue.setText("-");
    }

    /**
     * Writes per-game values, with dashes for figures that only exist after a win or a loss. Times
     * are formatted by Tools.SecondsToStringBuilder.
     */
    public void setLabelsWithIndividualValues() {

        if (gamesPlayed == 0) {
            setLabelsWithoutValue();
            return;
        }

        lblGamesPlayedValue.setText(gamesPlayed + "");
        lblGamesWonValue.setText(gamesWon + "");
        lblGamesWonWithoutUndoValue.setText(gamesWonWithoutUndo + "");
        lblGamesLostValue.setText(gamesLost + "");
        lblGamesPercentWonValue.setText(gamesPercentWon + "%");
        lblTimeTotalValue.setText(Tools.SecondsToStringBuilder(timeTotal, false));
        lblTimeAverageValue.setText(Tools.SecondsToStringBuilder(timeAverage, false));
        lblTimeAverageWonValue.setText(gamesWon == 0 ? 
                "-" : Tools.SecondsToStringBuilder(timeAverageWon, false));
        lblTimeBestWonValue.setText(gamesWon == 0 ?
                "-" : Tools.SecondsToStringBuilder(timeBestWon, false));
        lblTimeWorstWonValue.setText(gamesWon == 0 ? 
                "-" : Tools.SecondsToStringBuilder(timeLongestWin, false));
        lblStreakCurrentValue.setText(streakCurrent > 0 ?
                game.bundleStr.format("lblStreaksCurrentValueWin", streakCurrent) :
                game.bundleStr.format("lblStreaksCurrentValueLoss", -streakCurrent));
        // Each longest-streak value shows a dash when there is no game with that outcome.
        lblStreakWonValue.setText(gamesWon == 0 ? 
                "-" : streakLongestWon + "");
        lblStreakLostValue.setText(gamesLost == 0 ? 
                "-" : streakLongestLost + "");
        lblScoreTotalValue.setText(scoreTotal + "");
        lblScoreAverageValue.setText(scoreAverage + "");
        lblScoreBestValue.setText(scoreBest + "");
        lblMovesBestWonValue.setText(gamesWon == 0 ? 
                "-" : movesBestWon + "");
        lblMovesWorstWonValue.setText(gamesWon == 0 ? 
                "-" : movesWorstWon + "");
    }

    /**
     * Same as the per-game writer but reads the totals. A current streak has no meaning across
     * games, so it always shows a dash.
     */
    public void setLabelsWithGeneralValues() {

        if (gamesPlayedAll == 0) {
            setLabelsWithoutValue();
            return;
        }

        lblGamesPlayedValue.setText(gamesPlayedAll + "");
        lblGamesWonValue.setText(gamesWonAll + "");
        lblGamesWonWithoutUndoValue.setText(gamesWonWithoutUndoAll + "");
        lblGamesLostValue.setText(gamesLostAll + "");
        lblGamesPercentWonValue.setText(gamesPercentWonAll + "%");
        lblTimeTotalValue.setText(Tools.SecondsToStringBuilder(timeTotalAll, false));
        lblTimeAverageValue.setText(Tools.SecondsToStringBuilder(timeAverageAll, false));
        lblTimeAverageWonValue.setText(gamesWonAll == 0 ? 
                "-" : Tools.SecondsToStringBuilder(timeAverageWonAll, false));
        lblTimeBestWonValue.setText(gamesWonAll == 0 ?
                "-" : Tools.SecondsToStringBuilder(timeBestWonAll, false));
        lblTimeWorstWonValue.setText(gamesWonAll == 0 ? 
                "-" : Tools.SecondsToStringBuilder(timeWorstWonAll, false));
        lblStreakCurrentValue.setText("-");
        lblStreakWonValue.setText(gamesWonAll == 0 ? 
                "-" : streakLongestWonAll + "");
        lblStreakLostValue.setText(gamesLostAll == 0 ? 
                "-" : streakLongestLostAll + "");
        lblScoreTotalValue.setText(scoreTotalAll + "");
        lblScoreAverageValue.setText(scoreAverageAll + "");
        lblScoreBestValue.setText(scoreBestAll + "");
        lblMovesBestWonValue.setText(gamesWonAll == 0 ? 
                "-" : movesBestWonAll + "");
        lblMovesWorstWonValue.setText(gamesWonAll == 0 ? 
                "-" : movesWorstWonAll + "");
    }

    /**
     * Per-game icons for the individual view, all-games icons for any other type, including NONE.
     */
    public void selectRemoveIcons() {
        if (type == TYPE_STATS_INDIVIDUAL) {
            buttonRemoveStats.setStyle(buttonRemoveStatsStyleOne);
            buttonRemoveGames.setStyle(buttonRemoveGamesStyleOne);
        }
        else {
            buttonRemoveStats.setStyle(buttonRemoveStatsStyleAll);
            buttonRemoveGames.setStyle(buttonRemoveGamesStyleAll);
        }
    }

    /**
     * Covers the active toggle with a margin of a quarter of sizeRef on each side. A button at
     * (10, 20) sized 60x60 with sizeRef 40 gives a mask at (0, 10) sized 80x80. Button positions
     * are valid only after layout, so setUIElements calls this after validate.
     */
    public void relocateMask() {
        Button button = type == TYPE_STATS_INDIVIDUAL ?
            buttonStatsIndividual : buttonStatsGeneral;

        float sizeRef = game.sizeRef;

        selectMask.setBounds(button.getX() - .25f * sizeRef,
                button.getY() - .25f * sizeRef, 
                button.getWidth() + .5f * sizeRef,
                button.getHeight() + .5f * sizeRef);

    }

    /**
     * Lays the panel out for the current screen. It rebuilds the arrangement if the orientation
     * changed, adds or drops the remove buttons by screen type, and sizes cells and fonts from
     * game.sizeRef and game.fontScale. It then packs, clamps the size, and restores the mask and
     * the scroll position.
     */
    public void setUIElements(float widthTable, float heightTable) {
        float ws = game.actScr.wS;
        float hs = game.actScr.hS;
        // The scroll position is saved as a fraction, so it survives the relayout and is reapplied
        // at the end.
        float scrollY = scrollPane.getScrollPercentY();
        float s = game.sizeRef;
        float fontScale = game.fontScale;
        float buttonSize = 1.5f * s;
        float separatorH = .03f * s;
        float separatorW = .05f * s;

        // The tap square scales with sizeRef, for example 16 when sizeRef is 40.
        removeGestureListener.getGestureDetector().setTapSquareSize(.4f * s);

        float ar = ws/hs;

        // Rebuilds only when the orientation no longer matches cfgLayout, which includes the first
        // call while it is NONE.
        if (ar > 1 && cfgLayout != CFG_LAYOUT_LANDSCAPE || 
                ar <= 1 && cfgLayout != CFG_LAYOUT_PORTRAIT) {
            configureActors();
        }

        // These getCell lookups rely on configureActors having added the actors to this table and
        // to tableButtons.
        getCell(tableButtons).pad(.25f * s);
        tableButtons.getCell(buttonStatsIndividual).size(buttonSize, buttonSize).pad(.25f * s);
        tableButtons.getCell(buttonStatsGeneral).size(buttonSize, buttonSize).pad(.25f * s);

        // Remove buttons appear on Screen_Menu and are dropped on Screen_Game. getCell returns
        // null when the table is absent, and that serves as the presence test.
        if (game.actScr instanceof Screen_Menu &&
              mainTable.getCell(tableRemoveButtons) == null) {
            configureMainTable(true);
        }
        else if (game.actScr instanceof Screen_Game &&
              mainTable.getCell(tableRemoveButtons) != null) {
            configureMainTable(false);
        }

        // Padding is set only when the buttons are present, since getCell would return null
        // otherwise.
        if (mainTable.getCell(tableRemoveButtons) != null) {
            mainTable.getCell(tableRemoveButtons).pad(.25f * s);
            tableRemoveButtons.getCell(buttonRemoveStats).size(buttonSize, buttonSize).pad(.25f * s);
            tableRemoveButtons.getCell(buttonRemoveGames).size(buttonSize, buttonSize).pad(.25f * s);
        }

        // configureMainTable may have recreated these cells just above, so all padding is applied
        // again on every call.
        mainTable.getCell(labelTitleGames).pad(.4f * s, .4f *s, .25f * s, .25f * s);
        labelTitleGames.setFontScale(fontScale * 1.1f);
        mainTable.getCell(tableGames).pad(0, .25f * s, 0, .18f * s);
        mainTable.getCell(labelTitleTimes).pad(.4f * s, .4f *s, .25f * s, .25f * s);
        labelTitleTimes.setFontScale(fontScale * 1.1f);
        mainTable.getCell(tableTimes).pad(0, .25f * s, 0, .18f * s);
        mainTable.getCell(labelTitleStreaks).pad(.4f * s, .4f *s, .25f * s, .25f * s);
        labelTitleStreaks.setFontScale(fontScale * 1.1f);
        mainTable.getCell(tableStreaks).pad(0, .25f * s, 0, .18f * s);
        mainTable.getCell(labelTitleScores).pad(.4f * s, .4f *s, .25f * s, .25f * s);
        labelTitleScores.setFontScale(fontScale * 1.1f);
        mainTable.getCell(tableScores).pad(0, .25f * s, 0, .18f * s);
        mainTable.getCell(labelTitleMoves).pad(.4f * s, .4f *s, .25f * s, .25f * s);
        labelTitleMoves.setFontScale(fontScale * 1.1f);
        mainTable.getCell(tableMoves).pad(0, .25f * s, .25f * s, .18f * s);

        // Every name and value label gets the same padding and the base font scale; titles use 1.1
        // times that scale.
        for (int i = 0; i < labelsGameArray.size; i++) {
            tableGames.getCell(labelsGameArray.get(i)).pad(.25f * s);
            labelsGameArray.get(i).setFontScale(fontScale);
        }

        for (int i = 0; i < labelsTimeArray.size; i++) {
            tableTimes.getCell(labelsTimeArray.get(i)).pad(.25f * s);
            labelsTimeArray.get(i).setFontScale(fontScale);
        }

        for (int i = 0; i < labelsStreakArray.size; i++) {
            tableStreaks.getCell(labelsStreakArray.get(i)).pad(.25f * s);
            labelsStreakArray.get(i).setFontScale(fontScale);
        }

        for (int i = 0; i < labelsScoreArray.size; i++) {
            tableScores.getCell(labelsScoreArray.get(i)).pad(.25f * s);
            labelsScoreArray.get(i).setFontScale(fontScale);
        }

        for (int i = 0; i < labelsMovesArray.size; i++) {
            tableMoves.getCell(labelsMovesArray.get(i)).pad(.25f * s);
            labelsMovesArray.get(i).setFontScale(fontScale);
        }

        for (int i = 0; i < separatorsGame.size; i++) {
            tableGames.getCell(separatorsGame.get(i)).height(separatorH);
        }

        for (int i = 0; i < separatorsTime.size; i++) {
            tableTimes.getCell(separatorsTime.get(i)).height(separatorH);
        }

        for (int i = 0; i < separatorsStreak.size; i++) {
            tableStreaks.getCell(separatorsStreak.get(i)).height(separatorH);
        }

        for (int i = 0; i < separatorsScore.size; i++) {
            tableScores.getCell(separatorsScore.get(i)).height(separatorH);
        }

        for (int i = 0; i < separatorsMoves.size; i++) {
            tableMoves.getCell(separatorsMoves.get(i)).height(separatorH);
        }

        // In landscape the separator is vertical and gets a width; in portrait it is horizontal
        // and gets a height.
        if (ar > 1) {            
            getCell(separator).width(separatorW);
        }
        else {
            getCell(separator).height(separatorW);
        }

        // pack sizes this table to its content, so getHeight below returns the preferred height.
        pack();

        // Width is capped at 19 times sizeRef, and height at the content height plus the parent's
        // vertical padding. With sizeRef 40 and 1000 available, the width becomes 760. The
        // parent's padding is then subtracted, and the origin sits at the parent's left and bottom
        // padding.
        widthMainTable = Math.min(widthTable, s * 19);
        heightMainTable = Math.min(heightTable, getHeight() + parentTable.getPadY());
        setBounds(
            parentTable.getPadLeft(),
            parentTable.getPadBottom(),
            widthMainTable - parentTable.getPadX(), 
            heightMainTable - parentTable.getPadY());
        // validate lays out the children, so the toggle buttons have positions before relocateMask
        // reads them.
        validate();

        relocateMask();

        // updateVisualScroll jumps straight to the restored position instead of animating there.
        scrollPane.setScrollPercentY(scrollY);
        scrollPane.updateVisualScroll();
    }
}
