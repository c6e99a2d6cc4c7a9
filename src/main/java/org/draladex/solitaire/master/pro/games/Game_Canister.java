/*
 * Sets up a one-deck solitaire with eight tableau piles and four foundations, dealing the
 * 7,7,7,7,6,6,6,6 cards listed in cardspile. initGameVariables fixes rule codes, pile index ranges
 * and spacing coefficients. getScaleCards then picks a card scale for the current layout and
 * stores coefAR1, which initTableau and both coordinate methods read later, so it has to run
 * before them. initTableau derives gaps and overlaps, deals on first setup and places every pile
 * through the two coordinate methods.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

/** Canister Solitaire
 **************************************************************************************/
public class Game_Canister extends GameClass {

    // Internal parameters
    float									coefAR1;

    /**
     * Indexed by the absolute pile index n, which lines up only because initPile is 0; the counts
     * total 52.
     */
    int[] cardspile = {7,7,7,7,6,6,6,6};

    public Game_Canister(SolitaireClass sol) { super(sol); }

    @Override
    void initGameVariables() {
        // Layouts
        layoutsLandscape.add(0,1);
        // Layouts 0 and 1 are landscape and 2 to 4 portrait; every sizing and coordinate method
        // branches on these numbers.
        layoutsPortrait.add(2,3,4);

        // Decks
        nDecks            = 1;

        // Piles
        initPile          = 0;
        nPiles            = 8;
        // Piles take indices 0 to 7, so foundations must start at 8: sol.piles.get(n) relies on
        // the order in which piles are added.
        rulesBeginInPiles.add(0);
        beginPiles        	= 0;
        rulesCatchInPiles 	 = 1;
        rulesInPiles.add(2);
        multiCatch          = true;
        rulesMultiCatch.add(2);
        greyablePiles       = true;

        // Foundations
        initFoundation    = 8;
        nFoundations      = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations    = 1;
        rulesInFoundations.add(1,21);

        // Dimensions
        coefSpcXPiles     	= 0.05f;
        coefSpcYPiles     	= 0.035f;
        coefMountPileCardsX = 0.30f;
        coefMountPileCardsY = 0.35f;
        doubleTapRules      = 1;
        optAutoPlayRules    = 1;
        finalGameRules      = 1;

        // Hints
        reorderHintsMethods.add(2,7,6,13);
    }

    @Override
    public void getScaleCards() {

        // Extra height factor for screens taller than 4:3
        coefAR1 = (sol.hS/sol.wS)>1.3333334f ?
                Math.min((sol.hS*0.75f)/sol.wS - 1, 0.5f) :
                0;

        float spcXPiles		= coefSpc*coefSpcXPiles*sol.wCSrc;
        float spcYPiles		= coefSpc*coefSpcYPiles*sol.hCSrc;
        float mountPileCardsX = coefMountPileCardsX*sol.wCSrc;
        float mountPileCardsY = coefMountPileCardsY*sol.hCSrc;

        float scaleW,scaleH;

        // Landscape layouts
        if 		(sol.numLayout==0 ||
                sol.numLayout==1) {
            // Width holds nine card columns (eight piles plus the foundation column) and ten gaps.
            // Height is the larger of one card plus eight overlaps and four stacked foundations.
            scaleW = sol.wS / (9 * sol.wCSrc + 10 * spcXPiles);
            scaleH = sol.hS / (Math.max(sol.hCSrc + 8 * mountPileCardsY + spcYPiles, sol.hCSrc*4f+spcYPiles*4));
        }
        // Portrait layout with piles in a row
        else if (sol.numLayout==2) {
            scaleW = sol.wS   / (8*sol.wCSrc + 8*spcXPiles);
            // A foundation row above the pile row, grown by coefAR1 on tall screens.
            scaleH = sol.hS  / ((2+2*coefAR1)*sol.hCSrc + 8*mountPileCardsY + 2*spcYPiles);
        }
        // Portrait layouts with horizontally mounted piles
        else {
            // Piles run as rows here, so width is two card widths plus eight horizontal overlaps,
            // and height is eight rows.
            scaleW = sol.wS   / (2*sol.wCSrc + 8*mountPileCardsX + 2*spcXPiles);
            scaleH = sol.hS  / (8*sol.hCSrc + 8*spcYPiles);
        }

        // Scale cards
        setScaleCards(Math.min(scaleW, scaleH));
    }

    @Override
    public void initTableau() {

        // Piles coordinates
        mountPileCardsX 	= 0;
        mountPileCardsY 	= 0;

        // Landscape layouts
        if 		(sol.numLayout==0 ||
                sol.numLayout==1) {
            // Shares the leftover width among ten gaps, capped. With wS=1000, wC=100 and
            // coefSpc=1, (1000-900)/10 = 10 stays under the cap of 15.
            spcXPiles		= Math.min((sol.wS  - sol.wC  * 9)/10f, (coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles	    = coefSpc*coefSpcYPiles*sol.hC;
            // Spreads the height left under the top card over eight overlaps, capped by a
            // per-deck-option maximum.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles)/8f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }
        // Portrait layout with piles in a row
        else if (sol.numLayout==2) {
            spcXPiles		= Math.min((sol.wS  - sol.wC  * 8)/8f, (coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles	    = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = Math.min((sol.hS - (2+2*coefAR1)*sol.hC - 2*spcYPiles)/8f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }
        // Portrait layouts with horizontally mounted piles
        else {
            spcXPiles	    = coefSpc*coefSpcXPiles*sol.wC;
            spcYPiles		= Math.min((sol.hS - sol.hC * 8)/8f, (coefSpc*0.035f+0.07f)*sol.hC);
            // Horizontal overlap from the width left after the two card columns, capped at three
            // quarters of a card.
            mountPileCardsX = Math.min((sol.wS  - sol.wC * 2 - 2*spcXPiles)/8f, sol.wC*0.75f);
       	}

        // Create and Configure piles
        for (int n = initPile; n < initPile+nPiles; n++) {
            // Taking piles and dealing happen only before the game is initialized; later calls
            // only reposition the existing piles.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());

                // Deal cards to piles
                for (int i=0;i<cardspile[n];i++) {
                    sol.dealCardFromDeck(sol.piles.get(n),true);
                }
            }

            // Set coordinates and limit of each pile
            sol.piles.get(n).configure(calculatePileCoords(n),n);
            sol.piles.get(n).configureMark(sol.piles.get(n).begin);

            // Piles mounted horizontally
            if (sol.numLayout>=3)
            {
                // Set mount direction
                ((Pile_Pile)sol.piles.get(n)).dirX=true;
                ((Pile_Pile)sol.piles.get(n)).dirY=false;

                // Horizontal room from the pile center to the screen edge. Layout 3 keeps the
                // foundation column on the right, so it reserves 1.5 cards; layout 4 has
                // foundations on the left and reserves only 0.5.
                if (sol.numLayout==3) sol.piles.get(n).limitAdjust=sol.wS-(sol.piles.get(n).center.x-sol.oX)-1.5f*sol.wC-1.5f*sol.lyt.spcXPiles;
                else sol.piles.get(n).limitAdjust=sol.wS-(sol.piles.get(n).center.x-sol.oX)-0.5f*sol.wC-0.5f*sol.lyt.spcXPiles;

            }

        }

        // Create and Configure suit (foundation) piles
        for (int n = initFoundation; n < initFoundation+nFoundations; n++) {
            if (!sol.solInitialized)
                sol.piles.add(sol.freeFoundations.pop());

            // Set coordinates and limit of each pile
            sol.piles.get(n).configure(calculateFoundationCoords(n),n);
            sol.piles.get(n).configureMark(sol.piles.get(n).begin);
        }

        // Set position of all cards
        sol.setPosAllCards();
    }

    // Calculate piles positions
    protected Vector2 calculatePileCoords(int pileIndex) {
        // Each branch writes into the shared prov vector and returns it, so the caller must use
        // the result before the next call. Layout 0 centers the piles with the foundation column
        // to their right, layout 1 mirrors this, and layouts 3 and 4 stack rows downward from 3.5
        // rows above center.
        if 		(sol.numLayout==0) 	return(prov.set(sol.oX+sol.wS*0.5f-sol.wC*4-spcXPiles*4.5f+
                (pileIndex-initPile)*(sol.wC+spcXPiles),
                sol.oY+sol.hS -sol.hC*0.5f-spcYPiles));
        else if (sol.numLayout==1)	return(prov.set(sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*2.5f+
                (pileIndex-initPile)*(sol.wC+spcXPiles),
                sol.oY+sol.hS -sol.hC*0.5f-spcYPiles));
        else if (sol.numLayout==2) 		return(prov.set(sol.oX+sol.wS*0.5f-sol.wC*3.5f-spcXPiles*3.5f+
                (pileIndex-initPile)*(sol.wC+spcXPiles),
                sol.oY+sol.hS -(1.5f+2*coefAR1)*sol.hC-1.5f*spcYPiles));
        else if (sol.numLayout==3) 	return(prov.set(sol.oX+sol.wC*0.5f+spcXPiles*0.5f,
                sol.oY+sol.hS*0.5f+sol.hC*3.5f+3.5f*spcYPiles-(pileIndex-initPile)*(sol.hC+spcYPiles)));
        else 													return(prov.set(sol.oX+sol.wC*1.5f+spcXPiles*1.5f,
                sol.oY+sol.hS*0.5f+sol.hC*3.5f+3.5f*spcYPiles-(pileIndex-initPile)*(sol.hC+spcYPiles)));
    }

    // Calculate foundation positions
    protected Vector2 calculateFoundationCoords(int foundationIndex) {
        // Landscape
        if 		(sol.numLayout==0) 		return(prov.set(sol.oX+sol.wS*0.5f+sol.wC*4+spcXPiles*4.5f,
                sol.oY+Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f)-
                        (foundationIndex-initFoundation)*(sol.hC+spcYPiles)));
        else if (sol.numLayout==1)		return(prov.set(sol.oX+sol.wS*0.5f-sol.wC*4-spcXPiles*4.5f,
                sol.oY+Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f)-
                        (foundationIndex-initFoundation)*(sol.hC+spcYPiles)));
        else if (sol.numLayout==2) 			return(prov.set(sol.oX+sol.wS*0.5f-sol.wC*1.575f-spcXPiles*1.5f+
                (foundationIndex-initFoundation)*(sol.wC*1.05f+spcXPiles),
                sol.oY+sol.hS -(0.5f+coefAR1)*sol.hC-0.5f*spcYPiles));
        else if (sol.numLayout==3) 		return(prov.set(sol.oX+sol.wS-sol.wC*0.5f-spcXPiles*0.5f,
                sol.oY+sol.hS*0.5f+sol.hC*1.575f+1.5f*spcYPiles-(foundationIndex-initFoundation)*(sol.hC*1.05f+spcYPiles)));
        else 														return(prov.set(sol.oX+sol.wC*0.5f+spcXPiles*0.5f,
                sol.oY+sol.hS*0.5f+sol.hC*1.575f+1.5f*spcYPiles-(foundationIndex-initFoundation)*(sol.hC*1.05f+spcYPiles)));
    }

    @Override
    public void setInstructions() {
        // The arguments to lyt_pl_15 describe the deal: eight piles, four of seven cards and four
        // of six.
        instr_obj = new String[]{ gI("obj_mv_01") };

        instr_lyt = new String[] {gI("lyt_fndtn_01", 4),
                gI("lyt_pl_15", 8, 4, 7, 4, 6)};

        instr_rls = new String[][] {{gI("rls_fndtn_title2"),
                gI("rls_fndtn_bld_01"),
                gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"),
                        gI("rls_pl_bld_06"),
                        gI("rls_pl_ply_03"),
                        gI("rls_pl_sqnc_04"),
                        gI("rls_pl_empty_20")}};
    }

}
