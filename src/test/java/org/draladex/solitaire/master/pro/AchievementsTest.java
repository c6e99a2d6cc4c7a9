package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.golfgl.gdxgamesvcs.IGameServiceClient;
import de.golfgl.gdxgamesvcs.achievement.IAchievement;
import de.golfgl.gdxgamesvcs.leaderboard.ILeaderBoardEntry;

/**
 * Achievements and leaderboards, from what the user does to what the achievements tab
 * shows, what the game saves and what the game service receives.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    /** (1) A one-off action, changing the layout in a game, unlocks its row, also after a restart. */
    @Test
    public void changingTheLayoutShowsItsAchievementUnlockedAlsoAfterARestart() {
        Phone phone = new Phone();
        startGame(phone);
        ButtonsBar bar = phone.game.scrGame.buttonsBar;
        phone.tap(bar.moreButton);
        phone.run(500);
        phone.tap(bar.layoutMenuButton);
        phone.run(500);
        phone.tap(phone.game.winFloatTrans.changeLayoutTable.nextLayoutButton);
        phone.tap(phone.game.winFloatTrans.exitButton);
        phone.tap(bar.homeButton);
        phone.run(500);
        assertShownUnlocked(phone, "CHANGE_LAYOUT");
        assertShownUnlocked(phone.restart(), "CHANGE_LAYOUT");
    }

    /** (2) A win counts in the play and win achievements and in the saved leaderboards. */
    @Test
    public void aWinCountsInThePlayAndWinAchievementsAndTheLeaderboards() {
        Phone phone = new Phone();
        win(phone);
        assertSame(phone.game.skinUI.getDrawable("btn_reward_joker"), row(phone, "WIN_1").imageAchievement.getBackground());
        assertTrue(row(phone, "WIN_10").labelName.getText().toString().endsWith("(1/10)"));
        assertTrue(row(phone, "PLAY_10").labelName.getText().toString().endsWith("(1/10)"));

        JsonManager data = phone.game.jsonManager;
        phone.pause();
        data.leaderboards = null; // read data/Leaderboards back from disk
        assertEquals(data.generalData.jokersEarned, data.getLeaderboard("JOKERS").count);
        assertTrue(data.generalData.jokersEarned > 0);
        assertEquals(1, data.getLeaderboard("STARS").count);
        assertEquals(1, data.getLeaderboard("MEDALS").count);
        assertEquals(1, data.getLeaderboard("BRONZE_MEDALS").count);
    }

    /** (3) Logging in on the achievements tab sends the service the achievements and scores so far. */
    @Test
    public void logInSendsTheUnlockedAchievementsAndTheScores() {
        Phone phone = new Phone();
        win(phone);
        phone = phone.restart();
        phone.tap(phone.game.scrMenu.menuAchievements.tabButton);
        phone.tap(phone.game.achievementsUI.buttonGameCenter);
        phone.tap(phone.game.achievementsUI.buttonLogInOut);

        IGameServiceClient service = phone.game.gsClient;
        assertTrue(service.isSessionActive());
        Map<String, Float> achievements = new HashMap<>();
        service.fetchAchievements(list -> {
            for (IAchievement a : list) achievements.put(a.getAchievementId(), a.getCompletionPercentage());
        });
        assertEquals(1f, achievements.get("WIN_1"), 0f);
        assertEquals(0.1f, achievements.get("PLAY_10"), 1e-6f);
        assertFalse(achievements.containsKey("CHANGE_LAYOUT"));
        assertEquals(Arrays.asList((long) phone.game.jsonManager.generalData.jokersEarned), scores(service, "JOKERS"));
        assertEquals(Arrays.asList(1L), scores(service, "BRONZE_MEDALS"));
    }

    private static void startGame(Phone phone) {
        phone.tap(phone.game.scrMenu.menuGames.startButton);
        phone.run(1000);
    }

    /** Starts the selected solitaire by touch and lets the game handle it as solved. */
    private static void win(Phone phone) {
        startGame(phone);
        phone.game.sol.solitaireSolved();
        for (int i = 0; i < 100 && phone.game.sol.needDelayedActionsSolSolved; i++) phone.frame();
    }

    private static UIAchievementsElement row(Phone phone, String name) {
        return phone.game.achievementsUI.arrayUIListAchievements.get(Arrays.asList(Achievements.ACHIEVEMENTS).indexOf(name));
    }

    /** Opens the achievements tab and checks that the row is there, with the unlocked icon. */
    private static void assertShownUnlocked(Phone phone, String name) {
        phone.tap(phone.game.scrMenu.menuAchievements.tabButton);
        UIAchievementsElement row = row(phone, name);
        assertSame(row.labelName, phone.label(phone.game.bundleStr.get("labelAchiev_" + name)));
        assertSame(phone.game.skinUI.getDrawable("btn_reward_joker"), row.imageAchievement.getBackground());
    }

    private static List<Long> scores(IGameServiceClient service, String leaderboard) {
        List<Long> scores = new ArrayList<>();
        service.fetchLeaderboardEntries(leaderboard, 10, true, list -> {
            for (ILeaderBoardEntry e : list) scores.add(e.getSortValue());
        });
        return scores;
    }
}
