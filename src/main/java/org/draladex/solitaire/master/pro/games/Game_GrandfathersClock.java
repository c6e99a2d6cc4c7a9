/*
 * Sets up a Grandfather's Clock solitaire table: eight piles of five cards and twelve foundations
 * of one card each, placed for fourteen screen layouts. initGameVariables fixes the pile and
 * foundation counts and index ranges. getScaleCards picks a card scale that fits the current
 * numLayout and stores coefAR. initTableau then computes gaps and fan offsets, reorders and deals
 * the deck on first setup, and places every pile through calculatePileCoords and
 * calculateFoundationCoords. Both coordinate methods write into the shared prov vector, so each
 * result must be used before the next call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_GrandfathersClock extends GameClass {

	/**
	 * Extra card heights added on tall screens in portrait layouts 10 and 11; it stays 0 until
	 * getScaleCards has run.
	 */
	float coefAR;
	
	public Game_GrandfathersClock (SolitaireClass sol) {
		super (sol);
	}
	
	@Override
	void initGameVariables() {
		
		// Foundations in the circular layouts get a rot angle in initTableau.
		hasCardRotation = true;
		
		// layout
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5, 6, 7);
		layoutsLandscape.add(8, 9);
		// These numbers are the sol.numLayout values the branches below test: landscape 0–9,
		// portrait 10–13, with 12 and the final else covering the column-style portrait layouts.
		layoutsPortrait.add(10, 11, 12, 13);
		
		// decks
		nDecks = 1;
		
		// Piles/playground settings
		initPile = 0;
		// Piles take sol.piles indices 0–7 and foundations start at 8, so initPile + nPiles must
		// equal initFoundation; initTableau adds piles then foundations and reads them back with
		// get(i).
		nPiles = 8;
		rulesBeginInPiles.add (0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add (2);
		nRecycleInPiles = 100;
		
		// Foundation settings
		initFoundation = 8;
		// Twelve foundations fill indices 8–19; calculateFoundationCoords indexes its 12-entry
		// offset arrays with i - initFoundation.
		nFoundations = 12;
		rulesInFoundations.add (1, 21);
		nRecycleInFoundations = 100;
		returnFoundation = false;
		
		// use coefficients to calculate proportions and actual spaces between piles for each game in the individual method
		// based on card width/height
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		
		// set movement effects for double tap hints
		doubleTapRules = 1;
		
		// set final cards deal
		finalGameRules = 10;
		
		reorderHintsMethods.add (1, 7, 6, 13);
		
	}
	
	@Override
	public void getScaleCards () {
		
		float scale;
		float spcX, spcY;
		float mountY;
		
		// Non-zero only when the screen is taller than 4:3. Example: hS 1600, wS 1000 gives 1.6 >
		// 1.333, so 1600*0.75/1000 - 1 = 0.2; hS 2000 gives 0.5, which is also the cap.
		coefAR = ( ((sol.hS / sol.wS) > (4.0f / 3.0f)) ? Math.min (((sol.hS * 0.75f) / sol.wS) - 1, 0.5f) : 0);
		
		spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		mountY = coefMountPileCardsY * sol.hCSrc;
		
		// Each branch takes the smaller of a width fit and a height fit. The denominators count
		// source card widths, heights, gaps and fan offsets (mountY) across the layout, so the
		// whole table fits both ways.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			
			scale = sol.wS / (sol.wCSrc * 4 + sol.hCSrc * 4.5f + spcX * 10.5f);
			scale = Math.min (scale, sol.hS / (sol.hCSrc * 2 + mountY * 10 + spcY * 2));
			
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			
			scale = sol.wS / (sol.wCSrc * 8 + sol.hCSrc * 4.5f + spcX * 14.5f);
			scale = Math.min (scale, sol.hS / (sol.hCSrc * 4.5f + spcY * 5.5f));
			
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			
			// Example with coefSpc 1, wCSrc 100, wS 1100: spcX = 0.05*100 = 5, so the width fit is
			// 1100/(1000 + 50) ≈ 1.048 before the height check.
			scale = sol.wS / (sol.wCSrc * 10 + spcX * 10);
			scale = Math.min (scale, sol.hS / (sol.hCSrc * 2 + mountY * 10 + spcY * 2));
			
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			
			scale = sol.wS / (sol.wCSrc * 14 + spcX * 14);
			scale = Math.min (scale, sol.hS / (sol.hCSrc * 4.5f + spcY * 3));
			
		} else if (sol.numLayout == 8) {
			
			scale = sol.wS / (sol.wCSrc * 8 + spcX * 8);
			scale = Math.min (scale, sol.hS / (sol.hCSrc * 3 + mountY * 5 + spcY * 4));
			
		} else if (sol.numLayout == 9) {
			
			scale = sol.wS / (sol.wCSrc * 12 + spcX * 12);
			scale = Math.min (scale, sol.hS / (sol.hCSrc * 2 + mountY * 7 + spcY * 3));
			
		} else if (sol.numLayout == 10) {
			
			scale = sol.wS / (sol.wCSrc * 8 + spcX * 8);
			// The coefAR*2 term reserves the extra height that calculatePileCoords and
			// calculateFoundationCoords add on tall screens.
			scale = Math.min (scale, sol.hS / ((5.5f + coefAR * 2) * sol.hCSrc + mountY * 8 + spcY * 7.5f));
			
		} else if (sol.numLayout == 11) {
			
			scale = sol.wS / (sol.wCSrc * 8 + spcX * 8);
			scale = Math.min (scale, sol.hS / ((5.5f + coefAR * 2) * sol.hCSrc + mountY * 8 + spcY * 5));
			
		} else {
			
			// Six columns are four pile columns plus two foundation columns, with seven gaps.
			scale = sol.wS / (sol.wCSrc * 6 + spcX * 7);
			scale = Math.min (scale, sol.hS / (sol.hCSrc * 6 + spcY * 6));
		}
		
		setScaleCards (scale);
	}
	
	@Override
	public void initTableau() {
		
		int i, j;
		// orderInDeck values that the re-order loop moves to deck indices 11 down to 0.
		int[] initOrder = {48, 10, 24, 38, 52, 2, 16, 30, 44, 6, 20, 34};
		
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			
			// The gap is the width left after cards, split over the layout's gap count, capped at
			// (coefSpc*0.05 + 0.10) card widths so wide screens do not spread piles apart.
			spcXPiles = Math.min ((sol.wS - sol.wC * 4 - sol.hC * 4.5f) / 10.5f, (coefSpc * 0.05f + 0.10f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// The fan offset shares the height left over among the fan slots, capped per deck
			// option by COEF_MOUNT_MAX.
			mountPileCardsY = Math.min ((sol.hS - sol.hC * 2 - spcYPiles * 2) / 10, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
			
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			
			spcXPiles = Math.min (Math.min ((sol.wS - sol.wC * 8 - sol.hC * 4.5f) / 14.5f, (coefSpc * 0.05f + 0.10f) * sol.wC), (sol.hS - sol.hC * 4.5f) / 5.5f);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min ((sol.hS - sol.hC - spcYPiles) / 8, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
			
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			
			spcXPiles = Math.min ((sol.wS - sol.wC * 10) / 10, (coefSpc * 0.05f + 0.10f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min ((sol.hS - sol.hC * 2 - spcYPiles * 2) / 10, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
			
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			
			spcXPiles = Math.min (Math.min ((sol.wS - sol.wC * 14) / 14, (coefSpc * 0.05f + 0.10f) * sol.wC), (sol.hS - sol.hC * 4.5f) / 3);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min ((sol.hS - sol.hC - spcYPiles) / 8, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
			
		} else if (sol.numLayout == 8) {
			
			spcXPiles = Math.min ((sol.wS - sol.wC * 8) / 8, (coefSpc * 0.05f + 0.10f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min ((sol.hS - sol.hC * 3 - spcYPiles * 4) / 5, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
			
		} else if (sol.numLayout == 9) {
			
			spcXPiles = Math.min ((sol.wS - sol.wC * 12) / 12, (coefSpc * 0.05f + 0.10f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min ((sol.hS - sol.hC * 2 - spcYPiles * 3) / 7, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
			
		} else if (sol.numLayout == 10) {
			
			// Here spcXPiles is also limited by the height left after 5.5 card heights, three row
			// gaps and eight fan offsets, because the clock radius grows with spcXPiles.
			spcXPiles = Math.min (Math.min ((sol.wS - sol.wC * 8) / 8, (coefSpc * 0.05f + 0.10f) * sol.wC), (sol.hS - sol.hC * 5.5f - coefSpc * 3.0f * coefSpcYPiles * sol.hC - coefMountPileCardsY * 8 * sol.hC) / 4.5f);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min ((sol.hS - sol.hC * (5.5f + coefAR * 2) - spcYPiles * 7.5f) / 8, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
			
		} else if (sol.numLayout == 11) {
			
			spcXPiles = Math.min (Math.min ((sol.wS - sol.wC * 8) / 8, (coefSpc * 0.05f + 0.10f) * sol.wC), (sol.hS - sol.hC * 5.5f - coefSpc * 3.0f * coefSpcYPiles * sol.hC - coefMountPileCardsY * 8 * sol.hC) / 2);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min ((sol.hS - sol.hC * (5.5f + coefAR * 2) - spcYPiles * 5) / 8, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
			
		} else {
			
			spcXPiles = Math.min ((sol.wS - sol.wC * 6) / 7, (coefSpc * 0.05f + 0.10f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min ((sol.hS - sol.hC * 2 - spcYPiles * 3) / 10, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
		}
		
		// Reordering and dealing happen only on first setup. Later calls, for example after a
		// layout change, only recompute spacing and positions for cards already dealt.
		if (!sol.solInitialized) {
			
			// re-order deck
			for (i = 0; i < initOrder.length; i++) {
				for (j = 0; j < sol.deck.size; j++) {
					
					if (sol.deck.get(j).orderInDeck == initOrder [i]) {
						
						// initOrder[0] goes to index 11 and initOrder[11] to index 0. Cards
						// already placed are not disturbed as long as the values in initOrder are
						// distinct. If no card matches, nothing moves.
						sol.deck.swap (11 - i, j);
						
						break;
					}
				}
			}
		}
		
		// piles
		for (i = initPile; i < (initPile + nPiles); i++) {
			
			if (!sol.solInitialized) {
				
				// Piles are appended in order, so the pile popped on pass i lands at sol.piles
				// index i; this holds only if sol.piles starts empty.
				sol.piles.add (sol.freePiles.pop ());
				
				for (j = 0; j < 5; j++)
					sol.dealCardFromDeck (sol.piles.get (i), true);
			}
			
			// Spacing fields must be set before this call because calculatePileCoords reads them.
			sol.piles.get(i).configure (calculatePileCoords(i), i);
			sol.piles.get(i).configureMark (sol.piles.get(i).begin);
			
			// only layouts with two rows of piles limit the pile height
			if (sol.numLayout > 1 && sol.numLayout != 4 && sol.numLayout != 5 && sol.numLayout < 12)
				continue;
			
			// Only the two-row layouts (0, 1, 4, 5 and 12 upward) reach this line. The limit is
			// half the screen minus one card and one gap, so the top row's fan stops above the
			// second row.
			sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
			
		}
		
		// foundations
		for (i = initFoundation; i < (initFoundation + nFoundations); i++) {
			
			if (!sol.solInitialized) {
				
				sol.piles.add (sol.freeFoundations.pop ());
				
				// After 8 piles × 5 cards (40 in all), the twelve foundations take one card each,
				// which makes 52.
				sol.dealCardFromDeck (sol.piles.get (i), true);
			}
			
			sol.piles.get(i).configure (calculateFoundationCoords (i), i);
			// Foundations at offsets 1–4 use 5 and the other eight use 4. That is 4×5 + 8×4 = 52,
			// one full deck.
			sol.piles.get (i).nCardsForDarkenPile = ( ( (i >= initFoundation + 1) && (i <= initFoundation + 4) ) ? 5 : 4 );
			sol.piles.get (i).configureMark (sol.piles.get(i).begin);
			
			// Rotation is set only for layouts 0–3 and 10, the ones where
			// calculateFoundationCoords uses sinDeg and cosDeg to place foundations on a circle.
			if (sol.numLayout >= 4 && sol.numLayout != 10)
				continue;
			
			// The integer division adds 360 only for offsets 7–11, keeping angles in (-180, 0] or
			// above 0. Offset 3 gives -90, offset 6 gives -180, offset 7 gives 360 - 210 = 150,
			// and offset 11 gives 30.
			sol.piles.get (i).rot = ((i - initFoundation - 1) / 6) * 360 - (i - initFoundation) * 30.0f;
		}
		
		// Runs once every pile and foundation is configured, so cards move to their final spots.
		sol.setPosAllCards ();
		
	}
	
	/**
	 * Returns the shared prov vector, overwritten on each call. Two-row layouts send piles 0–3 to
	 * the top row and 4–7 to the row starting at mid-screen. Layouts 0/1, 2/3, 4/5 and 6/7 are
	 * mirror pairs that put the piles on opposite sides of the foundations.
	 */
	protected Vector2 calculatePileCoords (int i) {
		// piles coordinates
				
		if (sol.numLayout == 0) {
			
			if (i < (initPile + 4))
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.5f + sol.hC * 2.25f + spcXPiles * 1.75f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			else
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.5f + sol.hC * 2.25f + spcXPiles * 1.75f + (i - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 1) {
			
			if (i < (initPile + 4))
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - sol.hC * 2.25f - spcXPiles * 4.75f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			else
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - sol.hC * 2.25f - spcXPiles * 4.75f + (i - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 2) {
			
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 3.5f + sol.hC * 2.25f - spcXPiles * 0.25f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 3) {
			
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - sol.hC * 2.25f - spcXPiles * 6.75f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 4) {
			
			if (i < (initPile + 4))
				prov.set (sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			else
				prov.set (sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.5f + (i - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 5) {
			
			if (i < (initPile + 4))
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			else
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 6) {
			
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 7) {
			
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 6.5f - spcXPiles * 6.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 8) {
			
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 2.5f - spcYPiles * 3.5f);
			
		} else if (sol.numLayout == 9) {
			
			// Layout 9 doubles the gap between piles, so its start offset is 7 gaps rather than
			// 3.5.
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 7.0f + (i - initPile) * (sol.wC + spcXPiles * 2.0f), sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 2.5f);
			
		} else if (sol.numLayout == 10) {
			
			// Piles sit below the clock. The coefAR*2 card heights push them lower on tall
			// screens, matching the clock centre in calculateFoundationCoords.
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (5 + coefAR * 2) - spcYPiles * 7.0f);
			
		} else if (sol.numLayout == 11) {
			
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * (5 + coefAR * 2) - spcYPiles * 4.5f);
			
		} else if (sol.numLayout == 12) {
			
			if (i < (initPile + 4))
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 0.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			else
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 0.5f + (i - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			
		} else {
			
			if (i < (initPile + 4))
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			else
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f + (i - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
			
		}
		
		return prov;
	}
	
	/**
	 * Also returns the shared prov vector. Offsets run 0–11 from i - initFoundation and pick a
	 * spot on a circle, a rectangle ring, rows or columns, depending on numLayout.
	 */
	protected Vector2 calculateFoundationCoords (int i) {
		// foundations coordinates
		
		if (sol.numLayout == 0) {
			// Offset k sits at k*30 degrees with radius hC*1.75 + spcXPiles*2.25. Because x uses
			// sin and y uses cos, offset 0 is straight above the centre, offset 3 to its right and
			// offset 6 below.
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 2.5f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.sinDeg ((i - initFoundation) * 30.0f), sol.oY + sol.hS * 0.5f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.cosDeg ((i - initFoundation) * 30.0f));
		} else if (sol.numLayout == 1) {
			prov.set (sol.oX + sol.wS * 0.5f + sol.wC * 2.0f + spcXPiles * 2.5f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.sinDeg ((i - initFoundation) * 30.0f), sol.oY + sol.hS * 0.5f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.cosDeg ((i - initFoundation) * 30.0f));
		} else if (sol.numLayout == 2) {
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 4.0f - spcXPiles * 4.5f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.sinDeg ((i - initFoundation) * 30.0f), sol.oY + sol.hS * 0.5f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.cosDeg ((i - initFoundation) * 30.0f));
		} else if (sol.numLayout == 3) {
			prov.set (sol.oX + sol.wS * 0.5f + sol.wC * 4.0f + spcXPiles * 4.5f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.sinDeg ((i - initFoundation) * 30.0f), sol.oY + sol.hS * 0.5f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.cosDeg ((i - initFoundation) * 30.0f));
		} else if (sol.numLayout == 4 || sol.numLayout == 5 || sol.numLayout == 6 || sol.numLayout == 7 || sol.numLayout == 11) {
			
			// The ring is traced clockwise from the top: index 0 at top centre (dyC 1.75), index 3
			// at right (dxC 2.5), index 6 at bottom, index 9 at left. dx and dy add gaps while dxC
			// and dyC add card widths and heights.
			float dx [] = {0, 1, 2, 2, 2, 1, 0, -1, -2, -2, -2, -1};
			float dxC [] = {0, 1, 2, 2.5f, 2, 1, 0, -1, -2, -2.5f, -2, -1};
			float dy [] = {1, 1, 1, 0, -1, -1, -1, -1, -1, 0, 1, 1};
			float dyC [] = {1.75f, 1.5f, 1.0f, 0, -1.0f, -1.5f, -1.75f, -1.5f, -1.0f, 0, 1.0f, 1.5f};
			
			if (sol.numLayout == 4) {
				// The vertical gap term also uses spcXPiles, so the ring keeps even spacing on
				// both axes.
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 2.0f - spcXPiles * 2.5f + dx [i - initFoundation] * spcXPiles + dxC [i - initFoundation] * sol.wC, sol.oY + sol.hS * 0.5f + dy [i - initFoundation] * spcXPiles + dyC [i - initFoundation] * sol.hC);
			} else if (sol.numLayout == 5) {
				prov.set (sol.oX + sol.wS * 0.5f + sol.wC * 2.0f + spcXPiles * 2.5f + dx [i - initFoundation] * spcXPiles + dxC [i - initFoundation] * sol.wC, sol.oY + sol.hS * 0.5f + dy [i - initFoundation] * spcXPiles + dyC [i - initFoundation] * sol.hC);
			} else if (sol.numLayout == 6) {
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 4.0f - spcXPiles * 4.5f + dx [i - initFoundation] * spcXPiles + dxC [i - initFoundation] * sol.wC, sol.oY + sol.hS * 0.5f + dy [i - initFoundation] * spcXPiles + dyC [i - initFoundation] * sol.hC);
			} else if (sol.numLayout == 7) {
				prov.set (sol.oX + sol.wS * 0.5f + sol.wC * 4.0f + spcXPiles * 4.5f + dx [i - initFoundation] * spcXPiles + dxC [i - initFoundation] * sol.wC, sol.oY + sol.hS * 0.5f + dy [i - initFoundation] * spcXPiles + dyC [i - initFoundation] * sol.hC);
			} else if (sol.numLayout == 11) {
				prov.set (sol.oX + sol.wS * 0.5f + dx [i - initFoundation] * spcXPiles + dxC [i - initFoundation] * sol.wC, sol.oY + sol.hS - sol.hC * (2.25f + coefAR) - spcYPiles * 1.5f + dy [i - initFoundation] * spcXPiles + dyC [i - initFoundation] * sol.hC);
			}
		} else if (sol.numLayout == 8) {
			// Two rows of six at the top, with the single row of eight piles below them.
			if (i < (initFoundation + 6))
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			else
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i - initFoundation - 6) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
		} else if (sol.numLayout == 9) {
			prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 5.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 10) {
			prov.set (sol.oX + sol.wS * 0.5f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.sinDeg ((i - initFoundation) * 30.0f), sol.oY + sol.hS - sol.hC * (2.25f + coefAR) - spcYPiles * 2.75f + (sol.hC * 1.75f + spcXPiles * 2.25f) * MathUtils.cosDeg ((i - initFoundation) * 30.0f));
		} else if (sol.numLayout == 12) {
			// Two columns of six descending from 2.5 card heights above mid-screen, left of the
			// piles.
			if (i < (initFoundation + 6))
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f, sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			else
				prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 2.0f, sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - (i - initFoundation - 6) * (sol.hC + spcYPiles));
		} else {
			// Same two columns as layout 12, placed right of the four pile columns.
			if (i < (initFoundation + 6))
				prov.set (sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 2.0f, sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			else
				prov.set (sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.0f, sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - (i - initFoundation - 6) * (sol.hC + spcYPiles));
		}
		
		return prov;
	}
	
	/**
	 * The 8 and 5 given to lyt_pl_02 repeat nPiles and the five cards dealt to each pile in
	 * initTableau, so they must change together.
	 */
	@Override
	public void setInstructions () {
		
		// game objective
		instr_obj = new String [] { gI("obj_mv_01") };
		
		// game layout
		instr_lyt = new String [] { gI ("lyt_fndtn_101"), gI ("lyt_pl_02", 8, 5) };
		
		// game rules
		instr_rls = new String [][] {
			
			{ gI ("rls_fndtn_title2"), gI ("rls_fndtn_bld_16"), gI ("rls_fndtn_rnk_01"),
										gI ("rls_fndtn_mv_01"), gI ("rls_fndtn_mv_02") },
			{ gI ("rls_pl_title2"), gI ("rls_pl_bld_06"), gI ("rls_pl_rnk_01"),
										gI ("rls_pl_ply_03"), gI ("rls_pl_empty_01") }
			
		};
	}

}
