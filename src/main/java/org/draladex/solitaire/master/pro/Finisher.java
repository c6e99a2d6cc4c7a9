/*
 * Drives the win animation. startAnimation picks the next allowed animation after the last one
 * used, saves it to preferences and starts phase 0. update then advances a shared phase clock,
 * starts each card's motion once the clock passes that card's delay, and interpolates position,
 * rotation and scale according to typeAnim. When the clock passes timePhase, the next phase
 * begins; after the last phase, the win panel is shown and the state stops. resize remaps every
 * stored pose when the screen changes, and reset returns the active cards to the freeCards pool
 * that the constructor fills.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class Finisher {

	/**
	 * update does nothing while state is ST_STOPPED; startAnimation sets ST_RUNNING and the end of
	 * the last phase sets it back.
	 */
	public static final int ST_STOPPED 					= 0;
	public static final int ST_RUNNING 					= 1;
	public static final int MOVE_RANDOM				= 0;
	public static final int MOVE_LINEAL				= 1;
	public static final int MOVE_SPIRAL			 	= 2;
	public static final int MOVE_FRONT_REAR_FRONT 	= 3;
	public static final int MOVE_REAR_FRONT_REAR 	= 4;
	public static final int MOVE_JUMP 				= 5;
	public static final int MOVE_ZIGZAG 			= 6;
	public static final int NUMBER_TYPE_MOVES 		= 4;
	/**
	 * Codes 11 and 21 to 25 are further typeAnim values, handled alongside the MOVE_ ones in
	 * update, configureAndInitCardAnim and resize.
	 */
	public static final int FINISH_BLACKHOLE 		= 21;
	public static final int FINISH_FALL 			= 22;
	public static final int STAY_FRONT_REAR 		= 11;
	public static final int FINISH_SCALE_CARDS 		= 23;
    public static final int FINISH_FLYING_CARDS 	= 24;
	public static final int FINISH_THROW_SCALE_DOWN = 25;


	SolitaireMaster game;
	FinisherAnimations finalAnim;
	
	int state;
	/**
	 * time is set to 0 at each phase start and grows by delta; each card's delayAnim and the phase
	 * end timePhase are measured on it, while timeAnim is the length of one card's motion.
	 */
	float time, timeAnim;
	/**
	 * typeAnim, timePhase and typePhase are only read in this class, never assigned.
	 */
	int typeAnim;
	float timePhase;
	int numPhase;
	int typePhase;

	/**
	 * Cards animated and drawn in the current finish; freeCards is the pool filled with MAX_CARDS
	 * instances and refilled by reset.
	 */
	Array<Finisher_Card> cards; 
	Array<Finisher_Card> freeCards; 
	
	boolean needResizeSolitaire;
	
	public Finisher(SolitaireMaster game) {
		this.game = game;
		needResizeSolitaire = false;
		finalAnim = new FinisherAnimations(game, this);
		
		cards = new Array<Finisher_Card>();
		freeCards = new Array<Finisher_Card>();

		for (int i=0; i<Constants.MAX_CARDS; i++) {
			freeCards.add(new Finisher_Card(game));
		}
	}
	
	public void update(float delta) {
		if (state == ST_STOPPED) return;
		time+=delta;
		int count = cards.size;

		for (int i=0; i<count; i++) {
			Finisher_Card card = cards.get(i);
			// Inicializar la animacion
			if (!card.isAnimating && typePhase != 0 && !card.isAnimationFinished && time>card.delayAnim) {
				configureAndInitCardAnim(card);
			}

			if (card.isAnimating) {
				// porc is the fraction of this card's own motion done, counted from its delay:
				// delayAnim 0.5, timeAnim 2 and time 1.5 give 0.5.
				float porc = (time-card.delayAnim)/timeAnim;
				// Controlar el fin Animacion
				if (porc > 1) {
					card.isAnimating = false;
					card.isAnimationFinished = true;
					porc = 1;
				}
				
				switch(typeAnim) {
					case MOVE_LINEAL:
						// Straight interpolation: from (0,0) to (100,40), porc 0.5 gives (50,20).
						card.cardRef.center.set(card.initPos.x + (card.endPos.x-card.initPos.x)*porc, 
												card.initPos.y + (card.endPos.y-card.initPos.y)*porc);
						card.cardRef.rot = card.initRot + (card.endRot-card.initRot)*porc;
						card.cardRef.scale = card.initScale + (card.endScale-card.initScale)*porc;
						break;
						
					case MOVE_SPIRAL:
			    	case FINISH_BLACKHOLE:
			    		// Here initPos holds (radius, angle) around endPos; the angle unwinds one
			    		// full turn while the radius shrinks to 0, so radius 200 and angle 30 at
			    		// porc 0.25 give angle 300 and distance 150.
			    		float angleDeg = card.initPos.y+360f*(1-porc);
			    		float distance = card.initPos.x*(1-porc);
						card.cardRef.center.set(card.endPos.x + distance*MathUtils.cosDeg(angleDeg), 
												card.endPos.y + distance*MathUtils.sinDeg(angleDeg));
						card.cardRef.rot = card.initRot + (card.endRot-card.initRot)*porc;
						card.cardRef.scale = card.initScale + (card.endScale-card.initScale)*porc;
			    		break;
			    		
					case MOVE_JUMP:
						card.cardRef.center.set(card.initPos.x + (card.endPos.x-card.initPos.x)*porc, 
												card.initPos.y + (card.endPos.y-card.initPos.y)*porc);
						card.cardRef.rot = card.initRot + (card.endRot-card.initRot)*porc;
						// The sine term dips the scale mid-flight: with initScale and endScale 1,
						// porc 0.5 gives 1 - 0.9 = 0.1, and the ends are unchanged.
						card.cardRef.scale = card.initScale + (card.endScale-card.initScale)*porc
											 - MathUtils.sinDeg(porc*180)*card.endScale*0.9f;
						break;

					case MOVE_ZIGZAG:
						// Radius shrinks linearly while the angle swings up to 45 degrees either
						// side, e.g. angle minus 45 at porc 0.25 and plus 45 at 0.75.
						float R0 = (card.initPos.x)*(1-porc);
						float Tita0 = card.initPos.y-45*MathUtils.sinDeg(360*porc);
						card.cardRef.center.set(card.endPos.x + R0*MathUtils.cosDeg(Tita0), 
												card.endPos.y + R0*MathUtils.sinDeg(Tita0));
						card.cardRef.rot = card.endRot + (card.initRot-card.endRot)*(1-porc);
						card.cardRef.scale = card.initScale + (card.endScale-card.initScale)*porc;
						break;
			    		
					case MOVE_FRONT_REAR_FRONT:
						// Radius r first drops faster than linear and then lags: porc 0.25 gives
						// 0.35r, and 0.75 gives 0.65r.
						float R1 = (card.initPos.x)*(1-porc) - 0.4f*card.initPos.x*MathUtils.sinDeg(360*porc);
						float Tita1 = card.initPos.y;
						card.cardRef.center.set(card.endPos.x + R1*MathUtils.cosDeg(Tita1), 
												card.endPos.y + R1*MathUtils.sinDeg(Tita1));
						card.cardRef.rot = card.endRot + (card.initRot-card.endRot)*(1-porc);
						card.cardRef.scale = card.initScale + (card.endScale-card.initScale)*porc;
						break;
						
					case MOVE_REAR_FRONT_REAR:
						// The sine term first pushes the card outward: porc 0.25 gives 1.35r, and
						// 0.75 gives -0.35r, past the end point on the opposite side.
						float R2 = (card.initPos.x)*(1-porc) + 0.6f*card.initPos.x*MathUtils.sinDeg(360*porc);
						float Tita2 = card.initPos.y;
						card.cardRef.center.set(card.endPos.x + R2*MathUtils.cosDeg(Tita2), 
												card.endPos.y + R2*MathUtils.sinDeg(Tita2));
						card.cardRef.rot = card.endRot + (card.initRot-card.endRot)*(1-porc);
						card.cardRef.scale = card.initScale + (card.endScale-card.initScale)*porc;
						break;
						
			    	case FINISH_FALL:
			    		// For this mode, endPos holds (distance, angle) from initPos, endRot is a
			    		// rotation added to initRot, and endScale multiplies initScale; the 1 -
			    		// cos easing covers about 29% of the distance at porc 0.5.
			    		float R3 = card.endPos.x * (1-MathUtils.cosDeg(90*porc));
			    		float Tita3 = card.endPos.y;
			    		
						card.cardRef.center.set(card.initPos.x + R3*MathUtils.cosDeg(Tita3), 
												card.initPos.y + R3*MathUtils.sinDeg(Tita3));
						card.cardRef.rot = card.initRot + card.endRot*porc;
						card.cardRef.scale = card.initScale + porc*(card.endScale*card.initScale - card.initScale);
						break;

			    	case FINISH_FLYING_CARDS:
			    	case FINISH_THROW_SCALE_DOWN:
			    		// Same polar endPos as the fall, but covered at constant speed.
			    		float R4 = card.endPos.x * porc;
			    		float Tita4 = card.endPos.y;
			    		
						card.cardRef.center.set(card.initPos.x + R4*MathUtils.cosDeg(Tita4), 
												card.initPos.y + R4*MathUtils.sinDeg(Tita4));
						card.cardRef.rot = card.initRot + card.endRot*porc;
						card.cardRef.scale = card.initScale + (card.endScale*card.initScale - card.initScale)*porc;
						// Only the flying mode fades: alpha is about 0.29 at porc 0.5 and 0 at the
						// end.
						if (typeAnim == FINISH_FLYING_CARDS) card.cardRef.alpha = 1f-MathUtils.sinDeg(porc*90);
						
						break;
					case STAY_FRONT_REAR:
			    	case FINISH_SCALE_CARDS:
			    		// sin(180*porc) moves the card out to the full distance at porc 0.5 and
			    		// back to initPos at porc 1.
			    		float R5 = card.endPos.x * MathUtils.sinDeg(porc*180);
			    		float Tita5 = card.endPos.y;
			    		
						card.cardRef.center.set(card.initPos.x + R5*MathUtils.cosDeg(Tita5), 
												card.initPos.y + R5*MathUtils.sinDeg(Tita5));
						card.cardRef.rot = card.initRot + card.endRot*porc;
						card.cardRef.scale = card.initScale + porc*(card.endScale*card.initScale - card.initScale);
						
						break;
				}
			}
		}
		
		// Checked after the cards move, so the phase's last frame still applies their updates;
		// startPhase resets time to 0.
		if (time > timePhase) {
			startPhase(numPhase+1);
		}
	}

	
	// Cada carta decide aqui el tipo de movimiento que hay que hacer desde donde hasta donde
	public void configureAndInitCardAnim(Finisher_Card whichCard) {
		// Captures the card's current pose as the start, so the motion continues from wherever the
		// previous phase left it; endPos, endRot and endScale must already be set on the card.
		whichCard.isAnimating = true;
		
		switch(typeAnim) {
			case MOVE_LINEAL:
			case MOVE_JUMP:
				whichCard.initPos.set(whichCard.cardRef.center);
				whichCard.initRot = whichCard.cardRef.rot;
				whichCard.initScale = whichCard.cardRef.scale;
				break;

			case FINISH_BLACKHOLE:
			case MOVE_FRONT_REAR_FRONT:
			case MOVE_REAR_FRONT_REAR:
			case MOVE_ZIGZAG:
		    case MOVE_SPIRAL:
				// Polar coordinates relative to the end position
				float diffX = whichCard.cardRef.center.x - whichCard.endPos.x;
				float diffY = whichCard.cardRef.center.y - whichCard.endPos.y;
				float R2 = (float)Math.sqrt(diffX*diffX+diffY*diffY);
				float Tita2 = MathUtils.atan2(diffY, diffX)*MathUtils.radiansToDegrees;
				// Example: center (130,140) and endPos (100,100) give radius 50 and angle about
				// 53.13 degrees.
				whichCard.initPos.set(R2, Tita2);
				whichCard.initRot = whichCard.cardRef.rot + (typeAnim == MOVE_SPIRAL || typeAnim == FINISH_BLACKHOLE ? 360:0);
				whichCard.initRot = whichCard.cardRef.rot;
				whichCard.initScale = whichCard.cardRef.scale;
		    	break;
		    	
		    case STAY_FRONT_REAR:
				whichCard.initPos.set(whichCard.cardRef.center);
				whichCard.initRot = whichCard.cardRef.rot;
				whichCard.initScale = whichCard.cardRef.scale;
				break;
				
			case FINISH_FALL: 
			case FINISH_SCALE_CARDS:
			case FINISH_FLYING_CARDS:
			case FINISH_THROW_SCALE_DOWN:
				whichCard.initPos.set(whichCard.cardRef.center);
				whichCard.initRot = whichCard.cardRef.rot;
				whichCard.initScale = whichCard.cardRef.scale;
				break;
		}
	}

	public void startAnimation() {
		state = ST_RUNNING;
		int num = 0;
		for (int i=0; i<Constants.WIN_ANIMATIONS.length; i++){
			// Candidates are tried in order starting just after the last one used, wrapping round
			// the list.
			num = (game.optLastFinal+i+1)%Constants.WIN_ANIMATIONS.length;
			RecGraphic _graphic = game.jsonManager.getGraphic(Constants.WIN_ANIMATIONS[num]);
			if ((game.isAllGraphics() || Constants.WIN_ANIMATIONS_PRICE[num] == 0) || _graphic.unlocked) {
				if (!_graphic.inactive) {
					// If no candidate passes, the loop ends on num equal to optLastFinal (when
					// that is in range), so the previous animation repeats.
					break;
				}
			}
		}
		game.optLastFinal = game.prefs.setPrefs("LASTFINAL", num);
		finalAnim.configure(num);
		startPhase(0);
	}
	
	public void startPhase(int gto_numPhase) {
		numPhase = gto_numPhase;
		// Reaching the phase count ends the finish; the win panel is enabled only if it is not
		// already showing.
		if (numPhase == finalAnim.phases.size) {
			if (!game.winFloatFinish.isShowing) {
				game.winFloatFinish.configureAndEnable();
			}
			
			state = ST_STOPPED;
			
		} else {
			time=0;
			finalAnim.configurePhase(numPhase);
		}
	}
	


	public void resize(float currentOXAll, float currentOYAll, float wSAll, float hSAll,
		float accumNewOXSols, float accumNewOYSols, float wNewSols, float hNewSols) 
	{
		needResizeSolitaire = true;
		// Background bounds are taken from scrGame's own fields, not from the parameters.
		game.scrGame.background.setBounds(game.scrGame.oXAll, game.scrGame.oYAll,
									game.scrGame.wSAll, game.scrGame.hSAll);
		game.scrGame.background.setDimensions(game.scrGame.wSAll, game.scrGame.hSAll);
		
		float oldRefDim = finalAnim.refDim;
		// Worked example: old refDim 480 and a new 720 by 1280 area give ratio 1.5, so a card 40
		// right of the old solitaire center ends 60 right of the new area center.
		float ratio = Math.min(wSAll, hSAll)/oldRefDim;
		finalAnim.refDim = Math.min(wSAll, hSAll);

		// Posicion del centro del nuevo solitario en relacion al ORIGEN  0,0
		float oOrigX = accumNewOXSols+wNewSols*0.5f;
		float oOrigY = accumNewOYSols+hNewSols*0.5f;

		// Some modes keep a radius or distance and an angle instead of a position; only the length scales.
		boolean polarInit = typeAnim == MOVE_SPIRAL || typeAnim == FINISH_BLACKHOLE || typeAnim == MOVE_ZIGZAG
				|| typeAnim == MOVE_FRONT_REAR_FRONT || typeAnim == MOVE_REAR_FRONT_REAR;
		boolean polarEnd = typeAnim == FINISH_FALL || typeAnim == FINISH_FLYING_CARDS || typeAnim == FINISH_THROW_SCALE_DOWN
				|| typeAnim == STAY_FRONT_REAR || typeAnim == FINISH_SCALE_CARDS;

		int count = cards.size;
		// Cambiar nuevas posiciones de cartas y escala total
		for (int i=0; i<count; i++) {
			Finisher_Card card = cards.get(i);
			// Centro todo pantalla + diferencia (posRespectoSol * nuevaDim / oldRefDim)
			card.cardRef.center.set(currentOXAll+wSAll*0.5f + (card.cardRef.center.x-oOrigX)*Math.min(wSAll, hSAll)/oldRefDim, 
									currentOYAll+hSAll*0.5f + (card.cardRef.center.y-oOrigY)*Math.min(wSAll, hSAll)/oldRefDim);
			// The ratio also scales the drawn size, so cards keep their size relative to the
			// shorter screen side.
			card.cardRef.scale = card.cardRef.scale*ratio;
			if (polarInit) card.initPos.x = card.initPos.x*ratio;
			else card.initPos.set(currentOXAll+wSAll*0.5f + (card.initPos.x-oOrigX)*Math.min(wSAll, hSAll)/oldRefDim, 
								currentOYAll+hSAll*0.5f + (card.initPos.y-oOrigY)*Math.min(wSAll, hSAll)/oldRefDim);
			if (polarEnd) card.endPos.x = card.endPos.x*ratio;
			else card.endPos.set(currentOXAll+wSAll*0.5f + (card.endPos.x-oOrigX)*Math.min(wSAll, hSAll)/oldRefDim, 
								currentOYAll+hSAll*0.5f + (card.endPos.y-oOrigY)*Math.min(wSAll, hSAll)/oldRefDim);
				
			// endRot is left alone because rotations do not depend on screen size.
			card.initScale = card.initScale*ratio;
			// In the modes whose endPos is polar, endScale is a factor of initScale and stays.
			if (!polarEnd) card.endScale = card.endScale*ratio;
			
		}
	}

	
	public void render(Batch batch) {
		int count = cards.size;
		for (int i=0; i<count; i++) {
			Finisher_Card cardFin = cards.get(i); 
			// Cards are drawn in list order, so later cards cover earlier ones.
			cardFin.cardRef.renderFinisher(batch);
		}
 }
	
	public void renderParticles(float delta, Batch batch) {
		game.batch.begin();
		///////////////////// PARTICULAS
		game.confettiParticles.render(delta/Constants.moviolaParticles, batch);
		game.brightStarParticles.render(delta/Constants.moviolaParticles, batch);
		game.batch.end();
	}
	
	public void reset() {
		needResizeSolitaire = false;
		for (int i=cards.size-1; i>=0; i--) {
			// Alpha is restored because the flying mode fades cards to 0. The loop index only
			// counts; pop always takes the last card.
			cards.peek().cardRef.alpha = 1f;
			freeCards.add(cards.pop());
		}
		finalAnim.reset();
		
		game.winFloatFinish.isConfigurated = false;
		game.finishUI.clearActions();
		game.confettiParticles.removeAllParticles();
        game.brightStarParticles.removeAllParticles();
	}

}
