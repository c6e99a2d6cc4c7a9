/*
 * Sets up a one-deck game with twelve tableau piles and four foundations, and places them on
 * screen in six layouts. initGameVariables fills the rule and spacing fields, and getScaleCards
 * picks a card scale that fits the chosen layout. initTableau derives gaps and fan offsets from
 * the card size sol.wC and sol.hC, deals cards only while sol.solInitialized is false, and
 * positions every pile through calculatePileCoords and calculateFoundationCoords. All four methods
 * branch on sol.numLayout and reach layout 5 through their final else, so a new layout needs a
 * matching branch in each.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Martha extends GameClass {

    public Game_Martha(SolitaireClass s) {
        super(s);
    }

    @Override
    void initGameVariables() {
        // Landscape uses layouts 0 to 3 and portrait uses 4 and 5; each number selects a branch in
        // the sizing and placement methods below.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5);

        nDecks = 1;

        initPile = 0;
        nPiles = 12;
        rulesBeginInPiles.add(0, 21);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2, 24);
        multiCatch = true;
        rulesMultiCatch.add(2, 24);
        greyablePiles = true;

        // Foundations start at index 12 in sol.piles, right after the twelve piles at 0 to 11;
        // initTableau's get(i) calls rely on this contiguous numbering.
        initFoundation = 12;
        nFoundations = 4;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsX = 0.3f;
        coefMountPileCardsXHide = 0.18f;
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
        doubleTapRules = 1;
        optAutoPlayRules = 1;
        finalGameRules = 1;

        reorderHintsMethods.add(2, 7, 5, 6);
        reorderHintsMethods.add(9, 1);
    }

    @Override
    public void getScaleCards() {
        // Computes a width-fit and a height-fit ratio from the unscaled card size and keeps the
        // smaller, so the layout fits both ways; for layout 0 with sol.wS 1260, sol.wCSrc 100 and
        // dX 0.05, w = 1260 / (1200 + 60) = 1.0.
        float h, w, scale;
        float dX = coefSpc * coefSpcXPiles;
        float dY = coefSpc * coefSpcYPiles;
        float dpX = coefMountPileCardsX;
        float dpY = coefMountPileCardsY;

        if(sol.numLayout == 0) {
            w = sol.wS / (12 * sol.wCSrc + 12 * dX * sol.wCSrc);
            // Layout 0 budgets two card heights, five overlap steps and two gaps down.
            h = sol.hS / ((2 * sol.hCSrc + dpY * 5 * sol.hCSrc) + 2 * dY * sol.hCSrc);

        } else if (sol.numLayout == 1 || sol.numLayout == 2) {
            // Layouts 1 and 2 budget 7.25 card widths and eight gaps across, and two card heights
            // with ten overlap steps down, because the piles sit in two rows of six.
            w = sol.wS / (7.25f * sol.wCSrc + dX * 8 * sol.wCSrc);
            h = sol.hS / ((2 * sol.hCSrc + 10 * dpY * sol.hCSrc) + 2 * dY * sol.hCSrc);


        } else if (sol.numLayout == 3) {
            // Layout 3 fans cards sideways, so its width counts three columns of one card plus
            // five overlap steps each, fifteen steps in all, and its height counts five card
            // heights and seven gaps.
            w = sol.wS / (3 * sol.wCSrc + 15 * dpX * sol.wCSrc + 3 * dX * sol.wCSrc);
            h = sol.hS / ((5 * sol.hCSrc) + 7 * dY * sol.hCSrc);


        } else if (sol.numLayout == 4) {
            // Layout 4 adds a third card height and gap for the foundation row above two pile
            // rows.
            w = sol.wS / (6 * sol.wCSrc + 6 * dX * sol.wCSrc);
            h = sol.hS / ((3 * sol.hCSrc + dpY * 10 * sol.hCSrc) + 3 * dY * sol.hCSrc);


        } else {
            // Layout 5 is two sideways columns of five steps each, with seven card heights and
            // eight gaps down.
            w = sol.wS / (2 * sol.wCSrc + 10 * dpX * sol.wCSrc + 2 * dX * sol.wCSrc);
            h = sol.hS / ((7 * sol.hCSrc) + 8 * dY * sol.hCSrc);
        }

        scale = Math.min(w, h);
        setScaleCards(scale);
    }

    @Override
    public void initTableau() {
        int i, j, n ,k;
        // Offsets are zeroed first because each layout sets only the axis it fans along; otherwise
        // a value from an earlier layout would linger when initTableau runs again with
        // sol.solInitialized set.
        mountPileCardsX = 0f;
        mountPileCardsY = 0f;
        mountPileCardsXHide = 0f;
        mountPileCardsYHide = 0f;

        if(sol.numLayout == 0) {
            // The horizontal gap is the free width shared over twelve gaps, capped at a card
            // fraction that grows with coefSpc; the fan step is the free height over five steps,
            // capped by the COEF_MOUNT_MAX entry for sol.game.optDeck.
            spcXPiles = Math.min((sol.wS - 12 * sol.wC) / 12f,
                    (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 3 * spcYPiles) / 5f,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] *  sol.hC);
            mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        } else if (sol.numLayout == 1 || sol.numLayout == 2) {
            spcXPiles = Math.min((sol.wS - 7.25f * sol.wC) / 8f,
                    (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 10f,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        } else if (sol.numLayout == 3) {
            // In layout 3 the vertical gap is the free height over seven gaps, and the horizontal
            // fan step is the free width over fifteen steps, capped at three quarters of a card.
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - 5 * sol.hC) / 7f,
                    (0.07f + 0.035f * coefSpc) * sol.hC);

            mountPileCardsX = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles) / 15f, 0.75f * sol.wC);
            mountPileCardsXHide = coefMountPileCardsXHide * sol.wC;

        } else  if (sol.numLayout == 4) {
            spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 6f,
                    (0.1f + 0.05f * coefSpc) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

            mountPileCardsY = Math.min((sol.hS - 3 * sol.hC - 3 * spcYPiles) / 10f,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] *  sol.hC);
            mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        } else {
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - 7 * sol.hC) / 8f,
                    (0.07f + 0.035f * coefSpc) * sol.hC);

            mountPileCardsX = Math.min((sol.wS - 2 * sol.wC - 2 * spcXPiles) / 10f, 0.75f * sol.wC);
            mountPileCardsXHide = coefMountPileCardsXHide * sol.wC;
        }

        if (!sol.solInitialized) {
            // Move the four aces to the top of the deck so they are dealt to the foundations
            for(i = 0; i < 4; i++){
                // Ace i has orderInDeck i*13+1 (1, 14, 27, 40) and goes to slot 3-i, so the aces
                // end in slots 3, 2, 1, 0; each pass seeks a different orderInDeck and targets a
                // lower slot, so no already placed ace is displaced.
                k = sol.deck.size;
                for(n = 0; n < k; n++) {
                    if (sol.deck.get(n).orderInDeck == i * 13 + 1) {
                        sol.deck.swap(3 - i, n);
                        break;
                    }
                }
            }
        }

        for (i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                // get(i) names the pile just appended only while sol.piles held exactly i entries
                // before the add; each pile then takes four cards, with the flag true for the
                // second and fourth.
                sol.piles.add(sol.freePiles.pop());
                for(j = 0; j < 4; j++) {
                    sol.dealCardFromDeck(sol.piles.get(i), ((j % 2) == 1));
                }
            }

            // calculatePileCoords returns the shared prov vector, which the next coordinate call
            // overwrites; here it goes straight to configure before any other call.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);

            // Layouts 3 and 5 switch piles to a horizontal fan, and layout 0 leaves limitAdjust as
            // it was; the cast throws a ClassCastException if a pile from sol.freePiles is not a
            // Pile_Pile.
            if (sol.numLayout == 3 || sol.numLayout == 5) {
                ((Pile_Pile)(sol.piles.get(i))).dirX = true;
                ((Pile_Pile)(sol.piles.get(i))).dirY = false;
                if(sol.numLayout == 3) {
                    // limitAdjust is one column's share of the free width, capped at 3.75 card
                    // widths.
                    sol.piles.get(i).limitAdjust = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles) / 3f, 3.75f * sol.wC);
                } else if (sol.numLayout == 5) {
                    sol.piles.get(i).limitAdjust = Math.min((sol.wS - 2 * sol.wC - 2 * spcXPiles) / 2f, 3.75f * sol.wC);
                }

            } else if (sol.numLayout == 1 || sol.numLayout == 2) {
                // With two rows of piles, each row gets half of the height left after card heights
                // and gaps.
                sol.piles.get(i).limitAdjust = (sol.hS - 2 * sol.hC - 2 * spcYPiles) * 0.5f;

            } else if (sol.numLayout == 4){
                sol.piles.get(i).limitAdjust = (sol.hS - 3 * sol.hC - 3 * spcYPiles) * 0.5f;
            }
        }

        for (i = initFoundation; i < initFoundation + nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                // Each foundation gets one card, dealt after the 48 pile cards.
                sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        sol.setPosAllCards();
    }

    protected Vector2 calculatePileCoords(int i) {
        // Index 0 to 11 maps to one row of 12 in layout 0, two rows of six in layouts 1, 2 and 4,
        // four rows of three in layout 3, and six rows of two in layout 5; in layout 0, x runs
        // from -5.5 steps at index 0 to +5.5 at index 11, symmetric about the screen middle.
        int index = (i - initPile);

        if(sol.numLayout == 0){
            return prov.set(sol.oX + sol.wS * 0.5f - 5.5f * sol.wC - 5.5f * spcXPiles + index * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);

        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.125f * sol.wC - 3.5f * spcXPiles + (index % 6) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles - (index/6) * 0.5f * sol.hS);

        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.875f * sol.wC - 1.5f * spcXPiles + (index % 6) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles - (index/6) * 0.5f * sol.hS);

        } else if (sol.numLayout == 3) {
            // Each layout 3 column is one card, five fan steps and a gap wide, matching the
            // fifteen steps budgeted in initTableau.
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - 7.5f * mountPileCardsX - spcXPiles + (index % 3) * (sol.wC + 5f * mountPileCardsX + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC - (index/3) * (sol.hC + spcYPiles));

        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles + (index % 6) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles - (index/6) * ((sol.hS  - sol.hC - spcYPiles) * 0.5f));

        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 5f * mountPileCardsX - 0.5f * spcXPiles + (index % 2) * (sol.wC + 5f * mountPileCardsX + spcXPiles),
                    sol.oY + sol.hS * 0.5f + 2 * sol.hC + 1.5f * spcYPiles - (index/2) * (sol.hC + spcYPiles));
        }
    }

    protected Vector2 calculateFoundationCoords(int i) {
        // Layouts 0, 3, 4 and 5 set the four foundations in a row spaced 1.05 card widths plus a
        // gap; layout 1 stacks them in a column to the right, and layout 2 in a column to the
        // left, where the piles start 1.25 card widths further right than in layout 1.
        int index = (i - initFoundation);

        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + index * (1.05f * sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);

        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f + 3.125f * sol.wC + 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - index * (sol.hC + spcYPiles));

        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.125f * sol.wC - 3.5f * spcXPiles,
                    sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - index * (sol.hC + spcYPiles));

        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + index * (1.05f * sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + 2 * sol.hC + 3 * spcYPiles);

        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + index * (1.05f * sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);

        } else {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + index * (1.05f * sol.wC + spcXPiles),
                    sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
        }
    }

    @Override
    public void setInstructions() {
        // rls is jagged with one array per section, each starting with its title; the numbers 12
        // and 4 passed to gI match the twelve piles dealt four cards each.
        String [] obj = new String [1];
        obj[0] = gI("obj_mv_01");

        String [] lyt = new String [2];
        lyt[0] = gI("lyt_fndtn_05", 4, 4);
        lyt[1] = gI("lyt_pl_07", 12, 4);

        String [][] rls = new String[2][];
        rls[0] = new String[3];
        rls[0][0] = gI("rls_fndtn_title2");
        rls[0][1] = gI("rls_fndtn_bld_01");
        rls[0][2] = gI("rls_fndtn_mv_01");

        rls[1] = new String[6];
        rls[1][0] = gI("rls_pl_title2");
        rls[1][1] = gI("rls_pl_bld_04");
        rls[1][2] = gI("rls_pl_ply_03");
        rls[1][3] = gI("rls_pl_sqnc_02");
        rls[1][4] = gI("rls_pl_auto_01");
        rls[1][5] = gI("rls_pl_empty_02");

        instr_obj = obj;
        instr_lyt = lyt;
        instr_rls = rls;
    }
}
