/*
 * Implements a fanned tableau pile for the solitaire engine: it stores catch and placement rules,
 * lays out its cards with face-up and hidden spacing, and decides which cards a touch can pick up
 * and where caught cards may land. configure copies the layout settings and must run before any
 * layout or search call, since every position is computed from center and the mount spacings it
 * sets. The two searches, and checkGreyedCards through them, branch on rulesCatch. Search results,
 * hints and the caught-card state all live in the shared sol object, so catchCards must always be
 * paired with releaseCardsCatched.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

public class Pile_Pile extends PileClass {
	
	/**
	 * Fan direction: configure sets vertical (dirY) only, so the catch searches pre-check just the
	 * touch's x against the pile column.
	 */
	public boolean dirX, dirY;
	/**
	 * Chooses the catching mode; searchCardCatchedInPile and searchMoveFromPile switch on it with
	 * matching cases.
	 */
	public int rulesCatch;

	public Pile_Pile(SolitaireClass solitaire) {
		super(solitaire);
	}
	
	@Override
	public void configure(Vector2 position, int index) {
		// Rule fields and the card label are set only before sol is initialized; position,
		// rotation and spacing below are recomputed on every call.
		if (!sol.solInitialized) {
			indexPile = index;
			needAdjustPile = sol.lyt.needAdjustPiles;
			checkFaceUp = true;
			begin = sol.lyt.beginPiles;
			multiCatch = sol.lyt.multiCatch;
			maxCards = sol.lyt.maxCardsInPile;
			rulesCatch = sol.lyt.rulesCatchInPiles;
			rules = sol.lyt.rulesInPiles;
			rulesBegin = sol.lyt.rulesBeginInPiles;
			nRecycle = sol.lyt.nRecycleInPiles;
			beginMultiCatch = sol.lyt.beginMultiCatch;
			rulesMultiCatch = sol.lyt.rulesMultiCatch;
			nRecycleMultiCatch = sol.lyt.nRecycleMultiCatch;
			greyable = sol.lyt.greyablePiles;
			if (allowLabelCards) {
				labelCard = sol.freeLabelsCards.obtain();
				sol.labelsCards.add(labelCard);
				labelCard.setAlignment(Align.center);
			}
		}
		setCenter(position);
		rot = 0;
		dirX = false;
		dirY = true;
		mountCardsXInit = sol.lyt.mountPileCardsX;
		mountCardsX = mountCardsXInit;
		mountCardsXHide = sol.lyt.mountPileCardsXHide;
		mountCardsXInitHide = mountCardsXHide;
		mountCardsYInit = sol.lyt.mountPileCardsY;
		mountCardsY = mountCardsYInit;
		mountCardsYHide = sol.lyt.mountPileCardsYHide;
		mountCardsYInitHide = mountCardsYHide;
		// Space the fan may fill: center.y minus sol.oY, half of sol.hC and half the layout's
		// vertical pile gap. adjustPile divides it among the visible gaps.
		limitAdjust = center.y - sol.oY - sol.hC * 0.5f - sol.lyt.spcYPiles * 0.5f;
		if (hasLabelCards) {
			configureLabelCardsInPile();
			setBoundsFontAndColorLabelCards();
		}
		// Only an adjustable pile with a nonzero spacing can show its own cards; the layout flag
		// is OR-ed, so once any pile sets it, it stays true.
		allowShowCardsItself = sol.lyt.needAdjustPiles && (sol.lyt.mountPileCardsX != 0 || sol.lyt.mountPileCardsY != 0);
		sol.lyt.allowShowCardsItself = sol.lyt.allowShowCardsItself || allowShowCardsItself;
	}
	

	@Override
	void setPosCardInPile(int index) {
		// Cards counted as hidden below this one use the smaller hide spacing. Example: index 5,
		// two hidden, mountCardsY 30, mountCardsYHide 10 gives y = center.y - 3*30 - 2*10 =
		// center.y - 110.
		int nHidden = getNumHidenCards(index - 1);
		if (sol.lyt.hasCardRotation) {
			cards.get(index).posCard(center.x + (index - nHidden) * mountCardsX + nHidden * mountCardsXHide, center.y - (index - nHidden) * mountCardsY - nHidden * mountCardsYHide, rot);
		} else {
			cards.get(index).posCard(center.x + (index - nHidden) * mountCardsX + nHidden * mountCardsXHide, center.y - (index - nHidden) * mountCardsY - nHidden * mountCardsYHide);
		}
	}
	
	@Override
	Vector2 getPosCardInPile(int index) {
		int nHidden = getNumHidenCards(index - 1);
		// Same formula as setPosCardInPile, written into the reused prov vector instead of moving
		// the card; callers must read it before the next call overwrites it.
		return prov.set(center.x + (index - nHidden) * mountCardsX + nHidden * mountCardsXHide, center.y - (index - nHidden) * mountCardsY - nHidden * mountCardsYHide);
	}

	@Override
	Vector2 getPosPlaceCard(int offset, int hiddenOffset) {
		// Position past the current top: offset extra cards at face-up spacing, hiddenOffset of
		// them moved over to hidden spacing.
		int hiddenPile2 = getNumHidenCards(cards.size - 1);
		return prov.set(center.x + (cards.size + offset - hiddenPile2 - hiddenOffset) * mountCardsX + (hiddenPile2 + hiddenOffset) * mountCardsXHide, center.y - (cards.size + offset - hiddenPile2 - hiddenOffset) * mountCardsY - (hiddenPile2 + hiddenOffset) * mountCardsYHide);
	}
	
	@Override
	boolean searchCardCatchedInPile(float x, float y, boolean ignoreCoords) {
		switch (rulesCatch) {
		// Only the top card may be caught, and only once the layout's deal pile is empty; the
		// first card under the touch ends the loop either way.
		case 7:
			if (cards.isEmpty()) return false;
			// A vertical fan rejects touches outside the pile's column, a horizontal one touches
			// outside its row, before any card is tested.
			if (dirY && !dirX && !sol.checkCoordXInRectangle(x, center.x) || dirX && !dirY && !sol.checkCoordYInRectangle(y, center.y)) return false;
			for (int i = cards.size - 1; i >= 0; i--) {
				sol.indexJSearchCatch = i;
				if (!sol.checkCoordsInCard(x, y, cards.get(i))) continue;
				if (!sol.isCardTapped) sol.commonCardTapped(indexPile, i);
				if (i == cards.size - 1 && sol.piles.get(sol.lyt.initDealPile).cards.isEmpty()) {
					sol.commonCardPreCatched(indexPile, cards.size - 1, 1);
					return true;
				}
				break;
			}
			break;
		// Piles form an 8-wide grid: row indexPile / 8, column indexPile % 8. The first card is
		// free on even-parity squares at the top or bottom row or with an empty pile above or
		// below, and on odd-parity squares at the left or right column or with an empty pile
		// beside. Example: pile 9 is row 1, column 1, parity 0, so pile 1 or 17 must be empty.
		case 6:
			if (cards.isEmpty()) return false;
			if (ignoreCoords || sol.checkCoordsInCard(x, y, cards.first())) {
				if (!sol.isCardTapped && !ignoreCoords) sol.commonCardTapped(indexPile, 0);
				if ((indexPile / 8 + indexPile % 8) % 2 == 0 && 
					(indexPile / 8 == 0 || indexPile / 8 == 7 || 
					sol.piles.get(indexPile - 8).cards.isEmpty() || 
					sol.piles.get(indexPile + 8).cards.isEmpty()) || 
					(indexPile / 8 + indexPile % 8) % 2 == 1 && 
					(indexPile % 8 == 0 || indexPile % 8 == 7 || 
					sol.piles.get(indexPile - 1).cards.isEmpty() || 
					sol.piles.get(indexPile + 1).cards.isEmpty())) {
					sol.commonCardPreCatched(indexPile, 0, 1);
					return true;
				}
			}
			break;
		case 5:
			if (cards.isEmpty()) return false;
			// With ignoreCoords the column check is skipped and the first iteration catches.
			if (dirY && !dirX && !sol.checkCoordXInRectangle(x, center.x) || dirX && !dirY && !sol.checkCoordYInRectangle(y, center.y)) if (!ignoreCoords) return false;
			// the whole pile is caught at once
			for (int i = cards.size - 1; i >= 0; i--) {
				if (!ignoreCoords && !sol.checkCoordsInCard(x, y, cards.get(i))) continue;
				if (!sol.isCardTapped && !ignoreCoords) sol.commonCardTapped(indexPile, i);
				sol.commonCardPreCatched(indexPile, 0, cards.size);
				return true;
			}
			break;
		// Records which card was tapped but never pre-catches, so this mode always returns false.
		case 0:
			if (cards.isEmpty()) return false;
			if (dirY && !dirX && !sol.checkCoordXInRectangle(x, center.x) || dirX && !dirY && !sol.checkCoordYInRectangle(y, center.y)) if (!ignoreCoords) return false;
			for (int i = cards.size - 1; i >= 0; i--) {
				if (!ignoreCoords && !sol.checkCoordsInCard(x, y, cards.get(i))) continue;
				if (!sol.isCardTapped && !ignoreCoords) {
					sol.commonCardTapped(indexPile, i);
					break;
				}
			}
			break;
		// Only the top card, and only while the next pile holds fewer cards or this is the
		// layout's last pile; touching any card decides the result at once.
		case 2:
			if (cards.isEmpty()) return false;
			for (int i = cards.size - 1; i >= 0; i--) {
				if (sol.checkCoordsInCard(x, y, cards.get(i))) {
					if (!sol.isCardTapped) sol.commonCardTapped(indexPile, i);
					if (i == cards.size - 1 && (sol.piles.get(indexPile + 1).cards.size < cards.size
						|| indexPile == sol.lyt.initPile + sol.lyt.nPiles - 1)) {
						sol.commonCardPreCatched(indexPile, cards.size - 1, 1);
						return true;
					} else {
						return false;
					}
				}
			}
			break;
		// Like case 2, but piles 2 and 5 stay free until the next pile has three more cards than
		// they do.
		case 4:
			if (cards.isEmpty()) return false;
			for (int i = cards.size - 1; i >= 0; i--) {
				if (sol.checkCoordsInCard(x, y, cards.get(i))) {
					if (!sol.isCardTapped) sol.commonCardTapped(indexPile, i);
					if (i == cards.size - 1 && (indexPile != 2 && indexPile != 5 && sol.piles.get(indexPile + 1).cards.size < cards.size
						|| (indexPile == 2 || indexPile == 5) && sol.piles.get(indexPile + 1).cards.size < cards.size + 3
						|| indexPile == sol.lyt.initPile + sol.lyt.nPiles - 1)) {
						sol.commonCardPreCatched(indexPile, cards.size - 1, 1);
						return true;
					} else {
						return false;
					}
				}
			}
			break;
		case 1:
			if (cards.isEmpty()) return false;
			if (dirY && !dirX && !sol.checkCoordXInRectangle(x, center.x) || dirX && !dirY && !sol.checkCoordYInRectangle(y, center.y)) if (!ignoreCoords) return false;
			// Scans down from the top for the touched card. It fails on a face-down card or if any
			// adjacent pair above it breaks rulesMultiCatch with nRecycleMultiCatch.
			if (multiCatch) {
				// no limit on the number of cards caught
				int wIndexECatch = 0;
				boolean isWBreak = false;
				for (int i = cards.size - 1; i >= wIndexECatch; i--) {
					sol.indexJSearchCatch = i;
					if (!ignoreCoords && !sol.checkCoordsInCard(x, y, cards.get(i))) continue;
					if (!sol.isCardTapped && !ignoreCoords) sol.commonCardTapped(indexPile, i);
					isWBreak = i < wIndexECatch || cards.get(i).isFaceDown;
					// Each pair j, j + 1 from the touched card up must satisfy the rules; one bad
					// link makes the whole run uncatchable.
					if (!isWBreak) for (int j = i; j < cards.size - 1; j++) {
						if (!checkRulesInPiles(rulesMultiCatch, cards.get(j + 1), cards.get(j), nRecycleMultiCatch, j) || cards.get(j).isFaceDown) {
							isWBreak = true;
							break;
						}
					}
					if (isWBreak) return false;
					sol.commonCardPreCatched(indexPile, i, cards.size - i);
					// With ignoreCoords every valid start is pre-catched going down until the run
					// breaks, which then returns false.
					if (ignoreCoords) continue;
					return true;
				}
				return false;
			} else {
				// number of cards caught is limited by empty cells and piles
				if (!multiCatch) sol.maxCardsCatch = (1 + (sol.lyt.cellMoves ? sol.getEmptyPiles(sol.lyt.initCell, sol.lyt.initCell + sol.lyt.nCells - 1) : 0)) * (sol.lyt.superMoves ? (1 << sol.getEmptyPiles(sol.lyt.initPile, sol.lyt.initPile + sol.lyt.nPiles - 1)) : 1);
				int wIndexECatch = 0;
				// Lowest index that can start a catch; with 10 cards and a limit of 6 it is 4, and
				// touching below it fails.
				if (!multiCatch) wIndexECatch = Math.max(cards.size - sol.maxCardsCatch, wIndexECatch);
				boolean isWBreak = false;
				// When only one card may move, the sequence check is skipped since a lone card
				// needs no link.
				boolean isMultiCatch = cards.size - wIndexECatch > 1;
				for (int i = cards.size - 1; i >= 0; i--) {
					sol.indexJSearchCatch = i;
					if (!ignoreCoords && !sol.checkCoordsInCard(x, y, cards.get(i))) continue;
					if (!sol.isCardTapped && !ignoreCoords) sol.commonCardTapped(indexPile, i);
					isWBreak = i < wIndexECatch || cards.get(i).isFaceDown;
					if (!isWBreak && isMultiCatch) for (int j = i; j < cards.size - 1; j++) {
						if (!checkRulesInPiles(rulesMultiCatch, cards.get(j + 1), cards.get(j), nRecycleMultiCatch, j) || cards.get(j).isFaceDown) {
							isWBreak = true;
							break;
						}
					}
					if (isWBreak) return false;
					sol.commonCardPreCatched(indexPile, i, cards.size - i);
					if (ignoreCoords) continue;
					return true;
				}
			}
			break;
		}
		return false;
	}

	@Override
	boolean searchPlaceInPile(float x, float y) {
		// A pile cannot receive the cards caught from itself.
		if (sol.indexICatched == indexPile) return false;
		// Non-empty: the drop point must fit the top card, the first caught card must follow the
		// rules on top, and the count must stay within the pile's maximum.
		if (cards.notEmpty() && sol.checkFitTwoCards(x, y, cards.peek().center.x, cards.peek().center.y) && checkRulesInPiles(rules, sol.cardsCatched.first(), cards.peek(), nRecycle, cards.size - 1) && checkMaxCardsInPile(sol.nCardsCatched)) return true;
		// Empty: the drop point must fit the pile center and the caught card must be allowed to
		// begin a pile.
		if (cards.isEmpty() && sol.checkFitTwoCards(x, y, center.x, center.y) && checkBeginPile_(sol.cardsCatched.first())) return true;
		return false;
	}

	@Override
	boolean searchPlaceInPile(int fromPile, int fromCard) {
		if (fromPile == indexPile) return false;
		if (cards.notEmpty() && checkRulesInPiles(rules, sol.piles.get(fromPile).cards.get(fromCard), cards.peek(), nRecycle, cards.size - 1) && checkMaxCardsInPile(sol.piles.get(fromPile).cards.size - fromCard)) return true;
		if (cards.isEmpty() && checkBeginPile_(sol.piles.get(fromPile).cards.get(fromCard))) return true;
		return false;
	}
	
	@Override
	protected void adjustPile(int size, int end, boolean animate) {
		int nHidden;
		float tXY;
		// A pile of zero or one card has no gaps to compress.
		if (size <= 1) return;
		if (dirX && mountCardsXInit != 0) {
			nHidden = getNumHidenCards(cards.size - 1);
			// With every gap hidden the initial spacing is restored, and the return also skips the
			// vertical branch below.
			if (size <= nHidden + 1) {
				mountCardsX = mountCardsXInit;
				return;
			} else {
				// Spreads limitAdjust, less the hidden gaps, over the remaining face-up gaps.
				// Example: limit 400, 2 hidden at hide spacing 10, 12 cards: (400 - 20) / 9 is
				// about 42.2.
				tXY = (limitAdjust - nHidden * mountCardsXInitHide) / (size - nHidden - 1);
				// Clamped so the spacing never grows past its initial value in magnitude,
				// whichever sign it has; with an initial 50 the 42.2 is used, with 30 it stays 30.
				tXY = mountCardsXInit > 0 ? Math.min(mountCardsXInit, tXY) : Math.max(mountCardsXInit, tXY);
				// Cards move only when the spacing changes; card 0 stays at center and cards from
				// end onward are left as they are.
				if (mountCardsX != tXY) {
					mountCardsX = tXY;
					for (int i = 1; i < end; i++) {
						nHidden = getNumHidenCards(i - 1);
						if (animate) {
							cards.get(i).adjustCard(prov.set(center.x + (i - nHidden) * mountCardsX + nHidden * mountCardsXHide, center.y), 0.18f, 0);
						} else {
							cards.get(i).posCard(center.x + (i - nHidden) * mountCardsX + nHidden * mountCardsXHide, center.y);
						}
					}
				}
			}
		}
		if (dirY && mountCardsYInit != 0) {
			nHidden = getNumHidenCards(cards.size - 1);
			if (size <= nHidden + 1) {
				mountCardsY = mountCardsYInit;
			} else {
				tXY = (limitAdjust - nHidden * mountCardsYInitHide) / (size - nHidden - 1);
				tXY = mountCardsYInit > 0 ? Math.min(mountCardsYInit, tXY) : Math.max(mountCardsYInit, tXY);
				if (mountCardsY != tXY) {
					mountCardsY = tXY;
					for (int i = 1; i < end; i++) {
						nHidden = getNumHidenCards(i - 1);
						if (animate) {
							cards.get(i).adjustCard(prov.set(center.x, center.y - (i - nHidden) * mountCardsY - nHidden * mountCardsYHide), 0.18f, 0);
						} else {
							cards.get(i).posCard(center.x, center.y - (i - nHidden) * mountCardsY - nHidden * mountCardsYHide);
						}
					}
				}
			}
		}
	}
	
	@Override
	protected void adjustPile(int size, int hiddenCards, int end, boolean animate) {
		float tXY;
		if (size <= 1) return;
		if (dirX && mountCardsXInit != 0) {
			if (size <= hiddenCards + 1) {
				mountCardsX = mountCardsXInit;
				return;
			} else {
				// Divides the remaining length by the face-up gaps left after the given hidden
				// cards.
				tXY = (limitAdjust - hiddenCards * mountCardsXInitHide) / (size - hiddenCards - 1);
				tXY = mountCardsXInit > 0 ? Math.min(mountCardsXInit, tXY) : Math.max(mountCardsXInit, tXY);
				if (mountCardsX != tXY) {
					mountCardsX = tXY;
					for (int i = 1; i < end; i++) {
						int nHidden = getNumHidenCards(i - 1);
						if (animate) {
							cards.get(i).adjustCard(prov.set(center.x + (i - nHidden) * mountCardsX + nHidden * mountCardsXHide, center.y), 0.18f, 0);
						} else {
							cards.get(i).posCard(center.x + (i - nHidden) * mountCardsX + nHidden * mountCardsXHide, center.y);
						}
					}
				}
			}
		}
		if (dirY && mountCardsYInit != 0) {
			if (size <= hiddenCards + 1) {
				mountCardsY = mountCardsYInit;
			} else {
				tXY = (limitAdjust - hiddenCards * mountCardsYInitHide) / (size - hiddenCards - 1);
				tXY = mountCardsYInit > 0 ? Math.min(mountCardsYInit, tXY) : Math.max(mountCardsYInit, tXY);
				if (mountCardsY != tXY) {
					mountCardsY = tXY;
					for (int i = 1; i < end; i++) {
						int nHidden = getNumHidenCards(i - 1);
						if (animate) {
							cards.get(i).adjustCard(prov.set(center.x, center.y - (i - nHidden) * mountCardsY - nHidden * mountCardsYHide), 0.18f, 0);
						} else {
							cards.get(i).posCard(center.x, center.y - (i - nHidden) * mountCardsY - nHidden * mountCardsYHide);
						}
					}
				}
			}
		}
	}
	
	@Override
	void searchMoveFromPile() {
		// Hint search: each branch catches a candidate run, asks every pile whether it can take
		// it, adds a hint per yes and releases the catch; the gate in each case mirrors the same
		// case of searchCardCatchedInPile.
		switch (rulesCatch) {
		case 7:
			if (cards.isEmpty()) return;
			if (sol.piles.get(sol.lyt.initDealPile).cards.notEmpty()) return;
			sol.indexJSearchCatch = cards.size - 1;
			sol.catchCards(indexPile, cards.size - 1, 1, false);
			for (int i = 0; i < sol.piles.size; i++) {
				// Skips moving a lone card to an empty pile with the same begin, rules, rulesBegin
				// and rulesCatch, since that changes nothing, unless the layout disables this
				// reduction.
				if (sol.isPile(i) && cards.size == 1 && sol.piles.get(i).cards.isEmpty() && !sol.lyt.noReduceHintsInPiles && sol.piles.get(i).begin == begin && sol.piles.get(i).rules == rules && sol.piles.get(i).rulesBegin == rulesBegin && ((Pile_Pile)sol.piles.get(i)).rulesCatch == rulesCatch) continue;
				if(sol.piles.get(i).searchPlaceInPile(indexPile, cards.size - 1)) sol.hints.add(indexPile, cards.size - 1, i, 1);
			}
			sol.releaseCardsCatched();
			break;
		case 6:
			if (cards.isEmpty()) return;
			if (!((indexPile / 8 + indexPile % 8) % 2 == 0 && 
				(indexPile / 8 == 0 || indexPile / 8 == 7 || 
				sol.piles.get(indexPile - 8).cards.isEmpty() || 
				sol.piles.get(indexPile + 8).cards.isEmpty()) || 
				(indexPile / 8 + indexPile % 8) % 2 == 1 && 
				(indexPile % 8 == 0 || indexPile % 8 == 7 || 
				sol.piles.get(indexPile - 1).cards.isEmpty() || 
				sol.piles.get(indexPile + 1).cards.isEmpty()))) return;
			sol.catchCards(indexPile, cards.size - 1, 1, false);
			for (int i = 0; i < sol.piles.size; i++) {
				if (sol.piles.get(i).searchPlaceInPile(indexPile, cards.size - 1)) sol.hints.add(indexPile, cards.size - 1, i, 1);
			}
			sol.releaseCardsCatched();
			break;
		case 5:
			if (cards.isEmpty()) return;
			sol.catchCards(indexPile, 0, cards.size, false);
			for (int i = 0; i < sol.piles.size; i++) {
				// The whole pile always moves here, so any empty twin pile is skipped the same
				// way.
				if (sol.isPile(i) && sol.piles.get(i).cards.isEmpty() && !sol.lyt.noReduceHintsInPiles && sol.piles.get(i).begin == begin && sol.piles.get(i).rules == rules && sol.piles.get(i).rulesBegin == rulesBegin && ((Pile_Pile)sol.piles.get(i)).rulesCatch == rulesCatch) continue;
				if (sol.piles.get(i).searchPlaceInPile(indexPile, 0)) sol.hints.add(indexPile, 0, i, cards.size);
			}
			sol.releaseCardsCatched();
			break;
		case 2:
			if (cards.isEmpty()) return;
			if (!(sol.piles.get(indexPile + 1).cards.size < cards.size || indexPile == sol.lyt.initPile + sol.lyt.nPiles - 1)) return;
			sol.catchCards(indexPile, cards.size - 1, 1, false);
			for (int i = 0; i < sol.piles.size; i++) {
				if (sol.piles.get(i).searchPlaceInPile(indexPile, cards.size - 1)) sol.hints.add(indexPile, cards.size - 1, i, 1);
			}
			sol.releaseCardsCatched();
			break;
		case 4:
			if (cards.isEmpty()) return;
			if (!(indexPile != 2 && indexPile != 5 && sol.piles.get(indexPile + 1).cards.size < cards.size
				|| (indexPile == 2 || indexPile == 5) && sol.piles.get(indexPile + 1).cards.size < cards.size + 3
				|| indexPile == sol.lyt.initPile + sol.lyt.nPiles - 1)) return;
			sol.catchCards(indexPile, cards.size - 1, 1, false);
			for (int i = 0; i < sol.piles.size; i++) {
				if (sol.piles.get(i).searchPlaceInPile(indexPile, cards.size - 1)) sol.hints.add(indexPile, cards.size - 1, i, 1);
			}
			sol.releaseCardsCatched();
			break;
		case 1:
			if (cards.isEmpty()) return;
			// Tries every face-up start whose run to the top keeps rulesMultiCatch, from the top
			// card down to index 0, adding hints for each.
			if (multiCatch) {
				// no limit on the number of cards caught
				int wIndexECatch = 0;
				int wIndexSCatch = cards.size - 1;
				while (wIndexSCatch >= wIndexECatch) {
					sol.indexJSearchCatch = wIndexSCatch;
					if (cards.get(wIndexSCatch).isFaceDown) {
						wIndexSCatch--;
						continue;
					}
					boolean isWBreak = false;
					for (int j = wIndexSCatch; j < cards.size - 1; j++) {
						if (!checkRulesInPiles(rulesMultiCatch, cards.get(j + 1), cards.get(j), nRecycleMultiCatch, j) || cards.get(j).isFaceDown) {
							isWBreak = true;
							break;
						}
					}
					if (isWBreak) {
						wIndexSCatch--;
						continue;
					}
					sol.catchCards(indexPile, wIndexSCatch, cards.size - wIndexSCatch, false);
					for (int i = 0; i < sol.piles.size; i++) {
						// A twin empty pile is skipped only when the run starts at index 0, the
						// move that would just relocate the whole pile.
						if (sol.isPile(i) && wIndexSCatch == 0 && sol.piles.get(i).cards.isEmpty() && !sol.lyt.noReduceHintsInPiles && sol.piles.get(i).begin == begin && sol.piles.get(i).rules == rules && sol.piles.get(i).rulesBegin == rulesBegin && ((Pile_Pile)sol.piles.get(i)).rulesCatch == rulesCatch) continue;
						if (sol.piles.get(i).searchPlaceInPile(indexPile, wIndexSCatch)) sol.hints.add(indexPile, wIndexSCatch, i, cards.size - wIndexSCatch);
					}
					sol.releaseCardsCatched();
					wIndexSCatch--;
				}
			} else {
				// number of cards caught is limited by empty cells and piles
				if (!multiCatch) sol.maxCardsCatch = (1 + (sol.lyt.cellMoves ? sol.getEmptyPiles(sol.lyt.initCell, sol.lyt.initCell + sol.lyt.nCells - 1) : 0)) * (sol.lyt.superMoves ? (1 << sol.getEmptyPiles(sol.lyt.initPile, sol.lyt.initPile + sol.lyt.nPiles - 1)) : 1);
				int wIndexECatch = 0;
				if (!multiCatch) wIndexECatch = Math.max(cards.size - sol.maxCardsCatch, wIndexECatch);
				boolean isWBreak = false;
				boolean isMultiCatch = cards.size - wIndexECatch > 1;
				for (int i = cards.size - 1; i >= wIndexECatch; i--) {
					sol.indexJSearchCatch = i;
					if (cards.get(i).isFaceDown) continue;
					isWBreak = false;
					if (isMultiCatch) for (int j = i; j < cards.size - 1; j++) {
						if (!checkRulesInPiles(rulesMultiCatch, cards.get(j + 1), cards.get(j), nRecycleMultiCatch, j) || cards.get(j).isFaceDown) {
							isWBreak = true;
							break;
						}
					}
					if (isWBreak) continue;
					sol.catchCards(indexPile, i, cards.size - i, false);
					for (int k = 0; k < sol.piles.size; k++) {
						if (sol.isPile(k) && i == 0 && sol.piles.get(k).cards.isEmpty() && !sol.lyt.noReduceHintsInPiles && sol.piles.get(k).begin == begin && sol.piles.get(k).rules == rules && sol.piles.get(k).rulesBegin == rulesBegin && ((Pile_Pile)sol.piles.get(k)).rulesCatch == rulesCatch) continue;
						if (sol.piles.get(k).searchPlaceInPile(indexPile, i)) sol.hints.add(indexPile, i, k, cards.size - i);
					}
					sol.releaseCardsCatched();
				}
			}
			break;
		}
	}

	/**
	 * Greys face-up or turning cards that cannot be caught by running the catch search without
	 * coordinates. Starting sol.indexJPreCatched at 1000, above any card index, means every card
	 * stays below it and is greyed unless the search lowers it.
	 */
	void checkGreyedCards() {
		if (cards.isEmpty()) return;
		sol.indexJPreCatched = 1000;
		searchCardCatchedInPile(0, 0, true);
		for (int i = cards.size - 1; i >= 0; i--) {
			if (i < sol.indexJPreCatched) {
				cards.get(i).setColored(cards.get(i).isFaceUp || cards.get(i).isTurningUp ? Card.COLOR_CARD_GREYED : Card.COLOR_CARD_NORMAL);
			} else {
				// Cards at or above the catchable index keep the normal color.
				cards.get(i).setColored(Card.COLOR_CARD_NORMAL);
			}
		}
	}

	@Override void reset() {
		// Pops from the top so every card goes back to sol.freeCards and the pile ends empty.
		for (int i = cards.size - 1; i >= 0; i--) {
			sol.freeCards.add(cards.pop());
		}
		sol.freePiles.add(this);
		// Removed by identity, not equals, so only this exact pile leaves sol.piles.
		sol.piles.removeValue(this, true);
		removeMark();
		resetLabelCards();
	}

}
