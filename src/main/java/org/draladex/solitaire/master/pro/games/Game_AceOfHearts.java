/*
 * Sets up a one-deck game of seven tableau piles, one foundation and one stock pile, and places
 * them on screen for four layouts. initGameVariables fixes the counts, rule codes and list
 * indices. getScaleCards picks a card scale that fits the screen. initTableau then derives the
 * gaps and card overlap from the card size and, on first set-up, deals cards before positioning
 * each pile through the calculate*Coords helpers. getScaleCards writes coefAR1 and initTableau and
 * the helpers read it, so getScaleCards has to run first for the positions to match the scale.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_AceOfHearts extends GameClass {

    /**
     * Factor from 0 to 0.5, nonzero only on screens taller than 4:3; it pushes the pile row down
     * by 2*coefAR1 card heights and the top row by coefAR1.
     */
    float coefAR1;

    public Game_AceOfHearts(SolitaireClass sol) { super(sol); }

    @Override
    void initGameVariables() {
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(0, 1);
        nDecks = 1;
        // These indices must match the order initTableau appends to sol.piles: tableau 0 to 6,
        // then foundation 7, then deck 8.
        initPile = 0;
        nPiles = 7;
        rulesBeginInPiles.add(0);
        beginPiles = 13;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 21);
        multiCatch = true;
        rulesMultiCatch.add(0);
        initFoundation = 7;
        nFoundations = 1;
        rulesBeginInFoundations.add(3);
        beginFoundations = 1;
        rulesInFoundations.add(1);
        nRecycleInFoundations = 100;
        returnFoundation = false;
        initDeckPile = 8;
        nDeckPiles = 1;
        playCardsMethod = 2; playCardsParameter = 0;
        nPlayCards = 7; nVisiblePlayCards = 7; nVisibleRestCards = 0;
        maxReDeals = 0;
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        doubleTapRules = 1; finalGameRules = 7;
    }

    @Override
    public void getScaleCards(){
        // For example, hS=1600 and wS=1000 pass the 4/3 test and give 1.2 - 1 = 0.2, while a 2:1
        // screen reaches the 0.5 cap; at exactly 4/3 the formula is already 0, so the value does
        // not jump.
        coefAR1 = sol.hS / sol.wS > 1.3333334f ? Math.min(sol.hS * 0.75f / sol.wS - 1, 0.5f) : 0;
        float coefSpcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float coefSpcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float coefMntCrdY = coefMountPileCardsY * sol.hCSrc;
        float scaleCardsX, scaleCardsY;
        // In layouts 0 and 1 the foundation and stock sit in a row above the piles, so the width
        // fits 7 cards and 7 gaps, and the height fits 2+2*coefAR1 card heights, 8 pile overlaps
        // and 1.5 gaps.
        if (sol.numLayout == 0 || sol.numLayout == 1){
            scaleCardsX = sol.wS / (sol.wCSrc * 7 + coefSpcX * 7);
            scaleCardsY = sol.hS / ((coefAR1 * 2 + 2) * sol.hCSrc + coefMntCrdY * 8 + coefSpcY * 1.5f);
        } else {
            // Other layouts give foundation and stock an eighth column, so the width fits 8 cards
            // and 9 gaps.
            scaleCardsX = sol.wS / (sol.wCSrc * 8 + coefSpcX * 9);
            scaleCardsY = sol.hS / (sol.hCSrc * 4 + coefSpcY * 4);
        }
        // Taking the smaller scale keeps both directions inside the screen.
        setScaleCards(Math.min(scaleCardsX, scaleCardsY));
    }

    @Override
    public void initTableau(){
        if (sol.numLayout == 0 || sol.numLayout == 1){
            // The gap is the even share of the width left after 7 cards, capped at (0.1 +
            // 0.05*coefSpc) card widths.
            spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // This is the vertical step between cards in a pile: the height left after the top
            // row, the cards and the gaps, split over the 8 overlaps reserved in getScaleCards,
            // and capped by the per-deck maximum.
            mountPileCardsY = Math.min((sol.hS - (coefAR1 * 2 + 2) * sol.hC - spcYPiles * 1.5f) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - sol.wC * 8) / 9, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        for (int i = initPile; i < initPile + nPiles; i++) {
            // Piles are taken from the free pool and dealt only on first set-up, where pile i gets
            // i+1 cards (1+2+...+7 = 28 in all); once sol.solInitialized is true, only positions
            // and marks are recomputed.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int j = 0; j < i + 1; j++) sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeFoundations.pop());
        }
        sol.piles.get(initFoundation).configure(calculateFoundationCoords(), initFoundation);
        sol.piles.get(initFoundation).nCardsForDarkenPile = 52;
        sol.piles.get(initFoundation).configureMark(sol.piles.get(initFoundation).begin);
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // size is read once, so the loop count stays fixed even if dealing changes deck.size.
            int size = sol.deck.size;
            for (int i = 0; i < size; i++){
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // This runs after every pile is configured, so the cards follow the new pile coordinates.
        sol.setPosAllCards();

    }

    /**
     * Returns the shared prov vector, so each result must be used before the next calculate call
     * overwrites it. In layouts 0 and 1 the x offsets run from -3 to +3 steps of wC+spcXPiles
     * around the centre; layout 2 shifts the row left and layout 3 shifts it right, freeing the
     * eighth column.
     */
    protected Vector2 calculatePileCoords(int i){
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f + coefAR1 * 2) * sol.hC - spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4 + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2 + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
    }

    /**
     * Layout 0 puts the foundation at the left of the top row with the stock at the right, and
     * layout 1 swaps them; in layouts 2 and 3 the foundation sits at the bottom of the side
     * column, below the stock.
     */
    protected Vector2 calculateFoundationCoords(){
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles, sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 2.5f * spcXPiles, sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 4 * spcXPiles, sol.oY + sol.hC + spcYPiles * 0.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 4 * spcXPiles, sol.oY + sol.hC + spcYPiles * 0.5f);
        }
    }

    protected Vector2 calculateDeckCoords(){
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 2.5f * spcXPiles, sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles, sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 4 * spcXPiles, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 4 * spcXPiles, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
        }
    }

    /**
     * The instr_rls groups follow the key prefixes of instr_lyt in the same order: fndtn, pl,
     * stck.
     */
    @Override
    public void setInstructions(){
        instr_obj = new String[]{gI("obj_mv_02")};
        instr_lyt = new String[]{gI("lyt_fndtn_02", 4), gI("lyt_pl_18", 7), gI("lyt_stck_01")};
        instr_rls = new String[][]{
                new String[]{gI("rls_fndtn_title1"), gI("rls_fndtn_bld_07"), gI("rls_fndtn_rnk_01"), gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_03")},
                new String[]{gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_ply_04"), gI("rls_pl_sqnc_01"), gI("rls_pl_empty_09")},
                new String[]{gI("rls_stck_title1"), gI("rls_stck_tap_03", 3), gI("rls_stck_rdl_01")}
        };
    }

}
