/*
 * Runs one solitaire table: it owns pooled cards and piles, builds and shuffles the deck for the
 * layout held in lyt, turns taps and deck actions into animated card moves, and keeps a move
 * history in recMoves that drives undo, redo and the replay of a saved game. Each record is seven
 * ints; the ones digit of the first names its kind (0 seed, 1 single move, 2 preset pattern, 3
 * phase, 4 parameter, 5 mark, 6 face flip), the tens digit how many records form one step, and a
 * negative sign chains the step to the one before. update advances layout, fade and card
 * animations each frame, and checksAfterMoves runs once cards settle to play chained steps, detect
 * a win, start auto-play and recompute hints. A new game calls reset, createInitDeck, shufflePile
 * (which stores the seed as record 0) and then lyt.initTableau, in that order.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Random;

import org.draladex.solitaire.master.pro.games.GameClass;

public class SolitaireClass 
{
	/**
	 * Values of needNewChainedMove: checksAfterMoves reads UNDO or REDO to play the next linked
	 * history step once animations end, and sets it back to CHAINED_NO_MOVE first.
	 */
	public static final int CHAINED_MOVE_REDO = 2, CHAINED_MOVE_UNDO = 1, CHAINED_NO_MOVE = 0;
	/**
	 * Arguments to createGame: CONTINUE re-lays the current deal after a resize, RESTORE replays a
	 * saved history, NEWGAME deals from a new seed and RESTART replays record 0's seed with the
	 * history cut back to it.
	 */
	public static final int TYPE_CONTINUE = 0, TYPE_RESTORE = 1, TYPE_NEWGAME = 2, TYPE_RESTART = 3;
	/**
	 * Sizes for freeLabelsCards: the pool's starting capacity and the most free labels it keeps.
	 */
	public static final int INIT_LABELS_CARDS_POOL = 2, MAX_LABELS_CARDS_POOL = 5;
	
	/**
	 * Shared 0-to-1 progress for whichever timed transition update is running: layout change, mark
	 * fade or darkened-pile removal; layout change takes priority, so the other two never advance
	 * while it runs.
	 */
	float coefA;
	boolean isRemovingDarkenedPiles, needDelayedActionsSolSolved, isGameWon, undoneMoves, needStopAutoplay, isChangingAlphaMarks, isEnablingMarks, isHidingItself, isShowingItself,
	wasBeforeHidingItself, isChangingLayout, isChangingColorDarkenPiles, forceNotCalculateHints;
	public boolean solInitialized;
	/**
	 * turn is the index where the next history record goes; record 0 holds the seed, so play
	 * starts at 1. nRecMoves is one past the last valid record, so records from turn to nRecMoves
	 * - 1 are redoable. phase keeps only the ones digit of the values given to changePhase and
	 * changeParameters case 1.
	 */
	public int turn, nRecMoves, phase = 1;
	/**
	 * turnMinUndoing is the lowest turn reached since the last settled normal move and sets the
	 * undo cost in undoMoves; turnRestore is where doMoves stops while restoringGame; seed is the
	 * value given to Random in shufflePile; serialMoves and indexSerialMoves count records in the
	 * step being replayed and also stagger preset 9 and redeal moves.
	 */
	int turnMinUndoing, turnRestore, cardsMoving, cardsTurning, nCardsPreCatched, nCardsCatched, maxCardsCatch, 
	indexICatched, indexJCatched, indexIPreCatched, indexJPreCatched, indexITapped, indexJTapped, indexITouching, indexJTouching, indexIPlace, indexJCheckMultiCatch,
	indexJSearchCatch, seed, cardsAdjusting, indexSerialMoves, serialMoves;
	/**
	 * undoing and redoing stop history records from being written while steps replay; restoring
	 * marks the instant replay run by doMoves; restoringGame marks replay of a saved game and
	 * suppresses pile darkening.
	 */
	boolean isDraggingCards, isCardPreCatched, isCardCatched, isCardTouching, isCardTapped, undoing, redoing, restoring, isChainedMove, restoringGame;
	
	boolean isLongPressedInCard, isFlyingCards, isReadyForFling, isReadyForDrag;
	
	Card cardShowingItself;
	
	public GameClassGenerator gameClassGenerator = new GameClassGenerator(this);
	

	/**
	 * freeCards is the card pool: createInitDeck pops from it into deck and reset pushes deck and
	 * remainingCards back. Its 208 cards cover typeOfDeck 1 with lyt.nDecks up to 4.
	 * remainingCards is scratch space for shuffle type 2.
	 */
	public Array<Card> freeCards = new Array<Card>(), deck = new Array<Card>(), remainingCards = new Array<Card>();
	Array<Card> cardsCatched = new Array<Card>();
	/**
	 * Pools of preallocated piles by kind, filled in the constructor; piles is the table in use,
	 * and the pile numbers used in this class and stored in recMoves are indices into it.
	 */
	public Array<Pile_Pile> freePiles = new Array<Pile_Pile>();
	public Array<Pile_Cell> freeCells = new Array<Pile_Cell>();
	public Array<Pile_Foundation> freeFoundations = new Array<Pile_Foundation>();
	public Array<Pile_Reserve> freeReserves = new Array<Pile_Reserve>();
	public Array<Pile_Deck> freeDecks = new Array<Pile_Deck>();
	public Array<Pile_Deal> freeDeals = new Array<Pile_Deal>();
	public Array<Pile_Waste> freeWastes = new Array<Pile_Waste>();
	public Array<PileClass> piles = new Array<PileClass>();
	Array<PileClass> placesForCardsFound = new Array<PileClass>();
	/**
	 * recMoves holds one int[7] per record, {move, pile1, position, pile2, originPosition, nCards,
	 * playParameter}, written by recMovement. movesForPlayWithOneTap holds {source pile, card
	 * index, target pile, nCards} candidates gathered by tryMoveWithOneTap.
	 */
	Array<int[]> recMoves = new Array<int[]>(), movesForPlayWithOneTap = new Array<int[]>();
	Array<GameClass> layout = new Array<GameClass>();
	
	public final Array<Label> labelsCards; 
	public final Pool<Label> freeLabelsCards;
	
	/**
	 * Game-specific parameters read by rule cases: paramIntPile1..5 give pile ranges or counts,
	 * paramIntCounter is the pile left partly filled by preset 9, and needNewChainedMove holds one
	 * of the CHAINED_ values.
	 */
	public int totalCards, nReDeals, paramIntPile1, paramIntPile2, paramIntPile3, paramIntPile4, paramIntPile5, paramIntRulesWithOneTap, 
	paramIntFinalGameRules1, paramIntFinalGameRules2, paramIntFinalGameRules3, paramIntRules1, paramIntRules2, numLayout, numLayoutLandscape, numLayoutPortrait, 
	paramIntNeedAutoPlay1, paramIntNeedAutoPlay2, paramIntCounter, needNewChainedMove;
	/**
	 * wC and hC are the current card size; dS is the diagonal of the table area and scales move
	 * durations in getTimeMove; oX, oY, wS and hS are the table origin and size after margins, set
	 * in resizeAndCreateSolitaire.
	 */
	public float wC, hC, dS, scaleCards, initScaleCards, endScaleCards, oX, oY, wS, hS;
	public int recParameter = 0;
	public GameClass lyt;
		
	FlyingCards flyingCards;
	MovingCards movingCards;
	
	Hints hints;
	public final SolitaireMaster game;
	
	public ScreenClass screen;
	
	Score score;
	Timer timer;
	Moves moves;

	/**
	 * Unscaled card size; update multiplies it by scaleCards, so a scale of 0.4 gives 90 by 126.
	 */
	public float wCSrc;
	public float hCSrc;

	Sprite spriteCardShowingItself, markShowingCardItself;
	
	public SolitaireClass(final SolitaireMaster game) 
	{
		this.game = game;

		// Labels start empty and the pool keeps up to MAX_LABELS_CARDS_POOL free ones; new labels
		// use the skin's cards_in_deck style.
		labelsCards = new Array<Label>(false, MAX_LABELS_CARDS_POOL);
		freeLabelsCards = new Pool<Label>(INIT_LABELS_CARDS_POOL, MAX_LABELS_CARDS_POOL) 
		{
			@Override
			protected Label newObject() { return new Label(null, game.skinUI, "cards_in_deck"); }
		};

		// Cards
		for (int i = 0; i < 208; i++)
			freeCards.add(new Card(this));

		// Piles
		for (int i = 0; i < 72; i++)
			freePiles.add(new Pile_Pile(this));
		for (int i = 0; i < 8; i++)
			freeCells.add(new Pile_Cell(this));
		for (int i = 0; i < 24; i++)
			freeFoundations.add(new Pile_Foundation(this));
		for (int i = 0; i < 16; i++)
			freeReserves.add(new Pile_Reserve(this));
		for (int i = 0; i < 13; i++)
			freeDecks.add(new Pile_Deck(this));
		for (int i = 0; i < 8; i++)
			freeDeals.add(new Pile_Deal(this));
		freeWastes.add(new Pile_Waste(this));
		
		// System
		flyingCards = new FlyingCards(this);
		movingCards = new MovingCards(this);
		Math.min(1f, 1f);
		hints = new Hints(game, this);
		
		spriteCardShowingItself = new Sprite();
		markShowingCardItself = game.skinBackground.getAtlas().createSprite(Constants.TABLEAUMARK_NAME[0][0]);
		markShowingCardItself.setColor(Constants.COLOR_TXT_GENERIC);
		 
        wCSrc = 225; hCSrc = 315;
	}

	/**
	 * Advances one frame. A layout change blocks everything else while it runs; otherwise mark
	 * fades and darkened-pile removal run, and only when neither is active do flying, moving and
	 * pile animations and hints update.
	 */
	public void update(final float deltaTime)
	{
		if (isChangingLayout)
		{
			// coefA reaches 1 after 0.45 s of frames, about 27 frames at 60 fps, and is clamped so
			// the end test below sees exactly 1.
			coefA = Math.min(coefA + deltaTime / 0.45f, 1);

			// Linear interpolation: halfway, with initScaleCards 0.4 and endScaleCards 0.6, the
			// scale is 0.5.
			scaleCards = initScaleCards + coefA * (endScaleCards - initScaleCards);
			wC = wCSrc * scaleCards;
			hC = scaleCards * hCSrc;
			
			for (int i = 0; i < piles.size; i++)
			{
				piles.get(i).arrangePile(coefA);
			}				
			
			if (coefA == 1)
			{
				isChangingLayout = false;

				// Vuelve a añadir las etiquetas de cartas a las piles con las nuevas posiciones
				if (labelsCards.notEmpty())
				{
					addAllLabelCardsToPiles();
					updateAllLabelCardsFromPiles();
					
					game.scrGame.checkHackLabelOnWindow();
				}
	
				if (game.winFloatTrans.changeLayoutTable.showHintAfterArrange) hints.show(false);
			}
		}		
		else 
		{	
			if (isChangingAlphaMarks || isRemovingDarkenedPiles)
			{
				// Same clamp over 0.35 s; when both effects run at once they share this coefA.
				coefA = Math.min(coefA + deltaTime / 0.35f, 1);
					 
				if (isRemovingDarkenedPiles)
				{				
					clearAllDarkenedCardsPartially(coefA);
					if (coefA == 1)
					{
						isRemovingDarkenedPiles = false;
						// At the end the non-animated clear sets each darkened foundation back to
						// normal.
						clearAllDarkenedCards(false);
					}
				}
	
				if (isChangingAlphaMarks)
				{
					for (int i = 0; i < piles.size; i++)
					{
						// Enabling fades marks in with coefA, disabling fades them out with 1 -
						// coefA.
						if (isEnablingMarks) piles.get(i).changeAlphaMarks(coefA);
						else piles.get(i).changeAlphaMarks(1 - coefA);
					}
	
					if (coefA == 1)
					{
	 					isChangingAlphaMarks = false;
	 					// When marks have faded out and no win actions are pending, the finish
	 					// sequence starts; solitaireSolvedDelayedActions starts this fade and
	 					// clears its flag before later frames reach this point.
	 					if (!needDelayedActionsSolSolved && !isEnablingMarks) game.scrGame.startFinish();
					}
				}
			}
			else
			{				
				if (isFlyingCards || isDraggingCards) flyingCards.update(deltaTime); 
	 			if (isMovingCards()) movingCards.update(deltaTime); 
	
				for (int i = 0; i < piles.size; i++)
				{
					piles.get(i).update(deltaTime); 
				}
				
				if (hints.isShowing) hints.update(deltaTime);
			}
		}
	}
	
	//==========================================================================================
	// Change State Marks 
	//==========================================================================================
	public void setMarksEnabled(boolean mode, boolean animated)
	{
		// An animated change is driven by update over 0.35 s starting from coefA 0; otherwise each
		// pile gets the final alpha at once.
		if (animated)
		{
			isChangingAlphaMarks = true;
			isEnablingMarks = mode;
			
			coefA = 0;
		}
		else
		{
			for (int i = 0; i < piles.size; i++) piles.get(i).changeAlphaMarks(mode ? 1 : 0);
		}
	}
	
	//==========================================================================================
	//
	// SOLITAIRE INIT / RE-PLAY
	//
	//==========================================================================================
	
	public void selectGame(final int gameSelected, boolean initLyt)
	{
		// reset runs before the layout is rebuilt. With initLyt the layout is generated from the
		// game's name without spaces; any Throwable is caught, and lyt is cleared first so a
		// failed generation leaves it null. A game is only created here when the active screen
		// reports a resize.
		reset();

		if (initLyt) 
		{
			lyt = null;
			try 
			{
				lyt = gameClassGenerator.generateGameClass(Sol_DB.games[gameSelected].nameNoSpc);		
			}
			catch (Throwable t) 
			{ 
			}
		}
		
		if (game.actScr.screenResized)
		{
	 		numLayout = 0;
	 		lyt.getScaleCards();
			createGame(TYPE_NEWGAME);
		}
	}

	/**
	 * Fills deck from freeCards by lyt.typeOfDeck and sets totalCards, which the win checks
	 * compare against. Type 1 configures nDecks * 52 cards by id from 1; type 2 makes nDecks * 4
	 * runs of 1 to 13 all in suit 2; type 3 alternates the runs between suits 1 and 2. Type 2 with
	 * 2 decks gives 8 runs, 104 cards.
	 */
	protected void createInitDeck()
	{
		game.resources.backCard.setRotation(0);
		
		switch (lyt.typeOfDeck)
		{
		case 1:
			for (int i = 0; i < lyt.nDecks * 52; i++)
			{
				deck.add(freeCards.pop());
				deck.peek().configureCard(i + 1, false);
			}
			break;

		case 2:
			for (int i = 0; i < lyt.nDecks * 4; i++)
				for (int j = 1; j < 14; j++)
				{
					deck.add(freeCards.pop());
					deck.peek().configureCard(j, 2, false);
				}
			break;

		case 3:
			for (int i = 0; i < lyt.nDecks * 4; i++)
				for (int j = 1; j < 14; j++)
				{
					deck.add(freeCards.pop());
					deck.peek().configureCard(j, (i % 2) + 1, false);
				}
			break;
		}

		totalCards = deck.size;
	}

	/**
	 * Shuffles pile in place with a Random seeded from seed, so the same seed and layout give the
	 * same deal. randomize false takes a new seed, the dev menu's forced one if set, and on the
	 * game screen records it as history record 0 with the seed in playParameter; randomize true
	 * reuses seedRec without recording, as createGame and redo do when replaying.
	 */
	protected void shufflePile(Array<Card> pile, int seedRec, boolean randomize)
	{
		int j, k;

		if (!randomize)
		{
			if (game.forcedSeed) seed = game.devMenuUI.numForcedSeed;
			else seed = new Random().nextInt();
		}
		else seed = seedRec;

		Random r = new Random();
		r.setSeed(seed);		
		
		switch (lyt.typeOfShuffle)
		{
		case 1:
			// Type 1: 17 passes, each swapping every index with a random one.
			for (j = 0; j < 17; j++) for (k = 0; k < pile.size; k++) pile.swap(k, r.nextInt(pile.size));
			break;

		case 2:
			// Type 2 needs at least 52 cards: the top 52 are shuffled apart, 8 go back and are
			// shuffled with the rest of pile, then the other 44 are pushed on top in their
			// shuffled order, leaving remainingCards empty again since 8 + 44 = 52.
			for (int i = 0; i < 52; i++) remainingCards.add(pile.pop());
			for (j = 0; j < 17; j++) for (k = 0; k < remainingCards.size; k++) remainingCards.swap(k, r.nextInt(remainingCards.size));
			for (int i = 0; i < 8; i++) pile.add(remainingCards.pop());
			for (j = 0; j < 17; j++) for (k = 0; k < pile.size; k++) pile.swap(k, r.nextInt(pile.size));
			for (int i = 0; i < 44; i++) pile.add(remainingCards.pop());
			break;
		}

		if (!randomize && game.actScr instanceof Screen_Game) recMovement(0, 0, 0, 0, 0, 0, seed);
	}

	/**
	 * Same 17-pass swap shuffle for index lists; the redeal cases pass a seed derived from record
	 * 0, so replaying a redeal gives the same order.
	 */
	protected void shuffleArray(IntArray intArray, int seedRec)
	{
		Random r = new Random();
		r.setSeed(seedRec);

		for (int j = 0; j < 17; j++) for (int k = 0; k < intArray.size; k++) intArray.swap(k, r.nextInt(intArray.size));
	}
	
	/**
	 * Moves the deck's top card straight into pile.cards with no animation or history record; the
	 * face is set while the card is still the deck's top.
	 */
	public void dealCardFromDeck(PileClass pile, boolean faceUp)
	{
		deck.peek().setFaceUp(faceUp, false, false, 0);
		pile.cards.add(deck.pop());
	}
	
	/**
	 * Runs the deck or redeal action chosen by withCards and returns false when nothing is done,
	 * such as when nReDeals has reached lyt.maxReDeals or the deck is empty; each branch that acts
	 * counts one move and releases any caught cards before cards move.
	 */
	protected boolean playDeckCards(int withCards)
	{
		switch(withCards)
		{
		case 1:
			// Case 1: with an empty deck the collecting pile is gathered back face down with
			// preset 4, which counts the redeal; otherwise up to nPlayCards go onto the deal pile
			// with preset 3, whose 5000 and 6000 select TIME_MOVE[4] and DELAY_MOVE[5].
			if (piles.get(lyt.initDeckPile).cards.isEmpty())
			{
				if (nReDeals >= lyt.maxReDeals) return false;
				
				releaseCardsCatched();

				playPresetMovements(4, lyt.pileToCollectCards, 0, lyt.initDeckPile, 0, piles.get(lyt.pileToCollectCards).cards.size,
						true, false, 1, true);
			}
			else 
			{
				releaseCardsCatched();
				
				int nCards = Math.min(lyt.nPlayCards, piles.get(lyt.initDeckPile).cards.size);
				playPresetMovements(3, lyt.initDeckPile, 5000, lyt.initDealPile, 6000, nCards, true, false, 1, true);
			}
			moves.addMoves(1);
			return true;

		case 2:
			if (piles.get(lyt.initDeckPile).cards.isEmpty()) return false;
			releaseCardsCatched();
			
			// Case 2 deals one card to each pile from lyt.initPile; with playCardsParameter 1 it
			// refuses while any pile is empty and shows a toast.
			if (lyt.playCardsParameter == 1)
				if (getEmptyPiles(lyt.initPile, lyt.initPile + lyt.nPiles - 1) > 0)
				{
					game.toast.show(game.bundleStr.get("Fill_All_Spaces"), 0, false);
					return false;
				}
			
			int nCards = Math.min(lyt.nPlayCards, piles.get(lyt.initDeckPile).cards.size);
			playPresetMovements(2, lyt.initDeckPile, 0, lyt.initPile, 0, nCards, true, false, 0, true);
			moves.addMoves(1);
			return true;

		case 3: 
			if (nReDeals >= lyt.maxReDeals) return false;
			releaseCardsCatched();
			
			// Case 3 gathers every card in the piles and redistributes them three per pile:
			// shuffled index k goes to pile k / 3 at position k % 3, so 7 goes to pile 2, position
			// 1, counting piles from index 0.
			int totalNumCards = getCardsInPiles(lyt.initPile, lyt.initPile + lyt.nPiles - 1);
			
			IntArray indicesReDraw = new IntArray();
			for (int i = 0; i < totalNumCards; i++) indicesReDraw.add(i);
			// The seed moves toward zero by nReDeals from the recorded seed: seed 1000 after 2
			// redeals gives 998 and seed -5 gives -3, so each redeal gets its own but repeatable
			// order.
			shuffleArray(indicesReDraw, recMoves.get(0)[6] + (recMoves.get(0)[6] <= 0 ? 1 : -1) * nReDeals);
			
			// The moves below are added first and then reordered as one batch by
			// reorderCardsToMove(1).
			movingCards.reorderMovesAfterAddAll = true;
			
			int initCard = 0;
			for (int i = lyt.initPile, limitI = lyt.initPile + lyt.nPiles; i < limitI; i++) 
			{
				nCards = piles.get(i).cards.size;
				for (int ii = 0; ii < nCards; ii++) 
				{ 
					movingCards.addCardToMove(piles.get(i), ii, 0, 1, piles.get(indicesReDraw.get(initCard) / 3), indicesReDraw.get(initCard) % 3, 
							0f, 0f, 0, initCard == 0, false, totalNumCards, true); 
					initCard++;
				}
			}
						
			movingCards.reorderCardsToMove(1);
			// Only the redeal counter change is written to history here; it increments nReDeals
			// and removes the deck mark at the limit.
			changeParameters(3, lyt.initDeckPile, 0, false);
			moves.addMoves(1);
			
			return true;
			
		case 4:
			if (nReDeals >= lyt.maxReDeals) return false;
			releaseCardsCatched();

			// Case 4 gathers every non-empty pile from paramIntPile2 down to pile 0 onto the deck
			// as one group of nPiles preset 6 records, so one undo takes them all back;
			// indexSerialMoves delays each pile by a further 0.08 s, and initCard is the running
			// card total passed as the deck index.
			int nPiles = getNotEmptyPiles(paramIntPile1, paramIntPile2);
			totalNumCards = getCardsInPiles(paramIntPile1, paramIntPile2);
			initCard = 0;
			
			indexSerialMoves = 0;
			for (int i = paramIntPile2; i >= 0; i--)
				if (piles.get(i).cards.notEmpty())
				{
					initCard += piles.get(i).cards.size;
					playPresetMovements(6, i, piles.get(i).cards.size - 1, lyt.initDeckPile, initCard - 1, piles.get(i).cards.size, 
							true, false, nPiles, true);
					indexSerialMoves++;
				}
			changeParameters(3, lyt.initDeckPile, 0, false);
			
			// The new deal is written ahead as chained records without advancing turn: the deck is
			// cut into piles of playCardsParameter cards, the last possibly shorter. 20 cards with
			// a parameter of 3 give numPilesInCascade 6, so 7 records of 3,3,3,3,3,3,2 cards.
			int numPilesInCascade = (totalNumCards - 1) / lyt.playCardsParameter;
			initCard = totalNumCards; 
			for (int i = 0; i < numPilesInCascade + 1; i++)
			{
				nCards = Math.min(lyt.playCardsParameter, totalNumCards - lyt.playCardsParameter * i);
				// Each record is negative, kind 2 with preset 6, and its tens part is the number
				// of these records, so redo plays them all as one step and undo chains back to the
				// redeal.
				recMovement(-((numPilesInCascade + 1) * 10 + 2), lyt.initDeckPile, initCard - 1, i, nCards - 1, nCards, 6);
				initCard -= nCards;
				turn++;
			}
			// turn returns to where it was, while recMovement has already moved nRecMoves past the
			// new records, so they wait as redoable steps.
			turn -= numPilesInCascade + 1;
			
			// checksAfterMoves sees this once the gathering ends and redoes the waiting records,
			// dealing the cascade.
			needNewChainedMove = CHAINED_MOVE_REDO;
			moves.addMoves(1);
			return true;

		case 9: 
		case 10: 
			if (nReDeals >= lyt.maxReDeals) return false;
			releaseCardsCatched();

			// Cases 9 and 10 work on four rows of 13 piles from pile 0. In each row the leading
			// piles whose first card has the row's first suit and the number j + 2 stay; from the
			// first pile that breaks the run, non-empty piles supply cards to move and piles
			// supply destinations.
			IntArray indices = new IntArray();
			IntArray destinations = new IntArray();
			int stackCard = 0, iTemp;
			boolean calcStack, breakPile;
			
			for (int i = 0; i < 4; i++)
			{
				calcStack = false; iTemp = i * 13;
				if (piles.get(iTemp).cards.notEmpty()) stackCard = piles.get(iTemp).cards.get(0).suit;
				for (int j = 0; j < 13; j++)
				{
					breakPile = false; 
					if (!calcStack)
					{
						if (piles.get(iTemp + j).cards.isEmpty() || piles.get(iTemp + j).cards.get(0).suit != stackCard 
								|| piles.get(iTemp + j).cards.get(0).number != j + 2)
						{
							breakPile = true;
							calcStack = true;
						}
					}										
					
					if (calcStack)
					{
						if (piles.get(iTemp + j).cards.notEmpty()) indices.add(iTemp + j);
						// The breaking pile is itself a destination only in case 10, which then
						// drops the last 4 destinations after shuffling.
						if (withCards == 10 || !breakPile) destinations.add(iTemp + j);
					}
				}
			}			
			
			shuffleArray(destinations, recMoves.get(0)[6] + (recMoves.get(0)[6] <= 0 ? 1 : -1) * nReDeals);

			if (withCards == 10) for (int i = 0; i < 4; i++) destinations.removeIndex(destinations.size - 1);
			
			movingCards.reorderMovesAfterAddAll = true;
			
			totalNumCards = indices.size;
			for (int i = 0; i < totalNumCards; i++) 
			{
				// Travel time grows with distance, from 0.2 s up to 0.45 s over the table diagonal
				// dS.
				float cardDelayTime = getTimeMove(0.2f, 0.45f, indices.get(i), 0, destinations.get(i));													

				// indices.get(i) pairs with destinations.get(i); each card moves from index 0 of
				// its pile to index 0 of the destination.
				movingCards.addCardToMove(piles.get(indices.get(i)), 0, 0, 1, piles.get(destinations.get(i)), 0, 
						cardDelayTime, 0f, 0, i == 0, false, totalNumCards, true);
			}
			
			movingCards.reorderCardsToMove(1);
			changeParameters(3, lyt.initDeckPile, 0, false);
			moves.addMoves(1);
			return true;
			
		case 5:
			// Case 5: with an empty deck and a card on the deal pile, that card goes to the
			// reserve and the collection back onto the deck is written as a chained -2 record with
			// preset 4, played by redo after the move settles; with no deal card the collection
			// runs directly.
			if (piles.get(lyt.initDeckPile).cards.isEmpty())
			{
				if (nReDeals >= lyt.maxReDeals) return false;
				releaseCardsCatched();
				
				if (piles.get(lyt.initDealPile).cards.notEmpty())
				{
					movingCards.addCardToMove(piles.get(lyt.initDealPile), 0, 0, 1, piles.get(lyt.initReserve), piles.get(lyt.initReserve).cards.size, 
							0.2f, 0f, 2, true, false, 1, true);
					
					recMovement(-2, lyt.pileToCollectCards, 0, lyt.initDeckPile, lyt.initDeckPile, piles.get(lyt.pileToCollectCards).cards.size + 1, 4);
					needNewChainedMove = CHAINED_MOVE_REDO;
				}
				else
				{
					playPresetMovements(4, lyt.pileToCollectCards, 0, lyt.initDeckPile, 0, piles.get(lyt.pileToCollectCards).cards.size,
							true, false, 1, true);
				}
			}
			else 
			{
				releaseCardsCatched();
								
				// With cards left, a card on the deal pile first goes to the reserve and then one
				// deck card is turned onto the deal pile; both moves get the chain count 2.
				if (piles.get(lyt.initDealPile).cards.notEmpty())
				{	
					movingCards.addCardToMove(piles.get(lyt.initDealPile), 0, 0, 1, piles.get(lyt.initReserve), piles.get(lyt.initReserve).cards.size, 
							0.2f, 0f, 2, false, false, 2, true);
					
					playPresetMovements(3, lyt.initDeckPile, 5000, lyt.initDealPile, 6000, 1, true, false, 2, true);
				}
				else
				{
					playPresetMovements(3, lyt.initDeckPile, 5000, lyt.initDealPile, 6000, 1, true, false, 1, true);
				}
			}
			moves.addMoves(1);
			return true;

		case 6:
			// Case 6 compacts piles paramIntPile1..paramIntPile2 into groups of playCardsParameter
			// with preset 9, then deals from the deck; it does nothing when the piles are already
			// compacted and either all hold exactly that many or the deck is empty.
			releaseCardsCatched();

			if (isPilesCompactedWithNCards(paramIntPile1, paramIntPile2, lyt.playCardsParameter))
				if (getPilesWithNoNCards(paramIntPile1, paramIntPile2, lyt.playCardsParameter) == 0 || piles.get(lyt.initDeckPile).cards.isEmpty()) 
					return false;
			
			playPresetMovements(9, paramIntPile1, 0, paramIntPile2, 0, lyt.playCardsParameter, true, false, 0, true);
			int counterPile = paramIntCounter;
			int nCardDest = piles.get(counterPile).cards.size;
			if (piles.get(lyt.initDeckPile).cards.notEmpty())
			{
				// Deal count is the room left in paramIntCounter's pile plus a full group for each
				// pile after it, capped by the deck: with a parameter of 3, 1 card there and 2
				// piles after gives 3 - 1 + 3 * 2 = 8.
				nCards = Math.min(lyt.playCardsParameter - nCardDest + lyt.playCardsParameter * (paramIntPile2 - counterPile), piles.get(lyt.initDeckPile).cards.size);
					
				// When preset 9 moved cards, the deal is written as a chained redo record so it
				// plays after the compaction; otherwise it is dealt at once with preset 2.
				if (serialMoves > 0)
				{
					recMovement(-2, lyt.initDeckPile, 0, counterPile, 0, nCards, 2);
					needNewChainedMove = CHAINED_MOVE_REDO;
				}
				else playPresetMovements(2, lyt.initDeckPile, 0, counterPile, 0, nCards, true, false, 0, true); 
			}			
			moves.addMoves(1);
			return true;

		case 11:
			// Case 11: with an empty deck all piles are gathered onto the deck as one group as in
			// case 4, but with no cascade dealt after; otherwise up to nPlayCards are dealt one
			// per pile.
			if (piles.get(lyt.initDeckPile).cards.isEmpty())
			{
				if (nReDeals >= lyt.maxReDeals) return false;
				releaseCardsCatched();

				nPiles = getNotEmptyPiles(lyt.initPile, lyt.initPile + lyt.nPiles - 1);
				indexSerialMoves = 0; totalNumCards = 0;
				for (int i = lyt.initPile + lyt.nPiles - 1; i >= 0; i--)
					if (piles.get(i).cards.notEmpty())
					{
						totalNumCards += piles.get(i).cards.size;
						playPresetMovements(6, i, piles.get(i).cards.size - 1, lyt.initDeckPile, totalNumCards - 1, piles.get(i).cards.size, 
								true, false, nPiles, true);
						indexSerialMoves++;
					}
				changeParameters(3, lyt.initDeckPile, 0, false);

				moves.addMoves(1);
			}
			else 
			{
				releaseCardsCatched();

				nCards = Math.min(lyt.nPlayCards, piles.get(lyt.initDeckPile).cards.size);
				playPresetMovements(2, lyt.initDeckPile, 0, lyt.initPile, 0, nCards, true, false, 0, true);
				moves.addMoves(1);
			}
			return true;
			
		default: return false;
		}
	}

	/**
	 * Queues a preset card pattern. Unless undoing, redoing or record is false, it writes one
	 * history record and advances turn. nChainedMoves is how many records make one step, stored as
	 * nChainedMoves * 10 + 2. multiRedeals stores it negative so it chains to the record before;
	 * auto-play passes true so its moves undo together with the move that triggered them. param2
	 * or param4 of 1000 or more are timing codes.
	 */
	public void playPresetMovements(int nPresetMove, int param1, int param2, int param3, int param4, int param5, boolean faceUp, boolean multiRedeals, int nChainedMoves,
			boolean record)
	{		
		// E.g. nChainedMoves 2 gives 22, or -22 with multiRedeals; nChainedMoves 0 gives 2, still one
		// record per step.
		int altParameter = multiRedeals ? -1 : 1;
		
		// Preset 9 writes no record of its own and passes the record flag on to
		// movingCards.addCardToMove, and preset 10 writes one kind-1 record per dealt card; the
		// other presets write one record each. Recording is skipped while undoing or redoing so
		// replayed history is not written twice.
		switch (nPresetMove)
		{
		case 1: 
			// Preset 1 moves param5 cards as a block from param1 at param2 % 1000 to param3 at
			// param4 % 1000; param2 5004 takes cards from index 4 using TIME_MOVE[4].
			float cardDelayTime = getTimeMoveRec(param1, param2, param3);
			float delayTimeBetweenCards = getDelayMoveRec(param4);
			int ii = param2 % 1000, jj = param4 % 1000;
			
			for (int num = 0; num < param5; num++) 
				movingCards.addCardToMove(piles.get(param1), ii + num, num, param5, piles.get(param3), jj + num, cardDelayTime, 
						num * delayTimeBetweenCards, 0, faceUp && num == 0, false, 1, false);

			if (!undoing && !redoing && record)
			{
				// The stored position is ii times checkFaceUpIndexCard(ii - 1), negative when that
				// call gives -1 for the card left underneath; undo reads the sign to turn pile1's
				// new top back down. With ii 0 the product is 0 whatever the sign.
				recMovement(altParameter * ((nChainedMoves * 10) + 2), param1, piles.get(param1).checkFaceUpIndexCard(ii - 1) * ii, param3, jj, param5, nPresetMove);
				turn++;
			}
			break;

		case 2: 
			// Preset 2 deals the top param5 cards of param1 one per pile to param3, param3 + 1 and
			// so on, topmost card to the first pile, each turned up 0.06 s after the previous;
			// param2 and param4 are only stored.
			int j = piles.get(param1).cards.size;
			for (int i = 0; i < param5; i++)
			{
				piles.get(param1).cards.get(j - i - 1).setFaceUp(true, !restoring, false, i * .06f + .10f);
				movingCards.addCardToMove(piles.get(param1), j - i - 1, 0, 1, piles.get(param3 + i), piles.get(param3 + i).cards.size,
						0.4f, i * .06f, 2, false, false, 1, false);
			}
			// Sounds play only for live moves, not while undoing or replaying history.
			if (game.optSounds && (!undoing && !restoring && faceUp)) game.resources.getDealToPilesSound(param5).play();

			if (!undoing && !redoing && record)
			{
				recMovement(altParameter * ((nChainedMoves * 10) + 2), param1, param2, param3, param4, param5, nPresetMove);
				turn++;
			}
		
			break;
				
		case 3: 
			// Preset 3 turns the top param5 cards of param1 face up onto param3 one after another;
			// the source's top card goes first and ends lowest, reversing their order.
			float cardsDelayInitialTime = 0.016f; 
			cardDelayTime = getTimeMoveRec(param1, param2, param3);
			delayTimeBetweenCards = getDelayMoveRec(param4);

			j = piles.get(param1).cards.size;
			for (int i = 0; i < param5; i++) 
			{
				piles.get(param1).cards.get(j - i - 1).setFaceUp(true, !restoring, false, i * delayTimeBetweenCards);
				movingCards.addCardToMove(piles.get(param1), j - i - 1, 0, 1, piles.get(param3), piles.get(param3).cards.size + i, 
						cardDelayTime + cardsDelayInitialTime, i * delayTimeBetweenCards, 1, false , false, 1, false);
			}
			
			if (game.optSounds && (!undoing && !restoring && faceUp)) game.resources.getDealCardsSound(param5).play();

			if (!undoing && !redoing && record)
			{
				recMovement(altParameter * ((nChainedMoves * 10) + 2), param1, param2, param3, param4, param5, nPresetMove);
				turn++;
			}

			break;

		case 4:
			// Preset 4 gathers the bottom param5 cards of param1, index param5 - 1 first, face
			// down into param3 from index 0; with no cards it returns before recording or counting
			// a redeal.
			if (param5 == 0) return;
			
			for (int i = 0; i < param5; i++)
			{
				piles.get(param1).cards.get(param5 - i - 1).setFaceUp(false, !restoring, false, i * .016f);
				movingCards.addCardToMove(piles.get(param1), param5 - i - 1, 0, 1, piles.get(param3), i, 0.2f, 
						i * .016f, 1, false, false, 1, false);
			}

			if (game.optSounds && (!undoing && !restoring && faceUp)) game.resources.getCollectCardsSound(param5).play();
			
			if (!undoing && !redoing && record) 
			{
				recMovement(altParameter * ((nChainedMoves * 10) + 2), param1, param2, param3, param4, param5, nPresetMove);
				turn++;
			}

			// Each collect counts a redeal here, including one replayed by redo; undo of preset 4
			// decrements it and restores the mark.
			nReDeals++;
			if (nReDeals == lyt.maxReDeals) piles.get(lyt.initDeckPile).removeMark();
			
			break;

		case 5: 
			// Negative pile numbers (~pile, so that pile 0 has one too) come from a record and mean
			// the card under the moving top card was turned face up; when restoring it is turned up
			// directly.
			if (param1 < 0)
			{
				param1 = ~param1;
				if (restoring) piles.get(param1).cards.get(piles.get(param1).cards.size - 2).setFaceUp(true, false, false, 0f);
			}
			if (param3 < 0)
			{
				param3 = ~param3;
				if (restoring) piles.get(param3).cards.get(piles.get(param3).cards.size - 2).setFaceUp(true, false, false, 0f);
			}
			
			// Preset 5 moves two top cards: param3's to param4, then param1's to param2, both
			// taking the longer of their two travel times so they land together.
			cardDelayTime = Math.max(getTimeMove(0.2f, 0.45f, param1, piles.get(param1).cards.size - 1, param2), 
					getTimeMove(0.2f, 0.45f, param3, piles.get(param3).cards.size - 1, param4));

			movingCards.addCardToMove(piles.get(param3), piles.get(param3).cards.size - 1, 0, 1, piles.get(param4), piles.get(param4).cards.size, 
					cardDelayTime, 0f, 0, faceUp, false, 1, false);
			movingCards.addCardToMove(piles.get(param1), piles.get(param1).cards.size - 1, 0, 1, piles.get(param2), piles.get(param2).cards.size, 
					cardDelayTime, 0f, 0, false, false, 1, false);
			
			if (!undoing && !redoing && record)
			{
				// A pile number is stored as ~pile when the card left below its moving card is face
				// down, read back by undo and restore.
				recMovement(altParameter * ((nChainedMoves * 10) + 2), piles.get(param1).checkFaceUpIndexCard(piles.get(param1).cards.size - 2) == -1 ? ~param1 : param1, param2,
						piles.get(param3).checkFaceUpIndexCard(piles.get(param3).cards.size - 2) == -1 ? ~param3 : param3, param4, param5, nPresetMove);
				turn++;				
			}

			break;
			
		case 6:
			// Preset 6 moves param5 cards downward from index param2 of param1 to param3 from
			// index param4; cards going into the deck turn down, cards leaving it turn up, all
			// starting indexSerialMoves * 0.08 s late.
			for (int i = 0; i < param5; i++)
			{
				if (param3 == lyt.initDeckPile)
				{
					piles.get(param1).cards.get(param2 - i).setFaceUp(false, !restoring, false, indexSerialMoves * 0.08f);
				}
				else if (param1 == lyt.initDeckPile)
				{
					piles.get(param1).cards.get(param2 - i).setFaceUp(true, !restoring, false, indexSerialMoves * 0.08f);
				}

				movingCards.addCardToMove(piles.get(param1), param2 - i, 0, 1, piles.get(param3), param4 + i, 0.32f, indexSerialMoves * 0.08f, 
						1, faceUp && i == 0, false, 1, false);
			}
			
			if (!undoing && !redoing && record)
			{
				recMovement(altParameter * ((nChainedMoves * 10) + 2), param1, param2, param3, param4, param5, nPresetMove);
				turn++;
			}

			break;
			
		case 7: 
			// Preset 7 shifts the run of param5 piles starting at param1 + param2 left by param2
			// with unrecorded preset 1 moves of whole piles; param1 2, param2 2 and param5 4 move
			// piles 4..7 to 2..5.
			for (int i = param1 + param2, limit = param1 + param2 + param5; i < limit; i++) playPresetMovements(1, i, 0, i - param2, 0, piles.get(i).cards.size,
					faceUp & i == param1 + 1, false, 1, false);
			
			if (!undoing && !redoing && record)
			{
				recMovement(altParameter * ((nChainedMoves * 10) + 2), param1, param2, param3, param4, param5, nPresetMove);
				turn++;
			}
			break;

		case 8: 
			// Preset 8 takes the top card of each pile from param1 to param2 into param3 at
			// consecutive indices from param4.
			for (int i = param1; i <= param2; i++)
			{
				movingCards.addCardToMove(piles.get(i), piles.get(i).cards.size - 1, 0, 1, piles.get(param3), param4 + i - param1, 
						0.32f, 0f, 0, faceUp && i == param1, false, 1, false);
			}
			
			if (!undoing && !redoing && record)
			{
				recMovement(altParameter * ((nChainedMoves * 10) + 2), param1, param2, param3, param4, param5, nPresetMove);
				turn++;
			}
			break;

		case 9:
			// Preset 9 compacts piles param1..param3 so each holds param5 cards: starting with the
			// first pile not holding exactly param5, cards from each later pile go into the
			// target, and when it reaches param5 the next pile becomes the target from index 0.
			movingCards.reorderMovesAfterAddAll = true;
			
			int movesToCompact = getMovesToCompactPilesWithNCards(param1, param3, param5);
			int firstPileWithNoNCards = getFirstPileWithNoNCards(param1, param3, param5);
			int nCardDest = piles.get(firstPileWithNoNCards).cards.size;
			serialMoves = 0;
			for (int i = firstPileWithNoNCards + 1; i <= param3; i++)
			{
				for (int j2 = 0; j2 < piles.get(i).cards.size; j2++)
				{
					movingCards.addCardToMove(piles.get(i), j2 + 1000, 0, 1, piles.get(firstPileWithNoNCards), 
							nCardDest + 1000, 0.3f, serialMoves * 0f, 0, serialMoves == 0, 
							multiRedeals, movesToCompact, !undoing && !redoing && record);
					serialMoves++;
					nCardDest++;
					// With param5 3 and a target holding 1 card, two cards fill it before the
					// target advances.
					if (nCardDest == param5)
					{
						firstPileWithNoNCards++;    			
						nCardDest = 0;
					}
				}
			}                            	
			// paramIntCounter keeps the last target, which playDeckCards case 6 fills from the
			// deck.
			paramIntCounter = firstPileWithNoNCards;
			
			if (serialMoves > 0) movingCards.reorderCardsToMove(1);
			else movingCards.reorderMovesAfterAddAll = false;
			
			break;

		case 10:
			// Preset 10 deals one card to each empty pile from param3 to param4, taking cards from
			// the top of param1 downward.
			int nEmptyCells = getEmptyPiles(param3, param4);
			int nCards = piles.get(param1).cards.size;

			int nMovesDeal = Math.min(nEmptyCells, nCards);

			int index = 0;
			for (int i = param3, limit = param4; i <= limit; i++) 
				if (piles.get(i).cards.isEmpty())
				{
					piles.get(param1).cards.get(nCards - index - 1).setFaceUp(true, !restoring, false, index * .06f + .10f);
					movingCards.addCardToMove(piles.get(param1), nCards - index - 1, 0, 1, piles.get(i), 0, 
							0.4f, index * .06f, 2, false, true, 1, false);
					if (game.optSounds && (!undoing && !restoring && faceUp && index == 0)) game.resources.getDealCardsSound(param5).play();
					if (!undoing && !redoing && record)
					{
						// Each dealt card gets its own kind-1 record whose tens part is
						// nMovesDeal, so one undo returns them all; position 9000 + card index
						// selects TIME_MOVE[8], and originPosition 4000 means index 0 with
						// DELAY_MOVE[3]. 30 cards at index 0 store 9029, read back as card 29.
						recMovement(altParameter * (nMovesDeal * 10 + 1), param1, nCards - index + 8999, i, 4000, 1, 1);
						turn++;
					}
					
					index++;
				}
			
			break;
		}
	}

	/**
	 * With rulesMovesInsteadOfPlace 1, a card dropped on a place goes to the waste: directly when
	 * the place is the waste, otherwise with preset 5, which sends the top cards of both the
	 * caught pile and the place there. Counts one move.
	 */
	public void playMovesInsteadOfPlace()
	{
		if (lyt.rulesMovesInsteadOfPlace == 1)
		{
			if (indexIPlace == lyt.initWastePile)
				movingCards.addCardToMove(piles.get(indexICatched), indexJCatched, 0, 1, piles.get(indexIPlace), piles.get(indexIPlace).cards.size,
						0.2f, 0f, 0, true, false, 1, true);				
			else playPresetMovements(5, indexICatched, lyt.initWastePile, indexIPlace, lyt.initWastePile, 1, true, false, 1, true);
			moves.addMoves(1);
		}
	}
	
	/**
	 * Hit test between two card centres: while dragging any overlap of two card-sized boxes
	 * counts, otherwise the first centre must lie within half a card of the second. With wC 100,
	 * centres 90 apart horizontally pass when dragging but not otherwise.
	 */
	protected boolean checkFitTwoCards(float x1, float y1, float x2, float y2)
	{
		if (isDraggingCards) return (x1 < x2 + wC && x2 < x1 + wC && y1 < y2 + hC && y2 < y1 + hC);
		else return (x1 < x2 + wC * 0.5f && x1 > x2 - wC * 0.5f && y1 < y2 + hC * 0.5f && y1 > y2 - hC * 0.5f);
	}

	/**
	 * Point-in-card test around the card's centre. With rotation, points farther than the card's
	 * diagonal are rejected cheaply, then point and centre are both rotated by -rot so the card is
	 * axis-aligned and the half-size bounds apply.
	 */
	protected boolean checkCoordsInCard(float x, float y, Card card)
	{		
		if (!lyt.hasCardRotation)
			return (x < card.center.x + wC * 0.5f && x > card.center.x - wC * 0.5f && y < card.center.y + hC * 0.5f 
			&& y > card.center.y - hC * 0.5f);
		else
		{
			if ((card.center.x - x) * (card.center.x - x) + (card.center.y - y) * (card.center.y - y) > wC * wC + hC * hC) return false;

			float rotFactorX = MathUtils.cosDeg(card.rot), rotFactorY = MathUtils.sinDeg(card.rot);

			float cardCenterRotX = card.center.x * rotFactorX + card.center.y * rotFactorY, cardCenterRotY = -card.center.x * rotFactorY + card.center.y * rotFactorX;
			float cardCoordRotX = x * rotFactorX + y * rotFactorY, cardCoordRotY = -x * rotFactorY + y * rotFactorX;

			return (cardCoordRotX < cardCenterRotX + wC * 0.5f && cardCoordRotX > cardCenterRotX - wC * 0.5f && cardCoordRotY < cardCenterRotY + hC * 0.5f 
					&& cardCoordRotY > cardCenterRotY - hC * 0.5f); 							
		}
	}
	
	/**
	 * Same test as checkCoordsInCard for a card-sized box at a given centre and angle.
	 */
	protected boolean checkCoordsInRectangle(float x, float y, float xCheck, float yCheck, float rotCheck)
	{		
		if (!lyt.hasCardRotation)
			return (x < xCheck + wC * 0.5f && x > xCheck - wC * 0.5f && y < yCheck + hC * 0.5f && y > yCheck - hC * 0.5f);
		else
		{
			if ((xCheck - x) * (xCheck - x) + (yCheck - y) * (yCheck - y) > wC * wC + hC * hC) return false;

			float rotFactorX = MathUtils.cosDeg(rotCheck), rotFactorY = MathUtils.sinDeg(rotCheck);

			float cardCenterRotX = xCheck * rotFactorX + yCheck * rotFactorY, cardCenterRotY = -xCheck * rotFactorY + yCheck * rotFactorX;
			float cardCoordRotX = x * rotFactorX + y * rotFactorY, cardCoordRotY = -x * rotFactorY + y * rotFactorX;

			return (cardCoordRotX < cardCenterRotX + wC * 0.5f && cardCoordRotX > cardCenterRotX - wC * 0.5f && cardCoordRotY < cardCenterRotY + hC * 0.5f 
					&& cardCoordRotY > cardCenterRotY - hC * 0.5f); 							
		}
	}
	
	/**
	 * Single-axis parts of the box test, without rotation.
	 */
	protected boolean checkCoordXInRectangle(float x, float xCheck)
	{
		return (x < xCheck + wC * 0.5f && x > xCheck - wC * 0.5f);
	}
	
	protected boolean checkCoordYInRectangle(float y, float yCheck)
	{
		return (y < yCheck + hC * 0.5f && y > yCheck - hC * 0.5f);
	}
	
	/**
	 * Decides whether a tapped card has a one-tap place under lyt.rulesWithOneTap and stores it in
	 * indexIPlace as a side effect; rules not listed return false.
	 */
	protected boolean checkRulesWithOneTap(Card card)
	{
		switch (lyt.rulesWithOneTap)
		{
		case 1:
			// Rule 1: the card is one up or down from the deal pile's top, which must not be a 13.
			if (piles.get(lyt.initDealPile).cards.notEmpty())
				if ((PileClass.checkInUp(card, piles.get(lyt.initDealPile).cards.peek(), 0) || PileClass.checkInDown(card, piles.get(lyt.initDealPile).cards.peek(), 0))
						&& piles.get(lyt.initDealPile).cards.peek().number != 13)				
				{
					indexIPlace = lyt.initDealPile;
					return true;
				}
			break;
			
		case 2:
			if (card.number == paramIntRulesWithOneTap)
			{
				indexIPlace = lyt.initWastePile;
				return true;
			}
			break;
			
		case 3: 
			// Rule 3: an ace counts as 14, so the card goes to the waste when another pile, not
			// the caught one, shows the same suit higher; a 5 is beaten by a 9 and a king by an
			// ace.
			int iCardValue = card.number == 1 ? 14 : card.number;
			
			for (int i = lyt.initPile; i < lyt.initPile + lyt.nPiles; i++)
				if (i != indexICatched && !piles.get(i).cards.isEmpty()) 
				{
					int endCardValue = piles.get(i).cards.peek().number == 1 ? 14 : piles.get(i).cards.peek().number;
					if (piles.get(i).cards.peek().suit == card.suit && endCardValue > iCardValue)
					{
						indexIPlace = lyt.initWastePile;
						return true;
					}
				}
			break;

		case 4: 
			if (piles.get(paramIntPile1).cards.notEmpty()) 
				if (PileClass.checkInUp(card, piles.get(paramIntPile1).cards.peek(), 100) || PileClass.checkInDown(card, piles.get(paramIntPile1).cards.peek(), 100))
				{
					indexIPlace = paramIntPile1;
					return true;
				}
			break;
			
		case 7:
			// Rule 7: the caught pile must have non-empty piles on both sides whose top cards
			// share a number or a suit.
			if (indexICatched != lyt.initPile && indexICatched != lyt.initPile + lyt.nPiles - 1 && piles.get(indexICatched + 1).cards.notEmpty()
					&& piles.get(indexICatched - 1).cards.notEmpty()) 
				if (piles.get(indexICatched - 1).cards.peek().number == piles.get(indexICatched + 1).cards.peek().number
						|| piles.get(indexICatched - 1).cards.peek().suit == piles.get(indexICatched + 1).cards.peek().suit)
				{
					indexIPlace = lyt.initWastePile;
					return true;
				}
		}
		
		return false;
	}
	
	// PILE TYPES
	protected boolean isPile(int i) { return (i >= lyt.initPile && i < lyt.initPile + lyt.nPiles); }
	/**
	 * Each kind's range is half-open, from its first index up to but excluding first + count.
	 */
	protected boolean isFoundation(int i) { return (i >= lyt.initFoundation && i < lyt.initFoundation + lyt.nFoundations); }
	protected boolean isCell(int i) { return (i >= lyt.initCell && i < lyt.initCell + lyt.nCells); }
	protected boolean isReserve(int i) { return (i >= lyt.initReserve && i < lyt.initReserve + lyt.nReserves); }
	protected boolean isWastePile(int i) { return (i >= lyt.initWastePile && i < lyt.initWastePile + lyt.nWastePiles); }
	protected boolean isDealPile(int i) { return (i >= lyt.initDealPile && i < lyt.initDealPile + lyt.nDealPiles); }
	protected boolean isDeckPile(int i) { return (i >= lyt.initDeckPile && i < lyt.initDeckPile + lyt.nDeckPiles); }
	
	/**
	 * Bounds are inclusive here and in the counting and search helpers below; only top cards are
	 * compared.
	 */
	public boolean isNumberInPiles(int initPile, int endPile, int number)
	{
		for (int i = initPile; i <= endPile; i++) if (piles.get(i).cards.notEmpty()) if (piles.get(i).cards.peek().number == number) return true; 
		return false;
	}

	/**
	 * Like isNumberInPiles, but only piles holding more than one card are looked at.
	 */
	public boolean isLastCardWithNumber(int initPile, int endPile, int number)
	{
		for (int i = initPile; i <= endPile; i++) if (piles.get(i).cards.size > 1) if (piles.get(i).cards.peek().number == number) return true; 
		return false;
	}
	
	/**
	 * Adds a label to each pile that checkShowLabelCardInPile(true) allows; update calls it after
	 * a layout change, followed by updateAllLabelCardsFromPiles.
	 */
	public void addAllLabelCardsToPiles()
	{
		for (int i = 0; i < piles.size; i++)
		{
			if (piles.get(i).checkShowLabelCardInPile(true)) piles.get(i).addLabelCardInPile();
		}	
	}

	public void removeAllLabelCardsFromPiles()
	{
		for (int i = 0; i < piles.size; i++) if (piles.get(i).isShowingLabel) piles.get(i).removeLabelCardFromPile();
	}
	
	public void updateAllLabelCardsFromPiles()
	{
		for (int i = 0; i < piles.size; i++)
		{
			if (piles.get(i).checkShowLabelCardInPile(false)) piles.get(i).addCardsInPileForLabel(0);
		}	
	}	
	
	public int getEmptyPiles(int initPile, int endPile)
	{
		int nEmptyPiles = 0;
		for (int num = initPile; num <= endPile; num++) if (piles.get(num).cards.isEmpty()) nEmptyPiles++;
		return nEmptyPiles;
	}

	public int getNotEmptyPiles(int initPile, int endPile)
	{
		// Inclusive count: piles 3 to 7 with one empty give 5 - 1 = 4.
		return endPile - initPile + 1 - getEmptyPiles(initPile, endPile);
	}

	public int getPilesWithNCards(int initPile, int endPile, int nCards)
	{
		int nPiles = 0;
		for (int num = initPile; num <= endPile; num++) if (piles.get(num).cards.size == nCards) nPiles++;
		return nPiles;
	}

	public int getPilesWithNoNCards(int initPile, int endPile, int nCards)
	{
		int nPiles = 0;
		for (int num = initPile; num <= endPile; num++) if (piles.get(num).cards.size != nCards) nPiles++;
		return nPiles;
	}

	public int getCardsInPiles(int initPile, int endPile)
	{
		int nCardsInPiles = 0;
		for (int num = initPile; num <= endPile; num++) nCardsInPiles += piles.get(num).cards.size;
		return nCardsInPiles;
	}

	public int getMaxCardsInPiles()
	{
		int maxCards = 0;
		for (int num = 0; num < piles.size; num++) maxCards = Math.max(maxCards, piles.get(num).cards.size);
		
		return maxCards;
	}
	
	/**
	 * The search helpers return -1 when no pile in the range matches.
	 */
	public int getFirstEmptyPile(int initPile, int endPile)
	{
		for (int num = initPile; num <= endPile; num++) if (piles.get(num).cards.isEmpty()) return num;
		return -1;
	}
	
	public int getFirstNotEmptyPile(int initPile, int endPile)
	{
		for (int num = initPile; num <= endPile; num++) if (piles.get(num).cards.notEmpty()) return num;
		return -1;
	}
	
	public int getFirstPileWithNCards(int initPile, int endPile, int nCards)
	{
		for (int num = initPile; num <= endPile; num++) if (piles.get(num).cards.size == nCards) return num;
		return -1;
	}

	public int getFirstPileWithNoNCards(int initPile, int endPile, int nCards)
	{
		for (int num = initPile; num <= endPile; num++) if (piles.get(num).cards.size != nCards) return num;
		return -1;
	}
	
	public int getLastEmptyPile(int initPile, int endPile)
	{
		for (int num = endPile; num >= initPile; num--) if (piles.get(num).cards.isEmpty()) return num;
		return -1;
	}
	
	public int getLastNotEmptyPile(int initPile, int endPile)
	{
		for (int num = endPile; num >= initPile; num--) if (piles.get(num).cards.notEmpty()) return num;
		return -1;
	}
	
	public int getLastPileWithNCards(int initPile, int endPile, int nCards)
	{
		for (int num = endPile; num >= initPile; num--) if (piles.get(num).cards.size == nCards) return num;
		return -1;
	}

	public int getLastPileWithNoNCards(int initPile, int endPile, int nCards)
	{
		for (int num = endPile; num >= initPile; num--) if (piles.get(num).cards.size != nCards) return num;
		return -1;
	}
	
	public int getNumExposedNumberInPiles(int initPile, int endPile, int number)
	{
		int nPiles = 0;
		for (int num = initPile; num <= endPile; num++) if (piles.get(num).cards.notEmpty()) if (piles.get(num).cards.peek().number == number) nPiles++;
		return nPiles;
	}
	
	/**
	 * Counts the cards beyond the first pile not holding nCards, which preset 9 passes to
	 * movingCards as the size of the compaction; when every pile holds nCards the search gives -1
	 * and the count starts at pile 0.
	 */
	public int getMovesToCompactPilesWithNCards(int initPile, int endPile, int nCards)
	{
		return getCardsInPiles(getFirstPileWithNoNCards(initPile, endPile, nCards) + 1, endPile);
	}	
	
	/**
	 * True when the range reads as piles of exactly nCards, then at most one shorter pile, then
	 * only empty piles; false as soon as a pile exceeds nCards. With nCards 3: 3,3,1,0 is true,
	 * 3,1,2 false, 3,4 false and all empty true.
	 */
	public boolean isPilesCompactedWithNCards(int initPile, int endPile, int nCards)
	{
		for (int num = initPile, limit = endPile; num <= limit; num++) 
			if (piles.get(num).cards.size != nCards) 
				if (piles.get(num).cards.size > nCards) return false;
				else
				{
					for (int num2 = num + 1; num2 <= limit; num2++) if (piles.get(num2).cards.notEmpty()) return false;
					return true;
				}
		return true;
	}
	
	/**
	 * Scans history backward from the last applied record for a move field of exactly 1 with pile1
	 * in the range; grouped, chained and preset records do not match, nor does record 0, which
	 * holds 0.
	 */
	public int getLastPileMovingFromPiles(int initPile, int endPile)
	{
		for (int num = turn - 1; num >= 0; num--) 
			if (recMoves.get(num)[1] >= initPile && recMoves.get(num)[1] <= endPile && recMoves.get(num)[0] == 1) 
				return recMoves.get(num)[1];
		return -1;
	}

	/**
	 * Same scan, returning the record index instead of the pile.
	 */
	public int getLastTurnMovingFromPiles(int initPile, int endPile)
	{
		for (int num = turn - 1; num >= 0; num--) 
			if (recMoves.get(num)[1] >= initPile && recMoves.get(num)[1] <= endPile && recMoves.get(num)[0] == 1) 
				return num;
		return -1;
	}
	
	/**
	 * Last applied record whose move field exceeds 10, a positive grouped step.
	 */
	public int getLastTurnSerialMove()
	{
		for (int num = turn - 1; num >= 0; num--) 
			if (recMoves.get(num)[0] > 10) 
				return num;
		return -1;
	}
	
	/**
	 * Reads record turn - 1, so turn must be at least 1; kind 3 is written by changePhase.
	 */
	public boolean isLastTurnChangeOfPhase()
	{
		return (Math.abs(recMoves.get(turn - 1)[0]) == 3);
	}

	/**
	 * Kinds are tested in a fixed order, so an index is judged by the first kind it belongs to;
	 * one matching none gives false.
	 */
	public boolean isSameTypeOfPile(int pile1, int pile2)
	{
		if (isPile(pile1)) return isPile(pile2);
		else if (isFoundation(pile1)) return isFoundation(pile2);
		else if (isCell(pile1)) return isCell(pile2);
		else if (isReserve(pile1)) return isReserve(pile2);
		else if (isWastePile(pile1)) return isWastePile(pile2);
		else if (isDealPile(pile1)) return isDealPile(pile2);
		else if (isDeckPile(pile1)) return isDeckPile(pile2);
		
		return false;
	}
	
	/**
	 * Any pile may move when the range is compacted; otherwise only piles at or after the last
	 * non-empty pile up to the last pile moved from. With no such move the search end is -1 and it
	 * returns -1, allowing any pile from index 0.
	 */
	public boolean isMoveAllowedPanoramicKlondike(int initPile)
	{
		if (isPilesCompactedWithNCards(paramIntPile1, paramIntPile2, lyt.playCardsParameter)) return true;
			
		int lastPileMoves = getLastPileMovingFromPiles(paramIntPile1, paramIntPile2);
			
		return (initPile >= getLastNotEmptyPile(paramIntPile1, lastPileMoves));	
	}

	// TOUCH CONTROL
	protected void commonCardTapped(int i, int j)
	{
		// Tap, touch and pre-catch only store indices and flags for the input code; a tap also
		// cancels a pending fling.
		isCardTapped = true;
		isReadyForFling = false;
		indexITapped = i; indexJTapped = j;
	}

	protected void commonCardTouching(int i, int j)
	{
		isCardTouching = true;
		indexITouching = i; indexJTouching = j;
	}

	protected void commonCardPreCatched(int i, int j, int nCards)
	{
		isCardPreCatched = true;
		nCardsPreCatched = nCards;
		indexIPreCatched = i; indexJPreCatched = j;
	}

	public void catchCards(int i, int j, int nCards, boolean catchCards)
	{
		// A previous catch is released first, restoring its colours, so one group is held at a
		// time. Cards are taken from index j upwards; with catchCards false they are held without
		// the selected colour, as one-tap play does.
		if (cardsCatched.notEmpty()) releaseCardsCatched();
		
		for (int k = 0; k < nCards; k++) 
		{
			cardsCatched.add(piles.get(i).cards.get(j + k));
			if (catchCards) cardsCatched.peek().setColored(Card.COLOR_CARD_SELECTED);
		}
		
		nCardsCatched = nCards; indexICatched = i; indexJCatched = j;
		isCardCatched = true;
	}

	public void releaseCardsCatched()
	{
		// Acts only while isCardCatched; each card returns to the darkened or normal colour
		// according to its own isDarkened.
		if (!isCardCatched) return;
		isCardCatched = false;
		
		int totalCards = cardsCatched.size;
		for (int k = totalCards - 1; k >= 0; k--) 
		{
			boolean isDarkenedPile = cardsCatched.peek().isDarkened;
			cardsCatched.pop().setColored(isDarkenedPile ? Card.COLOR_CARD_DARKENED : Card.COLOR_CARD_NORMAL);
		}
	}	
	
	/**
	 * Picks the candidate whose top card, or the pile itself when empty, overlaps most with the
	 * first caught card, scored as (wC - |dx|) * (hC - |dy|); wC 100, hC 140, dx 20 and dy 40
	 * score 80 * 100 = 8000. Needs at least one candidate and one caught card; if no score exceeds
	 * 0 the first candidate wins.
	 */
	protected int chooseBestPlaceForCards()
	{
		float factor = 0, maxFactor = 0;
		PileClass bestPlace = placesForCardsFound.get(0);
		
		for (int i = 0; i < placesForCardsFound.size; i++) 
		{
			if (!placesForCardsFound.get(i).cards.isEmpty())
			{
				factor = (wC - Math.abs(cardsCatched.first().center.x - placesForCardsFound.get(i).cards.peek().center.x)) * 
						(hC - Math.abs(cardsCatched.first().center.y - placesForCardsFound.get(i).cards.peek().center.y));
			}
			else
			{
				factor = (wC - Math.abs(cardsCatched.first().center.x - placesForCardsFound.get(i).center.x)) * 
						(hC - Math.abs(cardsCatched.first().center.y - placesForCardsFound.get(i).center.y));								
			}
			
			if (factor > maxFactor)
			{
				maxFactor = factor; bestPlace = placesForCardsFound.get(i);
			}
		}

		return bestPlace.indexPile;
	}
	
	/**
	 * Counts the moving cards whose state is ST_ADJUSTING.
	 */
	public int getCardsAdjusting()
	{
		int nCards = 0;
		for (int i = 0; i < movingCards.cards.size; i++)
			if (movingCards.cards.get(i).state == Card.ST_ADJUSTING) nCards++;
		return nCards;
	}

	//==========================================================================================
	// Record and post-game methods
	//==========================================================================================
	public int getMovesUntil(int turn)
	{
		// Counts player moves in records 1 to turn - 1: negative chained records and move values 4
		// and 5 are skipped, and a grouped record above 10 counts once and skips the rest of its
		// group, so 32 skips the next two records.
		int nMoves = 0;
		for (int i = 1; i < turn; i++)
		{
			int preset = recMoves.get(i)[0];
			
			if (preset < 0 || preset == 4 || preset == 5) continue;
			nMoves++; 
			if (preset > 10) i += preset / 10 - 1;
		}
		return nMoves;
	}

	/**
	 * Marks are records whose move field is exactly 5; undo and redo step over them.
	 */
	public int getMarksUntil(int turn)
	{
		int nMarks = 0;
		for (int i = 1; i < turn; i++)
		{
			if (recMoves.get(i)[0] == 5) nMarks++;
		}
		return nMarks;
	}

	/**
	 * Returns one past the index of the mark-th mark record, the turn just after it, or 0 when
	 * there are fewer marks.
	 */
	public int getTurnInMark(int mark)
	{
		int nMark = 0;
		for (int i = 1; i < turn; i++)
		{
			if (recMoves.get(i)[0] == 5) 
			{
				nMark++;
				if (nMark == mark) return i + 1;
			}
		}
		return 0;
	}
	
	/**
	 * Duration grows linearly with distance from time1 at 0 to time2 at dS, measured from the card
	 * to the destination's top card or, when empty, the pile's centre; 0.2 and 0.45 over half of
	 * dS give 0.325 s.
	 */
	public float getTimeMove(float time1, float time2, int pile1, int cardPosition1, int pile2)
	{
		float timeDelay;
		
		if(!piles.get(pile2).cards.isEmpty()) timeDelay = piles.get(pile1).cards.get(cardPosition1).center.dst(piles.get(pile2).cards.peek().center);
		else timeDelay = piles.get(pile1).cards.get(cardPosition1).center.dst(piles.get(pile2).center);

		return (time2 - time1) * timeDelay / dS + time1;
	}
	
	/**
	 * Same scale with the distance given as its x and y parts.
	 */
	public float getTimeMove(float time1, float time2, float pos1, float pos2)
	{
		float timeDelay = (float) Math.sqrt(pos1 * pos1 + pos2 * pos2);

		return (time2 - time1) * timeDelay / dS + time1;
	}

	/**
	 * A card value of 1000 or more is a timing code selecting TIME_MOVE[card / 1000 - 1], so 5000
	 * picks index 4; otherwise the time comes from the card's distance.
	 */
	public float getTimeMoveRec(int pile1, int card, int pile2)
	{
		return card >= 1000 ? Constants.TIME_MOVE[card / 1000 - 1] : getTimeMove(Constants.TIME_MOVE_MIN, Constants.TIME_MOVE_MAX, pile1, card % 1000, pile2);		
	}

	/**
	 * Stagger between cards of one move: DELAY_MOVE[originCard / 1000 - 1] for a code, 0
	 * otherwise.
	 */
	public float getDelayMoveRec(int originCard)
	{
		return originCard >= 1000 ? Constants.DELAY_MOVE[originCard / 1000 - 1] : 0;
	}

	/**
	 * For undo the card now sits in pile2 at originPosition, so distance is measured from there
	 * back to pile1.
	 */
	public float getTimeMoveRecUndoing(int pile1, int card, int pile2, int originCard)
	{
		return card >= 1000 ? Constants.TIME_MOVE[card / 1000 - 1] : getTimeMove(Constants.TIME_MOVE_MIN, Constants.TIME_MOVE_MAX, pile2, originCard % 1000, pile1);		
	}
	
	public void setRecParameter(boolean value, int parameter)
	{
		movingCards.reorderMovesAfterAddAll = value; 
	}

	/**
	 * -1 while movingCards will reorder its batch, otherwise recParameter.
	 */
	public int getRecParameter()
	{
		return movingCards.reorderMovesAfterAddAll ? -1 : recParameter;
	}
	
	public boolean isMovingCards() { return movingCards.cards.notEmpty(); }
	public boolean isTurningCards() { return (cardsTurning > 0); }
	
	/**
	 * True from a win until the closing mark fade and darkened-pile removal have finished.
	 */
	public boolean isPreparingFinal()
	{
		return (needDelayedActionsSolSolved || isChangingAlphaMarks || isRemovingDarkenedPiles);		
	}	
	
	//==========================================================================================
	// Game Won control
	//==========================================================================================
	protected boolean checkFinalGame()
	{
		// Win test chosen by lyt.finalGameRules; rules not listed give false.
		switch (lyt.finalGameRules)
		{
		case 1:
			// Rules 1 and 13: every foundation holds 13 cards.
			for (int i = lyt.initFoundation, limitI = lyt.initFoundation + lyt.nFoundations; i < limitI; i++) if (piles.get(i).cards.size != 13) return false;			
			return true;

		case 2:
			int suit;

			// Rule 2: every non-empty pile is a full same-suit run with 13 at the bottom and 1 on
			// top.
			for (int i = lyt.initPile, limitI = lyt.initPile + lyt.nPiles; i < limitI; i++) 
				if (!piles.get(i).cards.isEmpty())
				{
					if (piles.get(i).cards.size != 13) return false;
					suit = piles.get(i).cards.get(0).suit;
					for (int j = 0; j < 13; j++) if (piles.get(i).cards.get(j).suit != suit || piles.get(i).cards.get(j).number != 13 - j) return false;				
				}
			return true;
		
		case 3:
			for (int i = lyt.initPile, limitI = lyt.initPile + lyt.nPiles; i < limitI; i++) if (piles.get(i).cards.size == totalCards) return true;	
			return false;

		case 4:
			for (int i = lyt.initPile, limitI = lyt.initPile + lyt.nPiles; i < limitI; i++) if (piles.get(i).cards.notEmpty()) return false;	
			return true;

		case 5:
			// Rule 5: all cards but nDecks * 4 are in the waste and exactly that many piles still
			// hold cards; one deck needs 48 in the waste and 4 non-empty piles.
			if (piles.get(lyt.initWastePile).cards.size == totalCards - lyt.nDecks * 4 && getNotEmptyPiles(lyt.initPile, lyt.initPile + lyt.nPiles - 1) == lyt.nDecks * 4)
				return true;
			else return false;
		
		case 6:
			if (piles.get(lyt.initWastePile).cards.size == totalCards) return true;
			else return false;
		
		case 7:
			for (int i = lyt.initFoundation, limitI = lyt.initFoundation + lyt.nFoundations; i < limitI; i++) if (piles.get(i).cards.size == totalCards) return true;			
			return false;
			
		case 8:
			// Rule 8: four rows of paramIntPile1 piles; in each row every pile but the last must
			// start with the row's suit and the number paramIntPile2 + j, so with 13 and 2 the
			// first twelve show 2 to 13.
			suit = 0;
			for (int i = 0; i < 4; i++)
			{
				if (piles.get(paramIntPile1 * i).cards.notEmpty()) suit = piles.get(paramIntPile1 * i).cards.get(0).suit;
				for (int j = 0; j < paramIntPile1 - 1; j++) 
					if (piles.get(paramIntPile1 * i + j).cards.isEmpty() || piles.get(paramIntPile1 * i + j).cards.get(0).suit != suit ||
							piles.get(paramIntPile1 * i + j).cards.get(0).number != paramIntPile2 + j) return false;
			}
			return true;
		
		case 9:
			// Rule 9: piles 0 to paramIntPile3 * paramIntPile4 - 1 form a ring, minus1 wrapping
			// pile 0 to the last. An empty pile or an ace needs the previous pile empty or
			// starting with paramIntPile2; other cards need the previous first card one lower in
			// the same suit.
			for (int i = 0, times = paramIntPile3 * paramIntPile4; i < times; i++)
			{
				int minus1 = (i + times - 1) % times;
				
				if (piles.get(i).cards.isEmpty()) 
				{
					if (piles.get(minus1).cards.notEmpty() && piles.get(minus1).cards.first().number != paramIntPile2) return false;
				}
				else 
				{
					int card = piles.get(i).cards.first().number;
					if (card == 1)
					{
						if (piles.get(minus1).cards.notEmpty() && piles.get(minus1).cards.first().number != paramIntPile2) return false;
					}
					else
					if (card > 1)
					{
						if (piles.get(minus1).cards.isEmpty() || piles.get(minus1).cards.first().number != card - 1 || 
								piles.get(minus1).cards.first().suit != piles.get(i).cards.first().suit) return false;
					}
				}
			}
			return true; 

		case 10:
			// Rule 10: the foundations together hold every card.
			int nCardsInFoundations = 0;
			for (int i = lyt.initFoundation; i < lyt.initFoundation + lyt.nFoundations; i++) nCardsInFoundations += piles.get(i).cards.size;
			if (nCardsInFoundations == totalCards) return true;
			else return false;

		case 11:
			// Rule 11: piles paramIntFinalGameRules2..3 hold exactly paramIntFinalGameRules1 cards
			// and the waste holds the rest.
			if (piles.get(lyt.initWastePile).cards.size == totalCards - paramIntFinalGameRules1 && 
					getCardsInPiles(paramIntFinalGameRules2, paramIntFinalGameRules3) == paramIntFinalGameRules1)
				return true;
			else return false;
		
		case 12:
			// Rule 12: every non-empty pile holds at least 4 cards, all of one number.
			for (int i = lyt.initPile, limitI = lyt.initPile + lyt.nPiles; i < limitI; i++)
				if (!piles.get(i).cards.isEmpty())
				{
					if (piles.get(i).cards.size < 4) return false;
					
					int number = piles.get(i).cards.get(0).number;
					for (int j = 1, limitJ = piles.get(i).cards.size; j < limitJ; j++) if (piles.get(i).cards.get(j).number != number) return false;				
				}
			return true;
		
		case 13:
			for (int i = lyt.initFoundation, limitI = lyt.initFoundation + lyt.nFoundations; i < limitI; i++) if (piles.get(i).cards.size != 13) return false;			
			return true;
		}

		return false;
	}

	protected void solitaireSolved()
	{
		// Passes the larger of SCORE_WIN and the negated score, so a score of -300 passes at least
		// 300. The heavier win work is left to solitaireSolvedDelayedActions through
		// needDelayedActionsSolSolved, which also holds back the finish sequence in update.
		score.addScore(Math.max(Score.SCORE_WIN, score.getScore() * -1));
		isGameWon = true;
		
		needDelayedActionsSolSolved = true;
		
		if (game.winFloat.isShowing) game.winFloat.disable();
	}

	/**
	 * Saves win statistics, with the seed, and updates medals, rewards, achievements and
	 * leaderboards, then starts the mark fade-out and the darkened-pile fade. undoneMoves, set by
	 * undo and restart, tells the stats whether the win used either. The flag is cleared last, so
	 * the fade started here can start the finish sequence when it ends in update.
	 */
	protected void solitaireSolvedDelayedActions()
	{		
		game.jsonManager.updateGeneralData(true, Sol_DB.games[game.gameSelected].jokersWin, Sol_DB.games[game.gameSelected].jokersWin, true, 1);		
		game.jsonManager.updateGameStats_GameWon(Sol_DB.games[game.gameSelected].nameNoSpc, timer.getTime(), score.getScore(), moves.getMoves(), !undoneMoves);

		game.statisticsUI.calculateGeneralStats();
		
		// Actualiza las medallas
		game.scrMenu.menuGames.listGamesAndFilters.arrayUIListGamesElements.get(game.gameSelected).updateMedals();
		
		// Añade recompensa
		game.scrMenu.menuGames.setRewards();
		
		game.achievements.updatePlayAchievements();
		game.achievements.updateWinAchievements();
		game.leaderboards.updateGeneralLeaderboards();
		
		game.jsonManager.updateGamesWon(Sol_DB.games[game.gameSelected].nameNoSpc, seed);
		
		setMarksEnabled(false, true);
		
		if (game.optDarkenPiles) clearAllDarkenedCards(true);

		game.scrGame.buttonsBar.turnOffBars();
		
		if (game.canRateInGame)
		{
			final RunnableAction action = new RunnableAction();
			// The rating prompt is scheduled 2 s later through an action on finishUI.
			action.setRunnable(new Runnable() { @Override public void run() { game.winFloat.configureAndEnable(WindowFloating.TYPE_RATE_APP_2); }});
			game.finishUI.addAction(Actions.sequence(Actions.delay(2f), action));
		}		
		
		needDelayedActionsSolSolved = false;
	}

	//==========================================================================================
	// Checks after moves
	// - Final Game (checks if we have won the game)
	// - Makes the auto-movements
	// - Enables undo / redo buttons
	// - Calculates the available moves (hints)
	//==========================================================================================
	protected void checksAfterMoves()
	{
		// Runs after a move or animation settles. Undo, redo and a cancelled drag never check for
		// a win or auto-play. It returns early while anything moves, flies or turns, and undoing
		// and redoing are cleared only when no chained step is pending.
		final boolean checkFinalAndAutoPlay;
		
		if (undoing || redoing || flyingCards.isCancelingDrag)
		{
			checkFinalAndAutoPlay = false;
			if (isMovingCards() || isTurningCards()) return;
			if (flyingCards.isCancelingDrag)
			{
				flyingCards.isCancelingDrag = false;
				return;
			}
			if (needNewChainedMove == CHAINED_NO_MOVE) undoing = redoing = false;
		}
		else checkFinalAndAutoPlay = true;
		
		if (isFlyingCards || isDraggingCards || isMovingCards() || isTurningCards()) return;
		
		// A pending chained step is played instead of the checks; isChainedMove keeps that nested
		// undo or redo from counting as a move of its own.
		switch (needNewChainedMove)
		{
		case CHAINED_NO_MOVE:
			break;
			
		case CHAINED_MOVE_UNDO:
			needNewChainedMove = CHAINED_NO_MOVE;
			isChainedMove = true;
			undoMoves();
			isChainedMove = false;
			return;

		case CHAINED_MOVE_REDO:
			needNewChainedMove = CHAINED_NO_MOVE;
			isChainedMove = true;
			redoMoves();
			isChainedMove = false;
			return;
		}
		
		// Win the game
		if (checkFinalAndAutoPlay)
		{
			if (checkFinalGame())
			{
				solitaireSolved();
				return;
			}
			else
			{
				// Auto-moves
				for (int i = 0; i < lyt.needAutoPlayRules.size; i++)
				{
					// The first rule that starts a move returns at once, skipping the rest of this
					// pass.
					if (checkNeedAutoPlay(lyt.needAutoPlayRules.get(i))) return;
				}
				
				// Auto-moves with controlling option
				if (game.optAutoPlay && lyt.optAutoPlayRules != 0 && !needStopAutoplay)
					if (checkOptAutoPlay()) return;	
				
				// Reached only after a normal move with no win and no auto move: the current turn
				// becomes the floor for undo costs.
				turnMinUndoing = turn;
			}
		}
		
		// In any case, the following actions are performed:
		
		needStopAutoplay = false;

		// Enables / Disables buttons for undo and redo moves 
		game.scrGame.buttonsBar.checkUndoRedoButtons();
		
		// Checks if there are moves and/or useful moves.
		if (forceNotCalculateHints) forceNotCalculateHints = false;
		else
		{
			// Hints are recomputed after each settled pass unless a rule set
			// forceNotCalculateHints for this one.
			hints.reset(true);
			hints.calculate();

			if (hints.hints.notEmpty() && game.optAlwaysShowHints) hints.show(true);
		}
		
		// Resets the array that records automovements with Play with one tap
		resetMovesForPlayWithOneTap();
	}
	
	/**
	 * Optional auto-play to the foundations: looks at face-up top cards outside deck, foundation
	 * and waste piles, deal piles only when nPlayCards is 1, and moves the first one a foundation
	 * accepts; one move per call.
	 */
	protected boolean checkOptAutoPlay()
	{
		int minFoundation = 26, marginShot = 2;
		
		switch (lyt.optAutoPlayRules)
		{
		case 2:
			for (int i = 0; i < piles.size; i++)
				if (!piles.get(i).cards.isEmpty() && !isDeckPile(i) && !isFoundation(i) && !isWastePile(i) && (!isDealPile(i) || lyt.nPlayCards == 1) 
						&& !piles.get(i).cards.peek().isFaceDown)
				{
					for (int j = lyt.initFoundation; j < lyt.initFoundation + lyt.nFoundations; j++)
						if (piles.get(j).searchPlaceInPile(i, piles.get(i).cards.size - 1))
						{
							float cardDelayTime = getTimeMove(Constants.TIME_MOVE_MIN, Constants.TIME_MOVE_MAX, i, piles.get(i).cards.size - 1, j);													
							
							movingCards.addCardToMove(piles.get(i), piles.get(i).cards.size - 1, 0, 1, piles.get(j), piles.get(j).cards.size,
									cardDelayTime, 0f, 0, true, false, 1, true);
							
							moves.addMoves(1);
							return true;								
						}
				}
			return false;
			
		case 1:
		case 3:
			if (lyt.optAutoPlayRules != 1) marginShot = 1;
			
			// Rules 1 and 3 move only low cards: minFoundation is the lowest foundation top,
			// numbers below beginFoundations raised by 13, or beginFoundations - 1 if a foundation
			// is empty, and a card may be up to marginShot above it. With beginFoundations 1 and
			// tops 3,5,4,6, rule 1 moves cards up to 5; with an empty foundation only 1s and 2s.
			for (int i = lyt.initFoundation; i < lyt.initFoundation + lyt.nFoundations; i++) 
				if (piles.get(i).cards.isEmpty()) { minFoundation = lyt.beginFoundations - 1; break; }
				else 
				{
					if (piles.get(i).cards.peek().number >= lyt.beginFoundations) minFoundation = Math.min(minFoundation, piles.get(i).cards.peek().number);
					else minFoundation = Math.min(minFoundation, piles.get(i).cards.peek().number + 13);
				}			
					
			for (int i = 0, times = piles.size; i < times; i++)
				if (!piles.get(i).cards.isEmpty() && !isDeckPile(i) && !isFoundation(i) && !isWastePile(i) && (!isDealPile(i) || lyt.nPlayCards == 1) 
						&& !piles.get(i).cards.peek().isFaceDown)
				{
					// The second test covers numbers below beginFoundations, compared against
					// minFoundation - 13.
					if (piles.get(i).cards.peek().number >= lyt.beginFoundations && piles.get(i).cards.peek().number <= minFoundation + marginShot ||
							piles.get(i).cards.peek().number <= minFoundation - 13 + marginShot)
					{

						for (int j = lyt.initFoundation; j < lyt.initFoundation + lyt.nFoundations; j++)
							if (piles.get(j).searchPlaceInPile(i, piles.get(i).cards.size - 1))
							{
								float cardDelayTime = getTimeMove(Constants.TIME_MOVE_MIN, Constants.TIME_MOVE_MAX, i, piles.get(i).cards.size - 1, j);													
								
								movingCards.addCardToMove(piles.get(i), piles.get(i).cards.size - 1, 0, 1, piles.get(j), piles.get(j).cards.size,
										cardDelayTime, 0f, 0, true, false, 1, true);
								
								moves.addMoves(1);
								return true;								
							}
					}
				}
			
			return false;
	     }
		
		return false;
	}
	
 	/**
 	 * Compulsory moves after a normal move, chosen by playRule; returns true when one started.
 	 * Moves started here are recorded as chained to the move that triggered them, so they undo
 	 * together.
 	 */
 	protected boolean checkNeedAutoPlay(int playRule)
	{
		switch (playRule)
		{
		case 1:
			// Rule 1: the first empty pile takes the reserve's top card.
			for (int j = lyt.initPile, limit = lyt.initPile + lyt.nPiles; j < limit; j++)
				if (piles.get(j).cards.isEmpty() && piles.get(lyt.initReserve).cards.notEmpty())
				{
					movingCards.addCardToMove(piles.get(lyt.initReserve), piles.get(lyt.initReserve).cards.size - 1, 0, 1, piles.get(j), 
							piles.get(j).cards.size, getTimeMove(Constants.TIME_MOVE_MIN, Constants.TIME_MOVE_MAX, lyt.initReserve, piles.get(lyt.initReserve).cards.size - 1, j), 0f, 0, 
							true, true, 1, true);					
					return true;
				}
			break;

		case 2:
		case 6:
		case 7:
			nextPile:
			for (int j = lyt.initPile, limit = lyt.initPile + lyt.nPiles; j < limit; j++)
			{
				// Rules 2, 6 and 7 look for a pile whose top 13 cards run from 1 on top down to
				// 13, all face up: one suit for 2, any suits for 6, alternating colours for 7. The
				// run goes to the first empty foundation as one preset 1 move.
				if (piles.get(j).cards.size < 13) continue;
				
				int size = piles.get(j).cards.size;
				if (playRule == 2)
				{
					int suit = piles.get(j).cards.peek().suit;
					for (int k = 1; k < 14; k++)
					{
						Card card = piles.get(j).cards.get(size - k);
						if (card.number != k || card.suit != suit || card.isFaceDown) continue nextPile;
					}
				}
				else if (playRule == 6)
				{
					for (int k = 1; k < 14; k++)
					{
						Card card = piles.get(j).cards.get(size - k);
						if (card.number != k || card.isFaceDown) continue nextPile;
					}
				}
				else
				{
					for (int k = 1; k < 14; k++)
					{
						Card card = piles.get(j).cards.get(size - k);
						if (card.number != k || k > 1 && card.colour == piles.get(j).cards.get(size - k + 1).colour || card.isFaceDown) continue nextPile;
					}
				}
				
				int firstEmptyPile = getFirstEmptyPile(lyt.initFoundation, lyt.initFoundation + lyt.nFoundations - 1);
				playPresetMovements(1, j, size - 13, firstEmptyPile, piles.get(firstEmptyPile).cards.size, 13, true, true, 1, true);
				return true;
			}
			break;

		case 3:
			// Rules 3, 4 and 5 fill one empty pile in paramIntNeedAutoPlay1..2 per call: rule 3
			// from the deal pile, rule 4 from the deck, rule 5 from the deal pile first and then
			// the deck.
			for (int j = paramIntNeedAutoPlay1, limit = paramIntNeedAutoPlay2; j <= limit; j++)
				if (piles.get(j).cards.isEmpty() && piles.get(lyt.initDealPile).cards.notEmpty())
				{
					movingCards.addCardToMove(piles.get(lyt.initDealPile), piles.get(lyt.initDealPile).cards.size - 1, 0, 1, piles.get(j), 
							piles.get(j).cards.size, getTimeMove(Constants.TIME_MOVE_MIN, Constants.TIME_MOVE_MAX, lyt.initDealPile, piles.get(lyt.initDealPile).cards.size - 1, j), 
							0f, 0, true, true, 1, true);					
					return true;
				}
			break;
			
		case 4:
			for (int j = paramIntNeedAutoPlay1, limit = paramIntNeedAutoPlay2; j <= limit; j++)
				if (piles.get(j).cards.isEmpty() && piles.get(lyt.initDeckPile).cards.notEmpty())
				{
					playPresetMovements(3, lyt.initDeckPile, 0, j, 0, 1, true, true, 1, true);
					return true;
				}
			break;
			
		case 5:
			for (int j = paramIntNeedAutoPlay1, limit = paramIntNeedAutoPlay2; j <= limit; j++)
				if (piles.get(j).cards.isEmpty()) 
				{
					if (piles.get(lyt.initDealPile).cards.notEmpty()) 
					{
						movingCards.addCardToMove(piles.get(lyt.initDealPile), piles.get(lyt.initDealPile).cards.size - 1, 0, 1, piles.get(j), 
								piles.get(j).cards.size, getTimeMove(Constants.TIME_MOVE_MIN, Constants.TIME_MOVE_MAX, lyt.initDealPile, piles.get(lyt.initDealPile).cards.size - 1, j), 
								0f, 0, true, true, 1, true);
						return true;															
					}
					if (piles.get(lyt.initDeckPile).cards.notEmpty())
					{
						playPresetMovements(3, lyt.initDeckPile, 0, j, 0, 1, true, true, 1, true);
						return true;						
					}
				}
			break;

		case 9:
			// Rule 9: once every pile is empty, one card goes from pile 13 + p to pile 26 + p,
			// where p is pile2 of the last record.
			for (int j = lyt.initPile, limit = lyt.initPile + lyt.nPiles; j < limit; j++)
				if (piles.get(j).cards.notEmpty()) return false;
			
			if (piles.get(recMoves.get(turn - 1)[3] + 13).cards.notEmpty()) 
			{
				playPresetMovements(3, 13 + recMoves.get(turn - 1)[3], 0, recMoves.get(turn - 1)[3] + 26, 0, 1, true, true, 1, true);
				return true;
			}
			break;

		case 11:
			// Rule 11: when exactly 2 cards remain in the deck they are dealt with preset 2 to the
			// reserve and the pile after it.
			if (piles.get(lyt.initDeckPile).cards.size == 2)
			{
				playPresetMovements(2, lyt.initDeckPile, 0, lyt.initReserve, 0, 2, true, true, 0, true);
				return true;
			}
			break;

		case 12:
			// Rule 12: when every pile's top card has the same number, all of them go to the waste
			// with preset 8.
			if (piles.get(lyt.initPile).cards.isEmpty()) return false;
			
			int firstNumber = piles.get(lyt.initPile).cards.peek().number;
			for (int i = lyt.initPile + 1; i < lyt.initPile + lyt.nPiles; i++)
				if (piles.get(i).cards.isEmpty() || piles.get(i).cards.peek().number != firstNumber) return false;
			
			playPresetMovements(8, lyt.initPile, lyt.initPile + lyt.nPiles - 1, lyt.initWastePile, piles.get(lyt.initWastePile).cards.size, 1, true, true, 1, true);
			return true;

		case 13: 
			// Rule 13: the empty count equals the empties among the last emptyPiles piles only
			// when all gaps are at the end; otherwise the piles after the first gap shift left
			// over it with preset 7. With lyt.initPile 0, eight piles and 2 and 3 empty: initMove
			// 2, nEmptyPiles 2, four piles moved.
			int emptyPiles = getEmptyPiles(lyt.initPile, lyt.initPile + lyt.nPiles - 1);

			if (emptyPiles != getEmptyPiles(lyt.initPile + lyt.nPiles - emptyPiles, lyt.initPile + lyt.nPiles - 1))
			{
				int initMove = getFirstEmptyPile(lyt.initPile, lyt.initPile + lyt.nPiles - 1), nEmptyPiles = 0;

				for (int i = initMove; i < lyt.initPile + lyt.nPiles; i++)
				{
					if (!piles.get(i).cards.notEmpty()) nEmptyPiles++;
					else break;
				}
				playPresetMovements(7, initMove, nEmptyPiles, 0, 0, lyt.nPiles - (initMove + nEmptyPiles) - 
						getEmptyPiles(initMove + nEmptyPiles, lyt.initPile + lyt.nPiles - 1), true, true, 1, true);
				return true;
			}			
			break;
			
		case 14:
			// Rule 14 acts only when the last record moved from a pile in paramIntPile1..2; it
			// compacts toward the start up to the last pile moved from, or after it toward the
			// end, with preset 9.
			if (recMoves.get(turn - 1)[1] < paramIntPile1 || recMoves.get(turn - 1)[1] > paramIntPile2)
			{
				Gdx.app.log(" *** checkNeedAutoplay *** ", "kkk - SALIMOS POR LOS RECMOVES  REC: " + recMoves.get(turn - 1)[1] + " PARAMETRO 1: " + paramIntPile1 
						+ " PARAMETRO 2: " + paramIntPile2);
				return false;
			}
			
			int lastPileMoves = getLastPileMovingFromPiles(paramIntPile1, paramIntPile2);
			
			if (lastPileMoves == -1) return false;							

			Gdx.app.log(" *** checkNeedAutoplay *** ", "kkk - Hacia adelante? " + (lastPileMoves > paramIntPile1 && !isPilesCompactedWithNCards(paramIntPile1, lastPileMoves, 
					lyt.playCardsParameter)) + " lastPileMovingFromPiles: " + lastPileMoves);			
			if (lastPileMoves > paramIntPile1 && !isPilesCompactedWithNCards(paramIntPile1, lastPileMoves, lyt.playCardsParameter)) 
			{
				// When the cards up to that pile divide evenly into groups the whole range is
				// compacted, otherwise only up to that pile.
				if (getCardsInPiles(paramIntPile1, lastPileMoves) % lyt.playCardsParameter == 0) playPresetMovements(9, paramIntPile1, 0, 
						paramIntPile2, 0, lyt.playCardsParameter, true, true, 0, true);											
				else playPresetMovements(9, paramIntPile1, 0, lastPileMoves, 0, lyt.playCardsParameter, true, true, 0, true);											
				return true;
			}

			Gdx.app.log(" *** checkNeedAutoplay *** ", "kkk - Hacia atras? " + (!isPilesCompactedWithNCards(lastPileMoves + 1, paramIntPile2, lyt.playCardsParameter)) 
					+ " lastPileMovingFromPiles: " + lastPileMoves);			
			if (lastPileMoves < paramIntPile2 && !isPilesCompactedWithNCards(lastPileMoves + 1, paramIntPile2, lyt.playCardsParameter))
			{
				playPresetMovements(9, lastPileMoves + 1, 0, paramIntPile2, 0, lyt.playCardsParameter, true, true, 0, true);
				return true;
			}
			Gdx.app.log(" *** checkNeedAutoplay *** ", "kkk - Hacia centro? " + piles.get(lastPileMoves).cards.isEmpty() + " lastPileMovingFromPiles: " + lastPileMoves);			
			break;

		case 15:
			// Rule 15: a pile whose top paramIntPile1 cards share one number sends them to the
			// waste; with 4, the top card and the three beneath it must match.
			for (int j = lyt.initPile, limit = lyt.initPile + lyt.nPiles; j < limit; j++)
				if (piles.get(j).cards.size >= paramIntPile1)
				{
					int number = piles.get(j).cards.peek().number;
					
					for (int i = 1; ; i++)
					{
						if (i >= paramIntPile1)
						{
							playPresetMovements(1, j, piles.get(j).cards.size - paramIntPile1, lyt.initWastePile,
									piles.get(lyt.initWastePile).cards.size, paramIntPile1, true, true, 1, true);
							return true;	
						}
						if (piles.get(j).cards.get(piles.get(j).cards.size - i - 1).number != number) break;
					}					
				}
			break;
			
		case 16:
			// Rule 16: if any pile is empty and the deck has cards, preset 10 deals one card to
			// each empty pile.
			for (int j = lyt.initPile, limit = lyt.initPile + lyt.nPiles; j < limit; j++)
				if (piles.get(j).cards.isEmpty() && piles.get(lyt.initDeckPile).cards.notEmpty())
				{
					playPresetMovements(10, lyt.initDeckPile, 0, lyt.initPile, lyt.initPile + lyt.nPiles - 1, 1, true, true, 1, true);
					return true;	
				}
			break;

		case 18:
			// Rule 18: a foundation with 12 cards takes the bottom card of the reserve at the same
			// offset.
			for (int j = lyt.initFoundation, limit = lyt.initFoundation + lyt.nFoundations; j < limit; j++)
				if (piles.get(j).cards.size == 12)
				{
					int reserve = lyt.initReserve + (j - lyt.initFoundation);
					movingCards.addCardToMove(piles.get(reserve), 0, 0, 1, piles.get(j), piles.get(j).cards.size, getTimeMove(Constants.TIME_MOVE_MIN, Constants.TIME_MOVE_MAX, reserve, 0, j), 
							0f, 0, true, true, 1, true);					
					return true;
				}
			break;

		case 100:
			// Rule 100: in phase 1 with exactly one foundation started, the phase becomes 2
			// through the value 12 and empty piles are dealt to.
			if (phase == 1 && getNotEmptyPiles(lyt.initFoundation, lyt.initFoundation + lyt.nFoundations - 1) == 1)
			{
				changeParameters(1, 12, 0, false);
				playPresetMovements(10, lyt.initDeckPile, 0, lyt.initPile, lyt.initPile + lyt.nPiles - 1, 1, true, true, 1, true);
				return true;
			}
			break;

		case 101:
			// Rule 101: in phase 1 with one empty pile and checkFaceUp set on a non-empty deal
			// pile, that flag is cleared; otherwise phase 1 becomes 2 unless empty piles remain
			// with deal cards left. Phase 2 returns to 1 through 21 when no pair summing to 10, no
			// 10 and fewer than two exposed 5s remain, an empty pile exists and deal cards are
			// left, then the deal pile's top card is turned up.
			if (phase == 1)
			{
				if (getEmptyPiles(lyt.initPile, lyt.initPile + lyt.nPiles - 1) == 1 && piles.get(lyt.initDealPile).cards.notEmpty() 
						&& piles.get(lyt.initDealPile).checkFaceUp)
				{
					changeParameters(2, lyt.initDealPile, 0, true);
					return true;
				}
				if (getEmptyPiles(lyt.initPile, lyt.initPile + lyt.nPiles - 1) != 0 && piles.get(lyt.initDealPile).cards.notEmpty()) break;
				
				changeParameters(1, 12, 0, true);
				return true;
			}
			else if (phase == 2)
			{
				int firstPile = lyt.initPile, lastPile = lyt.initPile + lyt.nPiles - 1;
				
				if ((!isNumberInPiles(firstPile, lastPile, 1) || !isNumberInPiles(firstPile, lastPile, 9)) 
						&& (!isNumberInPiles(firstPile, lastPile, 2) || !isNumberInPiles(firstPile, lastPile, 8))
						&& (!isNumberInPiles(firstPile, lastPile, 3) || !isNumberInPiles(firstPile, lastPile, 7))
						&& (!isNumberInPiles(firstPile, lastPile, 4) || !isNumberInPiles(firstPile, lastPile, 6))
						&& !isNumberInPiles(firstPile, lastPile, 10) && getNumExposedNumberInPiles(firstPile, lastPile, 5) < 2
						&& getEmptyPiles(lyt.initPile, lyt.initPile + lyt.nPiles - 1) != 0 && piles.get(lyt.initDealPile).cards.notEmpty())
				{
					forceNotCalculateHints = true;
					
					changeParameters(1, 21, 0, false);
					
					if (getEmptyPiles(lyt.initPile, lyt.initPile + lyt.nPiles - 1) > 1 && !piles.get(lyt.initDealPile).checkFaceUp)
						changeParameters(2, lyt.initDealPile, 1, false);
					setFaceUpOrDownCard(1, lyt.initDealPile, piles.get(lyt.initDealPile).cards.size - 1, false, true, 1);
				}
			}
			break;

		case 102:
			// Rule 102 moves phase 1 to 2 once the deck is empty; otherwise it falls through to
			// rule 103.
			if (phase == 1 && piles.get(lyt.initDeckPile).cards.isEmpty())
			{
				changeParameters(1, 12, 0, true);
				return true; 
			}
			// Otherwise continues with the check of rule 103
			
		case 103:
			// Rule 103: where two neighbouring piles each hold one face-down card and the next
			// pile is empty, both are turned up as two records grouped by 2, so one undo turns
			// both back.
			for (int i = lyt.initPile, limit = lyt.initPile + lyt.nPiles - 2; i < limit; i++)
				if (piles.get(i + 2).cards.isEmpty() && piles.get(i).cards.size == 1 && piles.get(i).cards.first().isFaceDown && piles.get(i + 1).cards.size == 1 &&
						piles.get(i + 1).cards.first().isFaceDown)
				{
					setFaceUpOrDownCard(1, i, 0, false, true, 2);
					setFaceUpOrDownCard(1, i + 1, 0, false, true, 2);
					return true;
				}
			break;
		}			
		return false;
	}
	
	// =========================================================================================
	// Change Phase / Parameters
	// =========================================================================================
	public void changePhase(int newValue, boolean checkAfter)
	{
		// phase keeps the ones digit, so 12 gives 2; the full value goes to the layout and to a
		// chained -3 record.
		phase = newValue % 10;
		lyt.changePhase(newValue);
		
		if (!undoing && !redoing)
		{
			recMovement(-3, 0, 0, 0, 0, 0, newValue);
			turn++;
			if (checkAfter) checksAfterMoves();
		}
	}

	/**
	 * Each case applies its change and, outside undo and redo, writes a chained -4 record with the
	 * case number as playParameter, so undo also takes back the step before it.
	 */
	public void changeParameters(int parameters, int param1, int param2, boolean checkAfter)
	{
		switch(parameters)
		{
		case 1:
			// Case 1 values hold the new phase in the ones digit and the previous one in the tens
			// digit: 12 enters phase 2 from phase 1.
			phase = param1 % 10;
			lyt.changePhase(param1);

			if (!undoing && !redoing)
			{
				recMovement(-4, param1, param2, 0, 0, 0, parameters);
				turn++;
				if (checkAfter) checksAfterMoves();
			}
			break;

		case 2:		
			// Case 2 sets the pile's checkFaceUp from param2; case 3 counts a redeal and removes
			// param1's mark at the limit.
			piles.get(param1).checkFaceUp = (param2 != 0);

			if (!undoing && !redoing)
			{
				recMovement(-4, param1, param2, 0, 0, 0, parameters);
				turn++;
				if (checkAfter) checksAfterMoves();
			}

			break;

		case 3:
			nReDeals++;
			if (nReDeals == lyt.maxReDeals) piles.get(param1).removeMark();
			
			if (!undoing && !redoing)
			{
				recMovement(-4, param1, param2, 0, 0, 0, parameters);
				turn++;
				if (checkAfter) checksAfterMoves();
			}
			
			break;
		}
	}

	public void undoChangeParameters(int parameters, int param1, int param2)
	{
		switch (parameters)
		{
		case 1:
			// Undo of case 1 swaps the two digits, so 12 becomes 21 and the phase returns to 1;
			// undoing is set, so no new record is written.
			int digit1 = param1 % 100, digit2 = digit1 / 10;

			changeParameters(1, digit2 + 10 * (digit1 % 10), 0, false);
			break;

		case 2:		
			piles.get(param1).checkFaceUp = (param2 == 0);
			break;

		case 3:
			nReDeals--;
			// The mark returns only when stepping back from the limit, as 18 or 17 depending on
			// needShuffleInRedeal.
			if (nReDeals == lyt.maxReDeals - 1) piles.get(param1).configureMark(lyt.needShuffleInRedeal ? 18 : 17);
			break;
		}
	}
	
	// =========================================================================================
	// Set face up or face down cards (playParameters = 1 : Face up / otherwise : Face down)
	// =========================================================================================
	public void setFaceUpOrDownCard(int playParameters, int pile, int cardsInPile, boolean checkAfter, boolean multiRedeals, int speedPlayRec)
	{
		// Turns a card without moving it, animated unless restoring. speedPlayRec fills the tens
		// digit that undo and redo read as the record count of the step, and multiRedeals makes
		// the record negative so it chains to the one before.
		int altParameter = multiRedeals ? -1 : 1;
		
		piles.get(pile).cards.get(cardsInPile).setFaceUp(playParameters == 1, !restoring, true, 0.10f);

		if (!undoing && !redoing)
		{
			recMovement(altParameter * ((speedPlayRec * 10) + 6), pile, cardsInPile, 0, 0, 0, playParameters);
			turn++;
			
			if (checkAfter) checksAfterMoves();
		}
	}
		
	// =========================================================================================
	// Darken cards on piles
	// =========================================================================================

	protected void checkDarkenCardsDestination(PileClass destination)
	{
		// A destination darkens once it holds exactly nCardsForDarkenPile cards; nothing changes
		// while the option is off or a saved game is replayed.
		if (!game.optDarkenPiles || restoringGame) return;
		
		if (destination.allowDarkenPile && !destination.isDarkened())
		{
			if (destination.cards.size == destination.nCardsForDarkenPile) destination.setDarkenPile(true);			
		}
	}

	/**
	 * A darkened destination returns to normal when a card leaves it.
	 */
	protected void checkDarkenCardsLeaveDestination(PileClass destination)
	{
		if (!game.optDarkenPiles || restoringGame) return;
		
		if (destination.allowDarkenPile && destination.isDarkened()) destination.setDarkenPile(false);
	}
	
	/**
	 * Only foundations are checked; createGame calls this after a deal or restore.
	 */
	protected void checkAllDarkenCards()
	{
		if (!game.optDarkenPiles) return;
		
		for (int i = lyt.initFoundation, limit = lyt.initFoundation + lyt.nFoundations; i < limit; i++)
			if (piles.get(i).allowDarkenPile && !piles.get(i).isDarkened() && piles.get(i).cards.size == piles.get(i).nCardsForDarkenPile) piles.get(i).setDarkenPile(true);
	}

	/**
	 * delayed hands the clearing to update, which fades the foundations over 0.35 s and then
	 * clears them.
	 */
	protected void clearAllDarkenedCards(boolean delayed)
	{		
		if (delayed)
		{
			isRemovingDarkenedPiles = true;
		}
		else
		{
			for (int i = lyt.initFoundation, limit = lyt.initFoundation + lyt.nFoundations; i < limit; i++)
				if (piles.get(i).allowDarkenPile && piles.get(i).isDarkened()) piles.get(i).setDarkenPile(false);								
		}
	}

	/**
	 * Passes the fade progress to each foundation allowed to darken.
	 */
	protected void clearAllDarkenedCardsPartially(float a)
	{		
		for (int i = lyt.initFoundation, limit = lyt.initFoundation + lyt.nFoundations; i < limit; i++)
			if (piles.get(i).allowDarkenPile) piles.get(i).setDarkenPilePartially(a);				
	}
	
	
	// =========================================================================================
	// Controlling colors on cards when release cards to move
	// =========================================================================================
	
	public void checksForGreyedCards(PileClass pile, boolean superMove)
	{
		// After a super move from a cell, or from a pile when the layout allows super moves, all
		// piles are rechecked; otherwise only the given pile if greyable.
		if (!game.optGreyedPiles) return;
		
		if (superMove && (isCell(pile.indexPile) || lyt.superMoves && isPile(pile.indexPile)))
			checkAllGreyedCards();
		else if (pile.greyable) ((Pile_Pile) pile).checkGreyedCards();
	}
	
	/**
	 * Each pile in the range is cast to Pile_Pile, so those entries must be of that type.
	 */
	protected void checkAllGreyedCards()
	{
		if (!lyt.greyablePiles) return;
		
		for (int i = lyt.initPile, limit = lyt.initPile + lyt.nPiles; i < limit; i++) ((Pile_Pile) piles.get(i)).checkGreyedCards();
	}

	/**
	 * Sets each card in greyable piles back to the normal colour.
	 */
	protected void clearAllGreyedCards()
	{
		if (!lyt.greyablePiles) return;
		
		for (int i = lyt.initPile, limit = lyt.initPile + lyt.nPiles; i < limit; i++)
		{
			if (piles.get(i).greyable)
				for (int j = 0, k = piles.get(i).cards.size; j < k; j++) piles.get(i).cards.get(j).setColored(Card.COLOR_CARD_NORMAL);
		}
	}
	
	
	// =========================================================================================
	// Play with one tap
	// =========================================================================================
	
	protected boolean tryMoveWithOneTap(int pile, int cardsInPile, int nCards)
	{
		// Collects hint moves starting at this card with this count from both hint lists; a move
		// in both is added twice. No match returns false; several matches without
		// optPlayWithSeveralMoves only select the cards; otherwise the first candidate is played.
		TimeUtils.nanoTime();
		movesForPlayWithOneTap.clear();
		
		// get hints from myHint array:
		for (int i = 0; i < hints.hints.size; i++)
			if (hints.hints.get(i)[0] == pile && hints.hints.get(i)[1] == cardsInPile && hints.hints.get(i)[3] == nCards)
				addMoveForPlayWithOneTap(pile, cardsInPile, hints.hints.get(i)[2], nCards);
	
		// get hints from myHintUseful array:

		for (int j = 0; j < hints.hintsUseful.size; j++)
			if (hints.hintsUseful.get(j)[0] == pile && hints.hintsUseful.get(j)[1] == cardsInPile && hints.hintsUseful.get(j)[3] == nCards)
				addMoveForPlayWithOneTap(pile, cardsInPile, hints.hintsUseful.get(j)[2], nCards);
		TimeUtils.nanoTime();
		
		// - If no places with several predictions for one-click play
		// - If there are several predictions, and you don't use the option to play with several moves
		if (movesForPlayWithOneTap.isEmpty()) return false;
		else if (movesForPlayWithOneTap.size > 1 && !game.optPlayWithSeveralMoves)
		{
			catchCards(pile, cardsInPile, nCards, true);		
			return true;
		}
		
		// - If there is ONLY one prediction
		// - If there are several predictions and you use the option to play with several moves
		
		// Add the movements:
		catchCards(pile, cardsInPile, nCards, false);
		
		// The first candidate's target becomes the place; rules that send cards elsewhere play at
		// once and release the caught cards, otherwise the caught cards start flying to it.
		indexIPlace = movesForPlayWithOneTap.get(0)[2];
		
		if (lyt.rulesMovesInsteadOfPlace != 0)
		{
			playMovesInsteadOfPlace();
			
			releaseCardsCatched();
		}
		else flyingCards.initMove();
		
		return true;
	}

	/**
	 * Each candidate is {source pile, card index, target pile, card count}.
	 */
	public void addMoveForPlayWithOneTap(int initPile, int position, int place, int nCards)
	{
		movesForPlayWithOneTap.add(new int[] { initPile, position, place, nCards });
	}

	public void resetMovesForPlayWithOneTap()
	{
		movesForPlayWithOneTap.clear();
	}	

	//==========================================================================================
	// Record movements
	//==========================================================================================
	public void recMovement(int move, int pile1, int position, int pile2, int originPosition, int nCards, int playParameter)
	{
		// Overwrites the record at turn or appends one, and sets nRecMoves to turn + 1, so redo
		// records past it fall out of use though they stay in the array; most callers then advance
		// turn.
		if (turn < recMoves.size) recMoves.set(turn, new int[] { move, pile1, position, pile2, originPosition, nCards, playParameter }); 
		else 
		{
			recMoves.add(new int[] { move, pile1, position, pile2, originPosition, nCards, playParameter });
		}
		nRecMoves = turn + 1;
	}

	//==========================================================================================
	// Move earlier or lately movements
	//==========================================================================================
	protected void undoMoves()
	{
		// Undoes one step: the tens digit of the record at turn - 1 gives how many records to
		// reverse, latest first. Nothing happens while cards move, fly or turn, or at turn 1,
		// where only the seed record lies below.
		if (isMovingCards() || isFlyingCards || isTurningCards() || turn == 1) return;
		
		int pile1, position, pile2, originPosition, nCards, playParameter, initPos1, jj;
		float cardDelayTime, delayTimeBetweenCards;
		int parameterChangeOfPhase = 0;
		
		undoneMoves = true;
		if (game.optSounds && !restoring) game.resources.sound_undo.play();
		releaseCardsCatched();
		hints.reset(true);

		// A mark record is stepped over so it stays in history.
		if (recMoves.get(turn - 1)[0] == 5) turn--;
		undoing = true;
		
		// A record of 32 undoes three records; 2 or -2 gives 2 / 10 = 0, raised to 1.
		serialMoves = Math.max(Math.abs(recMoves.get(turn - 1)[0]) / 10, 1);
		for (indexSerialMoves = 0; indexSerialMoves < serialMoves; indexSerialMoves++)
		{
			turn--;
			
			pile1 = recMoves.get(turn)[1];
			position = recMoves.get(turn)[2];
			pile2 = recMoves.get(turn)[3];
			originPosition = recMoves.get(turn)[4];
			nCards = recMoves.get(turn)[5];
			playParameter = recMoves.get(turn)[6];
			
			parameterChangeOfPhase = Math.abs(recMoves.get(turn)[0]) % 10;
			switch(parameterChangeOfPhase)
			{
			case 1: 
				// Kind 1: a negative position means the card below the moved one was face down
				// before, so pile1's current top is turned back down first.
				if (position < 0)
				{
					position = -position;			
					piles.get(pile1).cards.peek().setFaceUp(false, !restoring, false, 0f);
				}
					
				cardDelayTime = getTimeMoveRecUndoing(pile1, position, pile2, originPosition);
				delayTimeBetweenCards = getDelayMoveRec(originPosition);
				initPos1 = position % 1000; jj = originPosition % 1000; 

				if (playParameter < 0) movingCards.reorderMovesAfterAddAll = true;
				// playParameter 1 means the card was turned up as it left; it is turned down again
				// before returning.
				if (playParameter == 1) piles.get(pile2).cards.get(jj).setFaceUp(false, !restoring, false, indexSerialMoves * delayTimeBetweenCards + .10f);
				for (int i = 0; i < nCards; i++)
					movingCards.addCardToMove(piles.get(pile2), jj + i, i, nCards, piles.get(pile1), initPos1 + i, cardDelayTime, 
							indexSerialMoves * delayTimeBetweenCards, 0, false, false, 1, false);			 
				break;

			case 2: 
				if (playParameter == 1)
				{
					if (position < 0)
					{
						position = -position;			
						piles.get(pile1).cards.peek().setFaceUp(false, !restoring, false, 0f);
					}
					cardDelayTime = getTimeMoveRecUndoing(pile1, position, pile2, originPosition);
					delayTimeBetweenCards = getDelayMoveRec(originPosition);
					initPos1 = position % 1000; jj = originPosition % 1000;
					
					for (int num = 0; num < nCards; num++) 
						movingCards.addCardToMove(piles.get(pile2), jj + num, num, nCards, piles.get(pile1), initPos1 + num, cardDelayTime, 
								num * delayTimeBetweenCards, 0, false, false, 1, false);
				}
				else if (playParameter == 2)
				{			
					// Preset 2 is reversed from the last pile dealt, each card face down back onto
					// the source, restoring the deck order.
					for (int i = nCards - 1; i >= 0; i--)
					{
						piles.get(pile2 + i).cards.peek().setFaceUp(false, !restoring, false, (nCards - i - 1) * .06f + 0.10f);
						movingCards.addCardToMove(piles.get(pile2 + i), piles.get(pile2 + i).cards.size - 1, 0, 1, piles.get(pile1), 
								piles.get(pile1).cards.size, 0.4f, (nCards - i - 1) * .06f, 1, false, false, 1, false);
					}
				}
				else if (playParameter == 3)
				{
					cardDelayTime = getTimeMoveRecUndoing(pile1, position, pile2, originPosition);
					delayTimeBetweenCards = getDelayMoveRec(originPosition);

					// Preset 3 is reversed by taking pile2's top cards one by one back to pile1,
					// which undoes the order reversal.
					int sizePile2 = piles.get(pile2).cards.size;
					for (int num = 0; num < nCards; num++) 
					{
						piles.get(pile2).cards.get(sizePile2 - num - 1).setFaceUp(false, !restoring, false, num * delayTimeBetweenCards);
						movingCards.addCardToMove(piles.get(pile2), sizePile2 - num - 1, 0, 1, piles.get(pile1), 
								piles.get(pile1).cards.size + num, cardDelayTime, num * delayTimeBetweenCards, 1, false, false, 1, false);
					}					
				}
				else if (playParameter == 4)
				{
					for (int j = 0; j < nCards; j++) 
					{  
						// Preset 4 returns the collected cards face up in their former order and
						// takes back the redeal.
						piles.get(pile2).cards.get(nCards - j - 1).setFaceUp(true, !restoring, false, j * 0.016f);
						movingCards.addCardToMove(piles.get(pile2), nCards - j - 1, 0, 1, piles.get(pile1), j, 0.2f, 
								j * .016f, 2, false, false, 1, false);
					}

					nReDeals--;
					if (nReDeals == lyt.maxReDeals - 1)
						piles.get(pile2).configureMark(lyt.needShuffleInRedeal ? 18 : 17);
				}
				else if (playParameter == 5) 
				{
					// Preset 5: a pile stored as ~pile had a face-down card under the moved one,
					// so its top turns down again. When both cards went to one pile, the card from
					// pile2 lies second from the top.
					if (pile1 < 0)
					{
						pile1 = ~pile1;			
						piles.get(pile1).cards.peek().setFaceUp(false, !restoring, false, 0f);
					}
					if (pile2 < 0)
					{
						pile2 = ~pile2;			
						piles.get(pile2).cards.peek().setFaceUp(false, !restoring, false, 0f);
					}
						
					cardDelayTime = Math.max(getTimeMove(0.2f, 0.45f, position, piles.get(position).cards.size - 1, pile1), 
							getTimeMove(0.2f, 0.45f, originPosition, position == originPosition ? piles.get(originPosition).cards.size - 2 
									: piles.get(originPosition).cards.size - 1, pile2));
					movingCards.addCardToMove(piles.get(originPosition), position == originPosition ? piles.get(originPosition).cards.size - 2 
							: piles.get(originPosition).cards.size - 1, 0, 1, piles.get(pile2), piles.get(pile2).cards.size, cardDelayTime, 0f, 0, false, false, 1, false);
					movingCards.addCardToMove(piles.get(position), piles.get(position).cards.size - 1, 0, 1, piles.get(pile1), 
							piles.get(pile1).cards.size, cardDelayTime, 0f, 0, false, false, 1, false);
				}
				else if (playParameter == 6)
					playPresetMovements(6, pile2, originPosition, pile1, position, nCards, false, false, 1, false);
				else if (playParameter == 7) 
				{
					// Preset 7 is undone from the highest pile down, moving each pile right by
					// position, so each destination is emptied before a pile lands on it.
					for (int i = nCards + pile1 - 1; i >= pile1; i--) 
						playPresetMovements(1, i, 0, i + position, 0, piles.get(i).cards.size, false, false, 1, false);
				}
				else if (playParameter == 8) 
				{
					for (int i = pile1; i <= position; i++)
					{
						// Preset 8 is undone from the last pile back: the card at originPosition +
						// position - i returns to pile pile1 + position - i, so for piles 0 to 3
						// the card at originPosition + 3 goes back to pile 3 first.
						movingCards.addCardToMove(piles.get(pile2), originPosition + position - i, 0, 1, piles.get(pile1 + position - i), 
								piles.get(pile1 + position - i).cards.size, 0.32f, 0f, 2, false, false, 1, false);
					}
				}                         
				break;
			
			case 4: 
				undoChangeParameters(playParameter, pile1, position);
				break;
			
			case 6: 
				// Kind 6 flips the card the other way; undoing is set, so no record is written.
				setFaceUpOrDownCard(playParameter == 1 ? 2 : 1, pile1, position, false, false, 1);			
				break;
			}
		}
		if (movingCards.reorderMovesAfterAddAll) movingCards.reorderCardsToMove(1);
		
		// A negative record at the new turn was chained to the step before, so that step is undone
		// next, here or from checksAfterMoves.
		if (recMoves.get(turn)[0] < 0) needNewChainedMove = CHAINED_MOVE_UNDO;

		if (!isChainedMove)
		{
			// Undoing below the lowest turn reached since the last normal move passes -25 as the
			// second argument, repeating an undo already taken passes -20; chained steps are not
			// counted.
			if (turn < turnMinUndoing) moves.addMoves(-1, -25);
			else moves.addMoves(-1, -20);
		}
		turnMinUndoing = Math.min(turn, turnMinUndoing);

		// Phase and parameter records move no cards, so the follow-up checks or the chained undo
		// run directly here; while restoring, chained undos also run directly.
		if ((parameterChangeOfPhase == 3 || parameterChangeOfPhase == 4) && needNewChainedMove == CHAINED_NO_MOVE) 
		{
			checksAfterMoves();
		}
		else if ((restoring || parameterChangeOfPhase == 3 || parameterChangeOfPhase == 4) && needNewChainedMove == CHAINED_MOVE_UNDO) 
		{
			needNewChainedMove = CHAINED_NO_MOVE;
			isChainedMove = true;
			undoMoves();
			isChainedMove = false;
		}		
	}
	
	protected void redoMoves()
	{
		// Replays the step at turn, its tens digit giving how many records to apply, advancing
		// turn after each; nothing happens at nRecMoves or while anything moves.
		if (isMovingCards() || isFlyingCards || isTurningCards() || turn > nRecMoves - 1) return;
		
		int pile1, position, pile2, originPosition, nCards, playParameter, initPos1, jj;
		float cardDelayTime, delayTimeBetweenCards;
		int parameterChangeOfPhase = 0;
		
		releaseCardsCatched();
		hints.reset(true);
		
		redoing = true;		
		
		serialMoves = Math.max(Math.abs(recMoves.get(turn)[0]) / 10, 1);
		for (indexSerialMoves = 0; indexSerialMoves < serialMoves; indexSerialMoves++)
		{
			pile1 = recMoves.get(turn)[1];
			position = recMoves.get(turn)[2];
			pile2 = recMoves.get(turn)[3];
			originPosition = recMoves.get(turn)[4];
			nCards = recMoves.get(turn)[5];
			playParameter = recMoves.get(turn)[6];
			parameterChangeOfPhase = Math.abs(recMoves.get(turn)[0]) % 10;		
			
			switch(parameterChangeOfPhase)
			{
			case 0: 
				// Kind 0 is the seed record; reshuffling from it rebuilds the same deck order.
				shufflePile(deck, playParameter, true);
				break;
				
			case 1: 
				// While restoring, a negative position turns up the card under the moved one
				// directly, with no animation.
				if (restoring && position < 0) piles.get(pile1).cards.get(Math.abs(position) - 1).setFaceUp(true, false, false, 0f);

				position = Math.abs(position);
				cardDelayTime = getTimeMoveRec(pile1, position, pile2);
				delayTimeBetweenCards = getDelayMoveRec(originPosition);
				initPos1 = position % 1000; 
				jj = originPosition % 1000; 

				if (playParameter < 0) movingCards.reorderMovesAfterAddAll = true;
				if (playParameter == 1) piles.get(pile1).cards.get(initPos1).setFaceUp(true, !restoring, false, indexSerialMoves * delayTimeBetweenCards + .10f);
				for (int i = 0; i < nCards; i++)
				{
					// Only the first card of the move gets a true tenth argument, and only in the
					// step's first record or when cards are staggered by more than 0.1 s.
					movingCards.addCardToMove(piles.get(pile1), initPos1 + i, i, nCards, piles.get(pile2), jj + i, cardDelayTime, 
							indexSerialMoves * delayTimeBetweenCards, 1, i == 0 && (serialMoves == 0 || delayTimeBetweenCards > .1f || 
									indexSerialMoves == 0), false, 1, false);
				}
				
				break;
				
			case 2: 
				if (restoring && position < 0) piles.get(pile1).cards.get(Math.abs(position) - 1).setFaceUp(true, false, false, 0f);
				// Presets replay through playPresetMovements with record false, so redo writes no
				// history.
				playPresetMovements(playParameter, pile1, Math.abs(position), pile2, originPosition, nCards, true, false, 1, false);
				break;
			
			case 4: 
				changeParameters(playParameter, pile1, position, false);					
				break;
			
			case 6: 
				setFaceUpOrDownCard(playParameter, pile1, position, false, false, 1);
				break;
			
			default: 
				break;
			}
	
			turn++;
		}
		if (movingCards.reorderMovesAfterAddAll) movingCards.reorderCardsToMove(1);
			
		// A negative next record is chained and redone next; a mark record is stepped over.
		if (nRecMoves > turn) 
		{
			if (recMoves.get(turn)[0] < 0) needNewChainedMove = CHAINED_MOVE_REDO;
			else if (recMoves.get(turn)[0] == 5) turn++;
		}
		// Redo passes 20 as the second argument unless it is part of a chain.
		if (!isChainedMove) moves.addMoves(1, 20);

		// As in undoMoves, steps that move no cards continue directly.
		if ((parameterChangeOfPhase == 3 || parameterChangeOfPhase == 4) && needNewChainedMove == CHAINED_NO_MOVE) 
		{
			checksAfterMoves();
		}
		else 
			if ((restoring || parameterChangeOfPhase == 3 || parameterChangeOfPhase == 4) && needNewChainedMove == CHAINED_MOVE_REDO) 
			{
				needNewChainedMove = CHAINED_NO_MOVE;
				isChainedMove = true;
				redoMoves();
				isChainedMove = false;
			}		
	}

	//==========================================================================================
	//
	// DO A MOVEMENT
	//
	//==========================================================================================
	public void doMoves(int turnsFromHistory)
	{
		// Replays history at once: restoring passes false as setFaceUp's second argument and mutes
		// sounds. A positive count redoes that many steps, stopping at turnRestore while
		// restoringGame; a negative one undoes. Cards are then snapped to their pile positions.
		restoring = true;
		
		if (turnsFromHistory >= 0)
		{
			for (int i = 0; i < turnsFromHistory; i++) 
			{
				redoMoves();				
				if (restoringGame && turn == turnRestore) break;
			}
			
			// redoing is cleared here directly rather than through checksAfterMoves.
			redoing = false;
		}
		else // undoMoves
		{
			turnsFromHistory = Math.abs(turnsFromHistory);

			for (int i = 0; i < turnsFromHistory; i++) undoMoves();
			undoing = false;
		}
		updateAllLabelCardsFromPiles();
		
		restoring = false;		
		
		setPosAllCards();
		adjustPilesInSolitaire();
	}

	protected void restoreSavedGame()
	{
		// Replays records 1 to turnRestore - 1 onto a fresh deal, then loads the saved time,
		// score, moves and undo flag over the values the replay changed.
		turn = 1;
		
		restoringGame = true;
		doMoves(turnRestore - 1);
		restoringGame = false;
		
		RecGameState recGameState = game.jsonManager.getGameState(Sol_DB.games[game.gameSelected].nameNoSpc);
		
		timer.setTime(recGameState.time);
		score.setScore(recGameState.score);
		moves.setMoves(recGameState.moves);
		undoneMoves = recGameState.undoneMoves;
	}
	
	void adjustPilesInSolitaire()
	{
		// Only piles flagged needAdjustPile are re-adjusted, using their current size.
		for (int i = 0; i < piles.size; i++) if (piles.get(i).needAdjustPile) piles.get(i).adjustPile(piles.get(i).cards.size, piles.get(i).cards.size, false);
	}

	public void setPosAllCards()
	{
		for (int i = 0; i < piles.size; i++) piles.get(i).setPosCardsInPile();
	}

	/**
	 * Computes the table area and starts or continues the game. The menu uses the first landscape
	 * layout with fixed spacing; the game screen reads stored layout choices, falling back to 0
	 * for indices past the available layouts, and only it applies the margin.
	 */
	public void resizeAndCreateSolitaire(float x, float y, float w, float h, boolean tableInfoOn, boolean tableDownOn, boolean loadLayout)
	{
		if (loadLayout)
		{
			if (game.actScr instanceof Screen_Menu)
			{
				numLayout = lyt.layoutsLandscape.get(0); 
				lyt.coefSpc = 1.00f;
				lyt.coefMrgn = 0.15f;				
			}
			else
			{
				RecGamePrefs recGamePrefs = game.jsonManager.getGamePrefs(Sol_DB.games[game.gameSelected].nameNoSpc);
				numLayoutLandscape = (recGamePrefs.lytLandscape < lyt.layoutsLandscape.size ? recGamePrefs.lytLandscape : 0);
				numLayoutPortrait = (recGamePrefs.lytPortrait < lyt.layoutsPortrait.size ? recGamePrefs.lytPortrait : 0);
	
				numLayout = game.actScr.screenIsLandscape ? lyt.layoutsLandscape.get(numLayoutLandscape) : lyt.layoutsPortrait.get(numLayoutPortrait);
				lyt.coefSpc = recGamePrefs.coefSpc;
				lyt.coefMrgn = recGamePrefs.coefMrgn; 
				
				game.winFloatTrans.changeLayoutTable.setCoefs(lyt.coefSpc, lyt.coefMrgn);
			}
		}
		
		float marginBetweenCards = (game.actScr instanceof Screen_Game ? lyt.coefMrgn * game.sizeRef : 0);
		
		oX = x + marginBetweenCards;
		oY = y + marginBetweenCards + (tableDownOn ? game.scrGame.buttonsBar.tableDown.getHeight() : 0);
		
		wS = w - marginBetweenCards * 2;
		hS = h - marginBetweenCards * 2 - (tableInfoOn ? game.scrGame.buttonsBar.tableInfo.getHeight() : 0) - (tableDownOn ? game.scrGame.buttonsBar.tableDown.getHeight() : 0);

		// dS uses the full size before margins; getTimeMove scales durations by it.
		dS = (float) Math.sqrt(w * w + h * h);
		
		if (game.actScr instanceof Screen_Game)
		{
			game.scrGame.background.setBounds(screen.oXAll, screen.oYAll, screen.wSAll, screen.hSAll);
			game.scrGame.background.setDimensions(game.scrGame.wSAll, game.scrGame.hSAll);
		}
		
		if (!solInitialized && lyt.gameOptions.notEmpty()) game.gameOptionsUI.doActions();
		
		lyt.getScaleCards();
		// An initialised game is re-laid; otherwise a saved state is restored on screens other
		// than the menu, or a new deal is made.
		if (solInitialized) createGame(TYPE_CONTINUE);
		else if (!(game.actScr instanceof Screen_Menu) && game.jsonManager.loadGameState(Sol_DB.games[game.gameSelected].nameNoSpc)) 
		{
			createGame(TYPE_RESTORE);
		}
		else createGame(TYPE_NEWGAME);
	}	

	void createGame(int type)
	{
		switch (type)
		{		
		case TYPE_CONTINUE: // Solitaire smoothly when resized (Change Layout/Screen orientation...)
			// Keeps cards and history and only re-positions piles and any moving, flying or hint
			// sprites.
			lyt.initTableau();
			adjustPilesInSolitaire();
			
			if (isFlyingCards) flyingCards.rePosFlyingCards();
			if (isMovingCards()) movingCards.rePosMovingCards();
			if (hints.isShowing) hints.setPosAndDimensionsMarks();
			break;
		
		case TYPE_RESTORE: // Restore game
			// Rebuilds the deck, reshuffles with the seed in record 0 and replays the rest of the
			// history.
			reset();
			createInitDeck();
			shufflePile(deck, recMoves.get(0)[6], true);
			
			lyt.initTableau();
			restoreSavedGame();
			if (game.optDarkenPiles && game.actScr == game.scrGame) checkAllDarkenCards();
			if (game.optGreyedPiles && game.actScr == game.scrGame) checkAllGreyedCards();
			
			turnMinUndoing = turn;
			solInitialized = true;
			game.winFloat.configureAndEnable(WindowFloating.TYPE_GAME_STARTED);
			
			game.scrGame.buttonsBar.checkUndoRedoButtons();
			
			hints.calculate();
			if (hints.hints.notEmpty() && game.optAlwaysShowHints) hints.show(true);
			
			break;
			
		case TYPE_NEWGAME: // New solitaire deal
			if (screen instanceof Screen_Game && game.showAds() && System.currentTimeMillis() > game.timeNextInterstitial) 
				game.myRequestHandler.showInterstitialAd();
			
			// reset sets turn to 0 on the game screen, so the seed recorded by shufflePile lands
			// at record 0 before turn moves to 1.
			reset();
			
			if (game.actScr instanceof Screen_Game) 
			{
				timer.reInit();
				score.reInit();
				moves.reInit();
			}
			
			createInitDeck();
			shufflePile(deck, 0, false);

			turn = 1;
			lyt.initTableau();
			
			if (game.optDarkenPiles && game.actScr == game.scrGame) checkAllDarkenCards();
			if (game.optGreyedPiles && game.actScr == game.scrGame) checkAllGreyedCards();
			
			turnMinUndoing = turn;
			solInitialized = true;

			if (game.actScr instanceof Screen_Game)
			{
				game.scrGame.buttonsBar.checkUndoRedoButtons();

				hints.calculate();
				if (hints.hints.notEmpty() && game.optAlwaysShowHints) hints.show(true);				
			}
			
			break;

		case TYPE_RESTART:
			// Keeps record 0's seed, so the same deal returns, and cuts the history to it with
			// nRecMoves 1; the score restarts from SCORE_REINIT minus the elapsed time and
			// undoneMoves is set.
			reset();

			score.reInit(); 
			score.addScore(Score.SCORE_REINIT - timer.getTime()); 
			moves.reInit(); 
			undoneMoves = true;
			
			createInitDeck();
			shufflePile(deck, recMoves.get(0)[6], true);

			turn = 1;
			nRecMoves = 1;
			lyt.initTableau();
			
			if (game.optDarkenPiles && game.actScr == game.scrGame) checkAllDarkenCards();
			if (game.optGreyedPiles && game.actScr == game.scrGame) checkAllGreyedCards();
			
			turnMinUndoing = turn;
			solInitialized = true;

			game.scrGame.buttonsBar.checkUndoRedoButtons();
			
			hints.calculate();
			if (hints.hints.notEmpty() && game.optAlwaysShowHints) hints.show(true);
			
			break;
		}
	}
	
	public void updateGameState(boolean delete)
	{
		// Saves or deletes the stored state under the game's name without spaces.
		if (delete) game.jsonManager.deleteGameState(Sol_DB.games[game.gameSelected].nameNoSpc); 
		else game.jsonManager.saveGameState(Sol_DB.games[game.gameSelected].nameNoSpc);
	}
	
	public void reset()
	{
		// Cards go back to freeCards from deck and remainingCards, and piles reset in reverse
		// index order; play state is cleared only on the game screen.
		hints.reset(true);
		for (int i = piles.size - 1; i >= 0; i--) piles.get(i).reset();		
		if (deck.notEmpty()) 
			for (int i = deck.size - 1; i >= 0; i--) freeCards.add(deck.pop());
		if (remainingCards.notEmpty()) 
			for (int i = remainingCards.size - 1; i >= 0; i--) freeCards.add(remainingCards.pop());
		
		solInitialized = false; isChangingLayout = false;

		if (game.actScr instanceof Screen_Game)
		{
			game.scrGame.resetAchievementGesturesVars();
			
			releaseCardsCatched();
			movingCards.reset();
			flyingCards.reset();
	
			cardsTurning = 0;
			nReDeals = 0;
			undoing = redoing = restoring = false;
			needNewChainedMove = CHAINED_NO_MOVE; isChainedMove = false;
			turn = turnMinUndoing = 0;
			undoneMoves = false;
	
			phase = 1;
			forceNotCalculateHints = false;
			isGameWon = false;
			
			resetMovesForPlayWithOneTap();
		}
	}

	//==========================================================================================
	// Render
	//==========================================================================================
	public void render(Batch s)
	{
		// Marks are drawn before cards, and all piles before flying and moving cards, so later
		// items appear on top.
		for (int i = 0; i < piles.size; i++) piles.get(i).renderMarks(s);
		for (int i = 0; i < piles.size; i++) piles.get(i).render(s);
		
		if (screen instanceof Screen_Game)
		{
			if (isFlyingCards || isDraggingCards) flyingCards.render(s);
			if (isMovingCards()) movingCards.render(s);
			if (hints.showPlaceHint) hints.render(s);
			
			if (isShowingItself || isHidingItself)
			{
				spriteCardShowingItself.draw(s);
				markShowingCardItself.draw(s);
			}
		}
	}
	
	public void render(Batch s, float alpha)
	{
		// Tints what this render draws, then sets the batch back to opaque white.
		s.setColor(0.5f, 0.2f, 0.6f, alpha);
		render(s);
		s.setColor(1f, 1f, 1f, 1f);		
	}

	public void dispose() { }
}
