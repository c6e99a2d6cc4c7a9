// Stand-in for gdx-gamesvcs' Google Play Games client (GpgsClient), which no registry here serves:
// a sign-in without a server. Logging in (or resuming) makes the session active and tells the
// listener; pausing or logging off ends it. While the session is active, unlocked and incremented
// achievements and submitted scores are kept in memory, and fetchAchievements and
// fetchLeaderboardEntries answer from them. Showing the achievements or leaderboards has no UI
// and succeeds while logged in. There is no cloud storage for game states, and no events.
package de.golfgl.gdxgamesvcs;

import android.app.Activity;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectFloatMap;
import com.badlogic.gdx.utils.ObjectMap;

import de.golfgl.gdxgamesvcs.achievement.IAchievement;
import de.golfgl.gdxgamesvcs.achievement.IFetchAchievementsResponseListener;
import de.golfgl.gdxgamesvcs.gamestate.IFetchGameStatesListResponseListener;
import de.golfgl.gdxgamesvcs.gamestate.ILoadGameStateResponseListener;
import de.golfgl.gdxgamesvcs.gamestate.ISaveGameStateResponseListener;
import de.golfgl.gdxgamesvcs.leaderboard.IFetchLeaderBoardEntriesResponseListener;
import de.golfgl.gdxgamesvcs.leaderboard.ILeaderBoardEntry;

public class GpgsClient implements IGameServiceClient {

    private IGameServiceListener gsListener;
    private boolean sessionActive;
    /** Completion of each achievement, from 0 to 1. 1 means unlocked. */
    private final ObjectFloatMap<String> achievements = new ObjectFloatMap<>();
    /** The scores submitted to each leaderboard, in the order they came. */
    private final ObjectMap<String, Array<ILeaderBoardEntry>> scores = new ObjectMap<>();

    /** There is no Play Games connection to set up, so the activity and the Drive flag are unused. */
    public void initialize(Activity activity, boolean enableDriveAPI) {
    }

    @Override
    public String getGameServiceId() {
        return GS_GOOGLEPLAYGAMES_ID;
    }

    @Override
    public void setListener(IGameServiceListener gsListener) {
        this.gsListener = gsListener;
    }

    @Override
    public boolean resumeSession() {
        return logIn();
    }

    @Override
    public boolean logIn() {
        if (!sessionActive) {
            sessionActive = true;
            if (gsListener != null)
                gsListener.gsOnSessionActive();
        }
        return true;
    }

    @Override
    public void pauseSession() {
        logOff();
    }

    @Override
    public void logOff() {
        if (sessionActive) {
            sessionActive = false;
            if (gsListener != null)
                gsListener.gsOnSessionInactive();
        }
    }

    /** The stand-in knows no player profile. */
    @Override
    public String getPlayerDisplayName() {
        return null;
    }

    @Override
    public boolean isSessionActive() {
        return sessionActive;
    }

    @Override
    public boolean isConnectionPending() {
        return false;
    }

    @Override
    public void showLeaderboards(String leaderBoardId) throws GameServiceException {
        if (!sessionActive)
            throw new GameServiceException.NoSessionException();
    }

    @Override
    public void showAchievements() throws GameServiceException {
        if (!sessionActive)
            throw new GameServiceException.NoSessionException();
    }

    @Override
    public boolean fetchAchievements(IFetchAchievementsResponseListener callback) {
        if (!sessionActive)
            return false;
        Array<IAchievement> list = new Array<>();
        for (ObjectFloatMap.Entry<String> entry : achievements.entries())
            list.add(new Achievement(entry.key, entry.value));
        callback.onFetchAchievementsResponse(list);
        return true;
    }

    @Override
    public boolean submitToLeaderboard(String leaderboardId, long score, String tag) {
        if (!sessionActive)
            return false;
        Array<ILeaderBoardEntry> entries = scores.get(leaderboardId);
        if (entries == null) {
            entries = new Array<>();
            scores.put(leaderboardId, entries);
        }
        entries.add(new Score(score, tag));
        return true;
    }

    /** Answers the scores this player submitted to the leaderboard, at most limit of them. */
    @Override
    public boolean fetchLeaderboardEntries(String leaderBoardId, int limit, boolean relatedToPlayer,
                                           IFetchLeaderBoardEntriesResponseListener callback) {
        if (!sessionActive)
            return false;
        Array<ILeaderBoardEntry> list = new Array<>();
        Array<ILeaderBoardEntry> entries = scores.get(leaderBoardId);
        if (entries != null)
            for (int i = 0; i < entries.size && i < limit; i++)
                list.add(entries.get(i));
        callback.onLeaderBoardResponse(list);
        return true;
    }

    @Override
    public boolean submitEvent(String eventId, int increment) {
        return false;
    }

    @Override
    public boolean unlockAchievement(String achievementId) {
        if (!sessionActive)
            return false;
        achievements.put(achievementId, 1f);
        return true;
    }

    /** Play Games counts steps against a total only the server knows, so the completion given is kept. */
    @Override
    public boolean incrementAchievement(String achievementId, int incNum, float completionPercentage) {
        if (!sessionActive)
            return false;
        float completion = Math.min(1f, completionPercentage);
        if (completion > achievements.get(achievementId, 0f))
            achievements.put(achievementId, completion);
        return true;
    }

    @Override
    public void saveGameState(String fileId, byte[] gameState, long progressValue, ISaveGameStateResponseListener listener) {
        if (listener != null)
            listener.onGameStateSaved(false, "Game states are not supported");
    }

    @Override
    public void loadGameState(String fileId, ILoadGameStateResponseListener responseListener) {
        responseListener.gsGameStateLoaded(null);
    }

    @Override
    public boolean deleteGameState(String fileId, ISaveGameStateResponseListener successCallback) {
        return false;
    }

    @Override
    public boolean fetchGameStates(IFetchGameStatesListResponseListener callback) {
        return false;
    }

    @Override
    public boolean isFeatureSupported(GameServiceFeature feature) {
        switch (feature) {
            case FetchAchievements:
            case ShowAchievementsUI:
            case FetchLeaderBoardEntries:
            case PlayerLogOut:
            case ShowLeaderboardUI:
            case ShowAllLeaderboardsUI:
                return true;
            default:
                return false;
        }
    }

    private static class Achievement implements IAchievement {
        private final String id;
        private final float completion;

        Achievement(String id, float completion) {
            this.id = id;
            this.completion = completion;
        }

        @Override
        public String getAchievementId() {
            return id;
        }

        @Override
        public boolean isAchievementId(String achievementId) {
            return id.equals(achievementId);
        }

        /** Titles, descriptions and icons live on the server, which the stand-in does not have. */
        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getDescription() {
            return null;
        }

        @Override
        public float getCompletionPercentage() {
            return completion;
        }

        @Override
        public boolean isUnlocked() {
            return completion >= 1f;
        }

        @Override
        public String getIconUrl() {
            return null;
        }
    }

    private static class Score implements ILeaderBoardEntry {
        private final long score;
        private final String tag;

        Score(long score, String tag) {
            this.score = score;
            this.tag = tag;
        }

        @Override
        public String getFormattedValue() {
            return String.valueOf(score);
        }

        @Override
        public long getSortValue() {
            return score;
        }

        @Override
        public String getScoreTag() {
            return tag;
        }

        /** The stand-in knows no player profile. */
        @Override
        public String getUserDisplayName() {
            return null;
        }

        @Override
        public String getUserId() {
            return null;
        }

        /** Ranks depend on the leaderboard's order, which only the server knows. */
        @Override
        public String getScoreRank() {
            return null;
        }

        @Override
        public String getAvatarUrl() {
            return null;
        }

        @Override
        public boolean isCurrentPlayer() {
            return true;
        }
    }
}
