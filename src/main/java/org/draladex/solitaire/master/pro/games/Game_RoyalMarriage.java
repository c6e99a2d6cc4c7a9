/*
 * Sets up a one-tap Royal Marriage table: 52 single-card piles laid out as a snake over a grid
 * picked from the screen's aspect ratio, plus one waste pile at index 52. getScaleCards must run
 * before the coordinate methods because it sets cols, rows and layout, which they read.
 * initTableau creates and deals the piles only on the first init and repositions them on every
 * call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_RoyalMarriage extends GameClass {
	
	/**
	 * Thresholds are tried in order against width/height, and the final 0 lets any positive ratio
	 * match.
	 */
	float [] aspectRatio = new float[] {1.75f, 1.15f , 0.85f, 0.625f, 0.5f, 0};
	
	int cols, rows;
	int [] columnsArray = new int[] {14, 11, 9, 8, 7, 6};
	int [] rowsArray    = new int[] { 4,  5, 6, 7, 8, 9};
	/**
	 * Per layout, this equals the direction of the last row so the waste sits on the side where
	 * the snake ends: 4 rows give last row 3, odd, direction -1.
	 */
	int[] signWaste = new int[] {-1, 1, -1, 1, -1, 1};
	
	int layout = 0;

	public Game_RoyalMarriage(SolitaireClass sc) { super(sc); }
	
	void initGameVariables() {
		layoutsLandscape.add(0);
		layoutsPortrait.add(0);
		
		gameplayWithOneTap = true;
		rulesWithOneTap = 7;
		rulesMovesInsteadOfPlace = 1;
		
		nDecks = 1;
		initPile = 0;
		nPiles = 52;
		rulesInPiles.add(44);
		needAdjustPiles = false;
		
		initWastePile = 52;
		nWastePiles = 1;
		rulesBeginInWastePiles.add(41);		
		rulesInWastePiles.add(40);
		
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		
		needAutoPlayRules.add(13);
		finalGameRules = 11;
		
		typeOfScore = 2;
		
		reduceHintsMethods.add(1);
	}
	
	public void getScaleCards() {
	   	// The first threshold exceeded wins: a square screen (ratio 1.0) fails 1.75 and 1.15 and
	   	// passes 0.85, so layout 2 gives 9 columns by 6 rows, 54 slots for 52 piles.
	   	for (int i=0; i<aspectRatio.length; i++)
	   		if ((sol.wS/sol.hS)>aspectRatio[i]) {
	   			cols = columnsArray[i];
	   			rows = rowsArray[i]; 
	   			layout = i;
	   			break;
	    	}   
    	float spcX = coefSpc*coefSpcXPiles*sol.wCSrc;
    	float spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
		// Height counts ((rows-1)*5+1) gaps because calculatePileCoords puts rows 5*spcY apart; 6
		// rows give 26 gaps.
		float s = Math.min(sol.wS/(cols*sol.wCSrc+cols*spcX), sol.hS/(rows*sol.hCSrc+((rows-1)*5+1)*spcY));
		setScaleCards(s);
	}
	  
	public void initTableau() {
      	// RENEW THE FINAL RULES ON EVERY INIT
		sol.paramIntFinalGameRules1 = 2;
		sol.paramIntFinalGameRules2 = initPile;
		sol.paramIntFinalGameRules3 = initPile+1;
		spcXPiles = coefSpc*coefSpcXPiles*sol.wC;
		spcYPiles = coefSpc*coefSpcYPiles*sol.hC;		
		// MOVE THE LAST CARD WITH ORDER 12 TO TOP POSITION IN DECK
		if (sol.solInitialized==false) {
		    // Searching from the end finds the last matching card; the swaps run only before the
		    // first deal.
		    for (int i=0, out=sol.deck.size; i<out; i++)
		    	if (sol.deck.get(out-i-1).orderInDeck==12) { sol.deck.swap(out-i-1, out-1); break; }
		    // MOVE THE LAST CARD WITH ORDER 13 TO BOTTOM POSITION IN DECK
		    for (int i=0, out=sol.deck.size; i<out; i++)
		    	if (sol.deck.get(out-i-1).orderInDeck==13) { sol.deck.swap(out-i-1, 0); break; }
		}
			
		for (int i=initPile; i<(initPile+nPiles); i++) {
			if (sol.solInitialized==false) { 
				sol.piles.add(sol.freePiles.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			sol.piles.get(i).configure(calculatePileCoords(i),i); 
			((Pile_Pile)sol.piles.get(i)).dirY = false; 
		}
		
		if (sol.solInitialized==false) { sol.piles.add(sol.freeWastes.pop()); }		
		sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);		
		sol.piles.get(initWastePile).configureMark(15);		
	    sol.setPosAllCards();
	}

	protected Vector2 calculatePileCoords(int order) {
		int currRow = order/cols;
		int currCol = order%cols;
		// Even rows run left to right and odd rows right to left, so with 9 columns order 10 is
		// row 1, col 1, second from the right.
		int dir = 1-2*(currRow%2);
		int adjust = 0;
		// The cards at each turn move 2*spcY toward the neighbouring row: col 0 of later rows goes
		// up, and the last col of earlier rows goes down.
		if ((currCol==0)&&(currRow!=0)) adjust =  1;  else
		if ((currCol==(cols-1))&&(currRow!=(rows-1))) adjust = -1;		
		return prov.set(sol.oX+sol.wS*0.5f-dir*0.5f*(cols-1)*(sol.wC+spcXPiles)+dir*currCol*(sol.wC+spcXPiles), 
			            sol.oY+sol.hS*0.5f+(rows-1)*0.5f*sol.hC+(rows-1)*5*0.5f*spcYPiles-currRow*(sol.hC+spcYPiles*5)+2*spcYPiles*adjust);		
	}
	
	protected Vector2 calculateWasteCoords() {
		return prov.set(sol.oX+sol.wS*0.5f-signWaste[layout]*0.5f*(cols+1)*(sol.wC+spcXPiles)+signWaste[layout]*(cols-0.5f)*(sol.wC+spcXPiles), 
				        sol.oY+sol.hS*0.5f+(rows-1)*0.5f*sol.hC+(rows-1)*5*0.5f*spcYPiles-(rows-1)*(sol.hC+spcYPiles*5));	
	}
	
	public void setInstructions() {
	  	instr_obj = new String[]{gI("obj_rmv_10")};  	
	  	instr_lyt = new String[]{gI("lyt_rwsc_04"), gI("lyt_wst_01")};
	  	instr_rls = new String[][]{ {gI("rls_rwsc_title1"),gI("rls_rwsc_rmv_02"),gI("rls_rwsc_rmv_01")},
	  			{gI("rls_wst_title1"),gI("rls_wst_rmv_02")}
	  	};
	}
	
}
