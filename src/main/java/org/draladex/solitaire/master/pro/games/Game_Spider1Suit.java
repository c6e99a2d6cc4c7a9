/*
 * Sets up a ten-pile, eight-foundation, one-stock solitaire game and places its piles on screen
 * for six layouts, selected by sol.numLayout. Layout 0 puts the foundations and stock in a column
 * to the right of the piles, and layout 1 mirrors it to the left. Layouts 2 and 3 put all ten
 * piles in one row under a foundation row. Layouts 4 and 5 split the piles into two rows of five,
 * with a side column. getScaleCards must run before initTableau, since coefAR is written only
 * there and sol.wC/sol.hC come from setScaleCards.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Spider1Suit extends GameClass {
  /**
   * Extra card heights of vertical slack for tall screens. It is zero up to a height/width ratio
   * of 4/3, then 0.75·ratio − 1, capped at 0.5. For example, 16:9 portrait gives 0.75·1.778 − 1 ≈
   * 0.33, and the cap is reached at ratio 2.
   */
  float coefAR;
  /**
   * Cards dealt to each pile: 4·6 + 6·5 = 54 in all. The lyt_pl_11 instruction arguments restate
   * these counts.
   */
  int[] cardspile = {6,6,6,6,5,5,5,5,5,5};

  public Game_Spider1Suit(SolitaireClass sol) {
    super(sol);
  }

  @Override
  void initGameVariables() {
    // Layouts 2 and 3 are listed for both orientations.
    layoutsLandscape.add(0, 1, 2, 3);
    layoutsPortrait.add(2, 3, 4, 5);
    nDecks = 2;
    typeOfDeck = 2;
    initPile = 0;
    // The index ranges follow: piles 0–9, foundations 10–17 (initFoundation 10, eight of them) and
    // the stock at 18. initTableau relies on this order when it calls sol.piles.get(i).
    nPiles = 10;
    rulesBeginInPiles.add(0);
    beginPiles = 0;
    rulesCatchInPiles = 1;
    rulesInPiles.add(2);
    multiCatch = true;
    rulesMultiCatch.add(2, 21);
    greyablePiles = true;
    initFoundation = 10;
    nFoundations = 8;
    returnFoundation = false;
    initDeckPile = 18;
    nDeckPiles = 1;
    playCardsMethod = 2;
    playCardsParameter = 1;
    nPlayCards = 10;
    nVisiblePlayCards = 10;
    nVisibleRestCards = 0;
    maxReDeals = 0;
    coefSpcXPiles = 0.05f;
    coefSpcYPiles = 0.035f;
    coefMountPileCardsY = 0.35f;
    coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
    needAutoPlayRules.add(2);
    finalGameRules = 1;
    reduceHintsMethods.add(3);
    reorderHintsMethods.add(7, 13);
  }

  @Override
  public void getScaleCards() {
    // The ratio test keeps the 0.75·ratio − 1 formula out of use below 4/3, where it would go
    // negative. At exactly 4/3 both branches give 0.
    coefAR = ((sol.hS/sol.wS) > (4f / 3)) ?
            Math.min(0.75f * sol.hS/sol.wS - 1, 0.5f):0;

    // These locals shadow the fields and are in unscaled source-card pixels. The fit is then
    // worked out before the cards are scaled.
    float coefSpcXPiles = coefSpc * this.coefSpcXPiles * sol.wCSrc;
    float coefSpcYPiles = coefSpc * this.coefSpcYPiles * sol.hCSrc;
    float coefMountPileCardsY = this.coefMountPileCardsY * sol.hCSrc;

    float scaleFactH, scaleFactV;

    switch (sol.numLayout) {
      case 0:
      case 1:
        // Eleven card widths across: ten piles plus the foundation/stock column, with 11.5 gaps.
        // Vertically there is one card plus ten overlap steps.
        scaleFactH = sol.wS / (sol.wCSrc * 11 + coefSpcXPiles * 11.5f);
        scaleFactV = sol.hS / (sol.hCSrc + coefMountPileCardsY * 10 +
                coefSpcYPiles);
        break;
      case 4:
      case 5:
        // Six columns: five piles plus the side column. Vertically there are two rows of cards
        // with sixteen overlap steps shared between them.
        scaleFactH = sol.wS / (sol.wCSrc * 6 + coefSpcXPiles * 6.5f);
        scaleFactV = sol.hS / (sol.hCSrc * 2 + coefMountPileCardsY * 16 +
                coefSpcYPiles * 1.5f);
        break;
      case 2:
      case 3:
        scaleFactH = sol.wS / (sol.wCSrc * 10 + coefSpcXPiles * 10);
        // The 2 + 2·coefAR card heights cover the foundation row, the pile row and the tall-screen
        // slack.
        scaleFactV = sol.hS / (sol.hCSrc * (2 + coefAR * 2) + coefMountPileCardsY * 8 +
                coefSpcYPiles * 1.5f);
        break;
      default:
        scaleFactH = sol.wS / (sol.wCSrc * 6 + coefSpcXPiles * 6.5f);
        scaleFactV = sol.hS / (sol.hCSrc * 2 + coefMountPileCardsY * 16 +
                coefSpcYPiles * 1.5f);
        break;
    }

    // The smaller factor wins, so the whole layout fits in both directions.
    setScaleCards(Math.min(scaleFactH, scaleFactV));
  }

  @Override
  public void initTableau() {

    switch (sol.numLayout) {
      case 0:
      case 1:
        // The gap is the width left over after the cards, spread over the gaps, but never more
        // than the coefSpc-based cap. For example, wS = 1000 and wC = 80 give (1000 − 880)/11.5 ≈
        // 10.4 before the cap.
        spcXPiles = Math.min((sol.wS - 11 * sol.wC) / 11.5f,
                sol.wC * (0.1f + coefSpc * 0.05f));
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        // Pile overlap shares the height left under one card, capped by a per-deck maximum indexed
        // by sol.game.optDeck.
        mountPileCardsY = Math.min((sol.hS - sol.hC - spcYPiles) / 10,
                sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]);
        break;
      case 4:
      case 5:
        spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 6.5f,
                sol.wC * (0.1f + coefSpc * 0.05f));
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 1.5f) / 16,
                sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]);
        break;
      case 2:
      case 3:
        spcXPiles = Math.min((sol.wS - 10 * sol.wC) / 10,
                sol.wC * (0.1f + coefSpc * 0.05f));
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        mountPileCardsY = Math.min((sol.hS -
                        (2 + coefAR * 2) * sol.hC - spcYPiles * 1.5f) / 8,
                sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]);
        break;
      default:
        spcXPiles = Math.min((sol.wS - 6 * sol.wC) / 6.5f,
                sol.wC * (0.1f + coefSpc * 0.05f));
        spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
        mountPileCardsY = Math.min((sol.hS - sol.hC * 2 - spcYPiles * 1.5f) / 16,
                sol.hC * Constants.COEF_MOUNT_MAX[sol.game.optDeck]);
        break;
    }

    mountPileCardsYHide = sol.hC * coefMountPileCardsYHide;

    for (int i = initPile; i < initPile + nPiles; i++) {
      // Cards are taken and dealt only on the first setup. Later calls keep the cards and only
      // recompute coordinates and marks.
      if (!sol.solInitialized) {
        sol.piles.add(sol.freePiles.pop());
        for (int j = 0; j < cardspile[i]; j++) {
          // Only the last card of each pile is dealt face up.
          sol.dealCardFromDeck(sol.piles.get(i), j == cardspile[i] - 1);  //  last one visible
        }
      }
      sol.piles.get(i).configure(calculatePileCoords(i), i);
      sol.piles.get(i).configureMark(sol.piles.get(i).begin);
      if (sol.numLayout == 4 || sol.numLayout == 5)
        sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles * 0.75f;
    }
    for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
      if (!sol.solInitialized) {
        sol.piles.add(sol.freeFoundations.pop());
      }
      sol.piles.get(i).configure(calculateFoundationCoords(i), i);
      // In layouts other than 2 and 3, the foundations are stacked and overlap vertically, so only
      // the first foundation gets mark 14 and the rest get -1. In the row layouts each foundation
      // gets 14.
      if (sol.numLayout != 2 && sol.numLayout != 3 && i != initFoundation) {
        sol.piles.get(i).configureMark(-1);
      } else {
        sol.piles.get(i).configureMark(14);
      }
    }
    if (!sol.solInitialized) {
      sol.piles.add(sol.freeDecks.pop());
      // The count is read once, so the loop runs over the deck size at entry. Every card left
      // after the deal goes face down to the stock.
      int nCards = sol.deck.size;
      for (int j = 0; j < nCards; j++) {
        sol.dealCardFromDeck(sol.piles.get(initDeckPile), false);
      }
    }
    sol.piles.get(initDeckPile).configure(calculateDeckCoords(), initDeckPile);

    // This runs after every pile has been configured, so cards are placed at the final
    // coordinates.
    sol.setPosAllCards();
  }

  /**
   * Coordinates are written into the shared prov vector, so a caller must use the result before
   * the next calculate call. Y values are measured down from the top edge, sol.oY + sol.hS.
   */
  protected Vector2 calculatePileCoords(int pileId) {
    if (sol.numLayout == 0) {
      // The first pile starts at 5 widths and 5.25 gaps left of centre. The tenth then sits at
      // centre + 4wC + 3.75·gap, one card and 1.5 gaps left of the foundation column.
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5 -
              spcXPiles * 5.25f + (pileId - initPile) * (sol.wC + spcXPiles),
              sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
    } else if (sol.numLayout == 1) {
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 -
              spcXPiles * 3.75f + (pileId - initPile) * (sol.wC + spcXPiles),
              sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
    }
    else if (sol.numLayout == 2 || sol.numLayout == 3) {
      // The ten piles are centred: pile 0 at −4.5(wC + gap) and pile 9 at +4.5(wC + gap). They sit
      // (1 + coefAR)·hC + 0.5·gap below the foundation row.
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f -
              spcXPiles * 4.5f + (pileId - initPile) * (sol.wC + spcXPiles),
              sol.oY + sol.hS - (1.5f + 2 * coefAR) * sol.hC - spcYPiles);
    } else if (sol.numLayout == 4) {
      if (pileId < initPile + 5) {
        return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f -
                spcXPiles * 2.75f + (pileId - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
      } else {
        // Piles 5–9 restart at the left column in a second row placed near mid-screen.
        return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f -
                spcXPiles * 2.75f + (pileId - initPile - 5) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
      }
    } else {
      if (pileId < initPile + 5) {
        return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f -
                spcXPiles * 1.25f + (pileId - initPile) * (sol.wC + spcXPiles),
                sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
      } else {
        return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 1.5f -
                spcXPiles * 1.25f + (pileId - initPile - 5) * (sol.wC + spcXPiles),
                sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
      }
    }
  }

  protected Vector2 calculateFoundationCoords(int ndx) {
    if (sol.numLayout == 0) {
      // Each foundation sits 0.25 card heights lower than the one before, so the eight overlap in
      // one column.
      return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5 + spcXPiles * 5.25f,
              sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f -
                      (ndx - initFoundation) * 0.25f *
                              sol.hC);
    }
    else if (sol.numLayout == 1) {
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5 - spcXPiles * 5.25f,
              sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f -
                      (ndx - initFoundation) * 0.25f * sol.hC);
    }
    else if (sol.numLayout == 2) {
      // Layout 2 starts the foundations under pile 0, so the last one ends at +2.5(wC + gap) and
      // leaves room for the stock at +4(wC + gap). Layout 3 mirrors this.
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4.5f - spcXPiles * 4.5f +
                      (ndx - initFoundation) * (sol.wC + spcXPiles),
              sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
    }
    else if (sol.numLayout == 3) {
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f +
                      (ndx - initFoundation) * (sol.wC + spcXPiles),
              sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
    }
    else if (sol.numLayout == 4) {
      // The steps here are 0.35 card heights, wider than the 0.25 used in layouts 0 and 1.
      return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f,
              sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f -
                      (ndx - initFoundation) * 0.35f * sol.hC);
    }
    else { //  layout 5
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f,
              sol.oY + sol.hS - sol.hC * 2 - spcYPiles * 1.5f -
                      (ndx - initFoundation) * 0.35f *
                              sol.hC);
    }
  }

  protected Vector2 calculateDeckCoords() {
    if (sol.numLayout == 0) {
      // The stock shares the foundation column's x and sits above the first foundation, which
      // starts at top − 2hC − 1.5·gap.
      return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 5 + spcXPiles * 5.25f,
              sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
    }
    else if (sol.numLayout == 1) {
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 5 - spcXPiles * 5.25f,
              sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
    }
    else if (sol.numLayout == 2) {
      return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 4 + spcXPiles * 4,
              sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
    }
    else if (sol.numLayout == 3) {
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 4 - spcXPiles * 4,
              sol.oY + sol.hS - (0.5f + coefAR) * sol.hC - spcYPiles * 0.5f);
    }
    else if (sol.numLayout == 4) {
      return prov.set(sol.oX + sol.wS * 0.5f + sol.wC * 2.5f + spcXPiles * 2.75f,
              sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
    }
    else {  //  layout 5
      return prov.set(sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.75f,
              sol.oY + sol.hS - sol.hC * 0.75f - spcYPiles * 0.5f);
    }
  }

  @Override
  public void setInstructions() {
    // The counts passed to gI match nFoundations (8) and the pile deal in cardspile, so they must
    // change together.
    instr_obj = new String[] { gI("obj_grp_02", 8) };
    instr_lyt = new String[]{ gI("lyt_dbl_dck_1s"), gI("lyt_fndtn_01", 8),
            gI("lyt_pl_11", 10, 4, 6, 6, 5), gI("lyt_stck_01") };
    instr_rls = new String[][] { { gI("rls_fndtn_title2"), gI("rls_fndtn_bld_17") },
            { gI("rls_pl_title2"), gI("rls_pl_bld_06"), gI("rls_pl_ply_02"),
            gI("rls_pl_sqnc_03"), gI("rls_pl_auto_01"), gI("rls_pl_empty_19"),
            gI("rls_pl_auto_02") },
            { gI("rls_stck_title1"), gI("rls_stck_tap_03"), gI("rls_stck_misc_02") } };
  }
}
