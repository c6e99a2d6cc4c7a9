/*
 * Configures a seven-pile game with four foundations and no deck pile, so the whole deck is dealt
 * into the tableau. initGameVariables sets rules and sizing factors, getScaleCards picks a card
 * scale, and initTableau derives spacing from it, deals on first run, and places piles and
 * foundations for two landscape layouts and one portrait layout.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Yukon extends GameClass {
	
	/**
	 * Extra top margin in card heights on tall screens, used only by layout 2; it stays zero until
	 * getScaleCards runs.
	 */
	float coefAR1;
	/**
	 * Cards dealt to each pile by index; the counts sum to 52, and no deck pile is created. Pile i
	 * sets the deal flag from its i-th card on, so pile 6 gets 6 cards without the flag and 5 with
	 * it.
	 */
	int[] cardspile = {1, 6, 7, 8, 9, 10, 11};

	/* Rules:
	 * Seven tableau piles;
	 * Double tap rules;
	 */
	
	public Game_Yukon(SolitaireClass sol) {
		super(sol);
	}
	
	@Override
	void initGameVariables() {
		
		layoutsLandscape.add(0, 1);
		layoutsPortrait.add(2);
		
		nDecks = 1;
		initPile = 0;
		nPiles = 7;
		rulesBeginInPiles.add(0);
		beginPiles = 13;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 24);
		multiCatch = true;
		rulesMultiCatch.add(0);
		
		initFoundation = 7;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 21);
		
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;		
		coefMountPileCardsY = 0.35f;		//Table mount y-size over card height.
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		
		doubleTapRules = 1;
		optAutoPlayRules = 3;
		
		finalGameRules = 1;
		reorderHintsMethods.add(5, 7, 1);
	}
	
	//SCALE GAME CARDS.
	@Override
	public void getScaleCards () {
		// Extra vertical room for tall aspect ratios
		coefAR1 = sol.hS/sol.wS > 1.3333334f ? Math.min(sol.hS*0.75f/sol.wS - 1, 0.5f) : 0f;
		
		if (sol.numLayout == 0 || sol.numLayout == 1) {		
			// Eight columns with nine gaps; the height fits one card, ten overlap offsets and a
			// row gap.
			setScaleCards(Math.min(sol.wS/(8.0f*sol.wCSrc + 9.0f*coefSpc*coefSpcXPiles*sol.wCSrc), sol.hS/(sol.hCSrc + 10.0f*coefMountPileCardsY*sol.hCSrc + coefSpc*coefSpcYPiles*sol.hCSrc)));
		} else {
			// Portrait layout: seven columns; the height adds the foundation row, twice coefAR1,
			// ten offsets and two row gaps.
			setScaleCards(Math.min(sol.wS/(7.0f*sol.wCSrc + 7.0f*coefSpc*coefSpcXPiles*sol.wCSrc), sol.hS/((2.0f + 2.0f* coefAR1)*sol.hCSrc + 10.0f*coefMountPileCardsY*sol.hCSrc + 2.0f*coefSpc*coefSpcYPiles*sol.hCSrc)));
		}	
	}
	
	//INITIALIZE GAME CARDS ON THE TABLEAU.
	@Override
	public void initTableau () {
	
		if (sol.numLayout == 0 || sol.numLayout == 1) {	
			// Gaps share the leftover width, capped near a tenth of a card; the overlap offset
			// splits the leftover height ten ways and is capped by the per-deck maximum.
			spcXPiles = Math.min((sol.wS - 8.0f*sol.wC)/9.0f, (0.1f + coefSpc*0.05f) * sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - (0.0f + 1f)*sol.hC - spcYPiles)/10.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		} else {
			spcXPiles = Math.min((sol.wS - 7.0f*sol.wC)/7.0f, (0.1f + coefSpc*0.05f) * sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - (2.0f + 2f * coefAR1)*sol.hC - 2.0f*spcYPiles)/10.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;


		// Piles are created and dealt only on first run; afterwards they are just repositioned.
		// The get(i) calls rely on the piles having been appended in index order before the
		// foundations.
		for (int i = initPile; i < initPile + nPiles; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				for (int j = 0; j < cardspile[i]; j++) {
					sol.dealCardFromDeck(sol.piles.get(i), j >= i);
				}
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}		

		for (int j = initFoundation; j < initFoundation + nFoundations; j++) {
			if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(j).configure(calculateFoundationCoords(j), j);
			sol.piles.get(j).configureMark(sol.piles.get(j).begin);
		}			

		sol.setPosAllCards();
	}

	/**
	 * Returns the shared prov vector, which each call overwrites. Layout 1 shifts the piles right
	 * by a card and two gaps to leave the left column for the foundations.
	 */
	protected Vector2 calculatePileCoords(int i) {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*(0.0f + 3.5f) - spcXPiles*4.0f + (i - initPile)*(sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*(0.0f + 2.5f) - spcXPiles*2.0f + (i - initPile)*(sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		} else {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*(0.0f + 3.0f) - spcXPiles*3.0f + (i - initPile)*(sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC*(1.5f + 2 * coefAR1) - spcYPiles*1.5f);
		}
	}
	
	/**
	 * In landscape the foundations form a column, a card plus a gap apart, to the right of the
	 * piles in layout 0 and to the left in layout 1. In portrait they form a centred row spaced
	 * 1.05 card widths plus a gap: foundation 0 sits at −1.575 widths and −1.5 gaps, and
	 * foundation 3 at +1.575 and +1.5.
	 */
	protected Vector2 calculateFoundationCoords(int i) {
		if (sol.numLayout == 0) {			
			return prov.set
					(sol.oX + sol.wS*0.5f + sol.wC*3.5f + spcXPiles*4.0f,
							sol.oY + Math.max(sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation)*(sol.hC + spcYPiles));
		} else if (sol.numLayout == 1) {	
			return prov.set
					(sol.oX + sol.wS*0.5f - sol.wC*3.5f -spcXPiles*4.0f,
							sol.oY + Math.max(sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation)*(sol.hC + spcYPiles));
		} else {
			return prov.set
					(sol.oX + sol.wS*0.5f - sol.wC*1.575f - spcXPiles*1.5f + (i - initFoundation)*(sol.wC*(1f + 0.05f) + spcXPiles),
					sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);
		}
	}

	@Override
	public void setInstructions () {

		instr_obj = new String[] {gI("obj_mv_01")};
		instr_lyt = new String[] {gI("lyt_fndtn_01", 4), gI("lyt_pl_20")};
		instr_rls = new String[][] {
			{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")}, 
			{gI("rls_pl_title2"), gI("rls_pl_bld_04"), gI("rls_pl_ply_03"),
				gI("rls_pl_sqnc_01"), gI("rls_pl_auto_01"), gI("rls_pl_empty_09")}
		};
	}
}
