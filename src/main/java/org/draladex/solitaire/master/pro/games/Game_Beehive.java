/*
 * Sets up the Beehive game on top of GameClass: initGameVariables fixes the pile counts, list
 * indices and rule codes, getScaleCards picks one card scale that fits the chosen layout onto the
 * screen, and initTableau creates or re-places six tableau piles, a reserve, a waste, a deal pile
 * and a deck. All fourteen layouts (0 to 7 landscape, 8 to 13 portrait) are chosen by
 * sol.numLayout, and each sizing and coordinate method branches on it. getScaleCards works in the
 * source card size wCSrc/hCSrc, while initTableau works in sol.wC/sol.hC and fills the spacing
 * fields that the calculate*Coords methods then read.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Beehive variant: the tableau grid shape comes from the two arrays below, and the card positions
 * come from per-layout formulas.
 */
public class Game_Beehive extends GameClass {

    /**
     * Columns of the tableau grid for each layout, indexed by sol.numLayout; there is one entry
     * for each of layouts 0 to 13.
     */
    int[] columnsPerLayout = { 3, 3, 6, 6, 3, 3, 6, 6, 3, 3, 3, 3, 6, 6 };
    /**
     * Rows of the grid for each layout. Each entry times its column count is 6, which equals
     * nPiles, so the nested loop in initTableau visits exactly six piles (3x2 or 6x1).
     */
    int[] rowsPerLayout = { 2, 2, 1, 1, 2, 2, 1, 1, 2, 2, 2, 2, 1, 1 };

    public Game_Beehive(SolitaireClass sc) {
        super(sc);
    }

    /**
     * Fills the GameClass settings. The init* values are positions in sol.piles: tableau 0 to 5,
     * reserve 6, waste 7, deal 8, deck 9. initTableau adds the piles in that same order, so the
     * two must stay in step. The rule, hint and score values are codes that GameClass interprets.
     */
    @Override
    void initGameVariables() {
        // The four landscape and six portrait layout numbers that sol.numLayout can take for this
        // game.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9, 10, 11);
        layoutsPortrait.add(12, 13);

        nDecks = 1;
        initPile = 0;
        nPiles = 6;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(4);
        needAdjustPiles = false;
        initReserve = 6;
        nReserves = 1;
        initWastePile = 7;
        nWastePiles = 1;
        initDealPile = 8;
        nDealPiles = 1;
        initDeckPile = 9;
        nDeckPiles = 1;
        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 3;
        nVisiblePlayCards = 3;
        nVisibleRestCards = 1;
        // Collected cards go to the deal pile, index 8.
        pileToCollectCards = initDealPile;
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.25f;
        coefMountReserveCardsY = 0.15f;
        coefMountPlayCardsX = 0.35f;
        coefMountPlayCardsY = 0.3f;

        needAutoPlayRules.add(15);

        finalGameRules = 6;
        typeOfScore = 2;

        reduceHintsMethods.add(1,4);
        reorderHintsMethods.add(9);
    }

    /**
     * Computes a scale that fits the layout horizontally and vertically, then uses the smaller of
     * the two so both fit. Each denominator is the layout's total extent in unscaled card units.
     * For example, in layouts 12 and 13 with coefSpc 1, spcXTemp is 0.05*wCSrc, so the width needs
     * 6.3*wCSrc; with wCSrc 100 and wS 630, scaleResW is 1.0.
     */
    @Override
    public void getScaleCards() {
        float spcXTemp = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYTemp = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountTemp = coefMountPileCardsY * sol.hCSrc;
        float mountPlayXTemp = coefMountPlayCardsX * sol.wCSrc;
        float mountResTemp = coefMountReserveCardsY * sol.hCSrc;
        float scaleResW;
        float scaleResH;
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            scaleResW = sol.wS / (5.5f * sol.wCSrc + 2 * mountPlayXTemp + 7 * spcXTemp);
            // Two card heights plus two rows of piles, each allowing 3 overlap offsets (6 in
            // total), which matches the row stride in calculatePileCoords.
            scaleResH = sol.hS / (2 * sol.hCSrc + 6 * mountTemp + 2 * spcYTemp);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            scaleResW = sol.wS / (7.25f * sol.wCSrc + 8 * spcXTemp);
            // The 9 reserve offsets match the ten reserve cards stacked vertically (nine gaps
            // between them) in layouts 2 and 3.
            scaleResH = sol.hS / (2 * sol.hCSrc + 9 * mountResTemp + 4 * spcYTemp);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scaleResW = sol.wS / (5.5f * sol.wCSrc + 7 * spcXTemp);
            scaleResH = sol.hS / (3 * sol.hCSrc + 3 * mountTemp + 4 * spcYTemp);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            scaleResW = sol.wS / (7.25f * sol.wCSrc + 8 * spcXTemp);
            scaleResH = sol.hS / (2 * sol.hCSrc + 3 * mountTemp + 4 * spcYTemp);
        } else if (sol.numLayout >= 8 && sol.numLayout <= 11) {
            scaleResW = sol.wS / (4.25f * sol.wCSrc + 5 * spcXTemp);
            scaleResH = sol.hS / (3 * sol.hCSrc + 6 * mountTemp + 5 * spcYTemp);
        } else {
            scaleResW = sol.wS / (6 * sol.wCSrc + 6 * spcXTemp);
            scaleResH = sol.hS / (3 * sol.hCSrc + 3 * mountTemp + 7 * spcYTemp);
        }
        // Taking the minimum means the tighter axis decides the scale, so the other axis is left
        // with spare space.
        setScaleCards(Math.min(scaleResW, scaleResH));
    }

    @Override
    public void initTableau() {
        // Works out the overlap offsets and gaps for the current layout, places every pile, and on
        // the first run also creates the piles and deals the cards. On a later call
        // (sol.solInitialized true) it only reconfigures positions, for example after the layout
        // changes.
        sol.paramIntPile1 = 4;
        // All four overlap offsets are cleared first because each layout branch sets only some of
        // them. Without this, a value from a previous layout would remain in effect.
        mountPlayCardsX = 0;
        mountPlayCardsY = 0;
        mountReserveCardsX = 0;
        mountReserveCardsY = 0;

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            mountReserveCardsY = coefMountReserveCardsY * sol.hC;
            mountPileCardsY = coefMountPileCardsY * sol.hC;
            // Each gap is the smaller of two values: the space left over after cards and overlaps,
            // shared over the gaps, and a cap that depends on coefSpc. Example: with wC 100, wS
            // 800, mountPlayCardsX 35 and coefSpc 1, the leftover is (800-550-70)/7 ≈ 25.7 and the
            // cap is 15, so spcXPiles is 15.
            spcXPiles = Math.min((sol.wS - 5.5f * sol.wC - mountPlayCardsX * 2) / 7f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = (coefSpc * coefSpcYPiles * sol.hC);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            mountReserveCardsY = coefMountReserveCardsY * sol.hC;
            mountPileCardsY = coefMountPileCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - 7.25f * sol.wC) / 8f, (0.1f + 0.05f * coefSpc) * sol.wC);
            // Vertical gap: the height left after two cards and nine reserve offsets, shared over
            // 4 gaps, with a cap.
            spcYPiles = Math.min((sol.hS - 2 * sol.hC - mountReserveCardsY * 9) / 4f, (0.07f + 0.035f * coefSpc) * sol.hC);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            mountReserveCardsY = coefMountReserveCardsY * sol.hC;
            // Layouts 4 and 5 use half the usual pile overlap.
            mountPileCardsY = (coefMountPileCardsY * 0.5f) * sol.hC;
            spcXPiles = Math.min((sol.wS - 5.5f * sol.wC) / 7f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = (coefSpc * coefSpcYPiles * sol.hC);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            mountPileCardsY = coefMountPileCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - 7.25f * sol.wC) / 8f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = Math.min((sol.hS - 2 * sol.hC - coefMountPileCardsY * 3 * sol.hC) / 4f, (0.07f + 0.035f * coefSpc) * sol.hC);
            // In this layout the reserve is spread horizontally. Its nine offsets make the ten
            // cards span 3*wC+3*spcXPiles+wC, the width of four grid columns. With wC 100 and
            // spcXPiles 15, the offset is 345/9 ≈ 38.3 and the span is 445.
            mountReserveCardsX = (3 * sol.wC + 3 * spcXPiles) / 9f;
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            mountReserveCardsY = coefMountReserveCardsY * sol.hC;
            mountPileCardsY = coefMountPileCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - 4.25f * sol.wC) / 5f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = Math.min((sol.hS - 3 * sol.hC - coefMountPileCardsY * 6 * sol.hC) / 5f, (0.07f + 0.035f * coefSpc) * sol.hC);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            mountPileCardsY = coefMountPileCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - 4.25f * sol.wC) / 5f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = Math.min((sol.hS - 3 * sol.hC - coefMountPileCardsY * 6 * sol.hC) / 5f, (0.07f + 0.035f * coefSpc) * sol.hC);
            // Here the reserve spread spans three grid columns instead of four.
            mountReserveCardsX = (2 * sol.wC + 2 * spcXPiles) / 9f;
        } else {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            mountPileCardsY = coefMountPileCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 6f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = Math.min((sol.hS - 3 * sol.hC - coefMountPileCardsY * 3 * sol.hC) / 7f, (0.07f + 0.035f * coefSpc) * sol.hC);
            mountReserveCardsX = (3 * sol.wC + 3 * spcXPiles) / 9f;
        }

        // Starts at -1 and is incremented before each use, so the piles are numbered 0 to 5 in
        // row-major order: numPile = row*columns + column.
        int numPile = -1;
        for (int i = 0; i < rowsPerLayout[sol.numLayout]; i++) {
            for (int j = 0; j < columnsPerLayout[sol.numLayout]; j++) {
                numPile++;
                if (!sol.solInitialized) {
                    // The pile is added just before it is read back with get(numPile). This keeps
                    // the list position equal to numPile, provided sol.piles starts empty on the
                    // first run.
                    sol.piles.add(sol.freePiles.pop());
                    // Each tableau pile receives one card, dealt with the flag true.
                    sol.dealCardFromDeck(sol.piles.get(numPile), true);
                }
                // The column j and row i are passed as x and y, in that order.
                sol.piles.get(numPile).configure(calculatePileCoords(j, i), numPile);
                sol.piles.get(numPile).configureMark(sol.piles.get(numPile).begin);
            }
        }

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeReserves.pop());
            // Deals ten cards to the reserve. The flag is true only for the last one (i == 9), and
            // all the others get false.
            for (int i = 0; i < 10; i++) {
                sol.dealCardFromDeck(sol.piles.get(initReserve), i == 9);
            }
        }
        // Placing runs on every call, whether or not cards were dealt, so the reserve follows
        // layout changes.
        sol.piles.get(initReserve).configure(calculateReserveCoords(), initReserve);


        if (!sol.solInitialized) sol.piles.add(sol.freeWastes.pop());
        sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
        // Marks 14, 16, 17 and 18 are codes read by the pile class. The tableau piles pass their
        // own begin value instead.
        sol.piles.get(initWastePile).configureMark(14);

        if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The remaining count is read once, so the loop bound stays fixed even if dealing
            // changes deck.size. Every card that is left goes to the deck pile face-down (false).
            int n = sol.deck.size;
            for (int i = 0; i < n; i++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // The deck gets a mark only while redeals remain (nReDeals < maxReDeals). The choice
        // between 18 and 17 depends on whether a redeal shuffles.
        if (sol.nReDeals < maxReDeals) {
            sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
        }

        // Runs last, after every pile has its new coordinates, so the cards are moved to their
        // final positions.
        sol.setPosAllCards();
    }

    /**
     * Returns the origin of the tableau pile at column x and row y, centred on oX + wS/2. Each
     * column adds wC + spcXPiles, and each row lowers y by one card height, one gap and three pile
     * overlaps. Every calculate method overwrites and returns the shared prov vector, so a result
     * must be used before the next calculation.
     */
    protected Vector2 calculatePileCoords(int x, int y) {
        if (sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS - sol.wC - mountPlayCardsX - spcXPiles + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + mountPileCardsY * 3 + 0.5f * spcYPiles - y * (sol.hC + spcYPiles + mountPileCardsY * 3));
        else if (sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - sol.wC + mountPlayCardsX - spcXPiles + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + mountPileCardsY * 3 + 0.5f * spcYPiles - y * (sol.hC + spcYPiles + mountPileCardsY * 3));
        else if (sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS - 1.875f * sol.wC - 1.5f * spcXPiles + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + 4.5f * mountReserveCardsY - 1.5f * spcYPiles);
        else if (sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS - 3.125f * sol.wC - 3.5f * spcXPiles + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + 4.5f * mountReserveCardsY - 1.5f * spcYPiles);
        else if (sol.numLayout == 4 || sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS - sol.wC - spcXPiles + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 1.5f * spcYPiles - y * (sol.hC + spcYPiles + mountPileCardsY * 3));
        else if (sol.numLayout == 6) return prov.set(sol.oX + 0.5f * sol.wS - 3.125f * sol.wC - 3.5f * spcXPiles + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + 1.5f * mountPileCardsY - 1.5f * spcYPiles);
        else if (sol.numLayout == 7) return prov.set(sol.oX + 0.5f * sol.wS - 1.875f * sol.wC - 1.5f * spcXPiles + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + 1.5f * mountPileCardsY - 1.5f * spcYPiles);
        else if (sol.numLayout == 8 || sol.numLayout == 11) return prov.set(sol.oX + 0.5f * sol.wS - 0.375f * sol.wC + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + mountPileCardsY * 3 - spcYPiles - y * (sol.hC + spcYPiles + mountPileCardsY * 3));
        else if (sol.numLayout == 9 || sol.numLayout == 10) return prov.set(sol.oX + 0.5f * sol.wS - 1.625f * sol.wC - 2 * spcXPiles + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + mountPileCardsY * 3 - spcYPiles - y * (sol.hC + spcYPiles + mountPileCardsY * 3));
        // This fallback covers layouts 12 and 13, which have a single row, so y does not appear.
        return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles + x * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - sol.hC + 1.5f * mountPileCardsY - 3 * spcYPiles);
    }

    /**
     * Reserve position. Odd and even layouts in a pair mostly mirror each other: for example,
     * layout 0 puts the reserve 2.25 card widths left of centre and layout 1 puts it 2.25 to the
     * right.
     */
    protected Vector2 calculateReserveCoords() {
        if (sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - mountPlayCardsX - 3 * spcXPiles, sol.oY + 0.5f * sol.hS + 0.25f * sol.hC + mountPileCardsY * 3 + 0.5f * spcYPiles);
        else if (sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS + 2.25f * sol.wC + mountPlayCardsX + 3 * spcXPiles, sol.oY + 0.5f * sol.hS + 0.25f * sol.hC + mountPileCardsY * 3 + 0.5f * spcYPiles);
        else if (sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS - 3.125f * sol.wC - 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + 4.5f * mountReserveCardsY - 1.5f * spcYPiles);
        else if (sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS + 3.125f * sol.wC + 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + 4.5f * mountReserveCardsY - 1.5f * spcYPiles);
        else if (sol.numLayout == 4) return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 3 * spcXPiles, sol.oY + 0.5f * sol.hS + 0.75f * sol.hC + mountPileCardsY * 3 + 1.5f * spcYPiles);
        else if (sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS + 2.25f * sol.wC + 3 * spcXPiles, sol.oY + 0.5f * sol.hS + 0.75f * sol.hC + mountPileCardsY * 3 + 1.5f * spcYPiles);
        else if (sol.numLayout == 6) return prov.set(sol.oX + 0.5f * sol.wS - 1.125f * sol.wC - 1.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + mountPileCardsY * 1.5f + 1.5f * spcYPiles);
        else if (sol.numLayout == 7) return prov.set(sol.oX + 0.5f * sol.wS - 1.875f * sol.wC - 1.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + mountPileCardsY * 1.5f + 1.5f * spcYPiles);
        else if (sol.numLayout == 8) return prov.set(sol.oX + 0.5f * sol.wS - 1.625f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + 3 * mountPileCardsY - spcYPiles);
        else if (sol.numLayout == 9) return prov.set(sol.oX + 0.5f * sol.wS + 1.625f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS + 3 * mountPileCardsY - spcYPiles);
        else if (sol.numLayout == 10) return prov.set(sol.oX + 0.5f * sol.wS - 1.625f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        else if (sol.numLayout == 11) return prov.set(sol.oX + 0.5f * sol.wS - 0.375f * sol.wC, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        // The fallback covers layout 12 and also 13. In these layouts the reserve fans
        // horizontally, 1.5 card widths left of centre.
        return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 1.5f * mountPileCardsY);
    }

    /**
     * Waste position. In layouts 0 and 1 it sits on the opposite side from the reserve, at 2.25
     * card widths from the centre.
     */
    protected Vector2 calculateWasteCoords() {
        if (sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS + 2.25f * sol.wC + 3 * spcXPiles, sol.oY + 0.5f * sol.hS - 1.75f * sol.hC + 3 * mountPileCardsY - 1.5f * spcYPiles);
        else if (sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 3 * spcXPiles, sol.oY + 0.5f * sol.hS - 1.75f * sol.hC + 3 * mountPileCardsY - 1.5f * spcYPiles);
        else if (sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS - 3.125f * sol.wC - 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 4.5f * mountReserveCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS + 3.125f * sol.wC + 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 4.5f * mountReserveCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 4) return prov.set(sol.oX + 0.5f * sol.wS + 2.25f * sol.wC + 3 * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 3 * mountPileCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 3 * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 3 * mountPileCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 6) return prov.set(sol.oX + 0.5f * sol.wS - 3.125f * sol.wC - 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 1.5f * mountPileCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 7) return prov.set(sol.oX + 0.5f * sol.wS + 3.125f * sol.wC + 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 1.5f * mountPileCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 8) return prov.set(sol.oX + 0.5f * sol.wS - 1.625f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        else if (sol.numLayout == 9) return prov.set(sol.oX + 0.5f * sol.wS + 1.625f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        else if (sol.numLayout == 10) return prov.set(sol.oX + 0.5f * sol.wS + 1.625f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        else if (sol.numLayout == 11) return prov.set(sol.oX + 0.5f * sol.wS - 1.625f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        else if (sol.numLayout == 12) return prov.set(sol.oX + 0.5f * sol.wS - 2f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 1.5f + 3 * spcYPiles);
        // Layout 13 mirrors layout 12, with the waste 2 card widths right of centre instead of
        // left.
        return prov.set(sol.oX + 0.5f * sol.wS + 2.0f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 1.5f + 3 * spcYPiles);
    }

    /**
     * Deal pile position. Several layouts subtract mountPlayCardsX, or twice it, from x, which
     * leaves room for the visible play cards fanned to the right.
     */
    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS + 2.25f * sol.wC + 3 * spcXPiles - mountPlayCardsX, sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + 3 * mountPileCardsY - 0.5f * spcYPiles);
        else if (sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 3 * spcXPiles - mountPlayCardsX, sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + 3 * mountPileCardsY - 0.5f * spcYPiles);
        else if (sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS + 2.125f * sol.wC + 2.5f * spcXPiles - 2 * mountPlayCardsX,  sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 4.5f * mountReserveCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS - 2.125f * sol.wC - 2.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 4.5f * mountReserveCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 4) return prov.set(sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - mountPlayCardsX - 0.5f * spcXPiles, sol.oY + 0.5f * sol.hS - sol.hC - mountPileCardsY * 3 - 1.5f * spcYPiles);
        else if (sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC - mountPlayCardsX, sol.oY + 0.5f * sol.hS - sol.hC - mountPileCardsY * 3 - 1.5f * spcYPiles);
        else if (sol.numLayout == 6) return prov.set(sol.oX + 0.5f * sol.wS + 3.125f * sol.wC + 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + mountPlayCardsY - spcYPiles);
        else if (sol.numLayout == 7) return prov.set(sol.oX + 0.5f * sol.wS - 3.125f * sol.wC - 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS - 0.5f * sol.hC + mountPlayCardsY - spcYPiles);
        else if (sol.numLayout == 8) return prov.set(sol.oX + 0.5f * sol.wS + 0.625f * sol.wC - 2 * mountPlayCardsX + spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        else if (sol.numLayout == 9) return prov.set(sol.oX + 0.5f * sol.wS - 0.625f * sol.wC - spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        else if (sol.numLayout == 10) return prov.set(sol.oX + 0.5f * sol.wS + 1.625f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS - sol.hC + mountPileCardsY * 3 - 2 * spcYPiles);
        else if (sol.numLayout == 11) return prov.set(sol.oX + 0.5f * sol.wS - 1.625f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS - sol.hC + mountPileCardsY * 3 - 2 * spcYPiles);
        else if (sol.numLayout == 12) return prov.set(sol.oX + 0.5f * sol.wS + sol.wC - 2 * mountPlayCardsX + spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 1.5f + 3 * spcYPiles);
        // Fallback for layout 13, one card width plus a gap left of centre.
        return prov.set(sol.oX + 0.5f * sol.wS - sol.wC - spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 1.5f + 3 * spcYPiles);
    }

    /**
     * Deck position. In layouts 0 to 3 it sits on the side opposite the reserve.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS + 2.25f * sol.wC + 3 * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + mountPileCardsY * 3 + 0.5f * spcYPiles);
        else if (sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 3 * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + mountPileCardsY * 3 + 0.5f * spcYPiles);
        else if (sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS + 3.125f * sol.wC + 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 4.5f * mountReserveCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS - 3.125f * sol.wC - 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 4.5f * mountReserveCardsY + 1.5f * spcYPiles);
        else if (sol.numLayout == 4) return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + mountPlayCardsX + 0.5f * spcXPiles, sol.oY + 0.5f * sol.hS - sol.hC - mountPileCardsY * 3 - 1.5f * spcYPiles);
        else if (sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - mountPlayCardsX - 0.5f * spcXPiles, sol.oY + 0.5f * sol.hS - sol.hC - mountPileCardsY * 3 - 1.5f * spcYPiles);
        else if (sol.numLayout == 6) return prov.set(sol.oX + 0.5f * sol.wS + 3.125f * sol.wC + 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + mountPlayCardsY + spcYPiles);
        else if (sol.numLayout == 7) return prov.set(sol.oX + 0.5f * sol.wS - 3.125f * sol.wC - 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + mountPlayCardsY + spcYPiles);
        else if (sol.numLayout == 8) return prov.set(sol.oX + 0.5f * sol.wS + 1.625f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        else if (sol.numLayout == 9) return prov.set(sol.oX + 0.5f * sol.wS - 1.625f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 3 + 2 * spcYPiles);
        else if (sol.numLayout == 10) return prov.set(sol.oX + 0.5f * sol.wS + 1.625f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS + mountPileCardsY * 3 - spcYPiles);
        else if (sol.numLayout == 11) return prov.set(sol.oX + 0.5f * sol.wS - 1.625f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + mountPileCardsY * 3 - spcYPiles);
        else if (sol.numLayout == 12) return prov.set(sol.oX + 0.5f * sol.wS + 2.0f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 1.5f + 3 * spcYPiles);
        // Fallback for layout 13, mirroring layout 12 across the centre.
        return prov.set(sol.oX + 0.5f * sol.wS - 2.0f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + mountPileCardsY * 1.5f + 3 * spcYPiles);
    }

    /**
     * Builds the instruction text arrays from keys through gI. The counts passed (4, 6, 10, 3) are
     * shown in the text; 6 and 10 match the tableau piles and the reserve cards that initTableau
     * deals.
     */
    @Override
    public void setInstructions() {
        instr_obj = new String[]{gI("obj_mv_02")};
        instr_lyt = new String[]{gI("lyt_fndtn_02", 4), gI("lyt_pl_01", 6), gI("lyt_rsrv_06", 10), gI("lyt_stck_01"), gI("lyt_dscrd_01")};
        // Each inner array is one rule section: its title key comes first, followed by its rule
        // keys.
        instr_rls = new String[][]{{gI("rls_fndtn_title1"), gI("rls_fndtn_bld_19")}, {gI("rls_pl_title2"), gI("rls_pl_bld_12"), gI("rls_pl_ply_02"), gI("rls_pl_auto_04"), gI("rls_pl_empty_01")}, {gI("rls_rsrv_title1"), gI("rls_rsrv_ply_01"), gI("rls_pl_auto_01")}, {gI("rls_stck_title1"), gI("rls_stck_tap_02",3), gI("rls_stck_rdl_04")}, {gI("rls_dscrd_title1"), gI("rls_dscrd_mv_02")}};
    }


}
