package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * A one-deck game with 6 tableau piles, 4 foundations and 16 reserves. Layouts 0-3 are for
 * landscape and 4-9 for portrait.
 */
public class Game_Stonewall extends GameClass {

    // extra card-height factor for screens taller than 4:3 (used by layouts 4 and 5)
    float coefAR;

    public Game_Stonewall(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        layoutsLandscape.add(0, 1, 2, 3); // layout indexes allowed for a landscape screen
        layoutsPortrait.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9);
        nDecks = 1;
        // Indexes 0-5 are tableau, 6-9 foundations and 10-25 reserves, 26 piles in all. The three
        // init ranges must stay contiguous and in this order because initTableau adds them in
        // sequence.
        initPile = 0; nPiles = 6; // tableau piles indexes
        rulesBeginInPiles.add(0); beginPiles = 0;
        rulesCatchInPiles = 1; rulesInPiles.add(2, 24);
        multiCatch = true; rulesMultiCatch.add(2, 24);
        greyablePiles = true;
        // In layouts 0-3 the foundation column starts at whichever y is higher: the top of a
        // column of four centred at hS / 2, or one card below the top edge.
        initFoundation = 6; nFoundations = 4; // foundation piles indexes
        rulesBeginInFoundations.add(0); beginFoundations = 1;
        rulesInFoundations.add(1, 21);
        // Reserves 10-25 are spread by a step of (5 card widths + 5 gaps) / 15, so the 16
        // overlapping cards span five column steps. In the column layouts 6-9 the step is (hS - hC
        // - gap) / 15, so the last card's center lands at oY + half a card + half a gap.
        initReserve = 10; nReserves = 16; // reserve piles indexes
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f; coefMountPileCardsY = 0.35f; coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
        doubleTapRules = 1;
        optAutoPlayRules = 1;
        finalGameRules = 1;
    }

    /**
     * coefAR is only assigned here, and initTableau and the coordinate methods read it, so this
     * must run for the current screen before them. Example: at 16:9, 1.7778 * 0.375 - 0.5 = 0.167.
     * At 4:3 it is 0, so there is no jump at the threshold, and it reaches its 0.25 cap at 2:1.
     */
    @Override
    public void getScaleCards() {
        // calculate horizontal spaces between tableau/foundation cards relative to the card's width
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;

        // calculate vertical spaces between tableau/foundation cards relative to the card's height
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;

        // calculate vertical overlap between tableau cards relative to the card's height
        float mountY = coefMountPileCardsY * sol.hCSrc;

        // coef for screens taller than 4:3
        coefAR = (sol.hS / sol.wS > 1.3333334f)?
                Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f):0;

        // Landscape layouts
        float scaleW, scaleH;
        // These denominators must stay in step with the free space that initTableau divides.
        // Example with coefSpc = 1 and wCSrc = 100: spcX = 5, so 7 * 100 + 8 * 5 = 740 source
        // units across.
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            scaleW = sol.wS / (sol.wCSrc * 7f + spcX * 8f);
            scaleH = sol.hS / (sol.hCSrc * 2f + mountY * 8f + spcY * 1.5f);
        }
        // Portrait layouts 4 and 5
        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scaleW = sol.wS / (sol.wCSrc * 6f + spcX * 6f);
            // The 3 * coefAR card heights match the extra rows of gap that layout 4 inserts above
            // foundations, reserves and tableau.
            scaleH = sol.hS / ((3f + 3f * coefAR) * sol.hCSrc + mountY * 8f + spcY * 3f);
        }
        // Other portrait layouts
        else {
            scaleW = sol.wS / (sol.wCSrc * 5f + spcX * 7f);
            // 16 overlaps because the tableau sits in two rows of three, so each row has half the
            // height.
            scaleH = sol.hS / (sol.hCSrc * 2f + mountY * 16f + spcY * 2f);
        }

        // scale cards to max available width and height of the screen playing area
        setScaleCards(Math.min(scaleW, scaleH));
    }

    @Override
    public void initTableau() {

        // calculate horizontal spaces between foundations/tableau/reserve piles
        if (sol.numLayout >= 0 && sol.numLayout <= 3) {
            // must provide space for 7 card widths on landscape layouts
            spcXPiles = Math.min((sol.wS - sol.wC * 7f) / 8f,
                    (0.1f + coefSpc * 0.05f) * sol.wC);

            // calculate the maximum visible vertical overlap on landscape layouts
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Eight overlap steps share the height left after two card heights and 1.5 gaps,
            // capped by the per-deck maximum.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2f - spcYPiles * 1.5f) / 8f,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // must provide space for 6 card widths on portrait layouts 4 and 5
            spcXPiles = Math.min((sol.wS - sol.wC * 6f) / 6f,
                    (0.1f + coefSpc * 0.05f) * sol.wC);

            // calculate the maximum visible vertical overlap on portrait layouts 4 and 5
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The space left under the three coefAR-padded card rows is shared by eight overlaps.
            mountPileCardsY = Math.min((sol.hS - (3f + 3f * coefAR) * sol.hC - spcYPiles * 3f) / 8f,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        else {
            // must provide space for 5 card widths on the other portrait layouts
            spcXPiles = Math.min((sol.wS - sol.wC * 5f) / 7f,
                    (0.1f + coefSpc * 0.05f) * sol.wC);

            // calculate the maximum visible vertical overlap on the other portrait layouts
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Divided by 16 for the same reason: the two tableau rows share the screen height.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2f - spcYPiles * 2f) / 16f,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        // calculate the minimum visible vertical overlap
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        // initialize tableau piles (create/configure the cards and their positions)
        for (int p = initPile; p < initPile + nPiles; p++) {
            // fill tableau piles with cards
            if (!sol.solInitialized) {
                // The pile is added and then read back with get(p), so sol.piles must hold exactly
                // p entries here. The tableau, foundation and reserve loops must keep this order.
                sol.piles.add(sol.freePiles.pop());
                // Six cards per pile: odd i gives true, so the cards alternate starting with i =
                // 0, and the top card (i = 5) gets the same flag the reserves use. 6 piles x 6 =
                // 36 cards, plus 16 reserve cards, uses all 52 cards of the single deck.
                for (int i = 0; i < 6; i++)
                    sol.dealCardFromDeck(sol.piles.get(p), i % 2 != 0);
            }

            // configure the pile
            sol.piles.get(p).configure(calculatePileCoords(p), p);

            // calculate the hit area rectangle for this pile
            sol.piles.get(p).configureMark(sol.piles.get(p).begin);

            // calculate the auto collapse height limit for this pile
            if (sol.numLayout == 2 || sol.numLayout == 3) {
                // Since center.y - limitAdjust = oY + 1.5 card heights + one gap, the lowest card
                // center stays half a card plus half a gap clear of the bottom reserve row.
                // Layouts 0, 1 and 4 leave limitAdjust as it is.
                sol.piles.get(p).limitAdjust = sol.piles.get(p).center.y - sol.oY -
                        sol.hC * 1.5f - sol.lyt.spcYPiles;
            }
            else if (sol.numLayout == 5) {
                // In layout 5 the extra half gap keeps one full gap above the bottom reserve row.
                sol.piles.get(p).limitAdjust = sol.piles.get(p).center.y - sol.oY -
                        sol.hC * 1.5f - sol.lyt.spcYPiles * 1.5f;
            }
            else if (sol.numLayout >= 6)
                sol.piles.get(p).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
        }

        // initialize foundations (create/configure and the cards' positions)
        for (int p = initFoundation; p < initFoundation + nFoundations; p++) {
            // add empty foundation piles
            if (!sol.solInitialized)
                sol.piles.add(sol.freeFoundations.pop());

            // configure the foundation
            sol.piles.get(p).configure(calculateFoundationCoords(p), p);

            // calculate the hit area rectangle for this foundation
            sol.piles.get(p).configureMark(sol.piles.get(p).begin);
        }

        // initialize reserve piles (create/configure and the cards' positions)
        for (int p = initReserve; p < initReserve + nReserves; p++) {
            // add reserve piles with one face-up card each
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeReserves.pop());
                sol.dealCardFromDeck(sol.piles.get(p), true);
            }

            // configure the reserve pile
            sol.piles.get(p).configure(calculateReserveCoords(p), p);
        }

        // set all the tableau card visual positions for this layout
        sol.setPosAllCards();
    }

    // calculate coordinates for tableau piles (for this specific layout)
    protected Vector2 calculatePileCoords(int p) {
        // Landscape layout 0
        if (sol.numLayout == 0)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3.5f +
                            (p - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles);

            // Landscape layout 1
        else if (sol.numLayout == 1)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 1.5f +
                            (p - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles);

            // Landscape layout 2
        else if (sol.numLayout == 2)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3.5f +
                            (p - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);

            // Landscape layout 3
        else if (sol.numLayout == 3)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 1.5f +
                            (p - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);

            // Portrait layout 4
        else if (sol.numLayout == 4)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f +
                            (p - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * (2.5f + 3f * coefAR) - spcYPiles * 2.5f);

            // Portrait layout 5
        else if (sol.numLayout == 5)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f +
                            (p - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * (1.5f + 2f * coefAR) - spcYPiles * 1.5f);

            // Portrait layouts 6 and 7
        else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // Piles 0-2 form the top row and piles 3-5 start at half the screen height. Both rows
            // start at the same x, centred on the middle pile.
            if (p < initPile + 3)
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles +
                                ((p - initPile) * (sol.wC + spcXPiles)),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            else
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles +
                                ((p - initPile - 3) * (sol.wC + spcXPiles)),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
        }

        // Portrait layout 8
        else if (sol.numLayout == 8) {
            // Layout 8 shifts the tableau left to leave a column for the reserves between it and
            // the foundations.
            if (p < initPile + 3)
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f +
                                (p - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            else
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f +
                                (p - initPile - 3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
        }

            // Portrait layout 9
        else {
            // Layout 9 mirrors layout 8: tableau right of center, reserves just left of it,
            // foundations at the far left.
            if (p < initPile + 3)
                return prov.set(
                        sol.oX + sol.wS * 0.5f + spcXPiles +
                                (p - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            else
                return prov.set(
                        sol.oX + sol.wS * 0.5f + spcXPiles +
                                (p - initPile - 3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
        }
    }

    // calculate coordinates for foundation piles (for this specific layout)
    protected Vector2 calculateFoundationCoords(int f) {
        // Landscape layouts 0 and 2
        if (sol.numLayout == 0 || sol.numLayout == 2)
            return prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 3f + spcXPiles * 3.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f,
                            sol.hS - sol.hC - spcYPiles * 0.5f) -
                            (f - initFoundation) * (sol.hC + spcYPiles));

            // Landscape layouts 1 and 3
        else if (sol.numLayout == 1 || sol.numLayout == 3)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f,
                            sol.hS - sol.hC - spcYPiles * 0.5f) -
                            (f - initFoundation) * (sol.hC + spcYPiles));

            // Portrait layouts 4 and 5
        else if (sol.numLayout == 4 || sol.numLayout == 5)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f +
                            (f - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * (0.5f + coefAR) - spcYPiles * 0.5f);

            // Portrait layout 6
        else if (sol.numLayout == 6)
            return prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 3f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f -
                            (f - initFoundation) * (sol.hC + spcYPiles));

            // Portrait layout 7
        else if (sol.numLayout == 7)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f -
                            (f - initFoundation) * (sol.hC + spcYPiles));

            // Portrait layout 8
        else if (sol.numLayout == 8)
            return prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 3f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f -
                            (f - initFoundation) * (sol.hC + spcYPiles));

            // Portrait layout 9
        else
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f -
                            (f - initFoundation) * (sol.hC + spcYPiles));
    }

    // calculate coordinates for the reserve piles (for this specific layout)
    protected Vector2 calculateReserveCoords(int r) {
        // Landscape layout 0
        if (sol.numLayout == 0)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3.5f +
                            (r - initReserve) * (sol.wC * 5f + spcXPiles * 5f)/15f,
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);

            // Landscape layout 1
        else if (sol.numLayout == 1)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 1.5f +
                            (r - initReserve) * (sol.wC * 5f + spcXPiles * 5f)/15f,
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);

            // Landscape layout 2
        else if (sol.numLayout == 2)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3.5f  +
                            (r - initReserve) * (sol.wC * 5f + spcXPiles * 5f)/15f,
                    sol.oY + sol.hC * 0.5f + spcYPiles * 0.5f);

            // Landscape layout 3
        else if (sol.numLayout == 3)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 1.5f  +
                            (r - initReserve) * (sol.wC * 5f + spcXPiles * 5f)/15f,
                    sol.oY + sol.hC * 0.5f + spcYPiles * 0.5f);

            // Portrait layout 4
        else if (sol.numLayout == 4)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f +
                            (r - initReserve) * (sol.wC * 5f + spcXPiles * 5f)/15f,
                    sol.oY + sol.hS - (1.5f + 2f * coefAR) * sol.hC - spcYPiles * 1.5f);

            // Portrait layout 5
        else if (sol.numLayout == 5)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f  +
                            (r - initReserve) * (sol.wC * 5f + spcXPiles * 5f)/15f,
                    sol.oY + sol.hC * 0.5f + spcYPiles * 0.5f);

            // Portrait layout 6
        else if (sol.numLayout == 6)
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 3f,
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f -
                            ((r - initReserve) * (sol.hS - sol.hC - spcYPiles))/15f);

            // Portrait layout 7
        else if (sol.numLayout == 7)
            return prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 3f,
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f -
                            ((r - initReserve) * (sol.hS - sol.hC - spcYPiles))/15f);

            // Portrait layout 8
        else if (sol.numLayout == 8)
            return prov.set(
                    sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles,
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f -
                            ((r - initReserve) * (sol.hS - sol.hC - spcYPiles))/15f);

            // Portrait layout 9
        else
            return prov.set(
                    sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles,
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f -
                            ((r - initReserve) * (sol.hS - sol.hC - spcYPiles))/15f);
    }

    // set the game/layout instructions lists
    @Override
    public void setInstructions() {
        instr_obj = new String[]{ gI("obj_mv_01") };
        // The numbers passed here restate nFoundations, nPiles with six cards each, and nReserves,
        // and must be changed with them.
        instr_lyt = new String[]{ gI("lyt_fndtn_01", 4),
                gI("lyt_pl_07", 6, 6),
                gI("lyt_rsrv_03", 16)
        };
        instr_rls = new String[][]{ { gI("rls_fndtn_title2"),
                gI("rls_fndtn_bld_01"),
                gI("rls_fndtn_mv_01") },
                { gI("rls_pl_title2"),
                gI("rls_pl_bld_04"),
                gI("rls_pl_ply_03"),
                gI("rls_pl_sqnc_02"),
                gI("rls_pl_auto_01"),
                gI("rls_pl_empty_14") },
                { gI("rls_rsrv_title1"),
                gI("rls_rsrv_ply_05"),
                gI("rls_rsrv_empty_02") }
        };
    }

}
