/*
 * Defines the same endless rising emitter of 20 fire-textured particles as the medusa smoke, but
 * coloured like ink: each particle starts solid black.
 */
package com.ralbetec.jalnoren.seaworld.particle;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 章鱼被钓起后的sprite的墨滴粒子
 *
 */

public class ParticleSmokeOctopus extends QuadParticleSystem
{
	
	public static ParticleSystem make()
	{
		return new ParticleSmokeOctopus();
	}
	
	protected ParticleSmokeOctopus()
	{
		this(20);
	}
	
	protected ParticleSmokeOctopus(int particle_count)
	{
		super(particle_count);
		
		
		setDuration(-1);
		
		setDirectionAngleVariance(90,5);
		
		float gl_position_var_y = 20;
			setParticlePositionVariance(0, 0, gl_position_var_y, 0);
		
		setLifeVariance(1, 0.5f);
		setSpeedVariance(25, 10);
		setStartSizeVariance(10,60);
		// 20 particles over a 1-second life gives 20 emitted per second.
		setEmissionRate(getMaxParticleCount() / getLife());
        
		//增加墨滴的效果
		setStartColorVariance(0,0,0,1,0,0,0,0);
		// The end colour is light grey around 0.8 with a 0.02 spread and full alpha, so particles
		// fade from black toward grey.
		setEndColorVariance(0.8f,0.8f,0.8f,1, 0.02f,0.02f,0.02f, 0);	
		//增加墨滴的效果结束
		
		setTexture(Textures.fire);
		
		setBlendAdditive(false);
	}
}
