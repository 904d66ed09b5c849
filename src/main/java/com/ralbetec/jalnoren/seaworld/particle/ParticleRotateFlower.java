/*
 * Defines a one-second burst of star-textured particles for WiEngine's quad particle system.
 * make() returns an emitter with room for 10 particles, emitted at 10 per second and flung outward
 * in every direction with spin and a random tint.
 */
package com.ralbetec.jalnoren.seaworld.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleRotateFlower extends QuadParticleSystem{

	public static ParticleSystem make()
	{
		return new ParticleRotateFlower();
	}
	
	protected ParticleRotateFlower()
	{
		this(10);
	}
	
	protected ParticleRotateFlower(int particle_count)
	{
		super(particle_count);
		
		setDuration(1);

		setSpeedVariance(160, 20);
		setRadialAccelerationVariance(-120,0);
		setTangentialAccelerationVariance(30,0);
		setDirectionAngleVariance(90,360);
		
		setLifeVariance(1, 0.5f);
		setEndSpinVariance(0, 360);
		
		// Each start colour channel is 0.5 give or take 0.5, so tints can span the full range.
		setStartColorVariance(.5f, .5f,.5f, 1.0f,.5f, .5f,.5f, 1.0f);
		setEndColorVariance(.4f, .4f,.4f, 1.0f,.4f, .4f,.4f, 1.0f);
		
		setStartSizeVariance(30,0);
		setEndSizeVariance(-1, 0.0f);
		
		setEmissionRate(10);
		
		setTexture(Textures.star2);
		
		setBlendAdditive(false);
	}
}
