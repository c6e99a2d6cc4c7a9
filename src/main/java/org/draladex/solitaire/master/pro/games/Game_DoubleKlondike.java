/*
 * Configures and lays out a two-deck game with nine tableau piles, eight foundations, one deal
 * pile and one deck pile, all held in sol.piles at fixed indices. initGameVariables sets the rules
 * and counts, including those indices (piles 0-8, foundations 9-16, deal 17, deck 18).
 * getScaleCards picks a card scale for the current layout number. initTableau converts that size
 * into spacing, on first use deals the cards, and places every pile through the four
 * calculate*Coords methods. All of these branch on sol.numLayout, so the same fourteen layout
 * numbers must be handled consistently in each of them.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * coefAR is written only in getScaleCards, so the portrait layouts 8 and 9 in initTableau and the
 * coordinate methods use whatever value the last getScaleCards call left.
 */
public class Game_DoubleKlondike extends GameClass {

	// Extra vertical room for tall screens
	float coefAR;

	public Game_DoubleKlondike(SolitaireClass sol) {
		super(sol);
	}

	@Override
	void initGameVariables() {

		// GENERAL
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5, 6, 7);

		layoutsPortrait.add(8, 9, 10, 11);
		layoutsPortrait.add(12, 13);

		nDecks = 2;

		// PILES
		initPile = 0;
		// With initPile 0 the piles take indices 0-8, so initFoundation 9 equals initPile +
		// nPiles, initDealPile 17 equals 9 + 8, and initDeckPile 18 follows. These must stay in
		// step with the order in which initTableau adds piles to sol.piles.
		nPiles = 9;
		rulesBeginInPiles.add(0);
		beginPiles = 13;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 24);
		multiCatch = true;
		rulesMultiCatch.add(2, 24);

		// FOUNDATIONS
		initFoundation = 9;
		nFoundations = 8;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 21);

		// DEALS
		initDealPile = 17;
		nDealPiles = 1;

		// DECKS
		initDeckPile = 18;
		nDeckPiles = 1;

		// PLAY CARDS
		playCardsMethod = 1;
		playCardsParameter = 0;
		nPlayCards = 3;
		nVisiblePlayCards = 3;
		nVisibleRestCards = 1;
		// 17 is the same index as initDealPile below.
		pileToCollectCards = 17;

		// DIMENSIONS
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		coefMountPlayCardsX = 0.35f;
		coefMountPlayCardsY = 0.45f;

		// OPTIONS
		doubleTapRules = 1;
		optAutoPlayRules = 1;
		finalGameRules = 1;

		reorderHintsMethods.add(2, 5, 6, 12);
		reorderHintsMethods.add(7, 22, 24, 1);

	}

	@Override
	public void getScaleCards() {

		// Extra room is added only when the screen is taller than 4:3, and it is capped at 0.25.
		// For example, hS/wS = 1.6 gives 1.6 * 0.375 - 0.5 = 0.1, and any ratio of 2.0 or more
		// reaches the cap. At exactly 4:3 the formula gives 0, so the value does not jump at the
		// threshold.
		coefAR = sol.hS / sol.wS > 1.3333334f
				? Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f) : 0f;

		// These sizes are in source-card units, so dividing the screen size by the total layout
		// size gives the scale that makes that dimension fit exactly.
		float tmpSpcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
		float tmpSpcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
		float tmpMountPileCardsY = coefMountPileCardsY * sol.hCSrc;

		float scaleByWidth, scaleByHeight;

		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Layouts 0/1 need ten card widths plus eleven gaps across, plus 0.35 of a card width
			// on each side for the fanned play cards. Vertically they need two card heights, nine
			// pile overlaps and one and a half gaps.
			scaleByWidth = sol.wS / (sol.wCSrc * 10.0f + tmpSpcXPiles * 11.0f + coefMountPlayCardsX * 2.0f * sol.wCSrc);
			scaleByHeight = sol.hS / (sol.hCSrc * 2.0f + tmpMountPileCardsY * 9.0f + tmpSpcYPiles * 1.5f);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			scaleByWidth = sol.wS / (sol.wCSrc * 10.0f + tmpSpcXPiles * 10.5f);
			scaleByHeight = sol.hS / (sol.hCSrc * 2.0f + tmpMountPileCardsY * 9.0f + tmpSpcYPiles * 1.5f);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			scaleByWidth = sol.wS / (sol.wCSrc * 11.0f + tmpSpcXPiles * 11.5f);
			scaleByHeight = sol.hS / (sol.hCSrc * 6.0f + tmpSpcYPiles * 6.0f);
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			scaleByWidth = sol.wS / (sol.wCSrc * 12.0f + tmpSpcXPiles * 13.0f);
			scaleByHeight = sol.hS / (sol.hCSrc + tmpMountPileCardsY * 9.0f + tmpSpcYPiles);
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			scaleByWidth = sol.wS / (sol.wCSrc * 9.0f + tmpSpcXPiles * 9.0f);
			// The portrait layouts 8/9 reserve three card heights plus three times coefAR. This
			// matches the coefAR terms in their foundation, deal and deck y positions.
			scaleByHeight = sol.hS / ((coefAR * 3f + 3.0f) * sol.hCSrc + tmpMountPileCardsY * 9.0f + tmpSpcYPiles * 4.0f);
		} else if (sol.numLayout == 10 || sol.numLayout == 11) {
			scaleByWidth = sol.wS / (sol.wCSrc * 6.0f + tmpSpcXPiles * 7.0f);
			// Layouts 10-13 split the piles into two stacked rows, so the height reserves 18
			// overlaps (9 per row) while the width covers only six cards.
			scaleByHeight = sol.hS / (sol.hCSrc * 2.0f + tmpMountPileCardsY * 18.0f + tmpSpcYPiles * 1.5f);
		} else {
			scaleByWidth = sol.wS / (sol.wCSrc * 6.0f + tmpSpcXPiles * 6.5f);
			scaleByHeight = sol.hS / (sol.hCSrc * 2.0f + tmpMountPileCardsY * 18.0f + tmpSpcYPiles * 1.5f);
		}

		// Taking the smaller scale makes the layout fit the tighter dimension, leaving spare room
		// in the other.
		setScaleCards(Math.min(scaleByWidth, scaleByHeight));
	}

	@Override
	public void initTableau() {

		// Both are reset because each layout sets only one of them, and the coordinate methods
		// read mountPlayCardsX in several layouts.
		mountPlayCardsX = 0f;
		mountPlayCardsY = 0f;

		if (sol.numLayout == 0 || sol.numLayout == 1) {
			mountPlayCardsX = coefMountPlayCardsX * sol.wC;
			// The gap is the leftover width shared among the eleven gaps, capped relative to the
			// card width. Example: wS = 1000 and wC = 80 give mountPlayCardsX = 28, so (1000 - 800
			// - 56) / 11 ≈ 13.1. If coefSpc is 1, the cap is 0.15 * 80 = 12, so spcXPiles = 12.
			spcXPiles = Math.min((sol.wS - sol.wC * 10.0f - mountPlayCardsX * 2.0f) / 11.0f, (0.1f + coefSpc * 0.05f) * sol.wC);

			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// The overlap between stacked cards fills the remaining height over nine cards but
			// never exceeds the per-deck-option maximum from COEF_MOUNT_MAX.
			mountPileCardsY = Math.min((sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f) / 9.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			mountPlayCardsY = coefMountPlayCardsY * sol.hC;
			spcXPiles = Math.min((sol.wS - sol.wC * 10.0f) / 10.5f, (0.1f + coefSpc * 0.05f) * sol.wC);

			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f) / 9.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			mountPlayCardsX = coefMountPlayCardsX * sol.wC;
			spcXPiles = Math.min((sol.wS - sol.wC * 11.0f) / 11.5f, (0.1f + coefSpc * 0.05f) * sol.wC);

			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9.0f , Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			mountPlayCardsY = coefMountPlayCardsY * sol.hC;
			spcXPiles = Math.min((sol.wS - sol.wC * 12.0f) / 13.0f, (0.1f + coefSpc * 0.05f) * sol.wC);

			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9.0f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			mountPlayCardsX = coefMountPlayCardsX * sol.wC;
			spcXPiles = Math.min((sol.wS - sol.wC * 9.0f) / 9.0f, (0.1f + coefSpc * 0.05f) * sol.wC);

			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// This subtracts the same (coefAR * 3 + 3) card heights and four gaps that
			// getScaleCards reserved for layouts 8/9.
			mountPileCardsY = Math.min((sol.hS - (coefAR * 3f + 3.0f) * sol.hC - spcYPiles * 4.0f) / 9.0f,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout == 10 || sol.numLayout == 11) {
			mountPlayCardsY = coefMountPlayCardsY * sol.hC;
			spcXPiles = Math.min((sol.wS - sol.wC * 6.0f) / 7.0f, (0.1f + coefSpc * 0.05f) * sol.wC);

			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC * 2f - spcYPiles * 1.5f) / 18f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else {
			mountPlayCardsY = coefMountPlayCardsY * sol.hC;
			spcXPiles = Math.min((sol.wS - sol.wC * 6.0f) / 6.5f, (0.1f + coefSpc * 0.05f) * sol.wC);

			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC * 2f - spcYPiles * 1.5f) / 18f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}

		// The overlap for face-down cards is a fixed fraction of card height that does not depend
		// on the layout.
		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

		for (int i = initPile; i < initPile + nPiles; i++) {
			// Dealing cards
			if (!sol.solInitialized) {
				// Piles are appended in index order, so the pile added here ends up at index i and
				// the get(i) calls below find it.
				sol.piles.add(sol.freePiles.pop());
				// Pile i receives i + 1 cards, and only the last one (j == i) is dealt face up.
				// Pile 0 gets one face-up card, pile 8 gets nine cards with only the ninth face
				// up, and 45 cards are dealt in total.
				for (int j = 0; j < i + 1; j++) {
					sol.dealCardFromDeck(sol.piles.get(i), j == i);
				}
			}
			// Position piles & cards
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			// In the two-row portrait layouts this value equals the distance between the two rows'
			// y positions (0.5 hS - 0.25 gap) minus one card height and half a gap.
			if (sol.numLayout == 10 || sol.numLayout == 11 || sol.numLayout == 12 || sol.numLayout == 13)
				sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles * 0.75f;
		}

		// Initiating foundations
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			// Foundations are appended after all nine piles, which puts them at indices 9-16 to
			// match initFoundation.
			if (!sol.solInitialized)
				sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		if (!sol.solInitialized)
			sol.piles.add(sol.freeDeals.pop());
		// The deal pile must be appended after the eight foundations so it lands at initDealPile
		// (17).
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);

		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// The deck size is read once into I, so the loop runs that fixed number of times and
			// every remaining card goes face down onto the deck pile.
			for (int i = 0, I = sol.deck.size; i < I; i++)
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// The deck pile's mark is configured only while redeals remain.
		if (sol.nReDeals < maxReDeals)
			sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);

		// This runs after every pile has been configured, so all card positions are computed from
		// the final pile coordinates.
		sol.setPosAllCards();
	}

	// ============================ Solitaire tableau initialisation methods
	protected Vector2 calculatePileCoords(int i) {
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// The start is offset by four columns, so pile 4 (i = 4) lands exactly at the screen's
			// horizontal centre and the nine piles are symmetric about it.
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.0f - spcXPiles * 4.0f + (i - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles);
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.75f + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles);
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.25f + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles);
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.0f - spcXPiles * 5.25f + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 2.75f + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 8 || sol.numLayout == 9) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.0f - spcXPiles * 4.0f + (i - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (coefAR * 3f + 2.5f) * sol.hC - spcYPiles * 3.5f);
		} else if (sol.numLayout == 10) {
			// Piles 0-4 form a top row and piles 5-8 form a second row whose y is based on half
			// the screen height, with the index restarted at 0 for that row.
			if (i < initPile + 5)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile - 5) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
		} else if (sol.numLayout == 11) {
			if (i < initPile + 5)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (i - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile - 5) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
		} else if (sol.numLayout == 12) {
			if (i < initPile + 5)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f + (i - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f + (i - initPile - 5) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
		} else {
			if (i < initPile + 5)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.25f + (i - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles * 0.25f + (i - initPile - 5) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
		}
	}

	protected Vector2 calculateFoundationCoords(int i) {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5.0f - mountPlayCardsX + (i - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.0f + mountPlayCardsX + (i - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.0f - spcXPiles * 4.25f + (i - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.0f - spcXPiles * 2.75f + (i - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 4) {
			// Layout 4 places the foundations in two columns of four to the right of the piles,
			// each stepping down one card height plus a gap. Layout 5 mirrors this on the left.
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.0f + spcXPiles * 4.25f,
						sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5.0f + spcXPiles * 5.25f,
					sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 5) {
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.0f - spcXPiles * 5.25f,
						sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.0f - spcXPiles * 4.25f,
					sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + spcYPiles * 0.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 6) {
			// The top foundation's y is the higher of two values. The first centres the four-card
			// column on mid-screen (1.5 steps above the middle). The second is chosen once hS *
			// 0.5 exceeds 2.5 card heights plus two gaps, and moves the column up to start near
			// the top edge.
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 6.0f, sol.oY
						+ Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f)
						- (i - initFoundation) * (sol.hC + spcYPiles));
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5.0f, sol.oY
					+ Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f)
					- (i - initFoundation - 4) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 7) {
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 5.0f, sol.oY
						+ Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f)
						- (i - initFoundation) * (sol.hC + spcYPiles));
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5.5f + spcXPiles * 6.0f, sol.oY
					+ Math.max(sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f)
					- (i - initFoundation - 4) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 8) {
			// Layouts 8/9 place the foundations in two rows of four. The step is 1.05 card widths
			// plus a gap, and both row heights are pushed down by coefAR on tall screens.
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.075f - spcXPiles * 3.0f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles),
						sol.oY + sol.hS - (coefAR + 0.5f) * sol.hC - spcYPiles * 0.5f);
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.075f - spcXPiles * 3.0f + (i - initFoundation - 4) * (sol.wC * 1.05f + spcXPiles),
					sol.oY + sol.hS - (coefAR * 2f + 1.5f) * sol.hC - spcYPiles * 1.5f);
		} else if (sol.numLayout == 9) {
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.075f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles),
					sol.oY + sol.hS - (coefAR + 0.5f) * sol.hC - spcYPiles * 0.5f);
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.075f + (i - initFoundation - 4) * (sol.wC * 1.05f + spcXPiles),
					sol.oY + sol.hS - (coefAR * 2f + 1.5f) * sol.hC - spcYPiles * 1.5f);
		} else if (sol.numLayout == 10) {
			// Layouts 10/11 place all eight foundations in one vertical column beside the piles,
			// starting 3.5 steps above mid-screen so that the column is centred.
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f,
					sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 11) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.0f,
					sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f - (i - initFoundation) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 12) {
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.5f + spcXPiles * 1.75f,
						sol.oY + sol.hS * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f,
					sol.oY + sol.hS * 0.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
		} else {
			if (i < initFoundation + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f,
						sol.oY + sol.hS * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.75f,
					sol.oY + sol.hS * 0.5f - (i - initFoundation - 4) * (sol.hC + spcYPiles));
		}
	}

	protected Vector2 calculateDealCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4.0f - mountPlayCardsX,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.0f - mountPlayCardsX,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 2) {
			// Here the deal pile sits one card height plus one gap below the deck pile, in the
			// same column.
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 4.75f,
					sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.75f);
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.75f,
					sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.75f);
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 4.75f - mountPlayCardsX,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.75f - mountPlayCardsX,
					sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5.5f + spcXPiles * 6.0f,
					sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f);
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 6.0f,
					sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f);
		} else if (sol.numLayout == 8) {
			// In layout 8 the deal pile is shifted left by twice mountPlayCardsX from one column
			// left of the deck, at the same height as the deck. Layout 9 does not apply this
			// shift.
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.5f - mountPlayCardsX * 2.0f,
					sol.oY + sol.hS - (coefAR * 2f + 1.25f) * sol.hC - spcYPiles * 1.5f);
		} else if (sol.numLayout == 9) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f,
					sol.oY + sol.hS - (coefAR * 2f + 1.25f) * sol.hC - spcYPiles * 1.5f);
		} else if (sol.numLayout == 10) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.0f,
					sol.oY + sol.hS * 0.5f - sol.hC * 2.0f - spcYPiles * 1.25f);
		} else if (sol.numLayout == 11) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f,
					sol.oY + sol.hS * 0.5f - sol.hC * 2.0f - spcYPiles * 1.25f);
		} else if (sol.numLayout == 12) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f,
					sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f);
		} else {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f,
					sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f);
		}
	}

	/**
	 * This uses the same single-column x offsets as calculateDealCoords for most layouts, with y
	 * one card height plus a gap higher where the two piles share a column.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 5.0f + mountPlayCardsX,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 5.0f - mountPlayCardsX,
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 4.75f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.75f);
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.75f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.75f);
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.5f + spcXPiles * 4.75f,
					sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.75f,
					sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.5f);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5.5f + spcXPiles * 6.0f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 6.0f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
		} else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 3.5f,
					sol.oY + sol.hS - (coefAR * 2f + 1.25f) * sol.hC - spcYPiles * 1.5f);
		} else if (sol.numLayout == 9) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f,
					sol.oY + sol.hS - (coefAR * 2f + 1.25f) * sol.hC - spcYPiles * 1.5f);
		} else if (sol.numLayout == 10) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 3.0f,
					sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 0.25f);
		} else if (sol.numLayout == 11) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 3.0f,
					sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 0.25f);
		} else if (sol.numLayout == 12) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
		} else {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f,
					sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
		}
	}

	// =========================== END -- Solitaire tableau initialisation
	// methods

	@Override
	public void setInstructions() {
		// The numeric arguments 8, 9 and 3 below equal nFoundations, nPiles and nPlayCards from
		// initGameVariables. They are literals, not reads of those fields, so they must be updated
		// by hand if those counts change.
		instr_obj = new String[] { gI("obj_mv_01") };
		instr_lyt = new String[] { gI("lyt_dbl_dck"),
				gI("lyt_fndtn_01", 8),
				gI("lyt_pl_19", 9),
				gI("lyt_stck_01"),
				gI("lyt_dscrd_01") };
		instr_rls = new String[][] {
				{ gI("rls_fndtn_title2"),
						gI("rls_fndtn_bld_01"),
						gI("rls_fndtn_mv_01") },
				{ gI("rls_pl_title2"),
						gI("rls_pl_bld_04"),
						gI("rls_pl_ply_03"),
						gI("rls_pl_sqnc_02"),
						gI("rls_pl_auto_01"),
						gI("rls_pl_empty_11") },
				{ gI("rls_stck_title1"),
						gI("rls_stck_tap_02", 3),
						gI("rls_stck_rdl_04") },
				{ gI("rls_dscrd_title1"),
						gI("rls_dscrd_mv_03") } };
	}

}
