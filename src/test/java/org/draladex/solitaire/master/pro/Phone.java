package org.draladex.solitaire.master.pro;

import android.opengl.GLSurfaceView;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicBoolean;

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
        return screenPoint(actor, 0.5f, 0.5f);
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
     * Sends the app to the background. libGDX runs the game's pause (which saves its data) on the
     * GL thread after onPause has returned, so this waits for that thread to get past it.
     */
    public void pause() {
        controller.pause();
        CountDownLatch handled = new CountDownLatch(1);
        ((GLSurfaceView) graphics.getView()).queueEvent(handled::countDown);
        try {
            if (!handled.await(5, TimeUnit.SECONDS)) throw new IllegalStateException("pause not handled");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pauses the app, as when it goes to the background, then starts it anew. */
    public Phone restart() {
        pause();
        return new Phone();
    }

    /** The visible texts under one actor, in the order they are drawn. */
    public List<String> texts(Actor root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** A tap at a point given in the actor's own coordinates. */
    public void tap(Actor actor, float x, float y) {
        Vector2 p = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        tap(p.x, p.y);
    }

    /** Text from the soft keyboard, as it reaches the game view (a key event carrying characters). */
    public void type(String chars) {
        graphics.getView().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), chars, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        frames(2);
    }

    /** Draws frames in real time until the condition holds (at most 10 s), e.g. till an animation ends. */
    public void runUntil(BooleanSupplier done) {
        runUntil(done, 10000);
    }

    /** Draws frames until the condition holds or the real time runs out; tells whether it holds. */
    public boolean runUntil(BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            run(10);
        }
        return true;
    }

    /** A key pressed and released on the game view (e.g. KEYCODE_DEL from the soft keyboard, KEYCODE_BACK). */
    public void key(int keyCode) {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(2);
    }

    /** Whether a touch on the actor's centre reaches it: on the stage, not covered or scrolled away. */
    public boolean shows(Actor actor) {
        if (actor.getStage() == null) return false;
        Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Actor hit = actor.getStage().hit(v.x, v.y, true);
        return hit != null && hit.isDescendantOf(actor);
    }

    /**
     * Drags the scroll pane holding the actor, a third of its height at a time and holding the
     * finger still before lifting it (so it does not fling), until the actor shows.
     */
    public void scrollTo(Actor actor) {
        Actor pane = actor;
        while (!(pane instanceof ScrollPane)) pane = pane.getParent();
        Vector2 c = screenCentre(pane);
        for (int i = 0; i < 50 && !shows(actor); i++) {
            float d = Math.max(-pane.getHeight() / 3, Math.min(pane.getHeight() / 3, screenCentre(actor).y - c.y));
            touch(MotionEvent.ACTION_DOWN, c.x, c.y);
            frame();
            for (int s = 1; s <= 20; s++) {
                touch(MotionEvent.ACTION_MOVE, c.x, c.y - d * Math.min(s, 8) / 8);
                frame();
            }
            touch(MotionEvent.ACTION_UP, c.x, c.y - d);
            frames(3);
        }
    }

    /** Where a point of the card table (the game camera's pixels, y up, as Card.center) is on the screen. */
    public Vector2 onScreen(Vector2 table) {
        return new Vector2(table.x, graphics.getHeight() - 1 - table.y);
    }

    /** A tap on a point of the card table, e.g. a card's centre. */
    public void tapTable(Vector2 table) {
        Vector2 p = onScreen(table);
        tap(p.x, p.y);
    }

    /** Drags a finger between two points of the card table. */
    public void dragTable(Vector2 from, Vector2 to) {
        Vector2 a = onScreen(from), b = onScreen(to);
        drag(a.x, a.y, b.x, b.y);
    }

    /** Where a point of an actor is on the screen, given as fractions of its width and height. */
    public Vector2 screenPoint(Actor actor, float fx, float fy) {
        Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() * fx, actor.getHeight() * fy));
        return actor.getStage().stageToScreenCoordinates(v);
    }

    /** Ends the program as the phone does once the activity finishes: libGDX's pause and dispose
     *  run on a render thread while the activity pauses, then the activity stops and is destroyed. */
    public void close() {
        launcher.finish();
        AtomicBoolean done = new AtomicBoolean();
        Thread render = new Thread(() -> { while (!done.get()) graphics.onDrawFrame(gl10); });
        render.start();
        controller.pause();
        done.set(true);
        try {
            render.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        controller.stop().destroy();
    }

    /** The game's stored Preferences, to prepare a start (e.g. a long-time user's counters) before it. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SolitaireMaster", Context.MODE_PRIVATE);
    }

    /** The app goes to the background (the game saves its data) and comes back. */
    public void background() {
        pause();
        controller.resume();
        frames(2);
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
