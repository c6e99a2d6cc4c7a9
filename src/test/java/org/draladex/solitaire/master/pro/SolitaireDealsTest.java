package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Every solitaire of Sol_DB, started from the games list as a user starts
 * it, tells its stock rules as it plays them, deals exactly the cards of its decks into every
 * layout, portrait and landscape, and undoes its first hinted move back to the deal. One phone for
 * all games, each dealt from its own fixed seed so that a failure repeats.
 */
@RunWith(RobolectricTestRunner.class)
public class SolitaireDealsTest {

    GameTable t;

    @Test
    public void everySolitaireDealsPlaysAndUndoes() {
        t = new GameTable();
        StringBuilder fails = new StringBuilder();
        for (int g = 0; g < Sol_DB.games.length; g++) {
            try {
                play(Sol_DB.games[g].nameNoSpc, g);
            } catch (AssertionError e) {
                fails.append(e.getMessage()).append('\n');
                t.phone.resize(720, 1280);
                if (t.game.winFloat.isShowing) t.phone.tap(t.game.winFloat.exitButton);
                if (t.game.winFloatTrans.isShowing) t.phone.tap(t.game.winFloatTrans.exitButton);
                if (t.game.actScr != t.game.scrMenu) t.home();
            }
        }
        assertEquals("", fails.toString());
    }

    /** In Eliminator's portrait layout 8, whose piles fan sideways, a pile's top card is played by a tap. */
    @Test
    public void aPileFannedSidewaysPlaysItsTopCardByATap() {
        t = new GameTable();
        t.play("Eliminator", 1);
        toLayout(8);
        List<String> deal = t.state(false);
        t.playHint(t.sol.hints.hints.first());
        assertTrue(!deal.equals(t.state(false)));
    }

    /** On an upright 3:4 tablet, Interregnum's piles fed by the whole stock stay above the bottom bar in layout 7. */
    @Test
    public void longPilesStayAboveTheBottomBar() {
        t = new GameTable();
        t.phone.resize(768, 1024);
        t.play("Interregnum", 1);
        PileClass stock = t.sol.piles.get(t.sol.lyt.initDeckPile);
        for (int k = 0; k < 20 && stock.cards.notEmpty(); k++) {
            t.tapTable(stock.center);
            t.settle();
        }
        toLayout(7);
        for (int i = 0; i < t.sol.lyt.nPiles; i++)
            for (Card c : t.sol.piles.get(i).cards)
                assertTrue("pile " + i + " card at " + c.center, c.center.y - t.sol.hC / 2 >= t.sol.oY);
    }

    /** Through the layout window's next button to the layout numbered n. */
    void toLayout(int n) {
        if (t.game.scrGame.buttonsBar.isHiddenLateralBars) t.phone.tap(t.game.scrGame.buttonsBar.moreButton);
        t.phone.skip(500);
        t.phone.tap(t.game.scrGame.buttonsBar.layoutMenuButton);
        while (t.sol.numLayout != n) {
            t.phone.tap(t.game.winFloatTrans.changeLayoutTable.nextLayoutButton);
            t.phone.skip(500);
        }
        t.phone.tap(t.game.winFloatTrans.exitButton);
        t.phone.skip(300);
    }

    void play(String name, int g) {
        t.select(g);
        t.phone.tap(t.game.scrMenu.menuGames.infoButton);
        t.phone.skip(300);
        checkStockRules(name, String.join("\n", t.phone.texts()));
        t.phone.tap(t.game.winFloat.exitButton);
        t.phone.skip(300);
        t.play(name, 1000 + g);
        SolitaireClass sol = t.sol;
        List<String> deal = t.state(false);
        checkDecks(name);
        layouts(name, deal, 720, 1280, sol.lyt.layoutsPortrait.size);
        t.phone.resize(1280, 720);
        layouts(name, deal, 1280, 720, sol.lyt.layoutsLandscape.size);
        t.phone.resize(720, 1280);
        deal = t.state(true);
        assertTrue(name + " has no move", sol.hints.hints.notEmpty());
        int[] h = sol.hints.hints.first();
        t.playHint(h);
        assertTrue(name + " hint " + Arrays.toString(h) + " not played", !deal.equals(t.state(true)));
        t.undoAll();
        assertEquals(name + " undo", deal, t.state(true));
        t.home();
        assertTrue(name, t.game.actScr == t.game.scrMenu);
    }

    /** A sentence of the stock rules shown in the game's info tells its draw count and redeals. */
    void checkStockRules(String name, String shown) {
        SolitaireMaster game = t.game;
        for (int n = 1; n <= 20; n++) {
            int draws = n == 1 && (shown.contains(game.bundleInstr.get("rls_stck_tap_01")) || shown.contains(game.bundleInstr.get("rls_stck_tap_04"))) ? 1
                    : shown.contains(game.bundleInstr.format("rls_stck_tap_02", n)) ? n : 0;
            if (draws > 0 && t.sol.lyt.playCardsMethod == 1) assertEquals(name + " cards per tap", t.sol.lyt.nPlayCards, draws);
        }
        int redeals = shown.contains(game.bundleInstr.get("rls_stck_rdl_01")) ? 0 : shown.contains(game.bundleInstr.get("rls_stck_rdl_02")) ? 1
                : shown.contains(game.bundleInstr.get("rls_stck_rdl_04")) ? Integer.MAX_VALUE : -1;
        for (int n = 2; n <= 10; n++) if (shown.contains(game.bundleInstr.format("rls_stck_rdl_03", n))) redeals = n;
        if (redeals >= 0) assertEquals(name + " redeals", redeals, t.sol.lyt.maxReDeals > 10000 ? Integer.MAX_VALUE : t.sol.lyt.maxReDeals);
    }

    /** Every layout of the orientation, through the layout window's next button. */
    void layouts(String name, List<String> deal, int w, int h, int n) {
        SolitaireClass sol = t.sol;
        ButtonsBar bar = t.game.scrGame.buttonsBar;
        if (bar.isHiddenLateralBars) {
            t.phone.tap(bar.moreButton);
            t.phone.skip(500);
        }
        t.phone.tap(bar.layoutMenuButton);
        t.phone.skip(300);
        for (int i = 0; i < n; i++) {
            String at = name + " " + w + "x" + h + " layout " + sol.numLayout;
            assertEquals(at, deal, t.state(false));
            for (PileClass p : sol.piles)
                for (Card c : p.cards) {
                    float cos = Math.abs(MathUtils.cosDeg(c.rot)), sin = Math.abs(MathUtils.sinDeg(c.rot));
                    float hw = (cos * sol.wC + sin * sol.hC) / 2, hh = (sin * sol.wC + cos * sol.hC) / 2;
                    assertTrue(at + " card " + c.orderInDeck + " off screen at " + c.center,
                            c.center.x - hw > -1 && c.center.x + hw < w + 1 && c.center.y - hh > -1 && c.center.y + hh < h + 1);
                }
            t.phone.tap(t.game.winFloatTrans.changeLayoutTable.nextLayoutButton);
            t.phone.skip(500);
        }
        t.phone.tap(t.game.winFloatTrans.exitButton);
        t.phone.skip(300);
    }

    /** The laid out cards and those the game sets aside are its decks, each card once per deck. */
    void checkDecks(String name) {
        SolitaireClass sol = t.sol;
        List<Card> all = new ArrayList<>();
        for (PileClass p : sol.piles) for (Card c : p.cards) all.add(c);
        for (Card c : sol.remainingCards) all.add(c);
        Set<Card> distinct = Collections.newSetFromMap(new IdentityHashMap<>());
        distinct.addAll(all);
        assertEquals(name + " cards", 52 * sol.lyt.nDecks, all.size());
        assertEquals(name + " a card twice", all.size(), distinct.size());
        int kinds = sol.lyt.typeOfDeck == 1 ? 52 : sol.lyt.typeOfDeck == 2 ? 13 : 26; // all, one suit, two suits
        int[] count = new int[53];
        for (Card c : all) count[c.orderInDeck]++;
        int shown = 0;
        for (int i = 1; i <= 52; i++) {
            if (count[i] > 0) shown++;
            assertTrue(name + " card " + i + " " + count[i] + " times", count[i] == 0 || count[i] == all.size() / kinds);
        }
        assertEquals(name + " kinds of cards", kinds, shown);
        int decks = Sol_DB.games[t.game.gameSelected].filterDecks;
        assertTrue(name + " is listed with other decks than " + sol.lyt.nDecks,
                decks == Sol_DB.F_C_DECKS_1 ? sol.lyt.nDecks == 1 : decks == Sol_DB.F_C_DECKS_2 ? sol.lyt.nDecks == 2 : sol.lyt.nDecks > 2);
    }
}
