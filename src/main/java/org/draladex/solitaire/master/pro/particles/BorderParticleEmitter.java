/*
 * Draws short-lived, fading outlines from one shared sprite, fed by addBorder calls that are
 * throttled to one every 50 ms. Each particle comes from a capped pool, lives 0.4 s, grows by up
 * to 20% and fades out. render must run every frame with the frame time to age, draw and recycle
 * the particles. Before each draw, the sprite's position, rotation, scale and alpha are
 * overwritten for that particle.
 */
package org.draladex.solitaire.master.pro.particles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import org.draladex.solitaire.master.pro.SolitaireMaster;

public class BorderParticleEmitter extends Sprite
{
	private SolitaireMaster game;

	private int maxParticles;
	public Array<BorderParticle> particles;
    private Pool<BorderParticle> freeParticles;

	private Vector2 particlePosition = new Vector2();
	private float initLife;
	private float initScale;

	private long timeLastParticles;

	public BorderParticleEmitter(SolitaireMaster game, int maxParticles) {
		super();
		this.game = game;
		this.maxParticles = maxParticles;

		// The array is unordered, so removeIndex moves the last element into the gap; this is why
		// render walks the list backwards.
		this.particles = new Array<>(false, maxParticles);
        // The pool keeps up to maxParticles freed particles for reuse; obtain creates a new one
        // when none are free.
        this.freeParticles = new Pool<BorderParticle>(maxParticles, maxParticles) { @Override protected BorderParticle newObject() { return new BorderParticle(); } };

		final Sprite texture = game.resources.particle_border;
		set(texture);

		Color c = Color.SKY;
		setColor(c);

		initLife = 0.4f;
	}

	private void addParticle(final Vector2 position, final float rotation) {
		if (particles.size > maxParticles) return;
        final BorderParticle entity = freeParticles.obtain();
        entity.setup(position, rotation, initLife);
		particles.add(entity);
	}

	public int getParticlesRunning() {
		return particles.size;
	}

	public void render(final float deltaTime, final Batch sb) {
		for (int i = particles.size - 1; i >= 0; --i)
    	{
			final BorderParticle part = particles.get(i);
            part.life -= deltaTime;

            if (part.life < 0.00001f) {
				particles.removeIndex(i);
                freeParticles.free(part);
    		}
    		else
    		{
    			setCenter(part.position.x, part.position.y);
    			setRotation(part.rotation);

    			// At life 0.2 of 0.4, percentage is 0.5 and scale becomes 1.1 times initScale. The
    			// alpha set below falls from 1 to 0 as life runs out.
    			float percentage = (1 - part.life / initLife);
    			float scale = initScale * (1 + 0.2f * percentage);			
    			setScale(scale);

				percentage = (part.life / initLife);
    			setAlpha(percentage);

    			super.draw(sb);
    		}
    	}
    }

	public void addBorder(final Vector2 position, final float rotation) {
		long currentTime = System.currentTimeMillis();
		// Any call within 50 wall-clock milliseconds of the last accepted one is ignored.
		if (currentTime - timeLastParticles < 50) {
			return;
		}
		timeLastParticles = currentTime;

		// initScale is shared, so a new card scale also resizes particles that are already alive.
		initScale    = game.sol.scaleCards * 3;
		particlePosition.set(position);
		addParticle(particlePosition, rotation);
    }

	public void dispose() {
		particles.clear();
        freeParticles.clear();
	}

}
