/*
 * Checks what a start does with the stored version. With an older version saved, the newly added
 * solitaires get a "new" mark that lasts about twenty days, and the old deck setting is migrated.
 * With nothing saved, the unlocks still happen, but no game is marked new and the deck is left
 * alone.
 */
package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Version bookkeeping at the start (AndroidLauncher's version code is 34). */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    /**
     * Finds a solitaire's row in the menu's game list through its index in Sol_DB.
     */
    private static UIListGamesElement listed(Phone phone, String nameNoSpc) {
        return phone.game.scrMenu.menuGames.listGamesAndFilters.arrayUIListGamesElements.get(Sol_DB.getIndexFromNameNoSpc(nameNoSpc));
    }

    @Test
    public void anUpdateUnlocksMarksNewSolitairesAndRunsTheUpdateSteps() {
        // The prefs must be seeded before the Phone is built, because the version bookkeeping runs
        // at start.
        Phone.prefs().edit().putInt("VERSIONCODE", 30).putString("VERSIONNAME", "1.1.4").putInt("DECK", 1).commit();
        // Taken before the start, so timeStopNewSol must land 20 days (20 × 86,400,000 ms) after
        // some moment between this and the check.
        long before = System.currentTimeMillis();
        Phone phone = new Phone();
        for (String name : Constants.SOLITAIRES_UNLOCKED) assertTrue(name, listed(phone, name).isUnlocked);
        for (String name : Constants.NEW_SOLITAIRES) {
            assertNotNull(name, listed(phone, name).newGameImage);
            long until = phone.game.jsonManager.getGamePrefs(name).timeStopNewSol;
            assertTrue(name, until >= before + 20 * 86400000L && until <= System.currentTimeMillis() + 20 * 86400000L);
        }
        // UpdateClass ran the steps after 1.1.4: 1.1.5 maps the old deck 1 to 2.
        assertEquals(2, Phone.prefs().getInt("DECK", 0));
        assertEquals(34, Phone.prefs().getInt("VERSIONCODE", 0));
        assertEquals("1.2.3", Phone.prefs().getString("VERSIONNAME", ""));
    }

    @Test
    public void aFirstStartUnlocksButMarksNothingNew() {
        // No VERSIONCODE is saved, which the start treats as a first install.
        Phone.prefs().edit().putInt("DECK", 1).commit();
        Phone phone = new Phone();
        for (String name : Constants.SOLITAIRES_UNLOCKED) assertTrue(name, listed(phone, name).isUnlocked);
        for (String name : Constants.NEW_SOLITAIRES) assertFalse(name, listed(phone, name).isNewGame);
        // Deck 1 is kept as is, and the current version code is still written.
        assertEquals(1, Phone.prefs().getInt("DECK", 0));
        assertEquals(34, Phone.prefs().getInt("VERSIONCODE", 0));
    }
}
