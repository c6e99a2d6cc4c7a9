/*
 * Sets up and places a two-deck game with eleven tableau piles, eight foundations and one stock,
 * across six screen layouts. initGameVariables fixes the counts and index ranges, getScaleCards
 * picks a card scale from the layout's size in card units, and initTableau sets the spacing, deals
 * on the first run and positions every pile through the calculate*Coords methods. When
 * sol.solInitialized is already true, initTableau only repositions the piles. changePhase turns
 * the begin-mark rule on or off for all piles.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Microbe extends GameClass {

	/**
	 * Extra height, in card heights, given to layouts 2 and 3 on tall screens; only getScaleCards
	 * sets it, and the layout 2/3 coordinates use whatever value it last stored.
	 */
	float coefAR;

	public Game_Microbe(SolitaireClass sol) {
		super(sol);
	}

	@Override
	void initGameVariables() {
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsPortrait.add(2, 3, 4, 5);

		nDecks = 2;
		typeOfShuffle = 2;

		// The ranges must follow the order in which initTableau adds to sol.piles: piles at 0–10,
		// foundations from 11, and the stock at 19 (11 + 8).
		initPile = 0;
		nPiles = 11;
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 24);
		multiCatch = true;
		rulesMultiCatch.add(2, 24);
		greyablePiles = true;

		initFoundation = 11;
		nFoundations = 8;
		returnFoundation = false;

		initDeckPile = 19;
		nDeckPiles = 1;
		playCardsMethod = 2;
		playCardsParameter = 0;
		nPlayCards = 11;
		nVisiblePlayCards = nPlayCards;
		nVisibleRestCards = 0;
		maxReDeals = 0;

		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		coefMountPileCardsYHide = 1.5f*0.1f;

		this.needAutoPlayRules.add(11 - 4);
		this.needAutoPlayRules.add(11 - 4, 102);

		finalGameRules = 1;

		this.reorderHintsMethods.add(11 - 4, 5, 13);
	}

	/**
	 * The scale is the smaller of width over layout width and height over layout height, so the
	 * layout fits both ways. coefAR example: hS/wS = 1.6 gives 1.6*0.75 - 1 = 0.2; from 2.0 upward
	 * it is capped at 0.5, and at 4/3 or below it is 0.
	 */
	@Override
	public void getScaleCards() {
		// extra height available on tall screens, capped at half a card
		coefAR = sol.hS / sol.wS > 1.3333334f
				? Math.min(sol.hS * 0.75f / sol.wS - 1f, 0.5f)
				: 0f;

		float spacerX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spacerY = coefSpc * coefSpcYPiles * sol.hCSrc;

		float colEquiv = 0, rowEquiv = 0;

		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Eleven pile columns plus a foundation/stock column and 13 gaps; the height is one
			// card plus ten overlap steps of 0.35 card.
			colEquiv = sol.wCSrc * (2 + 10) + spacerX * (13);
			rowEquiv = sol.hCSrc + sol.hCSrc * 10f * coefMountPileCardsY + spacerY * 1;
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			colEquiv = sol.wCSrc * 11 + spacerX * 11;
			rowEquiv = (2 + 2 * coefAR) * sol.hCSrc + sol.hCSrc * 8f * coefMountPileCardsY + spacerY * 2;
		}
		else {
			// Portrait splits the piles into rows of five and six, so six columns and two card
			// rows with eight overlap steps each.
			colEquiv = sol.wCSrc * 6 + spacerX * 7;
			rowEquiv = sol.hCSrc * 2 + sol.hCSrc * 16f * coefMountPileCardsY + spacerY * 2;
		}

		setScaleCards(Math.min(sol.wS / colEquiv, sol.hS / rowEquiv));
	}

	@Override
	public void initTableau() {
		if ((sol.numLayout == 0) || (sol.numLayout == 1)) {
			// The gap is the width left after 12 card columns, shared over 13 gaps, but never more
			// than (0.1 + coefSpc*0.05) card widths; the other branches do the same with their own
			// counts.
			spcXPiles = Math.min((sol.wS - 12f*sol.wC)/13f, (0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = coefMountPileCardsY * sol.hC;
		} else if ((sol.numLayout == 2) || (sol.numLayout == 3)){
			spcXPiles = Math.min((sol.wS - 11f*sol.wC)/11f, (0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = coefMountPileCardsY * sol.hC;
		} else {
			// portrait
			spcXPiles = Math.min((sol.wS - 6f*sol.wC)/7f, (0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = coefMountPileCardsY * sol.hC;
		}

		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

		// rozdat
		for (int i = initPile; i < initPile + nPiles; i++) {
			// sol.piles.get(i) assumes the list was empty before, so pile i sits at position i.
			// Each pile gets four cards, with the flag alternating false, true, false, true.
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				// set cards
				for (int j = 0; j < 4; j++)
					sol.dealCardFromDeck(sol.piles.get(i), j % 2 != 0);
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			// In portrait the two pile rows start hS/2 apart, so this value is that distance less
			// one card and one vertical gap.
			if (sol.numLayout == 4 || sol.numLayout == 5)
				sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
		}

		// foundations
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized)
				sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			// The ternary binds last, so the whole || expression is its condition. Foundations in
			// a row (layouts 2/3) all get mark 14; when stacked, only the first does.
			sol.piles.get(i).configureMark((sol.numLayout == 2 || sol.numLayout == 3)
					|| i == initFoundation ? 14 : -1);
		}

		// ThePile колоды
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// nCards is read once before dealing, so the stock receives every card left after the
			// 44 dealt to the piles.
			int nCards = sol.deck.size;
			for (int i = 0; i < nCards; i++)
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}

		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

		// This runs only on a fresh deal, after piles 0–10 exist, since changePhase walks them.
		if (!sol.solInitialized)
			changePhase(21);

		sol.setPosAllCards();
	}

	/**
	 * Returns the shared prov vector, which the next coordinate call overwrites. Each pile is one
	 * card width plus one gap right of the previous one. In layout 0, pile 0 is at centre - 5.5wC
	 * - 6 gaps, so pile 10 ends at centre + 4.5wC + 4 gaps, leaving the right column free; layout
	 * 1 starts one column further right. In layouts 4/5, piles 0–4 form the top row and 5–10 a row
	 * at half height.
	 */
	protected Vector2 calculatePileCoords(int index) {

		if (sol.numLayout == 0)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC
					* 5.5f - spcXPiles * (6) + (index - initPile) * (sol.wC + spcXPiles), sol.oY
					+ sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 1)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC
					* 4.5f - spcXPiles * 4 + (index - initPile) * (sol.wC + spcXPiles), sol.oY
					+ sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 2 || sol.numLayout == 3){
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC
					* 5f - spcXPiles * 5 + (index - initPile) * (sol.wC + spcXPiles), sol.oY
					+ sol.hS - (coefAR*2+1.5f) * sol.hC - spcYPiles * 1.5f);
		}
		else if (sol.numLayout == 4) {
			if (index < initPile + 5)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC
						* 2.5f - spcXPiles * (5 - 2) + (index - initPile) * (sol.wC + spcXPiles), sol.oY
						+ sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			else
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC
						* 2.5f - spcXPiles * (5 - 2) + (index - initPile - 5) * (sol.wC + spcXPiles), sol.oY
						+ sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
		}
		else if (index < initPile + 5)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC
					* 1.5f - spcXPiles + (index - initPile) * (sol.wC + spcXPiles), sol.oY
					+ sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC
					* 2.5f - spcXPiles * 2 + (index - initPile - 5) * (sol.wC + spcXPiles), sol.oY
					+ sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
	}

	/**
	 * Outside layouts 2/3, the foundations form one column, each a quarter card lower than the one
	 * before. 8/2 is integer division, giving 4.5. Layout 2 example: foundation 0 at centre -
	 * 4.5(wC + gap) and foundation 7 at centre + 2.5(wC + gap).
	 */
	protected Vector2 calculateFoundationCoords(int index) {

		if (sol.numLayout == 0)
			return prov
					.set(sol.oX
							+ sol.wS * 0.5f + sol.wC * 5.5f + spcXPiles * 6f, sol.oY
							+ sol.hS - sol.hC * 2 - spcYPiles * 1.5f - (index - initFoundation) * 0.25f * sol.hC);
		else if (sol.numLayout == 1)
			return prov
					.set(sol.oX
							+ sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 6f, sol.oY
							+ sol.hS - sol.hC * 2 - spcYPiles * 1.5f - (index - initFoundation) * 0.25f * sol.hC);
		else if (sol.numLayout == 2)
			return prov.set(sol.oX
					+ sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * (8/2+0.5f) + (index - initFoundation) * (sol.wC + spcXPiles), sol.oY
					+ sol.hS - (coefAR+0.5f) * sol.hC - spcYPiles * 0.5f);
		else if (sol.numLayout == 3)
			return prov.set(sol.oX
					+ sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (index - initFoundation) * (sol.wC + spcXPiles), sol.oY
					+ sol.hS - (coefAR+0.5f) * sol.hC - spcYPiles * 0.5f);

		else if (sol.numLayout == 4)
			return prov.set(sol.oX
					+ sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * (5 - 2), sol.oY
					+ sol.hS - sol.hC * 2 - spcYPiles * 1.5f - (index - initFoundation) * 0.25f * sol.hC);
		else
			return prov.set(sol.oX
					+ sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * (5 - 2), sol.oY
					+ sol.hS - sol.hC * 2 - spcYPiles * 1.5f - (index - initFoundation) * 0.25f * sol.hC);
	}

	/**
	 * The stock tops the foundation column. In layout 2 it takes the slot right of the foundation
	 * row; in layout 3, the slot left of it.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0)
			return prov
					.set(sol.oX
							+ sol.wS * 0.5f + sol.wC * 5.5f + spcXPiles * 6f, sol.oY
							+ sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
		else if (sol.numLayout == 1)
			return prov
					.set(sol.oX
							+ sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 6f, sol.oY
							+ sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
		else if (sol.numLayout == 2)
			return prov.set(sol.oX
					+ sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * (8/2+0.5f), sol.oY
					+ sol.hS- (coefAR+0.5f) * sol.hC - spcYPiles * 0.5f);
		else if (sol.numLayout == 3)
			return prov.set(sol.oX
					+ sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * (8/2+0.5f), sol.oY
					+ sol.hS- (coefAR+0.5f) * sol.hC - spcYPiles * 0.5f);

		else if (sol.numLayout == 4)
			return prov.set(sol.oX
					+ sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * (5 - 2), sol.oY
					+ sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
		else
			return prov.set(sol.oX
					+ sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * (5 - 2), sol.oY
					+ sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
	}

	/**
	 * Phase 21 adds rule 0 and marks every pile with beginPiles; phase 12 clears both; any other
	 * mode does nothing.
	 */
	@Override
	public void changePhase(int mode) {
		switch (mode) {
		case 21:
			// mark bld
			rulesBeginInPiles.add(0);
			for (int i = initPile; i < initPile + nPiles; i++)
				sol.piles.get(i).configureMark(beginPiles);
			break;
		case 12:
			// begin not matter
			rulesBeginInPiles.clear();
			for (int i = initPile; i < initPile+ nPiles; i++)
				sol.piles.get(i).removeMark();
			break;
		default:

		}
	}

	/**
	 * gI fetches a text by key, filled in with the given numbers (8 foundations, 11 piles of 4);
	 * each array is sized to the entries set.
	 */
	@Override
	public void setInstructions() {
		// game specific instructions strings
		instr_obj = new String[1];

		instr_obj[0] = gI("obj_grp_06", 8);

		instr_lyt = new String[4];

		instr_lyt[0] = gI("lyt_dck_microbe");
		instr_lyt[1] = gI("lyt_fndtn_01", 8);
		instr_lyt[2] = gI("lyt_pl_07", 11, 4);
		instr_lyt[3] = gI("lyt_stck_01");

		instr_rls = new String[3][];

		instr_rls[0] = new String[2];
		instr_rls[1] = new String[7];
		instr_rls[2] = new String[3];

		instr_rls[0][0] = gI("rls_fndtn_title2");
		instr_rls[0][1] = gI("rls_fndtn_bld_23");

		instr_rls[1][0] = gI("rls_pl_title2");
		instr_rls[1][1] = gI("rls_pl_bld_04");
		instr_rls[1][2] = gI("rls_pl_ply_02");
		instr_rls[1][3] = gI("rls_pl_sqnc_02");
		instr_rls[1][4] = gI("rls_pl_auto_01");
		instr_rls[1][5] = gI("rls_pl_empty_18");
		instr_rls[1][6] = gI("rls_pl_auto_07");

		instr_rls[2][0] = gI("rls_stck_title1");
		instr_rls[2][1] = gI("rls_stck_tap_03");
		instr_rls[2][2] = gI("rls_pl_empty_32");

	}

}
