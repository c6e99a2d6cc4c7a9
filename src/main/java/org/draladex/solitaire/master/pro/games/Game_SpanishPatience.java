/*
 * Sets up the Spanish Patience solitaire variant: one deck dealt into 13 piles of four cards plus
 * 4 foundations, placed by one of seven layouts. initGameVariables fixes the counts and the
 * base-class rule codes. getScaleCards picks a card scale that fits the chosen layout. initTableau
 * then derives spacing and fan offsets from the scaled card size. On the first run it also
 * reorders the kings, creates the piles and deals, and on every run it places each pile via
 * calculatePileCoords or calculateFoundationCoords. Both coordinate methods write into the shared
 * prov vector.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import org.draladex.solitaire.master.pro.Card;
import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_SpanishPatience extends GameClass
{
	public Game_SpanishPatience(SolitaireClass solitaire)
	{
		super(solitaire);
	}
	
	@Override
	void initGameVariables()
	{
		// numLayout values 0 to 4 are the landscape arrangements and 5 and 6 the portrait ones;
		// every branch below switches on these numbers.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4);
		layoutsPortrait.add(5, 6);
		
		nDecks = 1;
		
		initPile = 0;
		// Piles take sol.piles indices 0 to 12 and foundations 13 to 16. initFoundation must equal
		// initPile + nPiles, because both loops in initTableau append to sol.piles in order and
		// then read back with get(i).
		nPiles = 13;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2);
		
		initFoundation = 13;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1);
		
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsX = 0.30f;
		coefMountPileCardsY = 0.35f;
		
		doubleTapRules = 1;
		optAutoPlayRules = 1;
		finalGameRules = 1;
	}

	@Override
	public void getScaleCards()
	{
		// Gaps and fan steps are measured in unscaled card units here, so each width or height
		// below is a sum of card sizes that one scale factor can divide into.
		float spc_x = coefSpc * coefSpcXPiles * sol.wCSrc,
					spc_y = coefSpc * coefSpcYPiles * sol.hCSrc,
					mount_x = coefMountPileCardsX * sol.wCSrc,
					mount_y = coefMountPileCardsY * sol.hCSrc;
		float scaleTmp1 = 0f, scaleTmp2 = 0f;
		
		// Layouts 0 and 1 are 8 columns wide (7 piles plus the foundation column) and two fanned
		// rows high. With coefSpc 1, wCSrc 100, hCSrc 150, wS 1600 and hS 900, the width gives
		// 1600/845 ≈ 1.89. The height gives 900/(300+525+7.875) ≈ 1.08.
		if (sol.numLayout == 0 || sol.numLayout == 1)
		{
			scaleTmp1 = sol.wS / (sol.wCSrc * 8f + spc_x * 9f);
			scaleTmp2 = sol.hS / (sol.hCSrc * 2f + mount_y * 10f + spc_y * 1.5f);
		}
		else if (sol.numLayout == 2)
		{
			// Layout 2 puts all 13 piles in one row beneath the foundation row, so only 5 fan
			// steps fit vertically.
			scaleTmp1 = sol.wS / (sol.wCSrc * 13f + spc_x * 13f);
			scaleTmp2 = sol.hS / (sol.hCSrc * 2f + mount_y * 5f + spc_y * (1f + 1f));
		}
		else if (sol.numLayout == 3 || sol.numLayout == 4)
		{
			// Layouts 3 and 4 fan cards sideways in three columns of up to five rows, so the width
			// budget uses mount_x.
			scaleTmp1 = sol.wS / (sol.wCSrc * 3f + mount_x * 15f + spc_x * 3f);
			scaleTmp2 = sol.hS / (sol.hCSrc * 5 + spc_y * (1f + 6f));
		}
		else if (sol.numLayout == 5)
		{
			// Layout 5 is 7 columns wide, with a foundation row above two pile rows.
			scaleTmp1 = sol.wS / (sol.wCSrc * 7f + spc_x * 7f);
			scaleTmp2 = sol.hS / (sol.hCSrc * 3f + mount_y * 10f + spc_y * 2.5f);
		}
		else
		{
			// The remaining layout, 6, is two sideways-fanned columns, up to 8 card heights tall
			// including the foundation row.
			scaleTmp1 = sol.wS / (sol.wCSrc * 2f + mount_x * 10f + spc_x * 2f);
			scaleTmp2 = sol.hS / (sol.hCSrc * 8f + spc_y * (1f + 8f));
		}
		
		// Taking the smaller scale keeps both dimensions on screen. In the example above, height
		// wins at about 1.08.
		setScaleCards(Math.min(scaleTmp1, scaleTmp2));
	}


	@Override
	public void initTableau()
	{
		// Only one fan axis is used per layout, so the other must stay zero.
		mountPileCardsX = mountPileCardsY = 0f;
		
		if (sol.numLayout == 0 || sol.numLayout == 1)
		{
			// The free width is split into 9 gaps, capped at (0.1 + 0.05·coefSpc) card widths so
			// wide screens do not spread the piles.
			spcXPiles = Math.min(
				(sol.wS - 8 * sol.wC) / (8f + 1f),
				(0.1f + coefSpc * 0.05f) * sol.wC
			);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// Ten vertical fan steps are shared by the two pile rows, capped by a per-deck maximum
			// from Constants.
			mountPileCardsY = Math.min(
				(sol.hS - 2 * sol.hC - (1f + 0.5f) * spcYPiles) / (10f),
				sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]
			);
		}
		else if (sol.numLayout == 2)
		{
			spcXPiles = Math.min(
				(sol.wS - 13 * sol.wC) / (12f + 1f),
				(0.1f + coefSpc * 0.05f) * sol.wC
			);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
				(sol.hS - 2 * sol.hC - 3f * spcYPiles) / (5f),
				sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]
			);
		}
		else if (sol.numLayout == 3 || sol.numLayout == 4)
		{
			spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
			spcYPiles = Math.min(
				(sol.hS - 5 * sol.hC) / (1f + 6f),
				(0.07f + coefSpc * 0.035f) * sol.hC
			);
			// Each of the three columns gets up to 5 horizontal steps, 15 in all, capped at three
			// quarters of a card width.
			mountPileCardsX = Math.min(
				(sol.wS - 3 * sol.wC - 3 * spcXPiles) / 15f,
				0.75f * sol.wC
			);
		}
		else if (sol.numLayout == 5)
		{
			spcXPiles = Math.min(
				(sol.wS - 7 * sol.wC) / (6f + 1f),
				(0.1f + coefSpc * 0.05f) * sol.wC
			);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min(
				(sol.hS - 3 * sol.hC - (1.5f + 1f) * spcYPiles) / (10f),
				sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]
			);
		}
		else
		{
			spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
			spcYPiles = Math.min(
				(sol.hS - 8 * sol.hC) / (2f + 7f),
				(0.07f + coefSpc * 0.035f) * sol.hC
			);
			mountPileCardsX = Math.min(
				(sol.wS - 2 * sol.wC - (1f + 1f) * spcXPiles) / (9f + 1f),
				0.75f * sol.wC
			);
		}
		
		// The dealing and reordering run only once. Later calls, such as a layout change, only
		// reposition the existing piles.
		if (!sol.solInitialized)
		{
			// move each king up to three places towards the end of the deck
			int nCards = sol.deck.size;
			// The walk runs from the deck's end toward its start, and a king only ever moves to a
			// higher, already visited index. No card is skipped and none is moved twice.
			for (int i = 0; i < nCards; i++)
			{
				if (sol.deck.get(nCards - i - 1).number == 13)
				{
					// The target index nCards-1-i+(i%4) equals nCards-1-4·(i/4), the last slot of
					// the king's block of four counted from the end. With 52 cards, a king at
					// index 46 (i=5) goes to 47.
					sol.deck.insert(nCards - i - 1 + (i % 4), sol.deck.removeIndex(nCards - i - 1));
				}
			}
		}
		
		// Piles
		for (int i = initPile; i < initPile + nPiles; i++)
		{
			if (!sol.solInitialized)
			{
				sol.piles.add(sol.freePiles.pop());
				// 13 piles of 4 cards use up the single 52-card deck, so nothing is left in the
				// deck afterwards.
				for (int j = 0; j < 4; j++)
				{
					sol.dealCardFromDeck(sol.piles.get(i), true);
				}
			}
			// The coordinates come from the shared prov vector, so they must be consumed before
			// the next calculate call overwrites it.
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			
			// These layouts fan horizontally, and limitAdjust bounds how far a fan may spread
			// across the width.
			if (sol.numLayout == 3	|| sol.numLayout == 4 || sol.numLayout == 6)
			{
				((Pile_Pile)sol.piles.get(i)).dirX = true;
				((Pile_Pile)sol.piles.get(i)).dirY = false;
				
				if (sol.numLayout == 3 || sol.numLayout == 4)
				{
					sol.piles.get(i).limitAdjust = Math.min(
							(sol.wS - 3 * sol.wC - 3 * spcXPiles) / 3f,
							sol.wC * 3.75f
					);
				}
				else if (sol.numLayout == 6)
				{
					sol.piles.get(i).limitAdjust = Math.min(
							(sol.wS - 2 * sol.wC - 2 * spcXPiles) * 0.5f,
							sol.wC * 3.75f
					);
				}
			}
			else
			{
				if (sol.numLayout == 0 || sol.numLayout == 1)
				{
					// Each of the two pile rows gets half the screen height, less one card and the
					// gap.
					sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - 0.75f * spcYPiles;
				}
				else if (sol.numLayout == 5)
				{
					sol.piles.get(i).limitAdjust = (sol.hS - 3 * sol.hC - 2.5f * spcYPiles) * 0.5f;
				}
			}
		}
		
		// Foundations
		for (int i = initFoundation; i < initFoundation + nFoundations; i++)
		{
			if (!sol.solInitialized)
			{
				// Foundations start empty. Only piles receive cards from the deck.
				sol.piles.add(sol.freeFoundations.pop());
			}
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		
		// Runs after every pile is configured, so cards take their new positions in one pass.
		sol.setPosAllCards();
	}
	
	/**
	 * Positions appear to be card centres, since the top row sits half a card below the top edge.
	 * The branch is picked from numLayout and the row or column from the pile's offset from
	 * initPile.
	 */
	protected Vector2 calculatePileCoords(int index)
	{
		if (sol.numLayout == 0)
		{
			// In layout 0 pile 0 sits at centre − 3.5 wC − 4 spc and pile 6 at centre + 2.5 wC + 2
			// spc. That leaves room for the foundation column at centre + 3.5 wC + 4 spc.
			if (index < initPile + 7)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 4f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f
				);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 3f * sol.wC - 3.5f * spcXPiles + (index - initPile - 7) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f
				);
		}
		else if (sol.numLayout == 1)
		{
			if (index < initPile + 7)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f
				);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2f * sol.wC - 1.5f * spcXPiles + (index - initPile - 7) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f
				);
		}
		else if (sol.numLayout == 2)
		{
			return prov.set(
				sol.oX + sol.wS * 0.5f - 6f * sol.wC - 6f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f
			);
		}
		else if (sol.numLayout == 3)
		{
			// This is the same value initTableau stores in mountPileCardsX for these layouts,
			// recomputed from the spacing.
			float mount_x = Math.min(
					(sol.wS - 3 * sol.wC - 3 * spcXPiles) / 15f,
					0.75f * sol.wC
			);

			// Layout 3 splits the piles 5, 4, 4 over three columns; layout 4 below splits them 4,
			// 4, 5.
			if (index < initPile + 5)
			{
				return prov.set(
						sol.oX + sol.wS * 0.5f - sol.wC - 7.5f * mount_x - spcXPiles,
						sol.oY + sol.hS * 0.5f + 2f * sol.hC + spcYPiles - (index - initPile) * (sol.hC + spcYPiles)
				);
			}
			else if (index < initPile + 9)
			{
				return prov.set(
						sol.oX + sol.wS * 0.5f - 2.5f * mount_x,
						sol.oY + sol.hS * 0.5f + sol.hC - (index - initPile - 5) * (sol.hC + spcYPiles)
				);
			}
			else
			{
				return prov.set(
						sol.oX + sol.wS * 0.5f + sol.wC + 2.5f * mount_x + spcXPiles,
						sol.oY + sol.hS * 0.5f + sol.hC - (index - initPile - 9) * (sol.hC + spcYPiles)
				);
			}
		}
		else if (sol.numLayout == 4)
		{
			float mount_x = Math.min(
					(sol.wS - 3 * sol.wC - 3 * spcXPiles) / 15f,
					0.75f * sol.wC
			);

			if (index < initPile + 4)
			{
				return prov.set(
						sol.oX + sol.wS * 0.5f - sol.wC - 7.5f * mount_x - spcXPiles,
						sol.oY + sol.hS * 0.5f + sol.hC - (index - initPile) * (sol.hC + spcYPiles)
				);
			}
			else if (index < initPile + 8)
			{
				return prov.set(
						sol.oX + sol.wS * 0.5f - 2.5f * mount_x,
						sol.oY + sol.hS * 0.5f + sol.hC - (index - initPile - 4) * (sol.hC + spcYPiles)
				);
			}
			else
			{
				return prov.set(
						sol.oX + sol.wS * 0.5f + sol.wC + 2.5f * mount_x + spcXPiles,
						sol.oY + sol.hS * 0.5f + 2f * sol.hC + spcYPiles - (index - initPile - 8) * (sol.hC + spcYPiles)
				);
			}
		}
		else if (sol.numLayout == 5)
		{
			if (index < initPile + 7)
				return prov.set(
					sol.oX + sol.wS * 0.5f - 3f * sol.wC - 3f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f
				);
			else
				return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles + (index - initPile - 7) * (sol.wC + spcXPiles),
					sol.oY + sol.hS * 0.5f - sol.hC - spcYPiles * 0.75f
				);
		}
		else
		{
			float mount_x = Math.min(
					(sol.wS - 2 * sol.wC - 2 * spcXPiles) / (8f + 1f + 1f),
					0.75f * sol.wC
			);

			// Layout 6 puts piles 0 to 6 in the left column and 7 to 12 in the right, half a row
			// lower.
			if (index < initPile + 7)
			{
				return prov.set(
						sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - 5f * mount_x - spcXPiles * 0.5f,
						sol.oY + sol.hS * 0.5f + 2.5f * sol.hC + 2f * spcYPiles - (index - initPile) * (sol.hC + spcYPiles)
				);
			}
			else
			{
				return prov.set(
						sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles * 0.5f,
						sol.oY + sol.hS * 0.5f + 2f * sol.hC + 1.5f * spcYPiles - (index - initPile - 7) * (sol.hC + spcYPiles)
				);
			}
		}
	}

	/**
	 * The foundation index minus initFoundation gives a 0 to 3 slot, laid out as a column in
	 * layouts 0 and 1 and as a row otherwise.
	 */
	protected Vector2 calculateFoundationCoords(int index)
	{
		// Layout 0 stacks the foundations to the right of the piles and layout 1 to their left,
		// each centred on four card heights.
		if (sol.numLayout == 0)
			return prov.set(
				sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 4f * spcXPiles,
				sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (index - initFoundation) * (sol.hC + spcYPiles)
			);
		else if (sol.numLayout == 1)
			return prov.set(
				sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.75f * spcXPiles,
				sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (index - initFoundation) * (sol.hC + spcYPiles)
			);
		else if (sol.numLayout == 2)
			return prov.set(
				sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + (index - initFoundation) * (1.05f  * sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f
			);
		else if (sol.numLayout == 3)
		{
			// The row starts right of the middle pile column, offset by the same fan width as
			// calculatePileCoords.
			float mount_x = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles) / 15f, 0.75f * sol.wC);
			return prov.set(
				sol.oX + sol.wS * 0.5f - 1.075f * sol.wC + 2.5f * mount_x - spcXPiles
					+ (index - initFoundation) * (1.05f  * sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f + 2f * sol.hC + 3f * spcYPiles
			);
		}
		else if (sol.numLayout == 4)
		{
			float mount_x = Math.min((sol.wS - 3 * sol.wC - 3 * spcXPiles) / 15f, 0.75f * sol.wC);
			return prov.set(
				sol.oX + sol.wS * 0.5f - 2.075f * sol.wC - 2.5f * mount_x - 2f * spcXPiles
					+ (index - initFoundation) * (1.05f  * sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f + 2f * sol.hC + 3f * spcYPiles
			);
		}
		else if (sol.numLayout == 5)
			return prov.set(
				sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + (index - initFoundation) * (1.05f  * sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f
			);
		else
			return prov.set(
				sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + (index - initFoundation) * (1.05f  * sol.wC + spcXPiles),
				sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 4f * spcYPiles
			);
	}
	
	/**
	 * Fills the help text from localized keys. The arguments 4 and 13, 4 match nFoundations,
	 * nPiles and the four cards dealt per pile.
	 */
	@Override
	public void setInstructions()
	{
		instr_obj = new String[] {
			gI("obj_mv_01"),
		};
		
		instr_lyt = new String[] {
			gI("lyt_fndtn_01", 4),
			gI("lyt_pl_08", 13, 4),
		};
		
		// Each inner array is one rules section: a title key followed by its rule lines.
		instr_rls = new String[][] {
			{
				gI("rls_fndtn_title2"),
				gI("rls_fndtn_bld_05"),
				
				gI("rls_fndtn_mv_01"),
			},
			{
				gI("rls_pl_title2"),
				gI("rls_pl_bld_06"),
				
				gI("rls_pl_ply_03"),
				gI("rls_pl_empty_27"),
			}
		};
	}
}
