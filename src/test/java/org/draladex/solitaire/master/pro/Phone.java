package org.draladex.solitaire.master.pro;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import gpu.GpuStandIn;

/**
 * The start harness: does what the phone does for AndroidLauncher and no more. It loads libGDX's
 * natives, builds the activity, hands libGDX the GPU stand-in, creates and sizes the surface (which
 * runs SolitaireMaster.create()), draws frames and passes touches to the game view.
 */
public final class Phone {
    static {
        GdxNativesLoader.disableNativesLoading = true;
        new SharedLibraryLoader().load("gdx");
    }

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final AndroidGraphics graphics;
    public final SolitaireMaster game;
    private final GL10 gl10 = GpuStandIn.gl10();

    /** Starts the program on a portrait screen of 720 x 1280. */
    public Phone() {
        this(720, 1280);
    }

    public Phone(int width, int height) {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.setGL20(GpuStandIn.gl20());
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, width, height);
        game = (SolitaireMaster) launcher.getApplicationListener();
        frames(2);
    }

    /** Draws one frame: input, posted runnables, render. */
    public void frame() {
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) frame();
    }

    /** Draws frames for the given real time, so that scene2d actions run to their end. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            frame();
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        frame();
    }

    public void resize(int width, int height) {
        graphics.onSurfaceChanged(gl10, width, height);
        frames(2);
    }

    public Stage stage() {
        return game.actScr.stage;
    }

    /** Where an actor's centre is on the screen, in the view's pixels (y down). */
    public Vector2 screenCentre(Actor actor) {
        Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return actor.getStage().stageToScreenCoordinates(v);
    }

    /** A finger down and up on the actor's centre, as the user makes it, then a few frames. */
    public void tap(Actor actor) {
        Vector2 p = screenCentre(actor);
        tap(p.x, p.y);
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frames(3);
    }

    /** Drags a finger from one screen point to another in a few steps. */
    public void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        frame();
        for (int i = 1; i <= 8; i++) {
            touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8);
            frame();
        }
        touch(MotionEvent.ACTION_UP, x1, y1);
        frames(3);
    }

    /** Holds a finger down on the actor for the given real time. */
    public void longPress(Actor actor, long millis) {
        Vector2 p = screenCentre(actor);
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        run(millis);
        touch(MotionEvent.ACTION_UP, p.x, p.y);
        frames(3);
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        View view = graphics.getView();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The visible texts of the stage, in the order the actors are drawn. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(stage().getRoot(), out);
        return out;
    }

    private static void collect(Actor actor, List<String> out) {
        if (!actor.isVisible()) return;
        if (actor instanceof Label && ((Label) actor).getText().length() > 0)
            out.add(((Label) actor).getText().toString());
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren()) collect(child, out);
    }

    /** The first visible label showing exactly this text. */
    public Label label(String text) {
        return find(stage().getRoot(), text);
    }

    private static Label find(Actor actor, String text) {
        if (!actor.isVisible()) return null;
        if (actor instanceof Label && text.contentEquals(((Label) actor).getText())) return (Label) actor;
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren()) {
                Label l = find(child, text);
                if (l != null) return l;
            }
        return null;
    }

    /**
     * Draws frames as a phone does at 30 frames a second, without waiting: each frame is drawn as
     * if 1/30 s had passed since the one before, so animations run to their end in no real time.
     */
    public void skip(long millis) {
        try {
            java.lang.reflect.Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            last.setAccessible(true);
            for (long t = 0; t < millis; t += 33) {
                last.setLong(graphics, last.getLong(graphics) - 33_000_000L);
                frame();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
