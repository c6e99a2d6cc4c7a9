/*
 * Pooled state of one burst star: position, velocity per second, angle and spin in degrees per
 * second, colour index and seconds of life left.
 */
package org.draladex.solitaire.master.pro.particles;

import com.badlogic.gdx.math.Vector2;

class StarParticle
{
	Vector2 position = new Vector2();
	Vector2 velocity = new Vector2();
	float rotation;
	int color;
	float velRotation;
	float life;

	void setup(Vector2 position, Vector2 velocity, float rotation,
					  float velRotation, int color, float life) {
		this.position.set(position);
		this.velocity.set(velocity);
		this.rotation = rotation;
		this.velRotation = velRotation;
		this.color = color;
		this.life = life;
	}
}
