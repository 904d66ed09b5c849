/*
 * Defines a continuous, fire-textured smoke emitter of at most 20 particles that rise almost
 * straight up with a wide spread of sizes; make() returns a new one ready to attach.
 */
package com.ralbetec.jalnoren.seaworld.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 水母被钓起后的sprite的烟火粒子
 *
 */

public class ParticleSmokeMedusa extends QuadParticleSystem
{
	
	public static ParticleSystem make()
	{
		return new ParticleSmokeMedusa();
	}
	
	protected ParticleSmokeMedusa()
	{
		this(20);
	}
	
	protected ParticleSmokeMedusa(int particle_count)
	{
		super(particle_count);
		
		setDuration(-1);
		
		setDirectionAngleVariance(90,5);
		
		float gl_position_var_y = 20;
			setParticlePositionVariance(0, 0, gl_position_var_y, 0);
		
		setLifeVariance(1, 0.5f);
		setSpeedVariance(25, 10);
		setStartSizeVariance(10,60);
		// The rate is pool size over average life, 20 / 1 = 20 per second, so about as many
		// particles spawn as expire.
		setEmissionRate(getMaxParticleCount() / getLife());
		
		setTexture(Textures.fire);
		
		setBlendAdditive(false);
	}
}
