/*
 * Sets up a one-deck game of 18 tableau piles and 4 foundations, and places them in any of
 * thirteen layouts: 0-7 for landscape and 8-12 for portrait. initGameVariables sets the counts,
 * rules and spacing coefficients. getScaleCards picks a card scale so that the layout's width and
 * height both fit the screen. initTableau turns the scaled card size into gaps and a fan step,
 * deals on first setup, and places each pile and foundation through calculatePileCoords and
 * calculateFoundationCoords. All of these branch on sol.numLayout, and sol.solInitialized
 * separates first setup, which pulls piles from the free pools and deals, from later calls that
 * only reposition.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_RoamingProils extends GameClass {

    /**
     * Cards dealt to each pile, indexed by pile number 0-17. Seventeen piles get 3 cards and the
     * last pile gets 1, so 17*3 + 1 = 52, the whole single deck. The length must stay equal to
     * nPiles, because the running pile counter in initTableau indexes this array.
     */
    int cardspile[] = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 1};
    /**
     * Grid columns for each layout, indexed by sol.numLayout 0-12. Together with jmax and the skip
     * test in initTableau, every layout yields exactly 18 cells. Layout 0 has 5*4 = 20 cells with
     * 2 skipped; layout 9 has 2*9 = 18 with none skipped.
     */
    int imax[] = {5, 5, 4, 4, 5, 5, 4, 4, 3, 2, 2, 3, 3};
    /**
     * Grid rows for each layout. This is the outer loop bound in initTableau, so pile numbers run
     * row by row.
     */
    int jmax[] = {4, 4, 5, 5, 4, 4, 5, 5, 6, 9, 9, 6, 6};

    /**
     * Begin-rule list that initTableau hands by reference to pile 17 on first setup, after adding
     * the single value 0.
     */
    public IntArray rulesBeginInPiles_2 = new IntArray(4);

    public Game_RoamingProils(final SolitaireClass solitaire_class) {
        super(solitaire_class);
    }

    /**
     * Piles occupy indices 0-17 of sol.piles and foundations occupy 18-21. That is why
     * initFoundation equals nPiles, and why initTableau appends the foundations right after the
     * piles. The layout lists register landscape layouts 0-7 and portrait layouts 8-12, the
     * thirteen values that imax, jmax and every numLayout branch must cover.
     */
    @Override
    void initGameVariables() {

        //Layouts
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9, 10, 11);
        layoutsPortrait.add(12);

        //Decks
        nDecks = 1;

        //Piles
        initPile = 0; //piles from 0 to 17
        nPiles = 18;
        rulesCatchInPiles = 1;
        rulesInPiles.add(4, 11);

        //Foundation_Pack
        initFoundation = 18;
        nFoundations = 4; //four packs
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);

        //Button Foundation Return
        returnFoundation = false;

        //Coefficients modification
        coefSpcXPiles = 0.05f;
        // These are fractions of the source card size. getScaleCards uses them to reserve gap and
        // fan space before the final scale is known.
        coefSpcYPiles = 0.035f;
        coefMountPileCardsX = 0.25f;
        // initTableau applies this to the scaled card width, so hidden cards overlap by 0.18 * wC
        // in every layout.
        coefMountPileCardsXHide = 0.18f;

//  Game options
        doubleTapRules = 1;
        optAutoPlayRules = 2;
        finalGameRules = 1;

        //Reorder hints methods
        reorderHintsMethods.add(1, 12, 5, 11);
        reorderHintsMethods.add(6, 8);

    }


    /**
     * Adds up the width and height the current layout needs, in source-card units: card columns or
     * rows, gaps and horizontal fan space. It divides the screen size by each total and passes the
     * smaller ratio to setScaleCards, so both directions fit. Example for layout 0 with wCSrc =
     * 100 and coefSpc = 1: coefSpcX = 5 and the fan unit is 25, so offsetX = 25*12.5 + 5*7 =
     * 347.5. The width is then 347.5 + 610 = 957.5, and a screen 1915 wide gives scaleX = 2.
     */
    @Override
    public void getScaleCards() {
        final float coefSpcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        final float coefSpcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        final float currentCoefMountPileCardsX = coefMountPileCardsX * sol.wCSrc;

        float scaleX, scaleY, offsetX, offsetY;

        // Layouts 0 and 1: 6.1 card widths cover five pile columns plus the foundation column.
        // Each pile column reserves 2.5 fan units, and 5*2.5 = 12.5.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            offsetX = currentCoefMountPileCardsX * 12.5f + coefSpcX * 7.0f;
            offsetY = coefSpcY * 4.0f;
            scaleX = sol.wS / (offsetX + sol.wCSrc * 6.1f);
            scaleY = sol.hS / (offsetY + sol.hCSrc * 4.0f);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            offsetX = currentCoefMountPileCardsX * 10.0f + coefSpcX * 6.0f;
            offsetY = coefSpcY * 5.0f;
            scaleX = sol.wS / (offsetX + sol.wCSrc * 5.1f);
            scaleY = sol.hS / (offsetY + sol.hCSrc * 5.0f);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // Layouts 4 and 5 build the fan space from (coefSpcX + 0.5 + 0.5 * wCSrc) per unit
            // instead of coefMountPileCardsX. Vertically they allow 4.25 card heights.
            offsetX = (coefSpcX + 0.5f + sol.wCSrc * 0.5f) * 10.0f + coefSpcX * 5.0f;
            offsetY = coefSpcY * 5.0f;
            scaleX = sol.wS / (offsetX + sol.wCSrc * 5.0f);
            scaleY = sol.hS / (offsetY + sol.hCSrc * 4.25f);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            offsetX = coefSpcX * 4.0f + (coefSpcX + 0.5f + sol.wCSrc * 0.5f) * 8.0f;
            offsetY = coefSpcY * 6.0f;
            scaleX = sol.wS / (offsetX + sol.wCSrc * 4.0f);
            scaleY = sol.hS / (offsetY + sol.hCSrc * 5.1f);
        } else if (sol.numLayout == 8) {
            // Layout 8 has no skipped cells: 3 columns by 6 pile rows, with the foundation row
            // above them, giving 7.1 card heights.
            offsetX = currentCoefMountPileCardsX * 9.0f + coefSpcX * 3.0f;
            offsetY = coefSpcY * 8.0f;
            scaleX = sol.wS / (offsetX + sol.wCSrc * 3.0f);
            scaleY = sol.hS / (offsetY + sol.hCSrc * 7.1f);
        } else if (sol.numLayout == 9 || sol.numLayout == 10) {
            // Layouts 9 and 10 have 2 pile columns by 9 rows, with the foundation column beside
            // them.
            offsetX = currentCoefMountPileCardsX * 5.0f + coefSpcX * 4.0f;
            offsetY = coefSpcY * 9.0f;
            scaleX = sol.wS / (offsetX + sol.wCSrc * 3.1f);
            scaleY = sol.hS / (offsetY + sol.hCSrc * 9.0f);
        } else {
            // The else branch covers layouts 11 and 12: 3 pile columns by 6 rows, plus the
            // foundation column.
            offsetX = currentCoefMountPileCardsX * 7.5f + coefSpcX * 5.0f;
            offsetY = coefSpcY * 6.0f;
            scaleX = sol.wS / (offsetX + sol.wCSrc * 4.1f);
            scaleY = sol.hS / (offsetY + sol.hCSrc * 6.0f);
        }

        setScaleCards(Math.min(scaleX, scaleY));

    }

    /**
     * Works in scaled card units (sol.wC, sol.hC). For each layout it first sets the vertical gap,
     * the horizontal fan step mountPileCardsX and the horizontal gap. Each is the smaller of the
     * leftover room shared among the gaps and a cap tied to card size, so spacing grows with spare
     * room but never past the cap. It then walks the layout grid to deal and place the 18 piles,
     * places the four foundations, and finally repositions every card.
     */
    @Override
    public void initTableau() {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Example: with hS = 1000, hC = 200 and coefSpc = 1, the leftover share is (1000 -
            // 800)/4 = 50 and the cap is (0.035 + 0.07)*200 = 21, so spcYPiles = 21.
            spcYPiles = Math.min((sol.hS - sol.hC * 4.0f) / 4.0f, (coefSpc * 0.035f + 0.07f) * sol.hC);
            // mountPileCardsX is set before spcXPiles because the horizontal gap takes what is
            // left after the 12.5 fan steps. The fan step is capped at 0.45 card widths.
            mountPileCardsX = Math.min((sol.wS - sol.wC * 6.1f - coefSpc * 7.0f * coefSpcXPiles * sol.wC) / 12.5f, sol.wC * 0.45f);
            spcXPiles = Math.min((sol.wS - sol.wC * 6.1f - mountPileCardsX * 12.5f) / 7.0f, (coefSpc * 0.05f + 0.1f) * sol.wC);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcYPiles = Math.min((sol.hS - sol.hC * 5.0f) / 5.0f, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 5.1f - coefSpc * 6.0f * coefSpcXPiles * sol.wC) / 10.0f, sol.wC * 0.45f);
            spcXPiles = Math.min((sol.wS - sol.wC * 5.1f - mountPileCardsX * 10.0f) / 6.0f, (coefSpc * 0.05f + 0.1f) * sol.wC);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcYPiles = Math.min((sol.hS - sol.hC * 4.25f) / 5.0f, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 5.0f - coefSpc * 5.0f * coefSpcXPiles * sol.wC) / 12.5f, sol.wC * 0.45f);
            // Here the horizontal gap also has a third cap, 2.5 * mountPileCardsX - wC, which ties
            // it to the fan step. With mountPileCardsX = 0.45 wC that cap is 0.125 wC.
            spcXPiles = Math.min(Math.min((sol.wS - sol.wC * 5.0f - mountPileCardsX * 12.5f) / 5.0f, mountPileCardsX * 2.5f - sol.wC), (coefSpc * 0.05f + 0.1f) * sol.wC);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // Layouts 6 and 7 reverse the order. spcXPiles comes first, from the room left after
            // eight card widths; the fan step then shares what remains after four gaps over 12
            // units.
            spcXPiles = Math.min((sol.wS - sol.wC * 4.0f - sol.wC * 4.0f) / 8.0f, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 5.1f) / 6.0f, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 4.0f - spcXPiles * 4.0f) / 12.0f, sol.wC * 0.45f);
        } else if (sol.numLayout == 8) {
            spcYPiles = Math.min((sol.hS - sol.hC * 7.1f) / 8.0f, (coefSpc * 0.035f + 0.07f) * sol.hC);
            // Layout 8 caps the fan step at 0.5 card widths instead of 0.45.
            mountPileCardsX = Math.min((sol.wS - sol.wC * 3.0f - coefSpc * 3.0f * coefSpcXPiles * sol.wC) / 7.5f, sol.wC * 0.5f);
            spcXPiles = Math.min((sol.wS - sol.wC * 3.0f - mountPileCardsX * 7.5f) / 3.0f, (coefSpc * 0.05f + 0.1f) * sol.wC);
        } else if (sol.numLayout == 9 || sol.numLayout == 10) {
            spcYPiles = Math.min((sol.hS - sol.hC * 9.0f) / 9.0f, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 3.1f - coefSpc * 4.0f * coefSpcXPiles * sol.wC) / 5.0f, sol.wC * 0.45f);
            spcXPiles = Math.min((sol.wS - sol.wC * 3.1f - mountPileCardsX * 5.0f) / 4.0f, (coefSpc * 0.05f + 0.1f) * sol.wC);
        } else {
            spcYPiles = Math.min((sol.hS - sol.hC * 6.0f) / 6.0f, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 4.1f - coefSpc * 5.0f * coefSpcXPiles * sol.wC) / 7.5f, sol.wC * 0.45f);
            spcXPiles = Math.min((sol.wS - sol.wC * 4.1f - mountPileCardsX * 7.5f) / 5.0f, (coefSpc * 0.05f + 0.1f) * sol.wC);
        }
        mountPileCardsXHide = coefMountPileCardsXHide * sol.wC;

        //piles
        int cont = -1;
        // Rows are the outer loop and columns the inner one. Pile numbers therefore run left to
        // right along each row, and the last cell visited becomes pile 17, the one-card pile.
        for (int j = 0; j < jmax[sol.numLayout]; j++) {
            for (int i = 0; i < imax[sol.numLayout]; i++) {

                // skip the empty grid cells of each layout
                if (!(((sol.numLayout == 0 || sol.numLayout == 1) && i > 2 && j == 3) || //0 1
                        ((sol.numLayout == 2 || sol.numLayout == 3) && i > 1 && j == 4) || //2 3
                        (sol.numLayout == 4 && i > 2 && j == 0) || //4
                        (sol.numLayout == 5 && i < 2 && j == 0) || //5
                        (sol.numLayout == 6 && i > 1 && j == 0) || //6
                        (sol.numLayout == 7 && i < 2 && j == 0))) { //7
                    // cont counts only cells that pass the skip test, so it runs densely from 0 to
                    // 17. It is both the index into cardspile and the position in sol.piles. In
                    // layout 0 the skipped cells are columns 3 and 4 of row 3, which leaves three
                    // piles in that row.
                    cont++;

                    // On first setup only, each pile is popped from the free pool and appended.
                    // sol.piles must therefore start empty for index cont to line up. Later calls
                    // skip dealing and only reconfigure.
                    if (!sol.solInitialized) {
                        sol.piles.add(sol.freePiles.pop());
                        //add cards to piles
                        for (int k = 0; k < cardspile[cont]; k++) {
                            // The third card (k == 2) of each three-card pile, and the lone card
                            // of pile 17, are dealt with the flag true; all other cards get false.
                            if (k == 2 || cont == 17) {
                                sol.dealCardFromDeck(sol.piles.get(cont), true);
                            } else {
                                sol.dealCardFromDeck(sol.piles.get(cont), false);
                            }
                        }
                    }

                    //init piles
                    sol.piles.get(cont).configure(calculatePileCoords(i, j), cont);

                    // Pile 17 gets its own begin-rule list and a begin value of 13, once. Its mark
                    // is rebuilt from that stored begin on every call.
                    if (cont == 17) {
                        if (!sol.solInitialized) {
                            rulesBeginInPiles_2.add(0);
                            sol.piles.get(cont).rulesBegin = rulesBeginInPiles_2;
                            sol.piles.get(cont).begin = 13;
                        }
                        sol.piles.get(cont).configureMark(sol.piles.get(cont).begin);
                    }

                    //dirX dirY slope
                    ((Pile_Pile) sol.piles.get(cont)).dirX = true;
                    ((Pile_Pile) sol.piles.get(cont)).dirY = false;
                    // The casts require the free pool to supply Pile_Pile instances, or they throw
                    // ClassCastException. Each pile fans horizontally, and limitAdjust of 2.5 fan
                    // steps matches the 2.5 * mountPileCardsX each column reserves in
                    // getScaleCards.
                    sol.piles.get(cont).limitAdjust = 2.5f * this.mountPileCardsX;
                }
            }
        }

        //Foundation  Packs
        for (int j = initFoundation; j < initFoundation + nFoundations; j++) {
            // Appending after the 18 piles puts the foundations at indices 18-21, matching
            // initFoundation. Each mark is shown from that foundation's own begin.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(j).configure(calculateFoundationCoords(j), j);
            sol.piles.get(j).configureMark(sol.piles.get(j).begin);
        }

        // Card positions are recomputed only after every pile and foundation has its new
        // coordinates.
        sol.setPosAllCards();
    }

    /**
     * Maps grid cell (i, j) to a point. x starts at a layout-specific left edge measured from the
     * screen centre and steps one column per i: card width plus gap plus 2.5 fan steps. y starts
     * at a top row above the centre and drops one card height plus gap per j. The result is
     * written into the shared prov vector and that same object is returned, so each call
     * overwrites the previous result.
     */
    protected Vector2 calculatePileCoords(final int i, final int j) {
        if (sol.numLayout == 0) {
            // In layouts 0 and 1, the last cell (i = 2, j = 3) holds pile 17. It is shifted right
            // by half a card, half a gap and 2.5 fan steps.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 2.55f * sol.wC - 3.0f * this.spcXPiles - 6.25f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX) +
                            ((i == 2 && j == 3) ? (0.5f * sol.wC + 0.5f * this.spcXPiles + 2.5f * this.mountPileCardsX) : 0.0f),
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 1) {
            // Layout 1 starts 1.1 card widths and 2 gaps further right than layout 0. This frees
            // the left side, where calculateFoundationCoords puts the foundation column at layout
            // 0's pile start.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.45f * sol.wC - this.spcXPiles - 6.25f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX) +
                            ((i == 2 && j == 3) ? (0.5f * sol.wC + 0.5f * this.spcXPiles + 2.5f * this.mountPileCardsX) : 0.0f),
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 2) {
            // In layouts 2 and 3, the only cell used in row 4 (i = 1) is pile 17. It is shifted by
            // half a card, half a gap and 3 fan steps.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 2.05f * sol.wC - 2.5f * this.spcXPiles - 5.0f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX) +
                            ((i == 1 && j == 4) ? (0.5f * sol.wC + 0.5f * this.spcXPiles + 3.0f * this.mountPileCardsX) : 0.0f),
                    sol.oY + 0.5f * sol.hS + 2.0f * sol.hC + 2.0f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 3) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 0.95f * sol.wC - 0.5f * this.spcXPiles - 5.0f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX) +
                            ((i == 1 && j == 4) ? (0.5f * sol.wC + 0.5f * this.spcXPiles + 3.0f * this.mountPileCardsX) : 0.0f),
                    sol.oY + 0.5f * sol.hS + 2.0f * sol.hC + 2.0f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 4) {
            // Layouts 4 and 5 share one formula. They differ only in which two cells of row 0 are
            // skipped: the right side in 4 and the left side in 5, which is where their foundation
            // rows go.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 2.0f * sol.wC - 2.0f * this.spcXPiles - 6.25f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 1.375f * sol.hC + this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 2.0f * sol.wC - 2.0f * this.spcXPiles - 6.25f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 1.375f * sol.hC + this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 6) {
            // Layouts 6 and 7 step 3 fan steps per column instead of 2.5.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * this.spcXPiles - 6.0f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 3.0f * this.mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 1.95f * sol.hC + 1.5f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 7) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * this.spcXPiles - 6.0f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 3.0f * this.mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 1.95f * sol.hC + 1.5f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 8) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - sol.wC - this.spcXPiles - 3.75f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 1.95f * sol.hC + 1.5f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 9) {
            // Layout 9 starts its two columns left of centre and keeps the foundations on the
            // right; layout 10 mirrors this. The top row at 4 card heights plus 4 gaps above
            // centre centres the nine rows.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.05f * sol.wC - 1.5f * this.spcXPiles - 2.5f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 4.0f * sol.hC + 4.0f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 10) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS + 0.05f * sol.wC + 0.5f * this.spcXPiles - 2.5f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 4.0f * sol.hC + 4.0f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 11) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.55f * sol.wC - 2.0f * this.spcXPiles - 3.75f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 2.5f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        } else {
            // Layout 12 has no gap term in its left edge, unlike layout 11.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 0.45f * sol.wC - 3.75f * this.mountPileCardsX + i * (sol.wC + this.spcXPiles + 2.5f * this.mountPileCardsX),
                    sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 2.5f * this.spcYPiles - j * (sol.hC + this.spcYPiles));
        }
    }

    /**
     * f is a pile index from 18 to 21, so f - initFoundation gives 0-3. In layouts 0-3 and 9-12
     * the foundations share one x and form a column, stepping down one card height plus gap. In
     * layouts 4-8 they share one y and form a row, stepping one card width plus gap with no fan
     * space. Example for layout 4: f = 20 gives offset 2, two card-plus-gap steps right of the
     * first foundation. The result reuses the shared prov vector.
     */
    protected Vector2 calculateFoundationCoords(final int f) {
        if (sol.numLayout == 0) {
            // This x is the mirror of layout 0's pile left edge about the centre, so piles and
            // foundations sit symmetrically.
            return prov.set(
                    sol.oX + 0.5f * sol.wS + 2.55f * sol.wC + 3.0f * this.spcXPiles + 6.25f * this.mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - (f - initFoundation) * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 1) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 2.55f * sol.wC - 3.0f * this.spcXPiles - 6.25f * this.mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - (f - initFoundation) * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 2) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS + 2.05f * sol.wC + 2.5f * this.spcXPiles + 5.0f * this.mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - (f - initFoundation) * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 3) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 2.05f * sol.wC - 2.5f * this.spcXPiles - 5.0f * this.mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - (f - initFoundation) * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 4) {
            // The row starts 6.25 fan steps right of centre, over the row-0 cells that layout 4
            // skips.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - sol.wC - this.spcXPiles + 6.25f * this.mountPileCardsX + (f - initFoundation) * (sol.wC + this.spcXPiles),
                    sol.oY + 0.5f * sol.hS + 1.625f * sol.hC + 2.0f * this.spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 2.0f * sol.wC - 2.0f * this.spcXPiles - 6.25f * this.mountPileCardsX + (f - initFoundation) * (sol.wC + this.spcXPiles),
                    sol.oY + 0.5f * sol.hS + 1.625f * sol.hC + 2.0f * this.spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * this.spcXPiles + 6.0f * this.mountPileCardsX + (f - initFoundation) * (sol.wC + this.spcXPiles),
                    sol.oY + 0.5f * sol.hS + 2.05f * sol.hC + 2.5f * this.spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * this.spcXPiles - 6.0f * this.mountPileCardsX + (f - initFoundation) * (sol.wC + this.spcXPiles),
                    sol.oY + 0.5f * sol.hS + 2.05f * sol.hC + 2.5f * this.spcYPiles);
        } else if (sol.numLayout == 8) {
            // Layout 8 has no skipped cells, so its foundation row sits above the six pile rows.
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * this.spcXPiles + (f - initFoundation) * (sol.wC + this.spcXPiles),
                    sol.oY + 0.5f * sol.hS + 3.05f * sol.hC + 3.5f * this.spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS + 1.05f * sol.wC + 1.5f * this.spcXPiles + 2.5f * this.mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - (f - initFoundation) * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 10) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.05f * sol.wC - 1.5f * this.spcXPiles - 2.5f * this.mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - (f - initFoundation) * (sol.hC + this.spcYPiles));
        } else if (sol.numLayout == 11) {
            return prov.set(
                    sol.oX + 0.5f * sol.wS + 1.55f * sol.wC + 2.0f * this.spcXPiles + 3.75f * this.mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - (f - initFoundation) * (sol.hC + this.spcYPiles));
        } else {
            return prov.set(
                    sol.oX + 0.5f * sol.wS - 1.55f * sol.wC - 2.0f * this.spcXPiles - 3.75f * this.mountPileCardsX,
                    sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * this.spcYPiles - (f - initFoundation) * (sol.hC + this.spcYPiles));
        }

    }

    /**
     * Fills the objective, layout and rules texts from localized keys via gI. The 4 passed with
     * the foundation layout key matches nFoundations. instr_rls holds one group for foundations
     * and one for piles, each starting with its title key.
     */
    @Override
    public void setInstructions() {

        instr_obj = new String[]{

                gI("obj_mv_01")
        };

        instr_lyt = new String[]{

                gI("lyt_fndtn_01", 4),
                gI("lyt_pl_27")
        };

        instr_rls = new String[][]{

                {gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_01"),
                        gI("rls_fndtn_mv_01"),
                        gI("rls_fndtn_mv_02")
                },

                {gI("rls_pl_title2"),
                        gI("rls_pl_bld_19"),
                        gI("rls_pl_ply_03"),
                        gI("rls_pl_empty_36")}
        };

    }


}
