/*
 * Free-cell pile that keeps its cards at its center. It accepts a single caught card only while it
 * is empty, lets its first card be picked up, and offers hints that move that card to non-cell
 * piles. configure sets the one-time fields before the solitaire is initialized and repositions
 * the pile on every call. reset hands the cards and the cell itself back to the pools.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.Vector2;

public class Pile_Cell extends PileClass {

    public Pile_Cell(SolitaireClass game) {
        super(game);
    }

    @Override
    public void configure(Vector2 pos, int i) {
        if (!sol.solInitialized) {
            indexPile = i;
            needAdjustPile = false;
            checkFaceUp = false;
            greyable = false;
        }
        setCenter(pos);
        rot = 0;
    }

    /**
     * There is nothing to fan out here, because setPosCardInPile puts every card at the center.
     */
    @Override
    protected void adjustPile(int speedBase, int index, boolean withSound) {

    }

    @Override
    protected void adjustPile(int indexMin, int indexMax, int speedBase, boolean withSound) {

    }

    @Override
    void setPosCardInPile(int index) {
        if (sol.lyt.hasCardRotation)
            cards.get(index).posCard(center.x, center.y, rot);
        else
            cards.get(index).posCard(center.x, center.y);
    }

    @Override
    Vector2 getPosCardInPile(int index) {
        return center;
    }

    @Override
    Vector2 getPosPlaceCard(int catchedBegin, int catchedEnd) {
        return prov.set(center.x, center.y);
    }

    @Override
    boolean searchCardCatchedInPile(float x, float y, boolean isLongPress) {
        if (cards.isEmpty())
            return false;

        // Only the card at index 0 is tested and caught, as a one-card move.
        if (sol.checkCoordsInCard(x, y, cards.first())) {
            if (!sol.isCardTapped)
                sol.commonCardTapped(indexPile, 0);

            sol.commonCardPreCatched(indexPile, 0, 1);
            return true;
        } else
            return false;
    }

    @Override
    boolean searchPlaceInPile(float x, float y) {
        // Takes only a single caught card coming from another pile, and only onto an empty cell,
        // when the drop point fits the cell center.
        return sol.indexICatched != indexPile && sol.nCardsCatched == 1 && cards.isEmpty() && sol.checkFitTwoCards(x, y, center.x, center.y);
    }

    @Override
    boolean searchPlaceInPile(int i, int j) {
        // The source card must be the top card of pile i.
        if (i == indexPile || j != sol.piles.get(i).cards.size - 1)
            return false;
        return cards.isEmpty();
    }

    @Override
    void searchMoveFromPile() {
        if (cards.isEmpty())
            return;

        // The card is caught so each target pile can test it, and it is released after the scan.
        sol.catchCards(indexPile, 0, 1, false);

        // Cells are skipped, so the hints never suggest cell-to-cell moves.
        for (int i = 0; i < sol.piles.size; i++)
            if (!sol.isCell(i) && sol.piles.get(i).searchPlaceInPile(indexPile, 0))
                sol.hints.add(indexPile, 0, i, 1);

        sol.releaseCardsCatched();
    }

    @Override
    void reset() {
        // Cards go back to freeCards and the cell goes to freeCells. The cell then leaves
        // sol.piles, matched by identity.
        for (int i = cards.size - 1; i >= 0; i--)
            sol.freeCards.add(cards.pop());
        sol.freeCells.add(this);
        sol.piles.removeValue(this, true);
        removeMark();
        resetLabelCards();
    }
}
