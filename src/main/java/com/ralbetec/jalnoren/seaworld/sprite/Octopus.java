/*
 * Builds the octopus of the fishing scene. It runs the BaseSprite setup and move, loops two
 * octopus frames forever on the node itself, and attaches a smoke particle system as a child.
 */
package com.ralbetec.jalnoren.seaworld.sprite;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.seaworld.bo.FishingLayerbo;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.ralbetec.jalnoren.seaworld.particle.ParticleSmokeOctopus;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;

/**
 * 钓鱼界面中的章鱼
 *  
 */
public class Octopus extends BaseSprite {

	public Octopus(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		octopusAnimation();
		// The smoke follows the octopus as a child; curtailHook removes it once it is caught.
		ParticleSystem smoke = ParticleSmokeOctopus.make();
		// Half the width and height in the octopus's own space is its centre, so the smoke starts
		// there and follows every move of the octopus.
		smoke.setPosition(getWidth()/2, getHeight()/2);
		addChild(smoke);
	}
		
	//章鱼的游动动画
	public void octopusAnimation() {    
		Animation octopus_anim = (Animation) new Animation(0, 0.3f,Textures.octopus1,Textures.octopus2).autoRelease();
		Animate octopus_anmt = (Animate) Animate.make(octopus_anim).autoRelease();
		runAction((Action) RepeatForever.make(octopus_anmt).autoRelease());
	}
}
