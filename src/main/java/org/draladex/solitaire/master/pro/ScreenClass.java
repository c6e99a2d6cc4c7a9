/*
 * Base for the app's screens: the constructor makes the new screen the active one on both game and
 * sol, builds a Stage on the game's shared viewport and batch, and works out the banner height.
 * The lifecycle methods are empty here for subclasses to fill in, along with the layout fields.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ScreenClass implements Screen {
	public final SolitaireMaster game;
	public SolitaireClass sol;

	Stage stage;

	int counter;

	boolean screenResized = false,
			needBanner = false;

	int safeTop, safeLeft, safeBottom, safeRight;

	/**
	 * Usable area set by subclasses on resize: oX, oY, wS and hS leave out the safe insets and the
	 * banner, while the All variants leave out only the insets.
	 */
	public float oX, oY, oXAll, oYAll, wS, hS, wSAll, hSAll, dS;

	public boolean screenIsLandscape;

	float heightBanner;


	public ScreenClass (final SolitaireMaster game){

		this.game = game;
		game.actScr = this;

		this.sol = game.sol;
		sol.screen = this;

		stage = new Stage(game.viewport, game.batch);

		// banner height in screen pixels, zero on non-mobile devices
		heightBanner = game.isMobileDevice() ? game.myRequestHandler.getHeightBanner() *
			(game.isAndroid ? Gdx.graphics.getDensity() : Gdx.graphics.getBackBufferScale()) : 0;

	}

	/**
	 * Keeps only the inset of one edge and zeroes the rest; in the first branch only rotations 0
	 * and 180 set a value, so a native-landscape device at 90 or 270 keeps all zeros.
	 */
	public void getSafeAreas () {
		final int top = Gdx.graphics.getSafeInsetTop();
		final int bottom = Gdx.graphics.getSafeInsetBottom();
		final int left = Gdx.graphics.getSafeInsetLeft();
		final int right = Gdx.graphics.getSafeInsetRight();

		final int rotation = Gdx.input.getRotation();
		final Input.Orientation nativeOrientation = Gdx.input.getNativeOrientation();

		safeTop = 0; safeLeft = 0; safeBottom = 0; safeRight = 0;

		if (nativeOrientation == Input.Orientation.Portrait && (rotation == 0 || rotation == 180) ||
			nativeOrientation == Input.Orientation.Landscape && (rotation == 90 || rotation == 270)) {

			if (rotation == 0) safeTop = top;
			else if (rotation == 180) safeBottom = Math.max(top, bottom);

		} else {
			if (rotation == 90) safeLeft = left;
			else if (rotation == 270) safeRight = right;
		}
	}


	@Override
	public void resize(final int width, final int height) {}


	@Override
	public void show() {}


	@Override
	public void render(final float delta) {}


	@Override
	public void pause() {}


	@Override
	public void resume() {}


	@Override
	public void hide() {}


	@Override
	public void dispose () {
		stage.dispose();
	}

}
