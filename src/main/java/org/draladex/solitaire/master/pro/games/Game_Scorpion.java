/*
 * Sets up Scorpion: seven tableau piles of seven cards, some partly face down, plus a deck pile
 * holding whatever the pack has left. initGameVariables fills rule and layout settings,
 * getScaleCards fits the layout to the screen from the unscaled card size, and initTableau sizes
 * gaps and overlaps from the scaled card, deals on a fresh game and places the piles. Both
 * coordinate methods return the shared prov vector, which the next call overwrites.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/** game <b>Scorpion</b>. */
public class Game_Scorpion extends GameClass {

  /** Extra vertical space (in card heights) used on tall screens. */
  float coefAR1;

  /** Create an object of the class for the solitaire. */
  public Game_Scorpion(SolitaireClass sc) {
    super(sc);
  }

  @Override
  void initGameVariables() {
    layoutsLandscape.add(0, 1);
    layoutsPortrait.add(0, 1, 2);

    nDecks = 1;

    // Tableau piles are indices 0 to 6 and the deck is 7, the order in which initTableau appends
    // them.
    initPile = 0;
    nPiles = 7;
    rulesBeginInPiles.add(0);
    beginPiles = 13;
    rulesCatchInPiles = 1;
    rulesInPiles.add(2, 21);
    multiCatch = true;
    rulesMultiCatch.add(0);

    initDeckPile = 7;
    nDeckPiles = 1;

    playCardsMethod = 2;
    playCardsParameter = 0;
    nPlayCards = 3;
    nVisiblePlayCards = 3;
    nVisibleRestCards = 0;
    maxReDeals = 0;

    coefSpcXPiles = 0.05f;
    coefSpcYPiles = 0.035f;
    coefMountPileCardsY = 0.35f;

    coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;

    finalGameRules = 2;
    typeOfScore = 5;
    needMoreRecsForScore = true;

    reorderHintsMethods.add(5, 12, 7, 20);
  }

  @Override
  public void getScaleCards() {
    // For hS/wS = 1.8 the margin is 0.75*1.8 - 1 = 0.35 card heights; at or below 4:3 it is 0.
    coefAR1 = (sol.hS / sol.wS) > 1.3333334f ?
        Math.min(sol.hS * 0.75f / sol.wS - 1f, 0.5f) : 0f;
    float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
    float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
    float mountPileCardsY = coefMountPileCardsY * sol.hCSrc;
    float scaleW, scaleH;
    // Layouts 0 and 1 need eight columns (seven piles plus the deck) and one card row with nine
    // overlaps; layout 2 needs seven columns and a separate deck row above the piles.
    if(sol.numLayout == 0  ||  sol.numLayout == 1) {
      scaleW = sol.wS / (8 * sol.wCSrc + 8.5f * spcXPiles);
      scaleH = sol.hS / ((1 + coefAR1) * sol.hCSrc + 9 * mountPileCardsY + spcYPiles);
    } else {
      scaleW = sol.wS / (7 * sol.wCSrc + 7 * spcXPiles);
      scaleH = sol.hS / ((2 + 2 * coefAR1) * sol.hCSrc + 9 * mountPileCardsY + 1.5f * spcYPiles);
    }
    setScaleCards(Math.min(scaleW, scaleH));
  }

  @Override
  public void initTableau() {
    if(sol.numLayout == 0  ||  sol.numLayout == 1) {
      // The gap is the width left after eight cards divided by the 8.5 gaps reserved in
      // getScaleCards, capped at (0.1 + 0.05*coefSpc) card widths.
      spcXPiles = Math.min(((sol.wS) - sol.wC * 8) / 8.5f, (0.1f + 0.05f * coefSpc) * sol.wC);
      spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
      mountPileCardsY = Math.min((sol.hS - (1 + coefAR1) * sol.hC - spcYPiles) / 9,
          Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
    } else {
      spcXPiles = Math.min(((sol.wS) - sol.wC * 7) / 7, (0.1f + 0.05f * coefSpc) * sol.wC);
      spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
      mountPileCardsY = Math.min((sol.hS - (2 + 2 *  coefAR1) * sol.hC - 1.5f * spcYPiles) / 9,
          Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
    }
    mountPileCardsYHide = coefMountPileCardsYHide * sol.hC;
    for(int i = initPile; i < initPile + nPiles; i++){
      if(!sol.solInitialized){
        sol.piles.add(sol.freePiles.pop());
        // the first four piles get their first three cards face down
        for(int j = 0; j < 7; j++){
          sol.dealCardFromDeck(sol.piles.get(i), i > 3  ||  j > 2);
        }
      }
      sol.piles.get(i).configure(calculatePileCoords(i), i);
      sol.piles.get(i).configureMark(sol.piles.get(i).begin);
    }
    // Whatever remains in sol.deck goes face down onto the deck pile, appended as index 7.
    if(!sol.solInitialized) {
      sol.piles.add(sol.freeDecks.pop());
      // the deck shrinks while dealing, so its size is read once
      int size = sol.deck.size;
      for(int i = 0; i < size; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
    }
    // No redeal mark is configured, matching maxReDeals of 0.
    sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
    sol.setPosAllCards();
  }

  protected Vector2 calculatePileCoords(int nPile){
    if(sol.numLayout == 0) {
      // Layout 0 uses columns 0 to 6 of eight with the deck one card width plus 1.5 gaps right of
      // pile 6; layout 1 mirrors this, putting the deck on the left.
      prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.75f * spcXPiles + (nPile - initPile) * (sol.wC + spcXPiles),
          sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 1){
      prov.set(sol.oX + 0.5f * sol.wS - 2.5f * sol.wC - 2.25f * spcXPiles + (nPile - initPile) * (sol.wC + spcXPiles),
          sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3f * spcXPiles + (nPile - initPile) * (sol.wC + spcXPiles),
        sol.oY + sol.hS - (1.5f + 2f * coefAR1) * sol.hC - 1f *spcYPiles);
    return prov;
  }

  protected Vector2 calculateDeckCoords(){
    if(sol.numLayout == 0) {
      // In layouts 0 and 1 the deck sits half a card height lower than the piles' top row.
      prov.set(sol.oX + 0.5f * sol.wS + 3.5f * sol.wC + 3.75f * spcXPiles,
          sol.oY + sol.hS - (1f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 1){
      prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.75f * spcXPiles,
          sol.oY + sol.hS - (1f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else prov.set(sol.oX + 0.5f * sol.wS,
          sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    return prov;
  }

  @Override
  public void setInstructions() {
    // The 3 passed with the stock text matches nPlayCards.
    instr_obj = new String[]{
        gI("obj_grp_01")
    };
    instr_lyt = new String[]{
        gI("lyt_pl_12"),
        gI("lyt_stck_02", 3)
    };
    instr_rls =  new String[][]{
        {
            gI("rls_pl_title2"),
            gI("rls_pl_bld_01"),
            gI("rls_pl_ply_09"),
            gI("rls_pl_auto_01"),
            gI("rls_pl_empty_09")
        }, {
            gI("rls_stck_title1"),
            gI("rls_stck_tap_06"),
        }
    };
  }
}
