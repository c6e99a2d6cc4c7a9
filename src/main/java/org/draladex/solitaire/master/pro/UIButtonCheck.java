/*
 * A three-state checkbox built as a Table that holds a Stack, with a skinned Button underneath and
 * a tick Image drawn on top. setState is the single place where state changes: it tints the button
 * and then sets or animates the tick's scale and alpha, either at once or over TIME_ANIMATION.
 * changeState flips the state and can play a sound. enableTickChecked and
 * enableTickPartiallyChecked swap which tick image sits in the stack, and imageTick and
 * tickCheckedEnabled track that choice. setUIElements must run after sizing so the tick scales
 * about its centre.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class UIButtonCheck extends Table {

    /**
     * State codes that setState accepts; ST_PARTIALLY_CHECKED may only be used when
     * canBePartiallyChecked was true, because only then is the partial tick image created.
     */
    public static final int ST_UNCHECKED = 0;
    public static final int ST_CHECKED = 1;
    public static final int ST_PARTIALLY_CHECKED = 2;
    int state;
    Stack stack;
    Button button;
    Image imageTickChecked;
    Image imageTickPartiallyChecked;
    /**
     * Points at whichever tick image is in the stack now; tickCheckedEnabled is true exactly when
     * that image is imageTickChecked.
     */
    Image imageTick;
    boolean tickCheckedEnabled;
    boolean canBePartiallyChecked;
    boolean isTurnedOff;
    public static final float TIME_ANIMATION = 0.2f;
    SolitaireMaster game;


    public UIButtonCheck(SolitaireMaster game, boolean checked, boolean programmaticChangeEvents,
                         boolean canBePartiallyChecked) {

        // Starting at -1, which matches no state code, lets the constructor's setState call pass
        // the equal-state early return.
        state = -1;
        isTurnedOff = false;
        this.game = game;
        this.canBePartiallyChecked = canBePartiallyChecked;

        stack = new Stack();
        button = new Button(game.skinUI, "checkbox16b");
        button.setProgrammaticChangeEvents(programmaticChangeEvents);

        imageTickChecked = new Image(game.skinUI, "tick");
        // Touches fall through the tick to the button beneath it, so the whole box stays
        // clickable.
        imageTickChecked.setTouchable(Touchable.disabled);
        if (canBePartiallyChecked) {
            imageTickPartiallyChecked = new Image(game.skinUI, "tick_partial");
            imageTickPartiallyChecked.setTouchable(Touchable.disabled);
        }
        imageTick = imageTickChecked;
        tickCheckedEnabled = true;

        stack.add(button);
        // Stack layers children in the order they are added, so the tick draws over the button.
        stack.add(imageTick);
        add(stack).fill().expand().center();
        // Not animated, so a new checkbox shows its initial state at once.
        setState(checked ? ST_CHECKED : ST_UNCHECKED, false);
    }

    public UIButtonCheck(SolitaireMaster game, boolean checked) {
        this(game, checked, true, false);
    }

    public void setState(int state, boolean animate) {

        if (state == this.state)
            return;

        // Stops a half-finished animation, such as unchecking during a check, from competing with
        // the new one.
        if (button.hasActions() || imageTick.hasActions()) {
            button.clearActions();
            imageTick.clearActions();
        }
        int oldState = this.state;
        this.state = state;

        switch (state) {
            case ST_UNCHECKED:
                if (animate) {
                    button.addAction(Actions.color(Constants.COLOR_CHECK_DISABLED, TIME_ANIMATION));
                    imageTick.addAction(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, TIME_ANIMATION),
                            Actions.alpha(0.0f, TIME_ANIMATION)));

                } else {
                    button.setColor(Constants.COLOR_CHECK_DISABLED);
                    // The checked image stays selected but at alpha and scale 0, so a later
                    // animated check grows it from nothing.
                    enableTickChecked(0.0f);
                }
                break;
            case ST_CHECKED:
                if (animate) {
                    // The tick grows and fades in over 0.2 s while the button tints; when a
                    // partial tick can exist, enableTickChecked(0) first puts the checked image
                    // back in the stack.
                    if (oldState == ST_UNCHECKED) {
                        if (canBePartiallyChecked)
                            enableTickChecked(0.0f);
                        button.addAction(Actions.color(isTurnedOff ? Constants.COLOR_CHECK_ENABLED_GREY :
                                Constants.COLOR_CHECK_ENABLED, TIME_ANIMATION));
                        imageTick.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f,
                                TIME_ANIMATION), Actions.alpha(1.0f, TIME_ANIMATION)));
                    } else if (oldState == ST_PARTIALLY_CHECKED) {
                        // Partial to checked: the partial tick shrinks and fades over 0.1 s, then
                        // this runnable swaps in the checked image at zero and grows it over
                        // another 0.1 s, for 0.2 s in total.
                        RunnableAction action = new RunnableAction();
                        action.setRunnable(new Runnable() {
                            @Override
                            public void run() {
                                enableTickChecked(0.0f);
                                imageTick.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, TIME_ANIMATION / 2),
                                        Actions.alpha(1.0f, TIME_ANIMATION / 2)));
                            }
                        });
                        imageTick.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, TIME_ANIMATION / 2),
                                Actions.alpha(0.0f, TIME_ANIMATION / 2)), action));

                    }
                } else {
                    // isTurnedOff selects the grey tint for a checked box; the same choice is made
                    // in each branch that shows a tick.
                    button.setColor(isTurnedOff ? Constants.COLOR_CHECK_ENABLED_GREY : Constants.COLOR_CHECK_ENABLED);
                    enableTickChecked(1.0f);
                }
                break;
            case ST_PARTIALLY_CHECKED:
                if (animate) {
                    if (oldState == ST_UNCHECKED) {
                        enableTickPartiallyChecked(0.0f);
                        button.addAction(Actions.color(isTurnedOff ? Constants.COLOR_CHECK_ENABLED_GREY :
                                Constants.COLOR_CHECK_ENABLED, TIME_ANIMATION));
                        imageTick.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, TIME_ANIMATION),
                                Actions.alpha(1.0f, TIME_ANIMATION)));
                    } else if (oldState == ST_CHECKED) {
                        // Mirror of the partial-to-checked case: the full tick shrinks over 0.1 s,
                        // and then the partial tick grows over 0.1 s.
                        RunnableAction action = new RunnableAction();
                        action.setRunnable(new Runnable() {
                            @Override
                            public void run() {
                                enableTickPartiallyChecked(0.0f);
                                imageTick.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, TIME_ANIMATION / 2),
                                        Actions.alpha(1.0f, TIME_ANIMATION / 2)));
                            }
                        });
                        imageTick.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.0f, 0.0f, TIME_ANIMATION / 2),
                                Actions.alpha(0.0f, TIME_ANIMATION / 2)), action));
                    }
                } else {
                    button.setColor(isTurnedOff ? Constants.COLOR_CHECK_ENABLED_GREY : Constants.COLOR_CHECK_ENABLED);
                    enableTickPartiallyChecked(1.0f);
                }

                break;
        }
    }

    /**
     * Cycle: unchecked becomes checked, partial becomes checked, and checked (or any other value)
     * becomes unchecked, so a user tap never produces the partial state.
     */
    public void changeState(boolean playSound, boolean animate) {

        // The sound plays only when the caller asks for it and the game's sound option is on.
        if (playSound && game.optSounds)
            game.resources.sound_pop.play();

        int newState;
        switch (state) {
            case ST_UNCHECKED:
                newState = ST_CHECKED;
                break;
            case ST_CHECKED:
            default:
                newState = ST_UNCHECKED;
                break;
            case ST_PARTIALLY_CHECKED:
                newState = ST_CHECKED;
                break;
        }
        setState(newState, animate);
    }

    /**
     * Recolors only while checked; otherwise only the flag is stored, and setState applies it on
     * the next check.
     */
    public void setTurnedOff(boolean isTurnedOff, boolean animate) {

        this.isTurnedOff = isTurnedOff;
        if (isChecked()) {
            if (animate)
                button.addAction(Actions.color(isTurnedOff ? Constants.COLOR_CHECK_ENABLED_GREY : Constants.COLOR_CHECK_ENABLED, TIME_ANIMATION));
            else
                button.setColor(this.isTurnedOff ? Constants.COLOR_CHECK_ENABLED_GREY : Constants.COLOR_CHECK_ENABLED);

        }
    }

    /**
     * The remove/add swap runs only when the other image is in the stack, so exactly one tick
     * image stays layered over the button.
     */
    public void enableTickChecked(float alpha) {
        if (!tickCheckedEnabled) {
            imageTickPartiallyChecked.remove();
            stack.add(imageTickChecked);
        }
        tickCheckedEnabled = true;
        imageTick = imageTickChecked;
        // One value drives both alpha and scale: 0 gives a hidden, collapsed tick and 1 gives a
        // fully visible, full-size tick.
        imageTick.setColor(1.0f, 1.0f, 1.0f, alpha);
        imageTick.setScale(alpha);
    }

    public void enableTickPartiallyChecked(float alpha) {
        if (tickCheckedEnabled) {
            imageTickChecked.remove();
            stack.add(imageTickPartiallyChecked);
        }
        tickCheckedEnabled = false;
        imageTick = imageTickPartiallyChecked;
        imageTick.setColor(1.0f, 1.0f, 1.0f, alpha);
        imageTick.setScale(alpha);
    }

    public boolean isChecked() {
        return state == ST_CHECKED;
    }

    public void setUIElements() {

        // Sets the origin at the centre of a 0.65 × sizeRef square, so scale animations shrink
        // toward the middle; for example, sizeRef 40 gives an origin of (13, 13).
        float siz = 0.65f * game.sizeRef;

        imageTickChecked.setOrigin(siz * 0.5f, siz * 0.5f);

        if (canBePartiallyChecked)
            imageTickPartiallyChecked.setOrigin(siz * 0.5f, siz * 0.5f);

    }
}
