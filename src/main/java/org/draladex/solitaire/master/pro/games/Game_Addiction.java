/*
 * Sets up and lays out a one-deck game whose 52 piles form four rows of thirteen overlapping
 * slots, plus a deck pile at index 52, in six layouts. getScaleCards sets coefMount and a card
 * scale. initTableau then derives the slot step and gaps from the scaled card size and deals one
 * card per slot on first setup, with aces removed. It then positions every pile through
 * calculatePileCoords and calculateDeckCoords. In layouts 4 and 5 the rows become columns and the
 * step runs vertically.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Addiction extends GameClass {
	/**
	 * mountX is the horizontal step between slots in a row in layouts 0–3. mountY is the vertical
	 * step in layouts 4–5. Both are set in initTableau.
	 */
	float coefMount, mountX, mountY;

	public Game_Addiction (SolitaireClass sol) {
		super(sol);
	}

	@Override
	void initGameVariables () {
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsPortrait.add(4, 5);

		nDecks = 1;

		initPile = 0;
		nPiles = 52;
		rulesBeginInPiles.add(4);
		rulesCatchInPiles = 1;
		needAdjustPiles = false;
		initDeckPile = 52;
		nDeckPiles = 1;
		playCardsMethod = 10;
		maxReDeals = 3;
		needShuffleInRedeal = true;

		// Cards spacing (horizontal / vertical)
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		finalGameRules = 8;
		noReduceHintsInPiles = true;
		typeOfScore = 7;
	}

	@Override
	public void getScaleCards () {
		// Example: coefSpc = 1 gives 0.9 and coefSpc = 5 gives 1.15 card widths per slot step.
		coefMount = 0.9f + 0.25f * (coefSpc - 1) / 4;
		float coefHSpace = coefSpc * coefSpcXPiles * sol.wCSrc;
		float coefVSpace = coefSpc * coefSpcYPiles * sol.hCSrc;
		float coefHSpMount = coefMount * sol.wCSrc;
		float scaleH, scaleV;

		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// A row needs twelve slot steps besides its cards. Layouts 0/1 reserve 1.7 card widths
			// and two gaps, placing the deck beside the rows. Layouts 2/3 reserve one card width
			// and one gap, since the deck goes above or below.
			scaleH = sol.wS / (sol.wCSrc * 1.7f + coefHSpMount * 12 + coefHSpace * 2);
			scaleV = sol.hS / (sol.hCSrc * 4 + coefVSpace * 4);

		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			scaleH = sol.wS / (sol.wCSrc + coefHSpMount * 12 + coefHSpace);
			scaleV = sol.hS / (sol.hCSrc * 4.5f + coefVSpace * 5);

		} else {
			scaleH = sol.wS / (sol.wCSrc * 4.7f + 5 * coefHSpace);
			scaleV = sol.hS / (sol.wCSrc + coefHSpMount * 12 + coefHSpace);
		}
		setScaleCards(Math.min(scaleH, scaleV));
	}

	@Override
	public void initTableau () {
		// Custom Variable for Hint in pile
		sol.paramIntPile1 = 13;
		sol.paramIntPile2 = 2;

		int indexPile = -1;

		// Calc spacing
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// The width left after the reserved cards and gaps is split into twelve steps, capped
			// at 1.245 card widths. spcXPiles then takes half of what remains, also capped.
			mountX = Math.min((sol.wS - sol.wC * 1.7f - coefSpc * 2 * coefSpcXPiles * sol.wC) / 12,
				sol.wC * 1.245f);
			spcXPiles = Math.min((sol.wS - sol.wC * 1.7f - mountX * 12) / 2, (0.1f + coefSpc * 0.05f)
				* sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			mountX = Math.min((sol.wS - sol.wC - coefSpc * coefSpcXPiles * sol.wC) / 12,
				sol.wC * 1.245f);
			spcXPiles = Math.min(sol.wS - sol.wC - mountX * 12, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

		} else {
			mountY = Math.min((sol.hS - sol.hC - coefSpc * coefSpcYPiles * sol.hC) / 12,
				sol.hC * 1.18f);
			spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
			spcYPiles = Math.min(sol.hS - sol.hC - mountY * 12, (0.1f + coefSpc * 0.05f)
				* sol.hC);
		}

		// indexPile starts at −1 and is incremented before use, so slot (row, col) gets index
		// row*13 + col. Example: row 2, column 5 is pile 31.
		for (int indexRow = 0; indexRow < 4; indexRow++) {
			for (int indexCol = 0; indexCol < 13; indexCol++) {
				indexPile++;
				// Every slot takes a pile even when an ace comes up, keeping indices at row*13 +
				// col and the deck pile at 52.
				if (!sol.solInitialized) {
					// Locate piles and deal cards
					sol.piles.add(sol.freePiles.pop());

					// Aces go to the remaining cards, their pile stays empty
					if (sol.deck.peek().number == 1)
						sol.remainingCards.add(sol.deck.pop());
					else
						sol.dealCardFromDeck(sol.piles.get(indexPile), true);
				}
				// Set Pos
				sol.piles.get(indexPile).configure(calculatePileCoords(indexCol, indexRow), indexPile);
			}
		}

		// Deck pile
		if (!sol.solInitialized) {
			// Locate piles and deal cards
			sol.piles.add(sol.freeDecks.pop());
		}
		// Set pos
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// After maxReDeals (3) redeals, the deck mark is no longer configured here.
		if (sol.nReDeals < maxReDeals)
			sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);

		sol.setPosAllCards();
		// 48 = 52 cards minus the four aces taken out of play.
		sol.totalCards = 8 * 6;
	}

	/**
	 * In layouts 0/1 the rows step down by one card height plus a gap, starting 1.5 steps above
	 * centre, so they sit symmetric about the middle. Layout 2 raises the grid and layout 3 lowers
	 * it, making room for the deck below or above. In layouts 4/5, indexRow moves along x and
	 * indexCol moves down by mountY.
	 */
	protected Vector2 calculatePileCoords (int indexCol, int indexRow) {
		if (sol.numLayout == 0)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.35f - spcXPiles * 0.5f - mountX * 6
				+ indexCol * mountX, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f
				- indexRow * (sol.hC + spcYPiles));

		else if (sol.numLayout == 1)
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.35f + spcXPiles * 0.5f - mountX * 6
				+ indexCol * mountX, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f
				- indexRow * (sol.hC + spcYPiles));

		else if (sol.numLayout == 2)
			return prov.set(sol.oX + sol.wS * 0.5f - 6 * mountX + indexCol * mountX, sol.oY
				+ sol.hS * 0.5f + sol.hC * 1.75f + spcYPiles * 2 - indexRow * (sol.hC + spcYPiles));

		else if (sol.numLayout == 3)
			return prov.set(sol.oX + sol.wS * 0.5f - 6 * mountX + indexCol * mountX, sol.oY
				+ sol.hS * 0.5f + sol.hC * 1.25f + spcYPiles * 1.5f - indexRow * (sol.hC + spcYPiles));

		if (sol.numLayout == 4)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.85f - spcXPiles * 2 + indexRow
				* (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + mountY * 6 - indexCol * mountY);

		else
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.15f - spcXPiles + indexRow
				* (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + mountY * 6 - indexCol * mountY);
	}

	/**
	 * The deck sits at the vertical centre beside the grid in layouts 0, 1, 4 and 5: on the right
	 * in 0 and 4, on the left in 1 and 5. It goes below the grid in layout 2 and above it in
	 * layout 3.
	 */
	protected Vector2 calculateDeckCoords () {
		if (sol.numLayout == 0)
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 0.5f + mountX * 6,
				sol.oY + sol.hS * 0.5f);

		else if (sol.numLayout == 1)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f - mountX * 6,
				sol.oY + sol.hS * 0.5f);

		else if (sol.numLayout == 2)
			return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f - sol.hC
				* 2 - spcYPiles * 2);

		else if (sol.numLayout == 3)
			return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC
				* 2 + spcYPiles * 2);

		if (sol.numLayout == 4)
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2 + spcXPiles * 2, sol.oY
				+ sol.hS * 0.5f);

		else
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2, sol.oY
				+ sol.hS * 0.5f);
	}

	@Override
	public void setInstructions () {

		String rule0_title1 = gI("obj_arrng_01");
		String rule1_title1 = gI("lyt_rwsc_01");
		String rule2_title1 = gI("lyt_rdlb_01");
		String rule3_title1 = gI("rls_rwsc_title2");
		String rule3_01 = gI("rls_rwsc_fill_01");
		String rule3_02 = gI("rls_rwsc_gap_01");
		String rule3_03 = gI("rls_rwsc_gap_03");
		String rule4_title1 = gI("rls_rdlb_title1");
		String rule4_01 = gI("rls_rdlb_tap_04");
		// The literal 3 here is the same value as maxReDeals.
		String rule4_02 = gI("rls_stck_rdl_03", 3);

		instr_obj = new String[] {rule0_title1};
		instr_lyt = new String[] {rule1_title1, rule2_title1};
		// Each inner rules array starts with its section's title string, followed by that
		// section's lines.
		instr_rls = new String[][] {{rule3_title1, rule3_01, rule3_02, rule3_03}, {rule4_title1, rule4_01, rule4_02}};
	}
}
