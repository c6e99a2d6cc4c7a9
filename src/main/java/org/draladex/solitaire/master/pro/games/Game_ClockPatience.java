/*
 * Sets up a solitaire table laid out like a clock face, with thirteen foundations, thirteen deck
 * piles and thirteen piles from one deck. Twelve of each kind sit on a ring at 30-degree steps,
 * and the thirteenth sits at the centre. initGameVariables fixes the counts and the index ranges.
 * getScaleCards picks a card scale that fits the screen. initTableau takes piles from the free
 * pools and deals on the first run only, then places and rotates every pile through the three
 * coordinate methods before setPosAllCards places the cards.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.PileClass;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_ClockPatience extends GameClass  {

	public Game_ClockPatience(SolitaireClass sol) {
		super(sol);
	}

	@Override
	void initGameVariables() {
		hasCardRotation = true;
		
		layoutsLandscape.add(0, 1);
		
		layoutsPortrait.add(0, 1);
		
		nDecks = 1;
		
		// Index ranges are foundations 0-12, deck piles 13-25 and piles 26-38. initTableau adds
		// the piles in exactly this order, so each sol.piles.get(pIdx) right after an add finds
		// the pile just added.
		initPile = 26; nPiles = 13; rulesCatchInPiles = 1; needAdjustPiles = false;
		
		initFoundation = 0; nFoundations = 13; rulesBeginInFoundations.add(0);
		rulesInFoundations.add(4);
		
		nRecycleInFoundations = 100;
		returnFoundation = false;
		
		initDeckPile = 13; nDeckPiles = 13; allowLabelCardsInDeckPile = false;
		
		coefSpcXPiles = 0.05f; coefSpcYPiles = 0.035f; coefMountFoundationCardsY = 0.15f;
		
		needAutoPlayRules.add(9);
		finalGameRules = 10;
		
	}

	@Override
	public void getScaleCards() {
		float spX = coefSpc * coefSpcXPiles * sol.wCSrc;  // Esp. horizontal entre pilas de descarte.
		float spY = coefSpc * coefSpcYPiles * sol.hCSrc;  // Esp. vertical entre pilas de descarte.
		float mY = coefMountFoundationCardsY * sol.hCSrc;  // Separacion vertical entre las cartas de una misma pila cimiento.
		
		float scl1, scl2;
		
		if (sol.numLayout == 0) {
			// In layout 0 the width term also uses card height, because cards on the ring are
			// rotated to every angle.
			scl1 = sol.wS / ((sol.hCSrc * 4.5f) + (spY * 4.5f) + (mY * 6f) + spX);
			scl2 = sol.hS / ((sol.hCSrc * 4.5f) + (spY * 4.5f) + (mY * 6f) + spY);
		}
		else {
			scl1 = sol.wS / ((sol.wCSrc * 7f) + (spX * 9f) + (mY * 6) + spX);
			scl2 = sol.hS / ((sol.hCSrc * 5f) + (spY * 9f) + (mY * 6) + spY);
		}
			
		// Taking the smaller of the two scales makes the table fit on both axes.
		setScaleCards(Math.min(scl1, scl2));
	}

	@Override
	public void initTableau() {
		spcXPiles = coefSpc * coefSpcXPiles * sol.wC;  // Esp. horizontal entre pilas de descarte.
		spcYPiles = coefSpc * coefSpcYPiles * sol.hC;  // Esp. vertical entre pilas de descarte.
		mountFoundationCardsY = coefMountFoundationCardsY * sol.hC;
		
		for (int pIdx=initFoundation; pIdx<initFoundation + nFoundations; ++pIdx) {
			// Pools are popped only on the first run; later calls just reconfigure the piles
			// already in sol.piles.
			if (!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
			
			sol.piles.get(pIdx).configure(calculateFoundationCoords(pIdx), pIdx);
			sol.piles.get(pIdx).nCardsForDarkenPile = 4;

			// begin gets the values 1 to 13 and is set only once, so later calls keep it.
			if (!sol.solInitialized) sol.piles.get(pIdx).begin = pIdx - initFoundation + 1;
			sol.piles.get(pIdx).configureMark(sol.piles.get(pIdx).begin);
			
			// Integer division wraps the second half of the ring. For i=0 the angle is -30, for
			// i=5 it is -180, for i=6 it is 360-210=150, and for i=11 it is 0.
			float ang = (((pIdx - initFoundation) / 6) * 360f)  - (30f * (float)(pIdx - initFoundation + 1));
			if (sol.numLayout == 0) sol.piles.get(pIdx).rot = (pIdx - initFoundation < 12 ? ang : 0f);
			// Stacked cards shift outward along the pile's angle. For i=2 the angle is -90, so
			// mountCardsX=m and mountCardsY=-m*cos(-90)=0. The centre pile just shifts by m on Y.
			sol.piles.get(pIdx).mountCardsX = (pIdx - initFoundation < 12 ? mountFoundationCardsY * MathUtils.sinDeg(-ang) : 0f);
			sol.piles.get(pIdx).mountCardsY = (pIdx - initFoundation < 12 ? mountFoundationCardsY * MathUtils.cosDeg(180f + ang) : mountFoundationCardsY);
		}
		
		for (int pIdx=initDeckPile; pIdx<initDeckPile + nDeckPiles; ++pIdx) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freeDecks.pop());
				
				// Repartir cartas a la pila baraja.
				int nC = 4;  // Por defecto, 4 cartas; la ultima pila baraja recibe 3.
				// Twelve deck piles of 4 cards plus one of 3 gives 51 cards, and the card dealt to
				// the last pile below makes 52.
				if (pIdx >= initDeckPile + nDeckPiles - 1) nC = 3;
				
				for (int i=0; i<nC; ++i) sol.dealCardFromDeck(sol.piles.get(pIdx), false);
			}
			
			// configure runs on every call, so a new screen size or layout repositions the piles
			// without dealing again.
			sol.piles.get(pIdx).configure(calculateDeckCoords(pIdx), pIdx);
			
			float ang = (((pIdx - initDeckPile) / 6) * 360f)  - (30f * (float)(pIdx - initDeckPile + 1));
			if (sol.numLayout == 0) sol.piles.get(pIdx).rot = (pIdx - initDeckPile < 12 ? ang : 0f);
		}
		
		for (int pIdx=initPile; pIdx<initPile + nPiles; ++pIdx) {
			if (!sol.solInitialized) {
				sol.piles.add(sol.freePiles.pop());
				// This deals to the centre pile only; the ring piles start empty.
				if (pIdx == initPile + nPiles - 1) sol.dealCardFromDeck(sol.piles.get(pIdx), true);  // Repartir la primera carta a la pila libre.
			}
			sol.piles.get(pIdx).configure(calculatePileCoords(pIdx), pIdx);
			((Pile_Pile)sol.piles.get(pIdx)).dirX = false;
			((Pile_Pile)sol.piles.get(pIdx)).dirY = false;
			
			float ang = (((pIdx - initPile) / 6) * 360f)  - (30f * (float)(pIdx - initPile + 1));
			if (sol.numLayout == 0) sol.piles.get(pIdx).rot = (pIdx - initPile < 12 ? ang : 0f);
		}
		
		// This must come after every pile has its final position and rotation.
		sol.setPosAllCards();
	}

	protected Vector2 calculatePileCoords(int pIdx) {
		float[] sumX = new float[] {2f, 4f, 4f, 4f, 2f, 0f, -2f, -4f, -4f, -4f, -2f, 0f, 0f};
		float[] sumXCard = new float[] {1.2f, 2.4f, 3f, 2.4f, 1.2f, 0f, -1.2f, -2.4f, -3f, -2.4f, -1.2f, 0f, 0f};
		float[] sumY = new float[] {2f, 2f, 0f, -2f, -2f, -4f, -2f, -2f, 0f, 2f, 2f, 4f, -0.5f};
		float[] sumYCard = new float[] {1.8f, 1.15f, 0f, -1.15f, -1.8f, -2f, -1.8f, -1.15f, 0f, 1.15f, 1.8f, 2f, -0.5f};

		if (sol.numLayout == 0) {
			// Places the ring at radius R = hC*1.75 + spcXPiles*2.25 + mount*3 from the screen
			// centre, at angle (i+1)*30 measured from the Y axis. For i=2 (90 degrees) the pile
			// lies at +R on X, and for i=11 (360 degrees) it lies at +R on Y. The returned vector
			// is the shared prov, which the next call overwrites.
			if (pIdx < initPile + 12) return prov.set(sol.oX + (sol.wS * 0.5f)   
					+ ((sol.hC * 1.75f) + (spcXPiles * 2.25f) + (mountFoundationCardsY * 3f)) * MathUtils.sinDeg((float)(pIdx - initPile + 1) * 30f),   
					sol.oY + (sol.hS * 0.5f)   
					+ ((sol.hC * 1.75f) + (spcXPiles * 2.25f) + (mountFoundationCardsY * 3f)) * MathUtils.cosDeg((float)(pIdx - initPile + 1) * 30f));
			else return prov.set(sol.oX + (sol.wS * 0.5f), 
					sol.oY + (sol.hS * 0.5f) - (mountFoundationCardsY * 1.5f));
		}
		else {
			// In the other layout, table offsets form an oval. For i=2 the X offset is 4*spcXPiles
			// + 3*wC, plus mount*3 pushed outward along the 90-degree direction.
			if (pIdx < initPile + 12) return prov.set(sol.oX + (sol.wS * 0.5f) + (sumX[pIdx - initPile] * spcXPiles  +  sumXCard[pIdx - initPile] * sol.wC) 
					+ (mountFoundationCardsY * 3f) * MathUtils.sinDeg((float)(pIdx - initPile + 1) * 30f),   
					sol.oY + (sol.hS * 0.5f) + (sumY[pIdx - initPile] * spcYPiles  +  sumYCard[pIdx - initPile] * sol.hC)   
					+ (mountFoundationCardsY * 3f) * MathUtils.cosDeg((float)(pIdx - initPile + 1) * 30f));
			else return prov.set(sol.oX + (sol.wS * 0.5f), 
					sol.oY + (sol.hS * 0.5f) 
					- (mountFoundationCardsY * 1.5f));
		}
	}
	
	protected Vector2 calculateFoundationCoords(int fIdx) {
		float[] sumX = new float[] {2f, 4f, 4f, 4f, 2f, 0f, -2f, -4f, -4f, -4f, -2f, 0f, 0f};
		float[] sumXCard = new float[] {1.2f, 2.4f, 3f, 2.4f, 1.2f, 0f, -1.2f, -2.4f, -3f, -2.4f, -1.2f, 0f, 0f};
		float[] sumY = new float[] {2f, 2f, 0f, -2f, -2f, -4f, -2f, -2f, 0f, 2f, 2f, 4f, 0.5f};
		float[] sumYCard = new float[] {1.8f, 1.15f, 0f, -1.15f, -1.8f, -2f, -1.8f, -1.15f, 0f, 1.15f, 1.8f, 2f, 0.5f};

		if (sol.numLayout == 0) {
			// The foundation radius leaves out the mount*3 term, so foundations form an inner ring
			// inside the deck piles and piles.
			if (fIdx < initFoundation + 12) return prov.set(sol.oX + (sol.wS * 0.5f)   
					+ ((sol.hC * 1.75f) + (spcXPiles * 2.25f)) * MathUtils.sinDeg((float)(fIdx - initFoundation + 1) * 30f),   
					sol.oY + (sol.hS * 0.5f)   
					+ ((sol.hC * 1.75f) + (spcXPiles * 2.25f)) * MathUtils.cosDeg((float)(fIdx - initFoundation + 1) * 30f));
			else return prov.set(sol.oX + (sol.wS * 0.5f), 
					sol.oY + (sol.hS * 0.5f) + (mountFoundationCardsY * 1.5f));
		}
		else {
			if (fIdx < initFoundation + 12) return prov.set(sol.oX + (sol.wS * 0.5f) + (sumX[fIdx - initFoundation] * spcXPiles  +  sumXCard[fIdx - initFoundation] * sol.wC),   
					sol.oY + (sol.hS * 0.5f) + (sumY[fIdx - initFoundation] * spcYPiles  +  sumYCard[fIdx - initFoundation] * sol.hC));
			else return prov.set(sol.oX + (sol.wS * 0.5f), 
					sol.oY + (sol.hS * 0.5f) + (mountFoundationCardsY * 1.5f));
		}
	}
	
	/**
	 * The formulas match calculatePileCoords exactly, so each deck pile shares its position with
	 * the pile of the same ring slot.
	 */
	protected Vector2 calculateDeckCoords(int pIdx) {
		float[] sumX = new float[] {2f, 4f, 4f, 4f, 2f, 0f, -2f, -4f, -4f, -4f, -2f, 0f, 0f};
		float[] sumXCard = new float[] {1.2f, 2.4f, 3f, 2.4f, 1.2f, 0f, -1.2f, -2.4f, -3f, -2.4f, -1.2f, 0f, 0f};
		float[] sumY = new float[] {2f, 2f, 0f, -2f, -2f, -4f, -2f, -2f, 0f, 2f, 2f, 4f, -0.5f};
		float[] sumYCard = new float[] {1.8f, 1.15f, 0f, -1.15f, -1.8f, -2f, -1.8f, -1.15f, 0f, 1.15f, 1.8f, 2f, -0.5f};

		if (sol.numLayout == 0) {
			if (pIdx < initDeckPile + 12) return prov.set(sol.oX + (sol.wS * 0.5f)   
					+ ((sol.hC * 1.75f) + (spcXPiles * 2.25f) + (mountFoundationCardsY * 3f)) * MathUtils.sinDeg((float)(pIdx - initDeckPile + 1) * 30f),   
					sol.oY + (sol.hS * 0.5f)   
					+ ((sol.hC * 1.75f) + (spcXPiles * 2.25f) + (mountFoundationCardsY * 3f)) * MathUtils.cosDeg((float)(pIdx - initDeckPile + 1) * 30f));
			else return prov.set(sol.oX + (sol.wS * 0.5f), 
					sol.oY + (sol.hS * 0.5f) - (mountFoundationCardsY * 1.5f));
		}
		else {
			if (pIdx < initDeckPile + 12) return prov.set(sol.oX + (sol.wS * 0.5f) + (sumX[pIdx - initDeckPile] * spcXPiles  +  sumXCard[pIdx - initDeckPile] * sol.wC) 
					+ (mountFoundationCardsY * 3f) * MathUtils.sinDeg((float)(pIdx - initDeckPile + 1) * 30f),   
					sol.oY + (sol.hS * 0.5f) + (sumY[pIdx - initDeckPile] * spcYPiles  +  sumYCard[pIdx - initDeckPile] * sol.hC)   
					+ (mountFoundationCardsY * 3f) * MathUtils.cosDeg((float)(pIdx - initDeckPile + 1) * 30f));
			else return prov.set(sol.oX + (sol.wS * 0.5f), 
					sol.oY + (sol.hS * 0.5f)  - (mountFoundationCardsY * 1.5f));
		}
	}
	
	@Override
	public void setInstructions () {
		// Each entry is a key passed to gI, grouped into objective, layout and rule texts.
		instr_obj = new String[] { gI("obj_grp_04")};
		instr_lyt = new String[] { gI("lyt_pl_100")};
		instr_rls = new String[][] {{ gI("rls_pl_title2"), gI("rls_pl_mv_07"), gI("rls_pl_auto_06"), 
			gI("rls_pl_ply_14"),  gI("rls_pl_misc_03")}};
	}
	
}
