/*
 * Sets up Saratoga: seven tableau piles dealt one to seven face-up cards, four foundations, a deck
 * pile holding the rest of the pack, and a deal pile that receives play cards, with nPlayCards set
 * to 3. initGameVariables fills the rule and layout settings; getScaleCards picks a card scale
 * from the unscaled card size. initTableau then derives gaps and overlaps from the scaled card,
 * creates and fills the piles on a fresh game, and places every pile through the calculate*Coords
 * methods. Those methods branch on sol.numLayout and all return the same prov vector, so each
 * result is overwritten by the next call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

/** game <b>Saratoga</b>. */
public class Game_Saratoga extends GameClass {

  /** Extra vertical space (in card heights) used on tall screens. */
  float coefAR1;
  
  /** Create an object of the class for the solitaire. */
  public Game_Saratoga(SolitaireClass sc) {
    super(sc);
  }
  
  @Override
  void initGameVariables() {
    layoutsLandscape.add(0, 1, 2, 3);
    layoutsLandscape.add(4, 5);
    layoutsPortrait.add(0, 1);

    nDecks = 1;

    // Pile indices are tableau 0 to 6, foundations 7 to 10, deal pile 11 and deck pile 12;
    // initTableau appends piles in exactly this order.
    initPile = 0;
    nPiles = 7;
    rulesBeginInPiles.add(0);
    beginPiles = 13;
    rulesCatchInPiles = 1;
    rulesInPiles.add(2, 24);
    multiCatch = true;
    rulesMultiCatch.add(2, 24);
    greyablePiles = true;

    initFoundation = 7;
    nFoundations = 4;
    rulesBeginInFoundations.add(0);
    beginFoundations = 1;
    rulesInFoundations.add(1, 21);

    initDealPile = 11;
    nDealPiles = 1;
    initDeckPile = 12;
    nDeckPiles = 1;

    playCardsMethod = 1;
    playCardsParameter = 0;
    nPlayCards = 3;
    nVisiblePlayCards = 3;
    nVisibleRestCards = 1;

    pileToCollectCards = 11;

    coefSpcXPiles = 0.05f;
    coefSpcYPiles = 0.035f;
    coefMountPileCardsY = 0.35f;
    coefMountPlayCardsX = 0.35f;
    coefMountPlayCardsY = 0.45f;

    doubleTapRules = 1;

    optAutoPlayRules = 1;
    finalGameRules = 1;

    reorderHintsMethods.add(2, 6, 7, 22);
    reorderHintsMethods.add(24, 1);
  }

  @Override
  public void getScaleCards() {
    // Above a 4:3 height-to-width ratio the layout gets an extra top margin: at hS/wS = 1.6 this
    // is 0.75*1.6 - 1 = 0.2 card heights, and from 2.0 upward it is capped at 0.5. At exactly 4:3
    // the formula also gives 0, so the margin does not jump.
    coefAR1 = (sol.hS / sol.wS) > 1.3333334f ?
        Math.min(sol.hS * 0.75f / sol.wS - 1f, 0.5f) : 0f;
    // These locals estimate gaps and overlaps from the unscaled card size and shadow the fields of
    // the same names, which initTableau later sets from the scaled size.
    float spcXPiles = coefSpc * coefSpcXPiles * sol.wCSrc;
    float spcYPiles = coefSpc * coefSpcYPiles * sol.hCSrc;
    float mountPileCardsY = coefMountPileCardsY * sol.hCSrc;
    float scaleW, scaleH;
    // Layouts 0 and 1 use two rows of seven columns: foundations, deal and deck on top, piles
    // below, with eight overlaps reserved for the pile fans.
    if(sol.numLayout == 0  ||  sol.numLayout == 1) {
      scaleW = sol.wS / (7 * sol.wCSrc + 7 * spcXPiles);
      scaleH = sol.hS / ((2 + 2 * coefAR1) * sol.hCSrc + 8 * mountPileCardsY + 2 * spcYPiles);
    } else if(sol.numLayout == 2  ||  sol.numLayout == 3) {
      scaleW = sol.wS / (9 * sol.wCSrc + 9.5f * spcXPiles);
      scaleH = sol.hS / (4 * sol.hCSrc + 4 * spcYPiles);
    } else {
      scaleW = sol.wS / (9 * sol.wCSrc + 10 * spcXPiles);
      scaleH = sol.hS / (4 * sol.hCSrc + 4 * spcYPiles);
    }
    // The smaller of the two scales makes the layout fit both width and height.
    setScaleCards(Math.min(scaleW, scaleH));
  }

  @Override
  public void initTableau() {
    // Both play-card offsets are reset so only the axis used by the current layout is nonzero:
    // layouts 0 to 3 fan play cards sideways, layouts 4 and 5 downward.
    mountPlayCardsX = 0f;
    mountPlayCardsY = 0f;
    if(sol.numLayout == 0  ||  sol.numLayout == 1) {
      mountPlayCardsX = coefMountPlayCardsX * sol.wC;
      // The column gap is the width left after seven cards split into seven parts, but no more
      // than (0.1 + 0.05*coefSpc) card widths.
      spcXPiles = Math.min(((sol.wS) - sol.wC * 7) / 7, (0.1f + 0.05f * coefSpc) * sol.wC);
      spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
      // Pile overlap is the height left after two card rows, the tall-screen margin and two gaps,
      // divided by the eight overlaps reserved in getScaleCards, and capped per deck option by
      // COEF_MOUNT_MAX.
      mountPileCardsY = Math.min((sol.hS - (2 + 2 * coefAR1) * sol.hC - 2 * spcYPiles) / 8,
          Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
    } else if(sol.numLayout == 2  ||  sol.numLayout == 3) {
      mountPlayCardsX = coefMountPlayCardsX * sol.wC;
      spcXPiles = Math.min(((sol.wS) - sol.wC * 9) / 9.5f, (0.1f + 0.05f * coefSpc) * sol.wC);
      spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
      // Only one card row sits above the pile fans here, since foundations and deck are beside the
      // piles.
      mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 8,
          Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
    } else {
      mountPlayCardsY = coefMountPlayCardsY * sol.hC;
      spcXPiles = Math.min(((sol.wS) - sol.wC * 9) / 10, (0.1f + 0.05f * coefSpc) * sol.wC);
      spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
      mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 8,
          Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
    }
    // On a fresh game each pile comes from the free pool and gets i + 1 face-up cards, 28 in all;
    // otherwise only positions and marks are recomputed. get(i) right after add relies on
    // sol.piles holding exactly i entries at that point.
    for(int i = initPile; i < initPile + nPiles; i++){
      if(!sol.solInitialized){
        sol.piles.add(sol.freePiles.pop());
        for(int j = 0; j < i + 1; j++){
          sol.dealCardFromDeck(sol.piles.get(i), true);
        }
      }
      sol.piles.get(i).configure(calculatePileCoords(i), i);
      sol.piles.get(i).configureMark(sol.piles.get(i).begin);
    }
    for(int i = initFoundation; i < initFoundation + nFoundations; i++){
      if(!sol.solInitialized) sol.piles.add(sol.freeFoundations.pop());
      sol.piles.get(i).configure(calculateFoundationCoords(i), i);
      sol.piles.get(i).configureMark(sol.piles.get(i).begin);
    }
    // The deal pile must land at index 11 and the deck at 12 to match initDealPile and
    // initDeckPile.
    if(!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
    sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
    sol.piles.get(initDealPile).configureMark(16);
    if(!sol.solInitialized){
      sol.piles.add(sol.freeDecks.pop());
      // the deck shrinks while dealing, so its size is read once
      int size = sol.deck.size;
      for(int i = 0; i < size; i++) {
        sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
      }
    }
    sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);
    // A redeal mark is shown only while redeals remain: 18 when the redeal shuffles, 17 otherwise.
    if(sol.nReDeals < maxReDeals) sol.piles.get(initDeckPile).configureMark(
        (needShuffleInRedeal) ? 18 : 17);
    // Cards can be positioned only once every pile has its coordinates.
    sol.setPosAllCards();
  }

  /**
   * Columns step by wC + spcXPiles and are symmetric about 0.5*wS: in layouts 0 and 1 pile 0 sits
   * at 0.5wS - 3wC - 3spc and pile 6 at 0.5wS + 3wC + 3spc.
   */
  protected Vector2 calculatePileCoords(int nPile){
    if(sol.numLayout == 0  ||  sol.numLayout == 1) {
      prov.set(sol.oX + 0.5f * sol.wS - 3f * sol.wC - 3 * spcXPiles + (nPile - initPile) * (sol.wC + spcXPiles),
          sol.oY + sol.hS - (1.5f + 2f * coefAR1) * sol.hC - 1.5f *spcYPiles);
    } else if(sol.numLayout == 2){
      // Layout 2 shifts the piles left to free two columns on the right for foundations and deck;
      // layout 3 mirrors this with pile 0 at -2wC - 1.75spc.
      prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.25f * spcXPiles + (nPile - initPile) * (sol.wC + spcXPiles),
          sol.oY + sol.hS - 0.5f * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 3){
      prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 1.75f * spcXPiles + (nPile - initPile) * (sol.wC + spcXPiles),
          sol.oY + sol.hS - 0.5f * sol.hC - 0.5f *spcYPiles);
    } else prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3f * spcXPiles + (nPile - initPile) * (sol.wC + spcXPiles),
        sol.oY + sol.hS - 0.5f * sol.hC - 0.5f *spcYPiles);
    return prov;
  }

  /**
   * In layout 0 the foundations take top-row columns 0 to 3; in layout 1 they start at the screen
   * centre and take columns 3 to 6.
   */
  protected Vector2 calculateFoundationCoords(int nPile){
    if(sol.numLayout == 0) {
      prov.set(sol.oX + 0.5f * sol.wS - 3f * sol.wC - 3 * spcXPiles + (nPile - initFoundation) * (sol.wC + spcXPiles),
          sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 1){
      prov.set(sol.oX + 0.5f * sol.wS + (nPile - initFoundation) * (sol.wC + spcXPiles),
          sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 2){
      // Layouts 2 and 3 form a 2x2 block: 7 and 8 on the upper row, 9 and 10 one card height and
      // gap lower, with the upper row at the higher of a mid-screen position and one measured from
      // the top.
      if(nPile < initFoundation + 2){
        prov.set(sol.oX + 0.5f * sol.wS + 3 * sol.wC + 3.25f * spcXPiles + (nPile - initFoundation) * (sol.wC + spcXPiles),
            sol.oY + Math.max(0.5f * sol.hS - 0.5f * sol.hC - 0.5f *spcYPiles, sol.hS - 2.5f * sol.hC - 6.5f * spcYPiles));
      } else {
        prov.set(sol.oX + 0.5f * sol.wS + 3 * sol.wC + 3.25f * spcXPiles + (nPile - initFoundation - 2) * (sol.wC + spcXPiles),
            sol.oY + Math.max(0.5f * sol.hS - 1.5f * sol.hC - 1.5f *spcYPiles, sol.hS - 3.5f * sol.hC - 7.5f * spcYPiles));
      }
    } else if(sol.numLayout == 3){
      if(nPile < initFoundation + 2){
        prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.25f * spcXPiles + (nPile - initFoundation) * (sol.wC + spcXPiles),
            sol.oY + Math.max(0.5f * sol.hS - 0.5f * sol.hC - 0.5f *spcYPiles, sol.hS - 2.5f * sol.hC - 6.5f * spcYPiles));
      } else {
        prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.25f * spcXPiles + (nPile - initFoundation - 2) * (sol.wC + spcXPiles),
            sol.oY + Math.max(0.5f * sol.hS - 1.5f * sol.hC - 1.5f *spcYPiles, sol.hS - 3.5f * sol.hC - 7.5f * spcYPiles));
      }
    } else if(sol.numLayout == 4){
      // Layouts 4 and 5 stack the foundations in one side column, each a card height plus gap
      // below the last, starting at the higher of the vertically centred position and one card
      // height below the top. With hS = 10, hC = 1 and no gap that is max(6.5, 9) = 9, then 8, 7
      // and 6.
      prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles,
          sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f *spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles)
          - (nPile - initFoundation)  * (sol.hC + spcYPiles));
    } else {
      prov.set(sol.oX + 0.5f * sol.wS + 4 * sol.wC + 4.5f * spcXPiles,
          sol.oY + Math.max(0.5f * sol.hS + 1.5f * sol.hC + 1.5f *spcYPiles, sol.hS - sol.hC - 0.5f * spcYPiles)
          - (nPile - initFoundation)  * (sol.hC + spcYPiles));
    }
    return prov;
  }

  /**
   * In layout 0 the deal pile is in column 5 but moved left by two play-card offsets, so three
   * cards fanned by mountPlayCardsX end at column 5; layout 1 uses column 1, next to the deck in
   * column 0.
   */
  protected Vector2 calculateDealCoords(){
    if(sol.numLayout == 0) {
      prov.set(sol.oX + 0.5f * sol.wS + 2 * sol.wC + 2 * spcXPiles - 2 * mountPlayCardsX,
          sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 1){
      prov.set(sol.oX + 0.5f * sol.wS - 2 * sol.wC - 2 * spcXPiles,
          sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 2){
      // Layouts 2 and 3 put it one row below the deck, moved by one offset; layouts 4 and 5 put it
      // under the deck, on the side opposite the foundations.
      prov.set(sol.oX + 0.5f * sol.wS + 3.5f * sol.wC + 3.75f * spcXPiles - mountPlayCardsX,
          sol.oY + sol.hS - 1.5f * sol.hC - 1.5f *spcYPiles);
    } else if(sol.numLayout == 3){
      prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.75f * spcXPiles - mountPlayCardsX,
          sol.oY + sol.hS - 1.5f * sol.hC - 1.5f *spcYPiles);
    } else if(sol.numLayout == 4){
      prov.set(sol.oX + 0.5f * sol.wS + 4 * sol.wC + 4.5f * spcXPiles,
          sol.oY + sol.hS - 2 * sol.hC - 1.5f * spcYPiles);
    } else prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles,
          sol.oY + sol.hS - 2 * sol.hC - 1.5f * spcYPiles);
    return prov;
  }

  /**
   * The deck sits at the outer end of the top row in layouts 0 and 1, midway between the two
   * foundation columns in layouts 2 and 3, and atop the side column in layouts 4 and 5.
   */
  protected Vector2 calculateDeckCoords(){
    if(sol.numLayout == 0) {
      prov.set(sol.oX + 0.5f * sol.wS + 3 * sol.wC + 3 * spcXPiles,
          sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 1){
      prov.set(sol.oX + 0.5f * sol.wS - 3 * sol.wC - 3 * spcXPiles,
          sol.oY + sol.hS - (0.5f + coefAR1) * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 2){
      prov.set(sol.oX + 0.5f * sol.wS + 3.5f * sol.wC + 3.75f * spcXPiles,
          sol.oY + sol.hS - 0.5f * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 3){
      prov.set(sol.oX + 0.5f * sol.wS - 3.5f * sol.wC - 3.75f * spcXPiles,
          sol.oY + sol.hS - 0.5f * sol.hC - 0.5f *spcYPiles);
    } else if(sol.numLayout == 4){
      prov.set(sol.oX + 0.5f * sol.wS + 4 * sol.wC + 4.5f * spcXPiles,
          sol.oY + sol.hS - sol.hC - 0.5f * spcYPiles);
    } else prov.set(sol.oX + 0.5f * sol.wS - 4 * sol.wC - 4.5f * spcXPiles,
        sol.oY + sol.hS - sol.hC - 0.5f * spcYPiles);
    return prov;
  }

  @Override
  public void setInstructions() {
    // Texts are looked up by key through gI; the numbers passed (4 foundations, 7 piles, 3 cards)
    // match the counts set in initGameVariables.
    instr_obj = new String[]{
        gI("obj_mv_01")
    };
    instr_lyt = new String[]{
        gI("lyt_fndtn_01", 4),
        gI("lyt_pl_18", 7),
        gI("lyt_stck_01"),
        gI("lyt_dscrd_01")
    };
    instr_rls = new String[][]{
        {
            gI("rls_fndtn_title2"),
            gI("rls_fndtn_bld_01"),
            gI("rls_fndtn_mv_01")
        }, {
            gI("rls_pl_title2"),
            gI("rls_pl_bld_04"),
            gI("rls_pl_ply_03"),
            gI("rls_pl_sqnc_02"),
            gI("rls_pl_empty_11")
        }, {
            gI("rls_stck_title1"),
            gI("rls_stck_tap_02", 3),
            gI("rls_stck_rdl_04")
        }, {
            gI("rls_dscrd_title1"),
            gI("rls_dscrd_mv_03")
        }
    };
  }
}
