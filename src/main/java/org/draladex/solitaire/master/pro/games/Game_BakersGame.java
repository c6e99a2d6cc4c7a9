/*
 * Sets up a one-deck game with eight dealt tableau piles, four foundations and four cells, and
 * places them on screen for layout numbers 0 to 11. initGameVariables fills the inherited rule and
 * geometry fields. getScaleCards turns the screen's aspect ratio into coefAR1 and coefAR2 and then
 * into a card scale. initTableau derives spacing from the scaled card size, creates and deals the
 * piles on first setup, and positions every pile, foundation and cell through the three coordinate
 * methods, which all write into the shared prov vector. setInstructions builds the rule text.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_BakersGame extends GameClass
{
    /**
     * Extra height, in card heights, added to each row in layouts 0/1 once the screen's
     * height-to-width ratio exceeds 4:3. Only getScaleCards sets it; initTableau and the
     * coordinate methods read it, so they see the value from the latest getScaleCards call.
     */
    float coefAR1;
    /**
     * Counterpart of coefAR1 for portrait layouts 6/7. By its formula it is always exactly half of
     * coefAR1: at a ratio of 16:9 the two are 0.333 and 0.167.
     */
    float coefAR2;
    /**
     * Cards dealt to each tableau pile, looked up by absolute pile index. Four sevens and four
     * sixes make 52 cards, one full deck for nDecks = 1.
     */
    int[] cardspile = new int[] {7, 7, 7, 7, 6, 6, 6, 6};


    public Game_BakersGame(SolitaireClass sc)
    {
        super(sc);
    }

    /**
     * Only sets inherited fields; nothing is created, dealt or placed here.
     */
    @Override
    void initGameVariables()
    {
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(0, 1, 6, 7);
        layoutsPortrait.add(8, 9, 10, 11);

        nDecks = 1;
        // Indices are laid out back to back in sol.piles: tableau 0-7 (initPile 0, nPiles 8),
        // foundations 8-11, cells 12-15. The get(i) lookups in initTableau depend on these ranges
        // being contiguous and in this order.
        initPile = 0;
        nPiles = 8;
        rulesBeginInPiles.add(0);
        beginPiles = 13;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 21);
        cellMoves = true;
        rulesMultiCatch.add(2, 21, 70);
        greyablePiles = true;

        // initFoundation equals initPile + nPiles, and initCell below equals initFoundation +
        // nFoundations; otherwise the sequential adds in initTableau would not land at these
        // indices.
        initFoundation = 8;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        returnFoundation = false;

        initCell = 12;
        nCells = 4;

        // getScaleCards reads all three coefficients at source card size. initTableau reuses only
        // coefSpcYPiles and derives the horizontal gap and the fan offset from the space actually
        // left.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;

        doubleTapRules = 1;
        optAutoPlayRules = 2;
        finalGameRules = 1;

        reorderHintsMethods.add(1, 6, 21, 25);
        reorderHintsMethods.add(7, 13);
    }

    @Override
    public void getScaleCards()
    {
        // With r = hS/wS, both coefficients are 0 up to 4:3, then grow linearly from 0 and cap at
        // 0.5 and 0.25 once r reaches 2. Example: r = 16/9 gives 0.75*1.778 - 1 = 0.333 and
        // 0.375*1.778 - 0.5 = 0.167.
        coefAR1 = sol.hS/sol.wS > 1.3333334f ? Math.min(0.75f*sol.hS/sol.wS - 1f, 0.5f) : 0;
        coefAR2 = sol.hS/sol.wS > 1.3333334f ? Math.min(0.375f*sol.hS/sol.wS - 0.5f, 0.25f) : 0;

        float sclX2;
        float sclY2;

        // Gaps and the fan offset are sized from the unscaled card, so each denominator below is
        // the layout's full extent in source pixels. Dividing the screen size by it gives the
        // largest scale that fits that axis.
        float spcX = coefSpc*coefSpcXPiles*sol.wCSrc;
        float spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
        float mountY = coefMountPileCardsY*sol.hCSrc;

        if (sol.numLayout == 0 || sol.numLayout == 1)                                                                                 // Layouts 0/1
            {
                // Eight piles across with nine gaps. The height holds the foundation/cell row and
                // the tableau's first card, each padded by coefAR1, plus eight fan offsets.
                sclX2 = sol.wS/(8*sol.wCSrc + 9*spcX);
                sclY2 = sol.hS/((2+2*coefAR1)*sol.hCSrc + 8*mountY + 2*spcY);
            }
        else if (sol.numLayout >= 2 && sol.numLayout <= 5)                                                                            // Landscape layouts 2-5
            {
                // Ten card widths: the eight piles plus a cell column and a foundation column.
                // Four card heights, because each side column stacks four slots.
                sclX2 = sol.wS/(10*sol.wCSrc + 12*spcX);
                sclY2 = sol.hS/(4*sol.hCSrc + 4*spcY);
            }
        else if (sol.numLayout == 6 || sol.numLayout == 7)                                                                            // Portrait layouts 6/7
            {
                // Foundations, cells and tableau sit in three rows, each padded by coefAR2.
                sclX2 = sol.wS/(8*sol.wCSrc + 8*spcX);
                sclY2 = sol.hS/((3+3*coefAR2)*sol.hCSrc + 8*mountY + 3*spcY);
            }
        else                                                                                                                            // Portrait layouts 8-11
            {
                // Four pile columns plus two side columns make six card widths. Piles form two
                // rows, so two card heights and twice the fan allowance (16 offsets) are needed.
                sclX2 = sol.wS/(6*sol.wCSrc + 8*spcX);
                sclY2 = sol.hS/(2*sol.hCSrc + 16*mountY + 2*spcY);
            }

        // The smaller scale keeps the whole layout inside both axes: if width allows 1.2 and
        // height 0.9, cards get 0.9.
        setScaleCards(Math.min(sclX2, sclY2));
    }

    @Override
    public void initTableau()
    {
        if (sol.numLayout == 0 || sol.numLayout == 1)                                                                                 // Layouts 0/1
        {
            // The horizontal gap is the width left over after the cards, shared across the gaps,
            // but never more than (0.1 + 0.05*coefSpc) card widths. Example: wS 1000 and wC 100
            // give 200/9 ≈ 22.2, capped at 15 when coefSpc is 1.
            spcXPiles = Math.min((sol.wS - 8*sol.wC)/9f, (0.1f + 0.05f*coefSpc)*sol.wC);
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // The fan offset shares the height left after the top row and the tableau's first card
            // across eight steps. It is capped per deck option by COEF_MOUNT_MAX.
            mountPileCardsY = Math.min((sol.hS - (2+2*coefAR1)*sol.hC - 2*spcYPiles)/8f,
                                       Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }
        else
        {
            if (sol.numLayout >= 2 && sol.numLayout <= 5)                                                                             // Landscape layouts 2-5
            {
                spcXPiles = Math.min((sol.wS - 10*sol.wC)/12f, (0.1f + 0.05f*coefSpc)*sol.wC);
                spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
                // Only one card row is subtracted because foundations and cells sit in side
                // columns, not above the piles.
                mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles)/8f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
            }
            else if (sol.numLayout == 6 || sol.numLayout == 7)                                                                        // Portrait layouts 6/7
            {
                spcXPiles = Math.min((sol.wS - 8*sol.wC)/8f, (0.1f + 0.05f*coefSpc)*sol.wC);
                spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
                // Three rows (foundations, cells, tableau) are subtracted before the eight fan
                // steps.
                mountPileCardsY = Math.min((sol.hS - (3 + 3*coefAR2)*sol.hC - 3*spcYPiles)/8f,
                                           Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
            }
            else                                                                                                                        // Portrait layouts 8-11
            {
                spcXPiles = Math.min((sol.wS - 6*sol.wC)/8f, (0.1f + 0.05f*coefSpc)*sol.wC);
                spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
                // With two tableau rows, each row gets half the remaining height, hence 16 steps
                // instead of 8.
                mountPileCardsY = Math.min((sol.hS - 2*sol.hC - 2*spcYPiles)/16f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
            }
        }

        mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;

        // Piles
        for (int i = initPile; i < initPile + nPiles; i++)
        {
            // The pile objects are taken from the free pools and dealt only before solInitialized
            // is set; after that, only positions and marks are recomputed for the existing piles.
            if (!sol.solInitialized)
            {
                // The popped pile is appended, so it ends up at index i only if sol.piles held
                // exactly i entries beforehand; running the loops in the order piles, foundations,
                // cells keeps that true.
                sol.piles.add(sol.freePiles.pop());
                // cardspile[i] uses the absolute index, which matches the array because initPile
                // is 0.
                for (int j = 0; j < cardspile[i]; j++)
                    sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            // configure receives the shared prov vector and uses it before the next coordinate
            // call overwrites it.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
            // In layout 7 the cells sit in a bottom row, so the value is the screen height minus
            // three card rows. In layouts 8-11 each tableau row gets half the screen minus one
            // card row and gap.
            if (sol.numLayout == 7)
                sol.piles.get(i).limitAdjust =
                            sol.hS - (3 + 3*coefAR2)*sol.hC - 3*spcYPiles;
            else if (sol.numLayout >= 8 && sol.numLayout <= 11)
                sol.piles.get(i).limitAdjust =
                        sol.hS*0.5f - sol.hC - spcYPiles;
        }

        // Foundations
        for (int i = initFoundation; i < initFoundation + nFoundations; i++)
        {
            if (!sol.solInitialized)
                sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // Cells
        for (int i = initCell; i < initCell + nCells; i++)
        {
            if (!sol.solInitialized)
                sol.piles.add(sol.freeCells.pop());
            sol.piles.get(i).configure(calculateCellCoords(i), i);
            // Cells get a mark of 0 rather than the begin value used for piles and foundations.
            sol.piles.get(i).configureMark(0);
        }

        // Card positions are set only after every pile, foundation and cell has its coordinates.
        sol.setPosAllCards();
    }

    /**
     * Writes the position of tableau index 0-7 into the shared prov vector and returns it. In most
     * layouts x = centre - 3.5(wC + spc) + k(wC + spc), so k = 0..7 runs from -3.5 to +3.5 steps
     * and centres the row. Layouts 4 and 5 shift the row by wC + 2*spc to leave room for both side
     * columns on one side.
     */
    protected Vector2 calculatePileCoords(int index)
    {
        if (sol.numLayout == 0 || sol.numLayout == 1)
        {
            // y sits one padded row below the top, so the foundation/cell row fits above the
            // tableau.
            return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 3.5f*spcXPiles + (index - initPile)*(sol.wC + spcXPiles),
                            sol.oY + sol.hS - (1.5f + coefAR1*2f)*sol.hC - spcYPiles*1.5f);
        }
        else
        {
            if (sol.numLayout == 2 || sol.numLayout == 3)
                return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 3.5f*spcXPiles + (index - initPile)*(sol.wC + spcXPiles),
                                sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
            else if (sol.numLayout == 4)
                return prov.set(sol.oX + sol.wS*0.5f - 4.5f*sol.wC - 5.5f*spcXPiles + (index - initPile)*(sol.wC + spcXPiles),
                                sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
            else if (sol.numLayout == 5)
                return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 1.5f*spcXPiles + (index - initPile)*(sol.wC + spcXPiles),
                                sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
            else if (sol.numLayout == 6)
                return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 3.5f*spcXPiles + (index - initPile)*(sol.wC + spcXPiles),
                                sol.oY + sol.hS - (2.5f + coefAR2*3f)*sol.hC - spcYPiles*2.5f);
            else if (sol.numLayout == 7)
                return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 3.5f*spcXPiles + (index - initPile)*(sol.wC + spcXPiles),
                                sol.oY + sol.hS - (1.5f + coefAR2*2f)*sol.hC - spcYPiles*1.5f);
            else if (sol.numLayout == 8 || sol.numLayout == 9)
            {
                // Two rows of four piles
                if (index < initPile + 4)
                    return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles + (index - initPile)*(sol.wC + spcXPiles),
                                    sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
                // The second row of four restarts at column 0 (index - 4) and sits at mid-screen
                // height.
                return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles + (index - initPile - 4)*(sol.wC + spcXPiles),
                                sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles*0.5f);
            }
            else if (sol.numLayout == 10)
            {
                // Layout 10 shifts the four columns left by wC + 2*spc so the cell and foundation
                // columns both fit on the right.
                if (index < initPile + 4)
                    return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.5f*spcXPiles + (index - initPile)*(sol.wC + spcXPiles),
                                    sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
                return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.5f*spcXPiles + (index - initPile - 4)*(sol.wC + spcXPiles),
                                sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles*0.5f);
            }
            else
            {
                // Every remaining layout (11) mirrors layout 10, shifting right by wC + 2*spc so
                // both side columns sit on the left.
                if (index < initPile + 4)
                    return prov.set(sol.oX + sol.wS*0.5f - 0.5f*sol.wC + 0.5f*spcXPiles + (index - initPile)*(sol.wC + spcXPiles),
                                    sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
                return prov.set(sol.oX + sol.wS*0.5f - 0.5f*sol.wC + 0.5f*spcXPiles + (index - initPile - 4)*(sol.wC + spcXPiles),
                                sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles*0.5f);
            }
        }
    }

    /**
     * Row layouts (0, 1, 6, 7) step k = index - initFoundation sideways. Column layouts step down
     * by hC + spc from a top y picked by max: either the four slots centred on mid-height, or hS -
     * hC - spc/2 when that is higher. Example: hS 1000, hC 200, spc 10 gives max(815, 795) = 815,
     * a centred column; hS 2000 gives max(1315, 1795) = 1795.
     */
    protected Vector2 calculateFoundationCoords(int index)
    {
        // Layouts 0 and 1 swap foundations and cells between the right and left halves of the top
        // row. The two innermost slots are wC + 2*spc apart.
        if (sol.numLayout == 0)
            return prov.set(sol.oX + sol.wS*0.5f + 0.5f*sol.wC + spcXPiles + (index - initFoundation)*(sol.wC + spcXPiles),
                            sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);

        else if (sol.numLayout == 1)
            return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 4*spcXPiles + (index - initFoundation)*(sol.wC + spcXPiles),
                            sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);

        else if (sol.numLayout == 2 || sol.numLayout == 4)                                                                            // Landscape layouts 2 & 4
            return prov.set(sol.oX + sol.wS*0.5f + 4.5f*sol.wC + 5.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initFoundation)*(sol.hC + spcYPiles));

        else if (sol.numLayout == 3 || sol.numLayout == 5)                                                                            // Landscape layouts 3 & 5
            return prov.set(sol.oX + sol.wS*0.5f - 4.5f*sol.wC - 5.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initFoundation)*(sol.hC + spcYPiles));

        else if (sol.numLayout == 6 || sol.numLayout == 7)                                                                            // Portrait layouts 6 & 7
            return prov.set(sol.oX + sol.wS*0.5f - 1.575f*sol.wC - 1.5f*spcXPiles + (index - initFoundation)*(1.05f*sol.wC + spcXPiles),
                            sol.oY + sol.hS - (0.5f + coefAR2)*sol.hC - spcYPiles*0.5f);

        else if (sol.numLayout == 8 || sol.numLayout == 10)                                                                           // Portrait layouts 8 & 10
            return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initFoundation)*(sol.hC + spcYPiles));
        else
            return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initFoundation)*(sol.hC + spcYPiles));
    }

    /**
     * Same scheme as the foundations, with sides chosen per layout. In layouts 2/3 and 8/9 the
     * cells take the side opposite the foundations. In layouts 4/5 and 10/11 they sit between the
     * tableau and the foundation column.
     */
    protected Vector2 calculateCellCoords(int index)
    {
        // Layouts 6/7 use a step of 1.05wC + spc, so the four slots run from -1.575wC - 1.5spc to
        // +1.575wC + 1.5spc about the centre. Layout 6 puts the cells in the second row; layout 7
        // puts them in a bottom row (0.5 + coefAR2) card heights above oY.
        if (sol.numLayout == 0)
            return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 4*spcXPiles + (index - initCell)*(sol.wC + spcXPiles),
                            sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);

        else if (sol.numLayout == 1)
            return prov.set(sol.oX + sol.wS*0.5f + 0.5f*sol.wC + spcXPiles + (index - initCell)*(sol.wC + spcXPiles),
                            sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);

        else if (sol.numLayout == 2)
            return prov.set(sol.oX + sol.wS*0.5f - 4.5f*sol.wC - 5.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initCell)*(sol.hC + spcYPiles));
        else if (sol.numLayout == 3)
            return prov.set(sol.oX + sol.wS*0.5f + 4.5f*sol.wC + 5.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initCell)*(sol.hC + spcYPiles));

        else if (sol.numLayout == 4)
            return prov.set(sol.oX + sol.wS*0.5f + 3.5f*sol.wC + 3.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initCell)*(sol.hC + spcYPiles));
        else if (sol.numLayout == 5)
            return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 3.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initCell)*(sol.hC + spcYPiles));

        else if (sol.numLayout == 6)
            return prov.set(sol.oX + sol.wS*0.5f - 1.575f*sol.wC - 1.5f*spcXPiles + (index - initCell)*(1.05f*sol.wC + spcXPiles),
                            sol.oY + sol.hS - (1.5f + coefAR2*2f)*sol.hC - spcYPiles*1.5f);
        else if (sol.numLayout == 7)
            return prov.set(sol.oX + sol.wS*0.5f - 1.575f*sol.wC - 1.5f*spcXPiles + (index - initCell)*(1.05f*sol.wC + spcXPiles),
                            sol.oY + (0.5f + coefAR2)*sol.hC + spcYPiles*0.5f);

        else if (sol.numLayout == 8)
            return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initCell)*(sol.hC + spcYPiles));
        else if (sol.numLayout == 9)
            return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initCell)*(sol.hC + spcYPiles));
        else if (sol.numLayout == 10)
            return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 1.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initCell)*(sol.hC + spcYPiles));
        else
            return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles,
                            sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles,
                                                   sol.hS - sol.hC - spcYPiles*0.5f) - (index - initCell)*(sol.hC + spcYPiles));
    }

    /**
     * Builds the objective, layout and rules text from localized keys. instr_rls holds one array
     * per area, each starting with a title key.
     */
    @Override
    public void setInstructions()
    {
        instr_obj = new String[]{gI("obj_mv_01")};

        // The numeric arguments repeat this game's counts: 4 foundations, 4 cells, and 8 piles,
        // four of 7 cards and four of 6, matching cardspile.
        instr_lyt = new String[]{gI("lyt_fndtn_01", 4),
                                 gI("lyt_cll_01", 4),
                                 gI("lyt_pl_15", 8, 4, 7, 4, 6)};

        instr_rls = new String[][]
                {
                        {gI("rls_fndtn_title2"),
                                gI("rls_fndtn_bld_01"),
                                gI("rls_fndtn_mv_01"),
                                gI("rls_fndtn_mv_02")},
                        {gI("rls_cll_title2"),
                                gI("rls_cll_dscrptn_01"),
                                gI("rls_cll_ply_02"),
                                gI("rls_cll_empty_01")},
                        {gI("rls_pl_title2"),
                                gI("rls_pl_bld_01"),
                                gI("rls_pl_ply_08"),
                                gI("rls_pl_sqnc_07"),
                                gI("rls_pl_empty_13")},
                };
    }
}
