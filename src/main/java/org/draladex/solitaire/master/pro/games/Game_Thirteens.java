package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * The Class for 13 Solitaire
 */
public class Game_Thirteens extends GameClass {

    /**
     * Indexed by sol.numLayout, so the layout number must stay within 0-9. Every pair gives
     * columns × rows = 10, matching nPiles: layouts 0-7 are 5 × 2, layouts 8 and 9 are 2 × 5.
     */
    int[] columnsPerLayout = {5, 5, 5, 5, 5, 5, 5, 5, 2, 2}; //Number of pile columns for each layout
    int[] rowsPerLayout = {2, 2, 2, 2, 2, 2, 2, 2, 5, 5};    //Number of pile rows for each layout

    public Game_Thirteens(SolitaireClass sol) {
        super(sol);
    }

    /**
     * Initialise the game variables specific to this game type.
     */
    @Override
    void initGameVariables() {

        //Layouts
        layoutsLandscape.add(0, 1, 2, 3);         //Landscape layouts allowed for this game
        // Layouts 4-7 are landscape only; layouts 0-3 are offered in both orientations.
        layoutsLandscape.add(4, 5, 6, 7);         //Landscape layouts allowed for this game
        layoutsPortrait.add(8, 9, 0, 1);          //Portrait layouts allowed for this game
        layoutsPortrait.add(2, 3);                //Portrait layouts allowed for this game

        //Game play
        gameplayWithOneTap = true;                //One tap gameplay

        //Rules
        rulesWithOneTap = 2;                      //One tap rules option
        rulesMovesInsteadOfPlace = 1;             //Moves instead of place rules option

        //Decks
        nDecks = 1;                               //Number of decks of cards used for this game

        //Piles on layout
        initPile = 0;                             //initPile
        nPiles = 10;                              //nPiles
        rulesCatchInPiles = 1;                    //catch cards in piles rule option
        rulesInPiles.add(30);                     //in piles rules option
        needAdjustPiles = false;                  //Piles are not adjusted

        //Piles in waste
        initWastePile = 10;                       //initWastePile
        nWastePiles = 1;                          //nWastePiles
        rulesBeginInWastePiles.add(41);           //begin in waste pile rules option
        rulesInWastePiles.add(40);                //in waste pile rules option

        //Deck pile
        initDeckPile = 11;                        //initDeckPile
        nDeckPiles = 1;                           //nDeckPiles

        coefSpcXPiles = 0.05f;                    //coefSpcXPiles
        coefSpcYPiles = 0.035f;                   //coefSpcYPiles

        //Auto play rules
        needAutoPlayRules.add(4);                 //Auto play rules option

        //Game ending
        finalGameRules = 6;                       //The rules for ending the game

        //Scoring
        typeOfScore = 2;                          //Type of scoring

        //Hints
        reduceHintsMethods.add(1);                //Hint methods to reduce
    }

    /**
     * Calculates what scale the cards should be based upon the layout.
     */
    @Override
    public void getScaleCards() {

        // Gaps use the unscaled card size so that wTot and hTot are in the same units as wCSrc and
        // hCSrc.
        float cX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float cY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float wTot, hTot;

        // Layouts 0-3 have five columns across; the height is two pile rows plus the waste/deck
        // row, with four gaps.
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            wTot = sol.wCSrc * 5 + cX * 5;
            hTot = sol.hCSrc * 3 + cY * 4;
            //0,1,2,3 = 5x2
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // Layouts 4 and 5 add a waste/deck column beside the grid: 1.25 extra card widths and
            // two extra gaps.
            wTot = sol.wCSrc * 6.25f + cX * 7;
            hTot = sol.hCSrc * 2 + cY * 2;
            //4,5 = 5x2 + 1
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // Layouts 6 and 7 put the waste and deck on opposite sides: 2.5 extra card widths and
            // four extra gaps.
            wTot = sol.wCSrc * 7.5f + cX * 9;
            hTot = sol.hCSrc * 2 + cY * 2;
            //6,7 = 5x2 + 2

        } else {
            // Layouts 8 and 9 have two columns with the waste and deck beside them, and five rows.
            wTot = sol.wCSrc * 4.5f + cX * 6;
            hTot = sol.hCSrc * 5 + cY * 5;
        }

        //Rescale cards to fill screen
        float scaleWidth = sol.wS / wTot;
        float scaleHeight = sol.hS / hTot;

        // The smaller ratio wins so both width and height fit; e.g. ratios 1.2 and 0.9 give a
        // scale of 0.9.
        setScaleCards(Math.min(scaleWidth, scaleHeight));
    }

    /**
     * Creates the initial piles for the tableau.
     */
    @Override
    public void initTableau() {

        //Min and Max autoPlay piles
        sol.paramIntNeedAutoPlay1 = initPile;
        // Auto play covers piles initPile to initPile + nPiles - 1 inclusive, which is 0-9 here.
        sol.paramIntNeedAutoPlay2 = initPile + nPiles - 1;
        sol.paramIntRulesWithOneTap = 13;

        // Unlike getScaleCards, spacing here uses the scaled card size wC and hC.
        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

        // Starts at -1 and is pre-incremented, so piles are numbered row by row from 0: idx = y *
        // columns + x. For example, x = 3 and y = 1 in a 5-column layout gives 8.
        int idx = -1;

        //Create the Piles
        for (int y = 0; y < rowsPerLayout[sol.numLayout]; ++y) {
            for (int x = 0; x < columnsPerLayout[sol.numLayout]; ++x) {

                ++idx;

                // On first setup each pile is taken from freePiles and gets one face-up card. Once
                // solInitialized is set, the piles already exist and are only configured again.
                if (!sol.solInitialized) {
                    sol.piles.add(sol.freePiles.pop());                              //Add new pile
                    sol.dealCardFromDeck(sol.piles.get(idx), true);      //Face UP card
                }

                sol.piles.get(idx).configure(calculatePileCoords(x, y), idx);
            }
        }

        //Waste Pile
        if (!sol.solInitialized) sol.piles.add(sol.freeWastes.pop());
        // Index 10 is valid only because exactly ten piles were added before the waste.
        sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
        sol.piles.get(initWastePile).configureMark(15);

        //Deck Pile - receives the rest of the deck
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The count is taken once, so every card present before the loop is dealt even if
            // dealing shrinks sol.deck.
            int size = sol.deck.size;
            for (int i = 0; i < size; ++i)
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);        //Face DOWN card
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        //Mark deck pile if redeals remain
        if (sol.nReDeals < maxReDeals) {
            // The mark depends on needShuffleInRedeal; no mark is set once nReDeals reaches
            // maxReDeals.
            sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
        }

        //Set positions of all cards in piles
        sol.setPosAllCards();
    }

    /**
     * Calculate the coordinates of a pile from its column and row in the current layout.
     *
     * @param x = column number
     * @param y = row number
     */
    protected Vector2 calculatePileCoords(int x, int y) {

        // In layouts 0 and 1 the columns are centred on x = 2 and the rows run down from half a
        // gap below the screen centre, leaving the upper half for the waste and deck.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + (x - 2) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - spcYPiles * 0.5f - y * (sol.hC + spcYPiles)
            );
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // Layouts 2 and 3 mirror this vertically: row 1 sits half a gap above the centre and
            // row 0 one card and gap above it, with the waste and deck below.
            prov.set(
                    sol.oX + sol.wS * 0.5f + (x - 2) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + spcYPiles * 0.5f - (y - 1) * (sol.hC + spcYPiles)
            );
        } else if (sol.numLayout == 4) {
            // Layout 4 shifts the grid left by 2.625 card steps less 0.375 gaps to make room for
            // the waste and deck on the right; layout 5 is the mirror image.
            prov.set(
                    sol.oX + sol.wS * 0.5f - spcXPiles * 0.375f + (x - 2.625f) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - (y - 0.5f) * (sol.hC + spcYPiles)
            );
        } else if (sol.numLayout == 5) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + spcXPiles * 0.375f + (x - 1.375f) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - (y - 0.5f) * (sol.hC + spcYPiles)
            );
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // Layouts 6 and 7 centre the grid; the rows sit half a card step above and below the
            // centre.
            prov.set(
                    sol.oX + sol.wS * 0.5f + (x - 2) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - (y - 0.5f) * (sol.hC + spcYPiles)
            );
        } else {
            // In layouts 8 and 9 the columns sit ±0.5 card steps from the centre and the rows are
            // centred on row 2.
            prov.set(
                    sol.oX + sol.wS * 0.5f + (x - 0.5f) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - (y - 2) * (sol.hC + spcYPiles)
            );
        }

        // Returns the shared prov vector, which the next call overwrites; initTableau passes it to
        // configure straight away.
        return prov;

    }

    /**
     * Calculate the position of the waste pile.
     */
    protected Vector2 calculateWasteCoords() {

        // In layouts 0-3 and 6-9 the waste and deck differ only in the sign of the x offset. In
        // layouts 4 and 5 they share x, with the waste half a step above the centre and the deck
        // half a step below.
        if (sol.numLayout == 0) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - 1.5f * spcXPiles - 1.5f * sol.wC,
                    sol.oY + sol.hS * 0.5f + 1.5f * spcYPiles + sol.hC
            );
        } else if (sol.numLayout == 1) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 1.5f * spcXPiles + 1.5f * sol.wC,
                    sol.oY + sol.hS * 0.5f + 1.5f * spcYPiles + sol.hC
            );
        } else if (sol.numLayout == 2) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - 1.5f * spcXPiles - 1.5f * sol.wC,
                    sol.oY + sol.hS * 0.5f - 1.5f * spcYPiles - sol.hC
            );
        } else if (sol.numLayout == 3) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 1.5f * spcXPiles + 1.5f * sol.wC,
                    sol.oY + sol.hS * 0.5f - 1.5f * spcYPiles - sol.hC
            );
        } else if (sol.numLayout == 4) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 3.f * spcXPiles + 2.625f * sol.wC,
                    sol.oY + sol.hS * 0.5f + 0.5f * spcYPiles + sol.hC * 0.5f
            );
        } else if (sol.numLayout == 5) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - 3.f * spcXPiles - 2.625f * sol.wC,
                    sol.oY + sol.hS * 0.5f + 0.5f * spcYPiles + sol.hC * 0.5f
            );
        } else if (sol.numLayout == 6) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - 4.f * spcXPiles - 3.25f * sol.wC,
                    sol.oY + sol.hS * 0.5f
            );
        } else if (sol.numLayout == 7) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 4.f * spcXPiles + 3.25f * sol.wC,
                    sol.oY + sol.hS * 0.5f
            );
        } else if (sol.numLayout == 8) {
            // Layouts 8 and 9 put the waste and deck on either side of the two columns, level and
            // midway between rows 1 and 2.
            prov.set(
                    sol.oX + sol.wS * 0.5f - 2.5f * spcXPiles - 1.75f * sol.wC,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + 0.5f * spcYPiles
            );
        } else {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 2.5f * spcXPiles + 1.75f * sol.wC,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + 0.5f * spcYPiles
            );
        }

        return prov;
    }

    /**
     * Calculate the position of the Deck pile.
     */
    protected Vector2 calculateDeckCoords() {

        if (sol.numLayout == 0) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 1.5f * spcXPiles + 1.5f * sol.wC,
                    sol.oY + sol.hS * 0.5f + 1.5f * spcYPiles + sol.hC
            );
        } else if (sol.numLayout == 1) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - 1.5f * spcXPiles - 1.5f * sol.wC,
                    sol.oY + sol.hS * 0.5f + 1.5f * spcYPiles + sol.hC
            );
        } else if (sol.numLayout == 2) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 1.5f * spcXPiles + 1.5f * sol.wC,
                    sol.oY + sol.hS * 0.5f - 1.5f * spcYPiles - sol.hC
            );
        } else if (sol.numLayout == 3) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - 1.5f * spcXPiles - 1.5f * sol.wC,
                    sol.oY + sol.hS * 0.5f - 1.5f * spcYPiles - sol.hC
            );
        } else if (sol.numLayout == 4) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 3.f * spcXPiles + 2.625f * sol.wC,
                    sol.oY + sol.hS * 0.5f - 0.5f * spcYPiles - sol.hC * 0.5f
            );
        } else if (sol.numLayout == 5) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - 3.f * spcXPiles - 2.625f * sol.wC,
                    sol.oY + sol.hS * 0.5f - 0.5f * spcYPiles - sol.hC * 0.5f
            );
        } else if (sol.numLayout == 6) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 4.f * spcXPiles + 3.25f * sol.wC,
                    sol.oY + sol.hS * 0.5f
            );
        } else if (sol.numLayout == 7) {
            prov.set(
                    sol.oX + sol.wS * 0.5f - 4.f * spcXPiles - 3.25f * sol.wC,
                    sol.oY + sol.hS * 0.5f
            );
        } else if (sol.numLayout == 8) {
            prov.set(
                    sol.oX + sol.wS * 0.5f + 2.5f * spcXPiles + 1.75f * sol.wC,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + 0.5f * spcYPiles
            );
        } else {
            prov.set(
                    sol.oX + sol.wS * 0.5f - 2.5f * spcXPiles - 1.75f * sol.wC,
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + 0.5f * spcYPiles
            );
        }

        return prov;

    }

    /**
     * Set the instructions for this game.
     */
    @Override
    public void setInstructions() {

        instr_obj = new String[]{gI("obj_rmv_03")};

        // The argument 10 matches nPiles.
        instr_lyt = new String[]{gI("lyt_pl_01", 10),
                gI("lyt_stck_01"),
                gI("lyt_wst_01")
        };

        instr_rls = new String[][]{{
                gI("rls_pl_title2"),
                gI("rls_pl_mtch_03"),
                gI("rls_pl_rmv_06"),
                gI("rls_pl_rnk_03"),
                gI("rls_pl_mtch_07"),
                gI("rls_pl_bld_17"),
                gI("rls_pl_empty_26")
        },
                {
                        gI("rls_stck_title1"),
                        gI("rls_stck_ply_02")
                },
                {
                        gI("rls_wst_title1"),
                        gI("rls_wst_mtch_02")
                }};
    }
}
