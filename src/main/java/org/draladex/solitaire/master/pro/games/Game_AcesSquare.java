/*
 * Sets up a one-deck game whose sixteen piles form a 4 by 4 grid, each dealt one card, with a
 * waste pile and a stock pile beside, below or above the grid across eight layouts.
 * initGameVariables sets the counts, rule codes and list indices. getScaleCards fits the card
 * scale to the screen and computes coefAR. initTableau derives the gaps from the card size, deals
 * on first set-up, then positions every pile through the calculate*Coords helpers. coefAR passes
 * from getScaleCards to the helpers, so scaling must come first.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_AcesSquare extends GameClass {

    /**
     * Factor from 0 to 0.5, nonzero only when the screen is wider than it is tall; it widens the
     * space between the grid and the waste and stock positions.
     */
    float coefAR;

    public Game_AcesSquare(SolitaireClass sol) { super(sol); }

    @Override
    void initGameVariables() {
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5, 6, 7);
        rulesMovesInsteadOfPlace = 1;
        nDecks = 1;
        initPile = 0;
        nPiles = 16;
        rulesCatchInPiles = 1;
        rulesInPiles.add(10, 21, 45);
        needAdjustPiles = false;
        // initWastePile 16 and initDeckPile 17 must equal the positions these piles get in
        // sol.piles, where they are appended right after the 16 grid piles.
        initWastePile = 16;
        nWastePiles = 1;
        initDeckPile = 17;
        nDeckPiles = 1;
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        needAutoPlayRules.add(16);
        finalGameRules = 5;
        typeOfScore = 2;
        reduceHintsMethods.add(1);
    }

    @Override
    public void getScaleCards(){
        // For example, wS=1600 and hS=1000 give 0.8 - 0.5 = 0.3, and a 2:1 screen reaches the 0.5
        // cap; at a square screen both branches give 0.
        coefAR = sol.wS / sol.hS > 1 ? Math.min(sol.wS * 0.5f / sol.hS - 0.5f, 0.5f) : 0;
        float coefSpcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float coefSpcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float scaleCardsX, scaleCardsY;
        // Layouts 0 and 1 put the waste and stock on either side of the grid, giving 6+2*coefAR
        // card widths and 8 gaps across, and 4 cards and 4 gaps down.
        if (sol.numLayout == 0 || sol.numLayout == 1){
            scaleCardsX = sol.wS / ((6 + coefAR * 2) * sol.wCSrc + coefSpcX * 8);
            scaleCardsY = sol.hS / (sol.hCSrc * 4 + coefSpcY * 4);
        } else if (sol.numLayout == 2 || sol.numLayout == 3){
            // Layouts 2 and 3 hold both in one side column, so the width is 5+coefAR cards and 6
            // gaps.
            scaleCardsX = sol.wS / ((5 + coefAR) * sol.wCSrc + coefSpcX * 6);
            scaleCardsY = sol.hS / (sol.hCSrc * 4 + coefSpcY * 4);
        } else {
            // Layouts 4 to 7 put the waste and stock in a fifth row, so the height is 5 cards and
            // 6 gaps.
            scaleCardsX = sol.wS / (sol.wCSrc * 4 + coefSpcX * 4);
            scaleCardsY = sol.hS / (sol.hCSrc * 5 + coefSpcY * 6);
        }
        setScaleCards(Math.min(scaleCardsX, scaleCardsY));
    }

    @Override
    public void initTableau(){
        // Both are set to 4, equal to the row and column counts of the grid built below.
        sol.paramIntRules1 = 4; sol.paramIntRules2 = 4;
        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        // ind counts 0 to 15 row by row (ind = 4*i + j), the same order the piles are appended in,
        // so sol.piles.get(ind) is the pile just added; on later calls, with sol.solInitialized
        // true, only the positions are recomputed.
        int ind = -1;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                ind++;
                if (!sol.solInitialized) {
                    sol.piles.add(sol.freePiles.pop());
                    sol.dealCardFromDeck(sol.piles.get(ind), true);
                }
                // The arguments go in as (j, i): the inner loop index becomes the method's column
                // parameter and the outer index its row parameter.
                sol.piles.get(ind).configure(calculatePileCoords(j, i), ind);
            }
        }
        // Waste pile
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeWastes.pop());
        }
        sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
        sol.piles.get(initWastePile).configureMark(15);
        // Deck pile
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            int size = sol.deck.size;
            // size is read once, so every card left after the grid deal goes to the stock even if
            // dealing changes deck.size.
            for (int i = 0; i < size; i++){
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // This must follow every configure call so the cards take the new pile coordinates.
        sol.setPosAllCards();

    }

    /**
     * Returns the shared prov vector; i is the column and j the row, x offsets run from -1.5 to
     * +1.5 steps of wC+spcXPiles, and row 0 gets the largest y. Layout 2 shifts the grid left to
     * free a right-hand column, and layout 3 is its exact mirror. Layouts 4 and 5 raise the grid
     * by 0.5*hC + spcYPiles to leave a row below, and layouts 6 and 7 lower it by the same amount
     * to leave a row above.
     */
    protected Vector2 calculatePileCoords(int i, int j){
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f + (i - 1.5f) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - (j - 1.5f) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + (0.5f - coefAR * 0.5f) * sol.wC + (i - 2.5f) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - (j - 1.5f) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f + (0.5f + coefAR * 0.5f) * sol.wC + spcXPiles + (i - 1.5f) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - (j - 1.5f) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f + (i - 1.5f) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + spcYPiles * 0.5f - (j - 2) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f + (i - 1.5f) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - spcYPiles * 0.5f - (j - 1) * (sol.hC + spcYPiles));
        }
    }

    /**
     * In layouts 0, 4 and 6 the waste is on the left and the stock (calculateDeckCoords) on the
     * right, and in 1, 5 and 7 they are reversed. In layouts 2 and 3 both share the side column,
     * with the waste one step below the screen centre and the stock one step above.
     */
    protected Vector2 calculateWasteCoords(){
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * (2.5f + coefAR) - spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * (2.5f + coefAR) + spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * (2 + coefAR * 0.5f) + spcXPiles * 2.5f, sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * (2 + coefAR * 0.5f) - spcXPiles * 2.5f, sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles, sol.oY + sol.hS * 0.5f - sol.hC * 2 - spcYPiles * 2.5f);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles, sol.oY + sol.hS * 0.5f - sol.hC * 2 - spcYPiles * 2.5f);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2.5f);
        }
    }

    protected Vector2 calculateDeckCoords(){
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * (2.5f + coefAR) + spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * (2.5f + coefAR) - spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * (2 + coefAR * 0.5f) + spcXPiles * 2.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * (2 + coefAR * 0.5f) - spcXPiles * 2.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles, sol.oY + sol.hS * 0.5f - sol.hC * 2 - spcYPiles * 2.5f);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles, sol.oY + sol.hS * 0.5f - sol.hC * 2 - spcYPiles * 2.5f);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2.5f);
        }
    }

    @Override
    public void setInstructions(){
        instr_obj = new String[]{gI("obj_rmv_05")};
        // The numbers passed here (16, 4, 4) equal the pile count and the grid's dimensions; the
        // instr_rls groups follow the same key order: tbl, stck, wst.
        instr_lyt = new String[]{gI("lyt_tbl_01", 16, 4, 4), gI("lyt_stck_01"), gI("lyt_wst_01")};
        instr_rls = new String[][]{
                new String[]{gI("rls_tbl_title1"), gI("rls_tbl_mtch_02"), gI("rls_tbl_mtch_05"), gI("rls_tbl_empty_02")},
                new String[]{gI("rls_stck_title1"), gI("rls_stck_ply_03")},
                new String[]{gI("rls_wst_title1"), gI("rls_wst_mtch_05")}
        };
    }

}
