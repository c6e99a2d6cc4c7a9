/*
 * Sets up a one-deck solitaire game with four tableau piles of 13 cards and six foundations, drawn
 * in one of nine layouts chosen by sol.numLayout. initGameVariables fixes counts, start indices
 * and rule codes. getScaleCards picks a card scale from the source card size so the whole layout
 * fits the screen. initTableau then works at the scaled size sol.wC and sol.hC to size gaps and
 * fan steps, deals on the first run and places each pile through calculatePileCoords or
 * calculateFoundationCoords. Piles take sol.piles indices 0 to 3 and foundations 4 to 9.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Eliminator extends GameClass {

    public Game_Eliminator(SolitaireClass sol) {
        super(sol);
    }

    /**
     * Only assigns inherited settings; numeric rule codes such as rulesCatchInPiles,
     * doubleTapRules and finalGameRules are passed on unchanged and not interpreted in this class.
     */
    @Override
    void initGameVariables() {
        // Landscape groups hold layouts 0 to 3 and 4, portrait groups 0, 5, 6, 7 and 8; these are
        // the numLayout values the branches below test, so a new layout needs a branch in all four
        // position methods.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4);
        layoutsPortrait.add(0, 5, 6, 7);
        layoutsPortrait.add(8);
        // One deck, four piles and the 13-card deal in initTableau give 4 × 13 = 52 cards, so
        // these counts and the deal loop must stay in step.
        nDecks = 1;
        initPile = 0;
        nPiles = 4;
        rulesCatchInPiles = 1;
        needAdjustPiles = false;
        // Foundations start at 4, right after piles 0 to 3, because initTableau appends piles
        // first and then foundations to sol.piles and reads each back by its index.
        initFoundation = 4;
        nFoundations = 6;
        rulesBeginInFoundations.add(0);
        beginFoundations = 0;
        rulesInFoundations.add(3);
        nRecycleInFoundations = 100;
        returnFoundation = false;
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsX = 0.3f;
        coefMountPileCardsY = 0.35f;
        doubleTapRules = 1;
        finalGameRules = 4;
        reorderHintsMethods.add(3);
    }

    @Override
    public void getScaleCards() {
        // Gaps and fan steps are measured against the unscaled source card, so each denominator is
        // the layout's total size in source units and dividing the screen size by it gives the
        // largest scale that still fits.
        float baseXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
        float baseYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
        float baseMountX = coefMountPileCardsX * sol.wCSrc;
        float baseMountY = coefMountPileCardsY * sol.hCSrc;
        float scl_cur;
        float resX;
        float resY;
        // Layout 0 needs six card widths and six gaps across, and two card rows, three gaps and
        // twelve fan steps down, since a 13-card pile shows 12 offsets. With wS 1200, wCSrc 100
        // and coefSpc 1, baseXPiles is 5 and resX = 1200 / 630 ≈ 1.9; the smaller of resX and resY
        // wins so both directions fit.
        if (sol.numLayout == 0) {
            resX = sol.wS / (sol.wCSrc * 6 + baseXPiles * 6);
            resY = sol.hS / (sol.hCSrc * 2 + baseMountY * 12 + baseYPiles * 3);
            scl_cur = Math.min(resX, resY);
        }
        else if (sol.numLayout == 1 || sol.numLayout == 2) {
            resX = sol.wS / (sol.wCSrc * 6.5f + baseXPiles * 7);
            resY = sol.hS / (sol.hCSrc + baseMountY * 12 + baseYPiles);
            scl_cur = Math.min(resX, resY);
        }
        else if (sol.numLayout == 3 || sol.numLayout == 4) {
            // Layouts 3 and 4 fan piles sideways, so twelve horizontal fan steps enter the width
            // and four stacked card rows set the height.
            resX = sol.wS / (sol.wCSrc * 3 + baseMountX * 12 + baseXPiles * 5);
            resY = sol.hS / (sol.hCSrc * 4 + baseYPiles * 4);
            scl_cur = Math.min(resX, resY);
        }
        else if (sol.numLayout == 5 || sol.numLayout == 6) {
            resX = sol.wS / (sol.wCSrc * 5 + baseXPiles * 7);
            // Height takes the taller of the six-card foundation column and one fanned pile, since
            // in layouts 5 and 6 the two stand side by side.
            resY = sol.hS / Math.max(sol.hCSrc * 6 + baseYPiles * 6, sol.hCSrc + baseMountY * 12 + baseYPiles);
            scl_cur = Math.min(resX, resY);
        }
        else {
            // Layouts 7, 8 and any other value land here: one sideways-fanned pile across, and six
            // card rows down for four piles plus two foundation rows.
            resX = sol.wS / (sol.wCSrc + baseMountX * 12 + baseXPiles);
            resY = sol.hS / (sol.hCSrc * 6 + baseYPiles * 8);
            scl_cur = Math.min(resX, resY);
        }
        setScaleCards(scl_cur);
    }

    @Override
    public void initTableau() {
        // Both fan offsets are cleared so only the axis the current layout fans along gets a
        // nonzero step.
        mountPileCardsX = 0;
        mountPileCardsY = 0;
        if (sol.numLayout == 0) {
            // The gap is the width left after six cards, split over six slots and capped at a size
            // tied to coefSpc, so wide screens do not spread the cards far apart.
            spcXPiles = Math.min((sol.wS - sol.wC * 6) / 6,
                    (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The fan step shares the height left after two card rows and three gaps among twelve
            // steps, capped by COEF_MOUNT_MAX for the deck option; with hS 1000, hC 150 and
            // spcYPiles 10 that is 670 / 12 ≈ 55.8 before the cap.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 3) / 12,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else if (sol.numLayout == 1 || sol.numLayout == 2) {
            spcXPiles = Math.min((sol.wS - sol.wC * 6.5f) / 7,
                    (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 12,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else if (sol.numLayout == 3 || sol.numLayout == 4) {
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - sol.hC * 4) / 4,
                    (coefSpc * 0.035f + 0.07f) * sol.hC);
            // Sideways fans share the width left after three cards and five gaps among twelve
            // steps, capped at three quarters of a card width.
            mountPileCardsX = Math.min((sol.wS - sol.wC * 3 - spcXPiles * 5) / 12,
                    sol.wC * 0.75f);
        }
        else if (sol.numLayout == 5 || sol.numLayout == 6) {
            spcXPiles = Math.min((sol.wS - sol.wC * 5) / 7,
                    (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 12,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else {
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - sol.hC * 6) / 8,
                    (coefSpc * 0.035f + 0.07f) * sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC - spcXPiles) / 12,
                    sol.wC * 0.75f);
        }
        // Cards are dealt only while sol.solInitialized is false, so later calls just reposition
        // existing piles; get(i) returns the pile just added only if sol.piles held exactly i
        // entries before the add, which is why piles go in before foundations.
        for (int i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int j = 0; j < 13; j++)
                    sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            // calculatePileCoords returns the shared prov vector, so configure must take its
            // values before the next coordinate call overwrites them.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            // Layouts 3, 4, 7 and 8 fan piles sideways; the others fan them downward.
            if (sol.numLayout == 3 || sol.numLayout == 4 || sol.numLayout == 7 || sol.numLayout == 8) {
                ((Pile_Pile) sol.piles.get(i)).dirX = true;
                ((Pile_Pile) sol.piles.get(i)).dirY = false;
            }
            else {
                ((Pile_Pile) sol.piles.get(i)).dirX = false;
                ((Pile_Pile) sol.piles.get(i)).dirY = true;
            }
        }
        // Foundations are appended after the four piles, filling indices 4 to 9 in order.
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized)
                sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).allowDarkenPile = false;
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }
        // Called only after every pile and foundation is configured and each pile has its fan
        // direction.
        sol.setPosAllCards();
    }

    /**
     * Piles form a row in layouts 0, 1, 2, 5 and 6, each one card width plus a gap right of the
     * last, and a column in layouts 3, 4, 7 and 8, each one card height plus a gap lower; adding
     * mountPileCardsY * 6 or subtracting mountPileCardsX * 6 shifts them by half their twelve fan
     * steps so the fanned piles stay centred.
     */
    protected Vector2 calculatePileCoords(int indPile) {
        // In layout 0 the offsets run from -1.5 to +1.5 times (wC + spcXPiles) about the screen
        // centre, so piles 0 to 3 sit symmetrically; the foundations do the same from -2.5 to
        // +2.5, in a row hC + 2 * spcYPiles away.
        if (sol.numLayout == 0) return prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f
                        + (indPile - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles + mountPileCardsY * 6);
        else if (sol.numLayout == 1) return prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 3
                        + (indPile - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + spcYPiles * 0.5f + mountPileCardsY * 6);
        else if (sol.numLayout == 2) return prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC * 0.25f
                        + (indPile - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + spcYPiles * 0.5f + mountPileCardsY * 6);
        else if (sol.numLayout == 3) return prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles * 2 - mountPileCardsX * 6,
                sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f
                        - (indPile - initPile) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 4) return prov.set(
                sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles * 2 - mountPileCardsX * 6,
                sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f
                        - (indPile - initPile) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 5) return prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 3
                        + (indPile - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + mountPileCardsY * 6);
        else if (sol.numLayout == 6) return prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC + (indPile - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + mountPileCardsY * 6);
        else if (sol.numLayout == 7) return prov.set(
                sol.oX + sol.wS * 0.5f - mountPileCardsX * 6,
                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f - spcYPiles * 0.5f - (indPile - initPile) * (sol.hC + spcYPiles));
        else return prov.set(
                sol.oX + sol.wS * 0.5f - mountPileCardsX * 6,
                sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 3.5f - (indPile - initPile) * (sol.hC + spcYPiles));
    }

    /**
     * Six foundations take one of three shapes: a single row in layout 0, one column of six in
     * layouts 5 and 6, and two groups of three elsewhere, where indices below initFoundation + 3
     * form the first group. Layouts 1 and 2, and 3 and 4, mirror each other, putting the
     * foundation columns on opposite sides of the piles.
     */
    protected Vector2 calculateFoundationCoords(int indPile) {
        // In the grouped layouts, subtracting 3 restarts the offset for the second group: index 7
        // gives 7 - 4 - 3 = 0, the top slot of the second column, or the left slot of the second
        // row in layouts 7 and 8.
        if (sol.numLayout == 0) return prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f
                        + (indPile - initFoundation) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles + mountPileCardsY * 6);
        else if (sol.numLayout == 1) return indPile < initFoundation + 3 ? prov.set(
                sol.oX + sol.wS * 0.5f + sol.wC * 1.75f + spcXPiles * 2,
                sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - (indPile - initFoundation) * (sol.hC + spcYPiles))
                : prov.set(
                sol.oX + sol.wS * 0.5f + sol.wC * 2.75f + spcXPiles * 3,
                sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - (indPile - initFoundation - 3) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 2) return indPile < initFoundation + 3 ? prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 3,
                sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - (indPile - initFoundation) * (sol.hC + spcYPiles))
                : prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC * 1.75f - spcXPiles * 2,
                sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - (indPile - initFoundation - 3) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 3) return indPile < initFoundation + 3 ? prov.set(
                sol.oX + sol.wS * 0.5f + spcXPiles + mountPileCardsX * 6,
                sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - (indPile - initFoundation) * (sol.hC + spcYPiles))
                : prov.set(
                sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles * 2 + mountPileCardsX * 6,
                sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - (indPile - initFoundation - 3) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 4) return indPile < initFoundation + 3 ? prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles * 2 - mountPileCardsX * 6,
                sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - (indPile - initFoundation) * (sol.hC + spcYPiles))
                : prov.set(
                sol.oX + sol.wS * 0.5f - spcXPiles - mountPileCardsX * 6,
                sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - (indPile - initFoundation - 3) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 5) return prov.set(
                sol.oX + sol.wS * 0.5f + sol.wC * 2 + spcXPiles * 3,
                sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - (indPile - initFoundation) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 6) return prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 3,
                sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - (indPile - initFoundation) * (sol.hC + spcYPiles));
        else if (sol.numLayout == 7) return indPile < initFoundation + 3 ? prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles + (indPile - initFoundation) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 3.5f)
                : prov.set(
                sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles + (indPile - initFoundation - 3) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 2.5f);
        else return indPile < initFoundation + 3 ? prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles + (indPile - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 2.5f)
                    : prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles + (indPile - initFoundation - 3) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - sol.hC * 2.5f - spcYPiles * 3.5f);
    }

    @Override
    public void setInstructions() {
        instr_obj = new String[]{gI("obj_mv_01")};
        // The counts 6, 4 and 13 passed here repeat nFoundations, nPiles and the per-pile deal in
        // initTableau, so all of them must change together.
        instr_lyt = new String[]{gI("lyt_fndtn_01", 6),
                gI("lyt_pl_02",  4, 13)};
        instr_rls = new String[][]{{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_09"),
                gI("rls_fndtn_rnk_02"), gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_02"),
                gI("rls_fndtn_empt_01")},
                {gI("rls_pl_title2"), gI("rls_pl_ply_01"),
                gI("rls_pl_bld_17"), gI("rls_pl_empty_27")}};
    }
}
