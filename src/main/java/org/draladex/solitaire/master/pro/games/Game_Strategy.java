/*
 * Defines a one-deck solitaire variant with eight piles, four foundations and one deal pile, and
 * places them for layouts numbered 0 to 7. initGameVariables sets the pile index ranges and rule
 * codes. getScaleCards picks the card scale and the aspect term coefAR1 from the screen size.
 * initTableau then derives spacings, places every pile through the three calculate*Coords methods
 * and, on first setup only, deals the cards. getScaleCards has to run before initTableau and the
 * coordinate methods, because coefAR1 is only assigned there.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.PileClass;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Strategy extends GameClass {

    /**
     * Extra card-height share reserved in layouts 0 to 3 when the screen is taller than 4:3;
     * getScaleCards keeps it between 0 and 0.5, and it stays 0 until getScaleCards first runs.
     */
    float coefAR1;

    public Game_Strategy(SolitaireClass _sol) {
        super(_sol);
    }

    @Override
    void initGameVariables() {
        // Layouts 0 and 1 are listed for both orientations, 2 to 5 only for landscape, and 6 and 7
        // only for portrait.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(0, 1, 6, 7);
        posLabelCards = new int[][]{{2, 4, 2, 4, 3, 3, 3, 3}};
        nDecks = 1;
        // Starts and counts give piles 0..7 and foundations 8..11. initTableau appends piles to
        // sol.piles in index order, so these ranges must stay contiguous from 0.
        initPile = 0;
        nPiles = 8;
        rulesBeginInPiles.add(0, 11);
        beginPiles = 0;
        rulesCatchInPiles = 7;
        rulesInPiles.add(43);
        initFoundation = 8;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21, 46);
        returnFoundation = false;
        // The deal pile index directly follows the foundations (8 + 4 = 12), which is the position
        // where initTableau appends it.
        initDealPile = 12;
        nDealPiles = 1;
        needAdjustDealPiles = false;
        coefSpcXPiles = .05f;
        coefSpcYPiles = .035f;
        coefMountPileCardsY = .35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
        doubleTapRules = 1;
        optAutoPlayRules = 2;
        finalGameRules = 1;

    }

    @Override
    public void getScaleCards() {
        // With h/w = 16/9, the formula gives 16/9 * 0.75 - 1 = 1/3. With h/w = 2, it reaches the
        // 0.5 cap. At exactly 4:3 both branches give 0, so the value changes smoothly.
        coefAR1 = sol.hS/sol.wS > 4/3f ? Math.min(sol.hS*.75f/sol.wS - 1, 1/2f) : 0;
        float _w, _h, _spcXPiles = sol.wCSrc * coefSpc * coefSpcXPiles, _spcYPiles = sol.hCSrc * coefSpc * coefSpcYPiles;
        float _mountPileCardsY = sol.hCSrc * coefMountPileCardsY;
        // Layouts 0 to 3 need 8 card widths plus 8 gaps across, and two card rows stretched by
        // coefAR1, six fan offsets and two gaps down.
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            _w = sol.wS / (8*sol.wCSrc + 8*_spcXPiles);
            _h = sol.hS / (2 * (1 + coefAR1) * sol.hCSrc + 6 * _mountPileCardsY + 2 * _spcYPiles);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // Layouts 4 and 5 add the side columns, so they need 10 widths plus 12 gaps across and
            // four card heights plus four gaps down.
            _w = sol.wS / (10*sol.wCSrc + 12*_spcXPiles);
            _h = sol.hS / (4 * sol.hCSrc + 4 * _spcYPiles);
        } else {
            // The remaining layouts stack two rows of four with a side column, so they need 5
            // widths across and 12 fan offsets down.
            _w = sol.wS / (5*sol.wCSrc + 6*_spcXPiles);
            _h = sol.hS / (2 * sol.hCSrc + 12 * _mountPileCardsY + 2 * _spcYPiles);
        }
        // Taking the smaller scale makes the layout fit in both directions.
        setScaleCards(Math.min(_w, _h));
    }

    @Override
    public void initTableau() {
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            // Spacing is the leftover width split into 8, capped by a multiple of the card width;
            // with coefSpc = 1 that cap is 0.15 card widths.
            spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 8,
                    (.1f + coefSpc * .05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Height left after two stretched card rows and two gaps is split into six fan steps,
            // capped by the per-deck-option maximum.
            mountPileCardsY = Math.min((sol.hS - 2 * (1 + coefAR1) * sol.hC - 2 * spcYPiles) / 6,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS - 10 * sol.wC) / 12,
                    (.1f + coefSpc * .05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 1 * sol.hC - 1 * spcYPiles) / 6,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            spcXPiles = Math.min((sol.wS - 5 * sol.wC) / 6,
                    (.1f + coefSpc * .05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 12,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        // On first setup, the cards with orderInDeck 1, 14, 27 and 40 (i * 13 + 1) move to the end
        // of the deck in that order, before the foundation deal. The break ends the scan at the
        // first match, so the index shift from removeIndex never matters. If no card matches, the
        // deck is left as it was.
        if (!sol.solInitialized) {
            int _deckSize = sol.deck.size;
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < _deckSize; j++) {
                    if (sol.deck.get(j).orderInDeck == i * 13 + 1) {
                        sol.deck.add(sol.deck.removeIndex(j));
                        break;
                    }
                }
            }
        }
        int _endPiles = initPile + nPiles;
        for (int i = initPile; i < _endPiles; i += 1) {
            // get(i) below only finds the pile just added because sol.piles already holds exactly
            // i entries at this point.
            if (!sol.solInitialized) sol.piles.add(sol.freePiles.pop());
            PileClass pi = sol.piles.get(i);

            pi.configure(calculatePileCoords(i), i);
            pi.configureMark(pi.begin);
            // limitAdjust is set only for layouts 2 and 3 (full height minus two card rows and
            // gaps) and 6 and 7 (half height minus one card and gap, since piles sit in two rows).
            // Other layouts keep their earlier value.
            if (sol.numLayout == 2 || sol.numLayout == 3)
                pi.limitAdjust = sol.hS - (2 * sol.hC + 2 * spcYPiles);
            else if (sol.numLayout == 6 || sol.numLayout == 7)
                pi.limitAdjust = sol.hS * .5f - sol.hC - spcYPiles;
        }
        int _endFoundations = initFoundation + nFoundations;
        for (int i = initFoundation; i < _endFoundations; i += 1) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                // Each foundation is dealt one card during first setup.
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            PileClass pi = sol.piles.get(i);
            pi.configure(calculateFoundationCoords(i), i);
        }
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDeals.pop());
            // The size is read once, so the loop deals once for each card left in the deck after
            // the foundations were dealt.
            int _size = sol.deck.size;
            for (int i = 0; i < _size; i += 1)
                sol.dealCardFromDeck(sol.piles.get(initDealPile), true);
        }
        PileClass piDeal = sol.piles.get(initDealPile);
        piDeal.setLabelCards(true, true);
        piDeal.configure(calculateDealCoords(), initDealPile);
        // Runs after every pile has its coordinates, so cards are positioned from final pile
        // places.
        sol.setPosAllCards();
    }

    protected Vector2 calculatePileCoords(int _index) {
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Pile i sits (i - 3.5) pitches from the center, so pile 0 is at -3.5 and pile 7 at
            // +3.5. This row is (1 + coefAR1) card heights plus one gap below the foundation row.
            return prov.set(
                    sol.oX + sol.wS * .5f -
                            (3.5f * sol.wC + 3.5f * spcXPiles) + (_index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (1.5f + 2 * coefAR1) * sol.hC - 1.5f * spcYPiles);
        } else if (sol.numLayout >= 2 && sol.numLayout <= 5) {
            return prov.set(sol.oX + sol.wS * .5f -
                            (3.5f * sol.wC + 3.5f * spcXPiles) + (_index - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * .5f - spcYPiles * .5f);
        } else if (sol.numLayout == 6) {
            // In layout 6, piles 4..7 wrap to a second row half a screen lower. The rows are
            // shifted left so that pile 3 ends at wC + 0.5 gap, which leaves room for the
            // foundation column at 2wC + 2.5 gaps.
            if (_index < initPile + 4)
                return prov.set(
                        sol.oX + sol.wS * .5f -
                                (2 * sol.wC + 2.5f * spcXPiles) + (_index - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * .5f - spcYPiles * .5f);
            else
                return prov.set(
                        sol.oX + sol.wS * .5f -
                                (2 * sol.wC + 2.5f * spcXPiles) + (_index - initPile - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * .5f - sol.hC * .5f - spcYPiles * .5f);
        } else {
            // Layout 7 mirrors layout 6: rows start at center - (wC + 0.5 gap), and the foundation
            // column goes on the left.
            if (_index < initPile + 4)
                return prov.set(sol.oX + sol.wS * .5f -
                                (sol.wC + spcXPiles * .5f) + (_index - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * .5f - spcYPiles * .5f);
            else
                return prov.set(
                        sol.oX + sol.wS * .5f -
                                (sol.wC + spcXPiles * .5f) + (_index - initPile - 4) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * .5f - sol.hC * .5f - spcYPiles * .5f);
        }
    }

    protected Vector2 calculateFoundationCoords(int _index) {
        if (sol.numLayout == 0) {
            // Foundations take pitches -3..0 from the center, and the deal pile uses +3 in the
            // same row. Layout 1 mirrors this with 0..3 and -3.
            return prov.set(sol.oX + sol.wS * .5f -
                            (3 * sol.wC + 3 * spcXPiles) + (_index - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - .5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(
                    sol.oX + sol.wS * .5f +
                            (_index - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - .5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * .5f -
                            (3 * sol.wC + 3 * spcXPiles) + (_index - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hC * .5f + .5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(
                    sol.oX + sol.wS * .5f +
                            (_index - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hC * .5f + .5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            // A vertical column outside the eight piles: index 0 starts 1.5 pitches below the
            // middle and each index moves up one pitch, so index 3 is 1.5 pitches above it.
            return prov.set(
                    sol.oX + sol.wS * .5f -
                            (4.5f * sol.wC + 5.5f * spcXPiles),
                    sol.oY + sol.hS * .5f - (1.5f * sol.hC + 1.5f * spcYPiles) +
                            (_index - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(
                    sol.oX + sol.wS * .5f +
                            (4.5f * sol.wC + 5.5f * spcXPiles),
                    sol.oY + sol.hS * .5f - (1.5f * sol.hC + 1.5f * spcYPiles) +
                            (_index - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 6) {
            // max takes the larger start, and foundations step downward from it. With hS = 10hC
            // and no gap, the values 5.5hC and 7.5hC give 7.5hC.
            return prov.set(
                    sol.oX + sol.wS * .5f + (2 * sol.wC + 2.5f * spcXPiles),
                    sol.oY + Math.max(sol.hS * .5f + sol.hC * .5f, sol.hS - (2.5f * sol.hC + spcYPiles)) -
                            (_index - initFoundation) * (sol.hC + spcYPiles));
        } else
            return prov.set(
                    sol.oX + sol.wS * .5f - (2 * sol.wC + 2.5f * spcXPiles),
                    sol.oY + Math.max(sol.hS * .5f + sol.hC * .5f, sol.hS - (2.5f * sol.hC + spcYPiles)) -
                            (_index - initFoundation) * (sol.hC + spcYPiles));
    }

    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * .5f + 3 * sol.wC + 3 * spcXPiles,
                    sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - .5f * spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * .5f -
                    (3 * sol.wC + 3 * spcXPiles),
                    sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - .5f * spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * .5f +
                            (3 * sol.wC + 3 * spcXPiles),
                    sol.oY + sol.hC * .5f + .5f * spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(
                    sol.oX + sol.wS * .5f -
                            (3 * sol.wC + 3 * spcXPiles),
                    sol.oY + sol.hC * .5f + .5f * spcYPiles);
        } else if (sol.numLayout == 4) {
            // The deal pile sits at the side opposite the foundation column, one card height plus
            // a gap above the middle.
            return prov.set(sol.oX + sol.wS * .5f + 4.5f * sol.wC + 5.5f * spcXPiles,
                    sol.oY + sol.hS * .5f + sol.hC + spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * .5f -
                    (4.5f * sol.wC + 5.5f * spcXPiles),
                    sol.oY + sol.hS * .5f + sol.hC + spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * .5f + 2 * sol.wC + 2.5f * spcXPiles,
                    sol.oY + sol.hS - sol.hC - spcYPiles * .5f);
        } else
            return prov.set(
                    sol.oX + sol.wS * .5f - (2 * sol.wC + 2.5f * spcXPiles),
                    sol.oY + sol.hS - sol.hC - spcYPiles * .5f);
    }

    @Override
    public void setInstructions() {
        // Help text is built from keys through gI. The extra arguments 4, 4 and 8 match the
        // foundation and pile counts.
        instr_obj = new String[]{
                gI("obj_mv_01")};
        instr_lyt = new String[]{
                gI("lyt_fndtn_05", 4, 4),
                gI("lyt_pl_03", 8),
                gI("lyt_stck_03")};
        // Rule text is grouped into three sections, and each section opens with a title key.
        instr_rls = new String[][]{
                {
                        gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_01"),
                        gI("rls_fndtn_mv_01"),
                        gI("rls_fndtn_mv_02")
                },
                {
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_14"),
                        gI("rls_pl_ply_13"),
                        gI("rls_pl_mv_02")
                },
                {
                        gI("rls_stck_title1"),
                        gI("rls_dscrd_mv_02")
                }};
    }

}
