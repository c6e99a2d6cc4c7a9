/*
 * Configures a one-deck solitaire with five piles, two reserves, one waste pile and one deck pile,
 * then sizes and places them on screen. initGameVariables fills the inherited GameClass settings.
 * getScaleCards picks a card scale from the screen size and the current layout, and also sets
 * coefAR1 and coefAR2. initTableau uses those values to compute spacing, creates and deals the
 * piles on the first run, and positions them through the calculate*Coords methods. Call
 * getScaleCards before initTableau; until it runs, both coefficients keep their Java default of
 * zero.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Baroness extends GameClass {

    /**
     * Both are zero unless height/width exceeds 4/3, and coefAR2 is always exactly half of
     * coefAR1; for example, a ratio of 1.6 gives 0.2 and 0.1.
     */
    float coefAR1, coefAR2; // коэффициенты для вертикального разрешения

    public Game_Baroness(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables(){
        layoutsLandscape.add(0, 1);
        layoutsLandscape.add(4,5);
        layoutsPortrait.add(0,1,2,3);

        gameplayWithOneTap = true;
        rulesWithOneTap = 2;
        rulesMovesInsteadOfPlace = 1;

        //колоды:
        nDecks = 1;

        //стопки:
        initPile = 0;
        nPiles = 5;
        rulesCatchInPiles = 1;
        rulesInPiles.add(30);
        //резервы:
        initReserve = 5;
        nReserves = 2;
        rulesInReserves.add(30);
        //стопка Waste:
        initWastePile = 7;
        nWastePiles = 1;
        rulesBeginInWastePiles.add(41);
        rulesInWastePiles.add(40);
        //стопка deckPiles:
        initDeckPile = 8;
        nDeckPiles = 1;
        //Ход:
        playCardsMethod = 2;
        playCardsParameter = 0;
        nPlayCards = 5;
        nVisiblePlayCards = 5;
        nVisibleRestCards = 0;
        maxReDeals = 0;

        // These ratios are applied to source card sizes in getScaleCards; initTableau applies
        // coefSpcYPiles again to the scaled card height.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;

        needAutoPlayRules.add(11);
        finalGameRules = 6;

        typeOfScore = 2;

        reduceHintsMethods.add(1);
        reorderHintsMethods.add(19);
    }

    @Override
    public void getScaleCards(){

        // At height/width 2, 2*0.75-1 gives 0.5, which the cap keeps at 0.5, and 2*0.375-0.5 gives
        // 0.25; the extra vertical room grows with taller screens up to these caps.
        coefAR1 = (sol.hS/sol.wS > 4/3f)?
                Math.min(sol.hS*0.75f/sol.wS - 1, 0.5f):0;
        coefAR2 = (sol.hS/sol.wS > 4/3f)?
                Math.min(sol.hS*0.375f/sol.wS - 0.5f, 0.25f):0;

        float padX = this.coefSpc*coefSpcXPiles*sol.wCSrc;
        float padY = this.coefSpc*coefSpcYPiles*sol.hCSrc;
        float mountY = coefMountPileCardsY*sol.hCSrc;

        float scaleX, scaleY;
        // Layouts 0 and 1 need a row seven cards wide with nine gaps, and a column of six overlap
        // steps plus (1+coefAR1) card heights and one gap.
        if(sol.numLayout == 0 || sol.numLayout == 1){
            scaleX = sol.wS / (7*sol.wCSrc + 9*padX);
            scaleY = sol.hS / (6*mountY + (1 + coefAR1)*sol.hCSrc + padY);
        }else if(sol.numLayout == 2 || sol.numLayout == 3){
            scaleX = sol.wS / (5*sol.wCSrc + 5*padX);
            scaleY = sol.hS / (7*mountY + (2 + 2*coefAR2)*sol.hCSrc + 2*padY);
        }else {
            scaleX = sol.wS / (6*sol.wCSrc + 7*padX);
            scaleY = sol.hS / (3*sol.hCSrc + 5*padY);
        }
        // Taking the smaller scale makes the whole layout fit in both directions, so one axis may
        // be left with spare room.
        super.setScaleCards(Math.min(scaleX, scaleY));
    }

    @Override
    public void initTableau()
    {
        sol.paramIntRulesWithOneTap = 13;

        if(sol.numLayout == 0 || sol.numLayout == 1){
            // The gap is whatever width remains after the cards, shared across the gaps, but it is
            // capped at a fraction of the card width so wide screens do not spread the piles
            // apart.
            spcXPiles = Math.min((sol.wS - 7*sol.wC)/9, (coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // The vertical overlap step in a pile is the leftover height shared over six steps,
            // capped by a per-deck maximum indexed by sol.game.optDeck.
            mountPileCardsY = Math.min((sol.hS - (1+coefAR1*0.5f)*sol.hC - spcYPiles)/6,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else if(sol.numLayout == 2 || sol.numLayout == 3){
            spcXPiles = Math.min((sol.wS - 5*sol.wC)/5, (coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = Math.min((sol.hS - (2+ 2*coefAR2)*sol.hC - 2* spcYPiles)/7,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 6*sol.wC)/7, (coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles)/6,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;

        // Only the first run, while sol.solInitialized is false, takes pile objects from the free
        // pools and deals into them; later runs just move the existing piles to the new
        // coordinates.
        for (int i = initPile; i < initPile + nPiles; i++) { //стопки
            if(!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                sol.dealCardFromDeck(sol.piles.get(i),true);
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
        }
        for (int i = initReserve; i < initReserve + nReserves; i++) { //резервы
            if(!sol.solInitialized) sol.piles.add(sol.freeReserves.pop());
            sol.piles.get(i).configure(calculateReserveCoords(i), i);
        }
        if(!sol.solInitialized) sol.piles.add(sol.freeWastes.pop());
        sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
        sol.piles.get(initWastePile).configureMark(15);
        if(!sol.solInitialized) { //deck
            sol.piles.add(sol.freeDecks.pop());
            // N is read once before the loop, so the count stays fixed while dealCardFromDeck
            // moves cards into the deck pile.
            int N = sol.deck.size;
            for (int j = 0; j < N; j++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // This must come after every configure call, because card positions depend on the pile
        // coordinates just set.
        sol.setPosAllCards(); //устанавливаем координаты всех карт!
    }

    /**
     * The step between piles is wC+spcXPiles, and the first pile starts two steps left of centre;
     * in layouts 0 to 3 that puts pile 2 exactly at sol.wS*0.5.
     */
    protected Vector2 calculatePileCoords(int i){
        if(sol.numLayout == 0 || sol.numLayout == 1) return prov.set(
                sol.oX + sol.wS*0.5f - 2*sol.wC - 2*spcXPiles + (i - initPile)*(sol.wC + spcXPiles),
                sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);
        if(sol.numLayout == 2 || sol.numLayout == 3) return prov.set(
                sol.oX + sol.wS*0.5f - 2*sol.wC - 2*spcXPiles + (i - initPile)*(sol.wC + spcXPiles),
                sol.oY + sol.hS - (1.5f + coefAR2*2)*sol.hC - spcYPiles);
        // Layout 4 starts the row half a card plus one gap further left, leaving room for the
        // reserve column on the right; the final case shifts the row right for a reserve column on
        // the left.
        if(sol.numLayout == 4) return prov.set(
                sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3*spcXPiles + (i - initPile)*(sol.wC + spcXPiles),
                sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        return prov.set(
                    sol.oX + sol.wS*0.5f - 1.5f*sol.wC - spcXPiles + (i - initPile)*(sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
    }
    /**
     * The reserves stack downward one card height plus one gap apart in layouts 0, 1, 4 and 5, and
     * sit side by side in layouts 2 and 3; each layout pair mirrors the other horizontally.
     */
    protected Vector2 calculateReserveCoords(int i){
        if(sol.numLayout == 0) return prov.set(
                sol.oX + sol.wS*0.5f + 3*sol.wC + 4*spcXPiles,
                sol.oY + sol.hS - (1+coefAR1)*sol.hC - 0.5f*spcYPiles - (i - initReserve)*(sol.hC + spcYPiles));
        if(sol.numLayout == 1) return prov.set(
                sol.oX + sol.wS*0.5f - 3*sol.wC - 4*spcXPiles,
                sol.oY + sol.hS - (1+coefAR1)*sol.hC - 0.5f*spcYPiles - (i - initReserve)*(sol.hC + spcYPiles));
        if(sol.numLayout == 2) return prov.set(
                sol.oX + sol.wS*0.5f + sol.wC + spcXPiles + (i-initReserve)*(sol.wC + spcXPiles),
                sol.oY + sol.hS - (0.5f + coefAR2)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 3) return prov.set(
                sol.oX + sol.wS*0.5f - 2*sol.wC - 2*spcXPiles + (i-initReserve)*(sol.wC + spcXPiles),
                sol.oY + sol.hS - (0.5f + coefAR2)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 4) return prov.set(
                sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3*spcXPiles,
                sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles - (i-initReserve)*(sol.hC + spcYPiles));
        return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3*spcXPiles,
            sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles - (i-initReserve)*(sol.hC + spcYPiles));
    }
    /**
     * The waste pile and the deck pile swap sides between layouts 0 and 1 and between 2 and 3, so
     * each mirrored layout has the same shape.
     */
    protected Vector2 calculateWasteCoords(){
        if(sol.numLayout == 0) return prov.set(sol.oX + sol.wS*0.5f - 3*sol.wC - 4*spcXPiles,
                sol.oY + sol.hS - (1+coefAR1)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 1) return prov.set(sol.oX + sol.wS*0.5f + 3*sol.wC + 4*spcXPiles,
                sol.oY + sol.hS - (1+coefAR1)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 2) return prov.set(
                sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles,
                sol.oY + sol.hS - (0.5f + coefAR2)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 3) return prov.set(
                sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 1.5f*spcXPiles,
                sol.oY + sol.hS - (0.5f + coefAR2)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 4) return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3*spcXPiles,
                sol.oY + sol.hS - 2.5f*sol.hC - 4.5f*spcYPiles);
        return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3*spcXPiles,
            sol.oY + sol.hS - 2.5f*sol.hC - 4.5f*spcYPiles);
    }
    /**
     * In layouts 4 and 5 the deck sits in the reserve column, one card height plus one gap below
     * its top.
     */
    protected Vector2 calculateDeckCoords(){
        if(sol.numLayout == 0) return prov.set(sol.oX + sol.wS*0.5f + 3*sol.wC + 4*spcXPiles,
                sol.oY + sol.hS - (1+coefAR1)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 1) return prov.set(sol.oX + sol.wS*0.5f - 3*sol.wC - 4*spcXPiles,
                sol.oY + sol.hS - (1+coefAR1)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 2) return prov.set(
                sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 1.5f*spcXPiles,
                sol.oY + sol.hS - (0.5f + coefAR2)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 3) return prov.set(
                sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles,
                sol.oY + sol.hS - (0.5f + coefAR2)*sol.hC - 0.5f*spcYPiles);
        if(sol.numLayout == 4) return prov.set(
                sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3*spcXPiles,
                sol.oY + sol.hS - sol.hC - spcYPiles);
        return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3*spcXPiles,
                sol.oY + sol.hS - sol.hC - spcYPiles);
    }

    //Справочные данные и энциклопедия:
    @Override
    public void setInstructions(){
        // The argument 5 given with the first layout key matches nPiles. Each rule group begins
        // with a title key and covers the piles, the stock and the waste in turn.
        instr_obj = new String[]{gI("obj_rmv_03")};
        instr_lyt = new String[]{
            gI("lyt_pl_01", 5),
            gI("lyt_stck_01"),
            gI("lyt_wst_01") };

        instr_rls = new String[][]{
            {   gI("rls_pl_title2"),
                gI("rls_pl_mtch_03"),
                gI("rls_pl_rmv_06"),
                gI("rls_pl_rnk_03"),
                gI("rls_pl_mtch_07"),
                gI("rls_pl_mv_02"),
                gI("rls_pl_empty_28") },
            {   gI("rls_stck_title1"),
                gI("rls_stck_tap_03"),
                gI("rls_stck_auto_02")  },
            {   gI("rls_wst_title1"),
                gI("rls_wst_mtch_02") }
        };
    }
}
