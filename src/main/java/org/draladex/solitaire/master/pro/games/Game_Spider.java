/*
 * Sets up a two-deck, ten-pile solitaire table with eight foundations and one deck pile, and
 * places the piles for six screen layouts. initGameVariables fixes the counts and index ranges.
 * getScaleCards picks a card scale that fits the chosen layout. initTableau then derives gaps and
 * cascade steps from the scaled card size, deals the opening cards on first setup, and positions
 * every pile through the three coordinate methods. initTableau reads coefAR, which only
 * getScaleCards sets, so it relies on getScaleCards having run first for the current screen.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Spider extends GameClass {
    /**
     * Opening card count per pile. initTableau indexes it by absolute pile index, so it lines up
     * with piles 0-9 only while initPile is 0. The counts add to 54 cards: four piles of six and
     * six of five.
     */
    int[] cardspile = {6, 6, 6, 6, 5,
            5, 5, 5, 5, 5};
    // extra vertical room on screens taller than 4:3
    float coefAR;

    public Game_Spider(SolitaireClass sol) {
        super(sol);
    }

    /**
     * The index ranges chain so that piles take 0-9, foundations 10-17 (0 + 10) and the deck pile
     * 18 (10 + 8). initTableau appends them to sol.piles in that same order.
     */
    @Override
    void initGameVariables() {

        // Layouts 2 and 3 are in both lists; 0 and 1 are only in the first, and 4 and 5 only in
        // the second.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(2, 3, 4, 5);

        //cards
        nDecks = 2;

        //piles
        initPile = 0;
        nPiles = 10;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2);
        multiCatch = true;
        rulesMultiCatch.add(2, 21);
        greyablePiles = true;

        //foundations
        initFoundation = initPile + nPiles;
        nFoundations = 8;
        returnFoundation = false;

        //decks
        initDeckPile = initFoundation + nFoundations;
        nDeckPiles = 1;
        playCardsMethod = 2;
        playCardsParameter = 1;

        //plays
        nPlayCards = 10;
        nVisiblePlayCards = 10;
        nVisibleRestCards = 0;
        maxReDeals = 0;

        //gap
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        //mountain
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

        //hint variables
        needAutoPlayRules.add(2);
        finalGameRules = 1;
        reduceHintsMethods.add(3);
        reorderHintsMethods.add(7, 14, 13);

    }

    @Override
    public void getScaleCards() {
        // coefAR is 0 up to a 4:3 height-to-width ratio and then grows as 0.75 * ratio - 1,
        // reaching its 0.5 cap at ratio 2. For example, 16:9 gives 0.75 * 1.778 - 1 ≈ 0.33.
        coefAR = sol.hS / sol.wS > 4f / 3f ? Math.min(0.75f * sol.hS / sol.wS - 1f, 0.5f) : 0f;
        float scX;
        float scY;
        // Gaps are kept in source-card units, so each denominator below is the layout's full
        // extent in source units, and wS or hS over it is the scale that just fits that axis.
        float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Ten piles plus the foundation/deck column make 11 card widths; 11.5 gaps cover the
            // spaces between them, the wider break before that column, and the margins. Height is
            // one card, ten cascade steps and one gap.
            scX = sol.wS / (11 * sol.wCSrc + 11.5f * spcXPiles);
            scY = sol.hS / (sol.hCSrc + coefMountPileCardsY * sol.hCSrc * 10 + spcYPiles);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            scX = sol.wS / (10 * sol.wCSrc + 10 * spcXPiles);
            // Height holds the foundation/deck row and the pile row (two cards), coefAR extra card
            // height for each row, eight cascade steps and 1.5 gaps.
            scY = sol.hS / ((2 * coefAR + 2) * sol.hCSrc + coefMountPileCardsY * sol.hCSrc * 8 + 1.5f * spcYPiles);
        } else {
            // Layouts 4 and 5 split the piles into two rows of five. Width is therefore five piles
            // plus the side column, and height holds two cards and sixteen steps, eight per row.
            scX = sol.wS / (6 * sol.wCSrc + 6.5f * spcXPiles);
            scY = sol.hS / (2 * sol.hCSrc + coefMountPileCardsY * sol.hCSrc * 16 + 1.5f * spcYPiles);
        }
        // The smaller scale keeps both axes on screen; initTableau spreads the other axis's spare
        // room into gaps and steps.
        setScaleCards(Math.min(scX, scY));
    }

    @Override
    public void initTableau() {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Uses the same denominators as getScaleCards but with the scaled card size. Leftover
            // width is shared among the gaps, capped at (0.1 + 0.05 * coefSpc) card widths.
            spcXPiles = Math.min((sol.wS - 11 * sol.wC) / 11.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The cascade step is the leftover height split over ten steps, capped by the per-deck
            // maximum fraction of a card height.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - 10 * sol.wC) / 10, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (2 + 2 * coefAR) * sol.hC - 1.5f * spcYPiles) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 6.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 1.5f * spcYPiles) / 16, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        //piles
        for (int i = initPile; i < initPile + nPiles; i++) {
            // Pile objects and cards are taken only on first setup; once sol.solInitialized is
            // set, this loop only repositions the existing piles.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                int cpile = cardspile[i];
                for (int kk = 0; kk < cpile; kk++) {
                    // Only the last card gets true: for a pile of six, cards 0-4 are dealt with
                    // false and card 5 with true.
                    sol.dealCardFromDeck(sol.piles.get(i), kk == cpile - 1);
                }
            }
            // Position
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
            // Set only in the two-row layouts, where the upper row's cascades must share the
            // height with the row that starts near mid-screen.
            if (sol.numLayout == 4 || sol.numLayout == 5) {
                sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles * 0.75f;
            }
        }        // Foundations

        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            // Every foundation in the row layouts 2 and 3 gets 14; in the stacked layouts only the
            // first of the overlapping column does, and the rest get -1.
            sol.piles.get(i).configureMark(sol.numLayout == 2 || sol.numLayout == 3 || i == initFoundation ? 14 : -1);
        }
        //DECK
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The size is read once before dealing, so the loop moves exactly the cards left after
            // the piles took their 54, even if dealing changes the deck's size.
            int size = sol.deck.size;
            for (int kk = 0; kk < size; kk++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        //finally
        sol.setPosAllCards();

    }

    /**
     * Returns the shared prov vector, so the next coordinate call overwrites it; callers must use
     * the result at once. In layout 0, pile 9 lands 4 card widths plus 3.75 gaps right of
     * mid-screen, so the side column at 5 widths plus 5.25 gaps sits one card and 1.5 gaps further
     * right. Layout 1 mirrors this.
     */
    protected Vector2 calculatePileCoords(int i) {
        if (sol.numLayout == 0) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 5 * sol.wC - 5.25f * spcXPiles
                            + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 4 * sol.wC - 3.75f * spcXPiles
                            + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);

        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // One centred row: pile 0 is 4.5 card-plus-gap steps left of centre and pile 9 is 4.5
            // steps right. The row sits (1 + coefAR) card heights plus half a gap below the
            // foundation row.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles
                            + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (1.5f + 2 * coefAR) * sol.hC - spcYPiles);
        } else if (sol.numLayout == 4) {
            // Piles 0-4 form the top row; piles 5-9 restart at column 0 in a second row whose y
            // comes from half the screen height.
            if (i < (initPile + 5)) {
                return prov.set(
                        sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.75f * spcXPiles
                                + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(
                        sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.75f * spcXPiles
                                + (i - initPile - 5) * (sol.wC + spcXPiles),
                        sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.25f * spcYPiles);

            }
        } else {
            // Layout 5 mirrors layout 4, shifting both rows right by one card width plus 1.5 gaps.
            if (i < (initPile + 5)) {
                return prov.set(
                        sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.25f * spcXPiles
                                + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(
                        sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.25f * spcXPiles
                                + (i - initPile - 5) * (sol.wC + spcXPiles),
                        sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.25f * spcYPiles);

            }
        }
    }

    /**
     * In layouts 0, 1, 4 and 5 the foundations form one overlapping column below the deck, each
     * 0.25 card heights lower than the previous (0.35 in 4 and 5). In layouts 2 and 3 they form a
     * top row.
     */
    protected Vector2 calculateFoundationCoords(int i) {
        if (sol.numLayout == 0) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS + 5 * sol.wC + 5.25f * spcXPiles,
                    sol.oY + sol.hS - 2 * sol.hC - 1.5f * spcYPiles - (i - initFoundation) * 0.25f * sol.hC);
        } else if (sol.numLayout == 1) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 5f * sol.wC - 5.25f * spcXPiles,
                    sol.oY + sol.hS - 2 * sol.hC - 1.5f * spcYPiles - (i - initFoundation) * 0.25f * sol.hC);

        } else if (sol.numLayout == 2) {
            // Layout 2 starts the row above pile 0, so foundation 7 ends 2.5 steps right of centre
            // and the deck sits at 4. Layout 3 starts two steps further right and puts the deck on
            // the left.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles
                            + (i - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles
                            + (i - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS + 2.5f * sol.wC + 2.75f * spcXPiles,
                    sol.oY + sol.hS - 2 * sol.hC - 1.5f * spcYPiles - (i - initFoundation) * 0.35f * sol.hC);
        } else {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.75f * spcXPiles,
                    sol.oY + sol.hS - 2 * sol.hC - 1.5f * spcYPiles - (i - initFoundation) * 0.35f * sol.hC);
        }
    }

    /**
     * Shares the foundations' x in layouts 0, 1, 4 and 5, and their top-row y in layouts 2 and 3.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f * sol.wS + 5 * sol.wC + 5.25f * spcXPiles,
                    sol.oY + sol.hS - 0.75f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f * sol.wS - 5 * sol.wC - 5.25f * spcXPiles,
                    sol.oY + sol.hS - 0.75f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f * sol.wS + 4 * sol.wC + 4 * spcXPiles,
                    sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4 * spcXPiles,
                    sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f * sol.wS + 2.5f * sol.wC + 2.75f * spcXPiles,
                    sol.oY + sol.hS - 0.75f * sol.hC - 0.5f * spcYPiles);
        } else {
            return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.75f * spcXPiles,
                    sol.oY + sol.hS - 0.75f * sol.hC - 0.5f * spcYPiles);
        }
    }

    /**
     * The numeric arguments echo the table: 8 foundations, and 10, 4, 6, 6, 5 for ten piles with
     * four of six cards and six of five.
     */
    @Override
    public void setInstructions() {

        instr_obj = new String[]{
                gI("obj_grp_02", 8)};
        instr_lyt = new String[]{gI("lyt_dbl_dck"),
                gI("lyt_fndtn_01", 8),
                gI("lyt_pl_11", 10, 4, 6, 6, 5),
                gI("lyt_stck_01")};
        instr_rls = new String[][]{
                {
                        gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_17")},
                {
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_06"),
                        gI("rls_pl_ply_02"),
                        gI("rls_pl_sqnc_03"),
                        gI("rls_pl_auto_01"),
                        gI("rls_pl_empty_19"),
                        gI("rls_pl_auto_02")},
                {
                        gI("rls_stck_title1"),
                        gI("rls_stck_tap_03"),
                        gI("rls_stck_misc_02")},};

    }

}
