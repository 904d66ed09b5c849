/*
 * Builds the shark of the fishing scene: the BaseSprite setup and move, then a never-ending
 * two-frame shark animation on the node itself.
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
 * 钓鱼界面中的鲨鱼
 *  
 */
public class Shark extends BaseSprite {

	public Shark(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		sharkAnimation();
	}
		
	//鲨鱼的游动动画
	public void sharkAnimation() {    
		// Each object is autoreleased; the running action keeps the animation in use on the node.
		Animation shark_anim = (Animation) new Animation(0, 0.3f,Textures.shark1,Textures.shark2).autoRelease();
		Animate shark_anmt = (Animate) Animate.make(shark_anim).autoRelease();
		runAction((Action) RepeatForever.make(shark_anmt).autoRelease());
	}
}
