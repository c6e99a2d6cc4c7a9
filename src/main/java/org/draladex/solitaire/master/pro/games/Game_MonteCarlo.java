/*
 * Sets up and places a one-deck game: 25 piles in a 5×5 grid, one waste pile and one stock, across
 * eight layouts. getScaleCards derives a card scale from the layout's size in card units.
 * initTableau deals one card to each grid pile on the first run, adds the waste, gives the rest of
 * the deck to the stock, and positions them through the calculate*Coords methods. The piles take
 * indices 0–24, the waste 25 and the stock 26, matching the order they are added to sol.piles.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_MonteCarlo extends GameClass {

	/**
	 * Extra width, in card widths, for layouts 0–3 on wide screens; getScaleCards sets it and the
	 * coordinate methods read it.
	 */
	float coefAR;

	public Game_MonteCarlo(SolitaireClass sol) {
		super(sol);
	}

	@Override
	void initGameVariables() {
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsPortrait.add(0, 1, 2, 3);
		// The second add extends portrait to layouts 0–7; landscape keeps 0–3.
		layoutsPortrait.add(4, 5, 6, 7);

		rulesMovesInsteadOfPlace = 1;

		nDecks = 1;

		initPile = 0;
		nPiles = 25;
		rulesCatchInPiles = 1;
		rulesInPiles.add(4, 42);

		needAdjustPiles= false;

		initWastePile = 25;
		nWastePiles = 1;

		initDeckPile = 26;
		nDeckPiles = 1;
		playCardsMethod = 6;
		playCardsParameter = 1;

		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;

		finalGameRules = 6;
		typeOfScore = 2;

		this.reduceHintsMethods.add(10-9, 2);
	}

	/**
	 * coefAR example: wS/hS = 1.6 gives 0.8 - 0.5 = 0.3, and 2.0 or wider is capped at 0.5.
	 * Layouts 0/1 need 7 + 2coefAR card widths for the grid plus the side columns; 4–7 need five
	 * columns and six rows, the extra row holding waste and stock.
	 */
	@Override
	public void getScaleCards() {
		// extra width available on wide screens, capped at half a card
		coefAR = sol.wS / sol.hS > 1f
				? Math.min(0.5f * sol.wS / sol.hS - 0.5f, 0.5f)
				: 0f;

		float spacerX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spacerY = coefSpc * coefSpcYPiles * sol.hCSrc;

		float fitX = 0, fitY = 0;

		if ((sol.numLayout == 0) || (sol.numLayout == 1)) {
			fitX = sol.wCSrc * (2 * coefAR + 7) + spacerX * 9;
			fitY = sol.hCSrc * 5 + spacerY * 5;
		} else if ((sol.numLayout == 2) || (sol.numLayout == 3)){
			fitX = sol.wCSrc * (1 * (coefAR + 1) + 5) + spacerX * 7;
			fitY = 5 * sol.hCSrc + spacerY * 5;
		} else {
			fitX = sol.wCSrc * 5 + spacerX * 5;
			fitY = sol.hCSrc*6 + spacerY * 7;
		}

		setScaleCards(Math.min(sol.wS / fitX, sol.hS / fitY));
	}

	@Override
	public void initTableau() {

		// The first and last grid piles, 0 and 24.
		sol.paramIntPile1 = initPile;
		sol.paramIntPile2 = initPile + nPiles-1;

		sol.paramIntRules1 = 5;
		sol.paramIntRules2 = 5;

		// The gaps depend only on card size and coefSpc, not on leftover screen width.
		spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
		spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

		// rozdat
		int cur_pile_index = -1;
		// Row-major order: index = 5*row + col, so row 1, col 2 is pile 7. Later calls only
		// reposition.
		for (int j = 0; j < 5; j++)
			for (int i = 0; i < 5; i++) {
				cur_pile_index++;
				if (!sol.solInitialized) {
					sol.piles.add(sol.freePiles.pop());
					// set cards
					sol.dealCardFromDeck(sol.piles.get(cur_pile_index), true);
				}
				sol.piles.get(cur_pile_index).configure(calculatePileCoords(i, j), cur_pile_index);
			}

		// ThePile отбоя
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeWastes.pop());
		}
		sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
		sol.piles.get(initWastePile).configureMark(15);

		// ThePile колоды
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// set cards
			int nCards = sol.deck.size;
			for (int i = 0; i < nCards; i++)
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}

		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// Mark 18 or 17, chosen by needShuffleInRedeal, is shown only while sol.nReDeals is below
		// maxReDeals.
		if (sol.nReDeals < maxReDeals)
			sol.piles.get(initDeckPile).configureMark(
					needShuffleInRedeal ? 18
							: 17);

		sol.setPosAllCards();
	}

	/**
	 * Col 2, row 2 is the centre in layouts 0/1, and rows go downward. Layout 3 shifts the grid
	 * right by (coefAR/2 + 0.5) cards plus a gap, and layout 2 left by the same amount. Layouts
	 * 4/5 centre on row 2.5, raised half a gap, leaving room below; 6/7 centre on row 1.5, leaving
	 * room above.
	 */
	protected Vector2 calculatePileCoords(int col, int row) {
		if (sol.numLayout == 0 || sol.numLayout == 1)
			return prov.set(sol.oX + sol.wS * 0.5f + (col-2) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - (row-2) * (sol.hC + spcYPiles));
		else if (sol.numLayout == 3)
			return prov.set(sol.oX + sol.wS * 0.5f + (coefAR*0.5f+0.5f) * sol.wC + spcXPiles + (col-2) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - (row-2) * (sol.hC + spcYPiles));
		else if (sol.numLayout == 2)
			return prov.set(sol.oX + sol.wS * 0.5f + (0.5f-coefAR*0.5f) * sol.wC + (col-3) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - (row-2) * (sol.hC+spcYPiles));
		else if (sol.numLayout == 4 || sol.numLayout == 5)
			return prov.set(sol.oX + sol.wS * 0.5f + (col-2) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + spcYPiles*0.5f - (row-2.5f) * (sol.hC+spcYPiles));
		else
			return prov.set(sol.oX + sol.wS * 0.5f + (col-2) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - spcYPiles*0.5f - (row-1.5f) * (sol.hC+spcYPiles));
	}

	/**
	 * In layouts 0/1, the waste sits (coefAR + 3) cards plus four gaps to one side, midway between
	 * rows 1 and 2. In layouts 2/3 it sits in the freed column, midway between rows 2 and 3. In
	 * 4–7 it sits 1.5 columns off centre, 2.5 cards plus three gaps below (4/5) or above (6/7) the
	 * centre.
	 */
	protected Vector2 calculateWasteCoords() {
		if (sol.numLayout == 0)
			return prov.set(
					sol.oX + sol.wS * 0.5f - (coefAR+3) * sol.wC - spcXPiles * 4f,
					sol.oY + sol.hS * 0.5f + sol.hC * 0.5f +  spcYPiles * 0.5f);
		else if (sol.numLayout == 1)
			return prov.set(
					sol.oX + sol.wS * 0.5f + (coefAR+3) * sol.wC + spcXPiles * 4f,
					sol.oY + sol.hS * 0.5f + sol.hC * 0.5f +  spcYPiles * 0.5f);
		else if (sol.numLayout == 2)
			return prov.set(
					sol.oX + sol.wS * 0.5f + (coefAR * 0.5f + 2.5f) * sol.wC + spcXPiles * 3f,
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f -  spcYPiles * 0.5f);
		else if (sol.numLayout == 3)
			return prov.set(
					sol.oX + sol.wS * 0.5f - (coefAR * 0.5f + 2.5f) * sol.wC - spcXPiles * 3f,
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f -  spcYPiles * 0.5f);
		else if (sol.numLayout == 4)
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f,
			sol.oY + sol.hS * 0.5f - sol.hC * 2.5f -  spcYPiles * 3f);
		else if (sol.numLayout == 5)
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f,
					sol.oY + sol.hS * 0.5f - sol.hC * 2.5f -  spcYPiles * 3f);
		else if (sol.numLayout == 6)
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f,
					sol.oY + sol.hS * 0.5f + sol.hC * 2.5f +  spcYPiles * 3f);
		else
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f,
					sol.oY + sol.hS * 0.5f + sol.hC * 2.5f +  spcYPiles * 3f);
	}

	/**
	 * Mirrors calculateWasteCoords, except that in layouts 2/3 the stock takes the upper slot,
	 * midway between rows 0 and 1.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0)
			return prov.set(
					sol.oX + sol.wS * 0.5f + (coefAR+3) * sol.wC + spcXPiles * 4f,
					sol.oY + sol.hS * 0.5f + sol.hC * 0.5f +  spcYPiles * 0.5f);
		else if (sol.numLayout == 1)
			return prov.set(
					sol.oX + sol.wS * 0.5f - (coefAR+3) * sol.wC - spcXPiles * 4f,
					sol.oY + sol.hS * 0.5f + sol.hC * 0.5f +  spcYPiles * 0.5f);
		else if (sol.numLayout == 2)
			return prov.set(
					sol.oX + sol.wS * 0.5f + (coefAR * 0.5f + 2.5f) * sol.wC + spcXPiles * 3f,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f +  spcYPiles * 1.5f);
		else if (sol.numLayout == 3)
			return prov.set(
					sol.oX + sol.wS * 0.5f - (coefAR * 0.5f + 2.5f) * sol.wC - spcXPiles * 3f,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f +  spcYPiles * 1.5f);
		else if (sol.numLayout == 4)
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f,
					sol.oY + sol.hS * 0.5f - sol.hC * 2.5f -  spcYPiles * 3f);
		else if (sol.numLayout == 5)
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f,
					sol.oY + sol.hS * 0.5f - sol.hC * 2.5f -  spcYPiles * 3f);
		else if (sol.numLayout == 6)
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f,
					sol.oY + sol.hS * 0.5f + sol.hC * 2.5f +  spcYPiles * 3f);
		else
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f,
					sol.oY + sol.hS * 0.5f + sol.hC * 2.5f +  spcYPiles * 3f);
	}

	/**
	 * gI fills the grid text with 25 piles in 5 rows of 5.
	 */
	@Override
	public void setInstructions() {
		// game specific instructions strings
		instr_obj = new String[1];

		instr_obj[0] = gI("obj_rmv_08");

		instr_lyt = new String[3];

		instr_lyt[0] = gI("lyt_tbl_01", 25, 5, 5);
		instr_lyt[1] = gI("lyt_stck_01");
		instr_lyt[2] = gI("lyt_wst_01");

		instr_rls = new String[3][];

		instr_rls[0] = new String[4];
		instr_rls[1] = new String[2];
		instr_rls[2] = new String[2];

		instr_rls[0][0] = gI("rls_tbl_title1");
		instr_rls[0][1] = gI("rls_tbl_mtch_01");
		instr_rls[0][2] = gI("rls_pl_bld_18");
		instr_rls[0][3] = gI("rls_pl_empty_29");

		instr_rls[1][0] = gI("rls_stck_title1");
		instr_rls[1][1] = gI("rls_stck_tap_08");

		instr_rls[2][0] = gI("rls_wst_title1");
		instr_rls[2][1] = gI("rls_wst_mtch_04");

	}

}
