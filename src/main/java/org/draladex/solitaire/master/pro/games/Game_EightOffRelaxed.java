/*
 * Sets up a solitaire variant with 8 tableau piles, 4 foundations and 8 free cells, and positions
 * them for 14 screen layouts (0–7 landscape, 8–13 portrait). initGameVariables fixes the rule
 * codes and the index ranges: piles 0–7, foundations 8–11, cells 12–19. getScaleCards picks a card
 * scale from the screen and source card sizes and sets coefAR2. initTableau then reads coefAR2 to
 * size the gaps and takes pile objects from sol's free pools on first setup. It places each pile
 * with the calculate*Coords methods, which all write into and return the shared prov vector, and
 * finally asks sol to position every card.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_EightOffRelaxed extends GameClass {
    /**
     * Extra vertical room, in card heights, that portrait layouts 8 and 9 give on tall screens; it
     * ranges from 0 to 0.25. It is assigned only in getScaleCards, so until that runs the
     * coordinate code reads the default 0.
     */
    float coefAR2;

    public Game_EightOffRelaxed(SolitaireClass prms_sol) {
        super(prms_sol);
    }

    @Override
    void initGameVariables() {
        // Layout numbers are registered in groups; getScaleCards, initTableau and the coordinate
        // methods must each handle every number listed here.
        this.layoutsLandscape.add(0, 1, 2, 3);
        this.layoutsLandscape.add(4, 5, 6, 7);
        this.layoutsPortrait.add(8, 9, 10, 11);
        this.layoutsPortrait.add(12, 13);

        //RULES DEFINITION:
        //BASIC RULES
        this.nDecks = 1;
        // The three start indices must stay contiguous and in this order. initTableau appends
        // piles, then foundations, then cells to sol.piles and reads each back with get(i), so 0,
        // 8 and 12 line up with 8 piles and 4 foundations.
        this.initPile = 0;
        // With six cards dealt to each of the 8 piles and one to each of the first 4 cells, the
        // whole single deck is dealt: 48 + 4 = 52.
        this.nPiles = 8;
        this.rulesBeginInPiles.add(0);
        this.beginPiles = 0;
        this.rulesCatchInPiles = 1;
        this.rulesInPiles.add(2, 21);
        this.cellMoves = true;
        this.rulesMultiCatch.add(2, 21, 70);
        this.greyablePiles = true;

        this.initFoundation = 8;
        this.nFoundations = 4;
        this.rulesBeginInFoundations.add(0);
        this.beginFoundations = 1;
        this.rulesInFoundations.add(1, 21);
        this.returnFoundation = false;

        this.initCell = 12;
        this.nCells = 8;
        // These fractions of the source card size set the gaps and the vertical offset between
        // stacked cards used when computing the scale.
        this.coefSpcXPiles = 0.05f;
        this.coefSpcYPiles = 0.035f;
        this.coefMountPileCardsY = 0.35f;
        //Options selected in the game menu:
        this.doubleTapRules = 1;
        this.optAutoPlayRules = 2;
        this.finalGameRules = 1;
        this.gameOptions.add(new int[]{0, 1});
        //Hint order:
        this.reorderHintsMethods.add(1, 6, 25, 7);
        this.reorderHintsMethods.add(21, 13);
    }

    @Override
    public void getScaleCards() {
        // Only screens taller than 4:3 get extra room, and the formula is 0 exactly at a ratio of
        // 4/3, so there is no jump. At hS/wS = 1.6 the value is 0.375*1.6 − 0.5 = 0.1. At 2.0 it
        // is 0.25, and taller ratios stay capped at 0.25.
        coefAR2 = (sol.hS / sol.wS) > 1.333333333f ? Math.min(((0.375f * sol.hS / sol.wS) - 0.5f), 0.25f) : 0;
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float cardsMountY = coefMountPileCardsY * sol.hCSrc;
        // Each branch divides the screen size by the space the layout needs in source units; the
        // smaller of the two ratios wins so the layout fits both ways.
        float sclX = 0;
        float sclY = 0;
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            // Landscape 0–3 need 9 card widths (8 piles plus the foundation column) and 10 gaps.
            // Height is 2 card rows plus 7 stacking offsets. For example, with wS = 900, wCSrc =
            // 100 and a 5-unit gap, sclX = 900 / 950 ≈ 0.947.
            sclX = sol.wS / ((9f * sol.wCSrc) + (10 * spcX));
            sclY = sol.hS / ((2 * sol.hCSrc) + (7 * cardsMountY) + (2 * spcY));
        } else if (sol.numLayout >= 4 && sol.numLayout <= 7) {
            // Layouts 4–7 put the two 4-card cell columns beside the piles and foundations, so 11
            // card widths and 4 card heights must fit.
            sclX = sol.wS / ((11f * sol.wCSrc) + (13 * spcX));
            sclY = sol.hS / ((4 * sol.hCSrc) + (4 * spcY));
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            sclX = sol.wS / ((8 * sol.wCSrc) + (8 * spcX));
            // Portrait 8 and 9 stack foundation, cell and pile rows, and 3*coefAR2 extra card
            // heights are reserved on tall screens.
            sclY = sol.hS / (((3f + 3 * coefAR2) * sol.hCSrc) + (7 * cardsMountY) + (3 * spcY));
        } else {
            // Layouts 10–13, which are every number above 9, use a single column of 8 cells, hence
            // 8 card heights.
            sclX = sol.wS / ((6f * sol.wCSrc) + (8 * spcX));
            sclY = sol.hS / ((8f * sol.hCSrc) + (8 * spcY));
        }
        setScaleCards(Math.min(sclX, sclY));
    }

    @Override
    public void initTableau() {
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            // The horizontal gap is the leftover width split over 10 gaps, capped at a fraction of
            // the card width. Spare width therefore leaves margins instead of widening the gaps.
            spcXPiles = Math.min((sol.wS - (9f * sol.wC)) / 10, ((coefSpc * 0.05f) + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The stacking offset is the height left after two card rows, spread over 7 offsets.
            // It is capped by COEF_MOUNT_MAX for the current deck option so short piles do not
            // spread out too far.
            mountPileCardsY = Math.min((sol.hS - (2f * sol.hC) - (2f * spcYPiles)) / 7f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout >= 4 && sol.numLayout <= 7) {
            spcXPiles = Math.min((sol.wS - (11f * sol.wC)) / 13, ((coefSpc * 0.05f) + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Here only one card height and one gap are subtracted, since the foundation and cell
            // columns sit beside the piles rather than above them.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 7f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            spcXPiles = Math.min((sol.wS - (8f * sol.wC)) / 8, ((coefSpc * 0.05f) + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - ((3f + 3f * coefAR2) * sol.hC) - (3f * spcYPiles)) / 7f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - (6f * sol.wC)) / 8, ((coefSpc * 0.05f) + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // This divides by 14 rather than 7 because the piles form two rows of four, and each
            // row gets half the leftover height.
            mountPileCardsY = Math.min((sol.hS - (2f * sol.hC) - (2f * spcYPiles)) / 14f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        // The offset for hidden cards does not depend on the layout.
        this.mountPileCardsYHide = this.coefMountPileCardsYHide * sol.hC;

        //Piles of cards:
        for (int i = this.initPile; i < this.initPile + this.nPiles; i++) {
            // Piles are taken from the pool and dealt only on first setup. On later calls, such as
            // a layout change, the existing piles keep their cards and are only repositioned.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int j = 0; j < 6; j++) {
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }

            // calculatePileCoords returns the shared prov vector, so configure runs before the
            // next coordinate call overwrites it.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);

            // limitAdjust is set only for layouts 2, 3, 9 and 10–13; the other layouts leave it
            // untouched here.
            if (sol.numLayout == 2 || sol.numLayout == 3) {
                sol.piles.get(i).limitAdjust = (sol.hS - (2f * sol.hC) - (2f * spcYPiles));
            } else if (sol.numLayout == 9) {
                // This reads the pile centre that configure has just set, so it must stay after
                // the configure call.
                sol.piles.get(i).limitAdjust = sol.piles.get(i).center.y - sol.oY - ((1.5f + coefAR2) * sol.hC) - (1.5f * sol.lyt.spcYPiles);
            } else if (sol.numLayout >= 10 && sol.numLayout <= 13) {
                // With two rows of piles, each row may only use half the screen height minus a
                // card and a gap.
                sol.piles.get(i).limitAdjust = (0.5f * sol.hS) - sol.hC - spcYPiles;
            }
        }

        //Foundations:
        for (int i = this.initFoundation; i < this.initFoundation + this.nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        //Free cells:
        for (int i = this.initCell; i < this.initCell + this.nCells; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeCells.pop());
                // The first four cells get one card each; the other four start empty.
                if (i < (this.initCell + 4)) { //Deal one card to each of the first four cells
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }
            sol.piles.get(i).configure(calculateCellCoords(i), i);
            // Cells are marked with 0 rather than with their begin value, unlike piles and
            // foundations.
            sol.piles.get(i).configureMark(0);
        }
        //Obligatory to set all the pos of cards for each pile:
        sol.setPosAllCards();
    }

    /**
     * The centre x of each pile is the left start plus (index − initPile) times one card width
     * plus one gap. The y value sets the row: 1.5 card heights below the top in layouts 0 and 1,
     * where the cells take the top row, and 0.5 in layouts 2–7. Odd and even layouts in each pair
     * shift the row right or left to make room for the foundation column on the other side.
     */
    protected Vector2 calculatePileCoords(int intPile) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + .5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + .5f * sol.wS - 3 * sol.wC - 2.5f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + .5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + .5f * sol.wS - 3 * sol.wC - 2.5f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + .5f * sol.wS - 3 * sol.wC - 3f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + .5f * sol.wS - 4 * sol.wC - 4f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + .5f * sol.wS - 5 * sol.wC - 6f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + .5f * sol.wS - 2 * sol.wC - 1f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + .5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (2.5f + (coefAR2 * 3f)) * sol.hC - 2.5f * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + .5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f + (coefAR2 * 2)) * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) { //Piles in two rows of four
            // Piles 0–3 form the top row and piles 4–7 the row starting at mid-screen height.
            // Subtracting 4 restarts the x step at the left edge for the second row.
            if (intPile < (this.initPile + 4)) {
                return prov.set(sol.oX + .5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + .5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles + (intPile - this.initPile - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            }
        } else if (sol.numLayout == 12) { //Piles in two rows of four
            if (intPile < (this.initPile + 4)) {
                return prov.set(sol.oX + .5f * sol.wS - 2.5f * sol.wC - 3.5f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + .5f * sol.wS - 2.5f * sol.wC - 3.5f * spcXPiles + (intPile - this.initPile - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            }
        } else { //13
            if (intPile < (this.initPile + 4)) {
                return prov.set(sol.oX + .5f * sol.wS - 0.5f * sol.wC + 0.5f * spcXPiles + (intPile - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + .5f * sol.wS - 0.5f * sol.wC + 0.5f * spcXPiles + (intPile - this.initPile - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
            }
        }
    }

    /**
     * In most layouts the foundations form a vertical column stepping down one card height plus a
     * gap. The column starts at the higher of two points: the top of a 4-card column centred on
     * the screen, and a spot near the top edge. For example, with hS = 1000, hC = 100 and a gap of
     * 10, the values are 665 and 895, so 895 is used.
     */
    protected Vector2 calculateFoundationCoords(int intFnd) {
        if (sol.numLayout == 0 || sol.numLayout == 2) {
            return prov.set(sol.oX + .5f * sol.wS + 4 * sol.wC + 4.5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intFnd - this.initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 1 || sol.numLayout == 3) {
            return prov.set(sol.oX + .5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intFnd - this.initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + .5f * sol.wS + 5 * sol.wC + 6f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intFnd - this.initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + .5f * sol.wS - 5 * sol.wC - 6f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intFnd - this.initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + .5f * sol.wS + 5 * sol.wC + 6f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intFnd - this.initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + .5f * sol.wS - 5 * sol.wC - 6f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intFnd - this.initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            // Portrait 8 and 9 put the foundations in a centred row instead. Each step is 1.05
            // card widths, and the row drops by coefAR2 card heights on tall screens.
            return prov.set(sol.oX + .5f * sol.wS - 1.575f * sol.wC - 1.5f * spcXPiles + (intFnd - this.initFoundation) * (1.05f * sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 10 || sol.numLayout == 12) {
            return prov.set(sol.oX + .5f * sol.wS + 2.5f * sol.wC + 3.5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intFnd - this.initFoundation) * (sol.hC + spcYPiles));
        } else { //11 and 13
            return prov.set(sol.oX + .5f * sol.wS - 2.5f * sol.wC - 3.5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intFnd - this.initFoundation) * (sol.hC + spcYPiles));
        }
    }

    /**
     * The cells form a top row in layouts 0, 1 and 8 and a bottom row in 2, 3 and 9. Layouts 4–7
     * use two side columns of four, and 10–13 a single column of eight placed opposite the
     * foundation column.
     */
    protected Vector2 calculateCellCoords(int intCell) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + .5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles + (intCell - this.initCell) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + .5f * sol.wS - 3 * sol.wC - 2.5f * spcXPiles + (intCell - this.initCell) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + .5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles + (intCell - this.initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + .5f * sol.wS - 3 * sol.wC - 2.5f * spcXPiles + (intCell - this.initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            // Cells 12–15 fill the first column and 16–19 the second; subtracting 4 restarts the
            // downward step for the second column.
            if (intCell < (this.initCell + 4)) { //First cell column:
                return prov.set(sol.oX + .5f * sol.wS - 5 * sol.wC - 6f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell) * (sol.hC + spcYPiles));
            } else { //Second cell column:
                return prov.set(sol.oX + .5f * sol.wS - 4 * sol.wC - 5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 5) {
            if (intCell < (this.initCell + 4)) { //First cell column:
                return prov.set(sol.oX + .5f * sol.wS + 4 * sol.wC + 5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell) * (sol.hC + spcYPiles));
            } else { //Second cell column:
                return prov.set(sol.oX + .5f * sol.wS + 5 * sol.wC + 6f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 6) {
            if (intCell < (this.initCell + 4)) { //First cell column:
                return prov.set(sol.oX + .5f * sol.wS + 3 * sol.wC + 3f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell) * (sol.hC + spcYPiles));
            } else { //Second cell column:
                return prov.set(sol.oX + .5f * sol.wS + 4 * sol.wC + 4f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 7) {
            if (intCell < (this.initCell + 4)) { //First cell column:
                return prov.set(sol.oX + .5f * sol.wS - 4 * sol.wC - 4f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell) * (sol.hC + spcYPiles));
            } else { //Second cell column:
                return prov.set(sol.oX + .5f * sol.wS - 3 * sol.wC - 3f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell - 4) * (sol.hC + spcYPiles));
            }
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + .5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (intCell - this.initCell) * (sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f + (coefAR2 * 2f)) * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + .5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (intCell - this.initCell) * (sol.wC + spcXPiles), sol.oY + (0.5f + coefAR2) * sol.hC + 0.5f * spcYPiles);
        } else if (sol.numLayout == 10) {
            // An 8-cell column uses 3.5 card heights above mid-screen instead of 1.5, so that the
            // centred candidate fits eight cards.
            return prov.set(sol.oX + .5f * sol.wS - 2.5f * sol.wC - 3.5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + .5f * sol.wS + 2.5f * sol.wC + 3.5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX + .5f * sol.wS + 1.5f * sol.wC + 1.5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell) * (sol.hC + spcYPiles));
        } else { //13
            return prov.set(sol.oX + .5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles, sol.oY + Math.max(.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles, (sol.hS - sol.hC - 0.5f * spcYPiles)) - (intCell - this.initCell) * (sol.hC + spcYPiles));
        }
    }

    @Override
    public void setInstructions() {
        this.instr_obj = new String[]{gI("obj_mv_01")};
        // The numbers passed here are literals matching nFoundations, nPiles and the six cards
        // dealt per pile. If those rules change, these must be updated by hand.
        this.instr_lyt = new String[]{gI("lyt_fndtn_01", 4), gI("lyt_cll_02"), gI("lyt_pl_02", 8, 6)};
        this.instr_rls = new String[][]{{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_02")},
                {gI("rls_cll_title2"), gI("rls_cll_dscrptn_01"), gI("rls_cll_ply_02"), gI("rls_cll_empty_01")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_ply_08"), gI("rls_pl_sqnc_07"), gI("rls_pl_empty_22")}};
    }
}
