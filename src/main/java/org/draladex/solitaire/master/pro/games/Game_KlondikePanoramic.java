/*
 * Sets up a Klondike-style solitaire with seven tableau piles, four foundations, eight three-card
 * reserve piles and a deck pile, and lays them out for eight screen layouts. initGameVariables
 * fixes the rules and the contiguous pile index ranges. getScaleCards then picks a card scale that
 * fits the chosen layout, and initTableau derives spacings, deals cards on the first run and
 * places every pile through the four coordinate helpers. getScaleCards must run before
 * initTableau, because it sets coefAR1 and coefMountPlayCardsX/Y, which initTableau and the
 * helpers read. Every helper writes into the shared prov vector, and each result is passed to
 * configure before the next helper call overwrites it.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_KlondikePanoramic extends GameClass {

	// extra height, in card heights, given to tall portrait screens
	float coefAR1;
	
	public Game_KlondikePanoramic(SolitaireClass sc) {
		super(sc);
	}

	@Override
	void initGameVariables() {
		// Layouts 0 and 1 are landscape and 2 to 7 portrait. Every sizing and coordinate method
		// branches on these numbers, and any other number would fall into each method's final else
		// branch.
		layoutsLandscape.add(0, 1);
		layoutsPortrait.add(2, 3, 4, 5);
		layoutsPortrait.add(6, 7);
		nDecks = 1;
		// Indices are contiguous: tableau piles 0–6, foundations 7–10, reserve piles 11–18 and the
		// deck pile 19. initTableau adds piles in exactly this order and relies on it.
		initPile = 0; nPiles = 7; rulesBeginInPiles.add(0); beginPiles = 13; rulesCatchInPiles = 1;
		rulesInPiles.add(2, 24);
		multiCatch = true; rulesMultiCatch.add(2, 24);
		initFoundation = 7; nFoundations = 4; rulesBeginInFoundations.add(0); beginFoundations = 1; 
		rulesInFoundations.add(1, 21);
		initDealPile = 11; nDealPiles = 8; rulesCatchInDealPiles = 2;
		initDeckPile = 19; nDeckPiles = 1; playCardsMethod = 6; playCardsParameter = 3; nPlayCards = 3;
		nVisiblePlayCards = 3; nVisibleRestCards = 1;
		
		coefSpcXPiles = 0.05f; coefSpcYPiles = 0.035f; coefMountPileCardsY = 0.35f; coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE; 
		doubleTapRules = 1; optAutoPlayRules = 1;
		finalGameRules = 1;
		reduceHintsMethods.add(2);
		reorderHintsMethods.add(2, 5, 6, 7);
		reorderHintsMethods.add(22, 24, 1);
	}

	@Override
	public void getScaleCards() {
		// coefAR1 is zero up to a 4:3 height-to-width ratio, then grows with the ratio up to a cap
		// of 0.5. For example, hS/wS = 1.6 gives 1.6*0.75 - 1 = 0.2, and a ratio of 2.0 or more
		// gives 0.5.
		coefAR1 = sol.hS / sol.wS > 4f/3 ? Math.min(sol.hS * .75f / sol.wS - 1, 0.5f) : 0;
		
		float spcXPilesSrc = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcYPilesSrc = coefSpc * coefSpcYPiles * sol.hCSrc;

		float mountPileCardsYSrc = coefMountPileCardsY * sol.hCSrc;
		
		// These are the offsets between the overlapped cards of a reserve pile, as fractions of a
		// card. Layouts 2 and 3 stack them straight down with no sideways shift, while the other
		// layouts offset them both ways.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			coefMountPlayCardsX = 0.25f; coefMountPlayCardsY = 0.15f;
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			coefMountPlayCardsX = 0f; coefMountPlayCardsY = 0.4f;
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			coefMountPlayCardsX = 0.1f; coefMountPlayCardsY = 0.35f;
		} else {
			coefMountPlayCardsX = 0.2f; coefMountPlayCardsY = 0.25f;
		}
		float mountPlayCardsXSrc = coefMountPlayCardsX * sol.wCSrc;
		float mountPlayCardsYSrc = coefMountPlayCardsY * sol.hCSrc;

		float scaleW, scaleH;
		// Each denominator is the layout's full width or height in unscaled units. In layouts 0–5
		// the eight reserve piles form a row, each one card plus two offsets wide, hence 8 cards
		// and 16 X offsets; layouts 6 and 7 stack them in a column instead. Example for layout 0
		// with coefSpc 1 and wCSrc 100: spacing 5 and offset 25 give 800 + 400 + 40 = 1240.
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			scaleW = sol.wS / 
					(sol.wCSrc * 8 + mountPlayCardsXSrc * 16 + spcXPilesSrc * 8);
			scaleH = sol.hS / 
					(sol.hCSrc * 2 + mountPlayCardsYSrc * 2 + mountPileCardsYSrc * 6 + spcYPilesSrc * 2);
		} else if (sol.numLayout >= 2 && sol.numLayout <= 5){
			scaleW = sol.wS / 
					(sol.wCSrc * 8 + mountPlayCardsXSrc * 16 + spcXPilesSrc * 8);
			scaleH = sol.hS / 
					(sol.hCSrc * 3 + mountPlayCardsYSrc * 2 + mountPileCardsYSrc * 8 + spcYPilesSrc * 3);
		} else {
			scaleW = sol.wS / 
					(sol.wCSrc * 8 + mountPlayCardsXSrc * 2 + spcXPilesSrc * 9);
			scaleH = sol.hS / 
					(sol.hCSrc * 8 + mountPlayCardsYSrc * 16 + spcYPilesSrc * 8);
		}
		
		// Taking the smaller scale keeps the whole layout inside both screen dimensions.
		setScaleCards(Math.min(scaleW, scaleH));
	}

	@Override
	public void initTableau() {
		// With the values set in initGameVariables, this bounds the reserve pile range to indices
		// 11 through 18.
		sol.paramIntPile1 = initDealPile;
		sol.paramIntPile2 = initDealPile + nDealPiles - 1;
		
		mountPlayCardsX = coefMountPlayCardsX * sol.wC;
		mountPlayCardsY = coefMountPlayCardsY * sol.hC;

		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Horizontal spacing is the width left after cards and reserve offsets, shared over
			// eight gaps (nine in layouts 6 and 7). It is capped at (0.1 + 0.05*coefSpc) card
			// widths, so wide screens do not spread the piles apart.
			spcXPiles = Math.min((sol.wS - sol.wC * 8 - mountPlayCardsX * 16) / (8), 
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = (coefSpc * coefSpcYPiles) * sol.hC;
			// Tableau cards overlap by the remaining height split into six steps. The step is
			// capped by the per-deck maximum in COEF_MOUNT_MAX, indexed by optDeck.
			mountPileCardsY = Math.min(
					(sol.hS - sol.hC * 2 - mountPlayCardsY * (2) - spcYPiles * 2) / (6), 
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout >= 2 && sol.numLayout <= 5){
			spcXPiles = Math.min((sol.wS - sol.wC * 8 - mountPlayCardsX * (16)) / (8), 
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = (coefSpc * coefSpcYPiles) * sol.hC;
			mountPileCardsY = Math.min(
					(sol.hS - sol.hC * 3 - mountPlayCardsY * 2 - spcYPiles * 3) / (8), 
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else {
			spcXPiles = Math.min((sol.wS - sol.wC * 8 - mountPlayCardsX * (2)) / (9), 
					(0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = (coefSpc * coefSpcYPiles) * sol.hC;
			mountPileCardsY = Math.min(
					(sol.hS - sol.hC * (2) - mountPlayCardsY * (2) - spcYPiles * 2) / (6), 
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		
		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

		// Only while solInitialized is false are piles taken from the free pools and dealt;
		// otherwise these loops just recompute positions and marks. Because get(i) is read right
		// after add, the list must hold exactly i piles at that point, which this fixed loop order
		// gives when the list starts empty.
		for (int i = initPile; i < initPile + nPiles; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				// Pile i receives i+1 cards, and only the last one (j == i) is dealt with the flag
				// true. So pile 0 holds one card and pile 6 holds seven, 28 in all.
				for (int j = 0; j < i + 1; j++) {
					sol.dealCardFromDeck(sol.piles.get(i), j == i);					
				}
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeFoundations.pop());								
			}
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		for (int i = initDealPile; i < initDealPile + nDealPiles; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeDeals.pop());
				// Each of the eight reserve piles gets three cards, all with the flag true, 24 in
				// all.
				for (int j = 0; j < 3; j++) {
					sol.dealCardFromDeck(sol.piles.get(i), true);					
				}
			}
			sol.piles.get(i).configure(calculateDealCoords(i), i);
		}
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// The size is read once before the loop, so the deck pile receives every card still in
			// the deck at that moment, after the 28 tableau and 24 reserve cards.
			int sz = sol.deck.size;
			for (int j = 0; j < sz; j++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);					
			}
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// The deck pile gets a mark only while redeals remain, with needShuffleInRedeal choosing
		// between mark 18 and mark 17. Once nReDeals reaches maxReDeals, no mark is configured.
		if (sol.nReDeals < maxReDeals) {
			if (needShuffleInRedeal) {
				sol.piles.get(initDeckPile).configureMark(18);
			} else {
				sol.piles.get(initDeckPile).configureMark(17);
			}					
		}
		sol.setPosAllCards();
	}

	/**
	 * Columns step by one card plus spacing. Layout 0 starts one column further right than layout
	 * 1 (-2.5 instead of -3.5 card widths), leaving room for its foundation block on the left.
	 */
	protected Vector2 calculatePileCoords(int nPile) {
		Vector2 result;
		if (sol.numLayout == 0) {
			result = prov.set(sol.oX + sol.wS * 0.5f  - sol.wC * 2.5f - spcXPiles * 2.5f
					+ (nPile - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 1.5f 
					- mountPlayCardsY * 2 - spcYPiles * 1.5f);
		} else if (sol.numLayout == 1) {
			result = prov.set(sol.oX + sol.wS * 0.5f  - sol.wC * 3.5f - spcXPiles * 3.5f
					+ (nPile - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 1.5f 
					- mountPlayCardsY * 2 - spcYPiles * 1.5f);
		} else if (sol.numLayout >= 2 && sol.numLayout <= 5) {
			// Portrait layouts 2–5 use a column step of 1.1 card widths and move the row down by
			// three times coefAR1. With coefAR1 = 0.5, that is 1.5 extra card heights.
			result = prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.3f - spcXPiles * 3
					+ (nPile - initPile) * (sol.wC * 1.1f + spcXPiles),
					sol.oY + sol.hS - sol.hC * (2.5f + coefAR1 * 3)
					- mountPlayCardsY * 2 - spcYPiles * 2.5f);
		} else if (sol.numLayout == 6) {
			// In layout 6 the piles shift left by one X offset to leave room for the reserve
			// column on their right; layout 7 mirrors this, shifting right.
			result = prov.set(sol.oX + sol.wS * 0.5f  - sol.wC * 3.5f
					- mountPlayCardsX - spcXPiles * 4
					+ (nPile - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * (1.5f + coefAR1 * 2)
					- spcYPiles * 1.5f);
		} else {
			result = prov.set(sol.oX + sol.wS * 0.5f  - sol.wC * 2.5f
					+ mountPlayCardsX - spcXPiles * 2 
					+ (nPile - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * (1.5f + coefAR1 * 2)
					- spcYPiles * 1.5f);
		}
		return result;
	}

	protected Vector2 calculateFoundationCoords(int nPile) {
		Vector2 result;
		if (sol.numLayout == 0) {
			// Layouts 0 and 1 place the foundations in a 2x2 block. Indices 7 and 8 form the upper
			// row, and 9 and 10 sit one card height plus one spacing lower at the same x
			// positions.
			if (nPile < initFoundation + 2) {
				result = prov.set(sol.oX + sol.wS * 0.5f  - sol.wC * 4.75f - spcXPiles * 5.5f
						+ (nPile - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - sol.hC 
						- mountPlayCardsY * 2 - mountPileCardsY * 3 - spcYPiles);
			} else {
				result = prov.set(sol.oX + sol.wS * 0.5f  - sol.wC * 4.75f - spcXPiles * 5.5f
						+ (nPile - initFoundation - 2) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - sol.hC * 2
						- mountPlayCardsY * 2 - mountPileCardsY * 3 - spcYPiles * 2);
			}
		} else if (sol.numLayout == 1) {
			if (nPile < initFoundation + 2) {
				// Layout 1 moves the block to the right side, mirroring layout 0, and its deck
				// pile goes to the left instead.
				result = prov.set(sol.oX + sol.wS * 0.5f  + sol.wC * 3.75f + spcXPiles * 4.5f
						+ (nPile - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - sol.hC 
						- mountPlayCardsY * 2 - mountPileCardsY * 3 - spcYPiles);
			} else {
				result = prov.set(sol.oX + sol.wS * 0.5f  + sol.wC * 3.75f + spcXPiles * 4.5f
						+ (nPile - initFoundation - 2) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - sol.hC * 2
						- mountPlayCardsY * 2 - mountPileCardsY * 3 - spcYPiles * 2);
			}
		} else if (sol.numLayout >= 2 && sol.numLayout <= 5) {
			// In portrait layouts the four foundations form one row at the top, pushed down by
			// coefAR1 card heights on tall screens.
			result = prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.65f - spcXPiles * 1.5f
					+ (nPile - initFoundation) * (sol.wC * 1.1f + spcXPiles),
					sol.oY + sol.hS - sol.hC * (0.5f + coefAR1) - spcYPiles * 0.5f);
		} else if (sol.numLayout == 6) {
			result = prov.set(sol.oX + sol.wS * 0.5f  - sol.wC * 2.075f
					- mountPlayCardsX - spcXPiles * 2.5f
					+ (nPile - initFoundation) * (sol.wC * 1.05f + spcXPiles),
					sol.oY + sol.hS - sol.hC * (0.5f + coefAR1) - spcYPiles * 0.5f);
		} else {
			result = prov.set(sol.oX + sol.wS * 0.5f  - sol.wC * 1.075f
					+ mountPlayCardsX - spcXPiles * 0.5f
					+ (nPile - initFoundation) * (sol.wC * 1.05f + spcXPiles),
					sol.oY + sol.hS - sol.hC * (0.5f + coefAR1) - spcYPiles * 0.5f);
		}

		return result;
	}

	protected Vector2 calculateDealCoords(int nPile) {
		Vector2 result;
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// In layouts 0–5 the reserve piles form one row of eight. Each step includes two X
			// offsets so the three cards of a pile have room. Layouts 2–5 place this row one card
			// height plus coefAR1 lower than the foundation row.
			result = prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f 
					- spcXPiles * 3.5f - mountPlayCardsX * 8
					+ (nPile - initDealPile) * (sol.wC
							+ spcXPiles + mountPlayCardsX * 2),
					sol.oY + sol.hS - sol.hC * (0.5f + coefAR1)
					- spcYPiles * 0.5f);
		} else if (sol.numLayout >= 2 && sol.numLayout <= 5){
			result = prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f 
					- spcXPiles * 3.5f - mountPlayCardsX * 8
					+ (nPile - initDealPile) * (sol.wC
							+ spcXPiles + mountPlayCardsX * 2),
					sol.oY + sol.hS - sol.hC * (1.5f + coefAR1 * 2)
					- spcYPiles * 1.5f);
		} else if (sol.numLayout == 6) {
			// Layouts 6 and 7 stack the reserve piles in a column, with index 11 at the top and
			// each next pile a card height, a spacing and two Y offsets lower. Layout 6 puts the
			// column on the right and layout 7 on the left.
			result = prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f
					- mountPlayCardsX + spcXPiles * 4,
					sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + mountPlayCardsY * 8 + spcYPiles * 3.5f
					- (nPile - initDealPile) * (sol.hC + spcYPiles + mountPlayCardsY * 2));
		} else {
			result = prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f
					- mountPlayCardsX - spcXPiles * 4,
					sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + mountPlayCardsY * 8 + spcYPiles * 3.5f
					- (nPile - initDealPile) * (sol.hC + spcYPiles + mountPlayCardsY * 2));
		}

		return result;
	}

	protected Vector2 calculateDeckCoords() {
		Vector2 result;
		if (sol.numLayout == 0) {
			// The deck pile sits on the opposite side from the foundation block: on the right in
			// layout 0 and on the left in layout 1. It shares the y of the upper foundation row.
			result = prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4.75f + spcXPiles * 5.5f,
					sol.oY + sol.hS - sol.hC
					- mountPlayCardsY * 2 - mountPileCardsY * 3 - spcYPiles);
		} else if (sol.numLayout == 1) {
			result = prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.75f - spcXPiles * 5.5f,
					sol.oY + sol.hS - sol.hC
					- mountPlayCardsY * 2 - mountPileCardsY * 3 - spcYPiles);
		} else if (sol.numLayout == 2 || sol.numLayout == 4) {
			// Layouts 2 and 4 put the deck at the right end of the top row, and layouts 3 and 5 at
			// the left end. In layouts 3 and 5 its x equals the first reserve pile's x, and in 2
			// and 4 it mirrors that x about the centre.
			result = prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f
					+ spcXPiles * 3.5f + mountPlayCardsX * 8,
					sol.oY + sol.hS - sol.hC * (0.5f + coefAR1)
					- spcYPiles * 0.5f);
		} else if (sol.numLayout == 3 || sol.numLayout == 5) {
			result = prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f 
					- spcXPiles * 3.5f - mountPlayCardsX * 8,
					sol.oY + sol.hS - sol.hC * (0.5f + coefAR1)
					- spcYPiles * 0.5f);
		} else if (sol.numLayout == 6) {
			// Layout 6 puts the deck at the same x as the first tableau pile and layout 7 at the
			// same x as the last, keeping it on the side away from the reserve column.
			result = prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f
					- mountPlayCardsX - spcXPiles * 4,
					sol.oY + sol.hS - sol.hC * (0.5f + coefAR1)
					- spcYPiles * 0.5f);
		} else {
			result = prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 3.5f
					+ mountPlayCardsX + spcXPiles * 4,
					sol.oY + sol.hS - sol.hC * (0.5f + coefAR1)
					- spcYPiles * 0.5f);
		}

		return result;
	}

	@Override
	public void setInstructions() {
		instr_obj = new String[] {gI("obj_mv_01")};
		// The numbers 4, 7, 8 and 3 are written out rather than read from nFoundations, nPiles,
		// nDealPiles and the three cards dealt per reserve pile. These texts match the game only
		// while those values agree.
		instr_lyt = new String[] {
				gI("lyt_fndtn_01", 4), 
				gI("lyt_pl_19", 7), 
				gI("lyt_rsrv_02", 8, 3),
				gI("lyt_rdlb_01")
		};
		instr_rls = new String[][] {
				{gI("rls_fndtn_title2"), 
					gI("rls_fndtn_bld_01"),
					gI("rls_fndtn_mv_01")
				},
				{gI("rls_pl_title2"), 
					gI("rls_pl_bld_04"),
					gI("rls_pl_ply_03"),
					gI("rls_pl_sqnc_02"),
					gI("rls_pl_auto_01"),
					gI("rls_pl_empty_11")
				},
				{gI("rls_rsrv_title2"), 
					gI("rls_rsrv_misc_01"),
					gI("rls_rsrv_ply_03"),
					gI("rls_rsrv_bld_03"),
					gI("rls_rsrv_misc_02")
				},
				{gI("rls_rdlb_title1"), 
					gI("rls_rdlb_tap_02"),
					gI("rls_stck_rdl_04")
				}
		};
	}

}
