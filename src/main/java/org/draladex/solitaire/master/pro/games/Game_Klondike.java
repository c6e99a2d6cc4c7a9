/*
 * Sets up a one-deck game with seven tableau piles, four foundations, a deal pile and a deck pile,
 * and places them according to sol.numLayout. initGameVariables fixes the pile counts, the index
 * ranges (tableau 0–6, foundations 7–10, deal 11, deck 12) and rule codes for the base class.
 * getScaleCards then picks a card scale, and initTableau derives spacings and fan offsets from the
 * scaled card size, deals on a first run and positions every pile through the calculate*Coords
 * helpers. The field coefAR1 is set in getScaleCards and read by initTableau and the helpers, so
 * getScaleCards has to run first.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Klondike extends GameClass {
    /**
     * Extra vertical room measured in card heights, between 0 and 0.5; only the layout 0 and 1
     * formulas read it.
     */
    float coefAR1;

    public Game_Klondike(SolitaireClass sl) {
        super(sl);
    }

    @Override
    void initGameVariables() {
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(0, 1);

        nDecks = 1;
        initPile = 0;
        nPiles = 7;
        rulesBeginInPiles.add(0);
        beginPiles = 13;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 24);
        multiCatch = true;
        rulesMultiCatch.add(2, 24);
        initFoundation = 7;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        // With 7 piles starting at 0 and 4 foundations, this gives 11 for the deal pile and 12 for
        // the deck pile. pileToCollectCards also resolves to 11.
        initDealPile = initPile + nPiles + nFoundations;
        nDealPiles = 1;
        needAdjustDealPiles = false;
        initDeckPile = initDealPile + nDealPiles;
        nDeckPiles = 1;
        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = nVisibleRestCards = 1;
        pileToCollectCards = initPile + nPiles + nFoundations;
        coefSpcXPiles = 0.05f;

        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
        coefMountPlayCardsX = 0.35f;
        coefMountPlayCardsY = 0.45f;

        doubleTapRules = 1;
        optAutoPlayRules = 1;

        finalGameRules = 1;
        reorderHintsMethods.add(2, 5, 6, 7);
        reorderHintsMethods.add(22, 24, 1);
    }

    @Override
    public void getScaleCards() {
        // extra vertical room for tall screens, capped at half a card
        coefAR1 = (sol.hS /sol.wS > 4f/3 ? Math.min( 0.75f *sol.hS /sol.wS - 1, 0.5f) : 0);
        // For hS/wS = 1.6, coefAR1 = min(1.2 − 1, 0.5) = 0.2. At 2.0 it reaches the 0.5 cap, and
        // at 4/3 or below it is 0.
        float spcXP = coefSpc *coefSpcXPiles * sol.wCSrc, spcYP = coefSpc * coefSpcYPiles * sol.hCSrc, mountY = coefMountPileCardsY * sol.hCSrc, scaleOX =0, scaleOY =0;
        // Layouts 0 and 1 stack the top row over the tableau. Width must fit 7 cards and 7 gaps,
        // and height must fit two card rows, 2·coefAR1 extra rows, seven fan steps and two gaps.
        if(sol.numLayout == 0 || sol.numLayout == 1) {
            scaleOX = sol.wS     /(7 *sol.wCSrc +7 *spcXP);
            scaleOY = sol.hS   /((2 + 2 *coefAR1) *sol.hCSrc + mountY * 7   + spcYP *2);
        }else if(sol.numLayout == 2 || sol.numLayout == 3){
            // Here the foundations sit beside the tableau, so 9 card widths share one row and
            // height allows four card rows.
            scaleOX = sol.wS / (9 * sol.wCSrc + 9.5f * spcXP);
            scaleOY = sol.hS   /( 4 *sol.hCSrc + spcYP * 4 );
        }else{
            scaleOX = sol.wS / (9 * sol.wCSrc + 10 * spcXP);
            scaleOY = sol.hS   /( 4 *sol.hCSrc + spcYP * 4 );
        }
        // Taking the smaller scale keeps the layout inside the screen in both directions.
        setScaleCards(Math.min(scaleOX, scaleOY));
    }
    @Override
    public void initTableau(){
        // Both values are cleared so only one fan axis is nonzero: X for layouts 0–3, Y for the
        // rest.
        mountPlayCardsX = mountPlayCardsY = 0;

        if(sol.numLayout == 0 || sol.numLayout == 1) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            // The leftover width is split over 7 gaps and capped. For example, with wS = 1000, wC
            // = 120 and coefSpc = 1, this is min(160/7 ≈ 22.9, 18) = 18.
            spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The height left under the two top rows and gaps is shared by 7 fan steps, capped by
            // the per-deck maximum from COEF_MOUNT_MAX.
            mountPileCardsY = Math.min((sol.hS - (2 + coefAR1* 2) * sol.hC - 2 * spcYPiles) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }else if(sol.numLayout == 2 || sol.numLayout == 3){
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            spcXPiles = Math.min((sol.wS -  sol.wC * 9) / 9.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Only one card row sits above the fans here, because the foundations are to the side.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }else{
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - sol.wC * 9) / 10, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        // Piles are added in index order (tableau, foundations, deal, deck), so each one's
        // position in sol.piles equals its index i for the get(i) calls.
        for (int i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                // Pile i receives i + 1 cards, and only the last card dealt gets true. Pile 0 gets
                // 1 card and pile 6 gets 7, which is 28 in all.
                for (int j = 0; j < i + 1; j++) sol.dealCardFromDeck(sol.piles.get(i), j == i);
            }
            // configure runs on every call, not only the first, so a layout change moves the
            // existing piles without redealing.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDeals.pop());
        }
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The count is read once, so the loop moves every card that is left after the tableau
            // deal, even as the deck shrinks.
            int n = sol.deck.size;
            for(int i =0; i< n; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }

        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // The deck mark is set only while redeals remain, and its code depends on whether a redeal
        // shuffles.
        if(sol.nReDeals < maxReDeals) sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
        // Runs after all piles have their coordinates, so cards take their final positions.
        sol.setPosAllCards();
    }
    /**
     * The x step is one card plus one gap. In layouts 0, 1 and 4+, column i = 3 lands exactly on
     * oX + 0.5·wS. Layout 2 shifts the row left and layout 3 shifts it right, leaving room for the
     * foundation and stock columns.
     */
    protected Vector2 calculatePileCoords(int i){
        if(sol.numLayout == 0 || sol.numLayout == 1) {
            // The tableau row sits (1 + coefAR1)·hC + spcYPiles below the top row of layouts 0 and
            // 1.
            return prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (1.5f + 2 * coefAR1) * sol.hC - 1.5f * spcYPiles);
        }else if(sol.numLayout == 2){
            return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.25f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        }else if(sol.numLayout == 3){
            return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 1.75f * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        }else{
            return prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3 * spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
            sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        }

    }
    /**
     * Each returned vector is prov itself (Vector2.set returns this), so the caller must use it
     * before the next calculation overwrites it.
     */
    protected Vector2 calculateFoundationCoords(int i){
        if(sol.numLayout == 0){
            // Layout 0 puts the foundations over tableau columns 0–3, and layout 1 puts them over
            // columns 3–6.
            return prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3 * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY  + sol.hS  - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
        }else if(sol.numLayout == 1){
            return prov.set(sol.oX + 0.5f * sol.wS + (i - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY  + sol.hS  - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
        }else if(sol.numLayout == 2){ // two rows of two foundations
            // Math.max picks the higher of two positions: centred on the screen's vertical middle,
            // or a fixed drop below the top. The second pair is placed one row lower.
            if(i< initFoundation + 2) return prov.set(sol.oX + 0.5f * sol.wS + 3 * sol.wC + 3.25f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY  + Math.max(0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles, sol.hS  - 2.5f * sol.hC - 6.5f *  spcYPiles ));
            else return prov.set(sol.oX + 0.5f * sol.wS + 3 * sol.wC + 3.25f * spcXPiles + (i - initFoundation -2) * (sol.wC + spcXPiles),
                    sol.oY  + Math.max(0.5f * sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles, sol.hS  - 3.5f * sol.hC - 7.5f * spcYPiles));
        }else if(sol.numLayout == 3){
            if(i< initFoundation + 2) return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.25f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + Math.max(0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles, sol.hS  - 2.5f * sol.hC - 6.5f * spcYPiles));
            else return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.25f * spcXPiles + (i - initFoundation -2) * (sol.wC + spcXPiles),
                    sol.oY  +  Math.max(0.5f * sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles, sol.hS  - 3.5f * sol.hC - 7.5f * spcYPiles));

        } else if(sol.numLayout == 4){
            // Four foundations stack downward one card plus gap apart. The first starts 1.5 steps
            // above the middle, so the column is centred, unless a spot just under the top is
            // higher. Layout 4 places them left, and other values place them right.
            return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles ,
                    sol.oY  + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS  - 1 * sol.hC - 0.5f * spcYPiles)
                            - (i - initFoundation)*(sol.hC + spcYPiles));
        }else
            return prov.set(sol.oX + 0.5f * sol.wS + 4 * sol.wC + 4.5f * spcXPiles ,
                    sol.oY  + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS  - 1 * sol.hC - 0.5f * spcYPiles)
                            - (i - initFoundation)*(sol.hC + spcYPiles));
    }
    /**
     * In layout 0 the deal pile takes column 5 and the deck column 6, since column k is at centre
     * + (k − 3)(wC + spcXPiles). Layout 1 mirrors this to columns 1 and 0.
     */
    protected Vector2 calculateDealCoords(){
        if(sol.numLayout == 0){
            return prov.set( sol.oX + 0.5f * sol.wS + 2 * sol.wC + 2 * spcXPiles,
                    sol.oY  + sol.hS  - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
        }else if(sol.numLayout == 1){
            return prov.set( sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles,
                    sol.oY  + sol.hS  - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
        }else if(sol.numLayout == 2){
            return prov.set( sol.oX + 0.5f * sol.wS + 3.5f * sol.wC + 3.75f * spcXPiles,
                    sol.oY  + sol.hS  - 1.5f * sol.hC - 1.5f * spcYPiles );
        }else if(sol.numLayout == 3){
            return prov.set( sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.75f * spcXPiles,
                    sol.oY  + sol.hS  - 1.5f * sol.hC - 1.5f * spcYPiles );
        }else if(sol.numLayout == 4){
            return prov.set( sol.oX + 0.5f * sol.wS + 4 * sol.wC + 4.5f * spcXPiles,
                    sol.oY  + sol.hS  - 2 * sol.hC - 1.5f * spcYPiles );
        }else{
            return prov.set( sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles,
                    sol.oY  + sol.hS  - 2 * sol.hC - 1.5f * spcYPiles );
        }
    }
    /**
     * In layouts 2–5 the deck shares the deal pile's x and sits one card plus gap above it.
     */
    protected Vector2 calculateDeckCoords(){
        if(sol.numLayout == 0){
            return prov.set( sol.oX + 0.5f * sol.wS + 3 * sol.wC + 3 * spcXPiles,
                    sol.oY  + sol.hS  - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
        }else if(sol.numLayout == 1){
            return prov.set( sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3 * spcXPiles,
                    sol.oY  + sol.hS  - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
        }else if(sol.numLayout == 2){
            return prov.set( sol.oX + 0.5f * sol.wS + 3.5f * sol.wC + 3.75f * spcXPiles,
                    sol.oY  + sol.hS  - 0.5f * sol.hC - 0.5f * spcYPiles );
        }else if(sol.numLayout == 3){
            return prov.set( sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.75f * spcXPiles,
                    sol.oY  + sol.hS  - 0.5f * sol.hC - 0.5f * spcYPiles );
        }else if(sol.numLayout == 4){
            return prov.set( sol.oX + 0.5f * sol.wS + 4 * sol.wC + 4.5f * spcXPiles,
                    sol.oY  + sol.hS  - 1 * sol.hC - 0.5f * spcYPiles );
        }else {
            return prov.set( sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles,
                    sol.oY  + sol.hS  - 1 * sol.hC - 0.5f * spcYPiles );
        }
    }
    @Override
    public void setInstructions(){
        // gI looks up text by key. Entries that take a number pass the pile counts shown here: 4
        // foundations and 7 piles.
        instr_obj = new String[]{
                gI("obj_mv_01")
        };
        instr_lyt = new String[]{
                gI("lyt_fndtn_01", 4),
                gI("lyt_pl_19", 7),
                gI("lyt_stck_01"),
                gI("lyt_dscrd_01")
        };
        // Each row covers one area and starts with its title, followed by that area's rules.
        instr_rls = new String[][] {
                {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_04"), gI("rls_pl_ply_03"),gI("rls_pl_sqnc_02"),gI("rls_pl_auto_01"), gI("rls_pl_empty_11")},
                {gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_04")},
                {gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03")}
        };
    }
}
