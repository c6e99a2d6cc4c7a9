/*
 * Sets up a one-deck game on a fixed grid of 54 cells, nine columns by six rows, with the same
 * single layout in landscape and portrait. getScaleCards sizes cards so the grid fits. initTableau
 * deals the deck into the grid only while sol.solInitialized is false, sets kings aside, and
 * places every cell through calculatePileCoords.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Maze extends GameClass {

    public Game_Maze(SolitaireClass s) {
        super(s);
    }

    @Override
    void initGameVariables() {
        layoutsLandscape.add(0);
        layoutsPortrait.add(0);

        nDecks = 1;

        initPile = 0;
        nPiles = 54;
        rulesBeginInPiles.add(5);
        rulesCatchInPiles = 1;
        needAdjustPiles = false;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        finalGameRules = 9;
        noReduceHintsInPiles = true;

        typeOfScore = 8;
    }

    @Override
    public void getScaleCards() {
        float h, w, scale;
        float dX = coefSpc * coefSpcXPiles;
        float dY = coefSpc * coefSpcYPiles;

        // Nine card widths and nine gaps across, six card heights and six gaps down; the smaller
        // ratio wins.
        w = sol.wS / (9 * sol.wCSrc + 9 * dX * sol.wCSrc);
        h = sol.hS / (6 * sol.hCSrc + 6 * dY * sol.hCSrc);

        scale = Math.min(w, h);
        setScaleCards(scale);
    }

    @Override
    public void initTableau() {
        int i, j, k;
        sol.paramIntPile1 = 1; sol.paramIntPile2 = 12;
        sol.paramIntPile3 = 9; sol.paramIntPile4 = 6;

        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

        // k runs 0 to 53 as i*9+j, the same index the append gives each cell in sol.piles.
        k = -1;
        for (i = 0; i < 6; i++) {
            for (j = 0; j < 9; j++) {
                k++;
                if (!sol.solInitialized) {
                    sol.piles.add(sol.freePiles.pop());
                    // The last two cells of the first two rows stay empty; kings are set aside
                    if (i > 1 || j < 8) {
                        // The skipped cells are row 0 and row 1 at column 8, leaving 52 draws, one
                        // per card; a drawn king goes to sol.remainingCards, so its cell stays
                        // empty as well.
                        if (sol.deck.peek().number == 13) {
                            sol.remainingCards.add(sol.deck.pop());
                        } else {
                            sol.dealCardFromDeck(sol.piles.get(k), true);
                        }
                    }
                }
                // j is passed as the column and i as the row.
                sol.piles.get(k).configure(calculatePileCoords(j, i), k);
                sol.piles.get(k).configureMark(0);
            }
        }

        sol.setPosAllCards();
        // The 52-card deck minus four kings leaves 48 cards in play.
        sol.totalCards = 48;
    }

    protected Vector2 calculatePileCoords(int x, int y) {
        // Column 0 sits four steps left of the screen middle and row 0 sits 2.5 steps above it, so
        // the grid is centred.
        return prov.set(sol.oX + sol.wS * 0.5f - 4 * sol.wC - 4 * spcXPiles + x * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + 2.5f * sol.hC + 2.5f * spcYPiles - y * (sol.hC + spcYPiles));
    }

    @Override
    public void setInstructions() {
        String [] obj = new String [1];
        obj[0] = gI("obj_arrng_02");

        String [] lyt = new String [1];
        lyt[0] = gI("lyt_tbl_03");

        String [][] rls = new String[1][];
        // The single rules section starts with its title, followed by four rule texts.
        rls[0] = new String[5];
        rls[0][0] = gI("rls_tbl_title1");
        rls[0][1] = gI("rls_tbl_mv_01");
        rls[0][2] = gI("rls_tbl_mv_02");
        rls[0][3] = gI("rls_tbl_rnk_01");
        rls[0][4] = gI("rls_tbl_rnk_02");

        instr_obj = obj;
        instr_lyt = lyt;
        instr_rls = rls;
    }
}
