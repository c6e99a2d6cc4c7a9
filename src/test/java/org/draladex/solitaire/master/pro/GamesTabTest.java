/*
 * Robolectric tests of the games tab, each starting from a new Phone driven by taps, drags, long
 * presses and Back. Static helpers turn a game's name without spaces into its Sol_DB index and
 * fetch the list and its rows. restart closes the phone and builds a new one, so that assertions
 * after it check what was saved. The tests cover the list and selection, filters, favourites, the
 * info, statistics, options and reward windows, unlocking with jokers, and starting a game. They
 * read widget texts, the floating window's type and title, and JsonManager data.
 */
package org.draladex.solitaire.master.pro;

import android.view.KeyEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.games.Game_FreeCell;
import org.draladex.solitaire.master.pro.games.Game_KlondikeByThrees;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.ToIntFunction;

/**
 * The games tab: each job by touch from the start, read from what the game shows and
 * stores. The user starts unpaid, with the 100 jokers a new player has.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTabTest {

    // Klondike is selected at the start and the list shows it at its top; the others are rows
    // on view below it. La Belle Lucie, Line Up, Lucky Thirteen and Microbe are locked.
    static final int KLONDIKE = index("Klondike"), BY_THREES = index("KlondikeByThrees"),
            LA_BELLE_LUCIE = index("LaBelleLucie"), LADY_JANE = index("LadyJane"), LINE_UP = index("LineUp"),
            LUCKY_THIRTEEN = index("LuckyThirteen"), MICROBE = index("Microbe");

    /**
     * This runs while the class initialises and fills the constants above, so every test shares
     * the same indices.
     */
    static int index(String nameNoSpc) {
        return Sol_DB.getIndexFromNameNoSpc(nameNoSpc);
    }

    static UIListGames list(Phone p) {
        return p.game.scrMenu.menuGames.listGamesAndFilters;
    }

    static UIListGamesElement row(Phone p, int game) {
        return list(p).arrayUIListGamesElements.get(game);
    }

    /** Leaves with Back from the games tab, as the user closes the app, and starts it again. */
    static Phone restart(Phone p) {
        p.key(KeyEvent.KEYCODE_BACK);
        p.close();
        // The new Phone loads what the closed one saved, so later assertions test persistence
        // rather than state held in memory.
        return new Phone();
    }

    // 1
    @Test
    public void listShowsSolitairesAndTouchSelectsOneKeptForNextStart() {
        Phone p = new Phone();
        UIListGames list = list(p);
        // One table row per Sol_DB entry, labelled in Sol_DB order, so a row's index is its game's
        // index, which row() relies on.
        assertEquals(Sol_DB.games.length, list.tableGames.getRows());
        for (int i = 0; i < Sol_DB.games.length; i++)
            assertEquals(Sol_DB.games[i].name, ((UIListGamesElement) list.tableGames.getCells().get(i).getActor()).label.getText().toString());

        // One touch on the label moves the selection mark, updates the preview label and loads the
        // game's layout.
        p.tap(row(p, BY_THREES).label);
        assertEquals(BY_THREES, p.game.gameSelected);
        assertTrue(row(p, BY_THREES).isSelected);
        assertFalse(row(p, KLONDIKE).isSelected);
        assertEquals("Klondike by Threes", p.game.scrMenu.menuGames.preview.gameLabel.getText().toString());
        assertTrue(p.game.sol.lyt instanceof Game_KlondikeByThrees);

        p = restart(p);
        assertEquals(BY_THREES, p.game.gameSelected);
        assertTrue(row(p, BY_THREES).isSelected);
        assertEquals("Klondike by Threes", p.game.scrMenu.menuGames.preview.gameLabel.getText().toString());
    }

    // 2
    @Test
    public void filterWindowNarrowsByEachCategoryAndIsKept() {
        Phone p = new Phone();
        UIListGames list = list(p);
        p.tap(list.filterFavButton);
        // No favourites exist at start. The FILTER_FAV achievement stays at 0 when the filter
        // shows nothing and counts once it shows a favourite.
        assertTrue(list.showingGames.isEmpty());
        assertEquals(0, p.game.jsonManager.getAchievement("FILTER_FAV").count);
        p.tap(list.filterAllButton);
        p.tap(row(p, BY_THREES).favImage);
        p.tap(list.filterFavButton);
        assertEquals(BY_THREES, list.showingGames.get(0));
        assertEquals(1, list.showingGames.size);
        assertEquals(1, p.game.jsonManager.getAchievement("FILTER_FAV").count);

        p.tap(list.filterCustomButton);
        // The first tap on the custom filter shows every game, while the second tap opens the
        // filter window and counts FILTER_ADV.
        assertEquals(Sol_DB.games.length, list.showingGames.size);
        p.tap(list.filterCustomButton);
        assertTrue(p.game.winFloat.isShowing);
        assertEquals(WindowFloating.TYPE_FILTER, p.game.winFloat.type);
        assertEquals(1, p.game.jsonManager.getAchievement("FILTER_ADV").count);

        UIFilter f = p.game.filterUI;
        // boxes, codes and fields are paired by index. Each box unchecks one value of one
        // category, so every game whose field equals that code leaves the list. For example,
        // unchecking buttonDecks2 hides every 2-deck game.
        UIButtonCheck[] boxes = {f.buttonType2, f.buttonDecks2, f.buttonWin3, f.buttonLuck4, f.buttonDiff1, f.buttonTime3};
        int[] codes = {Sol_DB.F_C_TYPE_FREECELL, Sol_DB.F_C_DECKS_2, Sol_DB.F_C_WIN_MEDIUM, Sol_DB.F_C_LUCK_MUCH_OF_LUCK,
                Sol_DB.F_C_DIFF_EASY, Sol_DB.F_C_TIME_LONG};
        List<ToIntFunction<SolDB_Element>> fields = List.of(g -> g.filterType, g -> g.filterDecks, g -> g.filterWin,
                g -> g.filterLuck, g -> g.filterDiff, g -> g.filterTime);
        for (int c = 0; c < boxes.length; c++) {
            p.tap(boxes[c]);
            int shown = 0;
            for (int i = 0; i < Sol_DB.games.length; i++) {
                boolean passes = fields.get(c).applyAsInt(Sol_DB.games[i]) != codes[c];
                assertEquals(Sol_DB.games[i].name + " for " + codes[c], passes, list.showingGames.contains(i));
                if (passes) shown++;
            }
            // Some game has each value, so each box removes at least one game.
            assertTrue(shown < Sol_DB.games.length);
            // The title counts the games shown out of all of them.
            assertEquals("Filter (" + shown + " of " + Sol_DB.games.length + ")", p.game.winFloat.labelTitle.getText().toString());
            // Checking the box again restores the full list, so each box is tested on its own.
            p.tap(boxes[c]);
            assertEquals(Sol_DB.games.length, list.showingGames.size);
        }
        // The favourites box narrows the list to the one favourite.
        p.tap(f.buttonFavourites);
        assertEquals(BY_THREES, list.showingGames.get(0));
        assertEquals(1, list.showingGames.size);

        p.tap(p.game.winFloat.exitButton);
        p = restart(p);
        // After the restart the custom filter is still the active one.
        assertEquals(UIListGames.FILTER_CUSTOM, list(p).filter);
    }

    // 2, the filter window's group boxes and its All and None buttons
    @Test
    public void filterGroupBoxesAndAllNone() {
        Phone p = new Phone();
        UIListGames list = list(p);
        p.tap(list.filterCustomButton);
        // As in the test above, the second tap on the custom filter opens the window.
        p.tap(list.filterCustomButton);
        UIFilter f = p.game.filterUI;
        // Unchecking a group box unchecks all its members, and since every game has some deck
        // count, no game is left.
        p.tap(f.buttonGroupDecks);
        assertTrue(list.showingGames.isEmpty());
        assertFalse(f.buttonDecks1.isChecked() || f.buttonDecks2.isChecked() || f.buttonDecks3.isChecked());
        p.tap(f.buttonDecks2);
        // With one member checked the group box is partly checked, and only 2-deck games are
        // listed.
        assertEquals(UIButtonCheck.ST_PARTIALLY_CHECKED, f.buttonGroupDecks.state);
        for (int i = 0; i < list.showingGames.size; i++)
            assertEquals(Sol_DB.F_C_DECKS_2, Sol_DB.games[list.showingGames.get(i)].filterDecks);
        assertTrue(list.showingGames.contains(p.game.gameSelected));
        // Tapping a partly checked group checks all its members and restores every game.
        p.tap(f.buttonGroupDecks);
        assertEquals(UIButtonCheck.ST_CHECKED, f.buttonGroupDecks.state);
        assertEquals(Sol_DB.games.length, list.showingGames.size);

        // None unchecks every box, group boxes included, so nothing is listed.
        p.tap(f.buttonNone);
        assertTrue(list.showingGames.isEmpty());
        assertEquals(UIButtonCheck.ST_UNCHECKED, f.buttonGroupTime.state);
        p.tap(f.buttonFavourites);
        // All checks every category box and clears the favourites box set just before.
        p.tap(f.buttonAll);
        assertFalse(f.buttonFavourites.isChecked());
        assertTrue(f.buttonTime1.isChecked() && f.buttonType10.isChecked());
        assertEquals(Sol_DB.games.length, list.showingGames.size);
    }

    // 3
    @Test
    public void favouriteMarkAndUnmarkAreKept() {
        Phone p = new Phone();
        UIListGames list = list(p);
        p.tap(row(p, BY_THREES).favImage);
        p.tap(row(p, LADY_JANE).favImage);
        assertTrue(row(p, LADY_JANE).isFavourite);
        p.tap(list.filterFavButton);
        // Both marked games are listed under the favourites filter.
        assertEquals(2, list.showingGames.size);
        // Unmarked while the favourites are shown, the row leaves the list at once.
        p.tap(row(p, LADY_JANE).favImage);
        assertFalse(row(p, LADY_JANE).isFavourite);
        assertEquals(1, list.showingGames.size);
        assertEquals(BY_THREES, list.showingGames.get(0));

        p = restart(p);
        // The mark is saved in each game's prefs under its name without spaces, and after the
        // restart the row shows the favourites_on image.
        assertTrue(p.game.jsonManager.getGamePrefs("KlondikeByThrees").isFav);
        assertFalse(p.game.jsonManager.getGamePrefs("LadyJane").isFav);
        assertTrue(row(p, BY_THREES).isFavourite);
        assertFalse(row(p, LADY_JANE).isFavourite);
        assertEquals(p.game.skinUI.getDrawable("favourites_on"), row(p, BY_THREES).favImage.getDrawable());
    }

    // 4
    @Test
    public void infoWindowShowsInstructionsAndCategories() {
        Phone p = new Phone();
        // Microbe is locked, yet it can be selected and its rules opened.
        p.tap(row(p, MICROBE).label);
        p.tap(p.game.scrMenu.menuGames.infoButton);
        assertEquals(WindowFloating.TYPE_INFO, p.game.winFloat.type);
        assertEquals("Microbe rules", p.game.winFloat.labelTitle.getText().toString());

        UIInfo info = p.game.infoUI;
        List<String> texts = p.texts();
        for (String key : new String[]{"labelObjective", "labelLayout", "labelRules", "rls_fndtn_title2", "rls_stck_title1"})
            assertTrue(key, texts.contains(p.game.bundleInstr.get(key)));
        // Expected texts come from the instruction bundle, formatted with the same arguments, so
        // the test does not depend on fixed wording.
        assertEquals(p.game.bundleInstr.format("obj_grp_06", 8), info.labelObjectiveDetails.getText().toString());
        String layout = info.labelLayoutDetails.getText().toString();
        assertTrue(layout.startsWith(p.game.bundleInstr.get("lyt_dck_microbe") + "\n"));
        assertTrue(layout.contains(p.game.bundleInstr.format("lyt_pl_07", 11, 4)));
        // The stock's tap rule and the empty-pile rule share one label, joined by a newline.
        assertTrue(texts.contains(p.game.bundleInstr.get("rls_stck_tap_03") + "\n" + p.game.bundleInstr.get("rls_pl_empty_32")));
        // The general info lists six categories in this fixed order, one per line.
        assertEquals("Type: Spider\nDecks: 2 decks\nChance to win: Medium\nDuration: Long\nLuck: Balanced\nDifficulty: Medium",
                info.labelGeneralInfo.getText().toString());
    }

    // 5
    @Test
    public void statisticsWindowShowsFiguresAndDeletingResetsBoth() {
        Phone p = new Phone();
        // Fixture: three discarded games recorded in the saved data, two of them Klondike.
        p.game.jsonManager.updateGameStats_DiscardGame("Klondike", 60, 100);
        p.game.jsonManager.updateGameStats_DiscardGame("Klondike", 30, 50);
        p.game.jsonManager.updateGameStats_DiscardGame("Yukon", 90, 10);
        p = restart(p);
        MenuTab_Games menu = p.game.scrMenu.menuGames;
        UIStats stats = p.game.statisticsUI;
        assertEquals("2", menu.gameStats.playedNumberLabel.getText().toString());

        p.tap(menu.statsButton);
        assertEquals(WindowFloating.TYPE_STATISTICS, p.game.winFloat.type);
        assertEquals("Klondike statistics", p.game.winFloat.labelTitle.getText().toString());
        // The window opens on the selected game's own figures.
        assertEquals("2", stats.lblGamesPlayedValue.getText().toString());
        assertEquals("150", stats.lblScoreTotalValue.getText().toString());
        p.tap(stats.buttonStatsGeneral);
        // The general view counts every game's figures.
        assertEquals("3", stats.lblGamesPlayedValue.getText().toString());
        assertEquals("160", stats.lblScoreTotalValue.getText().toString());

        p.tap(stats.buttonStatsIndividual);
        Vector2 c = p.screenCentre(stats.scrollPane);
        // The 800-pixel drag across the pane scrolls it until the remove button can be reached,
        // and 1100 ms lets the scroll come to rest.
        p.drag(c.x, c.y + 400, c.x, c.y - 400);
        p.run(1100);
        // In the individual view, a 3100 ms hold deletes only Klondike's stats, which also blanks
        // the games tab's count. The general view then counts only Yukon's single game.
        p.longPress(stats.buttonRemoveStats, 3100);
        assertEquals("-", stats.lblGamesPlayedValue.getText().toString());
        assertEquals("-", menu.gameStats.playedNumberLabel.getText().toString());
        assertNull(p.game.jsonManager.getGameStats("Klondike", true));
        p.tap(stats.buttonStatsGeneral);
        assertEquals("1", stats.lblGamesPlayedValue.getText().toString());

        // In the general view the same hold deletes the remaining stats, Yukon included.
        p.longPress(stats.buttonRemoveStats, 3100);
        assertEquals("-", stats.lblGamesPlayedValue.getText().toString());
        assertEquals("-", stats.lblScoreTotalValue.getText().toString());
        assertNull(p.game.jsonManager.getGameStats("Yukon", true));
    }

    // 6
    @Test
    public void gameOptionsAndRewardsWindows() {
        Phone p = new Phone();
        MenuTab_Games menu = p.game.scrMenu.menuGames;
        // Klondike has no options, so the button is hidden until FreeCell is selected.
        assertFalse(menu.optionsButton.isVisible());
        // Drags the list down until FreeCell, above Klondike, is on view; a touch stops the fling.
        UIListGamesElement freeCell = row(p, index("FreeCell"));
        Vector2 c = p.screenCentre(list(p).scrollGames), r = p.screenCentre(freeCell);
        // Ending the drag at 2 * c.y - r.y moves the content by c.y - r.y, which brings FreeCell's
        // row to the pane's centre. For example, with c.y = 500 and r.y = 700 the drag ends at
        // 300.
        p.drag(c.x, c.y, c.x, 2 * c.y - r.y);
        p.tap(c.x, c.y);
        p.tap(freeCell.label);
        assertTrue(p.game.sol.lyt instanceof Game_FreeCell);
        assertTrue(menu.optionsButton.isVisible());

        p.tap(menu.optionsButton);
        assertEquals(WindowFloating.TYPE_GAME_OPTIONS, p.game.winFloat.type);
        assertEquals("FreeCell options", p.game.winFloat.labelTitle.getText().toString());
        assertTrue(p.texts().contains(p.game.bundleStr.get("gameOpt_Supermoves")));
        // Checking the first option saves ST_CHECKED in FreeCell's prefs and turns on superMoves
        // in the loaded layout at once.
        UIButtonCheck box = p.game.gameOptionsUI.checkButtonsOptions.get(0);
        assertFalse(box.isChecked());
        p.tap(box);
        assertTrue(box.isChecked());
        assertEquals(UIGameOptions.ST_CHECKED, p.game.jsonManager.getGamePrefs("FreeCell").options[0]);
        assertTrue(p.game.sol.lyt.superMoves);
        p.tap(p.game.winFloat.exitButton);

        MyTextButton[] buttons = {menu.jokersButton, menu.medalsButton, menu.starsButton};
        String[] shown = {"Jokers available: 100", "Gold medals: 0", "Stars earned: 0"};
        for (int i = 0; i < 3; i++) {
            p.tap(buttons[i]);
            // The jokers, medals and stars window types are consecutive from TYPE_JOKERS, so
            // adding i gives each button's type.
            assertEquals(WindowFloating.TYPE_JOKERS + i, p.game.winFloat.type);
            assertTrue(shown[i], p.texts().contains(shown[i]));
            if (i == 0) {
                // A rewarded video earns 5 jokers (the ads stand-in grants its reward).
                p.tap(p.game.rewardedVideo.videoButton);
                // 100 + 5 = 105 shows both in the window and on the tab's jokers button.
                assertTrue(p.texts().contains("Jokers available: 105"));
                assertEquals("105", menu.jokersButton.getText().toString());
            }
            p.tap(p.game.winFloat.exitButton);
            assertFalse(p.game.winFloat.isShowing);
        }
    }

    // 7
    @Test
    public void lockedSolitaireUnlocksWithEnoughJokersOnly() {
        Phone p = new Phone();
        MenuTab_Games menu = p.game.scrMenu.menuGames;
        // Starting with 100 jokers at 50 each, two unlocks spend everything, and the third is
        // refused.
        for (int game : new int[]{LA_BELLE_LUCIE, LINE_UP, LUCKY_THIRTEEN}) assertFalse(row(p, game).isUnlocked);
        p.tap(row(p, LA_BELLE_LUCIE).label);
        assertEquals("Unlock: 50 jokers", menu.preview.jokersLabel.getText().toString());
        // The start button's style is compared by identity with the locked and unlocked style
        // objects.
        assertSame(menu.startButtonStyleLocked, menu.startButton.getStyle());
        p.tap(menu.startButton);
        assertEquals(WindowFloating.TYPE_UNLOCK_SOLITAIRE, p.game.winFloat.type);
        assertEquals("Unlock La Belle Lucie for 50 jokers?", p.game.dialogTextButtonUI.labelMessage.getText().toString());
        // Confirming spends 50 jokers, leaving 50, and switches the start button to the unlocked
        // style.
        p.tap(p.game.dialogTextButtonUI.positiveButton);
        assertTrue(row(p, LA_BELLE_LUCIE).isUnlocked);
        assertSame(menu.startButtonStyleUnlocked, menu.startButton.getStyle());
        assertEquals("50", menu.jokersButton.getText().toString());

        p.tap(row(p, LINE_UP).medalsImage);
        // Cancelling closes the dialog and spends nothing.
        p.tap(p.game.dialogTextButtonUI.negativeButton);
        assertFalse(p.game.winFloat.isShowing);
        assertFalse(row(p, LINE_UP).isUnlocked);
        assertEquals("50", menu.jokersButton.getText().toString());
        p.tap(row(p, LINE_UP).medalsImage);
        p.tap(p.game.dialogTextButtonUI.positiveButton);
        assertTrue(row(p, LINE_UP).isUnlocked);
        assertEquals("0", menu.jokersButton.getText().toString());

        // With 0 jokers no dialog opens; a toast names the 50 jokers needed.
        p.tap(row(p, LUCKY_THIRTEEN).medalsImage);
        assertFalse(p.game.winFloat.isShowing);
        assertFalse(row(p, LUCKY_THIRTEEN).isUnlocked);
        assertTrue(p.game.toast.labelText.getText().toString().startsWith("You need 50 jokers to unlock Lucky Thirteen."));

        // A new JsonManager reads the saved data, confirming that the jokers and the unlock flags
        // were written.
        JsonManager saved = new JsonManager(p.game.sol);
        assertEquals(0, saved.generalData.jokersAvailable);
        assertTrue(saved.getGamePrefs("LaBelleLucie").isUnlocked);
        assertTrue(saved.getGamePrefs("LineUp").isUnlocked);
        assertFalse(saved.getGamePrefs("LuckyThirteen").isUnlocked);
    }

    // 8
    @Test
    public void playOpensGameScreenOnSelectedSolitaire() {
        Phone p = new Phone();
        p.tap(row(p, BY_THREES).label);
        // Starting switches the active screen to the game screen with the selected layout, and its
        // name is shown.
        p.tap(p.game.scrMenu.menuGames.startButton);
        assertSame(p.game.scrGame, p.game.actScr);
        assertTrue(p.game.sol.lyt instanceof Game_KlondikeByThrees);
        assertTrue(p.texts().contains("Klondike by Threes"));
    }
}
