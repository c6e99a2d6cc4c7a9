/*
 * Configures the Bristol solitaire game: one deck spread over 3 reserve piles, 8 tableau piles, 4
 * foundations and a deck pile, placed by one of 14 layout numbers. initGameVariables fixes the
 * pile counts, the first index of each pile group and the play rules. getScaleCards derives the
 * card scale from the screen and sets coefAR1, which initTableau and the coordinate methods then
 * read. initTableau computes gaps and fan offsets, creates and deals the piles on the first run
 * only, and places every pile through the calculate*Coords methods. The inherited
 * mountPileCardsX/Y are switched between reserve and tableau values while piles are placed, so the
 * order of those steps matters.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Card;
import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

/***
 * This class sets specific parameters for this game Bristol
 */
public class Game_Bristol extends GameClass {
    /**
     * Extra vertical gap, in card heights, added on screens taller than 4:3; set only in
     * getScaleCards and ranging from 0 to 0.5.
     */
    float coefAR1;
    /**
     * Rules list given to the three reserve piles; initTableau clears it and adds nothing, so it
     * stays empty, unlike rulesInPiles.
     */
    IntArray rulesInPiles_2 = new IntArray(4);
    /**
     * Fan offsets per layout: the _1 pair is used for tableau piles and the _2 pair for reserve
     * piles; each is copied into mountPileCardsX/Y before its piles are placed.
     */
    float mountPileCardsX_1 = 0, mountPileCardsY_1 = 0, mountPileCardsX_2 = 0, mountPileCardsY_2 = 0;

    public Game_Bristol(SolitaireClass s) {
        super(s);
    }

    /**
     * Pile indices follow from these values: reserves 0-2, tableau 3-10 (initPile + nPiles = 11),
     * foundations 11-14 and deck pile 15. initTableau appends piles in exactly that order, so
     * changing a count means changing these start indices too. Layout numbers 0 and 1 appear in
     * both the landscape and the portrait lists; 2-7 are landscape only and 8-13 portrait only.
     */
    @Override
    void initGameVariables() {
        this.layoutsLandscape.add(0,1,2,3);
        this.layoutsLandscape.add(4,5,6,7);
        this.layoutsPortrait.add(0,1,8,9);
        this.layoutsPortrait.add(10,11,12,13);
        // reference position to label cards
        this.posLabelCards = new int[][]{
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
        };
        //number of decks of the game
        this.nDecks = 1;
        //initial pile of the game
        this.initPile = 0;
        // number of piles
        this.nPiles = 11;
        // game rules for catching cards in piles
        this.rulesCatchInPiles = 1;
        //initial foundation pile
        this.initFoundation = 11;
        // number of foundations
        this.nFoundations = 4;
        // begin rules for foundations
        this.rulesBeginInFoundations.add(0);
        // first card of the foundations
        this.beginFoundations = 1;
        // foundation rules
        this.rulesInFoundations.add(1);
        // set deck pile
        this.initDeckPile = 15;
        this.nDeckPiles = 1;
        // play cards method
        this.playCardsMethod = 2;
        // play cards method parameter
        this.playCardsParameter = 0;
        // number of playing cards on deckpile
        this.nPlayCards = 3;
        // number of visible playing cards
        this.nVisiblePlayCards = 3;
        // number of cards when resting deck
        this.nVisibleRestCards = 0;
        // maximum number of redeals
        this.maxReDeals = 0;
        //define the x spacing between piles (multiplier of cardWidth)
        this.coefSpcXPiles = 0.05f;
        //define the y spacing between piles (multiplier of cardHeight)
        this.coefSpcYPiles = 0.035f;
        //multiplier to determine mount pile offset X
        this.coefMountPileCardsX = 0.25f;
        //multiplier to determine mount pile offset Y
        this.coefMountPileCardsY = 0.35f;
        // double tap rules
        this.doubleTapRules = 1;
        this.optAutoPlayRules = 1;
        this.finalGameRules = 1;
    }

    /**
     * Finds the largest scale at which the chosen layout fits, using the source card size plus
     * gaps and fan offsets derived from the same coefficients, and passes the smaller of the width
     * and height scales. Example for layout 0 with wCSrc 100 and coefSpc 1: spcX = 5, so the
     * needed width is 800 + 50 = 850, and a 1700-wide screen gives scaleW 2.
     */
    @Override
    public void getScaleCards() {
        // The gap only grows past a 4:3 height-to-width ratio. Example: wS 1000, hS 1600 gives a
        // ratio of 1.6, so 1600*0.75/1000 - 1 = 0.2; a ratio of 2 or more reaches the 0.5 cap.
        coefAR1 = sol.hS / sol.wS > 4f / 3f ? Math.min(sol.hS * 0.75f / sol.wS - 1f, 0.5f) : 0;
        float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
        float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
        float mountX = coefMountPileCardsX * sol.wCSrc;
        float mountY = coefMountPileCardsY * sol.hCSrc;
        float scaleW;
        float scaleH;
        // Each pair of layout numbers shares one size; the pairs differ only in mirroring within
        // the coordinate methods. Layouts 12 and 13 fall to the final else.
        if (sol.numLayout == 0 || sol.numLayout == 1) {
            scaleW = sol.wS / (sol.wCSrc * 8 + spcX * 10);
            scaleH = sol.hS / ((2 + coefAR1 * 2) * sol.hCSrc + mountY * 7 + spcY * 2);
        } else if (sol.numLayout == 2 || sol.numLayout == 3) {
            scaleW = sol.wS / (sol.wCSrc * 11 + spcX * 12);
            scaleH = sol.hS / (sol.hCSrc * 2 + mountY * 7 + spcY * 2);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            // These layouts fan tableau cards sideways, so widths count horizontal mount offsets,
            // and heights count four card rows.
            scaleW = sol.wS / (sol.wCSrc * 4 + mountX * 16 + spcX * 4);
            scaleH = sol.hS / (sol.hCSrc * 4 + spcY * 6);
        } else if (sol.numLayout == 6 || sol.numLayout == 7) {
            scaleW = sol.wS / (sol.wCSrc * 6 + mountX * 10 + spcX * 8);
            scaleH = sol.hS / (sol.hCSrc * 4 + spcY * 4);
        } else if (sol.numLayout == 8 || sol.numLayout == 9) {
            scaleW = sol.wS / (sol.wCSrc * 8 + spcX * 8);
            scaleH = sol.hS / ((3 + coefAR1 * 2) * sol.hCSrc + mountY * 13 + spcY * 3);
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            scaleW = sol.wS / (sol.wCSrc * 6 + spcX * 8);
            scaleH = sol.hS / ((2 + coefAR1 * 2) * sol.hCSrc + mountY * 14 + spcY * 3);
        } else {
            scaleW = sol.wS / (sol.wCSrc * 7 + spcX * 8);
            scaleH = sol.hS / ((3 + coefAR1 * 2) * sol.hCSrc + mountY * 14 + spcY * 3);
        }
        setScaleCards(Math.min(scaleW, scaleH));
    }

    /**
     * On the first run (solInitialized false) this method creates the piles, deals cards and sets
     * rules. On later runs it only recomputes gaps, fan offsets and positions for the existing
     * piles. It reads coefAR1, so getScaleCards must already have run for the current screen.
     */
    @Override
    public void initTableau() {
        int i;
        // Both offset pairs are reset so a value from a previous layout cannot leak into a layout
        // whose branch leaves one of them unset.
        this.mountPileCardsX_1=0;
        this.mountPileCardsY_1=0;
        this.mountPileCardsX_2=0;
        this.mountPileCardsY_2=0;
        if (sol.numLayout==0 || sol.numLayout==1) {
            // The horizontal gap splits the leftover width evenly but is capped. Example: wS 1000,
            // wC 110, coefSpc 1 gives (1000-880)/10 = 12 against a cap of 0.15*110 = 16.5, so the
            // gap is 12.
            spcXPiles = Math.min((sol.wS - 8*sol.wC)/ 10, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // Tableau fan offset is the height left after two card rows, the coefAR1 gaps and two
            // spacings, spread over 7 offsets and capped by COEF_MOUNT_MAX for the chosen deck
            // option; reserves keep a zero offset in these layouts.
            mountPileCardsY_1 = Math.min((sol.hS - (2 + 2 * coefAR1) * sol.hC - 2 * spcYPiles) / 7,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }else if (sol.numLayout==2 || sol.numLayout==3) {
            spcXPiles = Math.min((sol.wS - 11*sol.wC)/ 12, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY_1=mountPileCardsY_2 = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 7,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }else if (sol.numLayout==4 || sol.numLayout==5) {
            // The reserves keep zero offsets here, and the tableau fans along X, with 16 offsets
            // shared across the four-pile rows.
            spcXPiles = Math.min((sol.wS - 4*sol.wC-coefMountPileCardsX*16*sol.wC)/ 4, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - 4 * sol.hC) / 6, (0.07f + coefSpc * 0.035f) * sol.hC);
            mountPileCardsX_1=Math.min((sol.wS - 4*sol.wC-4*spcXPiles)/16, sol.wC *0.75f);
            mountPileCardsY_1=mountPileCardsY_2 = 0;
        } else if  (sol.numLayout==6 || sol.numLayout==7) {
            spcXPiles = Math.min((sol.wS - 6*sol.wC-coefMountPileCardsX*10*sol.wC)/ 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = Math.min((sol.hS - 4 * sol.hC) / 4, (0.07f + coefSpc * 0.035f) * sol.hC);
            mountPileCardsX_1=Math.min((sol.wS - 6*sol.wC-8*spcXPiles)/ 10, sol.wC * 0.75f);
            // Only in layouts 6 and 7 do the reserve piles fan downward, over 5 offsets, while the
            // tableau fans sideways.
            mountPileCardsY_2 = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 5,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPileCardsY_1 = 0;
        } else if (sol.numLayout==8 || sol.numLayout==9) {
            spcXPiles = Math.min((sol.wS - 8*sol.wC)/ 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY_1=mountPileCardsY_2 = Math.min(
                    (sol.hS - (3 + 2 * coefAR1) * sol.hC - 3 * spcYPiles) / 13,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }else if (sol.numLayout==10 || sol.numLayout==11) {
            spcXPiles = Math.min((sol.wS - 6*sol.wC)/ 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY_1 = Math.min((sol.hS - (3 + 2 * coefAR1) * sol.hC - 3 * spcYPiles) / 13,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
            mountPileCardsY_2 = 0;
        }else {
            spcXPiles = Math.min((sol.wS - 7*sol.wC)/ 8, (0.1f + coefSpc * 0.05f) * sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY_2 = mountPileCardsY_1 = Math.min((sol.hS - (3 + 2 * coefAR1) * sol.hC - 3 * spcYPiles) / 14,
                    Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
        }

        // The name rules holds the deck size here, used to index the last 24 cards.
        int rules=sol.deck.size;
        Card cnw;
        if (!sol.solInitialized) {
            // reposition the kings found among the last 24 cards of the deck
            for (i = 0; i < 24; i++) {
                // Each king found is moved to the highest index of its three-card group counted
                // from the deck end. Traced: i=0 stays at size-1; i=1 (size-2) and i=2 (size-3)
                // move to size-1; i=4 and i=5 move to size-4. Moves only go to indices already
                // checked, so no king is examined twice. 24 matches the 8 tableau piles times 3
                // dealt cards.
                if (sol.deck.get(rules - i - 1).number == 13) {
                    cnw = sol.deck.removeIndex(rules - i - 1);
                    sol.deck.insert(rules - 1 - i + i%3, cnw);
                }
            }
        }

        if (!sol.solInitialized) {
            rulesInPiles.clear();
            rulesInPiles.add(2);
            rulesInPiles_2.clear();
        }
        // reserve piles
        mountPileCardsX=mountPileCardsX_2;
        mountPileCardsY=mountPileCardsY_2;
        for (i = this.initPile; i < this.initPile+3; i++) {
            if (!sol.solInitialized) {
                // Piles are appended, so the index i only matches this pile if sol.piles held
                // exactly initPile entries before this loop.
                sol.piles.add(sol.freePiles.pop());
            }
            // The second argument is true only for layouts 0, 1, 4, 5, 10 and 11.
            sol.piles.get(i).setLabelCards(true, sol.numLayout == 0 || sol.numLayout == 1 || sol.numLayout == 4 || sol.numLayout==5|| sol.numLayout == 10 || sol.numLayout == 11);
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            if (!sol.solInitialized)
                sol.piles.get(i).rules = rulesInPiles_2;
            sol.piles.get(i).configureMark(16);
        }
        // tableau piles, three cards dealt to each
        mountPileCardsX=mountPileCardsX_1;
        mountPileCardsY=mountPileCardsY_1;
        for (i = this.initPile+3; i < this.initPile + this.nPiles; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freePiles.pop());
                for (int j = 0; j < 3; j++) {
                    sol.dealCardFromDeck(sol.piles.get(i),true);
                }
            }
            sol.piles.get(i).configure(calculatePileCoords(i), i);
            // Layouts 4-7 switch the tableau piles to a horizontal fan; the cast assumes the piles
            // taken from freePiles are Pile_Pile.
            if (sol.numLayout >=4 && sol.numLayout<=7) {
                ((Pile_Pile) sol.piles.get(i)).dirX=true;
                ((Pile_Pile) sol.piles.get(i)).dirY=false;
            }
            if (sol.numLayout == 4 || sol.numLayout == 5) {
                // limitAdjust is set from the fan offset to match the offset counts used when
                // sizing each layout; layouts 0-3 leave it unchanged.
                sol.piles.get(i).limitAdjust = mountPileCardsX * 4;
            } else if (sol.numLayout == 6 || sol.numLayout == 7) {
                sol.piles.get(i).limitAdjust = mountPileCardsX * 5;
            } else if (sol.numLayout>=8 && sol.numLayout<=13){
                sol.piles.get(i).limitAdjust = mountPileCardsY * 7;
            }
        }
        for (i = this.initFoundation; i < this.initFoundation + this.nFoundations; i++) {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i),i);
            // Foundations are marked with their own begin value, unlike the fixed 16 given to the
            // reserves.
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        if (!sol.solInitialized) {
            sol.piles.add(sol.freeDecks.pop());
            // The count is read once before the loop, so the number of deals is fixed at the cards
            // left after the tableau deal; all of them go to pile 15.
            int nCards = sol.deck.size;
            for(i=0;i< nCards;i++) {
                sol.dealCardFromDeck(sol.piles.get(this.initDeckPile),false);
            }
        }
        sol.piles.get(this.initDeckPile).configure(calculateDeckCoords(), this.initDeckPile);

        // Card positions are refreshed only after every pile has been configured with its new
        // coordinates.
        sol.setPosAllCards();
    }

    /**
     * Returns the shared prov vector, not a new one, so each result must be used before the next
     * call, as configure does at once. Positions are centred on the screen middle. Example, layout
     * 0 tableau: pile 3 sits at wS/2 - 3.5(wC+spc) and pile 10 at wS/2 + 3.5(wC+spc), which is
     * symmetric. coefAR1 adds one gap above the top row and another between the rows.
     */
    protected Vector2 calculatePileCoords(int num) {
        if (sol.numLayout == 0) {
            if (num<(initPile+3)) {
                // Layout 0 puts the reserves just right of centre, between the foundations on the
                // left and the deck on the far right; layout 1 mirrors this.
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * .5f + (num-initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - spcXPiles*3.5f + (num-initPile-3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (1.5f + 2f * coefAR1) * sol.hC - 1.5f * spcYPiles);
            }
        } else if (sol.numLayout == 1) {
            if (num<(initPile+3)) {
                return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - spcXPiles*2.5f + (num-initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - spcXPiles*3.5f + (num-initPile-3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (1.5f + 2f * coefAR1) * sol.hC - 1.5f * spcYPiles);
            }
        } else if (sol.numLayout == 2) {
            if (num<(initPile+3)) {
                // Layouts 2 and 3 put the reserves in line with the tableau, giving the 11 columns
                // assumed when scaling, with the reserves right of the tableau in 2 and left of it
                // in 3.
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3f + spcXPiles * 3.5f + (num-initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - 1.75f * sol.hC - 1.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 5f * sol.wC - spcXPiles*5.5f + (num-initPile-3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
            }
        } else if (sol.numLayout == 3) {
            if (num<(initPile+3)) {
                return prov.set(sol.oX + sol.wS * 0.5f - 5f * sol.wC - spcXPiles*5.5f+ (num-initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - 1.75f * sol.hC - 1.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 2f * sol.wC - spcXPiles*1.5f + (num-initPile-3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
            }

        } else if (sol.numLayout == 4 ||sol.numLayout == 5 ) {
            if (num<(initPile+3)) {
                return prov.set(sol.oX + sol.wS * 0.5f - 1.05f * sol.wC - spcXPiles + (num-initPile) *(1.05f* sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - 1.5f * sol.hC - 2.5f * spcYPiles);
            } else {
                // Tableau goes in two rows of four: (num-3)%4 picks the column and (num-3)/4 the
                // row going down. Each column step also leaves room for four horizontal fan
                // offsets.
                return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles-mountPileCardsX_1*8f + ((num-initPile-3)%4)*(sol.wC + spcXPiles+mountPileCardsX*4f),
                        sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + spcYPiles*0.5f-((num-initPile-3)/4)*(sol.hC+spcYPiles));
            }
        } else if (sol.numLayout == 6) {
            if (num<(initPile+3)) {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 1.5f +mountPileCardsX_1*5 + (num-initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + 0.25f * sol.hC + spcYPiles * 0.5f);
            } else {
                // Here the tableau forms four rows of two, column (num-3)%2 and row (num-3)/2,
                // each column leaving room for five fan offsets.
                return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles-mountPileCardsX_1*5 + ((num-initPile-3)%2)*(sol.wC + spcXPiles+mountPileCardsX_1*5),
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + spcYPiles * 1.5f-((num-initPile-3)/2)*(sol.hC+spcYPiles));
            }
        } else if (sol.numLayout == 7) {
            if (num<(initPile+3)) {
                return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f -mountPileCardsX_1*5 + (num-initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f + 0.25f * sol.hC + spcYPiles * 0.5f);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 0.5f * spcXPiles-mountPileCardsX_1*5 + ((num-initPile-3)%2)*(sol.wC + spcXPiles+mountPileCardsX_1*5),
                        sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + spcYPiles * 1.5f-((num-initPile-3)/2)*(sol.hC+spcYPiles));
            }
        } else if ( sol.numLayout == 8||sol.numLayout == 9) {
            if (num<(initPile+3)) {
                return prov.set(sol.oX + sol.wS * 0.5f - 1.05f * sol.wC - spcXPiles + (num-initPile) * (1.05f * sol.wC + spcXPiles),
                        sol.oY + sol.hS - (2.5f + 2 * coefAR1) * sol.hC - 2.5f * spcYPiles-7 * mountPileCardsY);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - spcXPiles * 3.5f + (num-initPile-3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (1.5f + 2 * coefAR1) * sol.hC - 1.5f * spcYPiles);
            }
        } else if (sol.numLayout == 10 || sol.numLayout == 11) {
            if (num<(initPile+3)) {
                if (sol.numLayout == 10) {
                    // The reserve column starts at the higher of a centred position and one a card
                    // below the top. Example with zero spacing: hS = 10 hC gives max(5.5, 8) = 8
                    // hC; hS = 4 hC gives max(2.5, 2) = 2.5 hC. It then steps down one card per
                    // reserve.
                    return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles *3.5f,
                            sol.oY + Math.max(sol.hS*0.5f+sol.hC*.5f + spcYPiles *.5f,sol.hS-sol.hC*2 - 1.5f * spcYPiles)-(num-initPile) * (sol.hC + spcYPiles));
                } else {
                    return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles *3.5f,
                            sol.oY + Math.max(sol.hS*0.5f+sol.hC*.5f + spcYPiles *.5f,sol.hS-sol.hC*2 - 1.5f * spcYPiles)-(num-initPile) * (sol.hC + spcYPiles));
                }
            } else if (num<(initPile+7)) {
                // Piles 3-6 form the top row and piles 7-10 a second row at mid-height.
                return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (num-initPile-3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - .5f * sol.hC - .5f * spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (num-initPile-7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - .5f * sol.hC - .5f * spcYPiles);
            }
        } else if (sol.numLayout == 12) {
            if (num<(initPile+3)) {
                return prov.set(sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles * 1.5f + (num-initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (3 + 2 * coefAR1) * sol.hC - 2.5f * spcYPiles);
            } else if (num<(initPile+7)) {
                return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - spcXPiles * 3.5f + (num-initPile-3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (1.5f + 2 * coefAR1) * sol.hC - 1.5f * spcYPiles);
            } else {
                // The second tableau row sits below the first by one card plus seven tableau fan
                // offsets, the room left for the upper row's cards.
                return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - spcXPiles * 3.5f + (num-initPile-7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (2.5f + 2 * coefAR1) * sol.hC - 2.5f * spcYPiles-mountPileCardsY*7);
            }
        } else {
            if (num<(initPile+3)) {
                return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - spcXPiles * 3.5f + (num-initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (3 + 2 * coefAR1) * sol.hC - 2.5f * spcYPiles);
            } else if (num<(initPile+7)) {
                return prov.set(sol.oX + sol.wS * 0.5f + spcXPiles * 0.5f + (num-initPile-3) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - (1.5f + 2 * coefAR1) * sol.hC - 1.5f * spcYPiles);
            } else {
                return prov.set(sol.oX + sol.wS * 0.5f + spcXPiles * .50f + (num-initPile-7) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - (2.5f + 2 * coefAR1) * sol.hC - 2.5f * spcYPiles-mountPileCardsY*7);
            }
        }
    }

    /**
     * Returns the shared prov vector, as calculatePileCoords does. In layouts 8, 9, 12 and 13 the
     * four foundations are centred: the first at -1.575 wC - 1.5 spc, the last at +1.575 wC + 1.5
     * spc, with steps of 1.05 wC + spc.
     */
    protected Vector2 calculateFoundationCoords(int num) {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - spcXPiles * 4.5f + (num-initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * .5f + spcXPiles * 1.5f  + (num-initFoundation) * (sol.wC + spcXPiles),
                    sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.075f - spcXPiles * 3.5f+ (num-initFoundation) * (1.05f*sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * .075f + spcXPiles * .5f + (num-initFoundation) * (1.05f * sol.wC + spcXPiles),
                    sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 4 || sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + (num-initFoundation) * (1.05f* sol.wC + spcXPiles),
                    sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 2.5f);
        } else if (sol.numLayout == 6)  {
            // In layouts 6 and 7 the foundations form a vertical column beside the tableau.
            // mountPileCardsX holds the tableau offset here because initTableau calls this after
            // the tableau loop.
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - spcXPiles * 3.5f-mountPileCardsX*5, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (num-initFoundation) * (sol.hC + spcYPiles));
        } else if (sol.numLayout == 7)  {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f+mountPileCardsX*5, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (num-initFoundation) * (sol.hC + spcYPiles));
        } else if (sol. numLayout == 8 || sol. numLayout == 9 || sol. numLayout == 12 || sol. numLayout == 13) {
            return  prov.set(sol.oX + sol.wS * 0.5f - 1.575f*sol.wC - 1.5f * spcXPiles + (num-initFoundation) * (1.05f*sol.wC + spcXPiles),
                    sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        }  else if (sol. numLayout == 10) {
          // Uses the same higher-of-two start as the reserve column, so in layout 10 the
          // foundation column on the left lines up with the deck at the top of the right column.
          return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - spcXPiles * 3.5f,
                        sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f,sol.hS-sol.hC-spcYPiles*.5f)-(num-initFoundation) * (sol.hC + spcYPiles));
        } else {
            return  prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f,
                    sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f,sol.hS-sol.hC-spcYPiles*.5f)-(num-initFoundation) * (sol.hC + spcYPiles));
        }
    }

    /**
     * Returns the shared prov vector. Most layout pairs mirror the deck to the opposite side: even
     * numbers put it on the right, odd ones on the left.
     */
    protected Vector2 calculateDeckCoords() {
        if (sol.numLayout == 0) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.5f,
                    sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        } else if (sol.numLayout == 1) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f,
                    sol.oY + sol.hS - (.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
        } else if (sol.numLayout == 2) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4f + spcXPiles * 4.5f,
                    sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 3) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.5f,
                    sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
        } else if (sol.numLayout == 4) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.75f, sol.oY + sol.hS * 0.5f - 1.5f * sol.hC - spcYPiles * 2.5f);
        } else if (sol.numLayout == 5) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - spcXPiles * 3.75f, sol.oY + sol.hS * 0.5f - 1.5f * sol.hC - spcYPiles * 2.5f);
        } else if (sol.numLayout == 6) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 2.5f + mountPileCardsX * 5.0f, sol.oY + sol.hS * 0.5f + sol.hC * 1.25f + spcYPiles*1.5f);
        } else if (sol.numLayout == 7) {
            return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - spcXPiles * 2.5f - mountPileCardsX * 5.0f, sol.oY + sol.hS * 0.5f + sol.hC * 1.25f + spcYPiles*1.5f);
        } else if (sol.numLayout == 8) {
            // This reads mountPileCardsY, which holds the tableau offset at this point, so the
            // deck lines up with the reserve row below the tableau fan.
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.75f, sol.oY + sol.hS - (2.5f + 2 * coefAR1) * sol.hC - 2.5f * spcYPiles-mountPileCardsY*7);
        } else if (sol.numLayout == 9) {
            return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.75f, sol.oY + sol.hS - (2.5f + 2 * coefAR1) * sol.hC - 2.5f * spcYPiles-mountPileCardsY*7);
        }  else if (sol.numLayout == 10) {
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles*3.5f,
                    sol.oY+Math.max(sol.hS * 0.5f + sol.hC*1.5f+spcYPiles*1.5f,sol.hS-sol.hC-spcYPiles*.5f));
        } else if (sol.numLayout == 11) {
            return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC -spcXPiles*3.5f,
                    sol.oY+Math.max(sol.hS * 0.5f + sol.hC*1.5f+spcYPiles*1.5f,sol.hS-sol.hC-spcYPiles*.5f));
        } else if (sol.numLayout == 12 ){
            return prov.set(sol.oX + sol.wS * 0.5f + sol.wC *2 + spcXPiles * 2.5f, sol.oY + sol.hS - (2+2*coefAR1) * sol.hC  - spcYPiles * 1.5f);
        }  else {  // layout 13
        return prov.set(sol.oX + sol.wS * 0.5f - 2 * sol.wC - spcXPiles * 2.5f, sol.oY + sol.hS - (2+coefAR1*2) * sol.hC  - spcYPiles * 1.5f);
    }
    }


    /**
     * Fills three instruction arrays from text keys: the objective, the layout, and the rules
     * grouped by foundation, tableau, stock and reserve, each group led by its title key. The
     * numbers passed (4 foundations, 8 piles of 3 cards, 3 reserves) repeat the counts set in
     * initGameVariables and dealt in initTableau, so they must be changed together.
     */
    @Override
    public void setInstructions() {
        // instructions initial page 0
        instr_obj = new String[]{
                gI("obj_mv_01")
        };
        // instructions initial page 1
        instr_lyt = new String[]{
                gI("lyt_fndtn_01",4),
                gI("lyt_pl_08",8,3),
                gI("lyt_stck_01"),
                gI("lyt_rsrv_05",3)
        };
        // instructions initial page 2
        instr_rls = new String[][]{
                new String[] {
                        gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_05"),
                        gI("rls_fndtn_mv_01")
                },
                new String[] {
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_06"),
                        gI("rls_pl_ply_03"),
                        gI("rls_pl_empty_27")
                },
                new String[] {
                        gI("rls_stck_title1"),
                        gI("rls_stck_tap_05"),
                        gI("rls_stck_rdl_01")
                },
                new String[] {
                        gI("rls_rsrv_title2"),
                        gI("rls_rsrv_ply_03"),
                        gI("rls_rsrv_empty_03")
                }
        };
    }
}
