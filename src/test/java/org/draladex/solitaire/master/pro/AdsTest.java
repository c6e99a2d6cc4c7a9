/*
 * Checks ads for a user who has not paid. It sets NEXTINTERSTITIAL so that an interstitial is due,
 * then checks that consent and ads have started. The banner must show in portrait and hide in
 * landscape. The first deal must show the interstitial, whose dismissal stores the next due time,
 * and a second deal within that time leaves the stored time unchanged.
 */
package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ads for an unpaid user, through the ads and consent stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The banner is searched for among the children of the activity's root content view; the
     * result is null when none of them is an AdView.
     */
    private static AdView banner(Phone phone) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) phone.launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i) instanceof AdView) return (AdView) layout.getChildAt(i);
        return null;
    }

    @Test
    public void bannerFollowsOrientationAndInterstitialShowsOnceDue() {
        // A due time of 1 ms is long past, so the first deal finds the interstitial due.
        Phone.prefs().edit().putLong("NEXTINTERSTITIAL", 1L).commit();
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        assertTrue(game.UMPInitialized && game.adsInitialized);
        assertNotNull(banner(phone));
        assertEquals(View.VISIBLE, banner(phone).getVisibility());
        phone.resize(1280, 720);
        assertEquals(View.GONE, banner(phone).getVisibility());
        phone.resize(720, 1280);
        assertEquals(View.VISIBLE, banner(phone).getVisibility());

        // The interstitial is due: the deal shows it, and its dismissal sets the next time.
        long before = System.currentTimeMillis();
        phone.tap(game.scrMenu.menuGames.startButton);
        phone.run(300);
        long next = Phone.prefs().getLong("NEXTINTERSTITIAL", 0);
        // The next time lies 270000 ms after the dismissal, so it falls between 270000 ms after
        // the tap and 270000 ms after now.
        assertTrue(next >= before + 270000L && next <= System.currentTimeMillis() + 270000L);
        assertEquals(next, game.timeNextInterstitial);

        // Not due for the next game: none shows and the time stays.
        phone.tap(game.scrGame.buttonsBar.newGameButton);
        // Confirming the dialog deals a new game.
        phone.tap(game.dialogTextButtonUI.positiveButton);
        phone.run(300);
        assertEquals(1, game.jsonManager.getGameStats("Klondike", true).gamesPlayed);
        assertEquals(next, Phone.prefs().getLong("NEXTINTERSTITIAL", 0));
    }
}
