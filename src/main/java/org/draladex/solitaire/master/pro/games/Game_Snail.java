/*
 * Sets up a two-deck solitaire whose 24 foundations lie along a spiral, with four reserves, a deal
 * pile and a deck pile beside or below it. initGameVariables fixes pile counts and index ranges,
 * getScaleCards picks a card scale that fits the current layout, and initTableau creates, fills
 * and places the piles in index order using the coordinate helpers. Layouts 0 and 1 are landscape
 * mirror images, 2 and 3 portrait ones. On a fresh game initTableau also reorders the deck and
 * assigns foundation rules; on later calls it only reconfigures and repositions existing piles.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Snail extends GameClass {
	IntArray rulesInFoundations_2 = new IntArray(4);
	IntArray rulesInFoundations_3 = new IntArray(4);

	/**
	 * Parallel tables with 24 entries each, one per foundation: angle in degrees for
	 * cosDeg/sinDeg, radius in card widths, rotation copied to the pile's rot. Each angle step
	 * increases the angle modulo 360 while the radius broadly grows from 0.7 to a peak of 4.25,
	 * which traces the spiral.
	 */
	int[] angle = {190, 305, 30, 95, 145, 190, 231, 270, 308, 345,
			19, 50, 80, 108, 135, 161, 186, 209, 232, 255, 277, 300, 322, 345};
	float[] radius = {0.7f, 1.15f, 1.45f, 1.80f, 2.20f, 2.4f, 2.5f, 2.6f, 2.7f, 2.8f,
							2.95f, 3.2f, 3.3f, 3.4f, 3.55f, 3.7f, 3.85f, 4.05f, 4.15f, 4.05f,
							4.05f, 4.15f, 4.25f, 4.10f};
	int[] rotation = {0, 120, -160, -95, -45, 10, 48, 85, 125, 162,
		-169, -137, -101, -77, -51, -25, 0, 22, 54, 80, 92, 117, 140, 175};

	/**
	 * Shift of the spiral centre, measured in card widths on both axes because both are multiplied
	 * by sol.wC.
	 */
	float offsetX = -0.09f;
	float offsetY = 0.34f;

	public Game_Snail(SolitaireClass sc) {
		super(sc);
	}

	@Override
	void initGameVariables() {
		hasCardRotation = true;
		
		this.layoutsLandscape.add(0, 1);
		this.layoutsPortrait.add(2, 3);
		
		this.posLabelCards = new int[][] {
			{2, 4, 2, 4}};
		
		// Pile indices follow from these starts: foundations 0–23, reserves 24–27, deal pile 28,
		// deck pile 29, and initTableau must add piles in exactly that order.
		this.nDecks = 2;
		this.initFoundation = 0;
		this.nFoundations = 24;
		this.returnFoundation = false;
		this.initReserve = 24;
		this.nReserves = 4;
		this.rulesBeginInReserves.add(0, 11);
		this.beginReserves = 0;
		this.initDealPile = 28;
		this.nDealPiles = 1;
		this.needAdjustDealPiles = false;
		this.initDeckPile = 29;
		this.nDeckPiles = 1;
		this.playCardsMethod = 1;
		this.playCardsParameter = 0;
		this.nPlayCards = 1;
		this.nVisiblePlayCards = 1;
		this.nVisibleRestCards = 1;
		this.maxReDeals = 1;
		this.pileToCollectCards = 28;
		
		this.coefSpcXPiles = 0.05f;
		this.coefSpcYPiles = 0.035f;
		
		this.doubleTapRules = 1;
		this.finalGameRules = 10;
		
		this.gameOptions.add(new int[] {2, 2, 0});
		
		reorderHintsMethods.add(23, 22);
	}

	@Override
	public void getScaleCards() {
		// Spacings are computed from the unscaled card size so the totals below can be divided
		// into the screen size.
		float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
		float scaleX, scaleY;

		if((sol.numLayout == 0) || (sol.numLayout == 1)) {
			// The spiral's height is expressed in card widths, like the radius table, while the
			// reserve and stock row adds 4.5 card widths beside it in landscape.
			scaleX = sol.wS / (8.66f * sol.wCSrc + 4.0f * spcXPiles + 4.50f * sol.wCSrc + 6.0f * spcXPiles);
			scaleY = sol.hS / (8.20f * sol.wCSrc + 4.0f * spcXPiles + spcYPiles);
		}
		else {
			scaleX = sol.wS / (8.66f * sol.wCSrc + 4.0f * spcXPiles + spcXPiles);
			scaleY = sol.hS / (8.20f * sol.wCSrc + 4.0f * spcXPiles + 1.25f * sol.hCSrc + 3.0f * spcYPiles);
		}

		// The smaller factor wins so the layout fits both ways, e.g. scaleX 0.9 and scaleY 0.7
		// give 0.7.
		setScaleCards(Math.min(scaleX, scaleY));
	}

	@Override
	public void initTableau() {
		// Marks the reserve index range, 24 to 27.
		sol.paramIntNeedAutoPlay1 = initReserve;
		sol.paramIntNeedAutoPlay2 = initReserve + nReserves - 1;
		
		spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
		spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
		
		if(!sol.solInitialized) {
			// move the cards of these ranks to the end of the deck, so they are dealt last
			IntArray order = new IntArray(3);
			order.add(11, 6, 5);

			// Removing and re-adding keeps the size fixed, so this bound stays valid during the
			// moves.
			int nCardsInGame = sol.deck.size;

			for(int i = 0; i < 3; i++) {
				for(int j = 0; j < 2; j++) { // 2 decks
					for(int k = 0; k < 4; k++) { // 4 suits
						for(int l = 0; l < nCardsInGame; l++) { // cards in deck
							// orderInDeck is suit * 13 + rank code, e.g. suit 2 and code 6 give
							// 32. The break moves only the first match, so the j = 1 pass finds
							// the other deck's copy, which still sits earlier than the moved one.
							// The tail ends up as eight cards of code 11, then eight of 6, then
							// eight of 5.
							if(sol.deck.get(l).orderInDeck == k * 13 + order.get(i)) {
								sol.deck.add(sol.deck.removeIndex(l));
								break;
							}
						}
					}
				}
			}
		}

		if(!sol.solInitialized) {
			// Clearing first keeps each list to exactly these codes; the lists are then shared by
			// reference among every pile of a group.
			rulesInFoundations.clear();
			rulesInFoundations.add(2, 21);
			rulesInFoundations_2.clear();
			rulesInFoundations_2.add(102);
			rulesInFoundations_3.clear();
		}

		for(int i = initFoundation; i < initFoundation + nFoundations; i++) {
			if(!sol.solInitialized) {
				// Pulling from the pool while looping in index order makes sol.piles.get(i) the
				// pile just added.
				sol.piles.add(sol.freeFoundations.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}

			// Runs on every call, so a layout change moves the piles without redealing.
			sol.piles.get(i).configure(calculateFoundationCoords(i), i);
			
			if(!sol.solInitialized) {
				// Foundations 0–7 and 8–15 cap at six cards under different rules; 16–23 get the
				// empty rule list and no cap.
				if(i < initFoundation + 8) {
					sol.piles.get(i).rules = rulesInFoundations;
					sol.piles.get(i).nRecycle = 6;
					sol.piles.get(i).maxCards = 6;
				}
				else if(i < initFoundation + 16) {
					sol.piles.get(i).rules = rulesInFoundations_2;
					sol.piles.get(i).maxCards = 6;
				}
				else {
					sol.piles.get(i).rules = rulesInFoundations_3;
				}
			}

			// Runs on every call, alongside the spiral rotation, so both survive a relayout.
			sol.piles.get(i).nCardsForDarkenPile = (i < initFoundation + 16) ? 6 : 1;
			sol.piles.get(i).rot = rotation[i];
		}

		for(int i = initReserve; i < (initReserve + nReserves); i++) {
			if(!sol.solInitialized) {
				sol.piles.add(sol.freeReserves.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}

			sol.piles.get(i).configure(calculateReserveCoords(i), i);

			// Shows mark 16 whenever needAutoPlayRules holds anything, otherwise the reserve's
			// begin value.
			sol.piles.get(i).configureMark(needAutoPlayRules.isEmpty() ? sol.piles.get(i).begin : 16);
			
		}
		
		// deal pile
		if(!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);
		
		// deck pile
		if(!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());

			// The deck shrinks as it is dealt, so the count is taken first; being filled last, the
			// deck pile receives every card the foundations and reserves did not take.
			int size = sol.deck.size;
			for(int i = 0; i < size; i++) {
				sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
			}
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		// With maxReDeals 1 the mark appears only before the first redeal.
		if(sol.nReDeals < maxReDeals) {	
			sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);
		}

		sol.setPosAllCards();
	}

	/**
	 * Converts a foundation's angle and radius into a position around a centre shifted left in
	 * layout 0 and right in layout 1. The extra term grows with radius relative to the peak 4.25:
	 * with coefSpc 2, radius 4.25 adds 0.5 * spcXPiles and radius 0.7 about 0.08 * spcXPiles,
	 * while coefSpc 1 adds nothing. Every branch returns prov after set, so each call overwrites
	 * the previous result.
	 */
	protected Vector2 calculateFoundationCoords(int i) {
		if(sol.numLayout == 0) {
			float rotationUsingPilesScalingFactor = (coefSpc - 1.0f) * 0.5f * radius[i - initFoundation] / 4.25f;
			return prov.set(sol.oX + sol.wS * 0.5f
										- sol.wC * (2.0f + 0.25f) - spcXPiles * 2.5f + offsetX * sol.wC +
											(radius[i - initFoundation] * sol.wC + spcXPiles * rotationUsingPilesScalingFactor) *
												MathUtils.cosDeg(angle[i]),
										sol.oY + sol.hS * 0.5f + offsetY * sol.wC +
											(radius[i - initFoundation] * sol.wC + rotationUsingPilesScalingFactor * spcXPiles) *
												MathUtils.sinDeg(angle[i]));
		}
		else if(sol.numLayout == 1) {
			float rotationUsingPilesScalingFactor = (coefSpc - 1.0f) * 0.5f * radius[i - initFoundation] / 4.25f;
			return prov.set(sol.oX + sol.wS * 0.5f
										+ sol.wC * (2.0f + 0.25f) + spcXPiles * 2.5f + offsetX * sol.wC +
											(radius[i - initFoundation] * sol.wC + spcXPiles * rotationUsingPilesScalingFactor) *
												MathUtils.cosDeg(angle[i]),
										sol.oY + sol.hS * 0.5f + offsetY * sol.wC +
											(radius[i - initFoundation] * sol.wC + rotationUsingPilesScalingFactor * spcXPiles) *
												MathUtils.sinDeg(angle[i]));

		}

		// Portrait layouts centre the spiral horizontally and shift it by 0.625 card heights plus
		// one vertical spacing.
		float rotationUsingPilesScalingFactor = (coefSpc - 1.0f) * 0.5f * radius[i - initFoundation] / 4.25f;
		return prov.set(sol.oX + sol.wS * 0.5f + offsetX * sol.wC +
											(radius[i - initFoundation] * sol.wC + spcXPiles * rotationUsingPilesScalingFactor) *
												MathUtils.cosDeg(angle[i]),
									sol.oY + sol.hS * 0.5f - (0.500f + 0.125f) * sol.hC - spcYPiles + offsetY * sol.wC +
										(radius[i - initFoundation] * sol.wC + rotationUsingPilesScalingFactor * spcXPiles) *
											MathUtils.sinDeg(angle[i]));
	}

	/**
	 * Places the four reserves in one row, stepping one card width plus spacing in landscape and
	 * 1.05 card widths plus spacing in portrait. Any layout other than 0, 1 or 2 uses the last
	 * branch.
	 */
	protected Vector2 calculateReserveCoords(int i) {
		if(sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f + 3.08f * sol.wC + spcXPiles * 1.5f +
																										(i - initReserve) * (sol.wC + spcXPiles),
											sol.oY + sol.hS * 0.5f - 0.75f * sol.hC - spcYPiles);
		}
		else if(sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f - 6.08f * sol.wC - spcXPiles * 4.5f +
																										(i - initReserve) * (sol.wC + spcXPiles),
											sol.oY + sol.hS * 0.5f - 0.75f * sol.hC - spcYPiles);
		}
		else if(sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f
										- (1.75f + 1.75f) * sol.wC - spcXPiles * 3.5f +
											(i - initReserve) * (1.05f * sol.wC + spcXPiles),
									sol.oY + sol.hS * 0.5f +
										(1.70f + 2.40f) * sol.wC + 2.0f * spcXPiles + 0.125f * sol.hC + spcYPiles);
		}

		return prov.set(sol.oX + sol.wS * 0.5f
										+ (0.25f + 0.25f) * sol.wC + 0.5f * spcXPiles +
											(i - initReserve) * (1.05f * sol.wC + spcXPiles),
									sol.oY + sol.hS * 0.5f +
										(1.70f + 2.40f) * sol.wC + 2.0f * spcXPiles + 0.125f * sol.hC + spcYPiles);
	}
	
	/**
	 * The deal pile sits in the reserve row in portrait and 1.5 card heights plus two spacings
	 * away from it in landscape.
	 */
	protected Vector2 calculateDealCoords() {
		if(sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f +
													(1.54f + 2.49f) * sol.wC + 2.5f * spcXPiles,
												sol.oY + 0.5f * sol.hS + 0.75f * sol.hC + spcYPiles);
		}
		else if(sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f -
													(3.04f + 0.99f) * sol.wC - 2.5f * spcXPiles,
												sol.oY + 0.5f * sol.hS + 0.75f * sol.hC + spcYPiles);
		}
		else if(sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f
										+ (1.70f + 0.70f) * sol.wC + 2.5f * spcXPiles,
									sol.oY + sol.hS * 0.5f +
										(1.70f + 2.40f) * sol.wC + 2.0f * spcXPiles + 0.125f * sol.hC + spcYPiles);
		}

		return prov.set(sol.oX + sol.wS * 0.5f
									- (1.70f + 0.70f) * sol.wC - 2.5f * spcXPiles,
								sol.oY + sol.hS * 0.5f +
									(1.70f + 2.40f) * sol.wC + 2.0f * spcXPiles + 0.125f * sol.hC + spcYPiles);
	}
	
	/**
	 * The deck pile lies 1.1 card widths plus one spacing further out than the deal pile, on the
	 * same line.
	 */
	protected Vector2 calculateDeckCoords() {
		if(sol.numLayout == 0) {
			return prov.set(sol.oX + sol.wS * 0.5f +
													5.13f * sol.wC + 3.5f * spcXPiles,
												sol.oY + 0.5f * sol.hS + 0.75f * sol.hC + spcYPiles);
		}
		else if(sol.numLayout == 1) {
			return prov.set(sol.oX + sol.wS * 0.5f -
													5.13f * sol.wC - 3.5f * spcXPiles,
												sol.oY + 0.5f * sol.hS + 0.75f * sol.hC + spcYPiles);
		}
		else if(sol.numLayout == 2) {
			return prov.set(sol.oX + sol.wS * 0.5f
										+ (1.00f + 2.50f) * sol.wC + 3.5f * spcXPiles,
									sol.oY + sol.hS * 0.5f +
										(1.70f + 2.40f) * sol.wC + 2.0f * spcXPiles + 0.125f * sol.hC + spcYPiles);
		}
		return prov.set(sol.oX + sol.wS * 0.5f
									- (1.00f + 2.50f) * sol.wC - 3.5f * spcXPiles,
								sol.oY + sol.hS * 0.5f +
									(1.70f + 2.40f) * sol.wC + 2.0f * spcXPiles + 0.125f * sol.hC + spcYPiles);
	}

	/**
	 * Builds the help text from keys: objective, layout lines, then rule groups for foundations,
	 * reserves, stock and discard, each beginning with its title.
	 */
	@Override
	public void setInstructions() {
		instr_obj = new String [] {gI("obj_mv_01")};
		
		instr_lyt = new String [] {gI("lyt_dbl_dck"), gI("lyt_fndtn_102"),
					gI("lyt_rsrv_01", 4), gI("lyt_stck_01"), gI("lyt_dscrd_01")};
		
		instr_rls = new String [][] {{gI("rls_fndtn_title2"), gI("rls_fndtn_bld_22"),
																		gI("rls_fndtn_mv_01"), gI("rls_fndtn_mv_02")},
		
																	{gI("rls_rsrv_title2"), gI("rls_rsrv_ply_08"),
																	 gI("rls_rsrv_bld_03"), gI("rls_rsrv_empty_04"),
																	 gI("prnthss_01"), gI("rls_rsrv_empty_06")},
		
																	{gI("rls_stck_title1"), gI("rls_stck_tap_01"),
																	 gI("rls_stck_rdl_02")},
		
																	{gI("rls_dscrd_title1"), gI("rls_dscrd_mv_01")}};
	}

}
