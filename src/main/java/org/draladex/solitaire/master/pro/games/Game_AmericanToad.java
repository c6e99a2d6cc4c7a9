/*
 * Sets up a two-deck game with eight tableau piles, eight foundations, a 20-card reserve, a deal
 * pile and a deck, and lays them out for eight screen layouts. initGameVariables fills rule and
 * layout fields. getScaleCards then picks a card scale for the current layout. initTableau derives
 * gaps and overlaps from the scaled card size and, on the first run only, takes piles from the
 * free pools and deals the cards. It then places every pile with the coordinate methods, which
 * branch on sol.numLayout. Those methods read coefAR2, so getScaleCards must run before
 * initTableau.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_AmericanToad extends GameClass {
    /**
     * Extra height, in card heights, added to the portrait layouts 4 and 5 when the screen is
     * taller than 4:3; it stays between 0 and 0.25.
     */
    float coefAR2;

    public Game_AmericanToad(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        // Landscape layouts 0–3 and portrait layouts 4–7 are the sol.numLayout values that every
        // branch below tests.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5, 6, 7);

        posLabelCards = new int[][] {{0,0, 2,4, 2,4, 3,3}};

        nDecks = 2;
        // Slots are contiguous indices into sol.piles: tableau 0–7, foundations 8–15, reserve 16,
        // deal pile 17, deck 18. initTableau adds the piles in this order and reads them back by
        // index, so the starts must match that order.
        initPile = 0;
        nPiles = 8;
        rulesBeginInPiles.add(0, 25);
        beginPiles = 0;

        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 21, 49);
        multiCatch = true;
        rulesMultiCatch.add(2, 21, 71);

        initFoundation = 8;
        nFoundations = 8;
        rulesBeginInFoundations.add(0);
        rulesInFoundations.add(1, 21);

        initReserve = 16;
        nReserves = 1;

        initDealPile = 17;
        nDealPiles = 1;
        needAdjustDealPiles = false;

        initDeckPile = 18;
        nDeckPiles = 1;

        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;

        nVisiblePlayCards = 1;
        nVisibleRestCards = 1;
        maxReDeals = 1;
        // 17 is initDealPile, the deal pile's index.
        pileToCollectCards = 17;

        // getScaleCards uses these coefficients with the unscaled card size; initTableau also uses
        // coefMountReserveCardsY for the vertical reserve fan in layouts 0, 1, 6 and 7.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountReserveCardsX = 0.12f;
        coefMountReserveCardsY = 0.12f;
        coefMountPlayCardsY = 0.45f;

        doubleTapRules = 1;

        optAutoPlayRules = 2;
        needAutoPlayRules.add(1);
        finalGameRules = 1;
    }

    @Override
    public void getScaleCards() {
        // The value grows with the height-to-width ratio and is continuous at 4:3. A ratio of 1.5
        // gives 0.5625 − 0.5 = 0.0625. A ratio of 2 or more hits the 0.25 cap.
        coefAR2 = (sol.hS / sol.wS > 1.3333334f) ? Math.min(0.375f * sol.hS / sol.wS - 0.5f, 0.25f) : 0;

        float spcX = (coefSpc * coefSpcXPiles) * sol.wCSrc;
        float spcY = (coefSpc * coefSpcYPiles) * sol.hCSrc;
        float mount = coefMountPileCardsY * sol.hCSrc;
        float K;

        // K is the smaller of the width fit and the height fit, so all columns and rows fit at
        // once. Landscape needs 10 card widths plus 12 gaps across, and 2 card heights plus 8 pile
        // overlaps plus 2 gaps down. For example, wS = 1000, wCSrc = 100 and spcX = 5 give 1000 /
        // 1060 ≈ 0.943 on width.
        if (sol.numLayout >= 0 && sol.numLayout <= 3)   {
            K = Math.min(sol.wS  / (sol.wCSrc * 10 + spcX * 12),
                         sol.hS / (sol.hCSrc *  2 + mount * 8 + spcY * 2));
        }
        //  4 - 5
        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // Portrait layouts 4 and 5 stack three rows (foundations, reserve row, tableau), each
            // stretched by coefAR2, over 8 card widths.
            K = Math.min(sol.wS /  (sol.wCSrc * 8 + spcX * 8),
                    sol.hS / (sol.hCSrc * (3 + coefAR2 * 3) + mount * 8 + spcY * 3));
        }
        else  {
            // Layouts 6, 7 and any other value use 6 columns and two tableau rows, so the height
            // budget holds 16 overlaps.
            K = Math.min(sol.wS / (sol.wCSrc * 6 + spcX * 8),
                    sol.hS / (sol.hCSrc * 2 + mount * 16 + spcY * 2));
        }

        setScaleCards(K);
    }

    @Override
    public void initTableau() {

        // No play-card offset is used in this game.
        mountPlayCardsX = 0;
        mountPlayCardsY = 0;

        if (sol.numLayout == 0 || sol.numLayout == 1){
            // The gap is whatever is left of the width after 10 cards, split into 12, but never
            // more than (0.1 + 0.05·coefSpc) card widths. With wS = 1000 and wC = 90, the leftover
            // is 100 / 12 ≈ 8.3.
            spcXPiles = Math.min(((sol.wS  - sol.wC  * 10) / 12), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            // Overlaps share the height left after two card rows across the 8 overlaps budgeted
            // per pile, capped by the deck's COEF_MOUNT_MAX entry.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - 2 * spcYPiles) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountReserveCardsX = 0;
            mountReserveCardsY = coefMountReserveCardsY * sol.hC;
        }
        else if (sol.numLayout == 2 || sol.numLayout == 3){
            spcXPiles = Math.min((sol.wS - sol.wC * 10) / 12, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - 2 * spcYPiles) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            // The 20 reserve cards have 19 offsets that together span 4 cards and 4 gaps. With wC
            // = 100 and a gap of 10, each offset is 440 / 19 ≈ 23.2.
            mountReserveCardsX = (4 * sol.wC + 4 * spcXPiles) / 19;
            mountReserveCardsY = 0;
        }
        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // Same sizing as the landscape branch, but over 8 columns and with three
            // coefAR2-stretched rows.
            spcXPiles = Math.min((sol.wS  - sol.wC  * 8) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY = Math.min((sol.hS - sol.hC * (3 + coefAR2 * 3) - 3 * spcYPiles) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountReserveCardsX = (4 * sol.wC + 4 * spcXPiles) / 19;
            mountReserveCardsY = 0;
        }
        else {
            // Two tableau rows share the height, so the overlap budget is 16.
            spcXPiles = Math.min((sol.wS - sol.wC * 6) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - 2 * spcYPiles) / 16, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountReserveCardsX = 0;
            mountReserveCardsY = coefMountReserveCardsY * sol.hC;
        }

        if (!sol.solInitialized) {
            // The foundation base rank comes from the card at deck index 95, read before any card
            // is dealt in this call. The recycle counts follow from it: a 5 gives 5 for piles and
            // multi-catch and 4 for foundations.
            beginFoundations = sol.deck.get(95).number;

            nRecycleInPiles = beginFoundations;
            nRecycleInFoundations = beginFoundations - 1;
            nRecycleMultiCatch = beginFoundations;
        }

        for (int i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                // On the first run each tableau pile takes a pool pile and one dealt card, with
                // the same true flag the foundation card gets.
                sol.piles.add(sol.freePiles.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }

            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);

            // In the two-row layouts the first row is limited to the space above the second row,
            // which calculatePileCoords places at half the screen height.
            if (sol.numLayout == 6 || sol.numLayout == 7) sol.piles.get(i).limitAdjust = 0.5f * sol.hS - sol.hC - spcYPiles;
        }

        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());

            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // Only the first foundation (index 8) receives a dealt card.
        if (!sol.solInitialized) sol.dealCardFromDeck(sol.piles.get(initFoundation), true);

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeReserves.pop());
            // Only the 20th reserve card is dealt with the flag set to true.
            for (int i = 0; i < 20; i++) sol.dealCardFromDeck(sol.piles.get(initReserve), i == 19);
        }
        sol.piles.get(initReserve).configure(calculateReserveCoords(), initReserve);

        if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());

            // n is read once, so the loop deals every card present at its start even if each deal
            // shrinks sol.deck.
            for (int i = 0, n = sol.deck.size; i < n; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // The deck gets a mark only while redeals remain (maxReDeals is 1): 18 if redeals shuffle,
        // otherwise 17.
        if (sol.nReDeals < maxReDeals) sol.piles.get(initDeckPile).configureMark((needShuffleInRedeal) ? 18 : 17);

        // Runs last, after every pile has its coordinates.
        sol.setPosAllCards();
    }

    /**
     * Each method returns the shared prov vector, and Vector2.set returns its own instance, so
     * callers must use a result before the next call. Columns are wC + spcXPiles apart, and the
     * half-card terms set each point half a card in from its cell edge.
     */
    protected Vector2 calculatePileCoords(int i) {
        if (sol.numLayout == 0 ) {
            // In layout 0 the piles start 1.5 columns right of the reserve's column. For example,
            // pile 2 sits at wS/2 − wC − 2·spcXPiles from oX.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 4 + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS -  sol.hC * 1.5f - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 3 + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 1.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
        }
        //  4 - 5
        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (2.5f + coefAR2 * 3) - spcYPiles * 2.5f);
        } else {
            // Layouts 6, 7 and beyond split the piles into two rows of four centred on the screen;
            // the second row starts at half height.
            if (i < initPile + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
        }
    }

    /**
     * Foundations run along the top row in layouts 0, 1, 4 and 5, in two columns of four in
     * layouts 2 and 3, and in one column of eight in layouts 6 and beyond.
     */
    protected Vector2 calculateFoundationCoords(int i) {
        if (sol.numLayout == 0 ) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 1.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 2) {
            if (i < initFoundation + 4) {
                // The column top is the higher of two values: a column of four centred vertically,
                // or half a card below the top row. With hS = 1000, hC = 150 and a gap of 10, that
                // is max(740, 845) = 845, and the cards sit at 845, 685, 525 and 365.
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5.5f, sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f, sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        }
        else if (sol.numLayout == 3) {
            if (i < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.5f, sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 5.5f, sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        }
        //  4 - 5
        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (0.5f + coefAR2)  - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 6) {
                // The 3.5 terms centre the eight foundations on half the screen height; index 15
                // lands at hS/2 − 3.5·(hC + spcYPiles).
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        }
    }

    /**
     * In layouts 2–5 the reserve fans right by mountReserveCardsX, so the x here is its first
     * card.
     */
    protected Vector2 calculateReserveCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5.5f, sol.oY + sol.hS -  sol.hC * 1.75f - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 5.5f, sol.oY + sol.hS -  sol.hC * 1.75f - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles - 0, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 3.0f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        //  4
        else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * (1.5f + coefAR2 * 2) - spcYPiles * 1.5f);
        }
        //  5
        else if (sol.numLayout == 5) {
            // Starting at column −0.5, the fan of 4wC + 4 gaps puts the 20th card in the rightmost
            // column at +3.5; layout 4 instead starts at −3.5 and ends at +0.5.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f, sol.oY + sol.hS - sol.hC * (1.5f + coefAR2 * 2) - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 6) {
            // Layouts 6 and 7 put the reserve, deal pile and deck in the column on the side
            // opposite the foundations.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 0.5f);
        }
        else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 0.5f);
        }
    }

    /**
     * In layouts 0–3 the deal pile sits one column inward from the deck, with an extra gap
     * separating both from the foundations or piles.
     */
    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        //  4
        else if (sol.numLayout == 4) {
            // Layouts 4 and 5 share the second row with the reserve, placing the deal pile at
            // column ±2.5 and the deck at ±3.5.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.5f, sol.oY + sol.hS - sol.hC * (1.5f + coefAR2 * 2) - spcYPiles * 1.5f);
        }
        //  5
        else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f, sol.oY + sol.hS - sol.hC * (1.5f + coefAR2 * 2) - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f);
        }
    }

    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 5.5f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5.5f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 5.5f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5.5f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        //  4
        else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * (1.5f + coefAR2 * 2) - spcYPiles * 1.5f);
        }
        //  5
        else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * (1.5f + coefAR2 * 2) - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 6) {
            // Top slot of the side column; the deal pile sits one card lower and the reserve
            // starts below half height.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
        }
    }

    @Override
    public void setInstructions() {
        instr_obj = new String[]{gI("obj_mv_01")};
        // The numbers 8, 8 and 20 repeat nFoundations, nPiles and the reserve deal count from
        // above, so they must change together.
        instr_lyt = new String[]{gI("lyt_dbl_dck"),
                                 gI("lyt_fndtn_09", 8),
                                 gI("lyt_pl_01", 8),
                                 gI("lyt_rsrv_05", 20),
                                 gI("lyt_stck_01"),
                                 gI("lyt_dscrd_01")};
        instr_rls = new String[][]{{gI("rls_fndtn_title2"),
                                    gI("rls_fndtn_bld_02"),
                                    gI("rls_fndtn_rnk_01"),
                                    gI("rls_fndtn_mv_01")},
                                   {gI("rls_pl_title2"),
                                    gI("rls_pl_bld_01"),
                                    gI("rls_pl_rnk_01"),
                                    gI("rls_pl_ply_01"),
                                    gI("rls_pl_mv_04"),
                                    gI("rls_pl_empty_24")},
                                   {gI("rls_rsrv_title1"),
                                    gI("rls_rsrv_ply_03"),
                                    gI("rls_pl_auto_01")},
                                   {gI("rls_stck_title1"),
                                    gI("rls_stck_tap_01"),
                                    gI("rls_stck_rdl_02")},
                                   {gI("rls_dscrd_title1"),
                                    gI("rls_dscrd_mv_03")}};
    }
}
