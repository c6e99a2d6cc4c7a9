/*
 * Keeps a steady field of twinkling stars scattered over the game area. addBrightStars seeds them
 * at random spots, with random sizes, colours and lifetimes of 2 to 4 s. render, called each
 * frame, ages each star, draws it through the shared sprite and replaces every star that expires
 * with a fresh one. The count therefore stays constant until removeAllParticles returns all of
 * them to the pool.
 */
package org.draladex.solitaire.master.pro.particles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import org.draladex.solitaire.master.pro.SolitaireMaster;

public class BrightStarParticleEmitter extends Sprite
{
	private SolitaireMaster game;

	private int maxParticles;
	public Array<BrightStarParticle> particles;
    private Pool<BrightStarParticle> freeParticles;

	private Vector2 particlePosition = new Vector2();
	private Vector2 particleVelocity = new Vector2();

	/**
	 * Indexes 0 to 4 are picked with MathUtils.random(int), whose upper bound is inclusive.
	 */
	public static final Color[] COLORS_STARS = {Color.WHITE, Color.YELLOW, Color.GOLD, Color.LIME, Color.ORANGE};

	float maxscale;

	public BrightStarParticleEmitter(SolitaireMaster game, int maxParticles) {
		super();
		this.game = game;
		this.maxParticles = maxParticles;

		this.particles = new Array<>(false, maxParticles);
        this.freeParticles = new Pool<BrightStarParticle>(maxParticles, maxParticles) { @Override protected BrightStarParticle newObject() { return new BrightStarParticle(); } };

		final Sprite texture = game.resources.particle_star;
		set(texture);
	}

	private void addParticle(final Vector2 position, final float rotation, final float scale, final int color, final float initLife) {
		if (particles.size > maxParticles) return;
        final BrightStarParticle entity = freeParticles.obtain();
        entity.setup(position, rotation, scale, color, initLife, initLife);
		particles.add(entity);
	}

	public int getParticlesRunning() {
		return particles.size;
	}

	public void render(final float deltaTime, final Batch sb) {
		for (int i = particles.size - 1; i >= 0; --i)
    	{
			final BrightStarParticle part = particles.get(i);
            part.life -= deltaTime;

            if (part.life > 0.00001f) {
				updateParticle(deltaTime, part);
    			// This value rises and falls as 4t(1 - t), where t = life / initLife. It is 0 at
    			// birth, 1 halfway (life 1.5 of 3 gives 4 × 0.5 × 0.5) and 0 again at death. It
    			// drives both scale and alpha.
    			float percentage = 4 * part.life / part.initLife * (1 - part.life / part.initLife);
    			setCenter(part.position.x, part.position.y);
    			setRotation(part.rotation);
    			setScale(part.scale * percentage);
    			setColor(COLORS_STARS[part.color]);
    			setAlpha(percentage);
    			super.draw(sb);
    		}
    	    else
    		{
                particles.removeIndex(i);
                freeParticles.free(part);
                // Respawning here keeps the number of stars equal to the number originally seeded.
                addBrightStars(1);
    		}
    	}
    }

	void updateParticle(float deltaTime, BrightStarParticle part) {}

	public void addBrightStars(int count) {
		float OX = game.scrGame.oX;
		float OY = game.scrGame.oY;
		float WS = game.scrGame.wS;
		float HS = game.scrGame.hS;

		// Caps a star's drawn width at half of sizeRef, whatever the pixel width of the texture.
		maxscale = 0.5f * game.sizeRef / getWidth();

		for (int i = 0 ; i < count; i++)
		{
			// Positions are uniform over the rectangle from (oX, oY) to (oX + wS, oY + hS).
			particlePosition.set(OX + MathUtils.random(WS), OY + MathUtils.random(HS));
			addParticle(particlePosition,
					MathUtils.random(0f, 90f),
					maxscale * MathUtils.random(0.5f, 1),
					MathUtils.random(COLORS_STARS.length - 1), 
					MathUtils.random(2f, 4f));
		}
	}

	public void removeAllParticles() {
		// Removing from the end backwards means no element has to be moved into a gap.
		int i = particles.size - 1;
		while (i >= 0) {           
			freeParticles.free(particles.removeIndex(i));
            i--;
		}
    }

	public void dispose() {
		particles.clear();
        freeParticles.clear();
	}

}
