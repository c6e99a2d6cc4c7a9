package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

/**
 * Game screen with three states. Input goes to the stage first, then to table gestures, then to
 * keys.
 */
public class Screen_Game extends ScreenClass {

	BackgroundGame background;
	Timer timer;
	Score score;
	Moves moves;	// shared with the solitaire object (sol.moves)
	ButtonsBar buttonsBar;
	Finisher finisher;
	InputMultiplexer inputMultiplexer;
	GestureDetector gestureDetector;
	InputAdapter inputAdapter;

	public static final int ST_AWAITING = 0, ST_RUNNING = 1, ST_FINISHING = 2;
	int state;

	Vector2 offsetTap = new Vector2(), tapShowItself = new Vector2();
	boolean isAchievementGestures;
	boolean isGestureScr, isGestureBar;

	boolean needRender = true;


	public Screen_Game(SolitaireMaster game) {
		super(game);
	}

	public void init() {

		// A count of 1 means the gestures achievement is already earned, so no gesture tracking is
		// done.
		isAchievementGestures = game.jsonManager.getAchievement("GESTURES").count == 1;

		inputMultiplexer = new InputMultiplexer();

		background = new BackgroundGame(game, false);

		// The solitaire object uses the objects timer, score and moves

		timer = new Timer(game);
		sol.timer = timer;
		score = new Score(game);
		sol.score = score;
		moves = new Moves(game);
		sol.moves = moves;

		buttonsBar = new ButtonsBar(game);
		
		finisher = new Finisher(game);

		// The stage is added first so that UI buttons get touches before the table gestures.
		inputMultiplexer.addProcessor(stage);

		//
		// Gestures on the background (Note: the gestures on the buttons are the methods of every button)

		gestureDetector = new GestureDetector(20/*halfTapRectangleWidth*/, 0.4f/*tapCountInterval*/, 0.6f/*longPressDuration*/, Integer.MAX_VALUE/*maxFlingDelay*/,
				new GestureDetector.GestureAdapter() {
				  @Override
				  // First touch on the screen
				  public boolean touchDown(float x, float y, int pointer, int button) {
  					// After a win every touch is consumed so no play can start.
  					if (state == ST_FINISHING || sol.isGameWon) { // It is not allowed to play when the game is won
  						return true;
  					} else {
  						sol.isCardTapped = false;
  						sol.isReadyForFling = true;
  					}
  					// isCardTapped and isReadyForFling are reset before this check, so a fling
  					// still works while cards are moving and controls are locked.
  					if (isLockedControls())
  					  return true;
  					y = transformTouchYCoord(y);

  					// case 1: the card is showing itself OR with faceUP (exclude card with faceDown)
  					if (sol.isHidingItself) {
  						sol.wasBeforeHidingItself = true;
  						if (sol.checkCoordsInCard(x, y, sol.cardShowingItself)) {
  							// This looks up the card using the stored tap position, not the
  							// current touch, so a drag picks the card that was showing itself.
  							if (sol.piles.get(sol.cardShowingItself.indexIInitPile).searchCardCatchedInPile(tapShowItself.x, tapShowItself.y, false)) {
  								sol.isReadyForDrag = true;
  								sol.isCardTapped = true;
  								offsetTap.set(sol.cardShowingItself.center.x - x, sol.cardShowingItself.center.y - y);
  							}
  							return true;
  						} else {	// end method
  							sol.cardShowingItself.cancelShowItself();
  						}
  					}
  					// check the rest of piles looking for cardCatchedInPile
  					// traversing in inverse order to search between cards with high level
  					for (int i = sol.piles.size - 1; i >= 0; i--) {
  						// set the variable indexIPreCatched
  						if (sol.piles.get(i).searchCardCatchedInPile(x, y, false)) {
  							sol.isReadyForDrag = true;
  							sol.isCardTapped = true;
  							// The offset from the touch to the card centre is kept so that during
  							// pan the card follows the finger without jumping its centre under it.
  							offsetTap.set(sol.piles.get(sol.indexIPreCatched).cards.get(sol.indexJPreCatched).center.x - x,
  									sol.piles.get(sol.indexIPreCatched).cards.get(sol.indexJPreCatched).center.y - y);
  							return true;
  						}
  					}
  					return false;
	  			}
				  @Override
				  // Front Panel of the Card (where is located cardCatched)
				  public boolean tap(float x, float y, int count, int button) {
  					// It is not allowed to play when the game is won or ended (gameLost)
  					if ((state == ST_FINISHING || sol.isGameWon) && !sol.isPreparingFinal()) {
  						// check if the winFloatFinish is not showing
  						if (!game.winFloatFinish.isShowing)
  							game.winFloatFinish.configureAndEnable();
  						return true;
  					} else {
  						sol.isCardTapped = false;
  						sol.isReadyForDrag = false;
  					}
  					if (isLockedControls())
  					  return true;
  					y = transformTouchYCoord(y);

  					sol.hints.setShowing(false);

  					// hide, cancel or discard card showing itself
  					if (sol.isShowingItself) {
  						sol.cardShowingItself.hideItself();
  						sol.isLongPressedInCard = false;
  						if (!sol.wasBeforeHidingItself)	// if the card was not before hiding itself...
  							tapShowItself.set(x, y);	// ...remember the touch coordinate
  						return true;
  					} else if (sol.isHidingItself) {
  						sol.cardShowingItself.cancelShowItself();
  						// Emulate tap in this card and return
  						gestureDetector.touchDown(tapShowItself.x, transformTouchYCoord(tapShowItself.y), 0, 0);
  						gestureDetector.touchUp(tapShowItself.x, transformTouchYCoord(tapShowItself.y), 0, 0);
  						return true;
  					}

  					// Double tap applies only to an already caught card and only when the options
  					// and the layout allow two-tap play.
  					if (count >= 2 && sol.isCardCatched && game.optDoubleTap && !game.optPlayWithOneTap && sol.lyt.gameplayWithTwoTap) {
  						doubleTap();
  						return true;
  					}

  					// try to play cards with one tap on the Deck Pile
  					if (sol.lyt.nDeckPiles > 0 && sol.lyt.playCardsMethod != 0 &&
  							sol.checkCoordsInRectangle(x, y, sol.piles.get(sol.lyt.initDeckPile).center.x, sol.piles.get(sol.lyt.initDeckPile).center.y, sol.piles.get(sol.lyt.initDeckPile).rot)) {
  						if (sol.playDeckCards(sol.lyt.playCardsMethod))
  							return true;
  					}

  					if (sol.isCardCatched) {

  						// traversing in inverse order, then it searches first among de piles of cards with high level
  						for (int i = sol.piles.size - 1; i >= 0; i--) {
  							if (sol.piles.get(i).searchPlaceInPile(x, y)) {

  								sol.indexIPlace = i;

  								if (sol.lyt.rulesMovesInsteadOfPlace != 0)
  									sol.playMovesInsteadOfPlace();
  								else
  									// check the rules, move cards, set isMovingCards as true, need render next step and reset variables of class Solitaire
  									sol.flyingCards.initMove();

  								// set !isCardCatched
  								// set !isReadyForDrag
  								sol.releaseCardsCatched();

  								// exit of the method
  								return true;
  							}
  						}

  						// if no place was found, unselect the card
  						sol.releaseCardsCatched();
  					}

  					// check the rest of piles looking for cardTouchedInPile
  					// traversing in inverse order to search between cards with high level
  					for (int i = sol.piles.size - 1; i >= 0; i--) {
  						// Reached also after a failed placement released the catch, so tapping
  						// another card selects it in the same tap.
  						if (sol.piles.get(i).searchCardCatchedInPile(x, y, false)) {

  							if (sol.lyt.gameplayWithOneTap) {
  								sol.catchCards(sol.indexIPreCatched, sol.indexJPreCatched, sol.nCardsPreCatched, false);
  								// check rules with one tap. If it returns true, moving cards have been prepared properly and it's not necessary to release cardsCatched
  								if (sol.checkRulesWithOneTap(sol.cardsCatched.first())) {
  									// move cards and also set isMovingCards=true and need render next step
  									sol.flyingCards.initMove();
  									sol.isCardTapped = false;
  									return true;
  								} else if (!sol.lyt.gameplayWithTwoTap)
  									sol.piles.get(sol.indexIPreCatched).cards.get(sol.indexJPreCatched).denyMove(sol.indexIPreCatched, sol.indexJPreCatched);
  								// Released so the two-tap branch below starts from a clean catch.
  								sol.releaseCardsCatched();
  							}

  							if (game.optPlayWithOneTap) {

  								// try to move cards with one tap
  								if (sol.tryMoveWithOneTap(sol.indexIPreCatched, sol.indexJPreCatched, sol.nCardsPreCatched)) {
  									sol.isCardTapped = false;
  									return true;
  								}
  								else
  									sol.piles.get(sol.indexIPreCatched).cards.get(sol.indexJPreCatched).denyMove(sol.indexIPreCatched, sol.indexJPreCatched);

  							} else if (sol.lyt.gameplayWithTwoTap)
  								sol.catchCards(sol.indexIPreCatched, sol.indexJPreCatched, sol.nCardsPreCatched, true);	// catch cards

  							sol.isCardTapped = false;
  							return true;

  						// check card tapped when exists a card touched in a pile obscured. In this case, it is necessary to deny move
  						} else if (sol.isCardTapped) {
  							// the card will return to its position
  							sol.piles.get(sol.indexITapped).cards.get(sol.indexJTapped).denyMove(sol.indexITapped, sol.indexJTapped);
  							sol.isCardTapped = false;
  							return true;
  						}
  					}
  					return false;
	  			}

	  			@Override
	  			// Front Panel of the Card (where is located cardCatched)
	  			// Show Cards (on Card with allowShowCardsItself) or Show Label, depending of type of Card (Label card is on Deck Pile)
				  public boolean longPress(float x, float y) {
  					if (state == ST_FINISHING || sol.isGameWon)	// It is not allowed to play when the game is won
  						return true;
  					if (!game.optGestures)
  						return false;
  					checkAchievementGestures(true/*gestureScr*/, false/*gestureBar*/);
  					if (sol.isCardTapped) {
  						if (sol.isCardCatched)
  							sol.releaseCardsCatched();
  						PileClass pc = sol.piles.get(sol.indexITapped);

  						// CASE 1: Long press in the Deck Pile. Show Number of labels of Redeal
  						if (sol.lyt.allowLabelCardsInDeckPile && sol.isDeckPile(sol.indexITapped) && pc.indexPile == sol.lyt.initDeckPile) {
  						    if (game.optSounds) game.resources.sound_blown.play();
  							// A value above 10000 is treated as unlimited redeals. Otherwise the
  							// remaining count is maxReDeals - nReDeals, e.g. 3 - 1 = 2.
  							if (sol.lyt.maxReDeals == 0)
  								game.toast.show(game.bundleStr.get("Redeals_No"), 0, true);
  							else if (sol.lyt.maxReDeals > 10000)
  								game.toast.show(game.bundleStr.get("Redeals_Unlimited"), 0, false);
  							else
  								game.toast.show(game.bundleStr.format("Redeals_Remaining", sol.lyt.maxReDeals - sol.nReDeals), 0, false);
  							sol.isCardTapped = false;
  							return true;
  						}

  						// CASE 2: Long press on a card
  						// when the card can show itself and it is with faceUP (exclude card with faceDown)
  						if (sol.lyt.allowShowCardsItself) {
  							sol.hints.setShowing(false);
  							if (game.optSounds) game.resources.sound_blown.play();
  							sol.isLongPressedInCard = true;
  							// check if the card showing itself was before hiding itself
  							if (sol.wasBeforeHidingItself) {
  								sol.isCardTapped = false;
  								sol.piles.get(sol.cardShowingItself.indexIInitPile).searchCardCatchedInPile(x, transformTouchYCoord(y), false);
  							}
  							if (pc.allowShowCardsItself && pc.cards.get(sol.indexJTapped).isFaceUp) {
  								pc.cards.get(sol.indexJTapped).showItself(sol.indexITapped, sol.indexJTapped);
  							}
  						}
  						sol.isCardTapped = false;
  						// Returning false lets the detector keep sending pan and panStop for this
  						// touch, and the card browsing and hiding below depend on those. The
  						// deck-pile and menu branches return true instead, which ends the gesture
  						// there.
  						return false;
  					} else {
  						// no card tapped: toggle the layout menu
  						buttonsBar.layoutMenuButton.toggle();
  					}
  					return true;
	  			}

				  @Override
 				  public boolean fling(float velocityX, float velocityY, int button) {
 					if (state == ST_FINISHING || sol.isGameWon)
  						return true;
 					// It is only allowed when a new fling is ready
					if (!sol.isReadyForFling)
						return true;

  					// An axis counts only if its speed is more than twice the other one, so
  					// diagonal flings do nothing. The limit is a third of the diagonal: with
  					// dS=2202.9 a fling needs more than about 734. Up/down works even with
  					// optGestures off, but undo/redo needs it on.
  					if (Math.abs(velocityY) > Math.abs(velocityX) * 2) { // flinging up or down
  						if (velocityY > sol.dS / 3) { // bottom - top
  							checkAchievementGestures(true/*gestureScr*/, /*gestureBar*/false);
  		                    if (game.optMainBarFloating)
  		                    	buttonsBar.hideBars();
  		                    else
  		                    	buttonsBar.hideLateralBars();
  						}
  						else if (velocityY < -sol.dS / 3) { // top - bottom
  							checkAchievementGestures(true/*gestureScr*/, /*gestureBar*/false);
  					        if (game.optMainBarFloating)
  					        	buttonsBar.show();
  					        else
  					        	buttonsBar.showLateralBars();
  						}
  					} else if (game.optGestures && Math.abs(velocityX) > Math.abs(velocityY) * 2) { // flinging left or right (undo/redo only with optGestures)
  						if (velocityX < -sol.dS / 3) { // right - left
  							checkAchievementGestures(true/*gestureScr*/, /*gestureBar*/false);
  					        buttonsBar.checkAndUndo(true);
  						}
  						else if (velocityX > sol.dS / 3) { // left - right
  							checkAchievementGestures(true/*gestureScr*/, /*gestureBar*/false);
  					        buttonsBar.checkAndRedo(true);
  						}
  					}
  					return true;
	  			}

				  @Override
				  public boolean pan(float x, float y, float deltaX, float deltaY) {
					if (state == ST_FINISHING || sol.isGameWon)	// It is not allowed to play when the game is won
						return true;
					y = transformTouchYCoord(y);

					sol.hints.setShowing(false);

					// After a long press, dragging browses the cards under the finger and shows
					// each one in turn.
					if (sol.isLongPressedInCard) {
						sol.isCardTouching = false;

						// check cardTouchedInPile in all piles (of all types)
						// traversing in inverse order to search between cards with high level
						for (int i = sol.piles.size - 1; i >= 0; i--) {
							// set the variable indexITouching to 'i'
							sol.piles.get(i).searchCardTouchingInPile(x, y);
							if (sol.isCardTouching) {
								PileClass pc = sol.piles.get(sol.indexITouching);
								if (pc.cards.get(sol.indexJTouching).state != Card.ST_SHOWING_ITSELF)
								{
									// cancel card showing Itself (wasBeforeHidingItself is conserved as true in order to don't move this card in case of overlaping for first time, because after touchDown, the card doesn't be showing itself but hiding itself, furthermore we need to know if the card was showing itself)
									if (sol.isShowingItself)
										sol.cardShowingItself.cancelShowItself();
									// show card (only on pile that can show face of cardTouching)
									if (pc.allowShowCardsItself && pc.cards.get(sol.indexJTouching).isFaceUp)
										pc.cards.get(sol.indexJTouching).showItself(sol.indexITouching, sol.indexJTouching);
								}
								sol.isCardTouching = false;
								return true;
							}
						}
						if (sol.isShowingItself)
							sol.cardShowingItself.cancelShowItself();
					} else if (sol.isCardTapped) { // isCardTapped means that it's necessary that exist indexITapped and indexJTapped
						sol.isCardTapped = false;
						if (sol.isHidingItself)
							sol.cardShowingItself.cancelShowItself();
						// case 1: return card to the position
						if (!sol.isReadyForDrag) {
							sol.piles.get(sol.indexITapped).cards.get(sol.indexJTapped).denyMove(sol.indexITapped, sol.indexJTapped);
							return true;
						}

						// case 2: translate card
						sol.isReadyForDrag = false;
						sol.catchCards(sol.indexIPreCatched, sol.indexJPreCatched, sol.nCardsPreCatched, false);
						// prepare variables to drag, set isDraggingCards=true, need render next step
						sol.flyingCards.initDrag();
					}

					if (sol.isDraggingCards)
						sol.flyingCards.drag(x + offsetTap.x, y + offsetTap.y);
					else if (sol.isCardCatched)
						sol.releaseCardsCatched();

					return true;
				}
				@Override
				public boolean panStop(float x, float y, int pointer, int button){
					if (state == ST_FINISHING || sol.isGameWon)	// It is not allowed to play when the game is won
						return true;
					y = transformTouchYCoord(y);

					if (sol.isLongPressedInCard) {
						sol.isLongPressedInCard = false;
						if (sol.isShowingItself) {
							sol.cardShowingItself.hideItself();
							tapShowItself.set(x, y);
						}
					} else if (sol.isDraggingCards) {

						// Every pile that accepts the cards at the centre of the first caught card
						// is collected, and the best one is then chosen.
						for (int i = sol.piles.size - 1; i >= 0; i--) {
							if (sol.piles.get(i).searchPlaceInPile(sol.cardsCatched.first().center.x, sol.cardsCatched.first().center.y))
								sol.placesForCardsFound.add(sol.piles.get(i));
						}
						if (sol.placesForCardsFound.notEmpty()) {

							// choose the best place of all found
							sol.indexIPlace = sol.chooseBestPlaceForCards();

							if (sol.lyt.rulesMovesInsteadOfPlace != 0) {
								sol.flyingCards.exitDrag();	// exit drag
								sol.playMovesInsteadOfPlace();
							} else
								sol.flyingCards.finishDrag();	// move cards to the place found

							// The list must be emptied, or places from this drop would carry over
							// to the next one.
							sol.placesForCardsFound.clear();
						} else {
							// When no place is found, the target is set to the source pile so
							// cancelDrag flies the cards back where they came from.
							sol.indexIPlace = sol.indexICatched;
							sol.flyingCards.cancelDrag();			// return cards to the pile
						}
					}
					return true;
				}
			}
		);

		// Order is stage, gestures, keys. A processor that returns true stops the event there.
		inputMultiplexer.addProcessor(gestureDetector);

		//
		// Keys

		inputAdapter = new InputAdapter() {
			// use the back key
			@Override
			public boolean keyDown (int keycode) {
				// back key for Android (KEYCODE_BACK=4) or escape
				if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
					// Back closes the topmost window first, then the transparent window, then the
					// finish window. Only with nothing open does it go home.
					if (game.winFloat.isShowing) {
						if (game.winFloat.backButton.isVisible()) {
							if (game.winFloat.type == WindowFloating.TYPE_SETTINGS)
								game.winFloat.backButton.toggle();
						}
						else
							game.winFloat.exitButton.toggle();
					} else if (game.winFloatTrans.isShowing)
						game.winFloatTrans.exitButton.toggle();
					else if (game.winFloatFinish.isShowing)
						game.finishUI.homeButton.toggle();
					else if (state == ST_FINISHING)
						game.winFloatFinish.configureAndEnable();	// reactivate the window
					else if (!sol.isPreparingFinal())
						game.scrGame.buttonsBar.tapHomeButtonActions();
			    }
                // Every key is consumed, handled or not.
                return true;
			}
		};
		inputMultiplexer.addProcessor(inputAdapter);
	}

	public void updateScreenGame() {
		game.actScr = this;
		sol.screen = this;
		buttonsBar.setSolitaireName();
	}

	// this method returns if it is locked the user controls or not, managing on the basis of diferent actions. It is used for touchdown
	public boolean isLockedControls() {
		// Touches are ignored while any card animation, layout change or final preparation is
		// running.
		return sol.isFlyingCards || sol.isDraggingCards || sol.isMovingCards() || sol.isTurningCards() || sol.isChangingLayout || sol.isPreparingFinal() ? true: false;
	}

	// this method returns if it needs renders the next step or not, managing on the basis of diferent actions
	public boolean checkNeedRenderNextStep() {
		// Same condition as isLockedControls: frames are needed exactly while something is
		// animating.
		return sol.isFlyingCards || sol.isDraggingCards || sol.isMovingCards() || sol.isTurningCards() || sol.isChangingLayout || sol.isPreparingFinal() ? true: false;
	}

	// transform the y coordinates of the touch origin (top left) to camera coordinates (bottom left)
	public float transformTouchYCoord(float y) {
		// Touch y grows downward from the top and camera y grows upward from the bottom. With a
		// height of 1920, y=0 becomes 1919 and y=1919 becomes 0. Applying it twice gives back the
		// original value.
		return Gdx.graphics.getHeight() - y - 1;
	}

	protected void doubleTap() {
		if (sol.lyt.doubleTapRules == 1) {

			// case 1: position on Foundations
			if (sol.isFoundation(sol.indexICatched)) {
				// the card will return to its position
				sol.releaseCardsCatched();
				return;
			}

			for (int i = sol.lyt.initFoundation; i < sol.lyt.initFoundation + sol.lyt.nFoundations; i++) {
				// Testing each pile at its own centre checks whether the caught cards may be
				// placed there. The first foundation that accepts them wins.
				if (sol.piles.get(i).searchPlaceInPile(sol.piles.get(i).center.x, sol.piles.get(i).center.y)) {

					sol.indexIPlace = i;

					// set !isCardCatched
					// set !isReadyForDrag
					sol.releaseCardsCatched();

					// move cards and also set isMovingCards=true and need render next step
					sol.flyingCards.initMove();

					// exit of the method
					return;
				}
			}
			// case 2: position on Cells
			if (sol.isCell(sol.indexICatched)) {
				// the card will return to its position
				sol.releaseCardsCatched();
				return;
			}

			for (int i = sol.lyt.initCell; i < sol.lyt.initCell + sol.lyt.nCells; i++) {
				if (sol.piles.get(i).searchPlaceInPile(sol.piles.get(i).center.x, sol.piles.get(i).center.y)) {

					sol.indexIPlace = i;

					// set !isCardCatched
					// set !isReadyForDrag
					sol.releaseCardsCatched();

					// move cards and also set isMovingCards=true and need render next step
					sol.flyingCards.initMove();

					// exit of the method
					return;
				}
			}
			sol.releaseCardsCatched();	// it is not allowed to return as second strategy to playing piles
		}
	}

	// step: +1 next, -1 previous
	public void changeLayout(int step) {
		// set the new layout
		if (screenIsLandscape)
			sol.numLayoutLandscape = (sol.numLayoutLandscape + step + sol.lyt.layoutsLandscape.size) % sol.lyt.layoutsLandscape.size;
		else
			sol.numLayoutPortrait = (sol.numLayoutPortrait + step + sol.lyt.layoutsPortrait.size) % sol.lyt.layoutsPortrait.size;
		game.jsonManager.updateGamePrefs_Game(Sol_DB.games[game.gameSelected].nameNoSpc, sol.numLayoutLandscape, sol.numLayoutPortrait, sol.lyt.coefSpc, sol.lyt.coefMrgn);
		// store the scaleCards and position of the cards and piles
		sol.initScaleCards = sol.scaleCards;
		for (int i = 0; i < sol.piles.size; i++) {
			PileClass pc = sol.piles.get(i);
			pc.initPos.set(pc.center);
			if (sol.lyt.hasCardRotation)
				pc.initRot = pc.rot;
			for (int j = 0; j < pc.cards.size; j++) {
				pc.cards.get(j).initPos.set(pc.cards.get(j).center);
				if (sol.lyt.hasCardRotation)
					pc.cards.get(j).initRot = pc.cards.get(j).rot;
			}
		}
		// remove Labels in piles only if it is necessary
		if (sol.labelsCards.notEmpty())
			sol.removeAllLabelCardsFromPiles();

		// prepare the moving actions of changing layout cards
		sol.isChangingLayout = true;
		sol.coefA = 0;
		sol.numLayout = screenIsLandscape ? sol.lyt.layoutsLandscape.get(sol.numLayoutLandscape) : sol.lyt.layoutsPortrait.get(sol.numLayoutPortrait);

		sol.lyt.getScaleCards();
		sol.lyt.initTableau();
		sol.adjustPilesInSolitaire();

		// store destination position of the cards and piles and dimension of the cards
		sol.endScaleCards = sol.scaleCards;
		// Destination positions are read after the relayout; the animation runs between init and
		// end.
		for (int i = 0; i < sol.piles.size; i++) {
			PileClass pc = sol.piles.get(i);
			pc.endPos.set(pc.center);
			if (sol.lyt.hasCardRotation)
				pc.endRot = pc.rot;
			for (int j = 0; j < pc.cards.size; j++) {
				pc.cards.get(j).endPos.set(pc.cards.get(j).center);
				if (sol.lyt.hasCardRotation)
					pc.cards.get(j).endRot = pc.cards.get(j).rot;
			}
		}

		// set text num layout in ChangeLayoutTable
		game.winFloatTrans.changeLayoutTable.setTextNumLayout();
	}

	/** Changing layout can set the commands buttons under wintransparent. This method corrects this.
	 *  It is done removing the window and adding it again on top. */
	public void checkHackLabelOnWindow() {
		// Removing and re-adding the window puts it last among the stage actors, so it is drawn
		// above the buttons again.
		if (game.winFloatTrans.isShowing) {
			game.winFloatTrans.remove();
			stage.addActor(game.winFloatTrans);
		} else if (game.winFloat.isShowing) {
			game.winFloat.remove();
			stage.addActor(game.winFloat);
		}
	}

	public void startFinish() {
		state = ST_FINISHING;
		finisher.startAnimation();
	}

	public void returnToMainMenu(boolean updateState) {
		// Update History and reset variables of class Solitaire
		sol.updateGameState(updateState);
		sol.reset();
		game.setScreenMenu();
	}

	public void discardStartedGame() {
	    // Score is reduced by 500 and floored at 0: 1200 gives 700, and 320 gives 0.
	    game.jsonManager.updateGameStats_DiscardGame(Sol_DB.games[game.gameSelected].nameNoSpc, timer.getTime(), Math.max(score.getScore()-500,0));
	    game.statisticsUI.calculateGeneralStats();
		game.achievements.updatePlayAchievements();
	}

	public void startNewGame() {
		sol.createGame(SolitaireClass.TYPE_NEWGAME);
	}

	public void restartGame() {
		sol.createGame(SolitaireClass.TYPE_RESTART);
	}

    public void enableGestureDetector() {
		// The detector is added back after the key adapter, so its place in the order changes.
		inputMultiplexer.addProcessor(gestureDetector);
    }

    public void disableGestureDetector() {
    	inputMultiplexer.removeProcessor(gestureDetector);
    }

	// Updater of labels
	public void updateTextLabels() {
		game.winFloat.updateTextLabels();
		game.winFloatTrans.updateTextLabels();
		game.winFloatFinish.updateTextLabels();
	}
	
	public void checkAchievementGestures(boolean gestureScr, boolean gestureBar) {
		// Earning the achievement needs both a screen gesture and a bar gesture. The flags only
		// ever become true, and nothing is checked once it has been earned.
		if (!isAchievementGestures && (isGestureScr != gestureScr || isGestureBar != gestureBar)) {
			if (gestureScr)	isGestureScr = true;
			if (gestureBar)	isGestureBar = true;
			if (isGestureScr && isGestureBar) {
				game.achievements.updateAchievement("GESTURES", 1);
				isAchievementGestures = true;
			}
		}
	}
	
	public void resetAchievementGesturesVars() {
		// Partial progress is cleared only while the achievement is still unearned.
		if (!isAchievementGestures) {
			isGestureScr = false;
			isGestureBar = false;
		}
	}

	// libGdx methods

	@Override
	public void render(float delta) {

		// Caps a frame step at about 33 ms, so a long pause does not jump animations or the timer
		// ahead.
		delta = Math.min(delta, 1f/30f); // limit the step to about 33 milis

		// In ST_AWAITING nothing advances, but the background is still cleared and drawn.
		switch (state) {
		case ST_AWAITING:
			break;
		case ST_RUNNING:
			timer.update(delta);
			stage.act();
			if (buttonsBar.isPanningUndoRedoButton)
				buttonsBar.checkDelayedUndoRedo();
			sol.update(delta);
			break;
		case ST_FINISHING:
			finisher.update(delta);
			stage.act();
			break;
		}

		Gdx.gl.glClearColor(0, 0, 0, 1); // color to clear screen
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (game.partialResolution)
			game.camera.setToOrtho(false, oX+wS, oY+hS);
		else
			game.camera.setToOrtho(false);
		game.camera.update();
		game.batch.setProjectionMatrix(game.camera.combined);

		game.batch.begin();

		background.draw(game.batch, 1);

		switch (state) {
		case ST_RUNNING:
			sol.render(game.batch);
			if (game.optParticles) {
				game.borderParticles.render(delta, game.batch);
				game.starParticles.render(delta, game.batch);
			}
			break;
		case ST_FINISHING:
			finisher.render(game.batch);
			break;
		}

		game.batch.end();

		// The stage is drawn after the batch ends so the UI sits above the cards. The finisher
		// particles come after it and sit above the UI.
		stage.draw();

		if (state == ST_FINISHING && game.optParticles)
			finisher.renderParticles(delta, game.batch);

		// The solved actions wait until no particles are running.
		if (sol.needDelayedActionsSolSolved)
			if (game.getParticlesRunning() == 0)
				sol.solitaireSolvedDelayedActions();
	}

	@Override
	public void resize(int width, int height) {

		// With partial resolution the real size is replaced by the dev menu's resolution before
		// any layout value is derived.
		if (game.partialResolution)
			if (width > height) {
				width = game.devMenuUI.maxRes;
				height = game.devMenuUI.minRes;
			} else {
				width = game.devMenuUI.minRes;
				height = game.devMenuUI.maxRes;
			}

        // Reset Screen Variables according to Safe Areas and Banner Area
		
		if (game.isIOS)
			getSafeAreas();
		
		// Set the flag to check the display of the banner
		boolean needBannerTemp = needBanner;
		// A banner is only needed when the screen is portrait or square. For 1080x1920 the ratio
		// is 1.78, so it shows; for 1920x1080 it is 0.56, so it is hidden. The old value is
		// compared so show/hide is requested only when the need changes.
		needBanner = game.showAds() && (float)height / width >= 1;
		if (needBanner && !needBannerTemp)
			game.myRequestHandler.showBanner();
		else if (!needBanner && needBannerTemp)
			game.myRequestHandler.hideBanner();
		
		// necessary variables for finisherAnimator
		float oXInit = oX;
		float oYInit = oY;
		float wSInit = wS;
		float hSInit = hS;
		
		oX = safeLeft;
		oY = safeBottom + (needBanner ? heightBanner : 0);
		oXAll = safeLeft;
		oYAll = safeBottom;
		wS = width - safeLeft - safeRight;
		hS = height - safeTop - safeBottom - (needBanner ? heightBanner : 0);
		wSAll = width - safeLeft - safeRight;
		hSAll = height - safeTop - safeBottom;
		// Diagonal of the play area, used as the fling threshold. For 1080x1920 it is
		// sqrt(1166400+3686400), about 2202.9.
		dS = (float)Math.sqrt(wS * wS + hS * hS);

		// Five percent of the geometric mean of the play area, capped for long thin screens. For
		// 1920x1080, sqrt(1920*1080)=1440 against 1080*sqrt(2)=1527.4, so sizeRef=72. For
		// 2400x1080 the cap wins: 1527.4*0.05=76.4.
		if (wS > hS)
			game.sizeRef = (float) ((Math.min(Math.sqrt(wS * hS), Math.sqrt(hS * 2 * hS))) * 0.05f); // "* 0.05f" = 5%. Square root is used to make a compromise with big aspect rectangles
		else
			game.sizeRef = (float) ((Math.min(Math.sqrt(wS * hS), Math.sqrt(wS * 2 * wS))) * 0.05f);	// ditto

		// The font is scaled so its height becomes half of sizeRef.
		game.fontScale = game.sizeRef * 0.50f / game.heightFont;

		// The tap square follows the screen scale; with sizeRef 72 it is 28.8.
		gestureDetector.setTapSquareSize(game.sizeRef * 0.4f);

		screenResized = true;
		screenIsLandscape = width > height ? true : false;

		// Update variables and UI Elements
		buttonsBar.setUIElements();
		if (game.winFloat.isShowing)
			game.winFloat.setUIElements();
		if (game.winFloatTrans.isShowing)
			game.winFloatTrans.setUIElements();
		if (game.winFloatFinish.isShowing)
			game.winFloatFinish.setUIElements();
		game.toast.setUIElements();

		switch (state) {
		case ST_RUNNING:
			sol.resizeAndCreateSolitaire(oX, oY, wS, hS, game.optTopBar, !game.optMainBarFloating, true);
			break;
		case ST_FINISHING:
			finisher.resize(oX, oY, wS, hS, oXInit, oYInit, wSInit, hSInit);
			break;
		}

		// Centring the camera keeps the stage aligned with the new size.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void resume() {
		Gdx.input.setInputProcessor(inputMultiplexer);
	    Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	public void pause() {
		Gdx.input.setInputProcessor(null);
	    Gdx.input.setCatchKey(Input.Keys.BACK, false);
        // Leaving the app saves the game; a won game is passed as such to updateGameState.
        sol.updateGameState(sol.isGameWon); // Resume or Close Game, store data of game on Preferences
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(inputMultiplexer);
	    Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	    Gdx.input.setCatchKey(Input.Keys.BACK, false);
	}

	@Override
	public void dispose() {
		super.dispose();
		background.dispose();
	}

}
