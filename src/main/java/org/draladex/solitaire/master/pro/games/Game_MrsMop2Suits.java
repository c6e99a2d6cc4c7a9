/*
 * Sets up a two-deck solitaire game with 13 tableau piles and 8 foundations, and sizes and places
 * them for seven screen layouts. initGameVariables fills the rule codes and spacing coefficients.
 * getScaleCards picks one card scale that fits the current layout's width and height. initTableau
 * turns the scaled card size into pixel gaps, deals into the piles on first setup, and positions
 * every pile through the two coordinate helpers. Both helpers write into the same shared prov
 * vector, so each result is used by configure before the next call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_MrsMop2Suits extends GameClass{

    public Game_MrsMop2Suits(SolitaireClass sol){
        super(sol);
    }

    @Override
    void initGameVariables(){
        // The numbers listed here are the numLayout values that the branches below handle: 0 to 2
        // in landscape and 3 to 6 in portrait.
        layoutsLandscape.add(0, 1, 2);
        layoutsPortrait.add(3, 4, 5, 6);

        // Two decks give 104 cards, which matches initTableau dealing 8 cards to each of the 13
        // piles (13 × 8 = 104).
        nDecks = 2;
        typeOfDeck = 3;

        initPile = 0;
        nPiles = 13;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2);
        multiCatch = true;
        rulesMultiCatch.add(2, 21);
        greyablePiles = true;

        // Foundations start at index 13, right after piles 0 to 12, so sol.piles holds both groups
        // in one run of indices 0 to 20. This only holds because initTableau adds the piles before
        // the foundations.
        initFoundation = 13;
        nFoundations = 8;
        returnFoundation = false;

        // These coefficients are multiplied by the unscaled card size in getScaleCards and by the
        // scaled size in initTableau.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

        needAutoPlayRules.add(2);
        finalGameRules = 1;
        reorderHintsMethods.add(7, 14, 13);
    }

    @Override
    public void getScaleCards(){
        float spcX; //Dynamic horizontal spacing.
        float mountY = coefMountPileCardsY * sol.hCSrc;//Adjusted Mount between cards Y
        float scX;
        float spcY; //Vertical spacing.
        float scY;
        float gapX = coefSpc * coefSpcXPiles * sol.wCSrc; //Own HS
        float gapY = coefSpc * coefSpcYPiles * sol.hCSrc; //Own VS

        // Layouts 0 and 1 have 13 piles plus one foundation column across, giving 14 card widths
        // and 15 gaps. The height is one card, 12 overlaps and one gap. For example, wS = 1500,
        // wCSrc = 100 and gapX = 5 give scX = 1500 / (75 + 1400) ≈ 1.017.
        if (sol.numLayout == 0 || sol.numLayout == 1){
            spcX = gapX * 15.0f;
            scX = sol.wS / (spcX + sol.wCSrc * 14.0f);

            spcY = gapY + mountY * 12.0f;
            scY = sol.hS / (spcY + sol.hCSrc);
        }
        else if (sol.numLayout == 2){
            // Layout 2 puts the foundations in a row above the piles, so the height needs two full
            // cards and two gaps.
            spcX = gapX * 13.0f;
            scX = sol.wS / (spcX + sol.wCSrc * 13.0f);

            spcY = gapY * 2.0f + mountY * 12.0f + sol.hCSrc * 2.0f;
            scY = sol.hS / spcY;
        }
        else if (sol.numLayout == 3 || sol.numLayout == 4){
            // Layouts 3 and 4 split the piles into rows of 7 and 6 with the foundations in a side
            // column: 8 widths across and two rows of 12 overlaps each.
            spcX = gapX * 9.0f;
            scX = sol.wS / (spcX + sol.wCSrc * 8.0f);

            spcY = 2.0f * gapY + 24.0f * mountY + sol.hCSrc * 2.0f;
            scY = sol.hS / (spcY);
        }
        else {
            spcX = gapX * 8.5f;
            scX = sol.wS / (spcX + sol.wCSrc * 7.5f);

            spcY = gapY * 2.0f + mountY * 24.0f;
            scY = sol.hS / (sol.hCSrc * 2.0f + spcY);
        }
        // The smaller scale is used so that the layout fits on both axes.
        setScaleCards(Math.min(scX, scY));
    }

    @Override
    public void initTableau(){
        if (sol.numLayout == 0 || sol.numLayout == 1){
            // The gap is the width left after the cards, shared among the gaps. It is capped at a
            // fraction of the card width, so on wide screens the group stays centred instead of
            // spreading out.
            spcXPiles = Math.min((sol.wS - sol.wC * 14.0f) / 15.0f, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            // The overlap fills the height left after one card and a gap. It is capped by a
            // per-deck maximum from Constants, chosen by optDeck.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / (12.0f), Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else if (sol.numLayout == 2){
            spcXPiles = Math.min((sol.wS - sol.wC * 13.0f) / 13.0f, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY = Math.min((sol.hS - sol.hC * 2.0f - spcYPiles * 2.0f) / 12.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else if (sol.numLayout == 3 || sol.numLayout == 4){
            spcXPiles = Math.min((sol.wS - sol.wC * 8.0f) / 9.0f, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY = Math.min((sol.hS - sol.hC * 2.0f - spcYPiles * 2.0f) / 24.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else {
            spcXPiles = Math.min((sol.wS - sol.wC * 7.5f) / 8.5f, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY = Math.min((sol.hS - sol.hC * 2.0f - spcYPiles * 2.0f) / 24.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        for (int i = initPile; i < initPile + nPiles; i++){
            // Piles are created and dealt only the first time. Later calls, such as after a layout
            // change, only move the existing piles.
            if (!sol.solInitialized){
                sol.piles.add(sol.freePiles.pop());
                for (int j = 0; j < 8; j++) {
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }

            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);

            // In portrait the top row sits above the second row, which starts at half the screen
            // height. The limit keeps top-row piles from growing down into it.
            if (sol.numLayout >= 3 && sol.numLayout <= 6){
                sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
            }
        }

        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized){
                sol.piles.add(sol.freeFoundations.pop());
            }

            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            // In layouts 0, 1, 5 and 6 the foundations are stacked 0.35 card heights apart, and
            // only the first one gets mark 14; the others get -1.
            sol.piles.get(i).configureMark(((sol.numLayout >= 2 && sol.numLayout <= 4) || i == initFoundation) ? 14 : -1);
        }

        // Cards are placed only after every pile has its final coordinates.
        sol.setPosAllCards();
    }

    protected Vector2 calculatePileCoords(int i){
        if (sol.numLayout == 0){
            // Coordinates are card centres. Pile i moves one card plus one gap to the right from
            // the left edge of a 13-wide row centred on the screen.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 6.5f - spcXPiles * 7.0f + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 1){
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 5.0f + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 2){
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 6.0f - spcXPiles * 6.0f + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 3){
            // Piles 0 to 6 fill the top row. Piles 7 to 12 go in a second row at half the screen
            // height, shifted right by half a card and half a gap so that the six sit centred
            // under the seven.
            if (i < initPile + 7){
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.0f + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
            else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 3.5f + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
        }
        else if (sol.numLayout == 4){
            if (i < initPile + 7){
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.0f + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
            else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 1.5f + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
        }
        else if (sol.numLayout == 5){
            if (i < initPile + 7){
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 3.75f + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
            else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 3.25f + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
        }
        else { //layout 6
            if (i < initPile + 7){
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 2.25f + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
            else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.25f - spcXPiles * 1.75f + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
        }
    }

    protected Vector2 calculateFoundationCoords(int i){
        if (sol.numLayout == 0){
            // The foundations form one column to the right of the piles, each one 0.35 card
            // heights below the one before, so they overlap.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 6.5f + spcXPiles * 7.0f,
                    sol.oY + sol.hS - sol.hC - spcYPiles - (i - initFoundation) * 0.35f * sol.hC);
        }
        else if (sol.numLayout == 1){
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 6.5f - spcXPiles * 7.0f,
                    sol.oY + sol.hS - sol.hC - spcYPiles - (i - initFoundation) * 0.35f * sol.hC);
        }
        else if (sol.numLayout == 2){
            // The step is 1.05 card widths plus a gap. Foundation 0 sits at -3.675 card widths and
            // foundation 7 at -3.675 + 7 × 1.05 = +3.675, so the row is centred.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.675f - spcXPiles * 3.5f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 3){
            // The column steps down one card plus one gap per foundation from +3.5 steps, so
            // indices 0 to 7 average out to the vertical centre of the screen.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.0f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        }
        else if (sol.numLayout == 4){
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.0f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        }
        else if (sol.numLayout == 5){
            // The overlapping column starts just below the half-height line, next to the lower
            // pile row.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.25f + spcXPiles * 3.75f,
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 0.5f - (i - initFoundation) * 0.35f * sol.hC);
        }
        else { //layout 6
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 3.75f,
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 0.5f - (i - initFoundation) * 0.35f * sol.hC);
        }
    }

    @Override
    public void setInstructions(){
        //Set objective.
        instr_obj = new String[]{gI("obj_grp_02", 8)};

        //Set layouts.
        instr_lyt = new String[]{gI("lyt_dbl_dck_2s"),
                gI("lyt_fndtn_01", 8),
                gI("lyt_pl_02", 13, 8)};

        //Set rules.
        instr_rls = new String[][]{{gI("rls_fndtn_title2"),
                gI("rls_fndtn_bld_17")},

                {gI("rls_pl_title2"),
                gI("rls_pl_bld_06"),
                gI("rls_pl_ply_02"),
                gI("rls_pl_sqnc_03"),
                gI("rls_pl_empty_19"),
                gI("rls_pl_auto_02")}};
    }
}
