/*
 * Sets up a one-deck solitaire with seven tableau piles of five cards, one waste pile and one
 * stock pile, and positions them for four landscape and four portrait layouts. initGameVariables
 * fixes the pile counts, pile indices and spacing coefficients. getScaleCards uses those
 * coefficients to pick a card scale that fits the screen. initTableau then derives the actual gaps
 * and fan overlap and deals the cards on the first run only. Every run places each pile through
 * the three coordinate methods, which all share the prov vector and branch on sol.numLayout.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_PuttPutt extends GameClass {

    public Game_PuttPutt(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {
        // Layout numbers 0 to 3 are landscape and 4 to 7 are portrait, and every sol.numLayout < 4
        // test in this class depends on that split.
        layoutsLandscape.add(0, 1, 2, 3);

        layoutsPortrait.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5, 6, 7);

        gameplayWithOneTap = true;
        rulesWithOneTap = 4;

        gameplayWithTwoTap = false;

        nDecks = 1;

        // Piles 0 to 6 are the tableau, 7 is the waste and 8 is the stock, and initTableau must
        // add them to sol.piles in exactly this order so that list positions match these indices.
        initPile = 0;
        nPiles = 7;
        rulesCatchInPiles = 1;
        needAdjustPiles = false;

        initDealPile = 7;
        nDealPiles = 1;
        rulesInDealPiles.add(40);
        nRecycleInDealPiles = 100;
        needAdjustDealPiles = false;

        initDeckPile = 8;
        nDeckPiles = 1;

        playCardsMethod = 1;
        playCardsParameter = 0;
        nPlayCards = 1;
        nVisiblePlayCards = 1;
        nVisibleRestCards = 1;
        maxReDeals = 0;

        // These coefficients set the minimum spacing in getScaleCards, and the same 0.05 and 0.035
        // appear again as hard-coded factors in the spacing caps in initTableau, so a change here
        // should be matched there.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        coefMountPileCardsY = 0.35f;

        finalGameRules = 4;
        typeOfScore = 3;
    }

    @Override
    public void getScaleCards() {
        float spcX, spcY, mountPileCardsY, scl1, scl2;
        // Spacing is measured from the unscaled source card size, so the scale can be solved in
        // one division for each axis.
        spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        spcY = coefSpc * coefSpcYPiles * sol.hCSrc;

        mountPileCardsY = coefMountPileCardsY * sol.hCSrc;
        if(sol.numLayout < 4) {
            // With coefSpc of 1, a source card of 180 by 250 and a 1400 by 800 screen, the width
            // gives 1400 / (1260 + 63) ≈ 1.058 and the height gives 800 / (500 + 350 + 26.25) ≈
            // 0.913.
            scl1 = sol.wS / (7 * sol.wCSrc + spcX * 7);
            // The height budget holds one card row for the tableau and one for the waste and
            // stock, plus four fan steps between five dealt cards and three gaps.
            scl2 = sol.hS / (2 * sol.hCSrc + mountPileCardsY * 4 + spcY * 3);
        } else {
            // Portrait fits four columns with five gaps, and it stacks two tableau rows, so the
            // height budget needs eight fan steps instead of four.
            scl1 = sol.wS / (4 * sol.wCSrc + spcX * 5);
            scl2 = sol.hS / (2 * sol.hCSrc + mountPileCardsY * 8 + spcY * 3);
        }
        // Taking the smaller scale makes the layout fit on both axes.
        setScaleCards(Math.min(scl1, scl2));
    }

    @Override
    public void initTableau() {
        int i, j;
        sol.paramIntPile1 = initDealPile;
        if(sol.numLayout < 4) {
            // Each gap is the smaller of an even share of the free width and a cap; for example a
            // 1400 screen with 170-wide cards gives min(30, 25.5) = 25.5 when coefSpc is 1.
            spcXPiles = Math.min((sol.wS - 7 * sol.wC) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - 2 * sol.hC - coefMountPileCardsY * 4 * sol.hC) / (3), (0.07f + coefSpc * 0.035f) * sol.hC);
            // The fan step takes the height left after two card rows and three gaps, split over
            // four steps, and is capped by the deck option's maximum so that large screens do not
            // spread piles too far apart.
            this.mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 3 * spcYPiles) / 4 , Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 4 * sol.wC) / 5, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - 2 * sol.hC - coefMountPileCardsY * 8 * sol.hC) / (3), (0.07f + coefSpc * 0.035f) * sol.hC);
            this.mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 3 * spcYPiles) / 8 , Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        for(i = initPile; i < initPile + nPiles; i++) {
            // Cards are dealt only on the first setup, and later calls such as a layout change
            // only move the existing piles.
            if(!sol.solInitialized) {
                // Each popped pile is appended, so its index in sol.piles equals i only because
                // the list starts empty and the tableau is added first.
                sol.piles.add(sol.freePiles.pop());
                for(j = 0; j < 5; j++) {
                    // Five cards go to each pile, which uses 35 cards from the deck; tableau cards
                    // pass true here, and the stock pass below uses false.
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }
            // The coordinate methods return the shared prov vector, and it is handed straight to
            // configure before the next call reuses it.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
        }

        if(!sol.solInitialized) {
            sol.piles.add(sol.freeDeals.pop());
        }
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        if(!sol.solInitialized) {
            // The stock takes every card still left after the tableau deal.
            sol.piles.add(sol.freeDecks.pop());
            // the deck shrinks while dealing, so take its size first
            int size = sol.deck.size;
            for(j = 0; j < size; j++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // Called after every pile has its coordinates, so each card moves to its pile's current
        // position.
        sol.setPosAllCards();
    }

    /**
     * Returns the slot for tableau pile num: landscape puts all seven piles in one row, and
     * portrait splits them four and three, or three and four, over two rows.
     */
    protected Vector2 calculatePileCoords(int num) {
        if(sol.numLayout == 0 || sol.numLayout == 1) {
            // Column k is offset by k card widths plus gaps from a start three columns left of
            // centre, so pile 3, the middle one, has x exactly at sol.oX + sol.wS / 2.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (num - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 2 + spcYPiles);
        }
        if(sol.numLayout == 2 || sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3  + (num - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f + mountPileCardsY * 2 - spcYPiles);
        }
        if(sol.numLayout == 4) {
            if(num < 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2 + (num - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f +  sol.hC * 0.5f + mountPileCardsY * 4 + spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2 + (num - initPile - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles);
            }
        } else if(sol.numLayout == 5) {
            // Layout 5 shifts both rows one column over compared with layout 4, so the waste and
            // stock can take the opposite side column.
            if(num < 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles + (num - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 4 + spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f + (num - initPile - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles);
            }
        } else if(sol.numLayout == 6) {
            if(num < 3) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2 + (num - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f +  sol.hC * 0.5f + mountPileCardsY * 4 + spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2 + (num - initPile - 3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles);
            }
        } else {
            if(num < 3) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f + (num - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f +  sol.hC * 0.5f + mountPileCardsY * 4 + spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles + (num - initPile - 3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles);
            }
        }
    }

    /**
     * Landscape layouts place the waste beside the stock in one row, with layouts 1 and 3 swapping
     * their sides; portrait layouts put the waste at the end of a tableau row.
     */
    protected Vector2 calculateDealCoords() {
        if(sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - mountPileCardsY * 2 - spcYPiles);
        } else if(sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - mountPileCardsY * 2 - spcYPiles);
        } else if(sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 2 + spcYPiles);
        } else if(sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f +  mountPileCardsY * 2 + spcYPiles);
        } else if(sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 2,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles);
        } else if(sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles);
        } else if(sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 2,
                    sol.oY + sol.hS * 0.5f +  sol.hC * 0.5f + spcYPiles);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles);
        }
    }

    /**
     * Landscape layouts put the stock at the waste's row height on the other side of centre.
     */
    protected  Vector2 calculateDeckCoords() {
        if(sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - mountPileCardsY * 2 - spcYPiles);
        } else if(sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - mountPileCardsY * 2 - spcYPiles);
        } else if(sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 2 + spcYPiles);
        } else if(sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f +  mountPileCardsY * 2 + spcYPiles);
        } else if(sol.numLayout == 4) {
            // In portrait the stock has the waste's x and sits one card height plus one gap
            // further from the centre, which stacks it next to the waste.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 2,
                    sol.oY + sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 2);
        } else if(sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2,
                    sol.oY + sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 2);
        } else if(sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 2,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 2);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 2);
        }
    }

    @Override
    public void setInstructions() {
        // Instruction texts come from keyed strings through gI, and the numbers 7 and 5 given to
        // the layout text match nPiles and the five cards dealt to each pile.
        instr_obj = new String[] {gI("obj_rmv_01")};
        instr_lyt = new String[] {gI("lyt_pl_02", 7, 5),
                gI("lyt_stck_01"),
                gI("lyt_wst_01")};
        instr_rls = new String[][] {{gI("rls_pl_title2"),
                gI("rls_pl_rmv_01"),
                gI("rls_pl_bld_17"),
                gI("rls_pl_empty_27")},
                {gI("rls_stck_title1"),
                        gI("rls_stck_tap_04"),
                        gI("rls_stck_rdl_01")},
                {gI("rls_wst_title1"),
                        gI("rls_fndtn_bld_09"),
                        gI("rls_fndtn_rnk_02")}};
    }
}
