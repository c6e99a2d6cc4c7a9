/*
 * Configures a one-deck game with ten piles, four foundations and four cells, and places them in
 * eleven screen layouts: 0 to 5 landscape and 6 to 10 portrait. initGameVariables fixes the counts
 * and index ranges. getScaleCards then picks a card scale from the layout and the screen's aspect
 * ratio, and stores coefAR1/coefAR2. initTableau reads those coefficients, derives spacing and
 * card overlap, deals cards on first setup and positions every pile through the three
 * calculate...Coords methods. These methods share the inherited spacing fields and the single prov
 * vector, so initTableau relies on getScaleCards having run for the current screen.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_SeahavenTowers extends GameClass {

    /**
     * Extra vertical room, in card heights, used by layouts 0 and 1 when hS / wS exceeds 4/3, and
     * 0 otherwise; getScaleCards sets it.
     */
    float coefAR1;
    /**
     * Same role for layout 6; it always equals coefAR1 / 2, since both its formula and its cap are
     * exactly half of coefAR1's.
     */
    float coefAR2;

    public Game_SeahavenTowers(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {
        // Every numLayout branch below follows this numbering: 0 to 5 for landscape, 6 to 10 for
        // portrait.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(0, 6, 7, 8);
        layoutsPortrait.add(9, 10);
        nDecks = 1;
        // Index ranges must follow sol.piles insertion order: piles take 0–9, foundations 10–13
        // (initFoundation = initPile + nPiles) and cells 14–17 (initCell = initFoundation +
        // nFoundations), because initTableau appends them in that order and then reads them back
        // with get(i).
        initPile = 0;
        nPiles = 10;
        rulesBeginInPiles.add(0);
        beginPiles = 13;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 21);
        cellMoves = true;
        rulesMultiCatch.add(2, 21, 70);
        greyablePiles = true;
        initFoundation = 10;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        returnFoundation = false;
        initCell = 14;
        nCells = 4;
        coefSpcXPiles = 0.05F;
        coefSpcYPiles = 0.035F;
        coefMountPileCardsY = 0.35F;
        doubleTapRules = 1;
        optAutoPlayRules = 2;
        finalGameRules = 1;
        reorderHintsMethods.add(1, 6, 25, 7);
        reorderHintsMethods.add(21, 13);
    }

    @Override
    public void getScaleCards() {

        // With r = hS / wS above 4/3, coefAR1 = min(0.75r - 1, 0.5), which is 0 at r = 4/3 so
        // there is no jump; r = 1.6 gives 0.2 and r = 2 reaches the 0.5 cap.
        coefAR1 = sol.hS / sol.wS > 4F / 3F ? Math.min(0.75F * sol.hS / sol.wS - 1F, 0.5F) : 0;
        // This is exactly half of coefAR1, e.g. 0.1 at r = 1.6.
        coefAR2 = sol.hS / sol.wS > 4F / 3F ? Math.min(0.375F * sol.hS / sol.wS - 0.5F, 0.25F) : 0;

        // These locals shadow the inherited spacing fields, so sizing here uses wCSrc/hCSrc and
        // leaves untouched the fields that initTableau sets.
        float scl, scaleW, scaleH, spcXPiles, spcYPiles, mountPileCardsY;
        spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        mountPileCardsY = coefMountPileCardsY * sol.hCSrc;

        // Scale for each layout
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Layouts 0 and 1: one row of ten piles spans ten card widths plus ten gaps; the
            // height holds two card rows stretched by coefAR1, six overlap steps and two gaps.
            scaleW = (sol.wS) / (10 * sol.wCSrc + 10 * spcXPiles);
            scaleH = (sol.hS) / (2 * (1 + coefAR1) * sol.hCSrc + 6 * mountPileCardsY + 2 * spcYPiles);
        } else if (sol.numLayout >= 2 && sol.numLayout <= 5) {
            // Layouts 2 to 5 add a foundation column and a cell column beside the ten piles, hence
            // twelve widths and fourteen gaps; the four-card column sets the height.
            scaleW = (sol.wS) / (12 * sol.wCSrc + 14 * spcXPiles);
            scaleH = (sol.hS) / (4 * sol.hCSrc + 4 * spcYPiles);
        } else if (sol.numLayout == 6) {
            scaleW = (sol.wS) / (10 * sol.wCSrc + 10 * spcXPiles);
            // Layout 6 stacks foundations and cells as two rows above the piles, giving three card
            // rows plus 3 * coefAR2 extra.
            scaleH = (sol.hS) / ((3 + 3 * coefAR2) * sol.hCSrc + 6 * mountPileCardsY + 3 * spcYPiles);
        } else {
            // Layouts 7 to 10 split the piles into two rows of five between the side columns:
            // seven widths, nine gaps, and sixteen overlap steps for the two pile rows.
            scaleW = (sol.wS) / (7 * sol.wCSrc + 9 * spcXPiles);
            scaleH = (sol.hS) / (2 * sol.hCSrc + 16 * mountPileCardsY + 2 * spcYPiles);
        }
        // Taking the smaller fit keeps every element inside both screen dimensions; e.g. scaleW
        // 0.8 and scaleH 0.6 give 0.6.
        scl = Math.min(scaleW, scaleH);

        setScaleCards(scl);
    }

    @Override
    public void initTableau() {
        int i, j;

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Spare width is shared among the ten gaps but capped at (0.1 + 0.05 * coefSpc) card
            // widths. The overlap step is likewise the leftover height over six, capped by the
            // deck's COEF_MOUNT_MAX entry.
            spcXPiles = Math.min((sol.wS - 10 * sol.wC) / (10), (0.1F + coefSpc * 0.05F) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (2F + 2F * coefAR1) * sol.hC - 2 * spcYPiles) / 6F, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout >= 2 && sol.numLayout <= 5) {
            spcXPiles = Math.min((sol.wS - 12 * sol.wC) / (14), (0.1F + coefSpc * 0.05F) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Only one card row is subtracted here, because the side columns don't sit above the
            // piles.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 6F, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 6) {
            spcXPiles = Math.min((sol.wS - 10 * sol.wC) / (10), (0.1F + coefSpc * 0.05F) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (3 + 3 * coefAR2) * sol.hC - 3 * spcYPiles) / 6F, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 7 * sol.wC) / (9), (0.1F + coefSpc * 0.05F) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Dividing by 12 instead of 6 gives each of the two pile rows half of the remaining
            // height.
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 12F, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;


        for (i = initPile; i < initPile + nPiles; i++) {
            // Configure and mark
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                // Initial dealings if not already initialized
                for (j = 0; j < 5; j++) {
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }
            // calculatePileCoords reads the spcXPiles/spcYPiles values assigned just above, so
            // this call must come after them.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
            // Pile adjustment limit for each layout
            if (sol.numLayout == 1) {
                sol.piles.get(i).limitAdjust = sol.hS - 2 * sol.hC - 2 * spcYPiles;
            } else if (sol.numLayout >= 7 && sol.numLayout <= 10) {
                sol.piles.get(i).limitAdjust = 0.5F * sol.hS - sol.hC - spcYPiles;
            }
        }

        for (i = initFoundation; i < initFoundation + nFoundations; i++) {
            // Configure and mark
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        for (i = initCell; i < initCell + nCells; i++) {
            // Configure and mark
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeCells.pop());
                // Initial dealings if not already initialized
                if (i == initCell + 1 || i == initCell + 2) {
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }
            sol.piles.get(i).configure(calculateCellCoords(i), i);
            // Cells are marked with 0 rather than with a begin value.
            sol.piles.get(i).configureMark(0);
        }

        // Runs after every pile is configured, so cards are laid out at the final coordinates.
        sol.setPosAllCards();
    }

    /**
     * x steps by wC + spcXPiles from an offset that centres the row or shifts it to make room for
     * side columns; e.g. in layout 0, index 0 sits 4.5 steps left of centre and index 9 sits 4.5
     * steps right. The result is the shared prov vector, so it must be read before the next
     * calculate call.
     */
    protected Vector2 calculatePileCoords(int index) {

        if (sol.numLayout == 0) {
            // Layout 0 puts the pile row one card row plus a gap below the foundation/cell row,
            // which sits (0.5 + coefAR1) card heights from the top.
            return prov.set(sol.oX + 0.5F * sol.wS - 4.5F * sol.wC - 4.5F * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (1.5F + 2 * coefAR1) * sol.hC - 1.5F * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5F * sol.wS - 4.5F * sol.wC - 4.5F * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5F * sol.wS - 4.5F * sol.wC - 4.5F * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 4) {
            // Layout 4 shifts the row left so that index 9 ends 3.5wC + 2.5spc right of centre,
            // leaving room for cells and foundations on the right; layout 5 mirrors this.
            return prov.set(sol.oX + 0.5F * sol.wS - 5.5F * sol.wC - 6.5F * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5F * sol.wS - 3.5F * sol.wC - 2.5F * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + 0.5F * sol.wS - 4.5F * sol.wC - 4.5F * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (2.5F + 3 * coefAR2) * sol.hC - 2.5F * spcYPiles);
        } else if (sol.numLayout == 7 || sol.numLayout == 8) {
            // Layouts 7 and 8 use two rows: indices 0–4 at the top and 5–9 at mid-screen, both
            // starting 2(wC + spc) left of centre so five piles are centred.
            if (index < initPile + 5) {
                return prov.set(sol.oX + 0.5F * sol.wS - 2 * sol.wC - 2 * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
            } else {
                return prov.set(sol.oX + 0.5F * sol.wS - 2 * sol.wC - 2 * spcXPiles + (index - initPile - 5) * (sol.wC + spcXPiles), sol.oY + 0.5F * sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
            }
        } else if (sol.numLayout == 9) {
            if (index < initPile + 5) {
                return prov.set(sol.oX + 0.5F * sol.wS - 3 * sol.wC - 4 * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
            } else {
                return prov.set(sol.oX + 0.5F * sol.wS - 3 * sol.wC - 4 * spcXPiles + (index - initPile - 5) * (sol.wC + spcXPiles), sol.oY + 0.5F * sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
            }
        } else {
            // Layout 10 starts at -wC with no gap term, so its piles span -wC to 3wC + 4spc,
            // mirroring layout 9's span from -3wC - 4spc to wC.
            if (index < initPile + 5) {
                return prov.set(sol.oX + 0.5F * sol.wS - 1 * sol.wC + (index - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
            } else {
                return prov.set(sol.oX + 0.5F * sol.wS - 1 * sol.wC + (index - initPile - 5) * (sol.wC + spcXPiles), sol.oY + 0.5F * sol.hS - 0.5F * sol.hC - 0.5F * spcYPiles);
            }
        }
    }

    /**
     * Layouts 0 and 1 split the foundations two per side, at the pile row's two ends, with the
     * cells between them; layout 0 places this row at the top and layout 1 at the bottom. Layout 6
     * uses a row, and the other layouts stack the foundations in one column.
     */
    protected Vector2 calculateFoundationCoords(int index) {
        if (sol.numLayout == 0) {
            if (index < initFoundation + 2) {
                return prov.set(sol.oX + 0.5F * sol.wS - 4.5F * sol.wC - 4.5F * spcXPiles + (index - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5F + coefAR1) * sol.hC - 0.5F * spcYPiles);
            } else {
                return prov.set(sol.oX + 0.5F * sol.wS + 3.5F * sol.wC + 3.5F * spcXPiles + (index - initFoundation - 2) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5F + coefAR1) * sol.hC - 0.5F * spcYPiles);
            }
        } else if (sol.numLayout == 1) {
            if (index < initFoundation + 2) {
                return prov.set(sol.oX + 0.5F * sol.wS - 4.5F * sol.wC - 4.5F * spcXPiles + (index - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5F * sol.hC + 0.5F * spcYPiles);
            } else {
                return prov.set(sol.oX + 0.5F * sol.wS + 3.5F * sol.wC + 3.5F * spcXPiles + (index - initFoundation - 2) * (sol.wC + spcXPiles), sol.oY + 0.5F * sol.hC + 0.5F * spcYPiles);
            }
        } else if (sol.numLayout == 2 || sol.numLayout == 4) {
            // The column's first y is the higher of a mid-screen-centred stack and one card below
            // the top; e.g. hS 1000, hC 100, gap 10 gives max(665, 895) = 895, then 785, 675, 565.
            return prov.set(sol.oX + 0.5F * sol.wS + 5.5F * sol.wC + 6.5F * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5F * sol.wS - 5.5F * sol.wC - 6.5F * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5F * sol.wS - 5.5F * sol.wC - 6.5F * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 6) {
            // Four foundations are centred with wider gaps of 1.5 * spcXPiles, starting -1.5(wC +
            // 1.5spc) from centre.
            return prov.set(sol.oX + 0.5F * sol.wS - 1.5F * sol.wC - 2.25F * spcXPiles + (index - initFoundation) * (sol.wC + 1.5F * spcXPiles), sol.oY + sol.hS - (0.5F + coefAR2) * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 7 || sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5F * sol.wS + 3 * sol.wC + 4 * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + 0.5F * sol.wS - 3F * sol.wC - 4F * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
        }
    }

    /**
     * Cells use the same column rule as the foundations, on the opposite side or between the piles
     * and the foundations, so these x offsets must stay in step with calculateFoundationCoords.
     */
    protected Vector2 calculateCellCoords(int index) {
        if (sol.numLayout == 0) {
            // In layouts 0 and 1 the four cells fill the centre of the foundations' row, from -1.5
            // to +1.5 steps.
            return prov.set(sol.oX + 0.5F * sol.wS - 1.5F * sol.wC - 1.5F * spcXPiles + (index - initCell) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5F + coefAR1) * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5F * sol.wS - 1.5F * sol.wC - 1.5F * spcXPiles + (index - initCell) * (sol.wC + spcXPiles), sol.oY + 0.5F * sol.hC + 0.5F * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5F * sol.wS - 5.5F * sol.wC - 6.5F * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5F * sol.wS + 5.5F * sol.wC + 6.5F * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4) {
            // 4.5wC + 4.5spc sits wC + 2spc right of the last pile and wC + 2spc left of the
            // foundation column.
            return prov.set(sol.oX + 0.5F * sol.wS + 4.5F * sol.wC + 4.5F * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5F * sol.wS - 4.5F * sol.wC - 4.5F * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 6) {
            // Cells take the second row, one card row plus a gap below the foundations.
            return prov.set(sol.oX + 0.5F * sol.wS - 1.5F * sol.wC - 2.25F * spcXPiles + (index - initCell) * (sol.wC + 1.5F * spcXPiles), sol.oY + sol.hS - (1.5F + 2 * coefAR2) * sol.hC - 1.5F * spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5F * sol.wS - 3 * sol.wC - 4 * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + 0.5F * sol.wS + 3 * sol.wC + 4 * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5F * sol.wS + 2 * sol.wC + 2 * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + 0.5F * sol.wS - 2 * sol.wC - 2 * spcXPiles, sol.oY + Math.max(0.5F * sol.hS + 1.5F * sol.hC + 1.5F * spcYPiles, sol.hS - 1 * sol.hC - 0.5F * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
        }
    }

    @Override
    public void setInstructions() {
        // The numbers passed to gI are hard-coded (4 foundations, 10 piles, 5 cards each) and must
        // be updated by hand if nFoundations, nPiles or the deal loop change.
        instr_obj = new String[]{
                gI("obj_mv_01")
        };
        instr_lyt = new String[]{
                gI("lyt_fndtn_01", 4),
                gI("lyt_cll_03"),
                gI("lyt_pl_02", 10, 5)
        };
        instr_rls = new String[][]{
                {
                        gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_01"),
                        gI("rls_fndtn_mv_01"),
                        gI("rls_fndtn_mv_02")
                },
                {
                        gI("rls_cll_title2"),
                        gI("rls_cll_dscrptn_01"),
                        gI("rls_cll_ply_02"),
                        gI("rls_cll_empty_01")
                },
                {
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_01"),
                        gI("rls_pl_ply_08"),
                        gI("rls_pl_sqnc_07"),
                        gI("rls_pl_empty_13")
                }
        };
    }
}
