/*
 * Sets up a one-deck solitaire table with eight tableau piles, four foundations and four cells,
 * and positions them for layouts numbered 0 to 10. initGameVariables fixes the counts and the
 * index ranges in sol.piles: piles 0–7, foundations 8–11 and cells 12–15. getScaleCards picks a
 * card scale that fits the chosen layout, and initTableau derives spacing from the scaled card
 * size sol.wC/sol.hC. While sol.solInitialized is false, initTableau also takes piles from the
 * pools, deals the cards and assigns rules, then places every pile through the three coordinate
 * methods. Those methods all write into the shared vector prov, so each result is consumed at once
 * by configure.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Antares extends GameClass {

    //------------------------------------------------
    //------------GAME ATTRIBUTES---------------------
    //------------------------------------------------
    IntArray rulesInPiles_2 = new IntArray(4);
    /**
     * Multi-catch rule list shared by piles 4–7. Like rulesInPiles_2, it is cleared and refilled
     * only while sol.solInitialized is false, so a later re-layout keeps the lists the piles
     * already point to.
     */
    IntArray rulesMultiCatch_2 = new IntArray(4);
    /**
     * Cards dealt to each pile, indexed directly by pile number, which works because initPile is
     * 0; the eight entries sum to 52 (4×7 + 4×6).
     */
    int[] cardspile = {7,7,7,7,6,6,6,6};
    /**
     * Extra card heights added between rows on screens taller than 4:3, used by layouts 0 and 1;
     * set in getScaleCards and reused by initTableau and the coordinate methods.
     */
    float coefAR1;
    /**
     * Always exactly half of coefAR1, used by the three-row layout 6.
     */
    float coefAR2;

    public Game_Antares(SolitaireClass s) {
        super(s);
    }

    @Override
    void initGameVariables(){

        // Layout numbers offered per orientation. Every branch below tests sol.numLayout against
        // these values, so layouts 0 and 1 use the same row-based arrangement in both
        // orientations.
        layoutsLandscape.add(0,1,2,3); //<< landscape layouts
        layoutsLandscape.add(4,5);

        // Portrait adds layout 6 (three rows) and layouts 7–10, where the piles are split into two
        // rows at mid-screen.
        layoutsPortrait.add(0,1,6,7); //<< portrait layouts
        layoutsPortrait.add(8,9,10);
        //-------------------------------------------------------------
        //-------TABLERO----------------------------------:-----------
        //-------------------------------------------------------------
        //Número de mazos de cartas
        nDecks = 1;
        //pila inicial
        initPile = 0;
        //Número de pilas.
        nPiles = 8;
        //mínima carta en cada pila
        rulesBeginInPiles.add(0);
        //habilirar celdas para moverse
        cellMoves = true;
        //máxima carta que se puede pillar
        rulesCatchInPiles = 1;
        //pilas grises si no tienen cartas
        greyablePiles = true;
        //pila inicial
        initFoundation = 8;
        //Número de foundations.
        nFoundations = 4;
        //mínima carta en cada foundation
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        //rules applied to foundations
        rulesInFoundations.add(1,21);
        //ultima carta de cada foundation para mover
        returnFoundation= false;
        //pila inicial
        initCell = 12;
        //Número de cells.
        nCells = 4;

        // Espaciado
        coefSpcXPiles = 0.05f;

        // These spacing coefficients are multiplied by coefSpc and a card dimension in two places:
        // by the source card size in getScaleCards to find the scale, and by the scaled size in
        // initTableau.
        coefSpcYPiles = 0.035f;

        //separación entra 2 cartas sucesivas en una pila montón
        coefMountPileCardsY = 0.35f;


        //------------------------------------------------
        //------------GAME OPTIONS------------------------
        //------------------------------------------------

        //double tap rule
        doubleTapRules =1;
        //if there is opt autoplay rules
        optAutoPlayRules = 1;
        //if in the final state of selection a card from foundation or cell should be added
        finalGameRules = 1;
        reorderHintsMethods.add(2,25,7,6);
        reorderHintsMethods.add(21,1,13);
    }

    @Override
    public void getScaleCards(){

        // Aspect bonus, zero up to h/w = 4/3, then 0.75·h/w − 1 capped at 0.5. For example, h/w =
        // 1.6 gives 0.2 and h/w = 2 gives 0.5. It starts from zero at 4/3, since 0.75·4/3 − 1 = 0.
        coefAR1 = (sol.hS/sol.wS)> 4f/3f ? Math.min(((sol.hS*0.75f)/sol.wS-1), 0.5f) : 0f;
        // Same curve halved (0.375 = 0.75/2, 0.5/2, cap 0.25), so h/w = 1.6 gives 0.1.
        coefAR2 = (sol.hS/sol.wS)> 4f/3f ? Math.min(((sol.hS*0.375f)/sol.wS-0.5f), 0.25f) : 0f;

        float scaleX;

        // Spacing and mount offsets use the unscaled card, so each denominator below is the table
        // size at scale 1, and dividing the screen size by it gives the scale that fits.
        final float spcX = coefSpc*coefSpcXPiles*sol.wCSrc;
        final float spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
        final float mountY = coefMountPileCardsY*sol.hCSrc;
        // Columns and gaps per layout. Layouts 0, 1 and 6 put 8 piles in a row (8 cards, 9 gaps).
        // Layouts 2–5 add a foundation column and a cell column beside the row (10 cards, 13
        // gaps). Layouts 7 and up use 4 pile columns plus the two side columns (6 cards, 8 gaps).
        scaleX = sol.numLayout == 0 || sol.numLayout == 1 ? sol.wS/(8*sol.wCSrc+spcX*9):
                sol.numLayout >= 2 && sol.numLayout <= 5 ? sol.wS/(10*sol.wCSrc+spcX*13):
                        sol.numLayout == 6 ? sol.wS/(8*sol.wCSrc+spcX*9):
                sol.wS/(6*sol.wCSrc+spcX*8);
        // Height per layout. Layouts 0 and 1 stack a cell/foundation row above the piles, plus
        // 2·coefAR1 card heights and 8 mount offsets. Layouts 2–5 need the 4-card side columns.
        // Layout 6 has three rows plus 3·coefAR2. Layouts 7 and up have two pile rows of 8 offsets
        // each, hence 16.
        float scaleY = sol.numLayout == 0 || sol.numLayout == 1 ? sol.hS/((coefAR1*2+2)*sol.hCSrc+mountY*8+spcY*2):
                sol.numLayout >= 2 && sol.numLayout <= 5 ? sol.hS/(4*sol.hCSrc+spcY*4):
                sol.numLayout == 6 ? sol.hS/((coefAR2*3+3)*sol.hCSrc+mountY*8+spcY*3):
                sol.hS/(2*sol.hCSrc+mountY*16+spcY*2);
        // The smaller scale keeps both dimensions on screen; for example, scaleX 1.2 and scaleY
        // 0.9 give 0.9, and initTableau then hands the spare width to spcXPiles up to its cap.
        setScaleCards(Math.min(scaleX,scaleY));
    }

    @Override
    public void initTableau(){
        //espacios entre pilas
        if(sol.numLayout == 0 || sol.numLayout == 1) {
            // Gap between piles is the width left after 8 cards, split over 9 gaps, but never more
            // than (0.1 + 0.05·coefSpc) card widths. On wide screens the table therefore stays
            // grouped around the centre.
            spcXPiles = Math.min((sol.wS-sol.wC*8)/9,(0.1f+coefSpc*0.05f)*sol.wC);
            // The mount offset is the height left below the upper rows divided by 8, capped by
            // Constants.COEF_MOUNT_MAX for the chosen deck option times the card height.
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            //separación entre cartas en una mount pile
            mountPileCardsY = Math.min((sol.hS-(coefAR1*2+2)*sol.hC-spcYPiles*2)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else if(sol.numLayout >= 2 && sol.numLayout <= 5){
            spcXPiles = Math.min((sol.wS-sol.wC*10)/13,(0.1f+coefSpc*0.05f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // Only one card height and one gap are subtracted here, because the piles form the
            // single top row and the side columns do not shorten them.
            mountPileCardsY = Math.min((sol.hS-sol.hC-spcYPiles)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else if(sol.numLayout == 6) {
            spcXPiles = Math.min((sol.wS-sol.wC*8)/9,(0.1f+coefSpc*0.05f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            //separación entre cartas en una mount pile
            mountPileCardsY = Math.min((sol.hS-(coefAR2*3+3)*sol.hC-spcYPiles*3)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS-sol.wC*6)/8,(0.1f+coefSpc*0.05f)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // Two pile rows share the height, so both the card heights and the offset count are
            // doubled.
            mountPileCardsY = Math.min((sol.hS-2*sol.hC-spcYPiles*2)/16, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }

        //separación vertical entre cartas de una mount pile para hacer click
        mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;

        //iniciar variables estáticas para acelerar procesos
        if(!sol.solInitialized){
            // Clearing first keeps each list from collecting duplicates if this block runs again.
            rulesInPiles.clear();
            rulesInPiles.add(2, 24);
            rulesInPiles_2.clear();
            rulesInPiles_2.add(2, 21);
            rulesMultiCatch.clear();
            rulesMultiCatch.add(2, 24, 70);
            rulesMultiCatch_2.clear();
            rulesMultiCatch_2.add(0);
        }

        //TABLEAU
        //creación de pilas y carga de cartas
        for (int p=initPile; p<initPile+nPiles; p++){
            //crear cada pila de nuevo
            if(!sol.solInitialized) {
                // A pile's position in sol.piles must equal p. Piles are therefore added in index
                // order, before foundations (8–11) and cells (12–15), which is the order initPile,
                // initFoundation and initCell assume.
                sol.piles.add(sol.freePiles.pop());
                //crear una baraja para cada pila
                for (int i = 0; i < cardspile[p]; i++) {
                    // Deals cardspile[p] cards into the pile just added: 7 each to piles 0–3 and 6
                    // each to piles 4–7.
                    sol.dealCardFromDeck(sol.piles.get(p), true);
                }
            }

            //configuración
            sol.piles.get(p).configure(calculatePileCoords(p), p);
            //primera carta visible para moverse
            if(!sol.solInitialized){
                // Piles 0–3 get begin 0, rulesInPiles and single-card catching. Piles 4–7 get
                // begin 13, rulesInPiles_2 and multi-card moves governed by rulesMultiCatch_2.
                sol.piles.get(p).begin = p < initPile +4 ? 0 : 13;
                sol.piles.get(p).rules = p < initPile +4 ? rulesInPiles : rulesInPiles_2;
                sol.piles.get(p).multiCatch = p >= initPile +4;
                sol.piles.get(p).rulesMultiCatch = p < initPile +4 ? rulesMultiCatch : rulesMultiCatch_2;
            }
            // The mark is set on every call, after configure, so it follows the new coordinates
            // even when the pile was created earlier.
            sol.piles.get(p).configureMark(sol.piles.get(p).begin);
            //ajuste en el juego final
            if (sol.numLayout >= 7 && sol.numLayout <= 10) {
                // In layouts 7–10 the second pile row sits at half the screen height. All eight
                // piles get the same limit: half the height less one card and one gap.
                sol.piles.get(p).limitAdjust = 0.5f * sol.hS - sol.hC - spcYPiles;
            }
        }


        //FOUNDATION
        for (int p=initFoundation; p<initFoundation+nFoundations; p++) {
            //crear pila
            if(!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
            //configuración
            sol.piles.get(p).configure(calculateFoundationCoords(p), p);
            // Foundations mark from their own begin value; cells below always mark from 0.
            sol.piles.get(p).configureMark(sol.piles.get(p).begin);
        }
        //CELLS
        for (int p=initCell; p<initCell+nCells; p++) {
            //crear pila
            if(!sol.solInitialized) sol.piles.add(sol.freeCells.pop());
            //configuración
            sol.piles.get(p).configure(calculateCellCoords(p), p);
            sol.piles.get(p).configureMark(0);
        }
        //colocar en posición todas las cartas
        sol.setPosAllCards();
    }

    //--------------------------------------------------------------------------------------
    //coordenadas piles
    //--------------------------------------------------------------------------------------
    protected Vector2 calculatePileCoords(final int p) {
        // Each branch places piles 0–3 and 4–7 as two groups of four, stepping wC + spcXPiles per
        // pile, with x measured from the screen centre. In layouts 0 and 1, pile 3 ends at centre
        // − 0.5wC − gap and pile 4 starts at centre + 0.5wC + gap, so the groups are one extra gap
        // apart.
        if(sol.numLayout == 0 || sol.numLayout == 1){
            // This row sits (coefAR1 + 1)·hC + spcYPiles below the cell and foundation row, so on
            // tall screens the aspect bonus widens the space between them.
            return p < initPile + 4 ? prov.set((sol.oX + sol.wS / 2f) - (sol.wC) * 3.5f - spcXPiles * 4f + (p - initPile) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - (coefAR1*2f+1.5f) * sol.hC - spcYPiles * 1.5f):
                    prov.set((sol.oX + sol.wS / 2f) + sol.wC*0.5f + spcXPiles + (p - initPile-4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - (coefAR1*2f+1.5f) * sol.hC - spcYPiles * 1.5f);
        } else
        if(sol.numLayout == 2 || sol.numLayout == 3) {
            // Same two-group row as layouts 0 and 1, but at the very top, because foundations and
            // cells move to side columns.
            return p < initPile + 4 ? prov.set((sol.oX + sol.wS / 2f) - sol.wC*3.5f - spcXPiles * 4f + (p - initPile) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC / 2f - spcYPiles * 0.5f) :
                    prov.set((sol.oX + sol.wS / 2f) + sol.wC*0.5f + spcXPiles + (p - initPile-4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC / 2f - spcYPiles * 0.5f);
        } else
        if(sol.numLayout == 4) {
            // Layout 4 shifts the row left: pile 0 starts at centre − 4.5wC − 6 gaps and pile 7
            // ends at centre + 2.5wC + 2 gaps. This leaves the right side for the cell and
            // foundation columns.
            return p < initPile + 4 ? prov.set((sol.oX + sol.wS / 2f) - sol.wC*4.5f - spcXPiles * 6f + (p - initPile) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC / 2f - spcYPiles * 0.5f) :
                    prov.set((sol.oX + sol.wS / 2f) - sol.wC*0.5f - spcXPiles + (p - initPile - 4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC / 2f - spcYPiles * 0.5f);
        } else
        if(sol.numLayout == 5) {
            // Layout 5 mirrors layout 4: piles span centre − 2.5wC − 2 gaps to centre + 4.5wC + 6
            // gaps, with the columns on the left.
            return p < initPile + 4 ? prov.set((sol.oX + sol.wS / 2f) - sol.wC*2.5f - spcXPiles * 2f + (p - initPile) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC / 2f - spcYPiles * 0.5f) :
                    prov.set((sol.oX + sol.wS / 2f) + sol.wC*1.5f + spcXPiles * 3f + (p - initPile - 4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC / 2f - spcYPiles * 0.5f);
        } else
        if(sol.numLayout == 6){
            // Layout 6 places the piles in the third row. Each row is (coefAR2 + 1)·hC + one gap
            // below the previous one: foundations, then cells, then piles.
            return p < initPile + 4 ? prov.set((sol.oX + sol.wS / 2f) - (sol.wC) * 3.5f - spcXPiles * 4f + (p - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (coefAR2*3f+2.5f) * sol.hC - spcYPiles * 2.5f):
                    prov.set((sol.oX + sol.wS / 2f) + sol.wC*0.5f + spcXPiles + (p - initPile-4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - (coefAR2*3f+2.5f) * sol.hC - spcYPiles * 2.5f);
        } else if(sol.numLayout == 7 || sol.numLayout == 8){
            // Layouts 7–10 put piles 0–3 in a top row and piles 4–7 in a row at mid-screen, both
            // starting at the same x. Layouts 7 and 8 centre the four columns, from centre − 1.5wC
            // − 1.5 gaps to centre + 1.5wC + 1.5 gaps.
            return p < initPile + 4 ? prov.set((sol.oX + sol.wS / 2f) - sol.wC*1.5f - spcXPiles*1.5f + (p - initPile) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC / 2f - spcYPiles * 0.5f) :
                    prov.set((sol.oX + sol.wS / 2f) - sol.wC*1.5f - spcXPiles*1.5f + (p - initPile-4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS*0.5f - sol.hC / 2f - spcYPiles * 0.5f);
        } else
        if(sol.numLayout == 9){
            // Layout 9 shifts the grid left by one card and two gaps, so the cell and foundation
            // columns both fit on the right.
            return p < initPile + 4 ? prov.set((sol.oX + sol.wS / 2f) - sol.wC*2.5f - spcXPiles*3.5f + (p - initPile) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC / 2f - spcYPiles * 0.5f) :
                    prov.set((sol.oX + sol.wS / 2f) - sol.wC*2.5f - spcXPiles*3.5f + (p - initPile-4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS*0.5f - sol.hC / 2f - spcYPiles * 0.5f);
        } else{
            // The last branch (layout 10 or any other value) mirrors layout 9: the grid starts at
            // centre − 0.5wC + 0.5 gap, with the cell and foundation columns to its left.
            return p < initPile + 4 ? prov.set((sol.oX + sol.wS / 2f) - sol.wC*0.5f + spcXPiles*0.5f + (p - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC / 2f - spcYPiles * 0.5f) :
                    prov.set((sol.oX + sol.wS / 2f) - sol.wC*0.5f + spcXPiles*0.5f + (p - initPile-4) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS*0.5f - sol.hC / 2f - spcYPiles * 0.5f);
        }
    }

    //--------------------------------------------------------------------------------------
    // foundations
    //--------------------------------------------------------------------------------------
    protected Vector2 calculateFoundationCoords(final int f) {
        // Layouts 0 and 1 share the top row with the cells. Layout 0 puts the foundations in the
        // right half and the cells in the left, and layout 1 swaps them.
        if(sol.numLayout == 0){
            return prov.set((sol.oX+sol.wS/2f)+(sol.wC)*0.5f + spcXPiles + (f - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY+sol.hS-(coefAR1+0.5f)*sol.hC-spcYPiles/2f);
        } else
        if(sol.numLayout == 1){
            return prov.set((sol.oX+sol.wS/2f)-(sol.wC)*3.5f-spcXPiles*4f + (f - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY+sol.hS-(coefAR1+0.5f)*sol.hC-spcYPiles/2f);
        } else
        if(sol.numLayout == 2 || sol.numLayout == 4){
            // Side-column layouts stack the four foundations downward, one card plus one gap
            // apart. The top slot takes the higher of two values: hS/2 + 1.5(hC + gap), which
            // centres the four slots on mid-screen, and hS − hC − gap/2. Example with hS = 1000,
            // hC = 100 and gap = 10: max(665, 895) = 895, giving slots at 895, 785, 675 and 565.
            return prov.set((sol.oX + sol.wS / 2f)+sol.wC*4.5f+spcXPiles*6f,
                    sol.oY+Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (f - initFoundation) * (sol.hC + spcYPiles));
        } else
        if(sol.numLayout == 3 || sol.numLayout == 5){
            // Layouts 3 and 5 mirror layouts 2 and 4, putting the foundation column on the left.
            return prov.set((sol.oX + sol.wS / 2f)-sol.wC*4.5f-spcXPiles*6f,
                    sol.oY+Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (f - initFoundation) * (sol.hC + spcYPiles));
        } else
        if(sol.numLayout == 6){
            // Layout 6 uses a top row stepping 1.05 card widths plus a gap. Starting at centre −
            // 1.575wC − 1.5 gaps places slot 3 at centre + 1.575wC + 1.5 gaps, so the row is
            // symmetric.
            return prov.set((sol.oX+sol.wS/2f)-(sol.wC)*1.575f - spcXPiles*1.5f + (f - initFoundation) * (1.05f*sol.wC + spcXPiles),
                    sol.oY+sol.hS-(coefAR2+0.5f)*sol.hC-spcYPiles/2f);
        } else
        if(sol.numLayout == 7 || sol.numLayout == 9){
            // Layouts 7 and 9 put the foundation column right of the grid, at centre + 2.5wC + 3.5
            // gaps.
            return prov.set((sol.oX+sol.wS/2f)+(sol.wC)*2.5f+spcXPiles*3.5f,
                    sol.oY+ Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (f - initFoundation) * (sol.hC + spcYPiles));
        } else {
            // Layouts 8 and 10 use the mirrored column on the left.
            return prov.set((sol.oX+sol.wS/2f)-(sol.wC)*2.5f-spcXPiles*3.5f,
                    sol.oY+ Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (f - initFoundation) * (sol.hC + spcYPiles));
        }
    }

    //--------------------------------------------------------------------------------------
    // cells
    //--------------------------------------------------------------------------------------
    protected Vector2 calculateCellCoords(final int c) {
        // Cells follow the foundation scheme layout by layout, using the same column stacking and
        // the same top-slot rule. In each of layouts 0–10 they take the opposite half, a different
        // column or a different row.
        if (sol.numLayout == 0) {
            return prov.set((sol.oX + sol.wS / 2f) - (sol.wC) * 3.5f - spcXPiles * 4f + (c - initCell) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (coefAR1+0.5f) * sol.hC - spcYPiles * 0.5f);
        } else if(sol.numLayout == 1){
            return prov.set((sol.oX + sol.wS / 2f) + sol.wC*0.5f + spcXPiles + (c - initCell) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (coefAR1+0.5f) * sol.hC - spcYPiles * 0.5f);
        } else if(sol.numLayout == 2){
            return prov.set((sol.oX + sol.wS / 2f)-sol.wC*4.5f-spcXPiles*6f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (c - initCell) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 3){
            return prov.set((sol.oX + sol.wS / 2f)+sol.wC*4.5f+spcXPiles*6f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (c - initCell) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 4){
            // In layout 4 the cell column sits between the piles and the foundation column, one
            // card and two gaps inside it; layout 5 mirrors this on the left.
            return prov.set((sol.oX + sol.wS / 2f) + sol.wC*3.5f + spcXPiles*4f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (c - initCell) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 5){
            return prov.set((sol.oX + sol.wS / 2f) - sol.wC*3.5f - spcXPiles*4f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (c - initCell) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 6){
            // Layout 6 repeats the foundation row's 1.05-width step in a second row, (coefAR2 +
            // 1)·hC + one gap lower.
            return prov.set((sol.oX + sol.wS / 2f) - sol.wC*1.575f - spcXPiles*1.5f + (c - initCell) * (1.05f*sol.wC + spcXPiles),
                    sol.oY + sol.hS - (coefAR2*2+1.5f) * sol.hC - spcYPiles * 1.5f);
        } else if(sol.numLayout == 7){
            return prov.set((sol.oX + sol.wS / 2f) - sol.wC*2.5f - spcXPiles*3.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (c - initCell) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 8){
            return prov.set((sol.oX + sol.wS / 2f) + sol.wC*2.5f + spcXPiles*3.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (c - initCell) * (sol.hC + spcYPiles));
        } else if(sol.numLayout == 9){
            // In layout 9 the cells sit just right of the grid, inside the foundation column.
            return prov.set((sol.oX + sol.wS / 2f) + sol.wC*1.5f + spcXPiles*1.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (c - initCell) * (sol.hC + spcYPiles));
        } else {
            return prov.set((sol.oX + sol.wS / 2f) - sol.wC*1.5f - spcXPiles*1.5f,
                    sol.oY + Math.max(sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f) - (c - initCell) * (sol.hC + spcYPiles));
        }
    }

    @Override
    public void setInstructions() {
        // Fills the three instruction arrays from keys passed to gI. The layout texts pass 4,
        // which matches nFoundations and nCells set in initGameVariables.
        instr_obj = new String[]{
                gI("obj_mv_01")};
        instr_lyt = new String[]{
                gI("lyt_fndtn_01", 4),
                gI("lyt_cll_01", 4),
                gI("lyt_pl_16")};
        // Rules come in three groups: foundations, cells and piles. The pile group holds two runs,
        // each opened by a prnthss key, and rls_pl_ply_08 appears in both runs.
        instr_rls = new String[][]{
                {gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_01"),
                        gI("rls_fndtn_mv_01"),
                        gI("rls_fndtn_mv_02")},
                {gI("rls_cll_title2"),
                        gI("rls_cll_dscrptn_01"),
                        gI("rls_cll_ply_02"),
                        gI("rls_cll_empty_01")},
                {gI("rls_pl_title2"),
                        gI("prnthss_02"),
                        gI("rls_pl_bld_04"),
                        gI("rls_pl_ply_08"),
                        gI("rls_pl_sqnc_06"),
                        gI("rls_pl_empty_17"),
                        gI("rls_pl_misc_04"),
                        gI("prnthss_03"),
                        gI("rls_pl_bld_01"),
                        gI("rls_pl_ply_08"),
                        gI("rls_pl_sqnc_01"),
                        gI("rls_pl_empty_10"),
                        gI("rls_pl_misc_05")
                }
        };
    }
}
