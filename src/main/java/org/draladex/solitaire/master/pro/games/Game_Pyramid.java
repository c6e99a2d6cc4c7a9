/*
 * Sets up the Pyramid solitaire variant on top of GameClass. initGameVariables fills the inherited
 * configuration fields, and getScaleCards picks a card scale that fits the chosen layout.
 * initTableau then deals and places every pile using that scale. On a new start
 * (sol.solInitialized false) it takes piles from sol's free pools, gives seven pyramid piles 7
 * down to 1 cards, appends a reserve, waste and deal pile, and puts the rest of the deck into a
 * deck pile. On later calls it only repositions them. Four coordinate helpers, each writing into
 * the shared prov vector, place the non-pyramid piles for each layout number.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Pyramid extends GameClass {
  public Game_Pyramid(SolitaireClass sol) {
    super(sol);
  }

  // ---------------- INITIALIZE GAME VARIABLES ----------------
  @Override void initGameVariables() {
    // LAYOUTS
    layoutsLandscape.add(0,1,4,5);             layoutsPortrait.add(2,3,4,5);
    // TYPE OF GAMEPLAY WITH ONE TAP
    gameplayWithOneTap = true;
    // RULES FOR A SINGLE TAP OF ANY CARD
    rulesWithOneTap = 2;
    rulesMovesInsteadOfPlace = 1;
    // DECK
    nDecks = 1;
    // PILES
    initPile = 0;                                 nPiles = 7;
    rulesCatchInPiles = 2;
    rulesInPiles.add(30, 60);
    needAdjustPiles = false;
    // RESERVE
    initReserve = 7;                              nReserves = 1;
    // Pile indices run 0–6 for the pyramid, then 7 for the reserve, 8 waste, 9 deal and 10 deck.
    // initTableau appends piles in that order and reads them back by these values, so an init
    // index can't change unless the append order changes with it. pileToCollectCards = 7 is the
    // reserve's index.
    rulesInReserves.add(30);
    // WASTE PILES
    initWastePile = 8;                            nWastePiles = 1;
    rulesBeginInWastePiles.add(41);
    rulesInWastePiles.add(40);
    // DEAL PILES
    initDealPile = 9;                             nDealPiles = 1;
    rulesInDealPiles.add(30);
    needAdjustDealPiles = false;
    // DECK PILE AND PLAY CARDS
    initDeckPile = 10;                            nDeckPiles = 1;
    playCardsMethod = 5;
    playCardsParameter = 0;
    nPlayCards = 1;                               nVisiblePlayCards = 1;
    nVisibleRestCards = 1;
    // MAXIMUM NUMBER OF DECK REDEALS
    maxReDeals = 2;
    // pile to collect all the cards from the game
    pileToCollectCards = 7;
    // POSITIONS IN THE LAYOUT
    // RELATIVE DISTANCE BETWEEN PILES
    coefSpcXPiles = 0.05f;         coefSpcYPiles = 0.035f;
    // Offset parameters between overlapping cards
    coefMountPileCardsX = 0.50f;   coefMountPileCardsY = 0.52f;
    // RULES FOR THE END OF GAME
    finalGameRules = 6;
    // TYPE OF SCORE
    typeOfScore = 2;
    // HINTS
    reduceHintsMethods.add(1);
  }

  //-------------------- -------------------- -------------------- --------------------
  // SET MAX POSSIBLE GAME LAYOUT TAKING INTO ACCOUNT SIZES OF CARDS AND SOLITAIRE
  @Override public void getScaleCards() {
    // adjust relative space between cards in piles and max mount card offset by card width / height
    float dx = coefSpc*coefSpcXPiles*sol.wCSrc, dy = coefSpc*coefSpcYPiles*sol.hCSrc;
    // maxmx is one diagonal step between pyramid piles: half a card width plus half the gap. If
    // wCSrc were 100 and dx 5, maxmx would be 52.5.
    float maxmx = coefMountPileCardsX*sol.wCSrc + dx * 0.5f, maxmy = coefMountPileCardsY*sol.hCSrc + dy * 0.5f;
    // Every switch branch assigns both values, and the smaller one is applied so the layout fits
    // in both directions.
    float ks = 0, ky = 0;
    // ks = scale from game area width, ky = scale from game area height, depending on the layout
    switch (sol.numLayout) {
      // Landscape needs one card plus 14 half-steps across, and one card plus six row offsets
      // down. With the numbers above, the width needed is 100+14*52.5+5 = 840.
      case 0: case 1: ks = sol.wS / (sol.wCSrc + 14*maxmx + dx); ky = sol.hS / (sol.hCSrc + 6*maxmy + dy); break;
      // Portrait fits seven card-plus-gap columns across, and its height covers the pyramid plus a
      // second card row for the stock piles.
      case 2: case 3: ks = sol.wS / (7*sol.wCSrc + 7*dx); ky = sol.hS / (2*sol.hCSrc + 6*maxmy + 2*dy); break;
      default:
      // Layouts 4 and 5, and any other number through default, allow a third vertical gap because
      // their stock row sits beyond the far end of the pyramid.
      case 4: case 5: ks = sol.wS / (7*sol.wCSrc + 7*dx); ky = sol.hS / (2*sol.hCSrc + 6*maxmy + 3*dy); break;
    }
    // apply scale
    setScaleCards(Math.min(ks,ky));
  }

  // METHOD CALLED AFTER SCALING (sol origin, sizes, etc. are already calculated)
  @Override public void initTableau() {
    sol.paramIntRulesWithOneTap = 13;

    // adjust relative space between cards in piles and max mount card offset by card width / height
    spcXPiles = coefSpc*coefSpcXPiles*sol.wC; spcYPiles = coefSpc*coefSpcYPiles*sol.hC;
    // mountPileCardsX is stored negative, so each expression that subtracts k*mountPileCardsX
    // moves k half-steps to the right, where a full step s is wC+spcX.
    mountPileCardsX = -(coefMountPileCardsX*sol.wC + spcXPiles*0.5f); mountPileCardsY = coefMountPileCardsY*sol.hC + spcYPiles*0.5f;
    // place the piles of the pyramid
    for (int ip = initPile; ip < initPile + nPiles; ip ++ ) {
      // deal the pile cards only on a new start (sol.solInitialized = false)
      if (!sol.solInitialized) {
        // Pile ip gets 7-ip cards: 7, 6, … 1, 28 in total. get(ip) finds the right pile only
        // because sol.piles is empty at a new start and initPile is 0.
        sol.piles.add(sol.freePiles.pop()); for (int i = 0; i < 7 - ip; i++) sol.dealCardFromDeck(sol.piles.get(ip), true);
      }
      // change piles positions (always for any layout reset)
      sol.piles.get(ip).configure(calculatePileCoords(ip), ip);
    }
    // reserve
    if (!sol.solInitialized) sol.piles.add(sol.freeReserves.pop());
    // Reserve, waste, deal and deck are appended in this order so they land at indices 7–10.
    // Configuring and marking run on every call, so a relayout moves them too.
    sol.piles.get(initReserve).configure(calculateReserveCoords(), initReserve);
    sol.piles.get(initReserve).configureMark(16);
    // waste
    if (!sol.solInitialized) sol.piles.add(sol.freeWastes.pop());
    sol.piles.get(initWastePile).configure(calculateWasteCoords(), initWastePile);
    sol.piles.get(initWastePile).configureMark(15);
    // deal pile
    if (!sol.solInitialized) sol.piles.add(sol.freeDeals.pop());
    sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
    sol.piles.get(initDealPile).configureMark(16);
    // deck: on a new start it receives all the remaining cards
    if (!sol.solInitialized) {
      sol.piles.add(sol.freeDecks.pop());
      int dc = sol.deck.size;
      // The bound dc is read once before dealing, so the loop runs as many times as the deck held
      // cards when it began.
      for (int i=0; i<dc; i++) sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
    }
    // position setting is performed each time, also on resize
    sol.piles.get(initDeckPile).configure(calculateDeckCoords(),initDeckPile);
    // if no redeal is left, then don't put the redeal mark
    if (sol.nReDeals < maxReDeals) sol.piles.get(initDeckPile).configureMark(needShuffleInRedeal ? 18 : 17);

    // Runs after every pile has its final coordinates, so the cards follow the new layout.
    sol.setPosAllCards();
  }

  /**
   * Anchor of pyramid pile ip: x moves half a step right per pile, and y moves one mountPileCardsY
   * per pile, from 3 steps on one side of centre to 3 on the other. For ip=0 this gives (cx,
   * cy+3mY), and for ip=6 it gives (cx+3s, cy−3mY). Layouts 2/3 shift the pyramid half a card plus
   * half a gap away from the stock row, and layouts 4/5 by half a card plus a full gap.
   */
  protected Vector2 calculatePileCoords(int ip) {
    switch (sol.numLayout) {
      case 0: case 1: return prov.set(sol.oX+0.5f*sol.wS - (ip - initPile)*mountPileCardsX,
                                      sol.oY+0.5f*sol.hS + 3*mountPileCardsY - (ip - initPile)*mountPileCardsY);
      case 2: case 3: return prov.set(sol.oX+0.5f*sol.wS - (ip - initPile)*mountPileCardsX,
                                      sol.oY+0.5f*sol.hS - 0.5f*sol.hC + 3*mountPileCardsY - 0.5f*spcYPiles - (ip - initPile)*mountPileCardsY);
      default:
      case 4: case 5: return prov.set(sol.oX+0.5f*sol.wS - (ip - initPile)*mountPileCardsX,
                                      sol.oY+0.5f*sol.hS + 0.5f*sol.hC + 3*mountPileCardsY + spcYPiles - (ip - initPile)*mountPileCardsY);
    }
  }

  /**
   * In layouts 0/1 the reserve shares the pyramid's first row, clamped so it stays inside the
   * screen edge. Layout 0 gives min(wS−2.5s, 0.5wS+2s). In both branches the reserve, deal and
   * deck end up exactly one step apart.
   */
  protected Vector2 calculateReserveCoords() {
    if (sol.numLayout == 0) return prov.set(sol.oX+Math.min(sol.wS - 2.5f*sol.wC - 2.5f*spcXPiles,
                                                                      0.5f*sol.wS + 0.5f*sol.wC + 0.5f*spcXPiles - 3*mountPileCardsX),
                                                 sol.oY+0.5f*sol.hS + 3*mountPileCardsY);
    if (sol.numLayout == 1) return prov.set(sol.oX+Math.max(2.5f*sol.wC + 2.5f*spcXPiles,
                                                                      0.5f*sol.wS - 0.5f*sol.wC - 0.5f*spcXPiles + 3*mountPileCardsX),
                                                 sol.oY+0.5f*sol.hS + 3*mountPileCardsY);
    // Layouts 2 and 3 are mirror images, obtained by swapping signs, as are 4 and 5. In 2/3 the
    // stock row is one card height plus one gap from pile 0's row.
    if (sol.numLayout == 2) return prov.set(sol.oX+0.5f*sol.wS +     sol.wC + spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles + 3*mountPileCardsY);
    if (sol.numLayout == 3) return prov.set(sol.oX+0.5f*sol.wS -     sol.wC - spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles + 3*mountPileCardsY);
    // In 4/5 this row lies beyond pile 6: pile 6 is at 0.5hS+0.5hC+spcY−3mY and this row at
    // 0.5hS−0.5hC−spcY−3mY, one card height plus two gaps apart.
    if (sol.numLayout == 4) return prov.set(sol.oX+0.5f*sol.wS -     sol.wC - spcXPiles,
                                            sol.oY+0.5f*sol.hS - 0.5f*sol.hC - spcYPiles - 3*mountPileCardsY);
    // Layout 5 and any other number end here.
    return                               prov.set(sol.oX+0.5f*sol.wS +     sol.wC + spcXPiles,
                                            sol.oY+0.5f*sol.hS - 0.5f*sol.hC - spcYPiles - 3*mountPileCardsY);
  }

  /**
   * In layout 0, 7*mountPileCardsX is −3.5s, so x = max(0.5s, 0.5wS−4s). This puts the waste on
   * the side opposite the reserve, deal and deck, clamped half a step from the edge.
   */
  protected Vector2 calculateWasteCoords() {
    if (sol.numLayout == 0) return prov.set(sol.oX+Math.max(0.5f*sol.wC + 0.5f*spcXPiles,
                                                                      0.5f*sol.wS - 0.5f*sol.wC - 0.5f*spcXPiles  + 7*mountPileCardsX),
                                                  sol.oY+0.5f*sol.hS + 3*mountPileCardsY);
    if (sol.numLayout == 1) return prov.set(sol.oX+Math.min(sol.wS - 0.5f*sol.wC - 0.5f*spcXPiles,
                                                                      0.5f*sol.wS + 0.5f*sol.wC + 0.5f*spcXPiles - 7*mountPileCardsX),
                                                  sol.oY+0.5f*sol.hS + 3*mountPileCardsY);
    if (sol.numLayout == 2) return prov.set(sol.oX+0.5f*sol.wS - 3*sol.wC - 3*spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles + 3*mountPileCardsY);
    if (sol.numLayout == 3) return prov.set(sol.oX+0.5f*sol.wS + 3*sol.wC + 3*spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles + 3*mountPileCardsY);
    // In 4/5 the waste shares pile 0's y rather than the stock row's.
    if (sol.numLayout == 4) return prov.set(sol.oX+0.5f*sol.wS - 3*sol.wC - 3*spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC +     spcYPiles + 3*mountPileCardsY);
    return                               prov.set(sol.oX+0.5f*sol.wS + 3*sol.wC + 3*spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC +     spcYPiles + 3*mountPileCardsY);
  }

  /**
   * In layout 0 the deal pile sits at 0.5wS+3s, clamped at wS−1.5s. Layouts 4 and 5 both centre it
   * horizontally, so their two branches match.
   */
  protected Vector2 calculateDealCoords() {
    if (sol.numLayout == 0) return prov.set(sol.oX+Math.min(sol.wS - 1.5f*sol.wC - 1.5f*spcXPiles,
                                                                      0.5f*sol.wS + 0.5f*sol.wC + 0.5f*spcXPiles - 5*mountPileCardsX),
                                                   sol.oY+0.5f*sol.hS + 3*mountPileCardsY);
    if (sol.numLayout == 1) return prov.set(sol.oX+Math.max(1.5f*sol.wC + 1.5f*spcXPiles,
                                                                      0.5f*sol.wS - 0.5f*sol.wC - 0.5f*spcXPiles + 5*mountPileCardsX),
                                                   sol.oY+0.5f*sol.hS + 3*mountPileCardsY);
    if (sol.numLayout == 2) return prov.set(sol.oX+0.5f*sol.wS + 2*sol.wC + 2*spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles + 3*mountPileCardsY);
    if (sol.numLayout == 3) return prov.set(sol.oX+0.5f*sol.wS - 2*sol.wC - 2*spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles + 3*mountPileCardsY);
    if (sol.numLayout == 4) return prov.set(sol.oX+0.5f*sol.wS,
                                            sol.oY+0.5f*sol.hS - 0.5f*sol.hC - spcYPiles - 3*mountPileCardsY);
    return                               prov.set(sol.oX+0.5f*sol.wS,
                                            sol.oY+0.5f*sol.hS - 0.5f*sol.hC - spcYPiles - 3*mountPileCardsY);
  }

  /**
   * The deck is the outermost pile: 0.5wS+4s in layout 0, clamped at wS−0.5s, and mirrored in
   * layout 1.
   */
  protected Vector2 calculateDeckCoords() {
    if (sol.numLayout == 0) return prov.set(sol.oX+Math.min(sol.wS - 0.5f*sol.wC - 0.5f*spcXPiles,
                                                                      0.5f*sol.wS + 0.5f*sol.wC + 0.5f*spcXPiles - 7*mountPileCardsX),
                                                   sol.oY+0.5f*sol.hS + 3*mountPileCardsY);
    if (sol.numLayout == 1) return prov.set(sol.oX+Math.max(0.5f*sol.wC + 0.5f*spcXPiles,
                                                                      0.5f*sol.wS - 0.5f*sol.wC - 0.5f*spcXPiles + 7*mountPileCardsX),
                                                   sol.oY+0.5f*sol.hS + 3*mountPileCardsY);
    if (sol.numLayout == 2) return prov.set(sol.oX+0.5f*sol.wS + 3*sol.wC + 3*spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles + 3*mountPileCardsY);
    if (sol.numLayout == 3) return prov.set(sol.oX+0.5f*sol.wS - 3*sol.wC - 3*spcXPiles,
                                            sol.oY+0.5f*sol.hS + 0.5f*sol.hC + 0.5f*spcYPiles + 3*mountPileCardsY);
    if (sol.numLayout == 4) return prov.set(sol.oX+0.5f*sol.wS +     sol.wC + spcXPiles,
                                                   sol.oY+0.5f*sol.hS - 0.5f*sol.hC - spcYPiles - 3*mountPileCardsY);
    return                               prov.set(sol.oX+0.5f*sol.wS -     sol.wC - spcXPiles,
                                            sol.oY+0.5f*sol.hS - 0.5f*sol.hC - spcYPiles - 3*mountPileCardsY);
  }

  /**
   * The 2 passed with the redeal rule is a literal, separate from maxReDeals; both currently hold
   * 2.
   */
  @Override public void setInstructions() {
    instr_obj = new String[] {gI("obj_rmv_07")};

    instr_lyt = new String[] {gI("lyt_tbl_04"),
                              gI("lyt_stck_01"),
                              gI("lyt_dscrd_02"),
                              gI("lyt_wst_01")};

    instr_rls = new String[][]{// RULES FOR TABLEAU
                               {gI("rls_tbl_title1"),
                                gI("rls_pl_mtch_03"),
                                gI("rls_pl_rmv_06"),
                                gI("rls_pl_rnk_03"),
                                gI("rls_pl_mtch_07"),
                                gI("rls_tbl_mtch_04"),
                               },
                               // RULES FOR STOCK
                               {gI("rls_stck_title1"),
                                gI("rls_stck_tap_07"),
                                gI("rls_stck_rdl_03", 2),
                               },
                               // RULES FOR DISCARD PILE
                               {gI("rls_dscrd_title1"),
                                gI("rls_dscrd_mtch_01")
                               },
                               // RULES FOR WASTE
                               {gI("rls_wst_title1"),
                                gI("rls_wst_mtch_02")
                               }
    };
  }
}
