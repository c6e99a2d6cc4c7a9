/*
 * Sets up a seven-pile game with one deck pile, then sizes and places its cards on screen.
 * initGameVariables fills the rule and layout settings, and getScaleCards picks a card scale from
 * the screen's aspect ratio. initTableau then works out the pile gaps and card offsets, deals the
 * cards on the first pass only, and positions every pile. coefAR1 is written in getScaleCards and
 * read by both coordinate helpers, so it must be computed before initTableau runs.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Wasp extends GameClass {

	/**
	 * Extra height, in card heights, given to tall screens; it stays 0 unless height/width exceeds
	 * 4/3 and is capped at 0.5.
	 */
	float coefAR1;
	
	public Game_Wasp(SolitaireClass sol) { super(sol); }

	@Override void initGameVariables() {
		layoutsLandscape.add(0, 1);
		layoutsPortrait.add(0, 1, 2);
		nDecks = 1;
		initPile = 0; nPiles = 7; 
		rulesBeginInPiles.add(0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 21);
		multiCatch = true; rulesMultiCatch.add(0);
		initDeckPile = 7; nDeckPiles = 1; 
		playCardsMethod = 2; playCardsParameter = 0; 
		nPlayCards = 3; nVisiblePlayCards = 3; nVisibleRestCards = 0;
		maxReDeals = 0;
		coefSpcXPiles = 0.05f; coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f; coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		finalGameRules = 2;
		typeOfScore = 5; needMoreRecsForScore = true;
	}

	@Override public void getScaleCards() {
		// Ratio 1.6 gives 0.75*1.6-1 = 0.2, and a ratio of 2 or more hits the 0.5 cap; at exactly
		// 4/3 the formula is 0, so the value grows without a jump.
		coefAR1 = sol.hS/sol.wS>4f/3f ? Math.min((0.75f*sol.hS/sol.wS)-1,0.5f) : 0;
		float spcX = coefSpc*coefSpcXPiles*sol.wCSrc;
		float spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
		float mCardY = coefMountPileCardsY*sol.hCSrc;
		float sW, sH;
		if (sol.numLayout==0 || sol.numLayout==1) {
			// One row of 7 piles plus the deck, so 8 card widths and 8.5 gaps must fit the width.
			sW = sol.wS/(sol.wCSrc*8 + spcX*8.5f);
			sH = sol.hS/((1+coefAR1)*sol.hCSrc + mCardY*9 + spcY);
		} else {
			sW = sol.wS/(sol.wCSrc*7 + spcX*7);
			// Deck and piles sit in two rows here, so the tall-screen margin and the card height
			// are both counted twice.
			sH = sol.hS/((2+2*coefAR1)*sol.hCSrc + mCardY*9 + spcY*1.5f);
		}
		setScaleCards(Math.min(sW, sH));
	}
	
	@Override public void initTableau() {
		if (sol.numLayout==0 || sol.numLayout==1) {
			// Leftover width split over 8.5 gaps, capped by a card-relative size: wS=800, wC=80,
			// coefSpc=1 gives min(18.8, 12) = 12.
			spcXPiles = Math.min((sol.wS-sol.wC*8)/8.5f, (coefSpc*0.05f+0.1f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS-sol.hC-spcYPiles)/9, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		} else {
			spcXPiles = Math.min((sol.wS-sol.wC*7)/7f, (coefSpc*0.05f+0.1f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS-sol.hC*2-spcYPiles*1.5f)/9, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;
		for (int j=initPile; j<initPile+nPiles; j++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				// The last argument is true for piles 4-6 on every card, and for piles 0-3 only on
				// their last four cards (k=3..6).
				for (int k=0; k<7; k++) sol.dealCardFromDeck(sol.piles.get(j), j>3 || k>2 ? true : false);
			}
			sol.piles.get(j).configure(calculatePileCoords(j), j);
			sol.piles.get(j).configureMark(sol.piles.get(j).begin);
		}
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// Whatever is left in sol.deck after the 49 pile cards goes into the deck pile.
			for (int j=0, nCards=sol.deck.size; j<nCards; j++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		sol.setPosAllCards();
	}

	protected Vector2 calculatePileCoords(int numPile) {
		// Layout 0 starts the piles left of centre, leaving the right end for the deck; layout 1
		// shifts them right to leave the left end free. In both, the gap between pile 6 (or pile
		// 0) and the deck is one card plus 1.5 gaps.
		if (sol.numLayout==0) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3.5f-spcXPiles*3.75f+(numPile-initPile)*(sol.wC+spcXPiles), 
				sol.oY+sol.hS-(0.5f+coefAR1)*sol.hC-spcYPiles*0.5f);
		else if (sol.numLayout==1) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*2.25f+(numPile-initPile)*(sol.wC+spcXPiles), 
				sol.oY+sol.hS-(0.5f+coefAR1)*sol.hC-spcYPiles*0.5f);
		else return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*3+(numPile-initPile)*(sol.wC+spcXPiles), 
				sol.oY+sol.hS-(1.5f+2*coefAR1)*sol.hC-spcYPiles);
	}

	protected Vector2 calculateDeckCoords() {
		// Each helper returns the shared prov vector, so its result must be used before the next
		// coordinate call overwrites it.
		if (sol.numLayout==0) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*3.5f+spcXPiles*3.75f, sol.oY+sol.hS-(1+coefAR1)*sol.hC-spcYPiles*0.5f);
		else if (sol.numLayout==1) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3.5f-spcXPiles*3.75f, sol.oY+sol.hS-(1+coefAR1)*sol.hC-spcYPiles*0.5f);
		else return prov.set(sol.oX+sol.wS*0.5f, sol.oY+sol.hS-(0.5f+coefAR1)*sol.hC-spcYPiles*0.5f);
	}

	@Override public void setInstructions() {
		instr_obj = new String[] { gI("obj_grp_01") };
		instr_lyt = new String[] { gI("lyt_pl_12"), gI("lyt_stck_02", 3) };
		instr_rls = new String[][] { { gI("rls_pl_title2"), gI("rls_pl_bld_01"), 
				gI("rls_pl_ply_09"),  gI("rls_pl_auto_01"), gI("rls_pl_empty_15") }, 
				{ gI("rls_stck_title1"), gI("rls_stck_tap_06") }};
	}
}
