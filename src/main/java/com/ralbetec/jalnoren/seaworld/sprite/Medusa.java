/*
 * Builds the medusa of the fishing scene. The BaseSprite setup and move come first, then a
 * two-frame animation that loops forever on the medusa itself. Last, a smoke particle system is
 * added as a child.
 */
package com.ralbetec.jalnoren.seaworld.sprite;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.seaworld.bo.FishingLayerbo;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.ralbetec.jalnoren.seaworld.particle.ParticleSmokeMedusa;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;

/**
 * 钓鱼界面中的水母
 *  
 */
public class Medusa extends BaseSprite {

	public Medusa(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		medusaAnimation();
		// The smoke follows the medusa as a child; curtailHook removes it once it is caught.
		ParticleSystem smoke = ParticleSmokeMedusa.make();
		// A child's position is in its parent's local space, so half the width and height puts the
		// smoke at the medusa's centre. The smoke then moves and turns with the medusa.
		smoke.setPosition(getWidth()/2, getHeight()/2);
		addChild(smoke);
	}
		
	//水母的游动动画
	public void medusaAnimation() {    
		Animation medusa_anim = (Animation) new Animation(0, 0.3f,Textures.medusa1,Textures.medusa2).autoRelease();
		Animate medusa_anmt = (Animate) Animate.make(medusa_anim).autoRelease();
		runAction((Action) RepeatForever.make(medusa_anmt).autoRelease());
	}
}
