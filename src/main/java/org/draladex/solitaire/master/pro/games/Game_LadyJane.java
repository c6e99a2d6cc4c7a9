/*
 * Sets up a two-deck solitaire game on top of GameClass and lays it out for fourteen screen
 * layouts. initGameVariables fixes pile counts, index ranges and rule codes. getScaleCards picks
 * the card scale that fits the active layout. initTableau turns that scale into spacing and
 * overlaps, then creates piles and deals cards on the first setup, or only repositions them
 * afterwards. Piles sit at fixed contiguous indices: tableau 0 to 9, foundations 10 to 17, pile 18
 * and pile 19. The four coordinate helpers each branch on sol.numLayout and write into the shared
 * prov vector; layouts 8 and 9 also read coefAR, which only getScaleCards sets.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_LadyJane extends GameClass {

    /** Auxiliary variables */
    float coefAR;

    public Game_LadyJane(SolitaireClass sc) {
        super(sc);
    }

    @Override
    void initGameVariables() {

        // Available layouts
        layoutsLandscape.add(0, 1, 2, 3);
        // The layout numbers registered here, 0 to 7 for landscape and 8 to 13 for portrait, are
        // the values that every branch in the sizing and placement methods below tests
        // sol.numLayout against.
        layoutsLandscape.add(4, 5, 6, 7);
        layoutsPortrait.add(8, 9, 10, 11);
        layoutsPortrait.add(12, 13);

        // Tableau to define the order of label cards
        posLabelCards = new int[][] {{0,0,0,0,0,0,0,0,1,1,0,0,3,3}};

        // Number of decks
        nDecks = 2;

        // Tableau piles
        initPile = 0;
        // Ten tableau piles fill indices 0 to 9, which is why foundations start at 10. initTableau
        // appends piles in index order and then fetches them by index, so changing nPiles means
        // shifting initFoundation, initDealPile, initDeckPile and pileToCollectCards to match.
        nPiles = 10;
        rulesBeginInPiles.add(0);
        beginPiles = 0;
        rulesCatchInPiles = 1;
        rulesInPiles.add(2);
        multiCatch = true;
        rulesMultiCatch.add(2, 21);
        greyablePiles = true;

        // Foundations for each suit
        initFoundation = 10;
        // Eight foundations fill indices 10 to 17, two for each of the four suits across the two
        // decks, leaving 18 and 19 for the single piles below.
        nFoundations = 8;
        rulesBeginInFoundations.add(0);
        beginFoundations = 1;
        rulesInFoundations.add(1, 21);

        // Deal piles
        initDealPile = 18;
        nDealPiles = 1;

        // Play piles
        initDeckPile = 19;
        nDeckPiles = 1;
        playCardsMethod = 1;
        playCardsParameter = 0;
        // Three cards are played per turn and all three stay visible; the setInstructions text
        // also passes 3 as a literal and must be kept in step.
        nPlayCards = 3;
        nVisiblePlayCards = 3;
        nVisibleRestCards = 1;
        // initTableau shows the restart mark on the pile at index 19 only while sol.nReDeals is
        // below this limit, so with 1 the mark shows only before the first redeal.
        maxReDeals = 1;
        // This points at the pile created at initDealPile, index 18.
        pileToCollectCards = 18;

        // Mount and separations
        coefSpcXPiles = 0.05f;
        // These coefficients are fractions of a card dimension; getScaleCards applies them to
        // source card sizes and initTableau to scaled ones.
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;
        coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
        coefMountPlayCardsX = 0.35f;
        coefMountPlayCardsY = 0.45f;

        // Functionalities
        doubleTapRules = 1;
        optAutoPlayRules = 1;
        finalGameRules = 1;

        // The hint method codes are added in two calls, and their order is kept as written.
        reorderHintsMethods.add(2, 5, 6, 7);
        reorderHintsMethods.add(22, 24, 1);
    }

    /**
     * Each branch divides the screen size by the layout's width and height measured in unscaled
     * card units, and the smaller quotient wins, so the layout fits on both axes. coefAR is first
     * derived from the aspect ratio: above 4:3 it is 0.375 * hS / wS - 0.5, capped at 0.25. At 4:3
     * that gives 0, at 16:9 (ratio about 1.778) it gives about 0.167, and from ratio 2 upward it
     * stays at 0.25. Only layouts 8 and 9 read it, to add extra vertical room.
     */
    @Override
    public void getScaleCards() {

        // Calculate some auxiliary variables
        coefAR = sol.hS / sol.wS > 4f / 3f ? Math.min(0.375f * sol.hS / sol.wS - 0.5f, 0.25f) : 0;
        // These spacings use the source card size so they share units with wCSrc and hCSrc in the
        // denominators below.
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountY = coefMountPileCardsY * sol.hCSrc;

        // Calculate screen card scale factor
        float scaleW = 0, scaleH = 0;

        // Example for layouts 0 and 1 with coefSpc at 1: spcX is 0.05 wCSrc, so the width is 10 +
        // 0.55 + 0.70 = 11.25 card widths. The height is two card rows plus ten tableau overlaps.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            scaleW = sol.wS / (10f * sol.wCSrc + 11f * spcX + coefMountPlayCardsX * 2f * sol.wCSrc); // 10 + 11 + 0.70
            scaleH = sol.hS / (sol.hCSrc * 2f + 10f * mountY + 1.5f * spcY);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            scaleW = sol.wS / (11f * sol.wCSrc + 11.5f * spcX);
            scaleH = sol.hS / (sol.hCSrc * 2f + 10f * mountY + 1.5f * spcY);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            scaleW = sol.wS / (12f * sol.wCSrc + 12.5f * spcX);
            // Layouts 4 and 5 stack cards vertically beside the tableau, so their height budget
            // counts six card heights rather than overlaps.
            scaleH = sol.hS / (sol.hCSrc * 6f + 6f * spcY);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            scaleW = sol.wS / (13f * sol.wCSrc + 14f * spcX);
            scaleH = sol.hS / (sol.hCSrc + 10f * mountY + spcY);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            scaleW = sol.wS / (10f * sol.wCSrc + 10f * spcX);
            // The (3 + 3 coefAR) card heights match the tableau's top offset in
            // calculatePileCoords, whose pile centres sit (2.5 + 3 coefAR) card heights below the
            // top.
            scaleH = sol.hS / ((3f + 3f * coefAR) * sol.hCSrc + 10f * mountY + 4f * spcY);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            scaleW = sol.wS / (7f * sol.wCSrc + 8f * spcX);
            // Portrait layouts 10 to 13 split the tableau into two rows of five, so twenty
            // overlaps are budgeted instead of ten.
            scaleH = sol.hS / (2f * sol.hCSrc + 20f * mountY + 1.5f * spcY);
        } else {
            scaleW = sol.wS / (7f * sol.wCSrc + 7.5f * spcX);
            scaleH = sol.hS / (2f * sol.hCSrc + 20f * mountY + 1.5f * spcY);
        }

        // Application of the obtained scale
        setScaleCards(Math.min(scaleW, scaleH));
    }

    /**
     * Sizing has to come first, because the coordinate helpers read spcXPiles, spcYPiles and the
     * fan offsets. Piles are then handled in index order: tableau, foundations, pile 18, pile 19.
     * On the first setup each sol.piles.add must land at the index fetched right after it, which
     * holds only if sol.piles starts empty.
     */
    @Override
    public void initTableau() {

        // Calculate scroll size for tableau, foundations or deal and play piles
        mountPlayCardsX = 0;
        // Both fan offsets are reset here, and each branch sets only one of them. This keeps a
        // value from the previously active layout from leaking into the coordinates.
        mountPlayCardsY = 0;
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            // The scroll x use 0.70 because there are 2 / 2 x 0.35
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            // The gap is the leftover width shared among eleven gaps, capped at (0.1 + 0.05
            // coefSpc) card widths. Example: wS 1200, wC 100 and a 35 fan offset give (1200 - 1000
            // - 70) / 11 = 11.8, which is under the cap of 15 at coefSpc 1, so 11.8 is used.
            spcXPiles = Math.min((sol.wS - sol.wC * 10f - mountPlayCardsX * 2) / 11f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The overlap is the leftover height over ten cards, capped by the per-deck-option
            // maximum from Constants.COEF_MOUNT_MAX indexed by optDeck.
            mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - 1.5f * spcYPiles) / 10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
         } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            // Layouts 2 and 3 fan the play cards vertically, so here only the vertical offset is
            // set.
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - sol.wC * 11f) / 11.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2f - 1.5f * spcYPiles) / 10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            spcXPiles = Math.min((sol.wS - sol.wC * 12f) / 12.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // In layouts 4 and 5 only one card row and one gap sit above the tableau's ten
            // overlaps.
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - sol.wC * 13f) / 14f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            spcXPiles = Math.min((sol.wS - sol.wC * 10f) / 10f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // This subtracts the same (3 + 3 coefAR) card heights and four gaps that getScaleCards
            // budgeted for layouts 8 and 9.
            mountPileCardsY = Math.min((sol.hS - (3f + 3f * coefAR) * sol.hC - 4f * spcYPiles) / 10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            mountPlayCardsY = coefMountPlayCardsY * sol.hC;
            spcXPiles = Math.min((sol.wS - sol.wC * 7f) / 8f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The leftover height is split over twenty overlaps because two rows of five tableau
            // piles share the screen.
            mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - 1.5f * spcYPiles) / 20f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        } else {
            mountPlayCardsX = coefMountPlayCardsX * sol.wC;
            spcXPiles = Math.min((sol.wS - sol.wC * 7f) / 7.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - 1.5f * spcYPiles) / 20f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }
        mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

        // Pile and deck with default position
        Vector2 tabPosition;

        // Creation and distribution of tableau piles
        for (int i = initPile; i < initPile + nPiles; i++) {
            // On the first setup pile i is dealt i + 1 cards, so pile 0 gets 1, pile 9 gets 10 and
            // 55 go out in all. Once sol.solInitialized is true, no pile is taken and no card
            // dealt; only position and mark are refreshed.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int j = 0; j < i + 1; j++) {
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }
            tabPosition = calculatePileCoords(i);
            sol.piles.get(i).configure(tabPosition, i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
            // Layouts 10 to 13 put the second row of five piles at half the screen height, so this
            // value is measured from half of hS.
            if (sol.numLayout == 10 || sol.numLayout == 11 || sol.numLayout == 12 || sol.numLayout == 13) {
                sol.piles.get(i).limitAdjust = (sol.hS * 0.5f) - sol.hC - 0.75f * spcYPiles;
            }
        }

        // Create foundation piles
        for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
            // Foundations start empty: they are only taken from freeFoundations, with no cards
            // dealt.
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            tabPosition = calculateFoundationCoords(i);
            sol.piles.get(i).configure(tabPosition, i);
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // Create deal pile
        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDeals.pop());
        }
        // Pile 18 receives no cards here and gets label cards switched on before it is configured.
        sol.piles.get(initDealPile).setLabelCards(true, true);
        sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
        sol.piles.get(initDealPile).configureMark(16);

        // Create deck pile
        if (!sol.solInitialized) {
            // The count is read once before the loop, so it runs for the number of cards left at
            // that point even if dealing shrinks sol.deck. These cards are dealt with false as the
            // second argument, where tableau cards pass true.
            sol.piles.add(sol.freeDecks.pop());
            int totalCards = sol.deck.size;
            for (int i = 0; i < totalCards; i++) {
                sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
            }
        }
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
        // needShuffleInRedeal selects between mark codes 18 and 17.
        if (sol.nReDeals < maxReDeals) {
            sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
        }

        // Set final positions of each cards
        sol.setPosAllCards();
    }

    // Auxiliary functions to organize game piles in lines
    protected Vector2 calculatePileCoords(int i) {
        // Pile coordinates are centres. For layout 0, pile 0 sits at 0.5wS - 4.5wC - 4.5spc and
        // pile 9 at 0.5wS + 4.5wC + 4.5spc, symmetric about the screen middle. The returned vector
        // is the shared prov, overwritten on every call, so it must be used before the next helper
        // call.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f*sol.wS - 4.5f*sol.wC - 4.5f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f*sol.hC - spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f*sol.wS - 5f*sol.wC - 5.25f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f*sol.hC - spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f*sol.wS - 4f*sol.wC - 3.75f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f*sol.hC - spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f*sol.wS - 5.5f*sol.wC - 5.75f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5f*sol.wS - 3.5f*sol.wC - 3.25f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + 0.5f*sol.wS - 4f*sol.wC - 4f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5f*sol.wS - 5f*sol.wC - 5f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5f*sol.wS - 4.5f*sol.wC - 4.5f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - (2.5f + 3f*coefAR)*sol.hC - 3.5f*spcYPiles);
        } else if (sol.numLayout == 10) {
            // The first five piles form the top row; the rest restart their column count at i - 5
            // in a row centred just below half the screen height. Layouts 10 and 11 place the
            // tableau identically and differ only in the side given to foundations, pile 18 and
            // pile 19.
            if (i < initPile + 5) return prov.set(sol.oX + 0.5f*sol.wS - 2f*sol.wC - 2f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
            return prov.set(sol.oX + 0.5f*sol.wS - 2f*sol.wC - 2f*spcXPiles + (i - initPile - 5)*(sol.wC + spcXPiles), sol.oY + 0.5f*sol.hS - 0.5f*sol.hC - 0.25f*spcYPiles);
        } else if (sol.numLayout == 11) {
            if (i < initPile + 5) return prov.set(sol.oX + 0.5f*sol.wS - 2f*sol.wC - 2f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
            return prov.set(sol.oX + 0.5f*sol.wS - 2f*sol.wC - 2f*spcXPiles + (i - initPile - 5)*(sol.wC + spcXPiles), sol.oY + 0.5f*sol.hS - 0.5f*sol.hC - 0.25f*spcYPiles);
        } else if (sol.numLayout == 12) {
            if (i < initPile + 5) return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 3.25f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
            return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 3.25f*spcXPiles + (i - initPile - 5)*(sol.wC + spcXPiles), sol.oY + 0.5f*sol.hS - 0.5f*sol.hC - 0.25f*spcYPiles);
        } else {
            if (i < initPile + 5) return prov.set(sol.oX + 0.5f*sol.wS - sol.wC - 0.75f*spcXPiles + (i - initPile)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
            return prov.set(sol.oX + 0.5f*sol.wS - sol.wC - 0.75f*spcXPiles + (i - initPile - 5)*(sol.wC + spcXPiles), sol.oY + 0.5f*sol.hS - 0.5f*sol.hC - 0.25f*spcYPiles);
        }
    }

    /**
     * Layouts 0 to 3 use a single row of eight, 8 and 9 two rows of four, 10 and 11 one column of
     * eight, and the rest two columns of four split at initFoundation + 4. In layouts 0 and 1 the
     * row is shifted by the play-card fan offset to leave room for the fan.
     */
    protected Vector2 calculateFoundationCoords(int i) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f*sol.wS - 4.5f*sol.wC - 5f*spcXPiles - mountPlayCardsX + (i - initFoundation)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f*sol.wS - 2.5f*sol.wC - 2f*spcXPiles + mountPlayCardsX + (i - initFoundation)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f*sol.wS - 4f*sol.wC - 4.25f*spcXPiles + (i - initFoundation)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 2.75f*spcXPiles + (i - initFoundation)*(sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 4) {
            if (i < initFoundation + 4) return prov.set(sol.oX + 0.5f*sol.wS + 4.5f*sol.wC + 4.75f*spcXPiles, sol.oY + 0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles - (i - initFoundation)*(sol.hC + spcYPiles));
            return prov.set(sol.oX + 0.5f*sol.wS + 5.5f*sol.wC + 5.75f*spcXPiles, sol.oY + 0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles - (i - initFoundation - 4)*(sol.hC + spcYPiles));
        } else if (sol.numLayout == 5) {
            if (i < initFoundation + 4) return prov.set(sol.oX + 0.5f*sol.wS - 5.5f*sol.wC - 5.75f*spcXPiles, sol.oY + 0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles - (i - initFoundation)*(sol.hC + spcYPiles));
            return prov.set(sol.oX + 0.5f*sol.wS - 4.5f*sol.wC - 4.75f*spcXPiles, sol.oY + 0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles - (i - initFoundation - 4)*(sol.hC + spcYPiles));
        } else if (sol.numLayout == 6) {
            // Math.max keeps the higher start for the column of four. The centred start 0.5hS +
            // 1.5hC + 1.5spc wins only when hS < 5hC + 4spc. For example, with hC 100 and spc 5, a
            // height of 1000 picks 1000 - 100 - 2.5 = 897.5 over 657.5.
            if (i < initFoundation + 4) return prov.set(sol.oX + 0.5f*sol.wS - 6f*sol.wC - 6.5f*spcXPiles, sol.oY + Math.max(0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation)*(sol.hC + spcYPiles));
            return prov.set(sol.oX + 0.5f*sol.wS - 5f*sol.wC - 5.5f*spcXPiles, sol.oY + Math.max(0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation - 4)*(sol.hC + spcYPiles));
        } else if (sol.numLayout == 7) {
            if (i < initFoundation + 4) return prov.set(sol.oX + 0.5f*sol.wS + 5f*sol.wC + 5.5f*spcXPiles, sol.oY + Math.max(0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation)*(sol.hC + spcYPiles));
            return prov.set(sol.oX + 0.5f*sol.wS + 6f*sol.wC + 6.5f*spcXPiles, sol.oY + Math.max(0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation - 4)*(sol.hC + spcYPiles));
        } else if (sol.numLayout == 8) {
            if (i < initFoundation + 4) return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 3f*spcXPiles + (i - initFoundation)*(sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR)*sol.hC - 0.5f*spcYPiles);
            return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 3f*spcXPiles + (i - initFoundation - 4)*(sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f + 2f*coefAR)*sol.hC - 1.5f*spcYPiles);
        } else if (sol.numLayout == 9) {
            if (i < initFoundation + 4) return prov.set(sol.oX + 0.5f*sol.wS + (i - initFoundation)*(sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR)*sol.hC - 0.5f*spcYPiles);
            return prov.set(sol.oX + 0.5f*sol.wS + (i - initFoundation - 4)*(sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f + 2f*coefAR)*sol.hC - 1.5f*spcYPiles);
        } else if (sol.numLayout == 10) {
            // Eight foundations step down one card height plus gap from 0.5hS + 3.5hC + 3.5spc, so
            // the last one lands at 0.5hS - 3.5hC - 3.5spc and the column is centred vertically.
            return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 3.5f*spcXPiles, sol.oY + 0.5f*sol.hS + 3.5f*sol.hC + 3.5f*spcYPiles - (i - initFoundation)*(sol.hC + spcYPiles));
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + 0.5f*sol.wS + 3f*sol.wC + 3.5f*spcXPiles, sol.oY + 0.5f*sol.hS + 3.5f*sol.hC + 3.5f*spcYPiles - (i - initFoundation)*(sol.hC + spcYPiles));
        } else if (sol.numLayout == 12) {
            if (i < initFoundation + 4) return prov.set(sol.oX + 0.5f*sol.wS + 2f*sol.wC + 2.25f*spcXPiles, sol.oY + 0.5f*sol.hS + sol.hC + spcYPiles - (i - initFoundation)*(sol.hC + spcYPiles));
            return prov.set(sol.oX + 0.5f*sol.wS + 3f*sol.wC + 3.25f*spcXPiles, sol.oY + 0.5f*sol.hS + sol.hC + spcYPiles - (i - initFoundation - 4)*(sol.hC + spcYPiles));
        } else {
            if (i < initFoundation + 4) return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 3.25f*spcXPiles, sol.oY + 0.5f*sol.hS + sol.hC + spcYPiles - (i - initFoundation)*(sol.hC + spcYPiles));
            return prov.set(sol.oX + 0.5f*sol.wS - 2f*sol.wC - 2.25f*spcXPiles, sol.oY + 0.5f*sol.hS + sol.hC + spcYPiles - (i - initFoundation - 4)*(sol.hC + spcYPiles));
        }
    }

    /**
     * In layout 0, pile 18 sits at 0.5wS + 3.5wC + 4spc - fan, and pile 19 is one card and gap
     * further right plus the fan, which leaves space for the fanned play cards between them.
     */
    protected Vector2 calculateDealCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f*sol.wS + 3.5f*sol.wC + 4f*spcXPiles - mountPlayCardsX, sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f*sol.wS - 3.5f*sol.wC - 4f*spcXPiles - mountPlayCardsX, sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 2) {
            // In layouts 2 and 3, pile 18 sits one card height plus one gap below pile 19, in the
            // same column.
            return prov.set(sol.oX + 0.5f*sol.wS + 5f*sol.wC + 5.25f*spcXPiles, sol.oY + sol.hS - 2f*sol.hC - 1.75f*spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f*sol.wS - 5f*sol.wC - 5.25f*spcXPiles, sol.oY + sol.hS - 2f*sol.hC - 1.75f*spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f*sol.wS + 5f*sol.wC + 5.25f*spcXPiles - mountPlayCardsX, sol.oY + 0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5f*sol.wS - 5f*sol.wC - 5.25f*spcXPiles - mountPlayCardsX, sol.oY + 0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + 0.5f*sol.wS + 6f*sol.wC + 6.5f*spcXPiles, sol.oY + sol.hS - 2f*sol.hC - 1.5f*spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5f*sol.wS - 6f*sol.wC - 6.5f*spcXPiles, sol.oY + sol.hS - 2f*sol.hC - 1.5f*spcYPiles);
        } else if (sol.numLayout == 8) {
            // Only layout 8 shifts pile 18 left by twice the fan offset; layout 9 mirrors it
            // without that shift.
            return prov.set(sol.oX + 0.5f*sol.wS + 3f*sol.wC + 3f*spcXPiles - 2f*mountPlayCardsX, sol.oY + sol.hS - (1.25f + 2f*coefAR)*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 3f*spcXPiles, sol.oY + sol.hS - (1.25f + 2f*coefAR)*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + 0.5f*sol.wS + 3f*sol.wC + 3.5f*spcXPiles, sol.oY + sol.hS - 2f*sol.hC - 1.5f*spcYPiles);
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 3.5f*spcXPiles, sol.oY + sol.hS - 2f*sol.hC - 1.5f*spcYPiles);
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX + 0.5f*sol.wS + 2.5f*sol.wC + 2.75f*spcXPiles - mountPlayCardsX, sol.oY + sol.hS - 2f*sol.hC - 1.5f*spcYPiles);
        } else {
            return prov.set(sol.oX + 0.5f*sol.wS - 2.5f*sol.wC - 2.75f*spcXPiles - mountPlayCardsX, sol.oY + sol.hS - 2f*sol.hC - 1.5f*spcYPiles);
        }
    }

    /**
     * For each layout this mirrors calculateDealCoords, placing pile 19 beside or above pile 18
     * with the same horizontal or vertical fan allowance.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + 0.5f*sol.wS + 4.5f*sol.wC + 5f*spcXPiles + mountPlayCardsX, sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + 0.5f*sol.wS - 4.5f*sol.wC - 5f*spcXPiles - mountPlayCardsX, sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + 0.5f*sol.wS + 5f*sol.wC + 5.25f*spcXPiles, sol.oY + sol.hS - sol.hC - 0.75f*spcYPiles);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + 0.5f*sol.wS - 5f*sol.wC - 5.25f*spcXPiles, sol.oY + sol.hS - sol.hC - 0.75f*spcYPiles);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + 0.5f*sol.wS + 5f*sol.wC + 5.25f*spcXPiles, sol.oY + 0.5f*sol.hS + 2.5f*sol.hC + 2.5f*spcYPiles);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + 0.5f*sol.wS - 5f*sol.wC - 5.25f*spcXPiles, sol.oY + 0.5f*sol.hS + 2.5f*sol.hC + 2.5f*spcYPiles);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + 0.5f*sol.wS + 6f*sol.wC + 6.5f*spcXPiles, sol.oY + sol.hS - sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + 0.5f*sol.wS - 6f*sol.wC - 6.5f*spcXPiles, sol.oY + sol.hS - sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 8) {
            return prov.set(sol.oX + 0.5f*sol.wS + 4f*sol.wC + 4f*spcXPiles, sol.oY + sol.hS - (1.25f + 2f*coefAR)*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + 0.5f*sol.wS - 4f*sol.wC - 4f*spcXPiles, sol.oY + sol.hS - (1.25f + 2f*coefAR)*sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 10) {
            return prov.set(sol.oX + 0.5f*sol.wS + 3f*sol.wC + 3.5f*spcXPiles, sol.oY + sol.hS - sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + 0.5f*sol.wS - 3f*sol.wC - 3.5f*spcXPiles, sol.oY + sol.hS - sol.hC - 0.5f*spcYPiles);
        } else if (sol.numLayout == 12) {
            return prov.set(sol.oX + 0.5f*sol.wS + 2.5f*sol.wC + 2.75f*spcXPiles, sol.oY + sol.hS - sol.hC - 0.5f*spcYPiles);
        } else {
            return prov.set(sol.oX + 0.5f*sol.wS - 2.5f*sol.wC - 2.75f*spcXPiles, sol.oY + sol.hS - sol.hC - 0.5f*spcYPiles);
        }
    }

    /**
     * Each entry is a localized string looked up by key through gI. The numeric arguments 8, 10
     * and 3 are literals matching nFoundations, nPiles and nPlayCards, so changing those variables
     * also needs these values updated.
     */
    @Override
    public void setInstructions() {
        instr_obj = new String[] {gI("obj_mv_01")};
        instr_lyt = new String[] {gI("lyt_dbl_dck"), gI("lyt_fndtn_01", 8),
                gI("lyt_pl_18", 10), gI("lyt_stck_01"), gI("lyt_dscrd_01")};
        instr_rls = new String[][] {{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
                {gI("rls_pl_title2"), gI("rls_pl_bld_06"), gI("rls_pl_ply_03"),
                        gI("rls_pl_sqnc_03"), gI("rls_pl_empty_19")},
                {gI("rls_stck_title1"), gI("rls_stck_tap_02", 3), gI("rls_stck_rdl_02")},
                {gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03")}};
    }
}
