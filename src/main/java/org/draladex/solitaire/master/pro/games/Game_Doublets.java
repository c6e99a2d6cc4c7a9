/*
 * Lays out and deals a twelve-pile solitaire with one waste and one stock across fourteen layouts:
 * numbers 0 to 7 for landscape and 8 to 13 for portrait, handled in even/odd mirrored pairs.
 * initGameVariables sets the counts, pile indices and spacing coefficients. getScaleCards picks a
 * card scale from the source card size, and initTableau then uses the scaled card size to derive
 * gaps and fan offsets before placing every pile. The three calculate methods turn numLayout and
 * those gaps into a position, so they read spcXPiles, spcYPiles and the mount fields, which
 * initTableau must set first. On the first run initTableau also takes piles from the free pools,
 * deals four cards to each tableau pile and puts the rest in the stock.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Doublets extends GameClass {

    public Game_Doublets(SolitaireClass solitaire) {
        super(solitaire);
    }

    @Override
    void initGameVariables() {
        // Landscape covers 0 to 7 and portrait 8 to 13; the methods below give each even/odd pair
        // the same spacing and move the stock and waste to the opposite side for the odd member.
        layoutsLandscape.add(0, 1, 2, 3);
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9, 10, 11);
        layoutsPortrait.add(12, 13);
        rulesMovesInsteadOfPlace = 1;
        nDecks = 1;
        // Tableau piles take indices 0 to 11, so the waste at 12 and the stock at 13 follow
        // directly; initTableau relies on this because it appends piles to sol.piles in exactly
        // this order and then fetches them by index.
        initPile = 0;
        nPiles = 12;
        rulesCatchInPiles = 1;
        rulesInPiles.add(4);
        needAdjustPiles = false;
        initWastePile = 12;
        nWastePiles = 1;
        initDeckPile = 13;
        nDeckPiles = 1;
        // These are fractions of the source card width or height: getScaleCards multiplies them by
        // sol.wCSrc or sol.hCSrc, while initTableau uses the matching literals .05 and .035 with
        // the scaled card size.
        coefSpcXPiles = .05f;
        coefSpcYPiles = .035f;
        coefMountPileCardsX = .3f;
        coefMountPileCardsXHide = .18f;
        coefMountPileCardsY = .35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
        needAutoPlayRules.add(4);
        finalGameRules = 6;
        typeOfScore = 2;
        reduceHintsMethods.add(1);
    }

    /**
     * Works in source card units: each branch divides the screen width and height by the space the
     * layout needs at scale 1 (cards, gaps and hidden fan offsets), and the smaller ratio wins so
     * the tableau fits both ways. Example for layout 0 with wS 1200, wCSrc 100 and spcX 5: scaleW
     * = 1200/(725+40) ≈ 1.57; with hS 800, hCSrc 150, mountY 20 and spcY 5, scaleH =
     * 800/(300+120+10) ≈ 1.86, so 1.57 is used.
     */
    @Override
    public void getScaleCards() {
        float scaleW, scaleH, spcX, spcY, mountX, mountY;
        spcX = coefSpc*coefSpcXPiles*sol.wCSrc;
        spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
        // Only the Hide coefficients enter the size: vertically fanned layouts add mountY terms to
        // the height, and horizontally fanned ones add mountX terms to the width.
        mountX = coefMountPileCardsXHide*sol.wCSrc;
        mountY = coefMountPileCardsYHide*sol.hCSrc;
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            scaleW = sol.wS/(sol.wCSrc*7.25f+spcX*8f); //7 cards + 8 empty spaces (and almost 0)
            scaleH = sol.hS/(sol.hCSrc*2f+mountY*6f+spcY*2f); //2 rows
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            scaleW = sol.wS/(sol.wCSrc*6f+spcX*6f); //6 cards + 6 empty spaces
            scaleH = sol.hS/(sol.hCSrc*3f+mountY*6f+spcY*3f); //3 rows
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // Nine mountX steps are three per pile across the three columns that
            // calculatePileCoords uses for layouts 4 and 5; layouts 6 and 7 use twelve for four
            // columns, and the last branch uses six for two.
            scaleW = sol.wS/(sol.wCSrc*4.25f+mountX*9f+spcX*5f); //4 cards (and almost 0) + hidden mounts + 5 empty spaces
            scaleH = sol.hS/(sol.hCSrc*4f+spcY*4f); //4 rows
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            scaleW = sol.wS/(sol.wCSrc*5.25f+mountX*12f+spcX*6f); //5 cards (and almost 0) + hidden mounts + 6 empty spaces
            scaleH = sol.hS/(sol.hCSrc*3f+spcY*3f); //3 rows + 3 empty spaces
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            scaleW = sol.wS/(sol.wCSrc*4f+spcX*4f); //4 cards + 4 empty spaces
            scaleH = sol.hS/(sol.hCSrc*4.1f+mountY*9f+spcY*5f); //4 rows + hidden mounts + 5 empty spaces
        } else if (sol.numLayout == 10  || sol.numLayout == 11) {
            scaleW = sol.wS/(sol.wCSrc*5f+spcX*6f); //5 cards + 6 empty spaces
            scaleH = sol.hS/(sol.hCSrc*3f+mountY*9f+spcY*3f); //3 rows + 3 empty spaces
        } else {
            // Reached for layouts 12 and 13, and for any other numLayout value.
            scaleW = sol.wS/(sol.wCSrc*3.25f+mountX*6f+spcX*4f); //3 cards (and almost 0) + hidden mounts + 4 empty spaces
            scaleH = sol.hS/(sol.hCSrc*6f+spcY*6f); //6 rows
        }
        setScaleCards(Math.min(scaleW, scaleH));
    }

    /**
     * Call after the scale is set, because it reads the scaled sol.wC and sol.hC. It first derives
     * gaps and fan offsets, then builds and deals the piles only while sol.solInitialized is
     * false; on every call it reconfigures all positions.
     */
    @Override
    public void initTableau() {
        // The auto-play parameters receive the first and last tableau indices, 0 and 11.
        sol.paramIntNeedAutoPlay1 = initPile;
        sol.paramIntNeedAutoPlay2 = initPile+nPiles-1;
        // All four offsets are zeroed before the branches, so the mount term inside each spcXPiles
        // or spcYPiles formula adds nothing: the gap is computed from the cards alone, and the fan
        // step then takes what remains.
        mountPileCardsX = 0;
        mountPileCardsY = 0;
        mountPileCardsXHide = 0;
        mountPileCardsYHide = 0;
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // 2 rows of 6
            spcXPiles = Math.min((sol.wS-sol.wC*7.25f)/8f, (.1f+coefSpc*.05f)*sol.wC);
            spcYPiles = Math.min((sol.hS-sol.hC*2f-mountPileCardsYHide*6f*sol.hC)/2f,
                    (.07f+coefSpc*.035f)*sol.hC);
            // Must follow spcYPiles: the fan step is the height left after two card rows and two
            // gaps, shared over six steps (three per row) and capped at a fifth of a card.
            // Example: hS 800, hC 200 and spcY 20 give (800−400−40)/6 = 60, so the cap of 40
            // applies.
            mountPileCardsYHide = Math.min((sol.hS-sol.hC*2f-spcYPiles*2f)/6f, sol.hC*.2f);
            mountPileCardsY = mountPileCardsYHide;
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            spcXPiles = Math.min((sol.wS - sol.wC*6)/6,(.1f+coefSpc*.05f)*sol.wC);
            spcYPiles = Math.min((sol.hS-sol.hC*3f-mountPileCardsYHide*6f*sol.hC)/3f,
                    (.07f+coefSpc*.035f)*sol.hC);
            mountPileCardsYHide = Math.min(((sol.hS-sol.hC*3f)-(spcYPiles*3f))/6f, sol.hC*.2f);
            mountPileCardsY = mountPileCardsYHide;
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            spcXPiles = Math.min((sol.wS-sol.wC*4.25f-mountPileCardsXHide*9f*sol.wC)/5f,
                    (.1f+coefSpc*.05f)*sol.wC);
            spcYPiles = Math.min((sol.hS-sol.hC*4f)/4f, (.07f+coefSpc*.035f)*sol.hC);
            // Horizontal fans: the width left after 4.25 cards and five gaps is split into nine
            // steps, three for each of the three pile columns, with the same fifth-of-a-card cap.
            mountPileCardsXHide = Math.min((sol.wS-sol.wC*4.25f-spcXPiles*5f)/9f, sol.wC*.2f);
            mountPileCardsX = mountPileCardsXHide;
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            spcXPiles = Math.min((sol.wS-sol.wC*5.25f-mountPileCardsXHide*12f*sol.wC)/6f,
                    (.1f+coefSpc*.05f)*sol.wC);
            spcYPiles = Math.min((sol.hS-sol.hC*3f)/3f, (.07f+coefSpc*.035f)*sol.hC);
            mountPileCardsXHide = Math.min((sol.wS-sol.wC*5.25f-spcXPiles*6f)/12f, sol.wC*.2f);
            mountPileCardsX = mountPileCardsXHide;
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            // 3 rows of 4
            spcXPiles = Math.min((sol.wS-sol.wC*4)/4, (.1f+coefSpc*.05f)*sol.wC);
            spcYPiles = Math.min((sol.hS-sol.hC*4.1f-mountPileCardsYHide*9f*sol.hC)/5f,
                    (.07f+coefSpc*.035f)*sol.hC);
            mountPileCardsYHide = Math.min((sol.hS-sol.hC*4.1f-spcYPiles*5f)/9f, sol.hC*.2f);
            mountPileCardsY = mountPileCardsYHide;
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            spcXPiles = Math.min((sol.wS-sol.wC*5)/6,(.1f+coefSpc*.05f)*sol.wC);
            spcYPiles = Math.min((sol.hS-sol.hC*3f-mountPileCardsYHide*9f*sol.hC)/3f,
                    (.07f+coefSpc*.035f)*sol.hC);
            mountPileCardsYHide = Math.min(((sol.hS-sol.hC*3f)-(spcYPiles*3f))/9f, sol.hC*.2f);
            mountPileCardsY = mountPileCardsYHide;
        } else {
            spcXPiles = Math.min((sol.wS-sol.wC*3.25f-mountPileCardsXHide*6f*sol.wC)/4f,
                    (.1f+coefSpc*.05f)*sol.wC);
            spcYPiles = Math.min((sol.hS-sol.hC*6f)/6f, (.07f+coefSpc*.035f)*sol.hC);
            mountPileCardsXHide = Math.min((sol.wS-sol.wC*3.25f-spcXPiles*4f)/6f, sol.wC*.2f);
            mountPileCardsX = mountPileCardsXHide;
        }
        // Piles
        for (int i = initPile; i < initPile+nPiles; ++i) {
            // Only on the first run are piles taken from sol.freePiles and appended;
            // sol.piles.get(i) finds the pile just added only because indices start at initPile 0
            // and grow in order.
            if (!sol.solInitialized) {
                // First time. Create piles and deal
                sol.piles.add(sol.freePiles.pop());
                // Deals four cards per pile and passes true only for the fourth; the twelve piles
                // take 48 cards, and the stock later gets whatever is left in sol.deck.
                for (int j = 0; j < 4; ++j) {
                    sol.dealCardFromDeck(sol.piles.get(i), j == 3);
                }
            }
            // configure runs on every call, not only the first, so existing piles move when
            // numLayout changes. Vector2.set returns the vector itself, so each calculate call
            // hands back the same prov object, which must be used before the next call.
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            // Layouts 4 to 7, 12 and 13 fan cards along x, matching the mountPileCardsX offsets
            // set above; in the other layouts dirX and dirY are left as they are.
            if (sol.numLayout == 4 || sol.numLayout == 5 || sol.numLayout == 6 || sol.numLayout == 7 || sol.numLayout == 12
                    || sol.numLayout == 13) {
                ((Pile_Pile)sol.piles.get(i)).dirX = true;
                ((Pile_Pile)sol.piles.get(i)).dirY = false;
            }
        }
        // Waste pile
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeWastes.pop());
        }
        // Index 12 comes right after the twelve tableau piles, so it matches the waste pile
        // appended just above.
        sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
        sol.piles.get(initWastePile).configureMark(15);
        // Deck pile
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The size is read once before the loop, so the count stays fixed even if dealing
            // shrinks the deck.
            int tam = sol.deck.size;
            for (int i = 0; i < tam; ++i) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // Runs last, once every pile has its final coordinates and direction.
        sol.setPosAllCards();
    }

    /**
     * The column is (i−initPile) modulo the row length and the row is the integer quotient. Each
     * row sits lower in y by one card height and one gap, plus three fan steps when fans are
     * vertical. Example for layout 0: i = 8 gives column 2 and row 1, so x = centre − 1.875·wC −
     * 1.5·gap + 2·(wC+gap), and y drops by hC + spcY + 3·mount from the first row.
     */
    protected Vector2 calculatePileCoords(int i) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*1.875f-spcXPiles*1.5f+((i-initPile)%6)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS*.5f+sol.hC*.5f+mountPileCardsYHide*3f+spcYPiles*.5f-
                            ((i-initPile)/6)*(sol.hC+spcYPiles+mountPileCardsYHide*3f));
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*3.125f-spcXPiles*3.5f+((i-initPile)%6)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS*.5f+sol.hC*.5f+mountPileCardsYHide*3f+spcYPiles*.5f-
                            ((i-initPile)/6)*(sol.hC+spcYPiles+mountPileCardsYHide*3f));
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*2.5f-spcXPiles*2.5f+((i-initPile)%6)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS*.5f+sol.hC+mountPileCardsYHide*3f+spcYPiles-
                            ((i-initPile)/6)*(sol.hC+spcYPiles+mountPileCardsYHide*3f));
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*2.5f-spcXPiles*2.5f+((i-initPile)%6)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS*.5f+mountPileCardsYHide*3f-
                            ((i-initPile)/6)*(sol.hC+spcYPiles+mountPileCardsYHide*3f));
        } else if (sol.numLayout == 4) {
            // Each column step adds three mountPileCardsXHide so that a fanned pile clears the
            // next pile; with three columns, the twelve piles form four rows centred on 1.5 rows
            // above and below the middle.
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*.375f-mountPileCardsXHide*4.5f+((i-initPile)%3)*
                            (sol.wC+spcXPiles+mountPileCardsXHide*3f),
                    sol.oY+sol.hS* .5f+sol.hC*1.5f+spcYPiles*1.5f-
                            ((i-initPile)/3)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX+sol.wS*.5f-sol.wC*1.625f-mountPileCardsXHide*4.5f-spcXPiles*2f+
                            ((i-initPile)%3)*(sol.wC+spcXPiles+mountPileCardsXHide*3f),
                    sol.oY+sol.hS* .5f+sol.hC*1.5f+spcYPiles*1.5f-
                            ((i-initPile)/3)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX+sol.wS*.5f-sol.wC*.875f-mountPileCardsXHide*6f-spcXPiles*.5f+
                            ((i-initPile)%4)*(sol.wC+spcXPiles+mountPileCardsXHide*3f),
                    sol.oY+sol.hS* .5f+sol.hC+spcYPiles-((i-initPile)/4)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX+sol.wS*.5f-sol.wC*2.125f-mountPileCardsXHide*6f-spcXPiles*2.5f+
                            ((i-initPile)%4)*(sol.wC+spcXPiles+mountPileCardsXHide*3f),
                    sol.oY+sol.hS* .5f+sol.hC+spcYPiles-((i-initPile)/4)*(sol.hC+spcYPiles));
        } else if (sol.numLayout == 8) {
            // The first of three rows starts 1.55 card heights, 4.5 fan steps and two gaps above
            // centre, which is the mirror of where calculateWasteCoords puts the waste and stock
            // row for layout 8.
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*1.5f-spcXPiles*1.5f+((i-initPile)%4)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS* .5f+sol.hC*1.55f+mountPileCardsYHide*4.5f+spcYPiles*2f-
                            ((i-initPile)/4)*(sol.hC+spcYPiles+mountPileCardsYHide*3f));
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*1.5f-spcXPiles*1.5f+((i-initPile)%4)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS* .5f+sol.hC*.45f+mountPileCardsYHide*4.5f-
                            ((i-initPile)/4)*(sol.hC+spcYPiles+mountPileCardsYHide*3f));
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC-spcXPiles*.5f+((i-initPile)%4)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS* .5f+sol.hC+mountPileCardsYHide*4.5f+spcYPiles-
                            ((i-initPile)/4)*(sol.hC+spcYPiles+mountPileCardsYHide*3f));
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*2f-spcXPiles*2.5f+((i-initPile)%4)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS* .5f+sol.hC+mountPileCardsYHide*4.5f+spcYPiles-
                            ((i-initPile)/4)*(sol.hC+spcYPiles+mountPileCardsYHide*3f));
        } else if (sol.numLayout == 12) {
            // Two columns make six rows of two, stepped by hC+spcY. Layout 12 starts the block
            // right of centre, leaving the left side for the stock and waste, and layout 13
            // mirrors it.
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*.125f-mountPileCardsXHide*3f+spcXPiles*.5f+
                    ((i-initPile)%2)*(sol.wC+spcXPiles+mountPileCardsXHide*3f),
                    sol.oY+sol.hS* .5f+sol.hC*2.5f+spcYPiles*2.5f-((i-initPile)/2)*(sol.hC+spcYPiles));
        } else {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*1.125f-mountPileCardsXHide*3f-spcXPiles*1.5f+
                    ((i-initPile)%2)*(sol.wC+spcXPiles+mountPileCardsXHide*3f),
                    sol.oY+sol.hS* .5f+sol.hC*2.5f+spcYPiles*2.5f-((i-initPile)/2)*(sol.hC+spcYPiles));
        }
    }

    /**
     * Even layouts put the waste on the left or at lower y, and odd ones mirror it to the right or
     * higher y. Layouts 2, 3, 8 and 9 place the waste and stock side by side in one row; the
     * others stack them in one column.
     */
    protected Vector2 calculateWasteCoords() {
        if (sol.numLayout == 0) {
            // Sits 3.125 card widths and 3.5 gaps left of centre, the same x as column 0 of layout
            // 1, so in layout 0 the first pile column starts 1.25 card widths and two gaps to its
            // right.
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*3.125f-spcXPiles*3.5f,
                    sol.oY+sol.hS* .5f-sol.hC*.75f-spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*3.125f+spcXPiles*3.5f,
                    sol.oY+sol.hS* .5f-sol.hC*.75f-spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC+spcXPiles,
                    sol.oY+sol.hS* .5f-sol.hC-spcYPiles-mountPileCardsY*3f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC+spcXPiles,
                    sol.oY+sol.hS* .5f+sol.hC+spcYPiles+mountPileCardsY*3f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*1.625f-mountPileCardsXHide*4.5f-spcXPiles*2f,
                    sol.oY+sol.hS* .5f-sol.hC*.75f-spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*1.625f+mountPileCardsXHide*4.5f+spcXPiles*2f,
                    sol.oY+sol.hS* .5f-sol.hC*.75f-spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*2.125f-mountPileCardsXHide*6f-spcXPiles*2.5f,
                    sol.oY+sol.hS* .5f-sol.hC*.75f-spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*2.125f+mountPileCardsXHide*6f+spcXPiles*2.5f,
                    sol.oY+sol.hS* .5f-sol.hC*.75f-spcYPiles);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC-spcXPiles,
                    sol.oY+sol.hS* .5f-sol.hC*1.55f-mountPileCardsYHide*4.5f-spcYPiles*2f);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC-spcXPiles,
                    sol.oY+sol.hS* .5f+sol.hC*1.55f+mountPileCardsYHide*4.5f+spcYPiles*2f);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*2f-spcXPiles*2.5f,
                    sol.oY+sol.hS* .5f-sol.hC-spcYPiles);
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*2f+spcXPiles*2.5f,
                    sol.oY+sol.hS* .5f-sol.hC-spcYPiles);
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*1.125f-mountPileCardsXHide*3f-spcXPiles*1.5f,
                    sol.oY+sol.hS* .5f-sol.hC-spcYPiles);
        } else {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*1.125f+mountPileCardsXHide*3f+spcXPiles*1.5f,
                    sol.oY+sol.hS* .5f-sol.hC-spcYPiles);
        }
    }

    /**
     * Mirrors calculateWasteCoords: the stacked layouts keep the same x and flip the y offset,
     * while layouts 2, 3, 8 and 9 keep the same y and flip the x offset.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*3.125f-spcXPiles*3.5f,
                    sol.oY+sol.hS* .5f+sol.hC*.75f+spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*3.125f+spcXPiles*3.5f,
                    sol.oY+sol.hS* .5f+sol.hC*.75f+spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC-spcXPiles,
                    sol.oY+sol.hS* .5f-sol.hC-spcYPiles-mountPileCardsY*3f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC-spcXPiles,
                    sol.oY+sol.hS* .5f+sol.hC+spcYPiles+mountPileCardsY*3f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*1.625f-mountPileCardsXHide*4.5f-spcXPiles*2f,
                    sol.oY+sol.hS* .5f+sol.hC*.75f+spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*1.625f+mountPileCardsXHide*4.5f+spcXPiles*2f,
                    sol.oY+sol.hS* .5f+sol.hC*.75f+spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*2.125f-mountPileCardsXHide*6f-spcXPiles*2.5f,
                    sol.oY+sol.hS* .5f+sol.hC*.75f+spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*2.125f+mountPileCardsXHide*6f+spcXPiles*2.5f,
                    sol.oY+sol.hS* .5f+sol.hC*.75f+spcYPiles);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC+spcXPiles,
                    sol.oY+sol.hS* .5f-sol.hC*1.55f-mountPileCardsYHide*4.5f-spcYPiles*2f);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC+spcXPiles,
                    sol.oY+sol.hS* .5f+sol.hC*1.55f+mountPileCardsYHide*4.5f+spcYPiles*2f);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*2f-spcXPiles*2.5f,
                    sol.oY+sol.hS* .5f+sol.hC+spcYPiles);
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*2f+spcXPiles*2.5f,
                    sol.oY+sol.hS* .5f+sol.hC+spcYPiles);
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX+sol.wS* .5f-sol.wC*1.125f-mountPileCardsXHide*3f-spcXPiles*1.5f,
                    sol.oY+sol.hS* .5f+sol.hC+spcYPiles);
        } else {
            return prov.set(sol.oX+sol.wS* .5f+sol.wC*1.125f+mountPileCardsXHide*3f+spcXPiles*1.5f,
                    sol.oY+sol.hS* .5f+sol.hC+spcYPiles);
        }
    }

    /**
     * Fills the objective, layout and rules texts from gI keys. The layout line is given 12 and 4,
     * the tableau pile count and the number of cards initTableau deals into each pile. Each inner
     * array of instr_rls begins with a title key and is followed by that section's rule keys.
     */
    @Override
    public void setInstructions() {
        instr_obj = new String[]{gI("obj_rmv_03")};
        instr_lyt = new String[]{gI("lyt_pl_04", 12, 4), gI("lyt_stck_01"), gI("lyt_wst_01")};
        instr_rls = new String[][]{{gI("rls_pl_title2"), gI("rls_pl_mtch_01"), gI("rls_pl_bld_17"),
                gI("rls_pl_auto_01"), gI("rls_pl_empty_26")},
                {gI("rls_stck_title1"), gI("rls_stck_ply_02")},
                {gI("rls_wst_title1"), gI("rls_wst_mtch_02")
                }};
    }

}
