/*
 * Sets up one solitaire variant on top of GameClass. initGameVariables fixes the rules and the
 * pile index ranges. getScaleCards then picks a card scale that fits the screen for the current
 * layout. initTableau uses that scale to size gaps and fan offsets, deals cards on first setup,
 * and places each pile through the three coordinate helpers. Piles take indices 0–6, foundations
 * 7–10 and the deck 11, which matches the order initTableau appends them to sol.piles.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_ChineseSolitaire extends GameClass {

    /**
     * Extra vertical room, in card heights, for tall portrait screens; it stays 0 until
     * getScaleCards sets it, and initTableau and the coordinate helpers read it.
     */
    float coefAR1;

    /**
     * Face-down count per pile index, read with np from 0 to 6 because initPile is 0.
     */
    int[] cardsfacedown = {0,0,0,3,4,5,6};

    public Game_ChineseSolitaire(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {

        // Layouts 0–3 take the landscape branches below and 4–6 the portrait ones.
        layoutsLandscape.add(0,1,2,3);
        layoutsPortrait.add(4,5,6);

        nDecks = 1;

        initPile = 0;
        nPiles = 7;
        rulesBeginInPiles.add(0);
        beginPiles = 13;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2,24);
        multiCatch = true;
        rulesMultiCatch.add(0);

        // Foundations follow the seven piles (7–10), and the deck follows them at 11.
        initFoundation = 7;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1,21);

        initDeckPile = 11;
        nDeckPiles = 1;
        playCardsMethod = 2;
        playCardsParameter = 0;
        nPlayCards = 3;
        nVisiblePlayCards = 3;
        nVisibleRestCards = 0;
        maxReDeals = 0;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

        doubleTapRules = 1;
        optAutoPlayRules = 3;

        finalGameRules = 1;
    }

    @Override
    public void getScaleCards() {

        // Above a 4/3 height-to-width ratio this becomes hS*0.75/wS−1, capped at 0.5; e.g.
        // 1600×900 gives 1.333−1 = 0.333, while 1024×768 landscape gives 0.
        coefAR1 = sol.hS/sol.wS > 1.3333334f ? Math.min((sol.hS*0.75f)/sol.wS-1,0.5f):0;

        float spcX = coefSpc*coefSpcXPiles*sol.wCSrc;
        float spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
        float mntY = coefMountPileCardsY*sol.hCSrc;
        float sclWidth, sclHeight;

        // Landscape fits nine card widths (seven piles plus a side column on each side) with 11
        // gaps; portrait fits seven columns and two card rows plus 2*coefAR1 extra heights.
        if (sol.numLayout>=0 && sol.numLayout<=3) {
            sclWidth = sol.wS/(9*sol.wCSrc+11*spcX);
            sclHeight = sol.hS/(sol.hCSrc+10*mntY+spcY);
        } else {
            sclWidth = sol.wS/(7*sol.wCSrc+7*spcX);
            sclHeight = sol.hS/((2*coefAR1+2)*sol.hCSrc+10*mntY+2*spcY);
        }
        // The smaller scale is taken so that both width and height fit.
        setScaleCards(Math.min(sclWidth,sclHeight));
    }

    @Override
    public void initTableau() {

        if (sol.numLayout>=0 && sol.numLayout<=3) {
            // The gap is the leftover width split into 11, but never more than (coefSpc*0.05+0.1)
            // card widths.
            spcXPiles = Math.min((sol.wS-sol.wC*9)/11f,(coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // The fan step spreads the remaining height over 10 steps and is capped by the
            // per-deck maximum.
            mountPileCardsY = Math.min((sol.hS-sol.hC-spcYPiles)/10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS-sol.wC*7)/7f,(coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = Math.min((sol.hS-(2*coefAR1+2)*sol.hC-2*spcYPiles)/10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }

        mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;

        for (int np=initPile;np<initPile+nPiles;np++) {
            // On a later call, such as after a layout change, existing piles are only repositioned
            // and not dealt again.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                // Seven cards per pile; the flag is true once i reaches cardsfacedown[np], so pile
                // 3 gets false for three cards and true for four.
                for (int i=0;i<7;i++) sol.dealCardFromDeck(sol.piles.get(np), i >= cardsfacedown[np]);
            }
            sol.piles.get(np).configure(calculatePileCoords(np), np);
            sol.piles.get(np).configureMark(sol.piles.get(np).begin);
        }

        // inicializar foundations
        for (int np=initFoundation;np<initFoundation+nFoundations;np++) {
            // Foundations are added without dealing any cards.
            if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(np).configure(calculateFoundationCoords(np), np);
            sol.piles.get(np).configureMark(sol.piles.get(np).begin);
        }

        // inicializar deck
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The size is read once before the loop, so the count is fixed even if dealing changes
            // sol.deck.size.
            int size = sol.deck.size;
            for (int i = 0; i < size; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // This runs only after every pile is configured, so cards are placed against final
        // coordinates.
        sol.setPosAllCards();
    }

    /**
     * Each helper writes into and returns the same prov vector, so the caller must use it before
     * the next call. In layout 0, pile 0 starts three widths and three gaps left of centre, which
     * centres pile 3.
     */
    protected Vector2 calculatePileCoords(int np) {
        if (sol.numLayout==0 || sol.numLayout==1)
            return prov.set(sol.oX+sol.wS*.5f-3*sol.wC-3*spcXPiles+(np-initPile)*(sol.wC+spcXPiles),sol.oY+sol.hS-.5f*sol.hC-.5f*spcYPiles);
        else if (sol.numLayout==2)
            return prov.set(sol.oX+sol.wS*.5f-4*sol.wC-5*spcXPiles+(np-initPile)*(sol.wC+spcXPiles),sol.oY+sol.hS-.5f*sol.hC-.5f*spcYPiles);
        else if (sol.numLayout==3)
            return prov.set(sol.oX+sol.wS*.5f-2*sol.wC-1*spcXPiles+(np-initPile)*(sol.wC+spcXPiles),sol.oY+sol.hS-.5f*sol.hC-.5f*spcYPiles);
        else
            return prov.set(sol.oX+sol.wS*.5f-3*sol.wC-3*spcXPiles+(np-initPile)*(sol.wC+spcXPiles),sol.oY+sol.hS-(2*coefAR1+1.5f)*sol.hC-1.5f*spcYPiles);
    }

    /**
     * In landscape the foundations form a column: the top sits at the higher of a centred position
     * or the screen top, and each next one is hC+spcYPiles lower.
     */
    protected Vector2 calculateFoundationCoords(int strt) {
        if (sol.numLayout==0)
            return prov.set(sol.oX + sol.wS*.5f+4*sol.wC+5*spcXPiles,sol.oY+Math.max(sol.hS*.5f+1.5f*sol.hC+1.5f*spcYPiles,sol.hS-sol.hC-.5f*spcYPiles)-(strt-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==1)
            return prov.set(sol.oX+sol.wS*.5f-4*sol.wC-5*spcXPiles,sol.oY+Math.max(sol.hS*.5f+1.5f*sol.hC+1.5f*spcYPiles,sol.hS-sol.hC-.5f*spcYPiles)-(strt-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==2)
            return prov.set(sol.oX + sol.wS*.5f+3*sol.wC+3*spcXPiles,sol.oY+Math.max(sol.hS*.5f+1.5f*sol.hC+1.5f*spcYPiles,sol.hS-sol.hC-.5f*spcYPiles)-(strt-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==3)
            return prov.set(sol.oX+sol.wS*.5f-3*sol.wC-3*spcXPiles,sol.oY+Math.max(sol.hS*.5f+1.5f*sol.hC+1.5f*spcYPiles,sol.hS-sol.hC-.5f*spcYPiles)-(strt-initFoundation)*(sol.hC+spcYPiles));
        else if (sol.numLayout==4 || sol.numLayout==5)
            return prov.set(sol.oX+sol.wS*.5f-1.5f*sol.wC-1.5f*spcXPiles+(strt-initFoundation)*(sol.wC+spcXPiles),sol.oY+sol.hS-(coefAR1+.5f)*sol.hC-.5f*spcYPiles);
        else {
            // Layout 6 puts foundations 7–8 left of centre and 9–10 right, leaving the middle for
            // the deck.
            if (strt < initFoundation+2)
                return prov.set(sol.oX+sol.wS*.5f-2.1f*sol.wC-3*spcXPiles+(strt-initFoundation)*(sol.wC*1.05f+spcXPiles),sol.oY+sol.hS-(coefAR1+.5f)*sol.hC-.5f*spcYPiles);
            else
                return prov.set(sol.oX+sol.wS*.5f+1.05f*sol.wC+2*spcXPiles+(strt-initFoundation-2)*(sol.wC*1.05f+spcXPiles),sol.oY+sol.hS-(coefAR1+.5f)*sol.hC-.5f*spcYPiles);
        }
    }

    /**
     * In landscape the deck takes the side opposite the foundations, and in layout 6 it takes the
     * centre.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout==0)
            return prov.set(sol.oX+sol.wS*.5f-4*sol.wC-5*spcXPiles,sol.oY+sol.hS-sol.hC-.5f*spcYPiles);
        else if (sol.numLayout==1)
            return prov.set(sol.oX+sol.wS*.5f+4*sol.wC+5*spcXPiles,sol.oY+sol.hS-sol.hC-.5f*spcYPiles);
        else if (sol.numLayout==2)
            return prov.set(sol.oX+sol.wS*.5f+4*sol.wC+5*spcXPiles,sol.oY+sol.hS-1.5f*sol.hC-spcYPiles);
        else if (sol.numLayout==3)
            return prov.set(sol.oX+sol.wS*.5f-4*sol.wC-5*spcXPiles,sol.oY+sol.hS-1.5f*sol.hC-spcYPiles);
        else if (sol.numLayout==4)
            return prov.set(sol.oX+sol.wS*.5f+3*sol.wC+3*spcXPiles,sol.oY+sol.hS-(coefAR1+.5f)*sol.hC-.5f*spcYPiles);
        else if (sol.numLayout==5)
            return prov.set(sol.oX+sol.wS*.5f-3*sol.wC-3*spcXPiles,sol.oY+sol.hS-(coefAR1+.5f)*sol.hC-.5f*spcYPiles);
        else return prov.set(sol.oX+sol.wS*.5f,sol.oY+sol.hS-(coefAR1+.5f)*sol.hC-.5f*spcYPiles);
    }

    @Override
    public void setInstructions() {

        // The counts 4 and 3 passed with the layout texts match nFoundations and nPlayCards.
        instr_obj = new String[]{gI("obj_mv_01")};
        instr_lyt = new String[]{gI("lyt_fndtn_01", 4),gI("lyt_pl_10"),gI("lyt_stck_02",3)};
        instr_rls = new String[][]{
                {gI("rls_fndtn_title2"),gI("rls_fndtn_bld_01"),gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"),gI("rls_pl_bld_04"),gI("rls_pl_ply_03"),gI("rls_pl_sqnc_01"),gI("rls_pl_auto_01"),gI("rls_pl_empty_09")},
                {gI("rls_stck_title1"),gI("rls_stck_tap_06")}
        };
    }
}
