/*
 * Base class for one solitaire pile. It holds the pile's cards, position, rotation, empty-pile
 * marks and a card-count label, and it judges placements by reading integer rule codes. Subclasses
 * supply the layout and hit tests, and this class drives the per-frame update, the blend between
 * start and end positions, darkening and drawing. Rule checks read state held by the shared
 * SolitaireClass (the caught pile and card indices, the caught count, the paramInt fields, the
 * layout and the piles list), so that state must be set before checkBeginPile_ or
 * checkRulesInPiles runs.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

abstract public class PileClass {

	/**
	 * Shared game object: it supplies the layout, the other piles, the card size (wC, hC),
	 * scaleCards and the caught-card state that the rules read.
	 */
	SolitaireClass sol;
	
	/**
	 * Ordered bottom to top: peek() is the top card, and index 0 is the base card that several
	 * rules compare against.
	 */
	public Array<Card> cards = new Array<Card>();
	public Vector2 center = new Vector2();
	/**
	 * Changed by arrangePile only when the layout has card rotation; renderMarks copies it onto
	 * the mark sprites.
	 */
	public float rot;
	
	public Vector2 markOffset = new Vector2();
	/**
	 * typeOfMark keeps the raw code given to configureMark, including any +100 offset flag, so
	 * arrangePile strips it again with % 100; maxCards bounds checkMaxCardsInPile.
	 */
	public int typeOfMark, maxCards;
	public boolean hasMarkOffset = false, checkFaceUp;
	
	/**
	 * Lists of rule codes; a check passes only if every code in its list passes, and an empty list
	 * rejects everything.
	 */
	public IntArray rules, rulesBegin, rulesMultiCatch;
	/**
	 * begin is the starting rank for the pile; 0 means any rank, and a positive value turns on
	 * rank wrap-around in checkInUp and checkInDown.
	 */
	public int begin, nRecycle;
	public boolean multiCatch;
	public float limitAdjust;
	
	/**
	 * Offsets between stacked cards. When mountCardsX and mountCardsY are both zero the pile is a
	 * squared stack, so render, setDarkenPile and setDarkenPilePartially touch only the top card.
	 */
	public float mountCardsXInit, mountCardsYInit; 
	public float mountCardsX, mountCardsY;
	public float mountCardsXInitHide, mountCardsYInitHide; 
	public float mountCardsXHide, mountCardsYHide;
	
	/**
	 * isShowingLabel records whether labelCard is on the stage, so that adding or removing it
	 * twice has no effect.
	 */
	public boolean isShowingLabel = false, allowLabelCards, hasLabelCards;
	public Label labelCard;
	public int cardsInPileForLabel = 0, variantPosLabel;
	
	public boolean allowDarkenPile = false;
	public int nCardsForDarkenPile = 0;
	
	public boolean greyable = false, allowShowCardsItself = false;
	
	/**
	 * indexPile is this pile's slot in sol.piles; rules use it to find neighbouring piles and grid
	 * cells.
	 */
	protected int indexPile, beginMultiCatch, nRecycleMultiCatch;
	protected boolean needAdjustPile;
	protected float initRot, endRot;
	/**
	 * Endpoints that arrangePile blends between for the pile centre and rotation.
	 */
	protected Vector2 initPos = new Vector2(), endPos = new Vector2(), prov = new Vector2();
	
	/**
	 * mark1 is sprite 0 of the marks sheet and mark2 is the sprite chosen by the mark code; both
	 * are drawn only by renderMarks.
	 */
	Sprite mark1, mark2;
	
	/**
	 * Keeps only the shared game reference; positions and marks are set later through configure
	 * and configureMark.
	 */
	public PileClass(SolitaireClass solitaire){
		sol = solitaire;
	}
	
	abstract public void configure(Vector2 center, int index);
	
	/**
	 * Passes the frame time to every card, bottom to top.
	 */
	public void update(float delta) {
		for(int k=0;k<cards.size;k++){
			cards.get(k).update(delta);
		}
	}
	
	/**
	 * Blends the pile and its cards between their start and end positions by f, where f = 0 gives
	 * the start and f = 1 the end; for example initPos.x 100, endPos.x 300 and f 0.25 give 150.
	 * The marks are rescaled on each call so that they follow changes to scaleCards or to the
	 * marks option.
	 */
	public void arrangePile(float f) {
		center.set(initPos.x + (endPos.x - initPos.x) * f,
				initPos.y + (endPos.y - initPos.y) * f);
		if(sol.lyt.hasCardRotation){
			rot = initRot + (endRot - initRot) * f;
		}
		
		if(mark1 != null) mark1.setScale(Constants.SCALE_MARKS_REDUCTION[sol.game.optMarks][0] * sol.scaleCards);
		// typeOfMark % 100 removes the offset flag (105 becomes 5), and an offset mark is shrunk
		// to 65% to match configureMark.
		if(mark2 != null) mark2.setScale(Constants.SCALE_MARKS_REDUCTION[sol.game.optMarks][typeOfMark % 100] *
				sol.scaleCards * (hasMarkOffset ? 0.65f : 1));
		
		for(int k=0;k<cards.size;k++){
			Card card = cards.get(k); 
		
			card.center.set(card.initPos.x + (card.endPos.x - card.initPos.x) * f,
					card.initPos.y + (card.endPos.y - card.initPos.y) * f);
			if(sol.lyt.hasCardRotation){
				card.rot = card.initRot + (card.endRot - card.initRot) * f;
			}
		}
	}
	
	/**
	 * Multiplies the constant base alpha of each mark by a, so a = 0.5 halves the opacity and a =
	 * 0 hides the marks.
	 */
	public void changeAlphaMarks(float a){
		if(mark1 != null) mark1.setAlpha(Constants.COLOR_MARKS_EXT[sol.game.optMarks].a * a);
		if(mark2 != null) mark2.setAlpha(Constants.COLOR_MARKS_NUMBER[sol.game.optMarks].a * a);
	}
	
	public void setPosCardsInPile(){
		for(int k=0;k<cards.size;k++) setPosCardInPile(k);
	}
	
	abstract void setPosCardInPile(int index);
	abstract void adjustPile(int size, int hiddenCards, int end, boolean animate);
	abstract void adjustPile(int size, int end, boolean animate);
	abstract Vector2 getPosCardInPile(int index);
	abstract Vector2 getPosPlaceCard(int offset, int hiddenOffset);
	
	public void setCenter(Vector2 center){
		this.center.set(center);
	}
	
	abstract boolean searchCardCatchedInPile(float x, float y, boolean ignoreCoords);
	abstract boolean searchPlaceInPile(float x, float y);
	abstract boolean searchPlaceInPile(int x, int y);
	/**
	 * Scans from the top card down. Each card hit while sol.isCardTouching is still false goes to
	 * commonCardTouching, and the result is whatever that flag holds afterwards; if the flag is
	 * already true on entry, no card is passed on.
	 */
	boolean searchCardTouchingInPile(float x, float y){
		if(cards.isEmpty()) return false;
		
		for(int k=cards.size-1;k>=0;k--){
			if(!sol.checkCoordsInCard(x, y, cards.get(k))) continue;
			if(sol.isCardTouching) continue;

			sol.commonCardTouching(indexPile, k);
		}
		
		return sol.isCardTouching;
	}
	
	/**
	 * Position of the next free slot, one past the top card.
	 */
	Vector2 getPosPlaceCard(){
		return getPosCardInPile(cards.size);
	}
	
	abstract void searchMoveFromPile();
	
	abstract void reset();
	
	/**
	 * Checks whether card may start or enter this pile under every code in rulesBegin, returning
	 * false at the first code that fails. A code not listed in either switch leaves the previous
	 * result in place, which is always true at that point.
	 */
	protected boolean checkBeginPile_(Card card){
		if(rulesBegin.isEmpty()) return false;
		
		boolean has = true;
		
		for(int h = 0; h < rulesBegin.size; h++){
			int i = rulesBegin.get(h);
			
			switch (i){
			
				case 0:
			
					// Code 0 accepts any rank when begin is 0; otherwise it requires the card's
					// number to equal begin.
					has = begin == 0 || card.number == begin;
					
					break;
			
				case 2:
					
					// Code 2 reads pile indexPile - 1, so it needs indexPile of at least 1 and
					// requires that pile to be non-empty.
					has = !sol.piles.get(indexPile - 1).cards.isEmpty();
					
					break;
					
				case 3:
					
					has = card.number == 1 && card.suit == 1;
					
					break;
					
				case 4:
					
					// Code 4 gives the first pile of each row of paramIntPile1 piles the fixed
					// rank paramIntPile2. Every other pile needs a card of the same suit, one rank
					// above the base card of the pile before it; with paramIntPile1 = 13, piles 0,
					// 13 and 26 take paramIntPile2.
					has = (indexPile % sol.paramIntPile1 == 0) ? 
					card.number == sol.paramIntPile2 : (sol.piles.get(indexPile - 1).cards.notEmpty() && 
					card.suit == sol.piles.get(indexPile - 1).cards.get(0).suit && 
					card.number == sol.piles.get(indexPile - 1).cards.get(0).number + 1);
					
					break;
					
				case 51:
					
					// Code 51 caps the caught run at (empty cells + 1) * 2^(empty tableau piles -
					// 1), counting cells only with cellMoves and piles only with superMoves. For
					// example, 2 empty cells and 3 empty piles give 3 * 4 = 12.
					int nCells = 0;
					
					if(sol.lyt.cellMoves){
						nCells = sol.getEmptyPiles(sol.lyt.initCell, sol.lyt.initCell + sol.lyt.nCells - 1);
					}
					
					nCells++;
					
					int nPiles = 1;
					
					if(sol.lyt.superMoves){
						nPiles = nPiles << (sol.getEmptyPiles(sol.lyt.initPile, 
								sol.lyt.initPile + sol.lyt.nPiles - 1) - 1);
					}

					int maxCardsCatchRules = nCells * nPiles;
					
					has = sol.nCardsCatched <= maxCardsCatchRules;
					
					if(!has){
						// The refusal toast is shown only when hints have been calculated.
						if(sol.hints.isCalculated)
						sol.game.toast.show(sol.game.bundleStr.format("No_Supermove", sol.maxCardsCatch, maxCardsCatchRules), 0, true);
					}
					
					break;
					
				default:
					
					switch(i){
					
						case 11:
							
							// Codes 11 to 13 require the caught cards to come from a deal pile, a
							// reserve or a tableau pile.
							has = sol.isDealPile(sol.indexICatched);							
							break;
							
						case 12:
							
							has = sol.isReserve(sol.indexICatched);
							break;
							
						case 13:
							
							has = sol.isPile(sol.indexICatched);
							break;
							
						case 41:
	
							has = sol.checkRulesWithOneTap(card);
							break;
							
						case 21:
							
							has = sol.nCardsCatched == 1;
						
							break;
							
						case 22:
							
							// Code 22 treats the piles as a grid six wide and needs the source and
							// this pile to touch edge to edge; source 8 at (2,1) matches 9 at
							// (3,1) and 14 at (2,2), but not 15.
							int xI = sol.indexICatched % 6;
							int yI = sol.indexICatched / 6;
							
							int xP = indexPile % 6;
							int yP = indexPile / 6;
							
							has = (Math.abs(xI - xP) == 1 && Math.abs(yI - yP) == 0) || (Math.abs(xI - xP) == 0 && Math.abs(yI - yP) == 1);
							
							break;
							
						case 23:

							// the card must not already be the first card of a foundation
							for(int k = sol.lyt.initFoundation; k < sol.lyt.initFoundation + sol.lyt.nFoundations; k++){
								// Code 23 can only turn the result false, so it passes whenever no
								// foundation's base card has the same number and suit.
								if(sol.piles.get(k).cards.notEmpty() &&
										sol.piles.get(k).cards.get(0).number == card.number &&
										sol.piles.get(k).cards.get(0).suit == card.suit){
									
									has = false;
									
									break;
								}
							}
							
							break;
							
						case 24:
							
							// Code 24 admits numbers up to 10 freely, and 11 to 13 only when the
							// number equals begin % 100; begin 112 admits only 12 among them.
							has = card.number <= 10 || ((card.number == 11 || card.number == 12 || card.number == 13) && card.number == begin % 100);
							
							break;
							
						case 25:
							
							// From a tableau pile, code 25 accepts only a run caught from index 0;
							// from any other pile kind it passes.
							has = !sol.isPile(sol.indexICatched) || sol.indexJCatched == 0;
							
							break;
							
						case 5:
							
							// Code 5 arranges paramIntPile3 * paramIntPile4 piles in a ring; with
							// 52 piles, pile 0 has left 51 and right 1. The card must continue the
							// left base card upward in suit, or precede the right base card
							// downward in suit, or be paramIntPile1 placed after a left base card
							// of paramIntPile2 (&& binds before ||).
							int npiles = sol.paramIntPile3 * sol.paramIntPile4;
							
							int left = (npiles - 1 + indexPile) % (npiles);
							int right = (indexPile + (npiles + 1)) % (npiles);
							
							has = (sol.piles.get(left).cards.notEmpty() && 
									card.suit == sol.piles.get(left).cards.first().suit &&
									card.number == sol.piles.get(left).cards.first().number + 1 || 
									
									sol.piles.get(right).cards.notEmpty() && 
									card.suit == sol.piles.get(right).cards.first().suit &&
									card.number == sol.piles.get(right).cards.first().number - 1 || 
								
									sol.piles.get(left).cards.notEmpty() && 
									card.number == sol.paramIntPile1 &&
									sol.piles.get(left).cards.first().number == sol.paramIntPile2);
							
							break;
							
						case 101:
							
							// Code 101 ties each group of four piles to one suit: offsets 0 to 3
							// from initPile need suit 1, and offsets 4 to 7 need suit 2.
							has = ((indexPile - sol.lyt.initPile)) / 4 + 1  == card.suit;
							
							break;
					}
					
					break;
			}
			
			if(!has) return false;
		}
		
		return true;
	}

	/**
	 * Tests card against card2 under each code in values and returns false at the first failure or
	 * when the list is empty. begin feeds the rank-step checks, and indexJ marks the run start for
	 * code 82; codes not listed keep the previous result.
	 */
	protected boolean checkRulesInPiles(IntArray values, Card card, Card card2, int begin, int indexJ) {
		if (values.isEmpty())
			return false;

		boolean has = true;

		for (int k = 0; k < values.size; k++) {
			int i = values.get(k);

			switch (i) {

			case 1:

				has = checkInUp(card, card2, begin);

				break;

			case 2:

				has = checkInDown(card, card2, begin);

				break;

			case 3:

				has = checkInUp(card, card2, begin)
						|| checkInDown(card, card2, begin);

				break;

			case 4:

				has = card.number == card2.number;

				break;

			case 5:

				has = checkInMajor(card, card2);

				break;

			case 6:

				has = checkInMinor(card, card2);

				break;

			case 7:

				// Code 7 means card2's rank plus two, wrapping past 13: by precedence it reads
				// card + 1 - ((card2 + 1) % 13) == 2, so 5 takes 7, 12 takes 1 and 13 takes 2.
				has = (card.number + 1 - (card2.number + 1) % 13 == 2);
				break;
				
			case 8:

				// Code 8 reduces to card = (d + card2) % 13 + 1, where d = indexPile -
				// initFoundation, which is a step of d + 1 that wraps past 13; for d = 1 and card2
				// = 12 this gives 1.
				int difference = (indexPile + card.number - sol.lyt.initFoundation)
						- (indexPile + card2.number - sol.lyt.initFoundation) % 13;

				has = difference == indexPile - sol.lyt.initFoundation + 1;

				break;

			case 10:

				has = card.number != 1 && card2.number != 1;

				break;

			case 11:

				// Code 11 passes with two cards or fewer. Otherwise it fails only when both the
				// second and the third card from the top are not face down and have card2's
				// number.
				if (cards.size <= 2)
					has = true;
				else{
					has = (cards.get(cards.size - 2).isFaceDown || cards.get(cards.size - 2).number != card2.number) ||
							((cards.get(cards.size
								- 3).isFaceDown || cards.get(cards.size - 3).number != card2.number));
				}
					

				break;

			case 20:

				has = card2.isFaceUp;

				break;

			case 21:

				has = checkInSuit(card, card2);

				break;

			case 22:

				has = !checkInSuit(card, card2);

				break;

			case 23:

				has = checkInColour(card, card2);

				break;

			case 24:

				has = !checkInColour(card, card2);

				break;

			case 30:

				has = false;

				// Codes 30, 31 and 32 need the two numbers to add up to 13, 14 and 10.
				if (card.number + (card2.number) == 13)
					has = true;
				break;

			case 31:

				has = false;

				if (card.number + (card2.number) == 14)
					has = true;
				break;

			case 32:

				has = false;

				if (card.number + (card2.number) == 10)
					has = true;
				break;

			case 40:

				has = sol.checkRulesWithOneTap(card);

				break;

			case 41:

				// Code 41 rejects catching the base card (index 0) of a foundation.
				has = (!sol.isFoundation(sol.indexICatched) || sol.indexJCatched != 0);

				break;

			case 42:

				// Code 42 places piles on a grid paramIntRules2 wide and allows any of the eight
				// neighbouring cells or the same cell; with width 5, piles 6 (1,1) and 12 (2,2)
				// match.
				int xI = sol.indexICatched % sol.paramIntRules2;
				int yI = sol.indexICatched / sol.paramIntRules2;

				int xP = indexPile % sol.paramIntRules2;
				int yP = indexPile / sol.paramIntRules2;

				has = (Math.abs(xI - xP) <= 1 &&
						Math.abs(yI - yP) <= 1);

				break;

			case 43:

				has = sol.indexICatched == sol.lyt.initDealPile;

				break;

			case 44:

				// Code 44 needs the two piles to be consecutive and strictly inside the tableau,
				// before the last non-empty pile. The piles just outside the pair must then show
				// top cards of the same suit or the same number.
				int min = Math.min(sol.indexICatched, indexPile);
				int max = Math.max(sol.indexICatched, indexPile);

				if (min <= sol.lyt.initPile || max >= sol.getLastNotEmptyPile(sol.lyt.initPile, sol.lyt.initPile + sol.lyt.nPiles - 1)) {
					has = false;
					break;
				}
				if (max - min != 1) {
					has = false;
					break;
				}

				has = (sol.piles.get(min - 1).cards.peek().suit == sol.piles.get(max + 1).cards.peek().suit ||
						sol.piles.get(min - 1).cards.peek().number == sol.piles.get(max + 1).cards
								.peek().number);

				break;

			case 45:
				// Code 45 needs the source and this pile to share a row or a column of the
				// paramIntRules2-wide grid.
				int xx1 = sol.indexICatched % sol.paramIntRules2;
				int yy1 = sol.indexICatched / sol.paramIntRules2;

				int xx2 = indexPile % sol.paramIntRules2;
				int yy2 = indexPile / sol.paramIntRules2;

				has = (xx1 == xx2 ||
						yy1 == yy2);

				break;

			case 46:

				has = sol.piles.get(sol.lyt.initDealPile).cards.isEmpty();

				break;

			case 47:

				// Code 47 needs the source to be exactly 1 or 3 piles after this one, and the top
				// caught card to match card2 in suit or number.
				int moveIndex = sol.indexICatched - indexPile;

				has = (moveIndex == 1 || moveIndex == 3) && (sol.cardsCatched.peek().suit == card2.suit ||
						sol.cardsCatched.peek().number == card2.number);

				break;

			case 48:

				has = sol.isPile(sol.indexICatched);

				break;

			case 49:

				// the first card to catch
				has = !sol.isPile(sol.indexICatched) || sol.indexJCatched == 0;

				break;

			case 50:

				has = sol.isPile(sol.indexICatched) || sol.isDealPile(sol.indexICatched);

				break;

			case 60:

				// Code 60 fails when this pile is not the last tableau pile and holds no more
				// cards than the next one. It also fails when the source is a tableau pile at or
				// after this one and the caught index is at or beyond this pile's top index.
				has = !(cards.size <= sol.piles.get(indexPile + 1).cards.size && indexPile != sol.lyt.initPile + sol.lyt.nPiles - 1) &&
						!(sol.isPile(sol.indexICatched) && sol.indexICatched >= indexPile &&
								sol.indexJCatched >= cards.size - 1);

				break;

			case 61:

				has = sol.indexICatched > indexPile;

				break;

			case 62:

				has = cards.size < 13;

				break;

			case 70:

				// Code 70 limits the cards above the search index to maxCardsCatch; with 10 cards
				// and index 6 there are 3.
				has = cards.size - sol.indexJSearchCatch - 1 <= sol.maxCardsCatch;

				break;

			case 71:

				has = sol.indexJSearchCatch == 0;

				break;

			case 72:

				has = cards.get(sol.indexJSearchCatch).number == beginMultiCatch;

				break;

			case 81:

				has = (checkInDown(card, card2, begin) && checkInSuit(
						card, card2)) || card.number == card2.number;

				break;

			case 82:

				// Code 82 keeps the run's mode in paramIntPile5 between calls: it is reset to 0 at
				// the run's start index, becomes 1 on a same-suit downward step and 2 on an
				// equal-number step. Once one mode is set the other is refused, so a run must stay
				// one kind.
				if (sol.indexJSearchCatch == indexJ)
					sol.paramIntPile5 = 0;

				if (checkInDown(card, card2, begin)
						&& checkInSuit(card, card2)
						&& sol.paramIntPile5 != 2) {
					sol.paramIntPile5 = 1;
				} else if (card.number == card2.number
						&& sol.paramIntPile5 != 1) {
					sol.paramIntPile5 = 2;
				} else {
					has = false;
					break;
				}

				has = true;

				break;

			case 101:

				// Code 101 always passes on the first tableau pile; elsewhere the previous pile
				// must hold a card of the same number at any depth.
				has = indexPile == sol.lyt.initPile || sol.piles.get(indexPile - 1).isNumberInPile(card.number);

				break;

			case 102:
				// Code 102 needs the same suit and either an upward step or a 12 next to a 10,
				// skipping 11.
				has = checkInSuit(card, card2) && (checkInUp(card, card2, begin) ||
						(card.number == 12 && card2.number == 10));
				break;
			}

			if (!has)
				return false;

		}

		return true;
	}

	protected boolean isNumberInPile(int number) {
		for(int k = 0; k < cards.size; k++){
			if(cards.get(k).number == number) return true;
		}
		
		return false;
	}

	/**
	 * With begin 0 this needs card = card2 + 1. With a positive begin it also allows 1 after 13
	 * (card = card2 - 12), but returns false whenever card2's number equals begin.
	 */
	static protected boolean checkInUp(Card card, Card card2, int begin){
		if(begin == 0 && card.number == card2.number + 1) return true;
		if(begin > 0 && card2.number != begin && (card.number == card2.number + 1 || 
				card.number == card2.number - 12)) return true; 
		return false;
	}
	
	/**
	 * Mirror of checkInUp: a step down, with 13 after 1 allowed when begin is positive.
	 */
	static protected boolean checkInDown(Card card, Card card2, int begin){
		if(begin == 0 && card.number == card2.number - 1) return true; 
		if(begin > 0 && card2.number != begin && (card.number == card2.number - 1 || 
				card.number == card2.number + 12)) return true;
		return false;
	}
	
	static protected boolean checkInMajor(Card card, Card card2){
		return card.number > card2.number;
	}
	
	static protected boolean checkInMinor(Card card, Card card2) {
		return card.number < card2.number;
	}
	
	static protected boolean checkInSuit(Card card, Card card2) {
		return card.suit == card2.suit;
	}
	
	static protected boolean checkInColour(Card card, Card card2) {
		return card.colour == card2.colour;
	}

	/**
	 * over is the number of cards about to be added; with maxCards 1, an empty pile accepts 1 but
	 * not 2.
	 */
	protected boolean checkMaxCardsInPile(int over) {
		return cards.size + over <= maxCards;
	}

	/**
	 * Counts face-down or turning-down cards from the bottom through index, which is clamped to
	 * the top card. An empty pile or a negative index gives 0.
	 */
	public int getNumHidenCards(int index) {
		index = Math.min(index, cards.size - 1);
		
		int k = -1;
		int n = 0;
		
		while (++k <= index) {
			if(cards.get(k).isFaceDown || cards.get(k).isTurningDown) n++;
		}
		
		return n;
	}
	
	/**
	 * -1 clears both marks. A code above 100 sets the offset flag and drops the 100, so 105
	 * becomes 5, with mark2 moved a quarter card left and 0.3 card up. mark1 is set for codes 0 to
	 * 15 and 19, and mark2 for codes of 1 and above. Rotation is reset to 0 because renderMarks
	 * rotates the sprites only when the layout has card rotation.
	 */
	public void configureMark(int mark){
		typeOfMark = mark;
		
		if(mark == -1){
			mark1 = null;
			mark2 = null;
			return;
		}
		
		if(mark > 100){
			mark %= 100;
			hasMarkOffset = true;
			markOffset.set(sol.wC * -0.25f, 
					sol.hC * 0.3f);
		}
		else hasMarkOffset = false;
		
		if((mark >= 0 && mark <= 15) || mark == 19){
			mark1 = sol.game.resources.tableaumarkssprites.get(0);
			
			mark1.setScale(Constants.SCALE_MARKS_REDUCTION[sol.game.optMarks][0] * sol.scaleCards);
			
			if(mark1.getRotation() != 0) mark1.setRotation(0);
		}
		
		if(mark >= 1) {
			mark2 = sol.game.resources.tableaumarkssprites.get(mark);
			
			mark2.setScale(Constants.SCALE_MARKS_REDUCTION[sol.game.optMarks][mark] * sol.scaleCards * 
					(hasMarkOffset ? 0.65f : 1));
			
			if(mark2.getRotation() != 0) mark2.setRotation(0);
		}
	}
	
	public void removeMark(){
		mark1 = null;
		mark2 = null;
	}
	
	/**
	 * Returns -1 only when face-up checking is on and the top card is face down; an empty pile
	 * gives 1.
	 */
	public int checkFaceUpLastCard(){

		return (checkFaceUp && cards.notEmpty() && cards.peek().isFaceDown ? -1: 1);
	}
	
	/**
	 * Like checkFaceUpLastCard for card k; an out-of-range k gives 1.
	 */
	public int checkFaceUpIndexCard(int k){
		return (checkFaceUp && k < cards.size && k >= 0 && cards.get(k).isFaceDown ? -1: 1);
	}
	
	public void setTextLabelCards(int n){
		labelCard.setText(Tools.NumberToStringBuilder(n, 2));
	}
	
	/**
	 * nToSum 0 resets the count to cards.size; any other value, negative included, is added to the
	 * current count. A positive result shows the label and returns true; for example, 3 plus -3
	 * gives 0, which removes the label and returns false.
	 */
	public boolean addCardsInPileForLabel(int nToSum){
		cardsInPileForLabel = nToSum == 0 ? cards.size : 
			cardsInPileForLabel + nToSum; 
		
		boolean hide = cardsInPileForLabel > 0;
		
		if(hide) addLabelCardInPile();
		else removeLabelCardFromPile();
		
		setTextLabelCards(cardsInPileForLabel);
		
		return hide;
	}
	
	/**
	 * Returns true only when the label was actually added on this call.
	 */
	public boolean addLabelCardInPile(){
		if(!isShowingLabel){
			sol.screen.stage.addActor(labelCard);
			isShowingLabel = true;
			return true;
		}
		
		return false;
	}

	public void removeLabelCardFromPile(){
		if(isShowingLabel){
			labelCard.remove();
			isShowingLabel = false;
		}
	}
	
	/**
	 * The count is synced before the screen check, so it stays correct off the game screen. While
	 * the layout is changing the label is not added, but its text is still set.
	 */
	public void configureLabelCardsInPile(){
		cardsInPileForLabel = cards.size;
		
		if(!(sol.screen instanceof Screen_Game)) return;
		
		if(checkShowLabelCardInPile(true)){
			
			if(!sol.isChangingLayout){
				addLabelCardInPile();
			}
			
			setTextLabelCards(cardsInPileForLabel);
		}
		else{
			removeLabelCardFromPile();
		}
	}
	
	/**
	 * needCard false asks only whether labels apply to this pile, whatever its size.
	 */
	public boolean checkShowLabelCardInPile(boolean needCard){
		return sol.game.optShowCardsInPiles && hasLabelCards &&
				(!needCard || cards.notEmpty());
	}
	
	public void setBoundsFontAndColorLabelCards(){
		// Variant 0 uses the light style at 0.7 alpha and the other variants use the dark style at
		// 0.6; the style is replaced only when it differs. Positions: 0 centred, 1 above, 2 left,
		// 3 below, 4 right, with gaps of 0.15 label size; other values leave the position
		// unchanged.
		if(sol.lyt.posLabelCards[variantPosLabel][sol.numLayout] == 0 && !labelCard.getStyle().equals(sol.game.skinUI.get("cards_in_deck", Label.LabelStyle.class))){
			labelCard.setStyle(sol.game.skinUI.get("cards_in_deck", Label.LabelStyle.class));
	 	}
		else if(sol.lyt.posLabelCards[variantPosLabel][sol.numLayout] != 0 && !labelCard.getStyle().equals(sol.game.skinUI.get("cards_in_deck_dark", Label.LabelStyle.class))){
			labelCard.setStyle(sol.game.skinUI.get("cards_in_deck_dark", Label.LabelStyle.class));
		}
			 
		labelCard.setColor(1, 1, 1, sol.lyt.posLabelCards[variantPosLabel][sol.numLayout] == 0 ? 0.7f : 0.6f);
		
		labelCard.setFontScale(sol.game.sizeRef * 0.45f / sol.game.heightFont);
		labelCard.setSize(sol.game.sizeRef * 0.8f, sol.game.sizeRef * 0.8f);
		
		if(sol.lyt.posLabelCards[variantPosLabel][sol.numLayout] == 0){
			labelCard.setPosition(center.x - labelCard.getWidth() * 0.5f, center.y - labelCard.getHeight() * 0.5f);
		}
		else if(sol.lyt.posLabelCards[variantPosLabel][sol.numLayout] == 1){
			labelCard.setPosition(center.x - labelCard.getWidth() * 0.5f, center.y + sol.hC * 0.5f +
					labelCard.getHeight() * 0.15f);
		}
		else if(sol.lyt.posLabelCards[variantPosLabel][sol.numLayout] == 2){
			labelCard.setPosition(center.x - sol.wC * 0.5f - labelCard.getWidth() * 1.15f, center.y - labelCard.getHeight() * 0.5f);
		}
		else if(sol.lyt.posLabelCards[variantPosLabel][sol.numLayout] == 3){
			labelCard.setPosition(center.x - labelCard.getWidth() * 0.5f, center.y - sol.hC * 0.5f - labelCard.getHeight() * 1.15f);
		}
		else if(sol.lyt.posLabelCards[variantPosLabel][sol.numLayout] == 4){
			labelCard.setPosition(center.x + sol.wC * 0.5f + labelCard.getWidth() * 0.15f, center.y - labelCard.getHeight() * 0.5f);
		}
	}

	public void setLabelCards(boolean allowLabel, boolean has) {
		allowLabelCards = allowLabel; 
		hasLabelCards = has;
	}
	
	/**
	 * Works only while labels are allowed. It takes the label off the stage, frees it to the pool,
	 * drops it from sol.labelsCards and then clears the label settings.
	 */
	public void resetLabelCards(){
		
		if(allowLabelCards){
			
			if(labelCard != null){
				removeLabelCardFromPile();
				sol.freeLabelsCards.free(labelCard);
				sol.labelsCards.removeValue(labelCard, true);
				labelCard = null;	
			}
			
			allowLabelCards = false;
			hasLabelCards = false;
			variantPosLabel = 0;
			cardsInPileForLabel = 0;
		}
	}

	/**
	 * With both mount offsets zero only the top card is changed, and peek needs a non-empty pile;
	 * setDarkened is called only on cards whose state differs.
	 */
	public void setDarkenPile(boolean darken) {
		if(mountCardsX == 0 && mountCardsY == 0){
			if(cards.peek().isDarkened != darken){
				cards.peek().setDarkened(darken);
			}
		}else{
			for(int k = 0; k < cards.size; k++){
				if(cards.get(k).isDarkened != darken){
					cards.get(k).setDarkened(darken);
				}
			}
		}
	}
	
	/**
	 * Applies blend factor f between the darkened and normal card colours, only to cards still
	 * flagged darkened; an empty pile returns at once.
	 */
	public void setDarkenPilePartially(float f) {
		if(cards.isEmpty()) return;
		
		if(mountCardsX == 0 && mountCardsY == 0){
			if(cards.peek().isDarkened){
				cards.peek().setColoredDinamic(Card.COLOR_CARD_DARKENED, Card.COLOR_CARD_NORMAL, f);
			}
		}else{
			for(int k = 0; k < cards.size; k++){
				if(cards.get(k).isDarkened){
					cards.get(k).setColoredDinamic(Card.COLOR_CARD_DARKENED, Card.COLOR_CARD_NORMAL, f);
				}
			}
		}
	}
	
	public boolean isDarkened(){
		return cards.notEmpty() && cards.peek().isDarkened;
	}
	
	/**
	 * mark2 goes to the corner offset when configureMark set the flag; both marks follow the
	 * pile's rotation only in rotated layouts.
	 */
	public void renderMarks(Batch batch) {
		// marks are drawn only on an empty pile or on a single card that is turning
		if(cards.size <= 1 && (cards.size != 1 || cards.peek().isTurningDown || 
				cards.peek().isTurningUp)){
			if(mark1 != null) {
				if(sol.lyt.hasCardRotation && mark1.getRotation() != rot) mark1.setRotation(rot);
				mark1.setCenter(center.x, center.y);
				mark1.draw(batch);
			}
			
			if(mark2 != null) {
				if(sol.lyt.hasCardRotation && mark2.getRotation() != rot) mark2.setRotation(rot);
				if(hasMarkOffset)
					mark2.setCenter(center.x + markOffset.x, center.y + markOffset.y); 
				else
					mark2.setCenter(center.x, center.y); 
				
				mark2.draw(batch);
			}
			
		}
	}
	
	/**
	 * A squared stack draws only its top card, plus the card beneath it while the top one flips,
	 * so that card shows during the turn. A fanned pile draws bottom to top so that upper cards
	 * overlap lower ones.
	 */
	public void render(Batch batch){
		
		if(cards.isEmpty()) return;
		
		if(mountCardsY == 0 && mountCardsX == 0){
			if(cards.size > 1 && (cards.peek().isTurningDown || 
					cards.peek().isTurningUp)){
				cards.get(cards.size - 2).render(batch);
			}
				
			cards.peek().render(batch);
		}else{
			for(int k = 0; k < cards.size; k++){ 
				cards.get(k).render(batch);
			}
		}
	}
	
}
