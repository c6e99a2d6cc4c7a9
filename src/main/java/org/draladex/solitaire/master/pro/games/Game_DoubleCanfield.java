/*
 * Sets up a two-deck game table on twelve screen layouts, numbered 0–11. initGameVariables fixes
 * the counts, the rule codes and the back-to-back stack indexes: piles 0–4, foundations 5–12,
 * reserve 13, deal pile 14 and deck 15. getScaleCards picks the largest card scale at which the
 * chosen numLayout fits the screen. initTableau turns that scale into gaps and overlaps, then
 * places every stack through the calculate…Coords methods, which all write into the shared prov
 * vector. On the first build, when sol.solInitialized is false, initTableau also takes stacks from
 * the free pools and deals the cards; on later calls it only repositions them.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_DoubleCanfield extends GameClass {

    /**
     * Holds the value from the last getScaleCards call. initTableau and the portrait branches of
     * the coordinate methods read it, so it reflects the current screen only after getScaleCards
     * has run.
     */
    float coefAR2;
    /**
     * Always exactly half of coefAR2, because each term of its formula is halved: 0.1875 = 0.375 /
     * 2, 0.25 = 0.5 / 2, and the 0.125 cap is 0.25 / 2.
     */
    float coefAR3;

    public Game_DoubleCanfield(SolitaireClass sc) {
        super(sc);
    }

    /**
     * Only assigns inherited settings. The stack indexes, counts and coefficients set here are
     * read by getScaleCards, initTableau and the coordinate methods below, so they must stay
     * consistent with those formulas.
     */
    @Override
    void initGameVariables() {

// VARIABLE INITIALIZATION==========================================================================

        // AVAILABLE LAYOUTS SEQUENCE
        layoutsLandscape.add(
                0, // L01 - Landscape Compact 01
                1, // L02 - Landscape Compact 02
                2, // L03 - Landscape Comfort 01
                3); // L04 - Landscape Comfort 02
        // The layout numbers 0–5 (landscape) and 6–11 (portrait) are the numLayout values tested
        // by every branch below. A value outside them falls into the final else or the last return
        // of each method.
        layoutsLandscape.add(
                4, // L05 - Landscape Compact 03 
                5); // L06 - Landscape Comfort 03
        layoutsPortrait.add(
                6, // L07 - Portrait Compact 01 
                7, // L08 - Portrait Compact 02
                8, // L09 - Portrait Comfort 01
                9); // L10 - Portrait Comfort 02
        layoutsPortrait.add(
                10, // L11 - Portrait Compact 03
                11); // L12 - Portrait Comfort 03

        // DECKS
        nDecks = 2;

        // PILES
        initPile = 0; // 0
        // Stacks are indexed back to back. The five piles take 0–4, so initFoundation is 5 =
        // initPile + nPiles, and the eight foundations take 5–12, which puts the reserve at 13.
        // initTableau appends stacks to sol.piles in exactly this order and then reads them by
        // these indexes, so changing a count means shifting every later init value.
        nPiles = 5;
        rulesBeginInPiles.add(
                0, // Empty
                25); // Any card
        beginPiles = 0;
        // The rule fields hold codes from the shared rule tables. The trailing words on each line
        // are the only description of them given here.
        rulesCatchInPiles = 1; // Decrease same suite 

        rulesInPiles.add(
                2, // Decrease color
                24, // Increase same suite
                49); // Void
        // With multiCatch on, rulesMultiCatch applies when several cards move together.
        // nRecycleMultiCatch is later set from the same rank as nRecycleInPiles.
        multiCatch = true; // true
        rulesMultiCatch.add(
                2, // Decrease color
                24, // Increase same suite
                71); // DCA
        // Equals initPile + nPiles (0 + 5). If the pile count changes, this and every later index
        // must move with it.
        initFoundation = 5; // 5
        nFoundations = 8;
        rulesBeginInFoundations.add(
                0); // Ace

        rulesInFoundations.add(
                1, // Increase same suite and reverse
                21); // Full card mixed

        // The reserve gets 13 cards in initTableau. The 12 overlap steps between those 13 cards
        // explain the division by 12 in mountReserveCardsX and the 12 * mr term in getScaleCards.
        initReserve = 13; // 13
        nReserves = 1;
        initDealPile = 14; // 14
        nDealPiles = 1;
        initDeckPile = 15; // 15
        nDeckPiles = 1;
        // Three cards are played per turn and three stay visible. This is why layout 10 shifts the
        // deal pile by two play-card mounts and why setInstructions passes 3 to the stock tap
        // text.
        playCardsMethod = 1; // Three One-by-One
        playCardsParameter = 0; // Not used
        nPlayCards = 3;
        nVisiblePlayCards = 3;
        nVisibleRestCards = 1;
        // Points at index 14, the same stack as initDealPile.
        pileToCollectCards = 14; // 14

        // These coefficients are in card units. getScaleCards multiplies them by the source card
        // size (wCSrc, hCSrc), and initTableau by the scaled size (wC, hC). For example, 0.05 with
        // wCSrc 100 and coefSpc 1 gives a 5-unit gap while sizing.
        coefSpcXPiles = 0.050f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountReserveCardsY = 0.15f;
        // Read only in the layout 10–11 branch of initTableau, the only branch where play cards
        // fan sideways.
        coefMountPlayCardsX = 0.35f;
        coefMountPlayCardsY = 0.45f;

        // AUXILIARY PILES
        doubleTapRules = 1; // Increase same suite and reverse
        optAutoPlayRules = 1; // Auto play rules activation available

        needAutoPlayRules.add(
                1); // Increase same suite and reverse

        // GAME ENDING CONTROL VARIABLES
        finalGameRules = 1; // By foundations

    }

    /**
     * Computes one scale factor for the current numLayout and hands it to setScaleCards. The
     * spacing and mount terms use source card sizes because the scaled size is not known until
     * this result is applied.
     */
    @Override
    public void getScaleCards() {
        // Nonzero only on screens taller than 4:3 (hS / wS above 1.3333334), where it grows with
        // the ratio. It starts at exactly 0 at 4:3, so there is no jump: ratio 1.6 gives 0.375 ×
        // 1.6 − 0.5 = 0.1, and from ratio 2.0 on it stays at the 0.25 cap. The landscape formulas
        // never read it.
        coefAR2 = sol.hS / sol.wS > 1.3333334f ?
                Math.min(0.375f * sol.hS / sol.wS - 0.5f, 0.25f) : 0;
        coefAR3 = sol.hS / sol.wS > 1.3333334f ?
                Math.min(0.1875f * sol.hS / sol.wS - 0.25f, 0.125f) : 0;
        // coefSpc scales both gaps together. The same product reappears in initTableau as
        // spcYPiles and as the cap on spcXPiles.
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mp = coefMountPileCardsY * sol.hCSrc;
        // mw and mr are used only in the layout 6–7 sum. There the reserve fans downward, so the
        // height needs 12 reserve steps for its 13 cards and 2 play steps for 3 visible play
        // cards.
        float mw = coefMountPlayCardsY * sol.hCSrc;
        float mr = coefMountReserveCardsY * sol.hCSrc;
        float sc;
        // The scale is the smaller of the width fit and the height fit, so the whole layout fits
        // both ways. Layouts 0 and 1 fit 8 card widths plus 8 gaps across, and 2 card rows, 2 gaps
        // and 6 pile mounts down. For example, wS 1600, wCSrc 100 and spcX 5 give 1600 / 840 ≈ 1.9
        // for width. The final else covers layouts 10, 11 and any other value, and needs 8 card
        // heights because the foundations stand in one column there. These sums must match the
        // offsets in initTableau and the coordinate methods.
        if ((sol.numLayout == 0) || (sol.numLayout == 1))
            sc = Math.min(sol.wS / (8 * sol.wCSrc + 8 * spcX),
                    sol.hS / (2 * sol.hCSrc + 2 * spcY + 6 * mp));
        else if ((sol.numLayout == 2) || (sol.numLayout == 3) || (sol.numLayout == 4) || (sol.numLayout == 5))
            sc = Math.min(sol.wS / (8 * sol.wCSrc + 10 * spcX),
                    sol.hS / (2 * sol.hCSrc + 2 * spcY + 6 * mp));
        // 2-3-4-5 landscape
        else if ((sol.numLayout == 6) || (sol.numLayout == 7))
            sc = Math.min(sol.wS / (6 * sol.wCSrc + 7 * spcX),
                    sol.hS / ((3.25f + 2 * coefAR2) * sol.hCSrc + 2 * mw + 12 * mr + 3 * spcY));
        // 6-7 portrait
        else if ((sol.numLayout == 8) || (sol.numLayout == 9))
            sc = Math.min(sol.wS / (6 * sol.wCSrc + 7 * spcX),
                    sol.hS / ((4 + 3 * coefAR3) * sol.hCSrc + 4 * spcY + 8 * mp));
        // 8-9 portrait
        else
            sc = Math.min(sol.wS / (6 * sol.wCSrc + 7 * spcX),
                    sol.hS / (8 * sol.hCSrc + 8 * spcY));
        // 10-11 portrait

        setScaleCards(sc);
    }

    /**
     * Computes the gaps and overlaps for the scaled card size before any stack is configured,
     * because the coordinate methods read spcXPiles, spcYPiles and the mount fields. The stacks
     * are then built and positioned in index order, and setPosAllCards runs last so cards move to
     * the final positions.
     */
    @Override
    public void initTableau() {
// PILES

        // FINAL ADJUSTMENT
        mountPlayCardsX = 0;
        // Both play-card mounts are cleared first because each branch below sets at most one of
        // them. Layouts 10–11 set only X and the rest only Y, so a value left from an earlier
        // layout would otherwise carry over.
        mountPlayCardsY = 0;

        if ((sol.numLayout == 0) || (sol.numLayout == 1)) {
            // The gap is the leftover width spread over 8 gaps, capped at a fraction of a card
            // width. For example, wS 1600 with wC 180 leaves (1600 − 1440) / 8 = 20; with coefSpc
            // 1 the cap is 0.15 × 180 = 27, so the gap is 20.
            spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 8, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Splits the height left after two card rows and two gaps into six overlap steps,
            // capped by a per-deck maximum. For example, hS 900, hC 250 and spcYPiles 9 give (900
            // − 500 − 18) / 6 ≈ 63.7 before the cap.
            mountPileCardsY =
                    Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 6
                            , Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            mountReserveCardsX = 0;
            // In layouts 0–1 the reserve fans downward by 0.15 card heights per card, with no
            // sideways offset.
            mountReserveCardsY = coefMountReserveCardsY * sol.hC;
        } else if ((sol.numLayout == 2) || (sol.numLayout == 3) || (sol.numLayout == 4) || (sol.numLayout == 5)) {
            // Divides by 10 to match the 10 * spcX in the width sum of getScaleCards for these
            // layouts.
            spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 10, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY =
                    Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 6,
                            Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            // The 13 reserve cards fan sideways in 12 steps spanning four card widths plus four
            // gaps. For example, wC 120 with spcXPiles 10 gives 520 / 12 ≈ 43.3 per card.
            mountReserveCardsX = (4 * sol.wC + 4 * spcXPiles) / 12;
            mountReserveCardsY = 0;
        } else if ((sol.numLayout == 6) || (sol.numLayout == 7)) {
            // Portrait layouts have six card columns and seven gaps, the same counts used in
            // getScaleCards.
            spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 7, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Removes the foundation and top rows, including the 2 × coefAR2 extra card heights on
            // tall screens, before splitting what is left into six steps.
            mountPileCardsY =
                    Math.min((sol.hS - (3.25f + 2 * coefAR2) * sol.hC - 3 * spcYPiles) / 6
                            , Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            mountReserveCardsX = 0;
            mountReserveCardsY = coefMountReserveCardsY * sol.hC;
        }
        // 6-7 portrait
        else if ((sol.numLayout == 8) || (sol.numLayout == 9)) {
            spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 7, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY =
                    Math.min((sol.hS - (4 + 3 * coefAR3) * sol.hC - 4 * spcYPiles) / 8
                            , Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            mountReserveCardsX = (4 * sol.wC + 4 * spcXPiles) / 12;
            mountReserveCardsY = 0;
        }
        // 8-9 portrait
        else {
            spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 7, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY =
                    Math.min((sol.hS - (3 + 3 * coefAR2) * sol.hC - 3 * spcYPiles) / 6
                            , Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            // The only branch that sets a sideways play-card mount. calculateDealCoords for layout
            // 10 reads it, so it must be set before that call below.
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            mountReserveCardsX = (4 * sol.wC + 4 * spcXPiles) / 12;
            mountReserveCardsY = 0;
        }
        // 10-11 portrait

        // Set recycling rules
        if (!sol.solInitialized) {
            // Read only on the first build and before any card is dealt, so sol.deck still holds
            // all its cards. The rank of the card at index 98 becomes beginFoundations. Piles and
            // multi-catch recycle from that rank and foundations from one below it: a 5 there
            // gives 5, 4 and 5.
            beginFoundations = sol.deck.get(98).number;
            nRecycleInPiles = beginFoundations;
            nRecycleInFoundations = beginFoundations - 1;
            nRecycleMultiCatch = beginFoundations;
        }

// PILES

        Vector2 ap;

        // Create piles, set begin card for recycling and set positions
        for (int i = initPile; i < (initPile + nPiles); i++) {
            // Appending a stack from freePiles gives it list index i only because the piles are
            // the first stacks added. The new pile then gets one card dealt with the flag set to
            // true.
            if (!sol.solInitialized) {
                // Add card stack to piles
                sol.piles.add(sol.freePiles.pop());

                // Deal begin cards from deck
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }

            // Each coordinate method returns the same prov vector after setting it. ap is
            // therefore overwritten by the next call and is passed to configure before that
            // happens.
            ap = calculatePileCoords(i);
            sol.piles.get(i).configure(ap, i);

            // Fix in it's position the next card for this pile
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);

            // In layouts 4–5 the reserve sits at the bottom. The limit is the drop from the pile
            // center to a center 1.5 card heights plus 1.5 gaps above oY. A card centered there
            // has its lower edge one gap above the reserve's top edge.
            if ((sol.numLayout == 4) || (sol.numLayout == 5))
                sol.piles.get(i).limitAdjust = (sol.piles.get(i).center.y - sol.oY
                        - sol.hC * 1.5f - 1.5f * spcYPiles);
        }

// FOUNDATIONS

        // Create foundations, set begin card for recycling and set positions
        for (int i = initFoundation; i < (initFoundation + nFoundations); i++) {
            // Add card stack to piles
            if (!sol.solInitialized)
                sol.piles.add(sol.freeFoundations.pop());

            // Foundations are appended right after the piles, so index i (5–12) matches their
            // position in sol.piles.
            ap = calculateFoundationCoords(i);
            sol.piles.get(i).configure(ap, i);

            // Fix in it's position the begin card for this pile
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

// DEALING FIRST CARD TO FOUNDATIONS, IN CASE YOU NEED ONE AT LEAST TO RECYCLE
        if (!sol.solInitialized)
            sol.dealCardFromDeck(sol.piles.get(initFoundation), true);

// RESERVE

        if (!sol.solInitialized) {
            // Appended after the eight foundations, so it lands at index 13, the value of
            // initReserve.
            sol.piles.add(sol.freeReserves.pop());

            // Deals 13 cards, and only the last one (i == 12) gets the flag true; the other twelve
            // get false.
            for (int i = 0; i < 13; i++)
                sol.dealCardFromDeck(sol.piles.get(initReserve), i == 12 ? true : false);
        }
        // In layouts 6 and 7 this position depends on mountPlayCardsY, which was set at the start
        // of this method.
        ap = calculateReserveCoords();
        sol.piles.get(initReserve).configure(ap, initReserve);

// DEAL PILE

        // Pile for deal cards
        if (!sol.solInitialized)
            sol.piles.add(sol.freeDeals.pop());

        // In layout 10 this position depends on mountPlayCardsX, set in the final branch above.
        ap = calculateDealCoords();
        sol.piles.get(initDealPile).configure(ap, initDealPile);

        // Cards will be moved to deal piles, deck will be empty
        sol.piles.get(initDealPile).configureMark(16); // Add means or allx

// GAME DECK

        if (!sol.solInitialized) // The first time tableau is built
        {
            // Add card stack to game deck
            sol.piles.add(sol.freeDecks.pop());

            // The size is read once before the loop because each deal takes a card from sol.deck.
            // Looping on sol.deck.size directly would stop after about half the cards.
            int nCards = sol.deck.size;
            for (int i = 0; i < nCards; i++)
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }

        ap = calculateDeckCoords();
        // The deck stack lands at index 15 because it is the last one appended, after the deal
        // pile at 14.
        sol.piles.get(initDeckPile).configure(ap, initDeckPile);

        // The deck only gets a redeal mark while sol.nReDeals is below maxReDeals.
        // needShuffleInRedeal chooses mark 18 over 17.
        if (sol.nReDeals < maxReDeals)
            sol.piles.get(initDeckPile).configureMark(
                    needShuffleInRedeal ?
                            18 : // Allx + Random
                            17); // Allx
        // deck

        // Set cards in positions
        sol.setPosAllCards();
    }

    /**
     * Returns the center of one pile. (index − initPile) counts slots of one card width plus one
     * gap from the left-most center, and the y term picks the row. In layouts 0–1 the first center
     * is two slots left of wS / 2, so the five piles sit at −2…+2 slots and index 2 lands on the
     * middle.
     */
    protected Vector2 calculatePileCoords(int index) {
        // Calculate center position for pile
        if ((sol.numLayout == 0) || (sol.numLayout == 1))
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2 * sol.wC - 2 * spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        // Starting 1.5 slots left puts the row at −1.5…+2.5 slots, clear of the two foundation
        // columns that layout 2 places on the left. Layout 3 starts at −2.5 to mirror it.
        if (sol.numLayout == 2)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        if (sol.numLayout == 3)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        // In layouts 4–5 the piles move up to the top row, half a card and half a gap below the
        // top, because the reserve goes to the bottom there.
        if (sol.numLayout == 4)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        if (sol.numLayout == 5)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        // The five piles span −2.5 to +1.5 card widths, leaving the right column for the deck,
        // deal pile and reserve. They sit below two foundation rows and the extra 3 × coefAR2 card
        // heights of a tall screen.
        if (sol.numLayout == 6)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS
                            - (2.5f + 3 * coefAR2) * sol.hC
                            - 2.5f * spcYPiles);
        // Mirror of layout 6: the row shifts one card width right so the left column holds the
        // deck, deal pile and reserve.
        if (sol.numLayout == 7)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 1.5f * sol.wC - spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS
                            - (2.5f + 3 * coefAR2) * sol.hC
                            - 2.5f * spcYPiles);
        // The same columns as layout 6, but one card height lower, with coefAR3 in place of
        // coefAR2, below the reserve row that layouts 8–9 add.
        if (sol.numLayout == 8)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS
                            - (3.5f + 3 * coefAR3) * sol.hC
                            - 3.5f * spcYPiles);
        if (sol.numLayout == 9)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 1.5f * sol.wC - spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS
                            - (3.5f + 3 * coefAR3) * sol.hC
                            - 3.5f * spcYPiles);
        // Layout 10 uses layout 7's x and layout 6's y. Here the left column holds the single
        // column of foundations.
        if (sol.numLayout == 10)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 1.5f * sol.wC - spcXPiles
                            + (index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS
                            - (2.5f + 3 * coefAR2) * sol.hC
                            - 2.5f * spcYPiles);
        // The fallback serves layout 11, with the piles on the left and the foundation column on
        // the right.
        return prov.set(sol.oX
                        + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles
                        + (index - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS
                        - (2.5f + 3 * coefAR2) * sol.hC
                        - 2.5f * spcYPiles);
    }


    /**
     * Returns the center of one of the eight foundations. index − initFoundation runs 0–7, and
     * layouts 2–9 split it into two groups of four at the value 4.
     */
    protected Vector2 calculateFoundationCoords(int index) {
        // A single top row of eight spanning −3.5…+3.5 slots, centered on wS / 2.
        if ((sol.numLayout == 0) || (sol.numLayout == 1))
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles
                            + (index - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        // Two columns on the left: indexes 5–8 form the first column and 9–12 the second. y starts
        // 1.5 slots above hS / 2 and steps down, so the four cards sit at +1.5, +0.5, −0.5 and
        // −1.5 slots around the middle.
        if ((sol.numLayout == 2) || (sol.numLayout == 4))
            return (index < initFoundation + 4) ?
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - 3.5f * sol.wC - 4.5f * spcXPiles,
                            sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles
                                    - (index - initFoundation) * (sol.hC + spcYPiles))
                    :
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - 2.5f * sol.wC - 3.5f * spcXPiles,
                            sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles
                                    - (index - initFoundation - 4) * (sol.hC + spcYPiles));
        // Mirror of layouts 2 and 4, with the two foundation columns on the right at +2.5 and +3.5
        // card widths.
        if ((sol.numLayout == 3) || (sol.numLayout == 5))
            return (index < initFoundation + 4) ?
                    prov.set(sol.oX
                                    + sol.wS * 0.5f + 2.5f * sol.wC + 3.5f * spcXPiles,
                            sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles
                                    - (index - initFoundation) * (sol.hC + spcYPiles))
                    :
                    prov.set(sol.oX
                                    + sol.wS * 0.5f + 3.5f * sol.wC + 4.5f * spcXPiles,
                            sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles
                                    - (index - initFoundation - 4) * (sol.hC + spcYPiles));
        // Two rows of four at −2…+1 card widths from the middle. The second row sits one card
        // height, one gap and one more coefAR2 lower than the first.
        if (sol.numLayout == 6)
            return (index < initFoundation + 4) ?
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles
                                    + (index - initFoundation) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS
                                    - (0.5f + coefAR2) * sol.hC
                                    - 0.5f * spcYPiles)
                    :
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles
                                    + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS
                                    - (1.5f + 2 * coefAR2) * sol.hC
                                    - 1.5f * spcYPiles);
        if (sol.numLayout == 7)
            return (index < initFoundation + 4) ?
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - sol.wC - 0.5f * spcXPiles
                                    + (index - initFoundation) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS
                                    - (0.5f + coefAR2) * sol.hC
                                    - 0.5f * spcYPiles)
                    :
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - sol.wC - 0.5f * spcXPiles
                                    + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS
                                    - (1.5f + 2 * coefAR2) * sol.hC
                                    - 1.5f * spcYPiles);
        // Same columns as layout 6. Both rows use a single coefAR3 term, so the second row is
        // exactly one card height plus one gap below the first.
        if (sol.numLayout == 8)
            return (index < initFoundation + 4) ?
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles
                                    + (index - initFoundation) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS
                                    - (0.5f + coefAR3) * sol.hC
                                    - 0.5f * spcYPiles)
                    :
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles
                                    + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS
                                    - (1.5f + coefAR3) * sol.hC
                                    - 1.5f * spcYPiles);
        if (sol.numLayout == 9)
            return (index < initFoundation + 4) ?
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - sol.wC - 0.5f * spcXPiles
                                    + (index - initFoundation) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS
                                    - (0.5f + coefAR3) * sol.hC
                                    - 0.5f * spcYPiles)
                    :
                    prov.set(sol.oX
                                    + sol.wS * 0.5f - sol.wC - 0.5f * spcXPiles
                                    + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS
                                    - (1.5f + coefAR3) * sol.hC
                                    - 1.5f * spcYPiles);
        // A single column of eight on the left, from 3.5 slots above hS / 2 down to 3.5 below.
        // This matches the eight card heights in the final sum of getScaleCards.
        if (sol.numLayout == 10)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
                    sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 3.5f * spcYPiles
                            - (index - initFoundation) * (sol.hC + spcYPiles));
        // 11 layout
        return prov.set(sol.oX
                        + sol.wS * 0.5f + 2.5f * sol.wC + 3 * spcXPiles,
                sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 3.5f * spcYPiles
                        - (index - initFoundation) * (sol.hC + spcYPiles));
    }

    /**
     * Returns the center of the reserve. It shares a column or row with the piles or with the deck
     * and deal pile, depending on the layout.
     */
    protected Vector2 calculateReserveCoords() {
        // Layout 0 puts the reserve at the left end of the pile row, opposite the deck column at
        // +3.5 slots. Layout 1 swaps the sides.
        if (sol.numLayout == 0)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        if (sol.numLayout == 1)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 3.5f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        // In layouts 2–3 the reserve's first card is centered in the top row over the first pile,
        // and the cards then fan sideways by mountReserveCardsX.
        if (sol.numLayout == 2)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles,
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        if (sol.numLayout == 3)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles,
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        // Centered half a card and half a gap above the bottom edge oY. The limitAdjust computed
        // in initTableau keeps the piles clear of this position.
        if (sol.numLayout == 4)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        if (sol.numLayout == 5)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        // Placed under the deal pile in the right column. It is pushed down by two play-card
        // mounts so the three visible play cards fit between the two.
        if (sol.numLayout == 6)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 2.5f * sol.wC + 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (2.75f + coefAR2) * sol.hC
                            - 2.5f * spcYPiles
                            - 2 * mountPlayCardsY);
        if (sol.numLayout == 7)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (2.75f + coefAR2) * sol.hC
                            - 2.5f * spcYPiles
                            - 2 * mountPlayCardsY);
        // In layouts 8–9 the reserve takes its own row at the left of the pile columns, one slot
        // above the piles.
        if (sol.numLayout == 8)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (2.5f + 2 * coefAR3) * sol.hC
                            - 2.5f * spcYPiles);
        if (sol.numLayout == 9)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 1.5f * sol.wC - spcXPiles,
                    sol.oY + sol.hS
                            - (2.5f + 2 * coefAR3) * sol.hC
                            - 2.5f * spcYPiles);
        // In layouts 10–11 the reserve takes the top row beside the foundation column.
        if (sol.numLayout == 10)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 1.5f * sol.wC - spcXPiles,
                    sol.oY + sol.hS
                            - (0.5f + coefAR2) * sol.hC
                            - 0.5f * spcYPiles);
        return prov.set(sol.oX
                        + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
                sol.oY + sol.hS
                        - (0.5f + coefAR2) * sol.hC
                        - 0.5f * spcYPiles);
    }


    /**
     * Returns the center of the deal pile. It always shares an x with the deck pile, below it in
     * every layout except 10.
     */
    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 3.5f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS - 2.5f * sol.hC - 2.5f * spcYPiles);
        if (sol.numLayout == 1)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS - 2.5f * sol.hC - 2.5f * spcYPiles);
        // One card height plus one gap below the deck in the column right of the foundations.
        // Layouts 3 and 5 mirror it to the left.
        if ((sol.numLayout == 2) || (sol.numLayout == 4))
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 3.5f * sol.wC + 4.5f * spcXPiles,
                    sol.oY + sol.hS - 2.0f * sol.hC - 1.5f * spcYPiles);
        if ((sol.numLayout == 3) || (sol.numLayout == 5))
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 3.5f * sol.wC - 4.5f * spcXPiles,
                    sol.oY + sol.hS - 2.0f * sol.hC - 1.5f * spcYPiles);
        if (sol.numLayout == 6)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 2.5f * sol.wC + 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (1.5f + coefAR2) * sol.hC
                            - 1.5f * spcYPiles);
        if (sol.numLayout == 7)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (1.5f + coefAR2) * sol.hC
                            - 1.5f * spcYPiles);
        if (sol.numLayout == 8)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 2.5f * sol.wC + 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (2 + coefAR3) * sol.hC
                            - 2.0f * spcYPiles);
        if (sol.numLayout == 9)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (2 + coefAR3) * sol.hC
                            - 2.0f * spcYPiles);
        // Shifted left by two steps of mountPlayCardsX, which is 0.35 card widths each, or 0.7
        // card widths in all. These two steps are the gaps between the three visible play cards.
        if (sol.numLayout == 10)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 1.5f * sol.wC + 2 * spcXPiles - 2 * mountPlayCardsX,
                    sol.oY + sol.hS
                            - (1.5f + coefAR2 * 2) * sol.hC
                            - 1.5f * spcYPiles);
        return prov.set(sol.oX
                        + sol.wS * 0.5f - 1.5f * sol.wC - 2 * spcXPiles,
                sol.oY + sol.hS
                        - (1.5f + coefAR2 * 2) * sol.hC
                        - 1.5f * spcYPiles);
    }

    /**
     * Returns the center of the deck pile, in the same outer column as the deal pile.
     */
    protected Vector2 calculateDeckCoords() {
        // In layout 0 the deck sits at the right end of the pile row, with the deal pile one slot
        // below it. Layout 1 mirrors both to the left.
        if (sol.numLayout == 0)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 3.5f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        if (sol.numLayout == 1)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        if ((sol.numLayout == 2) || (sol.numLayout == 4))
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 3.5f * sol.wC + 4.5f * spcXPiles,
                    sol.oY + sol.hS - 1.0f * sol.hC - 0.5f * spcYPiles);
        if ((sol.numLayout == 3) || (sol.numLayout == 5))
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 3.5f * sol.wC - 4.5f * spcXPiles,
                    sol.oY + sol.hS - 1.0f * sol.hC - 0.5f * spcYPiles);
        if (sol.numLayout == 6)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 2.5f * sol.wC + 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (0.5f + coefAR2) * sol.hC
                            - 0.5f * spcYPiles);
        if (sol.numLayout == 7)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (0.5f + coefAR2) * sol.hC
                            - 0.5f * spcYPiles);
        if (sol.numLayout == 8)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 2.5f * sol.wC + 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (1 + coefAR3) * sol.hC
                            - 1.0f * spcYPiles);
        if (sol.numLayout == 9)
            return prov.set(sol.oX
                            + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (1 + coefAR3) * sol.hC
                            - 1.0f * spcYPiles);
        // In layouts 10–11 the deck shares its row with the deal pile, one card and one gap
        // further out.
        if (sol.numLayout == 10)
            return prov.set(sol.oX
                            + sol.wS * 0.5f + 2.5f * sol.wC + 3 * spcXPiles,
                    sol.oY + sol.hS
                            - (1.5f + coefAR2 * 2) * sol.hC
                            - 1.5f * spcYPiles);
        return prov.set(sol.oX
                        + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
                sol.oY + sol.hS
                        - (1.5f + coefAR2 * 2) * sol.hC
                        - 1.5f * spcYPiles);
    }

    /**
     * Builds the help text from keys. The numbers passed (8 foundations, 5 piles, 13 reserve cards
     * and 3 cards per stock tap) repeat values from initGameVariables and must change with them.
     */
    @Override
    public void setInstructions() {
        // Set instructions' strings for the game
        instr_obj = new String[]{
                gI("obj_mv_01")
        };
        instr_lyt = new String[]{
                gI("lyt_dbl_dck"),
                gI("lyt_fndtn_09", 8),
                gI("lyt_pl_01", 5),
                gI("lyt_rsrv_06", 13),
                gI("lyt_stck_01"),
                gI("lyt_dscrd_01")
        };
        // One group per stack type, in this order: foundations, piles, reserve, stock, then
        // discard. Each group's first key is its title.
        instr_rls = new String[][]{
                {
                        gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_02"),
                        gI("rls_fndtn_rnk_01"),
                        gI("rls_fndtn_mv_01")
                },
                {
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_04"),
                        gI("rls_pl_rnk_01"),
                        gI("rls_pl_ply_01"),
                        gI("rls_pl_mv_04"),
                        gI("rls_pl_empty_24")
                },
                {
                        gI("rls_rsrv_title1"),
                        gI("rls_rsrv_ply_03"),
                        gI("rls_pl_auto_01")
                },
                {
                        gI("rls_stck_title1"),
                        gI("rls_stck_tap_02", 3),
                        gI("rls_stck_rdl_04")
                },
                {
                        gI("rls_dscrd_title1"),
                        gI("rls_dscrd_mv_03")
                }
        };
    }

}
