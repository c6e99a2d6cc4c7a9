/*
 * Configures another solitaire variant on GameClass: initGameVariables sets rules for seven piles
 * and four foundations, getScaleCards chooses a card scale per layout, and initTableau derives
 * spacings, deals all cards into the piles on the first run and positions piles and foundations.
 * coefAR1 from getScaleCards feeds initTableau and the portrait coordinates, so scaling must come
 * first. No deck pile or reserve is created and the foundations start empty.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Alaska extends GameClass {

	float coefAR1;

	/**
	 * Card count per pile, indexed like sol.piles. The counts sum to 1 + 6 + 7 + 8 + 9 + 10 + 11 =
	 * 52, so a 52-card deck is used up entirely by the piles.
	 */
	int[] cardspile = {
			1,      6,    7,      8,    9,     10,    11
	};

	public Game_Alaska(SolitaireClass s) {
		super(s);
	}

	@Override
	void initGameVariables() {

		layoutsLandscape.add(0,1);

		layoutsPortrait.add(2);

		/**            *************************************************************** Deals conditions */
		nDecks = 1;
		initPile = 0;
		nPiles = 7;

		// rules cards / piles
		rulesBeginInPiles.add(0);
		beginPiles = 13;
		rulesCatchInPiles = 1; //begin from deck

		// rules cards between piles
		rulesInPiles.add(3, 21); //on next number not same color

		//multicatch any number between correct cards
		multiCatch = true;
		rulesMultiCatch.add(0); //any next equal

		// initial cards in free pile
		initFoundation = 7;
		nFoundations = 4;
		// rules cards
		rulesBeginInFoundations.add(0); //ace
		beginFoundations = 1;
		rulesInFoundations.add(1, 21); //next number same suit

		// cards positions
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

		// game rules
		doubleTapRules = 1; //to foundation
		optAutoPlayRules = 2; //by foundations if played all card including mount
		finalGameRules = 1; // foundation completed
	}

	@Override
	public void getScaleCards() {

		// extra vertical room for screens taller than 4:3, capped at 0.5
		coefAR1 = sol.hS / sol.wS > 4f/3f ? Math.min(sol.hS * 0.75f / sol.wS - 1f, 0.5f) : 0f;

		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mountY = coefMountPileCardsY * sol.hCSrc;

		float ratioX, ratioY;
		// Landscape needs eight columns (seven piles plus the foundation column), nine gaps, and
		// ten fan offsets under one card. Portrait stacks the foundation row above the piles,
		// costing 2 + 2·coefAR1 card heights.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			ratioX = sol.wS / (sol.wCSrc * 8 + spcX * 9);
			ratioY = sol.hS / (sol.hCSrc + mountY * 10 + spcY);
		}
		else {
			ratioX = sol.wS / (sol.wCSrc * 7 + spcX * 7);
			ratioY = sol.hS / ((coefAR1 * 2 + 2) * sol.hCSrc + mountY * 10 + spcY * 2);
		}
		setScaleCards(Math.min(ratioX, ratioY));
	}

	@Override
	public void initTableau() {

		if (sol.numLayout == 0 || sol.numLayout == 1) {
			spcXPiles = Math.min((sol.wS - sol.wC * 8) / 9f, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		}
		else {
			spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7f, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(((sol.hS - (coefAR1 * 2 + 2) * sol.hC - spcYPiles*2) / 10), Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}

		// The hide offset is rescaled from the current card height on every call, like the other
		// spacings.
		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

		// piles positions
		for (int i = initPile; i < initPile + nPiles; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				// Pile i passes false for its first i cards and true for the rest. Pile 0
				// therefore gets one true card and every other pile five; for example, pile 6 gets
				// 11 cards, 6 false then 5 true.
				for (int j = 0; j < cardspile[i]; j++)
					sol.dealCardFromDeck(sol.piles.get(i), j >= i);
			}

			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}


		// foundation free positions
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeFoundations.pop());
			}

			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		// get cards initial poses;
		sol.setPosAllCards();
	}


	/**
	 * In layout 0 the foundation column lies where an eighth column (k = 7) would be, plus one
	 * extra gap; layout 1 mirrors this on the left. Portrait centres the row with k = 3 in the
	 * middle.
	 */
	protected Vector2 calculatePileCoords(int n) {

		if (sol.numLayout == 0)
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4f + (n - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 1)
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2f + (n - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3f + (n - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (coefAR1 * 2 + 1.5f) * sol.hC - spcYPiles * 1.5f);
	}

	protected Vector2 calculateFoundationCoords(int n) {

		// Landscape foundations form one column stepping down by hC + spc. It starts at the higher
		// of a block centred on hS/2 and one card below the top edge.
		if (sol.numLayout == 0) {
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4f,
					sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) -
							(n - initFoundation) * (sol.hC + spcYPiles));
		}
		else if (sol.numLayout == 1) {
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4f,
					sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) -
							(n - initFoundation) * (sol.hC + spcYPiles));
		}
		else {
			// Portrait foundations are centred, stepping by 1.05 card widths plus a gap. At k =
			// 1.5 the offsets −1.575·wC − 1.5·spc and 1.5·(1.05·wC + spc) cancel, so the row's
			// middle is the screen's middle.
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC*1.575f - spcXPiles * 1.5f + (n - initFoundation) * (sol.wC*1.05f + spcXPiles),
					sol.oY + sol.hS - (coefAR1+0.5f) * sol.hC - spcYPiles * 0.5f);
		}
	}

	@Override
	public void setInstructions() {
		// Instruction texts are looked up by key through gI; instr_rls holds one group for
		// foundations and one for piles.
		instr_obj = new String[] {gI("obj_mv_01")};
		instr_lyt = new String[] {gI("lyt_fndtn_01", 4), gI("lyt_pl_20")};
		instr_rls = new String[][] {{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
				{gI("rls_pl_title2"), gI("rls_pl_bld_10"), gI("rls_pl_ply_03"), gI("rls_pl_sqnc_01"), gI("rls_pl_auto_01"), gI("rls_pl_empty_09")}};
	}

}
