/*
 * Fires a one-shot burst of confetti from the two bottom corners of the game area and animates it
 * falling under gravity and drag. addConfetti sets the physics constants, plays applause when
 * sounds are on and spawns 400 pieces. render, called each frame, steps each piece with
 * updateParticle and draws it through the shared sprite. Once a piece drops below y = 0, render
 * returns it to the pool. removeAllParticles clears the burst early.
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

public class ConfettiParticleEmitter extends Sprite
{
	private SolitaireMaster game;

	private int maxParticles;
	public Array<ConfettiParticle> particles;
    private Pool<ConfettiParticle> freeParticles;

	private Vector2 particlePosition = new Vector2();
	private Vector2 particleVelocity = new Vector2();
	private float initLife;
	private float scale;

	/**
	 * Sixteen colours; MathUtils.random(length - 1) is inclusive, so every index can be chosen.
	 */
	public static final Color[] COLORS_CONFETTI = new Color[] {Color.WHITE, Color.ROYAL, Color.YELLOW, Color.BROWN, Color.SCARLET,
			Color.GOLD, Color.LIME, Color.TAN, Color.GOLDENROD, Color.CORAL, Color.PINK, Color.OLIVE, Color.SALMON,
			Color.VIOLET, Color.SKY, Color.TEAL};

	private float frictionX;
	private float frictionY;
	private float gravity;
	private float angleInit;
	private float angleEnd;

	private long timeLastParticles;

	public ConfettiParticleEmitter(SolitaireMaster game, int maxParticles) {
		super();
		this.game = game;
		this.maxParticles = maxParticles;

		this.particles = new Array<>(false, maxParticles);
        this.freeParticles = new Pool<ConfettiParticle>(maxParticles, maxParticles) { @Override protected ConfettiParticle newObject() { return new ConfettiParticle(); } };

		final Sprite texture = game.resources.particle_confetti;
		set(texture);

		initLife = 10.0f;
	}

	private void addParticle(final Vector2 position, final Vector2 velocity, final float rotation,
									final float velRotation, final float scale, final int color) {
		if (particles.size > maxParticles) return;
        final ConfettiParticle entity = freeParticles.obtain();
        entity.setup(position, velocity, rotation, velRotation, scale, color);
		particles.add(entity);
	}

	public int getParticlesRunning() {
		return particles.size;
	}

	void updateParticle(final float deltaTime, final ConfettiParticle part) {

		final float vx0 = part.velocity.x;
		final float vx1 = part.velocity.x;
		final float vy0 = part.velocity.y;
		final float vy1 = part.velocity.y;

		// Each second, x velocity changes by -vx (frictionX is -1) and y velocity by -2·vy plus
		// gravity of -0.8·hS. Pieces therefore slow sideways and settle to a falling speed of
		// about 0.4·hS per second.
		part.velocity.add(frictionX * part.velocity.x * deltaTime,
				(frictionY * part.velocity.y + gravity) * deltaTime);

		part.position.add(part.velocity.x * deltaTime, part.velocity.y * deltaTime);
		part.rotation += part.velRotation * deltaTime;

		// The sine of twice the angle swings between -1 and 1, so the piece's width shrinks,
		// mirrors and grows back as it spins. The scale passed to setup is replaced here before
		// the first draw.
		part.scale = MathUtils.sinDeg(part.rotation * 2);
	}

	public void render(final float deltaTime, final Batch sb) {
		for (int i = particles.size - 1; i >= 0; --i)
    	{
			final ConfettiParticle part = particles.get(i);
    		if (part.position.y > -0.001f)
    		{
     			updateParticle(deltaTime, part);
    			setCenter(part.position.x, part.position.y);
    			// Only the x scale flips; the height stays at the base scale set in addConfetti.
    			setScale(part.scale * this.scale, this.scale);
    			setRotation(part.rotation);
    			setColor(COLORS_CONFETTI[part.color]);
    			super.draw(sb);
    		}
    		else
    		{
                particles.removeIndex(i);
                freeParticles.free(part);
    		}
    	}
    }

    public void addConfetti() {
		if (game.optSounds)
		{
			game.resources.sound_applause.play();
		}

		// This base scale makes a piece half of sizeRef wide.
		float scale = game.sizeRef * 0.5f / getWidth();
		setScale(scale);
		this.scale = scale;

		gravity = -0.8f * game.scrGame.hS;
		frictionX = -1;
		frictionY = -2;

		// The left burst aims between the screen diagonal and 89 degrees; for a square area (wS =
		// hS) that is 45 to 89.
		angleInit = MathUtils.atan2(game.scrGame.hS, game.scrGame.wS) * MathUtils.radDeg;
		angleEnd = 89;

		// Pieces beyond the pool cap are dropped by addParticle, so a small maxParticles cuts the
		// bursts short.
		for (int i = 0 ; i < 200; i++)
		{
			float angle = MathUtils.random(angleInit, angleEnd);
			float velocity = MathUtils.random(0.6f, 4) * game.scrGame.hS;
			particlePosition.set(game.scrGame.oX, game.scrGame.oY);
			particleVelocity.set(MathUtils.cosDeg(angle) * velocity, velocity * MathUtils.sinDeg(angle));
			addParticle(particlePosition, particleVelocity, 0, MathUtils.random(-400f, 400f),
					scale, MathUtils.random(COLORS_CONFETTI.length - 1));
		}

		angleInit = 91;
		// The right burst is mirrored: it aims from 91 degrees up to the opposite diagonal (135
		// for a square area) with slightly slower launch speeds.
		angleEnd = MathUtils.atan2(game.scrGame.hS, -game.scrGame.wS) * MathUtils.radDeg;

		for (int i = 0 ; i < 200; i++)
		{
			float angle = MathUtils.random(angleInit, angleEnd);
			float velocity = MathUtils.random(0.6f, 3.2f) * game.scrGame.hS;
			particlePosition.set(game.scrGame.oX + game.scrGame.wS, game.scrGame.oY);
			particleVelocity.set(MathUtils.cosDeg(angle) * velocity, velocity * MathUtils.sinDeg(angle));
			addParticle(particlePosition, particleVelocity, 0, MathUtils.random(-400f, 400f),
					scale, MathUtils.random(COLORS_CONFETTI.length - 1));
		}
    }

	public void removeAllParticles() {
		int i = particles.size - 1;
		while (i >= 0){
			freeParticles.free(particles.removeIndex(i));
            i--;
		}
    }

	public void dispose() {
		particles.clear();
        freeParticles.clear();
	}

}
