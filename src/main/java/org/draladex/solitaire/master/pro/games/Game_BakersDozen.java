/*
 * Sets up a one-deck game dealt into thirteen piles of four face-up cards, with four foundations
 * at indices 13 to 16 that receive no cards at the deal. On first setup, initTableau moves every
 * king to the first slot of its group of four in the deck before dealing. It then places piles and
 * foundations through the coordinate helpers for the current layout. Layouts 0, 1, 2 and 5 fan the
 * piles downward in rows, while layouts 3, 4 and 6 turn them into sideways fans arranged in
 * columns. getScaleCards fits the same arrangements using unscaled card sizes.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_BakersDozen extends GameClass {
	
	public Game_BakersDozen(SolitaireClass sol) {
		super(sol);		
	}
		
	@Override
	void initGameVariables() {
		// Layout numbers 0 to 4 serve landscape screens, and 5 and 6 serve portrait screens.
		layoutsLandscape.add(0,1,2,3);
		layoutsLandscape.add(4);
		layoutsPortrait.add(5,6);
		
		nDecks = 1;
		initPile = 0;
		nPiles = 13;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2);
	
		initFoundation = 13;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1,21);
		
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsX = 0.3f;
		coefMountPileCardsY = 0.35f;
				
		doubleTapRules = 1;
		optAutoPlayRules = 1;
		
		finalGameRules = 1;
	}
	
	@Override
	public void getScaleCards() {
		// Calculate a suitable scaling factor
		float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mountPileCardsX = coefMountPileCardsX * sol.wCSrc;
		float mountPileCardsY = coefMountPileCardsY * sol.hCSrc;
		
		float scaleFactor;
		// Layouts 0 and 1 need eight widths (a seven-pile row plus a foundation column) by two
		// cards and ten fan steps. Layout 2 needs thirteen widths in one row, layouts 3 and 4 need
		// three sideways columns five cards tall, layout 5 needs seven widths by three card rows,
		// and layout 6 needs two sideways columns eight cards tall. The smaller ratio keeps both
		// directions on screen.
		if(sol.numLayout == 0 || sol.numLayout == 1)
			scaleFactor = Math.min(
				sol.wS/(8f*sol.wCSrc + 9*spcXPiles), 
				sol.hS/(2*sol.hCSrc + 10*mountPileCardsY + 1.5f*spcYPiles));
		else if(sol.numLayout == 2)
			scaleFactor = Math.min(
				sol.wS/(13*sol.wCSrc + 13*spcXPiles), 
				sol.hS/(2*sol.hCSrc + 5f*mountPileCardsY + 2f*spcYPiles));
		else if(sol.numLayout == 3 || sol.numLayout == 4)
			scaleFactor = Math.min(
				sol.wS/(3*sol.wCSrc + 15*mountPileCardsX + 3*spcXPiles), 
				sol.hS/(5*sol.hCSrc + 7f*spcYPiles));
		else if(sol.numLayout == 5)
			scaleFactor = Math.min(
				sol.wS/(7*sol.wCSrc + 7*spcXPiles), 
				sol.hS/(3*sol.hCSrc + 10f*mountPileCardsY + 2.5f*spcYPiles));
		else
			scaleFactor = Math.min(
				sol.wS/(2f*sol.wCSrc + 10f*mountPileCardsX + 2f*spcXPiles), 
				sol.hS/(8f*sol.hCSrc + 9f*spcYPiles));
		
		//adjust scalefactor
		setScaleCards(scaleFactor);
	}
	
	@Override
	public void initTableau() {
		// Calculate spacings
		mountPileCardsX = 0;
		// Both fan steps start at zero, so sideways layouts keep no vertical step and row layouts
		// keep no horizontal one.
		mountPileCardsY = 0;
		if(sol.numLayout == 0 || sol.numLayout == 1) {
			spcXPiles = Math.min(
				(sol.wS - 8f*sol.wC)/9.0f, 
				(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
				(sol.hS - 2f*sol.hC - 1.5f*spcYPiles)/10f,
				Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		else if(sol.numLayout == 2) {
			spcXPiles = Math.min(
				(sol.wS - 13f*sol.wC)/13.0f, 
				(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
				(sol.hS - 2f*sol.hC - 3f*spcYPiles)/5f,
				Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		else if(sol.numLayout == 3 || sol.numLayout == 4) {
			// Sideways layouts fix the horizontal gap and instead fit the vertical gap into the
			// height left after five card rows, split seven ways.
			spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
			spcYPiles = Math.min(
				(sol.hS - 5f*sol.hC)/7f,
				(coefSpc * 0.035f + 0.07f) * sol.hC);
			// The three columns share fifteen overlap steps, each at most three quarters of a card
			// width.
			mountPileCardsX = Math.min(
				(sol.wS - 3f*sol.wC - 3f*spcXPiles)/15f, 
				sol.wC * 0.75f);
		}
		else if(sol.numLayout == 5) {
			spcXPiles = Math.min(
				(sol.wS - 7f*sol.wC)/7.0f, 
				(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
				(sol.hS - 3f*sol.hC - 2.5f*spcYPiles)/10f,
				Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		else {
			// Layout 6 does the same with two columns and eight card rows.
			spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
			spcYPiles = Math.min(
				(sol.hS - 8f*sol.hC)/9f,
				(coefSpc * 0.035f + 0.07f) * sol.hC);
			mountPileCardsX = Math.min(
				(sol.wS - 2f*sol.wC - 2f*spcXPiles)/10f, 
				sol.wC * 0.75f);
		}

		// Move each king (value 13) to a position in the deck
		// where it ends up at the bottom of a pile when dealt
		int i,ii,j,jj;
		if(!sol.solInitialized) {
			jj = sol.deck.size;
			for(j = 0; j < jj; j++) {
				// The scan runs from the last card toward the first, and j is the distance from
				// the end of the deck.
				ii = jj - j - 1;
				if(sol.deck.get(ii).number == 13) {
					// Removing at ii and inserting at ii + j%4 puts the king at distance j - j%4
					// from the end, the first slot of its group of four, while the cards it passes
					// shift one place toward the end. For example, j = 6 moves it to distance 4,
					// and j = 8 leaves it in place. Only cards already scanned move, so none is
					// visited twice. Two kings in one group end in its first two slots.
					sol.deck.insert(jj-1-j+j%4, sol.deck.removeIndex(ii));
				}
			}
		}
		
		// Prepare the initial rows (with 4 cards each)
		for(i = initPile; i < initPile + nPiles; i++) {
			// Thirteen piles of four take 52 cards, all dealt face up.
			if(!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				for(j = 0; j < 4; j++)
					sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			// Sideways layouts make the fan horizontal and cap its spread at the column's share of
			// the free width or 3.75 card widths. Row layouts cap the downward spread at half the
			// screen height less a card and gap (layouts 0 and 1) or at half the leftover height
			// (layout 5). Layout 2 gets no cap here.
			if(sol.numLayout == 3 || sol.numLayout == 4 || sol.numLayout == 6) {
				((Pile_Pile) sol.piles.get(i)).dirX = true;
				((Pile_Pile) sol.piles.get(i)).dirY = false;
				if(sol.numLayout == 3 || sol.numLayout == 4)
					sol.piles.get(i).limitAdjust = Math.min(
							(sol.wS - 3f*sol.wC - 3f*spcXPiles)/3f,
							sol.wC*3.75f);
				else if(sol.numLayout == 6)
					sol.piles.get(i).limitAdjust = Math.min(
							(sol.wS - 2f*sol.wC - 2f*spcXPiles)*0.5f,
							sol.wC*3.75f);
			}
			else if(sol.numLayout == 0 || sol.numLayout == 1)
				sol.piles.get(i).limitAdjust = sol.hS*0.5f - sol.hC - 0.75f*spcYPiles;
			else if(sol.numLayout == 5)
				sol.piles.get(i).limitAdjust = (sol.hS - 3f*sol.hC - 2.5f*spcYPiles)*0.5f;
		}

		// Prepare the foundation
		for(i = initFoundation; i < initFoundation + nFoundations; i++) {
			if(!sol.solInitialized)
				sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		
		// Set positions
		sol.setPosAllCards();
	}
	
	/**
	 * Fills the shared prov vector. In layouts 0, 1 and 5, piles 0 to 6 form one row and piles 7
	 * to 12 a second row shifted half a card right; layout 2 is a single row.
	 */
	protected Vector2 calculatePileCoords(int index){
		if(sol.numLayout == 0) {
			if(index < initPile+7)
				return prov.set(
					sol.oX+sol.wS*0.5f-3.5f*sol.wC-4f*spcXPiles+(index-initPile)*(sol.wC+spcXPiles), 
					sol.oY+sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
			else
				return prov.set(
					sol.oX+sol.wS*0.5f-3f*sol.wC-3.5f*spcXPiles+(index-initPile-7)*(sol.wC+spcXPiles), 
					sol.oY+sol.hS*0.5f-0.5f*sol.hC-0.25f*spcYPiles);
		}
		else if(sol.numLayout == 1) {
			if(index < initPile+7)
				return prov.set(
					sol.oX+sol.wS*0.5f-2.5f*sol.wC-2f*spcXPiles+(index-initPile)*(sol.wC+spcXPiles), 
					sol.oY+sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
			else
				return prov.set(
					sol.oX+sol.wS*0.5f-2f*sol.wC-1.5f*spcXPiles+(index-initPile-7)*(sol.wC+spcXPiles), 
					sol.oY+sol.hS*0.5f-0.5f*sol.hC-0.25f*spcYPiles);
		}
		else if(sol.numLayout == 2)
			return prov.set(
					sol.oX+sol.wS*0.5f-6f*sol.wC-6f*spcXPiles + (index-initPile) * (sol.wC+spcXPiles),
					sol.oY+sol.hS-1.5f*sol.hC-1.5f*spcYPiles);
		else if(sol.numLayout == 3) {
			// Layout 3 columns hold piles 0-4, 5-8 and 9-12, each going down one card plus gap per
			// pile. The overlap repeats initTableau's formula because the helper keeps its own
			// local copy.
			float mountPileCardsX = (sol.wS - 3f*sol.wC - 3f*spcXPiles) / 15f;
			mountPileCardsX = Math.min(mountPileCardsX, sol.wC*0.75f);
			if(index < initPile+5)
				return prov.set(
					sol.oX+sol.wS*0.5f-sol.wC-7.5f*mountPileCardsX-spcXPiles, 
					sol.oY+sol.hS*0.5f+2f*sol.hC+spcYPiles - (index-initPile)*(sol.hC+spcYPiles));
			else if(index < initPile+9)
				return prov.set(
						sol.oX+sol.wS*0.5f-2.5f*mountPileCardsX, 
						sol.oY+sol.hS*0.5f+1f*sol.hC - (index-initPile-5)*(sol.hC+spcYPiles));
			else
				return prov.set(
						sol.oX+sol.wS*0.5f+sol.wC+2.5f*mountPileCardsX+spcXPiles, 
						sol.oY+sol.hS*0.5f+1f*sol.hC - (index-initPile-9)*(sol.hC+spcYPiles));
		}
		else if(sol.numLayout == 4) {
			float mountPileCardsX = (sol.wS - 3f*sol.wC - 3f*spcXPiles) / 15f;
			mountPileCardsX = Math.min(mountPileCardsX, sol.wC*0.75f);
			// Layout 4 mirrors layout 3 with 4, 4 and 5 piles, putting the tall column on the
			// right.
			if(index < initPile+4)
				return prov.set(
					sol.oX+sol.wS*0.5f-sol.wC-7.5f*mountPileCardsX-spcXPiles, 
					sol.oY+sol.hS*0.5f+1f*sol.hC - (index-initPile)*(sol.hC+spcYPiles));
			else if(index < initPile+8)
				return prov.set(
						sol.oX+sol.wS*0.5f-2.5f*mountPileCardsX, 
						sol.oY+sol.hS*0.5f+1f*sol.hC - (index-initPile-4)*(sol.hC+spcYPiles));
			else
				return prov.set(
						sol.oX+sol.wS*0.5f+sol.wC+2.5f*mountPileCardsX+spcXPiles, 
						sol.oY+sol.hS*0.5f+2f*sol.hC+spcYPiles - (index-initPile-8)*(sol.hC+spcYPiles));
		}
		else if(sol.numLayout == 5) {
			if(index < initPile+7)
				return prov.set(
					sol.oX+sol.wS*0.5f-3f*sol.wC-3f*spcXPiles+(index-initPile)*(sol.wC+spcXPiles), 
					sol.oY+sol.hS-1.5f*sol.hC-1.5f*spcYPiles);
			else
				return prov.set(
						sol.oX+sol.wS*0.5f-2.5f*sol.wC-2.5f*spcXPiles+(index-initPile-7)*(sol.wC+spcXPiles), 
						sol.oY+sol.hS*0.5f-1*sol.hC-0.75f*spcYPiles);
		}
		else {
			// In layout 6, piles 0-6 fill the left column and 7-12 fill the right column, which
			// starts half a card and half a gap lower.
			float mountPileCardsX = (sol.wS - 2f*sol.wC - 2f*spcXPiles) / 10f;
			mountPileCardsX = Math.min(mountPileCardsX, sol.wC*0.75f);
			if(index < initPile+7)
				return prov.set(
					sol.oX+sol.wS*0.5f-0.5f*sol.wC-5f*mountPileCardsX-0.5f*spcXPiles, 
					sol.oY+sol.hS*0.5f+2.5f*sol.hC+2f*spcYPiles - (index-initPile)*(sol.hC+spcYPiles));
			else
				return prov.set(
						sol.oX+sol.wS*0.5f+0.5f*sol.wC+0.5f*spcXPiles, 
						sol.oY+sol.hS*0.5f+2f*sol.hC+1.5f*spcYPiles - (index-initPile-7)*(sol.hC+spcYPiles));
		}
	}
	
	/**
	 * Foundations form a column right of the rows in layout 0 and left of them in layout 1.
	 * Elsewhere they form a row spaced 1.05 card widths plus a gap, placed at the top in layouts
	 * 2, 5 and 6 and over the two four-pile columns in layouts 3 and 4.
	 */
	protected Vector2 calculateFoundationCoords(int index){
		if(sol.numLayout == 0)
			return prov.set(
				sol.oX+sol.wS*0.5f+3.5f*sol.wC+4f*spcXPiles,
				sol.oY+sol.hS*0.5f+1.5f*sol.hC+1.5f*spcYPiles - (index-initFoundation)*(sol.hC+spcYPiles));
		else if(sol.numLayout == 1)
			return prov.set(
				sol.oX+sol.wS*0.5f-3.5f*sol.wC-4f*spcXPiles,
				sol.oY+sol.hS*0.5f+1.5f*sol.hC+1.5f*spcYPiles - (index-initFoundation)*(sol.hC+spcYPiles));
		else if(sol.numLayout == 2)
			return prov.set(
					sol.oX+sol.wS*0.5f-1.575f*sol.wC-1.5f*spcXPiles+(index-initFoundation)*(1.05f*sol.wC+spcXPiles),
					sol.oY+sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
		else if(sol.numLayout == 3) {
			float mountPileCardsX = (sol.wS - 3f*sol.wC - 3f*spcXPiles) / 15f;
			mountPileCardsX = Math.min(mountPileCardsX, sol.wC*0.75f);
			return prov.set(
					sol.oX+sol.wS*0.5f-1.075f*sol.wC+2.5f*mountPileCardsX-spcXPiles+(index-initFoundation)*(1.05f*sol.wC+spcXPiles),
					sol.oY+sol.hS*0.5f+2f*sol.hC+3f*spcYPiles);		
		}
		else if(sol.numLayout == 4) {
			float mountPileCardsX = (sol.wS - 3f*sol.wC - 3f*spcXPiles) / 15f;
			mountPileCardsX = Math.min(mountPileCardsX, sol.wC*0.75f);
			return prov.set(
					sol.oX+sol.wS*0.5f-2.075f*sol.wC-2.5f*mountPileCardsX-2*spcXPiles+(index-initFoundation)*(1.05f*sol.wC+spcXPiles),
					sol.oY+sol.hS*0.5f+2f*sol.hC+3f*spcYPiles);
		}
		else if(sol.numLayout == 5)
			return prov.set(
					sol.oX+sol.wS*0.5f-1.575f*sol.wC-1.5f*spcXPiles+(index-initFoundation)*(1.05f*sol.wC+spcXPiles),
					sol.oY+sol.hS-0.5f*sol.hC-0.5f*spcYPiles);
		else
			return prov.set(
					sol.oX+sol.wS*0.5f-1.575f*sol.wC-1.5f*spcXPiles+(index-initFoundation)*(1.05f*sol.wC+spcXPiles),
					sol.oY+sol.hS*0.5f+3.5f*sol.hC+4f*spcYPiles);
	}
	
	@Override
	public void setInstructions() {
		instr_obj = new String[] {
			gI("obj_mv_01")
		};

		// The numbers passed to gI fill the counts in the text: four foundations and thirteen
		// piles of four cards.
		instr_lyt = new String[] {
			gI("lyt_fndtn_01", 4),
			gI("lyt_pl_08", 13, 4)
		};

		instr_rls = new String[][] {
			{
				gI("rls_fndtn_title2"),
				gI("rls_fndtn_bld_01"),
				gI("rls_fndtn_mv_01")
			},
			{
				gI("rls_pl_title2"),
				gI("rls_pl_bld_06"),
				gI("rls_pl_ply_03"),
				
				gI("rls_pl_empty_27")
			}
		};
	}
}
