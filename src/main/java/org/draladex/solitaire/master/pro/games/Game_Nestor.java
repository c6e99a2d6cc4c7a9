/*
 * Sets up a one-deck game of eight piles of six cards, four reserves of one card and one waste
 * pile, and places them on screen for eight possible layouts. initGameVariables fixes the counts
 * and index ranges that the other methods read. getScaleCards sizes the cards to fit the layout,
 * and initTableau derives the spacing from that size. On first setup, initTableau rearranges the
 * deck to split equal numbers across piles, deals, and positions each pile with the three
 * coordinate methods. On later calls, initTableau only repositions.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Card;
import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Nestor extends GameClass {

	public Game_Nestor(SolitaireClass solitaire) {
		super(solitaire);
	}

	@Override
	void initGameVariables() {
		// Layouts 0 to 3 put all eight piles in one row and are offered in both orientations;
		// layouts 4 to 7 split them into two rows of four and are portrait only.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsPortrait.add(0, 1, 2, 3);
		layoutsPortrait.add(4, 5, 6, 7);
		rulesMovesInsteadOfPlace = 1;

		// Piles take indices 0 to 7, reserves take 8 to 11, and the waste pile takes 12;
		// initTableau relies on sol.piles reaching exactly these indices in this order.
		nDecks = 1;
		initPile = 0;
		nPiles = 8;
		rulesCatchInPiles = 1;
		rulesInPiles.add(4);
		needAdjustPiles = false;

		initReserve = 8;
		nReserves = 4;
		rulesInReserves.add(4);

		initWastePile = 12;
		nWastePiles = 1;

		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;

		finalGameRules = 6;
		typeOfScore = 2;
		reduceHintsMethods.add(1);
	}

	@Override
	public void getScaleCards() {
		float width;
		float height;
		// Each branch measures the layout in unscaled card units; with wCSrc 100, coefSpc 1 and
		// coefSpcXPiles 0.05, a single row needs 800 + 40 = 840 wide.
		if (sol.numLayout < 4) { // horizontal layouts
			width = sol.wCSrc * 8 + coefSpc * coefSpcXPiles * sol.wCSrc * 8;
			height = sol.hCSrc * 2 + coefMountPileCardsY * sol.hCSrc * 5 + coefSpc * coefSpcYPiles * sol.hCSrc * 3;
		} else if ((sol.numLayout == 4) || (sol.numLayout == 5)) { // vertical layouts
			width = sol.wCSrc * 5 + coefSpc * coefSpcXPiles * sol.wCSrc * 6;
			height = sol.hCSrc * 6 + coefSpc * coefSpcYPiles * sol.hCSrc * 5;
		} else { // other vertical layouts
			width = sol.wCSrc * 5 + coefSpc * coefSpcXPiles * sol.wCSrc * 6;
			height = sol.hCSrc * 3 + coefMountPileCardsY * sol.hCSrc * 10 + coefSpc * coefSpcYPiles * sol.hCSrc * 5;
		}
		float scaleCardsHor = sol.wS / width;
		float scaleCardsVert = sol.hS / height;
		// The smaller ratio wins so both dimensions fit; with wS 1680 and a width of 840 the
		// horizontal ratio is 2, but a tighter height would lower it.
		float scaleCards = Math.min(scaleCardsHor, scaleCardsVert);
		setScaleCards(scaleCards);
	}

	@Override
	public void initTableau() {
		if (sol.numLayout < 4) { // horizontal layouts
			// Each gap is the leftover screen space shared among the gaps, capped at a fraction of
			// the card size so wide screens don't spread piles apart.
			spcXPiles = Math.min((sol.wS - sol.wC * 8) / 8, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = Math.min(((sol.hS - sol.hC * 2 - coefMountPileCardsY * 5 * sol.hC) / 3), (coefSpc * 0.035f + 0.07f) * sol.hC);
			// The vertical offset between stacked pile cards is likewise the leftover height per
			// offset, capped by a per-deck maximum from COEF_MOUNT_MAX.
			float cardSpaceMax = Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 3) / 5, cardSpaceMax);
		} else if ((sol.numLayout == 4) || (sol.numLayout == 5)) { // vertical layouts
			spcXPiles = Math.min((sol.wS - sol.wC * 5) / 6, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 6) / 5, (coefSpc * 0.035f + 0.07f) * sol.hC);
			float cardSpaceMax = Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 3) / 10, cardSpaceMax);
		} else { // other vertical layouts
			spcXPiles = Math.min((sol.wS - sol.wC * 5) / 6, (coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = Math.min(((sol.hS - sol.hC * 3 - coefMountPileCardsY * 10 * sol.hC) / 5), (coefSpc * 0.035f + 0.07f) * sol.hC);
			float cardSpaceMax = Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC * 3 - spcYPiles * 5) / 10, cardSpaceMax);
		}
		// Only before the first deal: the top six deck cards per pile are compared pairwise, and a
		// repeated number at slot j is traded with another pile's card.
		if (!sol.solInitialized) { // move cards in deck to make all piles alone
			int size = sol.deck.size;
			for (int nP = sol.lyt.initPile; nP < sol.lyt.initPile + sol.lyt.nPiles; nP++) {
				for (int i = 0; i < 5; i++)
					for (int j = i + 1; j < 6; j++)
						if (sol.deck.get(size - nP * 6 - i - 1).number == sol.deck.get(size - nP * 6 - j - 1).number) {
							changeCardsInterPiles(sol.deck.get(size - nP * 6 - j - 1), nP, i, j);
						}
			}
		}
		// create piles
		for (int i = initPile; i < initPile + nPiles; i++) {
			// On a re-layout the piles already exist, so only their coordinates are recomputed
			// below.
			if (!sol.solInitialized) {
				// create a new pile
				sol.piles.add(sol.freePiles.pop());
				// deal cards from deck
				for (int j = 0; j < 6; j++)
					sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			// set coordinates
			Vector2 point = calculatePileCoords(i);
			// get(i) assumes the pile just added landed at index i, which holds only if sol.piles
			// held exactly i entries beforehand.
			sol.piles.get(i).configure(point, i);
		}
		// create reserves
		for (int i = initReserve; i < initReserve + nReserves; i++) {
			if (!sol.solInitialized) {
				// create a new reserve
				sol.piles.add(sol.freeReserves.pop());
				// deal a card from deck
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			// set reserve coordinates
			Vector2 point = calculateReserveCoords(i);
			sol.piles.get(i).configure(point, i);
		}
		// create waste pile
		if (!sol.solInitialized) sol.piles.add(sol.freeWastes.pop());
		// The waste pile is added after the twelve piles and reserves, so it lands at index
		// initWastePile, 12.
		sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
		sol.piles.get(initWastePile).configureMark(15);
		sol.setPosAllCards();
	}

	/**
	 * Returns the shared prov vector, overwritten on every call, so each result must be consumed
	 * (as configure does) before the next call.
	 */
	protected Vector2 calculatePileCoords(int number) {
		// In one-row layouts pile k sits at middle - 3.5(wC + spc) + k(wC + spc); with middle 500,
		// wC 100 and spc 10, pile 0 is at 115 and pile 7 at 885, symmetric about 500.
		if ((sol.numLayout == 0) || (sol.numLayout == 1)) {
			// calculate pile coordinates
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (number - initPile) * (sol.wC + spcXPiles);
			float y = sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 2.5f + spcYPiles;
			return prov.set(x, y);
		} else if ((sol.numLayout == 2) || (sol.numLayout == 3)) {
			// calculate pile coordinates
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (number - initPile) * (sol.wC + spcXPiles);
			float y = sol.oY + sol.hS * 0.5f - sol.hC * 0.5f + mountPileCardsY * 2.5f - spcYPiles;
			return prov.set(x, y);
		} else if (sol.numLayout == 4) {
			// Two-row layouts put piles 0 to 3 above the vertical middle and 4 to 7 below, with
			// the second row's column restarting via number - 4.
			if (number < 4) {
				float x = sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f + (number - initPile) * (sol.wC + spcXPiles);
				float y = sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 5f + spcYPiles;
				return prov.set(x, y);
			} else {
				float x = sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f + (number - initPile - 4) * (sol.wC + spcXPiles);
				float y = sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles;
				return prov.set(x, y);
			}
		} else if (sol.numLayout == 5) {
			if (number < 4) {
				float x = sol.oX + sol.wS * 0.5f - sol.wC * 1f - spcXPiles * 0.5f + (number - initPile) * (sol.wC + spcXPiles);
				float y = sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 5f + spcYPiles;
				return prov.set(x, y);
			} else {
				float x = sol.oX + sol.wS * 0.5f - sol.wC * 1f - spcXPiles * 0.5f + (number - initPile - 4) * (sol.wC + spcXPiles);
				float y = sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles;
				return prov.set(x, y);
			}
		} else if (sol.numLayout == 6) {
			if (number < 4) {
				float x = sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f + (number - initPile) * (sol.wC + spcXPiles);
				float y = sol.oY + sol.hS * 0.5f + sol.hC * 1f + mountPileCardsY * 5f + spcYPiles * 2f;
				return prov.set(x, y);
			} else {
				float x = sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f + (number - initPile - 4) * (sol.wC + spcXPiles);
				float y = sol.oY + sol.hS * 0.5f - sol.hC * 1f - spcYPiles * 2f;
				return prov.set(x, y);
			}
		} else {
			if (number < 4) {
				float x = sol.oX + sol.wS * 0.5f - sol.wC * 1f - spcXPiles * 0.5f + (number - initPile) * (sol.wC + spcXPiles);
				float y = sol.oY + sol.hS * 0.5f + sol.hC * 1f + mountPileCardsY * 5f + spcYPiles * 2f;
				return prov.set(x, y);
			} else {
				float x = sol.oX + sol.wS * 0.5f - sol.wC * 1f - spcXPiles * 0.5f + (number - initPile - 4) * (sol.wC + spcXPiles);
				float y = sol.oY + sol.hS * 0.5f - sol.hC * 1f - spcYPiles * 2f;
				return prov.set(x, y);
			}
		}
	}

	/**
	 * Layouts 0 to 3 centre the four reserves in a row opposite the piles, at middle - 1.5(wC +
	 * spc) + k(wC + spc).
	 */
	protected Vector2 calculateReserveCoords(int number) {
		if ((sol.numLayout == 0) || (sol.numLayout == 1)) {
			// calculate reserve coordinates
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (number - initReserve) * (sol.wC + spcXPiles);
			float y = sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - mountPileCardsY * 2.5f - spcYPiles;
			return prov.set(x, y);
		} else if ((sol.numLayout == 2) || (sol.numLayout == 3)) {
			// calculate reserve coordinates
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (number - initReserve) * (sol.wC + spcXPiles);
			float y = sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 2.5f + spcYPiles;
			return prov.set(x, y);
		} else if (sol.numLayout == 4) {
			// Layouts 4 and 5 stack the reserves in a column, each one card height plus a gap
			// lower than the last, on the right (4) or left (5) of the piles.
			float x = sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f;
			float y = sol.oY + sol.hS * 0.5f + mountPileCardsY * 5f + spcYPiles - (number - initReserve) * (sol.hC + spcYPiles);
			return prov.set(x, y);
		} else if (sol.numLayout == 5) {
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f;
			float y = sol.oY + sol.hS * 0.5f + mountPileCardsY * 5f + spcYPiles - (number - initReserve) * (sol.hC + spcYPiles);
			return prov.set(x, y);
		} else if (sol.numLayout == 6) {
			// Layouts 6 and 7 put the reserves in a row at the vertical middle, between the two
			// pile rows.
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f + (number - initReserve) * (sol.wC + spcXPiles);
			float y = sol.oY + sol.hS * 0.5f;
			return prov.set(x, y);
		} else {
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 1f - spcXPiles * 0.5f + (number - initReserve) * (sol.wC + spcXPiles);
			float y = sol.oY + sol.hS * 0.5f;
			return prov.set(x, y);
		}
	}

	protected Vector2 calculateWasteCoords() {
		// waste pile position depends on the layout
		if (sol.numLayout == 0) {
			// In one-row layouts the waste pile shares the reserves' row and sits in line with
			// pile 0 (layouts 0 and 2) or pile 7 (layouts 1 and 3).
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f;
			float y = sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - mountPileCardsY * 2.5f - spcYPiles;
			return prov.set(x, y);
		} else if (sol.numLayout == 1) {
			float x = sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.5f;
			float y = sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - mountPileCardsY * 2.5f - spcYPiles;
			return prov.set(x, y);
		} else if (sol.numLayout == 2) {
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f;
			float y = sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 2.5f + spcYPiles;
			return prov.set(x, y);
		} else if (sol.numLayout == 3) {
			float x = sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.5f;
			float y = sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 2.5f + spcYPiles;
			return prov.set(x, y);
		} else if (sol.numLayout == 4) {
			// In two-row layouts the waste pile takes the reserves' column or the end of the upper
			// pile row, on the same side as the reserves.
			float x = sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f;
			float y = sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - mountPileCardsY * 5f - spcYPiles;
			return prov.set(x, y);
		} else if (sol.numLayout == 5) {
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f;
			float y = sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - mountPileCardsY * 5f - spcYPiles;
			return prov.set(x, y);
		} else if (sol.numLayout == 6) {
			float x = sol.oX + sol.wS * 0.5f + sol.wC * 2f + spcXPiles * 2.5f;
			float y = sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 5f + spcYPiles * 2f;
			return prov.set(x, y);
		} else {
			float x = sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 2.5f;
			float y = sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 5f + spcYPiles * 2f;
			return prov.set(x, y);
		}
	}

	/**
	 * Looks for another pile k holding no card of newCard's number, then swaps the first card of k
	 * not matching pile nP's slots below i into nP's slot j, and stops after one swap; if no pile
	 * qualifies, the deck is left as it is.
	 */
	protected void changeCardsInterPiles(Card newCard, int nP, int i, int j) {
		int sizeDeck = sol.deck.size;
		// Every pile holds six cards when this runs, so these counts reproduce initTableau's
		// indexing; the array's length of eight bounds k.
		int[] nCardsInPile = {6, 6, 6, 6, 6, 6, 6, 6};
		//loop over piles
		for (int k = sol.lyt.initPile; k < sol.lyt.initPile + sol.lyt.nPiles; k++) {
			if ( k != nP ) {
				//searches in k-th pile
				boolean cardIn = false;
				// A pile already holding this number would only gain a duplicate, so it is
				// skipped.
				for (int j1 = 0; j1 < nCardsInPile[k]; j1++) {
					if (newCard.number == sol.deck.get(sizeDeck - nCardsInPile[k] * k - j1 - 1).number) {
						cardIn = true;
						break;
					}
				}
				if ( !cardIn ) {
					// check for cards in nP-th pile
					for (int j1 = 0; j1 < nCardsInPile[k]; j1++) {
						boolean cardInNP = false;
						// Only slots 0 to i - 1 of pile nP are checked, the ones the outer loop in
						// initTableau has already compared.
						for (int i1 = 0; i1 < i; i1++) {
							if (sol.deck.get(sizeDeck - nCardsInPile[k] * k - j1 - 1).number == sol.deck.get(sizeDeck - nCardsInPile[nP] * nP - i1 - 1).number) {
								cardInNP = true;
								break;
							}
						}
						if (!cardInNP) { // exchange  k-th pile and nP-th pile
							// Example: nP 2, j 4 and k 0, j1 0 swap deck indices size - 1 and size
							// - 17.
							sol.deck.swap(sizeDeck - k * nCardsInPile[k] - j1 - 1, sizeDeck - nP * nCardsInPile[nP] - j - 1);
							return;
						}
					}
				}
			}
		}

	}

	@Override
	public void setInstructions() {
		instr_obj = new String[] { gI("obj_rmv_04") };

		// The arguments 8, 6 and 4 repeat nPiles, the six cards dealt per pile and nReserves, so
		// they must change with them.
		instr_lyt = new String[] {	gI("lyt_pl_09", 8, 6),
				gI("lyt_rsrv_01", 4),
				gI("lyt_wst_01")
		};

		instr_rls = new String[][] {
				{ gI("rls_pl_title2"),
						gI("rls_pl_mtch_01"),
						gI("rls_pl_mtch_05"),
						gI("rls_pl_empty_27"),
				},
				{ 
					gI("rls_rsrv_title2"),
						gI("rls_rsrv_mtch_01"),
						gI("rls_rsrv_empty_01"),
				},
				{
					gI("rls_wst_title1"),
						gI("rls_wst_mtch_04"),
				} 
		};
	}

}
