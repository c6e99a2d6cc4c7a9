package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.utils.Array;

import java.util.Arrays;

import de.golfgl.gdxgamesvcs.achievement.IAchievement;

/**
 * Local achievements: one AchievementElement per name, with its count saved in data/Achievements.
 * The name is also the achievement id on the game service.
 */
public class Achievements {

    public static final String[] ACHIEVEMENTS = {"CHANGE_LAYOUT", "GRAPHICS", "GESTURES", "FILTER_FAV",
            "FILTER_ADV", "CUSTOMIZE", "RATE_SM", "FEEDBACK", "SHARE", "WEB", "SAVE_MARK",
            "PLAY_10", "PLAY_100", "PLAY_1000", "WIN_1", "WIN_10", "WIN_100", "UNLOCK_ALL"};
    // Objective of each name above, in the same order. UNLOCK_ALL needs every solitaire that is not
    // free from the start.
    public static final int[] OBJECTIVES = {1, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1,
            10, 100, 1000, 1, 10, 100, Sol_DB.games.length - Constants.SOLITAIRES_UNLOCKED.length};

    SolitaireMaster game;
    Array<AchievementElement> arrayAchievementsElements;
    boolean isAchievementsSynchronized;

    public Achievements(SolitaireMaster game) {
        this.game = game;
        isAchievementsSynchronized = game.optIsSyncAchsAndLeads;
        arrayAchievementsElements = new Array<AchievementElement>();
        for (int i = 0; i < ACHIEVEMENTS.length; i++)
            arrayAchievementsElements.add(new AchievementElement(game, game.jsonManager.getAchievement(ACHIEVEMENTS[i]).count, OBJECTIVES[i], i));
    }

    /**
     * Adds count to the achievement, saves the new count and reports the change to the game service.
     * Without an active session the state is marked as not synchronized, so the next session
     * brings the service up to date.
     */
    public void updateAchievement(String name, int count) {
        AchievementElement ae = arrayAchievementsElements.get(Arrays.asList(ACHIEVEMENTS).indexOf(name));
        ae.updateElement(count);
        game.jsonManager.updateAchievements(name, ae.count);
        if (game.gsClient != null && game.gsClient.isSessionActive()) submitAchievement(ae, count);
        else game.setSyncAchsAndLeads(false, game.leaderboards.isLeaderboardsSynchronized);
    }

    public void updatePlayAchievements() {
        int played = countGames(false);
        updateCountAchievement("PLAY_10", played);
        updateCountAchievement("PLAY_100", played);
        updateCountAchievement("PLAY_1000", played);
    }

    public void updateWinAchievements() {
        int won = countGames(true);
        updateCountAchievement("WIN_1", won);
        updateCountAchievement("WIN_10", won);
        updateCountAchievement("WIN_100", won);
    }

    public void updateUnlockSolAchievements() {
        updateCountAchievement("UNLOCK_ALL", game.scrMenu.menuGames.listGamesAndFilters.getNumberSolitairesUnlocked(false));
    }

    /**
     * Brings the service up to the local counts, using the steps it already has.
     */
    public void syncAchievements(Array<IAchievement> achievements) {
        for (int i = 0; i < arrayAchievementsElements.size; i++) {
            AchievementElement ae = arrayAchievementsElements.get(i);
            int steps = 0;
            for (int j = 0; j < achievements.size; j++)
                if (achievements.get(j).isAchievementId(ACHIEVEMENTS[i]))
                    steps = Math.round(achievements.get(j).getCompletionPercentage() * ae.objective);
            if (ae.count > steps) submitAchievement(ae, ae.count - steps);
        }
        game.setSyncAchsAndLeads(true, game.leaderboards.isLeaderboardsSynchronized);
    }

    /**
     * Used when the service cannot fetch its achievements: every local count is sent as it is.
     */
    public void syncAchievements() {
        for (int i = 0; i < arrayAchievementsElements.size; i++)
            if (arrayAchievementsElements.get(i).count > 0) submitAchievement(arrayAchievementsElements.get(i), arrayAchievementsElements.get(i).count);
        game.setSyncAchsAndLeads(true, game.leaderboards.isLeaderboardsSynchronized);
    }

    // Statistics may be deleted, so a total below the saved count changes nothing.
    private void updateCountAchievement(String name, int total) {
        AchievementElement ae = arrayAchievementsElements.get(Arrays.asList(ACHIEVEMENTS).indexOf(name));
        if (Math.min(total, ae.objective) > ae.count) updateAchievement(name, Math.min(total, ae.objective) - ae.count);
    }

    // Games played (or won) in total, from the statistics of every solitaire.
    private int countGames(boolean won) {
        int sum = 0;
        RecGameStatistics stats;
        for (int i = 0; i < Sol_DB.games.length; i++) {
            stats = game.jsonManager.getGameStats(Sol_DB.games[i].nameNoSpc, true);
            if (stats != null) sum += won ? stats.gamesWon : stats.gamesPlayed;
        }
        return sum;
    }

    // Single-step achievements are unlocked; the others are incremented by steps.
    private void submitAchievement(AchievementElement ae, int steps) {
        if (ae.objective == 1) game.gsClient.unlockAchievement(ACHIEVEMENTS[ae.index]);
        else game.gsClient.incrementAchievement(ACHIEVEMENTS[ae.index], steps, ae.count * 1f / ae.objective);
    }
}
