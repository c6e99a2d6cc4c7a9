/*
 * Finds, filters, ranks and shows move hints for a solitaire game, and animates the one being
 * shown. Each hint is an int[]{source pile, card index, destination pile, card count} appended by
 * add(). show() computes the list lazily through calculate(), which runs every pile's move search
 * and then reduceHints() and reorderHints(). Both of those are driven by method codes listed in
 * the layout. setShowing() colors the cards of the hint(s) and picks the destination mark or the
 * deck's collect mark, and setType() with setPosAndDimensionsMarks() places them. update() and
 * render() then animate every frame, and reset() clears everything so the next show() recomputes.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

public class Hints {

    /**
     * Codes read from sol.lyt.reduceHintsMethods by the switch in reduceHints(); each code names
     * one pruning rule, applied in the order the layout lists them.
     */
    public static final int REDUCE_PAIRS = 1;
    public static final int REDUCE_NO_REDEAL_1 = 2;
    public static final int REDUCE_NO_REDEAL_2 = 3;
    public static final int REDUCE_NO_FROM_PILES_SEVERAL_CARDS = 4;

    /**
     * Codes read from sol.lyt.reorderHintsMethods by reorderHints(). Earlier codes in the layout's
     * list take higher priority, because each one only reorders the hints that earlier codes left
     * unmatched.
     */
    public static final int ORDER_TO_FOUNDATION = 1;
    public static final int ORDER_TO_FOUNDATION_COND = 2;
    public static final int ORDER_TO_FOUNDATION_NOT_EMPTY = 3;
    public static final int ORDER_TO_FOUNDATION_NO_FROM_FOUNDATION = 4;
    public static final int ORDER_FACE_UP_CARD = 5;
    public static final int ORDER_SHOW_CARD_TO_FOUNDATION = 6;
    public static final int ORDER_EMPTY_PILE = 7;
    public static final int ORDER_NO_EMPTY_PILE = 8;
    public static final int ORDER_TO_PILE_NOT_EMPTY = 9;
    public static final int ORDER_EMPTY_PILE_WRONG = 10;
    public static final int ORDER_EMPTY_PILE_IF_SUBST = 11;
    public static final int ORDER_TO_EMPTY_PILE = 12;
    public static final int ORDER_MOVE_INTER_PILES = 13;
    public static final int ORDER_MOVE_INTER_PILES_SAME_SUIT = 14;
    public static final int ORDER_MOVE_INTER_PILES_DOWN_SUIT = 15;
    public static final int ORDER_TO_CELL = 16;
    public static final int ORDER_TO_DEAL = 17;
    public static final int ORDER_TO_RESERVE = 18;
    public static final int ORDER_TO_WASTE = 19;
    public static final int ORDER_FROM_PILE = 20;
    public static final int ORDER_FROM_CELL = 21;
    public static final int ORDER_FROM_DEAL = 22;
    public static final int ORDER_FROM_RESERVE = 23;
    public static final int ORDER_DEAL_CARD = 24;
    public static final int ORDER_EMPTY_PILE_NO_TO_CELL = 25;

    /**
     * True while hint colors and marks are on screen; render() draws nothing when it is false.
     */
    boolean isShowing;
    /**
     * Current hints, each {source pile, card index in that pile, destination pile, number of cards
     * moved}.
     */
    Array<int[]> hints = new Array<>();
    /**
     * Receives hints taken out of hints by the REDUCE_PAIRS and REDUCE_NO_FROM_PILES_SEVERAL_CARDS
     * rules.
     */
    Array<int[]> hintsUseful = new Array<>();
    /**
     * Deck pile whose collect mark is animated when the shown hint moves from an empty deck pile.
     */
    Pile_Deck pileCollect;
    //Hint system
    int hintToShow;
    /**
     * Arrow sprite drawn at the destination of a single shown hint.
     */
    Sprite placeMark;
    /**
     * Ghost start point: center of the hinted head card.
     */
    Vector2 hintCenterCatch = new Vector2();
    /**
     * Ghost end point: center of the destination's top card, or of the empty destination pile.
     */
    Vector2 hintCenterPlace = new Vector2();
    /**
     * Base scale of the place mark; update() pulses the mark around it.
     */
    float placeMarkScale;
    /**
     * Animation phase. The ghost or collect mark moves only while it is true, and update() flips
     * it at the end of each cycle.
     */
    boolean flag;
    float time;
    /**
     * Copies of the shown hint's source pile, card index, destination pile and card count, loaded
     * by setType().
     */
    int indexIInit, indexJInit, indexIEnd, indexNCards;
    float initGhostRotation, endGhostRotation;
    /**
     * coefA is the 0..1 progress of one animation cycle; coefB runs twice as fast and drives the
     * place mark pulse.
     */
    float coefA, coefB;
    /**
     * Set by calculate() and cleared only by reset(), so show() reuses the same list until then.
     */
    boolean isCalculated;
    boolean showPlaceHint;
    boolean moveCollectMark;
    boolean showAllHints;
    /**
     * Cleared by reset().
     */
    boolean isSpecificHint;
    boolean showingOneHintBeforeSettings;
    /**
     * Running total of hint score charged since the last reset(); it caps the penalty for repeated
     * hints.
     */
    int scoreLostHintInThisTurn = 0;
    SolitaireClass sol; // game logic owning the piles
    SolitaireMaster game;

    Sprite ghostSprite;  //This sprite moves from the hinted card to its destination

    /**
     * The sprites are set up here, while their scale and position are set later by
     * setPosAndDimensionsMarks().
     */
    public Hints(SolitaireMaster game, SolitaireClass sol) {
        this.game = game;
        this.sol = sol;
        placeMark = game.skinUI.getSprite("hint_arrows");
        ghostSprite = new Sprite(sol.game.resources.tableaumarkssprites.get(16));
    }


    //update Hint animation
    public void update(float dt) {

        // coefA gains dt/1.3 per frame, so one cycle lasts about 1.3 seconds. coefB grows twice as
        // fast and wraps at 1, which gives two pulses per cycle.
        coefA += dt / 1.3f;
        coefB += dt * 2 / 1.3f;
        if (coefB > 1)
            coefB -= 1f;

        // The factor falls from 1 toward about 2/3 as coefB goes 0 to 1; for example, coefB 0.75
        // gives placeMarkScale * 0.75.
        placeMark.setScale(placeMarkScale * (1 - coefB / 3));

        // Because flag flips every cycle, a cycle of motion alternates with an equally long still
        // cycle.
        if (flag) {
            if (showPlaceHint) {
                // Linear interpolation from the catch point to the place point; coefA 0.5 puts the
                // ghost halfway.
                ghostSprite.setCenter(hintCenterCatch.x + coefA * (hintCenterPlace.x - hintCenterCatch.x),
                        hintCenterCatch.y + coefA * (hintCenterPlace.y - hintCenterCatch.y));

                // The angle is interpolated only when the source and destination piles are rotated
                // differently.
                if (sol.lyt.hasCardRotation && initGhostRotation != endGhostRotation) //Piles in layout has rotation
                    ghostSprite.setRotation(initGhostRotation + coefA * (endGhostRotation - initGhostRotation));
            } else {
                //Anim deal pile
                if (moveCollectMark)
                    pileCollect.updateRedealMark(coefA);
            }
        }

        // Restarting both counters at once keeps the pulse in step with the movement cycle.
        if (coefA >= 1) {
            coefA = 0;
            coefB = 0;
            flag = !flag;
        }
    }

    //set type of hint animation
    public void setType() {
        // hintToShow must be a valid index here: the selected hint's fields are copied, and the
        // animation restarts from its start point in the moving phase.
        if (showPlaceHint) {
            time = 0;
            coefA = 0;
            coefB = 0;
            flag = true;

            indexIInit = hints.get(hintToShow)[0];
            indexJInit = hints.get(hintToShow)[1];
            indexIEnd = hints.get(hintToShow)[2];
            indexNCards = hints.get(hintToShow)[3];

            // Without card rotation the previous angles are kept; update() and render() only read
            // them when hasCardRotation is true.
            if (sol.lyt.hasCardRotation) {
                initGhostRotation = sol.piles.get(indexIInit).rot;
                endGhostRotation = sol.piles.get(indexIEnd).rot;
            }

            // This needs the index fields loaded just above, since it reads the source card and
            // destination pile through them.
            setPosAndDimensionsMarks();
        } else if (moveCollectMark) {
            coefA = 0;
            flag = true;
        }
    }

    //set pos&dimensions of hint elements
    // (Important if reSize, reLayout, etc)
    public void setPosAndDimensionsMarks() {
        if (showPlaceHint) {

            // Scales the mark so its width equals the card width wC; for example, wC 80 and a
            // 160-pixel sprite give 0.5.
            placeMarkScale = (1f * sol.wC) / placeMark.getWidth();
            placeMark.setScale(placeMarkScale);

            // The ghost gets the same card-width scaling so it matches the size of a card.
            ghostSprite.setScale(sol.wC / ghostSprite.getWidth());

            // The catch point is the hinted card at index j, which can lie below the top of a
            // fanned pile.
            hintCenterCatch.set(sol.piles.get(indexIInit).cards.get(indexJInit).center);
            // An empty destination has no top card, so the pile's own center is used.
            hintCenterPlace.set(sol.piles.get(indexIEnd).cards.isEmpty() ? sol.piles.get(indexIEnd).center
                    : sol.piles.get(indexIEnd).cards.peek().center);

            placeMark.setCenter(hintCenterPlace.x, hintCenterPlace.y);
        } else if (moveCollectMark)
            pileCollect.showHint();
    }


    //Calculate all hints searching in all Piles
    protected void calculate() {
        long t = TimeUtils.nanoTime();
        // Every pile searches its own moves; whatever ends up in hints is then pruned and ranked
        // below.
        for (int i = 0; i < sol.piles.size; i++)
            sol.piles.get(i).searchMoveFromPile();

        // Set before pruning, so show() will not search again until reset() clears it, even when
        // no hint survives.
        isCalculated = true;

        // Pruning runs before ranking, so reorderHints() only ranks the hints that are kept.
        reduceHints(); //delete similar or useless hints

        reorderHints();//reorder hints better

        // This toast covers the first computation; show() returns quietly in that case, and shows
        // the toast itself on later calls.
        if (hints.isEmpty())
            sol.game.toast.show(sol.game.bundleStr.get("No_Moves"), 0, false);

        long d = TimeUtils.nanoTime() - t;
    }

    //Add a new Hint with params
    public void add(int i, int j, int iEnd, int nCards) {
        // Hints are appended in call order. reduceHints() only compares hints with the same source
        // pile and card index when they are adjacent in this list.
        hints.add(new int[]{i, j, iEnd, nCards});
    }

    //Show Hint(s) if it is possible. If hints isn't calculated yet, calculate
    protected void show(boolean b) {

        // No hint is shown or charged while cards are moving, flying or turning; the player gets a
        // toast instead.
        if (sol.isMovingCards() || sol.isFlyingCards || sol.isTurningCards()) {
            game.toast.show(game.bundleStr.get("No_Moving_Cards"), 0, false);
            return;
        }

        // A held card is released before hints are read, so the catch point refers to a card
        // resting in its pile.
        if (sol.isCardCatched) {//Set Card catched to normal
            sol.releaseCardsCatched();
        }

        if (!isCalculated) {//Calculate Hints in this moment

            calculate();

            // calculate() has already shown the No_Moves toast.
            if (hints.isEmpty())
                return;

        } else if (hints.isEmpty()) {
            sol.game.toast.show(sol.game.bundleStr.get("No_Moves"), 0, false);
            return;
        }

        // The previous hint is hidden while hintToShow still points at it, so its colors are
        // restored before the index changes.
        setShowing(false);
        // With b false the same hint is shown again, with no score change and no move to the next
        // hint.
        if (b) {
            if (game.optShowAllHintsAtOnce || game.optAlwaysShowHints) {//all hints are shown at once
                hintToShow = -1; //-1 means that all hints will show at once
                // Charges whatever is left of SCORE_HINT_ALL after earlier single hints. For
                // example, if SCORE_HINT_ALL were -20 and -10 had already been charged, max(-20,
                // -10) adds -10. Once -20 is recorded, max(-20, 0) adds 0.
                sol.score.addScore(Math.max(Score.SCORE_HINT_ALL, Score.SCORE_HINT_ALL - scoreLostHintInThisTurn));
                scoreLostHintInThisTurn = Score.SCORE_HINT_ALL;
            } else {
                //Move to the next hint
                hintToShow = (hintToShow + 1) % hints.size;
                // Charges one hint's cost until the turn's total reaches SCORE_HINT_ALL. For
                // example, with SCORE_HINT_ONE -5 and SCORE_HINT_ALL -20, the first four calls add
                // -5 each; the fifth gives max(-5, 0) = 0 and adds nothing.
                int toScore = Math.max(Score.SCORE_HINT_ONE, Score.SCORE_HINT_ALL - scoreLostHintInThisTurn);
                if (toScore < 0) {
                    sol.score.addScore(toScore);
                    scoreLostHintInThisTurn += toScore;
                }
            }
        }
        setShowing(true);
    }

    //Show hint(s) on screen
    public void setShowing(boolean b) {

        // Hiding when nothing is shown is a no-op, so callers may hide unconditionally.
        if (!isShowing && !b)
            return;

        isShowing = b;

        // The mode is refreshed only when showing, so a later hide walks exactly the range that
        // was shown, even if the options changed in between.
        if (isShowing)
            showAllHints = game.optShowAllHintsAtOnce || game.optAlwaysShowHints;

        // All-at-once mode walks every hint; otherwise only index hintToShow is touched.
        int from = showAllHints ? 0 : hintToShow;
        int to = showAllHints ? hints.size : hintToShow + 1;
        for (int k = from; k < to; k++) {

            // The hint's position in the list is shown only in single-hint mode; k + 1 makes it
            // one-based.
            if (isShowing && !showAllHints)
                sol.game.toast.show(sol.game.bundleStr.get("Hint") + " " + (k + 1) + " / " + hints.size, 0, false);

            //move from an empty deck pile: show the collection marks
            if (sol.lyt.nDeckPiles != 0 && !sol.piles.get(hints.get(k)[0]).cards.notEmpty() && sol.isDeckPile(hints.get(k)[0])) {
                if (b) {
                    moveCollectMark = true;
                    setType(); //set type to draw on screen
                    // Kept in a field so the later hide call can reach the same deck pile.
                    pileCollect = (Pile_Deck) sol.piles.get(hints.get(k)[0]); //get the current hint information
                    pileCollect.showHint();
                } else {
                    moveCollectMark = false;
                    // This relies on pileCollect having been set when the same hint was shown.
                    pileCollect.hideHint(); //delete from pile information
                }

            } else {    //for the rest of playing piles
                //Get first card to color it and mark it as Show Hint
                Card card;
                // When a pile has no fan offset only its top card is visible, so that card is
                // marked instead of the card at index j.
                if (sol.piles.get(hints.get(k)[0]).mountCardsX == 0 && sol.piles.get(hints.get(k)[0]).mountCardsY == 0) //cards stacked without offset
                    card = sol.piles.get(hints.get(k)[0]).cards.peek();
                else // collapse down, collapse up, collapse right, collapse left
                    card = sol.piles.get(hints.get(k)[0]).cards.get(hints.get(k)[1]);

                // The card receives its pile and index along with the hint mark.
                if (b)    //if b==true: show hints
                    card.showHint(hints.get(k)[0], hints.get(k)[1]);
                else
                    card.hideHint();

                // On hide, the card returns to the darkened color if it is darkened, and to the
                // normal color otherwise.
                card.setColored(
                        b ? Card.COLOR_CARD_HINT_HEAD
                                : (card.isDarkened ? Card.COLOR_CARD_DARKENED
                                : Card.COLOR_CARD_NORMAL));

                //mark rest of cards in the move
                int n = hints.get(k)[3]; // nCards
                // The tail is cards j+1 to j+n-1; for example, j = 3 and n = 3 colors cards 4 and
                // 5 of the source pile.
                for (int i = 1; i < n; i++) {
                    Card c = sol.piles.get(hints.get(k)[0]).cards.get(hints.get(k)[1] + i);
                    // cards in state 4 keep their color while the hint is shown
                    if (!b || c.state != Card.ST_SHOWING_HINT)
                        c.setColored(
                                b ? Card.COLOR_CARD_HINT_TAIL
                                        : (c.isDarkened ? Card.COLOR_CARD_DARKENED
                                        : Card.COLOR_CARD_NORMAL));
                }
            }
        }

        //show the destination card of a single hint if the move is not from a Deck Pile
        if (!showAllHints && (sol.lyt.nDeckPiles == 0 || !sol.isDeckPile(hints.get(hintToShow)[0]))) {
            if (b) {    //if b==true: show hints
                showPlaceHint = true;
                // setType() loads indexIEnd from the current hint before the destination card is
                // colored below. On hide, the index left from the last show is used.
                setType();
            } else
                showPlaceHint = false;

            if (sol.piles.get(indexIEnd).cards.notEmpty()) //only color when the destination has cards
                sol.piles.get(indexIEnd).cards.peek().setColored(
                        b ? Card.COLOR_CARD_HINT_PLACE
                                : (sol.piles.get(indexIEnd).cards.peek().isDarkened ? Card.COLOR_CARD_DARKENED
                                : Card.COLOR_CARD_NORMAL));
        } else
            showPlaceHint = false;

        // showPlaceHint is true here only on the show path of the branch above, so the destination
        // is colored again with the same color.
        if (showPlaceHint) { //show the destination card of the hint move
            if (sol.piles.get(indexIEnd).cards.notEmpty()) //only color when the destination has cards
                sol.piles.get(indexIEnd).cards.peek().setColored(
                        b ? Card.COLOR_CARD_HINT_PLACE
                                : (sol.piles.get(indexIEnd).cards.peek().isDarkened ? Card.COLOR_CARD_DARKENED
                                : Card.COLOR_CARD_NORMAL));
        }

    }

    //delete hints similar (the same move) or very similar (the same pile to equivalent foundations, etc)
    public void reduceHints() {

        //Repetitions of the same card moved to equivalent destinations
        for (int i = hints.size - 1; i > 0; i--)
            for (int j = i - 1; j >= 0 && hints.get(i)[0] == hints.get(j)[0] && hints.get(i)[1] == hints.get(j)[1]; j--) {
                // The inner loop walks back only over the run of hints with the same source pile
                // and card index, and stops at the first that differs.
                int iEnd1 = hints.get(i)[2];
                int iEnd2 = hints.get(j)[2];

                // Two hints that put the same card into cells count as one, so the later one is
                // dropped. The break is needed because index i no longer holds that hint; the
                // outer loop continues at i-1.
                if (sol.isCell(iEnd1) && sol.isCell(iEnd2)) {

                    hints.removeIndex(i);
                    break;
                }

                // Two empty tableau destinations with the same begin card and rules accept the
                // card the same way, so one hint is enough.
                if (sol.isPile(iEnd1) && sol.isPile(iEnd2)
                        && sol.piles.get(iEnd1).cards.isEmpty() && sol.piles.get(iEnd2).cards.isEmpty()
                        && sol.piles.get(iEnd1).begin == sol.piles.get(iEnd2).begin
                        && sol.piles.get(iEnd1).rules == sol.piles.get(iEnd2).rules
                        && sol.piles.get(iEnd1).rulesBegin == sol.piles.get(iEnd2).rulesBegin
                        && ((Pile_Pile) sol.piles.get(iEnd1)).rulesCatch == ((Pile_Pile) sol.piles.get(iEnd2)).rulesCatch) {

                    hints.removeIndex(i);
                    break;
                }

                //Delete hints to foundations that are in the same state
                if (sol.isFoundation(iEnd1) && sol.isFoundation(iEnd2)
                        && sol.piles.get(iEnd1).cards.size == sol.piles.get(iEnd2).cards.size
                        && sol.piles.get(iEnd1).begin == sol.piles.get(iEnd2).begin
                        && sol.piles.get(iEnd1).rules == sol.piles.get(iEnd2).rules
                        && sol.piles.get(iEnd1).rulesBegin == sol.piles.get(iEnd2).rulesBegin) {

                    // Foundations with equal size, begin card and rules are in the same state, so
                    // they are equivalent destinations.
                    hints.removeIndex(i);
                    break;
                }
            }

        //delete by methods
        for (int i = 0; i < sol.lyt.reduceHintsMethods.size; i++) {
            // Each rule runs on the list as the previous rules left it, so the layout's order
            // matters.
            switch (sol.lyt.reduceHintsMethods.get(i)) {
                case REDUCE_PAIRS: //delete pairs of hints -- go and back
                    // Finds go-and-back pairs; for example, hint k moves pile 3 to pile 5 and a
                    // later hint j moves pile 5 to pile 3. Only the later hint is moved to
                    // hintsUseful, and the search for it stops there.
                    for (int j = hints.size - 1; j > 0; j--)
                        for (int k = j - 1; k >= 0; k--)
                            if (hints.get(j)[0] == hints.get(k)[2] && hints.get(j)[2] == hints.get(k)[0]) {
                                hintsUseful.add(hints.removeIndex(j)); //delete hint j (the later) from hints
                                break;
                            }
                    break;

                case REDUCE_NO_REDEAL_2: //delete hint of deal if the deck is not empty and some Tableau pile is empty
                    // Removes just the first hint whose source is the deck pile, and only when the
                    // deck still has cards and some tableau pile is empty.
                    if (!sol.piles.get(sol.lyt.initDeckPile).cards.isEmpty())
                        for (int k = sol.lyt.initPile; k < sol.lyt.initPile + sol.lyt.nPiles; k++)
                            if (sol.piles.get(k).cards.isEmpty()) {
                                for (int i2 = 0; i2 < hints.size; i2++)
                                    if (hints.get(i2)[0] == sol.lyt.initDeckPile) {
                                        hints.removeIndex(i2);
                                        break;
                                    }
                                break;
                            }
                    break;
                case REDUCE_NO_REDEAL_1: //delete hint of deal if Piles are compacted using NCards (parameter) and no pile lacks them or the deck is empty
                    // The condition depends on paramIntPile1, paramIntPile2 and the layout's
                    // playCardsParameter; when it holds, only the first hint from the deck pile is
                    // removed.
                    if (sol.isPilesCompactedWithNCards(sol.paramIntPile1, sol.paramIntPile2, sol.lyt.playCardsParameter)
                            && (sol.getPilesWithNoNCards(sol.paramIntPile1, sol.paramIntPile2, sol.lyt.playCardsParameter) == 0
                            || !sol.piles.get(sol.lyt.initDeckPile).cards.notEmpty()))
                        for (int i2 = 0; i2 < hints.size; i2++)
                            if (hints.get(i2)[0] == sol.lyt.initDeckPile) {
                                hints.removeIndex(i2);
                                break;
                            }
                    break;

                case REDUCE_NO_FROM_PILES_SEVERAL_CARDS: //move to hintsUseful all hints from a Tableau pile that don't start at its bottom card
                    // Walking backward keeps removeIndex from shifting hints that are not yet
                    // checked.
                    for (int i2 = hints.size - 1; i2 >= 0; i2--)
                        if (sol.isPile(hints.get(i2)[0])
                                && hints.get(i2)[1] > 0)
                            hintsUseful.add(hints.removeIndex(i2));
                    break;
            }
        }

    }


    //reorder hints by the layout's methods, moving the selected ones to the front
    public void reorderHints() {

        int index;
        int min;
        // swapPos marks the end of the block already placed at the front, and it carries over from
        // one method to the next through swapI.
        int swapPos = 0;
        long t = TimeUtils.nanoTime();
        // Each method moves matching hints to the front of the still-unranked part by swapping.
        // For example, with [A,B,C,D] and only C matching, swap(2,0) gives [C,B,A,D], and the next
        // method starts at index 1. Swapping does not preserve the order of the other hints.
        for (int i = 0, swapI = 0; i < sol.lyt.reorderHintsMethods.size; i++, swapI = swapPos) {
            switch (sol.lyt.reorderHintsMethods.get(i)) {

                // hints to Foundations
                case ORDER_TO_FOUNDATION:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isFoundation(hints.get(index)[2])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                // hints to Foundations if the card is not far above the lowest Foundation
                case ORDER_TO_FOUNDATION_COND:
                    // aux becomes the lowest foundation top number; tops below beginFoundations
                    // count 13 higher. One empty foundation sets it to beginFoundations-1 and ends
                    // the scan.
                    int aux = 26;
                    for (int k = sol.lyt.initFoundation; k < sol.lyt.initFoundation + sol.lyt.nFoundations; k++) {
                        if (sol.piles.get(k).cards.isEmpty()) {
                            aux = sol.lyt.beginFoundations - 1;
                            break;
                        } else if (sol.piles.get(k).cards.peek().number >= sol.lyt.beginFoundations)
                            aux = Math.min(aux, sol.piles.get(k).cards.peek().number);
                        else
                            aux = Math.min(aux, sol.piles.get(k).cards.peek().number + 13);
                    }

                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isFoundation(hints.get(index)[2])) {
                            // This reads the top card of the source pile, not necessarily the card
                            // at index j.
                            int j = sol.piles.get(hints.get(index)[0]).cards.peek().number;
                            // With beginFoundations 1 and lowest top 3, aux is 3. Cards 1 to 5
                            // pass; j <= aux-11 passes only when aux was raised by 13, letting low
                            // cards through after the wrap.
                            if ((j >= sol.lyt.beginFoundations && j <= aux + 2)
                                    || (j <= aux - 11)) {
                                hints.swap(index, swapPos);
                                swapPos++;
                            }
                        }
                    break;

                //hints to Foundations that are not empty

                case ORDER_TO_FOUNDATION_NOT_EMPTY:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isFoundation(hints.get(index)[2]) && sol.piles.get(hints.get(index)[2]).cards.notEmpty()) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                case ORDER_TO_FOUNDATION_NO_FROM_FOUNDATION:
                    //hints to Foundations that don't come from a Foundation
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isFoundation(hints.get(index)[2]) && !sol.isFoundation(hints.get(index)[0])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //hints that uncover a face down card
                case ORDER_FACE_UP_CARD:
                    // Matches when the card just under the moved one (index j-1) is face down, so
                    // the move would expose a face-down card. Deck piles are excluded.
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (hints.get(index)[1] > 0 && !sol.piles.get(hints.get(index)[0]).cards.get(hints.get(index)[1] - 1).isFaceUp && !sol.isDeckPile(hints.get(index)[0])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //hints that uncover a card that could go directly to any Foundation
                case ORDER_SHOW_CARD_TO_FOUNDATION:
                    // putHere only records whether any foundation accepts the card; its value is
                    // not used beyond the -1 check.
                    int putHere, f;
                    for (index = swapI, swapPos = swapI; index < hints.size; index++) {
                        putHere = -1; //means that is not for foundations
                        int initPile = hints.get(index)[0];
                        // A card must remain under the moved one, so j > 0. Hints from foundations
                        // and deck piles are skipped.
                        if (hints.get(index)[1] > 0 && !sol.isFoundation(initPile) && !sol.isDeckPile(initPile)) {
                            PileClass pile = sol.piles.get(initPile);
                            for (f = sol.lyt.initFoundation; f < sol.lyt.initFoundation + sol.lyt.nFoundations; f++) {
                                PileClass foundation = sol.piles.get(f);
                                // An empty foundation tests the card as a begin card; a non-empty
                                // one tests it against the foundation's rules and top card. The
                                // first foundation that accepts it stops the search.
                                if (foundation.cards.isEmpty() && foundation.checkBeginPile_(pile.cards.get(hints.get(index)[1] - 1)) ||
                                        foundation.cards.notEmpty() && foundation.checkRulesInPiles(foundation.rules, pile.cards.get(hints.get(index)[1] - 1),
                                                foundation.cards.peek(), foundation.nRecycle, foundation.cards.size - 1)) {
                                    putHere = f;
                                    break;
                                }
                            }
                        }
                        if (putHere != -1) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    }
                    break;

                //hints that move a whole Tableau pile
                case ORDER_EMPTY_PILE:
                    // j == 0 means the move takes every card of the tableau pile, leaving it
                    // empty.
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (hints.get(index)[1] == 0 && sol.isPile(hints.get(index)[0])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //hints that move part of a Tableau pile
                case ORDER_NO_EMPTY_PILE:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (hints.get(index)[1] != 0 && sol.isPile(hints.get(index)[0])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //hints to NON-EMPTY Tableau piles
                case ORDER_TO_PILE_NOT_EMPTY:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isPile(hints.get(index)[2]) && sol.piles.get(hints.get(index)[2]).cards.notEmpty()) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //whole-pile moves whose first card is not the pile's begin card
                case ORDER_EMPTY_PILE_WRONG:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++) {
                        int iInit = hints.get(index)[0];
                        int j = hints.get(index)[1];
                        // For a whole-pile move, index 0 is the bottom card; the pile matches when
                        // that card's number differs from the pile's begin number.
                        if (j == 0 && sol.isPile(iInit) && sol.piles.get(iInit).cards.get(j).number != sol.piles.get(iInit).begin) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    }
                    break;

                //whole-pile moves if the begin card of the pile is the last card with that number in the Tableau
                case ORDER_EMPTY_PILE_IF_SUBST:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++) {
                        int iInit = hints.get(index)[0];
                        // The range covers every tableau pile, from initPile to initPile+nPiles-1,
                        // inclusive.
                        if (hints.get(index)[1] == 0 && sol.isPile(iInit) && sol.isLastCardWithNumber(sol.lyt.initPile, sol.lyt.initPile + sol.lyt.nPiles - 1,
                                sol.piles.get(iInit).begin)) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    }
                    break;

                //hints to empty piles whose begin card is not 0
                case ORDER_TO_EMPTY_PILE:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++) {
                        int iEnd = hints.get(index)[2];

                        // Only empty tableau destinations whose begin value is nonzero match.
                        if (sol.isPile(iEnd) && sol.piles.get(iEnd).cards.isEmpty() && sol.piles.get(iEnd).begin != 0) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    }
                    break;

                //hints between Tableau piles to non-empty piles
                case ORDER_MOVE_INTER_PILES:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isPile(hints.get(index)[0]) && sol.isPile(hints.get(index)[2]) &&
                                sol.piles.get(hints.get(index)[2]).cards.notEmpty()) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //order of hints with the same suit
                case ORDER_MOVE_INTER_PILES_SAME_SUIT:
                    // Compares the moved head card's suit with the destination's top card.
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isPile(hints.get(index)[0]) && sol.isPile(hints.get(index)[2]) &&
                                sol.piles.get(hints.get(index)[2]).cards.notEmpty() &&
                                sol.piles.get(hints.get(index)[0]).cards.get(hints.get(index)[1]).suit == sol.piles.get(hints.get(index)[2]).cards.peek().suit) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //order of hints that move to the same suit of a card down (1 number subtracted)
                case ORDER_MOVE_INTER_PILES_DOWN_SUIT:
                    // Matches same-suit moves onto a card one higher; for example, a 6 of a suit
                    // onto the 7 of that suit.
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isPile(hints.get(index)[0]) && sol.isPile(hints.get(index)[2]) &&
                                sol.piles.get(hints.get(index)[2]).cards.notEmpty() && sol.piles.get(hints.get(index)[0]).cards.get(hints.get(index)[1]).suit ==
                                        sol.piles.get(hints.get(index)[2]).cards.peek().suit && sol.piles.get(hints.get(index)[0]).cards.get(hints.get(index)[1]).number ==
                                sol.piles.get(hints.get(index)[2]).cards.peek().number - 1) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //order of hints to cellpiles
                case ORDER_TO_CELL:
                    // Moves out of a foundation into a cell are left out of this group.
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isCell(hints.get(index)[2]) && !sol.isFoundation(hints.get(index)[0])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                case ORDER_TO_DEAL: //order of hints to Deal piles
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isDealPile(hints.get(index)[2])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                case ORDER_TO_RESERVE: //order of hints to reserve
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isReserve(hints.get(index)[2])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                case ORDER_TO_WASTE: //order of hints to waste
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isWastePile(hints.get(index)[2])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //order of hints from Tableau piles
                case ORDER_FROM_PILE:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++) {
                        int iInit = hints.get(index)[0];
                        if (sol.isPile(iInit)) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    }
                    break;

                //order of hints from Cellpiles
                case ORDER_FROM_CELL:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isCell(hints.get(index)[0])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //order of hints from Deal Piles
                case ORDER_FROM_DEAL:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isDealPile(hints.get(index)[0])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //order of hints from Reserve Piles
                case ORDER_FROM_RESERVE:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isReserve(hints.get(index)[0])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;

                //order of hints from Deck Piles
                case ORDER_DEAL_CARD:
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (sol.isDeckPile(hints.get(index)[0])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;
                //order of hints that move a whole pile to a destination that is not a Cell pile
                case ORDER_EMPTY_PILE_NO_TO_CELL:
                    // The destination may be of any kind except a cell, including a foundation or
                    // another pile.
                    for (index = swapI, swapPos = swapI; index < hints.size; index++)
                        if (hints.get(index)[1] == 0 && !sol.isCell(hints.get(index)[2])) {
                            hints.swap(index, swapPos);
                            swapPos++;
                        }
                    break;
            }
        }

        long d = TimeUtils.nanoTime() - t;

    }

    //render animation "hint"
    public void render(Batch batch) {

        // The place mark is drawn through the whole show, and the ghost only in the moving phase.
        if (isShowing) {
            placeMark.draw(batch);
            // The position is recomputed here as well, so a frame drawn right after setType() or a
            // resize uses the current catch and place points.
            if (flag) {
                ghostSprite.setCenter(hintCenterCatch.x + coefA * (hintCenterPlace.x - hintCenterCatch.x),
                        hintCenterCatch.y + coefA * (hintCenterPlace.y - hintCenterCatch.y));

                // The second test also applies the angle when the piles share a rotation but the
                // ghost still holds an angle from a previous hint.
                if (sol.lyt.hasCardRotation && (initGhostRotation != endGhostRotation || ghostSprite.getRotation() != initGhostRotation)) //Piles in layout has rotation
                    ghostSprite.setRotation(initGhostRotation + coefA * (endGhostRotation - initGhostRotation));

                ghostSprite.draw(batch);
            }
        }
    }

    public void reset(boolean settingsMode) {
        // In settings mode, card colors and marks are also undone; otherwise only the showing flag
        // is cleared.
        if (settingsMode)
            setShowing(false);
        else
            isShowing = false;
        hints.clear();
        hintsUseful.clear();
        isCalculated = false;
        isSpecificHint = false;
        // -1 makes the next single-hint show() start at index 0.
        hintToShow = -1;
        scoreLostHintInThisTurn = 0;
        showPlaceHint = false;
        // Clears any angle left on the ghost by a rotated layout.
        ghostSprite.setRotation(0);
    }
}
