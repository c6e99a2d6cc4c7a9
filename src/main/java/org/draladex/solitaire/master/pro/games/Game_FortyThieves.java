/*
 * Configures a two-deck solitaire with ten tableau piles, eight foundations, one discard pile and
 * one stock, and lays them out for fourteen screen layouts. initGameVariables fills the rule,
 * index and spacing fields inherited from GameClass. getScaleCards picks a card scale from
 * sol.numLayout and sets coefAR2, which the coordinate methods read later. initTableau derives
 * spacing and overlap from the scaled card size. On the first run it takes piles from sol's free
 * pools and deals cards. It then places every pile through the four calculate*Coords methods,
 * which read the spacings it has just set. setInstructions builds the help text.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Every field assigned in initGameVariables and initTableau is inherited from GameClass, and
 * screen and card sizes are read from sol.
 */
public class Game_FortyThieves extends GameClass {
    public Game_FortyThieves(SolitaireClass sol) {
        super(sol);
    }

    /**
     * Extra vertical space per row, as a fraction of card height, on screens taller than 4:3. It
     * is set by getScaleCards and used only by the layout 6 and 7 formulas, so it holds the value
     * from the last getScaleCards call.
     */
    float coefAR2;

    // SOLITAIRE INITIAL SETTINGS
    @Override
    void initGameVariables() {
        // SOLITIAIRE NUMBER OF LANDSCAPE LAYOUT MODES
        layoutsLandscape.add( 0,1,2,3 );
        // Landscape layouts are 0–5 and portrait layouts (below) are 6–13; each number selects one
        // branch in getScaleCards, initTableau and the coordinate methods.
        layoutsLandscape.add( 4,5 );

        // SOLITIAIRE NUMBER OF PORTRAIT LAYOUT MODES
        layoutsPortrait.add( 6,7,8,9 );
        // The posLabelCards row that follows holds 14 values, matching the 14 layout numbers 0–13
        // registered here.
        layoutsPortrait.add( 10,11,12,13 );

        // NUMBER OF POSITION LABELS FOR CARDS
        posLabelCards = new int[][] { { 0,0,3,3,3,3,2,4,3,3,3,3,3,3 } };

        // NUMBER OF DECKS
        nDecks = 2;

        // INITIAL NUMBER OF PILE
        initPile = 0;
        // NUMBER OF PILES
        nPiles = 10;
        // INITIAL RULES FOR BEGIN CARD IN PILES
        rulesBeginInPiles.add( 0 );
        // Piles take indices initPile to initPile+nPiles-1 (0–9), and the foundations below start
        // at 10. initTableau adds piles to sol.piles in this same order and reads them straight
        // back by index, so these starting indices must stay contiguous.
        beginPiles = 0;
        // INITIAL RULES FOR CATCH CARD FROM PILES
        rulesCatchInPiles = 1;
        // ALLOWED RULES FOR STACKING CARDS IN PILES
        rulesInPiles.add( 2,21 );

        // INITIAL NUMBER OF FOUNDATION
        initFoundation = 10;
        // NUMBER OF FOUNDATIONS
        nFoundations = 8;
        // INITIAL RULES FOR BEGIN CARD IN FOUNDATIONS
        rulesBeginInFoundations.add( 0 );
        // Foundations occupy indices 10–17 (initFoundation 10 plus nFoundations 8), which leaves
        // 18 for the discard pile and 19 for the stock.
        beginFoundations = 1;
        // ALLOWED RULES FOR ASSEMBLING CARDS IN FOUNDATIONS
        rulesInFoundations.add( 1,21 );

        // NUMBER OF DISCARD DEALING PILE
        initDealPile = 18;
        // The single discard pile at 18 and the single stock at 19 close the index range.
        // initTableau adds them last, in this order.
        nDealPiles = 1;
        needAdjustDealPiles = false;
        // NUMBER OF DECK PILE
        initDeckPile = 19;
        nDeckPiles = 1;

        // INITIAL RULES FOR CATCH PLAYED CARDS
        playCardsMethod = 1;
        playCardsParameter = 0;
        // INITIAL NUMBER OF PLAYED CARDS
        nPlayCards = 1;
        nVisiblePlayCards = 1;
        nVisibleRestCards = 1;

        // NUMBER OF REDEALS
        maxReDeals = 0;

        // INITIAL COEFFICIENTS LAYOUT
        coefSpcXPiles = 0.05f;
        // These coefficients feed getScaleCards in source card units. initTableau reuses
        // coefSpcYPiles, and coefMountPileCardsY only in layouts 2–5. Its horizontal spacing is
        // capped by its own 0.1+coefSpc*0.05 term instead.
        coefSpcYPiles = 0.035f;
        coefMountPileCardsY = 0.35f;

        // SOLITAIRE DOUBLE TAP RULES
        doubleTapRules = 1;
        // SOLITAIRE OPTIONS FOR AUTO PLAY RULES
        optAutoPlayRules = 2;
        // SOLITAIRE FINAL GAME RULES
        finalGameRules = 1;
        // REORDER HINTS METHODS
        reorderHintsMethods.add( 1,7,6,22 );
        // Hint method codes are added in two calls, which gives five entries in the order 1, 7, 6,
        // 22, 24.
        reorderHintsMethods.add( 24 );
    }

    // CALCULATION SIZE OF THE CARDS
    @Override
    public void getScaleCards() {
        // Only screens taller than 4:3 get a nonzero value. At a ratio of 1.5 it is 0.375*1.5-0.5
        // = 0.0625. At 2.0 it reaches 0.25, and the min caps it there for anything taller. At
        // exactly 4/3 the formula gives 0, so there is no jump at the threshold.
        coefAR2 = (sol.hS/sol.wS>4f/3f) ? Math.min( 0.375f*sol.hS/sol.wS-0.5f,0.25f ) : 0;
        float coefX;
        float coefY;
        // The vertical offset between stacked cards in a pile, in source card units.
        float coefMount = coefMountPileCardsY*sol.hCSrc;
        // COEFFICIENT FOR CALCULATION THE SPACE BETWEEN PILES
        float spcXCardsFrac = coefSpc*coefSpcXPiles*sol.wCSrc;
        // Both gap sizes scale with coefSpc, so a zero coefSpc removes all inter-pile gaps from
        // the fit.
        float spcYCardsFrac = coefSpc*coefSpcYPiles*sol.hCSrc;
        // FOR HORIZONTAL ARRANGEMENT
        if (sol.numLayout==0 || sol.numLayout==1) {
            // For example, with wS=1200, wCSrc=100 and coefSpc=1, the gap is 5 and coefX =
            // 1200/(1000+60) ≈ 1.13. The ten-card top row spans 10 widths and 11 gaps, and the
            // extra gap is margin.
            coefX = sol.wS/(10*sol.wCSrc+12*spcXCardsFrac);
            // Two card heights cover the top row and one pile card, and six overlap steps cover a
            // pile's stacked cards. With hS=800 and hCSrc=140, that is 800/(280+294+9.8) ≈ 1.37,
            // so width would limit this screen.
            coefY = sol.hS/(2*sol.hCSrc+6*coefMount+2*spcYCardsFrac);
        } else if (sol.numLayout==2|| sol.numLayout==3) {
            // From the leftmost foundation column to the stock column, the row spans nine card
            // widths.
            coefX = sol.wS/(9*sol.wCSrc+10*spcXCardsFrac);
            // The piles form two rows of five, so both rows need their overlap allowance: twelve
            // steps instead of six.
            coefY = sol.hS/(2*sol.hCSrc+12*coefMount+2*spcYCardsFrac);
        } else if (sol.numLayout==4|| sol.numLayout==5) {
            // Foundation columns sit beside five piles, giving a 7.5-card-wide span with
            // quarter-card offsets.
            coefX = sol.wS/(7.5f*sol.wCSrc+8*spcXCardsFrac);
            // The taller of two needs wins. One is two rows of overlapping piles. The other is the
            // stock row above a four-card-high foundation column, 5.5 card heights in all.
            coefY = sol.hS/Math.max(2*sol.hCSrc+12*coefMount+2*spcYCardsFrac,5.5f*sol.hCSrc+6*spcYCardsFrac);
        } else if (sol.numLayout==6 || sol.numLayout==7) { // VERTICAL ARRANGEMENT
            coefX = sol.wS/(10*sol.wCSrc+10*spcXCardsFrac);
            // Three card rows: two foundation rows plus the pile row. Each row gains coefAR2*hCSrc
            // on tall screens, which matches the (1.5+2*coefAR2) and (2.5+3*coefAR2) offsets in
            // the coordinate methods.
            coefY = sol.hS/(6*coefMount+(3*coefAR2+3)*sol.hCSrc+4*spcYCardsFrac);
        } else if (sol.numLayout==8 || sol.numLayout==9) {
            coefX = sol.wS/(7*sol.wCSrc+8*spcXCardsFrac);
            // Same two-row pile allowance as layouts 2–3, checked against a foundation column that
            // sits below the stock and discard: 6.5 card heights.
            coefY = sol.hS/Math.max(12*coefMount+2*sol.hCSrc+2*spcYCardsFrac,6.5f*sol.hCSrc+7*spcYCardsFrac);
        } else {
            coefX = sol.wS/(7*sol.wCSrc+9*spcXCardsFrac);
            // Layouts 10–13 stack all eight foundations in one column, so height must fit eight
            // cards and eight gaps.
            coefY = sol.hS/(8*sol.hCSrc+8*spcYCardsFrac);
        }
        // The smaller factor fits both dimensions; the larger would overflow the other axis.
        setScaleCards( Math.min( coefX,coefY ) );
    } // end getScaleCards

    // CALCULATE COORDINATES AND SET INITIAL POSITION OF VISUAL CARDS
    @Override
    public void initTableau() {
        if (sol.numLayout == 0 || sol.numLayout == 1) { // landscape view
            // The gap is the leftover width split into 12, capped by a size relative to the card.
            // With wS=1200 and wC=113, the leftover is 70, giving about 5.8, while the cap at
            // coefSpc=1 is about 17. So the leftover wins, and the cap only applies when cards are
            // small on a wide screen.
            spcXPiles = Math.min( (sol.wS-10*sol.wC)/12,(0.1f+coefSpc*0.05f)*sol.wC );
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // The overlap fills the height left after two cards and two gaps, divided over six
            // steps. It never exceeds the per-deck maximum from Constants, indexed by
            // sol.game.optDeck.
            mountPileCardsY = Math.min( (sol.hS-2*sol.hC-2*spcYPiles)/6,Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC );

        } else if (sol.numLayout == 2 || sol.numLayout == 3) { // landscape view
            spcXPiles = Math.min( (sol.wS-9*sol.wC)/10,(0.1f+coefSpc*0.05f)*sol.wC );
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // Layouts 2–5 use the fixed overlap coefficient with no screen-height limit. Pile
            // height is bounded instead by limitAdjust below.
            mountPileCardsY = coefMountPileCardsY*sol.hC;

        } else if (sol.numLayout == 4 || sol.numLayout == 5) { // landscape view
            spcXPiles = Math.min( (sol.wS-7.5f*sol.wC)/8,(0.1f+coefSpc*0.05f)*sol.wC );
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = coefMountPileCardsY*sol.hC;

        } else if (sol.numLayout == 6 || sol.numLayout == 7) { // portrait view
            spcXPiles = Math.min( (sol.wS-10*sol.wC)/10,(0.1f+coefSpc*0.05f)*sol.wC );
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // Subtracts the same (3*coefAR2+3) card heights that getScaleCards reserved, so tall
            // screens leave less height for overlap.
            mountPileCardsY = Math.min( (sol.hS-(3*coefAR2+3)*sol.hC-4*spcYPiles)/6,Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC );

        } else if (sol.numLayout == 8 || sol.numLayout == 9) { // portrait view
            spcXPiles = Math.min( (sol.wS-7*sol.wC)/8,(0.1f+coefSpc*0.05f)*sol.wC );
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            // Divided by 12 because two pile rows share the remaining height.
            mountPileCardsY = Math.min( (sol.hS-2*sol.hC-2*spcYPiles)/12,Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC );

        } else { // portrait view
            spcXPiles = Math.min( (sol.wS-7*sol.wC)/9,(0.1f+coefSpc*0.05f)*sol.wC );
            spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
            mountPileCardsY = Math.min( (sol.hS-2*sol.hC-2*spcYPiles)/12,Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC );
        }

        // Each iteration configures one pile. Creating and dealing happen only before
        // sol.solInitialized is set, so a later call only recomputes positions.
        for (int i=initPile; i<initPile+nPiles; i++) {
            // create and configure piles
            if (!sol.solInitialized) {
                // get(i) right after add relies on sol.piles having been filled from index 0 in
                // exactly this order: piles, foundations, discard, stock.
                sol.piles.add( sol.freePiles.pop() );
                // Four cards per pile, 40 in all across the ten piles. The rest of the deck goes
                // to the stock further down.
                for (int j=0; j<4; j++) sol.dealCardFromDeck( sol.piles.get(i),true );
            }
            sol.piles.get(i).configure( calculatePileCoords(i),i );
            // In layouts 2–5 and 8–13, limitAdjust is next set to half the screen height minus one
            // card and one gap. For hS=800, hC=140 and spcYPiles=5, that is 255, which keeps a
            // top-row pile from running into the second row at hS*0.5.
            sol.piles.get(i).configureMark( sol.piles.get(i).begin );
            // limit the pile height in two-row layouts
            if ( (sol.numLayout>=2 && sol.numLayout<=5) || (sol.numLayout>=8 && sol.numLayout<=13) )
                sol.piles.get(i).limitAdjust = sol.hS*0.5f-sol.hC-spcYPiles;
        }
        // On the first run foundations 10–17 come from freeFoundations, and no cards are dealt to
        // them.
        for (int i=initFoundation; i<initFoundation+nFoundations; i++) {
            // create and configure foundations
            if (!sol.solInitialized) sol.piles.add( sol.freeFoundations.pop() );
            sol.piles.get(i).configure( calculateFoundationCoords(i),i );
            sol.piles.get(i).configureMark( sol.piles.get(i).begin );
        }
        // create and configure discard deal piles
        if (!sol.solInitialized) {
            // Added after the eight foundations, so it lands at index 18, which is initDealPile.
            sol.piles.add( sol.freeDeals.pop() );
        }
        sol.piles.get(initDealPile).setLabelCards( true,true );
        sol.piles.get(initDealPile).configure( calculateDealCoords(),initDealPile );
        sol.piles.get(initDealPile).configureMark( 16 );
        // create and configure deck pile
        if (!sol.solInitialized) {
            // Added last, at index 19, which is initDeckPile, and then given every card still in
            // sol.deck.
            sol.piles.add( sol.freeDecks.pop() );
            // The count is read once, so the loop runs a fixed number of times whatever
            // dealCardFromDeck does to sol.deck during it.
            int size = sol.deck.size;
            for (int i=0; i<size; i++)
                sol.dealCardFromDeck( sol.piles.get(initDeckPile),false );
        }
        // After all piles are positioned, setPosAllCards places the cards using these coordinates.
        sol.piles.get(initDeckPile).configure( calculateDeckCoords(),initDeckPile );
        // Set position all cards
        sol.setPosAllCards();
    }

    /**
     * Returns the position for tableau pile index pile. Each layout offsets x by
     * (pile-initPile)*(sol.wC+spcXPiles) from a left start. Two-row layouts put indices 0–4 in the
     * top row and 5–9 in a row at half height. The result is produced by prov.set, and initTableau
     * hands it to configure at once.
     */
    protected Vector2 calculatePileCoords(int pile) {
        // The start is centre minus 4.5 steps, so pile 0 sits at -4.5 and pile 9 at +4.5 steps:
        // ten piles symmetric about sol.wS*0.5, one row below the top row.
        if (sol.numLayout == 0 || sol.numLayout == 1) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*4.5f-spcXPiles*4.5f+(pile-initPile)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS-sol.hC*1.5f-spcYPiles*1.5f );
        else if (sol.numLayout == 2) // horizontal
            if (pile<initPile+5)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*1.5f-spcXPiles*1.5f+(pile-initPile)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*1.5f-spcXPiles*1.5f+(pile-initPile-5)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 3) // horizontal
            if (pile<initPile+5)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*2.5f+(pile-initPile)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*2.5f+(pile-initPile-5)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 4) // horizontal
            if (pile<initPile+5)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3.25f-spcXPiles*3.5f+(pile-initPile)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3.25f-spcXPiles*3.5f+(pile-initPile-5)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 5) // horizontal
            if (pile<initPile+5)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*0.75f-spcXPiles*0.5f+(pile-initPile)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*0.75f-spcXPiles*0.5f+(pile-initPile-5)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 6 || sol.numLayout == 7) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*4.5f-spcXPiles*4.5f+(pile-initPile)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS-(2.5f+3*coefAR2)*sol.hC-spcYPiles*3.5f );
        else if (sol.numLayout == 8) // vertical
            if (pile<initPile+5)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3f-spcXPiles*3.5f+(pile-initPile)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3f-spcXPiles*3.5f+(pile-initPile-5)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 9) // vertical
            if (pile<initPile+5)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC-spcXPiles*0.5f+(pile-initPile)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC-spcXPiles*0.5f+(pile-initPile-5)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 10 || sol.numLayout == 11) // vertical
            if (pile<initPile+5)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*2f-spcXPiles*2f+(pile-initPile)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*2f-spcXPiles*2f+(pile-initPile-5)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 12) // vertical
            if (pile<initPile+5)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3f-spcXPiles*4f+(pile-initPile)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3f-spcXPiles*4f+(pile-initPile-5)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f );
        else if (pile<initPile+5)
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC+(pile-initPile)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC+(pile-initPile-5)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.5f );
    }

    /**
     * Returns the position for foundation index pile (10–17). Layouts 2–5 and 8–9 use two columns
     * of four stepped down by hC+spcYPiles. Layouts 6–7 use two rows of four stepped across by
     * 1.05 card widths. Layouts 10–13 use one column of eight.
     */
    protected Vector2 calculateFoundationCoords(int pile) {
        // In layout 0 the foundations fill the left of the top row. Index 10 sits 4.5 card widths
        // and 5.5 gaps left of centre. The discard and stock in the same row take the two slots to
        // its right, making the ten-card row that getScaleCards sizes for.
        if (sol.numLayout == 0) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*4.5f-spcXPiles*5.5f+(pile-initFoundation)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 1) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*1.5f+(pile-initFoundation)*(sol.wC+spcXPiles),
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 2)  // horizontal
            if (pile<initFoundation+4)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*4-spcXPiles*4.5f,
                        sol.oY+sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f-(pile-initFoundation)*(sol.hC+spcYPiles) );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*3.5f,
                        sol.oY+sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f-(pile-initFoundation-4)*(sol.hC+spcYPiles) );
        else if (sol.numLayout == 3)      // horizontal
            if (pile<initFoundation+4)
                return prov.set(
                        sol.oX+sol.wS*0.5f+sol.wC*3+spcXPiles*3.5f,
                        sol.oY+sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f-(pile-initFoundation)*(sol.hC+spcYPiles) );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f+sol.wC*4+spcXPiles*4.5f,
                        sol.oY+sol.hS*0.5f+sol.hC*1.5f+spcYPiles*1.5f-(pile-initFoundation-4)*(sol.hC+spcYPiles) );
        else if (sol.numLayout == 4) // horizontal
            if (pile<initFoundation+4)
                return prov.set(
                        sol.oX+sol.wS*0.5f+sol.wC*2.25f+spcXPiles*2.5f,
                        sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.75f+spcYPiles*0.5f,sol.hS-sol.hC*2-spcYPiles*2.5f)-(pile-initFoundation)*(sol.hC+spcYPiles) );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f+sol.wC*3.25f+spcXPiles*3.5f,
                        sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.75f+spcYPiles*0.5f,sol.hS-sol.hC*2-spcYPiles*2.5f)-(pile-initFoundation-4)*(sol.hC+spcYPiles) );
        else if (sol.numLayout == 5) // horizontal
            if (pile<initFoundation+4)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3.25f-spcXPiles*3.5f,
                        sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.75f+spcYPiles*0.5f,sol.hS-sol.hC*2-spcYPiles*2.5f)-(pile-initFoundation)*(sol.hC+spcYPiles) );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*2.25f-spcXPiles*2.5f,
                        sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.75f+spcYPiles*0.5f,sol.hS-sol.hC*2-spcYPiles*2.5f)-(pile-initFoundation-4)*(sol.hC+spcYPiles) );
        else if (sol.numLayout == 6) // vertical
            if (pile<initFoundation+4)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3.075f-spcXPiles*3f+(pile-initFoundation)*(sol.wC*1.05f+spcXPiles),
                        sol.oY+sol.hS-(0.5f+coefAR2)*sol.hC-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3.075f-spcXPiles*3f+(pile-initFoundation-4)*(sol.wC*1.05f+spcXPiles),
                        sol.oY+sol.hS-(1.5f+2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 7) // vertical
            if (pile<initFoundation+4)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*0.075f+(pile-initFoundation)*(sol.wC*1.05f+spcXPiles),
                        sol.oY+sol.hS-(0.5f+coefAR2)*sol.hC-spcYPiles*0.5f );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*0.075f+(pile-initFoundation-4)*(sol.wC*1.05f+spcXPiles),
                        sol.oY+sol.hS-(1.5f+2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 8) // vertical
            if (pile<initFoundation+4)
                return prov.set(
                        sol.oX+sol.wS*0.5f+sol.wC*2+spcXPiles*2.5f,
                        sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.25f,sol.hS-sol.hC*3-spcYPiles*3.5f)-(pile-initFoundation)*(sol.hC+spcYPiles) );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f+sol.wC*3+spcXPiles*3.5f,
                        sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.25f,sol.hS-sol.hC*3-spcYPiles*3.5f)-(pile-initFoundation-4)*(sol.hC+spcYPiles) );
        else if (sol.numLayout == 9) // vertical
            if (pile<initFoundation+4)
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*3.5f,
                        sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.25f,sol.hS-sol.hC*3-spcYPiles*3.5f)-(pile-initFoundation)*(sol.hC+spcYPiles) );
            else
                return prov.set(
                        sol.oX+sol.wS*0.5f-sol.wC*2-spcXPiles*2.5f,
                        sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.25f,sol.hS-sol.hC*3-spcYPiles*3.5f)-(pile-initFoundation-4)*(sol.hC+spcYPiles) );
        else if (sol.numLayout == 10) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*3f-spcXPiles*4f,
                    sol.oY+sol.hS*0.5f+sol.hC*3.5f+spcYPiles*3.5f-(pile-initFoundation)*(sol.hC+spcYPiles) );
        else if (sol.numLayout == 11) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*3f+spcXPiles*4f,
                    sol.oY+sol.hS*0.5f+sol.hC*3.5f+spcYPiles*3.5f-(pile-initFoundation)*(sol.hC+spcYPiles) );
        else if (sol.numLayout == 12) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*2f+spcXPiles*2f,
                    sol.oY+sol.hS*0.5f+sol.hC*3.5f+spcYPiles*3.5f-(pile-initFoundation)*(sol.hC+spcYPiles) );
        else
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*2f-spcXPiles*2f,
                    sol.oY+sol.hS*0.5f+sol.hC*3.5f+spcYPiles*3.5f-(pile-initFoundation)*(sol.hC+spcYPiles) );
    }

    /**
     * Returns the discard pile position. Each layout pair 0/1, 2/3, 4/5, 6/7 and 8/9 uses mirrored
     * x offsets. Layouts 10 and 12 put it right of centre, and 11 and 13 put it left.
     */
    protected Vector2 calculateDealCoords() {
        // In layout 0 it sits one slot left of the stock (3.5 against 4.5 card widths right of
        // centre) at the end of the top row.
        if (sol.numLayout == 0) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*3.5f+spcXPiles*4.5f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 1) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*3.5f-spcXPiles*4.5f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 2) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*4f+spcXPiles*4.5f,
                    sol.oY+sol.hS-sol.hC*2f-spcYPiles*1.5f );
        else if (sol.numLayout == 3) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*4f-spcXPiles*4.5f,
                    sol.oY+sol.hS-sol.hC*2f-spcYPiles*1.5f );
        else if (sol.numLayout == 4) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*2.25f+spcXPiles*2.5f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 5) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*2.25f-spcXPiles*2.5f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 6) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*3f+spcXPiles*3f,
                    sol.oY+sol.hS-(1.25f+2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 7) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*3f-spcXPiles*3f,
                    sol.oY+sol.hS-(1.25f+2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 8) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*2.5f+spcXPiles*3f,
                    sol.oY+sol.hS-sol.hC*1.5f-spcYPiles*1.5f );
        else if (sol.numLayout == 9) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*3f,
                    sol.oY+sol.hS-sol.hC*1.5f-spcYPiles*1.5f );
        else if (sol.numLayout == 10 || sol.numLayout == 12) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*3f+spcXPiles*4f,
                    sol.oY+sol.hS*0.5f+sol.hC+spcYPiles );
        else
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*3f-spcXPiles*4f,
                    sol.oY+sol.hS*0.5f+sol.hC+spcYPiles );
    }

    /**
     * Returns the stock position, mirrored per layout pair like calculateDealCoords. In layouts
     * 2–3 and 8–9 it shares the discard's x and sits one card height plus a gap above it. In
     * layouts 6–7 it shares the discard's y one slot further out.
     */
    protected Vector2 calculateDeckCoords() {
        // In layout 0 the offset 4.5 card widths plus 5.5 gaps right of centre mirrors foundation
        // 10's left offset, so the top row is symmetric.
        if (sol.numLayout == 0) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*4.5f+spcXPiles*5.5f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 1) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*4.5f-spcXPiles*5.5f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 2) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*4f+spcXPiles*4.5f,
                    sol.oY+sol.hS-sol.hC-spcYPiles*0.5f );
        else if (sol.numLayout == 3) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*4f-spcXPiles*4.5f,
                    sol.oY+sol.hS-sol.hC-spcYPiles*0.5f );
        else if (sol.numLayout == 4) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*3.25f+spcXPiles*3.5f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 5) // horizontal
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*3.25f-spcXPiles*3.5f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 6) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*4f+spcXPiles*4f,
                    sol.oY+sol.hS-(1.25f+2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 7) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*4f-spcXPiles*4f,
                    sol.oY+sol.hS-(1.25f+2*coefAR2)*sol.hC-spcYPiles*1.5f );
        else if (sol.numLayout == 8) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*2.5f+spcXPiles*3f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 9) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*3f,
                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f );
        else if (sol.numLayout == 10 || sol.numLayout == 12) // vertical
            return prov.set(
                    sol.oX+sol.wS*0.5f+sol.wC*3f+spcXPiles*4f,
                    sol.oY+sol.hS*0.5f+sol.hC*2f+spcYPiles*2f );
        else
            return prov.set(
                    sol.oX+sol.wS*0.5f-sol.wC*3f-spcXPiles*4f,
                    sol.oY+sol.hS*0.5f+sol.hC*2f+spcYPiles*2f );
    }

    //  Setting instructions for the game
    @Override
    public void setInstructions() {
        // Each entry is a gI result for a string key, some with numeric arguments.
        instr_obj = new String[]{ gI( "obj_mv_01" ) };
        // The 8, 10 and 4 passed here equal nFoundations, nPiles and the four cards dealt to each
        // pile in initTableau, so they must be changed along with those values.
        instr_lyt = new String[]{
                gI( "lyt_dbl_dck" ),
                gI( "lyt_fndtn_01",8 ),
                gI( "lyt_pl_02",10,4 ),
                gI( "lyt_stck_01" ),
                gI( "lyt_dscrd_01" ) };
        // Each inner array starts with a title key followed by rule keys: four groups of two to
        // four rules.
        instr_rls = new String[][]{
                { gI( "rls_fndtn_title2" ), gI( "rls_fndtn_bld_01" ), gI( "rls_fndtn_mv_01" ) },
                { gI( "rls_pl_title2" ), gI( "rls_pl_bld_01" ), gI( "rls_pl_ply_03" ), gI( "rls_pl_empty_01" ) },
                { gI( "rls_stck_title1" ), gI( "rls_stck_tap_01" ), gI( "rls_stck_rdl_01" ) },
                { gI( "rls_dscrd_title1" ), gI( "rls_dscrd_mv_03" ) }   };
    } // end setInstructions

}
