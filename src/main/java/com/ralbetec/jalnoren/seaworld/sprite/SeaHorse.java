/*
 * Builds the sea horse of the fishing scene: the BaseSprite setup and move, then two sea horse
 * frames looping forever on the node.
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
 * 钓鱼界面中的海马
 *  
 */
public class SeaHorse extends BaseSprite {

	public SeaHorse(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		seaHorseAnimation();
	}
		
	//海马的游动动画
	public void seaHorseAnimation() {    
		// The animation swaps this node's own texture, so the frames replace the texture passed to
		// the constructor while it runs.
		Animation seaHorse_anim = (Animation) new Animation(0, 0.3f,Textures.sea_horse1,Textures.sea_horse2).autoRelease();
		Animate seaHorse_anmt = (Animate) Animate.make(seaHorse_anim).autoRelease();
		runAction((Action) RepeatForever.make(seaHorse_anmt).autoRelease());
	}
}
