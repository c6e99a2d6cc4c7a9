/*
 * Sets up one two-deck solitaire deal: nine tableau piles, eight foundations, a thirteen-card
 * reserve, a discard pile and a stock, and places them on screen for eight layouts, 0-3 landscape
 * and 4-7 portrait. initGameVariables fixes the stack counts and the index of each group,
 * getScaleCards picks a card scale that fits the layout's width and height, and initTableau sizes
 * the gaps and fans, fetches or deals each stack, and positions it through the calculate*Coords
 * methods. initTableau runs its dealing and rule setup only while sol.solInitialized is false;
 * later calls only recompute positions for the current layout.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_DemonsAndThieves extends GameClass {
	/**
	 * Extra vertical room, in card heights, given to portrait layouts 4 and 5 on tall screens;
	 * getScaleCards sets it and initTableau and the coordinate methods read it, so getScaleCards
	 * has to run first.
	 */
	float coefAR2;
	/**
	 * Rule set for piles 4-8, while piles 0-3 use the inherited rulesInPiles; each group's arrays
	 * are shared by every pile in that group.
	 */
	IntArray rulesInPiles_2 = new IntArray(4);
	IntArray rulesMultiCatch_2 = new IntArray(4);
	/**
	 * Cards dealt to each tableau pile, indexed by pile number from initPile 0: 4×1 + 5×8 = 44
	 * cards, so it needs at least nPiles entries.
	 */
	int[] cardspile = {1,1,1,1, 8,8,8,8, 8};
	
	public Game_DemonsAndThieves(SolitaireClass sl) {
		super(sl);
	}
	@Override
	void initGameVariables() {
		layoutsLandscape.add(0,1,2,3); layoutsPortrait.add(4,5,6,7);
		posLabelCards = new int[][] {new int[] {0,0, 2,4, 2,4, 3,3 }};
		// Stack numbers run in sequence: piles 0-8, foundations 9-16, reserve 17, discard 18,
		// stock 19, each init value being the previous init plus its count. initTableau adds
		// stacks to sol.piles in that same order and reads them back by these numbers.
		nDecks = 2; initPile = 0; nPiles = 9; 
		rulesBeginInPiles.add(0); beginPiles = 0; rulesCatchInPiles = 1; multiCatch = true; 
		greyablePiles = true; initFoundation = 9; nFoundations = 8; rulesBeginInFoundations.add(0); 
		rulesInFoundations.add(1,21); 
		initReserve = 17; nReserves = 1; initDealPile = 18; nDealPiles = 1; needAdjustDealPiles = false;
		initDeckPile = 19; nDeckPiles = 1; playCardsMethod = 1; playCardsParameter = 0; 
		nPlayCards = 1; nVisiblePlayCards = 1; nVisibleRestCards = 1; maxReDeals = 2; 
		pileToCollectCards = 18;
		coefSpcXPiles = 0.05f; coefSpcYPiles = 0.035f; coefMountPileCardsY = 0.35f;
		coefMountReserveCardsX = 0.15f; coefMountReserveCardsY = 0.15f;
		coefMountPlayCardsY = 0.45f;
		doubleTapRules = 1; optAutoPlayRules = 1;
		finalGameRules = 1;
	}
	/**
	 * coefAR2 is zero up to a 4:3 height-to-width ratio and then grows, capped at 0.25: at hS/wS =
	 * 1.6 it is 0.375×1.6 − 0.5 = 0.1, and at 2.0 it reaches the cap of 0.25. It is computed here
	 * before the layout switch uses it.
	 */
	@Override
	public void getScaleCards() {
		// extra card height factor used on tall screens
		coefAR2 = sol.hS/sol.wS > 4f/3f ? Math.min(sol.hS*0.375f/sol.wS - 0.5f, 0.25f) : 0f;
		float scx = coefSpc*coefSpcXPiles*sol.wCSrc;  // X spacing of card piles
		float scy = coefSpc*coefSpcYPiles*sol.hCSrc;  // Y spacing of card piles
		float mcy = coefMountPileCardsY*sol.hCSrc;  // Y mounting of cards in pile
		// Defaults for the height fit: nine fan steps of tableau cards and two vertical gaps,
		// changed only by the portrait cases.
		float scaleX, heightCards, nMounts = 9f, nSpcY = 2f;
		switch (sol.numLayout) {
		// Each case divides the screen width by the card columns and gaps its layout needs, e.g.
		// 10 cards and 12 gaps for layouts 0 and 1.
		case 0: case 1: scaleX = sol.wS/(10f*sol.wCSrc + 12f*scx); heightCards = 2f*sol.hCSrc; break;
		case 2: case 3: scaleX = sol.wS/(11f*sol.wCSrc + 13f*scx); heightCards = 2f*sol.hCSrc; break;
		case 4: case 5: scaleX = sol.wS/(9f*sol.wCSrc + 10f*scx); heightCards = (3f+3f*coefAR2)*sol.hCSrc; nSpcY = 3f; break;
		// Layouts 6 and 7 stack the tableau in two rows, so the height budget allows 18 fan steps,
		// matching the /18 in initTableau.
		default: scaleX = sol.wS/(7f*sol.wCSrc + 9f*scx); heightCards = 2f*sol.hCSrc; nMounts = 18f; break;
		}
		// Uses the smaller of the width-fit and height-fit scales, so the layout fits in both
		// directions.
		setScaleCards(Math.min(scaleX, sol.hS/(heightCards + mcy*nMounts + scy*nSpcY)));
	}
	@Override
	public void initTableau() {
		mountPlayCardsX = 0; mountPlayCardsY = 0;  // deal pile has no mounting
		switch (sol.numLayout) {
		case 0: case 1:  // landscape layouts
			// The gap is the width left after the card columns, shared over the gaps, but never
			// more than (0.1 + 0.05·coefSpc) card widths, so wide screens do not spread the piles
			// apart.
			spcXPiles = Math.min((sol.wS-10f*sol.wC)/12f,(0.1f+0.05f*coefSpc)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			// The fan step splits the height left after two card rows and two gaps into nine
			// steps, capped by the per-deck maximum in Constants.COEF_MOUNT_MAX.
			mountPileCardsY = Math.min((sol.hS-2f*sol.hC-2f*spcYPiles)/9f,Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
			mountReserveCardsX = 0;
			mountReserveCardsY = coefMountReserveCardsY*sol.hC;
			break;
		case 2: case 3:  // landscape layouts
			spcXPiles = Math.min((sol.wS-11f*sol.wC)/13f,(0.1f+0.05f*coefSpc)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS-2f*sol.hC-2f*spcYPiles)/9f,Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
			// The reserve fans sideways here: 13 cards give 12 steps, so the last card sits 4 card
			// widths plus 5 gaps right of the first.
			mountReserveCardsX = (4f*sol.wC+5f*spcXPiles)/12f;
			mountReserveCardsY = 0;
			break;
		case 4: case 5:  // portrait layouts
			spcXPiles = Math.min((sol.wS-9f*sol.wC)/10f,(0.1f+0.05f*coefSpc)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS-(3f+3f*coefAR2)*sol.hC-3f*spcYPiles)/9f,Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
			mountReserveCardsX = (4f*sol.wC+5f*spcXPiles)/12f;
			mountReserveCardsY = 0;
			break;
		default:  // portrait layouts 
			spcXPiles = Math.min((sol.wS-7f*sol.wC)/9f,(0.1f+0.05f*coefSpc)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			// Half the per-step height of the other layouts, because piles 4-8 start at mid-screen
			// below piles 0-3.
			mountPileCardsY = Math.min((sol.hS-2f*sol.hC-2f*spcYPiles)/18f,Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
			mountReserveCardsX = 0;
			mountReserveCardsY = coefMountReserveCardsY*sol.hC;
			break;
		}
		// Only on the first set-up: the rank of the deck entry at index 59, read before any card
		// is dealt, becomes the foundation base and the recycle values; foundations use one less
		// than that rank.
		if (!sol.solInitialized) {
			beginFoundations = sol.deck.get(59).number;
			nRecycleInPiles = beginFoundations; nRecycleInFoundations = beginFoundations-1; nRecycleMultiCatch = beginFoundations;
		}
		if (!sol.solInitialized) { // tableau rules: the first four piles differ from the others
			rulesInPiles.clear(); rulesInPiles.add(2,24);
			rulesInPiles_2.clear(); rulesInPiles_2.add(2,21);
			rulesMultiCatch.clear(); rulesMultiCatch.add(2,24);
			rulesMultiCatch_2.clear(); rulesMultiCatch_2.add(2,21);
		}
		// The same loop serves the first deal and later re-layouts; only the configure calls run
		// every time.
		for (int j = initPile; j < initPile+nPiles; j++) { // start creating the cards stacks        
            if (!sol.solInitialized)  {
                sol.piles.add(sol.freePiles.pop()); // pile j
                // Takes a free stack and deals cardspile[j] cards into it, all with the flag true.
                for (int k=0; k < cardspile[j]; k++) sol.dealCardFromDeck(sol.piles.get(j), true);
            }
            sol.piles.get(j).configure(calculatePileCoords(j),j); // position of the cards stack
            if (!sol.solInitialized) {
            	// Piles below initPile+4 get the first rule pair and the rest the second; all
            	// piles in a group share one IntArray.
            	sol.piles.get(j).rules = j < initPile+4 ? rulesInPiles : rulesInPiles_2;
            	sol.piles.get(j).rulesMultiCatch = j < initPile+4 ? rulesMultiCatch : rulesMultiCatch_2;
            }
            sol.piles.get(j).configureMark(sol.piles.get(j).begin);
            // Only layouts 6 and 7 set this, giving half the screen height less one card and one
            // gap; these are the layouts where the second pile row starts at mid-screen.
            if (sol.numLayout == 6 || sol.numLayout == 7)
            	sol.piles.get(j).limitAdjust = 0.5f*sol.hS - sol.hC - spcYPiles;
		}
		for (int j = initFoundation; j < initFoundation+nFoundations; j++) { // foundations
			if (!sol.solInitialized)  sol.piles.add(sol.freeFoundations.pop()); // foundation j
        	sol.piles.get(j).configure(calculateFoundationCoords(j),j);
			sol.piles.get(j).configureMark(sol.piles.get(j).begin);
		}
        // One card goes to the first foundation at the start.
        if (!sol.solInitialized) sol.dealCardFromDeck(sol.piles.get(initFoundation), true);
        if (!sol.solInitialized)  {
        	sol.piles.add(sol.freeReserves.pop()); // reserve stack initReserve
        	// Thirteen cards go to the reserve; only the last, k = 12, is dealt with the flag
        	// true.
        	for (int k = 0; k < 13; k++) sol.dealCardFromDeck(sol.piles.get(initReserve), k==12);
        }
        sol.piles.get(initReserve).configure(calculateReserveCoords(),initReserve);
        if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop()); // discard pile initDealPile
        sol.piles.get(initDealPile).setLabelCards(true, true);
       	sol.piles.get(initDealPile).configure(calculateDealCoords(),initDealPile);
       	sol.piles.get(initDealPile).configureMark(16);
        if (!sol.solInitialized)  { // deck pile initDeckPile, cards are reversed because piles will be dealt
        	sol.piles.add(sol.freeDecks.pop());
        	// The deck size is read once before the loop, so every card still in the deck at that
        	// point goes to the stock, dealt with the flag false.
        	for (int k = 0, s = sol.deck.size; k < s; k++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
      	}
        sol.piles.get(initDeckPile).configure(calculateDeckCoords(),initDeckPile);
		// The stock gets a mark only while redeals remain, with a different value when redeals
		// shuffle.
		if (sol.nReDeals < maxReDeals) sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
        sol.setPosAllCards();  // set the position of all the cards
	}
	/**
	 * Every coordinate method returns prov after Vector2.set, the same object each time, so the
	 * caller must use the result before the next call. In each layout the step between piles is wC
	 * + spcXPiles, with one extra gap between piles 3 and 4: in layout 0 pile 3 starts at −0.5wC −
	 * 0.5spc and pile 4 at +0.5wC + 1.5spc, a step of wC + 2spc.
	 */
	protected Vector2 calculatePileCoords(int nPile) {
		if (sol.numLayout == 0) {
			if (nPile < initPile+4) 
				return prov.set( sol.oX + 0.5f*sol.wS -3.5f*sol.wC -3.5f*spcXPiles + (nPile-initPile)*(sol.wC+spcXPiles),
								sol.oY + sol.hS - 1.5f*sol.hC -1.5f*spcYPiles );
			return prov.set( sol.oX + 0.5f*sol.wS +0.5f*sol.wC +1.5f*spcXPiles + (nPile-initPile-4)*(sol.wC+spcXPiles),
							sol.oY + sol.hS - 1.5f*sol.hC -1.5f*spcYPiles );
		} else if (sol.numLayout == 1) {
			if (nPile < initPile+4) 
				return prov.set( sol.oX + 0.5f*sol.wS -4.5f*sol.wC -5.5f*spcXPiles + (nPile-initPile)*(sol.wC+spcXPiles),
								sol.oY + sol.hS - 1.5f*sol.hC -1.5f*spcYPiles );
			return prov.set( sol.oX + 0.5f*sol.wS -0.5f*sol.wC -0.5f*spcXPiles + (nPile-initPile-4)*(sol.wC+spcXPiles),
							sol.oY + sol.hS - 1.5f*sol.hC -1.5f*spcYPiles );
		}
		else if (sol.numLayout == 2) {
			if (nPile < initPile+4) 
				return prov.set( sol.oX + 0.5f*sol.wS -3f*sol.wC -3f*spcXPiles + (nPile-initPile)*(sol.wC+spcXPiles),
								sol.oY + sol.hS - 1.5f*sol.hC -1.5f*spcYPiles );
			return prov.set( sol.oX + 0.5f*sol.wS +1.0f*sol.wC +2f*spcXPiles + (nPile-initPile-4)*(sol.wC+spcXPiles),
							sol.oY + sol.hS - 1.5f*sol.hC -1.5f*spcYPiles );
		}
		else if (sol.numLayout == 3) {
			if (nPile < initPile+4) 
				return prov.set( sol.oX + 0.5f*sol.wS -5f*sol.wC -6f*spcXPiles + (nPile-initPile)*(sol.wC+spcXPiles),
								sol.oY + sol.hS - 1.5f*sol.hC -1.5f*spcYPiles );
			return prov.set( sol.oX + 0.5f*sol.wS -1.0f*sol.wC -1f*spcXPiles + (nPile-initPile-4)*(sol.wC+spcXPiles),
							sol.oY + sol.hS - 1.5f*sol.hC -1.5f*spcYPiles );
		}
		else if (sol.numLayout == 4 || sol.numLayout == 5) {
			if (nPile < initPile+4) 
				return prov.set( sol.oX + 0.5f*sol.wS -4f*sol.wC -4.5f*spcXPiles + (nPile-initPile)*(sol.wC+spcXPiles),
								sol.oY + sol.hS - (2.5f+3f*coefAR2)*sol.hC -2.5f*spcYPiles );
			return prov.set( sol.oX + 0.5f*sol.wS +0.5f*spcXPiles + (nPile-initPile-4)*(sol.wC+spcXPiles),
							sol.oY + sol.hS - (2.5f+3f*coefAR2)*sol.hC -2.5f*spcYPiles );
		}
		// Layouts 6 and 7: piles 0-3 form a top row at offsets −1.5 to +1.5 and piles 4-8 a
		// mid-screen row at −2 to +2 (in units of wC + spcXPiles), both symmetric about the
		// screen's mid-line.
		if (nPile < initPile+4) 
			return prov.set( sol.oX + 0.5f*sol.wS -1.5f*sol.wC -1.5f*spcXPiles + (nPile-initPile)*(sol.wC+spcXPiles),
							sol.oY + sol.hS - 0.5f*sol.hC -0.5f*spcYPiles );
		return prov.set( sol.oX + 0.5f*sol.wS -2f*sol.wC -2f*spcXPiles + (nPile-initPile-4)*(sol.wC+spcXPiles),
						sol.oY + 0.5f*sol.hS -0.5f*sol.hC -0.5f*spcYPiles );
	}
	/**
	 * Foundations form one row of eight in layouts 0, 1, 4 and 5, two side-by-side columns of four
	 * in layouts 2 and 3, and a single column of eight in layouts 6 and 7, each column stepping
	 * down by hC + spcYPiles.
	 */
	protected Vector2 calculateFoundationCoords(int nPile) {
		if (sol.numLayout == 0)
			return prov.set( sol.oX + 0.5f*sol.wS -4.5f*sol.wC -5.5f*spcXPiles + (nPile-initFoundation)*(sol.wC+spcXPiles),
					sol.oY + sol.hS - 0.5f*sol.hC -0.5f*spcYPiles );
		else if (sol.numLayout == 1)
			return prov.set( sol.oX + 0.5f*sol.wS -2.5f*sol.wC -1.5f*spcXPiles + (nPile-initFoundation)*(sol.wC+spcXPiles),
					sol.oY + sol.hS - 0.5f*sol.hC -0.5f*spcYPiles );
		else if (sol.numLayout == 2) { 
			// The column's top is the higher of a mid-screen anchor and one card below the top
			// edge, so it stays on screen.
			if (nPile < initFoundation+4)
				return prov.set( sol.oX + 0.5f*sol.wS -5f*sol.wC -6f*spcXPiles,
						sol.oY + Math.max(0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS -sol.hC -0.5f*spcYPiles) -(nPile-initFoundation)*(sol.hC+spcYPiles) );
			return prov.set( sol.oX + 0.5f*sol.wS -4f*sol.wC -5f*spcXPiles,
					sol.oY + Math.max(0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS -sol.hC -0.5f*spcYPiles) -(nPile-initFoundation-4)*(sol.hC+spcYPiles) );
		}  
		else if (sol.numLayout == 3) { 
			if (nPile < initFoundation+4)
				return prov.set( sol.oX + 0.5f*sol.wS +4f*sol.wC +5f*spcXPiles,
						sol.oY + Math.max(0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS -sol.hC -0.5f*spcYPiles) -(nPile-initFoundation)*(sol.hC+spcYPiles) );
			return prov.set( sol.oX + 0.5f*sol.wS +5f*sol.wC +6f*spcXPiles,
					sol.oY + Math.max(0.5f*sol.hS + 1.5f*sol.hC + 1.5f*spcYPiles, sol.hS -sol.hC -0.5f*spcYPiles) -(nPile-initFoundation-4)*(sol.hC+spcYPiles) );
		} 
		else if (sol.numLayout == 4 || sol.numLayout == 5)
			return prov.set( sol.oX + 0.5f*sol.wS -3.5f*sol.wC -3.5f*spcXPiles + (nPile-initFoundation)*(sol.wC+spcXPiles),
						sol.oY + sol.hS - (0.5f+coefAR2)*sol.hC -0.5f*spcYPiles );
		else if (sol.numLayout == 6)
			return prov.set( sol.oX + 0.5f*sol.wS -3.0f*sol.wC -4f*spcXPiles,
					sol.oY + 0.5f*sol.hS + 3.5f*sol.hC + 3.5f*spcYPiles -(nPile-initFoundation)*(sol.hC+spcYPiles) );
		return prov.set( sol.oX + 0.5f*sol.wS +3.0f*sol.wC +4f*spcXPiles,
				sol.oY + 0.5f*sol.hS + 3.5f*sol.hC + 3.5f*spcYPiles -(nPile-initFoundation)*(sol.hC+spcYPiles) );
	}
	/**
	 * Reserve position per layout; in layouts 6 and 7 it sits just above mid-screen on the side
	 * opposite the foundation column.
	 */
	protected Vector2 calculateReserveCoords() {
		if (sol.numLayout == 0)
			return prov.set( sol.oX + 0.5f*sol.wS -4.5f*sol.wC -5.5f*spcXPiles,
					sol.oY + sol.hS - 1.75f*sol.hC - 1.5f*spcYPiles );
		else if (sol.numLayout == 1)
			return prov.set( sol.oX + 0.5f*sol.wS +4.5f*sol.wC +5.5f*spcXPiles,
					sol.oY + sol.hS - 1.75f*sol.hC - 1.5f*spcYPiles );
		else if (sol.numLayout == 2)
			return prov.set( sol.oX + 0.5f*sol.wS -2.0f*sol.wC -2f*spcXPiles,
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 3)
			return prov.set( sol.oX + 0.5f*sol.wS -2.0f*sol.wC -3f*spcXPiles,
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 4)
			return prov.set( sol.oX + 0.5f*sol.wS -3f*sol.wC -3.5f*spcXPiles,
					sol.oY + sol.hS - (1.5f+2f*coefAR2)*sol.hC - 1.5f*spcYPiles );
		else if (sol.numLayout == 5)
			return prov.set( sol.oX + 0.5f*sol.wS -1f*sol.wC -1.5f*spcXPiles,
					sol.oY + sol.hS - (1.5f+2f*coefAR2)*sol.hC - 1.5f*spcYPiles );
		else if (sol.numLayout == 6)
			return prov.set( sol.oX + 0.5f*sol.wS +3.0f*sol.wC +4f*spcXPiles,
					sol.oY + 0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles );
		return prov.set( sol.oX + 0.5f*sol.wS -3.0f*sol.wC -4f*spcXPiles,
				sol.oY + 0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles );
	}
	/**
	 * In layouts 6 and 7 the discard pile sits one card below the stock, on the same side.
	 */
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout == 0) 
			return prov.set( sol.oX + 0.5f*sol.wS +3.5f*sol.wC +4.5f*spcXPiles, 
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 1) 
			return prov.set( sol.oX + 0.5f*sol.wS - 3.5f*sol.wC - 4.5f*spcXPiles, 
								sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 2)
			return prov.set( sol.oX + 0.5f*sol.wS +4.0f*sol.wC +5f*spcXPiles,
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 3)
			return prov.set( sol.oX + 0.5f*sol.wS -4.0f*sol.wC -5f*spcXPiles,
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 4) 
			return prov.set( sol.oX + 0.5f*sol.wS +3f*sol.wC +3.5f*spcXPiles,
						sol.oY + sol.hS - (1.5f+2f*coefAR2)*sol.hC -1.5f*spcYPiles ); 
		else if (sol.numLayout == 5) 
			return prov.set( sol.oX + 0.5f*sol.wS -3f*sol.wC -3.5f*spcXPiles,
						sol.oY + sol.hS - (1.5f+2f*coefAR2)*sol.hC -1.5f*spcYPiles ); 
		else if (sol.numLayout == 6)
			return prov.set( sol.oX + 0.5f*sol.wS +3.0f*sol.wC +4f*spcXPiles,
					sol.oY + sol.hS -2f*sol.hC -1.5f*spcYPiles );
		return prov.set( sol.oX + 0.5f*sol.wS -3.0f*sol.wC -4f*spcXPiles,
				sol.oY + sol.hS -2f*sol.hC -1.5f*spcYPiles );
	}
	/**
	 * The stock is the outermost column of the top row in layouts 0-3; in layouts 4-7 it sits
	 * beside the discard pile.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0) // landscape  
			return prov.set( sol.oX + 0.5f*sol.wS +4.5f*sol.wC +5.5f*spcXPiles,
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 1) // landscape 
			return prov.set( sol.oX + 0.5f*sol.wS - 4.5f*sol.wC - 5.5f*spcXPiles,
								sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 2) // landscape 
			return prov.set( sol.oX + 0.5f*sol.wS +5f*sol.wC +6f*spcXPiles,
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 3) // landscape 
			return prov.set( sol.oX + 0.5f*sol.wS -5f*sol.wC -6f*spcXPiles,
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles );
		else if (sol.numLayout == 4) // portrait 
			return prov.set( sol.oX + 0.5f*sol.wS +4f*sol.wC +4.5f*spcXPiles,
					sol.oY + sol.hS - (1.5f+2f*coefAR2)*sol.hC -1.5f*spcYPiles );
		else if (sol.numLayout == 5) // portrait 
			return prov.set( sol.oX + 0.5f*sol.wS -4f*sol.wC -4.5f*spcXPiles,
					sol.oY + sol.hS - (1.5f+2f*coefAR2)*sol.hC -1.5f*spcYPiles );
		else if (sol.numLayout == 6) // portrait 
			return prov.set( sol.oX + 0.5f*sol.wS +3f*sol.wC +4f*spcXPiles,
					sol.oY + sol.hS -sol.hC -0.5f*spcYPiles );
		return prov.set( sol.oX + 0.5f*sol.wS -3f*sol.wC -4f*spcXPiles,
				sol.oY + sol.hS -sol.hC -0.5f*spcYPiles );
	}
	@Override
	public void setInstructions() {
		// Text keys are filled with counts that match this deal: 8 foundations, 9 piles and 13
		// reserve cards.
		instr_obj = new String[] { gI("obj_mv_01")};
		instr_lyt = new String[] {gI("lyt_dbl_dck"), gI("lyt_fndtn_09",8),
				gI("lyt_pl_14",9,4,5,8), gI("lyt_rsrv_06",13), gI("lyt_stck_01"),  
				gI("lyt_dscrd_01")};
		instr_rls = new String[][] { 
			new String[] { gI("rls_fndtn_title2"), gI("rls_fndtn_bld_02"), gI("rls_fndtn_rnk_01"), gI("rls_fndtn_mv_01") },							
			new String[] { gI("rls_pl_title2"), gI("rls_pl_bld_16", 4,5), gI("rls_pl_rnk_01"), gI("rls_pl_ply_03"), gI("rls_pl_sqnc_08"), gI("rls_pl_empty_16")}, 							
			new String[] { gI("rls_rsrv_title1"), gI("rls_rsrv_ply_03"), gI("rls_pl_auto_01") },
			new String[] { gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_03",2) }, 
			new String[] { gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03") } };
	}
}
