/*
 * Runs one-time data migrations when the installed version is older than a listed one.
 * checkUpdates converts the given version and each entry of VERSION_UPDATE to a number, then calls
 * update for every entry newer than the given version, in array order, so older migrations run
 * first. Depending on the version string, update deletes saved game states, remaps the stored deck
 * index, or replaces empty data files with fresh in-memory collections.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;

public class UpdateClass {

    SolitaireMaster game;

    /**
     * Kept in ascending order, since checkUpdates applies the entries in this order.
     */
    public final static String[] VERSION_UPDATE = {"1.1.3", "1.1.5", "1.1.9", "1.2.1"};

    public UpdateClass(SolitaireMaster game) {

        this.game = game;
    }


    public void checkUpdates(String version) {

        // For a stored "1.1.4", 10104 is below 10105, 10109 and 10201, so the 1.1.5, 1.1.9 and
        // 1.2.1 updates run, while 1.1.3 (10103) is skipped.
        for (int i=0; i<VERSION_UPDATE.length; i++) {

            if (getNumVersionFromNameVersion(version) < getNumVersionFromNameVersion(VERSION_UPDATE[i])) {

                update(VERSION_UPDATE[i]);
            }
        }
    }



    public void update(String verUp) {

        // A version string with no matching case passes through the switch and does nothing.
        switch(verUp) {

            case "1.1.3": {

                game.jsonManager.deleteGameState("Accordion");

                break;
            }

            case "1.1.5": { // remap the deck indices

                // Lookup from the old deck index to the new one: decks[1] is 2, so a stored deck 1
                // becomes deck 2. The old index must lie between 0 and 9.
                int[] decks = {0, 2, 5, 6, 7, 4, 3, 8, 1, 9};
                // The value returned by setPrefs becomes optDeck; the card set and the settings
                // image are then reloaded so they use the remapped deck.
                game.optDeck = game.prefs.setPrefs("DECK", decks[game.optDeck]);

                game.resources.selectSetOfCards(game.optDeck, game.optBackcard);
                game.settingsUI.configureDeckImage();

                break;
            }

            case "1.1.9": {

                game.jsonManager.deleteGameState("Addiction");
                game.jsonManager.deleteGameState("Gaps");
                game.jsonManager.deleteGameState("KlondikePanoramic");
                game.jsonManager.deleteGameState("LaBelleLucie");
                game.jsonManager.deleteGameState("MonteCarlo");

                break;
            }

            case "1.2.1": { // empty but existent json files (all files)

                // Each file that exists but holds zero bytes is deleted and its in-memory holder
                // is replaced by an empty one. Files that are absent or not empty are left as they
                // are.
                if (Gdx.files.local("data/GeneralData").exists() && Gdx.files.local("data/GeneralData").length() == 0) {

                    game.jsonManager.getFile("data/GeneralData").delete(); // delete
                    game.jsonManager.generalData = new RecData(); // create data again
                }


                if (Gdx.files.local("data/GamesStates").exists() && Gdx.files.local("data/GamesStates").length() == 0) {

                    game.jsonManager.getFile("data/GamesStates").delete();
                    game.jsonManager.gamesStates = new ObjectMap<>();
                }


                if (Gdx.files.local("data/GamesStatistics").exists() && Gdx.files.local("data/GamesStatistics").length() == 0) {

                    game.jsonManager.getFile("data/GamesStatistics").delete();
                    game.jsonManager.gamesStatistics = new ObjectMap<>();
                }


                if (Gdx.files.local("data/GamesPrefs").exists() && Gdx.files.local("data/GamesPrefs").length() == 0) {

                    game.jsonManager.getFile("data/GamesPrefs").delete();
                    game.jsonManager.gamesPrefs = new ObjectMap<>();
                }


                if (Gdx.files.local("data/Achievements").exists() && Gdx.files.local("data/Achievements").length() == 0) {

                    game.jsonManager.getFile("data/Achievements").delete();
                    game.jsonManager.achievements = new ObjectMap<>();
                }


                if (Gdx.files.local("data/Leaderboards").exists() && Gdx.files.local("data/Leaderboards").length() == 0){

                    game.jsonManager.getFile("data/Leaderboards").delete();
                    game.jsonManager.leaderboards = new ObjectMap<>();
                }


                if (Gdx.files.local("data/Graphics").exists() && Gdx.files.local("data/Graphics").length() == 0) {

                    game.jsonManager.getFile("data/Graphics").delete();
                    game.jsonManager.graphics = new ObjectMap<>();
                }


                if (Gdx.files.local("data/GamesWon").exists() && Gdx.files.local("data/GamesWon").length() == 0) {

                    game.jsonManager.getFile("data/GamesWon").delete();
                    game.jsonManager.gamesWon = new ObjectMap<>();
                }


                // delete the saved states of these games
                game.jsonManager.deleteGameState("Addiction");
                game.jsonManager.deleteGameState("Cruel");
                game.jsonManager.deleteGameState("EightOff");
                game.jsonManager.deleteGameState("Gaps");
                game.jsonManager.deleteGameState("LaBelleLucie");
                game.jsonManager.deleteGameState("PerpetualMotion");
                game.jsonManager.deleteGameState("QueenOfItaly");
                game.jsonManager.deleteGameState("Westcliff");

                break;
            }
        }
    }



    /**
     * Packs major.minor.patch into major*10000 + minor*100 + patch; for example, "1.2.1" gives
     * 10201. The string needs two dots and numeric parts, and the ordering holds only while minor
     * and patch stay below 100.
     */
    private int getNumVersionFromNameVersion(String version_) {

        // GET CHAR POSITIONS
        int pos1 = 0, pos2 = 0;
        for (int i=0; i<version_.length(); i++) {

            if (version_.charAt(i)=='.') {
                pos1 = i;
                break;
            }
        }
        for (int i=pos1+1; i<version_.length(); i++) {

            if (version_.charAt(i)=='.') {
                pos2 = i;
                break;
            }
        }

        return Integer.parseInt(version_.substring(0,pos1)) * 10000 +
               Integer.parseInt(version_.substring(pos1+1,pos2)) * 100 +
               Integer.parseInt(version_.substring(pos2+1));
    }
}
