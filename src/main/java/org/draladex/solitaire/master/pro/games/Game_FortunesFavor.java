/*
 * Sets up a one-deck solitaire with twelve tableau piles, four foundations, a deal pile and a deck
 * pile, and places them on screen in fourteen layouts chosen by sol.numLayout. initGameVariables
 * fixes the rules and the slot indices: piles 0 to 11, foundations 12 to 15, deal pile 16 and deck
 * pile 17. getScaleCards picks a card scale that fits the layout's grid of cards and gaps.
 * initTableau derives the gap between cards and positions every pile through the calculate*Coords
 * helpers. On the first run, when sol.solInitialized is false, it also moves four chosen cards to
 * fixed deck slots, takes piles from the free pools and deals; later runs only reposition.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_FortunesFavor extends GameClass {

    /**
     * Tableau columns for each layout, indexed by sol.numLayout and used as the inner loop bound
     * in initTableau. Paired with jj, every entry multiplies to 12 (6x2, 4x3, 3x4, 2x6), so each
     * grid holds exactly nPiles. A numLayout outside 0..13 would throw on these lookups.
     */
    int[] ii = {6, 6, 6, 6, 6, 6, 4, 4, 4, 4, 3, 3, 2, 2};
    /**
     * Tableau rows for each layout, used as the outer loop bound, so piles are numbered row by
     * row.
     */
    int[] jj = {2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 6, 6};

    public Game_FortunesFavor(SolitaireClass sc) { super(sc);}

    @Override
    void initGameVariables(){

        // Layouts 0 to 7 are added as landscape and 8 to 13 as portrait, matching the fourteen
        // entries of ii, jj and posLabelCards.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9, 10, 11);
        layoutsPortrait.add(12, 13);
        // One row with one entry per layout, fourteen in all.
        posLabelCards = new int[][]{{2, 4, 2, 4, 3, 3, 3, 3, 2, 4, 3, 3, 3, 3}};

        nDecks = 1;

        // Slot indices must follow the order in which initTableau adds to sol.piles: tableau
        // 0..11, then foundations, deal and deck. Every later lookup uses these numbers.
        initPile = 0;
        nPiles = 12;
        rulesBeginInPiles.add(0, 11);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 21);
        needAdjustPiles = false;

        // Foundations start right after the twelve tableau slots and occupy 12 to 15.
        initFoundation = 12;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        returnFoundation = false;
        // 16 equals initFoundation + nFoundations, and the deck pile follows at 17. initTableau
        // also passes the literal 16 to the deal pile's configureMark.
        initDealPile = 16;
        nDealPiles = 1;

        initDeckPile = 17;
        needAdjustDealPiles = false;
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
        optAutoPlayRules = 2;

        finalGameRules = 1;

    }

    /**
     * Both axes are scaled from the unscaled card size wCSrc/hCSrc, and the smaller factor is kept
     * so the whole layout fits. Worked example for layout 0 with coefSpc 1, wS 1000, hS 600, wCSrc
     * 100 and hCSrc 150: spcX is 5 and spcY is 5.25. That gives scaleX = 1000/(700+35) ≈ 1.36 and
     * scaleY = 600/(450+21) ≈ 1.27, so 1.27 is used.
     */
    @Override
    public void getScaleCards() {
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc,
                spcY = coefSpc * coefSpcYPiles * sol.hCSrc, scaleX, scaleY;

        // Layouts 0 to 3 need seven card widths across: foundations in slots -3..0, an empty slot,
        // then deal and deck. They need three card heights down: the top row plus two pile rows.
        if (sol.numLayout <= 3) {
            scaleX = (sol.wS) / (7.f * sol.wCSrc + 7.f * spcX);
            scaleY = (sol.hS) / (3.f * sol.hCSrc + 4.f * spcY);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scaleX = (sol.wS) / (7.f * sol.wCSrc + 8.f * spcX);
            scaleY = (sol.hS) / (3.f * sol.hCSrc + 4.f * spcY);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // The foundation and deal/deck columns sit 2.75 card widths from the middle, so the
            // span is 6.5 widths. The four stacked foundations set the height at four cards.
            scaleX = (sol.wS) / (6.5f * sol.wCSrc + 8.f * spcX);
            scaleY = (sol.hS) / (4.f * sol.hCSrc + 4.f * spcY);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            scaleX = (sol.wS) / (4.f * sol.wCSrc + 4.f * spcX);
            scaleY = (sol.hS) / (5.f * sol.hCSrc + 9.f * spcY);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            scaleX = (sol.wS) / (4.f * sol.wCSrc + 5.f * spcX);
            scaleY = (sol.hS) / (5.f * sol.hCSrc + 7.f * spcY);
        } else {
            // Final branch, reached by layouts 12 and 13: two pile columns between a foundation
            // column and a deal/deck column make four widths, and six pile rows make six heights.
            scaleX = (sol.wS) / (4.f * sol.wCSrc + 8.f * spcX);
            scaleY = (sol.hS) / (6.f * sol.hCSrc + 6.f * spcY);
        }

        setScaleCards(Math.min(scaleX, scaleY));

    }

    /**
     * Rebuilds positions on every call, and on the first call also creates and fills the piles.
     * Pile positions depend on spcXPiles, so the gap is computed before any calculate*Coords call.
     */
    @Override
    public void initTableau() {

        if (sol.numLayout <= 3) {
            // Each gap is the free space divided among the layout's gaps, capped at a fraction of
            // the card size that grows with coefSpc. Same grid counts as getScaleCards, but using
            // the scaled wC/hC.
            spcXPiles = Math.min(((sol.wS) - 7.f * sol.wC) / 7.f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min(((sol.hS) - 3.f * sol.hC) / 4.f, (0.07f + coefSpc * 0.035f) * sol.hC);

        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS - 7.f * sol.wC) / 8.f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min(((sol.hS) - 3.f * sol.hC) / 4.f, (0.07f + coefSpc * 0.035f) * sol.hC);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            spcXPiles = Math.min((sol.wS - 6.5f * sol.wC) / 8.f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min(((sol.hS) - 4.f * sol.hC) / 4.f, (0.07f + coefSpc * 0.035f) * sol.hC);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            spcXPiles = Math.min((sol.wS - 4.f * sol.wC) / 4.f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min(((sol.hS) - 5.f * sol.hC) / 9.f, (0.07f + coefSpc * 0.035f) * sol.hC);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            spcXPiles = Math.min((sol.wS - 4.f * sol.wC) / 5.f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min(((sol.hS) - 5.f * sol.hC) / 7.f, (0.07f + coefSpc * 0.035f) * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 4.f * sol.wC) / 8.f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min(((sol.hS) - 6.f * sol.hC) / 6.f, (0.07f + coefSpc * 0.035f) * sol.hC);
        }

        // Both gaps are forced to the smaller one. Example for layout 0 with coefSpc 1, wS 1000,
        // hS 600, wC 127.4 and hC 191.1: x gives min(15.46, 19.1) = 15.46 and y gives min(6.68,
        // 20.07) = 6.68, so both become 6.68.
        spcXPiles = spcYPiles = Math.min(spcXPiles, spcYPiles);

        if(!sol.solInitialized) {
            // Move the first card of each suit to deck positions 39..36
            for (int i = 0; i < 4; i++) {
                for (int j = 0, size = sol.deck.size; j < size; j++)
                    if (sol.deck.get(j).orderInDeck == i * 13 + 1) {
                        // Cards with orderInDeck 1, 14, 27 and 40 go to indices 39, 38, 37 and 36.
                        // A slot filled earlier is never disturbed, because its card matches none
                        // of the later values, and break stops at the first match. The deck must
                        // hold at least 40 cards.
                        sol.deck.swap(39 - i, j);
                        break;
                    }
            }
        }

        // cnt is pre-incremented, so the first pile is 0 and each pile index equals row * ii +
        // col.
        int cnt = -1;

        for (int i = 0; i < jj[sol.numLayout]; i++) {
            for (int j = 0; j < ii[sol.numLayout]; j++) {

                cnt++;

                if(!sol.solInitialized) {
                    // Adds land at positions that must equal cnt, because the next line fetches
                    // the pile by cnt.
                    sol.piles.add(sol.freePiles.pop());
                    sol.dealCardFromDeck(sol.piles.get(cnt), true);
                }
                // calculatePileCoords gets the column first and the row second, the reverse of the
                // loop variables' order.
                sol.piles.get(cnt).configure(calculatePileCoords(j, i), cnt);
                sol.piles.get(cnt).configureMark(sol.piles.get(cnt).begin);
            }
        }

        // i is both the index in sol.piles and the foundation number passed to
        // calculateFoundationCoords, which subtracts initFoundation.
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {

            if(!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateFoundationCoords( i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }


        // Added only after the 16 tableau and foundation slots, so it lands at index 16 as
        // initDealPile expects.
        if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());

        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The bound is read once, before the loop, so the loop calls dealCardFromDeck exactly
            // as many times as sol.deck.size held at that moment.
            for (int i = 0, size = sol.deck.size; i < size; i++)
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }

        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // Runs last, after every pile, including the deck pile, has its coordinates.
        sol.setPosAllCards();
    }

    /**
     * Positions are offsets from the middle of the play area, oX + wS/2 and oY + hS/2. Each column
     * adds wC + spcXPiles, and each row lowers y by hC + spcYPiles, so row 0 has the largest y.
     * The returned prov is overwritten by the next call and must be used at once.
     */
    protected Vector2 calculatePileCoords(int col, int row) {

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // For layouts 0 and 1, six columns sit at -2.5..+2.5 steps of wC + spcXPiles, centred,
            // with row 0 just below the middle line.
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles + col * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - 0.5f * spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // Same columns, but the rows are shifted up, because layouts 2 and 3 put the
            // foundation row below.
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles + col * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + 1.5f*spcYPiles - row * (sol.hC + spcYPiles));
        }else if (sol.numLayout == 4) {
            // Layouts 4 and 5 mirror each other: 4 shifts the six columns left, leaving room at
            // right for deal and deck, and 5 shifts them right.
            return prov.set(sol.oX + sol.wS * 0.5f - 3.f * sol.wC - 3.5f * spcXPiles + col * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - 0.5f * spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.f * sol.wC - 1.5f * spcXPiles + col * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - 0.5f * spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout >= 6 && sol.numLayout <= 9) {
            // For layouts 6 to 9, four columns are centred at -1.5..+1.5 steps, with three rows
            // starting one card height plus a gap above the middle.
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + col * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2.f * spcXPiles + col * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC - row * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC + col * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC - row * (sol.hC + spcYPiles));
        } else {
            // Layouts 12 and 13 have two centred columns. Six rows run from +2.5 to -2.5 steps, so
            // the grid is vertically centred.
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 0.5f * spcXPiles + col * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + 2.5f * sol.hC + 2.5f * spcYPiles - row * (sol.hC + spcYPiles));
        }
    }

    /**
     * num is a pile index from 12 to 15, and num - initFoundation gives the 0..3 step along the
     * row or column.
     */
    protected Vector2 calculateFoundationCoords(int num) {
        if (sol.numLayout == 0) {
            // Layout 0 places foundations at slots -3..0 in the top row. Layout 1 mirrors this
            // with slots 0..+3.
            return prov.set(sol.oX + sol.wS * 0.5f - 3.f * sol.wC - 3.f * spcXPiles + (num - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + 1.5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f + (num - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + 1.5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            // Layouts 2 and 3 repeat 0 and 1 with the row below the middle.
            return prov.set(sol.oX + sol.wS * 0.5f - 3.f * sol.wC - 3.f * spcXPiles + (num - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f + (num - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.f * sol.wC - 2.5f * spcXPiles + (num - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + 1.5f * spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - 0.5f * spcXPiles + (num - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + 1.5f * spcYPiles);
        } else if (sol.numLayout == 6) {
            // Layouts 6 and 7 stack the foundations in a column, left for 6 and right for 7, going
            // down from 1.5 card heights above the middle.
            return prov.set(sol.oX + sol.wS * 0.5f - 2.75f * sol.wC - 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (num - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.75f * sol.wC + 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (num - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            // Layouts 8 and 9 put the foundation row above the piles. Its 4 gaps of y offset match
            // the 9 gaps counted in getScaleCards.
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (num - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + 2.f * sol.hC + 4.f * spcYPiles);
        }else if (sol.numLayout == 10 || sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (num - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + 2.f * sol.hC + 3.f * spcYPiles);
        }else if (sol.numLayout == 12) {
            // Layouts 12 and 13 use a foundation column beside the two pile columns, on the left
            // for 12 and on the right for 13.
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (num - initFoundation) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (num - initFoundation) * (sol.hC + spcYPiles));

        }
    }

    /**
     * The deal pile sits beside or below the deck pile, and each layout pair mirrors the other. In
     * layout 0 it takes slot +2 next to the deck at +3, leaving slot +1 empty between it and the
     * last foundation.
     */
    protected Vector2 calculateDealCoords(){
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.f * sol.wC + 2.f * spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC + 1.5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.f * sol.wC - 2.f * spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC + 1.5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.f * sol.wC + 2.f * spcXPiles, sol.oY + sol.hS * 0.5f - sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.f * sol.wC - 2.f * spcXPiles, sol.oY + sol.hS * 0.5f - sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            // In layouts 4 and 5, deal and deck share one x, with the deal pile below the middle
            // line and the deck above it.
            return prov.set(sol.oX + sol.wS * 0.5f + 3.f * sol.wC + 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.f * sol.wC - 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.75f * sol.wC + 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.75f * sol.wC - 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 8) {
            // In layouts 8 and 9, deal and deck share the bottom row and swap sides between the
            // two layouts.
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 1.5f * spcXPiles, sol.oY + sol.hS * 0.5f - 2.f * sol.hC - 4.f * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 1.5f * spcXPiles, sol.oY + sol.hS * 0.5f - 2.f * sol.hC - 4.f * spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2.f * spcXPiles, sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2.f * spcXPiles, sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f);
        }
    }

    /**
     * The deck pile sits on the same side as the deal pile in every layout, one slot further out
     * or one card height higher.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3 * spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC + 1.5f*spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC + 1.5f*spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3 * spcXPiles, sol.oY + sol.hS * 0.5f - sol.hC - 1.5f*spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles, sol.oY + sol.hS * 0.5f - sol.hC - 1.5f*spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3.f * sol.wC + 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f + 0.5f * sol.hC);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.f * sol.wC - 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f + 0.5f * sol.hC);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.75f * sol.wC + 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f +  0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.75f * sol.wC - 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f +  0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 1.5f * spcXPiles, sol.oY + sol.hS * 0.5f - 2.f * sol.hC - 4.f * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 1.5f * spcXPiles, sol.oY + sol.hS * 0.5f - 2.f * sol.hC - 4.f * spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2.f * spcXPiles, sol.oY + sol.hS * 0.5f + 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2.f * spcXPiles, sol.oY + sol.hS * 0.5f + 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 12) {
            // In layouts 12 and 13, the deck sits one card height plus a gap above the deal pile,
            // which is centred on the middle line.
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles);
        }
        else {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f  + sol.hC + spcYPiles);
        }

    }

    @Override
    public void setInstructions(){

        instr_obj = new String[]{gI("obj_mv_01")};

        // The counts 4, 4 and 12 match nFoundations and nPiles.
        instr_lyt = new String[]{gI("lyt_fndtn_05", 4, 4), gI("lyt_pl_01", 12), gI("lyt_stck_01"), gI("lyt_dscrd_01")};

            // Ragged array of four groups with 4, 4, 3 and 2 entries, each group starting with a
            // title key.
            instr_rls = new String[][]{{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_02")},
                    {gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_ply_03"), gI("rls_pl_empty_06")},
                    {gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_01")},
                    {gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03")}};

    }

}
