/*
 * Pooled state of one confetti piece: position and velocity per second, angle and spin rate in
 * degrees, a scale the emitter recomputes each update, and a colour index.
 */
package org.draladex.solitaire.master.pro.particles;

import com.badlogic.gdx.math.Vector2;

class ConfettiParticle
{
	Vector2 position = new Vector2();
	Vector2 velocity = new Vector2();
	float rotation;
	int color;
	float velRotation;
	float scale;

	void setup(Vector2 position, Vector2 velocity, float rotation,
					  float velRotation, float scale, int color) {
		this.position.set(position);
		this.velocity.set(velocity);
		this.rotation = rotation;
		this.velRotation = velRotation;
		this.scale = scale;
		this.color = color;
	}
}
