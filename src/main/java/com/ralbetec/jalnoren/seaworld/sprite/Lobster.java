/*
 * Sets up the lobster of the fishing scene. After the BaseSprite setup and move, it adds a lobster
 * sprite as a child, centred in the node. The child is scaled by 1.5 and the node by 0.7, and the
 * child loops through two frames.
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
 * 钓鱼界面中的龙虾
 *  
 */

public class Lobster extends BaseSprite {

	Sprite lobster;

	public Lobster(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		// Like Crab: the path runs on the bubble, and the animated lobster is a child inside it.
		doInit();
		moveAction();
		
		lobster = Sprite.make(Textures.lobster1);
		lobster.setScale(1.5f,  1.5f);
		// The child's scale multiplies with the node's, so the lobster shows at 1.5 × 0.7 = 1.05
		// times its texture size.
		setScale(0.7f,  0.7f);
		bubleAnimation();
		addChild(lobster);
		lobster.setPosition(getWidth()/2,getHeight()/2);
		lobsterAnimation();
	}	
	
	//龙虾在水里的动画
	public void lobsterAnimation() {    
		// The animation runs on the child, not on this node, so only the lobster's frames change
		// and the node keeps its own texture.
		Animation lobster_anim = (Animation) new Animation(0, 0.3f,Textures.lobster1,Textures.lobster2).autoRelease();
		Animate lobster_anmt = (Animate) Animate.make(lobster_anim).autoRelease();
		lobster.runAction((Action) RepeatForever.make(lobster_anmt).autoRelease());
	}
}
