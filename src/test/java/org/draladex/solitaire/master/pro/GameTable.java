package org.draladex.solitaire.master.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import java.util.ArrayList;
import java.util.List;

/**
 * The games list and the card table of one phone, as the solitaire tests use them: every game
 * unlocked by a restored purchase (the one paid answer the tests may give), deals from the dev
 * menu's forced seed, games started from the list, cards played and undone by touch.
 */
class GameTable {
    final Phone phone = new Phone();
    final SolitaireMaster game = phone.game;
    final SolitaireClass sol = game.sol;

    GameTable() {
        game.purchaseManager = new PurchaseManagerGoogleBilling(null) {
            @Override
            public void purchaseRestore() {
                Transaction t = new Transaction();
                t.setIdentifier(game.iAPs.getIdSystem(IAPs.IAP_PACKS_ALL));
                game.iAPs.purchaseObserver.handleRestore(new Transaction[]{t});
            }
        };
        game.purchaseManager.install(game.iAPs.purchaseObserver, game.iAPs.getPurchaseManagerConfig(), true);
        phone.frames(2);
        phone.tap(game.scrMenu.menuStore.tabButton);
        phone.skip(500);
        phone.tap(game.storeUI.buttonRestore);
        phone.frames(3);
        phone.tap(game.scrMenu.menuGames.tabButton);
        phone.skip(500);
        assertTrue(game.isAllSolitaires());
        game.devMenuUI = new UIDevMenu(game);
        game.forcedSeed = true;
    }

    /** Selects the game in the list, as a finger does once the list shows its row. */
    void select(int g) {
        UIListGames list = game.scrMenu.menuGames.listGamesAndFilters;
        UIListGamesElement row = list.arrayUIListGamesElements.get(g);
        list.scrollGames.scrollTo(row.getX(), row.getY(), row.getWidth(), row.getHeight());
        list.scrollGames.updateVisualScroll();
        phone.frames(2);
        phone.tap(row.label);
        assertEquals(g, game.gameSelected);
    }

    /** Starts the named game from the list with the deal of the seed. */
    void play(String name, int seed) {
        game.devMenuUI.numForcedSeed = seed;
        select(Sol_DB.getIndexFromNameNoSpc(name));
        phone.tap(game.scrMenu.menuGames.startButton);
        phone.skip(300);
        assertTrue(name, game.actScr == game.scrGame && sol.lyt.getClass().getSimpleName().equals("Game_" + name));
    }

    void home() {
        phone.tap(game.scrGame.buttonsBar.homeButton);
        phone.skip(300);
    }

    /** Each pile's cards, faces and (with at) places, and the redeal count and phase. */
    List<String> state(boolean at) {
        List<String> out = new ArrayList<>();
        for (PileClass p : sol.piles) {
            StringBuilder b = new StringBuilder("|");
            for (Card c : p.cards)
                b.append(c.orderInDeck).append(c.isFaceUp ? "u" : "d").append(at ? "@" + Math.round(c.center.x) + "," + Math.round(c.center.y) : "").append(' ');
            out.add(b.toString());
        }
        out.add("redeals " + sol.nReDeals + " phase " + sol.phase);
        return out;
    }

    /** Frames until no card flies, moves, turns or swings and no chained step waits. */
    void settle() {
        for (int i = 0; i < 3000 && (game.scrGame.checkNeedRenderNextStep() || sol.needNewChainedMove != 0 || swinging()); i++) phone.skip(33);
        phone.skip(100);
    }

    private boolean swinging() {
        for (PileClass p : sol.piles) for (Card c : p.cards) if (c.state != Card.ST_AWAITING) return true;
        return false;
    }

    /** A point of card j that no card drawn or searched before it covers. */
    Vector2 visiblePoint(PileClass pile, int j) {
        Card c = pile.cards.get(j);
        for (float fy = 0.45f; fy >= -0.45f; fy -= 0.05f)
            for (float fx = 0; fx <= 0.9f; fx += 0.05f) {
                float x = c.center.x + (fx > 0.45f ? 0.45f - fx : fx) * sol.wC, y = c.center.y + fy * sol.hC;
                boolean free = sol.checkCoordsInCard(x, y, c);
                for (int i = sol.piles.indexOf(pile, true); i < sol.piles.size; i++)
                    for (int k = sol.piles.get(i) == pile ? j + 1 : 0; k < sol.piles.get(i).cards.size; k++)
                        free &= !sol.checkCoordsInCard(x, y, sol.piles.get(i).cards.get(k));
                if (free) return new Vector2(x, y);
            }
        return c.center;
    }

    void tapTable(Vector2 p) {
        phone.tap(p.x, game.scrGame.transformTouchYCoord(p.y));
    }

    /** Plays a hint as a user does: a tap on the stock, or on the card (play with one tap). */
    void playHint(int[] h) {
        tapTable(sol.isDeckPile(h[0]) ? sol.piles.get(h[0]).center : visiblePoint(sol.piles.get(h[0]), h[1]));
        settle();
    }

    /** The undo button until it has nothing left to undo. */
    void undoAll() {
        for (int i = 0; i < 500 && game.scrGame.buttonsBar.undoButtonEnabled; i++) {
            phone.tap(game.scrGame.buttonsBar.undoButton);
            settle();
        }
    }
}
