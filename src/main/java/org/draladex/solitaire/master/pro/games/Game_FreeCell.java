/*
 * Sets up a FreeCell game on top of GameClass. initGameVariables fixes the counts, index bases and
 * rule codes. getScaleCards picks a card scale that fits the screen for the current numLayout.
 * initTableau turns that scale into spacings, takes pile objects from the engine's free pools on
 * the first run, deals the deck into eight piles and places every pile, foundation and cell. The
 * three calculate*Coords methods each hold one formula per layout and read coefAR1 and coefAR2 as
 * last set by getScaleCards. setInstructions builds the rule text shown to the player.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

// ------------------------------------------ FREECELL ------------------------------------------

public class Game_FreeCell extends GameClass
{
	// -------------------------------------------------------------------------------------------------------------
	
	int[] cardspile = new int[]
	{
		7, 7, 7, 7, 6, 6, 6, 6
	};

	/**
	 * Extra height, in card heights, given to the top rows on screens taller than 4:3. coefAR2
	 * always equals half of coefAR1, because 0.375r - 0.5 is (0.75r - 1) / 2 and its cap of 0.25
	 * is half of 0.5.
	 */
	float coefAR1, coefAR2;
	
	// -------------------------------------------------------------------------------------------------------------
	
	public Game_FreeCell(SolitaireClass solitaire)
	{
		super(solitaire);
	}

	// -------------------------------------------------------------------------------------------------------------

	@Override
	void initGameVariables()
	{
		// Layouts 0 to 5 are listed for landscape and layouts 0, 1 and 6 to 11 for portrait, so
		// every numLayout branch below handles one of these twelve values.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);

		layoutsPortrait.add(0, 1, 6, 7);
		layoutsPortrait.add(8, 9, 10, 11);

		nDecks = 1;
		// Index bases follow on from each other: piles take 0-7, foundations take 8-11 and cells
		// take 12-15. initTableau appends them to sol.piles in that same order.
		initPile = 0;
		nPiles = 8;
		rulesBeginInPiles.add(0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 24);
		cellMoves = true;
		rulesMultiCatch.add(2, 24, 70);

		greyablePiles = true;

		initFoundation = 8;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 21);
		returnFoundation = false;
		
		initCell = 12;
		nCells = 4;
		
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;

		doubleTapRules = 1;
		optAutoPlayRules = 1;
		finalGameRules = 1;
		
		gameOptions.add(new int[]{ 0, 1 });
		
		reorderHintsMethods.add(2, 25, 7, 6);
		reorderHintsMethods.add(21, 1, 13);
	}

	// -------------------------------------------------------------------------------------------------------------

	@Override
	public void getScaleCards()
	{
		// For example, hS/wS = 1.6 gives 0.75 * 1.6 - 1 = 0.2, so coefAR1 is 0.2 and coefAR2 is
		// 0.1. A ratio of 2.0 reaches the 0.5 cap. At exactly 4/3 the formula is already 0, so the
		// value does not jump at the threshold.
		coefAR1 = sol.hS / sol.wS > 1.3333334f ?
				Math.min(sol.hS * 0.75f / sol.wS - 1f, 0.5f) : 0f;
		coefAR2 = sol.hS / sol.wS > 1.3333334f ?
				Math.min(sol.hS * 0.375f / sol.wS - 0.5f, 0.25f) : 0f;
		
		float spcXMin, spcYMin, spcYMax, scaleX, scaleY;

		// Spacings here are in source-card units. Dividing the screen size by the total space
		// needed therefore yields a scale factor directly.
		spcXMin = coefSpc * coefSpcXPiles * sol.wCSrc;
		spcYMin = coefSpc * coefSpcYPiles * sol.hCSrc;
		spcYMax = coefMountPileCardsY * sol.hCSrc;
		
		if(sol.numLayout == 0 ||
				sol.numLayout == 1)
		{
			// Eight pile columns with nine gaps. The height allows eight fan steps, two card rows
			// stretched by coefAR1, and two gaps.
			scaleX = sol.wS / (8 * sol.wCSrc + 9 * spcXMin);
			scaleY = sol.hS / (8 * spcYMax +
					(2 * (1 + coefAR1)) * sol.hCSrc + 2 * spcYMin);
		}
		else if(sol.numLayout == 2 ||
				sol.numLayout == 3)
		{
			// Ten columns: the eight piles plus one side column of foundations and one of cells,
			// with twelve gaps. The height only needs the four slots stacked in a side column.
			scaleX = sol.wS / (10 * sol.wCSrc + 12 * spcXMin);
			scaleY = sol.hS / (4 * sol.hCSrc + 4 * spcYMin);
		}
		else if(sol.numLayout == 4 ||
				sol.numLayout == 5)
		{
			scaleX = sol.wS / (10 * sol.wCSrc + 12 * spcXMin);
			scaleY = sol.hS / (4 * sol.hCSrc + 4 * spcYMin);
		}
		else if(sol.numLayout == 6 ||
				sol.numLayout == 7)
		{
			// Three card rows, for foundations, cells and the pile tops, each stretched by
			// coefAR2, above the eight-step fan.
			scaleX = sol.wS / (8 * sol.wCSrc + 8 * spcXMin);
			scaleY = sol.hS / (8 * spcYMax +
					(3 + 3 * coefAR2) * sol.hCSrc + 3 * spcYMin);
		}
		else
		{
			// Layouts 8-11 put the piles in two rows of four, so each row needs its own fan: 2 × 8
			// = 16 steps. The six columns are four piles plus two side columns.
			scaleX = sol.wS / (6 * sol.wCSrc + 8 * spcXMin);
			scaleY = sol.hS / (16 * spcYMax +
					2 * sol.hCSrc + 2 * spcYMin);
		}

		// The smaller factor wins so that both directions fit. For example, scaleX 0.8 and scaleY
		// 0.6 give 0.6.
		setScaleCards(Math.min(scaleX, scaleY));
	}

	// -------------------------------------------------------------------------------------------------------------

	@Override
	public void initTableau()
	{
		if(sol.numLayout == 0 ||
				sol.numLayout == 1)
		{
			// The gap is the leftover width shared over nine gaps, capped relative to card width.
			// For example, wS 800 and wC 80 give (800 - 640) / 9 ≈ 17.8; with coefSpc 1 the cap is
			// 0.15 × 80 = 12, so the gap is 12.
			spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 9, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// The fan step is the height left under the top rows divided by eight steps, capped by
			// the per-deck COEF_MOUNT_MAX factor.
			mountPileCardsY = Math.min((sol.hS - (2 * (1 + coefAR1)) * sol.hC - 2 * spcYPiles) / 8,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if(sol.numLayout == 2 ||
				sol.numLayout == 3)
		{
			spcXPiles = Math.min((sol.wS - 10 * sol.wC) / 12, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// Only one card height is reserved above the fan, since foundations and cells sit in
			// side columns here.
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 8,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if(sol.numLayout == 4 ||
				sol.numLayout == 5)
		{
			spcXPiles = Math.min((sol.wS - 10 * sol.wC) / 12, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 8,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if(sol.numLayout == 6 ||
				sol.numLayout == 7)
		{
			spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			mountPileCardsY = Math.min((sol.hS - (3 + 3 * coefAR2) * sol.hC - 3 * spcYPiles) / 8,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else
		{
			spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
			// The remaining height is split over sixteen steps because the piles form two rows.
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 16,
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		
		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

		// --------------------- Piles --------------------------------------------------------------------------------------
		for(int i = initPile; i < initPile + nPiles; i++)
		{
			// Only the first run takes pile objects from the pools and deals cards. Later runs
			// reuse the same objects and only recompute positions, so cards already in play stay
			// put.
			if(!sol.solInitialized)
			{
				// sol.piles.get(i) finds the pile just appended only if the list held exactly i
				// entries before this add.
				sol.piles.add(sol.freePiles.pop());

				// cardspile is indexed by i directly, which works because initPile is 0. Its
				// counts, 4 × 7 + 4 × 6 = 52, use up the single deck.
				for(int j = 0; j < cardspile[i]; j++)
					sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			
			if(sol.numLayout == 7)
			{
				// In layout 7, limitAdjust is the screen height less the three card rows and their
				// gaps. In layouts 8-11 it is half the screen less one card and gap, which is the
				// room each pile row has.
				sol.piles.get(i).limitAdjust = sol.hS - (3 + 3 * coefAR2) * sol.hC - 3 * spcYPiles;
			}
			else if(sol.numLayout >= 8 &&
					sol.numLayout <= 11)
			{
				sol.piles.get(i).limitAdjust = sol.hS * 0.50f - sol.hC - spcYPiles;
			}
		}

		// --------------------- Foundations --------------------------------------------------------------------------------
		for(int i = initFoundation; i < initFoundation + nFoundations; i++)
		{
			if(!sol.solInitialized)
			{
				sol.piles.add(sol.freeFoundations.pop());
			}
			
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		
		// --------------------- Cells --------------------------------------------------------------------------------------
		for(int i = initCell; i < initCell + nCells; i++)
		{
			if(!sol.solInitialized)
			{
				sol.piles.add(sol.freeCells.pop());
			}
			
			sol.piles.get(i).configure(calculateCellCoords(i), i);
			// Cells get a mark value of 0 instead of their begin value.
			sol.piles.get(i).configureMark(0);
		}

		// Card positions are set only after all sixteen slots are configured.
		sol.setPosAllCards();
	}
	
	// -------------------------------------------------------------------------------------------------------------

	protected Vector2 calculatePileCoords(int index)
	{
		// Each branch returns the shared prov vector, so each call overwrites the previous result.
		// X is centred on wS/2: with wS 800, wC 80 and a gap of 10, pile 0 sits at 400 - 315 = 85
		// and pile 7 at 85 + 7 × 90 = 715.
		if(sol.numLayout == 0 ||
				sol.numLayout == 1)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), 
					sol.oY + sol.hS - (1.5f + 2 * coefAR1) * sol.hC - 1.5f * spcYPiles);
		}
		else if(sol.numLayout == 2)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 3)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 4)
		{
			// Layout 4 shifts the pile row left by one column and two gaps, freeing room on the
			// right for the cell and foundation columns. Layout 5 shifts it right for the same
			// columns on the left.
			return prov.set(sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 5)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 1.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), 
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 6)
		{
			// In layout 6 the piles form the third row. In layout 7 they form the second row,
			// because the cells move to the bottom.
			return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), 
					sol.oY + sol.hS - (2.5f + 3 * coefAR2) * sol.hC - 2.5f * spcYPiles);
		}
		else if(sol.numLayout == 7)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles), 
					sol.oY + sol.hS - (1.5f + 2 * coefAR2) * sol.hC - 1.5f * spcYPiles);
		}
		else if(sol.numLayout == 8 ||
				sol.numLayout == 9)
		{
			// The first four piles go on the top row. The rest restart at column 0 on a row
			// starting at half the screen height, hence index - initPile - 4.
			if(index < initPile + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			else
				return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (index - initPile - 4) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 10)
		{
			// Layout 10 moves the four pile columns left to leave two side columns on the right.
			if(index < initPile + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			else
				return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.5f * spcXPiles + (index - initPile - 4) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
		else
		{
			// Layout 11 is the mirror of layout 10, with the side columns on the left.
			if(index < initPile + 4)
				return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC + 0.5f * spcXPiles + (index - initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles);
			else
				return prov.set(sol.oX + sol.wS * 0.5f - 0.5f * sol.wC + 0.5f * spcXPiles + (index - initPile - 4) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles);
		}
	}

	// -------------------------------------------------------------------------------------------------------------

	protected Vector2 calculateFoundationCoords(int index)
	{
		// In layout 0 the foundations take the right half of the top row and the cells the left
		// half. The last cell and the first foundation are wC + 2 gaps apart, which leaves one
		// extra gap in the middle.
		if(sol.numLayout == 0)
		{
			return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + spcXPiles + (index - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 1)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 4 * spcXPiles + (index - initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 2 ||
				sol.numLayout == 4)
		{
			// The column starts at whichever is higher: a position centring four slots on half the
			// height, or one card below the top. Each index then steps down one card and gap. For
			// example, hS 600, hC 100 and gap 10 give max(465, 495) = 495, and slot 3 sits at 165.
			return prov.set(sol.oX + sol.wS * 0.5f + 4.5f * sol.wC + 5.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles, 
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
		}
		else if(sol.numLayout == 3)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles, 
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
		}
		else if(sol.numLayout == 5)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles, 
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
		}
		else if(sol.numLayout == 6 ||
				sol.numLayout == 7)
		{
			// Slots are spaced 1.05 card widths plus a gap. Slot 0 at -1.5 steps centres the four
			// slots on wS/2.
			return prov.set(sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + (index - initFoundation) * (1.05f * sol.wC + spcXPiles), 
					sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 8 ||
				sol.numLayout == 10)
		{
			// Layout 8 and layout 10 both put the foundations in the right-hand side column.
			return prov.set(sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles,
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
		}
		else
		{
			// Layouts 9 and 11 put the foundations on the left instead.
			return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles, 
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initFoundation) * (sol.hC + spcYPiles));
		}
	}

	// -------------------------------------------------------------------------------------------------------------

	protected Vector2 calculateCellCoords(int index)
	{
		// The cell formulas mirror the foundation ones, so in each layout the two groups take
		// opposite sides or separate rows.
		if(sol.numLayout == 0)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 4 * spcXPiles + (index - initCell) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 1)
		{
			return prov.set(sol.oX + sol.wS * 0.5f + 0.5f * sol.wC + spcXPiles + (index - initCell) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 2)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles,
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
		}
		else if(sol.numLayout == 3)
		{
			return prov.set(sol.oX + sol.wS * 0.5f + 4.5f * sol.wC + 5.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles,
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
		}
		else if(sol.numLayout == 4)
		{
			return prov.set(sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 3.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles,
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
		}
		else if(sol.numLayout == 5)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 3.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles,
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
		}
		else if(sol.numLayout == 6)
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + (index - initCell) * (1.05f * sol.wC + spcXPiles),
					sol.oY + sol.hS - (1.5f + 2 * coefAR2) * sol.hC - 1.5f * spcYPiles);
		}
		else if(sol.numLayout == 7)
		{
			// In layout 7 the cell row is measured up from oY, placing it along the bottom edge.
			return prov.set(sol.oX + sol.wS * 0.5f - 1.575f * sol.wC - 1.5f * spcXPiles + (index - initCell) * (1.05f * sol.wC + spcXPiles), 
					sol.oY + (0.5f + coefAR2) * sol.hC + 0.5f * spcYPiles);
		}
		else if(sol.numLayout == 8)
		{
			// Layout 8 puts the cells on the left, opposite its foundations.
			return prov.set(sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles,
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
		}
		else if(sol.numLayout == 9)
		{
			return prov.set(sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles,
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
		}
		else if(sol.numLayout == 10)
		{
			// Layout 10 puts the cells in the inner side column, between the piles and the
			// foundations.
			return prov.set(sol.oX + sol.wS * 0.5f + 1.5f * sol.wC + 1.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles,
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
		}
		else
		{
			return prov.set(sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles,
					sol.oY + Math.max(sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles,
							sol.hS - sol.hC - 0.5f * spcYPiles) - (index - initCell) * (sol.hC + spcYPiles));
		}
	}

	// -------------------------------------------------------------------------------------------------------------

	@Override
	public void setInstructions()
	{
		// gI looks up an instruction string by key, with optional numeric arguments.
		instr_obj = new String[]
		{
			gI("obj_mv_01")
		};
		
		// The numbers repeat nFoundations, nCells and the cardspile deal (8 piles: 4 of 7 cards, 4
		// of 6). A change to those values must be made here as well.
		instr_lyt = new String[] 
		{
			gI("lyt_fndtn_01", 4),
			gI("lyt_cll_01", 4),
			gI("lyt_pl_15", 8, 4, 7, 4, 6)
		};
		
		// Rule text comes in three groups, for foundations, cells and piles, each starting with
		// its title string.
		instr_rls = new String[][] 
		{
			{ 	gI("rls_fndtn_title2"),
				gI("rls_fndtn_bld_01"), 
				gI("rls_fndtn_mv_01"),
				gI("rls_fndtn_mv_02") 
			},
			{ 	gI("rls_cll_title2"),
				gI("rls_cll_dscrptn_01"),
				gI("rls_cll_ply_02"),
				gI("rls_cll_empty_01") 
			},
			{
				gI("rls_pl_title2"),
				gI("rls_pl_bld_04"),
				gI("rls_pl_ply_08"),
				gI("rls_pl_sqnc_06"),
				gI("rls_pl_empty_21")
			}
		};
	}

	// -------------------------------------------------------------------------------------------------------------

}
