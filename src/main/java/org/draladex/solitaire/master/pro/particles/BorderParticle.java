/*
 * Pooled record of one border flash: its centre, angle and seconds of life left.
 */
package org.draladex.solitaire.master.pro.particles;

import com.badlogic.gdx.math.Vector2;

class BorderParticle
{
	Vector2 position = new Vector2();
	float rotation;
	float life;

	void setup(final Vector2 position, final float rotation, final float life) {
		this.position.set(position);
		this.rotation = rotation;
		this.life = life;
	}
}
