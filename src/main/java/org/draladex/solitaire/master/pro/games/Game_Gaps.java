/*
 * Sets up a Gaps-style table. A single deck is laid out in four rows of thirteen piles, and each
 * ace is pulled aside so that its slot stays empty. A stock pile carries the redeal marker.
 * initGameVariables fixes the pile counts and indices, getScaleCards picks a card scale from the
 * screen size and layout, and initTableau places every pile through the two coordinate helpers.
 * initTableau deals only while sol.solInitialized is false; later calls only recompute spacing and
 * reposition the existing piles, so sol.piles must keep its fill order: grid piles at indices
 * 0–51, then the stock at 52.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Gaps extends GameClass {

    /**
     * Column step in layouts 0–3 (mountX) and step between cards of a screen column in layouts 4
     * and 5 (mountY); both are set in initTableau and read by calculatePileCoords.
     */
    float mountX, mountY;
    /**
     * Column step used only while sizing, as a fraction of the unscaled card width.
     */
    float coefMount;

    public Game_Gaps(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5);
        nDecks = 1;
        initPile = 0;
        // The 52 grid slots take indices 0–51, so the stock comes right after them at 52;
        // initTableau fetches piles by these indices.
        nPiles = 52;
        rulesBeginInPiles.add(4);
        rulesCatchInPiles = 1;
        needAdjustPiles = false;
        initDeckPile = 52;
        nDeckPiles = 1;
        playCardsMethod = 9;
        // initTableau shows the redeal marker on the stock only while sol.nReDeals is below this
        // limit.
        maxReDeals = 2;
        needShuffleInRedeal = true;
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        finalGameRules = 8;
        noReduceHintsInPiles = true;
        typeOfScore = 7;
    }

    @Override
    public void getScaleCards() {
        // Worked values: coefSpc 1 gives 0.9, and coefSpc 5 gives 0.9 + 4 × 0.25 / 4 = 1.15.
        coefMount = 0.9f + ((coefSpc - 1) * 0.25f / 4);
        float spaceXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spaceYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountSizeX = coefMount * sol.wCSrc;
        float space, spaceY;

        // Stock beside the grid: 1.7 card widths cover one card plus the stock side, twelve column
        // steps span the thirteen columns, and two gaps separate grid and stock. The height is
        // four rows with four gaps.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            space = sol.wCSrc * 1.7f + mountSizeX * 12 + spaceXPiles * 2;
            spaceY = sol.hCSrc * 4 + spaceYPiles * 4;
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            space = sol.wCSrc + mountSizeX * 12 + spaceXPiles;
            spaceY = sol.hCSrc * 4.5f + spaceYPiles * 5;
        } else {
            space = sol.wCSrc * 4.7f + spaceXPiles * 5;
            spaceY = sol.wCSrc + mountSizeX * 12 + spaceXPiles;
        }
        // The smaller of the two ratios wins, so the table fits both the screen width and the
        // screen height.
        setScaleCards(Math.min(sol.wS / space, sol.hS / spaceY));
    }

    @Override
    public void initTableau() {
        sol.paramIntPile1 = 13;
        sol.paramIntPile2 = 2;

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // The spare width after the stock area is split over twelve steps, capped at 1.245
            // card widths. Example with wS 1300, wC 100 and coefSpc 1: (1300 − 170 − 10) / 12 ≈
            // 93.3, which is under the cap.
            mountX = Math.min((sol.wS - sol.wC * 1.7f - coefSpc * 2 * coefSpcXPiles * sol.wC) / 12, sol.wC * 1.245f);
            // The grid-to-stock gap takes half of the width left after the grid, capped at
            // (0.05·coefSpc + 0.1) card widths. Continuing the example: (1300 − 170 − 1120) / 2 =
            // 5, against a cap of 15, so the gap is 5.
            spcXPiles = Math.min((sol.wS - sol.wC * 1.7f - mountX * 12) / 2, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            mountX = Math.min((sol.wS - sol.wC - coefSpc * coefSpcXPiles * sol.wC) / 12, sol.wC * 1.245f);
            spcXPiles = Math.min(sol.wS - sol.wC - mountX * 12, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        } else {
            // Portrait turns the grid, so the thirteen cards of a row step downward by mountY,
            // capped at 1.18 card heights.
            mountY = Math.min((sol.hS - sol.hC - coefSpc * coefSpcYPiles * sol.hC) / 12, sol.hC * 1.18f);
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min(sol.hS - sol.hC - (mountY) * 12, (coefSpc * 0.05f + 0.1f) * sol.hC);
        }

        // nP counts 0–51 as i·13 + j, so row i, column j is pile i·13 + j; for example, row 2,
        // column 4 is pile 30.
        int nP = -1;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 13; j++) {
                nP++;
                if (!sol.solInitialized) {
                    // Each iteration takes exactly one card from the deck, either as a set-aside
                    // ace or as a card dealt onto the new pile, so the 52 slots consume 52 cards.
                    sol.piles.add(sol.freePiles.pop());
		    // Aces are set aside instead of being dealt
                    if ((sol.deck.peek()).number == 1) {
                        // The pile was still added and is still configured below, so the ace's
                        // slot shows as an empty gap.
                        sol.remainingCards.add(sol.deck.pop());
                    } else {
                        sol.dealCardFromDeck(sol.piles.get(nP), true);
                    }
                }
                // Runs on every call, so a layout change repositions the grid without redealing.
                sol.piles.get(nP).configure(calculatePileCoords(j, i), nP);
            }
        }

        if (!sol.solInitialized) {
            // Taken after the 52 grid piles, so the stock lands at index initDeckPile.
            sol.piles.add(sol.freeDecks.pop());
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        if (sol.nReDeals < maxReDeals) {
            // Marker 18 is used when redeals reshuffle and 17 otherwise; once all redeals are
            // used, no marker is set.
            sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
        }
        sol.setPosAllCards();
        // 48 is the 52 cards less the four aces set aside.
        sol.totalCards = 48;
    }

    // Calculate and assign piles table coordinates
    protected Vector2 calculatePileCoords(int nCol, int nFil) {
        // Column 6 gets zero horizontal offset, so the thirteen columns sit symmetrically around
        // it. Row 0 is the topmost, 1.5 row-steps above the middle, and each later row drops by hC
        // + spcYPiles. Layouts 0 and 1 shift the grid 0.35 card widths plus half a gap away from
        // the stock. Layouts 4 and 5 swap the axes: rows run left to right, and columns run
        // downward by mountY.
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 0.35f - spcXPiles * 0.5f - 6 * mountX + (nCol * mountX),
                    sol.oY + sol.hS * .5f + sol.hC * 1.5f + spcYPiles * 1.5f - nFil * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * 0.35f + spcXPiles * 0.5f - 6 * mountX + (nCol * mountX),
                    sol.oY + sol.hS * .5f + sol.hC * 1.5f + spcYPiles * 1.5f - nFil * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * .5f - 6 * mountX + (nCol * mountX),
                    sol.oY + sol.hS * .5f + sol.hC * 1.75f + spcYPiles * 2f - nFil * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * .5f - 6 * mountX + (nCol * mountX),
                    sol.oY + sol.hS * .5f + sol.hC * 1.25f + spcYPiles * 1.5f - nFil * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.85f - spcXPiles * 2f + nFil * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * .5f + 6 * mountY - nCol * mountY);
        } else {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.15f - 1 * spcXPiles + nFil * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * .5f + 6 * mountY - nCol * mountY);
        }
    }

    // Calculate and assign coordinates to deck table
    protected Vector2 calculateDeckCoords() {
        // The stock goes right of the grid in layout 0, left in 1, below in 2, above in 3, and
        // right and left in portrait layouts 4 and 5.
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * 0.5f + spcXPiles * 0.5f + 6 * mountX,
                    sol.oY + sol.hS * .5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 0.5f - spcXPiles * 0.5f - 6 * mountX,
                    sol.oY + sol.hS * .5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * .5f,
                    sol.oY + sol.hS * .5f - 2 * sol.hC - spcYPiles * 2f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * .5f,
                    sol.oY + sol.hS * .5f + 2 * sol.hC + spcYPiles * 2f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * .5f + 2 * sol.wC + spcXPiles * 2f,
                    sol.oY + sol.hS * .5f);
        } else {
            return prov.set(sol.oX + sol.wS * .5f - 2 * sol.wC - spcXPiles * 2f,
                    sol.oY + sol.hS * .5f);
        }
    }

    /**
     * The 2 passed with the last key matches maxReDeals.
     */
    @Override
    public void setInstructions() {
        // Objective
        instr_obj = new String[]{
                gI("obj_arrng_01")
        };

        // Layout
        instr_lyt = new String[]{
                gI("lyt_rwsc_01"),
                gI("lyt_rdlb_01")
        };

        // Playing rules
        instr_rls = new String[][]{
                // 1. Rows
                new String[]{gI("rls_rwsc_title2"),
                        gI("rls_rwsc_fill_01"),
                        gI("rls_rwsc_gap_01"),
                        gI("rls_rwsc_gap_03")
                },

                // 2. Redeal
                new String[]{gI("rls_rdlb_title1"),
                        gI("rls_rdlb_tap_05"),
                        gI("rls_stck_rdl_03", 2)
                }
        };
    }
}
