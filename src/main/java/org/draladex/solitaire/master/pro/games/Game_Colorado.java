/*
 * Sets up a two-deck game with 20 tableau piles, 8 foundations and one deal pile, and places them
 * for twelve screen layouts (0–7 landscape, 8–11 portrait). initGameVariables fixes the counts and
 * index ranges, getScaleCards picks a card scale that fits the selected layout, and initTableau
 * creates or repositions every pile in index order: tableau 0–19, foundations 20–27, deal pile 28.
 * On the first run initTableau also takes piles from the free pools and deals cards; later runs
 * only recompute positions. The three coordinate methods read sol.numLayout, the card size and
 * spcXPiles/spcYPiles, which initTableau sets before it calls them.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_Colorado extends GameClass {
  /**
   * Rule list shared by the second group of four foundations (20+4 to 27); the first group uses
   * the inherited rulesInFoundations.
   */
  IntArray rulesInFoundations_2 = new IntArray(4);
  /**
   * Grid size of the tableau per layout, indexed by sol.numLayout. For every layout columns times
   * rows is 20 (5×4 or 10×2), which matches nPiles.
   */
  int[] pileColumns = { 5, 5, 10, 10, 10, 10, 10, 10, 5, 5, 5, 5 };
  int[] pileRows = { 4, 4, 2, 2, 2, 2, 2, 2, 4, 4, 4, 4 };

  public Game_Colorado(SolitaireClass solitaireClass) {
    super(solitaireClass);
  }

  @Override
  void initGameVariables() {
    layoutsLandscape.add(0, 1, 2, 3);
    layoutsLandscape.add(4, 5, 6, 7);
    layoutsPortrait.add(8, 9, 10, 11);
    posLabelCards = new int[][] { { 3, 3, 2, 4, 2, 4, 2, 2, 3, 3, 3, 3 } };
    nDecks = 2;
    initPile = 0;
    // Tableau piles occupy indices 0–19, so foundations start at 20 and the deal pile at 28
    // (initFoundation + nFoundations).
    nPiles = 20;
    rulesBeginInPiles.add(0, 11);
    beginPiles = 0;
    rulesCatchInPiles = 1;
    rulesInPiles.add(43);
    needAdjustPiles = false;
    initFoundation = 20;
    nFoundations = 8;
    rulesBeginInFoundations.add(0, 23);
    initDealPile = 28;
    nDealPiles = 1;
    needAdjustDealPiles = false;
    coefSpcXPiles = 0.05f;
    coefSpcYPiles = 0.035f;
    doubleTapRules = 1;
    optAutoPlayRules = 2;
    finalGameRules = 1;
    gameOptions.add(new int[] { 1, 2, 1 });
    reorderHintsMethods.add(1);

  }

  @Override
  public void getScaleCards() {

    // Gaps here come from the source card size (wCSrc, hCSrc), while initTableau builds spcXPiles
    // from the current size wC.
    final float spcX = (sol.wCSrc * coefSpc * coefSpcXPiles), spcY = (sol.hCSrc * coefSpc * coefSpcYPiles);
    float wCh, hCh, spcXMult, spcYMult;
    // Each branch counts card sizes and gaps across and down the layout. For example, layouts 0
    // and 1 allow 8 card widths plus 14 gaps across, and 4 card heights plus 4 gaps down.
    if (sol.numLayout == 0 || sol.numLayout == 1) {
      wCh = 8f;
      spcXMult = 14f;
      hCh = 4f;
      spcYMult = 4f;
    } else if ((sol.numLayout >= 2) && (sol.numLayout <= 7)) {
      wCh = 10f;
      spcXMult = 10f;
      hCh = 3f;
      spcYMult = 6f;
    } else {
      wCh = 5f;
      spcXMult = 7f;
      hCh = 6f;
      spcYMult = 9f;
    }
    // The smaller of the width fit and the height fit is used, so the whole layout fits both ways.
    // If the width ratio is 0.9 and the height ratio is 0.8, the scale is 0.8.
    setScaleCards(Math.min((sol.wS / (wCh * sol.wCSrc + spcXMult * spcX)), (sol.hS / (hCh * sol.hCSrc + spcYMult * spcY))));
  }

  @Override
  public void initTableau() {
    // Marks the tableau index range 0 to 19 (initPile to initPile + nPiles - 1) for the auto-play
    // parameters.
    sol.paramIntNeedAutoPlay1 = initPile;
    sol.paramIntNeedAutoPlay2 = initPile + nPiles - 1;
    spcXPiles = (sol.wC * coefSpc * coefSpcXPiles);
    spcYPiles = (sol.hC * coefSpc * coefSpcYPiles);
    int ct1 = -1;
    // Rows are the outer loop, so ct1 runs row by row: ct1 = row * columns + col. In layout 2 (10
    // columns), pile 13 sits at row 1, column 3.
    for (int j = 0; j < pileRows[sol.numLayout]; j++) {
      for (int i = 0; i < pileColumns[sol.numLayout]; i++) {
        ++ct1;
        if (!sol.solInitialized) {
          // Only on the first run: takes a pile from the free pool and calls dealCardFromDeck once
          // for it. get(ct1) right after add depends on the list index matching the count added so
          // far.
          sol.piles.add(sol.freePiles.pop());
          sol.dealCardFromDeck(sol.piles.get(ct1), true);
        }
        // Runs on every call, so a layout change moves existing piles without dealing again.
        sol.piles.get(ct1).configure(calculatePileCoords(i, j), ct1);
        // The mark is the pile's begin value when needAutoPlayRules is empty, and 16 otherwise.
        sol.piles.get(ct1).configureMark(needAutoPlayRules.isEmpty() ? sol.piles.get(ct1).begin : 16);
      }
    }
    if (!sol.solInitialized) {
      // Each rule list is cleared before it is filled, and each is then shared by reference by
      // four foundations.
      rulesInFoundations.clear();
      rulesInFoundations.add(1, 21);
      rulesInFoundations_2.clear();
      rulesInFoundations_2.add(2, 21);
    }
    for (int i = initFoundation; i < initFoundation + nFoundations; ++i) {
      if (!sol.solInitialized)
        sol.piles.add(sol.freeFoundations.pop());
      sol.piles.get(i).configure(calculateFoundationCoords(i), i);
      if (!sol.solInitialized) {
        // Foundations 20–23 get begin 1 and rulesInFoundations, and 24–27 get begin 13 and
        // rulesInFoundations_2. Both values are set only once, but the mark is redrawn from begin
        // on each run.
        sol.piles.get(i).begin = (i < initFoundation + 4 ? 1 : 13);
        sol.piles.get(i).rules = (i < initFoundation + 4 ? rulesInFoundations : rulesInFoundations_2);
      }
      sol.piles.get(i).configureMark(sol.piles.get(i).begin);
    }
    // Deal
    if (!sol.solInitialized) {
      // The deal pile is added last, so its list index is 28, the same as initDealPile.
      sol.piles.add(sol.freeDeals.pop());
      // sz is read once before the loop, so the number of calls does not change with later changes
      // to deck.size.
      for (int i = 0, sz = sol.deck.size; i < sz; ++i) {
        sol.dealCardFromDeck(sol.piles.get(initDealPile), true);
      }
    }
    sol.piles.get(initDealPile).setLabelCards(true, true);
    sol.piles.get(initDealPile).configure(calculateDealCoords(), initDealPile);
    // Called only after every pile has its coordinates, so cards are placed against the final
    // positions.
    sol.setPosAllCards();
  }

  /**
   * Returns the shared prov vector, which Vector2.set modifies in place. Each result must be used
   * before the next coordinate call, as configure does straight away. x grows by one card and gap
   * per column, and y falls by one card and gap per row. For example, layout 0, col 2 gives x = oX
   * + .5wS + .5wC + .5spcXPiles.
   */
  protected Vector2 calculatePileCoords(int col, int row) {
    if (sol.numLayout == 0)
      return prov.set(sol.oX + .5f * sol.wS - 1.5f * sol.wC - 1.5f * spcXPiles + col * (sol.wC + spcXPiles),
          sol.oY + .5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - row * (sol.hC + spcYPiles));
    else if (sol.numLayout == 1) {
      // Layout 1 shifts the grid left by one more column than layout 0, so the foundations can sit
      // on the right.
      return prov.set(sol.oX + .5f * sol.wS - 2.5f * sol.wC - 2.5f * spcXPiles + col * (sol.wC + spcXPiles),
          sol.oY + .5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - row * (sol.hC + spcYPiles));
    } else if (sol.numLayout == 2 || sol.numLayout == 3 || sol.numLayout == 6)
      return prov.set(sol.oX + .5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles + col * (sol.wC + spcXPiles),
          sol.oY + .5f * sol.hS - 1.5f * spcYPiles - row * (sol.hC + spcYPiles));
    else if (sol.numLayout == 4 || sol.numLayout == 5 || sol.numLayout == 7)
      return prov.set(sol.oX + .5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles + col * (sol.wC + spcXPiles),
          sol.oY + .5f * sol.hS + 1.f * sol.hC + 2.5f * spcYPiles - row * (sol.hC + spcYPiles));
    else if (sol.numLayout == 8 || sol.numLayout == 9)
      return prov.set(sol.oX + .5f * sol.wS - 2f * sol.wC - 2f * spcXPiles + col * (sol.wC + spcXPiles),
          sol.oY + .5f * sol.hS + .5f * sol.hC - spcYPiles - row * (sol.hC + spcYPiles));
    else
      return prov.set(sol.oX + .5f * sol.wS - 2f * sol.wC - 2f * spcXPiles + col * (sol.wC + spcXPiles),
          sol.oY + .5f * sol.hS + 2.5f * sol.hC + 4f * spcYPiles - row * (sol.hC + spcYPiles));
  }

  /**
   * i is the absolute pile index, so i - initFoundation is 0–3 for the first group and i -
   * initFoundation - 4 is 0–3 for the second.
   */
  protected Vector2 calculateFoundationCoords(int i) {
    // In layouts 0 and 1 the foundations form two columns of four, stepping down by one card and
    // gap. Layout 0 puts them left of the tableau, and layout 1 mirrors them to the right.
    if (sol.numLayout == 0) {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - 3.5f * sol.wC - 6.5f * spcXPiles, sol.oY + .5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
      else
        return prov.set(sol.oX + .5f * sol.wS - 2.5f * sol.wC - 5.5f * spcXPiles, sol.oY + .5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) * (sol.hC + spcYPiles));
    } else if (sol.numLayout == 1) {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS + 2.5f * sol.wC + 5.5f * spcXPiles, sol.oY + .5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation) * (sol.hC + spcYPiles));
      else
        return prov.set(sol.oX + .5f * sol.wS + 3.5f * sol.wC + 6.5f * spcXPiles, sol.oY + .5f * sol.hS + 1.5f * sol.hC + 1.5f * spcYPiles - (i - initFoundation - 4) * (sol.hC + spcYPiles));
    } else if (sol.numLayout == 2) {
      // In layouts 2–7 the foundations form one row above the tableau (2, 3, 6) or below it (4, 5,
      // 7). The two groups of four start at separate x offsets.
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + sol.hC + 2.5f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS - .25f * sol.wC + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + sol.hC + 2.5f * spcYPiles);
    } else if (sol.numLayout == 3) {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - 2.75f * sol.wC - 3f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + sol.hC + 2.5f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS + 1.5f * sol.wC + 1.5f * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + sol.hC + 2.5f * spcYPiles);
    } else if (sol.numLayout == 4) {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - sol.hC - 2.5f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS - .25f * sol.wC + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - sol.hC - 2.5f * spcYPiles);
    } else if (sol.numLayout == 5) {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - 2.75f * sol.wC - 3f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - sol.hC - 2.5f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS + 1.5f * sol.wC + 1.5f * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - sol.hC - 2.5f * spcYPiles);
    } else if (sol.numLayout == 6) {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + sol.hC + 2.5f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS + 1.5f * sol.wC + 1.5f * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + sol.hC + 2.5f * spcYPiles);
    } else if (sol.numLayout == 7) {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - sol.hC - 2.5f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS + 1.5f * sol.wC + 1.5f * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - sol.hC - 2.5f * spcYPiles);
    } else if (sol.numLayout == 8) {
      // In the portrait layouts the foundations form two rows of four: above the tableau in 8 and
      // 9, and below it in 10 and 11.
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - 2f * sol.wC - 3f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + 2.5f * sol.hC + 4f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS - 2f * sol.wC - 3f * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + 1.5f * sol.hC + 3f * spcYPiles);
    } else if (sol.numLayout == 9) {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - sol.wC + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + 2.5f * sol.hC + 4f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS - sol.wC + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS + 1.5f * sol.hC + 3f * spcYPiles);
    } else if (sol.numLayout == 10) {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - 2f * sol.wC - 3f * spcXPiles + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - 1.5f * sol.hC - 3f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS - 2f * sol.wC - 3f * spcXPiles + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - 2.5f * sol.hC - 4f * spcYPiles);
    } else {
      if (i < initFoundation + 4)
        return prov.set(sol.oX + .5f * sol.wS - sol.wC + (i - initFoundation) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - 1.5f * sol.hC - 3f * spcYPiles);
      else
        return prov.set(sol.oX + .5f * sol.wS - sol.wC + (i - initFoundation - 4) * (sol.wC + spcXPiles), sol.oY + .5f * sol.hS - 2.5f * sol.hC - 4f * spcYPiles);
    }
  }

  /**
   * Uses the same numLayout branches as the foundation method. The deal pile mirrors sides between
   * the paired layouts, such as 0/1, 2/3 and 8/9, and is centred horizontally in layouts 6 and 7.
   */
  protected Vector2 calculateDealCoords() {
    if (sol.numLayout == 0)
      return prov.set(sol.oX + .5f * sol.wS + 3.5f * sol.wC + 6.5f * spcXPiles, sol.oY + .5f * sol.hS);
    else if (sol.numLayout == 1)
      return prov.set(sol.oX + .5f * sol.wS - 3.5f * sol.wC - 6.5f * spcXPiles, sol.oY + .5f * sol.hS);
    else if (sol.numLayout == 2)
      return prov.set(sol.oX + .5f * sol.wS + 4.5f * sol.wC + 4.5f * spcXPiles, sol.oY + .5f * sol.hS + sol.hC + 2.5f * spcYPiles);
    else if (sol.numLayout == 3)
      return prov.set(sol.oX + .5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles, sol.oY + .5f * sol.hS + sol.hC + 2.5f * spcYPiles);
    else if (sol.numLayout == 4)
      return prov.set(sol.oX + .5f * sol.wS + 4.5f * sol.wC + 4.5f * spcXPiles, sol.oY + .5f * sol.hS - sol.hC - 2.5f * spcYPiles);
    else if (sol.numLayout == 5)
      return prov.set(sol.oX + .5f * sol.wS - 4.5f * sol.wC - 4.5f * spcXPiles, sol.oY + .5f * sol.hS - sol.hC - 2.5f * spcYPiles);
    else if (sol.numLayout == 6)
      return prov.set(sol.oX + .5f * sol.wS, sol.oY + .5f * sol.hS + sol.hC + 2.5f * spcYPiles);
    else if (sol.numLayout == 7)
      return prov.set(sol.oX + .5f * sol.wS, sol.oY + .5f * sol.hS - sol.hC - 2.5f * spcYPiles);
    else if (sol.numLayout == 8)
      return prov.set(sol.oX + .5f * sol.wS + 2f * sol.wC + 3f * spcXPiles, sol.oY + .5f * sol.hS + 2f * sol.hC + 3.5f * spcYPiles);
    else if (sol.numLayout == 9)
      return prov.set(sol.oX + .5f * sol.wS - 2f * sol.wC - 3f * spcXPiles, sol.oY + .5f * sol.hS + 2f * sol.hC + 3.5f * spcYPiles);
    else if (sol.numLayout == 10)
      return prov.set(sol.oX + .5f * sol.wS + 2f * sol.wC + 3f * spcXPiles, sol.oY + .5f * sol.hS - 2f * sol.hC - 3.5f * spcYPiles);
    else
      return prov.set(sol.oX + .5f * sol.wS - 2f * sol.wC - 3f * spcXPiles, sol.oY + .5f * sol.hS - 2f * sol.hC - 3.5f * spcYPiles);
  }

  @Override
  public void setInstructions() {
    instr_obj = new String[] { gI("obj_mv_01") };
    // The count 20 passed with "lyt_pl_01" is the same value as nPiles.
    instr_lyt = new String[] { gI("lyt_dbl_dck"), gI("lyt_fndtn_03"), gI("lyt_pl_01", 20), gI("lyt_stck_04") };
    // Three rule groups, each led by a title key; the text is looked up through gI.
    instr_rls = new String[][] { { gI("rls_fndtn_title2"), gI("rls_fndtn_bld_11"), gI("rls_fndtn_mv_01") },
        { gI("rls_pl_title2"), gI("rls_pl_bld_14"), gI("rls_pl_ply_01"), gI("rls_pl_mv_02"), gI("rls_pl_empty_07"),
            gI("prnthss_01"), gI("rls_pl_empty_26") },
        { gI("rls_stck_title1"), gI("rls_dscrd_mv_03") } };
  }
}
