/*
 * Sets up a two-deck solitaire with 20 tableau piles, eight foundations and one stock, each drawn
 * in one of twelve layouts: eight landscape, four portrait. initGameVariables fixes the counts and
 * index ranges, and getScaleCards sizes cards so the chosen layout's grid fits the screen.
 * initTableau appends piles to sol.piles in index order (tableau 0–19, foundations 20–27, stock
 * 28). It deals cards and assigns rules only on first setup, but recomputes every position on each
 * call. The coordinate helpers all return the shared prov vector, so initTableau passes each
 * result straight into configure.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Twenty extends GameClass {

    public Game_Twenty(SolitaireClass sc){
        super(sc);
    }

    /**
     * Rule list shared by reference by the last four foundations (24–27); the first four share the
     * inherited rulesInFoundations. It is filled only on first setup in initTableau.
     */
    IntArray rulesInFoundations_2 = new IntArray(4);
    // Pile grid size for each layout
    int[] columnsPerLayout = {5, 5, 10, 10, 10, 10, 10, 10, 5, 5, 5, 5};
    /**
     * Each column count times its row count is 20, equal to nPiles, so the nested loop in
     * initTableau covers exactly the 20 tableau piles for any layout.
     */
    int[] rowsPerLayout = {4, 4, 2, 2, 2, 2, 2, 2, 4, 4, 4, 4};

    @Override
    void initGameVariables() {
        // Layouts 0–7 are landscape and 8–11 portrait; sol.numLayout indexes the two grid arrays
        // and selects the branch in the scale and coordinate methods.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9, 10, 11);

        nDecks = 2;
        // Tableau piles occupy sol.piles indices 0–19, which holds only because initTableau
        // appends them before anything else.
        initPile = 0; rulesBeginInPiles.add(0, 13); beginPiles = 0; nPiles = 20; rulesCatchInPiles = 1;
        needAdjustPiles = false;
        // Foundations follow the tableau at 20–27, so the stock comes next at 28 = 20 + 8.
        initFoundation = 20; nFoundations = 8;
        initDeckPile = 28; nDeckPiles = 1; playCardsMethod = 2; playCardsParameter = 0; nPlayCards = 20; nVisiblePlayCards = 20; nVisibleRestCards = 0; maxReDeals = 0;

        coefSpcXPiles = 0.05F; coefSpcYPiles = 0.035F;

        doubleTapRules = 1; needAutoPlayRules.add(4); finalGameRules = 1;
        reorderHintsMethods.add(1);
    }

    @Override
    public void getScaleCards() {
        // Spacing is taken from the unscaled source card size because the scale is what is being
        // solved for here.
        float spcXDec = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYDec = coefSpc * coefSpcYPiles * sol.hCSrc;

        float scaleX = 0f, scaleY = 0f;

        // Each branch divides screen size by the layout's width or height in cards plus gaps: 8
        // columns and 4 rows for layouts 0–1, 10 by 3 for 2–7, 5 by 6 for portrait. Example for
        // layout 0 with coefSpc 1, wS 1600, wCSrc 100: gap 5, scaleX = 1600 / (800 + 70) ≈ 1.84;
        // with hS 900, hCSrc 150: gap 5.25, scaleY = 900 / (600 + 21) ≈ 1.45.
        if(sol.numLayout == 0 || sol.numLayout == 1){ scaleX = sol.wS / (8f * sol.wCSrc + spcXDec * 14f); scaleY = sol.hS / (4f * sol.hCSrc + spcYDec * 4f); }
        else if(sol.numLayout >= 2 && sol.numLayout <= 7){ scaleX = sol.wS / (10f * sol.wCSrc + spcXDec * 10f); scaleY = sol.hS / (3f * sol.hCSrc + spcYDec * 6f); }
        else { scaleX = sol.wS / (5f * sol.wCSrc + spcXDec * 7f); scaleY = sol.hS / (6f * sol.hCSrc + spcYDec * 9f); }

        // Taking the smaller scale makes the grid fit both ways; in the example 1.45 wins and
        // leaves spare width.
        setScaleCards(Math.min(scaleX, scaleY));
    }

    @Override
    public void initTableau() {
        // Auto-play is limited to the tableau range, 0 to 19.
        sol.paramIntNeedAutoPlay1 = initPile;
        sol.paramIntNeedAutoPlay2 = initPile + nPiles - 1;

        // Unlike getScaleCards, spacing here uses the scaled card size, so positions track the
        // current scale.
        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

        if(!sol.solInitialized) {
            // The size is read once; each pass removes and re-adds one card, so the size is
            // unchanged anyway.
            int cardsInPile = sol.deck.size;
            for(int i = 0; i < 2; i++) {
                for (int j = 0; j < 4; j++) {
                    for (int k = 0; k < cardsInPile; k++) {
                        // Pass i = 0 looks for orderInDeck 1, 14, 27, 40 and pass i = 1 for 13,
                        // 26, 39, 52. The first match of each is moved to the end of the deck, so
                        // those eight cards end up last in that order.
                        if (sol.deck.get(k).orderInDeck == j * 13 + i * 12 + 1) {
                            sol.deck.add(sol.deck.removeIndex(k));
                            break;
                        }
                    }
                }
            }

            // With 104 cards, each pop takes the last moved card and inserts it at the next slot
            // from 76 = 104 − 28, where 28 is the cards dealt to tableau and foundations. Indices
            // 76–83 end up holding 52, 39, 26, 13, 40, 27, 14, 1.
            for(int i = 0; i < 8; i++) sol.deck.insert(i + 76, sol.deck.pop());
        }

        // index counts row by row, so in a 5 by 4 grid row 1 starts at pile 5.
        int index = -1;
        for (int j = 0; j < rowsPerLayout[sol.numLayout]; j++) {
            for (int i = 0; i < columnsPerLayout[sol.numLayout]; i++) {
                index++;

                // Only the first setup takes a pile from the free pool and deals it one card.
                // Later calls reuse the existing piles and only reposition them.
                if(!sol.solInitialized) {
                    sol.piles.add(sol.freePiles.pop());
                    sol.dealCardFromDeck(sol.piles.get(index), true);
                }
                // configure consumes the shared prov vector at once, before the next coordinate
                // call overwrites it.
                sol.piles.get(index).configure(calculatePileCoords(i, j), index);
                sol.piles.get(index).configureMark(sol.piles.get(index).begin);
            }
        }

        // Both lists are cleared before refilling so a fresh setup does not append to rules left
        // from an earlier game.
        if(!sol.solInitialized) {
            rulesInFoundations.clear();
            rulesInFoundations.add(1, 21, 41);
            rulesInFoundations_2.clear();
            rulesInFoundations_2.add(2, 21, 41);
        }
        // Foundations are appended right after the 20 tableau piles, so i equals their position in
        // sol.piles.
        for(int i = initFoundation; i < initFoundation + nFoundations; i++){
            if(!sol.solInitialized){
                sol.piles.add(sol.freeFoundations.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            if(!sol.solInitialized){
                // The first four foundations start from 1 and use rulesInFoundations; the last
                // four start from 13 and use rulesInFoundations_2.
                sol.piles.get(i).begin = i < initFoundation + 4 ? 1 : 13;
                sol.piles.get(i).rules = i < initFoundation + 4 ? rulesInFoundations : rulesInFoundations_2;
            }
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        if(!sol.solInitialized){
            sol.piles.add(sol.freeDecks.pop());
            int deckSize = sol.deck.size;
            // deckSize fixes the loop count before dealing, so every card still in sol.deck goes
            // to the stock whatever dealing does to the deck's size.
            for(int i = 0; i < deckSize; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // Card positions are set only after every pile has its final coordinates.
        sol.setPosAllCards();
    }

    protected Vector2 calculatePileCoords(int i, int j){
        // x starts left of screen centre and steps one card plus one gap per column; y steps down
        // one card plus gap per row. In layout 0 the five columns sit at −1.5 to +2.5 card widths,
        // leaving the left for foundations and the right for the stock.
        if(sol.numLayout == 0) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + i * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - j * (sol.hC + spcYPiles));
        else if(sol.numLayout == 1) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + i * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - j * (sol.hC + spcYPiles));
        else if(sol.numLayout == 2 || sol.numLayout == 3 || sol.numLayout == 6) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + i * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f - spcYPiles * 1.5f - j * (sol.hC + spcYPiles));
        else if(sol.numLayout == 4 || sol.numLayout == 5 || sol.numLayout == 7) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + i * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f - j * (sol.hC + spcYPiles));
        else if(sol.numLayout == 8 || sol.numLayout == 9) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2f + i * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f - spcYPiles - j * (sol.hC + spcYPiles));
        else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2f + i * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 4f - j * (sol.hC + spcYPiles));
    }

    /**
     * Layouts 0 and 1 stack each group of four foundations in a column. Layouts 2–7 put all eight
     * in one row above or below the tableau, and portrait layouts use two rows of four. i −
     * initFoundation (or minus 4 more) gives the slot within a group.
     */
    protected Vector2 calculateFoundationCoords(int i){
        if(sol.numLayout == 0) {
            // Layout 0 places foundations 20–23 at −3.5 and 24–27 at −2.5 card widths; layout 1
            // mirrors this on the right at +2.5 and +3.5.
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 6.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation) * (sol.hC + spcYPiles));
            else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - 4 - initFoundation) * (sol.hC + spcYPiles));
        }
        else if(sol.numLayout == 1) {
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation) * (sol.hC + spcYPiles));
            else return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 6.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - 4 - initFoundation) * (sol.hC + spcYPiles));
        }
        else if(sol.numLayout == 2) {
            // The second group starts at −0.25 card widths with no gap term, so it sits just right
            // of the first group's four slots.
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f);
            else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.25f + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f);
        }
        else if(sol.numLayout == 3) {
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 3f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f);
            else return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f);
        }
        else if(sol.numLayout == 4) {
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 2.5f);
            else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.25f + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 2.5f);
        }
        else if(sol.numLayout == 5) {
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 3f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 2.5f);
            else return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 2.5f);
        }
        else if(sol.numLayout == 6) {
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f);
            else return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f);
        }
        else if(sol.numLayout == 7) {
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 2.5f);
            else return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 2.5f);
        }
        else if(sol.numLayout == 8) {
            // Layouts 8 and 9 put foundation rows at the top, above the tableau; 10 and 11 put
            // them at the bottom.
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 4f);
            else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 3f);
        }
        else if(sol.numLayout == 9) {
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 4f);
            else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 3f);
        }
        else if(sol.numLayout == 10) {
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 3f);
            else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 2.5f - spcYPiles * 4f);
        }
        else {
            if(i < initFoundation + 4) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 3f);
            else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC + (i - 4 - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 2.5f - spcYPiles * 4f);
        }
    }

    protected Vector2 calculateDeckCoords(){
        // The stock sits on the side opposite the foundation columns in layouts 0 and 1. In 2–7 it
        // is at an end or the centre of the foundation row, and in portrait at a top or bottom
        // corner.
        if(sol.numLayout == 0) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 6.5f, sol.oY + sol.hS * 0.5f);
        else if(sol.numLayout == 1) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 6.5f, sol.oY + sol.hS * 0.5f);
        else if(sol.numLayout == 2) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f);
        else if(sol.numLayout == 3) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f);
        else if(sol.numLayout == 4) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 2.5f);
        else if(sol.numLayout == 5) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 2.5f);
        else if(sol.numLayout == 6) return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.5f);
        else if(sol.numLayout == 7) return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 2.5f);
        else if(sol.numLayout == 8) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 3f, sol.oY + sol.hS * 0.5f + sol.hC * 2f + spcYPiles * 3.5f);
        else if(sol.numLayout == 9) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f, sol.oY + sol.hS * 0.5f + sol.hC * 2f + spcYPiles * 3.5f);
        else if(sol.numLayout == 10) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 3f, sol.oY + sol.hS * 0.5f - sol.hC * 2f - spcYPiles * 3.5f);
        else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f, sol.oY + sol.hS * 0.5f - sol.hC * 2f - spcYPiles * 3.5f);
    }

    @Override
    public void setInstructions(){
        // Instruction texts are looked up by key; the 20 passed with the pile key matches nPiles.
        instr_obj = new String[]{gI("obj_mv_01")};
        instr_lyt = new String[]{gI("lyt_dbl_dck"), gI("lyt_fndtn_07"), gI("lyt_pl_01", 20), gI("lyt_stck_01")};
        instr_rls = new String[][]{{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_11"), gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"), gI("rls_pl_ply_01"), gI("rls_pl_mv_02"), gI("rls_pl_empty_26"), gI("rls_pl_empty_31")},
                {gI("rls_stck_title1"), gI("rls_stck_tap_03"), gI("rls_stck_rdl_01")}};
    }
}
