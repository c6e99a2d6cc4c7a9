/*
 * Sets up a one-deck solitaire with eighteen fanned tableau piles, four foundations and one deck
 * pile, and places them on screen for twelve layouts. initGameVariables fixes pile counts, index
 * starts and rule codes; getScaleCards picks one card scale that fits the chosen layout;
 * initTableau then derives gaps and fan offsets, creates and deals the piles on first setup, and
 * positions every pile. Positions come from the three calculate...Coords methods, which read the
 * spacing fields initTableau sets just before and return the shared prov vector. The order in
 * which piles are added to sol.piles must match initPile, initFoundation and initDeckPile.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_LaBelleLucie extends GameClass {

    public Game_LaBelleLucie(SolitaireClass solParam) {
        super(solParam);
    }

    @Override
    void initGameVariables() {

        // Layout indices 0-7 are landscape and 8-11 portrait; sol.numLayout holds one of them and
        // every branch below keys on it. getScaleCards treats each pair 0-1, 2-3 and so on alike,
        // while the coordinate methods tell the two apart, for instance by which side holds the
        // foundations.
        layoutsLandscape.add(0, 1, 2, 3); // Layouts in Landscape mode
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9, 10, 11); // Layouts in Portrait mode

        // cardsInPiles in initTableau deals 17 × 3 + 1 = 52 cards from this single deck.
        nDecks = 1;

        // Tableau piles take indices 0-17 in sol.piles, foundations 18-21 and the deck 22;
        // initTableau appends them in exactly that order, so these starts and counts must stay in
        // step with it.
        initPile = 0;
        nPiles = 18;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 21);

        initFoundation = 18;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1; // Foundation begin card (Ace)
        rulesInFoundations.add(1, 21);
        returnFoundation = false;

        initDeckPile = 22;
        nDeckPiles = 1;
        playCardsMethod = 3;
        playCardsParameter = 3;
        // Together with needShuffleInRedeal, this decides in initTableau whether the deck pile
        // gets a mark and which one; once sol.nReDeals reaches 2 no mark is set there.
        maxReDeals = 2;
        needShuffleInRedeal = true;

        // Multiplied by coefSpc in getScaleCards; for layouts 8 and up initTableau also uses
        // coefSpcXPiles directly to get the horizontal gap.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsX = 0.25f; // To determine the separation between mount piles in X

        doubleTapRules = 1; // Type of rules for double tap play
        optAutoPlayRules = 2; // Type of rules for Autoplay
        finalGameRules = 1; // Type of rules to detect final game

        reorderHintsMethods.add(1, 6, 8);
    }

    /**
     * Measures the chosen layout in unscaled card units (sol.wCSrc by sol.hCSrc) and passes the
     * smaller of the width and height ratios to setScaleCards, so the whole layout fits on both
     * axes; for example a width ratio of 1.2 and a height ratio of 0.9 give 0.9, leaving spare
     * room horizontally.
     */
    @Override
    public void getScaleCards() {

        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc; // Calculate Scaled Card Size
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountX = coefMountPileCardsX * sol.wCSrc;

        float scaleX, srcWidth, srcHeight;
        if ((sol.numLayout == 0) || (sol.numLayout == 1)) {
            // For layouts 0 and 1: six card widths, matching the five tableau columns of maxCols
            // plus the foundation column, fifteen fan offsets (three per tableau column) and six
            // and a half gaps; height is four rows and four gaps.
            srcWidth = sol.wCSrc * 6 + mountX * 15 + spcX * (6 + 0.5f);
            srcHeight = sol.hCSrc * (4) + spcY * (5 - 1);
        } else if ((sol.numLayout == 2) || (sol.numLayout == 3)) {
            srcWidth = sol.wCSrc * 5 + mountX * 12 + spcX * (5 + 0.5f);
            srcHeight = sol.hCSrc * (5) + spcY * (6 - 1);
        } else if ((sol.numLayout == 4) || (sol.numLayout == 5)) {
            srcWidth = sol.wCSrc * 5 + (spcX + 0.5f + sol.wCSrc * 0.5f) * 10 + spcX * 5;
            srcHeight = sol.hCSrc * (4.5f) + spcY * (5);
        } else if ((sol.numLayout == 6) || (sol.numLayout == 7)) {
            srcWidth = sol.wCSrc * 5 + mountX * 24 + spcX * (5);
            srcHeight = sol.hCSrc * (5) + spcY * (5);
        } else if ((sol.numLayout == 8) || (sol.numLayout == 9)) {
            srcWidth = sol.wCSrc * 3 + mountX * 9 + spcX * (3);
            srcHeight = sol.hCSrc * (7) + spcY * (7.5f);
        } else {
            srcWidth = sol.wCSrc * 4 + mountX * 9 + spcX * (4 + 0.5f);
            srcHeight = sol.hCSrc * (6) + spcY * (6);
        }

        scaleX = sol.wS / srcWidth;
        float scaleY = sol.hS / srcHeight;
        setScaleCards(Math.min(scaleX, scaleY));
    }

    /**
     * Spacing is computed first because calculatePileCoords, calculateFoundationCoords and
     * calculateDeckCoords all read spcXPiles, spcYPiles and mountPileCardsX. Pile objects are
     * created and cards dealt only while sol.solInitialized is false, so a later call only moves
     * the existing piles to the coordinates of the current layout.
     */
    @Override
    public void initTableau() {

        // Separation between piles, limited by the available space and a percent of the card size
        if ((sol.numLayout == 0) || (sol.numLayout == 1)) {
            // Each gap is the leftover screen space shared among the gaps, capped at a fraction of
            // a card; for spcYPiles with hS = 1000, hC = 200 and coefSpc = 1 the leftover share is
            // (1000 − 800) / 4 = 50 and the cap 0.105 × 200 = 21, so 21 is used.
            spcXPiles = Math.min((sol.wS - 6 * sol.wC - 15 * coefMountPileCardsX * sol.wC) / (6 + 0.5f), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - 4 * sol.hC) / (4), (0.07f + coefSpc * 0.035f) * sol.hC);
            // The fan offset between cards of a pile shares the width left after cards and gaps
            // among fifteen offsets, three per column, and never exceeds three quarters of a card
            // width.
            mountPileCardsX = Math.min((sol.wS - 6 * sol.wC - (6 + 0.5f) * spcXPiles) / (12 + 3), (sol.wC * 0.75f));
        } else if ((sol.numLayout == 2) || (sol.numLayout == 3)) {
            spcXPiles = Math.min((sol.wS - 5 * sol.wC - 12 * coefMountPileCardsX * sol.wC) / (5 + 0.5f), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - 5 * sol.hC) / (5), (0.07f + coefSpc * 0.035f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - 5 * sol.wC - (5 + 0.5f) * spcXPiles) / (9 + 3), (sol.wC * 0.75f));
        } else if ((sol.numLayout == 4) || (sol.numLayout == 5)) {
            spcXPiles = Math.min((sol.wS - 5 * sol.wC - 5 * sol.wC) / (5 + 5), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - 4.5f * sol.hC) / (5), (0.07f + coefSpc * 0.035f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - 5 * sol.wC - 5 * spcXPiles) / (10 + 5), (sol.wC * 0.75f));
        } else if ((sol.numLayout == 6) || (sol.numLayout == 7)) {
            spcXPiles = Math.min((sol.wS - 5 * sol.wC - 24 * coefMountPileCardsX * sol.wC) / (5), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - 5 * sol.hC) / (5), (0.07f + coefSpc * 0.035f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - 5 * sol.wC - 5 * spcXPiles) / (9 + 3), (sol.wC * 0.75f));
        } else if ((sol.numLayout == 8) || (sol.numLayout == 9)) {
            // Portrait layouts use a fixed horizontal gap instead of one limited by screen width;
            // the remaining width is spread over the fan offsets in the next lines.
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - 7 * sol.hC) / (7.5f), (0.07f + coefSpc * 0.035f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles) / (9), (sol.wC * 0.75f));
        } else {
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - 6 * sol.hC) / (6), (0.07f + coefSpc * 0.035f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - 4 * sol.wC - (4 + 0.5f) * spcXPiles) / (9), (sol.wC * 0.75f));
        }

        // Seventeen piles get three cards and the pile at index 17 gets one; the array is indexed
        // by pileNo, so its length must equal nPiles.
        int[] cardsInPiles = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 1};
        // Grid size for each layout index 0-11. The grids have 18 or 20 cells, and the condition
        // below drops two cells from each 20-cell grid, so every layout yields exactly 18 piles.
        int[] maxCols = {5, 5, 4, 4, 5, 5, 4, 4, 3, 3, 3, 3};
        int[] maxRows = {4, 4, 5, 5, 4, 4, 5, 5, 6, 6, 6, 6};

        int pileNo = -1;
        for (int row = 0; row < maxRows[sol.numLayout]; row++) {
            for (int col = 0; col < maxCols[sol.numLayout]; col++) {
                // Dropped cells leave room for other piles: in layout 0 the deck sits at column 3
                // of row 3, since calculateDeckCoords gives x = 0.5wS + 0.5wC + 0.25spcX + 1.5m,
                // the same as calculatePileCoords for col 3 (−2.5wC − 2.75spcX − 7.5m + 3 × (wC +
                // spcX + 3m)).
                if (!((((sol.numLayout == 0) || (sol.numLayout == 1)) && (col > 2) && (row == 3)) ||
                        (((sol.numLayout == 2) || (sol.numLayout == 3)) && (col > 1) && (row == 4)) ||
                        ((sol.numLayout == 4) && (col > 2) && (row == 0)) ||
                        ((sol.numLayout == 5) && (col < 2) && (row == 0)) ||
                        ((sol.numLayout == 6) && (col > 1) && (row == 0)) ||
                        ((sol.numLayout == 7) && (col < 2) && (row == 0)))) {
                    // pileNo counts only kept cells, so pile indices run 0-17 in row-major order
                    // whatever cells are dropped.
                    pileNo++;
                    if (!sol.solInitialized) {
                        // Piles are appended, so get(pileNo) right after this finds the new pile
                        // only if sol.piles is empty when the first tableau pile is added.
                        sol.piles.add(sol.freePiles.pop());
                        for (int card = 0; card < cardsInPiles[pileNo]; card++) {
                            sol.dealCardFromDeck(sol.piles.get(pileNo), true); // Deal cards to tableau
                        }
                    }
                    // The vector passed here is the shared prov, which the next coordinate call
                    // overwrites.
                    sol.piles.get(pileNo).configure(calculatePileCoords(col, row), pileNo);
                    ((Pile_Pile) sol.piles.get(pileNo)).dirX = true;
                    ((Pile_Pile) sol.piles.get(pileNo)).dirY = false;
                    // Set to the same 3 × mountPileCardsX that each column step reserves in
                    // calculatePileCoords for the horizontal fan (dirX).
                    sol.piles.get(pileNo).limitAdjust = 3 * mountPileCardsX;
                }
            }
        }
        // Foundation
        for (int pile = initFoundation; pile < initFoundation + nFoundations; pile++) {
            // Foundations are appended after all 18 tableau piles, so get(pile) with pile 18-21
            // returns them.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(pile).configure(calculateFoundationCoords(pile), pile);
            sol.piles.get(pile).configureMark(sol.piles.get(pile).begin);
        }
        // Deck
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // The mark is set only while redeals remain; needShuffleInRedeal is true here, so the mark
        // passed is 18.
        if (sol.nReDeals < maxReDeals) {
            sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
        }

        // Runs last, once every pile has its final position for this layout.
        sol.setPosAllCards();
    }

    /**
     * x advances by one card, one gap and three fan offsets per column, and y falls by one card
     * and one gap per row, so row 0 is the highest. Only the constant terms differ per layout,
     * shifting the grid around the centre sol.oX + 0.5 × wS to leave room for where that layout
     * puts the foundations and deck.
     */
    protected Vector2 calculatePileCoords(int col, int row) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.75f * spcXPiles - 7.5f * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.25f * spcXPiles - 7.5f * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2.25f * spcXPiles - 6 * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 2 * sol.hC + 2 * spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1 * sol.wC - 0.75f * spcXPiles - 6 * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 2 * sol.hC + 2 * spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles - 7.5f * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 1.25f * sol.hC + spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles - 7.5f * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 1.25f * sol.hC + spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles - 6 * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 2 * sol.hC + 2 * spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1 * sol.wC - spcXPiles - 6 * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 2 * sol.hC + 2 * spcYPiles - row * (sol.hC + spcYPiles));
        } else if ((sol.numLayout == 8) || (sol.numLayout == 9)) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1 * sol.wC - spcXPiles - 4.5f * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 2 * sol.hC + 1.75f * spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.75f * spcXPiles - 4.5f * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 2.5f * spcYPiles - row * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - 0.25f * spcXPiles - 4.5f * mountPileCardsX + col * (sol.wC + spcXPiles + 3 * mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 2.5f * spcYPiles - row * (sol.hC + spcYPiles));
        }
    }

    /**
     * Layouts 0-3, 10 and 11 stack the four foundations in a column, one card plus a gap lower per
     * index; layouts 4-9 lay them in a row, one card plus a gap further right per index. Within
     * pairs 0/1, 2/3 and 10/11 the first layout puts the column right of centre and the second
     * left of it.
     */
    protected Vector2 calculateFoundationCoords(int pile) {
        if (sol.numLayout == 0) {
            // In layout 0 this is one card, 1.5 gaps and three fan offsets right of tableau column
            // 4, whose x is 1.5wC + 1.25spcX + 4.5m, matching the extra half gap counted in
            // getScaleCards.
            return prov.set(sol.oX + 0.5f * sol.wS + 2.5f * sol.wC + 2.75f * spcXPiles + 7.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (pile - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.75f * spcXPiles - 7.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (pile - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f * sol.wS + 2 * sol.wC + 2.25f * spcXPiles + 6 * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (pile - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2.25f * spcXPiles - 6 * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (pile - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1 * sol.wC - spcXPiles + 7.5f * mountPileCardsX + (pile - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles - 7.5f * mountPileCardsX + (pile - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1 * sol.wC - spcXPiles + 6 * mountPileCardsX + (pile - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS + 2 * sol.hC + 2 * spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles - 6 * mountPileCardsX + (pile - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS + 2 * sol.hC + 2 * spcYPiles);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles + 4.5f * mountPileCardsX + (pile - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS + 3 * sol.hC + 3.25f * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1 * sol.wC - spcXPiles - 4.5f * mountPileCardsX + (pile - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS + 3 * sol.hC + 3.25f * spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + 0.5f * sol.wS + 1.5f * sol.wC + 1.75f * spcXPiles + 4.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 2f * sol.hC + 2f * spcYPiles - (pile - initFoundation) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.75f * spcXPiles - 4.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 2 * sol.hC + 2 * spcYPiles - (pile - initFoundation) * (sol.hC + spcYPiles));
        }
    }

    /**
     * In layouts 0-3 the deck lands in one of the grid cells initTableau leaves empty; in layout
     * 2, for example, x = 0.5wS − 0.25spcX and y = 0.5hS − 2hC − 2spcY equal calculatePileCoords
     * for column 2 of row 4.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 0.25f * spcXPiles + 1.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f * sol.wS + 1.5f * sol.wC + 1.75f * spcXPiles + 1.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f * sol.wS - 0.25f * spcXPiles,
                    sol.oY + 0.5f * sol.hS - 2 * sol.hC - 2 * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f * sol.wS + 1 * sol.wC + 1.25f * spcXPiles,
                    sol.oY + 0.5f * sol.hS - 2 * sol.hC - 2 * spcYPiles);
        } else if ((sol.numLayout == 4) || (sol.numLayout == 5)) {
            return prov.set(sol.oX + 0.5f * sol.wS,
                    sol.oY + 0.5f * sol.hS + 2 * sol.hC + 2 * spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + 0.5f * sol.wS + 2 * sol.wC + 2 * spcXPiles + 6 * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles - 6 * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1 * sol.wC - spcXPiles - 4.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 3 * sol.hC + 3.25f * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5f * sol.wS + 1 * sol.wC + spcXPiles + 4.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 3 * sol.hC + 3.25f * spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + 0.5f * sol.wS + 1.5f * sol.wC + 1.75f * spcXPiles + 4.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS - 2.5f * sol.hC - 2.5f * spcYPiles);
        } else {
            return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.75f * spcXPiles - 4.5f * mountPileCardsX,
                    sol.oY + 0.5f * sol.hS - 2.5f * sol.hC - 2.5f * spcYPiles);
        }
    }

    /**
     * Fills the objective, layout and rule texts from text keys via gI; instr_rls holds one row
     * per topic, foundations, piles and redeal, each row starting with its title key.
     */
    @Override
    public void setInstructions() {

        instr_obj = new String[]{
                gI("obj_mv_01")
        };

        instr_lyt = new String[]{
                gI("lyt_fndtn_01", 4), gI("lyt_pl_21"),
                gI("lyt_rdlb_01")
        };

        instr_rls = new String[][]{
                {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01"),
                        gI("rls_fndtn_mv_02")
                },
                {gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_ply_03"),
                        gI("rls_pl_empty_27")
                },
                {gI("rls_rdlb_title1"), gI("rls_rdlb_tap_01")}
        };

    }

}
