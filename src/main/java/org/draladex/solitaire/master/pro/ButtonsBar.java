/*
 * Builds and drives the scene2d overlay of a solitaire game screen. It holds a bottom bar of six
 * buttons, two side columns of four buttons each that the "more" button reveals, and an info table
 * with timer, score and moves counters (plus the game name in top-bar mode). Taps, long presses
 * and horizontal pans on the hint and undo/redo buttons are turned into game actions or setting
 * changes. A pan on undo/redo only picks a speed; checkDelayedUndoRedo performs the moves when it
 * is polled. Animation flags make show and hide calls ignored while one is running. Every size is
 * computed from game.sizeRef in setUIElements.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

// This class manages all the buttons and labels that appear around the game
public class ButtonsBar extends Container<WidgetGroup>
{
    public static final boolean DEVELOP = false;

    /**
     * These references are taken once in the constructor, so game.scrGame and game.sol must
     * already be set when ButtonsBar is built.
     */
    SolitaireMaster game;
    Screen_Game screen;
    SolitaireClass sol;

    /**
     * Bottom-bar buttons. homeButton has no ChangeListener; tap and long press both come from
     * homeGestureListener.
     */
    MyButton homeButton;
    MyButton newGameButton;
    MyButton hintButton;
    MyButton undoButton, redoButton;
    MyButton moreButton;

    /**
     * Left column, shown and hidden together with the right column by showLateralBars and
     * hideLateralBars.
     */
    MyButton layoutMenuButton;
    MyButton saveStateButton;
    MyButton autoPlayButton;
    MyButton soundButton;

    /**
     * Right column; its origin is set to the right edge in setUIElements so it collapses toward
     * that edge.
     */
    MyButton helpButton;
    MyButton statisticsButton;
    MyButton infoButton;
    MyButton settingsButton;

    /**
     * Each pair takes the first style from the skin entry the button was built with, and builds
     * the second from a single drawable; the select*Icon methods switch between them.
     */
    Button.ButtonStyle hintButtonStyleOne, hintButtonStyleAll;
    Button.ButtonStyle autoPlayButtonStyleOn, autoPlayButtonStyleOff;
    Button.ButtonStyle soundButtonStyleOn, soundButtonStyleOff;

    Label solitaireLabel;
    Label timerLabel, scoreLabel, movesLabel;

    Image timerImage, scoreImage, movesImage;
    /**
     * Pop-up bars shown above the bottom bar only while a pan is in progress; their drawable is
     * swapped each time the pan selection changes.
     */
    Image undoredoBar, hintBar;

    Table tableTimer, tableScore, tableMoves;
    Table tableUndoRedo, tableHint;
    Table tableDown, tableInfo;
    Table tableLeft, tableRight;


    /**
     * One builder shared by the three setText methods, each of which clears it before appending.
     */
    com.badlogic.gdx.utils.StringBuilder stringBuilder = new com.badlogic.gdx.utils.StringBuilder();

    /**
     * Side chosen by the current hint pan: 0 right after touch down, then -1 or 1. Because pan
     * only ever computes ±1, the first pan event always counts as a change.
     */
    int typeHint = 0;
    /**
     * Set by configureTableTextInfo and read by setUIElements to tell which counter is last and
     * how wide the bottom info bar is.
     */
    int numLabels;  // how many labels fill the info bar

    /**
     * Both bars' state; the hidden flags change only when a show or hide animation finishes.
     */
    boolean isHiddenMainBar = false;
    /**
     * Starts true because the side tables are not added to the stage until showLateralBars runs.
     */
    boolean isHiddenLateralBars = true;
    boolean isAnimatingMainBar = false;
    boolean isAnimatingLateralBars = false;
    /**
     * These start true to match the enabled icon color set in the constructor;
     * checkUndoRedoButtons flips them and recolors only when the game state disagrees.
     */
    boolean undoButtonEnabled = true;
    boolean redoButtonEnabled = true;
    /**
     * Remembers which side-column background is in use, so setUIElements swaps it only when
     * sizeRef crosses Constants.LIMIT_CHANGE_BACKGROUND.
     */
    boolean isHiRes = false;

    /**
     * Durations in seconds for scene2d actions: the delay and fade used by turnOffBars and
     * turnOnBars, and the scale used to show or hide bars.
     */
    public final static float TIME_DELAY_ON_OFF = 0, TIME_ON_OFF = 0.35f;
    public final static float TIME_ANIMATION = 0.15f;

    // touchDrag: undoRedo (delayed)
    public static final int[] MULTIPLIER_UNDO_REDO = {-4, -2, -1, 0, 1, 2, 4};
    /**
     * Interval between repeated moves at 1x; checkDelayedUndoRedo divides it by the multiplier's
     * magnitude, so 2x gives 200 ms and 4x gives 100 ms.
     */
    public static final float COEF_UNDO_REDO_TIME_1X = 400;  // in milliseconds
    /**
     * Each 0.9375 * sizeRef of horizontal drag moves the selection one slot; with sizeRef 64 that
     * is 60 pixels.
     */
    public static final float COEF_UNDO_REDO_PAN_DISTANCE = 0.9375f;  // panDistance = coef * sizeRef

    /**
     * Indexed in parallel with MULTIPLIER_UNDO_REDO, so both arrays must keep the same length and
     * order.
     */
    public static final String[] IMAGE_BAR_UNDO_REDO = new String[]
    {
            "bar_undo_4x", "bar_undo_2x", "bar_undo_1x", "bar_0x",
            "bar_redo_1x", "bar_redo_2x", "bar_redo_4x"
    };

    /**
     * Counter cell widths in sizeRef units. setUIElements also subtracts them from the width left
     * for the game name in top-bar mode.
     */
    public static final float COEF_TIMER = 2.4f;                    // images size/sizeRef
    public static final float COEF_SCORE = 2.3f;
    public static final float COEF_MOVES = 2.0f;
    public static final float COEF_SOL = 6.0f;

    /**
     * The panning flags mark that the first pan event has already placed the pop-up bar for this
     * drag, so setup runs once per drag.
     */
    boolean isPanningUndoRedoButton = false, isPanningHintButton = false, errorPlayedPanningUndoRedo = false;
    /**
     * Index into MULTIPLIER_UNDO_REDO. The middle index, 3, holds 0 and means no repeated move.
     */
    int indexMultiplierUndoRedo;
    /**
     * Touch-down position in the button's local coordinates. Both pan listeners measure drag
     * distance from it and use it to place their pop-up bar.
     */
    float xPanInit, yPanInit;
    /**
     * Milliseconds of the last delayed move. Reset to 0 on touch down, so the first move after a
     * speed is chosen fires at once, because the elapsed time is then the whole clock value.
     */
    long timeLastMove;

    /**
     * Kept as fields so setUIElements can replace the fixed tap square given here with one scaled
     * to sizeRef.
     */
    final ActorGestureListener homeGestureListener, undoRedoGestureListener, hintGestureListener;


    /**
     * Creates every button, style, listener, label and table. Only the bottom bar and the info
     * table go on the stage; the side columns start collapsed (scaleX 0) and off the stage. No
     * sizes are set here, because setUIElements handles layout.
     */
    public ButtonsBar(final SolitaireMaster game)
    {
        this.game = game;
        this.screen = game.scrGame;
        sol = game.sol;

        homeButton = new MyButton(game.skinUI, "btn_home");
        homeButton.setColor(Constants.COLOR_HOME);

        // Arguments are half tap-square size 20, tap interval 0.4 s, long press 0.8 s and fling
        // delay Integer.MAX_VALUE. The hint and undo/redo listeners use a shorter 0.6 s long
        // press.
        homeGestureListener = new ActorGestureListener(20, 0.4f, 0.8f, Integer.MAX_VALUE)
        {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button)
            {
                tapHomeButtonActions();
            }

            @Override
            public boolean longPress(Actor actor, float x, float y)
            {
                return longPressHomeButtonActions();
            }
        };

        homeButton.addListener(homeGestureListener);

        newGameButton = new MyButton(game.skinUI, "btn_new_game");
        newGameButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        newGameButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                // A card still in its show-itself state is cancelled before a window opens. Most
                // button actions below start with the same guard.
                if (sol.isHidingItself)
                    sol.cardShowingItself.cancelShowItself();

                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_NEW_GAME);
            }
        });

        hintButton = new MyButton(game.skinUI, "btn_hint_1");
        // Styles are captured before selectHintIcon runs, because it assigns one of them.
        hintButtonStyleOne = hintButton.getStyle();
        hintButtonStyleAll = new Button.ButtonStyle(game.skinUI.getDrawable("btn_hint_3"), null, null);
        selectHintIcon();

        hintGestureListener = new ActorGestureListener(20, 0.4f, 0.6f, Integer.MAX_VALUE)
        {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if (sol.isHidingItself)
                    sol.cardShowingItself.cancelShowItself();

                // Pan direction is measured from this point. typeHint returns to 0 so the first
                // pan event of the drag always plays the pop and sets the bar's drawable.
                xPanInit = x;
                yPanInit = y;
                typeHint = 0;
                timeLastMove = 0;
            }

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button)
            {
                if (game.optSounds) game.resources.sound_button.play();
                // Shows hints when none are showing, or when neither all-at-once nor always-show
                // is on, where each tap shows the next hint. Example: always-show on and hints
                // showing means the tap only plays the sound.
                if (!sol.hints.isShowing || (!game.optShowAllHintsAtOnce && !game.optAlwaysShowHints))
                    sol.hints.show(true);
            }

            @Override
            public boolean longPress(Actor actor, float x, float y)
            {
                // Toggles the settings screen's always-show button rather than the option itself.
                // Returning true marks the long press as handled, so the gesture detector fires no
                // tap or pan for the rest of this touch.
                if (game.optGestures)
                {
                    screen.checkAchievementGestures(false, true);
                    game.settingsUI.buttonAlwaysShowHints.button.toggle();
                    return true;
                } else
                {
                    return false;
                }
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY)
            {
                if (game.optGestures)
                {
                    // Setup on the first pan event of a drag: always-show is turned off, and the
                    // hint bar is placed above the bottom bar. It is 2.7 sizeRef wide and starts
                    // 1.25 sizeRef left of the touch point, so it sits roughly centered on the
                    // finger.
                    if (!isPanningHintButton)
                    {
                        isPanningHintButton = true;
                        if (game.optAlwaysShowHints)
                            game.settingsUI.buttonAlwaysShowHints.button.toggle();

                        screen.stage.addActor(tableHint);
                        tableHint.setBounds(screen.oX + tableDown.getX() + getTouchDownTarget().getX() + xPanInit - 1.25f * game.sizeRef,
                                tableDown.getY() + tableDown.getHeight() + game.sizeRef * 0.25f,
                                2.7f * game.sizeRef, 1.2f * game.sizeRef);
                        tableHint.getCell(hintBar).pad(0.1f * game.sizeRef);
                    }

                    // Check position to trigger:
                    int type = (x - xPanInit > 0) ? 1 : -1;
                    // Any rightward displacement selects 1 and everything else selects -1; a drag
                    // back to exactly xPanInit counts as -1. The sound and drawable change only
                    // when the side flips.
                    if (typeHint != type)
                    {
                        if (game.optSounds) game.resources.sound_pop.play();
                        typeHint = type;
                        hintBar.setDrawable(game.skinUI.getDrawable(typeHint == -1 ? "bar_hints_one" : "bar_hints_all"));
                    }
                }
            }

            // Toggles show-all-at-once only when the chosen side differs from the current option.
            // For example, option on with typeHint -1 switches it off; option on with typeHint 1
            // leaves it alone.
            @Override
            public void panStop(InputEvent event, float x, float y, int pointer, int button)
            {
                if (game.optGestures)
                {
                    screen.checkAchievementGestures(false, true);
                    isPanningHintButton = false;
                    if ((game.optShowAllHintsAtOnce && typeHint == -1) ||
                            (!game.optShowAllHintsAtOnce && typeHint == 1))
                    {
                        game.settingsUI.buttonShowAllHintsAtOnce.button.toggle();
                    }
                    tableHint.remove();
                }
            }
        };

        hintButton.addListener(hintGestureListener);

        undoButton = new MyButton(game.skinUI, "btn_undo");
        undoButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);

        // One listener serves both undoButton and redoButton; getTouchDownTarget tells which one
        // was pressed.
        undoRedoGestureListener = new ActorGestureListener(20, 0.4f, 0.6f, Integer.MAX_VALUE)
        {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if (sol.isHidingItself)
                    sol.cardShowingItself.cancelShowItself();

                xPanInit = x;
                yPanInit = y;
                // Index 3 holds multiplier 0, so nothing repeats until the drag selects another
                // slot.
                indexMultiplierUndoRedo = MULTIPLIER_UNDO_REDO.length / 2;  // initially 0;
                timeLastMove = 0;

                // Add cancel autoplay:
                if (sol.isMovingCards() || sol.isFlyingCards || sol.isTurningCards())
                    sol.needStopAutoplay = true;
            }

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button)
            {
                // A tap performs an instant undo or redo through sol.undoMoves or sol.redoMoves,
                // with the error sound when it isn't possible.
                if (getTouchDownTarget() == undoButton)
                    checkAndUndo(true);
                else if (getTouchDownTarget() == redoButton)
                    checkAndRedo(true);
            }

            @Override
            public boolean longPress(Actor actor, float x, float y)
            {
                if (game.optGestures)
                {
                    screen.checkAchievementGestures(false, true);
                    // Long press with gestures on toggles the save-marks button instead of
                    // undoing, and returns true as in the hint listener.
                    saveStateButton.toggle();
                    return true;
                } else
                {
                    return false;
                }
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY)
            {
                if (game.optGestures)
                {
                    // The pop-up is 6.2 sizeRef wide and starts 3 sizeRef left of the touch point.
                    if (!isPanningUndoRedoButton)
                    {
                        isPanningUndoRedoButton = true;
                        errorPlayedPanningUndoRedo = false;
                        screen.stage.addActor(tableUndoRedo);
                        tableUndoRedo.setBounds(screen.oX + tableDown.getX() + getTouchDownTarget().getX() + xPanInit - 3 * game.sizeRef,
                                tableDown.getY() + tableDown.getHeight() + game.sizeRef * 0.25f,
                                6.2f * game.sizeRef, 0.95f * game.sizeRef);
                        tableUndoRedo.getCell(undoredoBar).pad(0.1f * game.sizeRef);
                    }

                    // Check moves to perform:
                    int moves = MathUtils.clamp(((MathUtils.round((x - xPanInit) / (COEF_UNDO_REDO_PAN_DISTANCE * game.sizeRef)) + (MULTIPLIER_UNDO_REDO.length / 2))),
                            0, MULTIPLIER_UNDO_REDO.length - 1);


                    // Slot = clamp(round(dx / (0.9375 * sizeRef)) + 3, 0, 6). With sizeRef 64, dx
                    // = -130 gives round(-2.17) + 3 = 1, which is undo at 2x; dx = 300 gives 5 + 3
                    // = 8, clamped to 6, which is redo at 4x. Only a change of slot plays the pop
                    // and swaps the bar.
                    if (indexMultiplierUndoRedo != moves)
                    {
                        if (game.optSounds) game.resources.sound_pop.play();
                        indexMultiplierUndoRedo = moves;
                        undoredoBar.setDrawable(game.skinUI.getDrawable(IMAGE_BAR_UNDO_REDO[indexMultiplierUndoRedo]));
                    }
                }
            }

            // Removes the pop-up and rebuilds the hint state after the moves made during the drag.
            // Hints are recalculated only if not already calculated, and shown only if there is at
            // least one and always-show is on.
            @Override
            public void panStop(InputEvent event, float x, float y, int pointer, int button)
            {
                if (game.optGestures)
                {
                    screen.checkAchievementGestures(false, true);
                    isPanningUndoRedoButton = false;
                    tableUndoRedo.remove();
                    if (!sol.hints.isCalculated)
                        sol.hints.calculate();
                    if (sol.hints.hints.notEmpty() && game.optAlwaysShowHints)
                        sol.hints.show(true);
                }
            }
        };

        undoButton.addListener(undoRedoGestureListener);

        redoButton = new MyButton(game.skinUI, "btn_redo");
        redoButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        redoButton.addListener(undoRedoGestureListener);

        moreButton = new MyButton(game.skinUI, "btn_more");
        moreButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        moreButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                if (game.optSounds) game.resources.sound_button.play();
                // The same button both opens and closes the side columns. The show and hide
                // methods ignore the press while an animation is running.
                if (isHiddenLateralBars)
                    showLateralBars();
                else
                    hideLateralBars();
            }
        });

        layoutMenuButton = new MyButton(game.skinUI, "btn_layout");
        layoutMenuButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        layoutMenuButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                // The layout window is refused while cards are moving, flying or turning; the
                // error sound and a toast replace it.
                if (sol.isMovingCards() || sol.isFlyingCards || sol.isTurningCards())
                {
                    if (game.optSounds) game.resources.sound_error.play();
                    game.toast.show(game.bundleStr.get("No_Moving_Cards"), 0, false);
                } else
                {
                    if (sol.isHidingItself)
                        sol.cardShowingItself.cancelShowItself();

                    if (game.optSounds) game.resources.sound_button.play();
                    game.winFloatTrans.configure(WindowFloatingTrans.TYPE_LAYOUT);
                }
            }
        });

        saveStateButton = new MyButton(game.skinUI, "btn_save_marks");
        saveStateButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        saveStateButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                // Unlike the layout button, turning cards do not block this window; only moving or
                // flying cards do.
                if (sol.isMovingCards() || sol.isFlyingCards)
                {
                    if (game.optSounds) game.resources.sound_error.play();
                    game.toast.show(game.bundleStr.get("No_Moving_Cards"), 0, false);

                } else
                {
                    if (sol.isHidingItself)
                        sol.cardShowingItself.cancelShowItself();

                    if (game.optSounds) game.resources.sound_button.play();
                    // Turn, current hint and hint score loss are copied into the save-marks window
                    // before sol.hints.reset(true) runs, so the values from before the reset reach
                    // it.
                    game.winFloatTrans.saveGameMarks.turnAtOpenWindow = sol.turn;
                    game.winFloatTrans.saveGameMarks.hintAtOpenWindow = sol.hints.hintToShow;
                    game.winFloatTrans.saveGameMarks.scoreLostHintAtOpenWindow = sol.hints.scoreLostHintInThisTurn;
                    sol.hints.reset(true);
                    game.winFloatTrans.configure(WindowFloatingTrans.TYPE_SAVEMARKS);
                }
            }
        });

        // Auto play selector

        autoPlayButton = new MyButton(game.skinUI, "btn_autoplay_on");
        autoPlayButtonStyleOn = autoPlayButton.getStyle();
        autoPlayButtonStyleOff = new Button.ButtonStyle(game.skinUI.getDrawable("btn_autoplay_off"), null, null);
        selectAutoPlayIcon();
        autoPlayButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        autoPlayButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                // A layout with optAutoPlayRules 0 has no autoplay, so the button only shows an
                // error toast.
                if (sol.lyt.optAutoPlayRules != 0)
                {
                    // Turn on or off:
                    if (game.optSounds) game.resources.sound_clickclick.play();
                    // Mirrors the change on the settings screen's button, then flips the option
                    // and stores it, keeping the value setPrefs returns.
                    game.settingsUI.buttonAutoPlay.changeState(false, false);
                    game.optAutoPlay = game.prefs.setPrefs("AUTOPLAY", !game.optAutoPlay);

                    // Called after the option changes because selectAutoPlayIcon reads it.
                    selectAutoPlayIcon();
                } else
                {
                    if (game.optSounds) game.resources.sound_error.play();
                    game.toast.show(game.bundleStr.get("No_Autoplay"), 0, false);
                }
            }
        });

        // Sound selector

        soundButton = new MyButton(game.skinUI, "btn_sound_on");
        soundButtonStyleOn = soundButton.getStyle();
        soundButtonStyleOff = new Button.ButtonStyle(game.skinUI.getDrawable("btn_sound_off"), null, null);
        selectSoundIcon();
        soundButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        soundButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                // The click plays under the old setting, so switching sound off still clicks and
                // switching it on is silent.
                if (game.optSounds) game.resources.sound_clickclick.play();
                game.settingsUI.buttonSound.changeState(false, false);
                game.optSounds = game.prefs.setPrefs("SOUNDS", !game.optSounds);
                selectSoundIcon();
            }
        });

        helpButton = new MyButton(game.skinUI, "btn_help");
        helpButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        helpButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                if (game.optSounds) game.resources.sound_button.play();
                if (sol.isHidingItself)
                    sol.cardShowingItself.cancelShowItself();

                game.winFloat.configureAndEnable(WindowFloating.TYPE_HELP);
            }
        });

        statisticsButton = new MyButton(game.skinUI, "btn_stats");
        statisticsButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        statisticsButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                if (sol.isHidingItself)
                    sol.cardShowingItself.cancelShowItself();

                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_STATISTICS);
            }
        });

        infoButton = new MyButton(game.skinUI, "btn_info");
        infoButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        infoButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                if (sol.isHidingItself)
                    sol.cardShowingItself.cancelShowItself();

                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_INFO);
            }
        });

        settingsButton = new MyButton(game.skinUI, "btn_settings");
        settingsButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        settingsButton.addListener(new ChangeListener()
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                if (sol.isHidingItself)
                    sol.cardShowingItself.cancelShowItself();

                if (game.optSounds) game.resources.sound_button.play();
                game.winFloat.configureAndEnable(WindowFloating.TYPE_SETTINGS);
                // Records whether a single hint was showing when settings opened, which is only
                // the case with always-show off.
                sol.hints.showingOneHintBeforeSettings = (sol.hints.isShowing && !game.optAlwaysShowHints);
            }
        });

        // labels

        solitaireLabel = new Label(null, game.skinUI, "font_regular");
        solitaireLabel.setEllipsis(true);
        solitaireLabel.setColor(Constants.COLOR_TOPBAR_TEXT_SOLITAIRE);
        setSolitaireName();
        timerLabel = new Label(null, game.skinUI, "font_regular");
        scoreLabel = new Label(null, game.skinUI, "font_regular");
        movesLabel = new Label(null, game.skinUI, "font_regular");
        timerImage = new Image(game.skinUI, "img_timer");
        timerImage.setColor(Constants.COLOR_TOPBAR_TEXT_MTS2);
        scoreImage = new Image(game.skinUI, "img_score");
        scoreImage.setColor(Constants.COLOR_TOPBAR_TEXT_MTS2);
        movesImage = new Image(game.skinUI, "img_moves");
        movesImage.setColor(Constants.COLOR_TOPBAR_TEXT_MTS2);
        undoredoBar = new Image();
        undoredoBar.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        hintBar = new Image();
        hintBar.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);

        // Each counter is an icon cell and a label cell. setUIElements later finds both cells
        // again by their actors.
        tableTimer = new Table();
        tableTimer.add(timerImage).left();
        tableTimer.add(timerLabel).left().expandX();
        tableScore = new Table();
        tableScore.add(scoreImage).left();
        tableScore.add(scoreLabel).left().expandX();
        tableMoves = new Table();
        tableMoves.add(movesImage).left();
        tableMoves.add(movesLabel).left().expandX();

        // panning:
        tableUndoRedo = new Table();
        // The pop-up tables are built here but only added to the stage by the pan listeners.
        tableUndoRedo.setBackground(game.skinUI.getDrawable("bg_trans_32_50"));
        tableUndoRedo.add(undoredoBar).fill().expand();
        tableHint = new Table();
        tableHint.setBackground(game.skinUI.getDrawable("bg_trans_32_50"));
        tableHint.add(hintBar).fill().expand();

        // Button order along the bottom bar; setUIElements sizes each cell by looking it up
        // through its button.
        tableDown = new Table();
        tableDown.setBackground(game.skinUI.getDrawable("bg_trans_32_50"));
        tableDown.add(homeButton);
        tableDown.add(newGameButton);
        tableDown.add(hintButton);
        tableDown.add(undoButton);
        tableDown.add(redoButton);
        tableDown.add(moreButton);

        tableInfo = new Table();
        // Needs the counter tables above, since it adds them to tableInfo.
        configureTableTextInfo();


        tableLeft = new Table();
        tableLeft.setBackground(game.skinUI.getDrawable("bg_trans_32_50"));
        // Collapsed width, so the first showLateralBars scales the column from 0 to full width.
        tableLeft.setScaleX(0);
        tableLeft.add(layoutMenuButton).row();
        tableLeft.add(saveStateButton).row();
        tableLeft.add(autoPlayButton).row();
        tableLeft.add(soundButton);

        tableRight = new Table();
        tableRight.setBackground(game.skinUI.getDrawable("bg_trans_32_50"));
        tableRight.setScaleX(0);
        tableRight.add(helpButton).row();
        tableRight.add(statisticsButton).row();
        tableRight.add(infoButton).row();
        tableRight.add(settingsButton);

        // Only these two start on the stage; the side columns are added by showLateralBars and the
        // pop-ups by the pan listeners.
        screen.stage.addActor(tableDown);
        screen.stage.addActor(tableInfo);

        showMainBar();
    }


    // Basic functions

    public void setSolitaireName()
    {
        // Name comes from the Sol_DB entry at game.gameSelected.
        solitaireLabel.setText(Sol_DB.games[game.gameSelected].name);
    }

    public void setTextTimer(int timerTime)
    {
        stringBuilder.clear();
        stringBuilder.append(Tools.SecondsToStringBuilder(timerTime, true));
        timerLabel.setText(stringBuilder);
    }

    public void setTextScore(int points)
    {
        stringBuilder.clear();
        // The digit count is (int)(log10(|points|) + 1), with at least 4 passed. Examples: 12345
        // gives 5, and 27 gives 2, raised to 4. For 0, log10 is negative infinity, which casts to
        // Integer.MIN_VALUE, so the minimum of 4 applies; negatives count digits by absolute
        // value.
        stringBuilder.append(Tools.NumberToStringBuilder(points, Math.max(4, (int) (Math.log10(Math.abs(points)) + 1))));
        scoreLabel.setText(stringBuilder);
    }

    public void setTextMoves(int moves)
    {
        stringBuilder.clear();
        // Same digit count as the score, with a minimum of 3; for example 1042 moves gives 4.
        stringBuilder.append(Tools.NumberToStringBuilder(moves, Math.max(3, (int) (Math.log10(Math.abs(moves)) + 1))));
        movesLabel.setText(stringBuilder);
    }

    public void checkUndoRedoButtons()
    {
        // Undo is possible once turn exceeds 1 and redo while turn is below nRecMoves. With turn 5
        // and nRecMoves 5, redo goes disabled and undo stays enabled.
        if (undoButtonEnabled != (sol.turn > 1))
        {
            undoButtonEnabled = !undoButtonEnabled;
            undoButton.setColor(undoButtonEnabled ? Constants.COLOR_BUTTONSBAR_ICONS_ENABLED : Constants.COLOR_BUTTONSBAR_ICONS_DISABLED);
        }

        if (redoButtonEnabled != (sol.turn < sol.nRecMoves))
        {
            redoButtonEnabled = !redoButtonEnabled;
            redoButton.setColor(redoButtonEnabled ? Constants.COLOR_BUTTONSBAR_ICONS_ENABLED : Constants.COLOR_BUTTONSBAR_ICONS_DISABLED);
        }
    }

    public void selectSoundIcon()
    {
        if (game.optSounds)
            soundButton.setStyle(soundButtonStyleOn);
        else
            soundButton.setStyle(soundButtonStyleOff);
    }

    public void selectAutoPlayIcon()
    {
        // The on icon needs both the option and a layout that supports autoplay, so a layout
        // without rules always shows off.
        if (game.optAutoPlay && sol.lyt.optAutoPlayRules != 0)
            autoPlayButton.setStyle(autoPlayButtonStyleOn);
        else
            autoPlayButton.setStyle(autoPlayButtonStyleOff);
    }

    public void selectHintIcon()
    {
        // Re-set the color of the image:
        if (game.optAlwaysShowHints)
        {
            hintButton.setStyle(hintButtonStyleAll);
            hintButton.setColor(Constants.COLOR_TOPBAR_TEXT_SOLITAIRE);

        } else
        {
            if (game.optShowAllHintsAtOnce)
                hintButton.setStyle(hintButtonStyleAll);
            else
                hintButton.setStyle(hintButtonStyleOne);
            hintButton.setColor(Constants.COLOR_BUTTONSBAR_ICONS_ENABLED);
        }
    }

    /**
     * Returns whether a move was made. Instant mode (a tap) undoes through sol.undoMoves. The
     * delayed path steps one move with doMoves(-1) and refreshes the button flags so the next tick
     * sees the new state. On failure the error sound plays only in instant mode, but the toast
     * appears on every failed delayed tick.
     */
    public boolean checkAndUndo(boolean instantMove)
    {
        if (undoButtonEnabled)
        {
            if (game.optSounds) game.resources.sound_button.play();
            if (instantMove)
                sol.undoMoves();
            else
            {
                sol.doMoves(-1);
                checkUndoRedoButtons();
            }
            return true;
        } else
        {
            if (instantMove && game.optSounds) game.resources.sound_error.play();
            game.toast.show(game.bundleStr.get("No_Undo"), 0, false);
            return false;
        }
    }

    /**
     * Mirror of checkAndUndo: redoMoves for a tap, doMoves(1) plus a button refresh for each
     * delayed step.
     */
    public boolean checkAndRedo(boolean instantMove)
    {
        if (redoButtonEnabled)
        {
            if (game.optSounds) game.resources.sound_button.play();
            if (instantMove)
                sol.redoMoves();
            else
            {
                sol.doMoves(1);
                checkUndoRedoButtons();
            }
            return true;

        } else
        {
            if (instantMove && game.optSounds) game.resources.sound_error.play();
            game.toast.show(game.bundleStr.get("No_Redo"), 0, false);
            return false;
        }
    }

    public void checkDelayedUndoRedo()
    {
        // Multiplier 0, the middle slot, performs nothing.
        if (MULTIPLIER_UNDO_REDO[indexMultiplierUndoRedo] == 0)
            return;

        long time = TimeUtils.millis();
        // The sign picks redo or undo and the magnitude sets the speed. Index 5 (+2) redoes one
        // move whenever more than 200 ms have passed since the last one.
        if (MULTIPLIER_UNDO_REDO[indexMultiplierUndoRedo] > 0)
        {
            if (time - timeLastMove > COEF_UNDO_REDO_TIME_1X / MULTIPLIER_UNDO_REDO[indexMultiplierUndoRedo])
            {
                timeLastMove = time;
                checkAndRedo(false);
            }
        } else
        {
            if (time - timeLastMove > COEF_UNDO_REDO_TIME_1X / -MULTIPLIER_UNDO_REDO[indexMultiplierUndoRedo])
            {
                timeLastMove = time;
                checkAndUndo(false);
            }
        }
    }

    public void tapHomeButtonActions()
    {
        if (sol.isHidingItself)
            sol.cardShowingItself.cancelShowItself();

        if (game.optSounds) game.resources.sound_exit.play();
        // With optConfirmSave a confirmation window opens; otherwise the game returns to the main
        // menu with false.
        if (game.optConfirmSave)
            game.winFloat.configureAndEnable(WindowFloating.TYPE_CONFIRM_SAVE);
        else
            screen.returnToMainMenu(false);
    }

    /**
     * Long press discards the started game and returns to the menu with true, when gestures are
     * enabled. cancelTouchFocus then stops the rest of this touch from reaching the bar's
     * listeners.
     */
    public boolean longPressHomeButtonActions()
    {
        if (game.optGestures)
        {
            // Discard and go to MainMenu:
            screen.checkAchievementGestures(false, true);

            if (sol.isHidingItself)
                sol.cardShowingItself.cancelShowItself();

            if (game.optSounds) game.resources.sound_exit.play();
            screen.discardStartedGame();
            screen.returnToMainMenu(true);
            screen.stage.cancelTouchFocus();
            return true;
        } else
        {
            return false;
        }
    }


    // Show, hide, etc.

    public void hideBars()
    {
        // Side columns close first when open, so two calls hide everything in two steps; show
        // reverses the order.
        if (isHiddenLateralBars)
            hideMainBar();
        else
            hideLateralBars();
    }

    public void hideMainBar()
    {
        // Ignored while the bar is animating or already hidden, so repeated calls cannot stack
        // animations.
        if (!isAnimatingMainBar && !isHiddenMainBar)
        {
            if (game.optSounds) game.resources.sound_back.play();
            isAnimatingMainBar = true;
            // Transform must be on for the scale action to affect how the table's children are
            // drawn.
            tableDown.setTransform(true);
            RunnableAction runnable = new RunnableAction();
            runnable.setRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    isAnimatingMainBar = false;
                    isHiddenMainBar = true;
                    tableDown.remove();
                }
            });

            // The bar shrinks vertically to 0, then the runnable removes it from the stage and
            // marks it hidden; the flags change only at that point.
            tableDown.addAction(Actions.sequence(Actions.scaleTo(1, 0, TIME_ANIMATION), runnable));
            // In bottom mode the info table sits on the main bar, so it drops by 1.5 sizeRef, the
            // bar's height. showMainBar raises it by the same amount, and the two must stay equal.
            if (!game.optTopBar)
            {
                tableInfo.addAction(Actions.moveBy(0, -1.5f * game.sizeRef, TIME_ANIMATION));
            }
        }
    }

    public void hideLateralBars()
    {
        if (!isAnimatingLateralBars && !isHiddenLateralBars)
        {
            if (game.optSounds) game.resources.sound_back.play();
            isAnimatingLateralBars = true;
            tableLeft.setTransform(true);
            tableRight.setTransform(true);
            RunnableAction runnable = new RunnableAction();
            runnable.setRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    isAnimatingLateralBars = false;
                    isHiddenLateralBars = true;
                    tableLeft.remove();
                    tableRight.remove();
                }
            });
            tableLeft.addAction(Actions.scaleTo(0, 1, TIME_ANIMATION));
            // Both tables use the same duration, so finishing only the right table's sequence
            // covers both.
            tableRight.addAction(Actions.sequence(Actions.scaleTo(0, 1, TIME_ANIMATION), runnable));
        }
    }

    public void show()
    {
        // Main bar first when it is hidden, otherwise the side columns.
        if (isHiddenMainBar)
            showMainBar();
        else
            showLateralBars();
    }

    public void showMainBar()
    {
        if (!isAnimatingMainBar && isHiddenMainBar)
        {
            if (game.optSounds) game.resources.sound_back.play();
            isAnimatingMainBar = true;
            tableDown.setTransform(true);
            // The bar must be back on the stage before it can animate. Transform is switched off
            // again once it reaches full scale.
            screen.stage.addActor(tableDown);
            RunnableAction runnable = new RunnableAction();
            runnable.setRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    isAnimatingMainBar = false;
                    isHiddenMainBar = false;
                    tableDown.setTransform(false);
                }
            });
            tableDown.addAction(Actions.sequence(Actions.scaleTo(1, 1, TIME_ANIMATION), runnable));
            if (!game.optTopBar)
            {
                tableInfo.addAction(Actions.moveBy(0, 1.5f * game.sizeRef, TIME_ANIMATION));
            }
        }
    }

    public void showLateralBars()
    {
        if (!isAnimatingLateralBars && isHiddenLateralBars)
        {
            if (game.optSounds) game.resources.sound_back.play();
            isAnimatingLateralBars = true;
            tableLeft.setTransform(true);
            tableRight.setTransform(true);
            // Added before scaling from the collapsed width; transform is turned off when scale
            // reaches 1.
            screen.stage.addActor(tableLeft);
            screen.stage.addActor(tableRight);
            RunnableAction runnable = new RunnableAction();
            runnable.setRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    isAnimatingLateralBars = false;
                    isHiddenLateralBars = false;
                    tableLeft.setTransform(false);
                    tableRight.setTransform(false);
                }
            });

            tableLeft.addAction(Actions.scaleTo(1, 1, TIME_ANIMATION));
            tableRight.addAction(Actions.sequence(Actions.scaleTo(1, 1, TIME_ANIMATION), runnable));
        }
    }

    public void turnOffBars()
    {
        // No listeners
        tableDown.setTouchable(Touchable.disabled);
        tableLeft.setTouchable(Touchable.disabled);
        tableRight.setTouchable(Touchable.disabled);

        RunnableAction runnable = new RunnableAction();
        runnable.setRunnable(new Runnable()
        {
            @Override
            public void run()
            {
                tableInfo.remove();
                if (!isHiddenMainBar) tableDown.remove();
                if (!isHiddenLateralBars)
                {
                    tableLeft.remove();
                    tableRight.remove();
                }

            }
        });

        // The removal runnable rides on tableInfo's fade; the other tables fade for the same
        // duration.
        tableInfo.addAction(Actions.sequence(Actions.delay(TIME_DELAY_ON_OFF, Actions.fadeOut(TIME_ON_OFF)), runnable));
        if (!isHiddenMainBar)
            tableDown.addAction(Actions.delay(TIME_DELAY_ON_OFF, Actions.fadeOut(TIME_ON_OFF)));
        if (!isHiddenLateralBars)
        {
            tableLeft.addAction(Actions.delay(TIME_DELAY_ON_OFF, Actions.fadeOut(TIME_ON_OFF)));
            tableRight.addAction(Actions.delay(TIME_DELAY_ON_OFF, Actions.fadeOut(TIME_ON_OFF)));
        }
    }

    /**
     * tableDown and tableInfo are always re-added and the side columns only when open. Adding an
     * actor already on the stage moves it to the top of the draw order.
     */
    public void turnOnBars(boolean animation)
    {
        tableDown.setTouchable(Touchable.enabled);
        tableLeft.setTouchable(Touchable.enabled);
        tableRight.setTouchable(Touchable.enabled);

        screen.stage.addActor(tableDown);
        screen.stage.addActor(tableInfo);
        if (!isHiddenLateralBars)
        {
            screen.stage.addActor(tableLeft);
            screen.stage.addActor(tableRight);
        }

        if (animation)
        {
            tableDown.addAction(Actions.alpha(1, TIME_ON_OFF));
            tableInfo.addAction(Actions.alpha(1, TIME_ON_OFF));
            if (!isHiddenLateralBars)
            {
                tableLeft.addAction(Actions.fadeIn(TIME_ON_OFF));
                tableRight.addAction(Actions.fadeIn(TIME_ON_OFF));
            }
        } else
        {
            // Only alpha is reset; the table's tint stays as it was.
            tableDown.setColor(tableDown.getColor().r, tableDown.getColor().g, tableDown.getColor().b, 1);
            tableInfo.setColor(tableInfo.getColor().r, tableInfo.getColor().g, tableInfo.getColor().b, 1);
            if (!isHiddenLateralBars)
            {
                tableLeft.setColor(tableLeft.getColor().r, tableLeft.getColor().g, tableLeft.getColor().b, 1);
                tableRight.setColor(tableRight.getColor().r, tableRight.getColor().g, tableRight.getColor().b, 1);
            }
        }
    }


    /**
     * Rebuilds tableInfo's cells for the current options. In top-bar mode the game name comes
     * first and takes spare width. Every counter except the last gets expandX, spreading spare
     * space between them. Example: timer and moves on, score off: numLabels is 2, timer expands
     * and moves does not.
     */
    public void configureTableTextInfo()
    {
        tableInfo.clear();

        if (game.optTopBar)
        {
            tableInfo.setBackground(game.skinUI.getDrawable("bg_gradv_32_25_40"));
            movesLabel.setColor(Constants.COLOR_TOPBAR_TEXT_MTS1);
            scoreLabel.setColor(Constants.COLOR_TOPBAR_TEXT_MTS1);
            timerLabel.setColor(Constants.COLOR_TOPBAR_TEXT_MTS1);

            tableInfo.add(solitaireLabel).expandX();
        } else
        {
            tableInfo.setBackground((Drawable) null);
            movesLabel.setColor(Constants.COLOR_BUTTONSBAR_MTS);
            scoreLabel.setColor(Constants.COLOR_BUTTONSBAR_MTS);
            timerLabel.setColor(Constants.COLOR_BUTTONSBAR_MTS);

        }

        // Count the number of labels to set them as nice as possible:
        numLabels = (game.optTimer ? 1 : 0)
                + (game.optScore ? 1 : 0)
                + (game.optMoves ? 1 : 0);

        // Set the text info in the ButtonsBar
        int addedLabels = 0;


        if (game.optTimer)
        {
            addedLabels++;

            if (addedLabels < numLabels)
                tableInfo.add(tableTimer).expandX();
            else
                tableInfo.add(tableTimer);
        }
        if (game.optScore)
        {
            addedLabels++;

            if (addedLabels < numLabels)
                tableInfo.add(tableScore).expandX();
            else
                tableInfo.add(tableScore);
        }
        if (game.optMoves)
        {
            addedLabels++;

            if (addedLabels < numLabels)
                tableInfo.add(tableMoves).expandX();
            else
                tableInfo.add(tableMoves);
        }

        // The cells just rebuilt get sizes only from setUIElements, which runs here only when
        // screen.screenResized is set.
        if (screen.screenResized)
        {
            setUIElements();
        }
    }


    void setUIElements()
    {
        // Lays out every table from sizeRef, the size of one button, and from the screen area oX,
        // oY, wS, hS.
        final float sizeRef = game.sizeRef;
        final float scl = game.fontScale;
        // Tap square scales with the button size instead of the fixed 20 set in the constructors.
        homeGestureListener.getGestureDetector().setTapSquareSize(0.4f * sizeRef);
        undoRedoGestureListener.getGestureDetector().setTapSquareSize(0.4f * sizeRef);
        hintGestureListener.getGestureDetector().setTapSquareSize(0.4f * sizeRef);

        // Background switches only when sizeRef crosses the limit in either direction.
        if (sizeRef >= Constants.LIMIT_CHANGE_BACKGROUND && !isHiRes)
        {
            isHiRes = true;
            tableLeft.setBackground(game.skinUI.getDrawable("bg_trans_64_50"));
            tableRight.setBackground(game.skinUI.getDrawable("bg_trans_64_50"));
        } else if (sizeRef < Constants.LIMIT_CHANGE_BACKGROUND && isHiRes)
        {
            isHiRes = false;
            tableLeft.setBackground(game.skinUI.getDrawable("bg_trans_32_50"));
            tableRight.setBackground(game.skinUI.getDrawable("bg_trans_32_50"));
        }

        if (game.optMainBarFloating)
        {
            // Six buttons of sizeRef plus 0.25 padding on each side take 9 sizeRef, plus 0.5
            // margin gives 9.5. The bar is centered horizontally, 0.25 sizeRef above the bottom,
            // and 1.5 sizeRef tall.
            float widthDown = (9f * sizeRef) + 0.5f * sizeRef; // with empty margins
            tableDown.setBackground(sizeRef >= Constants.LIMIT_CHANGE_BACKGROUND ? game.skinUI.getDrawable("bg_trans_64_50") : game.skinUI.getDrawable("bg_trans_32_50"));
            tableDown.setBounds(screen.oX + 0.5f * screen.wS - 0.5f * widthDown, screen.oY + (0.25f * sizeRef),
                    widthDown, 1.5f * sizeRef);
            tableDown.getCell(homeButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
            tableDown.getCell(newGameButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
            tableDown.getCell(hintButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
            tableDown.getCell(undoButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
            tableDown.getCell(redoButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
            tableDown.getCell(moreButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
        } else
        {
            // widthEm is the extra width per button, split into equal side pads. With wS 960 and
            // sizeRef 100: min(160, 250) - 100 = 60, so 30 per side, and 6 × 160 fills the
            // 960-pixel width.
            float widthEm = Math.min(screen.wS / 6, 2.5f * sizeRef) - sizeRef;
            tableDown.setBackground(game.skinUI.getDrawable("bg_gradv_32_40_25"));
            tableDown.setBounds(screen.oX, screen.oY, screen.wS, 1.5f * sizeRef);
            tableDown.getCell(homeButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef, 0.5f * widthEm, 0.25f * sizeRef, 0.5f * widthEm);
            tableDown.getCell(newGameButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef, 0.5f * widthEm, 0.25f * sizeRef, 0.5f * widthEm);
            tableDown.getCell(hintButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef, 0.5f * widthEm, 0.25f * sizeRef, 0.5f * widthEm);
            tableDown.getCell(undoButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef, 0.5f * widthEm, 0.25f * sizeRef, 0.5f * widthEm);
            tableDown.getCell(redoButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef, 0.5f * widthEm, 0.25f * sizeRef, 0.5f * widthEm);
            tableDown.getCell(moreButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef, 0.5f * widthEm, 0.25f * sizeRef, 0.5f * widthEm);
        }


        if (game.optTopBar)
        {
            // bg size:
            float hmultTop;
            if (screen.screenIsLandscape)
            {
                // Height factor is clamp(0.5 + 0.5 * hS / wS, 1, 1.5). hS/wS = 1.8 gives 1.4
                // sizeRef; 0.5 gives 0.75, raised to 1.
                hmultTop = Math.max(Math.min(0.5f + (0.5f * (screen.hS / screen.wS)), 1.5f), 1);
            } else
            {
                hmultTop = Math.max(Math.min(0.5f + (0.5f * (screen.hS / screen.wS)), 1.5f), 1);
            }

            // The top bar is pinned to the top edge of the screen area, across its full width.
            tableInfo.setBounds(screen.oX, screen.oY + screen.hS - hmultTop * sizeRef,
                    screen.wS, hmultTop * sizeRef);

            if (screen.screenIsLandscape)
            {
                // Name width is wS minus the counter widths (plus 1 sizeRef each in landscape)
                // minus 0.7 sizeRef. With all three counters in landscape that is wS - 10.4
                // sizeRef; in portrait it is wS - 8.4 sizeRef.
                tableInfo.getCell(solitaireLabel).size(screen.wS -
                        ((game.optTimer ? COEF_TIMER + 1 : 0)
                                + (game.optScore ? COEF_SCORE + 1 : 0)
                                + (game.optMoves ? COEF_MOVES + 1 : 0))
                                * sizeRef - 0.7f * sizeRef, sizeRef * 0.8f)
                        .align(Align.left).padLeft(0.4f * sizeRef);
            } else
            {
                tableInfo.getCell(solitaireLabel).size(screen.wS -
                        ((game.optTimer ? COEF_TIMER : 0)
                                + (game.optScore ? COEF_SCORE : 0)
                                + (game.optMoves ? COEF_MOVES : 0))
                                * sizeRef - 0.7f * sizeRef, sizeRef * 0.8f)
                        .align(Align.left).padLeft(0.4f * sizeRef);
            }


            solitaireLabel.setFontScale(1.2f * scl);
            int addedLabels = 0;
            if (game.optTimer)
            {
                addedLabels++;
                tableTimer.getCell(timerImage).size(0.5f * sizeRef, 0.5f * sizeRef).pad(0, 0.2f * sizeRef, 0.1f * sizeRef, 0.2f * sizeRef);
                // The timer is always the first counter, so it is last only when it is the only
                // one; only then does it get 0.3 sizeRef of right padding.
                tableInfo.getCell(tableTimer).size(COEF_TIMER * sizeRef, sizeRef * 0.8f).align(Align.left)
                        .padRight(addedLabels == numLabels ? (numLabels == 1 ? 0.3f : 0) * sizeRef : 0);
                timerLabel.setFontScale(0.9f * scl);
            }
            if (game.optScore)
            {
                addedLabels++;
                tableScore.getCell(scoreImage).size(0.5f * sizeRef, 0.5f * sizeRef).pad(0, 0.2f * sizeRef, 0.1f * sizeRef, 0.2f * sizeRef);
                // Score and moves get 0.3 sizeRef of right padding whenever they are the last
                // counter shown.
                tableInfo.getCell(tableScore).size(COEF_SCORE * sizeRef, sizeRef * 0.8f).align(Align.left)
                        .padRight((addedLabels == numLabels ? 0.3f : 0) * sizeRef);
                scoreLabel.setFontScale(0.9f * scl);
            }
            if (game.optMoves)
            {
                addedLabels++;
                tableMoves.getCell(movesImage).size(0.5f * sizeRef, 0.5f * sizeRef).pad(0, 0.2f * sizeRef, 0.1f * sizeRef, 0.2f * sizeRef);
                tableInfo.getCell(tableMoves).size(COEF_MOVES * sizeRef, sizeRef * 0.8f).align(Align.left)
                        .padRight(addedLabels == numLabels ? (0.3f) * sizeRef : 0);
                movesLabel.setFontScale(0.9f * scl);
            }

        } else
        {
            // In bottom mode the info strip sits on top of tableDown, or at its y when the bar is
            // hidden. It is 0.9 of the bar's width, or 0.7 with exactly two counters, and 0.5
            // sizeRef tall.
            float hTableInfo = (isHiddenMainBar ? 0 : tableDown.getHeight());
            float wTableInfo = (numLabels != 2 ? 0.9f : 0.7f) * tableDown.getWidth();

            tableInfo.setBounds(screen.oX + 0.5f * screen.wS - (0.5f * wTableInfo),
                    tableDown.getY() + hTableInfo, wTableInfo, 0.5f * sizeRef);

            if (game.optTimer)
            {
                tableTimer.getCell(timerImage).size(0.5f * sizeRef, 0.5f * sizeRef).pad(0, 0.2f * sizeRef, 0.1f * sizeRef, 0.2f * sizeRef);
                tableInfo.getCell(tableTimer).size(COEF_TIMER * sizeRef, 0.5f * sizeRef).align(Align.left);
                timerLabel.setFontScale(0.9f * scl);
            }
            if (game.optScore)
            {
                tableScore.getCell(scoreImage).size(0.5f * sizeRef, 0.5f * sizeRef).pad(0, 0.2f * sizeRef, 0.1f * sizeRef, 0.2f * sizeRef);
                tableInfo.getCell(tableScore).size(COEF_SCORE * sizeRef, 0.5f * sizeRef).align(Align.left);
                scoreLabel.setFontScale(0.9f * scl);
            }
            if (game.optMoves)
            {
                tableMoves.getCell(movesImage).size(0.5f * sizeRef, 0.5f * sizeRef).pad(0, 0.2f * sizeRef, 0.1f * sizeRef, 0.2f * sizeRef);
                tableInfo.getCell(tableMoves).size(COEF_MOVES * sizeRef, 0.5f * sizeRef).align(Align.left);
                movesLabel.setFontScale(0.9f * scl);
            }
        }

        // Four buttons of sizeRef plus 0.5 padding take 6 sizeRef; the column is 6.5 tall and 2
        // sizeRef above the bottom, which clears the bottom bar.
        tableLeft.setBounds(screen.oX + 0.25f * sizeRef, screen.oY + 2 * sizeRef, 1.5f * sizeRef, 6.5f * sizeRef);
        tableLeft.getCell(layoutMenuButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
        tableLeft.getCell(saveStateButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
        tableLeft.getCell(autoPlayButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
        tableLeft.getCell(soundButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);

        // The right column ends 0.25 sizeRef from the right edge: wS - 1.75 + 1.5.
        tableRight.setBounds(screen.oX + screen.wS - 1.75f * sizeRef, screen.oY + 2 * sizeRef, 1.5f * sizeRef, 6.5f * sizeRef);
        // Origin at the right edge, so the scaleX animation collapses toward that edge. tableLeft
        // keeps the default bottom-left origin and collapses toward the left edge.
        tableRight.setOrigin(1.5f * sizeRef, 0);
        tableRight.getCell(helpButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
        tableRight.getCell(statisticsButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
        tableRight.getCell(infoButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
        tableRight.getCell(settingsButton).size(sizeRef, sizeRef).pad(0.25f * sizeRef);
    }
}
