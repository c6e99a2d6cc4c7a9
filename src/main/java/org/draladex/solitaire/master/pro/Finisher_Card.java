/*
 * Holds one card's finish-animation state: the Card it moves, its start and end pose, its delay,
 * and the flags Finisher.update uses to start each motion only once.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.Vector2;

public class Finisher_Card {
	
	Card cardRef;
	
	Vector2 initPos;
	Vector2 endPos;
	float initRot, endRot;
	float initScale, endScale; 
	float delayAnim;
	
	float time, timeAnimation, coef;

	boolean isAnimating;
	boolean isAnimationFinished;

	boolean hasRotation;
	boolean hasMove;
	boolean hasRotationPolar;

	SolitaireMaster game;
	Screen_Game screen;
	
	public Finisher_Card(SolitaireMaster game) {
		this.game = game;
		this.screen = game.scrGame;
		initPos = new Vector2();
		endPos = new Vector2();
	}
	
	public void configure(Card theCard) {
		this.cardRef = theCard;
		// Binding a card resets its scale to the solitaire's current card scale.
		this.cardRef.scale = screen.sol.scaleCards;
	}

	public void reset() {
		isAnimating = false;
		isAnimationFinished = false;
	}
}
