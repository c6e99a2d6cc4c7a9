/*
 * Sets up a two-deck solitaire with four 12-card piles, eight foundations that each start with one
 * of the eight aces, and twelve reserves that take the other 48 cards by rank. initGameVariables
 * fixes the pile counts and their index ranges, and getScaleCards picks a card scale that fits the
 * active layout. initTableau then computes gaps and arc radii into shared fields, rigs and deals
 * the deck on a fresh game, and places every pile through the three calculate…Coords methods,
 * which read those fields. Each layout number has its own geometry: layouts 0 to 4 put the
 * reserves on a half-circle arc, and the higher layouts put them in a horseshoe around the piles.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_LadyOfTheManor extends GameClass {

    /** radius of the reserve arc and spacing between piles */
    float radio, radioext, spcXYPiles;

    /** Class constructor */
    public Game_LadyOfTheManor(SolitaireClass sol) {

        super(sol);
    }

    /** Initialize class variables specific to the current game. Class variables defined in GameClass receive their default values */
    @Override
    void initGameVariables() {

        // Pairs with the per-reserve rot angles that initTableau sets for layouts 0 to 4.
        hasCardRotation = true;

        // Landscape uses layouts 0 to 9 and portrait uses 0, 1 and 10. Every layout number needs a
        // branch in getScaleCards, initTableau and the three coordinate methods, and 10 falls to
        // their final else.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsLandscape.add(8, 9);

        layoutsPortrait.add(0, 1, 10);

        nDecks = 2;

        // Index ranges must stay contiguous: piles 0–3, foundations 4–11, reserves 12–23.
        // initTableau appends to sol.piles in that order, so each init value must equal the
        // previous init plus its count.
        initPile = 0;
        nPiles = 4;
        rulesCatchInPiles = 1;

        initFoundation = 4;
        nFoundations = 8;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1);
        returnFoundation = false;

        initReserve = 12;
        nReserves = 12;

        // These are fractions of a card size. For example, coefSpcXPiles .05 with coefSpc 1 gives
        // a horizontal gap of 0.05 card widths.
        coefSpcXPiles = .05f;
        coefSpcYPiles = .035f;
        coefMountPileCardsY = .35f;
        coefMountPileCardsYHide = .12f;

        doubleTapRules = 1;
        finalGameRules = 1;

        reorderHintsMethods.add(20);
    }

    /** getScaleCards - mandatory
     *Search the max width card scale which fit on the screen */
    @Override
    public void getScaleCards() {

        // Both gaps are in unscaled source-card units, so each denominator below is the whole
        // layout's unscaled extent, and screen size divided by it is the largest scale that fits
        // that axis.
        float scaleW, scaleH, spcFoundReserve = coefSpc * coefSpcXPiles * sol.wCSrc, spcYReserves = coefSpc * coefSpcYPiles * sol.hCSrc;

        if (sol.numLayout == 0 || sol.numLayout == 1) {

            // The arc's outer diameter, 2*radioext, is 10 card widths plus 9 gaps, and the width
            // term covers that plus one more gap. The height adds one card row to the arc's rise,
            // which is measured in card widths.
            scaleW = sol.wS / (10 * sol.wCSrc + 10 * spcFoundReserve);
            scaleH = sol.hS / (sol.hCSrc + 5.5f * sol.wCSrc + 2 * spcYReserves + 4.5f * spcFoundReserve);
        } else if (sol.numLayout >= 2 && sol.numLayout <= 4) {

            // This adds two card widths beside the arc for the two foundation columns, and uses
            // four card heights because each foundation column holds four cards.
            scaleW = sol.wS / (12 * sol.wCSrc + 12 * spcFoundReserve);
            scaleH = sol.hS / (4 * sol.hCSrc + 4 * spcYReserves);
        } else if (sol.numLayout == 5 || sol.numLayout == 6) {
            // Eight card widths match the longest reserve or foundation row in layouts 5 and 6.
            scaleW = sol.wS / (8 * sol.wCSrc + 8 * spcFoundReserve);
            scaleH = sol.hS / (4 * sol.hCSrc + 5 * spcYReserves);
        } else if (sol.numLayout == 7) {
            scaleW = sol.wS / (8 * sol.wCSrc + 10 * spcFoundReserve);
            scaleH = sol.hS / (4 * sol.hCSrc + 4 * spcYReserves);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            scaleW = sol.wS / (8 * sol.wCSrc + 9 * spcFoundReserve);
            scaleH = sol.hS / (4 * sol.hCSrc + 4 * spcYReserves);
        } else {
            scaleW = sol.wS / (6 * sol.wCSrc + 6 * spcFoundReserve);
            scaleH = sol.hS / (6 * sol.hCSrc + 7 * spcYReserves);
        }
        // The smaller scale wins so both axes fit. For example, scaleW 1.2 and scaleH 0.9 give
        // 0.9.
        setScaleCards(Math.min(scaleW, scaleH));
    }

    /** initTableau - mandatory
     *creates and positions the piles, and deal a special initial tableau, if desired*/
    @Override
    public void initTableau() {

        if (sol.numLayout == 0 || sol.numLayout == 1) {

            // Each gap is the leftover space shared out, capped at a fraction of a card. For
            // example, wS 1000, wC 90, coefSpc 1: (1000−900)/10 = 10, the cap is 90*0.15 = 13.5,
            // so the gap is 10.
            spcXPiles = Math.min((sol.wS - 10 * sol.wC) / 10, sol.wC * (.1f + coefSpc * .05f));
            spcYPiles = Math.min(((sol.hS - 5.5f * sol.wC - 4.5f * coefSpc * coefSpcXPiles * sol.wC - sol.hC) / 2), sol.hC * (.0625f + .0375f * coefSpc));
            mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
        } else if (sol.numLayout >= 2 && sol.numLayout <= 4) {

            spcXPiles = Math.min((sol.wS - 12 * sol.wC) / 12, sol.wC * (.1f + coefSpc * .05f));
            spcYPiles = Math.min(((sol.hS - 4 * sol.hC) / 4), sol.hC * (.0625f + coefSpc * .0375f));
            mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
        } else if (sol.numLayout == 5 || sol.numLayout == 6) {
            spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 8, sol.wC * (.1f + coefSpc * .05f));
            spcYPiles = Math.min(((sol.hS - 4 * sol.hC) / 5), sol.hC * (.0625f + coefSpc * .0375f));
            mountPileCardsYHide = coefMountPileCardsYHide * 0.7f * sol.hC;
        } else if (sol.numLayout == 7) {
            spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 10, sol.wC * (.1f + coefSpc * .05f));
            spcYPiles = Math.min(((sol.hS - 4 * sol.hC) / 4), sol.hC * (.0625f + coefSpc * .0375f));
            mountPileCardsYHide = coefMountPileCardsYHide * 1.3f * sol.hC;
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 9, sol.wC * (.1f + coefSpc * .05f));
            spcYPiles = Math.min(((sol.hS - 4 * sol.hC) / 4), sol.hC * (.0625f + coefSpc * .0375f));
            mountPileCardsYHide = coefMountPileCardsYHide * 1.3f * sol.hC;
        } else {
            spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 8, sol.wC * (.1f + coefSpc * .05f));
            spcYPiles = Math.min(((sol.hS - 6 * sol.hC) / 7), sol.hC * (.0625f + coefSpc * .0375f));
            mountPileCardsYHide = coefMountPileCardsYHide * 1.3f * sol.hC;
        }
        // This is the vertical step between stacked cards in a pile, a fixed share of card height
        // in every layout.
        mountPileCardsY = coefMountPileCardsY * sol.hC;

        // radioext is the arc's outer reach, used to place foundations beside it, and radio is
        // half a card height less. For example, wC 60, hC 90, coefSpc 1: 300 + 13.5 = 313.5 for
        // radioext and 268.5 for radio.
        radio = 5 * sol.wC + 4.5f * coefSpc * coefSpcXPiles * sol.wC - .5f * sol.hC;
        radioext = 5 * sol.wC + 4.5f * coefSpc * coefSpcXPiles * sol.wC;
        // Layouts 5 and up use this single gap on both axes so the horseshoe spacing is even.
        spcXYPiles = Math.min(spcXPiles, spcYPiles);

        //Initial tableau, if desired
        if (!sol.solInitialized) {

            // On a fresh game the eight aces are moved to where the foundation deal reaches them.
            // Taking from the end that peek() reads, 48 pile cards come off first, then 8
            // foundation cards, then 48 reserve cards, 104 in all. nTotalCards stays valid because
            // each move removes one card and adds one.
            int nTotalCards = sol.deck.size;
            //move the aces of both decks to the end of the deck
            for (int nDck = 0; nDck < 2; nDck++) {
                for (int nSuit = 0; nSuit < 4; nSuit++) {
                    for (int nCard = 0; nCard < nTotalCards; nCard++) {//Search for aces of 4 groups of 13 cards
                        // The values 1, 14, 27 and 40 are the aces of the four groups. Each search
                        // restarts at index 0, and already-moved cards sit after all unmoved ones,
                        // so the second deck pass finds the other copy first.
                        if (sol.deck.get(nCard).orderInDeck == nSuit * 13 + 1) {
                            // The break limits each (deck, suit) pass to one moved card.
                            sol.deck.add(sol.deck.removeIndex(nCard));
                            break;
                        }
                    }
                }
            }
            //Move the last 8 cards (the aces) to positions 48 to 55 of the deck
            for (int nCard = 0; nCard < 8; nCard++) {
                // pop takes the last card each time, so the eight aces end up at 48–55 in reverse
                // order. With 104 cards, 104 − 48 = 56, so after the pile deal the next cards
                // taken are indices 55 down to 48.
                sol.deck.insert(nCard + 48, sol.deck.pop());
            }
        }

        //4 piles of 12 cards
        for (int i = initPile; i < initPile + nPiles; i++) {
            // On a restore, sol.piles already holds the piles, so only their positions are
            // recomputed.
            if (!sol.solInitialized) {
                // add appends, so the pile lands at index i only because piles, foundations and
                // reserves are added in that order.
                sol.piles.add(sol.freePiles.pop());
                // Only the twelfth card gets true for the flag.
                for (int k = 0; k < 12; k++) sol.dealCardFromDeck(sol.piles.get(i), k == 11);
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
        }

        //8 foundations
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                // One card per foundation, which are the eight aces set aside above.
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        //12 reserves, rotated from 90º to -90º in layouts 0 to 4
        for (int i = initReserve; i < initReserve + nReserves; i++) {
            // Reserve 12+j receives every card of number j+2 in the deal below: a 2 goes to 12, a
            // 7 to 17, and a 13 to 23. An ace would map to index 11, a foundation, which is why
            // the aces leave the deck first.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeReserves.pop());
            }
            sol.piles.get(i).configure(calculateReserveCoords(i), i);
            // Angles run from 90 at reserve 12 down to −90 at reserve 23. Reserve 17, for example,
            // gets 90 − 5*180/11 ≈ 8.2. The other layouts keep the default rot.
            if (sol.numLayout >= 0 && sol.numLayout <= 4)
                sol.piles.get(i).rot = 90f - (i - initReserve) * 180f / 11;
        }

        // deal 48 cards into the reserves, each into the reserve matching its number
        if (!sol.solInitialized)
            for (int i = 0; i < 48; i++)
                sol.dealCardFromDeck(sol.piles.get(initReserve + sol.deck.peek().number - 2), true);

        // This runs on both fresh and restored games, after every pile has its coordinates.
        sol.setPosAllCards();
    }

    /** Calculate pile coordinates, given the pile index */
    protected Vector2 calculatePileCoords(int i) {

        // Every branch writes into prov and returns it, so the result must be used before the next
        // coordinate call, as configure does here. X offsets run from −1.5 to +1.5 slots around
        // the center, so the four piles sit symmetrically. Layouts 3 and 4 move that row one slot
        // to make room for both foundation columns on one side.
        if (sol.numLayout == 0)
            return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 1.5f * spcXPiles + ((i - initPile) * (sol.wC + spcXPiles)), sol.oY + sol.hS * .5f + .4f * sol.hC + sol.hC * coefSpc * coefSpcYPiles);
        else if (sol.numLayout == 1)
            return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 1.5f * spcXPiles + ((i - initPile) * (sol.wC + spcXPiles)), sol.oY + sol.hS * .5f - .6f * sol.hC);
        else if (sol.numLayout == 2)
            return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 1.5f * spcXPiles + ((i - initPile) * (sol.wC + spcXPiles)), sol.oY + sol.hS * .5f - .1f * sol.hC + .5f * sol.hC * coefSpc * coefSpcYPiles);
        else if (sol.numLayout == 3)
            return prov.set(sol.oX + sol.wS * .5f - 2.5f * sol.wC - 2.5f * spcXPiles + ((i - initPile) * (sol.wC + spcXPiles)), sol.oY + sol.hS * .5f - .1f * sol.hC + .5f * sol.hC * coefSpc * coefSpcYPiles);
        else if (sol.numLayout == 4)
            return prov.set(sol.oX + sol.wS * .5f - .5f * sol.wC - .5f * spcXPiles + ((i - initPile) * (sol.wC + spcXPiles)), sol.oY + sol.hS * .5f - .1f * sol.hC + .5f * sol.hC * coefSpc * coefSpcYPiles);
        else if (sol.numLayout == 5)
            return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 1.5f * spcXPiles + ((i - initPile) * (sol.wC + spcXPiles)), sol.oY + sol.hS * .5f + .5f * sol.hC - spcXYPiles + spcYPiles);
        else if (sol.numLayout == 6)
            return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 1.5f * spcXPiles + ((i - initPile) * (sol.wC + spcXPiles)), sol.oY + sol.hS * .5f - .5f * sol.hC - spcXYPiles - spcYPiles);
        else if (sol.numLayout == 7)
            return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 1.5f * spcXYPiles + ((i - initPile) * (sol.wC + spcXYPiles)), sol.oY + sol.hS * .5f + .5f * sol.hC + .5f * spcXYPiles - .18f * sol.hC);
        else if (sol.numLayout == 8)
            return prov.set(sol.oX + sol.wS * .5f - 2.5f * sol.wC - 1.5f * spcXYPiles - 1.5f * spcXPiles + ((i - initPile) * (sol.wC + spcXYPiles)), sol.oY + sol.hS * .5f + .5f * sol.hC + .5f * spcXYPiles - .18f * sol.hC);
        else if (sol.numLayout == 9)
            return prov.set(sol.oX + sol.wS * .5f - .5f * sol.wC - 1.5f * spcXYPiles + 1.5f * spcXPiles + ((i - initPile) * (sol.wC + spcXYPiles)), sol.oY + sol.hS * .5f + .5f * sol.hC + .5f * spcXYPiles - .18f * sol.hC);
        else
            return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 1.5f * spcXYPiles + ((i - initPile) * (sol.wC + spcXYPiles)), sol.oY + sol.hS * .5f - .5f * sol.hC + .5f * spcXYPiles - 1.5f * spcYPiles - .18f * sol.hC);
    }

    /** Calculate foundation coordinates, given the foundation index */
    protected Vector2 calculateFoundationCoords(int i) {
        // Layouts 0 and 1 use one row of eight at −3.5 to +3.5 slots, on opposite sides of the
        // center. Layout 2 puts one column of four outside each end of the arc. Layouts 3 and 8
        // put both columns on the right, and layouts 4 and 9 put both on the left. Each column
        // steps one card height plus a gap from +1.5 slots.
        if (sol.numLayout == 0)
            return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 3.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * .5f - 2.75f * sol.wC - 2.25f * coefSpc * sol.wC * coefSpcXPiles - spcYPiles * .5f);
        else if (sol.numLayout == 1)
            return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 3.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * .5f + 2.75f * sol.wC + 2.25f * coefSpc * sol.wC * coefSpcXPiles + spcYPiles * .5f);
        else if (sol.numLayout == 2)
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * .5f - radioext - sol.wC * .5f - spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * .5f + radioext + sol.wC * .5f + spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 3)
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * .5f + radioext - sol.wC * .5f, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * .5f + radioext + sol.wC * .5f + spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 4)
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * .5f - radioext - sol.wC * .5f - spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * .5f - radioext + sol.wC * .5f, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 5)
            return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 3.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * .5f - 1.5f * sol.hC - spcXYPiles - spcYPiles);
        else if (sol.numLayout == 6)
            return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 3.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * .5f + 1.5f * sol.hC + spcXYPiles + spcYPiles);
        else if (sol.numLayout == 7)
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 2.5f * spcXYPiles - 2f * spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * .5f + 3.5f * sol.wC + 2.5f * spcXYPiles + 2f * spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 8)
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * .5f + 2.5f * sol.wC + 2.5f * spcXYPiles + .5f * spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * .5f + 3.5f * sol.wC + 2.5f * spcXYPiles + 1.5f * spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 9)
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 2.5f * spcXYPiles - 1.5f * spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * .5f - 2.5f * sol.wC - 2.5f * spcXYPiles - .5f * spcXPiles, sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) * (sol.hC + spcYPiles));
        else {
            // The remaining layouts place the foundations in two rows of four above the center.
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 1.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * .5f + 2.5f * sol.hC + 1.5f * spcXYPiles + 1.5f * spcYPiles);
            else
                return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 1.5f * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcXYPiles + .5f * spcYPiles);
        }
    }

    /** Calculate reserve coordinates, given the reserve index */
    protected Vector2 calculateReserveCoords(int i) {
        // Reserve j sits at angle j*180/11 on a half circle. At j = 0, cos is 1, so x = center −
        // radio. At j = 11, cos is −1, so x = center + radio, and the middle reserves reach
        // farthest along y. Layouts 3 and 4 shift the arc center by one card slot away from the
        // foundations.
        if (sol.numLayout == 0)
            return prov.set(sol.oX + sol.wS * .5f - radio * MathUtils.cosDeg((i - initReserve) * 180f / 11), sol.oY + sol.hS * .5f - 2.25f * sol.wC + .5f * sol.hC - 2.25f * coefSpc * sol.wC * coefSpcXPiles + spcYPiles * .5f + radio * MathUtils.sinDeg((i - initReserve) * 180f / 11));
        else if (sol.numLayout == 1)
            return prov.set(sol.oX + sol.wS * .5f - radio * MathUtils.cosDeg((i - initReserve) * 180f / 11), sol.oY + sol.hS * .5f - 2.25f * sol.wC - .5f * sol.hC - 2.25f * coefSpc * sol.wC * coefSpcXPiles - spcYPiles * .5f + radio * MathUtils.sinDeg((i - initReserve) * 180f / 11));
        else if (sol.numLayout == 2)
            return prov.set(sol.oX + sol.wS * .5f - radio * MathUtils.cosDeg((i - initReserve) * 180f / 11), sol.oY + sol.hS * .5f - 2.25f * sol.wC - 2.25f * coefSpc * sol.wC * coefSpcXPiles + radio * MathUtils.sinDeg((i - initReserve) * 180f / 11));
        else if (sol.numLayout == 3)
            return prov.set(sol.oX + sol.wS * .5f - sol.wC - spcXPiles - radio * MathUtils.cosDeg((i - initReserve) * 180f / 11), sol.oY + sol.hS * .5f - 2.25f * sol.wC - 2.25f * coefSpc * sol.wC * coefSpcXPiles + radio * MathUtils.sinDeg((i - initReserve) * 180f / 11));
        else if (sol.numLayout == 4)
            return prov.set(sol.oX + sol.wS * .5f + sol.wC + spcXPiles - radio * MathUtils.cosDeg((i - initReserve) * 180f / 11), sol.oY + sol.hS * .5f - 2.25f * sol.wC - 2.25f * coefSpc * sol.wC * coefSpcXPiles + radio * MathUtils.sinDeg((i - initReserve) * 180f / 11));
        else if (sol.numLayout == 5) {
            // The horseshoe goes around in deal order: reserves 12–13 step up the left column,
            // 14–21 form a row of eight from −3.5 to +3.5 slots, and 22–23 step down the right
            // column.
            if (i < initReserve + 2)
                return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 3.5f * spcXYPiles, sol.oY + sol.hS * .5f - .5f * sol.hC - spcXYPiles + spcYPiles + (i - initReserve) * (sol.hC + spcXYPiles));
            else if (i < initReserve + 10)
                return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 3.5f * spcXYPiles + (i - initReserve - 2) * (sol.wC + spcXYPiles), sol.oY + sol.hS * .5f + 1.5f * sol.hC + spcXYPiles + spcYPiles);
            else
                return prov.set(sol.oX + sol.wS * .5f + 3.5f * sol.wC + 3.5f * spcXYPiles, sol.oY + sol.hS * .5f + .5f * sol.hC + spcYPiles - (i - initReserve - 10) * (sol.hC + spcXYPiles));
        } else if (sol.numLayout == 6) {
            // This has the same shape as layout 5 but flipped vertically, with the row of eight
            // below the piles.
            if (i < initReserve + 2)
                return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 3.5f * spcXYPiles, sol.oY + sol.hS * .5f - 1.5f * sol.hC - spcXYPiles - spcYPiles + (i - initReserve) * (sol.hC + spcXYPiles));
            else if (i < initReserve + 10)
                return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 3.5f * spcXYPiles + (i - initReserve - 2) * (sol.wC + spcXYPiles), sol.oY + sol.hS * .5f + .5f * sol.hC + spcXYPiles - spcYPiles);
            else
                return prov.set(sol.oX + sol.wS * .5f + 3.5f * sol.wC + 3.5f * spcXYPiles, sol.oY + sol.hS * .5f - .5f * sol.hC - spcYPiles - (i - initReserve - 10) * (sol.hC + spcXYPiles));
        }
        else if (sol.numLayout == 7) {
            // This horseshoe is three, six and three: reserves 12–14 on the left, 15–20 in a row
            // from −2.5 to +2.5 slots, and 21–23 on the right.
            if (i < initReserve + 3)
                return prov.set(sol.oX + sol.wS * .5f - 2.5f * sol.wC - 2.5f * spcXYPiles, sol.oY + sol.hS * .5f - 1.5f * sol.hC - 1.5f * spcXYPiles + (i - initReserve) * (sol.hC + spcXYPiles));
            else if (i < initReserve + 9)
                return prov.set(sol.oX + sol.wS * .5f - 2.5f * sol.wC - 2.5f * spcXYPiles + (i - initReserve - 3) * (sol.wC + spcXYPiles), sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcXYPiles);
            else
                return prov.set(sol.oX + sol.wS * .5f + 2.5f * sol.wC + 2.5f * spcXYPiles, sol.oY + sol.hS * .5f + .5f * sol.hC + .5f * spcXYPiles - (i - initReserve - 9) * (sol.hC + spcXYPiles));
        }
        else if (sol.numLayout == 8) {
            // This is layout 7's shape, shifted left to leave both foundation columns on the
            // right.
            if (i < initReserve + 3)
                return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 2.5f * spcXYPiles - 1.5f * spcXPiles, sol.oY + sol.hS * .5f - 1.5f * sol.hC - 1.5f * spcXYPiles + (i - initReserve) * (sol.hC + spcXYPiles));
            else if (i < initReserve + 9)
                return prov.set(sol.oX + sol.wS * .5f - 3.5f * sol.wC - 2.5f * spcXYPiles - 1.5f * spcXPiles + (i - initReserve - 3) * (sol.wC + spcXYPiles), sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcXYPiles);
            else
                return prov.set(sol.oX + sol.wS * .5f + 1.5f * sol.wC + 2.5f * spcXYPiles - 1.5f * spcXPiles, sol.oY + sol.hS * .5f + .5f * sol.hC + .5f * spcXYPiles - (i - initReserve - 9) * (sol.hC + spcXYPiles));
        }
        else if (sol.numLayout == 9) {
            // This is layout 7's shape, shifted right to leave both foundation columns on the
            // left.
            if (i < initReserve + 3)
                return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 2.5f * spcXYPiles + 1.5f * spcXPiles, sol.oY + sol.hS * .5f - 1.5f * sol.hC - 1.5f * spcXYPiles + (i - initReserve) * (sol.hC + spcXYPiles));
            else if (i < initReserve + 9)
                return prov.set(sol.oX + sol.wS * .5f - 1.5f * sol.wC - 2.5f * spcXYPiles + 1.5f * spcXPiles + (i - initReserve - 3) * (sol.wC + spcXYPiles), sol.oY + sol.hS * .5f + 1.5f * sol.hC + 1.5f * spcXYPiles);
            else
                return prov.set(sol.oX + sol.wS * .5f + 3.5f * sol.wC + 2.5f * spcXYPiles + 1.5f * spcXPiles, sol.oY + sol.hS * .5f + .5f * sol.hC + .5f * spcXYPiles - (i - initReserve - 9) * (sol.hC + spcXYPiles));
        }
        else {
            // This is the three-six-three horseshoe, placed lower to leave room for the two
            // foundation rows above.
            if (i < initReserve + 3)
                return prov.set(sol.oX + sol.wS * .5f - 2.5f * sol.wC - 2.5f * spcXYPiles, sol.oY + sol.hS * .5f - 2.5f * sol.hC - 1.5f * spcXYPiles - 1.5f * spcYPiles + (i - initReserve) * (sol.hC + spcXYPiles));
            else if (i < initReserve + 9)
                return prov.set(sol.oX + sol.wS * .5f - 2.5f * sol.wC - 2.5f * spcXYPiles + (i - initReserve - 3) * (sol.wC + spcXYPiles), sol.oY + sol.hS * .5f + .5f * sol.hC + 1.5f * spcXYPiles - 1.5f * spcYPiles);
            else
                return prov.set(sol.oX + sol.wS * .5f + 2.5f * sol.wC + 2.5f * spcXYPiles, sol.oY + sol.hS * .5f - .5f * sol.hC + .5f * spcXYPiles - 1.5f * spcYPiles - (i - initReserve - 9) * (sol.hC + spcXYPiles));
        }
    }

    /** setInstructions - mandatory
     *creates the strings for the help instructions */
    @Override
    public void setInstructions() {

        // The numeric arguments repeat the layout: 8 and 8 for the foundations, and 4 and 12 for
        // the piles. They must change if nFoundations, nPiles or the 12-card deal changes.
        instr_obj = new String[1];
        instr_obj[0] = gI("obj_mv_01");

        instr_lyt = new String[4];
        instr_lyt[0] = gI("lyt_dbl_dck");
        instr_lyt[1] = gI("lyt_fndtn_05", 8, 8);
        instr_lyt[2] = gI("lyt_pl_04", 4, 12);
        instr_lyt[3] = gI("lyt_rsrv_09");

        // The three groups are foundations, piles and reserves, each opening with its title key.
        instr_rls = new String[3][];

        instr_rls[0] = new String[4];
        instr_rls[0][0] = gI("rls_fndtn_title2");
        instr_rls[0][1] = gI("rls_fndtn_bld_05");
        instr_rls[0][2] = gI("rls_fndtn_mv_01");
        instr_rls[0][3] = gI("rls_fndtn_mv_02");

        instr_rls[1] = new String[5];
        instr_rls[1][0] = gI("rls_pl_title2");
        instr_rls[1][1] = gI("rls_pl_ply_01");
        instr_rls[1][2] = gI("rls_pl_auto_01");
        instr_rls[1][3] = gI("rls_pl_bld_17");
        instr_rls[1][4] = gI("rls_pl_empty_27");

        instr_rls[2] = new String[3];
        instr_rls[2][0] = gI("rls_rsrv_title2");
        instr_rls[2][1] = gI("rls_rsrv_ply_02");
        instr_rls[2][2] = gI("rls_rsrv_empty_01");
    }
}
