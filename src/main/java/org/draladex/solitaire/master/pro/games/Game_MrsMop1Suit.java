/*
 * Sets up a two-deck solitaire table with 13 tableau piles and 8 foundations, and places them for
 * seven screen layouts, numbered 0 to 6 in sol.numLayout. initGameVariables fills the counts and
 * rule lists in the base class. getScaleCards picks a card scale from the source card sizes.
 * initTableau then uses the scaled sizes sol.wC and sol.hC to set the gaps and fan offsets before
 * placing each pile. Both coordinate methods share the prov vector and read spcXPiles and
 * spcYPiles set earlier in initTableau; layouts 3 to 6 split the piles into a row of 7 over a row
 * of 6.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_MrsMop1Suit extends GameClass {

  public Game_MrsMop1Suit (SolitaireClass sol) {
    super (sol);
  }

  @Override
  void initGameVariables () {
    layoutsLandscape.add (0,1,2);
    layoutsPortrait.add  (3,4,5,6);
    nDecks    = 2;
    typeOfDeck = 2;
    initPile  = 0; nPiles  = 13;
    rulesBeginInPiles.add (0); beginPiles   = 0; rulesCatchInPiles = 1; 
    rulesInPiles.add (2); multiCatch    = true ;
    rulesMultiCatch.add (2, 21); greyablePiles = true;
    // Foundations follow the piles in sol.piles, so with 13 piles they take indices 13 to 20,
    // which initTableau relies on when it indexes with i.
    initFoundation = nPiles; nFoundations = 8; returnFoundation  = false;
    coefSpcXPiles  = 0.05f; coefSpcYPiles  = 0.035f;
    coefMountPileCardsY = 0.35f; coefMountPileCardsYHide = Constants.COEF_MOUNT_CARDS_HIDE;
    needAutoPlayRules.add (2); finalGameRules = 1; 
    reorderHintsMethods.add (7, 13); 
  }

  @Override 
  public void getScaleCards () {
    // Gaps and the fan offset in source card units, mirroring what initTableau later derives from
    // the scaled sizes.
    float x = coefSpc * coefSpcXPiles * sol.wCSrc;
    float y = coefSpc * coefSpcYPiles * sol.hCSrc;
    float h = coefMountPileCardsY * sol.hCSrc;
    float scaleW;
    float scaleH;
    // Layouts 0 and 1 need 14 card widths (13 piles plus the foundation column) with 15 gaps, and
    // a height of one card, 12 fan offsets and one gap.
    if (sol.numLayout == 0 || sol.numLayout == 1) {
      scaleW = sol.wS / (14 * sol.wCSrc  + 15 * x);
      scaleH = sol.hS / (1 * sol.hCSrc + 12 * h    + y);
    } else if (sol.numLayout == 2) {
      // Layout 2 puts the foundation row above the piles, so the height counts two cards and two
      // gaps while the width needs only 13 cards.
      scaleW = sol.wS / (13 * sol.wCSrc + 13 * x);
      scaleH = sol.hS / (2  * sol.hCSrc + 12 * h + 2 * y);
    } else if (sol.numLayout == 3 || sol.numLayout == 4) {
      // Two pile rows with a side foundation column: 8 card widths, with 24 fan offsets shared by
      // the rows; 02 is the integer 2.
      scaleW = sol.wS / (8 * sol.wCSrc  + 9 * x);
      scaleH = sol.hS / (02 * sol.hCSrc + 24 * h    + 2 * y);
    } else {
      // For layout 5 the first pile's left edge lies 3.75 cards and 3.75 gaps left of centre, and
      // the foundation's right edge lies the same distance right, giving 7.5 widths.
      scaleW = sol.wS / (07.5f * sol.wCSrc  + 08.5f * x);
      scaleH = sol.hS / (02 * sol.hCSrc + 24 * h    + 2 * y);
    }
    // The smaller scale keeps both dimensions on screen; for example, scaleW 0.8 and scaleH 0.6
    // give 0.6 and leave spare width.
    setScaleCards (Math.min(scaleW, scaleH));
  }
  
  @Override
  public void initTableau () {
    if (sol.numLayout == 0 || sol.numLayout == 1) {
      // The leftover width is shared among 15 gaps and capped by a multiple of card width; with wS
      // 1500 and wC 100, the gap is 100/15 ≈ 6.7 unless the cap is smaller.
      spcXPiles  = Math.min ((sol.wS  - sol.wC * 14f) / 15f, (coefSpc * 0.05f + 0.1f) * sol.wC);
      spcYPiles  = coefSpc * coefSpcYPiles * sol.hC;
      // Spreads the height left after one card and one gap over 12 steps, capped per deck option
      // by COEF_MOUNT_MAX.
      mountPileCardsY = Math.min ((sol.hS - sol.hC - spcYPiles) / 12f, Constants.COEF_MOUNT_MAX[sol.game.optDeck] * sol.hC);
    } else if (sol.numLayout == 2) {
      spcXPiles = Math.min ((sol.wS - sol.wC * 13f) / 13f, (coefSpc * 0.05f + 0.10f) * sol.wC);
      spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
      mountPileCardsY = Math.min ((sol.hS - sol.hC * 2f - 2f * spcYPiles) / 12f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]* sol.hC);
    } else if (sol.numLayout == 3 || sol.numLayout == 4) {
      spcXPiles  = Math.min ((sol.wS - sol.wC * 8f) / 9f, (coefSpc * 0.05f + 0.10f) * sol.wC);
      spcYPiles  = coefSpc * coefSpcYPiles * sol.hC;
      mountPileCardsY = Math.min ((sol.hS - sol.hC * 2f - 2f * spcYPiles) / 24f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]* sol.hC);
    } else {
      spcXPiles  = Math.min ((sol.wS  - sol.wC * 7.5f) / 8.5f, (coefSpc * 0.05f + 0.10f) * sol.wC);
      spcYPiles  = coefSpc * coefSpcYPiles * sol.hC;
      mountPileCardsY = Math.min ((sol.hS - sol.hC * 2f - 2f * spcYPiles) / 24f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]* sol.hC);
    }

    // On the first run each pile comes from freePiles and gets 8 cards, 104 in all; later runs
    // only reposition. get(i) finds the new pile only if sol.piles holds exactly i entries
    // beforehand.
    for (int i = initPile; i < initPile + nPiles; i++) {
      if (!sol.solInitialized) {
        sol.piles.add (sol.freePiles.pop ());
        for (int j = 0; j < 8; j++) sol.dealCardFromDeck (sol.piles.get (i), true);
      }
      sol.piles.get(i).configure (calculatePileCoords (i), i);
      sol.piles.get(i).configureMark (sol.piles.get(i).begin);
      if (sol.numLayout >= 3 && sol.numLayout <= 6) {
        // Half the screen height is the distance between the two row tops, so limitAdjust is that
        // distance less one card and one gap.
        sol.piles.get (i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles;
      }
    }
    for (int i = initFoundation; i < initFoundation + nFoundations; i++) {
      if (!sol.solInitialized) {
         sol.piles.add (sol.freeFoundations.pop ());
      }
      sol.piles.get(i).configure (calculateFoundationCoords (i), i);
       // Layouts 2 to 4 give each foundation mark 14; elsewhere the foundations are fanned 0.35
       // card heights apart, so only the first gets 14 and the rest get -1.
       sol.piles.get(i).configureMark ((sol.numLayout >= 2 && sol.numLayout <= 4) || i == initFoundation ? 14 : -1);
    }
    // Runs after every pile has its coordinates, so the cards are set at the final positions.
    sol.setPosAllCards ();
  }


  /**
   * Returns the centre of pile i in prov, which the next call overwrites. Piles step one card plus
   * a gap; in layout 0, pile 0 sits 6.5 cards and 7 gaps left of centre, mirroring the foundation
   * column on the right.
   */
  protected Vector2 calculatePileCoords (int i) {
    if (sol.numLayout == 0) {
      return prov.set (
          sol.oX + sol.wS * 0.5f - sol.wC * 6.5f - spcXPiles * 7f + (i - initPile) * (sol.wC + spcXPiles), 
          sol.oY + sol.hS -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
    } else if (sol.numLayout == 1) {
      return prov.set (
          sol.oX + sol.wS * 0.5f - sol.wC * 5.5f - spcXPiles * 5f + (i - initPile) * (sol.wC + spcXPiles), 
          sol.oY + sol.hS -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
    } else if (sol.numLayout == 2) {
      return prov.set (
          sol.oX + sol.wS * 0.5f - sol.wC * 6f - spcXPiles * 6f + (i - initPile) * (sol.wC + spcXPiles), 
          sol.oY + sol.hS -  sol.hC * 1.5f - spcYPiles * 1.5f
      );
    } else if (sol.numLayout == 3) {
      // Indices 0 to 6 form the top row; 7 to 12 restart on a row at mid-height, shifted half a
      // card and half a gap right.
      if (i < initPile + 7) return prov.set (
        sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4f + (i - initPile) * (sol.wC + spcXPiles), 
        sol.oY + sol.hS -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
      else return prov.set (
        sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3.5f + (i - initPile - 7) * (sol.wC + spcXPiles), 
        sol.oY + sol.hS * 0.5f -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
    } else if (sol.numLayout == 4) {
      if (i < initPile + 7) return prov.set (
        sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2f + (i - initPile) * (sol.wC + spcXPiles), 
        sol.oY + sol.hS -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
      else return prov.set (
        sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles * 1.5f + (i - initPile - 7) * (sol.wC + spcXPiles), 
        sol.oY + sol.hS * 0.5f -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
    } else if (sol.numLayout == 5) {
      if (i < initPile + 7) return prov.set (
        sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 3.75f + (i - initPile) * (sol.wC + spcXPiles), 
        sol.oY + sol.hS -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
      else return prov.set (
        sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 3.25f + (i - initPile - 7) * (sol.wC + spcXPiles), 
        sol.oY + sol.hS * 0.5f -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
    } else {
      if (i < initPile + 7) return prov.set (
        sol.oX + sol.wS * 0.5f - sol.wC * 2.75f - spcXPiles * 2.25f + (i - initPile) * (sol.wC + spcXPiles), 
        sol.oY + sol.hS -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
      else return prov.set (
        sol.oX + sol.wS * 0.5f - sol.wC * 2.25f - spcXPiles * 1.75f + (i - initPile - 7) * (sol.wC + spcXPiles), 
        sol.oY + sol.hS * 0.5f -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
    }
  }

  /**
   * Layouts 0, 1, 5 and 6 stack all eight foundations at one x, each 0.35 card heights below the
   * last; layout 0 puts this column right of the piles and layout 1 puts it left.
   */
  protected Vector2 calculateFoundationCoords (int i) {
    if (sol.numLayout == 0) {
      return prov.set (
          sol.oX + sol.wS * 0.5f + sol.wC * 6.5f + spcXPiles * 7f,
          sol.oY + sol.hS - sol.hC- spcYPiles - (i - initFoundation) * 0.35f * sol.hC
      );
    } else if (sol.numLayout == 1) {
      return prov.set (
          sol.oX + sol.wS * 0.5f - sol.wC * 6.5f - spcXPiles * 7f,
          sol.oY + sol.hS - sol.hC- spcYPiles - (i - initFoundation) * 0.35f * sol.hC
      );
    } else if (sol.numLayout == 2) {
      // Starts 3.675 cards and 3.5 gaps left of centre and steps 1.05 card widths plus a gap.
      return prov.set (
          sol.oX + sol.wS * 0.5f - sol.wC * 3.675f - spcXPiles * 3.5f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles),
          sol.oY + sol.hS -  sol.hC * 0.5f - spcYPiles * 0.5f
      );
    } else if (sol.numLayout == 3) {
      // Slots lie one card and one gap apart, centred vertically from 3.5 steps above the middle
      // to 3.5 below; layout 3 puts them on the right and layout 4 on the left.
      return prov.set (
          sol.oX + sol.wS * 0.5f + sol.wC * 3.5f + spcXPiles * 4f,
          sol.oY + sol.hS *0.5f + sol.hC * 3.5f + spcYPiles* 3.5f - (i - initFoundation) * (sol.hC + spcYPiles)
      );
    } else if (sol.numLayout == 4) {
      return prov.set (
          sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4f,
          sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles* 3.5f - (i - initFoundation) * (sol.hC + spcYPiles)
      );
    } else if (sol.numLayout == 5) {
      // The fanned column starts half a card below the second row's centres, beside its last pile.
      return prov.set (
          sol.oX + sol.wS * 0.5f + sol.wC * 3.25f + spcXPiles * 3.75f,
          sol.oY + sol.hS * 0.5f - sol.hC- spcYPiles * 0.5f - (i - initFoundation) * 0.35f * sol.hC
      );
    } else {
      return prov.set (
          sol.oX + sol.wS * 0.5f - sol.wC * 3.25f - spcXPiles * 3.75f,
          sol.oY + sol.hS * 0.5f - sol.hC- spcYPiles * 0.5f - (i - initFoundation) * 0.35f * sol.hC
      );
    }
  }

  /**
   * The counts passed match the table: 8 foundations and 13 piles of 8 dealt cards.
   */
  @Override public void setInstructions () {
    instr_obj  = new String[] {gI ("obj_grp_02", 8)};
    instr_lyt  = new String[] {gI ("lyt_dbl_dck_1s"), gI ("lyt_fndtn_01", 8), gI ("lyt_pl_02", 13, 8)};
    instr_rls  = new String [][] {
      {gI ("rls_fndtn_title2"), gI ("rls_fndtn_bld_17")},
      {gI ("rls_pl_title2"), gI ("rls_pl_bld_06"), gI ("rls_pl_ply_02"), gI ("rls_pl_sqnc_03"), gI ("rls_pl_empty_19"), gI ("rls_pl_auto_02")}
    };
  }
}
