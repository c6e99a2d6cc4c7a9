/*
 * Sets up a Beleaguered Castle solitaire deal: one deck, eight tableau piles at indices 0–7 and
 * four foundations at indices 8–11, in six screen layouts. initGameVariables fixes the rule codes
 * and spacing coefficients. getScaleCards picks a card scale so the chosen layout fits the screen.
 * initTableau derives gaps and fan offsets from sol.wC and sol.hC, moves the aces to the front of
 * the deck, deals on first setup, then places every pile through calculatePileCoords and
 * calculateFoundationCoords. Both of those return the shared prov vector, so each result must be
 * used before the next call.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

public class Game_BeleagueredCastle extends GameClass
    {
public Game_BeleagueredCastle (SolitaireClass sc) {super(sc);}

@Override
void initGameVariables()
    {
    // Layout numbers 0–2 are the landscape variants and 3–5 the portrait ones; every layout method
    // branches on sol.numLayout over these six values.
    layoutsLandscape.add (0, 1, 2);
    layoutsPortrait.add  (3, 4, 5);

    nDecks = 1;

    // initTableau adds piles with sol.piles.add and then reads them back with sol.piles.get(i), so
    // sol.piles must be empty before dealing for indices 0–7 to line up.
    initPile = 0; nPiles = 8;
    rulesBeginInPiles.add (0);
    beginPiles = 0;
    rulesCatchInPiles = 1;
    rulesInPiles.add      (2, 41);

    // Foundations start right after the eight tableau piles, at index 8.
    initFoundation = 8; nFoundations = 4;
    rulesBeginInFoundations.add (0);
    beginFoundations = 1;
    rulesInFoundations.add (1, 21);

    coefSpcXPiles = 0.05f; coefSpcYPiles = 0.035f;

    coefMountPileCardsX = 0.30f; coefMountPileCardsY = 0.35f;

    doubleTapRules = 1;
    optAutoPlayRules = 1;
    finalGameRules = 1;

    reorderHintsMethods.add (1, 7, 6, 13);
    }


@Override
public void getScaleCards ()
    {
    // Gaps and fan offsets here come from the unscaled source card size, so each denominator below
    // is the layout's footprint measured in source units.
    float sxPs = coefSpc * coefSpcXPiles * sol.wCSrc, syPs = coefSpc * coefSpcYPiles * sol.hCSrc;
    float xmc = coefMountPileCardsX * sol.wCSrc, ymc = coefMountPileCardsY * sol.hCSrc;
    float sw = 0 , sh = 0;

    // Layout 0 spans three card widths (two pile columns and the foundation column), 18 horizontal
    // fan offsets and five gaps across, and four card rows down. With wCSrc = 100 and coefSpc = 1:
    // sxPs = 5, xmc = 30, and the width footprint is 300 + 540 + 25 = 865.
    if (sol.numLayout == 0) {sw = sol.wS / (sol.wCSrc * 3 + xmc * 18 + sxPs * 5);
                             sh = sol.hS / (sol.hCSrc * 4 + syPs * 4);
    } else if (sol.numLayout == 1) {
                  sw = sol.wS / (sol.wCSrc * 2 + xmc * 18 + sxPs * 3 );
                  sh = sol.hS / (sol.hCSrc * 5 +  syPs * 6);
    } else if (sol.numLayout == 2) {
                  sw = sol.wS / (sol.wCSrc * 9 + sxPs * 10);
                  // The top row of piles must fit both beside the centre column of four
                  // foundations (h1) and with its own downward fan of eight offsets (h2), so the
                  // taller of the two sets the height.
                  float h1 = sol.hCSrc * 4.5f + syPs * 4, h2 = sol.hCSrc + ymc * 8 + syPs;
                  sh = sol.hS / Math.max (h1, h2);
    } else if (sol.numLayout == 3) {
                  sw = sol.wS / (sol.wCSrc * 4 + sxPs * 4);
                  sh = sol.hS / (sol.hCSrc * 3 + ymc * 16 + syPs * 5);
    } else if (sol.numLayout == 4) {
                  sw = sol.wS / (sol.wCSrc * 2 + xmc * 10 + sxPs * 3);
                  sh = sol.hS / (sol.hCSrc * 8 + syPs * 8);
    } else {      sw = sol.wS / (sol.wCSrc  + xmc * 10 + sxPs);
                  sh = sol.hS / (sol.hCSrc * 9 +  syPs * 10);
    }
    // Taking the smaller ratio keeps both width and height on screen.
    setScaleCards (Math.min (sw, sh));
    }


@Override
public void initTableau ()
    {
    // Each layout sets only one fan direction, so the other stays zero.
    mountPileCardsX = 0; mountPileCardsY = 0f;

    if (sol.numLayout == 0) {spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
                             // The vertical gap is the smaller of the leftover height shared among
                             // four gaps and a proportional cap, so gaps never exceed the free
                             // space.
                             spcYPiles = Math.min ((sol.hS - sol.hC * 4) / 4,
                                                          (0.07f + coefSpc * 0.035f) * sol.hC);
                             // Leftover width is shared among 18 fan offsets, capped at three
                             // quarters of a card width.
                             mountPileCardsX =  Math.min ((sol.wS - sol.wC * 3 - spcXPiles * 5) / 18, sol.wC * 0.75f);
    } else if (sol.numLayout == 1) {
                  spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
                  spcYPiles = Math.min ((sol.hS - sol.hC * 5) / 6,
                                                (0.07f + coefSpc * 0.035f) * sol.hC);
                  mountPileCardsX =  Math.min ((sol.wS - sol.wC * 2 - spcXPiles * 3) / 18, sol.wC * 0.75f);
    } else if (sol.numLayout == 2) {
                  spcXPiles = Math.min ((sol.wS - sol.wC * 9) / 10, (0.10f + coefSpc * 0.05f) * sol.wC);
                  spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
                  // The vertical fan cap depends on the deck option through
                  // Constants.COEF_MOUNT_MAX.
                  mountPileCardsY =  Math.min ((sol.hS - sol.hC - spcYPiles) / 8, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
    } else if (sol.numLayout == 3) {
                  spcXPiles = Math.min ((sol.wS - sol.wC * 4) / 4, (0.20f + coefSpc * 0.05f) * sol.wC);
                  spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
                  mountPileCardsY =  Math.min ((sol.hS - sol.hC * 3 - spcYPiles * 5) / 16, Constants.COEF_MOUNT_MAX [sol.game.optDeck] * sol.hC);
    } else if (sol.numLayout == 4) {
                  spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
                  spcYPiles = Math.min ((sol.hS - sol.hC * 8 ) / 8,
                                                (0.07f + coefSpc * 0.035f) * sol.hC);
                  mountPileCardsX =  Math.min ((sol.wS - sol.wC * 2 - spcXPiles * 3) / 10, sol.wC * 0.75f);
    } else {      spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
                  spcYPiles = Math.min ((sol.hS - sol.hC * 9) / 10,
                                                (0.07f + coefSpc * 0.035f) * sol.hC);
                  mountPileCardsX =  Math.min ((sol.wS - sol.wC - spcXPiles) / 10, sol.wC * 0.75f);
    }

    // Move the four aces to the top of the deck so they are dealt to the foundations
    if (! sol.solInitialized) {
        // Ace i has orderInDeck i*13+1 (1, 14, 27, 40) and is swapped to index 3-i; for example, i
        // = 1 finds card 14 and puts it at index 2. Aces already placed sit above index 3-i, so
        // later swaps never displace them.
        for (int i = 0; i < 4; i++)
            {
            // The inner loop stops at the first match, so only one card per suit is moved.
            int sn = sol.deck.size;
            for (int j = 0; j < sn; j++) if (sol.deck.get(j).orderInDeck == i * 13 + 1) {sol.deck.swap (3 - i, j); break;}
            }
        }

    for (int i = initPile;i < initPile + nPiles; i++) {
        if (! sol.solInitialized) {
            // On first setup each pile object comes from the free pool and gets six cards; 8 × 6 =
            // 48 plus one per foundation uses all 52 cards.
            sol.piles.add (sol.freePiles.pop());
            for (int j = 0; j < 6; j++) sol.dealCardFromDeck (sol.piles.get (i), true);
        }
        sol.piles.get (i).configure (calculatePileCoords (i), i);
        sol.piles.get (i).configureMark (sol.piles.get (i).begin);
        // Layouts 0, 1, 4 and 5 fan piles sideways instead of downward.
        if (sol.numLayout == 0 || sol.numLayout == 1 || sol.numLayout == 4 || sol.numLayout == 5) {
            ((Pile_Pile)sol.piles.get(i)).dirX = true; ((Pile_Pile)sol.piles.get(i)).dirY = false;
            if (sol.numLayout == 0 || sol.numLayout == 1) {
                // The left column (piles 0–3) fans toward the left edge, so both fan offsets are
                // negated.
                if (i < 4) {sol.piles.get (i).mountCardsX = -sol.piles.get (i).mountCardsX;
                            sol.piles.get (i).mountCardsXInit = -sol.piles.get (i).mountCardsXInit;
                }
                // limitAdjust measures the room between the pile's edge and the screen edge its
                // cards fan toward, half a gap included, negative for left-fanning piles.
                sol.piles.get (i).limitAdjust = (i < 4)? -sol.piles.get (i).center.x + sol.oX + sol.wC * 0.5f + sol.lyt.spcXPiles * 0.5f :
                                                            sol.wS - (sol.piles.get (i).center.x - sol.oX) - sol.wC * 0.5f - sol.lyt.spcXPiles * 0.5f;
            } else if (sol.numLayout == 4 || sol.numLayout == 5) sol.piles.get (i).limitAdjust = sol.wS -
                                                                (sol.piles.get (i).center.x - sol.oX) - sol.wC * 0.5f - sol.lyt.spcXPiles * 0.5f;
        } else if (sol.numLayout == 3 && i < 4) {
                   // In layout 3 the top row fans upward, so its vertical offsets are negated and
                   // its limit is measured to the top edge.
                   sol.piles.get (i).mountCardsY = - sol.piles.get (i).mountCardsY;
                   sol.piles.get (i).mountCardsYInit = - sol.piles.get (i).mountCardsYInit;
                   sol.piles.get (i).limitAdjust =  -sol.hS + (sol.piles.get (i).center.y - sol.oY) +
                                                                      sol.hC * 0.5f + sol.lyt.spcYPiles * 0.5f;
        }
    }
    // Each foundation receives one card on first setup, which the ace reordering makes an ace.
    for (int i = initFoundation;i < initFoundation + nFoundations; i++) {
        if (! sol.solInitialized) {
            sol.piles.add (sol.freeFoundations.pop());
            sol.dealCardFromDeck (sol.piles.get (i), true);
        }
        sol.piles.get (i).configure (calculateFoundationCoords (i), i);
        sol.piles.get (i).configureMark (sol.piles.get (i).begin);
    }
    // Card positions are refreshed only after every pile has its final coordinates.
    sol.setPosAllCards ();
    }

/**
 * For layout 0, pile 0 sits at centre + 1.5·hC + 1.5·gap and pile 3 at centre − 1.5·hC − 1.5·gap,
 * so the four rows are symmetric about the screen centre, one column each side of the foundations.
 */
protected Vector2 calculatePileCoords  (int i)
    {
    if (sol.numLayout == 0)
        return i < (initPile + 4)? prov.set (sol.oX + sol.wS * 0.5f - sol.wC - spcXPiles * 2, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f -
                            (i - initPile) * (sol.hC + spcYPiles)) :
                                 prov.set (sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles * 2, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f -
                            (i - initPile - 4) * (sol.hC + spcYPiles));
    else if (sol.numLayout == 1)
        return i < (initPile + 4)? prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 0.5f - spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 0.5f -
                                     (i - initPile) * (sol.hC + spcYPiles)) :
                                 prov.set (sol.oX + sol.wS * 0.5f + sol.wC * 0.5f + spcXPiles, sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 0.5f -
                                     (i - initPile - 4) * (sol.hC + spcYPiles));
    else if (sol.numLayout == 2)
        return i < (initPile + 4)? prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 4.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f) :
                                 prov.set (sol.oX + sol.wS * 0.5f + sol.wC + spcXPiles * 1.5f + (i - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS  - sol.hC * 0.5f - spcYPiles * 0.5f);
    else if (sol.numLayout == 3)
        return i < (initPile + 4)? prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles * 2) :
                                    prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initPile - 4) * (sol.wC + spcXPiles), sol.oY + sol.hS * 0.5f  - sol.hC - spcYPiles * 2);
    else if (sol.numLayout == 4)
        return prov.set (sol.oX + sol.wC * 1.5f + spcXPiles * 2.5f, sol.oY + sol.hS * 0.5f + sol.hC * 3.5f + spcYPiles * 3.5f -
                            (i - initPile) * (sol.hC + spcYPiles));
    else return prov.set (sol.oX + sol.wC * 0.5f + spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 3f + spcYPiles * 2.5f -
                              (i - initPile) * (sol.hC + spcYPiles));
    }


/**
 * Layouts 0 and 2 stack the foundations in a centre column; layouts 1, 3 and 5 lay them in a row;
 * layout 4 stacks them at the left with 1.1 card-height spacing.
 */
protected Vector2 calculateFoundationCoords (int i)
    {
    if (sol.numLayout == 0) return  prov.set (sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f -
                               (i - initFoundation) * (sol.hC + spcYPiles));
    else if (sol.numLayout == 1) return  prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.575f - spcXPiles * 1.5f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles),
                                                          sol.oY + sol.hS * 0.5f + sol.hC * 2f + spcYPiles * 2.5f);
    else if (sol.numLayout == 2) return  prov.set (sol.oX + sol.wS * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles * 1.5f -
                               (i - initFoundation) * (sol.hC + spcYPiles));
    else if (sol.numLayout == 3) return  prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 1.5f + (i - initFoundation) * (sol.wC + spcXPiles),
                                                           sol.oY + sol.hS * 0.5f);
    else if (sol.numLayout == 4) return  prov.set (sol.oX + sol.wC * 0.5f + spcXPiles * 0.5f, sol.oY + sol.hS * 0.5f + sol.hC * 1.65f + spcYPiles * 1.5f -
                               (i - initFoundation) * (sol.hC * 1.1f + spcYPiles));
    else return  prov.set (sol.oX + sol.wS * 0.5f - sol.wC * 1.575f - spcXPiles * 1.5f + (i - initFoundation) * (sol.wC * 1.05f + spcXPiles),
                                                          sol.oY + sol.hS * 0.5f + sol.hC * 4f + spcYPiles * 4.5f);
    }

/**
 * The counts passed to gI (4 and 4, 8 and 6) match the four foundations and the eight piles of six
 * cards dealt in initTableau.
 */
@Override
public void setInstructions ()
    {
    instr_obj = new String [] {gI ("obj_mv_01")};
    instr_lyt = new String [] {gI ("lyt_fndtn_05", 4, 4), gI ("lyt_pl_02", 8, 6)};
    instr_rls = new String [][] {{gI ("rls_fndtn_title2"), gI ("rls_fndtn_bld_01"),
                                              gI ("rls_fndtn_mv_01")},
                                             {gI ("rls_pl_title2"), gI ("rls_pl_bld_06"),
                                              gI ("rls_pl_ply_03"), gI ("rls_pl_empty_01")}};
    }
    }
