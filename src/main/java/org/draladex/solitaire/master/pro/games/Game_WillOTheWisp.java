/*
 * Configures a seven-pile game with four foundations and one deck pile across six screen layouts.
 * initGameVariables sets rules and sizing factors, getScaleCards picks a card scale for the
 * current layout, and initTableau derives spacing from that scale, creates and deals the piles on
 * first run, and places each pile through the coordinate methods. Piles use indices 0–6,
 * foundations 7–10 and the deck pile 11, matching the order in which they are appended to
 * sol.piles.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_WillOTheWisp extends GameClass {

	/**
	 * Extra top margin in card heights for tall screens, used by layouts 4 and 5; set in
	 * getScaleCards and read when placing piles.
	 */
	float coefAR1;

	/* Rules:
	 * A typical deck pile;
	 * Seven tableau piles;
	 */	
	public Game_WillOTheWisp(SolitaireClass sol) {
		super(sol);
	}

	@Override
	void initGameVariables() {

		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(4, 5);

		nDecks = 1;
		initPile = 0;
		nPiles = 7;
		rulesBeginInPiles.add(0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2);
		multiCatch = true;				
		rulesMultiCatch.add(2, 21);
		greyablePiles = true;
		
		initFoundation = 7;
		nFoundations = 4;
		returnFoundation = false;

		initDeckPile = 11;
		nDeckPiles = 1;

		//INITIALIZATIONS

		playCardsMethod = 2;
		playCardsParameter = 1;

		nPlayCards = 7;
		nVisiblePlayCards = 7;
		nVisibleRestCards = 0;
		maxReDeals = 0;

		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;		
		coefMountPileCardsY = 0.35f;		//Table mount y-size over card height.
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

		needAutoPlayRules.add(2);
		finalGameRules = 1;

		reduceHintsMethods.add(3);
		reorderHintsMethods.add(7, 14, 13);
	}
	
	//SCALE GAME CARDS.
	@Override
	public void getScaleCards () {
		// Extra vertical room for tall aspect ratios
		coefAR1 = sol.hS/sol.wS > 1.3333334f ? Math.min(sol.hS*0.75f/sol.wS - 1, 0.5f) : 0f;

		// coefAR1 stays zero up to a 4:3 height-to-width ratio; a ratio of 1.6 gives 1.2 − 1 =
		// 0.2, and it caps at 0.5 from a ratio of 2. Each case keeps the smaller of a
		// width-fitting and a height-fitting scale.
		switch (sol.numLayout) {
		case 0:
		case 1:
			// Eight card columns (seven piles plus the deck and foundation column) with nine gaps;
			// the height is one card, nine overlap offsets and a row gap.
			setScaleCards(Math.min(sol.wS/(8.0f*sol.wCSrc + 9.0f*coefSpc*coefSpcXPiles*sol.wCSrc), sol.hS/(sol.hCSrc + 9.0f*coefMountPileCardsY*sol.hCSrc + coefSpc*coefSpcYPiles*sol.hCSrc)));
			break;
		case 2:
		case 3:
			setScaleCards(Math.min(sol.wS/(9.0f*sol.wCSrc + 11.0f*coefSpc*coefSpcXPiles*sol.wCSrc), sol.hS/(sol.hCSrc + 9.0f*coefMountPileCardsY*sol.hCSrc + coefSpc*coefSpcYPiles*sol.hCSrc)));
			break;
		case 4:
		case 5:
		default:
			// Seven columns; the height adds a top row, twice coefAR1, eight offsets and two row
			// gaps.
			setScaleCards(Math.min(sol.wS/(7.0f*sol.wCSrc + 7.0f*coefSpc*coefSpcXPiles*sol.wCSrc), sol.hS/((2.0f + 2.0f* coefAR1)*sol.hCSrc + 8.0f*coefMountPileCardsY*sol.hCSrc + 2.0f*coefSpc*coefSpcYPiles*sol.hCSrc)));
			break;
		}
	}

	//INITIALIZE GAME CARDS ON THE TABLEAU.
	@Override
	public void initTableau () {

		switch (sol.numLayout) {
		case 0:
		case 1:
			// Gaps share the width left after the cards, capped near a tenth of a card width; the
			// overlap offset shares the leftover height and is capped by the per-deck maximum.
			spcXPiles = Math.min((sol.wS - 8.0f*sol.wC)/9.0f, (0.1f + coefSpc*0.05f) * sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - (0.0f + 1f)*sol.hC - spcYPiles)/9.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
			break;
		case 2:
		case 3:
			spcXPiles = Math.min((sol.wS - 9.0f*sol.wC)/11.0f, (0.1f + coefSpc*0.05f) * sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - 1.0f*sol.hC - spcYPiles)/9.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
			break;
		case 4:
		case 5:
		default:
			spcXPiles = Math.min((sol.wS - 7.0f*sol.wC)/7.0f, (0.1f + coefSpc*0.05f) * sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS - (2.0f + 2f * coefAR1)*sol.hC - 2.0f*spcYPiles)/8.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
			break;
		}
		mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;


		// On first run each pile comes from the free pool with three cards, and the flag is set
		// only on the third. Afterwards only positions and marks are refreshed, so a layout change
		// moves piles without redealing.
		for (int i = initPile; i < initPile + nPiles; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				for (int j = 0; j < 3; j++) {
					sol.dealCardFromDeck(sol.piles.get(i), j == 2);
				}
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}		

		for (int j = initFoundation; j < initFoundation + nFoundations; j++) {
			if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(j).configure(calculateFoundationCoords(j), j);
			// Foundations overlap in layouts 0 and 1, so only the first gets mark 14 and the rest
			// get -1.
			sol.piles.get(j).configureMark(sol.numLayout < 2 && j != initFoundation ? -1: 14);
		}			


		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// The deck size is read once, so the loop count stays fixed even if dealing shrinks
			// the deck.
			for (int i = 0, length = sol.deck.size; i < length; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

		sol.setPosAllCards();
	}

	/**
	 * Each coordinate method overwrites and returns the shared prov vector, so configure must use
	 * it before the next call. Layout 1 shifts the piles right by a card and two gaps to free the
	 * left column; layouts 2–5 centre them from −3 to +3 steps.
	 */
	protected Vector2 calculatePileCoords(int i) {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*(0.0f + 3.5f) - spcXPiles*4.0f + (i - initPile)*(sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*(0.0f + 2.5f) - spcXPiles*2.0f + (i - initPile)*(sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*(0.0f + 3.0f) - spcXPiles*3.0f + (i - initPile)*(sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
		} else {
			return prov.set(sol.oX + sol.wS*0.5f - sol.wC*(0.0f + 3.0f) - spcXPiles*3.0f + (i - initPile)*(sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC*(1.5f + 2 * coefAR1) - spcYPiles*1.5f);
		}
	}

	/**
	 * Foundations sit a quarter card apart under the deck in layouts 0 and 1, a full card plus a
	 * gap apart in a side column in 2 and 3, and in a top row in 4 and 5.
	 */
	protected Vector2 calculateFoundationCoords(int i) {
		if (sol.numLayout == 0) {			
			return prov.set
					(sol.oX + sol.wS*0.5f + sol.wC*3.5f + spcXPiles*4.0f,
							sol.oY + sol.hS - 2.0f*sol.hC - 1.5f*spcYPiles - 0.25f*(i - initFoundation)*sol.hC);
		} else if (sol.numLayout == 1) {			
			return prov.set
					(sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4.0f,
							sol.oY + sol.hS - 2.0f*sol.hC - 1.5f*spcYPiles - 0.25f*(i - initFoundation)*sol.hC);
		} else if (sol.numLayout == 2) {
			return prov.set
					(sol.oX + sol.wS*0.5f - sol.wC*4.0f - spcXPiles*5.0f,
							sol.oY + Math.max(sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation)*(sol.hC + spcYPiles));
		} else if (sol.numLayout == 3) {
			return prov.set
					(sol.oX + sol.wS*0.5f + sol.wC*4.0f + spcXPiles*5.0f,
							sol.oY + Math.max(sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f, sol.hS - sol.hC - 0.5f*spcYPiles) - (i - initFoundation)*(sol.hC + spcYPiles));
		} else if (sol.numLayout == 4) {
			return prov.set
					(sol.oX + sol.wS*0.5f - sol.wC*2.5f -spcXPiles*2.5f + (i - initFoundation)*(sol.wC + spcXPiles),
							sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);
		} else {
			return prov.set
					(sol.oX + sol.wS*0.5f - sol.wC*(0.0f + 0.5f) -spcXPiles*0.5f + (i - initFoundation)*(sol.wC + spcXPiles),
							sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);
		}
	}

	/**
	 * The deck tops the foundation column in layouts 0 and 1, takes the opposite side column in 2
	 * and 3, and takes the free end of the top row in 4 and 5.
	 */
	protected Vector2 calculateDeckCoords () {		
		if (sol.numLayout == 0) {
			return prov.set
					(sol.oX + sol.wS*0.5f + sol.wC*3.5f + spcXPiles*4.0f,
							sol.oY + sol.hS - sol.hC*0.75f - spcYPiles*0.5f);
		} else if (sol.numLayout == 1) {
			return prov.set
					(sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4.0f,
							sol.oY + sol.hS - sol.hC*0.75f - spcYPiles*0.5f);
		} else if (sol.numLayout == 2) {
			return prov.set
					(sol.oX + sol.wS*0.5f + sol.wC*4.0f + spcXPiles*5.0f,
							sol.oY + sol.hS - sol.hC*0.75f - spcYPiles*0.5f);
		} else if (sol.numLayout == 3) {
			return prov.set
					(sol.oX + sol.wS*0.5f - sol.wC*4.0f - spcXPiles*5.0f,
							sol.oY + sol.hS - sol.hC*0.75f - spcYPiles*0.5f);
		} else if (sol.numLayout == 4) {
			return prov.set
					(sol.oX + sol.wS*0.5f + sol.wC*2.5f + spcXPiles*2.5f,
							sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);
		} else {
			return prov.set
					(sol.oX + sol.wS*0.5f - sol.wC*2.5f -spcXPiles*2.5f,
							sol.oY + sol.hS - (0.5f + coefAR1)*sol.hC - spcYPiles*0.5f);
		}
	}		

	@Override
	public void setInstructions () {

		// Each rule group lists a title key followed by its rule keys.
		instr_obj = new String[] {gI("obj_grp_02", 4)};
		instr_lyt = new String[] {gI("lyt_fndtn_01", 4), gI("lyt_pl_04", 7, 3), gI("lyt_stck_01")};
		instr_rls = new String[][] {
			{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_17")}, 
			{gI("rls_pl_title2"), gI("rls_pl_bld_06"), gI("rls_pl_ply_02"),
				gI("rls_pl_sqnc_03"), gI("rls_pl_auto_01"), gI("rls_pl_empty_19"), gI("rls_pl_auto_02")}, 
				{gI("rls_stck_title1"), gI("rls_stck_tap_03"), gI("rls_stck_misc_02")}
		};
	}
}
