/*
 * Sets up a two-deck solitaire game. initGameVariables fixes the pile counts, index ranges and
 * rule settings; getScaleCards picks a card scale for the current layout; initTableau places seven
 * piles, eight foundations, a deal pile and a deck pile, and deals cards only on the first run.
 * Each of twelve layout numbers (0–7 landscape, 8–11 portrait) gets its own branch in every sizing
 * and coordinate method. coefAR is written by getScaleCards and read by initTableau and the
 * coordinate helpers, so initTableau relies on getScaleCards having run first. initTableau sets
 * the spacings before any coordinate helper is called.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Layout arithmetic is repeated across getScaleCards, initTableau and the four coordinate methods,
 * so changing one layout's arrangement means changing the matching branch in each of them.
 */
public class Game_Alternations extends GameClass {

    public Game_Alternations(SolitaireClass sol) {
        super(sol);
    }

    /**
     * Index plan: piles 0–6 (initPile 0, nPiles 7), foundations 7–14, deal pile 15, deck pile 16.
     * These ranges are contiguous, and initTableau adds piles to sol.piles in exactly this order
     * before looking them up by these indices.
     */
    @Override
    void initGameVariables() {
        // Layout numbers 0–7 go to landscape and 8–11 to portrait; every branch in the sizing and
        // coordinate methods keys off these same twelve numbers.
        layoutsLandscape.add(   0,  1,  2,  3);
        layoutsLandscape.add(   4,  5,  6,  7);
        layoutsPortrait.add(    8,  9,  10, 11);

        // One row of twelve values, one per layout number 0–11.
        posLabelCards = new int[][] {{3, 3, 2, 4, 2, 4, 3, 3, 2, 4, 3, 3}};

        // With two decks, initTableau deals seven cards to each pile and then moves everything
        // left in sol.deck into the deck pile.
        nDecks = 2;

        initPile = 0;
        nPiles = 7;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 24);
        multiCatch = true;
        rulesMultiCatch.add(2, 24);
        greyablePiles = true;

        initFoundation = 7;
        nFoundations = 8;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);

        initDealPile = 15;
        nDealPiles = 1;
        needAdjustDealPiles = false;
        initDeckPile = 16;
        nDeckPiles = 1;
        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = 3;
        nVisibleRestCards = 1;
        maxReDeals = 0;
        // Gaps are fractions of the card size: horizontal gap = coefSpc · 0.05 · card width,
        // vertical gap = coefSpc · 0.035 · card height. The value 0.35 is the per-card overlap
        // that getScaleCards multiplies by eight to reserve pile height.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

        doubleTapRules = 1;
        optAutoPlayRules = 1;
        finalGameRules = 1;

        reorderHintsMethods.add(2, 7, 5, 6);
        reorderHintsMethods.add(22, 24, 9, 1);
    }

	/**
	 * Extra vertical padding, in card heights, used by portrait layouts 8 and 9. It holds the
	 * value from the most recent getScaleCards call until the next one.
	 */
	float coefAR;

    @Override
    public void getScaleCards() {

        // Zero up to a 4:3 height/width ratio, then grows linearly and caps at 0.25. A ratio of
        // 1.5 gives 0.5625 − 0.5 = 0.0625, and a ratio of 2 gives 0.75 − 0.5 = 0.25. At exactly
        // 4:3 the formula also gives 0, so the value has no jump at the threshold.
        coefAR = ((sol.hS / sol.wS > 1.3333334f) ?
                Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f) : 0f);

        // These spacings use the unscaled card size (wCSrc, hCSrc), so each footprint below is in
        // source units and dividing the screen by it gives a scale factor. height reserves eight
        // overlapping card steps for a pile.
        float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        float height = coefMountPileCardsY * sol.hCSrc * 8;

        float scaleW, scaleH;

        // Each branch divides the screen by the layout's footprint: card widths plus gaps across,
        // and card rows plus pile height down. Example for layout 0 with wS 1000, wCSrc 100 and
        // coefSpc 1: spcXPiles is 5, so the width is 8.5·100 + 9.5·5 = 897.5 and scaleW ≈ 1.114.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            scaleW = sol.wS / (8.5f * sol.wCSrc + 9.5f * spcXPiles);
            scaleH = sol.hS / (sol.hCSrc * 2 + height + 2 * spcYPiles);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            scaleW = sol.wS / (9 * sol.wCSrc + 10 * spcXPiles);
            scaleH = sol.hS / (sol.hCSrc * 2 + height + 2 * spcYPiles);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scaleW = sol.wS / (9 * sol.wCSrc + 11 * spcXPiles);
            scaleH = sol.hS / (sol.hCSrc * 2 + height + 2 * spcYPiles);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            scaleW = sol.wS / (10 * sol.wCSrc + 12 * spcXPiles);
            // Layouts 6 and 7 put the foundations in columns four cards high beside the piles. The
            // height is therefore whichever is larger: four cards with their gaps, or one card row
            // plus the pile height.
            scaleH = sol.hS / Math.max(sol.hCSrc * 4 + 4 * spcYPiles, sol.hCSrc + height + spcYPiles);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            scaleW = sol.wS / (7 * sol.wCSrc + 7 * spcXPiles);
            // Portrait 8 and 9 stack two foundation rows and the piles' top card, each preceded by
            // coefAR card heights of padding, hence (3·coefAR + 3) card heights plus four gaps.
            scaleH = sol.hS / ((coefAR * 3 + 3) * sol.hCSrc + height + 4 * spcYPiles);
        } else {
            scaleW = sol.wS / (6 * sol.wCSrc + 8 * spcXPiles);
            // Layouts 10 and 11 are bounded by the single column of eight foundations: eight card
            // heights plus eight gaps.
            scaleH = sol.hS / (8 * sol.hCSrc + 8 * spcYPiles);
        }

        // The smaller factor wins, so the layout fits both across and down.
        setScaleCards(Math.min(scaleW, scaleH));
    }

    /**
     * Runs on every layout pass. When sol.solInitialized is false it also takes piles from the
     * free pools and deals cards. Otherwise it only recomputes spacing and positions for the
     * existing piles, and no cards move between piles.
     */
    @Override
    public void initTableau() {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // The gap is the leftover width shared across this layout's gap count, capped at (0.1
            // + 0.05·coefSpc) card widths. With wS 1000, wC 100 and coefSpc 1, the leftover gives
            // (1000 − 850)/9.5 ≈ 15.8 and the cap gives 15, so 15 is used.
            spcXPiles = Math.min((sol.wS - 8.5f * sol.wC) / 9.5f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The overlap per card is what remains after two card rows and two gaps, spread over
            // eight steps. It is never more than the COEF_MOUNT_MAX entry for the chosen deck
            // times the card height.
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 8,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - 9f * sol.wC) / 10f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 8,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS - 9f * sol.wC) / 11f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 8,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            spcXPiles = Math.min((sol.wS - 10f * sol.wC) / 12f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Only one card row is subtracted here, because in layouts 6 and 7 no foundation row
            // sits above the piles.
            mountPileCardsY = Math.min((sol.hS - 1 * sol.hC - 1 * spcYPiles) / 8,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            spcXPiles = Math.min((sol.wS - 7f * sol.wC) / 7f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Matches the portrait scaling: three padded card rows and four gaps are reserved
            // before the rest is split into eight steps.
            mountPileCardsY = Math.min((sol.hS - (coefAR * 3 + 3) * sol.hC
                    - 4 * spcYPiles) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 6f * sol.wC) / 8f, (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Layouts 10 and 11 split the piles into two rows, so the vertical space is shared by
            // sixteen steps instead of eight.
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / (8 + 8),
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        // Each pile is fetched by index right after it is added. On the first run this relies on
        // sol.piles holding exactly the earlier piles, with piles, foundations, deal and deck
        // added in index order.
        for (int i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());

                // Seven cards per pile. The flag is true for deals 0, 2, 4 and 6 and false for 1,
                // 3 and 5, so the states alternate, starting and ending with true.
                for (int j = 0; j < 7; j++)
                    sol.dealCardFromDeck(sol.piles.get(i), j % 2 == 0);
            }

            // The coordinate helper returns the shared prov vector, which is passed straight into
            // configure; the next coordinate call reuses that same vector.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);

            // limitAdjust is set only for layouts 2–5 (screen height minus one card row and its
            // gaps) and for 10–11 (half the screen, since the piles sit in two rows). Other
            // layouts leave it unchanged.
            if ((sol.numLayout >= 2) && (sol.numLayout <= 5))
                sol.piles.get(i).limitAdjust = sol.hS - 2 * sol.hC - 2 * spcYPiles;
            else if ((sol.numLayout == 10) || (sol.numLayout == 11))
                sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
        }

        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized)
                sol.piles.add(sol.freeFoundations.pop());

            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // Added after the eight foundations, so the deal pile lands at index 15.
        if (!sol.solInitialized)
            sol.piles.add(sol.freeDeals.pop());

        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        // The deck pile is filled only on the first run, after the seven piles have taken their
        // cards, so it receives all the cards that remain.
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The count is read once into j before dealing, so the loop runs that fixed number of
            // times.
            for (int i = 0, j = sol.deck.size; i < j; i++)
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }

        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // Called last, so every pile already has its final coordinates when card positions are
        // refreshed.
        sol.setPosAllCards();
    }

    /**
     * Returns the shared prov vector for pile i, stepping one card width plus one gap per pile
     * from a left start that depends on the layout. The offsets treat coordinates as card centres;
     * for example, a row at hS − 0.5·hC touches the top edge. Needs spcXPiles and spcYPiles from
     * initTableau.
     */
    protected Vector2 calculatePileCoords(int i) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.25f * sol.wC - 3.75f * spcXPiles +
                    (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.75f * sol.wC - 2.25f * spcXPiles +
                    (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - 4 * sol.wC - 4.5f * spcXPiles +
                    (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2 * sol.wC - 1.5f * spcXPiles +
                    (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3f * sol.wC - 3f * spcXPiles +
                    (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles +
                    (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles +
                    (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3f * sol.wC - 3f * spcXPiles +
                    (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (coefAR * 3 + 2.5f) * sol.hC - 3.5f * spcYPiles);
        } else {
            // Layouts 10 and 11: piles 0–3 form a top row of four starting 1.5 card widths left of
            // centre. Piles 4–6 form a mid-height row of three starting one card width left, so
            // both rows are centred.
            if (i < initPile + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles +
                        (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles +
                        ((i - initPile - 4) * (sol.wC + spcXPiles)), sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
            }
        }
    }

    /**
     * Foundations 7–14 form one row of eight (layouts 0, 1), two columns of four (2–7), two rows
     * of four (8, 9) or one column of eight (10, 11). i − initFoundation picks the slot, and i −
     * initFoundation − 4 restarts the count for the second group.
     */
    protected Vector2 calculateFoundationCoords(int i) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.75f * sol.wC - 4.25f * spcXPiles +
                    (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.25f * sol.wC - 2.75f * spcXPiles +
                    (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            // Columns run downward from 1.5 card heights above mid-screen, so the four slots sit
            // at offsets 1.5, 0.5, −0.5 and −1.5 around the centre.
            if (i < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3.5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles -
                                (i - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + 4 * sol.wC + 4.5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles -
                                (i - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 3) {
            if (i < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - 4 * sol.wC - 4.5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles -
                                (i - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3.5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles -
                                (i - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // Layouts 4 and 5 place one column on each side of the piles, whereas 2, 3, 6 and 7
            // keep both columns together on one side.
            if (i < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - 4f * sol.wC - 5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles -
                                (i - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + 4f * sol.wC + 5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles -
                                (i - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 6) {
            if (i < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5.5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles -
                                (i - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 4.5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles -
                                (i - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 7) {
            if (i < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 4.5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + 4.5f * sol.wC + 5.5f * spcXPiles,
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 8) {
            // The second row sits one card height, one extra coefAR pad and one gap below the
            // first.
            if (i < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles +
                        (i - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (coefAR + 0.5f) * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles +
                        (i - initFoundation - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (2 * coefAR + 1.5f) * sol.hC - 1.5f * spcYPiles);
            }
        } else if (sol.numLayout == 9) {
            if (i < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 0.5f * spcXPiles +
                        (i - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (coefAR + 0.5f) * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 0.5f * spcXPiles +
                        (i - initFoundation - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (2 * coefAR + 1.5f) * sol.hC - 1.5f * spcYPiles);
            }
        } else if (sol.numLayout == 10) {
            // The column rises from 3.5 card heights below centre, so its eight slots span −3.5 to
            // 3.5. Layout 10 puts it on the left and layout 11 on the right.
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - 3.5f * sol.hC - 3.5f * spcYPiles + (i - initFoundation) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - 3.5f * sol.hC - 3.5f * spcYPiles + (i - initFoundation) * (sol.hC + spcYPiles));
        }
    }

    /**
     * In each layout pair (0, 1), (2, 3) … (10, 11), the x offset from centre flips sign, so the
     * second layout of each pair mirrors the first.
     */
    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3.75f * sol.wC + 4.25f * spcXPiles,
                    sol.oY + sol.hS - 3.0f * sol.hC - 2.0f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.75f * sol.wC - 4.25f * spcXPiles,
                    sol.oY + sol.hS - 3.0f * sol.hC - 2.0f * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2.5f * spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2.5f * spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + 4.5f * sol.wC + 5.5f * spcXPiles,
                    sol.oY + sol.hS - 2.0f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5.5f * spcXPiles,
                    sol.oY + sol.hS - 2.0f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2f * sol.wC + 2f * spcXPiles,
                    sol.oY + sol.hS - (1.25f + coefAR * 2.0f) * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2f * sol.wC - 2f * spcXPiles,
                    sol.oY + sol.hS - (1.25f + coefAR * 2.0f) * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - spcYPiles);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - spcYPiles);
        }
    }

    /**
     * In layouts 0, 1, 6, 7, 10 and 11 the deck pile shares the deal pile's x and sits above it.
     * In 2–5, 8 and 9 it sits beside it on the same row.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3.75f * sol.wC + 4.25f * spcXPiles,
                    sol.oY + sol.hS - 2.0f * sol.hC - spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.75f * sol.wC - 4.25f * spcXPiles,
                    sol.oY + sol.hS - 2.0f * sol.hC - spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 0.5f * spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 0.5f * spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - spcXPiles,
                    sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + 4.5f * sol.wC + 5.5f * spcXPiles,
                    sol.oY + sol.hS - 1.0f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5.5f * spcXPiles,
                    sol.oY + sol.hS - 1.0f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3f * sol.wC + 3f * spcXPiles,
                    sol.oY + sol.hS - (1.25f + coefAR * 2.0f) * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3f * sol.wC - 3f * spcXPiles,
                    sol.oY + sol.hS - (1.25f + coefAR * 2.0f) * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + spcYPiles);
        } else
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + spcYPiles);
    }

    /**
     * Builds the help text from string keys via gI. The numbers 8 and 7, 7 repeat counts fixed in
     * initGameVariables (eight foundations, seven piles of seven dealt cards) instead of reading
     * those fields, so they must be changed by hand together.
     */
    @Override
    public void setInstructions() {
        instr_obj = new String[]{gI("obj_mv_01")};
        instr_lyt = new String[]{gI("lyt_dbl_dck"), gI("lyt_fndtn_01", 8),
                gI("lyt_pl_07", 7, 7), gI("lyt_stck_01"), gI("lyt_dscrd_01")};
        // Four groups of rule strings, each inner array starting with its title key.
        instr_rls = new String[][]{{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_04"), gI("rls_pl_ply_03"), gI("rls_pl_sqnc_02"),
                        gI("rls_pl_auto_01"), gI("rls_pl_empty_18")},
                {gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_01")},
                {gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03")}};
    }
}
