/*
 * Sets up a two-deck game with five piles, eight foundations, one reserve and one deal pile, and
 * places them for eight screen layouts: 0 to 3 landscape, 4 to 7 portrait. initGameVariables fixes
 * the counts and index ranges (piles 0–4, foundations 5–12, reserve 13, deal pile 14) that
 * initTableau and the coordinate methods read. coefAR1 and coefAR2 are set only in getScaleCards,
 * so it must run before initTableau for layouts 4 to 7. initTableau sizes gaps and overlaps and,
 * on a fresh game, moves aces in the deck and deals every card; on later calls it only re-places
 * the existing piles.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Frog extends GameClass {

    /**
     * Extra vertical space, in card heights, that layouts 6 and 7 (coefAR1) and layouts 4 and 5
     * (coefAR2) spend on gaps; both are 0 while hS/wS is at most 4/3, and coefAR2 is always half
     * of coefAR1.
     */
    float coefAR1;
    float coefAR2;

    /**
     * Aces found among the last 13 cards of a fresh deck; sets how many foundations get a starting
     * card and shortens the reserve by the same count.
     */
    int acesInReserve=0;

    public Game_Frog(SolitaireClass sol_class) {
        super(sol_class);
    }

    @Override
    void initGameVariables() {

        layoutsLandscape.add(0,1,2,3);
        layoutsPortrait.add(4,5,6,7);
        posLabelCards = new int[][] {{3, 3, 3, 3, 3, 3, 2, 4}};

        // initTableau appends piles to sol.piles in this index order and reads each back with
        // get(i), so every init value must equal the sum of the counts before it.
        nDecks=2;
        initPile=0;
        nPiles=5;
        rulesBeginInPiles.add(0,11);
        beginPiles=0;
        rulesCatchInPiles=1;
        rulesInPiles.add(43);
        initFoundation=5;
        nFoundations=8;
        rulesBeginInFoundations.add(0);
        beginFoundations=1;
        rulesInFoundations.add(1);
        returnFoundation=false;
        initReserve=13;
        nReserves=1;
        initDealPile=14;
        nDealPiles=1;

        // Base gaps as fractions of card width and height, further scaled by coefSpc.
        coefSpcXPiles=0.05f;
        coefSpcYPiles=0.035f;

        // The pile overlap only feeds the scale estimate in getScaleCards; initTableau fits its
        // own mountPileCardsY.
        coefMountPileCardsY=0.35f;
        coefMountReserveCardsY=0.1f;

        doubleTapRules=1;
        optAutoPlayRules=2;
        finalGameRules =1;

    }

    @Override
    public void getScaleCards() {

        float scaleCardsWidth=0; float scaleCardsHeight=0;

        // Example: hS/wS = 1.6 gives 1.2 - 1 = 0.2 and 0.6 - 0.5 = 0.1; at exactly 4/3 both
        // formulas give 0, so the values do not jump at the threshold, and from a ratio of 2 up
        // they stay at the caps 0.5 and 0.25.
        coefAR1 = sol.hS / sol.wS > 1.3333334f ? Math.min(sol.hS * 0.75f / sol.wS - 1, 0.5f) : 0;
        coefAR2 = sol.hS / sol.wS > 1.3333334f ? Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f) : 0;

        // Measured on the unscaled card size, so each divisor below is the layout's size in source
        // units and each quotient the scale that makes it fill the screen.
        float spcXPiles=coefSpc * coefSpcXPiles * sol.wCSrc, spcYPiles=coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountPileCardsY=coefMountPileCardsY * sol.hCSrc;

        // Eight card widths across for the foundation row, and two cards plus seven overlaps high.
        if(sol.numLayout==0 || sol.numLayout==1) {

            scaleCardsWidth=sol.wS/(sol.wCSrc*8 + spcXPiles*8);
            scaleCardsHeight=sol.hS/(sol.hCSrc*2 + mountPileCardsY*7 + spcYPiles*2);
        }
        else if(sol.numLayout==2||sol.numLayout==3) {

            scaleCardsWidth=sol.wS/(sol.wCSrc*8 + spcXPiles*10);
            scaleCardsHeight=sol.hS/(sol.hCSrc*4 + spcYPiles*4);
        }
        else if(sol.numLayout==4||sol.numLayout==5) {

            scaleCardsWidth=sol.wS/(sol.wCSrc*6 + spcXPiles*7);
            scaleCardsHeight=sol.hS/((coefAR2*2 + 3)*sol.hCSrc + mountPileCardsY*8 + spcYPiles*4);
        }
        else {

            scaleCardsWidth=sol.wS/(sol.wCSrc*6 + spcXPiles*7);
            scaleCardsHeight=sol.hS/(sol.hCSrc*8 + spcYPiles*8);
        }

        // The smaller factor wins so the layout fits both ways; e.g. 0.9 across and 0.7 high give
        // 0.7, leaving spare width that initTableau hands to the gaps.
        setScaleCards(Math.min(scaleCardsWidth, scaleCardsHeight));
    }

    @Override
    public void initTableau() {
        if(sol.numLayout==0||sol.numLayout==1) {

            // The gap shares the width left after eight cards among seven gaps, capped at
            // (coefSpc*0.05 + 0.1) card widths; with coefSpc 1 the cap is 0.15*wC.
            spcXPiles=Math.min((sol.wS-sol.wC*8)/7, (coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles=coefSpc * coefSpcYPiles * sol.hC;

            // Pile overlap spreads the height under two card rows and two gaps over six steps,
            // capped per deck style by COEF_MOUNT_MAX[optDeck].
            mountPileCardsY=Math.min((sol.hS-sol.hC*2-spcYPiles*2)/6, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);

            mountReserveCardsX=0;
            mountReserveCardsY=coefMountReserveCardsY * sol.hC;
        }

        else if(sol.numLayout==2||sol.numLayout==3) {

            spcXPiles=Math.min((sol.wS-sol.wC*8)/10, (coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles=coefSpc * coefSpcYPiles * sol.hC;

            // Foundations stand here as two columns of four beside the piles, so the piles get the
            // height under one card row, split into eight overlap steps.
            mountPileCardsY=Math.min((sol.hS-sol.hC-spcYPiles)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);

            mountReserveCardsX=0;
            mountReserveCardsY=coefMountReserveCardsY * sol.hC;
        }
        else if(sol.numLayout==4||sol.numLayout==5) {

            spcXPiles=Math.min((sol.wS-sol.wC*6)/7, (coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles=coefSpc * coefSpcYPiles * sol.hC;

            // The height left after (3 + 2*coefAR2) card heights and four gaps is split into eight
            // overlap steps; coefAR2 0.1 takes 3.2 card heights.
            mountPileCardsY=Math.min((sol.hS-(coefAR2*2+3)*sol.hC-spcYPiles*4)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);

            mountReserveCardsX=0;
            mountReserveCardsY=coefMountReserveCardsY * sol.hC;
        }
        else {

            spcXPiles=Math.min((sol.wS-sol.wC*6)/7, (coefSpc*0.05f+0.1f)*sol.wC);
            spcYPiles=coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY=Math.min((sol.hS-(coefAR1*2+2)*sol.hC-spcYPiles*3)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);

            // The reserve fans sideways in these layouts: twelve steps between 13 cards span two
            // card widths plus two gaps, so 6*mountReserveCardsX equals wC + spcXPiles.
            mountReserveCardsX=(sol.wC*2+spcXPiles*2)/12;
            mountReserveCardsY=0;
        }

        // Dealing happens only when sol.solInitialized is false; otherwise the method just
        // recomputes positions.
        if (!sol.solInitialized) {
            acesInReserve=0;
            // move the aces among the last 13 cards of the deck to its end; search further until one ace is found
            int size=sol.deck.size, i=0;
            // Scanning from the end, the loop runs until 13 positions are checked and at least one
            // ace is found. Removing an ace only shifts cards already checked, so the next lower
            // index is still the next unchecked card.
            for (; i < 13 || acesInReserve < 1; i++) {
                if (sol.deck.get(size - i - 1).number == 1) {
                    sol.deck.add(sol.deck.removeIndex(size - i - 1));
                    acesInReserve++;
                }
            }
            // If the first ace lay beyond the last 13 cards, i ends above 13 and the count drops
            // back to 0 while that ace stays at the deck end; an ace at the 13th position leaves i
            // at exactly 13 and is counted.
            if (i > 13) acesInReserve--;
        }

        // On a fresh game each pile comes from the free pool and is appended, so get(i) returns
        // the one just added; later calls only reposition it and its marker.
        for (int i = initPile; i < initPile+nPiles; i++) {
            if (!sol.solInitialized) sol.piles.add(sol.freePiles.pop());
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        for (int i = initFoundation; i < initFoundation+nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                // Only the first max(acesInReserve, 1) foundations get a card from the deck, so
                // one foundation is started even when no ace was counted.
                if (i < initFoundation+Math.max(acesInReserve, 1)) sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeReserves.pop());
            // The reserve takes 13 - acesInReserve cards, passing true only for the last; 2 aces
            // give 2 foundation cards and 11 reserve cards, 13 in all, while 0 aces give 1 + 13 =
            // 14.
            for (int i = 0; i < 13-acesInReserve; i++) sol.dealCardFromDeck(sol.piles.get(initReserve), i == 12-acesInReserve);
        }
        sol.piles.get(initReserve).configure(calculateReserveCoords(), initReserve);

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDeals.pop());
            // size is read once, so the loop deals exactly as many cards as the deck held when it
            // began.
            for (int i = 0,size=sol.deck.size; i < size; i++) sol.dealCardFromDeck(sol.piles.get(initDealPile), i == size - 1);
        }
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).checkFaceUp=true;

        sol.setPosAllCards();
    }

    /**
     * Piles form one row stepping wC + spcXPiles per index. In layouts 0 and 1 index 0 starts two
     * steps left of oX + wS/2, so pile 2 lands on it. The result is the shared prov vector,
     * overwritten by the next call, so callers must use it at once, as initTableau does.
     */
    protected Vector2 calculatePileCoords(int i) {
        if(sol.numLayout==0||sol.numLayout==1)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 2.0f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
        else if(sol.numLayout==2)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        else if(sol.numLayout==3)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        else if(sol.numLayout==4)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (2.5f + 2 * coefAR2) - spcYPiles * 3.5f);
        else if(sol.numLayout==5)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.0f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (2.5f + 2 * coefAR2) - spcYPiles * 3.5f);
        else if(sol.numLayout==6)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.0f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (1.5f + 2 * coefAR1) - spcYPiles * 2.5f);
        else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (1.5f + 2 * coefAR1) - spcYPiles * 2.5f);
    }

    /**
     * Layouts 0 and 1 put all eight in a centred row, index 0 at -3.5 steps; 2 and 3 use two
     * columns of four stepping down by hC + spcYPiles; 4 and 5 two rows of four with a 1.05*wC
     * step; 6 and 7 one column of eight, left or right.
     */
    protected Vector2 calculateFoundationCoords(int i) {
        if(sol.numLayout==0||sol.numLayout==1)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        else if(sol.numLayout==2) {
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
        }
        else if(sol.numLayout==3) {
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation) * (sol.hC + spcYPiles));
            else
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
        }
        else if(sol.numLayout==4) {
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.075f - spcXPiles * 2.5f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS - sol.hC * (0.5f + coefAR2) - spcYPiles * 0.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.075f - spcXPiles * 2.5f + (i - initFoundation - 4) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS - sol.hC * (1.5f + coefAR2) - spcYPiles * 1.5f);
        }
        else if(sol.numLayout==5) {
            if (i < initFoundation + 4)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.075f - spcXPiles * 0.5f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS - sol.hC * (0.5f + coefAR2) - spcYPiles * 0.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.075f - spcXPiles * 0.5f + (i - initFoundation - 4) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS - sol.hC * (1.5f + coefAR2) - spcYPiles * 1.5f);
        }
        else if(sol.numLayout==6) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f, sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        }
        else return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.0f, sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
    }

    /**
     * Layouts 0/1, 2/3, 4/5 and 6/7 mirror the reserve horizontally. In 6 and 7 its x backs off by
     * 6*mountReserveCardsX, half the span of a 13-card sideways fan.
     */
    protected Vector2 calculateReserveCoords() {
        if(sol.numLayout==0)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * 1.75f - spcYPiles * 1.5f);
        else if(sol.numLayout==1)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.25f + spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * 1.75f - spcYPiles * 1.5f);
        else if(sol.numLayout==2)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 2.25f - spcYPiles * 1.5f);
        else if(sol.numLayout==3)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 2.25f - spcYPiles * 1.5f);
        else if(sol.numLayout==4)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.0f, sol.oY + sol.hS - sol.hC * (3.0f + 2 * coefAR2) - spcYPiles * 3.5f);
        else if(sol.numLayout==5)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f, sol.oY + sol.hS - sol.hC * (3.0f + 2 * coefAR2) - spcYPiles * 3.5f);
        else if(sol.numLayout==6)
            return prov.set(sol.oX + sol.wS * 0.5f + spcXPiles * 0.5f - mountReserveCardsX * 6, sol.oY + sol.hS - sol.hC * (0.5f + coefAR1) - spcYPiles * 0.5f);
        else return prov.set(sol.oX + sol.wS * 0.5f - spcXPiles * 0.5f - mountReserveCardsX * 6, sol.oY + sol.hS - sol.hC * (0.5f + coefAR1) - spcYPiles * 0.5f);
    }

    /**
     * In layouts 0 and 1 the deal pile takes the reserve's mirrored x a quarter card lower; in
     * layouts 2 to 5 it shares the reserve's side, above it.
     */
    protected Vector2 calculateDealCoords() {
        if(sol.numLayout==0)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.25f + spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f);
        else if(sol.numLayout==1)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f);
        else if(sol.numLayout==2)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
        else if(sol.numLayout==3)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f, sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
        else if(sol.numLayout==4)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.25f + spcXPiles * 3.0f, sol.oY + sol.hS - sol.hC * (1.0f + coefAR2) - spcYPiles);
        else if(sol.numLayout==5)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.25f - spcXPiles * 3.0f, sol.oY + sol.hS - sol.hC * (1.0f + coefAR2) - spcYPiles);
        else if(sol.numLayout==6)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.0f, sol.oY + sol.hS - sol.hC * (0.5f + coefAR1) - spcYPiles * 0.5f);
        else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f, sol.oY + sol.hS - sol.hC * (0.5f + coefAR1) - spcYPiles * 0.5f);
    }

    @Override
    public void setInstructions() {
        // Texts are looked up by key through gI; the 5 passed with lyt_pl_03 equals nPiles.
        instr_obj=new String[] {gI("obj_mv_01")};
        instr_lyt=new String[] {gI("lyt_dbl_dck"), gI("lyt_fndtn_06"),
                gI("lyt_pl_03",5), gI("lyt_rsrv_07"), gI("lyt_stck_03")};
        instr_rls=new String[][] {{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_05"), gI("rls_fndtn_mv_01"),
                gI("rls_fndtn_mv_02")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_14"), gI("rls_pl_ply_01"),
                        gI("rls_pl_mv_02")},
                {gI("rls_rsrv_title1"), gI("rls_rsrv_ply_02"), gI("rls_pl_auto_01")},
                {gI("rls_stck_title1"), gI("rls_dscrd_mv_03")}};
    }

}
