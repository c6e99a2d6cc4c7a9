/*
 * Configures a one-deck solitaire table with eight tableau piles, four foundations and eight
 * cells, and places them on screen for fourteen layout numbers. initGameVariables fills the shared
 * configuration fields. getScaleCards picks a card scale from the screen size and stores coefAR2.
 * initTableau turns that scale into real gaps and overlap steps, builds and deals the piles on the
 * first call, and then positions every pile through the three coordinate methods. coefAR2 is
 * written only by getScaleCards and read by initTableau and the coordinate methods, so a scale
 * pass has to run first for layouts 8 and 9 to get their extra vertical room.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_EightOff extends GameClass {
    /**
     * Extra space, in card heights, added above each row in portrait layouts 8 and 9 when the
     * screen is taller than 4:3, and 0 otherwise. Example: a 16:9 portrait screen gives 1.778 ×
     * 0.375 − 0.5 ≈ 0.167, and the value stops growing at 0.25 once the height is twice the width.
     */
    float coefAR2;

    public Game_EightOff(SolitaireClass s) {
        super(s);
    }

    @Override
    void initGameVariables() {
        // Layouts
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9, 10, 11);
        layoutsPortrait.add(12, 13);

        // Piles
        nDecks = 1;
        // The index ranges 0–7 for piles, 8–11 for foundations and 12–19 for cells follow one
        // another without gaps. initTableau adds entries to sol.piles in that same order and reads
        // them back with get(index), so any change to a start or a count here has to keep the
        // three ranges contiguous.
        initPile = 0;
        nPiles = 8;
        rulesBeginInPiles.add(0);
        beginPiles = 13;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 21);
        cellMoves = true;
        rulesMultiCatch.add(2, 21, 70);
        greyablePiles = true;

        // Foundations
        initFoundation = 8;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        returnFoundation = false;

        // Cells
        initCell = 12;
        nCells = 8;

        // Visual
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;

        // Behaviour
        doubleTapRules = 1;
        optAutoPlayRules = 2;
        finalGameRules = 1;

        // Help
        reorderHintsMethods.add(1, 6, 21, 25);
        reorderHintsMethods.add(7, 13);
    }

    /**
     * Finds the card scale that lets the whole layout fit the screen. For the current layout it
     * sums the widths and heights the table needs at source card size, divides the screen size by
     * each sum, and keeps the smaller factor so that neither direction overflows. The spacing
     * values here are locals that shadow the fields of the same name, so this pass leaves those
     * fields untouched.
     */
    @Override
    public void getScaleCards() {
        float freeSpace;
        float scaleW;
        float scaleH;
        // hS/wS is above 1 when the screen is taller than it is wide. The ramp starts at 4:3,
        // where 4/3 × 0.375 − 0.5 is exactly 0, so coefAR2 rises from zero without a jump.
        float coefAR = sol.hS / sol.wS;
        coefAR2 = (coefAR > 1.3333334f) ? Math.min((coefAR * 0.375f) - 0.5f, 0.25f) : 0;

        float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountPileCardsY = coefMountPileCardsY * sol.hCSrc;

        // Layouts 0–3 need nine columns (eight piles plus the foundation column) and ten gaps
        // across, and two card heights, seven overlap steps and two gaps down. Example with wCSrc
        // 100 and a 5-unit gap: 900 + 50 = 950 units, so a 1900-wide screen gives scaleW 2.0.
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            freeSpace = sol.wCSrc * 9 + spcXPiles * 10;
            scaleW = sol.wS / freeSpace;

            freeSpace = sol.hCSrc * 2 + mountPileCardsY * 7 + spcYPiles * 2;
            scaleH = sol.hS / freeSpace;
        } else if (sol.numLayout >= 4 && sol.numLayout <= 7) {
            freeSpace = sol.wCSrc * 11 + spcXPiles * 13;
            scaleW = sol.wS / freeSpace;

            freeSpace = sol.hCSrc * 4 + spcYPiles * 4;
            scaleH = sol.hS / freeSpace;
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            freeSpace = sol.wCSrc * 8 + spcXPiles * 8;
            scaleW = sol.wS / freeSpace;

            freeSpace = sol.hCSrc * (3 + coefAR2 * 3) + mountPileCardsY * 7 + spcYPiles * 3;
            scaleH = sol.hS / freeSpace;
        } else {
            freeSpace = sol.wCSrc * 6 + spcXPiles * 8;
            scaleW = sol.wS / freeSpace;

            freeSpace = sol.hCSrc * 8 + spcYPiles * 8;
            scaleH = sol.hS / freeSpace;
        }
        // Because the smaller factor wins, the tighter direction decides the scale; the other
        // direction keeps spare room, which initTableau spreads into the gaps.
        setScaleCards(Math.min(scaleW, scaleH));
    }

    /**
     * Turns the chosen scale into real spacing, builds the pile list on the first call only, and
     * positions every pile, foundation and cell for the current layout. When sol.solInitialized is
     * already true, only the configure steps run, so a layout change repositions existing cards
     * without dealing again.
     */
    @Override
    public void initTableau() {
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            // The gap across is the leftover width shared among ten gaps, capped at (0.1 + 0.05 ×
            // coefSpc) card widths. Example: wS 1000, wC 100 and coefSpc 1 give (1000 − 900) / 10
            // = 10 against a cap of 15, so the gap is 10.
            spcXPiles = Math.min((sol.wS - sol.wC * 9) / 10, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The overlap step is the height left after two card rows and two gaps, shared across
            // seven steps and capped by the per-deck maximum COEF_MOUNT_MAX[optDeck] in card
            // heights.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 2) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout >= 4 && sol.numLayout <= 7) {
            spcXPiles = Math.min((sol.wS - sol.wC * 11) / 13, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Only one full card and one gap come off the height here, because the foundation and
            // cell columns sit beside the piles rather than above them.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            spcXPiles = Math.min((sol.wS - sol.wC * 8) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // These are the same seven steps, taken after three rows plus their coefAR2 padding,
            // which matches the height sum in getScaleCards.
            mountPileCardsY = Math.min((sol.hS - sol.hC * (3 + coefAR2 * 3) - spcYPiles * 3) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - sol.wC * 6) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The divisor is 14 because the piles are split into two rows of four, and each row
            // gets about half the remaining height for its seven steps.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 2) / 14, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        // PILES
        for (int pile = initPile; pile < initPile + nPiles; pile++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int i = 0; i < 6; i++) {
                    sol.dealCardFromDeck(sol.piles.get(pile), true);
                }
            }
            // prov is reused by every coordinate method, so its value is read here before the next
            // coordinate call sets it again.
            sol.piles.get(pile).configure(calculatePileCoords(pile), pile);
            sol.piles.get(pile).configureMark(sol.piles.get(pile).begin);
            // In layouts 2 and 3 the cells sit at the bottom, so the piles get the height between
            // the top row and the bottom row. Layouts 0, 1 and 4–8 leave limitAdjust as it was.
            if (sol.numLayout == 2 || sol.numLayout == 3) {
                sol.piles.get(pile).limitAdjust = (sol.hS - sol.hC * 2 - spcYPiles * 2);
            } else if (sol.numLayout == 9) {
                // For layout 9 this is the distance from the pile's centre down to half a card and
                // one gap above the top edge of the bottom cell row, which sits (0.5 + coefAR2)
                // card heights above the bottom.
                sol.piles.get(pile).limitAdjust = sol.piles.get(pile).center.y - sol.oY - (1.5f + coefAR2) * sol.hC - sol.lyt.spcYPiles * 1.5f;
            } else if (sol.numLayout >= 10 && sol.numLayout <= 13) {
                // In layouts 10–13 each of the two pile rows gets half the screen height, less one
                // card and one gap.
                sol.piles.get(pile).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
            }
        }

        // FOUNDATIONS
        for (int foundation = initFoundation; foundation < initFoundation + nFoundations; foundation++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(foundation).configure(calculateFoundationCoords(foundation), foundation);
            sol.piles.get(foundation).configureMark(sol.piles.get(foundation).begin);
        }

        // CELLS
        for (int cell = initCell; cell < initCell + nCells; cell++) {
            // All eight cells are added, but only cells 12–15 receive a starting card, so the
            // other four begin empty.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeCells.pop());
                if (cell < initCell + 4)
                    sol.dealCardFromDeck(sol.piles.get(cell), true);
            }
            sol.piles.get(cell).configure(calculateCellCoords(cell), cell);
            sol.piles.get(cell).configureMark(0);
        }

        // This runs once, after all twenty piles have their coordinates.
        sol.setPosAllCards();
    }

    /**
     * Returns the centre of a tableau pile. x starts at the screen middle minus a per-layout
     * offset and steps one card width plus a gap per pile. In layout 0 the first pile sits at −4wC
     * − 4.5gap and the eighth at +3wC + 2.5gap, which leaves a double gap before the foundation
     * column at +4wC + 4.5gap; layout 1 mirrors this with the foundations on the left.
     */
    protected Vector2 calculatePileCoords(int pile) {
        // Layouts 0 and 1 put the piles in the second row, under the row of cells; layouts 2 and 3
        // put them in the top row, with the cells at the bottom.
        if (sol.numLayout == 0) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.5f + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f)
            );
        } else if (sol.numLayout == 1) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 2.5f + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f)
            );
        } else if (sol.numLayout == 2) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.5f + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 3) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 2.5f + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 4) {
            // Layouts 4–7 keep the piles in the top row and shift them so the two cell columns and
            // the foundation column fit at the sides. For example, layout 4 runs the piles from
            // −3wC − 3gap to +4wC + 4gap, with the cells on the left.
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 5) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4 + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 6) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 5 - spcXPiles * 6 + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 7) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 1 + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 8) {
            // In layouts 8 and 9 the eight piles are centred, from −3.5 to +3.5 steps. Each row
            // further down gets another coefAR2 card heights of padding, so layout 8's third row
            // sits 3 × coefAR2 lower and layout 9's second row 2 × coefAR2 lower.
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * (2.5f + coefAR2 * 3) - spcYPiles * 2.5f)
            );
        } else if (sol.numLayout == 9) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (pile - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * (1.5f + coefAR2 * 2) - spcYPiles * 1.5f)
            );
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            // Layouts 10–13 split the piles into two rows of four. Piles 0–3 go in the top row;
            // piles 4–7 are re-indexed from 0 and placed with their centre half a card and half a
            // gap below the screen's middle line.
            if (pile < initPile + 4) {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
                );
            } else {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (pile - initPile - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f)
                );
            }
        } else if (sol.numLayout == 12) {
            // Layout 12 shifts both rows left so the cell and foundation columns sit on the right;
            // the last branch shifts them right for the mirror image.
            if (pile < initPile + 4) {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
                );
            } else {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f + (pile - initPile - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f)
                );
            }
        } else {
            if (pile < initPile + 4) {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 0.5f + spcXPiles * 0.5f + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
                );
            } else {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 0.5f + spcXPiles * 0.5f + (pile - initPile - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f)
                );
            }
        }
    }

    /**
     * Stacks the four foundations in one column, one card height plus a gap apart, except in
     * layouts 8 and 9. Math.max keeps the column hanging from just below the top row on tall
     * screens and centres it on short ones. Example: hS 2000, hC 200 and gap 10 give max(1315,
     * 1795) = 1795, near the top; with hS 1000 it is max(815, 795) = 815, the centred stack.
     */
    protected Vector2 calculateFoundationCoords(int foundation) {
        if (sol.numLayout == 0 || sol.numLayout == 2) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (foundation - initFoundation) * (sol.hC + spcYPiles))
            );
        } else if (sol.numLayout == 1 || sol.numLayout == 3) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (foundation - initFoundation) * (sol.hC + spcYPiles))
            );
        } else if (sol.numLayout == 4) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 5 + spcXPiles * 6,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (foundation - initFoundation) * (sol.hC + spcYPiles))
            );
        } else if (sol.numLayout == 5) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 5 - spcXPiles * 6,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (foundation - initFoundation) * (sol.hC + spcYPiles))
            );
        } else if (sol.numLayout == 6) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 5 + spcXPiles * 6,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (foundation - initFoundation) * (sol.hC + spcYPiles))
            );
        } else if (sol.numLayout == 7) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 5 - spcXPiles * 6,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (foundation - initFoundation) * (sol.hC + spcYPiles))
            );
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            // Layouts 8 and 9 lay the foundations out as a centred row, 1.05 card widths plus a
            // gap apart, from −1.575wC − 1.5gap to +1.575wC + 1.5gap, and pushed down by coefAR2
            // card heights.
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 1.575f - spcXPiles * 1.5f + (foundation - initFoundation) * (sol.wC * 1.05f + spcXPiles),
                    sol.oY + sol.hS - sol.hC * (0.5f + coefAR2) - spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 10 || sol.numLayout == 12) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (foundation - initFoundation) * (sol.hC + spcYPiles))
            );
        } else {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (foundation - initFoundation) * (sol.hC + spcYPiles))
            );
        }
    }

    /**
     * Positions the cells: a row aligned with the pile columns in layouts 0–3, 8 and 9, two
     * columns of four in layouts 4–7, and a single column of eight in layouts 10–13.
     */
    protected Vector2 calculateCellCoords(int cell) {
        if (sol.numLayout == 0) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.5f + (cell - initCell) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 1) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 2.5f + (cell - initCell) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 2) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.5f + (cell - initCell) * (sol.wC + spcXPiles),
                    sol.oY + sol.hC * 0.5f + spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 3) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 2.5f + (cell - initCell) * (sol.wC + spcXPiles),
                    sol.oY + sol.hC * 0.5f + spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 4) {
            // Cells 16–19 are re-indexed from 0, so their column starts at the same height as the
            // column of cells 12–15.
            if (cell < initCell + 4) {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 5 - spcXPiles * 6,
                        sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell) * (sol.hC + spcYPiles))
                );
            } else {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 5,
                        sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell - 4) * (sol.hC + spcYPiles))
                );
            }
        } else if (sol.numLayout == 5) {
            if (cell < initCell + 4) {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 5,
                        sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell) * (sol.hC + spcYPiles))
                );
            } else {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f + sol.wC * 5 + spcXPiles * 6,
                        sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell - 4) * (sol.hC + spcYPiles))
                );
            }
        } else if (sol.numLayout == 6) {
            if (cell < initCell + 4) {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f + sol.wC * 3 + spcXPiles * 3,
                        sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell) * (sol.hC + spcYPiles))
                );
            } else {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4,
                        sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell - 4) * (sol.hC + spcYPiles))
                );
            }
        } else if (sol.numLayout == 7) {
            if (cell < initCell + 4) {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4,
                        sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell) * (sol.hC + spcYPiles))
                );
            } else {
                return (prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3,
                        sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell - 4) * (sol.hC + spcYPiles))
                );
            }
        } else if (sol.numLayout == 8) {
            // Layout 8 puts the cells between the foundation row and the piles; layout 9 puts them
            // at the bottom, raised by coefAR2 card heights.
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (cell - initCell) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * (1.5f + coefAR2 * 2) - spcYPiles * 1.5f)
            );
        } else if (sol.numLayout == 9) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (cell - initCell) * (sol.wC + spcXPiles),
                    sol.oY + sol.hC * (0.5f + coefAR2) + spcYPiles * 0.5f)
            );
        } else if (sol.numLayout == 10) {
            // The column of eight uses the same Math.max rule, with 3.5 steps above the middle, so
            // on short screens the eight centres sit symmetrically about hS/2, and on tall ones
            // they hang from just below the top.
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell) * (sol.hC + spcYPiles))
            );
        } else if (sol.numLayout == 11) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell) * (sol.hC + spcYPiles))
            );
        } else if (sol.numLayout == 12) {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell) * (sol.hC + spcYPiles))
            );
        } else {
            return (prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (cell - initCell) * (sol.hC + spcYPiles))
            );
        }
    }

    /**
     * Builds the help text from keys passed to gI. The numbers 4, 8 and 6 repeat nFoundations,
     * nPiles and the six cards dealt to each pile, so they have to change along with those values.
     */
    @Override
    public void setInstructions() {
        //ALL GAME LAYOUTS
        instr_obj = new String[]{
                gI("obj_mv_01")
        };
        instr_lyt = new String[]{
                gI("lyt_fndtn_01", 4),
                gI("lyt_cll_02"),
                gI("lyt_pl_02", 8, 6)
        };
        // Each inner array is one rule section, with its title key first and its rule lines after
        // it.
        instr_rls = new String[][]{
                {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_02")},
                {gI("rls_cll_title2"), gI("rls_cll_dscrptn_01"), gI("rls_cll_ply_02"), gI("rls_cll_empty_01")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_ply_08"), gI("rls_pl_sqnc_07"), gI("rls_pl_empty_13")}
        };
    }
}
