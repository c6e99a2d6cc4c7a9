/*
 * Sets up a one-deck solitaire with eighteen tableau piles fanned sideways and four foundations,
 * and places them on screen in thirteen layouts, eight landscape and five portrait. The game
 * parameters are set first. getScaleCards then picks a card scale that fits the current layout.
 * initTableau derives gaps and the fan overlap from that scale, walks the layout's grid to deal
 * and place the piles, and then places the foundations. The two coordinate helpers and the arrays
 * at the end are all indexed by sol.numLayout, so every layout number needs an entry in imax, jmax
 * and each branch.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Fan extends GameClass {


    public Game_Fan(SolitaireClass sc) {
        super(sc);
    }

    /**
     * Registers landscape layouts 0 to 7 and portrait layouts 8 to 12, which matches the thirteen
     * entries of imax and jmax. Piles take indices 0 to 17 and the foundations take 18 to 21
     * straight after them, and initTableau relies on these ranges.
     */
    @Override
    void initGameVariables() {
        layoutsLandscape.add(0,1,2,3);layoutsLandscape.add(4,5,6,7);
        layoutsPortrait.add(8,9,10,11);layoutsPortrait.add(12);
        nDecks = 1;
        // 4*3+3*2 gives 18, which matches the 18 entries of cardspile and the 18 grid cells that
        // every layout keeps.
        initPile=0; nPiles = 4*3+3*2; rulesBeginInPiles.add(0); beginPiles = 13; rulesCatchInPiles = 1; rulesInPiles.add(2,21);
        initFoundation = nPiles; nFoundations =4;rulesBeginInFoundations.add(0); beginFoundations = 1; rulesInFoundations.add(1,21);returnFoundation = false;
        coefSpcXPiles = .05f; coefSpcYPiles  = .035f;
        coefMountPileCardsX = .25f;
        doubleTapRules = 1;
        optAutoPlayRules = 2; finalGameRules = 1;
        reorderHintsMethods.add(1,11,6,8);
    }

    /**
     * Measures the layout in source-card units. w is the total width needed, while h is already
     * the ratio of screen height to needed height, so the smaller of wS/w and h fits both axes.
     * Each fanned column counts one card width plus three overlap steps.
     */
    @Override
    public void getScaleCards(){
        float spX = coefSpc*coefSpcXPiles*sol.wCSrc;
        float spY = coefSpc*coefSpcYPiles*sol.hCSrc;
        float mountX = coefMountPileCardsX*sol.wCSrc;
        float w,h;
        // Layout 0 needs six card widths (five pile columns and the foundation column), fifteen
        // overlap steps (three per column) and 6.5 gaps, over four rows. Layout 8 counts seven
        // rows: six pile rows plus the foundation row above them.
        if (sol.numLayout==0||(sol.numLayout==1)) {w = 6*sol.wCSrc+15*mountX+6.5f*spX;h = sol.hS/(4*sol.hCSrc+4f*spY);}
        else if (sol.numLayout==2||(sol.numLayout==3)) {w = 5*sol.wCSrc+12*mountX+5.5f*spX;h = sol.hS/(5*sol.hCSrc+5f*spY);}
        else if (sol.numLayout==4||(sol.numLayout==5)) {w = 5*sol.wCSrc+(spX+0.5f+sol.wCSrc*0.5f)*10+5f*spX;h = sol.hS/(4*sol.hCSrc+5f*spY);}
        else if (sol.numLayout==6||(sol.numLayout==7)) {w = 4*sol.wCSrc+(spX+0.5f+sol.wCSrc*0.5f)*8+4f*spX;h = sol.hS/(5*sol.hCSrc+6f*spY);}
        else if (sol.numLayout==8) {w = 3*sol.wCSrc+9*mountX+3f*spX;h = sol.hS/(7*sol.hCSrc+7.5f*spY);}
        else if (sol.numLayout==9||(sol.numLayout==10)) {w = 3*sol.wCSrc+6*mountX+3.5f*spX;h = sol.hS/(9*sol.hCSrc+9f*spY);}
        else {w = 4*sol.wCSrc+9*mountX+4.5f*spX;h = sol.hS/(6*sol.hCSrc+6f*spY);}
        // The tighter axis wins. For example, wS/w = 1.2 and h = 0.9 gives a scale of 0.9, limited
        // by height.
        setScaleCards(Math.min(sol.wS/w,h));
    }

    /**
     * Uses the card size set by getScaleCards to share the leftover screen space between gaps and
     * fan overlap. It then deals (first call only) and positions the piles and foundations.
     */
    @Override
    public void initTableau() {
            if (sol.numLayout ==0||(sol.numLayout ==1)){
                // Each value is the leftover space split evenly, capped so it can't grow without
                // limit. For example, with wS=1000, wC=100, a mount coefficient of 0.25 and
                // coefSpc=1: the gap is min((1000-600-375)/6.5, 15) ≈ 3.85, and the overlap step
                // is min((1000-600-25)/15, 75) = 25.
                spcXPiles = Math.min((sol.wS-6*sol.wC-coefMountPileCardsX*15*sol.wC)/6.5f,(coefSpc*0.050f+0.100f)*sol.wC);
                spcYPiles = Math.min((sol.hS-4*sol.hC)/4,(coefSpc*0.035f+0.070f)*sol.hC);
                mountPileCardsX = Math.min((sol.wS-6*sol.wC-spcXPiles*6.5f)/15,0.75f*sol.wC);
            }    else if (sol.numLayout ==2||(sol.numLayout ==3)){
                spcXPiles = Math.min((sol.wS-5*sol.wC-coefMountPileCardsX*12*sol.wC)/5.5f,(coefSpc*0.050f+0.100f)*sol.wC);
                spcYPiles = Math.min((sol.hS-5*sol.hC)/5,(coefSpc*0.035f+0.070f)*sol.hC);
                mountPileCardsX = Math.min((sol.wS-5*sol.wC-spcXPiles*5.5f)/12,0.75f*sol.wC);
            } else if (sol.numLayout ==4||(sol.numLayout ==5)){
                    spcXPiles = Math.min((sol.wS-5*sol.wC-5*sol.wC)/10,(coefSpc*0.050f+0.100f)*sol.wC);
                    spcYPiles = Math.min((sol.hS-4*sol.hC)/5,(coefSpc*0.035f+0.070f)*sol.hC);
                    mountPileCardsX = Math.min((sol.wS-5*sol.wC-spcXPiles*5)/15,0.75f*sol.wC);
            } else if (sol.numLayout ==6||(sol.numLayout ==7)) {
                    spcXPiles = Math.min((sol.wS - 4 * sol.wC - 4 * sol.wC ) / 8, (coefSpc * 0.050f + 0.100f) * sol.wC);
                    spcYPiles = Math.min((sol.hS - 5 * sol.hC) / 6, (coefSpc * 0.035f + 0.070f) * sol.hC);
                    mountPileCardsX = Math.min((sol.wS - 4 * sol.wC - spcXPiles * 4) / 12, 0.75f * sol.wC);
            } else if (sol.numLayout ==8) {
                // Layouts 8 to 12 keep the horizontal gap at its coefficient value and give only
                // the overlap step the leftover width.
                spcXPiles = coefSpc*coefSpcXPiles*sol.wC;
                spcYPiles = Math.min((sol.hS-7*sol.hC)/7.5f,(coefSpc*0.035f+0.070f)*sol.hC);
                mountPileCardsX = Math.min((sol.wS-3*sol.wC-spcXPiles*3)/9,(0.75f)*sol.wC);
            } else if (sol.numLayout ==9||(sol.numLayout ==10)) {
                spcXPiles = coefSpc*coefSpcXPiles*sol.wC;
                spcYPiles = Math.min((sol.hS-9*sol.hC)/9,(coefSpc*0.035f+0.070f)*sol.hC);
                mountPileCardsX = Math.min((sol.wS-3*sol.wC-spcXPiles*3.5f)/6,(0.75f)*sol.wC);
            } else { //11/12
                spcXPiles = coefSpc*coefSpcXPiles*sol.wC;
                spcYPiles = Math.min((sol.hS-6*sol.hC)/6,(coefSpc*0.035f+0.070f)*sol.hC);
                mountPileCardsX = Math.min((sol.wS-4*sol.wC-spcXPiles*4.5f)/9,(0.75f)*sol.wC);
            }
        // Starts at -1 so the first kept cell becomes pile 0. Numbering runs row by row, because j
        // is the outer loop.
        int pile=-1;
        for (int j = 0;j<jmax[sol.numLayout];j++)for(int i = 0;i<imax[sol.numLayout];i++){
            // skip the grid cells left empty in the given layout
            if (!((sol.numLayout==0||(sol.numLayout==1))&&i>2&&j==3)&&!((sol.numLayout ==2||(sol.numLayout ==3))&&i>1&&j==4)&&!((sol.numLayout ==4)&&i>2&&j==0)&&!((sol.numLayout ==5)&&i<2&&j==0)&&!((sol.numLayout ==6)&&i>1&&j==0)&&!((sol.numLayout ==7)&&i<2&&j==0)){
                pile++;
                // Piles are taken and dealt only on the first setup. Later calls, such as after a
                // layout change, just move the existing piles.
                if (!sol.solInitialized){
                    sol.piles.add(sol.freePiles.pop());
                    // cardspile gives three cards to piles 0 to 16 and one card to pile 17, the
                    // last kept cell in row order, for 52 cards in total.
                    for (int k = 0;k<cardspile[pile];k++)sol.dealCardFromDeck(sol.piles.get(pile),true);
                }
                sol.piles.get(pile).configure(calculatePileCoords(i,j),pile);
                sol.piles.get(pile).configureMark(sol.piles.get(pile).begin);
                ((Pile_Pile)sol.piles.get(pile)).dirX=true;
                ((Pile_Pile)sol.piles.get(pile)).dirY=false;
                // Three overlap steps, the same fan width that the column pitch in
                // calculatePileCoords reserves.
                sol.piles.get(pile).limitAdjust = 3*mountPileCardsX;
            }
        }
        // Foundations use the indices right after the piles, 18 to 21, so they are added to
        // sol.piles after all eighteen piles.
        for (int i = initFoundation;i<initFoundation+nFoundations;i++){
            if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(i).configure(calculateFoundationCoords(i),i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        sol.setPosAllCards();
    }
    /**
     * Columns are spaced by one card, one gap and three overlap steps. Rows are spaced by one card
     * height and one gap, with y falling as j grows. Each layout shifts the start. Layout 0
     * centres its five columns; layout 1 starts one card and 1.5 gaps further right and puts the
     * foundations on the left. The result is the shared prov vector, overwritten on each call,
     * which initTableau passes straight to configure.
     */
    protected Vector2 calculatePileCoords(int i,int j){
        if (sol.numLayout==0) return prov.set(sol.oX+sol.wS/2-sol.wC*2.5f-spcXPiles*2.75f-mountPileCardsX*7.5f+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==1) return prov.set(sol.oX+sol.wS/2-sol.wC*1.5f-spcXPiles*1.25f-mountPileCardsX*7.5f+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==2) return prov.set(sol.oX+sol.wS/2-sol.wC*2-spcXPiles*2.25f-mountPileCardsX*6+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*2+spcYPiles*2-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==3) return prov.set(sol.oX+sol.wS/2-sol.wC-spcXPiles*0.75f-mountPileCardsX*6+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*2+spcYPiles*2-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==4) return prov.set(sol.oX+sol.wS/2-sol.wC*2-spcXPiles*2-mountPileCardsX*7.5f+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==5) return prov.set(sol.oX+sol.wS/2-sol.wC*2-spcXPiles*2-mountPileCardsX*7.5f+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==6) return prov.set(sol.oX+sol.wS/2-sol.wC*1.5f-spcXPiles*1.5f-mountPileCardsX*6+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*2+spcYPiles*1.5f-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==7) return prov.set(sol.oX+sol.wS/2-sol.wC*1.5f-spcXPiles*1.5f-mountPileCardsX*6+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*2+spcYPiles*1.5f-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==8) return prov.set(sol.oX+sol.wS/2-sol.wC-spcXPiles-mountPileCardsX*4.5f+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*2+spcYPiles*1.75f-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==9) return prov.set(sol.oX+sol.wS/2-sol.wC-spcXPiles*1.25f-mountPileCardsX*3+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*4+spcYPiles*4-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==10) return prov.set(sol.oX+sol.wS/2+0*sol.wC+spcXPiles*0.25f-mountPileCardsX*3+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*4+spcYPiles*4-j*(sol.hC+spcYPiles));
        else if (sol.numLayout==11) return prov.set(sol.oX+sol.wS/2-sol.wC*1.5f-spcXPiles*1.75f-mountPileCardsX*4.5f+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*2.5f+spcYPiles*2.5f-j*(sol.hC+spcYPiles));
        // Fallback branch, reached for layout 12.
        return prov.set(sol.oX+sol.wS/2-sol.wC*0.5f-spcXPiles*0.25f-mountPileCardsX*4.5f+i*(sol.wC+spcXPiles+3*mountPileCardsX),sol.oY+sol.hS/2+sol.hC*2.5f+spcYPiles*2.5f-j*(sol.hC+spcYPiles));
    }
    /**
     * Gives the position of foundation n, counted from initFoundation. Layouts 0 to 3 and 9 to 12
     * stack the four foundations in a column beside the piles. Layouts 4 to 8 lay them in a row
     * near the top.
     */
    protected Vector2 calculateFoundationCoords(int n){
        // Layout 0 puts the column on the right; layout 1 uses the same offsets negated, which
        // mirrors it to the left.
        if (sol.numLayout==0) return prov.set(sol.oX+sol.wS/2+sol.wC*2.5f+spcXPiles*2.75f+mountPileCardsX*7.5f, sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-(n-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==1) return prov.set(sol.oX+sol.wS/2-sol.wC*2.5f-spcXPiles*2.75f-mountPileCardsX*7.5f, sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-(n-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==2) return prov.set(sol.oX+sol.wS/2+sol.wC*2+spcXPiles*2.25f+mountPileCardsX*6, sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-(n-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==3) return prov.set(sol.oX+sol.wS/2-sol.wC*2-spcXPiles*2.25f-mountPileCardsX*6, sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-(n-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==4) return prov.set(sol.oX+sol.wS/2-sol.wC-spcXPiles+mountPileCardsX*7.5f+(n-initFoundation)*(sol.wC+spcXPiles),sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*2);
        else if (sol.numLayout==5) return prov.set(sol.oX+sol.wS/2-sol.wC*2-spcXPiles*2-mountPileCardsX*7.5f+(n-initFoundation)*(sol.wC+spcXPiles),sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*2);
        else if (sol.numLayout==6) return prov.set(sol.oX+sol.wS/2-sol.wC*1.5f-spcXPiles*1.5f+mountPileCardsX*6+(n-initFoundation)*(sol.wC+spcXPiles),sol.oY+sol.hS/2+sol.hC*2+spcYPiles*2.5f);
        else if (sol.numLayout==7) return prov.set(sol.oX+sol.wS/2-sol.wC*1.5f-spcXPiles*1.5f-mountPileCardsX*6+(n-initFoundation)*(sol.wC+spcXPiles),sol.oY+sol.hS/2+sol.hC*2+spcYPiles*2.5f);
        else if (sol.numLayout==8) return prov.set(sol.oX+sol.wS/2-sol.wC*1.5f-spcXPiles*1.5f +(n-initFoundation)*(sol.wC+spcXPiles),sol.oY+sol.hS/2+sol.hC*3+spcYPiles*3.25f);
        else if (sol.numLayout==9) return prov.set(sol.oX+sol.wS/2+sol.wC+spcXPiles*1.25f+mountPileCardsX*3,sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-(n-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==10) return prov.set(sol.oX+sol.wS/2-sol.wC-spcXPiles*1.25f-mountPileCardsX*3,sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-(n-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==11) return prov.set(sol.oX+sol.wS/2+sol.wC*1.5f+spcXPiles*1.75f+mountPileCardsX*4.5f,sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-(n-initFoundation)*(sol.hC+spcYPiles));
        // Layout 12 mirrors layout 11, putting the foundation column on the left.
        return prov.set(sol.oX+sol.wS/2-sol.wC*1.5f-spcXPiles*1.75f-mountPileCardsX*4.5f,sol.oY+sol.hS/2+sol.hC*1.5f+spcYPiles*1.5f-(n-initFoundation)*(sol.hC+spcYPiles));
    }

    /**
     * Cards dealt to each pile, indexed by pile number in dealing order. It has eighteen entries,
     * one per pile.
     */
    int [] cardspile = {3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,1};
    /**
     * Grid columns per layout. With jmax and the skipped cells, every layout keeps exactly 18
     * cells. For example, layout 0 has 5×4=20 cells, minus the two cells of row 3 where i>2.
     */
    int [] imax =  {5,5,4,4,5,5,4,4,3,2,2,3,3};
    /**
     * Grid rows per layout. Layouts 9 and 10 use nine rows of two columns, so no cell is skipped.
     */
    int[] jmax = {4,4,5,5,4,4,5,5,6,9,9,6,6};
    /**
     * Fills the instruction text for the objective, the layout and the rules from gI keys. The
     * foundation layout line also passes the foundation count, 4.
     */
    @Override
    public void setInstructions(){
        instr_obj = new String [] {gI("obj_mv_01")};
        instr_lyt = new String[]{gI("lyt_fndtn_01", 4), gI("lyt_pl_21")};
        instr_rls = new String [][] {{gI("rls_fndtn_title2"),gI("rls_fndtn_bld_01"),gI("rls_fndtn_mv_01"),gI("rls_fndtn_mv_02")},{gI("rls_pl_title2"),gI("rls_pl_bld_01"),gI("rls_pl_ply_03"),gI("rls_pl_empty_05")}};
    }}
