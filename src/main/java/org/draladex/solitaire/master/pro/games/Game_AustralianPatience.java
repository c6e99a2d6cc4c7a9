/*
 * Sets up one solitaire variant on top of GameClass. initGameVariables fills the rule and layout
 * tables. getScaleCards picks a card scale that fits the screen for the active layout. initTableau
 * then derives the gaps and fan steps, creates the seven piles, four foundations, deal pile and
 * deck pile, and places them. coefAspectRatio is set in getScaleCards and read later by
 * initTableau and the coordinate helpers, so scaling must run first. Each coordinate helper
 * returns the shared prov vector after setting it, so every result must be used before the next
 * helper call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_AustralianPatience extends GameClass {

	/**
	 * Extra height, in card heights, added above the top row on tall screens. It is 0 when hS/wS
	 * is at most 4/3, otherwise 0.75*hS/wS - 1, capped at 0.5. For example, a ratio of 1.8 gives
	 * 0.35, and a ratio of 2.0 or more gives 0.5.
	 */
	float coefAspectRatio;

	public Game_AustralianPatience(SolitaireClass S) {
		super(S);
	}

	@Override
	void initGameVariables() {
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(0, 1, 6, 7);
		layoutsPortrait.add(8, 9);
		posLabelCards = new int[][]{{2, 4, 2, 4, 3, 3, 2, 4, 3, 3}};
		nDecks = 1;
		// Index ranges are piles 0-6, foundations 7-10, deal pile 11 and deck pile 12. On first
		// build, initTableau appends to sol.piles in exactly this order and then reads them back
		// by index, so these ranges must stay contiguous and ascending.
		initPile = 0;
		nPiles = 7;
		rulesBeginInPiles.add(0);
		beginPiles = 13;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 2 * 8 + 5);
		multiCatch = true;
		rulesMultiCatch.add(0);
		initFoundation = 7;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 2 * 8 + 5);
		returnFoundation = false;
		initDealPile = 11;
		nDealPiles = 1;
		initDeckPile = 12;
		nDeckPiles = 1;
		playCardsMethod = 1;
		playCardsParameter = 0;
		nPlayCards = 1;
		nVisiblePlayCards = 1;
		nVisibleRestCards = 1;
		maxReDeals = 0;
		pileToCollectCards = 11;
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsX = 0.30f;
		coefMountPileCardsY = 0.35f;
		doubleTapRules = 1;
		optAutoPlayRules = 2;
		finalGameRules = 1;
	}

	@Override // Calculate scale for rendering cards
	public void getScaleCards() {
		// Reset on every call so that moving to a wider screen drops any extra height left from a
		// taller one.
		coefAspectRatio = 0;
		if (sol.hS / sol.wS > 1.3333334f) {
			coefAspectRatio = Math.min(0.75f * sol.hS / sol.wS - 1, 0.5f);
		}
		float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
		float coefMountPileX = coefMountPileCardsX * sol.wCSrc;
		float coefMountPileY = coefMountPileCardsY * sol.hCSrc;
		float sCards;
		// For layouts 0 and 1 the width holds seven cards and seven gaps. The height holds two
		// card rows plus the tall-screen extra, nine fan steps and two gaps. The scale is the
		// smaller of the two fits.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Example: wS=1000, wCSrc=100, coefSpc=1 gives spcXPiles=5 and a denominator of
			// 700+35=735, so the width-bound scale is about 1.36.
			sCards = sol.wS / (sol.wCSrc * 7 + spcXPiles * 7);
			sCards = Math.min(sCards, sol.hS / (sol.hCSrc * (2 + 2 * coefAspectRatio) + coefMountPileY * 9 + spcYPiles * 2));
		}
		else if (sol.numLayout == 2 || sol.numLayout == 3) {
			// Nine card widths: seven piles plus two more columns. The same pattern runs down to
			// the final else.
			sCards = sol.wS / (sol.wCSrc * 9 + spcXPiles * 9.5f);
			sCards = Math.min(sCards, sol.hS / (sol.hCSrc * 1 + coefMountPileY * 9 + spcYPiles * 1));
		}
		else if (sol.numLayout == 4 || sol.numLayout == 5) {
			sCards = sol.wS / (sol.wCSrc * 9 + spcXPiles * 10);
			sCards = Math.min(sCards, sol.hS / (sol.hCSrc * 1 + coefMountPileY * 9 + spcYPiles * 1));
		}
		else if (sol.numLayout == 6 || sol.numLayout == 7) {
			// Layouts 6 and 7 stack the piles as rows, so the height must hold eight card rows and
			// nine gaps, while the width holds 6.5 cards.
			sCards = sol.wS / (sol.wCSrc * 6.5f + spcXPiles * 7);
			sCards = Math.min(sCards, sol.hS / (sol.hCSrc * 8 + spcYPiles * 9));
		}
		else {
			// The remaining layouts use two card columns plus nine sideways fan steps across, and
			// seven rows down.
			sCards = sol.wS / (sol.wCSrc * 2 + coefMountPileX * 9 + spcXPiles * 2);
			sCards = Math.min(sCards, sol.hS / (sol.hCSrc * 7 + spcYPiles * 7));
		}
		setScaleCards(sCards);
	} // end getScaleCards()

	@Override
	public void initTableau() {
		// Both steps are cleared so that only the fan direction used by the current layout is
		// nonzero.
		mountPileCardsX = 0;
		mountPileCardsY = 0;
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// The gap is the width left over after seven cards, shared among seven gaps, then
			// capped at a coefSpc-dependent fraction of the card width.
			spcXPiles = Math.min((sol.wS - sol.wC * 7) / 7, (coefSpc * 0.05f + 0.10f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// The vertical fan step is the height left after the fixed rows, divided into the same
			// nine steps as in getScaleCards. It is capped per deck style by COEF_MOUNT_MAX, which
			// is indexed by optDeck.
			mountPileCardsY = Math.min((sol.hS - sol.hC * (2 + 2 * coefAspectRatio) - spcYPiles * 2) / 9, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if (sol.numLayout == 2 || sol.numLayout == 3) {
			spcXPiles = Math.min((sol.wS - sol.wC * 9) / 9.5f, (coefSpc * 0.05f + 0.10f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if (sol.numLayout == 4 || sol.numLayout == 5) {
			spcXPiles = Math.min((sol.wS - sol.wC * 9) / 10, (coefSpc * 0.05f + 0.10f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if (sol.numLayout == 6 || sol.numLayout == 7) {
			spcXPiles = Math.min((sol.wS - sol.wC * 6.5f) / 7, (coefSpc * 0.05f + 0.10f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 8) / 9, (coefSpc * 0.035f + 0.07f) * sol.hC);
			// The sideways fan step is the width left after one card and one gap, divided by nine,
			// and capped at three quarters of a card width.
			mountPileCardsX = Math.min((sol.wS - sol.wC - spcXPiles) / 9, 0.75f * sol.wC);
		}
		else {
			spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
			spcYPiles = Math.min((sol.hS - sol.hC * 7) / 7, (coefSpc * 0.035f + 0.07f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 2 - spcXPiles * 2) / 9, 0.75f * sol.wC);
		}
		// The first build takes pile objects from the free pools and deals four cards to each
		// pile, 28 in all. Later calls, such as after a layout change, only reposition the piles
		// that already exist.
		for (int i = initPile; i < initPile + nPiles; i++) {
			if (!sol.solInitialized) { // build piles with cards first time
				sol.piles.add(sol.freePiles.pop());
				for (int j = 0; j < 4; j++) { // deal four cards to each pile
					sol.dealCardFromDeck(sol.piles.get(i), true);
				}
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			// Layouts 6 to 9 fan piles sideways. limitAdjust is the room from the pile center to
			// the right edge of the screen, less a margin. With layout 9, a center at 1.5wC+1.5spc
			// and margin 0.5 leave wS-2wC-2spc; with layout 8, a center at 0.5wC+0.5spc and margin
			// 1.5 leave the same. That equals the nine mountPileCardsX steps, so a full fan just
			// fits.
			if (sol.numLayout >= 6) {
				((Pile_Pile) sol.piles.get(i)).dirX = true;
				((Pile_Pile) sol.piles.get(i)).dirY = false;
				// Layout 8 keeps the foundation, deal and deck column on the right edge, so the
				// piles must stop a whole column earlier.
				if (sol.numLayout == 8) {
					sol.piles.get(i).limitAdjust = sol.wS - (sol.piles.get(i).center.x - sol.oX) - sol.wC * 1.5f - sol.lyt.spcXPiles * 1.5f;
				}
				else {
					sol.piles.get(i).limitAdjust = sol.wS - (sol.piles.get(i).center.x - sol.oX) - sol.wC * 0.5f - sol.lyt.spcXPiles * 0.5f;
				}
			}
		}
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
		// The deal pile is configured on every call, but it is taken from freeDeals only on the
		// first build.
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);
		// The deck pile is filled once. After the tableau deal it receives every card still in
		// sol.deck, with the count read before the loop starts.
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			for (int i = 0, ln = sol.deck.size; i < ln; i++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
			}
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// All cards are repositioned only after every pile has its final coordinates.
		sol.setPosAllCards();
	} // end initTableau()

	/**
	 * The y coordinate grows upward from oY, so the top of the screen is oY+hS. In row layouts,
	 * pile 0 sits three card-plus-gap steps left of screen center and each later pile moves one
	 * step right. For example, with wS=1000, wC=100 and spc=10, pile 0 is at 170 and pile 6 is at
	 * 830, relative to oX. In layouts 6 to 9, each pile is one card height plus a gap lower than
	 * the previous one.
	 */
	protected Vector2 calculatePileCoords(int i) {
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (1.5f + 2 * coefAspectRatio) * sol.hC - spcYPiles * 1.5f);
		}
		else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.25f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 1.75f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 4 || sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 6 || sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wC * 0.5f + spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 2.5f + spcYPiles * 2.0f - (i - initPile) * (sol.hC + spcYPiles));
		}
		else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wC * 0.5f + spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 3.0f + spcYPiles * 3.0f - (i - initPile) * (sol.hC + spcYPiles));
		}
		else {
			return prov.set(sol.oX + sol.wC * 1.5f + spcXPiles * 1.5f, sol.oY + sol.hS * 0.5f + sol.hC * 3.0f + spcYPiles * 3.0f - (i - initPile) * (sol.hC + spcYPiles));
		}
	}

	/**
	 * Layout 1 mirrors layout 0: foundations start at screen center instead of three steps left.
	 * In layouts 2 and 3 the foundations form two rows of two, and Math.max keeps each row at the
	 * higher of a centered position and a position fixed below the top. Layouts 4 and 5 put them
	 * in one column on the left or right, and layouts 8 and 9 put them in the edge column.
	 */
	protected Vector2 calculateFoundationCoords(int i) {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAspectRatio) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAspectRatio) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 2) {
			if (i < initFoundation + 2) { // upper row
				return prov.set(sol.oX + sol.wS * 0.5f + 3.0f * sol.wC + 3.25f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f, sol.hS - sol.hC * 2.5f - spcYPiles * 6.5f));
			}
			// lower row
			return prov.set(sol.oX + sol.wS * 0.5f + 3.0f * sol.wC + 3.25f * spcXPiles + (i - initFoundation - 2) * (sol.wC + spcXPiles), sol.oY + Math.max(sol.hS * 0.5f - 1.5f * sol.hC - spcYPiles * 1.5f, sol.hS - 3.5f * sol.hC - spcYPiles * 7.5f));
		}
		else if (sol.numLayout == 3) {
			if (i < initFoundation + 2) { // upper row
				return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.25f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + Math.max(sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f, sol.hS - sol.hC * 2.5f - spcYPiles * 6.5f));
			}
			// lower row
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.25f + (i - initFoundation - 2) * (sol.wC + spcXPiles), sol.oY + Math.max(sol.hS * 0.5f - 1.5f * sol.hC - spcYPiles * 1.5f, sol.hS - 3.5f * sol.hC - spcYPiles * 7.5f));
		}
		else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.5f, sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation) * (sol.hC + spcYPiles));
		}
		else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4.5f, sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + spcYPiles * 1.5f, sol.hS - sol.hC - spcYPiles * 0.5f) - (i - initFoundation) * (sol.hC + spcYPiles));
		}
		else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 3 + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.0f);
		}
		else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.25f + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.0f);
		}
		else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wS - sol.wC * 0.5f - spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 0.25f + spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
		}
		else {
			return prov.set(sol.oX + sol.wC * 0.5f + spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 0.25f + spcYPiles * 0.5f - (i - initFoundation) * (sol.hC + spcYPiles));
		}
	}

	/**
	 * The deal pile sits one step inside the deck pile. Layout 0 puts it at +2 steps from center
	 * next to the deck at +3, and layout 1 mirrors this to -2 and -3, opposite the foundations.
	 */
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2 + spcXPiles * 2, sol.oY + sol.hS - (0.5f + coefAspectRatio) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2, sol.oY + sol.hS - (0.5f + coefAspectRatio) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 3.75f * spcXPiles, sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
		}
		else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - 3.75f * spcXPiles, sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
		}
		else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4.50f, sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f);
		}
		else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.50f, sol.oY + sol.hS - sol.hC * 2.0f - spcYPiles * 1.5f);
		}
		else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 1.75f + spcXPiles * 2, sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.0f);
		}
		else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.75f - spcXPiles * 2, sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.0f);
		}
		else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wS - sol.wC * 0.5f - spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.75f + spcYPiles * 1.5f);
		}
		else {
			return prov.set(sol.oX + sol.wC * 0.5f + spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.75f + spcYPiles * 1.5f);
		}
	}

	/**
	 * The deck pile takes the outermost slot in each layout. In layouts 2 to 5 it is placed one
	 * card row above the deal pile.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3 + spcXPiles * 3, sol.oY + sol.hS - (0.5f + coefAspectRatio) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3, sol.oY + sol.hS - (0.5f + coefAspectRatio) * sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 3.75f * spcXPiles, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 3) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - 3.75f * spcXPiles, sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 4) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4.50f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 5) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4.50f, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f);
		}
		else if (sol.numLayout == 6) {
			return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.75f + spcXPiles * 3, sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.0f);
		}
		else if (sol.numLayout == 7) {
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 3, sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 4.0f);
		}
		else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wS - sol.wC * 0.5f - spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 2.75f + spcYPiles * 2.5f);
		}
		else {
			return prov.set(sol.oX + sol.wC * 0.5f + spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 2.75f + spcYPiles * 2.5f);
		}
	}

	/**
	 * The numbers passed to gI repeat the setup above: four foundations, and seven piles dealt
	 * four cards each.
	 */
	@Override
	public void setInstructions() {
		instr_obj = new String[]{gI("obj_mv_01")};
		instr_lyt = new String[]{gI("lyt_fndtn_01", 4), gI("lyt_pl_02", 7, 4), gI("lyt_stck_01"), gI("lyt_dscrd_01")};
		instr_rls = new String[][]{{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"),
				gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_02")},
				{gI("rls_pl_title2"), gI("rls_pl_bld_01"),
				gI("rls_pl_ply_03"), gI("rls_pl_sqnc_01"), gI("rls_pl_empty_09")},
				{gI("rls_stck_title1"), gI("rls_stck_tap_01"),
				gI("rls_stck_rdl_01")},
				{gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03")}};
	}

}
