/*
 * Drives the app by touch to check the achievements tab. It opens tab 2 and checks that each name
 * has a row with its label and the locked icon. It shares from the settings to unlock SHARE, then
 * saves a count for PLAY_10 and restarts, to see the unlocked row and an in-progress row come back
 * from saved data. The row helper finds a row by the name's place in Achievements.ACHIEVEMENTS,
 * which the rows follow.
 */
package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The achievements tab lists every achievement with its state and progress. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTabTest {

    private static UIAchievementsElement row(SolitaireMaster game, String name) {
        return game.achievementsUI.arrayUIListAchievements.get(Arrays.asList(Achievements.ACHIEVEMENTS).indexOf(name));
    }

    @Test
    public void listsEveryAchievementAndShowsAnUnlockedOneAlsoAfterRestart() {
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        phone.tap(game.scrMenu.menuTabButtons.get(2));
        List<String> texts = phone.texts();
        assertEquals(Achievements.ACHIEVEMENTS.length, game.achievementsUI.arrayUIListAchievements.size);
        for (String name : Achievements.ACHIEVEMENTS) {
            assertTrue(name, texts.contains(game.bundleStr.get("labelAchiev_" + name)));
            assertSame(name, game.skinUI.getDrawable("lock_key"), row(game, name).imageAchievement.getBackground());
        }

        // Sharing the game from the settings (at the end of their list) counts for "SHARE".
        phone.tap(game.scrMenu.menuTabButtons.get(1));
        // Three drags of 800 pixels upward scroll the settings list. The run lets the scroll
        // settle before the tap, so the tap lands where the button ends up.
        for (int i = 0; i < 3; i++) phone.drag(360, 1100, 360, 300);
        phone.run(300);
        phone.tap(game.settingsUI.buttonShare);
        phone.tap(game.scrMenu.menuTabButtons.get(2));
        assertSame(game.skinUI.getDrawable("btn_reward_joker"), row(game, "SHARE").imageAchievement.getBackground());

        // Three games played so far, kept in data/Achievements as the game keeps its counts.
        game.jsonManager.updateAchievements("PLAY_10", 3);
        // The checks below use only the restarted game's objects, so they pass only from what was
        // saved before the restart.
        Phone again = phone.restart();
        again.tap(again.game.scrMenu.menuTabButtons.get(2));
        assertSame(again.game.skinUI.getDrawable("btn_reward_joker"), row(again.game, "SHARE").imageAchievement.getBackground());
        UIAchievementsElement play10 = row(again.game, "PLAY_10");
        assertSame(again.game.skinUI.getDrawable("inprogress"), play10.imageAchievement.getBackground());
        assertNotNull(play10.progresBar);
        // With 3 of 10 steps, the row's text is the label, a space and textInProgress formatted
        // with 3 and 10.
        assertTrue(again.texts().contains(again.game.bundleStr.get("labelAchiev_PLAY_10") + " "
                + again.game.bundleStr.format("textInProgress", 3, 10)));
    }
}
