/*
 * Sets up and lays out a two-deck solitaire with eight tableau piles, eight foundations, a deal
 * pile and a deck pile, across fourteen screen layouts. initGameVariables fixes the counts, the
 * contiguous index blocks and the rule codes the base class reads. getScaleCards picks a card
 * scale that fits the current layout and stores coefAR2 for the later geometry. initTableau
 * derives the gaps and, on first setup only, moves the aces and draws piles from the free pools;
 * on every call it positions each pile through the four calculate*Coords methods, which all write
 * into the shared prov vector.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_RedAndBlack extends GameClass {

	/**
	 * Extra height, in card heights, given to the three rows of layouts 6 and 7 on screens taller
	 * than 4:3. getScaleCards writes it, and initTableau and the coordinate methods read whatever
	 * value the last getScaleCards call left.
	 */
	float coefAR2;

	public Game_RedAndBlack(SolitaireClass sol) {
		super(sol);
	}

	@Override
	void initGameVariables() {
		// Landscape layouts are numbered 0 to 5 and portrait layouts 6 to 13. The scale and
		// coordinate methods branch on these same numbers, mostly as mirrored even/odd pairs.
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);

		
		layoutsPortrait.add(6, 7, 8, 9);
		layoutsPortrait.add(10, 11, 12, 13);

		// One label position for each layout, so fourteen entries indexed by layout number 0 to
		// 13.
		posLabelCards = new int[][] { { 3, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 3, 3, 3 } };
		
		nDecks = 2;
		
		// Pile indices form contiguous blocks: tableau 0 to 7, foundations 8 to 15, deal pile 16
		// and deck pile 17. initTableau adds piles to sol.piles in exactly this order, so changing
		// one start or count means shifting every later block.
		initPile = 0;
		nPiles = 8;
		rulesBeginInPiles.add(0, 11);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 24, 41);

		initFoundation = 8;
		nFoundations = 8;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1, 24);

		initDealPile = 16;
		nDealPiles = 1;
		needAdjustDealPiles = false;

		initDeckPile = 17;
		nDeckPiles = 1;

		playCardsMethod = 1;
		playCardsParameter = 0;

		nPlayCards = 1;
		nVisiblePlayCards = 1;
		nVisibleRestCards = 1;
		maxReDeals = 0;

		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;

		doubleTapRules = 1;
		optAutoPlayRules = 2;
		finalGameRules = 1;
		
		gameOptions.add(new int[] { 1, 2, 0 });

		reorderHintsMethods.add(1, 7, 9);

	}		
	
	@Override
	public void getScaleCards() {
		
		// extra vertical room on tall screens, capped at a quarter card height
		coefAR2 = sol.hS/sol.wS > 4f/3f? 
				Math.min(sol.hS*0.375f/sol.wS - 0.5f, 0.25f) : 0;
		
		// Worked coefAR2: at 16:9 portrait, hS/wS is about 1.778, so 1.778*0.375 - 0.5 is about
		// 0.167; at 2:1 it reaches the 0.25 cap. At exactly 4:3 the formula gives 0, so the value
		// grows from zero without a jump. The next three values are gaps and the per-card overlap
		// measured on unscaled source cards, so each budget below divides the screen size by the
		// layout's full extent at scale 1.
		float sX = coefSpc * coefSpcXPiles * sol.wCSrc;
		float sY = coefSpc * coefSpcYPiles * sol.hCSrc;
		float sYm = coefMountPileCardsY * sol.hCSrc;
		float scaleCards;

		// Each branch takes the smaller of the width fit and the height fit. Layouts 0 and 1 need
		// nine card widths and ten gaps across, and two card rows plus five overlap steps and two
		// gaps down.
		if (sol.numLayout==0 || sol.numLayout==1) {
			scaleCards = Math.min(
					sol.wS/(sol.wCSrc*9 + sX*10),
					sol.hS/(sol.hCSrc*2 + sYm*5 + sY*2));
		} else if (sol.numLayout==2 || sol.numLayout==3) {
			scaleCards = Math.min(
					sol.wS/(sol.wCSrc*8 + sX*9),
					sol.hS/(sol.hCSrc*2 + sYm*10 + sY*2));
		} else if (sol.numLayout==4 || sol.numLayout==5) {
			// The height budget is the taller of two stacks: two rows of piles with ten overlap
			// steps, or a 5.5-card-high stack with six gaps. Whichever is larger limits the scale.
			scaleCards = Math.min(
					sol.wS/(sol.wCSrc*6.5f + sX*7),
					sol.hS/Math.max(sol.hCSrc*2 + sYm*10 + sY*2, 
							sol.hCSrc*5.5f + sY*6));
		} else if (sol.numLayout==6 || sol.numLayout==7) {
			// Three card rows, each stretched by coefAR2, sit above the pile overlaps. With
			// coefAR2 at 0.25 the card part is 3.75 card heights instead of 3.
			scaleCards = Math.min(
					sol.wS/(sol.wCSrc*8 + sX*8),
					sol.hS/(sol.hCSrc*(3 + 3*coefAR2) + sYm*5 + sY*4));
		} else if (sol.numLayout==8 || sol.numLayout==9) {
			scaleCards = Math.min(
					sol.wS/(sol.wCSrc*6 + sX*7),
					sol.hS/Math.max(sol.hCSrc*2 + sYm*10 + sY*2, 
							sol.hCSrc*6.5f + sY*7));
		} else {
			// Layouts 10 to 13 land here: eight card heights and eight gaps down, matching the
			// single column of eight foundations.
			scaleCards = Math.min(
					sol.wS/(sol.wCSrc*6 + sX*8),
					sol.hS/(sol.hCSrc*8 + sY*8));
		}
		
		setScaleCards(scaleCards);
	}
	
	@Override
	public void initTableau() {
		float spcYpiles1;

		// The autoplay range spans the tableau indices, 0 to 7.
		sol.paramIntNeedAutoPlay1 = initPile;
		sol.paramIntNeedAutoPlay2 = initPile + nPiles - 1;

		// In every branch the horizontal gap is the width left over after the card columns, split
		// among the gaps, but capped at (0.1 + coefSpc*0.05) card widths. Example for layout 0
		// with wS 1000, wC 100 and coefSpc 1: min((1000 - 900)/10, 15) = 10.
		if (sol.numLayout==0 || sol.numLayout==1) {
			spcXPiles = Math.min((sol.wS-9*sol.wC)/10, 
					(0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			spcYpiles1 = spcYPiles;
			// The overlap shrinks so that five steps fit in the height left under two card rows
			// and two gaps. It never exceeds the per-deck maximum from Constants.
			mountPileCardsY = Math.min((sol.hS-2*sol.hC - spcYpiles1*2)/5, 
					Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		} else if (sol.numLayout==2 || sol.numLayout==3) {
			spcXPiles = Math.min((sol.wS-8*sol.wC)/9, 
					(0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = coefMountPileCardsY*sol.hC;
		} else if (sol.numLayout==4 || sol.numLayout==5) {
			spcXPiles = Math.min((sol.wS-sol.wC*6.5f)/7, 
					(0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = coefMountPileCardsY*sol.hC;
		} else if (sol.numLayout==6 || sol.numLayout==7) {
			spcXPiles = Math.min((sol.wS-sol.wC*8)/8, 
					(0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			// Same fit as layouts 0 and 1, except that the three coefAR2-stretched rows and four
			// gaps are taken off first.
			mountPileCardsY = Math.min((sol.hS-sol.hC*(3 + 3*coefAR2) - 4*spcYPiles)/5, 
					Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		} else if (sol.numLayout==8 || sol.numLayout==9) {
			spcXPiles = Math.min((sol.wS-sol.wC*6)/7, 
					(0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = coefMountPileCardsY*sol.hC;
		} else {
			spcXPiles = Math.min((sol.wS-sol.wC*6)/8, 
					(0.1f+coefSpc*0.05f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = coefMountPileCardsY*sol.hC;
		}

		if (!sol.solInitialized) {
			// move the aces of both decks to the end of the deck, then put them at positions 88..95
			int i, j, ind;
			int numDeck;
			// Each of the two passes moves the first card with each of the values 1, 14, 27 and 40
			// to the tail. Moved cards go to the end and the scan starts at index 0, so the second
			// pass finds the other deck's copy. If a value is absent, nothing moves; nCards stays
			// valid because removeIndex and add leave the size unchanged.
			int nCards = sol.deck.size;
			for (numDeck = 0; numDeck < 2; numDeck++)
				for (i = 0; i < 4; i++)
					for (j = 0; j < nCards; j++)
						if (sol.deck.get(j).orderInDeck == i*13 + 1) {
							sol.deck.add(sol.deck.removeIndex(j));
							break;
						}
			// Popping the tail eight times and inserting at rising indices puts the aces at 88 to
			// 95, in reverse of their tail order. With 104 cards, the eight cards that were at 88
			// to 95 move to 96 to 103. Insert needs at least 89 cards, or index 88 is past the
			// end.
			ind = 88;
			for (i = 0; i < 8; i++)
				sol.deck.insert(ind++, sol.deck.pop());
		}
		
		// Pools are drawn from and a card is dealt only on the first setup; every call
		// repositions. configure receives the shared prov vector straight from the calculate call,
		// before another call can overwrite it.
		for (int i = initPile; i < initPile + nPiles; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			sol.piles.get(i).configureMark(needAutoPlayRules.isEmpty() ? sol.piles.get(i).begin : 16);
			// In the two-row layouts (2 to 5 and 8 to 13) limitAdjust is set to half the screen
			// height minus one card height and one gap. Layouts 0, 1, 6 and 7 keep one tableau row
			// and leave it untouched.
			if (sol.numLayout >= 2 && sol.numLayout <= 5 || 
					sol.numLayout >= 8 && sol.numLayout <= 13)
				sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
		}

		for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeFoundations.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}

		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDeals.pop());
		}
		// The deal pile is added only once, but its label and position are refreshed on every
		// call.
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);
		
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// The size is read once so the loop count stays fixed while dealing moves cards out.
			// Every card not already dealt to the tableau or foundations goes to the deck pile.
			int size = sol.deck.size;
			for (int i = 0; i < size; i++)
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

		// This runs only after every pile has its new coordinates, so the cards are placed from
		// current positions.
		sol.setPosAllCards();
	}
	
	/**
	 * Returns the shared prov vector, which holds the result only until the next coordinate call.
	 * Layouts 0, 1, 6 and 7 put all eight piles in one row. The others split them into rows of
	 * four: piles 0 to 3 at the top and piles 4 to 7 at mid-screen, each step one card width plus
	 * one gap.
	 */
	protected Vector2 calculatePileCoords(int iPile) {
		if (sol.numLayout==0) {
			// Example with wS 1000, wC 100 and spcXPiles 10: pile 0 sits at oX + 500 - 400 - 45 =
			// oX + 55, and each later pile is 110 further right, so pile 7 is at oX + 825.
			return prov.set(sol.oX + sol.wS*0.5f - 4*sol.wC - 4.5f*spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
					sol.oY + sol.hS - 1.5f*sol.hC - 1.5f*spcYPiles);
		} if (sol.numLayout==1) {
			return prov.set(sol.oX + sol.wS*0.5f - 3*sol.wC - 2.5f*spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
					sol.oY + sol.hS - 1.5f*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==2) {
			if (iPile < initPile + 4)
				return prov.set(sol.oX + sol.wS*0.5f - sol.wC - spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - sol.wC - spcXPiles + (iPile-initPile-4)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==3) {
			if (iPile < initPile + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 2*sol.wC - 2*spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 2*sol.wC - 2*spcXPiles + (iPile-initPile-4)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==4) {
			if (iPile < initPile + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 2.75f*sol.wC - 3*spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 2.75f*sol.wC - 3*spcXPiles + (iPile-initPile-4)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==5) {
			if (iPile < initPile + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 0.25f*sol.wC + (iPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 0.25f*sol.wC + (iPile-initPile-4)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==6 || sol.numLayout==7) {
			// This row sits below the two foundation rows of layouts 6 and 7, so its offset
			// carries 3*coefAR2 to clear both stretched rows.
			return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 3.5f*spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
					sol.oY + sol.hS - (2.5f + 3*coefAR2)*sol.hC - 3.5f*spcYPiles);
		} else if (sol.numLayout==8) {
			if (iPile < initPile + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3*spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3*spcXPiles + (iPile-initPile-4)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==9) {
			if (iPile < initPile + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 0.5f*sol.wC + (iPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 0.5f*sol.wC + (iPile-initPile-4)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==10 || sol.numLayout==11) {
			if (iPile < initPile + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles + (iPile-initPile-4)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==12) {
			if (iPile < initPile + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.5f*spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.5f*spcXPiles + (iPile-initPile-4)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else {
			if (iPile < initPile + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 0.5f*sol.wC + 0.5f*spcXPiles + (iPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 0.5f*sol.wC + 0.5f*spcXPiles + (iPile-initPile-4)*(sol.wC+spcXPiles), 
						sol.oY + sol.hS*0.5f - 0.5f*sol.hC - 0.5f*spcYPiles);
		}
	}

	/**
	 * Layouts 0 and 1 place the foundations in a top row above the tableau. Layouts 2 to 5, 8 and
	 * 9 use two columns of four, and 10 to 13 use one column of eight; each column steps down one
	 * card height plus one gap from its top.
	 */
	protected Vector2 calculateFoundationCoords(int iPile) {
		if (sol.numLayout==0) {
			return prov.set(sol.oX + sol.wS*0.5f - 4*sol.wC - 4.5f*spcXPiles + (iPile-initFoundation)*(sol.wC+spcXPiles), 
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==1) {
			return prov.set(sol.oX + sol.wS*0.5f - 3*sol.wC - 2.5f*spcXPiles + (iPile-initFoundation)*(sol.wC+spcXPiles), 
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==2) {
			// Offsets of 1.5, 0.5, -0.5 and -1.5 card heights for indices 0 to 3 centre the column
			// of four on mid-screen.
			if (iPile < initFoundation + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 4f*spcXPiles, 
						sol.oY + sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles - (iPile-initFoundation)*(sol.hC+spcYPiles));
			else
				return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3f*spcXPiles, 
						sol.oY + sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles - (iPile-initFoundation-4)*(sol.hC+spcYPiles));
		} else if (sol.numLayout==3) {
			if (iPile < initFoundation + 4)
				return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3f*spcXPiles, 
						sol.oY + sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles - (iPile-initFoundation)*(sol.hC+spcYPiles));
			else
				return prov.set(sol.oX + sol.wS*0.5f + 3.5f*sol.wC + 4f*spcXPiles, 
						sol.oY + sol.hS*0.5f + 1.5f*sol.hC + 1.5f*spcYPiles - (iPile-initFoundation-4)*(sol.hC+spcYPiles));
		} else if (sol.numLayout==4) {
			// The top of the column is the higher of two anchors: one 0.75 card above mid-screen,
			// or one two cards and 2.5 gaps below the screen top.
			if (iPile < initFoundation + 4)
				return prov.set(sol.oX + sol.wS*0.5f + 1.75f*sol.wC + 2f*spcXPiles, 
						sol.oY + Math.max(sol.hS*0.5f + 0.75f*sol.hC + 0.5f*spcYPiles, sol.hS - 2*sol.hC - spcYPiles*2.5f)
						- (iPile-initFoundation)*(sol.hC+spcYPiles));
			else
				return prov.set(sol.oX + sol.wS*0.5f + 2.75f*sol.wC + 3f*spcXPiles, 
						sol.oY + Math.max(sol.hS*0.5f + 0.75f*sol.hC + 0.5f*spcYPiles, sol.hS - 2*sol.hC - spcYPiles*2.5f)
						- (iPile-initFoundation-4)*(sol.hC+spcYPiles));
		} else if (sol.numLayout==5) {
			if (iPile < initFoundation + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 2.75f*sol.wC - 3f*spcXPiles, 
						sol.oY + Math.max(sol.hS*0.5f + 0.75f*sol.hC + 0.5f*spcYPiles, sol.hS - 2*sol.hC - spcYPiles*2.5f)
						- (iPile-initFoundation)*(sol.hC+spcYPiles));
			else
				return prov.set(sol.oX + sol.wS*0.5f - 1.75f*sol.wC - 2f*spcXPiles, 
						sol.oY + Math.max(sol.hS*0.5f + 0.75f*sol.hC + 0.5f*spcYPiles, sol.hS - 2*sol.hC - spcYPiles*2.5f)
						- (iPile-initFoundation-4)*(sol.hC+spcYPiles));
		} else if (sol.numLayout==6) {
			// Two rows of four, stepping 1.05 card widths plus a gap, slightly wider than the
			// tableau step. Both rows drop further as coefAR2 grows.
			if (iPile < initFoundation + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 2.575f*sol.wC - 2.5f*spcXPiles + (iPile-initFoundation)*(sol.wC*1.05f+spcXPiles), 
						sol.oY + sol.hS - (0.5f + coefAR2)*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 2.575f*sol.wC - 2.5f*spcXPiles + (iPile-initFoundation-4)*(sol.wC*1.05f+spcXPiles), 
						sol.oY + sol.hS - (1.5f + 2*coefAR2)*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==7) {
			if (iPile < initFoundation + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 0.575f*sol.wC - 0.5f*spcXPiles + (iPile-initFoundation)*(sol.wC*1.05f+spcXPiles), 
						sol.oY + sol.hS - (0.5f + coefAR2)*sol.hC - 0.5f*spcYPiles);
			else
				return prov.set(sol.oX + sol.wS*0.5f - 0.575f*sol.wC - 0.5f*spcXPiles + (iPile-initFoundation-4)*(sol.wC*1.05f+spcXPiles), 
						sol.oY + sol.hS - (1.5f + 2*coefAR2)*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==8) {
			if (iPile < initFoundation + 4)
				return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 2f*spcXPiles, 
						sol.oY + Math.max(sol.hS*0.5f + 0.25f*sol.hC, sol.hS - 3*sol.hC - spcYPiles*3.5f)
						- (iPile-initFoundation)*(sol.hC+spcYPiles));
			else
				return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3f*spcXPiles, 
						sol.oY + Math.max(sol.hS*0.5f + 0.25f*sol.hC, sol.hS - 3*sol.hC - spcYPiles*3.5f)
						- (iPile-initFoundation-4)*(sol.hC+spcYPiles));
		} else if (sol.numLayout==9) {
			if (iPile < initFoundation + 4)
				return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3f*spcXPiles, 
						sol.oY + Math.max(sol.hS*0.5f + 0.25f*sol.hC, sol.hS - 3*sol.hC - spcYPiles*3.5f)
						- (iPile-initFoundation)*(sol.hC+spcYPiles));
			else
				return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 2f*spcXPiles, 
						sol.oY + Math.max(sol.hS*0.5f + 0.25f*sol.hC, sol.hS - 3*sol.hC - spcYPiles*3.5f)
						- (iPile-initFoundation-4)*(sol.hC+spcYPiles));
		} else if (sol.numLayout==10) {
			// Indices 0 to 7 run from 3.5 card heights above mid-screen to 3.5 below, centring the
			// column vertically.
			return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.5f*spcXPiles, 
					sol.oY + sol.hS*0.5f + 3.5f*sol.hC + 3.5f*spcYPiles - (iPile-initFoundation)*(sol.hC+spcYPiles));
		} else if (sol.numLayout==11) {
			return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3.5f*spcXPiles, 
					sol.oY + sol.hS*0.5f + 3.5f*sol.hC + 3.5f*spcYPiles - (iPile-initFoundation)*(sol.hC+spcYPiles));
		} else if (sol.numLayout==12) {
			return prov.set(sol.oX + sol.wS*0.5f + 1.5f*sol.wC + 1.5f*spcXPiles, 
					sol.oY + sol.hS*0.5f + 3.5f*sol.hC + 3.5f*spcYPiles - (iPile-initFoundation)*(sol.hC+spcYPiles));
		} else {
			return prov.set(sol.oX + sol.wS*0.5f - 1.5f*sol.wC - 1.5f*spcXPiles, 
					sol.oY + sol.hS*0.5f + 3.5f*sol.hC + 3.5f*spcYPiles - (iPile-initFoundation)*(sol.hC+spcYPiles));
		}
	}
	
	/**
	 * Even layouts put the deal pile on the right and odd layouts put it on the mirrored left. 10
	 * and 12 share a branch, and 11 and 13 fall through to the last one.
	 */
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout==0) {
			return prov.set(sol.oX + sol.wS*0.5f + 4*sol.wC + 4.5f*spcXPiles, 
					sol.oY + sol.hS - 2*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==2) {
			return prov.set(sol.oX + sol.wS*0.5f + 3.5f*sol.wC + 4f*spcXPiles, 
					sol.oY + sol.hS - 2*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==4) {
			return prov.set(sol.oX + sol.wS*0.5f + 1.75f*sol.wC + 2f*spcXPiles, 
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==6) {
			return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 2.5f*spcXPiles, 
					sol.oY + sol.hS - (1.25f + 2*coefAR2)*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==8) {
			return prov.set(sol.oX + sol.wS*0.5f + 2*sol.wC + 2.5f*spcXPiles, 
					sol.oY + sol.hS - 1.5f*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==1) {
			return prov.set(sol.oX + sol.wS*0.5f - 4*sol.wC - 4.5f*spcXPiles, 
					sol.oY + sol.hS - 2*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==3) {
			return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 4f*spcXPiles, 
					sol.oY + sol.hS - 2*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==5) {
			return prov.set(sol.oX + sol.wS*0.5f - 1.75f*sol.wC - 2f*spcXPiles, 
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==7) {
			return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 2.5f*spcXPiles, 
					sol.oY + sol.hS - (1.25f + 2*coefAR2)*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==9) {
			return prov.set(sol.oX + sol.wS*0.5f - 2*sol.wC - 2.5f*spcXPiles, 
					sol.oY + sol.hS - 1.5f*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==10 || sol.numLayout==12) {
			return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3.5f*spcXPiles, 
					sol.oY + sol.hS*0.5f + sol.hC + spcYPiles);
		} else {
			return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.5f*spcXPiles, 
					sol.oY + sol.hS*0.5f + sol.hC + spcYPiles);
		}
	}

	/**
	 * The deck pile sits one card height and one gap above the deal pile in layouts 0 to 3 and 8
	 * to 13. In layouts 4 to 7 it sits level with the deal pile, one column further out.
	 */
	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout==0) {
			return prov.set(sol.oX + sol.wS*0.5f + 4*sol.wC + 4.5f*spcXPiles, 
					sol.oY + sol.hS - 1f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==2) {
			return prov.set(sol.oX + sol.wS*0.5f + 3.5f*sol.wC + 4f*spcXPiles, 
					sol.oY + sol.hS - 1f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==4) {
			return prov.set(sol.oX + sol.wS*0.5f + 2.75f*sol.wC + 3f*spcXPiles, 
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==6) {
			return prov.set(sol.oX + sol.wS*0.5f + 3.5f*sol.wC + 3.5f*spcXPiles, 
					sol.oY + sol.hS - (1.25f + 2*coefAR2)*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==8) {
			return prov.set(sol.oX + sol.wS*0.5f + 2*sol.wC + 2.5f*spcXPiles, 
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==1) {
			return prov.set(sol.oX + sol.wS*0.5f - 4*sol.wC - 4.5f*spcXPiles, 
					sol.oY + sol.hS - 1f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==3) {
			return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 4f*spcXPiles, 
					sol.oY + sol.hS - 1f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==5) {
			return prov.set(sol.oX + sol.wS*0.5f - 2.75f*sol.wC - 3f*spcXPiles, 
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==7) {
			return prov.set(sol.oX + sol.wS*0.5f - 3.5f*sol.wC - 3.5f*spcXPiles, 
					sol.oY + sol.hS - (1.25f + 2*coefAR2)*sol.hC - 1.5f*spcYPiles);
		} else if (sol.numLayout==9) {
			return prov.set(sol.oX + sol.wS*0.5f - 2f*sol.wC - 2.5f*spcXPiles, 
					sol.oY + sol.hS - 0.5f*sol.hC - 0.5f*spcYPiles);
		} else if (sol.numLayout==10 || sol.numLayout==12) {
			return prov.set(sol.oX + sol.wS*0.5f + 2.5f*sol.wC + 3.5f*spcXPiles, 
					sol.oY + sol.hS*0.5f + 2*sol.hC + 2*spcYPiles);
		} else {
			return prov.set(sol.oX + sol.wS*0.5f - 2.5f*sol.wC - 3.5f*spcXPiles, 
					sol.oY + sol.hS*0.5f + 2*sol.hC + 2*spcYPiles);
		}
	}

	@Override
	public void setInstructions() {

		// Text is looked up by key through gI. The literal 8 arguments match nFoundations and
		// nPiles, so they need changing along with those counts.
		instr_obj = new String[] { gI("obj_mv_01") };
		instr_lyt = new String[] { gI("lyt_dbl_dck"),
				gI("lyt_fndtn_05", 8, 8),
				gI("lyt_pl_01", 8),
				gI("lyt_stck_01"), gI("lyt_dscrd_01") };
		// Each inner array is one rules section: its title key comes first, followed by that
		// section's rule keys.
		instr_rls = new String[][] {
				{ gI("rls_fndtn_title2"),
						gI("rls_fndtn_bld_03"),
						gI("rls_fndtn_mv_01") },
				{ gI("rls_pl_title2"),
						gI("rls_pl_bld_04"),
						gI("rls_pl_ply_03"),
						gI("rls_pl_empty_06"),
						gI("prnthss_01"),
						gI("rls_pl_empty_25") },
				{ gI("rls_stck_title1"),
						gI("rls_stck_tap_01"),
						gI("rls_stck_rdl_01") },
				{ gI("rls_dscrd_title1"),
						gI("rls_dscrd_mv_03") }				};
	}
	
}
