/*
 * Sets up the Four Winds table on top of GameClass: initGameVariables fixes pile counts, index
 * ranges and rule codes, getScaleCards picks a card scale that fits the current layout, and
 * initTableau builds the table from them. On first setup initTableau moves four chosen cards to
 * deck indices 32 to 35, deals one card each to 16 piles and then 4 foundations, appends a deal
 * pile without dealing to it, and gives every remaining deck card to the deck pile. When
 * sol.solInitialized is already set it skips the adding and dealing and only reconfigures
 * positions and marks. The calculate*Coords methods place every pile for ten layout numbers as a
 * cross of four arms, each arm one foundation with four piles, and all of them return the shared
 * prov vector. setInstructions fills the help text from string keys.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Declares no fields of its own: every value it sets or reads, such as the pile index ranges, the
 * spacing and the prov vector, is inherited from GameClass or reached through sol.
 */
public class Game_FourWinds extends GameClass {

    /**
     * Passes the SolitaireClass straight to GameClass; all game setup happens in the overridden
     * methods below, not here.
     */
    public Game_FourWinds(SolitaireClass sc) {
        super(sc);
    }

    /**
     * Fixes the index plan that initTableau and the coordinate methods depend on: piles 0 to 15
     * (initPile 0, nPiles 16), foundations 16 to 19, the deal pile at 20 and the deck pile at 21.
     * Each start equals the previous start plus its count, for example 16 + 4 = 20, so changing a
     * count means shifting every later start to keep the ranges from overlapping. The numeric rule
     * codes handed to the rules lists are read elsewhere and are kept exactly as given.
     */
    @Override
    void initGameVariables() {

        // Four layout numbers for landscape; 2 and 3 also appear in the portrait list, which is
        // why their scale and coordinates also test screenIsLandscape.
        layoutsLandscape.add(0, 1, 2, 3);
        // Portrait gets two groups of four numbers; together with landscape they cover 0 to 9, the
        // same range the coordinate methods branch on.
        layoutsPortrait.add(4, 5, 2, 3);
        layoutsPortrait.add(6, 7, 8, 9);

        // A single row of ten values, as many as the layout numbers 0 to 9 used above.
        posLabelCards = new int[][]{{3, 3, 0, 0, 2, 4, 3, 3, 0, 0}};

        nDecks = 1;
        initPile = 0;
        // Sixteen piles, grouped four per arm of the cross drawn by calculatePileCoords;
        // initFoundation below starts right after them at 0 + 16.
        nPiles = 16;
        rulesBeginInPiles.add(0, 101);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        needAdjustPiles = false;
        // Foundations take indices 16 to 19, one per arm; calculateFoundationCoords tells them
        // apart only by their offset from this start.
        initFoundation = 16;
        nFoundations = 4;
        returnFoundation = false;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        // initTableau appends piles to sol.piles in the order piles, foundations, deal pile, deck
        // pile, so sol.piles.get(initDealPile) and sol.piles.get(initDeckPile) only find the right
        // pile while 20 and 21 follow that order.
        initDealPile = 20;
        nDealPiles = 1;
        needAdjustDealPiles = false;
        initDeckPile = 21;
        nDeckPiles = 1;
        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = 1;
        nVisibleRestCards = 1;
        // One redeal allowed; initTableau configures the redeal mark on the deck pile only while
        // sol.nReDeals is below this.
        maxReDeals = 1;
        // Copied from initDealPile, so this line has to stay after initDealPile is assigned or it
        // would pick up the field's earlier value.
        pileToCollectCards = initDealPile;
        // Gap sizes as fractions of card width and height; getScaleCards multiplies them by the
        // source card size, initTableau by the scaled size.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        doubleTapRules = 1;
        optAutoPlayRules = 2;
        finalGameRules = 1;
        noReduceHintsInPiles = true;

        reorderHintsMethods.add(1, 22);

    }// End initGameVariables.

    /**
     * Picks the largest scale at which the layout fits both ways: screen width over the layout's
     * total width, screen height over its total height, and the smaller ratio goes to
     * setScaleCards. Each total is a number of source card sizes plus a number of gaps, both
     * chosen by sol.numLayout. With coefSpc 1, wCSrc 100 and layout 0 the gap is 5 and the width
     * 925 + 50 = 975, so a 1950 wide screen gives 2.0; with hCSrc 140 the height is 630 + 19.6 =
     * 649.6, and 1300 / 649.6 is about 2.001, so the width's 2.0 wins.
     */
    @Override
    public void getScaleCards(){

        // Gaps here come from the source card size wCSrc and hCSrc, unlike initTableau, which
        // builds them from the scaled wC and hC.
        float spXPiles, spYPiles;
        spXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        spYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        // Width units per layout are 9.25 for 0 and 1, 7.0 or 6.5 for 2 and 3 depending on
        // screenIsLandscape, 6.5 for 4 and 5, 7.2 for 6 and 7 and 8.7 for any other number; height
        // units run 4.5, 5.2, 5.6, 8.3 and 7.3 in the same order, and each pairs with its own gap
        // count (10, 6, 6, 7, 8 across, 4, 5, 6, 8, 7 down).
        setScaleCards(Math.min(
                sol.wS / ((sol.numLayout == 0 || sol.numLayout == 1 ? sol.wCSrc * 9.25f : sol.numLayout == 2 || sol.numLayout == 3 ?
                        sol.game.actScr.screenIsLandscape ? sol.wCSrc * 7.0f : sol.wCSrc * 6.5f : sol.numLayout == 4 || sol.numLayout == 5 ? sol.wCSrc * 6.5f :
                        sol.numLayout == 6 || sol.numLayout == 7 ? sol.wCSrc * 7.2f : sol.wCSrc * 8.7f) +
                                spXPiles * (sol.numLayout == 0 || sol.numLayout == 1 ? 10.0f : sol.numLayout == 2 || sol.numLayout == 3 ? 6.0f :
                                        sol.numLayout == 4 || sol.numLayout == 5 ? 6.0f : sol.numLayout == 6 || sol.numLayout == 7 ? 7.0f : 8.0f)),
                sol.hS / (
                        (sol.numLayout == 0 || sol.numLayout == 1 ? sol.hCSrc * 4.5f : sol.numLayout == 2 || sol.numLayout == 3 ? sol.hCSrc * 5.2f :
                                sol.numLayout == 4 || sol.numLayout == 5 ? sol.hCSrc * 5.6f : sol.numLayout == 6 || sol.numLayout == 7 ? sol.hCSrc * 8.3f :
                                        sol.hCSrc * 7.3f) +
                                spYPiles * (sol.numLayout == 0 || sol.numLayout == 1 ? 4.0f : sol.numLayout == 2 || sol.numLayout == 3 ? 5.0f :
                                        sol.numLayout == 4 || sol.numLayout == 5 ? 6.0f : sol.numLayout == 6 || sol.numLayout == 7 ? 8.0f : 7.0f))));
    }

    /**
     * Builds or rebuilds the table. On the first call (sol.solInitialized false) it takes pile
     * objects from the free pools, appends them to sol.piles in index order and deals; this relies
     * on sol.piles being empty at that point so that each appended pile lands at list index i. On
     * later calls the same pile objects keep their cards and are only reconfigured, so a layout or
     * size change just moves them.
     */
    @Override
    public void initTableau() {

        // Spacing uses the current scaled card size and has to be set before any calculate*Coords
        // call below, since all of them read spcXPiles and spcYPiles.
        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

        // переместить тузы на позиции 32–35 колоды
        if (!sol.solInitialized) {
            // For each ordinal i * 13 + 1 (1, 14, 27 and 40) the matching card is swapped into
            // index 35 - i: 1 goes to 35, 14 to 34, 27 to 33 and 40 to 32. These target indices
            // need sol.deck to hold at least 36 cards.
            for (int i = 0; i < 4; i++) {
                // Each pass reads the size again and scans from index 0; targets and ordinals
                // differ per pass, so a later swap does not move a card placed earlier unless the
                // deck holds repeated ordinals.
                int size = sol.deck.size;
                for (int j = 0; j < size; j++)
                    if (sol.deck.get(j).orderInDeck == i * 13 + 1) {
                        sol.deck.swap(35 - i, j);
                        // Stops at the first match, so only one card per ordinal is moved; with no
                        // match the deck is left unchanged for that ordinal.
                        break;
                    }
            }
        }

        // Piles 0 to 15, in order; on first setup each comes from sol.freePiles and gets one card
        // dealt with the flag true, while the deck pile below is filled with false.
        for (int i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            // Runs on every call, so a new layout or card size moves the pile; configure gets the
            // prov vector from calculatePileCoords before the next coordinate call overwrites it.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            // The pile's mark is configured from the pile's own begin value.
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // инициализация фундамента
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            // Foundations 16 to 19 are appended only after all sixteen piles, keeping list index
            // equal to i, and on first setup each gets one card the same way as the piles, after
            // the piles have had theirs.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
        }

        // инициализация сброса
        if (!sol.solInitialized)
            sol.piles.add(sol.freeDeals.pop());
        // On first setup the deal pile was just appended at index 20 with no cards dealt to it; on
        // every call it gets label cards turned on and the mark 16.
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        // Appended last, at index 21. The deck size is read once before the loop, so it deals
        // exactly as many times as sol.deck held cards at that moment, even if dealing shrinks
        // sol.deck, each with the flag false.
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            int size = sol.deck.size;
            for (int i = 0; i < size; i++)
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }

        // Configured on every call like the other piles, whether or not it was just filled.
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // With maxReDeals 1 the mark is configured only before the first redeal;
        // needShuffleInRedeal chooses between 17 and 18.
        if (sol.nReDeals < maxReDeals)
            sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
        // Runs last so that card positions follow the pile coordinates just configured.
        sol.setPosAllCards();
    }

    /**
     * Maps pile index i to a position for sol.numLayout; Vector2.set returns the vector itself, so
     * every branch hands back the inherited prov object and the next coordinate call overwrites
     * it. Positions are offsets from the screen middle (oX + wS/2, oY + hS/2) counted in card
     * widths and heights plus gaps. Indices come in pairs, and i - initPile minus the pair's start
     * gives 0 or 1: 0 to 3 form the top arm, 4 to 7 the left, 8 to 11 the right and 12 to 15 the
     * bottom. Any layout number other than 0 to 7 takes the last branch, written for 8 and 9.
     */
    protected Vector2 calculatePileCoords(int i){

        // In layout 0, ignoring gaps, piles 0 and 1 sit at x -2.225 and -0.025 widths on the row
        // +1.75 heights, 2 and 3 one row inward at -1.625 and -0.625, 4 and 5 at x -4.125 with y
        // +1.05 and -1.05, and 6 and 7 one column inward at -3.125; the right arm mirrors these
        // around x -1.125 and the bottom arm uses negative y. Layout 1 adds wC*2.25 +
        // spcXPiles*2.5 to every x. Layouts 2 to 9 centre the cross on x 0; from 6 on, each pair
        // sits next to each other one card step apart.
        return  sol.numLayout == 0 || sol.numLayout == 1 ?
                (i < initPile + 2 ?
                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.225f - spcXPiles * 2.5f +
                                        (i - initPile) * (sol.wC * 2.2f + spcXPiles * 2) + (sol.numLayout == 1 ?
                                                sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                sol.oY + sol.hS * 0.5f + sol.hC * 1.75f + spcYPiles * 1.5f) :
                        i < initPile + 4 ?
                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.625f - spcXPiles * 2 +
                                                (i - initPile - 2) * (sol.wC + spcXPiles) + (sol.numLayout == 1 ?
                                                        sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                        sol.oY + sol.hS * 0.5f + sol.hC * 0.75f + spcYPiles * 0.5f) :
                                i < initPile + 6 ?
                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.125f - spcXPiles * 4.5f +
                                                        (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                                sol.oY + sol.hS * 0.5f + sol.hC * 1.05f + spcYPiles -
                                                        (i - initPile - 4) * (sol.hC * 2.1f + spcYPiles * 2)) :
                                        i < initPile + 8 ?
                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.125f - spcXPiles * 3.5f +
                                                                (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                                        sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                (i - initPile - 6) * (sol.hC + spcYPiles)) :
                                                i < initPile + 10 ?
                                                        prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.875f + spcXPiles * 1.5f  +
                                                                        (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                                                sol.oY + sol.hS * 0.5f + sol.hC * 1.05f + spcYPiles -
                                                                        (i - initPile - 8) * (sol.hC * 2.1f + spcYPiles * 2)) :
                                                        i < initPile + 12 ?
                                                                prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.875f + spcXPiles * 0.5f  +
                                                                                (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                                                        sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                                (i - initPile - 10) * (sol.hC + spcYPiles)) :
                                                                i < initPile + 14 ?
                                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.225f - spcXPiles * 2.5f +
                                                                                        (i - initPile - 12) * (sol.wC * 2.2f + spcXPiles * 2) +
                                                                                        (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                                                                sol.oY + sol.hS * 0.5f - sol.hC * 1.75f - spcYPiles * 1.5f) :
                                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.625f - spcXPiles * 2 +
                                                                                        (i - initPile - 14) * (sol.wC + spcXPiles) +
                                                                                        (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                                                                sol.oY + sol.hS * 0.5f - sol.hC * 0.75f - spcYPiles * 0.5f)) :
                sol.numLayout == 2 || sol.numLayout == 3 ?
                        (i < initPile + 2 ?
                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.1f - spcXPiles +
                                                (i - initPile) * (sol.wC * 2.2f + spcXPiles * 2),
                                        sol.oY + sol.hS * 0.5f + sol.hC * 2.1f + spcYPiles * 2) :
                                i < initPile + 4 ?
                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                        (i - initPile - 2) * (sol.wC + spcXPiles),
                                                sol.oY + sol.hS * 0.5f + sol.hC * 1.1f + spcYPiles) :
                                        i < initPile + 6 ?
                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 2.5f +
                                                                (sol.game.actScr.screenIsLandscape ? 0 : sol.wC * 0.25f),
                                                        sol.oY + sol.hS * 0.5f + sol.hC * 1.05f + spcYPiles -
                                                                (i - initPile - 4) * (sol.hC * 2.1f + spcYPiles * 2)) :
                                                i < initPile + 8 ?
                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 1.5f +
                                                                        (sol.game.actScr.screenIsLandscape ? 0 : sol.wC * 0.25f),
                                                                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                        (i - initPile - 6) * (sol.hC + spcYPiles)) :
                                                        i < initPile + 10 ?
                                                                prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.0f + spcXPiles * 2.5f  -
                                                                                (sol.game.actScr.screenIsLandscape ? 0 : sol.wC * 0.25f),
                                                                        sol.oY + sol.hS * 0.5f + sol.hC * 1.05f + spcYPiles -
                                                                                (i - initPile - 8) * (sol.hC * 2.1f + spcYPiles * 2)) :
                                                                i < initPile + 12 ?
                                                                        prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.0f + spcXPiles * 1.5f  -
                                                                                        (sol.game.actScr.screenIsLandscape ? 0 : sol.wC * 0.25f),
                                                                                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                                        (i - initPile - 10) * (sol.hC + spcYPiles)) :
                                                                        i < initPile + 14 ?
                                                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.1f - spcXPiles +
                                                                                                (i - initPile - 12) * (sol.wC * 2.2f + spcXPiles * 2),
                                                                                        sol.oY + sol.hS * 0.5f - sol.hC * 2.1f - spcYPiles * 2) :
                                                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                                                                (i - initPile - 14) * (sol.wC + spcXPiles),
                                                                                        sol.oY + sol.hS * 0.5f - sol.hC * 1.1f - spcYPiles)) :
                        sol.numLayout == 4 || sol.numLayout == 5 ?
                                (i < initPile + 2 ?
                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.1f - spcXPiles +
                                                        (i - initPile) * (sol.wC * 2.2f + spcXPiles * 2),
                                                sol.oY + sol.hS * 0.5f + sol.hC * 1.2f + spcYPiles * 0.5f) :
                                        i < initPile + 4 ?
                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                                (i - initPile - 2) * (sol.wC + spcXPiles),
                                                        sol.oY + sol.hS * 0.5f + sol.hC * 0.2f - spcYPiles * 0.5f) :
                                                i < initPile + 6 ?
                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 2.5f,
                                                                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f -
                                                                        (i - initPile - 4) * (sol.hC * 2.1f + spcYPiles * 2)) :
                                                        i < initPile + 8 ?
                                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.75f - spcXPiles * 1.5f,
                                                                        sol.oY + sol.hS * 0.5f - sol.hC * 0.05f - spcYPiles * 0.5f -
                                                                                (i - initPile - 6) * (sol.hC + spcYPiles)) :
                                                                i < initPile + 10 ?
                                                                        prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.75f + spcXPiles * 2.5f,
                                                                                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f -
                                                                                        (i - initPile - 8) * (sol.hC * 2.1f + spcYPiles * 2)) :
                                                                        i < initPile + 12 ?
                                                                                prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.75f + spcXPiles * 1.5f,
                                                                                        sol.oY + sol.hS * 0.5f - sol.hC * 0.05f - spcYPiles * 0.5f -
                                                                                                (i - initPile - 10) * (sol.hC + spcYPiles)) :
                                                                                i < initPile + 14 ?
                                                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.1f - spcXPiles +
                                                                                                        (i - initPile - 12) * (sol.wC * 2.2f + spcXPiles * 2),
                                                                                                sol.oY + sol.hS * 0.5f - sol.hC * 2.3f - spcYPiles * 2.5f) :
                                                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                                                                        (i - initPile - 14) * (sol.wC + spcXPiles),
                                                                                                sol.oY + sol.hS * 0.5f - sol.hC * 1.3f - spcYPiles * 1.5f)) :

                                sol.numLayout == 6 || sol.numLayout == 7 ?
                                // 6 или 7
                                (i < initPile + 2 ?
                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                        (i - initPile) * (sol.wC + spcXPiles),
                                                        sol.oY + sol.hS * 0.5f + sol.hC * 2.6f + spcYPiles * 2.5f) :
                                        i < initPile + 4 ?
                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                                (i - initPile - 2) * (sol.wC + spcXPiles),
                                                        sol.oY + sol.hS * 0.5f + sol.hC * 1.6f + spcYPiles * 1.5f) :
                                                i < initPile + 6 ?
                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 2,
                                                                        sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                                (i - initPile - 4) * (sol.hC + spcYPiles)) :
                                                        i < initPile + 8 ?
                                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles,
                                                                        sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                                (i - initPile - 6) * (sol.hC + spcYPiles)) :
                                                                i < initPile + 10 ?
                                                                        prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.0f + spcXPiles * 2,
                                                                                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                                        (i - initPile - 8) * (sol.hC + spcYPiles)) :
                                                                        i < initPile + 12 ?
                                                                                prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles,
                                                                                        sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                                                (i - initPile - 10) * (sol.hC + spcYPiles)) :
                                                                                i < initPile + 14 ?
                                                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                                                                        (i - initPile - 12) * (sol.wC + spcXPiles),
                                                                                                sol.oY + sol.hS * 0.5f - sol.hC * 2.6f - spcYPiles * 2.5f) :
                                                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                                                                        (i - initPile - 14) * (sol.wC + spcXPiles),
                                                                                                sol.oY + sol.hS * 0.5f - sol.hC * 1.6f - spcYPiles * 1.5f)) :

                                // 8 или 9
                                (i < initPile + 2 ?
                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                        (i - initPile) * (sol.wC + spcXPiles),
                                                sol.oY + sol.hS * 0.5f + sol.hC * 2.1f + spcYPiles * 2) :
                                        i < initPile + 4 ?
                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                                (i - initPile - 2) * (sol.wC + spcXPiles),
                                                        sol.oY + sol.hS * 0.5f + sol.hC * 1.1f + spcYPiles) :
                                                i < initPile + 6 ?
                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 2.5f +
                                                                        (sol.game.actScr.screenIsLandscape ? 0 : sol.wC * 0.25f),
                                                                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                        (i - initPile - 4) * (sol.hC + spcYPiles)) :
                                                        i < initPile + 8 ?
                                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 1.5f +
                                                                                (sol.game.actScr.screenIsLandscape ? 0 : sol.wC * 0.25f),
                                                                        sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                                (i - initPile - 6) * (sol.hC + spcYPiles)) :
                                                                i < initPile + 10 ?
                                                                        prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.0f + spcXPiles * 2.5f -
                                                                                        (sol.game.actScr.screenIsLandscape ? 0 : sol.wC * 0.25f),
                                                                                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                                        (i - initPile - 8) * (sol.hC + spcYPiles)) :
                                                                        i < initPile + 12 ?
                                                                                prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.0f + spcXPiles * 1.5f -
                                                                                                (sol.game.actScr.screenIsLandscape ? 0 : sol.wC * 0.25f),
                                                                                        sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f -
                                                                                                (i - initPile - 10) * (sol.hC + spcYPiles)) :
                                                                                i < initPile + 14 ?
                                                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                                                                        (i - initPile - 12) * (sol.wC + spcXPiles),
                                                                                                sol.oY + sol.hS * 0.5f - sol.hC * 2.1f - spcYPiles * 2) :
                                                                                        prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
                                                                                                        (i - initPile - 14) * (sol.wC + spcXPiles),
                                                                                                sol.oY + sol.hS * 0.5f - sol.hC * 1.1f - spcYPiles));
    }

    /**
     * Places foundation i by its offset from initFoundation: 16 at the top, 17 left, 18 right and
     * 19 bottom. In layouts 0 to 5 each sits midway between its arm's outer pair, for example in
     * layout 0 foundation 17 at x -4.125 widths and y 0, between piles 4 and 5 at y +1.05 and
     * -1.05. In layouts 6 to 9 it sits beyond both pairs, such as 3.65 heights up in layout 6 and
     * 3.15 in layout 8. Like the piles, it returns the shared prov vector.
     */
    protected Vector2 calculateFoundationCoords(int i){

        // Any offset of 3 or more falls to the last branch of each layout, so only 16 to 19 get
        // distinct spots; layout 1 again shifts every x by wC*2.25 + spcXPiles*2.5.
        return  sol.numLayout == 0 || sol.numLayout == 1 ?
                (i < initFoundation + 1 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.125f - spcXPiles * 1.5f +
                        (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.75f + spcYPiles * 1.5f) :
                        i < initFoundation + 2 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.125f - spcXPiles * 4.5f +
                                        (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                sol.oY + sol.hS * 0.5f) :
                                i < initFoundation + 3 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.875f + spcXPiles * 1.5f +
                                                (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                        sol.oY + sol.hS * 0.5f) :
                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.125f - spcXPiles * 1.5f +
                                                (sol.numLayout == 1 ? sol.wC * 2.25f + spcXPiles * 2.5f : 0),
                                        sol.oY + sol.hS * 0.5f - sol.hC * 1.75f - spcYPiles * 1.5f)) :
                sol.numLayout == 2 || sol.numLayout == 3 ?
                        (i < initFoundation + 1 ? prov.set(sol.oX + sol.wS * 0.5f,
                                sol.oY + sol.hS * 0.5f + sol.hC * 2.1f + spcYPiles * 2) :
                                i < initFoundation + 2 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 2.5f +
                                                (!sol.game.actScr.screenIsLandscape ? sol.wC * 0.25f : 0),
                                        sol.oY + sol.hS * 0.5f) :
                                        i < initFoundation + 3 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.0f + spcXPiles * 2.5f  -
                                                        (!sol.game.actScr.screenIsLandscape ? sol.wC * 0.25f : 0),
                                                sol.oY + sol.hS * 0.5f) :
                                        prov.set(sol.oX + sol.wS * 0.5f,
                                                sol.oY + sol.hS * 0.5f - sol.hC * 2.1f - spcYPiles * 2)) :
                        sol.numLayout == 4 || sol.numLayout == 5 ?
                                (i < initFoundation + 1 ? prov.set(sol.oX + sol.wS * 0.5f,
                                        sol.oY + sol.hS * 0.5f + sol.hC * 1.2f + spcYPiles * 0.5f) :
                                        i < initFoundation + 2 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 2.5f,
                                                sol.oY + sol.hS * 0.5f - sol.hC * 0.55f - spcYPiles) :
                                                i < initFoundation + 3 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.75f + spcXPiles * 2.5f,
                                                        sol.oY + sol.hS * 0.5f - sol.hC * 0.55f - spcYPiles) :
                                                prov.set(sol.oX + sol.wS * 0.5f,
                                                        sol.oY + sol.hS * 0.5f - sol.hC * 2.3f - spcYPiles * 2.5f)) :

                                sol.numLayout == 6 || sol.numLayout == 7 ?
                                // версии 6 и 7
                                (i < initFoundation + 1 ? prov.set(sol.oX + sol.wS * 0.5f,
                                                sol.oY + sol.hS * 0.5f + sol.hC * 3.65f + spcYPiles * 3.5f) :
                                        i < initFoundation + 2 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.1f - spcXPiles * 3,
                                                        sol.oY + sol.hS * 0.5f) :
                                                i < initFoundation + 3 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.1f + spcXPiles * 3,
                                                                sol.oY + sol.hS * 0.5f) :
                                                        prov.set(sol.oX + sol.wS * 0.5f,
                                                                sol.oY + sol.hS * 0.5f - sol.hC * 3.65f - spcYPiles * 3.5f)) :

                                // версии 8 и 9
                                (i < initFoundation + 1 ? prov.set(sol.oX + sol.wS * 0.5f,
                                                sol.oY + sol.hS * 0.5f + sol.hC * 3.15f + spcYPiles * 3) :
                                        i < initFoundation + 2 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.85f - spcXPiles * 3.5f,
                                                        sol.oY + sol.hS * 0.5f) :
                                                i < initFoundation + 3 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.85f + spcXPiles * 3.5f,
                                                                sol.oY + sol.hS * 0.5f) :
                                                        prov.set(sol.oX + sol.wS * 0.5f,
                                                                sol.oY + sol.hS * 0.5f - sol.hC * 3.15f - spcYPiles * 3));
    }

    /**
     * Places the deal pile for each layout: in layout 0 at x +3.125 widths and y +1.25 heights, to
     * the right of the cross centred at -1.125. Each odd layout mirrors the x of the even one
     * before it, so 1 uses -3.125, 3 uses +0.5 against 2's -0.5, and so on. Layouts 2, 3, 8 and 9
     * put the pile in the very middle of the cross. Any number not tested, including 7, takes the
     * last branch.
     */
    protected Vector2 calculateDealCoords (){

        // Returns the shared prov vector, so the caller has to use the result before the next
        // coordinate call.
        return  sol.numLayout == 0 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.125f + spcXPiles * 3.5f,
                sol.oY + sol.hS * 0.5f + sol.hC * 1.25f + spcYPiles) :
                sol.numLayout == 1 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.125f - spcXPiles * 3.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.25f + spcYPiles) :

                        sol.numLayout == 2 || sol.numLayout == 8 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f,
                                sol.oY + sol.hS * 0.5f) :

                                sol.numLayout == 3 || sol.numLayout == 9 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 0.5f,
                                        sol.oY + sol.hS * 0.5f) :

                                        sol.numLayout == 4 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.2f + spcXPiles * 1.5f,
                                                sol.oY + sol.hS * 0.5f + sol.hC * 2.3f + spcYPiles * 2.5f) :

                                                sol.numLayout == 5 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.2f - spcXPiles * 1.5f,
                                                        sol.oY + sol.hS * 0.5f + sol.hC * 2.3f + spcYPiles * 2.5f) :

                                                        sol.numLayout == 6 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.8f + spcXPiles * 2,
                                                                sol.oY + sol.hS * 0.5f + sol.hC * 3.1f + spcYPiles * 2.5f) :
                                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.8f - spcXPiles * 2,
                                                                        sol.oY + sol.hS * 0.5f + sol.hC * 3.1f + spcYPiles * 2.5f);
    }

    /**
     * Places the deck pile one card step further out than the deal pile in layouts 0, 1 and 4 to 7
     * (4.125 against 3.125 widths in layout 0), and on the other side of the middle in 2, 3, 8 and
     * 9. The y always equals the deal pile's, so the two form one row. It shares the prov vector
     * and the fall to the last branch with calculateDealCoords.
     */
    protected Vector2 calculateDeckCoords (){

        return  sol.numLayout == 0 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.125f + spcXPiles * 4.5f,
                sol.oY + sol.hS * 0.5f + sol.hC * 1.25f + spcYPiles) :
                sol.numLayout == 1 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.125f - spcXPiles * 4.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.25f + spcYPiles) :

                        sol.numLayout == 2 || sol.numLayout == 8 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 0.5f,
                                sol.oY + sol.hS * 0.5f) :

                                sol.numLayout == 3 || sol.numLayout == 9 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f,
                                        sol.oY + sol.hS * 0.5f) :

                                        sol.numLayout == 4 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.25f + spcXPiles * 2.5f,
                                                sol.oY + sol.hS * 0.5f + sol.hC * 2.3f + spcYPiles * 2.5f) :

                                                sol.numLayout == 5 ? prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.25f - spcXPiles * 2.5f,
                                                        sol.oY + sol.hS * 0.5f + sol.hC * 2.3f + spcYPiles * 2.5f) :

                                                        sol.numLayout == 6 ? prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.85f + spcXPiles * 3,
                                                                sol.oY + sol.hS * 0.5f + sol.hC * 3.1f + spcYPiles * 2.5f) :
                                                                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.85f - spcXPiles * 3,
                                                                        sol.oY + sol.hS * 0.5f + sol.hC * 3.1f + spcYPiles * 2.5f);
    }

    /**
     * Fills the help text from string keys through gI: one objective line, four layout lines and
     * four rule groups. The numbers passed with the layout keys are literals (4, 4 and 16) and are
     * not read from nFoundations or nPiles, so a change to those counts needs a matching change
     * here.
     */
    @Override
    public void setInstructions(){

        instr_obj = new String[] {
                gI("obj_mv_01")
        };

        // Ordered foundation, pile, stock, discard, the same order as the rule groups below.
        instr_lyt = new String[] {
                gI("lyt_fndtn_05", 4, 4),
                gI("lyt_pl_103", 16),
                gI("lyt_stck_01"),
                gI("lyt_dscrd_01")
        };

        // A jagged array whose groups hold four, four, three and two keys, each group starting
        // with its title key; the trailing commas after the last entries are allowed in Java array
        // initializers.
        instr_rls = new String[][] {

                {       gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_01"),
                        gI("rls_fndtn_mv_01"),
                        gI("rls_fndtn_mv_02")
                },
                {       gI("rls_pl_title2"),
                        gI("rls_pl_ply_17"),
                        gI("rls_pl_bld_17"),
                        gI("rls_pl_empty_37")
                },
                {       gI("rls_stck_title1"),
                        gI("rls_stck_tap_01"),
                        gI("rls_stck_rdl_02"),
                },
                {       gI("rls_dscrd_title1"),
                        gI("rls_dscrd_mv_04"),
                }
        };
    }
}
