/*
 * Sets up a one-deck solitaire game with 52 tableau piles and four foundations, and places them on
 * screen for seven layouts: 0–3 landscape and 4–6 portrait. initGameVariables fills the inherited
 * rule and spacing fields. getScaleCards chooses a card scale from the layout's footprint, and
 * initTableau then derives the gaps and fan offset from the scaled card size. On first setup
 * initTableau takes piles from the free pools and deals one card to each tableau pile; it then
 * positions every pile through calculatePileCoords and calculateFoundationCoords. Piles sit in
 * groups of three columns, with the third card of each group overlapping the other two.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

// Game: Flamboyant

public class Game_Flamboyant extends GameClass {
    /**
     * Column counts (imax) and row counts (jmax) of the pile grid, indexed by sol.numLayout. Every
     * grid minus the cells initTableau skips leaves exactly 52 piles: layout 0 has 18×3=54 cells
     * minus 2, and layout 6 has 15×4=60 minus 8.
     */
    int[] imax = {18, 18, 18, 27, 12, 12, 15};
    int[] jmax = { 3,  3,  3,  2,  5,  5,  4};

    /**
     * Begin rule list that initTableau fills and assigns by reference to pile 51's rulesBegin, so
     * later changes to this list reach that pile.
     */
    public IntArray rulesBeginInPiles_2;

    public Game_Flamboyant(SolitaireClass sol) {
        super(sol);

        rulesBeginInPiles_2 = new IntArray(4);
    }

    @Override
    void initGameVariables() {

        // These layout numbers index imax and jmax and select the branches of every layout method
        // below.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5, 6);

        nDecks = 1;

        initPile = 0;
        // 52 piles at indexes 0 to 51, each receiving one card from the single deck.
        nPiles = 52;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 20, 24);

        multiCatch = true;
        rulesMultiCatch.add(2, 24);
        // Equal to nPiles, so the foundations sit right after the 52 tableau piles in sol.piles;
        // initTableau reads them back by these indexes.
        initFoundation = 52;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);

        coefSpcXPiles = 0.05F;
        coefSpcYPiles = 0.035F;
        coefMountPileCardsY = 0.35F;

        doubleTapRules = 1;

        optAutoPlayRules = 1;
        needAutoPlayRules.add(103);
        finalGameRules = 1;

        reorderHintsMethods.add(1, 6, 8);
    }

    @Override
    public void getScaleCards() {
        // Same footprint formulas as initTableau, but built on the unscaled wCSrc and hCSrc so a
        // scale can be picked before the real card sizes exist.
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;

        float coefMount = sol.hCSrc * coefMountPileCardsY;

        float scaleX, scaleY;

        // Each branch divides the screen by the layout's width and height in card units. For
        // example, with layout 0, wS=1000, wCSrc=100 and coefSpc=1: spcX=5, the width denominator
        // is 1325+95=1420, and scaleX is about 0.70.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            scaleX = sol.wS / (sol.wCSrc * 13.25F + 19.0F * spcX);
            scaleY = sol.hS / (sol.hCSrc * 3.0F + 9.0F * coefMount
                + 3.0F * spcY);
        }
        else if (sol.numLayout == 2) {
            scaleX = sol.wS / (sol.wCSrc * 12.0F + 17.0F * spcX);
            scaleY = sol.hS / (sol.hCSrc * 4.1F + 9.0F * coefMount
                + 4.0F * spcY);
        }
        else if (sol.numLayout == 3) {
            scaleX = sol.wS / (sol.wCSrc * 18.0F + 26.0F * spcX);
            scaleY = sol.hS / (sol.hCSrc * 3.25F + 6.0F * coefMount
                + 3.0F * spcY);
        }
        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scaleX = sol.wS / (sol.wCSrc * 8.0F + 11.0F * spcX);
            scaleY = sol.hS / (sol.hCSrc * 5.0F + 15.0F * coefMount
                + 5.0F * spcY);
        }
        else {
            scaleX = sol.wS / (sol.wCSrc * 10.0F + 14.0F * spcX);
            scaleY = sol.hS / (sol.hCSrc * 5.25F + 12.0F * coefMount
                + 5.0F * spcY);
        }

        // Taking the smaller scale keeps both the width and the height of the layout on screen.
        setScaleCards(Math.min(scaleX , scaleY));
    }

    @Override
    public void initTableau() {
        // spcX is capped relative to the card's width
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // The gap is the width left after 13.25 cards, shared over 19 gaps, but never more
            // than (0.1+coefSpc*0.05)×wC. With wS=1000, wC=70 and coefSpc=1, the leftover gives
            // 4.5 and the cap 10.5, so 4.5 is used.
            spcXPiles = Math.min((sol.wS - sol.wC * 13.25F) / 19.0F,
                (0.1F + coefSpc * 0.05F) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Fan offset: the height left after three card rows and their gaps, split over nine
            // offsets (three per row), capped by the deck's COEF_MOUNT_MAX factor.
            mountPileCardsY =
                Math.min((sol.hS - 3.0F * sol.hC - 3.0F * spcYPiles) / 9.0F,
                    (Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC));
        }
        else if (sol.numLayout == 2) {
            spcXPiles = Math.min((sol.wS - sol.wC * 12.0F) / 17.0F,
                (0.1F + coefSpc * 0.05F) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY =
                Math.min((sol.hS - 4.1F * sol.hC - 4.0F * spcYPiles) / 9.0F,
                    (Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC));
        }
        else if (sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - sol.wC * 18.0F) / 26.0F,
                (0.1F + coefSpc * 0.05F) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY =
                Math.min((sol.hS - 3.25F * sol.hC - 3.0F * spcYPiles) / 6.0F,
                    (Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC));
        }
        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS - sol.wC * 8.0F) / 11.0F,
                (0.1F + coefSpc * 0.05F) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY =
                Math.min((sol.hS - 5.0F * sol.hC - 5.0F * spcYPiles) / 15.0F,
                    (Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC));
        }
        else {
            spcXPiles = Math.min((sol.wS - sol.wC * 10.0F) / 14.0F,
                (0.1F + coefSpc * 0.05F) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY =
                Math.min((sol.hS - 5.25F * sol.hC - 5.0F * spcYPiles) / 12.0F,
                    (Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC));
        }

        // Begin rules used by the last pile
        if (!sol.solInitialized) {
            // The list is emptied only on first setup; the add below runs on every call.
            rulesBeginInPiles_2.clear();
        }
        rulesBeginInPiles_2.add(0);

        int icard = -1;
        // Walks rows outer and columns inner, so icard numbers piles row by row.
        for (int j = 0; j < jmax[sol.numLayout]; j++) {
            for (int i = 0; i < imax[sol.numLayout]; i++) {
                // Skips grid cells with no pile: the tail of the last row in layouts 0–3, the ends
                // of the first and last rows in portrait layouts 4 and 5, and the outer cells of
                // row 3 in layout 6.
                if (!(sol.numLayout <= 2 && i >= 16 && j == 2)
                    && !(sol.numLayout == 3 && i >= 25 && j == 1)
                    && !(sol.numLayout == 4 && ((i >= 6 && j == 0) || (i >= 10 && j == 4)))
                    && !(sol.numLayout == 5 && ((i <= 5 && j == 0) || (i >= 10 && j == 4)))
                    && !(sol.numLayout == 6 && !(i > 2 && i < 10) && j == 3)) {

                    // Counts only kept cells, so it runs from 0 to 51 and matches the pile's index
                    // in sol.piles.
                    icard++;

                    if (!sol.solInitialized) {
                        // New piles are taken and dealt only on first setup; later calls just
                        // reposition the existing piles.
                        sol.piles.add(sol.freePiles.pop());
                        // The flag passed is true for the third pile of each group of three
                        // (i%3==2) and for the last pile.
                        sol.dealCardFromDeck(sol.piles.get(icard), i % 3 == 2 || icard == 51);
                    }

                    sol.piles.get(icard).configure(calculatePileCoords(i, j), icard);

                    // Pile 51 gets the shared begin list and begin value 13 once; its mark is
                    // redrawn on every call.
                    if (icard == 51) {
                        if (!sol.solInitialized) {
                            rulesBeginInPiles_2.add(0);
                            sol.piles.get(icard).rulesBegin = rulesBeginInPiles_2;
                            sol.piles.get(icard).begin = 13;
                        }
                        sol.piles.get(icard).configureMark(sol.piles.get(icard).begin);
                    }

                    if (sol.numLayout >= 0) {
                        // Room for three fanned offsets, reduced by 0.25 card height for a
                        // third-column pile, which sits that much lower.
                        sol.piles.get(icard).limitAdjust =
                            mountPileCardsY * 3.0F - i % 3 / 2 * 0.25F * sol.hC;
                    }
                }
            }
        }

        // Foundations 52 to 55 come from their own free pool and are appended after the tableau
        // piles, in the order initFoundation expects.
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // Runs after every pile has new coordinates, so the cards follow their piles.
        sol.setPosAllCards();
    }

    /**
     * X moves 2wC+3spcX per group of three columns (i/3) and wC+spcX per column. For the third
     * column, i%3/2 is 1, which pulls the pile back 1.5 card steps: its net offset is
     * 0.5(wC+spcX), centred over the first two, and it sits 0.25hC lower. Each row j steps down
     * one card height, one gap and three fan offsets. The returned vector is prov, which each call
     * overwrites, so callers use it before calling again.
     */
    protected Vector2 calculatePileCoords(int i, int j) {
        Vector2 position;

        if (sol.numLayout == 0) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (6.125F * sol.wC + 9.0F * spcXPiles)
                    + i / 3 * (2.0F * sol.wC + 3.0F * spcXPiles)
                    + i % 3 * (sol.wC + spcXPiles)
                    - i % 3 / 2 * (1.5F * sol.wC + 1.5F * spcXPiles)
                    + (i == 15 && j == 2 ? 0.5F * sol.wC + 0.5F * spcXPiles : 0),
                sol.oY + sol.hS * 0.5F + sol.hC + spcYPiles
                    + 4.5F * mountPileCardsY - j * (sol.hC + spcYPiles + 3.0F * mountPileCardsY)
                    - i % 3 / 2 * 0.25F * sol.hC);
        }
        else if (sol.numLayout == 1) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (4.875F * sol.wC + 7.0F * spcXPiles)
                    + i / 3 * (2.0F * sol.wC + 3.0F * spcXPiles)
                    + i % 3 * (sol.wC + spcXPiles)
                    - i % 3 / 2 * (1.5F * sol.wC + 1.5F * spcXPiles)
                    + (i == 15 && j == 2 ? 0.5F * sol.wC + 0.5F * spcXPiles : 0),
                sol.oY + sol.hS * 0.5F + sol.hC + spcYPiles
                    + 4.5F * mountPileCardsY - j * (sol.hC + spcYPiles + 3.0F * mountPileCardsY)
                    - i % 3 / 2 * 0.25F * sol.hC);
        }
        else if (sol.numLayout == 2) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (5.5F * sol.wC + 8.0F * spcXPiles)
                    + i / 3 * (2.0F * sol.wC + 3.0F * spcXPiles)
                    + i % 3 * (sol.wC + spcXPiles)
                    - i % 3 / 2 * (1.5F * sol.wC + 1.5F * spcXPiles)
                    + (i == 15 && j == 2 ? 0.5F * sol.wC + 0.5F * spcXPiles : 0),
                sol.oY + sol.hS * 0.5F + 0.45F * sol.hC + 0.5F * spcYPiles
                    + 4.5F * mountPileCardsY - j * (sol.hC + spcYPiles + 3.0F * mountPileCardsY)
                    - i % 3 / 2 * 0.25F * sol.hC);
        }
        else if (sol.numLayout == 3) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (8.5F * sol.wC + 12.5F * spcXPiles)
                    + i / 3 * (2.0F * sol.wC + 3.0F * spcXPiles)
                    + i % 3 * (sol.wC + spcXPiles)
                    - i % 3 / 2 * (1.5F * sol.wC + 1.5F * spcXPiles)
                    + (i == 24 && j == 1 ? 0.5F * sol.wC + 0.5F * spcXPiles : 0),
                sol.oY + sol.hS * 0.5F - 0.125F * sol.hC
                    + 3.0F * mountPileCardsY - j * (sol.hC + spcYPiles + 3.0F * mountPileCardsY)
                    - i % 3 / 2 * 0.25F * sol.hC);
        }
        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (3.5F * sol.wC + 5.0F * spcXPiles)
                    + i / 3 * (2.0F * sol.wC + 3.0F * spcXPiles)
                    + i % 3 * (sol.wC + spcXPiles)
                    - i % 3 / 2 * (1.5F * sol.wC + 1.5F * spcXPiles)
                    + (i == 9 && j == 4 ? 0.5F * sol.wC + 0.5F * spcXPiles : 0),
                sol.oY + sol.hS * 0.5F + 2.0F * sol.hC + 2.0F * spcYPiles
                    + 7.5F * mountPileCardsY - j * (sol.hC + spcYPiles + 3.0F * mountPileCardsY)
                    - i % 3 / 2 * 0.25F * sol.hC);
        }
        else {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (4.5F * sol.wC + 6.5F * spcXPiles)
                    + i / 3 * (2.0F * sol.wC + 3.0F * spcXPiles)
                    + i % 3 * (sol.wC + spcXPiles)
                    - i % 3 / 2 * (1.5F * sol.wC + 1.5F * spcXPiles)
                    + (i == 9 && j == 3 ? 0.5F * sol.wC + 0.5F * spcXPiles : 0),
                sol.oY + sol.hS * 0.5F + 0.875F * sol.hC + spcYPiles
                    + 6.0F * mountPileCardsY - j * (sol.hC + spcYPiles + 3.0F * mountPileCardsY)
                    - i % 3 / 2 * 0.25F * sol.hC);
        }

        return position;
    }

    /**
     * Foundations form a vertical column at the right (layout 0) or left (layout 1) edge, or a
     * horizontal row above the tableau in the other layouts. Either way they step by one card plus
     * a gap per index from initFoundation.
     */
    protected Vector2 calculateFoundationCoords(int i) {
        Vector2 position;

        if (sol.numLayout == 0) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    + (6.125F * sol.wC + 9.0F * spcXPiles),
                sol.oY + sol.hS * 0.5F + 1.5F * sol.hC + 1.5F * spcYPiles
                    - (i - initFoundation) * (sol.hC + spcYPiles));
        }
        else if (sol.numLayout == 1) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (6.125F * sol.wC + 9.0F * spcXPiles),
                sol.oY + sol.hS * 0.5F + 1.5F * sol.hC + 1.5F * spcYPiles
                    - (i - initFoundation) * (sol.hC + spcYPiles));
        }
        else if (sol.numLayout == 2) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (1.575F * sol.wC + 1.5F * spcXPiles)
                    + (i - initFoundation) * (1.05F * sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5F + 1.55F * sol.hC + 1.5F * spcYPiles
                    + 4.5F * mountPileCardsY);
        }
        else if (sol.numLayout == 3) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (1.575F * sol.wC + 1.5F * spcXPiles)
                    + (i - initFoundation) * (1.05F * sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5F + 1.125F * sol.hC + spcYPiles
                    + 3.0F * mountPileCardsY);
        }
        else if (sol.numLayout == 4) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    + (0.5F * sol.wC + 2.0F * spcXPiles)
                    + (i - initFoundation) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5F + 1.75F * sol.hC + 2.0F * spcYPiles
                    + 7.5F * mountPileCardsY);
        }
        else if (sol.numLayout == 5) {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (3.5F * sol.wC + 5.0F * spcXPiles)
                    + (i - initFoundation) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5F + 1.75F * sol.hC + 2.0F * spcYPiles
                    + 7.5F * mountPileCardsY);
        }
        else {
            position = prov.set(sol.oX + sol.wS * 0.5F
                    - (1.575F * sol.wC + 1.5F * spcXPiles)
                    + (i - initFoundation) * (1.05F * sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5F + 2.125F * sol.hC + 2.0F * spcYPiles
                    + 6.0F * mountPileCardsY);
        }

        return position;
    }

    @Override
    public void setInstructions() {

        // Instruction text for the objective, the layout and the rules, with the foundations
        // section listed before the piles section; the 4 passed with the layout text equals
        // nFoundations.
        instr_obj = new String[] {
            gI("obj_mv_01")};

        // Layouts
        instr_lyt = new String[] {
            gI("lyt_fndtn_01", 4),
            gI("lyt_pl_102")};

        // Rules
        instr_rls = new String[][] {
            {gI("rls_fndtn_title2"),
                gI("rls_fndtn_bld_01"),
                gI("rls_fndtn_mv_01")},
            {gI("rls_pl_title2"),
                gI("rls_pl_bld_04"),
                gI("rls_pl_ply_15"), gI("rls_pl_ply_03"),
                gI("rls_pl_sqnc_02"), gI("rls_pl_auto_01"),
                gI("rls_pl_empty_35")}};
    }
}
