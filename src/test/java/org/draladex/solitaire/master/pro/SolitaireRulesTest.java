package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Predicate;

/**
 * The rule codes the games share, family by family, each through real
 * games. A game is dealt from a fixed seed and played on by its own hints; at every position
 * reached the game's own move check (the one its hints and touches use) must answer as the rule
 * the game states in its instructions.
 */
@RunWith(RobolectricTestRunner.class)
public class SolitaireRulesTest {

    /** The stated rule for card c from pile from onto pile to, whose top card is u (null when empty); null where the family does not speak of it. */
    interface Rule {
        Boolean allows(SolitaireClass sol, int from, Card c, int to, Card top);
    }

    GameTable t;

    static boolean down(Card c, Card u) {
        return c.number == u.number - 1;
    }

    /** Ace first, then up in suit. */
    static final Rule FOUNDATIONS = (s, f, c, to, u) -> !s.isFoundation(to) ? null : u == null ? c.number == 1 : c.number == u.number + 1 && c.suit == u.suit;

    int ontoEmpty;

    /** Plays the seed's deal on by its hints; at each position every top card onto every pile must get the rule's answer. */
    void everyMoveFollows(String name, int seed, int moves, Rule rule) {
        t.play(name, seed);
        SolitaireClass sol = t.sol;
        int legal = 0, illegal = 0;
        for (int m = 0; m <= moves && !sol.isGameWon; m++) {
            for (int f = 0; f < sol.piles.size; f++) {
                PileClass from = sol.piles.get(f);
                int j = from.cards.size - 1;
                if (j < 0 || from.cards.peek().isFaceDown) continue;
                for (int to = 0; to < sol.piles.size; to++) {
                    PileClass dest = sol.piles.get(to);
                    Boolean want = to == f ? null : rule.allows(sol, f, from.cards.peek(), to, dest.cards.isEmpty() ? null : dest.cards.peek());
                    if (want == null) continue;
                    sol.catchCards(f, j, 1, false);
                    sol.indexJSearchCatch = j;
                    boolean got = dest.searchPlaceInPile(f, j);
                    sol.releaseCardsCatched();
                    assertEquals(name + " seed " + seed + " move " + m + ": " + from.cards.peek().orderInDeck + " from " + f + " onto " + to + " " + t.state(false), want, got);
                    if (got) legal++;
                    else illegal++;
                    if (dest.cards.isEmpty() && sol.isPile(to)) ontoEmpty++;
                }
            }
            if (sol.hints.hints.isEmpty()) break;
            t.playHint(sol.hints.hints.get(m % sol.hints.hints.size));
        }
        assertTrue(name + " tried " + legal + " legal and " + illegal + " illegal moves", legal > 0 && illegal > 0);
        t.home();
    }

    @Test
    public void buildingOnPilesBySuitOrColourAndOntoEmptyPiles() {
        t = new GameTable();
        everyMoveFollows("Klondike", 1, 40, (s, f, c, to, u) -> !s.isPile(to) ? FOUNDATIONS.allows(s, f, c, to, u)
                : (Boolean) (u == null ? c.number == 13 : down(c, u) && c.colour != u.colour));
        everyMoveFollows("Alaska", 1, 30, (s, f, c, to, u) -> !s.isPile(to) ? FOUNDATIONS.allows(s, f, c, to, u)
                : (Boolean) (u == null ? c.number == 13 : (down(c, u) || down(u, c)) && c.suit == u.suit));
        everyMoveFollows("Whitehead", 1, 30, (s, f, c, to, u) -> !s.isPile(to) ? FOUNDATIONS.allows(s, f, c, to, u)
                : (Boolean) (u == null || down(c, u) && c.colour == u.colour));
        everyMoveFollows("Indian", 1, 30, (s, f, c, to, u) -> !s.isPile(to) ? FOUNDATIONS.allows(s, f, c, to, u)
                : (Boolean) (u == null || down(c, u) && c.suit != u.suit));
        everyMoveFollows("Spider", 1, 30, (s, f, c, to, u) -> s.isFoundation(to) ? Boolean.FALSE : !s.isPile(to) ? null : (Boolean) (u == null || down(c, u)));
        // Busy Aces: an empty pile takes only the top card of the discard pile.
        everyMoveFollows("BusyAces", 1, 60, (s, f, c, to, u) -> !s.isPile(to) ? FOUNDATIONS.allows(s, f, c, to, u)
                : (Boolean) (u == null ? s.isDealPile(f) : down(c, u) && c.suit == u.suit));
        everyMoveFollows("AutumnLeaves", 1, 20, (s, f, c, to, u) -> !s.isPile(to) ? null : (Boolean) (u == null || c.number < u.number && c.suit == u.suit));
        assertTrue(ontoEmpty > 0);
    }

    @Test
    public void foundationsFromTheirBase() {
        t = new GameTable();
        // Canfield: from the rank dealt to the first foundation, up in suit, an Ace after a King.
        everyMoveFollows("Canfield", 2, 40, (s, f, c, to, u) -> !s.isFoundation(to) ? null
                : (Boolean) (u == null ? c.number == s.lyt.beginFoundations : c.suit == u.suit && c.number == u.number % 13 + 1));
        // Calculation: the n-th foundation from n up by n, regardless of suit, to 13 cards.
        everyMoveFollows("Calculation", 1, 30, (s, f, c, to, u) -> {
            int step = to - s.lyt.initFoundation + 1;
            return !s.isFoundation(to) ? null : (Boolean) (u == null ? c.number == step : s.piles.get(to).cards.size < 13 && c.number == (u.number + step - 1) % 13 + 1);
        });
        // Odd and Even: up in suit by twos, A 3 5 ... K 2 4 ... Q.
        everyMoveFollows("OddAndEven", 1, 40, (s, f, c, to, u) -> !s.isFoundation(to) || u == null ? null
                : (Boolean) (c.suit == u.suit && c.number == (u.number + 1) % 13 + 1));
    }

    @Test
    public void addingAndPairing() {
        t = new GameTable();
        everyMoveFollows("Thirteens", 3, 20, (s, f, c, to, u) -> !s.isPile(to) || !s.isPile(f) || u == null ? null : (Boolean) (c.number + u.number == 13));
        everyMoveFollows("FourteenOut", 1, 15, (s, f, c, to, u) -> !s.isPile(to) || !s.isPile(f) || u == null ? null : (Boolean) (c.number + u.number == 14));
        everyMoveFollows("Golf", 1, 20, (s, f, c, to, u) -> !s.isDealPile(to) || u == null ? null : (Boolean) (u.number != 13 && Math.abs(c.number - u.number) == 1));
        // Aces Square: two cards of a suit, no Ace, in one row or column of the 4 x 4 square.
        everyMoveFollows("AcesSquare", 1, 15, (s, f, c, to, u) -> !s.isPile(to) || !s.isPile(f) || u == null ? null
                : (Boolean) (c.suit == u.suit && c.number != 1 && u.number != 1 && (f % 4 == to % 4 || f / 4 == to / 4)));
        // Monte Carlo: two cards of a rank side by side, across or diagonally, in the 5 x 5 square.
        everyMoveFollows("MonteCarlo", 1, 15, (s, f, c, to, u) -> !s.isPile(to) || !s.isPile(f) || u == null ? null
                : (Boolean) (c.number == u.number && Math.abs(f % 5 - to % 5) <= 1 && Math.abs(f / 5 - to / 5) <= 1));
        // Doublets: pairs of a rank leave, and undo turns the uncovered cards face down again.
        t.play("Doublets", 1);
        List<String> deal = t.state(true);
        for (int m = 0; m < 8; m++) t.playHint(t.sol.hints.hints.first());
        t.undoAll();
        assertEquals(deal, t.state(true));
    }

    /** Whether the cards of a pile from j to its top may be picked up together, as the game states. */
    interface Run {
        boolean allows(SolitaireClass sol, PileClass pile, int j);
    }

    /** Every card from j up face up, and each on the one below it as the pair rule says. */
    static Run each(Rule pair) {
        return (s, p, j) -> {
            for (int k = j; k < p.cards.size; k++)
                if (p.cards.get(k).isFaceDown || k > j && !pair.allows(s, 0, p.cards.get(k), 0, p.cards.get(k - 1))) return false;
            return true;
        };
    }

    /** Plays hints of the seed's deal; after each, a touch on every face-up pile card picks it up (with the cards above) exactly when the run rule allows. */
    void runsFollow(String name, int seed, int moves, Run run) {
        t.play(name, seed);
        SolitaireClass sol = t.sol;
        int runs = 0, refused = 0;
        for (int m = 0; m <= moves && !sol.isGameWon; m++) {
            for (int f = sol.lyt.initPile; f < sol.lyt.initPile + sol.lyt.nPiles; f++) {
                PileClass pile = sol.piles.get(f);
                for (int j = 0; j < pile.cards.size; j++) {
                    if (pile.cards.get(j).isFaceDown) continue;
                    Vector2 p = t.visiblePoint(pile, j);
                    sol.isCardTapped = false;
                    sol.indexJPreCatched = -1;
                    boolean got = pile.searchCardCatchedInPile(p.x, p.y, false) && sol.indexIPreCatched == f && sol.indexJPreCatched == j;
                    assertEquals(name + " seed " + seed + " move " + m + ": pile " + f + " from " + j + " " + t.state(false), run.allows(sol, pile, j), got);
                    if (j < pile.cards.size - 1) {
                        if (got) runs++;
                        else refused++;
                    }
                }
            }
            if (sol.hints.hints.isEmpty()) break;
            t.playHint(sol.hints.hints.get(m % sol.hints.hints.size));
        }
        assertTrue(name + " made no run", runs + refused > 0);
        this.runs += runs;
        this.refused += refused;
        t.home();
    }

    int runs, refused;

    @Test
    public void runsAndTheirSize() {
        t = new GameTable();
        runsFollow("Klondike", 1, 30, each((s, f, c, to, u) -> down(c, u) && c.colour != u.colour));
        runsFollow("Spider", 1, 30, each((s, f, c, to, u) -> down(c, u) && c.suit == u.suit));
        runsFollow("Yukon", 1, 20, each((s, f, c, to, u) -> true));
        // FreeCell: a run in alternating colours, no longer than the free cells allow card by card.
        runsFollow("FreeCell", 2, 30, (s, p, j) -> each((s2, f, c, to, u) -> down(c, u) && c.colour != u.colour).allows(s, p, j)
                && p.cards.size - j <= 1 + s.getEmptyPiles(s.lyt.initCell, s.lyt.initCell + s.lyt.nCells - 1));
        // Canfield: the top card, or the whole pile when it is a run in alternating colours.
        runsFollow("Canfield", 2, 30, (s, p, j) -> (j == p.cards.size - 1 || j == 0) && each((s2, f, c, to, u) -> down(c, u) && c.colour != u.colour).allows(s, p, j));
        // Curds and Whey: a run down in suit, or cards of one rank, not mixed.
        runsFollow("CurdsAndWhey", 1, 30, (s, p, j) -> each((s2, f, c, to, u) -> down(c, u) && c.suit == u.suit).allows(s, p, j)
                || each((s2, f, c, to, u) -> c.number == u.number).allows(s, p, j));
        assertTrue(runs + " runs picked up, " + refused + " refused", runs > 0 && refused > 0);
    }

    /** Taps the stock: each tap turns over perTap cards, an empty stock comes back while redeals remain, then it stays empty; undo goes back to the deal. */
    void stockDeals(String name, int seed, int perTap, int redeals, int taps) {
        t.play(name, seed);
        SolitaireClass sol = t.sol;
        PileClass deck = sol.piles.get(sol.lyt.initDeckPile);
        List<String> deal = t.state(true);
        for (int i = 0; i < taps; i++) {
            int before = deck.cards.size, done = sol.nReDeals;
            t.tapTable(deck.center);
            t.settle();
            String at = name + " tap " + i + " with " + before + " cards after " + done + " redeals";
            if (before > 0) assertEquals(at, Math.min(perTap, before), before - deck.cards.size);
            else if (done < redeals) assertEquals(at, done + 1, sol.nReDeals);
            else {
                assertEquals(at, done, sol.nReDeals);
                assertEquals(at, 0, deck.cards.size);
                break;
            }
        }
        t.undoAll();
        assertEquals(name + " undone", deal, t.state(true));
        t.home();
    }

    @Test
    public void deckAndRedeals() {
        t = new GameTable();
        stockDeals("Klondike", 1, 1, Integer.MAX_VALUE, 60);
        stockDeals("KlondikeByThrees", 1, 3, Integer.MAX_VALUE, 24);
        stockDeals("AmericanToad", 1, 1, 1, 200);
        stockDeals("Spider", 1, 10, 0, 6);
        // Cruel: the stock stays empty; each tap gathers the piles and deals them again.
        stockDeals("Cruel", 1, 0, Integer.MAX_VALUE, 3);
    }

    /** Plays the seed's deal by the game's first hints until won; the win comes exactly when the finish rule holds. */
    void winsWhen(String name, int seed, Predicate<SolitaireClass> finished) {
        t.play(name, seed);
        SolitaireClass sol = t.sol;
        for (int m = 0; m < 120 && !sol.isGameWon && sol.hints.hints.notEmpty(); m++) {
            assertFalse(name + " finished before the win, move " + m, finished.test(sol));
            t.playHint(sol.hints.hints.first());
        }
        assertTrue(name + " not won", sol.isGameWon);
        assertTrue(name + " won before its finish", finished.test(sol));
        t.phone.skip(3000);
        t.tapTable(new Vector2(360, 640));
        t.phone.skip(1000);
        assertTrue(t.phone.texts().contains(t.game.bundleStr.get("Finish_Title")));
        t.phone.tap(t.game.finishUI.homeButton);
        t.phone.skip(500);
    }

    @Test
    public void finishRules() {
        t = new GameTable();
        // Tri Peaks: won when the three peaks are cleared.
        winsWhen("TriPeaks", 2, s -> s.getCardsInPiles(s.lyt.initPile, s.lyt.initPile + s.lyt.nPiles - 1) == 0);
        // Pyramid: won when every card has gone to the discard pile.
        winsWhen("Pyramid", 7, s -> s.piles.get(s.lyt.initWastePile).cards.size == 52);
    }
}
