/*
 * Sets up a two-deck solitaire game and lays out its table for twelve screen layouts, numbered
 * 0–11. initGameVariables fills in the index ranges and rule fields inherited from GameClass: 13
 * tableau piles at indices 0–12, 8 foundations at 13–20, a deal pile at 21 and a deck pile at 22.
 * getScaleCards picks a card scale from the screen size and the active layout, and sets coefAR2
 * for tall screens. initTableau then works out gaps and card overlaps, fills sol.piles on the
 * first setup, and places every pile through the calculate*Coords methods. In layouts 8 and 9
 * those steps read the coefAR2 value left by the last getScaleCards call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * The inherited fields set in initGameVariables tell GameClass how many piles of each kind exist
 * and where they sit in sol.piles.
 */
public class Game_WaningMoon extends GameClass {

	/**
	 * Extra vertical room for tall screens, measured in card heights and kept between 0 and 0.25;
	 * only layouts 8 and 9 read it.
	 */
	float coefAR2;

	public Game_WaningMoon(SolitaireClass sc) {
		super(sc);
	}

	/**
	 * Each index range below must be contiguous and follow the others in order, because
	 * initTableau appends piles to sol.piles in that same order and then reads them back with
	 * get(index).
	 */
	@Override
	void initGameVariables() {

		// Landscape uses layouts 0–7 and portrait uses 8–11; every numLayout branch below assumes
		// a value in 0–11.
		layoutsLandscape.add(0,1,2,3);
		layoutsLandscape.add(4,5,6,7);
		layoutsPortrait.add(8,9,10,11);

		// Holds one row of twelve entries, one for each layout index 0–11.
		posLabelCards = new int[][] {
			{3, 3, 3, 3, 2, 4, 3, 3, 2, 4, 2, 4}
		};

		nDecks = 2;
		initPile = 0;
		// The 13 tableau piles take indices 0–12; initTableau deals three cards to each, so 39
		// cards leave the deck before the rest goes to the deck pile.
		nPiles = 13;
		rulesBeginInPiles.add(0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2,21);

		// Foundations start at 13, right after the last tableau pile (0 + 13).
		initFoundation = 13;
		nFoundations = 8;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1,21);

		// The deal pile at 21 follows the last foundation (13 + 8), and the deck pile at 22
		// follows it; pileToCollectCards below points at the same deal pile index.
		initDealPile = 21;
		nDealPiles = 1;
		needAdjustDealPiles = false;
		initDeckPile = 22;
		nDeckPiles = 1;

		playCardsMethod = 1;
		playCardsParameter = 0;
		nPlayCards = 1; // 1 card
		nVisiblePlayCards = 1; // 1 card
		nVisibleRestCards = 1; // 1 card
		maxReDeals = 0; // no redeals

		pileToCollectCards = 21;

		// graphics parameters

		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsX = 0.3f;
		coefMountPileCardsY = 0.35f;

		// additional rules

		doubleTapRules = 1;
		optAutoPlayRules = 2;
		finalGameRules = 1;

	}

	@Override
	public void getScaleCards() {

		// Worked example for coefAR2: with hS = 1920 and wS = 1080 the ratio 1.78 exceeds 4/3, and
		// 1920*0.375/1080 - 0.5 ≈ 0.167, under the cap. At exactly 4:3 the formula gives 0.5 - 0.5
		// = 0, so the value grows smoothly from the non-tall case.
		float maxScaleX = 0f, maxScaleY = 0f;
		// extra vertical room for tall screens (aspect ratio above 4:3), capped at 0.25
		coefAR2 = sol.hS / sol.wS > 4f / 3f
				? Math.min((sol.hS * 0.75f / 2f) / sol.wS - 0.5f, 0.25f) : 0f;

		// These sizes use the source card size (wCSrc, hCSrc), so dividing the screen size by them
		// gives a scale factor, not a pixel size.
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mountX = coefMountPileCardsX * sol.wCSrc;
		float mountY = coefMountPileCardsY * sol.hCSrc;

		// For layouts 0–3 the width must fit 10 card widths and 12 gaps, and the height must fit
		// two card rows plus ten overlap steps.
		if (sol.numLayout >= 0 && sol.numLayout <= 3) {
			maxScaleX = sol.wS / (10 * sol.wCSrc + 12 * spcX);
			maxScaleY = sol.hS / ((2 * sol.hCSrc + 10 * mountY) + 1.5f * spcY);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			maxScaleX = sol.wS / (13 * sol.wCSrc + 13 * spcX);
			maxScaleY = sol.hS / ((2 * sol.hCSrc + 5 * mountY) + 3 * spcY);
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			// For layouts 6 and 7 the width must fit the larger of two needs: three card columns
			// with 15 horizontal overlaps, or about 10.25 card widths across.
			maxScaleX = sol.wS / Math.max(3 * sol.wCSrc + 15 * mountX + 3 * spcX, 10.25f * sol.wCSrc + 11 * spcX);
			maxScaleY = sol.hS / ((6 * sol.hCSrc + 7 * spcY));
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			maxScaleX = sol.wS / ((7 * sol.wCSrc + 7 * spcX));
			// For layouts 8 and 9, coefAR2 adds three times its value in card heights; at 0.167
			// the stack needs about 4.5 card heights instead of 4.
			maxScaleY = sol.hS / (((4 + 3 * coefAR2) * sol.hCSrc + 10 * mountY) + 5 * spcY);
		} else { // 10, 11
			maxScaleX = sol.wS / Math.max((2 * sol.wCSrc + 10 * mountX + 2 * spcX), 6.5f * sol.wCSrc + 7 * spcX);
			maxScaleY = sol.hS / ((9 * sol.hCSrc + 10 * spcY));
		}

		// The smaller of the two scales wins, so the layout fits both ways; for example, maxScaleX
		// 0.8 and maxScaleY 0.6 give 0.6.
		setScaleCards(Math.min(maxScaleX, maxScaleY));
	}

	@Override
	public void initTableau() {

		// After scaling, wC and hC are the on-screen card sizes; mxY caps the vertical overlap
		// using Constants.COEF_MOUNT_MAX, indexed by the deck option.
		float spcMinX = 0.1f, // minimal allowable gap between the piles, as a card part
				spcMinY = 0.07f, mxY = Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC;
		float mountXMax = 0.75f; // maximally allowable displacement of mount piles, as a card part
		// Both overlaps reset to 0, so the axis a layout does not fan along keeps no value from an
		// earlier layout.
		mountPileCardsX = mountPileCardsY = 0;

		if (sol.numLayout >= 0 && sol.numLayout <= 3) {
			// The gap is the width left after 10 cards, split into 12 parts and capped at
			// (coefSpc*0.05 + 0.1) card widths. Example: wS 1000 and wC 80 give 200/12 ≈ 16.7,
			// while coefSpc 1 gives a cap of 0.15*80 = 12, so the gap is 12.
			spcXPiles = Math.min((sol.wS - sol.wC * 10) / 12, (coefSpc * 0.05f + spcMinX) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// The height left after two card rows and their gaps is split into 10 overlap steps,
			// never more than mxY.
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 1.5f * spcYPiles) / 10, mxY);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			spcXPiles = Math.min((sol.wS - sol.wC * 13) / 13, (coefSpc * 0.05f + spcMinX) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 3 * spcYPiles) / 5, mxY);
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			// Layouts 6 and 7 fan piles sideways: the vertical gap splits the leftover height of
			// six card rows into 7 parts, and the horizontal overlap splits the width left beside
			// three card columns into 15 steps, capped at 0.75 card widths.
			spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
			spcYPiles = Math.min((sol.hS - 6 * sol.hC) / 7, (coefSpc * 0.035f + spcMinY) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles) / 15, mountXMax * sol.wC);
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7, (coefSpc * 0.05f + spcMinX) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// This is the same sum as in getScaleCards for layouts 8 and 9, so the tall-screen
			// room from coefAR2 is taken out before the overlap is split into 10 steps.
			mountPileCardsY = Math.min((sol.hS - (4 + 3 * coefAR2) * sol.hC - 5 * spcYPiles) / 10,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else { // 10, 11
			spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
			// Layouts 10 and 11 stack nine card heights with 10 gaps and share the leftover width
			// of two columns among 10 overlap steps.
			spcYPiles = Math.min((sol.hS - 9 * sol.hC) / 10, (coefSpc * 0.035f + spcMinY) * sol.hC);
			mountPileCardsX = Math.min(((sol.wS - 2 * sol.wC - 2 * spcXPiles) / 10), mountXMax * sol.wC);
		}

		for (int i = initPile; i < initPile + nPiles; i++) {

			// On the first setup, get(i) only finds the new pile if sol.piles held exactly i
			// entries before the add. Each tableau pile receives three cards with the flag true,
			// while the deck pile below gets its cards with false.
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				for (int ii = 0; ii < 3; ii++) {
					sol.dealCardFromDeck(sol.piles.get(i), true);
				}
			}

			// calculatePileCoords returns the shared prov vector, which is passed straight to
			// configure before the next coordinate call changes it.
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);

			// In the sideways-fanning layouts, limitAdjust caps how far a pile may spread: in 6
			// and 7, a third of the width left beside three columns, and in 10 and 11, half the
			// width left beside two columns, in both cases at most 3.75 card widths.
			if (sol.numLayout == 6 || sol.numLayout == 7 || sol.numLayout == 10 || sol.numLayout == 11) {
				((Pile_Pile) sol.piles.get(i)).dirX = true;
				((Pile_Pile) sol.piles.get(i)).dirY = false;
				if (sol.numLayout == 6 || sol.numLayout == 7) {
					sol.piles.get(i).limitAdjust = Math.min((sol.wS - 3*sol.wC - 3*spcXPiles)/3, 3.75f*sol.wC);
				} else {
					sol.piles.get(i).limitAdjust = Math.min((sol.wS - 2*sol.wC - 2*spcXPiles)*0.5f, 3.75f*sol.wC);
				}
			} else if (sol.numLayout >= 0 && sol.numLayout <= 3) {
				// In layouts 0–3 the tableau runs in two rows, so each row's fan is limited to
				// half the screen height minus one card and part of a gap. Layouts 4 and 5 set no
				// limitAdjust here.
				sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - 0.75f * spcYPiles;
			} else if (sol.numLayout == 8 || sol.numLayout == 9) {
				sol.piles.get(i).limitAdjust = (sol.hS - (4 + 3 * coefAR2) * sol.hC - 5 * spcYPiles) * 0.5f;
			}

		}

		// Foundations are appended only after all 13 tableau piles, so they land at indices 13–20
		// as initGameVariables declares.
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeFoundations.pop());
			}
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDeals.pop());
		}

		// The deal pile shows card labels and gets its own fixed mark value rather than its begin
		// value.
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);

		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// The count is read once before the loop, since dealing moves cards out of sol.deck
			// while the loop runs; every card still in the deck goes to the deck pile.
			int ns = sol.deck.size;
			for (int i = 0; i < ns; i++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
			}
		}

		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

		// Card positions are set only after every pile has its final coordinates.
		sol.setPosAllCards();

	}

	/**
	 * Layouts 0–3 and 8–9 put piles 0–6 in an upper row and 7–12 in a lower row; 4–5 use one row
	 * of 13; 6–7 use three columns; 10–11 use two columns. Worked example for layout 0: pile 0
	 * sits 2.5 steps of (wC + spcXPiles) left of centre and pile 6 sits 3.5 steps right, so the
	 * row is offset half a step to the right.
	 */
	protected Vector2 calculatePileCoords(int ip) {

		if (sol.numLayout == 0) {
			if (ip < initPile + 7) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles + (ip - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			} else {
				// The lower row of six piles runs from 2 steps left to 3 steps right of centre,
				// keeping the same half-step offset as the row above it.
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles + (ip - initPile - 7) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.25f * spcYPiles);
			}
		} else if (sol.numLayout == 1) {
			if (ip < initPile + 7) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (ip - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3 * spcXPiles + (ip - initPile - 7) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.25f * spcYPiles);
			}
		} else if (sol.numLayout == 2) {
			if (ip < initPile + 7) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 4.5f * sol.wC - 5.5f * spcXPiles + (ip - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 4 * sol.wC - 5 * spcXPiles + (ip - initPile - 7) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.25f * spcYPiles);
			}
		} else if (sol.numLayout == 3) {
			if (ip < initPile + 7) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 0.5f * spcXPiles + (ip - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 1 * sol.wC + (ip - initPile - 7) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 0.25f * spcYPiles);
			}
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			// A single row of 13 from 6 steps left of centre to 6 steps right, which matches the
			// 13 widths and gaps that getScaleCards allows for.
			return prov.set(
					sol.oX + 0.5f * sol.wS - 6.0f * sol.wC - 6.0f * spcXPiles + (ip - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - 1.5f * sol.hC - 2.5f * spcYPiles);
		} else if (sol.numLayout == 6) {
			// dist repeats the mountPileCardsX formula from initTableau, so the columns are spaced
			// by the same overlap the piles fan by. Layout 6 uses columns of 5, 4 and 4 piles.
			float dist = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles)/15, 0.75f * sol.wC);
			if (ip < initPile + 5) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - sol.wC - 7.5f * dist - spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + spcYPiles - (ip - initPile) * (sol.hC + spcYPiles));
			} else if (ip < initPile + 9) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.5f * dist,
						sol.oY + 0.5f * sol.hS + sol.hC + 0.5f * spcYPiles - (ip - initPile - 5) * (sol.hC + spcYPiles));
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS + sol.wC + 2.5f * dist + spcXPiles,
						sol.oY + 0.5f * sol.hS + sol.hC + 0.5f * spcYPiles - (ip - initPile - 9) * (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 7) {
			// Layout 7 mirrors layout 6 with columns of 4, 4 and 5 piles; the five-pile column
			// starts half a card and gap higher.
			float dist = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles)/15, 0.75f * sol.wC);
			if (ip < initPile + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - sol.wC - 7.5f * dist - spcXPiles,
						sol.oY + 0.5f * sol.hS + sol.hC + 0.5f * spcYPiles - (ip - initPile) * (sol.hC + spcYPiles));
			} else if (ip < initPile + 8) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.5f * dist,
						sol.oY + 0.5f * sol.hS + sol.hC + 0.5f * spcYPiles - (ip - initPile - 4) * (sol.hC + spcYPiles));
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS + sol.wC + 2.5f * dist + spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + spcYPiles - (ip - initPile - 8) * (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			// Both rows drop by coefAR2-scaled card heights; at coefAR2 0.167 the upper row sits
			// 3.0 card heights below the top instead of 2.5.
			if (ip < initPile + 7) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 3.0f * sol.wC - 3.0f * spcXPiles + (ip - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - (2.5f + 3 * coefAR2) * sol.hC - 3.5f * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles + (ip - initPile - 7) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS - (1.5f + 1.5f * coefAR2) * sol.hC - 2 * spcYPiles);
			}
		} else { // 10, 11
			// The left column holds piles 0–6 and the right column 7–12; dist matches the 10-step
			// horizontal overlap from initTableau.
			float dist = Math.min((sol.wS - 2 * sol.wC - 2 * spcXPiles) / 10, 0.75f * sol.wC);
			if (ip < initPile + 7) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 0.5f * sol.wC - 5 * dist - 0.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 2 * sol.hC + 1.5f * spcYPiles - (ip - initPile) * (sol.hC + spcYPiles));
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 0.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + spcYPiles - (ip - initPile - 7) * (sol.hC + spcYPiles));
			}
		}
	}

	/**
	 * Foundations form two columns of four in layouts 0–3, one row of eight in 4–7, and two rows
	 * of four in 8–11; in each case, index minus initFoundation picks the slot.
	 */
	protected Vector2 calculateFoundationCoords(int ip) {

		if (sol.numLayout == 0) {
			if (ip < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 4.5f * sol.wC - 5.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (ip - initFoundation)
								* (sol.hC + spcYPiles));
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (ip - initFoundation - 4)
								* (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 1) {
			if (ip < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS + 3.5f * sol.wC + 4.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (ip - initFoundation)
								* (sol.hC + spcYPiles));
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS + 4.5f * sol.wC + 5.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (ip - initFoundation - 4)
								* (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 2) {
			if (ip < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS + 2.5f * sol.wC + 2.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (ip - initFoundation)
								* (sol.hC + spcYPiles));
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS + 3.5f * sol.wC + 3.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (ip - initFoundation - 4)
								* (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 3) {
			if (ip < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (ip - initFoundation)
								* (sol.hC + spcYPiles));
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles,
						sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (ip - initFoundation - 4)
								* (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 4) {
			// In layout 4 the eight foundations run from 4.5 to 2.5 steps around centre, leaving
			// the right end free for the deal pile at 5 steps and the deck at 6.
			return prov.set(
					sol.oX + 0.5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles + (ip - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 5) {
			return prov.set(
					sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles + (ip - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + 0.5f * sol.wS - 4.625f * sol.wC - 5f * spcXPiles + (ip - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 3f * spcYPiles);
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + 0.5f * sol.wS - 2.375f * sol.wC - 2f * spcXPiles + (ip - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 3f * spcYPiles);
		} else if (sol.numLayout == 8) {
			// The second row of four sits one card height and gap lower, plus one more coefAR2 of
			// card height than the first row's drop.
			if (ip < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.75f * sol.wC - 3.0f * spcXPiles + (ip - initFoundation)
								* (sol.wC + spcXPiles),
						sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - 0.5f * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.75f * sol.wC - 3.0f * spcXPiles + (ip - initFoundation - 4)
								* (sol.wC + spcXPiles),
						sol.oY + sol.hS - (1.5f + 2f * coefAR2) * sol.hC - 1.5f * spcYPiles);
			}
		} else if (sol.numLayout == 9) {
			if (ip < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 0.25f * sol.wC + (ip - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - 0.5f * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 0.25f * sol.wC + (ip - initFoundation - 4) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - (1.5f + 2f * coefAR2) * sol.hC - 1.5f * spcYPiles);
			}
		} else if (sol.numLayout == 10) {
			if (ip < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.75f * sol.wC - 3.0f * spcXPiles + (ip - initFoundation)
								* (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 2.75f * sol.wC - 3.0f * spcXPiles + (ip - initFoundation - 4)
								* (sol.wC + spcXPiles),
						sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
			}
		} else { // 11
			if (ip < initFoundation + 4) {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 0.25f * sol.wC + (ip - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			} else {
				return prov.set(
						sol.oX + 0.5f * sol.wS - 0.25f * sol.wC + (ip - initFoundation - 4) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles);
			}
		}
	}

	/**
	 * In layouts 0–3 the deal pile sits at the vertical centre on the side opposite the
	 * foundations, and the deck goes one card height and gap above it.
	 */
	protected Vector2 calculateDealCoords() {

		if (sol.numLayout == 0 || sol.numLayout == 2) { // right small
			return prov.set(sol.oX + 0.5f * sol.wS + 4.5f * sol.wC + 5.5f * spcXPiles, sol.oY + 0.5f
					* sol.hS);
		} else if (sol.numLayout == 1 || sol.numLayout == 3) { // left small
			return prov.set(sol.oX + 0.5f * sol.wS - 4.5f * sol.wC - 5.5f * spcXPiles, sol.oY + 0.5f
					* sol.hS);
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f + 5.0f * sol.wC + 5.0f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - 5.0f * sol.wC - 5.0f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 6) {
			// The deal pile starts from the same dist as the pile columns, so it stays aligned
			// with the fanned tableau.
			float dist = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles)/15, 0.75f * sol.wC);
			return prov.set(
					sol.oX + 0.5f * sol.wS - 0.25f * sol.wC + 7.5f * dist,
					sol.oY + 0.5f * sol.hS + 2.35f * sol.hC + 3f * spcYPiles);
		} else if (sol.numLayout == 7) {
			float dist = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles)/15, 0.75f * sol.wC);
			return prov.set(
					sol.oX + 0.5f * sol.wS + 0.25f * sol.wC - 7.5f * dist,
					sol.oY + 0.5f * sol.hS + 2.35f * sol.hC + 3f * spcYPiles);
		} else if (sol.numLayout == 8) {
			return prov.set(
					sol.oX + 0.5f * sol.wS + 1.75f * sol.wC + 2f * spcXPiles,
					sol.oY + sol.hS - (1.25f + 2f * coefAR2) * sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 9) {
			return prov.set(
					sol.oX + 0.5f * sol.wS - 1.75f * sol.wC - 2f * spcXPiles,
					sol.oY + sol.hS - (1.25f + 2f * coefAR2) * sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 10) {
			return prov.set(
					sol.oX + 0.5f * sol.wS + 1.75f * sol.wC + 2f * spcXPiles,
					sol.oY + sol.hS - 1.25f * sol.hC - 1.5f * spcYPiles);
		} else {
			return prov.set(
					sol.oX + 0.5f * sol.wS - 1.75f * sol.wC - 2f * spcXPiles,
					sol.oY + sol.hS - 1.25f * sol.hC - 1.5f * spcYPiles);
		}
	}

	/**
	 * The deck sits next to the deal pile: one step further out in layouts 4 and 5, one card width
	 * and gap further out at the same height in 6–11, and one card and gap higher in 0–3.
	 */
	protected Vector2 calculateDeckCoords() {

		if (sol.numLayout == 0 || sol.numLayout == 2) {
			return prov.set(sol.oX + 0.5f * sol.wS + 4.5f * sol.wC + 5.5f * spcXPiles, sol.oY + 0.5f
					* sol.hS + 1f * sol.hC + 1.0f * spcYPiles); // right small
		} else if (sol.numLayout == 1 || sol.numLayout == 3) {
			return prov.set(sol.oX + 0.5f * sol.wS - 4.5f * sol.wC - 5.5f * spcXPiles, sol.oY + 0.5f
					* sol.hS + 1f * sol.hC + 1.0f * spcYPiles);
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + 0.5f * sol.wS + 6.0f * sol.wC + 6.0f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + 0.5f * sol.wS - 6.0f * sol.wC - 6.0f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 6) {
			float dist = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles)/15, 0.75f * sol.wC);
			return prov.set(
					sol.oX + 0.5f * sol.wS + 0.75f * sol.wC + 7.5f * dist + spcXPiles,
					sol.oY + 0.5f * sol.hS + 2.35f * sol.hC + 3f * spcYPiles);
		} else if (sol.numLayout == 7) {
			float dist = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles)/15, 0.75f * sol.wC);
			return prov.set(
					sol.oX + 0.5f * sol.wS - 0.75f * sol.wC - 7.5f * dist - spcXPiles,
					sol.oY + 0.5f * sol.hS + 2.35f * sol.hC + 3f * spcYPiles);
		} else if (sol.numLayout == 8) {
			return prov.set(
					sol.oX + 0.5f * sol.wS + 2.75f * sol.wC + 3f * spcXPiles,
					sol.oY + sol.hS - (1.25f + 2f * coefAR2) * sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 9) {
			return prov.set(
					sol.oX + 0.5f * sol.wS - 2.75f * sol.wC - 3f * spcXPiles,
					sol.oY + sol.hS - (1.25f + 2f * coefAR2) * sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 10) {
			return prov.set(
					sol.oX + 0.5f * sol.wS + 2.75f * sol.wC + 3f * spcXPiles,
					sol.oY + sol.hS - 1.25f * sol.hC - 1.5f * spcYPiles);
		} else {
			return prov.set(
					sol.oX + 0.5f * sol.wS - 2.75f * sol.wC - 3f * spcXPiles,
					sol.oY + sol.hS - 1.25f * sol.hC - 1.5f * spcYPiles);
		}
	}

	@Override
	public void setInstructions() {
		// The numbers passed to gI (8 foundations, 13 piles, 3 cards each) are written here by
		// hand and must match nFoundations, nPiles and the three-card deal in initTableau if any
		// of them changes.
		instr_obj = new String[] {gI("obj_mv_01")};
		instr_lyt = new String[] {gI("lyt_dbl_dck"), gI("lyt_fndtn_01", 8), gI("lyt_pl_02", 13, 3),
			gI("lyt_stck_01"), gI("lyt_dscrd_01")};
		instr_rls = new String[][] {
				{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
				{gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_ply_03"), gI("rls_pl_empty_01")},
				{gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_01")},
				{gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03")}
		};
	}

}
