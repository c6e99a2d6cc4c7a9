/*
 * Sets up a one-deck solitaire with seven tableau piles, four foundations and a stock, and places
 * them for six screen layouts. initGameVariables fills the rule and layout fields that GameClass
 * reads. getScaleCards picks a card scale from the screen shape and layout, and initTableau then
 * derives spacing and overlap from the scaled card size, deals cards on first setup and places
 * each pile through the three coordinate methods. coefAR1 is written only by getScaleCards and
 * read by the later steps, so they see the value from its last call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Spiderette extends GameClass {

    /**
     * Extra height, in card heights, added above the piles in layouts 4 and 5 on tall screens; it
     * stays 0 until getScaleCards sets it.
     */
    float coefAR1;

    public Game_Spiderette(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        /**
         * Game elements
         */
        layoutsLandscape.add(0, 1, 2, 3); // List of landscape layouts
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(4, 5);  // List of portrait layouts

        /**
         * General information
         */
        nDecks = 1;

        /**
         * Play piles information
         */
        initPile = 0;
        // With initPile 0, the piles are 0 to 6, so the foundations start right after at 7 and the
        // stock is 11 (7 + 4); these index ranges must match the order in which initTableau
        // appends piles to sol.piles.
        nPiles = 7;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2);
        multiCatch = true;
        rulesMultiCatch.add(2, 21);
        greyablePiles = true;

        /**
         * Foundation piles information
         */
        initFoundation = 7;
        nFoundations = 4;
        returnFoundation = false;

        /**
         * Deck piles information
         */
        initDeckPile = 11;
        nDeckPiles = 1;
        playCardsMethod = 2;
        playCardsParameter = 1;
        nPlayCards = 7;
        nVisiblePlayCards = 7;
        nVisibleRestCards = 0;
        maxReDeals = 0;

        /**
         * Layout parameters
         */
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        // Fraction of a card height that each overlapped card in a pile is shifted down;
        // getScaleCards uses it to reserve nine such offsets.
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

        /**
         * AutoPlay variables
         */
        needAutoPlayRules.add(2);
        finalGameRules = 1;

        /**
         * Hint variables
         */
        reduceHintsMethods.add(3);
    }

    @Override
    public void getScaleCards() {
        // Determine scale
        coefAR1 = ((sol.hS / sol.wS) > (4f / 3f)) ? Math.min(0.75f * sol.hS / sol.wS - 1f,
                0.5f)
                : 0f;
        // Gaps and overlap are computed on the unscaled card size, so the ratio below is the one
        // scale at which the whole layout fits.
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc, spcY = coefSpc * coefSpcYPiles * sol.hCSrc,
                mtY = coefMountPileCardsY * sol.hCSrc;
        float ratio;
        // The scale is the smaller of a width fit and a height fit; here 8 card widths with 9 gaps
        // cover the seven piles plus one column for the stock and foundations.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            ratio = Math.min(sol.wS / (sol.wCSrc * 8 + spcX * 9), sol.hS / (sol.hCSrc + mtY * 9 + spcY));
        }
        else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // Nine widths and eleven gaps, because the stock and the foundations take separate
            // columns on opposite sides.
            ratio = Math.min(sol.wS / (sol.wCSrc * 9 + spcX * 11), sol.hS / (sol.hCSrc + mtY * 9 + spcY));
        } else {
            // Seven columns, with a top row for the foundations and stock above the piles, so the
            // height must hold 2 + 2*coefAR1 card heights, eight overlaps and two gaps.
            ratio = Math.min(sol.wS / (sol.wCSrc * 7 + spcX * 7), sol.hS / ((2.0f + 2.0f * coefAR1) * sol.hCSrc + mtY * 8
                    + spcY * 2.0f));
        }
        setScaleCards(ratio);
    }

    @Override
    public void initTableau() {
        // Determine spacing between piles and cards
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // The gap is the leftover width shared over the gaps, capped relative to card width;
            // for example wS 1000, wC 100 and coefSpc 1 give min(22.2, 15) = 15.
            spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 9,
                    (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Overlap is the height left under one card and the gap, split over nine steps, and is
            // capped per deck option through COEF_MOUNT_MAX.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - 9 * sol.wC) / 11,
                    (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 7 * sol.wC) / 7,
                    (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Subtracts the same top row and two gaps reserved in getScaleCards before splitting
            // the rest over eight overlaps.
            mountPileCardsY = Math.min((sol.hS - (2.0f + 2.0f * coefAR1) * sol.hC - spcYPiles * 2.0f) / 8,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        // Initialize play piles
        for (int i = initPile; i < (initPile + nPiles); i++) {
            // Cards are dealt and piles taken from the pools only on first setup; later calls just
            // reposition the existing piles.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                // Pile i receives i + 1 cards with only the last one face up (j == i), so the
                // seven piles get 1 to 7 cards, 28 in all; using i as a card count relies on
                // initPile being 0.
                for (int j = 0; j < (i + 1); j++) {
                    sol.dealCardFromDeck(sol.piles.get(i), j == i);
                }
            }

            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);

        }

        // Initialize foundation piles
        for (int i = initFoundation; i < (initFoundation + nFoundations); i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }

            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            // In layouts 0 and 1 only the first foundation gets mark 14 and the rest get -1, since
            // those foundations overlap in one column; the other layouts mark all four with 14.
            sol.piles.get(i).configureMark(sol.numLayout < 2 && i != initFoundation ? -1 : 14);

        }

        // Initialize rest pile
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The size is read once before the loop, so the count stays fixed while the remaining
            // cards move to the stock.
            int deckSize = sol.deck.size;
            for (int i = 0; i < deckSize; i++)
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        // Configured on every call, like the other piles, so a layout change also moves the stock.
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // Position all cards
        sol.setPosAllCards();
    }

    /**
     * Each coordinate method writes into and returns the shared prov vector, so a result must be
     * used before the next call overwrites it.
     */
    protected Vector2 calculatePileCoords(int indexRelative) {
        Vector2 prov;
        if (sol.numLayout == 0) {
            // Layout 0 puts the piles in the left seven of eight columns; for example pile 3 lands
            // at centre - 0.5*wC - spcXPiles.
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.0f
                    + (indexRelative - initPile) * (sol.wC + spcXPiles);
            float y = sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f;
            prov = this.prov.set(x, y);
        } else if (sol.numLayout == 1) {
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.0f
                    + (indexRelative - initPile) * (sol.wC + spcXPiles);
            float y = sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f;
            prov = this.prov.set(x, y);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // In layouts 2 to 5 the seven piles are centred, so pile 3 sits on the screen centre
            // line.
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 3.0f
                    + (indexRelative - initPile) * (sol.wC + spcXPiles);
            float y = sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f;
            prov = this.prov.set(x, y);
        } else {
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 3.0f
                    + (indexRelative - initPile) * (sol.wC + spcXPiles);
            // The piles start below the top row of foundations and stock, pushed further down by
            // coefAR1 on tall screens.
            float y = sol.oY + sol.hS - (1.5f + 2.0f * coefAR1) * sol.hC - spcYPiles * 1.5f;
            prov = this.prov.set(x, y);
        }

        return prov;
    }

    protected Vector2 calculateFoundationCoords(int indexRelative) {
        Vector2 prov;
        if (sol.numLayout == 0) {
            float x = sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.0f;
            // In layouts 0 and 1 the four foundations share the stock's column below it, each
            // shifted down a quarter card height.
            float y = sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f
                    - (indexRelative - initFoundation) * (sol.hC * 0.25f);
            prov = this.prov.set(x, y);
        } else if (sol.numLayout == 1) {
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.0f;
            float y = sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f
                    - (indexRelative - initFoundation) * (sol.hC * 0.25f);
            prov = this.prov.set(x, y);
        } else if (sol.numLayout == 2) {
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 4.0f - spcXPiles * 5.0f;
            // The first foundation goes either where a column of four centred on the screen would
            // start or one card below the top, whichever is higher.
            float y = sol.oY
                    + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f,
                    sol.hS - sol.hC - spcYPiles * 0.5f)
                    - (indexRelative - initFoundation) * (sol.hC + spcYPiles);
            prov = this.prov.set(x, y);

        } else if (sol.numLayout == 3) {
            float x = sol.oX + sol.wS * 0.5f + sol.wC * 4.0f + spcXPiles * 5.0f;
            float y = sol.oY
                    + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f,
                    sol.hS - sol.hC - spcYPiles * 0.5f)
                    - (indexRelative - initFoundation) * (sol.hC + spcYPiles);
            prov = this.prov.set(x, y);

        } else if (sol.numLayout == 4) {
            // Foundations take offsets -2.5 to +0.5 in units of wC + spcXPiles, leaving +1.5 empty
            // and the stock at +2.5; layout 5 mirrors this with the stock at -2.5.
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f
                    + (indexRelative - initFoundation) * (sol.wC + spcXPiles);
            float y = sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f;

            prov = this.prov.set(x, y);

        } else {
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f
                    + (indexRelative - initFoundation) * (sol.wC + spcXPiles);
            float y = sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f;

            prov = this.prov.set(x, y);
        }
        return prov;
    }

    protected Vector2 calculateDeckCoords() {
        Vector2 prov;
        if (sol.numLayout == 0) {
            // The stock sits at the top of the same column as the foundations in layouts 0 and 1,
            // and on the side opposite them in layouts 2 and 3.
            float x = sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.0f;
            float y = sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f;
            prov = this.prov.set(x, y);
        } else if (sol.numLayout == 1) {
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.0f;
            float y = sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f;
            prov = this.prov.set(x, y);
        } else if (sol.numLayout == 2) {
            float x = sol.oX + sol.wS * 0.5f + sol.wC * 4.0f + spcXPiles * 5.0f;
            float y = sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f;
            prov = this.prov.set(x, y);

        } else if (sol.numLayout == 3) {
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 4.0f - spcXPiles * 5.0f;
            float y = sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f;
            prov = this.prov.set(x, y);

        } else if (sol.numLayout == 4) {
            float x = sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.5f;
            float y = sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f;

            prov = this.prov.set(x, y);
        } else {
            float x = sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f;
            float y = sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f;

            prov = this.prov.set(x, y);
        }
        return prov;
    }

    @Override
    public void setInstructions() {
        // Object
        instr_obj = new String[]{
                gI("obj_grp_02", 4)};

        // Layout
        instr_lyt = new String[]{
                gI("lyt_fndtn_01", 4),
                gI("lyt_pl_19", 7),
                gI("lyt_stck_01")};

        // Rules
        instr_rls = new String[][]{
                //Foundation
                {gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_17")},
                {   //Play
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_06"),
                        gI("rls_pl_ply_02"),
                        gI("rls_pl_sqnc_03"),
                        gI("rls_pl_auto_01"),
                        gI("rls_pl_empty_19"),
                        gI("rls_pl_auto_02")},
                //Stock
                {gI("rls_stck_title1"),
                        gI("rls_stck_tap_03"),
                        gI("rls_stck_misc_02")}};
    }
}
