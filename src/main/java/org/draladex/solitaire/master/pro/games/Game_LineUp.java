/*
 * Sets up a one-deck game on a grid of 6 columns and 4 rows holding 24 piles. initGameVariables
 * fixes the counts and rule codes, and getScaleCards sizes the cards so the grid fits the screen.
 * initTableau deals cards on the first setup only, then places every pile through
 * calculatePileCoords. Only cards numbered below 6 are dealt into piles, while every other card is
 * set aside in remainingCards.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_LineUp extends GameClass{
    public Game_LineUp(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables(){
        layoutsLandscape.add(0);

        layoutsPortrait.add(0);

        nDecks = 1;

        initPile = 0;
        // The 24 piles fill the 6-by-4 grid built by the loops in initTableau, so the count and
        // those loop bounds must change together.
        nPiles = 24;
        rulesBeginInPiles.add(4);

        rulesCatchInPiles = 1;

        needAdjustPiles = false;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles =0.035f;

        finalGameRules = 8;

        noReduceHintsInPiles = true;

        typeOfScore = 7;
    }

    @Override
    public void getScaleCards(){
        float spcX0 = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY0 = coefSpc * coefSpcYPiles * sol.hCSrc;
        float scX = sol.wS / (sol.wCSrc * 6 + spcX0 * 6);
        float scY = sol.hS / (sol.hCSrc * 4 + spcY0 * 4);
        // Dividing by six widths and by four heights gives one scale for each axis, and the
        // smaller one keeps the whole grid on screen.
        float sc = Math.min(scX, scY);
        setScaleCards(sc);
    }

    @Override
    public void initTableau(){
        sol.paramIntPile1 = 6;
        sol.paramIntPile2 = 1;
        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        boolean cardDealed;
        // The index starts at -1 and is raised before use, so cells are numbered row by row: row
        // 2, column 3 becomes pile 15.
        int idxP = -1;
        for(int i = 0; i < 4; i++){
            for(int j = 0; j < 6; j++){
                idxP++;
                if(!sol.solInitialized){
                    sol.piles.add(sol.freePiles.pop());
                    // each pile takes one card below 6; the last pile takes all that remain
                    for(int k = sol.deck.size - 1; k >= 0; k--){
                        // Each pass pops or deals the top card, so k only caps the passes at the
                        // deck size.
                        cardDealed = false;
                        // A six counts as dealt but goes to remainingCards, so its cell stays
                        // empty; higher cards are set aside and the search goes on.
                        if(sol.deck.peek().number <= 6){
                            if(sol.deck.peek().number < 6) sol.dealCardFromDeck(sol.piles.get(idxP), true);
                            else sol.remainingCards.add(sol.deck.pop());
                            cardDealed = true;
                        }else sol.remainingCards.add(sol.deck.pop());
                        // Every cell breaks after one card except row 3, column 5.
                        if(cardDealed && (j < 5 || i < 3)) break;
                    }
                }

                sol.piles.get(idxP).configure(calculatePileCoords(j, i), idxP);
                sol.piles.get(idxP).configureMark(0);
            }
        }
        sol.setPosAllCards();

        // The card total is fixed at 20, not counted from the piles.
        sol.totalCards = 20;
    }

    /**
     * Column c sits (c - 2.5) steps of wC + spcXPiles from the screen middle, and row r sits (1.5
     * - r) steps of hC + spcYPiles, so row 0 is highest. The shared prov vector is returned, so
     * each result must be used before the next call.
     */
    protected Vector2 calculatePileCoords(int col, int row){
        return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + col * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - row * (sol.hC + spcYPiles));
    }

    @Override
    public void setInstructions(){
        instr_obj = new String[1];
        instr_obj[0] = gI("obj_arrng_03");

        instr_lyt = new String[2];
        instr_lyt[0] = gI("lyt_dck_24crds");
        instr_lyt[1] = gI("lyt_rwsc_02");

        instr_rls = new String[1][4];
        instr_rls[0][0] = gI("rls_rwsc_title2");
        instr_rls[0][1] = gI("rls_rwsc_fill_01");
        instr_rls[0][2] = gI("rls_rwsc_gap_02");
        instr_rls[0][3] = gI("rls_rwsc_gap_04");
    }
}
