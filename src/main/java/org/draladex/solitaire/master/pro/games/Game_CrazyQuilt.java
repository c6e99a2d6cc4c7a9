/*
 * Sets up and lays out a two-deck game on 74 piles: an 8x8 grid of 64 tableau piles whose
 * neighbours alternate between upright and rotated, eight foundations, one deal pile and one deck
 * pile. initGameVariables fixes the pile counts and index ranges, and getScaleCards picks a card
 * scale that fits the current sol.numLayout. initTableau then builds or repositions the piles in
 * index order, taking positions from the calculate*Coords helpers, which branch on the same layout
 * number. On first setup (sol.solInitialized false) it also reorders the deck, deals every card
 * and assigns foundation rules; later calls only recompute spacing, positions, rotation and marks.
 * All coordinate helpers write into and return the shared prov vector, so each result must be used
 * before the next helper call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.SolitaireClass;

/*!---------------------------------------------------------------------------------------------------------------------
 * 64 tableau piles in an 8x8 grid, every second pile rotated by 90 degrees.
 * Four foundations start from Ace, the other four start from King.
 */

public class Game_CrazyQuilt extends GameClass {

    /**
     * Rule list for the four foundations that begin at 13; it differs from rulesInFoundations only
     * in its first value (2 instead of 1).
     */
    IntArray rulesInFoundations_2 = new IntArray(4);

    public Game_CrazyQuilt(final SolitaireClass sol) {
        super(sol);
    }


    /**
     * The index ranges set here must stay contiguous and in this order: tableau 0..63, foundations
     * 64..71, deal pile 72, deck pile 73. initTableau appends piles to sol.piles in exactly this
     * sequence.
     */
    @Override void initGameVariables() {
        hasCardRotation         = true;

        // Layouts 0..5 are landscape and 6..7 portrait; getScaleCards and every coordinate helper
        // use the same grouping.
        layoutsLandscape        .add(0, 1, 2, 3);
        layoutsLandscape        .add(4, 5);
        layoutsPortrait         .add(6, 7);

        // Holds one value for each of the eight layout numbers 0..7.
        posLabelCards           = new int[][] {{2, 4, 2, 4, 3, 3, 2, 4}};

        nDecks                  = 2;

        initPile                = 0;
        nPiles                  = 64;
        rulesCatchInPiles       = 6;
        needAdjustPiles         = false;

        initFoundation          = 64;
        nFoundations            = 8;

        initDealPile            = 72;
        nDealPiles              = 1;
        rulesInDealPiles        .add(3, 21, 48);
        nRecycleInDealPiles     = 100;
        needAdjustDealPiles     = false;

        initDeckPile            = 73;
        nDeckPiles              = 1;

        playCardsMethod         = 1;
        playCardsParameter      = 0;
        nPlayCards              = 1;
        nVisiblePlayCards       = 1;
        nVisibleRestCards       = 1;
        maxReDeals              = 1;

        // Same index as initDealPile.
        pileToCollectCards      = 72;

        // Gap sizes as fractions of card width and height. getScaleCards applies them to the
        // source card size, and initTableau applies them to sol.wC and sol.hC.
        coefSpcXPiles           = 0.05f;
        coefSpcYPiles           = 0.035f;

        doubleTapRules          = 1;
        finalGameRules          = 1;

        reorderHintsMethods     .add(1);
    }


    /**
     * Each branch divides the screen size by the space a layout needs, measured in card widths,
     * card heights and gaps. For example, layouts 0..3 need 6 widths, 4.75 heights and 11 gaps
     * across.
     */
    @Override public void getScaleCards() {

        final float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        final float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;

        float scaleSpaceX;
        float scaleSpaceY;

        if      (sol.numLayout == 0 || sol.numLayout == 1  || sol.numLayout == 2 || sol.numLayout == 3) {
            scaleSpaceX = sol.wS / (sol.wCSrc*6 + sol.hCSrc*4.75f + spcX*11);
            scaleSpaceY = sol.hS / (sol.wCSrc*3.5f + sol.hCSrc*4.5f + spcY*8);
        }
        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scaleSpaceX = sol.wS / (sol.wCSrc*7.5f + sol.hCSrc*4.5f + spcX*13);
            scaleSpaceY = sol.hS / (sol.wCSrc*3.5f + sol.hCSrc*4.5f + spcY*8);
        }
        else { // vertical layouts
            scaleSpaceX = sol.wS / (sol.wCSrc*3.5f + sol.hCSrc*4.5f + spcX*8);
            scaleSpaceY = sol.hS / (sol.wCSrc*3.5f + sol.hCSrc*6.8f + spcY*11);
        }

        // Taking the smaller factor makes the layout fit in both directions at once.
        setScaleCards(Math.min(scaleSpaceX, scaleSpaceY));
    }


    /**
     * Must run after getScaleCards, because spacing and positions here come from the scaled card
     * size. Piles are appended and dealt only on first setup; on later calls the same indices are
     * reconfigured in place.
     */
    @Override public void initTableau() {

        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

        int i, j, k = -1;

        if (!sol.solInitialized) {
            // The two loops leave the eight cards at 32..39 in reverse of the order they were
            // appended. Each pop takes the last card, so the i=1, suit-3 card goes to 32 and the
            // i=0, suit-0 card ends at 39.
            int suit, nCards = sol.deck.size;
            // move one ace of each suit, then one king of each suit, to the end of the deck
            for (i = 0; i<2; i++)
                for (suit = 0; suit<4; suit++)
                    for (j = 0; j<nCards; j++)
                        if (sol.deck.get(j).orderInDeck == suit*13 + i*12 + 1) {
                            // removeIndex followed by add keeps the deck size unchanged, so nCards
                            // stays a valid bound. The break moves only the first match of the two
                            // decks' copies.
                            sol.deck.add(sol.deck.removeIndex(j));
                            break;
                        }
            // move these eight cards to positions 32..39 of the deck
            for (i = 0; i < 8; i++)
                sol.deck.insert(i + 32, sol.deck.pop());
        }

        // k runs row by row, so k = j*8 + i: j is the row, counted downward, and i is the column.
        for (j = 0; j < 8; j++)
            for (i = 0; i < 8; i++) {
                k++;
                if (!sol.solInitialized) {
                    // Appending in k order makes the pile's index in sol.piles equal k, which
                    // matches initPile = 0.
                    sol.piles.add(sol.freePiles.pop());
                    sol.dealCardFromDeck(sol.piles.get(k), true);
                }
                // set pile position
                sol.piles.get(k).configure(calculatePileCoords(i,j), k);
                // A checkerboard pattern: pile 1 (i=1, j=0) and pile 8 (i=0, j=1) are rotated,
                // while piles 0 and 9 are not. This is set on every call, not only on first setup.
                if ((i+j) % 2 == 1) sol.piles.get(k).rot = 90;
            }


        // Clearing before adding keeps the lists from growing if this block runs again.
        if (!sol.solInitialized) {
            rulesInFoundations.clear();
            rulesInFoundations.add(1, 21, 41);
            rulesInFoundations_2.clear();
            rulesInFoundations_2.add(2, 21, 41);
        }
        // k continues the pile index from 64 to 71, so foundation indices follow directly after
        // the tableau.
        for (k = initFoundation; k < initFoundation + nFoundations; k++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                sol.dealCardFromDeck(sol.piles.get(k), true);
            }
            // set foundation pile position
            sol.piles.get(k).configure(calculateFoundationCoords(k), k);
            if (!sol.solInitialized) {
                // Piles 64..67 begin at 1 and share rulesInFoundations; piles 68..71 begin at 13
                // and share rulesInFoundations_2. Both lists are shared objects, not per-pile
                // copies.
                sol.piles.get(k).begin = k < initFoundation+4? 1 : 13;
                sol.piles.get(k).rules = k < initFoundation+4? rulesInFoundations : rulesInFoundations_2;
            }
            // Runs on every call, so the mark follows each foundation's begin value after a
            // relayout.
            sol.piles.get(k).configureMark(sol.piles.get(k).begin);
        }

        // tableau controls
        if (!sol.solInitialized)
            sol.piles.add(sol.freeDeals.pop());
        // set the position of playcards
        sol.piles.get(initDealPile).setLabelCards(true, true);
        // Appended right after the eight foundations, so it lands at index 72, matching
        // initDealPile.
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        if (!sol.solInitialized) {
            // get deck pile
            sol.piles.add(sol.freeDecks.pop());
            // set deck pile cards
            int nCards = sol.deck.size;
            // nCards is read before the loop, so the count is fixed at the deck's size when the
            // loop starts. The flag is false here, where the tableau and foundation deals pass
            // true.
            for (j = 0; j < nCards; j++)
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        // set the position of deckpile
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // The deck mark is configured only while re-deals remain (17 or 18, depending on
        // needShuffleInRedeal).
        if (sol.nReDeals < maxReDeals)
            sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal? 18 : 17);

        // Called last so that every pile has its final position before the cards are placed.
        sol.setPosAllCards();
    }


    /** Returns cell coordinates for a pile with given indexes */
    protected Vector2 calculatePileCoords (final int i, final int j) {
        // In every layout, both the column step and the row step are half a card width plus half a
        // card height plus one gap, matching the alternation of upright and rotated neighbours. y
        // falls as j grows. Layouts 0 and 2 shift the grid left to leave room on the right;
        // layouts 1 and 3 shift it right.
        if (sol.numLayout == 0 || sol.numLayout == 2)
            return prov.set(sol.oX + sol.wS*0.5f - 3f*sol.wC - 1.875f*sol.hC - 5f*spcXPiles + i*(0.5f*sol.wC + 0.5f*sol.hC + spcXPiles),
                    sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 1.75f*sol.hC + 3.5f*spcYPiles - j*(0.5f*sol.wC + 0.5f*sol.hC + spcYPiles));
        if (sol.numLayout == 1 || sol.numLayout == 3)
            return prov.set(sol.oX + sol.wS*0.5f - 0.5f*sol.wC - 1.625f*sol.hC - 2f*spcXPiles + i*(0.5f*sol.wC + 0.5f*sol.hC + spcXPiles),
                    sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 1.75f*sol.hC + 3.5f*spcYPiles - j*(0.5f*sol.wC + 0.5f*sol.hC + spcYPiles));
        if (sol.numLayout == 4)
            return prov.set(sol.oX + sol.wS*0.5f - 1.25f*sol.wC - 1.75f*sol.hC - 3f*spcXPiles + i*(0.5f*sol.wC + 0.5f*sol.hC + spcXPiles),
                    sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 1.75f*sol.hC + 3.5f*spcYPiles - j*(0.5f*sol.wC + 0.5f*sol.hC + spcYPiles));
        if (sol.numLayout == 5)
            return prov.set(sol.oX + sol.wS*0.5f - 2.25f*sol.wC - 1.75f*sol.hC - 4f*spcXPiles + i*(0.5f*sol.wC + 0.5f*sol.hC + spcXPiles),
                    sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 1.75f*sol.hC + 3.5f*spcYPiles - j*(0.5f*sol.wC + 0.5f*sol.hC + spcYPiles));
        // Layouts 6 and 7 centre the grid horizontally and lower it, leaving the top for
        // foundations, deal and deck.
        return prov.set(sol.oX + sol.wS*0.5f - 1.75f*sol.wC - 1.75f*sol.hC - 3.5f*spcXPiles + i*(0.5f*sol.wC + 0.5f*sol.hC + spcXPiles),
                sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 0.6f*sol.hC + 2f*spcYPiles - j*(0.5f*sol.wC + 0.5f*sol.hC + spcYPiles));
    }


    /** Returns coordinates for the foundation with the given pile index */
    protected Vector2 calculateFoundationCoords (final int numPile) {
        // Two columns on the left. Piles 64..67 go in the outer column, stepping down one card
        // height plus one gap each. Piles 68..71 go one card width plus one gap to its right.
        if (sol.numLayout == 1)
            if (numPile < initFoundation+4)
                return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 2.375f*sol.hC - 5f*spcXPiles,
                        sol.oY + sol.hS*0.5f + 0.5f*sol.hC + 0.5f*spcYPiles - (numPile-initFoundation)*(sol.hC+spcYPiles));
            else
                return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 2.375f*sol.hC - 4f*spcXPiles,
                        sol.oY + sol.hS*0.5f + 0.5f*sol.hC + 0.5f*spcYPiles - (numPile-initFoundation-4)*(sol.hC+spcYPiles));
        // Mirror of layout 1 on the right: piles 64..67 in the inner column at +1.5 widths, piles
        // 68..71 outside it at +2.5 widths.
        if (sol.numLayout == 0)
            if (numPile < initFoundation+4)
                return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 2.375f*sol.hC + 4f*spcXPiles,
                        sol.oY + sol.hS*0.5f + 0.5f*sol.hC + 0.5f*spcYPiles - (numPile-initFoundation)*(sol.hC+spcYPiles));
            else
                return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 2.375f*sol.hC + 5f*spcXPiles,
                        sol.oY + sol.hS*0.5f + 0.5f*sol.hC + 0.5f*spcYPiles - (numPile-initFoundation-4)*(sol.hC+spcYPiles));
        // Two columns and four rows on the left, with two piles per row at y offsets +2.25, +1.25,
        // -1.25 and -2.25 card heights. This leaves the vertical centre free for the deal and deck
        // piles.
        if (sol.numLayout == 3)
            if (numPile < initFoundation+2)
                return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 2.375f*sol.hC - 5f*spcXPiles + (numPile-initFoundation)*(sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f + 2.25f*sol.hC + 3f*spcYPiles);
            else if (numPile < initFoundation+4)
                return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 2.375f*sol.hC - 5f*spcXPiles + (numPile-initFoundation-2)*(sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f + 1.25f*sol.hC + 2f*spcYPiles);
            else if (numPile < initFoundation+6)
                return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 2.375f*sol.hC - 5f*spcXPiles + (numPile-initFoundation-4)*(sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f - 1.25f*sol.hC - 2f*spcYPiles);
            else
                return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 2.375f*sol.hC - 5f*spcXPiles + (numPile-initFoundation-6)*(sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f - 2.25f*sol.hC - 3f*spcYPiles);
        // Same 2x4 arrangement as layout 3, placed on the right.
        if (sol.numLayout == 2)
            if (numPile < initFoundation+2)
                return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 2.375f*sol.hC + 4f*spcXPiles + (numPile-initFoundation)*(sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f + 2.25f*sol.hC + 3f*spcYPiles);
            else if (numPile < initFoundation+4)
                return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 2.375f*sol.hC + 4f*spcXPiles + (numPile-initFoundation-2)*(sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f + 1.25f*sol.hC + 2f*spcYPiles);
            else if (numPile < initFoundation+6)
                return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 2.375f*sol.hC + 4f*spcXPiles + (numPile-initFoundation-4)*(sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f - 1.25f*sol.hC - 2f*spcYPiles);
            else
                return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 2.375f*sol.hC + 4f*spcXPiles + (numPile-initFoundation-6)*(sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f - 2.25f*sol.hC - 3f*spcYPiles);
        // Two columns on the far left, piles 64..67 outermost. Their x offsets mirror the deal and
        // deck column of this layout on the right.
        if (sol.numLayout == 4)
            if (numPile < initFoundation+4)
                return prov.set(sol.oX + sol.wS*0.5f - 3.25f*sol.wC- 2.25f*sol.hC- 6f*spcXPiles,
                        sol.oY + sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles - (numPile-initFoundation)*(sol.hC+spcYPiles));
            else
                return prov.set(sol.oX + sol.wS*0.5f - 2.25f*sol.wC - 2.25f*sol.hC - 5f*spcXPiles,
                        sol.oY + sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles - (numPile-initFoundation-4)*(sol.hC+spcYPiles));
        // Mirror of layout 4: foundations on the right, piles 68..71 outermost.
        if (sol.numLayout == 5)
            if (numPile < initFoundation+4)
                return prov.set(sol.oX + sol.wS*0.5f + 2.25f*sol.wC + 2.25f*sol.hC + 5f*spcXPiles,
                        sol.oY + sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles - (numPile-initFoundation)*(sol.hC+spcYPiles));
            else
                return prov.set(sol.oX + sol.wS*0.5f + 3.25f*sol.wC + 2.25f*sol.hC + 6f*spcXPiles,
                        sol.oY + sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles - (numPile-initFoundation-4)*(sol.hC+spcYPiles));
        // Two rows of four above the grid. Piles 64..67 form the upper row, and piles 68..71 sit
        // one card height plus one gap lower. The horizontal step is 1.05 card widths plus one
        // gap.
        if (sol.numLayout == 6)
            if (numPile < initFoundation+4)
                return prov.set(sol.oX + sol.wS*0.5f - 1.325f*sol.wC - 1.25f*sol.hC - 2.5f*spcXPiles + (numPile-initFoundation)*(1.05f*sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 2.9f*sol.hC + 5f*spcYPiles);
            else
                return prov.set(sol.oX + sol.wS*0.5f - 1.325f*sol.wC - 1.25f*sol.hC - 2.5f*spcXPiles + (numPile-initFoundation-4)*(1.05f*sol.wC+spcXPiles),
                        sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 1.9f*sol.hC + 4f*spcYPiles);
        // layout 7
        if (numPile < initFoundation+4)
            return prov.set(sol.oX + sol.wS*0.5f - 1.825f*sol.wC + 1.25f*sol.hC - 0.5f*spcXPiles + (numPile-initFoundation)*(1.05f*sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 2.9f*sol.hC + 5f*spcYPiles);
        else
            return prov.set(sol.oX + sol.wS*0.5f - 1.825f*sol.wC + 1.25f*sol.hC - 0.5f*spcXPiles + (numPile-initFoundation-4)*(1.05f*sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 1.9f*sol.hC + 4f*spcYPiles);
    }


    /** Returns coordinates for deal pile */
    protected Vector2 calculateDealCoords () {
        // Sits above the column of piles 64..67: 2.5 card heights up, against 0.5 for pile 64.
        if (sol.numLayout == 1)
            return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 2.375f*sol.hC - 4f*spcXPiles,
                    sol.oY + sol.hS*0.5f + 2.5f*sol.hC + 2.5f*spcYPiles);
        if (sol.numLayout == 0)
            return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 2.375f*sol.hC + 4f*spcXPiles,
                    sol.oY + sol.hS*0.5f + 2.5f*sol.hC + 2.5f*spcYPiles);
        // At the vertical centre, in the gap between the two upper and the two lower foundation
        // rows.
        if (sol.numLayout == 3)
            return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 2.375f*sol.hC - 4f*spcXPiles,
                    sol.oY + sol.hS*0.5f);
        if (sol.numLayout == 2)
            return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 2.375f*sol.hC + 4f*spcXPiles,
                    sol.oY + sol.hS*0.5f);
        // On the opposite side from the foundations, half a card height plus half a gap below
        // centre. The deck sits the same distance above centre.
        if (sol.numLayout == 4)
            return prov.set(sol.oX + sol.wS*0.5f + 3.25f*sol.wC + 2.25f*sol.hC + 6f*spcXPiles,
                    sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
        if (sol.numLayout == 5)
            return prov.set(sol.oX + sol.wS*0.5f - 3.25f*sol.wC - 2.25f*sol.hC - 6f*spcXPiles,
                    sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
        // Its y lies between the y values of the two foundation rows. In layout 6 the deck is one
        // card width plus one gap to the right of the deal pile; in layout 7 it is the same
        // distance to the left.
        if (sol.numLayout == 6)
            return prov.set(sol.oX + sol.wS*0.5f - 0.25f*sol.wC + 2.25f*sol.hC + 2f*spcXPiles,
                    sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 2.15f*sol.hC + 4f*spcYPiles);
        // layout 7
        return prov.set(sol.oX + sol.wS*0.5f + 0.25f*sol.wC - 2.25f*sol.hC - 2f*spcXPiles,
                sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 2.15f*sol.hC + 4f*spcYPiles);
    }


    /** Returns coordinates for deck pile */
    protected Vector2 calculateDeckCoords () {
        // Sits above the column of piles 68..71, one card width plus one gap left of the deal
        // pile.
        if (sol.numLayout == 1)
            return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 2.375f*sol.hC - 5f*spcXPiles,
                    sol.oY + sol.hS*0.5f + 2.5f*sol.hC + 2.5f*spcYPiles);
        if (sol.numLayout == 0)
            return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 2.375f*sol.hC + 5f*spcXPiles,
                    sol.oY + sol.hS*0.5f + 2.5f*sol.hC + 2.5f*spcYPiles);
        if (sol.numLayout == 3)
            return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 2.375f*sol.hC - 5f*spcXPiles,
                    sol.oY + sol.hS*0.5f);
        if (sol.numLayout == 2)
            return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 2.375f*sol.hC + 5f*spcXPiles,
                    sol.oY + sol.hS*0.5f);
        // Same x as the deal pile in this layout, with the deck directly above it.
        if (sol.numLayout == 4)
            return prov.set(sol.oX + sol.wS*0.5f + 3.25f*sol.wC + 2.25f*sol.hC + 6f*spcXPiles,
                    sol.oY + sol.hS*0.5f + 0.5f*sol.hC + 0.5f*spcYPiles);
        if (sol.numLayout == 5)
            return prov.set(sol.oX + sol.wS*0.5f - 3.25f*sol.wC - 2.25f*sol.hC - 6f*spcXPiles,
                    sol.oY + sol.hS*0.5f + 0.5f*sol.hC + 0.5f*spcYPiles);
        if (sol.numLayout == 6)
            return prov.set(sol.oX + sol.wS*0.5f + 0.75f*sol.wC + 2.25f*sol.hC + 3f*spcXPiles,
                    sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 2.15f*sol.hC + 4f*spcYPiles);
        // layout 7
        return prov.set(sol.oX + sol.wS*0.5f - 0.75f*sol.wC - 2.25f*sol.hC - 3f*spcXPiles,
                sol.oY + sol.hS*0.5f + 1.75f*sol.wC + 2.15f*sol.hC + 4f*spcYPiles);
    }


    /**
     * Fills the objective, layout and rule string arrays from gI keys.
     */
    @Override public void setInstructions() {

        instr_obj = new String[]{gI("obj_mv_01")};
        instr_lyt = new String[]{gI("lyt_dbl_dck"), gI("lyt_fndtn_07"), gI("lyt_tbl_02"), gI("lyt_stck_01"), gI("lyt_dscrd_01")};
        // One row per pile group (foundation, tableau, stock, discard), each starting with its
        // title key.
        instr_rls = new String[][]{{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_11"), gI("rls_fndtn_mv_01")},
                {gI("rls_tbl_title1"), gI("rls_pl_ply_11"), gI("rls_pl_bld_18"), gI("rls_pl_empty_30") },
                {gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_02")},
                {gI("rls_dscrd_title1"), gI("rls_dscrd_bld_02"), gI("rls_fndtn_rnk_02"), gI("rls_dscrd_mv_01")}};
    }
}
