package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_BusyAces extends GameClass {

	float coefAR2; // Coefficient to adjust the size of cards if aspect ratio (AR) of solitaire > aspect ratio of card
	
	public Game_BusyAces(SolitaireClass solitaire) {
		super(solitaire);
	}

	// Game parameters
	@Override
	void initGameVariables() {
		// Layouts available in landscape orientation
		layoutsLandscape.add(0, 1, 2, 3);
		layoutsLandscape.add(4, 5);
		// Layouts available in portrait orientation
		layoutsPortrait.add(6, 7, 8, 9);
		layoutsPortrait.add(4, 5);

		// Positions of the card count labels for each layout
		posLabelCards = new int[][] { { 2, 4, 2, 4, 2, 4, 3, 3, 3, 3 } }; 

		nDecks = 2; // Number of decks

		initPile = 0; // Position of the first pile
		nPiles = 12; // Number of Piles

		rulesBeginInPiles.add(0, 11); // Rules from which may begin building the pile
		beginPiles = 0;

		rulesCatchInPiles = 1; // Rules by which cards are taking up for construction of piles
		rulesInPiles.add(2, 21); // Rules for building piles
		needAdjustPiles = false; // Whether the pile coordinates need adjusting

		// The piles list is filled in the order tableau, foundations, deal pile, deck pile. So
		// initFoundation must equal nPiles, initDealPile must be initFoundation + nFoundations,
		// and initDeckPile must be the next index. Changing a count here shifts every later index.
		initFoundation = 12; // Position of the first foundation
		nFoundations = 8; // Number of foundations

		rulesBeginInFoundations.add(0); // Rules from which the foundation may begin
		beginFoundations = 1;

		rulesInFoundations.add(1, 21); // Rules for building foundations
		returnFoundation = false; // Enabling the return of the card from the foundation into the pile

		initDealPile = 20; // Position of Deal Piles
		nDealPiles = 1; // Number of Deal Piles
		needAdjustDealPiles = false; // Whether the Deal Pile coordinates need adjusting
		
		initDeckPile = 21; // Position of Deck Piles
		nDeckPiles = 1; // Number of Deck Piles

		playCardsMethod = 1; // Card-playing method
		playCardsParameter = 0; // Parameters for the card-playing method
		nPlayCards = 1; // Number of cards that may be played at one action
		nVisiblePlayCards = 1; // Number of visible cards in the Deal Pile
		
		nVisibleRestCards = 1; // Number of cards visible in the pile of the rest of the cards
		
		maxReDeals = 0; // Maximum number of redeals

		coefSpcXPiles = 0.05f; // Relative horizontal spacing between the card piles
		coefSpcYPiles = 0.035f; // Relative vertical spacing between the card piles

		doubleTapRules = 1; // Method of automatically transferring the card to foundation by double tap
		optAutoPlayRules = 2; // Method of play with the "Auto-Play" option
		
		finalGameRules = 1; // Rules for the end of the game
	}

	/**
	 * coefAR2 is zero up to a height/width ratio of 4/3, since 0.375 * 4/3 - 0.5 = 0, and grows
	 * from there. It reaches its cap of 0.25 at a ratio of 2 (0.375 * 2 - 0.5 = 0.25), and a ratio
	 * of 1.6 gives 0.1. The spacings use source card sizes because the scale is not known yet.
	 */
	@Override
	public void getScaleCards() {
		// Coefficient to adjust the size of cards if aspect ratio (AR) of solitaire > aspect ratio of card 
		coefAR2 = (sol.hS / sol.wS) > 1.3333334f ? 
				Math.min(0.375f * sol.hS / sol.wS - 0.5f, 0.25f) : 0f;
		// Relative spacings
		float spcXPilesRel = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcYPilesRel = coefSpc * coefSpcYPiles * sol.hCSrc;
		// Scale
		float scale;
		float scaleX;
		float scaleY;
		if(sol.numLayout == 0 || sol.numLayout == 1) {
			scaleX = sol.wS / (8 * sol.wCSrc + 8 * spcXPilesRel); // horizontal 
			scaleY = sol.hS / (3 * sol.hCSrc + 4 * spcYPilesRel); // vertical 
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			scaleX = sol.wS / (8 * sol.wCSrc + 9 * spcXPilesRel); // horizontal 
			scaleY = sol.hS / (3 * sol.hCSrc + 5 * spcYPilesRel); // vertical 
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			scaleX = sol.wS / (6 * sol.wCSrc + 6 * spcXPilesRel); // horizontal 
			// Layouts 4 to 9 reserve coefAR2 extra card heights. The coordinate methods shift rows
			// by half of that, so the added room on tall screens is split above and below.
			scaleY = sol.hS / ((4 + coefAR2) * sol.hCSrc + 5 * spcYPilesRel); // vertical
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			scaleX = sol.wS / (5 * sol.wCSrc + 6 * spcXPilesRel); // horizontal 
			scaleY = sol.hS / ((5 + coefAR2) * sol.hCSrc + 6 * spcYPilesRel); // vertical
		} else { // sol.numLayout == 8, 9
			scaleX = sol.wS / (4 * sol.wCSrc + 5 * spcXPilesRel); // horizontal 
			scaleY = sol.hS / ((6 + coefAR2) * sol.hCSrc + 7 * spcYPilesRel); // vertical 
		}
		// The smaller of the two scales makes the whole layout fit both width and height, leaving
		// spare room on the other axis.
		scale = Math.min(scaleX, scaleY); 
		setScaleCards(scale);
	}

	// Tableau
	@Override
	public void initTableau() {
		// Indexes:
		// i: row of the Piles, j: column of the Piles, k: pile
		int i, j, k;

		// Spacings between the piles
		if(sol.numLayout == 0 || sol.numLayout == 1) {
			// The horizontal gap shares the leftover width among the gaps but never exceeds (0.1 +
			// 0.05 * coefSpc) card widths. When coefSpc is 1 the cap is 0.15 widths.
			spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 8, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
		} else if (sol.numLayout == 2 || sol.numLayout == 3) {
			spcXPiles = Math.min((sol.wS - 8 * sol.wC) / 9, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
		} else if (sol.numLayout == 4 || sol.numLayout == 5) {
			spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 6, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
		} else if (sol.numLayout == 6 || sol.numLayout == 7) {
			spcXPiles = Math.min((sol.wS - 5 * sol.wC) / 6, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
		} else { // sol.numLayout == 8, 9
			spcXPiles = Math.min((sol.wS - 4 * sol.wC) / 5, (0.1f + coefSpc * 0.05f) * sol.wC);
			spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
		}

		// Deal the Piles
		k = -1;
		// k runs row by row over rows * columns piles, which is 12 in every layout (2x6, 3x4,
		// 4x3). It must equal nPiles because the foundations are looked up from index 12.
		for (i = 0; i < jj[sol.numLayout]; i++) { 
			for (j = 0; j < ii[sol.numLayout]; j++) {
				k++;
				// On a restored game the piles already exist in the same order, so only positions
				// and marks are recomputed for the current layout.
				if(!sol.solInitialized) { // Only for new game
					sol.piles.add(sol.freePiles.pop());
					sol.dealCardFromDeck(sol.piles.get(k), true); // True - make card face up
				}
				sol.piles.get(k).configure(calculatePileCoords(j, i), k); // Set position and layout 
				sol.piles.get(k).configureMark(sol.piles.get(k).begin); // Set marks of belonging to the pile
			}
		}
		
		// Foundation Piles
		for (i = initFoundation; i < initFoundation + nFoundations; i++) {
			if(!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop()); 
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin); // Set marks of belonging to the pile
		}
		
		// Added right after the eight foundations, the deal pile lands at index 20, which is
		// initDealPile.
		if(!sol.solInitialized) sol.piles.add(sol.freeDeals.pop()); // Deal Pile
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);
		
		// Create cards for Deck Piles
		if(!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			// The deck size is read once into j, so the loop count is fixed when the loop starts.
			for (i = 0, j = sol.deck.size; i < j; i++) 
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false); // False - card face down 
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile); // Set spacing, position and layout
		
		sol.setPosAllCards(); // Set positions of all cards
	}
	
	// Tableau layout: number of columns of the Piles in each layout
	int[] ii = { 6, 6, 4, 4, 6, 6, 4, 4, 3, 3 }; 
	// Tableau layout: number of rows of the Piles in each layout
	int[] jj = {2, 2, 3, 3, 2, 2, 3, 3, 4, 4};
	
	/**
	 * Each branch returns prov after set, so the same vector comes back on every call and must be
	 * used before the next call. j is the column and i the row, and each next row has a lower y.
	 */
	protected Vector2 calculatePileCoords(int j, int i) {
		if(sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS - 3.25f * sol.wC - 3 * spcXPiles + j * (sol.wC + spcXPiles), 
											   sol.oY + 0.5f * sol.hS - 0.5f * spcYPiles - i * (sol.hC + spcYPiles));
		if(sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - 1.75f * sol.wC - 2 * spcXPiles + j * (sol.wC + spcXPiles), 
											   sol.oY + 0.5f * sol.hS - 0.5f * spcYPiles - i * (sol.hC + spcYPiles));
		if(sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4 * spcXPiles + j * (sol.wC + spcXPiles), 
				   							   sol.oY + 0.5f * sol.hS + sol.hC + spcYPiles - i * (sol.hC + spcYPiles));
		if(sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + spcXPiles + j * (sol.wC + spcXPiles), 
				   							   sol.oY + 0.5f * sol.hS + sol.hC + spcYPiles - i * (sol.hC + spcYPiles));
		if(sol.numLayout == 4) return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles + j * (sol.wC + spcXPiles), 
				   							   sol.oY + 0.5f * sol.hS - (0.5f + 0.5f * coefAR2) * sol.hC - spcYPiles - i * (sol.hC + spcYPiles));
		if(sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles + j * (sol.wC + spcXPiles), 
											   sol.oY + 0.5f * sol.hS - (0.5f + 0.5f * coefAR2) * sol.hC - spcYPiles - i * (sol.hC + spcYPiles));
		if(sol.numLayout == 6) return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2.5f * spcXPiles + j * (sol.wC + spcXPiles), 
											   sol.oY + 0.5f * sol.hS - 0.5f * coefAR2 * sol.hC - 0.5f * spcYPiles - i * (sol.hC + spcYPiles));
		if(sol.numLayout == 7) return prov.set(sol.oX + 0.5f * sol.wS - sol.wC - 0.5f * spcXPiles + j * (sol.wC + spcXPiles), 
											   sol.oY + 0.5f * sol.hS - 0.5f * coefAR2 * sol.hC - 0.5f * spcYPiles - i * (sol.hC + spcYPiles));
		if(sol.numLayout == 8) return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 2 * spcXPiles + j * (sol.wC + spcXPiles), 
											   sol.oY + 0.5f * sol.hS + (0.5f - 0.5f * coefAR2) * sol.hC - i * (sol.hC + spcYPiles));
		// Layout 9
		return prov.set(sol.oX + 0.5f * sol.wS - 0.5f * sol.wC + j * (sol.wC + spcXPiles), 
						sol.oY + 0.5f * sol.hS + (0.5f - 0.5f * coefAR2) * sol.hC - i * (sol.hC + spcYPiles));
	}

	// Foundation Piles
	protected Vector2 calculateFoundationCoords(int k) {
		// The first foundation sits 3.5 widths and 3.5 gaps left of centre and the eighth sits 3.5
		// of each to the right, so the row of eight is symmetric about the centre.
		if(sol.numLayout == 0 || sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.5f * spcXPiles + (k - initFoundation) * (sol.wC + spcXPiles), 
																	 sol.oY + 0.5f * sol.hS + sol.hC + 1.5f * spcYPiles);
		// In layouts 2 to 9, foundations 12 to 15 form the upper row and 16 to 19 the lower one,
		// hence the index minus 4 for the second row.
		if(sol.numLayout == 2) {
			if(k < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + spcXPiles + (k - initFoundation) * (sol.wC + spcXPiles), 
					   								   sol.oY + 0.5f * sol.hS - spcYPiles);
			else return prov.set(sol.oX + 0.5f * sol.wS + 0.5f * sol.wC + spcXPiles + (k - initFoundation - 4) * (sol.wC + spcXPiles), 
								 sol.oY + 0.5f * sol.hS - sol.hC - 2 * spcYPiles); 
		}
		if(sol.numLayout == 3) {
			if(k < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4 * spcXPiles + (k - initFoundation) * (sol.wC + spcXPiles), 
					   								   sol.oY + 0.5f * sol.hS - 0.5f * spcYPiles);
			else return prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 4 * spcXPiles + (k - initFoundation - 4) * (sol.wC + spcXPiles), 
								 sol.oY + 0.5f * sol.hS - sol.hC - 1.5f * spcYPiles); 
		}
		if(sol.numLayout == 4) {
			if(k < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 2 * spcXPiles + (k - initFoundation) * (sol.wC + spcXPiles), 
					   								   sol.oY + 0.5f * sol.hS + (1.5f + 0.5f * coefAR2) * sol.hC + 2 * spcYPiles);
			else return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 2 * spcXPiles + (k - initFoundation - 4) * (sol.wC + spcXPiles), 
								 sol.oY + 0.5f * sol.hS + (0.5f + 0.5f * coefAR2) * sol.hC + spcYPiles);
		}
		if(sol.numLayout == 5) {
			if(k < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 0.75f * sol.wC - spcXPiles + (k - initFoundation) * (sol.wC + spcXPiles), 
													   sol.oY + 0.5f * sol.hS + (1.5f + 0.5f * coefAR2) * sol.hC + 2 * spcYPiles);
			else return prov.set(sol.oX + 0.5f * sol.wS - 0.75f * sol.wC - spcXPiles + (k - initFoundation - 4) * (sol.wC + spcXPiles), 
								 sol.oY + 0.5f * sol.hS + (0.5f + 0.5f * coefAR2) * sol.hC + spcYPiles);
		}
		if(sol.numLayout == 6 || sol.numLayout == 7) {
			// The step here is 1.05 card widths. Starting at -1.575 widths puts the fourth card at
			// +1.575, which keeps each row centred.
			if(k < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 1.575f * sol.wC - 1.5f * spcXPiles + (k - initFoundation) * (1.05f * sol.wC + spcXPiles), 
					   								   sol.oY + 0.5f * sol.hS + (2 + 0.5f * coefAR2) * sol.hC + 2.5f * spcYPiles);
			else return prov.set(sol.oX + 0.5f * sol.wS - 1.575f * sol.wC - 1.5f * spcXPiles + (k - initFoundation - 4) * (1.05f * sol.wC + spcXPiles), 
								 sol.oY + 0.5f * sol.hS + (1 + 0.5f * coefAR2) * sol.hC + 1.5f * spcYPiles);
		}
		// Layouts 8, 9
		if(k < initFoundation + 4) return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles + (k - initFoundation) * (sol.wC + spcXPiles), 
				   								   sol.oY + 0.5f * sol.hS + (2.5f + 0.5f * coefAR2) * sol.hC + 3 * spcYPiles);
		else return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles + (k - initFoundation - 4) * (sol.wC + spcXPiles), 
							 sol.oY + 0.5f * sol.hS + (1.5f + 0.5f * coefAR2) * sol.hC + 2 * spcYPiles);
	}
		
	// Deal Pile
	protected Vector2 calculateDealCoords() {
		// In even layouts the deal and deck piles sit at +x from the centre, and the odd layout of
		// each pair mirrors them at -x while the tableau shifts the other way. In layout 0 the
		// tableau runs from -3.25 to +1.75 card widths, and in layout 1 from -1.75 to +3.25.
		if(sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS + 3.25f * sol.wC + 3 * spcXPiles, sol.oY + 0.5f * sol.hS - sol.hC - 1.5f * spcYPiles);
		if(sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - 3.25f * sol.wC - 3 * spcXPiles, sol.oY + 0.5f * sol.hS - sol.hC - 1.5f * spcYPiles);
		if(sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS + 2 * sol.wC + 2.5f * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + 2 * spcYPiles);
		if(sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2.5f * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + 2 * spcYPiles);
		if(sol.numLayout == 4) return prov.set(sol.oX + 0.5f * sol.wS + 2.25f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS + (0.5f + 0.5f * coefAR2) * sol.hC + spcYPiles);
		if(sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + (0.5f + 0.5f * coefAR2) * sol.hC + spcYPiles);
		if(sol.numLayout == 6) return prov.set(sol.oX + 0.5f * sol.wS + 2 * sol.wC + 2.5f * spcXPiles, sol.oY + 0.5f * sol.hS - (1.5f + 0.5f * coefAR2) * sol.hC - 2 * spcYPiles);
		if(sol.numLayout == 7) return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2.5f * spcXPiles, sol.oY + 0.5f * sol.hS - (1.5f + 0.5f * coefAR2) * sol.hC - 2 * spcYPiles);
		if(sol.numLayout == 8) return prov.set(sol.oX + 0.5f * sol.wS + 1.5f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS - (1 + 0.5f * coefAR2) * sol.hC - 1.5f * spcYPiles);
		// Layout 9
		return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS - (1 + 0.5f * coefAR2) * sol.hC - 1.5f * spcYPiles);
	}

	// Deck Piles
	protected Vector2 calculateDeckCoords() {
		if(sol.numLayout == 0) return prov.set(sol.oX + 0.5f * sol.wS + 3.25f * sol.wC + 3 * spcXPiles, sol.oY + 0.5f * sol.hS - 0.5f * spcYPiles);
		if(sol.numLayout == 1) return prov.set(sol.oX + 0.5f * sol.wS - 3.25f * sol.wC - 3 * spcXPiles, sol.oY + 0.5f * sol.hS - 0.5f * spcYPiles);
		if(sol.numLayout == 2) return prov.set(sol.oX + 0.5f * sol.wS + 3 * sol.wC + 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + 2 * spcYPiles);
		if(sol.numLayout == 3) return prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3.5f * spcXPiles, sol.oY + 0.5f * sol.hS + sol.hC + 2 * spcYPiles);
		if(sol.numLayout == 4) return prov.set(sol.oX + 0.5f * sol.wS + 2.25f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS + (1.5f + 0.5f * coefAR2) * sol.hC + 2 * spcYPiles);
		if(sol.numLayout == 5) return prov.set(sol.oX + 0.5f * sol.wS - 2.25f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS + (1.5f + 0.5f * coefAR2) * sol.hC + 2 * spcYPiles);
		if(sol.numLayout == 6) return prov.set(sol.oX + 0.5f * sol.wS + 2 * sol.wC + 2.5f * spcXPiles, sol.oY + 0.5f * sol.hS - (0.5f + 0.5f * coefAR2) * sol.hC - spcYPiles);
		if(sol.numLayout == 7) return prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2.5f * spcXPiles, sol.oY + 0.5f * sol.hS - (0.5f + 0.5f * coefAR2) * sol.hC - spcYPiles);
		if(sol.numLayout == 8) return prov.set(sol.oX + 0.5f * sol.wS + 1.5f * sol.wC + 2 * spcXPiles, sol.oY + 0.5f * sol.hS - 0.5f * coefAR2 * sol.hC - 0.5f * spcYPiles);
		// Layout 9
		return prov.set(sol.oX + 0.5f * sol.wS - 1.5f * sol.wC - 2 * spcXPiles, sol.oY + 0.5f * sol.hS - 0.5f * coefAR2 * sol.hC - 0.5f * spcYPiles);
	}

	// Instructions
	@Override
	public
	void setInstructions() {
		// Objective of the game
		instr_obj = new String[] { gI("obj_mv_01") };
	
		// Layout
		instr_lyt = new String[] { gI("lyt_dbl_dck"), 
								   gI("lyt_fndtn_01", 8),
								   gI("lyt_pl_01", 12), gI("lyt_stck_01"), gI("lyt_dscrd_01") };
	
		// Rules and strategies
		instr_rls = new String[][] {{ gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_02")}, 
			 					    { gI("rls_pl_title2"), gI("rls_pl_bld_01"), gI("rls_pl_ply_03"), gI("rls_pl_empty_06") },
			 					    { gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_01") },
			 					    { gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03") }};
	}

}
