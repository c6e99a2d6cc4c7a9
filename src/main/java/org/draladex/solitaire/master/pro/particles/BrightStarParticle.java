/*
 * Pooled state of one twinkling star: position, angle, peak scale, index into the emitter's colour
 * table, and its remaining and starting life in seconds.
 */
package org.draladex.solitaire.master.pro.particles;

import com.badlogic.gdx.math.Vector2;

class BrightStarParticle
{
	Vector2 position = new Vector2();
	float rotation;
	int color;
	float scale;
	float life;
	float initLife;

	void setup(Vector2 position, float rotation, float scale, int color, float life, float initLife) {
		this.position.set(position);
		this.rotation = rotation;
		this.scale = scale;
		this.color = color;
		this.life = life;
		this.initLife = initLife;
	}
}
