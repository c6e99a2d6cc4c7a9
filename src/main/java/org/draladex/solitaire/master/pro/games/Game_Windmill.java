/*
 * Sets up and lays out a two-deck solitaire: eight tableau piles of one card form a cross around a
 * central foundation, four more foundations sit at the cross's corners, and a deal pile and a deck
 * pile sit to one side. initGameVariables fixes the counts and index ranges. getScaleCards picks a
 * card scale that fits the layout. initTableau takes piles from sol's free pools, deals cards and
 * sets foundation rules on first setup, and re-places piles on every call. The calculate*Coords
 * methods branch on sol.numLayout and all write into the shared prov vector, so each result is
 * used before the next call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.PileClass;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Windmill extends GameClass {

	/**
	 * Rule list shared by the four outer foundations, while the first foundation uses the
	 * inherited rulesInFoundations; all four hold the same IntArray instance, so changing it
	 * changes every one of them.
	 */
	IntArray rulesInFoundations_2 = new IntArray(4);
	/**
	 * Indexed by foundation number minus initFoundation. The first foundation keeps 0. The corners
	 * on one diagonal share 45 (offsets 1 and 4, upper-left and lower-right in layout 0) and the
	 * other diagonal shares -45 (offsets 2 and 3).
	 */
	float[] rotation = { 0, 45, -45, -45, 45 };

	public Game_Windmill(SolitaireClass sol) {
		super(sol);
	}
	@Override
	void initGameVariables() {
		hasCardRotation = true;
		// Layout numbers 0–3 are landscape and 4–11 portrait, in three groups of four.
		// getScaleCards and every coordinate method branch on these same numbers, so a new layout
		// needs a branch in each of them.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsPortrait.add(4, 5, 6, 7);
		layoutsPortrait.add(8, 9, 10, 11);
		// Twelve entries, one for each layout number 0–11 added above.
		posLabelCards = new int[][] {
				{ 3, 3, 3, 3,  2, 4, 2, 4,  2, 4, 2, 4 },
		};
		nDecks = 2;

		// The ranges follow one another without gaps: tableau piles 0–7, foundations 8–12, deal
		// pile 13, deck pile 14. initTableau appends piles in this order and reads each back with
		// sol.piles.get(i), so the starts must stay contiguous.
		initPile = 0;
		nPiles = 8;
		rulesBeginInPiles.add(0, 11);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		needAdjustPiles = false;

		initFoundation = 8;
		nFoundations = 5;
		rulesBeginInFoundations.add(0);
		initDealPile = 13;
		nDealPiles = 1;
		initDeckPile = 14;
		needAdjustDealPiles = false;
		nDeckPiles = 1;
		playCardsMethod = 1;
		playCardsParameter = 0;
		nPlayCards = 1;
		nVisiblePlayCards = 1;
		nVisibleRestCards = 1;
		maxReDeals = 0;

		// Gaps between piles as fractions of card width and height, scaled by coefSpc.
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;

		doubleTapRules = 1;
		finalGameRules = 10;
		gameOptions.add(new int[] { 1, 2, 0 });

		reorderHintsMethods.add(1);
	}

	@Override
	public void getScaleCards() {
		// Gaps here use the source card size, because the scale is what is being computed.
		float xPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
		float yPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
		float scaleX = 0, scaleY = 0, scaleR = 0;
		
		// Landscape layouts are below 4, portrait layouts from 4 on
		if (sol.numLayout < 4) {
			// Landscape needs 6.5 card widths plus nine gaps across and five heights plus seven
			// gaps down. Example with wS 1000, wCSrc 100 and coefSpc 1: xPiles is 5, so scaleX =
			// 1000 / (650 + 45) ≈ 1.44.
			scaleX = sol.wS / (6.5f * sol.wCSrc + 9f * xPiles);
			scaleY = sol.hS / (5 * sol.hCSrc + 7 * yPiles);
		} else {
			// Portrait swaps the budget: five widths and seven gaps across, six heights and nine
			// gaps down.
			scaleX = sol.wS / (5 * sol.wCSrc + 7f * xPiles);
			scaleY = sol.hS / (6 * sol.hCSrc + 9 * yPiles);
		}
		// The smaller scale makes both dimensions fit. With scaleX 1.44 and scaleY 1.2 the cards
		// use 1.2, and the leftover width becomes margin.
		scaleR = Math.min(scaleX, scaleY);
		setScaleCards(scaleR);
	}
	@Override
	public void initTableau() {
		// Auto-play covers only the tableau, piles 0 through 7.
		sol.paramIntNeedAutoPlay1 = initPile;
		sol.paramIntNeedAutoPlay2 = initPile + nPiles - 1;
		// Unlike getScaleCards, these gaps come from the current card size sol.wC and sol.hC.
		spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
		spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

		// Move the card with deck order 14 to position 95 so it is dealt to the first foundation
		if (!sol.solInitialized)
			for (int i = 0; i < sol.deck.size; i++)
				if (sol.deck.get(i).orderInDeck == 14) {
					// This works only because the eight tableau deals below run before the
					// foundation deal. Changing nPiles or that order changes which deck position
					// reaches the foundation. The break moves only the first matching card.
					sol.deck.swap(i, 95);
					break;
				}
		
		// On first setup each pass takes a pile from the free pool and deals it one card. When
		// solInitialized is true, only positions and marks are recomputed, so the same method
		// serves both the first deal and a relayout.
		for (int i = initPile; i < initPile + nPiles; i++) {
			if (!sol.solInitialized) {
				// sol.piles must hold exactly i entries before this add, so that get(i) returns
				// the pile just added.
				sol.piles.add(sol.freePiles.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			// The mark is 16 whenever needAutoPlayRules has entries; otherwise it is the pile's
			// own begin value.
			sol.piles.get(i).configureMark(needAutoPlayRules.isEmpty() ? sol.piles.get(i).begin : 16);
		}

		if (!sol.solInitialized) {
			// Both lists are cleared before filling, so each holds just the two values added here.
			rulesInFoundations.clear();
			rulesInFoundations.add(1, 41);
			rulesInFoundations_2.clear();
			rulesInFoundations_2.add(2, 41);
		}
		int i = initFoundation;
		while (i < initFoundation + nFoundations) {
			if (!sol.solInitialized)
				sol.piles.add(sol.freeFoundations.pop());

			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			if (!sol.solInitialized) {
				// The first foundation starts at 1 and takes up to 52 cards with nRecycle 100. The
				// other four start at 13 and take 13 each. In total 52 + 4 × 13 = 104, the card
				// count of the two decks.
				sol.piles.get(i).begin = i == initFoundation ? 1 : 13;
				sol.piles.get(i).maxCards = i == initFoundation ? 52 : 13;
				sol.piles.get(i).rules = i == initFoundation ? rulesInFoundations : rulesInFoundations_2;
				sol.piles.get(i).nRecycle = i == initFoundation ? 100 : 0;
				sol.piles.get(i).nCardsForDarkenPile = i == initFoundation ? 52 : 13;
			}
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);

			// Only layouts 0, 1 and 4–7 rotate foundations; their corner coordinates use hC*0.75
			// offsets. Layouts 2, 3 and 8–11 use hC*0.5 + spcYPiles*0.5 offsets instead and leave
			// rot as it is.
			if (sol.numLayout == 0 || sol.numLayout == 1 || (sol.numLayout >= 4 && sol.numLayout <= 7))
				sol.piles.get(i).rot = rotation[i - initFoundation];

			i++;
		}
		// This runs after the loop, once the first foundation exists, and after the eight tableau
		// deals, so it receives the card swapped to position 95 above.
		if (!sol.solInitialized) 
			sol.dealCardFromDeck(sol.piles.get(initFoundation), true);
				
		if (!sol.solInitialized) 
			sol.piles.add(sol.freeDeals.pop()); 
		// Deal and deck piles get card labels and a fixed mark of 16.
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);
		
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// The size is read once before the loop, so the loop runs once per card left even if
			// each deal removes a card from sol.deck.
			for (int k = 0, size = sol.deck.size; k < size; k++) 
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		sol.piles.get(initDeckPile).setLabelCards(true, true);
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		
		// Cards are positioned last, once every pile has its coordinates.
		sol.setPosAllCards();
	}
	/**
	 * Arranges the piles as a cross centred on the first foundation, two piles per arm: 0–1 on the
	 * +y side, 2–3 on the -x side, 4–5 on the +x side, 6–7 on the -y side. With wC 100, spcXPiles
	 * 5 and centre 500 in layout 0, the foundation's x is 420, pile 3 is at 310 and pile 4 at 530.
	 * Both neighbours sit wC + 2 gaps = 110 away.
	 */
	protected Vector2 calculatePileCoords(int numPile) {
		// Layouts 0/2 and 1/3 are mirror images in x: the cross column sits at -0.75wC from the
		// centre or at +0.75wC, and the arms shift to match.
		if (sol.numLayout == 0 || sol.numLayout == 2) {
			if (numPile < initPile+2)	
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.75f - spcXPiles,
					sol.oY + sol.hS*0.5f + sol.hC*2 + spcYPiles*3 -(numPile-initPile)*(sol.hC+spcYPiles));
			else if (numPile == initPile+2 || numPile == initPile+3)
				return prov.set( 
					sol.oX + sol.wS*0.5f - sol.wC*2.75f - spcXPiles*4 + (numPile-initPile-2)*(sol.wC+spcXPiles),
					sol.oY + sol.hS*0.5f);
			else if (numPile == initPile+4 || numPile == initPile+5)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.25f + spcXPiles + (numPile-initPile-4)*(sol.wC+spcXPiles),
					sol.oY + sol.hS*0.5f);
			else	
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.75f - spcXPiles,
					sol.oY + sol.hS*0.5f - sol.hC -spcYPiles*2 - (numPile-initPile-6)*(sol.hC+spcYPiles));
		} else if (sol.numLayout == 1 || sol.numLayout == 3) {
			if (numPile < initPile+2)	
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.75f + spcXPiles,
					sol.oY + sol.hS*0.5f + sol.hC*2 + spcYPiles*3 -(numPile-initPile)*(sol.hC+spcYPiles));
			else if (numPile == initPile+2 || numPile == initPile+3)
				return prov.set( 
					sol.oX + sol.wS*0.5f - sol.wC*1.25f - spcXPiles*2 + (numPile-initPile-2)*(sol.wC+spcXPiles),
					sol.oY + sol.hS*0.5f);
			else if (numPile == initPile+4 || numPile == initPile+5)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*1.75f + spcXPiles*3 + (numPile-initPile-4)*(sol.wC+spcXPiles),
					sol.oY + sol.hS*0.5f);
			else	
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.75f + spcXPiles,
					sol.oY + sol.hS*0.5f - sol.hC -spcYPiles*2 - (numPile-initPile-6)*(sol.hC+spcYPiles));
		} else if (sol.numLayout == 4 || sol.numLayout == 5 || sol.numLayout == 8 || sol.numLayout == 9) {
			// Portrait layouts centre the cross column on the screen. Layouts 4, 5, 8 and 9 raise
			// it by half a card plus one gap, and the else branch (6, 7, 10, 11) lowers it the
			// same amount.
			if (numPile < initPile+2)	
				return prov.set(
					sol.oX + sol.wS*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC*2.5f + spcYPiles*4 -(numPile-initPile)*(sol.hC+spcYPiles));
			else if (numPile == initPile+2 || numPile == initPile+3)
				return prov.set( 
					sol.oX + sol.wS*0.5f - sol.wC*2 - spcXPiles*3 + (numPile-initPile-2)*(sol.wC+spcXPiles),
					sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles);
			else if (numPile == initPile+4 || numPile == initPile+5)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC + spcXPiles*2 + (numPile-initPile-4)*(sol.wC+spcXPiles),
					sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles);
			else	
				return prov.set(
					sol.oX + sol.wS*0.5f,
					sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles -(numPile-initPile-6)*(sol.hC+spcYPiles));
		} else {
			if (numPile < initPile+2)	
				return prov.set(
					sol.oX + sol.wS*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC*1.5f + spcYPiles*2 -(numPile-initPile)*(sol.hC+spcYPiles));
			else if (numPile == initPile+2 || numPile == initPile+3)
				return prov.set( 
					sol.oX + sol.wS*0.5f - sol.wC*2 - spcXPiles*3 + (numPile-initPile-2)*(sol.wC+spcXPiles),
					sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles);
			else if (numPile == initPile+4 || numPile == initPile+5)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC + spcXPiles*2 + (numPile-initPile-4)*(sol.wC+spcXPiles),
					sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles);
			else	
				return prov.set(
					sol.oX + sol.wS*0.5f,
					sol.oY + sol.hS*0.5f - sol.hC*1.5f - spcYPiles*3 - (numPile-initPile-6)*(sol.hC+spcYPiles));
		}
	}
	/**
	 * Gives the first foundation the same point as the cross centre in calculatePileCoords, and
	 * puts the other four at the corners: offsets 1 and 2 on the +y side, 3 and 4 on the -y side,
	 * odd offsets on the -x side. Horizontal offsets include card-height terms.
	 */
	protected Vector2 calculateFoundationCoords(int numPile) {
		if (sol.numLayout == 0) {
			if (numPile == initFoundation)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.75f - spcXPiles,
					sol.oY + sol.hS*0.5f);
			else if (numPile == initFoundation+1)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*1.25f - spcXPiles*3 - sol.hC*0.75f,
					sol.oY + sol.hS*0.5f + sol.hC*1.25f + spcYPiles*2);
			else if (numPile == initFoundation+2)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.25f + spcXPiles + sol.hC*0.75f,
					sol.oY + sol.hS*0.5f + sol.hC*1.25f + spcYPiles*2);
			else if (numPile == initFoundation+3)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*1.25f - spcXPiles*3 - sol.hC*0.75f,
					sol.oY + sol.hS*0.5f - sol.hC*1.25f - spcYPiles*2);
			else 
				return prov.set(
				sol.oX + sol.wS*0.5f - sol.wC*0.25f + spcXPiles + sol.hC*0.75f,
				sol.oY + sol.hS*0.5f - sol.hC*1.25f - spcYPiles*2);
		} else if (sol.numLayout == 1) {
			if (numPile == initFoundation)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.75f + spcXPiles,
					sol.oY + sol.hS*0.5f);
			else if (numPile == initFoundation+1)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.25f - spcXPiles - sol.hC*0.75f,
					sol.oY + sol.hS*0.5f + sol.hC*1.25f + spcYPiles*2);
			else if (numPile == initFoundation+2)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*1.25f + spcXPiles*3 + sol.hC*0.75f,
					sol.oY + sol.hS*0.5f + sol.hC*1.25f + spcYPiles*2);
			else if (numPile == initFoundation+3)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.25f - spcXPiles - sol.hC*0.75f,
					sol.oY + sol.hS*0.5f - sol.hC*1.25f - spcYPiles*2);
			else 
				return prov.set(
				sol.oX + sol.wS*0.5f + sol.wC*1.25f + spcXPiles*3 + sol.hC*0.75f,
				sol.oY + sol.hS*0.5f - sol.hC*1.25f - spcYPiles*2);
		} else if (sol.numLayout == 2) {
			// Layouts 2 and 3 leave foundations unrotated, so their corners use 0.5 hC plus half a
			// gap rather than the 0.75 hC of layouts 0 and 1.
			if (numPile == initFoundation)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.75f - spcXPiles,
					sol.oY + sol.hS*0.5f);
			else if (numPile == initFoundation+1)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*1.75f - spcXPiles*3 - sol.hC*0.5f - spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC*1.5f + spcYPiles*2.5f);
			else if (numPile == initFoundation+2)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.25f + spcXPiles + sol.hC*0.5f + spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC*1.5f + spcYPiles*2.5f);
			else if (numPile == initFoundation+3)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*1.75f - spcXPiles*3 - sol.hC*0.5f - spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f - sol.hC*1.5f - spcYPiles*2.5f);
			else 
				return prov.set(
				sol.oX + sol.wS*0.5f + sol.wC*0.25f + spcXPiles + sol.hC*0.5f + spcYPiles*0.5f,
				sol.oY + sol.hS*0.5f - sol.hC*1.5f - spcYPiles*2.5f);
		} else if (sol.numLayout == 3) {
			if (numPile == initFoundation)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.75f + spcXPiles,
					sol.oY + sol.hS*0.5f);
			else if (numPile == initFoundation+1)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.25f - spcXPiles - sol.hC*0.5f - spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC*1.5f + spcYPiles*2.5f);
			else if (numPile == initFoundation+2)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*1.75f + spcXPiles*3 + sol.hC*0.5f + spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC*1.5f + spcYPiles*2.5f);
			else if (numPile == initFoundation+3)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.25f - spcXPiles - sol.hC*0.5f - spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f - sol.hC*1.5f - spcYPiles*2.5f);
			else 
				return prov.set(
				sol.oX + sol.wS*0.5f + sol.wC*1.75f + spcXPiles*3 + sol.hC*0.5f + spcYPiles*0.5f,
				sol.oY + sol.hS*0.5f - sol.hC*1.5f - spcYPiles*2.5f);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			if (numPile == initFoundation)
				return prov.set(
					sol.oX + sol.wS*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles);
			else if (numPile == initFoundation+1)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.5f - spcXPiles*2 - sol.hC*0.75f,
					sol.oY + sol.hS*0.5f + sol.hC*1.75f + spcYPiles*3);
			else if (numPile == initFoundation+2)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles*2 + sol.hC*0.75f,
					sol.oY + sol.hS*0.5f + sol.hC*1.75f + spcYPiles*3);
			else if (numPile == initFoundation+3)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.5f - spcXPiles*2 - sol.hC*0.75f,
					sol.oY + sol.hS*0.5f - sol.hC*0.75f - spcYPiles);
			else 
				return prov.set(
				sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles*2 + sol.hC*0.75f,
				sol.oY + sol.hS*0.5f - sol.hC*0.75f - spcYPiles);
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			if (numPile == initFoundation)
				return prov.set(
					sol.oX + sol.wS*0.5f,
					sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles);
			else if (numPile == initFoundation+1)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.5f - spcXPiles*2 - sol.hC*0.75f,
					sol.oY + sol.hS*0.5f + sol.hC*0.75f + spcYPiles);
			else if (numPile == initFoundation+2)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles*2 + sol.hC*0.75f,
					sol.oY + sol.hS*0.5f + sol.hC*0.75f + spcYPiles);
			else if (numPile == initFoundation+3)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.5f - spcXPiles*2 - sol.hC*0.75f,
					sol.oY + sol.hS*0.5f - sol.hC*1.75f - spcYPiles*3);
			else 
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles*2 + sol.hC*0.75f,
					sol.oY + sol.hS*0.5f - sol.hC*1.75f - spcYPiles*3);
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			if (numPile == initFoundation)
				return prov.set(
				sol.oX + sol.wS*0.5f,
				sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles);
			else if (numPile == initFoundation+1)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC - spcXPiles*2 - sol.hC*0.5f - spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC*2 + spcYPiles*3.5f);
			else if (numPile == initFoundation+2)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC + spcXPiles*2 + sol.hC*0.5f + spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC*2 + spcYPiles*3.5f);
			else if (numPile == initFoundation+3)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC - spcXPiles*2 - sol.hC*0.5f - spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f - sol.hC - spcYPiles*1.5f);
			else 
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC + spcXPiles*2 + sol.hC*0.5f + spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f - sol.hC - spcYPiles*1.5f);
		} else {
			if (numPile == initFoundation)
				return prov.set(
				sol.oX + sol.wS*0.5f,
				sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles);
			else if (numPile == initFoundation+1)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC - spcXPiles*2 - sol.hC*0.5f - spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC + spcYPiles*1.5f);
			else if (numPile == initFoundation+2)
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC + spcXPiles*2 + sol.hC*0.5f + spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f + sol.hC + spcYPiles*1.5f);
			else if (numPile == initFoundation+3)
				return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC - spcXPiles*2 - sol.hC*0.5f - spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f - sol.hC*2 - spcYPiles*3.5f);
			else 
				return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC + spcXPiles*2 + sol.hC*0.5f + spcYPiles*0.5f,
					sol.oY + sol.hS*0.5f - sol.hC*2 - spcYPiles*3.5f);
		}
	}
	/**
	 * The deal pile sits just below the deck pile in landscape. In portrait it sits beside the
	 * deck pile beyond the cross's -y end (4, 5, 8, 9) or +y end (6, 7, 10, 11). Each pair (4/5,
	 * 6/7, 8/9, 10/11) swaps the two piles' sides.
	 */
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout == 0 || sol.numLayout == 2) {
			return prov.set(
				sol.oX + sol.wS*0.5f + sol.wC*2.75f + spcXPiles*4,
				sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles*0.5f);
		} else if (sol.numLayout == 1 || sol.numLayout == 3) {
			return prov.set(
				sol.oX + sol.wS*0.5f - sol.wC*2.75f - spcXPiles*4,
				sol.oY + sol.hS*0.5f - sol.hC*0.5f - spcYPiles*0.5f);
		} else if (sol.numLayout == 4 || sol.numLayout == 8) {
			return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.5f - spcXPiles*1.5f,
					sol.oY + sol.hS*0.5f - sol.hC*2.5f - spcYPiles*4);
		} else if (sol.numLayout == 5 || sol.numLayout == 9) {
			return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles*1.5f,
					sol.oY + sol.hS*0.5f - sol.hC*2.5f - spcYPiles*4);
		} else if (sol.numLayout == 6 || sol.numLayout == 10) {
			return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC + spcXPiles,
					sol.oY + sol.hS*0.5f + sol.hC*2.5f + spcYPiles*4);
		} else {
			return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC - spcXPiles,
					sol.oY + sol.hS*0.5f + sol.hC*2.5f + spcYPiles*4);
		}
	}
	/**
	 * Mirrors calculateDealCoords: landscape puts the deck half a card plus half a gap on the +y
	 * side of centre; portrait puts it on the opposite side of the deal pile.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0 || sol.numLayout == 2) {
			return prov.set(
				sol.oX + sol.wS*0.5f + sol.wC*2.75f + spcXPiles*4,
				sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles*0.5f);
		} else if (sol.numLayout == 1 || sol.numLayout == 3) {
			return prov.set(
				sol.oX + sol.wS*0.5f - sol.wC*2.75f - spcXPiles*4,
				sol.oY + sol.hS*0.5f + sol.hC*0.5f + spcYPiles*0.5f);
		} else if (sol.numLayout == 4 || sol.numLayout == 8) {
			return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles*1.5f,
					sol.oY + sol.hS*0.5f - sol.hC*2.5f - spcYPiles*4);
		} else if (sol.numLayout == 5 || sol.numLayout == 9) {
			return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*0.5f - spcXPiles*1.5f,
					sol.oY + sol.hS*0.5f - sol.hC*2.5f - spcYPiles*4);
		} else if (sol.numLayout == 6 || sol.numLayout == 10) {
			return prov.set(
					sol.oX + sol.wS*0.5f + sol.wC*2 + spcXPiles*3,
					sol.oY + sol.hS*0.5f + sol.hC*2.5f + spcYPiles*4);
		} else {
			return prov.set(
					sol.oX + sol.wS*0.5f - sol.wC*2 - spcXPiles*3,
					sol.oY + sol.hS*0.5f + sol.hC*2.5f + spcYPiles*4);
		}	
	}
	@Override
	public void setInstructions() {
		// Each inner array of instr_rls is one rule group whose first key is a title. The 8 passed
		// with lyt_pl_01 equals nPiles but is a literal, so changing nPiles does not update it.
		instr_obj = new String[] { gI("obj_mv_01") };
		instr_lyt = new String[] { gI("lyt_dbl_dck"),
				gI("lyt_fndtn_12"), gI("lyt_pl_01", 8),
				gI("lyt_stck_01"), gI("lyt_dscrd_01")};
		instr_rls = new String[][] { 
				{ gI("rls_fndtn_title2"), gI("rls_fndtn_bld_14"), gI("rls_fndtn_rnk_01"),
					gI("rls_fndtn_bld_13"), gI("rls_fndtn_mv_01")},
				{ gI("rls_pl_title2"), gI("rls_pl_ply_10"),gI("rls_pl_bld_17"), 
					gI("rls_pl_empty_08"), gI("prnthss_01"), gI("rls_pl_empty_25") },
				{ gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_01")},
				{ gI("rls_dscrd_title1"), gI("rls_dscrd_mv_01")}};
	}

}
