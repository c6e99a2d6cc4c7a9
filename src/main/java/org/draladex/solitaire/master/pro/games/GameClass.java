package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.SolitaireClass;

/** All calculations related to solitaire distribution and cards actors sizes 
 */
public abstract class GameClass{

	/** For results */
	Vector2 prov = new Vector2(); 


	/**** LAYOUTS ****/

	/** Array of the layouts codes for landscape orientation */
	public IntArray layoutsLandscape = new IntArray(); 
	/** Array of the layouts codes for portrait orientation */
	public IntArray layoutsPortrait = new IntArray();

	public int optAutoPlayRules;
	public int doubleTapRules;
	public int finalGameRules;

	public int maxReDeals;
	public int pileToCollectCards;

	/*************************************/

	public SolitaireClass sol;

	/** Type of cards deck used */
	public int typeOfDeck;

	/** Type of shuffle used */
	public int typeOfShuffle;

	public int beginPiles;
	public int maxCardsInPile;
	public int beginWastePiles;
	public int beginReserves;
	public int beginMultiCatch;
	public int beginFoundations;

	/** Type of score used */
	public int typeOfScore;

	public boolean needMoreRecsForScore;

	/** Maximum number of cards in building foundations */
	public int maxCardsInFoundation;


	/**** GAMEPLAY RULES 	****/

	public int rulesWithOneTap;

	public int rulesMovesInsteadOfPlace;

	public boolean returnFoundation;

	/** Is any layout action based on one tap on cards (including catch rules)? */
	public boolean gameplayWithOneTap;

	/** Is any layout action based on double tap on cards (including catch rules)? */
	public boolean gameplayWithTwoTap;

	/** Are multiple cards allowed to be moved? */
	public boolean multiCatch;
	public int nRecycleMultiCatch;

	/** Allow label cards in deckPile? */
	public boolean allowLabelCardsInDeckPile;

	/** Are all tableau cards with rotation? */
	public boolean hasCardRotation;

	/** Are all tableau cards labeled? */
	public boolean isLabelCards;

	public boolean greyablePiles; 

	public boolean allowShowCardsItself;

	public boolean superMoves;
	public int rulesCatchInDealPiles;
	public int rulesCatchInPiles;
	public int rulesCatchInReserves;

	public int nRecycleInFoundations;
	public int nRecycleInPiles;
	public int nRecycleInDealPiles;

	/** The length of each pile should be readjusted? */
	public boolean needAdjustPiles;
	public boolean needAdjustDealPiles;
	public boolean needShuffleInRedeal;

	/***************************/
	/**** aspect of layout 	****/

	/** Horizontal difference between piles (coefficient of cardWidth) */
	public float coefSpcXPiles;

	/** Vertical difference between piles (coefficient of cardHeight) */
	public float coefSpcYPiles;

	public float coefMountPileCardsX;
	public float coefMountPileCardsY;
	public float coefMountPileCardsXHide;
	public float coefMountPileCardsYHide;
	public float coefMountPlayCardsX;
	public float coefMountPlayCardsY;
	public float coefMountFoundationCardsX;
	public float coefMountFoundationCardsY;
	public float coefMountReserveCardsX;
	public float coefMountReserveCardsY; 

	/**
	 * Pixel values derived from the coef fields and the current card size. For example,
	 * Game_Accordion sets spcXPiles = coefSpc*coefSpcXPiles*wC.
	 */
	public float spcXPiles;
	public float spcYPiles;

	public float mountPileCardsX;
	public float mountPileCardsY;
	public float mountPileCardsXHide;
	public float mountPileCardsYHide;
	public float mountPlayCardsX;
	public float mountPlayCardsY;
	public float mountFoundationCardsX;
	public float mountFoundationCardsY;
	public float mountReserveCardsX;
	public float mountReserveCardsY;

	/** Number of decks of cards used */
	public int nDecks;

	/** Initial Pile grid position */
	public int initPile;
	/** The number of card piles */
	public int nPiles;

	/** Initial Foundation grid position */
	public int initFoundation;
	/** The number of building foundations */
	public int nFoundations;

	/** Initial Cell grid position */
	public int initCell;
	/** The number of cells */
	public int nCells;

	/** Initial WastePile grid position */
	public int initWastePile;	
	/** The number of WastePiles */ 
	public int nWastePiles;

	/** Initial Reserve grid position */
	public int initReserve;	
	/** The number of Reserves */
	public int nReserves;

	/** Initial DealPile grid position */
	public int initDealPile;
	/** The number of DealPiles */
	public int nDealPiles;

	/** Initial DeckPile grid position */
	public int initDeckPile;
	/** The number of DeckPiles */
	public int nDeckPiles;

	public int playCardsMethod;
	public int playCardsParameter;
	public int nPlayCards;
	public int nVisiblePlayCards;
	public int nVisibleRestCards;

	public boolean cellMoves;

	public boolean noReduceHintsInPiles;
	public IntArray reduceHintsMethods = new IntArray();
	public IntArray reorderHintsMethods = new IntArray();

	/**
	 * Not set by resetGameVariables, so it stays null unless a game assigns it.
	 */
	public int[][]posLabelCards;
	public float coefHeightReduction;
	public float coefSpc;
	public float coefMrgn;

	/************** 
	 * INSTRUCTIONS
	 *******************/

	/** Translated instruction strings: objective, layout and rules */
	public String[] instr_obj, instr_lyt;
	/**
	 * In Game_Accordion each inner array starts with a title string followed by its rules. Stays
	 * null unless setInstructions is overridden.
	 */
	public String[][] instr_rls;

	public boolean instructionsInitialized;


	/**
	 * Initial capacity 4; the arrays grow as needed.
	 */
	public IntArray rulesBeginInPiles = new IntArray(4);
	public IntArray rulesBeginInFoundations = new IntArray(4);
	public IntArray rulesBeginInReserves = new IntArray(4);
	public IntArray rulesBeginInWastePiles = new IntArray(4);

	/******************* 
	 * RULES METHODS
	 */

	public IntArray rulesInPiles = new IntArray(4);
	public IntArray rulesMultiCatch = new IntArray(4);
	public IntArray rulesInFoundations = new IntArray(4);
	public IntArray rulesInReserves = new IntArray(4);
	public IntArray rulesInWastePiles = new IntArray(4);
	public IntArray rulesInDealPiles = new IntArray(4);

	public IntArray needAutoPlayRules = new IntArray();


	/*****************/
	/**** options ****/
	/*****************/

	public Array<int[]> gameOptions = new Array<int[]>(); 



	/************************************ GAME CLASS *******************************/

	/** Constructor
	 * <p> Call resetGameVariables() to initialize structures to the default values</p>
	 * <p> Then call initGameVariables() to initialize just the specific values of that game</p>
	 */
	public GameClass(SolitaireClass sol) {
		// sol is set first so that initGameVariables can already use it.
		this.sol = sol;
		resetGameVariables();
		// Runs inside this constructor, before the subclass's field initializers.
		// initGameVariables must not read subclass fields that have initializers. A subclass field
		// with an initializer would also overwrite any value assigned to it here.
		initGameVariables();
	}

	/**
	 * Restores the defaults shared by all games. The layout arrays and the rules arrays are not
	 * cleared, so running initGameVariables again would append their entries a second time.
	 */
	public void resetGameVariables(){

		isLabelCards = false;
		hasCardRotation = false;

		// rulesWithOneTap
		gameplayWithOneTap = false;
		// By default, cards act on double tap, not single tap.
		gameplayWithTwoTap = true;
		rulesWithOneTap = 100;
		rulesMovesInsteadOfPlace = 0;
		superMoves = false;

		nDecks = 1;
		typeOfDeck = 1;
		typeOfShuffle = 1;

		// piles
		initPile = 0;
		nPiles = 0;
		beginPiles = 1000;
		maxCardsInPile = 1000;
		rulesCatchInPiles = 1;
		nRecycleInPiles = 0;
		needAdjustPiles = true;

		// moving multiple cards
		multiCatch = false;
		beginMultiCatch = 0;
		nRecycleMultiCatch = 0; 

		// greyable piles
		greyablePiles = false;
		allowShowCardsItself = false;

		initFoundation = 0;
		nFoundations = 0;
		beginFoundations = 1000;
		maxCardsInFoundation = 1000;
		nRecycleInFoundations = 0;
		returnFoundation = true;

		// cells
		initCell = 0;
		nCells = 0;

		// reserves
		initReserve = 0;
		nReserves = 0;
		beginReserves = 1000;
		rulesCatchInReserves = 1;

		initWastePile = 0;
		nWastePiles = 0;
		beginWastePiles = 1000;

		initDealPile = 0;
		nDealPiles = 0;
		rulesCatchInDealPiles = 1;
		nRecycleInDealPiles = 0;
		needAdjustDealPiles = true;

		initDeckPile = 0;
		nDeckPiles = 0;

		playCardsMethod = 0;
		playCardsParameter = 0;
		nPlayCards = 1;
		nVisiblePlayCards = 1;
		nVisibleRestCards = 1;

		// redeals
		maxReDeals = 100000;
		pileToCollectCards = 1000;
		needShuffleInRedeal = false;

		allowLabelCardsInDeckPile = true;

		// coefficients of layout
		coefSpcXPiles = 0;
		coefSpcYPiles = 0;
		coefMountPileCardsX = 0;
		coefMountPileCardsXHide = 0;
		coefMountPileCardsY = 0;
		coefMountPileCardsYHide = 0;
		coefMountFoundationCardsX = 0;
		coefMountFoundationCardsY = 0;
		coefMountReserveCardsX = 0;
		coefMountReserveCardsY = 0;
		coefMountPlayCardsX = 0;
		coefMountPlayCardsY = 0; 

		doubleTapRules = 0;

		optAutoPlayRules = 0; 
		finalGameRules = 100;

		typeOfScore = 1;
		needMoreRecsForScore = false;

		noReduceHintsInPiles = false;
		reduceHintsMethods.clear();
		reorderHintsMethods.clear();

		gameOptions.clear();

		// coefSpc 1 is neutral: terms such as (coefSpc - 1) in Game_Accordion become zero.
		coefHeightReduction = 0.05f;
		coefSpc = 1;

		instructionsInitialized = false;
	}

	/**
	 * Card size is always source size times scale; wCSrc 100 and scale 0.8 give wC 80. sol.wCSrc
	 * and sol.hCSrc must be set first.
	 */
	public void setScaleCards(float scaleCards){
		sol.scaleCards = scaleCards;
		sol.wC = scaleCards*sol.wCSrc;
		sol.hC = scaleCards*sol.hCSrc;
	}

	/**
	 * Looks up a string in the instructions bundle. The overloads below substitute one to five int
	 * parameters into its placeholders.
	 */
	String gI(String instrString) {
		return sol.game.bundleInstr.get(instrString);
	}

	String gI(String instrString, int param) {
		return sol.game.bundleInstr.format(instrString, param);
	}

	String gI(String instrString, int param, int param2) {
		return sol.game.bundleInstr.format(instrString, param, param2);
	}

	String gI(String instrString, int param, int param2, int param3) {
		return sol.game.bundleInstr.format(instrString, param, param2, param3);
	}

	String gI(String instrString, int param, int param2, int param3, int param4) {
		return sol.game.bundleInstr.format(instrString, param, param2, param3, param4);
	}

	String gI(String instrString, int param, int param2, int param3, int param4, int param5) {
		return sol.game.bundleInstr.format(instrString, param, param2, param3, param4, param5);
	}


	/******************** PUBLIC METHODS for configuration *****************/

	abstract void initGameVariables(); // only specific game, initialize the variables of this game

	/**
	 * Computes the card scale for the screen; Game_Accordion stores it with setScaleCards.
	 */
	public abstract void getScaleCards();

	/**
	 * In Game_Accordion, creates and deals the piles on the first call and only repositions them
	 * afterwards.
	 */
	public abstract void initTableau();

	/**
	 * Does nothing by default; override it to react to a phase change.
	 */
	public void changePhase(int newPhase) {
	}

	/**
	 * The default leaves instr_obj, instr_lyt and instr_rls null.
	 */
	public void setInstructions(){}

}
