package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Accordion extends GameClass{

	/**
	 * The first threshold below wS/hS picks the grid, and the trailing 0 matches any positive
	 * ratio. Every grid holds the 52 piles: 13x4=52, 11x5=55, 9x6=54, 8x7=56, 7x8=56.
	 */
	float[] aspectRatio = {1.35f, 0.95f, 0.7f, 0.5f, 0};
	int[] columnsArray = {13, 11, 9, 8, 7};
	int[] rowsArray = {4, 5, 6, 7, 8};

	int rows, cols;
	float mountX, mountY;
	float coefMountX, coefMountY;

	public Game_Accordion(SolitaireClass sol){	
		super(sol);
	}	

	@Override
	void initGameVariables(){

		layoutsLandscape.add(0);
		layoutsPortrait.add(0);

		nDecks = 1;
		initPile = 0;
		nPiles = 52;
		rulesCatchInPiles = 5;
		rulesInPiles.add(47);
		needAdjustPiles = false;
		coefSpcXPiles = 0.05f;
		coefSpcYPiles = 0.035f;

		needAutoPlayRules.add(13);
		finalGameRules = 3;

		typeOfScore = 4;
		needMoreRecsForScore = true;
		noReduceHintsInPiles = true;

		// coefMountX has no field initializer, so this value survives the rest of the subclass
		// construction.
		coefMountX = 0.75f;
		coefMountY = 0.2f;

	}

	@Override
	public void getScaleCards() {

		// searching for appropriate amount of columns and rows
		for(int i = 0; i < aspectRatio.length; i++){
			// For example, wS/hS = 1.0 is not above 1.35 but is above 0.95, giving 11 columns and
			// 5 rows.
			if((sol.wS/sol.hS) > aspectRatio[i]){
				cols = columnsArray[i];
				rows = rowsArray[i];
				break;
			}
		}

		float spcXPil = coefSpc*coefSpcXPiles*sol.wCSrc;
		float spcYPil = coefSpc*coefSpcYPiles*sol.hCSrc;
		// With coefSpc 1 the extra term is zero and piles step 0.75 card widths.
		float spaceXBetweenPiles = (coefMountX + (coefSpc - 1)*0.3f/4)*sol.wCSrc;

		// Width fits one full card plus cols-1 overlapping steps; height fits rows cards plus
		// their gaps. The smaller scale wins.
		float x = sol.wS/(sol.wCSrc + spcXPil + (cols - 1)*spaceXBetweenPiles);
		float y = (sol.hS)/(rows*sol.hCSrc + rows*spcYPil);	

		setScaleCards(Math.min(x, y));

	}

	@Override
	public void initTableau() {

		spcXPiles = coefSpc*coefSpcXPiles*sol.wC;
		spcYPiles = Math.min((sol.hS - rows*sol.hC)/rows, (0.07f + coefSpc*0.035f)*sol.hC);

		// The step is capped at 0.9 card widths. cols is at least 7, so cols-1 is never zero.
		mountX = Math.min((sol.wS - sol.wC - spcXPiles)/(cols - 1), 0.90f*sol.wC);
		mountY = coefMountY*sol.hC;

		for(int i = initPile; i < initPile + nPiles; i++){

			// Cards are dealt only on the first setup; later calls only reposition.
			if(!sol.solInitialized) {
				// add a new card pile, asking for a new one from freePiles
				sol.piles.add(sol.freePiles.pop());
				sol.dealCardFromDeck(sol.piles.get(i), true);
			}

			// configure position and sizes of card pile and owned cards
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			((Pile_Pile)sol.piles.get(i)).dirY = false;

		}	

		// set current initial and final position in each card
		sol.setPosAllCards();

	}	

	protected Vector2 calculatePileCoords(int pileIndex){

		int columnIndex, rowIndex, incrYmount;
		int sign; // even rows: 1 (left to right), odd rows: -1 (right to left)

		// Piles snake through the grid: with 13 columns, pile 13 is row 1, column 0, and sits at
		// the right end under pile 12. The pile ending a row (except the last row) drops by mountY
		// and the pile starting the next row rises by mountY, so each linking pair sits closer.
		rowIndex = pileIndex/cols;
		columnIndex = pileIndex%cols;
		sign = 1 - 2*(rowIndex%2);

		// vertical shift of the piles at the ends of the rows
		if(columnIndex == 0 && rowIndex != 0) incrYmount = 1;
		else if(columnIndex == (cols - 1) && rowIndex != (rows - 1)) incrYmount = - 1;
		else incrYmount = 0;

		// Row 0 is the top row; with 4 rows its centre is 1.5*(hC + spcYPiles) above the screen
		// centre.
		return prov.set(
				sol.oX + 0.5f*sol.wS - sign*0.5f*(cols - 1)*mountX + sign*columnIndex*mountX,
				sol.oY + 0.5f*sol.hS + (0.5f*rows - rowIndex - 0.5f)*(sol.hC + spcYPiles) + incrYmount*mountY);

	}

	@Override
	public void setInstructions(){

		/** OBJECTIVE */
		instr_obj = new String[]{
				gI("obj_grp_05")
		}; 

		/** SETTING */
		instr_lyt = new String[]{
				gI("lyt_rwsc_03")
		};

		/** RULES */
		instr_rls = new String[][]{
			{gI("rls_rwsc_title1"),
				gI("rls_pl_mv_05"),
				gI("rls_pl_mv_06"),
				gI("rls_pl_empty_34")}
		};

	}
}
