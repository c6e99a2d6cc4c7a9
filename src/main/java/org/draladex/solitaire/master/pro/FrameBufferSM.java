/*
 * Creates a square RGBA8888 frame buffer without depth, whose side is 0.7 of the larger
 * back-buffer dimension; for example, 1920×1080 gives 1344.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

public class FrameBufferSM {
	public static final float COEF_FBO = 0.7f;
	int sizefbo = (int)(Math.max(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight()) * COEF_FBO);
	FrameBuffer fbo;

	public FrameBufferSM() {
		fbo = new FrameBuffer(Pixmap.Format.RGBA8888, sizefbo, sizefbo, false);
	}
}
