/*
 * Shows a short message centred on the active screen's stage. It fades and scales in, stays for a
 * while, then fades and scales out. show stores the text and picks a display time, attaches the
 * click listener when the toast is cancellable, adds the table to the stage and queues an
 * animation that ends by calling hide. cancelToast ends the same cycle at once when the toast is
 * tapped. isShowing and isHiding record the phase, so repeating the visible text is ignored and a
 * different text replaces the running toast. setUIElements sizes and centres the table, and it
 * does nothing unless a toast is showing.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class Toast extends Table {

    public final SolitaireMaster game;
    /**
     * Seconds for each fade-and-scale in or out, and the lower limit for an automatically computed
     * display time.
     */
    public static final float TIME_FADE = 0.15f;
    public static final float TIME_MIN = 0.8f;

    Label labelText;
    /**
     * Seconds the toast stays fully visible between the fade-in and the fade-out.
     */
    float timeToShow;
    boolean isCancellable;
    ClickListener tableListener;
    /**
     * Set true by show and cleared only by the runnable that ends a fade-out, after the table has
     * left the stage.
     */
    boolean isShowing;
    boolean isHiding;
    ScreenClass screen;
    /**
     * Records which background drawable is set, so setUIElements swaps it only when sizeRef
     * crosses the limit.
     */
    boolean isHiRes = false;



    public Toast(final SolitaireMaster g) {

        game = g;

        setBackground(game.skinUI.getDrawable("bg_trans_32_75"));
        setTouchable(Touchable.enabled);
        setClip(true);

        labelText = new Label(null, game.skinUI, "font_regular");
        labelText.setColor(Constants.COLOR_TXT_GENERIC);
        labelText.setAlignment(Align.center);
        this.add(labelText);

        // One listener instance is created and later added or removed by reference as the
        // cancellable setting changes.
        tableListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                cancelToast();
            }
        };
    }

    // time = 0: default. Calculate time automatically
    public void show(String s, float time, boolean cancellable) {

        // Showing the same text again while not fading out does nothing, so the running timer is
        // not restarted.
        if (isShowing) {
            if (labelText.textEquals(s) && !isHiding) {
                return;
            }
            // Drops the running fade, delay and hide steps, so the old sequence cannot hide the
            // new text.
            clearActions();
            // The listener is kept when the new toast is also cancellable.
            if (isCancellable && !cancellable) {
                removeListener(tableListener);
            }
            remove();
        }

        labelText.setText(s);
        if (time == 0) {
            // For example, 40 characters give 1.8 s, while 10 characters give 0.45 s, which is
            // raised to 0.8 s.
            timeToShow = Math.max(s.length() * 0.045f, TIME_MIN); // seconds per character
        } else {
            timeToShow = time;
        }
        isCancellable = cancellable;
        if (isCancellable) {
            addListener(tableListener);
        }

        game.actScr.stage.addActor(this);
        // isShowing must be true before setUIElements, which returns early otherwise.
        isShowing = true;
        isHiding = false;
        setUIElements();

        // Starts invisible at scale zero, so the sequence grows the toast from its centre origin.
        setColor(getColor().r, getColor().g, getColor().b, 0f);
        setScale(0);

        RunnableAction runnableAction = new RunnableAction();
        runnableAction.setRunnable(new Runnable() {
            public void run() {
                Toast.this.hide();
            }
        });
        // Total visible time is TIME_FADE, then timeToShow, then TIME_FADE for the fade-out that
        // hide queues.
        this.addAction(Actions.sequence(
                Actions.parallel(Actions.alpha(1f, TIME_FADE), Actions.scaleTo(1f, 1f, TIME_FADE)),
                Actions.delay(timeToShow),
                runnableAction
        ));
    }

    public void hide() {
        // Taps during the fade-out no longer reach cancelToast.
        removeListener(tableListener);
        isHiding = true;
        RunnableAction runnableAction = new RunnableAction();
        runnableAction.setRunnable(new Runnable() {
            @Override
            public void run() {
                Toast.this.game.toast.remove();
                Toast.this.isShowing = false;
            }
        });

        this.addAction(Actions.sequence(
                Actions.parallel(
                Actions.alpha(0f, TIME_FADE),
                Actions.scaleTo(0f, 0f, TIME_FADE)),
                runnableAction
        ));
    }

    public void cancelToast() {
        // Unlike hide, this clears pending actions first, so the queued delay and its hide
        // runnable never run afterwards.
        clearActions();
        removeListener(tableListener);
        isHiding = true;
        RunnableAction runnableAction = new RunnableAction();
        runnableAction.setRunnable(new Runnable() {
            @Override
            public void run() {
                Toast.this.game.toast.remove();
                Toast.this.isShowing = false;
            }
        });

        this.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.alpha(0f, TIME_FADE),
                        Actions.scaleTo(0f, 0f, TIME_FADE)),
                runnableAction
        ));
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // When cancellable, the table returns itself for every point, so any touch that reaches it
        // lands on the toast and dismisses it.
        if (!isCancellable) {
            return super.hit(x, y, touchable);
        } else {
            // Attention! Needs to be set as touchable on init.
            return this;
        }
    }

    public void setUIElements() {
        if(!isShowing) {
            return;
        }

        final float wS = game.actScr.wS;
        final float hS = game.actScr.hS;
        final float tX = game.actScr.oX;
        final float tY = game.actScr.oY;
        final float sizeRef = game.sizeRef;
        final float fontScale = game.fontScale;
        if (sizeRef >= Constants.LIMIT_CHANGE_BACKGROUND && !isHiRes) {
            isHiRes = true;
            setBackground(game.skinUI.getDrawable("bg_trans_64_75"));
        } else if (sizeRef < Constants.LIMIT_CHANGE_BACKGROUND && isHiRes) {
            isHiRes = false;
            setBackground(game.skinUI.getDrawable("bg_trans_32_75"));
        }

        // The label is first measured unwrapped at its natural width. For example, with wS = 1000
        // a label 750 wide is wrapped to 600 and the table is packed again.
        labelText.setWrap(false);
        this.getCell(labelText).pad(0.3f * sizeRef);
        getCell(labelText).prefWidth(0);
        labelText.setWidth(0 * wS);
        labelText.setFontScale(fontScale);
        pack();
        if (labelText.getWidth() > 0.6f * wS) {
            labelText.setWrap(true);
            getCell(labelText).prefWidth(0.6f * wS);
            labelText.setWidth(0.6f * wS);
            pack();
        }
        // Centres the table within the screen area offset by oX and oY: x = tX + (wS - width) / 2.
        // The centred origin makes the scale actions shrink towards the middle.
        this.setBounds(tX + 0.5f * (wS - getWidth()), tY + 0.5f * (hS - getHeight()), getWidth(), getHeight());
        this.setOrigin(0.5f * getWidth(), 0.5f * getHeight());
    }
}
