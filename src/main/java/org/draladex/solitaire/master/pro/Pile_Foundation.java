/*
 * Foundation pile built up one card at a time, with cards offset by mountFoundationCardsX/Y per
 * index. An empty pile takes a starting card checked by checkBeginPile_, and later cards must pass
 * checkRulesInPiles and checkMaxCardsInPile. Its top card can be taken back only when the layout's
 * returnFoundation is set, and the same flag gates hints from this pile. configure turns on
 * darkening with 13 as nCardsForDarkenPile, and reset turns it off again.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.Vector2;

/**
 * Игровая стопка, на которую обычно выкладывают готовый ряд.
 * */
public class Pile_Foundation extends PileClass {
    public Pile_Foundation(SolitaireClass game) {
        super(game);
    }

    @Override
    public void configure(Vector2 pos, int i) {
        if (!sol.solInitialized) {
            indexPile = i;
            needAdjustPile = false;
            checkFaceUp = false;
            begin = sol.lyt.beginFoundations;
            maxCards = sol.lyt.maxCardsInFoundation;
            rules = sol.lyt.rulesInFoundations;
            rulesBegin = sol.lyt.rulesBeginInFoundations;
            nRecycle = sol.lyt.nRecycleInFoundations;
            allowDarkenPile = true;
            nCardsForDarkenPile = 13;
            greyable = false;
        }
        setCenter(pos);
        rot = 0;
        // Offsets are reread on every call, unlike the one-time rules above.
        mountCardsX = sol.lyt.mountFoundationCardsX;
        mountCardsY = sol.lyt.mountFoundationCardsY;
    }

    @Override
    protected void adjustPile(int amountCards, int speedBase, boolean withSound) {

    }

    @Override
    protected void adjustPile(int amountCards, int indexMin, int speedBase, boolean withSound) {

    }

    @Override
    void setPosCardInPile(int index) {
        if (sol.lyt.hasCardRotation)
            cards.get(index).posCard(center.x + mountCardsX * index, center.y - mountCardsY * index, rot);
        else
            cards.get(index).posCard(center.x + mountCardsX * index, center.y - mountCardsY * index);
    }

    @Override
    Vector2 getPosCardInPile(int index) {
        return prov.set(center.x + mountCardsX * index, center.y - mountCardsY * index);
    }

    @Override
    Vector2 getPosPlaceCard(int catchedBegin, int catchedEnd) {
        // Gives the next free slot: with 3 cards, the placed card goes to offset 3 times the mount
        // values.
        return prov.set(center.x + cards.size * mountCardsX, center.y - cards.size * mountCardsY);
    }

    @Override
    boolean searchCardCatchedInPile(float x, float y, boolean isLongPress) {
        if (cards.isEmpty())
            return false;

        // проверяет самую верхнюю карту, возможную для взятия

        if (sol.checkCoordsInCard(x, y, cards.peek())) {
            if (!sol.isCardTapped)
                sol.commonCardTapped(indexPile, cards.size - 1);

            // Without returnFoundation the tap is still reported, but the card stays where it is.
            if (sol.lyt.returnFoundation) {
                sol.commonCardPreCatched(indexPile, cards.size - 1, 1);
                return true;
            }
        }
        return false;
    }

    @Override
    boolean searchPlaceInPile(float x, float y) {
        if (sol.indexICatched == indexPile || sol.nCardsCatched != 1)
            return false;
        // The drop fit is tested against the pile center, not the top card, whether or not the
        // pile has cards. checkMaxCardsInPile(1) asks whether one more card fits.
        if (cards.notEmpty() && sol.checkFitTwoCards(x, y, center.x, center.y) && checkRulesInPiles(rules, sol.cardsCatched.first(), cards.peek(), nRecycle, cards.size - 1) && checkMaxCardsInPile(1))
            return true;
        return cards.isEmpty() && sol.checkFitTwoCards(x, y, center.x, center.y) && checkBeginPile_(sol.cardsCatched.first());
    }

    @Override
    boolean searchPlaceInPile(int i, int j) {
        if (i == indexPile || j != sol.piles.get(i).cards.size - 1)
            return false;
        // Records the tested source in the shared caught indices before the rule checks run, and
        // leaves them set afterwards.
        sol.indexICatched = i;
        sol.indexJCatched = j;
        if (cards.notEmpty() && checkRulesInPiles(rules, sol.piles.get(i).cards.get(j), cards.peek(), nRecycle, cards.size - 1) && checkMaxCardsInPile(1))
            return true;
        return cards.isEmpty() && checkBeginPile_(sol.piles.get(i).cards.get(j));
    }

    @Override
    void searchMoveFromPile() {
        if (!cards.isEmpty() && sol.lyt.returnFoundation) {
            sol.catchCards(indexPile, cards.size - 1, 1, false);

            // Foundations with the same begin, rules and rulesBegin are skipped, so no hint moves
            // a card between equivalent foundations. Every other pile, including differently
            // configured foundations, is tested.
            for (int i = 0; i < sol.piles.size; i++)
                if (!sol.isFoundation(i)
                        || sol.piles.get(i).begin != begin || sol.piles.get(i).rules != rules || sol.piles.get(i).rulesBegin != rulesBegin
                )
                    if (sol.piles.get(i).searchPlaceInPile(indexPile, cards.size - 1))
                        sol.hints.add(indexPile, cards.size - 1, i, 1);

            sol.releaseCardsCatched();
        }
    }

    @Override
    void reset() {
        for (int i = cards.size - 1; i >= 0; i--)
            sol.freeCards.add(cards.pop());
        sol.freeFoundations.add(this);
        sol.piles.removeValue(this, true);
        removeMark();
        resetLabelCards();
        // The darkening settings made in configure are cleared, so the pooled pile keeps none of
        // them.
        allowDarkenPile = false;
        nCardsForDarkenPile = 0;
    }
}
