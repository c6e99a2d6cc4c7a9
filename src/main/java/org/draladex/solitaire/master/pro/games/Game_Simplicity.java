/*
 * Sets up a one-deck solitaire with twelve tableau piles, four foundations, one deal pile and one
 * deck pile, arranged in fourteen screen layouts selected by sol.numLayout. initGameVariables
 * fixes the pile index ranges and rule flags. getScaleCards picks a card scale so the current
 * layout's grid fits the screen. initTableau derives the gap between cards, fills the piles on
 * first setup only, and places every pile through the calculate methods, which read spcXPiles and
 * spcYPiles and return the shared prov vector. setInstructions builds the help text from string
 * keys.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Simplicity extends GameClass {
    /**
     * Tableau column count for each layout number, indexed by sol.numLayout, so it needs one entry
     * for each of the fourteen layouts. Columns times rows is 12 in every entry (6×2, 4×3, 3×4,
     * 2×6), which matches nPiles.
     */
    int[] pileColumns = {6, 6, 6, 6, 6, 6, 4, 4, 4, 4, 3, 3, 2, 2};
    /**
     * Row count for each layout. initTableau fills the rows top to bottom, with each row filled
     * left to right.
     */
    int[] pileRows =    {2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 6, 6};

    public Game_Simplicity(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {
        // Layouts 0 to 3 have the foundation, deal and deck piles in one row above or below the
        // tableau. Layouts 4 to 7 put the deal and deck piles in a side column. Each even/odd pair
        // is mostly a left/right mirror of itself.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5, 6, 7);

        // Portrait layouts 8 to 11 use a 4×3 or 3×4 tableau. Layouts 12 and 13 use two columns of
        // six, with the foundations stacked down one side.
        layoutsPortrait.add(8, 9, 10, 11);
        layoutsPortrait.add(12, 13);

        // Holds one value for each layout number, fourteen in all, in the same order as
        // pileColumns.
        posLabelCards = new int[][]{{2, 4, 2, 4, 3, 3, 3, 3, 2, 4, 3, 3, 3, 3}};

        nDecks = 1;

        // Index ranges in sol.piles: tableau 0–11, foundations 12–15, deal pile 16, deck pile 17.
        // initTableau adds piles in exactly this order, so these numbers and that order must
        // change together.
        initPile = 0;
        nPiles = 12;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 24);
        needAdjustPiles = false;

        initFoundation = 12;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        rulesInFoundations.add(1, 21);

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

        // These fractions of the source card size set the gap that getScaleCards budgets for.
        // initTableau uses the same 0.05 and 0.035 factors in its caps.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        doubleTapRules = 1;
        optAutoPlayRules = 1;
        finalGameRules = 1;
    }

    @Override
    public void getScaleCards() {
        float scX, scY;
        float spcX, spcY;

        // Example: with coefSpc 1 and a source card width of 100, spcX = 1 × 0.05 × 100 = 5.
        spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        spcY = coefSpc * coefSpcYPiles * sol.hCSrc;

        // Each branch counts how many card widths and gaps the layout spans. For layouts 0 to 3,
        // that is seven slots across (four foundations, deal, deck and the extra slot) and three
        // card heights down (two tableau rows plus the top row). With wCSrc 100 and spcX 5, the
        // width is 735, so a screen 1470 wide gives scX = 2.
        if (sol.numLayout <= 3) {
            scX = sol.wS / (sol.wCSrc * 7 + spcX * 7);
            scY = sol.hS / (sol.hCSrc * 3 + spcY * 4);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scX = sol.wS / (sol.wCSrc * 7 + spcX * 8);
            scY = sol.hS / (sol.hCSrc * 3 + spcY * 4);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // Layout 6 spans from a foundation column centred at -2.75 card widths to a deal
            // column at +2.75, plus half a card on each side, which is 6.5 card widths.
            scX = sol.wS / (sol.wCSrc * 6.5f + spcX * 8);
            scY = sol.hS / (sol.hCSrc * 4 + spcY * 4);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            scX = sol.wS / (sol.wCSrc * 4 + spcX * 4);
            scY = sol.hS / (sol.hCSrc * 5 + spcY * 9);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            scX = sol.wS / (sol.wCSrc * 4 + spcX * 5);
            scY = sol.hS / (sol.hCSrc * 5 + spcY * 7);
        } else {
            scX = sol.wS / (sol.wCSrc * 4 + spcX * 8);
            scY = sol.hS / (sol.hCSrc * 6 + spcY * 6);
        }

        // Taking the smaller scale makes the layout fit both the width and the height. The other
        // axis is left with spare room.
        setScaleCards(Math.min(scX, scY));
    }

    @Override
    public void initTableau() {
        int i, j, c;

        if (sol.numLayout <= 3) {
            // Each gap is the smaller of two values: the leftover screen space split among the gap
            // count, and a cap of (0.1 + 0.05·coefSpc) card widths. Example: wS 1000, wC 100,
            // coefSpc 1 gives min((1000 − 700)/7, 15) = 15.
            spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 3) / 4, (0.07f + coefSpc * 0.035f) * sol.hC);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS - sol.wC * 7) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 3) / 4, (0.07f + coefSpc * 0.035f) * sol.hC);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            spcXPiles = Math.min((sol.wS - sol.wC * 6.5f) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 4) / 4, (0.07f + coefSpc * 0.035f) * sol.hC);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            spcXPiles = Math.min((sol.wS - sol.wC * 4) / 4, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 5) / 9, (0.07f + coefSpc * 0.035f) * sol.hC);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            spcXPiles = Math.min((sol.wS - sol.wC * 4) / 5, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 5) / 7, (0.07f + coefSpc * 0.035f) * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - sol.wC * 4) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 6) / 6, (0.07f + coefSpc * 0.035f) * sol.hC);
        }

        // The smaller gap is used on both axes, so horizontal and vertical spacing are always
        // equal.
        spcXPiles = spcYPiles = Math.min(spcXPiles, spcYPiles);

        // Runs only on the first setup, before any card is dealt, so a relayout keeps the existing
        // cards and values. It reads the card at index 39, so the deck must hold at least 40 cards
        // at this point. nRecycleInPiles takes that card's number, and nRecycleInFoundations takes
        // that number minus one.
        if (!sol.solInitialized) {
            beginFoundations = sol.deck.get(39).number;
            nRecycleInPiles = beginFoundations;
            nRecycleInFoundations = beginFoundations - 1;
        }

        // c counts piles row by row, so pile index = row × columns + column. In layout 0, row 1,
        // column 1 is pile 7.
        c = -1;
        for (i = 0; i < pileRows[sol.numLayout]; i++) {
            for (j = 0; j < pileColumns[sol.numLayout]; j++) {
                c++;
                if (!sol.solInitialized) {
                    sol.piles.add(sol.freePiles.pop());
                    // On first setup each tableau pile is taken from freePiles and gets one
                    // face-up card.
                    sol.dealCardFromDeck(sol.piles.get(c), true);
                }
                // The arguments are column then row, the reverse of the loop order.
                sol.piles.get(c).configure(calculatePileCoords(j, i), c);
                sol.piles.get(c).configureMark(sol.piles.get(c).begin);
            }
        }

        // These get(i) calls work only because exactly twelve tableau piles were added above, so
        // foundation i lands at list index i.
        for (i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                // Only the first foundation, index 12, receives a dealt card. The other three
                // start empty.
                if (i == initFoundation) {
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // The deal pile becomes index 16 because it is added right after the four foundations.
        if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The count is taken once before the loop, so the number of deals is fixed at the deck
            // size at that moment. All of those cards go to the deck pile face down.
            int decksz = sol.deck.size;
            for (i = 0; i < decksz; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // Card positions are set only after every pile has its coordinates.
        sol.setPosAllCards();
    }

    /**
     * c is the column and r is the row. Y falls as r grows, so row 0 is the top row. Example,
     * layout 0 with oX 0, wS 1000, wC 100 and spacing 10: x = 500 − 250 − 25 + 110c, giving 225 to
     * 775, centred on 500. Each call overwrites and returns the same prov vector, so the caller
     * must use it before the next calculate call.
     */
    protected Vector2 calculatePileCoords(int c, int r) {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles + c * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - 0.5f * spcYPiles - r * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles + c * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f - r * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - spcXPiles * 3.5f + c * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - spcYPiles * 0.5f - r * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2 * sol.wC - spcXPiles * 1.5f + c * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - spcYPiles * 0.5f - r * (sol.hC + spcYPiles));
        } else if (sol.numLayout >= 6 && sol.numLayout <= 9) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + c * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - r * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2 * spcXPiles + c * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC - r * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC + c * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC - r * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 0.5f * spcXPiles + c * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - r * (sol.hC + spcYPiles));
        }
    }

    /**
     * p is the pile index, so p − initFoundation gives 0 to 3. Layouts 0 to 5 and 8 to 11 lay the
     * foundations in a row, and layouts 6, 7, 12 and 13 stack them in a column. Example, layout 0
     * with the values used above: x = 170 + 110k, giving 170, 280, 390 and 500.
     */
    protected Vector2 calculateFoundationCoords(int p) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles + (p - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f + (p - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles + (p - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 1.5f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f + (p - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 1.5f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2 * sol.wC - spcXPiles * 2.5f + (p - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles * 0.5f + (p - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 6) {
            // Layout 6 stacks the foundations down the left side, four card heights spaced around
            // the centre line. Layout 7 uses the mirrored x.
            return prov.set(sol.oX + sol.wS * 0.5f - 2.75f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (p - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.75f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (p - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (p - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 4);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (p - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 3);
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (p - initFoundation) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (p - initFoundation) * (sol.hC + spcYPiles));
        }
    }

    /**
     * In layout 0, deal x is 500 + 200 + 20 = 720, and the deck below is at 830. Together with the
     * foundations at 170 to 500, this gives seven evenly spaced slots centred on 500, which
     * matches the seven widths budgeted in getScaleCards. Odd layouts mirror the x of the even
     * layout before them.
     */
    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2 * sol.wC + 2 * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2 * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2 * sol.wC + 2 * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 1.5f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2 * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 1.5f);
        } else if (sol.numLayout == 4) {
            // In layouts 4 and 5 the deal pile sits half a card below the centre line, and the
            // deck pile sits half a card above it in the same side column.
            return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.75f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.75f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 8) {
            // Layouts 8 and 9 put the deal and deck piles side by side in a bottom row, swapping
            // sides between the two layouts.
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 1.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - 2 * sol.hC - 4 * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 1.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - 2 * sol.hC - 4 * spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2 * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 1.5f);
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2 * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 1.5f);
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f);
        }
    }

    /**
     * Each branch places the deck pile next to the deal pile from calculateDealCoords. In the row
     * layouts the deck sits one slot further out, and in the column layouts it sits one step
     * higher.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3 * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3 * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 1.5f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 1.5f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.75f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.75f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 1.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - 2 * sol.hC - 4 * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 1.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - 2 * sol.hC - 4 * spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2 * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2 * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles);
        }
    }

    @Override
    public void setInstructions() {
        // Each gI call resolves an instruction key. The extra numbers passed to the layout keys
        // are the foundation count (4) and tableau count (12), and they must stay equal to
        // nFoundations and nPiles.
        instr_obj = new String[] {gI("obj_mv_01")};
        instr_lyt = new String[] {gI("lyt_fndtn_09", 4), gI("lyt_pl_01", 12),
                                  gI("lyt_stck_01"), gI("lyt_dscrd_01")};
        // Four rule groups, each starting with its title key: foundations, tableau piles, then the
        // stock and discard groups.
        instr_rls = new String[][] {
                {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_02"),
                 gI("rls_fndtn_rnk_01"), gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_04"),
                 gI("rls_pl_rnk_01"), gI("rls_pl_ply_03"), gI("rls_pl_empty_01")},
                {gI("rls_stck_title1"), gI("rls_stck_tap_01"),
                 gI("rls_stck_rdl_01")},
                {gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03")}
        };
    }
}
