/*
 * Sets up a one-deck solitaire game on top of GameClass with 9 tableau piles, 4 foundations and 7
 * reserves, and places them for each of thirteen layout numbers (0–5 landscape, 6–12 otherwise).
 * initGameVariables fixes counts, index ranges and rule codes. getScaleCards then picks a card
 * scale from the screen size and stores coefAR. initTableau turns the scaled card size into gaps
 * and overlap, which it writes to the shared spcXPiles, spcYPiles and mountPileCardsY fields. It
 * then deals and positions every pile through the three calculate*Coords methods. Those methods
 * read these fields and coefAR, so getScaleCards must run first and the spacing must be set before
 * any coordinates are computed.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_KingAlbert extends GameClass {
    /**
     * Extra height, in card heights, given to layout 6 on tall screens; 0 at an aspect ratio of
     * 4/3 or less. Set in getScaleCards and read by initTableau and the coordinate methods.
     */
    float coefAR;

    public Game_KingAlbert(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {
        // Registers layout numbers 0–5 for landscape in two groups, and 6–10 for portrait in two
        // groups.
        layoutsLandscape.add(0,1,2,3); layoutsLandscape.add(4,5);
        layoutsPortrait.add(6,7,8,9); layoutsPortrait.add(10);

        nDecks = 1;
        // Tableau piles occupy indices 0–8 of sol.piles.
        initPile = 0; nPiles = 9;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2,24);
        
        // Foundations follow the tableau directly, at indices 9–12.
        initFoundation = 9; nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1,21);

        // Reserves take indices 13–19, so the three ranges tile sol.piles without gaps.
        initReserve = 13; nReserves = 7;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;

        doubleTapRules = 1;
        optAutoPlayRules = 1;

        finalGameRules = 1;

        reorderHintsMethods.add(2, 7,6,22); reorderHintsMethods.add(24, 1);
    }

    @Override
    public void getScaleCards() {
        // The ratio term starts at 0 at 4/3 (0.375*4/3 - 0.5 = 0) and grows linearly, capped at
        // 0.25. For example, a ratio of 1.6 gives 0.1, and a ratio of 2 reaches the cap of 0.25.
        coefAR = (sol.hS / sol.wS > 4f/3f ? Math.min(0.375f*sol.hS / sol.wS - 0.5f, 0.25f) : 0f);
        float spcX, spcY, mountY;
        spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        mountY = coefMountPileCardsY * sol.hCSrc;

        // sMax is the largest scale at which the layout fits both width and height. Each branch
        // divides the screen by the layout's footprint in unscaled card units. For layouts 0/1
        // that is 9 columns across, and 2 card heights plus 9 overlaps plus 1.5 gaps down.
        float sMax;
        if (sol.numLayout == 0 || sol.numLayout == 1)
            sMax = Math.min(sol.wS / (sol.wCSrc*9+spcX*9), sol.hS / (sol.hCSrc*2+mountY*9+spcY*1.5f));
        else if (sol.numLayout >= 2 && sol.numLayout <= 5)
            sMax = Math.min(sol.wS / (sol.wCSrc*11+spcX*13), sol.hS / (sol.hCSrc*4+spcY*4));
        else if (sol.numLayout == 6)
            sMax = Math.min(sol.wS / (sol.wCSrc*9+spcX*9), sol.hS / (sol.hCSrc*(3+coefAR*3)+mountY*9+spcY*5));
        else if (sol.numLayout == 7 || sol.numLayout == 8)
            sMax = Math.min(sol.wS / (sol.wCSrc*6+spcX*7), sol.hS / (sol.hCSrc*9+spcY*8));
        else
            sMax = Math.min(sol.wS / (sol.wCSrc*7+spcX*7), sol.hS / (sol.hCSrc*9+spcY*8));
        setScaleCards(sMax);
    }

    @Override
    public void initTableau() {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Leftover width after 9 cards is split into 9 gaps, capped at (0.05*coefSpc+0.1) card
            // widths. For example, wS=1000 and wC=100 give 100/9 ≈ 11.1, which applies if the cap
            // is higher.
            spcXPiles = Math.min((sol.wS-9*sol.wC) / 9f, (0.05f*coefSpc+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // Overlap per stacked card is chosen so that 9 offsets fit under the top row, capped
            // by a per-deck maximum taken from Constants.COEF_MOUNT_MAX.
            mountPileCardsY = Math.min((sol.hS-2*sol.hC-1.5f*spcYPiles)/9f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else if (sol.numLayout >= 2 && sol.numLayout <= 5) {
            spcXPiles = Math.min((sol.wS-11*sol.wC) / 13f, (0.05f*coefSpc+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = Math.min((sol.hS-sol.hC-spcYPiles)/9f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else if (sol.numLayout == 6) {
            spcXPiles = Math.min((sol.wS-9*sol.wC) / 9f, (0.05f*coefSpc+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = Math.min((sol.hS-(3+coefAR*3)*sol.hC-5*spcYPiles)/9f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else if (sol.numLayout == 7 || sol.numLayout == 8) {
            spcXPiles = Math.min((sol.wS-6*sol.wC) / 7f, (0.05f*coefSpc+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // Divides by 18 rather than 9 because these layouts stack the tableau in two rows, so
            // each pile gets about half the free height.
            mountPileCardsY = Math.min((sol.hS-2*sol.hC-2*spcYPiles)/18f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS-7*sol.wC) / 7f, (0.05f*coefSpc+0.1f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = Math.min((sol.hS-2*sol.hC-2*spcYPiles)/18f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }

        // Pile i receives i+1 cards, so 1+2+…+9 = 45 go to the tableau; the 7 reserve cards bring
        // the total to 52, one full deck.
        for (int i = initPile; i < initPile+nPiles; i++) {
            // Dealing and pile creation happen only on first setup; once sol.solInitialized is
            // true, the existing piles are only reconfigured and repositioned. The add must leave
            // sol.piles with size i+1, so that get(i) returns the pile just added; this holds only
            // if the list was empty when the loop began.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int j = 0; j < i+1; j++) sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
            // For layouts 7–10, limitAdjust is about half the screen height minus one card and one
            // gap. Layouts 11–12 subtract another half card and half gap, and the other layouts
            // leave limitAdjust untouched.
            if (sol.numLayout >= 7 && sol.numLayout <= 10)
                sol.piles.get(i).limitAdjust = sol.hS*0.5f-sol.hC-spcYPiles;
            else if (sol.numLayout == 11 || sol.numLayout == 12)
                sol.piles.get(i).limitAdjust = sol.hS*0.5f-sol.hC*1.5f-spcYPiles*1.5f;
        }

        for (int i = initFoundation; i < initFoundation+nFoundations; i++) {
            if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        for (int i = initReserve; i < initReserve+nReserves; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeReserves.pop());
                // Each reserve gets exactly one card.
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateReserveCoords(i), i);
        }

        // Card positions are refreshed only after every pile, foundation and reserve has its final
        // coordinates.
        sol.setPosAllCards();
    }
    
    /**
     * Returns the shared prov vector, which is overwritten on every call, so the result must be
     * used before the next coordinate call, as configure does. Offsets like -4*(wC+spc) put pile 4
     * exactly at the screen centre, so x and y read as card centres. In layouts 7–12, piles 0–4
     * form a top row and piles 5–8 a second row at mid-height.
     */
    protected Vector2 calculatePileCoords(int i) {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS*0.5f-4*sol.wC-4*spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-1.5f*sol.hC-spcYPiles);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS*0.5f-4*sol.wC-4*spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS*0.5f-5*sol.wC-6*spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS*0.5f-3*sol.wC-2*spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS*0.5f-4*sol.wC-4*spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-(2.5f+coefAR*3)*sol.hC-4.5f*spcYPiles);
        } else if (sol.numLayout == 7) {
            if (i < initPile+5) return prov.set(sol.oX + sol.wS*0.5f-2.5f*sol.wC-3*spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
            // Lower-row x starts half a pitch right of the top row (-2wC-2.5spc against
            // -2.5wC-3spc), so each of the four lower piles sits midway between two upper ones.
            return prov.set(sol.oX + sol.wS*0.5f-2*sol.wC-2.5f*spcXPiles + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 8) {
            if (i < initPile+5) return prov.set(sol.oX + sol.wS*0.5f-1.5f*sol.wC-spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
            return prov.set(sol.oX + sol.wS*0.5f-sol.wC-0.5f*spcXPiles + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 9) { // x-3 x-2,5
            if (i < initPile+5) return prov.set(sol.oX + sol.wS*0.5f-3*sol.wC-3*spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
            return prov.set(sol.oX + sol.wS*0.5f-2.5f*sol.wC-2.5f*spcXPiles + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 10) { // x-1 x-0,5
            if (i < initPile+5) return prov.set(sol.oX + sol.wS*0.5f-sol.wC-spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
            return prov.set(sol.oX + sol.wS*0.5f-0.5f*sol.wC-0.5f*spcXPiles + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-0.5f*sol.hC-0.5f*spcYPiles);
        } else { // mode 11-12 -> x-2,5 x-2
            if (i < initPile+5) return prov.set(sol.oX + sol.wS*0.5f-2.5f*sol.wC-3*spcXPiles + (i-initPile)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
            return prov.set(sol.oX + sol.wS*0.5f-2*sol.wC-2.5f*spcXPiles + (i-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY + sol.hS*0.5f-sol.hC-spcYPiles);
        }
    }
    
    protected Vector2 calculateFoundationCoords(int i) {
        if (sol.numLayout == 0) { // derecha
            // Foundations start at +wC+spc, which matches the centres of tableau columns 5–8 (pile
            // 5 is at -4+5 = +1 pitch). The top row therefore sits directly above the right half
            // of the tableau.
            return prov.set(sol.oX+sol.wS*0.5f+sol.wC+spcXPiles + (i-initFoundation)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 1) { // izquierda
            return prov.set(sol.oX+sol.wS*0.5f-4*sol.wC-4*spcXPiles + (i-initFoundation)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 2 || sol.numLayout == 4) { // derecha
            // Foundations form a column at offsets +1.5, +0.5, -0.5 and -1.5 pitches from
            // mid-height, so the four are vertically centred.
            return prov.set(sol.oX+sol.wS*0.5f+5*sol.wC+6*spcXPiles,
                    sol.oY+sol.hS*0.5f+1.5f*sol.hC+1.5f*spcYPiles - (i-initFoundation)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 3 || sol.numLayout == 5) { // izquierda
            return prov.set(sol.oX+sol.wS*0.5f-5*sol.wC-6*spcXPiles,
                    sol.oY+sol.hS*0.5f+1.5f*sol.hC+1.5f*spcYPiles - (i-initFoundation)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 6) {
            // Uses a wider pitch of wC+1.5*spcXPiles; starting 1.5 pitches left of centre centres
            // the four foundations in a row.
            return prov.set(sol.oX + sol.wS*0.5f-1.5f*sol.wC-2.25f*spcXPiles + (i-initFoundation)*(sol.wC+1.5f*spcXPiles),
                    sol.oY + sol.hS-(0.5f+coefAR)*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 7) { // derecha
            return prov.set(sol.oX+sol.wS*0.5f+2.5f*sol.wC+3*spcXPiles,
                    sol.oY+sol.hS-0.75f*sol.hC-0.5f*spcYPiles - (i-initFoundation)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 8) { // izquierda
            return prov.set(sol.oX+sol.wS*0.5f-2.5f*sol.wC-3*spcXPiles,
                    sol.oY+sol.hS-0.75f*sol.hC-0.5f*spcYPiles - (i-initFoundation)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 9) {
            // Foundations 0–1 form one column and 2–3 the next, giving a 2×2 block below
            // mid-height.
            if (i < initFoundation+2) return prov.set(sol.oX + sol.wS*0.5f+2*sol.wC+2*spcXPiles,
                    sol.oY + sol.hS*0.5f-1.5f*sol.hC-0.5f*spcYPiles - (i-initFoundation)*(sol.hC+spcYPiles));
            return prov.set(sol.oX + sol.wS*0.5f+3*sol.wC+3*spcXPiles,
                    sol.oY + sol.hS*0.5f-1.5f*sol.hC-0.5f*spcYPiles - (i-initFoundation-2)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 10) {
            if (i < initFoundation+2) return prov.set(sol.oX + sol.wS*0.5f-3*sol.wC-3*spcXPiles,
                    sol.oY + sol.hS*0.5f-1.5f*sol.hC-0.5f*spcYPiles - (i-initFoundation)*(sol.hC+spcYPiles));
            return prov.set(sol.oX + sol.wS*0.5f-2*sol.wC-2*spcXPiles,
                    sol.oY + sol.hS*0.5f-1.5f*sol.hC-0.5f*spcYPiles - (i-initFoundation-2)*(sol.hC+spcYPiles));
        } else { // mode 11-12
            return prov.set(sol.oX + sol.wS*0.5f+2.5f*sol.wC+3*spcXPiles,
                    sol.oY + sol.hS*0.5f+3.5f*sol.hC+3.5f*spcYPiles - (i-initFoundation)*(sol.hC+spcYPiles));
        }
    }
    
    protected Vector2 calculateReserveCoords(int i) {
        if (sol.numLayout == 0) { // izquierda
            // Seven reserves fan across three pile pitches at a step of (3wC+3spc)/6, so they
            // overlap. The last one lands at column 3, leaving column 4 empty between the reserves
            // and the foundations.
            return prov.set(sol.oX+sol.wS*0.5f-4*sol.wC-4*spcXPiles + (i-initReserve)*(3*sol.wC+3*spcXPiles)/6f,
                    sol.oY+sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 1) { // derecha
            return prov.set(sol.oX+sol.wS*0.5f+sol.wC+spcXPiles + (i-initReserve)*(3*sol.wC+3*spcXPiles)/6f,
                    sol.oY+sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
        } else if (sol.numLayout == 2) { // izquierda
            // Vertical step for the reserve column is the free height split into 6 steps, capped
            // at 0.8 card heights so cards overlap. Offsets then run from +3 to -3 steps, centring
            // the seven cards.
            float spc = Math.min((sol.hS-(1.5f)*sol.hC-spcYPiles) / 6f, 0.8f*sol.hC);
            return prov.set(sol.oX+sol.wS*0.5f-5*sol.wC-6*spcXPiles,
                    sol.oY+sol.hS*0.5f+3*spc - (i-initReserve)*spc);
        } else if (sol.numLayout == 3) { // derecha
            float spc = Math.min((sol.hS-(1.5f)*sol.hC-spcYPiles) / 6f, 0.8f*sol.hC);
            return prov.set(sol.oX+sol.wS*0.5f+5*sol.wC+6*spcXPiles,
                    sol.oY+sol.hS*0.5f+3*spc - (i-initReserve)*spc);
        } else if (sol.numLayout == 4) { // derecha
            float spc = Math.min((sol.hS-(1.5f)*sol.hC-spcYPiles) / 6f, 0.8f*sol.hC);
            return prov.set(sol.oX+sol.wS*0.5f+4*sol.wC+4*spcXPiles,
                    sol.oY+sol.hS*0.5f+3*spc - (i-initReserve)*spc);
        } else if (sol.numLayout == 5) { // izquierda
            float spc = Math.min((sol.hS-(1.5f)*sol.hC-spcYPiles) / 6f, 0.8f*sol.hC);
            return prov.set(sol.oX+sol.wS*0.5f-4*sol.wC-4*spcXPiles,
                    sol.oY+sol.hS*0.5f+3*spc - (i-initReserve)*spc);
        } else if (sol.numLayout == 6) {
            // Same wide pitch as the layout 6 foundations; starting 3 pitches left centres the
            // seven reserves, with reserve 3 on the midline.
            return prov.set(sol.oX + sol.wS*0.5f-3*sol.wC-4.5f*spcXPiles + (i-initReserve)*(sol.wC+1.5f*spcXPiles),
                    sol.oY + sol.hS-(1.5f+coefAR*2)*sol.hC-2.5f*spcYPiles);
        } else if (sol.numLayout == 7) { // derecha
            // Reserves step downward from just below mid-height. The step spreads the column over
            // the lower half minus 1.5 cards and a gap.
            return prov.set(sol.oX + sol.wS*0.5f+2.5f*sol.wC+3*spcXPiles,
                    sol.oY + sol.hS*0.5f-0.75f*sol.hC-0.5f*spcYPiles - (i-initReserve)*(sol.hS*0.5f-1.5f*sol.hC-spcYPiles)/6f);
        } else if (sol.numLayout == 8) { // izquierda
            return prov.set(sol.oX + sol.wS*0.5f-2.5f*sol.wC-3*spcXPiles,
                    sol.oY + sol.hS*0.5f-0.75f*sol.hC-0.5f*spcYPiles - (i-initReserve)*(sol.hS*0.5f-1.5f*sol.hC-spcYPiles)/6f);
        } else if (sol.numLayout == 9) { // derecha
            return prov.set(sol.oX + sol.wS*0.5f+2.5f*sol.wC+2.5f*spcXPiles,
                    sol.oY + sol.hS-0.75f*sol.hC-0.5f*spcYPiles - (i-initReserve)*(sol.hS*0.5f-1.5f*sol.hC-spcYPiles)/6f);
        } else { // izquierda mode 10-12
            return prov.set(sol.oX + sol.wS*0.5f-2.5f*sol.wC-2.5f*spcXPiles,
                    sol.oY + sol.hS-0.75f*sol.hC-0.5f*spcYPiles - (i-initReserve)*(sol.hS*0.5f-1.5f*sol.hC-spcYPiles)/6f);
        }
    }
    
    @Override
    public void setInstructions() {
        // The counts passed to the text lookups (4, 9, 7) match nFoundations, nPiles and nReserves
        // set in initGameVariables.
        instr_obj = new String[] {gI("obj_mv_01")};
        instr_lyt = new String[] {gI("lyt_fndtn_01",4), gI("lyt_pl_18",9), gI("lyt_rsrv_03",7)};
        instr_rls = new String[][] { {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_04"), gI("rls_pl_ply_03"), gI("rls_pl_empty_03")},
                {gI("rls_rsrv_title1"), gI("rls_rsrv_ply_05"), gI("rls_rsrv_empty_02")} };
    }
}
