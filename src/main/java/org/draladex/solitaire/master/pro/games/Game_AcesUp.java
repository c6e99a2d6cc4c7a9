/*
 * Sets up and lays out a one-deck game with four tableau piles, one waste pile and one deck pile,
 * in six screen layouts. initGameVariables fixes the pile indices and rule codes. getScaleCards
 * picks a card scale that fits the chosen layout. initTableau then derives spacing from the scaled
 * card size, deals cards on first setup and places each pile through the calculate*Coords methods.
 * coefAR1 and coefAR2 carry the tall-screen offset from getScaleCards into initTableau and the
 * coordinate methods.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_AcesUp extends GameClass {
	/**
	 * Extra card heights of vertical room on screens taller than 4:3. coefAR1 is used by layouts
	 * 0, 1, 4 and 5, and coefAR2 by the two-row layouts 2 and 3.
	 */
	float coefAR1, coefAR2;

	public Game_AcesUp (SolitaireClass sol) {
		super(sol);
	}

	@Override
	void initGameVariables () {
		layoutsLandscape.add(0, 1);
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(0, 1, 2, 3);
		layoutsPortrait.add(4, 5);

		gameplayWithOneTap = true;
		rulesWithOneTap = 3;

		nDecks = 1;

		// These indices must match the order in which initTableau appends piles: tableau 0–3, then
		// the waste at 4, then the deck at 5.
		initPile = 0;
		nPiles = 4;
		rulesBeginInPiles.add(0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		initWastePile = 4;
		nWastePiles = 1;
		rulesBeginInWastePiles.add(41);
		rulesInWastePiles.add(40);
		initDeckPile = 5;
		nDeckPiles = 1;
		playCardsMethod = 2;
		playCardsParameter = 0;
		nPlayCards = 4;
		nVisiblePlayCards = 4;
		nVisibleRestCards = 0;
		maxReDeals = 0;

		// Cards spacing (horizontal / vertical)
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		// Coef of delta Y for mounting the cards in the mounting piles (N*mount Y)
		coefMountPileCardsY = 0.35f;
		finalGameRules = 5;
		typeOfScore = 2;

		reorderHintsMethods.add(19);
	}

	@Override
	public void getScaleCards () {
		// Extra vertical room on screens taller than 4:3
		if (sol.hS / sol.wS > 1.3333334f) {
			// Example: hS/wS = 1.5 gives coefAR1 = 1.125 − 1 = 0.125 and coefAR2 = 0.5625 − 0.5 =
			// 0.0625. Both caps are reached at a ratio of 2. coefAR2 is always half of coefAR1,
			// and both start from 0 at exactly 4:3.
			coefAR1 = Math.min(sol.hS * 0.75f / sol.wS - 1, 0.5f);
			coefAR2 = Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f);
		} else
			coefAR1 = coefAR2 = 0;

		float coefHSpace = coefSpc * coefSpcXPiles * sol.wCSrc;
		float coefVSpace = coefSpc * coefSpcYPiles * sol.hCSrc;
		float coefVSpMount = coefMountPileCardsY * sol.hCSrc;
		float scaleH, scaleV;

		// Each branch divides the screen by the layout's size in unscaled card units. For example,
		// layouts 0/1 need six card widths plus eight gaps across.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			scaleH = sol.wS / (sol.wCSrc * 6 + coefHSpace * 8);
			scaleV = sol.hS / ((1 + coefAR1) * sol.hCSrc + coefVSpMount * 6 + coefVSpace);

		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			scaleH = sol.wS / (sol.wCSrc * 4 + coefHSpace * 4);
			scaleV = sol.hS / ((2 + 2 * coefAR2) * sol.hCSrc + coefVSpMount * 7 + coefVSpace * 2);

		} else {
			scaleH = sol.wS / (sol.wCSrc * 5 + coefHSpace * 6);
			scaleV = sol.hS / ((1 + coefAR1) * sol.hCSrc + coefVSpMount * 6 + coefVSpace);
		}
		// The smaller scale makes the layout fit in both directions, leaving spare room in the
		// other one.
		setScaleCards(Math.min(scaleH, scaleV));
	}

	@Override
	public void initTableau () {
		int indexPile;
		// Calc spacing
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Gaps share the width left after six cards, capped so that wide screens keep the
			// cards close. mountPileCardsY splits the leftover height into six steps, capped by
			// COEF_MOUNT_MAX for the current optDeck.
			spcXPiles = Math.min((sol.wS - sol.wC * 6) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC * (1 + coefAR1 * 0.5f) - spcYPiles) / 6,
				Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			spcXPiles = Math.min((sol.wS - sol.wC * 4) / 4, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC * (2 * coefAR2 + 2) - spcYPiles * 2) / 7,
				Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		} else { // sol.numLayout == 4 || sol.numLayout == 5
			spcXPiles = Math.min((sol.wS - sol.wC * 5) / 6, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC * (1 + coefAR1 * 0.5f) - spcYPiles) / 6,
				Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

		// Deal 4 piles
		for (indexPile = initPile; indexPile < initPile + nPiles; indexPile++) {
			// Pile objects are taken from the free pools and cards dealt only on first setup. Once
			// sol.solInitialized is set, this loop just repositions the existing piles.
			if (!sol.solInitialized) {
				// Locate piles and deal cards
				sol.piles.add(sol.freePiles.pop());
				sol.dealCardFromDeck(sol.piles.get(indexPile), true);
			}
			// Set Pos
			sol.piles.get(indexPile).configure(calculatePileCoords(indexPile), indexPile);
			sol.piles.get(indexPile).configureMark(sol.piles.get(indexPile).begin);
		}

		// Waste pile
		if (!sol.solInitialized) {
			// Locate piles and deal cards
			sol.piles.add(sol.freeWastes.pop());
		}
		// Set pos
		sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
		sol.piles.get(initWastePile).configureMark(15);

		// Deck pile
		if (!sol.solInitialized) {
			// Locate piles and deal cards
			sol.piles.add(sol.freeDecks.pop());
			// The size is read once before dealing, so every card left after the tableau deal goes
			// to the deck pile.
			int size = sol.deck.size; // It is the only deck
			for (int indexCard = 0; indexCard < size; indexCard++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
			}
		}
		// Set pos
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

		sol.setPosAllCards();
	}

	/**
	 * All three coordinate methods return the same prov vector, so each result must be used before
	 * the next call overwrites it.
	 */
	protected Vector2 calculatePileCoords (int indexPile) {
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// In layouts 0–3 the piles sit at −1.5, −0.5, 0.5 and 1.5 steps of (card width + gap)
			// from the centre. Layout 4 shifts the row left, and layout 5 right, by half a card
			// width plus one gap, making room for the waste/deck column.
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.50f - spcXPiles * 1.5f
				+ (indexPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS
				- (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);

		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.50f - spcXPiles * 1.5f
				+ (indexPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS
				- (1.5f + 2 * coefAR2) * sol.hC - spcYPiles * 1f);

		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2.5f
				+ (indexPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS
				- (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);

		} else { // sol.numLayout == 5
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles * 0.5f
				+ (indexPile - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS
				- (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);
		}
	}

	/**
	 * In layouts 0/1 the waste sits one card width and two gaps beyond the outer pile: on the left
	 * in layout 0, on the right in 1. Deck positions mirror these.
	 */
	protected Vector2 calculateWasteCoords () {
		if (sol.numLayout == 0)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY
				+ sol.hS - (1f + coefAR1) * sol.hC - spcYPiles * 0.5f);

		else if (sol.numLayout == 1)
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY
				+ sol.hS - (1f + coefAR1) * sol.hC - spcYPiles * 0.5f);

		else if (sol.numLayout == 2)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1 - spcXPiles * 1, sol.oY
				+ sol.hS - (0.5f + coefAR2) * sol.hC - spcYPiles * 0.5f);

		else if (sol.numLayout == 3)
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1 + spcXPiles * 1, sol.oY
				+ sol.hS - (0.5f + coefAR2) * sol.hC - spcYPiles * 0.5f);

		// In layouts 4/5 the waste shares the deck's column, one card height plus three gaps below
		// it.
		if (sol.numLayout == 4)
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f, sol.oY
				+ sol.hS - (2f + coefAR1) * sol.hC - spcYPiles * 3.5f);

		else
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f, sol.oY
				+ sol.hS - (2f + coefAR1) * sol.hC - spcYPiles * 3.5f);
	}

	protected Vector2 calculateDeckCoords () {
		if (sol.numLayout == 0)
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f, sol.oY
				+ sol.hS - (1f + coefAR1) * sol.hC - spcYPiles * 0.5f);

		else if (sol.numLayout == 1)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f, sol.oY
				+ sol.hS - (1f + coefAR1) * sol.hC - spcYPiles * 0.5f);

		else if (sol.numLayout == 2)
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1 + spcXPiles * 1, sol.oY
				+ sol.hS - (0.5f + coefAR2) * sol.hC - spcYPiles * 0.5f);

		else if (sol.numLayout == 3)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1 - spcXPiles * 1, sol.oY
				+ sol.hS - (0.5f + coefAR2) * sol.hC - spcYPiles * 0.5f);

		if (sol.numLayout == 4)
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f, sol.oY
				+ sol.hS - (1f + coefAR1) * sol.hC - spcYPiles * 0.5f);

		else
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f, sol.oY
				+ sol.hS - (1f + coefAR1) * sol.hC - spcYPiles * 0.5f);
	}

	@Override
	public void setInstructions () {
		String rule0_title1 = gI("obj_rmv_06");
		String rule0_01 = gI("lyt_pl_01", 4);
		String rule1_title1 = gI("lyt_stck_01");
		String rule2_title1 = gI("lyt_wst_01");
		String rule3_title1 = gI("rls_pl_title2");
		String rule3_01 = gI("rls_pl_rmv_04");
		String rule3_02 = gI("rls_pl_rnk_04");
		String rule3_03 = gI("rls_pl_mv_02");
		String rule3_04 = gI("rls_pl_empty_01");
		String rule4_title1 = gI("rls_stck_title1");
		String rule4_01 = gI("rls_stck_tap_03");
		String rule4_02 = gI("rls_stck_rdl_01");
		String rule5_title1 = gI("rls_wst_title1");
		String rule5_01 = gI("rls_wst_rmv_01");

		// Each inner rules array starts with its section's title string, followed by that
		// section's lines.
		instr_obj = new String[] {rule0_title1};
		instr_lyt = new String[] {rule0_01, rule1_title1, rule2_title1};
		instr_rls = new String[][] {{rule3_title1, rule3_01, rule3_02, rule3_03, rule3_04},
			{rule4_title1, rule4_01, rule4_02}, {rule5_title1, rule5_01}};
	}
}
