/*
 * Sets up a one-deck game of twelve tableau piles and one waste pile, sized and placed for
 * thirteen screen layouts chosen by sol.numLayout. initGameVariables fixes the pile counts and the
 * layout groups. getScaleCards picks a card scale that fits the chosen layout in both width and
 * height. initTableau then works out gaps and fan offsets, deals the cards on first setup, and
 * places every pile through calculatePileCoords and calculateWasteCoords. Layouts 0 to 6 fan pile
 * cards sideways using mountPileCardsX, while layouts 7 to 12 fan them vertically using
 * mountPileCardsY.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * The branch for each layout index must stay in step across getScaleCards, initTableau and both
 * coordinate methods, since all four describe the same arrangement.
 */
public class Game_FourteenOut extends GameClass {

	// fields
	int[] imax = {4, 4, 4, 3, 3, 3, 2, 6, 6, 12, 4, 4, 4};
	/**
	 * imax and jmax give the columns and rows of the tableau grid for each layout index 0 to 12.
	 * Every pair multiplies to 12, so the nested loop in initTableau visits exactly nPiles piles.
	 */
	int[] jmax = {3, 3, 3, 4, 4, 4, 6, 2, 2, 1, 3, 3, 3};

	// constructor
	public Game_FourteenOut(SolitaireClass _sol) {
		super(_sol);
	}

	// class methods
	@Override
	void initGameVariables() {
		// The landscape and portrait groups together list each layout index 0 to 12 once, matching
		// the 13 entries of imax and jmax.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 7, 8, 9);
		layoutsPortrait.add(5, 6, 10, 11);
		layoutsPortrait.add(12);

		rulesMovesInsteadOfPlace = 1;

		nDecks = 1;
		initPile = 0;
		nPiles = 12;
		rulesInPiles.add(31);
		rulesCatchInPiles = 1;
		needAdjustPiles = false;

		// The waste comes right after the twelve tableau piles, so its index 12 equals nPiles;
		// initTableau keeps this by appending it only after the pile loop.
		initWastePile = 12;
		nWastePiles = 1;

		// These coefficients are fractions of the source card size, so getScaleCards can reserve
		// room for gaps and fans before the scale is known.
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsX = 0.3f;
		coefMountPileCardsY = 0.35f;

		finalGameRules = 6;
		typeOfScore = 2;

		reduceHintsMethods.add(1);
	}

	@Override
	public void getScaleCards() {
		// Gaps (spr) and fan offsets (spm) are measured on source card sizes, so each denominator
		// below is the layout's extent in source units. Dividing the screen size by it gives the
		// largest scale that still fits.
		float sprX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float sprY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float spmX = coefMountPileCardsX * sol.wCSrc;
		// In layouts 0 to 6 the width term counts four fan offsets per column, e.g. 16 spmX for
		// layout 0's four columns, while the height counts grid rows plus one row for the waste.
		// Layout 5 reserves only three quarters of the usual horizontal fan.
		float spmY = coefMountPileCardsY * sol.hCSrc;

		// scale limited by width for each layout
		float scw =
				(0 == sol.numLayout) ? sol.wS / (4 * sol.wCSrc + 16 * spmX + 4 * sprX) :
				(1 == sol.numLayout || 2 == sol.numLayout) ? sol.wS / (5 * sol.wCSrc + 16 * spmX + 6 * sprX) :
				(3 == sol.numLayout || 4 == sol.numLayout) ? sol.wS / (4 * sol.wCSrc + 12 * spmX + 5 * sprX) :
				(5 == sol.numLayout) ? sol.wS / (3 * sol.wCSrc + 12 * (coefMountPileCardsX * 0.75f * sol.wCSrc) + 3 * sprX) :
				(6 == sol.numLayout) ? sol.wS / (2 * sol.wCSrc + 8 * spmX + 2 * sprX) :
				(7 == sol.numLayout || 8 == sol.numLayout) ? sol.wS / (7 * sol.wCSrc + 8 * sprX) :
				(9 == sol.numLayout) ? sol.wS / (12 * sol.wCSrc + 12 * sprX) :
				(10 == sol.numLayout || 11 == sol.numLayout) ? sol.wS /    (5 * sol.wCSrc + 6 * sprX) :
				sol.wS / (4 * sol.wCSrc + 4 * sprX);


		// scale limited by height for each layout
		float sch =
				(0 == sol.numLayout) ? sol.hS / (4 * sol.hCSrc + 5 * sprY) :
				(1 == sol.numLayout || 2 == sol.numLayout) ? sol.hS / (3 * sol.hCSrc + 3 * sprY) :
				(3 == sol.numLayout || 4 == sol.numLayout) ? sol.hS / (4 * sol.hCSrc + 4 * sprY) :
				(5 == sol.numLayout) ? sol.hS / (5 * sol.hCSrc + 6 * sprY) :
				(6 == sol.numLayout) ? sol.hS / (7 * sol.hCSrc + 8 * sprY) :
				(7 == sol.numLayout || 8 == sol.numLayout) ? sol.hS / (2 * sol.hCSrc + 7 * spmY + 2 * sprY) :
				(9 == sol.numLayout) ? sol.hS / (2 * sol.hCSrc + 4 * spmY + 3 * sprY) :
				(10 == sol.numLayout || 11 == sol.numLayout) ? sol.hS / (3 * sol.hCSrc + 12 * spmY + 3 * sprY) :
				sol.hS / (4 * sol.hCSrc + 12 * spmY + 5 * sprY);

		// Taking the smaller scale keeps both axes on screen. Example, layout 9: twelve piles sit
		// in one row, so the width holds 12 cards and 12 gaps, and the height holds two card
		// heights (pile row and waste), four vertical offsets and three gaps.
		setScaleCards(Math.min(scw, sch));
	}

	@Override
	public void initTableau() {
		// Both fan offsets are reset so that only the axis used by the current layout gets a
		// nonzero value; the other stays zero and drops out of the coordinate formulas.
		mountPileCardsX = 0f;
		mountPileCardsY = 0f;

		if (0 == sol.numLayout) {
			// Each gap is the smaller of the space left per gap and a preferred size. The
			// horizontal leftover first sets aside the default fan width, 16 offsets for four
			// columns.
			spcXPiles = Math.min( (sol.wS - 4 * sol.wC - coefMountPileCardsX * 16 * sol.wC) / 4, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min( (sol.hS - 4 * sol.hC) / 5, (0.07f + coefSpc * 0.035f) * sol.hC);

			// The fan offset is computed after the gap, sharing the width that is still left among
			// the 16 offsets, and is capped at three quarters of a card width.
			mountPileCardsX = Math.min( (sol.wS - 4 * sol.wC - spcXPiles * 4) / 16, sol.wC * 0.75f);
		}
		else if (1 == sol.numLayout || 2 == sol.numLayout) {
			spcXPiles = Math.min( (sol.wS - 5 * sol.wC - coefMountPileCardsX * 16 * sol.wC) / 6, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min( (sol.hS - 3 * sol.hC) / 3, (0.07f + coefSpc * 0.035f) * sol.hC);

			mountPileCardsX = Math.min( (sol.wS - 5 * sol.wC - spcXPiles * 6) / 16, sol.wC * 0.75f);
		}
		else if (3 == sol.numLayout || 4 == sol.numLayout) {
			spcXPiles = Math.min( (sol.wS - 4 * sol.wC - coefMountPileCardsX * 12 * sol.wC) / 5, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min( (sol.hS - 4 * sol.hC) / 4, (0.07f + coefSpc * 0.035f) * sol.hC);

			mountPileCardsX = Math.min( (sol.wS - 4 * sol.wC - spcXPiles * 5) / 12, sol.wC * 0.75f);
		}
		else if (5 == sol.numLayout) {
			spcXPiles = Math.min( (sol.wS - 3 * sol.wC - coefMountPileCardsX * 0.75f * 12 * sol.wC) / 3, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min( (sol.hS - 5 * sol.hC) / 6, (0.07f + coefSpc * 0.035f) * sol.hC);

			mountPileCardsX = Math.min( (sol.wS - 3 * sol.wC - spcXPiles * 3) / 12, sol.wC * 0.75f);
		}
		else if (6 == sol.numLayout) {
			spcXPiles = Math.min( (sol.wS - 2 * sol.wC - coefMountPileCardsX * 8 * sol.wC) / 2, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min( (sol.hS - 7 * sol.hC) / 8, (0.07f + coefSpc * 0.035f) * sol.hC);

			mountPileCardsX = Math.min( (sol.wS - 2 * sol.wC - spcXPiles * 2) / 8, sol.wC * 0.75f);
		}
		else if (7 == sol.numLayout || 8 == sol.numLayout) {
			spcXPiles = Math.min( (sol.wS - 7 * sol.wC) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min( (sol.hS - 2 * sol.hC - coefMountPileCardsY * 7 * sol.hC) / 2, (0.07f + coefSpc * 0.035f) * sol.hC);

			// Vertical fan offsets are capped by a maximum from Constants indexed by the game's
			// deck option.
			mountPileCardsY = Math.min( (sol.hS - 2 * sol.hC - spcYPiles * 2) / 7, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if (9 == sol.numLayout) {
			spcXPiles = Math.min( (sol.wS - 12 * sol.wC) / 12, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min( (sol.hS - 2 * sol.hC - coefMountPileCardsY * 4 * sol.hC) / 3, (0.07f + coefSpc * 0.035f) * sol.hC);

			mountPileCardsY = Math.min( (sol.hS - 2 * sol.hC - spcYPiles * 3) / 4, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if (10 == sol.numLayout || 11 == sol.numLayout) {
			spcXPiles = Math.min( (sol.wS - 5 * sol.wC) / 6, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min( (sol.hS - 3 * sol.hC - coefMountPileCardsY * 12 * sol.hC) / 3, (0.07f + coefSpc * 0.035f) * sol.hC);

			mountPileCardsY = Math.min( (sol.hS - 3 * sol.hC - spcYPiles * 3) / 12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else {
			spcXPiles = Math.min( (sol.wS - 4 * sol.wC) / 4, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min( (sol.hS - 4 * sol.hC - coefMountPileCardsY * 12 * sol.hC) / 5, (0.07f + coefSpc * 0.035f) * sol.hC);

			mountPileCardsY = Math.min( (sol.hS - 4 * sol.hC - spcYPiles * 5) / 12, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}


		// np counts piles in row-major order, np = j * imax + i, so indices run left to right
		// within a row, top row first, since y falls as j grows.
		int np = -1;
		for (int j = 0; j < jmax[sol.numLayout]; ++j) {
			for (int i = 0; i < imax[sol.numLayout]; ++i) {
				++np;
				// Piles are taken from the free pool and dealt only on first setup; later calls
				// just reposition the existing piles.
				if (!sol.solInitialized) {
					sol.piles.add(sol.freePiles.pop());
					// first four piles get five cards, the rest four
					for (int k = 0; k < ((np < 4) ? 5 : 4); ++k) {
						// Four piles of five and eight of four use all 52 cards of the single
						// deck.
						sol.dealCardFromDeck(sol.piles.get(np), true);
					}
				}
				// configure is called at once because calculatePileCoords returns the shared prov
				// vector, which the next call overwrites.
				sol.piles.get(np).configure(calculatePileCoords(i, j), np);
				// Only the sideways layouts set the fan direction here; layouts 7 to 12 keep
				// whatever direction the pile already has.
				if (sol.numLayout < 7) {
					((Pile_Pile) sol.piles.get(np)).dirX = true;
					((Pile_Pile) sol.piles.get(np)).dirY = false;
				}
			}
		}


		// Appending the waste after the twelve tableau piles makes it land at index initWastePile.
		if (!sol.solInitialized) { sol.piles.add(sol.freeWastes.pop()); }
		sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
		sol.piles.get(initWastePile).configureMark(15);
		// Card positions are set last, once every pile has its coordinates.
		sol.setPosAllCards();
	}

	/**
	 * Returns the anchor of the pile at column i and row j for the current layout, written into
	 * prov. x grows by one card, one gap and, in sideways layouts, four fan offsets per column; y
	 * falls by one row step per j.
	 */
	protected Vector2 calculatePileCoords(int i, int j) {
		if (0 == sol.numLayout) {
			// For layout 0 the four column anchors average to the screen centre minus 2
			// mountPileCardsX, half of a four-offset fan, so the grid and its fans sit centred.
			return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles - 8.0f * mountPileCardsX + (float)i * (sol.wC + spcXPiles + 4.0f * mountPileCardsX),
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 2.0f * spcYPiles - (float)j * (sol.hC + spcYPiles));
		}
		else if (1 == sol.numLayout) {
			// Layouts 1 and 2, 3 and 4, 7 and 8, and 10 and 11 are mirrored pairs. In each pair
			// the grid is shifted away from the side where calculateWasteCoords puts the waste.
			return prov.set(sol.oX + sol.wS * 0.5f - 1.0f * sol.wC - 0.5f * spcXPiles - 8.0f * mountPileCardsX + (float)i * (sol.wC + spcXPiles + 4.0f * mountPileCardsX),
					sol.oY + sol.hS * 0.5f + 1.0f * sol.hC + 1.0f * spcYPiles - (float)j * (sol.hC + spcYPiles));
		}
		else if (2 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 2.0f * sol.wC - 2.5f * spcXPiles - 8.0f * mountPileCardsX + (float)i * (sol.wC + spcXPiles + 4.0f * mountPileCardsX),
					sol.oY + sol.hS * 0.5f + 1.0f * sol.hC + 1.0f * spcYPiles - (float)j * (sol.hC + spcYPiles));
		}
		else if (3 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 6.0f * mountPileCardsX + (float)i * (sol.wC + spcXPiles + 4.0f * mountPileCardsX),
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (float)j * (sol.hC + spcYPiles));
		}
		else if (4 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2.0f * spcXPiles - 6.0f * mountPileCardsX + (float)i * (sol.wC + spcXPiles + 4.0f * mountPileCardsX),
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (float)j * (sol.hC + spcYPiles));
		}
		else if (5 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 1.0f * sol.wC - 1.0f * spcXPiles - 6.0f * mountPileCardsX + (float)i * (sol.wC + spcXPiles + 4.0f * mountPileCardsX),
					sol.oY + sol.hS * 0.5f + 2.0f * sol.hC + 2.5f * spcYPiles - (float)j * (sol.hC + spcYPiles));
		}
		else if (6 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC - 0.5f * spcXPiles - 4.0f * mountPileCardsX + (float)i * (sol.wC + spcXPiles + 4.0f * mountPileCardsX),
					sol.oY + sol.hS * 0.5f + 3.0f * sol.hC + 3.5f * spcYPiles - (float)j * (sol.hC + spcYPiles));
		}
		else if (7 == sol.numLayout) {
			// Vertical layouts add 4 mountPileCardsY to each row step, so a row clears the fan of
			// the row above.
			return prov.set(sol.oX + sol.wS * 0.5f - 2.0f * sol.wC - 1.5f * spcXPiles + (float)i * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles + 3.5f * mountPileCardsY - (float)j * (sol.hC + spcYPiles + 4.0f * mountPileCardsY));
		}
		else if (8 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 3.0f * sol.wC - 3.5f * spcXPiles + (float)i * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles + 3.5f * mountPileCardsY - (float)j * (sol.hC + spcYPiles + 4.0f * mountPileCardsY));
		}
		else if (9 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 5.5f * sol.wC - 5.5f * spcXPiles + (float)i * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 0.5f * sol.hC + 0.5f * spcYPiles + 2.0f * mountPileCardsY - (float)j * (sol.hC + spcYPiles + 4.0f * mountPileCardsY));
		}
		else if (10 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 1.0f * sol.wC - 0.5f * spcXPiles + (float)i * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 1.0f * sol.hC + 1.0f * spcYPiles + 6.0f * mountPileCardsY - (float)j * (sol.hC + spcYPiles + 4.0f * mountPileCardsY));
		}
		else if (11 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 2.0f * sol.wC - 2.5f * spcXPiles + (float)i * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 1.0f * sol.hC + 1.0f * spcYPiles + 6.0f * mountPileCardsY - (float)j * (sol.hC + spcYPiles + 4.0f * mountPileCardsY));
		}
		else {
			return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (float)i * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 2.0f * spcYPiles + 6.0f * mountPileCardsY - (float)j * (sol.hC + spcYPiles + 4.0f * mountPileCardsY));
		}
	}

	/**
	 * Places the waste either below the grid (layouts 0, 5, 6, 9 and 12) or beside it on the left
	 * or right, using the same gaps and fan offsets as calculatePileCoords.
	 */
	protected Vector2 calculateWasteCoords() {
		if (0 == sol.numLayout) {
			// In layout 0 the bottom row's anchor is at centre − 0.5 hC, and the waste sits one
			// card height and two gaps below it.
			return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f - 1.5f * sol.hC - 2.0f * spcYPiles);
		}
		else if (1 == sol.numLayout) {
			// Example, layout 1: the first column anchor is at centre − wC − 0.5 gap − 8 offsets.
			// The waste sits one card plus two gaps further left, and vertically halfway between
			// the second and third rows.
			return prov.set(sol.oX + sol.wS * 0.5f - 2.0f * sol.wC - 2.5f * spcXPiles - 8.0f * mountPileCardsX, sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else if (2 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f + 2.0f * sol.wC + 2.5f * spcXPiles + 8.0f * mountPileCardsX, sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else if (3 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2.0f * spcXPiles - 6.0f * mountPileCardsX, sol.oY + sol.hS * 0.5f);
		}
		else if (4 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 2.0f * spcXPiles + 6.0f * mountPileCardsX, sol.oY + sol.hS * 0.5f);
		}
		else if (5 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f - 2.0f * sol.hC - 2.5f * spcYPiles);
		}
		else if (6 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f - 3.0f * sol.hC - 3.5f * spcYPiles);
		}
		else if (7 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 3.0f * sol.wC - 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f);
		}
		else if (8 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f + 3.0f * sol.wC + 3.5f * spcXPiles, sol.oY + sol.hS * 0.5f);
		}
		else if (9 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles - 2.0f * mountPileCardsY);
		}
		else if (10 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f - 2.0f * sol.wC - 2.5f * spcXPiles, sol.oY + sol.hS * 0.5f);
		}
		else if (11 == sol.numLayout) {
			return prov.set(sol.oX + sol.wS * 0.5f + 2.0f * sol.wC + 2.5f * spcXPiles, sol.oY + sol.hS * 0.5f);
		}
		else {
			return prov.set(sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f - 1.5f * sol.hC - 2.0f * spcYPiles - 6.0f * mountPileCardsY);
		}
	}

	@Override
	public void setInstructions() {
		instr_obj = new String[] {
				gI("obj_rmv_01")
		};

		// The numbers passed with the layout text, 12, 4, 5, 8 and 4, match the deal in
		// initTableau: twelve piles, four of five cards and eight of four.
		instr_lyt = new String[] {
				gI("lyt_pl_15", 12, 4, 5, 8, 4),
				gI("lyt_wst_01")
		};

		instr_rls = new String[][] {
				{
						gI("rls_pl_title2"),
						gI("rls_pl_mtch_02"),
						gI("rls_pl_rnk_03"),
						gI("rls_pl_mtch_06"),
						gI("rls_pl_bld_17"),
						gI("rls_pl_empty_27")
				},
				{
						gI("rls_wst_title1"),
						gI("rls_wst_mtch_01")
				}

		};
	}
}
