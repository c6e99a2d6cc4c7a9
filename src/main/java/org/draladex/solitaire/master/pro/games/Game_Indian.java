/*
 * Sets up a two-deck solitaire table with ten tableau piles, eight foundations, one deal pile and
 * one deck pile, and places them for fourteen screen layouts. initGameVariables fixes the counts,
 * the index ranges inside sol.piles and the rule settings. getScaleCards picks a card scale for
 * the active layout, and initTableau turns that scale into gaps and overlaps, fills or reuses the
 * piles and positions each one through the four calculate...Coords methods. Every sizing and
 * placing step branches on sol.numLayout and shares coefAR2 and the spacing fields; initTableau
 * reads the coefAR2 that getScaleCards sets, so that call must come first. setInstructions builds
 * the help text from keyed strings.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Layouts come in mirrored pairs (0,1), (2,3), (4,5), (6,7), (8,9), (10,11), (12,13): within each
 * pair the same pieces sit at the same heights, with horizontal offsets of opposite sign, so a
 * change to one layout of a pair usually needs the mirrored change in the other.
 */
public class Game_Indian extends GameClass {

	// Extra vertical spacing factor used on tall portrait screens
	float coefAR2;

	public Game_Indian(SolitaireClass sc) {
		super(sc);
	}
	
	@Override
	void initGameVariables() 
	{
		// Layout numbers 0 to 5 are registered for landscape and 6 to 13 for portrait; every
		// numLayout branch in this class is written against these numbers.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);
		layoutsPortrait.add(6, 7, 8, 9);
		layoutsPortrait.add(10, 11, 12, 13);
		// One row of 14 values, as many as the layout numbers registered above.
		posLabelCards = new int[][]{{0,0,3,3,3,3,2,4,3,3,3,3,3,3}};
		nDecks = 2;
		// The index ranges are contiguous: piles 0 to 9, foundations 10 to 17, deal pile 18, deck
		// pile 19. initTableau appends piles to sol.piles in exactly this order, so changing a
		// count means shifting every later init index too.
		initPile = 0; nPiles = 10;
		rulesBeginInPiles.add(0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 22);
		initFoundation = 10; nFoundations = 8;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 21);
		initDealPile = 18; nDealPiles = 1; needAdjustDealPiles = false;
		initDeckPile = 19; nDeckPiles = 1; 
		playCardsMethod = 1;
		playCardsParameter = 0;
		nPlayCards = 1;
		nVisiblePlayCards = 1;	nVisibleRestCards = 1;
		maxReDeals = 0;
		// These coefficients are fractions of the unscaled card size; with coefSpc = 1 and a
		// source card 100 wide, the horizontal pile gap used for scaling is 1 * 0.05 * 100 = 5.
		coefSpcXPiles = 0.05f; coefSpcYPiles = 0.035f; 
		coefMountPileCardsY = 0.35f; coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		doubleTapRules = 1;		
		optAutoPlayRules   = 1;
		finalGameRules = 1;
	}

	@Override
	public void getScaleCards() 
	{
		// Extra vertical gap, in card heights, used only by layouts 6 and 7; it is zero up to a
		// 4:3 height-to-width ratio and grows with the ratio until capped. Ratio 1.5 gives 1.5 *
		// 0.375 - 0.5 = 0.0625; ratio 1.6 gives 0.1; ratio 2 or more gives the cap 0.25. At
		// exactly 4/3 the formula also yields 0, so the value rises smoothly from the cutoff.
		coefAR2 = (sol.hS/sol.wS > 4/3f) ?  
				Math.min((sol.hS*0.375f/sol.wS)-0.5f, 0.25f) : 0;
		
		// Gaps and overlaps are measured in source card units, so each denominator below is the
		// size the whole table would need at scale 1, and dividing the screen size by it gives the
		// largest scale that fits.
		float spcX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float mnY = coefMountPileCardsY * sol.hCSrc;
		
		float sclX, sclY;
		if (sol.numLayout == 0 || sol.numLayout == 1)					// PI 10 FO 8 DS 2
		{
			// Ten pile columns with 12 gaps across. With wCSrc = 100 and spcX = 5 the table needs
			// 1000 + 60 = 1060, so a 1060-wide screen gets sclX = 1.
			sclX = sol.wS/(10 * sol.wCSrc + 12 * spcX);
			// Height is two card rows plus six overlap steps for the pile fan, plus two gaps.
			sclY = sol.hS/(2 * sol.hCSrc + 6 * mnY + 2 * spcY);
		}
		else if (sol.numLayout == 2 || sol.numLayout == 3) 				// PI 10 FO 8 DS 2
		{
			sclX = sol.wS/(9 * sol.wCSrc + 10 * spcX);
			sclY = sol.hS/(2 * sol.hCSrc + 12 * mnY + 2 * spcY);
		}
		else if (sol.numLayout == 4 || sol.numLayout == 5) 				// PI 10 FO 8 DS 2
		{
			sclX = sol.wS/(7.5f * sol.wCSrc + 8 * spcX);
			// The taller of two stacks decides: the two pile rows with their overlap, or the side
			// column of 5.5 card heights; both must fit.
			sclY = sol.hS/Math.max(2 * sol.hCSrc + 12 * mnY + 2 * spcY,
					5.5f * sol.hCSrc + 6 * spcY);
		}
		else if (sol.numLayout == 6 || sol.numLayout == 7) 				// PI 10 FO 8 DS 2
		{
			sclX = sol.wS/(10 * sol.wCSrc + 10 * spcX);
			// Three card rows (two foundation rows and the pile row) plus coefAR2 of extra space
			// three times, matching the three coefAR2 terms the coordinate methods insert for
			// layouts 6 and 7.
			sclY = sol.hS/((3 * coefAR2 + 3) * sol.hCSrc + 6 * mnY + 4 * spcY);
		}
		else if (sol.numLayout == 8 || sol.numLayout == 9) 				// PI 10 FO 8 DS 2
		{
			sclX = sol.wS/(7 * sol.wCSrc + 8 * spcX);
			// The second candidate is the side column holding the deck, the deal pile and four
			// foundations below them, 6.5 card heights tall.
			sclY = sol.hS/Math.max(
				2 * sol.hCSrc + 12 * mnY + 2 * spcY, 6.5f * sol.hCSrc + 7 * spcY); 
		}
		else
		{
			sclX = sol.wS/(7 * sol.wCSrc + 9 * spcX);
			// Layouts 10 to 13 stack all eight foundations in one column, so eight card heights
			// set the vertical limit.
			sclY = sol.hS/(8 * sol.hCSrc + 8 * spcY);
		}
		
		// The smaller scale is taken so the table fits in both directions at once.
		setScaleCards(Math.min(sclX, sclY));
	}

	@Override
	public void initTableau() 
	{
		
		if (sol.numLayout == 0 || sol.numLayout == 1)
		{
			// The gap is whatever width is left over, shared among the same 12 gaps used for
			// scaling, but never more than (coefSpc * 0.05 + 0.1) card widths; with coefSpc = 1
			// that cap is 0.15 card widths.
			spcXPiles = Math.min((sol.wS - 10 * sol.wC)/12, 
					(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

			// The overlap shares the height left after two card rows and two gaps across six
			// steps, capped by the per-deck maximum in COEF_MOUNT_MAX indexed by the current
			// optDeck.
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 6, 
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if (sol.numLayout == 2 || sol.numLayout == 3) 
		{
			spcXPiles = Math.min((sol.wS - 9 * sol.wC)/10, 
					(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

			// Layouts 2 to 5 use the fixed overlap coefficient with no height-based cap; the piles
			// here get a vertical limit through limitAdjust below.
			mountPileCardsY = coefMountPileCardsY * sol.hC;
		}
		else if (sol.numLayout == 4 || sol.numLayout == 5)
		{
			spcXPiles = Math.min((sol.wS - 7.5f * sol.wC)/8, 
					(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

			mountPileCardsY = coefMountPileCardsY * sol.hC;
		}
		else if (sol.numLayout == 6 || sol.numLayout == 7) 
		{
			spcXPiles = Math.min((sol.wS - 10 * sol.wC)/10, 
					(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

			// Subtracts the same (3 * coefAR2 + 3) card heights that the layout 6 and 7 scale
			// formula reserves, so the pile fan gets only the height not taken by the foundation
			// rows and extra gaps.
			mountPileCardsY = Math.min((sol.hS - (3 * coefAR2 + 3) * sol.hC - 4 * spcYPiles) / 6, 
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else if (sol.numLayout == 8 || sol.numLayout == 9) 
		{
			spcXPiles = Math.min((sol.wS - 7 * sol.wC)/8, 
					(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

			// Twelve steps because the piles sit in two rows, each fan getting half of the spare
			// height.
			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 12, 
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		else 
		{
			spcXPiles = Math.min((sol.wS - 7 * sol.wC)/9, 
					(coefSpc * 0.05f + 0.1f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;

			mountPileCardsY = Math.min((sol.hS - 2 * sol.hC - 2 * spcYPiles) / 12, 
					Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		}
		
		// The hidden-card overlap always follows the final card height, whatever the layout.
		mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;

		//Piles creation
		for (int i = initPile; i < initPile + nPiles; i++)
		{
			// On the first setup piles are taken from the free pool and dealt; on later calls (for
			// example after a layout change) the existing piles keep their cards and are only
			// repositioned.
			if (!sol.solInitialized)
			{
				sol.piles.add(sol.freePiles.pop());
				// Each pile gets three cards; the flag passed to dealCardFromDeck is false only
				// for the first of them.
				for (int j1 = 0; j1 < 3; j1++)
					sol.dealCardFromDeck(sol.piles.get(i), (j1 == 0) ? false : true);
			}
			// The coordinate methods return the shared prov vector, which each later call
			// overwrites, so the result is handed to configure straight away.
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
			// && binds tighter than ||, so this reads as layouts 2 to 5 or 8 to 13, the ones with
			// two rows of five piles. The limit is half the screen minus one card and one gap:
			// with hS = 1000, hC = 150 and a gap of 10 it is 340.
			if(sol.numLayout >= 2 && sol.numLayout <= 5 || sol.numLayout >= 8 && sol.numLayout <= 13)
				sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
		}

		//Foundation creation
		for (int i = initFoundation; i < initFoundation + nFoundations; i++)
		{
			// Foundations start empty; only the pile object is taken from the free pool.
			if (!sol.solInitialized)
				sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		//Deal creation
		if (!sol.solInitialized)
			sol.piles.add(sol.freeDeals.pop());
		// The deal pile is added after the foundations so its index lands on initDealPile (18).
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);

		//Deck creation
		if (!sol.solInitialized)
		{
			// The deck pile takes every card still left after the ten piles were dealt.
			sol.piles.add(sol.freeDecks.pop());
			// The size is read once before the loop, so the loop count stays fixed while cards are
			// dealt.
			int size = sol.deck.size;
			for (int j1 = 0; j1 < size; j1++)
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}

		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// Card positions are refreshed only after all twenty piles have their final coordinates.
		sol.setPosAllCards();	
	}

	/**
	 * Offsets are built from the horizontal centre sol.oX + wS / 2 in steps of one card plus one
	 * gap. In the two-row layouts the first five piles share the top row and piles 5 to 9 a second
	 * row starting at half the screen height.
	 */
	protected Vector2 calculatePileCoords(int idx) 
	{
		if (sol.numLayout == 0 || sol.numLayout == 1)
		{
			// A single centred row of ten: pile 0 sits 4.5 steps left of centre and pile 9 at 9 -
			// 4.5 = 4.5 steps right, one row below the foundations.
			return prov.set(
					sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 4.5f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles
			);
		}
		else if (sol.numLayout == 2)
		{
			// Indices below initPile + 5 go to the top row; the rest restart at column 0 on the
			// second row by subtracting 5.
			if (idx < initPile + 5)  
				return prov.set(
						sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
			else 					 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 1.5f * sol.wC - 1.5f * spcXPiles + (idx-initPile-5) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
		}
		else if (sol.numLayout == 3)
		{
			if (idx < initPile + 5)  
				return prov.set(
						sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
			else 					 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 2.5f * spcXPiles + (idx-initPile-5) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
		}
		else if (sol.numLayout == 4)
		{
			// The row starts 3.25 card widths left of centre, so its five columns end by 0.75 card
			// widths right of it, leaving room for the foundation columns at +2.25 and +3.25.
			if (idx < initPile + 5)  
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3.25f * sol.wC - 3.5f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
			else 					 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3.25f * sol.wC - 3.5f * spcXPiles + (idx-initPile-5) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
		}
		else if (sol.numLayout == 5)
		{
			if (idx < initPile + 5)  
				return prov.set(
						sol.oX + sol.wS * 0.5f - 0.75f * sol.wC - 0.5f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
			else 					 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 0.75f * sol.wC - 0.5f * spcXPiles + (idx-initPile-5) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
		}
		else if (sol.numLayout == 6 || sol.numLayout == 7)
		{
			// The pile row drops by the three coefAR2 gaps that sit above it on tall screens.
			return prov.set(
					sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 4.5f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - (3.0f * coefAR2 + 2.5f) * sol.hC - 3.5f * spcYPiles
			); 
		}
		else if (sol.numLayout == 8)
		{
			if (idx < initPile + 5)  
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3.5f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
			else 					 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3.5f * spcXPiles + (idx-initPile-5) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
		}
		else if (sol.numLayout == 9)
		{
			if (idx < initPile + 5)  
				return prov.set(
						sol.oX + sol.wS * 0.5f - 1.0f * sol.wC - 0.5f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
			else 					 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 1.0f * sol.wC - 0.5f * spcXPiles + (idx-initPile-5) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
		}
		else if (sol.numLayout == 10 || sol.numLayout == 11)
		{
			if (idx < initPile + 5)  
				return prov.set(
						sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2.0f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
			else 					 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 2 * sol.wC - 2.0f * spcXPiles + (idx-initPile-5) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
		}
		else if (sol.numLayout == 12) 
		{
			if (idx < initPile + 5)  
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3 * sol.wC - 4.0f * spcXPiles + (idx-initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
			else 					 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3 * sol.wC - 4.0f * spcXPiles + (idx-initPile-5) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
		}
		else 
		{
			// Layout 13 has no gap term in its start offset, unlike its mirror layout 12.
			if (idx < initPile + 5)  
				return prov.set(
						sol.oX + sol.wS * 0.5f - 1 * sol.wC + (idx-initPile) * (sol.wC + spcXPiles),
						sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
			else 					 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 1 * sol.wC + (idx-initPile-5) * (sol.wC + spcXPiles),
						sol.oY + sol.hS * 0.5f - 0.5f * sol.hC - 0.5f * spcYPiles
				); 
		}
	}

	/**
	 * Foundation positions; for layouts 2 to 9 the eight are split at initFoundation + 4 into two
	 * groups, columns in most layouts and rows in layouts 6 and 7.
	 */
	protected Vector2 calculateFoundationCoords(int idx) 
	{
		// The top row holds the eight foundations followed by the deal and deck piles: foundation
		// 0 starts at -4.5 card widths and the deck ends at +4.5 in calculateDeckCoords.
		if (sol.numLayout == 0)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5.5f * spcXPiles + (idx-initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			);
		else if (sol.numLayout == 1)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 1.5f * spcXPiles + (idx-initFoundation) * (sol.wC + spcXPiles),
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			);
		else if (sol.numLayout == 2)
		{
			// Two columns of four left of the piles; each column runs from 1.5 steps above
			// mid-height (index 0) down to 1.5 steps below (index 3), centring it vertically.
			if (idx < initFoundation + 4)
				return prov.set(
						sol.oX + sol.wS * 0.5f - 4 * sol.wC - 4.5f * spcXPiles,
						sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (idx-initFoundation) * (sol.hC + spcYPiles)
				); 
			else 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3.5f * spcXPiles,
						sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (idx-initFoundation-4) * (sol.hC + spcYPiles)
				); 
		}
		else if (sol.numLayout == 3)
		{
			if (idx < initFoundation + 4)
				return prov.set(
						sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3.5f * spcXPiles,
						sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (idx-initFoundation) * (sol.hC + spcYPiles)
				); 
			else 
				return prov.set(
						sol.oX + sol.wS * 0.5f + 4 * sol.wC + 4.5f * spcXPiles,
						sol.oY + sol.hS * 0.5f + 1.5f * sol.hC + 1.5f * spcYPiles - (idx-initFoundation-4) * (sol.hC + spcYPiles)
				); 
		}
		else if (sol.numLayout == 4)
		{
			// The column top is the higher of a point just above mid-height and a point two cards
			// below the top edge, so on short screens the column is pulled up under the deal and
			// deck piles.
			if (idx < initFoundation + 4)
				return prov.set(
						sol.oX + sol.wS * 0.5f + 2.25f * sol.wC + 2.5f * spcXPiles,
						sol.oY + Math.max(sol.hS * 0.5f + 0.75f * sol.hC + 0.5f * spcYPiles,
								sol.hS - 2 * sol.hC - 2.5f * spcYPiles) - (idx-initFoundation) * (sol.hC + spcYPiles)
				); 
			else 
				return prov.set(
						sol.oX + sol.wS * 0.5f + 3.25f * sol.wC + 3.5f * spcXPiles,
						sol.oY + Math.max(sol.hS * 0.5f + 0.75f * sol.hC + 0.5f * spcYPiles,
								sol.hS - 2 * sol.hC - 2.5f * spcYPiles) - (idx-initFoundation-4) * (sol.hC + spcYPiles)
				); 
		}
		else if (sol.numLayout == 5)
		{
			if (idx < initFoundation + 4)
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3.25f * sol.wC - 3.5f * spcXPiles,
						sol.oY + Math.max(sol.hS * 0.5f + 0.75f * sol.hC + 0.5f * spcYPiles,
								sol.hS - 2 * sol.hC - 2.5f * spcYPiles) - (idx-initFoundation) * (sol.hC + spcYPiles)
				); 
			else 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 2.25f * sol.wC - 2.5f * spcXPiles,
						sol.oY + Math.max(sol.hS * 0.5f + 0.75f * sol.hC + 0.5f * spcYPiles,
								sol.hS - 2 * sol.hC - 2.5f * spcYPiles) - (idx-initFoundation-4) * (sol.hC + spcYPiles)
				); 
		}
		else if (sol.numLayout == 6)
		{
			// Two rows of four, with a slightly wider horizontal step of 1.05 card widths; the
			// first row sits coefAR2 below the top and the second row adds another coefAR2 of
			// space.
			if (idx < initFoundation + 4)
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3.075f * sol.wC - 3.0f * spcXPiles + (idx-initFoundation) * (1.05f * sol.wC + spcXPiles),
						sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - 0.5f * spcYPiles
				); 
			else 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3.075f * sol.wC - 3.0f * spcXPiles + (idx-initFoundation-4) * (1.05f * sol.wC + spcXPiles),
						sol.oY + sol.hS - (2.0f * coefAR2 + 1.5f) * sol.hC - 1.5f * spcYPiles
				); 
		}
		else if (sol.numLayout == 7)
		{
			if (idx < initFoundation + 4)
				return prov.set(
						sol.oX + sol.wS * 0.5f - 0.075f * sol.wC + (idx-initFoundation) * (1.05f * sol.wC + spcXPiles),
						sol.oY + sol.hS - (0.5f + coefAR2) * sol.hC - 0.5f * spcYPiles
				); 
			else 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 0.075f * sol.wC + (idx-initFoundation-4) * (1.05f * sol.wC + spcXPiles),
						sol.oY + sol.hS - (2.0f * coefAR2 + 1.5f) * sol.hC - 1.5f * spcYPiles
				); 
		}
		else if (sol.numLayout == 8)
		{
			// The column top is the higher of a point just above mid-height and one three cards
			// below the top edge, keeping the foundations below the deck and deal piles.
			if (idx < initFoundation + 4)
				return prov.set(
						sol.oX + sol.wS * 0.5f + 2 * sol.wC + 2.5f * spcXPiles,
						sol.oY + Math.max(sol.hS * 0.5f + 0.25f * sol.hC, sol.hS - 3 * sol.hC - 3.5f * spcYPiles) - (idx-initFoundation) * (sol.hC + spcYPiles)
				); 
			else 
				return prov.set(
						sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3.5f * spcXPiles,
						sol.oY + Math.max(sol.hS * 0.5f + 0.25f * sol.hC, sol.hS - 3 * sol.hC - 3.5f * spcYPiles) - (idx-initFoundation-4) * (sol.hC + spcYPiles)
				); 
		}
		else if (sol.numLayout == 9)
		{
			if (idx < initFoundation + 4)
				return prov.set(
						sol.oX + sol.wS * 0.5f - 3.0f * sol.wC - 3.5f * spcXPiles,
						sol.oY + Math.max(sol.hS * 0.5f + 0.25f * sol.hC, sol.hS - 3 * sol.hC - 3.5f * spcYPiles) - (idx-initFoundation) * (sol.hC + spcYPiles)
				); 
			else 
				return prov.set(
						sol.oX + sol.wS * 0.5f - 2.0f * sol.wC - 2.5f * spcXPiles,
						sol.oY + Math.max(sol.hS * 0.5f + 0.25f * sol.hC, sol.hS - 3 * sol.hC - 3.5f * spcYPiles) - (idx-initFoundation-4) * (sol.hC + spcYPiles)
				); 
		}
		else if (sol.numLayout == 10)
		{
			// A single column of eight: index 0 is 3.5 steps above mid-height and index 7 is 7 -
			// 3.5 = 3.5 steps below, so the column is centred vertically.
			return prov.set(
					sol.oX + sol.wS * 0.5f - 3.0f * sol.wC - 4.0f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 3.5f * spcYPiles - (idx-initFoundation) * (sol.hC + spcYPiles)
			); 
		}
		else if (sol.numLayout == 11)
		{
			return prov.set(
					sol.oX + sol.wS * 0.5f + 3.0f * sol.wC + 4.0f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 3.5f * spcYPiles - (idx-initFoundation) * (sol.hC + spcYPiles)
			); 
		}
		else if (sol.numLayout == 12)
		{
			return prov.set(
					sol.oX + sol.wS * 0.5f + 2.0f * sol.wC + 2.0f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 3.5f * spcYPiles - (idx-initFoundation) * (sol.hC + spcYPiles)
			); 
		}
		else 
		{
			return prov.set(
					sol.oX + sol.wS * 0.5f - 2.0f * sol.wC - 2.0f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 3.5f * sol.hC + 3.5f * spcYPiles - (idx-initFoundation) * (sol.hC + spcYPiles)
			); 
		}
	}

	/**
	 * The deal pile's position; in layouts 0, 1, 4, 5, 6 and 7 it shares a row with the deck pile,
	 * and in the others it sits one card step below it.
	 */
	protected Vector2 calculateDealCoords() 
	{
		// Layout 0 puts the deal pile one slot right of the last foundation, at +3.5 card widths.
		if (sol.numLayout == 0)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 3.5f * sol.wC + 4.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 1)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 3.5f * sol.wC - 4.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 2)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 4.0f * sol.wC + 4.5f * spcXPiles,
					sol.oY + sol.hS - 2.0f * sol.hC - 1.5f * spcYPiles
			); 
		else if (sol.numLayout == 3)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 4.0f * sol.wC - 4.5f * spcXPiles,
					sol.oY + sol.hS - 2.0f * sol.hC - 1.5f * spcYPiles
			); 
		else if (sol.numLayout == 4)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 2.25f * sol.wC + 2.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 5)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 2.25f * sol.wC - 2.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 6)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 3 * sol.wC + 3.0f * spcXPiles,
					sol.oY + sol.hS - (2.0f * coefAR2 + 1.25f) * sol.hC - 1.5f * spcYPiles
			); 
		else if (sol.numLayout == 7)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 3 * sol.wC - 3.0f * spcXPiles,
					sol.oY + sol.hS - (2.0f * coefAR2 + 1.25f) * sol.hC - 1.5f * spcYPiles
			); 
		else if (sol.numLayout == 8)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3.0f * spcXPiles,
					sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles
			); 
		else if (sol.numLayout == 9)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.0f * spcXPiles,
					sol.oY + sol.hS - 1.5f * sol.hC - 1.5f * spcYPiles
			); 
		else if (sol.numLayout == 10 || sol.numLayout == 12)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 3 * sol.wC + 4.0f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 1 * sol.hC + 1.0f * spcYPiles
			); 
		else 
			return prov.set(
					sol.oX + sol.wS * 0.5f - 3 * sol.wC - 4.0f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 1 * sol.hC + 1.0f * spcYPiles
			); 
	}

	/**
	 * The deck pile's position, the outermost slot of the deal and deck pair, or directly above
	 * the deal pile where they share a column.
	 */
	protected Vector2 calculateDeckCoords() 
	{
		// The deck sits at +4.5 card widths, one slot past the deal pile.
		if (sol.numLayout == 0)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 4.5f * sol.wC + 5.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 1)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 4.5f * sol.wC - 5.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 2)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 4.0f * sol.wC + 4.5f * spcXPiles,
					sol.oY + sol.hS - 1.0f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 3)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 4.0f * sol.wC - 4.5f * spcXPiles,
					sol.oY + sol.hS - 1.0f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 4)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 3.25f * sol.wC + 3.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 5)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 3.25f * sol.wC - 3.5f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 6)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 4 * sol.wC + 4.0f * spcXPiles,
					sol.oY + sol.hS - (2.0f * coefAR2 + 1.25f) * sol.hC - 1.5f * spcYPiles
			); 
		else if (sol.numLayout == 7)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 4 * sol.wC - 4.0f * spcXPiles,
					sol.oY + sol.hS - (2.0f * coefAR2 + 1.25f) * sol.hC - 1.5f * spcYPiles
			); 
		else if (sol.numLayout == 8)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 2.5f * sol.wC + 3.0f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 9)
			return prov.set(
					sol.oX + sol.wS * 0.5f - 2.5f * sol.wC - 3.0f * spcXPiles,
					sol.oY + sol.hS - 0.5f * sol.hC - 0.5f * spcYPiles
			); 
		else if (sol.numLayout == 10 || sol.numLayout == 12)
			return prov.set(
					sol.oX + sol.wS * 0.5f + 3 * sol.wC + 4.0f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2 * sol.hC + 2.0f * spcYPiles
			); 
		else 
			return prov.set(
					sol.oX + sol.wS * 0.5f - 3 * sol.wC - 4.0f * spcXPiles,
					sol.oY + sol.hS * 0.5f + 2 * sol.hC + 2.0f * spcYPiles
			); 
	}

	/**
	 * Fills the three instruction arrays from keyed strings through gI; the numeric arguments are
	 * literals and do not follow the game variables.
	 */
	@Override
	public void setInstructions() 
	{
		instr_obj = new String[] {
				gI("obj_mv_01")
		};
		// The numbers 8, 10 and 3 match nFoundations, nPiles and the three cards dealt per pile in
		// initTableau, so they need editing alongside those values.
		instr_lyt = new String[] {
				gI("lyt_dbl_dck"),
				gI("lyt_fndtn_01", 8), 
				gI("lyt_pl_05", 10, 3, 2),
				gI("lyt_stck_01"),
				gI("lyt_dscrd_01")
		};
		// Four rule sections, each a string array whose first entry is its title key.
		instr_rls = new String[][] {
			new String[] {
				gI("rls_fndtn_title2"),
				gI("rls_fndtn_bld_01"),
				gI("rls_fndtn_mv_01")
			},
			new String[] {
				gI("rls_pl_title2"),
				gI("rls_pl_bld_07"),
				gI("rls_pl_ply_03"),
				gI("rls_pl_empty_01")
			},
			new String[] {
				gI("rls_stck_title1"),
				gI("rls_stck_tap_01"),
				gI("rls_stck_rdl_01")
			},
			new String[] {
				gI("rls_dscrd_title1"),
				gI("rls_dscrd_mv_03")
			}
		};
	}

}
