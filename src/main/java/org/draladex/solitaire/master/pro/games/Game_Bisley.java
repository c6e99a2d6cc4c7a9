/*
 * Sets up the Bisley game for the shared GameClass framework: one deck dealt into 13 tableau piles
 * of 3 or 4 cards and 8 foundations, four of which start with an ace while the other four start
 * empty. initGameVariables fills the configuration fields, getScaleCards picks a card scale that
 * fits the chosen sol.numLayout, and initTableau derives spacing from the scaled card size, deals
 * on a fresh game and places every pile and foundation. calculatePileCoords and
 * calculateFoundationCoords turn a pile index into a position for the current layout, writing into
 * the shared prov vector. The scaling, spacing and coordinate code all branch on the same layout
 * numbers, so a new layout must be handled in each of them.
 */
package org.draladex.solitaire.master.pro.games;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;

import org.draladex.solitaire.master.pro.Constants;
import org.draladex.solitaire.master.pro.Pile_Pile;
import org.draladex.solitaire.master.pro.SolitaireClass;

// this is the class for the game "bisley": one deck, 13 piles and 8 foundations
public class Game_Bisley extends GameClass {

    // array of cards in piles
    int cardspile[] = {3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4};

    // rules in the second set of foundations
    public IntArray rulesInFoundations_2 = new IntArray(4);

    /**
     * Hands the SolitaireClass to GameClass; the methods below reach the running game through sol.
     */
    public Game_Bisley(SolitaireClass sc)
    {
        super(sc);
    }

    // initializes game variables
    @Override
    void initGameVariables()
    {
        // layout available
        layoutsLandscape.add(0,1,2,3);
        // Layout 4 is the landscape layout whose piles fan horizontally; layouts 0 to 3 fan
        // vertically.
        layoutsLandscape.add(4);
        // Portrait layouts: 5 fans piles vertically, while 6 and 7 fan them horizontally in two
        // columns.
        layoutsPortrait.add(5,6,7);

        // tableau config
        nDecks = 1;
        // Piles occupy sol.piles indices 0 to 12. cardspile is read with the same absolute index,
        // which only lines up because initPile is 0.
        initPile = 0;
        nPiles = 13;
        rulesCatchInPiles = 1;
        rulesInPiles.add(3, 21);

        // foundations config
        initFoundation = 13;
        // Foundations follow the piles at indices 13 to 20. Indices 13 to 16 get a card at deal
        // time and begin at 1, while 17 to 20 start empty and begin at 13 (see initTableau).
        nFoundations = 8;
        rulesBeginInFoundations.add(0);
        returnFoundation = false;

        // layout config
        coefSpcXPiles = 0.05f;
        coefSpcYPiles = 0.035f;
        // Overlap steps between fanned cards, as fractions of the unscaled card size; in this
        // class only getScaleCards uses them, to reserve room for the fans.
        coefMountPileCardsX = 0.3f;
        coefMountPileCardsY = 0.35f;

        // options config
        doubleTapRules = 1;
        optAutoPlayRules = 2;
        finalGameRules = 10;

        // reorder hints
        reorderHintsMethods.add(1, 8, 6, 13);

    }

    // determines cards scale
    @Override
    public void getScaleCards()
    {
        float scx,scy;
        // Gaps and overlaps are measured in unscaled card units (wCSrc, hCSrc), so dividing the
        // screen size by each total gives a scale factor directly.
        float gaps_x = coefSpc*coefSpcXPiles*sol.wCSrc;
        float gaps_y = coefSpc*coefSpcYPiles*sol.hCSrc;
        float gaps_x_mount_piles = coefMountPileCardsX*sol.wCSrc;
        float gaps_y_mount_piles = coefMountPileCardsY*sol.hCSrc;
        // Layouts 0 to 2: the width must hold 9 cards and 11 gaps, and the height 2 card rows, 10
        // overlap steps and 1.5 gaps. These are the same counts initTableau divides by.
        if (sol.numLayout >= 0 && sol.numLayout <= 2) {
            scx = sol.wS/(sol.wCSrc*9f + gaps_x*11f);
            scy = sol.hS/(sol.hCSrc*2f + gaps_y_mount_piles*10f + gaps_y*1.5f);
        }
        else if (sol.numLayout == 3)
        {
            scx = sol.wS/(sol.wCSrc*13f + gaps_x*13f);
            scy = sol.hS/(sol.hCSrc*2f + gaps_y_mount_piles*5f + gaps_y*2f);
        }
        else if (sol.numLayout == 4)
        {
            // Layout 4 needs three columns, each one card plus 15 overlap steps wide, and six card
            // rows in height.
            scx = sol.wS/(sol.wCSrc*3f + gaps_x_mount_piles*15f + gaps_x*3f);
            scy = sol.hS/(sol.hCSrc*6 + gaps_y*7);
        }
        else if (sol.numLayout == 5)
        {
            scx = sol.wS/(sol.wCSrc*7f + gaps_x*7f);
            scy = sol.hS/(sol.hCSrc*4f + gaps_y_mount_piles*10f + gaps_y*3.5f);
        }
        else if (sol.numLayout == 6)
        {
            scx = sol.wS/(sol.wCSrc*2 + gaps_x_mount_piles*10 + gaps_x*2);
            scy = sol.hS/(sol.hCSrc*9 + gaps_y*10);
        }
        else
        {
            // Layout 7 and any higher number: the width must fit both the 8-card foundation row
            // and the two fanned columns, so the larger of the two totals is used.
            scx = sol.wS/Math.max(sol.wCSrc*8f + gaps_x*9f, sol.wCSrc*2 + gaps_x_mount_piles*10 + gaps_x*2);
            scy = sol.hS/(sol.hCSrc*8 + gaps_y*9);
        }
        // The smaller factor wins so the layout fits in both directions; for example, scx 1.2 and
        // scy 0.9 give 0.9, which leaves spare width.
        setScaleCards(Math.min(scx,scy));
    }

    // initializes layout
    @Override
    public void initTableau()
    {
        // Both overlap steps are reset here; each branch sets only the one along which its piles
        // fan, so the other stays 0.
        mountPileCardsX = 0;
        mountPileCardsY = 0;
        if (sol.numLayout >= 0 && sol.numLayout <= 2) {
            // The gap is the width left after 9 cards, shared among 11 gaps, capped at
            // (coefSpc*0.05+0.1) card widths.
            spcXPiles = Math.min((sol.wS - sol.wC * 9f) / 11f, (coefSpc*0.05f + 0.1f)*sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            // The overlap step spreads the leftover height over 10 steps, capped by COEF_MOUNT_MAX
            // for the chosen deck option.
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2f - spcYPiles * 1.5f) / 10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }
        else if (sol.numLayout == 3)
        {
            spcXPiles = Math.min((sol.wS - sol.wC * 13f) / 13f, (coefSpc*0.05f + 0.1f)*sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * 2f - spcYPiles * 3f) / 5f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }
        else if (sol.numLayout == 4)
        {
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - sol.hC * 6f) / 7f, (coefSpc*0.035f + 0.07f)*sol.hC);
            // Horizontal overlap: the width left after 3 cards and 3 gaps, spread over 15 steps
            // and capped at three quarters of a card.
            mountPileCardsX = Math.min((sol.wS - sol.wC * 3f - spcXPiles * 3f) / 15f, sol.wC*0.75f);
        }
        else if (sol.numLayout == 5)
        {
            spcXPiles = Math.min((sol.wS - sol.wC * 7f) / 7f, (coefSpc*0.05f + 0.1f)*sol.wC);
            spcYPiles = coefSpc * coefSpcYPiles * sol.hC;
            mountPileCardsY = Math.min((sol.hS - sol.hC * 4f - spcYPiles * 3.5f) / 10f, Constants.COEF_MOUNT_MAX[sol.game.optDeck]*sol.hC);
        }
        else if (sol.numLayout == 6)
        {
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - sol.hC * 9f) / 10f, (coefSpc*0.035f + 0.07f)*sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 2f - spcXPiles * 2f) / 10f, sol.wC*0.75f);
        } else {
            spcXPiles = coefSpc * coefSpcXPiles * sol.wC;
            spcYPiles = Math.min((sol.hS - sol.hC * 8f) / 9f, (coefSpc*0.035f + 0.07f)*sol.hC);
            mountPileCardsX = Math.min((sol.wS - sol.wC * 2f - spcXPiles * 2f) / 10f, sol.wC*0.75f);
        }

        // moves the four aces to the first positions of the deck
        int k;
        // Runs on a new game only; when sol.solInitialized is true, the piles keep their cards and
        // only positions are recomputed.
        if (!sol.solInitialized)
        {
            for (int i = 0; i < 4; i++) {
                for (k = 0; k < sol.deck.size; k++) {
                    // Matches orderInDeck 1, 14, 27 and 40, swapping the i-th match to index 3-i.
                    // So 1 lands at index 3 and 40 at index 0. Each later swap targets a lower
                    // index and never moves an earlier placed card.
                    if (sol.deck.get(k).orderInDeck == i*13 + 1) {
                        sol.deck.swap(3-i,k);
                        // Stops at the first match, so if two cards share an orderInDeck, only the
                        // earlier one is moved.
                        break;
                    }
                }
            }
        }

        // piles
        for (int i=initPile; i < initPile+nPiles; i++)
        {
            if (!sol.solInitialized) {
                // Appends a pile taken from the free pool, so pile i sits at list index i only if
                // sol.piles held initPile entries before this loop.
                sol.piles.add(sol.freePiles.pop());
                // Deals 3 cards to each of piles 0 to 3 and 4 to each of piles 4 to 12, 48 cards
                // in all, before any foundation is dealt.
                for (k = 0; k < cardspile[i]; k++) {
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }
            // Runs on every call, fresh game or not, so existing piles are repositioned. The
            // returned prov vector is only valid until the next coordinate call.
            sol.piles.get(i).configure(calculatePileCoords(i),i);

            // if piles layout is vertical, determines and assigns limitAdjust for the pile
            if (sol.numLayout != 4 && sol.numLayout != 6 && sol.numLayout != 7) {
                if (sol.numLayout >= 0 && sol.numLayout <= 2) {
                    // Layouts 0 to 2: a fanned pile may use half the screen height minus one card
                    // and three quarters of a gap, keeping the top row clear of the second row.
                    sol.piles.get(i).limitAdjust = sol.hS * 0.5f - sol.hC - spcYPiles * 0.75f;
                }
                else if (sol.numLayout == 5) {
                    // Layout 5: half of the height left after four card rows and 3.5 gaps.
                    sol.piles.get(i).limitAdjust = (sol.hS - sol.hC * 4f - spcYPiles * 3.5f) * 0.5f;
                }
            } else {
                ((Pile_Pile)sol.piles.get(i)).dirX = true;
                ((Pile_Pile)sol.piles.get(i)).dirY = false;
                // if piles layout is horizontal, determines and assigns limitAdjust for the pile
                if (sol.numLayout == 4){
                    // Layout 4: a third of the width left after three cards and three gaps, capped
                    // at 3.75 card widths.
                    sol.piles.get(i).limitAdjust = Math.min((sol.wS - sol.wC*3f - spcXPiles*3f)/3f, sol.wC*3.75f);
                } else if (sol.numLayout == 6 || sol.numLayout == 7) {
                    sol.piles.get(i).limitAdjust = Math.min((sol.wS - sol.wC*2f - spcXPiles*2f)*0.5f, sol.wC*3.75f);
                }

            }
        }

        // foundations
        if (!sol.solInitialized) {
            // Foundations hold these IntArray objects by reference (assigned below), so they are
            // only cleared and refilled on a fresh game.
            rulesInFoundations.clear();
            rulesInFoundations.add(1, 21);
            rulesInFoundations_2.clear();
            // The second set differs from the first only in its first value, 2 instead of 1, and
            // is used by the four foundations that begin at 13.
            rulesInFoundations_2.add(2, 21);
        }

        for (int i=initFoundation; i < initFoundation+nFoundations; i++)
        {
            if (!sol.solInitialized) {
                sol.piles.add(sol.freeFoundations.pop());
                // Foundations 13 to 16 each take one card from the deck, after all 48 pile cards
                // have been dealt.
                if (i < initFoundation+4) { // 4 aces initialized
                    sol.dealCardFromDeck(sol.piles.get(i), true);
                }
            }
            sol.piles.get(i).configure(calculateFoundationCoords(i),i);
            if (!sol.solInitialized)
            {
                // Begin is 1 for the first four foundations and 13 for the rest. It is set only
                // once, so a restored foundation keeps its own values.
                sol.piles.get(i).begin = (i < initFoundation+4 ? 1 : 13);
                sol.piles.get(i).rules = (i < initFoundation+4 ? rulesInFoundations : rulesInFoundations_2);
            }
            // The mark is redrawn from begin on every call, including when restoring a game.
            sol.piles.get(i).configureMark(sol.piles.get(i).begin);
        }

        // Comes after every pile and foundation is configured, so cards move to the new positions.
        sol.setPosAllCards();

    }

    // calculates the pile coords for the given layout
    protected Vector2 calculatePileCoords (int pile)
    {

        // Every branch writes into the single prov vector and returns it, so two results cannot be
        // held at once without copying one.
        if (sol.numLayout == 0) {
            if (pile < initPile + 7) {
                // In layout 0's top row of 7, the first pile starts 3 cards and 3 gaps left of
                // center. So pile 3 gives center - 3(wC+spc) + 3(wC+spc), which is exactly
                // mid-screen.
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 3f - spcXPiles * 3f + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {
                // The second row, piles 7 to 12, starts 2.5 steps left, so piles 9 and 10 straddle
                // the center; its y sits just below half the screen height.
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (pile - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
            }
        } else if (sol.numLayout == 1) {
            if (pile < initPile + 7) {
                // Layout 1 starts both rows one card and two gaps further left than layout 0
                // (-4wC-5spc against -3wC-3spc), freeing the right side for the foundation
                // columns.
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 4f - spcXPiles * 5f + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 3.5f - spcXPiles * 4.5f + (pile - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
            }
        } else if (sol.numLayout == 2) {
            if (pile < initPile + 7) {
                // Layout 2 starts both rows one card and two gaps further right than layout 0
                // (-2wC-spc against -3wC-3spc), leaving the left side for the foundation columns.
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2f - spcXPiles + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 0.5f - spcYPiles * 0.5f);
            } else {
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 1.5f - spcXPiles * 0.5f + (pile - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 0.5f - spcYPiles * 0.25f);
            }
            //13 - wide
        } else if (sol.numLayout == 3) {
                // Layout 3 puts all 13 piles in one row with pile 6 centered, one card row and one
                // gap below the foundations.
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 6f - spcXPiles * 6f + (pile - initPile) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS - sol.hC * 1.5f - spcYPiles * 1.5f);
            // horizontal piles in three columns
        } else if (sol.numLayout == 4) {
            // Recomputes the same step as mountPileCardsX in initTableau for layout 4, so the
            // columns are spaced by a pile's fanned width.
            float gaps_mount_piles = Math.min((sol.wS - sol.wC*3f - spcXPiles*3f)/15f, sol.wC*0.75f);

                // Piles 0 to 4 form the left column, 5 to 8 the middle and 9 to 12 the right. Each
                // next pile moves down by one card height plus one gap.
                if (pile < initPile + 5) {
                    return prov.set(
                            sol.oX + sol.wS * 0.5f - sol.wC - gaps_mount_piles*7.5f - spcXPiles,
                            sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles - (pile - initPile) * (sol.hC + spcYPiles));
                } else if (pile < initPile+9) {
                    return prov.set(
                            sol.oX + sol.wS*0.5f - gaps_mount_piles*2.5f,
                            sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles*0.5f - (pile-initPile-5)*(sol.hC+spcYPiles));
                } else {
                    return prov.set(
                            sol.oX + sol.wS*0.5f + sol.wC + gaps_mount_piles*2.5f + spcXPiles,
                            sol.oY + sol.hS * 0.5f + sol.hC + spcYPiles*0.5f - (pile-initPile-9)*(sol.hC+spcYPiles));
                }
            // 7 columns
        } else if (sol.numLayout == 5) {
            if (pile < initPile + 7) {
                return prov.set(
                        sol.oX+sol.wS*0.5f - sol.wC*3f - spcXPiles*3f + (pile-initPile)*(sol.wC+spcXPiles),
                        sol.oY+sol.hS - sol.hC*2.5f - spcYPiles*2.5f);
            } else {
                return prov.set(
                        sol.oX + sol.wS * 0.5f - sol.wC * 2.5f - spcXPiles * 2.5f + (pile - initPile - 7) * (sol.wC + spcXPiles),
                        sol.oY + sol.hS * 0.5f - sol.hC * 1.5f - spcYPiles * 1.25f);
            }
            // horizontal piles in two columns
        } else if (sol.numLayout == 6)
        {
            // Layout 6 puts piles 0 to 6 in the left column and 7 to 12 in the right, which starts
            // half a card and half a gap lower.
            float gaps_mount_piles = Math.min((sol.wS - sol.wC*2f - spcXPiles*2f)/10f, sol.wC*0.75f);

            if (pile < initPile + 7) {
                return prov.set(
                        sol.oX + sol.wS*0.5f - sol.wC*0.5f - gaps_mount_piles*5f - spcXPiles*0.5f,
                        sol.oY + sol.hS*0.5f + sol.hC*2f + spcYPiles*1.5f - (pile-initPile)*(sol.hC+spcYPiles));
            } else {
                return prov.set(
                        sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles*0.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC * 1.5f + spcYPiles - (pile-initPile-7)*(sol.hC+spcYPiles));
            }
        } else
        {
            // Same two columns as layout 6, shifted up by half a card height and half a gap.
            float gaps_mount_piles = Math.min((sol.wS - sol.wC*2f - spcXPiles*2f)/10f, sol.wC*0.75f);
            if (pile < initPile + 7) {
                return prov.set(
                        sol.oX + sol.wS*0.5f - sol.wC*0.5f - gaps_mount_piles*5f - spcXPiles*0.5f,
                        sol.oY + sol.hS*0.5f + sol.hC*2.5f + spcYPiles*2f - (pile-initPile)*(sol.hC+spcYPiles));
            } else {
                return prov.set(
                        sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles*0.5f,
                        sol.oY + sol.hS * 0.5f + sol.hC * 2f + spcYPiles * 1.5f - (pile-initPile-7)*(sol.hC+spcYPiles));
            }
        }
    }

    // calculates the foundation coords for the given layout
    protected Vector2 calculateFoundationCoords (int foundation)
    {
        // Layout 0: foundations 13 to 16 form a column left of the piles and 17 to 20 a column on
        // the right, each stepping down by one card and one gap.
        if (sol.numLayout == 0) {
            if (foundation < initFoundation+4) {
                return prov.set(
                        sol.oX+sol.wS*0.5f - sol.wC*4f - spcXPiles*5f,
                        sol.oY+sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f - (foundation-initFoundation)*(sol.hC+spcYPiles));
            } else {
                return prov.set(
                        sol.oX+sol.wS*0.5f + sol.wC*4f + spcXPiles*5f,
                        sol.oY+sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f - (foundation-initFoundation-4)*(sol.hC+spcYPiles));
            }
        } else if (sol.numLayout == 1) {
            // Layout 1 puts both foundation columns on the right, at 3 and at 4 card widths from
            // center.
            if (foundation < initFoundation+4) {
                return prov.set(
                        sol.oX+sol.wS*0.5f + sol.wC*3f + spcXPiles*3f,
                        sol.oY+sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f - (foundation-initFoundation)*(sol.hC+spcYPiles));
            } else {
                return prov.set(
                        sol.oX+sol.wS*0.5f + sol.wC*4f + spcXPiles*5f,
                        sol.oY+sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f - (foundation-initFoundation-4)*(sol.hC+spcYPiles));
            }
        } else if (sol.numLayout == 2) {
            // Layout 2 mirrors layout 1, with both foundation columns on the left.
            if (foundation < initFoundation+4) {
                return prov.set(
                        sol.oX+sol.wS*0.5f - sol.wC*4f - spcXPiles*5f,
                        sol.oY+sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f - (foundation-initFoundation)*(sol.hC+spcYPiles));
            } else {
                return prov.set(
                        sol.oX+sol.wS*0.5f - sol.wC*3f - spcXPiles*3f,
                        sol.oY+sol.hS*0.5f + sol.hC*1.5f + spcYPiles*1.5f - (foundation-initFoundation-4)*(sol.hC+spcYPiles));
            }
        } else if (sol.numLayout == 3) {
            if (foundation < initFoundation+4) {
                // Layouts 3 and 4 use one row of eight, stepping 1.05 card widths plus a gap, with
                // foundations 13 to 16 left of center and 17 to 20 right.
                return prov.set(
                        sol.oX + sol.wS*0.5f - sol.wC*3.925f - spcXPiles*4f + (foundation-initFoundation)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
            } else {
                return prov.set(
                        sol.oX + sol.wS*0.5f + sol.wC*0.775f + spcXPiles + (foundation-initFoundation-4)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
            }
            // horizontal piles in three columns
        } else if (sol.numLayout == 4)
        {
            if (foundation < initFoundation+4) {
                return prov.set(
                        sol.oX + sol.wS*0.5f - sol.wC*3.925f - spcXPiles*4f + (foundation-initFoundation)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS*0.5f + sol.hC*2.5f + spcYPiles*3f);
            } else {
                return prov.set(
                        sol.oX + sol.wS*0.5f + sol.wC*0.775f + spcXPiles + (foundation-initFoundation-4)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS*0.5f + sol.hC*2.5f + spcYPiles*3f);
            }
            // 7 columns
        } else if (sol.numLayout == 5) {
            if (foundation < initFoundation+4) {
                // Layouts 5 and 6 use the same four x positions twice, with foundations 13 to 16
                // one row above 17 to 20.
                return prov.set(
                        sol.oX + sol.wS*0.5f - sol.wC*1.575f - spcXPiles*1.5f + (foundation-initFoundation)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS - sol.hC*0.5f - spcYPiles*0.5f);
            } else {
                return prov.set(
                        sol.oX + sol.wS*0.5f - sol.wC*1.575f - spcXPiles*1.5f + (foundation-initFoundation-4)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS - sol.hC*1.5f - spcYPiles*1.5f);
            }
            // horizontal piles in two columns
        } else if (sol.numLayout == 6) {
            if (foundation < initFoundation+4) {
                return prov.set(
                        sol.oX + sol.wS*0.5f - sol.wC*1.575f - spcXPiles*1.5f + (foundation-initFoundation)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS*0.5f + sol.hC*4f + spcYPiles*4.5f);
            } else {
                return prov.set(
                        sol.oX + sol.wS*0.5f - sol.wC*1.575f - spcXPiles*1.5f + (foundation-initFoundation-4)*(sol.wC*1.05f + spcXPiles),
                        sol.oY + sol.hS*0.5f + sol.hC*3f + spcYPiles*3.5f);
            }
        }
        else
        {
            if (foundation < initFoundation+4) {
                // Any other layout: one row of eight at card-width steps, with 13 to 16 left of
                // center.
                return prov.set(
                        sol.oX + sol.wS*0.5f - sol.wC*3.5f - spcXPiles*4f + (foundation-initFoundation)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS*0.5f + sol.hC*3.5f + spcYPiles*4f);
            }
            else {
                return prov.set(
                        sol.oX + sol.wS*0.5f + sol.wC*0.5f + spcXPiles + (foundation-initFoundation-4)*(sol.wC + spcXPiles),
                        sol.oY + sol.hS*0.5f + sol.hC*3.5f + spcYPiles*4f);
            }
        }
    }

    /**
     * Fills the objective, layout and rules texts from keys resolved through gI. The rules array
     * has a foundation section and a pile section, each starting with a title key.
     */
    @Override
    public void setInstructions()
    {
        instr_obj = new String[]{
                gI("obj_mv_01")
        };
        // The numbers passed with lyt_pl_15 mirror the deal: 13 piles, 4 of them holding 3 cards
        // and 9 holding 4.
        instr_lyt = new String[]{
                gI("lyt_fndtn_08"),
                gI("lyt_pl_15", 13, 4, 3, 9, 4)
        };
        instr_rls = new String[][]{
                {
                        gI("rls_fndtn_title2"),
                        gI("rls_fndtn_bld_11"),
                        gI("rls_fndtn_mv_01"),
                        gI("rls_fndtn_mv_02")
                },{
                        gI("rls_pl_title2"),
                        gI("rls_pl_bld_10"),
                        gI("rls_pl_ply_03"),
                        gI("rls_pl_empty_27")
                }
        };
    }

}
