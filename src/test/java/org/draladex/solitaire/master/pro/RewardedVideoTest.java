package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A rewarded video from the jokers window, through the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Test
    public void eachVideoWatchedGrantsItsJokersOnceAndNoLoadedAdIsTold() {
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        String noVideo = game.bundleStr.get("No_Video_Ads");
        phone.tap(game.scrMenu.menuGames.jokersButton);
        assertTrue(phone.texts().contains(game.bundleStr.format("labelRewardJokers", 5)));
        int before = game.jsonManager.generalData.jokersAvailable;
        // The ad plays on the main looper, which each frame idles. After a video the next ad is
        // requested at most once per 5 s, so within a few taps one finds no ad loaded.
        int videos = 0;
        for (int tap = 0; tap < 3 && !phone.texts().contains(noVideo); tap++) {
            phone.tap(game.rewardedVideo.videoButton);
            if (!phone.texts().contains(noVideo)) videos++;
            assertEquals(before + 5 * videos, game.jsonManager.generalData.jokersAvailable);
        }
        assertTrue(videos >= 1);
        assertTrue(phone.texts().contains(noVideo));
        assertTrue(phone.texts().contains(game.bundleStr.format("labelJokersAvailable", before + 5 * videos)));
    }
}
