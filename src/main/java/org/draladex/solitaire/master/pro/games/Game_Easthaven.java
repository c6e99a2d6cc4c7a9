/*
 * Sets up and lays out a one-deck solitaire with seven tableau piles, four foundations and one
 * deck pile. initGameVariables fixes the pile index ranges (piles 0–6, foundations 7–10, deck 11),
 * the rules and the spacing coefficients. getScaleCards picks a card scale for the current layout
 * number. initTableau then derives spacings and fan offsets from the scaled card size. On the
 * first run it also creates the piles and deals the cards. It places every pile through the three
 * calculate*Coords methods, which share the coefAR and spacing values it has just set.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Easthaven extends GameClass {
	
	/**
	 * Extra card heights added above the tableau in layouts 0 and 1 on tall screens, from 0 to
	 * 0.5. It is set in initTableau, so getScaleCards sees the value from the last initTableau run
	 * (0 before the first).
	 */
	float coefAR;
	
	public Game_Easthaven (SolitaireClass sol_) {
		super(sol_);
	}
	
	@Override
	void initGameVariables () {
		
		// Landscape offers layouts 0–5 and portrait offers 0, 1 and 6–9; each pair below is a
		// mirrored variant handled side by side in the coordinate methods.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(0, 1, 6, 7);
		layoutsPortrait.add(8, 9);
		
		nDecks = 1;
		
		// The three index ranges must stay contiguous and in this order, because initTableau
		// appends piles to sol.piles in the same order and then looks them up by these indices.
		initPile = 0;
		nPiles = 7;
		rulesBeginInPiles.add(0);
		beginPiles = 13;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 24);
		multiCatch = true;
		rulesMultiCatch.add(2, 24);
		greyablePiles = true;
		
		initFoundation = 7;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 21);
		
		initDeckPile = 11;
		nDeckPiles = 1;
		playCardsMethod = 2;
		playCardsParameter = 0;
		nPlayCards = 7;
		nVisiblePlayCards = 7;
		nVisibleRestCards = 0;
		maxReDeals = 0;
		
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		
		coefMountPileCardsX = 0.3f;
		coefMountPileCardsXHide = 0.18f;
		coefMountPileCardsY = 0.35f;
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		
		doubleTapRules = 1;
		optAutoPlayRules = 1;
		finalGameRules = 1;
		
		reorderHintsMethods.add(2, 5, 6, 7);
		reorderHintsMethods.add(1, 24);
		
	}
	
	@Override
	public void getScaleCards () {
		
		// Mirrors the spacing and fan formulas of initTableau, but in unscaled source-card units,
		// so each denominator is the layout's total width or height measured in source pixels.
		float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc, spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc,
				mountPileCardsX = coefMountPileCardsX * sol.wCSrc, mountPileCardsY = coefMountPileCardsY * sol.hCSrc;
		float scaleX, scaleY;
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Layouts 0/1 need seven card widths plus seven gaps across, and two card rows plus
			// coefAR*2 extra heights, nine fan offsets and two gaps down.
			scaleX = sol.wS / (7f * sol.wCSrc + spcXPiles * 7f);
			scaleY = sol.hS / ((2f + coefAR * 2f) * sol.hCSrc + mountPileCardsY * 9f + spcYPiles * 2f);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			scaleX = sol.wS / (9f * sol.wCSrc + spcXPiles * 9.5f);
			scaleY = sol.hS / (sol.hCSrc + mountPileCardsY * 9f + spcYPiles);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			scaleX = sol.wS / (9f * sol.wCSrc + spcXPiles * 10f);
			scaleY = sol.hS / (sol.hCSrc + mountPileCardsY * 9f + spcYPiles);
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			scaleX = sol.wS / (6.25f * sol.wCSrc + spcXPiles * 6f);
			scaleY = sol.hS / (8f * sol.hCSrc + spcYPiles * 9f);
		} else {
			scaleX = sol.wS / (2f * sol.wCSrc + mountPileCardsX * 9f + spcXPiles * 2f);
			scaleY = sol.hS / (7f * sol.hCSrc + spcYPiles * 7f);
		}
		
		// Taking the smaller scale makes the layout fit both dimensions; e.g. scaleX 1.2 and
		// scaleY 0.9 give 0.9, so the height governs.
		setScaleCards(Math.min(scaleX, scaleY));
		
	}
	
	@Override
	public void initTableau () {
		
		// With hS/wS = 2.0 this gives min(1.5 − 1, 0.5) = 0.5, and with 1.6 it gives 0.2. At
		// exactly 4/3 the formula already reaches 0, so the step from the else branch is
		// continuous.
		coefAR = (sol.hS / sol.wS > 1.3333334f) ?
				Math.min(0.75f * sol.hS / sol.wS - 1, 0.5f) : 0;
		
		// Resetting all four offsets first means each layout only sets the axis it fans along, and
		// the other axis stays 0.
		mountPileCardsX = 0;
		mountPileCardsY = 0;
		mountPileCardsXHide = 0;
		mountPileCardsYHide = 0;
		
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// The gap is the leftover width shared by seven gaps, capped by a size-based maximum.
			// E.g. wS 1000 and wC 120 leave 160/7 ≈ 22.9, but with coefSpc 1 the cap 0.15*120 = 18
			// wins.
			spcXPiles = Math.min((sol.wS - 7f * sol.wC) / 7f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// Vertical fan offset is whatever height remains after the card rows and gaps, split
			// into nine steps and capped by the per-deck maximum COEF_MOUNT_MAX[optDeck].
			mountPileCardsY = Math.min((sol.hS - (2f + coefAR * 2f) * sol.hC
					- 2f * spcYPiles) / 9f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			spcXPiles = Math.min((sol.wS - 9f * sol.wC) / 9.5f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			spcXPiles = Math.min((sol.wS - 9f * sol.wC) / 10f, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 9f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			spcXPiles = Math.min((sol.wS - 6.25f * sol.wC) / 6f, (0.1f + coefSpc * 0.05f) * sol.wC);
			// Layouts 6 and above fan piles sideways, so the horizontal offset is sized from
			// leftover width and the vertical one stays 0.
			spcYPiles = Math.min((sol.hS - 8f * sol.hC) / 9f, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC - spcXPiles) / 9f, 0.75f * sol.wC);
			mountPileCardsXHide = coefMountPileCardsXHide * sol.wC;
		} else {
			spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
			spcYPiles = Math.min((sol.hS - 7f * sol.hC) / 7f, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - 2f * sol.wC - 2f * spcXPiles) / 9f, 0.75f * sol.wC);
			mountPileCardsXHide = coefMountPileCardsXHide * sol.wC;
		}
		
		// Initialize piles
		
		for (int i = initPile; i < initPile + nPiles; i++) {
			
			// Creation and dealing happen only before the solitaire is initialized; later calls,
			// e.g. after a layout change, just reposition the existing piles.
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				// Each pile gets three cards, and the flag is true only for the third, top card.
				for (int j = 0; j < 3; j++) sol.dealCardFromDeck(sol.piles.get(i), j == 2);
			}
				
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			// Horizontal layouts switch the piles to fan along x and bound the fan by limitAdjust,
			// measured from the pile centre to the right edge.
			if (sol.numLayout >= 6) {
				((Pile_Pile)sol.piles.get(i)).dirX = true;
				((Pile_Pile)sol.piles.get(i)).dirY = false;
				if (sol.numLayout == 8) {
					// Layout 8 keeps foundations and deck in a right-hand column at wS − 0.5wC, so
					// the fan stops 1.5 card widths plus gaps short of the edge, instead of half a
					// card in the other horizontal layouts.
					sol.piles.get(i).limitAdjust = sol.wS - (sol.piles.get(i).center.x - sol.oX) - 1.5f
							* sol.wC - 1.5f * sol.lyt.spcXPiles;
				} else {
					sol.piles.get(i).limitAdjust = sol.wS - (sol.piles.get(i).center.x - sol.oX) - 0.5f
							* sol.wC - 0.5f * sol.lyt.spcXPiles;
				}
			}
		}
		
		// Initialize foundations
		
		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			
			if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			
		}
		
		// Initialize deck
		
		if (!sol.solInitialized) {
			
			// All cards still in sol.deck go to the deck pile; n is read once before the loop, so
			// the count is fixed at its start.
			sol.piles.add(sol.freeDecks.pop());

			for (int i = 0, n = sol.deck.size; i < n; i++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
			}
			
		}
		
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		
		// Runs after every pile has been configured, so cards take their final positions from the
		// new coordinates.
		sol.setPosAllCards();
		
	}
	
	/**
	 * Every branch writes into and returns the shared prov vector, so a result is overwritten by
	 * the next call of any coordinate method and must be used before that.
	 */
	protected Vector2 calculatePileCoords (int num) {
		
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			// Centres the row of seven. For num = 3 the x is 0.5wS − 3wC − 3spc + 3(wC + spc) =
			// 0.5wS, the screen centre.
			return prov.set(sol.oX + 0.5f * sol.wS - 3f * sol.wC - 3f * spcXPiles
					+ (num - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (1.5f + coefAR * 2) * sol.hC - 1.5f * spcYPiles);
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + 0.5f * sol.wS - 4f * sol.wC - 4.25f * spcXPiles
					+ (num - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 3) {
			// Layout 3 shifts the row right to leave the left side for foundations and deck, which
			// layout 2 places on the right.
			return prov.set(sol.oX + 0.5f * sol.wS - 2f * sol.wC - 1.75f * spcXPiles
					+ (num - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			return prov.set(sol.oX + 0.5f * sol.wS - 3f * sol.wC - 3f * spcXPiles
					+ (num - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		} if (sol.numLayout == 6 || sol.numLayout == 7) {
			// Horizontal layouts stack piles downward, one card height plus a gap per pile, from a
			// top row placed relative to the screen's vertical centre.
			return prov.set(sol.oX + 0.5f * sol.wC + 0.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 2f * spcYPiles
					- (num - initPile) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 8) {
			return prov.set(sol.oX + 0.5f * sol.wC + 0.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 3f * sol.hC + 3f * spcYPiles
					- (num - initPile) * (sol.hC + spcYPiles));
		} else {
			// Layout 9 indents the piles one column, because its foundations and deck occupy the
			// left column.
			return prov.set(sol.oX + 1.5f * sol.wC + 1.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 3f * sol.hC + 3f * spcYPiles
					- (num - initPile) * (sol.hC + spcYPiles));
		}
		
	}
	
	protected Vector2 calculateFoundationCoords (int num) {
		
		if (sol.numLayout == 0) {
			// Foundations step by 1.05 card widths plus a gap. In layout 0 they sit left of the
			// deck pile, which calculateDeckCoords puts at +2.5wC; layout 1 mirrors both.
			return prov.set(sol.oX + 0.5f * sol.wS - 2.575f * sol.wC - 2.5f * spcXPiles
					+ (num - initFoundation) * (1.05f * sol.wC + spcXPiles),
					sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + 0.5f * sol.wS - 0.575f * sol.wC - 0.5f * spcXPiles
					+ (num - initFoundation) * (1.05f * sol.wC + spcXPiles),
					sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 2) {
			// Layouts 2 and 3 arrange the four foundations in a 2×2 block: indices 7 and 8 form
			// the upper row, and 9 and 10 sit one card height plus two gaps lower.
			if (num < initFoundation + 2) {
				return prov.set(sol.oX + 0.5f * sol.wS + 3f * sol.wC + 3.25f * spcXPiles
						+ (num - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS - 0.25f * sol.hC + 0.5f * spcYPiles);
			} else {
				return prov.set(sol.oX + 0.5f * sol.wS + 3f * sol.wC + 3.25f * spcXPiles
						+ (num - initFoundation - 2) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS - 1.25f * sol.hC - 1.5f * spcYPiles);
			}
		} else if (sol.numLayout == 3) {
			if (num < initFoundation + 2) {
				return prov.set(sol.oX + 0.5f * sol.wS - 4f * sol.wC - 4.25f * spcXPiles
						+ (num - initFoundation) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS - 0.25f * sol.hC + 0.5f * spcYPiles);
			} else {
				return prov.set(sol.oX + 0.5f * sol.wS - 4f * sol.wC - 4.25f * spcXPiles
						+ (num - initFoundation - 2) * (sol.wC + spcXPiles),
						sol.oY + 0.5f * sol.hS - 1.25f * sol.hC - 1.5f * spcYPiles);
			}
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + 0.5f * sol.wS - 4f * sol.wC - 4.5f * spcXPiles,
					sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles)
					- (num - initFoundation) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + 0.5f * sol.wS + 4f * sol.wC + 4.5f * spcXPiles,
					sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles)
					- (num - initFoundation) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + 0.5f * sol.wS - 2.625f * sol.wC - 2.5f * spcXPiles
					+ (num - initFoundation) * (1.05f * sol.wC + spcXPiles),
					sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 4f * spcYPiles);
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + 0.5f * sol.wS - 0.525f * sol.wC - 0.5f * spcXPiles
					+ (num - initFoundation) * (1.05f * sol.wC + spcXPiles),
					sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 4f * spcYPiles);
		} else if (sol.numLayout == 8) {
			// Layouts 8 and 9 put the foundations in a column against the right or left edge,
			// below the deck pile of the same column.
			return prov.set(sol.oX + sol.wS - 0.5f * sol.wC - 0.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 0.25f * sol.hC + 0.5f * spcYPiles
					- (num - initFoundation) * (sol.hC + spcYPiles));
		} else {
			return prov.set(sol.oX + 0.5f * sol.wC + 0.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 0.25f * sol.hC + 0.5f * spcYPiles
					- (num - initFoundation) * (sol.hC + spcYPiles));
		}
		
	}
	
	protected Vector2 calculateDeckCoords () {
		
		if (sol.numLayout == 0) {
			// The deck shares the foundation row in layouts 0/1 (same y), on the opposite side
			// from where the foundations start.
			return prov.set(sol.oX + 0.5f * sol.wS + 2.5f * sol.wC + 2.5f * spcXPiles,
					sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 1) {
			return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles,
					sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 2) {
			return prov.set(sol.oX + 0.5f * sol.wS + 3.5f * sol.wC + 3.75f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 1.25f * sol.hC + 1.5f * spcYPiles);
		} else if (sol.numLayout == 3) {
			return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.75f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 1.25f * sol.hC + 1.5f * spcYPiles);
		} else if (sol.numLayout == 4) {
			return prov.set(sol.oX + 0.5f * sol.wS + 4f * sol.wC + 4.5f * spcXPiles,
					sol.oY + sol.hS - sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 5) {
			return prov.set(sol.oX + 0.5f * sol.wS - 4f * sol.wC - 4.5f * spcXPiles,
					sol.oY + sol.hS - sol.hC - 0.5f * spcYPiles);
		} else if (sol.numLayout == 6) {
			return prov.set(sol.oX + 0.5f * sol.wS + 2.625f * sol.wC + 2.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 4f * spcYPiles);
		} else if (sol.numLayout == 7) {
			return prov.set(sol.oX + 0.5f * sol.wS - 2.625f * sol.wC - 2.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 3.5f * sol.hC + 4f * spcYPiles);
		} else if (sol.numLayout == 8) {
			return prov.set(sol.oX + sol.wS - 0.5f * sol.wC - 0.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 2.75f * sol.hC + 2.5f * spcYPiles);
		} else {
			return prov.set(sol.oX + 0.5f * sol.wC + 0.5f * spcXPiles,
					sol.oY + 0.5f * sol.hS + 2.75f * sol.hC + 2.5f * spcYPiles);
		}
		
	}
	
	@Override
	public void setInstructions () {
		
		// The counts passed here (4 foundations; 7 piles of 3 cards) are literals, so they must be
		// kept in step with nFoundations, nPiles and the three-card deal in initTableau.
		instr_obj = new String[] {gI("obj_mv_01")};
		instr_lyt = new String[] {gI("lyt_fndtn_01", 4), gI("lyt_pl_04", 7, 3),
				gI("lyt_stck_01")};
		instr_rls = new String[][] {
				{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01")},
				{gI("rls_pl_title2"), gI("rls_pl_bld_04"), gI("rls_pl_ply_03"),
						gI("rls_pl_sqnc_02"), gI("rls_pl_auto_01"),
						gI("rls_pl_empty_11")},
				{gI("rls_stck_title1"), gI("rls_stck_tap_03")}
			};
		
	}

}
