/*
 * Configures a one-deck solitaire table with six tableau piles, four foundations and sixteen
 * single-card reserves, and places them for ten screen layouts. initGameVariables fixes the counts
 * and index ranges. getScaleCards picks a card scale from the screen and layout, and sets coefAR.
 * initTableau then derives the real gaps from the scaled card size, deals the cards on the first
 * run, and places every pile through the three coordinate methods, which read the spacing fields
 * it has just set. getScaleCards must therefore run before initTableau, or coefAR is still zero.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_FlowerGarden extends GameClass {
    // Extra vertical spacing factor used on tall portrait screens
    float coefAR;

    public Game_FlowerGarden(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        // Layouts 0-3 are landscape and 4-9 portrait. The sizing code groups them as 0-3, 4-5 and
        // 6-9, and the coordinate methods give each number its own arrangement.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9);

        // Piles take indexes 0-5, foundations 6-9 and reserves 10-25. Each init value equals the
        // previous init plus count, and initTableau appends the piles in exactly this order, so
        // the ranges must stay contiguous.
        nDecks = 1;
        initPile = 0;
        nPiles = 6;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2);
        initFoundation = 6;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        initReserve = 10;
        nReserves = 16;
        // These factors, times coefSpc and the card size, give the gap and cascade-step estimates
        // used when fitting the table to the screen.
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;

        doubleTapRules = 1;
        optAutoPlayRules = 1;
        finalGameRules = 1;
    }

    @Override
    public void getScaleCards() {
        // Extra height only starts above a 4:3 portrait ratio and is continuous there, since 0.375
        // × 4/3 − 0.5 = 0. For example, a ratio of 1.5 gives 0.0625, and a ratio of 2.0 or more
        // gives the 0.25 cap.
        coefAR = sol.hS / sol.wS > 1.3333334f ? Math.min(0.375f * sol.hS / sol.wS - 0.5f, 0.25f) : 0;

        // The estimates use the unscaled source card size because the scale is not known yet;
        // initTableau recomputes the gaps from the scaled size.
        float spcXPiles_ = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYPiles_ = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountPileCardsY_ = coefMountPileCardsY * sol.hCSrc;
        float cardsXDiff, cardsYDiff, spcXDiff, spcYDiff, mountDiff;
        // Landscape fits seven card columns (six piles plus the foundation column) and eight gaps
        // across. Down, it fits two card heights, eight cascade steps and 1.5 gaps.
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            cardsXDiff = 7;
            cardsYDiff = 2;
            spcXDiff = 8;
            spcYDiff = 1.5f;
            mountDiff = 8;
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            cardsXDiff = 6;
            cardsYDiff = coefAR * 3 + 3;
            spcXDiff = 6;
            spcYDiff = 3;
            mountDiff = 8;
        } else {
            cardsXDiff = 5;
            cardsYDiff = 2;
            spcXDiff = 7;
            spcYDiff = 2;
            mountDiff = 16;
        }
        float scaleW = sol.wS / (sol.wCSrc * cardsXDiff + spcXPiles_ * spcXDiff);
        float scaleH = sol.hS / (sol.hCSrc * cardsYDiff + mountPileCardsY_ * mountDiff + spcYPiles_ * spcYDiff);
        // The smaller scale keeps both dimensions on screen; for example, a width scale of 1.2 and
        // a height scale of 0.9 give 0.9.
        float scale = Math.min(scaleW, scaleH);
        setScaleCards(scale);
    }

    @Override
    public void initTableau() {
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            // The leftover width is shared among the gaps, with a cap. For example, wS = 1000, wC
            // = 120 and coefSpc = 1 give min(160 / 8, 0.15 × 120) = min(20, 18) = 18.
            spcXPiles = Math.min((sol.wS - sol.wC * 7) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Eight cascade steps share the height left over, and the step is capped by a
            // per-deck-option factor of the card height.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 1.5f) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS - sol.wC * 6) / 6, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (3 + coefAR * 3) * sol.hC - spcYPiles * 3) / (8), Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - sol.wC * 5) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 2) / 16, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        // After sol.piles.add, get(i) must return the pile just added, which holds only while list
        // positions match these index ranges. Six piles of six cards plus sixteen reserves of one
        // card make 52 deal calls, one deck.
        for (int i = initPile; i < initPile + nPiles; i++) {
            // When the game is already set up, no piles are taken and no cards are dealt; only
            // positions and marks are recomputed.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int j = 0; j < 6; j++) sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
            // limitAdjust is set only in layouts 2, 3, 5 and 6-9; in 0, 1 and 4 the pile keeps its
            // earlier value.
            if (sol.numLayout == 2 || sol.numLayout == 3) {
                sol.piles.get(i).limitAdjust = sol.piles.get(i).center.y - sol.oY - sol.hC * 1.5f - sol.lyt.spcYPiles;
            } else if (sol.numLayout == 5) {
                sol.piles.get(i).limitAdjust = sol.piles.get(i).center.y - sol.oY - sol.hC * 1.5f - sol.lyt.spcYPiles * 1.5f;
            } else if (sol.numLayout >= 6) {
                // In the two-row layouts each row gets half the screen height, less one card and
                // one gap.
                sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
            }
        }
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        for (int i = initReserve; i < initReserve + nReserves; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeReserves.pop());
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateReserveCoords(i), i);
        }
        // Cards are moved only after every pile has its final coordinates.
        sol.setPosAllCards();
    }

    /**
     * The result is the shared prov vector, so each call overwrites the last one and callers must
     * use it at once, as configure does.
     */
    protected Vector2 calculatePileCoords(int i) {
        if (sol.numLayout == 0) {
            // Columns start at W/2 − 3wC − 3.5 gaps, so the sixth pile sits at W/2 + 2wC + 1.5
            // gaps. The foundation column, at W/2 + 3wC + 3.5 gaps, is one column plus an extra
            // gap further right; layout 1 mirrors this.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 1.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 1.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (2.5f + coefAR * 3) - spcYPiles * 2.5f);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (1.5f + coefAR * 2) - spcYPiles * 1.5f);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // The first three piles form the top row and the other three a second row at
            // mid-height, with the same columns.
            if (i < initPile + 3)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles + (i - initPile - 3) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 8) {
            if (i < initPile + 3)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 3 + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 3 + (i - initPile - 3) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else {
            if (i < initPile + 3)
                return prov.set(sol.oX + sol.wS * 0.5f + spcXPiles + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f + spcXPiles + (i - initPile - 3) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
    }

    protected Vector2 calculateFoundationCoords(int i) {
        if (sol.numLayout == 0 || sol.numLayout == 2) {
            // The four foundations step down by hC + gap from 1.5 steps above mid-height, so they
            // sit at +1.5, +0.5, −0.5 and −1.5 steps, symmetric about the centre. The max raises
            // the column to hS − hC − half a gap when that is higher.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3 + spcXPiles * 3.5f, sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 1 || sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3.5f, sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // A horizontal row whose four x offsets are ±(0.525wC + 0.5 gap) and ±(1.575wC + 1.5
            // gap), centred on W/2.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.575f - spcXPiles * 1.5f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS - sol.hC * (0.5f + coefAR) - spcYPiles * 0.5f);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2 + spcXPiles * 3, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 3, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2 + spcXPiles * 3, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 3, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        }
    }

    protected Vector2 calculateReserveCoords(int i) {
        if (sol.numLayout == 0) {
            // Reserves overlap in a fan with step (5wC + 5 gaps) / 15. With sixteen of them, the
            // last lands five columns on, on the sixth pile's column; for example, wC = 100 and a
            // gap of 10 give a step of about 36.7.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3.5f + (i - initReserve) * (5 * sol.wC + 5 * spcXPiles) / 15, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 1.5f + (i - initReserve) * (5 * sol.wC + 5 * spcXPiles) / 15, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3.5f + (i - initReserve) * (5 * sol.wC + 5 * spcXPiles) / 15, sol.oY + sol.hC * 0.5f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 1.5f + (i - initReserve) * (5 * sol.wC + 5 * spcXPiles) / 15, sol.oY + sol.hC * 0.5f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i - initReserve) * (5 * sol.wC + 5 * spcXPiles) / 15, sol.oY + sol.hS - (1.5f + 2 * coefAR) * sol.hC - spcYPiles * 1.5f);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i - initReserve) * (5 * sol.wC + 5 * spcXPiles) / 15, sol.oY + sol.hC * 0.5f + spcYPiles * 0.5f);
        } else if (sol.numLayout == 6) {
            // A vertical fan with step (hS − hC − gap) / 15 runs from hS − hC/2 − gap/2 down to
            // hC/2 + gap/2, filling the full height.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 3, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f - (i - initReserve) * (sol.hS - sol.hC - spcYPiles) / 15);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2 + spcXPiles * 3, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f - (i - initReserve) * (sol.hS - sol.hC - spcYPiles) / 15);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f - (i - initReserve) * (sol.hS - sol.hC - spcYPiles) / 15);
        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f - (i - initReserve) * (sol.hS - sol.hC - spcYPiles) / 15);
        }
    }

    @Override
    public void setInstructions() {
        // Builds the help text from keyed strings: one objective line, three layout lines (the
        // foundation one gets the count 4), and three rule groups, each opening with a title
        // entry.
        instr_obj = new String[]{
                gI("obj_mv_01"),
        };
        instr_lyt = new String[]{
                gI("lyt_fndtn_01", 4),
                gI("lyt_pl_101"),
                gI("lyt_rsrv_10"),
        };
        instr_rls = new String[][]{
                new String[]{
                        gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_01"),
                        gI("rls_fndtn_mv_01"),
                },
                new String[]{
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_06"),
                        gI("rls_pl_ply_03"),
                        gI("rls_pl_empty_03"),
                },
                new String[]{
                        gI("rls_rsrv_title1"),
                        gI("rls_rsrv_ply_05"),
                        gI("rls_rsrv_empty_02"),
                },
        };
    }
}
