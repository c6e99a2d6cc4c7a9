/*
 * Sets up a one-deck solitaire variant with four tableau piles, four foundations and one stock,
 * and positions them for eight screen layouts. initGameVariables fixes pile counts and index
 * ranges, and getScaleCards picks a card scale so the current layout fits the screen. initTableau
 * then derives spacing from the scaled card size, builds and deals the piles on first setup only,
 * and places each pile through the three coordinate methods. coefAR2 is set in getScaleCards and
 * read by the portrait branches of the later methods, so getScaleCards must run before
 * initTableau.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Ants extends GameClass {
	
	/**
	 * Extra height, in card heights, added above the portrait layouts on screens taller than 4:3;
	 * zero otherwise and capped at 0.25.
	 */
	float coefAR2;

	// creator
	public Game_Ants(SolitaireClass sol) {
		super(sol);
	}

	//========

	// set up game variables
	@Override
	void initGameVariables() {
		
		// Layouts 0-5 are landscape and 6-7 portrait; every sizing and coordinate method below
		// branches on these same numbers.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(6, 7);
		posLabelCards = new int[][]{{0b0011, 0b0011, 0b0011, 0b0011, 0b0011, 0b0011, 0b0011, 0b0011}};
		nDecks = 1;
		// Tableau piles take indices 0-3, foundations 4-7 and the stock 8, matching the order in
		// which initTableau appends to sol.piles.
		initPile = 0;
		nPiles = 4;
		rulesCatchInPiles = 1;
		initFoundation = 4;
		nFoundations = 4;
		rulesInFoundations.add(3, 48);
		nRecycleInFoundations = 100;
		returnFoundation = false;
		initDeckPile = 8;
		nDeckPiles = 1;
		playCardsMethod = 2;
		playCardsParameter = 0;
		nPlayCards = 4;
		nVisiblePlayCards = 4;
		nVisibleRestCards = 0;
		maxReDeals = 0;
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		doubleTapRules = 1;
		finalGameRules = 10;

		
		reorderHintsMethods.add(1);
	}

	// determine card width and height
	@Override
	public void getScaleCards() {
		
		
		// Worked values: hS/wS = 1.5 gives 0.5625-0.5 = 0.0625; hS/wS = 2 gives 0.25, the cap; at
		// exactly 4/3 the formula also gives 0, so the value grows continuously from zero.
		coefAR2 = (sol.hS/sol.wS)>4f/3 ? Math.min(0.375f*sol.hS/sol.wS-0.5f, 0.25f) : 0;
		
		
		float wDesired = 0;
		float hDesired = 0;
		float scaleW, scaleH, spcX, spcY, mountY;
		
		// Spacing and card offsets use the unscaled source card size, so screen size divided by
		// the desired size yields the scale factor directly.
		spcX = coefSpc*coefSpcXPiles*sol.wCSrc;
		spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
		mountY = coefMountPileCardsY*sol.hCSrc;

			
		// landscape layouts 0 and 1
		if(sol.numLayout==0 || sol.numLayout==1) {
			// Width covers 5.5 card widths plus six gaps; height covers two card rows, five
			// stacked-card offsets and two gaps.
			wDesired = 5.5f*sol.wCSrc + spcX*6;
			hDesired = 2*sol.hCSrc + 5*mountY + 2*spcY;
			scaleW = sol.wS/wDesired;
			scaleH = sol.hS/hDesired;
		}
		
		// landscape layouts 2 and 3
		else if(sol.numLayout==2 || sol.numLayout==3) {
			wDesired = 7*sol.wCSrc + spcX*8;
			hDesired = 4*sol.hCSrc + 4*spcY;
			scaleW = sol.wS/wDesired;
			scaleH = sol.hS/hDesired;
		}
		
		// landscape layouts 4 and 5
		else if(sol.numLayout==4 || sol.numLayout==5) {
			wDesired = 8*sol.wCSrc + spcX*9;
			hDesired = sol.hCSrc + 5*mountY + spcY;
			scaleW = sol.wS/wDesired;
			scaleH = sol.hS/hDesired;
		}
		
		// portrait layouts
		else {
			wDesired = 5*sol.wCSrc + spcX*6;
			// The portrait height reserves 2*coefAR2 extra card heights, the same allowance the
			// portrait coordinates subtract from the top.
			hDesired = (2+2*coefAR2)*sol.hCSrc + 8*mountY + 2*spcY;
			scaleW = sol.wS/wDesired;
			scaleH = sol.hS/hDesired;
		}
		
		// The smaller ratio is taken so the layout fits in both width and height.
		setScaleCards(Math.min(scaleW, scaleH));

	}
	
	// initialize the Tableau (set piles coords).
	@Override
	public void initTableau() {
		
		
		if(sol.numLayout==0 || sol.numLayout==1) {
			// The gap shares the leftover width among six gaps, capped at (0.1+0.05*coefSpc) card
			// widths; e.g. wS=1000, wC=150, coefSpc=1 gives min(29.2, 22.5) = 22.5.
			spcXPiles = Math.min((sol.wS - 5.5f*sol.wC)/6, (0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			// The offset between stacked pile cards is the remaining height split over five
			// offsets, limited by the per-deck maximum in Constants indexed by optDeck.
			mountPileCardsY = Math.min((sol.hS - 2*sol.hC - 2*spcYPiles)/5, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		else if(sol.numLayout==2 || sol.numLayout==3) {
			spcXPiles = Math.min((sol.wS - 7*sol.wC)/8, (0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		else if(sol.numLayout==4 || sol.numLayout==5) {
			spcXPiles = Math.min((sol.wS - 8*sol.wC)/9, (0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles)/5, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		else  {
			spcXPiles = Math.min((sol.wS - 5*sol.wC)/6, (0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - (2+2*coefAR2)*sol.hC - 2*spcYPiles)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		
		// pile initialization
		for(int i = initPile; i < initPile + nPiles; i++) {
			// Piles are taken from the free pool and dealt one card each only on first setup;
			// later calls only reposition them.
			if(!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			// configure is called right away because the coordinate methods return the shared prov
			// vector, which the next call overwrites.
			sol.piles.get(i).configure(calculatePileCoords(i), i);
		}
		
		// Foundations piles initialization
		for(int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if(!sol.solInitialized) {
				sol.piles.add(sol.freeFoundations.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			// Foundations are excluded from pile darkening.
			sol.piles.get(i).allowDarkenPile = false;
		}
		
		// Deck initialization
		if(!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// n captures the deck size once, so the loop runs that many times even if dealing
			// shrinks sol.deck, moving every remaining card to the stock.
			for(int i = 0, n = sol.deck.size; i < n; i++)
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		
		// Cards are placed only after all nine piles have their coordinates.
		sol.setPosAllCards();

	}
	
	/**
	 * Returns the position of tableau pile i; each pile steps right by one card width plus one gap
	 * from the layout's starting x, and in layout 0 the row sits one card height plus a gap below
	 * the foundation row.
	 */
	protected Vector2 calculatePileCoords(int i) {
		
		// landscape layout 0
		if(sol.numLayout==0) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.25f - spcXPiles*2.5f + (i-initPile)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*1.5f - spcYPiles*1.5f);
		}
		
		// landscape layout 2
		else if(sol.numLayout==2) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*1.5f - spcXPiles*1.5f + (i-initPile)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		}
		
		// landscape layout 1
		else if(sol.numLayout==1) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*0.75f - spcXPiles*0.5f + (i-initPile)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*1.5f - spcYPiles*1.5f);
		}
		
		// landscape layout 3
		else if(sol.numLayout==3) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*1.5f - spcXPiles*1.5f + (i-initPile)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		}
		
		// landscape layout 4
		else if(sol.numLayout==4) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4f + (i-initPile)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		}
		
		// landscape layout 5
		else if(sol.numLayout==5) {
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles + (i-initPile)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		}
		
		// portrait layout 6
		else if(sol.numLayout==6) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2f - spcXPiles*2.5f + (i-initPile)*(sol.wC+spcXPiles), sol.oY + sol.hS - (1.5f+2*coefAR2)*sol.hC - spcYPiles*1.5f);
		}
		
		// portrait layout 7
		else {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC - spcXPiles*0.5f + (i-initPile)*(sol.wC+spcXPiles), sol.oY + sol.hS - (1.5f+2*coefAR2)*sol.hC - spcYPiles*1.5f);
		}
		
	}
	
	/**
	 * Returns the position of foundation i; most layouts place foundations in a horizontal row,
	 * while layouts 2 and 3 stack them in a column.
	 */
	protected Vector2 calculateFoundationCoords(int i) {
		
		// landscape layout 0
		if(sol.numLayout==0) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.25f - spcXPiles*2.5f + (i-initFoundation)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		}
		
		// landscape layout 2: foundations stacked vertically on the left
		else if(sol.numLayout==2) {
			// The column's top is the higher of a centered start and a start just below the screen
			// top, then each foundation steps down by hC+spcYPiles; e.g. hS=800, hC=200, no gap
			// gives max(700, 600) = 700.
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3f - spcXPiles*3.5f, sol.oY + Math.max(sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f, sol.hS - sol.hC - spcYPiles*0.5f) - (i-initFoundation)*(sol.hC+spcYPiles));
		}
		
		// landscape layout 1
		else if(sol.numLayout==1) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*0.75f - spcXPiles*0.5f + (i-initFoundation)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		}
		
		// landscape layout 3: foundations stacked vertically on the right
		else if(sol.numLayout==3) {
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*3f + spcXPiles*3.5f, sol.oY + Math.max(sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f, sol.hS - sol.hC - spcYPiles*0.5f) - (i-initFoundation)*(sol.hC+spcYPiles));
		}
		
		
		// landscape layout 4
		else if(sol.numLayout==4) {
			// Layouts 4 and 5 put foundations on the half of the screen opposite the tableau, just
			// above the vertical center.
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles + (i-initFoundation)*(sol.wC+spcXPiles), sol.oY + sol.hS*0.5f + sol.hC*0.75f + spcYPiles*0.5f);
		}
		
		// landscape layout 5
		else if(sol.numLayout==5) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4f + (i-initFoundation)*(sol.wC+spcXPiles), sol.oY + sol.hS*0.5f + sol.hC*0.75f + spcYPiles*0.5f);
		}
		
		// portrait layout 6
		else if(sol.numLayout==6) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2f - spcXPiles*2.5f + (i-initFoundation)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*(0.5f+coefAR2) - spcYPiles*0.5f);
		}
		
		// portrait layout 7
		else {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*1 - spcXPiles*0.5f + (i-initFoundation)*(sol.wC+spcXPiles), sol.oY + sol.hS - sol.hC*(0.5f+coefAR2) - spcYPiles*0.5f);
		}
	}
	
	/**
	 * Returns the stock position, which in each layout sits opposite or beside the pile rows so it
	 * does not overlap them.
	 */
	protected Vector2 calculateDeckCoords() {
		
		// landscape layout 0
		if(sol.numLayout==0) {
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*2.25f + spcXPiles*2.5f, sol.oY + sol.hS - sol.hC*1 - spcYPiles*0.75f);
		}
		
		// landscape layout 2
		else if(sol.numLayout==2) {
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*3 + spcXPiles*3.5f, sol.oY + sol.hS - sol.hC*1 - spcYPiles*0.5f);
		}
		
		// landscape layout 1
		else if(sol.numLayout==1) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.25f - spcXPiles*2.5f, sol.oY + sol.hS - sol.hC*1 - spcYPiles*0.75f);
		}
		
		// landscape layout 3
		else if(sol.numLayout==3) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3 - spcXPiles*3.5f, sol.oY + sol.hS - sol.hC*1 - spcYPiles*0.5f);
		}
		
		// landscape layout 4
		else if(sol.numLayout==4) {
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*2f + spcXPiles*2.5f, sol.oY + sol.hS*0.5f - sol.hC*0.75f - spcYPiles*0.5f);
		}
		
		// landscape layout 5
		else if(sol.numLayout==5) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2f - spcXPiles*2.5f, sol.oY + sol.hS*0.5f - sol.hC*0.75f - spcYPiles*0.5f);
		}
		
		// portrait layout 6
		else if(sol.numLayout==6) {
			// The portrait stock drops by 1.5*coefAR2 card heights, less than the piles, keeping
			// it within the reserved top area.
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*2f + spcXPiles*2.5f, sol.oY + sol.hS - sol.hC*(1+1.5f*coefAR2) - spcYPiles*0.75f);
		}
		
		// portrait layout 7
		else {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2 - spcXPiles*2.5f, sol.oY + sol.hS - sol.hC*(1+1.5f*coefAR2) - spcYPiles*0.75f);
		}
		
	}

	@Override
	public void setInstructions() {

		// Instruction text comes from keys resolved by gI; the second argument fills in counts,
		// here the four foundations and four piles.
		instr_obj = new String[] {
				gI("obj_mv_01")
		};
		
		instr_lyt = new String[] {
				gI("lyt_fndtn_13", 4),
				gI("lyt_pl_01", 4),
				gI("lyt_stck_01")
		};
		
		// Rules are grouped into foundation, pile and stock sections, each starting with its title
		// key.
		instr_rls = new String[][] {
				{gI("rls_fndtn_title2"),
					gI("rls_fndtn_bld_09"),
					gI("rls_fndtn_rnk_02"),
					gI("rls_fndtn_mv_01"),
					gI("rls_fndtn_mv_02")},
				{gI("rls_pl_title2"),
					gI("rls_pl_ply_01"),
					gI("rls_pl_bld_17"),
					gI("rls_pl_empty_28")},
				{gI("rls_stck_title1"),
					gI("rls_stck_tap_03")}
				
		};

	}
	
}
