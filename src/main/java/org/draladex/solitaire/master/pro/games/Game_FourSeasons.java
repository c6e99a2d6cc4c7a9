package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Four Seasons: five piles laid out as a cross, four foundations, a stock and a discard pile.
 */

public class Game_FourSeasons extends GameClass {

    public Game_FourSeasons(SolitaireClass solitaire) {
        super(solitaire);
    }

    @Override
    void initGameVariables() {

        // Layouts available in landscape and portrait
        layoutsLandscape.add(0, 1);
        // Layouts 0 and 1 are landscape and 2 to 5 are portrait. Each coordinate method branches
        // on these numbers, with its final else taking layout 5.
        layoutsPortrait.add(2, 3, 4, 5);

        // Positions of the labels for the cards
        posLabelCards = new int[][]{{3, 3, 2, 4, 2, 4}};

        // Number of decks of cards needed for this game
        nDecks = 1;

        // Piles
        initPile = 0;
        nPiles = 5;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2);
        needAdjustPiles = false;

        // Foundations
        initFoundation = 5;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        rulesInFoundations.add(1, 21);

        // Piles for cards dealt on stock strokes
        initDealPile = 9;
        nDealPiles = 1;
        needAdjustDealPiles = false;

        // Piles for cards obtained from the stock
        initDeckPile = 10;
        nDeckPiles = 1;

        // Play cards
        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = 1;

        // Remaining Cards
        nVisibleRestCards = 1; // Number of visible cards of the remaining ones

        // Deals
        maxReDeals = 0;

        // Settings for the piles
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        // Double Tap Rules
        doubleTapRules = 1;

        // Automatic Play Rules
        optAutoPlayRules = 1;

        // Final Game Rules
        finalGameRules = 1;

    }

    /**
     * Get the scale of the cards at the table according to the number and shape of the
     * piles of the game.
     */
    @Override
    public void getScaleCards() {
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;

        float scaleX, scaleY;
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Landscape needs 4.5 card widths plus 10 spacings across and 3 card heights plus 7
            // spacings down. Portrait swaps the axes (3 + 7 across, 4 + 10 down).
            scaleX = sol.wS / (4.5f * sol.wCSrc + 10 * spcX);
            scaleY = sol.hS / (3 * sol.hCSrc + 7 * spcY);
        } else {
            scaleX = sol.wS / (3 * sol.wCSrc + 7 * spcX);
            scaleY = sol.hS / (4 * sol.hCSrc + 10 * spcY);
        }

        // The smaller factor is taken so the whole table fits in both directions.
        setScaleCards(Math.min(scaleX, scaleY));
    }

    /**
     * Arrange the cards in the piles of the game on the table
     */
    @Override
    public void initTableau() {
        // X and Y spacing between columns first, calculated with concrete settings for this game
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Landscape layout
            spcXPiles = Math.min((sol.wS - 4.5f * sol.wC) / 10,
                    (0.1f + coefSpc * 0.05f) * sol.wC);

            // Each spacing is the free screen space spread over the gaps, capped by a fraction of
            // the card size. For example, wS = 1000, wC = 100 and coefSpc = 1 give min(550 / 10,
            // 0.15 * 100) = 15.
            spcYPiles = Math.min((sol.hS - 3 * sol.hC) / 7,
                    (0.07f + coefSpc * 0.035f) * sol.hC);
        } else {
            // Portrait layout
            spcXPiles = Math.min((sol.wS - 3 * sol.wC) / 7,
                    (0.1f + coefSpc * 0.05f) * sol.wC);

            spcYPiles = Math.min((sol.hS - 4 * sol.hC) / 10,
                    (0.07f + coefSpc * 0.035f) * sol.hC);
        }

        // And the same spacing in X or Y
        spcXPiles = spcYPiles = Math.min(spcXPiles, spcYPiles);

        // Base rank of the foundations, taken from a fixed card of the deck
        if (!sol.solInitialized) {
            // The base rank is read from the card at deck index 46 before any card in this method
            // is dealt. The block runs only on first setup, so a re-layout keeps the same base.
            beginFoundations = sol.deck.get(46).number;
            nRecycleInPiles = beginFoundations;
            // Piles recycle at the base rank, and foundations at one rank below it.
            nRecycleInFoundations = beginFoundations - 1;
        }

        // Piles with one card
        for (int i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                // Fetching by i right after the add relies on the list holding exactly i entries
                // beforehand. Reordering these blocks would shift every index.
                sol.piles.add(sol.freePiles.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }

            // Set the position of the pile with given coordinates
            sol.piles.get(i).configure(calculatePileCoords(i), i);

            // Set the area for the movement of the pile (general settings)
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // Foundations
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                // Only the first foundation gets a card at the deal. The other three start empty.
                if (i == initFoundation) {
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }

            // Set the position of the pile with given coordinates
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);

            // Set the area for the movement of the pile (general settings)
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // Pile for the discard of cards dealt on stock strokes
        if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        // Pile with all the cards of the game, distributed in the stock
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The size is read once, so the loop count doesn't depend on how dealing changes the
            // deck while it runs.
            int nCards = sol.deck.size;
            for (int i = 0; i < nCards; i++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        // Positions are recomputed on every layout, including after the deal, so rotating the
        // screen only moves piles.
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // Cards coordinates
        sol.setPosAllCards();
    }


    /**
     * Calculate coordinates of piles for the current layout
     *
     * @param iPile - number of pile
     *
     * @return Vector2 - vector with coordinates
     */
    protected Vector2 calculatePileCoords(int iPile) {
        float px, py;

        // The piles form a cross: one on top, three in the middle row and one below
        if (sol.numLayout == 0) {
            // First row
            if (iPile == initPile) {
                px = sol.oX + 0.5f * sol.wS - 0.75f * sol.wC - 1.5f * spcXPiles;
                py = sol.oY + 0.5f * sol.hS + sol.hC + spcYPiles;
                // Second row
            } else if (iPile > initPile && iPile < (initPile + 4)) {
                // The middle row starts at -1.75 wC - 2.5 sp and steps by wC + sp. Its centre pile
                // (iPile 2) lands at -0.75 wC - 1.5 sp, the same x as the top and bottom piles,
                // which closes the cross.
                px = sol.oX + 0.5f * sol.wS - 1.75f * sol.wC - 2.5f * spcXPiles + (iPile - initPile - 1) * (sol.wC + spcXPiles);
                py = sol.oY + 0.5f * sol.hS;
                // Third row
            } else {
                px = sol.oX + 0.5f * sol.wS - 0.75f * sol.wC - 1.5f * spcXPiles;
                py = sol.oY + 0.5f * sol.hS - sol.hC - spcYPiles;
            }
        } else if (sol.numLayout == 1) {
            // First row
            if (iPile == initPile) {
                px = sol.oX + 0.5f * sol.wS + 0.75f * sol.wC + 1.5f * spcXPiles;
                py = sol.oY + 0.5f * sol.hS + sol.hC + spcYPiles;
                // Second row
            } else if (iPile > initPile && iPile < (initPile + 4)) {
                // This mirrors layout 0. The centre pile lands at -0.25 wC + 0.5 sp + (wC + sp) =
                // +0.75 wC + 1.5 sp, matching the top pile.
                px = sol.oX + 0.5f * sol.wS - 0.25f * sol.wC + 0.5f * spcXPiles + (iPile - initPile - 1) * (sol.wC + spcXPiles);
                py = sol.oY + 0.5f * sol.hS;
                // Third row
            } else {
                px = sol.oX + 0.5f * sol.wS + 0.75f * sol.wC + 1.5f * spcXPiles;
                py = sol.oY + 0.5f * sol.hS - sol.hC - spcYPiles;
            }
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // First row
            if (iPile == initPile) {
                px = sol.oX + 0.5f * sol.wS;
                // Rows sit one card height plus one spacing apart: top 1.5 hC + 2.5 sp, middle 0.5
                // hC + 1.5 sp, bottom -0.5 hC + 0.5 sp. This cross sits high, leaving room below
                // for the stock and discard.
                py = sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 2.5f * spcYPiles;
                // Second row
            } else if (iPile > initPile && iPile < (initPile + 4)) {
                px = sol.oX + 0.5f * sol.wS - sol.wC - spcXPiles + (iPile - initPile - 1) * (sol.wC + spcXPiles);
                py = sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 1.5f * spcYPiles;
                // Third row
            } else {
                px = sol.oX + 0.5f * sol.wS;
                py = sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + 0.5f * spcYPiles;
            }
        } else {
            // First row
            if (iPile == initPile) {
                px = sol.oX + 0.5f * sol.wS;
                // This is the same cross shifted down by 1 hC + 2 sp, leaving room above for the
                // stock and discard.
                py = sol.oY + 0.5f * sol.hS + 0.5f * sol.hC - 0.5f * spcYPiles;
                // Second row
            } else if (iPile > initPile && iPile < (initPile + 4)) {
                px = sol.oX + 0.5f * sol.wS - sol.wC - spcXPiles + (iPile - initPile - 1) * (sol.wC + spcXPiles);
                py = sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 1.5f * spcYPiles;
                // Third row
            } else {
                px = sol.oX + 0.5f * sol.wS;
                py = sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 2.5f * spcYPiles;
            }
        }

        return prov.set(px, py);
    }

    /**
     * Calculate coordinates of foundations for the current layout
     *
     * @param iPile - number of pile
     *
     * @return Vector2 - vector with coordinates
     */
    protected Vector2 calculateFoundationCoords(int iPile) {
        float px, py;

        if (sol.numLayout == 0) {
            // 2 rows of two foundations
            if (iPile < (initFoundation + 2)) {
                // Piles 5 and 6 form the upper pair and 7 and 8 the lower pair. The step 2 wC + 6
                // sp puts them at -1.75 wC - 4.5 sp and +0.25 wC + 1.5 sp, each two spacings
                // outside the ends of the middle row. That places the foundations at the corners
                // of the cross.
                px = sol.oX + 0.5f * sol.wS - 1.75f * sol.wC - 4.5f * spcXPiles + (iPile - initFoundation)*(2 * sol.wC + 6.0f * spcXPiles);
                py = sol.oY + 0.5f * sol.hS + sol.hC + 3 * spcYPiles;
            } else {
                px = sol.oX + 0.5f * sol.wS - 1.75f * sol.wC - 4.5f * spcXPiles + (iPile - initFoundation - 2)*(2 * sol.wC + 6.0f * spcXPiles);
                py = sol.oY + 0.5f * sol.hS - sol.hC - 3 * spcYPiles;
            }
        } else if (sol.numLayout == 1) {
            // 2 rows of two foundations
            if (iPile < (initFoundation + 2)) {
                px = sol.oX + 0.5f * sol.wS - 0.25f * sol.wC - 1.5f * spcXPiles + (iPile - initFoundation)*(2 * sol.wC + 6.0f * spcXPiles);
                py = sol.oY + 0.5f * sol.hS + sol.hC + 3 * spcYPiles;
            } else {
                px = sol.oX + 0.5f * sol.wS - 0.25f * sol.wC - 1.5f * spcXPiles + (iPile - initFoundation - 2)*(2 * sol.wC + 6.0f * spcXPiles);
                py = sol.oY + 0.5f * sol.hS - sol.hC - 3 * spcYPiles;
            }
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // 2 rows of two foundations
            if (iPile < (initFoundation + 2)) {
                px = sol.oX + 0.5f * sol.wS - sol.wC - 3 * spcXPiles + (iPile - initFoundation)*(2 * sol.wC + 6 * spcXPiles);
                py = sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 4.5f * spcYPiles;
            } else {
                px = sol.oX + 0.5f * sol.wS - sol.wC - 3 * spcXPiles + (iPile - initFoundation - 2)*(2 * sol.wC + 6 * spcXPiles);
                py = sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 1.5f * spcYPiles;
            }
        } else {
            // Layout 5, or any other value, falls through to here. Foundations follow the lowered
            // cross, two spacings beyond its top and bottom piles.
            if (iPile < (initFoundation + 2)) {
                px = sol.oX + 0.5f * sol.wS - sol.wC - 3 * spcXPiles + (iPile - initFoundation)*(2 * sol.wC + 6 * spcXPiles);
                py = sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 1.5f * spcYPiles;
            } else {
                px = sol.oX + 0.5f * sol.wS - sol.wC - 3 * spcXPiles + (iPile - initFoundation - 2)*(2 * sol.wC + 6 * spcXPiles);
                py = sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 4.5f * spcYPiles;
            }
        }

        return prov.set(px, py);
    }

    /**
     * Calculate coordinates of cards' discard pile for the current layout
     *
     * @return Vector2 - vector with coordinates
     */
    protected Vector2 calculateDealCoords() {
        float px, py;
        if (sol.numLayout == 0) {
            // Right
            px = sol.oX + 0.5f * sol.wS + 1.75f * sol.wC + 4.5f * spcXPiles;
            // The discard is placed one card height plus one spacing below the stock, in the same
            // column.
            py = sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles;
        } else if (sol.numLayout == 1) {
            // Left
            px = sol.oX + 0.5f * sol.wS - 1.75f * sol.wC - 4.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles;
        } else if (sol.numLayout == 2) {
            // Left down
            px = sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - 0.5f * spcXPiles;
            // In portrait, the stock and discard sit side by side at ±(0.5 wC + 0.5 sp). Layouts 2
            // and 3, and layouts 4 and 5, swap which side each takes.
            py = sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 4.5f * spcYPiles;
        } else if (sol.numLayout == 3) {
            // Right down
            px = sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 0.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 4.5f * spcYPiles;
        } else if (sol.numLayout == 4) {
            // Left over
            px = sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - 0.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 4.5f * spcYPiles;
        } else {
            // Right over
            px = sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 0.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 4.5f * spcYPiles;
        }
        return prov.set(px, py);
    }

    /**
     * Calculate coordinates of the cards' stock pile for the current layout
     *
     * @return Vector2 - vector with coordinates
     */
    protected Vector2 calculateDeckCoords() {
        float px, py;
        if (sol.numLayout == 0) {
            // Right up
            px = sol.oX + 0.5f * sol.wS + 1.75f * sol.wC + 4.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 0.5f * spcYPiles;
        } else if (sol.numLayout == 1) {
            // Left up
            px = sol.oX + 0.5f * sol.wS - 1.75f * sol.wC - 4.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 0.5f * spcYPiles;
        } else if (sol.numLayout == 2) {
            // Right down
            px = sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 0.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 4.5f * spcYPiles;
        } else if (sol.numLayout == 3) {
            // Left down
            px = sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - 0.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 4.5f * spcYPiles;
        } else if (sol.numLayout == 4) {
            // Right over
            px = sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 0.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 4.5f * spcYPiles;
        } else {
            // Left over
            px = sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - 0.5f * spcXPiles;
            py = sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 4.5f * spcYPiles;
        }
        return prov.set(px, py);
    }

    /**
     * Set instructions for the game
     */
    @Override
    public void setInstructions() {
        instr_obj = new String[]{
                gI("obj_mv_01"), // mv = move
        };

        instr_lyt = new String[]{
                gI("lyt_fndtn_09", 4),
                gI("lyt_pl_01", 5),
                gI("lyt_stck_01"),
                gI("lyt_dscrd_01")
        };

        instr_rls = new String[][]{
                {
                        gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_02"), // bld = build with
                        gI("rls_fndtn_rnk_01"), // rnk = rank
                        gI("rls_fndtn_mv_01") // mv = move
                },
                {
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_06"), // bld = build with
                        gI("rls_pl_rnk_01"), // rnk = rank
                        gI("rls_pl_ply_03"), // ply = played
                        gI("rls_pl_empty_01")
                },
                {
                        gI("rls_stck_title1"),
                        gI("rls_stck_tap_01"),
                        gI("rls_stck_rdl_01") // rdl = redeal
                },
                {
                        gI("rls_dscrd_title1"),
                        gI("rls_dscrd_mv_03") // mv = move
                }
        };
    }
}
