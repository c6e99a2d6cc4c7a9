/*
 * Play pile fanned by mountCardsX/Y, where only the last nVisiblePlayCards cards spread out and
 * older cards stack at the center. rulesCatch, copied from the layout, picks the touch behavior: 0
 * only records a tap, 1 lets the top card be caught, and 2 adds the panoramic Klondike move check.
 * The same value gates the hint search. Placing takes a single card onto a non-empty pile, subject
 * to checkRulesInPiles. configure sets the rules and the label once before initialization, and
 * refreshes position and offsets on every call.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

/**
 * Игровая стопка, в которой вскрывают очередную карту в колоде.
 */
public class Pile_Deal extends PileClass {
    /**
     * Catch mode, 0, 1 or 2 as handled in the switch statements. Any other value disables both
     * catching and hints.
     */
    public int rulesCatch;

    public Pile_Deal(SolitaireClass game) {
        super(game);
    }

    @Override
    public void configure(Vector2 pos, int i) {
        if (!sol.solInitialized) {
            indexPile = i;
            needAdjustPile = sol.lyt.needAdjustDealPiles;
            checkFaceUp = false;
            rulesCatch = sol.lyt.rulesCatchInDealPiles;
            rules = sol.lyt.rulesInDealPiles;
            nRecycle = sol.lyt.nRecycleInDealPiles;
            greyable = false;
            if (allowLabelCards) {
                labelCard = sol.freeLabelsCards.obtain();
                sol.labelsCards.add(labelCard);
                labelCard.setAlignment(Align.center);
            }
        }
        setCenter(pos);
        rot = 0;
        // Offsets are taken from the play-card layout on every call, not only the first.
        mountCardsX = sol.lyt.mountPlayCardsX;
        mountCardsY = sol.lyt.mountPlayCardsY;

        if (hasLabelCards) {
            configureLabelCardsInPile();
            setBoundsFontAndColorLabelCards();
        }
    }

    @Override
    protected void adjustPile(int size, int end, boolean animate) {
        // A pile of one card or none needs no fanning.
        if(size <= 1)
            return;
        // If end reaches the top card the whole pile is considered; otherwise at most
        // nVisiblePlayCards cards up to end are considered.
        int indexAnim =  end >= cards.size - 1 ? cards.size : Math.min(end, sol.lyt.nVisiblePlayCards);
        for (int i = 0, right = indexAnim - 1; i < right; i++) {
            // Example with 5 cards, size 5, end 4 and 3 visible: right is 4, cards 0 to 2 get
            // offset 0 and card 3 gets offset 1. The loop stops before the card at index end
            // itself.
            int index = Math.max(Math.min(size - 1, sol.lyt.nVisiblePlayCards - 1) - (size - end + right - i - 1), 0);

            // Animated moves go through adjustCard with 0.18 passed to it; otherwise the cards
            // jump straight into place.
            if (animate)
                cards.get(end - right + i).adjustCard(prov.set(center.x + mountCardsX * index, center.y - mountCardsY * index), .18f, 0);
            else
                cards.get(end - right + i).posCard(center.x + mountCardsX * index, center.y - mountCardsY * index);
        }
    }

    @Override
    protected void adjustPile(int size, int hiddenCards, int end, boolean animate) {
        // hiddenCards is not used here.
        adjustPile(size, end, animate);
    }

    @Override
    void setPosCardInPile(int index) {
        // Example: 5 cards with 3 visible give max0 of 2, so cards 0 to 2 sit at the center and
        // cards 3 and 4 shift by 1 and 2.
        int max0 = Math.max(cards.size - sol.lyt.nVisiblePlayCards, 0);
        int shift = Math.max(0, index - max0); //защита от чрезмерного увеличения индекса
        if (sol.lyt.hasCardRotation)
            cards.get(index).posCard(center.x + mountCardsX * shift, center.y - mountCardsY * shift, rot);
        else
            cards.get(index).posCard(center.x + mountCardsX * shift, center.y - mountCardsY * shift);
    }

    @Override
    Vector2 getPosCardInPile(int index) {
        int max0 = Math.max(cards.size - sol.lyt.nVisiblePlayCards, 0); //смотрим, больше ли индекс, чем максимально допустимый
        index = Math.max(0, index - max0); //защита от чрезмерного увеличения индекса
        int max1 = sol.lyt.nVisiblePlayCards - 1; //число карт, которое не вызовет дополнительное смещение
        // Caps the offset at the last visible slot, so even an index past the top gets a slot
        // inside the fan.
        index = Math.min(index, max1);
        return prov.set(center.x + mountCardsX * index, center.y - mountCardsY * index);
    }

    @Override
    Vector2 getPosPlaceCard(int index, int sizeSeeCards) {
        // Cards about to arrive are counted toward the fan, so the landing spot matches where
        // setPosCardInPile will later put them.
        int amountCardsMove = sol.movingCards.getCardsToMoveToPile(this);
        int max0 = Math.min(cards.size + amountCardsMove - 1, sol.lyt.nVisiblePlayCards - 1); //смотрим, вызвало ли бы смещение
        // Example: with 2 cards here, 3 arriving and 3 visible, max0 is 2 and arriving cards 0, 1
        // and 2 get slots 0, 1 and 2. This matches setPosCardInPile once the pile holds 5.
        int maxI = max0 - (amountCardsMove - index - 1); //отнимаем кол-во координатно некорректных карт
        maxI = Math.max(maxI, 0); //защита от чрезмерного увеличения индекса
        return prov.set(center.x + mountCardsX * maxI, center.y - mountCardsY * maxI);
    }

    @Override
    boolean searchCardCatchedInPile(float x, float y, boolean isLongPress) {
        switch (rulesCatch) {
            case 1:
                // позволяет взять только нижнюю карту, по тапу от неё избавиться
                if (cards.isEmpty())
                    return false;

                int indexLastCard = cards.size - 1;
                // Only the visible fanned cards are scanned, top first, so the first hit is the
                // card drawn above the others.
                for (int i = cards.size - 1; i >= cards.size - sol.lyt.nVisiblePlayCards; i--) {
                    if (i < 0)
                        break;
                    if (sol.checkCoordsInCard(x, y, cards.get(i))) {
                        // The tap is reported for whichever visible card was hit, unless
                        // sol.isCardTapped is already set.
                        if (!sol.isCardTapped)
                            sol.commonCardTapped(indexPile, i);

                        // Hitting a card below the top ends the scan without catching anything.
                        if (i < indexLastCard)
                            break;

                        if (rulesCatch != 2 || (sol.isMoveAllowedPanoramicKlondike(indexPile))) {
                            sol.commonCardPreCatched(indexPile, i, cards.size - i);
                            return true;
                        }
                    }
                }
                return false;

            case 2:
                // позволяет взять верхнюю карту или карты, в соответствии со штатной панорамикой в пасьянсе Клондайк

                if (cards.isEmpty())
                    return false;

                indexLastCard = cards.size - 1;
                for (int i = cards.size - 1; i >= cards.size - sol.lyt.nVisiblePlayCards; i--) {
                    if (i < 0)
                        break;
                    if (sol.checkCoordsInCard(x, y, cards.get(i))) {
                        if (!sol.isCardTapped)
                            sol.commonCardTapped(indexPile, i);

                        // Besides being the top card, the move must pass
                        // isMoveAllowedPanoramicKlondike for this pile.
                        if (i < indexLastCard || !sol.isMoveAllowedPanoramicKlondike(indexPile))
                            break;
                        sol.commonCardPreCatched(indexPile, i, cards.size - i);
                        return true;
                    }
                }
                return false;
            case 0:
                // только отмечает тап по верхней карте под касанием, взять карту нельзя

                if (cards.isEmpty())
                    return false;
                // Every card is scanned here, not only the visible ones. Only a hit without a long
                // press, while no tap is recorded, reports a tap, and the method returns false in
                // all cases.
                for (int i = cards.size - 1; i >= 0; i--) {
                    if ((isLongPress || sol.checkCoordsInCard(x, y, cards.get(i))) && !sol.isCardTapped && !isLongPress) {
                        sol.commonCardTapped(indexPile, i);
                        return false;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    boolean searchPlaceInPile(float x, float y) {
        // Fit is measured against the top card's center, so a drop must land near the visible end
        // of the fan.
        return sol.indexICatched != indexPile && sol.nCardsCatched == 1
                && cards.notEmpty() && sol.checkFitTwoCards(x, y, cards.peek().center.x, cards.peek().center.y)
                && checkRulesInPiles(rules, sol.cardsCatched.first(), cards.peek(), nRecycle, cards.size - 1);
    }

    @Override
    boolean searchPlaceInPile(int i, int j) {
        // The source card must be the top card of another pile.
        return i != indexPile && j == sol.piles.get(i).cards.size - 1
                && cards.notEmpty() && checkRulesInPiles(rules, sol.piles.get(i).cards.get(j), cards.peek(), nRecycle, cards.size - 1);
    }

    @Override
    void searchMoveFromPile() {
        switch (rulesCatch) {
            case 1:
                if (cards.isEmpty())
                    return;

                // The top card is caught for a moment so each pile's searchPlaceInPile can test
                // it; releaseCardsCatched undoes this after the scan.
                sol.catchCards(indexPile, cards.size - 1, 1, false);

                for (int i = 0; i < sol.piles.size; i++)
                    if (sol.piles.get(i).searchPlaceInPile(indexPile, cards.size - 1))
                        sol.hints.add(indexPile, cards.size - 1, i, 1);

                sol.releaseCardsCatched();
                return;

            case 2:
                if (cards.isEmpty())
                    return;
                // In mode 2 no hint is offered when the panoramic Klondike check forbids moving
                // from this pile.
                if (rulesCatch == 2 && !sol.isMoveAllowedPanoramicKlondike(indexPile))
                    return;

                sol.catchCards(indexPile, cards.size - 1, 1, false);

                for (int i = 0; i < sol.piles.size; i++)
                    if (sol.piles.get(i).searchPlaceInPile(indexPile, cards.size - 1))
                        sol.hints.add(indexPile, cards.size - 1, i, 1);

                sol.releaseCardsCatched();
        }
    }

    @Override
    void reset() {
        for (int i = cards.size - 1; i >= 0; i--)
            sol.freeCards.add(cards.pop());
        sol.freeDeals.add(this);
        sol.piles.removeValue(this, true);
        removeMark();
        resetLabelCards();
    }
}
