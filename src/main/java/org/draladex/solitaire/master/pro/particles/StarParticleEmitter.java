/*
 * Shows short bursts of coloured stars around a card, along a fanned pile or over a run of piles,
 * each burst playing the coin sound when sounds are on. The add methods size the shared sprite
 * from the card width and spawn stars with random direction, speed and spin. render, called every
 * frame, moves each star in a straight line and fades it over 0.8 s. When a star's life runs out,
 * render returns it to the capped pool. Only addStarsCard is throttled, to one accepted call per
 * 50 ms.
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

public class StarParticleEmitter extends Sprite
{
	private SolitaireMaster game;

	private int maxParticles;
	public Array<StarParticle> particles;
    private Pool<StarParticle> freeParticles;

	private Vector2 particlePosition = new Vector2();
	private Vector2 particleVelocity = new Vector2();
	private float initLife;

	private long timeLastParticles;

	public static final Color[] COLORS_STARS = new Color[] {Color.WHITE, Color.ROYAL, Color.YELLOW, Color.BROWN, Color.SCARLET,
			Color.GOLD, Color.LIME, Color.TAN, Color.GOLDENROD, Color.CORAL, Color.PINK, Color.OLIVE, Color.SALMON,
			Color.VIOLET, Color.SKY, Color.TEAL};

	public StarParticleEmitter(SolitaireMaster game, int maxParticles) {
		super();
		this.game = game;
		this.maxParticles = maxParticles;

		this.particles = new Array<>(false, maxParticles);
        this.freeParticles = new Pool<StarParticle>(maxParticles, maxParticles) { @Override protected StarParticle newObject() { return new StarParticle(); } };

		final Sprite texture = game.resources.particle_star;
		set(texture);

		// Every star gets this life. Alpha in render is life / initLife, so a star with 0.4 s left
		// is drawn at half opacity.
		initLife = 0.8f;
	}

	private void addParticle(final Vector2 position, final Vector2 velocity, final float rotation,
									final float velRotation, final int color) {
		if (particles.size > maxParticles) return;
        final StarParticle entity = freeParticles.obtain();
        entity.setup(position, velocity, rotation, velRotation, color, initLife);
		particles.add(entity);
	}

	public int getParticlesRunning() {
		return particles.size;
	}

	void updateParticle(final float deltaTime, final StarParticle part) {
		// There is no gravity or drag; position moves at constant velocity scaled by the frame
		// time.
		part.position.add(part.velocity.x * deltaTime, part.velocity.y * deltaTime);
		part.rotation += part.velRotation * deltaTime;
	}

	public void render(final float deltaTime, final Batch batch) {
		for (int i = particles.size - 1; i >= 0; --i)
    	{
			final StarParticle part = particles.get(i);
    		part.life -= deltaTime;
    		if (part.life > 0.00001f)
    		{    	
    			updateParticle(deltaTime, part);

    			setCenter(part.position.x, part.position.y);
    			setRotation(part.rotation);
    			setColor(COLORS_STARS[part.color]);
    			setAlpha(part.life / initLife);
    			super.draw(batch);
    		}
    		else
    		{
                particles.removeIndex(i);
                freeParticles.free(part);
    		}
    	}
    }

	public void addStarsCard(int starsCount, Vector2 particlePos) {
		long currentTime = System.currentTimeMillis();
		// A call within 50 ms of the last accepted one returns before the sound plays and before
		// any stars spawn.
		if (currentTime - timeLastParticles < 50) {
			return;
		}
		timeLastParticles = currentTime;

		if (game.optSounds)
		{
			game.resources.sound_coinwin.play();
		}
		// Each star is drawn at a fifth of the card width.
		setScale(game.sol.wC * 0.2f / getWidth());

		// Stars start within ±40% of the card width and height around the given point.
		float distX = game.sol.wC * 0.4f, distY = game.sol.hC * 0.4f;

		for (int i = 0 ; i < starsCount; i++)
		{
			float angle = MathUtils.random(360f);
			// Speed is 0.4 to 0.6 card widths per second, in a random direction.
			float velocity = MathUtils.random(0.4f, 0.6f) * game.sol.wC;
			particlePosition.set(particlePos.x + MathUtils.random(-distX, distX),
								 particlePos.y + MathUtils.random(-distY, distY));
			particleVelocity.set(MathUtils.cosDeg(angle) * velocity, velocity * MathUtils.sinDeg(angle));
			addParticle(particlePosition, particleVelocity, 0, MathUtils.random(-400f, 400f),
					MathUtils.random(COLORS_STARS.length - 1));
		}
    }

	public void addStarsPile(int starsCount, Vector2 particlePos, float offsetX, float offsetY) {
		if (game.optSounds)
		{
			game.resources.sound_coinwin.play();
		}
		setScale(game.sol.wC * 0.2f / getWidth());

		float distX = 0.4f * game.sol.wC;
		// For offsetX >= 0, x runs from -distX to offsetX + distX; for negative offsetX, it runs
		// from distX down to offsetX - distX. Either way the range covers the pile's extent plus a
		// margin, since MathUtils.random(start, end) accepts start > end.
		float startX = distX * (offsetX >= 0 ? -1 : 1);
		float endX = offsetX + distX * (offsetX >= 0 ? 1 : -1);
		float distY = 0.4f * game.sol.hC;
		// The y range is mirrored so the pile extends downward. With hC = 150 and offsetY = 30,
		// distY is 60 and y runs from 60 down to -90 relative to particlePos.
		float startY = distY * (offsetY >= 0 ? 1 : -1);
		float endY = -offsetY - distY * (offsetY >= 0 ? 1 : -1);

		for (int i = 0 ; i < starsCount; i++)
		{
			float angle = MathUtils.random(360f);
			float velocity = MathUtils.random(0.4f, 0.6f) * game.sol.wC;
			particlePosition.set(particlePos.x + MathUtils.random(startX, endX),
								 particlePos.y + MathUtils.random(startY, endY));
			particleVelocity.set(MathUtils.cosDeg(angle) * velocity, velocity * MathUtils.sinDeg(angle));
			addParticle(particlePosition, particleVelocity, 0, MathUtils.random(-400f, 400f),
					MathUtils.random(COLORS_STARS.length - 1));
		}
	}

	public void addStarsPiles(int starsCount, int from, int to, int size) {
		if (game.optSounds)
		{
			game.resources.sound_coinwin.play();
		}
		setScale(game.sol.wC * 0.2f / getWidth());

		float distX = game.sol.wC * 0.4f, distY = game.sol.hC * 0.4f;

		for (int i = 0; i < starsCount; i++)
		{
			// random pile index between from and to, wrapped around size
			int pileID = MathUtils.random(from + size, to + size) % size;
			// Example for pileID with size 7, from 5 and to 8: random picks 12 to 15, giving piles
			// 5, 6, 0 and 1. Adding size keeps the remainder non-negative for from and to down to
			// -size.
			Vector2 particlePos = game.sol.piles.get(pileID).center;

			float angle = MathUtils.random(360f);
			float velocity = MathUtils.random(0.4f, 0.6f) * game.sol.wC;
			// The bounds are given high to low but still yield offsets within ±distX and ±distY.
			particlePosition.set(particlePos.x + MathUtils.random(distX, -distX),
								 particlePos.y + MathUtils.random(distY, -distY));
			particleVelocity.set(MathUtils.cosDeg(angle) * velocity, velocity * MathUtils.sinDeg(angle));
			addParticle(particlePosition, particleVelocity, 0, MathUtils.random(-400f, 400f),
					MathUtils.random(COLORS_STARS.length - 1));
		}
	}

	public void dispose() {
		particles.clear();
        freeParticles.clear();
	}
}
