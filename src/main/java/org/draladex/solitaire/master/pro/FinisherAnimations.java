/*
 * Builds the scripted end-of-game card show. It gathers every card still on the table into the
 * finisher's list, queues a timed script for one of nine shapes, and then, one step at a time,
 * writes each card's target position, rotation, scale and start delay. configure fills five
 * parallel lists through addPhase, one entry per step. configurePhase(step) reads that entry back,
 * sets the finisher's phase type, animation type and durations, and calls the add* helpers to
 * place cards along lines, arcs or polar offsets. The helpers share refDim, nDecks, sizeDeck and
 * delayCardsInPhase, so configDeck must run first and delayCardsInPhase must be set before each
 * layout. Every shape is drawn over 52 logical slots, and each slot stands for nDecks consecutive
 * cards counted from the end of the card list.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.BooleanArray;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.IntArray;

/**
 * Holds the step script and the layout geometry. The Finisher passed in owns the card list, the
 * free-card pool and the running phase clock that this class writes into.
 */
public class FinisherAnimations {

    /**
     * Upper bound of the draw MathUtils.random(1, NUMBER_INIT_LAYOUTS) made when an init step has
     * subphase 0. Layouts 1 through 14 can come up; 0 is never drawn.
     */
    public static final int NUMBER_INIT_LAYOUTS = 14;
    /**
     * Upper bound of the random final draw for a finish step with subphase 0, so finals 1 through
     * 5 can come up.
     */
    public static final int NUMBER_FINAL_LAYOUTS = 5;
    /**
     * Init layout ids, matched against the subphase or the random draw inside configurePhase. The
     * value 0 on an init step means pick one at random.
     */
    public static final int INIT_LAYOUT_RANDOM =            0;
    public static final int INIT_LAYOUT_POINT_CENTER =      1;
    public static final int INIT_LAYOUT_BLACKHOLE =         2;
    public static final int INIT_LAYOUT_FOUR_POINTS =       3;
    public static final int INIT_LAYOUT_FOUR_BLACKHOLES =   4;
    public static final int INIT_LAYOUT_SQUARE =            5;
    public static final int INIT_LAYOUT_SQUARE_SPIRAL =     6;
    public static final int INIT_LAYOUT_LINE_HORIZ =        7;
    public static final int INIT_LAYOUT_LINE_BLACKHOLE =    8;
    public static final int INIT_LAYOUT_X =                 9;
    public static final int INIT_LAYOUT_PLUS =              10;
    public static final int INIT_LAYOUT_ASTERISK =          11;
    public static final int INIT_LAYOUT_CIRCLE =            12;
    public static final int INIT_LAYOUT_FOUR_ARCS =         13;
    public static final int INIT_LAYOUT_ARC =               14;
    /**
     * Final layout ids for PHASE_FINISH steps. As with init layouts, subphase 0 means a random
     * pick from 1 to NUMBER_FINAL_LAYOUTS.
     */
    public static final int FINAL_LAYOUT_RANDOM =           0;
    public static final int FINAL_LAYOUT_BLACKHOLE =        1;
    public static final int FINAL_LAYOUT_FALL =             2;
    public static final int FINAL_LAYOUT_SCALE_CARDS =      3;
    public static final int FINAL_LAYOUT_FLYING_CARDS =     4;
    public static final int FINAL_LAYOUT_THROW_SCALE_DOWN = 5;
    /**
     * Shape ids accepted by configure; each selects its own script of steps.
     */
    public static final int TYPE_SMILE =                    0;
    public static final int TYPE_CROWN =                    1;
    public static final int TYPE_TROPHY =                   2;
    public static final int TYPE_HAND =                     3;
    public static final int TYPE_STAR =                     4;
    public static final int TYPE_HEART =                    5;
    public static final int TYPE_SPADE =                    6;
    public static final int TYPE_DIAMOND =                  7;
    public static final int TYPE_CLUB =                     8;
    /**
     * Denominators of one-in-N chances. An init layout starts all cards together in 1 run of 3. It
     * shuffles targets in 1 of 3. Three of the finals skip the stagger in 1 of 2. The black-hole
     * final shuffles unless its 1-in-3 draw hits.
     */
    public static final int RND_NO_DELAY =                  3;
    public static final int RND_SHUFFLE_INIT_LAYOUT =       3;
    public static final int RND_NO_DELAY_FINISH =           2;
    public static final int RND_NO_SHUFFLE_FINISH =         3;
    /**
     * Multiplier on a step's time, indexed by finisher.typeAnim, so that index must stay within
     * 0..4. With typeAnim 2 and an init step of 0.6 s, the animation lasts 2.5 × 0.6 = 1.5 s;
     * index 0 gives a zero-length animation. Steps that move cards by polar offset use the step
     * time as it is.
     */
    public static final float[] COEF_TIME_TYPEANIM = new float[]{
            0f,
            1f,
            2.5f,
            2.5f,
            2.5f
    };
    /**
     * Step kinds stored in phases. configurePhase switches on them and copies the value into
     * finisher.typePhase, so the finisher can tell a wait, a layout and the finish apart.
     */
    public static final int PHASE_AWAIT = 0;
    public static final int PHASE_PREPARE_DECK = 1;
    public static final int PHASE_INIT_LAYOUT = 2;
    public static final int PHASE_SMILE = 3;
    public static final int PHASE_CROWN = 4;
    public static final int PHASE_TROPHY = 5;
    public static final int PHASE_HAND = 6;
    public static final int PHASE_STAR = 7;
    public static final int PHASE_HEART = 8;
    public static final int PHASE_SPADE = 9;
    public static final int PHASE_DIAMOND = 10;
    public static final int PHASE_CLUB = 11;
    public static final int PHASE_FINISH = 100;
    /**
     * Five parallel per-step lists filled by addPhase, with paramBoolean kept alongside them.
     * Index i in each list describes step i, so they must always grow and be cleared together.
     */
    IntArray phases = new IntArray();
    IntArray subPhases = new IntArray();
    FloatArray timePhases = new FloatArray();
    IntArray typeAnimPhase = new IntArray();
    BooleanArray paramBoolean = new BooleanArray();
    SolitaireMaster game;
    Screen_Game screen;
    Finisher finisher;
    /**
     * Total cards gathered by configDeck, and that total divided by 52. Layouts multiply slot
     * numbers by nDecks, so 104 cards give nDecks 2 and every slot covers two cards.
     */
    int sizeDeck, nDecks;
    int typeOfFinal;
    /**
     * Seconds between consecutive cards' start times in the layout being built. Each add* helper
     * uses it for delayAnim and also adds it once per card to finisher.timePhase, so it must be
     * set before those calls.
     */
    float delayCardsInPhase;
    /**
     * Smaller of screen width and height, set by configDeck. Every relative coordinate, radius and
     * scale is multiplied by it, so shapes fit the short side of the screen.
     */
    float refDim;


    /**
     * Caches game.scrGame at construction, so all later geometry reads come from the screen object
     * that existed at that moment.
     */
    public FinisherAnimations(SolitaireMaster argGame, Finisher argFinisher) {
        game = argGame;
        screen = game.scrGame;
        finisher = argFinisher;
    }


    /**
     * The argument picks a shape sequence: 0 smile, 1 crown, 2 trophy, 3 hand, 4 star, 5 heart, 6
     * spade, 7 diamond, 8 club, the TYPE_* constants. Any other value queues no phases. Steps are
     * appended, so reset() must run before a second configure or the old script stays in front.
     */
    public void configure(int argTypeOfFinish) {
        typeOfFinal = argTypeOfFinish;
        // Runs before any step is queued, so the card list, sizeDeck, nDecks and refDim are ready
        // when configurePhase later builds layouts from this script.
        configDeck();
        switch (typeOfFinal) {

            // Every script follows one pattern. It opens with a 0.5 s wait and an init layout
            // whose subphase 0 means a random layout. Then come the shape steps and a 2 s hold. It
            // ends with a finish step whose subphase 0 means a random final, followed by a 0.5 s
            // wait.
            case TYPE_SMILE:
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_INIT_LAYOUT, 0, 0.6f, 0, false);
                addPhase(PHASE_SMILE, 0, 0.4f, 0, false);
                // Subphases 1 to 3 rewrite only the eye and mouth slots. The animation-type
                // argument 1 is passed as a literal Finisher move id rather than MOVE_RANDOM.
                addPhase(PHASE_SMILE, 1, 0.5f, 1, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                // A short 0.15 s change followed by a 0.3 s wait and a return through subphase 3,
                // which shares subphase 1's layout.
                addPhase(PHASE_SMILE, 2, 0.15f, 1, false);
                addPhase(PHASE_AWAIT, 0, 0.3f, 0, false);
                addPhase(PHASE_SMILE, 3, 0.15f, 1, false);
                addPhase(PHASE_AWAIT, 0, 2f, 0, false);
                addPhase(PHASE_FINISH, 0, 0.6f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                break;

            case TYPE_CROWN:
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_INIT_LAYOUT, 0, 0.6f, 0, false);
                addPhase(PHASE_CROWN, 0, 0.4f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.25f, 0, false);
                // Crown subphase 1 sets timeAnim from the raw step time, and its phase length adds
                // 0.4 s for the staggered groups.
                addPhase(PHASE_CROWN, 1, 0.4f, Finisher.STAY_FRONT_REAR, false);
                addPhase(PHASE_AWAIT, 0, 2f, 0, false);
                addPhase(PHASE_FINISH, 0, 0.6f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                break;

            case TYPE_TROPHY:
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_INIT_LAYOUT, 0, 0.6f, 0, false);
                addPhase(PHASE_TROPHY, 0, 0.4f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.25f, 0, false);
                // The animation type here is a Finisher move constant. It also indexes
                // COEF_TIME_TYPEANIM in subphase 1, so its value must stay within that array.
                addPhase(PHASE_TROPHY, 1, 0.5f, Finisher.MOVE_REAR_FRONT_REAR, false);
                addPhase(PHASE_AWAIT, 0, 2f, 0, false);
                addPhase(PHASE_FINISH, 0, 0.6f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                break;

            case TYPE_HAND:
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_INIT_LAYOUT, 0, 0.6f, 0, false);
                addPhase(PHASE_HAND, 0, 0.4f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_HAND, 1, 0.3f, 1, false);
                addPhase(PHASE_AWAIT, 0, 2f, 0, false);
                addPhase(PHASE_FINISH, 0, 0.6f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                break;

            case TYPE_STAR:
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_INIT_LAYOUT, 0, 0.6f, 0, false);
                addPhase(PHASE_STAR, 0, 0.4f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.2f, 0, false);
                addPhase(PHASE_STAR, 1, 0.4f, Finisher.STAY_FRONT_REAR, false);
                addPhase(PHASE_STAR, 2, 0.3f, 1, false);
                addPhase(PHASE_AWAIT, 0, 2f, 0, false);
                addPhase(PHASE_FINISH, 0, 0.6f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                break;

            case TYPE_HEART:
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_INIT_LAYOUT, 0, 0.6f, 0, false);
                addPhase(PHASE_HEART, 0, 0.4f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                // Subphase 1 runs three times. Each run reads the cards' current centers, so every
                // repeat pushes them out again from wherever they are when it is configured.
                addPhase(PHASE_HEART, 1, 0.3f, Finisher.STAY_FRONT_REAR, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_HEART, 1, 0.3f, Finisher.STAY_FRONT_REAR, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_HEART, 1, 0.3f, Finisher.STAY_FRONT_REAR, false);
                addPhase(PHASE_AWAIT, 0, 2f, 0, false);
                addPhase(PHASE_FINISH, 0, 0.6f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                break;

            case TYPE_SPADE:
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_INIT_LAYOUT, 0, 0.6f, 0, false);
                addPhase(PHASE_SPADE, 0, 0.4f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.2f, 0, false);
                addPhase(PHASE_SPADE, 1, 0.4f, Finisher.STAY_FRONT_REAR, false);
                // A 0.08 s step that uses the raw step time, since spade subphase 2 does not apply
                // the coefficient.
                addPhase(PHASE_SPADE, 2, 0.08f, 1, false);
                addPhase(PHASE_AWAIT, 0, 2f, 0, false);
                addPhase(PHASE_FINISH, 0, 0.6f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                break;

            case TYPE_DIAMOND:
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_INIT_LAYOUT, 0, 0.6f, 0, false);
                addPhase(PHASE_DIAMOND, 0, 0.4f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_DIAMOND, 1, 0.3f, 1, false);
                addPhase(PHASE_AWAIT, 0, 1f, 0, false);
                // Subphase 2 rebuilds the subphase 0 outline but with no stagger, so every card
                // moves back at once.
                addPhase(PHASE_DIAMOND, 2, 0.3f, 1, false);
                addPhase(PHASE_AWAIT, 0, 2f, 0, false);
                addPhase(PHASE_FINISH, 0, 0.6f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                break;

            case TYPE_CLUB:
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_INIT_LAYOUT, 0, 0.6f, 0, false);
                addPhase(PHASE_CLUB, 0, 0.4f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                addPhase(PHASE_CLUB, 1, 0.35f, 1, false);
                // Club subphases 1 and 2 both take the raw step time, so 0.35 s and 0.5 s are
                // their real lengths.
                addPhase(PHASE_CLUB, 2, 0.5f, 1, false);
                addPhase(PHASE_AWAIT, 0, 2f, 0, false);
                addPhase(PHASE_FINISH, 0, 0.6f, 0, false);
                addPhase(PHASE_AWAIT, 0, 0.5f, 0, false);
                break;
        }
    }


    /**
     * Appends one step. argType is a PHASE_* kind. argSubPhase picks the variant (0 on init or
     * finish steps means random). argTime is seconds, used as the wait length or the base
     * animation time. argAnimationType is a Finisher move id or MOVE_RANDOM. argParam is stored
     * alongside.
     */
    public void addPhase(int argType, int argSubPhase, float argTime, int argAnimationType, boolean argParam) {
        phases.add(argType);
        subPhases.add(argSubPhase);
        timePhases.add(argTime);
        typeAnimPhase.add(argAnimationType);
        paramBoolean.add(argParam);
    }


    /**
     * Moves every card on the table into finisher.cards by popping Finisher_Card objects from
     * finisher.freeCards, so the pool must hold at least the remaining cards plus all pile cards.
     * Remaining cards come first; pile cards follow in pile order. Because layouts index from the
     * end of the list, the last card of the last pile becomes the first card of slot 0.
     */
    public void configDeck() {
        refDim = Math.min(screen.wS, screen.hS);
        // Labels are removed before any counting, so only the real cards from remainingCards and
        // the piles are collected below.
        game.sol.removeAllLabelCardsFromPiles();
        int n = game.sol.remainingCards.size;
        for (int i = 0; i < n; i++) {
            Finisher_Card card = finisher.freeCards.pop();
            card.configure(game.sol.remainingCards.get(i));
            // Remaining cards start at the screen center with scale 0, so they grow in from
            // nothing. This is set after configure and before reset, which keeps the two calls in
            // that order.
            card.cardRef.center.set(screen.oX + screen.wS * 0.5f, screen.oY + screen.hS * 0.5f);
            card.cardRef.scale = 0f;
            card.reset();
            finisher.cards.add(card);
        }
        n = game.sol.piles.size;
        for (int i = 0; i < n; i++) {
            // Pile cards get no center or scale override; they keep whatever configure gives them
            // from their source card.
            int m = game.sol.piles.get(i).cards.size;
            for (int k = 0; k < m; k++) {
                Finisher_Card card = finisher.freeCards.pop();
                card.configure(game.sol.piles.get(i).cards.get(k));
                card.reset();
                finisher.cards.add(card);
            }
        }
        sizeDeck = finisher.cards.size;
        // Integer division: 52 cards give 1 and 104 give 2. With fewer than 52 cards, nDecks is 0
        // and every add* range is empty. Cards beyond 52 × nDecks at the front of the list are
        // never reached by a layout.
        nDecks = sizeDeck / 52;
    }


    /**
     * Sets up step argConfigStep, which must be a valid index into the lists configure filled. It
     * zeroes finisher.timePhase and rebuilds it as the step's length, writing typePhase, typeAnim,
     * timeAnim and per-card targets along the way. For a layout, timePhase ends as (cards − 1) ×
     * delayCardsInPhase + timeAnim. With 52 cards and a 0.016 s stagger that is 51 × 0.016 ≈ 0.816
     * s plus timeAnim, so the phase lasts until the last card finishes.
     */
    public void configurePhase(int argConfigStep) {
        finisher.timePhase = 0;
        finisher.typePhase = phases.get(argConfigStep);
        int aux;

        switch (finisher.typePhase) {

            case PHASE_AWAIT:
                // A wait only sets timePhase to the step's time and leaves every card target as it
                // was.
                finisher.timePhase = timePhases.get(argConfigStep);
                finisher.typePhase = phases.get(argConfigStep);
                break;

            case PHASE_INIT_LAYOUT:
                // With the win animation option off, the finisher stops here and the floating win
                // panel is enabled instead. No card targets are written for this step.
                if (!game.optWinAnimation) {
                    finisher.state = Finisher.ST_STOPPED;
                    game.winFloatFinish.configureAndEnable();
                    break;
                }
                // MOVE_RANDOM is replaced by a draw from 1 to NUMBER_TYPE_MOVES. The chosen id
                // then indexes COEF_TIME_TYPEANIM two lines below.
                finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                // One run in three starts all cards together. Otherwise a total stagger of 0.832 s
                // is spread over the deck: 0.832 / 52 = 0.016 s per card with one deck, or 0.008 s
                // with two.
                delayCardsInPhase = (MathUtils.random(1, RND_NO_DELAY) == 1) ? 0f : (0.832f / sizeDeck);
                finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);

                if (subPhases.get(argConfigStep) == 0) {
                    // A random layout from 1 to 14. A non-zero subphase would name the layout
                    // directly.
                    aux = MathUtils.random(1, NUMBER_INIT_LAYOUTS);
                } else {
                    aux = subPhases.get(argConfigStep);
                }

                float cardScale;
                float spin;
                // Each case places all 52 slots using coordinates in refDim units measured from
                // the screen center. For example, 0.4 on a 720-pixel short side is 288 pixels.
                switch (aux) {
                    case INIT_LAYOUT_POINT_CENTER:
                    case INIT_LAYOUT_BLACKHOLE:
                        // Both variants collapse every card onto the center while turning from
                        // −90° to 90°. The point keeps scale refDim × 0.115 / wCSrc; the black
                        // hole shrinks cards to 0.
                        cardScale = (aux == INIT_LAYOUT_POINT_CENTER) ? 0.115f : 0f;
                        addLine(0, 52,    0f, 0f, 0f, 0f, -90f, 90f, cardScale, cardScale, 0f);
                        break;

                    case INIT_LAYOUT_FOUR_POINTS:
                    case INIT_LAYOUT_FOUR_BLACKHOLES:
                        cardScale = (aux == INIT_LAYOUT_FOUR_POINTS) ? 0.115f : 0f;
                        // Four corner clusters of 13 slots each at ±0.4 refDim, again visible or
                        // shrunk to nothing depending on the variant.
                        addLine(0, 13,    -0.4f, -0.4f, -0.4f, -0.4f, -90f, 90f, cardScale, cardScale, 0f);
                        addLine(13, 26,   0.4f, -0.4f, 0.4f, -0.4f, -90f, 90f, cardScale, cardScale, 0f);
                        addLine(26, 39,   0.4f, 0.4f, 0.4f, 0.4f, -90f, 90f, cardScale, cardScale, 0f);
                        addLine(39, 52,   -0.4f, 0.4f, -0.4f, 0.4f, -90f, 90f, cardScale, cardScale, 0f);
                        break;

                    case INIT_LAYOUT_SQUARE:
                    case INIT_LAYOUT_SQUARE_SPIRAL:
                        // Each side holds 13 slots. The spiral variant adds a full turn to the end
                        // rotation. On the first side, the rotation then runs from 90° to 450°,
                        // which is (450 − 90) / 12 = 30° per card.
                        spin = (aux == INIT_LAYOUT_SQUARE_SPIRAL) ? 360f : 0f;
                        addLine(0, 13,    -0.4f, -0.4f, 0.4f, -0.4f, 90f, spin + 90f, 0.115f, 0.115f, 0f);
                        addLine(13, 26,   0.4f, -0.4f, 0.4f, 0.4f, -180f, spin - 180f, 0.115f, 0.115f, 0f);
                        addLine(26, 39,   0.4f, 0.4f, -0.4f, 0.4f, -90f, spin - 90f, 0.115f, 0.115f, 0f);
                        addLine(39, 52,   -0.4f, 0.4f, -0.4f, -0.4f, 0f, spin, 0.115f, 0.115f, 0f);
                        break;

                    case INIT_LAYOUT_LINE_HORIZ:
                        // All 52 slots are spread evenly from −0.4 to 0.4 refDim on the center
                        // line, with rotations running from −270° to 270°.
                        addLine(0, 52,    -0.4f, 0f, 0.4f, 0f, -270f, 270f, 0.115f, 0.115f, 0f);
                        break;

                    case INIT_LAYOUT_LINE_BLACKHOLE:
                        // The same line as the horizontal layout, but with scale 0, so cards
                        // vanish as they reach their spots.
                        addLine(0, 52,    -0.4f, 0f, 0.4f, 0f, -270f, 270f, 0f, 0f, 0f);
                        break;

                    case INIT_LAYOUT_X:
                        // Two diagonals of 26 slots each, crossing at the center.
                        addLine(0, 26,    -0.4f, -0.4f, 0.4f, 0.4f, -405f, 315f, 0.115f, 0.115f, 0f);
                        addLine(26, 52,   0.4f, -0.4f, -0.4f, 0.4f, -315f, 405f, 0.115f, 0.115f, 0f);
                        break;

                    case INIT_LAYOUT_PLUS:
                        // A horizontal bar and a vertical bar of 26 slots each.
                        addLine(0, 26,    -0.4f, 0f, 0.4f, 0f, -450f, 270f, 0.115f, 0.115f, 0f);
                        addLine(26, 52,   0f, -0.4f, 0f, 0.4f, -360f, 360f, 0.115f, 0.115f, 0f);
                        break;

                    case INIT_LAYOUT_ASTERISK:
                        // Three spokes at 0°, 60° and 120°. The pairs (±0.2, ±0.346) are 0.4 ×
                        // (cos 60°, sin 60°), so all three spokes have the same 0.4 half-length.
                        addLine(0, 18,    -0.4f, 0f, 0.4f, 0f, -270f, 90f, 0.115f, 0.115f, 0f);
                        addLine(18, 35,   -0.2f, -0.346f, 0.2f, 0.346f, -210f, 150f, 0.115f, 0.115f, 0f);
                        addLine(35, 52,   0.2f, -0.346f, -0.2f, 0.346f, -150f, 210f, 0.115f, 0.115f, 0f);
                        break;

                    case INIT_LAYOUT_CIRCLE:
                        // A ring of radius 0.2 refDim over angles −180° to 180°. Because argRotate
                        // is true, rotation runs from 75° to 75° + 360°, turning with the
                        // position.
                        addArc(0, 52,     0f, 0f, 0.2f, -180f, 180f, 75f, 0f, true, 0.12f, 0.12f, 0f);
                        break;

                    case INIT_LAYOUT_FOUR_ARCS:
                        // Four arcs of 13 slots, each centered 0.8 refDim off the middle. The
                        // first sweeps 134° to 46°, and its rotation grows by the offset 360 plus
                        // the sweep −88, so it runs from 134° to 406°.
                        addArc(0, 13,     0f, -0.8f, 0.565f, 134f, 46f, 134f, 360f, true, 0.12f, 0.12f, 0f);
                        addArc(13, 26,    0.8f, 0f, 0.565f, 224f, 136f, 224f, 360f, true, 0.12f, 0.12f, 0f);
                        addArc(26, 39,    0f, 0.8f, 0.565f, 314f, 226f, 314f, 360f, true, 0.12f, 0.12f, 0f);
                        addArc(39, 52,    -0.8f, 0f, 0.565f, 44f, -44f, 44f, 360f, true, 0.12f, 0.12f, 0f);
                        break;

                    case INIT_LAYOUT_ARC:
                        // One 80° arc of radius 0.6 refDim. Rotation runs from −45° by 540 − 80 =
                        // 460°, ending at 415°.
                        addArc(0, 52,     0f, -0.5975f, 0.6f, 130f, 50f, -45f, 540f, true, 0.12f, 0.12f, 0f);
                        break;
                }
                // Turns the per-card sum added by the helpers into (cards − 1) × stagger +
                // timeAnim.
                finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                // Shuffles in one run of three, choosing type 1 (delay moves with target) or type
                // 2 (delay scrambled separately) with equal odds.
                if (MathUtils.random(1, RND_SHUFFLE_INIT_LAYOUT) == 1) shuffleCards(MathUtils.random(1, 2));
                break;

            case PHASE_FINISH:

                // The base length comes from the step. The flying and throw finals override it
                // below.
                finisher.timeAnim = timePhases.get(argConfigStep);

                if (subPhases.get(argConfigStep) == 0) {
                    // A random final from 1 to 5.
                    aux = MathUtils.random(1, NUMBER_FINAL_LAYOUTS);
                } else {
                    aux = subPhases.get(argConfigStep);
                }

                switch (aux) {
                    case FINAL_LAYOUT_BLACKHOLE:
                        // The FINISH_ types (21..25) are never used here as an index into COEF_TIME_TYPEANIM.
                        finisher.typeAnim = Finisher.FINISH_BLACKHOLE;
                        // Every card goes to the center at scale 0. The stagger is skipped in 1
                        // run of 3.
                        delayCardsInPhase = (MathUtils.random(1, 3) == 1) ? 0f : (0.832f / sizeDeck);
                        addLine(0, 52,    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f);
                        finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                        // Shuffles in two runs of three.
                        if (MathUtils.random(1, RND_NO_SHUFFLE_FINISH) != 1) shuffleCards(1);
                        break;

                    case FINAL_LAYOUT_FALL:
                        finisher.typeAnim = Finisher.FINISH_FALL;
                        delayCardsInPhase = (MathUtils.random(1, 5) == 1) ? 0f : (0.832f / sizeDeck);
                        aux = 2;
                        // aux 2 writes endPos. The polar radius becomes refDim × max(wS, hS) /
                        // refDim = max(wS, hS) along −90°, with rotation 0 and scale 1.
                        addGenericPolar(0, 52,   aux, Math.max(screen.wS, screen.hS) / refDim, Math.max(screen.wS, screen.hS) / refDim, -90f, -90f, 0f, 1f, 0f);
                        finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                        shuffleCards(1);
                        break;

                    case FINAL_LAYOUT_SCALE_CARDS:
                        finisher.typeAnim = Finisher.FINISH_SCALE_CARDS;
                        delayCardsInPhase = (MathUtils.random(1, RND_NO_DELAY_FINISH) == 1) ? 0f : (0.832f / sizeDeck);
                        aux = 2;
                        // Radius 0 keeps cards in place while they scale to 0. The rotation is
                        // either 0 or −360 with equal odds, giving a full spin half the time.
                        addGenericPolar(0, 52,   aux, 0f, 0f, 0f, 0f, (MathUtils.random(1, 2) == 1) ? 0f : -360f, 0f, 0f);
                        finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                        shuffleCards(1);
                        break;

                    case FINAL_LAYOUT_FLYING_CARDS:
                        finisher.typeAnim = Finisher.FINISH_FLYING_CARDS;
                        // Ignores the step's time: this final always runs 2.0 s per card.
                        finisher.timeAnim = 2.0f;
                        delayCardsInPhase = (MathUtils.random(1, RND_NO_DELAY_FINISH) == 1) ? 0f : (0.832f / sizeDeck);
                        aux = 2;
                        // Each card gets an independent random radius of 0.2–0.8 refDim, a random
                        // angle of 0–360°, a random rotation of −90–90° and scale 1.8.
                        addRandomPolar(0, 52,    aux, 0.20f, 0.80f,   0f, 360f,   -90f, 90f,    1.8f, 0f);
                        finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                        shuffleCards(1);
                        break;

                    case FINAL_LAYOUT_THROW_SCALE_DOWN:
                        finisher.typeAnim = Finisher.FINISH_THROW_SCALE_DOWN;
                        // A fixed 0.35 s throw. Radii of 0.5–0.8 refDim with end scale 0 shrink
                        // the cards as they fly.
                        finisher.timeAnim = 0.35f;
                        delayCardsInPhase = (MathUtils.random(1, RND_NO_DELAY_FINISH) == 1) ? 0f : (0.832f / sizeDeck);
                        aux = 2;
                        addRandomPolar(0, 52,    aux, 0.5f, 0.80f,   0f, 360f,   -90f, 90f,    0f, 0f);
                        finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                        shuffleCards(1);
                        break;
                }
                break;

            // Subphase 0 lays slots 0–38 on a full-turn ring of radius 0.448 refDim, three-slot
            // clusters at 39–41 and 42–44, and two arcs over the same 102°→78° span for slots
            // 45–47 and 48–51.
            case PHASE_SMILE:
                if (subPhases.get(argConfigStep) == 0) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    // Twice the usual spread: 0.832 × 2 / 52 = 0.032 s per card, or about 1.63 s
                    // from the first card to the last.
                    delayCardsInPhase = 0.832f * 2f / sizeDeck;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(0, 39,     0f, 0f,       0.448f, 0f, 360f, 0f, 0f,   true, 0.0817f, 0.0817f, 0f);
                    addLine(39, 42,   -0.183f, 0.141f, -0.143f, 0.141f,      90f, 90f,      0.0937f, 0.0937f, 0f);
                    addLine(42, 45,   0.183f, 0.141f, 0.143f, 0.141f,      90f, 90f,      0.0937f, 0.0937f, 0f);
                    addArc(45, 48,    0f, -0.645f,  0.496f, 102f, 78f, 102f, 0f,   true, 0.1095f, 0.1095f, 0f);
                    addArc(48, 52,    0f, -0.645f,  0.496f, 102f, 78f, 102f, 0f,   true, 0.1095f, 0.1095f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 1 || subPhases.get(argConfigStep) == 3) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    // All cards of a cluster sit on one point and fan out by rotation. With one
                    // deck the three cards sit at 30°, 90° and 150°; with two decks six cards run
                    // from 15° to 165° in 30° steps.
                    addLine(39, 42,   -0.162f, 0.1420f, -0.162f, 0.1420f,    180f / (nDecks * 6f), 180 - 180f / (nDecks * 6f), 0.1305f, 0.1305f, 0f);
                    addLine(42, 45,   0.162f, 0.142f, 0.162f, 0.142f,    180f / (nDecks * 6f), 180 - 180f / (nDecks * 6f), 0.1305f, 0.1305f, 0f);
                    addArc(45, 48,    0f, 0.304f, 0.496f, 254f, 286f,    74f, 0f,  true, 0.1095f, 0.1095f, 0f);
                    addArc(48, 52,    0f, -0.099f, 0.175f, 225f, 315f,   45f, 0f,  true, 0.1095f, 0.1095f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 2) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(39, 42,    -0.112f, -0.331f, 0.469f, 94f, 105f, 94f, 0f,  true, 0.0937f, 0.0937f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                }
                break;

            case PHASE_CROWN:
                // Subphase 0 builds ten short segments for slots 0–27, an arc for 28–34, a base
                // line for 35–41, and five two-slot points for 42–51. At each point the cards fan
                // between 180 / (nDecks × 4) and 180 minus that: 45° and 135° with one deck.
                if (subPhases.get(argConfigStep) == 0) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0.832f * 2f / sizeDeck;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addLine(0, 3,     0.3319f, -0.1630f, 0.3941f, 0.0081f, -19.996f, -19.996f, 0.0662f, 0.0662f, 0f);
                    addLine(3, 5,     0.3709f, 0.0267f, 0.2993f, -0.0181f, -57.664f, -57.664f, 0.0662f, 0.0662f, 0f);
                    addLine(5, 8,     0.2590f, 0.0033f, 0.2545f, 0.1429f, 1.722f, 1.722f, 0.0662f, 0.0662f, 0f);
                    addLine(8, 11,    0.2235f, 0.1538f, 0.1194f, 0.0293f, -39.933f, -39.933f, 0.0662f, 0.0662f, 0f);
                    addLine(11, 14,   0.0745f, 0.0376f, 0.0152f, 0.2043f, 19.424f, 19.424f, 0.0662f, 0.0662f, 0f);
                    addLine(14, 17,   -0.0152f, 0.2043f, -0.0745f, 0.0376f, -19.424f, -19.424f, 0.0662f, 0.0662f, 0f);
                    addLine(17, 20,   -0.1194f, 0.0293f, -0.2235f, 0.1538f, 39.933f, 39.933f, 0.0662f, 0.0662f, 0f);
                    addLine(20, 23,   -0.2545f, 0.1429f, -0.2590f, 0.0033f, -1.722f, -1.722f, 0.0662f, 0.0662f, 0f);
                    addLine(23, 25,   -0.2993f, -0.0181f, -0.3709f, 0.0267f, 57.664f, 57.664f, 0.0662f, 0.0662f, 0f);
                    addLine(25, 28,   -0.3941f, 0.0081f, -0.3319f, -0.1630f, 19.996f, 19.996f, 0.0662f, 0.0662f, 0f);
                    addArc(28, 35,    0f, -2.3076f, 2.123f, 97.7412f, 82.2588f, -82.2588f, 0f, true, 0.0815f, 0.0815f, 0f);
                    addLine(35, 42,   0.2816f, -0.3136f, -0.2816f, -0.3136f, 90f, 90f, 0.0815f, 0.0815f, 0f);
                    addLine(42, 44,   -0.4521f, 0.1196f, -0.4521f, 0.1196f, 180f / (nDecks * 4f), 180f - 180f / (nDecks * 4f), 0.0508f, 0.0508f, 0f);
                    addLine(44, 46,   -0.2868f, 0.2631f, -0.2868f, 0.2631f, 180f / (nDecks * 4f), 180f - 180f / (nDecks * 4f), 0.0508f, 0.0508f, 0f);
                    addLine(46, 48,   0f, 0.3341f, 0f, 0.3341f, 180f / (nDecks * 4f), 180f - 180f / (nDecks * 4f), 0.0508f, 0.0508f, 0f);
                    addLine(48, 50,   0.2868f, 0.2631f, 0.2868f, 0.2631f, 180f / (nDecks * 4f), 180f - 180f / (nDecks * 4f), 0.0508f, 0.0508f, 0f);
                    addLine(50, 52,   0.4521f, 0.1196f, 0.4521f, 0.1196f, 180f / (nDecks * 4f), 180f - 180f / (nDecks * 4f), 0.0508f, 0.0508f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 1) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    // The raw step time is used with no coefficient, because this subphase moves
                    // cards by polar offset.
                    finisher.timeAnim = timePhases.get(argConfigStep);
                    // Five pairs of slots get the same polar target: radius 0.1 refDim at 90°,
                    // rotation −180, scale 1. Their start times are 0, 0.1, 0.2, 0.3 and 0.4 s, so
                    // the groups fire one after another.
                    addGenericPolar(42, 44,    2, 0.1f, 0.1f, 90f, 90f, -180f, 1f, 0.1f * 0f);
                    addGenericPolar(44, 46,    2, 0.1f, 0.1f, 90f, 90f, -180f, 1f, 0.1f * 1f);
                    addGenericPolar(46, 48,    2, 0.1f, 0.1f, 90f, 90f, -180f, 1f, 0.1f * 2f);
                    addGenericPolar(48, 50,    2, 0.1f, 0.1f, 90f, 90f, -180f, 1f, 0.1f * 3f);
                    addGenericPolar(50, 52,    2, 0.1f, 0.1f, 90f, 90f, -180f, 1f, 0.1f * 4f);
                    // The extra 0.4 s covers the last group's start time, so the phase lasts until
                    // that group finishes.
                    finisher.timePhase += finisher.timeAnim + 0.4f - delayCardsInPhase;
                }
                break;

            case PHASE_TROPHY:
                // Subphase 0 draws the outline with slots 0–33. Slots 34–51 are sent to the center
                // at scale 0 so they stay hidden until subphase 1 places them.
                if (subPhases.get(argConfigStep) == 0) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0.832f * 2f / sizeDeck;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(0, 7,      -0.4411f, 0.4371f, 0.7141f, -46.2136f, 0f, -46.2136f, 0f, true, 0.0736f, 0.0736f, 0f);
                    addLine(7, 13,    0.2296f, 0.4518f, -0.2296f, 0.4518f, 90f, 90f, 0.0736f, 0.0736f, 0f);
                    addArc(13, 20,    0.4411f, 0.4371f, 0.7141f, -180f, -133.7864f, 180f, 0f, true, 0.0736f, 0.0736f, 0f);
                    addLine(20, 22,   0.0457f, -0.2990f, -0.0457f, -0.2990f, 90f, 90f, 0.0736f, 0.0736f, 0f);
                    addArc(22, 24,    -0.2192f, -0.2512f, 0.1456f, 330.1978f, 311.1030f, 330.1978f, 0f, true, 0.0736f, 0.0736f, 0f);
                    addLine(24, 25,   -0.1465f, -0.4127f, -0.1465f, -0.4127f, 180f, 180f, 0.0736f, 0.0736f, 0f);
                    addLine(25, 29,   -0.1331f, -0.4533f, 0.1331f, -0.4533f, -90f, -90f, 0.0736f, 0.0736f, 0f);
                    addLine(29, 30,   0.1465f, -0.4127f, 0.1465f, -0.4127f, 0f, 0f, 0.0736f, 0.0736f, 0f);
                    addArc(30, 32,    0.2192f, -0.2512f, 0.1456f, 228.8970f, 209.8022f, 228.8970f, 0f, true, 0.0736f, 0.0736f, 0f);
                    addLine(32, 34,   0f, -0.2393f, 0f, -0.1444f, 0f, 0f, 0.0936f, 0.0936f, 0f);
                    addLine(34, 52,   0f, 0f, 0f, 0f, 90f, 90f, 0f, 0f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 1) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    // Four small arcs for slots 34–51 at scale 0.0432. Slot 38 is covered by the
                    // first two calls and slot 47 by the last two; the later call's targets and
                    // delay are the ones that remain.
                    addArc(34, 39,    0.3552f, 0.3297f, 0.0782f, 115.1258f, -40.0872f, 115.1258f, 0f, true, 0.0432f, 0.0432f, 0f);
                    addArc(38, 43,    -0.0973f, 0.7106f, 0.6696f, -40.0872f, -60.1744f, -40.0872f, 0f, true, 0.0432f, 0.0432f, 0f);
                    addArc(43, 48,    -0.3552f, 0.3297f, 0.0782f, 64.8742f, 220.0872f, 64.8742f, 0f, true, 0.0432f, 0.0432f, 0f);
                    addArc(47, 52,    0.0973f, 0.7106f, 0.6696f, 220.0872f, 240.1744f, 220.0872f, 0f, true, 0.0432f, 0.0432f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                }
                break;

            case PHASE_HAND:
                // Subphase 0 chains arcs and short lines through slots 0–51. Each segment's start
                // rotation matches the tangent of its path, so neighbouring segments meet at the
                // same angle.
                if (subPhases.get(argConfigStep) == 0) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0.832f * 2f / sizeDeck;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(0, 4,      0.2394f, -0.3684f, 0.0918f, -89.7890f, 19.5585f, -89.7890f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addLine(4, 5,     0.2424f, -0.3429f, 0.2424f, -0.3429f, -81.3238f, -81.3238f, 0.0643f, 0.0643f, 0f);
                    addArc(5, 9,      0.2712f, -0.2430f, 0.0945f, -81.3238f, 24.7353f, -81.3238f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addLine(9, 10,    0.2448f, -0.2157f, 0.2399f, -0.0732f, -81.1027f, -81.1027f, 0.0643f, 0.0643f, 0f);
                    addArc(10, 14,    0.2759f, -0.1049f, 0.1046f, -81.1027f, 22.6305f, -81.1027f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addLine(14, 15,   0.2399f, -0.0732f, 0.2399f, -0.0732f, -82.4820f, -82.4820f, 0.0643f, 0.0643f, 0f);
                    addArc(15, 20,    0.3073f, 0.0178f, 0.0814f, -82.4820f, 77.9307f, -82.4820f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addArc(20, 24,    0.3068f, -0.6148f, 0.7140f, 93.9678f, 103.9425f, 93.9678f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addArc(24, 28,    0.3068f, -0.6148f, 0.7140f, 103.9425f, 94.2961f, 283.9425f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addArc(28, 31,    0.4661f, 0.4159f, 0.3638f, 234.4249f, 224.9080f, 54.4249f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addLine(31, 36,   0.1544f, 0.1778f, -0.0614f, 0.1518f, 96.8823f, 96.8823f, 0.0643f, 0.0643f, 0f);
                    addArc(36, 41,    -0.8432f, 0.7808f, 0.9816f, 318.3146f, 299.6153f, 138.3146f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addLine(41, 45,   -0.3851f, -0.1090f, -0.3851f, -0.3623f, 180f, 180f, 0.0643f, 0.0643f, 0f);
                    addArc(45, 49,    -0.3980f, -1.5892f, 1.2156f, 87.3443f, 75.5213f, 87.3443f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addArc(49, 52,    0.2373f, 0.7060f, 1.1663f, 257.6871f, 266.1846f, 257.6871f, 0f, true, 0.0643f, 0.0643f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 1) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    // Subphase 1 rewrites only slots 24–40 with no stagger; the other slots keep
                    // their subphase 0 targets.
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(24, 28,    -0.3166f, 0.3943f, 0.5314f, 325.5272f, 349.1817f, 325.5272f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addArc(28, 33,    0.1371f, 0.3800f, 0.0775f, -1.8109f, 157.6065f, -1.8109f, 0f, true, 0.0643f, 0.0643f, 0f);
                    addArc(33, 41,    -0.8432f, 0.7808f, 0.9816f, 332.7590f, 299.6153f, 152.7590f, 0f, true, 0.0643f, 0.0643f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                }
                break;

            case PHASE_STAR:
                // Two rings turning 351° each: slots 0–39 at radius 0.276 refDim around (0,
                // 0.0329), and slots 40–51 at radius 0.0401 around (0, −0.3546).
                if (subPhases.get(argConfigStep) == 0) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0.832f * 2f / sizeDeck;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(0, 40,     0f, 0.0329f, 0.2760f, 94.5f, 445.5f, 94.5f, 0f, true, 0.0614f, 0.0614f, 0f);
                    addArc(40, 52,    0f, -0.3546f, 0.0401f, 105f, 435f, 105f, 0f, true, 0.0614f, 0.0614f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 1) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    // Slots 0–39 get the same polar target of 0.25 refDim at 90°, taking the raw
                    // step time.
                    finisher.timeAnim = timePhases.get(argConfigStep);
                    addGenericPolar(0, 40,   2, 0.25f, 0.25f, 90f, 90f, 0f, 1f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 2) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    // Ten four-slot arcs, all of radius 1.6088 refDim and each sweeping about
                    // 8.13°, followed by two six-slot arcs for slots 40–51 around (0, −1.2643).
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(0, 4,      1.3577f, -0.4082f, 1.6088f, 148.422f, 156.5499f, 148.422f, 0f, true, 0.0657f, 0.0657f, 0f);
                    addArc(4, 8,      0f, -1.3947f, 1.6088f, 95.4501f, 103.578f, 95.4501f, 0f, true, 0.0657f, 0.0657f, 0f);
                    addArc(8, 12,     0.8391f, 1.1879f, 1.6088f, 220.422f, 228.5499f, 220.422f, 0f, true, 0.0657f, 0.0657f, 0f);
                    addArc(12, 16,    1.3577f, -0.4082f, 1.6088f, 167.4501f, 175.578f, 167.4501f, 0f, true, 0.0657f, 0.0657f, 0f);
                    addArc(16, 20,    -0.8391f, 1.1879f, 1.6088f, 292.422f, 300.5499f, 292.422f, 0f, true, 0.0657f, 0.0657f, 0f);
                    addArc(20, 24,    0.8391f, 1.1879f, 1.6088f, 239.4501f, 247.578f, 239.4501f, 0f, true, 0.0657f, 0.0657f, 0f);
                    addArc(24, 28,    -1.3577f, -0.4082f, 1.6088f, 364.422f, 372.5499f, 364.422f, 0f, true, 0.0657f, 0.0657f, 0f);
                    addArc(28, 32,    -0.8391f, 1.1879f, 1.6088f, 311.4501f, 319.578f, 311.4501f, 0f, true, 0.0657f, 0.0657f, 0f);
                    addArc(32, 36,    0f, -1.3947f, 1.6088f, 436.422f, 444.5499f, 436.422f, 0f, true, 0.0657f, 0.0657f, 0f);
                    addArc(36, 40,    -1.3577f, -0.4082f, 1.6088f, 383.4501f, 391.5780f, 383.4501f, 0f, true,  0.0657f, 0.0657f, 0f);
                    addArc(40, 46,    0, -1.2643f, 0.8696f, 112.3296f, 92.0300f, 270f, 0f, true, 0.0614f, 0.0614f, 0f);
                    addArc(46, 52,    0, -1.2643f, 0.8696f, 87.9700f, 67.6704f, 290.2996f, 0f, true, 0.0614f, 0.0614f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                }
                break;

            case PHASE_HEART:
                // Six arcs outline the shape, three per side, with each side mirroring the other
                // across the vertical axis.
                if (subPhases.get(argConfigStep) == 0) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0.832f * 2f / sizeDeck;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(0, 10,     -0.1977f, 0.2022f, 0.1987f, 18.7279f, 151.1275f, 18.7279f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(10, 16,    -0.0864f, 0.1709f, 0.3144f, 165.2662f, 224.4494f, 165.2662f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(16, 26,    -1.7678f, -1.6332f, 2.1520f, 45.9800f, 35.3109f,    45.9800f, 0f, true,  0.0593f, 0.0593f, 0f);
                    addArc(26, 36,    0.1977f, 0.2022f, 0.1987f, 161.2721f, 28.8725f, 161.2721f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(36, 42,    0.0864f, 0.1709f, 0.3144f, 14.7338f, -44.4494f,    14.7338f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(42, 52,    1.7678f, -1.6332f, 2.1520f, 134.0200f, 144.6891f, 134.0200f, 0f, true, 0.0593f, 0.0593f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 1) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    // The raw step time is used because this subphase moves cards by polar offset.
                    finisher.timeAnim = timePhases.get(argConfigStep);
                    // each card flies outward along the line from the screen center through its current position
                    for (int i = 0; i < 52; i++) {
                        // The first card of slot i counted from the end, the same card the add*
                        // helpers treat as slot i's first.
                        Finisher_Card card = finisher.cards.get(sizeDeck - 1 - i * nDecks);
                        float dx = card.cardRef.center.x - (screen.oX + screen.wS * 0.5f);
                        float dy = card.cardRef.center.y - (screen.oY + screen.hS * 0.5f);
                        // addGenericPolar later multiplies by refDim, so the stored radius is the
                        // distance × 0.085. A card 200 pixels from the center gets 17 pixels.
                        float rad = (float) (Math.sqrt(dx * dx + dy * dy) * 0.085f / refDim);
                        // atan2 gives the direction from the screen center in degrees, between
                        // −180 and 180.
                        float ang = MathUtils.atan2(dy, dx) * MathUtils.radiansToDegrees;
                        // One slot per call, so each slot gets its own radius and angle. With
                        // nDecks above 1, every card in a slot shares its first card's direction.
                        addGenericPolar(i, i + 1,    2, rad, rad, ang, ang, 0f, 1f, 0f);
                    }
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                }
                break;

            case PHASE_SPADE:
                if (subPhases.get(argConfigStep) == 0) {
                    // Ten line segments outline the shape, five on each side, with each side
                    // mirroring the other across the vertical axis.
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0.832f * 2f / sizeDeck;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addLine(0, 8,     -0.0199f, 0.4389f, -0.4374f, 0.1925f, -59.4556f, -59.4556f, 0.0593f, 0.0593f, 0f);
                    addLine(8, 13,    -0.4576f, 0.1519f, -0.4576f, -0.1123f, 0f, 0f, 0.0593f, 0.0593f, 0f);
                    addLine(13, 20,   -0.4451f, -0.1250f, -0.0301f, -0.1250f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    addLine(20, 28,   0.0199f, 0.4389f, 0.4374f, 0.1925f, 59.4556f, 59.4556f, 0.0593f, 0.0593f, 0f);
                    addLine(28, 33,   0.4576f, 0.1519f, 0.4576f, -0.1123f, 0f, 0f, 0.0593f, 0.0593f, 0f);
                    addLine(33, 40,   0.4451f, -0.1250f, 0.0301f, -0.1250f, -90f, -90f, 0.0593f, 0.0593f, 0f);
                    addLine(40, 44,   -0.0191f, -0.2069f, -0.1018f, -0.4247f, -20.7839f, -20.7839f, 0.0593f, 0.0593f, 0f);
                    addLine(44, 46,   -0.1011f, -0.4527f, -0.0332f, -0.4527f, -90f, -90f, 0.0593f, 0.0593f, 0f);
                    addLine(46, 50,   0.0191f, -0.2069f, 0.1018f, -0.4247f, 20.7839f, 20.7839f, 0.0593f, 0.0593f, 0f);
                    addLine(50, 52,   0.1011f, -0.4527f, 0.0332f, -0.4527f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 1) {
                    // Slots 0–39 get a polar target of 0.35 refDim at 90° over the raw step time.
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    finisher.timeAnim = timePhases.get(argConfigStep);
                    addGenericPolar(0, 40,   2, 0.35f, 0.35f, 90f, 90f, 0f, 1f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 2) {
                    // The same slots are re-laid as arcs and two short lines, with no stagger.
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    finisher.timeAnim = timePhases.get(argConfigStep);
                    addArc(0, 6,      -1.4098f, 1.5012f, 1.7582f, 322.7022f, 311.9016f, -37.2968f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(6, 10,     -0.0024f, -0.1643f, 0.4230f, 131.1083f, 161.5025f, -48.8917f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(10, 14,    -0.1761f, -0.1094f, 0.2414f, 175.5061f, 217.4482f, -4.4039f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(14, 20,    -0.2182f, -0.1376f, 0.1921f, 236.1665f, 337.1435f, 56.1665f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(20, 26,    1.4098f, 1.5012f, 1.7582f, 217.2978f, 228.0984f, 37.2968f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(26, 30,    0.0024f, -0.1643f, 0.4230f, 48.8917f, 18.4975f, 48.8917f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(30, 34,    0.1761f, -0.1094f, 0.2414f, 4.4939f, -37.4482f, 4.4039f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(34, 40,    0.2182f, -0.1376f, 0.1921f, -56.1665f, -157.1435f, -56.1665f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(40, 44,    -0.3152f, -0.2219f, 0.2882f, 0.8420f, -43.4458f, 0.8420f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addLine(44, 46,   -0.1136f, -0.4527f, -0.0368f, -0.4527f, -90f, -90f, 0.0593f, 0.0593f, 0f);
                    addArc(46, 50,    0.3152f, -0.2219f, 0.2882f, 179.1580f, 223.4458f, -0.8420f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addLine(50, 52,   0.1136f, -0.4527f, 0.0368f, -0.4527f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                }
                break;

            case PHASE_DIAMOND:
                // Subphases 0 and 2 share these four arcs. Only subphase 0 staggers the cards;
                // subphase 2 moves them all at once.
                if (subPhases.get(argConfigStep) == 0 || subPhases.get(argConfigStep) == 2) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = (subPhases.get(argConfigStep) == 0) ? 0.832f * 2f / sizeDeck : 0f;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(0, 13,     -2.0542f, -1.6766f, 2.3912f, 31.2869f, 44.1941f, 31.2869f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(13, 26,    -2.0542f, 1.6766f, 2.3912f, -44.1941f, -31.2869f, -44.1941f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(26, 39,    2.0542f, -1.6766f, 2.3912f, 148.7131f, 135.8059f, -31.2869f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(39, 52,    2.0542f, 1.6766f, 2.3912f, -135.8059f, -148.7131f, 44.1941f, 0f, true, 0.0593f, 0.0593f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 1) {
                    // Subphase 1 swaps the arcs for twelve straight segments over the raw step
                    // time.
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    finisher.timeAnim = timePhases.get(argConfigStep);
                    addLine(0, 8,     -0.0103f, -0.4394f, -0.3408f, -0.0110f, 37.6547f, 37.6547f, 0.0593f, 0.0593f, 0f);
                    addLine(8, 13,    -0.0242f, -0.3763f, -0.1256f, -0.0555f, 17.5522f, 17.5522f, 0.0593f, 0.0593f, 0f);
                    addLine(13, 18,   -0.2852f, 0.0f, -0.0279f, 0.0f, -90f, -90f, 0.0593f, 0.0593f, 0f);
                    addLine(18, 21,   -0.3395f, 0.0094f, -0.2339f, 0.1099f, -46.4036f, -46.4036f, 0.0593f, 0.0593f, 0f);
                    addLine(21, 24,   -0.1868f, 0.1265f, -0.0256f, 0.1265f, -90f, -90f, 0.0593f, 0.0593f, 0f);
                    addLine(24, 26,   -0.0937f, 0.0897f, -0.1247f, 0.0335f, -28.8838f, -28.8838f, 0.0593f, 0.0593f, 0f);
                    addLine(26, 34,   0.0103f, -0.4394f, 0.3408f, -0.0110f, -37.6547f, -37.6547f, 0.0593f, 0.0593f, 0f);
                    addLine(34, 39,   0.0242f, -0.3763f, 0.1256f, -0.0555f, -17.5522f, -17.5522f, 0.0593f, 0.0593f, 0f);
                    addLine(39, 44,   0.2852f, 0.0f, 0.0279f, 0.0f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    addLine(44, 47,   0.3395f, 0.0094f, 0.2339f, 0.1099f, 46.4036f, 46.4036f, 0.0593f, 0.0593f, 0f);
                    addLine(47, 50,   0.1868f, 0.1265f, 0.0256f, 0.1265f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    addLine(50, 52,   0.0937f, 0.0897f, 0.1247f, 0.0335f, 28.8838f, 28.8838f, 0.0593f, 0.0593f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                }
                break;

            case PHASE_CLUB:
                // Three closed rings, each sweeping exactly 360°, for slots 0–12, 13–26 and 27–39,
                // plus four stem segments for slots 40–51.
                if (subPhases.get(argConfigStep) == 0) {
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0.832f * 2f / sizeDeck;
                    finisher.timeAnim = COEF_TIME_TYPEANIM[finisher.typeAnim] * timePhases.get(argConfigStep);
                    addArc(0, 13,     -0.3302f, -0.1026f, 0.1228f, 28.9266f, -331.0734f, 28.9266f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(13, 27,    0f, 0.3223f, 0.1293f, 270f, -90f, 90f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(27, 40,    0.3302f, -0.1026f, 0.1228f, 151.0734f, -208.9266f, 151.0734f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addLine(40, 44,   0.0109f, -0.3286f, 0.0906f, -0.4386f, 35.9179f, 35.9179f, 0.0593f, 0.0593f, 0f);
                    addLine(44, 46,   0.0807f, -0.4576f, 0.0274f, -0.4576f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    addLine(46, 48,   -0.0274f, -0.4576f, -0.0807f, -0.4576f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    addLine(48, 52,   -0.0906f, -0.4386f, -0.0109f, -0.3286f, 144.0821f, 144.0821f, 0.0593f, 0.0593f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 1) {
                    // Same rings and stem moved inward: the side rings shift 0.1633 refDim toward
                    // the middle, the top ring drops 0.1525, and the stem rises 0.125.
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    finisher.timeAnim = timePhases.get(argConfigStep);
                    addArc(0, 13,     -0.1669f, -0.1026f, 0.1228f, 28.9266f, -331.0734f, 28.9266f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(13, 27,    0f, 0.1698f, 0.1293f, 270f, -90f, 90f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addArc(27, 40,    0.1669f, -0.1026f, 0.1228f, 151.0734f, -208.9266f, 151.0734f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addLine(40, 44,   0.0109f, -0.2036f, 0.0906f, -0.3136f, 35.9179f, 35.9179f, 0.0593f, 0.0593f, 0f);
                    addLine(44, 46,   0.0807f, -0.3326f, 0.0274f, -0.3326f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    addLine(46, 48,   -0.0274f, -0.3326f, -0.0807f, -0.3326f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    addLine(48, 52,   -0.0906f, -0.3136f, -0.0109f, -0.2036f, 144.0821f, 144.0821f, 0.0593f, 0.0593f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                } else if (subPhases.get(argConfigStep) == 2) {
                    // The rings open into partial arcs and the stem becomes two arcs and two
                    // lines, again over the raw step time.
                    finisher.typeAnim = (typeAnimPhase.get(argConfigStep) == Finisher.MOVE_RANDOM) ? MathUtils.random(1, Finisher.NUMBER_TYPE_MOVES) : typeAnimPhase.get(argConfigStep);
                    delayCardsInPhase = 0f;
                    finisher.timeAnim = timePhases.get(argConfigStep);
                    addArc(0, 13,     -0.2271f, -0.1277f, 0.2119f, 330.8274f, 75.5050f, -29.1726f, 0f, true, 0.0633f, 0.0633f, 0f);
                    addArc(13, 27,    0f, 0.2311f, 0.2220f, 218.5984f, -38.5984f, 38.5984f, 0f, true, 0.0633f, 0.0633f, 0f);
                    addArc(27, 40,    0.2271f, -0.1277f, 0.2119f, 104.4950f, -150.8274f, 104.4950f, 0f, true, 0.0633f, 0.0633f, 0f);
                    addArc(40, 44,    0.3141f, -0.2227f, 0.2873f, 183.5281f, 227.6212f, 3.5281f, 0f, true, 0.0593f, 0.0593f, 0f);
                    addLine(44, 46,   0.1147f, -0.4527f, 0.0388f, -0.4527f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    addLine(46, 48,   -0.0388f, -0.4527f, -0.1147f, -0.4527f, 90f, 90f, 0.0593f, 0.0593f, 0f);
                    addArc(48, 52,    -0.3141f, -0.2227f, 0.2873f, 312.3788f, 356.4719f, 132.3788f, 0f, true, 0.0593f, 0.0593f, 0f);
                    finisher.timePhase += finisher.timeAnim - delayCardsInPhase;
                }
                break;
        }
    }


    /**
     * Swaps each card's end position, rotation and scale with a randomly drawn card, possibly
     * itself. The shape stays the same but which card lands where changes. Type 1 swaps delayAnim
     * with the same partner, so start order follows the targets; type 2 swaps it with a second,
     * independent draw. It walks every card in finisher.cards, including any not written by the
     * last layout.
     */
    public void shuffleCards(int argType) {
        for (int i = 0; i < finisher.cards.size; i++) {
            // The draw is inclusive of both ends, from 0 to size − 1. An empty list skips the
            // loop.
            int k = MathUtils.random(finisher.cards.size - 1);
            Finisher_Card card1 = finisher.cards.get(i);
            Finisher_Card card2 = finisher.cards.get(k);
            float auxDelayCard;
            // type 2 swaps the delay with a different random card than the target values
            if (argType == 2) {
                k = MathUtils.random(finisher.cards.size - 1);
                Finisher_Card card3 = finisher.cards.get(k);
                auxDelayCard = card1.delayAnim;
                card1.delayAnim = card3.delayAnim;
                card3.delayAnim = auxDelayCard;
            } else {
                auxDelayCard = card1.delayAnim;
                card1.delayAnim = card2.delayAnim;
                card2.delayAnim = auxDelayCard;
            }
            // Vector2 references are exchanged rather than copied, so every card still owns
            // exactly one distinct vector after the swap.
            Vector2 auxEndPos = card1.endPos;
            card1.endPos = card2.endPos;
            card2.endPos = auxEndPos;
            float auxEndRot = card1.endRot;
            card1.endRot = card2.endRot;
            card2.endRot = auxEndRot;
            float auxScale = card1.endScale;
            card1.endScale = card2.endScale;
            card2.endScale = auxScale;
        }
    }


    /**
     * Spreads card k of n evenly along an arc at angle min + (max − min) · k / (n − 1), so the
     * first and last cards sit exactly on the end angles. End rotation starts at argRotation and
     * grows by argRotationOffset, plus the arc's own sweep when argRotate is true, so cards can
     * turn with the curve. Scale runs from argScaleMin to argScaleMax.
     */
    public void addArc(int argCardIndexMin, int argCardIndexMax, float argCenterX, float argCenterY, float argRadius, float argAngleMin, float argAngleMax, float argRotation, float argRotationOffset, boolean argRotate, float argScaleMin, float argScaleMax, float argStartTime) {
        // Slots become card indices by multiplying by nDecks. Slots 39 to 42 with two decks cover
        // cards 78 to 83.
        int pcRef1 = nDecks * argCardIndexMin;
        int pcRef2 = nDecks * argCardIndexMax;
        float centerX = screen.oX + screen.wS * 0.5f + refDim * argCenterX;
        float centerY = screen.oY + screen.hS * 0.5f + refDim * argCenterY;
        float radius = refDim * argRadius;
        // Scales are given as a fraction of refDim relative to the source card width. With refDim
        // 720 and wCSrc 180, a value of 0.115 gives 720 × 0.115 / 180 = 0.46.
        float scaleIni = refDim * argScaleMin / game.sol.wCSrc;
        float scaleEnd = refDim * argScaleMax / game.sol.wCSrc;
        int diffPcRef = pcRef2 - pcRef1;
        float diffAngle = argAngleMax - argAngleMin;
        float diffScale = scaleEnd - scaleIni;
        float angle;
        float k2;
        for (int k = 0; k < diffPcRef; k++) {
            // Cards are counted from the end of the list, so slot index 0 is the last card
            // configDeck added.
            Finisher_Card card = finisher.cards.get(sizeDeck - 1 - (pcRef1 + k));
            card.reset();
            // The delay uses the card's overall index rather than k, so the stagger continues
            // across consecutive add calls. At 0.032 s per card with one deck, slot 39 starts 39 ×
            // 0.032 = 1.248 s after slot 0.
            card.delayAnim = (pcRef1 + k) * delayCardsInPhase + argStartTime;
            angle = argAngleMin + diffAngle * k / (diffPcRef - 1);
            card.endPos.set(
                    MathUtils.cosDeg(angle) * radius + centerX,
                    MathUtils.sinDeg(angle) * radius + centerY);
            k2 = argRotate ? diffAngle : 0f;
            card.endRot = argRotation + (argRotationOffset + k2) * k / (diffPcRef - 1);
            card.endScale = scaleIni + diffScale * k / (diffPcRef - 1);
            // One stagger per card; the caller later adds timeAnim minus one stagger to finish the
            // phase length.
            finisher.timePhase += delayCardsInPhase;
        }
    }


    /**
     * Spreads cards evenly from the first endpoint to the second, both in refDim units from the
     * screen center, interpolating rotation and scale the same way. A one-card range sits on the
     * first endpoint with the first rotation and scale.
     */
    public void addLine(int argCardIndexMin, int argCardIndexMax, float argRelX1, float argRelY1, float argRelX2, float argRelY2, float argRotation1, float argRotation2, float argScaleMin, float argScaleMax, float argStartTime) {
        int pcRef1 = nDecks * argCardIndexMin;
        int pcRef2 = nDecks * argCardIndexMax;
        float posX1 = screen.oX + screen.wS * 0.5f + refDim * argRelX1;
        float posY1 = screen.oY + screen.hS * 0.5f + refDim * argRelY1;
        float posX2 = screen.oX + screen.wS * 0.5f + refDim * argRelX2;
        float posY2 = screen.oY + screen.hS * 0.5f + refDim * argRelY2;
        float scaleIni = refDim * argScaleMin / game.sol.wCSrc;
        float scaleEnd = refDim * argScaleMax / game.sol.wCSrc;
        int diffPcRef = pcRef2 - pcRef1;
        float diffPosX = posX2 - posX1;
        float diffPosY = posY2 - posY1;
        float diffRotation = argRotation2 - argRotation1;
        float diffScale = scaleEnd - scaleIni;
        for (int k = 0; k < diffPcRef; k++) {
            Finisher_Card card = finisher.cards.get(sizeDeck - 1 - (pcRef1 + k));
            card.reset();
            card.delayAnim = (pcRef1 + k) * delayCardsInPhase + argStartTime;
            // Guards against the k / (n − 1) division when a range holds exactly one card.
            if (diffPcRef != 1) {
                card.endPos.set(posX1 + diffPosX * k / (diffPcRef - 1), posY1 + diffPosY * k / (diffPcRef - 1));
                card.endRot = argRotation1 + diffRotation * k / (diffPcRef - 1);
                card.endScale = scaleIni + diffScale * k / (diffPcRef - 1);
            } else {
                card.endPos.set(posX1, posY1);
                card.endRot = argRotation1;
                card.endScale = scaleIni;
            }
            finisher.timePhase += delayCardsInPhase;
        }
    }


    /**
     * Stacks cards in a column. x is refDim × argRelX with no screen-center offset, and y
     * interpolates the argRelY values as given, unscaled. Rotation and scale are fixed for every
     * card, and the one-card case sits at argRelY1.
     */
    public void addJump(int argCardIndexMin, int argCardIndexMax, float argRelX, float argRelY1, float argRelY2, float argRotation, float argScaleEnd, float argStartTime) {
        int pcRef1 = nDecks * argCardIndexMin;
        int pcRef2 = nDecks * argCardIndexMax;
        float posX = refDim * argRelX;
        int diffPcRef = pcRef2 - pcRef1;
        float diffPosY = argRelY2 - argRelY1;
        for (int k = 0; k < diffPcRef; k++) {
            Finisher_Card card = finisher.cards.get(sizeDeck - 1 - (pcRef1 + k));
            card.reset();
            card.delayAnim = (pcRef1 + k) * delayCardsInPhase + argStartTime;
            if (diffPcRef != 1) {
                card.endPos.set(posX, argRelY1 + diffPosY * k / (diffPcRef - 1));
                card.endRot = argRotation;
                card.endScale = argScaleEnd;
            } else {
                card.endPos.set(posX, argRelY1);
                card.endRot = argRotation;
                card.endScale = argScaleEnd;
            }
            finisher.timePhase += delayCardsInPhase;
        }
    }


    /**
     * Writes a polar pair into initPos when argPosTarget is 1, otherwise into endPos. The radius,
     * interpolated in refDim units, goes into x and the angle into y. Rotation and scale are the
     * same for every card in the range. Every call in this class passes 2.
     */
    public void addGenericPolar(int argCardIndexMin, int argCardIndexMax, int argPosTarget, float argRadius1, float argRadius2, float argAngle1, float argAngle2, float argRotation, float argScale, float argStartTime) {
        int pcRef1 = nDecks * argCardIndexMin;
        int pcRef2 = nDecks * argCardIndexMax;
        int diffPcRef = pcRef2 - pcRef1;
        float diffRadius = argRadius2 - argRadius1;
        float diffAngle = argAngle2 - argAngle1;
        for (int k = 0; k < diffPcRef; k++) {
            Finisher_Card card = finisher.cards.get(sizeDeck - 1 - (pcRef1 + k));
            card.reset();
            card.delayAnim = (pcRef1 + k) * delayCardsInPhase + argStartTime;
            // polar target: x holds the radius, y the angle in degrees
            Vector2 aux = (argPosTarget == 1) ? card.initPos : card.endPos;
            if (diffPcRef != 1) {
                // With radii 0.1 to 0.3 over three cards and refDim 600, the stored radii are 60,
                // 120 and 180 pixels.
                aux.set(refDim * (argRadius1 + diffRadius * k / (diffPcRef - 1)), argAngle1 + diffAngle * k / (diffPcRef - 1));
                card.endRot = argRotation;
                card.endScale = argScale;
            } else {
                aux.set(refDim * argRadius1, argAngle1);
                card.endRot = argRotation;
                card.endScale = argScale;
            }
            finisher.timePhase += delayCardsInPhase;
        }
    }


    /**
     * Like addGenericPolar, but each card draws its own radius, angle and rotation independently
     * and uniformly from the given ranges, so no two runs match. Scale is shared by every card.
     */
    public void addRandomPolar(int argCardIndexMin, int argCardIndexMax, int argPosTarget, float argRadiusMin, float argRadiusMax, float argAngleMin, float argAngleMax, float argRotationMin, float argRotationMax, float argScale, float argStartTime) {
        int pcRef1 = nDecks * argCardIndexMin;
        int pcRef2 = nDecks * argCardIndexMax;
        int diffPcRef = pcRef2 - pcRef1;
        for (int k = 0; k < diffPcRef; k++) {
            Finisher_Card card = finisher.cards.get(sizeDeck - 1 - (pcRef1 + k));
            card.reset();
            card.delayAnim = (pcRef1 + k) * delayCardsInPhase + argStartTime;
            Vector2 aux = (argPosTarget == 1) ? card.initPos : card.endPos;
            aux.set(refDim * MathUtils.random(argRadiusMin, argRadiusMax), MathUtils.random(argAngleMin, argAngleMax));
            card.endRot = MathUtils.random(argRotationMin, argRotationMax);
            card.endScale = argScale;
            finisher.timePhase += delayCardsInPhase;
        }
    }


    /**
     * Clears only the step script. The gathered cards, sizeDeck, nDecks and refDim stay as they
     * are until the next configure runs configDeck again.
     */
    public void reset() {
        phases.clear();
        subPhases.clear();
        timePhases.clear();
        typeAnimPhase.clear();
        paramBoolean.clear();
    }
}
