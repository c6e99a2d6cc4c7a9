/*
 * Sets up and lays out a two-deck solitaire with nine tableau piles, eight foundations, an
 * eleven-card reserve, a deal pile and a deck pile, across ten screen layouts. initGameVariables
 * fixes the counts and the index ranges of every pile group. getScaleCards picks a card scale for
 * the current layout and sets coefAR2. initTableau derives spacing and fan offsets, creates and
 * fills the piles on the first build, and places each one through the calculate…Coords methods;
 * layouts 6 and 7 read coefAR2 as last set by getScaleCards. changePhase rewrites pile and
 * foundation rules: phase 21 is entered once the first deal is done, and phase 12 takes the
 * foundation base rank from the first card found on a foundation.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_QueenOfItaly extends GameClass {

	/**
	 * Extra spacing between rows in layouts 6 and 7, measured in card heights; it is 0 when the
	 * height-to-width ratio is 4:3 or less, and never more than 0.25.
	 */
	float coefAR2;

	public Game_QueenOfItaly(SolitaireClass sol) {
		super(sol);
	}

	/**
	 * Pile indices are contiguous: piles 0–8, foundations 9–16, reserve 17, deal pile 18, deck
	 * pile 19. Each start value is the previous start plus its count, and initTableau adds piles
	 * to sol.piles in exactly this order, so changing one count means shifting every later start.
	 */
	@Override
	void initGameVariables() {
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(6, 7, 8, 9);
		posLabelCards = new int[][] { {3, 3, 0, 0, 2, 4, 2, 4, 3, 3}};
		nDecks = 2;
		initPile = 0;
		nPiles = 9;
		rulesBeginInPiles.add(0, 11); 
		beginPiles = 0; 
		rulesCatchInPiles = 1;
		initFoundation = 9;
		nFoundations = 8;
		rulesBeginInFoundations.add(0); 
		rulesInFoundations.add(1, 24);
		initReserve = 17;
		nReserves = 1;
		initDealPile = 18;
		nDealPiles = 1;
		needAdjustDealPiles = false;
		initDeckPile = 19;
		nDeckPiles = 1;
		playCardsMethod = 1; 
		playCardsParameter = 0;
		nPlayCards = 1;
		nVisiblePlayCards = 1;
		nVisibleRestCards = 1;
		maxReDeals = 0; 
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		coefMountReserveCardsX = 0.15f;
		coefMountReserveCardsY = 0.25f;
		coefMountPlayCardsY = 0.45f;
		doubleTapRules = 1;
		optAutoPlayRules = 2;
		finalGameRules = 1;
		gameOptions.add(new int[] {1, 2, 0});
		reorderHintsMethods.add(23, 1, 7, 9); // оставшиеся, free reserve, base, каскад
	}
	
	/**
	 * The scale is the smaller of the width fit and the height fit, so both the layout's widest
	 * row and its tallest column fit on screen. Example for coefAR2: a 16:9 portrait screen gives
	 * hS/wS ≈ 1.778, so 0.375·1.778 − 0.5 ≈ 0.167. From a ratio of 2.0 upward it stays capped at
	 * 0.25, and at exactly 4:3 the formula also gives 0, so it meets the else branch without a
	 * jump.
	 */
	@Override
	public void getScaleCards() {
		// extra vertical room on screens taller than 4:3
		coefAR2 = sol.hS / sol.wS > 1.3333334f ? Math.min(0.375f * sol.hS / sol.wS - 0.5f, 0.25f) : 0;
		// These sizes use the unscaled source card size wCSrc/hCSrc, so each denominator below is
		// the layout's extent at scale 1.
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc, spcY = coefSpc * coefSpcYPiles * sol.hCSrc, mountPileY = coefMountPileCardsY * sol.hCSrc, 
			mountReserveY = coefMountReserveCardsY * sol.hCSrc;
		float scX = 0, scY = 0;
		// Layouts 0 and 1 need 11.3 card widths plus 13 gaps across, and two card rows plus six
		// pile fan steps plus two gaps down.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			scX = sol.wS / (11.3f * sol.wCSrc + 13 * spcX);
			scY = sol.hS / (2 * sol.hCSrc + 6 * mountPileY + 2 * spcY);				
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			scX = sol.wS / (10.15f * sol.wCSrc + 11 * spcX);
			scY = sol.hS / (2 * sol.hCSrc + 10 * mountReserveY + 2 * spcY);				
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			scX = sol.wS / (11.15f * sol.wCSrc + 12 * spcX);
			scY = sol.hS / (2 * sol.hCSrc + 6 * mountPileY + 2 * spcY);				
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			// Three rows each stretched by coefAR2, which matches the row centres (0.5+a),
			// (1.5+2a) and (2.5+3a) card heights below the top used in the coordinate methods.
			scX = sol.wS / (9 * sol.wCSrc + 9 * spcX);
			scY = sol.hS / ((3 * coefAR2 + 3) * sol.hCSrc + 8 * mountPileY + 3 * spcY);				
		} else {
			// This branch serves layouts 8 and 9, where the piles sit in two stacked rows, so
			// eighteen fan steps share the height.
			scX = sol.wS / (7.2f * sol.wCSrc + 9 * spcX);
			scY = sol.hS / (2 * sol.hCSrc + 18 * mountPileY + 2 * spcY);				
		}
		setScaleCards(Math.min(scX, scY));
	}
	
	/**
	 * Gaps take the screen width left over after the cards, shared among the gaps, but are capped
	 * at (coefSpc·0.05 + 0.1) card widths. Fan offsets likewise take the leftover height divided
	 * by the number of steps, capped at COEF_MOUNT_MAX for the current deck option. Example for
	 * layouts 0/1: with wS = 1200 and wC = 100, the leftover 1200 − 1130 = 70 over 13 gaps gives
	 * about 5.4 before the cap.
	 */
	@Override
	public void initTableau() {
		// The auto-play range spans piles initPile through initPile + 8.
		sol.paramIntNeedAutoPlay1 = initPile;
		sol.paramIntNeedAutoPlay2 = initPile + nPiles - 1;
		mountPlayCardsX = 0;
		mountPlayCardsY = 0;
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			spcXPiles = Math.min((sol.wS - 11.3f * sol.wC) / 13, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 6, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			mountReserveCardsX = 0;
			mountReserveCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			spcXPiles = Math.min((sol.wS - 10.15f * sol.wC) / 11, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 6, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			mountReserveCardsX = 0;
			mountReserveCardsY = Math.min((sol.hS - 2.2f * sol.hC - 2 * spcYPiles) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			spcXPiles = Math.min((sol.wS - 11.15f * sol.wC) / 12, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 6, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			// Eleven reserve cards leave ten offsets, so here the fan spans five card-plus-gap
			// widths horizontally; layouts 6 and 7 span four. The other layouts fan the reserve
			// vertically over ten steps instead.
			mountReserveCardsX = (5 * sol.wC + 5 * spcXPiles) / 10;
			mountReserveCardsY = 0;
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			spcXPiles = Math.min((sol.wS - 9 * sol.wC) / 10, (coefSpc * 0.05f + 0.1f) * sol.wC); 
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
					(sol.hS - (3 * coefAR2 + 3) * sol.hC - 3 * spcYPiles) / 8,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck]  * sol.hC);
			mountReserveCardsX = (4 * sol.wC + 4 * spcXPiles) / 10;
			mountReserveCardsY = 0;
		} else { 
			spcXPiles = Math.min((sol.wS - 7.2f * sol.wC) / 9, (coefSpc * 0.05f + 0.1f) * sol.wC); 
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 18, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			mountReserveCardsX = 0;
			mountReserveCardsY = Math.min((sol.hS * 0.5f - 0.5f * sol.hC - spcYPiles) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		// sol.solInitialized separates the first build, which takes pile objects from the free
		// pools and deals cards, from later calls, which only reconfigure and reposition the
		// existing piles.
		for (int i = initPile; i < initPile + nPiles; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop()); 
				// Only the first four piles get a card from the deck here; the other five start
				// empty.
				if (i < initPile + 4) sol.dealCardFromDeck(sol.piles.get(i), true); 
			} 
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			// Piles show their begin mark while needAutoPlayRules is empty, otherwise mark 16.
			sol.piles.get(i).configureMark(needAutoPlayRules.isEmpty() ? sol.piles.get(i).begin : 16);
			// In layouts 8 and 9 the piles form a top row and a mid-screen row, so each fan is
			// limited to roughly half the screen height.
			if (sol.numLayout == 8 || sol.numLayout == 9) {
				sol.piles.get(i).limitAdjust = 0.5f * sol.hS - sol.hC - spcYPiles;
			}
		}
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			// On a rebuild the foundations redraw their current mark; on the first build their
			// mark is set later by changePhase(21).
			if (sol.solInitialized) sol.piles.get(i).configureMark(sol.piles.get(i).typeOfMark);
		}
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeReserves.pop());
			// The reserve is filled with eleven cards, the count the fan offsets above are sized
			// for.
			for (int i = 0; i < 11; i++) sol.dealCardFromDeck(sol.piles.get(initReserve), true);
		}
		sol.piles.get(initReserve).configure(calculateReserveCoords(), initReserve);				
		if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());					 
			// n is read once before the loop, so the number of cards moved into the deck pile is
			// fixed at the deck's size at that moment, even if dealing shrinks sol.deck.
			for (int i = 0, n = sol.deck.size; i < n; i++) 
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// Phase 21 is entered only on the first build, after every pile exists and holds its
		// cards.
		if (!sol.solInitialized) changePhase(21);
		sol.setPosAllCards();		
	}

	/**
	 * Every coordinate method returns the shared prov vector, which the next call overwrites, so
	 * the caller must use it (as configure does) before asking for another. The values are pile
	 * centres offset from oX/oY. Example for layouts 0/1: pile 4 gets x = 0.5wS − 4wC − 4spc +
	 * 4(wC + spc) = 0.5wS, the screen centre, so the nine piles sit symmetrically around it.
	 */
	protected Vector2 calculatePileCoords(int numPile) {
		if (sol.numLayout == 0 || sol.numLayout == 1) 
			return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4 * spcXPiles + (numPile - initPile) * (sol.wC + spcXPiles), 
								sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
		else {
			if (sol.numLayout == 2) 
				return prov.set(sol.oX + 0.5f * sol.wS - 4.575f * sol.wC - 5 * spcXPiles + (numPile - initPile) * (sol.wC + spcXPiles), 
								sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
			else if (sol.numLayout == 3) 
				return prov.set(sol.oX + 0.5f * sol.wS - 3.425f * sol.wC - 3 * spcXPiles + (numPile - initPile) * (sol.wC + spcXPiles), 
						sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
			else if (sol.numLayout == 4) 
				return prov.set(sol.oX + 0.5f * sol.wS - 2.925f * sol.wC - 2.5f * spcXPiles + (numPile - initPile) * (sol.wC + spcXPiles), 
								sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
			else if (sol.numLayout == 5) 
				return prov.set(sol.oX + 0.5f * sol.wS - 5.075f * sol.wC - 5.5f * spcXPiles + (numPile - initPile) * (sol.wC + spcXPiles), 
								sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
			else if (sol.numLayout == 6 || sol.numLayout == 7) 
				return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4 * spcXPiles + (numPile - initPile) * (sol.wC + spcXPiles), 
								sol.oY + sol.hS - (2.5f + 3 * coefAR2) * sol.hC - 2.5f * spcYPiles);
			else {
				// Layouts 8 and 9 split the piles: 0–4 form a top row centred on pile 2, and 5–8
				// form a mid-screen row of four centred between piles 6 and 7.
				if (numPile < initPile + 5) 
					return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles + (numPile - initPile) * (sol.wC + spcXPiles), 
									sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
				else
					return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles + (numPile - initPile - 5) * (sol.wC + spcXPiles),
							sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			}
		}
	}

	/**
	 * In layouts 0/1 and 6/7 the eight foundations step by 1.05 card widths plus a gap and start
	 * 3.5 steps left of centre, which centres the row: 3.5·(1.05wC + spc) = 3.675wC + 3.5spc. In
	 * layouts 8 and 9 they form one column of eight centred on mid-height, the first at 0.5hS +
	 * 3.5(hC + spc), on the left in layout 8 and on the right in layout 9.
	 */
	protected Vector2 calculateFoundationCoords(int numPile) {
		if (sol.numLayout == 0 || sol.numLayout == 1) 
			return prov.set(sol.oX + 0.5f * sol.wS - 3.675f * sol.wC - 3.5f * spcXPiles + (numPile - initFoundation) * (1.05f * sol.wC + spcXPiles),
							sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		else {
			if (sol.numLayout == 2) 
				return prov.set(sol.oX + 0.5f * sol.wS - 4.575f * sol.wC - 5 * spcXPiles + (numPile - initFoundation) * (sol.wC + spcXPiles), 
								sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);  
			else if (sol.numLayout == 3) 
				return prov.set(sol.oX + 0.5f * sol.wS - 2.425f * sol.wC - 2 * spcXPiles + (numPile - initFoundation) * (sol.wC + spcXPiles), 
								sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			else if (sol.numLayout == 4) {
				// Layout 4 stacks foundations 9–12 and 13–16 in two columns on the left. The top y
				// is the larger of the position that centres four cards vertically and the one a
				// card height below the top edge. Example: hS = 10, hC = 1 and no gaps give
				// max(6.5, 9) = 9, so the column sits near the top unless the screen is shorter
				// than about five card heights.
				if (numPile < initFoundation + 4) 
					return prov.set(sol.oX + 0.5f * sol.wS - 5.075f * sol.wC - 5.5f * spcXPiles,
							sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles) - (numPile - initFoundation) * (sol.hC + spcYPiles));
				else
					return prov.set(sol.oX + 0.5f * sol.wS - 4.075f * sol.wC - 4.5f * spcXPiles,
							sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles) - (numPile - initFoundation - 4) * (sol.hC + spcYPiles));
			} else if (sol.numLayout == 5) {
				// Layout 5 uses the same columns as layout 4, placed on the right.
				if (numPile < initFoundation + 4) 
					return prov.set(sol.oX + 0.5f * sol.wS + 4.075f * sol.wC + 4.5f * spcXPiles,
							sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles) - (numPile - initFoundation) * (sol.hC + spcYPiles));
				else
					return prov.set(sol.oX + 0.5f * sol.wS + 5.075f * sol.wC + 5.5f * spcXPiles,
							sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles) - (numPile - initFoundation - 4) * (sol.hC + spcYPiles));
			}
			else if (sol.numLayout == 6 || sol.numLayout == 7) 
				return prov.set(sol.oX + 0.5f * sol.wS - 3.675f * sol.wC - 3.5f * spcXPiles + (numPile - initFoundation) * (1.05f * sol.wC + spcXPiles),
						sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - 0.5f * spcYPiles);
			else if (sol.numLayout == 8) 
				return prov.set(sol.oX + 0.5f * sol.wS - 3.1f * sol.wC - 4 * spcXPiles, 
								sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles - (numPile - initFoundation) * (sol.hC + spcYPiles));
			else
				return prov.set(sol.oX + 0.5f * sol.wS + 3.1f * sol.wC + 4 * spcXPiles, 
						   		sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 3.5f * spcYPiles - (numPile - initFoundation) * (sol.hC + spcYPiles));
		}
	}

	/**
	 * Layouts 0/1, 2/3 and 8/9 flip the sign of the reserve's x offset, moving it to the opposite
	 * side. In layouts 2 and 3 it shares the deck pile's x, one row lower. In layouts 6 and 7 it
	 * sits in the middle row at (1.5 + 2·coefAR2) card heights below the top, shared with the deal
	 * and deck piles.
	 */
	protected Vector2 calculateReserveCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + 0.5f * sol.wS - 5.15f * sol.wC - 6 * spcXPiles, 
							sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} 
		else if (sol.numLayout == 1) {
			return prov.set(sol.oX + 0.5f * sol.wS + 5.15f * sol.wC + 6 * spcXPiles, 
							sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles); 
		} 
		else if (sol.numLayout == 2) {
			return prov.set(sol.oX + 0.5f * sol.wS + 4.575f * sol.wC + 5 * spcXPiles, 
					sol.oY + sol.hS - 1.6f * sol.hC - 1.5f * spcYPiles);
		}
		else if (sol.numLayout == 3) {
			return prov.set(sol.oX + 0.5f * sol.wS - 4.575f * sol.wC - 5 * spcXPiles, 
					sol.oY + sol.hS - 1.6f * sol.hC - 1.5f * spcYPiles);
		}
		else if (sol.numLayout == 4) {
			return prov.set(sol.oX + 0.5f * sol.wS - 2.425f * sol.wC - 2 * spcXPiles, 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} 
		else if (sol.numLayout == 5) {
			return prov.set(sol.oX + 0.5f * sol.wS - 2.575f * sol.wC - 3 * spcXPiles, 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 6)  
			return prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3 * spcXPiles, 
							sol.oY + sol.hS - (1.5f + 2 * coefAR2) * sol.hC - 1.5f * spcYPiles);
		else if (sol.numLayout == 7) 
			return prov.set(sol.oX + 0.5f * sol.wS - sol.wC - spcXPiles, 
					sol.oY + sol.hS - (1.5f + 2 * coefAR2) * sol.hC - 1.5f * spcYPiles);
		else if (sol.numLayout == 8) 
			return prov.set(sol.oX + 0.5f * sol.wS + 3.1f * sol.wC + 4 * spcXPiles, 
							sol.oY  + 0.5f * sol.hS + 0.5f * sol.hC + 0.5f * spcYPiles);
		else
			return prov.set(sol.oX + 0.5f * sol.wS - 3.1f * sol.wC - 4 * spcXPiles, 
					sol.oY  + 0.5f * sol.hS + 0.5f * sol.hC + 0.5f * spcYPiles);
	}

	/**
	 * The deal pile is always one card-plus-gap step from the deck pile. It sits below it at the
	 * same x in layouts 0, 1, 8 and 9, and beside it on the same row in the others; for example,
	 * in layout 2 the x offsets are 3.575 and 4.575 card widths.
	 */
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + 0.5f * sol.wS + 5.15f * sol.wC + 6 * spcXPiles, 
				sol.oY + sol.hS - 2 * sol.hC - 2 * spcYPiles);
		} 
		else if (sol.numLayout == 1) {
			return prov.set(sol.oX + 0.5f * sol.wS - 5.15f * sol.wC - 6 * spcXPiles, 
				sol.oY + sol.hS - 2 * sol.hC - 2 * spcYPiles);					 
		} 
		else if (sol.numLayout == 2) {
			return prov.set(sol.oX + 0.5f * sol.wS + 3.575f * sol.wC + 4 * spcXPiles, 
							sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else if (sol.numLayout == 3) {
			return prov.set(sol.oX + 0.5f * sol.wS - 3.575f * sol.wC - 4 * spcXPiles, 
							sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + 0.5f * sol.wS + 4.075f * sol.wC + 4.5f * spcXPiles, 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + 0.5f * sol.wS - 4.075f * sol.wC - 4.5f * spcXPiles, 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + 0.5f * sol.wS + 3 * sol.wC + 3 * spcXPiles, 
					sol.oY + sol.hS - (1.5f + 2 * coefAR2) * sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3 * spcXPiles, 
					sol.oY + sol.hS - (1.5f + 2 * coefAR2) * sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 8)
			return prov.set(sol.oX + 0.5f * sol.wS + 3.1f * sol.wC + 4 * spcXPiles, 
							sol.oY + sol.hS - 2 * sol.hC - 1.5f * spcYPiles);
		else 
			return prov.set(sol.oX + 0.5f * sol.wS - 3.1f * sol.wC - 4 * spcXPiles, 
					sol.oY + sol.hS - 2 * sol.hC - 1.5f * spcYPiles);
	}

	/**
	 * In layouts 8 and 9 the deck, deal pile and reserve share one column at ±3.1 card widths,
	 * with the reserve lower at mid-screen.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + 0.5f * sol.wS + 5.15f * sol.wC + 6 * spcXPiles,
							sol.oY + sol.hS - sol.hC - spcYPiles);
		} 
		else if (sol.numLayout == 1) {
			return prov.set(sol.oX + 0.5f * sol.wS - 5.15f * sol.wC - 6 * spcXPiles,
							sol.oY + sol.hS - sol.hC - spcYPiles);
		}
		else if (sol.numLayout == 2) {
			return prov.set(sol.oX + 0.5f * sol.wS + 4.575f * sol.wC + 5 * spcXPiles, 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else if (sol.numLayout == 3) {
			return prov.set(sol.oX + 0.5f * sol.wS - 4.575f * sol.wC - 5 * spcXPiles, 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + 0.5f * sol.wS + 5.075f * sol.wC + 5.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + 0.5f * sol.wS - 5.075f * sol.wC - 5.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + 0.5f * sol.wS + 4 * sol.wC + 4 * spcXPiles, 
					sol.oY + sol.hS - (1.5f + 2 * coefAR2) * sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4 * spcXPiles, 
					sol.oY + sol.hS - (1.5f + 2 * coefAR2) * sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 8)
			return prov.set(sol.oX + 0.5f * sol.wS + 3.1f * sol.wC + 4 * spcXPiles, 
							sol.oY + sol.hS - sol.hC - 0.5f * spcYPiles);
		else 
			return prov.set(sol.oX + 0.5f * sol.wS - 3.1f * sol.wC - 4 * spcXPiles, 
					sol.oY + sol.hS - sol.hC - 0.5f * spcYPiles);
	}

	/**
	 * Only phases 12 and 21 change anything here; other values pass through without effect.
	 */
	@Override
	public void changePhase(int newPhase) {
		if (newPhase == 12) {
			sol.game.gameOptionsUI.doAction(0);
			// Phase 12 needs at least one non-empty foundation, because it reads the first card of
			// the first one found among indices 9–16.
			int nc = sol.getFirstNotEmptyPile(initFoundation, initFoundation + nFoundations - 1);
			// Example: if that card's number is 5, nRecycleInPiles becomes 5, every foundation
			// begins at 5, and its nRecycle becomes 4.
			nc = sol.piles.get(nc).cards.first().number;
			rulesInPiles.clear();
			rulesInPiles.add(2, 24, 50);
			nRecycleInPiles = nc; 
			for (int i = initPile; i < initPile + nPiles; i++) {
				// Calling configure again at the pile's current center applies the new pile rules
				// without moving the pile.
				sol.piles.get(i).configure(sol.piles.get(i).center, i);
			}
			rulesBeginInFoundations.clear();
			rulesBeginInFoundations.add(0);
			beginFoundations = nc;
			nRecycleInFoundations = beginFoundations - 1;
			for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
				sol.piles.get(i).begin = beginFoundations; 
				sol.piles.get(i).nRecycle = nRecycleInFoundations; 
		    	sol.piles.get(i).configureMark(sol.piles.get(i).begin); // пересоздаём текстуру
			}
			playCardsMethod = 1; // 1 карта
		} 
		else if (newPhase == 21) {
			// Phase 21 sets auto-play rule 100, clears the pile rules, lets foundations begin with
			// 0 or 13, resets their begin to 0 and draws mark 19.
			needAutoPlayRules.clear();
			needAutoPlayRules.add(100); 
			rulesInPiles.clear();
			rulesBeginInFoundations.clear();
			rulesBeginInFoundations.add(0, 13);
			beginFoundations = 0;
			for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
				sol.piles.get(i).begin = beginFoundations; 
				sol.piles.get(i).configureMark(19); 
			}
			playCardsMethod = 0; // все
		} 
	}
	
	/**
	 * Instruction text is looked up by key through gI. The arguments 8 and 11 equal nFoundations
	 * and the number of cards dealt to the reserve, so they must change along with those values.
	 * The rules array holds five groups, each led by a title key.
	 */
	@Override	
	public void setInstructions() {
		instr_obj = new String[] {gI("obj_mv_01")};
		instr_lyt = new String[] {
						gI("lyt_dbl_dck"),
						gI("lyt_fndtn_01", 8),
						gI("lyt_pl_13"),
						gI("lyt_rsrv_03", 11),
						gI("lyt_stck_01"),
						gI("lyt_dscrd_01")};
		instr_rls = new String[][] {
						{gI("rls_fndtn_title2"),
						 gI("rls_fndtn_chs_01"),
						 gI("rls_fndtn_bld_04"),
						 gI("rls_fndtn_rnk_01"),
						 gI("rls_fndtn_mv_01")},
						{gI("rls_pl_title2"),
						 gI("rls_pl_empty_33"),
						 gI("rls_pl_bld_05"),
						 gI("rls_pl_rnk_01"),
						 gI("rls_pl_ply_03"),
						 gI("rls_pl_empty_06"),
						 gI("prnthss_01"),
						 gI("rls_pl_empty_25")},
						{gI("rls_rsrv_title1"),
						 gI("rls_rsrv_ply_02")},
						{gI("rls_stck_title1"),
						 gI("rls_stck_tap_01"),
						 gI("rls_stck_rdl_01")},
						{gI("rls_dscrd_title1"),
				         gI("rls_dscrd_mv_03")}};
	}

}
