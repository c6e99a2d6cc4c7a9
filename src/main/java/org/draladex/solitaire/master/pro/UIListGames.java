/*
 * Builds the game-selection panel: three filter buttons above a vertically scrolling table with
 * one row per game in Sol_DB, and keeps medal totals taken from the saved game prefs. The
 * constructor creates one reusable UIListGamesElement per game, with list index i always matching
 * Sol_DB.games[i]. showingGames records which game sits in each table row, so one click listener
 * can map a touched row back to its game. setFilter chooses a filter and createTableGamesToShow
 * rebuilds the rows, while setDimensions sets the row height and panel width that the row sizes
 * and click zones depend on.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

public class UIListGames extends Table {
    public static final boolean DEVELOP = false;
    /**
     * Filter values also index arrayButtons, which holds the All, Favourites and Custom buttons in
     * that order; relocateMask depends on this match.
     */
    public static final int FILTER_ALL = 0;
    public static final int FILTER_FAV = 1;
    public static final int FILTER_CUSTOM = 2;

    /**
     * Ids for the custom filter checkboxes. The hundreds digit picks which Sol_DB game field
     * updateCustomFilter compares, and entry i pairs with checkbox i of the matching group in
     * filterUI.
     */
    public static final int[] FILTER_TYPE =
            {201, 202, 203, 204, 205, 206, 207, 208, 209, 210};

    public static final int[] FILTER_WIN =
            {301, 302, 303, 304, 305};

    public static final int[] FILTER_LUCK =
            {401, 402, 403, 404, 405};

    public static final int[] FILTER_DIFF =
            {501, 502, 503};

    public static final int[] FILTER_DECKS =
            {601, 602, 603};

    public static final int[] FILTER_TIME =
            {701, 702, 703};

    Array<MyButton> arrayButtons = new Array<MyButton>();

    /**
     * Game indices of the rows now in tableGames, in row order, so row r shows game
     * showingGames.get(r).
     */
    IntArray showingGames = new IntArray();
    /**
     * Favourite game indices, kept in ascending order by createFavGameArray and addFavGameToArray.
     */
    IntArray favGames = new IntArray();
    Array<UIListGamesElement> arrayUIListGamesElements = new Array<UIListGamesElement>();

    /**
     * Starts at -1, which matches no filter, so the first setFilter call always rebuilds; until
     * then the games table has no rows.
     */
    int filter = -1;
    int gameToUnlock;

    /**
     * Medal counters are cumulative: a game with two medals counts in bronze and silver. Example:
     * one game at 3 medals and one at 1 gives bronze 2, silver 1, gold 1, total 4.
     */
    int medalsGold = 0;
    int medalsSilver = 0;
    int medalsBronze = 0;
    int medalsTotal = 0;

    SolitaireMaster game;
    SolitaireClass sol;

    /**
     * Cached so each filter achievement is reported at most once by this instance.
     */
    boolean isAchievementFavFilter, isAchievementCustomFilter;

    /**
     * Set in setDimensions. heightCell is the row height and also the width of the favourite hit
     * zone; widthCell is the panel width, used to place the right-hand hit zones.
     */
    float heightCell, widthCell;
    public static final float COEF_MARGIN_EXT = 0f;

    MyButton filterAllButton;
    MyButton filterFavButton;

    Table tableGames;
    boolean scrolling;
    ScrollPane scrollGames;

    Image selectMask;
    Image separator;
    Table tableFilters;
    MyButton filterCustomButton;

    public UIListGames(SolitaireMaster game) {
        this.game = game;
        sol = game.sol;
        // Read once here; a count of 1 means the achievement is already earned.
        isAchievementFavFilter = game.jsonManager.getAchievement("FILTER_FAV").count == 1;
        isAchievementCustomFilter = game.jsonManager.getAchievement("FILTER_ADV").count == 1;
        setBackground(game.skinUI.getDrawable("box_32_20"));

        // Buttons must be added in the order of the FILTER_ constants, because arrayButtons is
        // indexed by filter value.
        arrayButtons.add(filterAllButton = new MyButton(game.skinUI, "filter_all"));
        filterAllButton.addListener(new ChangeListener() {
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                setFilter(FILTER_ALL, true);
            }
        });

        arrayButtons.add(filterFavButton = new MyButton(game.skinUI, "filter_favourites"));
        filterFavButton.addListener(new ChangeListener() {
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                setFilter(FILTER_FAV, true);
            }
        });

        arrayButtons.add(filterCustomButton = new MyButton(game.skinUI, "filter_custom"));
        filterCustomButton.addListener(new ChangeListener() {
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                setFilter(FILTER_CUSTOM, true);
            }
        });

        tableGames = new Table();
        tableGames.align(Align.top);

        long currentTime = System.currentTimeMillis();
        for (int i = 0, dend = Sol_DB.games.length; i < dend; i++) {
            RecGamePrefs recGamePrefs = game.jsonManager.getGamePrefs(Sol_DB.games[i].nameNoSpc);

            // Every solitaire is available: unlock the locked ones
            if (game.isAllSolitaires() && !recGamePrefs.isUnlocked) {
                // recGamePrefs is replaced by the returned record, so the element built below
                // reflects the unlocked state.
                recGamePrefs = game.jsonManager.updateGamePrefs_Menu(Sol_DB.games[i].nameNoSpc,
                        false, false, true, true, false,
                        0, false, 0);
            }

            // A nonzero timeStopNewSol that has already been reached is reported back to the prefs
            // store; zero means no timer. The element's flag below is true only while that time is
            // still in the future.
            if (recGamePrefs.timeStopNewSol <= currentTime && recGamePrefs.timeStopNewSol > 0) {
                game.jsonManager.updateGamePrefs_Menu(Sol_DB.games[i].nameNoSpc,
                        false, false, false, false, true,
                        0, false, 0);
            }

            UIListGamesElement uiListGamesElement = new UIListGamesElement(game.scrMenu,
                    Sol_DB.games[i].name, i, recGamePrefs.medals,
                    recGamePrefs.isFav, recGamePrefs.timeStopNewSol > currentTime,
                    recGamePrefs.isUnlocked);

            arrayUIListGamesElements.add(uiListGamesElement);

            // Nested tests add one to each tier up to the game's medal count, giving the
            // cumulative tally.
            if (recGamePrefs.medals >= 1) {
                medalsBronze++;
                if (recGamePrefs.medals >= 2) {
                    medalsSilver++;
                    if (recGamePrefs.medals == 3) {
                        medalsGold++;
                    }
                }
            }
        }

        medalsTotal = medalsBronze + medalsSilver + medalsGold;

        scrollGames = new ScrollPane(tableGames, game.skinUI, "scrollpane_no_bg");
        // Horizontal scrolling is disabled and vertical scrolling stays on.
        scrollGames.setScrollingDisabled(true, false);

        selectMask = new Image(game.skinUI, "box_32");
        selectMask.setColor(Constants.COLOR_SELECT_MASK);

        separator = new Image(game.skinUI, "separator_up");

        tableFilters = new Table();
        // The mask is added as a free actor, not as a cell, so table layout ignores it and
        // relocateMask positions it by hand behind the active button.
        tableFilters.addActor(selectMask);
        tableFilters.add(filterAllButton).fillX().expandX();
        tableFilters.add(filterFavButton).fillX().expandX();
        tableFilters.add(filterCustomButton).fillX().expandX();
        tableFilters.row();
        tableFilters.add(separator).fillX().expandX().colspan(3);

        add(tableFilters).fill().expandX().align(Align.top).row();
        add(scrollGames).fill().expand().align(Align.top);

        // Needs every element built first, because it reads each element's favourite flag.
        createFavGameArray();

        // Falls back to the Klondike index when no selection has been saved.
        game.gameSelected = game.prefs.prefs.getInteger("GAME_SELECTED", Sol_DB.getIndexFromNameNoSpc("Klondike"));

        // One listener serves the whole table and works out the row from y and the action from x,
        // instead of using a listener per row.
        ClickListener listener = new ClickListener() {
            // Notes whether a fling was running at touch-down, so a tap that only stops the fling
            // is not treated as a click.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //noinspection RedundantIfStatement
                if (scrollGames.isFlinging()) {
                    scrolling = true;
                } else {
                    scrolling = false;
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            public void clicked(InputEvent event, float x, float y) {
                if (scrolling || scrollGames.isPanning()) return;

                // getRow returns -1 when y falls on no row; otherwise the row is mapped to a game
                // index through showingGames.
                int row = tableGames.getRow(y);
                if (row == -1) return;
                int game_index = showingGames.get(row);

                // Zones from left to right: the first heightCell pixels toggle favourite; for
                // unlocked games the last 2.85 cells show medal progress; for locked games the
                // last 1.4 cells open the unlock window; anything else selects. Example: widthCell
                // 600, heightCell 60 gives x<60 favourite, unlocked x>429 medals, locked x>516
                // unlock.
                if (x < heightCell) {
                    if (arrayUIListGamesElements.get(game_index).isFavourite) {
                        arrayUIListGamesElements.get(game_index).setFavourite(false, true, true);
                        // Removing a favourite rebuilds the table while the Favourites filter is
                        // showing; adding one does not rebuild.
                        removeFavGameFromArray(game_index);
                    } else {
                        arrayUIListGamesElements.get(game_index).setFavourite(true, true, true);
                        addFavGameToArray(game_index);
                    }
                } else if (x > widthCell - heightCell * 2.85f && arrayUIListGamesElements.get(game_index).isUnlocked) {
                    RecGameStatistics recGameStatistics = game.jsonManager.getGameStats(Sol_DB.games[game_index].nameNoSpc, true);
                    int difficulty = getDifficultyForMedals(game_index);

                    int gamesWin;
                    // With no statistics record the game counts as having zero wins.
                    if (recGameStatistics == null) {
                        gamesWin = 0;
                    } else {
                        gamesWin = recGameStatistics.gamesWon;
                    }

                    // MEDALS_WIN[difficulty] holds win thresholds for medals one to three, and the
                    // toast gives the wins still needed for the next medal. Example with
                    // thresholds 5, 10 and 20: 7 wins shows One_Medal with 3 remaining.
                    if (gamesWin < Constants.MEDALS_WIN[difficulty][0]) {
                        game.toast.show(sol.game.bundleStr.format("Zero_Medals", Constants.MEDALS_WIN[difficulty][0] - gamesWin, Sol_DB.games[game_index].name), 0, false);
                    } else if (gamesWin < Constants.MEDALS_WIN[difficulty][1]) {
                        game.toast.show(sol.game.bundleStr.format("One_Medal", Constants.MEDALS_WIN[difficulty][1] - gamesWin, Sol_DB.games[game_index].name), 0, false);
                    } else if (gamesWin < Constants.MEDALS_WIN[difficulty][2]) {
                        game.toast.show(sol.game.bundleStr.format("Two_Medals", Constants.MEDALS_WIN[difficulty][2] - gamesWin, Sol_DB.games[game_index].name), 0, false);
                    } else {
                        game.toast.show(sol.game.bundleStr.format("All_Medals", Sol_DB.games[game_index].name), 0, false);
                    }
                } else if (x > widthCell - heightCell * 1.4f && !arrayUIListGamesElements.get(game_index).isUnlocked) {
                    // The unlock zone for a locked row is narrower than the medal zone for an
                    // unlocked row.
                    game.scrMenu.menuGames.tryShowUnlockWindow(game_index);
                } else {
                    if (game.optSounds) game.resources.sound_click.play();
                    // Any other spot on a row selects that game, with a click sound when sounds
                    // are on.
                    game.scrMenu.menuGames.selectGame(game_index);
                }
            }
        };

        tableGames.addListener(listener);
    }

    /**
     * Scans in index order, so favGames comes out ascending. It appends without clearing first,
     * and the constructor calls it once on the empty list.
     */
    public void createFavGameArray() {
        for (int i = 0; i < Sol_DB.games.length; i++) {
            if (arrayUIListGamesElements.get(i).isFavourite) {
                favGames.add(i);
            }
        }
    }

    /**
     * Inserts before the first larger value to keep ascending order. Example: [2, 5, 9] plus 6
     * gives [2, 5, 6, 9]; plus 12 appends to the end.
     */
    public void addFavGameToArray(int game_index) {
        for (int i = 0; i < favGames.size; i++) {
            if (game_index < favGames.get(i)) {
                favGames.insert(i, game_index);
                return;
            }
        }
        favGames.add(game_index);
    }

    public void removeFavGameFromArray(int game_index) {
        // The table is rebuilt only when the Favourites filter is showing, and the scroll position
        // is left unchanged.
        favGames.removeValue(game_index);
        if (filter == FILTER_FAV) {
            createTableGamesToShow(false);
        }
    }

    /**
     * Choosing the current filter again does nothing, except for Custom, which opens the floating
     * filter window and counts toward the custom filter achievement.
     */
    public void setFilter(int newValue, boolean playSound) {
        if (filter == newValue) {
            if (newValue == FILTER_CUSTOM) {
                checkAchievementCustomFilter();
                if (game.toast.isShowing) game.toast.cancelToast();
                if (game.optSounds) game.resources.sound_submenu.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_FILTER);
            }
            return;
        }

        // Passing playSound false skips both the sound and the toast.
        if (playSound) {
            if (game.optSounds) game.resources.sound_submenu.play();
            if (newValue == FILTER_ALL) {
                game.toast.show(sol.game.bundleStr.get("Filter_All"), 0, false);
            } else if (newValue == FILTER_FAV) {
                game.toast.show(sol.game.bundleStr.get("Filter_Fav"), 0, false);
            } else if (newValue == FILTER_CUSTOM) {
                game.toast.show(sol.game.bundleStr.get("Filter_Custom"), 0, false);
            }
        }

        filter = newValue;

        // The mask is moved only once the screen has been sized, since it needs laid-out button
        // positions.
        if (game.actScr.screenResized) relocateMask();
        createTableGamesToShow(true);
    }

    public void createTableGamesToShow(boolean updateScroll) {
        // clearChildren removes only the cells; the elements stay in arrayUIListGamesElements and
        // are added again.
        tableGames.clearChildren();
        showingGames.clear();
        if (filter == FILTER_ALL) {
            for (int i = 0; i < Sol_DB.games.length; i++) {
                showingGames.add(i);
                arrayUIListGamesElements.get(i).resizeElement(heightCell, game.heightFont);
                tableGames.add(arrayUIListGamesElements.get(i)).fillX().expandX().height(heightCell).row();
            }
        } else if (filter == FILTER_FAV) {
            checkAchievementFavFilter();
            for (int i = 0; i < favGames.size; i++) {
                showingGames.add(favGames.get(i));
                arrayUIListGamesElements.get(favGames.get(i)).resizeElement(heightCell, game.heightFont);
                tableGames.add(arrayUIListGamesElements.get(favGames.get(i))).fillX().expandX().height(heightCell).row();
            }
        } else if (filter == FILTER_CUSTOM) {
            // The custom filter starts from either the favourites or every game, then removes
            // games for each unchecked checkbox.
            if (game.filterUI.buttonFavourites.isChecked()) {
                for (int i = 0; i < favGames.size; i++) {
                    showingGames.add(favGames.get(i));
                }
            } else {
                for (int i = 0; i < Sol_DB.games.length; i++) {
                    showingGames.add(i);
                }
            }

            // Each unchecked checkbox removes games whose matching field equals its id, so a game
            // stays only if its value is checked in all six groups.
            for (int i = 0; i < FILTER_DIFF.length; i++) {
                if (!game.filterUI.checkButtonsDifficulty.get(i).isChecked()) {
                    updateCustomFilter(FILTER_DIFF[i]);
                }
            }
            for (int i = 0; i < FILTER_WIN.length; i++) {
                if (!game.filterUI.checkButtonsWin.get(i).isChecked()) {
                    updateCustomFilter(FILTER_WIN[i]);
                }
            }
            for (int i = 0; i < FILTER_TIME.length; i++) {
                if (!game.filterUI.checkButtonsTime.get(i).isChecked()) {
                    updateCustomFilter(FILTER_TIME[i]);
                }
            }
            for (int i = 0; i < FILTER_DECKS.length; i++) {
                if (!game.filterUI.checkButtonsDecks.get(i).isChecked()) {
                    updateCustomFilter(FILTER_DECKS[i]);
                }
            }
            for (int i = 0; i < FILTER_LUCK.length; i++) {
                if (!game.filterUI.checkButtonsLuck.get(i).isChecked()) {
                    updateCustomFilter(FILTER_LUCK[i]);
                }
            }
            for (int i = 0; i < FILTER_TYPE.length; i++) {
                if (!game.filterUI.checkButtonsType.get(i).isChecked()) {
                    updateCustomFilter(FILTER_TYPE[i]);
                }
            }
            for (int i = 0; i < showingGames.size; i++) {
                arrayUIListGamesElements.get(showingGames.get(i)).resizeElement(heightCell, game.heightFont);
                tableGames.add(arrayUIListGamesElements.get(showingGames.get(i))).fillX().expandX().height(heightCell).row();
            }
            // The window title shows the count of games left and the total number of games.
            game.winFloat.labelTitle.setText(game.bundleStr.format("Filter_Title", showingGames.size, Sol_DB.games.length));
        }

        // Moves the selection to the first shown game when the selected one is filtered out; an
        // empty list leaves the selection unchanged.
        if (!showingGames.contains(game.gameSelected) && showingGames.notEmpty()) {
            game.scrMenu.menuGames.selectGame(showingGames.get(0));
        }

        if (updateScroll) {
            if (game.actScr.screenResized) {
                scrollGames.layout();
            }
            if (showingGames.contains(game.gameSelected)) {
                // Scrolls by the selected row's fraction of the content height, which is maxY plus
                // the view height. Example: 40 rows, selected index 10, maxY 1800, scroll height
                // 600 gives 10 × 2400 / 40 = 600.
                scrollGames.setScrollY(((float) showingGames.indexOf(game.gameSelected) * (scrollGames.getMaxY() + scrollGames.getScrollHeight())) / (float) showingGames.size);
            } else {
                scrollGames.setScrollY(0);
            }
            scrollGames.updateVisualScroll();
        }
    }

    /**
     * Removes in reverse order so removeIndex never shifts entries not yet visited; an unknown id
     * leaves showingGames unchanged.
     */
    public void updateCustomFilter(int filterId) {
        switch (filterId) {
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
                for (int i = showingGames.size - 1; i >= 0; i--) {
                    if (Sol_DB.games[showingGames.get(i)].filterType == filterId) {
                        showingGames.removeIndex(i);
                    }
                }
                break;
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
                for (int i = showingGames.size - 1; i >= 0; i--) {
                    if (Sol_DB.games[showingGames.get(i)].filterWin == filterId) {
                        showingGames.removeIndex(i);
                    }
                }
                break;
            case 401:
            case 402:
            case 403:
            case 404:
            case 405:
                for (int i = showingGames.size - 1; i >= 0; i--) {
                    if (Sol_DB.games[showingGames.get(i)].filterLuck == filterId) {
                        showingGames.removeIndex(i);
                    }
                }
                break;
            case 501:
            case 502:
            case 503:
                for (int i = showingGames.size - 1; i >= 0; i--) {
                    if (Sol_DB.games[showingGames.get(i)].filterDiff == filterId) {
                        showingGames.removeIndex(i);
                    }
                }
                break;
            case 601:
            case 602:
            case 603:
                for (int i = showingGames.size - 1; i >= 0; i--) {
                    if (Sol_DB.games[showingGames.get(i)].filterDecks == filterId) {
                        showingGames.removeIndex(i);
                    }
                }
                break;
            case 701:
            case 702:
            case 703:
                for (int i = showingGames.size - 1; i >= 0; i--) {
                    if (Sol_DB.games[showingGames.get(i)].filterTime == filterId) {
                        showingGames.removeIndex(i);
                    }
                }
                break;
            // Id 101 appends every game index to whatever showingGames already holds.
            case 101:
                for (int i = 0; i < Sol_DB.games.length; i++) {
                    showingGames.add(i);
                }
                break;
        }
    }

    /**
     * Updates the element at gameToUnlock; when that game is selected, the preview labels and the
     * start button style are refreshed too.
     */
    public void unlockSolitaire(boolean isUnlocked, boolean isUnlockAll, boolean isVibro) {
        arrayUIListGamesElements.get(gameToUnlock).setUnlocked(isUnlocked, isUnlockAll);
        if (gameToUnlock == game.gameSelected) {
            game.scrMenu.menuGames.preview.setTextLabels();
            game.scrMenu.menuGames.startButton.setStyle(game.scrMenu.menuGames.startButtonStyleUnlocked);
        }
    }

    /**
     * Stores the index in gameToUnlock before delegating, since the three-argument form reads that
     * field.
     */
    public void unlockSolitaire(int index, boolean isUnlocked, boolean isUnlockAll, boolean isVibro) {
        gameToUnlock = index;
        unlockSolitaire(isUnlocked, isUnlockAll, isVibro);
    }

    /**
     * Returns false at the first locked element, otherwise true.
     */
    public boolean checkAllSolitairesUnlocked() {
        for (int i = 0; i < arrayUIListGamesElements.size; i++) {
            if (!arrayUIListGamesElements.get(i).isUnlocked) {
                return false;
            }
        }
        return true;
    }

    /**
     * With setToZero false the result leaves out as many games as Constants.SOLITAIRES_UNLOCKED
     * has entries. Example: 12 unlocked and 5 entries returns 7; with true it returns 12.
     */
    public int getNumberSolitairesUnlocked(boolean setToZero) {
        int sum = 0;
        for (int i = 0; i < arrayUIListGamesElements.size; i++) {
            if (arrayUIListGamesElements.get(i).isUnlocked) {
                sum++;
            }
        }
        return sum - (setToZero ? 0 : Constants.SOLITAIRES_UNLOCKED.length);
    }

    /**
     * Linear search by name without spaces; returns null when no game matches.
     */
    public UIListGamesElement getElement(String gameNameNoSpc) {
        for (int i = 0, dend = Sol_DB.games.length; i < dend; i++) {
            if (gameNameNoSpc.equals(Sol_DB.games[i].nameNoSpc)) {
                return arrayUIListGamesElements.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the medal level from 1 to 3 newly earned by the selected game, or 0. It checks
     * levels from the highest down and stops at the current level. Example: medals 1, 12 wins,
     * thresholds 5, 10 and 20: level 3 fails, level 2 passes, so it returns 2 and adds one to
     * silver.
     */
    public int updateMedals() {
        int gameNumber = 0;

        RecGamePrefs recGamePrefs = game.jsonManager.getGamePrefs(Sol_DB.games[game.gameSelected].nameNoSpc);
        // Medal
        if (recGamePrefs.medals < Constants.MEDALS_WIN[0].length) {
            RecGameStatistics recGameStatistics = game.jsonManager.getGameStats(Sol_DB.games[game.gameSelected].nameNoSpc, true);
            int difficulty = getDifficultyForMedals(game.gameSelected);
            for (int i = Constants.MEDALS_WIN[0].length -1; i >= 0; i--) {
                if (recGamePrefs.medals == i + 1) {
                    break;
                }
                if (recGameStatistics != null) {
                    if (recGameStatistics.gamesWon >= Constants.MEDALS_WIN[difficulty][i] && recGamePrefs.medals < i + 1) {
                        gameNumber = i + 1;
                        if (gameNumber == 3) {
                            medalsGold++;
                            game.leaderboards.needUpdateGoldMedalsLeaderboard = true;
                        } else if (gameNumber == 2) {
                            medalsSilver++;
                            game.leaderboards.needUpdateSilverMedalsLeaderboard = true;
                        } else {
                            medalsBronze++;
                            game.leaderboards.needUpdateBronzeMedalsLeaderboard = true;
                        }
                        // Only the counter for the new level is raised before medalsTotal is
                        // recomputed.
                        medalsTotal = medalsBronze + medalsSilver + medalsGold;
                        break;
                    }
                }
            }
        }

        return gameNumber;
    }

    /**
     * Maps jokersWin onto difficulty tiers 0, 1 or 2 using the two limits in LIMIT_MEDALS_DIF;
     * values below the first limit give 0.
     */
    public int getDifficultyForMedals(int gameSelected) {
        int difficulty;
        if (Sol_DB.games[gameSelected].jokersWin < Constants.LIMIT_MEDALS_DIF[0]) {
            difficulty = 0;
        } else if (Sol_DB.games[gameSelected].jokersWin < Constants.LIMIT_MEDALS_DIF[1]) {
            difficulty = 1;
        } else {
            difficulty = 2;
        }
        return difficulty;
    }

    /**
     * Requires filter to be 0, 1 or 2. The mask is 1.5 by 1.3 sizeRef, so around a button of one
     * sizeRef square it extends 0.25 on each side horizontally and 0.15 vertically.
     */
    public void relocateMask() {
                float uiSize = game.sizeRef;
        selectMask.setBounds(arrayButtons.get(filter).getX() - 0.25f * uiSize, arrayButtons.get(filter).getY() - 0.15f * uiSize, 1.5f * uiSize, 1.3f * uiSize);
    }

    public void checkAchievementFavFilter() {
        // Counts only when the Favourites filter is shown with at least one favourite.
        if (!isAchievementFavFilter && favGames.notEmpty()) {
            game.achievements.updateAchievement("FILTER_FAV", 1);
            isAchievementFavFilter = true;
        }
    }

    public void checkAchievementCustomFilter() {
        if (!isAchievementCustomFilter) {
            game.achievements.updateAchievement("FILTER_ADV", 1);
            isAchievementCustomFilter = true;
        }
    }

    /**
     * Lays out the panel: sets row and button sizes, then packs, sets bounds and validates so
     * button positions are final before relocateMask and the scroll calculation use them.
     */
    public void setDimensions(float x, float y, float width, float height) {
        float uiSize = game.sizeRef;
                // With COEF_MARGIN_EXT at 0 this margin works out to zero.
                float marginExt = COEF_MARGIN_EXT * uiSize;

        scrollGames.getScrollPercentY();

        heightCell = uiSize;
        widthCell = width;
        Array<Cell> cells = tableGames.getCells();
        for (int i = 0; i < showingGames.size; i++) {
            // Cell i matches showingGames entry i, because rows were added one cell per row in
            // that order.
            cells.get(i).height(heightCell);
            arrayUIListGamesElements.get(showingGames.get(i)).resizeElement(heightCell, game.heightFont);
        }

        for (int i = 0; i < arrayButtons.size; i++) {
            tableFilters.getCell(arrayButtons.get(i)).size(uiSize, uiSize).pad(0.25f * uiSize);
        }
        tableFilters.getCell(separator).height(0.05f * uiSize);
        pack();
        setBounds(x + marginExt, y + marginExt, width - 2*marginExt, height - 2*marginExt);
        validate();
        relocateMask();

        // Uses the same scroll formula as createTableGamesToShow so the selected row stays in view
        // after a resize.
        if (showingGames.contains(game.gameSelected)) {
            scrollGames.setScrollY(((float) showingGames.indexOf(game.gameSelected) * (scrollGames.getMaxY() + scrollGames.getScrollHeight())) / (float) showingGames.size);
        }
        scrollGames.updateVisualScroll();
    }
}
