package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntPredicate;

/** Black Hole, chosen from the list and played by touch. */
@RunWith(RobolectricTestRunner.class)
public class BlackHoleTest {

    @Test
    public void dealsAndPlaysByTouchFromTheList() {
        Phone phone = new Phone();
        SolitaireMaster game = phone.game;

        int blackHole = Sol_DB.getIndexFromNameNoSpc("BlackHole");
        UIListGamesElement entry = game.scrMenu.menuGames.listGamesAndFilters.arrayUIListGamesElements.get(blackHole);
        assertEquals("Black Hole", entry.label.getText().toString());
        phone.scrollTo(entry);
        phone.tap(entry);
        assertEquals(blackHole, game.gameSelected);
        // Locked for a new player: the play button offers to unlock it with jokers.
        phone.tap(game.scrMenu.menuGames.startButton);
        phone.run(400);
        phone.tap(game.dialogTextButtonUI.positiveButton);
        phone.run(400);
        assertTrue(entry.isUnlocked);

        phone.tap(game.scrMenu.menuGames.infoButton);
        String info = String.join("\n", phone.texts());
        assertTrue(info, info.contains("starts with the ace of spades"));
        assertTrue(info, info.contains("17 piles of 3 face-up cards"));
        assertTrue(info, info.contains("one rank higher or lower than the top card"));
        assertTrue(info, info.contains("Aces and Kings can be played on each other"));
        phone.tap(game.winFloat.exitButton);
        phone.run(400);

        phone.tap(game.scrMenu.menuGames.startButton);
        phone.run(500);
        assertSame(game.scrGame, game.actScr);
        Array<PileClass> piles = game.sol.piles;
        // The test plays a king onto the ace: without a king on top, deal again as a user would.
        for (int i = 0; i < 20 && find(piles, n -> n == 13) < 0; i++) {
            phone.tap(game.scrGame.buttonsBar.newGameButton);
            phone.run(400);
            phone.tap(game.dialogTextButtonUI.positiveButton);
            phone.run(500);
        }

        // 17 fans of three face-up cards and the ace of spades alone on the foundation: 52 cards.
        assertEquals(18, piles.size);
        Set<Integer> cards = new HashSet<>();
        for (int i = 0; i < 17; i++) {
            assertEquals(3, piles.get(i).cards.size);
            for (Card card : piles.get(i).cards) {
                assertTrue(card.isFaceUp);
                cards.add(card.orderInDeck);
            }
        }
        PileClass hole = piles.get(17);
        assertTrue(hole instanceof Pile_Foundation);
        assertEquals(1, hole.cards.size);
        assertEquals("01s", Constants.CARD_NAME[hole.cards.peek().orderInDeck - 1]);
        cards.add(hole.cards.peek().orderInDeck);
        assertEquals(52, cards.size());

        // A fan's top card that is not next to the ace stays where it is.
        int wrong = find(piles, n -> n != 2 && n != 13);
        tapTop(phone, piles.get(wrong));
        assertEquals(3, piles.get(wrong).cards.size);
        assertEquals(1, hole.cards.size);

        // A king goes onto the ace with one tap: the ace is next to the king as to the two.
        int right = find(piles, n -> n == 13);
        Card top = piles.get(right).cards.peek();
        tapTop(phone, piles.get(right));
        assertEquals(2, piles.get(right).cards.size);
        assertEquals(2, hole.cards.size);
        assertSame(top, hole.cards.peek());
    }

    /** The first fan whose top card has a rank that passes the test, or -1. */
    private static int find(Array<PileClass> piles, IntPredicate rank) {
        for (int i = 0; i < 17; i++) if (rank.test(piles.get(i).cards.peek().number)) return i;
        return -1;
    }

    /** One tap on the fan's top card (card centres are in screen pixels, y up), then its flight. */
    private static void tapTop(Phone phone, PileClass pile) {
        Card card = pile.cards.peek();
        phone.tap(card.center.x, phone.graphics.getHeight() - 1 - card.center.y);
        phone.run(500);
    }
}
