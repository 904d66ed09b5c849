/*
 * A swimming crab. It follows the random BaseSprite path while the parent sprite cycles bubble
 * frames, and a child sprite shows the crab alternating between two textures.
 */
package com.ralbetec.jalnoren.seaworld.sprite;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.seaworld.bo.FishingLayerbo;
import com.ralbetec.jalnoren.seaworld.layer.FishingLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 钓鱼界面中的大螃蟹
 *  
 */

public class Crab extends BaseSprite {

	Sprite crab;

	public Crab(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		
		crab = Sprite.make(Textures.crab3);
		crab.setScale(1.5f,  1.5f);
		// The parent is scaled to 0.7 and the child to 1.5, so the crab draws at 0.7 × 1.5 = 1.05
		// of its texture size.
		setScale(0.7f,  0.7f);
		bubleAnimation();
		addChild(crab);
		// Centres the child within the parent's local coordinates.
		crab.setPosition(getWidth()/2,getHeight()/2);
		crabAnimation();
	}	
	
	//螃蟹在水里的动画
	public void crabAnimation() {    
		Animation crab_anim = (Animation) new Animation(0, 0.3f,Textures.crab3,Textures.crab4).autoRelease();
		Animate crab_anmt = (Animate) Animate.make(crab_anim).autoRelease();
		crab.runAction((Action) RepeatForever.make(crab_anmt).autoRelease());
	}
}
