package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): AndroidLauncher under Robolectric, which plays the phone. Prints
 * what the main menu shows, and checks that the games tab lists the solitaires, and that pausing
 * the activity saves the game data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensMainMenuOnGamesTab() {
        Phone phone = new Phone();
        System.out.println("Main menu shows:");
        for (String text : phone.texts()) System.out.println("  " + text.replace('\n', ' '));
        assertTrue(phone.game.actScr == phone.game.scrMenu);
        assertTrue(phone.game.scrMenu.activeMenu == 0);
        for (int i = 0; i < 3; i++)
            assertTrue(Sol_DB.games[i].name, phone.texts().contains(Sol_DB.games[i].name));
    }

    @Test
    public void pauseSavesGameDataAndResumeTakesTouchesAgain() throws Exception {
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        String name = Sol_DB.games[game.gameSelected].nameNoSpc;
        UIListGamesElement entry = game.scrMenu.menuGames.listGamesAndFilters.arrayUIListGamesElements.get(game.gameSelected);

        // The star of the selected game marks it a favourite, which the data files keep.
        phone.tap(entry.favImage);
        assertTrue(entry.isFavourite);
        assertFalse(new JsonManager(game.sol).getGamePrefs(name).isFav);

        phone.pause();
        assertTrue(new JsonManager(game.sol).getGamePrefs(name).isFav);

        phone.controller.resume();
        phone.frames(2);
        phone.tap(entry.favImage);
        assertFalse(entry.isFavourite);
    }
}
