/*
 * Sets up a single-deck solitaire with seven tableau piles, four foundations and two cells, then
 * sizes and places them for seven screen layouts, 0 to 3 in landscape and 4 to 6 in portrait.
 * initGameVariables fixes the counts and starting indices. getScaleCards picks a card scale from
 * screen and card sizes and stores the coefAR1 and coefAR2 height margins. initTableau then
 * derives gaps and overlap from the scaled card size, deals the piles on first setup, and asks the
 * three coordinate methods for each position. initTableau reads coefAR1 and coefAR2, so
 * getScaleCards has to run first or those margins stay 0.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_RussianCell extends GameClass {
	/**
	 * Extra vertical margin, as a fraction of card height, for screens taller than 4:3; set in
	 * getScaleCards and used above the top row and between rows in portrait layouts 4 and 5
	 * (coefAR1) and 6 (coefAR2).
	 */
	float coefAR1, coefAR2;
	
	/**
	 * Number of cards dealt to each tableau pile by index; the counts 1 + 6 + 7 + 8 + 9 + 10 + 11
	 * add up to 52.
	 */
	int[] cardspile = new int[]{
			1, 6, 7, 8, 9, 10, 11
	};

	public Game_RussianCell(SolitaireClass sc) {
		super(sc);
	}

	@Override
	void initGameVariables(){
		// Layouts description
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsPortrait.add(4, 5, 6);
		//Rules decks
		nDecks = 1;
		// Indices into sol.piles run 0–6 for piles, 7–10 for foundations (initFoundation = 0 + 7)
		// and 11–12 for cells (initCell = 7 + 4); initTableau appends each group in this order and
		// reads it back with the same index, so these starts must stay contiguous.
		initPile = 0;
		nPiles = 7;
		rulesBeginInPiles.add(0);
		beginPiles = 13;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 21);
		multiCatch = true;
		rulesMultiCatch.add(0);
		initFoundation = 7;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 21);
		returnFoundation = false;
		initCell = 11;
		nCells = 2;
		//Coef for spacing
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		//Coef for mount cards
		coefMountPileCardsY = 0.35f;
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		
		doubleTapRules = 1;
		optAutoPlayRules = 2;
		finalGameRules = 1;
	}

	@Override
	public void getScaleCards(){
		//extra height coefficients for screens taller than 4:3
		coefAR1 = sol.hS / sol.wS > 1.3333334f ? Math.min(0.75f * sol.hS / sol.wS - 1, 0.5f) : 0;
		// Both margins are 0 up to a 4:3 height-to-width ratio; coefAR1 reaches its 0.5 cap at
		// ratio 2, and coefAR2 is always half of coefAR1. For a 16:9 portrait screen (ratio about
		// 1.778), coefAR1 = 0.75 × 1.778 − 1 ≈ 0.333 and coefAR2 ≈ 0.167.
		coefAR2 = sol.hS / sol.wS > 1.3333334f ? Math.min(0.375f * sol.hS / sol.wS - 0.5f, 0.25f) : 0;
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float hor = 0;
		float vert = 0;
		// Landscape must fit nine columns (seven piles plus a foundation column and a cell column)
		// with 11 gaps, and one card height plus 10 overlaps; portrait fits seven columns and two
		// (layouts 4, 5) or three (layout 6) rows, each with its coefAR margin. The smaller of the
		// two scales is kept so the table fits both ways.
		if (sol.numLayout >= 0 && sol.numLayout <= 3){
			hor = sol.wS/(9*sol.wCSrc + 11*spcX);
			vert = sol.hS / (sol.hCSrc + coefMountPileCardsY * sol.hCSrc * 10 + spcY);
		} else if (sol.numLayout == 4 || sol.numLayout == 5){
			hor = sol.wS/(7*sol.wCSrc + 7*spcX);
			vert = sol.hS / ((2 * coefAR1 + 2) * sol.hCSrc + coefMountPileCardsY * sol.hCSrc * 10 + spcY * 2);
		} else {
			hor = sol.wS/(7*sol.wCSrc + 7*spcX);
			vert = sol.hS / ((3 * coefAR2 + 3) * sol.hCSrc + coefMountPileCardsY * sol.hCSrc * 10 + spcY * 3);
		}
		setScaleCards(Math.min(hor, vert));
	}

	@Override
	public void initTableau() {
		//spacing between piles
		if (sol.numLayout >= 0 && sol.numLayout <= 3){
			// Leftover width is split over the 11 gaps, but a gap never exceeds (0.1 + 0.05 ×
			// coefSpc) card widths; the overlap per card likewise takes leftover height over 10
			// offsets, capped by COEF_MOUNT_MAX for the selected deck.
			spcXPiles = Math.min((sol.wS - 9 * sol.wC)/(11), (0.1f + 0.05f * coefSpc) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else if (sol.numLayout == 4 || sol.numLayout == 5){
			spcXPiles = Math.min((sol.wS - 7 * sol.wC)/(7), (0.1f + 0.05f * coefSpc) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - (2 * coefAR1 + 2) * sol.hC - spcYPiles * 2) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		} else {
			spcXPiles = Math.min((sol.wS - 7 * sol.wC)/(7), (0.1f + 0.05f * coefSpc) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - (3 * coefAR2 + 3) * sol.hC - spcYPiles * 3) / 10, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
		//Piles
		for (int i = initPile; i < initPile + nPiles; i++){
			// Cards are dealt only on first setup; later calls, with solInitialized true, just
			// reposition the existing piles.
			if (!sol.solInitialized){
				sol.piles.add(sol.freePiles.pop());
				for (int c = 0; c < cardspile[i]; c++){
					// The second argument is false for the first i cards of pile i and true for
					// the rest, e.g. pile 3 gets 8 cards: 3 with false, then 5 with true.
					sol.dealCardFromDeck(sol.piles.get(i), c >= i);
				}
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		
		//Foundations
		for (int i = initFoundation; i < initFoundation + nFoundations; i++){
			if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		
		//Cells
		for (int i = initCell; i < initCell + nCells; i++){
			if (!sol.solInitialized) sol.piles.add(sol.freeCells.pop());
			sol.piles.get(i).configure(calculateCellCoords(i), i);
			sol.piles.get(i).configureMark(0);
		}
		sol.setPosAllCards();
	}
	
	/**
	 * Returns prov itself, since Vector2.set returns the same vector, so each result holds only
	 * until the next coordinate call; configure receives it straight away. In layouts 0, 1, 4, 5
	 * and 6 the piles step one card plus one gap apart with pile 3 at the horizontal middle;
	 * layout 2 shifts them left and layout 3 right by one card plus two gaps.
	 */
	protected Vector2 calculatePileCoords(int index){
		if (sol.numLayout == 0 || sol.numLayout == 1){
			return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles + (index - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 2){
			return prov.set(sol.oX + sol.wS * 0.5f - 4 * sol.wC - 5 * spcXPiles + (index - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 3){
			return prov.set(sol.oX + sol.wS * 0.5f - 2 * sol.wC - spcXPiles + (index - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		} else if (sol.numLayout == 4 || sol.numLayout == 5){
			// In portrait the pile row sits one card height, one gap and one more coefAR margin
			// below the top row, e.g. with coefAR1 = 0.333 it is 1.333 card heights plus one gap
			// lower.
			return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles + (index - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (2 * coefAR1 + 1.5f) * sol.hC - 1.5f * spcYPiles);
		} else {
			return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles + (index - this.initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - (3 * coefAR2 + 2.5f) * sol.hC - 2.5f * spcYPiles);
		}
	} 
	
	protected Vector2 calculateFoundationCoords(int index){
		if (sol.numLayout == 0 || sol.numLayout == 2){
			// Four foundations stack downward one card plus one gap apart; the first Math.max term
			// centers the stack vertically, and the second raises it to hS − hC − half a gap when
			// that is higher.
			return prov.set(sol.oX + sol.wS * 0.5f + 4 * sol.wC + 5 * spcXPiles, sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles ,sol.hS - sol.hC - spcYPiles * 0.5f) - (index - this.initFoundation) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 1 || sol.numLayout == 3){
			return prov.set(sol.oX + sol.wS * 0.5f - 4 * sol.wC - 5 * spcXPiles, sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles ,sol.hS - sol.hC - spcYPiles * 0.5f) - (index - this.initFoundation) * (sol.hC + spcYPiles));
		} if (sol.numLayout == 4){
			// Layout 4 puts the foundations over pile columns 3–6 and layout 5 over columns 0–3,
			// with the cells over the opposite end of the pile row.
			return prov.set(sol.oX + sol.wS * 0.5f + (index - this.initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
		} if (sol.numLayout == 5){
			return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles + (index - this.initFoundation) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
		} else {
			// Layout 6 gives the foundations their own top row, centered on screen with gaps of
			// 1.5 times spcXPiles.
			return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 2.25f * spcXPiles + (index - this.initFoundation) * (sol.wC + 1.5f * spcXPiles), sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - spcYPiles * 0.5f);
		}
	}

	protected Vector2 calculateCellCoords(int index){
		if (sol.numLayout == 0){
			// Landscape cells stack downward in the column opposite the foundations in layouts 0
			// and 1, and between the piles and the foundations in layouts 2 and 3.
			return prov.set(sol.oX + sol.wS * 0.5f - 4 * sol.wC - 5 * spcXPiles, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f - (index - this.initCell) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 1){
			return prov.set(sol.oX + sol.wS * 0.5f + 4 * sol.wC + 5 * spcXPiles, sol.oY + sol.hS - sol.hC - spcYPiles * 0.5f - (index - this.initCell) * (sol.hC + spcYPiles));
		} else if (sol.numLayout == 2){
			return prov.set(sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3 * spcXPiles, sol.oY + Math.max(sol.hS * 0.5f + sol.hC + spcYPiles, sol.hS -  1.5f * sol.hC - spcYPiles) - (index - this.initCell) * (sol.hC + spcYPiles));
		} if (sol.numLayout == 3){
			return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles, sol.oY + Math.max(sol.hS * 0.5f + sol.hC + spcYPiles, sol.hS -  1.5f * sol.hC - spcYPiles) - (index - this.initCell) * (sol.hC + spcYPiles));
		} if (sol.numLayout == 4){
			return prov.set(sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3 * spcXPiles + (index - this.initCell) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
		} if (sol.numLayout == 5){
			return prov.set(sol.oX + sol.wS * 0.5f + 2 * sol.wC + 2 * spcXPiles + (index - this.initCell) * (sol.wC + spcXPiles), sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - spcYPiles * 0.5f);
		} else {
			// Layout 6 centers the two cells on a second row below the foundations; the piles form
			// the third row.
			return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - 0.75f * spcXPiles + (index - this.initCell) * (sol.wC + 1.5f * spcXPiles), sol.oY + sol.hS - (1.5f + 2 * coefAR2) * sol.hC - 1.5f * spcYPiles);
		}
	}

	@Override
	public void setInstructions () {
		instr_obj = new String[]{
				gI("obj_mv_01")
		};

		// The counts 4 and 2 passed to gI are written out here rather than read from nFoundations
		// and nCells.
		instr_lyt = new String[]{
				gI("lyt_fndtn_01",4),
				gI("lyt_cll_01",2),
				gI("lyt_pl_20")
		};

		instr_rls = new String[][] {
				{
						gI("rls_fndtn_title2"),
						gI("rls_fndtn_bld_01"),
						gI("rls_fndtn_mv_01"),
						gI("rls_fndtn_mv_02")
				},
				{
						gI("rls_cll_title2"),
						gI("rls_cll_dscrptn_01"),
						gI("rls_cll_ply_02"),
						gI("rls_cll_empty_01")
				},
				{
						gI("rls_pl_title2"),
						gI("rls_pl_bld_01"),
						gI("rls_pl_ply_03"),
						gI("rls_pl_sqnc_01"),
						gI("rls_pl_auto_01"),
						gI("rls_pl_empty_09")
				}
		};
	}

}
