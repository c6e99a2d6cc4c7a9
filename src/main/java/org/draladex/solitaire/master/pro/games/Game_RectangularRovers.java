/*
 * Lays out a one-deck solitaire with 24 piles in a six-by-four grid. getScaleCards picks a card
 * scale so the grid with its gaps fits the screen. initTableau deals cards on first setup and then
 * places every pile through calculatePileCoords, which reads the gaps that initTableau sets just
 * before.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_RectangularRovers extends GameClass {
    public Game_RectangularRovers(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {
        layoutsLandscape.add(0);
        layoutsPortrait.add(0);
        nDecks = 1;
        initPile = 0;
        nPiles = 24;
        rulesBeginInPiles.add(22);
        rulesCatchInPiles = 1;
        needAdjustPiles = false;
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        finalGameRules = 8;
        noReduceHintsInPiles = true;
        typeOfScore = 7;
    }

    @Override
    public void getScaleCards() {
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        // The smaller of the width and height ratios is used, so the grid fits in both directions.
        setScaleCards(
            Math.min(sol.wS/(sol.wCSrc*6+6*spcX),
                sol.hS/(sol.hCSrc*4+4*spcY)));
    }

    @Override
    public void initTableau() {
        sol.paramIntPile1 = 6;
        sol.paramIntPile2 = 1;

        // Gaps here use the scaled card size wC/hC, while getScaleCards uses the source size.
        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        int index = -1;

        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 6; x++) {
                index++;
                // Cards are dealt only before the game is initialized; later calls just reposition
                // the existing piles.
                if (!sol.solInitialized) {
                    sol.piles.add(sol.freePiles.pop());
                    // Each pile gets the next card below six; other cards are set aside.
                    // The last pile keeps going through the whole deck.
                    for (int j = sol.deck.size - 1; j >= 0; j--) {
                        // A six goes to remainingCards but, like a lower card, still ends the
                        // search for every pile except the last.
                        if (sol.deck.peek().number <= 6) {
                            if (sol.deck.peek().number < 6) {
                                sol.dealCardFromDeck(sol.piles.get(index), true);
                            } else {
                                sol.remainingCards.add(sol.deck.pop());
                            }
                            // This is false only at x=5, y=3 (index 23).
                            if (x < 5 || y < 3)
                                break;
                        } else {
                            sol.remainingCards.add(sol.deck.pop());
                        }
                    }
                }
                sol.piles.get(index).configure(calculatePileCoords(x, y), index);
                sol.piles.get(index).configureMark(0);
            }
        }
        sol.setPosAllCards();
        sol.totalCards = 20;
    }

    protected Vector2 calculatePileCoords(int x, int y) {
        // x=0 sits 2.5 column steps left of the screen centre and x=5 sits 2.5 steps right; y=0 is
        // 1.5 row steps above the centre and y=3 is 1.5 below.
        return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 2.5f*spcXPiles + x*(sol.wC + spcXPiles),
            sol.oY + sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles - y*(sol.hC + spcYPiles));
    }

    @Override
    public void setInstructions() {
        instr_obj = new String[]{
            gI("obj_arrng_03")};

        instr_lyt = new String[]{
            gI("lyt_dck_24crds"),
            gI("lyt_rwsc_02")};

        instr_rls = new String[][]{
            { gI("rls_rwsc_title2"), gI("rls_rwsc_mv_01")}
        };
    }
}
