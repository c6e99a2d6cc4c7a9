/*
 * Configures a two-deck solitaire board with nine tableau piles, eight foundations, one deal pile
 * and one deck pile, drawn in any of fourteen screen layouts numbered 0–13. initGameVariables
 * fixes the pile counts, the contiguous index ranges, the rule codes and the spacing coefficients.
 * getScaleCards then sizes the cards for the current layout and stores coefAR. initTableau uses
 * the scaled card size to derive gaps and fan overlap, creates and deals the piles on the first
 * run, and places every pile through the four coordinate methods. Those methods branch on
 * sol.numLayout and all write into the shared prov vector.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Harp extends GameClass {
	/**
	 * Extra height, in card heights, reserved in portrait layouts 8 and 9. Only getScaleCards
	 * assigns it, and initTableau and the coordinate methods read it, so they must run after
	 * getScaleCards or they see the field default of 0.
	 */
	float coefAR;
	
	public Game_Harp(SolitaireClass sol) {
		super(sol);	}

	@Override
	void initGameVariables() {
		// Most branches below test two numbers because layouts come in mirrored pairs: 0/1, 2/3,
		// 4/5 and so on through 12/13. The even number puts the deal and deck piles right of
		// centre and the odd number puts them left.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5, 6, 7);
		layoutsPortrait.add(8, 9, 10, 11);
		layoutsPortrait.add(12, 13);		
		
		// Fourteen values, one for each of the layout numbers registered above.
		posLabelCards = new int[][] {{0, 0, 3, 3, 0, 0, 3, 3, 2, 4, 3, 3, 3, 3}};
		
		nDecks = 2;

		// The index ranges are contiguous: tableau 0–8, then foundations from 9 (initPile +
		// nPiles), the deal pile at 17 (initFoundation + nFoundations) and the deck pile at 18.
		// initTableau appends piles to sol.piles in exactly this order, so changing a count means
		// shifting every later init index.
		initPile = 0;
		nPiles = 9;
		rulesBeginInPiles.add(0); beginPiles = 13;
		rulesCatchInPiles = 1; rulesInPiles.add(2, 24);
		multiCatch = true;
		beginMultiCatch = 13; 	
		rulesMultiCatch.add(2, 24, 72); 

		initFoundation = 9;
		nFoundations = 8;
		rulesBeginInFoundations.add(0); beginFoundations = 1;
		rulesInFoundations.add(1, 21);
		
		initDealPile = 17;
		nDealPiles = 1;
		needAdjustDealPiles = false;	

		initDeckPile = 18;
		nDeckPiles = 1;

		playCardsMethod = 1; playCardsParameter = 0;
		nPlayCards = 1;
		nVisiblePlayCards = 1;
		nVisibleRestCards = 1;
		// initTableau draws the deck-pile mark only while sol.nReDeals is below this value.
		// setInstructions repeats the same number as a literal 3.
		maxReDeals = 3;

		// 17 is the same index as initDealPile.
		pileToCollectCards = 17;
		
		// These are fractions of a card width or height, and both getScaleCards and initTableau
		// multiply them by coefSpc.
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;		
		coefMountPileCardsY = 0.35f;
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		
		doubleTapRules = 1;
		optAutoPlayRules = 1;
		finalGameRules = 1;
		
		reorderHintsMethods.add(2, 5, 6, 7);
		reorderHintsMethods.add(22, 24, 1);
	}
	
	/**
	 * Fits the layout's bounding box to the screen, measured in source card units: card counts
	 * plus gap counts, plus seven fan steps of mntY where piles hang below a row. The smaller of
	 * the two screen-to-box ratios becomes the scale, so the board fits in both directions. coefAR
	 * rises linearly from 0 at a height-to-width ratio of 4:3 and reaches its cap of 0.25 at a
	 * ratio of 2.
	 */
	@Override
	public void getScaleCards() {
		// extra vertical room (in card heights) on screens taller than 4:3
		coefAR = sol.hS / sol.wS > 4f/3 ? Math.min(0.375f * sol.hS / sol.wS - 0.5f, 0.25f) : 0;
		
		float spX, spY, mntY, width, height, scale;
		
		spX = coefSpc * coefSpcXPiles * sol.wCSrc;
		spY = coefSpc * coefSpcYPiles * sol.hCSrc;
		mntY = coefMountPileCardsY * sol.hCSrc;
		
		// Layouts 0–3 use ten card columns, since the top row holds eight foundations plus the
		// deal and deck piles. The height is that row, the tableau row and seven fan steps.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			width = 10 * sol.wCSrc + spX * 11;
			height = (2 * sol.hCSrc + mntY * 7f + spY * 1.5f);
			
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			width = 10 * sol.wCSrc + spX * 10.5f;
			height = (2 * sol.hCSrc + mntY * 7f + spY * 1.5f);		
		
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			// Layouts 4–7 stand the foundations in side columns of four, which widens the box to
			// 11 or 12 cards. The height there counts whole card heights rather than fan steps.
			width = 11 * sol.wCSrc + spX * 12;
			height = (5 * sol.hCSrc + spY * 6f);
			
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			width = 12 * sol.wCSrc + spX * 13;
			height = (4 * sol.hCSrc + spY * 4f);
			
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			// Example: with wCSrc 100, hCSrc 140, coefSpc 1 and a 16:9 portrait screen, coefAR is
			// about 0.167 and the width is 900 + 45 = 945. The height is 3.5 × 140 + 343 + 19.6 ≈
			// 852.6. On a 1080×1920 screen the scale is min(1.143, 2.25) = 1.143, so this board is
			// limited by width.
			width = 9 * sol.wCSrc + spX * 9;
			height = (3 + 3 * coefAR) * sol.hCSrc + mntY * 7f + spY * 4f;
			
		} else if (sol.numLayout == 10 || sol.numLayout == 11) {
			// Layouts 10–13 split the tableau into rows of five and four, which gives a box six
			// cards wide.
			width = 6 * sol.wCSrc + spX * 7f;
			height = (8 * sol.hCSrc + spY * 8f);
			
		} else {
			width = 6 * sol.wCSrc + spX * 6.5f;
			height = (7 * sol.hCSrc + spY * 7f);
		}
		
		// The smaller ratio wins so that neither dimension overflows the screen.
		scale = Math.min(sol.wS / width, sol.hS / height);
		setScaleCards(scale);
	}
	
	/**
	 * Recomputes gaps and overlap from the scaled card size sol.wC and sol.hC, then builds or
	 * repositions the piles. When sol.solInitialized is false it also takes piles from the free
	 * pools and deals cards into them. When it is true it only reconfigures coordinates and marks,
	 * so a repeat call moves piles without dealing again.
	 */
	@Override
	public void initTableau() {
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// The horizontal gap takes the leftover width shared over the gaps, capped at (0.1 +
			// 0.05 × coefSpc) card widths. For example, wS 1000 and wC 80 leave 200 / 11 ≈ 18.2,
			// and with coefSpc 1 the cap of 12 wins.
			spcXPiles = Math.min((sol.wS - 10 * sol.wC) / 11f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;	
			// The fan step spreads the height left under the foundation and tableau rows over
			// seven steps. It is capped per deck style by COEF_MOUNT_MAX, indexed with optDeck.
			mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - spcYPiles * 1.5f) / 7f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			spcXPiles = Math.min((sol.wS - 10 * sol.wC) / 10.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;	
			mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - spcYPiles * 1.5f) / 7f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			// Layouts 4–7 subtract only one card height because the tableau row sits at the very
			// top of the screen.
			spcXPiles = Math.min((sol.wS - 11 * sol.wC) / 11.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;	
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 7f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			spcXPiles = Math.min((sol.wS - 12 * sol.wC) / 13f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;	
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 7f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			spcXPiles = Math.min((sol.wS - 9 * sol.wC) / 9f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - (3 + 3 * coefAR) * sol.hC - spcYPiles * 4f) / 7f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);

		} else if (sol.numLayout == 10 || sol.numLayout == 11) {
			// Layouts 10–13 divide by 14 instead of 7 because each of the two tableau rows gets
			// about half the height.
			spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 7f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;	
			mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - spcYPiles * 1.5f) / 14f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			
		} else {
			spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 6.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;	
			mountPileCardsY = Math.min((sol.hS - 2f * sol.hC - spcYPiles * 1.5f) / 14f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		
		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
		
		int i;		
		// Tableau pile i receives i + 1 cards, so 1 to 9 cards and 45 in all. The second argument
		// is true only for the last card dealt to each pile.
		for (i = initPile; i < initPile + nPiles; i++) {			
			if (!sol.solInitialized) {
				// get(i) returns the pile just appended only if sol.piles held exactly i entries
				// before the append. That holds when the list starts empty, because initPile is 0.
				sol.piles.add(sol.freePiles.pop()); 
				for (int j = 0; j < i + 1; j++) sol.dealCardFromDeck(sol.piles.get(i), j == i);
			}
			// configure receives prov immediately, before the next coordinate call overwrites it.
			sol.piles.get(i).configure(calculatePileCoords(i), i);			
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			
			if (sol.numLayout == 10 || sol.numLayout == 11
			 || sol.numLayout == 12 || sol.numLayout == 13) {
				// The lower tableau row in these layouts starts at hS × 0.5, and limitAdjust is
				// set to that half height less one card and three quarters of a gap.
				sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles * 0.75f;
		}	}
		
		for (i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());          
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);			
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop()); 			
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		// The deal pile is configured with mark 16 rather than its own begin value.
		sol.piles.get(initDealPile).configureMark(16);

		if (!sol.solInitialized) { 	
			sol.piles.add(sol.freeDecks.pop());
			// The size is read once before the loop, so the number of iterations stays fixed
			// however dealing changes sol.deck. Every card still in the deck goes to the deck
			// pile, face down.
			int k = sol.deck.size;
			for (i = 0; i < k; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);		
		// Once sol.nReDeals reaches maxReDeals, no mark is configured for the deck pile. Otherwise
		// it gets mark 18 when needShuffleInRedeal is set and 17 when it is not.
		if (sol.nReDeals < maxReDeals) sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);

		// This runs last so that cards are positioned only after every pile has its final
		// coordinates.
		sol.setPosAllCards();
	}
	
	/**
	 * Each branch starts from a row offset and adds (i − initPile) × (wC + spcXPiles) per column.
	 * The result is written into prov, which Vector2.set returns, so every call hands back the
	 * same object. In layouts 0/1 pile 4 lands exactly on oX + wS × 0.5, because the offset −4
	 * cancels four column steps.
	 */
	protected Vector2 calculatePileCoords(int i) {
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f * sol.hC - spcYPiles);
		
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.75f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f * sol.hC - spcYPiles);
			
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.25f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 1.5f * sol.hC - spcYPiles);
		
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5f - spcXPiles * 5.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
		
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 2.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);

		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (2.5f + 3f * coefAR) * sol.hC - spcYPiles * 3.5f);
			
		} else if (sol.numLayout == 10) {
			// Indices below initPile + 5 form the top row. The others restart the column count at
			// 0 through i − initPile − 5 and sit on a second row just below hS × 0.5.
			if (i < initPile + 5)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile - 5) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - spcYPiles * 0.25f);
			
		} else if (sol.numLayout == 11) {
			if (i < initPile + 5)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile - 5) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - spcYPiles * 0.25f);
			
		} else if (sol.numLayout == 12) {
			if (i < initPile + 5)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f + (i - initPile - 5) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - spcYPiles * 0.25f);
			
		} else {
			if (i < initPile + 5)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.25f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.25f + (i - initPile - 5) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - spcYPiles * 0.25f);
	}	}

	/**
	 * Layouts 0–3 place the eight foundations in one row, and layouts 10/11 place them in one
	 * column stepping down by hC + spcYPiles. The other layouts split them at initFoundation + 4
	 * into two groups of four. Those groups are columns in layouts 4–7, 12 and 13, and rows in
	 * layouts 8 and 9.
	 */
	protected Vector2 calculateFoundationCoords(int i) {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
		
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.25f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 2.75f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
		
		} else if (sol.numLayout == 4) {
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4f + spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			else return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5f + spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 0.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
		
		} else if (sol.numLayout == 5) {
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5f - spcXPiles * 5.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.5f, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 0.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
		
		} else if (sol.numLayout == 6) {
			// Math.max keeps whichever column start is higher: the one centred on the screen or
			// the one a card below the top edge.
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 6f, sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation) * (sol.hC + spcYPiles));
			else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5f, sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation - 4) * (sol.hC + spcYPiles));

		} else if (sol.numLayout == 7) {
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 5f, sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation) * (sol.hC + spcYPiles));
			else return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5.5f + spcXPiles * 6f, sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation - 4) * (sol.hC + spcYPiles));
		
		} else if (sol.numLayout == 8) {
			// Foundations here step by 1.05 card widths. The second row sits (1 + coefAR) card
			// heights plus one gap below the first.
			if (i < initFoundation + 4)			
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.075f - spcXPiles * 3f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
			else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.075f - spcXPiles * 3f + (i - initFoundation - 4) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS - (1.5f + 2f * coefAR) * sol.hC - spcYPiles * 1.5f);
		
		} else if (sol.numLayout == 9) {
			if (i < initFoundation + 4)			
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.075f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
			else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.075f + (i - initFoundation - 4) * (sol.wC * 1.05f + spcXPiles), sol.oY + sol.hS - (1.5f + 2f * coefAR) * sol.hC - spcYPiles * 1.5f);
		
		} else if (sol.numLayout == 10) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3f, sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 3.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
			
		} else if (sol.numLayout == 11) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3f, sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 3.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
		
		} else if (sol.numLayout == 12) {
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.75f, sol.oY + sol.hS * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			else return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f, sol.oY + sol.hS * 0.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
		
		} else { 
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f, sol.oY + sol.hS * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			else return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.75f, sol.oY + sol.hS * 0.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
	}	}

	/**
	 * Deal-pile position for each layout. Each pair mirrors x about the screen centre and keeps
	 * the same y, as in 0 (+3.5 cards) versus 1 (−3.5 cards).
	 */
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4f, sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
		
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4f, sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 4.75f, sol.oY + sol.hS - 2f * sol.hC - spcYPiles * 1.75f);
			
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.75f, sol.oY + sol.hS - 2f * sol.hC - spcYPiles * 1.75f);
		
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4f + spcXPiles * 4.5f, Math.max(sol.oY + sol.hS * 0.5f + 2f * sol.hC + 2.5f * spcYPiles, sol.oY + sol.hS - sol.hC * 0.6f));

		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.5f, Math.max(sol.oY + sol.hS * 0.5f + 2f * sol.hC + 2.5f * spcYPiles, sol.oY + sol.hS - sol.hC * 0.6f));
		
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5.5f + spcXPiles * 6f, sol.oY + sol.hS - 2f * sol.hC - spcYPiles * 1.5f);

		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 6f, sol.oY + sol.hS - 2f * sol.hC - spcYPiles * 1.5f);
		
		} else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.5f, sol.oY + sol.hS - (1.25f + 2f * coefAR) * sol.hC - spcYPiles * 1.5f);
		
		} else if (sol.numLayout == 9) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f, sol.oY + sol.hS - (1.25f + 2f * coefAR) * sol.hC - spcYPiles * 1.5f);
			
		} else if (sol.numLayout == 10) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3f, sol.oY + sol.hS * 0.5f - 2f * sol.hC - spcYPiles * 1.25f);

		} else if (sol.numLayout == 11) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3f, sol.oY + sol.hS * 0.5f - 2f * sol.hC - spcYPiles * 1.25f);
		
		} else if (sol.numLayout == 12) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f, sol.oY + sol.hS - 2f * sol.hC - spcYPiles * 1.5f);
			
		} else {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f, sol.oY + sol.hS - 2f * sol.hC - spcYPiles * 1.5f);
	}	}

	/**
	 * Compared with the deal pile, the deck pile in layouts 0, 1, 4, 5, 8 and 9 sits on the same
	 * row, one card and one gap further from the centre. In layouts 2, 3, 6, 7 and 10–13 it keeps
	 * the deal pile's x and sits one card height plus one gap above it.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 5f, sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
		
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5f, sol.oY + sol.hS - 0.5f * sol.hC - spcYPiles * 0.5f);
			
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 4.75f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.75f);
			
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.75f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.75f);
		
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5f + spcXPiles * 5.5f, Math.max(sol.oY + sol.hS * 0.5f + 2f * sol.hC + 2.5f * spcYPiles, sol.oY + sol.hS - sol.hC * 0.6f));

		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5f - spcXPiles * 5.5f, Math.max(sol.oY + sol.hS * 0.5f + 2f * sol.hC + 2.5f * spcYPiles, sol.oY + sol.hS - sol.hC * 0.6f));
		
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5.5f + spcXPiles * 6f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);

		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 6f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
		
		} else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.5f, sol.oY + sol.hS - (1.25f + 2f * coefAR) * sol.hC - spcYPiles * 1.5f);
		
		} else if (sol.numLayout == 9) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f, sol.oY + sol.hS - (1.25f + 2f * coefAR) * sol.hC - spcYPiles * 1.5f);
			
		} else if (sol.numLayout == 10) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3f, sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 0.25f);

		} else if (sol.numLayout == 11) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3f, sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 0.25f);
		
		} else if (sol.numLayout == 12) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
			
		} else {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
	}	}

	/**
	 * Builds the help text from resource keys through gI. The numbers 8, 9 and 3 passed here are
	 * literals that match nFoundations, nPiles and maxReDeals, so they do not follow changes to
	 * those fields.
	 */
	@Override
	public void setInstructions() {
		instr_obj = new String[] {gI("obj_mv_01")};
		
		instr_lyt = new String[] {gI("lyt_dbl_dck"), gI("lyt_fndtn_01", 8),
				gI("lyt_pl_19", 9), gI("lyt_stck_01"), gI("lyt_dscrd_01")};

		instr_rls = new String[][] {
			{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
			{gI("rls_pl_title2"), gI("rls_pl_bld_04"), gI("rls_pl_ply_03"), gI("rls_pl_auto_01"), gI("rls_pl_empty_11")},
			{gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_03", 3)},
			{gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03")} 
		};	}
}
