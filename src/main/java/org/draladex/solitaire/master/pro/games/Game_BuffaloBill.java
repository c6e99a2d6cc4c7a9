/*
 * Sets up a two-deck solitaire with 26 tableau piles of four cards each, eight foundations and
 * eight cells, across eight screen layouts: 0–3 landscape and 4–7 portrait, in pairs that share
 * spacing rules but differ in vertical placement. initGameVariables fixes the counts and the index
 * ranges. getScaleCards picks a card scale that fits the current layout in both directions.
 * initTableau works from the current card size to derive spacing and fan offsets, creates or
 * repositions the piles, foundations and cells in index order, and then places the cards. The
 * calculate*Coords methods turn a grid slot or pile index into a position for sol.numLayout,
 * written into the shared prov vector. setInstructions builds the help text.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_BuffaloBill extends GameClass {

	// columns and rows of the tableau grid for each layout
	int[] imax = new int[]{6, 6, 12, 12, 4, 4, 9, 9};
	/**
	 * For every layout, imax × jmax minus the slots skipped in initTableau gives exactly 26 piles:
	 * 6×5−4, 12×3−10, 4×7−2 and 9×3−1. Changing a size means changing the skip test so the count
	 * still matches nPiles.
	 */
	int[] jmax = new int[]{5, 5, 3, 3, 7, 7, 3, 3};

	/**
	 * Rule list for the four foundations that begin at 13 (indices 30–33); the first four use the
	 * inherited rulesInFoundations. Both lists are filled only on first setup in initTableau.
	 */
	public IntArray rulesInFoundations_2 = new IntArray(4);

	// Landscape 0 - 3, Portrait 4 - 7

	public Game_BuffaloBill(SolitaireClass sol) {
		super(sol);
	}

	@Override
	void initGameVariables() {
		// These numbers index imax, jmax and the numLayout branches below.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsPortrait.add(4, 5, 6, 7);
		nDecks = 2;
		// Piles take indices 0–25, foundations 26–33 and cells 34–41. initTableau appends them to
		// sol.piles in that order, so these starts must stay contiguous.
		initPile = 0; nPiles = 26;
		rulesCatchInPiles = 1;
		needAdjustPiles = false;
		initFoundation = 26; nFoundations = 8;  rulesBeginInFoundations.add(0, 23);

		initCell = 34; nCells = 8;
		// These coefficients size the gaps and fan offsets relative to the source card size in
		// getScaleCards.
		coefSpcXPiles = 0.05f; coefSpcYPiles= 0.035f;
		coefMountPileCardsX = 0.4f; coefMountPileCardsY = 0.35f;
		doubleTapRules = 1; optAutoPlayRules = 2;
		finalGameRules = 1;

	}

	/**
	 * Computes a width-limited scale (scl2) and a height-limited scale (scl) from the source card
	 * size, then keeps the smaller so the layout fits both ways. For example, if scl is 0.8 and
	 * scl2 is 0.6, 0.6 is used and the height keeps some slack.
	 */
	@Override
	public void getScaleCards() {
		float scl, scl2;
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mpX = coefMountPileCardsX * sol.wCSrc;
		float mpY = coefMountPileCardsY * sol.hCSrc;
		if (sol.numLayout == 0 || sol.numLayout == 1) {		//landscape
			// Six columns, each one card wide plus three horizontal fan offsets for its four
			// cards, give 18 offsets in all; the height holds five pile rows plus the foundation
			// row.
			scl2 = sol.wS / (6 * sol.wCSrc + 18 * mpX + 6 * spcX);
			scl = sol.hS / (6 * sol.hCSrc + 8 * spcY);
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			// Twelve single-card columns; the height holds three pile rows plus the foundation
			// row, with vertical fan offsets added.
			scl2 = sol.wS / (12 * sol.wCSrc + 12 * spcX);
			scl = sol.hS / (4 * sol.hCSrc + 6 * mpY + 6 * spcY);
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {	//portrait
			scl2 = sol.wS / (4 * sol.wCSrc + 12 * mpX + 4 * spcX);
			scl = sol.hS / (9 * sol.hCSrc + 11 * spcY);
		} else {
			scl2 = sol.wS / (9 * sol.wCSrc + 9 * spcX);
			scl = sol.hS / (5 * sol.hCSrc + 9 * mpY + 7 * spcY);
		}
		setScaleCards(Math.min(scl, scl2));
	}

	@Override
	public void initTableau() {
		// Advances only for slots that are used, so it ends up as the pile index 0–25 in row-major
		// order.
		int c = -1;

		// Both offsets are reset so that the axis the current layout does not fan along stays at
		// zero.
		mountPileCardsX = mountPileCardsY = 0;
		// landscape layouts
		if (sol.numLayout == 0 || sol.numLayout == 1) {
			spcXPiles = Math.min((sol.wS - 6 * sol.wC - 18 * coefMountPileCardsX * sol.wC) / 6, (0.05f * coefSpc + 0.1f) * sol.wC);
			spcYPiles = Math.min((sol.hS - 6 * sol.hC) / 8, (0.035f * coefSpc + 0.07f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - 6 * sol.wC - 6 * spcXPiles) / 18, 0.75f * sol.wC);
			// middle layouts
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			// Example with wS=1300, wC=100 and coefSpc=1: (1300−1200)/12 ≈ 8.3 against a cap of
			// 0.15×100 = 15, so the gap is 8.3.
			spcXPiles = Math.min((sol.wS - 12 * sol.wC) / 12, (0.05f * coefSpc + 0.1f) * sol.wC);
			spcYPiles = Math.min((sol.hS - 4 * sol.hC - 6 * coefMountPileCardsY * sol.hC) / 6, (0.035f * coefSpc + 0.07f) * sol.hC);
			// The vertical fan offset is capped by Constants.COEF_MOUNT_MAX for the current
			// optDeck.
			mountPileCardsY = Math.min((sol.hS - 4 * sol.hC - 6 * spcYPiles) / 6, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
			// 4 and 5 layouts
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			spcXPiles = Math.min((sol.wS - 4 * sol.wC - 12 * coefMountPileCardsX * sol.wC) / 4, (0.05f * coefSpc + 0.1f) * sol.wC);
			spcYPiles = Math.min((sol.hS - 9 * sol.hC) / 11, (0.035f * coefSpc + 0.07f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - 4 * sol.wC - 4 * spcXPiles) / 12, 0.75f * sol.wC);
			// 6 and 7 layouts
		} else {
			spcXPiles = Math.min((sol.wS - 9 * sol.wC) / 9, (0.05f * coefSpc + 0.1f) * sol.wC);
			spcYPiles = Math.min((sol.hS - 5 * sol.hC - 9 * coefMountPileCardsY * sol.hC) / 7, (0.035f * coefSpc + 0.07f) * sol.hC);
			mountPileCardsY = Math.min((sol.hS - 5 * sol.hC - 7 * spcYPiles) / 9, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}

		for (int j = 0; j < jmax[sol.numLayout]; j++) {
			for (int i = 0; i < imax[sol.numLayout]; i++) {
				// grid positions left empty in each layout
				if (((sol.numLayout == 0 || sol.numLayout == 1) && (j == 4 && i != 0 && i != 5))
						|| ((sol.numLayout == 2 || sol.numLayout == 3) && (j == 2 && i != 0 && i != 11))
						|| ((sol.numLayout == 4 || sol.numLayout == 5) && (j == 6 && (i == 0 || i == 3)))
						|| ((sol.numLayout == 6 || sol.numLayout == 7) && (j == 2 && i == 8))) {
				} else {
					c++;
					// On first setup, a pile is taken from the free pool and dealt four cards (26
					// × 4 = 104 cards). When sol.solInitialized is already true, the existing pile
					// and its cards are kept and only reconfigured.
					if (!sol.solInitialized) {
						sol.piles.add(sol.freePiles.pop());

						for (int k = 0; k < 4; k++) {
							sol.dealCardFromDeck(sol.piles.get(c), true);
						}
					}
					// The point from calculatePileCoords is read here at once, before any other
					// coordinate call overwrites prov.
					sol.piles.get(c).configure(calculatePileCoords(i, j), c);
					// These are the layouts that set mountPileCardsX, so their piles fan
					// horizontally; in the other layouts dirX and dirY are not touched here.
					if (sol.numLayout == 0 || sol.numLayout == 1 || sol.numLayout == 4 || sol.numLayout == 5) {
						((Pile_Pile) sol.piles.get(c)).dirX = true;
						((Pile_Pile) sol.piles.get(c)).dirY = false;
					}
				}
			}
		}

		// The rule lists are filled only once; later passes keep the same IntArray objects the
		// foundations already point to.
		if (!sol.solInitialized) {
			rulesInFoundations.clear();
			rulesInFoundations.add(1, 21, 41);

			rulesInFoundations_2.clear();
			rulesInFoundations_2.add(2, 21, 41);
		}

		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			if (!sol.solInitialized) {
				// The first four foundations begin at 1 and use rulesInFoundations; the last four
				// begin at 13 and use rulesInFoundations_2. For example, i=29 passes 29<30 and
				// gets 1, while i=30 gets 13.
				sol.piles.get(i).begin = (i < initFoundation + 4) ? 1 : 13;
				sol.piles.get(i).rules = (i < initFoundation + 4) ? rulesInFoundations : rulesInFoundations_2;
			}
			// This runs on every pass, unlike begin and rules, and reuses the begin value set on
			// first setup.
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		for (int i = initCell; i < initCell + nCells; i++) {
			if (!sol.solInitialized) sol.piles.add(sol.freeCells.pop());
			sol.piles.get(i).configure(calculateCellCoords(i), i);
			sol.piles.get(i).configureMark(0);
		}

		// This runs only after every pile, foundation and cell has its position, so the cards can
		// be placed against the final layout.
		sol.setPosAllCards();
	}

    /**
     * i is the grid column and j the grid row. In layout 0, column 0 sits 2.5 strides plus 1.5 mpX
     * left of the midpoint, where a stride is wC+spc+3mpX. Column 5 then sits 2.5 strides minus
     * 1.5 mpX right of it, and its three-offset fan reaches 1.5 mpX further, so the grid is
     * symmetric. The same prov object is returned from every call.
     */
    protected Vector2 calculatePileCoords(int i, int j) {
        if (sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles - 9 * mountPileCardsX + i * (sol.wC + spcXPiles + 3 * mountPileCardsX), sol.oY + 0.5f * sol.hS - 2.5f * sol.hC - 3.5f * spcYPiles + j * (sol.hC + spcYPiles));
        else if (sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles - 9 * mountPileCardsX + i * (sol.wC + spcXPiles + 3 * mountPileCardsX), sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 3.5f * spcYPiles - j * (sol.hC + spcYPiles));
        else if (sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS - 5.5f * sol.wC - 5.5f * spcXPiles + i * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 2.5f * spcYPiles + j * (sol.hC + spcYPiles + 3 * mountPileCardsY));
        else if (sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS - 5.5f * sol.wC - 5.5f * spcXPiles + i * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 2.5f * spcYPiles + 3 * mountPileCardsY - j * (sol.hC + spcYPiles + 3 * mountPileCardsY));
        else if (sol.numLayout == 4) return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles - 6 * mountPileCardsX + i * (sol.wC + spcXPiles + 3 * mountPileCardsX), sol.oY + 0.5f * sol.hS + 2 * sol.hC + 1.0f * spcYPiles - j * (sol.hC + spcYPiles));
        else if (sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles - 6 * mountPileCardsX + i * (sol.wC + spcXPiles + 3 * mountPileCardsX), sol.oY + 0.5f * sol.hS + 4 * sol.hC + 5.0f * spcYPiles - j * (sol.hC + spcYPiles));
        else if (sol.numLayout == 6) {
            // Rows 0 and 1 hold nine piles starting 4 strides left; row 2 holds eight, so it
            // starts half a column further right (3.5) to stay centred.
            if (j < 2) return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4 * spcXPiles + i * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 1 * spcYPiles + 4.5f * mountPileCardsY - j * (sol.hC + spcYPiles + 3 * mountPileCardsY));
            else return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + i * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 1 * spcYPiles + 4.5f * mountPileCardsY - j * (sol.hC + spcYPiles + 3 * mountPileCardsY));
        } else {
            if (j < 2) return prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4 * spcXPiles + i * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 2 * sol.hC + 3 * spcYPiles + 4.5f * mountPileCardsY - j * (sol.hC + spcYPiles + 3 * mountPileCardsY));
            else return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + i * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 2 * sol.hC + 3 * spcYPiles + 4.5f * mountPileCardsY - j * (sol.hC + spcYPiles + 3 * mountPileCardsY));
        }
    }

	/**
	 * j is a foundation index 26–33; j−initFoundation gives slots 0–3 for the first group and
	 * j−initFoundation−4 gives 0–3 for the second. Adjacent foundations are wC+spc apart, but the
	 * two groups are wC+3spc apart, leaving two extra gaps that split them symmetrically about the
	 * midpoint. Each odd layout uses the negated y offset of the even layout before it.
	 */
	protected Vector2 calculateFoundationCoords(int j) {
		if (sol.numLayout == 0) {
			if (j < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles + (j - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 3.5f * spcYPiles);
			else return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles + (j - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 2.5f * sol.hC + 3.5f * spcYPiles);
		} else if (sol.numLayout == 1) {
			if (j < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles + (j - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 2.5f * sol.hC - 3.5f * spcYPiles);
			else return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles + (j - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 2.5f * sol.hC - 3.5f * spcYPiles);
		} else if (sol.numLayout == 2) {
			if (j < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles + (j - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 2.5f * spcYPiles + 3.0f * mountPileCardsY);
			else return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles + (j - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 2.5f * spcYPiles + 3.0f * mountPileCardsY);
		} else if (sol.numLayout == 3) {
			if (j < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles + (j - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 2.5f * spcYPiles - 3.0f * mountPileCardsY);
			else return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles + (j - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 2.5f * spcYPiles - 3.0f * mountPileCardsY);
		} else if (sol.numLayout == 4) {
			if (j < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles + (j - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 4 * sol.hC + 5 * spcYPiles);
			else return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles + (j - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 4 * sol.hC + 5 * spcYPiles);
		} else if (sol.numLayout == 5) {
			if (j < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles + (j - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 4 * sol.hC - 5 * spcYPiles);
			else return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles + (j - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 4 * sol.hC - 5 * spcYPiles);
		} else if (sol.numLayout == 6) {
			if (j < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles + (j - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 2 * sol.hC + 3 * spcYPiles + 4.5f * mountPileCardsY);
			else return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles + (j - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 2 * sol.hC + 3 * spcYPiles + 4.5f * mountPileCardsY);
		} else {
			if (j < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4.5f * spcXPiles + (j - initFoundation) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 2 * sol.hC - 3 * spcYPiles - 4.5f * mountPileCardsY);
			else return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + 1.5f * spcXPiles + (j - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 2 * sol.hC - 3 * spcYPiles - 4.5f * mountPileCardsY);
		}
	}

    /**
     * j is a cell index 34–41; j−initCell gives 0–7, spanning −3.5 to +3.5 strides so the eight
     * cells are centred. Each odd layout negates the y offset of the even layout before it.
     */
    protected Vector2 calculateCellCoords(int j) {
        if (sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (j - initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 1.5f * sol.hC + 2.5f * spcYPiles);
        else if (sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (j - initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 1.5f * sol.hC - 2.5f * spcYPiles);
        else if (sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (j - initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 0.5f * sol.hC + 1.5f * spcYPiles + 3.0f * mountPileCardsY);
        else if (sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (j - initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 0.5f * sol.hC - 1.5f * spcYPiles - 3.0f * mountPileCardsY);
        else if (sol.numLayout == 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (j - initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 3 * sol.hC + 4 * spcYPiles);
        else if (sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (j - initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 3 * sol.hC - 4 * spcYPiles);
        else if (sol.numLayout == 6) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (j - initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS + 1 * sol.hC + 2 * spcYPiles + 4.5f * mountPileCardsY);
        else return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (j - initCell) * (sol.wC + spcXPiles), sol.oY + 0.5f * sol.hS - 1 * sol.hC - 2 * spcYPiles - 4.5f * mountPileCardsY);
    }

	/**
	 * The numbers passed in match nCells, nPiles and the four cards dealt to each pile, so they
	 * must change along with those settings.
	 */
	@Override
	public void setInstructions() {
		instr_obj = new String[]{gI("obj_mv_01")};
		instr_lyt = new String[]{gI("lyt_dbl_dck"), gI("lyt_fndtn_03"), gI("lyt_cll_01", 8), gI("lyt_pl_02", 26, 4)};
		instr_rls = new String[][]
				{{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_11"), gI("rls_fndtn_mv_01")},
						{gI("rls_cll_title2"), gI("rls_cll_dscrptn_01"), gI("rls_cll_ply_01"), gI("rls_cll_empty_01")},
						{gI("rls_pl_title2"), gI("rls_pl_ply_07"), gI("rls_pl_bld_17"), gI("rls_pl_empty_27")}};
	}
}
