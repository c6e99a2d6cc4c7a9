/*
 * Animates cards between piles. Each queued move is stored at the same index across a set of
 * parallel arrays. update starts each move once its delay has passed and drives the card, initMove
 * takes the card off its source pile and sends it toward its place on the target pile, and
 * finishMove puts it on the target pile and drops its entry. Scoring and darkening checks run
 * around both steps. While a saved game is being restored, moves are applied at once without
 * animation. orderDrawing holds queue indexes in drawing order, so render paints later entries on
 * top.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.BooleanArray;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.IntArray;

public class MovingCards {
	
	// ///////////////////
	// Attributes
	// ///////////////////
	
	protected Array<Card> cards = new Array<Card>();
	/**
	 * Parallel to cards: the source and target piles of each entry and the card's position in
	 * each, where it was in a dragged group, and the size of that group.
	 */
	protected Array<PileClass> initPiles = new Array<PileClass>();
	protected Array<PileClass> endPiles = new Array<PileClass>();
	protected IntArray indexJInitPiles = new IntArray();
	protected IntArray indexJEndPiles = new IntArray();
	protected IntArray orderInGroup = new IntArray();					// Order in group of cards to move when dragging multiple cards
	protected IntArray nCards = new IntArray();							// Number of cards to move when dragging multiple
	
	/**
	 * Timing parallel to cards. Each delay is stored as an absolute value on the time clock, and
	 * isMoving is set once the move has started.
	 */
	protected FloatArray timeMoves = new FloatArray();
	protected FloatArray delayMoves = new FloatArray();	
	protected BooleanArray haveSound = new BooleanArray();
	protected BooleanArray isMoving = new BooleanArray();
	protected IntArray orderDrawing = new IntArray();
	protected IntArray paramIntArray = new IntArray();
	/**
	 * Time passed since the queue last became empty; finishMove sets it back to zero when the last
	 * move ends.
	 */
	float time;
	
	/**
	 * Only the mode of the most recent addCardToMove is kept, and it governs how initMove reorders
	 * drawing for every entry.
	 */
	int reorderModeDraw;
	
	public static final int ORDER_NOORDER = 0;
	public static final int ORDER_BACK_FRONT = 1;
	public static final int ORDER_BACK_NO = 2;

	/**
	 * While set, moves are only collected, and reorderCardsToMove sorts them and takes them off
	 * their source piles in one pass; finishMove clears it once the queue is empty.
	 */
	boolean reorderMovesAfterAddAll = false;
	
	// -----------------
	// Reference
	// -----------------
	SolitaireClass sol;

	
	// ///////////////////
	// Constructor
	// ///////////////////	
	public MovingCards(SolitaireClass s){
		
		sol = s;
	}
	
	// ///////////////////
	// Public Methods
	// ///////////////////
	
	// ------------------------------------
	// Update cards
	// ------------------------------------
	public void update(float delta) {
		
		// sz is read before the card update so that a card which finishes and leaves the queue
		// during its update does not cause the next entry to be skipped.
		time += delta;
		
		for (int i = 0; i < cards.size; i++) {
			
			int sz = cards.size;
			if (!isMoving.get(i)) {				
				if (time > delayMoves.get(i)) {
					initMove(i);
					cards.get(i).update(delta);
				}				
			} else {
				
				cards.get(i).update(delta);
			}
			if (sz > cards.size) {
				i--;
			}
		}
	}
	
	
	/**
	 * Only indexI modulo 1000 and indexE modulo 1000 are used as card positions, so 2005 means
	 * position 5. The full values go into the recorded movement.
	 */
	void addCardToMove(PileClass iPile, int indexI, int orderGroup, int nCrds,
			PileClass ePile, int indexE,
            float time, float delay, int reorderMode, boolean sound,
            boolean htCount, int dragCards, boolean record) {

        int JIPile = indexI % 1000;
        int JEPile = indexE % 1000;
        
        if (sol.restoring) {
        	// While restoring and the reorder flag is set, the move is only collected for
        	// reorderCardsToMove. Without the flag it is applied at once, the card being taken
        	// from JIPile minus its order in the group.
        	if (reorderMovesAfterAddAll) {
            	cards.add(iPile.cards.get(JIPile));
            	initPiles.add(iPile);
            	indexJInitPiles.add(JIPile);        
            	endPiles.add(ePile);
            	indexJEndPiles.add(JEPile);
            	orderInGroup.add(orderGroup);
            	nCards.add(nCrds);
        	} else {        		
                sol.score.checkScoreLeaveDestination(iPile, JIPile, ePile, JEPile, orderGroup);
                sol.checkDarkenCardsLeaveDestination(iPile);
                
                Card cardTemp = iPile.cards.removeIndex(JIPile - orderGroup);
                ePile.cards.add(cardTemp);
                sol.score.checkScoreDestination(iPile, JIPile, ePile, JEPile, orderGroup, nCrds);
                sol.checkDarkenCardsDestination(ePile);
                
                if (!sol.restoringGame) {
                	sol.checksForGreyedCards(iPile, iPile.cards.isEmpty());
                	sol.checksForGreyedCards(ePile, ePile.cards.size == 1);
                }
        	}        	
        } else {        	
        	cards.add(iPile.cards.get(JIPile));
        	initPiles.add(iPile);
        	endPiles.add(ePile);
        	indexJInitPiles.add(JIPile);
        	indexJEndPiles.add(JEPile);
        	// orderInGroup and nCards are filled only under this condition, and finishMove shrinks
        	// them under the same one; the two must stay equal or the arrays fall out of line.
        	if (reorderMovesAfterAddAll || sol.lyt.needMoreRecsForScore) {
            	orderInGroup.add(orderGroup);
            	nCards.add(nCrds);
        	}
        	timeMoves.add(time);
        	// The delay is relative to when the move is queued; a delay of 0.2 added at time 1.0
        	// starts at 1.2.
        	delayMoves.add(delay + this.time);
        	haveSound.add(sound);
        	isMoving.add(false);  

        	// Determine order to draw cards
        	if (reorderMode == MovingCards.ORDER_BACK_FRONT || reorderMode == MovingCards.ORDER_BACK_NO) {
        		// In the back modes each new entry goes to the front of the drawing order, so it
        		// is painted beneath the entries already queued.
        		orderDrawing.insert(0, orderDrawing.size);
        	} else {
        		orderDrawing.add(orderDrawing.size);
        	}
        	
        	
    		reorderModeDraw = reorderMode;          
    		    		
            if (record) {
                // The first value's sign marks htCount, and a drag of more than one card is
                // written as count times 10 plus 1: three cards with htCount gives -31.
                sol.recMovement((htCount ? -1 : 1) * (dragCards > 1 ? dragCards * 10 + 1 : 1),
                		iPile.indexPile, iPile.checkFaceUpIndexCard(JIPile - 1) * indexI, ePile.indexPile, indexE, 1, sol.getRecParameter());
                sol.turn++;
            }
        }        
	}	
	
	
	/**
	 * Under ORDER_BACK_FRONT a starting card moves to the end of the drawing order, so it is
	 * painted above everything still waiting.
	 */
	void initMove(int i) {
		    
		if (reorderModeDraw == MovingCards.ORDER_BACK_FRONT) {
			orderDrawing.removeValue(i);
			orderDrawing.add(i);
		}		
		
		PileClass iPile = initPiles.get(i);
		PileClass ePile = endPiles.get(i);
		

		// Under the reorder flag, reorderCardsToMove has already taken the card off its source
		// pile, so it must not be removed twice.
		if (!reorderMovesAfterAddAll) {
			if (sol.lyt.needMoreRecsForScore) {
				sol.score.checkScoreLeaveDestination(iPile, indexJInitPiles.get(i), ePile, indexJEndPiles.get(i), orderInGroup.get(i));
				sol.checkDarkenCardsLeaveDestination(iPile);
			} else {
				sol.score.checkScoreLeaveDestination(iPile, 0, ePile, 0, 0);
				sol.checkDarkenCardsLeaveDestination(iPile);
			}
			
			// Remove card from initial Pile
			iPile.cards.removeValue(cards.get(i), true);
			sol.checksForGreyedCards(iPile, iPile.cards.isEmpty());
		}
		
		
	    // The count includes card i, which is not yet moving, so 1 means no other waiting card
	    // leaves this pile; only then is the new top card turned face up and the pile adjusted.
	    int crdToMove1 = getCardsToMoveFromPile(iPile, false);
	    if (crdToMove1 == 1) {
	        if (iPile.checkFaceUpLastCard() == -1) {
	        	iPile.cards.peek().setFaceUp(true, true, true, Constants.TIME_DELAY_FACEUP);
	        }

	        // Adjust pile
	        if (iPile.needAdjustPile) {
	        	iPile.adjustPile(iPile.cards.size,
	            		iPile.getNumHidenCards(iPile.cards.size - 1),
	            		iPile.cards.size, true);
	        }
	    }

	    // Adjust pile
	    if (ePile.needAdjustPile) {
	        // The target pile is adjusted only while no card is already flying to it, using its
	        // size plus the cards still waiting for it.
	        if (getCardsToMoveToPile(ePile, true) == 0) {
	        	ePile.adjustPile(ePile.cards.size + getCardsToMoveToPile(ePile, false),
	                    ePile.getNumHidenCards(ePile.cards.size - 1) + getCardsToMoveToPile(ePile, cards.size - 1, true),
	                    ePile.cards.size, true);
	        }
	    }
	    
	    Card c = cards.get(i);
	    // The card's place counts only earlier queue entries for the same pile, all cards and
	    // face-down cards, so cards queued together land in queue order.
	    c.moveCard(ePile.getPosPlaceCard(getCardsToMoveToPile(ePile, i - 1, false), getCardsToMoveToPile(ePile, i - 1 , true)),
	    		ePile.rot,
	    		timeMoves.get(i),
	    		haveSound.get(i));
	    
	    isMoving.set(i, true);
	    
	    if (iPile.checkShowLabelCardInPile(false) )	{
	    	iPile.addCardsInPileForLabel(-1);
	    }		    
	}
	
	public void finishMove(Card c) {
		// The entry is found by identity, and every parallel array is shrunk at that same index.
		int i = cards.indexOf(c, true);
		PileClass iPile = initPiles.get(i);
		PileClass ePile = endPiles.get(i);
		if (ePile.checkShowLabelCardInPile(false) )	{
			if (ePile.addCardsInPileForLabel(1)) {
				sol.game.scrGame.checkHackLabelOnWindow();
			}
	    }
		
		ePile.cards.add(cards.get(i));
		
		if (sol.lyt.needMoreRecsForScore) {
			sol.score.checkScoreDestination(iPile, indexJInitPiles.get(i), ePile, indexJEndPiles.get(i), orderInGroup.get(i), nCards.get(i));
			sol.checkDarkenCardsDestination(ePile);
		} else {
			sol.score.checkScoreDestination(iPile, 0, ePile, 0, 0, 1);
			sol.checkDarkenCardsDestination(ePile);
		}
		sol.checksForGreyedCards(ePile, ePile.cards.size == 1);
				
		cards.removeIndex(i);
		initPiles.removeIndex(i);
		endPiles.removeIndex(i);
		indexJInitPiles.removeIndex(i);
		indexJEndPiles.removeIndex(i);
    	if (reorderMovesAfterAddAll || sol.lyt.needMoreRecsForScore) {
        	orderInGroup.removeIndex(i);
        	nCards.removeIndex(i);
    	}		
		timeMoves.removeIndex(i);
		delayMoves.removeIndex(i);
		haveSound.removeIndex(i);
		isMoving.removeIndex(i);
		
		// Indexes above the removed one shift down by one: drawing order [2, 0, 1] becomes [2, 1]
		// after finishing entry 0, then [1, 0].
		orderDrawing.removeValue(i);
		for (int j = 0; j < orderDrawing.size; j++) {
			if (orderDrawing.get(j) > i) {
				orderDrawing.set(j, orderDrawing.get(j) - 1);
			}
		}		
					
		
		// If no cards remaining, stop moving
		if (cards.isEmpty()) {

		    time = 0f;
		    if (reorderMovesAfterAddAll) {
		    	reorderMovesAfterAddAll = false;
			}
		    
		    sol.checksAfterMoves();
		}		
	}
	
	// Repositions cards being moved when piles are reorganized due to addition of more cards.
	public void rePosMovingCards() {
		// For each moving card its piles are handled only by the first moving entry that uses
		// them. The j loop sets j to i + 10 when an earlier moving entry shares the pile, which
		// ends the loop and skips the work.
		for (int i = 0; i < cards.size; i++) {
			if (isMoving.get(i)) {
				PileClass iPile = initPiles.get(i);
				if (iPile.needAdjustPile) {
					int j;
					for (j = 0; j < i; j++) {
						if (isMoving.get(j) && iPile.indexPile == initPiles.get(j).indexPile) {
							j = i + 10;
						}						
					}
					if (j < i + 10) {
						// The source pile is not adjusted here again; cards still adjusting in it
						// are only set back to awaiting.
						int sz = iPile.cards.size; 
						for (int k = 0; k < sz; k++) {
							if (iPile.cards.get(k).state == Card.ST_ADJUSTING) {
								iPile.cards.get(k).setState(Card.ST_AWAITING);
							}
						}
					}							
				}	
				PileClass ePile = endPiles.get(i);					
				if (ePile.needAdjustPile) {
					int j;
					for (j = 0; j < i; j++) {
						if (isMoving.get(j) && ePile.indexPile == endPiles.get(j).indexPile) {
							j = i + 10;
						}						
					}
					if (j < i + 10) {
						ePile.adjustPile(ePile.cards.size + getCardsToMoveToPile(ePile, true) + getCardsToMoveToPile(ePile, false),
								ePile.getNumHidenCards(ePile.cards.size - 1) + getCardsToMoveToPile(ePile, cards.size - 1, true),
								ePile.cards.size,
								false);
						int sz = ePile.cards.size; 
						for (int k = 0; k < sz; k++) {
							if (ePile.cards.get(k).state == Card.ST_ADJUSTING) {
								ePile.cards.get(k).setState(Card.ST_AWAITING);
							}
						}						
					}							
				}
				
				// The target is written into the card's existing end position, so a card already
				// in flight is steered to its updated place.
				Vector2 endPos = cards.get(i).endPos;
				endPos.set(ePile.getPosPlaceCard(getCardsToMoveToPile(ePile, i - 1, false), getCardsToMoveToPile(ePile, i - 1 , true)));			
			}								
		}		
	}
	
	// /////////////////////////////////
	// Calculate the number of cards to move from a pile
	// /////////////////////////////////
	public int getCardsToMoveFromPile(PileClass iPile, boolean isMove) {
		
		// isMove selects whether moving or waiting entries from the pile are counted.
		int counter = 0;
		
		for (int i = 0; i < cards.size; i++) {
			if (isMoving.get(i) == isMove && initPiles.get(i) == iPile) {
				counter++;
			}
		}
		return counter;
	}
	
	// /////////////////////////////////
	// Calculate the number of cards to move to a pile
	// /////////////////////////////////
	public int getCardsToMoveToPile(PileClass toPile, boolean isMove) {
		
		int counter = 0;
		
		for (int i = 0; i < cards.size; i++) {
			if (isMoving.get(i) == isMove && endPiles.get(i) == toPile) {
				counter++;
			}
		}
		return counter;
	}
	
	// /////////////////////////////////
	// Calculate the number of cards to move to a pile
	// /////////////////////////////////
	public int getCardsToMoveToPile(PileClass toPile) {
		
		// Counts moving and waiting entries alike.
		int counter = 0;
		
		for (int i = 0; i < cards.size; i++) {
			if (endPiles.get(i) == toPile) {
				counter++;
			}
		}
		return counter;
	}
	
	/**
	 * Counts only entries 0 to lastIndex, so a lastIndex of -1 gives 0; with onlyBack set, only
	 * face-down cards count.
	 */
	public int getCardsToMoveToPile(PileClass toPile, int lastIndex, boolean onlyBack) {
		
		int counter = 0;
		
		for (int i = 0; i <= lastIndex; i++) {
			if (endPiles.get(i) == toPile) {
				if (!onlyBack || cards.get(i).isFaceDown) {
					counter++;
				}
			}
		}
		return counter;
	}

	/**
	 * Only order 1 is handled. Entries are first grouped by ascending target position below the
	 * largest one. Cards are then taken off their source piles from the highest position down, so
	 * lower positions stay valid during the removal. While restoring, the cards are placed
	 * straight on their target piles. Otherwise every move gets a time of 0.5 and the entries are
	 * sorted by target pile, then by target position.
	 */
	public void reorderCardsToMove(int order) {
        if (order == 1) {
        	// Reorder by indexJEndPile
			int minPile = 1000;
        	int maxPile = 0;
        	int maxIndE = 0;
        	int maxIndI = 0;
        	for (int i = 0; i < cards.size; i++) {
        		minPile = Math.min(minPile, endPiles.get(i).indexPile);
        		maxPile = Math.max(maxPile, endPiles.get(i).indexPile);
        		maxIndE = Math.max(maxIndE, indexJEndPiles.get(i));
        		maxIndI = Math.max(maxIndI, indexJInitPiles.get(i));
        	}
        	int sz = cards.size;
        	int start = 0;
        	for (int j = 0; j < maxIndE; j++) {
        		int min = start;
        		for (int i = start; i < sz; i++) {
        			if (indexJEndPiles.get(i) == j) {
        				if (i > min) {
        					initPiles.swap(i, min);
        					indexJInitPiles.swap(i, min);
        					endPiles.swap(i, min);
        					indexJEndPiles.swap(i, min);
        					orderInGroup.swap(i, min);
        					nCards.swap(i, min);
        					cards.swap(i, min);
        				}
        				min++;
        			}
        		}
        		start = min;
        	}
        	
        	// Remove cards from the initial piles
        	sz = cards.size;
            for (int j = maxIndI; j >= 0; j--) {
            	for (int i = 0; i < sz; i++) {
            		if (indexJInitPiles.get(i) == j) {
                    	sol.score.checkScoreLeaveDestination(initPiles.get(i), indexJInitPiles.get(i), endPiles.get(i), indexJEndPiles.get(i), orderInGroup.get(i));
                        sol.checkDarkenCardsLeaveDestination(initPiles.get(i));
                        
                        initPiles.get(i).cards.removeIndex(j);
            		}
            	}
            	
            }

			if (sol.restoring) {
	        	// In case of restoring just add the cards to their final piles without animations
				sz = cards.size;
				for (int i = 0; i < sz; i++) {
					endPiles.get(i).cards.add(cards.get(i));
	                sol.score.checkScoreDestination(initPiles.get(i), indexJInitPiles.get(i),
	                            endPiles.get(i), indexJEndPiles.get(i), orderInGroup.get(i), nCards.get(i));
	                sol.checkDarkenCardsDestination(endPiles.get(i));
				}
				
				initPiles.clear();
				endPiles.clear();
				indexJInitPiles.clear();
				indexJEndPiles.clear();
				orderInGroup.clear();
				nCards.clear();
				cards.clear();
				
				reorderMovesAfterAddAll = false;
			} else {
				sz = cards.size;
				for (int i = 0; i < sz; i++) {
					timeMoves.set(i, 0.5f);
				}
				
				start = 0;
				for (int p = minPile; p <= maxPile; p++) {
					for (int j = 0; j <= maxIndE; j++) {
						for (int i = start; i < cards.size; i++) {
							// Only the first match for each pile and position is moved forward,
							// because of the break.
							if (endPiles.get(i).indexPile == p && indexJEndPiles.get(i) == j) {
								if (i > start) {
									initPiles.swap(i, start);
									endPiles.swap(i, start);
									indexJInitPiles.swap(i, start);
									indexJEndPiles.swap(i, start);
									orderInGroup.swap(i, start);
									nCards.swap(i, start);
									cards.swap(i, start);
								}
								start++;
								break;
							}
						}
					}
				}				
			}

        }	        	
	}
	
	
	void reset() {
		
		// The walk goes backward so that removals do not shift entries not yet visited. Cards
		// already in flight are handed to sol.freeCards, and cards still waiting are only dropped
		// from the queue.
		for (int i = cards.size - 1 ; i >= 0; i--) {
			if (isMoving.get(i)) {
				sol.freeCards.add(cards.removeIndex(i));
			} else {
				cards.removeIndex(i);
			}
		}
		initPiles.clear();
		endPiles.clear();
		indexJInitPiles.clear();
		indexJEndPiles.clear();
    	orderInGroup.clear();
    	nCards.clear();
		timeMoves.clear();
		delayMoves.clear();
		haveSound.clear();
		isMoving.clear();
		orderDrawing.clear();
		
		time = 0f;
	}
	

	// /////////////////////////////////
	// Render
	// /////////////////////////////////
	public void render(Batch batch) {
				
		// Cards are drawn in the order set by orderDrawing, not queue order, so the last index in
		// it is drawn on top.
		for (int i = 0; i < cards.size; i++) {
			cards.get(orderDrawing.get(i)).render(batch);
		}		
	}	
}
