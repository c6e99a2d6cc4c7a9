/*
 * Sets up a one-deck solitaire with four tableau piles, four foundations of up to 13 cards and one
 * deal pile, and places them for eight numbered layouts taken in pairs. getScaleCards sizes the
 * cards from the screen and sets coefAR2, which initTableau and the three coordinate methods then
 * read to push rows down on tall screens. initTableau works out the spacing for the current layout
 * and fills the table only on first initialisation. On every call it places each pile through
 * calculatePileCoords, calculateFoundationCoords and calculateDealCoords. setInstructions builds
 * the help text arrays.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Calculation extends GameClass {
    /**
     * Extra height in card heights, from 0 to 0.25, set by getScaleCards and read only by the
     * branches for layouts above 5; until getScaleCards runs it holds 0.
     */
    float coefAR2;

    public Game_Calculation(SolitaireClass aSol) {
        super(aSol);
    }

    @Override
    void initGameVariables() {
        // Layout numbers grouped by orientation; getScaleCards and initTableau size 0/1, 2/3, 4/5
        // and the remaining layouts as pairs.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(6, 7);

        posLabelCards = new int[][] { { 3, 3, 3, 3, 3, 3, 3, 3 } };

        nDecks = 1;

        // Indices run 0 to 3 for piles, 4 to 7 for foundations and 8 for the deal pile;
        // initTableau adds them to sol.piles in this same order and then reads them back by these
        // indices.
        initPile = 0;
        nPiles = 4;
        rulesBeginInPiles.add(0, 11);
        beginPiles = 0;

        rulesCatchInPiles = 1;
        rulesInPiles.add(43);

        initFoundation = 4;
        nFoundations = 4;
        maxCardsInFoundation = 13;
        rulesInFoundations.add(8, 62);

        nRecycleInFoundations = 0;
        returnFoundation = false;

        initDealPile = 8;
        nDealPiles = 1;
        needAdjustDealPiles = false;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;

        doubleTapRules = 1;
        optAutoPlayRules = 2;
        finalGameRules = 1;
        reorderHintsMethods.add(1);
    }

    @Override public void getScaleCards() {
        // Zero up to a 4:3 height-to-width ratio, then rising by 0.375 per unit of ratio and
        // capped at 0.25: a ratio of 1.5 gives 0.5625 - 0.5 = 0.0625, and a ratio of 2 or more
        // gives 0.25. At 4:3 the formula also gives 0, so the value has no jump.
        coefAR2 = sol.hS / sol.wS > 4f / 3 ? Math.min(0.375f * sol.hS / sol.wS - 0.5f,
                0.25f) : 0.0f;

        float spcXPiles;
        float spcYPiles;
        float mountPileCardsY;
        float scaleX;
        float scaleY;

        // Works in source card units, so each scale is screen size divided by the size the layout
        // needs; taking the smaller keeps both directions on screen. With wS 1920, hS 1080, a 100
        // by 140 source card and coefSpc 1, layout 0 needs 550 + 30 = 580 wide and 280 + 392 + 9.8
        // = 681.8 tall, giving 3.31 and 1.58, so 1.58 is used.
        spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        mountPileCardsY = coefMountPileCardsY * sol.hCSrc;

        // Height for layouts 0 and 1 covers two card rows plus eight mountPileCardsY steps;
        // layouts 2 and 3 reserve four card heights for the foundation column.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            scaleX = sol.wS / (5.5f * sol.wCSrc + 6 * spcXPiles);
            scaleY = sol.hS / (2.0f * sol.hCSrc + 8 * mountPileCardsY + 2 * spcYPiles);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            scaleX = sol.wS / (7.0f * sol.wCSrc + 8 * spcXPiles);
            scaleY = sol.hS / (4.0f * sol.hCSrc + 4 * spcYPiles);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scaleX = sol.wS / (8.0f * sol.wCSrc + 9 * spcXPiles);
            scaleY = sol.hS / (sol.hCSrc + 8 * mountPileCardsY + spcYPiles);
        } else {
            scaleX = sol.wS / (5.0f * sol.wCSrc + 6 * spcXPiles);
            // Tall screens add 2 * coefAR2 card heights, matching the amount the coordinate
            // methods push the pile row down.
            scaleY = sol.hS / ((2 * coefAR2 + 2) * sol.hCSrc + 8 * mountPileCardsY + 2 * spcYPiles);
        }
        setScaleCards(Math.min(scaleX, scaleY));
    }

  @Override public void initTableau() {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Each gap is the width left over after the cards, split over the gaps, but never more
            // than (0.1 + 0.05 * coefSpc) card widths: with wS 1000, wC 150 and coefSpc 1, layout
            // 0 gets min(175 / 6 = 29.2, 22.5) = 22.5.
            spcXPiles = Math.min((sol.wS - 5.5f * sol.wC) / 6, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The vertical step between stacked cards shares the height left below the rows over
            // eight steps, capped by the COEF_MOUNT_MAX factor for the chosen deck option.
            mountPileCardsY = Math.min((sol.hS - 2.0f * sol.hC - 2 * spcYPiles) / 8,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - 7.0f * sol.wC) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 1.0f * sol.hC - spcYPiles) / 8,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS - 8.0f * sol.wC) / 9, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 1.0f * sol.hC - spcYPiles) / 8,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 5.0f * sol.wC) / 6, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (2.0f + 2 * coefAR2) * sol.hC - 2 * spcYPiles) / 8,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        // Move the aces to the end of the deck so they are dealt to the foundations first
        if (!sol.solInitialized) {
            // Looks for orderInDeck 14 * i + 1, that is 43, 29, 15 and then 1, moving each match
            // to the end, so the deck ends 43, 29, 15, 1 before the four foundation deals below.
            // The break stops the scan right after the move so shifted indices aren't revisited; a
            // value with no match moves nothing.
            for (int i = 3; i >= 0; i--) {
                for (int j = 0; j < sol.deck.size; j++)
                    if (sol.deck.get(j).orderInDeck == i * 13 + i + 1) {
                        sol.deck.add(sol.deck.removeIndex(j));
                        break;
                    }
            }
        }

        // Pile objects come from the free pools only on first initialisation; later calls redo
        // just the coordinates and marks.
        for (int i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                // Foundations are dealt before the deal pile, while the four moved cards are still
                // at the end of the deck.
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
        }

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDeals.pop());
            // The count is read once, so the loop deals exactly as many cards as the deck held
            // before dealing began.
            int nCards = sol.deck.size;
            for (int j = 0; j < nCards; j++)
                sol.dealCardFromDeck(sol.piles.get(initDealPile), true);
        }
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);

        // Runs last, once every pile has its coordinates for this layout.
        sol.setPosAllCards();
    }

    /**
     * Returns the shared prov vector set for the given pile; callers here pass it straight to
     * configure before the next call sets it again. Pile k sits k * (wC + spcXPiles) right of the
     * first. In layout 0 the first is 2.25 wC + 2.5 gaps left of centre and the deal pile 2.25 wC
     * + 2.5 gaps right, so positions span 4.5 widths; one card more gives the 5.5 widths
     * getScaleCards reserves.
     */
    protected Vector2 calculatePileCoords(int pile) {
        Vector2 coords;

        // The two layouts of each pair mirror each other: layout 1 moves the deal pile to the left
        // and shifts the piles right, and layouts 6 and 7 do the same. Layouts above 5 lower the
        // row by a further 2 * coefAR2 card heights.
        if (sol.numLayout == 0)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 2.5f * spcXPiles
                    + (pile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f * sol.hC - 1.5f
                    * spcYPiles);
        else if (sol.numLayout == 1)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 0.75f * sol.wC - 0.5f * spcXPiles
                    + (pile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f * sol.hC - 1.5f
                    * spcYPiles);
        else if (sol.numLayout == 2)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles
                    + (pile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f
                    * spcYPiles);
        else if (sol.numLayout == 3)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles
                    + (pile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f
                    * spcYPiles);
        else if (sol.numLayout == 4)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.0f * spcXPiles
                    + (pile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f
                    * spcYPiles);
        else if (sol.numLayout == 5)
            coords = prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.0f * spcXPiles
                    + (pile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f
                    * spcYPiles);
        else if (sol.numLayout == 6)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 2.0f * sol.wC - 2.5f * spcXPiles
                    + (pile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f + 2 * coefAR2)
                    * sol.hC - 1.5f * spcYPiles);
        else
            coords = prov.set(sol.oX + 0.5f * sol.wS - 1.0f * sol.wC - 0.5f * spcXPiles
                    + (pile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f + 2 * coefAR2)
                    * sol.hC - 1.5f * spcYPiles);
        return coords;
    }

    /**
     * In layouts 0, 1, 6 and 7 the foundations share the piles' columns, at least one row higher.
     * In layouts 2 and 3 they form a column on the left or right, each one hC + spcYPiles lower.
     * That column starts at the higher of two heights: the one that centres all four on 0.5 hS, or
     * half a card below the piles' row. Layouts 4 and 5 put them in the four columns beside the
     * piles, with y set from the screen middle.
     */
    protected Vector2 calculateFoundationCoords(int aux) {
        Vector2 coords;

        if (sol.numLayout == 0)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 2.5f * spcXPiles
                    + (aux - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC
                    - 0.5f * spcYPiles);
        else if (sol.numLayout == 1)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 0.75f * sol.wC - 0.5f * spcXPiles
                    + (aux - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC
                    - 0.5f * spcYPiles);
        else if (sol.numLayout == 2)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 3.0f * sol.wC - 3.5f * spcXPiles,
                    sol.oY
                            + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS
                                    - 1.0f * sol.hC - 0.5f * spcYPiles) - (aux - initFoundation)
                            * (sol.hC + spcYPiles));
        else if (sol.numLayout == 3)
            coords = prov.set(sol.oX + 0.5f * sol.wS + 3.0f * sol.wC + 3.5f * spcXPiles,
                    sol.oY
                            + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS
                                    - 1.0f * sol.hC - 0.5f * spcYPiles) - (aux - initFoundation)
                            * (sol.hC + spcYPiles));
        else if (sol.numLayout == 4)
            coords = prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.0f * spcXPiles
                    + (aux - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS
                    + 0.75f * sol.hC + 0.5f * spcYPiles);
        else if (sol.numLayout == 5)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.0f * spcXPiles
                    + (aux - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS
                    + 0.75f * sol.hC + 0.5f * spcYPiles);
        else if (sol.numLayout == 6)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 2.0f * sol.wC - 2.5f * spcXPiles
                    + (aux - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (coefAR2 + 0.5f)
                    * sol.hC - 0.5f * spcYPiles);
        else
            coords = prov.set(sol.oX + 0.5f * sol.wS - 1.0f * sol.wC - 0.5f * spcXPiles
                    + (aux - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (coefAR2 + 0.5f)
                    * sol.hC - 0.5f * spcYPiles);
        return coords;
    }

    /**
     * The deal pile sits right of centre in even layouts and left in odd ones. In layouts 0, 1, 6
     * and 7 its y falls between the foundation and pile rows, and in 4 and 5 it sits below the
     * screen middle.
     */
    protected Vector2 calculateDealCoords() {
        Vector2 coords;

        if (sol.numLayout == 0)
            coords = prov.set(sol.oX + 0.5f * sol.wS + 2.25f * sol.wC + 2.5f * spcXPiles, sol.oY
                    + sol.hS - 1.0f * sol.hC - 0.75f * spcYPiles);
        else if (sol.numLayout == 1)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 2.5f * spcXPiles, sol.oY
                    + sol.hS - 1.0f * sol.hC - 0.75f * spcYPiles);
        else if (sol.numLayout == 2)
            coords = prov.set(sol.oX + 0.5f * sol.wS + 3.0f * sol.wC + 3.5f * spcXPiles, sol.oY
                    + sol.hS - 1.0f * sol.hC - 0.5f * spcYPiles);
        else if (sol.numLayout == 3)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 3.0f * sol.wC - 3.5f * spcXPiles, sol.oY
                    + sol.hS - 1.0f * sol.hC - 0.5f * spcYPiles);
        else if (sol.numLayout == 4)
            coords = prov.set(sol.oX + 0.5f * sol.wS + 2.0f * sol.wC + 2.5f * spcXPiles, sol.oY
                    + 0.5f * sol.hS - 0.75f * sol.hC - 0.5f * spcYPiles);
        else if (sol.numLayout == 5)
            coords = prov.set(sol.oX + 0.5f * sol.wS - 2.0f * sol.wC - 2.5f * spcXPiles, sol.oY
                    + 0.5f * sol.hS - 0.75f * sol.hC - 0.5f * spcYPiles);
        else if (sol.numLayout == 6)
            coords = prov.set(sol.oX + 0.5f * sol.wS + 2.0f * sol.wC + 2.5f * spcXPiles, sol.oY
                    + sol.hS - (1.0f + 1.5f * coefAR2) * sol.hC - 0.75f * spcYPiles);
        else
            coords = prov.set(sol.oX + 0.5f * sol.wS - 2.0f * sol.wC - 2.5f * spcXPiles, sol.oY
                    + sol.hS - (1.0f + 1.5f * coefAR2) * sol.hC - 0.75f * spcYPiles);

        return coords;
    }

   /**
    * Fills the objective, layout and rules text; the rules array holds three groups, each starting
    * with its title string followed by its rule lines.
    */
   @Override public void setInstructions() {
        instr_obj = new String[] { gI("obj_mv_01") };
        instr_lyt = new String[] { gI("lyt_fndtn_11", 4), gI("lyt_pl_03", 4),
                gI("lyt_stck_03") };
        instr_rls = new String[][] {
                { gI("rls_fndtn_title2"), gI("rls_fndtn_bld_08"), gI("rls_fndtn_mv_01"),
                        gI("rls_fndtn_mv_02") },
                { gI("rls_pl_title2"), gI("rls_pl_bld_14"), gI("rls_pl_ply_01"),
                        gI("rls_pl_mv_02") },
                { gI("rls_stck_title1"), gI("rls_dscrd_mv_03") } };
    }
}
