/*
 * Sets up a two-deck solitaire with eight piles, eight reserves, eight foundations and one deck
 * pile, and places them in any of twelve screen layouts. initGameVariables fixes the counts and
 * the index range each group takes in sol.piles. getScaleCards picks a card scale so the chosen
 * layout fits both the screen's width and height. initTableau then derives gaps and fan offsets
 * from the scaled card size, deals cards on first set-up, and positions every pile through the
 * per-layout coordinate methods. Each foundation's starting value comes from the first card dealt
 * to its matching reserve, and in each layout pair (0/1, 2/3 and so on) the deck pile sits on
 * opposite sides of the screen centre.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Interregnum
 */
public class Game_Interregnum extends GameClass {

    /**
     * Aspect-ratio extras set by getScaleCards; coefAR2 widens the vertical spacing of the
     * portrait layouts 6 and 7 in the scale, tableau and coordinate formulas, so getScaleCards
     * must run before those use it.
     */
    float coefAR1, coefAR2;

    /**
     * All set-up is left to GameClass and the overridden hooks below.
     */
    public Game_Interregnum(SolitaireClass sol) {
        super(sol);
    }

    /**
     * The init indices make the groups contiguous in sol.piles: piles 0-7, reserves 8-15,
     * foundations 16-23, deck pile 24. initTableau adds pile objects in exactly that order, so
     * these values and the add order must change together.
     */
    @Override
    void initGameVariables() {
        // Layouts
        layoutsLandscape.add(0, 1, 2, 3);
        // Layouts 0 to 5 are landscape and 6 to 11 portrait; the numbers match the sol.numLayout
        // branches in the methods below.
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(6, 7, 8, 9);
        layoutsPortrait.add(10, 11);
        // Decks
        nDecks = 2;
        // Piles
        initPile = 0;
        nPiles = 8;
        rulesCatchInPiles = 1;
        // Reserves
        initReserve = 8;
        nReserves = 8;
        rulesCatchInReserves = 0;
        // Foundations
        initFoundation = 16;
        nFoundations = 8;
        // Foundations start at a per-foundation value set in initTableau from the reserves, not at
        // a fixed rank.
        rulesBeginInFoundations.add(0);
        rulesInFoundations.add(1);
        returnFoundation = false;
        // Deck pile
        initDeckPile = 24;
        nDeckPiles = 1;
        // Play cards
        playCardsMethod = 2;
        playCardsParameter = 0;
        nPlayCards = 8;
        nVisiblePlayCards = 8;
        nVisibleRestCards = 0;
        maxReDeals = 0;
        // General settings
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        doubleTapRules = 1;
        // The numeric rule and hint-method codes are read by GameClass; their order in
        // reorderHintsMethods is kept as given.
        needAutoPlayRules.add(18);
        finalGameRules = 1;
        reorderHintsMethods.add(2, 25, 7, 6);
        reorderHintsMethods.add(21, 1, 13);

    }

    @Override
    public void getScaleCards() {

        // Extra vertical room on screens taller than 4:3
        coefAR1 = 0f;
        coefAR2 = 0f;
        // Only screens whose height-to-width ratio exceeds 4:3 get extra room. Example: wS 1000,
        // hS 2000 gives coefAR1 = min(1.5 - 1, 0.5) = 0.5 and coefAR2 = min(0.75 - 0.5, 0.25) =
        // 0.25; at exactly 4:3 both stay 0.
        if(sol.hS / sol.wS > 4f / 3f) {
            coefAR1 = Math.min(sol.hS * (3f / 4f) / sol.wS - 1f, 0.5f);
            coefAR2 = Math.min(sol.hS * (3f / 8f) / sol.wS - 0.5f, 0.25f);
        }
        // Gaps and fan offsets here are built from the unscaled card size, so each denominator
        // below is the layout's size at scale 1 and dividing the screen size by it gives the
        // largest usable scale.
        float spcXScale = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYScale = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountYScale = coefMountPileCardsY * sol.hCSrc;

        float horz;
        float vert;
        if(sol.numLayout == 0 || sol.numLayout == 1) {
            // Layouts 0/1: eight piles plus the deck side make 9.1 card widths and 10 gaps across;
            // vertically 2.35 card heights, five fan steps and two gaps.
            horz = sol.wS / (sol.wCSrc * 9.1f + spcXScale * 10f);
            vert = sol.hS / (sol.hCSrc * 2.35f + mountYScale * 5f + spcYScale * 2f);
        } else if(sol.numLayout == 2 || sol.numLayout == 3) {
            horz = sol.wS / (sol.wCSrc * 10.6f + spcXScale * 12f);
            vert = sol.hS / (sol.hCSrc * 5f + spcYScale * 5f);
        } else if(sol.numLayout == 4 || sol.numLayout == 5) {
            horz = sol.wS / (sol.wCSrc * 11.6f + spcXScale * 14f);
            vert = sol.hS / (sol.hCSrc * 4f + spcYScale * 4f);
        } else if(sol.numLayout == 6 || sol.numLayout == 7) {
            horz = sol.wS / (sol.wCSrc * 8f + spcXScale * 8f);
            vert = sol.hS / ((3.35f + 3f * coefAR2) * sol.hCSrc + mountYScale * 5f + spcYScale * 3f);
        } else if(sol.numLayout == 8 || sol.numLayout == 9) {
            horz = sol.wS / (sol.wCSrc * 6.6f + spcXScale * 8f);
            // Two candidate heights: a column of six cards and six gaps, or two rows of piles each
            // with one card and five fan steps; the larger one decides the vertical scale.
            vert = sol.hS / Math.max(sol.hCSrc * 6f + spcYScale * 6f, sol.hCSrc * 2f + mountYScale * 10f + spcYScale * 2f);
        } else {
            horz = sol.wS / (sol.wCSrc * 6.3f + spcXScale * 8f);
            vert = sol.hS / Math.max(sol.hCSrc * 8f + spcYScale * 8f, sol.hCSrc * 2f + mountYScale * 10f + spcYScale * 2f);
        }
        // Taking the smaller factor keeps the layout inside the screen in both directions.
        float scl = Math.min(horz, vert);
        setScaleCards(scl);

    }

    @Override
    public void initTableau() {

        if(sol.numLayout == 0 || sol.numLayout == 1) {
            // The gap is the width left after the cards, shared among the gaps, capped at (0.1 +
            // 0.05 * coefSpc) card widths. Example with wS 1000, wC 100, coefSpc 1: min((1000 -
            // 910) / 10, 15) = 9.
            spcXPiles = Math.min((sol.wS - 9.1f * sol.wC) / 10f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Fan offset is the height left after 2.35 card heights and two gaps, split over five
            // steps, capped by the deck-dependent maximum from Constants; this mirrors the
            // denominator in getScaleCards.
            mountPileCardsY = Math.min((sol.hS - 2.35f * sol.hC - 2f * spcYPiles) / 5f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if(sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - 10.6f * sol.wC) / 12f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 5f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if(sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS - 11.6f * sol.wC) / 14f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 5f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if(sol.numLayout == 6 || sol.numLayout == 7) {
            spcXPiles = Math.min((sol.wS - 8f * sol.wC) / 8f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (3f + 3f * coefAR2) * sol.hC - 3f * spcYPiles) / 5f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if(sol.numLayout == 8 || sol.numLayout == 9) {
            spcXPiles = Math.min((sol.wS - 6.6f * sol.wC) / 8f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Divided by ten because layouts 8 to 11 stack two rows of piles, each fanning five
            // steps.
            mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - 2f * spcYPiles) / 10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 6.3f * sol.wC) / 8f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - 2f * spcYPiles) / 10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        // The hidden-card offset is a fixed share of the scaled card height, the same in every
        // layout.
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        // On first set-up pile objects are taken from sol's free pools and appended, so the index
        // i used with piles.get matches the add order; later calls only reposition existing piles.
        for(int i = initPile; i < initPile + nPiles; i++) {
            if(!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());

                // One card is dealt to each pile, with the flag true, as for reserves; the deck
                // pile gets its cards with false.
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            // In layouts 8 to 11 the second row starts at mid-screen, so each pile gets half the
            // screen height less one card and one gap. Layout 7 gets the height left below the
            // piles' first card, down to half a gap above the bottom bar.
            if(sol.numLayout == 7) sol.piles.get(i).limitAdjust = sol.hS - (3.35f + 3f * coefAR2) * sol.hC - 3f * spcYPiles;
            else if(sol.numLayout >= 8 && sol.numLayout <= 11) sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
        }

        // Reserves are dealt before foundations are created because each foundation's start value
        // is read from a reserve's first card.
        for(int i = initReserve; i < initReserve + nReserves; i++) {
            if(!sol.solInitialized) {
                sol.piles.add(sol.freeReserves.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateReserveCoords(i), i);
        }

        // k runs 0 to 7 alongside i, pairing foundation initFoundation + k with reserve
        // initReserve + k.
        for(int i = initFoundation, k = 0; i < initFoundation + nFoundations; i++, k++) {
            if(!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            if(!sol.solInitialized) {
                // Start value is the reserve card's number modulo 13 plus one. Example: number 14
                // gives 14 % 13 + 1 = 2, and nRecycle becomes 1. Only done on first set-up so a
                // relayout keeps the values.
                sol.piles.get(i).begin = (sol.piles.get(k + initReserve).cards.first().number % 13 + 1);
                sol.piles.get(i).nRecycle = sol.piles.get(i).begin - 1;
            }
            sol.piles.get(i).configureMark(0);
        }
        // Every card left in sol.deck goes to the deck pile; l is read once before the loop, so
        // the count is fixed at the deck size when dealing starts.
        if(!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            for(int i = 0, l = sol.deck.size; i < l; i++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // Card positions are refreshed only after every pile has been configured with its new
        // coordinates.
        sol.setPosAllCards();
    }

    /**
     * Each call overwrites the shared prov vector and returns it. Piles step right by one card
     * width plus a gap from a layout-specific start measured from the screen centre; y is given
     * from the top of the screen.
     */
    protected Vector2 calculatePileCoords(int i) {
        if(sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4.05f * sol.wC - 4.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 1.85f * sol.hC - 1.5f * spcYPiles);

        } else if(sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.95f * sol.wC - 2.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 1.85f * sol.hC - 1.5f * spcYPiles);

        } else if(sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4.8f * sol.wC - 5.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.2f * sol.wC - 1.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f * sol.wS - 5.3f * sol.wC - 6.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5f * sol.wS - 1.7f * sol.wC - 0.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 6 || sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - (2.85f + 3f * coefAR2) * sol.hC - 2.5f * spcYPiles);

        } else if(sol.numLayout == 8) {
            // Layouts 8 to 11 split the piles into two rows of four: piles 0-3 on the top row,
            // piles 4-7 restarting at column 0 with their top at mid-screen.
            if(i < initPile + 4) {
                return prov.set(sol.oX + 0.5f * sol.wS - 2.8f * sol.wC - 3.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + 0.5f * sol.wS - 2.8f * sol.wC - 3.5f * spcXPiles + (i - initPile - 4) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            }
        } else if(sol.numLayout == 9) {
            if(i < initPile + 4) {
                return prov.set(sol.oX + 0.5f * sol.wS - 0.2f * sol.wC + 0.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + 0.5f * sol.wS - 0.2f * sol.wC + 0.5f * spcXPiles + (i - initPile - 4) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            }
        } else if(sol.numLayout == 10) {
            if(i < initPile + 4) {
                return prov.set(sol.oX + 0.5f * sol.wS - 2.65f * sol.wC - 3.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + 0.5f * sol.wS - 2.65f * sol.wC - 3.5f * spcXPiles + (i - initPile - 4) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            }
        } else {
            if(i < initPile + 4) {
                return prov.set(sol.oX + 0.5f * sol.wS - 0.35f * sol.wC + 0.5f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + 0.5f * sol.wS - 0.35f * sol.wC + 0.5f * spcXPiles + (i - initPile - 4) * (sol.wC + spcXPiles),
                    sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            }
        }

    }

    /**
     * Same shared prov vector as the pile method. Each foundation sits over its reserve, shifted
     * 0.3 card widths right in the column layouts or 0.35 card heights lower in the row layouts.
     */
    protected Vector2 calculateFoundationCoords(int i) {
        if(sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4.05f * sol.wC - 4.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 0.85f * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.95f * sol.wC - 2.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 0.85f * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 2) {
            // Column layouts: column is index / 4 and row is index minus column * 4, so index 5
            // gives column 1, row 1. Columns are 1.3 card widths plus two gaps apart; rows step
            // down by one card height plus a gap from a top clamped by Math.max.
            return prov.set(sol.oX + 0.5f * sol.wS + 3.5f * sol.wC + 3.5f * spcXPiles + ((i - initFoundation) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.max(0.5f * sol.hS + sol.hC + spcYPiles, sol.hS - 2f * sol.hC - 1.5f * spcYPiles) -
                    (i - initFoundation - ((i - initFoundation) / 4) * 4) * (sol.hC + spcYPiles));

        } else if(sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4.5f * sol.wC - 5.5f * spcXPiles + ((i - initFoundation) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.max(0.5f * sol.hS + sol.hC + spcYPiles, sol.hS - 2f * sol.hC - 1.5f * spcYPiles) -
                    (i - initFoundation - ((i - initFoundation) / 4) * 4) * (sol.hC + spcYPiles));

        } else if(sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f * sol.wS + 3f * sol.wC + 2.5f * spcXPiles + ((i - initFoundation) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles) -
                    (i - initFoundation - ((i - initFoundation) / 4) * 4) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4f * sol.wC - 4.5f * spcXPiles + ((i - initFoundation) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles) -
                    (i - initFoundation - ((i - initFoundation) / 4) * 4) * (sol.hC + spcYPiles));

        } else if(sol.numLayout == 6 || sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - (1.85f + 2f * coefAR2) * sol.hC - 1.5f * spcYPiles);

        } else if(sol.numLayout == 8) {
            // The row uses the index counted from initReserve; since initFoundation is eight above
            // it, the value modulo 4 is the same as the foundation's own index modulo 4.
            return prov.set(sol.oX + 0.5f * sol.wS + 1.5f * sol.wC + 1.5f * spcXPiles + ((i - initFoundation) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.min(sol.hS - 2.5f * sol.hC - 1.5f * spcYPiles, 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles) -
                    (i - initReserve - ((i - initReserve) / 4) * 4) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 3.5f * spcXPiles + ((i - initFoundation) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.min(sol.hS - 2.5f * sol.hC - 1.5f * spcYPiles, 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles) -
                    (i - initReserve - ((i - initReserve) / 4) * 4) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 10) {
            // Layouts 10 and 11 place all eight foundations in one column, stepping down one card
            // height plus a gap from 3.5 cards above mid-screen.
            return prov.set(sol.oX + 0.5f * sol.wS + 1.65f * sol.wC + 1.5f * spcXPiles,
                sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + 0.5f * sol.wS - 1.35f * sol.wC - 1.5f * spcXPiles,
                sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
        }
    }

    /**
     * Mirrors the foundation method with the reserves slightly left or higher, so each foundation
     * overlaps its reserve and both stay partly visible.
     */
    protected Vector2 calculateReserveCoords(int i) {
        if(sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4.05f * sol.wC - 4.5f * spcXPiles + (i - initReserve) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.95f * sol.wC - 2.5f * spcXPiles + (i - initReserve) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f * sol.wS + 3.2f * sol.wC + 3.5f * spcXPiles + ((i - initReserve) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.max(0.5f * sol.hS + sol.hC + spcYPiles, sol.hS - 2f * sol.hC - 1.5f * spcYPiles) -
                    (i - initReserve - ((i - initReserve) / 4) * 4) * (sol.hC + spcYPiles));

        } else if(sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4.8f * sol.wC - 5.5f * spcXPiles + ((i - initReserve) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.max(0.5f * sol.hS + sol.hC + spcYPiles, sol.hS - 2f * sol.hC - 1.5f * spcYPiles) -
                    (i - initReserve - ((i - initReserve) / 4) * 4) * (sol.hC + spcYPiles));

        } else if(sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f * sol.wS + 2.7f * sol.wC + 2.5f * spcXPiles + ((i - initReserve) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles) -
                    (i - initReserve - ((i - initReserve) / 4) * 4) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4.3f * sol.wC - 4.5f * spcXPiles + ((i - initReserve) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles) -
                    (i - initReserve - ((i - initReserve) / 4) * 4) * (sol.hC + spcYPiles));

        } else if(sol.numLayout == 6 || sol.numLayout == 7) {
            // Portrait rows 6 and 7: reserves sit 0.35 card heights above the foundations and one
            // card height above the piles, all shifted down by multiples of coefAR2 on tall
            // screens.
            return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (i - initReserve) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - (1.5f + 2f * coefAR2) * sol.hC - 1.5f * spcYPiles);

        } else if(sol.numLayout == 8) {
            return prov.set(sol.oX + 0.5f * sol.wS + 1.2f * sol.wC + 1.5f * spcXPiles + ((i - initReserve) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.min(sol.hS - 2.5f * sol.hC - 1.5f * spcYPiles, 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles) -
                    (i - initReserve - ((i - initReserve) / 4) * 4) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.8f * sol.wC - 3.5f * spcXPiles + ((i - initReserve) / 4) * (1.3f  * sol.wC + 2f * spcXPiles),
                sol.oY + Math.min(sol.hS - 2.5f * sol.hC - 1.5f * spcYPiles, 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles) -
                    (i - initReserve - ((i - initReserve) / 4) * 4) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 10) {
            return prov.set(sol.oX + 0.5f * sol.wS + 1.35f * sol.wC + 1.5f * spcXPiles,
                sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles - (i - initReserve) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + 0.5f * sol.wS - 1.65f * sol.wC - 1.5f * spcXPiles,
                sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles - (i - initReserve) * (sol.hC + spcYPiles));
        }
    }

    /**
     * One position per layout; the paired layouts put the deck pile at the same offset on opposite
     * sides of the screen centre, e.g. x at plus or minus 4.05 card widths in layouts 0 and 1.
     */
    protected Vector2 calculateDeckCoords() {
        if(sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f * sol.wS + 4.05f * sol.wC + 4.5f * spcXPiles,
                sol.oY + sol.hS - 1.35f * sol.hC - spcYPiles);

        } else if(sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4.05f * sol.wC - 4.5f * spcXPiles,
                sol.oY + sol.hS - 1.35f * sol.hC - spcYPiles);

        } else if(sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f * sol.wS + 4f * sol.wC + 4.5f * spcXPiles,
                sol.oY + Math.max(0.5f * sol.hS + 2f * sol.hC + 2f * spcYPiles, sol.hS - 0.75f * sol.hC - 0.5f * spcYPiles));

        } else if(sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4f * sol.wC - 4.5f * spcXPiles,
                sol.oY + Math.max(0.5f * sol.hS + 2f * sol.hC + 2f * spcYPiles, sol.hS - 0.75f * sol.hC - 0.5f * spcYPiles));

        } else if(sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f * sol.wS + 5.3f * sol.wC + 6.5f * spcXPiles,
                sol.oY + Math.max(0.5f * sol.hS + sol.hC + spcYPiles, sol.hS - 1.5f * sol.hC - spcYPiles));

        } else if(sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5f * sol.wS - 5.3f * sol.wC - 6.5f * spcXPiles,
                sol.oY + Math.max(0.5f * sol.hS + sol.hC + spcYPiles, sol.hS - 1.5f * sol.hC - spcYPiles));

        } else if(sol.numLayout == 6) {
            return prov.set(sol.oX + 0.5f * sol.wS + 3f * sol.wC + 3f * spcXPiles,
                sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5f * sol.wS - 3f * sol.wC - 3f * spcXPiles,
                sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - 0.5f * spcYPiles);

        } else if(sol.numLayout == 8) {
            // Math.min keeps the deck pile at most half a card plus 0.5 gaps below the top edge
            // when the screen is short, otherwise tied to mid-screen.
            return prov.set(sol.oX + 0.5f * sol.wS + 2f * sol.wC + 2.5f * spcXPiles,
                sol.oY + Math.min(sol.hS - sol.hC - 0.5f * spcYPiles, 0.5f * sol.hS + 3f * sol.hC + 2.5f * spcYPiles));

        } else if(sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5f * sol.wS - 2f * sol.wC - 2.5f * spcXPiles,
                sol.oY + Math.min(sol.hS - sol.hC - 0.5f * spcYPiles, 0.5f * sol.hS + 3f * sol.hC + 2.5f * spcYPiles));

        } else if(sol.numLayout == 10) {
            return prov.set(sol.oX + 0.5f * sol.wS + 2.65f * sol.wC + 3.5f * spcXPiles,
                sol.oY + Math.min(sol.hS - sol.hC - 0.5f * spcYPiles, 0.5f * sol.hS + 2f * sol.hC + 2f * spcYPiles));

        } else {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.65f * sol.wC - 3.5f * spcXPiles,
                sol.oY + Math.min(sol.hS - sol.hC - 0.5f * spcYPiles, 0.5f * sol.hS + 2f * sol.hC + 2f * spcYPiles));

        }
    }

    /**
     * Builds the help text from gI lookups: one objective, three layout lines and three rule
     * groups, each group starting with its title entry.
     */
    @Override
    public void setInstructions() {
        instr_obj = new String[]{gI("obj_mv_01")};
        // The count 8 passed with the first two layout entries matches nFoundations and nPiles.
        instr_lyt = new String[]{
            gI("lyt_fndtn_14", 8), gI("lyt_pl_01", 8), gI("lyt_stck_01")
        };
        instr_rls = new String[][]{
            {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_06"), gI("rls_fndtn_rnk_01"), gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_02"),
                gI("rls_fndtn_msc_01")},
            {gI("rls_pl_title2"), gI("rls_pl_ply_01"), gI("rls_pl_mv_02"), gI("rls_pl_empty_28")},
            {gI("rls_stck_title1"), gI("rls_stck_tap_03")}
        };
    }
}
