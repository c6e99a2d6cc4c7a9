/*
 * Sets up a two-deck solitaire with 10 tableau piles, 8 foundations, one deal pile and one deck
 * pile, and places them for 14 layout numbers (0–5 landscape, 6–13 portrait). initGameVariables
 * fixes the pile index ranges: piles 0–9, foundations 10–17, deal 18, deck 19. getScaleCards must
 * run before initTableau, because it sets coefAR2, which initTableau and the coordinate methods
 * read. initTableau then takes pile objects from the free pools, deals the opening cards and
 * places each pile through one coordinate method per pile kind. Odd and even layout numbers in
 * each pair are mostly mirror images, with the deal and deck piles moved to the other side.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_RankAndFile extends GameClass {
    /**
     * Extra height, in card heights, given to portrait layouts 6 and 7 on screens taller than 4:3.
     * It is set only in getScaleCards and ranges from 0 to 0.25.
     */
    float coefAR2;

    public Game_RankAndFile (SolitaireClass solitaire){
        super (solitaire);
    }

    @Override
    void initGameVariables () {
        // Pairs are registered in mirrored order; the 14 layout numbers added here (0–13) are the
        // values sol.numLayout is compared against throughout this class.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(6, 7, 8, 9);
        layoutsPortrait.add(10, 11, 12, 13);
        // Fourteen values, the same count as the layout numbers registered above.
        posLabelCards = new int[][] {
                {0, 0, 3, 3, 3, 3, 2, 4, 3, 3, 3, 3, 3, 3}
        };
        // Index layout: piles take 0..9 (initPile + nPiles), foundations 10..17, then the deal
        // pile at 18 and the deck pile at 19. These must match the order in which initTableau
        // appends to sol.piles.
        nDecks = 2;
        initPile = 0;
        nPiles = 10;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 24);
        multiCatch = true;
        rulesMultiCatch.add(2, 24);
        initFoundation = 10;
        nFoundations = 8;
        rulesBeginInFoundations. add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        initDealPile = 18;
        nDealPiles = 1;
        needAdjustDealPiles = false;
        initDeckPile = 19;
        nDeckPiles = 1;
        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = 1;
        nVisibleRestCards = 1;
        // With zero redeals, the deck pile cannot be recycled once it is exhausted.
        maxReDeals = 0;
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
        doubleTapRules = 1;
        optAutoPlayRules = 1;
        finalGameRules = 1;
    }

    @Override
    public void getScaleCards () {
        // Ratio above 4:3 only. For example hS/wS = 1.5 gives 0.5625 - 0.5 = 0.0625, and any ratio
        // of 2 or more hits the 0.25 cap. At exactly 4:3 the formula gives 0, so the value grows
        // continuously from zero.
        coefAR2 = sol.hS/sol.wS > 4/3f ? Math.min(sol.hS *0.375f/sol.wS - 0.5f,0.25f) : 0;
        // Gaps are measured on the unscaled source card size here, because the scale they feed
        // into is not known yet.
        float spcX = coefSpc*coefSpcXPiles*sol.wCSrc, spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
        float spcYCardsPile = coefMountPileCardsY*sol.hCSrc;
        float scX, scY;
        // Each branch divides the screen size by the layout's total footprint at scale 1. With
        // wS=1000, hS=600, a 100x150 source card and coefSpc=1, layout 0 gives scX =
        // 1000/(1000+60) ≈ 0.943 and scY = 600/(300+315+10.5) ≈ 0.959.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            scX = sol.wS / (sol.wCSrc * 10 + spcX * 12);
            // Two card heights (foundation row and pile row), six overlap steps of fanned cards,
            // and two vertical gaps.
            scY = sol.hS / (2*sol.hCSrc + spcYCardsPile * 6 + 2*spcY);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            scX = sol.wS / (sol.wCSrc * 9 + spcX * 10);
            scY = sol.hS / (2*sol.hCSrc + spcYCardsPile * 12 + spcY * 2);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scX = sol.wS / (sol.wCSrc*7.5f + spcX*8);
            // Math.max takes whichever of two column stacks needs more height, so the tighter of
            // the two sets the scale.
            scY = sol.hS / Math.max(2*sol.hCSrc + spcYCardsPile * 12 + 2*spcY, sol.hCSrc*5.5f + spcY*6);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            scX = sol.wS / (sol.wCSrc * 10 + spcX * 10);
            // The single pile row sits below two foundation rows. The coefAR2 term adds up to 0.75
            // card heights of vertical room on tall screens.
            scY = sol.hS / ((3+coefAR2*3)*sol.hCSrc + spcYCardsPile *6 + 4*spcY);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            scX = sol.wS / (sol.wCSrc * 7 + spcX * 8);
            scY = sol.hS / Math.max(2*sol.hCSrc + spcYCardsPile *12 + 2*spcY, sol.hCSrc*6.5f + spcY*7);
        } else {
            scX = sol.wS / (sol.wCSrc * 7 + spcX * 9);
            // Layouts 10–13 stack eight foundations in one column, so the height fit is eight
            // cards and eight gaps.
            scY = sol.hS / (sol.hCSrc * 8 + spcY * 8);
        }
        // The smaller factor wins, so the whole footprint fits both ways. In the example above
        // that is 0.943, a width-bound fit.
        setScaleCards(Math.min(scX, scY));
    }

    @Override
    public void initTableau () {
        // Runs after scaling, so sol.wC and sol.hC are already the scaled card sizes.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // The gap is the width left over after 10 cards, shared among 12 gaps, but capped at a
            // fraction of a card. With wS=1000 and wC≈94.3 the leftover is 4.75, which is below
            // the cap of about 14.1 when coefSpc=1.
            spcXPiles = Math.min(((sol.wS - sol.wC * (10)) / (12)),(0.1f + coefSpc * 0.05f ) * sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // Overlap per fanned card is the height left after two card rows and two gaps, split
            // over six steps, then capped by the per-deck maximum from Constants.COEF_MOUNT_MAX.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 2 ) / 6, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min(((sol.wS - sol.wC * (9)) / (10)),(0.1f + coefSpc * 0.05f ) * sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // Here the overlap is a fixed fraction of card height with no cap, unlike branches 0/1
            // and 6–13.
            mountPileCardsY = coefMountPileCardsY*sol.hC;
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min(((sol.wS - sol.wC * (7.5f)) / (8)),(0.1f + coefSpc * 0.05f ) * sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = coefMountPileCardsY*sol.hC;
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            spcXPiles = Math.min(((sol.wS - sol.wC * (10)) / (10)),(0.1f + coefSpc * 0.05f ) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Mirrors the (3+3*coefAR2) card heights budgeted in getScaleCards, so the pile row
            // starts below the foundation rows on tall screens.
            mountPileCardsY = Math.min((sol.hS - sol.hC * (3 + coefAR2 * 3) - spcYPiles * 4) / (6), Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            spcXPiles = Math.min(((sol.wS - sol.wC * (7)) / (8)),(0.1f + coefSpc * 0.05f ) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 2 ) / 12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min(((sol.wS - sol.wC * (7)) / (9)),(0.1f + coefSpc * 0.05f ) * sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 2 ) / 12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;
        // On a re-layout (solInitialized true) the loop only moves existing piles; pools are not
        // touched and no cards are dealt.
        for (int i = initPile; i< initPile + nPiles; i++ ) {
            if (!sol.solInitialized) {
                // Appending here makes the pile's position in sol.piles equal i, since piles are
                // added before foundations, deal and deck.
                sol.piles.add(sol.freePiles.pop());
                // Four cards per pile; only the last one (j == 3) gets the true flag, for 40 cards
                // across the ten piles.
                for (int j = 0; j < 4; j++) {
                    sol.dealCardFromDeck(sol.piles.get(i), j == 3);
                }
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
            // These layouts split the piles into two rows of five, one at the top and one at
            // mid-screen. limitAdjust is set to the height of half the screen minus a card and a
            // gap.
            if (sol.numLayout >= 2 && sol.numLayout <= 5 || sol.numLayout >= 8 && sol.numLayout <= 13) {
                sol.piles.get(i).limitAdjust = sol.hS *0.5f - sol.hC - spcYPiles;
            }
        }
        for (int i = initFoundation; i < initFoundation+nFoundations; i++) {
            // Foundations are appended after the ten piles, so they land at indexes 10..17.
            if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        // The deal pile becomes index 18, matching initDealPile only if exactly 18 piles were
        // appended before it.
        if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        // Unlike the other piles, the deal pile's mark uses a fixed value rather than its begin
        // rule.
        sol.piles.get(initDealPile).configureMark(16);
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The size is read once before the loop, so the loop count is the cards left after the
            // 40 pile cards. Every one of them goes to the deck pile with the false flag.
            int count = sol.deck.size;
            for (int i = 0; i < count; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // Runs last, after every pile has its final coordinates.
        sol.setPosAllCards();
    }

    /**
     * Returns the shared prov vector, so each result must be used (as configure does) before the
     * next coordinate call overwrites it. Coordinates are pile centers: offsets in half-card steps
     * around sol.wS*0.5.
     */
    protected Vector2 calculatePileCoords (int i) {
        // Ten piles centered on the screen: index 0 sits 4.5 card-plus-gap widths left of center
        // and index 9 sits the same distance right. The row is one card row below the top
        // foundation row.
        if (sol.numLayout == 0 || sol.numLayout == 1) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*4.5f - spcXPiles*4.5f + (i-initPile)*(sol.wC+spcXPiles),
                sol.oY + sol.hS-sol.hC*1.5f-spcYPiles*1.5f );
        else if (sol.numLayout == 2) {
            // The first five piles form the top row and the other five (i-initPile-5 restarts at
            // 0) form a row centered on mid-screen height.
            if (i < initPile+5)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*1.5f - spcXPiles*1.5f + (i-initPile)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*1.5f - spcXPiles*1.5f + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f);
        } else if (sol.numLayout == 3) {
            if (i < initPile+5)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*2.5f + (i-initPile)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*2.5f + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f);
        } else if (sol.numLayout == 4) {
            if (i < initPile+5)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.25f - spcXPiles*3.5f + (i-initPile)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.25f - spcXPiles*3.5f + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f);
        } else if (sol.numLayout == 5) {
            if (i < initPile+5)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*0.75f - spcXPiles*0.5f + (i-initPile)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*0.75f - spcXPiles*0.5f + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // A single row of ten, pushed down past the two foundation rows. Its y offset grows by
            // 3*coefAR2 card heights, as budgeted in getScaleCards.
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*4.5f - spcXPiles*4.5f + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-sol.hC*(2.5f+coefAR2*3) - spcYPiles*3.5f);
        } else if (sol.numLayout == 8) {
            if (i < initPile+5)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.f - spcXPiles*3.5f + (i-initPile)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.f - spcXPiles*3.5f + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f);
        } else if (sol.numLayout == 9) {
            if (i < initPile+5)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*1.f - spcXPiles*0.5f + (i-initPile)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*1.f - spcXPiles*0.5f + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            if (i < initPile+5)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2.f - spcXPiles*2.f + (i-initPile)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2.f - spcXPiles*2.f + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f);
        } else if (sol.numLayout == 12) {
            if (i < initPile+5)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.f - spcXPiles*4.f + (i-initPile)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.f - spcXPiles*4.f + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f);
        } else {
            // Layout 13, the default: the row starts one card width left of center with no gap
            // term, leaving the left side for the foundation column.
            if (i < initPile+5)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*1.f + (i-initPile)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*1.f + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f);
        }
    }

    /**
     * Foundations 10..17 map to 0..7 via i-initFoundation. Most layouts split them into two groups
     * of four, using initFoundation+4 as the boundary.
     */
    protected Vector2 calculateFoundationCoords (int i) {
        // Layout 0 puts all eight in the top row. The last one ends at center + 2.5 card widths +
        // 1.5 gaps, leaving the right side for the deal and deck piles.
        if (sol.numLayout == 0) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*4.5f - spcXPiles*5.5f + (i-initFoundation)*(sol.wC+spcXPiles),
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 1) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*1.5f + (i-initFoundation)*(sol.wC+spcXPiles),
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 2) {
            // Two columns of four, centered vertically. The first card is 1.5 card-plus-gap
            // heights above mid-screen and each next card steps down one card plus one gap.
            if (i < initFoundation+4)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*4 - spcXPiles*4.5f,
                        sol.oY + sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f-(i-initFoundation)*(sol.hC+spcYPiles));
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3 - spcXPiles*3.5f,
                    sol.oY + sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f-(i-initFoundation-4)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 3) {
            if (i < initFoundation+4)
                return prov.set( sol.oX + sol.wS*0.5f + sol.wC*3 + spcXPiles*3.5f,
                        sol.oY + sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f-(i-initFoundation)*(sol.hC+spcYPiles));
            return prov.set( sol.oX + sol.wS*0.5f + sol.wC*4 + spcXPiles*4.5f,
                    sol.oY + sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f-(i-initFoundation-4)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 4) {
            // The column starts at the higher of two points: 0.75 cards above mid-screen, or two
            // card heights plus 2.5 gaps below the top edge. On short screens the first wins; on
            // tall ones the second, which sits the column under the deal pile.
            if (i < initFoundation+4) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*2.25f + spcXPiles*2.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*0.75f+spcYPiles*0.5f, sol.hS - sol.hC * 2 - spcYPiles * 2.5f)-(i-initFoundation)*(sol.hC+spcYPiles));
            return prov.set( sol.oX + sol.wS*0.5f + sol.wC*3.25f + spcXPiles*3.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*0.75f+spcYPiles*0.5f, sol.hS - sol.hC * 2 - spcYPiles * 2.5f)-(i-initFoundation-4)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 5) {
            if (i < initFoundation+4) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.25f - spcXPiles*3.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*0.75f+spcYPiles*0.5f, sol.hS - sol.hC * 2 - spcYPiles * 2.5f)-(i-initFoundation)*(sol.hC+spcYPiles));
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2.25f - spcXPiles*2.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*0.75f+spcYPiles*0.5f, sol.hS - sol.hC * 2 - spcYPiles * 2.5f)-(i-initFoundation-4)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 6) {
            // Two rows of four with a horizontal step of 1.05 card widths plus a gap. The second
            // row sits one card lower plus a further coefAR2 card height.
            if (i < initFoundation+4)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.075f - spcXPiles*3 + (i-initFoundation)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS-(coefAR2+0.5f)*sol.hC - spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.075f - spcXPiles*3 + (i-initFoundation-4)*(sol.wC*1.05f + spcXPiles),
                    sol.oY + sol.hS-(1.5f+coefAR2*2)*sol.hC - spcYPiles*1.5f);
        } else if (sol.numLayout == 7) {
            if (i < initFoundation+4)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*0.075f + (i-initFoundation)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS-(coefAR2+0.5f)*sol.hC - spcYPiles*0.5f);
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*0.075f + (i-initFoundation-4)*(sol.wC*1.05f + spcXPiles),
                    sol.oY + sol.hS-(1.5f+coefAR2*2)*sol.hC - spcYPiles*1.5f);
        } else if (sol.numLayout == 8) {
            if (i < initFoundation+4)
                return prov.set( sol.oX + sol.wS*0.5f + sol.wC*2 + spcXPiles*2.5f,
                        sol.oY + Math.max(sol.hS*0.5f+sol.hC*0.25f, sol.hS - sol.hC * 3 - spcYPiles * 3.5f)-(i-initFoundation)*(sol.hC+spcYPiles));
            return prov.set( sol.oX + sol.wS*0.5f + sol.wC*3 + spcXPiles*3.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*0.25f, sol.hS - sol.hC * 3 - spcYPiles * 3.5f)-(i-initFoundation-4)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 9) {
            if (i < initFoundation+4)
                return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3 - spcXPiles*3.5f,
                        sol.oY + Math.max(sol.hS*0.5f+sol.hC*0.25f, sol.hS - sol.hC * 3 - spcYPiles * 3.5f)-(i-initFoundation)*(sol.hC+spcYPiles));
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2 - spcXPiles*2.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*0.25f, sol.hS - sol.hC * 3 - spcYPiles * 3.5f)-(i-initFoundation-4)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 10) {
            // Layouts 10–13 use one column of eight, centered on mid-height: offsets run from +3.5
            // to −3.5 card-plus-gap heights. The column stands on the opposite side from the pile
            // rows.
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3 - spcXPiles*4,
                    sol.oY + sol.hS*0.5f+sol.hC*3.5f+spcYPiles*3.5f-(i-initFoundation)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 11) {
            return prov.set( sol.oX + sol.wS*0.5f + sol.wC*3 + spcXPiles*4,
                    sol.oY + sol.hS*0.5f+sol.hC*3.5f+spcYPiles*3.5f-(i-initFoundation)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 12) {
            return prov.set( sol.oX + sol.wS*0.5f + sol.wC*2 + spcXPiles*2,
                    sol.oY + sol.hS*0.5f+sol.hC*3.5f+spcYPiles*3.5f-(i-initFoundation)*(sol.hC+spcYPiles));
        } else {
            return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2 - spcXPiles*2,
                    sol.oY + sol.hS*0.5f+sol.hC*3.5f+spcYPiles*3.5f-(i-initFoundation)*(sol.hC+spcYPiles));
        }

    }

    /**
     * The deal pile sits next to the deck pile in most layouts. For example, in layout 0 it is one
     * card plus one gap left of the deck.
     */
    protected Vector2 calculateDealCoords () {
        if (sol.numLayout == 0) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*3.5f + spcXPiles*4.5f,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 1) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4.5f,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 2) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*4 + spcXPiles*4.5f,
                sol.oY + sol.hS-sol.hC*2-spcYPiles*1.5f );
        else if (sol.numLayout == 3) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*4 - spcXPiles*4.5f,
                sol.oY + sol.hS-sol.hC*2-spcYPiles*1.5f );
        else if (sol.numLayout == 4) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*2.25f + spcXPiles*2.5f,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 5) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2.25f - spcXPiles*2.5f,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 6) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*3 + spcXPiles*3,
                sol.oY + sol.hS-(1.25f + 2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 7) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3 - spcXPiles*3,
                sol.oY + sol.hS-(1.25f + 2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 8) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*2.5f + spcXPiles*3,
                sol.oY + sol.hS-sol.hC*1.5f-spcYPiles*1.5f );
        else if (sol.numLayout == 9) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*3,
                sol.oY + sol.hS-sol.hC*1.5f-spcYPiles*1.5f );
        else if (sol.numLayout == 10 || sol.numLayout == 12) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*3 + spcXPiles*4,
                sol.oY + sol.hS*0.5f + sol.hC + spcYPiles);
        // Layouts 11 and 13, and any number not matched above, land here on the left, one card
        // plus gap below the deck pile.
        return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3 - spcXPiles*4,
                sol.oY + sol.hS*0.5f + sol.hC + spcYPiles);
    }

    /**
     * Most branches mirror calculateDealCoords in x. Layouts 8–13 share the deal pile's x and
     * stack the deck pile one card height higher.
     */
    protected Vector2 calculateDeckCoords () {
        if (sol.numLayout == 0) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*4.5f + spcXPiles*5.5f,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 1) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*4.5f - spcXPiles*5.5f,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 2) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*4 + spcXPiles*4.5f,
                sol.oY + sol.hS-sol.hC-spcYPiles*0.5f );
        else if (sol.numLayout == 3) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*4 - spcXPiles*4.5f,
                sol.oY + sol.hS-sol.hC-spcYPiles*0.5f );
        else if (sol.numLayout == 4) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*3.25f + spcXPiles*3.5f,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 5) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3.25f - spcXPiles*3.5f,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 6) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*4 + spcXPiles*4,
                sol.oY + sol.hS-(1.25f + 2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 7) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*4 - spcXPiles*4,
                sol.oY + sol.hS-(1.25f + 2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 8) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*2.5f + spcXPiles*3,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 9) return prov.set( sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*3,
                sol.oY + sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 10  || sol.numLayout == 12) return prov.set( sol.oX + sol.wS*0.5f + sol.wC*3 + spcXPiles*4,
                sol.oY + sol.hS*0.5f + sol.hC*2 + spcYPiles*2);
        // Left-side default for 11 and 13, one card and one gap above the deal pile's y.
        return prov.set( sol.oX + sol.wS*0.5f - sol.wC*3 - spcXPiles*4,
                sol.oY + sol.hS*0.5f + sol.hC*2 + spcYPiles*2);
    }

    @Override
    public void setInstructions () {
        // Text comes from gI lookups by key. Numeric arguments fill placeholders in the looked-up
        // strings.
        instr_obj = new String[] {
                gI("obj_mv_01"),
        };
        instr_lyt= new String[] {
                gI("lyt_dbl_dck"),
                gI("lyt_fndtn_01", 8),
                gI("lyt_pl_04", 10, 4),
                gI("lyt_stck_01"),
                gI("lyt_dscrd_01"),
        };
        // Four rule groups, each starting with a title key, followed by the key lines shown under
        // that title.
        instr_rls = new String[][] {
                {
                    gI("rls_fndtn_title2"),
                    gI("rls_fndtn_bld_01"),
                    gI("rls_fndtn_mv_01"),
                },
                {
                    gI("rls_pl_title2"),
                    gI("rls_pl_bld_04"),
                    gI("rls_pl_ply_03"),
                    gI("rls_pl_sqnc_02"),
                    gI("rls_pl_auto_01"),
                    gI("rls_pl_empty_18"),
                },
                {
                    gI("rls_stck_title1"),
                    gI("rls_stck_tap_01"),
                    gI("rls_stck_rdl_01"),
                },
                {
                    gI("rls_dscrd_title1"),
                    gI("rls_dscrd_mv_03"),
                },
        };
    }
}
