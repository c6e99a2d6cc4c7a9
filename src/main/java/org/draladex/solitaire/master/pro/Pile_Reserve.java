/*
 * Implements a reserve pile whose cards fan out from its center by fixed x and y steps, one step
 * per card. configure takes the rules and geometry from sol.lyt. The position methods turn a card
 * index into screen coordinates. The search methods let the game tap or catch the top card, test
 * drops onto this pile and collect hints. Only the top card can be caught, and only while
 * rulesCatch is non-zero. reset hands the cards and the pile itself back to the solitaire's free
 * pools.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

public class Pile_Reserve extends PileClass {

    /**
     * Zero turns off catching from this pile: both searchCardCatchedInPile and searchMoveFromPile
     * stop before any catch is made.
     */
    public int rulesCatch;

    public Pile_Reserve(SolitaireClass sol_) {
        super(sol_);
    }

    @Override
    public void configure(Vector2 center_, int index) {
        // Index, rules and label are set only while the solitaire is still uninitialized; later
        // calls only recompute the center and the offsets.
        if (!sol.solInitialized) {
            indexPile = index;
            needAdjustPile = false;
            checkFaceUp = true;
            begin = sol.lyt.beginReserves;
            rulesCatch = sol.lyt.rulesCatchInReserves;
            rules = sol.lyt.rulesInReserves;
            rulesBegin = sol.lyt.rulesBeginInReserves;
            greyable = false;

            if (allowLabelCards) {
                // The label is taken from the shared pool and is also registered in
                // sol.labelsCards, so it is tracked with the other labels.
                labelCard = sol.freeLabelsCards.obtain();
                sol.labelsCards.add(labelCard);
                labelCard.setAlignment(Align.center);
            }
        }

        setCenter(center_);
        rot = 0;

        mountCardsXInit = sol.lyt.mountReserveCardsX;
        mountCardsX = mountCardsXInit;
        // The hide steps start equal to the normal steps. While they stay equal, the hidden-card
        // count has no effect on where a card is placed.
        mountCardsXHide = mountCardsX;

        mountCardsYInit = sol.lyt.mountReserveCardsY;
        mountCardsY = mountCardsYInit;
        mountCardsYHide = mountCardsY;

        // Lower limit below the pile: center.y minus half a card height, minus the offset oY,
        // minus half the vertical spacing between piles.
        limitAdjust = center.y - sol.hC * 0.5f - sol.oY - sol.lyt.spcYPiles * 0.5f;

        if (hasLabelCards) {
            configureLabelCardsInPile();
            setBoundsFontAndColorLabelCards();
        }
    }

    @Override
    protected void adjustPile(int size, int end, boolean animate) {
    }

    @Override
    protected void adjustPile(int size, int hiddenCards, int end, boolean animate) {
    }

    @Override
    void setPosCardInPile(int j) {
        // Cards below j that are hidden use the hide step and the rest use the normal step. For
        // example, with j=3, no hidden cards and mountCardsX=10, the card's x is center.x+30, and
        // y drops by mountCardsY for each step.
        int nHidden = getNumHidenCards(j - 1);
        if (sol.lyt.hasCardRotation) {
            cards.get(j).posCard(
                    center.x + (j - nHidden) * mountCardsX + nHidden * mountCardsXHide,
                    center.y - (j - nHidden) * mountCardsY - nHidden * mountCardsYHide,
                    rot);
        } else {
            cards.get(j).posCard(
                    center.x + (j - nHidden) * mountCardsX + nHidden * mountCardsXHide,
                    center.y - (j - nHidden) * mountCardsY - nHidden * mountCardsYHide);
        }
    }

    @Override
    Vector2 getPosCardInPile(int j) {
        int nHidden = getNumHidenCards(j - 1);
        return prov.set(
                center.x + (j - nHidden) * mountCardsX + nHidden * mountCardsXHide,
                center.y - (j - nHidden) * mountCardsY - nHidden * mountCardsYHide);
    }

    @Override
    Vector2 getPosPlaceCard(int nCards, int nHid) {
        // Slot for the next cards placed on top. For example, with 2 cards, nCards 0, nHid 0,
        // nothing hidden and mountCardsX 10, x is center.x+20, the index just past the top card.
        int nHidden = getNumHidenCards(cards.size - 1);
        return prov.set(
                center.x + (cards.size + nCards - nHidden - nHid) * mountCardsX + (nHidden + nHid) * mountCardsXHide,
                center.y - (cards.size + nCards - nHidden - nHid) * mountCardsY - (nHidden + nHid) * mountCardsYHide);
    }

    @Override
    boolean searchCardCatchedInPile(float x, float y, boolean ignoreCoords) {
        if (cards.isEmpty()) return false;
        // Scans from the top card down, so the topmost card under the point is checked first. A
        // tap is reported even when catching is turned off.
        for (int i = cards.size - 1; i >= 0; i--) {
            if (!sol.checkCoordsInCard(x, y, cards.get(i))) continue;
            if (!sol.isCardTapped) sol.commonCardTapped(indexPile, i);
            if (rulesCatch == 0) return false;
            // Only a hit on the top card is pre-caught, and always as a single card; hits on lower
            // cards fall through and the method ends with false.
            if (i == cards.size - 1) {
                sol.commonCardPreCatched(indexPile, cards.size - 1, 1);
                return true;
            }
        }
        return false;
    }

    @Override
    boolean searchPlaceInPile(float x, float y) {
        // A drop is valid only for exactly one caught card coming from another pile. It may go
        // onto the top card if the pile rules allow it, or onto the empty pile's center if the
        // begin rules allow it.
        if (sol.indexICatched == indexPile || sol.nCardsCatched != 1) return false;
        if (cards.notEmpty() && sol.checkFitTwoCards(x, y, cards.peek().center.x, cards.peek().center.y)
                && checkRulesInPiles(rules, sol.cardsCatched.first(), cards.peek(), 0, cards.size - 1)) {
            return true;
        } else if (cards.isEmpty() && sol.checkFitTwoCards(x, y, center.x, center.y)
                && checkBeginPile_(sol.cardsCatched.first())) {
            return true;
        }
        return false;
    }

    @Override
    boolean searchPlaceInPile(int i, int nCards) {
        // Hint check: accepts only the last card of source pile i, so nCards must be its top
        // index, and never accepts a move from this pile to itself.
        if (i == indexPile || nCards != sol.piles.get(i).cards.size - 1) return false;
        if (cards.notEmpty() && checkRulesInPiles(rules, sol.piles.get(i).cards.get(nCards), cards.peek(), 0, cards.size - 1)) {
            return true;
        } else if (cards.isEmpty() && checkBeginPile_(sol.piles.get(i).cards.get(nCards))) {
            return true;
        }
        return false;
    }

    @Override
    void searchMoveFromPile() {
        if (cards.isEmpty() || rulesCatch == 0) return;
        // The top card is caught so that each pile can be asked whether it fits; the catch has to
        // be released afterwards, as the last line does.
        sol.catchCards(indexPile, cards.size - 1, 1, false);
        for (int i = 0; i < sol.piles.size; i++) {
            // This pile rejects itself because searchPlaceInPile returns false when i equals
            // indexPile. Each match is stored as a hint moving one card.
            if (sol.piles.get(i).searchPlaceInPile(indexPile, cards.size - 1)) {
                sol.hints.add(indexPile, cards.size - 1, i, 1);
            }
        }
        sol.releaseCardsCatched();
    }

    @Override
    void reset() {
        // Cards are popped from the top into the free pool, which leaves the pile empty.
        for (int i = cards.size - 1; i >= 0; i--) sol.freeCards.add(cards.pop());
        sol.freeReserves.add(this);
        // removeValue with identity set to true removes this exact pile object, not one that is
        // merely equal to it.
        sol.piles.removeValue(this, true);
        removeMark();
        resetLabelCards();
    }
}
