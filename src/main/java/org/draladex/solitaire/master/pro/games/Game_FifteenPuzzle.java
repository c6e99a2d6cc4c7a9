/*
 * Lays out a one-deck game on 15 piles arranged in one of five grid layouts. Layouts 0 to 2 are
 * for landscape and 3 to 4 for portrait. initGameVariables sets the rule and spacing coefficients,
 * and getScaleCards picks a card scale that fits the chosen layout. initTableau then derives the
 * gaps and fan offsets, deals on first setup, and places every pile through calculatePileCoords.
 * The tables imax, jmax and swapPiles are all indexed by sol.numLayout, so they must stay in step
 * with the five layout branches.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_FifteenPuzzle extends GameClass {
	/**
	 * Columns and rows of the grid for each layout index 0 to 4. Every product is at least 15, so
	 * layouts 0 and 2 each have one unused slot.
	 */
	int[] imax = {8, 5, 4, 5, 3};
	int[] jmax = {2, 3, 4, 3, 5};
	/**
	 * Each row is {layout, i, j, i', j'}, and in that layout the grid slots (i, j) and (i', j')
	 * trade places. In layout 0, for example, pile 13 would fill (5,1) but is moved to (3,0), and
	 * pile 3 takes (5,1).
	 */
	int[][] swapPiles = {{0, 3, 0, 5, 1}, {0, 4, 0, 6, 1}, 
						 {1, 3, 2, 0, 1}, {1, 4, 2, 4, 1},
						 {3, 3, 2, 0, 1}, {3, 4, 2, 4, 1},
						 {4, 1, 4, 0, 2}, {4, 2, 4, 2, 2}};

	public Game_FifteenPuzzle(SolitaireClass solitaire_) { super(solitaire_); }

	@Override
	void initGameVariables()
	{
		layoutsLandscape.add(0, 1, 2);
		layoutsPortrait.add(3, 4);
		nDecks = 1; initPile = 0; nPiles = 15;
		rulesBeginInPiles.add(0); beginPiles = 0; maxCardsInPile = 4;
		rulesCatchInPiles = 1; rulesInPiles.add(4);
		needAdjustPiles = false;
		coefSpcXPiles = 0.05f; coefSpcYPiles = 0.035f;
		coefMountPileCardsX = 0.30f; coefMountPileCardsY = 0.35f;
		finalGameRules = 12; typeOfScore = 9; needMoreRecsForScore = true;
		reorderHintsMethods.add(9);
	}

	@Override
	public void getScaleCards() 
	{
		// Gaps and fan offsets here are in unscaled card units, so the divisors below give the
		// scale at which the whole layout just fills the screen.
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc, spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mntX = coefMountPileCardsX * sol.wCSrc, mntY = coefMountPileCardsY * sol.hCSrc;
		float cardScaleW, cardScaleH;
		// Each branch counts cards, fan offsets and gaps along both axes. A four-card pile shows
		// three offsets, so layout 0 with two rows of fanned piles needs six vertical offsets, and
		// layout 1 with five fanned columns needs fifteen horizontal ones.
		if(sol.numLayout == 0)
		{
			cardScaleW = sol.wS / (sol.wCSrc * 8 + spcX * 8);
			cardScaleH = sol.hS / (sol.hCSrc * 2 + mntY * 6 + spcY * 2);
		}
		else if(sol.numLayout == 1)
		{
			cardScaleW = sol.wS / (sol.wCSrc * 5 + mntX * 15 + spcX * 5);
			cardScaleH = sol.hS / (sol.hCSrc * 3 + spcY * 3);
		}
		else if(sol.numLayout == 2) 
		{
			cardScaleW = sol.wS / (sol.wCSrc * 4 + mntX * 12 + spcX * 4);
			cardScaleH = sol.hS / (sol.hCSrc * 4 + spcY * 4);
		}
		else if(sol.numLayout == 3)
		{
			cardScaleW = sol.wS / (sol.wCSrc * 5 + spcX * 5);
			cardScaleH = sol.hS / (sol.hCSrc * 3 + mntY * 9 + spcY * 3);
		}
		else 
		{
			cardScaleW = sol.wS / (sol.wCSrc * 3 + mntX * 9 + spcX * 3);
			cardScaleH = sol.hS / (sol.hCSrc * 5 + spcY * 5);			
		}
		// Taking the smaller scale keeps the layout inside the screen in both directions.
		setScaleCards(Math.min(cardScaleW, cardScaleH));
	}

	@Override
	public void initTableau()
	{
		// Only the axis the piles fan along gets a nonzero offset; the other offset stays zero
		// from this reset.
		mountPileCardsX = mountPileCardsY = 0.0f;
		if (sol.numLayout == 0)
		{
			// Gaps take the leftover space per slot but are capped. The fan offset is then
			// computed from what the capped gaps leave, and is capped as well.
			spcXPiles = Math.min((sol.wS - sol.wC * 8) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 2 - coefMountPileCardsY * 6 * sol.hC) / 2, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 2) / 6, sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]);
		} 
		else
		if (sol.numLayout == 1)
		{
			spcXPiles = Math.min((sol.wS - sol.wC * 5 - coefMountPileCardsX * 15 * sol.wC) / 5, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 3) / 3, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 5 - spcXPiles * 5) / 15, sol.wC * 0.75f);
		} 
		else
		if (sol.numLayout == 2)
		{
			spcXPiles = Math.min((sol.wS - sol.wC * 4 - coefMountPileCardsX * 12 * sol.wC) / 4, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 4) / 4, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 4 - spcXPiles * 4) / 12, sol.wC * 0.75f);
		} 
		else
		if (sol.numLayout == 3)
		{
			spcXPiles = Math.min((sol.wS - sol.wC * 5) / 5, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 3 - coefMountPileCardsY * 9 * sol.hC) / 3, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsY = Math.min((sol.hS - sol.hC * 3 - spcYPiles * 3) / 9, sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]);
		} 
		else
		{
			spcXPiles = Math.min((sol.wS - sol.wC * 3 - coefMountPileCardsX * 9 * sol.wC) / 3, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = Math.min((sol.hS - sol.hC * 5) / 5, (0.07f + coefSpc * 0.035f) * sol.hC);
			mountPileCardsX = Math.min((sol.wS - sol.wC * 3 - spcXPiles * 3) / 9, sol.wC * 0.75f);
		}
		
		// iter is the pile index. The j-outer loop fills the grid row by row, and the check below
		// stops at 15 piles even where the grid has 16 slots.
		int iter = 0;
		for (int j = 0; j < jmax[sol.numLayout]; j++) 
		for (int i = 0; i < imax[sol.numLayout]; i++)
		{
			if (iter > 14) break;
			// On first setup, piles are taken from the free pool and dealt. On later calls, such
			// as a layout change, the existing piles are only repositioned.
			if (!sol.solInitialized)
			{
				sol.piles.add(sol.freePiles.pop());
				// Thirteen piles get four cards each; piles 13 and 14 start empty.
				if (iter < 13)
				for (int k = 0; k < 4; k++) sol.dealCardFromDeck(sol.piles.get(iter), true);
			}
			sol.piles.get(iter).configure(calculatePileCoords(i, j), iter);
			sol.piles.get(iter).configureMark(sol.piles.get(iter).begin);
			// Layouts 1, 2 and 4 fan cards sideways, which matches the horizontal offsets computed
			// above.
			if(sol.numLayout == 1 || sol.numLayout == 2 || sol.numLayout == 4)
			{
				((Pile_Pile)sol.piles.get(iter)).dirX = true; ((Pile_Pile)sol.piles.get(iter)).dirY = false;
			}
			iter++;
		}
		sol.setPosAllCards();
	}

	protected Vector2 calculatePileCoords(int i, int j)
	{
		// No swapped slot matches another row of the same layout, so at most one swap applies to a
		// given (i, j).
		for(int k = 0; k < swapPiles.length; k++)
		{
			if(sol.numLayout == swapPiles[k][0])
			{
				if(i == swapPiles[k][1] && j == swapPiles[k][2]) { i = swapPiles[k][3]; j = swapPiles[k][4]; }
				else 
				if(i == swapPiles[k][3] && j == swapPiles[k][4]) { i = swapPiles[k][1]; j = swapPiles[k][2]; }
			} 			
		}

		// Each return fills the shared prov vector, so its value is overwritten by the next call
		// and must be used at once, as configure does.
		if (sol.numLayout == 0)
		{
			// Layout 0 centres eight slots in row 0, which gets the larger y, and seven slots in
			// row 1. Each row leaves room for three vertical fan offsets.
			if (j == 0) return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 3.5f + i * (sol.wC + spcXPiles),  sol.oY + sol.hS * 0.5f + sol.hC * 0.5f + mountPileCardsY * 3 + spcYPiles * 0.5f);
			else return  prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 3 - spcXPiles * 3 + i * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.5f);
		}
		else
		if (sol.numLayout == 1) return  prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - mountPileCardsX * 7.5f - spcXPiles * 2 + i * (sol.wC + mountPileCardsX * 3 + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles - j * (sol.hC + spcYPiles));
		else
		if (sol.numLayout == 2) return   prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - mountPileCardsX * 6 - spcXPiles * 1.5f + i * (sol.wC + mountPileCardsX * 3 + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f - j * (sol.hC + spcYPiles));
		else
		if (sol.numLayout == 3) return   prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2 - spcXPiles * 2 + i * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + mountPileCardsY * 4.5f + spcYPiles - j * (sol.hC + mountPileCardsY * 3 + spcYPiles));
		else return  prov.set(sol.oX + sol.wS * 0.5f - sol.wC - mountPileCardsX * 4.5f - spcXPiles + i * (sol.wC + mountPileCardsX * 3 + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC * 2 + spcYPiles * 2 - j * (sol.hC + spcYPiles));
	}

    @Override
    public void setInstructions()
    {
        // Texts come from localisation keys through gI. The rules list has five entries, one of
        // which passes the extra argument 4.
        instr_obj = new String[]{gI("obj_grp_04")};
        instr_lyt = new String[]{gI("lyt_pl_24")};
        instr_rls = new String[1][]; instr_rls[0] = new String[]{gI("rls_pl_title2"), gI("rls_pl_bld_12"), gI("rls_pl_ply_02"), gI("rls_pl_misc_02", 4), gI("rls_pl_empty_01")};
    }

}
