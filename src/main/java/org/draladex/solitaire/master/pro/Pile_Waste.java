/*
 * Implements a waste pile where every card sits on the pile center with no offset. It reports taps
 * on its top card but never lets a card be caught. A single card from another pile can be dropped
 * on it under the waste rules, or under the begin rules when it is empty. It produces no hints of
 * its own, and reset returns its cards and the pile to the free pools.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.Vector2;

public class Pile_Waste extends PileClass {

    public Pile_Waste(SolitaireClass sol_) {
        super(sol_);
    }

    @Override
    public void configure(Vector2 center_, int index) {
        if (!sol.solInitialized) {
            indexPile = index;
            needAdjustPile = false;
            checkFaceUp = false;
            begin = sol.lyt.beginWastePiles;
            rules = sol.lyt.rulesInWastePiles;
            rulesBegin = sol.lyt.rulesBeginInWastePiles;
            greyable = false;
        }
        setCenter(center_);
        rot = 0;
    }

    @Override
    protected void adjustPile(int size, int end, boolean animate) {
    }

    @Override
    protected void adjustPile(int size, int hiddenCards, int end, boolean animate) {
    }

    @Override
    void setPosCardInPile(int j) {
        if (sol.lyt.hasCardRotation) {
            cards.get(j).posCard(center.x, center.y, rot);
        } else {
            cards.get(j).posCard(center.x, center.y);
        }
    }

    @Override
    Vector2 getPosCardInPile(int j) {
        // Returns the live center vector rather than a copy in prov, so callers must treat it as
        // read-only.
        return center;
    }

    @Override
    Vector2 getPosPlaceCard(int nCards, int nHid) {
        return prov.set(center);
    }

    @Override
    boolean searchCardCatchedInPile(float x, float y, boolean ignoreCoords) {
        if (cards.isEmpty()) return false;
        // The result is always false: the top card can be tapped but is never caught from this
        // pile.
        if (sol.checkCoordsInCard(x, y, cards.peek()) && !sol.isCardTapped) {
            sol.commonCardTapped(indexPile, cards.size - 1);
        }
        return false;
    }

    @Override
    boolean searchPlaceInPile(float x, float y) {
        // Same drop test as the reserve: one caught card from another pile, checked against the
        // top card's rules or, when the pile is empty, against the begin rules.
        if (sol.indexICatched != indexPile && sol.nCardsCatched == 1) {
            if (cards.notEmpty() && sol.checkFitTwoCards(x, y, cards.peek().center.x, cards.peek().center.y)
                    && checkRulesInPiles(rules, sol.cardsCatched.first(), cards.peek(), 0, cards.size - 1)) {
                return true;
            } else if (cards.isEmpty() && sol.checkFitTwoCards(x, y, center.x, center.y)
                    && checkBeginPile_(sol.cardsCatched.first())) {
                return true;
            }
        }
        return false;
    }

    @Override
    boolean searchPlaceInPile(int i, int nCards) {
        // Hint check: only the top card of pile i qualifies as a candidate.
        if (i == indexPile || nCards != sol.piles.get(i).cards.size - 1) return false;
        if (cards.notEmpty() && checkRulesInPiles(rules, sol.piles.get(i).cards.get(nCards), cards.peek(), 0, cards.size - 1)) {
            return true;
        } else if (cards.isEmpty() && checkBeginPile_(sol.piles.get(i).cards.get(nCards))) {
            return true;
        }
        return false;
    }

    /**
     * Empty: no hints start from a waste pile.
     */
    @Override
    void searchMoveFromPile() {
    }

    @Override
    void reset() {
        for (int i = cards.size - 1; i >= 0; i--) sol.freeCards.add(cards.pop());
        sol.freeWastes.add(this);
        sol.piles.removeValue(this, true);
        removeMark();
        resetLabelCards();
    }
}
