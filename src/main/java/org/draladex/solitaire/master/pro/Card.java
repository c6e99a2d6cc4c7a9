package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Card {
	
	SolitaireClass sol;

	// Card state
	public static final int
			ST_AWAITING = 0,
			ST_ADJUSTING = 1, // playing adjustment animation of the card
			ST_MOVING = 2, // flying from pile to pile
			ST_DENYING_MOVE = 3, // swinging back and forth
			ST_SHOWING_HINT = 4, // bouncing up and down
			ST_SHOWING_ITSELF = 5,
			ST_HIDING_ITSELF = 6; // the shown card shrinks back and its mark fades out

	public static final float COEF_SHOW = 0.5f;
	public static final int FACE_DOWN = 0, FACE_TURNING_UP = 1, FACE_UP = 2, FACE_TURNING_DOWN = 3;

	// TIMES for card actions (in seconds)
	public static final float TIME_DENY_MOVE = 0.3f, TIME_SHOW_HINT = 1.3f, TIME_TURN_CARDS = 0.2f,
								TIME_SHOW_ITSELF = 0.1f, TIME_HIDE_ITSELF = 1.8f;

	// Card colors
	public static final Color COLOR_CARD_NORMAL = new Color(1.0f, 1.0f, 1.0f, 1f);
	public static final Color COLOR_CARD_SELECTED = new Color(1.0f, 0.92156863f, 0.47843137f, 1f);
	public static final Color COLOR_CARD_HINT_HEAD = new Color(0.8f, 1.0f, 0.49019608f, 1f);
	public static final Color COLOR_CARD_HINT_TAIL = new Color(0.9254902f, 1.0f, 0.80784315f, 1f);
	public static final Color COLOR_CARD_HINT_PLACE = new Color(1.0f, 0.83137256f, 0.5803922f, 1f);
	public static final Color COLOR_CARD_GREYED = new Color(0.8f, 0.8f, 0.8f, 1f);
	public static final Color COLOR_CARD_DARKENED = new Color(0.5f, 0.5f, 0.5f, 1f);

	Color colorCard;
	boolean isColored;
	boolean isDarkened;
	boolean isGreyed;

	Color colorDinamic; // color interpolated by setColoredDinamic
	public int orderInDeck; // 1 to 52, representing each card of the original deck.
	public int number;		// 1 to 13, representing Aces to Kings. Notice: 1 is for Ace.
	public int suit;		// 1 to 4
	int colour;	  			// 1 or 2, alternating by suit

	int colorNumber;
	Vector2 initPos, endPos; // initial and end positions
	Vector2 center;

	float rot;

	// Card state and states of cards waiting for an action (convenience to store transient info)
	int state;
	int indexIInitPile, indexJInitPile; // indices of the pile the card was lifted from
	int endPile;
	float coefA, time, timeMove, delayMove; // coefA is the progress of the current state's animation
	float endRot;
	float initRot;
	boolean flag; // phase flag shared by hint, hiding and turning animations

	int stateFace;
	int initPile;
	boolean isMoving, isDirty;
	boolean isRotating;

	float coefScaleX;
	float scale;
	/**
	 * Turn progress. Hiding also uses it as the fraction at which the fade starts.
	 */
	float coefB;
	boolean isFaceDown, isTurningUp, isFaceUp, isTurningDown;
	
	float alpha; // used by renderFinisher
	boolean hasAlpha;

	Sprite sprite;

	public Card(SolitaireClass mySolitaireClass) {
		initPos = new Vector2();
		endPos = new Vector2();
		center = new Vector2();
		colorDinamic = new Color();
		alpha = 1.0f;
		sol = mySolitaireClass;
	}

	// To be called to initialize a card
	public void configureCard(int number, int suit, boolean isFaceUp) {
		// Example: number 5 of suit 2 gives orderInDeck 18.
		this.configureCard((suit - 1) * 13 + number, isFaceUp);
	}

	// To be called to initialize a card (if needing better control about which
	// sprite the card will receive)
	public void configureCard(int orderInDeck, boolean isFaceUp) {
		// Wraps any value of 1 or more into 1..52, e.g. 53 gives 1 and 65 gives 13. Values below 1
		// give 0 or less, and the sprite lookup below then fails.
		this.orderInDeck = (orderInDeck - 1) % 52 + 1;
		// Example: orderInDeck 27 gives number 1, suit 3, colour 1. orderInDeck 40 gives number 1,
		// suit 4, colour 2.
		this.number = (this.orderInDeck - 1) % 13 + 1;
		this.suit = (this.orderInDeck - 1) / 13 + 1;
		this.colour = (this.suit - 1) % 2 + 1;

		setFaceState(isFaceUp ? FACE_UP : FACE_DOWN);

		this.isColored = false;
		this.isDarkened = false;
		this.isGreyed = false;
		this.isRotating = false;

		rot = 0.0f;
		this.sprite = isFaceUp ? sol.game.resources.cardsprites.get(this.orderInDeck - 1) : sol.game.resources.backCard;
		// The sprite comes from a shared list and may still hold an earlier rotation.
		if (this.sprite.getRotation()!=0) this.sprite.setRotation(0);

		setState(ST_AWAITING);

	}

	public void update(float deltaTime) {
		// Card movement
		switch (state) {
		case ST_AWAITING: // Awaits a new action
			break;
		case ST_ADJUSTING: // Plays the transition animation of card 
			time += deltaTime;
			// Progress only starts once the accumulated time passes the delay.
			if (time < delayMove)
				return;
			// The clamp lets coefA reach exactly 1, so the == 1 test below is reliable.
			coefA = Math.min(coefA + deltaTime / timeMove, 1);
			center.set(initPos.x + coefA * (endPos.x - initPos.x), initPos.y + coefA * (endPos.y - initPos.y));
			if (coefA == 1) {
				setState(ST_AWAITING);
			}
			break;
		case ST_MOVING: // Happens when card is moving from one pile of cards to another
			coefA = Math.min(coefA + deltaTime / timeMove, 1);
			center.set(initPos.x + coefA * (endPos.x - initPos.x), initPos.y + coefA * (endPos.y - initPos.y));
			if (isRotating) {
				rot = initRot + coefA * (endRot - initRot);
			}
			if (coefA == 1) {
				// Finish the action and notifies the motor
				setState(ST_AWAITING);
				// The card is already awaiting when finishMove is notified.
				sol.movingCards.finishMove(this);
			}
			break;
		case ST_DENYING_MOVE: // The card swings back and forth around its position of origin to deny the move
			coefA = Math.min(coefA + deltaTime / TIME_DENY_MOVE, 1f);
			// 720 degrees is two full swings of 5% of the card width. sin(720) is 0, so the card
			// ends exactly at initPos.
			center.set(initPos.x + sol.wC * 0.05f * MathUtils.sinDeg(coefA * 720), initPos.y);
			if (coefA == 1) {
				setState(ST_AWAITING);
			}
			break;
		case ST_SHOWING_HINT: // The card bounces while the flag is set, pausing every other cycle
			coefA = Math.min(coefA + deltaTime / TIME_SHOW_HINT, 1f);
			if (flag) {
				// The absolute sine gives two upward bounces of 4% of the card height per cycle.
				// When flag is false the centre is left at initPos, which gives the pause.
				center.set(initPos.x, initPos.y + sol.hC * 0.04f * Math.abs(MathUtils.sinDeg(coefA * 720)));
			}
			if (coefA == 1) {
				// The cycle restarts forever, alternating bounce and pause until hideHint.
				coefA = 0;
				flag = !flag;
			}
			break;
		case ST_SHOWING_ITSELF: // The popped-up copy of the card grows slightly
			if (coefA < 1) {
				coefA = Math.min(coefA + deltaTime / TIME_SHOW_ITSELF, 1f);
				// TIME_SHOW_ITSELF doubles as the growth amount, so the copy ends at 1.1 times the
				// card scale.
				sol.spriteCardShowingItself.setScale(sprite.getScaleX() * (1 + 1.0f * TIME_SHOW_ITSELF * coefA));
			}
			break;
		
		case ST_HIDING_ITSELF: // The popped-up copy shrinks back and its mark fades out
			coefA = Math.min(coefA + deltaTime / TIME_HIDE_ITSELF, 1f);
			if (flag && coefA >= coefB) {
				flag = false;
			}
			if (!flag) {
				// Scale returns from 1.1 to 1.0, mirroring the growth in the showing state. Alpha
				// goes from 1 to 0 over the same span.
				sol.spriteCardShowingItself.setScale(sprite.getScaleX() * (1.1f - ((coefA - coefB)/(1-coefB)) * 1.0f * TIME_SHOW_ITSELF));
				sol.markShowingCardItself.setAlpha(1 - ((coefA - coefB)/(1-coefB)));
			}
			if (coefA == 1) {
				cancelShowItself();
			}
			break;
		}

		// Turning animation: the card shrinks horizontally, the sprite is swapped
		// halfway, then it widens again
		if (isTurningUp) { // Card turning up
			coefB = Math.min(coefB + deltaTime / TIME_TURN_CARDS, 1f);
			if (coefB > 0.0f) {
				// The width falls from 1 to 0 at coefB 0.5 and returns to 1, e.g. 0.25 and 0.75
				// both give 0.5. The sprite is swapped at the zero-width point so the swap is not
				// seen.
				if (coefB < COEF_SHOW) {
					coefScaleX = 1.0f - 2.0f * coefB;
				} else {
					if (!flag) {
						sprite = sol.game.resources.cardsprites.get(this.orderInDeck - 1);
						flag = true;
					}
					coefScaleX = 2.0f * coefB - 1.0f;
				}
				// Finished turning
				if (coefB == 1) {
					// Matches the single increment in setFaceUp. The face state must be final
					// before checksAfterMoves runs.
					sol.cardsTurning--;
					setFaceState(FACE_UP);
					sol.checksAfterMoves();
				}
			}
		} else if (isTurningDown) { // Card turning down 
			coefB = Math.min(coefB + deltaTime / TIME_TURN_CARDS, 1f);
			if (coefB > 0.0f) {
				if (coefB < COEF_SHOW) {
					coefScaleX = 1.0f - 2.0f * coefB;
				} else {
					if (!flag) {
						sprite = sol.game.resources.backCard;
						flag = true;
					}
					coefScaleX = 2.0f * coefB - 1.0f;
				}
				// Finished turning
				if (coefB == 1) {
					sol.cardsTurning--;
					setFaceState(FACE_DOWN);
					sol.checksAfterMoves();
				}
			}

		}

	}

	public void setState(int state) { 
		// Calls an setState to set a new state of the card and associate phase flags
		this.state = state;
		// Clearing the flag stops a later move with equal rotation from reusing old initRot and
		// endRot.
		if (state==ST_AWAITING) {
			if (isRotating) isRotating = false;
		} else if (state==ST_ADJUSTING) {
			coefA = 0; time = 0;
		} else if (state==ST_MOVING) {
			coefA = 0;
		}
	}

	public void posCard(float x, float y) { // Function for calls in predetermined positioning
		center.set(x, y);

		// depending on the state, shall update inicial position
		if (state == ST_DENYING_MOVE || state == ST_SHOWING_HINT || state == ST_SHOWING_ITSELF) {
			//using the pile indices
			PileClass pile = sol.piles.get(indexIInitPile);
			initPos.set(pile.getPosCardInPile(indexJInitPile));
		}
	}
	
	public void posCard(float x, float y, float rotation) {
		posCard(x, y); rot = rotation;
	}
	
	public void posCard(Vector2 pos) {
		// Unlike posCard(x, y), this also resets initPos in every state.
		center.set(pos); initPos.set(pos);;
	}
	public void posCard(Vector2 pos, float rotation) {
		posCard(pos); rot = rotation;
	}

	/**
	 * deltaTime is unused; the position comes only from the current coefA.
	 */
	public void arrangeCard(float deltaTime) {
		center.set(initPos.x+coefA*(endPos.x - initPos.x), initPos.y+coefA*(endPos.y - initPos.y));
	}
	
	public void adjustCard(Vector2 pos, float timeMove, float delay) {
		initPos.set(center); endPos.set(pos);
		this.timeMove = timeMove; delayMove = delay;
		setState(ST_ADJUSTING); //note - it'll set move progress & time
	}

	public void moveCard(Vector2 dest, float rotation, float time, boolean playSounds) {

		if (sol.game.optSounds && !sol.undoing && playSounds) {
			sol.game.resources.sound_movecard.play();
		}

		initPos.set(center);
		endPos.set(dest);

		if (sol.lyt.hasCardRotation) {
			// Rotation is only interpolated when the target differs and the layout allows
			// rotation.
			if (rot != rotation) { // if there's a rotation
				isRotating = true;
				initRot = rot;
				endRot = rotation;
			}
		}

		timeMove = time;
		setState(ST_MOVING);

	}

	public void denyMove(int indexIInitPile, int indexJInitPile) { 
		// Denies a move, the card will move back and forth

		if (state == ST_DENYING_MOVE)
			return;

		if (sol.game.optSounds) {
			sol.game.resources.sound_moveerror.play();
		}

		this.indexIInitPile = indexIInitPile;
		this.indexJInitPile = indexJInitPile;

		coefA = 0;
		initPos.set(center.x, center.y);
		setState(ST_DENYING_MOVE);

	}

	public void showHint(int indexIInitPile, int indexJInitPile) { 
		// Shows the hint (for the hint system)
		this.indexIInitPile = indexIInitPile;
		this.indexJInitPile = indexJInitPile;
		coefA = 0;
		flag = true;
		initPos.set(center.x, center.y);
		setState(ST_SHOWING_HINT);
	}

	public void hideHint() {
		// hide the hint system
		center.set(initPos);
		setState(ST_AWAITING);
	}

	public void showItself(int indexIInitPile, int indexJInitPile) {
		// Pops up an enlarged copy of the card with a mark around it

		if (sol.game.optSounds)
			sol.game.resources.sound_pop.play();

		// Only one card is shown at a time. The previous one is cleared before this one takes
		// over.
		if (sol.cardShowingItself != null) { // in case there is already a
												// previous card being shown
			sol.cardShowingItself.cancelShowItself();
		}

		this.indexIInitPile = indexIInitPile;
		this.indexJInitPile = indexJInitPile;
		coefA = 0;
		initPos.set(center.x, center.y);
		sol.isShowingItself = true;

		// Preparing the popped-up image and its mark
		sol.spriteCardShowingItself.set(sprite); // preparing the card image to pop
		sol.spriteCardShowingItself.setCenter(center.x, center.y);
		sol.markShowingCardItself.setCenter(center.x, center.y);
		sol.markShowingCardItself.setScale(sprite.getScaleX() * 1.25f, sprite.getScaleX() * 1.20f);
		sol.markShowingCardItself.setAlpha(1.0f);

		sol.cardShowingItself = this;
		setState(ST_SHOWING_ITSELF);
	}

	public void hideItself() {
		// put the card back from the itself-position
		sol.isShowingItself = false;
		sol.isHidingItself = true;
		coefA = 0;
		// 0.9444444 of 1.8 s is 1.7 s of waiting. The shrink and fade then take the last 0.1 s.
		coefB = 0.9444444f; // fraction of TIME_HIDE_ITSELF that passes before the
								// card starts to shrink and fade
		flag = true; // set while waiting for the fade to start
		setState(ST_HIDING_ITSELF);
	}
	public void cancelShowItself() {
		// put the card back from the itself-position
		sol.isShowingItself = false;
		sol.isHidingItself = false;
		sol.wasBeforeHidingItself = false;
		sol.cardShowingItself = null;
		setState(ST_AWAITING);
	}

	public void setFaceUp(boolean isFaceUp, boolean anim, boolean sounds, float delayToTurn) {
		// Turns the card face up or down, we must not change this.isFaceUp directly

		if (anim) {
			if (sol.game.optSounds && sounds)
				sol.game.resources.sound_flipcard.play();
			if (isFaceUp) {
				setFaceState(FACE_TURNING_UP);
			} else {
				setFaceState(FACE_TURNING_DOWN);
			}

			// A delay makes coefB start below zero, e.g. 0.1 s gives -0.5. The turn code skips
			// scaling until coefB passes 0, so the card waits unscaled.
			coefB = - delayToTurn / TIME_TURN_CARDS;
			coefScaleX = 1.0f;
			flag = false; // the sprite is swapped once, halfway through the turn
			sol.cardsTurning++;
			
		} else {
			setFaceState(isFaceUp ? FACE_UP : FACE_DOWN);
			if (isFaceUp) {
				sprite = sol.game.resources.cardsprites.get(this.orderInDeck - 1);
			} else {
				sprite = sol.game.resources.backCard;
			}
		}
	}
	
	public void setFaceState (int state) {
		stateFace = state;
		// Exactly one of the four flags is true after this.
		isFaceDown = (state==FACE_DOWN)? true:false;
		isTurningUp = (state==FACE_TURNING_UP)? true:false;
		isFaceUp = (state==FACE_UP)? true:false;
		isTurningDown = (state==FACE_TURNING_DOWN)? true:false;
	}

	public void setColored(Color color) {
		// This is an identity comparison: only the COLOR_CARD_NORMAL object counts as uncoloured,
		// so colorDinamic always counts as coloured.
		isColored = (color != COLOR_CARD_NORMAL) ? true : false;
		colorCard = color;
	}
	public void setColoredDinamic(Color initColor, Color endColor, float progress) {
		colorDinamic.set(initColor.r+(endColor.r-initColor.r)*progress, 
				initColor.g+(endColor.g-initColor.g)*progress, 
				initColor.b+(endColor.b-initColor.b)*progress, 
				initColor.a+(endColor.a-initColor.a)*progress);
		// colorDinamic is stored by reference, so a later call changes the colour already set.
		setColored(colorDinamic);
	}
	public void setDarkened(boolean isDarkened) {
		setColored((isDarkened) ? COLOR_CARD_DARKENED : COLOR_CARD_NORMAL);
		this.isDarkened = isDarkened;
	}

	public void setGreyed(boolean isGreyed) {
		setColored((isGreyed) ? COLOR_CARD_GREYED : COLOR_CARD_NORMAL);
		this.isGreyed = isGreyed;
	}

	public void render(Batch batch) { // operates on a Sprite instance variable
		if (sol.lyt.hasCardRotation) {
			if (sprite.getRotation() != rot) {
				sprite.setRotation(rot);
			}
		}
		if (isTurningUp || isTurningDown) {
			// Note - a card is never considered turning up and down at the same time
			sprite.setScale(coefScaleX*sol.scaleCards, sol.scaleCards);
		} else {
			if (sprite.getScaleX()!=sol.scaleCards) {
				sprite.setScale(sol.scaleCards);
			}
		}
		
		sprite.setCenter(center.x, center.y);
		if (isColored) {
			sprite.setColor(colorCard);
			sprite.draw(batch);
			// The tint is undone so a later draw of this sprite is not tinted.
			sprite.setColor(COLOR_CARD_NORMAL);
			
		} else {
			sprite.draw(batch);
		}
	}

	public void renderFinisher(Batch batch) { 
		// Version for rendering a card with alpha and rotation,
		// used when a finisher rendering is needed
		if (sprite.getRotation() != rot) {
			sprite.setRotation(rot);
		}
		if (sprite.getScaleX() != scale) {
			sprite.setScale(scale);
		}
		
		sprite.setCenter(center.x, center.y);
		if (alpha != 1) {
			sprite.setAlpha(alpha);
			sprite.draw(batch);
			// Alpha is reset so the sprite is drawn opaque elsewhere.
			sprite.setAlpha(1);
		} else {
			sprite.draw(batch);
		}
	}

}
