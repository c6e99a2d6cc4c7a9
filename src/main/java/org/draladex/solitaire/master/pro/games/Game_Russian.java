/*
 * Lays out a Russian-style tableau: seven piles dealt 1, 6, 7 … 11 cards (52 in all) and four
 * foundations at indexes 7 to 10. Layouts 0 and 1 put the foundations in a column right or left of
 * the piles, and layout 2 puts them in a row above. getScaleCards sets coefAR1 and the scale, then
 * initTableau derives spacing and fan steps from the scaled card size and places each pile through
 * the coordinate methods, which read those values.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Russian extends GameClass {
	
	public Game_Russian(SolitaireClass sc) { super(sc); }
	
	float coefAR1;
	int[] cardspile = new int[] {1,6,7,8,9,10,11};
	
	@Override
	void initGameVariables() {
		layoutsLandscape.add(0, 1);
		layoutsPortrait.add(2);
		
		nDecks = 1;
		initPile = 0;
		nPiles = 7;
		rulesBeginInPiles.add(0);
		beginPiles = 13;
		rulesCatchInPiles = 1;
		rulesInPiles.add(2,21);
		multiCatch = true;
		rulesMultiCatch.add(0);
		
		initFoundation = 7;
		nFoundations = 4;
		rulesBeginInFoundations.add(0);
		beginFoundations = 1;
		rulesInFoundations.add(1,21);
		returnFoundation = false;
		
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;
		coefMountPileCardsY = 0.35f;
		coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
		
		doubleTapRules = 1;
		optAutoPlayRules = 2;
		finalGameRules = 1;
	}
	
	@Override
	public void getScaleCards() {
		// Only when height/width exceeds 4/3, this adds card heights of room above the piles,
		// capped at 0.5: a 2:1 screen gives 2*0.75-1 = 0.5, and a 1.6 ratio gives 0.2.
		if (sol.hS/sol.wS>1.3333334f) coefAR1 = Math.min(sol.hS*0.75f/sol.wS-1f, 0.5f); else coefAR1 = 0;
		float spcX = coefSpc*coefSpcXPiles*sol.wCSrc;   
        float spcY = coefSpc*coefSpcYPiles*sol.hCSrc; 
        float cMPY =       coefMountPileCardsY*sol.hCSrc;
		// The side layouts fit 8 columns (7 piles plus the foundation column) with 9 gaps, and one
		// card plus 10 fan steps in height; layout 2 fits 7 columns under a foundation row, so it
		// needs 2+2*coefAR1 card heights.
		float s;
		if ((sol.numLayout==0)||(sol.numLayout==1))
			s = Math.min(sol.wS/(sol.wCSrc*8+spcX*9), sol.hS/(sol.hCSrc+cMPY*10+spcY));
		else 
			s = Math.min(sol.wS/(sol.wCSrc*7+spcX*7), sol.hS/((sol.hCSrc*(2+2*coefAR1))+cMPY*10+spcY*2));
		setScaleCards(s);
	}
	
	public void initTableau() {
		if ((sol.numLayout==0)||(sol.numLayout==1)) {
			spcXPiles = Math.min((sol.wS-8*sol.wC)/9.f, (coefSpc*0.05f+0.1f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			// The fan step splits the height left under one card into 10 steps, capped per deck
			// option.
			mountPileCardsY = Math.min((sol.hS-sol.hC-spcYPiles)/10.f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		} else {
			spcXPiles = Math.min((sol.wS-7*sol.wC)/7.f, (coefSpc*0.05f+0.1f)*sol.wC);
			spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
			mountPileCardsY = Math.min((sol.hS-(2+2*coefAR1)*sol.hC-spcYPiles*2)/10.f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
		}
		mountPileCardsYHide = coefMountPileCardsYHide*sol.hC;
		
		for(int i=initPile; i<(initPile+nPiles); i++) {
			if (sol.solInitialized==false) {
				sol.piles.add(sol.freePiles.pop());
				// The first i cards of pile i get false and the rest get true, so pile 3 gets 3
				// false then 5 true, and pile 0 gets one true.
				for(int b=0; b<cardspile[i]; b++) {
					sol.dealCardFromDeck(sol.piles.get(i), b<i?false:true);
				}				
			}
			sol.piles.get(i).configure(calculatePileCoords(i),i); 
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		
		for (int i=initFoundation; i<(initFoundation+nFoundations); i++) {
			if (sol.solInitialized==false) { sol.piles.add(sol.freeFoundations.pop()); } 
			sol.piles.get(i).configure(calculateFoundationCoords(i),i);
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		
		sol.setPosAllCards();
	}
	
	protected Vector2 calculatePileCoords(int pile) {
		// Layout 0 starts 3.5 cards plus 4 gaps left of centre; layout 1 starts one card plus two
		// gaps further right to free the left column for the foundations.
		if (sol.numLayout==0)
			return prov.set(sol.oX+sol.wS*0.5f-3.5f*sol.wC-4*spcXPiles+(pile-initPile)*(sol.wC+spcXPiles), 
		                    sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
		else if (sol.numLayout==1)
			return prov.set(sol.oX+sol.wS*0.5f-2.5f*sol.wC-2*spcXPiles+(pile-initPile)*(sol.wC+spcXPiles), 
							sol.oY+sol.hS-sol.hC*0.5f-spcYPiles*0.5f);
		return prov.set(sol.oX+sol.wS*0.5f-3.0f*sol.wC-3*spcXPiles+(pile-initPile)*(sol.wC+spcXPiles), 
		                sol.oY+sol.hS-(coefAR1*2+1.5f)*sol.hC-spcYPiles*1.5f);				
	}
	
	protected Vector2 calculateFoundationCoords(int f) {
		// The column is centred vertically unless that puts its top card below hS-hC-spcY/2, half
		// a card under the pile row; in that case it is raised to that height.
		if (sol.numLayout==0)
			return prov.set(sol.oX+sol.wS*0.5f+sol.wC*3.5f+spcXPiles*4, 
					        sol.oY+Math.max(sol.hS*0.5f+1.5f*sol.hC+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f)-(f-initFoundation)*(sol.hC+spcYPiles));
		else if (sol.numLayout==1)
			return prov.set(sol.oX+sol.wS*0.5f-sol.wC*3.5f-spcXPiles*4, 
							sol.oY+Math.max(sol.hS*0.5f+1.5f*sol.hC+spcYPiles*1.5f, sol.hS-sol.hC-spcYPiles*0.5f)-(f-initFoundation)*(sol.hC+spcYPiles));
		// The step is 1.05 cards plus a gap, and the start offset 1.575wC+1.5spc is half of three
		// steps, so the four foundations are centred.
		return prov.set(sol.oX+sol.wS*0.5f-sol.wC*1.575f-spcXPiles*1.5f+(f-initFoundation)*(sol.wC*1.05f+spcXPiles), 
		                sol.oY+sol.hS-(0.5f+coefAR1)*sol.hC-spcYPiles*0.5f);		
	}
	
	public void setInstructions() {
	   	instr_obj = new String[]{gI("obj_mv_01")};    	
		instr_lyt = new String[]{gI("lyt_fndtn_01", 4), gI("lyt_pl_20")};
		instr_rls = new String[][]{ {gI("rls_fndtn_title2"),gI("rls_fndtn_bld_01"),gI("rls_fndtn_mv_01"),
									 gI("rls_fndtn_mv_02")},
									{gI("rls_pl_title2"),gI("rls_pl_bld_01"),gI("rls_pl_ply_03"),
									 gI("rls_pl_sqnc_01"),gI("rls_pl_auto_01"), gI("rls_pl_empty_09")}
		};	    
	}
	
}
