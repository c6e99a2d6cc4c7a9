/*
 * Sets up a ten-pile game with four foundations, a deal pile and a deck, for two landscape and six
 * portrait layouts. initGameVariables fixes the rules and the pile index ranges. getScaleCards
 * sizes the cards for the current layout number, and initTableau computes the spacing, deals cards
 * on the first pass only, and places each pile through the coordinate helpers. Landscape layouts
 * show one row of ten piles under a top row of foundations, deal pile and deck. Portrait layouts
 * split the piles into two rows of five, with a side column for the other piles.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Westcliff extends GameClass {

	/**
	 * Tall-screen margin in card heights, 0 unless height/width exceeds 4/3 and at most 0.5; only
	 * landscape layouts use it.
	 */
	float coefAR;
	
	public Game_Westcliff(SolitaireClass sol) { super(sol); }

	@Override void initGameVariables() {
		layoutsLandscape.add(0, 1);
		layoutsPortrait.add(0, 1, 2, 3);
		layoutsPortrait.add(4, 5, 6, 7);
		posLabelCards = new int[][] { { 2, 4, 0, 0, 3, 3, 3, 3 } };
		nDecks = 1;
		initPile = 0; nPiles = 10; 
		rulesBeginInPiles.add(0);
		beginPiles = 0;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2, 24);
		multiCatch = true; rulesMultiCatch.add(2, 24);
		// Indices run piles 0-9, foundations 10-13, deal pile 14 and deck 15. initTableau adds to
		// sol.piles in exactly that order, so its get(j) lookups depend on these values matching
		// the add order.
		initFoundation = 10; nFoundations = 4; rulesBeginInFoundations.add(0); beginFoundations = 1;
		rulesInFoundations.add(1, 21);
		initDealPile = 14; nDealPiles = 1;  needAdjustDealPiles = false;
		initDeckPile = 15; nDeckPiles = 1; 
		playCardsMethod = 1; playCardsParameter = 0;
		nPlayCards = 1; nVisiblePlayCards = 1; nVisibleRestCards = 1;
		maxReDeals = 0;
		coefSpcXPiles = 0.05f; coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f; coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		doubleTapRules = 1;
		optAutoPlayRules = 1; 
		finalGameRules = 1;
		reorderHintsMethods.add(2, 5, 6, 7);reorderHintsMethods.add(22, 24, 1);
	}

	@Override public void getScaleCards() {
		coefAR = sol.hS/sol.wS>4f/3f ? Math.min((0.75f*sol.hS/sol.wS)-1,0.5f) : 0;
		float spcX = coefSpc*coefSpcXPiles*sol.wCSrc;
		float spcY = coefSpc*coefSpcYPiles*sol.hCSrc;
		float mCardY = coefMountPileCardsY*sol.hCSrc;
		float sW, sH;
		if (sol.numLayout==0 || sol.numLayout==1) {
			sW = sol.wS/(sol.wCSrc*10 + spcX*10);
			// Two card rows plus the tall-screen margin for each, six stacked offsets for the pile
			// fans, and 1.5 gaps.
			sH = sol.hS/((2+2*coefAR)*sol.hCSrc + mCardY*6 + spcY*1.5f);
		} else {
			if (sol.numLayout==2 || sol.numLayout==3) {
				// Five pile columns plus a side column, so 6 card widths and 7 gaps.
				sW = sol.wS/(sol.wCSrc*6 + spcX*7);
				sH = sol.hS/(sol.hCSrc*6 + spcY*7);
			} else {
				// Five pile columns with a column on each side, so 7 card widths and 9 gaps.
				sW = sol.wS/(sol.wCSrc*7 + spcX*9);
				sH = sol.hS/(sol.hCSrc*6 + spcY*7);
			}
		}
		setScaleCards(Math.min(sW, sH));
	}
	
	@Override public void initTableau() {
		if (sol.numLayout==0 || sol.numLayout==1) {
			// Leftover width over 10 gaps, capped at (coefSpc*0.05+0.1) card widths, so wide
			// screens do not spread the piles apart without limit.
			spcXPiles = Math.min((sol.wS-sol.wC*10)/10f, (coefSpc*0.05f+0.1f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS-(2+2*coefAR)*sol.hC-spcYPiles*1.5f)/6, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		} else {
			if (sol.numLayout==2 || sol.numLayout==3) {
				spcXPiles = Math.min((sol.wS-sol.wC*6)/7f, (coefSpc*0.05f+0.1f)*sol.wC);
				spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
				// The height left after two card rows is shared by twelve offsets, because the
				// piles are split across two rows.
				mountPileCardsY = Math.min((sol.hS-sol.hC*2-spcYPiles*1.5f)/12, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
			} else {
				spcXPiles = Math.min((sol.wS-sol.wC*7)/9f, (coefSpc*0.05f+0.1f)*sol.wC);
				spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
				mountPileCardsY = Math.min((sol.hS-sol.hC*2-spcYPiles*1.5f)/12, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
			}
		}
		mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;
		for (int j=initPile; j<initPile+nPiles; j++) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				// Three cards per pile, and only the third gets the true flag.
				for (int k=0; k<3; k++) sol.dealCardFromDeck(sol.piles.get(j), k==2 ? true : false);
			}
			sol.piles.get(j).configure(calculatePileCoords(j), j);
			sol.piles.get(j).configureMark(sol.piles.get(j).begin);
			// In layouts 2-7, half the screen height minus a card and 0.75 gaps. This is the space
			// between the bottom of a top-row card and the top of the second row, less half a gap.
			if (sol.numLayout>=2 && sol.numLayout<=7) sol.piles.get(j).limitAdjust = sol.hS*0.5f-sol.hC-spcYPiles*0.75f;
		}
		for (int j=initFoundation; j<initFoundation+nFoundations; j++) {
			if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
			sol.piles.get(j).configure(calculateFoundationCoords(j), j);
			sol.piles.get(j).configureMark(sol.piles.get(j).begin);
		}
		if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
		// Only the deal pile gets setLabelCards, and it is called before configure, as with the
		// other settings applied to a pile.
		sol.piles.get(initDealPile).setLabelCards(true, true);
		sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
		sol.piles.get(initDealPile).configureMark(16);
		if (!sol.solInitialized) {
			sol.piles.add(sol.freeDecks.pop());
			for (int j=0, nCards=sol.deck.size; j<nCards; j++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
		}
		sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
		sol.setPosAllCards();
	}
	
	protected Vector2 calculatePileCoords(int numPile) {
		// Ten columns centred on the screen, from -4.5 to +4.5 card widths plus gaps, one card row
		// below the foundations.
		if (sol.numLayout==0 || sol.numLayout==1) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*4.5f-spcXPiles*4.5f+(numPile-initPile)*(sol.wC+spcXPiles), 
				sol.oY+sol.hS-(1.5f+2*coefAR)*sol.hC-spcYPiles);
		else {
			if (sol.numLayout==2) {
				// In each portrait layout, piles 0-4 form the top row and piles 5-9 start again at
				// column 0 in a second row just below mid-screen. Layout 2 puts the side column on
				// the right, one card plus two gaps past pile 4.
				if (numPile<initPile+5) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*3+(numPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
				else return prov.set(sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*3+(numPile-initPile-5)*(sol.wC+spcXPiles), 
						sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.25f);
			} else if (sol.numLayout==3) {
				// Mirror of layout 2: the row starts 1.5 cards left of centre, leaving the side
				// column on the left.
				if (numPile<initPile+5) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*1.5f-spcXPiles+(numPile-initPile)*(sol.wC+spcXPiles), 
						sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
				else return prov.set(sol.oX+sol.wS*0.5f-sol.wC*1.5f-spcXPiles+(numPile-initPile-5)*(sol.wC+spcXPiles), 
						sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.25f);
			} else {
				if (sol.numLayout==4 || sol.numLayout==5) {
					// Five columns centred on screen; foundations go to one side and the deck and
					// deal pile to the other.
					if (numPile<initPile+5) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*2-spcXPiles*2+(numPile-initPile)*(sol.wC+spcXPiles), 
							sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
					else return prov.set(sol.oX+sol.wS*0.5f-sol.wC*2-spcXPiles*2+(numPile-initPile-5)*(sol.wC+spcXPiles), 
							sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.25f);
				} else {
					if (sol.numLayout==6) {
						// Piles are pushed left so the foundation column and then the deck column
						// both fit on the right; layout 7 below is the mirror image.
						if (numPile<initPile+5) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*4+(numPile-initPile)*(sol.wC+spcXPiles),
								sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
						else return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*4+(numPile-initPile-5)*(sol.wC+spcXPiles),
								sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.25f);
					} else {
						if (numPile<initPile+5) return prov.set(sol.oX+sol.wS*0.5f-sol.wC+(numPile-initPile)*(sol.wC+spcXPiles),
								sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
						else return prov.set(sol.oX+sol.wS*0.5f-sol.wC+(numPile-initPile-5)*(sol.wC+spcXPiles),
								sol.oY+sol.hS*0.5f-sol.hC*0.5f-spcYPiles*0.25f);
					}
				}
			}
		}
	}
	
	protected Vector2 calculateFoundationCoords(int numFnd) {
		// Four foundations spaced by a card plus 1.5 gaps. In layout 0 they end just right of
		// centre, next to the deal pile and deck on the right; layout 1 mirrors this.
		if (sol.numLayout==0) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*3.75f+(numFnd-initFoundation)*(sol.wC+spcXPiles*1.5f), 
				sol.oY+sol.hS-(0.5f+coefAR)*sol.hC-spcYPiles*0.5f);
		else {
			if (sol.numLayout==1) return prov.set(sol.oX+sol.wS*0.5f-spcXPiles*0.75f+(numFnd-initFoundation)*(sol.wC+spcXPiles*1.5f), 
					sol.oY+sol.hS-(0.5f+coefAR)*sol.hC-spcYPiles*0.5f);
			else {
				// The first foundation stays at or above half a card over mid-screen. For example,
				// hS=1000, hC=100 and a gap of 5 give max(550, 712.5)=712.5, then 607.5, 502.5 and
				// 397.5 going down.
				if (sol.numLayout==2) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*2.5f+spcXPiles*3,
						sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.5f, sol.hS-sol.hC*2.75f-spcYPiles*2.5f)-(numFnd-initFoundation)*(sol.hC+spcYPiles));
				else {
					if (sol.numLayout==3) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*3, 
							sol.oY+Math.max(sol.hS*0.5f+sol.hC*0.5f, sol.hS-sol.hC*2.75f-spcYPiles*2.5f)-(numFnd-initFoundation)*(sol.hC+spcYPiles));
					else {
						// For layouts 4-7 the foundation column starts one card row below the top
						// and steps down a card plus a gap each time.
						if (sol.numLayout==4) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*4,
								sol.oY+sol.hS-sol.hC*1.5f-spcYPiles*1.5f-(numFnd-initFoundation)*(sol.hC+spcYPiles));
						else {
							if (sol.numLayout==5) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*3+spcXPiles*4,
									sol.oY+sol.hS-sol.hC*1.5f-spcYPiles*1.5f-(numFnd-initFoundation)*(sol.hC+spcYPiles));
							else {
								if (sol.numLayout==6) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*2+spcXPiles*2, 
										sol.oY+sol.hS-sol.hC*1.5f-spcYPiles*1.5f-(numFnd-initFoundation)*(sol.hC+spcYPiles));
								else return prov.set(sol.oX+sol.wS*0.5f-sol.wC*2-spcXPiles*2,
										sol.oY+sol.hS-sol.hC*1.5f-spcYPiles*1.5f-(numFnd-initFoundation)*(sol.hC+spcYPiles));
							}
						}
					}
				}
			}
		}
	}
	
	protected Vector2 calculateDealCoords() {
		if (sol.numLayout==0) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*3+spcXPiles*3, sol.oY+sol.hS-(0.5f+coefAR)*sol.hC-spcYPiles*0.5f);
		else {
			if (sol.numLayout==1) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*3, sol.oY+sol.hS-(0.5f+coefAR)*sol.hC-spcYPiles*0.5f);
			else {
				if (sol.numLayout==2) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*2.5f+spcXPiles*3, sol.oY+sol.hS-sol.hC*1.5f-spcYPiles*1.5f);
				else {
					if (sol.numLayout==3) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*3, sol.oY+sol.hS-sol.hC*1.5f-spcYPiles*1.5f);
					else {
						// Layouts 4 and 6 put the deal pile on the right, and layouts 5 and 7 on
						// the left. It sits one row below the deck and three rows below the top.
						if (sol.numLayout==4 || sol.numLayout==6) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*3+spcXPiles*4,
								sol.oY+sol.hS-sol.hC*3.5f-spcYPiles*3.5f);
						else return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*4, sol.oY+sol.hS-sol.hC*3.5f-spcYPiles*3.5f);
					}
				}
			}
		}
	}

	protected Vector2 calculateDeckCoords() {
		if (sol.numLayout==0) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*4+spcXPiles*4, sol.oY+sol.hS-(0.5f+coefAR)*sol.hC-spcYPiles*0.5f);
		else {
			if (sol.numLayout==1) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*4-spcXPiles*4, sol.oY+sol.hS-(0.5f+coefAR)*sol.hC-spcYPiles*0.5f);
			else {
				// In layouts 2 and 3 the deck tops the side column, above the deal pile and the
				// foundations.
				if (sol.numLayout==2) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*2.5f+spcXPiles*3, sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
				else {
					if (sol.numLayout==3) return prov.set(sol.oX+sol.wS*0.5f-sol.wC*2.5f-spcXPiles*3, sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
					else {
						if (sol.numLayout==4 || sol.numLayout==6) return prov.set(sol.oX+sol.wS*0.5f+sol.wC*3+spcXPiles*4, 
								sol.oY+sol.hS-sol.hC*2.5f-spcYPiles*2.5f);
						else return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3-spcXPiles*4, sol.oY+sol.hS-sol.hC*2.5f-spcYPiles*2.5f);
					}
				}
			}
		}
	}

	@Override public void setInstructions() {
		// gI fills each instruction section from a key, and some calls take numbers as extra
		// arguments; the rules array holds one inner array per pile type.
		instr_obj = new String[] { gI("obj_mv_01") };
		instr_lyt = new String[] { gI("lyt_fndtn_01", 4), gI("lyt_pl_04", 10, 3), 
				gI("lyt_stck_01"), gI("lyt_dscrd_01") };
		instr_rls = new String[][] { { gI("rls_fndtn_title2"), gI("rls_fndtn_bld_01"), 
				gI("rls_fndtn_mv_01") },
				{ gI("rls_pl_title2"), gI("rls_pl_bld_04"), gI("rls_pl_ply_03"), 
				gI("rls_pl_sqnc_02"), gI("rls_pl_auto_01"), gI("rls_pl_empty_18") },
				{ gI("rls_stck_title1"), gI("rls_stck_tap_01"), gI("rls_stck_rdl_01") },
				{ gI("rls_dscrd_title1"), gI("rls_dscrd_mv_03") }};
	}
}
