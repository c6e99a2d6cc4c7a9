/*
 * Sets up a two-deck solitaire whose 64 single-card tableau piles form an 8 by 8 checkerboard of
 * alternately upright and sideways cards, beside 8 four-card reserves and 8 foundations.
 * initGameVariables fixes the pile counts and index ranges (tableau 0-63, reserves 64-71,
 * foundations 72-79 with initPile 0), and every later method relies on them. getScaleCards picks a
 * card scale for the active layout. initTableau then either builds and deals the piles or, once
 * sol.solInitialized is set, only repositions them through the three coordinate methods. Each
 * coordinate method branches on sol.numLayout and returns the shared prov vector.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_PersianRug extends GameClass {

	public Game_PersianRug(SolitaireClass solitaire) {
		super(solitaire);
	}

	/**
	 * Rule list for the four foundations from initFoundation + 4. It differs from
	 * rulesInFoundations only in its first value (2 against 1), and both are refilled only on a
	 * first deal.
	 */
	IntArray rulesInFoundations_2 = new IntArray(4);

	@Override
	void initGameVariables() {

		hasCardRotation = true;
		// Layout ids 0-4 are landscape and 5-7 portrait. The numLayout branches below use the same
		// numbers, with a final else covering whatever ids the earlier tests leave.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4);
		layoutsPortrait.add(5, 6, 7);

		// Row 0 serves reserves 64-67 and row 1 serves reserves 68-71, chosen through
		// variantPosLabel in initTableau.
		posLabelCards = new int[][] {
				{4, 0, 0, 1, 1, 3, 0, 0},
				{2, 0, 0, 3, 3, 3, 0, 0}
		};

		nDecks = 2;
		initPile = 0;
		// Indices 0-63 hold the 8 by 8 tableau and 64-71 the reserves, so the foundations follow
		// at 72-79.
		nPiles = initPile + 72;
		rulesCatchInPiles = 6;
		rulesBeginInReserves.add(0, 13);
		beginReserves = 0;
		rulesInReserves.add(3, 21, 48);
		needAdjustPiles = false;
		initFoundation = initPile + 72;
		nFoundations = 8;
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		doubleTapRules = 1;
		finalGameRules = 1;
		reorderHintsMethods.add(4, 7, 13, 1);
	}

	@Override
	public void getScaleCards() {
		// Gaps come from the unscaled card size, so every denominator below is in source units.
		// With coefSpc 1 and a 100 by 140 source card, spcXSrc is 5 and spcYSrc is 4.9.
		float spcXSrc = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcYSrc = coefSpc * coefSpcYPiles * sol.hCSrc;
		float scw, sch;
		if (sol.numLayout == 0) {//Landscape
			//w: 9 card widths, 4.5 card heights, 16 gaps
			scw = sol.wS / (
					9 * sol.wCSrc + 4.5f * sol.hCSrc + 16 * spcXSrc
					);
			//h: 3.5 card widths, 4.5 card heights, 8 gaps
			sch = sol.hS / (
					3.5f * sol.wCSrc + 4.5f * sol.hCSrc + 8 * spcYSrc
					);
		} else if (sol.numLayout == 1 || sol.numLayout == 2) {//Landscape
			//w: 8 card widths, 4.5 card heights, 14 gaps
			scw = sol.wS / (
					8 * sol.wCSrc + 4.5f * sol.hCSrc + 14 * spcXSrc
					);
			//h: 3.5 card widths, 4.5 card heights, 8 gaps
			sch = sol.hS / (
					3.5f * sol.wCSrc + 4.5f * sol.hCSrc + 8 * spcYSrc
					);
		} else if (sol.numLayout == 3 || sol.numLayout == 4) {//Landscape
			//w: 8 card widths, 4.5 card heights, 13 gaps
			scw = sol.wS / (
					8 * sol.wCSrc + 4.5f * sol.hCSrc + 13 * spcXSrc
					);
			//h: 3.5 card widths, 4.5 card heights, 8 gaps
			sch = sol.hS / (
					3.5f * sol.wCSrc + 4.5f * sol.hCSrc + 8 * spcYSrc
					);
		} else if (sol.numLayout == 5) {//Portrait
			//w: 3.5 card widths, 4.5 card heights, 8 gaps
			scw = sol.wS / (
					3.5f * sol.wCSrc + 4.5f * sol.hCSrc + 8 * spcXSrc
					);
			//h: 3.5 card widths, 7.15 card heights, 12 gaps
			sch = sol.hS / (
					3.5f * sol.wCSrc + 7.15f * sol.hCSrc + 12 * spcYSrc
					);
		} else {//Portrait
			//w: 3.5 card widths, 4.5 card heights, 8 gaps
			scw = sol.wS / (
					3.5f * sol.wCSrc + 4.5f * sol.hCSrc + 8 * spcXSrc
					);
			//h: 3.5 card widths, 6.8 card heights, 11 gaps
			sch = sol.hS / (
					3.5f * sol.wCSrc + 6.8f * sol.hCSrc + 11 * spcYSrc
					);
		}
		// The smaller scale keeps both dimensions on screen. Continuing the example in layout 0,
		// the denominators are 900+630+80 = 1610 and 350+630+39.2 = 1019.2, so a 1610 by 1019.2
		// screen gives a scale of 1 both ways.
		setScaleCards(Math.min(scw, sch));
	}

	@Override
	public void initTableau() {
		// Spacing is recomputed from the scaled card size, so it follows whatever scale
		// getScaleCards set.
		spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
		spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
		// On a first deal the deck is reordered and piles are taken from the free pools. When
		// sol.solInitialized is already true, only positions, rotation, labels and marks are
		// refreshed on the existing piles.
		if (!sol.solInitialized) {
			int nCards = sol.deck.size;
			//move the aces (first pass) and kings (second pass) of every suit to the end of the deck:
			for (int cellc = 0; cellc < 2; cellc++) {
				for (int suit = 0; suit < 4; suit++) {
					for (int i = 0; i < nCards; i++) {
						// Pass 0 matches order values 1, 14, 27 and 40, and pass 1 matches 13, 26,
						// 39 and 52. The break moves only the first match, so with two decks one
						// copy of each is moved, 8 cards in all. removeIndex followed by add keeps
						// the size unchanged, so the fixed nCards bound still covers the whole
						// deck.
						if (sol.deck.get(i).orderInDeck == suit * 13 + cellc * 12 + 1) {
							sol.deck.add(sol.deck.removeIndex(i));
							break;
						}
					}
				}
			}
			//move those 8 cards to the start of the deck:
			for (int i = 0; i < 8; i++) {
				// Each pop takes the card moved last. The front therefore ends as the pass-1 cards
				// for suits 3 down to 0, followed by the pass-0 cards for suits 3 down to 0.
				sol.deck.insert(i, sol.deck.pop());
			}
		}

		// iCard runs 0-63 as row*8 + col, which matches the order in which piles are added to
		// sol.piles.
		int iCard = -1;
		for (int startRow = 0; startRow < 8; startRow++) {
			for (int startCol = 0; startCol < 8; startCol++) {
				iCard++;
				if (!sol.solInitialized) {
					sol.piles.add(sol.freePiles.pop());
					sol.dealCardFromDeck(sol.piles.get(iCard), true);
				}
				sol.piles.get(iCard).configure(calculatePileCoords(startCol, startRow), iCard);
				// Checkerboard rotation: row 0 col 1 (sum 1) turns 90 degrees, while row 1 col 1
				// (sum 2) stays upright. This runs on every call, not only on a first deal.
				if ((startCol + startRow) % 2 == 1) {
					sol.piles.get(iCard).rot = 90;
				}
			}
		}

		//deal 4 cards to each reserve pile:
		for (int iPile = initPile + 64; iPile < initPile + nPiles; iPile++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				for (int nCells = 0; nCells < 4; nCells++) {
					sol.dealCardFromDeck(sol.piles.get(iPile), true);
				}
			}
			sol.piles.get(iPile).setLabelCards(true, true);
			// The first four reserves take row 0 of posLabelCards and the last four take row 1.
			sol.piles.get(iPile).variantPosLabel = (iPile < 68) ? 0 : 1;
			sol.piles.get(iPile).configure(calculateReserveCoords(iPile), iPile);
			if (!sol.solInitialized) {
				sol.piles.get(iPile).begin = beginReserves;
				sol.piles.get(iPile).rules = rulesInReserves;
				((Pile_Pile) sol.piles.get(iPile)).rulesCatch = 1;
				sol.piles.get(iPile).rulesBegin = rulesBeginInReserves;
			}
			// The mark is rebuilt on every call from the begin value stored at the first deal.
			sol.piles.get(iPile).configureMark(sol.piles.get(iPile).begin);
		}

		if (!sol.solInitialized) {
			// The inherited list is refilled in place, so clearing it first keeps a second deal
			// from appending a duplicate set of values.
			rulesInFoundations.clear();
			rulesInFoundations.add(1, 21, 41);
			rulesInFoundations_2.clear();
			rulesInFoundations_2.add(2, 21, 41);
		}
		for (int iPile = initFoundation; iPile < initFoundation + nFoundations; iPile++) {
			if (!sol.solInitialized) {
				// Foundations come from freeFoundations, a pool separate from the one used for
				// tableau and reserve piles, and each gets one card from the deck.
				sol.piles.add(sol.freeFoundations.pop());
				sol.dealCardFromDeck(sol.piles.get(iPile), true);
			}
			sol.piles.get(iPile).configure(calculateFoundationCoords(iPile), iPile);
			if (!sol.solInitialized) {
				// The first four foundations begin at 1 with rulesInFoundations, and the last four
				// begin at 13 with rulesInFoundations_2. These are the same 1 and 13 offsets the
				// deck reordering pulled forward.
				sol.piles.get(iPile).begin = iPile < initFoundation + 4 ? 1 : 13;
				sol.piles.get(iPile).rules = iPile < initFoundation + 4 ? rulesInFoundations : rulesInFoundations_2;
			}
			sol.piles.get(iPile).configureMark(sol.piles.get(iPile).begin);
		}

		sol.setPosAllCards();
	}

	/**
	 * A column or row step is half a card width plus half a card height plus a gap, which fits an
	 * upright card beside a rotated one. In layouts 0-2 the start offset 1.75wC + 1.75hC + 3.5
	 * gaps is exactly 3.5 steps, so column 0 sits 3.5 steps left of centre and column 7 sits 3.5
	 * steps right. Rows run downward from 3.5 steps above centre. Layout 3 shifts the grid left by
	 * 2.25wC + 2.5 gaps and layout 4 shifts it right by the same amount. The portrait layouts keep
	 * it centred horizontally but lower it.
	 */
	protected Vector2 calculatePileCoords(int startCol, int startRow) {
		if (sol.numLayout == 0 || sol.numLayout == 1 || sol.numLayout == 2) {//Landscape
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.75f - sol.hC * 1.75f - spcXPiles * 3.5f + startCol * (sol.wC * 0.5f + sol.hC * 0.5f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 1.75f + spcYPiles * 3.5f - startRow * (sol.wC * 0.5f + sol.hC * 0.5f + spcYPiles));
		} else if (sol.numLayout == 3) {//Landscape
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.f - sol.hC * 1.75f - spcXPiles * 6.f + startCol * (sol.wC * 0.5f + sol.hC * 0.5f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 1.75f + spcYPiles * 3.5f - startRow * (sol.wC * 0.5f + sol.hC * 0.5f + spcYPiles));
		} else if (sol.numLayout == 4) {//Landscape
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f - sol.hC * 1.75f - spcXPiles + startCol * (sol.wC * 0.5f + sol.hC * 0.5f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 1.75f + spcYPiles * 3.5f - startRow * (sol.wC * 0.5f + sol.hC * 0.5f + spcYPiles));
		} else if (sol.numLayout == 5) {//Portrait
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.75f - sol.hC * 1.75f - spcXPiles * 3.5f + startCol * (sol.wC * 0.5f + sol.hC * 0.5f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 0.425f + spcYPiles * 1.5f - startRow * (sol.wC * 0.5f + sol.hC * 0.5f + spcYPiles));
		} else {//Portrait
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.75f - sol.hC * 1.75f - spcXPiles * 3.5f + startCol * (sol.wC * 0.5f + sol.hC * 0.5f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 0.6f + spcYPiles * 2.f - startRow * (sol.wC * 0.5f + sol.hC * 0.5f + spcYPiles));
		}
	}

	/**
	 * The result is the shared prov vector, which the next coordinate call overwrites, so
	 * initTableau hands it straight to configure. Layout 0 puts foundations 0-3 in a column at the
	 * far left and 4-7 at the far right, stepping down by a card height plus gap. Layouts 1 and 2
	 * put both columns on one side, as mirror images. Layouts 3 and 4 use two rows of four
	 * stepping by a card width. Layout 5 uses one row split around the centre, and the other
	 * portrait layouts use two rows.
	 */
	protected Vector2 calculateFoundationCoords(int iPile) {
		if (sol.numLayout == 0) {//Landscape
			if (iPile < initFoundation + 4) {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.f - sol.hC * 2.25f - spcXPiles * 7.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.f - (iPile - initFoundation) * (sol.hC + spcYPiles));
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.f + sol.hC * 2.25f + spcXPiles * 7.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.f - (iPile - initFoundation - 4) * (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 1) {//Landscape
			if (iPile < initFoundation + 4) {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + sol.hC * 2.25f + spcXPiles * 6.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.f - (iPile - initFoundation) * (sol.hC + spcYPiles));
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + sol.hC * 2.25f + spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.f - (iPile - initFoundation - 4) * (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 2) {//Landscape
			if (iPile < initFoundation + 4) {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - sol.hC * 2.25f - spcXPiles * 6.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.f - (iPile - initFoundation) * (sol.hC + spcYPiles));
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - sol.hC * 2.25f - spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2.f - (iPile - initFoundation - 4) * (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 3) {//Landscape
			if (iPile < initFoundation + 4) {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + sol.hC * 2.25f + spcXPiles * 3.f + (iPile - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.875f + spcYPiles * 2.f);
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + sol.hC * 2.25f + spcXPiles * 3.f + (iPile - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 0.875f + spcYPiles);
			}
		} else if (sol.numLayout == 4) {//Landscape
			if (iPile < initFoundation + 4) {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - sol.hC * 2.25f - spcXPiles * 6.f + (iPile - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.875f + spcYPiles * 2.f);
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - sol.hC * 2.25f - spcXPiles * 6.f + (iPile - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 0.875f + spcYPiles);
			}
		} else if (sol.numLayout == 5) {//Portrait
			if (iPile < initFoundation + 4) {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.8f - spcXPiles * 3.f + (iPile - initFoundation) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 3.075f + spcYPiles * 5.5f);
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.65f + (iPile - initFoundation - 4) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 3.075f + spcYPiles * 5.5f);
			}
		} else if (sol.numLayout == 6) {//Portrait
			if (iPile < initFoundation + 4) {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.f - spcXPiles * 3.f + (iPile - initFoundation) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 2.9f + spcYPiles * 5.f);
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.f - spcXPiles * 3.f + (iPile - initFoundation - 4) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 1.9f + spcYPiles * 4.f);
			}
		} else {//Portrait
			if (iPile < initFoundation + 4) {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.85f + (iPile - initFoundation) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 2.9f + spcYPiles * 5.f);
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.85f + (iPile - initFoundation - 4) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 1.9f + spcYPiles * 4.f);
			}
		}
	}

	/**
	 * The group test uses initPile + 68, while the step count subtracts initReserve plus 64 or 68.
	 * In layout 0 each group is a column one card width plus two gaps inside the matching
	 * foundation column. Layout 5 has no split and places all eight reserves in one row stepping
	 * by 1.05 card widths. Layout 6 and the final else mirror each other, with the reserves on the
	 * side opposite the foundations.
	 */
	protected Vector2 calculateReserveCoords(int iPile) {
		if (sol.numLayout == 0) {//Landscape
			if (iPile < initPile + 68) {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.f - sol.hC * 2.25f - spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC * 2.f + spcYPiles * 3.f - (iPile - initReserve - 64) * (sol.hC + spcYPiles));
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.f + sol.hC * 2.25f + spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC * 2.f + spcYPiles * 3.f - (iPile - initReserve - 68) * (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 1) {//Landscape
			if (iPile < initPile + 68) {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - sol.hC * 2.25f - spcXPiles * 6.5f, sol.oY + sol.hS * 0.5f + sol.hC * 2.f + spcYPiles * 3.f - (iPile - initReserve - 64) * (sol.hC + spcYPiles));
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - sol.hC * 2.25f - spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC * 2.f + spcYPiles * 3.f - (iPile - initReserve - 68) * (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 2) {//Landscape
			if (iPile < initPile + 68) {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + sol.hC * 2.25f + spcXPiles * 6.5f, sol.oY + sol.hS * 0.5f + sol.hC * 2.f + spcYPiles * 3.f - (iPile - initReserve - 64) * (sol.hC + spcYPiles));
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + sol.hC * 2.25f + spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC * 2.f + spcYPiles * 3.f - (iPile - initReserve - 68) * (sol.hC + spcYPiles));
			}
		} else if (sol.numLayout == 3) {//Landscape
			if (iPile < initPile + 68) {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + sol.hC * 2.25f + spcXPiles * 3.f + (iPile - initReserve - 64) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.875f - spcYPiles);
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + sol.hC * 2.25f + spcXPiles * 3.f + (iPile - initReserve - 68) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 1.875f - spcYPiles * 2.f);
			}
		} else if (sol.numLayout == 4) {//Landscape
			if (iPile < initPile + 68) {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - sol.hC * 2.25f - spcXPiles * 6.f + (iPile - initReserve - 64) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.875f - spcYPiles);
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - sol.hC * 2.25f - spcXPiles * 6.f + (iPile - initReserve - 68) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 1.875f - spcYPiles * 2.f);
			}
		} else if (sol.numLayout == 5) {//Portrait
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.675f - spcXPiles * 3.5f + (iPile - initReserve - 64) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 1.925f + spcYPiles * 3.5f);
		} else if (sol.numLayout == 6) {//Portrait
			if (iPile < initPile + 68) {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.85f + (iPile - initReserve - 64) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 2.9f + spcYPiles * 5.f);
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 0.85f + (iPile - initReserve - 68) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 1.9f + spcYPiles * 4.f);
			}
		} else {//Portrait
			if (iPile < initPile + 68) {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.f - spcXPiles * 3.f + (iPile - initReserve - 64) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 2.9f + spcYPiles * 5.f);
			} else {
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.f - spcXPiles * 3.f + (iPile - initReserve - 68) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS * 0.5f + sol.wC * 1.75f + sol.hC * 1.9f + spcYPiles * 4.f);
			}
		}
	}

	@Override
	public void setInstructions() {

		// Each text is a localized string fetched by key through gI.
		instr_obj = new String[] {
				gI("obj_mv_01")
		};

		// The 8 and 4 passed with the reserve text match the eight reserve piles of four cards
		// each dealt in initTableau.
		instr_lyt = new String[] {
				gI("lyt_dbl_dck"),
				gI("lyt_fndtn_07"),
				gI("lyt_tbl_02"),
				gI("lyt_rsrv_02",8,4)
		};

		// Three rule groups, titled for foundations, tableau and reserves in that order.
		instr_rls = new String[][] {{
				gI("rls_fndtn_title2"),
				gI("rls_fndtn_bld_11"),
				gI("rls_fndtn_mv_01")
		}, {
				gI("rls_tbl_title1"),
				gI("rls_pl_ply_11"),
				gI("rls_pl_bld_18"),
				gI("rls_pl_empty_30")
		}, {
				gI("rls_rsrv_title2"),
				gI("rls_rsrv_bld_01"),
				gI("rls_rsrv_ply_04"),
				gI("rls_rsrv_empty_07")
		}};
	}

}
