/*
 * Sets up a two-deck solitaire with 35 tableau piles and 8 foundations, and places them in one of
 * 14 screen arrangements chosen by sol.numLayout. initGameVariables fixes the pile counts, start
 * indices, rule codes and the lists of landscape and portrait layouts. getScaleCards picks a card
 * scale that fits the chosen arrangement on screen. initTableau turns the scaled card size in
 * sol.wC and sol.hC into spacing and fan offsets, stores them in fields that calculatePileCoords
 * and calculateFoundationCoords read, then creates or repositions every pile. Tableau piles take
 * indices 0 to 34 of sol.piles and foundations 35 to 42, and setInstructions supplies the help
 * text keys.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_HouseOnTheHill extends GameClass {

    /**
     * The grid of the layout
     */
    int[] imax = {6, 6, 6, 7, 7, 7, 12, 12, 12, 4, 5, 9, 7, 7};
    /**
     * Columns (imax) and rows (jmax) of the tableau grid, indexed by sol.numLayout from 0 to 13.
     * Every pair yields 35 usable cells: the 6x6, 12x3, 4x9 and 9x4 grids have 36 and initTableau
     * drops their bottom-right cell, while 7x5 and 5x7 have exactly 35, matching nPiles.
     */
    int[] jmax = {6, 6, 6, 5, 5, 5, 3, 3, 3, 9, 7, 4, 5, 5};

    /**
     * Rule codes for the last four foundations, filled in initTableau; those four piles hold a
     * reference to this one IntArray, as the first four do to rulesInFoundations.
     */
    public IntArray rulesInFoundations_2 = new IntArray(4);


    public Game_HouseOnTheHill(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        // Layout numbers 0 to 8 are listed as landscape and 9 to 13 as portrait; each of them
        // needs an entry in imax and jmax and a matching branch in the sizing and coordinate
        // methods.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsLandscape.add(8);
        layoutsPortrait.add(9, 10, 11, 12);
        layoutsPortrait.add(13);

        nDecks = 2;

        // Tableau piles start at index 0 and foundations at 35, so the 35 piles fill indices 0 to
        // 34 and the 8 foundations 35 to 42; initTableau indexes sol.piles on that basis.
        initPile = 0;
        nPiles = 35;
        rulesCatchInPiles = 1;
        rulesInPiles.add(3, 21);

        initFoundation = 35;
        nFoundations = 8;
        rulesBeginInFoundations.add(0, 23);

        // Spacing as a fraction of the source card width and height, used only by getScaleCards;
        // initTableau caps spacing with the same 0.05 and 0.035 factors written as literals.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        // Fan offset per card as a fraction of card width (horizontal fans) or height (vertical
        // fans); getScaleCards and initTableau's first spacing estimate reserve three such offsets
        // for each pile.
        coefMountPileCardsX = 0.4f;
        coefMountPileCardsY = 0.35f;

        doubleTapRules = 1;
        optAutoPlayRules = 2;
        finalGameRules = 1;
        reorderHintsMethods.add(1);
    }

    /**
     * Computes one scale for the source card size (wCSrc, hCSrc) so the chosen layout fits both
     * screen width wS and height hS, keeping the smaller of the two fits. Each denominator counts
     * card sizes, fan offsets and spacings across the layout: for layout 0 the width holds 6
     * cards, 18 horizontal offsets (6 columns of 3) and 6 spacings, and the height 7 cards (6 rows
     * plus the foundation row) and 9 spacings.
     */
    @Override
    public void getScaleCards() {
        float spcXScaleF = coefSpc * coefSpcXPiles * sol.wCSrc, spcYScaleF = coefSpc * coefSpcYPiles * sol.hCSrc;
        float overlapScaleF_x = coefMountPileCardsX * sol.wCSrc, overlapScaleF_y = coefMountPileCardsY * sol.hCSrc;
        float scale_x, scale_y;
        if (sol.numLayout == 0) {
            // With wCSrc 100, coefSpc 1 and wS 1350 the width terms are 600 + 720 + 30 = 1350, so
            // scale_x is 1.0; a smaller scale_y would win in the min below.
            scale_x = sol.wS / (sol.wCSrc * 6 + overlapScaleF_x * 18 + spcXScaleF * 6);
            scale_y = sol.hS / (sol.hCSrc * 7 + spcYScaleF * 9);
        } else if (sol.numLayout == 1 || sol.numLayout == 2) {
            // Layouts 1 and 2 set the foundations in two columns beside the grid, so the width
            // gains 2.25 card widths and 3 spacings over layout 0, while the height needs only the
            // 6 grid rows.
            scale_x = sol.wS / (sol.wCSrc * 8.25f + overlapScaleF_x * 18 + spcXScaleF * 9);
            scale_y = sol.hS / (sol.hCSrc * 6 + spcYScaleF * 6);
        } else if (sol.numLayout == 3) {
            // Layouts 3 to 5 use a 7 by 5 grid, so the width reserves 7 cards and 21 horizontal
            // offsets (7 columns of 3).
            scale_x = sol.wS / (sol.wCSrc * 7 + overlapScaleF_x * 21 + spcXScaleF * 7);
            scale_y = sol.hS / (sol.hCSrc * 6 + spcYScaleF * 8);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scale_x = sol.wS / (sol.wCSrc * 9.25f + overlapScaleF_x * 21 + spcXScaleF * 10);
            scale_y = sol.hS / (sol.hCSrc * 5 + spcYScaleF * 5);
        } else if (sol.numLayout == 6) {
            // Vertical-fan layouts reserve offsets in height instead: layout 6 needs 4 card
            // heights (3 rows plus the foundation row) and 9 vertical offsets (3 rows of 3), and
            // its width is just 12 cards and spacings.
            scale_x = sol.wS / (sol.wCSrc * 12 + spcXScaleF * 12);
            scale_y = sol.hS / (sol.hCSrc * 4 + overlapScaleF_y * 9 + spcYScaleF * 6);
        } else if (sol.numLayout == 7 || sol.numLayout == 8) {
            scale_x = sol.wS / (sol.wCSrc * 14.25f + spcXScaleF * 15);
            scale_y = sol.hS / (sol.hCSrc * 3 + overlapScaleF_y * 9 + spcYScaleF * 3);
        } else if (sol.numLayout == 9) {
            // Portrait layout 9 is 4 columns wide, hence 12 offsets, and 10 card heights tall: 9
            // grid rows plus the foundation row.
            scale_x = sol.wS / (sol.wCSrc * 4 + overlapScaleF_x * 12 + spcXScaleF * 4);
            scale_y = sol.hS / (sol.hCSrc * 10 + spcYScaleF * 12);
        } else if (sol.numLayout == 10) {
            scale_x = sol.wS / (sol.wCSrc * 5 + overlapScaleF_x * 15 + spcXScaleF * 5);
            scale_y = sol.hS / (sol.hCSrc * 8 + spcYScaleF * 10);
        } else if (sol.numLayout == 11) {
            scale_x = sol.wS / (sol.wCSrc * 9 + spcXScaleF * 9);
            scale_y = sol.hS / (sol.hCSrc * 5 + overlapScaleF_y * 12 + spcYScaleF * 7);
        } else {
            scale_x = sol.wS / (sol.wCSrc * 8.25f + spcXScaleF * 9);
            scale_y = sol.hS / (sol.hCSrc * 5 + overlapScaleF_y * 15 + spcYScaleF * 5);
        }
        setScaleCards(Math.min(scale_x, scale_y));
    }

    /**
     * Derives spacing and fan offsets from the scaled card size, builds or reconfigures the 35
     * piles and 8 foundations, then positions all cards. When sol.solInitialized is false it also
     * takes piles from the free pools, deals cards and sets foundation rules; when true it only
     * reconfigures the piles already in sol.piles, so cards are not dealt again.
     */
    @Override
    public void initTableau() {
        // Both offsets are reset because each branch below sets only one of them, so a value from
        // a layout with the other fan direction would otherwise remain.
        mountPileCardsX = 0;
        mountPileCardsY = 0;
        if (sol.numLayout == 0) {
            // Spacing is the width left after 6 cards and an estimated 18 fan offsets, split over
            // 6 gaps and capped at (0.05 coefSpc + 0.1) card widths; the real offset then takes
            // what remains after that spacing, capped at 0.75 card width, so the two lines must
            // run in this order. With wS 1350, wC 100 and coefSpc 1: spacing = min((1350 - 600 -
            // 720) / 6, 15) = 5, and offset = min((1350 - 600 - 30) / 18, 75) = 40.
            spcXPiles = Math.min((sol.wS - sol.wC * 6 - coefMountPileCardsX * 18 * sol.wC) / 6, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 7) / 9, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 6 - spcXPiles * 6) / 18, sol.wC * 0.75f);
        } else if (sol.numLayout == 1 || sol.numLayout == 2) {
            spcXPiles = Math.min((sol.wS - sol.wC * 8.25f - coefMountPileCardsX * 18 * sol.wC) / 9, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 6) / 6, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 8.25f - spcXPiles * 9) / 18, sol.wC * 0.75f);
        } else if (sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - sol.wC * 7 - coefMountPileCardsX * 21 * sol.wC) / 7, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 6) / 8, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 7 - spcXPiles * 7) / 21, sol.wC * 0.75f);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS - sol.wC * 9.25f - coefMountPileCardsX * 21 * sol.wC) / 10, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 5) / 5, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 9.25f - spcXPiles * 10) / 21, sol.wC * 0.75f);
        } else if (sol.numLayout == 6) {
            spcXPiles = Math.min((sol.wS - sol.wC * 12) / 12, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 4 - coefMountPileCardsY * 9 * sol.hC) / 6, (coefSpc * 0.035f + 0.07f) * sol.hC);
            // Vertical offsets are capped by a per-deck factor from Constants.COEF_MOUNT_MAX,
            // indexed by the deck option, instead of the fixed 0.75 used for horizontal fans.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 4 - spcYPiles * 6) / 9, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 7 || sol.numLayout == 8) {
            spcXPiles = Math.min((sol.wS - sol.wC * 14.25f) / 15, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 3 - coefMountPileCardsY * 9 * sol.hC) / 3, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsY = Math.min((sol.hS - sol.hC * 3 - spcYPiles * 3) / 9, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 9) {
            spcXPiles = Math.min((sol.wS - sol.wC * 4 - coefMountPileCardsX * 12 * sol.wC) / 4, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 10) / 12, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 4 - spcXPiles * 4) / 12, sol.wC * 0.75f);
        } else if (sol.numLayout == 10) {
            spcXPiles = Math.min((sol.wS - sol.wC * 5 - coefMountPileCardsX * 15 * sol.wC) / 5, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 8) / 10, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 5 - spcXPiles * 5) / 15, sol.wC * 0.75f);
        } else if (sol.numLayout == 11) {
            spcXPiles = Math.min((sol.wS - sol.wC * 9) / 9, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 5 - coefMountPileCardsY * 12 * sol.hC) / 7, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsY = Math.min((sol.hS - sol.hC * 5 - spcYPiles * 7) / 12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - sol.wC * 8.25f) / 9, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = Math.min((sol.hS - sol.hC * 5 - coefMountPileCardsY * 15 * sol.hC) / 5, (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsY = Math.min((sol.hS - sol.hC * 5 - spcYPiles * 5) / 15, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        // Counts placed cells row by row, j outer and i inner, so piles are numbered left to right
        // from the top row down; starting at -1 makes the first pile 0.
        int indexFound = -1;
        for (int j = 0; j < jmax[sol.numLayout]; j++) {
            for (int i = 0; i < imax[sol.numLayout]; i++) {
                // Skips the bottom-right cell of the 36-cell grids (layouts 0 to 2, 6 to 8, 9 and
                // 11) so every layout places exactly 35 piles; layouts 3 to 5, 10, 12 and 13 have
                // 35 cells and skip none.
                if (!(0 <= sol.numLayout && sol.numLayout <= 2 && j == 5 && i == 5)
                        && !(6 <= sol.numLayout && sol.numLayout <= 8 && j == 2 && i == 11)
                        && !(sol.numLayout == 9 && j == 8 && i == 3)
                        && !(sol.numLayout == 11 && j == 3 && i == 8)) {
                    indexFound++;
                    if (!sol.solInitialized) {
                        // Piles are appended in order, so the one just added sits at indexFound
                        // only if sol.piles held no other entries before this loop.
                        sol.piles.add(sol.freePiles.pop());
                        // Asks for three cards per pile, 105 in all; the notEmpty check stops
                        // dealing once the deck is used up, leaving the last piles short if it
                        // holds fewer.
                        for (int nCard = 0; nCard < 3; nCard++) {
                            if (sol.deck.notEmpty()) {
                                sol.dealCardFromDeck(sol.piles.get(indexFound), true);
                            }
                        }
                    }
                    // Runs on every call, dealt or not; calculatePileCoords returns the shared
                    // prov vector, which the next coordinate call overwrites.
                    sol.piles.get(indexFound).configure(calculatePileCoords(i, j), indexFound);
                    // Layouts 0 to 5, 9 and 10 fan horizontally, so their piles are switched to
                    // the x direction; the other layouts leave the direction as it is and use the
                    // vertical offset. Either way limitAdjust is three offsets, the fan length
                    // that the layout formulas reserve per pile.
                    if ((0 <= sol.numLayout && sol.numLayout <= 5)
                            || sol.numLayout == 9
                            || sol.numLayout == 10) {
                        ((Pile_Pile) sol.piles.get(indexFound)).dirX = true;
                        ((Pile_Pile) sol.piles.get(indexFound)).dirY = false;
                        sol.piles.get(indexFound).limitAdjust = mountPileCardsX * 3;
                    } else {
                        sol.piles.get(indexFound).limitAdjust = mountPileCardsY * 3;
                    }
                }
            }
        }

        // Rule arrays are rebuilt only on first setup; each foundation keeps a reference to one of
        // these two IntArray objects, so clearing either changes the rules of every foundation
        // sharing it.
        if (!sol.solInitialized) {
            rulesInFoundations.clear();
            rulesInFoundations.add(1, 21, 41);
            rulesInFoundations_2.clear();
            rulesInFoundations_2.add(2, 21, 41);
        }
        // Foundations take indices 35 to 42 right after the tableau, which lines up only because
        // the grid loop added exactly 35 piles.
        for (int index = initFoundation; index < initFoundation + nFoundations; index++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(index).configure(calculateFoundationCoords(index), index);
            if (!sol.solInitialized) {
                // The first four foundations get begin 1 and rulesInFoundations, the last four
                // begin 13 and rulesInFoundations_2; configureMark below receives that begin value
                // on every call.
                sol.piles.get(index).begin = index < initFoundation + 4 ? 1 : 13;
                sol.piles.get(index).rules = index < initFoundation + 4 ? rulesInFoundations : rulesInFoundations_2;
            }
            sol.piles.get(index).configureMark(sol.piles.get(index).begin);
        }
        // Card positions are set only after every pile and foundation has its new coordinates.
        sol.setPosAllCards();
    }

    /**
     * Returns the position of grid cell (i, j) in the shared prov vector. x steps by one card
     * width plus spacing, plus three horizontal offsets in horizontal-fan layouts; y falls as j
     * grows, adding three vertical offsets per row in vertical-fan layouts. Each constant centres
     * the grid and fans: in layout 0, column 0 sits at centre - 2.5wC - 2.5s - 9m and column 5 at
     * centre + 2.5wC + 2.5s + 6m, whose three-offset fan ends at +9m.
     */
    protected Vector2 calculatePileCoords(int i, int j) {
        if (sol.numLayout == 0) {
            // Row 0 is at centre + 2hC + s and row 5 at centre - 3hC - 4s, mirroring the
            // foundation row at centre + 3hC + 4s.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f - mountPileCardsX * 9 + i * (sol.wC + spcXPiles + mountPileCardsX * 3),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles - j * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 1) {
            // Layouts 1 and 2 mirror each other: layout 1 shifts the grid left so the foundation
            // columns fit on the right, and layout 2 shifts it right with the foundations on the
            // left.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.625f - spcXPiles * 3.5f - mountPileCardsX * 9 + i * (sol.wC + spcXPiles + mountPileCardsX * 3),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - j * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.375f - spcXPiles * 0.5f - mountPileCardsX * 9 + i * (sol.wC + spcXPiles + mountPileCardsX * 3),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - j * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 - mountPileCardsX * 10.5f + i * (sol.wC + spcXPiles + mountPileCardsX * 3),
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 0.5f - j * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.125f - spcXPiles * 4.5f - mountPileCardsX * 10.5f + i * (sol.wC + spcXPiles + mountPileCardsX * 3),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2 - j * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.875f - spcXPiles * 1.5f - mountPileCardsX * 10.5f + i * (sol.wC + spcXPiles + mountPileCardsX * 3),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2 - j * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 6) {
            // Vertical-fan rows are three offsets taller; the 12 columns are symmetric, column 0
            // at centre - 5.5wC - 5.5s and column 11 at centre + 5.5wC + 5.5s.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 5.5f + i * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 0.5f - spcYPiles * 0.5f + mountPileCardsY * 4.5f - j * (sol.hC + spcYPiles + mountPileCardsY * 3));
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 6.625f - spcXPiles * 7 + i * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 1 + spcYPiles + mountPileCardsY * 4.5f - j * (sol.hC + spcYPiles + mountPileCardsY * 3));
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.375f - spcXPiles * 4 + i * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 1 + spcYPiles + mountPileCardsY * 4.5f - j * (sol.hC + spcYPiles + mountPileCardsY * 3));
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f - mountPileCardsX * 6 + i * (sol.wC + spcXPiles + mountPileCardsX * 3),
                    sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 2.5f - j * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2 - mountPileCardsX * 7.5f + i * (sol.wC + spcXPiles + mountPileCardsX * 3),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 1.5f - j * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4 + i * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 1 + mountPileCardsY * 6 - j * (sol.hC + spcYPiles + mountPileCardsY * 3));
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.625f - spcXPiles * 4 + i * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2 + mountPileCardsY * 7.5f - j * (sol.hC + spcYPiles + mountPileCardsY * 3));
        } else {
            // Layout 13 and any number past 12 take this branch, which mirrors layout 12 with the
            // grid shifted right.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.375f - spcXPiles * 2 + i * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2 + mountPileCardsY * 7.5f - j * (sol.hC + spcYPiles + mountPileCardsY * 3));
        }
    }

    /**
     * Returns the position of foundation index 35 to 42 in prov; indices below initFoundation + 4
     * form the first group of four and the rest the second. Layouts 0, 3, 6, 9, 10 and 11 set all
     * eight in one row with three spacings between the groups, layouts 1, 2, 4, 5, 7 and 8 give
     * each group its own column, and 12 and 13 stack all eight in one column.
     */
    protected Vector2 calculateFoundationCoords(int index) {
        if (sol.numLayout == 0) {
            if (index < initFoundation + 4) {
                // In layout 0, foundation 38 lands at centre - 0.5wC - 1.5s and 39 at centre +
                // 0.5wC + 1.5s, a gap of three spacings; the row sits one card height plus three
                // spacings above tableau row 0.
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f + (index - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 3 + spcYPiles * 4);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 1.5f + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 3 + spcYPiles * 4);
            }
        } else if (sol.numLayout == 1) {
            if (index < initFoundation + 4) {
                // The two columns are one card plus one spacing apart, each running down by index
                // from centre + 1.5hC + 1.5s.
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.625f + spcXPiles * 3 + mountPileCardsX * 9,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.625f + spcXPiles * 4 + mountPileCardsX * 9,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 2) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.625f - spcXPiles * 4 - mountPileCardsX * 9,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.625f - spcXPiles * 3 - mountPileCardsX * 9,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 3) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f + (index - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 3.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 1.5f + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 3.5f);
            }
        } else if (sol.numLayout == 4) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.125f + spcXPiles * 3.5f + mountPileCardsX * 10.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.125f + spcXPiles * 4.5f + mountPileCardsX * 10.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 5) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.125f - spcXPiles * 4.5f - mountPileCardsX * 10.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.125f - spcXPiles * 3.5f - mountPileCardsX * 10.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 6) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f + (index - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 2.5f + mountPileCardsY * 4.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 1.5f + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 2.5f + mountPileCardsY * 4.5f);
            }
        } else if (sol.numLayout == 7) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5.625f + spcXPiles * 6,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 6.625f + spcXPiles * 7,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 8) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 6.625f - spcXPiles * 7,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.625f - spcXPiles * 6,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (index - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 9) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f + (index - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 4.5f + spcYPiles * 5.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 1.5f + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 4.5f + spcYPiles * 5.5f);
            }
        } else if (sol.numLayout == 10) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f + (index - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 1.5f + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.5f);
            }
        } else if (sol.numLayout == 11) {
            if (index < initFoundation + 4) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f + (index - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 3 + mountPileCardsY * 6);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 1.5f + (index - initFoundation - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 3 + mountPileCardsY * 6);
            }
        } else if (sol.numLayout == 12) {
            if (index < initFoundation + 4) {
                // Indices 35 to 38 run down from centre + 3.5hC + 4.5s, ending at centre + 0.5hC +
                // 1.5s; 39 to 42 resume at centre - 0.5hC - 1.5s, one card height plus three
                // spacings lower.
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.625f + spcXPiles * 4,
                        sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.5f - (index - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.625f + spcXPiles * 4,
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 1.5f - (index - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        } else {
            if (index < initFoundation + 4) {
                // Same single column as layout 12, placed on the left side of the grid.
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.625f - spcXPiles * 4,
                        sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.5f - (index - initFoundation) * (sol.hC + spcYPiles));
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.625f - spcXPiles * 4,
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 1.5f - (index - initFoundation - 4) * (sol.hC + spcYPiles));
            }
        }
    }

    /**
     * Fills the objective, layout and rules text with strings looked up by key through gI;
     * instr_rls holds one inner array for each rules group.
     */
    @Override
    public void setInstructions() {
        instr_obj = new String[]{
                gI("obj_mv_01")
        };
        instr_lyt = new String[]{
                gI("lyt_dbl_dck"),
                gI("lyt_fndtn_03"),
                gI("lyt_pl_23")
        };
        instr_rls = new String[][]{
                {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_11"), gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_10"), gI("rls_pl_ply_03"), gI("rls_pl_empty_27")}
        };
    }

}
