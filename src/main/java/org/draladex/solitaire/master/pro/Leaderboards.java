package org.draladex.solitaire.master.pro;

/**
 * Leaderboard counts, saved in data/Leaderboards. The name is also the leaderboard id on the game
 * service.
 */
public class Leaderboards {

    public static final String[] LEADERBOARDS = {"JOKERS", "STARS", "MEDALS", "GOLD_MEDALS", "SILVER_MEDALS", "BRONZE_MEDALS"};

    SolitaireMaster game;
    boolean isLeaderboardsSynchronized;
    // Set by UIListGames when a new medal of that kind is reached.
    boolean needUpdateGoldMedalsLeaderboard, needUpdateSilverMedalsLeaderboard, needUpdateBronzeMedalsLeaderboard;

    public Leaderboards(SolitaireMaster game) {
        this.game = game;
        isLeaderboardsSynchronized = game.optIsSyncAchsAndLeads;
    }

    public void updateGeneralLeaderboards() {
        UIListGames listGames = game.scrMenu.menuGames.listGamesAndFilters;
        updateLeaderboard("JOKERS", game.jsonManager.generalData.jokersEarned);
        updateLeaderboard("STARS", game.jsonManager.generalData.starsEarned);
        updateLeaderboard("MEDALS", listGames.medalsTotal);
        if (needUpdateGoldMedalsLeaderboard) updateLeaderboard("GOLD_MEDALS", listGames.medalsGold);
        if (needUpdateSilverMedalsLeaderboard) updateLeaderboard("SILVER_MEDALS", listGames.medalsSilver);
        if (needUpdateBronzeMedalsLeaderboard) updateLeaderboard("BRONZE_MEDALS", listGames.medalsBronze);
        needUpdateGoldMedalsLeaderboard = needUpdateSilverMedalsLeaderboard = needUpdateBronzeMedalsLeaderboard = false;
    }

    /**
     * Submits every saved count to the game service.
     */
    public void syncLeaderboards() {
        for (int i = 0; i < LEADERBOARDS.length; i++)
            game.gsClient.submitToLeaderboard(LEADERBOARDS[i], game.jsonManager.getLeaderboard(LEADERBOARDS[i]).count, null);
        game.setSyncAchsAndLeads(game.achievements.isAchievementsSynchronized, true);
    }

    // Without an active session the state is marked as not synchronized, so the next session
    // submits the saved counts.
    private void updateLeaderboard(String name, int count) {
        game.jsonManager.updateLeaderboards(name, count);
        if (game.gsClient != null && game.gsClient.isSessionActive()) game.gsClient.submitToLeaderboard(name, count, null);
        else game.setSyncAchsAndLeads(game.achievements.isAchievementsSynchronized, false);
    }
}
