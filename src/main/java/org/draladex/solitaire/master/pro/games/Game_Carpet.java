/*
 * Sets up a one-deck solitaire with twenty single-card piles in a grid, four foundations, a deal
 * pile and a stock, and places them for ten screen layouts. initGameVariables fixes the index
 * ranges (piles 0 to 19, foundations 20 to 23, deal pile 24, stock 25), and initTableau adds piles
 * to sol.piles in that same order so each list index falls in its range. On a first setup
 * initTableau moves the four aces to deck positions 28 to 31, deals one face-up card to each pile
 * and foundation, then deals the rest face down to the stock; on later calls it only repositions.
 * getScaleCards and the calculate*Coords methods all branch on sol.numLayout, so moving a layout's
 * piles needs a matching change to its scale divisors.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Carpet extends GameClass {
    // columns and rows of the pile grid, indexed by layout
    int[] ii = {5, 5, 10, 10, 4, 4, 5, 5, 5, 5};
    /**
     * Columns times rows is 20 in every layout (5x4, 10x2, 4x5), equal to nPiles; initTableau's pl
     * counter relies on this to fill indices 0 to 19 and no more.
     */
    int[] jj = {4, 4, 2, 2, 5, 5, 4, 4, 4, 4};

    public Game_Carpet(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        // Landscape takes layouts 0 to 3 and portrait 4 to 9, ten in all, matching the ten entries
        // of ii, jj and the row of posLabelCards.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9);

        posLabelCards = new int[][]{{3, 3, 2, 4, 3, 3, 3, 3, 2, 4}};

        nDecks = 1;
        initPile = 0;
        // Piles use indices 0 to 19, so initFoundation starts right after them at 20, and
        // initDealPile 24 and initDeckPile 25 follow the four foundations; these values must stay
        // contiguous because initTableau adds piles in exactly this order.
        nPiles = 20;
        rulesBeginInPiles.add(0, 11);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        needAdjustPiles = false;

        initFoundation = 20;
        nFoundations = 4;
        returnFoundation = false;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        initDealPile = 24;
        nDealPiles = 1;
        needAdjustDealPiles = false;

        initDeckPile = 25;
        nDeckPiles = 1;

        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = 1;
        nVisibleRestCards = 1;
        maxReDeals = 0;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        doubleTapRules = 1;

        finalGameRules = 1;
        gameOptions.add(new int[]{1, 1, 0});

        reorderHintsMethods.add(1);
    }

    @Override
    public void getScaleCards() {
        // Fits the whole layout on screen. For example, with coefSpc 1, wCSrc 100 and hCSrc 150 in
        // layout 0, spcX is 5 and spcY is 5.25. The width divisor is then 750 + 45 = 795 and the
        // height divisor is 600 + 21 = 621, so wS 1590 and hS 1242 both give 2.0.
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float scaleW;
        float scaleH;
        // In layouts 0 and 1 the extreme column positions are 3.25 widths left and right of the
        // middle, 6.5 widths apart; adding one card width gives 7.5.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            scaleW = sol.wS / (sol.wCSrc * 7.5f + spcX * 9f);
            scaleH = sol.hS / (sol.hCSrc * 4f + spcY * 4f);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // The foundation row sits at +1.05 heights and the lower pile row at -1.05, 2.1 apart;
            // adding one card height gives 3.1.
            scaleW = sol.wS / (sol.wCSrc * 10f + spcX * 10f);
            scaleH = sol.hS / (sol.hCSrc * 3.1f + spcY * 4f);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // Positions run from -2.075 to +2.075 widths (4.15 apart) and from the foundation row
            // at +2.55 heights to the fifth pile row at -2.55, giving 5.15 widths and 6.1 heights
            // once one card is added.
            scaleW = sol.wS / (sol.wCSrc * 5.15f + spcX * 6f);
            scaleH = sol.hS / (sol.hCSrc * 6.1f + spcY * 7f);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            scaleW = sol.wS / (sol.wCSrc * 6.15f + spcX * 7f);
            scaleH = sol.hS / (sol.hCSrc * 5.1f + spcY * 6f);
        } else {
            scaleW = sol.wS / (sol.wCSrc * 5f + spcX * 5f);
            scaleH = sol.hS / (sol.hCSrc * 6.2f + spcY * 8f);
        }
        // The smaller factor wins so the layout fits both ways; with the example numbers, an hS of
        // 1000 gives scaleH about 1.61, which is used instead of 2.0.
        setScaleCards(Math.min(scaleW, scaleH));
    }

    @Override
    public void initTableau() {
        // Auto-play is given the pile index range, 0 to 19 here.
        sol.paramIntNeedAutoPlay1 = initPile;
        sol.paramIntNeedAutoPlay2 = initPile + nPiles - 1;
        // Spacing here is taken from wC and hC, not the wCSrc and hCSrc that getScaleCards uses,
        // but with the same coefficients.
        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

        // Pile creation and dealing run only while sol.solInitialized is false; otherwise the
        // existing piles are just given new coordinates and marks below.
        if (!sol.solInitialized) {
            // move the ace of each suit to deck positions 31 down to 28
            for (int i = 0; i < 4; i++) {
                int nDeckCards = sol.deck.size;
                for (int nCard = 0; nCard < nDeckCards; nCard++) {
                    // For i 0 to 3 this matches orderInDeck 1, 14, 27 and 40; break stops at the
                    // first match, so each pass moves exactly one card.
                    if (sol.deck.get(nCard).orderInDeck == i * 13 + 1) {
                        sol.deck.swap(31 - i, nCard);
                        break;
                    }
                }
            }
        }
        int pl = -1;
        // pl runs 0 to 19 row by row, left to right, so a pile's index is row times columns plus
        // column; in layout 2, pile 12 is row 1, column 2.
        for (int nRows = 0; nRows < jj[sol.numLayout]; nRows++) {
            for (int nCol = 0; nCol < ii[sol.numLayout]; nCol++) {
                pl++;
                if (!sol.solInitialized) {
                    // get(pl) finds the pile just appended only if sol.piles held no entries
                    // before this loop.
                    sol.piles.add(sol.freePiles.pop());
                    sol.dealCardFromDeck(sol.piles.get(pl), true);
                }
                sol.piles.get(pl).configure(calculatePileCoords(nCol, nRows), pl);
                // Every pile gets mark 16 when any auto-play rule exists, otherwise its own begin
                // value.
                sol.piles.get(pl).configureMark(needAutoPlayRules.isEmpty() ? sol.piles.get(pl).begin : 16);
            }
        }

        // foundations
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        // deal pile
        if (!sol.solInitialized) {
            // The deal pile gets no card during setup, unlike the piles and foundations.
            sol.piles.add(sol.freeDeals.pop());
        }
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        // stock pile
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The count is read once before the loop, so the loop runs that many times whatever
            // the deck size becomes while dealing.
            int nDeckCards = sol.deck.size;
            for (int nCard = 0; nCard < nDeckCards; nCard++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // Runs last, after every pile has been configured with its coordinates.
        sol.setPosAllCards();
    }

    /**
     * Returns prov itself, since Vector2.set returns the vector it sets, so each call in this
     * class overwrites the same object; its value must be used before the next call.
     */
    protected Vector2 calculatePileCoords(int nCol, int nRows) {
        if ((sol.numLayout == 0) || (sol.numLayout == 1)) {
            // Columns 0 to 4 sit at -2 to +2 steps from the middle and rows 0 to 3 at +1.5 to -1.5
            // steps, so the grid is centred both ways.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2f + nCol * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - nRows * (sol.hC + spcYPiles));
        } else if ((sol.numLayout == 2) || (sol.numLayout == 3)) {
            // The two rows sit 0.05 and 1.05 heights below the middle, leaving room for the
            // foundation row at +1.05.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + nCol * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.05f - spcYPiles * 0.5f - nRows * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.075f - spcXPiles * 2.5f + nCol * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.45f + spcYPiles - nRows * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            // Mirrors layout 4: the grid moves from -2.075 to -0.925 widths so its right side
            // reaches +2.075, freeing the left for the deal pile and stock.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.925f - spcXPiles * 0.5f + nCol * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.45f + spcYPiles - nRows * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.575f - spcXPiles * 3f + nCol * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 0.95f + spcYPiles * 0.5f - nRows * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.425f - spcXPiles + nCol * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 0.95f + spcYPiles * 0.5f - nRows * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2f + nCol * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - nRows * (sol.hC + spcYPiles));
        }
    }
    /**
     * nFnd is the list index 20 to 23; subtracting initFoundation gives 0 to 3. Layouts 0 and 1
     * stack the foundations as a column level with the four pile rows; all others lay them out in
     * a row above the grid.
     */
    protected Vector2 calculateFoundationCoords(int nFnd) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 4f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (nFnd - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 1) {
            // Layout 1 mirrors layout 0, putting the column on the right, where layout 0 has its
            // deal pile and stock.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.25f + spcXPiles * 4f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (nFnd - initFoundation) * (sol.hC + spcYPiles));
        } else {
            if ((sol.numLayout == 2) || (sol.numLayout == 3)) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (nFnd - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.05f + spcYPiles * 1.5f);
            } else if (sol.numLayout == 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.075f - spcXPiles * 2.5f + (nFnd - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2.55f + spcYPiles * 3f);
            } else if (sol.numLayout == 5) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.925f - spcXPiles * 0.5f + (nFnd - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2.55f + spcYPiles * 3f);
            } else if (sol.numLayout == 6) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.075f - spcXPiles * 2.5f + (nFnd - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2.05f + spcYPiles * 2.5f);
            } else if (sol.numLayout == 7) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.925f - spcXPiles * 0.5f + (nFnd - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2.05f + spcYPiles * 2.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (nFnd - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2.6f + spcYPiles * 3.5f);
            }
        }
    }

    /**
     * Layouts pair as mirror images, 0/1, 2/3, 4/5, 6/7 and 8/9, with the deal pile's x sign
     * flipped between each pair; calculateDeckCoords follows the same pattern.
     */
    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0) {
            // The deal pile shares the stock's x and sits one card height plus 1.5 gaps below it.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.25f + spcXPiles * 4f, sol.oY + sol.hS * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 4f, sol.oY + sol.hS * 0.5f);
        } else if (sol.numLayout == 2) {
            // Layouts 2 and 3 put the deal pile at the foundation row's height, one column step
            // inside the stock at 4.5 widths.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.05f + spcYPiles * 1.5f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.05f + spcYPiles * 1.5f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.075f + spcXPiles * 2.5f, sol.oY + sol.hS * 0.5f);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.075f - spcXPiles * 2.5f, sol.oY + sol.hS * 0.5f);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.575f + spcXPiles * 3f, sol.oY + sol.hS * 0.5f - sol.hC * 0.05f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.575f - spcXPiles * 3f, sol.oY + sol.hS * 0.5f - sol.hC * 0.05f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 8) {
            // In layouts 8 and 9 the deal pile and stock sit side by side under the grid, half a
            // card either side of the middle.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f - sol.hC * 2.6f - spcYPiles * 3.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f - sol.hC * 2.6f - spcYPiles * 3.5f);
        }
    }

    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.25f + spcXPiles * 4f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 4f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.05f + spcYPiles * 1.5f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.05f + spcYPiles * 1.5f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.075f + spcXPiles * 2.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.075f - spcXPiles * 2.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.575f + spcXPiles * 3f, sol.oY + sol.hS * 0.5f + sol.hC * 0.95f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.575f - spcXPiles * 3f, sol.oY + sol.hS * 0.5f + sol.hC * 0.95f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 8) {
            // Layout 8 puts the stock right of centre, where layout 9 puts the deal pile.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f - sol.hC * 2.6f - spcYPiles * 3.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f - sol.hC * 2.6f - spcYPiles * 3.5f);
        }
    }

    @Override
    public void setInstructions() {
        // Each key is passed to gI to build the instruction text; the extra numbers 4, 4 and 20 go
        // with the foundation and pile layout texts, and 20 matches nPiles.
        String objectiveAll = "obj_mv_01";
        String layout_foundations = "lyt_fndtn_05";
        String layout_piles = "lyt_pl_01";
        String layout_deck = "lyt_stck_01";
        String layout_discard = "lyt_dscrd_01";

        String rules_foundations = "rls_fndtn";
        String rules_piles = "rls_pl";
        String rules_deck = "rls_stck";
        String rules_discard = "rls_dscrd";

        instr_obj = new String[]{gI(objectiveAll + "")};
        instr_lyt = new String[]{gI(layout_foundations + "", 4, 4), gI(layout_piles + "", 20), gI(layout_deck + ""), gI(layout_discard + "")};

        // Four rule groups in order: foundations, piles, stock, discard; each starts with its
        // title key, and the pile group holds six entries.
        instr_rls = new String[][]{{gI(rules_foundations + "_title2"), gI(rules_foundations + "_bld_01"), gI(rules_foundations + "_mv_01"), gI(rules_foundations + "_mv_02")},
                {gI(rules_piles + "_title2"), gI(rules_piles + "_ply_01"), gI(rules_piles + "_bld_17"), gI(rules_piles + "_empty_08"),
                        gI("prnthss_01"), gI(rules_piles + "_empty_25")},
                {gI(rules_deck + "_title1"), gI(rules_deck + "_tap_01"), gI(rules_deck + "_rdl_01")},
                {gI(rules_discard + "_title1"), gI(rules_discard + "_mv_03")}};
    }

}
