/*
 * Sets up a one-deck solitaire with ten tableau piles, four foundations, a deal pile and a deck
 * pile, and places them for eight screen layouts. initGameVariables fills the index ranges and
 * rule codes that the base class reads. getScaleCards then picks a card scale that fits the
 * layout, and initTableau derives gaps and overlap from the scaled cards, creates and fills the
 * piles on first setup, and places each one through the calculate*Coords methods. coefAR is
 * shared: getScaleCards writes it and the landscape positions read it, so it must run before
 * initTableau.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/** This class implements the game <b>Ali Baba</b>. */

public class Game_AliBaba extends GameClass {

	/**
	 * Extra height, in card heights, reserved above the tableau in landscape on screens taller
	 * than 4:3; it is zero up to that ratio and capped at 0.5.
	 */
	float coefAR;
	public Game_AliBaba (SolitaireClass sc) {
		super(sc);
	}


	@Override
	void initGameVariables () {
		// Layouts 0 and 1 are landscape and 2 to 7 are portrait; every branch below tests these
		// same numbers.
		layoutsLandscape.add(0,1);
		layoutsPortrait.add(0,1,2,3);
		layoutsPortrait.add(4,5,6,7);
		posLabelCards = new int[][]{{2,4,0,0,3,3,3,3}};
		nDecks = 1;
		// Piles take indices 0–9, foundations 10–13, the deal pile 14 and the deck pile 15;
		// initTableau appends them to sol.piles in this order, so list positions match these
		// values.
		initPile = 0;
		nPiles = 10;
		rulesBeginInPiles.add(0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 21);
		multiCatch = true;
		rulesMultiCatch.add(2, 21);
		greyablePiles = true;
		initFoundation = 10;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 21);
		initDealPile = 14;
		nDealPiles = 1;
		needAdjustDealPiles = false;
		initDeckPile = 15;
		nDeckPiles = 1;
		playCardsMethod = 1;
		playCardsParameter = 0;
		nPlayCards = 1;
		nVisiblePlayCards = 1;
		nVisibleRestCards = 1;
		maxReDeals = 0;
		
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		
		doubleTapRules = 1;
		optAutoPlayRules = 2;
		finalGameRules = 1;
		
		reorderHintsMethods.add(1,7,6,9);
		reorderHintsMethods.add(22,24);

    }
	
	
	@Override
	public void getScaleCards () {
		// Example: hS/wS = 1.5 gives min(1.125 - 1, 0.5) = 0.125, and hS/wS = 2 reaches the 0.5
		// cap.
		coefAR = sol.hS/sol.wS > 4f/3f ? Math.min(0.75f*sol.hS/sol.wS - 1f,0.5f) : 0;	

		float tempScaleX;
		float tempScaleY;
		float spcX = coefSpc * coefSpcXPiles *sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles *sol.hCSrc;
		float mCPY = coefMountPileCardsY *sol.hCSrc;

		// Landscape puts ten piles across with ten gaps, and stacks two card rows plus 2*coefAR,
		// six overlaps and 1.5 gaps vertically; with wS = 1000, wCSrc = 100 and spcX = 5 the width
		// scale is 1000/1050 ≈ 0.952.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			tempScaleX = sol.wS /(sol.wCSrc*10 + spcX*(10));
			tempScaleY = sol.hS /((coefAR*2 + 2)*sol.hCSrc + mCPY*6 + spcY*(1.5f));
		}

		else if (sol.numLayout == 2 || sol.numLayout == 3) {
			// Portrait needs six card widths in a row: five piles plus the side column of
			// foundations, deal and deck.
			tempScaleX = sol.wS /(sol.wCSrc*6 + spcX*(7));
			tempScaleY = sol.hS /(sol.hCSrc*6 + spcY*(7));
		}

		else {
			tempScaleX = sol.wS /(sol.wCSrc*7 + spcX*(9));
			tempScaleY = sol.hS /(sol.hCSrc*6 + spcY*(7));
		}
		// The smaller scale is used so the layout fits in both directions.
		setScaleCards( Math.min(tempScaleX, tempScaleY) );
	}


	@Override
	public void initTableau () {	

		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// The gap is the width left after ten cards split ten ways, capped at (coefSpc*0.05 +
			// 0.1) card widths; the overlap spreads the height below the card rows over six steps,
			// capped by the per-deck maximum.
			spcXPiles = Math.min((sol.wS - sol.wC*10)/10, (coefSpc * 0.05f + 0.1f)*sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles *sol.hC;
			mountPileCardsY = Math.min((sol.hS - (coefAR*2 + 2)*sol.hC - 1.5f*spcYPiles)/6, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}

		else if (sol.numLayout == 2 || sol.numLayout == 3) {
			spcXPiles = Math.min((sol.wS - sol.wC*6)/7, (coefSpc * 0.05f + 0.1f)*sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles *sol.hC;
			// The portrait tableau sits in two rows, each half the screen high, so the free height
			// is spread over twelve overlap steps instead of six.
			mountPileCardsY = Math.min((sol.hS - 2*sol.hC - 1.5f*spcYPiles)/12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}

		else {
			spcXPiles = Math.min((sol.wS - sol.wC*7)/9, (coefSpc * 0.05f + 0.1f)*sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles *sol.hC;
			mountPileCardsY = Math.min((sol.hS - 2*sol.hC - 1.5f*spcYPiles)/12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}

		// On first setup each pile is taken from the free pool and gets four cards; later calls,
		// such as after a layout change, only reposition existing piles.
		for (int i = initPile; i<initPile + nPiles; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				for (int j = 0; j < 4; j++) {sol.dealCardFromDeck(sol.piles.get(i),true);}
			}
			sol.piles.get(i).configure(calculatePileCoords(i),i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			// In portrait, limitAdjust is half the screen height less one card and three quarters
			// of a gap, matching the two half-height rows in calculatePileCoords.
			if (2 <= sol.numLayout && sol.numLayout <= 7) {
				sol.piles.get(i).limitAdjust = sol.hS*0.5f - sol.hC - 0.75f*spcYPiles;
			}
		}
		
		
		for (int i = initFoundation; i<initFoundation + nFoundations; i++) {	
			if (!sol.solInitialized) {sol.piles.add(sol.freeFoundations.pop());}
			sol.piles.get(i).configure(calculateFoundationCoords(i),i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		// Appending here only gives index initDealPile because the ten piles and four foundations
		// were appended first.
		if (!sol.solInitialized) {sol.piles.add(sol.freeDeals.pop());}
		sol.piles.get(initDealPile).setLabelCards(true,true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(),initDealPile);
		sol.piles.get(initDealPile).configureMark(16);

		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// the deck shrinks while dealing, so its size is read once
			int size = sol.deck.size;
			// Every card still left in the deck goes to the deck pile, with false instead of the
			// true used for the tableau.
			for (int i = 0; i < size; i++) {sol.dealCardFromDeck(sol.piles.get(initDeckPile),false);}
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(),initDeckPile);

		// Runs last, once every pile has its coordinates.
		sol.setPosAllCards();

	}


	protected Vector2 calculatePileCoords (int iPile)  {

		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// The row starts 4.5 card widths and 4.5 gaps left of centre, so the ten piles are
			// centred; pile 9 sits 9*(wC + spcXPiles) to the right of pile 0.
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*4.5f - spcXPiles*4.5f + (iPile - initPile)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS - (2*coefAR+1.5f)*sol.hC - spcYPiles);
		}

		else if (sol.numLayout == 2) {
			// Piles 0–4 form the top row and 5–9 a row at half height; the rows start 2.5 cards
			// and 3 gaps left of centre, which leaves room on the right for the column at +2.5wC +
			// 3 gaps.
			if (iPile < initPile + 5) return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*3 + (iPile - initPile)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS - 0.5f *sol.hC - 0.5f*spcYPiles);
			else return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*3 + (iPile - initPile - 5)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS*0.5f - 0.5f *sol.hC - 0.25f * spcYPiles);
		}

		else if (sol.numLayout == 3) {
			// Mirror of layout 2: the rows shift right and the side column sits at -2.5wC - 3
			// gaps.
			if (iPile < initPile + 5) return prov.set(sol.oX + sol.wS*0.5f - sol.wC*1.5f - spcXPiles + (iPile - initPile)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS - 0.5f *sol.hC - 0.5f*spcYPiles);
			else return prov.set(sol.oX + sol.wS*0.5f - sol.wC*1.5f - spcXPiles + (iPile - initPile - 5)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS*0.5f - 0.5f *sol.hC - 0.25f * spcYPiles);
		}

		else if (sol.numLayout == 4 || sol.numLayout == 5) {
			if (iPile < initPile + 5) return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2f - spcXPiles*2 + (iPile - initPile)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS - 0.5f *sol.hC - 0.5f*spcYPiles);
			else return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2f - spcXPiles*2 + (iPile - initPile - 5)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS*0.5f - 0.5f *sol.hC - 0.25f * spcYPiles);
		}

		else if (sol.numLayout == 6) {
			if (iPile < initPile + 5) return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3f - spcXPiles*4 + (iPile - initPile)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS - 0.5f *sol.hC - 0.5f*spcYPiles);
			else return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3f - spcXPiles*4 + (iPile - initPile - 5)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS*0.5f - 0.5f *sol.hC - 0.25f * spcYPiles);
		}

		else {
			if (iPile < initPile + 5) return prov.set(sol.oX + sol.wS*0.5f - sol.wC + (iPile - initPile)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS - 0.5f *sol.hC - 0.5f*spcYPiles);
			else return prov.set(sol.oX + sol.wS*0.5f - sol.wC + (iPile - initPile - 5)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS*0.5f - 0.5f *sol.hC - 0.25f * spcYPiles);

		}	

	}

	protected Vector2 calculateFoundationCoords (int iPile)  {
		if (sol.numLayout == 0) {
			// The four foundations step by one card and 1.5 gaps; layout 0 starts them at -3wC -
			// 3.75 gaps with deal and deck on the right, and layout 1 mirrors this.
			return prov.set(sol.oX + sol.wS*0.5f - 3*sol.wC - spcXPiles*3.75f + (iPile - initFoundation)*(sol.wC + spcXPiles*1.5f),
					sol.oY + sol.hS - (0.5f+coefAR)*sol.hC - spcYPiles*0.5f);
		}
		else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS*0.5f - spcXPiles*0.75f + (iPile - initFoundation)*(sol.wC + spcXPiles*1.5f),
					sol.oY + sol.hS - (0.5f+coefAR)*sol.hC - spcYPiles*0.5f);
		}

		else if (sol.numLayout == 2) {
			// The column starts at the higher of half-screen plus half a card and 2.75 cards plus
			// 2.5 gaps below the top; each next foundation is one card and one gap lower.
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*2.5f + spcXPiles*3, 
					sol.oY + Math.max(sol.hS*0.5f + 0.5f*sol.hC,sol.hS - (2.75f*sol.hC + 2.5f*spcYPiles)) - (iPile - initFoundation)*(sol.hC + spcYPiles));
		}
		else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - spcXPiles*3, 
					sol.oY + Math.max(sol.hS*0.5f + 0.5f*sol.hC,sol.hS - (2.75f*sol.hC + 2.5f*spcYPiles)) - (iPile - initFoundation)*(sol.hC + spcYPiles));
		}
		
		else if (sol.numLayout == 4) {
			// In layouts 4–7 the foundations form a column starting one row below the top; layouts
			// 4 and 5 put it at ±(3wC + 4 gaps), and 6 and 7 at ±(2wC + 2 gaps).
			return prov.set(sol.oX + sol.wS*0.5f - 3*sol.wC - spcXPiles*4, 
					sol.oY + sol.hS - 1.5f*sol.hC - 1.5f*spcYPiles - (iPile - initFoundation)*(sol.hC + spcYPiles));
		}
		
		else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS*0.5f + 3*sol.wC + spcXPiles*4, 
					sol.oY + sol.hS - 1.5f*sol.hC - 1.5f*spcYPiles - (iPile - initFoundation)*(sol.hC + spcYPiles));
		}
		
		else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS*0.5f + 2*sol.wC + spcXPiles*2, 
					sol.oY + sol.hS - 1.5f*sol.hC - 1.5f*spcYPiles - (iPile - initFoundation)*(sol.hC + spcYPiles));
		}
		
		else {
			return prov.set(sol.oX + sol.wS*0.5f - 2*sol.wC - spcXPiles*2, 
					sol.oY + sol.hS - 1.5f*sol.hC  - 1.5f*spcYPiles - (iPile - initFoundation)*(sol.hC + spcYPiles));
		}
	}


	protected Vector2 calculateDealCoords ()  {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS*0.5f + 3*sol.wC + 
					spcXPiles*3, sol.oY + sol.hS - (0.5f+coefAR)*sol.hC - spcYPiles*0.5f);
		}
		else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS*0.5f - 3*sol.wC - 
					spcXPiles*3, sol.oY + sol.hS - (0.5f+coefAR)*sol.hC - spcYPiles*0.5f);
		}

		else if (sol.numLayout == 2) {
			// In layouts 2 and 3 the deal pile sits one row below the deck in the same column.
			return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + spcXPiles*3, 
					sol.oY + sol.hS - 1.5f *sol.hC - 1.5f*spcYPiles);
		}

		else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - spcXPiles*3, 
					sol.oY + sol.hS - 1.5f *sol.hC - 1.5f*spcYPiles);
		}

		else if (sol.numLayout == 4 || sol.numLayout == 6) {
			// Layouts 4 and 6 share the deal pile's place on the right and 5 and 7 on the left,
			// two rows below the foundation column's start.
			return prov.set(sol.oX + sol.wS*0.5f + 3*sol.wC + spcXPiles*4, 
					sol.oY + sol.hS - 3.5f*sol.hC - 3.5f*spcYPiles);		}

		else {
			return prov.set(sol.oX + sol.wS*0.5f - 3*sol.wC - spcXPiles*4, 
					sol.oY + sol.hS - 3.5f*sol.hC - 3.5f*spcYPiles);		}
	}

	protected Vector2 calculateDeckCoords ()  {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS*0.5f + 4*sol.wC + spcXPiles*4, 
					sol.oY + sol.hS - (0.5f+coefAR)*sol.hC - spcYPiles*0.5f);
		}
		else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS*0.5f - 4*sol.wC - spcXPiles*4, 
					sol.oY + sol.hS - (0.5f+coefAR)*sol.hC - spcYPiles*0.5f);
		}

		else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + spcXPiles*3, 
					sol.oY + sol.hS - 0.5f *sol.hC - 0.5f*spcYPiles);
		}

		else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - spcXPiles*3, 
					sol.oY + sol.hS - 0.5f *sol.hC - 0.5f*spcYPiles);
		}

		else if (sol.numLayout == 4 || sol.numLayout == 6) {
			// The deck is one row above the deal pile, in the same column.
			return prov.set(sol.oX + sol.wS*0.5f + 3*sol.wC + spcXPiles*4, 
					sol.oY + sol.hS - 2.5f*sol.hC - 2.5f*spcYPiles);		}

		else {
			return prov.set(sol.oX + sol.wS*0.5f - 3*sol.wC - spcXPiles*4, 
					sol.oY + sol.hS - 2.5f*sol.hC - 2.5f*spcYPiles);		}
	}

	
	@Override
	public void setInstructions () {
		instr_obj = new String[]{gI("obj_mv_01")};

		// The counts 4 and 10 are written as literals and do not follow nFoundations or nPiles if
		// those change.
		instr_lyt = new String[]{gI("lyt_fndtn_01",4),
				gI("lyt_pl_02",10,4),
				gI("lyt_stck_01"),
				gI("lyt_dscrd_01")};

		instr_rls = new String[][]{{gI("rls_fndtn_title2"),
			gI("rls_fndtn_bld_01"),
			gI("rls_fndtn_mv_01")},
			{gI("rls_pl_title2"),
				gI("rls_pl_bld_01"),
				gI("rls_pl_ply_03"),
				gI("rls_pl_sqnc_03"),
				gI("rls_pl_empty_19")
			},
			{gI("rls_stck_title1"),
				gI("rls_stck_tap_01"),
				gI("rls_stck_rdl_01")},
			{gI("rls_dscrd_title1"),
				gI("rls_dscrd_mv_03")}};
	}

}
