/*
 * Sets up and lays out a one-deck solitaire with four tableau piles, four foundations, a 13-card
 * reserve, a deal pile and a deck pile. initGameVariables fills the base-class rule and ratio
 * fields. getScaleCards derives a card scale from the screen size. initTableau turns that scale
 * into gaps and card offsets, deals the cards on the first run and places each pile through the
 * calculate*Coords helpers. setInstructions builds the help text from lookup keys.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * sol.numLayout picks one branch in each sizing and placement method. Layouts 0-3, 4-9 and the
 * rest (10-13) each have their own formulas, so a new layout needs a matching branch in every one
 * of them.
 */
public class Game_Canfield extends GameClass {
	/**
	 * Extra vertical space, in card heights, on screens taller than 4:3. Both are set only in
	 * getScaleCards and stay 0 until it runs, so it must be called before initTableau and the
	 * coordinate helpers read them.
	 */
	float coefAR1, coefAR2;

	public Game_Canfield(SolitaireClass s) {
		super(s);
	}

	/**
	 * The start indices make piles 0-3, foundations 4-7, reserve 8, deal pile 9 and deck pile 10
	 * consecutive slots in sol.piles. initTableau adds piles in exactly this order, so a change to
	 * a count or start index here means changing the add order there.
	 */
	@Override
	void initGameVariables() {
		
		// nLayouts and orientation
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5, 6, 7);
		layoutsLandscape.add(8, 9);
		// Portrait layouts 10-13 fall to the final branch of getScaleCards and initTableau;
		// layouts 4-7 appear in both lists.
		layoutsPortrait.add(10, 11, 12, 13);
		layoutsPortrait.add(4, 5, 6, 7);
		
		// decks and cards
		nDecks = 1;
		
		// PILES
		initPile = 0;
		nPiles = 4;
		rulesBeginInPiles.add(0, 25);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 24, 49);
		multiCatch = true;
		rulesMultiCatch.add(2, 24, 71);
		
		// FOUNDATIONs
		initFoundation = 4;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		rulesInFoundations.add(1, 21);
		
		// RESERVEs
		initReserve = 8;
		nReserves = 1;
		
		// DECK and DEALING pile
		initDealPile = 9;	
		nDealPiles = 1;
		initDeckPile = 10;
		nDeckPiles = 1;
	
		// PLAY CARDS setup
		playCardsMethod = 1;
		playCardsParameter = 0;
		// The literal 3 passed with rls_stck_tap_02 in setInstructions repeats this count.
		nPlayCards = 3;
		nVisiblePlayCards = 3;
		nVisibleRestCards = 1;
		// Same slot as initDealPile.
		pileToCollectCards = 9;
		
		// RATIOS
		coefSpcXPiles = 0.05f;
		// coefSpcXPiles, set just above, is used only for the estimate in getScaleCards;
		// initTableau caps the real horizontal gap with its own 0.05 factor.
		coefSpcYPiles = 0.035f;
		// Only an estimate for getScaleCards; initTableau replaces it with whatever fits the
		// height that is left, capped per deck style.
		coefMountPileCardsY = 0.35f;
		coefMountReserveCardsY = 0.15f;
		coefMountPlayCardsX = 0.35f;
		coefMountPlayCardsY = 0.45f;
		
		// Options
		doubleTapRules = 1;
		optAutoPlayRules = 1;
		needAutoPlayRules.add(1);
		finalGameRules = 1; 
	}

	/**
	 * Takes the smaller of a width fit and a height fit, so the whole layout fits both ways. Each
	 * branch counts card widths and gaps across the widest row, and card heights, six pile
	 * overlaps and gaps down the tallest column, all at the unscaled card size wCSrc and hCSrc.
	 */
	@Override
	public void getScaleCards() {
		// Extra vertical room on screens taller than 4:3
		coefAR1 = sol.hS / sol.wS > 1.3333334f ? Math.min(sol.hS * 0.75f / sol.wS - 1f, 0.5f) : 0f;
		// coefAR2 is exactly half of coefAR1, term by term. At a height-to-width ratio of 1.5,
		// coefAR1 = 1.125 - 1 = 0.125 and coefAR2 = 0.5625 - 0.5 = 0.0625. Both reach their caps,
		// 0.5 and 0.25, at a ratio of 2, and both are 0 at exactly 4:3, so there is no jump at the
		// threshold.
		coefAR2 = sol.hS / sol.wS > 1.3333334f ? Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f) : 0f;
		
		float x, y;
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		// Unscaled pile overlap, counted six times per column below.
		float mountY = coefMountPileCardsY * sol.hCSrc;
		
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Example: with wCSrc 100 and spcX 5 the row needs 7*100 + 7*5 = 735 units, so a
			// screen 1470 wide gives x = 2.
			x = sol.wS / (7f * sol.wCSrc + 7f * spcX);
			y = sol.hS / (2f * sol.hCSrc + 6f * mountY + 2f * spcY);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			x = sol.wS / (7f * sol.wCSrc + 9f * spcX);
			y = sol.hS / (4f * sol.hCSrc + 4f * spcY);
		} else if (sol.numLayout >= 4 && sol.numLayout <= 9) {
			x = sol.wS / (6f * sol.wCSrc + 8f * spcX);
			// On a 2:1 screen coefAR1 is 0.5, so this branch budgets three card heights instead of
			// two.
			y = sol.hS / ((coefAR1 * 2f + 2f) * sol.hCSrc + 6f * mountY + 2f * spcY);
		} else {
			x = sol.wS / (5f * sol.wCSrc + 6f * spcX);
			// Three rows plus coefAR2 * 3; on a 2:1 screen that is 3.75 card heights.
			y = sol.hS / ((coefAR2 * 3f + 3f) * sol.hCSrc + 6f * mountY + 3f * spcY);
		}
		// With the minimum, one axis fits exactly and the other has room to spare.
		setScaleCards(Math.min(x, y));
	}
	
	/**
	 * Works from the scaled card size sol.wC and sol.hC. Piles are taken from the free pools and
	 * cards dealt only while sol.solInitialized is false; later calls only recompute sizes and
	 * re-place the existing piles.
	 */
	@Override
	public void initTableau() {
		// Both offsets are zeroed first so that only the axis set by the chosen branch is nonzero:
		// X in layouts 0-3, Y in the rest.
		mountPlayCardsX = 0;
		mountPlayCardsY = 0;
		
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			mountPlayCardsX = coefMountPlayCardsX * sol.wC;
			// The gap is the width left after seven cards, split seven ways, capped at
			// (coefSpc*0.05 + 0.1) card widths; with coefSpc 1 the cap is 0.15 wC.
			spcXPiles = Math.min((sol.wS - 7f * sol.wC) / 7f, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// Overlap spreads the height left after two card rows and two gaps over six overlaps,
			// but never exceeds the per-deck maximum from COEF_MOUNT_MAX indexed by optDeck.
			mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - 2f * spcYPiles) / 6f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			mountReserveCardsX = 0;
			mountReserveCardsY = coefMountReserveCardsY * sol.hC;
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			mountPlayCardsX = coefMountPlayCardsX * sol.wC;
			spcXPiles = Math.min((sol.wS - 7f * sol.wC) / 9f, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// Here only one card row and one gap are subtracted, unlike in the other branches.
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 6f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			mountReserveCardsX = 0;
			mountReserveCardsY = coefMountReserveCardsY * sol.hC;
		} else if (sol.numLayout >= 4 && sol.numLayout <= 9) {
			mountPlayCardsY = coefMountPlayCardsY * sol.hC;
			spcXPiles = Math.min((sol.wS - 6f * sol.wC) / 8f, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - (coefAR1 * 2f + 2f) * sol.hC - 2f * spcYPiles) / 6f,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			// In layouts 6-9 the reserve is offset along X: 13 cards make 12 steps, so the last
			// card sits 3 card widths plus 3 gaps from the first. Layouts 4 and 5 offset it along
			// Y instead.
			mountReserveCardsX = sol.numLayout == 4 || sol.numLayout == 5 
				? 0 : (3f * sol.wC + 3f * spcXPiles) / 12f;
			mountReserveCardsY = (sol.numLayout == 4 || sol.numLayout == 5) 
				? coefMountReserveCardsY * sol.hC : 0; 
		} else { // portrait mode
			mountPlayCardsY = coefMountPlayCardsY * sol.hC;
			spcXPiles = Math.min((sol.wS - 5f * sol.wC) / 6f, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - (coefAR2 * 3f + 3f) * sol.hC - 3f * spcYPiles) / 6f,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			// Portrait always offsets the reserve along X, with the same 12-step span as layouts
			// 6-9.
			mountReserveCardsX = (3f * sol.wC + 3f * spcXPiles) / 12f;
			mountReserveCardsY = 0;
		}
		
		if (!sol.solInitialized) { // Set basic rules only once
			// Read before any dealing below takes cards from sol.deck; moving it after the deals
			// would read a different card. The recycle values come from this number, with one less
			// for foundations.
			beginFoundations = sol.deck.get(47).number;
			nRecycleInPiles = beginFoundations;
			nRecycleInFoundations = beginFoundations - 1;
			nRecycleMultiCatch = beginFoundations;
		}
		
		int i, imax;
		for (i = initPile; i < initPile + nPiles; i++) {
			if (!sol.solInitialized) {
				// Deal top card
				sol.piles.add(sol.freePiles.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}	
			// The coordinate helpers return the shared prov vector, so each result goes straight
			// to configure before the next helper call overwrites it.
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			if (sol.numLayout == 8 || sol.numLayout == 9
				|| sol.numLayout == 12 || sol.numLayout == 13) {
				// In these layouts the reserve's y is oY + (coefAR2 + 0.5) hC + 0.5 spcYPiles.
				// limitAdjust is the distance from the pile's center down to one card height plus
				// one gap above that point.
				sol.piles.get(i).limitAdjust = sol.piles.get(i).center.y - sol.oY - (coefAR2 + 1.5f) * sol.hC - 1.5f * spcYPiles;
			}
		}

		// Foundations come from their own free pool; all four are placed before any card is dealt
		// to them.
		for (i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeFoundations.pop());
			}
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		// Only the first foundation receives a card at deal time.
		if (!sol.solInitialized) {
			sol.dealCardFromDeck(sol.piles.get(initFoundation), true);
		}
		
		if (!sol.solInitialized) {
			// Deal reserve pile
			sol.piles.add(sol.freeReserves.pop());
			// Thirteen cards go to the reserve, and the second argument is true only for the last
			// one (i == 12). The pile and foundation deals pass true, and the deck deal passes
			// false.
			for (i = 0; i < 13; i++) {
				sol.dealCardFromDeck(sol.piles.get(initReserve), i == 12);
			}
		}		
		sol.piles.get(initReserve).configure(calculateReserveCoords(), initReserve);
		
		// Dealing pile
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDeals.pop());
		}
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		// The deal pile is marked on every call, even when it has no cards.
		sol.piles.get(initDealPile).configureMark(16);
		
		if (!sol.solInitialized) {
			// Deck pile gets the rest of the cards
			sol.piles.add(sol.freeDecks.pop());
			// sol.deck.size is read once into imax, so the loop runs once for each card left at
			// that point, even though dealing takes cards from sol.deck.
			for (i = 0, imax = sol.deck.size; i < imax; i++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
			}
		} 
		
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// The deck mark is set only while redeals remain, and needShuffleInRedeal picks between
		// the two mark values.
		if (sol.nReDeals < maxReDeals) {
			sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 
				: 17
			);
		}
		
		// Runs after every pile is configured, so cards follow the new coordinates.
		sol.setPosAllCards();
	}

	/**
	 * Row positions step by one card width plus one gap per pile. In layout 0 the four piles land
	 * at -0.5, 0.5, 1.5 and 2.5 such steps from the screen middle, leaving -2.5 for the reserve in
	 * the same row.
	 */
	protected Vector2 calculatePileCoords(int i) {
		if (sol.numLayout == 0)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
		else if (sol.numLayout == 1)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
		else if (sol.numLayout == 2)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2f +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 3)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout >= 4 && sol.numLayout <= 7)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - (coefAR1 * 2f + 1.5f) * sol.hC - spcYPiles * 1.5f);
		else if (sol.numLayout == 8 || sol.numLayout == 9)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);
		else if (sol.numLayout == 10)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - (coefAR2 * 3f + 2.5f) * sol.hC - spcYPiles * 2.5f);
		else if (sol.numLayout == 11)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles * 0.5f +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - (coefAR2 * 3f + 2.5f) * sol.hC - spcYPiles * 2.5f);
		else if (sol.numLayout == 12)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - (coefAR2 * 2f + 1.5f) * sol.hC - spcYPiles * 1.5f);
		else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles * 0.5f +
				(i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - (coefAR2 * 2f + 1.5f) * sol.hC - spcYPiles * 1.5f);
	}

	/**
	 * In layouts 2 and 3 the foundations form two rows of two, and in 6-9 a column stepping down
	 * one card height plus gap per index; Math.max there keeps the larger of a centred y and a y
	 * measured from the top. The last branch steps 1.05 card widths plus a gap from 1.575 widths
	 * left of the middle, giving offsets -1.575, -0.525, 0.525 and 1.575 widths (plus -1.5 to 1.5
	 * gaps), symmetric about the middle.
	 */
	protected Vector2 calculateFoundationCoords(int i) {
		
		if (sol.numLayout == 0)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3f +
				(i - initFoundation) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 1)
			return prov.set(sol.oX + sol.wS * 0.5f +
				(i - initFoundation) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 2) 
			// 2 rows of 2 cards to the right of piles
			if (i < initFoundation + 2) 
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 3f +
					(i - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f, 
						sol.hS - sol.hC * 2.5f - spcYPiles * 6.5f));
			else
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 3f +
					(i - initFoundation - 2) * (sol.wC + spcXPiles),
					sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 1.5f, 
						sol.hS - sol.hC * 3.5f - spcYPiles * 7.5f));
		else if (sol.numLayout == 3) 
			// 2 rows of 2 cards to the left of piles
			if (i < initFoundation + 2) 
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 4f +
					(i - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f, 
						sol.hS - sol.hC * 2.5f - spcYPiles * 6.5f));
			else
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 4f +
					(i - initFoundation - 2) * (sol.wC + spcXPiles),
					sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 1.5f, 
						sol.hS - sol.hC * 3.5f - spcYPiles * 7.5f));
		else if (sol.numLayout == 4 || sol.numLayout == 5)
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f +
				(i - initFoundation) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);
		else if (sol.numLayout == 6 || sol.numLayout == 8) // column on the left side
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f,
				sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f,
					sol.hS - (coefAR1 * 1.5f + 1f) * sol.hC - spcYPiles) - (i - initFoundation) * (sol.hC + spcYPiles));
		else if (sol.numLayout == 7 || sol.numLayout == 9) // column on the right side
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f,
				sol.oY + Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f,
					sol.hS - (coefAR1 * 1.5f + 1f) * sol.hC - spcYPiles) - (i - initFoundation) * (sol.hC + spcYPiles));
		else 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.575f - spcXPiles * 1.5f +
				(i - initFoundation) * (sol.wC * 1.05f + spcXPiles),
				sol.oY + sol.hS - (coefAR2 + 0.5f) * sol.hC - spcYPiles * 0.5f);
	}
	
	/**
	 * In layouts 8, 9, 12 and 13 the reserve's y is measured up from oY rather than down from the
	 * top. In 6 and 7 it takes the spot that foundation 4 has in layouts 4 and 5.
	 */
	protected Vector2 calculateReserveCoords() {
		if (sol.numLayout == 0) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f,
				sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
		else if (sol.numLayout == 1)  
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.5f,
					sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
		else if (sol.numLayout == 2) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 4f,
				sol.oY + sol.hS - sol.hC - spcYPiles);
		else if (sol.numLayout == 3) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3f + spcXPiles * 4f,
				sol.oY + sol.hS - sol.hC - spcYPiles);
		else if (sol.numLayout == 4) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f,
				sol.oY + sol.hS - (coefAR1 * 1.5f + 1f) * sol.hC - spcYPiles);
		else if (sol.numLayout == 5) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f,
				sol.oY + sol.hS - (coefAR1 * 1.5f + 1f) * sol.hC - spcYPiles);
		else if (sol.numLayout == 6 || sol.numLayout == 7) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f,
				sol.oY + sol.hS - (coefAR1 + 0.5f) * sol.hC - spcYPiles * 0.5f);
		else if (sol.numLayout == 8 || sol.numLayout == 9
				|| sol.numLayout == 12 || sol.numLayout == 13) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f,
				sol.oY + (coefAR2 + 0.5f) * sol.hC + spcYPiles * 0.5f);
		else 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f,
				sol.oY + sol.hS - (coefAR2 * 2f + 1.5f) * sol.hC - spcYPiles * 1.5f);
	}
	
	/**
	 * Layout 0 shifts the deal pile left by two play-card offsets and layouts 2 and 3 by one; the
	 * other branches do not use mountPlayCardsX. In layouts 4-13 the deal pile shares the deck
	 * pile's x, one card height plus one gap lower.
	 */
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout == 0) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2f - mountPlayCardsX * 2f,
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 1)  
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2f,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 2) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f - mountPlayCardsX,
				sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
		else if (sol.numLayout == 3) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f - mountPlayCardsX,
				sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
		else if (sol.numLayout == 4 || sol.numLayout == 6 || sol.numLayout == 8) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f,
				sol.oY + sol.hS - (coefAR1 * 1.5f + 2f) * sol.hC - spcYPiles * 2f);
		else if (sol.numLayout == 5 || sol.numLayout == 7 || sol.numLayout == 9) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f,
				sol.oY + sol.hS - (coefAR1 * 1.5f + 2f) * sol.hC - spcYPiles * 2f);
		else if (sol.numLayout == 10) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f,
				sol.oY + sol.hS - (coefAR2 * 3f + 3.5f) * sol.hC - spcYPiles * 3.5f);
		else if (sol.numLayout == 11) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f,
				sol.oY + sol.hS - (coefAR2 * 3f + 3.5f) * sol.hC - spcYPiles * 3.5f);
		else if (sol.numLayout == 12) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f,
				sol.oY + sol.hS - (coefAR2 * 2f + 2.5f) * sol.hC - spcYPiles * 2.5f);
		else 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f,
				sol.oY + sol.hS - (coefAR2 * 2f + 2.5f) * sol.hC - spcYPiles * 2.5f);
	}
	
	/**
	 * Odd and even layouts mirror each other left and right. In layouts 0 and 1 the deck sits one
	 * card width plus one gap farther out than the deal pile's unshifted x.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3f + spcXPiles * 3f,
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 1) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3f,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 2) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f,
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 3) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f,
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		else if (sol.numLayout == 4 || sol.numLayout == 6 || sol.numLayout == 8) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.5f,
				sol.oY + sol.hS - (coefAR1 * 1.5f + 1f) * sol.hC - spcYPiles);
		else if (sol.numLayout == 5 || sol.numLayout == 7 || sol.numLayout == 9) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.5f,
				sol.oY + sol.hS - (coefAR1 * 1.5f + 1f) * sol.hC - spcYPiles);
		else if (sol.numLayout == 10) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f,
				sol.oY + sol.hS - (coefAR2 * 3f + 2.5f) * sol.hC - spcYPiles * 2.5f);
		else if (sol.numLayout == 11) 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f,
				sol.oY + sol.hS - (coefAR2 * 3f + 2.5f) * sol.hC - spcYPiles * 2.5f);
		else if (sol.numLayout == 12) 
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f,
				sol.oY + sol.hS - (coefAR2 * 2f + 1.5f) * sol.hC - spcYPiles * 1.5f);
		else 
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f,
				sol.oY + sol.hS - (coefAR2 * 2f + 1.5f) * sol.hC - spcYPiles * 1.5f);
	}

	/**
	 * The numbers passed with some keys are literals (4, 4, 13, 3) that repeat nFoundations,
	 * nPiles, the 13-card reserve deal and nPlayCards, so they must be changed together with those
	 * values.
	 */
	@Override
	public void setInstructions() {
		
		instr_obj =  new String [] {gI("obj_mv_01") };
		
		instr_lyt =  new String [] {
			gI("lyt_fndtn_09", 4),
			gI("lyt_pl_01", 4),
			gI("lyt_rsrv_06", 13),
			gI("lyt_stck_01"),
			gI("lyt_dscrd_01")
		};
		
		// One inner array per rule group, each starting with its title key, in the same order as
		// the groups in instr_lyt.
		instr_rls =  new String [][] {
			new String [] {
				gI("rls_fndtn_title2"),
				gI("rls_fndtn_bld_02"),
				gI("rls_fndtn_rnk_01"),
				gI("rls_fndtn_mv_01")
			},
			new String [] {
				gI("rls_pl_title2") ,
				gI("rls_pl_bld_04") ,
				gI("rls_pl_rnk_01"),
				gI("rls_pl_ply_01"),
				gI("rls_pl_mv_04"),
				gI("rls_pl_empty_24")
			},
			new String [] {
				gI("rls_rsrv_title1"),
				gI("rls_rsrv_ply_03"),
				gI("rls_pl_auto_01")
			},
			new String [] {
				gI("rls_stck_title1"),
				gI("rls_stck_tap_02", 3),
				gI("rls_stck_rdl_04")
			},
			new String [] {
				gI("rls_dscrd_title1"),
				gI("rls_dscrd_mv_03")
			}
		};
	}
}
