/*
 * Sets up one solitaire game on the GameClass framework: seven tableau piles dealt 1 to 7 cards,
 * four foundations, one deal pile and one deck pile, placed on screen in six layouts.
 * initGameVariables fixes the pile indices and rule codes. getScaleCards derives coefAR1 and the
 * card scale. initTableau then reads coefAR1 to set spacings and overlaps, creates and deals the
 * piles on first run, and positions each pile through the calculate*Coords helpers. All of those
 * helpers write into the shared prov vector, so each result is used before the next call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Whitehead extends GameClass {
    
    public Game_Whitehead(SolitaireClass s) {
        super(s);
    }
    
    /**
     * Stays 0 when hS/wS is at most 4:3, otherwise hS*0.75/wS - 1; for example a 1000 by 1600
     * screen gives 1.2 - 1 = 0.2. It is set only in getScaleCards and read by layouts 0 and 1 in
     * initTableau and the coordinate methods, so getScaleCards has to run first.
     */
    float coefAR1;    //коэффициент, на который AR экрана превышает 4:3 (не более 0.5)
    
    @Override
    void initGameVariables() {
        //возможные раскладки пасьянса
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5);
        // Portrait offers only layouts 0 and 1, the seven-column arrangements whose top row holds
        // foundations, deal pile and deck pile; landscape lists layouts 0 to 5.
        layoutsPortrait.add(0, 1);
        
        //положения подписей стопок
        posLabelCards = new int[][] {{2, 4, 2, 4, 3, 3}};
        
        //количество колод в пасьянсе
        nDecks = 1;
        
        //начальная стопка, максимальное количество стопок и правила начального формирования стопок
        initPile = 0;           
        // Tableau piles take indices 0 to 6, foundations 7 to 10, the deal pile 11 and the deck
        // pile 12. initTableau appends piles to sol.piles in exactly this order and reads them
        // back by these indices, so the ranges must stay contiguous.
        nPiles = 7;             
        rulesBeginInPiles.add(0);
        beginPiles = 0;         
        
        //правила набора стопок
        rulesCatchInPiles = 1;     
        rulesInPiles.add(2, 23);   
        
        //правила набора нескольких карт в стопках
        multiCatch = true;
        rulesMultiCatch.add(2, 21);
        
        //признак неактивности некомплектных стопок
        greyablePiles = true;

        //начальная стпока опорного поля, максимальное количество ОП
        initFoundation = 7;      
        nFoundations = 4;

        //правила формирования ОП
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        
        //начальная стпока поля сброса, количество полей сброса
        initDealPile = 11;        
        // The deal pile index 11 is also pileToCollectCards.
        nDealPiles = 1;           
        needAdjustDealPiles = false;

        //начальная стпока колоды, количество колод
        initDeckPile = 12;        
        nDeckPiles = 1;           
        
        //правила сдачи
        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = 1;          //количество отображаемых остальных открытых карт
        nVisibleRestCards = 1;          //количество отображаемых остальных закрытых карт
        // initTableau compares sol.nReDeals against this before giving the deck pile its redeal
        // mark.
        maxReDeals = 0;                 //максимальное количество переборов колоды
        
        //стопка для сбора карт в конце пасьянса
        pileToCollectCards = 11;
        
        //коэффициенты шага между стопками и смещения карт в стопках
        coefSpcXPiles = 0.05f;
        // coefSpcXPiles feeds only the fit in getScaleCards; initTableau derives spcXPiles from
        // the free width instead, while spcYPiles uses this Y coefficient in both places.
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
        // Only one applies per layout: layouts 0 to 3 fan play cards sideways with the X
        // coefficient, layouts 4 and 5 fan them downward with the Y one.
        coefMountPlayCardsX = 0.35f;
        coefMountPlayCardsY = 0.45f;
        
        doubleTapRules = 1;
        optAutoPlayRules = 1;
        finalGameRules = 1;
        reorderHintsMethods.add(2, 14, 7, 6);
        reorderHintsMethods.add(1, 22, 24);
    }   
    
    @Override
    public void getScaleCards() {
        //признак изменения AR экрана
        coefAR1 = (sol.hS / sol.wS > 1.333333333f) ? Math.min(sol.hS * 0.75f / sol.wS - 1, 0.5f) : 0;
        
        float sWidth, sHeight;  //ширина и высота всех стопок вместе взятых с учетом шага
        // Spacings use the unscaled source card size wCSrc and hCSrc, so the totals below are in
        // source units and their ratio to the screen gives the scale.
        float spcXP = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYP = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mCY = coefMountPileCardsY * sol.hCSrc;
        
        // Seven columns with seven gaps. Height is two card rows, 2*coefAR1 card heights of
        // headroom, room for seven overlapped cards and two gaps. For example wCSrc 100 and
        // coefSpc 1 give spcXP 5 and sWidth 735.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            sWidth = sol.wCSrc * 7 + spcXP * 7;
            sHeight = (2 + coefAR1 * 2) * sol.hCSrc + mCY * 7 + spcYP * 2;  
        }
        else if (sol.numLayout == 2) {
            // Nine columns (seven piles plus two side columns) with 9.5 gaps, covering the extra
            // half gap placed before the side columns.
            sWidth = sol.wCSrc * 9 + spcXP * 9.5f;
            sHeight = sol.hCSrc * 4 + spcYP * 4;
        }
        else if (sol.numLayout == 3) {
            sWidth = sol.wCSrc * 9 + spcXP * 9.5f;
            sHeight = sol.hCSrc * 4 + spcYP * 4;
        }
        else {
            sWidth = sol.wCSrc * 9 + spcXP * 10;
            sHeight = sol.hCSrc * 4 + spcYP * 4;
        }
        // The smaller ratio wins so both dimensions fit: wS 1000 over sWidth 735 gives about 1.36,
        // and if hS/sHeight is 1.2 the scale is 1.2.
        setScaleCards(Math.min(sol.wS / sWidth, sol.hS / sHeight));
    }
    
    @Override
    public void initTableau() {
        // Both offsets are reset so only the axis chosen by the layout below fans play cards.
        mountPlayCardsX = 0;
        mountPlayCardsY = 0;

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            // The gap is the free width split into seven, capped at (0.1 + 0.05*coefSpc) card
            // widths. For wS 1000, wC 120 and coefSpc 1 that is min(160/7 ≈ 22.9, 18) = 18.
            spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Overlap per tableau card is the height left after two rows, the coefAR1 headroom and
            // two gaps, split over seven cards and capped by the deck option's maximum. For hS
            // 1600, hC 200, coefAR1 0.2 and spcYPiles 7 this gives (1600 - 480 - 14)/7 = 158.
            mountPileCardsY = Math.min((sol.hS - (2 + coefAR1 * 2) * sol.hC - 2 * spcYPiles) / (7), Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else if (sol.numLayout == 2 || sol.numLayout == 3) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            spcXPiles = Math.min((sol.wS - sol.wC * 9) / 9.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // These layouts keep only one card row above the tableau, so one card height and one
            // gap come off before the split by seven.
            mountPileCardsY = Math.min((sol.hS - (1 + 0) * sol.hC - spcYPiles) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else {
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - sol.wC * 9) / 10, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (1 + 0) * sol.hC - spcYPiles) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        Vector2 vect;
        for (int p = initPile; p < initPile + nPiles; p++) {
            // On first run piles are taken from the free pools and dealt. On later calls, with
            // solInitialized set, existing piles keep their cards and are only repositioned.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                // Pile p receives p + 1 cards, 28 in total. sol.piles.get(p) is the pile just
                // added only if sol.piles held p entries beforehand.
                for (int i = 0; i < p + 1; i++)
                    sol.dealCardFromDeck(sol.piles.get(p), true);
            }
            // The vector is handed to configure at once because the next calculate call overwrites
            // prov.
            vect = calculatePileCoords(p);
            sol.piles.get(p).configure(vect, p);
            sol.piles.get(p).configureMark(sol.piles.get(p).begin);
        }
        for (int p = initFoundation; p < initFoundation + nFoundations; p++) {
            if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
            vect = calculateFoundationCoords(p);
            sol.piles.get(p).configure(vect, p);
            sol.piles.get(p).configureMark(sol.piles.get(p).begin);
        }
        
        if (!sol.solInitialized)    sol.piles.add(sol.freeDeals.pop());
        sol.piles.get(initDealPile).setLabelCards(true, true);
        vect = calculateDealCoords();
        sol.piles.get(initDealPile).configure(vect, initDealPile);
        sol.piles.get(initDealPile).configureMark(16);
        
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());

            int i = 0;
            // The count is read once before the loop, so exactly the cards present after the
            // tableau deal move to the deck pile, however dealCardFromDeck changes sol.deck.
            int n = sol.deck.size;
            while (i < n) {                                                          
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
                i++;
            }
        }
        vect = calculateDeckCoords();
        sol.piles.get(initDeckPile).configure(vect, initDeckPile);
        // With maxReDeals at 0, a non-negative nReDeals leaves the deck pile without a redeal
        // mark.
        if (sol.nReDeals < maxReDeals) sol.piles.get(initDeckPile).configureMark((needShuffleInRedeal) ? 18 : 17);

        sol.setPosAllCards();
    }      
    
    /**
     * Piles step by wC + spcXPiles. In layouts 0, 1, 4 and 5 they are symmetric about the middle,
     * with pile 3 at wS/2; with wS 1000, wC 100 and a gap of 10, pile 0 is at 170 and pile 6 at
     * 830. Layout 2 starts one column and 1.25 gaps further left, layout 3 that much further
     * right.
     */
    protected Vector2 calculatePileCoords(int nPile) {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // The tableau sits in the second row, (1.5 + 2*coefAR1) card heights down, leaving
            // coefAR1 card heights above the top row and between the rows; larger y is higher on
            // screen.
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (nPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f + coefAR1 * 2) * sol.hC - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 2) {
            // In the other layouts the tableau takes the top row.
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.25f + (nPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 3) {
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 1.75f + (nPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else {
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (nPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        return prov;
    }
    
    protected Vector2 calculateFoundationCoords(int nPile) {
        if (sol.numLayout == 0) {
            // Layout 0 lines the foundations up over tableau columns 0 to 3 in the top row, layout
            // 1 over columns 3 to 6.
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (nPile - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 1) {
            prov.set(sol.oX + sol.wS * 0.5f + (nPile - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 2) {
            // Layouts 2 and 3 form a 2 by 2 block: the first two foundations in one row, the next
            // two one card height and gap lower at the same x. Each row takes the higher of a
            // centred y and a fixed distance below the top.
            if (nPile < initFoundation + 2) {
                prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3 + spcXPiles * 3.25f + (nPile - initFoundation) * (sol.wC + spcXPiles), 
                sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f, sol.hS - sol.hC * 2.5f - spcYPiles * 6.5f));
            }
            else {
                prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3 + spcXPiles * 3.25f + (nPile - initFoundation - 2) * (sol.wC + spcXPiles), 
                sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 1.5f, sol.hS - sol.hC * 3.5f - spcYPiles * 7.5f));
            }
        }
        else if (sol.numLayout == 3) {
            if (nPile < initFoundation + 2) {
                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.25f + (nPile - initFoundation) * (sol.wC + spcXPiles), 
                sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f, sol.hS - sol.hC * 2.5f - spcYPiles * 6.5f));
            }
            else {
                prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.25f + (nPile - initFoundation - 2) * (sol.wC + spcXPiles), 
                sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 1.5f, sol.hS - sol.hC * 3.5f - spcYPiles * 7.5f));
            }
        }
        else if (sol.numLayout == 4) {
            // Layouts 4 and 5 stack the foundations in one side column, left in 4 and right in 5.
            // Each one sits hC + spcYPiles below the last, starting from the higher of the two
            // bounds.
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.5f, sol.oY + 
            Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (nPile - initFoundation) * (sol.hC + spcYPiles));
        }
        else {
            prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4.5f, sol.oY + 
            Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (nPile - initFoundation) * (sol.hC + spcYPiles));
        }
        return prov;
    }
            
    /**
     * The deal pile sits beside the deck pile: in layouts 0 and 1 one column inward from it, in 2
     * to 5 one card height and gap below it at the same x.
     */
    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0) {
            prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2 + spcXPiles * 2, sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 1) {
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2, sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 2) {
            prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.75f, sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 3) {
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.75f, sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
        }
        else if (sol.numLayout == 4) {
            prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f);
        }
        else {
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f);
        }
        return prov;
    }
    
    /**
     * In layouts 2 and 3 the deck pile's x, 3.5 card widths and 3.75 gaps from the middle, is
     * midway between the two foundation columns. In 4 and 5 it heads the column opposite the
     * foundations.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3 + spcXPiles * 3, sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 1) {
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3, sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 2) {
            prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.75f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 3) {
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.75f, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 4) {
            prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
        }
        else {
            prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
        }
        return prov;
    }
    
    @Override
    public void setInstructions() {
        // The gI arguments 4 and 7 equal nFoundations and nPiles. The rule groups follow the same
        // fndtn, pl, stck, dscrd order as the layout entries.
        instr_obj = new String[] {gI("obj_mv_01")};
        instr_lyt = new String[] {gI("lyt_fndtn_01", 4), gI("lyt_pl_18", 7), gI("lyt_stck_01"), gI("lyt_dscrd_01")};
        instr_rls = new String[][] {{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
                                    {gI("rls_pl_title2"), gI("rls_pl_bld_08"), gI("rls_pl_ply_03"), gI("rls_pl_sqnc_03"), gI("rls_pl_empty_19")},
                                    {gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_01")},
                                    {gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03")}};
    }
}
