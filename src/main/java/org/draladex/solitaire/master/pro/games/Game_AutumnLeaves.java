/*
 * Sets up a one-deck game with six tableau piles dealt 4, 4, 3, 3, 4 and 4 cards, with only the
 * last card of each pile face up, plus a deck pile at index 6 that takes every remaining card.
 * initGameVariables fixes the rule and layout parameters. getScaleCards picks a card scale from
 * the unscaled card size. initTableau turns the scaled size into spacings, deals on first setup
 * and places piles through the two coordinate helpers. Layouts 0 and 1 put the deck beside the
 * pile row, and layout 2 puts it centred above the row.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_AutumnLeaves extends GameClass {
	
	/**
	 * Extra top margin measured in card heights; it stays 0 until getScaleCards sets it, and the
	 * coordinate helpers read it as well.
	 */
	float coefAR1;
	/**
	 * Cards dealt to each pile, indexed by pile index, 22 in total; whatever is left in the deck
	 * goes to the deck pile.
	 */
	int[] cardspile = {4, 4, 3, 3, 4, 4};
	
	public Game_AutumnLeaves(SolitaireClass sol) {
		super(sol);
	}
		
	@Override
	void initGameVariables() {
		layoutsLandscape.add(0,1);
		layoutsPortrait.add(0,1,2);
		nDecks = 1;
		initPile = 0;
		nPiles = 6;
		rulesBeginInPiles.add(0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(6, 21);
		multiCatch = true;
		rulesMultiCatch.add(2, 21);
		greyablePiles= true;

		initDeckPile = 6;
		nDeckPiles = 1;
		playCardsMethod = 2;
		playCardsParameter = 0;
		nPlayCards = 6;
		nVisiblePlayCards = 6;
		nVisibleRestCards = 0;
		maxReDeals = 0;
		
		coefSpcXPiles = 0.050f;
		coefSpcYPiles = 0.035f;
		
		coefMountPileCardsY = 0.35f;
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		
		finalGameRules = 2;
		
		typeOfScore = 5;
		needMoreRecsForScore = true;		
	}
	
	@Override
	public void getScaleCards() {
		// Calculate a suitable scaling factor
		coefAR1 = (sol.hS/sol.wS > 4f/3f) ? Math.min(sol.hS*0.75f/sol.wS - 1f, 0.5f) : 0f;		
		// coefAR1 adds room only on screens taller than 4:3: for hS/wS = 1.6 it is 1.6*0.75-1 =
		// 0.2 card heights, and from a ratio of 2 upward it stays capped at 0.5.
		float scaleFactor;
		
		float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mountPileCardsY = coefMountPileCardsY * sol.hCSrc;
		// A row of six piles plus the deck spans 7.25 card widths and eight gaps; the height is
		// one card plus nine fan steps, and the smaller of the two fits is kept.
		if(sol.numLayout == 0 || sol.numLayout == 1) {
			scaleFactor = Math.min(
				sol.wS/(7.25f*sol.wCSrc + 8*spcXPiles), 
				sol.hS/((1f+coefAR1)*sol.hCSrc + 9f*mountPileCardsY + spcYPiles));		}
		else {
			// With the deck above the row, only six widths are needed across, but two card heights
			// and both margins are needed down.
			scaleFactor = Math.min(
				sol.wS/(6f*sol.wCSrc + 6f*spcXPiles), 
				sol.hS/((2+2*coefAR1)*sol.hCSrc + 9f*mountPileCardsY + 1.5f*spcYPiles));		}
		
		//adjust scalefactor
		setScaleCards(scaleFactor);
	}
	
	@Override
	public void initTableau() {
		// Calculate spacings
		if(sol.numLayout == 0 || sol.numLayout == 1) {
			// The gap is what remains of the width after 7.25 cards, split eight ways, but never
			// more than the coefSpc-based cap.
			spcXPiles = Math.min(
				(sol.wS - 7.25f*sol.wC)/8.0f, 
				(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// The fan step shares the height left after one card and the top gap among nine steps,
			// capped by the deck option's maximum.
			mountPileCardsY = Math.min(
				(sol.hS - sol.hC - 1.0f*spcYPiles)/9f,
				Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);		}
		else {
			spcXPiles = Math.min(
				(sol.wS - 6f*sol.wC)/6.0f, 
				(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
				(sol.hS - 2f*sol.hC - 1.5f*spcYPiles)/9f,
				Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);		}
		
		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
		
		// Optionally prepare stacks
		int i,j;
		for(i = initPile; i < initPile + nPiles; i++) {
			// Cards are dealt only on first setup; otherwise the existing piles are just
			// reconfigured at new coordinates.
			if(!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				for(j = 0; j < cardspile[i]; j++)
					sol.dealCardFromDeck(sol.piles.get(i), (j == cardspile[i]-1));
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
				
		// Optionally prepare decks
		if(!sol.solInitialized) {
			// Prepare deck pile
			sol.piles.add(sol.freeDecks.pop());
			// The count is taken before dealing so that every card still in the deck goes to the
			// deck pile.
			int ndeck = sol.deck.size;
			for(j = 0; j < ndeck; j++)
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		
		// Set positions
		sol.setPosAllCards();
	}
	
	/**
	 * Fills the shared prov vector: layout 0 starts the row 3.125 widths left of centre, layout 1
	 * shifts it right to leave the left side for the deck, and layout 2 starts 2.5 widths left one
	 * card row lower.
	 */
	protected Vector2 calculatePileCoords(int index) {
		if(sol.numLayout == 0)
			return prov.set(
				sol.oX+sol.wS*0.5f-3.125f*sol.wC-3.5f*spcXPiles + (index-initPile) * (sol.wC+spcXPiles),
				sol.oY+sol.hS-(0.5f+coefAR1)*sol.hC-0.5f*spcYPiles);
		else if(sol.numLayout == 1)
			return prov.set(
					sol.oX+sol.wS*0.5f-1.875f*sol.wC-1.5f*spcXPiles + (index-initPile) * (sol.wC+spcXPiles),
					sol.oY+sol.hS-(0.5f+coefAR1)*sol.hC-0.5f*spcYPiles);
		else
			return prov.set(
				sol.oX+sol.wS*0.5f-2.5f*sol.wC-3f*spcXPiles + (index-initPile) * (sol.wC+spcXPiles),
				sol.oY+sol.hS-(1.5f+2f*coefAR1)*sol.hC-spcYPiles);
	}
	
	/**
	 * The deck sits right of the row in layout 0, at the left end in layout 1, and centred at the
	 * top in layout 2.
	 */
	protected Vector2 calculateDeckCoords() {
		if(sol.numLayout == 0)
			return prov.set(
				sol.oX+sol.wS*0.5f+3.125f*sol.wC+3.5f*spcXPiles,
				sol.oY+sol.hS-(1f+coefAR1)*sol.hC-0.5f*spcYPiles);
		else if(sol.numLayout == 1)
			return prov.set(
				sol.oX+sol.wS*0.5f-3.125f*sol.wC-3.5f*spcXPiles,
				sol.oY+sol.hS-(1f+coefAR1)*sol.hC-0.5f*spcYPiles);
		else
			return prov.set(
				sol.oX+sol.wS*0.5f,
				sol.oY+sol.hS-(0.5f+coefAR1)*sol.hC-0.5f*spcYPiles);
	}
	
	@Override
	public void setInstructions() {
		instr_obj = new String[] {
			gI("obj_grp_01")
		};

		instr_lyt = new String[] {
			gI("lyt_pl_25"),
			gI("lyt_stck_01")
		};

		// One group of rule texts covers the piles and one covers the stock.
		instr_rls = new String[][] {
			{
				gI("rls_pl_title2"),
				gI("rls_pl_bld_03"),
				
				gI("rls_pl_ply_02"),
				gI("rls_pl_sqnc_03"),				

				gI("rls_pl_auto_01"),
				
				gI("rls_pl_empty_19")
			},
			{
				gI("rls_stck_title1"),
				gI("rls_stck_tap_03")
			}
		};
	}
}
