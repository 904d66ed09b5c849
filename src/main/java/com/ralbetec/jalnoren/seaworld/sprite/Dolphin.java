/*
 * A swimming dolphin that follows the random BaseSprite path while looping two animation frames.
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
 * 钓鱼界面中的海豚
 *  
 */
public class Dolphin extends BaseSprite {

	public Dolphin(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		// The frame loop runs beside the movement as a separate action, so only the end of seq
		// removes the dolphin.
		dolphinAnimation();
	}
		
	//海豚的游动动画
	public void dolphinAnimation() {    
		Animation dol_anim = (Animation) new Animation(0, 0.3f,Textures.dolphin1,Textures.dolphin2).autoRelease();
		Animate dol_anmt = (Animate) Animate.make(dol_anim).autoRelease();
		runAction((Action) RepeatForever.make(dol_anmt).autoRelease());
	}
}
