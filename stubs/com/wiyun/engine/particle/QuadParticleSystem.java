// Plain stand-in for the WiEngine 2D engine (which cannot be had here): nothing is drawn.
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {

	protected QuadParticleSystem(int count) {
		super(count);
	}
}
