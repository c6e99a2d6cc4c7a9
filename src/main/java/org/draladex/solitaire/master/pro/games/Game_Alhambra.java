/*
 * Sets up a two-deck solitaire table with eight tableau piles of four cards each, eight
 * foundations that each start with one chosen card, a deal pile and a deck pile, and places them
 * for fourteen screen layouts numbered 0 to 13. initGameVariables fixes the counts and the index
 * ranges in sol.piles: piles 0-7, foundations 8-15, deal pile 16 and deck pile 17. getScaleCards
 * picks one card scale from the layout and screen shape and stores coefAR2. initTableau derives
 * the spacings; on first setup it also reorders the deck and creates and deals every pile, and it
 * then places each pile through the calculate*Coords methods. Those methods read coefAR2 and the
 * spacings set earlier, so coefAR2 stays 0 until getScaleCards has run.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Overrides the GameClass setup hooks and works through the inherited sol and prov fields; each
 * coordinate method returns the one shared prov vector.
 */
public class Game_Alhambra extends GameClass {

	/**
	 * Extra card-height fraction used by layouts 6, 7, 12 and 13 on screens taller than 4:3. It is
	 * 0 otherwise and never above 0.25. Only getScaleCards writes it; initTableau and the
	 * coordinate methods read it.
	 */
	float coefAR2;

	/**
	 * Rule list for foundations 12-15, which begin at 13, while foundations 8-11 begin at 1 and
	 * use the inherited rulesInFoundations. The two lists differ only in their first value, 2
	 * against 1. Each foundation's rules field points at one of these arrays, so editing a list
	 * changes all four foundations that share it.
	 */
	public IntArray rulesInFoundations_2 = new IntArray(4);

	
	public Game_Alhambra(SolitaireClass solitaireClass) {
		super(solitaireClass);
	}


	/**
	 * Only stores settings, but initTableau's loops and pile indices depend on these counts and
	 * start values.
	 */
	@Override
	void initGameVariables() {
		// Layouts 0-5 are listed as landscape and 6-13 as portrait. In most coordinate methods an
		// odd layout is placed as the horizontal mirror of the even layout before it.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(6, 7, 8, 9);
		layoutsPortrait.add(10, 11, 12, 13);
		// Holds fourteen values, the same count as the layout numbers listed above.
		posLabelCards = new int[][] {{2, 4, 3, 3, 2, 4, 2, 4, 3, 3, 2, 4, 2, 4}};
		nDecks = 2;
		// The init values are start indices in sol.piles, and initTableau appends the groups in
		// this order, so they must stay contiguous: 0+8=8, 8+8=16 and 16+1=17.
		initPile = 0;
		nPiles = 8;
		rulesCatchInPiles = 1;
		needAdjustPiles = false;
		initFoundation = 8;
		nFoundations = 8;
		initDealPile = 16;
		nDealPiles = 1;
		rulesInDealPiles.add(3, 21, 48);
		nRecycleInDealPiles = 100;
		needAdjustDealPiles = false;
		initDeckPile = 17;
		nDeckPiles = 1;
		playCardsMethod = 1;
		playCardsParameter = 0;
		nPlayCards = 1;
		nVisiblePlayCards = 1;
		nVisibleRestCards = 1;
		// initTableau shows the deck pile's mark only while sol.nReDeals is below this, which
		// means after 0 or 1 redeals.
		maxReDeals = 2;
		// Uses the same index as initDealPile.
		pileToCollectCards = 16;
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		doubleTapRules = 1;
		finalGameRules = 1;
	}


	/**
	 * For each layout group, the width budget counts card widths plus gaps and the height budget
	 * counts card heights, fan allowances (mountY) and gaps, all in unscaled card units. The
	 * smaller ratio wins, so neither direction overflows. Example for layouts 0/1 with wS 1600,
	 * wCSrc 100 and spcX 5: scaleX = 1600/(800+50) ≈ 1.88.
	 */
	@Override
	public void getScaleCards() {
		//extra vertical room on screens taller than 4:3
		coefAR2 = sol.hS / sol.wS > 1.3333334f ? Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f) : 0;
		// coefAR2 worked through: hS/wS = 1.6 gives 1.6*0.375-0.5 = 0.1. The formula is exactly 0
		// at 4:3, since 0.5-0.5 = 0, and reaches its 0.25 cap at a 2:1 ratio.
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mountY = coefMountPileCardsY * sol.hCSrc;
		float scale;

		// Layouts 0/1 hold one row of 8 piles, a foundation row above it and the deal and deck
		// piles below, so the height counts 3 card heights.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			float scaleX = sol.wS / (8 * sol.wCSrc + 10 * spcX);
			float scaleY = sol.hS / (3 * sol.hCSrc + 3 * mountY + 3 * spcY);
			scale = Math.min(scaleX, scaleY);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			float scaleX = sol.wS / (9 * sol.wCSrc + 12 * spcX);
			float scaleY = sol.hS / (2 * sol.hCSrc + 3 * mountY + 2 * spcY);
			scale = Math.min(scaleX, scaleY);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			float scaleX = sol.wS / (10 * sol.wCSrc + 11 * spcX);
			float scaleY = sol.hS / (4 * sol.hCSrc + 4 * spcY);
			scale = Math.min(scaleX, scaleY);
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			float scaleX = sol.wS / (6 * sol.wCSrc + 7 * spcX);
			float scaleY = sol.hS / ((coefAR2 * 4 + 3) * sol.hCSrc + mountY * 6 + 5 * spcY);
			scale = Math.min(scaleX, scaleY);
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			float scaleX = sol.wS / (5 * sol.wCSrc + 6 * spcX);
			float scaleY = sol.hS / (4 * sol.hCSrc + mountY * 6 + 6 * spcY);
			scale = Math.min(scaleX, scaleY);
		} else if (sol.numLayout == 10 || sol.numLayout == 11) {
			float scaleX = sol.wS / (6 * sol.wCSrc + 7 * spcX);
			float scaleY = sol.hS / (5.5f * sol.hCSrc + 5 * spcY);
			scale = Math.min(scaleX, scaleY);
		} else {
			float scaleX = sol.wS / (8 * sol.wCSrc + 8 * spcX);
			float scaleY = sol.hS / ((4 + coefAR2 * 4) * sol.hCSrc + 3 * mountY + 6 * spcY);
			scale = Math.min(scaleX, scaleY);
		}
		// From here on initTableau measures with the scaled sol.wC and sol.hC rather than the
		// source sizes.
		setScaleCards(scale);
	}


	/**
	 * Runs with sol.solInitialized false or true. The false-only blocks do one-time work: ordering
	 * the deck, taking piles from the free pools, dealing, and setting begin and rules. Spacing,
	 * coordinates and marks are recomputed on every call. Because piles are appended,
	 * sol.piles.get(i) finds the pile just created only if the groups are built in the order
	 * piles, foundations, deal, deck.
	 */
	@Override
	public void initTableau() {
		//spacings between piles and initial coords
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Each gap is the leftover width shared over the same gap count as getScaleCards, but
			// never more than (0.1+0.05*coefSpc) card widths. For example, wS 1600 and wC 180 give
			// (1600-1440)/10 = 16. mountPileCardsY likewise shares the leftover height and is
			// capped by COEF_MOUNT_MAX[sol.game.optDeck] card heights.
			spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 10, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 3 * sol.hC - 3 * spcYPiles) / 3, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			spcXPiles = Math.min((sol.wS - 9 * sol.wC) / 12, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 3, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			spcXPiles = Math.min((sol.wS - 10 * sol.wC) / 11, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 3, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// The leftover height is divided by 6 because both pile rows need 3 fan allowances.
			mountPileCardsY = Math.min((sol.hS - (3 + 4 * coefAR2) * sol.hC - 5 * spcYPiles) / 6, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			spcXPiles = Math.min((sol.wS - 5 * sol.wC) / 6, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 4 * sol.hC - 6 * spcYPiles) / 6, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		} else if (sol.numLayout == 10 || sol.numLayout == 11) {
			spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 7, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 4 * spcYPiles) / 6, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		} else {
			spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - (4 + 4 * coefAR2) * sol.hC - 6 * spcYPiles) / 3, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}

		//if the solution is created for the first time,
		//arrange cards in the deck in the order needed for this game
		if (!sol.solInitialized) {
			// Looks for orderInDeck 13*s + 12*i + 1, which is 1, 14, 27, 40 on the first pass and
			// 13, 26, 39, 52 on the second. break stops at the first match, so only one card per
			// value moves even if several cards share it.
			int deckSize = sol.deck.size;
			for (int i = 0; i < 2; i++) { // aces, then kings
				for (int s = 0; s < 4; s++) { // four suits
					for (int j = 0; j < deckSize; j++) {
						if (sol.deck.get(j).orderInDeck == 13 * s + 12 * i + 1) {
							// Removing at j and then appending keeps the size unchanged, so
							// deckSize stays valid, and the deck ends with 1,14,27,40,13,26,39,52.
							// The pop/insert loop below takes these back from the end in reverse,
							// leaving positions 64-71 as 52,39,26,13,40,27,14,1. With 104 cards,
							// 32 cards follow them, which is what 8 piles × 4 cards takes.
							sol.deck.add(sol.deck.removeIndex(j));
							break;
						}
					}
				}
			}

			//move the eight foundation cards to positions 64-71
			for (int i = 0; i < 8; i++)
				sol.deck.insert(64 + i, sol.deck.pop());
		}

		//deal 8 piles
		for (int i = initPile; i < initPile + nPiles; i++) {
			// sol.piles.get(i) relies on this append landing at index i.
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop()); //create piles
				for (int j = 0; j < 4; j++)
					sol.dealCardFromDeck(sol.piles.get(i), true); //and deal 4 cards to each pile
			}
			// Runs even when sol.solInitialized is true. The prov vector returned by
			// calculatePileCoords is passed here before the next call overwrites it.
			sol.piles.get(i).configure(calculatePileCoords(i), i); //arrange corresponding piles
		}

		//perform one-time actions
		if (!sol.solInitialized) {
			// Clearing first leaves each list with exactly three values however often this branch
			// runs.
			rulesInFoundations.clear();
			rulesInFoundations.add(1, 21, 41);
			rulesInFoundations_2.clear();
			rulesInFoundations_2.add(2, 21, 41);
		}

		//create 8 foundations
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeFoundations.pop()); //create foundation pile
				// Deals one card per foundation, in the same dealCardFromDeck sequence that
				// followed the 32 pile cards.
				sol.dealCardFromDeck(sol.piles.get(i), true); //deal its starting card
			}
			sol.piles.get(i).configure(calculateFoundationCoords(i), i); //arrange cards in foundations
			if (!sol.solInitialized) {
				// Foundations 8-11 get begin 1 and rulesInFoundations; 12-15 get begin 13 and
				// rulesInFoundations_2. These are set only on first setup, and later calls reuse
				// the stored begin when setting the mark below.
				sol.piles.get(i).begin = i < initFoundation + 4 ? 1 : 13;
				sol.piles.get(i).rules = (i < initFoundation + 4 ? rulesInFoundations : rulesInFoundations_2);
			}
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		//create the deal pile
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDeals.pop()); //create deal pile
		}
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile); //arrange deal pile
		sol.piles.get(initDealPile).configureMark(16);

		//create the deck pile
		if (!sol.solInitialized) {
			// Every card still in sol.deck goes here, with false rather than true as the second
			// argument. n is read once before the loop, so the count is fixed while cards are
			// dealt.
			sol.piles.add(sol.freeDecks.pop()); //create deck pile
			int n = sol.deck.size;
			for (int i = 0; i < n; i++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false); //all cards to deck pile
			}
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile); //arrange deck pile
		// Sets mark 18 or 17 only while redeals remain; once nReDeals reaches 2, no mark is
		// configured here.
		if (sol.nReDeals < maxReDeals)
			sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);

		//position all cards
		sol.setPosAllCards();
	}


	/**
	 * Returns the anchor for pile index 0-7. In single-row layouts the x terms are symmetric about
	 * the screen centre: in layouts 0/1, index 0 sits at centre - 3.5(wC+spcXPiles) and index 7 at
	 * centre + 3.5(wC+spcXPiles). In layouts 6-11, indices 0-3 form the row with the larger y and
	 * 4-7 the other row.
	 */
	protected Vector2 calculatePileCoords(int index) {
		if (sol.numLayout == 0 || sol.numLayout == 1)
			return prov.set(
				sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f + 1.5f * mountPileCardsY);

		if (sol.numLayout == 2)
			return prov.set(
				sol.oX + sol.wS * 0.5f - 4f * sol.wC - 4.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles + 1.5f * mountPileCardsY);

		if (sol.numLayout == 3)
			return prov.set(
				sol.oX + sol.wS * 0.5f - 3f * sol.wC - 2.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles + 1.5f * mountPileCardsY);

		if (sol.numLayout == 4)
			return prov.set(
				sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles + 1.5f * mountPileCardsY);
		if (sol.numLayout == 5)
			return prov.set(
				sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles + 1.5f * mountPileCardsY);

		// The row is shifted left so its last card's centre sits at centre + 0.5wC. This leaves
		// room for the foundation columns at +1.5wC+2spc and +2.5wC+3spc. Layout 7 mirrors it by
		// starting at -0.5wC. The two rows lie (1+coefAR2)hC + 2spc + 3 mountPileCardsY apart.
		if (sol.numLayout == 6) {
			if (index < initPile + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + (1 + coefAR2) * sol.hC + 2 * spcYPiles + 3 * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3f * spcXPiles + (index - initPile - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f);

		}
		if (sol.numLayout == 7) {
			if (index < initPile + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 0.5f * sol.wC + (index - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + (1 + coefAR2) * sol.hC + 2 * spcYPiles + 3 * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 0.5f * sol.wC + (index - initPile - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f);
		}

		if (sol.numLayout == 8) {
			if (index < initPile + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles + 3 * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles
					+ (index - initPile - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - 1.5f * sol.hC - 2.5f * spcYPiles);
		}
		if (sol.numLayout == 9) {
			if (index < initPile + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC - 0.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles + 3 * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC - 0.5f * spcXPiles
					+ (index - initPile - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - 1.5f * sol.hC - 2.5f * spcYPiles);
		}

		if (sol.numLayout == 10) {
			if (index < initPile + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles
						+ (index - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.75f * sol.hC + 0.5f * spcYPiles + 3 * mountPileCardsY);
			else
				return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles
					+ (index - initPile - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - 0.75f * sol.hC - 0.5f * spcYPiles);
		}

		if (sol.numLayout == 11) {
			if (index < initPile + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 0.5f * sol.wC
					+ (index - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.75f * sol.hC + 0.5f * spcYPiles + 3 * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 0.5f * sol.wC
					+ (index - initPile - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - 0.75f * sol.hC - 0.5f * spcYPiles);
		}
		// Layouts 12/13: a single row of 8 centred like layouts 0/1.
		return prov.set(
			sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
			sol.oY + sol.hS * 0.5f + -0.5f * sol.hC - 0.5f * spcYPiles + 1.5f * mountPileCardsY);
	}


	/**
	 * Returns the anchor for foundation index 8-15. In every layout, 8-11 (begin 1) form one group
	 * and 12-15 (begin 13) another, laid out as half-rows, columns, rows or 2×2 blocks.
	 */
	protected Vector2 calculateFoundationCoords(int index) {
		// Index 11 sits at centre - 0.5wC - 1.5spc and index 12 at centre + 0.5wC + 1.5spc, so the
		// middle gap is wC + 3spc instead of wC + spc. In layout 0 the deal and deck piles take
		// the same two x values.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 4.5f * spcXPiles + (index - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles + 1.5f * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 1.5f * spcXPiles
					+ (index - initFoundation - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles + 1.5f * mountPileCardsY);
		}
		if (sol.numLayout == 2) {
			if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 4 * sol.wC - 5.5f * spcXPiles + (index - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles + 1.5f * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f + 0.5f * spcXPiles
					+ (index - initFoundation - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles + 1.5f * mountPileCardsY);
		}
		if (sol.numLayout == 3) {
			if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3.5f * spcXPiles + (index - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles + 1.5f * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f + sol.wC + 2.5f * spcXPiles
					+ (index - initFoundation - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles + 1.5f * mountPileCardsY);
		}
		// Each column steps down by hC+spcYPiles: index 8 sits at centre + 1.5hC + 1.5spc and
		// index 11 at centre - 1.5hC - 1.5spc, so the four are centred vertically.
		if (sol.numLayout == 4) {
			if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 4f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (index - initFoundation) * (sol.hC + spcYPiles));
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f + 4.5f * sol.wC + 5f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (index - initFoundation - 4) * (sol.hC + spcYPiles));
		}
		if (sol.numLayout == 5) {
			if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (index - initFoundation) * (sol.hC + spcYPiles));
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 4f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (index - initFoundation - 4) * (sol.hC + spcYPiles));
		}
		if (sol.numLayout == 6) {
			if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2f * sol.hC + 2.5f * spcYPiles
					- (index - initFoundation) * (sol.hC + spcYPiles));
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2f * sol.hC + 2.5f * spcYPiles
					- (index - initFoundation - 4) * (sol.hC + spcYPiles));
		}

		if (sol.numLayout == 7) {
			if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2f * sol.hC + 2.5f * spcYPiles
					- (index - initFoundation) * (sol.hC + spcYPiles));
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2f * sol.hC + 2.5f * spcYPiles
					- (index - initFoundation - 4) * (sol.hC + spcYPiles));
		}

		if (sol.numLayout == 8) {
			if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles + (index - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 2.5f * spcYPiles + 3 * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles + (index - initFoundation - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 1.5f * spcYPiles + 3 * mountPileCardsY);
		}
		if (sol.numLayout == 9) {
			if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC - 0.5f * spcXPiles + (index - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 2.5f * spcYPiles + 3 * mountPileCardsY);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - sol.wC - 0.5f * spcXPiles + (index - initFoundation - 4) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 1.5f * spcYPiles + 3 * mountPileCardsY);
		}
		// 8-9 and 10-11 form the upper 2×2 block, filling the column at +1.5wC+2spc and then the
		// column at +2.5wC+3spc; 12-15 form the lower block. The upper block's lower card centre
		// (1.25hC+spc) and the lower block's upper one (-1.25hC-spc) mirror each other about the
		// centre line. Layout 10 puts the deal and deck piles on that line.
		if (sol.numLayout == 10) {
			if (index < initFoundation + 2)
				return prov.set(
					sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2 * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2.25f * sol.hC + 2 * spcYPiles
					- (index - initFoundation) * (sol.hC + spcYPiles));
			else if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3 * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2.25f * sol.hC + 2 * spcYPiles
					- (index - initFoundation - 2) * (sol.hC + spcYPiles));
			else if (index < initFoundation + 6)
				return prov.set(
					sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2 * spcXPiles,
					sol.oY + sol.hS * 0.5f - 1.25f * sol.hC - spcYPiles
					- (index - initFoundation - 4) * (sol.hC + spcYPiles));
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3 * spcXPiles,
					sol.oY + sol.hS * 0.5f - 1.25f * sol.hC - spcYPiles
					- (index - initFoundation - 6) * (sol.hC + spcYPiles));
		}
		if (sol.numLayout == 11) {
			if (index < initFoundation + 2)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2.25f * sol.hC + 2 * spcYPiles
					- (index - initFoundation) * (sol.hC + spcYPiles));
			else if (index < initFoundation + 4)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2 * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2.25f * sol.hC + 2 * spcYPiles
					- (index - initFoundation - 2) * (sol.hC + spcYPiles));
			else if (index < initFoundation + 6)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3 * spcXPiles,
					sol.oY + sol.hS * 0.5f - 1.25f * sol.hC - spcYPiles
					- (index - initFoundation - 4) * (sol.hC + spcYPiles));
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2 * spcXPiles,
					sol.oY + sol.hS * 0.5f - 1.25f * sol.hC - spcYPiles
					- (index - initFoundation - 6) * (sol.hC + spcYPiles));
		}
		// Layouts 12/13 use a pitch of 1.05wC+spc. The start -1.575wC = -1.5×1.05wC keeps the four
		// centred, so index 11 lands at +1.575wC+1.5spc.
		if (index < initFoundation + 4)
			return prov.set(sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + (index - initFoundation) * (1.05f * sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f + (1.5f + coefAR2) * sol.hC + 2.5f * spcYPiles + 1.5f * mountPileCardsY);
		else
			return prov.set(
				sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + (index - initFoundation - 4) * (1.05f * sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f + (0.5f + coefAR2) * sol.hC + 1.5f * spcYPiles + 1.5f * mountPileCardsY);

	}


	/**
	 * Returns the deal pile anchor. Layout 12 is matched explicitly, and any other unmatched
	 * number takes the layout 13 branch.
	 */
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout == 0) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 1.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles - 1.5f * mountPileCardsY);
		} else if (sol.numLayout == 1) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 1.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles - 1.5f * mountPileCardsY);
		} else if (sol.numLayout == 2) {
			// In layouts 2, 3, 8 and 9 the deal and deck piles share an x and lie one card step
			// (hC+spcYPiles) apart in y.
			return prov.set(
				sol.oX + sol.wS * 0.5f + 4 * sol.wC + 5.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 3) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 4 * sol.wC - 5.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 4) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 3f * spcXPiles,
				sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles - 1.5f * mountPileCardsY);
		} else if (sol.numLayout == 5) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 3f * spcXPiles,
				sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles - 1.5f * mountPileCardsY);
		} else if (sol.numLayout == 6) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 3f * spcXPiles,
				sol.oY + sol.hS * 0.5f - (1 + coefAR2) * sol.hC - 2 * spcYPiles - 3 * mountPileCardsY);
		} else if (sol.numLayout == 7) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 3f * spcXPiles,
				sol.oY + sol.hS * 0.5f - (1 + coefAR2) * sol.hC - 2 * spcYPiles - 3 * mountPileCardsY);
		} else if (sol.numLayout == 8) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 2 * sol.wC + 2.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles + 3 * mountPileCardsY);
		} else if (sol.numLayout == 9) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles + 3 * mountPileCardsY);
		} else if (sol.numLayout == 10) {
			// Sits on the centre line between layout 10's two foundation blocks, in the
			// +1.5wC+2spc column.
			return prov.set(
				sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2f * spcXPiles,
				sol.oY + sol.hS * 0.5f);
		} else if (sol.numLayout == 11) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2f * spcXPiles,
				sol.oY + sol.hS * 0.5f);
		} else if (sol.numLayout == 12) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 1.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - (1.5f + coefAR2) * sol.hC - 2.5f * spcYPiles - 1.5f * mountPileCardsY);
		} else {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 1.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - (1.5f + coefAR2) * sol.hC - 2.5f * spcYPiles - 1.5f * mountPileCardsY);
		}
	}


	/**
	 * Returns the deck pile anchor, paired with calculateDealCoords. In layouts 0, 1, 12 and 13
	 * the two piles trade x between mirrored layouts. In 4-7, 10 and 11 they share a y and sit
	 * side by side.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 1.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles - 1.5f * mountPileCardsY);
		} else if (sol.numLayout == 1) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 1.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles - 1.5f * mountPileCardsY);
		} else if (sol.numLayout == 2) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 4 * sol.wC + 5.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles);
		} else if (sol.numLayout == 3) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 4 * sol.wC - 5.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles);
		} else if (sol.numLayout == 4) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 0.5f * sol.wC,
				sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles - 1.5f * mountPileCardsY);
		} else if (sol.numLayout == 5) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 0.5f * sol.wC,
				sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles - 1.5f * mountPileCardsY);
		} else if (sol.numLayout == 6) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 0.5f * sol.wC,
				sol.oY + sol.hS * 0.5f - (1 + coefAR2) * sol.hC - 2 * spcYPiles - 3 * mountPileCardsY);
		} else if (sol.numLayout == 7) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 0.5f * sol.wC,
				sol.oY + sol.hS * 0.5f - (1 + coefAR2) * sol.hC - 2 * spcYPiles - 3 * mountPileCardsY);
		} else if (sol.numLayout == 8) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 2 * sol.wC + 2.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f + 3 * mountPileCardsY);
		} else if (sol.numLayout == 9) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f + 3 * mountPileCardsY);
		} else if (sol.numLayout == 10) {
			// Shares x with layout 10's second foundation column and lies between its blocks.
			return prov.set(
				sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3f * spcXPiles,
				sol.oY + sol.hS * 0.5f);
		} else if (sol.numLayout == 11) {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3f * spcXPiles,
				sol.oY + sol.hS * 0.5f);
		} else if (sol.numLayout == 12) {
			return prov.set(
				sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + 1.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - (1.5f + coefAR2) * sol.hC - 2.5f * spcYPiles - 1.5f * mountPileCardsY);
		} else {
			return prov.set(
				sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 1.5f * spcXPiles,
				sol.oY + sol.hS * 0.5f - (1.5f + coefAR2) * sol.hC - 2.5f * spcYPiles - 1.5f * mountPileCardsY);
		}
	}


	/**
	 * Fills the instruction arrays: one objective line, five layout lines and four rule groups,
	 * each led by a title key. The numeric arguments are literals: 8 and 4 match nPiles and the
	 * four cards dealt per pile, and 2 matches maxReDeals, so changing those settings needs the
	 * same change here.
	 */
	@Override
	public void setInstructions() {
		instr_obj = new String[] {gI("obj_mv_01")};
		instr_lyt = new String[] {gI("lyt_dbl_dck", 4), gI("lyt_fndtn_07", 4),
			gI("lyt_pl_02", 8, 4), gI("lyt_stck_01"), gI("lyt_dscrd_01")};
		instr_rls = new String[][] {{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_11"),
			gI("rls_fndtn_mv_01")},
			{gI("rls_pl_title2"), gI("rls_pl_ply_05"), gI("rls_pl_bld_17"),
				gI("rls_pl_empty_30")},
			{gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_03", 2)},
			{gI("rls_dscrd_title1"), gI("rls_dscrd_bld_01"),
				gI("rls_fndtn_rnk_02"), gI("rls_dscrd_mv_01")}};
	}
}
