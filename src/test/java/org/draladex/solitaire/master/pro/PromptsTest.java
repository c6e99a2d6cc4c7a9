/*
 * Drives the app through Phone, seeding stored launch counters and dates so the rating or connect
 * prompt is due, then taps the prompt's buttons and checks the window type and text, what gets
 * stored, and how far the next prompt date moves. dueAtLaunch has to run before a Phone is
 * created, since each test reads the prompt right after a start. restart carries the same
 * preferences into a new start. winKlondike rebuilds the deal into a position that a single tap
 * wins, so the prompt shown after a win can be reached.
 */
package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rating and connect prompts of a long-time user. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    /**
     * Milliseconds in one day; assertMovedBy scales its day counts by it.
     */
    private static final long DAY = 86400000L;

    /** Stored counters of a user at the given launch whose next prompts are due. */
    private static void dueAtLaunch(int launch) {
        // The counter is stored as one below the launch asked for, the count before the start that
        // follows. A date of 1 ms after the epoch already lies in the past, so both prompts are
        // due at once.
        Phone.prefs().edit().putInt("LAUNCHCOUNTER", launch - 1).putLong("DATENEXTRATE", 1L)
                .putLong("DATENEXTCONNECTGS", 1L).commit();
    }

    /**
     * A missing key reads as 0, which fails the lower bound.
     */
    private static void assertMovedBy(long days, String key, long before) {
        long date = Phone.prefs().getLong(key, 0);
        // The bounds are days after the moment taken before the tap and days after now, so time
        // spent between tap and check cannot fail it; e.g. 45 days adds 3,888,000,000 ms to both
        // bounds.
        assertTrue(key, date >= before + days * DAY && date <= System.currentTimeMillis() + days * DAY);
    }

    /**
     * Plays Klondike from the menu to one move before its end: a position the game reaches, with
     * every card on its foundation but the king of the fourth suit, alone on the tableau. Then
     * taps that king and lets the win play out.
     */
    private static void winKlondike(Phone phone) {
        SolitaireMaster game = phone.game;
        assertEquals("Klondike", Sol_DB.games[game.gameSelected].nameNoSpc);
        phone.tap(game.scrMenu.menuGames.startButton);
        // Waits up to 50 steps of 100 ms for the deal to release the controls before the piles are
        // touched.
        for (int i = 0; i < 50 && game.scrGame.isLockedControls(); i++) phone.run(100);
        SolitaireClass sol = game.sol;
        Array<Card> cards = new Array<>();
        // Collects every card from every pile and empties the piles, so the rebuild starts from
        // the whole deck.
        for (PileClass pile : sol.piles) {
            cards.addAll(pile.cards);
            pile.cards.clear();
        }
        // Orders by suit, then by number within a suit; multiplying the suit by 20 keeps suits
        // apart while numbers stay below 20, e.g. suit 1 number 13 gives 33, ahead of suit 2
        // number 1 at 41.
        cards.sort((a, b) -> a.suit * 20 + a.number - b.suit * 20 - b.number);
        for (Card card : cards) {
            card.setFaceUp(true, false, false, 0);
            // The last card in sort order goes alone to pile 0 and every other card onto pile 6
            // plus its suit, so each of those piles gets its suit from lowest number to highest.
            sol.piles.get(card == cards.peek() ? 0 : 6 + card.suit).cards.add(card);
        }
        // Card positions and hints are recomputed so the tap below is judged against the rebuilt
        // position.
        sol.setPosAllCards();
        sol.hints.reset(true);
        sol.hints.calculate();
        // The y is flipped because the card centre is in stage coordinates with the origin at the
        // bottom, while taps count from the top of the screen.
        phone.tap(cards.peek().center.x, phone.graphics.getHeight() - cards.peek().center.y);
        for (int i = 0; i < 80 && !game.winFloat.isShowing; i++) phone.run(100);
        assertTrue(sol.isGameWon);
    }

    @Test
    public void aWinOffersTheInGameReview() {
        // Launch 10 with both prompts due.
        dueAtLaunch(10);
        // A user who turned the win animation and particles off, and declined the connect prompt.
        Phone.prefs().edit().putBoolean("WINANIMATION", false).putBoolean("PARTICLES", false)
                .putBoolean("DONTCONNECTGSAGAIN", true).commit();
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;
        assertFalse(game.winFloat.isShowing);
        winKlondike(phone);
        // The win, not the start, brings up the in-game rating type.
        assertEquals(WindowFloating.TYPE_RATE_APP_2, game.winFloat.type);
        assertTrue(phone.texts().contains(game.bundleStr.get("Rate_App_2_Text")));
        // Forgets the activities started so far, so the null check below only sees what the
        // positive tap starts.
        shadowOf(phone.launcher).clearNextStartedActivities();

        phone.tap(game.dialogTextButtonUI.positiveButton);
        assertFalse(game.winFloat.isShowing);
        // The review runs in the game through the review stand-in: the store is not opened.
        assertNull(shadowOf(phone.launcher).getNextStartedActivity());
        assertEquals(1, game.jsonManager.getAchievement("RATE_SM").count);
        assertTrue(Phone.prefs().getBoolean("DONTRATEAGAIN", false));
    }

    @Test
    public void laterStartsOfferTheStoreAtTheMenuUntilNever() {
        dueAtLaunch(20);
        // With the in-game review marked as done, launch 20 shows the store prompt at the menu
        // right after the start.
        Phone.prefs().edit().putBoolean("WASRATEDINGAME", true).putBoolean("DONTCONNECTGSAGAIN", true).commit();
        Phone phone = new Phone();
        assertEquals(WindowFloating.TYPE_RATE_APP, phone.game.winFloat.type);
        assertTrue(phone.texts().contains(phone.game.bundleStr.get("Rate_App_Text")));
        long before = System.currentTimeMillis();
        // The neutral answer postpones the prompt by 45 days.
        phone.tap(phone.game.dialogTextButtonUI.neutralButton);
        assertFalse(phone.game.winFloat.isShowing);
        assertMovedBy(45, "DATENEXTRATE", before);

        // Back-dating the rating date makes the prompt due again at the next start.
        Phone.prefs().edit().putLong("DATENEXTRATE", 1L).commit();
        phone = phone.restart();
        assertTrue(phone.game.winFloat.isShowing);
        // The negative answer points the user to the menu entry, stores DONTRATEAGAIN, and no
        // prompt shows at the following start.
        phone.tap(phone.game.dialogTextButtonUI.negativeButton);
        assertTrue(phone.texts().contains(phone.game.bundleStr.get("Can_Rate_App_Menu")));
        assertTrue(Phone.prefs().getBoolean("DONTRATEAGAIN", false));
        assertFalse(phone.restart().game.winFloat.isShowing);
    }

    @Test
    public void connectPromptFromTheThirdLaunchIsPostponedOrEndedByItsAnswers() {
        // Launch 3 with no decline stored, so the connect prompt comes first.
        dueAtLaunch(3);
        Phone phone = new Phone();
        assertEquals(WindowFloating.TYPE_CONNECT_GS, phone.game.winFloat.type);
        assertTrue(phone.texts().contains(phone.game.bundleStr.get("Connect_GPG_Text")));
        long before = System.currentTimeMillis();
        // The neutral answer postpones this prompt by 15 days.
        phone.tap(phone.game.dialogTextButtonUI.neutralButton);
        assertFalse(phone.game.winFloat.isShowing);
        assertMovedBy(15, "DATENEXTCONNECTGS", before);

        Phone.prefs().edit().putLong("DATENEXTCONNECTGS", 1L).commit();
        phone = phone.restart();
        assertEquals(WindowFloating.TYPE_CONNECT_GS, phone.game.winFloat.type);
        // The positive answer signs in, stores LOGIN and stops the prompt from coming back.
        phone.tap(phone.game.dialogTextButtonUI.positiveButton);
        assertFalse(phone.game.winFloat.isShowing);
        assertTrue(phone.game.gsClient.isSessionActive());
        assertTrue(Phone.prefs().getBoolean("LOGIN", false));
        assertTrue(Phone.prefs().getBoolean("DONTCONNECTGSAGAIN", false));
    }
}
