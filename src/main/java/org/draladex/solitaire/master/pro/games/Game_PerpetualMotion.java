/*
 * Defines a one-deck game with four piles that each get one dealt card, one waste pile and one
 * stock pile holding the rest of the deck, and the screen layout and help text for it.
 * initGameVariables fixes the pile counts, list indices and layout coefficients. getScaleCards
 * sets coefAR3 and the card scale. initTableau reads coefAR3 and the new card size to work out
 * gaps and fan offsets, then places every pile through the calculate coordinate methods.
 * setInstructions builds the help text from keyed strings.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_PerpetualMotion extends GameClass {
    /**
     * Extra fraction of a card height added to the top margin on screens taller than 4:3; it stays
     * 0 until getScaleCards runs.
     */
    float coefAR3;

    public Game_PerpetualMotion(SolitaireClass s) {super(s);}

    @Override
    void initGameVariables() {
        // Landscape offers layouts 0, 1, 4 and 5, while portrait offers all six; every layout
        // switch below must cover these numbers.
        layoutsLandscape.add(0, 1);
        layoutsLandscape.add(4, 5);
        layoutsPortrait.add(0, 1, 2, 3);
        layoutsPortrait.add(4, 5);

        nDecks = 1;
        // Piles take list indices 0 to 3, the waste 4 and the deck 5; initTableau appends them in
        // exactly that order, so these indices must match.
        initPile = 0;
        nPiles = 4;
        rulesCatchInPiles = 1;
        rulesInPiles.add(4, 61);

        initWastePile = 4;
        nWastePiles = 1;

        initDeckPile = 5;
        nDeckPiles = 1;
        playCardsMethod = 11;
        playCardsParameter = 0;
        nPlayCards = 4;
        nVisiblePlayCards = 4;
        nVisibleRestCards = 0;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;

        needAutoPlayRules.add(12);
        finalGameRules = 6;
        typeOfScore = 2;
    }

    @Override
    public void getScaleCards () {
        // The margin is zero up to 4:3 and grows with the height-to-width ratio, capped at 0.125;
        // at 16:9 the ratio is 1.778, giving 0.1875 × 1.778 − 0.25 ≈ 0.083.
        coefAR3 = (sol.hS / sol.wS) > 4f/3 ? Math.min(0.1875f * sol.hS / sol.wS - 0.25f, 0.125f) : 0f;
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountY = coefMountPileCardsY * sol.hCSrc;
        float scaleWasteW;
        float scaleWasteH;

        // Layouts 0 and 1 use a width budget of six cards and eight gaps, layouts 2 and 3 stack
        // two rows of four cards, and layouts 4 and 5 use five cards and six gaps; the smaller of
        // the two fits becomes the scale.
        if(sol.numLayout == 0 || sol.numLayout == 1)            {
            scaleWasteW = sol.wS / (sol.wCSrc * 6f + spcX * 8f);
            scaleWasteH = sol.hS / ((1f + coefAR3) * sol.hCSrc + mountY * 6f + spcY);
        }
        else if(sol.numLayout == 2 || sol.numLayout == 3)   {
            scaleWasteW = sol.wS / (sol.wCSrc * 4f + spcX * 4f);
            scaleWasteH = sol.hS / ((2f + 2f * coefAR3) * sol.hCSrc + mountY * 7f + spcY * 2f);
        }
        else {
            scaleWasteW = sol.wS / (sol.wCSrc * 5f + spcX * 6f);
            scaleWasteH = sol.hS / ((1f + coefAR3) * sol.hCSrc + mountY * 6f + spcY);
        }

        setScaleCards(Math.min(scaleWasteW, scaleWasteH));
    }

    @Override
    public void initTableau() {
        if(sol.numLayout == 0 || sol.numLayout == 1)            {
            // The gap is whatever width is left after the cards, shared over the gaps, but never
            // more than the coefSpc-based limit. Pile fanning uses the height left after the card
            // rows, capped by the per-deck maximum in COEF_MOUNT_MAX.
            spcXPiles = Math.min((sol.wS - sol.wC * 6f) / 8f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * (1f + coefAR3) - spcYPiles) / 6f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else if(sol.numLayout == 2 || sol.numLayout == 3)   {
            spcXPiles = Math.min((sol.wS - sol.wC * 4f) / 4f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * (2f + 2f * coefAR3) - spcYPiles * 2f) / 7f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        else                                                    {
            spcXPiles = Math.min((sol.wS - sol.wC * 5f) / 6f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * (1f + coefAR3) - spcYPiles) / 6f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        for(int cPile = initPile; cPile < initPile + nPiles; cPile++) {
            // On first setup each pile is taken from the free pool and gets one card; on later
            // calls, such as a layout change, only positions are refreshed.
            if(!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                sol.dealCardFromDeck(sol.piles.get(cPile), true);
            }
            sol.piles.get(cPile).configure(calculatePileCoords(cPile), cPile);
        }

        // Added right after the four piles, so the waste lands at index initWastePile.
        if(!sol.solInitialized) sol.piles.add(sol.freeWastes.pop());
        sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
        sol.piles.get(initWastePile).configureMark(15);

        if(!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The count is read once before the loop, so the loop runs for the deck size at the
            // start of dealing.
            for (int cCard = 0, len = sol.deck.size; cCard < len; cCard++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
        }

        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // The stock mark is set only while redeals remain.
        if(sol.nReDeals < maxReDeals) sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);

        // Runs after every pile is configured, so cards use the final pile positions.
        sol.setPosAllCards();
    }

    /**
     * Each call overwrites and returns the shared prov vector. Piles step by one card width plus a
     * gap: in layouts 0 to 3 they are centred about the middle, layout 4 shifts them left to make
     * room for a stock column on the right, and layout 5 shifts them right.
     */
    protected Vector2   calculatePileCoords (int cPile) {
        if(sol.numLayout == 0 || sol.numLayout == 1)            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (cPile - initPile) * (sol.wC + spcXPiles),sol.oY + sol.hS - sol.hC * (0.5f + coefAR3) - spcYPiles * 0.5f);
        else if(sol.numLayout == 2 || sol.numLayout == 3)   return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (cPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (1.5f + 2f * coefAR3) - spcYPiles * 1.5f);
        else if(sol.numLayout == 4)                             return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f + (cPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (0.5f + coefAR3) - spcYPiles * 0.5f);
        else                                                    return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles * 0.5f + (cPile - initPile) * (sol.wC + spcXPiles),sol.oY + sol.hS - sol.hC * (0.5f + coefAR3) - spcYPiles * 0.5f);
    }

    protected Vector2 calculateWasteCoords () {
        // Layouts 0 and 1 mirror each other, as do 2 and 3, and 4 and 5. In layouts 4 and 5 the
        // waste sits one card height and three gaps below the stock in the same column.
        if(sol.numLayout == 0)      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * (1f + coefAR3) - spcYPiles * 0.5f);
        else if(sol.numLayout == 1) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * (1f + coefAR3) - spcYPiles * 0.5f);
        else if(sol.numLayout == 2) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles, sol.oY + sol.hS - sol.hC * (0.5f + coefAR3) - spcYPiles * 0.5f);
        else if(sol.numLayout == 3) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles, sol.oY + sol.hS - sol.hC * (0.5f + coefAR3) - spcYPiles * 0.5f);
        else if(sol.numLayout == 4) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f, sol.oY + sol.hS - sol.hC * (2f + coefAR3) - spcYPiles * 3.5f);
        else                        return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f, sol.oY + sol.hS - sol.hC * (2f + coefAR3) - spcYPiles * 3.5f);
    }

    protected Vector2 calculateDeckCoords () {
        // Each branch mirrors the waste position of the same layout, so the stock and the waste
        // swap sides between layouts 0 and 1, and between 2 and 3.
        if(sol.numLayout == 0)      return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * (1f + coefAR3) - spcYPiles * 0.5f);
        else if(sol.numLayout == 1) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY + sol.hS - sol.hC * (1f + coefAR3) - spcYPiles * 0.5f);
        else if(sol.numLayout == 2) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles, sol.oY + sol.hS - sol.hC * (0.5f + coefAR3) - spcYPiles * 0.5f);
        else if(sol.numLayout == 3) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles, sol.oY + sol.hS - sol.hC * (0.5f + coefAR3) - spcYPiles * 0.5f);
        else if(sol.numLayout == 4) return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f, sol.oY + sol.hS - sol.hC * (1f + coefAR3) - spcYPiles * 0.5f);
        else                        return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f, sol.oY + sol.hS - sol.hC * (1f + coefAR3) - spcYPiles * 0.5f);
    }

    @Override
    public void setInstructions () {
        instr_obj = new String [] {
                gI("obj_rmv_03")
        };
        instr_lyt = new String [] {
                gI("lyt_pl_01", 4),
                gI("lyt_stck_01"),
                gI("lyt_wst_01")
        };
        // One rule group per layout entry, in the same pile, stock and waste order.
        instr_rls = new String [][] {
                {
                        gI("rls_pl_title2"),
                        gI("rls_pl_ply_16"),
                        gI("rls_pl_auto_05"),
                        gI("rls_pl_empty_28")
                },
                {
                        gI("rls_stck_title1"),
                        gI("rls_stck_tap_03"),
                        gI("rls_stck_misc_01"),
                        gI("rls_stck_rdl_04")
                },
                {
                        gI("rls_wst_title1"),
                        gI("rls_wst_rmv_01")
                }
        };
    }
}
