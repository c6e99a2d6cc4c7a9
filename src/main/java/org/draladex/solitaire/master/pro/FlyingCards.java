/*
 * Animates a group of cards taken from one pile. The cards either fly on their own to a
 * destination pile, or follow the pointer and then fly to the drop pile or back to where they came
 * from. initMove and initDrag take the caught cards out of the source pile into this object's
 * list, using the selection indices held by the solitaire object. update then positions the cards
 * each frame, and finishMove appends them to the destination and clears the flying flag. A drag
 * needs initDrag, any number of drag calls, and then one of finishDrag, cancelDrag or exitDrag.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class FlyingCards {
	public static final int ST_AWAITING = 0;
	public static final int ST_MOVING = 1;
	public static final int ST_DRAGGING = 2;
	public static final float VELOC = 2000.0f;
	protected Array<Card> cards;
	PileClass initPile, endPile;
	Vector2 initPos, endPos, incPos, prov;
	float initMountCardsX, initMountCardsY;
	float endMountCardsX, endMountCardsY;
	float coefA, timeMove;
	int indexJInitPile, nCards, state;
	boolean isCancelingDrag, facedUpCardForRec, needRecMovement;
	SolitaireClass sol;
	boolean isRotating;
	float initRot, endRot;
	
	public FlyingCards(SolitaireClass sol) {
		cards = new Array<Card>();
		initPos = new Vector2();
		endPos = new Vector2();
		incPos = new Vector2();
		prov = new Vector2();
		this.sol = sol;
		setState(ST_AWAITING);
	}
	
	public void update(float deltaTime) {
		switch (state) {
		case ST_AWAITING:
			break;
		case ST_MOVING:
			// coefA rises from 0 to 1 over timeMove seconds and is clamped, so the last frame
			// lands exactly on the target and the equality test below fires. For example, with
			// timeMove 0.25 and 60 fps frames of about 0.0167 s, it reaches 1 after 15 frames.
			coefA = Math.min(coefA + deltaTime / timeMove, 1.0f);
			for (int i=0; i<cards.size; i++) {
				// At coefA 0, card i sits at initPos offset by i times the source spacing. At
				// coefA 1 it reaches endPos offset by i times the destination spacing. The y
				// offsets are subtracted, so each later card sits lower.
				cards.get(i).posCard(initPos.x + initMountCardsX * i +
									 coefA * (incPos.x + (endMountCardsX - initMountCardsX) * i),
									 initPos.y - initMountCardsY * i +
									 coefA * (incPos.y - (endMountCardsY - initMountCardsY) * i));
				
				// Every card in the group takes the same interpolated angle.
				if (isRotating)
					cards.get(i).rot = initRot + coefA * (endRot - initRot);
			}
			if (coefA == 1.0f)
				finishMove();
			break;
		case ST_DRAGGING:
			for (int i=0; i<cards.size; i++) {
				Card card = cards.get(i);
				
				// endPos holds the pointer position stored by drag, and the cards hang below it
				// with the source pile's spacing.
				card.posCard(endPos.x + i * initMountCardsX, endPos.y - i * initMountCardsY);
				
				// straighten the dragged card back towards zero rotation
				if (isRotating && i == 0) {
					// The step is capped by the remaining angle, so the card stops exactly at zero
					// instead of overshooting, and the equality test can then end the rotation.
					cards.get(0).rot += cards.get(0).rot < 0.0f ? Math.min(Constants.VELOC_ROT_DRAG * deltaTime, -cards.get(0).rot) :
																   -Math.min(Constants.VELOC_ROT_DRAG * deltaTime, cards.get(0).rot);
					if (cards.get(0).rot == 0.0f)
						isRotating = false;
				}
			}
			break;
		}
	}
	
	public void setState(int newState) {
		state = newState;
		switch (state) {
		case ST_AWAITING:
			if (isRotating)
				isRotating = false;
			break;
		case ST_MOVING:
			coefA = 0.0f;
			// timeMove is derived from the travel vector, so incPos must be set before entering
			// ST_MOVING, as every caller in this class does.
			timeMove = sol.getTimeMove(Constants.TIME_MOVE_MIN, Constants.TIME_MOVE_MAX, incPos.x, incPos.y);
			break;
		case ST_DRAGGING:
			break;
		}
	}

	void initMove() {
		if (sol.game.optSounds && !sol.undoing)
			sol.game.resources.sound_movecard.play();
		
		sol.isFlyingCards = true;
		
		nCards = sol.nCardsCatched;
		initPile = sol.piles.get(sol.indexICatched);
		indexJInitPile = sol.indexJCatched;
		endPile = sol.piles.get(sol.indexIPlace);
		
		for (int i=0; i<nCards; i++) {
			// The score check runs before each removal and gets the index the card will take in
			// the destination, which is the destination size plus i.
			sol.score.checkScoreLeaveDestination(initPile, indexJInitPile + i,
					                             endPile, endPile.cards.size + i, i);
			// Removing always at indexJInitPile takes the caught cards in order, because each
			// removal shifts the next card into that slot.
			cards.add(initPile.cards.removeIndex(indexJInitPile));
		}
		sol.checkDarkenCardsLeaveDestination(initPile);
		initMountCardsX = initPile.mountCardsX;
		initMountCardsY = initPile.mountCardsY;
		if (initPile.needAdjustPile)
			initPile.adjustPile(indexJInitPile, indexJInitPile, true);
		if (endPile.needAdjustPile)
			endPile.adjustPile(endPile.cards.size + nCards, endPile.cards.size, true);
		endMountCardsX = endPile.mountCardsX;
		endMountCardsY = endPile.mountCardsY;
		
		initPos.set(cards.first().center);
		endPos.set(endPile.getPosPlaceCard());
		incPos.set(endPos.x - initPos.x, endPos.y - initPos.y);
		
		if (sol.lyt.hasCardRotation && cards.get(0).rot != endPile.rot) {
			isRotating = true;
			initRot = cards.get(0).rot;
			endRot = endPile.rot;
		}
		else
			isRotating = false;
		// When checkFaceUpLastCard returns -1, the card now on top of the source is turned face
		// up, and the recorded movement will note it.
		if (initPile.checkFaceUpLastCard() == -1) {
			facedUpCardForRec = true;
			initPile.cards.peek().setFaceUp(true, true, true, Constants.TIME_DELAY_FACEUP);
		}
		needRecMovement = true;
		
		setState(ST_MOVING);
		sol.moves.addMoves(1);
		if (initPile.checkShowLabelCardInPile(false))
			initPile.addCardsInPileForLabel(-1);
		sol.checksForGreyedCards(initPile, initPile.cards.isEmpty());
	}
	
	public void finishMove() {
		boolean pileHasOnlyMoved = false;
		if (endPile.checkShowLabelCardInPile(false)) {
			if (endPile.addCardsInPileForLabel(1))
				sol.game.scrGame.checkHackLabelOnWindow();
		}
		for (int i=0; i<nCards; i++) {
			// Taking index 0 each time keeps the original order, so endPile.cards.size - 1 is the
			// index of the card just added.
			endPile.cards.add(cards.removeIndex(0));
			sol.score.checkScoreDestination(initPile, indexJInitPile + i,
											endPile, endPile.cards.size - 1, i, nCards);
		}
		sol.checkDarkenCardsDestination(endPile);
		
		sol.releaseCardsCatched();
		setState(ST_AWAITING);
		
		if (needRecMovement) {
			// a negative source index records that the card left behind was turned face up
			sol.recMovement(1, initPile.indexPile, (facedUpCardForRec ? -1 : 1) * indexJInitPile,
							endPile.indexPile, endPile.cards.size - nCards, nCards, 0);
			sol.turn++;
			facedUpCardForRec = false;
			needRecMovement = false;
		}
			
		sol.isFlyingCards = false;
		// The second argument is true when the destination holds only the moved cards, that is,
		// when it was empty before.
		sol.checksForGreyedCards(endPile, endPile.cards.size == nCards ? true : pileHasOnlyMoved);
		
		sol.checksAfterMoves();
	}
	
	void initDrag() {
		sol.isDraggingCards = true;
		nCards = sol.nCardsCatched;
		initPile = sol.piles.get(sol.indexICatched);
		indexJInitPile = sol.indexJCatched;
		
		for (int i=0; i<nCards; i++) {
			// No destination exists yet during a drag, so null and a fixed index of 1000 are
			// passed.
			sol.score.checkScoreLeaveDestination(initPile, indexJInitPile + i, null, 1000, i);
			cards.add(initPile.cards.removeIndex(indexJInitPile));
		}
		sol.checkDarkenCardsLeaveDestination(initPile);
		initMountCardsX = initPile.mountCardsX;
		initMountCardsY = initPile.mountCardsY;
		if (initPile.needAdjustPile)
			initPile.adjustPile(indexJInitPile, indexJInitPile, true);
		
		initPos.set(cards.first().center);
		
		// A drag always aims for zero rotation, and the ST_DRAGGING branch of update turns the
		// first card toward it.
		if (sol.lyt.hasCardRotation && cards.get(0).rot != 0.0f) {
			isRotating = true;
			initRot = cards.get(0).rot;
			endRot = 0.0f;
		}
		else
			isRotating = false;
		
		setState(ST_DRAGGING);
		if (initPile.checkShowLabelCardInPile(false))
			initPile.addCardsInPileForLabel(-1);
		sol.checksForGreyedCards(initPile, initPile.cards.isEmpty());
	}
	
	/**
	 * Only the target is stored; update moves the cards on the next frame.
	 */
	void drag(float xx, float yy) {
		endPos.set(xx, yy);
	}
	
	public void finishDrag() {
		if (sol.game.optSounds)
			sol.game.resources.sound_movecard.play();
		
		sol.isDraggingCards = false;
		sol.isFlyingCards = true;
		
		endPile = sol.piles.get(sol.indexIPlace);
		
			if (endPile.needAdjustPile) {
				endPile.adjustPile(endPile.cards.size + nCards, endPile.cards.size, true);
			}
			endMountCardsX = endPile.mountCardsX;
			endMountCardsY = endPile.mountCardsY;
			
			// The flight starts from wherever the drag left the first card.
			initPos.set(cards.first().center);
			endPos.set(endPile.getPosPlaceCard());
		
		incPos.set(endPos.x - initPos.x, endPos.y - initPos.y);
		
		if (sol.lyt.hasCardRotation && cards.get(0).rot != endPile.rot) {
			isRotating = true;
			initRot = cards.get(0).rot;
			endRot = endPile.rot;
		}
		else
			isRotating = false;
		
		if (initPile.checkFaceUpLastCard() == -1) {
			facedUpCardForRec = true;
			initPile.cards.peek().setFaceUp(true, true, true, Constants.TIME_DELAY_FACEUP);
		}
		needRecMovement = true;
		
		setState(ST_MOVING);
		sol.moves.addMoves(1);
	}
	
	public void cancelDrag() {
		if (sol.game.optSounds)
			sol.game.resources.sound_back.play();
		
		isCancelingDrag = true;
		sol.isDraggingCards = false;
		sol.isFlyingCards = true;
		
		// Canceling flies the cards back to their own pile. needRecMovement is not set and no move
		// is counted, so finishMove records nothing.
		endPile = initPile;
		
		if (endPile.needAdjustPile) {
			endPile.adjustPile(endPile.cards.size + nCards, endPile.cards.size, true);
		}
		endMountCardsX = endPile.mountCardsX;
		endMountCardsY = endPile.mountCardsY;

		initPos.set(cards.first().center);
		endPos.set(endPile.getPosPlaceCard());
		incPos.set(endPos.x - initPos.x, endPos.y - initPos.y);
		
		if (sol.lyt.hasCardRotation && cards.get(0).rot != initPile.rot) {
			isRotating = true;
			initRot = cards.get(0).rot;
			endRot = endPile.rot;
		}
		else
			isRotating = false;
		
		setState(ST_MOVING);
	}
	
	/**
	 * The cards are appended to the source pile at once, with no animation and no pile adjustment.
	 */
	public void exitDrag() {
		sol.isDraggingCards = false;
		sol.isFlyingCards = false;
		for (int i=0; i<nCards; i++)
			initPile.cards.add(cards.get(i));
		cards.clear();
		sol.releaseCardsCatched();
		
		setState(ST_AWAITING);
	}
	
	/**
	 * Recomputes spacing and target after a layout change. Cards still adjusting in either pile
	 * are set straight to ST_AWAITING. initPos and coefA are kept, so the current fraction of the
	 * flight applies to the new vector.
	 */
	public void rePosFlyingCards() {
		if (initPile.needAdjustPile) {
			int size = initPile.cards.size;
			for (int i=0; i<size; i++)
				if (initPile.cards.get(i).state == Card.ST_ADJUSTING)
					initPile.cards.get(i).setState(Card.ST_AWAITING);
		}
		initMountCardsX = initPile.mountCardsX;
		initMountCardsY = initPile.mountCardsY;
		if (endPile.needAdjustPile) {
			endPile.adjustPile(endPile.cards.size + cards.size, endPile.cards.size, false);
			int size = endPile.cards.size;
			for (int i=0; i<size; i++)
				if (endPile.cards.get(i).state == Card.ST_ADJUSTING)
					endPile.cards.get(i).setState(Card.ST_AWAITING);
		}
		endMountCardsX = endPile.mountCardsX;
		endMountCardsY = endPile.mountCardsY;
		endPos.set(endPile.getPosPlaceCard());
		incPos.set(endPos.x - initPos.x, endPos.y - initPos.y);
	}

	void reset() {
		// Each flying card goes back to sol.freeCards, popped from the end of the list.
		for (int i=cards.size-1; i >= 0; i--) {
			sol.freeCards.add(cards.pop());
		}
		setState(ST_AWAITING);
		facedUpCardForRec = needRecMovement = false;
		sol.isFlyingCards = false;
		sol.isDraggingCards = false;
		sol.isReadyForDrag = false;
	}
	
	public void render(Batch batch) {
		for (int i=0; i<cards.size; i++)
			cards.get(i).render(batch);
	}
}
