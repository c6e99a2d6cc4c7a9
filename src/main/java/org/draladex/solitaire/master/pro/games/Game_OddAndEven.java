/*
 * Odd and Even solitaire for two decks, as a GameClass subclass. initGameVariables fixes the pile
 * index plan and the rules, and getScaleCards sizes cards to fit the screen for the current
 * layout. initTableau then takes piles from the free pools in index order, deals the opening cards
 * and places each pile with the calculate*Coords helpers, which branch on sol.numLayout.
 * setInstructions fills the rule text arrays from localized keys.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_OddAndEven extends GameClass {

	public Game_OddAndEven(SolitaireClass sol) {
		super(sol);
	}

	/**
	 * Pile indices run without gaps: tableau piles 0–8, foundations 9–16, deal pile 17, deck pile
	 * 18. initTableau reads piles back by these numbers, so changing one count means shifting
	 * every later init value.
	 */
	@Override
	void initGameVariables(){
		// layouts
		layoutsLandscape.add(0, 1, 2, 3);
		// Landscape uses layouts 0–5 and portrait uses 6 and 7; getScaleCards and every coordinate
		// helper branch on these same numbers.
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(6, 7);

		// label cards
		posLabelCards = new int[][]{{2,4,3,3, 2,4,3,3}};

		// decks
		nDecks = 2;

		// piles: positions
		initPile = 0;
		// With initPile 0 this gives tableau indices 0–8, laid out by initTableau as a 3×3 grid.
		nPiles = 9;
		rulesBeginInPiles.add(0, 11);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		needAdjustPiles = false;

		// foundations: positions
		initFoundation = 9;
		// Starting at 9, the eight foundations take indices 9–16, so initDealPile must be 17.
		nFoundations = 8;
		rulesBeginInFoundations.add(0, 23);
		rulesInFoundations.add(7, 21, 62);
		nRecycleInFoundations = 100;
		returnFoundation = false;

		// deals
		initDealPile = 17;
		nDealPiles = 1;
		needAdjustDealPiles = false;
		// Comes straight after the single deal pile (17 + nDealPiles).
		initDeckPile = 18;
		nDeckPiles = 1;

		// play cards from deal
		playCardsMethod = 1;
		playCardsParameter = 0;
		nPlayCards = 1;
		nVisiblePlayCards = 1;
		nVisibleRestCards = 1;
		maxReDeals = 1;
		// Collected cards go back to the deal pile, index 17.
		pileToCollectCards = initDealPile;

		// spacings
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;

		// user events
		doubleTapRules = 1;
		optAutoPlayRules = 0;
		finalGameRules = 1;

		// game options
		gameOptions.add(new int[]{1, 2, 0});

		// hints methods
		reorderHintsMethods.add(1);
	}

	/**
	 * Each branch divides screen size by the card widths and heights plus spacings that its layout
	 * needs. For example, in layout 0 with coefSpc 1 and wCSrc 100, spcX is 5, so the width needs
	 * 7·100 + 9·5 = 745; a screen 1490 wide gives sx = 2.
	 */
	@Override
	public void getScaleCards() {
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float sx, sy;
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			sx = sol.wS / (7 * sol.wCSrc + 9 * spcX);
			sy = sol.hS / (3 * sol.hCSrc + 5 * spcY);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			sx = sol.wS / (8 * sol.wCSrc + 10 * spcX);
			sy = sol.hS / (4 * sol.hCSrc + 5 * spcY);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			sx = sol.wS / (6.5f * sol.wCSrc + 7 * spcX);
			sy = sol.hS / (4 * sol.hCSrc + 5 * spcY);
		} else {
			sx = sol.wS / (4 * sol.wCSrc + 6 * spcX);
			sy = sol.hS / (5 * sol.hCSrc + 7 * spcY);
		}
		// The smaller factor wins, so the tableau fits in both directions, even if that leaves
		// spare room along the other axis.
		this.setScaleCards(Math.min(sx, sy));
	}

	@Override
	public void initTableau() {
		// Auto-play parameters span the tableau only, from the first pile 0 to the last pile 8.
		sol.paramIntNeedAutoPlay1 = initPile;
		sol.paramIntNeedAutoPlay2 = initPile + nPiles - 1;

		// positions piles
		spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
		spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
		// Starts at -1 and is raised before use, so the pile index is j·3 + i: column i, row j.
		int counter = -1;
		for (int j = 0; j < 3; j++) {
			for (int i = 0; i < 3; i++) {
				counter++;
				// Pools are popped and cards dealt only on the first setup. On later calls, such
				// as a layout change, the same piles are only repositioned.
				if (!sol.solInitialized) {
					sol.piles.add(sol.freePiles.pop());
					sol.dealCardFromDeck(sol.piles.get(counter), true);
				}
				// Each coordinate helper overwrites and returns the same prov vector, so configure
				// must consume it before the next helper call.
				sol.piles.get(counter)
						.configure(calculatePileCoords(i, j), counter);
				// Shows the pile's own begin value as its mark unless auto-play rules exist, in
				// which case mark 16 is used.
				sol.piles.get(counter)
						.configureMark(needAutoPlayRules.isEmpty() ? sol.piles.get(counter).begin : 16);
			}
		}
		// foundations
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeFoundations.pop());
			}
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			// Set only on first setup, so the values stay put when the table is rebuilt. Indices
			// 9–12 get begin 1 and 13–16 get begin 2, and that begin is also the mark shown.
			if (!sol.solInitialized) {
				sol.piles.get(i).begin =
						i < (initFoundation + 4) ?
								1 :
								2;
			}
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		// deal
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDeals.pop());
		}
		// Pile 17 can be fetched by index here only because 9 piles and 8 foundations were added
		// before it.
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);
		if (!sol.solInitialized) {
			// deck: the remaining cards, counted before dealing shrinks the deck
			sol.piles.add(sol.freeDecks.pop());
			int size = sol.deck.size;
			// Every card left after the one-per-pile tableau deal goes to the deck pile, dealt
			// with false where the tableau used true.
			for (int i = 0; i < size; i++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
			}
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// A redeal mark (18 with shuffle, 17 without) is shown only while redeals remain;
		// maxReDeals is 1, so it disappears after the first redeal.
		if (sol.nReDeals < maxReDeals) {
			sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
		}
		// Runs after every pile has its coordinates, so each card is placed from its pile's final
		// position.
		sol.setPosAllCards();
	}

	/**
	 * nx moves right by one card plus spacing and ny moves down by the same step in height; each
	 * branch only picks the grid's top-left corner.
	 */
	protected Vector2 calculatePileCoords(int nx, int ny) {
		// Layout 0 starts the grid at center −3wC −4spc, so the third column ends 2spc left of
		// center, next to the foundations that begin at center +spc.
		if (sol.numLayout == 0) {
			return prov.set(
					sol.oX + 0.5f * sol.wS - 3 * sol.wC - 4 * spcXPiles + nx * (sol.wC + spcXPiles),
					sol.oY + 0.5f * sol.hS + sol.hC + spcYPiles - ny * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 1) {
			// Layout 1 mirrors layout 0: the grid sits right of center and the foundations take
			// the left side.
			return prov.set(
					sol.oX + 0.5f * sol.wS + sol.wC + 2 * spcXPiles + nx * (sol.wC + spcXPiles),
					sol.oY + 0.5f * sol.hS + sol.hC + spcYPiles - ny * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			return prov.set(
					sol.oX + 0.5f * sol.wS - sol.wC - spcXPiles + nx * (sol.wC + spcXPiles),
					sol.oY + 0.5f * sol.hS + 0.5f * sol.hC - ny * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			return prov.set(
					sol.oX + 0.5f * sol.wS - sol.wC - spcXPiles + nx * (sol.wC + spcXPiles),
					sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 2 * spcXPiles - ny * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 6) {
			return prov.set(
					sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - (2.5f * spcXPiles) + nx * (sol.wC + spcXPiles),
					sol.oY + 0.5f * sol.hS - spcXPiles - ny * (sol.hC + spcYPiles));
		} else {
			return prov.set(
					sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - spcXPiles + nx * (sol.wC + spcXPiles),
					sol.oY + 0.5f * sol.hS - spcXPiles - ny * (sol.hC + spcYPiles));
		}
	}

	/**
	 * The first four foundations (9–12) and the last four (13–16) are placed as two separate
	 * groups, each indexed from zero within its group.
	 */
	protected Vector2 calculateFoundationCoords(int i) {
		if (sol.numLayout == 0) {
			if (i < initFoundation + 4) {
				return prov.set(sol.oX + 0.5f * sol.wS + spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS + sol.hC + 2 * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS + spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS + spcYPiles);
			}
		} else if (sol.numLayout == 1) {
			if (i < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 3 * sol.wC - 4 * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS + sol.hC + 2 * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 3 * sol.wC - 4 * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS + spcYPiles);
			}
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			// Both groups share one row, one left of the grid and one right of it.
			if (i < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 2 * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 2 * spcYPiles);
			}
		} else if (sol.numLayout == 4 || sol.numLayout == 5) { // foundations in two columns
			if (i < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.75f * sol.wC - 3.0f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) *
								(sol.hC + spcYPiles));
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS + 2.75f * sol.wC + 3.0f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) *
								(sol.hC + spcYPiles));
			}
		} else {
			// Layouts 6 and 7 stack the two groups as rows above the tableau, four across each.
			if (i < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS + 2 * sol.hC + 3 * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS + sol.hC + 2 * spcYPiles);
			}
		}
	}

	/**
	 * Layouts 2 and 3, 6 and 7, and 0 and 1 mirror the deal pile's x about the center.
	 */
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + 0.5f * sol.wS + sol.wC + spcXPiles,
					sol.oY + 0.5f * sol.hS - sol.hC - 2 * spcYPiles);
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + 0.5f * sol.wS - sol.wC - spcXPiles,
					sol.oY + 0.5f * sol.hS - sol.hC - 2 * spcYPiles);
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + 0.5f * sol.wS + 3 * sol.wC + 4 * spcXPiles,
					sol.oY + 0.5f * sol.hS - sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 4 * spcXPiles,
					sol.oY + 0.5f * sol.hS - sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 4) {
			// Layouts 4 and 5 swap the deal and deck positions against each other (see
			// calculateDeckCoords).
			return prov.set(sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - 1.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 2 * spcYPiles);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 2 * spcYPiles);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + 0.5f * sol.wS + 1.5f * sol.wC + 2.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 3.5f * spcYPiles);
		} else {
			return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 2.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 3.5f * spcYPiles);
		}
	}

	/**
	 * In layouts 2 and 3 the deck sits directly above the deal pile, at the same x.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + 0.5f * sol.wS + 2 * sol.wC + 4 * spcXPiles,
					sol.oY + 0.5f * sol.hS - sol.hC - 2 * spcYPiles);
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 4 * spcXPiles,
					sol.oY + 0.5f * sol.hS - sol.hC - 2 * spcYPiles);
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + 0.5f * sol.wS + 3 * sol.wC + 4 * spcXPiles,
					sol.oY + 0.5f * sol.hS - 0.5f * spcYPiles);
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 4 * spcXPiles,
					sol.oY + 0.5f * sol.hS - 0.5f * spcYPiles);
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 2 * spcYPiles);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - 1.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 2 * spcYPiles);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + 0.5f * sol.wS + 1.5f * sol.wC + 2.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else {
			return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 2.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
	}

	/**
	 * Each gI call turns a key into localized text; instr_rls groups the rule lines by section,
	 * one inner array per section.
	 */
	@Override
	public void setInstructions() {
		instr_obj = new String[]{
			gI("obj_mv_01")};
		// The 9 passed with the pile key matches nPiles.
		instr_lyt = new String[]{
			gI("lyt_dbl_dck"),
			gI("lyt_fndtn_04"),
			gI("lyt_pl_01", 9),
			gI("lyt_stck_01"),
			gI("lyt_dscrd_01")};
		instr_rls = new String[][]{{
			gI("rls_fndtn_title2"),
			gI("rls_fndtn_bld_15"),
			gI("rls_fndtn_mv_01"),
			gI("rls_fndtn_mv_02")}, {
			gI("rls_pl_title2"),
			gI("rls_pl_ply_10"),
			gI("rls_pl_bld_17"),
			gI("rls_pl_empty_08"),
			gI("prnthss_01"),
			gI("rls_pl_empty_25")}, {
			gI("rls_stck_title1"),
			gI("rls_stck_tap_01"),
			gI("rls_stck_rdl_02")}, {
			gI("rls_dscrd_title1"),
			gI("rls_dscrd_mv_01"),
		}};
	}
}
