/*
 * Configures a one-deck solitaire on the shared GameClass machinery, with four tableau piles at
 * indices 0–3, four foundations at 4–7 and one deal pile at 8. Layout runs in two steps that share
 * state. First, getScaleCards sets coefAR1 and the card scale so the chosen layout fits the
 * screen. Then initTableau uses them to size gaps and fan offsets and asks the three coordinate
 * methods where each pile goes. Those methods branch on sol.numLayout: layouts 1, 3 and 5 mirror
 * 0, 2 and 4 left to right.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_SirTommy extends GameClass {
    /**
     * Ranges from 0 to 0.5 card heights. It is set in getScaleCards and read by initTableau and by
     * the coordinate methods, so it is only valid after scaling.
     */
    float coefAR1; // коэфф. уменьшения высоты для отсчёта размеров от высоты ячейки

    public Game_SirTommy(SolitaireClass sol) {
        super(sol);
    }

    @Override
    void initGameVariables() {
        // Landscape offers layouts 0–5, added as two groups. Portrait offers only 0 and 1, whose
        // width budget in getScaleCards is the narrowest at 5.5 card widths.
        layoutsLandscape.add(0,1,2,3);
        layoutsLandscape.add(4,5);
        layoutsPortrait.add(0,1);

        // ПОЗИЦИИ ЯРЛЫКОВ КОЛОД
        posLabelCards=new int[][]{
                { 3, 3, 3, 3, 2, 4 } };

        nDecks = 1; // кол-во колод
        initPile = 0; nPiles = 4; // кол-во столбов
        rulesBeginInPiles.add(0, 11);
        beginPiles = 0;
        rulesCatchInPiles =1;
        rulesInPiles.add(0x20 | 0x08 | 0x02 | 0x01);
        // Foundations take indices 4–7, right after the piles, because initTableau appends them to
        // sol.piles in that order.
        initFoundation = 4; nFoundations = 4; // кол-во фунданментов
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(0x01);
        returnFoundation = false; // из фунданамента нельзя отправлять в столбы
        // Index 8 is the first slot after piles and foundations. initTableau adds the deal pile
        // only after filling 0–7, so this index matches its place in sol.piles.
        initDealPile = 8; nDealPiles = 1; needAdjustDealPiles=false;

        // КОЭФФИЦИЕНТЫ
        coefSpcXPiles=0.05f;
        coefSpcYPiles=0.035f;
        // Used only in the scale estimate for layouts 0 and 1. initTableau recomputes the real fan
        // offset from the screen.
        coefMountPileCardsY=0.35f;

        // ПРАВИЛА АВТОДОМОВ
        doubleTapRules=0x01;
        // ПРАВИЛА АВТОПЛЕЯ
        optAutoPlayRules=0x02;
        finalGameRules=0x01;
    }

    /**
     * Must run before initTableau, which reads coefAR1 and the card size set through
     * setScaleCards. Sizes are in source card units, since the scale is not yet known, and the
     * smaller of the two ratios is kept so the layout fits both ways. coefAR1 stays 0 up to a 4:3
     * height-to-width ratio, then becomes 0.75·h/w − 1 capped at 0.5: h/w = 1.6 gives 0.2, and 2.0
     * or more gives 0.5.
     */
    @Override
    public void getScaleCards() {
        // ведущие коэффициенты - ширина ячейки и количество ячеек в ширину; а так же ширина карт!
        coefAR1 = (((sol.hS/ sol.wS) > 1.3333334f) ?
                Math.min(sol.hS*0.75f/sol.wS-1,0.5f) : 0); // коэфф. уменьшения высоты для отсчёта размеров от высоты ячейки
        float spcX = coefSpc*coefSpcXPiles * sol.wCSrc, spcY = coefSpc*coefSpcYPiles * sol.hCSrc;
        float spcYMountDown = coefMountPileCardsY * sol.hCSrc;
        float scaleX,scaleY;
        // Layouts 0 and 1 need 5.5 card widths and 6 gaps across. Down, they need two card rows
        // plus 2·coefAR1 card heights, 8 fan offsets and 2 gaps.
        if (sol.numLayout ==0 || sol.numLayout ==1 ) {
            scaleX = sol.wS / (5.5f * sol.wCSrc + spcX * 6);
            scaleY = sol.hS / ((2 + coefAR1*2) * sol.hCSrc + spcYMountDown*8 + spcY*2);
        } else {
            if (sol.numLayout ==2 || sol.numLayout ==3) {
                // Layouts 2 and 3 need 6.5 card widths with 8 gaps, and 4 card heights with 4
                // gaps.
                scaleX = sol.wS / (6.5f*sol.wCSrc + spcX*8);
                scaleY = sol.hS / (4*sol.hCSrc + spcY*4);
            } else {
                // Any other layout, 4 and 5 included, needs 6 card widths with 7 gaps and 3 card
                // heights with 4 gaps.
                scaleX = sol.wS / (6*sol.wCSrc + spcX*7);
                scaleY = sol.hS / (3*sol.hCSrc + spcY*4);
            }
        }
        setScaleCards(Math.min(scaleX, scaleY));
    }

    /**
     * Recomputes spacing from the scaled card size wC/hC, then places every pile. On the first
     * pass (sol.solInitialized false) it also takes pile objects from the free pools and deals the
     * whole deck into the deal pile; later passes only reconfigure.
     */
    @Override
    public void initTableau() {
        if (sol.numLayout ==0 || sol.numLayout ==1) {
            // The gap is the leftover width after 5.5 cards split over 6 gaps, capped at
            // (coefSpc·0.05 + 0.1) card widths so wide screens do not scatter the piles. The fan
            // offset is the leftover height split into 8 steps, capped by COEF_MOUNT_MAX for the
            // current deck option.
            spcXPiles = Math.min((sol.wS - 5.5f*sol.wC)/6f, (coefSpc*0.05f + 0.1f)*sol.wC); // обратн.пропорц. ✕ пропорц.
            spcYPiles = coefSpc*coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - (2+coefAR1*2)*sol.hC - spcYPiles*2) / 8f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            if (sol.numLayout ==2 || sol.numLayout ==3) {
                spcXPiles = Math.min((sol.wS - 6.5f*sol.wC) / 8f, (coefSpc*0.05f + 0.1f)*sol.wC);
                spcYPiles = coefSpc*coefSpcYPiles * sol.hC;
                // These layouts reserve only one card height and one gap before dividing the rest
                // into 8 fan steps.
                mountPileCardsY = Math.min((sol.hS - 1*sol.hC - spcYPiles) / 8f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            } else {
                spcXPiles = Math.min((sol.wS - 6*sol.wC) / 7f, (coefSpc*0.05f + 0.1f)*sol.wC);
                spcYPiles = coefSpc*coefSpcYPiles * sol.hC;
                mountPileCardsY = Math.min((sol.hS - 1*sol.hC - spcYPiles) / 8f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            }
        }
        // Appending piles, then foundations, then the deal pile keeps each sol.piles index equal
        // to p, f and initDealPile. Reordering these loops would make every get call pick the
        // wrong pile.
        for (int p=initPile; p<initPile+nPiles; p++) {
            if (!sol.solInitialized) sol.piles.add(sol.freePiles.pop());
            sol.piles.get(p).configure(calculatePileCoords(p), p);
            sol.piles.get(p).configureMark(sol.piles.get(p).begin);
        }
        for (int f=initFoundation; f<initFoundation+nFoundations; f++) {
            if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
            sol.piles.get(f).configure(calculateFoundationCoords(f), f);
            sol.piles.get(f).configureMark(sol.piles.get(f).begin);
        }
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDeals.pop()); // добавим Deal
            // The bound is read once before the loop, so the call count equals the deck size at
            // the start.
            for (int i=0, j=sol.deck.size; i<j; i++) { // загоним в Deal все карты колоды
                sol.dealCardFromDeck(sol.piles.get(initDealPile), true);
            }
        }
        // The deal pile is configured on every pass. setPosAllCards runs last, once every pile has
        // its coordinates.
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.setPosAllCards();
    }

    /**
     * Returns the shared prov vector, so each result must be used before the next coordinate call;
     * configure takes it at once. Pile i steps (i − initPile)·(wC + spcXPiles). In layout 0, pile
     * 0 sits at centre − 2.25wC − 2.5 gaps and pile 3 at centre + 0.75wC + 0.5 gaps, leaving the
     * right for the deal pile; layout 1 is its mirror.
     */
    protected Vector2 calculatePileCoords(int i) { // столы
        if (sol.numLayout ==0) {
            return prov.set(sol.oX + sol.wS*0.5f - 2.25f*sol.wC - 2.5f*spcXPiles + (i-initPile) *(sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f+coefAR1*2)*sol.hC - 1.5f*spcYPiles);
        } else {
            if (sol.numLayout ==1) {
                return prov.set(sol.oX + sol.wS*0.5f - 0.75f*sol.wC - 0.5f*spcXPiles + (i-initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f+coefAR1*2)*sol.hC - 1.5f*spcYPiles);
            } else {
                if (sol.numLayout ==2) {
                    return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles + (i-initPile) *(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
                } else {
                    if (sol.numLayout ==3) {
                        return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles + (i-initPile) *(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
                    } else {
                        // Layout 4 starts the row at centre − 2.5wC − 3 gaps, keeping the right
                        // side for foundations and deal.
                        if (sol.numLayout ==4) {
                            return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.0f*spcXPiles + (i-initPile) *(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
                        } else {
                            // Any other layout, 5 included, mirrors layout 4: pile 0 at centre −
                            // 0.5wC, pile 3 at centre + 2.5wC + 3 gaps.
                            return prov.set(sol.oX + sol.wS*0.5f - 0.5f*sol.wC + (i-initPile) *(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
                        }
                    }
                }
            }
        }
    }

    /**
     * Layouts 0 and 1 put the foundations in a row above the piles, at the same x steps, with
     * coefAR1 pushing both rows down on tall screens.
     */
    protected Vector2 calculateFoundationCoords(int i) { // фунданменты
        if (sol.numLayout ==0) {
            return prov.set(sol.oX + sol.wS*0.5f - 2.25f*sol.wC - 2.5f*spcXPiles + (i-initFoundation) *(sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f+coefAR1)*sol.hC - 0.5f*spcYPiles);
        } else {
            if (sol.numLayout ==1) {
                return prov.set(sol.oX + sol.wS*0.5f - 0.75f*sol.wC - 0.5f*spcXPiles + (i-initFoundation) *(sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f+coefAR1)*sol.hC - 0.5f*spcYPiles);
            } else {
                // Layouts 2 and 3 stack the foundations in one column at the far left or right.
                // The column starts at the higher of centre + 1.5 cards and one card below the
                // top, then steps down hC + spcYPiles each.
                if (sol.numLayout ==2) {
                    return prov.set(sol.oX + sol.wS*0.5f - 2.75f*sol.wC - 3.5f*spcXPiles, sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS -1*sol.hC - 0.5f*spcYPiles) -(i-initFoundation)*(sol.hC+spcYPiles));
                } else {
                    if (sol.numLayout ==3) {
                        return prov.set(sol.oX + sol.wS*0.5f + 2.75f*sol.wC + 3.5f*spcXPiles, sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS -1*sol.hC - 0.5f*spcYPiles) -(i-initFoundation)*(sol.hC+spcYPiles));
                    } else {
                        if (sol.numLayout ==4) {
                            // Layout 4 forms a 2×2 block: foundations 4 and 5 on the upper row, 6
                            // and 7 lower by exactly hC + spcYPiles. Each row takes the higher of
                            // a centre-based and a top-based position.
                            if (i<initFoundation+2) {
                                return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2.0f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + Math.max(sol.hS * 0.5f - 0.5f * spcYPiles, sol.hS - 1.5f * sol.hC - 5.5f * spcYPiles));
                            } else {
                                return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2.0f * spcXPiles + (i - initFoundation - 2) * (sol.wC + spcXPiles), sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 1.0f - spcYPiles * 1.5f, sol.hS - sol.hC *  2.5f - spcYPiles * 6.5f));
                            }
                        } else {
                            // Layout 5 and any other mirror the layout 4 block to the left side.
                            if (i<initFoundation+2) {
                                return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.0f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + Math.max(sol.hS * 0.5f - 0.5f * spcYPiles, sol.hS - 1.5f * sol.hC - 5.5f * spcYPiles));
                            } else {
                                return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.0f * spcXPiles + (i - initFoundation - 2) * (sol.wC + spcXPiles), sol.oY + Math.max(sol.hS * 0.5f - 1.0f * sol.hC - 1.5f * spcYPiles, sol.hS - 2.5f * sol.hC - 6.5f * spcYPiles));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * In layouts 0 and 1, the deal pile's y is exactly midway between the foundation row and the
     * pile row. In 2 and 3 it sits opposite the foundation column; in 4 and 5 it is in the top
     * row, above the 2×2 foundation block.
     */
    protected Vector2 calculateDealCoords() { // Deal
        if (sol.numLayout ==0) {
            return prov.set(sol.oX + sol.wS*0.5f + 2.25f*sol.wC + 2.5f*spcXPiles, sol.oY + sol.hS - (1f+coefAR1*1.5f)*sol.hC - 1f*spcYPiles);
        } else {
            if (sol.numLayout ==1) {
                return prov.set(sol.oX + sol.wS*0.5f - 2.25f*sol.wC - 2.5f*spcXPiles, sol.oY + sol.hS - (1f+coefAR1*1.5f)*sol.hC - 1f*spcYPiles);
            } else {
                if (sol.numLayout ==2) {
                    return prov.set(sol.oX + sol.wS*0.5f + 2.75f*sol.wC + 3.5f*spcXPiles, sol.oY + sol.hS - 1f*sol.hC - 0.5f*spcYPiles);
                } else {
                    if (sol.numLayout ==3) {
                        return prov.set(sol.oX + sol.wS*0.5f - 2.75f*sol.wC - 3.5f*spcXPiles, sol.oY + sol.hS - 1f*sol.hC - 0.5f*spcYPiles);
                    } else {
                        if (sol.numLayout ==4) {
                            return prov.set(sol.oX + sol.wS*0.5f + 2.0f*sol.wC + 2.75f*spcXPiles, sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
                        } else {
                            return prov.set(sol.oX + sol.wS*0.5f - 2.0f*sol.wC - 2.75f*spcXPiles, sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the objective, layout and rule text from keyed strings via gI. The 4 passed to two
     * layout keys equals nFoundations and nPiles here.
     */
    @Override
    public void setInstructions() {
        instr_obj = new String[]{
                gI("obj_mv_01")
        };
        instr_lyt = new String[]{
                gI("lyt_fndtn_01", 4),
                gI("lyt_pl_03", 4),
                gI("lyt_stck_03")
        };
        // Each inner array is one section: a title key followed by its lines, for foundations,
        // piles and stock in that order.
        instr_rls = new String[][]{
                {gI("rls_fndtn_title2"), gI("rls_fndtn_bld_05"),
                        gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_02")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_14"),
                        gI("rls_pl_ply_01"), gI("rls_pl_mv_02")},
                {gI("rls_stck_title1"), gI("rls_dscrd_mv_03")}
        };
    }
}
