package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Black Hole deals the ace of spades alone to the single foundation and the other 51 cards face up
 * in 17 piles of 3. Pile order is piles 0 to 16 and foundation 17. The top card of a pile goes to
 * the foundation with one tap when it is one rank above or below the foundation's top card, the
 * ace and the king counting as neighbours (rulesWithOneTap 4).
 */
public class Game_BlackHole extends GameClass {

    public Game_BlackHole(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        // Layouts 0 and 1 put the piles in two rows of nine places, layouts 2 and 3 in four rows
        // of five places. One place of each holds the foundation.
        layoutsLandscape.add(0, 1);
        layoutsPortrait.add(2, 3);
        gameplayWithOneTap = true;
        rulesWithOneTap = 4;
        gameplayWithTwoTap = false;
        nDecks = 1;
        initPile = 0;
        nPiles = 17;
        // Only the top card can be caught, and nothing can be placed on the piles.
        rulesCatchInPiles = 1;
        needAdjustPiles = false;
        // These indices only hold because initTableau adds the piles, then the foundation.
        initFoundation = 17;
        nFoundations = 1;
        // Rule 40 asks checkRulesWithOneTap, so hints and dropped cards follow the same rule as
        // a tap.
        rulesInFoundations.add(40);
        returnFoundation = false;
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        // Won when the foundation holds all 52 cards.
        finalGameRules = 7;
    }

    @Override
    public void getScaleCards() {
        float  spaceXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        float  spaceYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        float  mountSizeY = coefMountPileCardsY * sol.hCSrc;
        int  nColumns = sol.numLayout < 2 ? 9 : 5;
        int  nRows = sol.numLayout < 2 ? 2 : 4;

        // A pile of 3 cards shows 2 overlaps in each row.
        float scaleX = sol.wS / (sol.wCSrc * nColumns + spaceXPiles * nColumns);
        float scaleY = sol.hS / (sol.hCSrc * nRows + mountSizeY * 2 * nRows + spaceYPiles * nRows);
        setScaleCards(Math.min(scaleX, scaleY));
    }

    @Override
    public void initTableau() {
        int nColumns = sol.numLayout < 2 ? 9 : 5;
        int nRows = sol.numLayout < 2 ? 2 : 4;

        // Read by rulesWithOneTap 4 as the pile that takes the tapped cards.
        sol.paramIntPile1 = initFoundation;
        spcXPiles = Math.min((sol.wS - sol.wC * nColumns) / nColumns, (coefSpc * 0.05f + 0.1f) * sol.wC);
        spcYPiles = Math.min((sol.hS - sol.hC * nRows - coefMountPileCardsY * 2 * nRows * sol.hC) / nRows, (coefSpc * 0.035f + 0.07f) * sol.hC);
        mountPileCardsY = Math.min((sol.hS - sol.hC * nRows - spcYPiles * nRows) / (2 * nRows), Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

        if (!sol.solInitialized) {
            // The ace of spades (orderInDeck 14) goes to the bottom of the deck, so it is the card
            // left for the foundation once the piles have taken the other 51.
            for (int j = 0; j < sol.deck.size; j++) if (sol.deck.get(j).orderInDeck == 14) {sol.deck.swap(0, j); break;}
        }

        // Three face-up cards in each pile
        for (int nP = initPile; nP < initPile + nPiles; nP++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int i = 0; i < 3; i++) {
                    sol.dealCardFromDeck(sol.piles.get(nP), true);
                }
            }
            sol.piles.get(nP).configure(calculatePileCoords(nP), nP);
        }

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeFoundations.pop());
            sol.dealCardFromDeck(sol.piles.get(initFoundation), true);
        }
        sol.piles.get(initFoundation).configure(calculateFoundationCoords(), initFoundation);
        sol.piles.get(initFoundation).nCardsForDarkenPile = 52;

        // Prepare the game table graphic
        sol.setPosAllCards();
    }

    // Calculate and assign piles table coordinates
    protected Vector2 calculatePileCoords(int nPile) {
        int n = nPile - initPile;
        if (sol.numLayout == 0) {
            // Nine piles on top; below, four piles on each side of the foundation
            return calculatePlaceCoords(n < 9 ? n : (n < 13 ? n - 9 : n - 8), n < 9 ? 0 : 1);
        } else if (sol.numLayout == 1) {
            return calculatePlaceCoords(n < 4 ? n : (n < 8 ? n + 1 : n - 8), n < 8 ? 0 : 1);
        } else if (sol.numLayout == 2) {
            // Rows of 5, 2 + foundation + 2, 5 and 3 centred
            if (n < 5) return calculatePlaceCoords(n, 0);
            else if (n < 9) return calculatePlaceCoords(n < 7 ? n - 5 : n - 4, 1);
            else if (n < 14) return calculatePlaceCoords(n - 9, 2);
            else return calculatePlaceCoords(n - 13, 3);
        } else { // 3
            // Rows of 3 centred, 5, 2 + foundation + 2 and 5
            if (n < 3) return calculatePlaceCoords(n + 1, 0);
            else if (n < 8) return calculatePlaceCoords(n - 3, 1);
            else if (n < 12) return calculatePlaceCoords(n < 10 ? n - 8 : n - 7, 2);
            else return calculatePlaceCoords(n - 12, 3);
        }
    }

    // Calculate and assign coordinates to the foundation, centred in the place of a pile
    protected Vector2 calculateFoundationCoords() {
        if (sol.numLayout == 0) return calculatePlaceCoords(4, 1).sub(0, mountPileCardsY);
        else if (sol.numLayout == 1) return calculatePlaceCoords(4, 0).sub(0, mountPileCardsY);
        else if (sol.numLayout == 2) return calculatePlaceCoords(2, 1).sub(0, mountPileCardsY);
        else return calculatePlaceCoords(2, 2).sub(0, mountPileCardsY);
    }

    // Top card centre of the place in column col and row row (row 0 on top); the grid is centred
    protected Vector2 calculatePlaceCoords(int col, int row) {
        int nColumns = sol.numLayout < 2 ? 9 : 5;
        int nRows = sol.numLayout < 2 ? 2 : 4;
        float rowHeight = sol.hC + 2 * mountPileCardsY + spcYPiles;

        return prov.set(sol.oX + sol.wS * .5f + (col - (nColumns - 1) * .5f) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * .5f + (nRows * rowHeight - spcYPiles) * .5f - sol.hC * .5f - row * rowHeight);
    }

    @Override
    public void setInstructions() {
        // Objective
        instr_obj = new String[]{
                gI("obj_mv_02")
        };

        // Layout
        instr_lyt = new String[]{
                gI("lyt_fndtn_15"),
                gI("lyt_pl_02", 17, 3)
        };

        // Playing rules
        instr_rls = new String[][]{
                // 1. Foundation
                new String[]{gI("rls_fndtn_title1"),
                        gI("rls_fndtn_bld_09"),
                        gI("rls_fndtn_rnk_02"),
                        gI("rls_fndtn_mv_03")
                },

                // 2. Piles
                new String[]{gI("rls_pl_title2"),
                        gI("rls_pl_ply_01"),
                        gI("rls_pl_bld_17"),
                        gI("rls_pl_empty_27")
                }
        };
    }
}
