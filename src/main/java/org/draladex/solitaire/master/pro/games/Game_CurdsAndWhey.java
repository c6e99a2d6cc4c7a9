/*
 * Sets up a thirteen-pile, one-deck solitaire game. initGameVariables fills in the parameters the
 * base class works from. getScaleCards picks a card scale that fits the screen for the current
 * layout number. initTableau then derives gaps and card overlap from the scaled card size, deals
 * four cards to each pile on first setup, and places every pile at the centre point returned by
 * calculatePileCoords. Layouts 0 to 2 are registered as landscape and 3 and 4 as portrait.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_CurdsAndWhey extends GameClass {

    public Game_CurdsAndWhey(SolitaireClass sC) {
        super(sC);
    }


    @Override
    void initGameVariables() {
        layoutsLandscape.add(0,1,2);
        layoutsPortrait.add(3,4);
        // Thirteen piles of four cards each, dealt in initTableau, come to 52 cards in all.
        nDecks = 1;
        initPile = 0;
        nPiles = 13;
        rulesBeginInPiles.add(0);
        beginPiles = 13;
        rulesCatchInPiles = 1;
        rulesInPiles.add(81);
        multiCatch = true;
        rulesMultiCatch.add(82);
        greyablePiles = true;

        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        coefMountPileCardsX = 0.3f;
        coefMountPileCardsY = 0.35f;
        finalGameRules = 2;

        typeOfScore = 5;
        needMoreRecsForScore = true;

        reorderHintsMethods.add(12,15,11,8);

    }

    @Override
    public void getScaleCards(){
        // These approximate gaps and overlaps are sized from the unscaled card, so the fit can be
        // solved before the real card size is known.
        float spcXPilesApr = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcYPilesApr = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountPileCardsXApr = coefMountPileCardsX * sol.wCSrc;
        float mountPileCardsYApr = coefMountPileCardsY * sol.hCSrc;
        float scFX, scFY;
        if (sol.numLayout == 0) {
            // For example, with wCSrc 100 and spcXPilesApr 5, a wS of 1365 gives scFX = 1365 /
            // (1300 + 65) = 1, so thirteen cards and gaps fill the width exactly.
            scFX = sol.wS / (13 * sol.wCSrc + 13 * spcXPilesApr);
            scFY = sol.hS / (1 * sol.hCSrc + 7 * mountPileCardsYApr + spcYPilesApr);
        } else if (sol.numLayout == 1) {
            scFX = sol.wS / (7 * sol.wCSrc + 7 * spcXPilesApr);
            scFY = sol.hS / (2 * sol.hCSrc + 12 * mountPileCardsYApr + 2 * spcYPilesApr);
        } else if (sol.numLayout == 2) {
            // Three columns of piles fanned sideways, with five overlap offsets per column, so 15
            // offsets in all across three card widths.
            scFX = sol.wS / (3 * sol.wCSrc + 15 * mountPileCardsXApr + 3 * spcXPilesApr);
            scFY = sol.hS / (5 * sol.hCSrc + 5 * spcYPilesApr);
        } else if (sol.numLayout == 3) {
            scFX = sol.wS / (7 * sol.wCSrc + 7 * spcXPilesApr);
            scFY = sol.hS / (2 * sol.hCSrc + 12 * mountPileCardsYApr + 2 * spcYPilesApr);
        } else {
            // Two columns of fanned piles, with the taller column holding seven rows of cards.
            scFX = sol.wS / (2 * sol.wCSrc + 10 * mountPileCardsXApr + 2 * spcXPilesApr);
            scFY = sol.hS / (7 * sol.hCSrc + 7 * spcYPilesApr);
        }
        // Taking the smaller factor keeps both the width and the height on screen.
        setScaleCards(Math.min(scFX, scFY));
    }

    @Override
    public void initTableau() {
        // Only one fan axis is set per layout, so the other must stay zero.
        mountPileCardsX = 0;
        mountPileCardsY = 0;
        if( sol.numLayout == 0){
            // Takes an even share of the leftover width, capped by a card-based gap. For example,
            // wS 1400 and wC 100 leave (1400-1300)/13 ≈ 7.7, below the cap of 15 when coefSpc is
            // 1.
            spcXPiles = Math.min((sol.wS - 13*sol.wC)/13, (0.1f + coefSpc * 0.05f)*sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles*sol.hC;
            // The height left after one card and a gap is split into seven overlap steps, capped
            // per deck option by COEF_MOUNT_MAX.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles)/7, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        } else if( sol.numLayout == 1) {
            spcXPiles = Math.min((sol.wS - 7 * sol.wC) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2*sol.hC - 2*spcYPiles) / 12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if( sol.numLayout == 2) {
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - 5*sol.hC)/5f, (0.07f + coefSpc * 0.035f)*sol.hC);
            mountPileCardsX = Math.min((sol.wS - 3*sol.wC - 3*spcXPiles)/15, sol.wC*0.75f);
        } else if( sol.numLayout == 3){
            spcXPiles = Math.min((sol.wS - 7 * sol.wC) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2*sol.hC - 2*spcYPiles) / 12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else{
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - 7*sol.hC)/7f, (0.07f + coefSpc * 0.035f)*sol.hC);
            mountPileCardsX = Math.min((sol.wS - 2*sol.wC - 2*spcXPiles)/10, sol.wC*0.75f);
        }
        for( int i = initPile; i < initPile + nPiles; i++) {
            // Cards are dealt only on first setup. get(i) relies on the newly added pile landing
            // at index i.
            if( !sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for( int j = 0; j < 4; j++)
                    sol.dealCardFromDeck(sol.piles.get(i), true);
            }
            sol.piles.get(i).configure(calculatePileCoords(i),i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);

            // The cast requires these piles to be Pile_Pile instances; the two sideways layouts
            // fan their cards along x instead of y.
            if( sol.numLayout == 2 || sol.numLayout == 4 ) {
                ((Pile_Pile)sol.piles.get(i)).dirX = true;
                ((Pile_Pile)sol.piles.get(i)).dirY = false;
                if( sol.numLayout == 2)
                    sol.piles.get(i).limitAdjust = Math.min((sol.wS - 3*sol.wC - 3*spcXPiles)/3, sol.wC*3.75f);
                else if( sol.numLayout == 4)
                    sol.piles.get(i).limitAdjust = Math.min((sol.wS  - 2*sol.wC - 2*spcXPiles)*0.5f, sol.wC*3.75f);
            } else if( sol.numLayout == 1 || sol.numLayout == 3 )
                sol.piles.get(i).limitAdjust = 0.5f*(sol.hS - 2*sol.hC - 2*spcYPiles);
        }
        sol.setPosAllCards();
    }

    protected Vector2 calculatePileCoords( int i) {
        Vector2 pos;
        if( sol.numLayout == 0 ) {
            // Pile 6 sits at the horizontal centre, so the thirteen piles spread evenly to either
            // side.
            pos = prov.set(sol.oX + sol.wS * 0.5f - 6*sol.wC - 6*spcXPiles + (i - initPile) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles*0.5f);
        } else if( sol.numLayout == 1){
            if( i < initPile + 7 ) {
                pos = prov.set(sol.oX + sol.wS * 0.5f - 3*sol.wC - 3*spcXPiles + (i-initPile)*(sol.wC+ spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles*0.5f);
            }else {
                // The second row holds six piles, starting 2.5 widths left of centre to stay
                // centred, and its top sits halfway down the screen.
                pos = prov.set(sol.oX + sol.wS * 0.5f - 2.5f*sol.wC - 2.5f*spcXPiles + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles*0.5f);
            }
        } else if( sol.numLayout == 2 ) {
            // Same value as the mountPileCardsX that initTableau sets for layout 2.
            float adjX = Math.min((sol.wS- 3*sol.wC - spcXPiles*3)/15, sol.wC*0.75f);
            if (i < initPile + 5)
                pos = prov.set(sol.oX + sol.wS * 0.5f - sol.wC - 7.5f*adjX - spcXPiles,
                        sol.oY + sol.hS * 0.5f + sol.hC * 2 + 2 * spcYPiles - (i - initPile) * (sol.hC + spcYPiles));
            else if( i < initPile + 10)
                pos = prov.set(sol.oX + sol.wS * 0.5f - 2.5f*adjX,
                        sol.oY + sol.hS * 0.5f + sol.hC * 2 + 2 * spcYPiles - (i - initPile - 5) * (sol.hC + spcYPiles));
            else
                pos =  prov.set(sol.oX + sol.wS*0.5f + sol.wC + 2.5f*adjX + spcXPiles,
                    sol.oY + sol.hS*0.5f + sol.hC + spcYPiles - (i - initPile - 10)*(sol.hC + spcYPiles));
        } else if( sol.numLayout == 3){
            if( i < initPile + 7 ) {
                pos = prov.set(sol.oX + sol.wS * 0.5f - 3*sol.wC - 3*spcXPiles + (i-initPile)*(sol.wC+ spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles*0.5f);
            }else {
                pos = prov.set(sol.oX + sol.wS * 0.5f - 2.5f*sol.wC - 2.5f*spcXPiles + (i - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles*0.5f);
            }
        } else {
            float adjX = Math.min((sol.wS- 2*sol.wC - spcXPiles*2)/10, sol.wC*0.75f);
            if( i < initPile + 7)
                pos = prov.set(sol.oX + sol.wS*0.5f - 0.5f*sol.wC - 5*adjX - 0.5f*spcXPiles,
                    sol.oY + sol.hS*0.5f + 3*sol.hC + 3*spcYPiles - (i - initPile)*(sol.hC + spcYPiles));
            else
                pos = prov.set(sol.oX + sol.wS*0.5f + 0.5f*sol.wC + 0.5f*spcXPiles,
                        sol.oY + sol.hS*0.5f + 2.5f*sol.hC + 2.5f*spcYPiles - (i - initPile - 7)*(sol.hC + spcYPiles));
        }
        return pos;
    }

    @Override
    public void setInstructions() {
        // obj
        instr_obj = new String[1];
        instr_obj[0] = gI("obj_grp_01");
        // layout
        instr_lyt = new String[1];
        // Passes thirteen and four, the pile count and the number of cards dealt to each pile.
        instr_lyt[0] = gI("lyt_pl_02",13,4);

        // rules
        instr_rls = new String[1][5];
        instr_rls[0][0] = gI("rls_pl_title2");
        instr_rls[0][1] = gI("rls_pl_bld_02");
        instr_rls[0][2] = gI("rls_pl_ply_02");
        instr_rls[0][3] = gI("rls_pl_sqnc_05");
        instr_rls[0][4] = gI("rls_pl_empty_12");
    }
}
