/*
 * Stock pile whose cards all sit at its center. Nothing can be caught or placed here, and a touch
 * only reports a tap on the top card. Its hint is a deal action with target -1, offered while
 * cards or redeals remain. showHint saves the center into initPos, updateRedealMark bounces the
 * pile above that point, and hideHint puts it back, so showHint must come before the other two. An
 * optional count label is centered on the pile and sized from sol.game.sizeRef.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/** Колода, из которой игроку выдают карты */
public class Pile_Deck extends PileClass {

    public Pile_Deck(SolitaireClass game) {
        super(game);
    }

    @Override
    public void configure(Vector2 pos, int i) {
        if(!sol.solInitialized) {
            indexPile = i;
            needAdjustPile = false;
            checkFaceUp = false;
            greyable = false;
            if(sol.lyt.allowLabelCardsInDeckPile) {
                allowLabelCards = true;
                hasLabelCards = true;
                labelCard = sol.freeLabelsCards.obtain();
                sol.labelsCards.add(labelCard);
                labelCard.setAlignment(Align.center);
                // The skin style is set only when the current one differs from it.
                if(!labelCard.getStyle().equals(sol.game.skinUI.get("cards_in_deck", Label.LabelStyle.class)))
                    labelCard.setStyle(sol.game.skinUI.get("cards_in_deck", Label.LabelStyle.class));
                labelCard.setColor(1, 1, 1, .8f);
                configureLabelCardsInPile();
            }
        }
        setCenter(pos);
        rot = 0;

        if(sol.lyt.allowLabelCardsInDeckPile) {
            // Font scale and box size follow sizeRef on every call, so the label stays a 0.8
            // sizeRef square centered on the pile.
            labelCard.setFontScale(sol.game.sizeRef * 0.45f / sol.game.heightFont);
            labelCard.setSize(sol.game.sizeRef * 0.8f, sol.game.sizeRef * 0.8f);
            labelCard.setPosition(center.x - labelCard.getWidth() * 0.5f, center.y - labelCard.getHeight() * 0.5f);
        }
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

        // Tapping the deck only records the tap. Returning false means no card is picked up from
        // here.
        if (sol.checkCoordsInCard(x, y, cards.peek()))
            if (!sol.isCardTapped)
                sol.commonCardTapped(indexPile, cards.size - 1);
        return false;
    }

    @Override
    boolean searchPlaceInPile(float x, float y) {
        return false;
    }

    @Override
    boolean searchPlaceInPile(int i, int j) {
        return false;
    }

    @Override
    void searchMoveFromPile() {
        // A hint with target -1 and count -1 marks dealing from the deck rather than a move to a
        // pile. It is offered only when the deck still has cards or redeals remain, and
        // playCardsMethod is not 0.
        if ((!cards.isEmpty() || sol.nReDeals < sol.lyt.maxReDeals) && sol.lyt.playCardsMethod != 0)
            sol.hints.add(indexPile, cards.size - 1, -1, -1);
    }

    @Override
    void reset() {
        for (int i = cards.size - 1; i >= 0; i--)
            sol.freeCards.add(cards.pop());
        sol.freeDecks.add(this);
        sol.piles.removeValue(this, true);
        removeMark();
        resetLabelCards();
    }

    /** Отображает подсказку */
    public void showHint() {
        initPos.set(center.x, center.y);

        // Recolors the second mark with the hint color; hideHint restores the color chosen by
        // optMarks.
        mark2.setColor(Card.COLOR_CARD_HINT_HEAD);
    }

    /** Скрывает подсказку */
    public void hideHint() {
        // Restores the position saved by showHint, undoing any bounce.
        center.set(initPos);

        mark2.setColor(Constants.COLOR_MARKS_NUMBER[sol.game.optMarks]);
    }

    /** Подпрыгивание колоды, указывающее на пересдачу */
    public void updateRedealMark(float t) {
        final float B = 720f; // > 0
        // |sin(720 t)| in degrees repeats every 0.25 of t. It peaks at t = 0.125 with a lift of 5%
        // of sol.hC, and at t = 0 the deck is at rest.
        center.set(initPos.x, initPos.y + sol.hC * .05f * Math.abs(MathUtils.sinDeg(t * B)));
    }

    @Override
    public boolean checkShowLabelCardInPile(boolean isCardsInDeckShow) {
        // The label shows only when the option is on and a label is present. When
        // isCardsInDeckShow is true, the deck must also be non-empty.
        return sol.game.optShowCardsInDeckPile && hasLabelCards && (!isCardsInDeckShow || cards.notEmpty());
    }
}
