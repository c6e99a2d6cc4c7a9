/*
 * Sets up a one-deck Klondike variant with seven playing piles, four foundations and a stock that
 * turns three cards at a time. initGameVariables fills the inherited rule and layout fields.
 * getScaleCards then picks a card scale and sets coefAR1. initTableau uses both to work out
 * spacings, build and deal the piles on the first run, and place every pile through the four
 * calculate*Coords methods. Each coordinate method returns the shared prov vector, so a returned
 * value holds only until the next call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_KlondikeByThrees extends GameClass {

    /**
     * Extra card heights of vertical room, from 0 to 0.5, given to layouts 0 and 1 on screens
     * taller than 4:3. It is set in getScaleCards and read by initTableau and by the pile,
     * foundation, deal and stock coordinates.
     */
    float coefAR1;

    public Game_KlondikeByThrees(SolitaireClass sol) {
        super(sol);
    }

    /**
     * Only fills configuration fields. The index constants must stay consecutive, because
     * initTableau appends piles 0-6, then foundations 7-10, then the deal pile 11, then the stock
     * 12, and reads them back by these indices.
     */
    @Override
    void initGameVariables() {

        //initialization and configure piles

        //Layout
        layoutsLandscape.add(	0,1,2,3	);
        layoutsLandscape.add(	4,5	);
        layoutsPortrait.add(	0,1	);

        //Decks
        nDecks = 1;

        //Playing piles
        initPile = 0;
        nPiles = 7;

        rulesBeginInPiles.add(0);
        beginPiles             = 13;
        rulesCatchInPiles      = 1;
        rulesInPiles.add( 2, 24 );
        multiCatch 			   = true;
        rulesMultiCatch.add( 2,24 );

        //Foundation
        initFoundation = 7;
        nFoundations = 4;

        rulesBeginInFoundations.add(0);
        beginFoundations       = 1;
        rulesInFoundations.add( 1,21 );

        //Deals
        initDealPile = 11;
        nDealPiles   = 1;

        //Deck
        initDeckPile = 12;
        nDeckPiles   = 1;
        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 3;
        nVisiblePlayCards = 3;
        nVisibleRestCards = 1;
        // Same index as initDealPile, so it has to follow that value if the deal pile moves.
        pileToCollectCards = 11;

        //Supporting variables for appearance setup
        coefSpcXPiles 			= 0.05f;
        coefSpcYPiles 			= 0.035f;
        coefMountPileCardsY 	= 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
        coefMountPlayCardsX		= 0.35f;
        coefMountPlayCardsY		= 0.45f;

        //Optimize game
        doubleTapRules = 1;
        optAutoPlayRules = 1;
        finalGameRules = 1;

        //Hints
        reorderHintsMethods.add(2,5,6,7);
        reorderHintsMethods.add(22,24,1);

    }

    /**
     * Chooses one uniform scale so that both the widest row and the tallest column fit. Each
     * layout group yields a width-limited and a height-limited scale, and the smaller one wins.
     */
    @Override
    public void getScaleCards() {

        // Example: hS/wS = 1.6 gives 1.6*0.75 - 1 = 0.2. A ratio of 2.0 gives 0.5, which is also
        // the cap. Any ratio at or below 4/3 gives 0.
        coefAR1 = sol.hS / sol.wS > 1.3333334f ?
                Math.min(sol.hS * 0.75f / sol.wS - 1f, 0.5f) : 0;

        float divX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float divY = coefSpc * coefSpcYPiles * sol.hCSrc;

        final float _coefMountY     = coefMountPileCardsY * sol.hCSrc;

        float newScaleX, newScaleY;
        switch (sol.numLayout) {
            case 0:
            case 1:

                // Across, seven card widths plus seven gaps. Down, two card rows enlarged by
                // coefAR1, seven overlap steps of a fanned pile, and two gaps.
                newScaleX = sol.wS  / (sol.wCSrc * 7             + divX * 7.0f);
                newScaleY = sol.hS / (sol.hCSrc * (2 + 2 * coefAR1)    + _coefMountY * 7 + divY * 2);
                break;
            case 2:
            case 3:
                // Nine card widths across: the seven piles plus the two-card-wide foundation block
                // beside them.
                newScaleX = sol.wS / (sol.wCSrc * 9          + divX * 9.5f);
                newScaleY = sol.hS / (sol.hCSrc * 4               + divY * 4);
                break;
            default:
                newScaleX = sol.wS / (sol.wCSrc * 9          + divX * 10);
                newScaleY = sol.hS / (sol.hCSrc * 4               + divY * 4);
        }
        setScaleCards(Math.min(newScaleX, newScaleY));
    }

    /**
     * Must run after getScaleCards, since it reads coefAR1 set there. When sol.solInitialized is
     * already true, it only recomputes spacings and coordinates of the existing piles.
     */
    @Override
    public void initTableau() {
        // Both are reset first because each layout sets only one of them. Layouts 0-3 fan turned
        // cards sideways; the others fan them downward.
        mountPlayCardsX = 0;
        mountPlayCardsY = 0;
        //format the tableau depending on the landscape layout
        switch (sol.numLayout) {
            case 0:
            case 1:
                mountPlayCardsX     = coefMountPlayCardsX   * sol.wC;

                // The gap is the leftover width split seven ways, capped at (coefSpc*0.05+0.1)*wC.
                // For example, wS=800, wC=100 and coefSpc=1 give min(14.3, 15) = 14.3.
                spcXPiles 			= Math.min((sol.wS - 7*sol.wC)/7, (coefSpc*0.05f+0.1f) * sol.wC);
                spcYPiles 			= coefSpc * coefSpcYPiles     * sol.hC;

                // Overlap step of a fanned pile: the height left after the card rows and gaps,
                // divided by seven, capped by the per-deck maximum in Constants.COEF_MOUNT_MAX.
                mountPileCardsY 	= Math.min((sol.hS - ((2 + coefAR1*2) * sol.hC) - spcYPiles * 2)/7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
                break;
            case 2:
            case 3:
                mountPlayCardsX     = coefMountPlayCardsX   * sol.wC;

                spcXPiles 			= Math.min((sol.wS - 9*sol.wC)/9.5f, (coefSpc*0.05f+0.1f) * sol.wC);
                spcYPiles 			= coefSpc * coefSpcYPiles     * sol.hC;

                mountPileCardsY 	= Math.min((sol.hS - sol.hC - spcYPiles)/7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
                break;
            default:
                mountPlayCardsY     = coefMountPlayCardsY   * sol.hC;

                spcXPiles 			= Math.min((sol.wS - 9*sol.wC)/10, (coefSpc*0.05f+0.1f) * sol.wC);
                spcYPiles 			= coefSpc * coefSpcYPiles     * sol.hC;

                mountPileCardsY 	= Math.min((sol.hS - sol.hC - spcYPiles)/7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        //Piles
        for (int i = initPile; i < initPile + nPiles; i++) {
            // Building and dealing happen only on the first call. Later calls reuse the piles
            // already in sol.piles and just reposition them.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                // Pile i receives i+1 cards, 1 to 7, 28 in all, counting from i itself, which
                // works because initPile is 0. True is passed only for the last card dealt to each
                // pile.
                for (int n = 0; n < (i + 1); n++) {
                    sol.dealCardFromDeck(sol.piles.get(i),
                            n == i);
                }
            }
            sol.piles.get(i).configure(this.calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        //Foundations
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized)
                sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(i).configure(this.calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        //Deals
        if (!sol.solInitialized)
            sol.piles.add(sol.freeDeals.pop());
        sol.piles.get(initDealPile).configure(this.calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);
        //Deck
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // Read once into a local so the loop count stays fixed while cards are dealt. Every
            // remaining card goes to the stock.
            int _mainDeckSize = sol.deck.size;
            for (int i = 0; i < _mainDeckSize; i++)
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        sol.piles.get(initDeckPile).configure(this.calculateDeckCoords(), initDeckPile);
        //Don't mark empty deck if no more redeal
        if (sol.nReDeals < maxReDeals){
            sol.piles.get(initDeckPile).configureMark( needShuffleInRedeal ? 18 : 17);
        }
        //Set coordinates of all cards
        sol.setPosAllCards();
    }

    //Now position should be corrected for decks, deals and foundation piles

    protected Vector2 calculatePileCoords (int i) {
        // The piles are spaced wC+spcXPiles apart, starting three slots left of centre, so in
        // layouts 0, 1, 4 and 5 pile 3 lands on the horizontal centre. Layout 2 shifts the row
        // left and layout 3 shifts it right to make room for the foundation block. In layouts 0
        // and 1 the row sits one card height, one gap and coefAR1 card heights below the top row.
        switch (sol.numLayout) {
            case 0:
            case 1:
                return prov.set( 	sol.oX + sol.wS * 0.5f - 3 * sol.wC  - 3 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (1.5f + coefAR1*2) * sol.hC - 1.5f * spcYPiles);
            case 2:
                return prov.set( 	sol.oX + sol.wS * 0.5f - 4 * sol.wC  - (4.25f) * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - 0.5f * sol.hC  - 0.5f * spcYPiles);
            case 3:
                return prov.set( 	sol.oX + sol.wS * 0.5f - 2f * sol.wC  - 1.75f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - 0.5f * sol.hC  - 0.5f * spcYPiles);
            default:
                return prov.set( 	sol.oX + sol.wS * 0.5f - 3 * sol.wC  - 3 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - 0.5f * sol.hC  - 0.5f * spcYPiles);
        }
    }

    /**
     * Layout 0 lays the four foundations out from the left end of the pile row, and layout 1 from
     * the centre rightwards, mirroring where the stock goes. Layouts 2 and 3 place them two by
     * two: foundations 7-8 on the upper row and 9-10 one card height and gap lower. Each row takes
     * the higher of a screen-centred y and a top-anchored y. Layouts 4 and 5 make a single column
     * at the far left or right, each foundation hC+spcYPiles below the last.
     */
    protected Vector2 calculateFoundationCoords (int i) {
        switch (sol.numLayout) {
            case 0:
                return prov.set( 	sol.oX + sol.wS  * 0.5f - 3 * sol.wC 	- 3 * spcXPiles	+ (i - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC 		- spcYPiles 	* 0.5f);
            case 1:
                return prov.set( 	sol.oX + sol.wS  * 0.5f + (i - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC 		- spcYPiles 	* 0.5f);
            case 2:
                if (i < initFoundation + 2)
                    return prov.set( 	sol.oX + sol.wS * 0.5f + 3 * sol.wC  + 3.25f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
                            sol.oY + Math.max(0.5f * sol.hS - 0.5f * sol.hC  - 0.5f * spcYPiles,
                                    sol.hS				- 2.5f * sol.hC  - 6.5f * spcYPiles));
                else
                    return prov.set( 	sol.oX + sol.wS * 0.5f + 3 * sol.wC  + 3.25f * spcXPiles + (i - initFoundation - 2) * (sol.wC + spcXPiles),
                            sol.oY + Math.max(0.5f * sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles,
                                    sol.hS 			- 3.5f * sol.hC - 7.5f  * spcYPiles));

            case 3:
                if (i < initFoundation + 2)
                    return prov.set( 	sol.oX + sol.wS * 0.5f - 4 * sol.wC  - 4.25f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
                            sol.oY + Math.max(0.5f * sol.hS - 0.5f * sol.hC  - 0.5f * spcYPiles,
                                    sol.hS				- 2.5f * sol.hC  - 6.5f * spcYPiles));
                else
                    return prov.set( 	sol.oX + sol.wS * 0.5f - 4 * sol.wC  - 4.25f * spcXPiles + (i - initFoundation - 2) * (sol.wC + spcXPiles),
                            sol.oY + Math.max(0.5f * sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles,
                                    sol.hS 			- 3.5f * sol.hC - 7.5f  * spcYPiles));
            case 4:
                return prov.set(sol.oX + sol.wS * 0.5f - 4*sol.wC - 4.5f*spcXPiles,
                        sol.oY + Math.max(sol.hS * 0.5f + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation) * (sol.hC + spcYPiles));
            default:
                return prov.set(sol.oX + sol.wS * 0.5f + 4*sol.wC + 4.5f*spcXPiles,
                        sol.oY + Math.max(sol.hS * 0.5f + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation) * (sol.hC + spcYPiles));
        }
    }

    /**
     * In layout 0 the deal pile starts 2*mountPlayCardsX left of the slot beside the stock, so the
     * third of three fanned cards ends in that slot. In layout 1 it sits just right of the stock.
     * Layouts 2 and 3 put it hC+spcYPiles under the stock, shifted by one mountPlayCardsX. Layouts
     * 4 and 5 put it hC+spcYPiles straight below the stock, the direction mountPlayCardsY fans in.
     */
    protected Vector2 calculateDealCoords () {
        switch (sol.numLayout) {
            case 0:
                return prov.set( 	sol.oX + sol.wS * 0.5f + 2 * sol.wC  + 2 * spcXPiles - 2 * mountPlayCardsX,
                        sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);
            case 1:
                return prov.set( 	sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2 * spcXPiles,
                        sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);
            case 2:
                return prov.set( 	sol.oX + sol.wS * 0.5f + 3.5f * sol.wC  + 3.75f * spcXPiles - mountPlayCardsX,
                        sol.oY + sol.hS - 1.5f * sol.hC  - 1.5f * spcYPiles);
            case 3:
                return prov.set( 	sol.oX + sol.wS * 0.5f - 3.5f * sol.wC  - 3.75f * spcXPiles - mountPlayCardsX,
                        sol.oY + sol.hS - 1.5f * sol.hC  - 1.5f * spcYPiles);
            case 4:
                return prov.set( 	sol.oX + sol.wS * 0.5f + 4 * sol.wC  + 4.5f * spcXPiles,
                        sol.oY + sol.hS - 2 * sol.hC  - 1.5f * spcYPiles);
            default:
                return prov.set( 	sol.oX + sol.wS * 0.5f - 4 * sol.wC  - 4.5f * spcXPiles,
                        sol.oY + sol.hS - 2 * sol.hC  - 1.5f * spcYPiles);
        }
    }

    /**
     * The stock sits three slots right of centre in layout 0 and three slots left in layout 1,
     * level with the foundation row. Layouts 2-5 put it at the top of the outer column on one side
     * of the piles.
     */
    protected Vector2 calculateDeckCoords () {
        switch (sol.numLayout) {
            case 0:
                return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3 * spcXPiles,
                        sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);
            case 1:
                return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles,
                        sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);
            case 2:
                return prov.set(sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 3.75f * spcXPiles,
                        sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
            case 3:
                return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.75f * spcXPiles,
                        sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
            case 4:
                return prov.set(sol.oX + sol.wS * 0.5f + 4 * sol.wC + 4.5f * spcXPiles,
                        sol.oY + sol.hS - sol.hC - 0.5f * spcYPiles);
            default:
                return prov.set(sol.oX + sol.wS * 0.5f - 4 * sol.wC - 4.5f * spcXPiles,
                        sol.oY + sol.hS - sol.hC - 0.5f * spcYPiles);
        }
    }

    /**
     * The counts passed to gI here (4, 7 and 3) are literals matching nFoundations, nPiles and
     * nPlayCards, so they have to be edited by hand if those fields change.
     */
    @Override
    public void setInstructions () {
        instr_obj =  new String[]{
                gI("obj_mv_01")
        };
        instr_lyt =  new String[]{
                gI("lyt_fndtn_01", 4),
                gI("lyt_pl_19", 7),
                gI("lyt_stck_01"),
                gI("lyt_dscrd_01")
        };
        instr_rls = new String[][]{
                {
                        gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_01"),
                        gI("rls_fndtn_mv_01")
                },
                {
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_04"),
                        gI("rls_pl_ply_03"),
                        gI("rls_pl_sqnc_02"),
                        gI("rls_pl_auto_01"),
                        gI("rls_pl_empty_11")
                },
                {
                        gI("rls_stck_title1"),
                        gI("rls_stck_tap_02", 3),
                        gI("rls_stck_rdl_04")
                },
                {
                        gI("rls_dscrd_title1"),
                        gI("rls_dscrd_mv_03")
                },
        };
    }
}
