/*
 * Sets up a ten-pile tableau game with one deal pile and one deck pile, for two landscape layouts
 * and three portrait layouts. initGameVariables fixes the pile counts and indexes, and
 * getScaleCards fits the table to the screen from the source card size. initTableau deals cards
 * and then places every pile through the calculate*Coords methods, which branch on sol.numLayout.
 * The spacing fields spcXPiles, spcYPiles, mountPileCardsX and mountPileCardsY are written in
 * initTableau and read by the coordinate methods, so they must be set before those methods are
 * called. All coordinate methods return the shared prov vector.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_TriPeaks extends GameClass {

    /**
     * Cards dealt into each tableau pile, indexed directly by pile number. This works only because
     * initPile is 0 and nPiles equals the array length of 10. Piles 0-2, 3-5 and 6-8 each get 4, 3
     * and 2 cards, and pile 9 gets 1, for 28 cards in all.
     */
    int[] cardspile = {4, 3, 2, 4, 3, 2, 4, 3, 2, 1};

    public Game_TriPeaks (SolitaireClass sol) { super(sol); }

    @Override
    void initGameVariables () {
        // Layouts
        this.layoutsLandscape.add(0, 1);
        // Portrait layouts are numbered 0 to 4. Layouts 2 and 3 have their own branches in the
        // sizing and coordinate code, and layout 4 falls into the final else of each.
        this.layoutsPortrait.add(0, 1, 2, 3);
        this.layoutsPortrait.add(4);
        this.gameplayWithOneTap = true;
        this.gameplayWithTwoTap = false;
        this.rulesWithOneTap = 4;
        // Decks
        this.nDecks = 1;
        // Piles
        this.initPile = 0;
        // The ten tableau piles take indexes 0-9, so the deal pile and deck pile that follow are
        // given indexes 10 and 11.
        this.nPiles = 10;
        // Rules
        this.rulesCatchInPiles = 4;
        this.needAdjustPiles = false;
        this.initDealPile = 10;
        this.nDealPiles = 1;
        this.rulesInDealPiles.add(40);
        this.needAdjustDealPiles = false; // don't Need adjust dealPiles
        this.initDeckPile = 11;
        this.nDeckPiles = 1;
        this.playCardsMethod = 1;
        this.playCardsParameter = 0;
        this.nPlayCards = 1;
        this.nVisiblePlayCards = 1;
        this.nVisibleRestCards = 1;
        this.maxReDeals = 0;
        // Distribution
        this.pileToCollectCards = 7;
        this.coefSpcXPiles = 0.05f;
        this.coefSpcYPiles = 0.035f;
        this.coefMountPileCardsX = 0.52f;
        this.coefMountPileCardsY = 0.52f;
        // Game end
        this.finalGameRules = 4;
        // Score
        this.typeOfScore = 3;
    }

    @Override
    public void getScaleCards () {
        // Spacing is computed from the source card size and not the scaled size, because the scale
        // is not known yet. The result is whichever of the width-fit and height-fit ratios is
        // smaller.
        float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        float incX = coefMountPileCardsX * sol.wCSrc + spcXPiles * 0.5f;
        float incY = coefMountPileCardsY * sol.hCSrc + spcYPiles * 0.5f;
        float scale;
        // Landscape needs ten card widths plus ten gaps across. For example, with wS=1000,
        // wCSrc=100 and spcXPiles=5, the width ratio is 1000/(1000+50), about 0.952. The height
        // budget is two card heights plus three overlap steps and three gaps.
        if (sol.numLayout == 0 || sol.numLayout == 1) scale = Math.min(sol.wS / (10 * sol.wCSrc + 10 * spcXPiles), sol.hS / (2 * sol.hCSrc + 3 * incY + 3 * spcYPiles));
        else {
            // Layout 2 spends six overlap steps across the width and three down the height. The
            // other portrait layouts reverse this, spending three across and six down.
            if (sol.numLayout == 2)
                scale = Math.min(sol.wS / (4 * sol.wCSrc + 6 * incX + 4 * spcXPiles), sol.hS / (4 * sol.hCSrc + 3 * incY + 4 * spcYPiles));
            else // other portrait layouts
                scale = Math.min(sol.wS / (4 * sol.wCSrc + 3 * incX + 4 * spcXPiles), sol.hS / (4 * sol.hCSrc + 6 * incY + 4 * spcYPiles));
        }
        this.setScaleCards(scale);
    }

    @Override
    public void initTableau () {
        // Distribution of cards
        sol.paramIntPile1 = initDealPile;
        // These values use the scaled card size wC/hC, unlike the source-size spacing used in
        // getScaleCards.
        spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        // Piles
        for (int i = initPile; i < (initPile + nPiles); i++) {
            // Piles are taken from the free pool and filled only on a fresh start. When
            // solInitialized is true, the existing piles and cards are kept and only their
            // positions are recomputed below.
            if (!sol.solInitialized) {	// If need new initialization
                // Add new pile to the game
                sol.piles.add(sol.freePiles.pop());
                // Add cards to pile
                for (int j = 0; j < cardspile[i]; j++) sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            // Sets the offset between overlapping cards in pile i. calculatePileCoords(i) also
            // reads these fields, so they must hold pile i's values before the configure call.
            if (sol.numLayout == 0 || sol.numLayout == 1) {
                mountPileCardsX = -(sol.wC * 0.5f + spcXPiles * 0.5f);
                mountPileCardsY = coefMountPileCardsY * sol.hC + spcYPiles * 0.5f;
            }
            else if (sol.numLayout == 2) {
                // Layout 2 gives each group of piles its own offset direction: 0-2, 3-5, and 6
                // onward. Pile 9 therefore shares the offsets of the last group.
                if (i < 3) {
                    mountPileCardsX = coefMountPileCardsX * sol.wC + spcXPiles * 0.5f;
                    mountPileCardsY = sol.hC * 0.5f + spcYPiles * 0.5f;
                }
                else if (i < 6) {
                    mountPileCardsX = -(sol.wC * 0.5f + spcXPiles * 0.5f);
                    mountPileCardsY = coefMountPileCardsY * sol.hC + spcYPiles * 0.5f;
                }
                else {
                    mountPileCardsX = -(coefMountPileCardsX * sol.wC + spcXPiles * 0.5f);
                    mountPileCardsY = -(sol.hC * 0.5f + spcYPiles * 0.5f);
                }
            }
            else if (sol.numLayout == 3) {
                if (i < 3) {
                    mountPileCardsX = sol.wC * 0.5f + spcXPiles * 0.5f;
                    mountPileCardsY = -(coefMountPileCardsY * sol.hC + spcYPiles * 0.5f);
                }
                else if (i < 6) {
                    mountPileCardsX = coefMountPileCardsX * sol.wC + spcXPiles * 0.5f;
                    mountPileCardsY = sol.hC * 0.5f + spcYPiles * 0.5f;
                }
                else {
                    mountPileCardsX = -(sol.wC * 0.5f + spcXPiles * 0.5f);
                    mountPileCardsY = coefMountPileCardsY * sol.hC + spcYPiles * 0.5f;
                }
            }
            else {
                if (i < 3) {
                    mountPileCardsX = -(sol.wC * 0.5f + spcXPiles * 0.5f);
                    mountPileCardsY = coefMountPileCardsY * sol.hC + spcYPiles * 0.5f;
                }
                else if (i < 6) {
                    mountPileCardsX = -(coefMountPileCardsX * sol.wC + spcXPiles * 0.5f);
                    mountPileCardsY = -(sol.hC * 0.5f + spcYPiles * 0.5f);
                }
                else {
                    mountPileCardsX = sol.wC * 0.5f + spcXPiles * 0.5f;
                    mountPileCardsY = -(coefMountPileCardsY * sol.hC + spcYPiles * 0.5f);
                }
            }
            // Configure position of begin of pile
            sol.piles.get(i).configure(calculatePileCoords(i), i);
        }
        // The deal pile is added right after the ten tableau piles, so its position in sol.piles
        // is 10, matching initDealPile. Adding it in any other order would break the
        // get(initDealPile) lookups.
        if (!sol.solInitialized) {	// If need new initialization
            // Add new pile for dealPile
            sol.piles.add(sol.freeDeals.pop());
            // Deal the first card to dealPile
            sol.dealCardFromDeck(sol.piles.get(initDealPile), true);
        }
        // Configure position of begin of dealPile
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        // Put visual mark
        sol.piles.get(initDealPile).configureMark(16);
        // The deck pile is added next and lands at index 11, matching initDeckPile.
        if (!sol.solInitialized) {	// If need new initialization
            // Add new pile for the deck
            sol.piles.add(sol.freeDecks.pop());
            // Fill the pile with rest of the cards in deck
            int num = sol.deck.size;
            for (int i = 0; i < num; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        // Configure position of begin of the deck pile
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // Set visual position of all cards
        sol.setPosAllCards();
    }

    /**
     * Each branch places three groups of three piles, and pile 9 continues the last group. Within
     * a group, each next pile moves by half a card plus half a gap along one axis and by one
     * overlap step along the other. For example, in landscape, pile 0 sits 3wC+3spcXPiles left of
     * centre, and pile 4 sits at centre plus (wC+spcXPiles)/2.
     */
    protected Vector2 calculatePileCoords (int num) {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            if (num < 3) return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles + (num - initPile) * (sol.wC * 0.5f + spcXPiles * 0.5f),
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles + 1.5f * mountPileCardsY - (num - initPile) * mountPileCardsY);
            else if (num < 6) return prov.set(sol.oX + sol.wS * 0.5f + (num - initPile - 3) * (sol.wC * 0.5f + spcXPiles * 0.5f),
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles + 1.5f * mountPileCardsY - (num - initPile - 3) * mountPileCardsY);
            else return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3 * spcXPiles + (num - initPile - 6) * (sol.wC * 0.5f + spcXPiles * 0.5f),
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles + 1.5f * mountPileCardsY - (num - initPile - 6) * mountPileCardsY);
        }
        else {
            // Layout 2 stacks the groups vertically. The first and last groups step by
            // mountPileCardsX across and by half a card plus half a gap up or down, while the
            // middle group steps across by half cards.
            if (sol.numLayout == 2) {
                if (num < 3) return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles - 3 * mountPileCardsX + (num - initPile) * mountPileCardsX,
                        sol.oY + sol.hS * 0.5f - 1.5f * (coefMountPileCardsY * sol.hC + spcYPiles * 0.5f) + (num - initPile) * (sol.hC * 0.5f + spcYPiles * 0.5f));
                else if (num < 6) return prov.set(sol.oX + sol.wS * 0.5f + (num - initPile - 3) * (sol.wC * 0.5f + spcXPiles * 0.5f),
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles + 1.5f * mountPileCardsY - (num - initPile - 3) * mountPileCardsY);
                else return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 1.5f * spcXPiles - 3 * mountPileCardsX + (num - initPile - 6) * mountPileCardsX,
                        sol.oY + sol.hS * 0.5f - 1.5f * (coefMountPileCardsY * sol.hC + spcYPiles * 0.5f) - (num - initPile - 6) * (sol.hC * 0.5f + spcYPiles * 0.5f));
            }
            else if (sol.numLayout == 3) {
                // Layout 3 places the first and last groups one peak's width right of centre, with
                // the middle group on the left. Layout 4 below is its horizontal mirror, with the
                // signs flipped.
                if (num < 3) return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * (coefMountPileCardsX * sol.wC + spcXPiles * 0.5f) - (num - initPile) * (sol.wC * 0.5f + spcXPiles * 0.5f),
                        sol.oY + sol.hS * 0.5f - 1.5f * sol.hC - 1.5f * spcYPiles + 3 * mountPileCardsY - (num - initPile) * mountPileCardsY);
                else if (num < 6) return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles - 1.5f * (coefMountPileCardsX * sol.wC + spcXPiles * 0.5f) + (num - initPile - 3) * mountPileCardsX,
                        sol.oY + sol.hS * 0.5f + (num - initPile - 3) * (sol.hC * 0.5f + spcYPiles * 0.5f));
                else return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * (coefMountPileCardsX * sol.wC + spcXPiles * 0.5f) + (num - initPile - 6) * (sol.wC * 0.5f + spcXPiles * 0.5f),
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles + 3 * mountPileCardsY - (num - initPile - 6) * mountPileCardsY);
            }
            else {
                if (num < 3) return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * (coefMountPileCardsX * sol.wC + spcXPiles * 0.5f) + (num - initPile) * (sol.wC * 0.5f + spcXPiles * 0.5f),
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles + 3 * mountPileCardsY - (num - initPile) * mountPileCardsY);
                else if (num < 6) return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 1.5f * spcXPiles - 1.5f * mountPileCardsX + (num - initPile - 3) * mountPileCardsX,
                        sol.oY + sol.hS * 0.5f - (num - initPile - 3) * (sol.hC * 0.5f + spcYPiles * 0.5f));
                else return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * (coefMountPileCardsX * sol.wC + spcXPiles * 0.5f) - (num - initPile - 6) * (sol.wC * 0.5f + spcXPiles * 0.5f),
                        sol.oY + sol.hS * 0.5f - 1.5f * sol.hC - 1.5f * spcYPiles + 3 * mountPileCardsY - (num - initPile - 6) * mountPileCardsY);
            }
        }
    }

    /**
     * Layout 0 puts the deal pile left of centre and layout 1 puts it right of centre.
     * calculateDeckCoords swaps these sides, so the deal and deck piles always sit next to each
     * other.
     */
    protected Vector2 calculateDealCoords () {
        if (sol.numLayout == 0)	return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 1.5f,
                sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles - mountPileCardsY * 1.5f);
        else if (sol.numLayout == 1)	return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 1.5f,
                sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles - mountPileCardsY * 1.5f);
        else if (sol.numLayout == 2)	return prov.set(sol.oX + sol.wS * 0.5f,
                sol.oY + sol.hS * 0.5f - 1.5f * Math.abs(coefMountPileCardsY * sol.hC + spcYPiles * 0.5f));
        else if (sol.numLayout == 3) return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * (coefMountPileCardsX * sol.wC + spcXPiles * 0.5f),
                sol.oY + sol.hS * 0.5f);
        else return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * (coefMountPileCardsX * sol.wC + spcXPiles * 0.5f),
                sol.oY + sol.hS * 0.5f);
    }

    // Coordinates of the begin of deck for selected layout
    protected Vector2 calculateDeckCoords () {
        // In layouts 3 and 4, the deck sits one card width plus one gap further out than the deal
        // pile. In layout 2, it sits one card height plus one gap below the deal pile.
        if (sol.numLayout == 0)	return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 1.5f,
                sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles - mountPileCardsY * 1.5f);
        else if (sol.numLayout == 1)	return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 1.5f,
                sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles - mountPileCardsY * 1.5f);
        else if (sol.numLayout == 2)	return prov.set(sol.oX + sol.wS * 0.5f,
                sol.oY + sol.hS * 0.5f - 1.5f * Math.abs(coefMountPileCardsY * sol.hC + spcYPiles * 0.5f) - 2 * (sol.hC * 0.5f + spcYPiles * 0.5f));
        else if (sol.numLayout == 3) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles + 1.5f * (coefMountPileCardsX * sol.wC + spcXPiles * 0.5f),
                sol.oY + sol.hS * 0.5f);
        else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles - 1.5f * (coefMountPileCardsX * sol.wC + spcXPiles * 0.5f),
                sol.oY + sol.hS * 0.5f);
    }

    /**
     * The three layout lines and the three rule rows follow the same order, as their shared tbl,
     * wst and stck key parts show.
     */
    @Override
    public void setInstructions () {
        // List of instructions
        instr_obj = new String[] {
                gI("obj_rmv_02"),	// objective
        };
        instr_lyt = new String[] {
                gI("lyt_tbl_05"),
                gI("lyt_wst_02"),
                gI("lyt_stck_01"),
        };
        instr_rls = new String[][] {
                {gI("rls_tbl_title1"), gI("rls_pl_rmv_03")},	// rules of movement
                {gI("rls_wst_title1"), gI("rls_fndtn_bld_09"), gI("rls_fndtn_rnk_02")},	// rules of movement
                {gI("rls_stck_title1"), gI("rls_stck_tap_04"), gI("rls_stck_rdl_01")},	// rules of movement
        };
    }

}
