package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Penguin extends GameClass {

	/**
	 * Extra height factor for tall screens, from 0 to 0.25. It is used by layouts 4 and 5.
	 */
	float coefAR2;

	public Game_Penguin (SolitaireClass sc)
	{
		super (sc);
	}
	
	@Override
	void initGameVariables() 
	{
		
		// number of layouts allowed for this game
		layoutsLandscape.add(0,1,2,3);
		// Portrait layouts are numbered 4 to 9. getScaleCards and the coordinate methods branch on
		// these numbers.
		layoutsPortrait.add(4,5,6,7);
		layoutsPortrait.add(8,9);

		//Main Types Game
		nDecks = 1;
		//Number of Piles
		initPile = 0;
		nPiles = 7; 
		 // rules to start piles
	    rulesBeginInPiles.add(0);
	    // rules to catch a card to the pile
	    rulesCatchInPiles = 1;
	    // rules how to build card in piles
	    rulesInPiles.add(2, 21);
	    // multi-card moves are allowed
	    multiCatch = true;
	    rulesMultiCatch.add(2, 21);
	    // allowed to grey cards in piles for help
	    greyablePiles = true;
	        	        
	    // Foundations take indexes 7 to 10 in sol.piles, right after the seven piles, because
	    // get(i) relies on that add order.
	    initFoundation = 7;
	    nFoundations = 4;
	    // rules to start foundations
	    rulesBeginInFoundations.add(0);
	    //  rules how to build card in foundations
	    rulesInFoundations.add(1, 21);
	    // allowed to add moved card back to the free foundation
	    returnFoundation = false;
	    
	    // Cells take indexes 11 to 17, after the piles and foundations; initCell must stay equal
	    // to initFoundation + nFoundations.
	    initCell = 11;
	    nCells = 7;
	    
		// multiplier coefficients for base spaces between cards
	    coefSpcXPiles = 0.05f;
	    coefSpcYPiles = 0.035f;
		
		// coefficient of mounting for cards in piles
	    coefMountPileCardsY = 0.35f;
	    
	    // double tap parameters
	    doubleTapRules = 1;
	    // autoplay rules
	    optAutoPlayRules = 2;

	    // finalize rules
	    finalGameRules = 1;
	    
	    // rules for reorder card during autoplay hint
		reorderHintsMethods.add(1, 12, 6, 21);
		reorderHintsMethods.add(10, 13);
	}
	
	@Override
	public void getScaleCards()
	{
		float maxCardsX, maxCardsY;
		if ( sol.hS/sol.wS > 4f/3f )
			coefAR2 = (((sol.hS*0.375f)/sol.wS) - 0.5f);
		else 
			coefAR2 = 0f;
		// The extra height factor is 0 up to a 4:3 screen and grows with height. For example, h/w
		// = 4/3 gives 0.5 - 0.5 = 0, and h/w = 2 gives 0.75 - 0.5 = 0.25; taller screens are
		// capped at 0.25.
		coefAR2 = Math.min(coefAR2,0.25f);
		// calculate spaces between cards
		float spcXLine = coefSpc * coefSpcXPiles*sol.wCSrc; 
		float spcYLine = coefSpc * coefSpcYPiles*sol.hCSrc;
		float mountYLine = coefMountPileCardsY*sol.hCSrc;
		// calculate the size of the whole table in source card units
		if ( sol.numLayout >= 0 && sol.numLayout <= 3 )
		{
			// Eight card columns (seven piles plus the foundation column) with nine gaps, matching
			// the (wS - 8 wC) / 9 spacing in initTableau.
			maxCardsX = ((sol.wCSrc + spcXLine)*8 + spcXLine) ;
			maxCardsY = sol.hCSrc*2 + mountYLine*8 + spcYLine*1.5f;
		} else if ( sol.numLayout == 4 || sol.numLayout == 5 )
		{
			// Seven columns and seven gaps. The height includes three rows of cards stretched by
			// coefAR2 on tall screens.
			maxCardsX = ((sol.wCSrc + spcXLine)*7) ;
			maxCardsY = (sol.hCSrc*(3f+3f*coefAR2)) + mountYLine*8 + spcYLine*3;
		} else 
		{
			// The piles are split into rows of four and three beside a side column, so they need
			// twice the mount room of the other layouts.
			maxCardsX = ((sol.wCSrc + spcXLine)*6 + spcXLine*2) ;
			maxCardsY = sol.hCSrc*2 + mountYLine*16 + spcYLine*2;
		}
		// calculate the scale for cards
    	float koefX = sol.wS / maxCardsX;
    	float koefY = sol.hS / maxCardsY;
    	// The smaller factor is taken so the whole table fits both the width and the height.
    	float scaleC = Math.min(koefX,koefY);
		setScaleCards(scaleC);
	}
	
	// sets positions of spaces between cards in piles
	@Override
	public void initTableau()
	{
		// calculate spaces between piles, limited by the free room on the screen
		if ( sol.numLayout >= 0 && sol.numLayout <= 3 )
		{
			// The gap is the free width shared among nine gaps, but never wider than the
			// coefSpc-based limit.
			spcXPiles = Math.min((sol.wS - sol.wC*8) / 9, (0.1f + coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			// The overlap between pile cards is the height left below the top row split over 8
			// steps, capped by the per-deck maximum.
			mountPileCardsY = Math.min((sol.hS - sol.hC*2 - spcYPiles*1.5f)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		} else if ( sol.numLayout == 4 || sol.numLayout == 5 )
		{
			spcXPiles = Math.min((sol.wS - sol.wC*7) / 7, (0.1f + coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - (3f+3f*coefAR2)*sol.hC - spcYPiles*3f)/8, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		} else 
		{
			spcXPiles = Math.min((sol.wS - sol.wC*6) / 8, (0.1f + coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC*2 - spcYPiles*2f)/16, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;
		
		// Ranks and deck order are set only on the first setup. A re-layout after initialization
		// only recomputes positions and marks.
		if ( !sol.solInitialized)
		{
			// all foundations start with the rank of the top card of the deck
			beginFoundations = sol.deck.peek().number;
			// piles start with the rank just below the foundation base
			beginPiles = beginFoundations == 1 ? 13 : beginFoundations-1; 
				
			nRecycleInPiles = beginFoundations;
			nRecycleInFoundations = beginFoundations-1;
        	nRecycleMultiCatch = beginFoundations;	        	
		}
				
    	// set the cards to the right order
    	
    	// move the cards of the foundation base rank to the start of the deck
		if ( !sol.solInitialized)
        	for (int i = sol.deck.size-2; i>2; i-- ) 
        	    if ( sol.deck.get(i).number == beginFoundations )
        	    {
        	    	// Moves a base-rank card to index 0, shifting every card below it up one
        	    	// place; i++ cancels the loop's i-- so index i, which now holds the card that
        	    	// sat just below, is checked next. The scan starts one below the top card,
        	    	// which set beginFoundations, and stops above index 2.
        	    	sol.deck.insert(0, sol.deck.removeIndex(i));
        	        i++;
        	    }

		for ( int i=initPile; i<initPile+nPiles; i++)
		{
			// initialize Piles
			if ( !sol.solInitialized)
			{
				// add pile to the piles arrayList
				sol.piles.add(sol.freePiles.pop());
				// Each of the seven piles gets 7 cards.
				for ( int k=0;k<7;k++)
    	    		sol.dealCardFromDeck(sol.piles.get(i),true);
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);	
			// set mark for all cards at the beginning of the game or undo
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			// limit for adjusting the pile, depending on layout
			if ( sol.numLayout == 2 || sol.numLayout == 3 ) 
				sol.piles.get(i).limitAdjust = sol.piles.get(i).center.y - sol.oY - sol.hC*1.5f - sol.lyt.spcYPiles;
			else if ( sol.numLayout == 5 )
				sol.piles.get(i).limitAdjust = sol.piles.get(i).center.y - sol.oY - sol.hC*(0.5f + coefAR2 + 1f) - sol.lyt.spcYPiles*1.5f;
			else if ( sol.numLayout >= 6 )
				sol.piles.get(i).limitAdjust = sol.hS*0.5f  - sol.hC - spcYPiles;
		}
		
        for ( int i=initFoundation; i<initFoundation+nFoundations; i++)
        {
        	// initialize Foundations
    		if ( !sol.solInitialized)
    		{
    			// add foundations to the piles arrayList
    			sol.piles.add(sol.freeFoundations.pop());
    			// the first three foundations start with a card
        		if (  i < initFoundation+3 )
        			sol.dealCardFromDeck(sol.piles.get(i),true);
    		}
    		sol.piles.get(i).configure(calculateFoundationCoords(i), i);
    		sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
        
		for ( int i=initCell; i<initCell+nCells; i++)
		{
			// initialize Cells
			if ( !sol.solInitialized)
				// add cell to the piles arrayList
				sol.piles.add(sol.freeCells.pop());
			sol.piles.get(i).configure(calculateCellCoords(i), i);
			// Cells are always marked from 0, unlike piles and foundations, which use their begin
			// value.
			sol.piles.get(i).configureMark(0);
		}
	
		// set positions of cards inside stacks
		sol.setPosAllCards();

 	}
	
	//Calculating positions of the Piles
	protected Vector2 calculatePileCoords(int i)
	{
		if ( sol.numLayout == 0)
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4 + (i-initPile)*(sol.wC + spcXPiles),sol.oY + sol.hS - 1.5f*sol.hC - spcYPiles);
		else if ( sol.numLayout == 1)
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*2 + (i-initPile)*(sol.wC + spcXPiles),sol.oY + sol.hS - 1.5f*sol.hC - spcYPiles);
		else if ( sol.numLayout == 2)
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4 + (i-initPile)*(sol.wC + spcXPiles),sol.oY + sol.hS - 0.5f*sol.hC - spcYPiles*0.5f);
		else if ( sol.numLayout == 3)
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*2 + (i-initPile)*(sol.wC + spcXPiles),sol.oY + sol.hS - 0.5f*sol.hC - spcYPiles*0.5f);
		else if ( sol.numLayout == 4)
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3 - spcXPiles*3 + (i-initPile)*(sol.wC + spcXPiles),sol.oY + sol.hS - (2.5f+3f*coefAR2)*sol.hC - spcYPiles*2.5f);
		else if ( sol.numLayout == 5)
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3 - spcXPiles*3 + (i-initPile)*(sol.wC + spcXPiles),sol.oY + sol.hS - (1.5f+2f*coefAR2)*sol.hC - spcYPiles*1.5f);
		else if ( sol.numLayout == 6 || sol.numLayout == 7 )
		{
			// Layouts 6 to 9 put the first four piles in the top row and the other three in a row
			// starting at mid-height.
			if ( i < initPile + 4 )
				return prov.set(sol.oX + sol.wS*0.5f - sol.wC*1.5f - spcXPiles*1.5f + (i-initPile)*(sol.wC + spcXPiles),sol.oY + sol.hS - 0.5f*sol.hC - spcYPiles*0.5f);
			else 
				return prov.set(sol.oX + sol.wS*0.5f - sol.wC - spcXPiles + (i-initPile-4)*(sol.wC + spcXPiles),sol.oY + sol.hS*0.5f - 0.5f*sol.hC - spcYPiles*0.5f);
		} else if ( sol.numLayout == 8 )
		{
			if ( i < initPile + 4 )
				return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*3.5f + (i-initPile)*(sol.wC + spcXPiles),sol.oY + sol.hS - 0.5f*sol.hC - spcYPiles*0.5f);
			else 
				return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2f - spcXPiles*3f + (i-initPile-4)*(sol.wC + spcXPiles),sol.oY + sol.hS*0.5f - 0.5f*sol.hC - spcYPiles*0.5f);
		} else
		{
			if ( i < initPile + 4 )
				return prov.set(sol.oX + sol.wS*0.5f - sol.wC*0.5f + spcXPiles*0.5f + (i-initPile)*(sol.wC + spcXPiles),sol.oY + sol.hS - 0.5f*sol.hC - spcYPiles*0.5f);
			else 
				return prov.set(sol.oX + sol.wS*0.5f + spcXPiles + (i-initPile-4)*(sol.wC + spcXPiles),sol.oY + sol.hS*0.5f - 0.5f*sol.hC - spcYPiles*0.5f);
		}
	}
	
	//Calculating positions of the Foundations
	protected Vector2 calculateFoundationCoords(int i)
	{
		// The four foundations step down by one card plus a gap, with the top one at mid + 1.5
		// cards. This centers the column at mid-screen, unless hS - hC - spcY/2 is higher.
		if ((sol.numLayout == 0) || (sol.numLayout == 2))
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*3.5f + spcXPiles*4, 
					sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + spcYPiles*1.5f,sol.hS-sol.hC-spcYPiles*0.5f) - (i-initFoundation)*(sol.hC + spcYPiles));
		else if (( sol.numLayout == 1) || (sol.numLayout == 3))
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4, 
					sol.oY + Math.max(sol.hS*0.5f + 1.5f*sol.hC + spcYPiles*1.5f,sol.hS-sol.hC-spcYPiles*0.5f) - (i-initFoundation)*(sol.hC + spcYPiles));
		else if ((sol.numLayout == 6) || (sol.numLayout == 8))
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*2.5f + spcXPiles*3.5f, 
					sol.oY + sol.hS*0.5f + 1.5f*sol.hC + spcYPiles*1.5f - (i-initFoundation)*(sol.hC + spcYPiles));
		else if ((sol.numLayout == 4) || (sol.numLayout == 5))
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*1.575f - spcXPiles*1.5f + (i-initFoundation)*(sol.wC*1.05f + spcXPiles),sol.oY + sol.hS - (0.5f+coefAR2)*sol.hC - spcYPiles*0.5f );
		else
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*3.5f, 
					sol.oY + sol.hS*0.5f + 1.5f*sol.hC + spcYPiles*1.5f - (i-initFoundation)*(sol.hC + spcYPiles));
	}
	
	//Calculating positions of the Cells
	protected Vector2 calculateCellCoords(int i)
	{
	    	
	    if (sol.numLayout == 0) 
	    	return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4 + (i-initCell)*(sol.wC + spcXPiles), 
	    			sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
	    else if( sol.numLayout == 1 )
	    	return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*2 + (i-initCell)*(sol.wC + spcXPiles), 
	    			sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		else if ( sol.numLayout == 2)
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4 + (i-initCell)*(sol.wC + spcXPiles), 
					sol.oY + sol.hC*0.5f + spcYPiles*0.5f);
		else if ( sol.numLayout ==  3 )
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*2 + (i-initCell)*(sol.wC + spcXPiles), 
					sol.oY + sol.hC*0.5f  + spcYPiles*0.5f   );
		else if ( sol.numLayout ==  4 )
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3f - spcXPiles*3 + (i-initCell)*(sol.wC + spcXPiles), 
					sol.oY + sol.hS - (1.5f+coefAR2*2f)*sol.hC - spcYPiles*1.5f);
		else if ( sol.numLayout ==  5)
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*3f - spcXPiles*3 + (i-initCell)*(sol.wC + spcXPiles), 
					sol.oY + sol.hC*(0.5f+coefAR2)  + spcYPiles*0.5f);
		else if ( sol.numLayout == 6)
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*2.5f - spcXPiles*3.5f, 
					sol.oY + sol.hS*0.5f + sol.hC*3f + spcYPiles*3 - (i-initCell)*(sol.hC + spcYPiles));
		else if ( sol.numLayout == 7)
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*2.5f + spcXPiles*3.5f, 
					sol.oY + sol.hS*0.5f + sol.hC*3f + spcYPiles*3 - (i-initCell)*(sol.hC + spcYPiles));
		else if ( sol.numLayout == 8)
			return prov.set(sol.oX + sol.wS*0.5f + sol.wC*1.5f + spcXPiles*1.5f, 
					sol.oY + sol.hS*0.5f + sol.hC*3f + spcYPiles*3 - (i-initCell)*(sol.hC + spcYPiles));
		else
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*1.5f - spcXPiles*1.5f, 
					sol.oY + sol.hS*0.5f + sol.hC*3f + spcYPiles*3 - (i-initCell)*(sol.hC + spcYPiles));
	}
	
	/* Instructions */
	@Override
	public void setInstructions()
	{
		
		instr_obj = new String[] { gI("obj_mv_01")};
		instr_lyt = new String[] {gI("lyt_fndtn_10"),
			gI("lyt_cll_01",7), gI("lyt_pl_06")};
		instr_rls = new String[][] {{ gI("rls_fndtn_title2"),gI("rls_fndtn_bld_02"),
			gI("rls_fndtn_rnk_01"), gI("rls_fndtn_mv_01"),
			gI("rls_fndtn_mv_02")},
			{gI("rls_cll_title2"),gI("rls_cll_dscrptn_01"),gI("rls_cll_ply_02"),
			gI("rls_cll_empty_01")},
			{gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_rnk_01"),
			gI("rls_pl_ply_08"), gI("rls_pl_sqnc_03"), gI("rls_pl_empty_23")}};
	}

}
