/*
 * Configures one solitaire variant on top of GameClass. initGameVariables fills the inherited rule
 * and layout fields, getScaleCards picks a card scale for the current layout, and initTableau
 * turns that scale into spacings, deals the cards on the first run and positions every pile.
 * initTableau reads coefAR1, which only getScaleCards writes, so scaling must run first. Entries
 * in sol.piles are positional: piles 0–6, foundations 7–10, reserves 11–12 and the deck pile 13,
 * in the order initTableau appends them.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_AgnesSorel extends GameClass {

	/**
	 * Extra gap, in card heights, between the two stacked rows of layouts 0 and 1 on screens
	 * taller than 4:3; it is 0 otherwise.
	 */
	float coefAR1;

	public Game_AgnesSorel(SolitaireClass s) {
		super(s);
	}

	@Override
	void initGameVariables() {

		// Layouts 0 and 1, 2 and 3, and 4 and 5 are mirror-image pairs in the coordinate helpers
		// below.
		layoutsLandscape.add(0,1,2,3);
		layoutsLandscape.add(4,5);

		layoutsPortrait.add(0,1);

		/**            *************************************************************** Deals conditions */
		//general
		nDecks = 1;
		// These start indices must equal the running totals of the counts before them (7 = 0 + 7,
		// 11 = 7 + 4, 13 = 11 + 2), because initTableau appends piles in that order and reads them
		// back by these indices.
		initPile = 0;
		nPiles = 7;

		// rules cards / piles
		rulesBeginInPiles.add(0); //any
		beginPiles = 0;
		rulesCatchInPiles = 1; //begin from deck

		// rules cards between piles
		rulesInPiles.add(2, 23); //next number any color

		//any number between correct cards
		multiCatch = true;
		rulesMultiCatch.add(2, 21); //next no number any color

		//can empty if there is greyed slot
		greyablePiles = true;

		// initial cards in free pile
		initFoundation = 7;
		nFoundations = 4;
		// rules cards
		rulesBeginInFoundations.add(0);
		rulesInFoundations.add(1, 21); //next number same suit

		// initial cards in reserve
		initReserve = 11;
		nReserves = 2;

		// initial cards in deck
		initDeckPile = 13;
		nDeckPiles = 1;

		//  rules redeal cards
		playCardsMethod = 2; //by numbers
		playCardsParameter = 0;
		nPlayCards = 7;
		nVisiblePlayCards = 7;
		nVisibleRestCards = 0;
		maxReDeals = 0; // cards in deck can be dealt One Time

		//            *************************************************************** Layout
		// relative space between supports
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		coefMountPlayCardsX = 0.35f;
		coefMountPlayCardsY = 0.45f;

		// game rules
		doubleTapRules = 1; //to final foundation
		optAutoPlayRules = 1; //to final foundation under reserve
		needAutoPlayRules.add(11);
		finalGameRules = 1; // foundation completed

		//calculate empty piles possibilities
		//priority 1
		reorderHintsMethods.add(2, 14, 7, 6);  // piles 2: moving empty  -> empty pile (14) and move to empty pile (7,6)
		//priority 2
		reorderHintsMethods.add(1, 13, 24);  // piles 1: overload if greyed (13) / tap card to home 24
	}

	/**
	 * Takes the smaller of the width ratio and the height ratio so that neither the widest row nor
	 * the tallest column overflows. For coefAR1, a screen with hS/wS = 1.6 gives 1.6·0.75 − 1 =
	 * 0.2, a ratio of 2.0 reaches the 0.5 cap, and 4:3 or wider gives 0.
	 */
	@Override
	public void getScaleCards() {

		// extra vertical room for screens taller than 4:3, capped at 0.5
		coefAR1 = sol.hS / sol.wS > 4f/3f ? Math.min(sol.hS * 0.75f / sol.wS - 1f, 0.5f) : 0f;

		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mountY = coefMountPileCardsY * sol.hCSrc;

		float ratioX, ratioY;
			// Layouts 2 and 3 need nine card widths plus 9.5 gaps in one row. Layouts 4 and 5 need
			// nine widths plus ten gaps. Layouts 0 and 1 need only seven widths but two stacked
			// rows, plus nine fan offsets in each case.
			if (sol.numLayout == 2 || sol.numLayout == 3) {
				ratioX = sol.wS / (sol.wCSrc * 9 + spcX * 9.5f);
				ratioY = sol.hS / (sol.hCSrc + mountY * 9 + spcY);
			}
			else if (sol.numLayout != 0 && sol.numLayout != 1) {
				ratioX = sol.wS / (sol.wCSrc * 9 + spcX * 10);
				ratioY = sol.hS / (sol.hCSrc + mountY * 9 + spcY);
			}
			else  {
				ratioX = sol.wS / (sol.wCSrc * 7 + spcX * 7);
				ratioY = sol.hS / ((coefAR1 * 2 + 2) * sol.hCSrc + mountY * 9 + spcY * 2);
			}
		setScaleCards(Math.min(ratioX, ratioY));

	}

	@Override
	public void initTableau() {

		// reserves positions
		mountPlayCardsX = 0f;
		// Both offsets start at zero and each branch sets only the axis it uses: X in layouts 0–3,
		// Y in layouts 4 and 5.
		mountPlayCardsY = 0f;

		// The vertical budget here subtracts the two rows (2 + 2·coefAR1 card heights) and two
		// gaps before splitting the rest into nine fan offsets. The other branches subtract a
		// single row.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			mountPlayCardsX = coefMountPlayCardsX * sol.wC;
			// The gap is the smaller of an even share of the leftover width and a cap of
			// (0.05·coefSpc + 0.1) card widths. For example, wS 1000 and wC 130 leave 90/7 ≈ 12.9,
			// below the 19.5 cap that applies when coefSpc is 1.
			spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7f, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// COEF_MOUNT_MAX, indexed by sol.game.optDeck, caps the fan offset in card heights.
			mountPileCardsY = Math.min((sol.hS - (coefAR1 * 2 + 2) * sol.hC - spcYPiles * 2) / 9, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if (sol.numLayout != 2 && sol.numLayout != 3) {
			mountPlayCardsY = coefMountPlayCardsY * sol.hC;
			spcXPiles = Math.min((sol.wS - sol.wC * 9) / 10f, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else {
			mountPlayCardsX = coefMountPlayCardsX * sol.wC;
			spcXPiles = Math.min((sol.wS - sol.wC * 9) / 9.5f, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}

		//init piles rules begin cards and catch cards
		if (!sol.solInitialized) {
			// On the first deal only, the rank of the card at position 23 of the undealt deck
			// becomes the foundation base rank. The recycle settings are derived from it: piles
			// and multi-catch use that rank and foundations use one below it.
			beginFoundations = sol.deck.get(23).number;
			// Recycle deck and Piles  = next to End beginFoundations
			nRecycleInPiles = beginFoundations; nRecycleInFoundations = beginFoundations - 1; nRecycleMultiCatch = nRecycleInPiles;
		}

		// piles positions
		for (int i = initPile; i < initPile + nPiles; i++) {
			// On the first run only, each pile comes from the free pool and pile i receives i + 1
			// cards, 1 to 7, so 28 in all.
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				for (int j = 0; j < (i + 1); j++)
					sol.dealCardFromDeck(sol.piles.get(i), true);
			}

			// Every coordinate helper returns the same reused prov vector, so configure must
			// consume it before the next helper call overwrites it.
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
		if (!sol.solInitialized) {
			// Only foundation 7 gets a dealt card at the start; the other three begin empty.
			sol.dealCardFromDeck(sol.piles.get(initFoundation), true);
		}

		// reserve positions
		for (int i = initReserve; i < initReserve + nReserves; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeReserves.pop());
			}

			sol.piles.get(i).configure(calculateReserveCoords(i), i);
		}

		// deck (pile) position
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// st is captured once, so the loop moves exactly the cards still left in sol.deck into
			// the deck pile, whatever that count is.
			for (int j = 0, st = sol.deck.size; j < st; j++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
			}
		}

		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// With maxReDeals at 0, the deck pile gets no redeal mark unless sol.nReDeals is negative.
		// The mark id is 18 or 17 depending on needShuffleInRedeal.
		if (sol.nReDeals < maxReDeals)
			sol.piles.get(initDeckPile).configureMark((needShuffleInRedeal?18:17));

		// get cards initial poses;
		sol.setPosAllCards();
	}


	/**
	 * Column k = n − initPile sits at wS/2 + (k − 3)(wC + spc) in layouts 0, 1, 4 and 5, so k = 3
	 * lands on the screen middle. Layout 2 shifts the row left by one card width plus 1.25 gaps,
	 * and layout 3 shifts it right by the same amount. In layouts 0 and 1 the row sits (1 +
	 * coefAR1) card heights plus one gap below the top row.
	 */
	protected Vector2 calculatePileCoords(int n) {

		if (sol.numLayout == 0 || sol.numLayout == 1)
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3f + (n - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (coefAR1 * 2 + 1.5f) * sol.hC - spcYPiles * 1.5f);
		else if (sol.numLayout == 2)
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.25f + (n - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 3)
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 1.75f + (n - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);

		else
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3f + (n - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
	}

	/**
	 * Layout 0 puts the foundations over pile columns 0–3 and layout 1 over columns 3–6. Layouts 2
	 * and 3 form a 2×2 block beside the piles, with the second pair one card plus gap lower.
	 * Layouts 4 and 5 use a vertical column.
	 */
	protected Vector2 calculateFoundationCoords(int n) {

		if (sol.numLayout == 0) {
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3f + (n - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (coefAR1+0.5f) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 1) {
			return prov.set(
					sol.oX + sol.wS * 0.5f + (n - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (coefAR1+0.5f) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 2) {
			if (n < initFoundation + 2)
				return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 3f + spcXPiles * 3.25f + (n - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f, sol.hS - sol.hC * 2.5f - spcYPiles * 6.5f));
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 3f + spcXPiles * 3.25f + (n - initFoundation - 2) * (sol.wC + spcXPiles),
					sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 1.5f, sol.hS - sol.hC * 3.5f - spcYPiles * 7.5f));
		}
		else if (sol.numLayout == 3) {
			if (n < initFoundation + 2)
				return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.25f + (n - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f, sol.hS - sol.hC * 2.5f - spcYPiles * 6.5f));
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.25f + (n - initFoundation - 2) * (sol.wC + spcXPiles),
					sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 1.5f, sol.hS - sol.hC * 3.5f - spcYPiles * 7.5f));
		}
		else if (sol.numLayout == 4) {
			// The column steps down by hC + spc from whichever start is higher. One option is a
			// block centred on hS/2, with its top at hS/2 + 1.5(hC + spc) and its bottom at hS/2 −
			// 1.5(hC + spc). The other is one card below the top edge.
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.5f,
					sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) -
							(n - initFoundation) * (sol.hC + spcYPiles));
		}
		else {
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 4f + spcXPiles * 4.5f,
					sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) -
							(n - initFoundation) * (sol.hC + spcYPiles));
		}
	}

	/**
	 * Layout 0 places the two reserves over pile columns 5 and 6, and layout 1 over columns 0 and
	 * 1. Layouts 2–5 stack them vertically in the deck's column, stepping down by one card plus a
	 * gap.
	 */
	protected Vector2 calculateReserveCoords(int n) {

		if (sol.numLayout == 0) {
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2f + (n - initReserve) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (coefAR1+0.5f) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 1) {
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3f + (n - initReserve) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (coefAR1+0.5f) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 2) {
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.75f,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f - (n - initReserve) * (sol.hC + spcYPiles));
		}
		else if (sol.numLayout == 3) {
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.75f,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f - (n - initReserve) * (sol.hC + spcYPiles));
		}
		else if (sol.numLayout == 4) {
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 4f + spcXPiles * 4.5f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f - (n - initReserve) * (sol.hC + spcYPiles));
		}
		else {
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.5f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f - (n - initReserve) * (sol.hC + spcYPiles));
		}
	}

	/**
	 * In layout 0 the deck sits over pile column 6 of the top row and in layout 1 over column 0.
	 * In the other layouts it sits at the top of the reserve column.
	 */
	protected Vector2 calculateDeckCoords() {

		if (sol.numLayout == 0) {
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 3f + spcXPiles * 3f,
					sol.oY + sol.hS - (coefAR1+0.5f) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 1) {
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3f,
					sol.oY + sol.hS - (coefAR1+0.5f) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 2) {
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.75f,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 3) {
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.75f,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 4) {
			return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC * 4f + spcXPiles * 4.5f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
		}
		else {
			return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.5f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
		}
	}

	@Override
	public void setInstructions() {
		// Instruction texts are looked up by key through gI, some with a count such as 4
		// foundations or 7 piles. instr_rls holds one group per area: foundations, piles, then
		// stock.
		instr_obj = new String[] {gI("obj_mv_01")};
		instr_lyt = new String[] {gI("lyt_fndtn_09", 4), gI("lyt_pl_18", 7), gI("lyt_stck_01")};
		instr_rls = new String[][] {{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_02"), gI("rls_fndtn_rnk_01"), gI("rls_fndtn_mv_01")},
									{gI("rls_pl_title2"), gI("rls_pl_bld_08"), gI("rls_pl_rnk_01"), gI("rls_pl_ply_03"), gI("rls_pl_sqnc_03"), gI("rls_pl_empty_19")},
									{gI("rls_stck_title1"), gI("rls_stck_tap_03", 3), gI("rls_stck_auto_01"), gI("rls_stck_rdl_01")}};
	}

}
