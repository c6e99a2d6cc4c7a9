/*
 * Keeps the game's saved data in memory and persists it to JSON files in local storage. One
 * general record and seven name-keyed maps (game states, statistics, prefs, achievements,
 * leaderboards, graphics, won games) are loaded once by the constructor. Callers read them through
 * the get methods and change them through the update methods, and each update raises a matching
 * changed flag. saveJsonToDisk later writes only the flagged collections, each through a temporary
 * file. On iOS and Android every file except the won-games file is stored Base64-encoded;
 * elsewhere the files hold pretty-printed JSON.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.TimeUtils;

import java.io.File;

public class JsonManager {

    //*************** DECLARATION OF VARIABLES ***************

    // Constants
    public final static String fileGeneralData = "data/GeneralData";
    public final static String fileGamesStates = "data/GamesStates";
    public final static String fileGamesStatistics = "data/GamesStatistics";
    public final static String fileGamesPrefs = "data/GamesPrefs";
    public final static String fileAchievements = "data/Achievements";
    public final static String fileLeaderboards = "data/Leaderboards";
    public final static String fileGraphics = "data/Graphics";
    /**
     * Unlike the other paths, this file is never Base64-encoded: loadGamesWon parses it directly
     * and saveJsonToDisk writes it as plain pretty-printed JSON on every platform.
     */
    public final static String fileGamesWon = "data/GamesWon";

    // General declarations
    long time_end;
    /**
     * Every timed operation stamps time_init at its start and time_end at its end, so time_end
     * minus time_init gives the nanoseconds spent by the most recent one. Both fields are shared,
     * so each call overwrites the previous pair.
     */
    long time_init;
    private final SolitaireClass sol;

    // Declaration of Json data structures
    RecData generalData = new RecData();
    /**
     * Each map is keyed by a game, achievement, leaderboard, graphic or filter name. The field
     * initializers make every map non-null and empty before the constructor's load calls replace
     * them with parsed file contents.
     */
    ObjectMap<String, RecGameState> gamesStates = new ObjectMap<>();
    ObjectMap<String, RecGameStatistics> gamesStatistics = new ObjectMap<>();
    ObjectMap<String, RecGamePrefs> gamesPrefs = new ObjectMap<>();
    ObjectMap<String, RecAchievement> achievements = new ObjectMap<>();
    ObjectMap<String, RecLeaderboard> leaderboards = new ObjectMap<>();
    ObjectMap<String, RecGraphic> graphics = new ObjectMap<>();
    ObjectMap<String, RecGameWon> gamesWon = new ObjectMap<>();

    // Json parser
    Json json = new Json();

    /**
     * Dirty flags, one per collection. An update method sets its flag, and saveJsonToDisk clears
     * it after writing that collection's file, so unchanged files are not rewritten.
     */
    boolean generalDataChanged = false;
    boolean gamesStatesChanged = false;
    boolean gamesStatisticsChanged = false;
    boolean gamesPrefsChanged = false;
    boolean achievementsChanged = false;
    boolean leaderboardsChanged = false;
    boolean graphicsChanged = false;
    boolean gamesWonChanged = false;

    // Stored files are Base64-encoded on mobile platforms
    boolean needEncode;


    //*************** MAIN FUNCTIONS ***************

    public JsonManager(SolitaireClass setSolitaire) {
        sol = setSolitaire;
        json.setOutputType(JsonWriter.OutputType.json);
        // The platform check runs before any load, because every loader except loadGamesWon uses
        // this flag to decide whether to Base64-decode the file text first.
        needEncode = (Gdx.app.getType() == Application.ApplicationType.iOS || Gdx.app.getType() == Application.ApplicationType.Android);
        // All eight loads run here, and each one registers its class tag on the shared parser. A
        // later save can therefore write tagged records even for a collection whose file did not
        // exist yet.
        loadGeneralData();
        loadGamesStates();
        loadGamesStatistics();
        loadGamesPrefs();
        loadAchievements();
        loadLeaderboards();
        loadGraphics();
        loadGamesWon();
    }

    public void loadGeneralData() {
        time_init = TimeUtils.nanoTime();

        if (generalData == null)
            generalData = new RecData();

        // When the file is missing, generalData keeps its fresh default RecData, so a first run
        // starts from defaults.
        if (Gdx.files.local(fileGeneralData).exists()) {
            if (needEncode)
                generalData = json.fromJson(RecData.class, Base64Coder.decodeString(Gdx.files.local(fileGeneralData).readString()));
            else
                generalData = json.fromJson(RecData.class, Gdx.files.local(fileGeneralData));
        }

        time_end = TimeUtils.nanoTime();
    }

    /**
     * Adds the deltas, so negative values subtract. For example, with jokersAvailable at 3,
     * addJkAvailable -1 and doUpdate_Jokers true, it becomes 2. The changed flag is set even when
     * both doUpdate flags are false.
     */
    public void updateGeneralData(boolean doUpdate_Jokers, int addJkEarned, int addJkAvailable, boolean doUpdate_Stars, int addStEarned) {
        time_init = TimeUtils.nanoTime();

        if (doUpdate_Jokers) {
            generalData.jokersEarned += addJkEarned;
            generalData.jokersAvailable += addJkAvailable;
        }

        if (doUpdate_Stars) {
            generalData.starsEarned += addStEarned;
        }

        generalDataChanged = true;
        time_end = TimeUtils.nanoTime();
    }

    /**
     * Each purchase flag can only switch its matching field to true. A false argument leaves the
     * stored value unchanged, so no purchase is ever cleared here.
     */
    public void updateGeneralDataPurchase(boolean isPremium_Purch,
                                          boolean isNoAds_Purch,
                                          boolean isAllGraphics_Purch,
                                          boolean isAllGraphicsUnlocked_Purch,
                                          boolean isAllSolitaires_Purch,
                                          boolean isAllSolitairesUnlocked_Purch,
                                          boolean isSolitairePack01_Purch,
                                          boolean isSolitairePack02_Purch,
                                          boolean isSolitairePack03_Purch) {
        time_init = TimeUtils.nanoTime();

        if (isPremium_Purch)
            generalData.isPremium = true;
        if (isNoAds_Purch)
            generalData.isNoAds = true;

        if (isAllGraphics_Purch)
            generalData.isAllGraphics = true;
        if (isAllGraphicsUnlocked_Purch)
            generalData.isAllGraphicsUnlocked = true;

        if (isAllSolitaires_Purch)
            generalData.isAllSolitaires = true;
        if (isAllSolitairesUnlocked_Purch)
            generalData.isAllSolitairesUnlocked = true;

        if (isSolitairePack01_Purch)
            generalData.isSolitairePack01 = true;
        if (isSolitairePack02_Purch)
            generalData.isSolitairePack02 = true;
        if (isSolitairePack03_Purch)
            generalData.isSolitairePack03 = true;

        generalDataChanged = true;
        time_end = TimeUtils.nanoTime();
    }

    public void loadGamesStates() {
        time_init = TimeUtils.nanoTime();

        if (gamesStates == null)
            gamesStates = new ObjectMap<>();

        // The tag "GameState" lets the parser write and read RecGameState values under a short
        // class name inside the map. It must be registered before fromJson so that the map entries
        // come back as RecGameState objects.
        json.addClassTag("GameState", RecGameState.class);

        // Three cases: a non-empty file is parsed; a zero-length file is deleted and the map
        // reset; a missing file leaves the current map as it is.
        if (Gdx.files.local(fileGamesStates).exists() &&
                Gdx.files.local(fileGamesStates).length() != 0) {
            if (needEncode)
                gamesStates = json.fromJson(ObjectMap.class, Base64Coder.decodeString(Gdx.files.local(fileGamesStates).readString()));
            else
                gamesStates = json.fromJson(ObjectMap.class, Gdx.files.local(fileGamesStates));
        } else if (Gdx.files.local(fileGamesStates).exists() && Gdx.files.local(fileGamesStates).length() == 0) {
            // An empty file is discarded
            getFile(fileGamesStates).delete();
            gamesStates = new ObjectMap<>();
        }

        time_end = TimeUtils.nanoTime();
    }

    /**
     * Returns false when no state is saved under gameName. Otherwise it restores the turn into
     * sol.turnRestore rather than sol.turn, and rebuilds sol.recMoves. It expects rgs.recMoves to
     * hold at least rgs.nRecMoves entries of seven or more ints each.
     */
    public boolean loadGameState(String gameName) {
        RecGameState rgs = getGameState(gameName);
        if (rgs == null)
            return false;

        sol.turnRestore = rgs.turn;
        sol.nRecMoves = rgs.nRecMoves;
        // Each stored move is copied into a new seven-int array, so later edits to sol.recMoves do
        // not alter the record held in gamesStates.
        sol.recMoves.clear();
        for (int i = 0; i < rgs.nRecMoves; i++)
            sol.recMoves.add(new int[]{
                    rgs.recMoves.get(i)[0],
                    rgs.recMoves.get(i)[1],
                    rgs.recMoves.get(i)[2],
                    rgs.recMoves.get(i)[3],
                    rgs.recMoves.get(i)[4],
                    rgs.recMoves.get(i)[5],
                    rgs.recMoves.get(i)[6]
            });
        time_end = TimeUtils.nanoTime();
        return true;
    }

    public void saveGameState(String gameName) {
        time_init = TimeUtils.nanoTime();

        // An existing record for this game is reused and overwritten; otherwise a new one is
        // created. In both cases it is put back into the map under gameName.
        RecGameState rgs = getGameState(gameName);
        if (rgs == null)
            rgs = new RecGameState();

        // Captures the live game from sol: turn, recorded moves and their count, timer value,
        // score, move count and undone moves.
        rgs.setRecGameState(sol.turn,
                sol.nRecMoves,
                sol.recMoves,
                sol.timer.getTime(),
                sol.score.getScore(),
                sol.moves.getMoves(),
                sol.undoneMoves
        );
        gamesStates.put(gameName, rgs);
        gamesStatesChanged = true;

        time_end = TimeUtils.nanoTime();
    }

    /**
     * Returns true only when a state existed and was removed, and only then does it mark the
     * states file for rewriting.
     */
    public boolean deleteGameState(String gameName) {
        if (getGameState(gameName) != null) {
            gamesStates.remove(gameName);
            gamesStatesChanged = true;
            return true;
        }
        return false;
    }

    /**
     * Returns null when nothing is stored under gameName. Unlike the other getters, it does not
     * create a default record.
     */
    public RecGameState getGameState(String gameName) {
        if (gamesStates == null)
            loadGamesStates();
        return gamesStates.get(gameName);
    }

    public void loadGamesStatistics() {
        time_init = TimeUtils.nanoTime();

        if (gamesStatistics == null)
            gamesStatistics = new ObjectMap<>();

        // Registers the "GameStats" tag for RecGameStatistics values before parsing, as
        // loadGamesStates does for its own type.
        json.addClassTag("GameStats", RecGameStatistics.class);

        if (Gdx.files.local(fileGamesStatistics).exists()) {
            if (needEncode)
                gamesStatistics = json.fromJson(ObjectMap.class, Base64Coder.decodeString(Gdx.files.local(fileGamesStatistics).readString()));
            else
                gamesStatistics = json.fromJson(ObjectMap.class, Gdx.files.local(fileGamesStatistics));
        }

        time_end = TimeUtils.nanoTime();
    }

    public void updateGameStats_DiscardGame(String gameName, int addedDiscardedCards, int addedDiscardTime) {
        time_init = TimeUtils.nanoTime();

        // With notCreateTemp false, a game with no statistics gets a fresh record. The put below
        // then stores it, so the first discarded game creates the entry.
        RecGameStatistics rgs = getGameStats(gameName, false);
        rgs.updateStatisticsDiscardGame(addedDiscardedCards, addedDiscardTime);

        gamesStatistics.put(gameName, rgs);
        gamesStatisticsChanged = true;
        time_end = TimeUtils.nanoTime();
    }

    public void updateGameStats_GameWon(String gameName, int addedTime, int addedMoves, int addedScore, boolean addedBestScore) {
        time_init = TimeUtils.nanoTime();

        RecGameStatistics rgs = getGameStats(gameName, false);
        rgs.updateStatisticsGameWon(addedTime, addedMoves, addedScore, addedBestScore);

        gamesStatistics.put(gameName, rgs);
        gamesStatisticsChanged = true;

        // After the win is recorded, the menu's game list recomputes medals. A positive result is
        // stored in this game's prefs through updateGamePrefs_Menu, with only the medals update
        // enabled, which also marks the prefs file as changed.
        int newMedal = sol.game.scrMenu.menuGames.listGamesAndFilters.updateMedals();
        if (newMedal > 0)
            updateGamePrefs_Menu(gameName, false, false, false, false, false, 0, true, newMedal);
        time_end = TimeUtils.nanoTime();
    }

    public boolean deleteGameStats(String gameName) {
        // Passing true keeps getGameStats from creating a temporary record, so a game without
        // statistics reports false here and nothing is marked changed.
        if (getGameStats(gameName, true) != null) {
            gamesStatistics.remove(gameName);
            gamesStatisticsChanged = true;
            return true;
        }
        return false;
    }

    /**
     * The flag is inverted: true means return null for an unknown name, and false means return a
     * new, unstored RecGameStatistics. A new record reaches the map only when the caller puts it.
     */
    public RecGameStatistics getGameStats(String gameName, boolean notCreateTemp) {
        if (gamesStatistics == null)
            loadGamesStatistics();
        RecGameStatistics rgs = gamesStatistics.get(gameName);
        if (rgs == null && !notCreateTemp)
            rgs = new RecGameStatistics();
        return rgs;
    }

    public void loadGamesPrefs() {
        time_init = TimeUtils.nanoTime();

        if (gamesPrefs == null)
            gamesPrefs = new ObjectMap<>();

        json.addClassTag("GamePrefs", RecGamePrefs.class);

        if (Gdx.files.local(fileGamesPrefs).exists()) {
            if (needEncode)
                gamesPrefs = json.fromJson(ObjectMap.class, Base64Coder.decodeString(Gdx.files.local(fileGamesPrefs).readString()));
            else
                gamesPrefs = json.fromJson(ObjectMap.class, Gdx.files.local(fileGamesPrefs));
        }

        time_end = TimeUtils.nanoTime();
    }

    /**
     * Each doUpd flag gates one field, so callers can change, for example, only the favourite
     * state by passing doUpdFav true and every other flag false. The updated record is stored,
     * marked changed and returned.
     */
    public RecGamePrefs updateGamePrefs_Menu(String gameName, boolean doUpdFav, boolean isFav, boolean doUpdUnlock, boolean isUnlock,
                                             boolean doUpdTSol, long timeStopSolNew, boolean doUpdMedals, int medalsNew) {
        time_init = TimeUtils.nanoTime();

        RecGamePrefs rgp = getGamePrefs(gameName);

        if (doUpdFav)
            rgp.isFav = isFav;

        if (doUpdUnlock)
            rgp.isUnlocked = isUnlock;

        if (doUpdTSol)
            rgp.timeStopNewSol = timeStopSolNew;

        if (doUpdMedals)
            rgp.medals = medalsNew;

        gamesPrefs.put(gameName, rgp);
        gamesPrefsChanged = true;
        time_end = TimeUtils.nanoTime();
        return rgp;
    }

    /**
     * Overwrites all four layout values at once: landscape and portrait layout, spacing
     * coefficient and margin coefficient.
     */
    public void updateGamePrefs_Game(String gameName, int newLytLand, int newLytPort, float newCoefSpc, float newCoefMrgn) {
        time_init = TimeUtils.nanoTime();

        RecGamePrefs rgp = getGamePrefs(gameName);
        rgp.lytLandscape = newLytLand;
        rgp.lytPortrait = newLytPort;
        rgp.coefSpc = newCoefSpc;
        rgp.coefMrgn = newCoefMrgn;

        gamesPrefs.put(gameName, rgp);
        gamesPrefsChanged = true;
        time_end = TimeUtils.nanoTime();
    }

    /**
     * Copies options element by element into the stored array, which must hold at least
     * options.length entries. When doUpdWinnable is false nothing is copied, but the record is
     * still stored and the prefs file is still marked changed.
     */
    public void updateGamePrefs_GameOptions(String gameName, boolean doUpdWinnable, int options[]) {
        time_init = TimeUtils.nanoTime();

        RecGamePrefs rgp = getGamePrefs(gameName);

        if (doUpdWinnable)
            for (int i = 0; i < options.length; i++)
                rgp.options[i] = options[i];

        gamesPrefs.put(gameName, rgp);
        gamesPrefsChanged = true;
        time_end = TimeUtils.nanoTime();
    }

    /**
     * An unknown game gets default prefs. They become persistent only once an update method puts
     * them into gamesPrefs.
     */
    public RecGamePrefs getGamePrefs(String gameName) {
        if (gamesPrefs == null)
            loadGamesPrefs();
        RecGamePrefs rgp = gamesPrefs.get(gameName);
        if (rgp == null)
            rgp = new RecGamePrefs();
        return rgp;
    }

    public void loadAchievements() {
        time_init = TimeUtils.nanoTime();

        if (achievements == null)
            achievements = new ObjectMap<>();

        json.addClassTag("Achievements", RecAchievement.class);

        if (Gdx.files.local(fileAchievements).exists()) {
            if (needEncode)
                achievements = json.fromJson(ObjectMap.class, Base64Coder.decodeString(Gdx.files.local(fileAchievements).readString()));
            else
                achievements = json.fromJson(ObjectMap.class, Gdx.files.local(fileAchievements));
        }

        time_end = TimeUtils.nanoTime();
    }

    /**
     * Replaces the stored count with newCount; it does not add to it. An unknown name starts from
     * a new RecAchievement.
     */
    public void updateAchievements(String achieveName, int newCount) {
        time_init = TimeUtils.nanoTime();

        RecAchievement ra = getAchievement(achieveName);

        ra.count = newCount;

        achievements.put(achieveName, ra);
        achievementsChanged = true;
        time_end = TimeUtils.nanoTime();
    }

    /**
     * Returns a new, unstored RecAchievement for an unknown name, so a read alone never adds
     * entries.
     */
    public RecAchievement getAchievement(String achieveName) {
        if (achievements == null)
            loadAchievements();
        RecAchievement ra = achievements.get(achieveName);
        if (ra == null)
            ra = new RecAchievement();
        return ra;
    }

    public void loadLeaderboards() {
        time_init = TimeUtils.nanoTime();

        if (leaderboards == null)
            leaderboards = new ObjectMap<>();

        json.addClassTag("Leaderboards", RecLeaderboard.class);

        if (Gdx.files.local(fileLeaderboards).exists()) {
            if (needEncode)
                leaderboards = json.fromJson(ObjectMap.class, Base64Coder.decodeString(Gdx.files.local(fileLeaderboards).readString()));
            else
                leaderboards = json.fromJson(ObjectMap.class, Gdx.files.local(fileLeaderboards));
        }

        time_end = TimeUtils.nanoTime();
    }

    /**
     * Sets the leaderboard count to newCount in the same way updateAchievements sets an
     * achievement count.
     */
    public void updateLeaderboards(String leadName, int newCount) {
        time_init = TimeUtils.nanoTime();

        RecLeaderboard rl = getLeaderboard(leadName);

        rl.count = newCount;

        leaderboards.put(leadName, rl);
        leaderboardsChanged = true;
        time_end = TimeUtils.nanoTime();
    }

    public RecLeaderboard getLeaderboard(String leadName) {
        if (leaderboards == null)
            loadLeaderboards();
        RecLeaderboard rl = leaderboards.get(leadName);
        if (rl == null)
            rl = new RecLeaderboard();
        return rl;
    }

    public void loadGraphics() {
        time_init = TimeUtils.nanoTime();

        if (graphics == null)
            graphics = new ObjectMap<>();

        json.addClassTag("Graphics", RecGraphic.class);

        if (Gdx.files.local(fileGraphics).exists()) {
            if (needEncode)
                graphics = json.fromJson(ObjectMap.class, Base64Coder.decodeString(Gdx.files.local(fileGraphics).readString()));
            else
                graphics = json.fromJson(ObjectMap.class, Gdx.files.local(fileGraphics));
        }

        time_end = TimeUtils.nanoTime();
    }

    /**
     * Works like updateGamePrefs_Menu: each doUpd flag decides whether its matching field
     * (unlocked, inactive, coef) is overwritten.
     */
    public void updateGraphics(String graphicName, boolean doUpdUnlocked, boolean unlocked, boolean doUpdInactive, boolean inactive, boolean doUpdCoef, float coef) {
        time_init = TimeUtils.nanoTime();

        RecGraphic rg = getGraphic(graphicName);

        if (doUpdUnlocked)
            rg.unlocked = unlocked;

        if (doUpdInactive)
            rg.inactive = inactive;

        if (doUpdCoef)
            rg.coef = coef;

        graphics.put(graphicName, rg);
        graphicsChanged = true;
        time_end = TimeUtils.nanoTime();
    }

    public RecGraphic getGraphic(String graphicName) {
        if (graphics == null)
            loadGraphics();
        RecGraphic rg = graphics.get(graphicName);
        if (rg == null)
            rg = new RecGraphic();
        return rg;
    }

    public void loadGamesWon() {
        time_init = TimeUtils.nanoTime();

        if (gamesWon == null)
            gamesWon = new ObjectMap<>();

        json.addClassTag("GameWon", RecGameWon.class);

        // This file is parsed without Base64 decoding on every platform, matching the plain text
        // that saveJsonToDisk writes for it. A zero-length file is deleted and the map reset, as
        // in loadGamesStates.
        if (Gdx.files.local(fileGamesWon).exists() && Gdx.files.local(fileGamesWon).length() != 0)
            gamesWon = json.fromJson(ObjectMap.class, Gdx.files.local(fileGamesWon));
        else if (Gdx.files.local(fileGamesWon).exists() && Gdx.files.local(fileGamesWon).length() == 0) {
            // An empty file is discarded
            getFile(fileGamesWon).delete();
            gamesWon = new ObjectMap<>();
        }

        time_end = TimeUtils.nanoTime();
    }

    /**
     * The stored entry is keyed by filter name rather than game name. The score is handed to
     * RecGameWon.addRecGameWon, which decides how it is recorded.
     */
    public void updateGamesWon(String filter, int newBestScore) {
        time_init = TimeUtils.nanoTime();

        RecGameWon rgw = getGameWon(filter);

        rgw.addRecGameWon(newBestScore);

        gamesWon.put(filter, rgw);
        gamesWonChanged = true;
        time_end = TimeUtils.nanoTime();
    }

    public RecGameWon getGameWon(String filter) {
        if (gamesWon == null)
            loadGamesWon();
        RecGameWon rgw = gamesWon.get(filter);
        if (rgw == null)
            rgw = new RecGameWon();
        return rgw;
    }

    /**
     * Returns the java.io.File for a local-storage path. The loaders use it to delete zero-length
     * files.
     */
    public File getFile(String fileName) {
        return Gdx.files.local(fileName).file();
    }

    /**
     * Returns null for a missing file. When showEncoded is false or the platform does not encode,
     * the raw text is returned behind a header. Otherwise the text is Base64-decoded and returned
     * both as-is and pretty-printed, and the decode runs twice, once for each copy.
     */
    public String getContentFromFile(String fileName, boolean showEncoded) {
        if (!Gdx.files.local(fileName).exists())
            return null;
        if (!showEncoded || !needEncode)
            return fileName + " IS NOT ENCRIPTED\n\nContent:\n\n" + Gdx.files.local(fileName).readString();
        else
            return fileName + " IS ENCRIPTED\n\nDecrypted content:\n\n" + Base64Coder.decodeString(Gdx.files.local(fileName).readString()) + "\n\nDecrypted content (prettyPrint):\n\n" + json.prettyPrint(Base64Coder.decodeString(Gdx.files.local(fileName).readString()));
    }

    /**
     * Returns the stored text unchanged, which is Base64 on mobile platforms, or null when the
     * file does not exist.
     */
    public String getOriginalStringFromFile(String fileName) {
        if (!Gdx.files.local(fileName).exists())
            return null;
        return Gdx.files.local(fileName).readString();
    }

    /**
     * Base64-decodes whatever the file holds, whatever the platform, so it expects the content to
     * be Base64.
     */
    public String getDecryptedStringFromFile(String fileName) {
        if (!Gdx.files.local(fileName).exists())
            return null;
        return Base64Coder.decodeString(Gdx.files.local(fileName).readString());
    }

    /**
     * Writes each flagged collection to its file and clears its flag, leaving unflagged files
     * untouched. On mobile the compact JSON is Base64-encoded; elsewhere it is pretty-printed for
     * readability.
     */
    public void saveJsonToDisk() {
        time_init = TimeUtils.nanoTime();
        if (generalDataChanged) {
            writeStringSecure(
                    fileGeneralData,
                    (needEncode) ? Base64Coder.encodeString(json.toJson(generalData)) : json.prettyPrint(generalData));
            // The flag is cleared even if writeStringSecure logged a failure, because that method
            // catches its own errors and returns normally.
            generalDataChanged = false;
        }

        if (gamesStatesChanged) {
            writeStringSecure(
                    fileGamesStates,
                    (needEncode) ? Base64Coder.encodeString(json.toJson(gamesStates)) : json.prettyPrint(gamesStates));
            gamesStatesChanged = false;
        }

        if (gamesStatisticsChanged) {
            writeStringSecure(
                    fileGamesStatistics,
                    (needEncode) ? Base64Coder.encodeString(json.toJson(gamesStatistics)) : json.prettyPrint(gamesStatistics));
            gamesStatisticsChanged = false;
        }
        if (gamesPrefsChanged) {
            writeStringSecure(
                    fileGamesPrefs,
                    (needEncode) ? Base64Coder.encodeString(json.toJson(gamesPrefs)) : json.prettyPrint(gamesPrefs));
            gamesPrefsChanged = false;
        }
        if (achievementsChanged) {
            writeStringSecure(
                    fileAchievements,
                    (needEncode) ? Base64Coder.encodeString(json.toJson(achievements)) : json.prettyPrint(achievements));
            achievementsChanged = false;
        }
        if (leaderboardsChanged) {
            writeStringSecure(
                    fileLeaderboards,
                    (needEncode) ? Base64Coder.encodeString(json.toJson(leaderboards)) : json.prettyPrint(leaderboards));
            leaderboardsChanged = false;
        }
        if (graphicsChanged) {
            writeStringSecure(
                    fileGraphics,
                    (needEncode) ? Base64Coder.encodeString(json.toJson(graphics)) : json.prettyPrint(graphics));
            graphicsChanged = false;
        }
        if (gamesWonChanged) {
            writeStringSecure(
                    fileGamesWon,
                    json.prettyPrint(gamesWon));
            gamesWonChanged = false;
        }

        time_end = TimeUtils.nanoTime();
    }

    /**
     * Writes content to fileName plus ".tmp" (for example "data/GamesPrefs.tmp"), then moves it
     * over the real file only if the temporary file exists and is non-empty. A failed or empty
     * write therefore leaves the previous file in place. Errors are logged and never thrown to the
     * caller.
     */
    public void writeStringSecure(String fileName, String content) {

        FileHandle tempFile = Gdx.files.local(fileName + ".tmp");

        try {
            tempFile.writeString(content, false);
            // Empty content produces a zero-length temporary file, so this check logs an error and
            // keeps the old target file.
            if (tempFile.exists() && tempFile.length() > 0) {
                tempFile.moveTo(Gdx.files.local(fileName));
            } else {
                Gdx.app.error("FileWriteError", "Temporary file was not written correctly.");
            }
        } catch (Exception e) {
            Gdx.app.error("FileWriteError", "Error writing or renaming file: " + fileName, e);
        } finally {
            // Removes a leftover temporary file after a failed move or a rejected empty write, so
            // the next save starts clean.
            if (tempFile.exists()) {
                tempFile.delete(); // Delete in any case (success or error)
            }
        }
    }

}
