/*
 * Sets up a one-deck solitaire game with twelve tableau piles of four cards, four foundations and
 * one deck pile, drawn in nine layouts (landscape 0–3, portrait 4–8). initGameVariables fills the
 * shared GameClass fields, and getScaleCards picks a card scale so the current layout's grid fits
 * the screen. initTableau then sets the gaps between piles. On a fresh game it also reorders the
 * deck, creates the piles in index order (tableau 0–11, foundations 12–15, deck 16) and deals; on
 * a re-layout it only repositions them. The three coordinate helpers place each pile for the
 * current numLayout, and setInstructions builds the rules text.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Cruel extends GameClass {

    public Game_Cruel(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {
        // Every numLayout branch below and the nine-entry nC/nR tables in initTableau depend on
        // this numbering of layouts 0–8.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5, 6, 7);
        layoutsPortrait.add(8);

        // One row of nine zeros, as many entries as layouts registered above.
        posLabelCards = new int[][]{{0, 0, 0, 0, 0, 0, 0, 0, 0}};

        nDecks = 1;
        initPile = 0;
        // Tableau piles take list indices 0–11, and initTableau adds exactly nR*nC = 12 of them
        // before any foundation.
        nPiles = 12;

        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 21, 41);
        needAdjustPiles = false;

        // Foundations follow at indices 12–15 and the deck pile at 16, so the order of the
        // sol.piles.add calls in initTableau must stay tableau, foundations, deck.
        initFoundation = nPiles;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);

        initDeckPile = initFoundation + nFoundations;
        nDeckPiles = 1;

        playCardsMethod = 4;
        playCardsParameter = 4;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;

        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

        doubleTapRules = 1;
        finalGameRules = 1;

        reduceHintsMethods.add(2);
        reorderHintsMethods.add(1);
    }

    @Override
    public void getScaleCards() {
        // Gaps are taken from the unscaled card size, so each total below is in source units and
        // screen size divided by it is a scale factor.
        float spaceX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spaceY = coefSpc * coefSpcYPiles * sol.hCSrc;

        float scaleX, scaleY;

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Six columns across with six gaps, and three card rows down (two tableau rows plus
            // the foundation and deck row) with four gaps.
            scaleX = sol.wS / (sol.wCSrc * 6f + spaceX * 6f);
            scaleY = sol.hS / (sol.hCSrc * 3f + spaceY * 4f);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // Four tableau columns plus a two-wide foundation block make six cards with seven
            // gaps.
            scaleX = sol.wS / (sol.wCSrc * 6f + spaceX * 7f);
            scaleY = sol.hS / (sol.hCSrc * 3f + spaceY * 3f);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // Three tableau columns plus the foundation column give four across; four tableau rows
            // plus the deck row give five down.
            scaleX = sol.wS / (sol.wCSrc * 4f + spaceX * 5f);
            scaleY = sol.hS / (sol.hCSrc * 5f + spaceY * 5f);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // Three tableau columns plus the deck column across; the foundation row plus four
            // tableau rows down.
            scaleX = sol.wS / (sol.wCSrc * 4f + spaceX * 4f);
            scaleY = sol.hS / (sol.hCSrc * 5f + spaceY * 6f);
        } else {
            scaleX = sol.wS / (sol.wCSrc * 4f + spaceX * 4f);
            // The extra quarter row matches the 2.125 and 1.125 card-height offsets used by the
            // layout 8 coordinates.
            scaleY = sol.hS / (sol.hCSrc * 5.25f + spaceY * 6f);
        }

        // The smaller factor wins so both directions fit, e.g. 1200/(600+30)≈1.90 wide versus
        // 800/(450+20)≈1.70 tall gives 1.70.
        setScaleCards(Math.min(scaleX, scaleY));
    }

    @Override
    public void initTableau() {
        // Stores the tableau index range 0..11 on sol.
        sol.paramIntPile1 = initPile;
        sol.paramIntPile2 = initPile + nPiles - 1;

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Leftover width is shared among the gaps but capped, e.g. wS=1000, wC=150:
            // (1000−900)/6≈16.7 against a cap of 0.15*150=22.5 when coefSpc is 1, so the gap is
            // 16.7.
            spcXPiles = Math.min(((sol.wS - sol.wC * 6f) / 6f), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min(((sol.wS - sol.wC * 6f) / 7f), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min(((sol.wS - sol.wC * 4f) / 5f), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            spcXPiles = Math.min(((sol.wS - sol.wC * 4f) / 4f), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        } else {
            spcXPiles = Math.min(((sol.wS - sol.wC * 4f) / 4f), (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        }

        // Fresh deal only: the cards with orderInDeck 1, 14, 27 and 40 go to deck slots 3, 2, 1
        // and 0. A card already placed sits above the next target slot and is never the card
        // searched for, so later swaps leave it in place.
        if (!sol.solInitialized) {
            for (int n = 0; n < 4; n++) {
                int size = sol.deck.size;
                for (int i = 0; i < size; i++) {
                    if (sol.deck.get(i).orderInDeck == n * 13 + 1) {
                        sol.deck.swap(3 - n, i);
                        break;
                    }
                }
            }
        }

        // Columns and rows of tableau piles per layout; every pair multiplies to 12, which keeps
        // index 12 free for the first foundation.
        int[] nC = {6, 6, 4, 4, 3, 3, 3, 3, 4};
        int[] nR = {2, 2, 3, 3, 4, 4, 4, 4, 3};

        int nP = -1;
        for (int i = 0; i < nR[sol.numLayout]; i++) {
            for (int j = 0; j < nC[sol.numLayout]; j++) {
                nP++;
                if (!sol.solInitialized) {
                    // Appending from freePiles makes the new pile's list index equal nP; it is
                    // then dealt four cards.
                    sol.piles.add(sol.freePiles.pop());

                    for (int n = 0; n < 4; n++)
                        sol.dealCardFromDeck(sol.piles.get(nP), true);
                }

                // Runs on re-layout too, so positions follow a layout change; j is the column and
                // i the row passed to calculatePileCoords.
                sol.piles.get(nP).setLabelCards(true, true);
                sol.piles.get(nP).configure(calculatePileCoords(j, i), nP);
            }
        }

        for (int n = initFoundation; n < initFoundation + nFoundations; n++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                // Each foundation receives exactly one card on a fresh deal.
                sol.dealCardFromDeck(sol.piles.get(n), true);
            }

            sol.piles.get(n).configure(calculateFoundationCoords(n), n);
            // The foundation's mark is set from its own begin value.
            sol.piles.get(n).configureMark(sol.piles.get(n).begin);
        }

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());

            // Size is read once, so the loop deals every card still in the deck at this point even
            // if each deal changes deck.size.
            int size = sol.deck.size;
            for (int i = 0; i < size; i++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }

        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // A mark is shown only while redeals remain; needShuffleInRedeal chooses between two mark
        // codes.
        if (sol.nReDeals < maxReDeals)
            sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);

        // Called last, once every pile has its final position.
        sol.setPosAllCards();
    }

    /**
     * Returns the shared prov vector, which each call overwrites, so the caller must use it before
     * the next coordinate call, as configure does. x grows one card plus gap per column n, y falls
     * one card height plus gap per row i. In layouts 0–1, columns 0 and 5 sit at
     * ∓2.5(wC+spcXPiles) from the middle, so the row is symmetric.
     */
    protected Vector2 calculatePileCoords(int n, int i) {
        if (sol.numLayout == 0 || sol.numLayout == 1)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f
                            + n * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f - spcYPiles * 0.5f
                            - i * (sol.hC + spcYPiles));

        else if (sol.numLayout == 2)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3f
                            + n * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles
                            - i * (sol.hC + spcYPiles));

        else if (sol.numLayout == 3)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f
                            + n * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles
                            - i * (sol.hC + spcYPiles));

        else if (sol.numLayout == 4)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f
                            + n * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2f + spcYPiles * 2f
                            - i * (sol.hC + spcYPiles));

        else if (sol.numLayout == 5)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2f
                            + n * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2f + spcYPiles * 2f
                            - i * (sol.hC + spcYPiles));

        else if (sol.numLayout == 6)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f
                            + n * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 0.5f
                            - i * (sol.hC + spcYPiles));

        else if (sol.numLayout == 7)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f
                            + n * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 0.5f
                            - i * (sol.hC + spcYPiles));

        else
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f
                            + n * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2.125f + spcYPiles * 2.5f
                            - i * (sol.hC + spcYPiles));
    }

    /**
     * n is a list index, so n − initFoundation gives 0–3. Layouts 0–1 step 1.05 card widths plus a
     * gap in a row above the tableau, and layout 0's row spans −2.075wC−2gap to +1.075wC+gap.
     */
    protected Vector2 calculateFoundationCoords(int n) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.075f - spcXPiles * 2f + (n - initFoundation) * (sol.wC * 1.05f + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.075f - spcXPiles + (n - initFoundation) * (sol.wC * 1.05f + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        } else if (sol.numLayout == 2) {
            // A 2×2 block: foundations 0–1 in the row at mid-height and 2–3 one card plus gap
            // lower, right of the tableau, whose last column is at +0.5wC.
            if (n < initFoundation + 2)
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 2f + (n - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 2f + (n - initFoundation - 2) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles);
        } else if (sol.numLayout == 3) {
            // Mirror of layout 2: the block sits left of a tableau starting at −0.5wC.
            if (n < initFoundation + 2)
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3f + (n - initFoundation) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f);
            else
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3f + (n - initFoundation - 2) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles);
        } else if (sol.numLayout == 4) {
            // One vertical column, each foundation one card height plus gap lower; layout 4 puts
            // it left of the tableau and layout 5 mirrors it to the right.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (n - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 2f,
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (n - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            // A row of four from −1.5 to +1.5 card-plus-gap widths above the tableau.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (n - initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 2f + spcYPiles * 2.5f);
        }

        // Layout 8 falls through to a row of four below its three tableau rows.
        return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (n - initFoundation) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f - sol.hC * 1.125f - spcYPiles * 1.5f);
    }

    /**
     * Each deck position fills the space the pile and foundation grids leave free, e.g. the right
     * end of the top row in layout 0 and the left end in layout 1.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.5f,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);

        else if (sol.numLayout == 1)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 1.5f);
        else if (sol.numLayout == 2)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles);
        else if (sol.numLayout == 3)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f,
                    sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles);
        else if (sol.numLayout == 4)
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 2f - spcYPiles * 2f);

        else if (sol.numLayout == 5)
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles,
                    sol.oY + sol.hS * 0.5f - sol.hC * 2f - spcYPiles * 2f);

        else if (sol.numLayout == 6)
            return prov.set(sol.oX + sol.wS * 0.5F + sol.wC * 1.5F + spcXPiles * 1.5F,
                    sol.oY + sol.hS * 0.5F + sol.hC * 0.5F);

        else if (sol.numLayout == 7)
            return prov.set(sol.oX + sol.wS * 0.5F - sol.wC * 1.5F - spcXPiles * 1.5F,
                    sol.oY + sol.hS * 0.5F + sol.hC * 0.5F);

        // Layout 8 centres the deck horizontally, below the foundation row.
        return prov.set(sol.oX + sol.wS * 0.5f,
                sol.oY + sol.hS * 0.5f - sol.hC * 2.125f - spcYPiles * 2.5f);
    }

    @Override
    public void setInstructions() {
        // Each entry is a text looked up by key through gI.
        instr_obj = new String[]
                {gI("obj_mv_01")};

        // The counts 4, 4 and 12, 4 are literals, not read from nFoundations or nPiles, so they
        // must be changed along with those fields.
        instr_lyt = new String[]
                {gI("lyt_fndtn_05", 4, 4), gI("lyt_pl_02", 12, 4),
                        gI("lyt_rdlb_01")};

        instr_rls = new String[][]{{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_ply_03"), gI("rls_pl_empty_27")},
                {gI("rls_rdlb_title1"), gI("rls_rdlb_tap_03"), gI("rls_stck_rdl_04")}
        };
    }
}
