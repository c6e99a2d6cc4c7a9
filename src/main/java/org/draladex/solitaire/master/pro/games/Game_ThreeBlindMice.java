package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * The Class for Three Blind Mice
 */
public class Game_ThreeBlindMice extends GameClass {

    /**
     * Extra card heights of space used by layout 2. It is set only in getScaleCards, so that must
     * run before the coordinate methods read it. The value is 0 up to a 4:3 height-to-width ratio,
     * then hS * 0.75 / wS - 1, capped at 0.5. A ratio of 1.6 gives 0.2; a ratio of 2.0 or more
     * gives 0.5.
     */
    float coefAR1;

    public Game_ThreeBlindMice(SolitaireClass sol) {
        super(sol);
    }

    /**
     * Initialise the game variables specific to this game type.
     */
    @Override
    void initGameVariables() {

        //Layouts
        layoutsLandscape.add(0, 1, 2);            //Landscape layouts allowed for this game
        // Layout 2 is offered in both orientations.
        layoutsPortrait.add(2, 3, 4);             //Portrait layouts allowed for this game

        //Decks
        nDecks = 1;                               //Number of decks of cards used for this game

        //Piles on layout
        initPile = 0;                             //initPile
        nPiles = 10;                              //nPiles

        rulesBeginInPiles.add(0);                 //begin in piles rule options
        beginPiles = 13;                   //begin card in piles

        rulesCatchInPiles = 1;                    //catch cards in piles rule option
        rulesInPiles.add(2, 21);                  //in piles rules options

        multiCatch = true;
        rulesMultiCatch.add(0);
        //Piles in reserve
        initReserve = 10;                         //initReserve
        // Reserves take indices 10 and 11, right after the ten piles, so initReserve must equal
        // initPile + nPiles.
        nReserves = 2;                            //nReserves
        coefSpcXPiles = 0.05f;                    //coefSpcXPiles
        coefSpcYPiles = 0.035f;                   //coefSpcYPiles
        coefMountPileCardsY = 0.35f;              //Default yOffset for mounted cards in piles
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;           //yOffset for hidden mounted cards in piles

        //Game ending
        finalGameRules = 2;                       //The rules for ending the game

        //Scoring
        typeOfScore = 5;                          //Type of scoring

        needMoreRecsForScore = true;              //Score needs more records
        //Hints
        reorderHintsMethods.add(23, 5, 12, 7);     //Hint methods to reorder
        reorderHintsMethods.add(20);               //Hint methods to reorder

    }

    /**
     * Calculates what scale the cards should be based upon the layout.
     */
    @Override
    public void getScaleCards() {

        //Extra height factor for screens taller than 4:3
        coefAR1 = sol.hS / sol.wS > 1.3333334f ? Math.min(
                sol.hS * 0.75f / sol.wS - 1.0f,
                0.5f) : 0f;

        float cX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float cY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float cH = coefMountPileCardsY * sol.hCSrc;
        float wTot, hTot;

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Ten piles plus the reserve column take 11.1 card widths and 12 gaps. The height is
            // one card plus nine mount offsets, room for a ten-card column.
            wTot = sol.wCSrc * 11.1f + cX * 12;
            hTot = sol.hCSrc + cH * 9 + cY;
        } else if (sol.numLayout == 2) {
            wTot = sol.wCSrc * 10 + cX * 10;
            // Layout 2 puts the reserves above the piles and adds 2 * coefAR1 card heights on tall
            // screens.
            hTot = sol.hCSrc * (2 + coefAR1 * 2) + cH * 9 + cY * 2;
        } else {
            wTot = sol.wCSrc * 6 + cX * 7;
            // Layouts 3 and 4 have five pile columns plus a reserve column, and two pile rows each
            // with ten mount offsets.
            hTot = sol.hCSrc * 2 + cH * 20 + cY * 2;
        }

        //Rescale cards to fill screen
        float scaleWidth = sol.wS / wTot;
        float scaleHeight = sol.hS / hTot;

        setScaleCards(Math.min(scaleWidth, scaleHeight));
    }

    /**
     * Creates the initial piles for the tableau.
     */
    @Override
    public void initTableau() {

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // The gap is the leftover width shared over 12 gaps, then capped in proportion to the
            // card width; e.g. wS = 1200 and wC = 100 give (1200 - 1110) / 12 = 7.5.
            spcXPiles = (sol.wS - 11.1f * sol.wC) / 12;
            spcXPiles = Math.min(spcXPiles, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The offset is the smaller of the deck's maximum and the height left under the top
            // card split into nine steps, so a ten-card column fits the screen height.
            mountPileCardsY = Math.min(Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC,
                    (sol.hS - sol.hC - spcYPiles) / 9);
        } else if (sol.numLayout == 2) {
            spcXPiles = (sol.wS - 10f * sol.wC) / 10;
            spcXPiles = Math.min(spcXPiles, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min(Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC,
                    (sol.hS - sol.hC * 2 - spcYPiles * 2)
                            / 9);
        } else {
            spcXPiles = (sol.wS - 6f * sol.wC) / 7;
            spcXPiles = Math.min(spcXPiles, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Layouts 3 and 4 keep the fixed offset; limitAdjust below bounds each row instead.
            mountPileCardsY = coefMountPileCardsY * sol.hC;
        }

        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        //Create Piles - cards are only dealt when not yet initialized
        for (int t = initPile; t < initPile + nPiles; ++t) {
            // Ten piles of five plus two reserve cards use the whole single 52-card deck.
            if (!sol.solInitialized) {
                //Add new pile
                sol.piles.add(sol.freePiles.pop());
                //First three cards face down in piles 7 and up
                for (int i = 0; i < 5; ++i)
                    sol.dealCardFromDeck(sol.piles.get(t), t < 7 || i > 2);
            }
            sol.piles.get(t).configure(calculatePileCoords(t), t);
            sol.piles.get(t).configureMark(sol.piles.get(t).begin);

            // Only layouts 3 and 4 have two rows of piles.
            if (sol.numLayout >= 3) {
                // Each of the two pile rows gets half the screen height less one card and one gap.
                sol.piles.get(t).limitAdjust = sol.hS * 0.5f
                        - sol.hC
                        - spcYPiles;
            }
        }

        //Create Reserves
        for (int t = initReserve; t < initReserve + nReserves; ++t) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeReserves.pop());
                sol.dealCardFromDeck(sol.piles.get(t), true);                //Face UP card
            }
            sol.piles.get(t).configure(calculateReserveCoords(t), t);
        }

        //Set positions of all cards in piles
        sol.setPosAllCards();
    }

    /**
     * Calculate the coordinates of each pile for the current layout.
     *
     * @param t = pile Number
     */
    protected Vector2 calculatePileCoords(int t) {

        if (sol.numLayout == 0) {
            // Layout 0 starts the piles 5.05 card widths and 5.5 gaps left of the centre, leaving
            // the reserve column on the right; layout 1 shifts them right to put it on the left.
            prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 5.05f
                            - spcXPiles * 5.5f + (t - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f
            );
        } else if (sol.numLayout == 1) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3.95f
                            - spcXPiles * 3.5f + (t - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f
            );
        } else if (sol.numLayout == 2) {
            // The pile row sits an extra coefAR1 card heights below the reserve row, so the space
            // between the two rows grows on tall screens.
            prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f
                            + (t - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (2f * coefAR1 + 1.5f) * sol.hC - spcYPiles
            );
        } else if (sol.numLayout == 3) {
            // The row is t / 5 in integer division and the column is the remainder. Piles 0-4 form
            // the top row and 5-9 the row half a screen lower; e.g. pile 7 is column 2 of row 1.
            prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f
                            + ((t - initPile) - 5 * (t / 5)) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS
                            - sol.hC * 0.5f - spcYPiles * 0.5f - (t / 5) * 0.5f * sol.hS
            );
        } else {
            prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles
                            + ((t - initPile) - 5 * (t / 5)) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS
                            - sol.hC * 0.5f - spcYPiles * 0.5f - (t / 5) * 0.5f * sol.hS
            );
        }

        return prov;

    }

    /**
     * Calculate the coordinates of each reserve pile for the current layout.
     *
     * @param r = reserve Number
     */
    protected Vector2 calculateReserveCoords(int r) {

        if (sol.numLayout == 0) {
            // Layouts 0 and 1 stack the two reserves vertically beside the pile row, 1.25 card
            // heights plus two gaps apart.
            prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 5.05f + spcXPiles * 5.5f,
                    sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f - (r - initReserve) * (1.25f * sol.hC + 2 * spcYPiles)
            );
        } else if (sol.numLayout == 1) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 5.05f - spcXPiles * 5.5f,
                    sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f - (r - initReserve) * (1.25f * sol.hC + 2 * spcYPiles)
            );
        } else if (sol.numLayout == 2) {
            // Layout 2 places the reserves side by side, one card and one gap on either side of
            // the centre.
            prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles + (r - initReserve) * (sol.wC * 2 + spcXPiles * 2),
                    sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f
            );
        } else if (sol.numLayout == 3) {
            // Layouts 3 and 4 put the reserves in a column to the right (layout 3) or left (layout
            // 4) of the five pile columns.
            prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.0f,
                    sol.oY + sol.hS - 1.5f * sol.hC - spcYPiles * 0.5f - (r - initReserve) * (1.5f * sol.hC + 2 * spcYPiles)
            );
        } else {
            prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f,
                    sol.oY + sol.hS - 1.5f * sol.hC - spcYPiles * 0.5f - (r - initReserve) * (1.5f * sol.hC + 2 * spcYPiles)
            );
        }

        // Returns the shared prov vector, which the next call overwrites.
        return prov;
    }

    /**
     * Set the instructions for this game.
     */
    @Override
    public void setInstructions() {

        instr_obj = new String[]{gI("obj_grp_01")};

        instr_lyt = new String[]{gI("lyt_pl_26"),
                gI("lyt_rsrv_01", 2)
        };

        instr_rls = new String[][]{{
                gI("rls_pl_title2"),
                gI("rls_pl_bld_01"),
                gI("rls_pl_ply_09"),
                gI("rls_pl_auto_01"),
                gI("rls_pl_empty_09"),},
                {
                        gI("rls_rsrv_title2"),
                        gI("rls_rsrv_ply_07"),
                        gI("rls_rsrv_bld_03"),
                        gI("rls_rsrv_empty_01")
                }};
    }
}
