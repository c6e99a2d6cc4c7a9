/*
 * Sets up a one-deck game with five tableau piles, four foundations and one deck pile, and places
 * them for six screen layouts. initGameVariables fixes the counts, slot indices and rule numbers.
 * getScaleCards picks a card scale from the screen size and aspect ratio. initTableau derives
 * spacing from the resulting card size, reserves and deals the piles on first setup, and positions
 * every pile through the three coordinate methods. The aspect-ratio coefficients set in
 * getScaleCards are read by initTableau and the coordinate methods, so those use whatever the
 * latest getScaleCards call left there.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_TabbyCat extends GameClass {

    // Variables
    float coefAR1;
    /**
     * Extra heights in card units, added only when the screen is taller than 4:3; coefAR2 is half
     * of coefAR1 until either reaches its cap.
     */
    float coefAR2;
    /**
     * Rule list for the fifth, initially empty pile; initTableau clears it on first setup and
     * leaves it empty.
     */
    IntArray rulesInPiles_2 = new IntArray(4);

    public Game_TabbyCat(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {

        // LAYOUTS - Querformat 0/1, Hochformat 2 bis 5
        layoutsLandscape.add(0, 1);
        layoutsPortrait.add(4, 5, 2, 3);
        layoutsPortrait.add(0, 1);

        // CARDS - Spiel mit 1 Deck
        nDecks = 1;

        // PILES - 0 bis 4
        initPile = 0;
        // Slots are 0-4 for piles, 5-8 for foundations and 9 for the deck, and initTableau appends
        // them to sol.piles in exactly that order so each index here matches its list position.
        nPiles = 5;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        nRecycleInPiles = 100;

        // PILE - Multiple-catch
        multiCatch = true;
        nRecycleMultiCatch = 100;

        // PILES - ausgraubar
        greyablePiles = true;

        // FOUNDATIONS - 5 bis 8
        initFoundation = 5;
        nFoundations = 4;
        returnFoundation = false;

        // DECK - Position des Deckstapels
        initDeckPile = 9;
        nDeckPiles = 1;

        // CARDS - Spielkarten vom Deckstapel
        playCardsMethod = 2;
        playCardsParameter = 0;
        nPlayCards = 4;
        nVisiblePlayCards = 4;
        nVisibleRestCards = 0;
        maxReDeals = 0;

        // LAYOUT - Koeffizienten fuer Abstaende
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;

        // AUTO PLAY - Regeln fuer die Automatikfunktion
        needAutoPlayRules.add(6);

        // ENDGAME - Regel fuer das Spielende
        finalGameRules = 1;

        // HINTS - Reihenfolge der Hinweismethoden
        reorderHintsMethods.add(13, 7);
    }

    @Override
    public void getScaleCards() {
        // Zusatzkoeffizienten bei Hoehe-zu-Breite-Verhaeltnis ueber 4:3
        coefAR1 = sol.hS / sol.wS > 4f / 3f ? Math.min(0.75f * sol.hS / sol.wS - 1, 0.5f) : 0;
        coefAR2 = sol.hS / sol.wS > 4f / 3f ? Math.min(0.375f * sol.hS / sol.wS - 0.5f, 0.25f) : 0;

        float sclX, sclY, spcXPiles0, spcYPiles0, mountY0;
        spcXPiles0 = coefSpc * coefSpcXPiles * sol.wCSrc;
        spcYPiles0 = coefSpc * coefSpcYPiles * sol.hCSrc;
        mountY0 = coefMountPileCardsY * sol.hCSrc;

        // Berechnung der Kartengroesse, abhaengig vom Layout
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Querformat
            sclX = sol.wS / (7f * sol.wCSrc + 10f * spcXPiles0);
            // Width budget is seven card widths plus ten spacings; height budget is one card (plus
            // the aspect extra) above ten fanned card offsets and one spacing.
            sclY = sol.hS / ((1f + coefAR1) * sol.hCSrc + 10f * mountY0 + spcYPiles0);
        } else if (sol.numLayout == 2 || sol.numLayout == 3)  {
            // Hochformat, Foundations in einer Reihe oben
            sclX = sol.wS / (5f * sol.wCSrc + 6f * spcXPiles0);
            // Two card rows stack here, each with its own aspect extra, so both the card height
            // and the spacing are counted twice.
            sclY = sol.hS / ((2f + 2f * coefAR2) * sol.hCSrc + 10f * mountY0 + 2f * spcYPiles0);
        } else {
            // Hochformat, Foundations seitlich
            sclX = sol.wS / (6f * sol.wCSrc + 8f * spcXPiles0);
            // This branch serves layouts 4 and 5, where the foundation column sits beside the
            // piles and sets the height.
            sclY = sol.hS / ((6f + coefAR1) * sol.hCSrc + 5f * spcYPiles0);
        }
        // kleinerer Faktor, damit alles passt
        setScaleCards(Math.min(sclX, sclY));
    }

    @Override
    public void initTableau() {
        // SPACING

        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Spacing is the width left after the cards, split into the same number of gaps used
            // in getScaleCards, but never wider than a fixed fraction of a card width.
            spcXPiles = Math.min((sol.wS - 7f * sol.wC) / 10f, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The fan offset takes the height left below the top row, split into ten steps, capped
            // by a per-deck maximum fraction of the card height.
            mountPileCardsY = Math.min((sol.hS - (1f + coefAR1) * sol.hC - spcYPiles) / 10f,
                    sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - 5f * sol.wC) / 6f, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (2f + 2f * coefAR2) * sol.hC - 2f * spcYPiles) / 10f,
                    sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]);
        } else {
            spcXPiles = Math.min((sol.wS - 6f * sol.wC) / 8f, (coefSpc * 0.05f + 0.1f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (1f + coefAR1) * sol.hC - spcYPiles) / 10f,
                    sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]);
        }

        // PILES

        if (!sol.solInitialized) {
            // Regeln fuer die ersten Stapel
            rulesInPiles.clear();
            // Rule lists are only reset on first setup, so a later relayout keeps them and the
            // piles still refer to the same lists.
            rulesInPiles.add(2);

            // Regeln fuer den letzten, leeren Stapel
            rulesInPiles_2.clear();

            // Regeln fuer Multicatch
            rulesMultiCatch.clear();
            rulesMultiCatch.add(2);
        }

        // sol.piles.get(i) only finds the pile just added because initPile is 0 and the list is
        // filled in slot order.
        for (int i = initPile; i < initPile + nPiles; i++) {
            if (!sol.solInitialized) {
                // pile reservieren
                sol.piles.add(sol.freePiles.pop());
                // Karten anlegen (bis auf letzten Stapel)
                if (i < initPile + nPiles - 1)
                    sol.dealCardFromDeck(sol.piles.get(i), true);
            }

            sol.piles.get(i).configure(calculatePileCoords(i), i);

            if (!sol.solInitialized) {
                // Regeln
                ((Pile_Pile)sol.piles.get(i)).rulesCatch = i < initPile + nPiles - 1 ? 1 : 5;
                sol.piles.get(i).rules = i < initPile + nPiles - 1 ? rulesInPiles : rulesInPiles_2;
            }

            // Markierung fuer die Stapel
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // FOUNDATIONS

        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            // Foundations get no cards at setup; on later calls only their positions and marks are
            // refreshed.
            if (!sol.solInitialized)
                // pile reservieren
                sol.piles.add(sol.freeFoundations.pop());

            sol.piles.get(i).configure(calculateFoundationCoords(i), i);
            // Markierung fuer die Foundations
            sol.piles.get(i).configureMark(14);
        }

        // DECK

        if (!sol.solInitialized) {
            // pile reservieren
            sol.piles.add(sol.freeDecks.pop());
            // Karten anlegen
            int nCards = sol.deck.size;
            // The count is read once, so the loop runs for the number of cards present before
            // dealing starts and deals all of them to the deck pile.
            for (int i = 0; i < nCards; i++)
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

        // Runs after every pile has its coordinates, so cards are placed against the final layout.
        sol.setPosAllCards();
    }

    protected Vector2 calculatePileCoords(int id) {
        // Each call overwrites and returns the same inherited prov vector, so its result must be
        // used before the next coordinate call, as initTableau does.
        Vector2 prov;
        // The four piles step by one card width plus one spacing, and the fifth sits one extra
        // spacing further right. In landscape, the fourth pile is at centre + wC + 0.5 spc and the
        // fifth at centre + 2 wC + 2.5 spc. Layouts 4 and 5 shift the same row by half a card and
        // one spacing to make room for the side column.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // Querformat
            if (id < initPile + 4)
                prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 2.0F - spcXPiles * 2.5F + (id - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5F + coefAR1) * sol.hC - 0.5F * spcYPiles);
            else
                prov = this.prov.set(sol.oX + 0.5F * sol.wS + sol.wC * 2.0F + spcXPiles * 2.5F, sol.oY + sol.hS - (0.5F + coefAR1) * sol.hC - 0.5F * spcYPiles);

        } else if (sol.numLayout == 2 || sol.numLayout == 3)  {
            // Hochformat, Foundations in einer Reihe oben
            if (id < initPile + 4)
                prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 2.0F - spcXPiles * 2.5F + (id - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (1.5F + 2.0F * coefAR2) * sol.hC - 1.5F * spcYPiles);
            else
                prov = this.prov.set(sol.oX + 0.5F * sol.wS + sol.wC * 2.0F + spcXPiles * 2.5F, sol.oY + sol.hS - (1.5F + 2.0F * coefAR2) * sol.hC - 1.5F * spcYPiles);
        } else if (sol.numLayout == 4) {
            // Hochformat, Foundations rechts
            if (id < initPile + 4)
                prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 2.5F - spcXPiles * 3.5F + (id - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5F + coefAR1) * sol.hC - 0.5F * spcYPiles);
            else
                prov = this.prov.set(sol.oX + 0.5F * sol.wS + sol.wC * 1.5F + spcXPiles * 1.5F, sol.oY + sol.hS - (0.5F + coefAR1) * sol.hC - 0.5F * spcYPiles);
        } else {
            // Hochformat, Foundations links
            if (id < initPile + 4)
                prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 1.5F - spcXPiles * 1.5F + (id - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5F + coefAR1) * sol.hC - 0.5F * spcYPiles);
            else
                prov = this.prov.set(sol.oX + 0.5F * sol.wS + sol.wC * 2.5F + spcXPiles * 3.5F, sol.oY + sol.hS - (0.5F + coefAR1) * sol.hC - 0.5F * spcYPiles);
        }
        return prov;
    }

    protected Vector2 calculateFoundationCoords(int id) {
        // Layouts 0, 1, 4 and 5 stack the foundations downward by one card height plus one
        // spacing; layouts 2 and 3 line them up in a row above the piles.
        Vector2 prov;
        // The column is centred on half the screen height, with four positions spanning 1.5 hC +
        // 1.5 spc on each side, but it is moved up to the deck's y when that is higher.
        if (sol.numLayout == 0) {
            // Querformat, Foundations links
            prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 3.0F - spcXPiles * 4.5F, sol.oY + Math.max(0.5F * sol.hS + sol.hC * 1.5F + spcYPiles * 1.5F, sol.hS - (1 + coefAR1) * sol.hC - spcYPiles * 0.5F) - (id - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 1) {
            // Querformat, Foundations rechts
            prov = this.prov.set(sol.oX + 0.5F * sol.wS + sol.wC * 3.0F + spcXPiles * 4.5F, sol.oY + Math.max(0.5F * sol.hS + sol.hC * 1.5F + spcYPiles * 1.5F, sol.hS - (1 + coefAR1) * sol.hC - spcYPiles * 0.5F) - (id - initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 2) {
            // Hochformat, Foundations oben links
            prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 2.0F - spcXPiles * 2.5F + (id - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5F + coefAR2) * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 3) {
            // Hochformat, Foundations oben rechts
            prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC - spcXPiles * 0.5F + (id - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5F + coefAR2) * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 4) {
            // Hochformat, Foundations rechts
            prov = this.prov.set(sol.oX + 0.5F * sol.wS + sol.wC * 2.5F + spcXPiles * 3.5F, sol.oY + sol.hS - (2.5F + coefAR1) * sol.hC - 1.5F * spcYPiles - (id - initFoundation) * (sol.hC + spcYPiles));
        } else {
            // Hochformat, Foundations links
            prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 2.5F - spcXPiles * 3.5F, sol.oY + sol.hS - (2.5F + coefAR1) * sol.hC - 1.5F * spcYPiles - (id - initFoundation) * (sol.hC + spcYPiles));
        }
        return prov;
    }

    protected Vector2 calculateDeckCoords() {
        Vector2 prov;
        // In layouts 2 and 3 the deck shares the top row with the foundations. With the deck at
        // the right (layout 2), the foundations start above pile 0; with the deck at the left
        // (layout 3), they start one slot later, so the last foundation lines up with the fifth
        // pile.
        if (sol.numLayout == 0) {
            // Querformat, Deck rechts
            prov = this.prov.set(sol.oX + 0.5F * sol.wS + sol.wC * 3.0F + spcXPiles * 4.5F, sol.oY + sol.hS - (1.0F + coefAR1) * sol.hC - spcYPiles * 0.5F);
        } else if (sol.numLayout == 1) {
            // Querformat, Deck links
            prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 3.0F - spcXPiles * 4.5F, sol.oY + sol.hS - (1.0F + coefAR1) * sol.hC - spcYPiles * 0.5F);
        } else if (sol.numLayout == 2) {
            // Hochformat, Deck oben rechts
            prov = this.prov.set(sol.oX + 0.5F * sol.wS + sol.wC * 2.0F + spcXPiles * 2.5F, sol.oY + sol.hS - (0.5F + coefAR2) * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 3) {
            // Hochformat, Deck oben links
            prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 2.0F - spcXPiles * 2.5F, sol.oY + sol.hS - (0.5F + coefAR2) * sol.hC - 0.5F * spcYPiles);
        } else if (sol.numLayout == 4) {
            // Hochformat, Deck rechts
            prov = this.prov.set(sol.oX + 0.5F * sol.wS + sol.wC * 2.5F + spcXPiles * 3.5F, sol.oY + sol.hS - (1.0F + coefAR1) * sol.hC - spcYPiles * 0.5F);
        } else {
            // Hochformat, Deck links
            prov = this.prov.set(sol.oX + 0.5F * sol.wS - sol.wC * 2.5F - spcXPiles * 3.5F, sol.oY + sol.hS - (1.0F + coefAR1) * sol.hC - spcYPiles * 0.5F);
        }
        return prov;
    }

    @Override
    public void setInstructions() {
        // The four text groups run foundation, pile, reserve, then deck, and each rules group
        // begins with its title key.
        instr_obj = new String[] {gI("obj_grp_03", 4)};
        instr_lyt = new String[] {gI("lyt_fndtn_01", 4), gI("lyt_pl_01", 4), gI("lyt_rsrv_04"), gI("lyt_stck_01")};
        instr_rls = new String[][] {{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_18")}, {gI("rls_pl_title2"), gI("rls_pl_bld_06"), gI("rls_pl_rnk_01"), gI("rls_pl_ply_06"), gI("rls_pl_sqnc_04"), gI("rls_pl_empty_20"), gI("rls_pl_auto_03")}, {gI("rls_rsrv_title1"), gI("rls_rsrv_bld_02"), gI("rls_rsrv_empty_05"), gI("rls_rsrv_ply_06")}, {gI("rls_stck_title1"), gI("rls_stck_tap_03")}};
    }
}
