/*
 * Sets up a one-deck game with 13 piles of four cards and 4 foundations, across five landscape and
 * two portrait layouts. getScaleCards picks a card scale from the active layout and stores
 * coefAR1. initTableau reads coefAR1 to size gaps and fan offsets, deals cards on the first setup
 * only, and places piles, then foundations, through the two coordinate methods. Each layout fans
 * cards on one axis only. Layouts 3, 4 and 6 fan sideways in columns, and the rest fan downward in
 * rows.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_LuckyThirteen extends GameClass{
    /**
     * Extra card heights kept free in layout 5 on tall screens. getScaleCards sets it and
     * initTableau and the coordinate methods read it, so it must be computed first.
     */
    float coefAR1;

    public Game_LuckyThirteen(SolitaireClass sc){
        super(sc);
    }

    @Override
    void initGameVariables(){
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4);

        layoutsPortrait.add(5, 6);

        nDecks = 1;

        initPile = 0;
        // Piles use list indices 0 to 12, and initFoundation is 13 so that the foundations follow
        // them directly.
        nPiles = 13;
        rulesBeginInPiles.add(0);
        beginPiles = 13;

        rulesCatchInPiles = 1;

        rulesInPiles.add(2, 24);
        multiCatch = true;
        rulesMultiCatch.add(2, 24);

        initFoundation = 13;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        coefMountPileCardsX = 0.3f;
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsXHide = 0.18f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

        doubleTapRules = 1;
        optAutoPlayRules = 1;

        finalGameRules = 1;
    }

    @Override
    public void getScaleCards(){
        // The value is nonzero only when the height-to-width ratio passes 4/3, and it is capped at
        // 0.5. At 16:9 portrait, 1.778 × 0.75 − 1 ≈ 0.333. A ratio of 2 reaches the cap.
        coefAR1 = sol.hS / sol.wS > 4 / 3f ? Math.min(sol.hS * 0.75f / sol.wS - 1, 0.5f) : 0;
        float scX, scY;
        float spcX0 = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY0 = coefSpc * coefSpcYPiles * sol.hCSrc;
        float spcXM = coefMountPileCardsX * sol.wCSrc;
        float spcYM = coefMountPileCardsY * sol.hCSrc;
        // Each branch counts the layout's size in source-card units: card widths or heights, fan
        // offsets (spcXM, spcYM) and gaps. Layouts 0 and 1 use 8 widths for 7 pile columns plus
        // the foundation column, and 2 card heights with 10 offsets.
        if(sol.numLayout == 0 || sol.numLayout == 1){
            scX = sol.wS / (sol.wCSrc * 8 + spcX0 * 9);
            scY = sol.hS / (sol.hCSrc * 2 + spcYM * 10 + spcY0 * 1.5f);
        }else if(sol.numLayout == 2){
            scX = sol.wS / (sol.wCSrc * 13 + spcX0 * 13);
            scY = sol.hS / (sol.hCSrc * 2 + spcYM * 5 + spcY0 * 3);
        }else if(sol.numLayout == 3 || sol.numLayout == 4){
            scX = sol.wS / (sol.wCSrc * 3 + spcXM * 15 + spcX0 * 3);
            scY = sol.hS / (sol.hCSrc * 5 + spcY0 * 7);
        }else if(sol.numLayout == 5){
            scX = sol.wS / (sol.wCSrc * 7 + spcX0 * 7);
            scY = sol.hS / ((coefAR1 * 2 + 3) * sol.hCSrc + spcYM * 10 + spcY0 * 3);
        }else{
            scX = sol.wS / (sol.wCSrc * 2 + spcXM * 10 + spcX0 * 2);
            scY = sol.hS / (sol.hCSrc * 8 + spcY0 * 9);
        }
        // The smaller scale keeps both axes on screen.
        setScaleCards(Math.min(scX, scY));
    }

    @Override
    public void initTableau(){
        // Clearing both axes first leaves the axis that the layout does not fan at zero.
        mountPileCardsX = 0;
        mountPileCardsY = 0;
        mountPileCardsXHide = 0;
        mountPileCardsYHide = 0;
        if(sol.numLayout == 0 || sol.numLayout == 1){
            // The gap is the free width shared over 9 gaps, capped at a fraction of the card
            // width. For example, wS 1000, wC 100 and coefSpc 1 give min(200/9 ≈ 22.2, 15) = 15.
            spcXPiles = Math.min((sol.wS - sol.wC * 8) / 9, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The vertical fan offset spreads what is left after two card rows over 10 offsets,
            // but never exceeds the per-deck maximum.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 1.5f) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
        }else if(sol.numLayout == 2){
            spcXPiles = Math.min((sol.wS - sol.wC * 13) / 13, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 3) / 5, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
        }else if(sol.numLayout == 3 || sol.numLayout == 4){
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - sol.hC * 5) / 7, (coefSpc * 0.035f + 0.07f) * sol.hC);
            // Horizontal layouts fan along x instead, splitting the leftover width into 15 offsets
            // and capping each at three quarters of a card.
            mountPileCardsX = Math.min((sol.wS - sol.wC * 3 - spcXPiles * 3) / 15, sol.wC * 0.75f);
            mountPileCardsXHide = coefMountPileCardsXHide * sol.wC;
        }else if(sol.numLayout == 5){
            spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The 3 + 2 × coefAR1 card heights match the count used in getScaleCards, so both
            // methods must change together.
            mountPileCardsY = Math.min((sol.hS - (coefAR1 * 2 + 3) * sol.hC - spcYPiles * 3) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
        }else{
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - sol.hC * 8) / 9, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 2 - spcXPiles * 2) / 10, sol.wC * 0.75f);
            mountPileCardsXHide = coefMountPileCardsXHide * sol.wC;
        }
        for(int i = initPile; i < initPile + nPiles; i++){
            // With solInitialized set, no cards are dealt and existing piles are only repositioned
            // and re-marked. Four cards per pile across 13 piles uses 52 cards.
            if(!sol.solInitialized){
                sol.piles.add(sol.freePiles.pop());
                // Only the fourth card, where k == 3, is dealt with the flag set to true.
                for(int k=0; k<4; k++) sol.dealCardFromDeck(sol.piles.get(i), k == 3);
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
            // The cast requires these piles to be Pile_Pile. Horizontal layouts switch their
            // fanning to the x axis.
            if(sol.numLayout == 3 || sol.numLayout == 4 || sol.numLayout == 6){
                Pile_Pile pp = (Pile_Pile)sol.piles.get(i);
                pp.dirX = true;
                pp.dirY = false;
            }
            if(sol.numLayout == 0 || sol.numLayout == 1){
                // limitAdjust is set from the space each row or column of piles owns: here half
                // the screen height less a card and part of a gap.
                sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles * 0.75f;
            }else if(sol.numLayout == 3 || sol.numLayout == 4){
                sol.piles.get(i).limitAdjust = Math.min((sol.wS - sol.wC * 3 - spcXPiles * 3) / 3, sol.wC * 3.75f);
            }else if(sol.numLayout == 6){
                sol.piles.get(i).limitAdjust = Math.min((sol.wS - sol.wC * 2 - spcXPiles * 2) * 0.5f, sol.wC * 3.75f);
            }else if(sol.numLayout == 5){
                sol.piles.get(i).limitAdjust = (sol.hS - (coefAR1 * 2 + 3) * sol.hC - spcYPiles * 3) * 0.5f;
            }
        }
        // Foundations are appended after the piles, so each index in sol.piles lines up with
        // initFoundation onward.
        for(int i = initFoundation; i < initFoundation + nFoundations; i++){
            if(!sol.solInitialized){
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        sol.setPosAllCards();
    }

    protected Vector2 calculatePileCoords(int pile){
        // Layout 0 puts piles 0 to 6 in the top row and 7 to 12 in a second row at mid-screen,
        // shifted half a step right. The foundation column stands to their right.
        if(sol.numLayout == 0){
            if(pile < initPile + 7)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4f + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3.5f + (pile - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
        }else if(sol.numLayout == 1){
            if(pile < initPile + 7)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2f + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 1.5f + (pile - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
        }else if(sol.numLayout == 2){
            // The single row of 13 is symmetric, running from −6 to +6 steps about the center, and
            // sits one row below the foundations.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 6 - spcXPiles * 6 + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 2.5f);
        }else if(sol.numLayout == 3){
            // wM repeats the mountPileCardsX formula for layouts 3 and 4, so the columns clear the
            // fanned cards. Piles 0–4, 5–8 and 9–12 form three columns.
            float wM = Math.min((sol.wS - sol.wC * 3 - spcXPiles * 3) / 15, sol.wC * 0.75f);
            if(pile < initPile + 5)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - wM * 7.5f - spcXPiles,
                        sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles - (pile - initPile) * (sol.hC + spcYPiles));
            else if(pile < initPile + 9)
                return prov.set(sol.oX + sol.wS * 0.5f - wM * 2.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC - (pile - initPile - 5) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + wM * 2.5f + spcXPiles,
                        sol.oY + sol.hS * 0.5f + sol.hC - (pile - initPile - 9) * (sol.hC + spcYPiles));
        }else if(sol.numLayout == 4){
            // Layout 4 flips layout 3: 4, 4 and then 5 piles per column, with the five-pile column
            // on the right.
            float wM = Math.min((sol.wS - sol.wC * 3 - spcXPiles * 3) / 15, sol.wC * 0.75f);
            if(pile < initPile + 4)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - wM * 7.5f - spcXPiles,
                        sol.oY + sol.hS * 0.5f + sol.hC - (pile - initPile) * (sol.hC + spcYPiles));
            else if(pile < initPile + 8)
                return prov.set(sol.oX + sol.wS * 0.5f - wM * 2.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC - (pile - initPile - 4) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + wM * 2.5f + spcXPiles,
                        sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles - (pile - initPile - 8) * (sol.hC + spcYPiles));
        }else if(sol.numLayout == 5){
            // Layout 5 places a row of 7 over a row of 6, lowered by coefAR1 card heights on tall
            // screens.
            if(pile < initPile + 7)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (coefAR1 * 2 + 1.5f) * sol.hC - spcYPiles * 1.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (pile - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - (coefAR1 + 1) * sol.hC - spcYPiles);
        }
        // Layout 6 and any other value: piles 0–6 form the left column and 7–12 the right, with
        // the left one shifted by five fan offsets.
        float wM = Math.min((sol.wS - sol.wC * 2 - spcXPiles * 2) / 10, sol.wC * 0.75f);
        if(pile < initPile + 7)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - wM * 5 - spcXPiles * 0.5f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2 - (pile - initPile) * (sol.hC + spcYPiles));
        return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 0.5f,
                sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 1.5f - (pile - initPile - 7) * (sol.hC + spcYPiles));
    }

    protected Vector2 calculateFoundationCoords(int pile){
        if(sol.numLayout == 0){
            // The foundation column stands one card plus two gaps to the right of pile 6. Pile 6
            // sits at center + 2.5 wC + 2 gaps and the column at center + 3.5 wC + 4 gaps.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (pile - initFoundation) * (sol.hC + spcYPiles));
        }else if(sol.numLayout == 1){
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.75f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (pile - initFoundation) * (sol.hC + spcYPiles));
        }else if(sol.numLayout == 2){
            // Four foundations spaced wC + 1.5 gaps, from −1.5 to +1.5 steps, centered above the
            // piles.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2.25f + (pile - initFoundation) * (sol.wC + spcXPiles * 1.5f),
                    sol.oY + sol.hS * 1f - sol.hC * 0.5f - spcYPiles * 0.5f);
        }else if(sol.numLayout == 3){
            float wM = Math.min((sol.wS - sol.wC * 3 - spcXPiles * 3) / 15, sol.wC * 0.75f);
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC + wM * 2.5f - spcXPiles * 1.75f + (pile - initFoundation) * (sol.wC + spcXPiles * 1.5f),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2f + spcYPiles * 3f);
        }else if(sol.numLayout == 4){
            float wM = Math.min((sol.wS - sol.wC * 3 - spcXPiles * 3) / 15, sol.wC * 0.75f);
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - wM * 2.5f - spcXPiles * 2.75f + (pile - initFoundation) * (sol.wC + spcXPiles * 1.5f),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2f + spcYPiles * 3f);
        }else if(sol.numLayout == 5){
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2.25f + (pile - initFoundation) * (sol.wC + spcXPiles * 1.5f),
                    sol.oY + sol.hS * 1f - (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);
        }
        return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2.25f + (pile - initFoundation) * (sol.wC + spcXPiles * 1.5f),
                sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4f);
    }

    @Override
    public void setInstructions(){
        instr_obj = new String[1];
        instr_obj[0] = gI("obj_mv_01");

        instr_lyt = new String[2];
        // The counts 4 and 13, 4 are literals matching nFoundations, nPiles and the four cards
        // dealt per pile, so they must be changed by hand.
        instr_lyt[0] = gI("lyt_fndtn_01",4);
        instr_lyt[1] = gI("lyt_pl_04",13,4);

        instr_rls = new String[2][];
        instr_rls[0] = new String[3];
        instr_rls[0][0] = gI("rls_fndtn_title2");
        instr_rls[0][1] = gI("rls_fndtn_bld_01");
        instr_rls[0][2] = gI("rls_fndtn_mv_01");
        instr_rls[1] = new String[6];
        instr_rls[1][0] = gI("rls_pl_title2");
        instr_rls[1][1] = gI("rls_pl_bld_04");
        instr_rls[1][2] = gI("rls_pl_ply_03");
        instr_rls[1][3] = gI("rls_pl_sqnc_02");
        instr_rls[1][4] = gI("rls_pl_auto_01");
        instr_rls[1][5] = gI("rls_pl_empty_11");
    }
}
