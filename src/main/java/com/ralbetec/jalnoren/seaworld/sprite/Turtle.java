/*
 * Builds the turtle of the fishing scene: the BaseSprite setup and move, then two turtle frames
 * looping without end on the node.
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
 * 钓鱼界面中的海龟
 *  
 */
public class Turtle extends BaseSprite {

	public Turtle(Texture2D tex, int drag_speed, String name, boolean can_get,FishingLayer layer,FishingLayerbo bo) {
		super(tex, drag_speed, name, can_get,layer,bo);
		
		doInit();
		moveAction();
		turtleAnimation();
	}
		
	//海龟的游动动画
	public void turtleAnimation() {    
		// The frames run on the turtle node itself, replacing the texture given to the constructor
		// while the animation plays.
		Animation turtle_anim = (Animation) new Animation(0, 0.3f,Textures.turtle1,Textures.turtle2).autoRelease();
		Animate turtle_anmt = (Animate) Animate.make(turtle_anim).autoRelease();
		runAction((Action) RepeatForever.make(turtle_anmt).autoRelease());
	}
}
