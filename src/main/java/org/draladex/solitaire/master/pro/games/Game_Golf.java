/*
 * Sets up a Golf-style table: seven piles of five cards, a discard pile, and a stock holding the
 * rest of the single deck, with no redeals. initGameVariables fixes the indices: piles 0–6,
 * discard 7, stock 8. getScaleCards chooses a card scale for the one-row layouts (0–3) or the
 * two-row layouts (4–7). initTableau then computes the spacing and places each pile through three
 * coordinate helpers. Cards are dealt only while sol.solInitialized is false; later calls reuse
 * the piles in sol.piles by index, so the order in which piles are added must match those indices.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Golf extends GameClass {

    public Game_Golf(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(0, 1, 2, 3);
        // Portrait accepts both the one-row layouts 0–3 and the two-row layouts 4–7.
        layoutsPortrait.add(4, 5, 6, 7);
        gameplayWithOneTap = true;
        rulesWithOneTap = 1;
        gameplayWithTwoTap = false;
        nDecks = 1;
        initPile = 0;
        nPiles = 7;
        rulesCatchInPiles = 1;
        needAdjustPiles = false;
        // The discard pile comes straight after the seven piles, and the stock comes after it;
        // initTableau adds them in this order so that these indices hold.
        initDealPile = 7;
        nDealPiles = 1;
        rulesInDealPiles.add(40);
        needAdjustDealPiles = false;
        initDeckPile = 8;
        nDeckPiles = 1;
        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = 1;
        nVisibleRestCards = 1;
        maxReDeals = 0;  // No redeals
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        // A default overlap of 0.35 card heights for fanned cards; it is used while sizing and
        // while computing the row gap, before initTableau sets the real overlap.
        coefMountPileCardsY = 0.35f;
        finalGameRules = 4;
        typeOfScore = 3;
    }

    @Override
    public void getScaleCards() {
        // Layouts 0-3 put the seven piles in one row, layouts 4-7 split them in two rows
        float  spaceXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        float  spaceYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        float  mountSizeY = coefMountPileCardsY * sol.hCSrc;
        float  space, spaceY, scaleX, scaleY;

        // One row: seven cards and seven gaps across. Vertically: the discard/stock row, plus a
        // pile of five fanned cards (one full card and four overlaps), plus three gaps.
        if (sol.numLayout < 4) {
            space = sol.wCSrc * 7 + spaceXPiles * (7);
            spaceY = sol.hCSrc * 2 + mountSizeY * 4 + spaceYPiles * (3);
        } else {
            // Two rows: four cards and five gaps across. Vertically: two fanned piles of five (two
            // full cards and eight overlaps) plus three gaps.
            space = sol.wCSrc * 4 + spaceXPiles * (5);
            spaceY = sol.hCSrc * 2 + mountSizeY * 8 + spaceYPiles * (3);
        }
        scaleX = sol.wS / (space);
        scaleY = sol.hS / (spaceY);
        // The smaller ratio wins, so the table fits both dimensions.
        setScaleCards(Math.min(scaleX, scaleY));
    }

    @Override
    public void initTableau() {
        if (sol.numLayout < 4) {
            // The pile gap is the spare width split seven ways, capped at (0.05·coefSpc + 0.1)
            // card widths.
            spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7, (coefSpc * 0.05f + 0.1f) * sol.wC);
            // The row gap is computed first, from the default overlap, and capped at
            // (0.035·coefSpc + 0.07) card heights. The real overlap on the next line depends on
            // this gap, so the two lines must stay in this order.
            spcYPiles = Math.min((sol.hS - sol.hC * 2 - coefMountPileCardsY * 4 * sol.hC) / 3, (coefSpc * 0.035f + 0.07f) * sol.hC);
            // The overlap is the height left after two cards and three gaps, split over four
            // steps, and capped by Constants.COEF_MOUNT_MAX for the chosen deck option. Example
            // with hS 600, hC 150 and spcYPiles 10: (600 − 300 − 30) / 4 = 67.5, unless the cap is
            // lower.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 3) / 4, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            // Same rules for two rows: the spare width is split over five gaps, and the height is
            // split over eight overlap steps.
            spcXPiles = Math.min((sol.wS - sol.wC * 4) / 5, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 2 - coefMountPileCardsY * 8 * sol.hC) / 3, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 3) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        // Five face-up cards in each initial pile
        for (int nP = initPile; nP < initPile + nPiles; nP++) {
            // Runs only on the first setup; afterwards the loop only repositions the existing
            // piles.
            if (!sol.solInitialized) {
                // get(nP) finds this pile because initPile is 0 and the piles are added from index
                // 0 upward.
                sol.piles.add(sol.freePiles.pop());
                for (int i = 0; i < 5; i++) {
                    sol.dealCardFromDeck(sol.piles.get(nP), true);
                }
            }
            sol.piles.get(nP).configure(calculatePileCoords(nP), nP);
        }

        if (!sol.solInitialized) {
            // Added after the seven piles, so it sits at index initDealPile (7).
            sol.piles.add(sol.freeDeals.pop());
        }
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        // The discard marker is set on every call.
        sol.piles.get(initDealPile).configureMark(16);

        // Move the remaining cards to the stock
        if (!sol.solInitialized) {
            // Added last, at index initDeckPile (8).
            sol.piles.add(sol.freeDecks.pop());
            // size is read once before the loop, so the count stays fixed while cards leave the
            // deck. With a 52-card deck, 52 − 35 = 17 cards go to the stock. They are dealt with
            // false, whereas the piles use true.
            for (int i = 0, size = sol.deck.size; i < size; i++) {   // Move out the entire deck
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // Prepare the game table graphic
        sol.setPosAllCards();
    }

    // Calculate and assign piles table coordinates
    protected Vector2 calculatePileCoords(int nPile) {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // One row: pile 3 lands at the horizontal middle, and each pile steps by wC +
            // spcXPiles, so pile 0 sits 3·(wC + spcXPiles) to its left. Layouts 0 and 1 raise the
            // row so that discard and stock fit below it; layouts 2 and 3 lower it so that they
            // fit above.
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 3f - 3 * spcXPiles + ((nPile - initPile) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f + sol.hC * .5f + (2 * mountPileCardsY) + spcYPiles);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 3f - 3 * spcXPiles + ((nPile - initPile) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f - sol.hC * .5f + (2 * mountPileCardsY) - spcYPiles);
        } else if (sol.numLayout == 4) {
            // Piles 0–3 form the upper row, raised by four overlaps so that its fans clear the
            // lower row. Piles 4–6 form the lower row from the same left edge, leaving room at its
            // right end for the discard pile and stock.
            return (nPile < 4) ? prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - 2 * spcXPiles + ((nPile - initPile) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f + sol.hC * .5f + (4 * mountPileCardsY) + spcYPiles) :
                    prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - 2 * spcXPiles + ((nPile - initPile - 4) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f - sol.hC * .5f - spcYPiles);
        } else if (sol.numLayout == 5) {
            // Mirror of layout 4: the lower row starts one column further right, which leaves its
            // left end free.
            return (nPile < 4) ? prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - spcXPiles + ((nPile - initPile) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f + sol.hC * .5f + (4 * mountPileCardsY) + spcYPiles) :
                    prov.set(sol.oX + sol.wS * .5f - sol.wC * .5f + ((nPile - initPile - 4) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f - sol.hC * .5f - spcYPiles);
        } else if (sol.numLayout == 6) {
            // The counts are swapped: three piles on the upper row and four below, with the free
            // end beside the upper row.
            return (nPile < 3) ? prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - 2 * spcXPiles + ((nPile - initPile) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f + sol.hC * .5f + (4 * mountPileCardsY) + spcYPiles) :
                    prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - 2 * spcXPiles + ((nPile - initPile - 3) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f - sol.hC * .5f - spcYPiles);
        } else { // 7
            return (nPile < 3) ? prov.set(sol.oX + sol.wS * .5f - sol.wC * .5f + ((nPile - initPile) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f + sol.hC * .5f + (4 * mountPileCardsY) + spcYPiles) :
                    prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - spcXPiles + ((nPile - initPile - 3) * (sol.wC + spcXPiles)),
                    sol.oY + sol.hS * .5f - sol.hC * .5f - spcYPiles);
        }
    }

    // Calculate and assign coordinates to discard table
    protected Vector2 calculateDealCoords() {
        // In layouts 0–3 the discard pile sits half a card plus a gap off centre, opposite the
        // stock: below the row in 0 and 1, above it in 2 and 3. In layouts 4–7 it sits at the free
        // end of the shorter row.
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * .5f - spcXPiles,
                    sol.oY + sol.hS * .5f - sol.hC * .5f - 2 * mountPileCardsY - spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * .5f + spcXPiles,
                    sol.oY + sol.hS * .5f - sol.hC * .5f - 2 * mountPileCardsY - spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * .5f - spcXPiles,
                    sol.oY + sol.hS * .5f + sol.hC * .5f + 2 * mountPileCardsY + spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * .5f + spcXPiles,
                    sol.oY + sol.hS * .5f + sol.hC * .5f + 2 * mountPileCardsY + spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * 1.5f + 2 * spcXPiles,
                    sol.oY + sol.hS * .5f - sol.hC * .5f - spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - 2 * spcXPiles,
                    sol.oY + sol.hS * .5f - sol.hC * .5f - spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * 1.5f + 2 * spcXPiles,
                    sol.oY + sol.hS * .5f + sol.hC * .5f + spcYPiles);
        } else { // 7
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - 2 * spcXPiles,
                    sol.oY + sol.hS * .5f + sol.hC * .5f + spcYPiles);
        }
    }


    // Calculate and assign coordinates to deck table
    protected Vector2 calculateDeckCoords() {
        // In layouts 0–3 the stock mirrors the discard pile across the centre. In layouts 4–7 it
        // shares the discard pile's x and sits hC + spcYPiles further from the screen middle.
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * .5f + spcXPiles,
                    sol.oY + sol.hS * .5f - sol.hC * .5f - 2 * mountPileCardsY - spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * .5f - spcXPiles,
                    sol.oY + sol.hS * .5f - sol.hC * .5f - 2 * mountPileCardsY - spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * .5f + spcXPiles,
                    sol.oY + sol.hS * .5f + sol.hC * .5f + 2 * mountPileCardsY + spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * .5f - spcXPiles,
                    sol.oY + sol.hS * .5f + sol.hC * .5f + 2 * mountPileCardsY + spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * 1.5f + 2 * spcXPiles,
                    sol.oY + sol.hS * .5f - sol.hC * 1.5f - 2 * spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - 2 * spcXPiles,
                    sol.oY + sol.hS * .5f - sol.hC * 1.5f - 2 * spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * .5f + sol.wC * 1.5f + 2 * spcXPiles,
                    sol.oY + sol.hS * .5f + sol.hC * 1.5f + 2 * spcYPiles);
        } else { // 7
            return prov.set(sol.oX + sol.wS * .5f - sol.wC * 1.5f - 2 * spcXPiles,
                    sol.oY + sol.hS * .5f + sol.hC * 1.5f + 2 * spcYPiles);
        }
    }

    /**
     * The 7 and 5 passed with the layout key match the seven piles of five dealt in initTableau.
     */
    @Override
    public void setInstructions() {
        // Objective
        instr_obj = new String[]{
                gI("obj_rmv_01")
        };

        // Layout
        instr_lyt = new String[]{
                gI("lyt_pl_02", 7, 5),
                gI("lyt_stck_01"),
                gI("lyt_wst_01")
        };

        // Playing rules
        instr_rls = new String[][]{
                // 1. Piles
                new String[]{gI("rls_pl_title2"),
                        gI("rls_pl_rmv_01"),
                        gI("rls_pl_bld_17"),
                        gI("rls_pl_empty_27")
                },

                // 2. Stock
                new String[]{gI("rls_stck_title1"),
                        gI("rls_stck_tap_04"),
                        gI("rls_stck_rdl_01")
                },

                // 3. Waste
                new String[]{gI("rls_wst_title1"),
                        gI("rls_fndtn_bld_09"),
                        gI("rls_pl_rnk_02")
                }
        };
    }
}
