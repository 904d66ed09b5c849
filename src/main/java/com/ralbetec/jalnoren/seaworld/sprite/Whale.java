/*
 * Builds the whale of the fishing scene: the BaseSprite setup and move, then a two-frame whale
 * animation repeating forever on the node.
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
 * 钓鱼界面中的鲸鱼
 *  
 */
public class Whale extends BaseSprite {

	public Whale(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		whaleAnimation();
	}
		
	//鲸鱼的游动动画
	public void whaleAnimation() {    
		// The two whale textures alternate on the node for as long as the action runs.
		Animation whale_anim = (Animation) new Animation(0, 0.3f,Textures.whale1,Textures.whale2).autoRelease();
		Animate whale_anmt = (Animate) Animate.make(whale_anim).autoRelease();
		runAction((Action) RepeatForever.make(whale_anmt).autoRelease());
	}
}
