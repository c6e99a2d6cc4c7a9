/*
 * Sets up one solitaire variant on top of GameClass. initGameVariables fixes the pile counts,
 * index ranges and rule codes. getScaleCards picks a card scale that fits the chosen layout.
 * initTableau then places every pile and, on first setup only, deals the cards into them. The
 * fifteen piles sit in sol.piles at fixed indices: tableau 0–7, foundations 8–11, reserve 12, deal
 * pile 13 and deck pile 14. Layout numbers are handled in pairs (0/1, 2/3, 4/5, and the last
 * branch for 6/7 or any other value), and the second of each pair mostly swaps deal and deck left
 * to right.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

// game "Eagle Wing"

public class Game_EagleWing extends GameClass {

    /**
     * Extra card-height allowance for screens taller than 4:3. Only getScaleCards assigns these,
     * but initTableau and the coordinate methods read them, so getScaleCards must run first or
     * both stay 0. coefAR2 always works out to exactly half of coefAR1.
     */
    float coefAR1, coefAR2;

    public Game_EagleWing(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {

        // Landscape groups layouts 0–3 and 4–5, and portrait groups 0, 1, 4, 5 and 6, 7. These are
        // the sol.numLayout values the geometry methods branch on.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(0, 1, 4, 5);
        layoutsPortrait.add(6, 7);
        posLabelCards = new int[][] { {2, 4, 0, 0, 2, 4, 0, 0 } };

        nDecks = 1;

        // The init* indices must match the order in which initTableau appends to sol.piles: 0–7,
        // then 8–11, 12, 13, 14. Changing a count without shifting the later init* values makes
        // the indices collide.
        initPile = 0;
        nPiles = 8;

        rulesBeginInPiles.add(0);
        beginPiles = 0;
        // setInstructions passes the literal 3 to rls_pl_misc_02, so it does not follow changes
        // made here.
        maxCardsInPile = 3;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 21);
        multiCatch = true;

        rulesMultiCatch.add(2, 21);
        
        initFoundation = 8;
        nFoundations = 4;

        rulesBeginInFoundations.add(0);
        rulesInFoundations.add(1, 21);

        initReserve = 12;
        nReserves = 1;

        initDealPile = 13;
        nDealPiles = 1;
        initDeckPile = 14;
        nDeckPiles = 1;

        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = 1;

        nVisibleRestCards = 1;

        // The literal 2 in rls_stck_rdl_03 mirrors this value. pileToCollectCards points at the
        // deal pile index, 13.
        maxReDeals = 2;
        pileToCollectCards = 13;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountReserveCardsY = 0.15f;
        coefMountPlayCardsX = 0.35f;
        coefMountPlayCardsY = 0.45f;

        doubleTapRules = 1;
        optAutoPlayRules = 2;
        needAutoPlayRules.add(1);
        finalGameRules = 1;
    }

    @Override
    public void getScaleCards() {

        float scaleW, scaleH;
        // For h/w above 4/3 this is 0.75·h/w − 1, capped at 0.5; otherwise it is 0. For example,
        // h/w = 1.6 gives 1.2 − 1 = 0.2, and h/w = 2 gives 0.5, which is also the cap. At exactly
        // 4/3 the formula yields 0, so there is no jump at the threshold.
        coefAR1 = sol.hS / sol.wS > 4.0f / 3.0f ? Math.min(sol.hS * 0.75f / sol.wS - 1.0f, 0.5f) : 0.0f;
        // Both terms and the cap are half those of coefAR1, so for h/w = 1.6 this is 0.6 − 0.5 =
        // 0.1.
        coefAR2 = sol.hS / sol.wS > 4.0f / 3.0f ? Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f) : 0.0f;
        // Gaps and overlaps here use the unscaled wCSrc/hCSrc because the scale is the unknown
        // being solved for. initTableau repeats the same sums with wC/hC.
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountPileCardsYEst = coefMountPileCardsY * sol.hCSrc;

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Width is eight cards plus eight gaps. Height is 3.5 + 3·coefAR1 card heights, two
            // pile overlaps and two gaps. Taking the smaller scale below means both directions
            // fit.
            scaleW = sol.wS / (8.0f * sol.wCSrc + spcX * 8.0f);
            scaleH = sol.hS / ((3.5f + coefAR1 * 3.0f) * sol.hCSrc + 2.0f * mountPileCardsYEst + 2.0f * spcY);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // Width is nine cards in three groups with eleven gaps. Height is three cards plus
            // twelve reserve overlaps, one for each step between the 13 reserve cards, plus three
            // gaps.
            scaleW = sol.wS / (3.0f * sol.wCSrc * 3.0f + spcX * 11.0f);
            scaleH = sol.hS / (sol.hCSrc * 3.0f + coefMountReserveCardsY * 12.0f * sol.hCSrc + spcY * 3.0f);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scaleW = sol.wS / (8.0f * sol.wCSrc + spcX * 8.0f);
            scaleH = sol.hS / ((4.5f + coefAR1 * 4.0f) * sol.hCSrc + 2.0f * mountPileCardsYEst + 3.0f * spcY);
        } else {
            // Width is five cards and seven gaps. Height is four rows, each 1 + coefAR2 card
            // heights, plus four overlaps and four gaps.
            scaleW = sol.wS / (5.0f * sol.wCSrc + spcX * 7.0f);
            scaleH = sol.hS / ((1.0f + coefAR2) * sol.hCSrc * 4.0f + 4.0f * mountPileCardsYEst + 4.0f * spcY);
        }
        this.setScaleCards(Math.min(scaleW, scaleH));
    }

    @Override
    public void initTableau() {

        mountPlayCardsY = 0.0f;
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            // The gap is the even share of leftover width, but never more than (0.1 +
            // 0.05·coefSpc)·wC. If eight cards alone fill sol.wS, it becomes zero or negative.
            spcXPiles = Math.min((sol.wS - 8.0f * sol.wC) / 8.0f, (0.1f + coefSpc * 0.05f) * sol.wC);

            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The overlap is half of the height left after 3.5 + 3·coefAR1 card heights and two
            // gaps. It is capped by the per-deck COEF_MOUNT_MAX entry selected by optDeck.
            mountPileCardsY = Math.min((sol.hS - (3.5f + coefAR1 * 3.0f) * sol.hC - spcYPiles * 2.0f) / 2.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

            mountReserveCardsY = 0.0f;

        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            spcXPiles = Math.min((sol.wS - 9.0f * sol.wC) / 11.0f, (0.1f + coefSpc * 0.05f) * sol.wC);

            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Unlike the other branches, this height sum has no coefAR1 term.
            mountPileCardsY = Math.min((sol.hS - 3.5f * sol.hC - spcYPiles * 3.0f) / 2.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

            // The height left after three cards and three gaps is split into twelve steps, so the
            // 13 reserve cards fill it.
            mountReserveCardsY = (sol.hS - 3.0f * sol.hC - spcYPiles * 3.0f) / 12.0f;

        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            spcXPiles = Math.min((sol.wS - 8.0f * sol.wC) / 8.0f, (0.1f + coefSpc * 0.05f) * sol.wC);

            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (4.5f + coefAR1 * 4.0f) * sol.hC - spcYPiles * 3.0f) / 2.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountReserveCardsY = 0.0f;

        } else {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            spcXPiles = Math.min((sol.wS - 5.0f * sol.wC) / 7.0f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (1.0f + coefAR2) * sol.hC * 4.0f - spcYPiles * 4.0f) / 4.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            // Twelve steps spread the 13 reserve cards over hC + 4·mountPileCardsY + spcYPiles.
            // The overlap used here was already capped just above.
            mountReserveCardsY = (sol.hC + mountPileCardsY * 4.0f + spcYPiles) / 12.0f;
        }

        // This runs on first setup only. The foundation base rank is read from the card at deck
        // index 43 before anything is dealt. Three counters copy it, and the foundation counter
        // uses one less.
        if (!sol.solInitialized) {
            beginFoundations = sol.deck.get(43).number;
            nRecycleInPiles = beginFoundations;
            nRecycleInFoundations = beginFoundations - 1;
            nRecycleMultiCatch = beginFoundations;
        }
        // On first setup each tableau pile is popped from the free pool, appended and dealt one
        // card with the flag true. get(i) finds the new pile only because nothing was appended
        // before index 0. Later calls just re-place the existing piles.
        for (int i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            // configure must use the returned vector at once. Every calculate*Coords returns the
            // shared prov object, which the next call overwrites.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        if (!sol.solInitialized) {
            // Only the first foundation, index 8, receives a card at setup.
            sol.dealCardFromDeck(sol.piles.get(initFoundation), true);
        }

        // reserve
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeReserves.pop());
            // Thirteen cards are dealt into the reserve, and the flag is true only for the last
            // one (i == 12).
            for (int i = 0; i < 13; i++) {
                sol.dealCardFromDeck(sol.piles.get(initReserve), i == 12);
            }
        }
        // The second argument is true only for layouts 0, 1, 4 and 5.
        sol.piles.get(initReserve).setLabelCards(true, ((sol.numLayout == 0 || sol.numLayout == 1) || (sol.numLayout == 4 || sol.numLayout == 5)));
        sol.piles.get(initReserve).configure(calculateReserveCoords(), initReserve);

        // deal
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDeals.pop());
        }
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The count is read once, so the loop bound stays fixed even if dealing shrinks
            // sol.deck.
            int nRestCards = sol.deck.size;
            for (int i = 0; i < nRestCards; i++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // The deck mark is set only while redeals remain. needShuffleInRedeal chooses between 18
        // and 17.
        if (sol.nReDeals < maxReDeals) {
            sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
        }

        sol.setPosAllCards();
    }

    /**
     * Tableau centres are measured from the screen middle, with one column step equal to wC +
     * spcXPiles.
     */
    protected Vector2 calculatePileCoords(int numPile) {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            if (numPile < initPile + 4) {
                // Piles 0–3 step right and drop 0.5·hC each. Pile 0 sits 3.5 steps left of centre.
                // Pile 3 lands at (0.25 − 1.5)·hC = −1.25·hC, leaving aside the coefAR1 and gap
                // terms.
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (numPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + (0.25f - coefAR1 * 0.5f) * sol.hC + mountPileCardsY - spcYPiles * 0.5f - (numPile - initPile) * 0.5f * sol.hC);
            } else {
                // Piles 4–7 keep stepping right and climb 0.5·hC from −1.25·hC, so pile 4 is level
                // with pile 3. Pile 7 ends 3.5 steps right, mirroring pile 0.
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (numPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - (1.25f + coefAR1 * 0.5f) * sol.hC + mountPileCardsY - spcYPiles * 0.5f + (numPile - initPile - 4) * 0.5f * sol.hC);
            }
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            if (numPile < initPile + 3) {
                // Piles 0–2 form the left group, starting at −4·wC − 5·spcXPiles and rising
                // 0.25·hC per pile.
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.0f - spcXPiles * 5.0f + (numPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 1.5f + mountReserveCardsY * 6.0f - spcYPiles + (numPile - initPile) * 0.25f * sol.hC);
            } else if (numPile < initPile + 4) {
                // Pile 3 sits alone at −wC − 2·spcXPiles, mirrored by pile 4 at +wC + 2·spcXPiles.
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.0f - spcXPiles * 2.0f + (numPile - initPile - 3) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 1.25f + mountReserveCardsY * 6.0f - spcYPiles);
            } else if (numPile < initPile + 5) {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.0f + spcXPiles * 2.0f + (numPile - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 1.25f + mountReserveCardsY * 6.0f - spcYPiles);
            } else {
                // Piles 5–7 mirror piles 0–2. They start at +2·wC + 3·spcXPiles, so pile 7 reaches
                // +4·wC + 5·spcXPiles, and they descend 0.25·hC each.
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.0f + spcXPiles * 3.0f + (numPile - initPile - 5) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 1.0f + mountReserveCardsY * 6.0f - spcYPiles - (numPile - initPile - 5) * 0.25f * sol.hC);
            }
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            if (numPile < initPile + 4) {
                // This is the same wing as layouts 0/1 with ±0.75·hC offsets and no coefAR1. Pile
                // 3 ends at 0.75 − 1.5 = −0.75·hC, level with pile 4.
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (numPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 0.75f + mountPileCardsY - (numPile - initPile) * 0.5f * sol.hC);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (numPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.75f + mountPileCardsY + (numPile - initPile - 4) * 0.5f * sol.hC);
            }
        } else {
            // Four 2×2 blocks are used: piles 0–1 top left, 2–3 below them, 4–5 top right and 6–7
            // below those. The left block spans −2·wC to −wC and the right block spans +wC to
            // +2·wC, with gap terms to match.
            if (numPile < initPile + 2) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 3.0f + (numPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 2.0f + spcYPiles * 0.5f);
            } else if (numPile < initPile + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 3.0f + (numPile - initPile - 2) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else if (numPile < initPile + 6) {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.0f + spcXPiles * 2.0f + (numPile - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 2.0f + spcYPiles * 0.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.0f + spcXPiles * 2.0f + (numPile - initPile - 6) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
        }
    }

    protected Vector2 calculateFoundationCoords(int numFoundation) {
        if (sol.numLayout == 0) {
            // Foundations take steps −3 to 0 on the row that also holds deal (+2) and deck (+3).
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 3.0f + (numFoundation - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + (1.25f + coefAR1 * 0.5f) * sol.hC + mountPileCardsY + spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            // This mirrors layout 0: foundations at 0 to +3, with deal and deck placed on the
            // left.
            return prov.set(sol.oX + sol.wS * 0.5f + (numFoundation - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + (1.25f + coefAR1 * 0.5f) * sol.hC + mountPileCardsY + spcYPiles * 0.5f);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            if (numFoundation < initFoundation + 2) {
                // A 2×2 grid at the top edge, centred at ±0.5 steps. The second row is one card
                // height and gap lower.
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f + (numFoundation - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f + (numFoundation - initFoundation - 2) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
            }
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // The step is widened to 1.05·wC. Index 0 sits at −1.575·wC and index 3 at −1.575 +
            // 3·1.05 = +1.575·wC, so the row is centred.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.575f - spcXPiles * 1.5f + (numFoundation - initFoundation) * (sol.wC * 1.05f + spcXPiles),
                    sol.oY + sol.hS * 0.5f + (1.75f + coefAR1) * sol.hC + mountPileCardsY + spcYPiles);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.575f - spcXPiles * 1.5f + (numFoundation - initFoundation) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + (1.5f + coefAR2) * sol.hC + mountPileCardsY * 2.0f + spcYPiles * 1.5f);
        }
    }

    /**
     * The reserve is always centred horizontally. Only its vertical position depends on the
     * layout.
     */
    protected Vector2 calculateReserveCoords() {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f - coefAR1 * 0.5f * sol.hC + mountPileCardsY - spcYPiles * 0.5f);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f - sol.hC * 1.0f + mountReserveCardsY * 6.0f - spcYPiles);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + mountPileCardsY);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 2.0f * mountPileCardsY + 0.5f * spcYPiles);
        }
    }

    /**
     * For layouts 4–7, the ±0.525·wC offsets are half the widened foundation step, so deal and
     * deck straddle the centre at the bottom.
     */
    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.0f + spcXPiles * 2.0f, sol.oY + sol.hS * 0.5f + (1.25f + coefAR1 * 0.5f) * sol.hC + mountPileCardsY + spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 2.0f, sol.oY + sol.hS * 0.5f + (1.25f + coefAR1 * 0.5f) * sol.hC + mountPileCardsY + spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC - spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC - spcYPiles);

        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.525f - spcXPiles * 0.525f, sol.oY + sol.hS * 0.5f - (1.75f + coefAR1) * sol.hC - mountPileCardsY - spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.525f + spcXPiles * 0.525f, sol.oY + sol.hS * 0.5f - (1.75f + coefAR1) * sol.hC - mountPileCardsY - spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.525f - spcXPiles * 0.525f, sol.oY + sol.hS * 0.5f - (1.5f + coefAR2) * sol.hC - mountPileCardsY * 2.0f - spcYPiles * 1.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.525f + spcXPiles * 0.525f, sol.oY + sol.hS * 0.5f - (1.5f + coefAR2) * sol.hC - mountPileCardsY * 2.0f - spcYPiles * 1.5f);

        }
    }

    /**
     * In every layout the deck takes the opposite side of the centre from the deal pile, or the
     * next slot along, matching calculateDealCoords.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.0f + spcXPiles * 3.0f, sol.oY + sol.hS * 0.5f + (1.25f + coefAR1 * 0.5f) * sol.hC + mountPileCardsY + spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 3.0f, sol.oY + sol.hS * 0.5f + (1.25f + coefAR1 * 0.5f) * sol.hC + mountPileCardsY + spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC - spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC - spcYPiles);

        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.525f + spcXPiles * 0.525f, sol.oY + sol.hS * 0.5f - (1.75f + coefAR1) * sol.hC - mountPileCardsY - spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.525f - spcXPiles * 0.525f, sol.oY + sol.hS * 0.5f - (1.75f + coefAR1) * sol.hC - mountPileCardsY - spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.525f + spcXPiles * 0.525f, sol.oY + sol.hS * 0.5f - (1.5f + coefAR2) * sol.hC - mountPileCardsY * 2.0f - spcYPiles * 1.5f);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.525f - spcXPiles * 0.525f, sol.oY + sol.hS * 0.5f - (1.5f + coefAR2) * sol.hC - mountPileCardsY * 2.0f - spcYPiles * 1.5f);

        }
    }

    @Override
    public void setInstructions() {

        // Each entry is a localized string looked up by key through gI.
        instr_obj = new String[] { gI("obj_mv_01") };

        // The counts 4, 8 and 13 are literals that match nFoundations, nPiles and the 13 reserve
        // cards dealt. They do not change if those values change.
        instr_lyt = new String[] { gI("lyt_fndtn_09", 4), gI("lyt_pl_01", 8), gI("lyt_rsrv_06", 13), gI("lyt_stck_01"), gI("lyt_dscrd_01") };

        // The 3 and 2 arguments restate maxCardsInPile and maxReDeals as literals.
        instr_rls = new String[][] { { gI("rls_fndtn_title2"), gI("rls_fndtn_bld_02"),
                                       gI("rls_fndtn_rnk_01"), gI("rls_fndtn_mv_01") },
                { gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_rnk_01"),
                  gI("rls_pl_ply_03"), gI("rls_pl_sqnc_03"), gI("rls_pl_misc_02", 3),
                  gI("rls_pl_empty_24") },
                { gI("rls_rsrv_title1"), gI("rls_rsrv_ply_03"), gI("rls_pl_auto_01") },
                { gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_03", 2) },
                { gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03") } };
    }

}
