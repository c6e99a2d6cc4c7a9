package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Pile_Deal;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_KingsInTheCorners extends GameClass {

	float coefAR;
	public Game_KingsInTheCorners (SolitaireClass solitaire) {
		super(solitaire);		
	}
	
	/** Initializes the values of the variables of the game.
    */
	@Override
	void initGameVariables() {
		//layouts available
		layoutsLandscape.add(0,1,2,3);
		// Portrait offers eight layouts, 0 to 7, and posLabelCards holds one entry per layout.
		layoutsPortrait.add(0,1,2,3);
		layoutsPortrait.add(4,5,6,7);				
		posLabelCards = new int[][] {
			{3, 3, 3, 3, 2, 4, 2, 4}
		};
		rulesWithOneTap = 2;
		nDecks = 1;
		initPile = 0;
		nPiles = 16;
		needAdjustPiles = false;
		initWastePile = 16;
		nWastePiles = 1;
		initDealPile = 17;
		nDealPiles = 1;
		needAdjustDealPiles = false;
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		needAutoPlayRules.add(101);
		finalGameRules = 11;
		typeOfScore = 2;
	}
	
    /** Scale the cards in accordance to the current solitaire layout.
     * The method takes into account the number of piles in the solitaire,
     * and how they must be located on the screen
      */
	@Override 
	public void getScaleCards() {
		float scaleW = 0;
		float scaleH = 0;
		float newcW = 0;
		// coefAR is 0 on portrait screens and otherwise rises with the aspect ratio, capped at
		// 0.5. For example, wS/hS = 1.5 gives 0.75 - 0.5 = 0.25, and a ratio of 2 or more gives
		// 0.5.
		coefAR = (sol.wS/sol.hS>1)?Math.min(sol.wS*0.5f/sol.hS-0.5f, 0.5f) : 0;
		float spcX = coefSpc*coefSpcXPiles*sol.wCSrc;
		float spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Side-by-side layouts need four grid columns plus the waste and deal piles on either
			// side, widened by coefAR, with eight gaps, all over four rows.
			scaleW = sol.wS/((6+2*coefAR)*sol.wCSrc + spcX*(8));
			scaleH = sol.hS/(4*sol.hCSrc + spcY*(4));
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			scaleW = sol.wS/((5+coefAR)*sol.wCSrc + spcX*(6));
			scaleH = sol.hS/(4*sol.hCSrc + spcY*(4));
		} else {
			// Portrait layouts stack the waste and deal row above or below the grid, so the height
			// takes five cards and six gaps.
			scaleW = sol.wS/(4*sol.wCSrc + spcX*(4));
			scaleH = sol.hS/(5*sol.hCSrc + spcY*(6));
		}
		// The smaller scale is used so that the tighter dimension still fits the whole layout.
		newcW = Math.min(scaleW, scaleH);
		this.setScaleCards(newcW);
	}
	
	
	/** Initializes the piles of the solitaire and places them on the screen.
	 */
	@Override
	public void initTableau() {
		// The final-game check spans tableau indexes initPile to initPile + nPiles - 1, that is 0
		// to 15.
		this.sol.paramIntFinalGameRules1 = 12;
		this.sol.paramIntFinalGameRules2 = initPile;
		this.sol.paramIntFinalGameRules3 = initPile + nPiles - 1;
		this.sol.paramIntRulesWithOneTap = 10;
		//calculate coords of piles
		spcXPiles = coefSpc*coefSpcXPiles*sol.wC;
		spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
		int n = -1;
		for (int row = 0; row<4; row++) {
			for (int col = 0; col<4; col++) {
				// n = row*4 + col, so tableau piles fill indexes 0 to 15 row by row, matching
				// initPile = 0 and nPiles = 16.
				n++;
				if (!sol.solInitialized) {
					// Piles are only taken from the pools on first initialization. Later calls
					// only reposition the piles already held in sol.piles.
					sol.piles.add(sol.freePiles.pop());
					// corner, edge and side piles of the 4x4 grid get their own begin rule
					if (n == 4 || n == 7 || n == 8 || n == 11) beginPiles = 111;
					else if (n == 1 || n == 2 || n == 13 || n == 14) beginPiles = 112;
					else if (n == 0 || n == 3 || n ==12 || n == 15) beginPiles = 113;
					else beginPiles = 0;
				}
				sol.piles.get(n).configure(calculatePileCoords(col, row), n);								
				sol.piles.get(n).configureMark(sol.piles.get(n).begin);
			}
		}
		//Get the Waste Pile
		if (!sol.solInitialized) {
			// The waste pile must be added straight after the 16 tableau piles so that it lands at
			// index 16 (initWastePile), and the deal pile at 17.
			sol.piles.add(sol.freeWastes.pop());
		}
		sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
		sol.piles.get(initWastePile).configureMark(15);
		//Get the Deal Pile and send the whole deck to it
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDeals.pop());
			int deckSize = sol.deck.size;
			// Only the last card dealt gets the true flag.
			for (int i = 0; i<deckSize; i++) sol.dealCardFromDeck(sol.piles.get(initDealPile), (i==(deckSize-1)));
		}
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).checkFaceUp = true;
		
		//a new game starts in the initial phase
		if (!sol.solInitialized) changePhase(21);
		sol.setPosAllCards();		
	}
	
	//methods to calculate the coords of the pile on the screen
	protected Vector2 calculatePileCoords (int initX, int initY) {
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// initX - 1.5 spreads columns 0 to 3 at -1.5, -0.5, 0.5 and 1.5 pitches around the
			// screen centre. y falls as row grows, so row 0 is drawn on top.
			return prov.set(sol.oX + sol.wS*0.5f + (initX-1.5f)*(sol.wC+spcXPiles), sol.oY + sol.hS*0.5f - (initY-1.5f)*(sol.hC+spcYPiles));
		} else if (sol.numLayout == 2) {
			// Layout 2 shifts the grid left to leave room for the waste and deal piles on the
			// right. Layout 3 mirrors this.
			return prov.set(sol.oX + sol.wS*0.5f + (0.5f-coefAR*0.5f)*sol.wC + (initX-2.5f)*(sol.wC+spcXPiles), sol.oY + sol.hS*0.5f - (initY-1.5f)*(sol.hC+spcYPiles));
		} else if (sol.numLayout == 3)	 {
			return prov.set(sol.oX + sol.wS*0.5f + (0.5f+coefAR*0.5f)*sol.wC + spcXPiles + (initX-1.5f)*(sol.wC+spcXPiles), sol.oY + sol.hS*0.5f - (initY-1.5f)*(sol.hC+spcYPiles));
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			// Layouts 4 and 5 push the grid up, leaving the waste and deal row below it. Layouts 6
			// and 7 push it down and place that row above.
			return prov.set(sol.oX + sol.wS*0.5f + (initX-1.5f)*(sol.wC+spcXPiles), sol.oY + sol.hS*0.5f + spcYPiles*0.5f - (initY-2)*(sol.hC+spcYPiles));
		} else {
			return prov.set(sol.oX + sol.wS*0.5f + (initX-1.5f)*(sol.wC+spcXPiles), sol.oY + sol.hS*0.5f - spcYPiles*0.5f - (initY-1)*(sol.hC+spcYPiles));
		}
	}
	
	protected Vector2 calculateWasteCoords () {
		// Even layouts put the waste pile on one side and odd layouts mirror it. The deal pile
		// always takes the opposite slot.
		if (sol.numLayout == 0) 		return prov.set(sol.oX + sol.wS*0.5f - (2.5f+coefAR)*sol.wC - 3.5f*spcXPiles, sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles*0.5f);
		else if (sol.numLayout == 1) 		return prov.set(sol.oX + sol.wS*0.5f + (2.5f+coefAR)*sol.wC + 3.5f*spcXPiles, sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles*0.5f);
		else if (sol.numLayout == 2) 		return prov.set(sol.oX + sol.wS*0.5f + (2f+coefAR*0.5f)*sol.wC + 2.5f*spcXPiles, sol.oY + sol.hS*0.5f - (sol.hC + spcYPiles));
		else if (sol.numLayout == 3) 		return prov.set(sol.oX + sol.wS*0.5f - (2f+coefAR*0.5f)*sol.wC - 2.5f*spcXPiles, sol.oY + sol.hS*0.5f - (sol.hC + spcYPiles));
		else if (sol.numLayout == 4) 		return prov.set(sol.oX + sol.wS*0.5f - (sol.wC + spcXPiles), sol.oY + sol.hS*0.5f - (2*sol.hC + 2.5f*spcYPiles));
		else if (sol.numLayout == 5) 		return prov.set(sol.oX + sol.wS*0.5f + (sol.wC + spcXPiles), sol.oY + sol.hS*0.5f - (2*sol.hC + 2.5f*spcYPiles));
		else if (sol.numLayout == 6) 		return prov.set(sol.oX + sol.wS*0.5f - (sol.wC + spcXPiles), sol.oY + sol.hS*0.5f + (2*sol.hC + 2.5f*spcYPiles));
		else 								return prov.set(sol.oX + sol.wS*0.5f + (sol.wC + spcXPiles), sol.oY + sol.hS*0.5f + (2*sol.hC + 2.5f*spcYPiles));
	}
	
	protected Vector2 calculateDealCoords () {
		if (sol.numLayout == 0) 		return prov.set(sol.oX + sol.wS*0.5f + (2.5f+coefAR)*sol.wC + 3.5f*spcXPiles, sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles*0.5f);
		else if (sol.numLayout == 1) 		return prov.set(sol.oX + sol.wS*0.5f - (2.5f+coefAR)*sol.wC - 3.5f*spcXPiles, sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles*0.5f);
		else if (sol.numLayout == 2) 		return prov.set(sol.oX + sol.wS*0.5f + (2f+coefAR*0.5f)*sol.wC + 2.5f*spcXPiles, sol.oY + sol.hS*0.5f + sol.hC + spcYPiles);
		else if (sol.numLayout == 3) 		return prov.set(sol.oX + sol.wS*0.5f - (2f+coefAR*0.5f)*sol.wC - 2.5f*spcXPiles, sol.oY + sol.hS*0.5f + sol.hC + spcYPiles);
		else if (sol.numLayout == 4) 		return prov.set(sol.oX + sol.wS*0.5f + sol.wC + spcXPiles, sol.oY + sol.hS*0.5f - (2*sol.hC + 2.5f*spcYPiles));
		else if (sol.numLayout == 5) 		return prov.set(sol.oX + sol.wS*0.5f - (sol.wC + spcXPiles), sol.oY + sol.hS*0.5f - (2*sol.hC + 2.5f*spcYPiles));
		else if (sol.numLayout == 6) 		return prov.set(sol.oX + sol.wS*0.5f + (sol.wC + spcXPiles), sol.oY + sol.hS*0.5f + (2*sol.hC + 2.5f*spcYPiles));
		else 								return prov.set(sol.oX + sol.wS*0.5f - (sol.wC + spcXPiles), sol.oY + sol.hS*0.5f + (2*sol.hC + 2.5f*spcYPiles));
	}
	

	/**Sets the variables and rules of each pile (depending on the phase)
	 */
	@Override
	public void changePhase(int phase) {
		if (phase == 21) {
			//one-tap play is off in this phase
			gameplayWithOneTap = false;
	    	//set moving rule(s)
	    	rulesMovesInsteadOfPlace = 0;
	    	rulesCatchInPiles = 0;

	    	//set rule(s) that enable the card to be moved
	    	rulesBeginInPiles.clear();
	    	rulesBeginInPiles.add(24);

	    	//set rule(s) for placing a card in pile
	    	rulesInPiles.clear();
	    	// This cast requires every index from 0 to 15 to hold a Pile_Pile.
	    	for (int i = initPile; i < initPile + nPiles; i++) {
	    		((Pile_Pile)sol.piles.get(i)).rulesCatch = rulesCatchInPiles;
	    	}

			rulesCatchInDealPiles = 1;
			((Pile_Deal)sol.piles.get(initDealPile)).rulesCatch = rulesCatchInDealPiles;
	    	// set rules and catch for the Waste Pile
			rulesBeginInWastePiles.clear();

	    	rulesInWastePiles.clear();
		} else if (phase == 12) {
			//one-tap play is on in this phase
			gameplayWithOneTap = true;
	    	//set moving rule(s)
	    	rulesMovesInsteadOfPlace = 1;
	    	rulesCatchInPiles = 1;

	    	rulesBeginInPiles.clear();
	    	rulesInPiles.clear();
	    	//set base rule(s)
	    	rulesInPiles.add(32);
	    	for (int i = initPile; i < initPile + nPiles; i++) {
	    		((Pile_Pile)sol.piles.get(i)).rulesCatch = rulesCatchInPiles;
	    	}

			rulesCatchInDealPiles = 0;
			((Pile_Deal)sol.piles.get(initDealPile)).rulesCatch = rulesCatchInDealPiles;
	    	// set rules and catch for the Waste Pile
	    	rulesBeginInWastePiles.add(41);
	    	rulesInWastePiles.clear();
	    	rulesInWastePiles.add(40);
		}
	}
	
	//initializes the instructions
	@Override
	public void setInstructions () {
		instr_obj = new String[] {
				gI("obj_rmv_09")
		};
		instr_lyt = new String[] {
		gI("lyt_tbl_06",16,4,4),
		gI("lyt_stck_04"),
		gI("lyt_wst_01")
			
		};
		
		instr_rls = new String[][] {
				{						
				gI("rls_tbl_title1"),
				gI("rls_pl_mtch_04"),
				gI("rls_pl_rmv_07"),
				gI("rls_pl_rmv_08"),
				gI("prnthss_04"),
				gI("rls_tbl_empty_01"),
				gI("rls_tbl_mv_03"),
				gI("rls_tbl_mv_04"),	
				gI("rls_pl_bld_18"),
				gI("rls_tbl_misc_01"),																
				gI("prnthss_05"),								
				gI("rls_tbl_mtch_03"),
				gI("rls_tbl_misc_02")								
		},
		{
				gI("rls_stck_title1"),
				gI("rls_stck_ply_04")				
		},
		{
				gI("rls_wst_title1"),
				gI("rls_wst_mtch_03")								
		}			
		};
	}	
	
}
