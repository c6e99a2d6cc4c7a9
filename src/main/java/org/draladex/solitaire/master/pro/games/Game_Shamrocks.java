/*
 * Sets up a solitaire game on the shared GameClass engine. One deck is dealt into 18 tableau piles
 * of three cards, the last pile getting one, and there are four foundations. initGameVariables
 * fixes the rules and the twelve layout ids. getScaleCards then picks a card scale so the chosen
 * layout fits the screen. initTableau derives the gaps, deals on first setup and places every pile
 * through calculatePileCoords and calculateFoundationCoords. Tableau piles fill sol.piles indices
 * 0 to 17 and foundations 18 to 21, an order the deal loops and initFoundation both rely on.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Shamrocks extends GameClass {

	// Cards dealt to each pile, and grid columns / rows for each layout
	int[] cardspile = { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 1 };
	/**
	 * Grid columns (imax) and rows (jmax) indexed by sol.numLayout, so each needs one entry per
	 * layout id 0 to 11. After the cells skipped in initTableau every layout yields exactly 18
	 * cells. For example, layout 0 has 5 x 4 = 20 cells minus the two at i = 3, 4 in row 3, and
	 * layout 9 has 3 x 6 = 18 with none skipped.
	 */
	int[] imax = { 5, 5, 4, 4, 5, 5, 4, 4, 4, 3, 3, 3 };
	int[] jmax = { 4, 4, 5, 5, 4, 4, 5, 5, 5, 6, 6, 6 };
	
	public Game_Shamrocks(SolitaireClass solitaire) {
		super(solitaire);
	}

	@Override
	void initGameVariables() {
		// Layouts 0 to 7 are landscape and 8 to 11 portrait; each id indexes imax and jmax and
		// picks a branch in every layout method below.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5, 6, 7);
		layoutsPortrait.add(8, 9, 10, 11);
		nDecks = 1;
		initPile = 0;
		// Must equal the number of grid cells initTableau fills and the length of cardspile, since
		// the deal loop indexes cardspile by pile number.
		nPiles = 18;
		// Equals the most cards cardspile deals to any pile.
		maxCardsInPile = 3;
		rulesCatchInPiles = 1;
		rulesInPiles.add(3);
		needAdjustPiles = false;
		// Foundations follow the 18 tableau piles in sol.piles, so they sit at indices 18 to 21;
		// initTableau adds them only after every pile exists, which keeps these indices valid.
		initFoundation = 18;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 21);
		returnFoundation = false; // Cards from the foundation are NOT returned
									// to the tableau
		coefSpcXPiles = 0.05f; // Horizontal distance between the piles,
								// (multiplied by card size)
		coefSpcYPiles = 0.035f; // Vertical distance between the piles,
								// (multiplied by card size)
		coefMountPileCardsX = 0.25f; // Horizontal distance between the cards in
										// the mount pile (multiplied by card
										// size)
		doubleTapRules = 1;
		optAutoPlayRules = 1;
		finalGameRules = 1;
		reorderHintsMethods.add(1, 6, 8);
	}

	@Override
	public void getScaleCards() {
		// Sizes are measured in unscaled card units (wCSrc, hCSrc), so the ratio against the
		// screen size is the scale itself.
		float spcPlsX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcPlsY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float coefmntX = coefMountPileCardsX * sol.wCSrc;
		float widthPile;
		float heightPile;
		// Width covers six cards (five pile columns plus the foundation column), ten mount offsets
		// (two for each of the five piles in a row) and 6.5 gaps; height covers the four rows.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			widthPile = sol.wCSrc * 6 + coefmntX * 10 + spcPlsX * 6.5f;
			heightPile = sol.hCSrc * 4 + spcPlsY * 4;
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			// Four pile columns plus the foundation column give five widths and eight mount
			// offsets, over five rows.
			widthPile = sol.wCSrc * 5 + coefmntX * 8 + spcPlsX * 5.5f;
			heightPile = sol.hCSrc * 5 + spcPlsY * 5;
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			widthPile = sol.wCSrc * 5 + (spcPlsX + 0.5f + sol.wCSrc * 0.5f) * 10 + spcPlsX * 5;
			heightPile = sol.hCSrc * 4 + spcPlsY * 5;
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			widthPile = sol.wCSrc * 4 + (spcPlsX + 0.5f + sol.wCSrc * 0.5f) * 8 + spcPlsX * 4;
			heightPile = sol.hCSrc * 5 + spcPlsY * 6;
		} else if (sol.numLayout == 8) {
			widthPile = sol.wCSrc * 4 + coefmntX * 8 + spcPlsX * 4;
			heightPile = sol.hCSrc * 6 + spcPlsY * 6.5f;
		} else if (sol.numLayout == 9) {
			widthPile = sol.wCSrc * 3 + coefmntX * 6 + spcPlsX * 3;
			heightPile = sol.hCSrc * 7 + spcPlsY * 7.5f;
		} else {
			widthPile = sol.wCSrc * 4 + coefmntX * 6 + spcPlsX * 4.5f;
			heightPile = sol.hCSrc * 6 + spcPlsY * 6;
		}
		// The smaller ratio makes the layout fit both ways: wS = 1000 over widthPile = 500 gives
		// 2, hS = 600 over heightPile = 400 gives 1.5, so the scale is 1.5 and height is the
		// limit.
		setScaleCards(Math.min(sol.wS / widthPile, sol.hS / heightPile));
	}

	@Override
	public void initTableau() {
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Each gap is the smaller of the room left on screen and a cap that grows with
			// coefSpc. spcXPiles is found first from the nominal mount offset, then
			// mountPileCardsX takes what width remains, capped at three quarters of a card.
			spcXPiles = Math.min((sol.wS - sol.wC * 6 - coefMountPileCardsX * 10 * sol.wC) / 6.5f,
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 4) / 4, (0.07f + coefSpc * 0.035f) * sol.hC);
			// If the screen term won the min above, this returns exactly coefMountPileCardsX * wC;
			// when the cap won, the spare width widens the fanning instead.
			mountPileCardsX = Math.min((sol.wS - sol.wC * 6 - spcXPiles * 6.5f) / 10, sol.wC * 0.75f);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			spcXPiles = Math.min((sol.wS - sol.wC * 5 - coefMountPileCardsX * 8 * sol.wC) / 5.5f,
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 5) / 5, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 5 - spcXPiles * 5.5f) / 8, sol.wC * 0.75f);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			spcXPiles = Math.min((sol.wS - sol.wC * 5 - sol.wC * 5) / 10,
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 4) / 5, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 5 - spcXPiles * 5) / 10, sol.wC * 0.75f);
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			spcXPiles = Math.min((sol.wS - sol.wC * 4 - sol.wC * 4) / 8,
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 5) / 6, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 4 - spcXPiles * 4) / 8, sol.wC * 0.75f);
		} else if (sol.numLayout == 8) {
			spcXPiles = Math.min((sol.wS - sol.wC * 4 - coefMountPileCardsX * 8 * sol.wC) / 4,
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 6) / 6.5f, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 4 - spcXPiles * 4) / 8, sol.wC * 0.75f);
		} else if (sol.numLayout == 9) {
			spcXPiles = Math.min((sol.wS - sol.wC * 3 - coefMountPileCardsX * 6 * sol.wC) / 3,
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 7) / 7.5f, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 3 - spcXPiles * 3) / 6, sol.wC * 0.75f);
		} else {
			spcXPiles = Math.min((sol.wS - sol.wC * 4 - coefMountPileCardsX * 6 * sol.wC) / 4.5f,
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 6) / 6, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 4 - spcXPiles * 4.5f) / 6, sol.wC * 0.75f);
		}

		// Reordering and dealing happen only on first setup; when solInitialized is true the
		// existing piles are just repositioned.
		if (!sol.solInitialized) {
			// Move each king up to two positions further along the deck
			int nInitCards = sol.deck.size;
			// Walks from the end of the deck toward the start. A king found i places from the end
			// moves i % 3 places toward the end, and since i % 3 never exceeds i the target stays
			// within the list. With 52 cards, a king at index 47 (i = 4) goes to 48, and one at 51
			// (i = 0) stays. A moved king lands on an index already walked, so it is never moved
			// twice.
			for (int i = 0; i < nInitCards; i++) {
				if (sol.deck.get(nInitCards - 1 - i).number == 13) {
					sol.deck.insert(i % 3 + (nInitCards - 1 - i), sol.deck.removeIndex(nInitCards - 1 - i));
				}
			}
		}

		// Fill of the tableau
		int current = -1;
		// Rows are the outer loop, so piles are numbered left to right within a row, top row
		// first; current counts only cells that receive a pile.
		for (int j = 0; j < jmax[sol.numLayout]; j++) {
			for (int i = 0; i < imax[sol.numLayout]; i++) {
				// Cells without piles
				if ((sol.numLayout == 0 || sol.numLayout == 1) && i > 2 && j == 3) {
					continue;
				}
				if ((sol.numLayout == 2 || sol.numLayout == 3) && i > 1 && j == 4) {
					continue;
				}
				// Layouts 4 to 7 leave two top-row cells empty for the foundation row: layouts 4
				// and 6 on the right, 5 and 7 on the left.
				if (sol.numLayout == 4 && i > 2 && j == 0) {
					continue;
				}
				if (sol.numLayout == 5 && i < 2 && j == 0) {
					continue;
				}
				if (sol.numLayout == 6 && i > 1 && j == 0) {
					continue;
				}
				if (sol.numLayout == 7 && i < 2 && j == 0) {
					continue;
				}
				if (sol.numLayout == 8 && i > 1 && j == 4) {
					continue;
				}
				// Create piles
				current++;
				// On first setup a pile object is popped from sol.freePiles and dealt
				// cardspile[current] cards, 17 x 3 + 1 = 52 in total.
				if (!sol.solInitialized) {
					sol.piles.add(sol.freePiles.pop());
					for (int k = 0; k < cardspile[current]; k++) {
						sol.dealCardFromDeck(sol.piles.get(current), true);
					}
				}
				// dirX is set true and dirY false on every tableau pile, matching the two
				// mountPileCardsX of horizontal room that calculatePileCoords leaves per column.
				sol.piles.get(current).configure(calculatePileCoords(i, j), current);
				((Pile_Pile) sol.piles.get(current)).dirX = true;
				((Pile_Pile) sol.piles.get(current)).dirY = false;
			}
		}

		// Fill (configure) foundations
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) {
				// Popped only after all 18 piles were added, so these objects land at indices 18
				// to 21 as initFoundation expects; each mark is then set from that foundation's
				// begin value.
				sol.piles.add(sol.freeFoundations.pop());
			}
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		// Set the position of cards
		sol.setPosAllCards();
	}

	/**
	 * x steps right by wC + spcXPiles + 2 * mountPileCardsX per column from a layout-specific left
	 * edge, and y steps down by hC + spcYPiles per row from the top row, both measured from the
	 * centre of the area at oX, oY. The shared prov vector is returned and is overwritten by the
	 * next call, so callers must use it first.
	 */
	protected Vector2 calculatePileCoords(int i, int j) {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f - mountPileCardsX * 5 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.25f - mountPileCardsX * 5 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2.25f - mountPileCardsX * 4 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2 - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1 - spcXPiles * .75f - mountPileCardsX * 4 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2 - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2 - mountPileCardsX * 5 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1 - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2 - mountPileCardsX * 5 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1 - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f - mountPileCardsX * 4 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 1.5f - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f - mountPileCardsX * 4 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 1.5f - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f - mountPileCardsX * 4 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.25f - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 9) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1 - spcXPiles * 1 - mountPileCardsX * 3 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 1.75f - j * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 10) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.75f - mountPileCardsX * 3 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - j * (sol.hC + spcYPiles));
		} else {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.25f - mountPileCardsX * 3 + i
					* (sol.wC + spcXPiles + mountPileCardsX * 2),
					sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f - j * (sol.hC + spcYPiles));
		}
	}

	/**
	 * Uses the offset i - initFoundation (0 to 3). Layouts 0 to 3, 10 and 11 stack the foundations
	 * in a column stepping down by hC + spcYPiles. Layouts 4 to 9 set them in a row stepping right
	 * by wC + spcXPiles, with no mount offset.
	 */
	protected Vector2 calculateFoundationCoords(int i) {
		if (sol.numLayout == 0) {
			// Layout 0 mirrors the pile grid's left edge about the centre, putting this column on
			// the right. Layout 1 uses that left-edge value itself and shifts its piles right by
			// wC + 1.5 * spcXPiles instead.
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f + mountPileCardsX * 5,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation)
							* (sol.hC + spcYPiles));
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f - mountPileCardsX * 5,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation)
							* (sol.hC + spcYPiles));
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.25f + mountPileCardsX * 4,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation)
							* (sol.hC + spcYPiles));
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2.25f - mountPileCardsX * 4,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation)
							* (sol.hC + spcYPiles));
		} else if (sol.numLayout == 4) {
			// Layout 4 starts the foundation row right of centre, toward the top-row cells left
			// empty on the right; layout 5 starts it at the grid's left edge, where its empty
			// cells are.
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1 - spcXPiles * 1 + mountPileCardsX * 5 + (i - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 2);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2 - mountPileCardsX * 5 + (i - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 2);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + mountPileCardsX * 4 + (i - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2.5f);
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f - mountPileCardsX * 4 + (i - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2.5f);
		} else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.75f);
		} else if (sol.numLayout == 9) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initFoundation)
					* (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 3 + spcYPiles * 3.25f);
		} else if (sol.numLayout == 10) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.75f + mountPileCardsX * 3,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation)
					* (sol.hC + spcYPiles));
		} else {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.75f - mountPileCardsX * 3,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - (i - initFoundation) * (sol.hC + spcYPiles));
		}
	}

	@Override
	public void setInstructions() {
		// Texts are looked up by key through gI; the literals 4 and 3 match nFoundations and
		// maxCardsInPile and need updating if those values change.
		instr_obj = new String[] { gI("obj_mv_01") };
		instr_lyt = new String[] { gI("lyt_fndtn_01", 4), gI("lyt_pl_22") };
		instr_rls = new String[][] { { gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01"),
				gI("rls_fndtn_mv_02") },
				{ gI("rls_pl_title2"), gI("rls_pl_bld_11"), gI("rls_pl_ply_03"), gI("rls_pl_misc_02", 3),
						gI("rls_pl_empty_27") } };
	}
}
