package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/**
 * Three piles built only from cards of suit 1 numbered up to 9; every other card is set aside in
 * remainingCards.
 */
public class Game_TowerOfHanoi extends GameClass {

	public Game_TowerOfHanoi (SolitaireClass sol) { super(sol); }

	@Override
	void initGameVariables () {
		// Layouts
		this.layoutsLandscape.add(0);
		this.layoutsPortrait.add(0);
		// Decks
		this.nDecks = 1;
		// Piles
		this.initPile = 0;
		this.nPiles = 3;
		// Rules
		this.rulesBeginInPiles.add(0);
		this.beginPiles = 0;
		this.rulesCatchInPiles = 1;
		this.rulesInPiles.add(6);
		// Distribution
		this.coefSpcXPiles = 0.35f;
		this.coefSpcYPiles = 0.25f;
		this.coefMountPileCardsY = 0.35f;
		// Game end
		this.finalGameRules = 3;
		// Score
		this.typeOfScore = 6;
	}

	@Override
	public void getScaleCards () {
		float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
		float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
		float incY = coefMountPileCardsY * sol.hCSrc;
		// Width must hold three cards and three gaps. Height must hold one full card, eight
		// overlap steps and a gap, so a pile of nine cards still fits.
		float scale = Math.min(sol.wS / (3 * sol.wCSrc + 3 * spcXPiles), sol.hS/ (sol.hCSrc + 8 * incY +  spcYPiles));
		this.setScaleCards(scale);
	}

	@Override
	public void initTableau () {
		// Distribution of cards
		spcXPiles = Math.min((sol.wS - 3 * sol.wC) / 3, (0.10f + coefSpc*0.05f) * sol.wC);
		spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
		// The overlap is capped so that one card plus eight steps fits below the gap. It also
		// never exceeds the deck's maximum overlap.
		mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 8, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
		// Piles
		for (int i = initPile; i < (initPile + nPiles); i++) {
			if (!sol.solInitialized) {	// If need new initialization
				// Add new pile to the game
				sol.piles.add(sol.freePiles.pop());
				// Define cards in pile
				int cardsInPile = 0;
				for (int k = sol.deck.size-1; k >= 0; k--) {
					if (sol.deck.peek().suit == 1 && sol.deck.peek().number <= 9) {
						sol.dealCardFromDeck(sol.piles.get(i), true);
						cardsInPile++;
						// Only the first two piles stop at three cards. The last pile keeps taking
						// every remaining matching card.
						if (cardsInPile == 3 && i < (initPile + nPiles - 1)) break;
					}
					else sol.remainingCards.add(sol.deck.pop());
				}
			}
			// Configure position of begin of pile
			sol.piles.get(i).configure(calculatePileCoords(i), i);
			// Put visual mark
			sol.piles.get(i).configureMark(sol.piles.get(i).begin);
		}
		// Set visual position of all cards
		sol.setPosAllCards();
		// Total cards in the game
		sol.totalCards = 9;
	}

	/**
	 * Pile 1 lands on the horizontal centre, with the others one card width plus gap to either
	 * side. Returns the shared prov vector, which the next call overwrites.
	 */
	protected Vector2 calculatePileCoords (int num) {
		prov.set(sol.oX + sol.wS *0.5f - sol.wC - spcXPiles + (num - initPile) * (sol.wC + spcXPiles),
				sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
		return prov;
	}



	@Override
	public void setInstructions () {
		// List of instructions
		instr_obj = new String[] {
				gI("obj_arrng_04"),	// objective
		};
		instr_lyt = new String[] {
				gI("lyt_pl_02",3,3),	// layout
		};
		instr_rls = new String[][] {
				{gI("rls_pl_title2"), gI("rls_pl_bld_09"), gI("rls_pl_ply_02"), gI("rls_pl_empty_01")},	// rules of movement
		};
	}
}
