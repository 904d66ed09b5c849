/*
 * Builds the tropical fish of the fishing scene. The BaseSprite setup and move run first, then two
 * tropical fish frames loop forever on the node.
 */
package com.ralbetec.jalnoren.seaworld.sprite;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.seaworld.bo.FishingLayerbo;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 钓鱼界面中的热带鱼
 *  
 */
public class TropicalFish extends BaseSprite {

	public TropicalFish(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		tropicalFishAnimation();
	}
		
	//热带鱼的游动动画
	public void tropicalFishAnimation() {    
		// RepeatForever restarts the two-frame Animate each time it ends, so the fish keeps
		// flapping for as long as it stays in the scene.
		Animation tropicalFish_anim = (Animation) new Animation(0, 0.3f,Textures.tropical_fish1,Textures.tropical_fish2).autoRelease();
		Animate tropicalFish_anmt = (Animate) Animate.make(tropicalFish_anim).autoRelease();
		runAction((Action) RepeatForever.make(tropicalFish_anmt).autoRelease());
	}
}
