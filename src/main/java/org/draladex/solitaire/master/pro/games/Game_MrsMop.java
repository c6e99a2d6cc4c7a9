/*
 * Sets up a two-deck solitaire with 13 tableau piles and 8 foundations, and lays it out in seven
 * screen layouts. initGameVariables fills the counts and rule codes that GameClass reads.
 * getScaleCards picks one card scale so the chosen layout fits the screen, and initTableau then
 * works out spacing from the scaled card size. On the first setup initTableau deals 104 cards (13
 * piles × 8), then places every pile and foundation through the two coordinate helpers. Piles take
 * indices 0–12 and foundations 13–20, so both ranges must stay next to each other.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_MrsMop extends GameClass {

    public Game_MrsMop(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {
        // Layouts 0–2 are landscape and 3–6 portrait; every branch on sol.numLayout below keys off
        // these numbers.
        layoutsLandscape.add(0, 1, 2);
        layoutsPortrait.add(3, 4, 5, 6);

        nDecks = 2;
        // initFoundation (13) equals initPile + nPiles, so foundations come straight after the
        // piles in sol.piles.
        initPile = 0;
        nPiles = 13;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2);
        multiCatch = true;
        rulesMultiCatch.add(2, 21);
        greyablePiles = true;
        initFoundation = 13;
        nFoundations = 8;
        returnFoundation = false;
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        // Overlap of each stacked card as a fraction of card height; getScaleCards turns it into
        // spcYMount.
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

        needAutoPlayRules.add(2);
        finalGameRules = 1;

        reorderHintsMethods.add(7, 14, 13);
    }

    @Override
    public void getScaleCards() {
        float new_scaleCards_W = 0;
        float new_scaleCards_H = 0;
        // These use the unscaled card size (wCSrc, hCSrc), so screen size divided by the space
        // needed gives the scale directly.
        float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        float spcYMount = coefMountPileCardsY * sol.hCSrc;
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Fourteen card widths (13 piles plus the foundation column) and 15 gaps; the height
            // allows one card plus 12 overlaps. With wS 1475, wCSrc 100 and spcXPiles 5, the width
            // scale is 1475 / 1475 = 1.
            new_scaleCards_W = sol.wS / (14 * sol.wCSrc + 15 * spcXPiles);
            new_scaleCards_H = sol.hS / (1 * sol.hCSrc + 12 * spcYMount + spcYPiles);
        } else if (sol.numLayout == 2) {
            // Foundations get their own row above the piles here, hence two card heights and two
            // gaps.
            new_scaleCards_W = sol.wS / (13 * sol.wCSrc + 13 * spcXPiles);
            new_scaleCards_H = sol.hS / (2 * sol.hCSrc + 12 * spcYMount + 2 * spcYPiles);
        } else if (sol.numLayout == 3 || sol.numLayout == 4) {
            // Two rows of piles, each allowed 12 overlaps, give 24 overlaps in total.
            new_scaleCards_W = sol.wS / (8 * sol.wCSrc + 9 * spcXPiles);
            new_scaleCards_H = sol.hS / (2 * sol.hCSrc + 24 * spcYMount + 2 * spcYPiles);
        } else {
            new_scaleCards_W = sol.wS / (7.5f * sol.wCSrc + 8.5f * spcXPiles);
            new_scaleCards_H = sol.hS / (2 * sol.hCSrc + 24 * spcYMount + 2 * spcYPiles);
        }
        // Taking the smaller factor makes sure both width and height fit.
        setScaleCards(Math.min(new_scaleCards_W, new_scaleCards_H));
    }
    
    @Override
    public void initTableau() {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Spare width is shared among the 15 gaps, capped at (0.1 + 0.05·coefSpc)·wC. With wS
            // 1500, wC 100 and coefSpc 1 this gives min(6.67, 15) = 6.67.
            spcXPiles = Math.min((sol.wS - (14 * sol.wC)) / 15, (0.1f + (coefSpc * 0.05f)) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The overlap fills the height left after one card and one gap over 12 steps, capped
            // by the per-deck maximum in COEF_MOUNT_MAX.
            mountPileCardsY = Math.min((sol.hS - sol.hC - (spcYPiles)) / 12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 2) {
            spcXPiles = Math.min((sol.wS - (13 * sol.wC)) / 13, (0.1f + (coefSpc * 0.05f)) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - (2 * spcYPiles)) / 12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 3 || sol.numLayout == 4) {
            spcXPiles = Math.min((sol.wS - (8 * sol.wC)) / 9, (0.1f + (coefSpc * 0.05f)) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - (2 * spcYPiles)) / 24, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - (7.5f * sol.wC)) / 8.5f, (0.1f + (coefSpc * 0.05f)) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - (2 * spcYPiles)) / 24, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        for (int i = initPile; i < initPile + nPiles; i++) {
            // Piles are taken from the pool and dealt only on first setup; later calls just move
            // them, so the cards stay where they are.
            if (!sol.solInitialized) {
                // The list is added to in index order, so the pile added for i sits at sol.piles
                // index i.
                sol.piles.add(sol.freePiles.pop());
                for (int j = 0; j < 8; j++) {
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
            // In portrait the second row starts at mid-height, so limitAdjust is set from half the
            // screen height minus one card and one gap.
            if (sol.numLayout >= 3 && sol.numLayout <= 6) {
                sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
            }
        }
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            // Layouts 2–4 show the mark on every foundation. In the others the foundations overlap
            // in one stack, so only the first gets mark 14 and the rest get -1.
            sol.piles.get(i).configureMark((sol.numLayout >= 2 && sol.numLayout <= 4) || i == initFoundation ? 14 : -1);
        }
        // Runs last, once every pile and foundation has its final coordinates.
        sol.setPosAllCards();
    }

    /**
     * Returns the field prov, reset on each call, so the caller must use the value before the next
     * call.
     */
    protected Vector2 calculatePileCoords(int i) {
        if (sol.numLayout == 0) {
            // Pile 0 sits at centre − 6.5 cards − 7 gaps; the foundation column mirrors it at
            // centre + 6.5 cards + 7 gaps.
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 6.5f - spcXPiles * 7 + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            // Mirror of layout 0: the foundation takes the left slot and the piles start one card
            // and two gaps to its right.
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 5 + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            // Pile 0 at −6 cards and pile 12 at +6 cards centre the 13 piles; the foundation row
            // sits above them.
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 6 - spcXPiles * 6 + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
        } else if (sol.numLayout == 3) {
            // Piles 0–6 form the top row, and piles 7–12 start half a card further in so the six
            // are centred under the seven.
            if (i < initPile + 7) {// Top row
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4 + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {// Bottom row
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3.5f + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
            }
        } else if (sol.numLayout == 4) {
            if (i < initPile + 7) {// Top row
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2 + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {// Bottom row
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 1.5f + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);

            }
        } else if (sol.numLayout == 5) {
            if (i < initPile + 7) {// Top row
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 3.75f + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {// Bottom row
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 3.25f + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);

            }
        } else {
            if (i < initPile + 7) {// Top row
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 2.25f + (i - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {// Bottom row
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2.25f - spcXPiles * 1.75f + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);

            }
        }
    }

    protected Vector2 calculateFoundationCoords(int i) {
        if (sol.numLayout == 0) {
            // Foundations stack downward in one column, each 0.35 card heights below the one
            // before.
            return prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 6.5f + spcXPiles * 7,
                    sol.oY + sol.hS - sol.hC - spcYPiles - (i - initFoundation) * 0.35f * sol.hC);
        } else if (sol.numLayout == 1) {
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 6.5f - spcXPiles * 7,
                    sol.oY + sol.hS - sol.hC - spcYPiles - (i - initFoundation) * 0.35f * sol.hC);
        } else if (sol.numLayout == 2) {
            // The first of the 8 foundations is at −3.675 cards and each step is 1.05 cards, so
            // the last lands at −3.675 + 7 × 1.05 = +3.675, centring the row.
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3.675f - spcXPiles * 3.5f + (i - initFoundation) * (1.05f * sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 3) {
            // Eight foundations one card and one gap apart run from +3.5 to −3.5 cards about
            // mid-height, at the right of the seven-pile row.
            return prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4,
                    sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 4) {
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4,
                    sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            // Foundations stack 0.35 card heights apart just below mid-height, beside the shorter
            // second pile row.
            return prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 3.25f + spcXPiles * 3.75f,
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 0.5f - (i - initFoundation) * 0.35f * sol.hC);
        } else {
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 3.75f,
                    sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 0.5f - (i - initFoundation) * 0.35f * sol.hC);
        }
    }

    @Override
    public void setInstructions() {
        // The numbers passed to gI match nFoundations (8) and nPiles (13) set in
        // initGameVariables.
        instr_obj = new String[]{gI("obj_grp_02", 8)};
        instr_lyt = new String[]{gI("lyt_dbl_dck"), gI("lyt_fndtn_01", 8), gI("lyt_pl_02", 13, 8)};
        instr_rls = new String[][]{
            {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_17")},
            {gI("rls_pl_title2"), gI("rls_pl_bld_06"), gI("rls_pl_ply_02"),
                gI("rls_pl_sqnc_03"), gI("rls_pl_empty_19"), gI("rls_pl_auto_02")}
        };
    }
}
