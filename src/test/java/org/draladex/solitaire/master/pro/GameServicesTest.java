/*
 * A Robolectric test that takes the achievements tab's game-services panel through login,
 * synchronisation, showing, logout and a reported error. After each step it checks the login
 * button's text, the saved preferences and the texts on screen. The game's gsClient is also called
 * directly to fetch leaderboard entries. Reflection reads GpgsClient's gsListener, and an error is
 * pushed through it.
 */
package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.golfgl.gdxgamesvcs.GpgsClient;
import de.golfgl.gdxgamesvcs.IGameServiceListener;
import de.golfgl.gdxgamesvcs.leaderboard.ILeaderBoardEntry;

/** Game services through the GpgsClient stand-in, from the achievements tab. */
@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    @Test
    public void logsInSynchronisesShowsAndLogsOutFromTheTab() throws Exception {
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        UIAchievements ui = game.achievementsUI;
        String noSession = game.bundleStr.get("NoActiveSessionAndroid");
        // Tab index 2 is the achievements tab; its game-center button opens the panel with the
        // login button.
        phone.tap(game.scrMenu.menuTabButtons.get(2));
        phone.tap(ui.buttonGameCenter);
        assertEquals(game.bundleStr.get("buttonLogIn"), ui.buttonLogInOut.getText().toString());

        phone.tap(ui.buttonLogInOut);
        assertTrue(game.gsClient.isSessionActive());
        assertEquals(game.bundleStr.get("buttonLogOut"), ui.buttonLogInOut.getText().toString());
        // The default false makes a missing key fail, so only a stored true passes.
        assertTrue(Phone.prefs().getBoolean("LOGIN", false));
        // The session start synchronised achievements and leaderboards: the service holds every score.
        assertTrue(Phone.prefs().getBoolean("ISSINCACHSANDLEADS", false));
        final Array<ILeaderBoardEntry> scores = new Array<>();
        // One entry is expected per leaderboard in all, so the count equals the number of boards.
        for (String board : Leaderboards.LEADERBOARDS)
            game.gsClient.fetchLeaderboardEntries(board, 10, false, entries -> scores.addAll(entries));
        assertEquals(Leaderboards.LEADERBOARDS.length, scores.size);
        phone.tap(ui.buttonGCAchievements);
        phone.tap(ui.buttonGCLeaderboards);
        // While logged in, opening achievements and leaderboards shows no no-session message.
        assertFalse(phone.texts().contains(noSession));

        phone.tap(ui.buttonLogInOut);
        assertFalse(game.gsClient.isSessionActive());
        assertEquals(game.bundleStr.get("buttonLogIn"), ui.buttonLogInOut.getText().toString());
        // These defaults are true, so only a stored false passes; logout clears both flags.
        assertFalse(Phone.prefs().getBoolean("LOGIN", true));
        assertFalse(Phone.prefs().getBoolean("ISSINCACHSANDLEADS", true));
        phone.tap(ui.buttonGCLeaderboards);
        // Without a session, the leaderboard button shows the no-session text instead.
        assertTrue(phone.texts().contains(noSession));

        // The service reports an error to the listener AndroidLauncher gave it.
        Field listener = GpgsClient.class.getDeclaredField("gsListener");
        // setAccessible lets the test read the field whatever its access modifier.
        listener.setAccessible(true);
        ((IGameServiceListener) listener.get(game.gsClient))
                .gsShowErrorToUser(IGameServiceListener.GsErrorType.errorLoginFailed, "failed", null);
        // Two frames let the error message reach the screen before the texts are read.
        phone.frames(2);
        assertTrue(phone.texts().contains(game.bundleStr.get("NoConnectAndroid")));
    }
}
