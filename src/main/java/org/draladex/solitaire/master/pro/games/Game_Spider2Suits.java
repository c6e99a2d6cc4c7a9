/*
 * Sets up a two-suit Spider layout: fixed rule settings, a card scale fitted to the screen for
 * each layout, a deal into ten tableau piles, eight foundations and one stock pile, and screen
 * positions for all of them. getScaleCards must run before initTableau, because it sets coefAR,
 * which initTableau and the coordinate methods read. initTableau first works out spcXPiles,
 * spcYPiles and mountPileCardsY, then calls the three coordinate methods, which depend on those
 * values. Pile indices come from the order in which piles are appended to sol.piles: tableau piles
 * 0 to 9, foundations 10 to 17, then the stock pile at 18.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Spider2Suits extends GameClass {

    /**
     * Cards dealt to each tableau pile, indexed by the absolute pile index, which works because
     * initPile is 0. The first four piles get 6 and the other six get 5, for 54 cards in total.
     */
    int cardspile[] = new int[] {6,6,6,6,5,5,5,5,5,5};

    /**
     * Extra height, in card heights, added above the pile row in layouts 2 and 3 on tall screens;
     * it ranges from 0 to 0.5.
     */
    float coefAR;

    public Game_Spider2Suits(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        layoutsLandscape.add(0,1,2,3);
        layoutsPortrait.add(2,3,4,5);
        nDecks = 2;
        typeOfDeck = 3;

        // Index ranges must match the append order in initTableau: piles 0 to 9, foundations 10 to
        // 17, stock at 18.
        initPile = 0;
        nPiles = 10;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2);
        multiCatch = true;
        rulesMultiCatch.add(2,21);
        greyablePiles = true;

        initFoundation = 10;
        nFoundations = 8;
        returnFoundation = false;

        initDeckPile = 18;
        nDeckPiles = 1;

        playCardsMethod = 2;
        playCardsParameter = 1;
        nPlayCards = 10;
        nVisiblePlayCards = 10;
        nVisibleRestCards = 0;
        maxReDeals = 0;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

        needAutoPlayRules.add(2);
        finalGameRules = 1;

        reduceHintsMethods.add(3);
        reorderHintsMethods.add(7,14,13);
    }

    @Override
    public void getScaleCards() {

        // Is 0 unless the screen is taller than 4:3. For example, hS/wS = 1.6 gives 1.6 * 0.75 - 1
        // = 0.2, and hS/wS = 2 gives 0.5, which is the cap.
        coefAR = sol.hS/ sol.wS > 4f/3 ? Math.min(sol.hS * 0.75f / sol.wS -1, 0.5f) : 0;

        float coefSpcXLayout = coefSpc * coefSpcXPiles * sol.wCSrc;
        float coefSpcYLayout = coefSpc * coefSpcYPiles * sol.hCSrc;
        float coefMountYLayout = coefMountPileCardsY * sol.hCSrc;

        float scW;
        float scH;
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Layouts 0 and 1 fit 11 columns across (ten piles plus the side column for stock and
            // foundations) with 11.5 gaps. In height they fit one card plus ten fan offsets.
            scW = sol.wS/ (sol.wCSrc * 11 + coefSpcXLayout * (11 + 0.5f));
            scH = sol.hS/ (sol.hCSrc + coefMountYLayout * (10) + coefSpcYLayout * (1));
        } else if (sol.numLayout == 2) {
            scW = sol.wS/ (sol.wCSrc * 10 + coefSpcXLayout * (10));
            // Layouts 2 and 3 fit ten columns. In height they fit a top row of foundations and
            // stock, padded by coefAR, above the piles with eight fan offsets.
            scH = sol.hS/ ((2 + 2 * coefAR) * sol.hCSrc + coefMountYLayout * (8) + coefSpcYLayout * (1.5f));
        } else if (sol.numLayout == 3) {
            scW = sol.wS/ (sol.wCSrc * 10 + coefSpcXLayout * (10));
            scH = sol.hS/ ((2 + 2 * coefAR) * sol.hCSrc + coefMountYLayout * (8) + coefSpcYLayout * (1.5f));
        } else {
            // The remaining layouts, 4 and 5, place five piles per row in two rows plus a side
            // column, giving six columns across and two card heights plus 16 offsets down.
            scW = sol.wS / (sol.wCSrc * 6 + coefSpcXLayout * (6 + 0.5f));
            scH = sol.hS / (2 * sol.hCSrc + coefMountYLayout * (15 + 1) + coefSpcYLayout * (1.5f));
        }

        // Taking the smaller scale keeps the whole layout inside both the screen width and the
        // screen height.
        setScaleCards(Math.min(scW, scH));
    }

    @Override
    public void initTableau() {

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // The gap is the space left after the cards are placed, capped at (0.1 + coefSpc *
            // 0.05) card widths, so that wide screens do not spread the piles apart.
            spcXPiles = Math.min((sol.wS - sol.wC * (11)) /(11 + 0.5f), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The fan step shares the height left below one card among ten steps and is capped per
            // deck style through COEF_MOUNT_MAX.
            mountPileCardsY = Math.min((sol.hS - sol.hC  - spcYPiles)/(10),
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - sol.wC * (10)) /(10), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (2 + 2 * coefAR) * sol.hC  - spcYPiles * 1.5f)/(8),
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - sol.wC * 6) / (6 + 0.5f), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC  - spcYPiles * (1+0.5f))/(15+1),
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        for (int j = initPile; j < initPile + nPiles; j++) {
            // Piles are only created and dealt when the game is first set up. On later calls only
            // positions and marks are recomputed.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int i = 0; i < cardspile[j]; i++) {
                    // Only the last card dealt to each pile gets true, which marks it as the top
                    // card of that pile.
                    sol.dealCardFromDeck(sol.piles.get(j), i == cardspile[j] - 1);
                }
            }
            sol.piles.get(j).configure(calculatePileCoords(j), j);
            sol.piles.get(j).configureMark(sol.piles.get(j).begin);
            if (sol.numLayout == 4 || sol.numLayout == 5) {
                // In two-row layouts the upper row's fan is limited to about half the screen
                // height, leaving a card height and part of a gap so it does not reach the lower
                // row.
                sol.piles.get(j).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles * 0.75f;
            }
        }

        for (int j = initFoundation; j < initFoundation  + nFoundations; j++) {
            if(!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(j).configure(calculateFoundationCoords(j), j);
            // In layouts 2 and 3 every foundation gets mark 14. In the other layouts only the
            // first foundation does, and the rest get -1.
            sol.piles.get(j).configureMark((sol.numLayout == 2 || sol.numLayout == 3) ? 14 : j == initFoundation ? 14 : -1);
        }

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());

            // The deck size is read once before the loop, and every card left in the deck goes
            // face-down to the stock pile.
            int l = sol.deck.size;
            for (int j = 0; j < l; j++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        sol.setPosAllCards();
    }



    /**
     * Each call returns prov after setting it, so the same vector is overwritten by the next call.
     * That is why initTableau passes it straight to configure.
     */
    protected Vector2 calculatePileCoords(int i) {

        if (sol.numLayout == 0) {
            // Pile 9 lands at the centre + 4wC + 3.75 gaps. The side column sits at the centre +
            // 5wC + 5.25 gaps, which is one card width and 1.5 gaps further right.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5 - spcXPiles * (5+0.25f) + (i- initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * (4-0.25f) + (i- initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // The ten piles are centred horizontally, and the row sits below the top row plus 2 *
            // coefAR card heights.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i- initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (1.5f + 2 * coefAR) * sol.hC - spcYPiles);
        }
        else if (sol.numLayout == 4) {
            // Piles 0 to 4 form the top row. Piles 5 to 9 repeat the same x positions in a row
            // starting just below half the screen height.
            if (i < initPile+5) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f + (i- initPile) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f + (i- initPile - 5) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
            }
        }
        else {
            if (i < initPile+5) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.25f + (i- initPile) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.25f + (i- initPile - 5) * (sol.wC + spcXPiles),
                            sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
            }
        }
    }


    protected Vector2 calculateFoundationCoords(int i) {

        if (sol.numLayout == 0) {
            // The foundations stack down the side column, each one 0.25 card heights below the
            // previous one. The first starts two card heights and 1.5 gaps below the top.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5 + spcXPiles * (5+0.25f),
                        sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f
                            - (i - initFoundation) * 0.25f * sol.hC);
        }
        else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5 - spcXPiles * (5+0.25f),
                        sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f
                            - (i - initFoundation) * 0.25f * sol.hC);
        }
        else if (sol.numLayout == 2) {
            // Layout 2 aligns the foundation row with the first pile and puts the stock on the
            // right. Layout 3 shifts the foundations two columns right and puts the stock on the
            // left.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i- initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i- initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f,
                        sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f
                            - (i - initFoundation) * 0.35f * sol.hC);
        }
        else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f,
                        sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f
                            - (i - initFoundation) * 0.35f * sol.hC);
        }
    }


    protected Vector2 calculateDeckCoords() {

        if (sol.numLayout == 0) {
            // The stock sits at the top of the side column, 1.25 card heights and one gap above
            // the first foundation.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5 + spcXPiles * (5+0.25f), sol.oY + sol.hS - sol.hC * 0.75f
                            - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5 - spcXPiles * (5+0.25f), sol.oY + sol.hS - sol.hC * 0.75f
                            - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4,
                        sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4,
                        sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
        }
        else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f,
                        sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
        }
        else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f,
                        sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
        }
    }

    @Override
    public void setInstructions() {
        // Each entry is a text lookup by key, with optional numbers. The pile line's 10, 4, 6 and
        // 5 line up with the ten piles and the cardspile deal.
        instr_obj = new String[] {
                gI("obj_grp_02", 8),
        };

        instr_lyt = new String[] {
                gI("lyt_dbl_dck_2s"),
                gI("lyt_fndtn_01", 8),
                gI("lyt_pl_11", 10, 4, 6, 6, 5),
                gI("lyt_stck_01"),
        };

        instr_rls = new String[][]{
                {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_17")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_06"), gI("rls_pl_ply_02"),
                    gI("rls_pl_sqnc_03"), gI("rls_pl_auto_01"), gI("rls_pl_empty_19"),
                    gI("rls_pl_auto_02")},
                {gI("rls_stck_title1"), gI("rls_stck_tap_03"), gI("rls_stck_misc_02")},
        };
    }
}
